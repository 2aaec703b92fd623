/*
 * Downloads one page of companion images from the v2 offline/images endpoint into the app's cache
 * folder and records each source URL with its local path as an OfflineImageObject in the offline
 * Realm. highRes chooses between each object's retinaUrl and url. The size of each saved file goes
 * to OfflineImageSize so the caller can total it. The page meta goes to
 * OfflineImagesMetaInterface, and a page without a next link reports offline_images as 1.
 * Downloads run one after another inside deserializeResponse, so handling a page lasts as long as
 * all of its downloads.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.MetaDataEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WSOfflineImages extends WSBaseNew {
    private OfflineImagesMetaInterface offlineImagesMetaInterface;
    /**
     * False selects the plain url field; true selects retinaUrl.
     */
    private boolean highRes = false;
    private OfflineImageSize offlineImageSize;
    private int itterator;


    /**
     * The single-argument overload leaves both callbacks null and highRes false.
     */
    public WSOfflineImages(Context context) {
        super(context, "offline/images", getCompainAndGroup("scope=all"));
        isResponseArray = true;
        checkVersion = false;

    }

    public WSOfflineImages(Context context, String companionID, int offset, int limit,boolean isUser, String scope, OfflineImagesMetaInterface offlineImagesMetaInterface, OfflineImageSize offlineImageSize) {
        // "&full_content" is added in every companion overload, e.g. companion "3", offset 0,
        // limit 50 and an empty scope give "companion=3&offset=0&limit=50&full_content".
        super(context, "offline/images", "companion=" + companionID + "&offset=" + offset + "&limit=" + limit + "&full_content" +scope, "api", "v2");
        this.offlineImagesMetaInterface = offlineImagesMetaInterface;
        // In this overload the isUser argument decides resolution, not the user query flag.
        highRes = isUser;
        this.offlineImageSize = offlineImageSize;

        checkVersion = false;
    }

    public WSOfflineImages(Context context, String companionID, int offset, int limit, boolean user,boolean isUser, String scope, OfflineImagesMetaInterface offlineImagesMetaInterface, OfflineImageSize offlineImageSize) {
        super(context, "offline/images", "companion=" + companionID + "&offset=" + offset + "&limit=" + limit + "&user" + "&full_content" +scope, "api", "v2");
        this.offlineImagesMetaInterface = offlineImagesMetaInterface;
        // Here the user argument picks resolution; this overload adds "&user" whatever isUser
        // holds.
        highRes = user;
        this.offlineImageSize = offlineImageSize;

        checkVersion = false;
    }

    public WSOfflineImages(Context context, String companionID, boolean getHighres,String scope, OfflineImagesMetaInterface offlineImagesMetaInterface, OfflineImageSize offlineImageSize) {
        super(context, "offline/images", "companion=" + companionID + "&full_content" +scope, "api", "v2");
        this.offlineImagesMetaInterface = offlineImagesMetaInterface;
        highRes = getHighres;
        this.offlineImageSize = offlineImageSize;

        checkVersion = false;

    }

    public WSOfflineImages(Context context, String companionID, boolean getHigres, boolean isUser, String scope, OfflineImagesMetaInterface offlineImagesMetaInterface, OfflineImageSize offlineImageSize) {
        // getHigres picks resolution. "&user" comes from choosing this overload, not from the
        // isUser value.
        super(context, "offline/images", "companion=" + companionID + "&user" + "&full_content" + scope, "api", "v2");
        this.offlineImagesMetaInterface = offlineImagesMetaInterface;
        highRes = getHigres;
        checkVersion = false;
        this.offlineImageSize = offlineImageSize;
    }


    @Override
    protected void deserializeResponse() {
        // Image handling needs the objects array; meta is handled separately below even when it is
        // absent.
        if (jsonResponse != null && jsonResponse.optJSONArray("objects") != null) {
            JSONArray jArray = jsonResponse.optJSONArray("objects");
            List<OfflineImageObject> imageObjectList = new ArrayList<>();
            // An empty array skips downloads and the Realm insert, but the stored image count is
            // still logged.
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    if (highRes) {
                        // optString returns an empty string for a missing key, so the length check
                        // skips entries without retinaUrl. There is no fallback to url in this
                        // branch.
                        if (jArray.optJSONObject(i).optString("retinaUrl") != null && jArray.optJSONObject(i).optString("retinaUrl").length() > 0) {
                            // The file is written under the "cache" folder. The stored path,
                            // IO.getPath plus "/cache/" plus the file name, has to point at that
                            // same file.
                            boolean result = IO.downloadFile(MyApplication.getAppContext(), jArray.optJSONObject(i).optString("retinaUrl"), "cache", true);
                            if (result) {
                                OfflineImageObject item = new OfflineImageObject(jArray.optJSONObject(i).optString("retinaUrl"), IO.getPath(mContext) + "/cache/" + IO.getFileName(jArray.optJSONObject(i).optString("retinaUrl")));
                                // File.length gives 0 for a missing file. Each successful download
                                // reports its size once.
                                long size = new File(item.getFileUrl()).length();
                                offlineImageSize.imageSize(size);
                                imageObjectList.add(item);
                            } else {

                                // Failed downloads are logged by URL and left out of the list, so
                                // they get no Realm record.
                                LLog.INSTANCE.e("faildDownload", jArray.optJSONObject(i).optString("retinaUrl"));
                            }
                        }
                    } else {
                        if (jArray.optJSONObject(i).optString("url") != null && jArray.optJSONObject(i).optString("url").length() > 0) {

                            boolean result = IO.downloadFile(MyApplication.getAppContext(), jArray.optJSONObject(i).optString("url"), "cache", true);
                            if (result) {
                                OfflineImageObject item = new OfflineImageObject(jArray.optJSONObject(i).optString("url"), IO.getPath(mContext) + "/cache/" + IO.getFileName(jArray.optJSONObject(i).optString("url")));
                                long size = new File(item.getFileUrl()).length();
                                offlineImageSize.imageSize(size);
                                imageObjectList.add(item);
                            } else {
                                LLog.INSTANCE.e("faildDownload", jArray.optJSONObject(i).optString("url"));
                            }
                        }
                    }
                }
                // Only successfully downloaded images are stored, all in one call per page.
                RealmManager.insertRecordinForOfflineRealm(imageObjectList);
            }
            // Logs the total count of stored image records across all pages so far, not just this
            // page.
            LLog.INSTANCE.e("imageinrealm", RealmManager.getOfflineRealmListAllObject(OfflineImageObject.class).size());
        }

        if (jsonResponse != null && jsonResponse.optJSONObject("meta") != null) {
            MetaDataEntity metaDataEntity = new MetaDataEntity(jsonResponse.optJSONObject("meta"));
            if (offlineImagesMetaInterface != null) {
                offlineImagesMetaInterface.imagesMetaData(metaDataEntity);
            }
            // A missing or empty next link marks the final page. Only then is offline_images
            // reported as 1.
            if (metaDataEntity.getNext() == null || metaDataEntity.getNext().length() == 0) {
                if (offlineDownloadStatusInterface != null) {
                    LLog.INSTANCE.e("images", "images" + R.id.offline_images);
                    offlineDownloadStatusInterface.downloadStatusChange(R.id.offline_images, 1);
                }
            }
        }
    }

    @Override
    protected void deserializeError() {
        // Reports failure as 0 for the same offline_images id.
        if (offlineDownloadStatusInterface != null) {
            offlineDownloadStatusInterface.downloadStatusChange(R.id.offline_images, 0);
        }
    }

    /**
     * Receives each page's meta so the caller can request the next offset.
     */
    public interface OfflineImagesMetaInterface {

        void imagesMetaData(MetaDataEntity metaDataEntity);

    }

    /**
     * Called once per saved file with its byte length.
     */
    public interface OfflineImageSize {

        void imageSize(long size);
    }
}
