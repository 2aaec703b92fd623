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
     * This is the primary key, so parseObject must set it before related lookups that use it.
     */
    @Index
    @PrimaryKey
    private int id;
    /**
     * This field is not persisted and is never set in parseObject. It starts null on a new
     * instance.
     */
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
    /**
     * This field holds the icon parsed from dd so that the location loop can reuse it. It is not
     * persisted.
     */
    @Ignore
    PinRealmModel tempin;

    /**
     * This fills the entity from a dream JSON object. Dream fields come from obj, or from
     * dream_details when obj has no id. Most lists are reset only when their key is present, and
     * most per-item failures are logged or ignored so the rest still parse. arrayList2, when not
     * null, receives the parsed locations.
     */
    protected void parseObject(JSONObject obj, long serversDreamVersion, Context context, boolean isMapT2D, boolean isFavoriteActivity, ArrayList<CoordinateExtraRealmModel> arrayList, ArrayList<LocationRealmModel> arrayList2) {
        // Only a positive version replaces the stored tbversion. 0 or below keeps the current
        // value.
        if (serversDreamVersion > 0) {
            realmSet$tbversion(serversDreamVersion);
        }
        // This is taken once per parse, so all pins created below share one timestamp suffix in
        // their searchable key.
        String TimeStamp = Long.toString(System.currentTimeMillis());
        if (!obj.isNull("tickets")) {
            // One try wraps the whole loop, so the first failing ticket stops all later ones.
            // Tickets parsed before it remain in the reset list.
            try {
                realmSet$tickets(new RealmList<>());
                JSONArray ticketsArr = obj.optJSONArray("tickets");
                for (int i = 0; i < ticketsArr.length(); i++) {
                    realmGet$tickets().add(new TicketEntity(ticketsArr.optJSONObject(i), context, true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        realmSet$treasure_found(obj.optBoolean("treasure_found"));
        if (!obj.isNull("activities")) {
            JSONArray activities = obj.optJSONArray("activities");
            realmSet$actList(new RealmList<>());
            realmSet$activities(new RealmList<>());
            for (int i = 0; i < activities.length(); i++) {
                try {
                    LLog.INSTANCE.e("activities", "" + activities.optJSONObject(i));
                    realmGet$actList().add(new ActivitiesRealmModel(activities.optJSONObject(i), true));
                    // The id list mirrors actList by taking the entry just added. A constructor
                    // that throws adds to neither list.
                    realmGet$activities().add(new RealmIntObject(realmGet$actList().get(realmGet$actList().size() - 1).getId()));
                } catch (Exception e) {

                }
            }
        }
        if (!obj.isNull("photos_and_videos")) {
            JSONArray photos_and_videos = obj.optJSONArray("photos_and_videos");
            if (photos_and_videos != null) {
                realmSet$photos(new RealmList<>());
                realmSet$videos(new RealmList<>());

                realmSet$photos_and_video(new RealmList<>());
                // photoAndVideoArray and photos360 are created only when null.
                // photos_and_videos_360, photos, videos and ar vuforia targets all append into
                // them later.
                if (realmGet$photoAndVideoArray() == null) {
                    realmSet$photoAndVideoArray(new RealmList<>());
                }
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < photos_and_videos.length(); i++) {
                    try {
                        PhotoOrVideoRealmModel enti = new PhotoOrVideoRealmModel(photos_and_videos.optJSONObject(i));
                        if (enti.getType().equalsIgnoreCase("photo")) {
                            if (enti.is360()) {
                                realmGet$photos360().add(new RealmIntObject(enti.getId()));
                            } else {
                                realmGet$photos().add(new RealmIntObject(enti.getId()));
                            }
                        } else {
                            if (enti.is360()) {
                                realmGet$photos360().add(new RealmIntObject(enti.getId()));
                            }
                            realmGet$videos().add(new RealmIntObject(enti.getId()));
                        }
                        if (enti.getType().equalsIgnoreCase("video")) {
                            JSONObject jsonObject = photos_and_videos.getJSONObject(i);

                            new VideoRealmModel(jsonObject, context);
                        }

                        realmGet$photos_and_video().add(new RealmIntObject(enti.getId()));
                        realmGet$photoAndVideoArray().add(enti);
                    } catch (Exception exc) {
                        LLog.INSTANCE.e("photos_and_videos", exc.toString());
                    }

                }
            }

        }
        if (!obj.isNull("map_drawings")) {
            JSONObject map_drawings = obj.optJSONObject("map_drawings");

            // All six lists are reset whenever map_drawings is present, even if it is not an
            // object.
            realmSet$pinsArray(new RealmList<>());
            realmSet$mapsArray(new RealmList<>());
            realmSet$groupsArray(new RealmList<>());
            realmSet$mPinsArrayIds(new RealmList<>());
            realmSet$mMapsArrayIds(new RealmList<>());
            realmSet$mGroupsArrayIds(new RealmList<>());

            if (map_drawings != null) {

                if (!map_drawings.isNull("pins")) {
                    try {
                        pinsJsonArray = map_drawings.optJSONArray("pins");
                    } catch (Exception e) {

                    }
                    if ((pinsJsonArray != null) && (pinsJsonArray.length() > 0)) {
                        for (int i = 0; i < pinsJsonArray.length(); i++) {

                            try {
                                // Beacon pins are not drawn on the map.
                                boolean b = pinsJsonArray.optJSONObject(i).optJSONObject("object").optString("type").equalsIgnoreCase("beacon");
                                if (!b) {
                                    // An item with more than one position yields one pin per
                                    // position. Otherwise a single pin is built from the whole
                                    // item.
                                    if (pinsJsonArray.optJSONObject(i).optJSONArray("position").length() > 1) {
                                        JSONArray posAr = pinsJsonArray.optJSONObject(i).optJSONArray("position");
                                        for (int ij = 0; ij < posAr.length(); ij++) {
                                            realmGet$pinsArray().add(new PinsForDrawMap(posAr.optJSONObject(ij), pinsJsonArray.optJSONObject(i).optJSONObject("object"), false, null, context));
                                            realmGet$mPinsArrayIds().add(new RealmIntObject(realmGet$pinsArray().get(realmGet$pinsArray().size() - 1).getId()));
                                        }
                                    } else {
                                        realmGet$pinsArray().add(new PinsForDrawMap(pinsJsonArray.optJSONObject(i), false, context, -1));
                                        realmGet$mPinsArrayIds().add(new RealmIntObject(realmGet$pinsArray().get(realmGet$pinsArray().size() - 1).getId()));
                                    }
                                }
                            } catch (Exception e) {
                                String pe = e.toString();
                                LLog.INSTANCE.e("excParsePins", "" + pe);
                            }


                        }
                    }
                }

                if (!map_drawings.isNull("maps")) {
                    try {
                        mapsJsonArray = map_drawings.optJSONArray("maps");
                    } catch (Exception e) {

                    }
                    if ((mapsJsonArray != null) && (mapsJsonArray.length() > 0)) {
                        for (int i = 0; i < mapsJsonArray.length(); i++) {
                            try {
                                realmGet$mapsArray().add(new MapDrawingsEntity(mapsJsonArray.optJSONObject(i), true));
                                realmGet$mMapsArrayIds().add(new RealmIntObject(realmGet$mapsArray().get(realmGet$mapsArray().size() - 1).getId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                String pe = e.toString();
                                LLog.INSTANCE.e("mapsParscr", "" + pe);
                            }

                        }
                    }

                }
                if (!map_drawings.isNull("groups")) {
                    try {
                        groupsJsonArray = map_drawings.optJSONArray("groups");
                    } catch (Exception e) {

                    }
                    if ((groupsJsonArray != null) && (groupsJsonArray.length() > 0)) {
                        for (int i = 0; i < groupsJsonArray.length(); i++) {
                            try {
                                realmGet$groupsArray().add(new MapGroup(groupsJsonArray.optJSONObject(i)));
                                realmGet$mGroupsArrayIds().add(new RealmIntObject(realmGet$groupsArray().get(realmGet$groupsArray().size() - 1).getId()));

                            } catch (Exception e) {
                                String pe = e.toString();
                                LLog.INSTANCE.e("groupscrash", "" + pe);
                            }

                        }
                    }
                }

            }

        }
        if (!obj.isNull("articles_sites")) {
            JSONArray articles_sites = obj.optJSONArray("articles_sites");

            realmSet$artar(new RealmList<>());
            realmSet$articles_sites(new RealmList<>());

            for (int i = 0; i < articles_sites.length(); i++) {
                try {
                    realmGet$artar().add(new ArticleRealmModel(articles_sites.optJSONObject(i), true));
                    realmGet$articles_sites().add(new RealmIntObject(realmGet$artar().get(realmGet$artar().size() - 1).getId()));
                } catch (Exception exca) {
                    LLog.INSTANCE.e("articles_sites", exca.toString());
                }
            }
        }
        if (!obj.isNull("photos_and_videos_360")) {
            JSONArray photos360 = obj.optJSONArray("photos_and_videos_360");
            if (photos360 != null) {
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < photos360.length(); i++) {
                    try {
                        JSONObject jsonObject = photos360.getJSONObject(i);
                        PhotoOrVideoRealmModel slct = new PhotoOrVideoRealmModel(jsonObject);
                        realmGet$photos360().add(new RealmIntObject(slct.getId()));

                    } catch (Exception e) {
                        LLog.INSTANCE.e("photos_and_videos_360", e.toString());
                    }


                }
            }


        }
        if (realmGet$photos360() != null) {
            LLog.INSTANCE.e("360", "" + realmGet$photos360().size());
        }
        // This is reset even when upcoming_events is absent. The ids of weekly events are also
        // appended here, so this list holds both kinds.
        realmSet$upcoming_events(new RealmList<>());

        if (!obj.isNull("upcoming_events")) {

            JSONArray events = obj.optJSONArray("upcoming_events");
            if (events != null) {
                realmSet$eventAr(new RealmList<>());
                for (int i = 0; i < events.length(); i++) {

                    try {
                        realmGet$eventAr().add(new EventRealmModel(events.getJSONObject(i), true, context));
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$eventAr().get(realmGet$eventAr().size() - 1).getEventId()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        if (!obj.isNull("weekly_events")) {
            JSONArray week_events = obj.optJSONArray("weekly_events");
            if (week_events != null) {
                realmSet$weekArr(new RealmList<>());
                for (int i = 0; i < week_events.length(); i++) {
                    try {
                        realmGet$weekArr().add(new EventRealmModel(week_events.getJSONObject(i), true, context));
                        realmGet$upcoming_events().add(new RealmIntObject(realmGet$weekArr().get(realmGet$weekArr().size() - 1).getEventId()));
                    } catch (Exception e) {}
                }
            }
        }

        if (!obj.isNull("weather")) {
            try {
                JSONObject weather = obj.getJSONObject("weather");
                realmSet$weather(new WeatherRealmModel(weather));
            } catch (Exception e) {
            }
        }
        if (!obj.isNull("dream_packages")) {
            JSONArray dream_packages = obj.optJSONArray("dream_packages");
            if (dream_packages != null) {
                realmSet$dream_packages(new RealmList<>());
                for (int i = 0; i < dream_packages.length(); i++) {
                    try {
                        realmGet$dream_packages().add(new DreamPackageRealmModel(dream_packages.getJSONObject(i), context, true));
                    } catch (Exception e) {

                    }


                }
            }

        }

        if (!obj.isNull("news")) {

            JSONArray news = obj.optJSONArray("news");

            if (news != null) {
                realmSet$news(new RealmList<>());
                realmSet$newArr(new RealmList<>());
                // There is no catch here. An exception from NewsRealmModel or a null entry leaves
                // parseObject entirely.
                for (int i = 0; i < news.length(); i++) {
                    realmGet$newArr().add(new NewsRealmModel(news.optJSONObject(i), context));

                    realmGet$news().add(new RealmIntObject(realmGet$newArr().get(realmGet$newArr().size() - 1).getId()));

                }
            }

        }
        if (!obj.isNull("tips")) {

            JSONArray tips = obj.optJSONArray("tips");

            if (tips != null) {
                realmSet$tips(new RealmList<>());
                realmSet$tipObjects(new RealmList<>());
                for (int i = 0; i < tips.length(); i++) {
                    try {
                        JSONObject jso = tips.optJSONObject(i);
                        TipRealmModel tipRealmModel = new TipRealmModel(jso);
                        realmGet$tips().add(new RealmIntObject(tipRealmModel.getId()));
                        realmGet$tipObjects().add(tipRealmModel);
                    } catch (Exception exc) {

                    }

                }
            }

        }
        if (!obj.isNull("things_to_do")) {
            JSONArray to_do = obj.optJSONArray("things_to_do");
            if (to_do != null) {
                realmSet$things_to_do(new RealmList<>());
                realmSet$drarr(new RealmList<>());
                for (int i = 0; i < to_do.length(); i++) {
                    try {
                        JSONObject jsonObject = to_do.getJSONObject(i);

                        ThingsToDo to_action = new ThingsToDo(jsonObject, context, isMapT2D, true);
                        to_action.setT2D(true, context);
                        realmGet$drarr().add(to_action);
                        realmGet$things_to_do().add(new RealmIntObject(to_action.getId()));

                    } catch (Exception exc) {

                    }
                }
            }
        }
        realmSet$things_to_do_count(obj.optInt("things_to_do_count"));

        if (!obj.isNull("facilities")) {

            JSONArray facilities = obj.optJSONArray("facilities");

            if (facilities != null) {
                realmSet$facilityEntityArrayList(new RealmList<>());
                realmSet$facilityEntityArrayListObjects(new RealmList<>());
                for (int i = 0; i < facilities.length(); i++) {
                    try {
                        JSONObject o = facilities.optJSONObject(i);
                        FacilityRealmModelNew facilityRealmModelNew = new FacilityRealmModelNew(o);
                        realmGet$facilityEntityArrayList().add(new RealmIntObject(facilityRealmModelNew.getId()));
                        realmGet$facilityEntityArrayListObjects().add(facilityRealmModelNew);
                    } catch (Exception exc) {}

                }
            }

        }

        if (!obj.isNull("parents")) {
            JSONArray parents = obj.optJSONArray("parents");
            if (parents != null) {
                realmSet$parents(new RealmList<>());
                for (int i = 0; i < parents.length(); i++) {
                    try {
                        // Only each parent's id is stored. A parent without an int id is skipped.
                        realmGet$parents().add(new RealmIntObject(parents.getJSONObject(i).getInt("id")));
                    } catch (Exception exc) {}
                }
            }
        }


        if (!obj.isNull("tags")) {
            JSONArray tags = obj.optJSONArray("tags");
            if (tags != null) {
                realmSet$tagsId(new RealmList<>());
                realmSet$tagsObj(new RealmList<>());
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject j = tags.optJSONObject(i);
                    // Tags without a name are skipped. A non-object entry makes j null and throws
                    // out of the method.
                    if (!j.isNull("name")) {
                        TagEntity tag = new TagEntity(j);
                        realmGet$tagsId().add(new RealmIntObject(tag.getId()));
                        realmGet$tagsObj().add(tag);
                    }
                }
            }
        }

        // Without a top-level id the dream's own fields are read from dream_details
        JSONObject dd = obj;
        if (!obj.isNull("dream_details")) {
            JSONObject dreamDetails = obj.optJSONObject("dream_details");

            if ((dreamDetails != null) && (dreamDetails != null)) {

                // With no top-level id, every later dd read uses dream_details. Otherwise, only
                // the closed flags, audio and privacy_settings are taken from dream_details here.
                if (obj.isNull("id")) {
                    dd = dreamDetails;
                } else {
                    realmSet$permanently_closed(dreamDetails.optBoolean("permanently_closed"));
                    realmSet$temporarily_closed(dreamDetails.optBoolean("temporarily_closed"));

                }
                if (!dreamDetails.isNull("audio")) {
                    realmSet$audio(dreamDetails.optString("audio"));
                    downloadAudio(realmGet$audio());
                }


                // The value is -1 when dream_details has no privacy_settings. Otherwise it is read
                // from dd, which is dream_details only when the top level lacks an id.
                realmSet$privacy_settings(dreamDetails.isNull("privacy_settings") ? -1 : dd.optInt("privacy_settings"));
                // treasure_found from dd replaces the top-level value read earlier, but only when
                // the key is present.
                if (!dd.isNull("treasure_found")) {
                    realmSet$treasure_found(dd.optBoolean("treasure_found"));
                }
            }
        }

        realmSet$transit_info(dd.isNull("transit_info") ? "" : dd.optString("transit_info"));
        realmSet$hide_on_main_maps(dd.optBoolean("hide_on_main_maps"));

        // The id comes from dd, so it is the dream_details id when the top level has none. It must
        // be set before the location pins are built and before the stored-copy lookup in the trail
        // branch, because both read it.
        realmSet$id(dd.optInt("id"));
        realmSet$name(dd.isNull("name") ? "" : dd.optString("name"));
        realmSet$is_dream(dd.optBoolean("is_dream", false));
        realmSet$description(dd.isNull("description") ? "" : dd.optString("description"));
        // selectedLanguage is not persisted, so it starts null. The cached translation is kept
        // only for English.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
            translatedDesc = realmGet$description();
        } else {
            translatedDesc = null;
        }
        // A missing distance is stored as NaN.
        realmSet$distance(dd.optDouble("distance"));
        realmSet$state_name(dd.isNull("state_name") ? "" : dd.optString("state_name"));
        ImageEntity image = new ImageEntity(dd.optJSONObject("image"));

        // imageUrl and thumbUrl become null when the image lacks that size. The later image read
        // only overwrites them when the size exists.
        realmSet$imageUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
        realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);
        int status = dd.optInt("status");
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        // optDouble returns NaN for a missing key, so the rating becomes Float.NaN rather than 0.
        realmSet$rating((float) dd.optDouble("rating"));

        // This ensures detailed_fields exists by building it from top-level hours. It changes the
        // caller's JSON object, and the later detailed_fields reads depend on it.
        try {
            JSONObject hoursObj = dd.optJSONObject("hours");
            if (dd.isNull("detailed_fields")) {
                dd.put("detailed_fields", new JSONObject());
                dd.optJSONObject("detailed_fields").put("hours", hoursObj);
            }
            // The top-level flag is copied only when detailed_fields lacks its own value, so a
            // value already inside detailed_fields wins.
            if (!dd.isNull("temporarily_closed")) {
                if (dd.optJSONObject("detailed_fields").isNull("temporarily_closed")) {
                    dd.optJSONObject("detailed_fields").put("temporarily_closed", dd.optBoolean("temporarily_closed"));

                }
            }
            if (!dd.isNull("permanently_closed")) {
                if (dd.optJSONObject("detailed_fields").isNull("permanently_closed")) {
                    dd.optJSONObject("detailed_fields").put("permanently_closed", dd.optBoolean("permanently_closed"));
                }
            }
            if (!dd.isNull("seasonal_hours")) {
                realmSet$seasonalHoursRealmObjects(new RealmList<>());
                JSONArray arrseasonal = dd.optJSONArray("seasonal_hours");
                for (int d = 0; d < arrseasonal.length(); d++) {
                    realmGet$seasonalHoursRealmObjects().add(new SeasonalHoursRealmObject(arrseasonal.optJSONObject(d)));
                }

            }
        } catch (Exception e) {


        } finally {
            // This runs in finally, so hours is stored even when the detailed_fields or
            // seasonal_hours handling throws.
            realmSet$hours(dd.isNull("hours") ? "" : dd.optString("hours"));
        }

        realmSet$dream_type(dd.optInt("dream_type"));
        realmSet$festival_url(dd.isNull("festival_url") ? "" : dd.optString("festival_url"));
        realmSet$showLodgingSubmenu(dd.optBoolean("show_lodging_submenu"));
        // Seconds are converted to milliseconds. For example, 1500 becomes 1500000. A missing key
        // gives 0.
        realmSet$checked_off_at(dd.optLong("checked_off_at") * 1000L);
        LLog.INSTANCE.e("checkdedonfff", "" + realmGet$checked_off_at());
        realmSet$showFoodSubmenu(dd.optBoolean("show_food_submenu"));

        realmSet$opentable(dd.isNull("opentable_url") ? "" : dd.optString("opentable_url"));
        realmSet$review(dd.optBoolean("reviewed"));
        // Seconds are converted to milliseconds in the same way. A missing key stores 0.
        realmSet$approved_date(dd.optLong("approved_date") * 1000L);
        if (!dd.isNull("partial_name")) {
            try {
                JSONObject p = dd.getJSONObject("partial_name");
                if (p != null) {
                    realmSet$partial_action_verb(p.isNull("action_verb") ? "" : p.optString("action_verb"));
                    realmSet$partial_main_loc_name(p.isNull("main_loc_name") ? "" : p.optString("main_loc_name"));
                    realmSet$partial_short_name(p.isNull("short_name") ? "" : p.optString("short_name"));
                }
            } catch (Exception e) {
            }
        }


        if (!dd.isNull("icon")) {
            try {
                // The parsed icon is kept in tempin because the location loop below uses it as the
                // fallback pin icon. The icon must therefore be parsed before locations.
                tempin = new PinRealmModel(dd.optJSONObject("icon"), context);
                realmSet$icon(tempin.getId());
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + realmGet$icon());

            } catch (Exception jse) {
                LLog.INSTANCE.e("addicon", "addiconError");
            }
        }


        if (!dd.isNull("locations")) {

            JSONArray locations = dd.optJSONArray("locations");
            realmSet$locations(new RealmList<>());
            // Unlike locations, these three lists are created only when missing. New entries are
            // appended to whatever they already hold.
            if (realmGet$pinListReadyForMap() == null) {
                realmSet$pinListReadyForMap(new RealmList<>());
            }
            if (realmGet$pinListReadyForMapID() == null) {
                realmSet$pinListReadyForMapID(new RealmList<>());
            }
            ArrayList<LocationRealmModel> loc = new ArrayList<>();
            if (realmGet$locationObjects() == null) {
                realmSet$locationObjects(new RealmList<>());

            }

            for (int i = 0; i < locations.length(); i++) {

                try {

                    // When either flag is set, every location is skipped. locations still ends up
                    // as an empty list.
                    if (dd.optBoolean("only_t2d_parent_flag", false)) {
                        continue;
                    }

                    if (dd.optBoolean("hide_on_main_maps", false)) {
                        continue;
                    }

                    JSONObject jsonObject = locations.getJSONObject(i);
                    // This depends on dream_type, which was read from dd earlier in this method,
                    // so that read must stay before this loop.
                    boolean startSearchFromT2d = isMapT2D && realmGet$dream_type() == 6;


                    // The last argument only says whether a collector list was passed. The parsed
                    // models are appended to arrayList2 after the loop.
                    LocationRealmModel model = new LocationRealmModel(i, jsonObject, 0, context, startSearchFromT2d, arrayList2 != null);
                    loc.add(model);

                    PinRealmModel pinRealmModel = new PinRealmModel();
                    pinRealmModel.setDreamEntity(this);
                    LLog.INSTANCE.e("LRM", model.getName());
                    pinRealmModel.setName(model.getName());
                    // Pin icon: the location's own, else the dream's parsed icon, else the stored one
                    if (locations.getJSONObject(i).isNull("icon") || (model.getIcon() == null || ((model.getIcon().getIconUrl() == null) || (model.getIcon().getIconUrl().length() <= 0)))) {
                        if ((tempin != null) && (tempin.getIconUrl() != null && tempin.getIconUrl() != null)) {
                            pinRealmModel.setIcon(tempin.getIcon(), false);
                            pinRealmModel.setIconUrl(tempin.getIconUrl(), false);
                        } else {
                            if ((getIcon() != null) && (getIcon().getIcon() != null) && (getIcon().getIcon().length() > 0) && (getIcon().getIconUrl() != null) && (getIcon().getIconUrl().length() > 0)) {
                                pinRealmModel.setIcon(getIcon().getIcon(), false);
                                pinRealmModel.setIconUrl(getIcon().getIconUrl(), false);
                            }
                        }
                    } else {
                        pinRealmModel.setIcon(model.getIcon().getIcon(), false);
                        pinRealmModel.setIconUrl(model.getIcon().getIconUrl(), false);
                    }

                    // The pin id is the dream id times (i + 1). For example, dream 12 gives pins
                    // 12, 24 and 36 for locations 0, 1 and 2. It relies on the id having been set
                    // from dd above.
                    pinRealmModel.setId(realmGet$id() + realmGet$id() * i);
                    LLog.INSTANCE.e("LRM", "" + model.isStarting_location());
                    pinRealmModel.setStartPointEnd(model.isStarting_location());
                    LLog.INSTANCE.e("LRMPIN", "" + pinRealmModel.isStartPointEnd());
                    pinRealmModel.setLat(model.getLat(), context);
                    pinRealmModel.setLon(model.getLon(), context);

                    // The pin key is lat, lon and the parse timestamp joined as text. For example,
                    // 40.5, -73.2 and 1700 give "40.5-73.21700". Every pin built in one parse
                    // shares the same timestamp, so keys differ only by coordinates.
                    pinRealmModel.setSearchableItem(Double.toString(pinRealmModel.getLat()) + "" + pinRealmModel.getLon() + TimeStamp);
                    realmGet$locations().add(new RealmIntObject(loc.get(loc.size() - 1).getId()));
                    realmGet$locationObjects().add(model);
                    RealmStrObject id = new RealmStrObject(pinRealmModel.getSearchableItem());
                    realmGet$pinListReadyForMapID().add(id);
                    realmGet$pinListReadyForMap().add(pinRealmModel);

                } catch (Exception e) {
                    LLog.INSTANCE.e("parsLoc", e.toString());
                }
            }
            if (arrayList2 != null) {
                arrayList2.addAll(loc);
            }


        }


        JSONArray dream_sections = dd.optJSONArray("dream_sections");
        // A missing or empty array leaves dreamSections as it was.
        if ((dream_sections != null) && (dream_sections.length() > 0)) {
            realmSet$dreamSections(new RealmList<>());
            for (int i = 0; i < dream_sections.length(); i++) {
                realmGet$dreamSections().add(new DreamSectionSetting(dream_sections.optJSONObject(i)));
            }
        }


        if (!dd.isNull("hotels_locations")) {
            JSONArray hotels_locations = dd.optJSONArray("hotels_locations");

            realmSet$hotels_locations(new RealmList<>());
            realmSet$hotels_locations_objects(new RealmList<>());

            for (int i = 0; i < hotels_locations.length(); i++) {
                try {
                    JSONObject jso = hotels_locations.optJSONObject(i);

                    HotelsLocationRealmObject hoo = new HotelsLocationRealmObject(jso);
                    realmGet$hotels_locations().add(new RealmIntObject(hoo.getId()));
                    realmGet$hotels_locations_objects().add(hoo);

                } catch (Exception e) {
                }
            }

        }


        if (!dd.isNull("food_and_drinks_locations")) {
            JSONArray food_and_drinks_locations = dd.optJSONArray("food_and_drinks_locations");

            realmSet$food_and_drinks_locations(new RealmList<>());
            realmSet$food_and_drinks_locations_objects(new RealmList<>());
            for (int i = 0; i < food_and_drinks_locations.length(); i++) {
                try {
                    JSONObject jso = food_and_drinks_locations.optJSONObject(i);

                    FoodAndDrinksLocationRealmObject hoo = new FoodAndDrinksLocationRealmObject(jso);
                    realmGet$food_and_drinks_locations().add(new RealmIntObject(hoo.getId()));
                    realmGet$food_and_drinks_locations_objects().add(hoo);

                } catch (Exception e) {
                }
            }

        }


        if (!dd.isNull("dream_categories")) {

            JSONArray radpp = dd.optJSONArray("dream_categories");

            realmSet$dream_categories(new RealmList<>());
            for (int i = 0; i < radpp.length(); i++) {
                try {
                    realmGet$dream_categories().add(new RealmStrObject(radpp.getString(i)));
                } catch (Exception exc) {

                }


            }

        }
        if (!dd.isNull("trail_dream_data")) {
            JSONObject jso_trail_dream_data = new JSONObject();
            try {
                jso_trail_dream_data = dd.optJSONObject("trail_dream_data");

            } catch (Exception exc) {
            }

            if (!jso_trail_dream_data.isNull("audio")) {
                realmSet$trailDreamData_audio(jso_trail_dream_data.isNull("audio") ? "" : jso_trail_dream_data.optString("audio"));
                downloadAudio(realmGet$trailDreamData_audio());
            }


            realmSet$trailDreamData_description(jso_trail_dream_data.isNull("description") ? "" : jso_trail_dream_data.optString("description"));
            realmSet$trailDreamData_hint_name(jso_trail_dream_data.isNull("hint_name") ? "" : jso_trail_dream_data.optString("hint_name"));
            realmSet$trailDreamData_hint_text(jso_trail_dream_data.isNull("hint_text") ? "" : jso_trail_dream_data.optString("hint_text"));
            // -1 for stop_displaying_compass and 0 for found_if_within mean "absent". The
            // stored-copy branch below checks these same markers.
            realmSet$trailDreamData_stop_displaying_compass(jso_trail_dream_data.isNull("stop_displaying_compass") ? -1 : jso_trail_dream_data.optInt("stop_displaying_compass"));
            realmSet$trailDreamData_found_if_within(jso_trail_dream_data.isNull("found_if_within") ? 0 : jso_trail_dream_data.optInt("found_if_within"));
            if (!jso_trail_dream_data.isNull("beacons")) {
                JSONArray trail_dream_beacons = jso_trail_dream_data.optJSONArray("beacons");
                realmSet$trailDreamData_beacon_id(new RealmList<>());
                for (int ij = 0; ij < trail_dream_beacons.length(); ij++) {
                    realmGet$trailDreamData_beacon_id().add(new RealmIntObject(new BeaconTHEntity(context, trail_dream_beacons.optJSONObject(ij)).getId()));
                }
            }
            try {
                if (!jso_trail_dream_data.isNull("video")) {
                    JSONObject videoJSO = jso_trail_dream_data.optJSONObject("video");
                    realmSet$trailDreamData_video(new VideoRealmModel(videoJSO, context));
                }
            } catch (Exception exc) {
            }

        } else {
            // No trail data in the response: keep what the stored copy of this dream has
            try {
                // The stored copy is looked up by the id set above. Each trail field is copied
                // only when the stored value differs from its unset marker: empty text, -1, 0 or
                // an empty list.
                DreamEntity de = RealmManager.getSingleObject(realmGet$id(), DreamEntity.class);
                if (de != null) {
                    if ((de.getTrailDreamData_audio() != null) && (de.getTrailDreamData_audio().length() > 0)) {
                        realmSet$trailDreamData_audio(de.getTrailDreamData_audio());
                        downloadAudio(realmGet$trailDreamData_audio());
                    }
                    if ((de.getTrailDreamData_description() != null) && (de.getTrailDreamData_description().length() > 0)) {
                        realmSet$trailDreamData_description(de.getTrailDreamData_description());
                    }
                    if ((de.getTrailDreamData_hint_name() != null) && (de.getTrailDreamData_hint_name().length() > 0)) {
                        realmSet$trailDreamData_hint_name(de.getTrailDreamData_hint_name());
                    }
                    if ((de.getTrailDreamData_hint_text() != null) && (de.getTrailDreamData_hint_text().length() > 0)) {
                        realmSet$trailDreamData_hint_text(de.getTrailDreamData_hint_text());
                    }
                    if (de.realmGet$trailDreamData_stop_displaying_compass() != -1) {
                        realmSet$trailDreamData_stop_displaying_compass(de.realmGet$trailDreamData_stop_displaying_compass());
                    }
                    if (de.getTrailDreamData_found_if_within() != 0) {
                        realmSet$trailDreamData_found_if_within(de.getTrailDreamData_found_if_within());
                    }
                    if ((de.getTrailDreamData_beacon_id() != null) && (de.getTrailDreamData_beacon_id().size() > 0)) {
                        realmSet$trailDreamData_beacon_id(de.getTrailDreamData_beacon_id());
                    }
                    try {
                        if (de.getTrailDreamData_video() != null) {
                            realmSet$trailDreamData_video(de.getTrailDreamData_video());
                        }
                    } catch (Exception exc) {
                    }
                }
            } catch (Exception exc) {
                LLog.INSTANCE.e("execute2", exc.toString());
            }
        }


        realmSet$on_short_list(dd.optBoolean("on_short_list"));
        realmSet$main_park(dd.optBoolean("main_park"));
        realmSet$freeAppPurchase(dd.optBoolean("free_app_purchase"));
        realmSet$sponsored(dd.optBoolean("sponsored"));
        realmSet$limitedFeatures(dd.optBoolean("limited_features"));
        realmSet$open_status(dd.optBoolean("open_status"));
        realmSet$is_main_dream_for_map(dd.optBoolean("is_main_dream_for_map"));


        if (!dd.isNull("photos")) {

            JSONArray photos = dd.optJSONArray("photos");
            if (realmGet$photos() == null) {
                realmSet$photos(new RealmList<>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<>());
            }
            if (realmGet$photoAndVideoArray() == null) {
                realmSet$photoAndVideoArray(new RealmList<>());
            }
            if (realmGet$photos360() == null) {
                realmSet$photos360(new RealmList<>());
            }
            for (int i = 0; i < photos.length(); i++) {

                try {
                    JSONObject jsonObject = photos.getJSONObject(i);

                    PhotoOrVideoRealmModel photoOrVideoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    if (photoOrVideoEntity.getType().equalsIgnoreCase("photo")) {
                        if (photoOrVideoEntity.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        } else {
                            realmGet$photos().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        }
                    } else {
                        if (photoOrVideoEntity.is360()) {
                            realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        }
                    }
                    // 360 items go only into photos360. They are kept out of photos_and_video and
                    // photoAndVideoArray.
                    if (!photoOrVideoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoOrVideoEntity);
                    }
                } catch (Exception JSONE) {

                }

            }

        }
        if (!dd.isNull("videos")) {

            JSONArray videos = dd.optJSONArray("videos");
            if (realmGet$videos() == null) {
                realmSet$videos(new RealmList<>());
            }
            if (realmGet$photos360() == null) {
                realmSet$photos360(new RealmList<>());
            }
            if (realmGet$photos_and_video() == null) {
                realmSet$photos_and_video(new RealmList<>());
            }
            if (realmGet$photoAndVideoArray() == null) {
                realmSet$photoAndVideoArray(new RealmList<>());
            }
            LLog.INSTANCE.e("videoTrails", videos.toString() + "aa");
            for (int i = 0; i < videos.length(); i++) {
                try {
                    JSONObject jsonObject = videos.getJSONObject(i);

                    PhotoOrVideoRealmModel photoOrVideoEntity = new PhotoOrVideoRealmModel(jsonObject);
                    if (photoOrVideoEntity.is360()) {
                        realmGet$photos360().add(new RealmIntObject(photoOrVideoEntity.getId()));
                    } else {
                        realmGet$videos().add(new RealmIntObject(photoOrVideoEntity.getId()));
                    }
                    if (!photoOrVideoEntity.is360()) {
                        realmGet$photos_and_video().add(new RealmIntObject(photoOrVideoEntity.getId()));
                        realmGet$photoAndVideoArray().add(photoOrVideoEntity);
                    }
                } catch (Exception videoe) {

                }
            }

        }
        if (!dd.isNull("ar")) {
            try {
                JSONObject ar = dd.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(ar));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!dd.optJSONObject("ar").isNull("vuforia_targets")) {
                JSONArray vuforia_targets = dd.optJSONObject("ar").optJSONArray("vuforia_targets");

                realmSet$vufori_targets(new RealmList<>());
                if (realmGet$photos360() == null) {
                    realmSet$photos360(new RealmList<>());
                }
                for (int i = 0; i < vuforia_targets.length(); i++) {
                    try {
                        JSONObject jsonObject = vuforia_targets.getJSONObject(i);

                        VuforiaTargetsRealmModel vuforiaTargetsRealmModel = new VuforiaTargetsRealmModel(jsonObject, realmGet$icon(), context);

                        realmGet$vufori_targets().add(new RealmIntObject(vuforiaTargetsRealmModel.getId()));
                        for (int ij = 0; ij < vuforiaTargetsRealmModel.getMedia360IDarr().size(); ij++) {
                            // A media id is added only when contains() does not already find it in
                            // photos360.
                            if (!realmGet$photos360().contains(vuforiaTargetsRealmModel.getMedia360IDarr().get(ij))) {
                                realmGet$photos360().add(vuforiaTargetsRealmModel.getMedia360IDarr().get(ij));
                            }
                        }
                    } catch (Exception jse) {

                    }
                }
            }
        }

        // These overwrite the closed flags set from dream_details. They use detailed_fields, which
        // the block above may have filled from dd's top-level flags.
        if (!dd.isNull("detailed_fields")) {
            JSONObject df = dd.optJSONObject("detailed_fields");
            realmSet$permanently_closed(df.optBoolean("permanently_closed"));
            realmSet$temporarily_closed(df.optBoolean("temporarily_closed"));
        }
        try {
            realmSet$enable_uber(dd.optBoolean("enable_uber"));
            realmSet$expected_length_stay(dd.isNull("expected_length_stay") ? "" : dd.optString("expected_length_stay"));
            if (!dd.isNull("description_source")) {
                try {
                    JSONObject dejs = dd.getJSONObject("description_source");
                    realmSet$description_name(dejs.isNull("name") ? "" : dejs.optString("name"));
                    realmSet$description_url(dejs.isNull("url") ? "" : dejs.optString("url"));
                } catch (Exception exc) {
                }
            }
            if (!dd.isNull("amenities")) {
                JSONArray amenities = dd.optJSONArray("amenities");
                realmSet$amenities(new RealmList<>());
                for (int i = 0; i < amenities.length(); i++) {
                    try {
                        JSONObject jamen = amenities.getJSONObject(i);
                        // Only active amenities are kept, and only their code is stored.
                        if (jamen.getBoolean("active")) {
                            realmGet$amenities().add(new RealmStrObject(jamen.getString("code")));
                        }
                    } catch (Exception exc) {

                    }
                }
            }
            if (!dd.isNull("trails")) {
                JSONArray trails = dd.optJSONArray("trails");
                realmSet$trails(new RealmList<>());
                realmSet$trailObjects(new RealmList<>());
                // There is no per-item catch here. A failing trail aborts the rest of this try
                // block, including ar, the counters and detailed_fields.
                for (int i = 0; i < trails.length(); i++) {
                    JSONObject jsonObject = trails.optJSONObject(i);
                    NewTrailRealmModel model = new NewTrailRealmModel(jsonObject, context, true);
                    realmGet$trails().add(new RealmIntObject(model.getId()));
                    realmGet$trailObjects().add(model);
                }
            }

            if (!dd.isNull("ar")) {
                JSONObject ar = dd.getJSONObject("ar");
                realmSet$ar(new ArRealmObject(ar));
            }


            realmSet$ar_flag(dd.optBoolean("ar_flag", false));

            realmSet$dream_zoom_distance(dd.optInt("dream_zoom_distance"));
            realmSet$stamps_count(dd.optInt("stamps_count"));
            realmSet$wants_count(dd.optInt("wants_count"));
            realmSet$user_dream_id(dd.optInt("user_dream_id"));
            realmSet$checked_off_at(dd.optLong("checked_off_at") * 1000L);
            realmSet$main_park(dd.optBoolean("main_park"));
            realmSet$short_link(dd.isNull("short_link") ? "" : dd.optString("short_link"));
            realmSet$trail_map_flag(dd.optBoolean("trail_map_flag"));
            // getBoolean throws when the key is missing or not boolean. The catch below then skips
            // everything after this line: image flags, state_name, open_status, user_rating,
            // detailed_fields and dream_type.
            realmSet$trail_dream_page_flag(dd.getBoolean("trail_dream_page_flag"));
            JSONObject imageObj = dd.optJSONObject("image");
            ImageEntity imageEntity = new ImageEntity(imageObj);
            realmSet$mainPhotoIsPlaceHolder(imageEntity.isPlaceholder());
            if (imageEntity.getFeature() != null) {
                realmSet$imageUrl(imageEntity.getFeature().getUrl());
            }
            if (imageEntity.getThumbs() != null) {
                realmSet$thumbUrl(imageEntity.getThumbs().getUrl());
            }

            realmSet$state_name(dd.isNull("state_name") ? "" : dd.optString("state_name"));

            realmSet$open_status(dd.optBoolean("open_status"));

            realmSet$user_rating(dd.optInt("user_rating"));
            if (!dd.isNull("detailed_fields")) {
                LLog.INSTANCE.e("detailed_fields", dd.getJSONObject("detailed_fields").toString());
                JSONObject detailEd = dd.getJSONObject("detailed_fields");
                realmSet$detailed_fields(new DreamDetailedFieldsRealmModel(detailEd));
            }
            realmSet$dream_type(dd.optInt("dream_type"));
        } catch (Exception e) {
            LLog.INSTANCE.e("dream_detailex", e.toString());
        }


        if (!dd.isNull("main_dream_for_companions")) {
            realmSet$main_dream_for_companions(new RealmList<>());
            JSONArray main_dream_for_primary_array = dd.optJSONArray("main_dream_for_companions");
            for (int i = 0; i < main_dream_for_primary_array.length(); i++) {
                // optString yields "" for a missing or null entry, so the list length always
                // matches the array.
                String companion = main_dream_for_primary_array.optString(i);
                realmGet$main_dream_for_companions().add(new RealmStrObject(companion));
            }
        }

    }

}
