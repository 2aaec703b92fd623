package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.syrato.kotlin.extensions.json.JSONParsable;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.AudioByte;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_melrorel_entities_ThingsToDoRealmProxyInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import needle.Needle;

public class ThingsToDo  extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable, com_melrorel_entities_ThingsToDoRealmProxyInterface {

    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    @Ignore
    private boolean isTranslatedDesc;

    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;
    @Ignore
    private ArrayList<TagEntity> tagsObj;
    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;
    @Ignore
    private ArrayList<CoordinateExtraRealmModel> coordinates_extra_objects;


    @Ignore
    private ArrayList<HotelsLocationRealmObject> hotels_locations_objects;
    @Ignore
    private ArrayList<FoodAndDrinksLocationRealmObject> food_and_drinks_locations_objects;

    @Ignore
    private ArrayList<PhotoRealmModel> photossObjects;
    @Ignore
    private ArrayList<ActivitiesRealmModel> activityObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> photoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> panoramaPhotoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> videoObjects;
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> photoAndVideoArray;
    @Ignore
    private ArrayList<ArticleRealmModel> articles_sites_objects;
    @Ignore
    private ArrayList<TipRealmModel> tipObjects;
    @Ignore
    private ArrayList<DreamEntity> things_to_do_objects;
    @Ignore
    private ArrayList<NewTrailRealmModel> trailObjects;
    @Ignore
    private ArrayList<FacilityRealmModelNew> facilityEntityArrayListObjects;
    @Ignore
    private PinRealmModel iconObject;
    @Ignore
    private ArrayList<EventRealmModel> upcoming_eventsObjects;
    @Ignore
    private ArrayList<NewsRealmModel> newsArrayObjects;

    @Ignore
    private String translatedDesc;
    @Ignore
    private ArrayList<MapDrawingsEntity> mapsArray;
    @Ignore
    private ArrayList<PinsForDrawMap> pinsArray;
    @Ignore
    private ArrayList<MapGroup> groupsArray;
    @Ignore
    PinRealmModel tempin;


    /**
     * Returns true only when the place is neither temporarily nor permanently closed and either
     * the open-status flag is set or a weekly or special-day entry for today covers the current
     * time; otherwise it returns false.
     */
    public boolean isOpenedCheck() {

        boolean isOpened = false;
        if ((!realmGet$temporarily_closed())&&(!realmGet$permanently_closed())) {
            Calendar calCurrent = Calendar.getInstance();
            int currentDay =  calCurrent.get(Calendar.DAY_OF_WEEK);

            int currentMinute = calCurrent.get(Calendar.MINUTE);
            int currentHour = calCurrent.get(Calendar.HOUR_OF_DAY);
            // Seconds since local midnight with the seconds part dropped, for example 14:30 gives
            // 30*60 + 14*3600 = 52200; hour start and end times are compared against this value.
            int journeySeconds = currentMinute*60 + currentHour*60*60;

            // The open-status flag wins over all hour data, but only after the closed flags have
            // been checked, so a closed place stays closed even when this flag is set.
            if (isOpen_status()) return true;
            // current time of day moved onto the first day of 1970
            Calendar pDate = Calendar.getInstance();
            pDate.set(Calendar.YEAR, 1970);
            pDate.set(Calendar.DAY_OF_YEAR, 1);
            long time = pDate.getTimeInMillis();
            LLog.INSTANCE.e("todaytaime",  ""+currentDay+" "+currentMinute+" "+currentHour+" "+journeySeconds+" "+time);
            // Weekly hours are only checked when detailed fields exist and the list is non-empty;
            // with no hours at all, the result depends only on the open-status flag.
            if(realmGet$detailed_fields() != null  && (realmGet$detailed_fields().getDays_of_week() != null) && (realmGet$detailed_fields().getDays_of_week().size() > 0))
                for (HourRealmObject hour:realmGet$detailed_fields().getDays_of_week()){
                    LLog.INSTANCE.e("timefrom",  ""+DreamHelper.dayToNumber(hour.getDay())+" "+hour.getStart_time()+" "+hour.getEnd_time());

                    // formatter is built on every pass through the loop but is never read.
                    SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                    // opening hours that run past midnight
                    if ((DreamHelper.dayToNumber(hour.getDay()) ==currentDay) && ((hour.getStart_time()>hour.getEnd_time())&&((hour.getStart_time()< time)))) return true;
                    else
                    if (
                            (DreamHelper.dayToNumber(hour.getDay()) ==currentDay) &&
                            (hour.getStart_time()<journeySeconds) && (hour.getEnd_time()>journeySeconds)
                        )
                            return true;
                }

            // Special days are matched by weekday number the same way as weekly hours, and they
            // can only add an open result, never turn one into closed.
            if(realmGet$detailed_fields() != null && realmGet$detailed_fields().getSpecial_days() != null && realmGet$detailed_fields().getSpecial_days().size() > 0)
                for (HourRealmObject hour:realmGet$detailed_fields().getSpecial_days()){
                if (
                        (DreamHelper.dayToNumber(hour.getDay()) ==currentDay) &&
                                (hour.getStart_time()<journeySeconds) && (hour.getEnd_time()>journeySeconds)
                        )
                    return true;
            }
        }


        return isOpened;
    }

    public int getPrivacy_settings() {
        return realmGet$privacy_settings();
    }

    /**
     * A managed object can only be changed inside a transaction, so the new value is written
     * through a fresh Realm on the online config; an unmanaged copy is set directly.
     */
    public void setPrivacy_settings(final int privacy_settings) {
        if (isManaged()){
            Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ThingsToDo.this.realmSet$privacy_settings(privacy_settings);
                    }
                });
            } catch (Exception e){
                LLog.INSTANCE.e("Privacy", e.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        } else {
            realmSet$privacy_settings(privacy_settings);
        }
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    /**
     * Downloads the file on a background pool and stores its bytes as an AudioByte keyed by url; a
     * null or empty url does nothing, and a url already stored is not fetched again.
     */
    private void downloadAudio(String  urlAudio) {
        if ((urlAudio == null )||(urlAudio.length()==0)) return;
        Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
            @Override
            public void run() {
                // This Realm is opened on the background thread itself, because a Realm instance
                // can only be used on the thread that opened it.
                Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
                try {
                    AudioByte im = realm.where(AudioByte.class).equalTo("url", urlAudio).findFirst();
                    if (im != null) return;
                    else im = new AudioByte();
                    try {
                        URL url = null;

                        url = new URL(urlAudio);

                        InputStream in = null;
                        byte[] icoArray = null;
                        try {
                            in = FirebasePerfUrlConnection.openStream(url);
                            icoArray = IOUtils.toByteArray(in);
                        } catch (IOException exc) {
                            LLog.INSTANCE.e("IOExcDownloadAudio", exc.toString());
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        final AudioByte finalIm = im;
                        finalIm.setUrl(urlAudio);
                        // Only a non-empty download is saved; an empty body leaves no row, so a
                        // later call will try the url again.
                        if ((icoArray != null) && (icoArray.length > 0)) {
                            finalIm.setData(icoArray);
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                // copyToRealmOrUpdate means that if another thread stored the same
                                // url in the meantime, the row is overwritten instead of the
                                // insert failing.
                                realm.copyToRealmOrUpdate(finalIm);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LLog.INSTANCE.e("excPin",e.toString());
                    }
                } catch (Exception e) {
                    LLog.INSTANCE.e("SaveAudioError", "run: " + e.getMessage());
                } finally {
                    realm.close();
                }
            }
        });
    }

    public boolean isDiscovered() {
        return realmGet$treasure_discover();
    }

    /**
     * Goes through RealmUpdateManager with the class, so the change is applied to the stored copy
     * of this item inside a transaction; the same holds for setTreasureFound.
     */
    public void setDiscovered(final boolean treasure_discover, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ttd.realmSet$treasure_discover(treasure_discover);
            }
        });
    }

    public boolean isTreasure_found() {
        return realmGet$treasure_found();
    }

    public void setTreasureFound(final boolean treasure_found, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<ThingsToDo>() {
            @Override
            public void execute(Realm realm, ThingsToDo ttd) {
                ttd.realmSet$treasure_found(treasure_found);
            }
        });
    }

    public String getTrailDreamData_hint_name() {
        return realmGet$trailDreamData_hint_name();
    }

    public String getTrailDreamData_hint_text() {
        return realmGet$trailDreamData_hint_text();
    }

    public boolean hasTrailHint(){
        return realmGet$trailDreamData_hint_text() != null && realmGet$trailDreamData_hint_text().length() > 0;
    }

    public RealmList<RealmIntObject> getTrailDreamData_beacon_id() {
        return realmGet$trailDreamData_beacon_id();
    }

    public void setTrailDreamData_beacon_id(RealmList<RealmIntObject> trailDreamData_beacon_id) {
        realmSet$trailDreamData_beacon_id(trailDreamData_beacon_id);
    }

    /**
     * A stored 0 is treated as unset and replaced with 50, and that 50 is written back to the
     * field, so later reads see 50 as well.
     */
    public int getTrailDreamData_stop_displaying_compass() {
        if (realmGet$trailDreamData_stop_displaying_compass() == 0) realmSet$trailDreamData_stop_displaying_compass(50);
        return realmGet$trailDreamData_stop_displaying_compass();
    }

    /**
     * The beacon list is resolved from the stored beacon ids on first use and cached; an empty
     * cached list is resolved again on the next call, so a list with no matches never stays
     * cached.
     */
    public ArrayList<BeaconTHEntity> getTrailDreamData_beacon() {
        if ((trailDreamData_beacon == null)||(trailDreamData_beacon.size()==0))
            trailDreamData_beacon = new ArrayList<>(RealmManager.getRealmListObject(BeaconTHEntity.class,realmGet$trailDreamData_beacon_id()));
        return trailDreamData_beacon;
    }

    /**
     * Same rule as the compass value: 0 means unset, and it is replaced and written back as 50.
     */
    public int getTrailDreamData_found_if_within() {
        if (realmGet$trailDreamData_found_if_within() == 0) realmSet$trailDreamData_found_if_within(50);
        return realmGet$trailDreamData_found_if_within();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read side has to consume fields in exactly this order and with the same types;
        // inserting, removing or reordering any write here without mirroring it there shifts every
        // later field.
        dest.writeInt(realmGet$order());
                dest.writeInt(realmGet$id());
                dest.writeString(realmGet$companion());
                dest.writeLong(realmGet$tbversion());
                // Booleans are written as a single byte, 1 or 0, and must be read back the same
                // way.
                dest.writeByte((byte) (realmGet$fullDataLoaded() ? 1:0));
                dest.writeString(realmGet$name());
                dest.writeByte((byte) (realmGet$is_dream() ? 1:0));
                        dest.writeString(realmGet$description());
        dest.writeDouble(realmGet$distance());
        dest.writeString(realmGet$partial_action_verb());
        dest.writeString(realmGet$partial_short_name());
                dest.writeString(realmGet$partial_main_loc_name());
                        dest.writeString(realmGet$state_name());
        dest.writeString(realmGet$imageUrl());
        dest.writeString(realmGet$thumbUrl());
        dest.writeInt(realmGet$serverStatus());
        dest.writeInt(realmGet$pendingStatus());
        dest.writeFloat(realmGet$rating());
        dest.writeList(realmGet$locations());
        dest.writeList(realmGet$coordinates_extra());
        dest.writeList(realmGet$hotels_locations());
        dest.writeList(realmGet$food_and_drinks_locations());
        dest.writeByte((byte) (realmGet$on_short_list() ? 1:0));
        dest.writeByte((byte) (realmGet$main_park() ? 1:0));
        dest.writeList(realmGet$dream_categories());
        dest.writeByte((byte) (realmGet$freeAppPurchase()?1:0));
        dest.writeString(realmGet$hours());
        dest.writeByte((byte) (realmGet$sponsored() ? 1:0));
        dest.writeByte((byte) (realmGet$limitedFeatures() ? 1:0));
        dest.writeString(realmGet$trailDreamData_audio());
        dest.writeString(realmGet$trailDreamData_description());
        dest.writeParcelable(realmGet$trailDreamData_video(), flags);
        dest.writeString(realmGet$trailDreamData_hint_name());
        dest.writeString(realmGet$trailDreamData_hint_text());
        // These go through the getters, so a stored 0 is written as 50, and on a managed object
        // the getter writes that 50 back to the stored field.
        dest.writeInt(realmGet$trailDreamData_stop_displaying_compass());
        dest.writeInt(realmGet$trailDreamData_found_if_within());
        dest.writeList(realmGet$trailDreamData_beacon_id());
        // The cached beacon list is written as it stands, not through getTrailDreamData_beacon, so
        // it is written as null if the getter was never called.
        dest.writeList(trailDreamData_beacon);
        dest.writeList(realmGet$photoss());
        dest.writeSerializable(realmGet$ar());
        dest.writeList(realmGet$vufori_targets());
        dest.writeInt(realmGet$dream_type());
        dest.writeString(realmGet$festival_url());
        dest.writeByte((byte) (realmGet$open_status() ? 1 : 0));
        dest.writeString(realmGet$opentable());
        dest.writeByte((byte) (realmGet$review() ? 1 : 0));
        dest.writeLong(realmGet$checked_off_at());
        dest.writeByte((byte) (realmGet$permanently_closed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$temporarily_closed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$hide_on_main_maps() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isT2D() ? 1 : 0));
        dest.writeByte((byte) (realmGet$ar_flag() ? 1 : 0));
        dest.writeList(realmGet$parents());
        dest.writeInt(realmGet$icon());
        dest.writeByte((byte) (realmGet$showLodgingSubmenu() ? 1 : 0));
        dest.writeByte((byte) (realmGet$showFoodSubmenu() ? 1 : 0));
        dest.writeString(realmGet$description_url());
        dest.writeString(realmGet$description_name());
        dest.writeInt(realmGet$wants_count());
        dest.writeInt(realmGet$dream_zoom_distance());
        dest.writeInt(realmGet$user_dream_id());
        dest.writeInt(realmGet$stamps_count());
        dest.writeString(realmGet$short_link());
        dest.writeString(realmGet$expected_length_stay());
        dest.writeByte((byte) (realmGet$trail_map_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$trail_dream_page_flag() ? 1 : 0));
        dest.writeInt(realmGet$things_to_do_count());
        dest.writeDouble(realmGet$distance_to_user_loc());
        dest.writeList(realmGet$amenities());
        dest.writeList(realmGet$activities());
        dest.writeList(realmGet$photos());
        dest.writeList(realmGet$photos360());
        dest.writeList(realmGet$videos());
        dest.writeList(realmGet$photos_and_video());
        dest.writeList(realmGet$articles_sites());
        dest.writeList(realmGet$upcoming_events());
        dest.writeParcelable(realmGet$weather(), flags);
        dest.writeList(realmGet$dream_packages());
        dest.writeList(realmGet$tips());
        dest.writeList(realmGet$things_to_do());
        dest.writeList(realmGet$trails());
        dest.writeList(realmGet$news());
        dest.writeList(realmGet$hoursSpecialDays());
        dest.writeList(realmGet$hoursDaysOfWeek());
        dest.writeList(realmGet$seasonalHoursRealmObjects());
        dest.writeList(realmGet$appRegions());
        dest.writeList(realmGet$categories());
        dest.writeParcelable(realmGet$detailed_fields(), flags);

        dest.writeList(realmGet$mMapsArrayIds());
        dest.writeList(realmGet$mPinsArrayIds());
        dest.writeList(realmGet$mGroupsArrayIds());

        dest.writeList(realmGet$tagsId());
        dest.writeList(tagsObj);
        dest.writeList(realmGet$facilityEntityArrayList());
        dest.writeInt(realmGet$user_rating());
        dest.writeByte((byte) (realmGet$enable_uber() ? 1 : 0));
        dest.writeByte((byte) (realmGet$food_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$hotel_flag() ? 1 : 0));
        dest.writeByte((byte) (realmGet$lodging_flag() ? 1 : 0));
        dest.writeLong(realmGet$approved_date());
        dest.writeList(realmGet$iconArray());
        dest.writeString(realmGet$transit_info());
        dest.writeByte((byte) (realmGet$is_main_dream_for_map() ? 1 : 0));
        dest.writeList(realmGet$main_dream_for_companions());
        dest.writeInt(realmGet$privacy_settings());
        dest.writeString(realmGet$audio());
        dest.writeByte((byte) (realmGet$treasure_found() ? 1 : 0));
        dest.writeByte((byte) (realmGet$treasure_discover() ? 1 : 0));

        dest.writeList(vuforiaTargetsRealmModels);
        dest.writeList(realmGet$locationObjects());
        dest.writeList(coordinates_extra_objects);
        dest.writeList(hotels_locations_objects);
        dest.writeList(food_and_drinks_locations_objects);
        dest.writeList(photossObjects);
        dest.writeList(activityObjects);
        dest.writeList(photoObjects);
        dest.writeList(panoramaPhotoObjects);
        dest.writeList(videoObjects);
        dest.writeList(photoAndVideoArray);
        dest.writeList(articles_sites_objects);
        dest.writeList(tipObjects);
        // things_to_do_objects and drarr use writeTypedList, unlike the other lists written with
        // writeList, so the read side must use the matching typed read with the element type's
        // creator.
        dest.writeTypedList(things_to_do_objects);
        dest.writeList(trailObjects);
        dest.writeList(facilityEntityArrayListObjects);
                dest.writeList(realmGet$iconArrayObjects());
        dest.writeParcelable(iconObject, flags);
        dest.writeList(upcoming_eventsObjects);
        dest.writeList(newsArrayObjects);
        // A missing language is written as -1, so the reading side must map -1 back to null before
        // indexing the enum values; writing the ordinal means reordering LANGUAGE_TO_TRANSLATE
        // changes what old parcels decode to.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte((byte) (this.isTranslatedDesc ? 1 : 0));
        dest.writeString(this.translatedDesc);

        dest.writeList(realmGet$tickets());

        dest.writeList(realmGet$pinListReadyForMap());

        dest.writeList(realmGet$pinListReadyForMapID());

        dest.writeList(realmGet$actList());
        dest.writeList(realmGet$artar());
        dest.writeList(realmGet$eventAr());
        dest.writeList(realmGet$weekArr());
        dest.writeList(realmGet$newArr());
        dest.writeTypedList(realmGet$drarr());

        dest.writeList(this.mapsArray);
        dest.writeList(this.pinsArray);
        dest.writeList(this.groupsArray);
        dest.writeParcelable(this.tempin, flags);

    }
}
