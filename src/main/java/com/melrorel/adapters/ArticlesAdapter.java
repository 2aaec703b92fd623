/*
 * Lists articles with a title rendered from HTML, a description and an optional date, and filters
 * them by a text query. The full list and the shown list are kept apart: getCount and getView read
 * only the shown list, and refresh sets both to the same list. The filter builds a new shown list
 * from the full one.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ArticlesAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater = null;
    private View.OnClickListener onClick = null;
    /**
     * act is the full list the filter searches; actFiltteres is the list the rows show.
     */
    private ArrayList<ArticleRealmModel> act = null;
    private ArrayList<ArticleRealmModel> actFiltteres = null;

	public ArticlesAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}
	
	/**
	 * Sets only the full list, so getCount is 0 and no rows show until refresh is called or a
	 * filter result is published.
	 */
	public ArticlesAdapter(LayoutInflater inflater, View.OnClickListener onClick, ArrayList<ArticleRealmModel> tab) {
		this.inflater = inflater;
		this.onClick = onClick;
		this.act = tab;
	}

	public void refresh(ArrayList<ArticleRealmModel> tab){
		this.act = tab;
		actFiltteres = tab;
		// Invalidates rather than only notifying a change, telling the list view the old data is
		// no longer valid.
		notifyDataSetInvalidated();
	}
	
	@Override
	public int getCount() {
		return actFiltteres != null ? actFiltteres.size() : 0;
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
		if(convertView == null){
			convertView = inflater.inflate(R.layout.articles_row, null);
		}
		ArticleRealmModel model = actFiltteres.get(position);
		
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView date = (TextView) convertView.findViewById(R.id.data);

		TextView article_content = (TextView) convertView.findViewById(R.id.article_content);
	
		name.setText(model.getName() == null ? "" : Html.fromHtml(model.getName()));

		article_content.setText(model.getDescription() != null ? model.getDescription() : "");
		// The date is read as epoch milliseconds. Zero or negative means no date and hides the
		// field, and INVISIBLE keeps its space in the row.
		if(model.getDate() <= 0){
			date.setVisibility(View.INVISIBLE);
		}else{
			date.setVisibility(View.VISIBLE);
			SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
			String d = sdf.format(new Date(model.getDate()));
			// Upper-cases the first letter, for locales whose month abbreviations start in lower
			// case.
			date.setText(d.substring(0, 1).toUpperCase() + d.substring(1));
		}
		convertView.setTag(model);
		// The listener is shared by every row and finds its article through the tag set above.
		if(onClick != null){
			convertView.setOnClickListener(onClick);
		}
		return convertView;
	}

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                // The filter runs off the main thread and builds a local result;
                // publishResults stores it in the shared field on the UI thread.
                ArrayList<ArticleRealmModel> result;
                // An empty query shows the full list again, the same list object rather than a
                // copy.
                if (charString.isEmpty()) {
                    result = act;
                } else {

                    ArrayList<ArticleRealmModel> filteredList = new ArrayList<>();

                    for (ArticleRealmModel row : act) {

                        // case-insensitive match on the searchable text
                        if (row.getGetSearchableString().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the shown list while act keeps the full set, so a later empty query
                // brings back every article.
                actFiltteres = (ArrayList<ArticleRealmModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
