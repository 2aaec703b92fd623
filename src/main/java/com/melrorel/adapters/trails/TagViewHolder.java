/*
 * Holder for one tag row: bind writes the tag name into the text view and stores the TagEntity as
 * the row's view tag, so the shared click listener can tell from the clicked view which tag was
 * tapped.
 */
package com.melrorel.adapters.trails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.TagEntity;
import com.melrorel.mobile.R;

public class TagViewHolder  extends  RecyclerView.ViewHolder {
    private View.OnClickListener onClickListener;
    private AppCompatTextView name;

    public TagViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.onClickListener = onClickListener;
        name = view.findViewById(R.id.name);
    }

    public void bind(TagEntity tagEntity) {
        name.setText(tagEntity.getName());
        itemView.setTag(tagEntity);
        itemView.setOnClickListener(onClickListener);
    }
}
