/*
 * Downloads one app's content for offline use as an Android foreground service: it fetches the map
 * file first, then works through a queue of web requests, then trails, and finally records the
 * result in Realm. onStartCommand reads the options from the intent and builds two parallel lists,
 * wsarray of pending requests and downloadinglist of their ids. Each request is started with this
 * service as its listener, and the status callbacks keyed by those ids arrive in
 * downloadStatusChange. That method drops the finished head, starts the next request, retries
 * failures, and finishes or stops the job. Image and dream listings arrive in pages, and the meta
 * callbacks chain a request for each following page, while progress, sizes and state go out as
 * SERVICE_STATE_ACTION broadcasts that clients can also request through getServiceState.
 */
package com.melrorel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.MetaDataEntity;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DownloadMapFile;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.MapDownloadedAlready;
import com.melrorel.ws.CalculateProgressCount;
import com.melrorel.ws.WSAsyncItemCount;
import com.melrorel.ws.WSBaseNew;
import com.melrorel.ws.WSMapDrawingsOffline;
import com.melrorel.ws.WSMapItemsOffline;
import com.melrorel.ws.WSOfflineAudio;
import com.melrorel.ws.WSOfflineCategories;
import com.melrorel.ws.WSOfflineDreams;
import com.melrorel.ws.WSOfflineIDSLIst;
import com.melrorel.ws.WSOfflineImages;
import com.melrorel.ws.WSOfflineTrails;

import java.util.ArrayList;

/**
 * Implements the listener interfaces of the map download, the web requests and the counting
 * helpers, so every callback lands on this one instance and shares its fields; the service is
 * started, not bound.
 */
public class OfflineDownloaderService extends Service implements WSAsyncItemCount.WsAsyncItemCountListener, CalculateProgressCount.CalculateProgressCountListener, OfflineDownloadStatusInterface, MapDownloadedAlready, WSOfflineImages.OfflineImageSize, OfflineMapExtractionSizeInterface {
    /**
     * Record of the app being downloaded, loaded in onStartCommand from the download_setting
     * extra; its code goes into every request, and the record is written back when the job
     * finishes or fails.
     */
    private CompanionDetailRealm companionDetailRealm;
    /**
     * Ids of the parts still outstanding, in the same order as wsarray; an id is removed when its
     * part reports success, and the job ends when this list is empty after trails have run.
     */
    private ArrayList<Integer> downloadinglist;
    private int donecount = 0;
    /**
     * Pending requests, with the running one at the head; on success the head is removed together
     * with its id, and on a retry it is replaced by a fresh copy, so its order must match
     * downloadinglist.
     */
    ArrayList<WSBaseNew> wsarray = new ArrayList<>();
    private boolean getMultimedia = false;
    private boolean getHighRes = false;
    private boolean getMyList = false;
    private boolean getAllDreams = false;
    private String code = "";
    /**
     * Retry bookkeeping for downloadStatusChange: repeatAttemted counts the failures of all
     * requests together, and failedRequestID holds the id of the latest failure.
     */
    private int repeatAttemted = 0, failedRequestID = 0 ;
    /**
     * Id of the part reported last, sent as DOWNLOADING_PROGRESS by sendProgressStatusBroadcast.
     */
    private int lastFinishedService = 0;
    /**
     * Running total of the sizes reported through imageSize.
     */
    private long imageSize = 0;

    /**
     * Lifecycle of a download as sent in the STATE extra; Downloading also drives the static
     * isRunning flag and decides in onDestroy whether the settings must be reset.
     */
    public enum State {
        Downloading,
        Stopped,
        Finished
    }

    /**
     * Stopped until onStartCommand runs; it is set to Finished or Stopped when the job ends, which
     * keeps onDestroy from rewriting the settings.
     */
    private State mState = State.Stopped;

    @Override
    public void onCountServicesFinished() {
        donecount++;
    }

    @Override
    public void downloadedOk() {
        LLog.INSTANCE.e("downloadedOk", "downloadedOk");
        // Called once the map file is ready: map tiles are announced as the last finished part
        // before the request queue starts.
        lastFinishedService = R.id.maps_tiles;
        sendProgressStatusBroadcast();
        // Normally onStartCommand already filled the queue and only its head is started here; if
        // the queue is empty it is rebuilt first, and preperSerwisList then also appends the ids
        // to downloadinglist again.
        if (wsarray != null && wsarray.size() > 0)
            wsarray.get(0).async(this, null);
        else {
            wsarray = new ArrayList<>();
            preperSerwisList();
            wsarray.get(0).async(this, null);
        }
    }


    @Override
    public void downloadError() {
        LLog.INSTANCE.e("downloadError", "downloadError");
        // Map download failed: the state goes to Stopped first so the later onDestroy skips its
        // own reset, then the settings record and the companion are marked as not downloaded and
        // the offline flag is cleared.
        mState = State.Stopped;
        // stopping service
        stopForeground(true);
        sendStatusBroadcast(true);
        stopSelf();

        OfflineSettingsRealmModel offlinesettings = new OfflineSettingsRealmModel(companionDetailRealm.getCode(), false);
        offlinesettings.setDownloadingInProgress(false);
        RealmManager.insertRecordinRealm(offlinesettings);

        companionDetailRealm.setDownloaded_to_offline(false);
        RealmManager.insertRecordinRealm(companionDetailRealm);
        OfflineUtils.saveHasOfflineData(getApplicationContext(), false );
    }

    /**
     * Notification progress totals fed by the counting callbacks; the maximum starts at 1 and each
     * onTotalCount adds to it.
     */
    private int mCalculatedMax = 1;
    private int mCalculatedProgress = 0;
    /**
     * Number of counting services started and not yet finished.
     */
    private int mStartedServices = 0;

    @Override
    public void imageSize(long size) {
        // A broadcast is sent only when a single call adds more than 1000 to the total; for
        // example, reports of 400 then 1500 give a total of 400 with no broadcast, then 1900 with
        // a broadcast carrying IMAGE_FILE_SIZE 1900.
        long tmp = this.imageSize;
        this.imageSize += size;
        if( this.imageSize > tmp + 1000) {
            Intent intent = new Intent(SERVICE_STATE_ACTION);
            intent.putExtra("STATE", State.Downloading);
            intent.putExtra("DOWNLOADING_PROGRESS", R.id.offline_images);
            intent.putExtra("IMAGE_FILE_SIZE", this.imageSize);
            LLog.INSTANCE.e("sendStatusBroadcast", intent.getExtras());
            sendBroadcast(intent);
        }
    }

    @Override
    public void actualExtractionSize(double mapSize, double actualMapSize ) {
        // Every extraction report is forwarded unchanged as map tiles progress, with both the
        // current and the full map size.
        Intent intent = new Intent(SERVICE_STATE_ACTION);
        intent.putExtra("STATE", State.Downloading);
        intent.putExtra("DOWNLOADING_PROGRESS", R.id.maps_tiles);
        intent.putExtra("MAP_FILE_SIZE", mapSize);
        intent.putExtra("FULL_MAP_FILE_SIZE", actualMapSize);
        LLog.INSTANCE.e("sendStatusBroadcast", intent.getExtras());
        sendBroadcast(intent);
    }

     @Override
    public void downloadStatusChange(int id, int status) {
        LLog.INSTANCE.e("status", id + " " + status);
         // A status of 0 means the request with this id failed; any other status is handled below
         // as a report from the queue (id 0) or as completion of the part with that id.
         if (status == 0) {
             LLog.INSTANCE.e("downloadError", "downloadError");
             // Gives up only when more than three failures have been counted and the same id
             // failed again. Trace: a request that keeps failing raises the counter to 1, 2, 3 and
             // 4 on its first four failures and stops the job on the fifth. A failure of a
             // different id is retried and takes over failedRequestID. On giving up, the service
             // leaves the foreground and the settings and companion are marked as not downloaded.
             if( repeatAttemted > 3 && id == failedRequestID) {
                mState = State.Stopped;
                // stopping service
                stopForeground(true);
                sendStatusBroadcast(true);
                OfflineSettingsRealmModel offlinesettings = new OfflineSettingsRealmModel(companionDetailRealm.getCode(), false);
                offlinesettings.setDownloadingInProgress(false);
                RealmManager.insertRecordinRealm(offlinesettings);

                companionDetailRealm.setDownloaded_to_offline(false);
                RealmManager.insertRecordinRealm(companionDetailRealm);
                OfflineUtils.saveHasOfflineData(getApplicationContext(), false );
             } else {
             failedRequestID = id;
                 repeatAttemted++;
                 // Each retry builds a fresh request with the same options; for the single-call
                 // parts the failed head of wsarray is replaced in place, so it still lines up
                 // with downloadinglist.
                 switch (id) {

                     case R.id.ids_list:
                         wsarray.remove(0);
                         if( getMyList) {
                             wsarray.add(0, new WSOfflineIDSLIst(getApplicationContext(), companionDetailRealm.getCode(), true, (getAllDreams ? "&all_dreams" : "")));
                         } else {
                             wsarray.add(0, new WSOfflineIDSLIst(getApplicationContext(), companionDetailRealm.getCode(), (getAllDreams ? "&all_dreams" : "")));
                         }
                         wsarray.get(0).async(this, null);
                         break;

                     case R.id.offline_images:
                         // Zero offset and limit mean no page metadata has arrived, so the first
                         // page failed and the head request is replaced. Otherwise the page after
                         // the last recorded one is requested again outside the queue; for
                         // example, offset 1000 with limit 1000 retries the page at 2000.
                         if( imageLimit == 0 && imageOfset == 0) {
                             wsarray.remove(0);
                             if( getMyList) {
                                 wsarray.add(0,  new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), getHighRes, getMyList,(getAllDreams ? "&all_dreams" : ""),offlineImagesMetaInterface, this) );
                             } else {
                                 wsarray.add(0,  new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), getHighRes,(getAllDreams ? "&all_dreams" : ""),  offlineImagesMetaInterface, this) );
                             }
                             wsarray.get(0).async(this,null);
                         } else {
                             if( getMyList) {
                                 WSOfflineImages wo = new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), (imageOfset + imageLimit), imageLimit, getHighRes, getMyList,(getAllDreams ? "&all_dreams" : ""),offlineImagesMetaInterface, this);
                                 wo.async(this, null);
                             } else {
                                 WSOfflineImages wo = new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), (imageOfset + imageLimit), imageLimit, getHighRes,(getAllDreams ? "&all_dreams" : ""),  offlineImagesMetaInterface, this);
                                 wo.async(this, null);
                             }
                         }
                         break;

                     case R.id.dreams_offline:
                         // Same rule as for images, using the dreamOffset and dreamLimit that
                         // offlineDreamMetaInteface records.
                         if( dreamLimit == 0 && dreamOffset == 0) {
                             //it is first call
                             wsarray.remove(0);
                             if( getMyList) {
                                 wsarray.add(0, new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), getMyList, getHighRes, (getAllDreams ? "&all_dreams" : ""),offlineDreamMetaInteface) );
                             } else  {
                                 wsarray.add(0, new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), getHighRes, (getAllDreams ? "&all_dreams" : ""), offlineDreamMetaInteface));
                             }
                             wsarray.get(0).async(this, null);
                         } else {
                             if( getMyList) {
                                 WSOfflineDreams wsdream = new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), (dreamOffset + dreamLimit), dreamLimit, getMyList, getHighRes, (getAllDreams ? "&all_dreams" : ""),offlineDreamMetaInteface);
                                 wsdream.async(this, null);
                             } else {
                                 WSOfflineDreams wsdream = new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), (dreamOffset + dreamLimit), dreamLimit, getHighRes,(getAllDreams ? "&all_dreams" : ""),  offlineDreamMetaInteface);
                                 wsdream.async(this, null);
                             }
                         }
                         break;

                     case R.id.category_offline:
                         wsarray.remove(0);
                         wsarray.add(0, new WSOfflineCategories(getApplicationContext(), companionDetailRealm.getCode(), (getMyList ? "&user" : ""),(getAllDreams ? "&all_dreams" : ""), getHighRes));
                         wsarray.get(0).async(this, null);
                         break;

                     case R.id.map_list_objects_offline:
                         wsarray.remove(0);
                         wsarray.add(0, new WSMapItemsOffline(getApplicationContext(), companionDetailRealm.getCode(), (getMyList ? "&user" : ""),(getAllDreams ? "&all_dreams" : "")));
                         wsarray.get(0).async(this, null);
                         break;

                     case R.id.map_drawings_objects_offline:
                         wsarray.remove(0);
                         wsarray.add(0, new WSMapDrawingsOffline(getApplicationContext(), companionDetailRealm.getCode(), (getMyList ? "&user" : ""),(getAllDreams ? "&all_dreams" : ""), getHighRes));
                         wsarray.get(0).async(this, null);
                         break;

                     case R.id.trails_offline:
                         // Trails are not in wsarray, so the retry starts directly without
                         // touching the queue.
                         new WSOfflineTrails(getApplicationContext(), companionDetailRealm.getCode(), getHighRes).async(this, null);
                         break;
                 }
             }

        } else if (id == 0 ) {
            // Id 0 removes nothing. If ids remain, the head of wsarray is started again without
            // being dropped; if none remain, trails are started once, and the next such report
            // finishes the job.
            if( downloadinglist.size() == 0) {
                if( !trailsInvoked) {
                    trailsInvoked = true;
                    getTrails();
                } else {
                    // Finished is set before stopSelf so onDestroy does not undo the settings; the
                    // saved record also stores the options used for this download.
                    mState = State.Finished;
                    isRunning = false;
                    // stopping service
                    stopForeground(true);
                    sendStatusBroadcast(true);
                    stopSelf();

                    OfflineSettingsRealmModel offlinesettings = new OfflineSettingsRealmModel(companionDetailRealm.getCode(), true);
                    offlinesettings.setDownloadingInProgress(false);
                    offlinesettings.setHighRes(getHighRes);
                    offlinesettings.setUserContent(getMyList);
                    offlinesettings.setMultimedia(getMultimedia);
                    offlinesettings.setAllDreams(getAllDreams);
                    RealmManager.insertRecordinRealm(offlinesettings);

                    companionDetailRealm.setDownloaded_to_offline(this, true);
                    RealmManager.insertRecordinRealm(companionDetailRealm);
                    OfflineUtils.saveHasOfflineData(getApplicationContext(), true );

                    LLog.INSTANCE.e("OfflineDownloadedSerice", "downloadfinish");
                }
            } else {
                mState = State.Downloading;
                if( wsarray.size() > 0)
                    wsarray.get(0).async(this,null );
                lastFinishedService = id;
                // Announces progress only when the head of the list differs from the reported id.
                if( downloadinglist.get(0) != lastFinishedService)
                    sendProgressStatusBroadcast();
            }
        } else {
            //remove executed service
            boolean removed = false;
            // Finds the reported id and drops it together with the head of wsarray, which assumes
            // the finished part was the head. If the id is absent, for example a second report for
            // a part already removed, nothing is dropped and the removed check below keeps the
            // head from being started again.
            for( int i = 0 ; i < downloadinglist.size() ; i++) {
                if ( downloadinglist.get(i) == id ) {
                    downloadinglist.remove(i);
                    removed = true;
                    if( wsarray.size() > 0)
                        wsarray.remove(0);
                    break;
                }
            }
            // The first time the list empties, after the six queued parts have succeeded,
            // getTrails queues trails. When trails report success the list is empty again with
            // trailsInvoked set, and the job finishes.
            if (downloadinglist.size() == 0) {
                if( !trailsInvoked) {
                    trailsInvoked = true;
                    getTrails();
                } else {
                    mState = State.Finished;
                    isRunning = false;
                    // stopping service
                    stopForeground(true);
                    sendStatusBroadcast(true);
                    stopSelf();

                    OfflineSettingsRealmModel offlinesettings = new OfflineSettingsRealmModel(companionDetailRealm.getCode(), true);
                    offlinesettings.setDownloadingInProgress(false);
                    offlinesettings.setHighRes(getHighRes);
                    offlinesettings.setUserContent(getMyList);
                    offlinesettings.setMultimedia(getMultimedia);
                    offlinesettings.setAllDreams(getAllDreams);
                    RealmManager.insertRecordinRealm(offlinesettings);

                    companionDetailRealm.setDownloaded_to_offline(this, true);
                    RealmManager.insertRecordinRealm(companionDetailRealm);
                    OfflineUtils.saveHasOfflineData(getApplicationContext(), true );
                    LLog.INSTANCE.e("OfflineDownloadedSerice", "downloadfinish");
                }
            } else {
                mState = State.Downloading;
                if( removed && wsarray.size() > 0)
                    wsarray.get(0).async(this,null);
                lastFinishedService = id;
                if( downloadinglist.get(0) != lastFinishedService)
                    sendProgressStatusBroadcast();
            }
        }
    }

    /**
     * Action a client broadcasts to ask for the current state; the receiver registered in onCreate
     * answers with a SERVICE_STATE_ACTION broadcast.
     */
    public static final String GET_SERVICE_STATE_ACTION = "com.melrorel.services.OfflineDownloaderService.GET_SERVICE_STATE";

    /**
     * Process-wide flag, recomputed from mState on each status broadcast and set directly at start
     * and finish.
     */
    public static boolean isRunning = false;
    /**
     * Action of every outgoing status broadcast; STATE is always present, alongside PROGRESS and
     * MAX, DOWNLOADING_PROGRESS, IMAGE_FILE_SIZE, or MAP_FILE_SIZE with FULL_MAP_FILE_SIZE,
     * depending on the sender.
     */
    public static final String SERVICE_STATE_ACTION = "com.melrorel.services.OfflineDownloaderService.downloading";

    /**
     * Request current service state
     */
    public static void getServiceState(Context context) {
        // A null context sends nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(GET_SERVICE_STATE_ACTION);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {

        // The current time truncated to int gives each service instance its own progress
        // notification id, replacing the field's initial value.
        NOTIFICATION_ID = (int) System.currentTimeMillis();

            // mReceiver comes from a field initializer, so it already exists here; it is
            // registered as not exported, so broadcasts from other apps do not reach it, and any
            // registration error is ignored.
            if( mReceiver != null) {
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(GET_SERVICE_STATE_ACTION);
                    ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                } catch (Exception e) {

                }
            }
        super.onCreate();
    }



    /**
     * Used on Android O and later, where a foreground notification needs a channel; the channel id
     * and name include the app code, so each code gets its own channel with no importance. The
     * foreground notification takes an id from the current time, not NOTIFICATION_ID, so it is
     * separate from the progress notification posted by getNotification.
     */
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.melrorel.mobile"+code;
        String channelName = "Offline download app" + code;
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_offline_mode_icon)
                .setContentTitle("Downloading offline content for app "+code)
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground((int)System.currentTimeMillis(), notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mState = State.Downloading;
        isRunning = true;
        // A null intent keeps the companion and options from the previous start; an option whose
        // extra is missing is reset to false.
        if( intent != null) {
            if (intent.hasExtra("download_setting")) {
                companionDetailRealm = RealmManager.getSingleObject("code", intent.getStringExtra("download_setting"), CompanionDetailRealm.class);
                code = companionDetailRealm.getCode();
            }
            if( intent.hasExtra("multimedia")) {
                getMultimedia = intent.getBooleanExtra("multimedia", false);
            } else {
                getMultimedia = false;
            }

            if( intent.hasExtra("highres")) {
                getHighRes = intent.getBooleanExtra("highres", false);
            } else {
                getHighRes = false;
            }

            if( intent.hasExtra("mylist")) {
                getMyList = intent.getBooleanExtra("mylist", false);
            } else {
                getMyList = false;
            }

            if( intent.hasExtra("all_dreams"))
                getAllDreams = intent.getBooleanExtra("all_dreams", false);
            else  getAllDreams = false;
        }

        // Announces the Downloading state before going to the foreground and before any work
        // starts.
        sendStatusBroadcast(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {
            // Before O, the progress notification itself, indeterminate and not posted separately,
            // becomes the foreground notification under NOTIFICATION_ID.
            Notification notification = getNotification(0, 0, true, true);
            startForeground(NOTIFICATION_ID, notification);
        }

        // Work starts only when a companion is known; both lists are rebuilt before the map
        // download, so downloadedOk can start the queue's head when the map is ready.
        if( companionDetailRealm != null  ) {
            downloadinglist = new ArrayList<>();
            wsarray = new ArrayList<>();
            preperSerwisList();
            DownloadMapFile dmf = new DownloadMapFile(getApplicationContext(), companionDetailRealm.getCode(), (MapDownloadedAlready) this, (OfflineMapExtractionSizeInterface)this );

            // The map download runs first; its results arrive through the MapDownloadedAlready and
            // extraction-size callbacks passed in, which start the queue or stop the service.
            dmf.execute();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Offset and limit of the last image page whose metadata pointed to a next page; both stay 0
     * until then, which the retry case reads as the first page not having completed.
     */
    private int imageOfset = 0;
    private int imageLimit = 0;
    private WSOfflineImages.OfflineImagesMetaInterface offlineImagesMetaInterface = new WSOfflineImages.OfflineImagesMetaInterface() {
        @Override
        public void imagesMetaData(MetaDataEntity metaDataEntity) {
            if(metaDataEntity != null ) {
                // A non-empty next link chains the following page at offset plus limit; for
                // example, metadata with offset 0 and limit 1000 requests 1000 items starting at
                // 1000. These page requests are added to neither wsarray nor downloadinglist.
                if( metaDataEntity.getNext() != null && metaDataEntity.getNext().length() > 0) {
                    imageOfset = metaDataEntity.getOffset();
                    imageLimit = metaDataEntity.getLimit();
                    if( getMyList) {
                        WSOfflineImages wo = new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), (metaDataEntity.getOffset() + metaDataEntity.getLimit()), metaDataEntity.getLimit(), getHighRes, getMyList,(getAllDreams ? "&all_dreams" : ""),offlineImagesMetaInterface, OfflineDownloaderService.this);
                        wo.async(OfflineDownloaderService.this, null);
                    } else {
                        WSOfflineImages wo = new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(), (metaDataEntity.getOffset() + metaDataEntity.getLimit()), metaDataEntity.getLimit(), getHighRes,(getAllDreams ? "&all_dreams" : ""),  offlineImagesMetaInterface, OfflineDownloaderService.this);
                        wo.async(OfflineDownloaderService.this, null);
                    }
                }
            }
        }
    };

    private WSOfflineAudio.OfflineAudioMetaInterface offlineAudioMetaInterface = new WSOfflineAudio.OfflineAudioMetaInterface() {
        @Override
        public void audioMetaData(MetaDataEntity metaDataEntity) {
            if(metaDataEntity != null ) {
                // Chains the next audio page the same way as images, but the page position is not
                // stored in any field.
                if( metaDataEntity.getNext() != null && metaDataEntity.getNext().length() > 0) {
                    WSOfflineAudio wo = new WSOfflineAudio(getApplicationContext(), companionDetailRealm.getCode(), (metaDataEntity.getOffset() + metaDataEntity.getLimit()), metaDataEntity.getLimit(),(getAllDreams ? "&all_dreams" : ""), offlineAudioMetaInterface);
                    wo.async(OfflineDownloaderService.this, null);
                }
            }
        }
    };


    /**
     * Dream paging position, set like imageOfset and imageLimit and read by the dream retry case.
     */
    private int dreamOffset = 0;
    private int dreamLimit = 0;
    private WSOfflineDreams.OfflineDreamMetaInteface offlineDreamMetaInteface = new WSOfflineDreams.OfflineDreamMetaInteface() {
        @Override
        public void offlineDreamMeta(MetaDataEntity metaDataEntity) {
            if( metaDataEntity != null) {
                if( metaDataEntity.getNext() != null && metaDataEntity.getNext().length() > 0) {
                    dreamOffset = metaDataEntity.getOffset();
                    dreamLimit = metaDataEntity.getLimit();
                    if( getMyList) {
                        WSOfflineDreams wsdream = new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), (dreamOffset + dreamLimit), dreamLimit, getMyList, getHighRes, (getAllDreams ? "&all_dreams" : ""), offlineDreamMetaInteface);
                        wsdream.async(OfflineDownloaderService.this, null);
                    } else {
                        WSOfflineDreams wsdream = new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), (dreamOffset + dreamLimit), dreamLimit, getHighRes,(getAllDreams ? "&all_dreams" : ""),  offlineDreamMetaInteface);
                        wsdream.async(OfflineDownloaderService.this, null);
                    }
                }
            }
        }
    };


    /**
     * Appends to wsarray and downloadinglist in step, in this order: images, ids list, dreams,
     * categories, map items, map drawings. The paged requests start at offset 0 with limit 1000.
     * The mylist option picks the user variants, and all_dreams adds &all_dreams to each request.
     * Because it only appends, callers clear both lists first, as onStartCommand does.
     */
    private void preperSerwisList() {

        if( getMyList) {
            wsarray.add(new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(),0,1000, getHighRes, getMyList,(getAllDreams ? "&all_dreams" : ""),offlineImagesMetaInterface, this));
        } else {
            wsarray.add(new WSOfflineImages(getApplicationContext(), companionDetailRealm.getCode(),0,1000, getHighRes,(getAllDreams ? "&all_dreams" : ""), offlineImagesMetaInterface, this));
        }
        downloadinglist.add(R.id.offline_images);


        //        ids list
        if( getMyList) {
            wsarray.add(new WSOfflineIDSLIst(getApplicationContext(), companionDetailRealm.getCode(), true, (getAllDreams ? "&all_dreams" : "")));
        } else {
            wsarray.add(new WSOfflineIDSLIst(getApplicationContext(), companionDetailRealm.getCode(), (getAllDreams ? "&all_dreams" : "")));
        }
        downloadinglist.add(R.id.ids_list);

//        dreams_offline
        if( getMyList) {
            wsarray.add(new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), 0,1000, getMyList, getHighRes, (getAllDreams ? "&all_dreams" : ""), offlineDreamMetaInteface));
        } else {
            wsarray.add(new WSOfflineDreams(getApplicationContext(), companionDetailRealm.getCode(), 0,1000, getHighRes, (getAllDreams ? "&all_dreams" : ""), offlineDreamMetaInteface));
        }
        downloadinglist.add(R.id.dreams_offline);


        //        category_offline
        if( getMyList)
            wsarray.add(new WSOfflineCategories(getApplicationContext(), companionDetailRealm.getCode(), "&user",(getAllDreams ? "&all_dreams" : ""), getHighRes));
        else
            wsarray.add(new WSOfflineCategories(getApplicationContext(), companionDetailRealm.getCode(), "",(getAllDreams ? "&all_dreams" : ""), getHighRes));
        downloadinglist.add(R.id.category_offline);


//        map_list_objects_offline
        if( getMyList)
            wsarray.add(new WSMapItemsOffline(getApplicationContext(), companionDetailRealm.getCode(), "&user",(getAllDreams ? "&all_dreams" : "")));
        else
            wsarray.add(new WSMapItemsOffline(getApplicationContext(), companionDetailRealm.getCode(), "",(getAllDreams ? "&all_dreams" : "")));
        downloadinglist.add(R.id.map_list_objects_offline);


        //        map_drawings_objects_offline
        if( getMyList)
            wsarray.add(new WSMapDrawingsOffline(getApplicationContext(), companionDetailRealm.getCode(), "&user",(getAllDreams ? "&all_dreams" : ""), getHighRes));
        else
            wsarray.add(new WSMapDrawingsOffline(getApplicationContext(), companionDetailRealm.getCode(), "",(getAllDreams ? "&all_dreams" : ""), getHighRes));
        downloadinglist.add(R.id.map_drawings_objects_offline);

    }

    /**
     * Makes trails run only once, after every queued part has succeeded.
     */
    private boolean trailsInvoked = false;

    /**
     * Trails run outside wsarray; only their id is added, so their completion in
     * downloadStatusChange empties the list again.
     */
    private void getTrails() {
        if( wsarray == null) wsarray = new ArrayList<>();
        downloadinglist.add(R.id.trails_offline);
        new WSOfflineTrails(getApplicationContext(), companionDetailRealm.getCode(), getHighRes).async(this, null);
    }

    /**
     * Id for the progress notification; onCreate replaces it with a time-based value.
     */
    private int NOTIFICATION_ID = 908556;

    @Override
    public void onDestroy() {
        // When close service remove download setting
        if( mReceiver != null) {
            try {
                // If the service is destroyed while still Downloading, the partial download is
                // recorded as not done; the finish and error paths set another state first.
                // Exceptions here, including those from unregistering, are ignored.
                if( mState == State.Downloading) {
                    OfflineSettingsRealmModel offlinesettings = new OfflineSettingsRealmModel(companionDetailRealm.getCode(), false);
                    offlinesettings.setDownloadingInProgress(false);
                    RealmManager.insertRecordinRealm(offlinesettings);

                    companionDetailRealm.setDownloaded_to_offline(false);
                    RealmManager.insertRecordinRealm(companionDetailRealm);
                    OfflineUtils.saveHasOfflineData(getApplicationContext(), false);
                }
                unregisterReceiver(mReceiver);
            } catch (Exception ex) {
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started.
        return null;
    }

    @Override
    public void onServiceStarted() {
        mStartedServices++;
    }

    @Override
    public void onTotalCountCalculated(int count) {
    }

    @Override
    public void onTotalCount(int count) {
        // Adds each reported total to the maximum and posts the notification; for example, a max
        // of 1 followed by counts of 50 and 30 gives 81.
        mCalculatedMax += count;
        getNotification(0, mCalculatedMax, false, false);
        sendStatusBroadcast(false);
    }

    @Override
    public void onProgressChanged(int value) {
        // Progress values are increments added to the running total, not absolute positions.
        mCalculatedProgress += value;
        getNotification(mCalculatedProgress, mCalculatedMax, false, false);
        sendStatusBroadcast(false);
    }

    @Override
    public void onServiceFinished() {
        mStartedServices--;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replies to GET_SERVICE_STATE_ACTION with a full state broadcast marked as a state
            // change.
            sendStatusBroadcast(true);

        }
    };

    private void sendStatusBroadcast(boolean stateChange) {
        Intent intent = new Intent(SERVICE_STATE_ACTION);
        // Refreshes the static isRunning flag from mState on every send.
        isRunning = mState != null && mState == State.Downloading;
        intent.putExtra("STATE_CHANGED", stateChange);
        intent.putExtra("STATE", mState);
        intent.putExtra("PROGRESS", mCalculatedProgress);
        intent.putExtra("MAX", mCalculatedMax);
        LLog.INSTANCE.e("sendStatusBroadcast", intent.getExtras());
        sendBroadcast(intent);
    }

    private void sendProgressStatusBroadcast() {
        Intent intent = new Intent(SERVICE_STATE_ACTION);
        isRunning = mState != null && mState == State.Downloading;
        // Always reports Downloading, whatever mState is, together with the id of the last
        // finished part.
        intent.putExtra("STATE", State.Downloading);
        intent.putExtra("DOWNLOADING_PROGRESS", lastFinishedService);
        LLog.INSTANCE.e("sendStatusBroadcast", intent.getExtras());
        sendBroadcast(intent);
    }

    private NotificationCompat.Builder mNotificationBuilder;

    private Notification getNotification(int progress, int max, boolean isProgressIndeterminate, boolean quiet) {
        // The builder is created once with title, text and icon; later calls only change the
        // progress.
        if (mNotificationBuilder == null) {
            mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext());
            mNotificationBuilder.setContentTitle(code);
            mNotificationBuilder.setContentText("Downloading offline content for app " + code);
            mNotificationBuilder.setSmallIcon(R.drawable.ic_offline_mode_icon);
        }

        mNotificationBuilder.setProgress(max, progress, isProgressIndeterminate);

        // With quiet set, the notification is returned without being posted, as the pre-O
        // startForeground call uses it; otherwise it is posted or updated under NOTIFICATION_ID.
        if (!quiet) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
            notificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
        }
        return mNotificationBuilder.build();
    }

}
