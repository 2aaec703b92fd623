/*
 * Splash screen that decides when and where the app starts after launch. onCreate records any deep
 * link, then either goes straight to startNext when offline or asks WSWhatsNewPopup for a popup.
 * wsWhatsNew then calls getContent, which starts the advertising-id, push-token, companion-details
 * and asset-download work and begins polling statusChecker. The callbacks of those requests set
 * three readiness flags (companion details, opening log, remote fonts), and statusChecker calls
 * startNext only once all three are true. startNext picks the next activity from the deep link,
 * the first-run preference and the popup result, then finishes this one.
 */
package com.melrorel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.WhatsNewPopupEntity;
import com.melrorel.mobile.R;
import com.melrorel.services.UnityAssetsDownloadService;
import com.melrorel.utils.DownloadImages;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoteFontUtils;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSLogOpeningApp;
import com.melrorel.ws.WSRegisterDevice;
import com.melrorel.ws.WSWhatsNewPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SplashActvity extends BaseActivity implements WSRegisterDevice.WSRegisterDeviceInterface, AdvertisIdResponse, ProgressListener, WSCompanionDetails.WSCompanionDetailsRespones , WSLogOpeningApp.wsLogOpeningApp, RemoteFontUtils.RemoteFontDownloadListener, WSWhatsNewPopup.WSWHatsNewPopupInterface {
    /**
     * Request code handed to the Play services error dialog in checkPlayServices.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private AdvertIdClient task;

    private Handler mHandler;
    /**
     * Delay in milliseconds between statusChecker runs, also used before its first run.
     */
    private int mInterval = 5000; // 5 seconds
    /**
     * Set by either WSLogOpeningApp callback, success or error, so a failed log request does not
     * hold up startup.
     */
    private boolean mLogOpeningAppLoaded = false;
    /**
     * Set when a font download reports finished, whatever its success flag, or when the companion
     * details request fails.
     */
    private boolean mRemoteFontsLoaded;
    /**
     * Static, so its value outlives this activity instance: a later splash in the same process
     * starts with whatever value the previous one left, and getContent or the download callbacks
     * set it to true.
     */
    private static boolean mCompanionDetailsLoaded;

    private CompanionDetailRealm companionDetailRealm;
    private ArrayList<String> urlsToDownload;
    private TextView progressText;
    private View progress;
    /**
     * Passed on to MainActivity by startNext; filled from the intent data, the "deeplink" extra or
     * a Firebase dynamic link.
     */
    private Uri datadeeplink;
    /**
     * Non-null only when wsWhatsNew accepted a popup that has a continue button; startNext then
     * asks MainActivity to show it.
     */
    private WhatsNewPopupEntity whatsNewPopupEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null && getIntent().getData() != null)
            Log.e("intentSPlash", getIntent().getData().toString());
        setContentView(R.layout.splash_screen);

        // The lookup is asynchronous; when it returns link data, that link replaces whatever
        // datadeeplink holds at that moment, while a null result leaves it unchanged.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            datadeeplink = deepLink;
                        }


                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("DEEPLINK", "getDynamicLink:onFailure", e);
                    }
                });

        // Intent data wins over the "deeplink" string extra, which is read only when there is no
        // data URI.
        Intent intent = getIntent();
        datadeeplink = intent.getData();
        if(datadeeplink == null && intent.hasExtra("deeplink")) {
            datadeeplink = Uri.parse(intent.getStringExtra("deeplink"));
        }

        Set<String> permissionsToRequest = new HashSet<>();
        if(checkCallingOrSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(READ_EXTERNAL_STORAGE);
        }

        if(checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(WRITE_EXTERNAL_STORAGE);
        }

        if(checkCallingOrSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(ACCESS_FINE_LOCATION);
        }

        LLog.INSTANCE.e("confi", Config.wsCompanion + " " + mainCompanion);



        progressText = (TextView) findViewById(R.id.ct);
        progress = findViewById(R.id.companion_download_progress);

        mainCompanion = Config.wsCompanion;


        CookieSyncManager.createInstance(getApplicationContext());
        // Offline launches skip the popup request, the polling and all network loads: the
        // companion code falls back to tempComp and navigation happens at once.
        if (OfflineUtils.isOffline(this)) {
            Config.wsCompanion = tempComp;
            mainCompanion = Config.wsCompanion;
            OfflineUtils.enterOfflineMode(this, null);
            startNext();
        } else {
            getNewPopUp();
        }
    }

    /**
     * Starts the launch chain; the result arrives in wsWhatsNew, which decides whether getContent
     * runs.
     */
    private void getNewPopUp() {
        new WSWhatsNewPopup(this,this).async();
    }

    /**
     * Creates its Handler on the calling thread's looper; wsWhatsNew calls it from runOnUiThread,
     * so the status checks run on the UI thread.
     */
    private void getContent() {

        // The first check runs mInterval (5000 ms) after this call, so the splash stays up at
        // least that long even when everything is already loaded.
        mHandler = new Handler();
        mHandler.postDelayed(statusChecker, mInterval);

        // Its result comes back through getAdvertisId, which sends the opening log whose callbacks
        // set mLogOpeningAppLoaded.
        task = new AdvertIdClient(this);
        task.execute();


        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // Without a token the device is not registered; this does not touch
                            // any readiness flag.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            Log.e("GMSTOKEN", token);
                            new WSRegisterDevice(SplashActvity.this, SplashActvity.this, token).async();
                        }
                    });
        } catch(Exception e) {
            Log.e("tokenexc", e.toString());
        }

        // Looks up the stored companion by code, using mainCompanion and falling back to
        // Config.wsCompanion when that is null.
        final CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code",
                mainCompanion != null ? mainCompanion : Config.wsCompanion,
                CompanionDetailRealm.class);

        // A stored companion with tbversion above 0 counts as already usable: its details flag is
        // set right away and its font download starts, while refreshed details are still requested
        // in the background.
        if (companionDetailRealm != null && companionDetailRealm.getTbversion() > 0) {
            // Each stored companion is refreshed with its own stored tbversion; with none stored,
            // Config.wsCompanion is requested with version 0. Responses arrive in
            // responseWSCompanionDetails or responseWSCompanionDetailsError.
            ArrayList<CompanionDetailRealm> companionDetailRealms = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
            if (companionDetailRealms.size() > 0) {
                for (int i = 0; i < companionDetailRealms.size(); i++) {
                    new WSCompanionDetails(this, companionDetailRealms.get(i).getTbversion(), companionDetailRealms.get(i).getCode(), this, "splash").async();
                }
            } else {
                new WSCompanionDetails(this, 0L, Config.wsCompanion, this, "splash").async();
            }
            mainCompanion = (companionDetailRealm.getCode());
            RemoteFontUtils.downloadFontIfNeeded(this, companionDetailRealm.getHome_font(), this);

            mCompanionDetailsLoaded = true;
        } else {
            // Same requests as above, but here the details flag waits for the response and its
            // image downloads.
            ArrayList<CompanionDetailRealm> companionDetailRealms = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
            if (companionDetailRealms.size() > 0) {
                for (int i = 0; i < companionDetailRealms.size(); i++) {
                    new WSCompanionDetails(this, companionDetailRealms.get(i).getTbversion(), companionDetailRealms.get(i).getCode(), this, "splash").async();
                }
            } else {
                new WSCompanionDetails(this, 0L, Config.wsCompanion, this, "splash").async();
            }
        }
        // Shows the Play services error dialog, or finishes the splash, when Play services are
        // unavailable.
        checkPlayServices();

        try {
            // Failures here are only printed, so a problem starting the asset download service
            // does not stop the splash flow.
            if (!UnityAssetsDownloadService.isRunning) {
                Intent serviceDownloadAssets = new Intent(this, UnityAssetsDownloadService.class);
                startService(serviceDownloadAssets);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Back presses do nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
        //disable
    }


    /**
     * Fetches the advertising id off the UI thread and hands it to the listener, the activity, on
     * the UI thread.
     */
    private static class AdvertIdClient extends AsyncTask<Void, Void, String> {

        AdvertisIdResponse listener;

        AdvertIdClient(AdvertisIdResponse listener) {
            this.listener = listener;
        }

        /**
         * Any failure, including missing Play services, leaves adInfo null; getId then throws, is
         * caught, and null is returned.
         */
        @Override
        protected String doInBackground(Void... voids) {

            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MyApplication.getAppContext());
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String advertId = null;
            try {
                advertId = adInfo.getId();
                LLog.INSTANCE.e("advertId", advertId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return advertId;
        }

        /**
         * Delivers the result even when it is null, so the opening log is still sent and
         * mLogOpeningAppLoaded can still become true.
         */
        @Override
        protected void onPostExecute(String s) {
            if (listener != null)
                listener.getAdvertisId(s);
        }
    }

    /**
     * Returns true when Play services report SUCCESS. Otherwise it shows the resolution dialog if
     * the error is user-resolvable, or finishes the splash, and returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, PLAY_SERVICES_RESOLUTION_REQUEST, resultCode).show();

            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Polls every mInterval until all three readiness flags are true, then stops rescheduling and
     * calls startNext once. An exception ends polling, since rescheduling happens only inside the
     * try.
     */
    Runnable statusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if (mCompanionDetailsLoaded && mLogOpeningAppLoaded && mRemoteFontsLoaded) {
                    mHandler.removeCallbacks(statusChecker);
                    startNext();
                } else {
                    mHandler.postDelayed(statusChecker, mInterval);
                }
            } catch (Exception ex) {

            }
        }
    };

    /**
     * A deep link takes precedence over the first-run and popup logic; every branch starts at most
     * one activity and then finishes the splash.
     */
    private void startNext() {

        if(datadeeplink != null) {
            LLog.INSTANCE.e("deeplink", (datadeeplink.getHost() + " " + datadeeplink.getPath() + " " + datadeeplink.getScheme()));

            // A deep link without a host starts no activity; the splash just finishes.
            if(datadeeplink.getHost() != null && datadeeplink.getHost().length() > 0) {
                Intent i = new Intent(SplashActvity.this, MainActivity.class);
                i.putExtra("deeplink", datadeeplink);
                startActivity(i);
            }
        } else {
            // runFirstTime also stores the flag, so this is true only on the first launch while
            // the preferences file lacks it.
            boolean runFirstTime = runFirstTime();
            if(runFirstTime) {
                LLog.INSTANCE.e("new", "new");
                // First launch: a popup goes to MainActivity with whats_new_popup, forwarding any
                // open_app_redirect_to extra; without one, Target decides between AgeActivity and
                // the MainActivity login page.
                if(whatsNewPopupEntity != null) {
                    Intent i = new Intent(SplashActvity.this, MainActivity.class);
                    i.putExtra("whats_new_popup", true);
                    if(getIntent()!=null && getIntent().hasExtra("open_app_redirect_to")) {
                        i.putExtra("open_app_redirect_to", getIntent().getExtras().getString("open_app_redirect_to") );
                    }
                    startActivity(i);
                } else {
                    if (Target.showAgeActivity()) {
                        Intent i = new Intent(SplashActvity.this, AgeActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(SplashActvity.this, MainActivity.class);
                        i.putExtra("login_page", true);
                        startActivity(i);}
                }
            } else {
                // Later launches: same popup handling, otherwise a plain MainActivity.
                LLog.INSTANCE.e("new1", "new1");
                if(whatsNewPopupEntity != null) {
                    Intent i = new Intent(SplashActvity.this, MainActivity.class);
                    i.putExtra("whats_new_popup", true);
                    if(getIntent()!=null && getIntent().hasExtra("open_app_redirect_to")) {
                        i.putExtra("open_app_redirect_to", getIntent().getExtras().getString("open_app_redirect_to") );
                    }
                    startActivity(i);
                } else {
                    Intent i = new Intent(SplashActvity.this, MainActivity.class);
                    startActivity(i);
                }
            }
        }

        finish();
    }


    /**
     * Called by RemoteFontUtils; the flag is set whatever the success value, so a failed font
     * download never blocks startup.
     */
    @Override
    public void onFinish(boolean success) {
        mRemoteFontsLoaded = true;
    }

    @Override
    public void wsLogOpeningResponse() {
        mLogOpeningAppLoaded = true;
    }

    @Override
    public void wsLogOpeningError() {
        mLogOpeningAppLoaded = true;
    }

    /**
     * Runs on the UI thread because it touches views. Example: 3 staff images and 2 navigation
     * images give 5 URLs, DownloadImages reports through getProgress, and the details flag becomes
     * true only when progress reaches 5; with no URLs it is set at once.
     */
    @Override
    public void responseWSCompanionDetails(final CompanionDetailRealm companionDetailRealm) {

        runOnUiThread(() -> {
            this.companionDetailRealm = companionDetailRealm;
            // Starts a font download for the received companion; its onFinish sets
            // mRemoteFontsLoaded.
            RemoteFontUtils.downloadFontIfNeeded(SplashActvity.this, companionDetailRealm.getHome_font(), SplashActvity.this);

            // Rebuilt on every response, so with several companions getProgress compares against
            // the list from the latest response.
            urlsToDownload = new ArrayList<>();

            if(this.companionDetailRealm.getBranding() != null && this.companionDetailRealm.getBranding().getStaffToDownload() != null && this.companionDetailRealm.getBranding().getStaffToDownload().size() > 0) {
                urlsToDownload.addAll(this.companionDetailRealm.getBranding().getStaffToDownload());
            }

            if(this.companionDetailRealm.getNavigationItems() != null) {
                urlsToDownload.addAll(this.companionDetailRealm.getNavigationItems().getImagesToDownload());
            }


            if (urlsToDownload != null && urlsToDownload.size() > 0) {
                new DownloadImages(this, this).execute(urlsToDownload);
                progress.setVisibility(View.VISIBLE);
            } else {
                mCompanionDetailsLoaded = true;
            }

        });

    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> companionDetailRealms) {

    }

    /**
     * A failed details request marks both details and fonts as loaded, so polling can still reach
     * startNext.
     */
    @Override
    public void responseWSCompanionDetailsError() {
        mCompanionDetailsLoaded = true;
        mRemoteFontsLoaded = true;
    }


    /**
     * Returns true only on the first call for these preferences and writes the flag during that
     * call, so a second call in the same launch returns false.
     */
    private boolean runFirstTime() {
        boolean ranBefore = false;
        SharedPreferences settings = getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        if (!settings.getBoolean("WAS_ALREDY_RUNNING", ranBefore)) {
            settings.edit().putBoolean("WAS_ALREDY_RUNNING", true).apply();
            return true;
        }
        return false;
    }

    /**
     * Called after the push token is registered; records that fact in the same preferences file,
     * writing only when it is not yet set.
     */
    @Override
    public void wsRegisterDeviceInterface() {
        SharedPreferences settings = getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        if (!settings.getBoolean("DEVICE_IS_REGISTERED", false)) {
            settings.edit().putBoolean("DEVICE_IS_REGISTERED", true).apply();

        }
    }

    /**
     * Forwards the advertising id, possibly null, to WSLogOpeningApp on the UI thread.
     */
    @Override
    public void getAdvertisId(final String advertisId) {
        runOnUiThread(() -> {
            WSLogOpeningApp logOpeningApp = new WSLogOpeningApp(SplashActvity.this, SplashActvity.this, advertisId);
            logOpeningApp.async();
        });

    }

    /**
     * Receives the count of downloaded images from DownloadImages.
     */
    @Override
    public void getProgress(final int progress) {

        runOnUiThread(() -> {
            try {
                // Shows, for example, "3 of 5"; with no URL list yet the total shown is 1.
                // Reaching the total sets the details flag.
                progressText.setText(String.format(Locale.getDefault(), "%d of %d", progress, urlsToDownload != null ? urlsToDownload.size() :  1));
                if(urlsToDownload != null && progress >= urlsToDownload.size()) {
                    mCompanionDetailsLoaded = true;

                }
            } catch (Exception ex) {

            }
        });
    }

    /**
     * Example: a popup with android_app_version 5.5 is at most 6.0 and is applied; 6.5 or a null
     * response clears whatsNewPopupEntity and loads content normally.
     */
    @Override
    public void wsWhatsNew(WhatsNewPopupEntity whatsNewPopupEntity) {
        runOnUiThread(() -> {

            Double android_app_version = Double.parseDouble("6.0");
            if(whatsNewPopupEntity != null && whatsNewPopupEntity.getAndroid_app_version() <= android_app_version) {

                // Without a continue button, MainActivity opens with whats_new_popup_block;
                // getContent is not called, so no polling starts and this splash is not finished
                // here.
                if(whatsNewPopupEntity.isDisplay_continue_button()) {
                    this.whatsNewPopupEntity = whatsNewPopupEntity;
                    getContent();
                } else {
                    Intent i = new Intent(SplashActvity.this, MainActivity.class);
                    i.putExtra("whats_new_popup_block", true);
                    startActivity(i);
                }
            } else {
                this.whatsNewPopupEntity = null;
                getContent();
            }
        });
    }
}
