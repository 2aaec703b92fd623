/*
 * Builds a "Get Directions" screen from the companion record that Companions.getOrLoad supplies: a
 * map marker for the destination, address and phone lines, a description with a translate button,
 * and buttons that open a directions URL or a more-info link. createContentView wraps the record's
 * fields in a DirectionItem and registers a TBMapView listener. All view filling happens in
 * prepareView, and only when that listener's setMapSettings is called, so nothing is shown before
 * the map reports it is set up. Click handling reads the URL each button stores in its tag, so
 * prepareMap and prepareMoreItem must run before a click does anything.
 */
package com.melrorel.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrorel.component.TBMapView;
import com.melrorel.component.TypefaceHelper;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.maps.BitmapForMapPin;

import io.realm.annotations.Ignore;

import java.net.URL;
import java.util.Locale;

public class GetDirectionFragment extends BaseFragment {
    /**
     * Null until createContentView runs, which is why every lifecycle forwarder below checks it
     * first.
     */
    private TBMapView mapView;
    /**
     * Stays null when no companion record could be loaded; prepareView then leaves the whole
     * layout untouched.
     */
    private DirectionItem item;
    /**
     * Kept so the map-ready callback, which fires after createContentView has returned, can still
     * reach the inflated layout.
     */
    private View root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override calls the superclass first and then forwards the same event to
        // the embedded map view, which needs these callbacks to manage its own state.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null)
            mapView.onStop();
    }

    @Override
    public String getTitle(Resources resources) {
        return "Get Directions";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.get_direction_fragment, container, false);
        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        // item is built once per content view, so a later change to the companion record is not
        // picked up until the view is recreated.
        if (companion != null)
            item = new DirectionItem(companion.getGet_directions(), companion.getDirection_map_icon(), companion.getDirections_location(),companion.getMore_info_url());
        mapView = (TBMapView) root.findViewById(R.id.map);
        mapView.setupMap(null, inflater, savedInstanceState, false, true);
        // prepareView is deferred to this callback because it adds markers and moves the camera,
        // which needs a ready map.
        mapView.setTbMapViewListener(new TBMapView.TBMapViewListener() {
            @Override
            public void setMapSettings() {
                prepareView(root);
            }

            @Override
            public Location requestLocation() {
                // Returning null gives the map no location from this screen; the directions URL
                // gets its start point separately through getLocation.
                return null;
            }

            @Override
            public void startStreetViewActivity(Intent intent) {

            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_direction_button:
                // Tags are set only when a URL exists, so a button without a String tag ignores
                // the click.
                if (v.getTag() instanceof String) {
                    String url = (String) v.getTag();
                    LLog.INSTANCE.e("URL", url);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // The intent names one specific Maps activity, so the URL opens in that app
                    // rather than in a chooser.
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
                break;
            case R.id.more_info_button:
                if (v.getTag() instanceof String) {
                    // The more-info URL is handed to FragmentHelper instead of being opened
                    // directly.
                    FragmentHelper.showInternetDialog(getLifecycleActivity(), (String) v.getTag());
                }
                break;
        }
    }

    private void prepareView(View view) {
        // Runs the three fill-in steps in order; with no item or root view, the layout keeps its
        // inflated defaults.
        if (view != null && item != null) {
            prepareMap(view, item.pin, item.location);
            prepareDescription(view, item);
            prepareMoreItem(view.findViewById(R.id.more_info_button), item.moreInfoUrl);
        }
    }

    /**
     * Both pin and location are required. If either is missing, the map, directions button and
     * info block are all hidden instead of being partly filled.
     */
    private void prepareMap(View view, PinRealmModel pin, LocationRealmModel location) {
        if (view == null)
            return;
        View mapView = view.findViewById(R.id.location_map);
        View directionButton = view.findViewById(R.id.get_direction_button);
        View info = view.findViewById(R.id.location_info);
        if (pin != null && location != null) {
            if (mapView != null) {
                mapView.setVisibility(View.VISIBLE);
                if (this.mapView != null) {
                    // Clears earlier markers so that a repeated setMapSettings call does not stack
                    // duplicate pins.
                    this.mapView.clear(null);
                    // These options are only used to compute the camera bounds. The marker that is
                    // actually shown is markerOptions.
                    UniMarkerOptions options = new UniMarkerOptions();
                    options.position(new UniLatLng(location.getLat(), location.getLon()));

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(location.getLat(), location.getLon()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapForMapPin.getBitmapForPin(pin, getContext())))
                            .title(location.getName());

                    // The pin bitmap comes from the companion's map icon, and the marker title is
                    // the location name.
                    this.mapView.getGoogleMap().addMarker(markerOptions);
                    UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
                    // Frame the camera on two opposite corners offset around the location.
                    UniLatLng northern = options.getPosition().move(1000, 1000);
                    UniLatLng southern = options.getPosition().move(-1000, -1000);
                    builder.include(southern);
                    builder.include(northern);
                    // A single-point bounds would give no zoom area, so the two opposite corners
                    // give the camera a box that contains the destination.
                    this.mapView.animateCamera(builder.build(), 0);
                }
            }
            if (directionButton != null) {
                directionButton.setVisibility(View.VISIBLE);
                directionButton.setOnClickListener(this);
                // Leaves the button visible and tagged only when some installed activity can show
                // a maps URL; otherwise it is hidden, so onClick never builds a directions intent.
                if (canOpenAddress(getLifecycleActivity())) {
                    Location my_loc = getLocation();
                    // With a current fix, the tag gives both ends and the walking flag; for
                    // example, a fix at 10.0,20.0 and a destination at 11.0,21.0 give
                    // saddr=10.0,20.0&daddr=11.0,21.0&dirflg=w. Without a fix only the destination
                    // is sent, with a different flag.
                    if (my_loc != null)
                        directionButton.setTag("http://maps.google.com/maps/?saddr=" + my_loc.getLatitude() + "," + my_loc.getLongitude() + "&daddr=" + location.getLat() + "," + location.getLon() + "&dirflg=w");
                    else
                        directionButton.setTag("http://maps.google.com/maps?daddr=" + location.getLat() + "," + location.getLon() + "&dirflg=b");
                } else {
                    directionButton.setVisibility(View.GONE);
                }
            }
            if (info != null) {
                TextView phone = (TextView) info.findViewById(R.id.phone);
                TextView address = (TextView) info.findViewById(R.id.address);
                // Each line gets a bold header over lighter, smaller body text; see
                // prepareTextWithHeader for the span ranges.
                prepareTextWithHeader(address, "Address:", location.getAddress());
                prepareTextWithHeader(phone, "Phone:", location.getPhone());
            }
        } else {
            // Missing pin or location: the local mapView here is the layout container, not the
            // field, so the map widget itself is not touched.
            if (mapView != null) {
                mapView.setVisibility(View.GONE);
            }
            if (directionButton != null) {
                directionButton.setVisibility(View.GONE);
            }
            if (info != null) {
                info.setVisibility(View.GONE);
            }
        }
    }

    private static boolean canOpenAddress(Activity a) {
        // The probe URL only tests whether any activity can handle a maps VIEW intent; the flags
        // argument of 0 applies no extra filtering.
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://maps.google.com/maps?saddr=0,0&mode=driving"));
        return a.getPackageManager().queryIntentActivities(i, 0).size() > 0;
    }

    /**
     * Shows either the translated or the original description as HTML with tappable links, and
     * wires the translate button to swap the text in place.
     */
    private void prepareDescription(View view, DirectionItem item) {
        if (view == null)
            return;
        View position = view.findViewById(R.id.description_text);
        TextView description = (TextView) view.findViewById(R.id.description);
        description.setLinksClickable(true);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        TranslateButton desbuttonstype = (TranslateButton) view.findViewById(R.id.b_translate);
        desbuttonstype.setTextColor(getFirstColor());
        desbuttonstype.setPaintFlags(desbuttonstype.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A null or empty description hides the heading, the text and the translate button
        // together.
        if (item.description != null && item.description.length() > 0) {
            if (position != null)
                position.setVisibility(View.VISIBLE);
            // The translated text is shown first when the item is already marked as translated.
            // For an English default locale that is true from the start, and getTranslatedDesc
            // falls back to the original description.
            if (item.isTranslatedDesc()) {
                setTextViewHTML(description, item.getTranslatedDesc());
            } else {
                setTextViewHTML(description, item.description);
            }
            if (desbuttonstype != null) {
                desbuttonstype.setVisibility(View.VISIBLE);
                // The button receives the item itself, so it can read and store translations
                // through the TranslateDescriptionObject methods. Each new state is turned into
                // HTML text and placed in the description view.
                desbuttonstype.initValue(item, (link, state) -> {
                    CharSequence builder = convertToHTML(state);
                    safeSetTextInTextHolder(description, builder.toString());

                });
            }
        } else {
            if (position != null) {
                position.setVisibility(View.GONE);
            }
            if (description != null) {
                description.setVisibility(View.GONE);
            }
            if (desbuttonstype != null) {
                desbuttonstype.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null html leaves the view's current text unchanged. Otherwise the HTML is parsed and every
     * URLSpan is swapped for a ClickableSpan over the same range, so links open through this
     * fragment's click handler.
     */
    private void setTextViewHTML(TextView text, String html) {
        if (html != null) {
            StringBuilder builder = new StringBuilder(html);
            CharSequence sequence = Html.fromHtml(builder.toString());
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // Collects all URL spans across the full parsed text before any are replaced.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            text.setText(strBuilder);
        }

    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read before the span is removed, because a removed span no
        // longer has a position in the builder.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        try {
            URL url = new URL(span.getURL());
        } catch (Exception e) {
            LLog.INSTANCE.e("spanExc", e.toString());

        }
        LLog.INSTANCE.e("span", span.getURL());


        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Checks the context because the fragment may be detached by the time the link is
                // tapped. A URL that no activity can handle is caught and ignored, so the tap does
                // nothing.
                if (getContext() != null) {
                    LLog.INSTANCE.e("click", "click");
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                    try {
                        getContext().startActivity(i);
                    } catch (ActivityNotFoundException anfe) {

                    }

                }

            }
        };
        LLog.INSTANCE.e("clickable", clickable.toString() + " " + String.valueOf(start) + " " + String.valueOf(end) + " " + String.valueOf(flags));
        // The new span is added before the old URLSpan is removed, so the link range never loses
        // its span.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * A null or empty URL hides the more-info button. Otherwise the URL goes into the tag and
     * onClick passes it on.
     */
    private void prepareMoreItem(View view, String moreUrl) {
        if (view == null)
            return;
        if (moreUrl == null || moreUrl.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setTag(moreUrl);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }
    }

    /**
     * Joins header and text with a newline, then styles the two parts with separate spans.
     */
    private void prepareTextWithHeader(TextView view, String header, String text) {
        if (view == null)
            return;
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        }
        // The text goes through convertToHTML first, so markup in the address or phone field is
        // converted before the header is added.
        String text_to_string = convertToHTML(text).toString();
        if (header != null)
            text_to_string = header + "\n" + text_to_string;
        SpannableString spannableString = new SpannableString(text_to_string);
        // For example, with header "Address:" (8 chars) and body "Main St", the string is
        // "Address:\nMain St" (16 chars). Bold covers 0 to 9, the header plus the newline, and
        // light at 0.75 size covers 9 to 16. Without a header, the whole string is regular type at
        // 0.75 size.
        if (header != null) {
            spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_bold)), 0,
                    header.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_light)),
                    header.length() + 1,
                    text_to_string.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.75f),
                    header.length() + 1,
                    text_to_string.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_regular)), 0,
                    text_to_string.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0,
                    text_to_string.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(spannableString);
    }

    /**
     * Adapts the companion's direction fields to the TranslateDescriptionObject interface that
     * TranslateButton works with. It holds the original description plus the chosen language and
     * any translated text.
     */
    private class DirectionItem implements TranslateDescriptionObject {
        @Ignore
        private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        @Ignore
        private String translatedDesc;
        @Ignore
        private boolean isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        private String description;
        private PinRealmModel pin;
        private LocationRealmModel location;
        private String moreInfoUrl;

        public DirectionItem(String get_directions, PinRealmModel direction_map_icon, LocationRealmModel directions_location, String more_info_url) {
            description = get_directions;
            pin = direction_map_icon;
            location = directions_location;
            moreInfoUrl = more_info_url;
        }

        public PinRealmModel getPin() {
            return pin;
        }

        public void setPin(PinRealmModel pin) {
            this.pin = pin;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public void setTranslatedDesc(boolean b) {
            this.isTranslatedDesc = true;
        }

        @Override
        public boolean isTranslatedDesc() {
            return isTranslatedDesc;
        }

        @Override
        public void setTranslatedDesc(String s) {
            this.translatedDesc = s;
        }

        @Override
        public String getTranslatedDesc() {
            // For English with no stored translation, the original description is cached as the
            // translation and returned. Any other language returns whatever
            // setTranslatedDesc(String) last stored, which may be null.
            if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
                if (translatedDesc == null || translatedDesc.length() == 0) {
                    translatedDesc = description;
                }
            }
            return translatedDesc;
        }

        @Override
        public String getTranslatedTrailDesc() {
            // This item has no trail text, so both trail getters return null.
            return null;
        }

        @Override
        public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE language_to_translate) {
            this.selectedLanguage = language_to_translate;
        }

        @Override
        public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
            return selectedLanguage;
        }

        @Override
        public String getTrailDesc() {
            return null;
        }
    }
}
