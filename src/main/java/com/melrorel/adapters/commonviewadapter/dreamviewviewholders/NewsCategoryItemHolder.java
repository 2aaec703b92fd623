/*
 * Shows a tappable "see category" label for a news item, tagged so the adapter's shared click
 * listener can recognise the tap.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;

public class NewsCategoryItemHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView name;

    public NewsCategoryItemHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.see_category);
    }

    public void bind(NewsRealmModel newsRealmModel, View.OnClickListener clickListener, Context context) {
        if (name != null) {
            // Joins the localized "see" text, the category name and the header text with single
            // spaces.
            String see_cat = context.getString(R.string.see) + " " + newsRealmModel.getCategory_name() + " " + context.getString(R.string.cat_header);
            name.setText(see_cat);
        }
        // The resource-id tag is what lets the shared listener tell this label from other
        // clickable views.
        name.setTag(R.id.news_category_related);
        name.setOnClickListener(clickListener);
    }
}
