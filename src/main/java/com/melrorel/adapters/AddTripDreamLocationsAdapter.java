/*
 * Shows trip dream locations as selectable rows: a small action-verb line, a larger name line and
 * a selection look. getView reads the companion settings to decide whether the main location name
 * is added after the short name. It paints the row background and check icon from the entity's
 * selected flag.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Companions;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class AddTripDreamLocationsAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<TripDreamLocationEntity> tab = null;

    public AddTripDreamLocationsAdapter(LayoutInflater inflater, ArrayList<TripDreamLocationEntity> tab) {
        this.inflater = inflater;
        this.tab = tab;
    }

    @Override
    public int getCount() {
        return tab != null ? tab.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns null, since tab itself is null then.
        return tab != null ? tab.get(position) : tab;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated without a parent, so layout parameters from the row layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.add_trip_dream_location_row, null);
        }
        TripDreamLocationEntity dreamLocation = tab.get(position);
        // The entity is kept as the row's tag so a click handler can find which location was
        // tapped.
        convertView.setTag(dreamLocation);

        TextView textViewAction = convertView.findViewById(R.id.small_name);
        textViewAction.setText(dreamLocation.getActionVerb() ==null ? "" : dreamLocation.getActionVerb());

        TextView textViewName = convertView.findViewById(R.id.big_name);

        String name = "";
        // With locations on, missing parts become empty strings, so a location with neither name
        // still shows ', '.
        if(!Companions.getCompanion().isNo_location()){
            name =  (dreamLocation.getShortName() ==null ? "" : dreamLocation.getShortName())+", "+(dreamLocation.getMainLocName() ==null ? "" : dreamLocation.getMainLocName());
        }else{
            name = dreamLocation.getShortName() ==null ? "" : dreamLocation.getShortName();
        }
        textViewName.setText(name);

        // Both branches set the background and the icon because rows are recycled; a reused row
        // would otherwise keep the previous location's selected look.
        if(dreamLocation.isSelected()){
            convertView.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.add_trip_selected_bg));
            View checkIcon = convertView.findViewById(R.id.check_icon);
            checkIcon.setVisibility(View.VISIBLE);
        }else{
            convertView.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.add_trip_bg));
            View checkIcon = convertView.findViewById(R.id.check_icon);
            checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
