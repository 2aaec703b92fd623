/*
 * Shows a list of strings, one per news_link_row row, writing each into the row's categoryLabel
 * text view in the regular typeface; refresh swaps in a new list and invalidates the data set, and
 * a null list gives no rows.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrorel.component.TypefaceHelper;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.mobile.R;

import java.util.List;

public class NewsLinkAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	private List<String> comments = null;
	public NewsLinkAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}
	/**
	 * The list is kept by reference, not copied.
	 */
	public void refresh(List<String> comments) {
		this.comments = comments;
		notifyDataSetInvalidated();
	}
	@Override
	public int getCount() {
		return comments != null ? comments.size() : 0;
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
		
		if(convertView == null) convertView = inflater.inflate(R.layout.news_link_row, null);
		
		String comment = comments.get(position);
		// The row is tagged with its string so the string can be read back from the view later.
		convertView.setTag(comment);
		
		TypefacedTextView categoryLabelLabel = (TypefacedTextView)convertView.findViewById(R.id.categoryLabel);
		
		categoryLabelLabel.setTypefaceName(TypefaceHelper.TypefaceName.tf_regular);
		categoryLabelLabel.setText(comment);

		return convertView;
	}

}
