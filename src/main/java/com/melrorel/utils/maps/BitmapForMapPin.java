/*
 * Builds marker bitmaps for map pins from images cached on disk, found through an ImageByte record
 * looked up by URL in Realm. The String overload scales the cached file to the blue pin drawable's
 * intrinsic size. The PinRealmModel overload does the same, and for start/end pins it draws the
 * scaled icon over a themed text background chosen by pin status. When the URL, record, path or
 * decoded image is missing, both return the blue pin resource. Both log exceptions and continue to
 * that fallback. The second overload keeps the decoded image in the static field bmp, so every
 * call and the Picasso callback read and write the same slot.
 */
package com.melrorel.utils.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class BitmapForMapPin {
    /**
     * Reset to null at the start of the PinRealmModel overload and also written by the Picasso
     * callback there.
     */
    private static Bitmap bmp;
    /**
     * Looks up by exact match on the url field; if tbpinblue is 40x56 px on the device, any cached
     * image is resized to 40x56 whatever its own shape.
     */
    public static Bitmap getBitmapForPin(String url, Context context) {


        Drawable drawablePin = ContextCompat.getDrawable(context, R.drawable.tbpinblue);
        Bitmap icon = null;
        try {
            if (url != null && url.length() > 0) {
                ImageByte imageByte = RealmManager.getSingleObject("url", url, ImageByte.class);
                if (imageByte != null && imageByte.getPath() != null && imageByte.getPath().length() > 0) {
                    icon = android.graphics.BitmapFactory.decodeFile(imageByte.getPath());
                    // If the pin drawable did not load, the cached image is not returned unscaled;
                    // the fallback resource is returned instead.
                    if (icon != null && drawablePin != null) {
                        icon = Bitmap.createScaledBitmap(icon, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                    } else return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
                } else {

                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
                }

            } else return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
        } catch (Exception e) {

            // Execution continues to the null check below, so an exception raised before icon is
            // set still yields the fallback resource.
            LLog.INSTANCE.e("ignored", e.toString());

        }

        if (icon == null)
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
        return icon;
    }

    public static Bitmap getBitmapForPin(PinRealmModel pinRealmModel, Context context) {
        // Cleared so a bitmap left by an earlier call or by a Picasso load is not used when this
        // call finds no image.
        bmp = null;
        // A null context returns null, unlike the other failure paths, which return the fallback
        // resource.
        if (context == null) {
            return null;
        }
        Drawable drawablePin = context.getResources().getDrawable(R.drawable.tbpinblue);
        Bitmap icon = null;
        try {
            if (pinRealmModel.getIconUrl() != null && pinRealmModel.getIconUrl().length() > 0) {
                ImageByte imageByte = RealmManager.getSingleObject("url", pinRealmModel.getIconUrl(), ImageByte.class);
                if (imageByte != null && imageByte.getPath() != null && imageByte.getPath().length() > 0) {
                    BitmapForMapPin.bmp =  android.graphics.BitmapFactory.decodeFile(imageByte.getPath());
                    if (bmp != null && drawablePin != null) {
                        // Start/end pins get a wider bitmap: the scaled icon on the left, over a
                        // text background that starts at the icon's horizontal centre.
                        if (pinRealmModel.isStartPointEnd()) {
                            // The theme defaults to StartPinDefault. Status 2 switches it to
                            // GreenStartPin and status 0 to BlueStartPin; any other status keeps
                            // the default.
                            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.StartPinDefault);

                            if (pinRealmModel.getPinStatus() == 2) {
                                contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.GreenStartPin);
                            } else if (pinRealmModel.getPinStatus() == 0)
                                contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.BlueStartPin);

                            VectorDrawableCompat drawableTextPin = VectorDrawableCompat.create(context.getResources(), com.melrorel.mobile.R.drawable.ic_pintextbg, contextThemeWrapper.getTheme());
                            Bitmap icon_start = Bitmap.createScaledBitmap(bmp, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                            // Both operands are int, so the division truncates before the float
                            // conversion: a 56 px icon over a 24 px background gives 2.0 rather
                            // than 2.33, and a 20 px icon over a 24 px background gives 0.
                            float width = icon_start.getHeight() / drawableTextPin.getIntrinsicHeight();
                            // The background spans from the icon's centre to the centre plus the
                            // factor times its intrinsic width, over the full pin height.
                            drawableTextPin.setBounds(icon_start.getWidth() / 2, 0, (int) (icon_start.getWidth() / 2 + width * drawableTextPin.getIntrinsicWidth()), drawablePin.getIntrinsicHeight());
                            // The output is half the icon width plus the unscaled background
                            // width: 40/2 + 60 = 80 px for a 40 px icon and a 60 px background.
                            icon = Bitmap.createBitmap(icon_start.getWidth() / 2 + drawableTextPin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(icon);

                            // The background is drawn first so that the icon drawn next covers its
                            // left edge.
                            drawableTextPin.draw(canvas);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            canvas.drawBitmap(icon_start, 0, 0, paint);
                        } else
                            icon = Bitmap.createScaledBitmap(bmp, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                    } else {
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
                    }
                } else {
                    // No cached file, so Picasso loads the URL. If it does not deliver the bitmap
                    // synchronously from its memory cache, bmp is still null at the check below,
                    // and this call returns the fallback.
                    Picasso.get().load(pinRealmModel.getIconUrl())
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // Only stores the bitmap in the shared field; nothing here
                                    // rebuilds or replaces the marker icon.
                                    BitmapForMapPin.bmp = bitmap;
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                    // Same composition as the cached-file branch, applied to whatever bmp holds at
                    // this moment.
                    if (bmp != null && drawablePin != null) {
                        if (pinRealmModel.isStartPointEnd()) {
                            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.StartPinDefault);

                            if (pinRealmModel.getPinStatus() == 2) {
                                contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.GreenStartPin);
                            } else if (pinRealmModel.getPinStatus() == 0)
                                contextThemeWrapper = new ContextThemeWrapper(context,  com.melrorel.mobile.R.style.BlueStartPin);

                            VectorDrawableCompat drawableTextPin = VectorDrawableCompat.create(context.getResources(), com.melrorel.mobile.R.drawable.ic_pintextbg, contextThemeWrapper.getTheme());
                            Bitmap icon_start = Bitmap.createScaledBitmap(bmp, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                            float width = icon_start.getHeight() / drawableTextPin.getIntrinsicHeight();
                            drawableTextPin.setBounds(icon_start.getWidth() / 2, 0, (int) (icon_start.getWidth() / 2 + width * drawableTextPin.getIntrinsicWidth()), drawablePin.getIntrinsicHeight());
                            icon = Bitmap.createBitmap(icon_start.getWidth() / 2 + drawableTextPin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(icon);

                            drawableTextPin.draw(canvas);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            canvas.drawBitmap(icon_start, 0, 0, paint);
                        } else
                            icon = Bitmap.createScaledBitmap(bmp, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                    } else {
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
                    }
                }

            } else return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
        } catch (Exception e) {

            LLog.INSTANCE.e("ignored", e.toString());

        }

        // Covers the exception path, where icon was never assigned.
        if (icon == null)
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbpinblue);
        return icon;
    }
}
