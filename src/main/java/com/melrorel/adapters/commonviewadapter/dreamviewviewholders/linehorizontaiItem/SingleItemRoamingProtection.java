/*
 * Binds a photo or video thumbnail to a list item built around RoamingProtectionImageView, which
 * takes a pair of icons and loads the picture itself. One bind takes a bare URL; the other takes a
 * media model whose 360 and video flags pick the icons. In both cases the label is hidden, and the
 * tag holds the URL or model for the click listener.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.component.RoamingProtectionImageView;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;

import java.io.File;

public class SingleItemRoamingProtection extends RecyclerView.ViewHolder {

    private AppCompatTextView text;
    private RoamingProtectionImageView image;

    public SingleItemRoamingProtection(View view) {
        super(view);
        this.text = (AppCompatTextView) view.findViewById(R.id.text);
        this.image = view.findViewById(R.id.image);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Always shows the plain photo icon, with 0 as the second icon. A null or empty URL skips
     * loading but is still stored as the tag.
     */
    public void bind(String url, View.OnClickListener clickListener) {
        image.setIcons(com.melrorel.nationalparks.R.drawable.photo_roaming, 0);
        if (url != null && url.length() > 0) {
            image.loadUrl(url);

        }
        text.setVisibility(View.GONE);
        itemView.setOnClickListener(clickListener);
        itemView.setTag(url);
    }

    public void bind(PhotoOrVideoRealmModel media, View.OnClickListener clickListener) {
        LLog.INSTANCE.e("bind", media.toString());
        LLog.INSTANCE.e("bindThumb", media.getThumbUrl());
        LLog.INSTANCE.e("bindFuture", media.getFeatureUrl());
        LLog.INSTANCE.e("bindImage", media.getThumbUrl(itemView.getContext()));
        // There are four icon pairs: 360 video, 360 photo, plain video and plain photo. Only the
        // plain photo passes 0 as the second icon.
        if (media.is360()) {
            if (media.isVideo()) {
                image.setIcons(com.melrorel.nationalparks.R.drawable.video_360_roaming, com.melrorel.mobile.R.drawable.ic_sphere_video_icon);
            } else {
                image.setIcons(com.melrorel.nationalparks.R.drawable.photo_360_roaming, com.melrorel.mobile.R.drawable.ic_sphere_photo_icon);
            }
        } else {
            if (media.isVideo()) {
                image.setIcons(com.melrorel.nationalparks.R.drawable.video_roaming, com.melrorel.mobile.R.drawable.ic_video_icon);
            } else {
                image.setIcons(com.melrorel.nationalparks.R.drawable.photo_roaming, 0);
            }
        }
        // Offline, Picasso reads the context-resolved thumbnail as a file straight into the inner
        // image view, bypassing loadUrl. Online, loadUrl gets both the thumbnail and feature URLs,
        // and an empty thumbnail URL skips loading.
        if (OfflineUtils.isOffline(itemView.getContext())) {
            Picasso.get().load(new File(media.getThumbUrl(itemView.getContext()))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image.getImage());
        } else {
            if (media.getThumbUrl() != null && media.getThumbUrl().length() > 0) {


                image.loadUrl(media.getThumbUrl(), media.getFeatureUrl());
            }
        }

        text.setVisibility(View.GONE);
        itemView.setOnClickListener(clickListener);
        itemView.setTag(media);
    }
}
