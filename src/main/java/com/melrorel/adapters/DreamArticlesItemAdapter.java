/*
 * Holds one article row for a RecyclerView and fills it in bind with the article name in bold, the
 * formatted date and the HTML description. The row's main content view gets the article as its tag
 * plus the click listener passed in, so one listener can serve every row. Views are looked up once
 * in the constructor and reused on each bind.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DreamArticlesItemAdapter extends RecyclerView.ViewHolder {
    private Context mContext;
    private AppCompatTextView author;
    private TextView data;
    private TextView comment;
    private View mainview;

    public DreamArticlesItemAdapter(View itemView, Context context) {
        super(itemView);
        mContext = context;
        comment = itemView.findViewById(R.id.comment);
        author = itemView.findViewById(R.id.author);
        data = itemView.findViewById(R.id.data);
        mainview = itemView.findViewById(R.id.main_content);
    }

    public void bind(ArticleRealmModel article, Context context, View.OnClickListener singleItemClickListener) {
        Typeface latoLight = ResourcesCompat.getFont(context, R.font.opensans_regular);
        Typeface latoBold = ResourcesCompat.getFont(context, R.font.opensans_bold);
        mainview.setOnClickListener(singleItemClickListener);
        mainview.setTag(article);
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String dateString = formatter.format(new Date(article.getDate()));
        // The length is taken from the HTML-rendered text, because tags in the raw name make the
        // raw string longer than what is displayed.
        int nameLen = article.getName() == null? 0 : Html.fromHtml(article.getName()).length();
        SpannableString name = new SpannableString(article.getName() == null ? "" : Html.fromHtml(article.getName()));
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.dream_review_date));
        name.setSpan(fcs, nameLen, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold typeface covers the rendered name from 0 to nameLen. The span is inclusive at
        // its end, so text inserted right after the name would also be bold.
        name.setSpan (new CustomTypefaceSpan("",latoBold), 0, nameLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        author.setText(name);
        data.setText(dateString);
        // A null description leaves the comment view empty.
        comment.setText(article.getDescription() != null ? Html.fromHtml(article.getDescription() ): "");
    }
}
