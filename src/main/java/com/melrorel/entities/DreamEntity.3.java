package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.UpdatableRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm entity for a dream, keyed by its server id. It is filled from JSON for offline use and
 * also serves as a filter option, translatable description and parcelable.
 */
public class DreamEntity extends RealmObject implements FilterOption,
        TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_DreamEntityRealmProxyInterface {

    @Index
    @PrimaryKey
    private int id;

    /**
     * Not persisted by Realm. Here it only supplies a fallback icon for the pins built while
     * parsing.
     */
    @Ignore
    PinRealmModel tempin;

    /**
     * Parses a dream's JSON payload and stores its locations, extra coordinates,
     * photos, things to do, trails and trail data for offline use.
     */
    private void parseForOffline(JSONObject jo, Context context, long timeStamp, ArrayList<String> galleryUrls, boolean hd_preference, String companion){

            // optInt yields 0 when "id" is missing, and the id also seeds every pin id below.
            realmSet$id(jo.optInt("id"));
            realmSet$companion(companion);
            // Pending and server status start out equal after a parse.
            realmSet$pendingStatus(jo.optInt("status", 0));
            realmSet$serverStatus(jo.optInt("status", 0));
            int dream_type = jo.optInt("dream_type", 1);
            realmSet$dream_type(dream_type);

            realmSet$description(jo.optString("description"));
            JSONObject imageObject = jo.optJSONObject("image");
            ImageEntity im = new ImageEntity(imageObject, hd_preference);

            // With the HD preference the feature image URL is stored, otherwise the thumbnail. A
            // missing variant leaves imageUrl null.
            if (hd_preference) {
                realmSet$imageUrl(im.getFeature() != null ? im.getFeature().getUrl() : null);
            } else {
                realmSet$imageUrl(im.getThumbs() != null ? im.getThumbs().getUrl() : null);
            }

            realmSet$name(jo.optString("name"));

            // A missing or null partial_name leaves the partial fields as they were. Explicit
            // nulls inside it become empty strings.
            if (!jo.isNull("partial_name")) {
                JSONObject partialName = null;
                try {
                    // getJSONObject throws when the value is not an object. That is logged and the
                    // partial fields keep their old values.
                    partialName = jo.getJSONObject("partial_name");
                    if (partialName != null) {
                        realmSet$partial_action_verb(partialName.isNull("action_verb") ? "" : partialName.optString("action_verb"));
                        realmSet$partial_main_loc_name(partialName.isNull("main_loc_name") ? "" : partialName.optString("main_loc_name"));
                        realmSet$partial_short_name(partialName.isNull("short_name") ? "" : partialName.optString("short_name"));
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("offline name", e.toString());
                }
            }

            realmSet$trail_dream_page_flag(jo.optBoolean("trail_dream_page_flag", false));
            if (!jo.isNull("locations")) {
                JSONArray array = jo.optJSONArray("locations");
                String stampUUID;
                // One stamp per call, shared by every location pin key built in this loop.
                Long t = System.currentTimeMillis();
                stampUUID = Long.toString(t);
                realmSet$locations(new RealmList<RealmIntObject>());
                // The pin lists and locationObjects are created only when null, so they keep
                // entries from earlier parses of this object. The locations id list is replaced on
                // every call.
                if (realmGet$pinListReadyForMap() == null)
                    realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());

                if (realmGet$pinListReadyForMapID() == null)
                    realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());

                // Local list of this call's models. Its last element is always the model added in
                // the current iteration.
                RealmList<LocationRealmModel> lm = new RealmList<LocationRealmModel>();
                if (realmGet$locationObjects() == null)
                    realmSet$locationObjects(new RealmList<LocationRealmModel>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        // Both flags are read from the dream object, not from the location, so
                        // either every location is stored or none is. With a flag set, locations
                        // is still reset to an empty list.
                        if (!jo.optBoolean("only_t2d_parent_flag", false)&&!jo.optBoolean("hide_on_main_maps", false)) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            // The array index is passed as the model's first argument.
                            LocationRealmModel model = new LocationRealmModel(i, jsonObject, 0, context,false,false);
                            lm.add(model);
                            PinRealmModel in = new PinRealmModel();
                            in.setDreamEntity(this);
                            LLog.INSTANCE.e("LRM", model.getName());
                            in.setName(model.getName());
                            JSONObject icon = array.getJSONObject(i);

                            // Icon priority: the location's own icon, then the temporary pin, then the dream's icon
                            if (!icon.isNull("icon")) {

                                if (model.getIcon() != null && model.getIcon().getIconUrl() != null && model.getIcon().getIconUrl().length() > 0) {
                                    in.setIcon(model.getIcon().getIcon(), false);
                                    in.setIconUrl(model.getIcon().getIconUrl(), false);
                                } else {
                                    if (tempin != null && tempin.getIconUrl() != null) {
                                        if (tempin.getIconUrl() != null) {
                                            in.setIcon(tempin.getIcon(), false);
                                            in.setIconUrl(tempin.getIconUrl(), false);
                                        }
                                    }else {
                                        // The dream's own icon is used only when both its icon
                                        // name and URL are non-empty. Otherwise the pin is left
                                        // without an icon.
                                        if (getIcon() != null && getIcon().getIcon() != null && getIcon().getIcon().length() > 0) {
                                            if (getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                                in.setIcon(getIcon().getIcon(), false);
                                                in.setIconUrl(getIcon().getIconUrl(), false);
                                            }
                                        }
                                    }
                                }
                            } else {

                                if (tempin != null && tempin.getIconUrl() != null) {

                                    in.setIcon(tempin.getIcon(), false);
                                    in.setIconUrl(tempin.getIconUrl(), false);

                                } else {
                                    if (getIcon() != null && getIcon().getIcon() != null && getIcon().getIcon().length() > 0) {
                                        if (getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                            in.setIcon(getIcon().getIcon(), false);
                                            in.setIconUrl(getIcon().getIconUrl(), false);

                                        }
                                    }
                                }
                            }
                            // The pin id is id * (i + 1): dream 7 gives 7, 14 and 21 for indexes
                            // 0, 1 and 2, and dream 0 gives 0 for every pin. Extra-coordinate pins
                            // further down use the same formula, so a location pin and an
                            // extra-coordinate pin at the same index get the same id.
                            in.setId(realmGet$id()+(realmGet$id()*i));
                            in.setStartPointEnd(model.isStarting_location());
                            in.setLat(model.getLat(),context);
                            in.setLon(model.getLon(),context);
                            // The key is lat, lon and the parse stamp joined with no separator,
                            // for example "52.1" followed by the lon text and then the millisecond
                            // digits. Every location pin from one call shares the same stamp.
                            in.setSearchableItem(Double.toString(in.getLat())+in.getLon()+stampUUID);
                            // locations keeps the model ids, while locationObjects keeps the
                            // models themselves.
                            realmGet$locations().add(new RealmIntObject(lm.get(lm.size() - 1).getId()));
                            realmGet$locationObjects().add(lm.get(lm.size() - 1));

                            realmGet$pinListReadyForMapID().add(new RealmStrObject(in.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(in);

                            // Each pin is written here one by one and written again in the offline
                            // batch below.
                            RealmManager.insertRecordinRealm(in);
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("parsLoc", e.toString());
                    }
                }

                // This list is always non-null here because it is created above when missing.
                if (realmGet$pinListReadyForMap() != null) {
                    ArrayList<PinRealmModel> toTranslate = new ArrayList<>();
                    toTranslate.addAll(realmGet$pinListReadyForMap());
                    RealmManager.insertRecordinForOfflineRealm(toTranslate);

                    ArrayList<RealmStrObject> toTranslate2 = new ArrayList<>();
                    toTranslate2.addAll(realmGet$pinListReadyForMapID());
                    RealmManager.insertRecordinForOfflineRealm(toTranslate2);
                }

                if (realmGet$locationObjects() != null&&realmGet$locationObjects().size()>0) {
                    ArrayList<LocationRealmModel> toTranslate = new ArrayList<>();
                    toTranslate.addAll(realmGet$locationObjects());
                    RealmManager.insertRecordinForOfflineRealm(toTranslate);

                }
            }

            if (!jo.isNull("coordinates_extra")) {

                JSONArray array = jo.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<RealmIntObject>());
                realmSet$coordinates_extra_objects(new RealmList<CoordinateExtraRealmModel>());

                if (realmGet$pinListReadyForMap() == null)
                    realmSet$pinListReadyForMap(new RealmList<PinRealmModel>());

                if (realmGet$pinListReadyForMapID() == null)
                    realmSet$pinListReadyForMapID(new RealmList<RealmStrObject>());

                ArrayList<CoordinateExtraRealmModel> lm = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    try {

                        if (!jo.optBoolean("only_t2d_parent_flag", false)&&!jo.optBoolean("hide_on_main_maps", false)) {
                            // Each extra coordinate is a nested JSON array, not an object.
                            JSONArray jsonArray = array.getJSONArray(i);

                            CoordinateExtraRealmModel model = new CoordinateExtraRealmModel(jsonArray, false, context,true);
                            lm.add(model);
                            realmGet$coordinates_extra_objects().add(model);

                            RealmManager.insertRecordForOfflineRealm(model);

                            PinRealmModel in = new PinRealmModel();
                            in.setDreamEntity(this);
                            // optString returns "" rather than null for a missing key, so this
                            // branch runs whenever both icon objects exist, even without a
                            // retinaUrl. The temporary pin is only a fallback when the icon
                            // objects are absent.
                            if (jo.optJSONObject("icon") != null && jo.optJSONObject("icon").optJSONObject("icon") != null && jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                                in.setIcon(jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                in.setIconUrl(jo.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);

                            } else {

                                if (tempin != null && tempin.getIconUrl() != null) {

                                    in.setIcon(tempin.getIcon(), false);
                                    in.setIconUrl(tempin.getIconUrl(), false);

                                }

                            }

                            in.setLat(model.getLat(),context);
                            in.setLon(model.getLon(),context);
                            // Extra-coordinate pins carry the dream's name rather than a location
                            // name.
                            in.setName(realmGet$name());
                            in.setId(realmGet$id()+(realmGet$id()*i));

                            in.setSearchableItem(Double.toString(in.getLat())+in.getLon());
                            RealmManager.insertRecordForOfflineRealm(in);
                            realmGet$coordinates_extra().add(new RealmIntObject(lm.get(lm.size() - 1).getId()));

                            // Only add the pin when no pin with the same position is already on the map
                            boolean hasintheMap = true;

                            // Location keys end with the parse timestamp and these keys do not, so
                            // this scan only finds earlier extra-coordinate pins at the same
                            // lat/lon, including ones kept from a previous parse.
                            for(int h = 0; h < realmGet$pinListReadyForMapID().size(); h++){
                                if(((RealmStrObject) realmGet$pinListReadyForMapID().get(h)).getObStr().equalsIgnoreCase(in.getSearchableItem())){
                                    hasintheMap = false;
                                }
                            }
                            if(hasintheMap){
                                realmGet$pinListReadyForMap().add(in);
                                realmGet$pinListReadyForMapID().add(new RealmStrObject(in.getSearchableItem()));

                            }

                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat", e.toString());
                    }
                    // These writes sit inside the loop, so the whole lists are written again after
                    // every element, including skipped or failed ones. An empty array writes
                    // nothing.
                    RealmManager.insertRecordinForOfflineRealm(realmGet$coordinates_extra_objects());
                    RealmManager.insertRecordinForOfflineRealm(realmGet$pinListReadyForMap());
                    RealmManager.insertRecordinForOfflineRealm(realmGet$coordinates_extra());

                }
            }

                if (!jo.isNull("photos")) {
                    JSONArray photos = jo.optJSONArray("photos");
                    if(photos!=null){
                    realmSet$photos(new RealmList<RealmIntObject>());

                        realmSet$videos(new RealmList<RealmIntObject>());
                    realmSet$photos_and_video(new RealmList<RealmIntObject>());

                    // photoAndVideoArray and photos360 are created only when null and so
                    // accumulate across parses, while photos, videos and photos_and_video start
                    // empty on each call.
                    if (realmGet$photoAndVideoArray() == null)
                        realmSet$photoAndVideoArray(new RealmList<PhotoOrVideoRealmModel>());
                        if(realmGet$photos360()==null)
                        realmSet$photos360(new RealmList<RealmIntObject>());

                    for (int i = 0; i < photos.length(); i++) {
                        try {
                            JSONObject jp = photos.optJSONObject(i);
                            PhotoOrVideoRealmModel  po = new PhotoOrVideoRealmModel(jp, hd_preference);
                            RealmManager.insertRecordForOfflineRealm(po);

                            // A 360 photo goes only to photos360. Any type other than "photo" goes
                            // to videos, and to photos360 as well when it is 360. Each item was
                            // already written offline above, so it stays stored even if a later
                            // step here throws.
                            if(po.getType().equalsIgnoreCase("photo")){
                                if(po.is360()){
                                    realmGet$photos360().add(new RealmIntObject(po.getId()));
                                }else {
                                    realmGet$photos().add(new RealmIntObject(po.getId()));
                                }
                            }else {
                                if(po.is360()){
                                    realmGet$photos360().add(new RealmIntObject(po.getId()));
                                }

                                realmGet$videos().add(new RealmIntObject(po.getId()));
                            }

                            if (po.getType().equalsIgnoreCase("video")) {
                                JSONObject videoObjet = photos.getJSONObject(i);
                                new VideoRealmModel(videoObjet, context);
                            }

                            realmGet$photos_and_video().add(new RealmIntObject(po.getId()));
                            realmGet$photoAndVideoArray().add(po);

                        } catch (Exception e) {
                            LLog.INSTANCE.e("photos_and_videos", e.toString());

                        }
                    }
                }
                }

                if(!jo.isNull("things_to_do")){
                    JSONArray things_to_do = jo.optJSONArray("things_to_do");
                    if(things_to_do!=null){
                        realmSet$things_to_do(new RealmList<RealmIntObject>());

                        // Both lists are replaced. A to-do that fails to parse is logged and left
                        // out of both.
                        realmSet$drarr(new RealmList<ThingsToDo>());
                        for (int i = 0; i < things_to_do.length();i++) {
                            try {
                               JSONObject jo_ = things_to_do.getJSONObject(i);
                                ThingsToDo to = new ThingsToDo(jo_,context, true,true);
                                to.setT2D(true,context);
                                realmGet$drarr().add(to);
                                realmGet$things_to_do().add(new RealmIntObject(to.getId()));

                            } catch (Exception e) {
                                LLog.INSTANCE.e("offline t2d", e.toString());

                            }
                        }
                    }
                }

                if (!jo.isNull("trails")) {
                    JSONArray trails = jo.optJSONArray("trails");
                    // Only trail ids are collected here. trailObjects is reset to an empty list
                    // and not filled in this method.
                    realmSet$trails(new RealmList<RealmIntObject>());
                    realmSet$trailObjects(new RealmList<TrailEntity>());

                    for (int i = 0; i < trails.length();i++) {

                        // A trail without an "id" is recorded as 0.
                        realmGet$trails().add(new RealmIntObject(trails.optJSONObject(i).optInt("id")));

                    }
                }

                if (!jo.isNull("trail_dream_data")) {
                    JSONObject td = jo.optJSONObject("trail_dream_data");
                    LLog.INSTANCE.e("trail", td.toString());

                    if (!td.isNull("audio")) {
                        realmSet$trailDreamData_audio(td.isNull("audio") ? "" : td.optString("audio"));

                        downloadAudio(realmGet$trailDreamData_audio());

                    }
                    JSONObject pho = td.optJSONObject("default_360_photo");
                    // With no default_360_photo, the entity is built from null. With the HD
                    // preference but no feature image, the thumbnail URL is used instead.
                    ImageEntity image = new ImageEntity(pho, hd_preference);
                    if (hd_preference&&image.getFeature()!=null) {

                        realmSet$photo_360_default(image.getFeature().getUrl());
                    }else {
                        if (image.getThumbs()!=null) {

                            realmSet$photo_360_default(image.getThumbs().getUrl());
                        }
                    }

                    realmSet$trailDreamData_description(td.optString("description", ""));
                    realmSet$trailDreamData_hint_name(td.optString("hint_name", ""));
                    realmSet$trailDreamData_hint_text(td.optString("hint_text", ""));
                    // The missing-value markers differ: -1 for stop_displaying_compass and 0 for
                    // found_if_within.
                    realmSet$trailDreamData_stop_displaying_compass(td.isNull("stop_displaying_compass") ? -1 : td.optInt("stop_displaying_compass"));
                    realmSet$trailDreamData_found_if_within(td.isNull("found_if_within") ? 0 : td.optInt("found_if_within"));
                    JSONArray beacons;
                    if (!td.isNull("beacons")) {
                        beacons = td.optJSONArray("beacons");
                        // The beacon id list is replaced only when "beacons" is present. Otherwise
                        // earlier ids stay.
                        realmSet$trailDreamData_beacon_id (new RealmList<RealmIntObject>());
                        for (int i = 0; i < beacons.length(); i++) {
                            JSONObject bo = beacons.optJSONObject(i);
                            BeaconTHEntity beaconTHEntity = new BeaconTHEntity(context, bo);
                            realmGet$trailDreamData_beacon_id ().add(new RealmIntObject(beaconTHEntity.getId()));
                        }
                    }

                        // A failure reading the video is ignored, and trailDreamData_video keeps
                        // its previous value.
                        try {
                            if ((!td.isNull("video"))) {
                                JSONObject videoObjet = td.optJSONObject("video");
                                VideoRealmModel tvi = new VideoRealmModel(videoObjet, context);
                                realmSet$trailDreamData_video(tvi);

                            }

                        } catch (Exception e) {
                        }

                }
            }
}
