/*
 * Renders news entries as list rows showing an HTML-parsed title and description, plus a date. The
 * date uses an abbreviated month, a two-digit day and the year in the device locale, and is tinted
 * with the app's main color. getItem guards the upper index bound, and getItemId builds on it.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DreamNewsAdapter extends BaseAdapter {
    List<NewsRealmModel> data;
    LayoutInflater inflater;

    public DreamNewsAdapter(List<NewsRealmModel> data, LayoutInflater inflater) {
        this.data = data;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public NewsRealmModel getItem(int i) {
        // An index at or past the end returns null instead of throwing.
        return data != null && data.size() > i ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        NewsRealmModel newsRealmModel = getItem(i);
        // A missing entry yields id 0, which is the same value a model with id 0 would give.
        return newsRealmModel != null ? newsRealmModel.getId() : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = inflater.inflate(R.layout.dream_article_row, viewGroup, false);

        NewsRealmModel newsRealmModel = getItem(i);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView desc = (TextView) view.findViewById(R.id.text);
        TextView date = (TextView) view.findViewById(R.id.date);
        // getDate is read as epoch milliseconds. A new formatter is built on each bind, so the
        // current default locale is always used.
        date.setText(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(newsRealmModel.getDate())));
        date.setTextColor(ColorGraphicHelper.getMainColor(inflater.getContext()));
        // A null name shows empty text. Otherwise the HTML is parsed, so its tags become styling
        // and do not appear as text.
        name.setText(newsRealmModel.getName() == null ? "" : Html.fromHtml(newsRealmModel.getName()));
        desc.setText(newsRealmModel.getDescription() != null ? Html.fromHtml(newsRealmModel.getDescription()) : "");
        return view;
    }
}
