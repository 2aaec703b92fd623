/*
 * Backs a list of panorama media entries. Each row shows a photo or video badge and the entry's
 * feature image, loaded from its URL. The adapter keeps the list reference it was given, so the
 * owner must call notifyDataSetChanged after changing that list.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.mobile.R;

import java.util.List;

public class PanoramaListAdapter extends BaseAdapter {

    List<PhotoOrVideoRealmModel> data;
    LayoutInflater inflater;

    /**
     * Stores the caller's list itself, not a copy. A null list is allowed and makes the adapter
     * report zero rows.
     */
    public PanoramaListAdapter(LayoutInflater inflater, List<PhotoOrVideoRealmModel> data)
    {
        this.data=data;
        this.inflater=inflater;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }
    @Override
    public PhotoOrVideoRealmModel getItem(int position) {
        // Any index at or beyond the list size returns null instead of throwing.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }
    @Override
    public long getItemId(int position) {
        PhotoOrVideoRealmModel item = getItem(position);
        // Row ids come from the model id, and a missing item maps to 0.
        return item != null ? item.getId() : 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if(view == null) {
            view = inflater.inflate(R.layout.panorama_list_line, parent, false);
        }

        PhotoOrVideoRealmModel ent=getItem(position);

        ImageView image=(ImageView)view.findViewById(R.id.panorama_type);

        // The match ignores case, so "Photo" or "PHOTO" also get the photo badge. Every other type
        // string gets the video badge.
        if(ent.getType().equalsIgnoreCase("photo")){
            image.setImageResource(R.drawable.ic_photo360);
        }else {
            image.setImageResource(R.drawable.ic_video360);
        }

        ResourceImageView image1 =(ResourceImageView) view.findViewById(R.id.image);
        image1.setImageUrl(ent.getFeatureUrl());
        return view;
    }
}
