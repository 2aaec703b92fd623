/*
 * Static helpers that let fragments and views drive the hosting MainActivity and build common
 * platform intents. Most activity-bound methods first check that the host is a MainActivity and
 * otherwise do nothing or return null or false. Navigation calls are posted through runOnUiThread,
 * so a background thread may call them. Path-based sharing either wraps a local file in a
 * FileProvider URI or has IO download it first, then passes the URI to private builders that
 * create the share or chooser intent. The rest maps button ids to resources, picks the home page
 * with its emergency dialog, and formats colors, HTML, addresses and date ranges.
 */
package com.melrorel.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.MyApplication;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.EmergencyMessageDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CachedResourceEntity;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.dream.DreamReviewList;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.homescreen.HomeScreen;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.ProgressView;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no instance state; every member is static, and the only field is a constant.
 */
public class FragmentHelper {

    public static final int TARGET_FRAGMENT_CODE = 9837;

    /**
     * Does nothing unless both fragments are non-null and the fragment is attached to a
     * MainActivity. The keyboard is hidden before the page is pushed, and both steps run together
     * on the UI thread.
     */
    public static void addPage(final Fragment f, final Fragment addFragment) {

        if (f != null && f.getActivity() != null && addFragment != null)
            if (f.getActivity() instanceof MainActivity)
                f.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) f.getActivity()).hideKeyBoard();
                        ((MainActivity) f.getActivity()).addPage(addFragment);
                    }
                });

    }

    /**
     * The instanceof test also rejects a null context, so only addFragment needs an explicit null
     * check.
     */
    public static void addPage(final Context context, final Fragment addFragment) {

        if (addFragment != null && context instanceof MainActivity)
            ((MainActivity) context).runOnUiThread(() -> {
                ((MainActivity) context).hideKeyBoard();
                ((MainActivity) context).addPage(addFragment);
            });


    }


    /**
     * addFragment must be non-null here, because setArguments runs before the null checks in the
     * two-argument overload. Any arguments already on the fragment are replaced.
     */
    public static void addPage(Fragment f, Fragment addFragment, Bundle args) {
        addFragment.setArguments(args);
        addPage(f, addFragment);
    }

    /**
     * Wraps one Serializable value under the given key so the target fragment can read it back
     * from getArguments().
     */
    public static void addPage(Fragment f, Fragment addFragment, String field, Serializable val) {
        Bundle args = new Bundle();
        args.putSerializable(field, val);
        addPage(f, addFragment, args);
    }

    /**
     * Same as the Serializable overload, but stores an int under the key.
     */
    public static void addPage(Fragment f, Fragment addFragment, String field, int val) {
        Bundle args = new Bundle();
        args.putInt(field, val);
        addPage(f, addFragment, args);
    }

    /**
     * Same as the Serializable overload, but stores a String under the key.
     */
    public static void addPage(Fragment f, Fragment addFragment, String field, String val) {
        Bundle args = new Bundle();
        args.putString(field, val);
        addPage(f, addFragment, args);
    }

    /**
     * Builds a one-entry Bundle and forwards to the Bundle overload of setPage, which calls
     * MainActivity.setPage instead of addPage.
     */
    public static void setPage(Fragment f, Fragment addFragment, String field, Serializable val) {
        Bundle args = new Bundle();
        args.putSerializable(field, val);
        setPage(f, addFragment, args);
    }

    /**
     * addFragment must be non-null, since setArguments runs before any null check.
     */
    public static void setPage(Fragment f, Fragment addFragment, Bundle args) {
        addFragment.setArguments(args);
        setPage(f, addFragment);
    }

    /**
     * Unlike the Fragment-based addPage, f itself is not null-checked, so callers must pass a real
     * fragment. Keyboard hiding and setPage run together on the UI thread.
     */
    public static void setPage(final Fragment f, final Fragment addFragment) {
        if (f.getActivity() != null && addFragment != null)
            if (f.getActivity() instanceof MainActivity)
                f.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) f.getActivity()).hideKeyBoard();
                        ((MainActivity) f.getActivity()).setPage(addFragment);
                    }
                });
    }

    /**
     * Context-based variant for callers without a fragment; a context that is null or not a
     * MainActivity is ignored.
     */
    public  static void setPage( final Context context, final Fragment addFragment){
        if (context!= null && addFragment != null && context instanceof MainActivity)
            ((MainActivity) context).runOnUiThread(() -> {
                ((MainActivity) context).hideKeyBoard();
                ((MainActivity) context).setPage(addFragment);
            });

    }


    /**
     * Posts closeFragment to the UI thread; nothing happens while the fragment is detached or
     * hosted elsewhere.
     */
    public static void goBack(final Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            f.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) f.getActivity()).closeFragment();
                }
            });
    }

    /**
     * Runs reinitMenu on the calling thread; it is not posted through runOnUiThread, so call it
     * from the UI thread.
     */
    public static void reinitMenu(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            ((MainActivity) f.getActivity()).reinitMenu();
    }

    /**
     * Activity-based variant; a null activity fails the instanceof test and is ignored.
     */
    public static void reinitMenu(Activity activity) {
        if (activity instanceof MainActivity)
            ((MainActivity) activity).reinitMenu();
    }

    /**
     * Returns the activity's shared progress view, or null when there is no MainActivity host, so
     * callers must null-check it as share does.
     */
    public static View getProgress(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            return ((MainActivity) f.getActivity()).getProgress();
        else
            return null;

    }

    /**
     * Returns null when the fragment is detached or its host is not a MainActivity.
     */
    public static ProgressView getNewProgress(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            return ((MainActivity) f.getActivity()).getNewProgress();
        else
            return null;

    }

    /**
     * Activity-based variant; null for a null or non-MainActivity argument.
     */
    public static ProgressView getNewProgress(Activity activity) {
        if (activity instanceof MainActivity)
            return ((MainActivity) activity).getNewProgress();
        else
            return null;

    }


    /**
     * Activity-based lookup of the same shared progress view; null when the argument is not a
     * MainActivity.
     */
    public static View getProgress(Activity activity) {
        if (activity instanceof MainActivity)
            return ((MainActivity) activity).getProgress();
        else
            return null;

    }


    /**
     * Shows the shared progress view instead of returning it. It assumes getProgress() is non-null
     * once the host is a MainActivity.
     */
    public static void getProgressVisible(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            ((MainActivity) f.getActivity()).getProgress().setVisibility(View.VISIBLE);

    }

    /**
     * This fragment type exposes its activity through getLifecycleActivity, which is read here
     * instead of getActivity.
     */
    public static void getProgressVisible(NewDreamFragment f) {
        if (f.getLifecycleActivity() != null && f.getLifecycleActivity() instanceof MainActivity)
            ((MainActivity) f.getLifecycleActivity()).getProgress().setVisibility(View.VISIBLE);

    }

    /**
     * Hides the shared progress view with GONE, so it takes no layout space.
     */
    public static void getProgressGone(NewDreamFragment f) {
        if (f.getLifecycleActivity() != null && f.getLifecycleActivity() instanceof MainActivity)
            ((MainActivity) f.getLifecycleActivity()).getProgress().setVisibility(View.GONE);
    }

    /**
     * Same hiding step for the review list fragment, which also supplies its activity through
     * getLifecycleActivity.
     */
    public static void getProgressGone(DreamReviewList f) {
        if (f.getLifecycleActivity() != null && f.getLifecycleActivity() instanceof MainActivity)
            ((MainActivity) f.getLifecycleActivity()).getProgress().setVisibility(View.GONE);
    }


    /**
     * Returns the activity's last known location, or null without a MainActivity host.
     * startLocationMap relies on that null to choose its URI form.
     */
    public static Location getlocation(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            return ((MainActivity) f.getActivity()).getlocation();
        return null;
    }

    /**
     * Shows the activity's swipe hint overlay; it is not posted to the UI thread.
     */
    public static void showHintOverly(Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity) {
            ((MainActivity) f.getActivity()).showSwipeHintOverly();
        }
    }

    /**
     * Posted to the UI thread, so it is safe to call from a worker.
     */
    public static void hideKeyBoard(final Fragment f) {
        if (f.getActivity() != null && f.getActivity() instanceof MainActivity)
            f.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) f.getActivity()).hideKeyBoard();
                }
            });
    }


    /**
     * The view's tag must hold a DreamEntity, and any other tag is ignored. The limited-features
     * page is used only when both the entity and the current companion enable it. In every other
     * case, including when the companion disables the feature, the full dream page opens. The
     * current companion is read without a null check.
     */
    public static void showDreamFromView(Fragment f, View view) {
        if (view.getTag() != null && view.getTag() instanceof DreamEntity) {
            DreamEntity dreamEntity = (DreamEntity) view.getTag();
            if (dreamEntity.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature())
                addPage(f, LimitedFeaturesDreamPageFragment.newInstance(dreamEntity.getId()));
            else
                addPage(f, NewDreamFragment.newInstance(dreamEntity.getId()));
        }
    }

    /**
     * The tag's toString() is used as the URL, so a tag of any type is accepted.
     */
    public static void showInternetDialog(View view) {
        if (view.getTag() != null)
            showInternetDialog(view.getContext(), view.getTag().toString());

    }


    /**
     * Every non-digit is removed, including a leading plus sign, so "+1 (555) 010-2000" becomes
     * "tel:15550102000". ACTION_DIAL opens the dialer with the number filled in and does not place
     * the call.
     */
    public static void showPhone(Activity activity, String phone) {
        Intent intent;
        phone =  "tel:" + phone.replaceAll("[\\D]", "").trim();
        intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phone));
        activity.startActivity(intent);
    }

    /**
     * Opens the URL with no title; the title only affects logging.
     */
    public static void showInternetDialog(Context context, String url) {
        showInternetDialog(context, url, null);
    }


    /**
     * The title is only logged and never reaches the intent. A null or empty URL is ignored, and
     * anything else goes to ACTION_VIEW, so the system picks the handling app.
     */
    public static void showInternetDialog(Context context, String url, String title) {

        LLog.INSTANCE.d("Title", title == null ? "Title is null" : title);

        if (url != null && !url.equals("")) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(in);
        }
    }

    /**
     * Reads coordinates from a view tag that is either CoordinateExtraRealmModel or
     * LocationRealmModel. Any other tag, or none, returns without opening anything.
     */
    public static void startLocationMap(Fragment f, View view) {
        if (view.getTag() == null)
            return;
        double lon, lat;
        if (view.getTag() instanceof CoordinateExtraRealmModel) {
            lon = ((CoordinateExtraRealmModel) view.getTag()).getLon();
            lat = ((CoordinateExtraRealmModel) view.getTag()).getLat();
        } else if (view.getTag() instanceof LocationRealmModel) {

            lon = ((LocationRealmModel) view.getTag()).getLon();
            lat = ((LocationRealmModel) view.getTag()).getLat();
        } else
            return;
        startLocationMap(f, lat, lon);
    }

    /**
     * With a known current location it builds a maps directions URL from that point to the target.
     * Otherwise it uses a plain geo: URI.
     */
    public static void startLocationMap(Fragment f, double lat, double lon) {
        Location from = getlocation(f);
        String uriStr;
        if (from != null) {
            // Locale.ENGLISH keeps a dot as the decimal separator, so a locale that uses commas
            // cannot break the query. %f prints six decimals.
            uriStr = String.format(Locale.ENGLISH,
                    "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                    from.getLatitude(), from.getLongitude(), lat, lon);
        } else {
            // Example: lat 48.5 and lon 2.25 give "geo:48.500000,2.250000".
            uriStr = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lon);
        }
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
        // Requires the fragment to be attached, because getActivity() is used without a null
        // check.
        f.getActivity().startActivity(in);
    }

    /**
     * Reads the activity-scoped preferences from getPreferences, not a named shared file. It
     * returns false when the fragment or activity is missing, or when the key was never written.
     */
    public static boolean isAppUpgraded(Fragment f) {
        boolean flag = false;
        if (f == null || f.getActivity() == null)
            return flag;
        Activity a = f.getActivity();
        SharedPreferences pref = a.getPreferences(Context.MODE_PRIVATE);
        if (pref.contains("APP_UPGRADE"))
            flag = pref.getBoolean("APP_UPGRADE", false);
        return flag;
    }


    /**
     * Maps the arguments onto sendAnalytics in order: content_type becomes the event id, res_id
     * the category, place_name the item name and parent_id the location id.
     */
    public static void selectContentFirebaseAnalitics(Context context, String content_type, String res_id, String place_name, String parent_id) {
        sendAnalytics(context, R.id.select_content_firebase, content_type, res_id, place_name, parent_id);
    }

    /**
     * The argument order is swapped on purpose. "from" becomes the event id, "type" the item name
     * and "to" the location id, and the category stays null.
     */
    public static void navigationFirebaseAnalitics(Context context, String from, String to, String type) {
        sendAnalytics(context, R.id.navigation_firebase, from, null, type, to);
    }

    /**
     * Sends only the type, in the category slot, under the select-content event id.
     */
    public static void companionFirebaseAnalitics(Context context, String type) {
        sendAnalytics(context, R.id.select_content_firebase, null, type, null, null);
    }

    /**
     * The app name goes in the category slot and the "starting" value in the location-id slot.
     */
    public static void thirdAppFirebaseAnalitics(Context context, String appName, String starting) {
        sendAnalytics(context, R.id.third_party_app_firebase, null, appName, null, starting);
    }

    /**
     * Pass-through to the activity; ignored when the context is null or not a MainActivity.
     */
    public static void trailStopFirebaseAnalitics(Context context, String trailName, String trailID, String trailStopName, String trailStopID) {
        if (context != null && context instanceof MainActivity)
            ((MainActivity)context).trailStopFirebaseAnalitics( trailName,  trailID,  trailStopName,  trailStopID);
    }

    /**
     * Central dispatch for the wrappers above. The four extra parameters of
     * MainActivity.sendAnalytics are always null here.
     */
    public static void sendAnalytics(Context context, int id, String eventID, String itemCategory, String itemName, String itemLocID) {
        if (context != null && context instanceof MainActivity)
            ((MainActivity) context).sendAnalytics(id, eventID, itemCategory, itemName, itemLocID, null, null, null,null);
    }


    /**
     * Picks the home page, marks the home menu entry, then may show the emergency message dialog
     * once per activity.
     */
    public static void goToHomeScreen(Activity a) {

        if (a instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) a;
            CompanionDetailRealm companion = Companions.getCompanion();
            // Offline always uses NewFancyHomeView. Online, the same page is used when the
            // companion key is "melrorel" in any case, or when the companion asks for it.
            // Otherwise HomeScreen gets the companion key and the third-app flag, which is false
            // if no companion is loaded.
            if (OfflineUtils.isOffline(a)) {
                mainActivity.setPage(NewFancyHomeView.newInstance());
            } else {
                if (Config.wsCompanion.equalsIgnoreCase("melrorel"))
                    mainActivity.setPage(NewFancyHomeView.newInstance());
                else {
                    if (companion != null && companion.isUse_tb_home())
                        mainActivity.setPage(NewFancyHomeView.newInstance());
                    else
                        mainActivity.setPage(HomeScreen.newInstance(Config.wsCompanion, (Companions.getCompanion() != null && Companions.getCompanion().isThirdApp())));

                }
            }
            mainActivity.setHomePositionAsSelected();

            // The activity's shown flag gates the dialog, so it is skipped once
            // changesEmergencyMessageShown has been called.
            if (!mainActivity.isWasEmergencyMessageShown()) {
                // The stored message date is only read here; 0 stands for no stored date.
                SharedPreferences pref = a.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
                long lastMessageDate = 0l;
                if (pref.contains("emergency_message_date"))
                    lastMessageDate = pref.getLong("emergency_message_date", 0);
                // Shows the dialog when no date is stored and a message exists. Otherwise it shows
                // it when the message date differs from the stored one. Example: stored 0 with any
                // message shows it; stored 1000 with message date 1000 skips it; message date 2000
                // shows it.
                if (lastMessageDate == 0 && Companions.getCompanion() != null && Companions.getCompanion().getEmergency_message() != null) {
                    mainActivity.changesEmergencyMessageShown();
                    EmergencyMessageDialog emergencyMessageDialog = new EmergencyMessageDialog(a);
                    emergencyMessageDialog.show();
                } else if (Companions.getCompanion() != null && Companions.getCompanion().getEmergency_message() != null && Companions.getCompanion().getEmergency_message().getDate() != lastMessageDate) {
                    mainActivity.changesEmergencyMessageShown();
                    EmergencyMessageDialog emergencyMessageDialog = new EmergencyMessageDialog(a);
                    emergencyMessageDialog.show();
                }
            }

        }
    }

    /**
     * Same page choice as the Activity overload, except that there is no offline branch and no
     * emergency dialog. Calling it offline can therefore pick HomeScreen.
     */
    public static void goToHomeScreen(Context context) {

        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            CompanionDetailRealm companion = Companions.getCompanion();
            if (Config.wsCompanion.equalsIgnoreCase("melrorel"))
                mainActivity.setPage(NewFancyHomeView.newInstance());
            else {
                if (companion != null && companion.isUse_tb_home())
                    mainActivity.setPage(NewFancyHomeView.newInstance());
                else
                    mainActivity.setPage(HomeScreen.newInstance(Config.wsCompanion, (Companions.getCompanion() != null && Companions.getCompanion().isThirdApp())));

            }
            mainActivity.setHomePositionAsSelected();
        }
    }

    /**
     * Delegates to MainActivity.openEvents; no effect when the fragment is null, detached or
     * hosted elsewhere.
     */
    public static void openEvents(Fragment f) {
        if (f != null && f.getActivity() != null && f.getActivity() instanceof MainActivity)
            ((MainActivity) f.getActivity()).openEvents();

    }

    /**
     * Passes a fixed index to the activity's list page setter.
     */
    public static void openOnMyList(Fragment f) {
        if (f != null && f.getActivity() != null && f.getActivity() instanceof MainActivity)
            ((MainActivity) f.getActivity()).setOnMyListPage(3);

    }

    /**
     * Reports false whenever the host cannot be queried, so callers treat "no host" as "menu
     * closed".
     */
    public static boolean isMenuOpen(Fragment f) {
        if (f != null && f.getActivity() != null && f.getActivity() instanceof MainActivity)
            return ((MainActivity) f.getActivity()).isMenuOpen();
        else
            return false;

    }


    /**
     * Only attachment is checked; the cast requires the host to be a MainActivity.
     */
    public static void cleanHintEntry(Fragment f) {

        if (f.getActivity() != null)
            ((MainActivity) f.getActivity()).cleanHintEntry();
    }

    /**
     * Returns false for a detached fragment. As above, the host must be a MainActivity for the
     * cast.
     */
    public static boolean isHintShowed(Fragment f, String hintName) {

        if (f.getActivity() != null)
            return ((MainActivity) f.getActivity()).isHintShowed(hintName);
        return false;
    }

    /**
     * Requires an attached MainActivity host; nothing is checked before the cast.
     */
    public static void setHintEntry(Fragment f, String hintName, int startPosX, int startPosY, String btnName, int btnPosX, int btnPosY) {
        ((MainActivity) f.getActivity()).setHintEntry(hintName, startPosX, startPosY, btnName, btnPosX, btnPosY);
    }

    /**
     * Same requirement: the fragment must be attached to a MainActivity.
     */
    public static void showHint(Fragment f) {
        ((MainActivity) f.getActivity()).showHint();

    }


    /**
     * In offline mode filePath must be a local file, which is wrapped directly in a FileProvider
     * URI. Online, it is treated as a resource that IO downloads into the cache under the "share"
     * tag before sharing. A null path shares text only.
     */
    public static void share(String filePath, String title, String msg, Fragment fragment, Context context) {
        if (filePath != null) {
            if (OfflineUtils.isOffline(context)) {

                Uri uri = FileProvider.getUriForFile(context,
                        "com.melrorel.mobile.provider", new File(filePath));
                FragmentHelper.share(uri, title, msg, context);
            } else {
                final CachedResourceEntity cachedPicture = new CachedResourceEntity(filePath, "share");
                // Stops before showing progress or starting a download if the fragment is not
                // added, since the callback needs its context.
                if (!fragment.isAdded()) {
                    return;
                }
                View pv = FragmentHelper.getProgress(fragment);
                IO.downloadImage(fragment.getActivity(), cachedPicture, new IO.ImageDownloadedListener() {
                    @Override
                    public void onStartDownloading() {
                        if (pv != null)
                            pv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onImageDownloaded() {
                        if (pv != null)
                            pv.setVisibility(View.GONE);
                        // The context is re-read when the download finishes. If the fragment has
                        // detached by then, nothing is shared.
                        Context context = fragment.getContext();
                        if (context != null) {
                            Uri uri = FileProvider.getUriForFile(context,
                                    "com.melrorel.mobile.provider", IO.getFile(context, cachedPicture.getLocalPath()));
                            FragmentHelper.share(uri, title, msg, context);

                        }
                    }
                });
            }

        } else {
            share((Uri) null, title, msg, context);
        }
    }

    /**
     * Shares only when a URI is given and the fragment is added; a null URI does nothing here,
     * unlike the path overload.
     */
    public static void share(Uri imageUri, String title, String msg, Fragment fragment, Context context) {
        if (imageUri != null)
            if (fragment.isAdded())
                share(imageUri, title, msg, context);
    }

    /**
     * Builds a plain ACTION_SEND chooser; a null context makes it return without doing anything.
     */
    private static void share(Uri imageUri, String title, String msg, Context content){
        if (content == null)
            return;

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // the share footer is only added when there is no message
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(msg != null && msg.length() > 0 ?
                    msg.substring(0, Math.min(msg.length(), 255)) : "<br>" + (Companions.getCompanion().getShare_footer_text() != null ? Companions.getCompanion().getShare_footer_text() : "")));
            // With an image the type changes from text/html to image/jpeg, and the URI goes in
            // EXTRA_STREAM.
            if (imageUri != null) {
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }

            try {
                // The chooser may still fail with ActivityNotFoundException when no app can handle
                // the intent, which is caught and shown as a toast.
                content.startActivity(Intent.createChooser(intent, content.getString(R.string.share_via_title)));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(content, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * This is the event-style share that adds where and when lines. An image path is downloaded
     * first, and then the cached file is shared through the FileProvider authority.
     */
    public static void share(String filePath, final String title, String when, String where, String msg, final Fragment fragment) {
        // Unlike the other path overload there is no offline branch and no isAdded check, so the
        // path always goes through IO.downloadImage.
        if (filePath != null) {
            final CachedResourceEntity cachedPicture = new CachedResourceEntity(filePath, "share");
            View pv = FragmentHelper.getProgress(fragment);
            IO.downloadImage(fragment.getActivity(), cachedPicture, new IO.ImageDownloadedListener() {
                @Override
                public void onStartDownloading() {
                    if (pv != null)
                        pv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onImageDownloaded() {
                    if (pv != null)
                        pv.setVisibility(View.GONE);
                    // Uses getActivity() when the download completes, so the fragment must still
                    // be attached then.
                    Uri imageUri = FileProvider.getUriForFile(fragment.getActivity(),
                            "com.melrorel.mobile.provider", IO.getFile(fragment.getActivity(), cachedPicture.getLocalPath()));
                    FragmentHelper.share(imageUri, title, when, where, msg, fragment);
                }
            });
        } else {
            share((Uri) null, title, when, where, msg, fragment);
        }
    }

    private static void share(Uri imageUri, String title, String when, String where, String msg, Fragment fragment) {
        // msg must be non-null, since substring is called on it. Empty where or when lines are
        // left out. Example: where "Park", empty when, msg "Hi" gives "Park<br>Hi<br>" plus the
        // footer.
        final String htmlMsg = (where != null && where.length() > 0 ? where + "<br>" : "") +
                (when != null && when.length() > 0 ? when + "<br>" : "") +
                msg.substring(0, Math.min(msg.length(), 255)) + "<br>" + (Companions.getCompanion().getShare_footer_text() != null ? Companions.getCompanion().getShare_footer_text() : "");
        // Same content with newlines for apps that get plain text; both strings read the companion
        // footer, so a companion must be loaded.
        final String plainTextMsg = (where != null && where.length() > 0 ? where + "\n" : "") +
                (when != null && when.length() > 0 ? when + "\n" : "") +
                msg.substring(0, Math.min(msg.length(), 255)) + "\n" + (Companions.getCompanion().getShare_footer_text() != null ? Companions.getCompanion().getShare_footer_text() : "");

        Resources res = fragment.getActivity().getResources();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlMsg));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // The base intent uses message/rfc822, so the chooser's own list favors mail-capable apps.
        // The tailored entries below add the others.
        intent.setType("message/rfc822");
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            LLog.INSTANCE.e("res Uri", imageUri.getPath());
        }

        PackageManager pm = fragment.getActivity().getPackageManager();
        List<LabeledIntent> l = new ArrayList<>();

        // Handlers are queried for a plain-text send, not for the rfc822 intent, so the candidates
        // are the apps that accept text/plain.
        Intent mainIntent = new Intent(Intent.ACTION_SEND);
        mainIntent.setType("text/plain");

        Intent chooserIntent = Intent.createChooser(intent, res.getString(R.string.share_via_title));

        List<ResolveInfo> resInfo = pm.queryIntentActivities(mainIntent, 0);

        String packageName;

        // Each candidate is matched by substrings of its package name. Mail packages only narrow
        // the base intent, and several other substrings get their own tailored intent. The rest
        // are skipped.
        for (int i = 0; i < resInfo.size(); i++) {
            // Extract the label, append it, and repackage it in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            packageName = ri.activityInfo.packageName;
            LLog.INSTANCE.e("PackageName", "" + packageName);
            if (packageName.contains("android.email")) {
                // Restricts the base chooser intent to this package; if several packages match,
                // the last one in query order wins.
                intent.setPackage(packageName);
            } else if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("mms") || packageName.contains("android.gm")) {

                // The explicit component targets the exact resolved activity. The branches below
                // are tested in order, so a package matching two substrings gets the first
                // branch's text.
                Intent appIntent = new Intent();
                appIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                appIntent.setAction(Intent.ACTION_SEND);
                appIntent.setType("text/plain");
                if (imageUri != null)
                    appIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                if (packageName.contains("twitter")) {
                    // The title is put in front because this target gets no separate subject.
                    appIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + plainTextMsg);
                } else if (packageName.contains("facebook")) {
                    // Facebook gets only a link
                    appIntent.putExtra(Intent.EXTRA_TEXT, "http://www.travel-app.example");
                } else if (packageName.contains("mms")) {
                    // Messaging targets get both a title extra and the title at the start of the
                    // text.
                    appIntent.putExtra(Intent.EXTRA_TITLE, title);
                    appIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + plainTextMsg);
                } else if (packageName.contains("android.gm")) {
                    // Mail-type targets get the HTML body, subject and title, and switch to the
                    // rfc822 type like the base intent.
                    appIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlMsg));
                    appIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    appIntent.putExtra(Intent.EXTRA_TITLE, title);
                    appIntent.setType("message/rfc822");
                }
                // The label and icon come from the resolved app, so the entry looks like that app
                // in the chooser.
                l.add(new LabeledIntent(appIntent, packageName, ri.loadLabel(pm), ri.icon));
            }
        }

        // convert intent to array
        LabeledIntent[] extraIntents = l.toArray(new LabeledIntent[l.size()]);

        // EXTRA_INITIAL_INTENTS puts the tailored entries in front, in addition to the base
        // intent's own targets.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        try {
            // Started from the fragment, which must be attached; a missing handler is caught and
            // shown as a toast.
            fragment.startActivity(chooserIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(fragment.getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps a toolbar or floating button id to its icon. Icons come from two R classes, and several
     * ids share one drawable. Unknown ids get android.R.color.transparent, which is a color
     * resource, not a drawable.
     */
    public static int getExtraButtonImg(int id) {
        int imgID;
        switch (id) {
            case R.id.edit_icon:
                imgID = com.melrorel.nationalparks.R.drawable.pencil_filled;
                break;
            case R.id.filter_icon:
                imgID = R.drawable.ic_filter_navbar_icon;
                break;
            case R.id.filter_hh_icon:
                imgID = R.drawable.filter_hh_icon;
                break;
            case R.id.nearby_hh_icon:
                imgID = R.drawable.nearby_hh_icon;
                break;
            case R.id.globe_icon:
                imgID = R.drawable.ic_map_navbar_icon;
                break;
            case R.id.map_switch:
                imgID = R.drawable.pin_list_icon;
                break;
            case R.id.new_filter_button:
                imgID = R.drawable.new_filter_button_image;
                break;
            case R.id.new_open_button:
                imgID = R.drawable.new_open_button_image;
                break;
            case R.id.new_map_button:
                imgID = R.drawable.new_map_button_image;
                break;
            case R.id.nearby_icon:
                imgID = R.drawable.ic_nearby_active_navbar_icon;
                break;
            case R.id.nearby_off:
                imgID = R.drawable.ic_nearby_inactive_navbar_icon;
                break;
            case R.id.offline_switch:
                // The offline icon depends on the offline state at the moment of the call, so
                // callers must ask again after switching modes.
                if (OfflineUtils.isOffline(MyApplication.getAppContext()))
                    imgID = R.drawable.ic_offline_mode_icon;
                else
                    imgID = R.drawable.ic_online_mode_icon_on;
                break;
            case R.id.logout_ic:
                imgID = R.drawable.ic_logout_navbar_button;
                break;
            case R.id.check_off_dream:
                imgID = R.drawable.check_off_for_dream;
                break;
            case R.id.want_to_do_dream:
                imgID = R.drawable.want_to_do_dream;
                break;
            case R.id.rotate_map:
                imgID = R.drawable.ic_rotatemap;
                break;
            case R.id.download_button:
                imgID = com.melrorel.nationalparks.R.drawable.download;
                break;
            case R.id.cf:
                imgID = com.melrorel.nationalparks.R.drawable.cf;
                break;
            // A search button id from a library's R class shares the app's search icon.
            case com.facebook.R.id.search_button:
            case R.id.search_icon:
                imgID = com.melrorel.nationalparks.R.drawable.magn_glass_white;
                break;
            case R.id.share_icon:
                imgID = R.drawable.sharew;
                break;
            case R.id.save_icon:
                imgID = R.drawable.ic_save_icon;
                break;
            case R.id.appsbutton:
                imgID = R.drawable.ic_appsbutton;
                break;
            case R.id.edit_profile:
                imgID = R.drawable.ic_edit_profile_icon;
                break;
            case R.id.event_calendar:
                imgID = com.melrorel.nationalparks.R.drawable.calendarrow;
                break;
            case R.id.event_list:
                imgID = com.melrorel.nationalparks.R.drawable.list;
                break;
            case R.id.fab_home_id:
                imgID = R.drawable.ic_home;
                break;
            case R.id.fab_add_trip:
                imgID = R.drawable.ic_add_to_trip_icon;
                break;
            case R.id.add_trip_icon:
                imgID = R.drawable.ic_addtotrip;
                break;
            case R.id.step_counter:
                imgID = R.drawable.ic_step_counter;
                break;
            case R.id.favorite:
                imgID = R.drawable.favorite_btn;
                break;
            case R.id.ic_infoonpin:
                imgID = R.drawable.ic_infoonpin;
                break;
            case R.id.ic_deleteaccount:
                imgID = R.drawable.ic_deleteaccount;
                break;
            case R.id.fab_edit:
                imgID = R.drawable.ic_add_review_blue;
                break;
            case R.id.fab_my_profile_id:
                imgID = R.drawable.ic_fab_profile_icon;
                break;
            case R.id.fab_only_open_id:
                imgID = R.drawable.ic_open_icon;
                break;
            case R.id.fab_report_it:
                imgID = R.drawable.ic_report_icon;
                break;
            case R.id.fab_share_id:
                imgID = R.drawable.ic_share_action;
                break;
            case R.id.fab_add_to_list_id:
                imgID = R.drawable.ic_fab_add_to_list;
                break;
            case R.id.fab_camera_id:
                imgID = R.drawable.ic_add_photo_action;
                break;
            case R.id.fab_check_off_id:
                imgID = R.drawable.ic_check_off_icon;
                break;
            case R.id.fab_remove_from_list_id:
            case R.id.fab_remove:
                imgID = R.drawable.ic_remove_from_list_icon;
                break;
            case R.id.fab_sign_out_id:
                imgID = R.drawable.ic_logout_navbar_button;
                break;
            case R.id.fab_menu_id:
                imgID = R.drawable.ic_floating_button_open;
                break;
            case R.id.x_icon:
                imgID = com.melrorel.nationalparks.R.drawable.x;
                break;
            case R.id.switch_companion:
                imgID = R.drawable.ic_switch_app_button;
                break;

            default:
                imgID = android.R.color.transparent;
                break;
        }
        return imgID;
    }

    /**
     * Maps floating button ids to string resources. Unknown ids return 0, which is never a valid
     * resource id, so callers must check for 0 before calling getString.
     */
    public static int getExtraButtonDesc(int id) {
        int imgID;
        switch (id) {
            case R.id.fab_home_id:
                imgID = R.string.fab_home;
                break;
            case R.id.fab_add_trip:
                imgID = R.string.add_to_trip;
                break;
            case R.id.fab_my_profile_id:
                imgID = R.string.fab_my_profile;
                break;
            case R.id.fab_only_open_id:
                imgID = R.string.fab_only_open;
                break;
            case R.id.fab_report_it:
                imgID = R.string.report_it;
                break;
            case R.id.fab_share_id:
                imgID = R.string.fab_share;
                break;
            case R.id.fab_add_to_list_id:
                imgID = R.string.fab_add_to_list;
                break;
            case R.id.fab_camera_id:
                imgID = R.string.fab_camera;
                break;
            case R.id.fab_check_off_id:
                imgID = R.string.fab_check_off;
                break;
            case R.id.fab_remove_from_list_id:
                imgID = R.string.fab_remove;
                break;
            case R.id.fab_sign_out_id:
                imgID = R.string.fab_sign_out;
                break;
            case R.id.fab_edit:
                imgID = R.string.edit;
                break;
            case R.id.fab_remove:
                imgID = R.string.remove;
                break;

            default:
                imgID = 0;
                break;
        }
        return imgID;
    }

    public static boolean showTransparentNavbarOnListPages(Context context) {
        // The navbar is transparent when no companion can be loaded, or when the companion does
        // not ask for a colored one.
        CompanionDetailRealm companion = Companions.getOrLoad(context);
        return companion == null || !companion.isShow_colored_navbar();
    }

    /**
     * Priority: the white-background text color, then the main color, then the app's first_color
     * resource. Hex values are stored without '#', so "1A73E8" becomes "#1A73E8", and invalid hex
     * makes parseColor throw.
     */
    public static int getFirstColor(Context context) {
        BrandingCompanion mainCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (mainCompanion != null && mainCompanion.getWhite_background_text_color_hex() != null && mainCompanion.getWhite_background_text_color_hex().length() > 0)
            return Color.parseColor("#" + mainCompanion.getWhite_background_text_color_hex());
        else if (mainCompanion != null && mainCompanion.getMain_color() != null && mainCompanion.getMain_color().length() > 0)
            return Color.parseColor("#" + mainCompanion.getMain_color());
        else if (context != null)
            return ContextCompat.getColor(context, R.color.first_color);
        // Only reached with no usable branding and a null context; 0 is fully transparent black.
        return 0;
    }

    public static void showStart(View rating, int ratingAverage) {
        // A rating of 0 hides the row. Any other value shows it, but stars are set only for
        // positive values, so a negative rating leaves the stars as they were.
        rating.setVisibility(ratingAverage ==0?View.GONE : View.VISIBLE);
        if (ratingAverage > 0) {
            // The five star views are found inside the rating view by fixed ids and filled by
            // DreamHelper.
            DreamHelper.setRatingStar(ratingAverage, rating.findViewById(R.id.star1), rating.findViewById(R.id.star2), rating.findViewById(R.id.star3), rating.findViewById(R.id.star4), rating.findViewById(R.id.star5));
        }
    }

    // The analytic overloads do nothing.
    public static void analytic(Fragment f, String eventID) {
    }

    public static void analytic(Context context, String eventID) {
    }

    public static void analytic(Context context, String event, String field1, String value1) {
    }

    public static void analytic(Context context, String event, String field1, String field2, String value) {
    }

    //UTILS
    public static String getAddress(Context ctx, LatLng latLng) {
        // Returns an empty string when the Geocoder finds nothing or throws IOException.
        // getFromLocation is synchronous and may do network I/O, so call it off the main thread.
        String result = "";
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude,
                    latLng.longitude, 1);
            if ((addresses == null) || (addresses.size() == 0)) {
                return result;
            }
            // Joins the first two address lines, with missing lines as empty text. A single-line
            // address such as "Main St" yields "Main St, ".
            String locality = addresses.get(0).getAddressLine(0);
            String postal = addresses.get(0).getAddressLine(1);
            locality = locality == null ? "" : locality;
            postal = postal == null ? "" : postal;
            result = locality + ", " + postal;
        } catch (IOException e) {
        }

        return result;
    }

    public static Spanned convertToHTML(String string) {
        // A null input yields an empty span instead of null, so callers can set it directly.
        if (string == null)
            return new SpannableString("");
        String html;
        int bodyStart = string.indexOf("<body>");
        int bodyEnd = string.indexOf("</body>");
        // When both body tags exist, the text runs from "<body>" inclusive up to "</body>".
        // Example: "a<body>x\ny</body>" becomes "<body>x<br/>y".
        if (bodyStart != -1 && bodyEnd != -1)
            html = string.substring(bodyStart, bodyEnd);
        else
            html = string;
        html = html.replaceAll("\n", "<br/>");
        // From API 24 the mode-taking fromHtml is used in legacy mode; older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    /**
     * Null text becomes an empty string. EditText extends TextView, so an EditText passes both
     * checks and its text is set twice with the same value.
     */
    public static void safeSetTextInTextHolder(View textHolder, String text){
        if (textHolder instanceof TextView) {
            ((TextView) textHolder).setText(text != null ? text : "");
        }
        if (textHolder instanceof EditText) {
            ((EditText) textHolder).setText(text != null ? text : "");
        }
    }

    /**
     * Formats a start and end timestamp as a compact UTC range; the two format parameters are not
     * read. The shared parts are printed once.
     */
    public static String prepareDateFormat(String appDateFormat, String webDateFormat, long start, long end) {

        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarStart.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarEnd.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarStart.setTimeInMillis(start);
        calendarEnd.setTimeInMillis(end);

        boolean isYearSame = calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR);
        boolean isMonthSame = calendarStart.get(Calendar.MONTH) == calendarEnd.get(Calendar.MONTH);
        boolean isDaySame = calendarStart.get(Calendar.DAY_OF_MONTH) == calendarEnd.get(Calendar.DAY_OF_MONTH);

        String endDate = "";
        String startDate = "";
        // Same day in UTC gives the pattern "MMM d, yyyy" for the start only, with no range dash.
        if (isYearSame && isMonthSame && isDaySame) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(start);
        } else if (isYearSame && isMonthSame) {
            SimpleDateFormat startFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat endFormat = new SimpleDateFormat("d, yyyy", Locale.getDefault());
            endFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            startDate = startFormat.format(start);
            endDate = endFormat.format(end);
        } else if (isYearSame) {
            SimpleDateFormat startFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat endFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            endFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            startDate = startFormat.format(start);
            endDate = endFormat.format(end);
            LLog.INSTANCE.e("Date same", " new : " + startDate + " - " + endDate);
        } else {
            // Different years print both dates in full: "MMM d, yyyy - MMM d, yyyy".
            SimpleDateFormat startFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat endFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            endFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            startDate = startFormat.format(start);
            endDate = endFormat.format(end);
        }

        return startDate + " - " + endDate;


    }

    public static int convertDpToPx(Context context, float dp) {
        // Falls back to density 1.0, so dp equals px, when resources or display metrics are
        // missing.
        float density = 1.0f;
        if (context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            density = context.getResources().getDisplayMetrics().density;

        }
        // Adding 0.5 before the int cast rounds to nearest for positive values. Example: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dp * density + 0.5f);

    }

    /**
     * Tints the loaded drawable with the brand color from getFirstColor and returns that same
     * drawable.
     */
    public static Drawable tintView(Context context, int id) {
        Drawable d = context.getResources().getDrawable(id);
        DrawableCompat.setTintList(d, ColorStateList.valueOf(getFirstColor(context)));
        return d;
    }

    public static String saveToInternalStorage(Bitmap bitmapImage, String fileName, Context context) {
        ContextWrapper cw = new ContextWrapper(context);
// app-private directory, created if missing
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, IO.getFileName(fileName));

        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);

// Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // Write errors are only logged, and the method still returns the directory path.
            LLog.INSTANCE.e("saveToInternalStorage", e.toString());
        } finally {
            // The stream is closed in finally so the file handle is released even if compress
            // throws.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the directory, not the file path; callers must join it with
        // IO.getFileName(fileName) to find the image.
        return directory.getAbsolutePath();
    }
}
