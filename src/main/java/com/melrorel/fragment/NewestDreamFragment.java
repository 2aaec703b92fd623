/*
 * Shows the newest dreams, fetched by WSNewestDreams, both as a RecyclerView list and as pins on
 * the map, and routes taps on rows to detail, things-to-do, trip, review and login pages.
 * createContentView builds the list, the adapter and the OnClickDreamList helper, then calls
 * refresh(), which starts the request; the response callbacks move to the main thread to stop the
 * swipe spinner, replace the adapter rows and redraw the pins. Add-to-list and check-off taps
 * start web-service calls whose responses set a new status on the matching rows of the adapter's
 * list and redraw. The dream field keeps the last tapped dream so the confirm dialogs can act on
 * it later.
 */
package com.melrorel.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.dream.DreamT2DListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSNewestDreams;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

import needle.Needle;

/**
 * NewestDreamFragment - used for displaying the newest dreams in a list and on the map
 */
public class NewestDreamFragment extends FragmentWithGlobeIcon implements WSNewestDreams.WSNewestDreamsRespones, NewCategoryListAdapter.NewOnDreamItemClickListener, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse, WSRemoveFromList.WSRemoveFromListResponse, RemoveDreamFromList, ChangeDreamStatusInterface, DreamCoolView.DreamCoolViewListener {

    /**
     * Holds the rows; its getTab() list is the one scanned by the status updates below and passed
     * to setPinForMap when pins are redrawn.
     */
    private NewCategoryListAdapter adapter;
    private RecyclerView list;
    private SwipeRefreshLayout swipe;
    /**
     * Receives side-item taps from DreamCoolView; it is built in createContentView, so
     * onSideItemClicked relies on the view having been created first.
     */
    private OnClickDreamList mOnClick;
    /**
     * Last dream tapped in onClick; the confirm-dialog lambdas read this field when the user
     * confirms, not when the dialog opens, so a later tap changes what they act on.
     */
    DreamEntity dream;


    @Override
    public String getTitle(Resources resources) {
        // Joins the newest-menu string and the companion's dream name with a single space.
        return getString(R.string.menu_newest) + " " + Companions.getDreamName();
    }

    @Override
    public void refresh() {
        // Each call starts a new request with a fresh progress indicator; the result arrives in
        // responseWSNewestDreams or responseWSNewestDreamsError, which also stop the swipe
        // spinner.
        new WSNewestDreams(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        super.refresh();
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getContext());
    }

    @SuppressWarnings("deprecation")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied at this
        // point.
        View mView = inflater.inflate(R.layout.newest_dream_fragment, null);
        // Sets the inherited openMapFromView to this screen's id before setupFragment runs.
        openMapFromView = R.id.app_newest_dream;
        FrameLayout mapLayout = (FrameLayout) mView.findViewById(R.id.mapLayout);
        FragmentHelper.analytic(this, "newest.dreams.screen");
        list = (RecyclerView) mView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipe = (SwipeRefreshLayout) mView.findViewById(R.id.swipe);
        // A swipe runs the same reload as refresh(). The spinner is stopped in
        // responseWSNewestDreams and in responseWSNewestDreamsError.
        swipe.setOnRefreshListener(() -> refresh());
        // Passes this fragment for four of the helper's callback parameters and null for the last
        // two.
        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, null, null);
        // The adapter gets the current location from FragmentHelper when the view is built; it is
        // not updated on later refreshes.
        adapter = new NewCategoryListAdapter(getLifecycleActivity(), inflater, this, FragmentHelper.getlocation(this), this, null, this);
        list.setAdapter(adapter);
        // Runs before refresh(), so the base-class setup is done by the time the responses call
        // clear() and setPinForMap.
        setupFragment(inflater, container, savedInstanceState, mapLayout);
        // The first load starts as soon as the view is built, so recreating the view fetches the
        // list again.
        refresh();
        return mView;
    }


    @Override
    public void onClick(View v, View view, NewCategoryListAdapter.BUTTON but) {
        // A logo tap with a String tag opens that companion's home page; the method then goes on
        // to the DreamEntity check, which a String tag fails, so nothing else runs.
        if (but == NewCategoryListAdapter.BUTTON.COMPANION_LOGO && view.getTag() instanceof String) {
            setPage(HomeSwipeFragment.newInstance((String) view.getTag()));
        }
        if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
            // Stored in the field so the dialog lambdas below can reach it.
            dream = (DreamEntity) view.getTag();
            switch (but) {
                case MAIN_CONTENT:
                    dream(view);
                    break;
                case THINGS_TO_DO:
                    FragmentHelper.addPage(this, DreamT2DListFragment.newInstance(dream));
                    break;
                case ADD_TO_LIST:
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Any status other than 0 or 1 leads to the remove confirmation; 0 or 1
                        // sends WSAutoAddToList. For example, a row set to status 5 by
                        // autoAddToListResponse asks to remove on its next tap.
                        if (dream != null && dream.getStatus() != 1 && dream.getStatus() != 0) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText(getString(R.string.are_you_sure))
                                    .setCancelText("  " + getString(R.string.no_big) + "  ")
                                    .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                    .setContentText(getString(R.string.remove_text_question))
                                    .setConfirmClickListener(dialog -> {
                                        dialog.dismissWithAnimation();

                                        removeDreamFromList(dream);
                                    })
                                    .show();
                        } else {
                            // The reply comes back in autoAddToListResponse; both the entity and
                            // its id are sent, with a progress indicator tied to this fragment.
                            new WSAutoAddToList(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), dream, dream.getId(), this, "nearby.screen").async(FragmentHelper.getNewProgress(this));
                        }
                    } else {
                        // Logged-out users get a yes/no prompt, and only yes opens
                        // JoinNowFragment.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setTitleText("")
                                .setContentText(getString(R.string.you_have_login))
                                .setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this, JoinNowFragment.newInstance());

                                }).show();
                    }
                    break;
                case CHECK_OFF:
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // The mirror of the add case: only status 1 asks to remove, and any other
                        // status sends WSAutoCheckOff, whose success sets status 1 in
                        // autoCheckOffResponse.
                        if (dream != null && dream.getStatus() == 1) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText(getString(R.string.are_you_sure))
                                    .setCancelText("  " + getString(R.string.no_big) + "  ")
                                    .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                    .setContentText(getString(R.string.remove_text_question))
                                    .setConfirmClickListener(dialog -> {
                                        dialog.dismissWithAnimation();
                                        removeDreamFromList(dream);
                                    })
                                    .show();
                        } else {
                            // The dream's parents go along with the request; the reply comes back
                            // in autoCheckOffResponse.
                            new WSAutoCheckOff(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), dream, dream.getId(), this, "nearby.screen", dream.getParents()).async(FragmentHelper.getNewProgress(this));
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.you_have_login_checkoff))
                                .setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this, JoinNowFragment.newInstance());
                                }).show();
                    }
                    break;
                case ADD_TO_TRIP:
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Opens the trip picker with the dream id in its arguments under the key
                        // entity_id.
                        FragmentHelper.addPage(this, new AddDreamToTripListFragment(), "entity_id", dream.getId());
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.you_have_login_trip))
                                .setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this, JoinNowFragment.newInstance());
                                })
                                .show();
                    }
                    break;
                case ADD_REVIEW:
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // The review dialog works on the tapped dream; dismissing it, whether or
                        // not a review was sent, reloads the whole list through refresh().
                        AddReview review = new AddReview(getLifecycleActivity(), this, dream);
                        review.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                refresh();
                            }
                        });
                        review.show();
                    } else {
                        // Unlike the other buttons, logged-out users go straight to
                        // JoinNowFragment here without a prompt.
                        addPage(JoinNowFragment.newInstance());
                    }
                    break;
            }
        }
    }

    @Override
    public void removeDreamFromList(DreamEntity dreamEntity) {

    }

    @Override
    public void onDreamChange(DreamEntity dream) {
        if (adapter != null) {
            int len = adapter.getCount();
            for (int position = 0; position < len; position++) {
                // Every item is assumed to be a DreamEntity; any other type here would throw
                // ClassCastException.
                DreamEntity _item = (DreamEntity) adapter.getItem(position);
                if (_item.getId() == dream.getId()) {
                    _item.setStatus(getLifecycleActivity(), dream.getStatus());
                    _item.setIcon(dream.getIcon(), getContext());
                    _item.setIconArray(dream.geticonArray(), getContext());
                    // All pins are cleared and redrawn from the adapter's full list, not only the
                    // changed row.
                    clear();
                    setPinForMap(adapter.getTab(), null, Companions.getCompanion().getMap_clustering().contains(3), true);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

        }
    }

    private void dream(View view) {
        // Opens the dream page through FragmentHelper, which works from the tapped view.
        FragmentHelper.showDreamFromView(this, view);
    }


    @Override
    public void responseWSNewestDreams(final ArrayList<DreamEntity> entities) {
        // Two tasks are posted in this order so that clear() in the first runs before the second
        // sets pins for the new entities.
        Needle.onMainThread().execute(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(false);
                adapter.refresh(entities);
                clear();
            }
        });
        Needle.onMainThread().execute(new Runnable() {
            @Override
            public void run() {
                setPinForMap(entities, null, Companions.getCompanion().getMap_clustering().contains(3), true);
            }
        });
    }

    @Override
    public void responseWSNewestDreamsError() {
        // The spinner is stopped before the dialog so a failed reload does not leave it running.
        Needle.onMainThread().execute(() -> {
            swipe.setRefreshing(false);
            // The dialog needs an activity, so it is skipped once the fragment is detached; the
            // spinner is still stopped.
            if (getLifecycleActivity() != null) {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setContentText("Sorry... Something went wrong... Please try again later...")
                        .setTitleText("").show();
            }
        });
    }

    @Override
    public void autoCheckOffResponse(final boolean status, final String message, boolean isAdded, final DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status) {
                        FragmentHelper.reinitMenu(NewestDreamFragment.this);
                        // Every row is scanned without stopping, so all rows sharing the dream's
                        // id are updated.
                        for (int i = 0; i < adapter.getTab().size(); i++) {
                            if ((adapter.getTab().get(i)).getId() == dream.getId()) {
                                (adapter.getTab().get(i)).setStatus(getLifecycleActivity(), 1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText((message == null) ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setTitleText("").show();
                    }
                }
            });
        }
    }

    @Override
    public void removeFromListResponse(boolean status, String message, DreamEntity dream) {

    }

    @Override
    public void autoAddToListResponse(final boolean status, final String message, final DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clear();
                    if (status) {
                        FragmentHelper.reinitMenu(NewestDreamFragment.this);
                        for (int i = 0; i < adapter.getTab().size(); i++) {
                            if ((adapter.getTab().get(i)).getId() == dream.getId()) {
                                (adapter.getTab().get(i)).setStatus(getLifecycleActivity(), 5);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText((message == null) ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setTitleText("").show();
                    }
                    // Runs on failure too, so the pins removed by clear() above are put back.
                    setPinForMap(adapter.getTab(), null, Companions.getCompanion().getMap_clustering().contains(3), true);
                }
            });
        }
    }

    @Override
    public void updateWS() {

    }


    @Override
    public void onCenterClicked(ListConteinerEntity entity) {
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) entity.getObject();
            // The limited page is used only when both the dream and the companion setting allow
            // it; otherwise the full page opens.
            if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            ThingsToDo thingsToDo = (ThingsToDo) entity.getObject();
            if (thingsToDo.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(thingsToDo.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(thingsToDo));
            }

        }
        if (entity != null && entity.getObject() instanceof FacilityRealmModelNew) {
            Bundle args = new Bundle();
            // The facility page reads its id from the arguments under the key facility_id.
            args.putInt("facility_id", ((FacilityRealmModelNew) entity.getObject()).getId());
            FacilityDetailsFragment fragment = new FacilityDetailsFragment();
            fragment.setArguments(args);
            FragmentHelper.addPage(this, fragment);
        }
    }

    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM item, ListConteinerEntity entity) {
        Log.e("onSideItemClicked","onSideItemClicked");
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) entity.getObject();
            mOnClick.onClickV2(dream, item);
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            ThingsToDo thingsToDo = (ThingsToDo) entity.getObject();
            mOnClick.onClickV2(thingsToDo, item);
        }
    }
}
