/*
 * Checks and requests the runtime permissions that step counting needs on the running Android
 * version. LOLLIPOP_MR1 is API 22 and P is API 28. So fine location is needed from API 23 on, and
 * activity recognition is needed as well from API 29 on.
 */
package com.sylenor.stepcounter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class StepCounterPreferences {
    private final static String TAG = "StepCounterHelper";
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Returns true when every permission needed on this API level is granted. For example, on API
     * 29 with fine location granted and activity recognition denied, it returns false; below API
     * 23 it returns true.
     */
    public static boolean checkLocationPermissions(Context parent) {
        boolean fine = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            if (parent.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                fine = false;
            }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!fine || parent.checkCallingOrSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                fine = false;
            }
        }
        return fine;
    }

    // returns false if all permissions are already granted
    public static boolean requestLocationPermissions(Fragment f) {
        // Collects only the missing permissions, using the same API-level rules as
        // checkLocationPermissions.
        ArrayList<String> req = new ArrayList<>();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The fragment must be attached, since getActivity() supplies both the permission
            // check and the prompt.
            if (f.getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                req.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (f.getActivity().checkCallingOrSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                req.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
        }
        if (req.size() < 1)
            return false;
        // The request goes through the activity, so the answer, with code 34, reaches the
        // activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(f.getActivity(),
                req.toArray(new String[req.size()]),
                REQUEST_PERMISSIONS_REQUEST_CODE);
        return true;
    }

}
