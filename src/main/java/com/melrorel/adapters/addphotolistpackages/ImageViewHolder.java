/*
 * Shows one photo cell from either an in-memory bitmap or a url loaded with Picasso, and wires its
 * delete button to the listener passed in.
 */
package com.melrorel.adapters.addphotolistpackages;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.mobile.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView imageView;
    private AppCompatImageView removeBtn;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.photo);
        removeBtn = itemView.findViewById(R.id.delete_photo);

    }

    public void bind(Bitmap bitmap, int position, final View.OnClickListener clickListener) {
        imageView.setImageBitmap(bitmap);
        // Every cell gets the same listener, so this tag, the zero-based item index one below the
        // adapter position, is what tells the cells apart.
        removeBtn.setTag(position);
        removeBtn.setOnClickListener(clickListener);
    }

    public void bind(String url, int position, final View.OnClickListener clickListener) {
        Picasso.get().load(url).into(imageView);
        removeBtn.setTag(position);
        removeBtn.setOnClickListener(clickListener);
    }
}
