/*
 * Row holder for a promotional banner built from the pro part of a HomeConteinerEntity. When that
 * part exists, bind loads the background and icon images if their URLs are non-empty, fills the
 * two text lines, and tags the row with the pro object and the banner id before attaching the
 * click listener. When it is null, the row is left as it was.
 */
package com.melrorel.adapters.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.mobile.R;

public class BanerRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private View.OnClickListener clickListener;

    private AppCompatImageView background;
    private AppCompatImageView icon;
    private AppCompatTextView headerLine;
    private AppCompatTextView secondLine;

    public BanerRowHolder(@NonNull View itemView, Context context, View.OnClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = clickListener;
        background = itemView.findViewById(R.id.image_bg);
        icon = itemView.findViewById(R.id.icon);
        headerLine = itemView.findViewById(R.id.header);
        secondLine = itemView.findViewById(R.id.name);
    }

    public void bind(HomeConteinerEntity item){
        if(item.getPro() != null){
            if(item.getPro().getBaner_image() != null && item.getPro().getBaner_image().length() > 0)
                Picasso.get().load(item.getPro().getBaner_image()).into(background);
            // The headline fills the view held as secondLine and the subtitle fills the one held
            // as headerLine; null or empty text sets an empty string.
            secondLine.setText(item.getPro().getBanner_headline() != null && item.getPro().getBanner_headline().length() > 0 ? item.getPro().getBanner_headline() :  "");
            headerLine.setText(item.getPro().getBanner_subtitle() != null && item.getPro().getBanner_subtitle().length() > 0 ? item.getPro().getBanner_subtitle() : "");
            if(item.getPro().getBanner_icon() != null && item.getPro().getBanner_icon().length() > 0)
                Picasso.get().load(item.getPro().getBanner_icon()).into(icon);

            itemView.setTag(item.getPro());
            itemView.setId(R.id.banner);
            itemView.setOnClickListener(clickListener);
        }
    }
}
