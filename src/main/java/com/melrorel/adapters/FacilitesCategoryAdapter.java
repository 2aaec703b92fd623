/*
 * Lists facility categories, one row per item, each showing a name and an icon. The icon is tinted
 * with the branding companion's main color when one is stored in Realm, and with a resource color
 * otherwise. getView reuses a recycled row when it is given one, looks the branding up again on
 * every bind, and loads the category's list icon only when a URL is present.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class FacilitesCategoryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FacilityRealmModelNew> data;

    public FacilitesCategoryAdapter(Context context, ArrayList<FacilityRealmModelNew> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public FacilityRealmModelNew getItem(int i) {
        return data != null ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so it identifies a row only until the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated against the parent for its
        // layout params but is not attached to it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.facility_category_row, parent, false);
        }

        FacilityRealmModelNew data = getItem(i);

        ResourceImageView icon = (ResourceImageView) convertView.findViewById(R.id.facility_category_icon);
        // The branding is read from Realm on each bind, not once per adapter.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        // The stored color has no leading '#', so one is added; Color.parseColor then needs six or
        // eight hex digits.
        if (brandingCompanion != null)
            icon.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()));
        else icon.setColorFilter(ContextCompat.getColor(context, R.color.facility_category_name));

        TextView name = (TextView) convertView.findViewById(R.id.facility_category_name);
        // A null or empty name becomes empty text, so a reused row does not show an earlier name.
        name.setText((data.getName() != null && data.getName().length() > 0) ? data.getName() : "");

        // The icon, its feature and a non-empty URL must all be present; once the feature exists,
        // getUrl() is taken to be non-null.
        if (data.getList_icon() != null && data.getList_icon().getFeature() != null && data.getList_icon().getFeature().getUrl().length() > 0)
            icon.setImageUrl(data.getList_icon().getFeature().getUrl());

        return convertView;
    }
}
