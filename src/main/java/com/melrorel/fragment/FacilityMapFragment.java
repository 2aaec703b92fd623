/*
 * Shows one facility either on a geographic map supplied by MapBaseFragment or on a drawn map
 * image in DrawingMapView, chosen by the "geo_map_type" flag that the two factories write.
 * onCreate reads the name. createContentView reloads the entity by id, parses its coordinates into
 * marker and builds one of the two maps. onViewCreated then starts geoMapContent, which retries
 * every 2 s until the GoogleMap exists and then positions the camera and adds the pin. While the
 * fragment is resumed inside MainActivity it receives sensor events, which rotate the compass
 * toward the facility and update the distance label from the activity's current location.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.DrawingMapView;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.BitmapForMapPin;

import java.util.ArrayList;

public class FacilityMapFragment extends MapBaseFragment implements SensorEventListener {

    private FacilityRealmModelNew entity;
    private String name;
    private View distanceConteiner;
    private AppCompatTextView distanceLabel;
    private View bigCompass;
    private FrameLayout drawingsMapView;
    private double lat;
    private double lon;
    /**
     * true selects the geographic map and false the drawing; it stays false if the argument is
     * absent.
     */
    private boolean geo_map_type;

    /**
     * Facility location used for bearing and distance; it stays null in drawing mode or when the
     * coordinates fail to parse, and that turns both features off.
     */
    private Location marker = null;

    /**
     * Rotation last applied to the compass, in degrees; the next animation starts from here.
     */
    private float currentDegree = 0f;
    private View mainView;
    private DrawingMapView drawingMapView;
    /**
     * Runs the delayed geoMapContent retries; onDestroyView clears it so no retry outlives the
     * view.
     */
    Handler handler = new Handler();

    /**
     * Only the id, mode flag, name and icon travel in the arguments; the entity itself is looked
     * up again by id in createContentView.
     */
    public static FacilityMapFragment newInstanceGeoMap(FacilityRealmModelNew idea)
    {
        Bundle args = new Bundle();
        args.putInt("facility_id", idea.getId());
        args.putBoolean("geo_map_type", true);
        args.putString("name", idea.getName());
        args.putString("map_icon", idea.getMap_icon());
        FacilityMapFragment fragment = new FacilityMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FacilityMapFragment newInstanceDrawingMap(FacilityRealmModelNew idea)
    {
        Bundle args = new Bundle();
        args.putInt("facility_id", idea.getId());
        args.putBoolean("geo_map_type", false);
        args.putString("name", idea.getName());
        args.putString("y", idea.getLon());
        args.putString("map_icon", idea.getMap_icon());
        FacilityMapFragment fragment = new FacilityMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources res){
        // Falls back to "Map" when no name argument was read in onCreate.
        return name == null ? "Map" : name;
    }

    @Override
    public void refresh()
    {
        super.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor registration follows resume and pause, and happens only when the host is
        // MainActivity.
        if(getLifecycleActivity() instanceof MainActivity)
            ((MainActivity)getLifecycleActivity()).registerSensorListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(getLifecycleActivity() instanceof MainActivity)
            ((MainActivity)getLifecycleActivity()).unregisterSensorListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending geoMapContent retry, then unregisters again in case onPause did not.
        handler.removeCallbacksAndMessages(null);
        if(getLifecycleActivity() instanceof MainActivity)
            ((MainActivity)getLifecycleActivity()).unregisterSensorListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            try {
                if (getArguments().containsKey("name")) {
                    name = getArguments().getString("name");
                }

            }catch (Exception e){}
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mainView = inflater.inflate(R.layout.facility_map_fragment, null);

        entity = null;
        if(getArguments() != null && getArguments().containsKey("geo_map_type"))
        {
            geo_map_type = getArguments().getBoolean("geo_map_type", true);
        }

        if(getArguments() != null && getArguments().containsKey("facility_id"))
        {
            entity = RealmManager.getSingleObject(getArguments().getInt("facility_id"), FacilityRealmModelNew.class);
            if(entity != null)
                LLog.INSTANCE.e("facility_id", "" + entity.getId());
        }
        if(entity == null)
        {
            FragmentHelper.goBack(this);
            return mainView;
        }
        // Pin icon width is 35 dp converted to pixels, e.g. density 3.0 gives 105 px.
        final float scale = inflater.getContext().getResources().getDisplayMetrics().density;
        int iconWidth = (int) (35 * scale);
        distanceConteiner = mainView.findViewById(R.id.distance_conteiner);
        distanceLabel = mainView.findViewById(R.id.distance);
        bigCompass = mainView.findViewById(R.id.big_compass);
        drawingsMapView = mainView.findViewById(R.id.drawing_map);

        if(geo_map_type) {
            // If parsing fails, marker stays null; lat keeps its parsed value if only lon failed,
            // otherwise both stay 0.
            try {
                lat = Double.parseDouble(entity.getLat());
                lon = Double.parseDouble(entity.getLon());
                marker = new Location("");
                marker.setLatitude(lat);
                marker.setLongitude(lon);
            } catch (Exception e) {
            }

            setupMap((FrameLayout) mainView.findViewById(R.id.map_fragment), inflater, container, savedInstanceState, true, iconWidth);
        }else
        {
            preperDrawingMap();
        }

        FragmentHelper.analytic(this, "map.screen");
        return mainView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preperMap();
    }

    @Override
    public void setMapSettings(){
        super.setMapSettings();
        setZoomControlsEnabled(false);
    }

    private void preperDrawingMap()
    {
        // Only the first drawing is shown, but pins are applied even when there is no drawing or
        // no image.
        ArrayList<MapDrawingsEntity> entities = entity.getMapsArray();
        ArrayList<PinsForDrawMap> pins = entity.getPinsArray();
        MapDrawingsEntity map = null;
        if(entities != null && entities.size() > 0) {
            map = entities.get(0);
        }

        drawingsMapView.setVisibility(View.VISIBLE);
        mainView.findViewById(R.id.map_fragment).setVisibility(View.GONE);
        drawingMapView = new DrawingMapView(getContext());
        drawingMapView.dontCloseCloudOverClick(false);
        if(map != null) {
            // Offline, the bitmap is decoded from the local file path that map.getImage returns.
            // Online, it is decoded from bytes cached in Realm under the drawing's image URL. With
            // no cached bytes, init is never called.
            if (OfflineUtils.isOffline(getContext())) {
                Bitmap bitmap = BitmapFactory.decodeFile(map.getImage(getContext()));
                drawingMapView.init(getContext(), bitmap, map.getId(), LayoutInflater.from(getContext()), null, true, true);
            } else {
                ImageByte image;
                if (map != null && (image = RealmManager.getSingleObject("url", map.getImageUrl(), ImageByte.class)) != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(image.getaByte(), 0, image.getaByte().length);
                    drawingMapView.init(getContext(), bitmap, map.getId(), LayoutInflater.from(getContext()), null, true, true);
                }
            }
        }
        if(pins != null && pins.size() > 0) {
            drawingMapView.changePins(pins, false);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so it is drawn beneath the container's other children.
        drawingsMapView.addView(drawingMapView, 0, params);
    }

    private void preperMap()
    {
        // Skips the geo content when lat + lon is 0, i.e. unparsed coordinates, but also
        // coordinates such as 10 and -10 whose sum is 0.
        if(Math.abs(lat + lon) > 0 )
        {
            geoMapContent();
        }
    }

    private void geoMapContent()
    {
        // Polls every 2000 ms until the view, map view and GoogleMap all exist. The pin step below
        // runs on every attempt, and any exception from it is only logged.
        if(mainView == null || getMapView() == null || getMapView().getGoogleMap() == null) {
            handler.postDelayed(() -> {
                geoMapContent();
            }, 2000);
        }else {
            getMapView().getGoogleMap().setOnMapLoadedCallback(() -> {
            });
            // A zoom distance above -1 drives both position and zoom; otherwise 1 is used.
            if(entity.getFacility_zoom_distance() > -1)
            {
                setMapPosition(lat, lon, entity.getFacility_zoom_distance());
                setMapZoom(lat, lon, entity.getFacility_zoom_distance());
            }
            else {
                setMapPosition(lat, lon, 1);
                setMapZoom(lat, lon, 1);
            }
        }
        try
        {
            LatLng latLng = new LatLng(lat, lon);
            addMyPosition(new UniMarkerOptions().position(latLng).icon(BitmapForMapPin.getBitmapForPin(entity.getMap_icon(), getLifecycleActivity())).snippet(name).title(name));
        }catch (Exception e)
        {
            LLog.INSTANCE.e("addPinToMap", e.toString());
        }
    }

    /**
     * distanceBetween fills index 2 with the final bearing in degrees from the current location to
     * the marker. It returns 0 with no activity, location or marker, and casting the host to
     * BaseActivity assumes it is one.
     */
    private double getCarBearing() {

        if( getLifecycleActivity() != null && ((BaseActivity) getLifecycleActivity()).getlocation() != null && marker != null) {
            float[] bearing = new float[3];
            Location.distanceBetween(((BaseActivity) getLifecycleActivity()).getlocation().getLatitude(),
                    ((BaseActivity) getLifecycleActivity()).getlocation().getLongitude(), marker.getLatitude(), marker.getLongitude(), bearing);
            return bearing[2];
        }
        return 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // The azimuth is rounded to whole degrees and offset by the bearing, e.g. azimuth 100 and
        // bearing 30 give 70, so the compass turns to -70. Equal values skip the animation so it
        // is not restarted needlessly.
        float azimuth = Math.round(event.values[0]);
        float degreeFrom = azimuth - (float) getCarBearing();
        if (-degreeFrom != currentDegree) {
            rotateCompass(mainView, degreeFrom);
        }
        if(((BaseActivity) getLifecycleActivity()).getlocation() != null && marker != null && marker != null) {
            float[] bearing = new float[1];
            Location.distanceBetween(((BaseActivity) getLifecycleActivity()).getlocation().getLatitude(),
                    ((BaseActivity) getLifecycleActivity()).getlocation().getLongitude(), marker.getLatitude(), marker.getLongitude(), bearing);
            // The distance comes from distanceTo; DreamHelper converts and formats it per the
            // metric setting, and the suffix follows the same flag.
            distanceLabel.setText(DreamHelper.getDreamDistanceValueMeters(((BaseActivity) getLifecycleActivity()).getlocation().distanceTo(marker), DreamHelper.showMetric(getContext())) + (DreamHelper.showMetric(getContext()) ? " km away" : " miles away"));
        }
    }

    private void rotateCompass(View v, float degree)
    {
        // mainView is null before createContentView, so early sensor events are ignored here.
        if(v == null) return;
        AppCompatImageView image = (AppCompatImageView) v.findViewById(R.id.big_compass);
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the rotated state after the animation ends
        ra.setFillAfter(true);

        // Start the animation
        image.startAnimation(ra);
        // Saved so the next RotateAnimation starts where this one ends.
        currentDegree = -degree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public boolean showMenuButton(){
        return true;
    }

}
