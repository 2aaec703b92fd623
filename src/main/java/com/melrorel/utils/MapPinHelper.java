/*
 * Builds map markers from lists of pin records and adds them to a map fragment, choosing for each
 * screen an icon, a numeric label, or both. The public per-screen entry points hand off to a few
 * private loops. For each point, a loop takes options from getBrewMarker if it supplies any,
 * otherwise builds them from the point's position, name and description, then calls
 * fragment.addMarker with the point attached. Numbered icons come from writeTextOnDrawable, which
 * paints the label centered onto a pin bitmap. The getPin lookups map a category and a section to
 * a pin drawable.
 */
package com.melrorel.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.melrorel.component.TBMapView;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.nationalparks.R;

import java.util.ArrayList;

public class MapPinHelper {

    /**
     * Lodging and the food-and-drinks map below both draw filled pins labelled with each point's
     * number plus one, and neither clears earlier markers first.
     */
    public static void addMarkersToLodgingMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        addPointsWithIdToMap(resources, points, fragment, false, true);
    }

    public static void addMarkersToFoodAndDrinks(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        addPointsWithIdToMap(resources, points, fragment, false, true);
    }

    public static void addMarkersToOnMyListMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        // The on-my-list, popular-breweries and find-by-category maps share the status-colored
        // numbered pins of addPointsWithIdandPinNumber.
        addPointsWithIdandPinNumber(resources, points, fragment);
    }


    public static void addMarkersToPopularBreweriesMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {

        addPointsWithIdandPinNumber(resources, points, fragment);
    }

    public static void addMarkersToUpcomingEventsMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {

        // Upcoming events get a plain pin with no painted label, so point numbers are not shown on
        // this map.
        addBronzePointsToMap(resources, points, fragment);
    }

    public static void addMarkersToFindByCategoryMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {

        addPointsWithIdandPinNumber(resources, points, fragment);
    }

    /**
     * Drops a single unlabelled pin titled "Your Car" at the given position with no pin record
     * attached; a null fragment means nothing is added and the listener is never handed on.
     */
    public static void addFindMyCarMarker(UniLatLng position, MapBaseFragment mapFragment, TBMapView.MarkerPinAddedListener markerPinAddedListener){
        UniMarkerOptions options = new UniMarkerOptions()
                .position(position)
                .icon(R.drawable.np_pin)
                .title("Your Car");
        if(mapFragment != null) {
            mapFragment.addMarker(options, null, markerPinAddedListener);
        }
    }

    /**
     * Replaces every marker on the fragment with these points and then frames them all. The
     * fragment is cleared before the empty check, so an empty or null list leaves a blank map and
     * no camera move. Labels here are the raw point number, not number plus one as on the other
     * maps.
     */
    public static void addMarkerToMapWorld(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        if(fragment == null)
            return;

        fragment.clear();
        if (points == null || points.size() == 0)
            return;

        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();

        for (int i = 0; i < points.size(); i++) {

            PinRealmModel point = points.get(i);
            UniMarkerOptions options = getBrewMarker(point);
            if (options == null) {
                options = new UniMarkerOptions()
                        .position(point.getUniPosition())
                        .icon(writeTextOnDrawable(resources, R.drawable.pin_medium, Integer.toString(point.getNumber())))
                        .title(point.getName())
                        .snippet(point.getDescription());
            }
            fragment.addMarker(options, point, null);
            // Every point's position joins the bounds, so the camera fits all of them.
            builder.include(point.getUniPosition());
        }
        // Padding is a fifth of the screen width; on a 1080 px wide screen that is 216 px around
        // the bounds.
        fragment.moveCamera(builder.build(), resources.getDisplayMetrics().widthPixels/5);

    }

    /**
     * Returns null for every point, so each caller falls through to building its own options.
     */
    private static UniMarkerOptions getBrewMarker(PinRealmModel point) {
        return null;
    }

    /**
     * points must be non-null, since only the fragment is checked. isWorld clears the map first;
     * shiftAdapterNumber adds one to the label, so point number 0 shows as 1.
     */
    private static void addPointsWithIdToMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment, boolean isWorld, boolean shiftAdapterNumber) {
        if (fragment != null) {


            if (isWorld)
                fragment.clear();
            for (int i = 0; i < points.size(); i++) {
                PinRealmModel point = points.get(i);
                UniMarkerOptions options = getBrewMarker(point);


                if (options == null) {
                    options = new UniMarkerOptions()
                            .position(point.getUniPosition())
                            .icon(writeTextOnDrawable(resources, R.drawable.np_pinfull, Integer.toString(point.getNumber() + (shiftAdapterNumber ? 1 : 0))))
                            .title(point.getName())
                            .snippet(point.getDescription());
                }
                fragment.addMarker(options, point, null);
            }

        }

    }

    /**
     * Same loop as the numbered variants but with a fixed blue drawable and no painted text, so
     * resources takes no part in drawing here.
     */
    private static void addBronzePointsToMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        if (fragment != null) {
            for (int i = 0; i < points.size(); i++) {
                PinRealmModel point = points.get(i);
                UniMarkerOptions options = getBrewMarker(point);


                if (options == null) {
                    options = new UniMarkerOptions()
                            .position(point.getUniPosition())
                            .icon(R.drawable.tbpinblue)
                            .title(point.getName())
                            .snippet(point.getDescription());
                }
                fragment.addMarker(options, point, null);
            }
        }

    }

    /**
     * Picks the pin color from the point's status, then paints the point number plus one on it.
     * Status stays 0 when neither a dream nor an event is attached.
     */
    private static void addPointsWithIdandPinNumber(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        if (fragment != null) {
            for (int i = 0; i < points.size(); i++) {
                PinRealmModel point = points.get(i);
                UniMarkerOptions options = getBrewMarker(point);
                int status = 0;

                if (options == null) {
                    if (point.getDreamEntity() != null) {
                        status = point.getDreamEntity().getStatus();
                    }
                    // an event's status takes precedence over the dream's
                    if (point.getEventRealmModel() != null) {
                        status = point.getEventRealmModel().getStatus();
                    }
                    int pin = R.drawable.np_pinfull;

                    // Status 1 is green, 2 light blue, 4 blue and 5 violet; 0, 3 and any other
                    // value keep the default filled pin. For example a dream at 2 with an event at
                    // 5 ends up violet.
                    switch (status) {
                        case 1:
                            pin = R.drawable.np_pin_green;
                            break;
                        case 2:
                            pin = R.drawable.np_pin_light_blue;
                            break;
                        case 4:
                            pin = R.drawable.np_pin_blue;
                            break;
                        case 5:
                            pin = R.drawable.np_pin_violet;
                            break;
                    }
                    options = new UniMarkerOptions()
                            .position(point.getUniPosition())
                            .icon(writeTextOnDrawable(resources, pin, String.valueOf(point.getNumber() + 1)))
                            .title(point.getName())
                            .snippet(point.getDescription());
                }
                fragment.addMarker(options, point, null);
            }
        }
    }

    /**
     * Decodes the drawable afresh on each call and draws on a copy. decodeResource gives an
     * immutable bitmap and a Canvas needs a mutable one, hence the ARGB_8888 copy; since every
     * call decodes anew, markers never share a bitmap.
     */
    private static Bitmap writeTextOnDrawable(Resources resources, int drawableId, String text) {

        Bitmap bm = BitmapFactory.decodeResource(resources, drawableId).copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t8));


        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        Canvas canvas = new Canvas(bm);

        // Text that fills all but 4 px of the width is drawn at the smaller t6 size instead; on a
        // 40 px wide pin a 37 px wide label triggers it. Only this one step down is tried.
        if (textRect.width() >= (canvas.getWidth() - 4))
            paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t6));
        // Text is centered horizontally at half the width. The baseline puts the glyphs' vertical
        // center half the width down from the top, not half the height. With width 40, ascent -12
        // and descent 4, y = 20 - (-8/2) = 24.
        canvas.drawText(text, canvas.getWidth() / 2, (int) (canvas.getWidth() / 2 - ((paint.descent() + paint.ascent()) / 2)), paint);

        return bm;
    }

    /**
     * Same steps as the private overload, with a caller-chosen text color.
     */
    public static Bitmap writeTextOnDrawable(Resources resources, int drawableId, String text, int textColor) {

        Bitmap bm = BitmapFactory.decodeResource(resources, drawableId).copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t8));


        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        Canvas canvas = new Canvas(bm);

        if (textRect.width() >= (canvas.getWidth() - 4))
            paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t6));
        canvas.drawText(text, canvas.getWidth() / 2, (int) (canvas.getWidth() / 2 - ((paint.descent() + paint.ascent()) / 2)), paint);

        return bm;
    }


    /**
     * Paints straight onto the caller's bitmap, which must be mutable and is changed in place and
     * returned; the text size is t12.
     */
    public static Bitmap writeTextOnDrawable(Resources resources, Bitmap bm, String text, int textColor) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t12));


        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        Canvas canvas = new Canvas(bm);

        if (textRect.width() >= (canvas.getWidth() - 4))
            paint.setTextSize(resources.getDimensionPixelSize(com.melrorel.mobile.R.dimen.t12));
        canvas.drawText(text, canvas.getWidth() / 2, (int) (canvas.getWidth() / 2 - ((paint.descent() + paint.ascent()) / 2)), paint);

        return bm;
    }

    /**
     * Adds numbered pins for a trail and returns their options in point order, or null when the
     * fragment is null. The point at selectedPosition gets the big pin labelled with its list
     * position plus one; the others get medium pins labelled with their stored number plus one. A
     * selectedPosition outside the list, such as -1, makes every pin medium.
     */
    public static ArrayList<UniMarkerOptions> addTrailsMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment, int selectedPosition) {
        if (fragment != null) {
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
            ArrayList<UniMarkerOptions> options = new ArrayList<>();
            UniMarkerOptions tempOption;
            for (int i = 0; i < points.size(); i++) {
                PinRealmModel point = points.get(i);
                if(i == selectedPosition) {

                    options.add(tempOption = new UniMarkerOptions()
                            .position(point.getUniPosition())
                            .icon(writeTextOnDrawable(resources, R.drawable.pin_big, Integer.toString(i + 1), Color.BLACK))
                            .title(point.getName()));
                } else {

                    options.add(tempOption = new UniMarkerOptions()
                            .position(point.getUniPosition())
                            .icon(writeTextOnDrawable(resources, R.drawable.pin_medium, Integer.toString(point.getNumber() + 1), Color.BLACK))
                            .title(point.getName()));
                }
                // tempOption is the same object just added to the list, so the returned options
                // match what was put on the map.
                fragment.addMarker(tempOption, point, null);
                builder.include(point.getUniPosition());
            }
            return options;
        }
        return null;
    }

    /**
     * Same medium pins as the overload above, with no selection and nothing returned.
     */
    public static void addTrailsMap(Resources resources, ArrayList<PinRealmModel> points, MapBaseFragment fragment) {
        if (fragment != null) {
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
            for (int i = 0; i < points.size(); i++) {
                PinRealmModel point = points.get(i);
                fragment.addMarker(new UniMarkerOptions()
                        .position(point.getUniPosition())
                        .icon(writeTextOnDrawable(resources, R.drawable.pin_medium, Integer.toString(point.getNumber() + 1), Color.BLACK))
                        .title(point.getName()), point, null);
                builder.include(point.getUniPosition());
            }
        }
    }

    /**
     * sectionId values outside 1..6 fall out of the switch and give the empty blue pin whatever
     * the category, for example getPin(1, 9).
     */
    public static int getPin(int categoryId, int sectionId) {

	    /*
		 categoryId: 0 = blue, 1 = green, anything else = violet
		 sectionId 1..6 picks the icon: t2d, rest, store, bed, attraction, hike
         */

        if (categoryId == 0) {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_blue_pin;
                case 2:
                    return R.drawable.rest_blue_pin;
                case 3:
                    return R.drawable.store_blue_pin;
                case 4:
                    return R.drawable.bed_blue_pin;
                case 5:
                    return R.drawable.attraction_blue_pin;
                case 6:
                    return R.drawable.hike_blue_pin;
            }
        } else if (categoryId == 1) {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_green_pin;
                case 2:
                    return R.drawable.rest_green_pin;
                case 3:
                    return R.drawable.store_green_pin;
                case 4:
                    return R.drawable.bed_green_pin;
                case 5:
                    return R.drawable.attraction_green_pin;
                case 6:
                    return R.drawable.hike_green_pin;
            }
        } else {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_violet_pin;
                case 2:
                    return R.drawable.rest_violet_pin;
                case 3:
                    return R.drawable.store_violet_pin;
                case 4:
                    return R.drawable.bed_violet_pin;
                case 5:
                    return R.drawable.attraction_violet_pin;
                case 6:
                    return R.drawable.hike_violet_pin;
            }
        }
        return R.drawable.empty_blue_pin;
    }

    /**
     * Gives the same drawable as getPin for every pair of arguments.
     */
    public static int getPinDrawable(int categoryId, int sectionId) {

	    /*
		 categoryId: 0 = blue, 1 = green, anything else = violet
		 sectionId 1..6 picks the icon: t2d, rest, store, bed, attraction, hike
         */

        if (categoryId == 0) {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_blue_pin;
                case 2:
                    return R.drawable.rest_blue_pin;
                case 3:
                    return R.drawable.store_blue_pin;
                case 4:
                    return R.drawable.bed_blue_pin;
                case 5:
                    return R.drawable.attraction_blue_pin;
                case 6:
                    return R.drawable.hike_blue_pin;
            }
        } else if (categoryId == 1) {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_green_pin;
                case 2:
                    return R.drawable.rest_green_pin;
                case 3:
                    return R.drawable.store_green_pin;
                case 4:
                    return R.drawable.bed_green_pin;
                case 5:
                    return R.drawable.attraction_green_pin;
                case 6:
                    return R.drawable.hike_green_pin;
            }
        } else {
            switch (sectionId) {
                case 1:
                    return R.drawable.t2d_violet_pin;
                case 2:
                    return R.drawable.rest_violet_pin;
                case 3:
                    return R.drawable.store_violet_pin;
                case 4:
                    return R.drawable.bed_violet_pin;
                case 5:
                    return R.drawable.attraction_violet_pin;
                case 6:
                    return R.drawable.hike_violet_pin;
            }
        }
        return R.drawable.empty_blue_pin;
    }
}
