/*
 * Second page of the add flow: the user picks a place by tapping the map, by using their own
 * location, or by typing address fields. A chosen point is reverse-geocoded into the fields, while
 * typed text with no marker is forward-geocoded on next. A successful saveLocation builds a
 * DreamLocation, adds the name and description from the arguments, and pushes
 * AddDreamPhotosFragment. addedMarker and dreamLocation are shared between the map handlers,
 * saveLocation and removeLocation. The fragment's lifecycle callbacks are forwarded to the
 * TBMapView, which is only assigned once createContentView has run.
 */
package com.melrorel.fragment.adddream;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.MapsInitializer;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamLocation;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.AnimationHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddDreamLocationFragment extends BaseFragment implements TBMapView.TBMapViewListener{

    private TBMapView locationMap;
    private View mainView;

    /**
     * Last marker placed through addMarkerToMap; when set, its position wins over the typed
     * address in saveLocation, and removeLocation resets it to null.
     */
    private UniMarkerEntity addedMarker;
    /**
     * Set only by a successful saveLocation and cleared by removeLocation; the next page is pushed
     * only when it is non-null.
     */
    private DreamLocation dreamLocation;
    private AppCompatTextView myLocation;
    private AppCompatTextView next;
    private String dreamName;
    private String dreamDesc;

    /**
     * The "dream_name" and "description" keys must match the ones createContentView reads.
     */
    public static AddDreamLocationFragment newInstance(String name, String dreamDesc) {
        Bundle args = new Bundle();
        args.putString("dream_name", name);
        args.putString("description", dreamDesc);

        AddDreamLocationFragment fragment = new AddDreamLocationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The maps library is initialised before any map view is used; it is skipped when the
        // fragment has no activity yet.
        if(getLifecycleActivity() != null)
            MapsInitializer.initialize(getLifecycleActivity());
    }

    /**
     * This and the following lifecycle overrides forward to the map view, guarded because
     * locationMap stays null until createContentView assigns it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(locationMap != null)
            locationMap.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(locationMap != null)
            locationMap.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(locationMap != null)
            locationMap.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(locationMap != null)
            locationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed together with the fragment's view, since it lives inside that view.
        if(locationMap != null)
            locationMap.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(locationMap != null)
            locationMap.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(locationMap != null)
            locationMap.onLowMemory();
    }

    @Override
    public String getTitle(Resources res) {
        return "Add Thing To Do";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.add_dream_location, container, false);
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        mainView.findViewById(R.id.my_location).setOnClickListener(this);
        mainView.findViewById(R.id.next_button).setOnClickListener(this);
        locationMap = mainView.findViewById(R.id.plus_view_location_map);
        myLocation = mainView.findViewById(R.id.my_location);

        Drawable background = getResources().getDrawable(R.drawable.rounded_button_app);
        // SRC_ATOP paints the theme colour only over the drawable's own pixels, so the rounded
        // shape is kept and only its colour changes; the next button below is tinted the same way.
        background.setColorFilter(new PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));

        myLocation.setTextColor(getFirstColor());
        myLocation.setBackground(background);

        next = mainView.findViewById(R.id.next_button);
        Drawable nextButtonDrawable = getResources().getDrawable(R.drawable.blue_button);
        nextButtonDrawable.setColorFilter(new PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));
        next.setBackground(nextButtonDrawable);
        next.setTextColor(getResources().getColor(R.color.white));

        if(locationMap != null) {
            // The listener is attached before setupMap so that map callbacks reach this fragment.
            locationMap.setTbMapViewListener(this);
            locationMap.setupMap(null, inflater, savedInstanceState, false, true);
        }
        if(getArguments() != null){
            // The "" defaults mean name and description are never null once arguments exist, and
            // they are later copied onto the DreamLocation.
            dreamName = getArguments().getString("dream_name", "");
            dreamDesc = getArguments().getString("description", "");
        }
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupMap runs here, after createContentView has assigned locationMap.
        setupMap();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.my_location:
                hideKeyboard();
                // With a usable location the map is cleared, zoomed to it at level 15, given one
                // marker, and the address fields are filled by reverse geocoding; otherwise a
                // warning dialog offers to turn location on.
                Location userLocation = getLocation();
                if(userLocation != null && userLocation.getLongitude() != 0.0 && userLocation.getLongitude() != 0.0) {
                    UniLatLng userLatLng = new UniLatLng(userLocation.getLatitude(), userLocation.getLongitude());
                    if (locationMap != null) {
                        // Clearing first keeps at most one visible marker.
                        locationMap.clear(null);
                        locationMap.setMapZoom(userLocation.getLatitude(), userLocation.getLongitude(), 15);
                        addMarkerToMap(userLatLng);
                    }
                    setLocationPosition(userLatLng);
                }else{
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setContentText(getString(R.string.location_error_msg)).setTitleText("")
                            .setCancelText(getString(R.string.skip))
                            .setCancelClickListener(Dialog::dismiss)
                            .setConfirmText(getString(R.string.yes))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                // Confirm asks the host activity for the location permission; Skip
                                // only dismisses the dialog.
                                turnOnLocation();
                                sweetAlertDialog.dismiss();
                            }).show();
                }
                break;
            case R.id.next_button:
                hideKeyboard();
                // saveLocation returns true only after assigning dreamLocation. Name and
                // description from the arguments are copied onto it here, just before it is passed
                // on.
                if(saveLocation()){
                    if(dreamLocation!= null) {
                        dreamLocation.setName(dreamName);
                        dreamLocation.setDesc(dreamDesc);
                        addPage(AddDreamPhotosFragment.newInstance(dreamLocation));
                    }
                }
                break;
        }
    }

    private void turnOnLocation(){
            // Only a MainActivity host is asked. Its callback does nothing with the result, so
            // nothing follows here once permission is granted.
            if(getLifecycleActivity() instanceof MainActivity){
                ((MainActivity) getLifecycleActivity()).checkLocationPermission(b -> {

                });
            }
    }

    /**
     * Reverse-geocodes a point and copies the first match into the address fields. For example,
     * subThoroughfare "12" and thoroughfare "Main St" give the street "12 Main St", while a match
     * without a house number gives the thoroughfare alone. An empty result or an IOException
     * leaves the fields unchanged.
     */
    private void setLocationPosition(UniLatLng position) {
        if (position == null)
            return;
        Geocoder geocoder = new Geocoder(getLifecycleActivity(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (addresses.size() > 0) {
                String subThoroughfare = null;
                String thoroughfare = null;
                if (null != addresses.get(0).getSubThoroughfare()) {
                    subThoroughfare = addresses.get(0).getSubThoroughfare();
                    thoroughfare = addresses.get(0).getThoroughfare();
                } else {
                    thoroughfare = addresses.get(0).getThoroughfare();
                }

                String countryName = addresses.get(0).getCountryName();
                String adminArea = addresses.get(0).getAdminArea();
                String street = null;
                if (subThoroughfare != null) {
                    street = String.format(Locale.US, "%s %s", subThoroughfare, thoroughfare);
                } else {
                    street = thoroughfare;
                }
                String postalCode = addresses.get(0).getPostalCode();

                String city = addresses.get(0).getLocality();
                setLocationText(countryName, adminArea, street, postalCode, city);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The marker is also kept in addedMarker, so a later saveLocation uses this exact position
     * instead of geocoding the typed text.
     */
    private void addMarkerToMap(UniLatLng location) {
        if (locationMap == null || location == null)
            return;

        UniMarkerOptions uniMarkerOptions = new UniMarkerOptions();
        uniMarkerOptions.position(location).icon(com.melrorel.nationalparks.R.drawable.pin_medium);
        addedMarker = locationMap.addMarker(uniMarkerOptions, null, null);
    }

    /**
     * Fills the five editable fields in the order country, state, street, zip, city. It does
     * nothing while the fragment has no view.
     */
    private void setLocationText(String countryName, String province, String street, String postalCode, String city) {
        if (getView() != null) {
            AppCompatEditText country = getView().findViewById(R.id.plus_view_country);
            AppCompatEditText state = getView().findViewById(R.id.plus_view_state_edit_text);
            AppCompatEditText streetLoc = getView().findViewById(R.id.plus_view_street);
            AppCompatEditText zipCode = getView().findViewById(R.id.plus_view_zip_code_edit_text);
            AppCompatEditText cityLoc = getView().findViewById(R.id.plus_view_city);

            safeSetTextInTextHolder(country, countryName);
            safeSetTextInTextHolder(state, province);
            safeSetTextInTextHolder(streetLoc, street);
            safeSetTextInTextHolder(zipCode, postalCode);
            safeSetTextInTextHolder(cityLoc, city);
        }
    }

    /**
     * Waits for the map to finish loading, then centres it on the Companions coordinates at zoom
     * 15. Only after that is the tap listener set, so taps before loading do nothing. Each tap
     * replaces the marker and refills the address fields.
     */
    private void setupMap() {
        if (locationMap != null) {
            locationMap.setOnMapLoadedCallback(() -> {
                locationMap.setMapZoom(Companions.getLat(), Companions.getLon(), 15);
                locationMap.setOnMapClickListener(latLng -> {
                    if (locationMap != null) {
                        locationMap.clear(null);
                        addMarkerToMap(latLng);
                        setLocationPosition(latLng);
                    }
                });
            });
        }
    }

    @Override
    public void setMapSettings() {

    }

    @Override
    public void startStreetViewActivity(Intent intent) {

    }

    @Override
    public Location requestLocation() {
        return null;
    }

    /**
     * Decides whether the entered location is usable and, if it is, builds dreamLocation. The
     * position comes from the placed marker or, when there is none, from geocoding the typed
     * address. Returns false when the view is gone, when all fields are empty, or when geocoding
     * fails or finds nothing.
     */
    private boolean saveLocation() {

        if (getView() != null) {
            TextView savedLocation = getView().findViewById(R.id.saved_location);
            AppCompatEditText country = getView().findViewById(R.id.plus_view_country);
            AppCompatEditText state = getView().findViewById(R.id.plus_view_state_edit_text);
            AppCompatEditText street = getView().findViewById(R.id.plus_view_street);
            AppCompatEditText zipCode = getView().findViewById(R.id.plus_view_zip_code_edit_text);
            AppCompatEditText city = getView().findViewById(R.id.plus_view_city);
            UniLatLng position = null;

            boolean addressEntered = false;

            // Any single non-empty field counts as an entered address.
            if (street != null && street.length() > 0 ||
                    city != null && city.length() > 0 ||
                    state != null && state.length() > 0 ||
                    zipCode != null && zipCode.length() > 0 ||
                    country != null && country.length() > 0) {
                addressEntered = true;
            }

            // Non-empty fields are joined in the order street, city, state, zip, country, each
            // followed by ", " except country. For example, street "1 Elm" plus country "France"
            // gives "1 Elm, France".
            String addresstoSave = String.format(Locale.US, "%s%s%s%s%s", street != null && street.length() > 0 ? street.getText().toString() + ", " : "",
                    city != null && city.length() > 0 ? city.getText().toString() + ", " : "",
                    state != null && state.length() > 0 ? state.getText().toString() + ", " : "",
                    zipCode != null && zipCode.length() > 0 ? zipCode.getText().toString() + ", " : "",
                    country != null && country.length() > 0 ? country.getText().toString() : "");

            // A marker placed by a tap or by my location takes priority, so the typed text is not
            // geocoded in that case.
            if (addedMarker != null) {
                position = addedMarker.getPosition();
            } else {
                // No marker placed on the map: geocode the typed address instead
                FragmentActivity activity = getLifecycleActivity();
                Geocoder coder = new Geocoder(activity);

                try {
                    List<Address> addressList = coder.getFromLocationName(
                            addresstoSave, 1);
                    // Only the first geocoder match is used, and a marker is drawn at it.
                    if (addressList != null && addressList.size() > 0) {
                        Address location = addressList.get(0);
                        double lon = location.getLatitude();
                        double lng = addressList.get(0).getLongitude();
                        position = new UniLatLng(lon, lng);
                        UniMarkerOptions uniMarkerOptions = new UniMarkerOptions();
                        uniMarkerOptions.position(position);
                        locationMap.addMarker(uniMarkerOptions, null, null);
                    } else {
                        // No match clears all fields, the map and the saved state, and the method
                        // then fails.
                        removeLocation();
                        addressEntered = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the typed fields are kept but the method still fails.
                    addressEntered = false;
                }

            }

            if (addressEntered) {
                // The joined address is shown as the saved location. DreamLocation gets the raw
                // field texts, with "" for missing fields, plus the resolved position.
                safeSetTextInTextHolder(savedLocation, addresstoSave);
                String addrStreet = street != null ? street.getText().toString() : "";
                String addrCity = city != null ? city.getText().toString() : "";
                String addrState = state != null ? state.getText().toString() : "";
                String addrZCode = zipCode != null ? zipCode.getText().toString() : "";
                String addrCountry = country != null ? country.getText().toString() : "";

                dreamLocation = new DreamLocation(addrStreet, addrCity, addrState, addrZCode, addrCountry, position);

                return true;
            } else {

                View countryInput = getView().findViewById(R.id.input_location_country);
                View stateInput = getView().findViewById(R.id.input_layout_state);
                View cityInput = getView().findViewById(R.id.input_location_city);
                View zipcodeInput = getView().findViewById(R.id.input_layout_zip_code);
                View streetInput = getView().findViewById(R.id.input_location_street);

                if (city != null && city.getText().length() == 0) {
                    AnimationHelper.shakeAnimation(cityInput, 10).start();
                }
                if (street != null && street.getText().length() == 0) {
                    AnimationHelper.shakeAnimation(streetInput, 10).start();
                }
                if (country != null && country.getText().length() == 0) {
                    AnimationHelper.shakeAnimation(countryInput, 10).start();
                }
                if (state != null && state.getText().length() == 0) {
                    AnimationHelper.shakeAnimation(stateInput, 10).start();
                }
                if (zipCode != null && zipCode.getText().length() == 0) {
                    AnimationHelper.shakeAnimation(zipcodeInput, 10).start();
                }
            }
        }
        return false;

    }

    /**
     * Resets the page to its start state: it empties all address fields and the saved summary,
     * clears the map, and drops the marker and dreamLocation. This stops a stale location from
     * being passed to the next page.
     */
    private void removeLocation() {

        if (getView() != null) {
            TextView savedLocation = getView().findViewById(R.id.saved_location);
            AppCompatEditText country = getView().findViewById(R.id.plus_view_country);
            AppCompatEditText state = getView().findViewById(R.id.plus_view_state_edit_text);
            AppCompatEditText street = getView().findViewById(R.id.plus_view_street);
            AppCompatEditText zipCode = getView().findViewById(R.id.plus_view_zip_code_edit_text);
            AppCompatEditText city = getView().findViewById(R.id.plus_view_city);
            if (savedLocation != null)
                savedLocation.setText("");

            if (country != null) {
                country.setText("");
            }

            if (state != null) {
                state.setText("");
            }

            if (street != null) {
                street.setText("");
            }

            if (zipCode != null) {
                zipCode.setText("");
            }

            if (city != null) {
                city.setText("");
            }
        }
        if (locationMap != null)
            locationMap.clear(null);
        addedMarker = null;
        dreamLocation = null;
    }
}
