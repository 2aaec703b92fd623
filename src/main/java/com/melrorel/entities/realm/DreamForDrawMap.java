/*
 * Describes one dream pin for map drawing. The JSON constructor picks retina or standard image
 * URLs and downloads the pin icons into the cache folder. For each file downloaded it records the
 * URL and its local path as an ImageByte row, which getIconPath and getDigiIconPath look up later.
 * The object is also a Realm row and a Parcelable that writes and reads its nine stored fields in
 * one fixed order through the realmGet$ and realmSet$ accessors. setDream_status(Context, int)
 * changes the status of both the matching DreamEntity and this row.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface;

import org.json.JSONObject;

public class DreamForDrawMap extends RealmObject implements Parcelable,
        com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface {
    private int dream_id;

    private String dream_name;

    private String dream_image;

    private String dream_short_name;

    private String dream_action_verb;

    /**
     * Declared protected rather than private, unlike the other stored fields.
     */
    protected int dream_status;

    private String pinIcon;

    private String digital_map_pin;

    private boolean ar_flag;

    @Ignore
    private BitmapDrawable bitmapDrawablePinDigital;
    @Ignore
    private BitmapDrawable bitmapDrawable;
    /**
     * downloadImage uses this to build the cache path, so it must be set before any download
     * starts.
     */
    @Ignore
    private Context mContext;


    /**
     * Android rebuilds instances from a Parcel through this factory, which calls the protected
     * Parcel constructor.
     */
    public static final Creator<DreamForDrawMap> CREATOR = new Creator<DreamForDrawMap>() {
        @Override
        public DreamForDrawMap createFromParcel(Parcel in) {
            return new DreamForDrawMap(in);
        }

        @Override
        public DreamForDrawMap[] newArray(int size) {
            return new DreamForDrawMap[size];
        }
    };

    public DreamForDrawMap() {
    }

    public int getDream_id() {
        return dream_id;
    }

    public void setDream_id(int dream_id) {
        this.dream_id = dream_id;
    }

    public String getDream_name() {
        return dream_name;
    }

    public void setDream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    public String getDream_image() {
        return dream_image;
    }

    /**
     * When the app is offline, the remote URL is swapped for the local file of the
     * OfflineImageObject whose url equals dream_image, and an empty string is returned if there is
     * no such row. Online, the stored URL is returned unchanged.
     */
    public String getDream_image(Context mContext) {
        if(OfflineUtils.isOffline(mContext))
        {
            OfflineImageObject imageObject =
                    RealmManager.getSingleObjectForOffline("url",
                            dream_image, OfflineImageObject.class);

            return imageObject != null ? imageObject.getFileUrl() : "";
        }
        else
        {
            return dream_image;
        }
    }

    public void setDream_image(String dream_image) {
        this.dream_image = dream_image;
    }

    public String getDream_short_name() {
        return dream_short_name;
    }

    public void setDream_short_name(String dream_short_name) {
        this.dream_short_name = dream_short_name;
    }

    public String getDream_action_verb() {
        return dream_action_verb;
    }

    public void setDream_action_verb(String dream_action_verb) {
        this.dream_action_verb = dream_action_verb;
    }

    public int getDream_status() {
        return dream_status;
    }

    public void setDream_status(int dream_status) {
        this.dream_status = dream_status;
    }

    public String getPinIcon() {
        return pinIcon;
    }

    public void setPinIcon(String pinIcon) {
        this.pinIcon = pinIcon;
    }

    public String getDigital_map_pin() {
        return digital_map_pin;
    }

    public void setDigital_map_pin(String digital_map_pin) {
        this.digital_map_pin = digital_map_pin;
    }

    public boolean isAr_flag() {
        return ar_flag;
    }

    public void setAr_flag(boolean ar_flag) {
        this.ar_flag = ar_flag;
    }

    /**
     * Finds the ImageByte row stored by downloadImage for the pin URL. Returns null if the icon
     * was never downloaded or the row has no path.
     */
    public String getIconPath(){
        ImageByte obj = RealmManager.getSingleObject("url", pinIcon, ImageByte.class);
        if (obj != null && obj.getPath() != null) return obj.getPath();
        return null;
    }
    /**
     * Works like getIconPath but for the digital map pin URL, which is set only on retina devices.
     */
    public String getDigiIconPath(){
        ImageByte obj = RealmManager.getSingleObject("url", digital_map_pin, ImageByte.class);
        if (obj != null && obj.getPath() != null) return obj.getPath();
        return null;
    }
    public void setBitmapDrawable(BitmapDrawable bitmapDrawable) {
        this.bitmapDrawable = bitmapDrawable;
    }


    public DreamForDrawMap(JSONObject dream, Context context, boolean isRetina) {
        // This is assigned first because downloadImage, called later in this constructor, builds
        // the cache path from it.
        mContext = context;
        // A dream without an id gets -1 rather than the default 0.
        dream_id = dream.optInt("id", -1);
        if(!dream.isNull("icon")) {
            // getJSONObject throws if either level of icon is missing. The exception is logged,
            // pinIcon stays null and no download runs, but the code below still goes ahead.
            try {
                if (isRetina) {
                    pinIcon = dream.getJSONObject("icon").getJSONObject("icon").optString("retinaUrl");
                } else {
                    pinIcon = dream.getJSONObject("icon").getJSONObject("icon").optString("url");
                }
                downloadImage(pinIcon);
            } catch (Exception e)
            {
                LLog.INSTANCE.e("dreamForMapExc1", e.toString());
            }
            // The digital map pin is read only on retina devices, so on other devices
            // digital_map_pin stays null and getDigiIconPath finds nothing.
            if (isRetina) {
                if (dream.optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("digital_map_icon") != null && dream.optJSONObject("icon").optJSONObject("digital_map_icon").optString("retinaUrl") != null) {
                    try {
                        digital_map_pin = dream.optJSONObject("icon").optJSONObject("digital_map_icon").optString("retinaUrl");
                        downloadImage(digital_map_pin);
                    } catch (Exception e) {
                        LLog.INSTANCE.e("dreamForMapExc2", e.toString());
                    }
                } else if (dream.optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("digital_map_icon") != null && dream.optJSONObject("icon").optJSONObject("digital_map_icon").optString("url") != null) {
                    try {
                        digital_map_pin = dream.optJSONObject("icon").optJSONObject("digital_map_icon").optString("url");
                        downloadImage(digital_map_pin);
                    } catch (Exception e) {
                        LLog.INSTANCE.e("dreamForMapExc2", e.toString());
                    }
                }
            }
        }

        // When partial_name is missing or null, both fields stay null; when it is present, each
        // missing key becomes an empty string.
        if(!dream.isNull("partial_name")) {
            JSONObject partial_name = dream.optJSONObject("partial_name");
            dream_action_verb = partial_name.optString("action_verb", "");
            dream_short_name = partial_name.optString("short_name", "");
        }
        ar_flag = dream.optBoolean("ar_flag", false);
        dream_name = dream.optString("name", "");

        if(!dream.isNull("image")) {
            // If image is present but not an object, optJSONObject returns null and the exception
            // that follows is logged, leaving dream_image null.
            try {
                if (isRetina)
                    dream_image = dream.optJSONObject("image").optString("retinaUrl", "");
                else dream_image = dream.optJSONObject("image").optString("url", "");
            }
            catch (Exception e)
            {
                LLog.INSTANCE.e("imageDra", e.toString());
            }
        }
        // A missing status becomes 0.
        dream_status = dream.optInt("status", 0);

    }
    /**
     * IO.downloadFile saves the file with the application context, and a row is written only if it
     * reports success. The URL is then mapped to the cache path built from mContext and the file
     * name. For example, a URL ending in pin.png maps to the IO.getPath folder plus
     * /cache/pin.png. insertOrUpdate keeps one row per URL if the ImageByte class uses url as its
     * key. Failures are logged, and the Realm is closed in finally.
     */
    private void downloadImage(final String imageUrl)
    {
        boolean isDownload = IO.downloadFile(MyApplication.getAppContext(), imageUrl, "cache", false);
        Realm realm = null;
        if(isDownload)
        {
            try {
                final ImageByte im = new ImageByte();
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                im.setUrl(imageUrl);
                im.setPath(IO.getPath(mContext) + "/cache/" + IO.getFileName(imageUrl));
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(im);
                    }
                });
            }catch (Exception e)
            {
                LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

        }
    }

    /**
     * The status is written twice. The DreamEntity with the same id is updated first, if one
     * exists, and then this pin row through RealmUpdateManager. The transaction sets the field on
     * the object it is given, and its toString gives a readable label for the update.
     */
    public void setDream_status(Context context, final int dream_status) {
        DreamEntity mDream = RealmManager.getSingleObject(dream_id, DreamEntity.class);
        if(mDream != null) {
            mDream.setStatus(context, dream_status);
        }
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamForDrawMap>() {
            @Override
            public void execute(Realm realm, DreamForDrawMap obj) {
                obj.dream_status = dream_status;
            }

            @Override
            public String toString() {
                return "PinsForDrawMap - updating dream status";
            }
        });
    }

    @Override
    public String toString() {
        return "DreamForDrawMap{" +
                "dream_id=" + dream_id +
                ", dream_name='" + dream_name + '\'' +
                ", dream_image='" + dream_image + '\'' +
                ", dream_short_name='" + dream_short_name + '\'' +
                ", dream_action_verb='" + dream_action_verb + '\'' +
                ", dream_status=" + dream_status +
                ", pinIcon='" + pinIcon + '\'' +
                ", digital_map_pin='" + digital_map_pin + '\'' +
                ", ar_flag=" + ar_flag +
                ", bitmapDrawablePinDigital=" + bitmapDrawablePinDigital +
                ", bitmapDrawable=" + bitmapDrawable +
                ", mContext=" + mContext +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly; changing one
     * without the other shifts every field that follows. The boolean is sent as one byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$dream_id());
        dest.writeString(realmGet$dream_name());
        dest.writeString(realmGet$dream_image());
        dest.writeString(realmGet$dream_short_name());
        dest.writeString(realmGet$dream_action_verb());
        dest.writeInt(realmGet$dream_status());
        dest.writeString(realmGet$pinIcon());
        dest.writeString(realmGet$digital_map_pin());
        dest.writeByte((byte) (realmGet$ar_flag() ? 1 : 0));
    }

    /**
     * Fields are read in the order writeToParcel wrote them, and any byte other than 0 is read
     * back as true for ar_flag. The result is unmanaged, with no context and no cached drawables.
     */
    protected DreamForDrawMap(Parcel in) {
        realmSet$dream_id(in.readInt());
        realmSet$dream_name(in.readString());
        realmSet$dream_image(in.readString());
        realmSet$dream_short_name(in.readString());
        realmSet$dream_action_verb(in.readString());
        realmSet$dream_status(in.readInt());
        realmSet$pinIcon(in.readString());
        realmSet$digital_map_pin(in.readString());
        realmSet$ar_flag(in.readByte() != 0);

        bitmapDrawablePinDigital = null;
        bitmapDrawable = null;
        mContext = null;
    }

    /**
     * These proxy accessors read and write the plain fields directly; the Parcel code uses them
     * instead of the named getters and setters.
     */
    @Override
    public boolean realmGet$ar_flag() {
        return ar_flag;
    }

    @Override
    public String realmGet$digital_map_pin() {
        return digital_map_pin;
    }

    @Override
    public String realmGet$dream_action_verb() {
        return dream_action_verb;
    }

    @Override
    public int realmGet$dream_id() {
        return dream_id;
    }

    @Override
    public String realmGet$dream_image() {
        return dream_image;
    }

    @Override
    public String realmGet$dream_name() {
        return dream_name;
    }

    @Override
    public String realmGet$dream_short_name() {
        return dream_short_name;
    }

    @Override
    public int realmGet$dream_status() {
        return dream_status;
    }

    @Override
    public String realmGet$pinIcon() {
        return pinIcon;
    }

    @Override
    public void realmSet$ar_flag(boolean ar_flag) {
        this.ar_flag = ar_flag;
    }

    @Override
    public void realmSet$digital_map_pin(String digital_map_pin) {
        this.digital_map_pin = digital_map_pin;
    }

    @Override
    public void realmSet$dream_action_verb(String dream_action_verb) {
        this.dream_action_verb = dream_action_verb;
    }

    @Override
    public void realmSet$dream_id(int dream_id) {
        this.dream_id = dream_id;
    }

    @Override
    public void realmSet$dream_image(String dream_image) {
        this.dream_image = dream_image;
    }

    @Override
    public void realmSet$dream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    @Override
    public void realmSet$dream_short_name(String dream_short_name) {
        this.dream_short_name = dream_short_name;
    }

    @Override
    public void realmSet$dream_status(int dream_status) {
        this.dream_status = dream_status;
    }

    @Override
    public void realmSet$pinIcon(String pinIcon) {
        this.pinIcon = pinIcon;
    }
}
