/*
 * Lets the user record where a car is parked, either at a pin dropped by tapping the map or at the
 * device's current location, and then guides back to it with a rotating arrow and a distance
 * label. createContentView builds the screen, reads any saved spot from shared preferences and
 * asks MainActivity for a location fix; a one-shot layout listener then picks which panel shows.
 * setMapSettings moves the camera and redraws the marker, onClick moves between the "add" and
 * "saved" states, and onSensorChanged turns the arrows. The methods share carLocation, marker,
 * blockMarker and lastKnownLocation, and the saved state lives in one JSON string under the
 * "car_location" key.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.MainActivity;
import com.melrorel.component.FindMyCarArrow;
import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.UniOnMapClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FindMyCarFragment extends MapBaseFragment implements SensorEventListener, MainActivity.locationInterface {
    private LinearLayout addLocationLayout;
    private LinearLayout carLocationLayout;

    /**
     * Full heights of the two panels, measured once on the first layout pass so that expand() has
     * a target height when a panel is shown again later.
     */
    private int addLocationLayoutHeight;
    private int carLocationLayoutHeight;

    private View smallCompass;
    private View bigCompass;
    private View alpha;
    private View bigCompassLayout;
    private TextView distance;

    /**
     * The saved spot; null while nothing is saved, which is the state in which the add-location
     * panel is shown.
     */
    private CarLocation carLocation = null;

    /**
     * The pin currently on the map; it is assigned only when MapPinHelper's callback fires, and
     * both the bearing and the distance are measured to it.
     */
    private UniMarkerEntity marker = null;

    /**
     * When true, map taps are ignored, so a saved spot cannot be moved by accident; it is cleared
     * only while no spot is saved.
     */
    private boolean blockMarker = true;

    private AlphaAnimation inAnim;
    private AlphaAnimation outAnim;

    private Location lastKnownLocation;
    /**
     * Set while a fade-out is running so that taps cannot start a second transition halfway
     * through.
     */
    private boolean ignoreOnClick = false;

    /**
     * Rotation last applied to the small arrow, used as the start angle of the next rotation so
     * the arrow turns smoothly instead of jumping.
     */
    private float currentDegree = 0f;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.find_my_car);
    }

    @Override
    public void onDestroyView() {
        // Detaching the location callback first means MainActivity stops sending fixes to a
        // fragment whose views are gone; each held view is then passed to cleanView.
        super.onDestroyView();

        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).setLocationInterface(null);
        }

        cleanView(smallCompass);
        cleanView(bigCompass);
        cleanView(alpha);
        cleanView(distance);
        cleanView(bigCompassLayout);
        cleanView(carLocationLayout);
        cleanView(addLocationLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animations are cancelled before they are dropped so that none of their listeners
        // runs against this fragment after it is destroyed.
        carLocation = null;
        marker = null;

        if (inAnim != null) {
            inAnim.cancel();
        }
        if (outAnim != null) {
            outAnim.cancel();
        }

        inAnim = null;
        outAnim = null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.find_my_car_fragment, container, false);

        setupMap((FrameLayout) v.findViewById(R.id.map_fragment), inflater, container, savedInstanceState, true);

        // These two 500 ms fades are shared by the small compass, the dim overlay and the big
        // compass, and each hide or show method swaps in its own listener before starting one.
        inAnim = new AlphaAnimation(0.0f, 1.0f);
        inAnim.setDuration(500);

        outAnim = new AlphaAnimation(1.0f, 0.0f);
        outAnim.setDuration(500);

        addLocationLayout = (LinearLayout) v.findViewById(R.id.add_location_layout);
        carLocationLayout = (LinearLayout) v.findViewById(R.id.car_location_layout);
        smallCompass = v.findViewById(R.id.small_compass);
        bigCompass = v.findViewById(R.id.big_compass);
        alpha = v.findViewById(R.id.alpha);
        bigCompassLayout = v.findViewById(R.id.big_compass_layout);
        distance = (TextView) v.findViewById(R.id.distance);

        v.findViewById(R.id.save_on_marker_position).setOnClickListener(this);
        v.findViewById(R.id.save_on_my_position).setOnClickListener(this);
        v.findViewById(R.id.reset).setOnClickListener(this);

        // Branding colour comes from the stored companion record, as a hex string without "#";
        // without a record the navbar colour is used for both the panel background and the car
        // icon.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        if (addLocationLayout != null) {
            Drawable background = addLocationLayout.getBackground();
            if (background != null) {
                if (brandingCompanion != null) {
                    background.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    background.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_color), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        ImageView carIcon = (ImageView) v.findViewById(R.id.car_icon);

        if (carIcon != null) {
            if (brandingCompanion != null) {
                carIcon.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
            } else {
                carIcon.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.navbar_color), PorterDuff.Mode.SRC_ATOP);
            }
        }

        smallCompass.setOnClickListener(this);
        bigCompass.setOnClickListener(this);
        alpha.setOnClickListener(this);
        bigCompassLayout.setOnClickListener(this);

        // Read before the location check, so that the layout listener below can already tell which
        // panel to show.
        carLocation = loadFromPreferences();

        if (((MainActivity) getLifecycleActivity()).checkgps()) {
            ((MainActivity) getLifecycleActivity()).setLocationInterface(this);
            Location location = ((MainActivity) getLifecycleActivity()).getlocation();
            // A missing fix, or one with latitude or longitude exactly 0, counts as no location;
            // the warning is shown and init is skipped, so lastKnownLocation stays null until
            // locationChange delivers a fix.
            if (location == null || location.getLongitude() == 0 || location.getLatitude() == 0) {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setContentText(getLifecycleActivity().getString(R.string.enable_location_service)).setTitleText("").show();
            } else {
                init(location);
            }
        } else {
            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).setContentText(getLifecycleActivity().getString(R.string.enable_location_service)).setTitleText("").show();
        }

        if (v.getViewTreeObserver().isAlive()) {
            // Runs only once: it removes itself at once, records the panel heights while both
            // panels are still laid out, and only then hides one of them, since a panel set GONE
            // would measure as 0.
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (v.getViewTreeObserver().isAlive()) {
                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    addLocationLayoutHeight = addLocationLayout.getMeasuredHeight();
                    carLocationLayoutHeight = carLocationLayout.getMeasuredHeight();

                    if (carLocation != null) {
                        addLocationLayout.setVisibility(View.GONE);
                        carLocationLayout.setVisibility(View.VISIBLE);
                        smallCompass.setVisibility(View.VISIBLE);
                        bigCompassLayout.setVisibility(View.GONE);
                        alpha.setVisibility(View.GONE);

                        blockMarker = true;

                    } else {
                        addLocationLayout.setVisibility(View.VISIBLE);
                        carLocationLayout.setVisibility(View.GONE);
                        smallCompass.setVisibility(View.GONE);
                        bigCompassLayout.setVisibility(View.GONE);
                        alpha.setVisibility(View.GONE);

                        blockMarker = false;
                    }
                }
            });
        }

        FragmentHelper.analytic(this, "find.my.car.screen");

        return v;
    }

    @Override
    public void setMapSettings() {
        // The camera goes to the saved car at the companion zoom distance when one exists,
        // otherwise to the current location with no animation (duration 0); with neither, the
        // camera stays where it is.
        super.setMapSettings();

        if (carLocation != null && carLocation.location != null) {
            setMapZoom(carLocation.location.latitude, carLocation.location.longitude, Companions.getZoomDistance());
        } else {
            if (getLocation() != null) {
                animateCamera(getZoomBounds(new UniLatLng(getLocation().getLatitude(), getLocation().getLongitude()), Companions.getZoomDistance()), 0);
            }
        }

        // Also redraws the saved pin, because the map is only ready here and not during
        // createContentView.
        updateCarLocationLayout();

        setOnMapClickListener(new UniOnMapClickListener() {
            @Override
            public void onMapClick(UniLatLng point) {
                // Taps only drop or move a pin while no spot is saved.
                if (blockMarker) {
                    return;
                }

                addMarkerToPosition(point);
            }
        });
    }

    @Override
    public void onResume() {
        // The sensor listener is registered in onResume and removed in onPause, so sensor events
        // arrive only while the screen is in the foreground.
        super.onResume();
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerSensorListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
        }
    }

    /**
     * Stores the fix and centres the map on it; the zoom distance is 30 unless the companion sets
     * a positive nearby zoom distance.
     */
    private void init(Location location) {
        if (getLifecycleActivity() == null || location == null) {
            return;
        }

        lastKnownLocation = location;

        double distance = 30.0;
        if (Companions.getCompanion() != null && Companions.getCompanion().getNearby_zoom_distance() > 0) {
            distance = Companions.getCompanion().getNearby_zoom_distance();
        }

        setMapPosition(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), distance);
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Ignored while a fade-out is running, so even "reset" or "save" taps do nothing until it
        // ends.
        if (ignoreOnClick) {
            return;
        }

        switch (v.getId()) {
            case R.id.save_on_marker_position:
                // Saving at the pin needs a pin from an earlier map tap; without one, the user is
                // told to drop a pin and no state changes.
                if (marker == null) {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getLifecycleActivity().getString(R.string.drop_pin_on_map)).show();
                } else {
                    collapse(addLocationLayout);
                    expand(carLocationLayout, carLocationLayoutHeight);
                    showSmallCompass();

                    carLocation = new CarLocation();
                    carLocation.saveTimestamp = System.currentTimeMillis();
                    carLocation.location = new UniLatLng(marker.getPosition().latitude, marker.getPosition().longitude);

                    blockMarker = true;

                    // Persisted at once, so the spot survives the fragment being rebuilt;
                    // updateCarLocationLayout then shows the save time and redraws the pin.
                    saveToPreferences(carLocation);

                    updateCarLocationLayout();
                }
                break;
            case R.id.save_on_my_position:
                // Without a fix this tap does nothing and shows no message.
                if (lastKnownLocation == null) {
                    return;
                }

                collapse(addLocationLayout);
                expand(carLocationLayout, carLocationLayoutHeight);
                showSmallCompass();

                carLocation = new CarLocation();
                carLocation.saveTimestamp = System.currentTimeMillis();
                carLocation.location = new UniLatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());

                blockMarker = true;

                saveToPreferences(carLocation);

                updateCarLocationLayout();

                // Unlike the pin option, no pin exists yet here, so one is added at the current
                // location.
                addMarkerToPosition(new UniLatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
                break;

            case R.id.reset:
                // Removes the stored value, the pin and the in-memory spot, then brings the add
                // panel back to its measured height and unlocks map taps.
                clearPreferences();
                carLocation = null;
                if (marker != null) {
                    marker.remove();
                }
                marker = null;

                expand(addLocationLayout, addLocationLayoutHeight);
                collapse(carLocationLayout);
                hideSmallCompass();

                blockMarker = false;
                break;

            case R.id.small_compass:
                showCompass();
                break;

            case R.id.big_compass:
            // The big arrow, the dim overlay and the big compass container all close the
            // full-screen compass.
            case R.id.alpha:
            case R.id.big_compass_layout:
                hideCompass();
                break;
        }
    }

    private void showCompass() {
        showAlpha();
        showBigCompass();
        hideSmallCompass();
    }

    private void hideCompass() {
        hideAlpha();
        hideBigCompass();
        showSmallCompass();
    }

    /**
     * With no saved spot the time label is only blanked and the map is left as it is; otherwise
     * the save time is shown, in the pattern day/month/year with a 12-hour clock and a US locale,
     * and the pin is redrawn.
     */
    private void updateCarLocationLayout() {
        if (carLocation == null) {
            TextView dateTime = (TextView) carLocationLayout.findViewById(R.id.date_time);
            dateTime.setText("");
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("d/M/yyyy, h:mm a", Locale.US);

            TextView dateTime = (TextView) carLocationLayout.findViewById(R.id.date_time);
            dateTime.setText(timeFormat.format(new Date(carLocation.saveTimestamp)));

            if (carLocation.location != null) {
                addMarkerToPosition(carLocation.location);
            }
        }
    }

    private void addMarkerToPosition(UniLatLng latLng) {
        // The old pin is removed before the new one is added, but the field keeps pointing at the
        // removed pin until the callback below replaces it.
        if (marker != null) {
            marker.remove();
        }

        if (latLng != null) {
            MapPinHelper.addFindMyCarMarker(latLng, this, new TBMapView.MarkerPinAddedListener() {
                @Override
                public void onMarkerAdded(String id, UniMarkerEntity marker, PinRealmModel pinRealmModel) {
                    FindMyCarFragment.this.marker = marker;
                }
            });
        }
    }

    /**
     * Reads the JSON object {lat, lng, timestamp} written by saveToPreferences; a missing key
     * yields null, and so does any JSONException from bad or incomplete JSON, which the caller
     * treats as "nothing saved".
     */
    private CarLocation loadFromPreferences() {
        SharedPreferences clientPrefs = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);

        if (clientPrefs.contains("car_location")) {
            CarLocation carLocation = new CarLocation();

            try {
                JSONObject obj = new JSONObject(clientPrefs.getString("car_location", null));

                carLocation.location = new UniLatLng(obj.getDouble("lat"), obj.getDouble("lng"));

                carLocation.saveTimestamp = obj.getLong("timestamp");
            } catch (JSONException e) {
                return null;
            }

            return carLocation;
        }

        return null;

    }

    /**
     * Writes the same three-key JSON object that loadFromPreferences reads; apply() saves it in
     * the background, and if the object cannot be built nothing is written.
     */
    private void saveToPreferences(CarLocation carLocation) {
        if (carLocation == null) {
            return;
        }

        SharedPreferences clientPrefs = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = clientPrefs.edit();

        JSONObject obj = new JSONObject();
        try {
            obj.put("lat", carLocation.location.latitude);
            obj.put("lng", carLocation.location.longitude);
            obj.put("timestamp", carLocation.saveTimestamp);
        } catch (Exception e) {
            return;
        }

        editor.putString("car_location", obj.toString());
        editor.apply();
    }

    private void clearPreferences() {
        SharedPreferences clientPrefs = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        clientPrefs.edit().remove("car_location").apply();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first sensor value, rounded to whole degrees, minus the bearing to the car, negated,
        // gives the arrow angle: a value of 90.4 with a bearing of 45 gives -(90 - 45) = -45, so
        // the arrow turns 45 degrees counter-clockwise.
        float degree = Math.round(event.values[0]) - (float) getCarBearing();
        degree = -degree;

        // Rotates about the view's centre (0.5, 0.5 of its own size) over 210 ms, and fillAfter
        // keeps the arrow at the end angle until the next event; the big arrow is set directly,
        // with no animation.
        RotateAnimation ra = new RotateAnimation(currentDegree, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(210);
        ra.setFillAfter(true);
        ((FindMyCarArrow) bigCompass).setDegree(degree);
        if (smallCompass.getVisibility() == View.VISIBLE) {
            smallCompass.startAnimation(ra);
        }
        currentDegree = degree;

        // The distance is taken to the pin, not to the stored spot, so the label is blank while no
        // pin is on the map.
        if (lastKnownLocation != null && marker != null && marker.getPosition() != null) {
            final float[] results = new float[1];
            Location.distanceBetween(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), marker.getPosition().latitude, marker.getPosition().longitude, results);
            distance.setText(getDistanceString(results[0]));
        } else {
            distance.setText("");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Location.distanceBetween puts the final bearing in degrees in the third slot of a
     * three-element array; with no fix or no pin the bearing is 0, so the arrow simply follows the
     * sensor.
     */
    private double getCarBearing() {
        if (lastKnownLocation == null || marker == null) {
            return 0;
        }

        final float[] results = new float[3];
        Location.distanceBetween(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), marker.getPosition().latitude, marker.getPosition().longitude, results);
        return results[2];
    }

    @Override
    public void locationChange(Location location) {
        // Only stores the fix; the map is not moved and the distance refreshes on the next sensor
        // event.
        lastKnownLocation = location;
    }

    /**
     * @param finalHeight the height the view is animated to
     */
    private void expand(final View v, final int finalHeight) {
        // Starts at a height of 1 instead of 0, so the view is laid out at once while it grows.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows with the animation's progress: with a finalHeight of 200 it is 100
                // at halfway, and at the end it is set to exactly finalHeight so rounding cannot
                // leave it a pixel short.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? finalHeight
                        : (int) (finalHeight * 1.0 * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(700);
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        // The start height is taken when the call is made, and the height shrinks from it to 0; at
        // the end the view is set GONE and its last set height is left in the layout params, which
        // is why expand sets its own height first.
        final int height = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = height - (int) (height * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(700);
        v.startAnimation(a);
    }

    private void showSmallCompass() {
        smallCompass.setVisibility(View.VISIBLE);
        smallCompass.startAnimation(inAnim);
    }

    private void hideSmallCompass() {
        // The shared outAnim's listener is replaced on every call, so only the listener from the
        // most recent hide method runs; it blocks taps until the fade ends.
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ignoreOnClick = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                smallCompass.clearAnimation();
                ignoreOnClick = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        smallCompass.startAnimation(outAnim);
        // Visibility is set to GONE right after the fade starts; the running animation is still
        // drawn until it ends, and clearAnimation then drops it.
        smallCompass.setVisibility(View.GONE);
    }

    private void showAlpha() {
        alpha.setVisibility(View.VISIBLE);
        alpha.startAnimation(inAnim);
    }

    private void hideAlpha() {
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ignoreOnClick = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alpha.clearAnimation();
                ignoreOnClick = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.startAnimation(outAnim);
        alpha.setVisibility(View.GONE);
    }

    private void showBigCompass() {
        // Clears any rotation left on the big arrow as the fade-in starts, so it is not drawn from
        // a stale angle.
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bigCompass.clearAnimation();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bigCompassLayout.setVisibility(View.VISIBLE);
        bigCompassLayout.startAnimation(inAnim);

    }

    /**
     * Unlike the other two hide methods, this listener does not touch ignoreOnClick; hideCompass
     * calls hideAlpha first and then this method, so this listener replaces the one that would
     * have turned ignoreOnClick back off.
     */
    private void hideBigCompass() {
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bigCompass.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bigCompassLayout.startAnimation(outAnim);
        bigCompassLayout.setVisibility(View.GONE);
    }

    private String getDistanceString(double meters) {
        // Three ranges: below 0.3 km it shows yards and metres (250 m gives "273 yds (250 m)"),
        // from 80.465 km (50 miles) it shows whole miles and km (100 km gives "62 miles (100
        // km)"), and in between it shows miles and km to one decimal place.
        double km = meters / 1000;
        double miles = km * 0.621371;
        if (km < .3) {
            // show yards instead for short distances
            int yd = (int) (km * 1093.61);
            return yd + (yd == 1 ? " yd" : " yds") + " (" + (int) (km * 1000) + " m)";
        } else if (km >= 80.465) {
            // from 50 miles on, whole miles and kilometres are shown
            int mi = (int) miles;
            return mi + (mi == 1 ? " mile" : " miles") + " (" + (int) km + " km)";
        } else {
            // The singular "mile" is used for any distance under 2 miles, so 1609 m gives 0.9998
            // miles, formatted "1.0" and shortened to "1", giving "1 mile (1.6 km)"; 5000 m gives
            // "3.1 miles (5.0 km)".
            String m = (miles > 0 && miles < 2) ? " mile" : " miles";
            String mt = String.format(Locale.US, "%.1f", miles);
            String km_str = String.format(Locale.US, "%.1f", km);
            // show "1" instead of "1.0"
            if (mt.equals("1.0") || mt.equals("1,0")) {
                mt = "1";
            }
            return mt + m + " (" + km_str + " km)";
        }
    }

    /**
     * The in-memory form of the saved spot; saveTimestamp is in milliseconds since the epoch, from
     * System.currentTimeMillis, and location may be null only in an object built by hand.
     */
    private class CarLocation {
        UniLatLng location;
        long saveTimestamp;

        @Override
        public String toString() {
            return "CarLocation{" +
                    "location=" + location +
                    ", saveTimestamp=" + saveTimestamp +
                    '}';
        }
    }
}
