/*
 * Shows facilities as numbered rows with a name, an optional distance and an image, and turns the
 * same list into map pins through MapPointInterface. The list arrives through refresh, which
 * redraws; until then the count is zero. Row numbers are i + 1, the same numbers getMarkerTab
 * gives its pins, so a row and its pin share a label.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;

public class FacilitiesAdapter extends BaseAdapter implements MapPointInterface {

    private LayoutInflater inflater = null;
    private ArrayList<FacilityRealmModelNew> tab = null;
    private int type;
    private boolean showDistances = true;

    public FacilitiesAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Keeps the given list by reference and redraws; null makes the list empty.
     */
    public void refresh(ArrayList<FacilityRealmModelNew> tab) {
        this.tab = tab;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind, since it does not redraw on its own.
     */
    public void setShowDistances(boolean showDistances) {
        this.showDistances = showDistances;
    }

    @Override
    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    @Override
    public Object getItem(int i) {
        return tab.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the facility, not from the row position.
        return tab.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup vg) {

        if (convertView == null) {
            // Inflated with no parent, so the root's layout params are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.facilities_row, null);
        }

        FacilityRealmModelNew frmn = tab.get(i);
        ((TypefacedTextView) convertView.findViewById(R.id.item_number)).setText(Integer.toString(i + 1));
        ((TextView) convertView.findViewById(R.id.name)).setText(frmn.getName() == null ? "" : frmn.getName());

        // Distances of 0.01 or less count as unknown and are hidden. Units follow
        // DreamHelper.showMetric for the inflater's context.
        if (frmn.getDistance() > 0.01 && showDistances) {

            convertView.findViewById(R.id.distance).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.distance)).setText(DreamHelper.getDreamDistance(frmn.getDistance(), DreamHelper.showMetric(inflater.getContext())));
        } else {
            // The text is cleared as well as hidden, so a reused row keeps no old distance.
            convertView.findViewById(R.id.distance).setVisibility(View.GONE);
            ((TextView) convertView.findViewById(R.id.distance)).setText("");
        }
        ResourceImageView image = (ResourceImageView) convertView.findViewById(R.id.image);

        // With no thumbnail this falls back to the list icon URL, when the icon and its
        // feature are present.
        if (frmn.getThumbUrl() != null)
            image.setImageUrl(frmn.getThumbUrl());
        else if (frmn.getList_icon() != null && frmn.getList_icon().getFeature() != null)
            image.setImageUrl(frmn.getList_icon().getFeature().getUrl());


        // The facility is stored as the row's tag, so click handlers can read it from the view.
        convertView.setTag(frmn);

        return convertView;
    }

    @Override
    public ArrayList<PinRealmModel> getMarkerTab(Context context) {
        ArrayList<PinRealmModel> pins = new ArrayList<>();
        // Only facilities with a latitude get a pin. The longitude is parsed as well, so it must
        // hold a number whenever the latitude is set, or Double.parseDouble throws.
        for (int i = 0; i < tab.size(); i++) {

            FacilityRealmModelNew frm = tab.get(i);

            // The pin number is i + 1 even when earlier facilities were skipped. For example, if
            // the first facility has no latitude, the first pin is numbered 2, which still matches
            // its row.
            if (frm.getLat() != null)
                pins.add(new PinRealmModel(i + 1, new UniLatLng(Double.parseDouble(frm.getLat()), Double.parseDouble(frm.getLon())), frm.getName(), frm.getName(), frm));

        }
        return pins;
    }
}
