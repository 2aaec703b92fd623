/*
 * Checks one runtime permission and, when it is not granted on API 23 or later, requests
 * ACCESS_FINE_LOCATION from the given activity.
 */
package com.melrorel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.HashSet;
import java.util.Set;

public class Permission {

    /**
     * Request code handed to requestPermissions; the activity's onRequestPermissionsResult
     * receives it back with the outcome.
     */
    private static final int PERMISSION_REQUEST_ID = 1233;
    public void checkPermission(Context context, Activity activity, String permission){
        if(ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
            // Below API 23 permissions are granted at install time, so nothing is requested there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                Set<String> permissions = new HashSet<>();
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[permissions.size()]),
                        PERMISSION_REQUEST_ID);
            }
        }
    }
}
