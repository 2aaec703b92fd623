/*
 * Lists the dream locations picked for a trip. Each row shows the location's name, the trip days
 * it is set for, and two buttons to remove it or set its days and hours. Button taps are passed to
 * the OnItemClickListener with the tapped view, whose tag holds the row's location. refresh
 * replaces the list and redraws; the constructor also stores a start day and a duration.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.TypefaceHelper;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;

import java.util.ArrayList;

public class AddTripLocationsCalendarAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<TripDreamLocationEntity> tab = null;
    private long startDay = 0;

    private int duration = 0;

    private OnItemClickListener listener;

    public AddTripLocationsCalendarAdapter(Context context, ArrayList<TripDreamLocationEntity> tab, long startDay, int duration, OnItemClickListener listener) {
        this.mContext = context;
        this.tab = tab;
        this.startDay = startDay;
        this.duration = duration;
        this.listener = listener;
    }

    public void refresh(ArrayList<TripDreamLocationEntity> list){
        // A null list is replaced by an empty one, so later reads of tab see a list.
        tab = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tab != null ? tab.size() : 0;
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

        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_dreams_row, parent, false);
        }
        // Positions past the end give a null location, and prepareName then returns an empty name.
        TripDreamLocationEntity dream = tab != null && tab.size() > position ? tab.get(position) : null;
        TextView name = convertView.findViewById(R.id.name);
        TextView days = convertView.findViewById(R.id.days);
        View removeItem = convertView.findViewById(R.id.remove_item);
        View setDaysAndHours = convertView.findViewById(R.id.set_days_and_hours);
        if (name != null){
            name.setText(prepareName(dream));
        }

        if (days != null){
            days.setText(updateDays(dream));
        }

        // Each bind re-tags the button and sets a new listener, so a recycled row reports the
        // location it now shows, not the one it showed before.
        if (removeItem != null){
            removeItem.setTag(dream);
            removeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onRemoveItemClick(v);
                    }
                }
            });
        }

        if (setDaysAndHours != null){
            setDaysAndHours.setTag(dream);
            setDaysAndHours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onSetDaysAndHoursClick(v);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Builds 'verb shortName' when both are non-empty, e.g. 'Visit' and 'Louvre' give 'Visit
     * Louvre' with the bold span over index 6 to 12. Otherwise it falls back to the full name,
     * else to an empty string. The result is taken through toString(), so the caller gets a plain
     * String.
     */
    private String prepareName(TripDreamLocationEntity dream){
        String name = "";
        if (dream == null){
            return name;
        }

        if (dream.getActionVerb() != null && dream.getActionVerb().length() > 0 && dream.getShortName() != null && dream.getShortName().length() > 0){
            SpannableString spannableNameBigTxt = new SpannableString(dream.getActionVerb() + " " + dream.getShortName());
            spannableNameBigTxt.setSpan(
                    new CustomTypefaceSpan("",TypefaceHelper.getTypeface(mContext, TypefaceHelper.TypefaceName.tf_bold)), (dream.getActionVerb().length() + 1), spannableNameBigTxt.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            name = spannableNameBigTxt.toString();
        } else if (dream.getName() != null && dream.getName().length() > 0){
            name = dream.getName();
        }
        return name;
    }

    /**
     * Turns zero-based day indexes into a one-based list, e.g. [0, 2] gives 'Days: 1,3' and [4]
     * gives 'Day: 5'; no days give an empty string.
     */
    private String updateDays(TripDreamLocationEntity dream){
        if (dream.getSelectedDays() == null || dream.getSelectedDays().size() == 0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dream.getSelectedDays().size() == 1 ? "Day: " : "Days: ");

        for (int selectedDay : dream.getSelectedDays()){
            stringBuilder.append((selectedDay + 1));
            stringBuilder.append(",");
        }
        // Drops the trailing comma; the list is known to be non-empty here, so there is always a
        // comma to remove.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        return stringBuilder.toString();
    }

    /**
     * Both callbacks get the tapped view; its tag is the row's TripDreamLocationEntity, or null
     * for a row past the end of the list.
     */
    public interface OnItemClickListener {
        void onRemoveItemClick(View view);
        void onSetDaysAndHoursClick(View view);
    }
}
