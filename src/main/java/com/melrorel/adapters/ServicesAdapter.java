/*
 * Feeds a list widget with rows built from ServiceEntity objects, each row showing an icon and a
 * name. Callers pass the whole list to refresh, which replaces the held list and invalidates the
 * existing rows. getView then inflates a row or reuses one. It loads the icon through Picasso when
 * a non-empty URL is present and otherwise shows a fixed placeholder drawable.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class ServicesAdapter extends BaseAdapter {
    private ArrayList<ServiceEntity> array;
    private LayoutInflater inflater;

    public ServicesAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear on
     * the next redraw. notifyDataSetInvalidated makes the attached view drop its current rows.
     */
    public void refresh(ArrayList<ServiceEntity> array){
        if (this.array == null) this.array = new ArrayList<>();
        this.array = array;
        notifyDataSetInvalidated();
    }
    @Override
    public int getCount() {
        // Zero before the first refresh or after refresh with null, so the view asks for no rows.
        return array != null ? array.size() : 0;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.services_list_item, null);
        }

        ServiceEntity entity = array.get(position);

        AppCompatImageView image = convertView.findViewById(com.facebook.R.id.image);
        AppCompatTextView name = convertView.findViewById(R.id.name);

        // Each link in the icon chain is checked, so a missing icon, a missing feature, or a null
        // or empty URL falls back to the static placeholder without a load call.
        if (entity.getIcon() != null && entity.getIcon().getFeature() != null && entity.getIcon().getFeature().getUrl() != null && entity.getIcon().getFeature().getUrl().length() > 0) {
            Picasso.get().load(entity.getIcon().getFeature().getUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
        } else {
            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        }

        name.setText(entity.getName());
        // The entity is stored as the row's tag, which lets code holding only the row view recover
        // the entity.
        convertView.setTag(entity);
        return convertView;
    }

}
