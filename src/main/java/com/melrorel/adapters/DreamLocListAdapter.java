/*
 * Shows locations in a ListView, one row per entry with name, address and a tappable URL. Rows are
 * filled only from the list given at construction. getItem and getItemId carry no data, so callers
 * map a row back to its data through view tags. The root row view is tagged with its
 * LocationRealmModel, and the URL view is tagged with its URL string before being handed to the
 * caller's click listener.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class DreamLocListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private View.OnClickListener onclick;
    private ArrayList<LocationRealmModel> arrayList;

    public DreamLocListAdapter(LayoutInflater inflater, View.OnClickListener onclick, ArrayList<LocationRealmModel> arrayList){
        this.inflater = inflater;
        this.onclick = onclick;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in that case.
        return arrayList!=null?arrayList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the row's tag is where the model can be read back.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. A recycled row works
        // because every field below is set again on each call.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.dream_loc_list_cel, null);

        LocationRealmModel locationRealmModel = arrayList.get(position);
        ((TypefacedTextView)convertView.findViewById(R.id.loc_name)).setText(locationRealmModel.getName()!=null && locationRealmModel.getName().length() > 0 ? locationRealmModel.getName() :"");
        ((TypefacedTextView)convertView.findViewById(R.id.address)).setText(locationRealmModel.getAddress() != null && locationRealmModel.getAddress().length() > 0 ? locationRealmModel.getAddress() : "");
        // Only rows with a non-empty URL get text, tag and listener; other rows have them cleared
        // so a recycled row does not keep the previous row's URL setup.
        if(locationRealmModel.getWeb_url()!=null && locationRealmModel.getWeb_url().length() > 0) {
            ((TypefacedTextView) convertView.findViewById(R.id.url)).setText(locationRealmModel.getWeb_url());
            convertView.findViewById(R.id.url).setTag(locationRealmModel.getWeb_url());
            convertView.findViewById(R.id.url).setOnClickListener(onclick);
        } else {
            ((TypefacedTextView) convertView.findViewById(R.id.url)).setText("");
            convertView.findViewById(R.id.url).setTag(null);
            convertView.findViewById(R.id.url).setOnClickListener(null);
        }
        // Each row is tagged with its model, so a listener on the list can find the clicked
        // location without getItem.
        convertView.setTag(locationRealmModel);
        return convertView;
    }
}
