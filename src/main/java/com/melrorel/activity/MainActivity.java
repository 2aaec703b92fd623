package com.melrorel.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrorel.component.DreamFromBeacon;
import com.melrorel.component.HintView;
import com.melrorel.component.MainMenu;
import com.melrorel.component.ProgressBarWithBall;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.SlidingLayout;
import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.dialog.UnReviewDreamDialog;
import com.melrorel.dialog.WiFiDetectDialog;
import com.melrorel.entities.AdsEntity;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DeeplinkEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.UserEntity;
import com.melrorel.entities.WhatsNewPopupEntity;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.fragment.AboutFragment;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.fragment.CurrentWeatherForcast;
import com.melrorel.fragment.CurrentWeatherFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilitiesCategoryListFragment;
import com.melrorel.fragment.FaqCategoriesFragment;
import com.melrorel.fragment.FeedbackFragment;
import com.melrorel.fragment.FindMyCarFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.FragmentInterface;
import com.melrorel.fragment.FriendsActivitiesFragment;
import com.melrorel.fragment.HappyHoursFragment;
import com.melrorel.fragment.HelfpullInfoCategoryFragment;
import com.melrorel.fragment.HelpfulInfoFragment;
import com.melrorel.fragment.LatestArticlesFragment;
import com.melrorel.fragment.LatestNews;
import com.melrorel.fragment.MapListFragment;
import com.melrorel.fragment.MasterAppManager;
import com.melrorel.fragment.NewMoreFragment;
import com.melrorel.fragment.NewSearchFragment;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.PermissionFragment;
import com.melrorel.fragment.PreferencesFragment;
import com.melrorel.fragment.ServicesListFragment;
import com.melrorel.fragment.TicketsListFragment;
import com.melrorel.fragment.TrailsListFragment;
import com.melrorel.fragment.Trip.MyTripsListFragment;
import com.melrorel.fragment.UpcomingCalendarEventsFragment;
import com.melrorel.fragment.VideoListFragment;
import com.melrorel.fragment.WhatsNearMeFragment;
import com.melrorel.fragment.WhatsNewFragment;
import com.melrorel.fragment.adddream.AddDreamSearchFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.games.TriviaListFragment;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsGeoMapFragment;
import com.melrorel.fragment.nearMe.NearbyMiddleViewFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.offline.OfflineSettingsFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.helpers.OfflineFragmentNotifierInterface;
import com.melrorel.helpers.OnMenuItemClickListener;
import com.melrorel.mobile.R;
import com.melrorel.services.OfflineDownloaderService;
import com.melrorel.utils.APP_LANGUAGE_AVAILABLE;
import com.melrorel.utils.BlurBuilder;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.FacebookInviteListener;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapOfTbHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.PermissionGranted;
import com.melrorel.utils.ProgressView;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.WifiHelper;
import com.melrorel.ws.WSAds;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSDreamDetails;
import com.melrorel.ws.WSFacebookLogin;
import com.melrorel.ws.WSHome;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSTrails;
import com.melrorel.ws.WSUpdateOfflineStatus;

import io.realm.Realm;
import io.realm.internal.IOException;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends ARActivity implements View.OnClickListener, WSCompanionDetails.WSCompanionDetailsRespones, WSDreamDetails.WSDreamDetailsResponse, WSAds.wsAds, ResourceImageView.NotifyWhenDownloaded, View.OnLongClickListener, WSMyList.WSMyListResponse, WSTrails.WSTrailsResponse, WifiHelper.WiFiListener, WSMapDrawings.WSMapDrawingsForNearbyInterface, OnMenuItemClickListener {

    /**
     * Request code shared by the startup permission batch in onCreate and by
     * callPermissionRequest; onRequestPermissionsResult does not check it and instead reacts to
     * each permission name in the result.
     */
    private static final int PERMISSION_REQUEST_ID = 1233;
    /**
     * Page changes counted by showAds since the last repeated ad; it is reset to 0 whenever the
     * companion's ad_open_app_frequency is reached.
     */
    private int openViewCount = 0;
    /**
     * showBaner and showInter tell OnImageLoadedSuccessfully which container to reveal once the ad
     * image loads; every code path that sets one to true sets the other to false, and hideAds
     * clears both.
     */
    private boolean showBaner = false;
    private boolean showInter = false;
    /**
     * Full ad list from WSAds. Each AdsEntity also keeps the fragment names it has been shown on,
     * which showAddAgain uses to bring an ad back when the user returns to that page.
     */
    private ArrayList<AdsEntity> adsy;
    /**
     * Ads from adsy whose type equals the companion's ad_open_type, filled in wsAdsResponse and
     * used only by showFirstAd for the opening ad.
     */
    private ArrayList<AdsEntity> interstitalArray;
    private ResourceImageView adImage;
    private ResourceImageView adBanerImage;
    private View banerC;
    private View interC;
    private ProgressView new_progress;
    private HintView hint;
    private View progress_view;
    private CallbackManager callbackmanager;
    private View offlineMode;
    private Button retryBtn;
    private Button cancelBtn;
    private SharedPreferences preferences;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 103;
    /**
     * Held from showReviewedDreamsSmallPopUp until the user opens the review dialog or closes the
     * popup, which sets it back to null.
     */
    private ArrayList<DreamEntity> unreviedDreams;
    private MainMenu main_menu;
    private SlidingLayout slidingpane;
    /**
     * Class name of the fragment most recently put into the content container; it is the key that
     * links ads to pages in hideAds, showAds, showFirstAd and showAddAgain.
     */
    private String fragmentname;
    /**
     * Last user JSON returned by the Graph "me" request during Facebook login.
     */
    private JSONObject temp;
    private FrameLayout main_content;
    private ProximityHelper proximityHelper;
    /**
     * Outcome of the location-settings request: -1 nothing pending, 1 accepted, 2 cancelled.
     * onActivityResult sets it and onPostResume delivers it once, then resets it to -1.
     */
    private int mSettingReturnedWithResult = -1;
    /**
     * One-shot receiver of the location-settings outcome; onPostResume calls it at most once and
     * then drops it.
     */
    private AskLocationPermissionInterface permissionInterface = null;
    private WifiHelper wifiHelper;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LocationCallback mLocationCallback;
    /**
     * Queue of offline-download service intents. The entry at index 0 is the download in progress;
     * the list becomes null after the last download finishes.
     */
    private ArrayList<Intent> offlineIntentsToCall;
    private OfflineFragmentNotifierInterface offlineFragmentNotifierInterface;
    private ArrayList<String> fragmentList = new ArrayList<>();
    /**
     * Back-stack entry name that closeFragment pops back to; while null, closeFragment pops only
     * the top entry. backToIntro sets it just for one call.
     */
    public String back_fragment_name = null;
    Location l = null;

    public boolean isWasEmergencyMessageShown() {
        return wasEmergencyMessageShown;
    }

    /**
     * Flips the flag rather than setting it, so two calls bring it back to its previous value.
     */
    public void changesEmergencyMessageShown() {
        wasEmergencyMessageShown = !wasEmergencyMessageShown;
    }

    private boolean wasEmergencyMessageShown = false;

    /**
     * Resolves the probe host through DNS and treats a successful lookup as connectivity; any
     * exception during the lookup, including an unknown host or a missing network, yields false.
     */
    public static boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName(com.melrorel.config.Service.probeHost);
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the online Realm database into the external cache as export.realm and opens a share
     * chooser that attaches the file through a FileProvider URI.
     */
    public void exportDatabase() {

        // Get a Realm instance for this thread
        Realm someRealm = Realm.getInstance(RealmManager.getOnlineConfig());
        File exportRealmFile = null;
        try {
            // This is the new Realm file which will be exported
            exportRealmFile = new File(this.getExternalCacheDir(), "export.realm");
            // If the exported file already exists, delete it
            exportRealmFile.delete();

            // Copy the Realm file to the new location
            someRealm.writeCopyTo(exportRealmFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Realm instance is closed whether or not the copy succeeded, because the catch above
        // only logs the error.
        someRealm.close();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, "developer@mail.example");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "dsfsd");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "fdsf");
        // The authority string has to match the FileProvider declared for the app; the
        // read-permission flag below lets the receiving app open the shared URI.
        Uri path = FileProvider.getUriForFile(this, "com.melrorel.mobile.provider", exportRealmFile);
        sendIntent.putExtra(Intent.EXTRA_STREAM, path);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sendIntent, "YOUR CHOOSER TITLE"));


    }


    @Override
    protected void onStart() {

        super.onStart();

    }

    /**
     * Location updates are stopped here as well as in onPause; they are started only in onResume,
     * and only when fine location is granted.
     */
    @Override
    protected void onStop() {

        super.onStop();
        stopLocationUpdates();

    }

    /**
     * Any broadcast that carries extras sends the user to the home screen and rebuilds the menu;
     * the extras themselves are not read, and an intent without extras is ignored.
     */
    private BroadcastReceiver offlineReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                FragmentHelper.goToHomeScreen(MainActivity.this);
                reinitMenu();
            }
        }
    };

    /**
     * Updates the checked-off and on-my-list counters in the session and in the stored UserEntity.
     * Both keys must be present; trip_count is applied only inside that same check, so a broadcast
     * carrying trip_count alone changes nothing.
     */
    private BroadcastReceiver checkAndOnMyListReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                if (extras.containsKey("checked_off") && extras.containsKey("on_my_list")) {
                    TBSession.getInstance(MainActivity.this).setCheckOffCount(extras.getInt("checked_off"));
                    TBSession.getInstance(MainActivity.this).setWantToDoCount(extras.getInt("on_my_list"));
                    // The user record is looked up by the session's user id; when none is stored,
                    // only the session counters change.
                    UserEntity userEntity = RealmManager.getSingleObject(TBSession.getInstance(MainActivity.this).getUserId(), UserEntity.class);
                    if (userEntity != null) {
                        userEntity.setDreamsCheckedOffCount(MainActivity.this, extras.getInt("checked_off"));
                        userEntity.setDreamsOnListCount(MainActivity.this, extras.getInt("on_my_list"));
                        RealmManager.insertRecordinRealm(userEntity);
                    }
                    if (extras.containsKey("trip_count")) {
                        TBSession.getInstance(MainActivity.this).setTripCount(extras.getInt("trip_count"));
                    }
                }
            }

        }
    };

    /**
     * Same two counters as checkAndOnMyListReciver, but only the session is updated: no Realm
     * write and no trip count.
     */
    private BroadcastReceiver modifyOnMyListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                if (extras.containsKey("checked_off") && extras.containsKey("on_my_list")) {
                    TBSession.getInstance(MainActivity.this).setCheckOffCount(extras.getInt("checked_off"));
                    TBSession.getInstance(MainActivity.this).setWantToDoCount(extras.getInt("on_my_list"));
                }
            }

        }
    };
    /**
     * Null when beacons are disabled; onResume registers it only under the same Target.useBeacon()
     * condition, so the null value is never passed to the registration call.
     */
    private BroadcastReceiver foundedCampanion = !Target.useBeacon() ? null : new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                if (extras.containsKey("campanion")) {
                    final String c = extras.getString("campanion");
                    // Codes that are empty or equal to the current companion are ignored, as is
                    // any code that matches neither the main companion nor one of its
                    // subcompanions.
                    if (c != null && c.length() > 0 && !c.equals(Config.wsCompanion)) {

                        CompanionDetailRealm mainCompanionDetailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                        CompanionDetailRealm companionDetailRealm = null;
                        if (mainCompanionDetailRealm != null) {
                            if (c.equals(mainCompanionDetailRealm.getCode())) {
                                companionDetailRealm = mainCompanionDetailRealm;
                            } else if (mainCompanionDetailRealm.getSubcompanionArray() != null && mainCompanionDetailRealm.getSubcompanionArray().size() > 0) {
                                for (CompanionDetailRealm companion :
                                        mainCompanionDetailRealm.getSubcompanionArray()) {
                                    if (c.equals(companion.getCode())) {
                                        companionDetailRealm = companion;
                                        break;
                                    }
                                }
                            }
                        }
                        if (companionDetailRealm != null) {
                            // Beacon searching is paused while the switch dialog is open; both the
                            // confirm handler and the dismiss listener resume it.
                            blockSearchingBeacons(true);
                            final CompanionDetailRealm finalCompanionDetailRealm = companionDetailRealm;
                            MelrorelAlertDialog dialog = new MelrorelAlertDialog(MainActivity.this, MelrorelAlertDialog.CUSTOM_IMAGE_TYPE);
                            dialog.setTitleText(" ")
                                    .setCustomImage(R.drawable.ic_help_outline_black_24dp)
                                    .setContentText(String.format("You are now in the area covered by the %s portion of this app. Do you want to switch to this more focused home page? You can also swipe left or right to go back to the main app at any time.", finalCompanionDetailRealm.getName()))
                                    .setConfirmText("YES")
                                    .setCancelText("NO").setConfirmClickListener(sweetAlertDialog -> {
                                Fragment fragment;
                                // When the home swipe pager is already showing with nothing on the
                                // back stack, the pager is just moved to the companion; otherwise
                                // a new home pager opened on that companion replaces the current
                                // page.
                                if ((fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(HomeSwipeFragment.class.getName())) != null && MainActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                    ((HomeSwipeFragment) fragment).movePagerToCompanion(c);
                                } else {
                                    setPage(HomeSwipeFragment.newInstance(c));
                                }
                                sweetAlertDialog.dismissWithAnimation();
                                blockSearchingBeacons(false);
                            });
                            dialog.setOnDismissListener((d) -> blockSearchingBeacons(false));
                            dialog.show();
                        }
                    }
                }
            }

        }
    };


    /**
     * Null when beacons are disabled. For a received BeaconInfoEntity it shows a DreamFromBeacon
     * popup over main_content, whose listener methods decide where to navigate.
     */
    private BroadcastReceiver foundedDreamFromBeaconReceiver = !Target.useBeacon() ? null : new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                final Bundle extras = intent.getExtras();
                if (extras.containsKey("beacon")) {
                    BeaconInfoEntity beaconInfoEntity = extras.getParcelable("beacon");
                    if (MainActivity.this.main_content != null) {
                        new DreamFromBeacon(MainActivity.this, beaconInfoEntity, new DreamFromBeacon.DreamFromBeaconListener() {
                            @Override
                            public void goToDream(int dream, String companion) {
                                // If the dream belongs to another known companion, the app
                                // switches to it and opens the dream as a fresh main page;
                                // otherwise the dream is pushed on top of the current page so back
                                // returns there.
                                if (changeCompanionIfNeeded(companion))
                                    setPage(NewDreamFragment.newInstance(dream));
                                else
                                    addPage(NewDreamFragment.newInstance(dream));
                            }

                            @Override
                            public void goToPackage(int pack, String companion) {
                                if (changeCompanionIfNeeded(companion))
                                    setPage(PackageFragment.newInstance(pack));
                                else
                                    addPage(PackageFragment.newInstance(pack));
                            }

                            @Override
                            public void goToCompanion(final String c) {
                                // Same companion lookup as foundedCampanion, but navigation
                                // happens without asking, and beacon searching is resumed
                                // afterwards.
                                if (c != null && c.length() > 0 && !c.equals(Config.wsCompanion)) {

                                    CompanionDetailRealm mainCompanionDetailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                                    CompanionDetailRealm companionDetailRealm = null;
                                    if (mainCompanionDetailRealm != null) {
                                        if (c.equals(mainCompanionDetailRealm.getCode())) {
                                            companionDetailRealm = mainCompanionDetailRealm;
                                        } else if (mainCompanionDetailRealm.getSubcompanionArray() != null && mainCompanionDetailRealm.getSubcompanionArray().size() > 0) {
                                            for (CompanionDetailRealm companion :
                                                    mainCompanionDetailRealm.getSubcompanionArray()) {
                                                if (c.equals(companion.getCode())) {
                                                    companionDetailRealm = companion;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (companionDetailRealm != null) {
                                        Fragment fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(HomeSwipeFragment.class.getName());
                                        if (MainActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0 && fragment != null) {
                                            ((HomeSwipeFragment) fragment).movePagerToCompanion(c);
                                        } else {
                                            setPage(HomeSwipeFragment.newInstance(c));
                                        }
                                        blockSearchingBeacons(false);
                                    }
                                }

                            }

                            @Override
                            public void goToNearby() {
                                // With beacon-based nearby enabled, map drawings are fetched
                                // first: more than one drawing opens the building map in list
                                // mode, exactly one opens that drawing, and none falls back to the
                                // geographic map. Without it, the generic nearby page opens.
                                if (Companions.getCompanion() != null && Companions.getCompanion().isUse_beacons_for_nearby()) {
                                    new WSMapDrawings(getApplicationContext(), (mapDrawings, mapPins, mapGroups) -> {
                                        // The response is posted to the UI thread before any
                                        // fragment transaction is started.
                                        runOnUiThread(() -> {
                                            if (mapDrawings.size() > 1) {
                                                setPage(NearbyBeaconsBuildingMapFragment.newInstance(true));
                                            } else {
                                                if (mapDrawings.size() > 0) {
                                                    setPage(NearbyBeaconsBuildingMapFragment.newInstance(mapDrawings.get(0)));
                                                } else {
                                                    setPage(NearbyBeaconsGeoMapFragment.newInstance());
                                                }

                                            }


                                        });
                                    }).async(getNewProgress());

                                } else {
                                    setPage(new WhatsNearMeFragment());
                                }
                            }

                            @Override
                            public void goToStore(String packageName) {
                                try {
                                    // The store app's market scheme is tried first; when no app
                                    // can handle it, the same package page opens in a browser.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                }

                            }

                            @Override
                            public void goToWebpage(String url) {
                                FragmentHelper.showInternetDialog(MainActivity.this, url);
                            }


                            // Returns true only when c differs from the current companion and is
                            // either the main companion or one of its subcompanion ids; in that
                            // case it switches Config.wsCompanion, rebuilds the menu and progress
                            // graphics, and sets the home pager position.
                            private boolean changeCompanionIfNeeded(final String c) {
                                if (c != null && !c.equals(Config.wsCompanion)) {
                                    CompanionDetailRealm mainCompanionDetailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                                    boolean willChange = false;
                                    // A null subcompanion id list blocks the switch even when c is
                                    // the main companion's own code.
                                    if (mainCompanionDetailRealm != null && mainCompanionDetailRealm.getSubcompanionIdArray() != null) {
                                        if (c.equals(mainCompanionDetailRealm.getCode())) {
                                            willChange = true;
                                        } else {
                                            for (RealmStrObject code :
                                                    mainCompanionDetailRealm.getSubcompanionIdArray()) {
                                                if (c.equals(code.getObStr())) {
                                                    willChange = true;
                                                }
                                            }
                                        }
                                        if (willChange) {
                                            Config.wsCompanion = c;
                                            reinitMenu();
                                            reinitProgreesGraphic();
                                            // home pager position: middle of the virtual page range, shifted to the chosen companion
                                            int tempCount = mainCompanionDetailRealm.getSubcompanionIdArray().size() + 1;
                                            // (16383 / tempCount) * tempCount is the largest
                                            // multiple of tempCount not above 16383; doubling it
                                            // means half of pageQuantity is a whole number of
                                            // companion cycles, so each cycle starts on a multiple
                                            // of tempCount.
                                            int pageQuantity = (16383 / tempCount) * tempCount * 2;
                                            if (c.equals(BaseActivity.mainCompanion)) {
                                                BaseActivity.homePosition = -1;
                                            } else {
                                                // Example with two subcompanions: tempCount 3,
                                                // pageQuantity 5461*3*2 = 32766, half 16383,
                                                // 16383/3*3 = 16383; for the subcompanion at index 1
                                                // the position is 16383 + 1 + 1 = 16385, one slot
                                                // past the main companion's slot at the start of
                                                // that cycle.
                                                BaseActivity.homePosition = (pageQuantity / 2 / tempCount) * tempCount + mainCompanionDetailRealm.getSubcompanionIdArray().indexOf(new RealmStrObject(c)) + 1;
                                            }

                                            return true;
                                        }

                                    }
                                }

                                return false;
                            }

                        }).show(MainActivity.this.main_content);
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (getIntent() != null) {
            Log.e("intent", getIntent().toString());
        }

        // A map view is set up once before the layout is inflated; the instance itself is not
        // kept.
        new TBMapView(this).setupOnlineMap(null, getLayoutInflater(), savedInstanceState, false, false);
        // Storage and fine-location permissions that are not yet granted are gathered into one
        // request, sent only on API 23 and above; the results arrive in
        // onRequestPermissionsResult.
        HashSet<String> permision = new HashSet<>();
        if (checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permision.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permision.size() > 0) {
            requestPermissions(permision.toArray(new String[permision.size()]), PERMISSION_REQUEST_ID);
        }
        // On a new activity both ad lists are still null, so the ad request always goes out here,
        // with the screen size as a "widthxheight" string; the response lands in wsAdsResponse.
        if (adsy == null || interstitalArray == null) {
            WSAds wsAds = new WSAds(this, screen_width + "x" + screen_height, this);
            wsAds.async();
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MapsInitializer.initialize(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be set before any of the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.main_activity);
        StringBuilder sizeString = new StringBuilder();
        banerC = findViewById(R.id.ad_baner_conteiner);
        interC = findViewById(R.id.ad_inter_container);
        adImage = findViewById(R.id.ad_interstitial_image);
        adImage.setNotifier(this);
        adBanerImage = findViewById(R.id.ad_baner_image);
        adBanerImage.setNotifier(this);


        sizeString.append(screen_width).append("x").append(screen_height);
        isInternetAvailable();

        hint = findViewById(R.id.hint);
        Uri linkUri = getIntent().getData();
        // A link carrying an id query parameter opens that dream on top of the page; an id that is
        // not a number is ignored.
        if (linkUri != null) {
            String par_id = linkUri.getQueryParameter("id");
            if (par_id != null) {
                try {
                    addPage(NewDreamFragment.newInstance(Integer.parseInt(par_id)));
                } catch (NumberFormatException e) {

                }
            }

        }
        main_content = findViewById(R.id.main_content);
        slidingpane = (SlidingLayout) findViewById(R.id.slidingpanelayout);
        retryBtn = (Button) findViewById(R.id.retry_btn);
        cancelBtn = (Button) findViewById(R.id.cancel_btn);

        retryBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        main_menu = (MainMenu) findViewById(R.id.main_menu);
        main_menu.setOnMenuClickListener(this);

        progress_view = findViewById(R.id.progress_view);
        new_progress = (ProgressView) findViewById(R.id.new_progress);
        offlineMode = findViewById(R.id.off_line_mode);
        getlocation();


        // Only a fresh start builds the initial page; after recreation the fragment manager
        // restores the previous fragments itself.
        if (savedInstanceState == null) {

            // When the launching intent asks for the blocking what's-new popup, it replaces the
            // normal start sequence entirely.
            if (getIntent() != null && getIntent().hasExtra("whats_new_popup_block") && getIntent().getBooleanExtra("whats_new_popup_block", false)) {
                startPopUpWithBlock();
            } else {
                startFragmentSequence();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        try{
            outState.putInt("test", 1);
        }catch (Exception e){

        }
        super.onSaveInstanceState(outState);
    }

    public void startPopUpWithBlock() {
        setPage(WhatsNewFragment.newInstance());
    }

    /**
     * Chooses the first page in priority order: what's-new popup, permission intro, deep link,
     * login page, then the home screen.
     */
    public void startFragmentSequence() {
        preferences = getSharedPreferences("tbPreferencestripbucketprod", MODE_PRIVATE);
        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        // A missing or unparsable stored popup version leaves popupVersion at 0.0.
        Double popupVersion = 0.0;
        if (preferences.getString("popup_version_to_show", "").length() != 0) {
            try {
                popupVersion = Double.parseDouble(preferences.getString("popup_version_to_show", ""));
            } catch (Exception e) {

            }
        }
        WhatsNewPopupEntity whatsNewPopup = RealmManager.getSingleObject(1, WhatsNewPopupEntity.class);
        // Because && binds tighter than ||, the popup shows when the intent flag is set and either
        // no version is stored or the stored version is at most 6.0 and differs from the server's.
        // Example: stored 5.5 and server 6.0 shows it; stored 6.5 skips it.
        if (preferences != null && (popupVersion == 0.0 || popupVersion <= Double.parseDouble("6.0")
                && whatsNewPopup != null && popupVersion != whatsNewPopup.getAndroid_app_version().doubleValue())
                && getIntent() != null && getIntent().getBooleanExtra("whats_new_popup", false)) {
            setPage(WhatsNewFragment.newInstance());
        } else {
            // showPref defaults to true, so the permission intro is what appears on the first run.
            if (preferences != null && preferences.getBoolean("showPref", true)) {
                setPage(new PermissionFragment());
            } else if (getIntent().hasExtra("deeplink")) {
                Uri deeplink = (Uri) getIntent().getParcelableExtra("deeplink");
                LLog.INSTANCE.e("trails", "TRAILS" + deeplink);
                if (deeplink != null && deeplink.getPath() != null && deeplink.getPath().length() > 0) {
                    if (deeplink.getPath().contains("dreams/dream")) {
                        try {
                            setPage(NewDreamFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("dreams/dream", "").replace("/", ""))));
                        } catch (Exception e) {
                            FragmentHelper.goToHomeScreen(this);
                        }
                    } else if (deeplink.getHost().contains("dream")) {
                        setPage(NewDreamFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("dream", "").replace("/", ""))));
                    } else if (deeplink.getHost().contains("event")) {
                        setPage(EventDetailFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("event", "").replace("/", ""))));
                    } else if (deeplink.getHost().contains("trail")) {
                        setPage(TrailsDetailFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("trail", "").replace("/", ""))));
                    } else if (deeplink.getHost().contains("package")) {
                        setPage(PackageFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("package", "").replace("/", ""))));
                    } else if (deeplink.getHost().contains("news")) {
                        setPage(NewsFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("news", "").replace("/", ""))));
                    } else if (deeplink.getPath().equalsIgnoreCase("/trails")) {
                        setPage(new TrailsListFragment());
                    } else if (deeplink.getPath().contains("trails")) {
                        try {
                            setPage(TrailsDetailFragment.newInstance(Integer.parseInt(deeplink.getPath().replace("trails", "").replace("/", ""))));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("crash", e.toString());
                            FragmentHelper.goToHomeScreen(this);
                        }
                    } else {
                        FragmentHelper.goToHomeScreen(this);
                    }
                }
            } else if (companionDetailRealm != null && !companionDetailRealm.isHide_tb_login() && !TBSession.getInstance(this).isLoggedIn()
                    && getIntent() != null && getIntent().hasExtra("login_page") && getIntent().getBooleanExtra("login_page", false)) {
                setPage(JoinNowFragment.newInstanceAndGoHomeScreen());
            } else {
                FragmentHelper.goToHomeScreen(this);
                initWifiDialog();
            }
        }
        // The else branch above also calls this; the wifiHelper null check inside initWifiDialog
        // keeps the second call from creating another helper.
        initWifiDialog();
    }

    /**
     * The language comes from the argument, then the session, then the system locale. Companion
     * details and home data are refetched, and the activity is recreated only when the display
     * language changes and the current locale's language is on the supported list.
     */
    public void recreateActivity(String language) {
        if (language == null) {
            language = TBSession.getInstance(MainActivity.this).getTbAppLanguage();
        }
        if (language == null || language.length() <= 0) {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        // A stored tbversion above 0 is sent with the companion details request; otherwise 0 is
        // sent.
        if (companionDetailRealm != null && companionDetailRealm.getTbversion() > 0) {
            new WSCompanionDetails(this, companionDetailRealm.getTbversion(), null, "mainacity").async();
            new WSHome(MainActivity.this, Config.wsCompanion, null).async();
        } else {
            new WSCompanionDetails(MainActivity.this, 0, null, "mainacity").async();
            new WSHome(MainActivity.this, Config.wsCompanion, null).async();
        }

        if (main_menu != null)
            main_menu.init();
        Locale newLocale = new Locale(language);
        Locale.setDefault(newLocale);
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        if (!configuration.locale.getDisplayLanguage().equalsIgnoreCase(newLocale.getDisplayLanguage())) {
            if (APP_LANGUAGE_AVAILABLE.checkIsOnList(configuration.locale.getLanguage())) {
                configuration.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
                recreate();
            }
        }
    }

    public void menuKeepClose(boolean t) {
        slidingpane.shouldBeAlwaysClose(t);
    }

    public void setHomePositionAsSelected() {
        if (main_menu != null) {
            main_menu.markedHomeAsSelected();
        }
    }

    /**
     * Shown at most once: the show_home flag is written false as soon as the overlay appears. It
     * needs preferences already loaded and a main companion that has subcompanions.
     */
    public void showSwipeHintOverly() {
        CompanionDetailRealm mainCompanion = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        if (preferences != null && preferences.getBoolean("show_home", true) && mainCompanion != null && mainCompanion.getSubcompanionArray() != null && mainCompanion.getSubcompanionArray().size() > 0) {
            findViewById(R.id.swipe_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.swipe_hint).setOnClickListener(this);
            getSharedPreferences("tbPreferencestripbucketprod", MODE_PRIVATE).edit().putBoolean("show_home", false).apply();
        }
    }

    /**
     * Refreshes the hint and progress visuals for the current companion. The branding main_color
     * is stored without the leading '#', which is added before parsing; without a branding color
     * the app's first_color resource is used.
     */
    public void reinitProgreesGraphic() {

        if (hint != null) {
            hint.reinit();
        }
        new_progress.changeLogo();
        ProgressBarWithBall pb = (ProgressBarWithBall) progress_view.findViewById(R.id.ball);
        if (Target.isNewZealand()) {
            pb.init(Color.WHITE);
        } else {
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {
                new_progress.changeColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
                pb.init(Color.parseColor("#" + brandingCompanion.getMain_color()));
            } else {
                new_progress.changeColor(ContextCompat.getColor(this, R.color.first_color));
                pb.init(ContextCompat.getColor(this, R.color.first_color));
            }
        }
    }


    /**
     * The hint methods below delegate to the HintView found in onCreate, so they must not run
     * before it.
     */
    public void cleanHintEntry() {
        hint.cleanEntry();
    }

    public boolean isHintShowed(String id) {
        return hint.isShowed(id);
    }

    public void setHintEntry(String id, int x, int y, String text, int frame_w, int frame_h) {
        hint.setEntry(id, x, y, text, frame_w, frame_h);

    }

    public void showHint() {
        hint.showHint();
    }

    /**
     * Unlike recreateActivity, switches the locale and recreates unconditionally, with no language
     * fallback or supported-list check.
     */
    public void setLangRecreate(String lang) {
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        Locale newLocale = new Locale(lang);
        Locale.setDefault(newLocale);
        configuration.locale = newLocale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the drawer. When opening it with no companion loaded, a companion
        // details request is sent first, and the key is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if (slidingpane.isOpen()) {
                slidingpane.close();
                hideKeyBoard();
            } else {
                if (Companions.getCompanion() == null) {
                    new WSCompanionDetails(this, 0, null, "mainacity").async();
                }
                slidingpane.open();


                hideKeyBoard();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Back handling order: hide the keyboard, close an open hint, close the drawer, let the
     * fragment stack handle it, and only then ask to exit the app.
     */
    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                try {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (NullPointerException ignore) {
                }
            }
        }

        if (hint.hideHint()) {
            return;
        }
        if (slidingpane.isOpen()) {
            slidingpane.close();
            hideKeyBoard();
            return;
        }
        if (backFragment()) {
            return;
        }

        new MelrorelAlertDialog(this, MelrorelAlertDialog.WARNING_TYPE).setTitleText("Exit application?").setConfirmText("  Yes  ").setCancelText("  No  ").setConfirmClickListener(sweetAlertDialog -> MainActivity.this.finish()).show();

    }



    @Override
    public int menuClick(DeeplinkEntity entity) {

        // Returns RETURN_TO_LAST_SELECTED for a null entry and HANDLED_SUCCESSFUL otherwise. The
        // menu is closed only when there is an entry to act on.
        if (entity == null)
            return RETURN_TO_LAST_SELECTED;
        slidingpane.close();
        hideKeyBoard();

        switch (entity.getId()) {
            // Every menu entry logs a navigation event with source "menu" before changing page,
            // apart from the few cases that skip it.
            case R.id.app_home_screen: {
                navigationFirebaseAnalitics(null, "home", "menu");
                FragmentHelper.goToHomeScreen(this);
                break;
            }
            case R.id.app_my_trip: {
                navigationFirebaseAnalitics(null, "trips", "menu");
                setPage(new MyTripsListFragment());
                break;
            }
            case R.id.app_my_account: {
                navigationFirebaseAnalitics(null, "account", "menu");
                setPage(NewProfileFragment.newInstance());
                break;
            }
            case R.id.app_newest_dream: {
                navigationFirebaseAnalitics(null, "newest", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            }
            case R.id.app_popular_dream: {
                navigationFirebaseAnalitics(null, "popular", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            }
            // When the companion uses a map list page it is shown; otherwise MapOfTbHelper picks
            // the map fragment, and a null result leaves the current page unchanged.
            case R.id.app_map_of_tb: {
                navigationFirebaseAnalitics(null, "mainmap", "menu");
                if (Companions.getCompanion().isDisplay_map_list_page()) {
                    setPage(new MapListFragment());
                } else {
                    Fragment fragmentToDisplay = MapOfTbHelper.getMapFragment();
                    if (fragmentToDisplay != null) {
                        setPage(fragmentToDisplay);
                    }
                }
                break;
            }
            case R.id.app_food_and_drinks: {
                navigationFirebaseAnalitics(null, "foodanddrinks", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            }
            case R.id.app_happy_hours: {
                navigationFirebaseAnalitics(null, "happyhours", "menu");
                setPage(HappyHoursFragment.newInstance(null));
                break;
            }
            // The choice between the filtered map and the category list depends on the main
            // companion's flag, not on the currently selected companion.
            case R.id.app_find_facilities: {
                CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                if (companionDetailRealm != null && companionDetailRealm.isUser_filter_on_map()) {
                    navigationFirebaseAnalitics(null, "facilities", "menu");
                    setPage(MapWithListFragment.newInstance(R.id.app_find_facilities));
                } else {
                    navigationFirebaseAnalitics(null, "facilitycategories", "menu");
                    setPage(new FacilitiesCategoryListFragment());
                }

                break;
            }
            case R.id.app_lodging: {
                navigationFirebaseAnalitics(null, "lodging", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            }
            case R.id.app_tour_packages:
                navigationFirebaseAnalitics(null, "packages", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            case R.id.app_on_my_list: {
                navigationFirebaseAnalitics(null, "mylist", "menu");
                setPage(MapWithListFragment.newInstance(entity.getId()));
                break;
            }

            case R.id.app_find_by_category: {
                navigationFirebaseAnalitics(null, "categories", "menu");
                setPage(new CategoriesFragment());
                break;
            }

            case R.id.app_add_dream: {
                navigationFirebaseAnalitics(null, "adddream", "menu");
                setPage(AddDreamSearchFragment.newInstance());
                break;
            }

            case R.id.app_sign_up:
                navigationFirebaseAnalitics(null, "auth", "menu");
                setPage(JoinNowFragment.newInstanceAndGoHomeScreen());
                break;
            case R.id.app_video_list:
                navigationFirebaseAnalitics(null, "videos", "menu");
                setPage(new VideoListFragment());
                break;

            case R.id.app_trivia:
                navigationFirebaseAnalitics(null, "trivia", "menu");
                setPage(new TriviaListFragment());
                break;

            case R.id.app_scavenger_hunt:
                navigationFirebaseAnalitics(null, "scavengerhunt", "menu");
                break;

            case R.id.app_latest_news:
                navigationFirebaseAnalitics(null, "news", "menu");
                setPage(new LatestNews());
                break;

            // Offline, the app list is built from every companion stored in Realm, with empty
            // group fields; when none are stored, no page opens. Online, the manager loads its
            // initial page itself.
            case R.id.app_tb_apps:
                navigationFirebaseAnalitics(null, "apps", "menu");
                if (OfflineUtils.isOffline(this)) {
                    ArrayList<CompanionDetailRealm> realmObjects = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
                    ArrayList<TBAppEntity> tbApps = new ArrayList<>();
                    for (int i = 0; i < realmObjects.size(); i++) {
                        TBAppEntity item = new TBAppEntity();
                        item.setCode(realmObjects.get(i).getCode());
                        item.setName(realmObjects.get(i).getName());
                        item.setReadyForOffline(realmObjects.get(i).isDownloaded_to_offline());
                        item.setGroup("");
                        item.setGroupName("");
                        item.setIcon(realmObjects.get(i).getIcon());
                        tbApps.add(item);
                    }
                    if (tbApps.size() > 0) {
                        setPage(MasterAppManager.newInstanceMyAppsWithFilter(tbApps));
                    }
                } else {
                    setPage(MasterAppManager.newInstanceInitPage());
                }
                break;
            case R.id.master_app_manager:
                navigationFirebaseAnalitics(null, "apps", "menu");
                setPage(MasterAppManager.newInstanceInitPage());
                break;

            case R.id.app_whats_nearby:
                navigationFirebaseAnalitics(null, "nearme", "menu");
                // With beacon-based nearby enabled, the middle view opens; otherwise the shared
                // map-with-list page is opened with this menu id.
                if (Companions.getCompanion() != null && Companions.getCompanion().isUse_beacons_for_nearby()) {
                    setPage(NearbyMiddleViewFragment.newInstance());
                } else {
                    setPage(MapWithListFragment.newInstance(entity.getId()));
                }

                break;

            case R.id.app_more:
                setPage(new NewMoreFragment());
                break;
            case R.id.app_friends_activity:
                setPage(new FriendsActivitiesFragment());
                break;
            case R.id.app_last_articles:
                navigationFirebaseAnalitics(null, "articles", "menu");
                setPage(new LatestArticlesFragment());
                break;

            case R.id.app_preferences:
                navigationFirebaseAnalitics(null, "preferences", "menu");
                setPage(new PreferencesFragment());
                break;

            case R.id.about_page: {
                navigationFirebaseAnalitics(null, "about", "menu");
                setPage(new AboutFragment());
                break;
            }

            case R.id.app_faq: {
                navigationFirebaseAnalitics(null, "faq", "menu");
                setPage(new FaqCategoriesFragment());
                break;
            }

            case R.id.app_feedback: {
                navigationFirebaseAnalitics(null, "feedback", "menu");
                setPage(new FeedbackFragment());
                break;
            }

            case R.id.app_helpful_info:

                navigationFirebaseAnalitics(null, "info", "menu");
                // Helpful info is pushed with addPage, so back returns to the previous page,
                // unlike most menu entries, which replace the stack through setPage.
                if (Companions.getCompanion().getHelpfulinfo_category_count() > 0) {
                    addPage(new HelfpullInfoCategoryFragment());
                } else {
                    addPage(new HelpfulInfoFragment());
                }
                break;

            case R.id.app_find_my_car: {
                navigationFirebaseAnalitics(null, "findonmap", "menu");
                setPage(new FindMyCarFragment());
                break;
            }

            case R.id.app_trails:
                CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
                // Offline, the trail ids saved for the current companion are resolved to stored
                // trail models.
                if (OfflineUtils.isOffline(this)) {
                    // if offline get trail from Offline object
                    TrailsObjectsIdListOffline offlineTrailIds = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, TrailsObjectsIdListOffline.class);
                    ArrayList<NewTrailRealmModel> list = new ArrayList<>();
                    if (offlineTrailIds != null && offlineTrailIds.getTrailIdList() != null) {
                        list = new ArrayList<>(RealmManager.getOfflineTrailItems(offlineTrailIds.getTrailIdList()));
                    }

                    // a single trail opens its detail page, otherwise the trails list
                    if (list.size() == 1) {
                        // A single offline trail opens its detail directly, using the map detail
                        // page when its trail type is 6; any other count, including zero, opens
                        // the trails list.
                        if (list.get(0).getTrail_type() == 6) {
                            addPage(TrailDetailMapFragment.newInstance(list.get(0).getId()));
                        } else {
                            addPage(TrailsDetailFragment.newInstance(list.get(0).getId()));
                        }
                    } else {
                        navigationFirebaseAnalitics(null, "trails", "menu");
                        setPage(new TrailsListFragment());
                    }
                } else {
                    // Online, a companion with a single trail id of 0 or above opens that trail's
                    // detail directly and logs a select-content event instead of a navigation
                    // event.
                    if (companionDetailRealm != null && companionDetailRealm.getSingle_trail_id() > -1) {
                        selectContentFirebaseAnalitics(Integer.toString(companionDetailRealm.getSingle_trail_id()), "", "menu", "tour");
                        addPage(TrailsDetailFragment.newInstance(companionDetailRealm.getSingle_trail_id()));
                    } else {
                        setPage(new TrailsListFragment());
                    }
                }
                break;

            case R.id.app_ticketing:
                navigationFirebaseAnalitics(null, "ticketing", "menu");
                // A companion ticket URL opens in the in-app browser dialog; without one the
                // ticket list is pushed on the stack.
                if (Companions.getCompanion().getHome_ticket_url() != null && Companions.getCompanion().getHome_ticket_url().length() > 0) {
                    FragmentHelper.showInternetDialog(this, Companions.getCompanion().getHome_ticket_url());
                } else {
                    FragmentHelper.addPage(this, new TicketsListFragment());
                }
                break;

            case R.id.app_events:
                navigationFirebaseAnalitics(null, "events", "menu");
                openEvents();
                break;

            case R.id.app_category: {
                // The category id is the first path segment and the display name comes from the
                // "name" query parameter; a non-numeric id is only logged, and the page stays
                // unchanged.
                if (entity.getPathSegments().size() > 0) {

                    try {
                        int ct_id = Integer.parseInt(entity.getPathSegments().get(0));
                        String ct_name = entity.getQueryParameter("name");
                        setPage((Fragment) MapWithListFragment.newInstance(entity.getId(), ct_id, ct_name));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.app_search: {
                navigationFirebaseAnalitics(null, "search", "menu");
                setPage(NewSearchFragment.newInstance());
                break;
            }
            case R.id.app_current_weather:
                navigationFirebaseAnalitics(null, "weather", "menu");
                // Exactly one configured location opens the forecast page directly; zero, several
                // or a null list open the weather overview.
                if (Companions.getCompanion().getLocationsArr() != null && Companions.getCompanion().getLocationsArr().size() == 1) {
                    setPage(new CurrentWeatherForcast());
                } else {
                    setPage(new CurrentWeatherFragment());
                }
                break;
            case R.id.app_offline_manager: {
                setPage(OfflineSettingsFragment.newInstance(Companions.getCompanion().getCode()));
                break;
            }

            case R.id.app_services: {
                navigationFirebaseAnalitics(null, "service", "menu");
                setPage(new ServicesListFragment());
                break;
            }


        }
        return HANDLED_SUCCESSFUL;

    }


    @Override
    public void onClick(View v) {


        // Any click routed here closes the drawer and the keyboard before the view id is checked.
        slidingpane.close();
        hideKeyBoard();
        switch (v.getId()) {
            case R.id.swipe_hint:
                findViewById(R.id.swipe_hint).setVisibility(View.GONE);
                break;

            case R.id.retry_btn:
                if (isInternetAvailable()) {
                    offlineMode.setVisibility(View.GONE);
                }
                break;
            case R.id.cancel_btn:
                offlineMode.setVisibility(View.GONE);
                break;

            // An ad click opens its URL and then hides the ad, which also removes the current page
            // name from that ad so showAddAgain will not show it again here.
            case R.id.ad_interstitial_image:
                if (v.getTag() != null) {
                    AdsEntity adsEntity = (AdsEntity) (v.getTag());
                    FragmentHelper.showInternetDialog(this, adsEntity.getUrl());
                    hideAds(adsEntity);
                }


                break;
            case R.id.ad_baner_image:
                if (v.getTag() != null) {
                    AdsEntity adsEntity = (AdsEntity) (v.getTag());
                    FragmentHelper.showInternetDialog(this, adsEntity.getUrl());
                    hideAds(adsEntity);
                }
                break;

            // The list saved by showReviewedDreamsSmallPopUp is handed to the dialog before
            // closing the popup, because closing it sets the list back to null.
            case R.id.show_reviewed_dialog:
                UnReviewDreamDialog cdd = new UnReviewDreamDialog(MainActivity.this, MainActivity.this, unreviedDreams);
                cdd.show();
                closeReviewedDreamsSmallPopUp();
                break;


            case R.id.close_small_review_dialog:
                closeReviewedDreamsSmallPopUp();
                break;

            case R.id.close_inter:
                if (v.getTag() != null) {
                    hideAds((AdsEntity) v.getTag());
                }

                break;

            case R.id.close_baner:
                if (v.getTag() != null) {
                    hideAds((AdsEntity) v.getTag());
                }
                break;


        }
    }

    /**
     * The sliding layout holds a single panel listener, so registering replaces any earlier one.
     */
    public void registerPageListener(SlidingLayout.OnPanelStateListener l) {
        if (slidingpane != null) {
            slidingpane.setOnPanelStateListener(l);
        }
    }

    public void unregisterPageListener() {
        if (slidingpane != null) {
            slidingpane.setOnPanelStateListener(null);
        }
    }

    public void openMenu() {
        if (slidingpane != null) {
            slidingpane.open();
        }
    }

    public void setOfflineMode(boolean b) {
        if (b) {
            offlineMode.setVisibility(View.VISIBLE);
        } else {
            offlineMode.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the small review popup visible and routes its two buttons to onClick; nothing happens
     * when the layout has no such popup.
     */
    public void showReviewedDreamsSmallPopUp(ArrayList<DreamEntity> rplist) {


        View popup = findViewById(R.id.small_review_dream);
        if (popup != null) {
            popup.setVisibility(View.VISIBLE);
            View mButtonRev = popup.findViewById(R.id.show_reviewed_dialog);
            View mButtonClose = popup.findViewById(R.id.close_small_review_dialog);
            unreviedDreams = rplist;
            mButtonRev.setOnClickListener(this);
            mButtonClose.setOnClickListener(this);
        }
    }

    /**
     * Also postpones the review prompt in EventManager, but only when the popup view exists.
     */
    public void closeReviewedDreamsSmallPopUp() {
        View popup = findViewById(R.id.small_review_dream);
        if (popup != null) {
            popup.setVisibility(View.GONE);
            View mButtonRev = popup.findViewById(R.id.show_reviewed_dialog);
            View mButtonClose = popup.findViewById(R.id.close_small_review_dialog);
            mButtonRev.setOnClickListener(null);
            mButtonClose.setOnClickListener(null);
            unreviedDreams = null;
            EventManager.getInstance(this).postponeReviewDream();
        }
    }

    /**
     * Posted to the view's queue so it runs after layout. The bottom strip of the content's
     * drawing cache, as tall as bottomView's measured height, is blurred and set as its
     * background. Example: a 1920-pixel cache and a 300-pixel view crop rows from 1620 to 1920.
     */
    public synchronized void updateBlurBg(final View bottomView) {
        if (bottomView != null) {
            bottomView.post(() -> {
                bottomView.measure(View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, View.MeasureSpec.AT_MOST));
                View view = findViewById(R.id.content);
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bm = view.getDrawingCache();
                Bitmap b = Bitmap.createBitmap(bm, 0, bm.getHeight() - bottomView.getMeasuredHeight(), BaseActivity.screen_width, bottomView.getMeasuredHeight());

                view.destroyDrawingCache();

                Bitmap bbb = BlurBuilder.blur(MainActivity.this, b);
                // When the blur returns null, the previous background is left as it is.
                if (bbb != null) {
                    bottomView.setBackground(new BitmapDrawable(getResources(), bbb));
                }
            });
        }
    }

    /**
     * An event list URL takes precedence, opened in the browser dialog; otherwise the calendar
     * page or the events map-with-list page is chosen by the companion's show_calendar_event flag.
     */
    public void openEvents() {
        if (Companions.getCompanion() != null && Companions.getCompanion().getEvent_list_url() != null && !Companions.getCompanion().getEvent_list_url().equals("")) {
            FragmentHelper.showInternetDialog(this, Companions.getCompanion().getEvent_list_url(), "Events");
        } else {
            if (Companions.getCompanion() != null && Companions.getCompanion().isShow_calendar_event()) {
                setPage(new UpcomingCalendarEventsFragment());
            } else {
                setPage(MapWithListFragment.newInstance(R.id.app_events));
            }
        }
    }

    /**
     * Click target for layout buttons. The combined menu/back button toggles the drawer while
     * selected and acts as back otherwise.
     */
    public void buttonClickHandler(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.menu_back_button:
                if (view.isSelected()) {
                    onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
                } else {
                    onBackPressed();
                }
                break;
            case R.id.menu_button:
                onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
                break;
        }
    }

    public void selectContentFirebaseAnalitics(String id, String name, String source, String contentType) {
        sendAnalytics(R.id.select_content_firebase, id, name, source, contentType, null, null, null, null);
    }

    /**
     * The screen name goes into the contentType slot, which the navigation case logs as
     * CONTENT_TYPE; the name slot stays null.
     */
    public void navigationFirebaseAnalitics(String id, String name, String source) {
        sendAnalytics(R.id.navigation_firebase, id, null, source, name, null, null, null, null);
    }

    public void companionFirebaseAnalitics(String name) {
        sendAnalytics(R.id.companion_firebase, null, name, null, null, null, null, null, null);
    }

    public void thirdAppFirebaseAnalitics(String name, String eventName) {
        sendAnalytics(R.id.third_party_app_firebase, null, name, null, eventName, null, null, null, null);
    }

    public void trailStopFirebaseAnalitics(String stopId, String stopName, String trailId, String trailName) {
        sendAnalytics(R.id.select_trail_stop_change, null, null, null, null, stopId, stopName, trailId, trailName);
    }

    /**
     * Builds the event parameters for the chosen type, leaving out null or empty optional values,
     * then logs one Firebase event. contentType is put even when null, and an unknown type logs
     * nothing.
     */
    public void sendAnalytics(int type, String id, String name, String source, String contentType, String stop_id, String stop_name, String trail_id, String trail_name) {
        Bundle bundle = new Bundle();
        switch (type) {
            case R.id.select_content_firebase:
                if (id != null && id.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                }
                if (name != null && name.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
                }
                if (source != null && source.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.SOURCE, source);
                }
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                break;

            case R.id.navigation_firebase:
                if (id != null && id.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                }

                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_custom_event_type_navigation), bundle);
                break;

            case R.id.companion_firebase:
                if (name != null && name.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
                }
                // Companion events always carry "app_launch" in the custom event parameter,
                // whatever the caller passes.
                bundle.putString(getString(R.string.firebase_custom_paramentr_event), "app_launch");
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_custom_event_type_companion), bundle);
                break;

            case R.id.third_party_app_firebase:
                if (name != null && name.length() > 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
                }
                bundle.putString(getString(R.string.firebase_custom_paramentr_event), contentType);
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_custom_event_type_third_app), bundle);
                break;
           case R.id.select_trail_stop_change:
                if (stop_id != null && stop_id.length() > 0) {
                    bundle.putString("stop_id", stop_id);
                }
                if (stop_name != null && stop_name.length() > 0) {
                    bundle.putString("stop_name", stop_name);
                }
                if (trail_id != null && trail_id.length() > 0) {
                    bundle.putString("trail_id", trail_id);
                }
                if (trail_name != null && trail_name.length() > 0) {
                    bundle.putString("trail_name", trail_name);
                }
                mFirebaseAnalytics.logEvent(getString(R.string.firebase_trail_stop_change), bundle);
                break;

        }

    }

    public void hideKeyBoard() {
        InputMethodManager iim = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && iim != null) {
            iim.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Makes the fragment a main page: any back-stack entry named after its class is popped
     * together with everything above it, then the content is replaced, tagged with the class name.
     * commitAllowingStateLoss lets this run after state is saved, and the transaction is not
     * executed immediately.
     */
    public void setPage(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setMainPage(true);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        hideAds(null);
        // This works because addPage and its variants use the class name as the back-stack entry
        // name; a class not on the stack pops nothing.
        fragmentManager.popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (slidingpane.isOpen()) {
            slidingpane.close();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.content, fragment, fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        // fragmentname must be updated before showAds, which records the chosen ad under this page
        // name.
        fragmentname = fragment.getClass().getName();
        showAds();
    }

    public void addPage(Fragment fragment) {
        addPage(fragment, -1, -1);
    }

    /**
     * Pushes the fragment on top of the current one; back pops it. Custom animations are applied
     * only when both ids are positive, so the -1 defaults skip them.
     */
    public void addPage(Fragment fragment, int inAnimation, int outAnimation) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setMainPage(false);
        }
        hideAds(null);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (inAnimation > 0 && outAnimation > 0) {
            ft.setCustomAnimations(inAnimation, outAnimation, outAnimation, outAnimation);
        }
        fragmentname = fragment.getClass().getName();
        ft.add(R.id.content, fragment, fragmentname);
        showAds();
        ft.addToBackStack(fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        // The pending transaction is executed before returning, so the new fragment is attached
        // and findable once addPage returns.
        fragmentManager.executePendingTransactions();
    }

    public void addPageWithElement(Fragment fragment, int inAnimation, int outAnimation, View sharedElement, String name) {
        addPageWithElement(fragment, inAnimation, outAnimation, sharedElement, name, null, null);
    }

    /**
     * Like addPage, but replaces the current fragment so the shared elements can transition; each
     * pair is added only when both the view and its name are non-null.
     */
    public void addPageWithElement(Fragment fragment, int inAnimation, int outAnimation, View sharedElement, String name, View sharedElement2, String name2) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setMainPage(false);
        }
        hideAds(null);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (sharedElement != null && name != null) {
            ft.addSharedElement(sharedElement, name);
        }
        if (sharedElement2 != null && name2 != null) {
            ft.addSharedElement(sharedElement2, name2);
        }
        fragmentname = fragment.getClass().getName();
        ft.replace(R.id.content, fragment, fragmentname);
        showAds();
        ft.addToBackStack(fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void replacePage(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setMainPage(false);
        }
        hideAds(null);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragmentname = fragment.getClass().getName();
        ft.replace(R.id.content, fragment, fragmentname);
        showAds();
        ft.addToBackStack(fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * The current top page is popped through backFragment before the new fragment is added, so the
     * new page takes the old one's place on the stack.
     */
    public void addPageForForecastOnly(Fragment fragment, boolean forecast) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setMainPage(false);
        }
        hideAds(null);
        backFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragmentname = fragment.getClass().getName();
        ft.add(R.id.content, fragment, fragmentname);
        showAds();
        ft.addToBackStack(fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Returns true when back was handled. The current fragment's onBack runs first and can consume
     * the event; otherwise one back-stack entry is popped. An empty stack returns false, which
     * makes onBackPressed offer to exit.
     */
    public boolean backFragment() {
        hideAds(null);
        FragmentInterface current = getCurrentFragment();
        // getCurrentFragment returns null for non-BaseFragment content, and instanceof is false
        // for null, so such content goes straight to the stack check.
        if (current instanceof FragmentInterface) {
            if (current.onBack()) {
                return true;
            }
        }
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            return false;
        }
        closeFragment();

        return true;
    }


    /**
     * Repeats backFragment the given number of times; zero or a negative count does nothing, and
     * the result is always true.
     */
    public boolean backFragment(int fragment) {
        if (fragment >= 0) {
            for (int i = 0; i < fragment; i++) backFragment();
        }
        return true;

    }

    /**
     * With a single-trail companion the home screen is shown. Otherwise the stack is popped back
     * to the trails list entry, which is kept because the flag is 0, not inclusive.
     */
    public void backToIntro() {

        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        if (companionDetailRealm != null && companionDetailRealm.getSingle_trail_id() > -1) {
            FragmentHelper.goToHomeScreen(this);
        } else {
            back_fragment_name = TrailsListFragment.class.getName();
            closeFragment();
            // Reset right away so later closeFragment calls pop only the top entry again.
            back_fragment_name = null;
        }
    }

    /**
     * Pops immediately, reads the fragment now in the content container, restores any ad tied to
     * that page, and asks it to refresh.
     */
    public void closeFragment() {
        hideAds(null);
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(back_fragment_name, 0);
        fm.executePendingTransactions();
        Fragment fragment = getCurrentFragment();
        fragmentname = fragment.getClass().getName();
        showAddAgain();
        if (fragment instanceof FragmentInterface) ((FragmentInterface) fragment).refresh();
    }

    public BaseFragment getCurrentFragment() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content);
        if (current instanceof BaseFragment) return (BaseFragment) current;
        return null;
    }

    public ProgressView getNewProgress() {
        return new_progress;
    }

    public View getProgress() {
        return progress_view;
    }

    /**
     * Maps a status to the list filter: 0 to 0, 1 and 3 to 3, 5 to 1; any other status opens
     * nothing. The return value is always 0.
     */
    public int setOnMyListPage(int status) {
        switch (status) {
            case 0: {
                setPage(MapWithListFragment.newInstanceOnMyList(0));
                break;
            }
            case 1:
            case 3: {
                setPage(MapWithListFragment.newInstanceOnMyList(3));
                break;
            }

            case 5: {
                setPage(MapWithListFragment.newInstanceOnMyList(1));
                break;
            }
        }
        return 0;
    }

    public void reinitMenu() {
        reinitMenu(null);
    }

    /**
     * Rebuilds the menu for the given companion code, or for the current one when code is null.
     * For a signed-in user in a companion that allows login, the list is also refetched, and
     * myListResponse rebuilds the menu again when it arrives.
     */
    public void reinitMenu(String code) {
        CompanionDetailRealm companionDetailRealm;
        if (code == null) {
            companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        } else {
            companionDetailRealm = RealmManager.getSingleObject("code", code, CompanionDetailRealm.class);
        }

        if (companionDetailRealm != null && !companionDetailRealm.isHide_tb_login() && TBSession.getInstance(this).isLoggedIn() && main_menu != null) {
            new WSMyList(this, this, true, true).async();
            main_menu.init();
        } else if (main_menu != null) {
            runOnUiThread(() -> main_menu.init());
        }
    }



    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm companionDetailRealm) {
        // The response can arrive off the UI thread, so the menu rebuild is posted to it.
        runOnUiThread(() -> main_menu.init());
    }

    public boolean isMenuOpen() {
        if (slidingpane.isOpen()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the listener and sends the request on API 23 and above; below that nothing is
     * requested and the listener is not called.
     */
    public void callPermission(String permision, int cameraPermission, PermissionGranted permissionListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionListener = permissionListener;
            requestPermissions(new String[]{permision}, cameraPermission);
        }
    }

    /**
     * The permission argument is not read: fine location is always requested, with
     * PERMISSION_REQUEST_ID.
     */
    @Override
    public void callPermissionRequest(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_ID);
        }
    }

    /**
     * Answers only for fine location, whatever permission is named.
     */
    @Override
    public boolean checkPermission(String permission) {
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LLog.INSTANCE.e("requestPermi", requestCode);
        for (int i = 0; i < permissions.length; i++) {
            // A granted fine-location permission starts the location settings check, whichever
            // request code produced it.
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocationSettings();

            }
            if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED && permissionListener != null) {
                permissionListener.permissionGranted(Manifest.permission.CAMERA);
                permissionListener = null;
            }
        }
        // The camera listener is cleared after any permission result, so it is never called for a
        // later request.
        if (this.permissionListener != null) {
            this.permissionListener = null;
        }

    }

    public void logOutFB() {
        if (callbackmanager == null) {
            callbackmanager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().logOut();
    }

    /**
     * Logs out first so a fresh login dialog appears with email and public profile permissions.
     * The new callback manager receives the result through onActivityResult; on success a Graph
     * "me" request fetches the profile, and the current token is sent to WSFacebookLogin.
     */
    public void onFblogin(final Activity mActivity, final WSFacebookLogin.WSFacebookLoginResponse listener) {
        callbackmanager = CallbackManager.Factory.create();
        LoginManager manager = LoginManager.getInstance();
        manager.logOut();
        manager.logInWithReadPermissions(MainActivity.this, Arrays.asList("email", "public_profile"));

        manager.registerCallback(callbackmanager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                runOnUiThread(() -> {
                    if (loginResult != null && loginResult.getAccessToken() != null) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (userJson, response) -> {

                            if (response != null) {

                                if (response.getError() != null) {
                                    System.out.println("ERROR");
                                } else {
                                    System.out.println("Success");
                                    try {
                                        temp = userJson;
                                    } catch (Exception ignore) {

                                    }

                                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                    if (accessToken != null && accessToken.getToken() != null) {
                                        new WSFacebookLogin(mActivity, response, accessToken.getToken(), listener).async(getNewProgress());
                                    }

                                }

                            }
                        });
                        Bundle parameters = new Bundle();
                        // The Graph request returns only these profile fields.
                        parameters.putString("fields", "id,first_name,last_name, picture,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    /**
     * With a current token the invite dialog opens; without one only the login flow starts, with
     * no listener, and the invite does not follow automatically.
     */
    public void inviteFriendsByFacebook(Activity activity, final FacebookInviteListener listener) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            continueInvite(activity, listener);
        } else {
            onFblogin(activity, null);
        }
    }

    /**
     * Runs only when the invite dialog can be shown. A successful invite notifies the listener and
     * then finishes this activity; an error reports false, and cancel is ignored.
     */
    private void continueInvite(Activity activity, final FacebookInviteListener listener) {
        callbackmanager = CallbackManager.Factory.create();
        if (AppInviteDialog.canShow()) {
            String url = "https://fb.me/APP_LINK_ID";
            String image = "http://someurl/13_dp.png";
            AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(url).setPreviewImageUrl(image).build();
            AppInviteDialog dialog = new AppInviteDialog(activity);
            dialog.registerCallback(callbackmanager, new FacebookCallback<AppInviteDialog.Result>() {
                @Override
                public void onSuccess(AppInviteDialog.Result result) {
                    if (listener != null) {
                        listener.onInvite(true);
                    }
                    finish();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException e) {
                    if (listener != null) {
                        listener.onInvite(false);
                    }
                }
            });
            dialog.show(content);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login results are forwarded to the callback manager registered in onFblogin.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            if (callbackmanager != null) {
                callbackmanager.onActivityResult(requestCode, resultCode, data);
            }
        }
        switch (requestCode) {
            // result of the location settings request
            case 101:
                // Accepted settings try to read the last known location, and a missing permission
                // is ignored; the outcome is stored for onPostResume to deliver.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        try {
                            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        } catch (SecurityException ignore) {
                        }
                        mSettingReturnedWithResult = 1;
                        break;
                    case Activity.RESULT_CANCELED:
                        mSettingReturnedWithResult = 2;
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Delivers the stored location-settings outcome after resume, true only for an accepted
     * request, then clears both the outcome and the callback so it fires once.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mSettingReturnedWithResult > 0) {
            if (permissionInterface != null) {
                permissionInterface.enableLocation(mSettingReturnedWithResult == 1);
                permissionInterface = null;
            }
            mSettingReturnedWithResult = -1;
        }
    }

    /**
     * The adapter is switched only when its state differs from the requested one.
     */
    public void turnOnBT() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    public void turnOffBT() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }

    /**
     * Also false when the device has no Bluetooth adapter.
     */
    public boolean isBluetoothOn() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean checkgps() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * setLocationInterface and removeLocationInterface() manage a single listener slot, while the
     * add/remove overloads taking a listener manage a separate list that is created on first add.
     */
    public void setLocationInterface(locationInterface listener) {
        this.listener = listener;
    }

    public void addLocationInterface(locationInterface li) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(li);
    }

    public void removeLocationInterface() {
        listener = null;
    }

    public void removeLocationInterface(locationInterface li) {
        if (listeners == null) {
            return;
        }
        listeners.remove(li);
    }

    /**
     * When an ad is given, the first of its recorded page names equal to the current fragmentname
     * is removed, so that ad is not brought back here. Both containers are always hidden and both
     * display flags cleared.
     */
    private void hideAds(final AdsEntity ads) {
        if (ads != null && ads.getFragmentName() != null && ads.getFragmentName().size() > 0) {
            for (int i = 0; i < ads.getFragmentName().size(); i++) {
                if (ads.getFragmentName().get(i).equalsIgnoreCase(fragmentname)) {
                    ads.delFragmentName(i);
                    break;
                }
            }
        }

        showBaner = false;
        showInter = false;
        findViewById(R.id.ad_baner_conteiner).setVisibility(View.GONE);
        findViewById(R.id.ad_inter_container).setVisibility(View.GONE);
    }

    /**
     * Returns the first ad whose recorded pages include the current fragmentname to the screen and
     * stops there. Type 1 fills the banner, type 2 the interstitial, and the container is made
     * visible directly instead of waiting for OnImageLoadedSuccessfully.
     */
    public void showAddAgain() {
        if (adsy != null && adsy.size() > 0) {


            for (int i = 0; i < adsy.size(); i++) {
                if (adsy.get(i).getFragmentName() != null && adsy.get(i).getFragmentName().size() > 0) {
                    for (int y = 0; y < adsy.get(i).getFragmentName().size(); y++) {
                        if (adsy.get(i).getFragmentName().get(y).equalsIgnoreCase(fragmentname)) {
                            switch (adsy.get(i).getType()) {
                                case 1: {
                                    showBaner = true;
                                    showInter = false;
                                    adBanerImage.clearBitmap();
                                    adBanerImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                                    adBanerImage.setImageResource(adsy.get(i).getImage().getFeature());
                                    adBanerImage.setTag(adsy.get(i));
                                    adBanerImage.setOnClickListener(this);
                                    banerC.setVisibility(View.VISIBLE);
                                    findViewById(R.id.close_baner).setOnClickListener(this);
                                    break;
                                }
                                case 2: {
                                    showBaner = false;
                                    showInter = true;

                                    adImage.clearBitmap();
                                    adImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                                    adImage.setImageResource(adsy.get(i).getImage().getFeature());
                                    adImage.setTag(adsy.get(i));
                                    adImage.setOnClickListener(this);
                                    interC.setVisibility(View.VISIBLE);
                                    findViewById(R.id.close_inter).setOnClickListener(this);
                                    break;
                                }
                            }
                            return;
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the opening ad: a random ad from interstitalArray is placed in the banner or
     * interstitial view according to the companion's ad_open_type. The ad's getIndex points back
     * into adsy, where the current page name is recorded. Visibility is left to
     * OnImageLoadedSuccessfully, driven by the flags set here.
     */
    public void showFirstAd() {
        if (interstitalArray != null) {
            int arrayElementPosition = 0;
            if (interstitalArray.size() > 1) {
                Random ran = new Random();
                arrayElementPosition = ran.nextInt(interstitalArray.size());
            }
            if (Companions.getCompanion() != null) {
                switch (Companions.getCompanion().getAd_open_type()) {
                    case 1: {
                        showBaner = true;
                        showInter = false;
                        adBanerImage.clearBitmap();
                        if (interstitalArray != null && interstitalArray.size() > arrayElementPosition) {
                            adsy.get(interstitalArray.get(arrayElementPosition).getIndex()).addFragmentName(fragmentname);
                            adBanerImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adBanerImage.setImageResource(interstitalArray.get(arrayElementPosition).getImage().getFeature());
                            adBanerImage.setTag(interstitalArray.get(arrayElementPosition));
                            adBanerImage.setOnClickListener(this);
                            findViewById(R.id.close_baner).setTag(interstitalArray.get(arrayElementPosition));
                            findViewById(R.id.close_baner).setOnClickListener(this);
                        }
                        break;
                    }

                    case 2: {
                        showBaner = false;
                        showInter = true;
                        adImage.clearBitmap();
                        if (interstitalArray != null && interstitalArray.size() > arrayElementPosition) {
                            adImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adImage.setImageResource(interstitalArray.get(arrayElementPosition).getImage().getFeature());
                            adsy.get(interstitalArray.get(arrayElementPosition).getIndex()).addFragmentName(fragmentname);
                            adImage.setTag(interstitalArray.get(arrayElementPosition));
                            adImage.setOnClickListener(this);
                            findViewById(R.id.close_inter).setTag(interstitalArray.get(arrayElementPosition));
                            findViewById(R.id.close_inter).setOnClickListener(this);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts each page change while ads are loaded. When ads repeat and the count reaches the
     * companion's frequency, it resets and prepares one ad for the current page. Example:
     * frequency 3 shows an ad on the third, sixth and later every third change.
     */
    private void showAds() {
        if (Companions.getCompanion() != null && adsy != null) {
            openViewCount++;
            if (Companions.getCompanion() != null && Companions.getCompanion().isAd_repeat() && Companions.getCompanion().getAd_open_app_frequency() <= openViewCount) {
                openViewCount = 0;
                // A single ad is used directly; with more, one is picked at random. Types other
                // than 1 and 2 prepare nothing, though the counter has already been reset.
                if (adsy.size() == 1) {
                    switch (adsy.get(0).getType()) {
                        case 1: {
                            showBaner = true;
                            showInter = false;
                            adBanerImage.clearBitmap();
                            adsy.get(0).addFragmentName(fragmentname);
                            adBanerImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adBanerImage.setImageResource(adsy.get(0).getImage().getFeature());
                            adBanerImage.setTag(adsy.get(0));
                            adBanerImage.setOnClickListener(this);
                            findViewById(R.id.close_baner).setTag(adsy.get(0));
                            findViewById(R.id.close_baner).setOnClickListener(this);
                            break;

                        }
                        case 2: {
                            showBaner = false;
                            showInter = true;
                            adImage.clearBitmap();
                            adsy.get(0).addFragmentName(fragmentname);
                            adImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adImage.setImageResource(adsy.get(0).getImage().getFeature());
                            adImage.setTag(adsy.get(0));
                            adImage.setOnClickListener(this);
                            findViewById(R.id.close_inter).setTag(adsy.get(0));
                            findViewById(R.id.close_inter).setOnClickListener(this);
                            break;
                        }
                    }
                } else if (adsy.size() > 1) {
                    Random ran = new Random();
                    int pos = ran.nextInt(adsy.size());
                    switch (adsy.get(pos).getType()) {
                        case 1: {
                            showBaner = true;
                            showInter = false;
                            adBanerImage.clearBitmap();
                            adsy.get(pos).addFragmentName(fragmentname);
                            adBanerImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adBanerImage.setImageResource(adsy.get(pos).getImage().getFeature());
                            adBanerImage.setTag(adsy.get(pos));
                            adBanerImage.setOnClickListener(this);
                            findViewById(R.id.close_baner).setTag(adsy.get(pos));
                            findViewById(R.id.close_baner).setOnClickListener(this);
                            break;
                        }
                        case 2: {
                            showBaner = false;
                            showInter = true;
                            adImage.clearBitmap();
                            adsy.get(pos).addFragmentName(fragmentname);
                            adImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                            adImage.setImageResource(adsy.get(pos).getImage().getFeature());
                            adImage.setTag(adsy.get(pos));
                            adImage.setOnClickListener(this);
                            findViewById(R.id.close_inter).setTag(adsy.get(pos));
                            findViewById(R.id.close_inter).setOnClickListener(this);
                            break;
                        }

                    }
                }
            }
        }

    }


    /**
     * Compares the screen diagonal in inches with 7. Example: 1080x1920 pixels at 420 dpi gives
     * 2.57 by 4.57 inches, a diagonal of about 5.2, so false.
     */
    public boolean checkIsTablet() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthInches = outMetrics.widthPixels / outMetrics.xdpi;
        float heightInches = outMetrics.heightPixels / outMetrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        if (diagonalInches >= 7.0) {
            // 7inch device or bigger
            return true;
        } else {
            // smaller device
            return false;

        }
    }

    /**
     * The first call ever only writes the firstOpen marker and returns false. Later calls return
     * true and reset the stored counter once it reaches the companion's frequency; otherwise they
     * increment it. Example with frequency 2: counters 0, 1, 2 give false, false, true. Without a
     * companion it never returns true.
     */
    public boolean checkOpenCount() {
        preferences = getSharedPreferences("tbPreferencestripbucketprod", MODE_PRIVATE);
        if (preferences != null && !preferences.contains("firstOpen")) {
            if (preferences.getBoolean("firstOpen", true)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstOpen", false);
                editor.apply();
            }
        } else {
            int openCounter = preferences.getInt("openAppCount", 0);
            if (Companions.getCompanion() != null && Companions.getCompanion().getAd_open_app_frequency() <= openCounter) {
                // reset counter
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("openAppCount", 0);
                editor.apply();
                return true;
            } else {
                // update counter
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("openAppCount", ++openCounter);
                editor.apply();
            }
        }
        return false;
    }

    /**
     * adsy is set on the calling thread; filtering and the opening ad run on the UI thread. Ads
     * matching the companion's ad_open_type are appended to interstitalArray; with no companion
     * the type stays -1 and nothing is added.
     */
    @Override
    public void wsAdsResponse(ArrayList<AdsEntity> adsList) {
        adsy = adsList;
        if (adsy != null) {
            LLog.INSTANCE.e("res", adsy.toString());
        }
        runOnUiThread(() -> {
            if (interstitalArray == null) {
                interstitalArray = new ArrayList<>();
            }
            int type = -1;
            if (Companions.getCompanion() != null) {
                type = Companions.getCompanion().getAd_open_type();
            }
            if (adsList != null) {
                for (AdsEntity ads : adsList) {
                    if (ads.getType() == type) {
                        interstitalArray.add(ads);
                    }

                }
            }
            // show the opening ad only when the open counter allows it
            boolean shouldShowAdd = checkOpenCount();
            if (shouldShowAdd) {
                showFirstAd();
            }
        });
    }


    /**
     * Called when an ad image finishes loading; the flags set by showAds, showFirstAd or
     * showAddAgain decide which container appears, and with neither set both stay hidden.
     */
    @Override
    public void OnImageLoadedSuccessfully() {
        if (showBaner) {
            interC.setVisibility(View.GONE);
            banerC.setVisibility(View.VISIBLE);
        } else if (showInter) {
            banerC.setVisibility(View.GONE);
            interC.setVisibility(View.VISIBLE);
        } else {

            banerC.setVisibility(View.GONE);
            interC.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.menu_back_button:
                onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
                return true;
        }
        return false;
    }

    private SensorManager mSensorManager;

    /**
     * Needs mSensorManager, which onResume sets; when registration fails, the listener is
     * unregistered again. Sensor type 11 is registered at the fastest rate.
     */
    public void registerSensorListenerForPanorama(SensorEventListener listener) {
        if (listener != null && mSensorManager != null) {
            int typePanorama = 11;
            if (!mSensorManager.registerListener(listener, mSensorManager.getDefaultSensor(typePanorama), SensorManager.SENSOR_DELAY_FASTEST)) {
                try {
                    mSensorManager.unregisterListener(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Gets the sensor manager lazily if onResume has not set it yet, then registers the listener
     * for orientation events at game rate.
     */
    public void registerSensorListener(SensorEventListener compassSensorListener) {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        if (mSensorManager != null) {
            mSensorManager.registerListener(compassSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorListener(SensorEventListener compassSensorListener) {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(compassSensorListener);
        }
    }

    @Override
    protected void onResume() {
        // Location checks and updates start only with fine location granted; onPause and onStop
        // stop them again.
        if(checkPermission("onresume")){
            checkLocationRequest();
            startLocationUpdates();
        }
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A new ProximityHelper is created on each resume when beacons are used, and onPause
        // destroys it; the two beacon receivers are registered only alongside it.
        if (Target.useBeacon()) {
            proximityHelper = new ProximityHelper();
            proximityHelper.init(MainActivity.this);
        }
        // Receivers are registered on every resume and unregistered on every pause, so they are
        // active only while the activity is in the foreground. RECEIVER_NOT_EXPORTED limits them
        // to broadcasts from this app.
        ContextCompat.registerReceiver(this, offlineReciver, new IntentFilter("com.melrorel.untils.OfflineUtils.OFFLINE_MODE_STATUS_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, checkAndOnMyListReciver, new IntentFilter("com.melrorel.CheckAndOnMyListAction"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, modifyOnMyListReceiver, new IntentFilter("com.melrorel.ModifyOnMyListAction"), ContextCompat.RECEIVER_NOT_EXPORTED);
        if (Target.useBeacon() && proximityHelper != null) {
            ContextCompat.registerReceiver(this, foundedDreamFromBeaconReceiver,
                    new IntentFilter("com.melrorel.FoundedDreamFromBeacon"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, foundedCampanion,
                    new IntentFilter("com.melrorel.FoundedCampanion"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }


        // With no main companion code known yet, companion details are requested from the start.
        if (BaseActivity.mainCompanion == null || BaseActivity.mainCompanion.isEmpty()) {
            new WSCompanionDetails(this, 0, null, "mainacity").async();
        }

        if (wifiHelper != null) {
            wifiHelper.onResume();
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // call is wrapped and that case ignored.
        if (Target.useBeacon() && proximityHelper != null) {
            proximityHelper.destroy();

            try {
                unregisterReceiver(foundedCampanion);
            } catch (IllegalArgumentException e) {
            }
            try {
                unregisterReceiver(foundedDreamFromBeaconReceiver);
            } catch (IllegalArgumentException e) {
            }

        }
        try {
            unregisterReceiver(offlineReciver);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(checkAndOnMyListReciver);
        } catch (IllegalArgumentException e) {
        }
        try {
            unregisterReceiver(modifyOnMyListReceiver);
        } catch (IllegalArgumentException e) {
        }
        stopLocationUpdates();
        if (wifiHelper != null) {
            wifiHelper.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void myListResponse(ArrayList<DreamEntity> dreams, int all_count) {
        if (main_menu != null) {
            main_menu.init();
        }

    }

    /**
     * These callbacks are required by the response interfaces this activity implements, and the
     * activity takes no action on these outcomes.
     */
    @Override
    public void myListError() {

    }

    @Override
    public void onError() {

    }


    @Override
    public void responseWSCompanionDetailsError() {

    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> companionDetailRealms) {

    }

    @Override
    public void responseWSDreamDetails(DreamEntity dreamEntities) {

    }

    @Override
    public void responseWSDreamDetailsError() {

    }

    @Override
    public void onTrailListResponse(final ArrayList<NewTrailRealmModel> dreams) {

    }

    /**
     * Receives the location-settings outcome through onPostResume: true when the user accepted the
     * settings request.
     */
    public  interface AskLocationPermissionInterface {

        void enableLocation(final boolean isOn);
    }

    /**
     * Callback for location updates, used by the listener slot and list managed above.
     */
    public interface locationInterface {

        void locationChange(Location location);
    }


    /**
     * Once the companion's network is detected, the dialog is shown and the helper is paused and
     * dropped; since wifiHelper becomes null, a later initWifiDialog may start a new one if the
     * time condition allows.
     */
    @Override
    public void wifiFoundSSID() {
        runOnUiThread(() -> {
            if (Companions.getCompanion() != null && Companions.getCompanion().getWifi_ssid() != null) {
                WiFiDetectDialog melrorelAlertDialog = new WiFiDetectDialog(this, Companions.getCompanion().getWifi_ssid());
                melrorelAlertDialog.show();
            }
            if (wifiHelper != null) {
                wifiHelper.onPause();
            }
            wifiHelper = null;
        });
    }

    /**
     * Starts Wi-Fi detection only when no helper exists, WifiHelper's time condition holds and the
     * current companion has a non-empty SSID.
     */
    protected void initWifiDialog() {
        if (wifiHelper == null && WifiHelper.checkTimeCondition()) {
            CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
            String ssid = null;
            if (companionDetailRealm != null && companionDetailRealm.getWifi_ssid() != null) {
                ssid = companionDetailRealm.getWifi_ssid();
            }
            if (!TextUtils.isEmpty(ssid)) {
                wifiHelper = new WifiHelper(this, this, ssid);
                wifiHelper.init();
            }
        }
    }

    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> mapDrawings, ArrayList<PinsForDrawMap> mapPins, ArrayList<MapGroup> mapGroups) {
        runOnUiThread(() -> {
            if (mapDrawings.size() > 1) {
                setPage(NearbyBeaconsBuildingMapFragment.newInstance(true));
            } else {
                if (mapDrawings.size() > 0) {
                    setPage(NearbyBeaconsBuildingMapFragment.newInstance(mapDrawings.get(0)));
                } else {
                    setPage(NearbyBeaconsGeoMapFragment.newInstance());
                }
            }
        });
    }

    public ProximityHelper getProximityHelper() {
        return proximityHelper;
    }

    public void blockSearchingBeacons(boolean block) {
        if (proximityHelper != null) {
            proximityHelper.blockSearching(block);
        }
    }

    /**
     * Drives the offline download queue. Finished with one entry left notifies the registered
     * fragment or offers to go offline, then unregisters; with more, the head is removed and the
     * next started. Stopped notifies or offers a retry, and Downloading forwards progress only
     * when a fragment notifier is registered.
     */
    private BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LLog.INSTANCE.e("mServiceReceiver", "Downloading offline");
            OfflineDownloaderService.State state = (OfflineDownloaderService.State) intent.getSerializableExtra("STATE");
            if (state != null && state == OfflineDownloaderService.State.Finished) {
                if (offlineIntentsToCall.size() == 1) {
                    String companionName = offlineIntentsToCall.get(0).getStringExtra("download_setting");
                    offlineIntentsToCall.clear();
                    offlineIntentsToCall = null;
                    if (offlineFragmentNotifierInterface != null) {
                        offlineFragmentNotifierInterface.downloadStatusChange(state, companionName, 0, 0, 0);
                    } else {
                        new MelrorelAlertDialog(MainActivity.this, MelrorelAlertDialog.WARNING_TYPE)
                                .setContentText("Offline data for " + companionName + " have been downloaded. Do you want to enable offline mode now?")
                                .setConfirmText("  Go Offline  ")
                                .setCancelText("  Cancel  ").setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismiss();
                                    // The download_setting extra is used as the companion code
                                    // when switching to the downloaded companion.
                                    Config.wsCompanion = companionName;
                                    FragmentHelper.thirdAppFirebaseAnalitics(MainActivity.this, Companions.getCompanion().getName(), "app_launch");
                                    reinitMenu(companionName);
                                    reinitProgreesGraphic();
                                    FragmentHelper.goToHomeScreen(MainActivity.this);
                                    OfflineUtils.enterOfflineMode(MainActivity.this, null);
                                }).show();
                    }
                    removeOfflineDownloadReceiver();
                } else if (offlineIntentsToCall.size() > 1) {
                    offlineIntentsToCall.remove(0);
                    startService(offlineIntentsToCall.get(0));
                }
            } else if (state != null && state == OfflineDownloaderService.State.Stopped) {
                if (offlineFragmentNotifierInterface != null) {
                    String companionName = offlineIntentsToCall.get(0).getStringExtra("download_setting");
                    offlineFragmentNotifierInterface.downloadStatusChange(state, companionName, 0, 0, 0);
                } else {
                    new MelrorelAlertDialog(MainActivity.this, MelrorelAlertDialog.ERROR_TYPE)
                            .setContentText("Something went wrong while offline data for app "+offlineIntentsToCall.get(0).getStringExtra("download_setting") + "were being downloaded! Would you like to try again?")
                            .setConfirmText("  Yes  ")
                            .setCancelText("  No  ").setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        removeCallAndGoToNext();
                    })
                            .setConfirmClickListener(sweetAlertDialog -> {
                                startService(offlineIntentsToCall.get(0));
                                sweetAlertDialog.dismiss();
                            }).show();

                }
            } else if (state != null && state == OfflineDownloaderService.State.Downloading) {
                int downloadingType = intent.getIntExtra("DOWNLOADING_PROGRESS", 0);
                String companionName = offlineIntentsToCall.get(0).getStringExtra("download_setting");
                // Image progress carries a long file size; map tile progress carries the
                // downloaded and total sizes as doubles. Any other progress type is forwarded with
                // zero sizes.
                if (downloadingType == R.id.offline_images && intent.hasExtra("IMAGE_FILE_SIZE")) {
                    long imageSize = intent.getLongExtra("IMAGE_FILE_SIZE", 0);
                    if (offlineFragmentNotifierInterface != null) {
                        offlineFragmentNotifierInterface.downloadStatusChange(state, companionName, downloadingType, imageSize, 0);
                    }
                } else if (downloadingType == R.id.maps_tiles && intent.hasExtra("MAP_FILE_SIZE")) {
                    double mapsSize = intent.getDoubleExtra("MAP_FILE_SIZE", 0);
                    double fullMapsSize = intent.getDoubleExtra("FULL_MAP_FILE_SIZE", 0);
                    LLog.INSTANCE.e("sizy", mapsSize + " " + fullMapsSize);
                    if (offlineFragmentNotifierInterface != null) {
                        offlineFragmentNotifierInterface.downloadStatusChange(state, companionName, downloadingType, mapsSize, fullMapsSize);
                    }
                } else {
                    if (offlineFragmentNotifierInterface != null) {
                        offlineFragmentNotifierInterface.downloadStatusChange(state, companionName, downloadingType, 0, 0);
                    }
                }
            }
        }
    };

    /**
     * Prevents registering mServiceReceiver twice; removeOfflineDownloadReceiver resets it even
     * when unregistering fails.
     */
    private boolean offlineReceiverRegistered = false;

    public void addOfflineDownloadReceiver() {
        if (mServiceReceiver != null && !offlineReceiverRegistered) {
            try {
                ContextCompat.registerReceiver(this, mServiceReceiver, new IntentFilter("com.melrorel.services.OfflineDownloaderService.downloading"), ContextCompat.RECEIVER_NOT_EXPORTED);
                offlineReceiverRegistered = true;
            } catch (Exception ex) {
                LLog.INSTANCE.e("onCreante", ex.toString());
            }
        }
    }

    public void removeOfflineDownloadReceiver() {
        if (mServiceReceiver != null) {
            try {
                unregisterReceiver(mServiceReceiver);
            } catch (Exception ex) {
                LLog.INSTANCE.e("onDestroy", ex.toString());
            }
            offlineReceiverRegistered = false;
        }
    }


    public void setOfflineFragmentNotifierInterface(OfflineFragmentNotifierInterface offlineFragmentNotifierInterface) {
        this.offlineFragmentNotifierInterface = offlineFragmentNotifierInterface;
    }

    public void removeOfflineFragmentNotifierInterface() {
        this.offlineFragmentNotifierInterface = null;
    }

    /*
        * Method adding new element on first place in ArrayList and call service
        * */
    public void addAndRetryOffline(Intent intent) {
        // Retry puts the intent at the head and starts it right away. The progress receiver is
        // registered on both paths.
        if (offlineIntentsToCall == null) {
            offlineIntentsToCall = new ArrayList<>();
            offlineIntentsToCall.add(intent);
            addOfflineDownloadReceiver();
            startService(offlineIntentsToCall.get(0));
        } else {
            // The previous head moves to index 1 and starts again only after this one finishes,
            // since the Finished branch removes index 0 and starts the new head.
            offlineIntentsToCall.add(0, intent);
            addOfflineDownloadReceiver();
            startService(offlineIntentsToCall.get(0));
        }

    }

    /*
        * Method adding new element on last place in ArrayList.
        * If array list was empty, service will be call
        * */
    public void addAndCallNewOfflineIntent(Intent intent) {
        // A null or empty queue starts the service right away; otherwise the intent waits at the
        // end and is started by the download receiver when its turn comes.
        if (offlineIntentsToCall == null || offlineIntentsToCall.isEmpty()) {
            offlineIntentsToCall = new ArrayList<>();
            offlineIntentsToCall.add(intent);
            addOfflineDownloadReceiver();
            startService(offlineIntentsToCall.get(0));
        } else {
            addOfflineDownloadReceiver();
            offlineIntentsToCall.add(intent);
        }

    }

    /**
     * Drops the head and starts the next download, or unregisters the progress receiver when the
     * queue is empty. Expects a non-null queue with at least one entry.
     */
    public void removeCallAndGoToNext() {
        offlineIntentsToCall.remove(0);
        if (offlineIntentsToCall.size() > 0) {
            startService(offlineIntentsToCall.get(0));
        } else {
            removeOfflineDownloadReceiver();
        }
    }

    /*
    * Method to update all dream id and status from offline mode
    * */
    public void updateDreamStatusFromOffline() {
        // Sends each stored offline status record as {"id", "status"} inside a "dreams" array,
        // together with the current time in milliseconds as "timestamp". Records that fail to
        // serialize are skipped, and nothing is sent when no records exist.
        ArrayList<OfflineStatusObject> realmObjects = new ArrayList<>(RealmManager.getRealmListAllObject(OfflineStatusObject.class));
        if (realmObjects.size() > 0) {
            JSONArray myList = new JSONArray();

            for (int i = 0; i < realmObjects.size(); i++) {
                try {
                    JSONObject temp = new JSONObject();
                    temp.put("id", realmObjects.get(i).getId());
                    temp.put("status", realmObjects.get(i).getStatus());
                    myList.put(temp);
                } catch (Exception ignore) {

                }
            }
            if (myList.length() > 0) {
                JSONObject data = new JSONObject();
                try {
                    data.put("dreams", myList);
                    data.put("timestamp", System.currentTimeMillis());
                } catch (Exception ignore) {

                }

                new WSUpdateOfflineStatus(MainActivity.this, data).async();
            }

        }
    }
}
