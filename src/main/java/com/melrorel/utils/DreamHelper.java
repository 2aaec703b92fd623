/*
 * Turns stored places, events and opening hours into text and map content for the screens that
 * show them. The three distance entry points measure between a stored location and the device fix
 * with Location.distanceBetween, convert metres to miles and pass the result to the double
 * overloads. Those overloads convert to kilometres again and choose metres, yards, kilometres or
 * miles by two kilometre thresholds. The opening-hours methods pick the hour slot for the current
 * weekday and compare it with the time since local midnight to build "Opens in", "Closes in" or
 * "Closes at" text. The mini-map methods add markers to a supplied GoogleMap and then either fit
 * the camera to all valid points or zoom to one point. The other helpers read the unit preference,
 * wire a translate button to WSTranslate and a language dialog, build name labels, tint rating
 * stars and map status codes to labels.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrorel.activity.MyApplication;
import com.melrorel.adapters.UniDreamInfoWindowAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.maps.BitmapForMapPin;
import com.melrorel.utils.maps.UniInfoWindowAdapter;
import com.melrorel.ws.WSTranslate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DreamHelper {

    private BuildingMapsHelper buildingMapsHelper;

    /**
     * Status codes read by getStatusAsText: 1 becomes "Checked Off", and 2, 3 and 4 all become
     * "Want to Do".
     */
    public static final int COMPLETED_STATUS = 1;
    public static final int IN_PLANNING_STATUS = 2;
    public static final int TO_DO_STATUS = 3;
    public static final int JUST_FOLLOWING_STATUS = 4;
    /**
     * Kilometre threshold. Below it, distances print as whole metres or yards. Every caller
     * compares it with a kilometre value, and converts miles or metres to kilometres first.
     */
    public static final double MIN_MIL_KM_DISTANCE = 0.300;
    /**
     * Kilometre threshold. At or above it, distances print as whole kilometres or rounded miles.
     * Values between the two thresholds use each method's middle branch.
     */
    public static final double MAX_DECIMAL_PLACES_DISTANCE = 80.465;


    /**
     * Returns the straight-line distance in miles with one decimal, for example "1.2", or for
     * metric units the value given by the miles overload. It returns
     * "" when either position is missing or has a zero latitude or longitude, because a zero
     * coordinate is treated as "no fix".
     */
    public static String getDreamDistanceValue(LocationRealmModel locationRealmModel, Location currentLocation, boolean isShowMetric) {

        // All six checks must pass before any distance is measured. A null model or fix
        // short-circuits the chain before any of its getters are called.
        if (currentLocation != null && currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0 && locationRealmModel != null && locationRealmModel.getLat() != 0 && locationRealmModel.getLon() != 0) {

            float[] distanceBetn = new float[1];
            // distanceBetween writes the distance in metres into element 0 of the one-element
            // array, and only that element is read here.
            Location.distanceBetween(locationRealmModel.getLat(), locationRealmModel.getLon(), currentLocation.getLatitude(), currentLocation.getLongitude(), distanceBetn);

            if (isShowMetric) {
                // Metres are divided by 1000 and multiplied by 0.621371 because the double
                // overload expects miles and converts back to kilometres itself. For example, 5000
                // m becomes 3.106855 mi, which the overload turns into 5.0 km and returns as
                // "5.0".
                return (getDreamDistanceValue(((((distanceBetn[0]) / 1000) * 0.621371) * 1.0), true));
            }
            // No Locale is passed, so the default locale's decimal separator is used. 3.106855 mi
            // gives "3.1", or "3,1" under a locale that writes decimals with a comma.
            String mileFormatted = String.format("%.1f", ((((distanceBetn[0]) / 1000) * 0.621371) * 1.0));
            return (mileFormatted);
        } else {
            return ("");
        }
    }

    /**
     * Returns only the unit suffix that belongs next to getDreamDistanceValue's number for the
     * same inputs. It returns "" under the same missing-position or zero-coordinate conditions.
     */
    public static String getDreamDistanceUnit(LocationRealmModel locationRealmModel, Location currentLocation, boolean isShowMetric) {

        if (currentLocation != null && currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0 && locationRealmModel != null && locationRealmModel.getLat() != 0 && locationRealmModel.getLon() != 0) {

            float[] distanceBetn = new float[1];
            Location.distanceBetween(locationRealmModel.getLat(), locationRealmModel.getLon(), currentLocation.getLatitude(), currentLocation.getLongitude(), distanceBetn);

            // Uses the same metres-to-miles conversion as the value method, so the suffix and the
            // number always fall into the same threshold branch.
            return (getDreamDistanceUnit(((((distanceBetn[0]) / 1000) * 0.621371) * 1.0), isShowMetric));
        } else {
            return ("");
        }
    }

    /**
     * Returns number and unit in one string, such as "3 miles away", by measuring and delegating
     * to the double overload. It returns "" when either position is absent or has a zero
     * coordinate.
     */
    public static String getDreamDistance(LocationRealmModel locationRealmModel, Location currentLocation, boolean isShowMetric) {

        if (currentLocation != null && currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0 && locationRealmModel != null && locationRealmModel.getLat() != 0 && locationRealmModel.getLon() != 0) {

            float[] distanceBetn = new float[1];
            Location.distanceBetween(locationRealmModel.getLat(), locationRealmModel.getLon(), currentLocation.getLatitude(), currentLocation.getLongitude(), distanceBetn);

            // For example, 5000 m becomes 3.106855 mi. The overload then yields "5 km away" for
            // metric or "3 miles away" otherwise.
            return (getDreamDistance(((((distanceBetn[0]) / 1000) * 0.621371) * 1.0), isShowMetric));
        } else {
            return ("");
        }
    }

    /**
     * Expects miles. The number is chosen in kilometres and must match the suffix from
     * getDreamDistanceUnit(double, boolean), which uses the same thresholds.
     */
    public static String getDreamDistanceValue(double distance, boolean isShowMetric) {
        // 1.609344 kilometres per mile. Both thresholds are compared against this kilometre value,
        // not against the incoming miles.
        double milToKls = ((distance * 1.609344));

        // Logs the miles and kilometres through the error channel on every call, including normal
        // ones.
        LLog.INSTANCE.e("distance", distance + " " + milToKls);
        if (milToKls < MIN_MIL_KM_DISTANCE) {
            if (isShowMetric) {
                // Math.round gets an int argument here, so it rounds a float that is already
                // whole, and the effect is truncation. For example, 0.1 mi is 0.1609 km, which
                // prints as "160" metres, or "176" yards in the next branch.
                return (Integer.toString(Math.round(((int) (milToKls * 1000)))));
            } else {
                return (Integer.toString(Math.round((int) (distance * 1760))));
            }
        } else if (milToKls >= MAX_DECIMAL_PLACES_DISTANCE) {
            if (isShowMetric) {
                return (Integer.toString(Math.round((int) (milToKls))));
            } else {
                // Math.round(double) returns a long, and Double.toString widens it back to double.
                // So 60 miles prints as "60.0", not "60".
                return (Double.toString(Math.round((distance))));
            }
        } else {

            if (isShowMetric) {
                // Middle range. For example, 3.1 mi is 4.989 km, which gives "5.0" for metric and
                // "3.0" for miles, both with a trailing ".0" for the same widening reason.
                return (Double.toString(Math.round((milToKls))));
            } else {
                return (Double.toString(Math.round((distance))));
            }
        }
    }


    /**
     * Takes metres instead of miles and uses the same two kilometre thresholds. No rounding is
     * applied in the middle metric branch.
     */
    public static String getDreamDistanceValueMeters(double meters, boolean isShowMetric) {
        double kls = ((meters / 1000.0));

        if (kls < MIN_MIL_KM_DISTANCE) {
            if (isShowMetric) {
                return (Integer.toString((int) (kls * 1000)));
            } else {
                // 1093.61 yards per kilometre, truncated to an int. For example, 200 m is 0.2 km,
                // which gives "218".
                return (Integer.toString((int) (kls * 1093.61)));
            }
        } else if (kls >= MAX_DECIMAL_PLACES_DISTANCE) {
            if (isShowMetric) {
                return (Integer.toString((int) (kls)));
            } else {
                // Far range in miles. For example, 100000 m is 100 km, which is 62.1371 mi and
                // prints as "62.0".
                return (Double.toString(Math.round((kls * 0.621371))));
            }
        } else {

            if (isShowMetric) {
                // Raw kilometres are printed unrounded, so 1234 m gives "1.234". The imperial
                // branch below rounds 0.767 mi and gives "1.0".
                return (Double.toString((kls)));
            } else {
                return (Double.toString(Math.round((kls * 0.621371))));
            }
        }
    }

    /**
     * Suffix only, chosen from miles converted to kilometres. Each branch returns the unit for the
     * number that getDreamDistanceValue prints for the same input.
     */
    public static String getDreamDistanceUnit(double distanceMils, boolean isShowMetric) {

        double milToKls = ((distanceMils * 1.609344));


        if (milToKls < MIN_MIL_KM_DISTANCE) {
            if (isShowMetric) {

                return (String.format(Locale.getDefault(), " m away"));
            } else {

                // The yard count is computed here only to decide singular or plural. After
                // truncation, exactly 1 yard gives "yd away" and any other count gives "yds away".
                int distanceInt = (int) (distanceMils * 1760);


                // The format string has no numeric placeholder, so the locale argument does not
                // change the output.
                return (String.format(Locale.getDefault(), "yd%s away", distanceInt != 1 ? "s" : ""));
            }
        } else if (milToKls >= MAX_DECIMAL_PLACES_DISTANCE) {
            if (isShowMetric) {
                return (String.format(Locale.getDefault(), "km away"));
            } else {

                // The plural test uses the unrounded miles, so only a value of exactly 1.0 would
                // give "mile away".
                return (String.format(Locale.getDefault(), "mile%s away", distanceMils != 1 ? "s" : ""));
            }
        } else {

            if (isShowMetric) {
                // The short metric suffix and both middle suffixes start with a space. The
                // far-range suffixes and the yard suffixes do not.
                return (String.format(Locale.US, " km away"));
            } else {

                return (String.format(Locale.US, " mile%s away", distanceMils != 1.0 ? "s" : ""));
            }
        }
    }

    /**
     * Builds the number and its unit in one call, using the same thresholds as
     * getDreamDistanceValue and getDreamDistanceUnit, with miles as input.
     */
    public static String getDreamDistance(double
                                                  distance, boolean isShowMetric) {
        double milToKls = ((distance * 1.609344000));


        if (milToKls < MIN_MIL_KM_DISTANCE) {
            // Yards are truncated to an int once. That int is both the printed value and the
            // plural test.
            int distanceInt = (int) (distance * 1760);
            if (isShowMetric) {

                // For example, 0.1 mi is 160.93 m, which prints as "160 m away" because the cast
                // truncates before rounding.
                return (String.format(Locale.getDefault(), "%d m away", Math.round(((int) (milToKls * 1000)))));
            } else {

                return (String.format(Locale.getDefault(), "%d yd%s away", Math.round((distanceInt)), distanceInt != 1 ? "s" : ""));
            }
        } else if (milToKls >= MAX_DECIMAL_PLACES_DISTANCE) {
            if (isShowMetric) {
                // For example, 60 mi is 96.56 km. The int cast gives 96, so the result is "96 km
                // away".
                return (String.format(Locale.getDefault(), "%d km away", Math.round((int) (milToKls))));
            } else {

                // Math.round(double) returns a long, which matches %d. For example, 60 mi prints
                // as "60 miles away". The plural test checks the unrounded distance.
                return (String.format(Locale.getDefault(), "%d mile%s away", (Math.round((distance))), distance != 1 ? "s" : ""));
            }
        } else {

            if (isShowMetric) {
                // Middle range with Locale.US digits. For example, 3.1 mi gives "5 km away" for
                // metric and "3 miles away" otherwise.
                return (String.format(Locale.US, "%d km away", (Math.round((milToKls)))));
            } else {

                return (String.format(Locale.US, "%d mile%s away", Math.round(distance), distance != 1.0 ? "s" : ""));
            }
        }
    }

    /**
     * Takes metres and reads the unit choice from showMetric. The unit words come from string
     * resources, so they follow the app's language.
     */
    public static String getDistanceString(double distance, Context context) {

        // The parameter is reused to hold kilometres. Both thresholds below are tested against
        // this kilometre value.
        distance = distance / 1000.0;
        double miles = distance * 0.621371;
        boolean showMetric = showMetric(context);
        if (distance < MIN_MIL_KM_DISTANCE) {
            String distanceValue = "";
            // Yards and metres are truncated to ints. For example, 150 m is 0.15 km, which gives
            // "150" plus m_away, or 164 yards.
            int mi = (int) (distance * 1093.61);
            int me = (int) (distance * 1000.0);
            if (showMetric) {
                distanceValue = (Math.round(me)) + " " + context.getResources().getString(R.string.m_away);
            } else {
                // Only a truncated count of exactly 1 yard uses the singular yd_away string.
                distanceValue = (Math.round(mi)) + (mi == 1 ? (" " + context.getResources().getString(R.string.yd_away)) : (" " + context.getResources().getString(R.string.yds_away)));
            }
            return (distanceValue);

        } else if (distance >= MAX_DECIMAL_PLACES_DISTANCE) {
            String distanceValue = "";
            // Far range, truncated. For example, 100000 m gives "100" plus km_away, or 62 plus
            // miles_away.
            int mi = (int) (miles);
            int km = (int) (distance);
            if (showMetric) {
                distanceValue = (Math.round(km)) + " " + context.getResources().getString(R.string.km_away);
            } else {
                distanceValue = (Math.round(mi)) + (mi == 1 ? (" " + context.getResources().getString(R.string.mile_away)) : (" " + context.getResources().getString(R.string.miles_away)));
            }
            return (distanceValue);
        } else {

            String distanceValue = "";
            String label = " " + context.getResources().getString(R.string.miles_away);
            // The singular label applies to any mile value above 0 and below 2, so 1.5 mi reads as
            // "1.5" plus mile_away.
            if (miles > 0 && miles < 2)
                label = " " + context.getResources().getString(R.string.mile_away);


            // Locale.US forces a dot separator. For example, 5000 m gives m = "3.1" and km =
            // "5.0".
            String m = String.format(Locale.US, "%.1f", miles);
            String km = String.format(Locale.US, "%.1f", distance);
            if (showMetric) {
                distanceValue = km + " " + context.getResources().getString(R.string.km_away);
            } else {
                // A one-decimal "1.0" is shortened to "1" before the singular label is appended.
                distanceValue = (m.equals("1.0") || m.equals("1,0")) ? "1" : m;

                // The imperial branch returns here with its label. The metric branch falls through
                // to return km text that already carries km_away.
                return (distanceValue + label);
            }
            return (distanceValue);
        }
    }

    /**
     * Returns true only when a context is given and its private preferences hold an int
     * "setDistance" equal to 1. A missing key, any other value or a null context means miles.
     */
    public static boolean showMetric(Context context) {
        boolean returnV = false;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
            if (prefs != null && prefs.contains("setDistance") && prefs.getInt("setDistance", 0) == 1) {
                returnV = true;
            }
        } else {
            returnV = false;
        }
        return returnV;
    }

    /**
     * Sets up the translate button inside view. Tapping it either translates text into the preset
     * language or first opens a language picker. The result is delivered to translateListener on
     * the UI thread.
     */
    public static void translate(boolean isEvent, View view, final FragmentActivity context, final String text, ProgressView progressView, final LANGUAGE_TO_TRANSLATE translate, final TranslateListener translateListener) {
        // If the view has no TextView with this id, or context is null, nothing is changed and the
        // button keeps its current visibility.
        View tranlsate =view.findViewById(R.id.b_translate);
        if (context != null && tranlsate instanceof TextView) {
            // Only text from 1 to 4999 characters enables the button. Null, empty or longer text
            // hides it in the else branch.
            if (text != null && text.length() > 0 && text.length() < 5000) {
                tranlsate.setVisibility(View.VISIBLE);
                // For events the label starts as change_language, so the first tap opens the
                // language picker instead of translating straight away.
                if (isEvent)
                    ((TextView) tranlsate).setText(R.string.change_language);
                tranlsate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView) {
                            String translateString = context.getString(R.string.t_translate);
                            final TextView b_translate = (TextView) v;
                            // The button's current label is its state. If it reads t_translate,
                            // the text is translated straight into the preset language. If it
                            // reads change_language, the picker opens first. A label matching
                            // neither string makes the tap do nothing.
                            if (translateString.equalsIgnoreCase(b_translate.getText().toString())) {
                                // The request runs through async(progressView). Its callbacks may
                                // arrive off the main thread, which is why each one posts its UI
                                // work through runOnUiThread.
                                new WSTranslate(context, translate, new WSTranslate.TranslateResponse() {
                                    @Override
                                    public void responseTranslate(final String translate) {
                                        if (context != null) {
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // After the first successful translation the label
                                                    // switches to change_language, so later taps go to
                                                    // the picker branch.
                                                    b_translate.setText(R.string.change_language);
                                                    if (translateListener != null) {
                                                        // A null language tells the listener this result
                                                        // used the preset language rather than one chosen in
                                                        // the dialog.
                                                        translateListener.onTranslate(null, translate);
                                                    }
                                                }
                                            });

                                        }
                                    }

                                    @Override
                                    public void responseError() {
                                        if (context != null) {
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On failure only an error alert is shown. The label
                                                    // stays t_translate, so the next tap retries the
                                                    // same request.
                                                    new MelrorelAlertDialog(context, MelrorelAlertDialog.ERROR_TYPE).setContentText("Sorry... Something went wrong... Please try again later...").setTitleText("").show();
                                                }
                                            });
                                        }
                                    }
                                }, text).async(progressView);
                            } else if (context.getString(R.string.change_language).equalsIgnoreCase(b_translate.getText().toString())) {
                                // The picked language is passed to the listener and is also the
                                // target language of the request.
                                ChangeLanguageDialog.newInstance(new ChangeLanguageDialog.OnButtonClickListener() {
                                    @Override
                                    public void OnTranslateClick(final LANGUAGE_TO_TRANSLATE selected) {

                                        // In this path the label is not changed, so it stays
                                        // change_language and every later tap reopens the picker.
                                        new WSTranslate(context, selected, new WSTranslate.TranslateResponse() {
                                            @Override
                                            public void responseTranslate(final String translate) {
                                                if (context != null) {
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (translateListener != null) {
                                                                translateListener.onTranslate(selected, translate);
                                                            }
                                                        }
                                                    });

                                                }
                                            }

                                            @Override
                                            public void responseError() {
                                                if (context != null) {
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            new MelrorelAlertDialog(context, MelrorelAlertDialog.ERROR_TYPE).setContentText("Sorry... Something went wrong... Please try again later...").setTitleText("").show();
                                                        }
                                                    });
                                                }
                                            }
                                        }, text).async(progressView);
                                    }

                                    @Override
                                    public int describeContents() {
                                        return 0;
                                    }

                                    @Override
                                    public void writeToParcel(Parcel parcel, int flags) {
                                    }
                                }).show(context.getSupportFragmentManager(), "Language_Dialog");
                            }
                        }
                    }
                });
            } else {
                // Hides the button when the text is null, empty or 5000 characters or longer.
                tranlsate.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Fills the optional action-verb view and the name view from a dream. A null dream returns
     * after the companion lookup, before either view is touched.
     */
    public static void setDreamNameToTextView(DreamEntity dream, TextView textView, TextView dreamsNames) {
        // Loads the companion record whose code equals Config.wsCompanion. If that record is null,
        // the action-verb view is hidden below.
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (dream == null)
            return;
        if (textView != null) {

            // The verb view is shown only when the companion's no_action_verb flag is set and the
            // partial action verb is non-empty. Even then it shows getCompanyActionVerb, not the
            // partial verb.
            if (companionDetailRealm != null && companionDetailRealm.isNo_action_verb()) {
                if (dream.getPartial_action_verb() != null && dream.getPartial_action_verb().length() > 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(dream.getCompanyActionVerb());
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }


        String name = "";
        // The partial short name is preferred over the full name. If both are null or empty, the
        // name stays "" and only a closure suffix can appear.
        if (dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0) {
            name += dream.getPartial_short_name();
        } else if (dream.getName() != null && dream.getName().length() > 0) {
            name += dream.getName();
        }
        // A permanent closure outranks a temporary one. The temporary flag is read from the dream
        // itself, but only when detailed fields exist.
        if (dream.getDetailed_fields() != null && (dream.getDetailed_fields().isPermanentyl_closed() || dream.isTemporarily_closed())) {
            name += dream.getDetailed_fields().isPermanentyl_closed() ? " (CLOSED)" : " (TEMP CLOSED)";
        }

        if (dreamsNames != null) {
            dreamsNames.setText(name);
        }
    }

    /**
     * Matches an English day name, ignoring case, to the numbers Calendar.DAY_OF_WEEK uses (Sunday
     * 1 to Saturday 7), so the result compares directly with calendar.get. Unknown names return 0,
     * which matches no weekday. A null day throws from equalsIgnoreCase.
     */
    public static int dayToNumber(String day) {
        if (day.equalsIgnoreCase("Sunday")) {
            return 1;
        }
        if (day.equalsIgnoreCase("monday")) {
            return 2;
        }
        if (day.equalsIgnoreCase("Tuesday")) {
            return 3;
        }
        if (day.equalsIgnoreCase("Wednesday")) {
            return 4;
        }
        if (day.equalsIgnoreCase("Thursday")) {
            return 5;
        }
        if (day.equalsIgnoreCase("Friday")) {
            return 6;
        }
        if (day.equalsIgnoreCase("Saturday")) {
            return 7;
        }
        return 0;
    }

    /**
     * Compares an opening and closing time, in milliseconds since midnight, with the current time
     * of day. It returns a short status text, or "" when nothing applies.
     */
    public static String addText(long openTime, long closeTime, long tz) {
        Calendar calendar = null;
        long openDreamTime = 0;
        long closeDreamTime = 0;
        Date date = new Date();
        // The current time of day is tz plus the device's UTC offset for now. The modulo on the
        // next line keeps only the milliseconds within one day.
        long nowTime = tz + TimeZone.getDefault().getOffset(date.getTime());
        nowTime = (nowTime % (1000 * 60 * 60 * 24));
        openDreamTime = openTime - nowTime;
        closeDreamTime = closeTime - nowTime;
        String result = "";
        // 86400 - 60 = 86340. An openTime of 0 with a closeTime that is a multiple of 86340
        // returns the all-day string, and this includes closeTime 0.
        if (openTime == 0 && closeTime % (86400 - 60) == 0) {
            return MyApplication.getAppContext().getResources().getString(R.string.open_all_day);
        }
        if (openDreamTime > 0) {

            // Hours wrap at 24 and minutes at 60. For example, opening in 10 minutes gives " Opens
            // in 10 minutes" with a leading space. Opening in 2 hours gives "".
            long hours = openDreamTime / (60 * 60 * 1000) % 24;
            long minutes = openDreamTime / (60 * 1000) % 60;
            if (hours == 0 && minutes <= 15) {
                result += String
                        .format(Locale.getDefault(), " Opens in %d minutes",
                                (minutes));
            }
        } else {

            if (closeDreamTime > 0) {

                long hours = closeDreamTime / (60 * 60 * 1000) % 24;
                long minutes = closeDreamTime / (60 * 1000) % 60;
                // When the slot is open and closes within the hour, only the minutes print. For
                // example, 45 minutes left gives "Closes in 45 minutes". Once closed, both
                // differences are negative and "" is returned.
                if (hours < 1) {
                    result += String
                            .format(Locale.getDefault(), "Closes in %d minutes",
                                    (minutes));
                } else {
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(closeTime);
                    }
                    // Formatting in UTC with English AM/PM makes the millisecond offset read as a
                    // wall-clock time. For example, 64,800,000 ms prints "Closes at 06:00 PM".
                    SimpleDateFormat times = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    times.setTimeZone(TimeZone.getTimeZone("UTC"));
                    result += String
                            .format(Locale.getDefault(), "Closes at %s",
                                    times.format(closeTime));
                }
            }
        }
        return result;

    }


    /**
     * Picks today's hour slot from the item's days_of_week and describes it. The result is "Open
     * 24 hours", an opening or closing message, or "" when no slot exists for today or no message
     * applies.
     */
    public static String calculateStartingEndingForDream(ThingsToDo ttd) {
        String result = "";
        if (ttd != null && ttd.getDetailed_fields() != null && ttd.getDetailed_fields().getDays_of_week() != null) {
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK uses the same 1 to 7 numbering that dayToNumber returns, so the two can
            // be compared directly.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Epoch milliseconds shifted by the device's UTC offset, mod one day, give the time
            // since local midnight. This is the value compared against the slot times.
            long nowTime = calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
            nowTime = (nowTime % (1000 * 60 * 60 * 24));
            List<HourRealmObject> hourRealmObjectList = new ArrayList<>();
            // Null slots and slots without a day name are skipped rather than failing.
            for (HourRealmObject hour : ttd.getDetailed_fields().getDays_of_week()) {
                if (hour != null && hour.getDay() != null && dayToNumber(hour.getDay()) == day)
                    hourRealmObjectList.add(hour);
            }
            if (hourRealmObjectList.size() == 0)
                return "";

            HourRealmObject hourActual = null;

            // With several slots today, the first slot that contains now wins. Otherwise the slot
            // whose start is nearest and at most 15 minutes ahead wins. Otherwise the first slot
            // is used.
            if (hourRealmObjectList.size() > 1) {
                long vicinityKoef = Long.MAX_VALUE;
                for (int i = 0; i < hourRealmObjectList.size(); i++) {
                    HourRealmObject iHour = hourRealmObjectList.get(i);
                    // A slot whose end is before its start crosses midnight. For example, 22:00 to
                    // 02:00 contains both 23:00 and 01:00.
                    if ((iHour.getEnd_time() < iHour.getStart_time() && (iHour.getStart_time() <= nowTime || iHour.getEnd_time() >= nowTime)) || (iHour.getStart_time() <= nowTime && iHour.getEnd_time() >= nowTime)) {
                        hourActual = iHour;
                        break;
                    }

                    // Worked case at 13:00: slot 09:00 to 12:00 is 4 h away, and slot 13:10 to
                    // 17:00 starts 10 min ahead, within the 15-minute window. The second slot ends
                    // up in hourActual, giving "Opens in 10 minutes".
                    if ((iHour.getStart_time() - TimeUnit.MINUTES.toMillis(15) <= nowTime) && (Math.abs(iHour.getStart_time() - nowTime) < vicinityKoef)) {
                        vicinityKoef = Math.abs(iHour.getStart_time() - nowTime);
                        hourActual = iHour;
                    }
                }
                // No slot contains now and none starts within 15 minutes, so the first of today's
                // slots is used.
                if (hourActual == null) {
                    hourActual = hourRealmObjectList.get(0);
                }
            } else {
                hourActual = hourRealmObjectList.get(0);
            }

            if (hourActual != null) {
                // A span of at least 86,339,000 ms counts as all day. For example, 00:00 to 23:59
                // is 86,340,000 ms and qualifies.
                if ((hourActual.getEnd_time() - hourActual.getStart_time()) >= (TimeUnit.DAYS.toSeconds(1) - 61) * 1000) {
                    return "Open 24 hours";
                }
                long openDreamTime = 0;
                long closeDreamTime = 0;

                // Both differences are in milliseconds from now. A negative opening and a positive
                // closing difference means the slot is open right now.
                openDreamTime = hourActual.getStart_time() - nowTime;
                closeDreamTime = hourActual.getEnd_time() - nowTime;

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                startCalendar.setTimeInMillis(hourActual.getStart_time());

                Calendar endDateCalendar = Calendar.getInstance();
                endDateCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                endDateCalendar.setTimeInMillis(hourActual.getEnd_date());
                // Only an opening within the next quarter hour is reported. Later openings leave
                // the result "".
                if (openDreamTime > 0) {

                    long hours = openDreamTime / (60 * 60 * 1000) % 24;
                    long minutes = openDreamTime / (60 * 1000) % 60;
                    if (hours == 0 && minutes <= 15) {

                        result += String
                                .format(Locale.getDefault(), "Opens in %d minutes",
                                        (minutes));
                    }
                } else {
                    if (closeDreamTime > 0) {
                        long hours = closeDreamTime / (60 * 60 * 1000) % 24;
                        long minutes = closeDreamTime / (60 * 1000) % 60;
                        // When closing within the hour, the minutes print, for example "Closes in
                        // 20 minutes". Otherwise the slot's end date prints with a double space
                        // after "at".
                        if (hours < 1) {
                            result += String
                                    .format(Locale.getDefault(), "Closes in %d minutes",
                                            (minutes));
                        } else {
                            // The time is taken from getEnd_date, not getEnd_time, and formatted
                            // in UTC with English AM/PM.
                            SimpleDateFormat times = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                            times.setTimeZone(TimeZone.getTimeZone("UTC"));
                            result += String
                                    .format(Locale.getDefault(), "Closes at  %s",
                                            times.format(hourActual.getEnd_date()));
                        }
                    }
                }
            }
        }

        // Returns "" when the input lacks hours or no rule matched.
        return result;
    }

    /**
     * Applies the same slot choice and message rules as the ThingsToDo overload, but to a dream's
     * detailed fields.
     */
    public static String calculateStartingEndingForDream(DreamEntity dream) {
        String result = "";
        if (dream != null && dream.getDetailed_fields() != null && dream.getDetailed_fields().getDays_of_week() != null) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Same time-since-local-midnight value as in the ThingsToDo overload, used for every
            // slot comparison below.
            long nowTime = calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
            nowTime = (nowTime % (1000 * 60 * 60 * 24));
            List<HourRealmObject> hourRealmObjectList = new ArrayList<>();
            for (HourRealmObject hour : dream.getDetailed_fields().getDays_of_week()) {
                if (hour != null && hour.getDay() != null && dayToNumber(hour.getDay()) == day)
                    hourRealmObjectList.add(hour);
            }
            if (hourRealmObjectList.size() == 0)
                return "";

            HourRealmObject hourActual = null;

            // Same precedence as the other overload: a slot containing now, then the nearest start
            // at most 15 minutes ahead, then the first slot of the day.
            if (hourRealmObjectList.size() > 1) {
                long vicinityKoef = Long.MAX_VALUE;
                for (int i = 0; i < hourRealmObjectList.size(); i++) {
                    HourRealmObject iHour = hourRealmObjectList.get(i);
                    // Slots whose end is before their start cross midnight and count as open
                    // either late tonight or early in the morning.
                    if ((iHour.getEnd_time() < iHour.getStart_time() && (iHour.getStart_time() <= nowTime || iHour.getEnd_time() >= nowTime)) || (iHour.getStart_time() <= nowTime && iHour.getEnd_time() >= nowTime)) {
                        hourActual = iHour;
                        break;
                    }

                    if ((iHour.getStart_time() - TimeUnit.MINUTES.toMillis(15) <= nowTime) && (Math.abs(iHour.getStart_time() - nowTime) < vicinityKoef)) {
                        vicinityKoef = Math.abs(iHour.getStart_time() - nowTime);
                        hourActual = iHour;
                    }
                }
                if (hourActual == null) {
                    hourActual = hourRealmObjectList.get(0);
                }
            } else {
                hourActual = hourRealmObjectList.get(0);
            }

            if (hourActual != null) {
                // The 24-hour check runs before any opening or closing message, so a full-day slot
                // never shows "Closes at".
                if ((hourActual.getEnd_time() - hourActual.getStart_time()) >= (TimeUnit.DAYS.toSeconds(1) - 61) * 1000) {
                    return "Open 24 hours";
                }
                long openDreamTime = 0;
                long closeDreamTime = 0;

                openDreamTime = hourActual.getStart_time() - nowTime;
                closeDreamTime = hourActual.getEnd_time() - nowTime;


                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                startCalendar.setTimeInMillis(hourActual.getStart_time());

                Calendar endDateCalendar = Calendar.getInstance();
                endDateCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                endDateCalendar.setTimeInMillis(hourActual.getEnd_date());
                // An opening more than 15 minutes away, or a slot already finished today, leaves
                // the result "".
                if (openDreamTime > 0) {

                    long hours = openDreamTime / (60 * 60 * 1000) % 24;
                    long minutes = openDreamTime / (60 * 1000) % 60;
                    if (hours == 0 && minutes <= 15) {

                        result += String
                                .format(Locale.getDefault(), "Opens in %d minutes",
                                        (minutes));
                    }
                } else {
                    if (closeDreamTime > 0) {
                        long hours = closeDreamTime / (60 * 60 * 1000) % 24;
                        long minutes = closeDreamTime / (60 * 1000) % 60;
                        if (hours < 1) {
                            result += String
                                    .format(Locale.getDefault(), "Closes in %d minutes",
                                            (minutes));
                        } else {
                            // As in the other overload, the slot's end date is formatted in UTC
                            // with English AM/PM.
                            SimpleDateFormat times = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                            times.setTimeZone(TimeZone.getTimeZone("UTC"));
                            result += String
                                    .format(Locale.getDefault(), "Closes at  %s",
                                            times.format(hourActual.getEnd_date()));
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Fills each view with a full or an empty star, tinted with FragmentHelper.getFirstColor. A
     * negative rating or no views leaves every view unchanged.
     */
    public static void setRatingStar(float rating, Context context, ImageView... imageViews) {
        if (imageViews != null && imageViews.length > 0 && rating >= 0) {
            for (int i = 0; i < imageViews.length; i++) {
                // The remainder for star i decides its look, and a half or more counts as full.
                // For example, rating 2.6 over five stars gives remainders 2.6, 1.6, 0.6, -0.4 and
                // -1.4, which means three full and two empty.
                float value = rating - i;
                if (value >= 1) {
                    ImageView iv = imageViews[i];
                    // A new drawable is fetched for each star before the tint filter is applied.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_starfull);
                    drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(context), PorterDuff.Mode.SRC_ATOP));
                    iv.setImageDrawable(drawable);
                } else if (value >= 0.5f) {
                    ImageView iv = imageViews[i];
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_starfull);
                    drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(context), PorterDuff.Mode.SRC_ATOP));
                    iv.setImageDrawable(drawable);

                } else {
                    ImageView iv = imageViews[i];
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_starempty);
                    drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(context), PorterDuff.Mode.SRC_ATOP));
                    iv.setImageDrawable(drawable);
                }

            }
        }
    }

    /**
     * Uses the same half-rounds-up star rule as the tinted overload, but sets resource ids
     * directly without a color filter.
     */
    public static void setRatingStar(float rating, ImageView... imageViews) {
        if (imageViews != null && imageViews.length > 0 && rating >= 0) {
            for (int i = 0; i < imageViews.length; i++) {
                float value = rating - i;
                if (value >= 1) {
                    ImageView iv = imageViews[i];
                    iv.setImageResource(R.drawable.ic_starfull);

                } else if (value >= 0.5f) {
                    ImageView iv = imageViews[i];
                    iv.setImageResource(R.drawable.ic_starfull);
                } else {
                    ImageView iv = imageViews[i];
                    iv.setImageResource(R.drawable.ic_starempty);
                }

            }
        }
    }

    /**
     * Pins a dream's stored locations on a small map and frames them. Only when the dream has no
     * locations does it fall back to the building overlays of its first map.
     */
    public static void prepareMiniMapFromLocation(DreamEntity dreamEntity, MapView mMapView, GoogleMap googleMap, Context context, Location location) {
        if (mMapView != null && googleMap != null && dreamEntity != null && dreamEntity.getLocations(context) != null && dreamEntity.getLocations(context).size() > 0) {
            // Builds a LocationRealmModel from the first entry of the overload that also takes the
            // current location. It clears not_on_main_dream_map before pinning that start point.
            LocationRealmModel startDream = new LocationRealmModel(dreamEntity.getLocations(location, context).get(0));

            startDream.setNot_on_main_dream_map(false);
            addPinLoc(context, googleMap, startDream, dreamEntity, false);

            LatLngBounds.Builder builder = null;
            if (dreamEntity.getLocations(context) != null && dreamEntity.getLocations(context).size() > 0) {
                builder = new LatLngBounds.Builder();
                int indexLoc = 0;
                for (LocationRealmModel locationRealmModel : dreamEntity.getLocations(context)) {
                    // Locations with NaN or zero coordinates get neither a pin nor a place in the
                    // bounds.
                    if (!Double.isNaN(locationRealmModel.getLat()) && locationRealmModel.getLat() != 0 && !Double.isNaN(locationRealmModel.getLon()) && locationRealmModel.getLon() != 0) {
                        builder.include(new LatLng(locationRealmModel.getLat(), locationRealmModel.getLon()));
                        indexLoc++;
                        addPinLoc(context, googleMap, locationRealmModel, dreamEntity, false);
                    }
                }
                // Two or more valid locations fit the camera to their bounds. With one or none,
                // the map zooms to a 15-mile span around the start point, provided its coordinates
                // are valid.
                if (indexLoc > 1) {
                    try {
                        // A zero-padding newLatLngBounds update can throw when the map has no size
                        // yet. The exception is logged and the camera stays where it was.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                    } catch (Exception e) {
                        LLog.INSTANCE.e("moveCameraLoc", e.toString());
                    }

                } else {

                    if (!Double.isNaN(startDream.getLat()) && startDream.getLat() != 0 && !Double.isNaN(startDream.getLon()) && startDream.getLon() != 0) {
                        zoomMap(googleMap, startDream.getLat(), startDream.getLon(), 15);
                    }
                }
            }
        } else if (dreamEntity != null && dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray().get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds() != null) {
            // The overlays are added through a fresh BuildingMapsHelper, passing the dream's
            // groups and id.
            BuildingMapsHelper buildingMapsHelper = new BuildingMapsHelper();
            buildingMapsHelper.addGroundOverlay(context, googleMap, dreamEntity.getMapsArray(), mMapView, dreamEntity.getGroupsArray(), true, dreamEntity.getId());
            if (dreamEntity != null) {
                try {
                    if (dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray().get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds() != null) {
                        // Frames the camera on the first map's overlay bounds. Any exception from
                        // the update is caught and logged below.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds(), 0));
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("map", e.toString());
                }
            }
        }
    }

    /**
     * Same steps as the MapView overload, with a FrameLayout passed on to the overlay helper when
     * the dream has no locations.
     */
    public static void prepareMiniMapFromLocation(DreamEntity dreamEntity, FrameLayout mMapView, GoogleMap googleMap, Context context, Location location) {
        if (mMapView != null && googleMap != null && dreamEntity != null && dreamEntity.getLocations(context) != null && dreamEntity.getLocations(context).size() > 0) {
            // The start point is taken from the location-aware list and pinned before the loop
            // adds every valid location.
            LocationRealmModel startDream = new LocationRealmModel(dreamEntity.getLocations(location, context).get(0));

            startDream.setNot_on_main_dream_map(false);
            addPinLoc(context, googleMap, startDream, dreamEntity, false);

            LatLngBounds.Builder builder = null;
            if (dreamEntity.getLocations(context) != null && dreamEntity.getLocations(context).size() > 0) {
                builder = new LatLngBounds.Builder();
                int indexLoc = 0;
                for (LocationRealmModel locationRealmModel : dreamEntity.getLocations(context)) {
                    if (!Double.isNaN(locationRealmModel.getLat()) && locationRealmModel.getLat() != 0 && !Double.isNaN(locationRealmModel.getLon()) && locationRealmModel.getLon() != 0) {
                        builder.include(new LatLng(locationRealmModel.getLat(), locationRealmModel.getLon()));
                        indexLoc++;
                        addPinLoc(context, googleMap, locationRealmModel, dreamEntity, false);
                    }
                }
                // Fits the camera only when at least two valid locations were included. A single
                // location zooms to a 15-mile span instead.
                if (indexLoc > 1) {
                    try {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                    } catch (Exception e) {
                        LLog.INSTANCE.e("moveCameraLoc", e.toString());
                    }

                } else {

                    if (!Double.isNaN(startDream.getLat()) && startDream.getLat() != 0 && !Double.isNaN(startDream.getLon()) && startDream.getLon() != 0) {
                        zoomMap(googleMap, startDream.getLat(), startDream.getLon(), 15);
                    }
                }
            }
        } else if (dreamEntity != null && dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray().get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds() != null) {
            BuildingMapsHelper buildingMapsHelper = new BuildingMapsHelper();
            // The FrameLayout container is what addGroundOverlay receives in this overload.
            buildingMapsHelper.addGroundOverlay(context, googleMap, dreamEntity.getMapsArray(), mMapView, dreamEntity.getGroupsArray(), true, dreamEntity.getId());
            if (dreamEntity != null) {
                try {
                    if (dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getMapsArray().get(0) != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint() != null && dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds() != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(dreamEntity.getMapsArray().get(0).getMapOverlayPoint().getBouds(), 0));
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("map", e.toString());
                }
            }
        }
    }

    /**
     * Shows a dream's extra coordinates as pins that use the dream's own icon, then fits or zooms
     * the camera to them.
     */
    public static void prepareMiniMapFromCoordinate(DreamEntity dreamEntity, GoogleMap googleMap, Context context, Location location) {

        if (googleMap != null && dreamEntity != null && dreamEntity.getCoordinates_extra(context) != null && dreamEntity.getCoordinates_extra(context).size() > 0) {

            ArrayList<PinRealmModel> listPinRealmModel = new ArrayList<>();
            for (int i = 0; i < dreamEntity.getCoordinates_extra(context).size(); i++) {
                // Coordinates with a zero latitude or longitude are dropped, so they get no pin
                // and play no part in the camera framing.
                if (dreamEntity.getCoordinates_extra(context).get(i).getLat() != 0 && dreamEntity.getCoordinates_extra(context).get(i).getLon() != 0) {
                    PinRealmModel pinRealmModel = new PinRealmModel();
                    pinRealmModel.setLat(dreamEntity.getCoordinates_extra(context).get(i).getLat(), context);
                    pinRealmModel.setLon(dreamEntity.getCoordinates_extra(context).get(i).getLon(), context);
                    pinRealmModel.setName(dreamEntity.getCoordinates_extra(context).get(i).getName());
                    // Download state, icon and icon URL are copied from the dream's icon. Without
                    // an icon they become false and "".
                    pinRealmModel.setDownloaded((dreamEntity.getIcon() != null && dreamEntity.getIcon().isDownloaded()), context);
                    pinRealmModel.setIcon(dreamEntity.getIcon() != null ? dreamEntity.getIcon().getIcon() : "", false);
                    pinRealmModel.setStartPointEnd(false);
                    pinRealmModel.setIconUrl(dreamEntity.getIcon() != null ? dreamEntity.getIcon().getIconUrl() : "", false);
                    pinRealmModel.setDreamEntity(dreamEntity);
                    listPinRealmModel.add(pinRealmModel);
                }
            }

            for (int i = 0; i < listPinRealmModel.size(); i++) {
                LatLng latLng = new LatLng(listPinRealmModel.get(i).getLat(), listPinRealmModel.get(i).getLon());
                String titleMarker = listPinRealmModel.get(i).getName();

                UniMarkerOptions markerPoint = new UniMarkerOptions().position(latLng)
                        .icon(BitmapForMapPin.getBitmapForPin(listPinRealmModel.get(i), context)).snippet(titleMarker).title(titleMarker);

                Marker marker = null;
                try {
                    // Each marker is tagged with its pin model. A failure is logged and the loop
                    // moves on to the next pin.
                    marker = googleMap.addMarker(markerPoint.toGoogle());
                    marker.setTag(listPinRealmModel.get(i));
                } catch (Exception e) {
                    LLog.INSTANCE.e("addPinsToMap", e.toString());
                }
            }
            LatLngBounds.Builder builder = null;
            builder = new LatLngBounds.Builder();
            int indexLoc = 0;
            for (PinRealmModel locationRealmModel : listPinRealmModel) {
                if (!Double.isNaN(locationRealmModel.getLat()) && locationRealmModel.getLat() != 0 && !Double.isNaN(locationRealmModel.getLon()) && locationRealmModel.getLon() != 0) {
                    builder.include(new LatLng(locationRealmModel.getLat(), locationRealmModel.getLon()));
                    indexLoc++;
                }
            }
            // Two or more valid pins fit the camera to their bounds. A single pin zooms to a
            // 15-mile span, and an empty list leaves the camera alone.
            if (indexLoc > 1) {
                try {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                } catch (Exception e) {
                    LLog.INSTANCE.e("moveCameraLoc", e.toString());
                }

            } else {

                if (listPinRealmModel.size() > 0) {
                    zoomMap(googleMap, listPinRealmModel.get(0).getLat(), listPinRealmModel.get(0).getLon(), 15);
                }
            }
        }

    }

    /**
     * Places one blue pin per extra coordinate of an event. It centres a 15-mile zoom on them and
     * installs an info window that lists the event pins.
     */
    public static void prepareMiniMapFromEvent(EventRealmModel dreamEntity, MapView mMapView, GoogleMap googleMap, Context context) {
        if (mMapView != null && googleMap != null && dreamEntity != null && dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {

            UniLatLngBounds inputBounds = null;
            // Bounds are built only from two or more coordinates. A single coordinate becomes the
            // centre directly.
            if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 1) {
                UniLatLngBounds.Builder newBounds = new UniLatLngBounds.Builder();
                for (CoordinateExtraRealmModel coordinateExtraRealmModel : dreamEntity.getCoordinates_extra()) {
                    newBounds.include(coordinateExtraRealmModel.toLatLng());
                }
                inputBounds = newBounds.build();
            }

            UniLatLng centerDream = null;
            if (inputBounds != null) {
                centerDream = inputBounds.getCenter();
            } else if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {
                centerDream = dreamEntity.getCoordinates_extra().get(0).toLatLng();
            } else {
                centerDream = new UniLatLng(0, 0);
            }

            // The camera animation starts before the markers are added and always uses a 15-mile
            // span, even when the points are spread further apart.
            zoomMap(googleMap, centerDream.latitude, centerDream.longitude, 15);
            if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {
                ArrayList<PinRealmModel> listPin = new ArrayList<>();

                for (int i = 0; i < dreamEntity.getCoordinates_extra().size(); i++) {
                    if (dreamEntity.getCoordinates_extra().get(i) != null) {
                        // Each pin uses the coordinate's id and position, the event's name as
                        // title, an empty fourth argument and the event itself. Null coordinates
                        // are skipped.
                        listPin.add(new PinRealmModel(dreamEntity.getCoordinates_extra().get(i).getId(), new UniLatLng(dreamEntity.getCoordinates_extra().get(i).getLat(), dreamEntity.getCoordinates_extra().get(i).getLon()), dreamEntity.getName(), "", dreamEntity));
                    }
                }


                for (int i = 0; i < listPin.size(); i++) {

                    PinRealmModel pinRealmModel = listPin.get(i);


                    // The blue pin drawable comes from another package's R class and not from the
                    // mobile app's own resources.
                    UniMarkerOptions markerOptions = new UniMarkerOptions().position(pinRealmModel.getUniPosition()).icon(com.melrorel.nationalparks.R.drawable.tbpinblue).title(pinRealmModel.getName());

                    googleMap.addMarker(markerOptions.toGoogle());

                }


                // The adapter receives the full pin list and is asked for content with each marker
                // wrapped in UniMarkerEntity.
                UniInfoWindowAdapter infoWindowAdapter = new UniDreamInfoWindowAdapter(LayoutInflater.from(context), listPin);
                // Both callbacks return the adapter's content view. A non-null getInfoWindow
                // result replaces the map's default window frame with that view.
                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        if (infoWindowAdapter != null) {
                            return infoWindowAdapter.getInfoContents(new UniMarkerEntity(marker));
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        if (infoWindowAdapter != null) {
                            return infoWindowAdapter.getInfoContents(new UniMarkerEntity(marker));
                        } else {
                            return null;
                        }
                    }
                });


            } else {

                try {
                    googleMap.animateCamera(new UniLatLng(Companions.getLat(), Companions.getLon()).getGoogleZoom(Companions.getZoomDistance() * 1609.344), 500, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Exception e) {
                    LLog.INSTANCE.e("setMapZoom", e.toString());
                }

            }
        }
    }

    /**
     * Same steps as the MapView overload, for when the map sits in a FrameLayout.
     */
    public static void prepareMiniMapFromEvent(EventRealmModel dreamEntity, FrameLayout mMapView, GoogleMap googleMap, Context context) {
        if (mMapView != null && googleMap != null && dreamEntity != null && dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {

            UniLatLngBounds inputBounds = null;
            if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 1) {
                UniLatLngBounds.Builder newBounds = new UniLatLngBounds.Builder();
                for (CoordinateExtraRealmModel coordinateExtraRealmModel : dreamEntity.getCoordinates_extra()) {
                    newBounds.include(coordinateExtraRealmModel.toLatLng());
                }
                inputBounds = newBounds.build();
            }

            UniLatLng centerDream = null;
            if (inputBounds != null) {
                centerDream = inputBounds.getCenter();
            } else if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {
                centerDream = dreamEntity.getCoordinates_extra().get(0).toLatLng();
            } else {
                centerDream = new UniLatLng(0, 0);
            }

            // Zooms to the bounds centre when there are two or more coordinates, or to the single
            // coordinate otherwise, always with a 15-mile span.
            zoomMap(googleMap, centerDream.latitude, centerDream.longitude, 15);
            if (dreamEntity.getCoordinates_extra() != null && dreamEntity.getCoordinates_extra().size() > 0) {
                ArrayList<PinRealmModel> listPin = new ArrayList<>();

                for (int i = 0; i < dreamEntity.getCoordinates_extra().size(); i++) {
                    if (dreamEntity.getCoordinates_extra().get(i) != null) {
                        // One pin per non-null coordinate, titled with the event name, which the
                        // info window adapter below receives as a list.
                        listPin.add(new PinRealmModel(dreamEntity.getCoordinates_extra().get(i).getId(), new UniLatLng(dreamEntity.getCoordinates_extra().get(i).getLat(), dreamEntity.getCoordinates_extra().get(i).getLon()), dreamEntity.getName(), "", dreamEntity));
                    }
                }


                for (int i = 0; i < listPin.size(); i++) {

                    PinRealmModel pinRealmModel = listPin.get(i);


                    UniMarkerOptions markerOptions = new UniMarkerOptions().position(pinRealmModel.getUniPosition()).icon(com.melrorel.nationalparks.R.drawable.tbpinblue).title(pinRealmModel.getName());

                    googleMap.addMarker(markerOptions.toGoogle());

                }


                UniInfoWindowAdapter infoWindowAdapter = new UniDreamInfoWindowAdapter(LayoutInflater.from(context), listPin);
                // Both info window callbacks delegate to the same adapter method, so the custom
                // view fills the whole window.
                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        if (infoWindowAdapter != null) {
                            return infoWindowAdapter.getInfoContents(new UniMarkerEntity(marker));
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        if (infoWindowAdapter != null) {
                            return infoWindowAdapter.getInfoContents(new UniMarkerEntity(marker));
                        } else {
                            return null;
                        }
                    }
                });


            } else {

                try {
                    googleMap.animateCamera(new UniLatLng(Companions.getLat(), Companions.getLon()).getGoogleZoom(Companions.getZoomDistance() * 1609.344), 500, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Exception e) {
                    LLog.INSTANCE.e("setMapZoom", e.toString());
                }

            }
        }
    }

    /**
     * Builds pins from the dream's facilities and things to do, pins the first one and animates to
     * it. dreamEntity must not be null, because it is dereferenced before any check.
     */
    public static void prepareMiniMapFromThingsToDo(DreamEntity dreamEntity, GoogleMap googleMap, Context context) {
        if (dreamEntity.getThings_to_do() != null && dreamEntity.getThings_to_do().size() > 0) {

            MapPinHelperFromWS.PinListBuilder pinListBuilder = new MapPinHelperFromWS.PinListBuilder(dreamEntity);
            pinListBuilder.facilities(dreamEntity.getFacilityEntityArrayList());
            pinListBuilder.thingsToDo(dreamEntity.getThings_to_do());

            // The builder receives the dream together with its facilities and things to do, and
            // produces the full pin list. addPinT2d below adds only its first entry.
            ArrayList<PinRealmModel> listFromBuilder = pinListBuilder.build(context);
            addPinT2d(googleMap, listFromBuilder, false, true, context);

            LatLngBounds.Builder boundsT2d = null;
            boundsT2d = new LatLngBounds.Builder();
            for (ThingsToDo thingsToDo : dreamEntity.getThings_to_do()) {
                if (thingsToDo.getLocations() != null && thingsToDo.getLocations().size() > 0) {
                    for (LocationRealmModel pinRealmModel : thingsToDo.getLocations()) {
                        if (!Double.isNaN(pinRealmModel.getLat()) && pinRealmModel.getLat() != 0 && !Double.isNaN(pinRealmModel.getLon()) && pinRealmModel.getLon() != 0) {
                            boundsT2d.include(new LatLng(pinRealmModel.getLat(), pinRealmModel.getLon()));
                        }
                    }
                }
            }

            if (listFromBuilder.get(0) != null) {
                // A 15-mile span centred on the first pin. 15 × 1609.344 is 24,140.16 metres.
                CameraUpdate cameraUpdate = new UniLatLng(listFromBuilder.get(0).getLat(), listFromBuilder.get(0).getLon()).getGoogleZoom(15 * 1609.344 * 1.0);
                if (cameraUpdate != null) {
                    if (googleMap != null) {

                        try {
                            // Any exception from the animation is caught and discarded without
                            // logging.
                            googleMap.animateCamera(cameraUpdate, 500, new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } catch (Exception e) {
                        }
                    } else {
                        LLog.INSTANCE.e("smallmpa", "google null");
                    }
                } else {
                    LLog.INSTANCE.e("smallmpa", "smallmpa null");
                }
            }

        }
    }


    /**
     * Adds one marker for a location. Its title and snippet come from the location's name, and its
     * bitmap from the stored pin whose id is the icon id.
     */
    private static void addPinLoc(Context context, GoogleMap googleMap, LocationRealmModel locationRealmModel, DreamEntity dreamEntity, boolean isDreamMap) {

        if (googleMap != null) {
            LatLng latLng = new LatLng(locationRealmModel.getLat(), locationRealmModel.getLon());
            String titleMarker = locationRealmModel.getName();
            // A location without its own pin icon falls back to the dream's icon id, or 0 when the
            // dream has no icon.
            int idIcon = locationRealmModel.getPinIcon();
            if (idIcon == 0) {
                idIcon = dreamEntity.getIcon() != null ? dreamEntity.getIcon().getId() : 0;
            }
            MarkerOptions markerPoint = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapForMapPin.getBitmapForPin(RealmManager.getSingleObject(idIcon, PinRealmModel.class), context))).snippet(titleMarker).title(titleMarker);

            try {

                Marker marker = googleMap.addMarker(markerPoint);
                // The tag is looked up with the location's own pin icon id, not with the fallback
                // id used for the bitmap.
                marker.setTag(RealmManager.getSingleObject(locationRealmModel.getPinIcon(), PinRealmModel.class));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }
        }
    }

    /**
     * Adds a marker only for the first pin in the list, tagged with that pin model. The list must
     * be non-empty when googleMap is non-null.
     */
    private static void addPinT2d(GoogleMap googleMap, ArrayList<PinRealmModel> listPinRealmModel, boolean isStarting, boolean isDreamMap, Context context) {

        if (googleMap != null) {
            LatLng latLng = new LatLng(listPinRealmModel.get(0).getLat(), listPinRealmModel.get(0).getLon());
            String titleMarker = listPinRealmModel.get(0).getName();

            MarkerOptions markerPoint = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapForMapPin.getBitmapForPin(listPinRealmModel.get(0), context))).snippet(titleMarker).title(titleMarker);

            try {

                Marker marker = googleMap.addMarker(markerPoint);
                marker.setTag(listPinRealmModel.get(0));
            } catch (Exception e) {
                LLog.INSTANCE.e("addPinsToMap", e.toString());
            }
        }
    }

    /**
     * Animates over 500 ms to a span of the given miles, converted at 1609.344 metres per mile.
     * googleMap must not be null, and both callbacks do nothing.
     */
    private static void zoomMap(GoogleMap googleMap, double lat, double lon, int miles) {

        CameraUpdate cameraUpdate = new UniLatLng(lat, lon).getGoogleZoom(miles * 1609.344 * 1.0);
        googleMap.animateCamera(cameraUpdate, 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Any code other than 1 to 4 returns "".
     */
    public static String getStatusAsText(int statusCheck) {
        switch (statusCheck) {
            case COMPLETED_STATUS:
                return "Checked Off";
            case IN_PLANNING_STATUS:
            case TO_DO_STATUS:
            case JUST_FOLLOWING_STATUS:
                return "Want to Do";
        }
        return "";
    }

    private static LatLngBounds.Builder t2dBounds;
}
