/*
 * Row for one stop in the map's trail list, with two bind overloads: one for DreamEntity and one
 * for DreamForDrawMap. Both load the stop image with Picasso, from a file when offline and from a
 * URL otherwise. Both show a 1-based number before the name, hide the action view, and set the
 * trail_stop_cell id, the view tag and the shared click listener. They differ in the tag: the
 * first stores the whole entity, the second only its dream id.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.utils.OfflineUtils;

import java.io.File;

public class TrailOnMapViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView image;
    private AppCompatTextView name;
    private AppCompatTextView action;
    private View.OnClickListener onClickListener;
    private Context context;

    public TrailOnMapViewHolder(View view, View.OnClickListener onClickListener,Context context) {
        super(view);
        this.onClickListener = onClickListener;
        this.context = context;
        image = view.findViewById(R.id.image);
        name = view.findViewById(com.melrorel.mobile.R.id.dream_name);
        action = view.findViewById(com.melrorel.mobile.R.id.dream_action);
    }

    public void bind(DreamEntity dream, int position) {
        if(dream!=null) {
            // With no image, the pending Picasso request is cancelled and the drawable cleared, so
            // a recycled row does not keep the previous stop's picture.
            if(dream.getImage(context)!=null&&dream.getImage(context).length()>0){
                if(OfflineUtils.isOffline(itemView.getContext())) {
                    Picasso.get().load(new File(dream.getImage(context))).into(image);
                }else{
                    Picasso.get().load(dream.getImage(context)).into(image);
                }
            }else{
                Picasso.get().cancelRequest(image);
                image.setImageDrawable(null);
            }
            int pos=position+1;
            // The name falls back from the partial short name to the full name, then to empty
            // text. Position 2 with a null short name and the name "Falls" shows "3. Falls".
            name.setText(pos+". "+(dream.getPartial_short_name()!=null?dream.getPartial_short_name():dream.getName()!=null?dream.getName():""));
            action.setVisibility(View.GONE);
            // The tag holds the dream and the view id is fixed to trail_stop_cell, so a shared
            // listener can recognise stop cells.
            itemView.setTag(dream);
            itemView.setId(com.melrorel.mobile.R.id.trail_stop_cell);
            itemView.setOnClickListener(onClickListener);
        }
    }

    public void bind(DreamForDrawMap dream, int position) {
        if(dream!=null) {
            if(dream.getDream_image()!=null&&dream.getDream_image().length()>0){
                if(OfflineUtils.isOffline(itemView.getContext())) {
                    Picasso.get().load(new File(dream.getDream_image(context))).into(image);
                }else{
                    Picasso.get().load(dream.getDream_image(context)).into(image);
                }
            }else{
                Picasso.get().cancelRequest(image);
                image.setImageDrawable(null);
            }
            int pos=position+1;
            // Same numbering as the DreamEntity overload, preferring the dream short name and then
            // the dream name.
            name.setText(pos+". "+(dream.getDream_short_name()!=null?dream.getDream_short_name():dream.getDream_name()!=null?dream.getDream_name():""));
            action.setVisibility(View.GONE);
            // Only the id is stored here, so a listener reading the tag gets the dream id rather
            // than the object.
            itemView.setTag(dream.getDream_id());
            itemView.setId(com.melrorel.mobile.R.id.trail_stop_cell);
            itemView.setOnClickListener(onClickListener);
        }
    }
}
