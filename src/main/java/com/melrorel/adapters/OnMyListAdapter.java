/*
 * Feeds a list of entries into rows that show the entry's action verb and name, optional rating
 * stars, a shortened location, an image, a distance text, a things-to-do count and a set of action
 * buttons. Callers fill it through add, which appends, or one of the refresh methods, which
 * replace the list; each can sort by name, status or distance from the stored location and then
 * notifies the list. getView fills each recycled row, reading the current companion settings to
 * choose which parts appear, and tags the row and its buttons with the entry. Button taps pass
 * through touch listeners that play a tap animation, cancel on a drag and report to the
 * OnDreamItemClickListener with a BUTTON value.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedAutofitTextView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.OnMyListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Rows come from list_row; the backing list starts null, so the adapter reports zero rows until
 * add or refresh supplies one.
 */
public class OnMyListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Backing list, held by reference; refresh adopts the caller's list and every sort reorders it
     * in place.
     */
    private ArrayList<DreamEntity> tab = null;
    private OnDreamItemClickListener onDreamItemClickListener = null;
    private View.OnClickListener onClick = null;
    private OnMyListFragment.SORT_BY selectedSortOder = OnMyListFragment.SORT_BY.NAME;
    /**
     * Reference point for distance sorting and for the computed distance text; set by the
     * constructor and by the three-argument refresh.
     */
    private Location location;
    /**
     * Decided once in the constructor from the companion setting, so a later change to that
     * setting only shows in a new adapter.
     */
    private boolean showDistance = false;
    /**
     * Passed to the entity getters for locations, image and things-to-do count.
     */
    private Context mContext;


    /**
     * Tells the listener which part of a row was tapped.
     */
    public enum BUTTON {
        MAIN, CHECK, ADDTOLIST, ADDTRIP, ADD_REVIEW, THING_TO_DO
    }

    /**
     * Receives the tapped view, whose tag is the row's entry, along with the button kind.
     */
    public interface OnDreamItemClickListener {
        void onClick(View v, BUTTON button);
    }

    /**
     * The given list is not stored here; rows appear only after add or refresh.
     */
    public OnMyListAdapter(LayoutInflater inflater, ArrayList<DreamEntity> tab, View.OnClickListener onClick, OnDreamItemClickListener onDreamItemClickListener, Location loc, Context context) {
        this.inflater = inflater;
        this.onDreamItemClickListener = onDreamItemClickListener;
        this.onClick = onClick;
        initShowDistence();
        location = loc;
        mContext = context;
    }

    public ArrayList<DreamEntity> getTab() {
        return tab;
    }

    /**
     * Great-circle distance in metres between two points given in degrees, by the haversine
     * formula on a sphere of radius 6378137 metres. For example, two points one degree of latitude
     * apart on the same meridian give dLat of about 0.0087266 radians, a of about 7.615e-5 and c
     * of about 0.0174533, so the result is about 111319 metres.
     */
    private double distance(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6378137;
        // The angular differences are halved here because the formula takes the sine of half of
        // each difference.
        double dLat = Math.toRadians(lat2 - lat1) / 2;
        double dLng = Math.toRadians(lng2 - lng1) / 2;
        double a = Math.pow(Math.sin(dLat), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng), 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        return earthRadius * c;
    }


    /**
     * Appends the new entries to the existing ones, creating the list on first use, then re-sorts
     * the whole combined list so added entries fall into place rather than staying at the end; a
     * null type keeps insertion order. Returns the new row count.
     */
    public int add(ArrayList<DreamEntity> tab, OnMyListFragment.SORT_BY type) {
        if (this.tab == null) this.tab = new ArrayList<DreamEntity>();
        this.tab.addAll(tab);
        if (type != null) {
            switch (type) {
                case NAME:
                    Collections.sort(this.tab, nameComparator);
                    break;
                case STATUS:
                    Collections.sort(this.tab, statusComparator);
                    break;
                case DISTANCE:
                    Collections.sort(this.tab, distanceComparator);
                    break;
            }
        }
        notifyDataSetChanged();
        return this.tab != null ? this.tab.size() : 0;
    }

    /**
     * Replaces the backing list with the caller's list, sorting it in place when a type is given,
     * and returns its size; the stored location stays as it was, so a DISTANCE sort measures from
     * the last location set.
     */
    public int refresh(ArrayList<DreamEntity> tab, OnMyListFragment.SORT_BY type) {
        this.tab = tab;
        if (type != null) {
            switch (type) {
                case NAME:
                    Collections.sort(this.tab, nameComparator);
                    break;
                case STATUS:
                    Collections.sort(this.tab, statusComparator);
                    break;
                case DISTANCE:
                    Collections.sort(this.tab, distanceComparator);
                    break;
            }
        }
        notifyDataSetChanged();
        return this.tab != null ? this.tab.size() : 0;

    }

    /**
     * Same as the two-argument refresh, but first stores the new location so a DISTANCE sort and
     * the computed distance texts use it.
     */
    public int refresh(ArrayList<DreamEntity> tab, OnMyListFragment.SORT_BY type, Location loc) {
        this.tab = tab;
        // Stored before sorting because distanceComparator reads this field.
        location = loc;

        if (type != null) {
            switch (type) {
                case NAME:
                    Collections.sort(this.tab, nameComparator);
                    break;
                case STATUS:
                    Collections.sort(this.tab, statusComparator);
                    break;
                case DISTANCE:
                    Collections.sort(this.tab, distanceComparator);
                    break;
            }
        }
        notifyDataSetChanged();
        return this.tab != null ? this.tab.size() : 0;
    }

    /**
     * Case-insensitive alphabetical order by name, so "apple" and "Apple" compare equal and both
     * precede "banana".
     */
    Comparator<DreamEntity> nameComparator = new Comparator<DreamEntity>() {
        public int compare(DreamEntity dream1, DreamEntity dream2) {
            return dream1.getName().compareToIgnoreCase(dream2.getName());
        }
    };

    /**
     * Ascending order of status, so entries with status 0 come before those with status 1.
     */
    Comparator<DreamEntity> statusComparator = new Comparator<DreamEntity>() {
        public int compare(DreamEntity dream1, DreamEntity dream2) {
            return dream1.getStatus() > dream2.getStatus() ? 1 : (dream1.getStatus() < dream2.getStatus() ? -1 : 0);
        }
    };

    /**
     * Orders entries by distance from the stored location to their first map pin, nearest first.
     * An entry with a null or empty pin list is measured to latitude 0, longitude 0. The
     * difference is truncated to whole metres, so 1500.7 against 1200.2 gives 300 and puts the
     * first entry after the second, while distances less than one metre apart compare as equal.
     */
    Comparator<DreamEntity> distanceComparator = new Comparator<DreamEntity>() {
        public int compare(DreamEntity dream1, DreamEntity dream2) {

            double lat1 = dream1.getPinListReadyForMap() != null && dream1.getPinListReadyForMap().size() > 0 ? dream1.getPinListReadyForMap().get(0).getLat() : 0.0d;
            double lng1 = dream1.getPinListReadyForMap() != null && dream1.getPinListReadyForMap().size() > 0 ? dream1.getPinListReadyForMap().get(0).getLon() : 0.0d;

            double lat2 = dream2.getPinListReadyForMap() != null && dream2.getPinListReadyForMap().size() > 0 ? dream2.getPinListReadyForMap().get(0).getLat() : 0.0d;
            double lng2 = dream2.getPinListReadyForMap() != null && dream2.getPinListReadyForMap().size() > 0 ? dream2.getPinListReadyForMap().get(0).getLon() : 0.0d;

            double dis1 = distance(location.getLatitude(), location.getLongitude(), lat1, lng1);
            double dis2 = distance(location.getLatitude(), location.getLongitude(), lat2, lng2);
            return (int) (dis1 - dis2);
        }
    };

    /**
     * Zero before any list is supplied.
     */
    public int getCount() {
        return tab != null ? tab.size() : 0;
    }

    /**
     * Distances are shown only when a companion is loaded and it enables distances on the list
     * page.
     */
    private void initShowDistence() {
        CompanionDetailRealm companion = Companions.getCompanion();
        showDistance = companion != null && companion.isShow_distance_on_list_page();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Fills one row for the entry at position. The rating, location, distance, buttons' selection
     * and sponsored label are set in both their shown and hidden case, because a recycled row
     * keeps whatever the previous entry left on it.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; a new one is inflated without a parent.
        if (convertView == null) convertView = inflater.inflate(R.layout.list_row, null);

        DreamEntity dream = tab.get(position);

        // The companion settings are fetched for every row and may be null, in which case the
        // rating, location and things-to-do count stay hidden.
        CompanionDetailRealm currentComp = Companions.getOrLoad(inflater.getContext());

        // Stars appear only when the companion shows reviews on the list, does not hide them, and
        // the entry has a non-zero rating.
        if (currentComp != null && currentComp.isShow_reviews_on_list() && !currentComp.isHide_tb_reviews() && dream.getRating() != 0.0f) {
            convertView.findViewById(R.id.rating_view).setVisibility(View.VISIBLE);

            ImageView ratingStar1 = (ImageView) convertView.findViewById(R.id.star1);
            ImageView ratingStar2 = (ImageView) convertView.findViewById(R.id.star2);
            ImageView ratingStar3 = (ImageView) convertView.findViewById(R.id.star3);
            ImageView ratingStar4 = (ImageView) convertView.findViewById(R.id.star4);
            ImageView ratingStar5 = (ImageView) convertView.findViewById(R.id.star5);

            float rating = dream.getRating();

            DreamHelper.setRatingStar(rating, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5);
        } else {
            convertView.findViewById(R.id.rating_view).setVisibility(View.GONE);

        }


        // The location text is shown when the entry has a location and hidden otherwise.
        TextView location = (TextView) convertView.findViewById(R.id.location);

        // The first location is shown only when a companion is loaded, it does not switch
        // locations off, and the entry has at least one location.
        if (currentComp != null && !currentComp.isNo_location() && dream.getLocations(mContext) != null && dream.getLocations(mContext).size() > 0) {
            location.setVisibility(View.VISIBLE);

            final int lengthLocationName = dream.getLocations(mContext).get(0).getName().length();

            // Names over 30 characters are cut to 30 and then back to the last comma inside that
            // cut. For "Central Park, New York City, New York, USA" (42 characters) the first 30
            // are "Central Park, New York City, N", the last comma is at index 27, and the text
            // shown is "Central Park, New York City".
            if (lengthLocationName > 30) {


                String locationName = dream.getLocations(mContext).get(0).getName().substring(0, 30);
                int indexOfComma = locationName.lastIndexOf(",");

                // With no comma, or a comma only at index 0, the plain 30-character cut is kept.
                if (indexOfComma < 30 && indexOfComma > 0) {
                    locationName = locationName.substring(0, indexOfComma);
                } else {
                    locationName = dream.getLocations(mContext).get(0).getName().substring(0, 30);
                }
                location.setText(locationName);
            } else {
                location.setText(dream.getLocations(mContext).get(0).getName());
            }


        } else {
            location.setVisibility(View.GONE);
        }



        TypefacedTextView verb = (TypefacedTextView) convertView.findViewById(R.id.action_verb);
        verb.setText(dream.getCompanyActionVerb());

        TypefacedTextView name = (TypefacedTextView) convertView.findViewById(R.id.name);
        name.setText(prepareName(dream));


        ResourceImageView resource_image = (ResourceImageView) convertView.findViewById(R.id.image);
        resource_image.setDrawCover(true);
        resource_image.setRoundRectRadius(25);
        resource_image.setDefaultImage(R.drawable.noimage160);

        if (dream.getImage(mContext) != null) {
            resource_image.setImageUrl(dream.getImage(mContext));
        } else {
            resource_image.clear();
        }
        // A stored distance above 0.01 takes precedence; otherwise the distance is computed from
        // the first location to the adapter's location; otherwise the text is cleared.
        if (showDistance && dream.getDistance() > 0.01) {
            TextView distance = (TextView) convertView.findViewById(R.id.distance);
            distance.setText(DreamHelper.getDreamDistance(dream.getDistance(), DreamHelper.showMetric(inflater.getContext())));
        } else if (showDistance && dream.getLocations(mContext) != null && dream.getLocations(mContext).size() > 0) {
            TextView distance = (TextView) convertView.findViewById(R.id.distance);
            distance.setText(DreamHelper.getDreamDistance(dream.getLocations(mContext).get(0), OnMyListAdapter.this.location, DreamHelper.showMetric(inflater.getContext())));
        } else {
            TextView distance = (TextView) convertView.findViewById(R.id.distance);
            // Cleared rather than hidden, so a recycled row does not keep the previous entry's
            // distance.
            distance.setText("");
        }

        final View main_content = convertView.findViewById(R.id.main_content);
        final View add_to_list = convertView.findViewById(R.id.add_to_list);
        final View check_off = convertView.findViewById(R.id.check_off);
        final View add_to_trip = convertView.findViewById(R.id.add_to_trip);
        final View add_reviewBtn = convertView.findViewById(R.id.add_review);
        View things_to_doBtn = convertView.findViewById(R.id.things_to_do);

        // The entry is attached to the row and to each tappable view so listeners can recover it
        // from the view they receive.
        main_content.setTag(dream);
        convertView.setTag(dream);

        // Clearing animations first stops a tap animation left running on a recycled row from
        // carrying over to this entry.
        add_to_list.clearAnimation();
        // Entries with status 1 hide the add-to-list button and show the review button; other
        // statuses show add-to-list and hide review.
        if (dream.getStatus() == 1) {
            add_to_list.setVisibility(View.GONE);
        } else {
            add_to_list.setVisibility(View.VISIBLE);
        }

        check_off.clearAnimation();

        add_to_trip.clearAnimation();

        add_reviewBtn.clearAnimation();

        things_to_doBtn.clearAnimation();
        // The things-to-do bubble is shown when there is a count to display and hidden otherwise.
        if (currentComp == null || !currentComp.isShow_t2ds_count_on_list_page() || dream.getThings_to_do_count(mContext) == 0) {
            // Hidden when no companion is loaded, the count setting is off, or the count is zero;
            // a positive count is written into the bubble.
            things_to_doBtn.setVisibility(View.GONE);
        } else if (dream.getThings_to_do_count(mContext) > 0) {
            things_to_doBtn.setVisibility(View.VISIBLE);
            TypefacedAutofitTextView t2d_value = (TypefacedAutofitTextView) convertView.findViewById(R.id.t2d_bubble);
            t2d_value.setText(Integer.toString(dream.getThings_to_do_count(mContext)));
        }

        // When trips are hidden from the main menu, both the trip button and its image are
        // removed, and the trip touch listener below is then not attached.
        if (currentComp != null && currentComp.isHide_my_trips_on_main_menu()) {
            ImageView add_to_tripImage = (ImageView) convertView.findViewById(R.id.add_to_trip_image);
            add_to_tripImage.setVisibility(View.GONE);
            add_to_trip.setVisibility(View.GONE);
        }

        if (dream.getStatus() != 1) {
            ImageView addReviewIcon = (ImageView) convertView.findViewById(R.id.add_review_img);
            addReviewIcon.setVisibility(View.GONE);
            add_reviewBtn.setVisibility(View.GONE);
        } else {
            ImageView addReviewIcon = (ImageView) convertView.findViewById(R.id.add_review_img);
            addReviewIcon.setVisibility(View.VISIBLE);
            add_reviewBtn.setVisibility(View.VISIBLE);
        }

        // One tap animation is loaded per row and shared by the four buttons.
        final Animation anim = AnimationUtils.loadAnimation(inflater.getContext(), R.anim.button_tap_anim);
        // The four button listeners follow one pattern: ACTION_DOWN records the start point and
        // starts the tap animation, ACTION_UP stops it and installs the click listener, and
        // ACTION_MOVE cancels and consumes the gesture once it turns into a drag.
        check_off.setOnTouchListener(new View.OnTouchListener() {
            private float mInitialMotionX;
            private float mInitialMotionY;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (v.getId() == R.id.check_off && ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mInitialMotionX = ev.getX();
                    mInitialMotionY = ev.getY();
                    check_off.startAnimation(anim);
                }
                // The touch listener runs before the view's own touch handling and returns false
                // here, so the view then handles this same ACTION_UP and can fire the click
                // listener just set.
                if (v.getId() == R.id.check_off && (ev.getAction() == MotionEvent.ACTION_UP)) {
                    check_off.clearAnimation();
                    check_off.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            onDreamItemClickListener.onClick(v, BUTTON.CHECK);
                        }
                    });
                }
                if (v.getId() == R.id.check_off && (ev.getAction() == MotionEvent.ACTION_MOVE)) {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    final float dx = Math.abs(x - mInitialMotionX);
                    final float dy = Math.abs(y - mInitialMotionY);

                    // A drag counts once horizontal movement passes 20 pixels or vertical movement
                    // exceeds horizontal. Moving 5 pixels across and 8 down cancels, since 8 > 5;
                    // moving 10 across and 3 down does not.
                    if (dx > 20 || dy > dx) {
                        check_off.clearAnimation();
                        return true;
                    }
                }
                // Returning false leaves the event to the view, so pressing and clicking still
                // work.
                return false;
            }
        });
        // Same tap handling as the check-off button, reporting ADDTOLIST.
        add_to_list.setOnTouchListener(new View.OnTouchListener() {
            private float mInitialMotionX;
            private float mInitialMotionY;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (v.getId() == R.id.add_to_list && ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mInitialMotionX = ev.getX();
                    mInitialMotionY = ev.getY();
                    add_to_list.startAnimation(anim);
                }

                if (v.getId() == R.id.add_to_list && (ev.getAction() == MotionEvent.ACTION_UP)) {
                    add_to_list.clearAnimation();
                    add_to_list.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            onDreamItemClickListener.onClick(v, BUTTON.ADDTOLIST);
                        }
                    });
                }
                if (v.getId() == R.id.add_to_list && (ev.getAction() == MotionEvent.ACTION_MOVE)) {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    final float dx = Math.abs(x - mInitialMotionX);
                    final float dy = Math.abs(y - mInitialMotionY);

                    if (dx > 20 || dy > dx) {
                        add_to_list.clearAnimation();
                        return true;
                    }
                }
                return false;
            }
        });
        // Only a visible trip button gets a touch listener; it reports ADDTRIP.
        if (add_to_trip.getVisibility() != View.GONE) {
            add_to_trip.setOnTouchListener(new View.OnTouchListener() {
                private float mInitialMotionX;
                private float mInitialMotionY;

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    if (v.getId() == R.id.add_to_trip && ev.getAction() == MotionEvent.ACTION_DOWN) {
                        mInitialMotionX = ev.getX();
                        mInitialMotionY = ev.getY();
                        add_to_trip.startAnimation(anim);
                    }

                    if (v.getId() == R.id.add_to_trip && (ev.getAction() == MotionEvent.ACTION_UP)) {
                        add_to_trip.clearAnimation();
                        add_to_trip.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                onDreamItemClickListener.onClick(v, BUTTON.ADDTRIP);
                            }
                        });
                    }
                    if (v.getId() == R.id.add_to_trip && (ev.getAction() == MotionEvent.ACTION_MOVE)) {
                        final float x = ev.getX();
                        final float y = ev.getY();
                        final float dx = Math.abs(x - mInitialMotionX);
                        final float dy = Math.abs(y - mInitialMotionY);

                        if (dx > 20 || dy > dx) {
                            add_to_trip.clearAnimation();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        // The review button is visible only for status-1 entries and reports ADD_REVIEW.
        if (add_reviewBtn.getVisibility() != View.GONE) {
            add_reviewBtn.setOnTouchListener(new View.OnTouchListener() {
                private float mInitialMotionX;
                private float mInitialMotionY;

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    if (v.getId() == R.id.add_review && ev.getAction() == MotionEvent.ACTION_DOWN) {
                        mInitialMotionX = ev.getX();
                        mInitialMotionY = ev.getY();
                        add_reviewBtn.startAnimation(anim);
                    }

                    if (v.getId() == R.id.add_review && (ev.getAction() == MotionEvent.ACTION_UP)) {
                        add_reviewBtn.clearAnimation();
                        add_reviewBtn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                onDreamItemClickListener.onClick(v, BUTTON.ADD_REVIEW);
                            }
                        });
                    }
                    if (v.getId() == R.id.add_review && (ev.getAction() == MotionEvent.ACTION_MOVE)) {
                        final float x = ev.getX();
                        final float y = ev.getY();
                        final float dx = Math.abs(x - mInitialMotionX);
                        final float dy = Math.abs(y - mInitialMotionY);

                        if (dx > 20 || dy > dx) {
                            add_reviewBtn.clearAnimation();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        // Taps on the main area report MAIN; with no listener the main area gets no click handler
        // here.
        if (onDreamItemClickListener != null) {
            main_content.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onDreamItemClickListener.onClick(v, BUTTON.MAIN);
                }
            });
        }


        if (add_to_list != null) add_to_list.setTag(dream);

        if (check_off != null) check_off.setTag(dream);

        if (add_to_trip != null) add_to_trip.setTag(dream);

        if (add_reviewBtn != null) add_reviewBtn.setTag(dream);

        // Status 1 marks the entry active; any status other than 0 and 1 counts as the in-between
        // case.
        final boolean isActive = dream != null && dream.getStatus() == 1; //aktywne marzenie
        final boolean inNoStatus = dream != null && dream.getStatus() != 1 && dream.getStatus() != 0;


        // Active selects both buttons, the in-between case selects only add-to-list, and status 0
        // selects neither and re-enables both.
        if (isActive) {
            add_to_list.setSelected(true);
            check_off.setSelected(true);
        } else if (inNoStatus) {
            add_to_list.setSelected(true);
            check_off.setSelected(false);
        } else {
            add_to_list.setSelected(false);
            add_to_list.setEnabled(true);
            check_off.setSelected(false);
            check_off.setEnabled(true);
        }


        // An entry that already has a review shows the review button selected and disabled.
        if (dream.isReview()) {
            add_reviewBtn.setSelected(true);
            add_reviewBtn.setEnabled(false);
        } else {
            add_reviewBtn.setSelected(false);
            add_reviewBtn.setEnabled(true);
        }
        // The sponsored label is set both ways so a recycled row does not keep it.
        if (dream.isSponsored()) {
            convertView.findViewById(R.id.sponsored).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.sponsored).setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Appends a closed marker to the name without its action verb, with permanent closure taking
     * precedence, so a permanently closed "Museum" becomes "Museum (CLOSED)"; a null entry gives
     * an empty string.
     */
    private String prepareName(DreamEntity dream) {
        if (dream != null) {
            String dream_company_name = dream.getCompanyNameWithoutActionVerb();
            if (dream.isPermanently_closed()) {
                dream_company_name += " (CLOSED)";
            } else if (dream.isTemporarily_closed()) {
                dream_company_name += " (TEMP CLOSED)";
            }

            return dream_company_name;
        }

        return "";
    }


}
