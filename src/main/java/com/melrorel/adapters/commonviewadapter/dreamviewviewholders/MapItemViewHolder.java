/*
 * Shows a dream's or an event's place on a small Google map in a list row, with an optional
 * standalone drawing map and an Uber ride button. The constructor creates one TBMapView and starts
 * it. Each of the three bind methods then attaches it to the small_map frame, stores the dream or
 * event in fields and shows or hides the geo and drawing containers. The setMapSettings callback
 * reads those fields and the fromTrail flag to choose how the mini map is prepared. addUberButton
 * and createParamsFromLocation turn a dream's locations into ride parameters, and getmap finds a
 * trail's drawing map for bindForTrail.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.melrorel.component.DrawingMapView;
import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.mobile.R;
import com.melrorel.utils.BuildingMapsHelper;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.uber.sdk.android.core.UberSdk;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestButton;
import com.uber.sdk.core.auth.Scope;
import com.uber.sdk.rides.client.SessionConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The holder registers itself as the TBMapView listener so the map can call back setMapSettings,
 * requestLocation and startStreetViewActivity; the move listener it registers is a separate empty
 * lambda.
 */
public class MapItemViewHolder extends RecyclerView.ViewHolder implements TBMapView.TBMapViewListener,
        TBMapView.TBMMapViewMoveListener {
    /**
     * Replaced on every bind, so later callbacks use the context passed to the most recent bind.
     */
    private Context mContext;
    private View addresBox;
    private FrameLayout drawingsMapView;
    private AppCompatTextView addresFirstLine;
    private AppCompatTextView addresSecondLine;
    private AppCompatTextView addressThirdLine;
    private AppCompatTextView location_btn;
    private FrameLayout mapFrameLayout;
    private RideRequestButton uberButton;
    private ArrayList<PinRealmModel> iconList;
    private DreamEntity dreamEntity;
    private EventRealmModel eventRealmModel;
    /**
     * Both click views get the adapter's shared listener; their tag tells that listener which map
     * was tapped.
     */
    private View click;
    private View clickDrawings;
    private CardView geo_map_conteiner;
    private CardView drawing_map_conteiner;
    private Location currentLocation;
    private BuildingMapsHelper buildingMapsHelper;
    private TBMapView mTBMapView;
    private DrawingMapView drawingMapView;
    /**
     * Set to true by bindForTrail and not cleared by the other binds; setMapSettings checks it
     * before any other case.
     */
    private boolean fromTrail = false;

    public MapItemViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        // Created once per holder and reused across binds, since RecyclerView recycles the holder
        // for other rows.
        this.mTBMapView = new TBMapView(mContext);
        mTBMapView.setTbMapViewListener(this);
        mTBMapView.setMapViewMoveListener(() -> {
        });
        addresBox = itemView.findViewById(R.id.adress_box);
        addresFirstLine = itemView.findViewById(R.id.addres_first_line);
        addresSecondLine = itemView.findViewById(R.id.addres_second_line);
        addressThirdLine = itemView.findViewById(R.id.addres_third_line);
        location_btn = itemView.findViewById(R.id.location_btn);
        mapFrameLayout = itemView.findViewById(R.id.small_map);
        click = itemView.findViewById(R.id.for_click);
        clickDrawings = itemView.findViewById(R.id.for_click_drawing);
        uberButton = itemView.findViewById(R.id.uber_button);
        drawingsMapView = itemView.findViewById(R.id.drawings);
        geo_map_conteiner = itemView.findViewById(R.id.geo_map_conteiner);
        drawing_map_conteiner = itemView.findViewById(R.id.drawing_map_conteiner);
        if (mTBMapView != null) {
            // Runs onCreate with no saved state and then onResume at construction, so the map view
            // is started before the first bind attaches it.
            mTBMapView.onCreate(null);
            mTBMapView.onResume();
        }
    }

    /**
     * Binds a dream: the geo section is shown only when the dream has at least one location, and
     * the drawing section is built only when maps exist and none of them has a Google overlay
     * point.
     */
    public void bind(final LayoutInflater inflater, DreamEntity dreamEntity, Context mContext, View.OnClickListener listener,
                     Location currentLocation) {
        // Re-attaches the map to this row's frame on every bind, because a recycled holder may
        // have shown another row.
        mTBMapView.setupMap(mapFrameLayout, inflater, null, false, true);
        this.dreamEntity = dreamEntity;
        this.currentLocation = currentLocation;
        this.mContext = mContext;
        click.setOnClickListener(listener);
        // The tag is a resource id, so the shared listener can tell a geo-map tap from a
        // drawing-map tap.
        click.setTag(R.id.dream_detail_map_item);
        clickDrawings.setOnClickListener(listener);
        clickDrawings.setTag(R.id.dream_detail_drawing_map_item);
        if (this.dreamEntity.getLocations(mContext) != null && this.dreamEntity.getLocations(mContext).size() > 0) {
            geo_map_conteiner.setVisibility(View.VISIBLE);
            addUberButton();
            // Several locations replace the address box with a count button, e.g. 3 locations
            // gives "3 locations", and taps on it go to the shared listener.
            if (this.dreamEntity.getLocations(mContext).size() > 1) {
                addresBox.setVisibility(View.GONE);
                location_btn.setText(this.dreamEntity.getLocations(mContext).size() + " locations");
                location_btn.setOnClickListener(listener);

            } else if (this.dreamEntity.getLocations(mContext).size() == 1) {
                location_btn.setVisibility(View.GONE);
                addresBox.setVisibility(View.VISIBLE);
                addresFirstLine.setText(this.dreamEntity.getLocations(mContext).get(0).getAddress1());
                // The second line falls back in order: a non-empty address2; else city plus ",
                // state" when state is non-empty; else "". E.g. address2 "", city "Austin", state
                // "TX" gives "Austin, TX"; state null gives "Austin"; city null gives "".
                addresSecondLine.setText(this.dreamEntity.getLocations(mContext).get(0).getAddress2() != null && this.dreamEntity
                        .getLocations(mContext).get(0).getAddress2().length() > 0 ? this.dreamEntity.getLocations(mContext).get(0).getAddress2() :
                        (this.dreamEntity.getLocations(mContext).get(0).getCity() != null ? this.dreamEntity.getLocations(mContext).get(0).getCity()
                                + ((this.dreamEntity.getLocations(mContext).get(0).getState() != null && this.dreamEntity.getLocations(mContext).get(0).getState().length() > 0) ? (", "
                                + this.dreamEntity.getLocations(mContext).get(0).getState()) : "") : ""));
                addressThirdLine.setText(this.dreamEntity.getLocations(mContext).get(0).getCountry());
            }

            // Created lazily and kept, so later binds reuse the same helper.
            if (buildingMapsHelper == null)
                buildingMapsHelper = new BuildingMapsHelper();

            // Overlays are drawn only if the Google map is already available at bind time and both
            // the pin and map id arrays are non-null.
            if (mTBMapView.getGoogleMap() != null && mapFrameLayout != null) {
                if (this.dreamEntity.getmPinsArrayIds() != null && this.dreamEntity.getmMapsArrayIds() != null) {
                    buildingMapsHelper.addGroundOverlay(mContext, mTBMapView.getGoogleMap(), this.dreamEntity.getMapsArray(), mapFrameLayout,
                            this.dreamEntity.getGroupsArray(), true, this.dreamEntity.getId());
                    if (dreamEntity != null && dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray()
                            .get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0)
                            .getMapOverlayPoint().getBouds() != null) {

                        // Padding 0 fits the camera exactly to the first drawing's overlay bounds,
                        // and moveCamera jumps there without animation.
                        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(dreamEntity.getMapsArray()
                                .get(0).getMapOverlayPoint().getBouds(), 0);
                        mTBMapView.getGoogleMap().moveCamera(cameraUpdate);
                    }

                }
            }
        } else {
            geo_map_conteiner.setVisibility(View.GONE);
        }
        // Becomes true if any map carries an overlay point; only when none does is a standalone
        // drawing view built from the first map.
        boolean have_google_drawing = false;
        if (this.dreamEntity.getMapsArray() != null && this.dreamEntity.getMapsArray().size() > 0) {
            for (MapDrawingsEntity mapDrawingsEntity : this.dreamEntity.getMapsArray()) {
                if (mapDrawingsEntity.getMapOverlayPoint() != null) {
                    have_google_drawing = true;
                }
            }
            if (!have_google_drawing) {
                drawingsMapView.setVisibility(View.VISIBLE);
                // The previous drawing view is removed before a new one is made, so a recycled row
                // does not stack drawing views.
                if (drawingMapView != null) {
                    drawingsMapView.removeView(drawingMapView);
                }
                drawingMapView = new DrawingMapView(mContext);
                drawingMapView.dontCloseCloudOverClick(false);
                // Offline, the image is decoded from a local file path; online, from bytes cached
                // in Realm under the image URL, and init is skipped when no bytes are cached.
                if (OfflineUtils.isOffline(mContext)) {
                    Bitmap image = BitmapFactory.decodeFile(this.dreamEntity.getMapsArray().get(0).getImage(mContext));
                    drawingMapView.init(mContext, image, this.dreamEntity.getMapsArray().get(0).getId(), inflater, null, true, true);
                } else {
                    ImageByte image = RealmManager.getSingleObject("url", this.dreamEntity.getMapsArray().get(0).getImageUrl(), ImageByte.class);
                    if (image != null) {
                        Bitmap bmp = BitmapFactory.decodeByteArray(image.getaByte(), 0, image.getaByte()
                                .length);
                        drawingMapView.init(mContext, bmp, this.dreamEntity.getMapsArray().get(0).getId(), inflater, null, true, true);
                    }
                }
                ArrayList<PinsForDrawMap> pins = new ArrayList<>();
                // Picks this dream's pin from the pins stored for the first map's id.
                PinsForDrawMap pinsForDrawMap = TrailHelper.findPinByDreamId(new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class,
                        "position.map_id", this.dreamEntity.getMapsArray().get(0).getId())), this.dreamEntity.getId());
                pins.add(pinsForDrawMap);
                drawingMapView.changePins(pins, true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Inserting at index 0 draws the view beneath the frame's other children.
                drawingsMapView.addView(drawingMapView, 0, params);
            }
        } else {
            // Only the no-maps case hides the drawing container here.
            drawing_map_conteiner.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a dream shown inside a trail: the geo map is driven by the dream's extra coordinates
     * instead of its locations, and the drawing map is the one getmap finds through the trail's
     * pins.
     */
    public void bindForTrail(final LayoutInflater inflater, DreamEntity dreamEntity, final NewTrailRealmModel trailRealmModel, final Context mContext,
                     View.OnClickListener listener, Location currentLocation) {
        mTBMapView.setupMap(mapFrameLayout, inflater, null, false, true);
        fromTrail = true;
        this.dreamEntity = dreamEntity;
        this.currentLocation = currentLocation;
        this.mContext = mContext;
        click.setOnClickListener(listener);
        click.setId(R.id.dream_detail_map_item);
        clickDrawings.setOnClickListener(listener);
        clickDrawings.setId(R.id.dream_detail_drawing_map_item);

        // Resolved before any view work; null means this row gets no drawing section.
        MapDrawingsEntity mapDrawingsEntity = getmap(trailRealmModel, this.dreamEntity);

        if (this.dreamEntity.getCoordinates_extra(mContext) != null && this.dreamEntity.getCoordinates_extra(mContext).size() > 0) {
            if (buildingMapsHelper == null)
                buildingMapsHelper = new BuildingMapsHelper();

            if (mTBMapView.getGoogleMap() != null && mapFrameLayout != null) {
                if (this.dreamEntity.getmPinsArrayIds() != null && this.dreamEntity.getmMapsArrayIds() != null) {
                    buildingMapsHelper.addGroundOverlay(mContext, mTBMapView.getGoogleMap(), this.dreamEntity.getMapsArray(), mapFrameLayout,
                            this.dreamEntity.getGroupsArray(), true, this.dreamEntity.getId());
                    if (dreamEntity != null && dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray()
                            .get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0)
                            .getMapOverlayPoint().getBouds() != null) {

                        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(dreamEntity.getMapsArray()
                                .get(0).getMapOverlayPoint().getBouds(), 0);
                        mTBMapView.getGoogleMap().moveCamera(cameraUpdate);
                    }

                }
            }
        } else {
            geo_map_conteiner.setVisibility(View.GONE);
        }
        if(mapDrawingsEntity != null) {
            // The tag carries the drawing entity itself, so the listener can open that exact
            // drawing.
            clickDrawings.setTag(mapDrawingsEntity);
            drawingsMapView.setVisibility(View.VISIBLE);
            if (drawingMapView != null) {
                drawingsMapView.removeView(drawingMapView);
            }
            drawingMapView = new DrawingMapView(mContext);
            drawingMapView.dontCloseCloudOverClick(false);
            if (OfflineUtils.isOffline(mContext)) {
                Bitmap image = BitmapFactory.decodeFile(mapDrawingsEntity.getImage(mContext));
                drawingMapView.init(mContext, image, mapDrawingsEntity.getId(), inflater, null, true, true);
            } else {
                ImageByte image = RealmManager.getSingleObject("url", mapDrawingsEntity.getImageUrl(), ImageByte.class);
                if (image != null) {
                    Bitmap bmp = BitmapFactory.decodeByteArray(image.getaByte(), 0, image.getaByte()
                            .length);
                    drawingMapView.init(mContext, bmp, mapDrawingsEntity.getId(), inflater, null, true, true);
                }
            }
            ArrayList<PinsForDrawMap> pins = new ArrayList<>();
            PinsForDrawMap pinsForDrawMap = TrailHelper.findPinByDreamId(new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class,
                    "position.map_id", mapDrawingsEntity.getId())), this.dreamEntity.getId());
            // The trail may hold no pin for this dream on that map, in which case an empty list is
            // passed on.
            if(pinsForDrawMap != null) {
                pins.add(pinsForDrawMap);
            }
            LLog.INSTANCE.e("pins", pins.size());
            drawingMapView.changePins(pins, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            drawingsMapView.addView(drawingMapView, 0, params);

        } else {
            drawing_map_conteiner.setVisibility(View.GONE);
        }

    }

    /**
     * Binds an event: the geo section depends on the event's extra coordinates, the first address
     * line lists its destination names, and the drawing container is always hidden.
     */
    public void bind(final LayoutInflater inflater, EventRealmModel eventRealmModel, Context mContext,
                     View.OnClickListener listener) {
        this.eventRealmModel = eventRealmModel;
        mTBMapView.setupMap(mapFrameLayout, inflater, null, false, true);
        this.currentLocation = currentLocation;
        this.mContext = mContext;
        click.setOnClickListener(listener);
        click.setTag(R.id.dream_detail_map_item);
        // With a null event or frame the whole block is skipped and the views keep whatever
        // visibility an earlier bind left.
        if (eventRealmModel != null && mapFrameLayout != null) {
            if (eventRealmModel.getCoordinates_extra() != null && eventRealmModel.getCoordinates_extra().size() > 0) {
                location_btn.setVisibility(View.GONE);
                addresBox.setVisibility(View.VISIBLE);
                if ((eventRealmModel.getDestination_name() != null && !eventRealmModel.getDestination_name().equals("")) ||
                        (eventRealmModel.getDestination_names() != null && eventRealmModel.getDestination_names().size() != 0)) {
                    // A non-empty name list wins over the single name, e.g. ["Hall", "Gate 2"]
                    // gives "Hall; Gate 2"; with neither, the first line is hidden.
                    if (eventRealmModel.getDestination_names() != null && eventRealmModel.getDestination_names().size() > 0) {
                        StringBuilder re = new StringBuilder();
                        for (int i = 0; i < eventRealmModel.getDestination_names().size(); i++) {
                            re.append(eventRealmModel.getDestination_names().get(i));
                            // Adds the separator only between items, so nothing trails the last
                            // name.
                            if (i + 1 < eventRealmModel.getDestination_names().size()) re.append("; ");
                        }
                        addresFirstLine.setText(re.toString());
                    } else addresFirstLine.setText(eventRealmModel.getDestination_name());
                } else addresFirstLine.setVisibility(View.GONE);
            } else {
                geo_map_conteiner.setVisibility(View.GONE);
            }
            drawing_map_conteiner.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the Uber session on each call, then shows the ride button only when the
     * companion and the dream both enable Uber and the dream has locations.
     */
    private void addUberButton() {
        CompanionDetailRealm companion = Companions.getOrLoad(mContext);
        UberSdk.initialize(new SessionConfiguration.Builder()
                .setClientId("UBER_CLIENT_ID_PLACEHOLDER")
                .setServerToken("UBER_SERVER_TOKEN_PLACEHOLDER")
                .setRedirectUri("")
                .setEnvironment(SessionConfiguration.Environment.PRODUCTION)
                .setScopes(Arrays.asList(Scope.PROFILE, Scope.RIDE_WIDGETS))
                .build());
        RideParameters parameters = null;
        if (uberButton != null && companion != null && companion.isEnable_uber() && dreamEntity.isEnable_uber() &&
                dreamEntity.getLocations(mContext) != null && dreamEntity.getLocations(mContext).size() > 0) {
            // For dream type 6 the first location flagged as the starting location is used;
            // otherwise, or when none is flagged, the first location is used.
            if (dreamEntity.getDream_type() == 6) {
                for (LocationRealmModel locationRealmModel : dreamEntity.getLocations(mContext))
                    if (locationRealmModel.isStarting_location()) {
                        parameters = createParamsFromLocation(locationRealmModel);
                        break;
                    }
            }
            if (parameters == null) {
                parameters = createParamsFromLocation(dreamEntity.getLocations(mContext).get(0));
            }
            // The button becomes visible only when parameters were built; a null result leaves its
            // visibility unchanged.
            if (parameters != null) {
                uberButton.setRideParameters(parameters);
                uberButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a ride from the user's current position to the given location, but only when a
     * current location is known and the target's latitude and longitude are both non-zero;
     * otherwise it returns null.
     */
    private RideParameters createParamsFromLocation(LocationRealmModel location) {
        RideParameters parameters = null;
        if (currentLocation != null && location != null && location.getLat() != 0 && location.getLon() != 0) {
            LLog.INSTANCE.e("createParams1", "pa");
            UniLatLng des = new UniLatLng(location.getLat(), location.getLon());
            parameters = new RideParameters.Builder()
                    .setPickupToMyLocation()
                    .setDropoffLocation(des.latitude, des.longitude, null, location.getAddress())
                    .build();
        }
        return parameters;
    }

    // Looks up the drawing map of the trail that holds this dream's pin.
    private MapDrawingsEntity getmap(NewTrailRealmModel trailRealmModel, DreamEntity dreamEntity) {
        MapDrawingsEntity mapDrawingsEntity;
        // Both ids start at 0, so when no pin matches the dream the final lookup runs with id 0
        // and may return null.
        int found_id = 0;
        if (trailRealmModel != null && dreamEntity != null && trailRealmModel.getPinsArray() != null
                && trailRealmModel.getPinsArray().size() > 0 && trailRealmModel.getMap_drawings() != null
                && trailRealmModel.getMap_drawings().size() > 0) {
            int map_id = 0;
            for (int i = 0; i < trailRealmModel.getPinsArray().size(); i++) {
                // The first pin whose dream object carries this dream's id supplies the map id.
                if (trailRealmModel.getPinsArray().get(i).getDreamObject().getDream_id() == dreamEntity.getId()) {
                    map_id = trailRealmModel.getPinsArray().get(i).getPosition().getMap_id();
                    break;
                }
            }
            // Checks that this map id is among the trail's own drawings before using it.
            for (int i = 0; i < trailRealmModel.getMap_drawings().size(); i++) {
                if (trailRealmModel.getMap_drawings().get(i).getId() == map_id) {
                    found_id = trailRealmModel.getMap_drawings().get(i).getId();
                    break;
                }
            }
        }
        // Loads the drawing from Realm by id rather than taking the trail's list entry.
        mapDrawingsEntity = RealmManager.getSingleObject(found_id, MapDrawingsEntity.class);
        return mapDrawingsEntity;
    }


    /**
     * Chooses by the state of the last bind: trail coordinates first, then dream locations, then
     * the first map's overlay point, then event coordinates; if none matches, the map is left as
     * it is.
     */
    @Override
    public void setMapSettings() {
        if (this.fromTrail) {
            DreamHelper.prepareMiniMapFromCoordinate(dreamEntity, mTBMapView.getGoogleMap(), mContext, currentLocation);
        } else if (this.dreamEntity != null && dreamEntity.getLocations(mContext) != null && dreamEntity.getLocations(mContext).size() > 0) {
            DreamHelper.prepareMiniMapFromLocation(dreamEntity, mapFrameLayout, mTBMapView.getGoogleMap(), mContext, currentLocation);
        } else if (this.dreamEntity != null && dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null) {
            DreamHelper.prepareMiniMapFromLocation(dreamEntity, mapFrameLayout, mTBMapView.getGoogleMap(), mContext, currentLocation);
        } else if (this.eventRealmModel != null && eventRealmModel.getCoordinates_extra() != null && eventRealmModel.getCoordinates_extra().size() > 0) {
            DreamHelper.prepareMiniMapFromEvent(eventRealmModel, mapFrameLayout, mTBMapView.getGoogleMap(), mContext);
        }
    }

    /**
     * Street view requests from the map are ignored in this row.
     */
    @Override
    public void startStreetViewActivity(Intent streetViewPanoramaIntent) {

    }


    @Override
    public void onTBMMapSwipe() {

    }

    /**
     * Gives the map no location from this holder.
     */
    @Override
    public Location requestLocation() {
        return null;
    }
}
