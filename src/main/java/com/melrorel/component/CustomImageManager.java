/*
 * Picks the drawable to show for a given resource id. It prefers an image file named in the
 * current companion's branding record and falls back to the bundled resource. The companion code
 * is looked up in Realm on every getGraphic call, using the constructor's code or, when that is
 * null, Config.wsCompanion. Each branded path goes through decodeBranding. A missing, empty or
 * undecodable path drops to the bundled drawable, so callers always get a resource-backed image in
 * those cases.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class CustomImageManager {

    private Context context;
    /**
     * Bundled drawable id that chooses which branding field to try; values below zero skip the
     * branding lookup entirely.
     */
    private int graphicId;
    /**
     * Companion code to look up; null means use Config.wsCompanion.
     */
    private String companionStr;

    public CustomImageManager(Context context, int newGraphicId, String newCompanion) {
        this.context = context;
        this.graphicId = newGraphicId;
        this.companionStr = newCompanion;
    }

    /** A branding image from its stored file; throws when the file is missing or can't be decoded. */
    static BitmapDrawable decodeBranding(Resources resources, String path) {
        BitmapDrawable drawable = new BitmapDrawable(resources, path);
        // The BitmapDrawable file-path constructor leaves the bitmap null when the file can't be
        // read or decoded. This check turns that into an exception so callers' catch blocks can
        // substitute the bundled image.
        if (drawable.getBitmap() == null) {
            throw new IllegalStateException("Unable to decode " + path);
        }
        return drawable;
    }

    public Drawable getGraphic() {
        String code;
        if (companionStr != null) {
            code = companionStr;
        } else {
            code = Config.wsCompanion;
        }
        // The lookup runs on each call, so a branding record changed since construction is picked
        // up.
        CompanionDetailRealm comp = RealmManager.getSingleObject("code", code, CompanionDetailRealm.class);

        // Branding is only consulted with a record, its branding and an id of zero or more. Id 0
        // with branding reaches the switch default and yields bg_merged.
        if (comp != null && comp.getBranding() != null && graphicId > -1) {

            // not a compile-time constant, so it cannot be a switch case
            if (graphicId == com.melrorel.mobile.R.drawable.squere_home_image) {
                // The home image tries its own branding path first, then the background-colour
                // path, and then the bundled home image; an empty string counts as absent.
                if (comp.getBranding().getTb_home_image_str() != null && comp.getBranding().getTb_home_image_str().length() > 0) {
                    try {
                        return decodeBranding(context.getResources(), comp.getBranding().getTb_home_image_str());
                    } catch (Exception e) {
                        LLog.INSTANCE.e("CustomImage", e.toString());
                        return ContextCompat.getDrawable(context, com.melrorel.mobile.R.drawable.squere_home_image);
                    }

                } else if (comp.getBranding().getMobile_bg_color_str() != null && comp.getBranding().getMobile_bg_color_str().length() > 0) {
                    try {
                        return decodeBranding(context.getResources(), comp.getBranding().getMobile_bg_color_str());
                    } catch (Exception e) {
                        LLog.INSTANCE.e("CustomImage", e.toString());
                        return ContextCompat.getDrawable(context, com.melrorel.mobile.R.drawable.squere_home_image);
                    }
                } else {
                    return ContextCompat.getDrawable(context, com.melrorel.mobile.R.drawable.squere_home_image);
                }
            }

            // The same ids as the switch cases are bundled fallbacks. Example: bghome with
            // mobile_bg_color_str "" has length 0, so the bundled bghome is returned without
            // touching the file system.
            switch (graphicId) {
                case R.drawable.bg12:
                    if (comp.getBranding().getMobile_bg_light_str() != null && comp.getBranding().getMobile_bg_light_str().length() > 0) {
                        try {
                            return decodeBranding(context.getResources(), comp.getBranding().getMobile_bg_light_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("CustomImage", e.toString());
                            return ContextCompat.getDrawable(context,R.drawable.bg12);
                        }
                    } else {
                        return ContextCompat.getDrawable(context,R.drawable.bg12);
                    }
                case R.drawable.bg_merged:
                    if (comp.getBranding().getMobile_bg_blurred_str() != null && comp.getBranding().getMobile_bg_blurred_str().length() > 0) {
                        try {
                            return decodeBranding(context.getResources(), comp.getBranding().getMobile_bg_blurred_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("CustomImage", e.toString());
                            return ContextCompat.getDrawable(context, R.drawable.bg_merged);
                        }
                    } else {
                        return ContextCompat.getDrawable(context, R.drawable.bg_merged);
                    }
                case R.drawable.bg_main:
                    if (comp.getBranding().getMobile_bg_color_str() != null && comp.getBranding().getMobile_bg_color_str().length() > 0) {
                        try {
                            return decodeBranding(context.getResources(), comp.getBranding().getMobile_bg_color_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("CustomImage", e.toString());
                            return ContextCompat.getDrawable(context, R.drawable.bg_main);
                        }
                    } else {
                        return ContextCompat.getDrawable(context, R.drawable.bg_main);
                    }
                case R.drawable.bghome:
                    if (comp.getBranding().getMobile_bg_color_str() != null && comp.getBranding().getMobile_bg_color_str().length() > 0) {
                        try {
                            return decodeBranding(context.getResources(), comp.getBranding().getMobile_bg_color_str());
                        } catch (Exception e) {
                            LLog.INSTANCE.e("CustomImage", e.toString());
                            return ContextCompat.getDrawable(context, R.drawable.bghome);
                        }
                    } else {
                        return ContextCompat.getDrawable(context, R.drawable.bghome);
                    }
                default:
                    // Any other non-negative id with branding present is replaced by bg_merged
                    // rather than used as given.
                    return ContextCompat.getDrawable(context, R.drawable.bg_merged);
            }
        } else {
            // Without branding, a positive id is loaded as is. Zero or negative ids, such as a
            // failed identifier lookup, fall back to bg_merged.
            if (graphicId > 0) {
                return ContextCompat.getDrawable(context, graphicId);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.bg_merged);
            }
        }
    }
}
