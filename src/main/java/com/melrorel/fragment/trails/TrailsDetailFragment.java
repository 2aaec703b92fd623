/*
 * Shows one trail's detail screen: a header with a photo or 360° panorama, a collapsing title, and
 * a list of the trail's stops grouped by path. onCreate loads the trail from local storage, using
 * the offline lookup when the device is offline. createContentView builds the header and adapter
 * from that copy and requests fresh details through WSTrails. Each details response replaces the
 * model and adapter and reruns initView, which splits the assigned dreams per path and hands them
 * to PrepareListAsync. onListFinished gathers one result per path and refreshes the adapter once
 * all have arrived, while onClick drives starting, continuing and finishing a tour on the
 * adapter's active path.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.melrorel.adapters.TrailDreamsAdapter2;
import com.melrorel.component.RecyclerItemClickListener;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.entities.FavoriteTrailRealmModel;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.TrailsPathStart;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaView;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.melrorel.utils.TrailScrollTopHelperInterface;
import com.melrorel.ws.WSTrails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the details request, list touches, scroll-to-top requests and
 * per-path list results. The details, error and list callbacks post their view work to the UI
 * thread before touching views.
 */
public class TrailsDetailFragment extends BaseFragment implements WSTrails.WSTrailsDetailsResponse, RecyclerItemClickListener.OnItemClickListener, TrailScrollTopHelperInterface, PrepareListAsync.OnListListener {

    private static final String KEY_TRAIL_MODEL_ID = "TRAIL_MODEL_ID";
    /**
     * One prepared item list per path, appended by onListFinished in arrival order and reset by
     * initView before each preparation run.
     */
    ArrayList<ArrayList<DreamsAdapterItem>> arrayLists;
    /**
     * Set only from the arguments in onCreate, and stays 0 when the key is missing.
     */
    private int trailID;
    /**
     * Replaced on refresh and on each details response, and null when no local copy exists, which
     * is why most handlers check it first.
     */
    private NewTrailRealmModel model;
    private RecyclerView list;
    private PanoramaView panorama;
    private SquareAppCompatImageView sphere_click;
    protected AppBarLayout toolbar;
    protected AppCompatTextView nameHeader;
    private TrailDreamsAdapter2 adapter;
    /**
     * Only the latest preparation run is kept: prepareDreams cancels the previous one, and
     * onDestroy cancels whatever is pending.
     */
    private PrepareListAsync prepareListAsync;
    private AppCompatTextView premiumBtn;
    /**
     * Number of per-path lists the current preparation run will deliver; onListFinished waits
     * until arrayLists reaches this count.
     */
    private int expectedListSize = 0;

    /**
     * The id goes into the arguments bundle so onCreate can read it back after the fragment is
     * recreated.
     */
    public static TrailsDetailFragment newInstance(int trailID) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TRAIL_MODEL_ID, trailID);
        TrailsDetailFragment fragment = new TrailsDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_TRAIL_MODEL_ID)) {
                trailID = getArguments().getInt(KEY_TRAIL_MODEL_ID);
                // Offline, the trail is found by querying its "id" field; online, it is looked up
                // directly by trailID.
                if (OfflineUtils.isOffline(getContext())) {
                    model = RealmManager.getSingleObjectForOffline("id", trailID, NewTrailRealmModel.class);
                } else {
                    model = RealmManager.getSingleObject(trailID, NewTrailRealmModel.class);
                }
            }
            if (model != null) {
                LLog.INSTANCE.e("modelTrails", model.toString());
            } else {
                LLog.INSTANCE.e("modelTrails", "model is null");
            }

        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Does nothing before a model has been loaded, because the id to reload comes from the
        // current model.
        if (model != null) {
            if (OfflineUtils.isOffline(getContext())) {
                model = RealmManager.getSingleObjectForOffline("id", model.getId(), NewTrailRealmModel.class);
            } else {
                model = RealmManager.getSingleObject(model.getId(), NewTrailRealmModel.class);
            }
            if (adapter != null && model != null && model.getPaths(getContext()) != null && model.getPaths(getContext()).size() > 0) {
                // Defaults to the first path when no path id matches the active path id; the loop
                // keeps the last matching index.
                int pathPosition = 0;
                for (int i = 0; i < model.getPaths(getContext()).size(); i++) {
                    if (model.getPaths(getContext()).get(i).getId() == model.getActivePathId()) {
                        pathPosition = i;
                    }
                }
                adapter.changePath(pathPosition);
                // Reads the adapter's active path after changePath, so the started flag belongs to
                // the path just selected.
                adapter.trailIsStarted(model.isStarted_tour(model.getPaths(getContext()).get(adapter.getActivePath()).getId()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (prepareListAsync != null) {
            // Requests cancellation so a pending preparation run is stopped along with the
            // fragment.
            prepareListAsync.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (panorama != null) {
            // The panorama view needs the resume call forwarded to it; it is null until
            // createContentView has run.
            panorama.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trail_detail, container, false);
        premiumBtn = view.findViewById(R.id.premium_btn);
        panorama = view.findViewById(R.id.panorama);
        sphere_click = view.findViewById(R.id.sphere_click);


        // Every premium_type other than 1 shows the premium button, and its taps open the content
        // gate in onClick.
        if (model != null && model.getPremium_type() != 1) {
            premiumBtn.setVisibility(View.VISIBLE);
            premiumBtn.setOnClickListener(this);
        }
        nameHeader = view.findViewById(R.id.name);
        toolbar = view.findViewById(R.id.app_bar);
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // With a total scroll range of 500, the title stays hidden until -400, then alpha is
        // |offset|/1000 (0.4 at -400, 0.499 at -499), and becomes 1 at -500.
        toolbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                nameHeader.setAlpha(0);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                nameHeader.setAlpha(1);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() * 0.8) {
                nameHeader.setAlpha(Math.abs(verticalOffset) / 1000.0f);
            } else {
                nameHeader.setAlpha(0);
            }
        });
        CollapsingToolbarLayout toolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout);
        if (toolbarLayout != null) {
            toolbarLayout.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity()));
        }


        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built here only when a local model exists and is not a list trail;
        // otherwise the first adapter comes from onTrailDetailsResponse.
        if (model != null && !model.isList()) {
            adapter = new TrailDreamsAdapter2(model, getLayoutInflater(), model.isStarted_tour(), (TrailScrollTopHelperInterface) this, model.isNo_step_by_step_flag(), this);
            list.setAdapter(adapter);
            nameHeader.setText(model.getName());
            list.addOnItemTouchListener(
                    new RecyclerItemClickListener(getLifecycleActivity(), list, this));
            initView(view, model);
        }
        // trailID is 0 when no argument was given, so the details request is sent unless a
        // negative id was passed.
        if (trailID > -1) {
            new WSTrails(getLifecycleActivity(), trailID, -1L, TrailsDetailFragment.this).async(FragmentHelper.getNewProgress(TrailsDetailFragment.this));
        }
        FragmentHelper.analytic(this, "trail.details.screen");
        return view;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The favorite button's selected state mirrors whether a favorite record exists for this
        // trail id.
        View favorite = findExtraNavbarButton(R.id.favorite);
        if (favorite != null && model != null)
            favorite.setSelected(RealmManager.getSingleObject("trailId", model.getId(), FavoriteTrailRealmModel.class) != null);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The premium, sphere and trail_stop_cell branches dereference model, and trail_stop_cell
        // also uses adapter, without checking for null, so those views must only be clickable once
        // both exist.
        switch (v.getId()) {
            case R.id.premium_btn:
                addPage(TrailContentGateFragment.newInstance(model.getId()));
                break;
            case R.id.sphere_click: {
                // Repeats the initView test, so the panorama page opens only for trail type 5 with
                // a non-empty 360° photo.
                if (model.getTrail_type() == 5 && model.getPhoto_360_default() != null
                        && model.getPhoto_360_default().length() > 0) {
                    addPage(PanoramaDetailFragment.newInstance(model.getPhoto_360_default()));
                }
            }
            break;
            case R.id.trail_stop_cell: {
                // The cell's tag carries its item, and the page opens only if that dream is among
                // the trail's assigned dreams. The item order is 1-based, so order 3 opens the
                // detail page at index 2.
                if (v.getTag() instanceof DreamsAdapterItem) {
                    if (TrailHelper.findDream(((DreamsAdapterItem) v.getTag()).getDream_id(), model.getAssignedDreamObjects(getContext())) != null) {
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath(), ((DreamsAdapterItem) v.getTag()).getOrder() - 1));
                    }
                }
            }
            break;
            case R.id.continue_tour_btn: {
                if (model != null) {
                    PathRealmModel activePath = model.getPaths(getContext()).get(adapter.getActivePath());
                    TrailsPathStart pathStart = null;
                    // Finds the progress record for the active path; when several share the path
                    // id, the last one wins.
                    for (int i = 0; i < model.getStartedPaths().size(); i++) {
                        if (model.getStartedPaths().get(i).getPathId() == activePath.getId()) {
                            pathStart = model.getStartedPaths().get(i);
                        }
                    }
                    if (pathStart != null) {
                        LLog.INSTANCE.e("pathstart", pathStart.getCurrentStopNumber());
                    }
                    // Three branches pick the stop to plan when none is planned yet: the first pin
                    // of the first map drawing (online only), else the active path's first dream,
                    // else the first assigned dream. Pages open at the saved stop when it is
                    // positive, otherwise at stop 1; for example, a saved stop of 4 opens at 4,
                    // and no record or stop 0 opens at 1.
                    if (model.getMap_drawings() != null && model.getMap_drawings().size() > 0
                            && model.getPinsArray() != null && model.getPinsArray().size() > 0) {

                        if (model.getPlanToVisit(getContext()) <= 0 && !OfflineUtils.isOffline(getContext())) {
                            // Takes the first stored pin for the first drawing's map id, so at
                            // least one matching pin must exist locally.
                            model.setPlanToVisitId(RealmManager.
                                    getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", model.getMap_drawings().get(0).getId()).get(0)
                                    .getDreamObject().getDream_id());
                        }
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath(), (pathStart != null && pathStart.getCurrentStopNumber() > 0) ? pathStart.getCurrentStopNumber() : 1));
                    } else if (activePath != null) {
                        if (model.getPlanToVisit(getContext()) <= 0) {
                            model.setPlanToVisitId(activePath.getDreams().get(0).getObInt());
                        }
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath(), (pathStart != null && pathStart.getCurrentStopNumber() > 0) ? pathStart.getCurrentStopNumber() : 1));
                        LLog.INSTANCE.e("start_tour_btn4", "" + System.currentTimeMillis());
                    } else if (model.getAssignedDreams() != null && model.getAssignedDreams().size() > 0) {
                        if (model.getPlanToVisit(getContext()) <= 0) {
                            model.setPlanToVisitId(model.getAssignedDreamObjects(getContext()).get(0).getId());
                        }
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath(), (pathStart != null && pathStart.getCurrentStopNumber() > 0) ? pathStart.getCurrentStopNumber() : 1));
                    }
                }
            }
            break;
            case R.id.start_tour_btn: {
                LLog.INSTANCE.e("start_tour_btn1", "" + System.currentTimeMillis());
                if (model != null) {
                    // A tour not yet started plans the first dream of the first path, which is not
                    // necessarily the adapter's active path.
                    if (!model.isStarted_tour()) {
                        if (model.getPaths(getContext()) != null && model.getPaths(getContext()).size() > 0
                                && model.getPaths(getContext()).get(0).getDreams() != null
                                && model.getPaths(getContext()).get(0).getDreams().size() > 0) {
                            model.setPlanToVisitId(model.getPaths(getContext()).get(0).getDreams().get(0).getObInt());
                        }

                    }
                    LLog.INSTANCE.e("start_tour_btn2", model.getPathObjects().size() + " " + model.getPaths(getContext()));
                    // The progress record key is the trail id shifted 32 bits up plus the path id,
                    // one per trail and path. finish_tour_btn removes the record by that same key,
                    // so both places must compute it the same way.
                    model.insertStartedPath(new TrailsPathStart(((long) model.getId() << 32) + model.getPaths(getContext()).get(adapter.getActivePath()).getId(),
                                    model.getId(), model.getPaths(getContext()).get(adapter.getActivePath()).getId(), true)
                            , getContext());
                    // The first path lookup runs after the progress record is written, so the
                    // record exists before any detail page opens.
                    PathRealmModel activePath = model.getPaths(getContext()).get(adapter.getActivePath());
                    LLog.INSTANCE.e("start_tour_btn3", "" + System.currentTimeMillis());
                    if (model.getMap_drawings() != null && model.getMap_drawings().size() > 0
                            && model.getPinsArray() != null && model.getPinsArray().size() > 0) {

                        if (model.getPlanToVisit(getContext()) <= 0 && !OfflineUtils.isOffline(getContext())) {
                            model.setPlanToVisitId(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class,
                                    "position.map_id", model.getMap_drawings().get(0).getId()).get(0)
                                    .getDreamObject().getDream_id());
                        }
                        // Unlike continue_tour_btn, these pages open without a stop index.
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath()));
                    } else if (activePath != null) {
                        if (model.getPlanToVisit(getContext()) <= 0) {
                            model.setPlanToVisitId(activePath.getDreams().get(0).getObInt());
                        }
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath()));
                        LLog.INSTANCE.e("start_tour_btn4", "" + System.currentTimeMillis());
                    } else if (model.getAssignedDreams() != null && model.getAssignedDreams().size() > 0) {
                        if (model.getPlanToVisit(getContext()) <= 0) {
                            model.setPlanToVisitId(model.getAssignedDreamObjects(getContext()).get(0).getId());
                        }
                        LLog.INSTANCE.e("start_tour_btn5", "" + System.currentTimeMillis());
                        addPage(NewTrailDetailPage.newInstance(model.getId(), adapter.getActivePath()));
                    }
                }
            }
            break;
            case R.id.globe_icon: {
                if (model != null) {
                    // Trails with map drawings open the drawing-based map, and all others open the
                    // standard trail map.
                    if (model.getMap_drawings() != null && model.getMap_drawings().size() > 0) {
                        addPage(TrailDrawingMainMapFragment.newInstance(model.getId()));
                    } else {
                        addPage(TrailDetailMapFragment.newInstance(model.getId()));
                    }
                }
            }
            break;
            case R.id.favorite: {
                if (model != null) {
                    // The view's selected state is flipped locally instead of being re-read from
                    // storage, so it relies on the helper toggling exactly once.
                    TrailHelper.addOrRemoveFavoriteTrail(model.getId());
                    v.setSelected(!v.isSelected());
                }
            }
            break;
            case R.id.trail_path_btn: {
                // The path button's tag must hold an Integer path index; unboxing a null or
                // another type would throw.
                int pathNum = (int) v.getTag();
                adapter.changePath(pathNum);
            }
            break;
            case R.id.finish_tour_btn: {
                if (model != null) {
                    if (!OfflineUtils.isOffline(getContext())) {
                        // Uses the same key as start_tour_btn. For trail 7 and path 3, the key is
                        // 7 × 2^32 + 3 = 30064771075. The long cast is required because Java masks
                        // an int shift distance to five bits, so shifting an int by 32 would leave
                        // it unchanged.
                        RealmManager.removeRecord(TrailsPathStart.class, "objectId", ((long) model.getId() << 32) + model.getPaths(getContext()).get(adapter.getActivePath()).getId());
                    }
                    // The adapter is switched to not-started even when offline, where the stored
                    // progress record is kept.
                    adapter.trailIsStarted(false);
                }
            }
        }
    }


    /**
     * Fills the header image or panorama and then starts list preparation; it is called from
     * createContentView and from each details response.
     */
    private void initView(View view, @NonNull NewTrailRealmModel model) {
        if (view != null && model != null) {
            // trail type 5 with a 360° photo shows a panorama instead of the header image
            if (model.getTrail_type() == 5 && model.getPhoto_360_default() != null
                    && model.getPhoto_360_default().length() > 0) {
                SquareAppCompatImageView imageView = view.findViewById(com.facebook.R.id.image);
                imageView.setVisibility(View.GONE);
                sphere_click.setVisibility(View.VISIBLE);
                sphere_click.setOnClickListener(TrailsDetailFragment.this);
                panorama.setVisibility(View.VISIBLE);
                panorama.loadPanoramaFromUrl(model.getPhoto_360_default());
            } else {
                SquareAppCompatImageView imageView = view.findViewById(com.facebook.R.id.image);

                // Offline, the photo URL is treated as a local file path with a placeholder image;
                // online, it is loaded as a URL, and an empty URL leaves the image untouched.
                if (model.getPhotoUrl(getContext()) != null && model.getPhotoUrl(getContext()).length() > 0) {
                    if (OfflineUtils.isOffline(getContext())) {
                        Picasso.get()
                                .load(new File(model.getPhotoUrl(getContext())))
                                .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                                .into(imageView);
                    } else {
                        Picasso.get().load(model.getPhotoUrl(getContext())).into(imageView);
                    }
                }
            }
//Здесь мы подготавливаем список для адаптера
            ArrayList<DreamEntity> dreamList = model.getAssignedDreamObjects(getContext());
            // Cleared before the new run so results from an earlier run are not counted toward
            // expectedListSize.
            arrayLists = new ArrayList<>();
            prepareDreams(model.isStarted_tour(), dreamList, TrailHelper.getActivePath(model.getActivePathId(), model.getPaths(getContext())),
                    model.getMap_drawings() != null && model.getMap_drawings().size() > 0 ? model.getMap_drawings().get(0) : null);


        }
    }

    /**
     * Builds one dream list per path, in path order, through TrailHelper, and records that count
     * before starting the async preparation that reports back through onListFinished.
     */
    private void prepareDreams(boolean isStarted, ArrayList<DreamEntity> dreamsAll, PathRealmModel activePath, MapDrawingsEntity maps_drawing) {
        ArrayList<ArrayList<DreamEntity>> dreamsToPrepareList = new ArrayList<>();
        for (int i = 0; i < model.getPaths(getContext()).size(); i++) {
            dreamsToPrepareList.add(TrailHelper.preperListForDetail(dreamsAll, model.getPaths(getContext()).get(i)));
        }
        // With zero paths the expected count is 0, and the run is still started with an empty
        // input list.
        expectedListSize = dreamsToPrepareList.size();
        if (prepareListAsync != null) {
            prepareListAsync.cancel(true);
        }
        prepareListAsync = new PrepareListAsync(this.getProgress(), this.getLifecycleActivity(), this.model, this, dreamsToPrepareList);
        prepareListAsync.execute();

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }

    @Override
    public void onTrailDetailsResponse(NewTrailRealmModel model) {
        // The response may arrive off the UI thread and after the fragment is detached, so it is
        // dropped when there is no activity and otherwise posted to the UI thread.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                TrailsDetailFragment.this.model = model;
                nameHeader.setText(TrailsDetailFragment.this.model.getName());
                // A fresh adapter is built from the new model, so the path selection in the
                // previous adapter is not carried over.
                adapter = new TrailDreamsAdapter2(TrailsDetailFragment.this.model, getLayoutInflater(), TrailsDetailFragment.this.model.isStarted_tour(), (TrailScrollTopHelperInterface) TrailsDetailFragment.this, TrailsDetailFragment.this.model.isNo_step_by_step_flag(), TrailsDetailFragment.this);
                list.setAdapter(adapter);
                list.addOnItemTouchListener(
                        new RecyclerItemClickListener(getLifecycleActivity(), list, TrailsDetailFragment.this));
                // Rerunning initView starts a new preparation run, and that run refills the new
                // adapter through onListFinished.
                initView(getView(), TrailsDetailFragment.this.model);
            });
        }
    }

    @Override
    public void onError() {
        // Shows a fixed error message on the UI thread, and nothing is shown once the fragment has
        // lost its activity.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity()
                    .runOnUiThread(() -> new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText("Sorry... Something went wrong... Please try again later...").show());
        }
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // These navbar buttons send their taps to onClick, handled by the globe_icon and favorite
        // branches.
        return new int[]{R.id.globe_icon, R.id.favorite};
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    public void scrollToTpp() {
        if (getView() != null) {
            // Looks the list up from the current view instead of the field, so nothing happens
            // once the view is gone.
            RecyclerView listView = getView().findViewById(R.id.list);
            if (listView != null) {
                listView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onEmptyList() {

    }

    @Override
    public void onListFinished(List<DreamsAdapterItem> pathFinished) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // Each result is copied before being stored, so the caller can reuse its list
                // later without changing arrayLists.
                arrayLists.add(new ArrayList<>(pathFinished));
                LLog.INSTANCE.e("onlistfinished", pathFinished.size());
                // The adapter is refreshed only after every path's list has arrived, so a partial
                // set of paths is never shown.
                if (adapter != null && expectedListSize == arrayLists.size()) {
                    list.removeAllViews();
                    // Passes the started state of the adapter's active path, or of id -1 when the
                    // trail has no paths.
                    adapter.refresh(arrayLists, model.isStarted_tour(model.getPaths(getContext()) != null && model.getPaths(getContext()).size() > 0 ? model.getPaths(getContext()).get(adapter.getActivePath()).getId() : -1L));
                }
            });
        }
    }
}
