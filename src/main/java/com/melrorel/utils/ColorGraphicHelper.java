/*
 * Resolves the app's branding colours from stored companion records matched against
 * Config.wsCompanion, falling back to colour resources when no record is found. It applies these
 * colours as tints, colour filters, backgrounds and state lists. Each call queries the store
 * again, so results follow whatever record is stored at that moment. Two record types are read:
 * CompanionDetailRealm by its "code" field in getItemWithColor, and BrandingCompanion by its
 * "companion" field everywhere else.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melrorel.component.TintableImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;

public class ColorGraphicHelper {

    /**
     * The color argument is a colour resource id, not a colour value. Returns null when the
     * context is null. Otherwise it returns a wrapped drawable tinted with that colour or, when
     * the colour resolves to first_color, with the companion's main colour.
     */
    public static Drawable getItemWithColor(Context context, int drawRes, int color){
        if (context == null){
            return null;
        }
        // Wrapping lets the tint list work through DrawableCompat on older platform versions.
        Drawable item = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawRes));
        if (item != null){
            int nzWhite = ContextCompat.getColor(context, R.color.first_color);
            // The comparison uses resolved colour values, so any resource whose value equals
            // first_color takes the branding path.
            if (ContextCompat.getColor(context, color) == nzWhite){
                CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code",
                        Config.wsCompanion, CompanionDetailRealm.class);
                if (companionDetailRealm != null && companionDetailRealm.getBranding() != null &&
                        companionDetailRealm.getBranding().getMain_color() != null
                        && companionDetailRealm.getBranding().getMain_color().length() > 0){
                    // Main colours are stored without the leading hash, so "1A2B3C" becomes
                    // "#1A2B3C". Color.parseColor throws IllegalArgumentException on a value it
                    // cannot parse.
                    DrawableCompat.setTintList(item, ColorStateList.valueOf(Color.parseColor("#" +
                            companionDetailRealm.getBranding().getMain_color())));
                } else {
                    DrawableCompat.setTintList(item, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
                }
            } else {
                DrawableCompat.setTintList(item, ColorStateList.valueOf(ContextCompat.getColor(context, color)));
            }
        }
        return item;
    }

    /**
     * Returns true only when the view has a background to filter.
     */
    public static boolean tintViewBgInMainColor(View v){
        if (v != null){
            Drawable drawable = v.getBackground();
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (drawable != null){
                if (brandingCompanion != null){
                    // SRC_ATOP replaces the colour but keeps the drawable's own alpha, so shaped
                    // backgrounds keep their outline.
                    drawable.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()),
                            PorterDuff.Mode.SRC_ATOP);
                } else {
                    drawable.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.first_color),
                            PorterDuff.Mode.SRC_ATOP);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean tintViewBgInNZWhite(View v){
        if (v != null){
            Drawable drawable = v.getBackground();
            if (drawable != null){
                // Applies plain white regardless of branding.
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any non-null view, whether or not a branding record exists.
     */
    public static boolean setMainColorAsBgInView(View v){
        if (v != null){
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (brandingCompanion != null){
                v.setBackgroundColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
            } else {
                v.setBackgroundResource(R.color.first_color);
            }
            return true;
        }
        return false;
    }

    public static boolean setWhiteAsBgInView(View v){
        if (v != null){
            v.setBackgroundResource(R.color.white);
            return true;
        }
        return false;
    }

    public static int getMainColor(@Nullable Context ctx){
        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companion != null){
            return Color.parseColor("#" + companion.getMain_color());
        } else if (ctx != null){
            return ContextCompat.getColor(ctx, R.color.first_color);
        } else {
            // A value of 0 is a fully transparent colour, returned when there is neither a record
            // nor a context.
            return 0;
        }
    }

    public static int getContrastColor(@Nullable Context ctx){
        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        // Unlike getMainColor, this checks for a missing or empty contrast value before parsing.
        if (companion != null && companion.getContrast_color() != null && companion.getContrast_color().length() > 0){
            return Color.parseColor("#" + companion.getContrast_color());
        } else if (ctx != null){
            return ContextCompat.getColor(ctx, R.color.contrast);
        } else {
            return 0;
        }
    }

    /**
     * Only direct children are styled; nested groups and views of other types are left unchanged.
     * A view that is both a TintableImageView and a TextView gets both treatments.
     */
    public static void setColorInDreamButton(View ll){
        if (ll instanceof ViewGroup){
            ViewGroup llContains = (ViewGroup) ll;
            int childCount = llContains.getChildCount();
            if (childCount > 0){
                // ColorStateList picks the first entry whose states match, so checked wins even
                // while the view is not pressed. The states and colors arrays are parallel and
                // must stay the same length.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_checked },
                        new int[] {android.R.attr.state_pressed}, // pressed
                        new int[] {-android.R.attr.state_pressed}, // not pressed
                };

                int[] colors = new int[] {
                        ColorGraphicHelper.getMainColor(ll.getContext()),
                        ColorGraphicHelper.getMainColor(ll.getContext()),
                        Color.WHITE
                };

                ColorStateList colorStateList = new ColorStateList(states, colors);
                for (int i = 0; i < childCount; i++){
                    View v = llContains.getChildAt(i);
                    if (v instanceof TintableImageView){
                        ((TintableImageView)v).setColorFilter(colorStateList);
                    }

                    if (v instanceof TextView){
                        ((TextView)v).setTextColor(colorStateList);
                    }
                }
            }
        }
    }
}
