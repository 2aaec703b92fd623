/*
 * Holds a single full-articles button whose rounded background is tinted once, when the holder is
 * created, with the colour from FragmentHelper.getFirstColor. bind only attaches the click
 * listener it is handed, so each bind replaces the listener set before it.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

public class SeeFullArticlesItemViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView button;

    public SeeFullArticlesItemViewHolder(View itemView) {
        super(itemView);
        button=itemView.findViewById(R.id.full_articles);
        Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.solid_rounded_blue);
        drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP));
        this.button.setBackground(drawable);
    }
    public void bind(View.OnClickListener seeAllOnClick) {
        this.button.setOnClickListener(seeAllOnClick);
    }
}
