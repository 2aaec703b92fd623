/*
 * Shows the signed-in user's list of dreams as a paged list and as map pins, with filters, a
 * nearby mode and per-row actions. createContentView sends visitors who are not logged in to the
 * join page. Otherwise it reads an optional "filter" argument and calls refresh, which asks
 * WSMyList for the first 25 items or WSNearby for items around the device. The web-service
 * callbacks move to the UI thread and feed the adapter, the map pins and the empty-state text,
 * while itemCount and wantCount decide whether the list can page further. Row buttons start add,
 * check-off, remove and review calls, and their responses patch the adapter row with the matching
 * id.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.OnMyListAdapter;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.dream.DreamT2DListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSNearby;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment for on my list screen
 */
public class OnMyListFragment extends FragmentWithGlobeIcon implements WSMyList.WSMyListResponse
        , WSRemoveFromList.WSRemoveFromListResponse, AdapterView.OnItemClickListener, OnMyListAdapter.OnDreamItemClickListener, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse, WSNearby.WSNearbyRespones {


    //all dreams received from the web services
    private ArrayList<DreamEntity> allDream = new ArrayList<>();

    //grid to show list of dreem
    private LoadMoreListView grid = null;

    //selected sort order for the list of dreem
    private SORT_BY selectedSortOrder = null;

    //adapter to be use to display list of dreem
    private OnMyListAdapter adapter = null;

    //sort by selected id
    private int lastSelected = 0;

    //slected filter status
    private int filtrStatus = 0;

    //text to be used when list is empty
    private TextView no_content;

    //count of current response
    private int itemCount = 0;
    //count of items expected from the server
    private int wantCount = 0;

    /**
     * Fade-out animation from 1 to 0; it and the fade-in below each run 400 ms and are built in
     * createContentView.
     */
    private AlphaAnimation to;
    private AlphaAnimation from;

    /**
     * Load-all button: the globe icon shows it only while loadedAll is false, and tapping it hides
     * it and requests the whole list in one call.
     */
    private View loadAll;




    /**
     * Nearby toggle in the nav bar; its image follows isNearbyActive through changeNearbyIcon.
     */
    private ImageView nearbyIcon;
    //flag to indicate that nearby is active or not
    private boolean isNearbyActive = false;
    //flag to indicate that all list of dreem is loaded or not
    private boolean loadedAll;

    /**
     * Empty public constructor, as Android needs to recreate fragments; all state is set up in
     * createContentView and onViewCreated.
     */
    public OnMyListFragment() { }

    /**
     * method to handle back button pressed on this page
     */

    @Override
    public boolean onBack(){
        /*
        If the load all button and the map are shown then hide the load all button
         */
        if (loadAll.getVisibility() == View.VISIBLE && getMapView().getVisibility() == View.VISIBLE) {
            // Only the load-all button is hidden here; the value returned is still whatever
            // super.onBack decides.
            loadAll.setVisibility(View.GONE);
        }
        return super.onBack();
    }

    /**
     * list of id for image done which should be shown in this fragment
     * @return list of id for image button
     */
    @Override
    public int[] getExtraImgButtonIds() {
        // The nearby toggle comes first and the globe second; onViewCreated later looks up the
        // nearby one by this same id.
        return new int[]{R.id.nearby_icon, R.id.globe_icon};
    }

    /**
     *  Method to get title for the page
     *
     * @param resources : Resources from the page
     * @return : Title for the page
     */
    @Override
    public String getTitle(Resources resources) {
        // The resources parameter is not used; the title comes from the fragment's own getString.
        return getString(R.string.on_my_list);
    }

    /**
     * Method to Specify Whether to show Special color at the Top/Bottom or not
     * @return If true Specified color will display at top and bottom of the page
     *          If false Specified color will not display at top and bottom of the page
     */
    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    /**
     * Method to refresh the content
     */
    @Override
    public void refresh(){
        // Nearby mode re-queries by location. Otherwise the first 25 items are fetched for the
        // current filter, load-more is re-enabled and wantCount is reset to 25, so a full first
        // page allows paging again.
        super.refresh();
        if(isNearbyActive){
            callWSNearby();
        }else{
            new WSMyList(getLifecycleActivity(), 0, 25, filtrStatus, this).async(FragmentHelper.getNewProgress(this));
            grid.setMoreResult(true);
            wantCount = 25;
        }
    }
    /**
     * Method called when View is Created
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nearbyIcon = (ImageView) findExtraNavbarButton(R.id.nearby_icon);
        nearbyIcon.setOnClickListener(this);
        // Sets the icon from isNearbyActive, so a recreated view keeps the mode this instance
        // already had.
        if(!isNearbyActive){
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_off));
        }else {
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_icon));
        }
    }

    /**
     * Method to create the content view shown in this fragment
     *
     * @return : the content view which should be shown
     */

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get layout file of the page
        View view = inflater.inflate(R.layout.on_my_list_constraint, null);
        //get different different sort option to be used
        view.findViewById(R.id.sort_by_name).setOnClickListener(this);
        view.findViewById(R.id.sort_by_checkoff).setOnClickListener(this);
        view.findViewById(R.id.sort_by_want_to_do).setOnClickListener(this);
        //get text view, which should be shown when there are no result
        no_content = view.findViewById(R.id.no_content);
        //get listview to show list of dreem
        grid = view.findViewById(R.id.grid);
        //set adapter to list view
        adapter = new OnMyListAdapter(inflater, null, this, this, FragmentHelper.getlocation(this), getContext());
        // The adapter starts with a null list and the location from FragmentHelper; rows are
        // filled later through refresh or add in the response callbacks.
        grid.setAdapter(adapter);

        /*
        AlphaAnimation is use for the button on globe view
        Adding animation to button
         */
        grid.setOnItemClickListener(this);
        from = new AlphaAnimation(0, 1);
        from.setDuration(400);
        loadAll = view.findViewById(R.id.load_all_btn);
        loadAll.setOnClickListener(this);
        to = new AlphaAnimation(1, 0);
        to.setDuration(400);

        //Check user if login or not
        if(!TBSession.getInstance(getLifecycleActivity()).isLoggedIn()){
            //if user not login then is redirect to join now pafe
            FragmentHelper.setPage(this, JoinNowFragment.newInstance());
            // Early return: with no session there is no map setup, no filter read and no request.
            return view;
        }

        // check if login and show map as well
        setupFragment(inflater, container, savedInstanceState, view.findViewById(R.id.mapLayout));
        /*
        Check if filter is set or not
         */
        if(getArguments() != null){
            // The filter is read before refresh so that the first request already uses it; 0, 1
            // and 3 are the values the sort buttons and callNormalWS handle.
            if(getArguments().containsKey("filter")){
                filtrStatus = getArguments().getInt("filter");
            }
        }
        refresh();
        // The same screen name is passed as the tag of the add, remove and check-off calls further
        // down.
        FragmentHelper.analytic(this, "on.my.list.screen");
        //Highlight the sort option of the current filter
        if(filtrStatus == 0){
            // Highlights the button that matches the filter and remembers it in lastSelected. For
            // any other filter value no button is lit and lastSelected stays 0, so the sort
            // buttons only brighten themselves when tapped and send no request.
            view.findViewById(R.id.sort_by_name).setAlpha(1);
            lastSelected = R.id.sort_by_name;
        }
        if(filtrStatus == 1){
            view.findViewById(R.id.sort_by_checkoff).setAlpha(1);
            lastSelected = R.id.sort_by_checkoff;
        }
        if(filtrStatus == 3){
            view.findViewById(R.id.sort_by_want_to_do).setAlpha(1);
            lastSelected = R.id.sort_by_want_to_do;
        }
        //if user load more item then show more item
        grid.setOnLoadMoreListener(() -> {
            // Paging continues only when the last response filled the window exactly. Example:
            // wantCount is 25 and the response count is 25, so this requests 25 items from offset
            // 25 and wantCount becomes 50. A later count of 40 leaves 40 != 50, so no further page
            // is requested.
            if (itemCount == wantCount) {
                if (filtrStatus == 0) {
                    // Filter 0 uses the constructor without a status argument, the same call the
                    // name sort button makes.
                    new WSMyList(getLifecycleActivity(), itemCount, 25, this).async();
                    wantCount = itemCount + 25;
                } else if (filtrStatus > 0) {
                    new WSMyList(getLifecycleActivity(), itemCount, 25, filtrStatus, this).async();
                    wantCount = itemCount + 25;
                }
            }
        });
        return view;
    }


    /**
     * Method to change Nearby Icon as per the data
     */
    private void changeNearbyIcon() {
        // Same mapping as in onViewCreated: the off image while nearby is inactive, the nearby
        // image otherwise.
        if (!isNearbyActive) {
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_off));
        } else {
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_icon));
        }
    }

    /**
     * Method which Call Nearby WS
     */
    private void callWSNearby() {
        // Nearby needs a host activity whose checkgps passes and a known location, and the
        // activity is cast to MainActivity. Either failure switches nearby off, reloads the normal
        // list and shows the enable-location error.
        if (getLifecycleActivity() != null && ((MainActivity) getLifecycleActivity()).checkgps()) {
            Location location = ((MainActivity) getLifecycleActivity()).getlocation();
            if (location != null) {
                selectedSortOrder = SORT_BY.DISTANCE;
                // Results are ordered by distance; filter 3 is sent to WSNearby as 5, and other
                // filter values are sent unchanged.
                WSNearby wsNearby = new WSNearby(getLifecycleActivity(), location.getLatitude(), location
                        .getLongitude(), this, (filtrStatus == 3 ? 5 : filtrStatus));
                wsNearby.async(FragmentHelper.getNewProgress(this));
            }else {
                isNearbyActive = false;
                changeNearbyIcon();
                callNormalWS();
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();
            }
        }else {
            isNearbyActive = false;
            changeNearbyIcon();
            callNormalWS();
            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();

        }
    }

    @Override
    public void responseWSNearbyError() {

    }

    /**
     * Method to call non nearby WS
     */
    private void callNormalWS() {
        // Only filters 0, 1 and 3 send a request; any other value sends nothing.
        switch (filtrStatus) {
            case 0: {
                new WSMyList(getLifecycleActivity(), 0, 25, this).async(FragmentHelper.getNewProgress(this));
            }
            break;
            case 1: {
                new WSMyList(getLifecycleActivity(), 0, 25, 1, this).async(FragmentHelper.getNewProgress(this));
            }
            break;
            case 3: {
                new WSMyList(getLifecycleActivity(), 0, 25, 3, this).async(FragmentHelper.getNewProgress(this));
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.globe_icon:
            case R.id.x_icon:
                // The load-all button is shown only when the list is not complete and the button
                // is currently hidden; every other tap hides it. super.onClick still handles the
                // globe or x icon itself.
                if(!loadedAll && loadAll.getVisibility() == View.GONE) {
                    loadAll.setVisibility(View.VISIBLE);
                }else{
                    loadAll.setVisibility(View.GONE);
                }
                super.onClick(view);
                break;
            case R.id.load_all_btn:{
                loadAll.setVisibility(View.GONE);
                // Requests the full list in one call; the return skips super.onClick.
                WSMyList wsMyList =  new WSMyList(getLifecycleActivity(), this, false);
                wsMyList.async(FragmentHelper.getNewProgress(this));
            }
            return;
            case R.id.nearby_icon:
                // Turning nearby on flips the flag only once a location is found. If GPS or
                // location fails, the flag stays off, the normal list is reloaded and an error
                // dialog appears. Turning nearby off flips the flag and reloads the normal list.
                if (!isNearbyActive) {
                    if(((MainActivity) getLifecycleActivity()).checkgps()){

                    Location location = ((MainActivity) getLifecycleActivity()).getlocation();
                    if(location != null){
                        isNearbyActive = !isNearbyActive;
                        changeNearbyIcon();
                        selectedSortOrder = SORT_BY.DISTANCE;
                        WSNearby wsNearby = new WSNearby(getLifecycleActivity(), location.getLatitude(), location
                                .getLongitude(), this, (filtrStatus == 3 ? 5 : filtrStatus));
                        wsNearby.async(FragmentHelper.getNewProgress(this));
                    }else {
                        callNormalWS();
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();

                    }
                    }else {
                        callNormalWS();
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();
                    }
                } else {
                    isNearbyActive = !isNearbyActive;
                    changeNearbyIcon();
                    callNormalWS();
                }
                return;
            case R.id.sort_by_name: {
                // A tap always brightens the button; deselected buttons are dimmed to 0.5, so the
                // 0.6 test catches them.
                if (view.getAlpha() < 0.6F) {
                    view.setAlpha(1);
                }
                // No request is sent when nothing was highlighted at start (lastSelected 0) or
                // when the active button is tapped again; in both cases lastSelected is left
                // unchanged.
                if (lastSelected == 0 || lastSelected == view.getId())
                    return;
                filtrStatus = 0;
                // Dims the previous choice, then switches to filter 0 with name ordering.
                getView().findViewById(lastSelected).setAlpha(0.5f);
                selectedSortOrder = SORT_BY.NAME;
                if (!isNearbyActive) {
                    WSMyList wsMyList = new WSMyList(getLifecycleActivity(), 0, 25, this);
                    wsMyList.async(FragmentHelper.getNewProgress(this));
                } else {
                    callWSNearby();
                }
                // Resets the paging window to the first 25 items in both normal and nearby mode.
                wantCount = 25;
            }
            // Reached only after a real switch, because the early returns above skip it.
            lastSelected = view.getId();
            break;
            case R.id.sort_by_checkoff: {
                if (view.getAlpha() < 0.6F) {
                    view.setAlpha(1);
                }
                if (lastSelected == 0 || lastSelected == view.getId())
                    return;
                // Same flow as the name button but with filter 1; selectedSortOrder keeps its
                // previous value here.
                getView().findViewById(lastSelected).setAlpha(0.5f);
                this.filtrStatus = 1;
                if (!isNearbyActive) {
                    WSMyList wsMyList = new WSMyList(getLifecycleActivity(), 0, 25, 1, this);
                    wsMyList.async(FragmentHelper.getNewProgress(this));
                } else {
                    callWSNearby();
                }
                wantCount = 25;
            }
            lastSelected = view.getId();
            break;
            case R.id.sort_by_want_to_do: {
                if (view.getAlpha() < 0.6F) {
                    view.setAlpha(1);
                }
                if (lastSelected == 0 || lastSelected == view.getId())
                    return;
                getView().findViewById(lastSelected).setAlpha(0.5f);
                // Filter 3; in nearby mode callWSNearby sends it as 5.
                this.filtrStatus = 3;
                if (!isNearbyActive) {
                    WSMyList wsMyList = new WSMyList(getLifecycleActivity(), 0, 25, 3, this);
                    wsMyList.async(FragmentHelper.getNewProgress(this));
                }else {
                    callWSNearby();
                }
                wantCount = 25;
            }
            lastSelected = view.getId();
            break;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows carry their DreamEntity as the view tag, and rows without one are ignored.
        if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) view.getTag();
            // Limited-feature dreams open the limited page only when the companion setting enables
            // it; all others open the full dream page.
            if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }
        }
    }


    /**
     * Sort option selected for the dreem
     */
    public enum SORT_BY {
        NAME, STATUS, DISTANCE
    }

    @Override
    public void onClick(View view, OnMyListAdapter.BUTTON button) {
        if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
            // THING_TO_DO also falls into the else branch of the ADDTRIP test below, but it
            // matches none of those cases, so only the things-to-do page opens.
            if (button == OnMyListAdapter.BUTTON.THING_TO_DO) {
                FragmentHelper.addPage(this, DreamT2DListFragment.newInstance((DreamEntity) view.getTag()));
            }
            if (button == OnMyListAdapter.BUTTON.ADDTRIP) {
                DreamEntity entity = (DreamEntity) view.getTag();
                // Adding to a trip needs a session; without one, a yes/no dialog offers the join
                // page.
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.addPage(this, new AddDreamToTripListFragment(), "entity_id", entity.getId());
                } else {
                    MelrorelAlertDialog td = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                    td.setCancelText("  " + getString(R.string.no_big) + "  ").setConfirmText("  " + getString(R.string.yes_big) + "  ")
                            .setTitleText("")
                            .setContentText(getString(R.string.you_have_login_checkoff))
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismissWithAnimation();
                                FragmentHelper.addPage(this, JoinNowFragment.newInstance());
                            }).show();
                }
            } else {
                if (button == OnMyListAdapter.BUTTON.ADDTOLIST) {
                    DreamEntity dreamEntity = (DreamEntity) view.getTag();
                    // A dream already on the list is removed after confirmation; any other dream
                    // is added. The row itself is dropped later, in removeFromListResponse.
                    if (dreamEntity != null && dreamEntity.isOn_my_list()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question))
                                .setConfirmClickListener(sDialog -> {
                                    sDialog.dismissWithAnimation();
                                    adapter.notifyDataSetChanged();
                                    new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), this, "on.my.list.screen", dreamEntity).async(FragmentHelper.getNewProgress(this));
                                }).show();
                    } else {
                        //not on my list yet, add it
                        new WSAutoAddToList(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), dreamEntity, dreamEntity.getId(), this, "on.my.list.screen").async(FragmentHelper.getNewProgress(this));
                    }
                } else if (button == OnMyListAdapter.BUTTON.CHECK) {
                    DreamEntity dreamEntity = (DreamEntity) view.getTag();
                    // Status 1 is the value autoCheckOffResponse writes. Such a dream gets the
                    // same confirm-and-remove flow, and a dream with any other status is checked
                    // off, with its parents passed along.
                    if (dreamEntity != null && dreamEntity.getStatus() == 1) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ").
                                setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question)).setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            adapter.notifyDataSetChanged();
                            new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), this, "on.my.list.screen", dreamEntity).async(FragmentHelper.getNewProgress(this));
                        }).show();
                    } else {
                        //not checked off yet, check it off
                        new WSAutoCheckOff(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), dreamEntity, dreamEntity.getId(), this, "on.my.list.screen", dreamEntity.getParents()).async(FragmentHelper.getNewProgress(this));
                    }
                } else if (button == OnMyListAdapter.BUTTON.ADD_REVIEW) {
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

                        DreamEntity dream = (DreamEntity) view.getTag();
                        AddReview dialog = new AddReview(getLifecycleActivity(), this, dream);
                        // However the review dialog is closed, the list is reloaded through
                        // refresh.
                        dialog.setOnDismissListener(dialog1 -> {
                            refresh();

                        });
                        dialog.show();
                    } else {
                        // Visitors without a session go to the join page instead of the review
                        // dialog.
                        addPage(JoinNowFragment.newInstance());
                    }
                } else if (button == OnMyListAdapter.BUTTON.MAIN) {
                    // go to active dream
                    DreamEntity dream = (DreamEntity) view.getTag();
                    // Same choice as onItemClick, with an added null check on the companion.
                    if (dream.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()) {
                        FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
                    } else {
                        FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
                    }
                }
            }
        }
    }

    @Override
    public void autoAddToListResponse(boolean status, String result, DreamEntity dreamEntity) {
        // Callbacks that touch views first check that the fragment still has an activity, then
        // post their work with runOnUiThread.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (status) {
                    // On success the menu is rebuilt and the row with the same id is set to status
                    // 5. On failure the server message is shown, or a generic text when it is
                    // null.
                    FragmentHelper.reinitMenu(this);
                    for (int i = 0; i < adapter.getTab().size(); i++) {
                        if(dreamEntity != null && dreamEntity != null && adapter.getTab().get(i).getId() == dreamEntity.getId()) {
                            adapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                            .setContentText(result == null ?
                                    "Sorry... Something went wrong... Please try again later..." : result).show();
                }

            });
        }
    }

    @Override
    public void autoCheckOffResponse(boolean status, String result, boolean b1, DreamEntity par) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                if (status) {
                    // Rows matching the id of par are set to status 1, the value the CHECK button
                    // treats as checked off.
                    for (int i = 0; i < adapter.getTab().size(); i++) {
                        if(par != null && adapter.getTab().get(i).getId() == par.getId()) {
                            adapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(result == null ? "Sorry... Something went wrong... Please try again later..." : result).show();
                }
            });
        }
    }

    @Override
    public void responseWSNearby(ArrayList<DreamEntity> tab, int likes, ArrayList<CategoryRealmModel> categoryRealmModels) {
        // allDream collects every item received, across requests and modes, while the adapter
        // shows only the latest nearby set.
        allDream.addAll(tab);
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(getLifecycleActivity());
                clear();
                // Pins are clustered when the companion's map_clustering list contains 12.
                boolean isClustered  = companionDetailRealm != null && companionDetailRealm.getMap_clustering().contains(12);
                // refresh replaces the adapter contents and orders them using the current
                // location. Nearby results are not paged, so load-more is switched off.
                itemCount = adapter.refresh(tab, selectedSortOrder, ((MainActivity) getLifecycleActivity()).getlocation());
                grid.setMoreResult(false);
                // loadedAll decides whether the globe icon may show the load-all button; it stays
                // false only when the count equals wantCount.
                if (itemCount == wantCount) {
                    loadedAll = false;
                } else {
                    loadedAll = true;
                }

                no_content.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                setPinForMap(tab,null,isClustered, true);
                // The empty-state text depends on nearby_zoom_distance_works after truncation to
                // int. Above 0, the value is formatted into we_couldnt_find as a float; otherwise
                // the map pins are cleared and nothing_near_you is used. For example, 0.5
                // truncates to 0 and takes the else branch.
                if ((int) Companions.getCompanion().getNearby_zoom_distance_works() > 0) {
                    String nearText = getString(R.string.we_couldnt_find);
                    no_content.setText(String.format(Locale.getDefault(), nearText, (float) Companions.getCompanion().getNearby_zoom_distance_works()));
                    clear();
                } else {
                    getMapView().clear(null);
                    clear();
                    no_content.setText(getString(R.string.nothing_near_you));
                }
            });
        }
    }



    @Override
    public void myListResponse(ArrayList<DreamEntity> tab, int count) {
        allDream.addAll(tab);
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(getLifecycleActivity());
                clear();
                boolean isClustered  = companionDetailRealm != null && companionDetailRealm.getMap_clustering().contains(12);
               // A count of at most 0 marks a first page, which replaces the rows. A positive
               // count marks a further page, which is appended and stops the load-more spinner.
               if(count <= 0) {
                   itemCount = adapter.refresh(tab, selectedSortOrder);
               }else{
                   itemCount = adapter.add(tab, selectedSortOrder);
                   grid.onLoadMoreComplete();
               }
                // Load-more stays on only while the returned count equals wantCount. For example,
                // 25 of 25 keeps it on, while 12 of 25 turns it off and sets loadedAll.
                grid.setMoreResult(itemCount == wantCount);
                if (itemCount == wantCount) {
                    loadedAll = false;
                } else {
                    loadedAll = true;
                }

                no_content.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);

                // Pins are set only for the items in this response.
                setPinForMap(tab, null, isClustered, true);

                // Same empty-state choice as the nearby response, except that the map pins are
                // kept in both branches.
                if ((int) Companions.getCompanion().getNearby_zoom_distance_works() > 0) {
                    String nearText = getString(R.string.we_couldnt_find);
                    no_content.setText(String.format(Locale.getDefault(), nearText, (float) Companions.getCompanion().getNearby_zoom_distance_works()));
                } else {
                    no_content.setText(getString(R.string.nothing_near_you));
                }
            });
        }
    }

    @Override
    public void myListError() {
        if (getLifecycleActivity() != null) {
            // Only a generic error is shown, and the list keeps its current rows.
            getLifecycleActivity().runOnUiThread(() -> new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                    .setContentText("Sorry... Something went wrong... Please try again later...").show());
        }
    }

    @Override
    public void removeFromListResponse(boolean status, String result, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (status) {
                    // Removes the first row whose id matches and then stops, because the removal
                    // shifts the later indexes; when no row matches, the list is unchanged.
                    for (int i = 0; i < adapter.getTab().size(); i++) {
                        if(entity != null && adapter.getTab().get(i).getId() == entity.getId()) {
                            adapter.getTab().remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }

                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(result == null ? "Sorry... Something went wrong... Please try again later..." : result).show();
                }
            });
        }
    }
}
