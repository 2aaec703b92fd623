/*
 * Shows upcoming events as a list and as map pins, and lets a logged-in user add an event's dream
 * to their list, check it off, or undo either. createContentView builds the adapter and starts a
 * WSUpcomingEvents request, and the result arrives later through upcomingEventsResponse or
 * upcomingEventsError. Row taps reach onClick with the event stored in the view's tag, and each
 * add, check-off or remove request sets clickedEvent first so that the matching response callback
 * can update that event's row. The two top buttons act as tabs: each one reloads the list, passing
 * false for mainButton and true for otherButton.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.melrorel.adapters.EventsAdapter;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSUpcomingEvents;

import java.util.ArrayList;

/**
 * Implements four web-service response interfaces, so this fragment is the callback target of
 * every request it starts.
 */
public class UpcomingEventsFragment extends FragmentWithGlobeIcon implements WSUpcomingEvents.WSUpcomingEventsReponse,
        WSAutoAddToList.WSAutoAddToListResponse, WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffResponse {

    private ListView items;
    private EventsAdapter adapter;
    /**
     * Set just before an add, check-off or remove request and cleared by that response's success
     * branch. On failure it stays set until the next row click replaces it.
     */
    private EventRealmModel clickedEvent;
    /**
     * Id of the highlighted tab button; 0 would mean none, and onClick skips tab switching in that
     * case.
     */
    private int lastSelected=0;
    private TextView mainButton, otherButton;
    private TypefacedTextView no_content;
    private AlphaAnimation alphaIn, alphaOut;

    public String getTitle(Resources resources) {
        return getString(R.string.upcoming_event_festival);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public void refresh() {
        super.refresh();
        if (adapter != null) {
            // The adapter is null until createContentView has run, so an earlier refresh only does
            // the superclass work.
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get menu, home and profile buttons; guests get only home.
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        }
        return new int[]{R.id.fab_home_id};
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.upcoming_events, container, false);

        v.findViewById(R.id.mainButton).setOnClickListener(this);
        v.findViewById(R.id.otherButton).setOnClickListener(this);

        // mainButton starts as the selected tab, which matches the false flag of the first request
        // below.
        lastSelected = R.id.mainButton;

        no_content = (TypefacedTextView) v.findViewById(R.id.no_content);
        mainButton = (TextView) v.findViewById(R.id.mainButton);
        otherButton = (TextView) v.findViewById(R.id.otherButton);

        alphaIn = new AlphaAnimation(0, 1);
        alphaIn.setDuration(500);

        alphaOut = new AlphaAnimation(1, 0);
        alphaOut.setDuration(500);

        // The fragment is passed to the adapter, and onClick treats any clicked view tagged with
        // an EventRealmModel as a row control.
        adapter = new EventsAdapter(inflater, this, null);
        items = (ListView) v.findViewById(R.id.items);
        items.setAdapter(adapter);
        // The tab bar is shown only when a companion exists and allows other events; otherwise it
        // keeps its visibility from the layout.
        if (Companions.getCompanion() != null && Companions.getCompanion().isShow_other_events()) {
            v.findViewById(R.id.topBar).setVisibility(View.VISIBLE);
        }

        setupFragment(inflater, container, savedInstanceState, v.findViewById(R.id.mapLayout));

        refresh();
        // Loads the main (false) list for the initially selected tab, showing a progress indicator
        // from FragmentHelper.
        new WSUpcomingEvents(getLifecycleActivity(), this,false).async(FragmentHelper.getNewProgress(this));
        FragmentHelper.analytic(this, "upcoming.events.screen");
        return v;
    }

    @Override
    public void onClick(View view) {
        // Response callbacks and dialogs need an activity, so clicks that arrive after detaching
        // are ignored.
        if (getLifecycleActivity() == null) return; //return if the fragment is not attached to an activity
        // Tagged views are row controls: the add image, the check-off image, or any other tagged
        // view, which opens the event detail page.
        if (view.getTag() != null && view.getTag() instanceof EventRealmModel) {
            final EventRealmModel event = (EventRealmModel) view.getTag();
            if (view.getId() == R.id.add_to_list_image) {
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // An event already on the list needs confirmation before removal, while adding
                    // starts at once with no dialog.
                    if (event.isDream_on_list()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText(getString(R.string.are_you_sure))
                                .setContentText(getString(R.string.remove_text_question))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setConfirmClickListener(sDialog -> {
                                    sDialog.dismissWithAnimation();
                                    // clickedEvent is assigned only on confirm, so cancelling the
                                    // dialog leaves it untouched.
                                    clickedEvent = event;
                                    removeDreamFromList(event.getDream_id());
                                })
                                .show();
                    } else {
                        clickedEvent = event;
                        new WSAutoAddToList(getLifecycleActivity(),
                                event.getDream_id(),
                                TBSession.getInstance(getLifecycleActivity()).getSessionId(),
                                this, "categories.list.screen").async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setTitleText("")
                            .setContentText(getString(R.string.you_have_login))
                            .setCancelText("  " + getString(R.string.no_big) + "  ")
                            .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismissWithAnimation();
                                addPage(JoinNowFragment.newInstance());
                            }).show();
                }
            } else if (view.getId() == R.id.check_off_image) {
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // Undoing a check-off sends the same remove request as removing from the list,
                    // so removeFromListResponse clears both the on-list and the checked-off flags.
                    if (event.isDream_checked_off()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText(getString(R.string.are_you_sure))
                                .setContentText(getString(R.string.remove_text_question))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setConfirmClickListener(sDialog -> {
                                    sDialog.dismissWithAnimation();
                                    clickedEvent = event;
                                    removeDreamFromList(event.getDream_id());
                                })
                                .show();
                    } else {
                        clickedEvent = event;
                        new WSAutoCheckOff(getLifecycleActivity(),
                                event.getDream_id(),
                                TBSession.getInstance(getLifecycleActivity()).getSessionId(),
                                this, "categories.list.screen", null).async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    // Guests see a login prompt, and confirming it opens JoinNowFragment instead
                    // of sending any request.
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setTitleText("")
                            .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                            .setCancelText("  " + getString(R.string.no_big) + "  ")
                            .setContentText(getString(R.string.you_have_login_checkoff))
                            .setConfirmClickListener(mDialog -> {
                                mDialog.dismissWithAnimation();
                                addPage(JoinNowFragment.newInstance());
                            }).show();
                }
            } else {
                addPage(EventDetailFragment.newInstance(event, this));
            }
            // Returning here keeps tagged row views out of the button switch below.
            return;
        }

        switch (view.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            case R.id.mainButton:{
                // A dimmed button has alpha 0.5, below the 0.6 threshold, and is restored to full
                // opacity when tapped.
                if (view.getAlpha() < 0.6) {
                    view.setAlpha(1f);
                }
                // Dimming and reloading happen only when switching tabs; tapping the already
                // selected tab only restores its alpha.
                if (lastSelected != 0 && lastSelected != view.getId()) {
                    getView().findViewById(lastSelected).setAlpha(0.5f);
                    new WSUpcomingEvents(getLifecycleActivity(), this,false)
                            .async(FragmentHelper.getNewProgress(this));
                    lastSelected = view.getId();
                }
                break;
            }
            case R.id.otherButton:{
                if (view.getAlpha() < 0.6) {
                    view.setAlpha(1f);
                }
                if (lastSelected != 0 && lastSelected != view.getId()) {
                    getView().findViewById(lastSelected).setAlpha(0.5f);
                    // lastSelected changes even without a companion. In that case no request is
                    // sent and the list keeps its current rows.
                    lastSelected = view.getId();
                    if (Companions.getCompanion() != null) {
                        new WSUpcomingEvents(getLifecycleActivity(), this, true)
                                .async(FragmentHelper.getNewProgress(this));
                    }
                }
                break;
            }
            default:
                // Ids not handled here, such as the menu button, go to the superclass.
                super.onClick(view);
                break;
        }
    }

    /**
     * Shared by the remove-from-list and undo-check-off confirmations; the result arrives in
     * removeFromListResponse.
     */
    protected void removeDreamFromList(int dream_id) {
        new WSRemoveFromList(getLifecycleActivity(), dream_id, this, "categories.list.screen").async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void upcomingEventsResponse(final ArrayList<EventRealmModel> events, boolean other) {
        if (getLifecycleActivity() != null) {
            // The service may call back off the UI thread, so list and view changes are posted to
            // it. A detached fragment skips the update entirely.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null list leaves the rows, pins and empty view as they were.
                    if (events != null) {
                        // Weekly events are removed in place, and i is decremented so the element
                        // shifted into slot i is checked too. Example: [weekly, weekly, normal];
                        // i=0 removes the first, i becomes -1 then 0, and the second weekly is
                        // removed the same way, leaving [normal].
                        for (int i = 0; i < events.size(); i++) {
                            if(events.get(i).isWeekly_event()){
                                events.remove(i);
                                i--;
                            }
                        }
                        adapter.refresh(events);
                        // Map pins are built from the same filtered list as the rows.
                        setEventPins(events);
                        // The empty view is shown for an empty list and hidden again when a
                        // later response has events.
                        if (events.size() == 0) {
                            no_content.setVisibility(View.VISIBLE);
                        } else {
                            no_content.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void upcomingEventsError(String errorMessage) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An error clears the rows and pins and shows the empty view, so stale events
                    // from an earlier tab are not left on screen.
                    adapter.refresh(null);
                    no_content.setVisibility(View.VISIBLE);
                    setEventPins(new ArrayList<>());
                }
            });
        }
    }

    @Override
    public void autoAddToListResponse(final boolean success, final String message, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!success) {
                        // A null server message is replaced by a fixed generic error text.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setTitleText("").show();
                    } else  {
                        if(clickedEvent != null) {
                            // The success path updates the local model and redraws only that row
                            // instead of reloading the whole list.
                            clickedEvent.setDream_on_list(true, getContext());
                            adapter.refreshEntity(clickedEvent);
                            clickedEvent = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void removeFromListResponse(boolean success, final String message, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!success) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setTitleText("").show();
                    } else {
                        if(clickedEvent != null) {
                            // Both flags are cleared because this response follows both a removal
                            // from the list and an undone check-off.
                            clickedEvent.setDream_on_list(false, getContext());
                            clickedEvent.setDream_checked_off(false, getContext());
                            adapter.refreshEntity(clickedEvent);
                            clickedEvent = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void autoCheckOffResponse(boolean success, final String message, boolean error_code, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!success) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setTitleText("").show();
                    } else {
                        if(clickedEvent != null) {
                            // Only the checked-off flag is set; the on-list flag keeps its current
                            // value.
                            clickedEvent.setDream_checked_off(true, getContext());
                            adapter.refreshEntity(clickedEvent);
                            clickedEvent = null;
                        }
                    }
                }
            });
        }
    }
}
