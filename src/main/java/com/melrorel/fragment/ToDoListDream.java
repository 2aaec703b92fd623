/*
 * Shows a grid of things-to-do items fetched by WSThingsToDo for the id passed in the fragment
 * arguments, and reacts to taps on rows and on the row buttons. createContentView builds the
 * adapter, reads "id" and requests the list, and responseWSThingsToDo hands the reply to the
 * adapter on the UI thread. Button taps from AdapterForT2d arrive in onClick, which stores the
 * tapped item in the dream field. Depending on login state and the item's status, onClick then
 * shows a login prompt or a removal confirmation, sends an add-to-list, check-off or removal
 * request, or opens another page. Service replies and onDreamChange update the status of matching
 * rows in the adapter's list and redraw the grid.
 */
package com.melrorel.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.melrorel.adapters.AdapterForT2d;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSThingsToDo;

import java.util.ArrayList;

public class ToDoListDream extends BaseFragment implements WSThingsToDo.WSThingsToDoResponse,
        AdapterView.OnItemClickListener, AdapterForT2d.OnT2dItemClickListener,
        WSAutoCheckOff.WSAutoCheckOffResponseForT2d,
        WSAutoAddToList.WSAutoAddToListForT2d, WSRemoveFromList.WSRemoveFromListResponse, ChangeDreamStatusInterface {

    /**
     * Root view inflated in createContentView and returned as the fragment's content.
     */
    private View content;
    private GridView dream_list;
    /**
     * Entity id read from the "id" argument; it stays 0 when none is given, and then neither
     * createContentView nor callWS sends a list request.
     */
    private int id;
    private AdapterForT2d adapter;
    /**
     * Item whose button was tapped most recently in onClick. The removal dialogs' confirm
     * listeners read this field when they are clicked, so the item removed is whatever it holds at
     * that moment.
     */
    ThingsToDo dream;

    /**
     * Only redraws the rows already held by the adapter and sends no request; the null check
     * covers calls made before createContentView has built the adapter.
     */
    @Override
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the list for the current id; the review dialog's dismiss listener calls it so a new
     * review shows up.
     */
    private void callWS() {
        if (id != 0) {
            WSThingsToDo request = new WSThingsToDo(getLifecycleActivity(), this, id);
            request.async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.dream_todo_list_fragment, null);
        FragmentHelper.analytic(this,"things.to.do.screen");

        dream_list = content.findViewById(R.id.dream_todo_list);
        dream_list.setOnItemClickListener(this);
        // Passing this as the click listener routes the adapter's button taps back to onClick.
        adapter = new AdapterForT2d(getLifecycleActivity(), inflater, FragmentHelper.getlocation(this), this, null);
        dream_list.setAdapter(adapter);
        // The containsKey check keeps id at 0 when the argument is absent, which suppresses the
        // request below.
        if (getArguments() != null && getArguments().containsKey("id")) {
            id = getArguments().getInt("id");

        }

        // Same request as callWS; the reply lands in responseWSThingsToDo.
        if(id != 0){
            WSThingsToDo request = new WSThingsToDo(getLifecycleActivity(), this,id);
            request.async(FragmentHelper.getNewProgress(this));
        }


        return content;
    }


    @Override
    public String getTitle(Resources resources) {
        // Returns no title for this screen.
        return null;
    }

    @Override
    public void responseWSThingsToDo(ArrayList<ThingsToDo> things, int count) {
        // The reply can arrive after the fragment has left its activity, so it is dropped then;
        // otherwise the adapter is updated on the UI thread, where list adapters are changed.
        if (getLifecycleActivity() != null)
        getLifecycleActivity().runOnUiThread(() -> adapter.refresh(things));
    }

    @Override
    public void responseWSThingsToDoError() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Whole-row taps: a DreamEntity tag opens the dream page when isIs_dream is set, else
        // ThingsToDoFragment with the item id under "id". This path never checks the
        // limited-features flag used by MAIN_CONTENT.
        if(view.getTag() != null && view.getTag() instanceof DreamEntity)
        {
            DreamEntity item = (DreamEntity)view.getTag();
            if(item.isIs_dream())
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(item.getId()));
            else FragmentHelper.addPage(this, new ThingsToDoFragment(),"id", item.getId());
        }
    }

    @Override
    public void onClick(View root, View view, AdapterForT2d.BUTTON_t2d type) {
        // A companion logo tagged with a String opens that companion's home page. Such a tag fails
        // the DreamEntity test below, so the COMPANION_LOGO case in the switch does nothing.
        if (type == AdapterForT2d.BUTTON_t2d.COMPANION_LOGO && view.getTag() instanceof String) {
            setPage(HomeSwipeFragment.newInstance((String) view.getTag()));
        }

        if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
            // Stored in the field so that dialog listeners and removeDreamFromList can use it
            // later.
            dream = (ThingsToDo) view.getTag();

            switch (type) {

                case COMPANION_LOGO:
                    break;
                case ADD_TO_LIST: {
                    //Not logged in
                    if (!TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.you_have_login))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this,JoinNowFragment.newInstance());
                                })
                                .show();
                        // Leaves the switch without sending anything; only confirming the dialog
                        // leads on, and it opens the join page.
                        break;
                    }
                    // Status 0 or 1 sends an add-to-list request; any other status asks to confirm
                    // removal. For example, a successful add sets the row to 5, so tapping the
                    // same button again brings up the removal dialog.
                    if (this.dream == null || this.dream.getStatus() == 1 || this.dream.getStatus() == 0) {
                        WSAutoAddToList request = new WSAutoAddToList(getLifecycleActivity(),
                                TBSession.getInstance(getLifecycleActivity()).getSessionId(),
                                dream,
                                dream.getId(),
                                this,
                                "nearby.screen");
                        request.async(FragmentHelper.getNewProgress(this));
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    removeDreamFromList(this.dream);
                                })
                                .show();

                    }
                }
                break;
                // A status of 1, which a successful check-off sets, turns this button into a
                // removal prompt; any other status sends a check-off request carrying the item's
                // parents.
                case CHECK_OFF:
                    if (!TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.you_have_login_checkoff))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this,JoinNowFragment.newInstance());
                                })
                                .show();
                        break;
                    }
                    if (this.dream != null && this.dream.getStatus() == 1) {

                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText(getString(R.string.are_you_sure))
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.remove_text_question))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    removeDreamFromList(this.dream);
                                })
                                .show();
                        break;
                    }
                    WSAutoCheckOff request = new WSAutoCheckOff(getLifecycleActivity(),
                            TBSession.getInstance(getLifecycleActivity()).getSessionId(),
                            dream,
                            dream.getId(),
                            this,
                            "nearby.screen",this.dream.getParents());
                    request.async(FragmentHelper.getNewProgress(this));
                    break;
                // Needs login like the cases above; the trip picker receives the item id under
                // "entity_id".
                case ADD_TO_TRIP:
                    boolean isLoggedIn = TBSession.getInstance(getLifecycleActivity()).isLoggedIn();
                    if (!isLoggedIn) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setContentText(getString(R.string.you_have_login_trip))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    FragmentHelper.addPage(this,JoinNowFragment.newInstance());
                                })
                                .show();
                        break;
                    }
                    FragmentHelper.addPage(this,new AddDreamToTripListFragment(), "entity_id", dream.getId());
                    break;

                // A dream flagged for limited features opens the limited page only when a
                // companion exists and has that feature enabled; otherwise the full dream page
                // opens. Non-dreams open ThingsToDoFragment.
                case MAIN_CONTENT:
                    if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
                        DreamEntity item = (DreamEntity) view.getTag();
                        if (item.isIs_dream())
                        {
                            if(item.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion() .isEnable_limited_feature())
                                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(item.getId()));
                            else
                                FragmentHelper.addPage(this, NewDreamFragment.newInstance(item.getId()));
                        }
                        else FragmentHelper.addPage(this, new ThingsToDoFragment(),"id", item.getId());
                    }
                    break;
                // Logged-out users go straight to the join page, with no prompt. After a review
                // dialog closes, callWS fetches the list again.
                case ADD_REVIEW: {
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

                        AddReview add_review = new AddReview(getLifecycleActivity(), this, this.dream);
                        add_review.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                callWS();
                            }
                        });
                        add_review.show();
                    } else addPage(JoinNowFragment.newInstance());

                }
                    break;

            }
        }
    }

    @Override
    public void autoAddToListResponse(final boolean success, final String message, final ThingsToDo dreamEntity) {
        // On success, every row with the same id gets status 5 and the grid redraws. On failure an
        // error dialog shows the server message, or a fixed fallback text when the message is
        // null.
        if (getLifecycleActivity() != null)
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
                    } else
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                                .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...").show();
                }
            });
    }

    /**
     * Works the same way as autoAddToListResponse but sets status 1; the checkedOff flag is not
     * read.
     */
    @Override
    public void autoCheckOffResponse(final boolean success, final String message, boolean checkedOff, final ThingsToDo dreamEntity) {
        if (getLifecycleActivity() != null)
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
                    } else
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                                .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...").show();
                }
            });
    }

    @Override
    public void removeFromListResponse(boolean success, String msg, DreamEntity dreams) {
    }

    /**
     * Sends the removal request and then a reload of the list for this.id, each with its own
     * progress indicator. The reload reply arrives in responseWSThingsToDo, since
     * removeFromListResponse does nothing with its result.
     */
    protected void removeDreamFromList(ThingsToDo ttd) {
        WSRemoveFromList request = new WSRemoveFromList(getLifecycleActivity(), ttd.getId(), this, "things.to.do.screen");
        request.async(FragmentHelper.getNewProgress(this));
        WSThingsToDo reloadRequest = new WSThingsToDo(getLifecycleActivity(), this,id);
        reloadRequest.async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Applies a change reported from elsewhere. The first adapter item with the same id gets the
     * new status, icon and icon array, and the grid redraws. The loop stops at that first match,
     * while the service reply handlers update every matching row.
     */
    @Override
    public void onDreamChange(final DreamEntity dream) {
        if(adapter != null) {
            // The count is read once before the loop; items are only updated here, never added or
            // removed.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                DreamEntity i_dream = (DreamEntity) adapter.getItem(i);
                if (i_dream.getId() == dream.getId()) {
                    i_dream.setStatus(getLifecycleActivity(), dream.getStatus());
                    i_dream.setIcon(dream.getIcon(), getContext());
                    i_dream.setIconArray(dream.geticonArray(), getContext());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
