/*
 * Shows the signed-in user's profile: a header with name, email, avatar, about text and a
 * background image, counters for the user's lists, and a MotionLayout panel that slides open to
 * show one list at a time in a RecyclerView. createContentView must run first, because it finds
 * the views, sets the background and the first counter values; onViewCreated then starts the
 * web-service requests. Each response handler moves to the UI thread and rebuilds one of the
 * shared row lists (want-to-do, checked-off, trips), each a run of header and item
 * ListConteinerEntity rows. A tab tap, or the startView chosen at creation, opens the panel with
 * changeState and puts a new adapter holding the chosen list on the RecyclerView. Row actions such
 * as remove, check off, add to list, review and trip delete come back through the listener
 * methods, which update that adapter in place or show an error dialog.
 */
package com.melrorel.fragment.profile;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.mapwithlistpackages.NewListRecyclerViewAdapter;
import com.melrorel.component.CustomImageManager;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.CloudOptionsDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.UserActivityEntity;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.AddFriendFragment;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.Trip.MyTripsListFragment;
import com.melrorel.fragment.Trip.TripDetailsFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.WSCHeckOffResponse;
import com.melrorel.utils.WSWantToDoResponse;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSDeleteTrip;
import com.melrorel.ws.WSFriends;
import com.melrorel.ws.WSFriendsActivities;
import com.melrorel.ws.WSLogout;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSTrips;
import com.melrorel.ws.WSUserProfile;

import java.util.ArrayList;

/**
 * One instance acts as the listener for every web-service and list callback it implements, so
 * requests, adapters and OnClickDreamList are all handed "this" and report back to the methods
 * below.
 */
public class NewProfileFragment extends BaseFragment implements WSTrips.WSTripsResponse, View.OnClickListener,
        WSUserProfile.WSUserProfileResponse, WSLogout.WSLogoutResponse, DreamCoolView.DreamCoolViewListener, RemoveDreamFromList, WSAutoCheckOff.WSAutoCheckOffResponse, WSAutoAddToList.WSAutoAddToListResponse, OnClickDreamList.DeleteReviewListener, AddReview.addReviewInterface, WSDeleteTrip.WSDeleteTripResponse {

    /**
     * Log tag used in createContentView.
     */
    private String TAG = NewProfileFragment.class.getSimpleName();

    private MotionLayout motionLayout;
    /**
     * Records whether changeState last sent the panel to its end (open) state. The tab handlers
     * call changeState only while this is false, so tapping a second tab switches the list without
     * closing the panel.
     */
    private boolean isOpen = false;
    private UserEntity mUser;
    private Uri bgPhotoUri;
    private SquareAppCompatImageView image_bg;

    private View mainView;
    private OnClickDreamList mOnClick;

    private AppCompatTextView wantToDoCount;
    private AppCompatTextView checkOffCount;
    private AppCompatTextView friendsCount;
    private AppCompatTextView tripCount;

    private RecyclerView recyclerView;
    private View editNavBarButton;
    private NewListRecyclerViewAdapter adapter;

    /**
     * Row lists for the three tabs. The response handlers replace these fields with new lists, so
     * a tab tap always hands the adapter the most recent data. Before the first response a tab
     * shows an empty list.
     */
    private ArrayList<ListConteinerEntity> listWantToDo = new ArrayList<>();
    private ArrayList<ListConteinerEntity> listCheckedOff = new ArrayList<>();
    private ArrayList<ListConteinerEntity> listTrip = new ArrayList<>();

    /**
     * The trip whose delete request is in flight. onSideItemClicked sets it and deleteTripResponse
     * matches it by id and clears it. Only one is tracked, so a second delete before the first
     * reply replaces it.
     */
    private TripEntity deleteTripEntity;

    /**
     * Which list, if any, opens automatically. It stays start_view_close unless the "openList"
     * argument overrides it in createContentView.
     */
    private int startView = R.id.start_view_close;

    /**
     * With no arguments startView keeps start_view_close, so populateView and both list handlers
     * leave the panel closed.
     */
    public static NewProfileFragment newInstance() {
        return new NewProfileFragment();
    }

    /**
     * startScreen is expected to be one of the R.id values compared against startView. The
     * list-response handlers match R.id.want_to_do_dream and R.id.check_off_dream as well as the
     * start_view_with_* ids, while populateView matches start_view_with_want_to_d and
     * start_view_with_check_off.
     */
    public static NewProfileFragment newInstance(int startScreen) {
        // The id is stored under "openList" in the fragment arguments, the key createContentView
        // reads back into startView.
        NewProfileFragment fragment = new NewProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("openList", startScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void updateWS() {

    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    /**
     * Re-requests trips and the user profile, whose handlers rebuild listTrip and the header, then
     * reloads the stored background. Unlike createContentView there is no branding or drawable
     * fallback here, so with nothing stored the current image stays.
     */
    @Override
    public void refresh() {
        super.refresh();
        new WSTrips(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        new WSUserProfile(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this).async(FragmentHelper.getNewProgress(this));


        // The preferences file name and the "bg_photo_uri" key must match the ones
        // createContentView reads and whatever code stores the chosen background.
        SharedPreferences preferences = getContext().getSharedPreferences("tbPreferencestripbucketprod", getContext().MODE_PRIVATE);
        //get String from preferences
        String urlString = preferences.getString("bg_photo_uri", null);
        if (urlString != null) {
            Uri uri = Uri.parse(urlString);
            if (image_bg != null) {
                // A failure while loading the stored URI is logged and the current image is kept,
                // so the rest of refresh is unaffected.
                try {
                    image_bg.setImageURI(uri);
                } catch (Exception e) {
                    LLog.INSTANCE.e("loadimageexc", e.toString());
                }
            }
        }
    }

    /**
     * onClick has cases for both ids, and onViewCreated looks up the edit_profile button so
     * changeState can hide it while the panel is open.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.edit_profile, R.id.logout_ic};
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    /**
     * Rebuilds listCheckedOff as one "Checked Off" header row with see-all enabled, followed by
     * one row for each dream whose status is 1. For example, dreams with statuses 1, 2, 1 give
     * three rows: the header and two dream rows.
     */
    WSCHeckOffResponse wscHeckOffResponse = newListOfCheckedOffDreams -> {
        // A null activity means the fragment is no longer attached, so the response is dropped.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        listCheckedOff = new ArrayList<>();

                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setHeader(true);
                        entity.setShowSeeAll(true);
                        entity.setName("Checked Off");
                        // Every row in both dream lists, header included, uses type 1. The trip
                        // rows built in responseWSTrips use type 4.
                        entity.setType(1);
                        listCheckedOff.add(entity);

                        for (DreamEntity dream : newListOfCheckedOffDreams) {
                            if (dream.getStatus() == 1) {
                                ListConteinerEntity listEntity = new ListConteinerEntity();
                                listEntity.setHeader(false);
                                listEntity.setType(1);
                                listEntity.setObject(dream);
                                listEntity.setShowDesc(true);
                                listCheckedOff.add(listEntity);
                            }
                        }
                        // Offline, the counter is the size of the whole received list before the
                        // status filter. For example, dreams with statuses 1, 2, 1 show "3" while
                        // the list holds two dream rows.
                        if (OfflineUtils.isOffline(getContext())) {
                            if (newListOfCheckedOffDreams.size() > 0) {
                                checkOffCount.setText("" + newListOfCheckedOffDreams.size());
                            } else {
                                checkOffCount.setText("0");
                            }
                        } else {
                            // Online, the counter comes from the TBSession total rather than from
                            // the rows received here; zero or below shows "0".
                            if (TBSession.getInstance(getContext()).getCheckOffCount() > 0) {
                                checkOffCount.setText("" + TBSession.getInstance(getContext()).getCheckOffCount());
                            } else {
                                checkOffCount.setText("0");
                            }
                        }

                        if (startView != 0) {
                            // Only a start id naming the checked-off list opens the panel here.
                            // This runs on every arrival of checked-off data, so the panel shows
                            // the filled list even when populateView opened it earlier with an
                            // empty one.
                            if (startView == R.id.check_off_dream || startView == R.id.start_view_with_check_off) {
                                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.VISIBLE);
                                mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                                mainView.findViewById(R.id.want_to_do).setSelected(false);
                                mainView.findViewById(R.id.check_off).setSelected(true);
                                mainView.findViewById(R.id.trip).setSelected(false);
                                if (!isOpen) {
                                    changeState();
                                }
                                // Each switch makes a new adapter, so the adapter field always
                                // refers to the list on screen. removeDreamFromList and the status
                                // and review callbacks update that adapter.
                                adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                                recyclerView.setAdapter(adapter);
                                adapter.refresh(listCheckedOff);
                            }
                        }
                    }
            );
        }
    };

    /**
     * Same scheme as the checked-off handler, except that want-to-do rows are dreams whose status
     * is 2, 3, 4 or 5.
     */
    WSWantToDoResponse wsWantToDoResponse = newListOfWantToDoDreams -> {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        listWantToDo = new ArrayList<>();

                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setHeader(true);
                        entity.setShowSeeAll(true);
                        entity.setName("Want to Do");
                        entity.setType(1);
                        listWantToDo.add(entity);

                        for (DreamEntity dream : newListOfWantToDoDreams) {
                            // Statuses 2 to 5 count as want-to-do, while status 1 belongs to the
                            // checked-off list. For example, statuses 1, 3, 5 give a header plus
                            // two rows.
                            if (dream.getStatus() == 2 || dream.getStatus() == 3 || dream.getStatus() == 4 || dream.getStatus() == 5) {
                                ListConteinerEntity listEntity = new ListConteinerEntity();
                                listEntity.setHeader(false);
                                listEntity.setType(1);
                                listEntity.setObject(dream);
                                listEntity.setShowDesc(true);
                                listWantToDo.add(listEntity);
                            }
                        }
                        // The offline counter again uses the unfiltered size, and the online one
                        // the TBSession total.
                        if (OfflineUtils.isOffline(getContext())) {
                            if (newListOfWantToDoDreams.size() > 0) {
                                wantToDoCount.setText("" + newListOfWantToDoDreams.size());
                            } else {
                                wantToDoCount.setText("0");
                            }
                        } else {
                            if (TBSession.getInstance(getContext()).getWantToDoCount() > 0) {
                                wantToDoCount.setText("" + TBSession.getInstance(getContext()).getWantToDoCount());
                            } else {
                                wantToDoCount.setText("0");
                            }
                        }
                        if (startView != 0) {
                            // Opens the panel on the want-to-do list when startView asked for it,
                            // mirroring the checked-off handler.
                            if (startView == R.id.want_to_do_dream || startView == R.id.start_view_with_want_to_d) {
                                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.VISIBLE);
                                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                                mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                                mainView.findViewById(R.id.want_to_do).setSelected(true);
                                mainView.findViewById(R.id.check_off).setSelected(false);
                                mainView.findViewById(R.id.trip).setSelected(false);
                                if (!isOpen) {
                                    changeState();
                                }
                                adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                                recyclerView.setAdapter(adapter);
                                adapter.refresh(listWantToDo);
                            }
                        }
                    }
            );
        }
    };

    /**
     * Sets the friends counter to the number of friends received; a null or empty result shows
     * "0".
     */
    WSFriends.WSFriendsResponse wsFriendsResponse = friends -> {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (friends != null && friends.size() > 0) {
                    friendsCount.setText(Integer.toString(friends.size()));
                } else {
                    friendsCount.setText("0");
                }
            });
        }
    };

    WSFriendsActivities.WSFriendsActivitiesResponse wsFriendsActivitiesResponse = new WSFriendsActivities.WSFriendsActivitiesResponse() {


        @Override
        public void responseWSFriendsActivities(ArrayList<UserActivityEntity> activities) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                });
            }
        }

        @Override
        public void responseError(String error) {
        }
    };

    /**
     * Inflates the layout, reads the start list from the arguments and wires the three tab buttons
     * and the background to onClick. It then sets the background image and creates the row click
     * helper and an empty adapter. Finally it fills the counters from local storage when offline
     * or from the session when online.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.new_profile_fragment, null);
        // Without arguments, or without the "openList" key, startView keeps its start_view_close
        // default.
        if (getArguments() != null && getArguments().containsKey("openList")) {
            startView = getArguments().getInt("openList");
        }
        LLog.INSTANCE.e(TAG, "createContentView");
        mainView.findViewById(R.id.check_off).setOnClickListener(this);
        mainView.findViewById(R.id.want_to_do).setOnClickListener(this);
        mainView.findViewById(R.id.trip).setOnClickListener(this);
        mainView.findViewById(R.id.image_bg).setOnClickListener(this);

        // These casts require the layout to declare these view types for the ids; a mismatch
        // throws ClassCastException here.
        image_bg = (SquareAppCompatImageView) mainView.findViewById(R.id.image_bg);
        wantToDoCount = (AppCompatTextView) mainView.findViewById(R.id.want_to_do_count);
        checkOffCount = (AppCompatTextView) mainView.findViewById(R.id.check_off_count);
        tripCount = (AppCompatTextView) mainView.findViewById(R.id.trips_count);

        motionLayout = (MotionLayout) mainView.findViewById(R.id.motion_ayout_profil);
        recyclerView = mainView.findViewById(R.id.bottom_recycler);

        SharedPreferences preferences = getContext().getSharedPreferences("tbPreferencestripbucketprod", getContext().MODE_PRIVATE);
        //get String from preferences
        String urlString = preferences.getString("bg_photo_uri", null);
        // Precedence for the background: a stored, non-empty URI first; otherwise the branding
        // companion's home image; otherwise the bundled square drawable.
        if (urlString != null && urlString.length() > 0) {
            Uri uri = Uri.parse(urlString);
            if (image_bg != null) {
                try {
                    image_bg.setImageURI(uri);
                } catch (Exception e) {
                    LLog.INSTANCE.e("loadimageexc", e.toString());
                }
            }
        } else {
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (brandingCompanion != null && brandingCompanion.getTb_home_image() != null && brandingCompanion.getTb_home_image().length() > 0) {
                // Picasso loads the remote image asynchronously into image_bg, so the view stays
                // blank until the download completes.
                Picasso.get().load(brandingCompanion.getTb_home_image()).into(image_bg);
            } else {
                image_bg.setImageDrawable(new CustomImageManager(getContext(), R.drawable.squere_home_image, null).getGraphic());
            }
        }


        // Passing this fragment for all six listener slots routes the helper's results back to
        // removeDreamFromList, autoCheckOffResponse, autoAddToListResponse, onReviewDeleteResponse
        // and addReviewOk in this class.
        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, this, this);

        // An empty adapter and a vertical layout manager are attached first, so the RecyclerView
        // has both before any list data arrives.
        adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Offline, the trip tab is hidden and both dream counters come from Realm query sizes. The
        // trip counter is left as the layout set it.
        if (OfflineUtils.isOffline(getContext())) {
            mainView.findViewById(R.id.trip).setVisibility(View.GONE);

            // For example, 4 checked-off items stored locally show "4"; none shows "0".
            int offlineCheckOffCount = RealmManager.getCheckedOffDreamItems().size();
            int offlineWantToDoCount = RealmManager.getAllWantToDoDreamItemsForOffline().size();
            if (offlineCheckOffCount > 0) {
                checkOffCount.setText("" + offlineCheckOffCount);
            } else {
                this.checkOffCount.setText("0");
            }
            if (offlineWantToDoCount > 0) {
                wantToDoCount.setText("" + offlineWantToDoCount);
            } else {
                wantToDoCount.setText("0");
            }
        } else {
            // Online, each counter shows the matching TBSession count, with zero or less shown as
            // "0".
            if (TBSession.getInstance(getContext()).getCheckOffCount() > 0) {
                checkOffCount.setText("" + TBSession.getInstance(getContext()).getCheckOffCount());
            } else {
                checkOffCount.setText("0");
            }
            if (TBSession.getInstance(getContext()).getWantToDoCount() > 0) {
                wantToDoCount.setText("" + TBSession.getInstance(getContext()).getWantToDoCount());
            } else {
                wantToDoCount.setText("0");
            }
            if (TBSession.getInstance(getContext()).getTripCount() > 0) {
                tripCount.setText("" + TBSession.getInstance(getContext()).getTripCount());
            } else {
                tripCount.setText("0");
            }
        }

        return mainView;
    }

    /**
     * Starts the two dream-list requests, which differ in the fourth argument and in the handler
     * receiving the result. It then starts the friends-activities request and calls refresh for
     * trips, profile and background.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WSMyList(getContext(), 0, 20, 5, wsWantToDoResponse).async(FragmentHelper.getNewProgress(this));
        new WSMyList(getContext(), 0, 20, 1, wscHeckOffResponse).async(FragmentHelper.getNewProgress(this));
        new WSFriendsActivities(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getUserId(), wsFriendsActivitiesResponse).async(FragmentHelper.getNewProgress(this));
        refresh();
        // editNavBarButton is looked up after the requests start. changeState dereferences it, so
        // any handler that opens the panel relies on it being set by the time the handler runs.
        editNavBarButton = findExtraNavbarButton(R.id.edit_profile);
    }

    /**
     * Toggles the panel from the MotionLayout's actual progress rather than from isOpen. For
     * example, progress 0.7 closes it and shows the edit button, while progress 0.5 or less opens
     * it and hides the button. isOpen is updated to match.
     */
    public void changeState() {

        if (motionLayout != null) {

            if (motionLayout.getProgress() > 0.5F) {
                isOpen = false;
                editNavBarButton.setVisibility(View.VISIBLE);
                motionLayout.transitionToStart();
            } else {
                isOpen = true;
                motionLayout.transitionToEnd();
                editNavBarButton.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Fills the header from mUser, using empty text and the default avatar while no profile has
     * arrived. It then opens the panel on the list requested by startView, if any.
     */
    private void populateView() {
        // getView is null once the view is gone, so a profile response that arrives afterwards
        // updates nothing.
        if (getView() != null) {
            View view = getView();
            TextView name = view.findViewById(R.id.name);
            TextView mail = view.findViewById(R.id.mail);
            ImageView image = view.findViewById(R.id.profile_image);
            TextView aboutMe = view.findViewById(R.id.about_txt);

            name.setText(mUser != null ? mUser.getFirstName() + " " + mUser.getLastName() : "");
            mail.setText(mUser != null ? mUser.getEmail() : "");
            if (mUser != null && mUser.getAvatar() != null) {
                // The placeholder shows until Picasso finishes loading the avatar URL; with no
                // avatar the same drawable is set directly.
                Picasso.get().load(mUser.getAvatar().getUrl()).placeholder(com.melrorel.nationalparks.R.drawable.np_noavatar).into(image);
            } else {
                image.setImageResource(com.melrorel.nationalparks.R.drawable.np_noavatar);
            }
            aboutMe.setText(mUser != null ? mUser.getAboutme() : "");

            // This switch compares against the start_view_with_* ids; the list handlers also
            // accept these ids, so the panel is refreshed once the list data arrives.
            if (startView != R.id.start_view_close) {
                switch (startView) {
                    case R.id.start_view_with_want_to_d:
                        mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.VISIBLE);
                        mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                        mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                        mainView.findViewById(R.id.want_to_do).setSelected(true);
                        mainView.findViewById(R.id.check_off).setSelected(false);
                        mainView.findViewById(R.id.trip).setSelected(false);
                        if (!isOpen) {
                            changeState();
                        }
                        adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                        recyclerView.setAdapter(adapter);
                        adapter.refresh(listWantToDo);
                        break;
                    case R.id.start_view_with_check_off:
                        mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                        mainView.findViewById(R.id.check_off_arrow).setVisibility(View.VISIBLE);
                        mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                        mainView.findViewById(R.id.want_to_do).setSelected(false);
                        mainView.findViewById(R.id.check_off).setSelected(true);
                        mainView.findViewById(R.id.trip).setSelected(false);

                        if (!isOpen) {
                            changeState();
                        }
                        adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                        recyclerView.setAdapter(adapter);
                        adapter.refresh(listCheckedOff);
                        break;
                }
            }
        }
    }

    /**
     * Handles the tab buttons, the background, the nav-bar buttons, user and friend rows,
     * show-all, and any view tagged with a dream or trip. Each tab case sets the arrow visibility
     * and selected state for all tabs, opens the panel if it is closed and, except for the friend
     * tab, swaps in a new adapter with that tab's list.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // There is no break here, so control continues into the default branch. Its tag checks
            // then decide whether a detail page is also opened.
            case R.id.edit_profile:
                addPage(NewProfileEditFragment.newInstance(mUser), R.anim.slide_from_right, R.anim.slide_to_right);
            // Views tagged with a DreamEntity open that dream's page, and views tagged with a
            // TripEntity open trip details with the trip under "entity". Any other tag does
            // nothing.
            default:
                if (v.getTag() instanceof DreamEntity) {
                    FragmentHelper.addPage(this, NewDreamFragment.newInstance(((DreamEntity) v.getTag()).getId()));
                } else if (v.getTag() instanceof TripEntity) {
                    FragmentHelper.addPage(this, new TripDetailsFragment(), "entity", (TripEntity) v.getTag());
                }
                break;
            case R.id.want_to_do:
                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friends_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friend).setSelected(false);
                mainView.findViewById(R.id.want_to_do).setSelected(true);
                mainView.findViewById(R.id.check_off).setSelected(false);
                mainView.findViewById(R.id.trip).setSelected(false);
                if (!isOpen) {
                    changeState();
                }
                adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                recyclerView.setAdapter(adapter);
                adapter.refresh(listWantToDo);
                break;
            case R.id.check_off:
                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friends_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friend).setSelected(false);
                mainView.findViewById(R.id.want_to_do).setSelected(false);
                mainView.findViewById(R.id.check_off).setSelected(true);
                mainView.findViewById(R.id.trip).setSelected(false);

                if (!isOpen) {
                    changeState();
                }
                adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                recyclerView.setAdapter(adapter);
                adapter.refresh(listCheckedOff);
                break;
            case R.id.trip:
                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.trips_arrow).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.friends_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friend).setSelected(false);
                mainView.findViewById(R.id.want_to_do).setSelected(false);
                mainView.findViewById(R.id.check_off).setSelected(false);
                mainView.findViewById(R.id.trip).setSelected(true);

                if (!isOpen) {
                    changeState();
                }
                adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                recyclerView.setAdapter(adapter);
                adapter.refresh(listTrip);
                break;
            // The friend tab only changes arrows and selection and opens the panel; the adapter
            // and its list stay as they were.
            case R.id.friend:

                mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                mainView.findViewById(R.id.friends_arrow).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.want_to_do).setSelected(false);
                mainView.findViewById(R.id.check_off).setSelected(false);
                mainView.findViewById(R.id.trip).setSelected(false);
                mainView.findViewById(R.id.friend).setSelected(true);

                if (!isOpen) {
                    changeState();
                }
                break;
            // Tapping the background closes an open panel and clears the selection and arrows of
            // the three list tabs. A tap while the panel is closed does nothing.
            case R.id.image_bg:
                if (isOpen) {
                    changeState();
                    mainView.findViewById(R.id.want_to_do).setSelected(false);
                    mainView.findViewById(R.id.check_off).setSelected(false);
                    mainView.findViewById(R.id.trip).setSelected(false);
                    mainView.findViewById(R.id.wanttodo_arrow).setVisibility(View.GONE);
                    mainView.findViewById(R.id.check_off_arrow).setVisibility(View.GONE);
                    mainView.findViewById(R.id.trips_arrow).setVisibility(View.GONE);
                }

                break;
            // The result of the logout request arrives in logoutResponse.
            case R.id.logout_ic:
                new WSLogout(getLifecycleActivity(), TBSession.getInstance(getContext()).getSessionId(), this).async(FragmentHelper.getNewProgress(this));
                break;
            case R.id.list_user_section:
                // The options are added in triples of action id, icon and label, so three options
                // give nine entries.
                UserEntity user = (UserEntity) v.getTag();
                ArrayList<Integer> items = new ArrayList<>();
                items.add(R.id.send_message_id);
                items.add(R.drawable.ic_trash_solid);
                items.add(R.string.send_message);
                items.add(R.id.see_activities_id);
                items.add(R.drawable.ic_user_solid);
                items.add(R.string.see_activites);
                items.add(R.id.remove_user_id);
                items.add(R.drawable.ic_trash_solid);
                items.add(R.string.remove);
                new CloudOptionsDialog(getContext(), v, items, new CloudOptionsDialog.CloudOptionResult() {
                    @Override
                    public void result(int id) {

                    }
                }).show();
                break;
            case R.id.list_add_friend_section:
                addPage(AddFriendFragment.newInstance());
                break;
            // The destination follows the tab whose selected state was set in the cases above:
            // want-to-do passes 3, checked-off passes 1, and trips opens the trips list. With no
            // tab selected nothing opens.
            case R.id.show_all_btn:
                if (mainView.findViewById(R.id.want_to_do).isSelected()) {
                    addPage(MapWithListFragment.newInstanceOnMyList(3));
                } else if (mainView.findViewById(R.id.check_off).isSelected()) {
                    addPage(MapWithListFragment.newInstanceOnMyList(1));
                } else if (mainView.findViewById(R.id.trip).isSelected()) {
                    addPage(new MyTripsListFragment());
                }
                break;
        }
    }


    /**
     * Stores the profile and redraws the header on the UI thread. mUser is also what the
     * edit_profile case passes to the edit page.
     */
    @Override
    public void userProfileResponse(UserEntity userEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                mUser = userEntity;
                populateView();
            });
        }
    }

    @Override
    public void userProfileError(String error) {
    }

    /**
     * Splits trips by comparing their dates with the current time in milliseconds, so the trip
     * dates must use the same unit. A trip whose start is later than now is upcoming, one whose
     * end is earlier than now is past, and anything else, including a start exactly equal to now,
     * is current.
     */
    @Override
    public void responseWSTrips(ArrayList<TripEntity> trips) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                listTrip = new ArrayList<>();
                long currentDate = System.currentTimeMillis();
                ArrayList<TripEntity> upcoming = new ArrayList<>();
                ArrayList<TripEntity> current = new ArrayList<>();
                ArrayList<TripEntity> past = new ArrayList<>();
                for (TripEntity temp : trips) {
                    if (temp.getStartDate() > currentDate) {
                        upcoming.add(temp);
                    } else if (temp.getEndDate() < currentDate) {
                        past.add(temp);
                    } else {
                        current.add(temp);
                    }
                }

                // Sections are added in the order current, upcoming, past, and an empty section
                // gets no header. An empty trip list therefore yields an empty listTrip, unlike
                // the dream lists, which always keep their header row.
                if (current.size() > 0) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(true);
                    entity.setShowSeeAll(true);
                    entity.setName("Current Trips");
                    entity.setType(4);
                    listTrip.add(entity);
                    for (TripEntity trip : current) {
                        ListConteinerEntity dd = new ListConteinerEntity();
                        dd.setHeader(false);
                        dd.setType(4);
                        dd.setObject(trip);
                        dd.setShowDesc(true);
                        listTrip.add(dd);
                    }
                }

                if (upcoming.size() > 0) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(true);
                    // Only the first section present gets the see-all flag. For example, no
                    // current trips, 2 upcoming and 1 past give five rows, with see-all on the
                    // "Upcoming Trips" header only.
                    if (current.size() == 0) {
                        entity.setShowSeeAll(true);
                    }
                    entity.setName("Upcoming Trips");
                    entity.setType(4);
                    listTrip.add(entity);
                    for (TripEntity trip : upcoming) {
                        ListConteinerEntity dd = new ListConteinerEntity();
                        dd.setHeader(false);
                        dd.setType(4);
                        dd.setObject(trip);
                        dd.setShowDesc(true);
                        listTrip.add(dd);
                    }
                }

                if (past.size() > 0) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(true);
                    if (current.size() == 0 && upcoming.size() == 0) {
                        entity.setShowSeeAll(true);
                    }
                    entity.setName("Past Trips");
                    entity.setType(4);
                    listTrip.add(entity);
                    for (TripEntity trip : past) {
                        ListConteinerEntity dd = new ListConteinerEntity();
                        dd.setHeader(false);
                        dd.setType(4);
                        dd.setObject(trip);
                        dd.setShowDesc(true);
                        listTrip.add(dd);
                    }
                }
                // The counter uses the TBSession trip total. The rebuilt list reaches the screen
                // only on the next trip tab tap, because the adapter is not touched here.
                if (TBSession.getInstance(getContext()).getTripCount() > 0) {
                    tripCount.setText("" + TBSession.getInstance(getContext()).getTripCount());
                } else {
                    tripCount.setText("0");
                }
            });
        }
    }

    @Override
    public void responseWSTripsError() {
    }

    private ArrayList<Object> generateListForFriendsSection() {
        return null;
    }

    /**
     * Opens the tapped row's page. A dream opens the limited page only when the dream is flagged
     * and the companion has the feature enabled, and the full dream page otherwise. A trip opens
     * trip details.
     */
    @Override

    public void onCenterClicked(ListConteinerEntity entity) {
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            DreamEntity dreamEntity = (DreamEntity) entity.getObject();
            if (dreamEntity.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dreamEntity.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dreamEntity.getId()));
            }
        }
        if (entity != null && entity.getObject() instanceof TripEntity) {
            FragmentHelper.addPage(this, new TripDetailsFragment(), "entity", (TripEntity) entity.getObject());
        }
    }

    /**
     * Dream rows pass the side item to OnClickDreamList.onClickV2. For trip rows the side item is
     * not examined: a logged-in user triggers a delete request, and a guest is sent to the join
     * page.
     */
    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM item, ListConteinerEntity entity) {

        if (entity != null && entity.getObject() instanceof DreamEntity) {
            mOnClick.onClickV2((DreamEntity) entity.getObject(), item);
        } else if (entity != null && entity.getObject() instanceof TripEntity) {
            TripEntity trip = (TripEntity) entity.getObject();
            // The trip is recorded before the request starts, so deleteTripResponse can find and
            // remove its row.
            deleteTripEntity = (TripEntity) entity.getObject();
            TBSession session = TBSession.getInstance(getLifecycleActivity());
            if (session.isLoggedIn()) {
                new WSDeleteTrip(getLifecycleActivity(), session.getSessionId(), trip.getId(), this).async(FragmentHelper.getNewProgress(NewProfileFragment.this));
            } else {
                addPage(JoinNowFragment.newInstance());
            }

        }

    }

    /**
     * Asks the server to remove the dream. On success the dream is removed from the adapter on
     * screen; on failure an error dialog shows the server message or a default text.
     */
    @Override
    public void removeDreamFromList(DreamEntity dream) {
        new WSRemoveFromList(getLifecycleActivity(), dream.getId(), (res, message, dreamEntity) -> {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    if (res) {
                        if (adapter != null) {
                            adapter.removeDream(dream);
                        }
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                                .show();
                    }
                });
            }
        }, "detailed.map").async(FragmentHelper.getNewProgress(this));
    }

    /**
     * On success the adapter marks the dream with status 1, the status the checked-off list
     * filters for. isAutoSuggestedDream does not affect the result.
     */
    @Override
    public void autoCheckOffResponse(boolean res, String message, boolean isAutoSuggestedDream, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (res) {
                    if (adapter != null) {
                        adapter.updateDreamStatus(entity, 1);
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message != null ? message : "Sorry... Something went wrong... Please try again later...")
                            .show();
                }
            });
        }
    }

    /**
     * On success the adapter marks the dream with status 5, one of the statuses the want-to-do
     * list accepts.
     */
    @Override
    public void autoAddToListResponse(boolean res, String error, DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (res) {
                    if (adapter != null) {
                        adapter.updateDreamStatus(entity, 5);
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(error != null ? error : "Sorry... Something went wrong... Please try again later...")
                            .show();
                }
            });
        }
    }

    /**
     * Only a successful delete clears the review flag in the adapter; a failed one changes nothing
     * and shows no dialog.
     */
    @Override
    public void onReviewDeleteResponse(DreamEntity dream, boolean res, String error) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                if (adapter != null && res) {
                    adapter.updateReviewStatus(dream, false);
                }

            });
        }
    }

    @Override
    public void addReviewOk(DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.updateReviewStatus(dream, true);
                }
            });
        }
    }

    /**
     * On success it clears the session, signs out through MainActivity (so the host activity must
     * be one), rebuilds the menu and shows a dialog whose confirm button goes to the home screen.
     * On failure a null or empty error is replaced by the default text.
     */
    @Override
    public void logoutResponse(boolean res, String error) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (res) {
                    TBSession.getInstance(getLifecycleActivity()).logout();
                    ((MainActivity) getLifecycleActivity()).logOutFB();
                    FragmentHelper.reinitMenu(this);
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE)
                            .setTitleText("")
                            .setContentText("Successfully logged out!")
                            .setConfirmClickListener(melrorelAlertDialog -> {
                                melrorelAlertDialog.dismiss();
                                FragmentHelper.goToHomeScreen(getContext());
                            })
                            .show();
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(error != null && error.length() > 0 ? error : "Sorry... Something went wrong... Please try again later...")
                            .show();
                }
            });
        }
    }

    /**
     * Runs the removal only when success is true and a trip is pending deletion. The matching uses
     * deleteTripEntity. Only the item row
     * is removed, so a section header can be left with no items under it.
     */
    @Override
    public void deleteTripResponse(boolean success, String message) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loop removes the first row whose trip id matches and breaks at once, so
                    // the index shift from the removal never affects the iteration. Because
                    // deleteTripEntity is then cleared, a repeated reply removes nothing more.
                    if (success && deleteTripEntity != null && listTrip != null && listTrip.size() > 0) {
                        for (int i = 0; i < listTrip.size(); i++) {
                            if (listTrip.get(i).getObject() instanceof TripEntity) {
                                if (((TripEntity) listTrip.get(i).getObject()).getId() == deleteTripEntity.getId()) {
                                    listTrip.remove(i);
                                    deleteTripEntity = null;
                                    adapter.refresh(listTrip);
                                    break;
                                }
                            }

                        }

                    }
                    // The trip counter is refreshed from the session whether or not a row was
                    // removed.
                    if (TBSession.getInstance(getContext()).getTripCount() > 0) {
                        tripCount.setText("" + TBSession.getInstance(getContext()).getTripCount());
                    } else {
                        tripCount.setText("0");
                    }

                }
            });

        }
    }
}
