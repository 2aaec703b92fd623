package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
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
import org.json.JSONException;
import org.json.JSONObject;

public class DreamEntity extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_DreamEntityRealmProxyInterface {

    /**
     * The id comes from the dream JSON during parsing and is 0 when absent.
     */
    @PrimaryKey
    @Index
    private int id;

    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private String translatedDesc;
    @Ignore
    private JSONArray mapsJsonArray;
    @Ignore
    private JSONArray pinsJsonArray;
    @Ignore
    private JSONArray groupsJsonArray;

    @Ignore
    PinRealmModel tempin;

    /**
     * Fills this dream from a trail JSON object. Trail-level lists come from trailObject, and
     * dream fields from the dream object or, when it lacks an id, dream_details. Most lists are
     * replaced whenever their key is non-null, and items that fail to parse are skipped.
     */
    protected void parseTrailObject(JSONObject trailObject, long trailVersion, Context context, boolean fromRealm, boolean isOnline, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModels, ArrayList<LocationRealmModel> storedBeacons) {
        JSONArray activities;
        JSONObject dream = trailObject;
        // A version of 0 or less leaves the stored tbversion unchanged.
        if(trailVersion>0)
            realmSet$tbversion(trailVersion);

        long time=System.currentTimeMillis();
        String cacheInt=Long.toString(time);
        // This is read from the trail object first. It is replaced below only when the dream
        // object carries its own treasure_found.
        realmSet$treasure_found(trailObject.optBoolean("treasure_found"));

        if (!trailObject.isNull("activities") ) {
            activities = trailObject.optJSONArray("activities");
            realmSet$actList(new RealmList<ActivitiesRealmModel>());
            realmSet$activities(new RealmList<RealmIntObject>());
            for (int i = 0; i < activities.length(); i++) {
                try {
                    LLog.INSTANCE.e("activities", "" + activities.optJSONObject(i));
                    realmGet$actList().add(new ActivitiesRealmModel(activities.optJSONObject(i), true));
                    // The id is taken from the model just added, so the two lists stay
                    // index-aligned. If the constructor throws, neither list gets an entry.
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size() - 1).getId()));
                } catch (Exception e) {
                }
            }
        }

        if (!trailObject.isNull("photos_and_videos") ) {
            JSONArray photosAndVideosJSONArray = trailObject.optJSONArray("photos_and_videos");
            if(photosAndVideosJSONArray!=null){
            realmSet$photos(new RealmList<>());
            realmSet$videos(new RealmList<>());
            realmSet$photos_and_video(new RealmList<>());

            // photoAndVideoArray and photos360 are reused when already present, so repeated parses
            // append to them. photos, videos and photos_and_video start empty each time.
            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());

            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());

            for (int i = 0; i < photosAndVideosJSONArray.length(); i++) {
                try {
                    PhotoOrVideoRealmModel photoOrVideo = new PhotoOrVideoRealmModel(photosAndVideosJSONArray.optJSONObject(i));
                    // A non-360 photo goes to photos and a 360 photo to photos360. Any other type
                    // goes to videos, and to photos360 as well when it is 360. Every item, 360 or
                    // not, is also added to both combined lists.
                    if (photoOrVideo.getType().equalsIgnoreCase("photo")) {
                        if (photoOrVideo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideo.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photoOrVideo.getId()));
                        }
                    } else {
                        if (photoOrVideo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideo.getId()));
                        }

                        realmGet$videos().add(new RealmIntObject(photoOrVideo.getId()));
                    }
                    // The VideoRealmModel instance is not kept here; only its constructor runs.
                    if (photoOrVideo.getType().equalsIgnoreCase("video")) {
                        JSONObject jsonObject = photosAndVideosJSONArray.getJSONObject(i);
                        new VideoRealmModel(jsonObject, context);
                    }

                    realmGet$photos_and_video().add(new RealmIntObject(photoOrVideo.getId()));
                    realmGet$photoAndVideoArray().add(photoOrVideo);
                } catch (Exception e) {
                    LLog.INSTANCE.e("photos_and_videos", e.toString());
                }
            }
        }
        }
        JSONObject mapDrawings;

        if (!trailObject.isNull("map_drawings")) {
            mapDrawings = trailObject.optJSONObject("map_drawings");

                // These lists are reset whenever map_drawings is not null, even if it turns out
                // not to be an object and nothing is parsed.
                realmSet$pinsArray(new RealmList<>());
                realmSet$mapsArray(new RealmList<MapDrawingsEntity>());
                realmSet$groupsArray(new RealmList<MapGroup>());
                realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
                realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());
            if(mapDrawings!=null) {

                if (!mapDrawings.isNull("pins")) {
                    try {
                        pinsJsonArray = mapDrawings.optJSONArray("pins");
                    } catch (Exception e) {
                    }
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // beacons are not drawn as pins
                                boolean isBeacon=pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon");
                                if(isBeacon)
                                    continue;
                                // An entry with several positions gives one pin per position, all
                                // sharing the same "object". Otherwise the whole entry becomes a
                                // single pin.
                                if(pinsJsonArray.optJSONObject(i).optJSONArray("position").length()>1){
                                    JSONArray positionArray=pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                    for (int j = 0; j<positionArray.length(); j++) {
                                        realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(
                                                positionArray.optJSONObject(j),
                                                pinsJsonArray.optJSONObject(i).optJSONObject("object"), true, null, context).getId()));
                                    }
                                }else{
                                    realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.getJSONObject(i), true, context,0).getId()));
                                }

                            } catch (Exception e) {
                                LLog.INSTANCE.e("excParsePins", e.toString());
                            }
                        }
                    }
                }
                if (!mapDrawings.isNull("maps")) {
                    try {
                        mapsJsonArray = mapDrawings.optJSONArray("maps");

                    }catch (Exception e){
                        LLog.INSTANCE.e("maps", e.toString());

                    }
                    realmSet$mapsArray(new RealmList<>());

                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                realmGet$mapsArray().add(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), true));
                                // The id is read from the element just added, keeping mapsArray
                                // and mMapsArrayIds aligned.
                                realmGet$mMapsArrayIds().add(new RealmIntObject(realmGet$mapsArray().get(realmGet$mapsArray().size()-1).getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", e.toString());
                            }
                        }
                    }
                }
                if (!mapDrawings.isNull("groups")) {
                    try {
                        groupsJsonArray = mapDrawings.optJSONArray("groups");
                    }catch (Exception e){
                    }
                    realmSet$groupsArray(new RealmList<>());
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                realmGet$groupsArray().add(new MapGroup(groupsJsonArray.optJSONObject(i)));
                                // Same pairing as for maps: each group and its id are added
                                // together or not at all.
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(realmGet$groupsArray().get(realmGet$groupsArray().size()-1).getId()));
                            } catch (Exception e) {
                                LLog.INSTANCE.e("groupscrash", e.toString());
                            }
                        }
                    }
                }
            }
        }

        // Ids are appended without checking what photos_and_videos already added, so an item
        // listed in both arrays appears twice.
        if (!trailObject.isNull("photos_and_videos_360")) {
            JSONArray photosAndVideos360JSONArray = trailObject.optJSONArray("photos_and_videos_360");

            if (photosAndVideos360JSONArray != null) {
                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<>());

                for (int i = 0; i < photosAndVideos360JSONArray.length(); i++) {
                    try {
                        JSONObject jsonObject = photosAndVideos360JSONArray.getJSONObject(i);
                        PhotoOrVideoRealmModel photoOrVideo360 = new PhotoOrVideoRealmModel(jsonObject);
                        realmGet$photos360().add(new RealmIntObject(photoOrVideo360.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }

        }

        {
            // upcoming_events is always reset to empty; nothing here fills it.
            realmSet$upcoming_events(new RealmList<>());
        }

        if (!trailObject.isNull("things_to_do")) {
            JSONArray things_to_do_array = trailObject.optJSONArray("things_to_do");
            if (things_to_do_array != null) {
                realmSet$things_to_do(new RealmList<RealmIntObject>());
                realmSet$drarr(new RealmList<ThingsToDo>());

                for (int i = 0; i < things_to_do_array.length(); i++) {
                    try {
                        JSONObject jsonObject = things_to_do_array.getJSONObject(i);
                        ThingsToDo thingsToDo = new ThingsToDo(jsonObject, context, fromRealm,true);
                        thingsToDo.setT2D(true,context);
                        realmGet$drarr().add(thingsToDo);
                        realmGet$things_to_do().add(new RealmIntObject(thingsToDo.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }

       }
        // The count comes from the trail object, not dream_details, and is 0 when absent.
        realmSet$things_to_do_count(trailObject.optInt("things_to_do_count"));

        if (!trailObject.isNull("facilities")) {
            JSONArray facilitiesJSONObject = trailObject.optJSONArray("facilities");

            if (facilitiesJSONObject != null) {
                realmSet$facilityEntityArrayList(new RealmList<>());
                realmSet$facilityEntityArrayListObjects(new RealmList<>());
                for (int i = 0; i < facilitiesJSONObject.length(); i++) {
                    try {
                        JSONObject jsonObject = facilitiesJSONObject.optJSONObject(i);

                        FacilityRealmModelNew facilityEntity = new FacilityRealmModelNew(jsonObject);
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(facilityEntity.getId()));
                        realmGet$facilityEntityArrayListObjects().add(facilityEntity);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (!trailObject.isNull("parents")) {
            JSONArray parentsJSONObject = trailObject.optJSONArray("parents");

                if (parentsJSONObject != null) {
                realmSet$parents(new RealmList<>());

                for (int i = 0; i < parentsJSONObject.length(); i++) {
                    try {
                        JSONObject parentJSONObject = parentsJSONObject.getJSONObject(i);
                        // Only parent ids are kept. Entries without an integer id are skipped.
                        realmGet$parents().add(new RealmIntObject(parentJSONObject.getInt("id")));
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        //parse dream_children
        if (!trailObject.isNull("dream_children")) {
            realmSet$dream_children(new RealmList<DreamEntity>());

            JSONArray jsonArrayDreamChildren = trailObject.optJSONArray("dream_children");
            if (jsonArrayDreamChildren != null) {
                for (int i = 0; i < jsonArrayDreamChildren.length(); i++) {
                    JSONObject child = jsonArrayDreamChildren.optJSONObject(i);

                    // Each child is built as a full DreamEntity from its own JSON.
                    DreamEntity childEntity = new DreamEntity(child, context, true);

                    realmGet$dream_children().add(childEntity);

                }
            }
        }

        //parse dream_details
        if (!trailObject.isNull("dream_details")) {
            JSONObject dream_details = trailObject.optJSONObject("dream_details");
            if (dream_details != null) {
                // without a top-level id the dream fields are read from dream_details
                if (trailObject.isNull("id")) {
                    dream = dream_details;
                } else {
                    realmSet$permanently_closed(dream_details.optBoolean("permanently_closed"));
                    realmSet$temporarily_closed(dream_details.optBoolean("temporarily_closed"));

                }
                if (!dream_details.isNull("audio")) {
                    realmSet$audio(dream_details.optString("audio"));
                    downloadAudio(realmGet$audio());
                }

                // The presence check is made on dream_details, but the value is read from dream,
                // which is dream_details only when the trail object has no id. A stored -1 means
                // dream_details lacks privacy_settings.
                realmSet$privacy_settings(dream_details.isNull("privacy_settings") ? -1 : dream.optInt("privacy_settings"));

                if(!dream.isNull("treasure_found")){
                    realmSet$treasure_found(dream.optBoolean("treasure_found"));
                }

            }
        }

        //parse dream
        realmSet$transit_info(dream.isNull("transit_info")? "":dream.optString("transit_info"));
        realmSet$hide_on_main_maps(dream.optBoolean("hide_on_main_maps"));
        realmSet$id(dream.optInt("id"));
        realmSet$name(dream.isNull("name")? "":dream.optString("name"));
        realmSet$is_dream(dream.optBoolean("is_dream",false));
        realmSet$description(dream.isNull("description")? "":dream.optString("description"));
        // The description counts as already translated only for English. For any other language,
        // or none, translatedDesc is null.
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? realmGet$description() : null;
        // optDouble yields NaN when distance is absent. The same holds for rating below.
        realmSet$distance(dream.optDouble("distance"));
        realmSet$state_name(dream.isNull("state_name")? "":dream.optString("state_name"));

        JSONObject imageJSONObject = dream.optJSONObject("image");
        ImageEntity imageEntity = new ImageEntity(imageJSONObject);
        realmSet$imageUrl(imageEntity.getFeature()!= null?imageEntity.getFeature().getUrl():null);
        realmSet$thumbUrl(imageEntity.getThumbs()!= null?imageEntity.getThumbs().getUrl():null);

        // Both statuses start equal to the server value, 0 when absent.
        int status = dream.optInt("status");
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);

        realmSet$rating((float) dream.optDouble("rating"));

        // When detailed_fields is missing, it is created on the input JSON itself, holding only
        // hours, so the caller's object is changed. Because of this, the detailed_fields reads
        // further down find an object even when the server sent none. If hours is absent, put with
        // a null value leaves the new object empty.
        try{
            JSONObject hours_json = dream.optJSONObject("hours");
            if(dream.isNull("detailed_fields")){
                dream.put("detailed_fields",new JSONObject());
                dream.optJSONObject("detailed_fields").put("hours",hours_json);
            }

            // A top-level closed flag is copied into detailed_fields only when detailed_fields has
            // no value of its own, so the detailed_fields value wins.
            if (!dream.isNull("temporarily_closed") && dream.optJSONObject("detailed_fields").isNull("temporarily_closed")) {
                dream.optJSONObject("detailed_fields").put("temporarily_closed", dream.optBoolean("temporarily_closed"));
            }
            if (!dream.isNull("permanently_closed") && dream.optJSONObject("detailed_fields").isNull("permanently_closed")) {
                dream.optJSONObject("detailed_fields").put("permanently_closed", dream.optBoolean("permanently_closed"));
            }
            if (!dream.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<SeasonalHoursRealmObject>());
                JSONArray seasonalHours = dream.optJSONArray("seasonal_hours");
                for (int i1 = 0; i1 < seasonalHours.length(); i1++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject( seasonalHours.optJSONObject(i1)));
                }
            }

        }catch (Exception e){
        }
        // If hours is an object, its JSON text is stored. For example, {"mon":"9-5"} is kept as
        // that string.
        realmSet$hours(dream.isNull("hours")? "":dream.optString("hours"));

        realmSet$dream_type(dream.optInt("dream_type"));

        realmSet$festival_url(dream.isNull("festival_url")? "":dream.optString("festival_url"));

        realmSet$showLodgingSubmenu(dream.optBoolean("show_lodging_submenu"));
        // Seconds become milliseconds, for example 1500 → 1500000. A missing value stays 0.
        realmSet$checked_off_at(dream.optLong("checked_off_at") * 1000);
        LLog.INSTANCE.e("checkdedonfff", realmGet$checked_off_at() + "");
        realmSet$showFoodSubmenu(dream.optBoolean("show_food_submenu"));
        realmSet$opentable(dream.isNull("opentable_url")? "":dream.optString("opentable_url"));
        realmSet$review(dream.optBoolean("reviewed"));
        realmSet$approved_date(dream.optLong("approved_date")*1000);


        LLog.INSTANCE.e("parial_name", dream.toString());
        if(!dream.isNull("partial_name")){
            try {

                JSONObject obj = dream.optJSONObject("partial_name");
                if(obj!=null){
                    realmSet$partial_action_verb(obj.isNull("action_verb")? "" :obj.optString("action_verb"));
                    realmSet$partial_main_loc_name(obj.isNull("main_loc_name")? "" :obj.optString("main_loc_name"));
                    realmSet$partial_short_name(obj.isNull("short_name")? "" :obj.optString("short_name"));
                }

            }catch (Exception e){
                LLog.INSTANCE.e("parial_name", e.toString());
            }
        }
        LLog.INSTANCE.e("parial_name", dream.optJSONObject("partial_name")+" " + realmGet$partial_action_verb() + " "+realmGet$partial_main_loc_name() +" " + realmGet$partial_short_name()+" text");


        try {
            if (!dream.isNull("icon")) {
                JSONObject icon = dream.optJSONObject("icon");
                // Only the icon pin's id is persisted. The pin itself is kept in tempin for the
                // map pins built below.
                tempin = new PinRealmModel(icon, context);
                realmSet$icon(tempin.getId());
                // the dream keeps only the id of its icon pin
                LLog.INSTANCE.e(DreamEntity.class.getSimpleName(),"parseObject: "+realmGet$icon());
            }

        } catch (Exception ignored) {
            LLog.INSTANCE.e("addicon", "addiconError");
        }

        //coordinate extra
        if (!dream.isNull("coordinates_extra")&&
                (realmGet$pinListReadyForMapID()==null||realmGet$pinListReadyForMapID().size()==0)) {
            ArrayList<CoordinateExtraRealmModel> coordinates = new ArrayList<>();
            JSONArray jsonArrayCoordinatesExtra = dream.optJSONArray("coordinates_extra");
            realmSet$coordinates_extra(new RealmList<>());
            if(realmGet$pinListReadyForMap()==null)
                realmSet$pinListReadyForMap(new RealmList<>());
            if(realmGet$pinListReadyForMapID()==null)
                realmSet$pinListReadyForMapID(new RealmList<>());

                for (int i = 0; i < jsonArrayCoordinatesExtra.length(); i++) {
                    try {
                        // With either flag set, every entry is skipped, so coordinates_extra stays
                        // empty and no map pins are added.
                        if(dream.optBoolean("only_t2d_parent_flag",false)||dream.optBoolean("hide_on_main_maps",false))continue;
                        JSONArray coordinatesJSONArray = jsonArrayCoordinatesExtra.getJSONArray(i);
                        CoordinateExtraRealmModel coordinates1 = new CoordinateExtraRealmModel(coordinatesJSONArray, coordinateExtraRealmModels != null,context);
                        coordinates.add(coordinates1);
                        PinRealmModel pinForMap = new PinRealmModel();
                        pinForMap.setDreamEntity(this);

                        // optString returns an empty string rather than null when retinaUrl is
                        // absent. So this branch runs whenever icon.icon is an object, and the pin
                        // may get an empty icon URL.
                        if (dream.optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("icon") != null && dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null) {
                            pinForMap.setIcon(dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                            pinForMap.setIconUrl(dream.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                        }else{
                            // This falls back to the icon pin built above. tempin is not persisted
                            // and is only reassigned when a parse has an icon, so a later parse
                            // without one reuses the earlier pin.
                            if(tempin!=null&&tempin.getIconUrl()!=null&&tempin.getIconUrl()!=null){
                                pinForMap.setIcon(tempin.getIcon(), false);
                                pinForMap.setIconUrl(tempin.getIconUrl(), false);
                            }
                        }
                        pinForMap.setLat(coordinates1.getLat(),context);
                        pinForMap.setLon(coordinates1.getLon(),context);
                        pinForMap.setName(realmGet$name());
                        // The pin id is id * (i + 1). For dream 42 that gives 42, 84, 126 for the
                        // first three coordinates.
                        pinForMap.setId((int) (realmGet$id() + (realmGet$id()*i)));
                        // The key is the latitude text followed by the longitude text. For
                        // example, lat 12.5 and lon -3.25 give "12.5-3.25". It is used below to
                        // drop pins at a position already listed.
                        pinForMap.setSearchableItem(Double.toString(pinForMap.getLat()) + pinForMap.getLon());

                        // The coordinate id is recorded even when the pin turns out to be a
                        // duplicate and is not added.
                        realmGet$coordinates_extra().add(new RealmIntObject(coordinates.get(coordinates.size()-1).getId()));
                        // skip pins already placed at the same position
                        boolean add = true;
                        // Each pin key is compared case-insensitively against all stored keys, so
                        // this step grows with the number of pins already placed.
                        for (int i1 = 0; i1 < realmGet$pinListReadyForMapID().size(); i1++) {
                            if (realmGet$pinListReadyForMapID().get(i1).getObStr().equalsIgnoreCase(pinForMap.getSearchableItem())) {
                                add = false;
                            }
                        }

                        if (add) {
                            realmGet$pinListReadyForMap().add(pinForMap);
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(pinForMap.getSearchableItem()));
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat",e.toString());
                    }
                }
            // The caller's list receives every parsed coordinate, including those whose pins were
            // dropped as duplicates.
            if(coordinateExtraRealmModels!=null) {
                coordinateExtraRealmModels.addAll(coordinates);
            }
        }


        if (!dream.isNull("dream_categories")) {
            JSONArray jsonArrayDreamCategories = dream.optJSONArray("dream_categories");
            realmSet$dream_categories(new RealmList<RealmStrObject>());
            for (int i = 0; i < jsonArrayDreamCategories.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(jsonArrayDreamCategories.getString(i)));
                } catch (Exception ignored) {
                }

            }}
        if (!dream.isNull("trail_dream_data")) {
            JSONObject trailDreamData = new JSONObject();
            try{
                trailDreamData = dream.getJSONObject("trail_dream_data");
            }catch (Exception ignored){}
            if (!trailDreamData.isNull("audio")) {
                realmSet$trailDreamData_audio(trailDreamData.isNull("audio")?"": trailDreamData.optString("audio"));
                downloadAudio(realmGet$trailDreamData_audio());
            }
            JSONObject jsonObject = trailDreamData.optJSONObject("default_360_photo");
            ImageEntity photoEntity = new ImageEntity(jsonObject);
            // Without a feature image, photo_360_default keeps its previous value.
            if(photoEntity!=null&&photoEntity.getFeature()!=null)
                realmSet$photo_360_default(photoEntity.getFeature().getUrl());



            realmSet$trailDreamData_description(trailDreamData.isNull("description")?"":trailDreamData.optString("description"));

            realmSet$trailDreamData_hint_name(trailDreamData.isNull("hint_name")?"":trailDreamData.optString("hint_name"));
            realmSet$trailDreamData_hint_text(trailDreamData.isNull("hint_text")?"":trailDreamData.optString("hint_text"));
            // -1 and 0 mark an absent value. The fallback branch below checks these same
            // sentinels, so they must stay in step.
            realmSet$trailDreamData_stop_displaying_compass(trailDreamData.isNull("stop_displaying_compass")?-1:trailDreamData.optInt("stop_displaying_compass"));
            realmSet$trailDreamData_found_if_within(trailDreamData.isNull("found_if_within")?0:trailDreamData.optInt("found_if_within"));

            if (!trailDreamData.isNull("beacons")) {

                JSONArray jsonArrayBeacons = trailDreamData.optJSONArray("beacons");
                realmSet$trailDreamData_beacon_id(new RealmList<RealmIntObject>());
                for (int i = 0; i < jsonArrayBeacons.length(); i++) {
                    realmGet$trailDreamData_beacon_id().add(new RealmIntObject(
                            new BeaconTHEntity(context, jsonArrayBeacons.optJSONObject(i)).getId()));
                }
            }
            try {
                if (!trailDreamData.isNull("video")) {
                    JSONObject video = trailDreamData.optJSONObject("video");
                    realmSet$trailDreamData_video(new VideoRealmModel(video, context));
                }

            } catch (Exception e) {
            }
        }else{
            // Without trail_dream_data, fields are copied from the stored DreamEntity with the id
            // set above. Only non-empty or non-sentinel stored values are taken. If any step
            // throws, the exception is logged and the remaining copies are skipped.
            try {
                // fall back to the trail dream data already stored for this dream
                DreamEntity dreamRealmModel = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
                // Empty stored values are not copied, so they never overwrite what this parse set.
                if (dreamRealmModel.getTrailDreamData_audio()!=null&&dreamRealmModel.getTrailDreamData_audio().length()>0) {
                    realmSet$trailDreamData_audio(dreamRealmModel.getTrailDreamData_audio());
                    downloadAudio(realmGet$trailDreamData_audio());
                }
                if (dreamRealmModel.getTrailDreamData_description()!=null&&dreamRealmModel.getTrailDreamData_description().length()>0) {
                    realmSet$trailDreamData_description(dreamRealmModel.getTrailDreamData_description());
                }
                if (dreamRealmModel.getTrailDreamData_hint_name()!=null&&dreamRealmModel.getTrailDreamData_hint_name().length()>0) {
                    realmSet$trailDreamData_hint_name(dreamRealmModel.getTrailDreamData_hint_name());
                }
                if (dreamRealmModel.getTrailDreamData_hint_text()!=null&&dreamRealmModel.getTrailDreamData_hint_text().length()>0) {
                    realmSet$trailDreamData_hint_text(dreamRealmModel.getTrailDreamData_hint_text());
                }
                if (dreamRealmModel.realmGet$trailDreamData_stop_displaying_compass()!=-1) {
                    realmSet$trailDreamData_stop_displaying_compass(dreamRealmModel.realmGet$trailDreamData_stop_displaying_compass());
                }
                if (dreamRealmModel.getTrailDreamData_found_if_within()!=0) {
                    realmSet$trailDreamData_found_if_within(dreamRealmModel.getTrailDreamData_found_if_within());
                }
                if (dreamRealmModel.getTrailDreamData_beacon_id()!=null&&dreamRealmModel.getTrailDreamData_beacon_id().size()>0) {
                    realmSet$trailDreamData_beacon_id(dreamRealmModel.getTrailDreamData_beacon_id());
                }

                try {
                    if (dreamRealmModel.getTrailDreamData_video()!=null) {
                        realmSet$trailDreamData_video(dreamRealmModel.getTrailDreamData_video());
                    }
                }catch (Exception e){
                }

            }catch (Exception e){
                LLog.INSTANCE.e("execute2", e.toString());
            }
        }


        realmSet$on_short_list(dream.optBoolean("on_short_list"));
        realmSet$main_park(dream.optBoolean("main_park"));
        realmSet$freeAppPurchase(dream.optBoolean("free_app_purchase"));
        realmSet$sponsored(dream.optBoolean("sponsored"));
        realmSet$limitedFeatures(dream.optBoolean("limited_features"));
        realmSet$open_status(dream.optBoolean("open_status"));


        realmSet$is_main_dream_for_map(dream.optBoolean("is_main_dream_for_map"));




        if (!dream.isNull("photos")) {
            JSONArray photoArray = dream.optJSONArray("photos");
            if (realmGet$photos() == null)
                realmSet$photos(new RealmList<>());
            if (realmGet$photos_and_video() == null)
                realmSet$photos_and_video(new RealmList<>());
            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());
            for (int i = 0; i < photoArray.length(); i++) {
                try {
                    JSONObject jsonObject = photoArray.getJSONObject(i);
                    PhotoOrVideoRealmModel photo = null;
                    try {
                        photo = new PhotoOrVideoRealmModel(jsonObject);
                    }catch (Exception e){

                    }
                    // Unlike photos_and_videos, these arrays append to the lists built earlier.
                    // 360 items go only to photos360 and stay out of the combined lists.
                    if (photo.getType().equalsIgnoreCase("photo")) {
                        if (photo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photo.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photo.getId()));
                        }
                    } else {

                        if (photo.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photo.getId()));
                        }
                    }



                    if(!photo.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photo.getId()));
                        realmGet$photoAndVideoArray().add(photo);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (!dream.isNull("videos")) {
            JSONArray videoArray = dream.optJSONArray("videos");
            if (realmGet$videos() == null)
                realmSet$videos(new RealmList<>());
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<>());

            if (realmGet$photos_and_video() == null)
                realmSet$photos_and_video(new RealmList<>());

            if (realmGet$photoAndVideoArray() == null)
                realmSet$photoAndVideoArray(new RealmList<>());

            LLog.INSTANCE.e("videoTrails",videoArray.toString()+"aa");
            for (int i = 0; i < videoArray.length(); i++) {
                try {
                    JSONObject jsonObject = videoArray.getJSONObject(i);

                    PhotoOrVideoRealmModel photoEntity = null;
                    try {
                         photoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    }catch (Exception ignored){

                    }

                    // Any item here that is not 360 is counted as a video, whatever its type.
                    if (photoEntity.is360()) {

                        realmGet$photos360().add(new RealmIntObject(photoEntity.getId()));
                    } else {
                        realmGet$videos().add(new RealmIntObject(photoEntity.getId()));
                    }
                    if(!photoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoEntity);
                    }

                } catch (Exception ignored) {
                }
            }

        }

        if (!dream.isNull("ar")) {
            try {
                JSONObject audioRealityJSONObject = dream.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(audioRealityJSONObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }

                if (!dream.optJSONObject("ar").isNull("vuforia_targets")) {
                    JSONArray vuforiaTargetsJSONArray = dream.optJSONObject("ar").optJSONArray("vuforia_targets");
                    realmSet$vufori_targets(new RealmList<>());
                    if (realmGet$photos360() == null)
                        realmSet$photos360(new RealmList<>());

                        for (int i = 0; i < vuforiaTargetsJSONArray.length(); i++) {//ar data
                            try {
                                JSONObject vuforiaJSONObject = vuforiaTargetsJSONArray.getJSONObject(i);
                                // Vuforia targets are tied to the icon pin id, so the icon must
                                // already be parsed. With no icon, this is whatever value icon
                                // already held.
                                int id = realmGet$icon();

                                VuforiaTargetsRealmModel vuforiaTargetsRealmModel =new VuforiaTargetsRealmModel(vuforiaJSONObject, id,context);
                                realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));

                                // Each target's 360 media are appended to photos360 unless the
                                // list already contains that entry.
                                for (int j = 0; j < vuforiaTargetsRealmModel.getMedia360IDarr().size(); j++) {
                                    if(realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(j))==false){
                                        realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(j));
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }
                }
            }





        // This overwrites the closed flags taken from dream_details above. detailed_fields is
        // usually present thanks to the step near the hours parsing, and optBoolean yields false
        // for any flag it lacks.
        if (!dream.isNull("detailed_fields")) {
            JSONObject detailedFields = dream.optJSONObject("detailed_fields");
            realmSet$permanently_closed(detailedFields.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(detailedFields.optBoolean("temporarily_closed"));
        }

        // All steps in this block share one catch, so the first exception ends the block. Steps
        // that already ran keep their values; later ones are skipped without notice.
        try {
            realmSet$enable_uber(dream.optBoolean("enable_uber"));
            realmSet$expected_length_stay(dream.isNull("expected_length_stay")? "" : dream.optString("expected_length_stay"));
            if (!dream.isNull("description_source")) {
                try {
                    JSONObject description_source = dream.getJSONObject("description_source");
                    realmSet$description_name(description_source.isNull("name")? "" : description_source.optString("name"));
                    realmSet$description_url(description_source.isNull("url")? "" : description_source.optString("url"));
                } catch (Exception ignored) {
                }

            }

            if (!dream.isNull("amenities")) {
                JSONArray amenities_json_arr = dream.optJSONArray("amenities");
                realmSet$amenities(new RealmList<RealmStrObject>());
                for (int i = 0; i < amenities_json_arr.length(); i++) {
                    try {
                        JSONObject activity = amenities_json_arr.getJSONObject(i);
                        // Only active amenities are kept, stored by code. An entry missing either
                        // field is skipped.
                        if (activity.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(activity.getString("code")));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            //Trails
            if (!dream.isNull("trails")) {
                JSONArray array = dream.optJSONArray("trails");
                realmSet$trails(new RealmList<RealmIntObject>());
                realmSet$trailObjects(new RealmList<NewTrailRealmModel>());

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);


                    // There is no per-trail catch, so one failing trail ends the whole block
                    // through the outer catch.
                    NewTrailRealmModel trail = new NewTrailRealmModel(jsonObject, context,true);
                    realmGet$trails().add(new RealmIntObject(trail.getId()));
                    realmGet$trailObjects().add(trail);

                }
            }

            // ar was already built from the same JSON near the top. A new ArRealmObject replaces
            // it here, if this block gets this far.
            if (!dream.isNull("ar")) {
                JSONObject audioRealityJSONObject = dream.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(audioRealityJSONObject));
            }

            realmSet$ar_flag(dream.optBoolean("ar_flag",false));
            realmSet$dream_zoom_distance(dream.optInt("dream_zoom_distance"));
            realmSet$stamps_count(dream.optInt("stamps_count"));
            realmSet$wants_count(dream.optInt("wants_count"));
            realmSet$user_dream_id(dream.optInt("user_dream_id"));
            realmSet$checked_off_at(dream.optLong("checked_off_at") * 1000);
            realmSet$main_park(dream.optBoolean("main_park"));
            realmSet$short_link(dream.isNull("short_link")? "" : dream.optString("short_link"));
            realmSet$trail_map_flag(dream.optBoolean("trail_map_flag"));
            // getBoolean throws when trail_dream_page_flag is missing or not a boolean. The catch
            // then skips everything after it in this block: the image refresh, state_name,
            // open_status, user_rating, the DreamDetailedFieldsRealmModel and dream_type.
            realmSet$trail_dream_page_flag(dream.getBoolean("trail_dream_page_flag"));
            JSONObject imagejSON = dream.optJSONObject("image");
            ImageEntity entity = new ImageEntity(imagejSON);
            // Unlike the earlier image step, this only overwrites URLs that are present and never
            // sets them to null.
            if(entity!=null&&entity.getFeature()!=null)
                realmSet$imageUrl(entity.getFeature().getUrl());
            if(entity!=null&&entity.getThumbs()!=null)
                realmSet$thumbUrl(entity.getThumbs().getUrl());

            realmSet$state_name(dream.isNull("state_name")? "" : dream.optString("state_name"));
            realmSet$open_status(dream.optBoolean("open_status"));
            realmSet$user_rating(dream.optInt("user_rating"));

            if(!dream.isNull("detailed_fields")){
                LLog.INSTANCE.e("detailed_fields", dream.getJSONObject("detailed_fields").toString());
                JSONObject detailedFields = dream.getJSONObject("detailed_fields");
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailedFields));
            }
            realmSet$dream_type(dream.optInt("dream_type"));

        }catch (Exception e) {
            LLog.INSTANCE.e("dream_detailex", e.toString());
        }
        if (!dream.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<>());
            JSONArray jsonArrayMainDream = dream.optJSONArray("main_dream_for_companions");
            for (int i = 0; i < jsonArrayMainDream.length(); i++)
                realmGet$main_dream_for_companions().add(new RealmStrObject(jsonArrayMainDream.optString(i)));
        }
    }

}
