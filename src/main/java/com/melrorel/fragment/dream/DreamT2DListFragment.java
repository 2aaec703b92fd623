/*
 * Shows the things-to-do items of one dream in a paged list that fades rows in, with a map overlay
 * that can be toggled. createContentView reloads the dream from Realm by id and shows its cached
 * items when that list is complete; otherwise WSThingsToDo fetches pages of 25, and
 * responseWSThingsToDo adds or replaces the adapter rows, the map pins and the paging state.
 * onViewCreated gathers pin positions into bounds and fits the camera once the map has laid out
 * and loaded. Row buttons start web service calls or open other pages, and the responses update
 * row status on the UI thread through the shared thingsToDo field.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.AdapterForT2d;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveThingsToDoFromList;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSEmpty;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSThingsToDo;

import java.util.ArrayList;

/**
 * Acts as the listener for its own adapter rows, the web service responses, the review dialog and
 * the globe and load-all buttons, so every callback comes back into this fragment's state.
 */
public class DreamT2DListFragment extends MapBaseFragment implements AdapterForT2d.OnT2dItemClickListener,
    WSAutoCheckOff.WSAutoCheckOffResponseForT2d,
    WSAutoAddToList.WSAutoAddToListForT2d,
    WSEmpty.EmptyResponse,
    WSRemoveFromList.WSRemoveFromListResponse,
    AddReview.addReviewInterface,
    ChangeDreamStatusInterface,
    View.OnClickListener,
    WSThingsToDo.WSThingsToDoResponse,
    RemoveThingsToDoFromList
{

    /**
     * Paging list view; its load-more listener asks for the next page starting at itemCount.
     */
    private LoadMoreListView lv;
    private AdapterForT2d adapter;
    private DreamEntity dream_entity;
    /**
     * Kept in a field so that the map-loaded callback can remove this same listener after the
     * first camera move.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean callWS;
    private View mainView;
    private FrameLayout mapFrame;
    /**
     * Paging offset for load-more requests; after each response it is set to the value returned by
     * adapter.add or adapter.refresh, and it is compared with the dream's total count to decide
     * whether more rows remain.
     */
    private int itemCount = 1;
    /**
     * Counts the positions added to the camera bounds in onViewCreated; a count of exactly 1
     * switches the camera to a fixed zoom instead of fitting bounds.
     */
    private int pinCount = 0;
    private AlphaInAnimationAdapter mAnimAdapter;
    /**
     * The item last picked through add-to-list, check-off or review; the response callbacks change
     * this object's status.
     */
    private ThingsToDo thingsToDo;

    /**
     * Only the id goes into the arguments; createContentView reloads the entity from RealmManager
     * with that id, so the dream must already be stored there.
     */
    public static DreamT2DListFragment newInstance(DreamEntity dream) {

        Bundle args = new Bundle();
        args.putInt("dream_entity_id", dream.getId());
        DreamT2DListFragment fragment = new DreamT2DListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when it handled the back press by hiding the visible map overlay together with
     * the load-all button. Returns false when the map is already hidden, so the caller carries out
     * the normal back action.
     */
    public boolean onBack() {
        if (mapFrame.getVisibility() == View.VISIBLE) {
            mapFrame.setVisibility(View.GONE);
            if (mainView.findViewById(R.id.load_all_thingstodo).getVisibility() == View.VISIBLE) {
                mainView.findViewById(R.id.load_all_thingstodo).setVisibility(View.GONE);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getTitle(Resources r) {
        return getLifecycleActivity().getResources().getString(R.string.t_things_to_do);
    }

    @Override
    public void refresh() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView is kept because onBack, onClick and onViewCreated later look up the load-all
        // button through it.
        mainView = inflater.inflate(R.layout.dream_t2d_list_fragment, null);
        if (getArguments() != null) {
            //Get entity Id
            dream_entity = RealmManager.getSingleObject(getArguments().getInt("dream_entity_id"), DreamEntity.class);
        }




        FragmentHelper.analytic(this, "dream.things.to.do.screen");

        // Converts 75 dp to pixels for setupMap; for example, a density of 2.0 gives 150 px.
        int dp = (int) (75 * inflater.getContext().getResources().getDisplayMetrics().density);
        mapFrame = mainView.findViewById(R.id.map_fragment);
        setupMap(mapFrame, inflater, container, savedInstanceState, true, dp);

        lv = (LoadMoreListView) mainView.findViewById(R.id.list);
        // The fragment passes itself as the row click listener, so row buttons arrive in
        // onClick(View, View, BUTTON_t2d).
        adapter = new AdapterForT2d(getLifecycleActivity(), inflater, getLocation(), false, true, this);
        // Wraps the adapter in the fade-in adapter; the list is given the wrapper, while data
        // changes still go through adapter.
        mAnimAdapter = new AlphaInAnimationAdapter(adapter);
        mAnimAdapter.setAbsListView(lv);
        lv.setAdapter(mAnimAdapter);
        // Each load-more request asks for 25 items from offset itemCount; a positive offset sends
        // the response down the append branch of responseWSThingsToDo.
        lv.setOnLoadMoreListener(() -> new WSThingsToDo(getLifecycleActivity(),
                this,
                itemCount, 25,
                dream_entity.getId()).async());

        // Cached items are used only when the list is non-empty and its size equals the stored
        // total. For example, 10 cached of 10 are shown at once and paging is switched off, while
        // 10 of 40 leads to a fresh fetch.
        if (dream_entity != null && dream_entity.getThings_to_do() != null && dream_entity.getThings_to_do().size() > 0 && dream_entity.getThings_to_do().size() == dream_entity.getThings_to_do_count()) {
            adapter.refresh(dream_entity.getThings_to_do());
            lv.setMoreResult(false);
            lv.onLoadMoreRefresh();

        } else {
            // Fetches from offset 0, so the response replaces all rows and clears the map before
            // its pins are drawn again.
            new WSThingsToDo(getLifecycleActivity(), this,
                    0, 25,
                    dream_entity.getId()).async(FragmentHelper.getNewProgress(this));
        }
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collects the position of every pin of every cached item; the layout listener below
        // captures it to fit the camera.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        findExtraNavbarButton(R.id.globe_icon).setOnClickListener(this);

        if (dream_entity.getThings_to_do() != null) {
        // Pins for the cached items are placed now; items fetched later add their pins in
        // responseWSThingsToDo.
        setPinForMapFromT2d(dream_entity.getThings_to_do(), null, Companions.getCompanion().getMap_clustering().contains(6), true);


        for (int i = 0; i < dream_entity.getThings_to_do().size(); i++) {
            for (PinRealmModel p : dream_entity.getThings_to_do().get(i).getPinListReadyForMap()) {
                builder.include(p.getPosition());
                pinCount++;
            }
        }
        }

        mainView.findViewById(R.id.load_all_thingstodo).setOnClickListener(this);

        // zoom map to fit all items
        globalLayoutListener = () -> {
            if (getMapTypeView() == null || getMapView().getGoogleMap() == null || getContext() == null || getContext().getResources() == null) {
                return;
            }

            // The camera is moved only after the map has loaded, because a bounds-based camera
            // update needs the map's size.
            getMapView().getGoogleMap().setOnMapLoadedCallback(() -> {
                // A single point gives bounds with no extent, so the camera centres on it at zoom
                // 15 instead.
                if (pinCount == 1) {
                    getMapView().getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 15));
                } else {
                    try {
                        // Padding is a fifth of the screen width, for example 216 px on a 1080 px
                        // screen. With no pins, build() throws IllegalStateException, which the
                        // catch absorbs and which leaves the camera where it was.
                        getMapView().getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getContext().getResources().getDisplayMetrics().widthPixels / 5));
                    } catch (Exception e) {

                    }
                }
                // Removing the listener after the first move keeps later layout passes from moving
                // the camera again.
                getMapView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            });
        };
        getMapView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }



    /**
     * The globe button toggles the map overlay; load-all is shown only when the total count is
     * higher than the number of cached items, such as 40 against 25.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.globe_icon: {
                if (mapFrame.getVisibility() == View.GONE) {
                    mapFrame.setVisibility(View.VISIBLE);
                    if (dream_entity != null && dream_entity.getThings_to_do_count(getContext()) > (dream_entity.getThings_to_do() != null ? dream_entity.getThings_to_do().size() : 0)) {
                        mainView.findViewById(R.id.load_all_thingstodo).setVisibility(View.VISIBLE);
                    }
                } else {
                    mapFrame.setVisibility(View.GONE);
                    mainView.findViewById(R.id.load_all_thingstodo).setVisibility(View.GONE);
                }
                break;
            }

            case R.id.load_all_thingstodo:
                // Uses the constructor that takes no offset or limit; the rows that come back are
                // handled by responseWSThingsToDo like any other page.
                new WSThingsToDo(getLifecycleActivity(), this,
                        dream_entity.getId()).async(FragmentHelper.getNewProgress(this));
                break;
        }
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.globe_icon};
    }


    /**
     * Looks through the adapter rows for the first one whose id matches, copies the new status
     * onto it, redraws and stops.
     */
    @Override
    public void onDreamChange(DreamEntity dream) {
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {

                DreamEntity d = (DreamEntity) adapter.getItem(i);
                if (d.getId() == dream.getId()) {
                    d.setStatus(getLifecycleActivity(), dream.getStatus());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void updateWS() {

    }

    /**
     * The callback moves its work to the UI thread before it touches the adapter, and does nothing
     * once the fragment has no activity. On success every row with the returned item's id gets
     * status 1, and so does the held thingsToDo; on failure an error dialog shows the server
     * message, or a fallback text when that message is null.
     */
    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean override, final ThingsToDo dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        for (int i = 0; i < adapter.getTab().size(); i++) {
                            if (adapter.getTab().get(i).getId() == dreamEntity.getId()) {
                                adapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (thingsToDo != null) {
                            thingsToDo.setStatus(getLifecycleActivity(), 1);
                            if (adapter != null) {
                                adapter.notifyDataSetInvalidated();
                            }
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                            .show();
                    }
                }
            });
        }
    }

    /**
     * Same flow as the check-off response, but matching rows get status 5 and the held thingsToDo
     * is left as it is.
     */
    @Override
    public void autoAddToListResponse(boolean success, String message, final ThingsToDo dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        for (int i = 0; i < adapter.getTab().size(); i++) {
                            if (adapter.getTab().get(i).getId() == dreamEntity.getId()) {
                                adapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                            .show();
                    }
                }
            });
        }
    }

    @Override
    public void responseWSThingsToDoError() {

    }

    /**
     * The response to the WSEmpty call made in removeDreamFromList; it only redraws the list.
     */
    @Override
    public void emptyResponse() {
        refresh();
    }

    /**
     * Gives the held item status 4 whenever one is set, without looking at the success argument,
     * and invalidates the list so the rows are rebuilt.
     */
    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dream) {
        if (thingsToDo != null) {
            thingsToDo.setStatus(getLifecycleActivity(), 4);
            if (adapter != null) {
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public void addReviewOk(DreamEntity item) {
        item.setReview(true, getContext());
        if (adapter != null) adapter.notifyDataSetInvalidated();
    }

    /**
     * An offset above 0 means a load-more page, so rows and pins are added. Offset 0 replaces the
     * rows and clears the map first, so old pins do not stay on it.
     */
    @Override
    public void responseWSThingsToDo(final ArrayList<ThingsToDo> thingsToDos, final int offset) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (offset > 0) {
                        itemCount = adapter.add(thingsToDos);
                        lv.onLoadMoreComplete();
                        setPinForMapFromT2d(thingsToDos, null, Companions.getCompanion().getMap_clustering().contains(6), true);

                    } else {
                        itemCount = adapter.refresh(thingsToDos);
                        clear();
                        setPinForMapFromT2d(thingsToDos, null, Companions.getCompanion().getMap_clustering().contains(6), true);
                    }
                    // More results stay enabled only while the total count is higher than
                    // itemCount; for example, a total of 40 and an itemCount of 25 keeps paging
                    // on.
                    lv.setMoreResult(dream_entity == null || dream_entity.getThings_to_do_count(getContext()) <= itemCount ? false : true);
                    // Stores this batch as the dream's cached things-to-do list, which the cache
                    // check in createContentView later reads.
                    dream_entity.setThings_to_do(thingsToDos, getContext());
                    // When the loaded count reaches the total exactly, the list's load-more state
                    // is refreshed to mark the end.
                    if (dream_entity != null && dream_entity.getThings_to_do_count(getContext()) == itemCount) {
                        lv.onLoadMoreRefresh();
                    }
                }
            });
        }
    }


    /**
     * Starts two requests, each with its own progress indicator: the removal itself and an empty
     * call whose response refreshes the list.
     */
    @Override
    public void removeDreamFromList(ThingsToDo thingsToDo) {
        new WSRemoveFromList(getLifecycleActivity(), thingsToDo.getId(), this, "dream.things.to.do.screen").async(FragmentHelper.getNewProgress(this));
        new WSEmpty(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Dispatches a row button by its type; the clicked view's tag carries the object that belongs
     * to that row.
     */
    @Override
    public void onClick(View container, View view, AdapterForT2d.BUTTON_t2d button_t2d) {
        LLog.INSTANCE.e("onclick", button_t2d + " ");

        switch (button_t2d) {
            case COMPANION_LOGO:

                // Opens the home swipe page for the tag only when the tag is a String.
                if(view.getTag() instanceof String)
                    setPage(HomeSwipeFragment.newInstance((String) view.getTag()));
                break;
            case THINGS_TO_DO:

                break;
            // When logged in, an item whose status is neither 0 nor 1 asks for confirmation and is
            // then removed; status 0 or 1 sends the auto-add request. When logged out, the user is
            // offered the join page.
            case ADD_TO_LIST:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    thingsToDo = (ThingsToDo) view.getTag();

                    if (thingsToDo != null && thingsToDo.getStatus() != 1 && thingsToDo.getStatus() != 0) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure)).setCancelText(" " + getLifecycleActivity().getResources().getString(R.string.no_big) + " ").setConfirmText(" " + getLifecycleActivity().getResources().getString(R.string.yes_big) + " ").setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question)).setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            removeDreamFromList(thingsToDo);
                        }).show();
                    } else {
                        new WSAutoAddToList(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), thingsToDo, thingsToDo.getId(), this, "nearby.screen").async(FragmentHelper.getNewProgress(this));
                    }

                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText("").setCancelText(" " + getLifecycleActivity().getResources().getString(R.string.no_big) + " ").setConfirmText(" " + getLifecycleActivity().getResources().getString(R.string.yes_big) + " ").setContentText(getLifecycleActivity().getResources().getString(R.string.you_have_login)).setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        FragmentHelper.addPage(DreamT2DListFragment.this, JoinNowFragment.newInstance());

                    }).show();
                }
                break;
            // When logged in, an item with status 1 asks for confirmation and is then removed; any
            // other status sends the auto check-off request with the item's parents. When logged
            // out, the user is offered the join page.
            case CHECK_OFF:
                thingsToDo = (ThingsToDo) view.getTag();
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    if (thingsToDo != null && thingsToDo.getStatus() == 1) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure)).setCancelText(" " + getLifecycleActivity().getResources().getString(R.string.no_big) + " ").setConfirmText(" " + getLifecycleActivity().getResources().getString(R.string.yes_big) + " ").setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question)).setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            removeDreamFromList(thingsToDo);
                        }).show();
                    } else {
                        new WSAutoCheckOff(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), thingsToDo, thingsToDo.getId(), this, "nearby.screen", thingsToDo.getParents()).async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText("").setCancelText(" " + getLifecycleActivity().getResources().getString(R.string.no_big) + " ").setConfirmText(" " + getLifecycleActivity().getResources().getString(R.string.yes_big) + " ").setContentText(getLifecycleActivity().getResources().getString(R.string.you_have_login_checkoff)).setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        FragmentHelper.addPage(DreamT2DListFragment.this, JoinNowFragment.newInstance());

                    }).show();
                }
                break;
            // Here the tag is read as a DreamEntity, not a ThingsToDo, and its id is passed to the
            // add-to-trip page as entity_id.
            case ADD_TO_TRIP: {
                DreamEntity dream = (DreamEntity) view.getTag();
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.addPage(DreamT2DListFragment.this, new AddDreamToTripListFragment(), "entity_id", dream.getId());
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setTitleText("").setCancelText(" " + getLifecycleActivity().getResources().getString(R.string.no_big) + " ").setConfirmText(" " + getLifecycleActivity().getResources().getString(R.string.yes_big) + " ").setContentText(getLifecycleActivity().getResources().getString(R.string.you_have_login_trip)).setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        FragmentHelper.addPage(DreamT2DListFragment.this, JoinNowFragment.newInstance());

                    }).show();
                }
            }
            break;
            // When logged out, the join page opens straight away without a confirmation dialog,
            // unlike the other buttons.
            case ADD_REVIEW:
                thingsToDo = (ThingsToDo) view.getTag();

                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    new AddReview(getLifecycleActivity(), this, thingsToDo, this).show();
                } else {
                    addPage(JoinNowFragment.newInstance());
                }

                break;
            // The item's is_dream flag decides between the full dream page, opened by id, and the
            // things-to-do detail page, given the item itself.
            case MAIN_CONTENT:
                ThingsToDo things_to_do = (ThingsToDo) view.getTag();
                if (things_to_do.isIs_dream()) {
                    FragmentHelper.addPage(DreamT2DListFragment.this, NewDreamFragment.newInstance(things_to_do.getId()));
                } else {
                    FragmentHelper.addPage(DreamT2DListFragment.this, T2Ddetaildream.newInstance(things_to_do));
                }
                break;

        }


    }
}
