/*
 * Builds a news section for a dream entity. It inflates a section layout, colors its header and
 * view-all bar, then inflates up to two article rows from the entity's news list into the
 * section's content holder. Branding comes from a Realm lookup of the companion record keyed by
 * the configured companion value, and its section bar colors override the main color applied
 * first. Each row opens a news page through FragmentHelper with the item's id under "news_id", and
 * the view-all bar opens the entity's full news list. The finished section is added as this
 * layout's only child.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.dream.DreamNewsList;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

import java.text.SimpleDateFormat;

public class NewsLine extends LinearLayout {
    public NewsLine(Context context,DreamEntity entity, Fragment fragment) {
        super(context);
        LayoutInflater mInflater = LayoutInflater.from(context);

        View view = mInflater.inflate(R.layout.dream_news, null);

        LinearLayout dream_news_holder = view.findViewById(R.id.content_layout);

        // The main color is set first, so the header keeps it when the companion has no section
        // bar background color.
        ColorGraphicHelper.setMainColorAsBgInView(view.findViewById(R.id.news_header));

        // May be null, and both branding blocks check for that. Color.parseColor throws
        // IllegalArgumentException if the stored hex, with the leading "#" added, is not a valid
        // color.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (brandingCompanion!=null && brandingCompanion.getSection_bar_bg_color_hex(1)!=null) {
            view.findViewById(R.id.news_header_txt).setBackgroundColor(Color.parseColor("#"+brandingCompanion.getSection_bar_bg_color_hex(1)));
            view.findViewById(R.id.view_all_articles).setBackgroundColor(Color.parseColor("#"+brandingCompanion.getSection_bar_bg_color_hex(1)));
        }
        // This block runs after the background block and sets the text color of the same two views.
        if (brandingCompanion!=null && brandingCompanion.getSection_bar_text_color_hex(1)!=null) {
            ((TextView) view.findViewById(R.id.news_header_txt)).setTextColor(Color.parseColor("#"+brandingCompanion.getSection_bar_text_color_hex(1)));
            ((TextView) view.findViewById(R.id.view_all_articles)).setTextColor(Color.parseColor("#"+brandingCompanion.getSection_bar_text_color_hex(1)));
        }
        // The first row needs at least one item and a non-null first element; otherwise no row is
        // added and the holder stays empty.
        if(entity.getNews().size()>0 && entity.getNews().get(0) !=null) {
            View newsRow = mInflater.inflate(R.layout.dream_article_row,null);
            TextView newsTitleTV = newsRow.findViewById(R.id.name);
            TextView newsContentTV = newsRow.findViewById(R.id.text);
            TextView newsDateTV = newsRow.findViewById(R.id.date);
            // The date is read as epoch milliseconds and formatted as short month, two-digit day
            // and four-digit year in the device's default time zone.
            newsDateTV.setText(new SimpleDateFormat("MMM dd, yyyy").format(new java.util.Date(entity.getNews().get(0).getDate())));
            newsDateTV .setTextColor(ColorGraphicHelper.getMainColor(context));
            // A null name or description shows as empty text. Otherwise the value is parsed as
            // HTML, so its markup is rendered rather than shown as text.
            newsTitleTV.setText(entity.getNews().get(0).getName()==null?"":Html.fromHtml(entity.getNews().get(0).getName()));
            newsContentTV.setText(entity.getNews().get(0).getDescription()==null?"":Html.fromHtml(entity.getNews().get(0).getDescription()));
            newsRow.setOnClickListener(v->{
                FragmentHelper.addPage(fragment, new NewsFragment(),"news_id",(entity.getNews().get(0).getId()));
            });
            dream_news_holder.addView(newsRow);
        }

        // The second row is built the same way from index 1, so at most two items are shown
        // whatever the list size.
        if(entity.getNews().size()>=2) {
            View newsRow = mInflater.inflate(R.layout.dream_article_row,null);
            TextView newsTitleTV = newsRow.findViewById(R.id.name);
            TextView newsContentTV = newsRow.findViewById(R.id.text);
            TextView newsDateTV = newsRow.findViewById(R.id.date);
            newsDateTV.setText(new SimpleDateFormat("MMM dd, yyyy").format(new java.util.Date(entity.getNews().get(1).getDate())));
            newsDateTV .setTextColor(ColorGraphicHelper.getMainColor(context));
            newsTitleTV.setText(entity.getNews().get(1).getName()==null?"":Html.fromHtml(entity.getNews().get(1).getName()));
            newsContentTV.setText(entity.getNews().get(1).getDescription()==null?"":Html.fromHtml(entity.getNews().get(1).getDescription()));
            newsRow.setOnClickListener(v->{
                FragmentHelper.addPage(fragment, new NewsFragment(),"news_id",(entity.getNews().get(1).getId()));
            });
            dream_news_holder.addView(newsRow);
        }
        // The null check lets the layout leave out the view-all bar. The bar is shown only when
        // there are more items than the two rows hold, but the click handler is attached either
        // way.
        View seeMore = view.findViewById(R.id.view_all_articles);
        if(seeMore!=null) {
            if (entity.getNews().size() > 2)
                seeMore.setVisibility(VISIBLE);
            else
                seeMore.setVisibility(GONE);
            seeMore.setOnClickListener(v->{
                FragmentHelper.addPage(context,DreamNewsList.newInstance(entity.getId()));
            });
        }
        addView(view);
    }
}
