/*
 * Shows each item of a list of FAQ-like entries as one text row, with its name rendered as HTML.
 * The list is fixed in the constructor. getItem and getItemId return no item data, so handlers
 * reach the bound item through the row tag that getView sets.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.entities.FaqInterface;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class FaqAdapter<T extends FaqInterface> extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<T> tab = null;

    public FaqAdapter(LayoutInflater inflater, ArrayList<T> tab) {
        this.inflater = inflater;
        this.tab = tab;
    }

    @Override
    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup vg) {

        if (convertView == null)
            convertView = inflater.inflate(R.layout.faq_row, null);

        FaqInterface faq = tab.get(i);

        // A null name shows as empty text; any other name goes through Html.fromHtml, which turns
        // its markup into styled text.
        convertView.setTag(faq);
        ((TextView) convertView.findViewById(R.id.text)).setText(faq.getName() == null ? "" : Html.fromHtml(faq.getName()));

        return convertView;
    }
}
