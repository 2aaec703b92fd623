/*
 * Builds a popup card for a beacon notification and sets it up according to the beacon's button
 * type. Each type shows one action button, tinted with the brand color, and sets the headline from
 * the beacon's text fields. The constructor pauses beacon searching when hosted in MainActivity.
 * Callers then use show(parent) to slide the card in. Any click first runs hide(), which slides
 * the card out, removes it and resumes searching once the animation ends, and then forwards the
 * beacon's target to the listener.
 */
package com.melrorel.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

@SuppressLint("ResourceType")
public class DreamFromBeacon extends FrameLayout implements View.OnClickListener {

    // Button types reported by the beacon
    private static final int BEACON_BUTTON_CLOSE = 1;
    private static final int BEACON_BUTTON_SWITCH_COMPANION = 2;
    private static final int BEACON_BUTTON_GO_TO_STORE = 3;
    private static final int BEACON_BUTTON_GO_TO_DREAM = 4;
    private static final int BEACON_BUTTON_GO_TO_PACKAGE = 5;
    private static final int BEACON_BUTTON_GO_TO_URL = 6;

    private ITEM_TYPE itemType;

    /**
     * Kept so the constructor and hide() can toggle beacon searching on MainActivity, and so
     * getFirstColor can load the fallback color resource.
     */
    private Context context;
    private BeaconInfoEntity beacon;
    /**
     * Set by show() and read in hide()'s animation-end callback to detach this card, so show must
     * run before hide.
     */
    private ViewGroup parent;
    /**
     * Card height in pixels, set at the end of the constructor to 220dp; with density 2.0 it
     * becomes 440. It is used both as the layout height and as the slide distance.
     */
    private int height;
    private int width;

    public enum ITEM_TYPE {
        DREAM, PACKAGE
    }

    /**
     * Each callback matches one button id handled in onClick; arguments come from the beacon
     * passed to the constructor.
     */
    public interface DreamFromBeaconListener {
        void goToNearby();
        void goToStore(String url);
        void goToPackage(int id, String companion);
        void goToDream(int id, String companion);
        void goToWebpage(String url);
        void goToCompanion(String companionName);
    }

    private DreamFromBeaconListener listener;

    public DreamFromBeacon(Context context, BeaconInfoEntity beacon, DreamFromBeaconListener listener) {
        super(context);
        this.context = context;
        // Beacon searching stays blocked for as long as the card exists; hide() unblocks it only
        // after the slide-out animation finishes.
        if(context instanceof MainActivity) {
            ((MainActivity)context).blockSearchingBeacons(true);
        }
        this.listener = listener;
        this.beacon = beacon;
        this.itemType = itemType;
        // A clickable FrameLayout consumes touches, so taps on the card do not fall through to
        // views beneath it.
        setClickable(true);

        LLog.INSTANCE.e("Beacon", "DreamFromBeacon" + beacon.toString());

        // Inflated with a null root, so the layout's root attributes are not applied; addView
        // below then uses this FrameLayout's default params.
        View view = inflate(getContext(), R.layout.dream_from_beacon, null);
        view.findViewById(R.id.close).setOnClickListener(this);
        Drawable drawable = view.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.x);
        // SRC_ATOP paints the brand color over the drawable's opaque pixels and keeps its
        // transparency, recoloring the close icon.
        drawable.setColorFilter(new PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));
        ((AppCompatImageView)view.findViewById(R.id.close)).setImageDrawable(drawable);

        // One tinted background, used by whichever action button the switch below reveals.
        Drawable drawableContinue = view.getResources().getDrawable(R.drawable.blue_button);
        drawableContinue.setColorFilter(new PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));

        addView(view);

        // A button type outside 1 to 6 matches no case and leaves the inflated layout as it is.
        // Each case hides the buttons it does not use, shows or wires one button, and sets the
        // text.
        if(beacon != null) {
            LLog.INSTANCE.e("beacontype", beacon.getButtonType());
            switch (beacon.getButtonType()){
                // The close type shows only an OK button, and the headline is the notification
                // text or an empty string.
                case BEACON_BUTTON_CLOSE:
                        view.findViewById(R.id.bottom_buttons).setVisibility(GONE);
                        view.findViewById(R.id.ok_button).setVisibility(VISIBLE);
                        ((TypefacedTextView) view.findViewById(R.id.ok_button)).setBackground(drawableContinue);
                        view.findViewById(R.id.ok_button).setOnClickListener(this);
                        String message = "";
                        if(beacon.getNotification_text() != null && beacon.getNotification_text().length() > 0) {
                            message = beacon.getNotification_text();
                        }

                        ((TypefacedTextView) view.findViewById(R.id.dream_name)).setText(message);
                    break;
                // The store type keeps the bottom buttons but hides the dream button, leaving only
                // the store button active.
                case BEACON_BUTTON_GO_TO_STORE://has buy app button
                    view.findViewById(R.id.go_to_dream).setVisibility(GONE);
                    view.findViewById(R.id.go_to_store).setOnClickListener(this);
                    ((TypefacedTextView) view.findViewById(R.id.go_to_store)).setBackground(drawableContinue);
                    String notificationText = "";
                    if(beacon.getNotification_text() != null && beacon.getNotification_text().length() > 0) {
                        notificationText = beacon.getNotification_text();
                    }

                    ((TextView) view.findViewById(R.id.dream_name)).setText(notificationText);
                    break;
                // Button label comes from the format string filled with the current companion's
                // singular dream name. If there is notification text, it becomes the headline and
                // the dream name the description; otherwise the dream name is the headline.
                case BEACON_BUTTON_GO_TO_DREAM:
                    view.findViewById(R.id.go_to_store).setVisibility(GONE);
                    TextView gotodream = view.findViewById(R.id.go_to_dream);
                    ((TypefacedTextView) view.findViewById(R.id.go_to_dream)).setBackground(drawableContinue);
                    gotodream.setOnClickListener(this);
                    CompanionDetailRealm companion = Companions.getCompanion();
                    gotodream.setText(String.format(getResources().getString(R.string.go_to_dream_format), companion.getSingular_dream_name()));

                    if(beacon.getNotification_text() != null && beacon.getNotification_text().length() > 0) {
                        ((AppCompatTextView) view.findViewById(R.id.dream_name)).setText(beacon.getNotification_text()!= null && beacon.getNotification_text().length() > 0 ? beacon.getNotification_text(): "");
                        ((AppCompatTextView) view.findViewById(R.id.dream_desc)).setText(beacon.getDream_name() != null && beacon.getDream_name().length() > 0 ? beacon.getDream_name(): "");
                    } else {
                        ((TypefacedTextView) view.findViewById(R.id.dream_name)).setText(beacon.getDream_name() != null && beacon.getDream_name().length() > 0 ? beacon.getDream_name(): "");
                    }
                    break;
                // Without notification text, the headline is the switch_app_txt format filled with
                // the beacon's sub-app name.
                case BEACON_BUTTON_SWITCH_COMPANION:
                    view.findViewById(R.id.switch_companion).setVisibility(VISIBLE);
                    view.findViewById(R.id.bottom_buttons).setVisibility(View.GONE);
                    view.findViewById(R.id.switch_companion).setOnClickListener(this);
                    ((TypefacedTextView) view.findViewById(R.id.switch_companion)).setBackground(drawableContinue);
                    if(beacon.getNotification_text() != null && beacon.getNotification_text().length() > 0) {
                        ((TextView) view.findViewById(R.id.dream_name)).setText(beacon.getNotification_text());
                    } else {
                        ((TextView) view.findViewById(R.id.dream_name)).setText(String.format(getResources().getString(R.string.switch_app_txt), beacon.getGo_to_subAppName()));
                    }
                    break;
                // Description is cleared so only the notification text appears above the URL
                // button.
                case BEACON_BUTTON_GO_TO_URL:
                    view.findViewById(R.id.bottom_buttons).setVisibility(View.GONE);
                    TextView urlbutton = view.findViewById(R.id.go_to_url_button);
                    urlbutton.setBackground(drawableContinue);
                    urlbutton.setVisibility(VISIBLE);
                    urlbutton.setOnClickListener(this);
                    ((AppCompatTextView) view.findViewById(R.id.dream_name)).setText(beacon.getNotification_text() != null && beacon.getNotification_text().length() > 0 ? beacon.getNotification_text(): "");
                    ((AppCompatTextView) view.findViewById(R.id.dream_desc)).setText("");
                    break;
                // The package button reuses the dream format string with the companion's package
                // name. This case sets no headline text.
                case BEACON_BUTTON_GO_TO_PACKAGE:
                    view.findViewById(R.id.bottom_buttons).setVisibility(View.GONE);
                    TextView packagebutton = view.findViewById(R.id.deals_button);
                    ((TypefacedTextView) view.findViewById(R.id.deals_button)).setBackground(drawableContinue);
                    packagebutton.setVisibility(VISIBLE);
                    packagebutton.setOnClickListener(this);
                    CompanionDetailRealm packageCompanion = Companions.getCompanion();
                    packagebutton.setText(String.format(getResources().getString(R.string.go_to_dream_format), packageCompanion.getDream_package_name()));
                    break;
            }
        }
        // Regardless of button type, the single-item layout is shown and the multi-item area
        // hidden.
        view.findViewById(R.id.for_one_element).setVisibility(VISIBLE);
        view.findViewById(R.id.more_dream).setVisibility(GONE);

        width = getResources().getDisplayMetrics().widthPixels;
        height = (int) (220 * getResources().getDisplayMetrics().density);
    }

    /**
     * Every branch hides the card before calling the listener. A null listener means the click
     * only hides.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
            case R.id.close:
                hide();
                break;
            case R.id.switch_companion:
                hide();
                if(listener != null) {
                    listener.goToCompanion(beacon.getCompanion());
                }
                break;
            case R.id.go_to_url_button:
                hide();
                if(listener != null) {
                    listener.goToWebpage(beacon.getGoToUrl());
                }
                break;
            case R.id.go_to_store:
                hide();
                if(listener != null) {
                    listener.goToStore(beacon.getGoogle_store_url());
                }
                break;
            case R.id.go_to_whats_nearby:
                hide();
                if(listener != null) {
                    listener.goToNearby();
                }
                break;
            case R.id.deals_button:
                hide();
                if(listener != null) {
                    listener.goToPackage(beacon.getPackageId(), beacon.getCompanion());
                }
                break;
            case R.id.go_to_dream:
                hide();
                if(listener != null) {
                    // A non-zero dream id wins; otherwise a non-zero package id opens the package.
                    // If both are zero, nothing is forwarded but the card still hides.
                    if (beacon.getDream_id() != 0) {
                        listener.goToDream(beacon.getDream_id(), beacon.getCompanion());
                    } else if (beacon.getPackageId() != 0){
                        listener.goToPackage(beacon.getPackageId(), beacon.getCompanion());
                    }
                }
                break;

        }
    }

    /**
     * Adds the card at full parent width minus 20 raw pixels on each side, centered, then slides
     * it down over 600 ms. With height 440 it starts 440px above its final spot.
     */
    public void show(final ViewGroup parent) {
        this.parent = parent;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER);
        params.leftMargin = 20;
        params.rightMargin = 20;
        parent.addView(this, params);

        TranslateAnimation animate = new TranslateAnimation(0, 0, -height, 0);
        animate.setDuration(600);
        startAnimation(animate);
    }

    /**
     * The reverse slide; removal and unblocking wait for onAnimationEnd so the motion stays
     * visible.
     */
    public void hide() {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -height);
        animate.setDuration(600);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Uses the parent stored by show(); the card is detached only here.
                parent.removeView(DreamFromBeacon.this);
                if(context instanceof MainActivity) {
                    ((MainActivity)context).blockSearchingBeacons(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animate);
    }

    /**
     * Picks the brand color in priority order: the white-background text hex, then the main color
     * hex, then the first_color resource. Hex values are stored without '#', so "1A2B3C" becomes
     * "#1A2B3C". If branding has no color and context is null, the result stays 0, which is
     * transparent. A malformed hex string makes Color.parseColor throw IllegalArgumentException.
     */
    private int getFirstColor() {
        int color = 0;

        BrandingCompanion branding = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (branding != null && branding.getWhite_background_text_color_hex() != null && branding.getWhite_background_text_color_hex().length() > 0) {
            color = Color.parseColor("#" + branding.getWhite_background_text_color_hex());
        } else if (branding != null && branding.getMain_color() != null && branding.getMain_color().length() > 0) {
            color = Color.parseColor("#" + branding.getMain_color());
        }else {
            if (context != null) {
                color = ContextCompat.getColor(context, R.color.first_color);
            }
        }
        return color;
    }
}
