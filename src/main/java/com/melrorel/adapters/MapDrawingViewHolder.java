/*
 * Binds one dream to a map-list row with a picture, a numbered name and a click id. Offline, the
 * picture loads from a local file path; online, it loads from the dream's image address. The
 * listener passed at construction is attached during bind, along with the dream id as tag and
 * trail_stop_cell as the view id.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;

import java.io.File;

public class MapDrawingViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView name;
    private AppCompatTextView action;
    private AppCompatImageView image_map_cell;
    private Context context;
    private View.OnClickListener onClickListener;

    public MapDrawingViewHolder(@NonNull View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
        image_map_cell = itemView.findViewById(R.id.image_map_cell);
        name = itemView.findViewById(R.id.dream_name);
        action = itemView.findViewById(R.id.dream_action);
    }

    public void bind(DreamForDrawMap dream, int position, Context context){
        // A null dream leaves the row exactly as its previous binding left it.
        if(dream != null) {

            // A null or empty image path cancels any pending Picasso load and clears the view, so
            // a recycled row does not show the previous dream's picture when that load finishes.
            if (dream.getDream_image(context) != null && dream.getDream_image(context).length() > 0) {
                if (OfflineUtils.isOffline(context)) {
                    Picasso.get().load(new File(dream.getDream_image(context))).into(image_map_cell);
                } else {
                    Picasso.get().load(dream.getDream_image()).into(image_map_cell);
                }
            } else {
                Picasso.get().cancelRequest(image_map_cell);
                image_map_cell.setImageDrawable(null);
            }

            // Numbering is one-based from the adapter position, preferring the short name, then
            // the full name, then nothing. For example, position 2 with short name "Falls" reads
            // "3. Falls".
            name.setText((position + 1) + ". " + (dream.getDream_short_name() != null ? dream.getDream_short_name() : dream.getDream_name() != null ? dream.getDream_name() : ""));
            // The action label is always hidden in this list.
            action.setVisibility(View.GONE);
            itemView.setTag(dream.getDream_id());
            itemView.setId(R.id.trail_stop_cell);
            itemView.setOnClickListener(onClickListener);
        }

    }

}
