/*
 * Supplies the Google Maps info window for a marker by filling one inflated pin_info view with the
 * marker's title and an icon chosen from the marker's tag. PinsForDrawMap tags get a
 * density-scaled bitmap from BitmapForMapFromPinsDraw. PinRealmModel tags get, in order of
 * preference, a cached ImageByte file, a downloaded icon, a status-based drawable, a numbered
 * world pin or the blue pin. Both callbacks return the same view instance. Because getInfoWindow
 * never returns null, the map uses that view as the whole window and does not call
 * getInfoContents.
 */
package com.melrorel.utils.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.activity.MyApplication;
import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once in the constructor and overwritten on each call; a marker with any other tag
     * type gets the view exactly as the previous marker left it.
     */
    private View view;
    private Context mContext ;

    public CustomInfoWindowAdapter(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.pin_info, null);
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        if (marker.getTag() instanceof PinsForDrawMap) {
            PinsForDrawMap m =  (PinsForDrawMap) marker.getTag();
            ((TextView)view.findViewById(R.id.name)).setText(marker.getTitle());
            ResourceImageView imageView = (ResourceImageView) view.findViewById(R.id.pin);
            DisplayMetrics dm = MyApplication.getAppContext().getResources().getDisplayMetrics();
            // Converts 26 by 36 dp to pixels, since densityDpi/160 is the dp scale: at 480 dpi the
            // pin box is 78 by 108 px.
            float pinWidth = dm.densityDpi/160f * 26;
            float pinHeight = dm.densityDpi/160f * 36;
            imageView.setScaleType(RESOURCE_RESIZE.CENTER_INSIDE);
            imageView.setImageBitmap( BitmapForMapFromPinsDraw.getBitmap(m,pinWidth,pinHeight));
        } else if (marker.getTag() instanceof PinRealmModel) {
            PinRealmModel m =  (PinRealmModel) marker.getTag();
            ((TextView)view.findViewById(R.id.name)).setText(marker.getTitle());
            ImageView imageView = (ImageView) view.findViewById(R.id.pin);
            // Starts as a new ImageByte rather than null and is replaced only when the pin has an
            // icon URL.
            ImageByte imageByte = new ImageByte();
            Drawable drawablePin = ContextCompat.getDrawable(mContext, com.melrorel.nationalparks.R.drawable.tbpinblue);
            // Arrow visibility is set before the icon branches; the dream branch below sets it
            // visible again.
            if (m.getDreamEntity() != null || m.getEventRealmModel() !=null || m.getFacilityRealmModel() != null|| m.getVuforiaTargetsRealmModel() != null || m.getLocationRealmModel() != null)
                view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);

            else view.findViewById(R.id.arrow).setVisibility(View.GONE);
            if (m != null) {
                if (m.getIconUrl() != null && m.getIconUrl().length() > 0) {
                    // When the URL is set but nothing is cached, this returns null, and the chain
                    // falls through to the downloaded, dream, world and default checks.
                    imageByte = RealmManager.getSingleObject("url", m.getIconUrl(), ImageByte.class);
                } if (imageByte != null && imageByte.getPath() != null && imageByte.getPath().length() > 0) {
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(imageByte.getPath());
                    // The cached file is shown at its decoded size, without the pin-size scaling
                    // applied to downloaded icons.
                    imageView.setImageBitmap(bitmap);
                }
                else if (m.isDownloaded()) {
                    // If the downloaded icon cannot be read or the pin drawable is missing, the
                    // image view keeps whatever the previous marker set.
                    Bitmap icon = IO.getBitmapFromPath(mContext, m.getIcon());
                    if (icon != null && drawablePin != null) {
                        icon = Bitmap.createScaledBitmap(icon, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                        imageView.setImageBitmap(icon);
                    }
                } else if (m.getDreamEntity() != null) {
                    view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                    // Dream pins show a drawable that MapPinHelper picks from the dream's status
                    // and type.
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext,MapPinHelper.getPinDrawable(m.getDreamEntity().getStatus(), m.getDreamEntity().getDream_type())));
                } else if (m.isWorld()) {
                    // World pins show the pin_medium resource with the pin number drawn on it.
                    imageView.setImageBitmap(writeTextOnDrawable(mContext.getResources(), com.melrorel.nationalparks.R.drawable.pin_medium,Integer.toString(m.getNumber())));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext,com.melrorel.nationalparks.R.drawable.tbpinblue));
                }
            } else if (m.isWorld()) {
                imageView.setImageBitmap(writeTextOnDrawable(mContext.getResources(), com.melrorel.nationalparks.R.drawable.pin_medium,Integer.toString(m.getNumber())));
            }else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext,com.melrorel.nationalparks.R.drawable.tbpinblue));
            }


        }
        return view;
    }

    /**
     * Draws on a mutable ARGB_8888 copy, because Canvas needs a mutable bitmap and decodeResource
     * returns an immutable one by default.
     */
    private static Bitmap writeTextOnDrawable(Resources resources, int drawableId, String text) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources,
                drawableId).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        paint.setTextAlign(Paint.Align.CENTER);

        // Starts with the t8 size and drops to t6 below when the measured text comes within 4 px
        // of the bitmap width.
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.t8));

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Canvas canvas = new Canvas(bitmap);

        // smaller text when it does not fit the pin
        if (bounds.width() >= canvas.getWidth() - 4) {
            paint.setTextSize(resources.getDimensionPixelSize(R.dimen.t6));
        }
        int x = bitmap.getWidth() / 2;
        // The text is centred on a point as far down as half the width, so a 60 px wide pin
        // centres it at y 30. Ascent is negative, so subtracting half of descent plus ascent
        // lowers the baseline until the glyphs straddle that point.
        int y = (int) (x - ((paint.descent() + paint.ascent()) / 2)) ;
        canvas.drawText(text, canvas.getWidth() / 2, y, paint);

        return bitmap;
    }

    /**
     * Mirrors getInfoWindow for PinsForDrawMap tags. For PinRealmModel tags it leaves the arrow
     * untouched, stops after the dream check with no world or default icon, and sets the title
     * last.
     */
    @Override
    public View getInfoContents(Marker marker) {

        if (marker.getTag() instanceof PinsForDrawMap) {
            PinsForDrawMap m =  (PinsForDrawMap) marker.getTag();
            ((TextView)view.findViewById(R.id.name)).setText(marker.getTitle());
            ResourceImageView imageView = (ResourceImageView) view.findViewById(R.id.pin);
            DisplayMetrics dm = MyApplication.getAppContext().getResources().getDisplayMetrics();
            float pinWidth = dm.densityDpi/160f * 26;
            float pinHeight = dm.densityDpi/160f * 36;
            imageView.setScaleType(RESOURCE_RESIZE.CENTER_INSIDE);
            imageView.setImageBitmap( BitmapForMapFromPinsDraw.getBitmap(m,pinWidth,pinHeight));
        } else if (marker.getTag() instanceof PinRealmModel) {
            PinRealmModel m =  (PinRealmModel) marker.getTag();
            TextView textView = (TextView)view.findViewById(R.id.name);

            ImageView imageView = (ImageView) view.findViewById(R.id.pin);
            ImageByte imageByte = new ImageByte();
            Drawable drawablePin = ContextCompat.getDrawable(mContext, com.melrorel.nationalparks.R.drawable.tbpinblue);
            if (m != null) {
                if (m.getIconUrl() != null && m.getIconUrl().length() > 0) {
                    imageByte = RealmManager.getSingleObject("url", m.getIconUrl(), ImageByte.class);
                } if (imageByte != null && imageByte.getPath() != null && imageByte.getPath().length() > 0) {
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(imageByte.getPath());
                    imageView.setImageBitmap(bitmap);
                }
                else if (m.isDownloaded()) {
                    // Reads and scales a downloaded icon as in getInfoWindow; on failure the
                    // previous image stays.
                    Bitmap icon = IO.getBitmapFromPath(mContext, m.getIcon());
                    if (icon != null && drawablePin != null) {
                        icon = Bitmap.createScaledBitmap(icon, drawablePin.getIntrinsicWidth(), drawablePin.getIntrinsicHeight(), false);
                        imageView.setImageBitmap(icon);
                    }
                } else if (m.getDreamEntity() != null) {


                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext,MapPinHelper.getPinDrawable(m.getDreamEntity().getStatus(), m.getDreamEntity().getDream_type())));
                }
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext,com.melrorel.nationalparks.R.drawable.tbpinblue));
            }

            textView.setText(marker.getTitle());

        }
        // Returns the shared view even when the tag matched neither type.
        return view;
    }
}
