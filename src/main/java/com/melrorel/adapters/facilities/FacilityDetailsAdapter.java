/*
 * A RecyclerView adapter that lays out one facility's detail screen as up to four rows: a header,
 * a small Google map, an optional drawing map with pins and an optional description footer.
 * refresh() turns the entity into an ordered list of row-type codes. getItemViewType() hands those
 * codes back, onCreateViewHolder() inflates a layout for each code and onBindViewHolder() picks
 * the bind call by holder class. The inner view holders read the adapter's entity, maps, pins and
 * mContext directly, so refresh() must run before any row is bound. refresh() only rebuilds the
 * list and does not itself notify the RecyclerView of the change.
 */
package com.melrorel.adapters.facilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.component.DrawingMapView;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.BuildingMapsHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.BitmapForMapPin;

import java.util.ArrayList;

/**
 * Inner holder classes are non-static, so each holder reads the entity from its enclosing adapter
 * at bind time rather than keeping its own copy.
 */
public class FacilityDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Row-type codes in display order, where position i shows type contentArray.get(i). Code 0 is
     * the header, 1 the small map, 2 the drawing map and 3 the description footer.
     */
    private ArrayList<Integer> contentArray = new ArrayList<Integer>();
    /**
     * Set from the entity by refresh(). Only the first drawing is ever shown, as maps.get(0).
     */
    private ArrayList<MapDrawingsEntity> maps;
    /**
     * Pins passed whole to the drawing map row, which centres on the first one.
     */
    private ArrayList<PinsForDrawMap> pins;
    /**
     * Facility currently shown. Passing null to refresh() leaves contentArray empty, so no row is
     * bound against it.
     */
    private FacilityRealmModelNew entity;
    private Context mContext;

    public FacilityDetailsAdapter(View.OnClickListener onClick, Context context) {
        this.onClick = onClick;
        this.mContext = context;
    }

    /**
     * Shared listener attached to the header's map button, the map row's facility button and the
     * drawing row's button.
     */
    private View.OnClickListener onClick;

    /**
     * Rebuilds the row codes from scratch, so repeated calls never duplicate rows. A non-null
     * entity always gets the header and map rows. For example, one drawing plus the description
     * "Open daily" gives [0, 1, 2, 3], while no drawings and an empty description gives [0, 1].
     * getMapsArray() must not return null, because size() is called on it.
     */
    public void refresh(FacilityRealmModelNew entity) {
        contentArray.clear();
        this.entity = entity;
        if (this.entity != null){
            contentArray.add(0);
            contentArray.add(1);
            maps = this.entity.getMapsArray();
            pins = this.entity.getPinsArray();
            if (maps.size() > 0) {
                contentArray.add(2);
            }
            // A null description and an empty one both leave out the footer row.
            if (this.entity.getDescription() != null){
                if (this.entity.getDescription().length() > 0) {
                    contentArray.add(3);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return contentArray.size();
    }

    @Override
    public int getItemViewType(int position){
        // The position is used directly as an index into contentArray. The fallback 0 only applies
        // when the list is empty, and then getItemCount() is 0 as well.
        if (contentArray != null && contentArray.size() > 0) {
            return contentArray.get(position);
        }
       return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code matches exactly one layout and holder type. Any other code falls through to
        // return null.
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.facility_details_head_row, parent, false);
                return new HeaderItemViewHolder(itemView);
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.facility_details_map_row, parent, false);
                return new MapItemViewHolder(itemView);
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.facility_details_drawing_map_row, parent, false);
                return new DrawingMapViewHolder(itemView);
            }
            case 3: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.facility_details_foot_row, parent, false);
                return new FooterItemViewHolder(itemView);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which bind call runs. This works because
        // every code has its own holder class.
        if (holder instanceof HeaderItemViewHolder) {
            ((HeaderItemViewHolder) holder).bind(onClick);
        }else if (holder instanceof FooterItemViewHolder) {
            ((FooterItemViewHolder) holder).bind(onClick);
        }else if (holder instanceof DrawingMapViewHolder) {
            ((DrawingMapViewHolder) holder).bind(
                     LayoutInflater.from(holder.itemView.getContext()),
                    holder.itemView.getContext(),
                    maps.get(0),
                    pins,
                    onClick);
        }else if (holder instanceof MapItemViewHolder) {
            String address;
            LatLng latLng ;
            // Only the latitude is checked for null. Both strings go through Double.parseDouble,
            // which throws NumberFormatException on text that is not a number. With no latitude,
            // the address lookup runs for 0,0. The current location is always passed as null.
            if (entity.getLat() != null){
                latLng = new LatLng( Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()));
            }else{
                latLng = new LatLng(0,0);
            }
            address = FragmentHelper.getAddress(mContext, latLng);
            ((MapItemViewHolder) holder).bind(LayoutInflater.from(holder.itemView.getContext()),
                    holder.itemView.getContext(), onClick, address , null);
        }
    }

    /**
     * Header row showing the facility name, a map button and a row of amenity icons, all tinted
     * with the branding colour.
     */
    public class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        TypefacedTextView name;
        TypefacedTextView map_btn;
        LinearLayout icon_list_container;
        ResourceImageView photo;

        public HeaderItemViewHolder(View view) {
            super(view);
            name = (TypefacedTextView) view.findViewById(R.id.name);
            map_btn= (TypefacedTextView) view.findViewById(R.id.map_btn);
            icon_list_container = (LinearLayout) view.findViewById(R.id.icon_list_container);
        }

        public void bind(View.OnClickListener onClick) {
            name.setText(entity.getName() != null?entity.getName():"");
            map_btn.setOnClickListener(onClick);
            int color;
            // Branding is looked up in Realm by the configured companion key. Its main colour is
            // stored without the '#', so "1E88E5" becomes "#1E88E5". Color.parseColor throws
            // IllegalArgumentException on a malformed value.
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion",
                    Config.wsCompanion, BrandingCompanion.class);
            if (brandingCompanion != null){
                color = Color.parseColor("#"+brandingCompanion.getMain_color());
            }else{
                // With no branding record, the app's first_color resource is used.
                color = ContextCompat.getColor(mContext, R.color.first_color);
            }

            Drawable map_btnDrawable = map_btn.getBackground();
            if (map_btnDrawable != null) {
                // SRC_ATOP recolours only the drawable's non-transparent pixels, so the button
                // keeps its shape.
                map_btnDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }

            if (entity.getIconsUrlList() != null && entity.getIconsUrlList().size() > 0) {
                icon_list_container.setVisibility(View.VISIBLE);
                // Icons are appended to the container. Views added by an earlier bind are removed
                // first.
                icon_list_container.removeAllViews();
                // One 50dp-square image view per icon URL, each tinted with the same colour as the
                // map button.
                for (int i = 0; i<entity.getIconsUrlList().size(); i++) {
                    ResourceImageView icon = new ResourceImageView(mContext);
                    icon.setImageUrl(entity.getIconsUrlList().get(i).getObStr());
                    icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    icon_list_container.addView(icon,
                            new LinearLayout.LayoutParams(FragmentHelper.convertDpToPx(mContext, 50),
                            FragmentHelper.convertDpToPx(mContext, 50)));
                }
            } else {
                icon_list_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-interactive map preview centred on the facility. It shows a marker, an optional ground
     * overlay image and, when present, the street address.
     */
    public class MapItemViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback{

        private View addresBox;
        private View facility_map_btn;
        private AppCompatTextView addresLine;
        private GoogleMap smallGoogleMap;
        protected MapView smallmap;
        private FrameLayout drawingsMapView;
        private Location currentLocation;
        private BuildingMapsHelper buildingMapsHelper;
        private Context mContext;

        public MapItemViewHolder(View view) {
            super(view);
            addresBox = view.findViewById( R.id.adress_box);
            addresLine = (AppCompatTextView)view.findViewById( R.id.addres_line );
            smallmap = (MapView)view.findViewById( R.id.small_map);
            facility_map_btn = view.findViewById( R.id.facility_map_btn );
            drawingsMapView = (FrameLayout) view.findViewById(R.id.drawings);
            // MapView needs its lifecycle calls forwarded. onCreate and onResume run once per
            // holder here, before any getMapAsync call in bind.
            if (smallmap != null) {
                smallmap.onCreate(null);
                smallmap.onResume();
            }
        }

        public void bind(LayoutInflater inflater, Context context, View.OnClickListener onClick,
                         String address, Location currentLocation) {
            // Requested on every bind. onMapReady reads the adapter's entity at the moment the
            // callback fires. The callback arrives later on the main thread, so the mContext
            // assignment below is already in place when setMapPosition uses it.
            smallmap.getMapAsync(this);
            this.currentLocation = currentLocation;
            mContext = context;
            facility_map_btn.setOnClickListener( onClick );
            if (address != null && address.length() > 0) {
                addresBox.setVisibility(View.VISIBLE);
                addresLine.setText( address );
            }else {
                addresBox.setVisibility(View.GONE);
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Gestures are disabled so the preview stays a static picture inside the scrolling
            // list.
            smallGoogleMap = googleMap;
            smallGoogleMap.getUiSettings().setAllGesturesEnabled(false);
            // A zoom distance of -1 or less means none is set. Then the bounds fall back to 0.25
            // and the zoom to 0.7. Either way the camera first jumps to the bounds, then animates
            // to the zoom distance.
            if (entity != null && entity.getLat() != null && entity.getFacility_zoom_distance() > -1) {
                setMapPosition(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()), entity.getFacility_zoom_distance());
                setMapZoom(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()), entity.getFacility_zoom_distance());
            }else if (entity != null && entity.getLat() != null) {
                setMapPosition(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()), 0.25);
                setMapZoom(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()), 0.7);
            }
            // The same GoogleMap is reused when a holder is rebound, so clearing removes the
            // marker and overlay left by the previous facility.
            smallGoogleMap.clear();
            // The overlay is drawn only when the flag is on, an overlay URL is set and bounds
            // exist for placing it.
            if (entity.isFacility_show_overlay_on_main_map() &&
                    entity.getFacility_map_overlay() != null &&
                    entity.getFacility_map_overlay().length() > 0 &&
                    entity.getMapOverlayPoint() != null &&
                    entity.getMapOverlayPoint().getBouds() != null){

                // Overlay image bytes are cached in Realm, keyed by their URL. A missing or empty
                // record is only logged, and the map shows no overlay.
                ImageByte imageByte = RealmManager.getSingleObject("url", entity.getFacility_map_overlay(),
                        ImageByte.class);
                if (imageByte != null && imageByte.getaByte() != null && imageByte.getaByte().length > 0){
                    GroundOverlayOptions groundOverlay = new GroundOverlayOptions()
                            .image(BitmapDescriptorFactory.fromBitmap(
                                    Bitmap.createBitmap(BitmapFactory.decodeByteArray(imageByte.getaByte(), 0,
                                            imageByte.getaByte().length)))).positionFromBounds(entity.getMapOverlayPoint().getBouds());
                    smallGoogleMap.addGroundOverlay(groundOverlay);
                }else {
                    LLog.INSTANCE.e("ib", "null");
                }
            }

            LatLng position;
            // A null or non-numeric coordinate throws here (Double.parseDouble(null) throws
            // NullPointerException). The exception is caught and logged, and the map stays without
            // a marker.
            try {
                position = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLon()));

                String trailName = entity.getName();
                UniMarkerOptions markerOptions =
                        new UniMarkerOptions().position(position)
                                .icon(BitmapForMapPin.getBitmapForPin(entity.getMap_icon(),
                                        itemView.getContext()))
                                .snippet(trailName)
                                .title(trailName);
                Marker marker = smallGoogleMap.addMarker(markerOptions.toGoogle());
                // The entity is attached to the marker so code that receives the marker can reach
                // the facility.
                marker.setTag(entity);
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinToMap", e.toString());
            }

        }

        /**
         * Frames the camera on bounds computed around the point. The full screen width and height
         * serve as the bounds size, with no padding. A latitude or longitude of exactly 0 is
         * treated as missing and leaves the camera unchanged.
         */
        public void setMapPosition(double lat, double lng, double zoom){
            if (lat != 0 && lng != 0) {
                UniLatLngBounds bounds = MapBaseFragment.getZoomBounds(new UniLatLng(lat, lng), zoom);
                if (bounds.toGoogle() != null) {
                    smallGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.toGoogle(),
                            mContext.getResources().getDisplayMetrics().widthPixels,
                            mContext.getResources().getDisplayMetrics().heightPixels, 0));
                }
            }
        }

        /**
         * Animates to a zoom that shows the given distance around the point. Example: the default
         * 0.7 miles becomes 1609.344 × 0.7 = 1126.5408 metres. Failures are logged, and a zero
         * coordinate or a map that is not ready only logs the values.
         */
        public void setMapZoom(double lat, double lng, double zoomDist){
            if (smallGoogleMap != null && lat != 0 && lng != 0) {
                try {
                    UniLatLng location = new UniLatLng(lat, lng);
                    // zoom distance is in miles, converted to meters
                    CameraUpdate update = location.getGoogleZoom(1609.344 * zoomDist);
                    // 500 ms animation. Both callbacks are empty, so finishing or cancelling has
                    // no follow-up.
                    smallGoogleMap.animateCamera(update, 500, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } catch (Exception e) {
                    LLog.INSTANCE.e("setMapZoom", e.toString());
                }
            } else {
                LLog.INSTANCE.e("setMapZoom", "else"+ lat + " " + lng);
            }
        }
    }

    /**
     * Row showing the facility's first drawing map with its pins, zoomed in on the first pin.
     */
    public class DrawingMapViewHolder extends RecyclerView.ViewHolder{

        private CardView drawing_map_conteiner;
        private View facility_drawing_btn;
        private FrameLayout drawingsMapView;
        private DrawingMapView drawingMapView;

        public DrawingMapViewHolder(View view) {
            super(view);
            drawingsMapView = (FrameLayout) view.findViewById(R.id.drawings);
            drawing_map_conteiner = (CardView) view.findViewById(R.id.drawing_map_conteiner);
            facility_drawing_btn = view.findViewById(R.id.facility_drawing_btn);
        }

        /**
         * The image comes from a local file when offline, or from bytes cached in Realm by URL
         * when online. If no cached bytes are found online, init is skipped but the view is still
         * given pins and added.
         */
        public void bind(LayoutInflater inflater, Context context, MapDrawingsEntity drawingsEntity,
                         ArrayList<PinsForDrawMap> pins, View.OnClickListener onClick) {
            Bitmap image ;
            facility_drawing_btn.setOnClickListener( onClick );
            // A new DrawingMapView is created on every bind and inserted at index 0 of the
            // container. The view from an earlier bind is removed first.
            if (drawingMapView != null) {
                drawingsMapView.removeView(drawingMapView);
            }
            drawingMapView = new DrawingMapView(context);
            drawingMapView.dontCloseCloudOverClick( false );
            if (OfflineUtils.isOffline(context)) {
                image = BitmapFactory.decodeFile(drawingsEntity.getImage(context));
                drawingMapView.init(context, image, drawingsEntity.getId(), inflater, null , true, true);
            }else {
                ImageByte imageByte = RealmManager.getSingleObject("url", drawingsEntity.getImageUrl(),
                        ImageByte.class);
                if (imageByte != null) {
                    image = BitmapFactory.decodeByteArray(imageByte.getaByte(), 0,
                            imageByte.getaByte().length);
                    drawingMapView.init(context, image, drawingsEntity.getId(), inflater, null , true, true);
                }
            }
            // The new view receives the full pin list on every bind, because it is freshly
            // created.
            drawingMapView.changePins(pins, false);
            // Centres on the first pin's map_x and map_y at scale 2. With no pins, the view keeps
            // its initial position.
            if (pins.size() > 0) {
                drawingMapView.animateToAndScale(pins.get(0).getPosition().getMap_x(),
                        pins.get(0).getPosition().getMap_y(), 2f);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Index 0 puts the map first in the FrameLayout, so it is drawn beneath the
            // container's other children.
            drawingsMapView.addView(drawingMapView, 0, params);
        }
    }

    /**
     * Description row with a translate button. The holder itself serves as the
     * TranslateDescriptionObject that keeps the translation state.
     */
    public class FooterItemViewHolder extends RecyclerView.ViewHolder implements TranslateDescriptionObject {

        private TypefacedTextView desc;
        private TranslateButton translateBtn;
        /**
         * Translation state lives in the holder, so it starts out untranslated and in English
         * whenever a new holder is created.
         */
        private boolean translatedDesc = false;
        private String translatedDescription = "";
        private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.English;


        public FooterItemViewHolder(View view) {
            super(view);
            desc = (TypefacedTextView) view.findViewById(R.id.desc);
            translateBtn = (TranslateButton) view.findViewById(R.id.translate_btn);
            // The button tint is set once when the holder is created, not on each bind.
            int color = FragmentHelper.getFirstColor(view.getContext());
            Drawable drawable = translateBtn.getBackground();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            translateBtn.setTextColor(color);
        }

        public void bind(View.OnClickListener onClick) {
            // The description is rendered as HTML. With no description, the text view is hidden.
            if (entity != null && entity.getDescription() != null && entity.getDescription().length() > 0) {
                desc.setText(FragmentHelper.convertToHTML(entity.getDescription()));
                LLog.INSTANCE.e("descritpion", entity.getDescription());
            }else {
                desc.setVisibility(View.GONE);
            }
            // Passes this holder as the state store. The callback writes the returned text into
            // desc, again converted from HTML.
            translateBtn.initValue(this, (translate, text) ->
                    FragmentHelper.safeSetTextInTextHolder(desc,
                            FragmentHelper.convertToHTML(text).toString()));
        }

        @Override
        public boolean isTranslatedDesc() {
            return translatedDesc;
        }

        @Override
        public void setTranslatedDesc(boolean b) {
            translatedDesc = b;
        }

        @Override
        public void setTranslatedDesc(String s) {
            translatedDescription = s;
        }

        @Override
        public String getTranslatedDesc() {
            return translatedDescription;
        }

        @Override
        public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE language) {
            selectedLanguage = language;
        }

        @Override
        public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
            return selectedLanguage;
        }

        @Override
        public String getDescription() {
            // The untranslated source text, or "" when no facility is loaded.
            return entity != null?entity.getDescription(): "";
        }

        @Override
        public String getTrailDesc() {
            return null;
        }

        @Override
        public String getTranslatedTrailDesc() {
            return null;
        }
    }


}
