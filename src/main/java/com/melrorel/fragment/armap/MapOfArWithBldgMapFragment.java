/*
 * Shows one map drawing, looked up by id, in a DrawingMapView with an overlay holding the
 * drawing's name and description. newInstance stores only the drawing id in the arguments;
 * onCreate reads the entity from Realm, and getContent then fills the overlay texts and hands a
 * bitmap to the map view. The bitmap comes from a local file when OfflineUtils reports offline;
 * otherwise it comes from an ImageByte cached in Realm under the image URL. Taps on the overlay
 * itself and on the extra info button both toggle the overlay's visibility through onClick, which
 * works on the layout kept in the view field.
 */
package com.melrorel.fragment.armap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrorel.component.DrawingMapView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class MapOfArWithBldgMapFragment extends MapOfArFragment {


    /**
     * Stays null when content was built without an entity or, when online, without a cached image.
     */
    private DrawingMapView drawingMapView;

    /**
     * Set from the entity's name in getContent; until then getTitle falls back to the generic map
     * string.
     */
    private String title;
    private MapDrawingsEntity mapEntity;
    /**
     * Root of the inflated layout, kept so onClick can find the overlay whichever view was
     * clicked.
     */
    private View view;

    public static MapOfArWithBldgMapFragment newInstance(MapDrawingsEntity ent) {
        Bundle bundle = new Bundle();

        // A null entity is stored as id 0, so onCreate still runs a lookup, for id 0.
        bundle.putInt("map", ent != null ? ent.getId() : 0);
        MapOfArWithBldgMapFragment missionBriefFragment = new MapOfArWithBldgMapFragment();
        missionBriefFragment.setArguments(bundle);

        return missionBriefFragment;
    }

    @Override
    public String getTitle(Resources res) {
        // Ignores res and reads resources from the activity, which is why getContent can call this
        // with null.
        return title != null ? title : getLifecycleActivity().getResources().getString(R.string.map);
    }

    @Override
    public void refresh() {
        super.refresh();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int map_drawing_id = getArguments().getInt("map");
            // Only the id survives in the arguments, so the entity is re-read here; without an
            // argument bundle mapEntity stays null.
            mapEntity = RealmManager.getSingleObject(map_drawing_id, MapDrawingsEntity.class);
        }


    }

    @Override
    public View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ar_bldg_map, container, false);

        // Without an entity the bare layout is returned, with no click listener, texts or map view
        // set up.
        if (mapEntity == null) {
            return view;
        }
        title = mapEntity.getName();

        // A tap on the overlay itself goes to onClick and hides it; a null or empty name or
        // description shows as empty text below.
        view.findViewById(R.id.overlay_map).setOnClickListener(this);
        ((TypefacedTextView) view.findViewById(R.id.map_name)).setText(mapEntity.getName()!=null&&mapEntity.getName().length() >0?mapEntity.getName():"");
        ((TypefacedTextView) view.findViewById(R.id.map_desc)).setText(mapEntity.getDescription()!=null&&mapEntity.getDescription().length()>0?mapEntity.getDescription():"");

        getTitle(null);
        // Offline, the bitmap is decoded from a file path the entity resolves and passed to init
        // together with the activity; online uses initArMap with the context instead.
        if (OfflineUtils.isOffline(getContext())) {

            Bitmap bmp = BitmapFactory.decodeFile(mapEntity.getImage(getContext()));
            drawingMapView = view.findViewById(R.id.map);
            drawingMapView.init(getLifecycleActivity(), bmp, mapEntity.getId(), inflater, this, true, true);

        }
        else {
            // Online, the image bytes are found by matching the url field to the entity's image
            // URL; if no row matches, the map view is never initialised and only the texts show.
            ImageByte getDrawingImageEntity = RealmManager.getSingleObject("url", mapEntity.getImageUrl(), ImageByte.class);
            if (getDrawingImageEntity != null) {
                     Bitmap bmp = BitmapFactory.decodeByteArray(getDrawingImageEntity.getaByte(), 0, getDrawingImageEntity.getaByte().length);
                    drawingMapView = view.findViewById(R.id.map);
                    drawingMapView.initArMap(getContext(),bmp,mapEntity.getId(),inflater, this,true, true);
                }
            }



        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onClick(View view) {


        int id = view.getId();
        // Both ids flip the overlay between VISIBLE and GONE: a first tap on the info button while
        // the overlay shows hides it, and a second tap shows it again.
        switch (id) {

            case R.id.overlay_map:

                if (this.view.findViewById(R.id.overlay_map).getVisibility() == View.VISIBLE)
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.GONE);
                else
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.VISIBLE);
                break;
            case R.id.ic_infoonpin:
                if (this.view.findViewById(R.id.overlay_map).getVisibility() == View.VISIBLE)
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.GONE);
                else
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.VISIBLE);
                break;
        }

    }
    @Override
    public int[] getExtraImgButtonIds() {
        // This is the button id that onClick handles under ic_infoonpin.
        return new int[]{R.id.ic_infoonpin};
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void onDreamChange(DreamEntity dream) {

    }

    @Override
    public void responseWSMapOfAr(ArrayList<DreamEntity> result) {

    }

    @Override
    public void responseWSMapOfArError() {

    }
}
