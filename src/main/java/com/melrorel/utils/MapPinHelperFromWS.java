/*
 * Turns several kinds of app data (ready pin lists, a dream's locations or extra coordinates,
 * facilities, events, AR rows and lists of dreams) into PinRealmModel objects, then draws one
 * Google Maps marker per pin, with a bitmap from BitmapForMapPin and the pin itself stored as the
 * marker tag. Each public setter appends to the shared iconList, may fit or move the camera, adds
 * a marker for every pin in iconList, and then replaces the map's marker-click listener,
 * info-window click handler and info-window adapter. The click listener asks the tapped pin for
 * its nearby items in iconList. With exactly one, the map's default behavior runs; otherwise
 * PinPopupDialog opens with the list. Two static builders, PinListBuilder and
 * UniMarkerOptionsBuilder, assemble pin lists or marker options from the same kinds of sources
 * without touching a map.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.activity.MyApplication;
import com.melrorel.component.TBMapView;
import com.melrorel.dialog.PinPopupDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.maps.BitmapForMapPin;
import com.melrorel.utils.maps.CustomInfoWindowAdapter;
import com.melrorel.utils.maps.CustomInfoWindowClick;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep state between calls: the three fields are shared by every setter and by the click
 * listeners those setters install. Reusing one instance for a second call therefore draws the pins
 * already in iconList again as extra markers, unless the list was emptied first by setPin with
 * clear or by cleanMemory.
 */
public class MapPinHelperFromWS {
    /**
     * Holds the last tapped pin whose nearby list had exactly one entry; only the marker-click
     * listeners write it.
     */
    private PinRealmModel icon;
    /**
     * Overwritten by most setters at their start. The click listeners and prepareMarkerOptions
     * read it at the time they run, so they use whichever context the latest call stored.
     * setPinFromEvent does not update it.
     */
    private Context context;
    /**
     * Created lazily by the first setter and then kept, so it accumulates pins across calls. Only
     * setPin with clear set (which empties it) and cleanMemory (which drops it) reset it.
     */
    private ArrayList<PinRealmModel> iconList;

    /**
     * Appends the given ready pins to iconList, optionally fits the camera around all of them,
     * then draws every pin in iconList. Starting-point pins are drawn with a small longitude
     * shift. The fragment is passed on through WeakReference objects to the popup dialog and the
     * info-window click handler.
     */
    public void setPinForDreamPage(Context context, GoogleMap googleMap, ArrayList<PinRealmModel> list, Fragment fragment, boolean is_liist, boolean focusOnPins) {
        this.context = context;



        // Because the list survives between calls, pins from earlier calls on this instance stay
        // in it and get markers again in the loop below.
        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        iconList.addAll(list);

        // The fit covers every pin in iconList, not only the new list. The padding is a fifth of
        // the screen width: on a 1080-pixel-wide display, 1080 / 5 = 216 pixels on each side.
        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PinRealmModel marker : iconList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();

            // newLatLngBounds with padding throws IllegalStateException when the map view has not
            // been laid out yet. The fallback waits for the next camera-idle event, applies the
            // same bounds and then unregisters itself, so it runs only once.
            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                googleMap.setOnCameraIdleListener(() -> {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
                    googleMap.setOnCameraIdleListener(null);
                });
            }
        }


        for (int i = 0; i < iconList.size(); i++) {
            LatLng loc_latlng;
            // Only the marker position is shifted, by adding 0.0002 to the longitude; the stored
            // pin keeps its value. Example: a start pin at longitude 12.5000 is drawn at 12.5002,
            // while the bounds above were built from the unshifted position.
            if (iconList.get(i).isStartPointEnd()) {
                loc_latlng = new LatLng(iconList.get(i).getLat(), iconList.get(i).getLon() + 0.0002);
            } else {
                loc_latlng = new LatLng(iconList.get(i).getLat(), iconList.get(i).getLon());
            }
            String title = iconList.get(i).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            // The icon bitmap comes from BitmapForMapPin using the pin's own icon data, and the
            // pin name is used as both the title and the snippet.
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(i), this.context))
                    .snippet(title).title(title);

            // A failure to add or tag one marker is logged and the loop goes on to the next pin.
            // The tag holds the PinRealmModel, which is how the click listener gets back from a
            // Marker to its pin.
            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(i));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }
        }

        // Replaces any marker-click listener set earlier on this map. It reads iconList when the
        // tap happens, so it also sees pins added by later calls. With exactly one nearby pin,
        // that pin is kept in icon and false is returned, letting the map run its default handling
        // (center and show the info window). Any other count, including zero, opens PinPopupDialog
        // with the list and returns true to consume the tap.
        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel tappedPin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = tappedPin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    icon = tappedPin;
                    return false;
                } else {
                    // The dialog gets the fragment through a WeakReference, so holding the dialog
                    // does not keep the fragment reachable.
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context, pins, new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;
        });

        // Both handlers are rebuilt from this call's context and fragment, replacing whatever an
        // earlier call installed on the same map.
        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));
    }

    /**
     * Builds pins for one dream and draws them. If the dream has locations and an icon, each
     * usable location becomes a pin carrying the dream's icon data, the start flag, the dream
     * status and the location model. Otherwise the dream's extra coordinates are used, with empty
     * icon strings when there is no icon. With clear set, earlier pins are dropped from iconList
     * first. Markers already on the map are not removed by this method.
     */
    public void setPin(Context context, GoogleMap googleMap, DreamEntity this_dream, Fragment fragment, boolean is_liist, boolean clear) {
        this.context = context;


        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        if (clear) {
            iconList.clear();
        }

        // Inside a NewDreamFragment, locations flagged not_on_main_dream_map are left out; in
        // every other fragment all locations are shown.
        boolean showOnMainMap = true;
        if (fragment instanceof NewDreamFragment) {
            showOnMainMap = false;
        }


        // The locations branch needs both a non-empty location list and a dream icon. A dream that
        // has locations but no icon falls through to the extra-coordinates branch, if it has any
        // coordinates.
        if (this_dream.getLocations(this.context) != null && this_dream.getLocations(this.context).size() > 0 &&
                this_dream.getIcon() != null) {
            for (int y = 0; y < (this_dream.getLocations(this.context)).size(); y++) {
                // A location whose latitude or longitude is exactly 0 is skipped, so a point lying
                // on the equator or on the prime meridian is dropped as well.
                if (this_dream.getLocations(this.context).get(y).getLat() == 0 || this_dream.getLocations(this.context).get(y).getLon() == 0) {
                    continue;
                }
                // An exception while copying one location is printed and only that location is
                // lost; the loop continues with the next one.
                try {

                    if (showOnMainMap || !this_dream.getLocations(this.context).get(y).isNot_on_main_dream_map()) {
                        PinRealmModel pinr = new PinRealmModel();
                        pinr.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                        pinr.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                        pinr.setName(this_dream.getLocations(this.context).get(y).getName());
                        pinr.setDownloaded(this_dream.getIcon().isDownloaded(), this.context);
                        pinr.setIcon(this_dream.getIcon().getIcon(), false);
                        pinr.setIconUrl(this_dream.getIcon().getIconUrl(), false);
                        pinr.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                        // The dream status is copied onto the pin. prepareMarkerOptions picks
                        // start-pin themes from this value: 2 and 0 each have their own style.
                        pinr.setPinStatus(this_dream.getStatus());
                        pinr.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                        this.iconList.add(pinr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (this_dream.getCoordinates_extra(this.context) != null && this_dream.getCoordinates_extra(this.context).size() > 0) {
            for (int y = 0; y < (this_dream.getCoordinates_extra(this.context)).size(); y++) {
                if (this_dream.getCoordinates_extra(this.context).get(y).getLat() == 0 || this_dream.getCoordinates_extra(this.context).get(y).getLon() == 0) {
                    continue;
                }
                PinRealmModel pin = new PinRealmModel();
                pin.setLat(this_dream.getCoordinates_extra(this.context).get(y).getLat(), this.context);
                pin.setLon(this_dream.getCoordinates_extra(this.context).get(y).getLon(), this.context);
                pin.setName(this_dream.getCoordinates_extra(this.context).get(y).getName());
                // getIcon() is checked for each field because this branch also runs for a dream
                // without an icon. Such a pin is not downloaded and has empty icon and URL
                // strings.
                pin.setDownloaded(this_dream.getIcon() != null && this_dream.getIcon().isDownloaded(), this.context);
                pin.setIcon(this_dream.getIcon() != null ? this_dream.getIcon().getIcon() : "", false);
                pin.setStartPointEnd(false);
                pin.setIconUrl(this_dream.getIcon() != null ? this_dream.getIcon().getIconUrl() : "", false);
                pin.setDreamEntity(this_dream);

                this.iconList.add(pin);
            }
        }

        // Unlike setPinForDreamPage, no longitude shift is applied to starting points here, and
        // the camera is never moved, whatever the pins.
        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(this.iconList.get(y).getLat(),
                    this.iconList.get(y).getLon());
            String title = this.iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(this.iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }


        // Same tap handling as the other setters. This listener captures this call's fragment, so
        // the popup opened from it acts on the fragment passed most recently.
        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;
        });

        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Appends pins queried through RealmManager for PinRealmModel, using the dream's ready pin IDs
     * and the key "searchableItem", and then draws all of iconList. No camera movement happens
     * here, and no coordinate filtering is applied to the queried pins.
     */
    public void setPinForLocationList(Context context, GoogleMap googleMap, ArrayList<LocationRealmModel> locations, DreamEntity this_dream, Fragment fragment, boolean is_liist) {

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        iconList.addAll(RealmManager.getRealmListWithParametrs(PinRealmModel.class, this_dream.getPinListReadyForMapID(), "searchableItem"));

        // Bitmaps are made with the context argument, which at this point is the same object just
        // stored in this.context.
        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        // The dialog below uses the context captured from this call rather than the field, so a
        // later call that changes this.context does not affect it.
        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(context, pins, new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });

        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Turns each facility that has both coordinate strings into a pin marked as downloaded. When
     * the facility's map icon is non-empty, it is used as both the icon and the icon URL. Unlike
     * setFacilitiesForMap, facilities are not filtered by their show-on-main-map flag. focusOnPins
     * controls the camera fit.
     */
    public void setFacilitiesForList(Context context, GoogleMap googleMap, List<FacilityRealmModelNew> facilities, Fragment fragment, boolean is_liist, boolean forMap, boolean focusOnPins) {

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }


        for (int y = 0; y < facilities.size(); y++) {
            // Only null strings are skipped. Double.parseDouble throws NumberFormatException for
            // empty or non-numeric text; that exception is not caught here, so it reaches the
            // caller and no markers are drawn.
            if (facilities.get(y).getLat() == null || facilities.get(y).getLon() == null) {
                continue;
            }

            PinRealmModel pin = new PinRealmModel();
            pin.setLat(Double.parseDouble(facilities.get(y).getLat()), this.context);
            pin.setLon(Double.parseDouble(facilities.get(y).getLon()), this.context);
            pin.setName(facilities.get(y).getName());
            // Facility pins are always marked as downloaded here. PinListBuilder, by contrast,
            // marks facility pins as not downloaded.
            pin.setDownloaded(true, this.context);
            if (facilities.get(y).getMap_icon() != null && facilities.get(y).getMap_icon().length() > 0) {
                pin.setIcon(facilities.get(y).getMap_icon(), false);
                pin.setIconUrl(facilities.get(y).getMap_icon(), false);
            }
            pin.setFacilityRealmModel(facilities.get(y));
            iconList.add(pin);

        }

        // The fit again covers all of iconList, so pins left from earlier calls widen the bounds
        // too.
        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PinRealmModel marker : iconList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();

            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                // This deferred fallback animates to the bounds once the camera goes idle, instead
                // of jumping as the dream-page version does.
                googleMap.setOnCameraIdleListener(() -> {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
                    googleMap.setOnCameraIdleListener(null);
                });
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Same as setFacilitiesForList, except that facilities whose show-on-main-map flag is false
     * are skipped and fitBounds controls the camera fit.
     */
    public void setFacilitiesForMap(Context context, GoogleMap googleMap, List<FacilityRealmModelNew> facilities, Fragment fragment, boolean is_liist, boolean forMap, boolean fitBounds) {

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }


        for (int y = 0; y < facilities.size(); y++) {

            if (facilities.get(y).getLat() == null || facilities.get(y).getLon() == null) {
                continue;
            }
            // Hidden facilities are dropped before any pin is created, so they are neither drawn
            // nor counted in the bounds.
            if (!facilities.get(y).isFacility_show_icon_on_main_map()) {
                continue;
            }
            PinRealmModel pin = new PinRealmModel();
            pin.setLat(Double.parseDouble(facilities.get(y).getLat()), this.context);
            pin.setLon(Double.parseDouble(facilities.get(y).getLon()), this.context);
            pin.setName(facilities.get(y).getName());
            pin.setDownloaded(true, this.context);
            if (facilities.get(y).getMap_icon() != null && facilities.get(y).getMap_icon() != null && facilities.get(y).getMap_icon().length() > 0) {
                pin.setIcon(facilities.get(y).getMap_icon(), false);
                pin.setIconUrl(facilities.get(y).getMap_icon(), false);
            }
            pin.setFacilityRealmModel(facilities.get(y));
            iconList.add(pin);

        }

        // If this call adds no pins but iconList still holds pins from earlier calls, the camera
        // fits around those older pins.
        if (fitBounds && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PinRealmModel marker : iconList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();

            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                googleMap.setOnCameraIdleListener(() -> {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
                    googleMap.setOnCameraIdleListener(null);
                });
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));
    }

    /**
     * Decodes the drawable resource and copies it into a mutable ARGB_8888 bitmap, because a
     * Canvas can only draw onto a mutable bitmap. It then draws the text horizontally centered in
     * black. decodeResource returns null for a resource it cannot decode, and the copy call would
     * then throw, so drawableId must name a raster image.
     */
    @NonNull
    private static Bitmap writeTextOnDrawable(Resources resources, int drawableId, String text) {
        Bitmap bm = BitmapFactory.decodeResource(resources, drawableId)
                .copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.t8));

        // The text is measured at size t8. If it is at least as wide as the canvas minus 4 pixels,
        // the size drops to t6 once. No further shrink follows, so text still too wide at t6 runs
        // past the edges.
        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);

        Canvas canvas = new Canvas(bm);

        //If the text is bigger than the canvas , reduce the font size
        if (textRect.width() >= (canvas.getWidth() - 4))     //the padding on either sides is considered as 4, so as to appropriately fit in the text
            paint.setTextSize(resources.getDimensionPixelSize(R.dimen.t6));

        //Calculate the positions
        int xPos = (canvas.getWidth() / 2);

        //"- ((paint.descent() + paint.ascent()) / 2)" is the distance from the baseline to the center.
        int yPos = (int) ((canvas.getWidth() / 2) - ((paint.descent() + paint.ascent()) / 2));

        // Worked example: on an 80-pixel-wide bitmap, xPos is 40. With ascent -12 and descent 3,
        // the offset is -(3 - 12) / 2 = 4.5, so yPos = (int) 44.5 = 44, placing the text's middle
        // 40 pixels from the top. The vertical middle is taken from the width, not the height, so
        // on a tall image the number sits in the upper part.
        canvas.drawText(text, xPos, yPos, paint);

        return bm;
    }

    /**
     * Appends pinList, then marks every pin in iconList as a world pin and numbers it from 1 in
     * list order. Each pin is drawn with its number written on the pin_medium drawable instead of
     * the usual BitmapForMapPin icon. Returns at once, doing nothing, when context or map is null.
     */
    public void setPinForMapOfWorld(Context context, GoogleMap googleMap, Fragment fragment, boolean focusOnPins, ArrayList<PinRealmModel> pinList) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        iconList.addAll(pinList);

        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PinRealmModel marker : iconList) {
                // Null pins and null positions are left out of the bounds. If none remain, build()
                // throws IllegalStateException, which the try below catches and logs, leaving the
                // camera where it was.
                if (marker != null && marker.getPosition() != null) {
                    builder.include(marker.getPosition());
                }
            }

            try {
                LatLngBounds bounds = builder.build();
                // A failure here, including a map that is not laid out yet, is only logged; no
                // camera-idle retry is scheduled, unlike the dream-page version.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                LLog.INSTANCE.e("crash", e.toString());
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            // Numbers follow the position in iconList. Example: with two pins left from an earlier
            // call and three new ones, the new pins are labeled 3, 4 and 5, and the older two are
            // renumbered 1 and 2. setNumber stores on the pin the same value that is drawn on the
            // bitmap.
            iconList.get(y).setWorld(true);
            iconList.get(y).setNumber(y + 1);
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            // A new bitmap is decoded and drawn for every pin, since each one carries a different
            // number.
            Bitmap tempMarkerImage = writeTextOnDrawable(context.getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, Integer.toString(y + 1));
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(tempMarkerImage)
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Combines the locations of one optional dream with the stored ready pins of every dream in
     * list, then fits the camera if asked and draws everything. Location pins copy the dream's
     * icon data when it has an icon; otherwise they carry only position, name, start flag and the
     * location model. Returns early, doing nothing, when context or map is null.
     */
    public void setPinForMap(Context context, GoogleMap googleMap, ArrayList<DreamEntity> list, DreamEntity this_dream, Fragment fragment, boolean is_liist, boolean focusOnPins, @Nullable TBMapView mapView) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        // Inside a NewDreamFragment, locations flagged not_on_main_dream_map are skipped, the same
        // rule setPin applies.
        boolean showOnMainMap = true;
        if (fragment instanceof NewDreamFragment) {
            showOnMainMap = false;
        }


        if (this_dream != null && this_dream.getLocations(this.context) != null && this_dream.getLocations(this.context).size() > 0) {
            for (int y = 0; y < (this_dream.getLocations(this.context)).size(); y++) {

                if (!showOnMainMap && this_dream.getLocations(this.context).get(y).isNot_on_main_dream_map()) {
                    continue;
                }
                // In this loop only a zero latitude excludes a location; a location with latitude
                // set and longitude 0 still becomes a pin.
                if (this_dream.getLocations(this.context).get(y).getLat() == 0) {
                    continue;
                }

                // With an icon, the pin is built inside a try, so an exception from the icon
                // getters drops just that location. Without an icon, the plain pin is built with
                // no such guard.
                if (this_dream.getIcon() != null) {
                    try {
                        PinRealmModel pin = new PinRealmModel();
                        pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                        pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                        pin.setName(this_dream.getLocations(this.context).get(y).getName());
                        pin.setDownloaded(this_dream.getIcon().isDownloaded(), this.context);
                        pin.setIcon(this_dream.getIcon().getIcon(), false);
                        pin.setIconUrl(this_dream.getIcon().getIconUrl(), false);
                        pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                        pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                        this.iconList.add(pin);
                    } catch (Exception e) {
                        LLog.INSTANCE.e("setPinForMap", e.toString());
                    }

                } else {
                    PinRealmModel pin = new PinRealmModel();
                    pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                    pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                    pin.setName(this_dream.getLocations(this.context).get(y).getName());
                    pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                    pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                    this.iconList.add(pin);
                }


            }
        }

        // Each dream's stored pins are fetched through RealmManager by its ready pin IDs and key
        // "searchableItem"; pins with a zero latitude or longitude are dropped before appending.
        for (int x = 0; x < list.size(); x++) {
            ArrayList<PinRealmModel> pinl = new ArrayList<>(RealmManager.getRealmListWithParametrs(list.get(x).getPinListReadyForMapID(), "searchableItem"));
            for (int y = 0; y < pinl.size(); y++) {
                if (pinl.get(y).getLat() == 0) {
                    continue;
                }
                if (pinl.get(y).getLon() == 0) {
                    continue;
                }
                iconList.add(pinl.get(y));
            }
        }
        // Logs the total count of stored PinRealmModel rows reported by RealmManager, not the size
        // of iconList.
        LLog.INSTANCE.e("PINSLIST", RealmManager.getCountItems(PinRealmModel.class));

        // Null pins and null positions are left out of the bounds. An empty builder makes build()
        // throw, which is caught and logged below.
        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //the include method will calculate the min and max bound.
            for (PinRealmModel marker : iconList) {
                if (marker != null && marker.getPosition() != null) {
                    builder.include(marker.getPosition());
                }
            }

            try {
                LatLngBounds bounds = builder.build();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                LLog.INSTANCE.e("crash", e.toString());
            }
        }

        // Location pins of this_dream come first in iconList, followed by the stored pins of the
        // listed dreams, so the tap handler's nearby lookup sees both kinds.
        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Same as the dream-list setPinForMap, except that the extra pins come from a list of
     * ThingsToDo, each queried through RealmManager by its ready pin IDs. The stored pin count is
     * not logged here.
     */
    public void setPinForMapT2d(Context context, GoogleMap googleMap, ArrayList<ThingsToDo> list, DreamEntity this_dream, Fragment fragment, boolean is_liist, boolean focusOnPins, @Nullable TBMapView mapView) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        boolean showOnMainMap = true;
        if (fragment instanceof NewDreamFragment) {
            showOnMainMap = false;
        }


        // this_dream may be null; only then, or when it has no locations, are all pins taken from
        // the ThingsToDo list below.
        if (this_dream != null && this_dream.getLocations(this.context) != null && this_dream.getLocations(this.context).size() > 0) {
            for (int y = 0; y < (this_dream.getLocations(this.context)).size(); y++) {

                if (!showOnMainMap && this_dream.getLocations(this.context).get(y).isNot_on_main_dream_map()) {
                    continue;
                }
                if (this_dream.getLocations(this.context).get(y).getLat() == 0) {
                    continue;
                }

                if (this_dream.getIcon() != null) {
                    try {
                        PinRealmModel pin = new PinRealmModel();
                        pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                        pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                        pin.setName(this_dream.getLocations(this.context).get(y).getName());
                        pin.setDownloaded(this_dream.getIcon().isDownloaded(), this.context);
                        pin.setIcon(this_dream.getIcon().getIcon(), false);
                        pin.setIconUrl(this_dream.getIcon().getIconUrl(), false);
                        pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                        pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                        this.iconList.add(pin);
                    } catch (Exception e) {
                        LLog.INSTANCE.e("setPinForMap", e.toString());
                    }

                } else {
                    PinRealmModel pin = new PinRealmModel();
                    pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                    pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                    pin.setName(this_dream.getLocations(this.context).get(y).getName());
                    pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                    pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                    this.iconList.add(pin);
                }


            }
        }

        // Things to do without stored pin IDs contribute nothing here, because only their ready
        // pin ID lists are queried.
        for (int x = 0; x < list.size(); x++) {
            ArrayList<PinRealmModel> pinl = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinRealmModel.class, list.get(x).getPinListReadyForMapID(), "searchableItem"));
            for (int y = 0; y < pinl.size(); y++) {
                if (pinl.get(y).getLat() == 0) {
                    continue;
                }
                if (pinl.get(y).getLon() == 0) {
                    continue;
                }
                iconList.add(pinl.get(y));
            }
        }

        // The fit uses the same width / 5 padding as the dream-list overload, and failures are
        // only logged.
        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //the include method will calculate the min and max bound.
            for (PinRealmModel marker : iconList) {
                if (marker != null && marker.getPosition() != null) {
                    builder.include(marker.getPosition());
                }
            }

            try {
                LatLngBounds bounds = builder.build();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                LLog.INSTANCE.e("crash", e.toString());
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Converts each event's extra coordinates into pins through MapHelper.getMarkerFromCoords and
     * then draws all of iconList. Unlike the other setters, it does not store context in the
     * field; the bitmaps, the dialog and the info-window classes use the context argument
     * directly. The camera is not moved.
     */
    public void setPinFromEvent(GoogleMap googleMap, ArrayList<EventRealmModel> list, Fragment fragment, Context context) {
        if (iconList == null) {
            iconList = new ArrayList<>();
        }
        // kl counts every event, including those without coordinates, so kl - 1 is the event's
        // zero-based position in the list. Example: the third event is passed 2 even if the second
        // had no coordinates.
        int kl = 1;
        for (EventRealmModel event : list) {
            if (event.getCoordinates_extra() != null) {
                ArrayList<PinRealmModel> pins = MapHelper.getMarkerFromCoords(kl-1,event.getCoordinates_extra(),event.getName(),event);
                iconList.addAll(pins);
            }
            kl++;

        }
        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), context))
                    .snippet(title).title(title);
            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        // Tap handling matches the other setters, except that the dialog uses the context argument
        // captured from this call.
        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }

            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Appends the stored ready pins of every listed dream, then one pin per facility with both
     * coordinate strings, fits the camera if asked, and draws everything. Facilities are not
     * filtered by their show-on-main-map flag here. Returns early when context or map is null.
     */
    public void setPinForMap(Context context, GoogleMap googleMap, ArrayList<DreamEntity> list, ArrayList<FacilityRealmModelNew> facilities, Fragment fragment, boolean focusOnPins) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }



        for (int x = 0; x < list.size(); x++) {
            ArrayList<PinRealmModel> pinl;
            // When OfflineUtils reports offline, the dream's in-memory ready pin list is used
            // directly; otherwise the pins are fetched through RealmManager by ID. Either way,
            // pins with a zero latitude or longitude are skipped below.
            if (OfflineUtils.isOffline(this.context)) {
                LLog.INSTANCE.e("pinlist",list.get(x).getPinListReadyForMap().size());
                pinl = list.get(x).getPinListReadyForMap();
            } else {
                pinl = new ArrayList<PinRealmModel>(RealmManager.getRealmListWithParametrs(PinRealmModel.class, list.get(x).getPinListReadyForMapID(), "searchableItem"));
            }
            for (int y = 0; y < pinl.size(); y++) {
                if (pinl.get(y).getLat() == 0) {
                    continue;
                }
                if (pinl.get(y).getLon() == 0) {
                    continue;
                }
                iconList.add(pinl.get(y));
            }
        }

        for (int y = 0; y < facilities.size(); y++) {

            // A null coordinate string skips the facility; non-numeric text makes parseDouble
            // throw NumberFormatException, which is not caught in this method.
            if (facilities.get(y).getLat() == null || facilities.get(y).getLon() == null) {
                continue;
            }

            PinRealmModel pin = new PinRealmModel();
            pin.setLat(Double.parseDouble(facilities.get(y).getLat()), this.context);
            pin.setLon(Double.parseDouble(facilities.get(y).getLon()), this.context);
            pin.setName(facilities.get(y).getName());
            pin.setDownloaded(true, this.context);
            if (facilities.get(y).getMap_icon() != null && facilities.get(y).getMap_icon() != null && facilities.get(y).getMap_icon().length() > 0) {
                pin.setIcon(facilities.get(y).getMap_icon(), false);
                pin.setIconUrl(facilities.get(y).getMap_icon(), false);
            }
            pin.setFacilityRealmModel(facilities.get(y));
            iconList.add(pin);

        }

        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //the include method will calculate the min and max bound.
            for (PinRealmModel marker : iconList) {
                if (marker != null && marker.getPosition() != null) {
                    builder.include(marker.getPosition());
                }
            }

            try {
                LatLngBounds bounds = builder.build();
                // This overload uses a smaller padding of a fifteenth of the screen width.
                // Example: on 1080 pixels, 1080 / 15 = 72 pixels, so pins can sit closer to the
                // map edges than with width / 5.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 15));
            } catch (Exception e) {
                LLog.INSTANCE.e("crash", e.toString());
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Builds pins the same way as the dream-list setPinForMap. Instead of fitting bounds, it
     * always centers the camera on latLng at zoom level value before drawing. Returns early when
     * context or map is null.
     */
    public void setPinForMapOfCity(Context context, GoogleMap googleMap, ArrayList<DreamEntity> list, DreamEntity this_dream, Fragment fragment, LatLng latLng, float value) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        boolean showOnMainMap = true;
        if (fragment instanceof NewDreamFragment) {
            showOnMainMap = false;
        }


        // this_dream may be null; then only the stored pins of the listed dreams are drawn.
        if (this_dream != null && this_dream.getLocations(this.context) != null && this_dream.getLocations(this.context).size() > 0) {
            for (int y = 0; y < (this_dream.getLocations(this.context)).size(); y++) {

                if (!showOnMainMap && this_dream.getLocations(this.context).get(y).isNot_on_main_dream_map()) {
                    continue;
                }
                if (this_dream.getLocations(this.context).get(y).getLat() == 0) {
                    continue;
                }

                if (this_dream.getIcon() != null) {
                    try {
                        PinRealmModel pin = new PinRealmModel();
                        pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                        pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                        pin.setName(this_dream.getLocations(this.context).get(y).getName());
                        pin.setDownloaded(this_dream.getIcon().isDownloaded(), this.context);
                        pin.setIcon(this_dream.getIcon().getIcon(), false);
                        pin.setIconUrl(this_dream.getIcon().getIconUrl(), false);
                        pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                        pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                        this.iconList.add(pin);
                    } catch (Exception e) {
                        LLog.INSTANCE.e("setPinForMap", e.toString());
                    }

                } else {
                    PinRealmModel pin = new PinRealmModel();
                    pin.setLat(this_dream.getLocations(this.context).get(y).getLat(), this.context);
                    pin.setLon(this_dream.getLocations(this.context).get(y).getLon(), this.context);
                    pin.setName(this_dream.getLocations(this.context).get(y).getName());
                    pin.setStartPointEnd(this_dream.getLocations(this.context).get(y).isStarting_location());
                    pin.setLocationRealmModel(this_dream.getLocations(this.context).get(y));

                    this.iconList.add(pin);
                }


            }
        }

        for (int x = 0; x < list.size(); x++) {
            ArrayList<PinRealmModel> pinl = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinRealmModel.class, list.get(x).getPinListReadyForMapID(), "searchableItem"));
            for (int y = 0; y < pinl.size(); y++) {
                if (pinl.get(y).getLat() == 0) {
                    continue;
                }
                if (pinl.get(y).getLon() == 0) {
                    continue;
                }
                iconList.add(pinl.get(y));
            }
        }

        try {
            // The camera moves before any marker is added. A failure is only logged, and the
            // markers are still drawn.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, value));
        } catch (Exception e) {
            LLog.INSTANCE.e("crash", e.toString());
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Gathers the ready pin IDs of every dream in the results into one RealmList and runs a single
     * RealmManager query for all of them, appending the returned pins to iconList. No
     * zero-coordinate filter is applied, and the camera is not moved.
     */
    public void setPinForMap(Context context, GoogleMap googleMap, RealmResults<DreamEntity> list, Fragment fragment, boolean focusOnPins, boolean drawLine) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        // The raw RealmList takes whatever elements getPinListReadyForMapID holds. An ID shared by
        // two dreams appears twice in the ID list.
        RealmList pinList = new RealmList<>();
        for (int x = 0; x < list.size(); x++) {
            pinList.addAll(list.get(x).getPinListReadyForMapID());
        }
        iconList.addAll(
                new ArrayList<>(RealmManager.getRealmListWithParametrs(PinRealmModel.class, pinList, "searchableItem"))
        );

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Each non-header row with a panorama becomes one pin at the panorama point; the pin is named
     * and iconed after its dream when the row is a dream row whose panorama has a dream entity. A
     * dream row without a panorama contributes one pin per AR target of its dream with a nonzero
     * latitude. Those pins link to the dream entity when the dream has an icon, and to the target
     * model otherwise.
     */
    public void setPinForARGeoMap(Context context, GoogleMap googleMap, ArrayList<MapOfArGeoMapFragment.ARSectionOrRow> list, Fragment fragment, boolean is_liist, boolean focusOnPins) {
        if (context == null || googleMap == null) {
            return;
        }

        this.context = context;

        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        boolean showOnMainMap = true;
        if (fragment instanceof NewDreamFragment) {
            showOnMainMap = false;
        }


        for (int y = 0; y < list.size(); y++) {

            // A panorama pin gets no name or icon data unless the row is a dream row and its
            // panorama has a dream entity; it is always linked to the panorama target model.
            if (!list.get(y).isHeader() && list.get(y).getPanorama360() != null) {
                PinRealmModel pin = new PinRealmModel();
                pin.setLat(list.get(y).getPanorama360().getPointLat(), this.context);
                pin.setLon(list.get(y).getPanorama360().getPointLon(), this.context);
                if (list.get(y).isDream() && list.get(y).getPanorama360().getDreamEntity() != null) {
                    pin.setName(list.get(y).getPanorama360().getDreamEntity().getName());
                    pin.setDownloaded(list.get(y).getPanorama360().getDreamEntity().getIcon()!=null && list.get(y).getPanorama360().getDreamEntity().getIcon().isDownloaded(), this.context);
                    // A dream without an icon gives an empty icon string and no URL, and the pin
                    // is marked not downloaded.
                    String icon = list.get(y).getPanorama360().getDreamEntity().getIcon() != null ? list.get(y).getPanorama360().getDreamEntity().getIcon().getIcon() : "";
                    pin.setIcon(icon, false);
                    if (list.get(y).getPanorama360().getDreamEntity().getIcon() != null && list.get(y).getPanorama360().getDreamEntity().getIcon().getIconUrl() != null) {
                        pin.setIconUrl(list.get(y).getPanorama360().getDreamEntity().getIcon().getIconUrl(), false);
                    }

                }
                pin.setVuforiaTargetsRealmModel(list.get(y).getPanorama360());
                iconList.add(pin);
            } else if (list.get(y).isDream()) {
                DreamEntity d = list.get(y).getDream();
                if (d != null && d.getVuforiaTargetsRealmModels() != null && d.getVuforiaTargetsRealmModels().size() > 0) {
                    for (int i = 0; i < d.getVuforiaTargetsRealmModels().size(); i++) {
                        // A target with latitude 0 is skipped; its longitude is not checked.
                        if (d.getVuforiaTargetsRealmModels().get(i).getPointLat() == 0) {
                            continue;
                        }

                        if (d.getIcon() != null) {
                            try {
                                PinRealmModel pin = new PinRealmModel();
                                pin.setLat(d.getVuforiaTargetsRealmModels().get(i).getPointLat(), this.context);
                                pin.setLon(d.getVuforiaTargetsRealmModels().get(i).getPointLon(), this.context);
                                pin.setName(d.getName());
                                pin.setDownloaded(d.getIcon().isDownloaded(), this.context);
                                pin.setIcon(d.getIcon().getIcon(), false);
                                if (d.getIcon() != null && d.getIcon().getIconUrl() != null) {
                                    pin.setIconUrl(d.getIcon().getIconUrl(), false);
                                }
                                // This icon branch links the pin to the dream and not to the
                                // target, while the branch below does the opposite; code reading
                                // these pins has to handle both links.
                                pin.setDreamEntity(d);

                                this.iconList.add(pin);
                            } catch (Exception e) {
                                LLog.INSTANCE.e("setPinForARGeoMap", e.toString());
                            }

                        } else {
                            PinRealmModel pin = new PinRealmModel();
                            pin.setLat(d.getVuforiaTargetsRealmModels().get(i).getPointLat(), this.context);
                            pin.setLon(d.getVuforiaTargetsRealmModels().get(i).getPointLon(), this.context);
                            pin.setName(d.getName());
                            pin.setVuforiaTargetsRealmModel(d.getVuforiaTargetsRealmModels().get(i));

                            this.iconList.add(pin);
                        }

                    }
                }
            }
        }

        if (focusOnPins && iconList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //the include method will calculate the min and max bound.
            for (PinRealmModel marker : iconList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();

            try {
                // Padding is width / 5. If the map is not laid out, the same bounds are applied
                // once on the next camera-idle event, as in setPinForDreamPage.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
            } catch (Exception e) {
                googleMap.setOnCameraIdleListener(() -> {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDisplayMetrics().widthPixels / 5));
                    googleMap.setOnCameraIdleListener(null);
                });
            }
        }

        for (int y = 0; y < iconList.size(); y++) {
            LatLng loc_latlng = new LatLng(iconList.get(y).getLat(),
                    iconList.get(y).getLon());
            String title = iconList.get(y).getName();
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(loc_latlng)
                    .icon(BitmapForMapPin.getBitmapForPin(iconList.get(y), this.context))
                    .snippet(title).title(title);

            try {
                Marker m = googleMap.addMarker(markerOptions.toGoogle());
                m.setTag(iconList.get(y));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }

        }

        googleMap.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() instanceof PinRealmModel) {
                PinRealmModel pin = (PinRealmModel) marker.getTag();
                List<PinRealmModel> pins = pin.getNearbyItems(iconList);
                if (pins.size() == 1) {
                    this.icon = pin;
                    return false;
                } else {
                    PinPopupDialog pinPopupDialog = new PinPopupDialog(this.context,
                            pins,
                            new WeakReference<>(fragment));
                    pinPopupDialog.show();
                    return true;
                }
            }

            return false;

        });


        googleMap.setOnInfoWindowClickListener(new CustomInfoWindowClick(new WeakReference<>(fragment), context));
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(context));

    }

    /**
     * Drops the reference to iconList, so the next setter starts with an empty list. Markers
     * already on the map keep their tags. Listeners installed earlier read the field at tap time,
     * so afterwards they see whatever the field then holds.
     */
    public void cleanMemory() {
        iconList = null;
    }

    /**
     * Builds marker options for one pin using this.context, so a setter must have stored a context
     * first. Downloaded pins use a bitmap read from disk, scaled to the size of the tbpinblue
     * drawable; starting points also get a themed badge. Pins that are not downloaded but are
     * linked to a dream use MapPinHelper's pin for the dream's status and type; all others use
     * tbpinblue. Returns null for a null pin.
     */
    private UniMarkerOptions prepareMarkerOptions(PinRealmModel markerModel) {
        if (markerModel == null) {
            return null;
        }
        ImageByte byteImage = new ImageByte();
        Drawable drPin = ContextCompat.getDrawable(context, com.melrorel.nationalparks.R.drawable.tbpinblue);

        UniMarkerOptions markerOptions = new UniMarkerOptions().position(markerModel.getUniPosition()).title(markerModel.getName());

        if (markerModel.isDownloaded()) {
            LLog.INSTANCE.e("prepareMarkerOptions", "true");
            // The ImageByte found by field "url" equal to the pin's icon value overrides the
            // bitmap IO loaded from the icon path, but only when it has a non-empty path. If
            // neither source yields a bitmap, no icon is set on the options.
            byteImage = RealmManager.getSingleObject("url", markerModel.getIcon(), ImageByte.class);
            Bitmap b = IO.getBitmapFromPath(context, markerModel.getIcon());
            if (byteImage != null && byteImage.getPath() != null && byteImage.getPath().length() > 0) {
                b = BitmapFactory.decodeFile(byteImage.getPath());
            }

            if (b != null && drPin != null) {
                if (markerModel.isStartPointEnd()) {
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.StartPinDefault);
                    // Status 2 selects GreenStartPin, status 0 selects BlueStartPin, and any other
                    // value keeps StartPinDefault. The chosen theme is passed when the
                    // ic_pintextbg vector badge is inflated.
                    if (markerModel.getPinStatus() == 2) {
                        contextThemeWrapper = new ContextThemeWrapper(context, R.style.GreenStartPin);
                    } else if (markerModel.getPinStatus() == 0) {
                        contextThemeWrapper = new ContextThemeWrapper(context, R.style.BlueStartPin);
                    }
                    VectorDrawableCompat cb = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_pintextbg, contextThemeWrapper.getTheme());
                    b = Bitmap.createScaledBitmap(b, drPin.getIntrinsicWidth(), drPin.getIntrinsicHeight(), false);
                    float coef = b.getHeight() / cb.getIntrinsicHeight();
                    cb.setBounds(b.getWidth() / 2, 0, (int) (b.getWidth() / 2 + cb.getIntrinsicWidth() * coef), drPin.getIntrinsicHeight());
                    // The scaled pin occupies the left side of a bitmap whose width is half the
                    // pin width plus the badge width. The badge starts at the pin's horizontal
                    // middle and is drawn first, then the pin on top of it. Example: a 40x60 pin
                    // with a 50-wide badge of height 60 gives a 20 + 50 = 70 by 60 bitmap, with
                    // the badge drawn from x = 20.
                    Bitmap badgedBitmap = Bitmap.createBitmap(b.getWidth() / 2 + cb.getIntrinsicWidth(), drPin.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(badgedBitmap);

                    cb.draw(canvas);
                    canvas.drawBitmap(b, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
                    b = badgedBitmap;
                } else {
                    // Non-start pins are only scaled to the tbpinblue size, without filtering, so
                    // a larger source is shrunk directly.
                    b = Bitmap.createScaledBitmap(b, drPin.getIntrinsicWidth(), drPin.getIntrinsicHeight(), false);
                }
                markerOptions.icon(b);
            }

        } else if (markerModel.getDreamEntity() != null) {
            markerOptions.icon(MapPinHelper.getPin(markerModel.getDreamEntity().getStatus(), markerModel.getDreamEntity().getDream_type()));
        } else {
            markerOptions.icon(com.melrorel.nationalparks.R.drawable.tbpinblue);
        }
        return markerOptions;
    }

    /**
     * Collects sources through chained calls and turns them into one list of PinRealmModel in
     * build(). The list is seeded with the main dream's ready pins. build returns the internal
     * list itself and does not clear the sources, so calling it twice appends the same pins again.
     */
    public static class PinListBuilder {
        private DreamEntity mainDream;
        private ArrayList<PinRealmModel> pins;

        private ArrayList<LocationRealmModel> locations;
        private ArrayList<ThingsToDo> thingsToDo;
        private ArrayList<FacilityRealmModelNew> facilities;
        private ArrayList<CoordinateExtraRealmModel> coordinates;

        public PinListBuilder(DreamEntity e) {
            mainDream = e;
            pins = new ArrayList<>();
            // The logging loop below reads the ID list at each pin index, so the ID list must be
            // at least as long as the copied pin list, or the constructor throws
            // IndexOutOfBoundsException.
            if (mainDream != null && mainDream.getPinListReadyForMapID() != null && mainDream.getPinListReadyForMapID().size() > 0) {
                pins.addAll(mainDream.getPinListReadyForMap());
            }

            for (int i = 0; i < pins.size(); i++) {
                LLog.INSTANCE.e("pinsdreamlocMAINDRe", mainDream.getPinListReadyForMapID().get(i) + " " + pins.get(i).isStartPointEnd()+" "+pins.get(i).getName());
                LLog.INSTANCE.e("pinsdreamloc", pins.get(i).getSearchableItem()+" "+pins.get(i).isStartPointEnd()+" "+pins.get(i).getName());
            }
            locations = new ArrayList<>();
            thingsToDo = new ArrayList<>();
            facilities = new ArrayList<>();
            coordinates = new ArrayList<>();
        }

        /**
         * Null or empty lists are ignored. The elements are shared, not copied, and
         * buildFromLocations later writes pin data into these same location objects.
         */
        public PinListBuilder location(ArrayList<LocationRealmModel> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.locations.addAll(arrayList);
            }
            return this;
        }

        /**
         * An item is appended once for each location not flagged not_on_main_dream_map, and once
         * for each extra coordinate whose latitude and longitude are both non-NaN.
         */
        public PinListBuilder thingsToDo(ArrayList<ThingsToDo> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                for (ThingsToDo location : arrayList) {
                    for (int x = 0; x < location.getLocations().size(); x++) {
                        if (!location.getLocations().get(x).isNot_on_main_dream_map()) {
                            this.thingsToDo.add(location);
                        }
                    }
                    if (location.getCoordinates_extra() != null && location.getCoordinates_extra().size() > 0) {
                        for (int x = 0; x < location.getCoordinates_extra().size(); x++) {
                            if (!Double.isNaN(location.getCoordinates_extra().get(x).getLat()) && !Double.isNaN(location.getCoordinates_extra().get(x).getLon())) {
                                this.thingsToDo.add(location);
                            }
                        }
                    }


                }
            }
            return this;
        }

        /**
         * Null or empty lists are ignored; facilities are filtered only later, by their coordinate
         * strings, when build runs.
         */
        public PinListBuilder facilities(ArrayList<FacilityRealmModelNew> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.facilities.addAll(arrayList);
            }
            return this;
        }

        /**
         * Null or empty lists are ignored; these coordinates only become pins when a main dream
         * was given to the constructor.
         */
        public PinListBuilder coordinates(ArrayList<CoordinateExtraRealmModel> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.coordinates.addAll(arrayList);
            }
            return this;
        }

        /**
         * Each source is processed only if non-empty, in the order locations, coordinates,
         * facilities, things to do. The order matters because the coordinate step skips any point
         * that exactly matches a pin already in the list, which at that stage means the seeded
         * dream pins and the location pins.
         */
        public ArrayList<PinRealmModel> build(Context context) {
            if (locations != null && locations.size() > 0) {
                buildFromLocations(context);
            }
            if (coordinates != null && coordinates.size() > 0) {
                buildFromCoordinates(context);
            }
            if (facilities != null && facilities.size() > 0) {
                buildFromFacilities(context);
            }

            if (thingsToDo != null && thingsToDo.size() > 0) {
                buildFromThingsToDo();
            }
            return pins;
        }

        private void buildFromThingsToDo() {
            buildFromThingsToDo(thingsToDo);
        }

        /**
         * An item with stored ready pin IDs contributes the pins RealmManager returns for them. An
         * item without IDs but with locations gets one new pin at its first location, named after
         * the item and marked as a start point if that location is one. An item with neither
         * contributes nothing.
         */
        private void buildFromThingsToDo(ArrayList<ThingsToDo> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getPinListReadyForMapID() != null && arrayList.get(i).getPinListReadyForMapID().size() > 0) {
                        pins.addAll(new ArrayList<PinRealmModel>(RealmManager.getRealmListWithParametrs(PinRealmModel.class, arrayList.get(i).getPinListReadyForMapID(), "searchableItem")));
                    } else if (arrayList.get(i).getLocations() != null && arrayList.get(i).getLocations().size() > 0) {
                        LatLng latlng = new LatLng(arrayList.get(i).getLocations().get(0).getLat(),
                                arrayList.get(i).getLocations().get(0).getLon());
                        String dream_name = arrayList.get(i).getName();
                        PinRealmModel pinToAdd = new PinRealmModel(-1, latlng.latitude, latlng.longitude, dream_name, dream_name, arrayList.get(i).getLocations().get(0).isStarting_location());
                        pins.add(pinToAdd);
                    }
                }
            }
        }

        private void buildFromLocations(Context context) {
            buildFromLocations(locations, mainDream, false, context);
        }

        /**
         * Skips locations flagged not_on_main_dream_map and those with a zero latitude or
         * longitude. With is_list false, as build passes it, pins are named after and linked to
         * their location; with is_list true and a dream, they are named after and linked to the
         * dream. The pin status is the dream's status, or 0 without a dream.
         */
        private void buildFromLocations(ArrayList<LocationRealmModel> arrayList, DreamEntity dream, boolean is_list, Context context) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {

                    if (arrayList.get(i).isNot_on_main_dream_map()) {
                        continue;
                    }
                    if (arrayList.get(i).getLat() == 0 || arrayList.get(i).getLon() == 0) {
                        continue;
                    }

                    // A location that already carries a pin has that same object updated in place
                    // and added, so the position, name, link and status written here are also
                    // visible through the location afterwards.
                    if (arrayList.get(i).getIcon() != null) {
                        arrayList.get(i).getIcon().setLat(arrayList.get(i).getLat(), context);
                        arrayList.get(i).getIcon().setLon(arrayList.get(i).getLon(), context);
                        arrayList.get(i).getIcon().setName((dream != null && is_list) ? dream.getName() : arrayList.get(i).getName());
                        if (dream != null && is_list) {
                            arrayList.get(i).getIcon().setDreamEntity(dream);
                        } else {
                            arrayList.get(i).getIcon().setLocationRealmModel(arrayList.get(i));

                        }
                        arrayList.get(i).getIcon().setStartPointEnd(arrayList.get(i).isStarting_location());
                        arrayList.get(i).getIcon().setPinStatus(dream != null ? dream.getStatus() : 0);

                        pins.add(arrayList.get(i).getIcon());

                    } else if (dream != null && dream.getIcon() != null) {
                        PinRealmModel pin = new PinRealmModel();
                        // A new pin is attached to the location through setIcon before it is
                        // filled in, so the location keeps this pin as well; this happens only
                        // when the dream has an icon to copy.
                        arrayList.get(i).setIcon(pin);
                        arrayList.get(i).getIcon().setIcon(dream.getIcon().getIcon(), false);
                        arrayList.get(i).getIcon().setIconUrl(dream.getIcon().getIconUrl(), false);

                        arrayList.get(i).getIcon().setLat(arrayList.get(i).getLat(), context);
                        arrayList.get(i).getIcon().setLon(arrayList.get(i).getLon(), context);
                        arrayList.get(i).getIcon().setName(is_list ? dream.getName() : arrayList.get(i).getName());
                        arrayList.get(i).getIcon().setDownloaded(dream.getIcon().isDownloaded(), context);
                        arrayList.get(i).getIcon().setStartPointEnd(arrayList.get(i).isStarting_location());
                        arrayList.get(i).getIcon().setPinStatus(dream.getStatus());

                        if (is_list) {
                            arrayList.get(i).getIcon().setDreamEntity(dream);
                        } else {
                            arrayList.get(i).getIcon().setLocationRealmModel(arrayList.get(i));
                        }
                        pins.add(arrayList.get(i).getIcon());
                    } else {
                        // The fallback pin has no icon data and is not attached to the location,
                        // unlike the branch above.
                        PinRealmModel pin = new PinRealmModel();
                        pin.setLon(arrayList.get(i).getLon(), context);
                        pin.setLat(arrayList.get(i).getLat(), context);
                        pin.setName((dream != null && is_list) ? dream.getName() : arrayList.get(i).getName());
                        pin.setStartPointEnd(arrayList.get(i).isStarting_location());
                        pin.setPinStatus(dream != null ? dream.getStatus() : 0);

                        if (is_list) {
                            pin.setDreamEntity(dream);
                        } else {
                            pin.setLocationRealmModel(arrayList.get(i));

                        }
                        pins.add(pin);
                    }

                }
            }
        }

        private void buildFromFacilities(Context context) {
            buildFromFacilities(facilities, context);
        }

        /**
         * Facility pins carry only position, name, the facility model and a not-downloaded flag;
         * no icon strings are set. Null coordinate strings are skipped, while non-numeric text
         * makes parseDouble throw NumberFormatException out of build.
         */
        private void buildFromFacilities(ArrayList<FacilityRealmModelNew> arrayList, Context context) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {

                    if (arrayList.get(i).getLat() == null || arrayList.get(i).getLon() == null) {
                        continue;
                    }

                    PinRealmModel pinToAdd = new PinRealmModel();

                    pinToAdd.setLat(Double.parseDouble(arrayList.get(i).getLat()), context);
                    pinToAdd.setLon(Double.parseDouble(arrayList.get(i).getLon()), context);
                    pinToAdd.setName(arrayList.get(i).getName());
                    pinToAdd.setDownloaded(false, context);
                    pinToAdd.setFacilityRealmModel(arrayList.get(i));

                    pins.add(pinToAdd);
                }
            }
        }

        private void buildFromCoordinates(Context context) {
            buildFromCoordinates(coordinates, mainDream, context);
        }

        /**
         * Needs a main dream; with none, no coordinate pins are made. A coordinate is dropped when
         * any pin already in the list has exactly the same latitude and longitude, compared with
         * == and no tolerance, so 45.1 and 45.10000001 count as different. Pins added earlier in
         * this same loop count too, so two identical coordinates produce one pin.
         */
        private void buildFromCoordinates(ArrayList<CoordinateExtraRealmModel> arrayList, DreamEntity dream, Context context) {
            if (arrayList != null && arrayList.size() > 0 && dream != null) {

                for (int i = 0; i < arrayList.size(); i++) {

                    CoordinateExtraRealmModel cc = arrayList.get(i);

                    boolean is_exist_in_pins = false;
                    for (int j = 0; j < pins.size(); j++) {
                        if (cc.getLon() == pins.get(j).getLon() && cc.getLat() == pins.get(j).getLat()) {
                            is_exist_in_pins = true;
                        }
                    }
                    if (!is_exist_in_pins) {
                        // New pins are named after the dream and linked to it. Icon data and the
                        // downloaded flag come from the dream's icon when it has one; otherwise
                        // the pin is marked not downloaded.
                        if (dream.getIcon() != null) {
                            try {
                                PinRealmModel pin = new PinRealmModel();
                                pin.setLat(cc.getLat(), context);
                                pin.setLon(cc.getLon(), context);
                                pin.setName(dream.getName());
                                pin.setDownloaded(dream.getIcon().isDownloaded(), context);
                                pin.setIcon(dream.getIcon().getIcon(), false);
                                pin.setIconUrl(dream.getIcon().getIconUrl(), false);
                                pin.setDreamEntity(dream);

                                pins.add(pin);
                            } catch (Exception e) {
                                // Inside the icon branch, an exception only logs its message; that
                                // coordinate is lost and the loop continues.
                                LLog.INSTANCE.e("PinListBuilder", "buildFromCoordinates: " + e.getMessage());
                            }

                        } else {
                            PinRealmModel pin = new PinRealmModel();
                            pin.setLat(cc.getLat(), context);
                            pin.setLon(cc.getLon(), context);
                            pin.setName(dream.getName());
                            pin.setDownloaded(false, context);
                            pin.setDreamEntity(dream);

                            pins.add(pin);
                        }
                    }
                }
            }
        }


    }

    /**
     * Works like PinListBuilder but produces UniMarkerOptions directly, with bitmaps from
     * BitmapForMapPin under the application context rather than a passed-in one. build processes
     * locations, then facilities, then things to do. It returns the internal list, so a second
     * build appends the same markers again.
     */
    public static class UniMarkerOptionsBuilder {
        private DreamEntity mainDream;
        private List<UniMarkerOptions> uniMarkerOptions;

        private ArrayList<LocationRealmModel> locations;
        private ArrayList<DreamEntity> thingsToDo;
        private ArrayList<FacilityRealmModelNew> facilities;
        private ArrayList<CoordinateExtraRealmModel> coordinates;

        public UniMarkerOptionsBuilder(DreamEntity e) {
            mainDream = e;
            uniMarkerOptions = new ArrayList<>();
            locations = new ArrayList<>();
            thingsToDo = new ArrayList<>();
            facilities = new ArrayList<>();
            coordinates = new ArrayList<>();
        }

        public UniMarkerOptionsBuilder location(ArrayList<LocationRealmModel> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.locations.addAll(arrayList);
            }
            return this;
        }

        /**
         * A dream is appended once for each of its locations not flagged not_on_main_dream_map,
         * and a dream with no such location is not added. The context is passed on because
         * getLocations requires one.
         */
        public UniMarkerOptionsBuilder thingsToDo(ArrayList<DreamEntity> arrayList, Context context) {
            if (arrayList != null && arrayList.size() > 0) {
                for (DreamEntity location : arrayList) {
                    for (int x = 0; x < location.getLocations(context).size(); x++) {
                        if (!location.getLocations(context).get(x).isNot_on_main_dream_map()) {
                            this.thingsToDo.add(location);
                        }
                    }

                }
            }
            return this;
        }

        public UniMarkerOptionsBuilder facilities(ArrayList<FacilityRealmModelNew> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.facilities.addAll(arrayList);
            }
            return this;
        }

        public UniMarkerOptionsBuilder coordinates(ArrayList<CoordinateExtraRealmModel> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                this.coordinates.addAll(arrayList);
            }
            return this;
        }

        /**
         * The context is used only for reading the things-to-do dreams' locations; the locations
         * and facilities steps take their bitmaps from the application context.
         */
        public List<UniMarkerOptions> build(Context context) {
            if (locations != null && locations.size() > 0) {
                buildFromLocations();
            }

            if (facilities != null && facilities.size() > 0) {
                buildFromFacilities();
            }

            if (thingsToDo != null && thingsToDo.size() > 0) {
                buildFromThingsToDo(context);
            }
            return uniMarkerOptions;
        }

        private void buildFromThingsToDo(Context context) {
            buildFromThingsToDo(thingsToDo, context);
        }

        /**
         * Each dream with locations yields one marker at its first location, titled with the dream
         * name and given the bitmap BitmapForMapPin returns for a null URL.
         */
        private void buildFromThingsToDo(ArrayList<DreamEntity> arrayList, Context context) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getLocations(context) != null && arrayList.get(i).getLocations(context).size() > 0) {
                        LatLng latlng = new LatLng(arrayList.get(i).getLocations(context).get(0).getLat(),
                                arrayList.get(i).getLocations(context).get(0).getLon());
                        String dream_name = arrayList.get(i).getName();
                        UniMarkerOptions markerOptions = new UniMarkerOptions();
                        markerOptions.position(latlng)
                                .icon(BitmapForMapPin.getBitmapForPin((String) null, MyApplication.getAppContext()))
                                .snippet(dream_name).title(dream_name);
                        uniMarkerOptions.add(markerOptions);
                    }
                }
            }
        }

        private void buildFromLocations() {
            buildFromLocations(locations, mainDream, false);
        }

        /**
         * Every location becomes a marker, without any zero-coordinate or visibility filter. The
         * icon URL is the default_image of the PinRealmModel found by the location's pin icon key,
         * or null when there is no such pin or image.
         */
        private void buildFromLocations(ArrayList<LocationRealmModel> arrayList, DreamEntity dream, boolean is_list) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    LatLng latlng = new LatLng(arrayList.get(i).getLat(),
                            arrayList.get(i).getLon());
                    String dream_name = arrayList.get(i).getName();
                    PinRealmModel pin = RealmManager.getSingleObject(arrayList.get(i).getPinIcon(), PinRealmModel.class);
                    String url = null;
                    if (pin != null && pin.getDefault_image() != null) {
                        url = pin.getDefault_image();
                    }
                    UniMarkerOptions markerOptions = new UniMarkerOptions();
                    markerOptions.position(latlng)
                            .icon(BitmapForMapPin.getBitmapForPin(url, MyApplication.getAppContext()))
                            .snippet(dream_name).title(dream_name);
                    uniMarkerOptions.add(markerOptions);
                }
            }
        }

        private void buildFromFacilities() {
            buildFromFacilities(facilities);
        }

        /**
         * Coordinates are parsed directly. A null string makes parseDouble throw
         * NullPointerException, and non-numeric text throws NumberFormatException; either one
         * escapes build. Every facility marker gets the bitmap for a null URL.
         */
        private void buildFromFacilities(ArrayList<FacilityRealmModelNew> arrayList) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    LatLng latlng = new LatLng(Double.parseDouble(arrayList.get(i).getLat()),
                            Double.parseDouble(arrayList.get(i).getLon()));
                    String dream_name = arrayList.get(i).getName();

                    UniMarkerOptions markerOptions = new UniMarkerOptions();
                    markerOptions.position(latlng)
                            .icon(BitmapForMapPin.getBitmapForPin((String) null, MyApplication.getAppContext()))
                            .snippet(dream_name).title(dream_name);
                    uniMarkerOptions.add(markerOptions);
                }
            }
        }

    }
}
