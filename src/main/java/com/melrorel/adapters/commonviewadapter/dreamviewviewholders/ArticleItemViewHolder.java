/*
 * Fills a two-card preview of a dream's linked articles, plus a "see all" button. The constructor
 * looks up both cards' views and tints the author labels and the see-all background in
 * FragmentHelper's first color. bind reads getArticles_sites(). The first article always fills the
 * first card. The second card is filled only when a second article exists and is hidden otherwise.
 * See-all appears only above two articles. Each card's content view gets the same single-click
 * listener, tagged with its article object, so one listener can tell which article was tapped. An
 * empty or null list hides the whole item.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArticleItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TextView comment;
    private AppCompatTextView author;
    private TextView data;
    private CardView secondView;
    private CardView firstView;
    private TextView commentSecond;
    private AppCompatTextView authorSecond;
    private TextView dataSecond;

    private View.OnClickListener seeAllClick;
    private AppCompatTextView seeAll;
    private View.OnClickListener singleClick;

    private View firstViewC;
    private View secondViewC;

    public ArticleItemViewHolder(View itemView, Context context, View.OnClickListener seeAllClickFromActivity, View.OnClickListener singleClickFromActivity) {
        super(itemView);
        mContext = context;
        comment = itemView.findViewById(R.id.comment);
        author = itemView.findViewById(R.id.author);
        author.setTextColor(FragmentHelper.getFirstColor(mContext));
        data = itemView.findViewById(R.id.data);
        commentSecond = itemView.findViewById(R.id.comment_second);
        authorSecond = itemView.findViewById(R.id.author_second);
        authorSecond.setTextColor(FragmentHelper.getFirstColor(mContext));
        dataSecond = itemView.findViewById(R.id.data_second);
        secondView = itemView.findViewById(R.id.card_view_second);
        firstView = itemView.findViewById(R.id.card_view);


        seeAllClick = seeAllClickFromActivity;
        seeAll = itemView.findViewById(R.id.see_all);
        // The drawable is tinted with SRC_ATOP, so the theme color replaces its colored pixels
        // while keeping their transparency.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_see_all_button);
        drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(mContext), PorterDuff.Mode.SRC_ATOP));
        seeAll.setBackground(drawable);
        seeAll.setTextColor(FragmentHelper.getFirstColor(mContext));


        singleClick = singleClickFromActivity;
        secondViewC = itemView.findViewById(R.id.main_content_second);
        firstViewC = itemView.findViewById(R.id.main_content);
    }

    public void bind(DreamEntity dreamEntity, Context context) {

        // Any of these checks failing falls through to hiding the entire item view, so callers
        // need not filter out dreams without articles.
        if (dreamEntity != null && dreamEntity.getArticles_sites() != null && dreamEntity.getArticles_sites().size() > 0) {
            ResourcesCompat.getFont(context, R.font.opensans_regular);
            Typeface fontBold = ResourcesCompat.getFont(context, R.font.opensans_bold);
            // With exactly one or two articles, both fit in the preview cards, so see-all is
            // hidden. Its tag is set to this section's resource id for the shared see-all listener
            // to read.
            if (dreamEntity.getArticles_sites().size() > 2) {
                seeAll.setOnClickListener(seeAllClick);
                seeAll.setTag(R.id.dream_detail_all_item_articles);
                seeAll.setVisibility(View.VISIBLE);
            } else {
                seeAll.setVisibility(View.GONE);
            }
            firstViewC.setOnClickListener(singleClick);
            firstViewC.setTag(dreamEntity.getArticles_sites().get(0));

            // getDate() is treated as epoch milliseconds and shown as an abbreviated month, a
            // two-digit day and a four-digit year in the device locale.
            String date = (new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(dreamEntity.getArticles_sites().get(0).getDate())));
            // res is the length of the name after HTML tags are stripped, which is 0 for a null
            // name. The bold span therefore covers the whole visible name, and the date-colored
            // span starts at its end. SPAN_EXCLUSIVE_INCLUSIVE makes text appended after the name
            // pick up the bold face.
            int res = dreamEntity.getArticles_sites().get(0).getName() == null ? 0 : Html.fromHtml(dreamEntity.getArticles_sites().get(0).getName()).length();
            SpannableString spannable = new SpannableString(dreamEntity.getArticles_sites().get(0).getName() == null ? "" : Html.fromHtml(dreamEntity.getArticles_sites().get(0).getName()));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dream_review_date)), res, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan("", fontBold), 0, res, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            author.setText(spannable);
            data.setText(date);
            // Null descriptions become empty text rather than passing null to Html.fromHtml.
            comment.setText(
                    dreamEntity.getArticles_sites().get(0).getDescription() == null ? "" : Html.fromHtml(dreamEntity.getArticles_sites().get(0).getDescription())
            );
            // The second card repeats the first card's formatting for index 1 and reuses the date,
            // res and spannable variables.
            if (dreamEntity.getArticles_sites().size() > 1) {
                date = (new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(dreamEntity.getArticles_sites().get(1).getDate())));
                res = dreamEntity.getArticles_sites().get(1).getName() == null ? 0 : Html.fromHtml(dreamEntity.getArticles_sites().get(1).getName()).length();
                spannable = new SpannableString(dreamEntity.getArticles_sites().get(1).getName() == null ? "" : Html.fromHtml(dreamEntity.getArticles_sites().get(1).getName()));
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dream_review_date)), res, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan("", fontBold), 0, res, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                authorSecond.setText(spannable);
                dataSecond.setText(date);
                commentSecond.setText(
                        dreamEntity.getArticles_sites().get(1).getDescription() == null ? "" : Html.fromHtml(dreamEntity.getArticles_sites().get(1).getDescription())
                );
                secondViewC.setOnClickListener(singleClick);
                secondViewC.setTag(dreamEntity.getArticles_sites().get(1));
            } else {
                // Only the second card is hidden here; the first card is always shown when at
                // least one article exists.
                secondView.setVisibility(View.GONE);
            }
        } else {
            // Reached when the dream, its article list, or the list's contents are missing.
            itemView.setVisibility(View.GONE);
        }
    }
}
