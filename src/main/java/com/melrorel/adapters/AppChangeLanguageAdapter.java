/*
 * Lists every language in APP_LANGUAGE_AVAILABLE, one row each, and marks the chosen one with a
 * check image tinted in the companion's brand colour. setSelectedItem moves the mark and redraws
 * all rows.
 */
package com.melrorel.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.APP_LANGUAGE_AVAILABLE;
import com.melrorel.utils.RealmManager;

public class AppChangeLanguageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Rows follow the enum's declared order, and getItemId returns the position in this array.
     */
    private APP_LANGUAGE_AVAILABLE[] data = APP_LANGUAGE_AVAILABLE.values();

    private APP_LANGUAGE_AVAILABLE selectedItem;

    public AppChangeLanguageAdapter(LayoutInflater inflater, APP_LANGUAGE_AVAILABLE language) {
        this.inflater = inflater;
        this.selectedItem = language;
    }

    @Override
    public int getCount() {
        return data != null ? data.length : 0;
    }

    @Override
    public APP_LANGUAGE_AVAILABLE getItem(int position) {
        return data != null ? data[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null){
            view = inflater.inflate(R.layout.language_row, viewGroup, false);
        }
        // Read from Realm on each bind. A '#' is put before the brand main colour before parsing,
        // and with no companion the app's first_color is used.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        ImageView ivSelect = view.findViewById(R.id.selected);
        if(brandingCompanion!=null ) {
            ivSelect.setColorFilter(Color.parseColor("#"+brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
        }else{
            ivSelect.setColorFilter(ContextCompat.getColor(inflater.getContext(), R.color.first_color));
        }
        TextView name =  view.findViewById(R.id.name);
        APP_LANGUAGE_AVAILABLE item = getItem(i);

        if (item != null){
            if (name != null){
                // Shows the enum constant's name as it is.
                name.setText(item.name());
            }

            // Enum constants are single instances, so == compares them reliably.
            if (ivSelect != null && selectedItem != null && selectedItem == item){
                ivSelect.setVisibility(View.VISIBLE);
            } else if (ivSelect != null){
                // INVISIBLE rather than GONE keeps the icon's space, so names line up whether a
                // row is checked or not.
                ivSelect.setVisibility(View.INVISIBLE);
            }
        } else {
            if (name != null){
                name.setText("");
            }
            if (ivSelect != null){
                ivSelect.setVisibility(View.INVISIBLE);
            }
        }
        // The tag is the row's language, which a click handler can pass to setSelectedItem.
        view.setTag(item);
        return view;
    }

    public void setSelectedItem(APP_LANGUAGE_AVAILABLE item){
        selectedItem = item;
        notifyDataSetChanged();
    }
}
