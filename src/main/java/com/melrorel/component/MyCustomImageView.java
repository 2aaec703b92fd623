/*
 * Shows the logo of a companion: init() looks up the companion's stored branding and decodes one
 * of its images into a bitmap. The placeholder decides which image, the loading glow or the navbar
 * logo, and is also what shows when nothing usable is stored. init() must be called after
 * construction, because the constructors set no image.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

/**
 * Companion logo: the branding image the companion has stored (its loading glow for the loading
 * glow placeholder, else its navbar logo), or the given placeholder when none is stored.
 */
public class MyCustomImageView extends AppCompatImageView {

    public MyCustomImageView(Context context) {
        super(context);
    }

    public MyCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(Context context, int placeholder, String companion) {
        // A null companion skips the lookup, so only the placeholder can show.
        BrandingCompanion branding = companion == null ? null : RealmManager.getSingleObject("companion", companion, BrandingCompanion.class);
        byte[] image = null;
        if (branding != null) {
            image = placeholder == R.drawable.np_loading_glow ? branding.getLoading_glow() : branding.getNavbar_logo();
        }
        // A null or empty array is not decoded; BitmapFactory returns null for bytes it cannot
        // decode, which also falls through to the placeholder.
        Bitmap bitmap = image != null && image.length > 0 ? BitmapFactory.decodeByteArray(image, 0, image.length) : null;
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else if (placeholder != 0) {
            setImageResource(placeholder);
        }
    }
}
