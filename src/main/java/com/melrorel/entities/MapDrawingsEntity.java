/*
 * A Realm-stored map drawing (image URL, level, pixel size, overlay point, flags) built from
 * server JSON. The one- and two-argument constructors go through parseObject, which fills the
 * fields, starts a background download of the image into an ImageByte row keyed by URL, and,
 * unless off is true, copies the entity into the online realm. The three-argument constructor
 * reads the same JSON fields but neither downloads nor stores anything. fromGroup and
 * showByDefault change only through RealmUpdateManager transactions, while the other setters write
 * the field directly.
 */
package com.melrorel.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.BaseActivity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayOutputStream;

import needle.Needle;

import org.json.JSONObject;

public class MapDrawingsEntity extends RealmObject {
    @PrimaryKey
    private int id;
    private String description, image, name;

    /**
     * fromGroup stays -1 until setFromGroup stores a value; dreamId and dream_name are never read
     * from JSON here and keep 0 and null until their setters run.
     */
    private int dreamId, fromGroup = -1;
    private String dream_name;
    private MapOverlayPoint mapOverlayPoint;
    private int level;
    private boolean isMainMap;
    /**
     * Width and height come from the JSON dimension object and stay 0 when dimension is missing or
     * null.
     */
    private int mapW,mapH;

    private boolean showByDefault = false;

    public MapDrawingsEntity() {
        super();
    }

    public MapDrawingsEntity(JSONObject o){
        super();
        parseObject(o,false);
    }

    public MapDrawingsEntity(JSONObject o, boolean off){
        super();
        parseObject(o,off);
    }

    /**
     * Unlike parseObject, a null image leaves image as null rather than "", no download starts and
     * nothing is written to the realm.
     */
    public MapDrawingsEntity(JSONObject o, boolean off, boolean save){
        super();

        if(o == null)
            return;

        if(!o.isNull("image"))
            setImage(o.optString("image", ""));

        setId(o.optInt("id"));
        setDescription(o.optString("description", ""));
        setName(o.optString("name", ""));

        // A missing level becomes -1, so callers can tell it apart from level 0.
        setLevel(o.optInt("level", -1));
        setMainMap(o.optBoolean("is_main_map"));

        if(!o.isNull("dimension")){
            setMapW(o.optJSONObject("dimension").optInt("width"));
            setMapH(o.optJSONObject("dimension").optInt("height"));
        }

        if(!o.isNull("map_overlay_point"))
            setMapOverlayPoint(new MapOverlayPoint(o.optJSONObject("map_overlay_point")));
    }


    // Parses the JSON; unless off is set, the entity is also stored in the online realm.
    private void parseObject(JSONObject o, boolean off){

        if(o == null)
            return;

        // isNull is true both for a missing key and for JSON null, so either case ends with an
        // empty image string.
        if(!o.isNull("image")) {
            String url = o.optString("image", "");
            setImage(url);
            // The download uses only the URL and runs on a background thread, so it can start
            // before id and the other fields are set.
            downloadImage(url);
        }
        else
            setImage("");

        setId(o.optInt("id"));
        setDescription(o.optString("description", ""));
        setName(o.optString("name", ""));

        setLevel(o.optInt("level", -1));
        setMainMap(o.optBoolean("is_main_map"));

        if(!o.isNull("dimension")){
            setMapW(o.optJSONObject("dimension").optInt("width"));
            setMapH(o.optJSONObject("dimension").optInt("height"));
        }

        if(!o.isNull("map_overlay_point"))
            setMapOverlayPoint(new MapOverlayPoint(o.optJSONObject("map_overlay_point")));


        // With off set the entity stays unmanaged and exists only in the caller's memory.
        if(off){
            return;
        }

        Realm realm = null;

        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // copyToRealmOrUpdate matches on the id primary key and overwrites every column.
            // Because this object is freshly parsed, a stored row with the same id gets fromGroup
            // reset to -1, showByDefault to false and dreamId to 0.
            realm.executeTransaction(new Realm.Transaction() {
                                         @Override
                                         public void execute(Realm realm) {
                                             realm.copyToRealmOrUpdate(MapDrawingsEntity.this);
                                         }
                                     }
            );
        } catch (Exception e) {
            // A failed write is only logged; the constructor still returns the filled but unsaved
            // object.
            LLog.INSTANCE.e("MapDrawingEx", e.toString());
        }finally {
            if(realm != null)
                realm.close();
        }

    }

    public int getFromGroup() {
        return fromGroup;
    }

    public void setFromGroup(final int fromGroup, Context context) {
        // The field is set inside the transaction callback on the object that RealmUpdateManager
        // hands in, not on this instance directly.
        RealmUpdateManager.updateItem(context, this, MapDrawingsEntity.this.getClass(), new RealmUpdateTransaction<MapDrawingsEntity>() {
            @Override
            public void execute(Realm realm, MapDrawingsEntity object) {
                object.fromGroup = fromGroup;
            }
            @Override
            public String toString() {
                return "DreamEntity - updating t2d";
            }
        });
    }

    public boolean showByDefault() {
        return showByDefault;
    }

    public void setshowByDefault(final boolean showByDefault, Context context) {
        RealmUpdateManager.updateItem(context, this, MapDrawingsEntity.this.getClass(), new RealmUpdateTransaction<MapDrawingsEntity>() {
            @Override
            public void execute(Realm realm, MapDrawingsEntity object) {
                object.showByDefault = showByDefault;
            }
            @Override
            public String toString() {
                return "DreamEntity - updating t2d";
            }
        });
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Offline, the stored remote URL is used as the key to find a saved OfflineImageObject, and
     * its local file URL is returned, or "" when none was saved; online, the remote URL is
     * returned unchanged.
     */
    public String getImage(Context context){
        if(OfflineUtils.isOffline(context)) {
            OfflineImageObject image = RealmManager.getSingleObjectForOffline("url", this.image, OfflineImageObject.class);
            return image != null ? image.getFileUrl() : "";
        }
        return image;
    }

    /**
     * Always the raw remote URL, whatever the connection state.
     */
    public String getImageUrl(){
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        LLog.INSTANCE.e("level",level);

        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isMainMap() {
        return isMainMap;
    }

    public void setMainMap(boolean mainMap) {
        isMainMap = mainMap;
    }

    public int getMapW() {
        return mapW;
    }

    public void setMapW(int mapW) {
        this.mapW = mapW;
    }

    public int getMapH() {
        return mapH;
    }

    public void setMapH(int mapH) {
        this.mapH = mapH;
    }

    public MapOverlayPoint getMapOverlayPoint() {
        return mapOverlayPoint;
    }

    public void setMapOverlayPoint(MapOverlayPoint mapOverlayPoint) {
        this.mapOverlayPoint = mapOverlayPoint;
    }

    public int getDreamId() {
        return dreamId;
    }

    public void setDreamId(int mode_id) {
        this.dreamId = mode_id;
    }

    public String getDream_name() {
        return dream_name;
    }

    public void setDream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    private void downloadImage(final String urlPhoto) {

        // Needle runs this on a pool of up to five background threads; Picasso's get() loads
        // synchronously, so it must stay off the main thread.
        Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
            @Override
            public void run() {
                // Realm instances are thread-confined, so the worker opens its own instance and
                // closes it in the finally block.
                Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
                try {
                    ImageByte ib = realm.where(ImageByte.class).equalTo("url", urlPhoto).findFirst();

                    // The download is skipped only when a row for this URL already holds a
                    // non-empty byte array, so a row with empty bytes is fetched again.
                    if (ib == null || ib.getaByte() == null || ib.getaByte().length == 0) {
                        // Height 0 keeps the aspect ratio, and onlyScaleDown never enlarges: a
                        // 2000-px-wide image on a 1080-px screen becomes 1080 wide, while an
                        // 800-px one stays 800.
                        Bitmap bitmap = Picasso.get().load(urlPhoto).resize(BaseActivity.screen_width, 0).onlyScaleDown().get();

                        final ImageByte im = new ImageByte();
                        im.setUrl(urlPhoto);

                        if (bitmap != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            im.setaByte(stream.toByteArray());

                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(im);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // On any failure no row is written, so the next parse of the same URL tries
                    // the download again.
                    e.printStackTrace();
                } finally {
                    realm.close();
                }

            }
        });
    }

    @Override
    public String toString() {
        return "MapDrawingsEntity{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", dreamId=" + dreamId +
                ", dream_name='" + dream_name + '\'' +
                "} " + super.toString();
    }
}
