/*
 * Rasterizes a decoded SVG into an ARGB_8888 bitmap at the document's own size and wraps it in an
 * SvgBitmapDrawable resource for Glide.
 */
package com.melrorel.utils.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

import javax.annotation.Nonnull;

/**
 * Convert SVG Resource to a Bitmap Drawable
 *
 */


public class SvgBitmapTranscoder implements ResourceTranscoder<SVG, SvgBitmapDrawable> {

    @Nonnull
    @Override
    public Resource<SvgBitmapDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        // The float document sizes are truncated toward zero, so a width of 23.9 gives a 23-pixel
        // bitmap.
        int w = (int) svg.getDocumentWidth(),
                h = (int) svg.getDocumentHeight();

        // When no usable width or height is declared, the viewBox extent is used instead; for
        // example, a viewBox of 0 0 24 24 gives a 24×24 bitmap.
        if (w <= 0) w = (int) (svg.getDocumentViewBox().right - svg.getDocumentViewBox().left);
        if (h <= 0) h = (int) (svg.getDocumentViewBox().bottom - svg.getDocumentViewBox().top);

        // ARGB_8888 uses four bytes per pixel, so a 24×24 SVG needs 2304 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Picture pic = svg.renderToPicture(w, h);
        canvas.drawPicture(pic);

        // The drawable is built with the system Resources, not resources obtained from an app
        // Context.
        return new SimpleResource<SvgBitmapDrawable>(new SvgBitmapDrawable(Resources.getSystem(), bmp));
    }

}
