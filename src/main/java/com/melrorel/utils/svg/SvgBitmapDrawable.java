/*
 * BitmapDrawable subtype that gives bitmaps rasterized from SVG their own resource class.
 */
package com.melrorel.utils.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class SvgBitmapDrawable extends BitmapDrawable {

    SvgBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
