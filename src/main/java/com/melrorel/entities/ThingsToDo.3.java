package com.melrorel.entities;

import android.content.Context;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject,
        JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {


    /**
     * The primary key means copyToRealmOrUpdate and insertOrUpdate replace any stored row with the
     * same id instead of adding a second one.
     */
    @Index
    @PrimaryKey
    private int id;

    /**
     * This is set from the device locale in every constructor. parseObject compares it with
     * English to decide whether the raw description already counts as translated.
     */
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private ArrayList<NewTrailRealmModel> trailObjects;
    @Ignore
    private String translatedDesc;
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;
    @Ignore
    private ArrayList<MapGroup> groupsArray;

    /**
     * These hold the raw JSON arrays from map_drawings. Only the ids parsed from them are kept in
     * Realm fields.
     */
    @Ignore
    private JSONArray pinsJsonArray;

    /**
     * When the object or the context is null, nothing is parsed and only the defaults set here
     * apply. The second and third constructors always save media, while this one lets the caller
     * choose.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, boolean saveMedia) {

        // This must run before parseObject, which sets the flag back to true when full data is
        // parsed.
        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        // English needs no translation, so the description is treated as already translated.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, null, null, saveMedia);
        }
    }

    /**
     * The noffCoort list receives the coordinate models built in parseObject, for callers that
     * keep them offline.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> noffCoort) {

        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, noffCoort, null, true);
        }
    }


    /**
     * Same as the previous constructor, but it also collects the parsed LocationRealmModel objects
     * into noffLoc. A non-null noffLoc also changes how each LocationRealmModel is built.
     */
    public ThingsToDo(JSONObject object, Context context, boolean isSearch, boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> noffCoort, ArrayList<LocationRealmModel> noffLoc) {

        realmSet$fullDataLoaded(false);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (object != null && context != null) {

            parseObject(object, 0, context, isSearch, parseOnlyBaseData, noffCoort, noffLoc, true);
        }
    }

    @Ignore
    private JSONArray mapsJsonArray;

    @Ignore
    private JSONArray groupsJsonArray;

    /**
     * This is a light parse for home lists that reads only the id, the name and the feature image
     * URL. It stores nothing in Realm and ignores tbversion and context.
     */
    private void parseForHome(JSONObject object, long tbversion, Context context) {
        realmSet$id(object.optInt("id"));

        // A JSON null becomes an empty string so the name is never null. A missing key gives the
        // same result, because isNull is also true for absent keys.
        realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"));

        // When the image has no feature entry, imageUrl is stored as null.
        realmSet$imageUrl(imageEntity.getFeature()!=null?imageEntity.getFeature().getUrl():null );
    }

    /**
     * This is the dream-level pin icon parsed from "icon". It is the fallback icon for location
     * pins and coordinates_extra pins, so "icon" has to be parsed before "locations" and
     * "coordinates_extra".
     */
    @Ignore
    PinRealmModel tempin;

    // Reads a server payload into this dream and stores the related records in the online Realm.
    protected void parseObject(JSONObject object, long tbversion, Context context, boolean isSearch,
                               boolean parseOnlyBaseData, ArrayList<CoordinateExtraRealmModel> nOffCoord, ArrayList<LocationRealmModel> nOffLoc, boolean saveMedia) {

        // A tbversion of 0 or less leaves the stored version untouched. The constructors always
        // pass 0.
        if (tbversion > 0) {
            realmSet$tbversion(tbversion);
        }
        // A base-only parse keeps fullDataLoaded false, so callers can tell that a full payload is
        // still to be loaded.
        if (!parseOnlyBaseData) {
            realmSet$fullDataLoaded(true);
        }
        // The list is replaced on each parse. If one ticket fails, the whole loop stops, and the
        // tickets before it stay in the list.
        if (!object.isNull("tickets")) {
            try {
                realmSet$tickets(new RealmList<>());
                JSONArray array = object.optJSONArray("tickets");

                for (int i = 0; i < array.length(); i++) {
                    realmGet$tickets().add(new TicketEntity(array.optJSONObject(i), context, true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing key reads as false here. The value may be overwritten from dream_details
        // further down.
        realmSet$treasure_found(object.optBoolean("treasure_found"));


        // Each activity is kept twice: as a full model in actList, which is saved later, and as an
        // id wrapper in activities. A failing entry is skipped in both lists, so the two stay
        // aligned.
        if (!object.isNull("activities")) {
            JSONArray array = object.optJSONArray("activities");

            realmSet$actList(new RealmList<>());
            realmSet$activities(new RealmList<>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.optJSONObject(i);

                    realmGet$actList().add(new ActivitiesRealmModel(obj, true));
                    // This reads the id of the element just added, so it depends on the add on the
                    // line before succeeding.
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size()-1).getId()));

                } catch (Exception ignored) {
                }
            }

        }

        // The three id lists are reset whenever the key is present, even when its value is not an
        // object.
        if(!object.isNull("map_drawings")){
            JSONObject drawMapObject = object.optJSONObject("map_drawings");
            pinsArray = new ArrayList<>();
            mapsArray = new ArrayList<>();
            groupsArray = new ArrayList<>();

            realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
            realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
            realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());

            if(drawMapObject!=null) {

                if (!drawMapObject.isNull("pins")) {
                    try {
                        pinsJsonArray = drawMapObject.getJSONArray("pins");
                    } catch (Exception e) {
                    }
                    // A failed getJSONArray leaves pinsJsonArray null, or set from an earlier
                    // parse, so this check guards the loop. The index i is passed to each pin and
                    // may take part in its identity.
                    if (pinsJsonArray != null && pinsJsonArray.length() > 0) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {
                            try {
                                // A pin that fails to parse is logged and skipped. Its id is not
                                // recorded, and the other pins are still read.
                                realmGet$mPinsArrayIds().add(new RealmIntObject(new PinsForDrawMap(pinsJsonArray.optJSONObject(i), false, context, i).getId()));
                            } catch (Exception exc) {
                                LLog.INSTANCE.e("excParsePins", exc.toString());
                            }
                        }
                    }
                }

                if (!drawMapObject.isNull("maps")) {
                    try {
                        mapsJsonArray = drawMapObject.getJSONArray("maps");
                    } catch (Exception e) {
                    }
                    // A failing map entry is logged and skipped. The ids of the other maps are
                    // kept.
                    if (mapsJsonArray != null && mapsJsonArray.length() > 0) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                realmGet$mMapsArrayIds().add(new RealmIntObject(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), false).getId()));
                            } catch (Exception exc) {
                                exc.printStackTrace();
                                LLog.INSTANCE.e("mapsParscr", exc.toString());
                            }
                        }
                    }
                }
                if (!drawMapObject.isNull("groups")) {
                    try {
                        groupsJsonArray = drawMapObject.getJSONArray("groups");
                    } catch (Exception e) {
                    }
                    if (groupsJsonArray != null && groupsJsonArray.length() > 0) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(new MapGroup(groupsJsonArray.optJSONObject(i)).getId()));
                            } catch (Exception e) {
                                LLog.INSTANCE.e("groupscrash", e.toString());
                            }
                        }
                    }


                }
            }
        }


        // The full article models go to artar, which is saved later. articles_sites keeps their
        // ids in the same order.
        if (!object.isNull("articles_sites")) {
            JSONArray array = object.optJSONArray("articles_sites");
            realmSet$artar(new RealmList<ArticleRealmModel>());

            realmSet$articles_sites(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    realmGet$artar().add(new ArticleRealmModel(array.optJSONObject(i), true));

                    realmGet$articles_sites().add(new RealmIntObject(realmGet$artar().get(realmGet$artar().size() - 1).getId()));
                } catch (Exception e) {
                    LLog.INSTANCE.e("articles_sites", e.toString());
                }
            }
        }

        // All three lists are reset on each parse, while photos360 is kept. The
        // "photos_and_videos_360", "photos", "videos" and "ar" sections all append to photos360,
        // so resetting it here would wipe the ids they add.
        if (!object.isNull("photos_and_videos")) {

            JSONArray arrayOfPhoto = object.optJSONArray("photos_and_videos");
            if (arrayOfPhoto != null) {

                realmSet$photos(new RealmList<RealmIntObject>());
                realmSet$videos(new RealmList<RealmIntObject>());
                realmSet$photos_and_video(new RealmList<RealmIntObject>());

                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(arrayOfPhoto.optJSONObject(i), saveMedia);

                        // Any type other than "photo" is handled as a video. A 360 video goes into
                        // both photos360 and videos, while a 360 photo goes only into photos360.
                        if (photoOrVideoRealmModel.getType().equalsIgnoreCase("photo")) {
                            if (photoOrVideoRealmModel.is360()) {
                                realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            } else {
                                realmGet$photos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            }
                        } else {
                            if (photoOrVideoRealmModel.is360()) {
                                realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                            }
                            realmGet$videos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        }




                        // For videos, a VideoRealmModel is also built from the same JSON. The
                        // instance is not kept.
                        if(photoOrVideoRealmModel.getType().equalsIgnoreCase("video")){
                            JSONObject objAr = arrayOfPhoto.getJSONObject(i);
                            new VideoRealmModel(objAr, context);
                        }

                        // Every entry from this section, 360 or not, is added to photos_and_video.
                        // The later "photos" and "videos" sections add only non-360 items.
                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } catch (Exception ex) {

                    }
                }
            }
        }
        // Unlike the section above, media here is built without the saveMedia flag. Every entry is
        // treated as 360, whatever its type.
        if (!object.isNull("photos_and_videos_360")) {

            JSONArray arrayOfPhoto = object.optJSONArray("photos_and_videos_360");
            if (arrayOfPhoto != null) {


                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        JSONObject obj = arrayOfPhoto.getJSONObject(i);

                        PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);

                        realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } catch (Exception e) {

                    }

                }
            }
        }

        // This list is reset even when the key is absent, so a payload without upcoming_events
        // clears the ids stored before. The weekly_events section below adds to this same list.
        realmSet$upcoming_events(new RealmList<RealmIntObject>());

        if (!object.isNull("upcoming_events")) {
            JSONArray arrayOfPhoto = object.optJSONArray("upcoming_events");
            if (arrayOfPhoto != null) {
                realmSet$eventAr(new RealmList<EventRealmModel>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {

                        // eventAr keeps the full models so they can be saved at the end. The id
                        // list gets an entry only if the model was built.
                        realmGet$eventAr().add(new EventRealmModel(arrayOfPhoto.getJSONObject(i), true, context));

                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$eventAr().get(realmGet$eventAr().size() - 1).getEventId()));

                    } catch (Exception ex) {

                    }
                }
            }
        }



        // This must run after the reset above, because weekly ids are added to upcoming_events.
        if (!object.isNull("weekly_events")) {
            JSONArray arrayOfPhoto = object.optJSONArray("weekly_events");
            if (arrayOfPhoto != null) {
                realmSet$weekArr(new RealmList<EventRealmModel>());

                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        realmGet$weekArr().add(new EventRealmModel(arrayOfPhoto.getJSONObject(i), true, context));

                        // weekly events are listed together with the upcoming ones
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$weekArr().get(realmGet$weekArr().size() - 1).getEventId()));


                    } catch (Exception ex) {

                    }
                }
            }
        }



        if (!object.isNull("weather")) {
            try {
                realmSet$weather(new WeatherRealmModel(object.getJSONObject("weather")));
            } catch (Exception e) {
            }
        }

        // The package models are kept for saving. No id list is built for them.
        if (!object.isNull("dream_packages")) {
            JSONArray arrayOfPhoto = object.optJSONArray("dream_packages");
            if (arrayOfPhoto != null) {
                realmSet$dream_packages(new RealmList<>());


                for (int i = 0; i < arrayOfPhoto.length(); i++) {
                    try {
                        realmGet$dream_packages().add(new DreamPackageRealmModel(arrayOfPhoto.getJSONObject(i), context, true));
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // This loop has no try, so one bad news entry throws out of parseObject and all later
        // parsing is skipped.
        if (!object.isNull("news")) {
            JSONArray array = object.optJSONArray("news");

            if (array != null) {
                realmSet$news(new RealmList<RealmIntObject>());
                realmSet$newArr(new RealmList<>());

                for (int i = 0; i < array.length(); i++) {
                    realmGet$newArr().add(new NewsRealmModel(array.optJSONObject(i), context));
                    realmGet$news().add(new RealmIntObject(realmGet$newArr().get(realmGet$newArr().size() - 1).getId()));
                }
            }
        }


        if (!object.isNull("tips")) {
            JSONArray array = object.optJSONArray("tips");

            if (array != null) {
                realmSet$tips(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$tips().add(new RealmIntObject(new TipRealmModel(array.getJSONObject(i)).getId()));
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Each child is parsed as a DreamEntity and marked as a thing to do. The models go to
        // drarr for saving, and their ids go to things_to_do in the same order.
        if (!object.isNull("things_to_do")) {
            JSONArray array = object.optJSONArray("things_to_do");

            if (array != null) {
                realmSet$things_to_do(new RealmList<RealmIntObject>());
                realmSet$drarr(new RealmList<>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject jsonObject = array.getJSONObject(i);
                        DreamEntity dreamEntity = new DreamEntity(jsonObject, context, isSearch, true);
                        dreamEntity.setT2D(true, context);

                        realmGet$drarr().add(dreamEntity);
                        realmGet$things_to_do().add(new RealmIntObject(dreamEntity.getId()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        realmSet$things_to_do_count(object.optInt("things_to_do_count"));

        if (!object.isNull("facilities")) {
            JSONArray array = object.optJSONArray("facilities");

            if (array != null) {
                realmSet$facilityEntityArrayList(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(new FacilityRealmModelNew(array.getJSONObject(i)).getId()));
                    } catch (Exception e) {
                    }
                }
            }
        }
        // A parent is stored by its "id" only. An entry without an id is skipped.
        if (!object.isNull("parents")) {
            JSONArray array = object.optJSONArray("parents");

            if (array != null) {
                realmSet$parents(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        realmGet$parents().add(new RealmIntObject(array.getJSONObject(i).getInt("id")));
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Tags with a null or missing name are skipped. A null array element throws out of
        // parseObject, because the call is not guarded.
        if (!object.isNull("tags")) {
            JSONArray array = object.optJSONArray("tags");

            if (array != null) {
                realmSet$tagsId(new RealmList<RealmIntObject>());

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (!jsonObject.isNull("name")) {
                        realmGet$tagsId().add(new RealmIntObject(new TagEntity(jsonObject).getId()));
                    }
                }
            }
        }

        // When the top-level "id" is null, the rest of the method reads every field from
        // dream_details. When it has an id, only the closure flags are taken from it.
        if (!object.isNull("dream_details")) {
            JSONObject dreamDetailsObject = object.optJSONObject("dream_details");
            if (dreamDetailsObject != null) {
                // Repeats the check on the line above.
                if (dreamDetailsObject != null) {
                    // without an id of its own, the payload's data lives in dream_details
                    if (object.isNull("id")) {
                        object = dreamDetailsObject;
                    } else {
                        realmSet$permanently_closed(dreamDetailsObject.optBoolean("permanently_closed"));
                        realmSet$temporarily_closed(dreamDetailsObject.optBoolean("temporarily_closed"));

                    }
                    // The audio is stored and its download is started during parsing, before any
                    // Realm write.
                    if (!dreamDetailsObject.isNull("audio")) {
                        realmSet$audio(dreamDetailsObject.optString("audio"));
                        downloadAudio(realmGet$audio());
                    }

                    // The presence check uses dream_details, but the value is read from object.
                    // The two differ only when object was not replaced above. -1 means no privacy
                    // setting was given.
                    realmSet$privacy_settings(dreamDetailsObject.isNull("privacy_settings") ? -1
                            : object.optInt("privacy_settings"));
                    // This overwrites the earlier treasure_found only when the value is present
                    // and not null.
                    if (!object.isNull("treasure_found")) {
                        realmSet$treasure_found(object.optBoolean("treasure_found"));
                    }
                }
            }
        }
        // Every field from here on reads from object, which may now be the dream_details payload.
        realmSet$transit_info(object.isNull("transit_info") ? "" : object.optString("transit_info"));
        realmSet$hide_on_main_maps(object.optBoolean("hide_on_main_maps"));
        // The id is set again because object may have been swapped for dream_details. Pin ids
        // below are derived from this value.
        realmSet$id(object.optInt("id"));
        realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        realmSet$is_dream(object.optBoolean("is_dream", false));
        realmSet$description(object.isNull("description") ? "" : object.optString("description"));
        // For non-English locales translatedDesc stays null until a translation fills it in.
        translatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English ? realmGet$description() : null;
        // optDouble returns NaN when distance is missing or not numeric. The same applies to
        // rating below.
        realmSet$distance(object.optDouble("distance"));
        realmSet$state_name(object.isNull("state_name") ? "" : object.optString("state_name"));

        JSONObject jsImage = object.optJSONObject("image");

        ImageEntity imageEntity = new ImageEntity(jsImage, saveMedia);
        realmSet$imageUrl(imageEntity.getFeature()!=null?imageEntity.getFeature().getUrl():null );
        realmSet$thumbUrl(imageEntity.getThumbs()!=null?imageEntity.getThumbs().getUrl():null );

        // Status is copied into both the pending and the server fields, so any local pending
        // change is dropped on re-parse.
        int serverStatus = object.optInt("status");

        realmSet$pendingStatus(serverStatus);
        realmSet$serverStatus(serverStatus);
        realmSet$rating((float) object.optDouble("rating"));

        String hr = "";

        // opening hours and closure flags are copied into detailed_fields
        try {
            // If hours is a string or missing, this throws. seasonal_hours is then skipped as
            // well.
            JSONObject temp = object.getJSONObject("hours");

            if (object.isNull("detailed_fields")) {
                object.put("detailed_fields", new JSONObject());
            }
            object.getJSONObject("detailed_fields").put("hours", temp);

            // Flags already in detailed_fields win over the top-level ones.
            if (!object.isNull("temporarily_closed") && object.getJSONObject("detailed_fields").isNull("temporarily_closed")) {
                object.getJSONObject("detailed_fields").put("temporarily_closed", object.optBoolean("temporarily_closed"));
            }

            if (!object.isNull("permanently_closed") && object.getJSONObject("detailed_fields").isNull("permanently_closed")) {
                object.getJSONObject("detailed_fields").put("permanently_closed", object.optBoolean("permanently_closed"));
            }

            if (!object.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<>());

                JSONArray arrayHours = object.optJSONArray("seasonal_hours");
                for (int i = 0; i < arrayHours.length(); i++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject(arrayHours.optJSONObject(i)));
                }
            }

        } catch (Exception e) {
            // The finally block repeats this, so hours always ends up as the raw string form of
            // "hours". That is JSON text when hours is an object, and "" when it is null or
            // missing.
            hr = object.isNull("hours") ? "" : object.optString("hours");
        } finally {
            hr = object.isNull("hours") ? "" : object.optString("hours");
        }
        realmSet$hours(hr);
        realmSet$dream_type(object.optInt("dream_type"));
        realmSet$festival_url(object.isNull("festival_url") ? "" : object.optString("festival_url"));
        realmSet$showLodgingSubmenu(object.optBoolean("show_lodging_submenu"));
        // The server sends seconds, and the stored value is milliseconds. For example, 1700
        // becomes 1700000. A missing value gives 0.
        realmSet$checked_off_at(object.optLong("checked_off_at") * 1000);
        realmSet$showFoodSubmenu(object.optBoolean("show_food_submenu"));
        realmSet$opentable(object.isNull("opentable_url") ? "" : object.optString("opentable_url"));
        realmSet$review(object.optBoolean("reviewed"));
        // This is converted from seconds to milliseconds like checked_off_at.
        realmSet$approved_date(object.optLong("approved_date") * 1000);

        if (!object.isNull("partial_name")) {
            try {
                JSONObject objectNetworks = object.getJSONObject("partial_name");

                if (objectNetworks != null) {
                    realmSet$partial_action_verb(objectNetworks.isNull("action_verb") ? "" : objectNetworks.optString("action_verb"));
                    realmSet$partial_main_loc_name(objectNetworks.isNull("main_loc_name") ? "" : objectNetworks.optString("main_loc_name"));
                    realmSet$partial_short_name(objectNetworks.isNull("short_name") ? "" : objectNetworks.optString("short_name"));
                }
            } catch (Exception e) {
            }
        }

        // The PinRealmModel is kept in tempin as well as stored by id, because the location and
        // coordinate pins below copy its icon.
        if (!object.isNull("icon")) {
            try {

                JSONObject icon = object.optJSONObject("icon");
                tempin = new PinRealmModel(icon, context);
                realmSet$icon(tempin.getId());
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + realmGet$icon());
            } catch (Exception exception) {
                LLog.INSTANCE.e("addicon", "addiconError");
            }
        }

        // The location id list is reset, but the pin lists and locationObjects are only created
        // when null, so pins from an earlier parse stay in them. When either flag is set, no
        // locations are added.
        if (!object.isNull("locations")) {
            JSONArray array = object.optJSONArray("locations");
            realmSet$locations(new RealmList<RealmIntObject>());

            if (realmGet$pinListReadyForMap() == null) {
                realmSet$pinListReadyForMap(new RealmList<>());
            }

            if (realmGet$pinListReadyForMapID() == null) {
                realmSet$pinListReadyForMapID(new RealmList<>());
            }

            if (realmGet$locationObjects() == null) {
                realmSet$locationObjects(new RealmList<>());
            }


            ArrayList<LocationRealmModel> objLoc = new ArrayList<>();

            if (realmGet$iconArrayObjects() == null) {
                realmSet$iconArrayObjects(new RealmList<>());
            }

            for (int i = 0; i < array.length(); i++) {
                try {
                    // When only_t2d_parent_flag or hide_on_main_maps is true, no location or pin
                    // is created, though the id list was still reset.
                    if(!object.optBoolean("only_t2d_parent_flag",false)) {
                        if(!object.optBoolean("hide_on_main_maps",false)) {
                            JSONObject obj = array.getJSONObject(i);
                            // Single-location search mode applies only when searching and
                            // dream_type is 6. The final argument tells the model whether it is
                            // being collected for offline use.
                            LocationRealmModel locationRealmModel = new LocationRealmModel(i, obj, 0, context, isSearch && (realmGet$dream_type() == 6), nOffLoc != null);
                            objLoc.add(locationRealmModel);

                            PinRealmModel ipRealmModel = new PinRealmModel();
                            ipRealmModel.setThingsToDo(this);
                            ipRealmModel.setName(realmGet$name());
                            // the location's own icon wins, then the dream's icon
                            if (array.getJSONObject(i).isNull("icon") || locationRealmModel.getIcon() == null
                                    || locationRealmModel.getIcon().getIconUrl() == null
                                    || (locationRealmModel.getIcon().getIconUrl().length() <= 0)) {


                                // The condition tests getIconUrl twice. When tempin has an icon
                                // URL, it takes precedence over getIcon().
                                if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                    ipRealmModel.setIcon(tempin.getIcon(), false);
                                    ipRealmModel.setIconUrl(tempin.getIconUrl(), false);
                                } else {
                                    if (getIcon() != null) {
                                        if (getIcon().getIcon() != null && (getIcon().getIcon().length() > 0) && getIcon().getIconUrl() != null && getIcon().getIconUrl().length() > 0) {
                                            ipRealmModel.setIcon(getIcon().getIcon(), false);
                                            ipRealmModel.setIconUrl(getIcon().getIconUrl(), false);
                                        }
                                    }
                                }

                            } else {
                                ipRealmModel.setIcon(locationRealmModel.getIcon().getIcon(), false);
                                ipRealmModel.setIconUrl(locationRealmModel.getIcon().getIconUrl(), false);
                            }
                            // The pin id is id*(i+1), computed in long and then narrowed to int.
                            // For example, id 50 gives 50, 100, 150 for i = 0, 1, 2. Large ids
                            // wrap, and the coordinates_extra pins use the same formula, so their
                            // ids can match these.
                            ipRealmModel.setId((int) (realmGet$id() + (long) (realmGet$id() * i)));
                            ipRealmModel.setLat(locationRealmModel.getLat(), context);
                            ipRealmModel.setLon(locationRealmModel.getLon(), context);
                            // The lat and lon strings are joined with no separator. For example,
                            // 1.5 and 2.0 give "1.52.0". This string is also the dedupe key for
                            // coordinates_extra.
                            ipRealmModel.setSearchableItem(Double.toString(ipRealmModel.getLat()) + ipRealmModel.getLon());
                            // This reads the location just added to objLoc, so its id belongs to
                            // this iteration's location.
                            realmGet$locations().add(new RealmIntObject(objLoc.get(objLoc.size() - 1).getId()));
                            realmGet$pinListReadyForMapID().add(new RealmStrObject(ipRealmModel.getSearchableItem()));
                            realmGet$pinListReadyForMap().add(ipRealmModel);
                            realmGet$iconArrayObjects().add(ipRealmModel);
                            realmGet$locationObjects().add(locationRealmModel);
                        }
                    }

                } catch (Exception e) {
                    LLog.INSTANCE.e("parsLoc", e.toString());
                }
            }
            // Locations reach the caller's list only after the whole loop, and only those that
            // parsed.
            if (nOffLoc != null) nOffLoc.addAll(objLoc);

        }


        if (!object.isNull("coordinates_extra")) {
            // Extra coordinates are used only when the locations section produced no pins.
            if (realmGet$pinListReadyForMapID() == null||realmGet$pinListReadyForMapID().size() == 0) {

                JSONArray array = object.optJSONArray("coordinates_extra");
                realmSet$coordinates_extra(new RealmList<RealmIntObject>());

                if (realmGet$pinListReadyForMap() == null) {
                    realmSet$pinListReadyForMap(new RealmList<>());
                }

                if (realmGet$pinListReadyForMapID() == null) {
                    realmSet$pinListReadyForMapID(new RealmList<>());
                }
                ArrayList<CoordinateExtraRealmModel> objCEX = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        if(!object.optBoolean("only_t2d_parent_flag",false)) {
                            if(!object.optBoolean("hide_on_main_maps",false)) {
                                JSONArray obj = array.getJSONArray(i);
                                CoordinateExtraRealmModel coordinateExtraRealmModel = new CoordinateExtraRealmModel(obj, nOffCoord != null, context);
                                objCEX.add(coordinateExtraRealmModel);


                                PinRealmModel ipRealmModel = new PinRealmModel();
                                ipRealmModel.setThingsToDo(this);
                                // The icon is taken from icon.icon.retinaUrl in the raw JSON.
                                // optString never returns null, so this branch runs whenever
                                // icon.icon is an object, even when retinaUrl is empty.
                                if (object.optJSONObject("icon") != null && object.optJSONObject("icon").optJSONObject("icon") != null
                                        && object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl") != null
                                ) {
                                    ipRealmModel.setIcon(object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                    ipRealmModel.setIconUrl(object.optJSONObject("icon").optJSONObject("icon").optString("retinaUrl"), true);
                                } else {
                                    if (tempin != null && tempin.getIconUrl() != null && tempin.getIconUrl() != null) {
                                        ipRealmModel.setIcon(tempin.getIcon(), false);
                                        ipRealmModel.setIconUrl(tempin.getIconUrl(), false);
                                    }
                                }

                                ipRealmModel.setLat(coordinateExtraRealmModel.getLat(), context);
                                ipRealmModel.setLon(coordinateExtraRealmModel.getLon(), context);
                                ipRealmModel.setName(realmGet$name());
                                // The id formula is the same as for location pins, id*(i+1)
                                // narrowed to int.
                                ipRealmModel.setId((int) (realmGet$id() + (long) (realmGet$id() * i)));

                                ipRealmModel.setSearchableItem(Double.toString(ipRealmModel.getLat()) + ipRealmModel.getLon());
                                // The coordinate id is recorded even when the pin is a duplicate
                                // and gets skipped below.
                                realmGet$coordinates_extra().add(new RealmIntObject(objCEX.get(objCEX.size() - 1).getId()));

                                // skip pins already placed at the same coordinates
                                boolean nNew = true;
                                for (int indNew = 0; indNew < realmGet$pinListReadyForMapID().size(); indNew++) {
                                    if (realmGet$pinListReadyForMapID().get(indNew).getObStr().equalsIgnoreCase(ipRealmModel.getSearchableItem())) {
                                        nNew = false;
                                    }
                                }
                                if (nNew) {
                                    realmGet$pinListReadyForMap().add(ipRealmModel);
                                    realmGet$pinListReadyForMapID().add(new RealmStrObject(ipRealmModel.getSearchableItem()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("coordinat", e.toString());
                    }
                }

                if (nOffCoord != null) nOffCoord.addAll(objCEX);

            }
        }


        // Sections are replaced only when the array is non-empty. An empty or missing array keeps
        // the earlier ones.
        JSONArray array = object.optJSONArray("dream_sections");
        if (array != null && array.length() > 0) {
            realmSet$dreamSections(new RealmList<>());
            for (int i = 0; i < array.length(); i++) {
                realmGet$dreamSections().add(new DreamSectionSetting(array.optJSONObject(i)));
            }
        }

        // Pins are written on their own, before the full save below. They reach Realm even when
        // the rest of the parse or the final save fails.
        Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());

        try {
            // This runs synchronously on the calling thread. If either pin list is null, the
            // resulting exception is logged and parsing continues.
            realm.executeTransaction(node -> {
                LLog.INSTANCE.e("pinpin", (realmGet$pinListReadyForMap().size() + " " + realmGet$pinListReadyForMapID().size()));
                node.insertOrUpdate(realmGet$pinListReadyForMap());
                node.insertOrUpdate(realmGet$pinListReadyForMapID());
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("pinexc", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


        // Hotel and food locations are stored only as ids. The models themselves are not kept on
        // this object.
        if (!object.isNull("hotels_locations")) {
            array = object.optJSONArray("hotels_locations");
            realmSet$hotels_locations(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {

                    JSONObject obj = array.optJSONObject(i);
                    realmGet$hotels_locations().add(new RealmIntObject(new HotelsLocationRealmObject(obj).getId()));

                } catch (Exception e) {
                }
            }
        }

        if (!object.isNull("food_and_drinks_locations")) {
            array = object.optJSONArray("food_and_drinks_locations");
            realmSet$food_and_drinks_locations(new RealmList<RealmIntObject>());

            for (int i = 0; i < array.length(); i++) {
                try {

                    JSONObject obj = array.optJSONObject(i);
                    realmGet$food_and_drinks_locations().add(new RealmIntObject(new FoodAndDrinksLocationRealmObject(obj).getId()));

                } catch (Exception e) {
                }
            }
        }

        if (!object.isNull("dream_categories")) {
            array = object.optJSONArray("dream_categories");
            realmSet$dream_categories(new RealmList<RealmStrObject>());

            for (int i = 0; i < array.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(array.getString(i)));
                } catch (Exception e) {
                }
            }
        }

        realmSet$on_short_list(object.optBoolean("on_short_list"));
        realmSet$main_park(object.optBoolean("main_park"));
        realmSet$freeAppPurchase(object.optBoolean("free_app_purchase"));
        realmSet$sponsored(object.optBoolean("sponsored"));
        realmSet$limitedFeatures(object.optBoolean("limited_features"));
        realmSet$open_status(object.optBoolean("open_status"));
        realmSet$is_main_dream_for_map(object.optBoolean("is_main_dream_for_map"));


        // photos, photos_and_video and photos360 are only created when null, so on this path
        // entries are added to lists from photos_and_videos and any earlier parse. A repeated id
        // can end up listed twice.
        if (!object.isNull("photos")) {
            JSONArray arr = object.optJSONArray("photos");
            if (realmGet$photos() == null) {
                realmSet$photos(new RealmList<RealmIntObject>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<RealmIntObject>());
            }

            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<RealmIntObject>());

            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject obj = arr.getJSONObject(i);
                    PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);
                    if (photoOrVideoRealmModel.getType().equalsIgnoreCase("photo")) {

                        if (photoOrVideoRealmModel.is360()) {
                            realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        } else {
                            realmGet$photos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));

                        }
                    } else {
                        if (photoOrVideoRealmModel.is360()) {
                            realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                        }
                    }

                    // 360 items are left out of the combined list here, while the
                    // photos_and_videos section above includes them.
                    if (!photoOrVideoRealmModel.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    }

                } catch (Exception e) {
                }
            }
        }

        if (!object.isNull("videos")) {
            JSONArray arr = object.optJSONArray("videos");

            if (realmGet$videos() == null) {
                realmSet$videos(new RealmList<RealmIntObject>());
            }
            if (realmGet$photos360() == null)
                realmSet$photos360(new RealmList<RealmIntObject>());

            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<RealmIntObject>());
            }

            // The array is logged at error level.
            LLog.INSTANCE.e("videoTrails", arr.toString() + "aa");
            for (int i = 0; i < arr.length(); i++) {
                try {

                    JSONObject obj = arr.getJSONObject(i);
                    PhotoOrVideoRealmModel photoOrVideoRealmModel = new PhotoOrVideoRealmModel(obj);


                    if (photoOrVideoRealmModel.is360()) {
                        realmGet$photos360().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    } else {
                        realmGet$videos().add(new RealmIntObject((photoOrVideoRealmModel.getId())));


                    }
                    if (!photoOrVideoRealmModel.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject((photoOrVideoRealmModel.getId())));
                    }
                } catch (Exception e) {
                }
            }
        }



        // ar is parsed here and again in the detail block below. If "ar" is not an object,
        // optJSONObject returns null and the next check throws out of parseObject.
        if (!object.isNull("ar")) {
            try {

                JSONObject arrayOfArObject = object.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(arrayOfArObject));
            } catch (JSONException exVa) {
                exVa.printStackTrace();
            }


            if (!object.optJSONObject("ar").isNull("vuforia_targets")) {
                JSONArray arr = object.optJSONObject("ar").optJSONArray("vuforia_targets");
                realmSet$vufori_targets(new RealmList<RealmIntObject>());
                if (realmGet$photos360() == null)
                    realmSet$photos360(new RealmList<RealmIntObject>());
                for (int i = 0; i < arr.length(); i++) {
                    try {

                        JSONObject obj = arr.getJSONObject(i);
                        // Each target gets the dream's pin icon id. Its 360 media ids are merged
                        // into photos360 with no duplicates, which relies on RealmIntObject
                        // equality.
                        VuforiaTargetsRealmModel vuforiaTargetsRealmModel = new VuforiaTargetsRealmModel(obj, realmGet$icon(), context);

                        realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));
                        for (int vo = 0; vo < vuforiaTargetsRealmModel.getMedia360IDarr().size(); vo++) {
                            if (!realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(vo))) {
                                realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(vo));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Closure flags from detailed_fields, which may hold the values copied earlier from the
        // top level, overwrite those from dream_details.
        if (!object.isNull("detailed_fields")) {
            JSONObject obj = object.optJSONObject("detailed_fields");

            realmSet$permanently_closed(obj.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(obj.optBoolean("temporarily_closed"));

        }
        // Everything in this block is skipped from the first failure on. getBoolean on
        // trail_dream_page_flag throws when the key is missing, so the image, state, rating,
        // detailed_fields and dream_type reads after it are lost.
        try {
            realmSet$enable_uber(object.optBoolean("enable_uber"));
            realmSet$expected_length_stay(object.isNull("expected_length_stay") ? "" : object.optString("expected_length_stay"));


            if (!object.isNull("description_source")) {
                try {
                    JSONObject descrSource = object.getJSONObject("description_source");
                    realmSet$description_name(descrSource.isNull("name") ? "" : descrSource.optString("name"));
                    realmSet$description_url(descrSource.isNull("url") ? "" : descrSource.optString("url"));
                } catch (Exception exD) {
                }
            }

            if (!object.isNull("amenities")) {
                array = object.optJSONArray("amenities");
                realmSet$amenities(new RealmList<RealmStrObject>());

                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject obj = array.getJSONObject(i);

                        // Only amenities marked active are kept, by their code. An entry without
                        // "active" throws and is skipped.
                        if (obj.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(obj.getString("code")));
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // Trails are written to Realm right away through RealmManager. The models also stay in
            // the ignored trailObjects list.
            if (!object.isNull("trails")) {
                array = object.optJSONArray("trails");
                realmSet$trails(new RealmList<RealmIntObject>());
                trailObjects = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {

                    JSONObject obj = array.optJSONObject(i);
                    NewTrailRealmModel tr = new NewTrailRealmModel(obj, context, true);
                    realmGet$trails().add(new RealmIntObject(tr.getId()));
                    trailObjects.add(tr);
                }
                RealmManager.insertRecordinRealm(trailObjects);
            }

            if (!object.isNull("ar")) {

                JSONObject arrayOfArObjectAr = object.getJSONObject("ar");

                realmSet$ar(new ArRealmObject(arrayOfArObjectAr));
            }

            realmSet$ar_flag(object.optBoolean("ar_flag", false));

            realmSet$dream_zoom_distance(object.optInt("dream_zoom_distance"));


            realmSet$stamps_count(object.optInt("stamps_count"));
            realmSet$wants_count(object.optInt("wants_count"));

            realmSet$user_dream_id(object.optInt("user_dream_id"));


            // This is the same seconds-to-milliseconds conversion as above, repeated.
            realmSet$checked_off_at(object.optLong("checked_off_at") * 1000);
            realmSet$main_park(object.optBoolean("main_park"));
            realmSet$short_link(object.isNull("short_link") ? "" : object.optString("short_link"));
            realmSet$trail_map_flag(object.optBoolean("trail_map_flag"));
            realmSet$trail_dream_page_flag(object.getBoolean("trail_dream_page_flag"));

            jsImage = object.optJSONObject("image");
            // A missing feature or thumb keeps the URL set earlier instead of clearing it. This
            // second ImageEntity is built without the saveMedia flag.
            imageEntity = new ImageEntity(jsImage);
            if (imageEntity.getFeature() != null) {
                realmSet$imageUrl(imageEntity.getFeature().getUrl());
            }

            if (imageEntity.getThumbs() != null) {
                realmSet$thumbUrl(imageEntity.getThumbs().getUrl());
            }


            realmSet$state_name(object.isNull("state_name") ? "" : object.optString("state_name"));
            realmSet$open_status(object.optBoolean("open_status"));
            realmSet$user_rating(object.optInt("user_rating"));

            if (!object.isNull("detailed_fields")) {
                LLog.INSTANCE.e("detailed_fields", object.getJSONObject("detailed_fields").toString());

                JSONObject detailedFieldsObj =  object.getJSONObject("detailed_fields");
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailedFieldsObj));

            }

            realmSet$dream_type(object.optInt("dream_type"));


        } catch (Exception xxx) {
            LLog.INSTANCE.e("dream_detailex", xxx.toString());
        }
        // Companions are stored as strings. A non-string entry is coerced by optString.
        if (!object.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<RealmStrObject>());

            array = object.optJSONArray("main_dream_for_companions");

            for (int i = 0; i < array.length(); i++) {
                realmGet$main_dream_for_companions().add(new RealmStrObject(array.optString(i)));
            }
        }




        // A full parse saves this object and all collected child models in one transaction. A
        // base-only parse saves only the children, and only when there are pins, and never writes
        // this object.
        if (!parseOnlyBaseData) {

            Realm realmModel = null;
            try {
                realmModel = Realm.getInstance(RealmManager.getOnlineConfig());
                Realm finalRealm = realmModel;
                // The transaction uses finalRealm, the same instance as realm1. It is copied into
                // a final local variable so the lambda can use it.
                realmModel.executeTransaction((Realm.Transaction) realm1 -> {

                    finalRealm.insertOrUpdate(realmGet$pinListReadyForMap());
                    finalRealm.insertOrUpdate(realmGet$pinListReadyForMapID());

                    if (realmGet$tickets() != null && realmGet$tickets().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$tickets());
                    }

                    if (realmGet$actList() != null && realmGet$actList().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$actList());
                    }

                    if (realmGet$articles_sites() != null && realmGet$articles_sites().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$articles_sites());
                    }

                    if (realmGet$artar() != null && realmGet$artar().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$artar());
                    }

                    if (realmGet$eventAr() != null && realmGet$eventAr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$eventAr());
                    }

                    if (realmGet$weekArr() != null && realmGet$weekArr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$weekArr());
                    }


                    if (realmGet$dream_packages() != null && realmGet$dream_packages().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$dream_packages());
                    }

                    if (realmGet$newArr() != null && realmGet$newArr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$newArr());
                    }

                    if (realmGet$drarr() != null && realmGet$drarr().size() > 0) {
                        finalRealm.insertOrUpdate(realmGet$drarr());
                    }

                    // This is written last so that the child records already exist in the same
                    // transaction. Fields marked @Ignore are not saved.
                    finalRealm.copyToRealmOrUpdate(ThingsToDo.this);

                });

            } catch (Exception ex) {
                LLog.INSTANCE.e("execute3", ex.toString());
            } finally {
                if (realmModel != null) {
                    realmModel.close();
                }
            }

        } else {
            Realm realmModel = null;
            try {

                // With no pins, none of the child models from a base-only parse are written.
                if(realmGet$pinListReadyForMap() != null && realmGet$pinListReadyForMap().size() > 0) {
                              realmModel = Realm.getInstance(RealmManager.getOnlineConfig());
                              realmModel.executeTransaction((Realm.Transaction) realm1 -> {

                                  if (realmGet$tickets() != null && realmGet$tickets().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$tickets());
                                  }

                                  if (realmGet$actList() != null && realmGet$actList().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$actList());
                                  }

                                  if (realmGet$artar() != null && realmGet$artar().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$artar());
                                  }


                                  if (realmGet$eventAr() != null && realmGet$eventAr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$eventAr());
                                  }

                                  if (realmGet$weekArr() != null && realmGet$weekArr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$weekArr());
                                  }


                                  if (realmGet$dream_packages() != null && realmGet$dream_packages().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$dream_packages());
                                  }

                                  if (realmGet$newArr() != null && realmGet$newArr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$newArr());
                                  }

                                  if (realmGet$drarr() != null && realmGet$drarr().size() > 0) {
                                      realm1.insertOrUpdate(realmGet$drarr());
                                  }
                                  realm1.insertOrUpdate(realmGet$pinListReadyForMap());
                                  realm1.insertOrUpdate(realmGet$pinListReadyForMapID());
                              });

                          }

                } catch (Exception ignored) {
                } finally {
                if (realmModel != null) {
                    realmModel.close();
                }
            }
        }
    }
}
