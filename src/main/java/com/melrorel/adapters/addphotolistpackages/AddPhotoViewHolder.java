/*
 * Sets up the add-photo cell: a tap anywhere on the cell runs the listener handed in by the
 * adapter, and its border background, camera icon and label are all tinted with
 * FragmentHelper.getFirstColor for the current context.
 */
package com.melrorel.adapters.addphotolistpackages;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

public class AddPhotoViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView aparat;
    private AppCompatTextView aparatText;

    public AddPhotoViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(listener);
        // SRC_ATOP paints the tint only over the drawable's opaque pixels, so the border and icon
        // keep their shapes while taking the tint color.
        Drawable btnDrawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_add_photo_border);
        btnDrawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP));
        itemView.setBackground(btnDrawable);
        aparat = itemView.findViewById(R.id.aparat);
        Drawable cameraDrawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_add_photo_action);
        cameraDrawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP));
        aparat.setImageDrawable(cameraDrawable);
        aparatText = itemView.findViewById(R.id.aparat_txt);
        aparatText.setTextColor(FragmentHelper.getFirstColor(itemView.getContext()));
    }

    public void bind() {

    }
}
