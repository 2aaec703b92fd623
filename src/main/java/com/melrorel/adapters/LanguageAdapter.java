/*
 * Lists every LANGUAGE_TO_TRANSLATE constant in declaration order, showing its enum name with a
 * tinted check mark beside the selected one. setSelectedItem moves the check and rebinds the rows.
 * The tint comes from the stored branding main color when one exists, otherwise from the
 * first_color resource.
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
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;

public class LanguageAdapter extends BaseAdapter {
    /**
     * Fixed at construction, so each position maps directly to the constant's ordinal.
     */
    private LANGUAGE_TO_TRANSLATE[] data = LANGUAGE_TO_TRANSLATE.values();
    private LayoutInflater inflater;
    private LANGUAGE_TO_TRANSLATE selectedItem;

    public LanguageAdapter(LayoutInflater inflater, LANGUAGE_TO_TRANSLATE selectedItem) {
        this.inflater = inflater;
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return data != null ? data.length : 0;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getItem(int position) {
        return data != null ? data[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // The position can serve as the id because the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.language_row, parent,false);
        }

        // The branding record is looked up again for every row bound, so a color change shows on
        // the next redraw. The main color is prefixed with '#', so it must be bare hex such as
        // "1A2B3C"; Color.parseColor throws IllegalArgumentException on other forms.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        ImageView selected = convertView.findViewById(R.id.selected);
        if (brandingCompanion != null) {
            selected.setColorFilter(Color.parseColor("#"+brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
        } else {
            selected.setColorFilter(ContextCompat.getColor(inflater.getContext(), R.color.first_color));
        }

        TextView name = convertView.findViewById(R.id.name);
        LANGUAGE_TO_TRANSLATE item = getItem(position);
        if(item != null){
            if(name != null){
                name.setText(item.name());
            }
            // Identity comparison suffices for enum constants, and a null selection leaves every
            // row unchecked. INVISIBLE keeps the check's space in the layout, so names stay
            // aligned.
            if(selected != null && selectedItem != null && selectedItem == item){
                selected.setVisibility(View.VISIBLE);
            } else if(selected != null){
                selected.setVisibility(View.INVISIBLE);
            }
        } else {
            if(name != null){
                name.setText("");
            }
            if(selected != null){
                selected.setVisibility(View.INVISIBLE);
            }
        }

        // The tag carries the enum constant (or null) for the list's item click handler.
        convertView.setTag(item);

        return convertView;
    }

    public void setSelectedItem(LANGUAGE_TO_TRANSLATE item){
        this.selectedItem = item;
        notifyDataSetChanged();
    }
}
