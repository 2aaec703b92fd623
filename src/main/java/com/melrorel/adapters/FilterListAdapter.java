/*
 * Shows filter and sort options as text labels in a RecyclerView. Each row and its label share one
 * click listener and carry the option as their tag, so the listener can read which option was
 * tapped. A label's text and selected state come from the option's type, which is matched against
 * view ids. Some types follow the myListTypeSelected value passed to refresh, some follow the
 * option's own flag set by changeItem, and some are always shown selected.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.FilterOptionEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.RowHolder> {
    private ArrayList<FilterOptionEntity> filterListElement;
    private Context mContext;
    private View.OnClickListener clickListener;
    /**
     * Picks which list-mode label shows as selected: 0 for all, 1 for checked off, 3 for want to
     * do. It stays 0 until the two-argument refresh sets it.
     */
    private int myListTypeSelected;

    public FilterListAdapter(Context context, View.OnClickListener click) {
        this.mContext = context;
        this.clickListener = click;
    }

    /**
     * Keeps the current myListTypeSelected and replaces only the list.
     */
    public void refresh(ArrayList<FilterOptionEntity> data) {
        this.filterListElement = data;
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<FilterOptionEntity> data, int myListTypeSelected) {
        this.myListTypeSelected = myListTypeSelected;
        this.filterListElement = data;
        notifyDataSetChanged();
    }

    /**
     * Clears every option's flag, then sets it on each option whose type equals the given one. If
     * two options share a type, both end up selected; if none matches, none is. In bind, only the
     * all-apps and offline-apps labels read this flag.
     */
    public void changeItem(int type) {
        if (filterListElement != null && filterListElement.size() > 0) {
            for (int i = 0; i < filterListElement.size(); i++) {
                filterListElement.get(i).setSelected(false);
            }
            for (int i = 0; i < filterListElement.size(); i++) {
                if (filterListElement.get(i).getType() == type) {
                    filterListElement.get(i).setSelected(true);
                }
            }
        }
        // Redraws even when the list is null or empty.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.bins_filter_item, parent, false);
        return new RowHolder(view);
    }

    @Override
    public int getItemCount() {
        return filterListElement != null ? filterListElement.size() : 0;
    }

    public FilterOptionEntity getItem(int position) {
        // A position outside the list makes ArrayList.get throw; only a null list gives null.
        return filterListElement != null ? filterListElement.get(position) : null;
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView type;

        public RowHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            type = itemView.findViewById(R.id.type);
            // The text color is set once, when the holder is created, from FragmentHelper's first
            // color for that context.
            type.setTextColor(FragmentHelper.getFirstColor(context));
        }

        public void bind(FilterOptionEntity entityType) {
            // The tag and the listener go on both the row and the label, so a tap on either one
            // reaches the listener together with the option.
            itemView.setTag(entityType);
            itemView.setOnClickListener(clickListener);
            type.setTag(entityType);
            type.setOnClickListener(clickListener);
            // Selection is cleared first, so a recycled label does not keep a selected state from
            // an earlier row or an earlier list mode.
            type.setSelected(false);
            // Types are compared with view ids, so an option's type must be one of these ids. A
            // type that matches no case sets no text and leaves the label unselected.
            switch (entityType.getType()) {
                case R.id.check_off_filter:
                    if (myListTypeSelected == 1)
                        type.setSelected(true);
                    type.setText(mContext.getText(R.string.checked_off));
                    break;
                case R.id.all_list_filter:
                    if (myListTypeSelected == 0)
                        type.setSelected(true);
                    type.setText("All");
                    break;
                case R.id.filter_current:
                    type.setText("Current Trips");
                    break;
                case R.id.filter_upcoming:
                    type.setText("Upcoming Trips");
                    break;
                case R.id.filter_past:
                    type.setText("Past Trips");
                    break;
                case R.id.nearby_all:
                    type.setText(mContext.getText(R.string.show_all));
                    break;
                case R.id.nearby_filter:
                    // This label is selected whatever the list mode is.
                    type.setSelected(true);
                    type.setText(mContext.getText(R.string.what_s_nearby));
                    break;
                case R.id.want_to_do_filter:
                    if (myListTypeSelected == 3)
                        type.setSelected(true);
                    type.setText(mContext.getText(R.string.want_to_do));
                    break;
                case R.id.filter_az_tag:
                    type.setText("A-Z");
                    break;
                case R.id.filter_za_tag:
                    type.setText("Z-A");
                    break;
                case R.id.filter_nearby_tag:
                    type.setText("Nearby Dreams");
                    type.setSelected(true);
                    break;
                case R.id.sort_by_name_az:
                    type.setText("Name (A-Z)");
                    break;
                case R.id.sort_by_name_za:
                    type.setText("Name (Z-A)");
                    break;
                case R.id.sort_by_most_popular:
                    type.setSelected(true);
                    type.setText("Most Popular");
                    break;

                case R.id.filter_all_apps:
                    type.setText("All Apps");
                    // Follows the flag set by changeItem.
                    type.setSelected(entityType.isSelected());
                    break;
                case R.id.filter_offline_apps:
                    type.setText("Offline Apps");
                    type.setSelected(entityType.isSelected());
                    break;
                case R.id.filter_all_trip:
                    type.setSelected(true);
                    type.setText("All");
                    break;
            }
        }
    }
}
