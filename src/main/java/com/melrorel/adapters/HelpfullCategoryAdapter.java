/*
 * Fills a list with helpful-info category rows, each showing an HTML-formatted name and an image
 * loaded by Picasso, with a bundled placeholder when there is no URL. refresh swaps in a new list
 * and invalidates the old one; each row carries its category as the view tag and shares one click
 * listener.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.HelpFullInfoCategoryEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class HelpfullCategoryAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	private ArrayList<HelpFullInfoCategoryEntity> help = null;

	private View.OnClickListener onClick;

	public HelpfullCategoryAdapter(LayoutInflater inflater, View.OnClickListener onClick) {
		this.inflater = inflater;
		this.onClick = onClick;
	}

	public void refresh(ArrayList<HelpFullInfoCategoryEntity> help) {
		this.help = help;
		notifyDataSetInvalidated();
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
	public int getCount() {
		// A null list reads as empty, so getView is not asked for rows before refresh supplies a
		// list.
		return (help != null) ? help.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View aV = convertView;

		if (aV == null) {
			aV = inflater.inflate(R.layout.helfpull_cat_row, null);
		}

		HelpFullInfoCategoryEntity item = help.get(position);
		// The shared click listener receives only the view, so it reads the category from this
		// tag.
		aV.setTag(item);

		TextView topline = aV.findViewById(R.id.name_first_line);
		topline.setText((item.getName() == null) ? "" : Html.fromHtml(item.getName()));

		AppCompatImageView imgV = aV.findViewById(com.facebook.R.id.image);
		if (item.getImageUrl() != null && item.getImageUrl().length() > 0) {
			Picasso.get().load(item.getImageUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(imgV);
		} else {
			// Cancels any Picasso load still pending on a recycled view, so an image from the
			// row's earlier URL cannot replace the placeholder set below.
			Picasso.get().cancelRequest(imgV);
			imgV.setImageDrawable(inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160));
		}
		if(onClick!=null){
			aV.setOnClickListener(onClick);
		}

		return aV;
	}
}
