/*
 * Supplies list rows for a set of map groups, each row showing the image of the group's first map
 * drawing and a caption built from the group name. refresh swaps in a whole new list and
 * invalidates the view. getView resolves the drawing entity by id, then loads a local file when
 * the device is offline, or else a remote URL or a fallback image.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.util.ArrayList;

public class DrawingMapListAdapter extends BaseAdapter {
    private LayoutInflater inflater=null;
    private View.OnClickListener onClick=null;
    /**
     * Backing list, null until it is set by the three-argument constructor or by refresh; while
     * null, getCount reports zero rows.
     */
    private ArrayList<MapGroup> act=null;

    public DrawingMapListAdapter(LayoutInflater i) {
        inflater=i;
    }

    public DrawingMapListAdapter(LayoutInflater i, View.OnClickListener onClickListener, ArrayList<MapGroup> a) {
        inflater=i;
        onClick=onClickListener;
        act=a;
    }

    public void refresh(ArrayList<MapGroup> a) {
        act=a;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return act!=null ? act.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        if (v == null)
            v = inflater.inflate(R.layout.map_cell_for_list, null);
        // Only the first drawing reference of the group is used, and its integer id is resolved to
        // a full entity through RealmManager, so each group is expected to hold at least one
        // drawing.
        MapDrawingsEntity mapDrawings = RealmManager.getSingleObject(act.get(pos).getMap_drawings().get(0).getObInt(),MapDrawingsEntity.class);
        // Offline mode reads the image from a device path supplied by the entity instead of from
        // the network.
        if(OfflineUtils.isOffline(inflater.getContext())){
            ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setFile(new File(mapDrawings.getImage(inflater.getContext())));
        } else {
            if (mapDrawings.getImageUrl() != null && mapDrawings.getImageUrl().length() > 0) {
                ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setImageUrl(mapDrawings.getImageUrl());
            } else {
                ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320);

            }
        }
        // The caption is "Map for", a line break, then the name; a null or empty name leaves just
        // "Map for\n".
        String aname = "Map for\n" + (act.get(pos).getName() != null && act.get(pos).getName().length() > 0 ? act.get(pos).getName() : "");
        ((TypefacedTextView) v.findViewById(R.id.name)).setText(aname);
        // The row's tag carries the MapGroup, so the shared click listener can read which group
        // was tapped.
        v.setTag(act.get(pos));
        v.setOnClickListener(onClick);
        return v;
    }
}
