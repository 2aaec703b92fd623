/*
 * Supplies list rows for articles, each showing the name, description, author and a formatted
 * date. refresh replaces the whole list and invalidates the view. getView reuses a recycled row
 * when one is given, renders HTML in the name and description, and tags the row with its article
 * for the shared click listener.
 */
package com.melrorel.adapters;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DreamArticlesAdapter extends BaseAdapter {
    private LayoutInflater inflater=null;
	private View.OnClickListener onClick=null;
	/**
	 * Null until it is set; getCount then reports no rows.
	 */
	private ArrayList<ArticleRealmModel> act=null;

	public DreamArticlesAdapter(LayoutInflater i) {
		inflater=i;
	}

	public DreamArticlesAdapter(LayoutInflater i, View.OnClickListener onClickListener, ArrayList<ArticleRealmModel> a) {
		inflater=i;
		onClick=onClickListener;
		act=a;
	}

	public void refresh(ArrayList<ArticleRealmModel> a) {
		act=a;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return act!=null ? act.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	@SuppressLint("WrongConstant")
	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		if (v==null)
			v=inflater.inflate(R.layout.dream_article_row, null);

		ArticleRealmModel a=act.get(pos);

		TextView name = v.findViewById(R.id.name);
		TextView text = v.findViewById(com.facebook.R.id.text);
		TextView date = v.findViewById(R.id.date);
		TextView bywho = v.findViewById(R.id.bywho);

		bywho.setText(a.getAuthor_name()==null ? "" : a.getAuthor_name());
		// The date field is read as epoch milliseconds and shown as abbreviated month, two-digit
		// day and four-digit year in the device locale.
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
		String dateString = formatter.format(new Date(a.getDate()));
		// " by " is appended only when an author exists, so the date line leads into the separate
		// author view.
		date.setText(dateString+(a.getAuthor_name()!=null?" by ":""));
		name.setText(a.getName()==null ? "" : Html.fromHtml(a.getName()));
		text.setText(a.getDescription()!=null ? Html.fromHtml(a.getDescription()) : "");

		v.setTag(a);
		if (onClick!=null)
			v.setOnClickListener(onClick);

		return v;
	}
}
