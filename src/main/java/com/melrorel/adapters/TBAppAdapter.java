/*
 * Shows TBAppEntity icons as square ResourceImageView tiles in an AbsListView such as a grid.
 * refresh copies the incoming list and sizes a parallel array of views to match. getView records
 * each view it returns at that view's position, so getViewFromPosition can hand back the last view
 * bound there.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.nationalparks.R;

import java.util.ArrayList;

public class TBAppAdapter extends BaseAdapter {
    /**
     * Starts empty, and refresh replaces a null list with an empty one.
     */
    private ArrayList<TBAppEntity> data = new ArrayList<>();
    private Context mContext;

    private int itemSize;
    /**
     * Holds the last view returned for each position. Its length follows the list size set by
     * refresh.
     */
    private View[] views;


    public TBAppAdapter(Context mContext, int itemSize) {
        this.itemSize = itemSize;
        this.mContext = mContext;
        data = new ArrayList<>();
        views = new View[data.size()];
    }

    public void refresh(ArrayList<TBAppEntity> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        if (list != null) data = new ArrayList<>(list);
        else data = new ArrayList<>();

        views = new View[data != null ? data.size() : 0];

        notifyDataSetInvalidated();
    }

    public void ereaseList() {
        data.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new ResourceImageView(mContext);
        }
        ResourceImageView imageView = (ResourceImageView) convertView;

        // Reuses the view's existing params when present and builds new ones otherwise. Either
        // way, width and height are then forced to itemSize, so each tile is an
        // itemSize-by-itemSize square.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) (convertView.getLayoutParams() != null ? convertView.getLayoutParams() : new AbsListView.LayoutParams(itemSize, itemSize));
        layoutParams.width = layoutParams.height = itemSize;
        convertView.setLayoutParams(layoutParams);

        TBAppEntity icon = data.get(position);

        imageView.setRoundRectRadius(5);

        // The default image is set before the URL is applied, giving the tile a fallback.
        imageView.setDefaultImage(R.drawable.no_content);
        if (icon.getIcon() != null) {

            imageView.setImageUrl(icon.getIcon());
        } else {
            imageView.clear();
        }

        convertView.setTag(icon);
        // Records this view as the one now showing this position. A recycled view can therefore
        // end up stored at more than one index.
        views[position] = convertView;
        return convertView;
    }

    /**
     * Returns the stored view, which is null for a position not yet drawn.
     */
    public View getViewFromPosition(int position) {
        return views != null ? views[position] : null;
    }
}
