/*
 * Row holder for a highlighted-dream banner that shows a background photo and a name. bind loads
 * or clears the photo, then tags the row with the dream's id and sets the highlight banner id
 * before attaching the shared click listener.
 */
package com.melrorel.adapters.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.mobile.R;

public class HilightedRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private View.OnClickListener clickListener;

    private AppCompatImageView background;
    private AppCompatTextView secondLine;

    public HilightedRowHolder(@NonNull View itemView, Context context, View.OnClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = clickListener;
        background = itemView.findViewById(R.id.image_bg);
        secondLine = itemView.findViewById(R.id.name);
    }

    public void bind(HighlightedDream item){
        // An empty or missing photo clears the previous image on a recycled view.
        if(item.getHighlight_dream_photo() != null && item.getHighlight_dream_photo().length() > 0){
            Picasso.get().load(item.getHighlight_dream_photo()).into(background);
        } else {
            Picasso.get().cancelRequest(background);
            background.setImageDrawable(null);
        }
        itemView.setOnClickListener(clickListener);
        // Unlike the other banner rows, only the id is stored as the tag, so a click handler that
        // reads the tag gets the id value, not the object.
        itemView.setTag(item.getId());
        itemView.setId(R.id.banner_highlith);
        secondLine.setText(item.getName());
    }
}
