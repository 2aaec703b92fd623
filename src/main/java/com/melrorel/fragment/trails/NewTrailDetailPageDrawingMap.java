/*
 * Shows a drawn map image with the pin of one dream on it. newInstance packs a map id and a dream
 * id into the arguments. createContentView loads both objects from Realm and decodes the map
 * bitmap, from a local file when offline or from a stored ImageByte row keyed by the image url
 * when online. It then initialises a DrawingMapView, narrows the map's pins to the one belonging
 * to the dream, and inserts the view into the map container.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.DrawingMapView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;

import java.util.ArrayList;
import java.util.List;

public class NewTrailDetailPageDrawingMap extends BaseFragment {

    private View view;
    private DrawingMapView mapView;
    private ArrayList<Integer> nearbyDreams;
    private int currentMapId;
    private int groupId;
    private RecyclerView trailsStopsList;
    private LayoutInflater inflater;
    private MapDrawingsEntity mapDrawingsEntity;
    private DreamEntity dreamEntity;
    private FrameLayout mapContainer;
    private int initLevel;
    private boolean fromDream = false;
    private int dreamId = -1;

    /**
     * The ids go under the keys "mapId" and "dreamId", which createContentView checks for and
     * reads back. The map and the dream are used unconditionally after loading, so both ids must
     * point to stored rows.
     */
    public static NewTrailDetailPageDrawingMap newInstance(int mapId, int dreamId) {

        Bundle args = new Bundle();
        args.putInt("mapId", mapId);
        args.putInt("dreamId", dreamId);
        NewTrailDetailPageDrawingMap startFragment = new NewTrailDetailPageDrawingMap();
        startFragment.setArguments(args);
        return startFragment;
    }

    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getString(R.string.map);
    }


    @Override
    public View createContentView(LayoutInflater
                                          inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.drawing_map_fragment, container, false);
        view.findViewById(R.id.overlay_map).setOnClickListener(this);
        this.inflater = inflater;
        mapContainer = view.findViewById(R.id.map);
        mapView = new DrawingMapView(getLifecycleActivity());
        view.findViewById(R.id.change_group).setVisibility(View.GONE);

        this.inflater = inflater;
        trailsStopsList = view.findViewById(R.id.stops_recycler);
        trailsStopsList.setVisibility(View.GONE);
        if (getArguments() != null && getArguments().containsKey("mapId")) {
            mapDrawingsEntity = RealmManager.getSingleObject(getArguments().getInt("mapId"), MapDrawingsEntity.class);
        }

        if (getArguments() != null && getArguments().containsKey("dreamId")) {
            dreamEntity = RealmManager.getSingleObject(getArguments().getInt("dreamId"), DreamEntity.class);
        }

        // Offline, the bitmap comes from the map's local image path and the fragment itself is
        // passed in the map view's fifth argument slot; the online branch passes null in that
        // slot.
        if (OfflineUtils.isOffline(getContext())) {

            Bitmap bitmap = BitmapFactory.decodeFile(mapDrawingsEntity.getImage(getContext()));
            mapView.init(getLifecycleActivity(), bitmap, mapDrawingsEntity.getId(), inflater, this, true,true);

        } else {
            // Online, the map view is initialised only if an ImageByte with this url is already
            // stored. Otherwise it stays uninitialised, but it still receives pins and is still
            // added to the container below.
            ImageByte imageByteOnline = RealmManager.getSingleObject("url", mapDrawingsEntity.getImageUrl(), ImageByte.class);
            if (imageByteOnline != null) {
                byte[] bb = imageByteOnline.getaByte();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bb, 0, bb.length);
                mapView.init(getContext(), bitmap, mapDrawingsEntity.getId(), inflater, null, true,true);
            }
        }

        ArrayList<PinsForDrawMap> pinsForDrawMaps = new ArrayList<>();
        // These are all pins whose position.map_id equals this map. TrailHelper then picks the one
        // for the current dream, so the list handed to the view holds zero or one pin.
        List<PinsForDrawMap> pins = RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapDrawingsEntity.getId());
        PinsForDrawMap pinsForDrawMap = TrailHelper.findPinByDreamId(new ArrayList<>(pins),dreamEntity.getId());

        if(pinsForDrawMap!= null)
            pinsForDrawMaps.add(pinsForDrawMap);

        LLog.INSTANCE.e("pins",pinsForDrawMaps.size());
        mapView.changePins(pinsForDrawMaps,false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the map first in the container's child order, so it is drawn beneath any
        // children the layout already placed there.
        mapContainer.addView(mapView, 0, params);


        return view;


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
