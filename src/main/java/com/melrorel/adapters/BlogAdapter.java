/*
 * Feeds a ListView with one row per blog entry and shows each entry's name rendered from HTML
 * markup. refresh swaps in a new list and invalidates the views, and getView then reads from that
 * list by position.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.entities.realm.BlogRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class BlogAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    public BlogAdapter(LayoutInflater inflater) {
        super();
        this.inflater = inflater;
    }

    private ArrayList<BlogRealmModel> blogs = null;

    public void refresh(ArrayList<BlogRealmModel> blogs) {
        this.blogs = blogs;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        // Before the first refresh the list is null, so zero rows are reported.
        return blogs != null ? blogs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.blog_row, null);
        }

        BlogRealmModel blog = blogs.get(position);
        // The row's tag carries the whole model, so click handlers can read the blog from the
        // view.
        view.setTag(blog);

        TextView name = (TextView) view.findViewById(R.id.blog_name);
        // A null name becomes empty text; otherwise Html.fromHtml turns tags and entities into
        // styled text.
        name.setText(blog.getName() == null ? "" : Html.fromHtml(blog.getName()));

        return view;
    }

}
