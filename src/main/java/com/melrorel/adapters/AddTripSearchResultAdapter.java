/*
 * Shows trip destination search results as numbered rows, counting from 1 by list position and
 * showing each destination's name.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class AddTripSearchResultAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<TripDestinationEntity> tab = null;

    public AddTripSearchResultAdapter(LayoutInflater inflater, ArrayList<TripDestinationEntity> tab) {
        this.inflater = inflater;
        this.tab = tab;
    }

    @Override
    public int getCount() {
        return tab != null ? tab.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.add_trip_search_results_row, parent, false);
        }
        TripDestinationEntity tripDestinationEntity = tab.get(position);
        // The destination is stored as the row tag so a click handler can tell which result was
        // picked; getItem returns null, so the tag is the way to reach it.
        convertView.setTag(tripDestinationEntity);

        TextView id = convertView.findViewById(R.id.id);
        id.setText(Integer.toString(position+1));

        TextView name = convertView.findViewById(R.id.name);
        name.setText(tripDestinationEntity.getName());

        // The background is set on every bind, so each row, recycled or new, gets the same
        // add-trip colour.
        convertView.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.add_trip_bg));

        return convertView;
    }
}
