/*
 * Shows the stops of one trail path one at a time, with a header image or 360 panorama above a
 * horizontal page list of stop details. createContentView loads the trail from the offline or
 * online Realm store and builds the ordered stop list with TrailHelper. It then fills the adapter
 * and jumps to the requested stop. After that, only the prev/next buttons move the shared
 * currentStop index; each move updates the counter, header media, page position, saved path
 * progress and analytics. Stepping past the last stop removes the tour-start record and navigates
 * back. List and check-off actions call web services, whose callbacks update the stop status and
 * refresh the adapter on the UI thread.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.adapters.trails.treildetailviewadapter.TrailDetailAdapter;
import com.melrorel.adapters.trails.treildetailviewadapter.TrailDetailViewHolder;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.TrailsPathStart;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.NewPhotoGalleryList;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.TourPhotoGallery;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.dream.dream_view_elements.NewDreamMapFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.fragment.panorama.PanoramaView;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.CustomLinearLayoutManager;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the three web-service callback interfaces so that the list and check-off requests it
 * starts report back here. It is also the click listener for the header controls, and it passes
 * itself to the adapter as the third constructor argument.
 */
public class NewTrailDetailPage extends BaseFragment implements View.OnClickListener, ShowOverlayViewForPlayer, WSAutoCheckOff.WSAutoCheckOffWithChangeStatus, WSRemoveFromList.WSRemoveFromListResponse, WSAutoAddToList.WSAutoAddToListResponse {
    /**
     * Small header panorama shown in place of the image for 360 stops; panorama_full_screen is the
     * large one opened from sphere_click and closed with close_panorama.
     */
    private PanoramaView panorama;
    private PanoramaView panorama_full_screen;
    /**
     * Null when the arguments carry no trailID; several steps below then skip their work or cannot
     * run.
     */
    private NewTrailRealmModel trailRealmModel;
    private SquareAppCompatImageView image, sphere_click;
    private RecyclerView recyclerView;
    private SnapHelper snapHelperImage;
    /**
     * Zero-based index into trailsDreamEntity, and also the adapter position of the visible page;
     * every listener reads it to find the stop it acts on.
     */
    private int currentStop = 0;
    private CustomLinearLayoutManager linearLayoutManager;
    private TrailDetailAdapter adapter;
    /**
     * Stops of the current path, in the order TrailHelper.preperListForDetail returns; its size is
     * the N in the "x of N Stops" counter.
     */
    private ArrayList<DreamEntity> trailsDreamEntity;
    private AppCompatTextView nameHeader;
    private AppCompatTextView stop_info_text;
    private AppCompatImageView prevButton, nextButton;
    /**
     * One-based text form of currentStop used in the counter, e.g. index 0 gives "1".
     */
    private String currentStopOnCounter;
    /**
     * Index into trailRealmModel.getPaths(...); stays 0 unless the currentPath argument is given.
     */
    private int currentPath;
    private boolean isSinglePage = false;
    /**
     * True while the full-screen panorama is open; changePhoto reads it to reload or hide that
     * view when the stop changes.
     */
    private boolean isPanoramaInFullScreen = false;
    private AppCompatImageView close_panorama;

    /**
     * Opens the trail with only its id, so createContentView takes the branch without currentPath
     * and shows the path at index 0 from its first stop.
     */
    public static NewTrailDetailPage newInstance(int trailID) {
        NewTrailDetailPage fragmentPage = new NewTrailDetailPage();
        Bundle bundle = new Bundle();
        bundle.putInt("trailID", trailID);
        fragmentPage.setArguments(bundle);
        return fragmentPage;
    }

    /**
     * Adds the path index; the stop still starts at 0.
     */
    public static NewTrailDetailPage newInstance(int trailID, int currentPath) {
        NewTrailDetailPage fragmentPage = new NewTrailDetailPage();
        Bundle bundle = new Bundle();
        bundle.putInt("trailID", trailID);
        bundle.putInt("currentPath", currentPath);
        fragmentPage.setArguments(bundle);
        return fragmentPage;
    }

    /**
     * currentStopNumber is zero-based: 2 opens on the third stop and the counter reads "3 of N
     * Stops".
     */
    public static NewTrailDetailPage newInstance(int trailID, int currentPath, int currentStopNumber) {
        NewTrailDetailPage fragmentPage = new NewTrailDetailPage();
        Bundle bundle = new Bundle();
        bundle.putInt("trailID", trailID);
        bundle.putInt("currentPath", currentPath);
        bundle.putInt("currentStopNumber", currentStopNumber);
        fragmentPage.setArguments(bundle);
        return fragmentPage;
    }


    /**
     * The framework recreates fragments through this no-argument constructor, so state must come
     * from the argument bundle set in newInstance.
     */
    public NewTrailDetailPage() {
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    /**
     * Resumes the header panorama and the player of the visible stop's view holder.
     * findViewHolderForAdapterPosition returns null when that position is not laid out, so the
     * call is wrapped and any failure is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (panorama != null) {
            panorama.onResume();
        }
        try {
            if (recyclerView != null)
                ((TrailDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(currentStop)).onResumePlayer();
        } catch (Exception e) {
            LLog.INSTANCE.e("dreamOnResume", e.toString());
        }
    }

    /**
     * Pauses the visible stop's player; a missing or non-matching view holder is logged instead of
     * stopping the pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            if (recyclerView != null) {
                try {
                    ((TrailDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(currentStop)).onPousePlayer();
                } catch (Exception e) {
                    LLog.INSTANCE.e("onPousePlayer", e.toString());
                }
            }
        } catch (Exception e) {
            LLog.INSTANCE.e("dreamOnPause", e.toString());
        }

    }

    /**
     * Pauses the current stop's player before leaving, so playback does not continue after
     * navigation; errors are logged and back handling still runs.
     */
    @Override
    public boolean onBack() {

        try {
            ((TrailDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(currentStop)).onPousePlayer();
        } catch (Exception e) {
            LLog.INSTANCE.e("onPousePlayer", e.toString());
        }

        return super.onBack();
    }

    /**
     * Builds the whole page: loads data, sets the counter and buttons, picks header media, and
     * fills the pager. trailsDreamEntity must be non-empty and currentStop inside it, because
     * get(currentStop) and size() are used without checks.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_trail_view, container, false);

        // The offline store is read when the device is offline, the regular one otherwise; both
        // look the trail up by the same id.
        if (getArguments() != null && getArguments().containsKey("trailID")) {
            if (OfflineUtils.isOffline(getContext())) {
                trailRealmModel = RealmManager.getSingleOfflineObject(getArguments().getInt("trailID"), NewTrailRealmModel.class);
            } else {
                trailRealmModel = RealmManager.getSingleObject(getArguments().getInt("trailID"), NewTrailRealmModel.class);
            }
        }

        if (getArguments() != null && getArguments().containsKey("currentPath")) {
            currentPath = getArguments().getInt("currentPath");
            if (trailRealmModel != null) {
                // Debug logging of the dream ids in the chosen path; it does not change any state.
                for (int i = 0; i < trailRealmModel.getPaths(getContext()).get(currentPath).getDreams().size(); i++) {
                    LLog.INSTANCE.e("dreamPath", trailRealmModel.getPaths(getContext()).get(currentPath).getDreams().get(i).getObInt());
                }
                // Loads the path's dream items from the store matching the connection state, then
                // has TrailHelper order them against the path to form the stop list.
                trailsDreamEntity = TrailHelper.preperListForDetail(OfflineUtils.isOffline(getContext()) ? RealmManager.getOfflineDreamItems(trailRealmModel.getPaths(getContext()).get(currentPath).getDreams()) : RealmManager.getDreamItems(trailRealmModel.getPaths(getContext()).get(currentPath).getDreams()), trailRealmModel.getPaths(getContext()).get(currentPath));
                for (int i = 0; i < trailsDreamEntity.size(); i++) {
                    LLog.INSTANCE.e("dreamSorted", i + " " + trailsDreamEntity.get(i).getId());
                }
            }
        } else {
            // Without a currentPath argument, currentPath keeps its default 0, so this reads the
            // first path both for the dream items and for the ordering.
            trailsDreamEntity = TrailHelper.preperListForDetail(OfflineUtils.isOffline(getContext()) ? RealmManager.getOfflineDreamItems(trailRealmModel.getPaths(getContext()).get(currentPath).getDreams()) : RealmManager.getDreamItems(trailRealmModel.getPaths(getContext()).get(currentPath).getDreams()), trailRealmModel.getPaths(getContext()).get(0));
        }

        // Must run before the counter and buttons below, which all depend on currentStop.
        if (getArguments() != null && getArguments().containsKey("currentStopNumber")) {
            currentStop = getArguments().getInt("currentStopNumber");
        }
        close_panorama = view.findViewById(R.id.close_panorama);
        close_panorama.setOnClickListener(this);


        image = view.findViewById(com.facebook.R.id.image);
        panorama = view.findViewById(R.id.panorama);
        sphere_click = view.findViewById(R.id.sphere_click);
        nameHeader = view.findViewById(R.id.name);
        stop_info_text = view.findViewById(R.id.stop_info_text);

        // Example: stop index 0 with 5 stops gives "1 of 5 Stops".
        currentStopOnCounter = Integer.toString((currentStop + 1));
        safeSetTextInTextHolder(stop_info_text, String.format(Locale.getDefault(), "%s of %d Stops", currentStopOnCounter, trailsDreamEntity.size()));

        panorama_full_screen = (PanoramaView) view.findViewById(R.id.panorama_full_screen);

        prevButton = view.findViewById(R.id.prev_stop);
        nextButton = view.findViewById(R.id.next_stop);
        prevButton.setImageDrawable(FragmentHelper.tintView(getContext(), R.drawable.ic_previous_button));
        // On the first stop there is nothing before it, so prev is disabled and dimmed to half
        // opacity.
        if (currentStop == 0) {
            prevButton.setEnabled(false);
            prevButton.setAlpha(0.5f);
        }
        // On the last stop the next button shows the finish icon, because pressing it there ends
        // the tour instead of advancing.
        if (currentStop == trailsDreamEntity.size() - 1) {
            nextButton.setImageDrawable(FragmentHelper.tintView(getContext(), com.melrorel.nationalparks.R.drawable.new_ok));
        } else {
            nextButton.setImageDrawable(FragmentHelper.tintView(getContext(), R.drawable.ic_next_button));
        }
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Fades the header name in as the app bar collapses
        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        // i is the vertical offset: 0 when fully expanded, more negative while collapsing. Example
        // with a scroll range of 1000: i = -500 gives alpha 0; i = -900 passes the 80% threshold
        // (800) and gives 900 / 1000 = 0.9; i = -1000 gives 1.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBar, i) -> {
            if (i == 0) {
                nameHeader.setAlpha(0);
            } else if (Math.abs(i) >= appBar.getTotalScrollRange()) {
                nameHeader.setAlpha(1);
            } else if (Math.abs(i) >= appBar.getTotalScrollRange() * 0.8) {
                nameHeader.setAlpha(Math.abs(i) / 1000f);
            } else {
                nameHeader.setAlpha(0);
            }
        });

        // The layout may lack this view, hence the null check before setting the collapsed scrim
        // to the app's main color.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout);
        if (collapsingToolbarLayout != null) {
            int mainColor = ColorGraphicHelper.getMainColor(getLifecycleActivity());
            collapsingToolbarLayout.setContentScrimColor(mainColor);
        }

        // Trail type 5 with a non-empty 360 URL for the stop shows the panorama and its
        // full-screen button instead of the still image.
        if (trailRealmModel != null && trailRealmModel.getTrail_type() == 5 && trailsDreamEntity.get(currentStop).getPhoto_360_default() != null
                && trailsDreamEntity.get(currentStop).getPhoto_360_default().length() > 0) {
            image.setVisibility(View.GONE);
            panorama.setVisibility(View.VISIBLE);
            sphere_click.setVisibility(View.VISIBLE);
            sphere_click.setOnClickListener(this);
            panorama.loadPanoramaFromUrl(trailsDreamEntity.get(currentStop).getPhoto_360_default());
        } else {
            // Offline, the image value is loaded as a local file path with a placeholder; online
            // it is loaded as a URL.
            if (image != null && trailsDreamEntity.get(currentStop).getImage(getContext()) != null && trailsDreamEntity.get(currentStop).getImage(getContext()).length() > 0) {
                if (OfflineUtils.isOffline(getContext())) {
                    LLog.INSTANCE.e("file", trailsDreamEntity.get(currentStop).getImage(getContext()));
                    Picasso.get().load(new File(trailsDreamEntity.get(currentStop).getImage(getContext()))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                } else {
                    Picasso.get().load(trailsDreamEntity.get(currentStop).getImage(getContext())).into(image);
                }
            }
        }

        recyclerView = view.findViewById(R.id.view_recycler);
        // Scrolling is switched off on the layout manager; pages change only through the
        // scrollToPosition calls made by the prev/next handlers.
        linearLayoutManager = new CustomLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setScrollEnabled(false);

        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives the four click listeners below, which decide what each tapped
        // element inside a stop page opens.
        adapter = new TrailDetailAdapter(getContext(), getLifecycleActivity(), this, trailRealmModel, actionItenClick, mapClick, seeAllOnClickListener, singleItemClickListener);
        recyclerView.setAdapter(adapter);

        // PagerSnapHelper settles the horizontal list on a single page, so one stop fills the
        // view.
        snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(recyclerView);
        for (int i = 0; i < trailsDreamEntity.size(); i++) {
            LLog.INSTANCE.e("dreams", trailsDreamEntity.get(i).getTrailDreamData_description() + "<-");
        }
        // The stop list is handed to the adapter before scrolling, so the target position refers
        // to these items.
        adapter.refresh(trailsDreamEntity);
        // Position 0 is already shown after the first layout, so a scroll is only requested for
        // later stops.
        if (currentStop > 0) {
            recyclerView.scrollToPosition(currentStop);
        }


        return view;
    }

    /**
     * Repeats the header media setup after the view exists; in the image branch the image is also
     * made visible, so the image state matches the current stop.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (trailRealmModel != null && trailRealmModel.getTrail_type() == 5 && trailsDreamEntity.get(currentStop).getPhoto_360_default() != null
                && trailsDreamEntity.get(currentStop).getPhoto_360_default().length() > 0) {
            image.setVisibility(View.GONE);
            panorama.setVisibility(View.VISIBLE);
            sphere_click.setVisibility(View.VISIBLE);
            sphere_click.setOnClickListener(this);
            panorama.loadPanoramaFromUrl(trailsDreamEntity.get(currentStop).getPhoto_360_default());
        } else {
            image.setVisibility(View.VISIBLE);
            if (image != null && trailsDreamEntity.get(currentStop).getImage(getContext()) != null && trailsDreamEntity.get(currentStop).getImage(getContext()).length() > 0) {
                if (OfflineUtils.isOffline(getContext())) {
                    LLog.INSTANCE.e("file", trailsDreamEntity.get(currentStop).getImage(getContext()));
                    Picasso.get().load(new File(trailsDreamEntity.get(currentStop).getImage(getContext()))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                } else {
                    Picasso.get().load(trailsDreamEntity.get(currentStop).getImage(getContext())).into(image);
                }
            }
        }
    }

    /**
     * Dispatches taps inside a stop page by the type of the view's tag: a DreamEntity opens that
     * dream, and a PhotoOrVideoRealmModel opens a viewer chosen from its type.
     */
    private View.OnClickListener singleItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() instanceof DreamEntity) {
                addPage(NewDreamFragment.newInstance(((DreamEntity) view.getTag()).getId(), true));
            } else if (view.getTag() instanceof PhotoOrVideoRealmModel) {
                if (view.getTag() instanceof Integer) {
                    FragmentHelper.addPage(NewTrailDetailPage.this, TourPhotoGallery.newInstance(((Integer) view.getTag()), trailsDreamEntity.get(currentStop).getId(), trailsDreamEntity.get(currentStop).getName()));
                } else if (view.getTag() instanceof PhotoOrVideoRealmModel) {
                    PhotoOrVideoRealmModel photo = ((PhotoOrVideoRealmModel) view.getTag());
                    // A 360 item opens the list of 360 photos only when the stop has more than
                    // one; with one, it falls through to the single-item handling below.
                    if (photo.is360() && trailsDreamEntity.get(currentStop).get360Photos() != null && trailsDreamEntity.get(currentStop).get360Photos().size() > 1) {
                        addPage(PanoramaListFragment.newInstance(trailsDreamEntity.get(currentStop).getId()));
                    } else {
                        // Finds the item's position in the stop's combined photo and video list;
                        // the last matching id wins, and 0 is used when none match.
                        int index = 0;
                        for (int i = 0; i < trailsDreamEntity.get(currentStop).getPhotoAndVideoArray(getContext()).size(); i++) {
                            if (photo.getId() == trailsDreamEntity.get(currentStop).getPhotoAndVideoArray(getContext()).get(i).getId()) {
                                index = i;
                            }
                        }
                        // Checks run in order: 360 photo opens the panorama detail, plain photo
                        // opens the gallery at index, a non-empty getVideo value opens the
                        // panorama video player, a 360 video URL does the same, and any other
                        // video URL opens the gallery at index.
                        if (photo.getType().equalsIgnoreCase("photo") && photo.is360()) {
                            addPage(PanoramaDetailFragment.newInstance(((PhotoOrVideoRealmModel) view.getTag()), trailsDreamEntity.get(currentStop).getId()));
                        } else if (photo.getType().equalsIgnoreCase("photo")) {
                            FragmentHelper.addPage(NewTrailDetailPage.this, TourPhotoGallery.newInstance(index, trailsDreamEntity.get(currentStop).getId(), trailsDreamEntity.get(currentStop).getName()));
                        } else if (photo.getVideo() != null && photo.getVideo().length() > 0) {
                            addPage(PanoramaVideoPlayerFragment.newInstance(photo.getVideo(), trailsDreamEntity.get(currentStop).getId()));
                        } else if (photo.getVideoUrl() != null && photo.getVideoUrl().length() > 0 && photo.is360()) {
                            addPage(PanoramaVideoPlayerFragment.newInstance(photo.getVideoUrl(), trailsDreamEntity.get(currentStop).getId()));
                        } else if (!TextUtils.isEmpty(photo.getVideoUrl())) {
                            FragmentHelper.addPage(NewTrailDetailPage.this, TourPhotoGallery.newInstance(index, trailsDreamEntity.get(currentStop).getId(), trailsDreamEntity.get(currentStop).getName()));
                        }
                    }
                }
            }
        }
    };
    /**
     * The "see all" views carry an Integer tag equal to a layout id. The photo id opens the stop's
     * photo gallery list, and the trail id opens the map with list for the stop.
     */
    private View.OnClickListener seeAllOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() instanceof Integer) {
                if (((Integer) view.getTag()) == R.id.dream_detail_all_item_photo) {
                    FragmentHelper.addPage(NewTrailDetailPage.this, NewPhotoGalleryList.newInstance(trailsDreamEntity.get(currentStop).getId(), trailsDreamEntity.get(currentStop).getName()));
                }
                if (((Integer) view.getTag()) == R.id.dream_detail_all_item_trail) {
                    FragmentHelper.addPage(NewTrailDetailPage.this, MapWithListFragment.newInstance(R.id.app_child_from_trail, trailsDreamEntity.get(currentStop).getId(), true));
                }
            }
        }
    };

    /**
     * The tag must be an Integer action id, because it is cast before the switch; a null tag is
     * ignored and any other type fails the cast.
     */
    private View.OnClickListener actionItenClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                switch ((Integer)view.getTag()){
                    // Status 5 is what autoAddToListResponse sets after a successful add, so a
                    // stop already on the list gets a removal confirmation here instead of a
                    // second add.
                    case R.id.dream_detail_action_add_to_list:
                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            if(trailRealmModel != null && trailsDreamEntity != null && trailsDreamEntity.get(currentStop) != null && trailsDreamEntity.get(currentStop).getStatus() == 5) {

                                MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                                dialog.setTitleText("Are you sure?")
                                        .setCancelText("  NO  ")
                                        .setConfirmText("  YES  ")
                                        .setContentText("Are you sure you want to remove this from your list?")
                                        .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                            @Override
                                            public void onClick(MelrorelAlertDialog dialog) {
                                                dialog.dismissWithAnimation();
                                                // The confirm handler sends the removal with a
                                                // progress indicator; removeFromListResponse later
                                                // sets the status to 0.
                                                new WSRemoveFromList(getLifecycleActivity(), trailsDreamEntity.get(currentStop).getId(), NewTrailDetailPage.this, "trail.details.screen", trailsDreamEntity.get(currentStop)).async(FragmentHelper.getNewProgress(NewTrailDetailPage.this));
                                            }
                                        });
                                dialog.show();
                            } else {
                                // Not on the list yet: the add request goes straight out, and on
                                // success autoAddToListResponse marks the stop with status 5.
                                new WSAutoAddToList(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), trailsDreamEntity.get(currentStop), trailsDreamEntity.get(currentStop).getId(), NewTrailDetailPage.this, "dream.details.screen").async(FragmentHelper.getNewProgress(NewTrailDetailPage.this));
                            }

                        } else {
                            // Guests are sent to the join page instead of making the request.
                            addPage(JoinNowFragment.newInstance());
                        }
                        break;
                    // Always asks for confirmation; signed-out users get no response to this
                    // action.
                    case R.id.dream_detail_action_remove_from_list:
                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

                            MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                            dialog.setTitleText("Are you sure?")
                                    .setCancelText("  NO  ")
                                    .setConfirmText("  YES  ")
                                    .setContentText("Are you sure you want to remove this from your list?")
                                    .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                        @Override
                                        public void onClick(MelrorelAlertDialog dialog) {

                                            dialog.dismissWithAnimation();

                                            // The list is checked at confirm time because the
                                            // dialog callback runs later than the tap.
                                            if(trailsDreamEntity != null)
                                                new WSRemoveFromList(getLifecycleActivity(), trailsDreamEntity.get(currentStop).getId(), NewTrailDetailPage.this, "trail.details.screen", trailsDreamEntity.get(currentStop)).async(FragmentHelper.getNewProgress(NewTrailDetailPage.this));

                                        }
                                    });
                            dialog.show();
                        }
                        break;
                    case R.id.dream_detail_action_check_off:
                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            // Status 1 is what autoCheckOffResponse sets, so tapping check-off on
                            // a stop already checked off asks to remove it from the list.
                            if(trailRealmModel != null && trailsDreamEntity != null && trailsDreamEntity.get(currentStop) != null && trailsDreamEntity.get(currentStop).getStatus() == 1) {
                                MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                                dialog.setTitleText("Are you sure?")
                                        .setCancelText("  NO  ")
                                        .setConfirmText("  YES  ")
                                        .setContentText("Are you sure you want to remove this from your list?")
                                        .setConfirmClickListener(clickedDialog -> {
                                            clickedDialog.dismissWithAnimation();

                                            new WSRemoveFromList(getLifecycleActivity(), trailsDreamEntity.get(currentStop).getId(), NewTrailDetailPage.this, "trail.details.screen", trailsDreamEntity.get(currentStop)).async(FragmentHelper.getNewProgress(NewTrailDetailPage.this));

                                        });
                                dialog.show();
                            } else {
                                // Sends the check-off together with the stop's parents; the result
                                // comes back through autoCheckOffResponse.
                                new WSAutoCheckOff(getLifecycleActivity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), trailsDreamEntity.get(currentStop), trailsDreamEntity.get(currentStop).getId(), NewTrailDetailPage.this, "trail.details.screen", trailsDreamEntity.get(currentStop).getParents()).async(FragmentHelper.getNewProgress(NewTrailDetailPage.this));
                            }
                        } else {
                            addPage(JoinNowFragment.newInstance());
                        }
                        break;
                    case R.id.dream_details_share:
                        // Shares the current stop's image value, name and description.
                        FragmentHelper.share(trailsDreamEntity.get(currentStop).getImage(getContext()), trailsDreamEntity.get(currentStop).getName(), trailsDreamEntity.get(currentStop).getDescription(), NewTrailDetailPage.this, getLifecycleActivity());
                        break;
                }
            }
        }
    };

    /**
     * Chooses by view id rather than tag: the drawing map item needs a MapDrawingsEntity tag to
     * open its drawing map, while the plain map item opens the dream map for the current stop.
     */
    private View.OnClickListener mapClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dream_detail_drawing_map_item:
                    if (view.getTag() instanceof MapDrawingsEntity) {
                        FragmentHelper.addPage(NewTrailDetailPage.this, NewTrailDetailPageDrawingMap.newInstance(((MapDrawingsEntity) view.getTag()).getId(),trailsDreamEntity.get(currentStop).getId()));
                    }
                    break;
                case R.id.dream_detail_map_item:
                    FragmentHelper.addPage(NewTrailDetailPage.this, NewDreamMapFragment.newInstance(trailsDreamEntity.get(currentStop).getId(), true));
                    break;
            }
        }
    };

    /**
     * Declares the step_counter image button; its taps arrive in onClick below and open the
     * step-counter map.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.step_counter};
    }

    /**
     * Handles the header controls. Prev and next first pause the player of the page being left,
     * then move currentStop and refresh everything that depends on it.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.prev_stop:
                if (recyclerView != null) {
                    try {
                        ((TrailDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(currentStop)).onPousePlayer();
                    } catch (Exception e) {
                        LLog.INSTANCE.e("movebackonPousePlayer", e.toString());
                    }
                }
                // The decrement is clamped back to 0, so repeated taps on the first stop keep the
                // index valid.
                currentStop--;

                // Going back always leaves a later stop, so next returns to the plain next icon.
                if (nextButton != null) {
                    nextButton.setImageDrawable(FragmentHelper.tintView(getContext(), R.drawable.ic_next_button));
                }

                if (currentStop < 0) {
                    currentStop = 0;
                }
                // Both branches refresh the counter, header media and page, save progress and log
                // analytics; only the first stop also disables and dims prev.
                if (currentStop == 0) {
                    prevButton.setEnabled(false);
                    // Dims only when still fully opaque, so an already dimmed button keeps 0.5.
                    if (prevButton.getAlpha() == 1) {
                        prevButton.setAlpha(0.5f);
                    }
                    currentStopOnCounter = Integer.toString((currentStop + 1));
                    safeSetTextInTextHolder(stop_info_text, String.format(Locale.getDefault(), "%s of %d Stops", currentStopOnCounter, trailsDreamEntity.size()));
                    changePhoto();
                    recyclerView.scrollToPosition(currentStop);
                    // Saves the stop index against the current path's id, so the trail records how
                    // far the user has got.
                    trailRealmModel.updateStartedPath(trailRealmModel.getPaths(getContext()).get(currentPath).getId(), currentStop, getContext());
                    FragmentHelper.trailStopFirebaseAnalitics(getContext(), Integer.toString(trailsDreamEntity.get(currentStop).getId()), trailsDreamEntity.get(currentStop).getName(), Integer.toString(
                            trailRealmModel.getId()), trailRealmModel.getName());
                } else {
                    // Only enabling happens here; the alpha is restored to 1 by the next-stop
                    // handler.
                    prevButton.setEnabled(true);

                    currentStopOnCounter = Integer.toString((currentStop + 1));
                    safeSetTextInTextHolder(stop_info_text, String.format(Locale.getDefault(), "%s of %d Stops", currentStopOnCounter, trailsDreamEntity.size()));
                    changePhoto();
                    recyclerView.scrollToPosition(currentStop);
                    trailRealmModel.updateStartedPath(trailRealmModel.getPaths(getContext()).get(currentPath).getId(), currentStop, getContext());

                    FragmentHelper.trailStopFirebaseAnalitics(getContext(), Integer.toString(trailsDreamEntity.get(currentStop).getId()), trailsDreamEntity.get(currentStop).getName(), Integer.toString(
                            trailRealmModel.getId()), trailRealmModel.getName());
                }
                break;
            case R.id.next_stop:
                if (recyclerView != null) {
                    try {
                        ((TrailDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(currentStop)).onPousePlayer();
                    } catch (Exception e) {
                        LLog.INSTANCE.e("movenextonPousePlayer", e.toString());
                    }
                }

                // Example with 4 stops: from index 2 it becomes 3, the last index, so the finish
                // icon appears; from index 3 it becomes 4, which is not below 4, so the tour ends.
                currentStop++;
                // Past the last stop: the tour is finished
                if (currentStop >= trailsDreamEntity.size()) {
                    // The record key is the trail id shifted 32 bits up plus the path id, as the
                    // trail page saved it when the tour started.
                    RealmManager.removeRecord(TrailsPathStart.class, "objectId", ((long) trailRealmModel.getId() << 32) + trailRealmModel.getPaths(getContext()).get(currentPath).getId());
                    // Clears the trail's plan-to-visit id and started-tour flag so it no longer
                    // reads as an active tour.
                    trailRealmModel.setPlanToVisitId(-1);
                    trailRealmModel.setStarted_tour(false, getContext());

                    // Navigation back is done only through MainActivity; under another activity
                    // the page stays open.
                    if (getLifecycleActivity() instanceof MainActivity) {
                        ((MainActivity) getLifecycleActivity()).backFragment();
                    }
                } else {
                    // Reaching the last index swaps next to the finish icon, warning that the next
                    // tap ends the tour.
                    if (currentStop == trailsDreamEntity.size() - 1) {
                        nextButton.setImageDrawable(FragmentHelper.tintView(getContext(), com.melrorel.nationalparks.R.drawable.new_ok));
                    }
                    // Any stop after the first can go back, so prev is enabled and fully opaque
                    // again.
                    prevButton.setEnabled(true);
                    prevButton.setAlpha(1.0f);
                    currentStopOnCounter = Integer.toString((currentStop + 1));

                    safeSetTextInTextHolder(stop_info_text, String.format(Locale.getDefault(), "%s of %d Stops", currentStopOnCounter, trailsDreamEntity.size()));
                    changePhoto();
                    recyclerView.scrollToPosition(currentStop);
                    // Saves progress before logging, so the stored stop index matches what is
                    // shown.
                    trailRealmModel.updateStartedPath(trailRealmModel.getPaths(getContext()).get(currentPath).getId(), currentStop, getContext());
                    FragmentHelper.trailStopFirebaseAnalitics(getContext(), Integer.toString(trailsDreamEntity.get(currentStop).getId()), trailsDreamEntity.get(currentStop).getName(), Integer.toString(
                            trailRealmModel.getId()), trailRealmModel.getName());
                }
                break;

            case R.id.close_panorama:
                // Closing only acts while the full-screen view is open; the flag is cleared
                // together with hiding both views.
                if (isPanoramaInFullScreen) {
                    isPanoramaInFullScreen = !isPanoramaInFullScreen;
                    panorama_full_screen.setVisibility(View.GONE);
                    close_panorama.setVisibility(View.GONE);
                }
                break;

            // Opens the full-screen panorama for the current stop's 360 URL and shows its close
            // button; the flag lets changePhoto keep it in step with stop changes.
            case R.id.sphere_click:
                panorama_full_screen.setVisibility(View.VISIBLE);
                close_panorama.setVisibility(View.VISIBLE);
                panorama_full_screen.loadPanoramaFromUrl(trailsDreamEntity.get(currentStop).getPhoto_360_default());
                isPanoramaInFullScreen = true;
                break;

            case R.id.step_counter:
                // Opens the step-counter map for the whole trail, not just the current stop.
                addPage(TrailStepCounterMapFragment.newInstance(trailRealmModel.getId()));
                break;
        }
    }

    /**
     * Updates the header for the new currentStop with the same rule as page creation: trail type 5
     * with a non-empty 360 URL shows the panorama, otherwise the stop's image is shown.
     */
    private void changePhoto() {
        if (trailRealmModel != null && trailRealmModel.getTrail_type() == 5 && trailsDreamEntity.get(currentStop).getPhoto_360_default() != null
                && trailsDreamEntity.get(currentStop).getPhoto_360_default().length() > 0) {
            // While full screen is open, it is reloaded with the new stop's panorama so it keeps
            // showing the current stop.
            if(isPanoramaInFullScreen) {
                panorama_full_screen.loadPanoramaFromUrl(trailsDreamEntity.get(currentStop).getPhoto_360_default());
            }
            image.setVisibility(View.GONE);
            panorama.setVisibility(View.VISIBLE);
            sphere_click.setVisibility(View.VISIBLE);
            sphere_click.setOnClickListener(this);
            panorama.loadPanoramaFromUrl(trailsDreamEntity.get(currentStop).getPhoto_360_default());
        } else {
            // A stop without a 360 photo hides the full-screen panorama view.
            if(isPanoramaInFullScreen) {
                panorama_full_screen.setVisibility(View.GONE);
            }
            // The panorama and its button are hidden only after an image is found to load.
            if (image != null && trailsDreamEntity.get(currentStop).getImage(getContext()) != null && trailsDreamEntity.get(currentStop).getImage(getContext()).length() > 0) {
                image.setVisibility(View.VISIBLE);
                if (OfflineUtils.isOffline(getContext())) {
                    LLog.INSTANCE.e("file", trailsDreamEntity.get(currentStop).getImage(getContext()));
                    Picasso.get().load(new File(trailsDreamEntity.get(currentStop).getImage(getContext()))).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
                } else {
                    Picasso.get().load(trailsDreamEntity.get(currentStop).getImage(getContext())).into(image);
                }
                sphere_click.setVisibility(View.GONE);
                panorama.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getTitle(Resources resources) {
        // An empty title is returned for this page.
        return "";
    }

    /**
     * Required by ShowOverlayViewForPlayer; this page does nothing when asked to show or hide an
     * overlay.
     */
    @Override
    public void showOverlay(boolean show) {

    }

    /**
     * Required by the check-off callback interface; status changes are handled in
     * autoCheckOffResponse instead.
     */
    @Override
    public void dreamStatusChanged() {

    }

    @Override
    public boolean setExtraSpace() {
        // Returns true for the base fragment's extra-space setting.
        return true;
    }


    /**
     * Switches to the UI thread because it touches the adapter and shows dialogs. On success,
     * every stop with the returned dream's id gets status 5, the value the add-to-list button
     * reads as already on the list; on failure, an error dialog is shown.
     */
    @Override
    public void autoAddToListResponse(boolean success, String message, DreamEntity dreamEntity) {

        getLifecycleActivity().runOnUiThread(() -> {
            if (success) {
                if(trailRealmModel != null && trailsDreamEntity != null) {
                    for (int i = 0; i < trailsDreamEntity.size(); i++) {
                        if(dreamEntity.getId() == trailsDreamEntity.get(i).getId())
                            trailsDreamEntity.get(i).setStatus(getContext(), 5);
                    }

                    // The whole list is refreshed so each page redraws its action buttons from the
                    // new status.
                    adapter.refresh(trailsDreamEntity);
                }
            } else {
                MelrorelAlertDialog builder = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                builder.setTitleText("Something went wrong! Please try again later.");

                builder.show();
            }
        });
    }

    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean checkedOff, DreamEntity dreamEntity) {
        // Same flow as the add response, but sets status 1, which the check-off action reads as
        // already checked off.
        getLifecycleActivity().runOnUiThread(() -> {
            if (success) {
                if(trailRealmModel != null && trailsDreamEntity != null) {
                    for (int i = 0; i < trailsDreamEntity.size(); i++) {
                        if(dreamEntity.getId() == trailsDreamEntity.get(i).getId())
                            trailsDreamEntity.get(i).setStatus(getContext(), 1);
                    }

                    adapter.refresh(trailsDreamEntity);
                }
            } else {
                MelrorelAlertDialog builder = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                builder.setTitleText("Something went wrong! Please try again later.");

                builder.show();
            }
        });
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dreamEntity) {
        // Sets status 0 on every stop with the returned id, so both action buttons go back to
        // their add and check-off requests. Unlike the other two callbacks, this runs even when
        // trailRealmModel is null.
        getLifecycleActivity().runOnUiThread(() -> {
            if (success) {
                if(trailsDreamEntity != null) {
                    for (int i = 0; i < trailsDreamEntity.size(); i++) {
                        if(dreamEntity.getId() == trailsDreamEntity.get(i).getId())
                            trailsDreamEntity.get(i).setStatus(getContext(), 0);
                    }

                    adapter.refresh(trailsDreamEntity);
                }
            } else {
                MelrorelAlertDialog builder = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                builder.setTitleText("Something went wrong! Please try again later.");

                builder.show();
            }
        });
    }
}
