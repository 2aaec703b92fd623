/*
 * Shows a list of drawing maps and opens a map screen when the user taps a row or a group. Factory
 * methods store ids and flags in the argument Bundle, and createContentView reads them back into
 * fields. When no arguments were set, the fragment asks WSMapDrawings for data instead, and
 * wsMapDrawings fills the list with groups on the UI thread. The click handlers check
 * redirectToNearby first, then redirectToArMap, and otherwise open DrawingMapFragment, so the flag
 * fields must be filled by createContentView before any tap.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.melrorel.adapters.DrawingMapListAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.fragment.armap.MapOfArWithBldgMapFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSMapDrawings;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own row listener, as the click listener for group views handed to the adapter, and
 * as the callback for the map drawings request.
 */
public class DrawingMapListFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, WSMapDrawings.WSMapDrawingsForNearbyInterface {
    private ListView list;
    private int dreamId;
    private boolean fromDream;
    private View view;
    private DreamEntity dreamEntity;
    /**
     * Dream ids from "nearby_dreams", passed unchanged to DrawingMapFragment on a row tap; null
     * when that argument is absent.
     */
    private ArrayList<Integer> nearbyDreams;
    /**
     * The two flags pick where a tap leads; when both are true, nearby wins because it is checked
     * first.
     */
    private boolean redirectToNearby = false;
    private boolean redirectToArMap = false;

    @Override
    public String getTitle(Resources resources) {
        // Needs an attached activity, because the string is read from getLifecycleActivity().
        return redirectToArMap ? getLifecycleActivity().getString(R.string.menu_vr_map): getLifecycleActivity().getString(R.string.maps);
    }

    public static DrawingMapListFragment newInstance(int dreamId, boolean onlyDreams, boolean fromDream) {
        Bundle bundle = new Bundle();
        bundle.putInt("dream_id", dreamId);
        bundle.putBoolean("from_dream", fromDream);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    public static DrawingMapListFragment newInstance(int dreamId, boolean onlydreams) {
        Bundle bundle = new Bundle();
        bundle.putInt("dream_id", dreamId);
        bundle.putBoolean("maindream", onlydreams);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    /**
     * Only the dream id is stored, so every flag read later falls back to false.
     */
    public static DrawingMapListFragment newInstance(int dreamId) {
        Bundle bundle = new Bundle();
        bundle.putInt("dream_id", dreamId);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    /**
     * Returns a fragment with no arguments at all, so getArguments() is null and createContentView
     * takes the web-service branch.
     */
    public static DrawingMapListFragment newInstance() {
        Bundle bundle = new Bundle();
        return new DrawingMapListFragment();
    }

    /**
     * Entities are reduced to their ids because the Bundle holds Integer lists; for example, maps
     * with ids 4 and 9 give [4, 9], and a null list gives an empty one.
     */
    public static DrawingMapListFragment newInstance(List<MapDrawingsEntity> drawingMaps, List<DreamEntity> dreamEntities) {
        Bundle bundle = new Bundle();
        ArrayList<Integer> drawingMapsIds = new ArrayList<>();
        ArrayList<Integer> nearbyDreamsIds = new ArrayList<>();

        if (drawingMaps != null) {
            for (MapDrawingsEntity map : drawingMaps) {
                drawingMapsIds.add(map.getId());
            }
        }

        if (dreamEntities != null) {
            for (DreamEntity dream : dreamEntities) {
                nearbyDreamsIds.add(dream.getId());
            }
        }

        bundle.putIntegerArrayList("drawing_maps", drawingMapsIds);
        bundle.putIntegerArrayList("nearby_dreams", nearbyDreamsIds);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    /**
     * Setting "redirect_to_nearby" makes taps open NearbyBeaconsBuildingMapFragment.
     */
    public static DrawingMapListFragment newInstanceForBeaconsNearby(List<MapDrawingsEntity> drawingMaps) {
        Bundle bundle = new Bundle();
        ArrayList<Integer> drawingMapsIds = new ArrayList<>();

        if (drawingMaps != null) {
            for (MapDrawingsEntity mapsForDrawing : drawingMaps) {
                drawingMapsIds.add(mapsForDrawing.getId());
            }
        }

        bundle.putIntegerArrayList("drawing_maps", drawingMapsIds);
        bundle.putBoolean("redirect_to_nearby", true);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    /**
     * Nearby is set to false so that the AR map branch is reached; the "redirectToArMap" key must
     * match the one read in createContentView.
     */
    public static DrawingMapListFragment newInstanceForARMap(List<MapDrawingsEntity> drawingMaps) {
        Bundle bundle = new Bundle();
        ArrayList<Integer> drawingMapsIds = new ArrayList<>();

        if (drawingMaps != null) {
            for (MapDrawingsEntity mapsForDrawing : drawingMaps) {
                drawingMapsIds.add(mapsForDrawing.getId());
            }
        }

        bundle.putIntegerArrayList("drawing_maps", drawingMapsIds);
        bundle.putBoolean("redirect_to_nearby", false);
        bundle.putBoolean("redirectToArMap", true);
        DrawingMapListFragment drawingMapListFragment = new DrawingMapListFragment();
        drawingMapListFragment.setArguments(bundle);
        return drawingMapListFragment;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view itself.
        this.view = layoutInflater.inflate(R.layout.drawing_map_list, viewGroup, false);
        this.list = (ListView) view.findViewById(R.id.map_list);
        if (getArguments() != null) {
            // Defaults to -1 when "dream_id" is missing, as with the beacon and AR factories; the
            // Realm lookup then uses -1 and dreamEntity may be null.
            this.dreamId = getArguments().getInt("dream_id", -1);
            this.redirectToNearby = getArguments().getBoolean("redirect_to_nearby", false);
            // getBoolean without a default returns false when the key is absent.
            this.redirectToArMap = getArguments().getBoolean("redirectToArMap");
            boolean isMainDream = getArguments().getBoolean("maindream", false);
            this.fromDream = getArguments().getBoolean("from_dream", false);
            this.dreamEntity = RealmManager.getSingleObject(this.dreamId, DreamEntity.class);
            ArrayList<Integer> integerArrayList = getArguments().getIntegerArrayList("drawing_maps");
            this.nearbyDreams = getArguments().getIntegerArrayList("nearby_dreams");
            if (this.dreamEntity != null) {
                hideNavbarIcon();
            }
            // The row listener is set only in this argument branch.
            this.list.setOnItemClickListener(this);
        } else {
            // With no arguments, the maps are fetched while a progress indicator shows; the
            // results arrive in wsMapDrawings.
            new WSMapDrawings(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress((BaseFragment) this));
        }
        return this.view;
    }

    @Override
    public void onClick(View view) {
        // Views whose tag is not a MapGroup are ignored.
        if (view.getTag() != null && (view.getTag() instanceof MapGroup)) {
            if (redirectToNearby) {
                FragmentHelper.addPage(this, NearbyBeaconsBuildingMapFragment.newInstance((MapDrawingsEntity) view.getTag()));
            } else if (redirectToArMap) {
                FragmentHelper.addPage(this, MapOfArWithBldgMapFragment.newInstance((MapDrawingsEntity) view.getTag()));
            } else {
                LLog.INSTANCE.e("groupId", "" + ((MapGroup) view.getTag()).getId());
                FragmentHelper.addPage(this, DrawingMapFragment.newInstanceForGrup(((MapGroup) view.getTag()).getId(), 0));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only rows tagged with a MapDrawingsEntity navigate; taps on any other row do nothing.
        if (view.getTag() != null && (view.getTag() instanceof MapDrawingsEntity)) {
            if (redirectToNearby) {
                FragmentHelper.addPage(this, NearbyBeaconsBuildingMapFragment.newInstance((MapDrawingsEntity) view.getTag()));
            } else if (redirectToArMap) {
                FragmentHelper.addPage(this, MapOfArWithBldgMapFragment.newInstance((MapDrawingsEntity) view.getTag()));
            } else {
                // Passes the map id, the dream id (-1 if it was never given), fromDream and the
                // nearby dream ids.
                FragmentHelper.addPage(this, DrawingMapFragment.newInstance(((MapDrawingsEntity) view.getTag()).getId(), dreamId, fromDream, nearbyDreams));
            }
        }
    }

    private void preperListView(ArrayList<MapGroup> arrGroup) {
        // The adapter receives this fragment as its click listener, so clicks on group views reach
        // onClick.
        this.list.setAdapter(new DrawingMapListAdapter(getLayoutInflater(), this, arrGroup));
    }

    /**
     * Empty body, so the call made when a dream is found has no effect.
     */
    private void hideNavbarIcon() {
    }

    private void showNavbarIcon() {
    }

    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> mapDrawings, ArrayList<PinsForDrawMap> pins, ArrayList<MapGroup> arrGroup) {
        // Skips the update when the fragment has no activity, and posts the list change to the UI
        // thread, where views must be touched.
        if (this.getLifecycleActivity() != null) {
            this.getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    preperListView(arrGroup);
                    // With exactly one group that group's map opens directly.
                    if (arrGroup.size() == 1) {
                        FragmentHelper.addPage(DrawingMapListFragment.this, DrawingMapFragment.newInstanceForGrup(arrGroup.get(0).getId(), 0));
                    }
                }
            });
        }
    }
}
