/*
 * Lists facility categories and marks the ones chosen for check-out with an indicator image. The
 * selection is kept as a list of facility ids. addSelectedFacility and removeSelectedFacility
 * change it, then invalidate the data set so that visible rows rebind. getView keeps each row's
 * views in a CategoryViewHolder stored as the row tag, and tints both the icon and the indicator
 * with the branding main color or a resource color.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class FacilitiesCategoryCheckOutAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FacilityRealmModelNew> data;
    /**
     * Facility ids, not positions, so a mark follows the facility even if the list order changes.
     */
    private ArrayList<Integer> selectedFacilities;

    public FacilitiesCategoryCheckOutAdapter(Context context, ArrayList<FacilityRealmModelNew> data) {
        this.context = context;
        this.data = data;
        selectedFacilities = new ArrayList<>();
    }

    public void addSelectedFacility(FacilityRealmModelNew data) {
        if (selectedFacilities == null)
            selectedFacilities = new ArrayList<>();

        // The id is not checked before adding, so adding the same facility twice stores its id
        // twice. Each remove then takes out one copy, and the row stays marked until every copy is
        // gone.
        selectedFacilities.add(data.getId());
        notifyDataSetInvalidated();
    }

    public void removeSelectedFacility(FacilityRealmModelNew data) {
        if (selectedFacilities != null && selectedFacilities.size() > 0)
            selectedFacilities.remove(Integer.valueOf(data.getId()));
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public FacilityRealmModelNew getItem(int i) {
        return data != null ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.facility_category_row, parent, false);
            holder = new CategoryViewHolder();
            holder.icon = (ResourceImageView) convertView.findViewById(R.id.facility_category_icon);
            holder.name = (TextView) convertView.findViewById(R.id.facility_category_name);
            holder.indicator = (ImageView) convertView.findViewById(R.id.facility_category_indicator);
            convertView.setTag(holder);
        } else holder = (CategoryViewHolder) convertView.getTag();

        FacilityRealmModelNew data = getItem(i);

        // Read from Realm on each bind. The main color gets a '#' prefix, so it must be six or
        // eight hex digits for Color.parseColor.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (brandingCompanion != null)
            holder.icon.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()));
        else holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.facility_category_name));

        holder.name.setText((data.getName() != null && data.getName().length() > 0) ? data.getName() : "");

        if (data.getList_icon() != null && data.getList_icon().getFeature() != null && data.getList_icon().getFeature().getUrl().length() > 0)
            holder.icon.setImageUrl(data.getList_icon().getFeature().getUrl());

        // The indicator takes the same tint as the icon.
        if (brandingCompanion != null)
            holder.indicator.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()));
        else holder.indicator.setColorFilter(ContextCompat.getColor(context, R.color.facility_category_name));

        // The int id is boxed, so contains compares by value. A row that is not selected has its
        // drawable cleared, so a reused row drops an earlier check mark.
        if (selectedFacilities.contains(data.getId()))
            holder.indicator.setImageResource(R.drawable.check_off_ipad);
        else holder.indicator.setImageDrawable(null);
        return convertView;
    }

    /**
     * Holds the views of one category row.
     */
    private class CategoryViewHolder {
        private ResourceImageView icon;
        private TextView name;
        private ImageView indicator;
    }
}
