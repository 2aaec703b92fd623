/*
 * Produces a downscaled, blurred and dimmed bitmap from a view, an activity's window or a given
 * bitmap. Every public overload funnels into blur(Context, Bitmap, float), which shrinks the image
 * by BITMAP_SCALE, runs the RenderScript blur intrinsic and then paints the dialog_dim colour over
 * the whole result. The screenshot helpers only capture pixels and do no blurring themselves.
 */
package com.melrorel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.BaseActivity;
import com.melrorel.mobile.R;

public class BlurBuilder {
    /**
     * Blurring at 40% size costs less work and widens the blur relative to the image, so a
     * 1080x1920 capture becomes 432x768 before it is blurred.
     */
    private static final float BITMAP_SCALE = 0.4f;
    private static final float BLUR_RADIUS = 7.5f;

    public static Bitmap blur(View v) {
        return blur(v.getContext(), getScreenshot(v));
    }

    public static Bitmap blur(Activity activity) {
        return blur(activity, takeScreenShot(activity));
    }

    public static Bitmap blur(Activity activity, float radius) {
        return blur(activity, takeScreenShot(activity), radius);
    }

    public static Bitmap blur(Context context, Bitmap image) {
        return blur(context, image, BLUR_RADIUS);
    }

    /**
     * Creates a fresh RenderScript context on each call and destroys it before returning, along
     * with the allocations and the script. The returned bitmap is smaller than the input by
     * BITMAP_SCALE.
     */
    public static Bitmap blur(Context ctx, Bitmap image, float radius) {
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();

        Canvas canvas = new Canvas(outputBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(ctx, R.color.dialog_dim));
        // Fills the entire blurred bitmap with the dim colour, so that colour's alpha decides how
        // much of the blur shows through.
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);

        return outputBitmap;
    }

    private static Bitmap getScreenshot(View v) {
        if (v == null)
            return null;

        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    private static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b = view.getDrawingCache();

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible frame is taken as the status bar height, and the crop skips
        // that many rows. With a top of 63 and a screen_height of 1920, the result is 1857 rows
        // tall.
        int statusBarHeight = frame.top;

        Bitmap bmp = Bitmap.createBitmap(b, 0, statusBarHeight, BaseActivity.screen_width,
                BaseActivity.screen_height - statusBarHeight);
        view.destroyDrawingCache();
        return bmp;
    }
}
