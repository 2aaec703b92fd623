/*
 * Feeds a list widget with helpful-info rows, each showing an HTML-formatted name and an icon.
 * refresh sets both the full list and the visible list to the same list; the Filter then replaces
 * only the visible list with name matches, and getCount and getView read that visible list. Icons
 * load from a URL through Picasso; rows without one get a built-in icon tinted by getFirstColor,
 * which prefers the stored branding colors. Every row shares one click listener and carries its
 * model as the view tag.
 */
package com.melrorel.adapters;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.HelpfulInfoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class HelpfulAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater = null;
    private ArrayList<HelpfulInfoRealmModel> help = null;
    /**
     * The rows currently shown; the same list as help until a filter publishes a narrower one.
     */
    private ArrayList<HelpfulInfoRealmModel> actFiltteres = null;

    private View.OnClickListener onClick;


    public HelpfulAdapter(LayoutInflater inflater, View.OnClickListener onClick) {
        this.inflater = inflater;
        this.onClick = onClick;

    }


    public void refresh(ArrayList<HelpfulInfoRealmModel> help) {
        this.help = help;
        this.actFiltteres = help;
        notifyDataSetInvalidated();
    }

    @Override
    public Object getItem(int position) {
        // Items are not returned here; the model is reached through the row view's tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return (actFiltteres != null) ? actFiltteres.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View aV = convertView;

        if (aV == null) {
            // Inflated without a parent, so the layout params on the row's root in the XML are not
            // applied.
            aV = inflater.inflate(R.layout.helpful_row, null);
        }

        HelpfulInfoRealmModel item = actFiltteres.get(position);
        // The shared click listener receives only the view, so it reads the model from this tag.
        aV.setTag(item);


        TextView topline = aV.findViewById(R.id.helpLabel);
        topline.setText((item.getName() == null) ? "" : Html.fromHtml(item.getName()));



        AppCompatImageView imgV = aV.findViewById(com.facebook.R.id.image);

        if (item.getIconUrl() != null && item.getIconUrl().length() > 0) {

            LLog.INSTANCE.e("link", item.getIconUrl() + " " + item.getName());


            Picasso.get().load(item.getIconUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(imgV);
            // Clears a tint that the no-icon branch below may have left on a recycled row, so
            // loaded images show in their own colors.
            imgV.setColorFilter(null);
        } else {
            CardView cview = aV.findViewById(R.id.img_conteiner);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cview.setElevation(0);
            }
           imgV.setImageDrawable(inflater.getContext().getResources().getDrawable(R.drawable.ic_about_i));
            imgV.setColorFilter(getFirstColor());
        }

        if (onClick != null) {
            aV.setOnClickListener(onClick);
        }

        return aV;
    }

    protected int getFirstColor() {
        // Color order: the companion's white-background text color, then its main color, then the
        // app's first_color resource, else 0. Stored hex values lack the leading '#', so "1A73E8"
        // becomes "#1A73E8"; Color.parseColor throws on a malformed value.
        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companion != null && companion.getWhite_background_text_color_hex()!= null && companion.getWhite_background_text_color_hex().length() > 0) {
            return Color.parseColor("#" + companion.getWhite_background_text_color_hex());
        } else if (companion != null && companion.getMain_color() != null && companion.getMain_color().length() > 0) {
            return Color.parseColor("#" + companion.getMain_color());
        } else if (inflater.getContext() != null) {
            return ContextCompat.getColor(inflater.getContext(), R.color.first_color);

        } else {
            return 0;
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread and builds its result in a local list;
                // only publishResults sets actFiltteres, on the UI thread. getName is never null
                // here, as the model reads a missing name as an empty string.
                String charString = charSequence.toString();
                ArrayList<HelpfulInfoRealmModel> result;
                if (charString.isEmpty()) {
                    result = help;
                } else {
                    ArrayList<HelpfulInfoRealmModel> filteredList = new ArrayList<>();
                    for (HelpfulInfoRealmModel item : help) {
                        // Case-insensitive substring match, so the query "park" keeps "National
                        // Parks".
                        if (item.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                actFiltteres = (ArrayList<HelpfulInfoRealmModel>) filterResults.values;
                // Runs on the UI thread, so swapping the visible list and notifying does not race
                // with getView.
                notifyDataSetChanged();
            }
        };
    }

}
