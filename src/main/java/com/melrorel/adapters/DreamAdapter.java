/*
 * Binds a list of DreamEntity items to swipeable rows and also exposes the same items as numbered
 * map pins through MapPointInterface. The constructors differ in which click mechanism they set
 * and whether swipe actions and row numbers are on. The mechanism is either a plain
 * View.OnClickListener or an OnDreamItemClickListener that reports which button was pressed, and
 * each constructor reads the companion's distance setting once. Items arrive through add, which
 * appends, or refresh, which replaces the list. getView then fills in text, distance and image,
 * and when scrolling is unlocked it wires the check-off, add-to-list and add-to-trip actions. Pin
 * numbers match the 1-based row numbers shown in the list.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TwoStateHorizontalScrollView;
import com.melrorel.component.TypefacedAutofitTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamListEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class DreamAdapter extends BaseAdapter implements MapPointInterface {
    private LayoutInflater inflater = null;
    private View.OnClickListener onClick = null;
    /**
     * Backing list shared by the list rows and the marker builders; getCount treats null as empty,
     * but getItem, getView and both marker methods index it directly.
     */
    private ArrayList<DreamEntity> tab = null;
    private Location location = null;
    private Context mContext;

    /**
     * When false, getView narrows the number column to 4 dp and hides it rather than removing it
     * from the row.
     */
    private boolean showNumbers = true;
    private int layout = R.layout.near_me_row_new;

    /**
     * Enables the horizontal swipe that reveals the action buttons; when false, each bound row is
     * scrolled back to its start and locked.
     */
    private boolean unlockScroll = false;
    /**
     * Copied from the companion config at construction, so an existing adapter does not pick up
     * later changes to that setting.
     */
    private boolean showDistance = false;
    private OnDreamItemClickListener onDreamClickListener;

    public DreamAdapter(LayoutInflater inflater, View.OnClickListener onClick, Location loc, Context context) {
        this.inflater = inflater;
        this.onClick = onClick;
        this.location = loc;
        this.mContext = context;
        initShowDistence();
    }

    public DreamAdapter(LayoutInflater inflater, View.OnClickListener onClick, boolean unlockScroll, boolean showNumbers, boolean unlockButtons, Location loc) {
        this.inflater = inflater;
        this.onClick = onClick;
        this.showNumbers = showNumbers;
        this.unlockScroll = unlockScroll;
        this.location = loc;
        initShowDistence();
    }

    public DreamAdapter(LayoutInflater i, DreamAdapter.OnDreamItemClickListener onDreamClickListener, ArrayList<DreamEntity> a, boolean unlock,
                        boolean buttons, Location loc, Context context) {
        inflater = i;
        this.onDreamClickListener = onDreamClickListener;
        unlockScroll = unlock;
        location = loc;
        tab = a;
        this.mContext = context;
        initShowDistence();
    }

    public DreamAdapter(LayoutInflater i, DreamAdapter.OnDreamItemClickListener onDreamClickListener,
                        boolean unlock, boolean buttons, Location loc, Context context) {
        inflater = i;
        this.onDreamClickListener = onDreamClickListener;
        unlockScroll = unlock;
        location = loc;
        this.mContext = context;
        initShowDistence();
    }

    public DreamAdapter(LayoutInflater inflater, boolean unlockScroll, OnDreamItemClickListener onDreamClickListener, boolean showNumbers,
                        boolean unlockButtons, Location loc) {
        this.inflater = inflater;
        this.onDreamClickListener = onDreamClickListener;
        this.showNumbers = showNumbers;
        this.unlockScroll = unlockScroll;
        this.location = loc;
        initShowDistence();
    }

    public DreamAdapter(LayoutInflater i, DreamAdapter.OnDreamItemClickListener onDreamClickListener,
                        boolean unlock, Location loc, Context context) {
        // Delegates with buttons set to false; showNumbers keeps its default of true.
        this(i, onDreamClickListener, unlock, false, loc, context);
    }

    /**
     * Appends to the list, creating it on first use, and returns the new size; unlike refresh, it
     * does not notify the view itself.
     */
    public int add(ArrayList<DreamEntity> a) {
        if (tab == null)
            tab = new ArrayList<DreamEntity>();
        tab.addAll(a);

        return tab != null ? tab.size() : 0;
    }

    /**
     * Empties the list in place, so any other holder of the same list reference also sees it
     * cleared.
     */
    public void clearArray() {
        if (tab != null && tab.size() > 0)
            tab.clear();

        notifyDataSetChanged();
    }

    public int refresh(DreamListEntity e) {
        return refresh(e.getDreams());
    }

    public int refresh(ArrayList<DreamEntity> a) {
        // An equal size is treated as a content change that keeps positions, while any size change
        // or a null on either side invalidates the whole view. For example, replacing 10 items
        // with 10 others notifies a change, but going from 10 to 12 invalidates.
        boolean changed = tab != null && a != null && tab.size() == a.size();
        // The given list is kept by reference, so later changes the caller makes to it show up in
        // the adapter.
        tab = a;

        if (changed)
            notifyDataSetChanged();
        else
            notifyDataSetInvalidated();

        return tab != null ? tab.size() : 0;
    }

    private void initShowDistence(){
        // Distances are shown only when a companion exists and its list-page flag is set.
        showDistance = Companions.getCompanion() != null && Companions.getCompanion().isShow_distance_on_list_page();
        LLog.INSTANCE.e("distance", Boolean.toString(showDistance));
    }

    @Override
    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    @Override
    public Object getItem(int pos) {
        return tab.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return tab.get(position).getId();
    }
    /**
     * Identifies which part of a row was pressed when a press is reported through
     * OnDreamItemClickListener.
     */
    public enum BUTTON {MAIN_CONTENT, CHECK_OFF, ADD_TO_LIST, ADD_TO_TRIP}
    public interface OnDreamItemClickListener {
        /**
         * row is the whole row view the item is bound to, and view is the child that was tapped.
         */
        void onClick(View row, View view, BUTTON button);
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        if (v == null)
            v = inflater.inflate(layout, null);
        DreamEntity a = tab.get(pos);

        if (showNumbers)
            ((TypefacedAutofitTextView) v.findViewById(R.id.lp_text)).setText("" + (pos + 1));
        else {
            // 4 dp is converted to pixels with the system display density, for example 12 px at
            // density 3.0.
            v.findViewById(R.id.lp_text).getLayoutParams().width = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
            v.findViewById(R.id.lp_text).setVisibility(View.INVISIBLE);
        }
        ((TextView) v.findViewById(R.id.action_verb)).setText(a.getCompanyActionVerb());
        // A build-target switch chooses which name variant appears next to the separately shown
        // action verb.
        if (Target.showBrewNameWithoutActionVerb()) {
            ((TextView) v.findViewById(R.id.name)).setText(a.getBrewNameWithoutActionVerb());
        } else {
            ((TextView) v.findViewById(R.id.name)).setText(a.getCompanyNameWithoutActionVerb());
        }
        ((TypefacedAutofitTextView) v.findViewById(R.id.status)).setText(DreamHelper.getStatusAsText(a.getStatus()));
        // A stored distance above 0.01 is used as it is. Otherwise the distance is computed from
        // the entity's first location to the adapter's location. With neither, the field is
        // blanked so a recycled row shows no stale value.
        if (showDistance && a.getDistance() > 0.01) {
            ((TextView) v.findViewById(R.id.distance)).setText(DreamHelper.getDreamDistance(a.getDistance(), DreamHelper.showMetric(inflater.getContext())));
        } else {
            if (showDistance && a.getLocations(mContext) != null && a.getLocations(mContext).size( )> 0) {
                ((TextView) v.findViewById(R.id.distance)).setText(DreamHelper.getDreamDistance(a.getLocations(mContext).get(0), location, DreamHelper.showMetric(inflater.getContext())));
            } else {
                ((TextView) v.findViewById(R.id.distance)).setText("");
            }
        }

        ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160);
        ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).getLayoutParams().width = BaseActivity.screen_width;
        ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setScaleType(RESOURCE_RESIZE.CENTER_CROP);
        // When the item has no image, clear removes whatever a recycled row was showing.
        if (a.getImage(mContext) != null)
            ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).setImageUrl(a.getImage(mContext));
        else
            ((ResourceImageView) v.findViewById(com.facebook.R.id.image)).clear();

        // findViewById returns null for any of these ids that the inflated layout lacks.
        View l = v.findViewById(R.id.dream_row);
        View dCheckOff = v.findViewById(R.id.check_off);
        View dAddToList = v.findViewById(R.id.add_to_list);
        View dAddToTrip = v.findViewById(R.id.add_to_trip);

        if (l != null) {
            // The content part is set to the full screen width, the same width given to the image
            // above.
            l.getLayoutParams().width = BaseActivity.screen_width;
            l.setTag(a);
        }

        // Each clickable part is tagged with the entity, so listeners can read the item back from
        // the pressed view.
        v.setTag(a);
        if (dAddToList != null)
            dAddToList.setTag(a);

        if (dCheckOff != null)
            dCheckOff.setTag(a);

        if (dAddToTrip != null)
            dAddToTrip.setTag(a);

        // If both kinds of listener are set, the OnDreamItemClickListener below replaces this one,
        // because a view holds a single click listener.
        if (onClick != null)
            l.setOnClickListener(onClick);

        TwoStateHorizontalScrollView scrollView = (TwoStateHorizontalScrollView) v.findViewById(R.id.horizontalScrollView);

        if (onDreamClickListener != null) {
            // Captured as a final local so the anonymous listener reports the row this binding
            // belongs to.
            final View item = v;

            l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDreamClickListener.onClick(item, view, BUTTON.MAIN_CONTENT);
                }
            });
        }
        LLog.INSTANCE.e("unlock", Boolean.toString(unlockScroll));
        // Rows are reused, so both branches scroll back to 0 to avoid showing a row left swiped
        // open.
        if (!unlockScroll) {
            if (scrollView != null) {
                scrollView.enableScroll(false);
                scrollView.scrollTo(0, 0);
            }
        } else {

                // Swipe actions are wired only when the layout has both the check-off and
                // add-to-list views.
                if (dCheckOff != null && dAddToList != null) {
                    if (scrollView != null) {
                        scrollView.enableScroll(true);
                        scrollView.scrollTo(0, 0);
                    }
                    if (onDreamClickListener != null) {
                        final View item = v;

                        // Check-off and add-to-list close the row's swipe panel before reporting,
                        // while add-to-trip reports without closing it.
                        dCheckOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((TwoStateHorizontalScrollView) item.findViewById(R.id.horizontalScrollView)).close(true);
                                onDreamClickListener.onClick(item, view, BUTTON.CHECK_OFF);
                            }
                        });

                        dAddToList.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((TwoStateHorizontalScrollView) item.findViewById(R.id.horizontalScrollView)).close(true);
                                onDreamClickListener.onClick(item, view, BUTTON.ADD_TO_LIST);
                            }
                        });

                        dAddToTrip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onDreamClickListener.onClick(item, view, BUTTON.ADD_TO_TRIP);
                            }
                        });
                    }
                    ImageView checkOffImage = v.findViewById(R.id.check_off_image);
                    ImageView addToListImage = v.findViewById(R.id.add_to_list_image);
                    // Status 1 dims check-off to half alpha (128 of 255) and clears its tag, and
                    // any status above 0 does the same for add-to-list. So status 1 dims both, and
                    // status 2 dims only add-to-list.
                    if (checkOffImage != null && a != null && a.getStatus() == 1) {
                        checkOffImage.setAlpha(128);
                        dCheckOff.setTag(null);
                    } else {
                        checkOffImage.setAlpha(255);
                    }
                    if (addToListImage != null && a != null && a.getStatus() > 0) {
                        addToListImage.setAlpha(128);
                        dAddToList.setTag(null);
                    } else {
                        addToListImage.setAlpha(255);
                    }
                }
        }
        return v;
    }

    /**
     * Builds pins the same way as getMarkerTab but keeps only those at least half the companion
     * zoom distance away from the companion's latitude and longitude.
     */
    public ArrayList<PinRealmModel> getOutsideMarkerTab() {
        ArrayList<PinRealmModel> markerTab = new ArrayList<>();
        ArrayList<DreamEntity> sortedDreams = new ArrayList<>();
        for (int i = 0; i < tab.size(); i++) {
            DreamEntity a = tab.get(i);
            if (a.getCoordinates_extra(mContext) != null) {
                for (CoordinateExtraRealmModel coordinate : a.getCoordinates_extra(mContext)) {
                    // Pin number i + 1 matches the row number shown in the list; an entity with
                    // several extra coordinates yields several pins with the same number.
                    PinRealmModel pin = new PinRealmModel(i + 1, new UniLatLng(coordinate.getLat(), coordinate.getLon()), a.getCompanyName(), coordinate.getName(), a);
                    float[] distance = new float[1];
                    Location.distanceBetween(com.melrorel.config.Companions.getLat(), com.melrorel.config.Companions.getLon(),
                            pin.getUniPosition().latitude, pin.getUniPosition().longitude, distance);
                    // With a zoom distance of 10 miles, the cutoff is 10 / 2.0 * 1609 = 8045
                    // meters.
                    double mile = 1609;
                    // zoom distance is in miles, distance in meters
                    if (distance[0] >= com.melrorel.config.Companions.getZoomDistance() / 2.0 * mile) {
                        markerTab.add(pin);
                        sortedDreams.add(a);
                    }

                }
            }
        }
        return markerTab;
    }

    /**
     * Turns every extra coordinate of every item into a pin with no distance filter; items without
     * extra coordinates contribute none.
     */
    @Override
    public ArrayList<PinRealmModel> getMarkerTab(Context context) {
        ArrayList<PinRealmModel> markerTab = new ArrayList<>();
        for (int i = 0; i < tab.size(); i++) {
            DreamEntity a = tab.get(i);
            if (a.getCoordinates_extra(context) != null) {
                for (CoordinateExtraRealmModel coordinate : a.getCoordinates_extra(context)) {
                    markerTab.add(new PinRealmModel(
                            i + 1,
                            new UniLatLng(coordinate.getLat(), coordinate.getLon()),
                            a.getCompanyName(),
                            coordinate.getName(),
                            a
                    ));
                }
            }
        }
        return markerTab;
    }
}
