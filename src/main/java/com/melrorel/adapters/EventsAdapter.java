/*
 * Lists events, each with a name, a shortened destination, a thumbnail, a date range with a time
 * line, and optional add-to-list and check-off buttons. The event list is kept and changed in
 * place by add, refresh and refreshEntity, and each of these notifies the ListView. Clicks on the
 * row and on both buttons go to one listener, with the EventRealmModel as tag. Row height is 220dp
 * when buttons are enabled and 120dp otherwise. Dates and times are formatted in UTC.
 */
package com.melrorel.adapters;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.activity.MyApplication;
import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private View.OnClickListener onClick;
	private ArrayList<EventRealmModel> tab;
	/**
	 * Controls both the row height and whether the buttons container can appear. The
	 * three-argument constructor sets it to true.
	 */
	private boolean showButtons;

	public EventsAdapter(LayoutInflater inflater, View.OnClickListener onClick, ArrayList<EventRealmModel> realm) {
		super();
		this.inflater = inflater;
		this.onClick = onClick;
		tab = realm;
		showButtons=true;
	}

	public EventsAdapter(LayoutInflater inflater, View.OnClickListener onClick, ArrayList<EventRealmModel> realm, boolean showButtons) {
		super();
		this.inflater = inflater;
		this.onClick = onClick;
		tab = realm;
		this.showButtons=showButtons;
	}

	/**
	 * Appends to the held list, so the list must be non-null from construction.
	 */
	public void add(ArrayList<EventRealmModel> realm) {
		tab.addAll(realm);
		notifyDataSetChanged();
	}

	/**
	 * Copies the on-list and checked-off flags onto every held event whose id matches. The adapter
	 * notifies only when the entity and a non-empty list are both present.
	 */
	public void refreshEntity(EventRealmModel entity) {
		if (entity != null && tab != null && tab.size() > 0) {
			for (EventRealmModel realmModel : tab)
				if (realmModel.getEventId() == entity.getEventId()) {
					realmModel.setDream_checked_off(entity.isDream_checked_off(), inflater.getContext());
					realmModel.setDream_on_list(entity.isDream_on_list(), inflater.getContext());
				}
			notifyDataSetChanged();
		}
	}

	/**
	 * With no list yet, the adapter adopts the given reference, which may be null. Otherwise it
	 * empties the held list and copies the given items in, which also changes the list first
	 * passed to the constructor.
	 */
	public void refresh(ArrayList<EventRealmModel> result) {
		if (tab == null) {
			tab = result;
			notifyDataSetInvalidated();
		} else {
			tab.clear();
			if (result != null)
				tab.addAll(result);
			notifyDataSetInvalidated();
		}
	}


	@Override
	public int getCount() {
		return tab == null ? 0 : tab.size();
	}

	@Override
	public EventRealmModel getItem(int i) {
		// Assumes the position is in range, because a non-null list is indexed directly.
		return tab != null ? tab.get(i) : null;
	}

	@Override
	public long getItemId(int position) {
		return tab != null ? tab.get(position).getEventId() : 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		View vi = v;
		if (vi == null)
			vi = inflater.inflate(R.layout.event_row_new, parent, false);
		EventRealmModel event = getItem(position);

		if(event!=null){
			TextView name = ((TextView) vi.findViewById(R.id.name));
			name.setText(event.getName() != null ? Html.fromHtml(event.getName()) : "");

			if (event.getDestination_name() != null && event.getDestination_name().length() > 0) {
				String temp = event.getDestination_name();
				vi.findViewById(R.id.where).setVisibility(View.VISIBLE);
				// The destination is cut at its first comma, so "Town, Region" shows "Town".
				// Without a comma, indexOf returns -1 and substring throws, and the catch then
				// shows the full string.
				try {
					((TextView) vi.findViewById(R.id.where)).setText(Html.fromHtml(temp.substring(0, temp.indexOf(','))));
				} catch (Exception a) {
					((TextView) vi.findViewById(R.id.where)).setText(Html.fromHtml(temp));
				}
			} else
				vi.findViewById(R.id.where).setVisibility(View.GONE);

			ResourceImageView icon = (ResourceImageView) vi.findViewById(R.id.image);
			icon.setDrawCover(true).setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320);

			// With no thumbnail the icon is cleared, so a recycled row does not keep the previous
			// event's image.
			if(event.getThumbUrl()!=null){
				icon.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
				icon.setImageUrl(event.getThumbUrl());
			}else {
				icon.clear();
			}

			String start_date = new SimpleDateFormat("MM/dd/yyyy",Locale.getDefault()).format(new Date(event.getStart_date()));
			String end_date = new SimpleDateFormat("MM/dd/yyyy",Locale.getDefault()).format(new Date(event.getEnd_date()));

			((TextView) vi.findViewById(R.id.when)).setText(
					String.format(Locale.US,
							"%s \n %s",
							prepareDateFormat(start_date, end_date, event.getStart_date(), event.getEnd_date()),
							prepareTime(event.getStart_time(), event.getEnd_time()))
			);
			// The height is given in dp and converted to pixels by getPx.
			vi.getLayoutParams().height=getPx(showButtons?220:120);

			View buttonsContainer = vi.findViewById(R.id.buttons_container);

			if(buttonsContainer!=null){
				// Buttons appear only when login is not hidden, buttons are enabled, and the event
				// has a positive dream id.
				boolean hasButtons = !Companions.isHideTBLogin()&&showButtons&&event.getDream_id()>0;
				buttonsContainer.setVisibility(hasButtons?View.VISIBLE:View.GONE);
			}

			View add_to_list = vi.findViewById(R.id.add_to_list_image);
			View checkOff = vi.findViewById(R.id.check_off_image);

			// Offline, both buttons are hidden, and their tags and listeners are not refreshed.
			if(OfflineUtils.isOffline(MyApplication.getAppContext())){
				add_to_list.setVisibility(View.GONE);
				checkOff.setVisibility(View.GONE);
			}else {

				if (add_to_list != null) {
					add_to_list.setSelected(event.isDream_on_list());
					add_to_list.setTag(event);
					add_to_list.setOnClickListener(onClick);
				}

				if (checkOff != null) {
					checkOff.setSelected(event.isDream_checked_off());
					checkOff.setVisibility(View.VISIBLE);
					// Once an event is checked off, its add-to-list button is hidden.
					if (add_to_list != null)
						add_to_list.setVisibility(event.isDream_checked_off() ? View.GONE : View.VISIBLE);
					checkOff.setTag(event);
					checkOff.setOnClickListener(onClick);
				}

			}
			vi.findViewById(R.id.event_row).setTag(event);
			vi.findViewById(R.id.event_row).setOnClickListener(onClick);

		}
		return vi;
	}

	private String prepareTime(long start_time, long end_time) {
		// An event is treated as all-day when it starts exactly at UTC midnight and ends
		// 86,399,000 ms into a day, which is 23:59:59; such events return an empty string.
		// Otherwise the times are formatted in UTC. For example, 9:30 and 17:00 give "09 : 30 AM -
		// 05 : 00 PM". A start with no end shows the start alone, and a start of 0 gives an empty
		// string.
		if (start_time % 86400000 != 0 || end_time % 86400000 != 86399000) {
			String result = "";
			SimpleDateFormat format = new SimpleDateFormat("hh : mm a", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			if (start_time > 0 && end_time > 0)
				result = format.format(new Date(start_time)) + " - " + format.format(new Date(end_time));
			else if (start_time > 0)
				result = result + format.format(new Date(start_time));
			return result;
		} else
			return "";
	}
	/**
	 * Converts dp to pixels, truncating toward zero.
	 */
	private int getPx(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, inflater.getContext()
				.getResources().getDisplayMetrics());
	}

	/**
	 * Compares year, month and day in UTC and picks the shortest form. The same day gives "MMM d,
	 * yyyy". The same month gives the start month and day, then "d, yyyy", so days 3 and 7 give
	 * "<month> 3 - 7, <year>". The same year omits the first year, and any other span shows both
	 * dates in full. The two string parameters are not read; only the millisecond values are.
	 */
	private String prepareDateFormat(String start_date, String end_date, long start, long end) {
		Calendar s = Calendar.getInstance();
		Calendar e = Calendar.getInstance();

		s.setTimeZone(TimeZone.getTimeZone("UTC"));
		e.setTimeZone(TimeZone.getTimeZone("UTC"));

		s.setTimeInMillis(start);
		e.setTimeInMillis(end);

		boolean same_year = s.get(Calendar.YEAR) == e.get(Calendar.YEAR);
		boolean same_month = s.get(Calendar.MONTH) == e.get(Calendar.MONTH);
		boolean same_day = s.get(Calendar.DAY_OF_MONTH) == e.get(Calendar.DAY_OF_MONTH);


		if(same_year && same_month && same_day){
			SimpleDateFormat date_format = new SimpleDateFormat("MMM d, yyyy",Locale.getDefault());
			date_format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// DateFormat.format accepts a Number and reads it as epoch milliseconds, so the long
			// can be passed directly.
			return date_format.format(start);
		}else if(same_year && same_month){
			SimpleDateFormat date_format1 = new SimpleDateFormat("MMM d",Locale.getDefault());
			date_format1.setTimeZone(TimeZone.getTimeZone("UTC"));

			SimpleDateFormat date_format2 = new SimpleDateFormat("d, yyyy",Locale.getDefault());
			date_format2.setTimeZone(TimeZone.getTimeZone("UTC"));

			return  date_format1.format(start)+" - "+date_format2.format(end);

		}else if( same_year ){
			SimpleDateFormat date_format1 = new SimpleDateFormat("MMM d",Locale.getDefault());
			date_format1.setTimeZone(TimeZone.getTimeZone("UTC"));

			SimpleDateFormat date_format2 = new SimpleDateFormat("MMM d, yyyy",Locale.getDefault());
			date_format2.setTimeZone(TimeZone.getTimeZone("UTC"));
			return  date_format1.format(start)+" - "+date_format2.format(end);
		}

		SimpleDateFormat date_format1 = new SimpleDateFormat("MMM d, yyyy",Locale.getDefault());
		date_format1.setTimeZone(TimeZone.getTimeZone("UTC"));

		SimpleDateFormat date_format2 = new SimpleDateFormat("MMM d, yyyy",Locale.getDefault());
		date_format2.setTimeZone(TimeZone.getTimeZone("UTC"));
		return  date_format1.format(start)+" - "+date_format2.format(end);
	}
}
