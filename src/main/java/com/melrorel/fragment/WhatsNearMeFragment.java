/*
 * Shows places near the device as a paged, filterable list with a map overlay, and shows an error
 * instead when the device is farther from the configured companion than its allowed radius.
 * createContentView builds the views, and setLocations stores the fix and calls refresh_manual.
 * refresh_manual sends a WSNearby request, either by category ids or by offset and page size.
 * responseWSNearby merges or replaces the adapter data, keeps a copy in dreamsAll, reapplies the
 * open-only filter and redraws the map pins. Navbar buttons and in-view icons go through onClick
 * to toggle the map, the open-only filter and the category dialog. Camera moves of more than 1000
 * m update lat and lon and reveal the redo button, which reloads at the new center.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.Marker;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.NavbarButtons;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.component.SlidingLayout;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.dialog.CategoryFilterMultiChooseDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniCameraPosition;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.EndlessRecyclerViewScrollListener;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.utils.maps.UniOnCameraChangeListener;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSEmpty;
import com.melrorel.ws.WSNearby;
import com.melrorel.ws.WSRemoveFromList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for every web-service call, adapter callback, map camera change and click
 * it starts, so all results come back into this one object and its shared fields.
 */
public class WhatsNearMeFragment extends MapBaseFragment implements WSNearby.WSNearbyRespones,
        WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse,
        WSRemoveFromList.WSRemoveFromListResponse, NewCategoryListAdapter.itemCountAfterFilter,
        ChangeDreamStatusInterface, UniOnCameraChangeListener, RemoveDreamFromList,
        WSEmpty.EmptyResponse, DreamCoolView.DreamCoolViewListener {

    /**
     * Source-retained IntDef so that lint limits the int parameters of getErrorMessage and
     * handleErrorMessage to the four constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOT_ERROR, LOCATION_SERVICE_DISABLED_ERROR, TOO_FAR_AWAY_FROM_COMPANION_ERROR, DREAMS_ENTITIES_NOT_FOUND_ERROR})
    private @interface ErrorMessageType {
    }

    private static final int NOT_ERROR = 0;
    private static final int LOCATION_SERVICE_DISABLED_ERROR = 1;
    private static final int TOO_FAR_AWAY_FROM_COMPANION_ERROR = 2;
    private static final int DREAMS_ENTITIES_NOT_FOUND_ERROR = 3;

    /**
     * Number of items requested per page in the unfiltered nearby query; onLoadMore also uses it
     * to work out when the next page is due.
     */
    private int PAGE_SIZE = 25;  // page size for pagination
    /**
     * Last page number accepted by onLoadMore; it is only written here.
     */
    private int mCurrentPage = 0;
    private double lat;
    private double lon;
    private Animation toMap;
    private Animation fromMap;

    /**
     * Item count returned by the adapter after the last refresh, add or open-only reset.
     */
    private int itemCount = 1;
    private int wantCount = 0;
    /**
     * Guards list.setAdapter so the adapter is attached only once, on the first nearby response.
     */
    private int adapterType = 0;    //0 is for nothing, 1 is for dreamAdapter

    /**
     * Distance in meters between locOld and locNew from the last camera change; it keeps its
     * previous value when the baseline is reset.
     */
    private float distanceInMeters = 0;

    private View alpha;
    private LinearLayout catView;
    /**
     * Categories returned with the last nearby response, with the currently selected ones flagged;
     * the filter dialog is built from this list and does not open while it is null or empty.
     */
    private ArrayList<CategoryRealmModel> categories;

    //for maps
    private FrameLayout map;
    private Button redoBtn;
    /**
     * Copy of the adapter's full unfiltered items, used to restore the list when the open-only
     * filter is switched off.
     */
    private ArrayList<DreamEntity> dreamsAll;

    //for filtering
    private boolean showOnlyOpen;
    private NewCategoryListAdapter dreamAdapter;
    private SwipeRefreshLayout swipe;
    private RecyclerView list;
    private View list_content;
    private TextView no_content;
    /**
     * locOld is the camera center when the map was opened or last reloaded, and locNew is the
     * current camera center; their distance decides whether the redo button appears.
     */
    private Location locOld;
    private Location locNew;
    private OnClickDreamList mOnClick;
    DreamEntity dream;
    Marker marker;
    /**
     * catId holds the selected category ids, and null or empty means no filter. tempcatId is a
     * snapshot taken before the filter dialog opens, so the fragment can tell whether the
     * selection changed.
     */
    private ArrayList<Integer> catId = new ArrayList<>();
    private ArrayList<Integer> tempcatId = new ArrayList<>();
    /**
     * Panel listener registered while the device is too far from the companion; null means none is
     * registered.
     */
    private SlidingLayout.OnPanelStateListener listener;

    /**
     * True while the too-far dialog is showing, so that closing the panel does not stack a second
     * dialog.
     */
    private boolean mDialogIsShow = false;

    public WhatsNearMeFragment() {

    }

    /**
     * Uses the "title" argument when one was passed, otherwise the default near-me menu string.
     */
    @Override
    public String getTitle(Resources res) {
        if (getArguments() != null && getArguments().containsKey("title")) {
            return getArguments().getString("title");
        } else {
            return getString(R.string.menu_nearme);
        }
    }

    /**
     * Redraws the list rows and deselects the map navbar icon if the map is hidden.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (dreamAdapter != null) dreamAdapter.notifyDataSetChanged();

        showNavbarIcon();
    }

    /**
     * Reloads nearby results, or reports the distance error. With selected categories, for example
     * catId [3, 7], it sends "3,7" plus the list [3, 7] without paging. Without categories it
     * requests offset 0 and PAGE_SIZE items, but only when lat is non-zero, meaning a location has
     * been stored.
     */
    private void refresh_manual() {
        if (checkDistanceCondition()) {
            if (catId != null && catId.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                List<Integer> listInt = new ArrayList<>();
                for (int i = 0; i < catId.size(); i++) {
                    stringBuilder.append(catId.get(i));
                    listInt.add(catId.get(i));
                    if (i + 1 < catId.size()) {
                        stringBuilder.append(",");
                    }
                }
                WSNearby nearby = new WSNearby(getLifecycleActivity(), lat, lon, stringBuilder.toString(), listInt, this);
                nearby.async(FragmentHelper.getNewProgress(this));
            } else {
                if (lat != 0) {
                    WSNearby nearby = new WSNearby(getLifecycleActivity(), lat, lon, 0, PAGE_SIZE, this);
                    nearby.async(FragmentHelper.getNewProgress(this));
                    // Resets the paging counters because this request replaces the list from the
                    // start.
                    itemCount = 1;
                    wantCount = PAGE_SIZE;
                } else {
                    handleErrorMessage(DREAMS_ENTITIES_NOT_FOUND_ERROR);
                    // The progress view is hidden here because no request is made that would end
                    // it.
                    FragmentHelper.getProgress(this).setVisibility(View.GONE);
                }

            }

        } else {
            // Registers a panel listener only once, so each close of the sliding panel can show
            // the too-far dialog again while the device is still out of range.
            if (listener == null) {
                listener = new SlidingLayout.OnPanelStateListener() {
                    @Override
                    public void onClose() {
                        LLog.INSTANCE.e("WhatsNearMeFragment", "onClose: " + mDialogIsShow + " " + checkDistanceCondition());
                        // Checks the distance again at close time, because the location may have
                        // moved into range since registration.
                        if (!checkDistanceCondition() && !mDialogIsShow)
                            showDialogDistance();
                    }

                    @Override
                    public void onOpen() {

                    }
                };
                registerPageListener(listener);
            }
            handleErrorMessage(TOO_FAR_AWAY_FROM_COMPANION_ERROR);
        }
    }

    @Override
    public boolean setExtraSpace() {
        // Extra bottom space depends on whether the activity uses a transparent navbar on list
        // pages.
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    /**
     * Returns false while the map is hidden so the host handles back. Otherwise it slides the map
     * out, hides redo, deselects the map button and consumes the event.
     */
    @Override
    public boolean onBack() {
        if (map.getVisibility() == View.GONE) {
            return false;
        }

        if (map != null) {
            redoBtn.setVisibility(View.GONE);
            map.startAnimation(fromMap);
            map.setVisibility(View.GONE);

            View view = findExtraNavbarButton(R.id.new_map_button);
            if (view != null)
                view.setSelected(false);
            return true;
        }
        return false;
    }

    /**
     * Drops and unregisters the panel listener, so the next out-of-range refresh_manual registers
     * a new one.
     */
    @Override
    public void onPause() {
        if (listener != null) {
            LLog.INSTANCE.e("WhatsNearMeFragment", "onPause: ");
            listener = null;
            unregisterPageListener();
        }
        super.onPause();
    }

    /**
     * These three navbar buttons deliver their clicks to onClick: filter dialog, map toggle and
     * open-only toggle.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{
                R.id.new_filter_button,
                R.id.new_map_button,
                R.id.new_open_button
        };
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whats_near_me_fragment, null);

        // Looks up the branding record for the current companion; with a white background the
        // empty-state text and its top icon are tinted with the first theme color.
        BrandingCompanion branding = RealmManager.getSingleObject(
                "companion",
                Config.wsCompanion,
                BrandingCompanion.class
        );

        if (branding != null && branding.isUse_white_background()) {
            TextView noContent = view.findViewById(R.id.no_content);
            noContent.setTextColor(getFirstColor());
            Drawable notFoundIC = ContextCompat.getDrawable(getLifecycleActivity(), com.melrorel.nationalparks.R.drawable.no_content);
            if (notFoundIC != null) {
                // mutate gives this view its own drawable state, so the color filter does not tint
                // other users of the same resource.
                notFoundIC = notFoundIC.mutate();
                notFoundIC.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                noContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, notFoundIC, null, null);
            }
        }

        toMap = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.map_in);
        fromMap = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.map_out);


        int pass = MainActivity.screen_width - (MainActivity.screen_height / 4);
        new LinearLayout.LayoutParams(pass, LinearLayout.LayoutParams.MATCH_PARENT);

        alpha = view.findViewById(R.id.cat_alpha);
        alpha.setVisibility(View.GONE);
        catView = view.findViewById(R.id.cat_list_view);


        // Moves the category panel one screen width to the right in 1 ms and keeps it there (fill
        // after), so it starts off-screen as well as hidden.
        TranslateAnimation tran = new TranslateAnimation(0, MainActivity.screen_width, 0, 0);
        tran.setFillAfter(true);
        tran.setDuration(1);
        catView.startAnimation(tran);
        catView.setVisibility(View.GONE);

        alpha.setOnClickListener(this);


        map = (FrameLayout) view.findViewById(R.id.map_fragment);
        redoBtn = view.findViewById(R.id.redo_btn);
        redoBtn.setOnClickListener(this);

        // Embeds the map into the map_fragment frame; the map starts hidden and is shown by the
        // globe icon or the map button.
        setupMap(map, inflater, container, savedInstanceState, 1, false, true);


        list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        list_content = view.findViewById(R.id.list_content);
        no_content = list_content.findViewById(R.id.no_content);

        // The adapter receives the current location and this fragment as its callback target for
        // filter counts, item clicks and status changes; mOnClick handles side-item actions
        // separately.
        dreamAdapter = new NewCategoryListAdapter(getLifecycleActivity(), inflater, this, FragmentHelper.getlocation(this),
                new OnClickDreamList(getLifecycleActivity(), this, this, this, this),
                this, this);

        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, null, null);


        // Pull-to-refresh is ignored while the open-only filter is on, because that list is
        // filtered locally from dreamsAll and a reload would replace it.
        swipe.setOnRefreshListener(() -> {
            if (findExtraNavbarButton(R.id.new_open_button) != null &&
                    findExtraNavbarButton(R.id.new_open_button).isSelected()) {
                swipe.setRefreshing(false);
            } else {
                refresh_manual();
            }
        });

        list.addOnScrollListener(new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                LLog.INSTANCE.e("onLoadMore", totalItemsCount + " " + page + " " + PAGE_SIZE);
                // Minimum count before a page is requested: page 1 needs 25, page 2 needs 25, page
                // 3 needs 50, so (page - 1) * PAGE_SIZE for pages above 1.
                int wantCount = (page == 1 ? PAGE_SIZE * page : (page > 1 ? (page - 1) * PAGE_SIZE : 0));
                if (totalItemsCount >= wantCount) {
                    mCurrentPage = page;
                    // Paging only applies to the unfiltered query. Category requests return
                    // everything at once, and open-only lists are filtered locally. For page 2 the
                    // request starts at offset 50 with 25 items.
                    if ((catId == null || catId.isEmpty())
                            && (findExtraNavbarButton(R.id.new_open_button) == null
                            || !findExtraNavbarButton(R.id.new_open_button).isSelected())) {
                        WSNearby nearby = new WSNearby(getLifecycleActivity(), lat, lon, page * PAGE_SIZE, 25, WhatsNearMeFragment.this);
                        nearby.async(FragmentHelper.getNewProgress(WhatsNearMeFragment.this));
                    }
                }
            }
        });

        // Needs both GPS enabled and a known fix before loading; otherwise it shows the
        // location-service error as a dialog and in the list.
        if (((MainActivity) getLifecycleActivity()).checkgps()) {
            Location loc = ((MainActivity) getLifecycleActivity()).getlocation();
            if (loc != null) {
                LLog.INSTANCE.e("locationWNMF", loc.getLatitude() + " " + loc.getLongitude());
                setLocations(loc);
            } else {
                FragmentHelper.getProgress(this).setVisibility(View.GONE);
                handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
            }
        } else {
            handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
        }

        FragmentHelper.analytic(this, "nearby.screen");
        // Both locations start at latitude and longitude 0, which onCameraChange treats as "no
        // baseline yet".
        locNew = new Location("");
        locOld = new Location("");

        return view;
    }

    /**
     * Disables the zoom buttons and registers this fragment so onCameraChange gets every camera
     * move.
     */
    @Override
    public void setMapSettings() {
        super.setMapSettings();
        setZoomControlsEnabled(false);
        setOnCameraChangeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disables the navbar buttons until a response with at least one item enables them in
        // responseWSNearby.
        if (extrabuttonContainer != null) {
            extrabuttonContainer.setEnabled(false);
        }

        showNavbarIcon();
    }

    /**
     * Unregisters the panel listener and releases the views and the refresh callback before the
     * base class tears the view down; responseWSNearby checks swipe for null to skip late results.
     */
    @Override
    public void onDestroyView() {
        if (listener != null) {
            unregisterPageListener();
        }
        cleanView(list_content);
        cleanView(no_content);
        if (swipe != null) {
            swipe.setOnRefreshListener(null);
            swipe.removeAllViews();
            swipe = null;
        }
        cleanView(list);
        cleanView(map);
        cleanView(redoBtn);
        super.onDestroyView();
    }

    /**
     * Deselects the open-only navbar button so it is not left selected after this screen is gone.
     */
    @Override
    public void onDestroy() {
        if (listener != null) {
            unregisterPageListener();
        }
        View viewExtrabutton = findExtraNavbarButton(R.id.new_open_button);
        if (viewExtrabutton != null)
            viewExtrabutton.setSelected(false);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the fix, centers the map on it and loads results. The zoom stays 30 unless the
     * companion has a positive nearby zoom distance, in which case the companion's zoom distance
     * is used.
     */
    private void setLocations(Location loc) {
        lat = loc.getLatitude();
        lon = loc.getLongitude();
        double zoom = 30;
        if (Companions.getCompanion() != null &&
                Companions.getCompanion().getNearby_zoom_distance() > 0) {
            zoom = Companions.getCompanion().getZoom_distance();
        }
        setMapPosition(lat, lon, zoom);
        refresh_manual();
    }


    /**
     * True when the target covers the world region, or when the device is within 1.75 times the
     * larger of the companion's two zoom distances. For example, 20 miles gives 20 * 1609.344 *
     * 1.75 = 56327 m. Without a companion or a location it returns false.
     */
    private boolean checkDistanceCondition() {
        CompanionDetailRealm companion = Companions.getCompanion();
        Location location = getLocation();
        if (Target.coveringWorldRegion()) {
            // The app covers world region so there is no distance condition
            return true;
        } else if (companion != null && location != null) {
            Location companionLocation = new Location("companion");
            double zoom = companion.getNearby_zoom_distance_works() > companion.getZoom_distance() ?
                    companion.getNearby_zoom_distance_works() : companion.getZoom_distance();
            // zoom distance is in miles
            double maxDistanceInMeters = zoom * 1609.344 * 1.75;
            companionLocation.setLatitude(companion.getLat());
            companionLocation.setLongitude(companion.getLon());
            float distanceInMeters = location.distanceTo(companionLocation);
            return distanceInMeters <= maxDistanceInMeters;
        }
        return false;
    }

    private void showDialogDistance() {
        showDialogDistance(getErrorMessage(TOO_FAR_AWAY_FROM_COMPANION_ERROR));
    }

    /**
     * Error dialog that cannot be cancelled; only its confirm button closes it, opens the menu and
     * clears mDialogIsShow.
     */
    private void showDialogDistance(String message) {
        mDialogIsShow = true;
        MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
        dialog.setTitleText("")
                .setContentText(message)
                .setConfirmText(getString(R.string.go_back))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    openMenu();
                    mDialogIsShow = false;
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Keeps the map button's selected state in step with map visibility after the map was hidden
     * elsewhere.
     */
    private void showNavbarIcon() {
        // Unselect
        View mMapView = findExtraNavbarButton(R.id.new_map_button);
        if (mMapView != null && map.getVisibility() == View.GONE) {
            mMapView.setSelected(false);
        }
    }

    /**
     * Handles a nearby page on the UI thread. A position above 0 appends to the adapter, and 0
     * replaces its contents. Either way dreamsAll becomes a copy of the adapter's items, selected
     * categories are marked, the open-only filter and map pins are reapplied, and the empty-state
     * message is updated.
     */
    @Override
    public void responseWSNearby(ArrayList<DreamEntity> entities, int position, ArrayList<CategoryRealmModel> categories) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // swipe is null after onDestroyView, so results that arrive after the view is gone
                // are dropped.
                if (swipe == null)
                    return;
                swipe.setRefreshing(false);
                if (dreamsAll == null) {
                    dreamsAll = new ArrayList<>();
                }
                if (position > 0) {
                    itemCount = dreamAdapter.add(entities);
                    dreamsAll = new ArrayList<>(dreamAdapter.getTab());
                } else {
                    dreamsAll.clear();
                    itemCount = dreamAdapter.refresh(entities);
                    dreamsAll = new ArrayList<>(dreamAdapter.getTab());
                    swipe.setRefreshing(false);
                }
                if (adapterType != 1) {
                    list.setAdapter(dreamAdapter);
                    adapterType = 1;
                }

                // Marks each returned category whose id is in catId, so the dialog opens with the
                // current selection checked. For example, catId [4] checks only the category with
                // id 4.
                if (categories != null && catId != null && categories.size() > 0) {

                    for (int i = 0; i < categories.size(); i++) {
                        for (int j = 0; j < catId.size(); j++) {
                            if (categories.get(i).getId() == catId.get(j)) {
                                categories.get(i).setIsCheck(true);
                            }
                        }
                    }
                    this.categories = categories;
                }

                // Navbar buttons stay disabled while the list is empty, so there is nothing to
                // filter or map.
                if (extrabuttonContainer != null) {
                    extrabuttonContainer.setEnabled(dreamAdapter.getCount() > 0);
                }

                showOnlyOpen(showOnlyOpen);

                if (dreamAdapter.getCount() == 0) {
                    handleErrorMessage(DREAMS_ENTITIES_NOT_FOUND_ERROR);
                } else {
                    handleErrorMessage(NOT_ERROR);
                }
            });
        }
    }

    @Override
    public void responseWSNearbyError() {

    }

    /**
     * On success every adapter item with the checked-off id gets status 1 and the list is redrawn.
     * On failure it shows the server message, or a generic one when the message is null.
     */
    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean youaremayor, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                        if (dreamAdapter.getTab().get(i).getId() == dreamEntity.getId()) {
                            dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                            dreamAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message == null ?
                                    "Sorry... Something went wrong... Please try again later..." : message)
                            .show();
                }
            });
        }
    }

    /**
     * On success matching items get status 5 and the list is reloaded from the server; on failure
     * it shows the same error dialog as check-off.
     */
    @Override
    public void autoAddToListResponse(boolean success, String message, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                        if (dreamAdapter.getTab().get(i).getId() == dreamEntity.getId()) {
                            dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                        }
                    }
                    refresh_manual();
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message == null ?
                                    "Sorry... Something went wrong... Please try again later..." : message)
                            .show();
                }
            });
        }
    }

    /**
     * Routes clicks from the category overlay, the filter, map, globe, close, redo and open-only
     * controls; unknown ids and a null view do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.cat_alpha:
                case R.id.filter_icon:
                case R.id.new_filter_button:
                    // Collapses the navbar menu before the dialog opens, and skips the dialog when
                    // no categories have arrived yet.
                    if (extrabuttonContainer instanceof NavbarButtons) {
                        ((NavbarButtons) extrabuttonContainer).collapse();
                    }

                    if (categories == null) {
                        return;
                    }
                    if (categories.size() == 0) {
                        return;
                    }
                    // Snapshots the current selection so the dialog callback can tell whether it
                    // changed.
                    tempcatId.clear();

                    if (catId != null) {
                        for (int cat : catId) {
                            tempcatId.add(cat);
                        }
                    }

                    new CategoryFilterMultiChooseDialog<>(getLifecycleActivity(), LayoutInflater.from(getLifecycleActivity()),
                            categories, objects -> {
                        // An empty selection clears the filter and reloads. Otherwise the new ids
                        // replace catId, and the list reloads only when the set changed: old [2,
                        // 5] and new [5, 2] match 2 of 2, so nothing reloads, while new [5, 9]
                        // matches only 1 of 2 and reloads.
                        if (objects != null && objects.size() > 0) {
                            if (catId == null) {
                                catId = new ArrayList<>();
                            } else {
                                catId.clear();
                            }
                            for (Object object : objects) {
                                if (object instanceof CategoryRealmModel) {
                                    catId.add(((CategoryRealmModel) object).getId());
                                }
                            }

                            if (catId != null && catId.size() > 0) {
                                if (tempcatId != null && tempcatId.size() == catId.size()) {
                                    int temp = 0;
                                    for (int i = 0; i < catId.size(); i++) {
                                        for (int j = 0; j < tempcatId.size(); j++) {
                                            if (tempcatId.get(j).equals(catId.get(i))) {
                                                temp++;
                                            }
                                        }
                                    }
                                    if (temp != catId.size()) {
                                        refresh_manual();
                                    }
                                } else {
                                    refresh_manual();
                                }

                            } else {
                                catId = null;
                                refresh_manual();
                            }

                        } else {
                            catId = null;
                            refresh_manual();
                        }

                    }, "Category Filters").show();

                    break;

                case R.id.globe_icon:
                    map.setVisibility(View.VISIBLE);
                    map.startAnimation(toMap);
                    // Records the camera center when the map opens, as the baseline for the 1000 m
                    // redo check.
                    locOld.setLatitude(getCameraPosition().target.latitude);
                    locOld.setLongitude(getCameraPosition().target.longitude);
                    v.setVisibility(View.GONE);
                    redoBtn.setVisibility(View.VISIBLE);

                    break;

                case R.id.new_map_button:
                    // Toggles the button's selected state and shows or hides the map to match,
                    // recording the camera baseline when it opens.
                    v.setSelected(!v.isSelected());
                    if (extrabuttonContainer instanceof NavbarButtons) {
                        ((NavbarButtons) extrabuttonContainer).collapse();
                    }
                    if (map != null && map.getVisibility() == View.VISIBLE) {
                        map.startAnimation(fromMap);
                        map.setVisibility(View.GONE);
                        redoBtn.setVisibility(View.GONE);
                    } else {
                        if (map != null) {
                            map.setVisibility(View.VISIBLE);
                            map.startAnimation(toMap);
                            locOld.setLatitude(getCameraPosition().target.latitude);
                            locOld.setLongitude(getCameraPosition().target.longitude);
                            redoBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case R.id.x_icon:
                    map.startAnimation(fromMap);
                    map.setVisibility(View.GONE);
                    redoBtn.setVisibility(View.GONE);
                    break;

                // Drops any category filter and reloads at lat and lon, which onCameraChange moved
                // to the camera center, then makes that point the new baseline.
                case R.id.redo_btn:
                    if (catId != null) {
                        catId.clear();
                    }
                    refresh_manual();
                    locOld.setLatitude(lat);
                    locOld.setLongitude(lon);
                    break;

                case R.id.new_open_button:
                    if (extrabuttonContainer instanceof NavbarButtons) {
                        ((NavbarButtons) extrabuttonContainer).collapse();
                    }
                    // Toggles the open-only filter from the button's new selected state.
                    v.setSelected(!v.isSelected());
                    showOnlyOpen(v.isSelected());
                    break;
            }
        }
    }

    /**
     * When on, it runs the adapter's filter, whose item count comes back through itemCountAfter.
     * When off, it reloads the adapter from dreamsAll. Both paths redraw the map pins.
     */
    private void showOnlyOpen(boolean open) {
        showOnlyOpen = open;
        if (showOnlyOpen) {
            dreamAdapter.getFilter().filter("test");
        } else if (list != null) {
            itemCount = dreamAdapter.refresh(dreamsAll);
            if (itemCount > 0) {
                no_content.setVisibility(View.GONE);
            }
        }
        prepareMap();
    }

    /**
     * Removes all pins, adds one for each item now in the adapter, and recenters on the device
     * using the companion's nearby zoom distance, or 0 without a companion.
     */
    private void prepareMap() {
        clear();
        setPinForMap(dreamAdapter.getTab(), null, false);
        Location location = getLocation();
        if (location != null) {
            float zoom = 0;
            if (Companions.getCompanion() != null) {
                zoom = (float) Companions.getCompanion().getNearby_zoom_distance();
            }
            setMapPosition(location.getLatitude(), location.getLongitude(), zoom);
        }
    }

    /**
     * Returns an empty string for NOT_ERROR and null for any value outside the four constants,
     * which makes handleErrorMessage ignore it.
     */
    private String getErrorMessage(@ErrorMessageType int type) {
        CompanionDetailRealm companion = Companions.getCompanion();
        switch (type) {
            case LOCATION_SERVICE_DISABLED_ERROR:
                return getString(R.string.make_sure_location_service);

            case TOO_FAR_AWAY_FROM_COMPANION_ERROR:
                // The not-close-enough string is formatted with the companion's name, or an empty
                // name when there is no companion.
                return String.format(getString(R.string.not_close_enough), companion != null ? companion.getName() : "");

            case DREAMS_ENTITIES_NOT_FOUND_ERROR:
                return getString(R.string.nothing_found);

            case NOT_ERROR:
                return "";
        }
        return null;
    }

    /**
     * NOT_ERROR hides the empty-state text, the location error shows a dialog and the text,
     * no-results shows only the text, and too-far shows the blocking dialog.
     */
    private void handleErrorMessage(@ErrorMessageType int type) {
        String message = getErrorMessage(type);
        if (message != null) {
            switch (type) {
                case NOT_ERROR:
                    if (no_content != null && no_content.getVisibility() == View.VISIBLE) {
                        no_content.setVisibility(View.GONE);
                    }
                    break;

                case LOCATION_SERVICE_DISABLED_ERROR:
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("")
                            .setContentText(message)
                            .show();
                    // falls through to also show the message in the list
                case DREAMS_ENTITIES_NOT_FOUND_ERROR:

                    no_content.setText(message);
                    no_content.setVisibility(View.VISIBLE);
                    break;

                case TOO_FAR_AWAY_FROM_COMPANION_ERROR:
                    showDialogDistance(message);
                    break;
            }
        }
    }

    /**
     * Measures how far the camera has moved from locOld. The first move after the baseline is
     * zero-zero just sets it. Past 1000 m, for example 1500 m, the redo button appears and lat and
     * lon take the new center for the next reload.
     */
    @Override
    public void onCameraChange(UniCameraPosition cameraPosition) {

        locNew.setLatitude(getCameraPosition().target.latitude);
        locNew.setLongitude(getCameraPosition().target.longitude);
        if (locOld.getLongitude() == 0 && locOld.getLatitude() == 0) {
            locOld.setLatitude(getCameraPosition().target.latitude);
            locOld.setLongitude(getCameraPosition().target.longitude);

        } else {
            distanceInMeters = locOld.distanceTo(locNew);
        }

        if (distanceInMeters > 1000) {
            UniLatLng coords = new UniLatLng(
                    locNew.getLatitude(),
                    locNew.getLongitude());
            redoBtn.setVisibility(View.VISIBLE);
            lat = coords.latitude;
            lon = coords.longitude;


        }
    }

    /**
     * Called by the adapter with its count after filtering, so the empty-state text follows the
     * filtered list.
     */
    @Override
    public void itemCountAfter(int itemCount) {
        if (itemCount == 0) {
            no_content.setVisibility(View.VISIBLE);
        } else {
            no_content.setVisibility(View.GONE);
        }
    }

    /**
     * Copies status and icons from the changed item onto the first adapter item with the same id,
     * redraws, and stops.
     */
    @Override
    public void onDreamChange(DreamEntity dream) {
        if (dreamAdapter != null) {
            int count = dreamAdapter.getCount();
            for (int i = 0; i < count; i++) {
                DreamEntity dreamItem = (DreamEntity) dreamAdapter.getItem(i);
                if (dreamItem.getId() == dream.getId()) {
                    dreamItem.setStatus(getLifecycleActivity(), dream.getStatus());
                    dreamItem.setIcon(dream.getIcon(), getContext());
                    dreamItem.setIconArray(dream.geticonArray(), getContext());
                    dreamAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Sends the removal and a separate empty request; emptyResponse then reloads the list on the
     * UI thread.
     */
    @Override
    public void removeDreamFromList(DreamEntity dreamEntity) {
        new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), this, "nearby.screen").async(FragmentHelper.getNewProgress(this));
        new WSEmpty(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void emptyResponse() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> refresh_manual());
        }
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dreamEntity) {

    }

    /**
     * Opens a detail page chosen by item type. Limited-feature items open the limited page only
     * when the companion enables that feature. Things-to-do that are items open the item page, and
     * others open their own detail page. Facilities open their details by id.
     */
    @Override
    public void onCenterClicked(ListConteinerEntity item) {
        if (item != null && item.getObject() instanceof DreamEntity) {
            DreamEntity dream = ((DreamEntity) item.getObject());
            if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }

        } else if (item != null && item.getObject() instanceof ThingsToDo) {
            ThingsToDo thing = ((ThingsToDo) item.getObject());
            if (thing.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(thing.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(thing));
            }
        }
        if (item != null && item.getObject() instanceof FacilityRealmModelNew) {
            Bundle bundle = new Bundle();
            bundle.putInt("facility_id", ((FacilityRealmModelNew) item.getObject()).getId());
            FacilityDetailsFragment fragment = new FacilityDetailsFragment();
            fragment.setArguments(bundle);
            FragmentHelper.addPage(this, fragment);
        }
    }


    /**
     * Passes side-button taps on list items or things-to-do to mOnClick with the side that was
     * tapped; other item types are ignored.
     */
    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM side_item, ListConteinerEntity item) {
        LLog.INSTANCE.e("onSideItemClicked", "onSideItemClicked");
        if (item != null && item.getObject() instanceof DreamEntity) {
            mOnClick.onClickV2(((DreamEntity) item.getObject()), side_item);
        } else if (item != null && item.getObject() instanceof ThingsToDo) {
            mOnClick.onClickV2(((ThingsToDo) item.getObject()), side_item);
        }
    }

    @Override
    public void updateWS() {

    }

}
