/*
 * Picks and sizes the bitmap for a map pin described by a PinsForDrawMap. The one static method
 * checks the dream object first and then the location object. For each it prefers the digi icon
 * path over the plain icon path, decodes the first non-null path from file and scales it to the
 * pin box. When there is no object or no path, or the file cannot be decoded, it returns the blue
 * pin drawable resource at its own size.
 */
package com.melrorel.utils.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.nationalparks.R;

public class BitmapForMapFromPinsDraw {
    /**
     * pinWidth and pinHeight are pixel sizes truncated to int; with pinWidth 78 and pinHeight 108,
     * a 100x100 file becomes 78x78 and a 120x80 file becomes 78x108.
     */
    public static Bitmap getBitmap(PinsForDrawMap pinsForDrawMap,float pinWidth,float pinHeight){
        Bitmap icon = null;
        if (pinsForDrawMap != null) {
            // A non-null dream object wins even when a location object is also set, so only the
            // dream's paths decide the icon.
            if (pinsForDrawMap.getDreamObject() != null) {
                if (pinsForDrawMap.getDreamObject().getDigiIconPath() != null) {
                    // decodeFile returns null when the file is missing or unreadable, so the
                    // fallback resource is returned in that case.
                    icon = android.graphics.BitmapFactory.decodeFile(pinsForDrawMap.getDreamObject().getDigiIconPath());
                    if (icon == null) return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

                    // Only exact squares keep their proportions; any other shape is stretched to
                    // fill the whole pin box.
                    if (icon.getWidth() == icon.getHeight()) {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinWidth, false);
                    } else {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinHeight, false);
                    }

                } else if (pinsForDrawMap.getDreamObject().getIconPath() != null) {
                    // Reached only when the digi icon path is null; if a digi path is set but
                    // fails to decode, the method returns the fallback above without trying this
                    // path.
                    icon = android.graphics.BitmapFactory.decodeFile(pinsForDrawMap.getDreamObject().getIconPath());
                    if (icon == null) return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
                    if (icon.getWidth() == icon.getHeight()) {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinWidth, false);

                    } else {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinHeight, false);
                    }

                } else {
                    icon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

                }
            } else if (pinsForDrawMap.getLocationObject() != null) {
                if (pinsForDrawMap.getLocationObject().getDigiIconPath() != null) {
                    icon = android.graphics.BitmapFactory.decodeFile(pinsForDrawMap.getLocationObject().getDigiIconPath());
                    if (icon == null) return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
                    if (icon.getWidth() == icon.getHeight()) {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinWidth, false);
                    } else {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinHeight, false);
                    }

                } else if (pinsForDrawMap.getLocationObject().getIconPath() != null) {
                    icon = android.graphics.BitmapFactory.decodeFile(pinsForDrawMap.getLocationObject().getIconPath());
                    if (icon == null) return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
                    if (icon.getWidth() == icon.getHeight()) {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinWidth, false);
                    } else {
                        icon = Bitmap.createScaledBitmap(icon, (int) pinWidth, (int) pinHeight, false);
                    }
                } else {
                    icon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

                }

            } else {
                icon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

            }
        } else {
            // The fallback resource is never scaled to pinWidth and pinHeight, unlike decoded
            // files.
            icon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

        }
        return icon;
    }
}
