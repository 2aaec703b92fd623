/*
 * Binds a row to a WorldCountryEntity wrapped in a ListConteinerEntity, showing the country's name
 * and storing the entity as the view's tag so the click listener given at construction can tell
 * which country was tapped.
 */
package com.melrorel.adapters.mapwithlistpackages;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.mobile.R;

public class TextWithArrowViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView countryName;
    private View.OnClickListener onClickListener;

    public TextWithArrowViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
        countryName = (AppCompatTextView) itemView.findViewById(R.id.country_name);
    }

    public void bind(Object model) {
        ListConteinerEntity listConteinerEntity = (ListConteinerEntity) model;
        // Any other wrapped object, or null, leaves the row's text, tag and listener as they were.
        if (listConteinerEntity.getObject() instanceof WorldCountryEntity) {

            WorldCountryEntity worldCountryEntity = (WorldCountryEntity) listConteinerEntity.getObject();

            itemView.setTag(worldCountryEntity);

            countryName.setText(worldCountryEntity.getName());

            itemView.setOnClickListener(onClickListener);
        }
    }
}
