/*
 * Handles taps on rows of dream and thing-to-do lists. It routes adapter taps by button and tag
 * type, and routes side-item taps through each item's old button name, to one of two private
 * onClick switches, one per entity type. Each constructor fills only one type's listener set and
 * leaves the other null; every listener call is null-checked, so an action whose listener is
 * missing does nothing. Actions that need an account check the session first and, when logged out,
 * open a join dialog. The remove and delete-review actions run only after a confirming dialog, and
 * server requests run async with a new progress indicator.
 */
package com.melrorel.component;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.dream.DreamT2DListFragment;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.utils.RemoveThingsToDoFromList;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddReview;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;

/**
 * The actions of a list row and of its side buttons, shared by the list screens: open, add to the
 * list, check off, remove from the list, add to a trip, review, things to do. Actions that need an
 * account ask a logged-out user to join first; removals ask for confirmation. Results go to the
 * listeners the screen hands in.
 */
public class OnClickDreamList implements NewCategoryListAdapter.NewOnDreamItemClickListener {

    /**
     * Receives the outcome of a dream's review deletion request, with its status and message.
     */
    public interface DeleteReviewListener {
        void onReviewDeleteResponse(DreamEntity dream, boolean status, String desc);
    }

    /**
     * The same outcome for a thing to do.
     */
    public interface DeleteReviewT2dListener {
        void onReviewDeleteT2dResponse(ThingsToDo t2d, boolean status, String desc);
    }

    private final Activity activity;
    private final Fragment fragment;
    private WSAutoAddToList.WSAutoAddToListResponse addToList;
    private WSAutoCheckOff.WSAutoCheckOffResponse checkOff;
    private RemoveDreamFromList removeDream;
    private DeleteReviewListener deleteReview;
    private WSAutoAddToList.WSAutoAddToListForT2d addToListT2d;
    private WSAutoCheckOff.WSAutoCheckOffResponseForT2d checkOffT2d;
    private RemoveThingsToDoFromList removeT2d;
    private DeleteReviewT2dListener deleteReviewT2d;
    private AddReview.addReviewInterface addReview;

    public OnClickDreamList(Activity activity, Fragment fragment, WSAutoAddToList.WSAutoAddToListResponse addToList, WSAutoCheckOff.WSAutoCheckOffResponse checkOff, RemoveDreamFromList removeDream) {
        // The five-argument form passes no review listeners, so deletion results are reported to
        // nobody and AddReview gets a null listener.
        this(activity, fragment, addToList, checkOff, removeDream, null, (DeleteReviewListener) null);
    }

    public OnClickDreamList(Activity activity, Fragment fragment, WSAutoAddToList.WSAutoAddToListResponse addToList, WSAutoCheckOff.WSAutoCheckOffResponse checkOff, RemoveDreamFromList removeDream, AddReview.addReviewInterface addReview, DeleteReviewListener deleteReview) {
        this.activity = activity;
        this.fragment = fragment;
        this.addToList = addToList;
        this.checkOff = checkOff;
        this.removeDream = removeDream;
        this.addReview = addReview;
        this.deleteReview = deleteReview;
    }

    /**
     * Leaves all dream listeners null, so a dream routed through this instance can only open
     * pages, dialogs or its reviews; its add, check-off and removal calls do nothing.
     */
    public OnClickDreamList(Activity activity, Fragment fragment, WSAutoAddToList.WSAutoAddToListForT2d addToList, WSAutoCheckOff.WSAutoCheckOffResponseForT2d checkOff, RemoveThingsToDoFromList removeT2d, AddReview.addReviewInterface addReview, DeleteReviewT2dListener deleteReview) {
        this.activity = activity;
        this.fragment = fragment;
        this.addToListT2d = addToList;
        this.checkOffT2d = checkOff;
        this.removeT2d = removeT2d;
        this.addReview = addReview;
        this.deleteReviewT2d = deleteReview;
    }

    /**
     * A row of the list adapter: the tapped view carries the dream or thing to do as its tag.
     */
    @Override
    public void onClick(View v, View view, NewCategoryListAdapter.BUTTON btn) {
        // A tap without a view is ignored.
        if (view == null)
            return;
        // Checks run in order: a companion logo whose tag is a String opens that companion's home
        // swipe page, and main content opens the detail through the view whatever its tag. All
        // other buttons dispatch on the tag's type, and any other tag is ignored.
        if (btn == NewCategoryListAdapter.BUTTON.COMPANION_LOGO && view.getTag() instanceof String) {
            FragmentHelper.setPage(fragment, HomeSwipeFragment.newInstance((String) view.getTag()));
        } else if (btn == NewCategoryListAdapter.BUTTON.MAIN_CONTENT) {
            FragmentHelper.showDreamFromView(fragment, view);
        } else if (view.getTag() instanceof DreamEntity) {
            onClick((DreamEntity) view.getTag(), btn);
        } else if (view.getTag() instanceof ThingsToDo) {
            onClick((ThingsToDo) view.getTag(), btn);
        }
    }

    /**
     * Maps the newer side item to the adapter's button enum through oldButtonName, so both tap
     * paths share one switch; null arguments are ignored.
     */
    public void onClickV2(DreamEntity dream, DreamCoolView.SIDE_ITEM item) {
        if (dream != null && item != null)
            onClick(dream, item.oldButtonName);
    }

    public void onClickV2(ThingsToDo thingsToDo, DreamCoolView.SIDE_ITEM item) {
        if (thingsToDo != null && item != null)
            onClick(thingsToDo, item.oldButtonName);
    }

    /**
     * Read on each call, so the answer follows any login or logout made since construction.
     */
    private boolean isLoggedIn() {
        return TBSession.getInstance(activity).isLoggedIn();
    }

    private String sessionId() {
        return TBSession.getInstance(activity).getSessionId();
    }

    private void onClick(final DreamEntity dream, NewCategoryListAdapter.BUTTON btn) {
        switch (btn) {
            case THINGS_TO_DO:
                FragmentHelper.addPage(fragment, DreamT2DListFragment.newInstance(dream));
                break;
            case ADD_TO_LIST:
                // Traced by status: a logged-out user gets the join dialog, status 0 or 1 sends an
                // add request, and any other status asks to confirm removal.
                if (!isLoggedIn()) {
                    askToJoin(R.string.you_have_login);
                } else if (dream.getStatus() != 0 && dream.getStatus() != 1) {
                    // Already on the list: the tap offers removal.
                    confirmRemove(() -> removeDream(dream));
                } else if (addToList != null) {
                    new WSAutoAddToList(activity, sessionId(), dream, dream.getId(), addToList, "list.screen").async(FragmentHelper.getNewProgress(activity));
                }
                break;
            case CHECK_OFF:
                if (!isLoggedIn()) {
                    askToJoin(R.string.you_have_login_checkoff);
                } else if (dream.getStatus() == 1) {
                    confirmRemove(() -> removeDream(dream));
                } else if (checkOff != null) {
                    new WSAutoCheckOff(activity, sessionId(), dream, dream.getId(), checkOff, "list.screen", dream.getParents()).async(FragmentHelper.getNewProgress(activity));
                }
                break;
            case ADD_TO_TRIP:
                // addToTrip does its own login check.
                addToTrip(dream.getId());
                break;
            case ADD_REVIEW:
            case EDIT_REVIEW:
                // Logged-out users go straight to the join page, with no dialog, unlike the add
                // and check-off paths.
                if (isLoggedIn()) {
                    new AddReview(activity, fragment, dream, addReview).show();
                } else {
                    FragmentHelper.addPage(fragment, JoinNowFragment.newInstance());
                }
                break;
            case DELETE_REVIEW:
                // No login check here; once confirmed, a WSAddReview request is sent with the
                // dream's id and a callback that forwards its success and message to the delete
                // listener, if one is set.
                confirmDeleteReview(() -> new WSAddReview(activity, dream.getId(), (success, message) -> {
                    if (deleteReview != null)
                        deleteReview.onReviewDeleteResponse(dream, success, message);
                }).async(FragmentHelper.getNewProgress(activity)));
                break;
            // Any other button, such as TEXT, does nothing for a dream.
            default:
                break;
        }
    }

    private void onClick(final ThingsToDo thingsToDo, NewCategoryListAdapter.BUTTON btn) {
        switch (btn) {
            // Same status rules as for dreams, using the thing-to-do listeners; THINGS_TO_DO is
            // not handled for this type and falls to default.
            case ADD_TO_LIST:
                if (!isLoggedIn()) {
                    askToJoin(R.string.you_have_login);
                } else if (thingsToDo.getStatus() != 0 && thingsToDo.getStatus() != 1) {
                    confirmRemove(() -> removeThingsToDo(thingsToDo));
                } else if (addToListT2d != null) {
                    new WSAutoAddToList(activity, sessionId(), thingsToDo, thingsToDo.getId(), addToListT2d, "list.screen").async(FragmentHelper.getNewProgress(activity));
                }
                break;
            case CHECK_OFF:
                if (!isLoggedIn()) {
                    askToJoin(R.string.you_have_login_checkoff);
                } else if (thingsToDo.getStatus() == 1) {
                    confirmRemove(() -> removeThingsToDo(thingsToDo));
                } else if (checkOffT2d != null) {
                    new WSAutoCheckOff(activity, sessionId(), thingsToDo, thingsToDo.getId(), checkOffT2d, "list.screen", thingsToDo.getParents()).async(FragmentHelper.getNewProgress(activity));
                }
                break;
            case ADD_TO_TRIP:
                addToTrip(thingsToDo.getId());
                break;
            case ADD_REVIEW:
            case EDIT_REVIEW:
                if (isLoggedIn()) {
                    new AddReview(activity, fragment, thingsToDo, addReview).show();
                } else {
                    FragmentHelper.addPage(fragment, JoinNowFragment.newInstance());
                }
                break;
            case DELETE_REVIEW:
                // Reports through the thing-to-do listener, which only the thing-to-do constructor
                // sets.
                confirmDeleteReview(() -> new WSAddReview(activity, thingsToDo.getId(), (success, message) -> {
                    if (deleteReviewT2d != null)
                        deleteReviewT2d.onReviewDeleteT2dResponse(thingsToDo, success, message);
                }).async(FragmentHelper.getNewProgress(activity)));
                break;
            default:
                break;
        }
    }

    /**
     * Runs after confirmation; with no listener the confirmed removal has no effect.
     */
    private void removeDream(DreamEntity dream) {
        if (removeDream != null)
            removeDream.removeDreamFromList(dream);
    }

    private void removeThingsToDo(ThingsToDo thingsToDo) {
        // The thing-to-do listener names its method removeDreamFromList as well.
        if (removeT2d != null)
            removeT2d.removeDreamFromList(thingsToDo);
    }

    private void addToTrip(int id) {
        if (isLoggedIn()) {
            // The trip picker gets the id under the key "entity_id"; for example, id 42 is passed
            // as entity_id 42.
            FragmentHelper.addPage(fragment, new AddDreamToTripListFragment(), "entity_id", id);
        } else {
            askToJoin(R.string.you_have_login_trip);
        }
    }

    /**
     * The dialog has an empty title and shows the given message; only the confirm button has an
     * action, which closes the dialog and opens the join page.
     */
    private void askToJoin(int text) {
        new MelrorelAlertDialog(activity, MelrorelAlertDialog.WARNING_TYPE)
                .setTitleText("")
                .setCancelText("  " + activity.getString(R.string.no_big) + "  ")
                .setConfirmText("  " + activity.getString(R.string.yes_big) + "  ")
                .setContentText(activity.getString(text))
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    FragmentHelper.addPage(fragment, JoinNowFragment.newInstance());
                })
                .show();
    }

    /**
     * The removal runs only from the confirm button, after the dialog starts to close.
     */
    private void confirmRemove(Runnable remove) {
        new MelrorelAlertDialog(activity, MelrorelAlertDialog.WARNING_TYPE)
                .setTitleText(activity.getString(R.string.are_you_sure))
                .setCancelText("  " + activity.getString(R.string.no_big) + "  ")
                .setConfirmText("  " + activity.getString(R.string.yes_big) + "  ")
                .setContentText(activity.getString(R.string.remove_text_question))
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    remove.run();
                })
                .show();
    }

    private void confirmDeleteReview(Runnable delete) {
        new MelrorelAlertDialog(activity, MelrorelAlertDialog.WARNING_TYPE)
                .setTitleText(activity.getString(R.string.remov_review_header))
                .setContentText(activity.getString(R.string.remove_review))
                .setConfirmText(activity.getString(R.string.remove))
                .setCancelText(activity.getString(R.string.cancel_btn))
                .setConfirmClickListener(dialog -> {
                    // Closes the dialog before the request starts, so its own progress indicator
                    // shows without the dialog.
                    dialog.cancel();
                    delete.run();
                })
                .show();
    }
}
