/*
 * Adapts a list of user reviews for a ListView. Each row shows the date, rating stars, author,
 * comment text and action buttons. One click listener from the owner handles the row and all its
 * buttons. Each clickable view carries the review model as its tag, so the listener can find the
 * review from the tag and the action from the view id. refresh swaps in a new list and invalidates
 * the whole list view.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.thanel.swipeactionview.SwipeActionView;
import me.thanel.swipeactionview.SwipeGestureListener;

public class ReviewAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	private View.OnClickListener onClick = null;
	private ArrayList<ActivitiesRealmModel> act = null;
	
	/**
	 * With this constructor the list and click listener stay null, so the adapter reports zero
	 * rows until refresh supplies a list.
	 */
	public ReviewAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

    public ReviewAdapter(LayoutInflater inflater, View.OnClickListener onClick, ArrayList<ActivitiesRealmModel> act) {
        this.inflater = inflater;
        this.onClick = onClick;
        this.act = act;
    }

    public void refresh(ArrayList<ActivitiesRealmModel> act) {
        this.act = act;
        // Invalidated rather than changed, so the ListView treats the old data as no longer valid
        // and rebuilds its rows.
        notifyDataSetInvalidated();
    }
	
	@Override
	public int getCount() {
		if(act != null) {
			return act.size();
		}
		return 0;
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
		if(view == null) {
			view = inflater.inflate(R.layout.activities_row, null);
		}
		
		final ActivitiesRealmModel row = act.get(position);

		// Both swipe handlers return false and perform no work, so swiping a row triggers no
		// action here.
		SwipeGestureListener swipeListener = new SwipeGestureListener() {
            @Override
            public boolean onSwipedLeft(SwipeActionView swipeActionView) {
                return false;
            }

            @Override
            public boolean onSwipedRight(SwipeActionView swipeActionView) {
                return false;
            }
        };

		SwipeActionView swipeActionView = (SwipeActionView) view.
                findViewById(R.id.swipe_both);
        swipeActionView.setSwipeGestureListener(swipeListener);
        // Puts a recycled row back in its resting position, so a row left swiped does not carry
        // its offset to the next review.
        swipeActionView.moveToOriginalPosition(2000);

		TextView comment = (TextView) view.findViewById(R.id.comment);
		TextView author = (TextView) view.findViewById(R.id.author);
		TextView data = (TextView) view.findViewById(R.id.data);
		// A new formatter is built for each row and uses the device's default locale for month
		// names.
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		Date date = new Date(row.getData());
		String dateFormat = formatter.format(date);
		data.setText(dateFormat);
		
		TypefacedTextView b_delete = (TypefacedTextView) view.findViewById(R.id.delete);
		TypefacedTextView b_edit = (TypefacedTextView) view.findViewById(R.id.edit);
		TypefacedTextView b_report = (TypefacedTextView) view.findViewById(R.id.report);
		TypefacedTextView b_translate = (TypefacedTextView) view.findViewById(R.id.language);

        // This is the shared helper, so a zero rating hides the star container.
        RowHelper.showStart(view.findViewById(R.id.stars), row.getRating());
		
		// Reviews marked translated show the stored translation; the others show the original
		// comment. Null text on either path becomes an empty string, and HTML markup is rendered.
		if (row.isTranslated()){
			comment.setText(row.getTranslatedText()!=null?Html.fromHtml(row.getTranslatedText()):"");

		}else {
			comment.setText(row.getComment()==null?"":Html.fromHtml(row.getComment()));
		}
		// Only the review's own author sees delete and edit; everyone else sees report instead.
		// Both branches set all three buttons, so a recycled row never keeps the previous review's
		// button visibility.
		if (TBSession.getInstance(inflater.getContext()).getUserId() != row.getUser_id()) {
			b_delete.setVisibility(View.GONE);
			b_edit.setVisibility(View.GONE);
			b_report.setVisibility(View.VISIBLE);
		}else {
			b_delete.setVisibility(View.VISIBLE);
			b_edit.setVisibility(View.VISIBLE);
			b_report.setVisibility(View.GONE);
		}
		author.setText(row.getAuthor()!=null?Html.fromHtml(row.getAuthor()):"");
		// The row and every button get the same model tag, so the shared listener can read the
		// review no matter which view was tapped.
		view.setTag(row);
		view.setOnClickListener(onClick);
		b_delete.setTag(row);
		b_delete.setOnClickListener(onClick);
		b_edit.setTag(row);
		b_edit.setOnClickListener(onClick);
		b_report.setTag(row);
		b_report.setOnClickListener(onClick);
		b_translate.setTag(row);
		b_translate.setOnClickListener(onClick);
		return view;
	}
}
