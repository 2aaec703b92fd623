/*
 * Shows one treasure-hunt trail and its stops. onCreate loads the trail's Realm record by the id
 * in the fragment arguments, createContentView builds an empty stop list, and onViewCreated starts
 * a WSTrails request. The request's result replaces the model and is drawn by initView, or onError
 * shows a dialog. Tapping a stop opens either its detail page or a map page that is primed with
 * tour state. prepareList and prepareFlags turn stops into adapter rows with text, distance and a
 * bit set, and both read the shared model field.
 */
package com.melrorel.fragment.treasureHunt;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.TrailDreamsAdapter2;
import com.melrorel.component.RecyclerItemClickListener;
import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.melrorel.utils.TrailScrollTopHelperInterface;
import com.melrorel.ws.WSTrails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the scroll-to-top, list-click and trail-response callbacks, so this one instance is
 * handed to the adapter, the touch listener and the web-service request.
 */
public class TreasureHuntDetail extends BaseFragment implements TrailScrollTopHelperInterface, RecyclerItemClickListener.OnItemClickListener, WSTrails.WSTrailsDetailsResponse {

    /**
     * Argument key for the trail's Realm id; newInstance writes it and onCreate reads it.
     */
    private static final String KEY_TRAIL_MODEL_ID = "TRAIL_MODEL_ID";

    /**
     * Current trail: loaded from Realm in onCreate and refresh, and replaced by the web-service
     * object in onTrailDetailsResponse. It stays null if the arguments lack the key, and then
     * refresh and onViewCreated do nothing.
     */
    private NewTrailRealmModel model;
    private TrailDreamsAdapter2 adapter;

    /**
     * Puts the id in the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static TreasureHuntDetail newInstance(int modelId) {
        final Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_MODEL_ID, modelId);
        final TreasureHuntDetail fr = new TreasureHuntDetail();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(KEY_TRAIL_MODEL_ID)) {
            model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_MODEL_ID), NewTrailRealmModel.class);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (model != null) {
            // Looks the trail up again by id instead of reusing the held object, so the redraw
            // shows what is now stored; initView returns early if the view is gone.
            model = RealmManager.getSingleObject(model.getId(), NewTrailRealmModel.class);
            initView(getView(), model);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.trail_detail, container, false);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar_layout);
        if (collapsingToolbarLayout != null) {
            // The layout may lack a collapsing toolbar, hence the null check; its scrim takes the
            // app's main colour.
            collapsingToolbarLayout.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity()));
        }
        final RecyclerView listView = (RecyclerView) v.findViewById(R.id.list);

        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and takes the tour-started state as it is when the view
        // is built; this fragment fills two of its parameters.
        adapter = new TrailDreamsAdapter2(null, inflater, model.isStarted_tour(), this, false, this);
        listView.setAdapter(adapter);
        // Row taps are detected by RecyclerItemClickListener and routed to onItemClick and
        // onLongItemClick below.
        listView.addOnItemTouchListener(new RecyclerItemClickListener(getLifecycleActivity(), listView, this));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (model != null) {
            // Requests details for this trail, with -1L as the second id and a progress indicator;
            // the result arrives in onTrailDetailsResponse or onError.
            new WSTrails(getLifecycleActivity(), model.getId(), -1L, this).async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only rows tagged with a DreamsAdapterItem react. The tag's dream id is matched against
        // the trail's assigned stops, and trails flagged no-step-by-step ignore taps.
        if (view.getTag() instanceof DreamsAdapterItem) {
            DreamEntity dream = TrailHelper.findDream(((DreamsAdapterItem) view.getTag()).getDream_id(), model.getAssignedDreamObjects(getContext()));
            if (dream != null && model != null && !model.isNo_step_by_step_flag()) {
                // Hunted stops open their detail page. Other stops first mark the tour started and
                // record this stop as the planned one, so the map page opens with that state
                // already set.
                if (model.isHuntedItem(dream.getId())) {
                    addPage(TreasureHuntStopDetailFragment.newInstance(model.getId(), dream.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                } else {
                    model.setStarted_tour(true, getContext());
                    model.setPlanToVisitId(dream.getId());
                    addPage(TreasureHuntMapStopFragment.newInstance(model.getId(), dream.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                }
            }
        }

    }

    @Override
    public void onLongItemClick(View view, int position) {

    }


    /**
     * Returns early without a view or a model, as when a response arrives after the view is
     * destroyed. It picks the active path and the first map drawing (null when there are none),
     * lets prepareDreams update the discovered flag, then fills the title, the distance text and
     * the header image with a default drawable.
     */
    private void initView(View v, NewTrailRealmModel model) {
        if (v == null || model == null) {
            return;
        }
        TextView title = (TextView) v.findViewById(R.id.title);
        ResourceImageView headerPhoto = (ResourceImageView) v.findViewById(R.id.image);
        TextView additionalInfo = (TextView) v.findViewById(R.id.additional_info);
        ArrayList<DreamEntity> dreams = model.getAssignedDreamObjects(getContext());
        ArrayList<PathRealmModel> paths = model.getPaths(getContext());
        PathRealmModel activePath = TrailHelper.getActivePath(model.getActivePathId(), paths);

        MapDrawingsEntity mapDrawingsEntity = null;
        if (model.getMap_drawings() != null && model.getMap_drawings().size() > 0) {
            mapDrawingsEntity = model.getMap_drawings().get(0);
        }

        prepareDreams(model.isStarted_tour(), dreams, activePath, mapDrawingsEntity);

        safeSetTextInTextHolder(title, model.getName());
        safeSetTextInTextHolder(additionalInfo, model.getDistance());
        headerPhoto
                .setDefaultImage(R.drawable.noimage320)
                .setDrawCover(true)
                .setImageUrl(model.getPhotoUrl(getContext()));
    }

    /**
     * Builds rows in the given stop order. A description row with id -2 goes first while the tour
     * is not started. Once it is started, that row goes last, and only when at least one stop
     * exists. Each stop is numbered i + 1; null entries are skipped but still use up a number.
     */
    private List<DreamsAdapterItem> prepareList(DreamEntity... dreams) {
        List<DreamsAdapterItem> data = new ArrayList<>();
        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        // The companion's no-location setting shortens hunted names, and its show-distance setting
        // enables distances for hunted stops.
        boolean hide_location = companion != null && companion.isNo_location();
        boolean showDistance = companion != null && companion.isShow_distance_on_list_page();
        if (!model.isStarted_tour() && model != null && model.getDescription() != null && model.getDescription().length() > 0) {
            String descriprionHTML = convertToHTML(model.getDescription()).toString();
            data.add(new DreamsAdapterItem(-2, 0, "", descriprionHTML, "", "", 0));
        }
        if (dreams != null && dreams.length > 0) {
            int dreamsAmount = dreams.length;
            for (int i = 0; i < dreamsAmount; i++) {
                DreamEntity dream = dreams[i];
                if (dream == null) continue;
                int flags = 0;
                if (model != null && model.getHuntedItem() != null) {
                    if (model.isHuntedItem(dream.getId())) {
                        // Marks hunted stops as discovered on the stop itself before their flags
                        // are computed.
                        dream.setDiscovered(true, getContext());
                    }
                }
                flags = prepareFlags(i, dream, dreamsAmount);

                String text;
                String distance = "";
                String startString = "";
                // With location hidden, a hunted stop shows its short name, else its name cut at
                // the first comma ("Old Mill, Riverside" becomes "Old Mill"). Otherwise it shows
                // the short name plus a space and the main location name when present, else the
                // full name.
                if (model.isHuntedItem(dream.getId())) {
                    startString = dream.getPartial_action_verb();
                    if (hide_location) {
                        if (dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0) {
                            text = dream.getPartial_short_name();
                        } else {
                            if (dream.getName().contains(",")) {
                                text = dream.getName().substring(0, dream.getName().indexOf(","));
                            } else {
                                text = dream.getName();
                            }
                        }
                    } else {
                        if (dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0) {
                            text = dream.getPartial_short_name() + " ";
                            if (dream.getPartial_main_loc_name() != null && dream.getPartial_main_loc_name().length() > 0) {
                                text += dream.getPartial_main_loc_name();
                            }
                        } else {
                            text = dream.getName();
                        }
                    }
                    // Needs the setting on, a MainActivity host whose checkgps returns true, and
                    // at least one extra coordinate, of which the first is used. distanceTo gives
                    // metres, so 2500 m becomes 2.5 before the division by 1.621371.
                    if (showDistance) {
                        if (getLifecycleActivity() instanceof MainActivity) {
                            if (((MainActivity) getLifecycleActivity()).checkgps()) {
                                if (dream.getCoordinates_extra(getContext()) != null && dream.getCoordinates_extra(getContext()).size() > 0) {
                                    Location currentLocation = ((MainActivity) getLifecycleActivity()).getlocation();
                                    Location dreamLocation = new Location("DreamLocation");
                                    CoordinateExtraRealmModel bestCoord = dream.getCoordinates_extra(getContext()).get(0);
                                    dreamLocation.setLatitude(bestCoord.getLat());
                                    dreamLocation.setLongitude(bestCoord.getLon());
                                    float dist = currentLocation.distanceTo(dreamLocation) / 1000;
                                    distance = DreamHelper.getDreamDistance(dist / 1.621371, DreamHelper.showMetric(getLifecycleActivity()));
                                }
                            }
                        }
                    }
                } else {
                    if (dream.getTrailDreamData_hint_name() != null && dream.getTrailDreamData_hint_name().length() > 0) {
                        text = dream.getTrailDreamData_hint_name();
                    } else {
                        // Unhunted stops without a hint name get a 1-based label, e.g. index 2
                        // gives "Stop #3".
                        text = String.format(Locale.getDefault(), "Stop #%d", i + 1);
                    }
                    if (dream.getCoordinates_extra(getContext()) == null || dream.getCoordinates_extra(getContext()).size() <= 0) {
                        distance = "";
                    } else {
                        // Without a host activity the method returns null rather than a list.
                        if (getLifecycleActivity() == null) return null;
                        // Unlike the hunted branch, this needs neither the show-distance setting
                        // nor checkgps. It formats a range through getDistanceBounds from both the
                        // divided and the undivided kilometre values.
                        Location currentLocation = ((MainActivity) getLifecycleActivity()).getlocation();
                        Location dreamLocation = new Location("DreamLocation");
                        CoordinateExtraRealmModel bestCoord = dream.getCoordinates_extra(getContext()).get(0);
                        dreamLocation.setLatitude(bestCoord.getLat());
                        dreamLocation.setLongitude(bestCoord.getLon());
                        double dist = currentLocation.distanceTo(dreamLocation) / 1000.0F;
                        distance = TrailHelper.getDistanceBounds(dist / 1.621371, dist, DreamHelper.showMetric(getLifecycleActivity()));
                    }
                }

                // Hunted rows carry the action verb as their start string; unhunted rows leave it
                // empty.
                data.add(new DreamsAdapterItem(dream.getId(), i + 1, startString, text, distance, dream.getImage(getContext()), flags));
            }
            if (model.isStarted_tour() && model != null && model.getDescription() != null && model.getDescription().length() > 0) {
                String descriprionHTML = convertToHTML(model.getDescription()).toString();
                data.add(new DreamsAdapterItem(-2, 0, "", descriprionHTML, "", "", 0));
            }
        }

        return data;
    }

    /**
     * Bits: 2 for the first position, 1 for the last, 16 when not hunted. 4 marks the planned stop
     * while the trail is undiscovered; otherwise 8 marks a stop that is checked off or has status
     * 1. Example: count 3, i 0, hunted and checked off gives 2|8 = 10; a lone stop gets both 2 and
     * 1.
     */
    private int prepareFlags(int i, DreamEntity dream, int count) {
        int flags = 0;
        if (i == 0) {
            flags |= 2;
        }
        if (i == count - 1) {
            flags |= 1;
        }
        if (dream != null) {
            if (!model.isHuntedItem(dream.getId())) {
                flags |= 16;
            }
            if (!model.isDiscovered() && model.getPlanToVisit(getContext()) == dream.getId()) {
                flags |= 4;
            } else if (dream.isChecked_off() || dream.getStatus() == 1) {
                flags |= 8;
            }
        }
        return flags;
    }

    /**
     * Sorts stops by map drawing and active path only to test them; this can set the trail
     * discovered but never clears the flag.
     */
    private void prepareDreams(boolean started, ArrayList<DreamEntity> dreams, PathRealmModel activePath, MapDrawingsEntity mapDrawingsEntity) {
        List<DreamEntity> sorted = TrailHelper.sortDreams(dreams, mapDrawingsEntity, activePath);
        if (TrailHelper.checkIfStopsAreDiscovered(sorted, model)) {
            model.setDiscovered(true);
        }
    }

    @Override
    public void onTrailDetailsResponse(final NewTrailRealmModel model) {
        if (getLifecycleActivity() != null) {
            // Delivery thread is not assumed: the model swap and redraw are posted to the UI
            // thread and skipped when detached.
            getLifecycleActivity().runOnUiThread(() -> {
                this.model = model;
                initView(getView(), this.model);

            });
        }
    }

    @Override
    public void onError() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // Shown on the UI thread with an empty title and a fixed message.
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText("Sorry... Something went wrong... Please try again later...")
                        .show();
            });
        }
    }

    @Override
    public void scrollToTpp() {
        if (getView() != null) {
            // The list is looked up from the current view each time, so a call with no view does
            // nothing.
            RecyclerView list = (RecyclerView) getView().findViewById(R.id.list);
            if (list != null) {
                list.scrollToPosition(0);
            }
        }
    }

    /**
     * No extra toolbar buttons, an empty title, no top padding, and extra space is requested.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

}
