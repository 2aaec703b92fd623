package com.melrorel.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Play services app's location provider (Robolectric shadows, registered in
 * robolectric.properties): the fused client answers the device's GPS fix, the one Robolectric's {@link LocationManager}
 * holds (null when it has none), and the settings check passes when GPS is on, else asks for it to be turned on.
 */
public final class ShadowLocationClients {
    private ShadowLocationClients() {
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The fused location client: the GPS fix. */
    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class ShadowFusedLocationProviderClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }

    /** The location settings check: whether GPS is on. */
    @Implements(value = SettingsClient.class, isInAndroidSdk = false)
    public static class ShadowSettingsClient {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            boolean gps = locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps) {
                Context app = RuntimeEnvironment.getApplication();
                PendingIntent turnOn = PendingIntent.getActivity(app, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, turnOn)));
            }
            LocationSettingsResponse response = new LocationSettingsResponse();
            response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(true, network, false, true, network, false)));
            return Tasks.forResult(response);
        }
    }
}
