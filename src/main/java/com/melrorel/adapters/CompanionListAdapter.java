/*
 * ListView adapter that shows companion entries as branded tiles. Each tile has a logo loaded from
 * the branding data and a background in the brand's main color, with a bundled logo and theme
 * color as fallbacks. The list is fixed at construction, and each row is tagged with its entry.
 */
package com.melrorel.adapters;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class CompanionListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<CompanionDetailRealm> arr = null;

    public CompanionListAdapter(LayoutInflater inf, final ArrayList<CompanionDetailRealm> arr){
        this.arr = arr;
        this.inflater = inf;
    }

    @Override
    public int getCount() {
        return arr != null ? arr.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return arr != null ? arr.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(R.layout.companion_list_item, null);
        final CompanionDetailRealm item = arr.get(position);

        // A null entry yields a row with no logo, color or tag set.
        if(item == null) return view;

        AppCompatImageView logo = (AppCompatImageView)view.findViewById(R.id.logo);
        ResourceImageView bg = (ResourceImageView)view.findViewById(R.id.bg);
        // The code "sdma", in any letter case, takes the color logo; every other code takes the
        // white logo.
        if(item.getCode().equalsIgnoreCase("sdma")){
            if(item.getBranding() != null && item.getBranding().getLogo_color_str() != null && item.getBranding().getLogo_color_str().length() > 0) {
            try {
                // The BitmapDrawable(Resources, String) constructor treats the string as a file
                // path to decode; any exception falls back to the bundled landing logo.
                logo.setImageDrawable(new BitmapDrawable(inflater.getContext().getResources(), item.getBranding().getLogo_color_str()));
            } catch (Exception ex) {
                logo.setImageResource(R.drawable.landing_logo);
                LLog.INSTANCE.e("custmImageEx", "noimage50 " + ex.toString());
            }
        } else {
                logo.setImageResource(R.drawable.landing_logo);
            }

        } else {
            if(item.getBranding() != null && item.getBranding().getLogo_white_str() != null && item.getBranding().getLogo_white_str().length() > 0) {
                try {
                    logo.setImageDrawable(new BitmapDrawable(inflater.getContext().getResources(), item.getBranding().getLogo_white_str()));
                } catch (Exception ex) {
                    logo.setImageResource(R.drawable.landing_logo);

                    LLog.INSTANCE.e("custmImageEx", "noimage50 " + ex.toString());
                }
            } else {
                logo.setImageResource(R.drawable.landing_logo);
            }

        }

        // A missing or empty main color uses the theme's first_color.
        if(item.getBranding() == null || item.getBranding().getMain_color() == null || item.getBranding().getMain_color().length() <= 0) {
            bg.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.first_color));
        } else {
            // The stored color has no leading '#', so "1A2B3C" becomes "#1A2B3C"; a value
            // Color.parseColor cannot read throws here, as this call is outside any try.
            bg.setBackgroundColor(Color.parseColor("#" + item.getBranding().getMain_color()));

        }




        // The tag carries the whole entry for click handlers.
        view.setTag(item);

        return view;
    }
}
