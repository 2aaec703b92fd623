/*
 * Compact trail row. bind loads the trail photo with Picasso, fills in the name and distance, and
 * shows a panorama icon for one trail type. It then stores the NewTrailRealmModel as the row's tag
 * before attaching the shared click listener, so the listener can recover the trail from the
 * clicked view.
 */
package com.melrorel.adapters.trails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.utils.OfflineUtils;

import java.io.File;

public class TrailListMinRowHolder extends  RecyclerView.ViewHolder{
    private AppCompatTextView name,distance;
    private AppCompatImageView image,panoramaIcon;
    private View.OnClickListener onClickListener;

    public TrailListMinRowHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        image = view.findViewById(R.id.image);
        name = view.findViewById(com.melrorel.mobile.R.id.name);
        distance = view.findViewById(com.melrorel.mobile.R.id.distance);
        panoramaIcon = view.findViewById(com.melrorel.mobile.R.id.panorama_icon);
        this.onClickListener = onClickListener;
    }

    public void bind(NewTrailRealmModel trailRealmModel) {
        // When there is no photo URL, any pending load is cancelled and the placeholder is shown,
        // so a recycled row does not keep the previous trail's picture.
        if(trailRealmModel.getPhotoUrl(itemView.getContext())!=null){
            // When offline, the photo value is treated as a local file path and loaded from disk;
            // when online it is loaded as a URL. Both branches show noimage160 while the load
            // runs.
            if(OfflineUtils.isOffline(itemView.getContext())) {
                Picasso.get().load(new File(trailRealmModel.getPhotoUrl(itemView.getContext())))
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(image);
            }else{
                Picasso.get().load(trailRealmModel.getPhotoUrl(itemView.getContext()))
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(image);
            }
        }else{
            Picasso.get().cancelRequest(image);
            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        }
        name.setText(trailRealmModel.getName());
        if(trailRealmModel.getName()==null || trailRealmModel.getName().length()==0){
            distance.setVisibility(View.GONE);
        }else {
            distance.setVisibility(View.VISIBLE);
            distance.setText(trailRealmModel.getDistance());
        }
        // Trail type 5 is the only value that shows the panorama icon. Every other type hides it,
        // which also resets a recycled row that showed it before.
        if(trailRealmModel.getTrail_type()==5){
            panoramaIcon.setVisibility(View.VISIBLE);
        }
        else{
            panoramaIcon.setVisibility(View.GONE);
        }
        // Tag and listener are set on every bind, so a recycled row always points at its current
        // trail.
        itemView.setTag(trailRealmModel);
        itemView.setOnClickListener(onClickListener);

    }
}
