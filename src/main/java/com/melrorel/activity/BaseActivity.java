/*
 * Shared base for activities. On creation it sets process-wide values: a user agent string, a
 * screen size that does not depend on orientation, and a Picasso singleton with a disk cache. It
 * also picks up an enabled offline setting and starts location access. Location flows from a
 * permission check, to building mLocationRequest in checkLocationRequest, to a settings check in
 * getCurrentLocationSettings, and then to a last-known-location fetch in startLocationUpdates.
 * That fetch stores mCurrentLocation and notifies listener. The request must exist before the
 * settings check does anything, and permission results re-enter this chain through
 * onRequestPermissionsResult.
 */
package com.melrorel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.estimote.sdk.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.melrorel.config.Config;
import com.melrorel.dialog.NoInternetDialog;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.PermissionGranted;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class BaseActivity extends FragmentActivity {
    protected Location mCurrentLocation;
    /**
     * Short and long screen sides in pixels, written by init and shared by every activity in the
     * process.
     */
    public static int screen_height;
    public static int screen_width;
    public static String mainCompanion;
    public static int homePosition = -1;

    public static NoInternetDialog dialog;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Code of the first enabled offline setting found in onCreate; it stays null when no setting
     * is enabled.
     */
    protected String tempComp;
    /**
     * Request code for the settings resolution dialog started from getCurrentLocationSettings.
     */
    protected final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * One-shot callback for a camera grant; onRequestPermissionsResult clears it after every
     * result.
     */
    protected PermissionGranted permissionListener;
    /**
     * Receives each fix found by startLocationUpdates; when it is null the fix is only stored.
     */
    protected MainActivity.locationInterface listener;
    protected Location last_loc;
    private boolean wasInit = false;
    protected boolean mLocationListenerOn = false;

    protected LocationCallback mLocationCallback;

    protected MainActivity.AskLocationPermissionInterface permissionInterface = null;
    private Location cachedLocation = null;
    protected LocationRequest mLocationRequest;
    protected GoogleApiClient mGoogleApiClient;

    protected ArrayList<MainActivity.locationInterface> listeners;
    /**
     * Request code for the fine location prompt made by callPermissionRequest.
     */
    static final private int PERMISSION_REQUEST_ID = 1233;

    /**
     * Runs from onCreate while wasInit is false. It fills Config.userAgent from the app name,
     * version and device fields. It also stores the screen size as its short side (width) and long
     * side (height).
     */
    private void init() {
        // Lifts every StrictMode check on the calling thread, so disk or network work done on it
        // is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            PackageManager manager = this.getPackageManager();
            ApplicationInfo appInfo = this.getApplicationInfo();

            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);

            // With package info found, the agent reads "<app> Version:<name>/<code>
            // Android:<release>/<sdk> Device:<device>". On NameNotFoundException the version part
            // is left out.
            if (appInfo != null)
                Config.userAgent = getString(R.string.app_name) + " Version:" + info.versionName + "/" + Integer.toString(info.versionCode) + " " + "Android:" + android.os.Build.VERSION.RELEASE + "/" + android.os.Build.VERSION.SDK + " Device:" + android.os.Build.DEVICE;
            else
                Config.userAgent = getString(R.string.app_name);
        } catch (PackageManager.NameNotFoundException e) {
            Config.userAgent = getString(R.string.app_name) + " " + "Android:" + android.os.Build.VERSION.RELEASE + "/" + android.os.Build.VERSION.SDK + " Device:" + android.os.Build.DEVICE;
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && wm.getDefaultDisplay() != null) {
            Display display = wm.getDefaultDisplay();
            // Normalizes to portrait. A 1920x1080 landscape display gives screen_width 1080 and
            // screen_height 1920.
            if (display.getHeight() < display.getWidth()) {
                screen_width = display.getHeight();
                screen_height = display.getWidth();
            } else {
                screen_width = display.getWidth();
                screen_height = display.getHeight();
            }
            // Depends only on the short side: 1080 gives true, while 480 gives false.
            Config.retina = screen_width > 500;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Initializes the Maps SDK with this context before any map objects are created.
        MapsInitializer.initialize(this);

        if (!wasInit) {
            init();
        }

        // Copies the Realm results into a plain list and acts only on the first enabled setting:
        // it calls OfflineUtils.isOffline and keeps that setting's code. Later enabled entries are
        // ignored, and an empty list changes nothing.
        List<OfflineSettingsRealmModel> localList = RealmManager.getRealmListAllObject(OfflineSettingsRealmModel.class);
        List<OfflineSettingsRealmModel> ofsettings = new ArrayList<>(localList);
        if (ofsettings.size() > 0) {
            for (int i = 0; i < ofsettings.size(); i++) {
                if (ofsettings.get(i).isEnabled()) {
                    OfflineUtils.isOffline(this);
                    tempComp = ofsettings.get(i).getCode();
                    break;
                }
            }
        }

        // Picasso downloads through an OkHttp client with a 10 MiB disk cache (10 * 1024 * 1024 =
        // 10,485,760 bytes) in the app cache's picasso-cache folder.
        File httpCacheDirectory = new File(this.getCacheDir(), "picasso-cache");
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024L);
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder().cache(cache);
        Picasso.Builder builder = new Picasso.Builder(getApplicationContext());
        builder.downloader(new OkHttp3Downloader(okhttpBuilder.build()));
        Picasso picasso = builder.build();
        // Picasso accepts a singleton only once per process. When an earlier activity already set
        // it, this call throws IllegalStateException and the newly built instance is shut down to
        // release its resources.
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ignored) {
            picasso.shutdown();
        }

        // Does nothing unless mLocationRequest already exists and fine location is granted.
        getCurrentLocationSettings();

        try {
            createLocationCallback();
        } catch (SecurityException se ) {
            LLog.INSTANCE.e("security", se.toString());
        }

    }

    /**
     * Empty hook. onCreate calls it inside a SecurityException guard, so an override may set up
     * mLocationCallback using location calls.
     */
    protected void createLocationCallback() {

    }

    @Override
    protected void onResume() {
        // Refreshes the last known location each time the activity returns to the foreground,
        // provided fine location is granted.
        startLocationUpdates();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Walks the parallel permissions and grantResults arrays. A fine location grant builds the
     * request first, because getCurrentLocationSettings skips a null request. A camera grant
     * notifies permissionListener once. The listener is dropped after every result, granted or
     * not, so each prompt needs a new listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                checkLocationRequest();
                getCurrentLocationSettings();
            }

            if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED && this.permissionListener != null) {
                this.permissionListener.permissionGranted(Manifest.permission.CAMERA);
                this.permissionListener = null;
            }
        }
        if (this.permissionListener != null) {
            this.permissionListener = null;
        }
    }

    /**
     * Builds the request only once, and only when fine location is granted; later calls keep the
     * existing object.
     */
    protected void checkLocationRequest(){
        if (mLocationRequest == null) {
            if (checkPermission("checkLocationRequest")) {
                mLocationRequest = new LocationRequest();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Sets the desired interval for active location updates. This interval is
                // inexact. You may not receive updates at all if no location sources are available, or
                // you may receive them slower than requested. You may also receive updates faster than
                // requested if other applications are requesting location at a faster interval.
                mLocationRequest.setInterval(10000);
                // Sets the fastest rate for active location updates. This interval is exact, and your
                // application will never receive updates faster than this value.
                mLocationRequest.setFastestInterval(1000);
            }
        }
    }

    /**
     * Asks the Settings API whether device settings satisfy mLocationRequest. On success it
     * fetches the last location. A resolvable failure opens the system dialog, whose outcome
     * returns with code 101; other failures are only logged. The listeners are tied to this
     * activity, so they are dropped when it stops.
     */
    protected void getCurrentLocationSettings(){
        if (mLocationRequest != null){
            if (checkPermission("getcurrentloc")) {
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(mLocationRequest);

                SettingsClient client = LocationServices.getSettingsClient(this);
                Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

                task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        startLocationUpdates();
                    }
                });

                task.addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LLog.INSTANCE.e("err", e.toString());
                        if (e instanceof ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(BaseActivity.this,
                                        REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sendEx) {
                                // Ignore the error.
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Makes a single getLastLocation call. A null result, meaning no known fix, leaves
     * mCurrentLocation unchanged and does not call listener. The client is stored in a field for
     * stopLocationUpdates.
     */
    protected void startLocationUpdates() {
        if (checkPermission("startLocationUpdates")) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location mCurrentLocation) {
                            if (mCurrentLocation == null) {
                                return;
                            }
                            BaseActivity.this.mCurrentLocation = mCurrentLocation;

                            if (listener != null)
                                listener.locationChange(mCurrentLocation);
                        }
                    });
        }
    }

    /**
     * Removes mLocationCallback from the stored client; any exception, including one from a client
     * that was never created, is discarded.
     */
    protected void stopLocationUpdates(){
            try {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            } catch (Exception pe) {
            }
    }

    /**
     * Stores the interface, then checks permission. Without fine location it prompts, and the
     * answer arrives in onRequestPermissionsResult. With permission held it runs a settings check
     * with setAlwaysShow(true), so the resolution dialog is offered.
     */
    public void checkLocationPermission(MainActivity.AskLocationPermissionInterface locationPermissionInterface){
        permissionInterface = locationPermissionInterface;
        if (!checkPermission("checkLocationPermission")){
            callPermissionRequest("checkLocationPermission");
            return;
        }
        // Permission is granted here, so mLocationRequest is built before the settings check.
        checkLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        SettingsClient client  = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> result = client.checkLocationSettings(builder.build());
        result.addOnCompleteListener(task -> {
            try {
                // Rethrows the task's failure as ApiException; a successful check leaves nothing
                // more to do here.
                task.getResult(ApiException.class);
            } catch (ApiException ex) {
                switch (ex.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                            // Uses request code 1233, the same value as PERMISSION_REQUEST_ID.
                            resolvableApiException.startResolutionForResult(BaseActivity.this, 1233);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        // Location settings are not satisfied. Show the user a dialog
                        break;
                    default:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        break;

                }
            }
        });

    }


    /**
     * Returns the latest fix. When there is none it returns a new Location with provider "service
     * Provider" at latitude and longitude 0, 0, so callers never get null.
     */
    public Location getlocation() {
        cachedLocation = mCurrentLocation;
        if (cachedLocation == null) {
            cachedLocation = new Location("service Provider");
        }
        return cachedLocation;
    }

    /**
     * Below API 23 permissions are granted at install, so no prompt is shown there; the tag only
     * labels the log line.
     */
    public void callPermissionRequest(String tag) {
        LLog.INSTANCE.e("callPermission" , "checkPerma " + tag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission
                .ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_ID);
        }

    }

    /**
     * True only when this app or its caller holds fine location; the tag only labels the log line.
     */
    public boolean checkPermission(String tag) {
        LLog.INSTANCE.e("checkPermission" , "checkPerma " + tag);
        boolean permission = false;
        if (checkCallingOrSelfPermission
                (Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            permission = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            }
        }
        return permission;
    }
}
