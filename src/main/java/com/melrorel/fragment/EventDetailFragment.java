/*
 * Shows the details of one event, fetched by id from a web service, as a vertical list plus a
 * header photo and navbar buttons for the dream linked to the event. Factory methods put the event
 * id, and optionally a start and end date, into the arguments. createContentView reads them,
 * onViewCreated calls refresh, and the WSEventDetails response stores the event and fills the
 * adapter, navbar and photo on the UI thread. Add-to-list, check-off and remove requests start
 * from click handlers. Their responses update the event's flags and status, tell the target
 * fragment when it implements ChangeDreamStatusInEventInterface, and reload the details.
 */
package com.melrorel.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.melrorel.adapters.eventadapter.EventDetailAdapter;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInEventInterface;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSEventDetails;
import com.melrorel.ws.WSRemoveFromList;

public class EventDetailFragment extends BaseFragment implements WSEventDetails.WSEventDetailsResponse,
        WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse,
        WSRemoveFromList.WSRemoveFromListResponse {

    /**
     * Request code passed to setTargetFragment by the two factories that take a target fragment.
     */
    public static final int TARGET_FRAGMENT_ID = 2;

    private SharedPreferences preferences;
    private RecyclerView viewRecycler;
    private EventDetailAdapter viewAdapter;

    /**
     * The event being shown. It is set by eventDetailsResponse and stays null until the first
     * details response arrives.
     */
    private EventRealmModel entity;

    private View content;
    private SquareAppCompatImageView photo;

    private AlphaAnimation alphaIn;
    private AlphaAnimation alphaOut;

    private ImageView globeIcon;
    private ImageView share;

    /**
     * Id sent to WSEventDetails by refresh. It stays 0 when the arguments lack "event_id".
     */
    private int eventID;

    private Bundle bundle;

    private TBSession session;

    /**
     * Start and end dates from the arguments. They hold -1 when the matching key is absent.
     */
    private long startDate;
    private long endDate;

    private boolean showTopLayout = true;

    /**
     * Only the event's id goes into the arguments, not the model, so the screen always refetches
     * the event. The target fragment is what receives status changes after add, check-off or
     * remove.
     */
    public static EventDetailFragment newInstance(EventRealmModel event, Fragment targetFragment) {
        Bundle args = new Bundle();
        args.putInt("event_id", event.getEventId());
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, TARGET_FRAGMENT_ID);
        return fragment;
    }

    public static EventDetailFragment newInstance(int id, Fragment targetFragment) {
        Bundle args = new Bundle();
        args.putInt("event_id", id);
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, TARGET_FRAGMENT_ID);
        return fragment;
    }

    /**
     * With no target fragment, getTargetFragment returns null, and the response handlers skip the
     * status notification.
     */
    public static EventDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("event_id", id);
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the date range under "start_date_key" and "end_date_key". No target fragment is
     * set, so status changes are not forwarded.
     */
    public static EventDetailFragment newInstance(EventRealmModel event, long startedDate, long endedDate) {
        Bundle args = new Bundle();
        args.putInt("event_id", event.getEventId());
        args.putLong("start_date_key", startedDate);
        args.putLong("end_date_key", endedDate);
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.event_detail, container, false);

        viewRecycler = (RecyclerView) content.findViewById(R.id.view_recycler);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        viewAdapter = new EventDetailAdapter(getContext(), this);
        viewRecycler.setAdapter(viewAdapter);

        photo = content.findViewById(R.id.photo);

        bundle = savedInstanceState;

        session = TBSession.getInstance(getLifecycleActivity());
        CollapsingToolbarLayout collapsingToolbar = content.findViewById(R.id.collapsing_toolbar_layout);


        Bundle args = getArguments();


        if (args != null) {
            int id = 0;
            // An argument bundle without "event_id" leaves the id at 0.
            if(args.containsKey("event_id")) { id = args.getInt("event_id"); }

            if(args.containsKey("start_date_key")) {
                startDate = args.getLong("start_date_key");
            } else {
                startDate = -1L;
            }

            if(args.containsKey("end_date_key")) {
                endDate = args.getLong("end_date_key");
            } else {
                endDate = -1L;
            }

            // eventID is assigned only when arguments exist; otherwise it keeps its field default
            // of 0.
            eventID = id;
        }


        alphaIn = new AlphaAnimation(0.0f, 1.0f);
        alphaIn.setDuration(500);
        alphaOut = new AlphaAnimation(1.0f, 0.0f);
        alphaOut.setDuration(500);

        float scale = inflater.getContext().getResources().getDisplayMetrics().density;
        FragmentHelper.analytic(this, "event.details.screen");

        // The layout may not contain a collapsing toolbar, so the scrim color is applied only when
        // one is found.
        if (collapsingToolbar != null) {
            collapsingToolbar.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity()));
        }

        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The share button is looked up here rather than in createContentView, after the base view
        // exists.
        share = (ImageView) findExtraNavbarButton(R.id.share);

        // Starts the first details load once the view, and so the adapter, exists, because the
        // response writes into viewAdapter.
        refresh();
    }



    /**
     * Returns early until both the event and the content view exist, which covers a response that
     * arrives before or after the view is gone. Then it rebuilds the navbar and loads the photo
     * with Picasso only when the URL is non-empty.
     */
    private void initContent() {
        if (entity == null) {
            return;
        }

        if (content == null) {
            return;
        }

        preperNavbar();

        if (photo != null && entity != null) {

            if (entity.getPhotoUrl() != null && entity.getPhotoUrl().length() > 0) {
                Picasso.get().load(entity.getPhotoUrl()).into(photo);
            }
        }
    }


    /**
     * Needs entity to be non-null. Whatever the login state or status value, each branch clears
     * the navbar and rebuilds it from entity's status with the want-to-do and check-off buttons
     * wired to statusChangeClickListener.
     */
    private void preperNavbar() {
        if (TBSession.getInstance(getContext()).isLoggedIn()) {

            if (entity.getStatus() > 1) {
                clearNavbar();
                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);

            } else if (entity.getStatus() == 1) {
                clearNavbar();

                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
            } else {
                clearNavbar();
                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
            }
        } else {
            if (entity.getStatus() > 1) {
                clearNavbar();
                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
            } else if (entity.getStatus() == 1) {
                clearNavbar();
                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);

            } else {
                clearNavbar();
                prepareDreamStatusNavbar(entity.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
            }
        }
    }

    /**
     * Navbar buttons carry their id in the view tag, so a view without a tag is ignored. A user
     * who is not logged in is sent to JoinNowFragment instead of any request.
     */
    private View.OnClickListener statusChangeClickListener = view -> {
        if (view.getTag() != null) {
            int id = (int) view.getTag();

            switch (id) {
                case R.id.fab_check_off_id:
                case R.id.check_off_dream: {

                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Status 1 is the value autoCheckOffResponse sets after a check-off. So
                        // pressing check-off on an event already at status 1 asks for confirmation
                        // and then removes the dream instead of checking it off again.
                        if (entity != null && entity.getStatus() == 1) {
                            MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                            alertDialog.setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                    .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                    .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        removeDreamFromList();
                                    }).show();
                        } else {
                            // The check-off result comes back through autoCheckOffResponse on this
                            // fragment.
                            WSAutoCheckOff checkOffRequest = new WSAutoCheckOff(getLifecycleActivity(), entity.getDream_id(), session.getSessionId(), this,
                                    "event.details.screen", null);
                            checkOffRequest.async(FragmentHelper.getNewProgress(this));
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }

                    LLog.INSTANCE.e("check", "chec");
                    break;
                }
                case R.id.want_to_do_dream: {
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

                        // When the dream is already on the list, the same button asks for
                        // confirmation and then removes it. Otherwise it sends an add request
                        // whose result arrives in autoAddToListResponse.
                        if (entity != null && entity.isDream_on_list()) {
                            MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                            alertDialog.setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                    .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                    .setContentText(getLifecycleActivity().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        removeDreamFromList();
                                    }).show();
                        } else {
                            WSAutoAddToList request = new WSAutoAddToList(getLifecycleActivity(), entity.getDream_id(), session.getSessionId(), this,
                                    "event.details.screen");
                            request.async(FragmentHelper.getNewProgress(this));
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }

                    LLog.INSTANCE.e("want", "want");
                    break;
                }
            }


        }
    };

    /**
     * Starts the details request with a progress indicator. The result arrives in
     * eventDetailsResponse, or in eventDetailsResponseError, which does nothing.
     */
    @Override
    public void refresh() {
        WSEventDetails details = new WSEventDetails(getLifecycleActivity(), eventID, this);
        details.async(FragmentHelper.getNewProgress(this));
    }


    @Override
    public int[] getButtonsListForFloatingButton() {
        // The profile button appears in the floating menu only for a logged-in session.
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_share_id};

        } else {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_share_id};
        }
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void onClick(View v) {

        if (getLifecycleActivity() == null) {
            return;
        }

        switch (v.getId()) {

            // The three link actions open the event's info, registration or ticket URL through
            // FragmentHelper.showInternetDialog.
            case R.id.event_action_more_info:
                FragmentHelper.showInternetDialog(getLifecycleActivity(), entity.getUrl());
                break;

            case R.id.event_action_register:
                FragmentHelper.showInternetDialog(getLifecycleActivity(), entity.getRegistration_url());
                break;

            case R.id.event_action_buy_ticket:
                FragmentHelper.showInternetDialog(getLifecycleActivity(), entity.getBuy_ticket_url());
                break;

            case R.id.event_action_dream:
                addPage(NewDreamFragment.newInstance(entity.getDream_id()));
            break;

            case R.id.photo:
                break;

            case R.id.go_to_dream:
                if (entity == null) {
                    return;
                }

                // Picks the limited dream page only when the dream is marked limited and a
                // companion exists with the limited feature enabled. If any one of the three is
                // false, the full dream page opens.
                DreamEntity dream = new DreamEntity(entity.getDream_id(), entity.isDream_limited_features(), "");
                if (dream.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()) {
                    FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
                } else {
                    FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
                }

                break;

            case R.id.checkoff:

                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // Unlike the navbar listener, this button decides by the checked-off flag
                    // rather than by status. A checked-off dream gets the confirm-and-remove
                    // dialog; any other dream gets a check-off request.
                    if (entity != null && entity.isDream_checked_off()) {
                        MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                        alertDialog.setTitleText(getLifecycleActivity().getString(R.string.are_you_sure))
                                .setCancelText("  " + getLifecycleActivity().getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getLifecycleActivity().getString(R.string.yes_big) + "  ")
                                .setContentText(getLifecycleActivity().getString(R.string.remove_text_question))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    removeDreamFromList();
                                }).show();
                    } else {
                        WSAutoCheckOff checkOffRequest = new WSAutoCheckOff(getLifecycleActivity(), entity.getDream_id(), session.getSessionId(), this,
                                "event.details.screen", null);
                        checkOffRequest.async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    addPage(JoinNowFragment.newInstance());
                }

                break;
            case R.id.addtolist:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    // A dream already on the list gets the confirm-and-remove dialog. Otherwise an
                    // add request is sent.
                    if (entity != null && entity.isDream_on_list()) {
                        MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                        alertDialog.setTitleText(getLifecycleActivity().getString(R.string.are_you_sure))
                                .setCancelText("  " + getLifecycleActivity().getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getLifecycleActivity().getString(R.string.yes_big) + "  ")
                                .setContentText(getLifecycleActivity().getString(R.string.remove_text_question))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    removeDreamFromList();
                                }).show();
                    } else {
                        WSAutoAddToList addToListRequest = new WSAutoAddToList(getLifecycleActivity(), entity.getDream_id(), session.getSessionId(), this,
                                "event.details.screen");
                        addToListRequest.async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    addPage(JoinNowFragment.newInstance());
                }

                break;

            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;

            case R.id.fab_share_id:
                // Sharing needs loaded event data, so the click is ignored while entity is null.
                if (entity != null)
                    FragmentHelper.share(entity.getPhotoUrl(), entity.getName(), null, prepareShareWhere(), entity.getDescription(), this);
                break;

            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());

                break;
            default:
                // Ids not handled here go to BaseFragment's click handling.
                super.onClick(v);
        }
    }


    /**
     * Returns null when the event has no destination names. Otherwise it returns the where_event
     * string followed by the names joined with ", ". For example, ["Paris", "Rome"] yields that
     * prefix plus "Paris, Rome", with no separator after the last name.
     */
    private String prepareShareWhere() {
        String where = null;
        if (entity != null && entity.getDestination_names() != null && entity.getDestination_names().size() > 0) {

            where = getLifecycleActivity().getString(R.string.where_event);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < entity.getDestination_names().size(); i++) {
                sb.append(entity.getDestination_names().get(i));
                if (i + 1 < entity.getDestination_names().size()) {
                    sb.append(", ");
                }
            }
            where += sb;
        }
        return where;
    }

    @Override
    public String getTitle(Resources resources) {
        // The screen shows no title text.
        return "";
    }


    @Override
    public boolean onBack() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    /**
     * Needs entity to be non-null for its dream id. The result arrives in removeFromListResponse.
     */
    protected void removeDreamFromList() {
        WSRemoveFromList request = new WSRemoveFromList(getLifecycleActivity(), entity.getDream_id(), this,
                "event.details.screen");
        request.async(FragmentHelper.getNewProgress(this));

    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }


    @Override
    public void eventDetailsResponse(EventRealmModel entity) {
        this.entity = entity;
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventDetailFragment.this.entity = entity;
                    viewAdapter.refresh(entity);
                    initContent();
                }
            });
        }
    }

    @Override
    public void eventDetailsResponseError() {

    }

    @Override
    public void autoAddToListResponse(final boolean success, String message, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success && EventDetailFragment.this.entity != null) {
                        EventDetailFragment.this.entity.setDream_on_list(!EventDetailFragment.this.entity.isDream_on_list(), getContext());
                        EventDetailFragment.this.entity.setStatus(5);
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment instanceof ChangeDreamStatusInEventInterface) {
                            ((ChangeDreamStatusInEventInterface) targetFragment).changeStatus(EventDetailFragment.this.entity);
                        }
                        preperNavbar();
                        new WSEventDetails(getLifecycleActivity(), EventDetailFragment.this.entity.getEventId(), EventDetailFragment.this)
                                .async(FragmentHelper.getNewProgress(EventDetailFragment.this));

                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .show();
                    }
                }
            });
        }
    }

    @Override
    public void autoCheckOffResponse(final boolean success, String message, boolean isExpired, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success && EventDetailFragment.this.entity != null) {
                        EventDetailFragment.this.entity.setDream_checked_off(!EventDetailFragment.this.entity.isDream_checked_off(), getContext());
                        EventDetailFragment.this.entity.setStatus(1);
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment instanceof ChangeDreamStatusInEventInterface) {
                            ((ChangeDreamStatusInEventInterface) targetFragment).changeStatus(EventDetailFragment.this.entity);
                        }
                        preperNavbar();
                        new WSEventDetails(getLifecycleActivity(), EventDetailFragment.this.entity.getEventId(), EventDetailFragment.this)
                                .async(FragmentHelper.getNewProgress(EventDetailFragment.this));

                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Grows a view from 1 pixel to its measured height over 500 ms. Each frame sets the height to
     * targetHeight times the interpolated time, so a target of 200 gives 50 at 0.25. On the last
     * frame the height becomes WRAP_CONTENT, so the view can follow later content changes.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The height is set before the view is made visible, so it does not appear at full size
        // for one frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework that the animation changes the view's bounds,
                // so layout is redone each frame.
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);
    }

    /**
     * Shrinks a view from its last measured height to nothing over 500 ms. For example, with 200
     * pixels the height is 100 at time 0.5. On the final frame the view is set to GONE instead of
     * height 0, and its layout height keeps the last frame's value.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * (interpolatedTime));
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity entity) {
        if (getLifecycleActivity() == null) {
            return;
        }
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    if (EventDetailFragment.this.entity != null) {
                        EventDetailFragment.this.entity.setDream_on_list(false, getContext());
                        EventDetailFragment.this.entity.setDream_checked_off(false, getContext());
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment instanceof ChangeDreamStatusInEventInterface) {
                            ((ChangeDreamStatusInEventInterface) targetFragment).changeStatus(EventDetailFragment.this.entity);
                        }

                        initContent();
                    }
                    refresh();
                }
            }
        });
    }

}
