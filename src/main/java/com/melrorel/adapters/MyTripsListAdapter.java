/*
 * Builds a sectioned list of trips for a pinned-section ListView, in which each trip row sits in a
 * horizontal scroll view beside a delete button. refresh compares each trip's start and end times
 * with the current time to sort it into an in-progress, future or old group. It then flattens the
 * groups into one list, with a header TripEntity (id -1) before each non-empty group. getView
 * tells headers from trips by a negative id and fills the header or trip layout. Each trip row
 * carries its entity as a tag on the row, on its main content and on its delete button, so the
 * click callback can tell which trip and which button was hit.
 */
package com.melrorel.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.PinnedSectionListView;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TwoStateHorizontalScrollView;
import com.melrorel.entities.TripEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyTripsListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private LayoutInflater inflater;
    /**
     * Passed to every trip row's scroll view through enableScroll. It is true unless the
     * three-argument constructor sets it otherwise.
     */
    private boolean enableScroll = true;
    private OnTripItemClickListener onTripClickListener;

    private ArrayList<TripEntity> tab;

    /**
     * Tells the click callback whether the tapped view was the main content or the delete button.
     */
    public enum BUTTON {MAIN_CONTENT, DELETE}

    ;

    public interface OnTripItemClickListener {
        void onClick(View view, BUTTON button);
    }

    public MyTripsListAdapter(LayoutInflater inflater, OnTripItemClickListener onTripItemClickListener) {
        this.inflater = inflater;
        this.onTripClickListener = onTripItemClickListener;
    }

    public MyTripsListAdapter(LayoutInflater inflater, OnTripItemClickListener onTripItemClickListener, boolean enableScroll) {
        this.inflater = inflater;
        this.onTripClickListener = onTripItemClickListener;
        this.enableScroll = enableScroll;
    }

    /**
     * tab is rebuilt from scratch on each call, so headers from an earlier call do not pile up,
     * and the caller's list is only read.
     */
    public void refresh(ArrayList<TripEntity> tripTab) {
        long currentDate = System.currentTimeMillis();
        tab = new ArrayList<TripEntity>();

        ArrayList<TripEntity> futureTrips = new ArrayList<TripEntity>();
        ArrayList<TripEntity> inProgressTrips = new ArrayList<TripEntity>();
        ArrayList<TripEntity> oldTrips = new ArrayList<TripEntity>();

        // A trip that starts after now is future; otherwise, one that ends before now is old;
        // anything else, including a start or end equal to now, is in progress. With now = 1000, a
        // trip from 500 to 1500 is in progress, 1200 to 2000 is future, and 100 to 900 is old.
        for (TripEntity tripEntity : tripTab) {
            if (tripEntity.getStartDate() > currentDate) {
                futureTrips.add(tripEntity);
                continue;
            }
            if (tripEntity.getEndDate() < currentDate) {
                oldTrips.add(tripEntity);
                continue;
            }
            inProgressTrips.add(tripEntity);
        }

        // Groups appear in the order in progress, future, old. A header is added only when its
        // group has trips, so an empty input gives an empty list.
        if (inProgressTrips.size() > 0) {
            tab.add(new TripEntity(-1, "Trips In Progress"));
            tab.addAll(inProgressTrips);
        }

        if (futureTrips.size() > 0) {
            tab.add(new TripEntity(-1, "Future Trips"));
            tab.addAll(futureTrips);
        }

        if (oldTrips.size() > 0) {
            tab.add(new TripEntity(-1, "Old Trips"));
            tab.addAll(oldTrips);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    @Override
    public TripEntity getItem(int position) {
        // An unset list or an out-of-range position yields null instead of throwing.
        return tab != null && position >= 0 && position < getCount() ? tab.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Headers report -1 here, and out-of-range positions report 0.
        return tab != null && position >= 0 && position < getCount() ? tab.get(position).getId() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // headers carry a negative id
        return tab.get(position).getId() > 0 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        TripEntity model = getItem(position);
        TextView tv = null;
        TwoStateHorizontalScrollView scrollView = null;
        // A null model falls into the trip branch, which inflates the row layout but fills
        // nothing.
        if (model != null && model.getId() < 0) {
            if (view == null) {
                view = inflater.inflate(R.layout.my_trips_header_row, parent, false);
            }
            tv = view.findViewById(R.id.header_text);
            tv.setText(model.getName());
        } else {

            if (view == null) {
                view = inflater.inflate(R.layout.my_trips_list_row, parent, false);
            }

            if (model != null) {
                tv = view.findViewById(R.id.name);
                tv.setText(model.getName());

                // A duration of 1 reads "1 day"; any other count, including 0, reads for example
                // "3 days".
                long nights = model.getDuration();
                String daysText = nights + ((nights == 1) ? " day" : " days");
                // The month name follows the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
                String startDate = sdf.format(new Date(model.getStartDate()));
                String endDate = sdf.format(new Date(model.getEndDate()));

                tv = view.findViewById(R.id.dates);
                tv.setText(String.format("%s - %s (%s)", startDate, endDate, daysText));

                if (model.getCreatedByFullName() != null) {
                    // The share label is shown for a shared trip and hidden for an unshared one.
                    view.findViewById(R.id.share).setVisibility(View.VISIBLE);
                    tv = view.findViewById(R.id.share);
                    tv.setText(String.format("Shared to you by %s", model.getCreatedByFullName()));
                } else {
                    view.findViewById(R.id.share).setVisibility(View.GONE);
                }
                ResourceImageView ri = view.findViewById(com.facebook.R.id.image);
                // Every trip row resets its image settings. The corner radius is 10dp converted to
                // pixels for the screen density, so at a density of 2.0 it becomes 20px.
                ri.setRoundRectRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, inflater.getContext().getResources().getDisplayMetrics()))
                        .setDefaultImage(R.drawable.noimage320)
                        .setScaleType(RESOURCE_RESIZE.CENTER_CROP)
                        .setDrawAsOval(false)
                        .setDrawCover(true, ContextCompat.getColor(inflater.getContext(), R.color.black_alpha));
                // With no default photo the image is cleared, so a recycled row does not keep the
                // previous trip's picture.
                if (model.getDefaultPhoto() != null) {
                    ri.setImageResource(model.getDefaultPhoto().getThumbs());
                } else ri.clear();
                View main_content = view.findViewById(R.id.main_content);
                View btn = view.findViewById(R.id.delete_button);

                if (main_content != null) {
                    // Setting the width to the screen width makes the content fill the visible
                    // row, so the delete button after it in the scroll view starts off-screen.
                    main_content.getLayoutParams().width = BaseActivity.screen_width;
                    main_content.setTag(model);
                }
                view.setTag(model);
                if (btn != null) {
                    btn.setTag(model);
                }


                scrollView = view.findViewById(R.id.horizontalScrollView);
                if (scrollView != null) {
                    scrollView.enableScroll(enableScroll);
                    // return the row to its start position
                    scrollView.scrollTo(0, 0);
                }

                // New listeners are created on every bind. Each passes on the clicked view and
                // which part it was, and the callback reads the trip from that view's tag.
                if (this.onTripClickListener != null) {
                    main_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTripClickListener.onClick(v, BUTTON.MAIN_CONTENT);
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTripClickListener.onClick(v, BUTTON.DELETE);
                        }
                    });
                }
            }
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // The two types match getItemViewType, 0 for headers and 1 for trips, so the ListView
        // recycles header rows and trip rows separately.
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // No view type is pinned, so headers scroll away with the list.
        return false;
    }
}
