package com.melrorel.entities;

import android.content.Context;
import android.location.Location;
import android.os.Parcelable;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.config.Companions;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;
import java.util.ArrayList;
import java.util.Collections;

public class ThingsToDo extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {

    private boolean is_dream;

    @Ignore
    private PinRealmModel iconObject;

    @Ignore
    private ArrayList<TagEntity> tagsObj;

    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;
    @Ignore
    private ArrayList<HotelsLocationRealmObject> hotels_locations_objects;
    @Ignore
    private ArrayList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;
    @Ignore
    private ArrayList<PhotoRealmModel> photossObjects;

    public void setIcon(PinRealmModel icon, Context context) {
        // A null icon is ignored, so this method cannot clear the icon.
        if (icon == null)
            return;

        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                // The icon's id is stored through access$202, and the cached iconObject is dropped
                // so the next read resolves it again from that id.
                ThingsToDo.access$202(ttd, icon.getId());
                ttd.iconObject = null;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icon";
            }
        });
    }

    public ArrayList<PinRealmModel> geticonArray() {
        // The resolved pins are cached in the managed field on first use, but every call returns a
        // fresh ArrayList copy, so callers can change the result freely.
        if (realmGet$iconArrayObjects() == null)
            realmSet$iconArrayObjects(RealmManager.getRealmListObject(PinRealmModel.class, realmGet$iconArray()));

        return new ArrayList<>(realmGet$iconArrayObjects());
    }

    public RealmList<RealmIntObject> getPhotos_and_video() {
        return realmGet$photos_and_video();
    }

    public void setPhotos_and_video(RealmList<RealmIntObject> photos_and_video) {
        realmSet$photos_and_video(photos_and_video);
    }

    public void setIconArray(ArrayList<PinRealmModel> icons, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                // The id list is replaced, not appended to, so the result holds exactly the given
                // icons in their order; a null argument leaves it empty.
                ThingsToDo.access$402(ttd, new RealmList<>());
                if (icons != null) {
                    for (PinRealmModel icon : icons) {
                        ttd.realmGet$iconArray().add(new RealmIntObject(icon.getId()));
                    }
                }
                // The resolved icon cache is cleared through access$502 so that geticonArray
                // rebuilds it from the new ids.
                ThingsToDo.access$502(ttd, null);
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public int getDream_type() {
        return realmGet$dream_type();
    }

    /**
     * This resolves once and then returns the same cached list; changes made through the result
     * persist on this instance, and later edits to the stored ids are not seen.
     */
    public ArrayList<PhotoRealmModel> getPhotoss() {
        if (photossObjects == null)
            photossObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoRealmModel.class, realmGet$photoss()));

        return photossObjects;
    }

    public String getTrailDreamData_audio() {
        return realmGet$trailDreamData_audio();
    }

    public String getTrailDreamData_description() {
        return realmGet$trailDreamData_description();
    }

    public VideoRealmModel getTrailDreamData_video() {
        return realmGet$trailDreamData_video();
    }

    public boolean isHide_on_main_maps() {
        return realmGet$hide_on_main_maps();
    }

    public String getHours() {
        return realmGet$hours();
    }

    public boolean isShowLodgingSubmenu() {
        return realmGet$showLodgingSubmenu();
    }

    public boolean isShowFoodSubmenu() {
        return realmGet$showFoodSubmenu();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isIs_dream() {
        return realmGet$is_dream();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public String getState_name() {
        return realmGet$state_name();
    }

    public String getImage() {
        return realmGet$imageUrl();
    }

    // When offline, the image is served from the locally stored copy, if any.
    public String getImage(Context context) {
        LLog.INSTANCE.e("getImage", realmGet$imageUrl());
        if (OfflineUtils.isOffline(context)) {
            OfflineImageObject offlineImage = RealmManager.getSingleObjectForOffline("url", realmGet$imageUrl(), OfflineImageObject.class);
            if (offlineImage != null)
                return offlineImage.getFileUrl();
            return "";
        }
        return realmGet$imageUrl();
    }

    public String getThumb() {
        return realmGet$thumbUrl();
    }

    /**
     * The status is read from the stored copy by id, not from this instance, so an unmanaged or
     * stale instance still reports the current value; if no stored copy exists or the lookup
     * throws, the result is 0.
     */
    public int getStatus() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null ? stored.realmGet$pendingStatus() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * This reads the stored copy by id, like getStatus; it returns 0 when there is no stored copy
     * or the lookup fails.
     */
    public int getServerStatus() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null ? stored.realmGet$serverStatus() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The fields are set on this instance first so that callers holding it see the new status at
     * once, before the update transaction has run on the stored object.
     */
    public void setStatus(Context context, int status) {
        realmSet$pendingStatus(status);
        realmSet$serverStatus(status);
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                // Both status fields get the same value in one call: access$702 stores status on
                // ttd and its result is passed on to access$602, and setStatusInternal then
                // applies the offline rule to the managed copy.
                ThingsToDo.access$602(ttd, ThingsToDo.access$702(ttd, status));
                ttd.setStatusInternal(context, status);
                LLog.INSTANCE.e("status", "update");
            }

            @Override
            public String toString() {
                return "DreamEntity - updating status";
            }
        });
    }

    // Offline, only the pending status changes; the server status waits for the sync.
    public void setStatusInternal(Context context, int status) {
        if (context == null)
            return;

        if (OfflineUtils.isOffline(context)) {
            realmSet$pendingStatus(status);
        } else {
            realmSet$pendingStatus(status);
            realmSet$serverStatus(status);
        }
    }

    public float getRating() {
        return realmGet$rating();
    }

    /**
     * This returns null, not an empty list, when no news list is stored; callers must check.
     */
    public ArrayList<NewsRealmModel> getNews() {
        ArrayList<NewsRealmModel> array = null;
        if (realmGet$newArr() != null) array = new ArrayList<>(realmGet$newArr());
        return array;
    }

    // Locations sorted by their distance to the given location.
    public ArrayList<LocationRealmModel> getLocations(Location location) {
        if (location != null && realmGet$locationObjects() != null) {
            ArrayList<LocationRealmModel> array = new ArrayList<>(realmGet$locationObjects());
            Collections.sort(array, (first, second) -> {
                // Each comparison builds two Location objects, so sorting n entries costs O(n log
                // n) of these allocations.
                Location firstLocation = new Location("");
                firstLocation.setLatitude(first.getLat());
                firstLocation.setLongitude(first.getLon());
                Location secondLocation = new Location("");
                secondLocation.setLatitude(second.getLat());
                secondLocation.setLongitude(second.getLon());
                return Double.compare(firstLocation.distanceTo(location), secondLocation.distanceTo(location));
            });
            return array;
        }
        // The resolved locations were not cached yet, so they are resolved from the stored ids and
        // cached before sorting.
        if (location != null) {
            realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));
            ArrayList<LocationRealmModel> array = new ArrayList<>(realmGet$locationObjects());
            Collections.sort(array, (first, second) -> {
                Location firstLocation = new Location("");
                firstLocation.setLatitude(first.getLat());
                firstLocation.setLongitude(first.getLon());
                Location secondLocation = new Location("");
                secondLocation.setLatitude(second.getLat());
                secondLocation.setLongitude(second.getLon());
                return Double.compare(firstLocation.distanceTo(location), secondLocation.distanceTo(location));
            });
            return array;
        }
        return getLocations();
    }

    public ArrayList<LocationRealmModel> getLocations() {
        if (realmGet$locationObjects() == null)
            realmSet$locationObjects(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));

        return new ArrayList<>(realmGet$locationObjects());
    }

    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extra() {
        if (coordinates_extra_objects == null)
            coordinates_extra_objects = new ArrayList<>(RealmManager.getRealmListObject(CoordinateExtraRealmModel.class, realmGet$coordinates_extra()));

        return coordinates_extra_objects;
    }

    public ArrayList<HotelsLocationRealmObject> getHotels_locations() {
        if (hotels_locations_objects == null)
            hotels_locations_objects = new ArrayList<>(RealmManager.getRealmListObject(HotelsLocationRealmObject.class, realmGet$hotels_locations()));

        return hotels_locations_objects;
    }

    public ArrayList<FoodAndDrinksLocationRealmObject> getFood_and_drinks_locations() {
        if (food_and_drinks_locations_objects == null)
            food_and_drinks_locations_objects = new ArrayList<>(RealmManager.getRealmListObject(FoodAndDrinksLocationRealmObject.class, realmGet$food_and_drinks_locations()));

        return food_and_drinks_locations_objects;
    }

    /**
     * Any nonzero pending status counts as on the list; a missing stored copy or a failed lookup
     * counts as not on the list.
     */
    public boolean isOn_my_list() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null && stored.realmGet$pendingStatus() != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only a pending status of exactly 1 counts as checked off, so this is a narrower case of
     * isOn_my_list.
     */
    public boolean isChecked_off() {
        try {
            ThingsToDo stored = RealmManager.getSingleObject(realmGet$id(), ThingsToDo.class);
            return stored != null && stored.realmGet$pendingStatus() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isOn_short_list() {
        return realmGet$on_short_list();
    }

    public String getPartial_action_verb() {
        return realmGet$partial_action_verb();
    }

    public String getPartial_short_name() {
        return realmGet$partial_short_name();
    }

    public String getPartial_main_loc_name() {
        return realmGet$partial_main_loc_name();
    }

    public boolean isMain_park() {
        return realmGet$main_park();
    }

    public boolean isSponsored() {
        return realmGet$sponsored();
    }

    public boolean isLimitedFeatures() {
        return realmGet$limitedFeatures();
    }

    public long getTbversion() {
        return realmGet$tbversion();
    }

    public void setTbversion(long tbversion) {
        this.realmSet$tbversion(tbversion);
    }


    /**
     * Each element's getStatus does its own stored lookup, so filtering n entries takes n lookups.
     * Entries with no stored copy match only a filter of 0.
     */
    public static ArrayList<DreamEntity> getFilteredList(ArrayList<DreamEntity> arr, int status_filter) {
        ArrayList<DreamEntity> filteredList = new ArrayList<>();
        for (DreamEntity dreamObject : arr)
            if (dreamObject.getStatus() == status_filter) filteredList.add(dreamObject);

        return filteredList;
    }

    /**
     * The short name is used, plus the main location unless the companion hides locations, but
     * only when a companion exists and the short name is non-empty. Otherwise the full name is
     * used, and the result is "" if that is null.
     */
    public String getBrewNameWithoutActionVerb() {
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        String brewNameWithoutActionVerb = "";

        if (companionDetail != null && realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0) {
            brewNameWithoutActionVerb += realmGet$partial_short_name();

            if (!companionDetail.isNo_location())
                if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                    brewNameWithoutActionVerb += " " + realmGet$partial_main_loc_name();

        } else {
            if (realmGet$name() != null) {
                brewNameWithoutActionVerb = realmGet$name();
            }
        }
        return brewNameWithoutActionVerb;
    }

    /**
     * The action verb goes on its own line ahead of the short name. For example, verb "Visit",
     * short "Falls", location "North" gives "Visit\nFalls, North". The partial form is used when
     * either partial is non-empty; otherwise the full name is used.
     */
    public String getBrewName() {
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        String brewName = "";

        if (companionDetail != null
                && ((realmGet$partial_short_name() != null && realmGet$partial_short_name().length() > 0)
                ||
                (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0))) {

            if (!companionDetail.isNo_action_verb())
                brewName = realmGet$partial_action_verb() + "\n";

            brewName += realmGet$partial_short_name();

            if (!companionDetail.isNo_location())
                if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                    brewName += ", " + realmGet$partial_main_loc_name();
        } else {
            if (realmGet$name() != null) {
                brewName = realmGet$name();
            }
        }
        return brewName;
    }

    /**
     * The verb line, then the short name and location, follow the companion's hiding flags. If all
     * of this is empty the full name is used, which may be null. With no companion the result is
     * "".
     */
    public String getCompanyName() {
        String companyName = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (companionDetail != null) {
            if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0) {
                if (!companionDetail.isNo_action_verb()) companyName += realmGet$partial_action_verb() + "\n";
            }
            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {
                if (realmGet$partial_short_name() != null) {
                    companyName += realmGet$partial_short_name();

                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += ", " + realmGet$partial_main_loc_name();
                    }
                } else {
                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += realmGet$partial_main_loc_name();
                    }
                }
            }
            if (companyName.length() == 0) companyName = realmGet$name();
        }
        return companyName;
    }

    /**
     * The companion is read only when a non-empty action verb exists; the result is "" when there
     * is no verb or the companion hides verbs.
     */
    public String getCompanyActionVerb() {
        String companyActionVerb = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (realmGet$partial_action_verb() != null && realmGet$partial_action_verb().length() > 0) {
            if (!companionDetail.isNo_action_verb()) companyActionVerb = realmGet$partial_action_verb();
        }
        return companyActionVerb;
    }

    /**
     * This follows getCompanyName without the verb line; the full name is used when the result
     * would be empty, and "" when there is no companion.
     */
    public String getCompanyNameWithoutActionVerb() {
        String companyName = "";
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        if (companionDetail != null) {
            if (realmGet$partial_short_name() != null || realmGet$partial_main_loc_name() != null) {
                if (realmGet$partial_short_name() != null) {
                    companyName += realmGet$partial_short_name();

                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += ", " + realmGet$partial_main_loc_name();
                    }
                } else {
                    if (!companionDetail.isNo_location()) {
                        if (realmGet$partial_main_loc_name() != null && realmGet$partial_main_loc_name().length() > 0)
                            companyName += realmGet$partial_main_loc_name();
                    }
                }
            }
            if (companyName.length() == 0) companyName = realmGet$name();
        }
        return companyName;
    }

    /**
     * The category strings are copied into a new list, which is empty when none are stored.
     */
    public ArrayList<String> getDream_categories() {
        ArrayList<String> array = new ArrayList<>();
        if (realmGet$dream_categories() != null) {
            for (RealmStrObject obj : realmGet$dream_categories())
                array.add(obj.getObStr());
        }
        return array;
    }


    public boolean isFreeAppPurchase() {
        return realmGet$freeAppPurchase();
    }

    /**
     * The comparison ignores case; a null category or a missing category list gives false.
     */
    public boolean hasCategory(String category) {
        if (category != null && realmGet$dream_categories() != null)
            for (RealmStrObject obj : realmGet$dream_categories())
                if (obj.getObStr().equalsIgnoreCase(category)) return true;
        return false;
    }

    public ArRealmObject getAr() {
        return realmGet$ar();
    }

    public boolean isOpen_status() {
        return realmGet$open_status();
    }

    public long getChecked_off_at() {
        return realmGet$checked_off_at();
    }

    public boolean isTemporarily_closed() {
        return realmGet$temporarily_closed();
    }

    public boolean isPermanently_closed() {
        return realmGet$permanently_closed();
    }


    /**
     * This returns null when no activity list is stored.
     */
    public ArrayList<ActivitiesRealmModel> getActivities() {
        ArrayList<ActivitiesRealmModel> array = null;
        if (realmGet$actList() != null) array = new ArrayList<>(realmGet$actList());
        return array;
    }


    public ArrayList<String> getAmenities() {
        ArrayList<String> array = new ArrayList<>();
        if (realmGet$amenities() != null)
            for (RealmStrObject obj : realmGet$amenities())
                array.add(obj.getObStr());

        return array;
    }


    /**
     * This returns null when no article list is stored.
     */
    public ArrayList<ArticleRealmModel> getArticles_sites() {
        ArrayList<ArticleRealmModel> array = null;
        if (realmGet$artar() != null) array = new ArrayList<>(realmGet$artar());
        return array;
    }


    public String getDescription_name() {
        return realmGet$description_name();
    }

    public String getDescription_url() {
        return realmGet$description_url();
    }

    /**
     * A missing detail record yields a new empty object, never null, so callers need no null
     * check.
     */
    public DreamDetailedFieldsRealmModel getDetailed_fields() {
        if (realmGet$detailed_fields() != null)
            return realmGet$detailed_fields();
        else
            return new DreamDetailedFieldsRealmModel();
    }


    /**
     * This returns null when no package list is stored.
     */
    public ArrayList<DreamPackageRealmModel> getDream_packages() {
        ArrayList<DreamPackageRealmModel> array = null;
        if (realmGet$dream_packages() != null)
            array = new ArrayList<>(realmGet$dream_packages());
        return array;
    }


    public int getDream_zoom_distance() {
        return realmGet$dream_zoom_distance();
    }


    public boolean isEnable_uber() {
        return realmGet$enable_uber();
    }

    @Ignore
    private ArrayList<FacilityRealmModelNew> facilityEntityArrayListObjects;

    public ArrayList<FacilityRealmModelNew> getFacilityEntityArrayList() {
        if (facilityEntityArrayListObjects == null)
            facilityEntityArrayListObjects = new ArrayList<>(RealmManager.getRealmListObject(FacilityRealmModelNew.class, realmGet$facilityEntityArrayList()));

        return facilityEntityArrayListObjects;
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }


    public boolean is_dream() {
        return realmGet$is_dream();
    }

    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> photoObjects;

    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> panoramaPhotoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> photoAndVideoArray;

    public ArrayList<PhotoOrVideoRealmModel> getPhotos() {
        if (photoObjects == null)
            photoObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos()));

        return photoObjects;
    }

    public ArrayList<PhotoOrVideoRealmModel> getPhotoAndVideoArray() {
        if (photoAndVideoArray == null)
            photoAndVideoArray = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos_and_video()));

        return photoAndVideoArray;
    }

    public ArrayList<PhotoOrVideoRealmModel> get360Photos() {
        if (panoramaPhotoObjects == null)
            panoramaPhotoObjects = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, realmGet$photos360()));

        return panoramaPhotoObjects;
    }

    public String getShort_link() {
        return realmGet$short_link();
    }

    public int getStamps_count() {
        return realmGet$stamps_count();
    }


    @Ignore
    private ArrayList<DreamEntity> things_to_do_objects;

    public void setThings_to_do(ArrayList<ThingsToDo> arr, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                // The stored list of ids is rebuilt from scratch from arr, and the resolved cache
                // is reset so the next read resolves it again.
                ThingsToDo.access$802(ttd, new RealmList<>());
                if (arr != null) {
                    for (ThingsToDo thingToDo : arr) {
                        ttd.realmGet$things_to_do().add(new RealmIntObject(thingToDo.getId()));
                    }
                }
                ttd.things_to_do_objects = null;
            }

            @Override
            public String toString() {
                return "DreamEntity - updating icons";
            }
        });
    }

    public RealmList<RealmIntObject> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<RealmIntObject> categories) {
        realmSet$categories(categories);
    }


    /**
     * This returns null when drarr has never been set.
     */
    public ArrayList<DreamEntity> getThings_to_do() {
        ArrayList<DreamEntity> array = null;
        if (realmGet$drarr() != null)
            array = new ArrayList<>(realmGet$drarr());
        return array;
    }

    public RealmList<RealmIntObject> getTagsId() {
        return realmGet$tagsId();
    }

    public void setTagsId(RealmList<RealmIntObject> tagsId) {
        realmSet$tagsId(tagsId);
    }

    public ArrayList<TagEntity> getTagsObj() {
        if (tagsObj == null)
            tagsObj = new ArrayList<>(RealmManager.getRealmListObject(TagEntity.class, realmGet$tagsId()));

        return tagsObj;
    }

    public void setTagsObj(ArrayList<TagEntity> tagsObj) {
        this.tagsObj = tagsObj;
    }

    /**
     * The existing entries are cleared before the given ones are copied in, so the list ends up
     * equal to arr. A null arr throws after the list has already been emptied.
     */
    public void addt2d(ArrayList<DreamEntity> arr) {

        if (realmGet$drarr() == null)
            realmSet$drarr(new RealmList<>());

        realmGet$drarr().clear();

        for(int i=0;i<arr.size();i++)
        {
            realmGet$drarr().add(arr.get(i));
        }
    }


}
