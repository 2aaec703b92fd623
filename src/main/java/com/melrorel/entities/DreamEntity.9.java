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
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.AudioByte;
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
import io.realm.com_melrorel_entities_DreamEntityRealmProxyInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import needle.Needle;

/**
 * DreamEntity Realm model.
 */
public class DreamEntity extends RealmObject implements FilterOption, TranslateDescriptionObject, UpdatableRealmObject, JSONParsable, Parcelable,
        com_melrorel_entities_DreamEntityRealmProxyInterface {
    private RealmList<RealmIntObject> appRegions;
    private RealmList<RealmIntObject> activities;
    private RealmList<ActivitiesRealmModel> actList;
    private RealmList<ActivitiesRealmModel> activityObjects;
    private ArRealmObject ar;
    private long approved_date;

    private RealmList<RealmStrObject> amenities;

    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    @Ignore
    private boolean isTranslatedDesc;

    @Ignore
    private String translatedDesc;

    @Ignore
    private ArrayList<VuforiaTargetsRealmModel> vuforiaTargetsRealmModels;

    @Ignore
    PinRealmModel tempin;

    /**
     * Closed flags win over any hours: a temporarily or permanently closed place is never reported
     * open. Returns false when detailed_fields is null or both hour lists are empty.
     */
    public boolean isOpenedCheck() {
        if (realmGet$temporarily_closed() || realmGet$permanently_closed())
            return false;

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int minutes = Calendar.getInstance().get(Calendar.MINUTE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // seconds since midnight
        int timeInMillis = (hour*60*60) + (minutes*60);
        Calendar zeroTime = Calendar.getInstance();
        zeroTime.set(Calendar.YEAR, 1970);
        zeroTime.set(Calendar.DAY_OF_YEAR, 1);

        LLog.INSTANCE.e("todaytaime", today + " " + minutes + " " + hour + " " + timeInMillis + " " + zeroTime.getTimeInMillis());

        if (realmGet$detailed_fields()!=null) {
            if (realmGet$detailed_fields().getDays_of_week()!=null && realmGet$detailed_fields().getDays_of_week().size() > 0) {
                for (HourRealmObject daysOfWeek : realmGet$detailed_fields().getDays_of_week()) {
                    LLog.INSTANCE.e("timefrom", DreamHelper.dayToNumber(daysOfWeek.getDay()) + " "
                            + daysOfWeek.getStart_time() + " " + daysOfWeek.getEnd_time());
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                    // A day matches only when dayToNumber yields Calendar's numbering, where
                    // Sunday is 1 and Saturday 7.
                    if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && (daysOfWeek.getStart_time() > daysOfWeek.getEnd_time() && daysOfWeek.getStart_time() < zeroTime.getTimeInMillis())) {
                        return true;
                    } else if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && daysOfWeek.getStart_time() < timeInMillis && daysOfWeek.getEnd_time() > timeInMillis) {
                        return true;
                    }
                }
            }

            // Special days are matched by weekday and use the same strict window; they are checked
            // only after no regular day matched.
            if (realmGet$detailed_fields().getSpecial_days()!=null && realmGet$detailed_fields().getSpecial_days().size() > 0) {
                for (HourRealmObject daysOfWeek : realmGet$detailed_fields().getSpecial_days()) {
                    if (DreamHelper.dayToNumber(daysOfWeek.getDay()) == today && daysOfWeek.getStart_time() < timeInMillis && daysOfWeek.getEnd_time() > timeInMillis) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public int getPrivacy_settings() {
        return realmGet$privacy_settings();
    }

    public void setPrivacy_settings(final int privacy_settings) {
        // A managed object can only be written inside a Realm write transaction, so a separate
        // instance is opened for it and closed in finally. An unmanaged copy is set directly.
        if (isManaged()) {
            Realm realm =Realm.getInstance( RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override public void execute(Realm realm) {
                        realmSet$privacy_settings(privacy_settings);
                    }
                });
            }catch (Exception e){
                // Failures are logged and not rethrown, so the caller cannot tell whether the
                // value was stored.
                LLog.INSTANCE.e("Privacy",e.toString());
                realm.cancelTransaction();
            }finally {
                realm.close();
            }
        }else {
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
     * Null or empty URLs are ignored. Work runs on a background pool of five threads and opens its
     * own Realm instance, since Realm instances are confined to the thread that opened them.
     */
    private void downloadAudio(final String urlAudio){
        if (urlAudio!=null&&urlAudio.length()!=0) {
            // executing in background
            Needle.onBackgroundThread().withThreadPoolSize(5).execute(new Runnable() {
                @Override
                public void run() {
                    Realm realm =Realm.getInstance( RealmManager.getOnlineConfig());
                    try {
                        AudioByte audioByte = realm.where(AudioByte.class).equalTo("url", urlAudio).findFirst();
                        // if file has been downloaded, then stop
                        if (audioByte != null) return;

                        try {
                            URL url = new URL(urlAudio);
                            InputStream inputStream = null;
                            byte[] buffer = null;
                            try {
                                inputStream = FirebasePerfUrlConnection.openStream(url);
                                buffer = IOUtils.toByteArray(inputStream);
                            } catch (IOException exIO) {
                                // A failed download is only logged; buffer stays null, so nothing
                                // is saved below.
                                LLog.INSTANCE.e("IOExcDownloadAudio", exIO.toString());
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                // A new AudioByte is built whether or not the download succeeded;
                                // only a non-empty buffer leads to a write.
                                audioByte = new AudioByte();
                                audioByte.setUrl(urlAudio);
                            }
                            //saving file to realm
                            if (buffer != null && buffer.length > 0) {

                                audioByte.setData(buffer);

                                final AudioByte im = audioByte;
                                // saving object to realm
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmTr) {
                                        realmTr.copyToRealmOrUpdate(im);
                                    }
                                });
                            }
                        } catch (Exception ee) {
                            LLog.INSTANCE.e("excPin", ee.toString());
                        }

                    } catch (Exception e) {
                        LLog.INSTANCE.e("SaveAudioError", "run: " + e.getMessage());
                    } finally {
                        // Closed on every path, including the early return for an already stored
                        // URL.
                        realm.close();
                    }
                }
            });
        }
    }

    public boolean isDiscovered() {
        return realmGet$treasure_discover();
    }

    public void setDiscovered(final boolean discovered, Context context) {
        // The change is applied to the object handed to the transaction, not to this instance
        // directly.
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>(){
            @Override public void execute(Realm realm, DreamEntity updatableObject) {
                updatableObject.realmSet$treasure_discover(discovered);
            }
        });
    }

    public boolean isTreasure_found() {
        return realmGet$treasure_found();
    }

    public void setTreasureFound(final boolean treasure_found, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<DreamEntity>(){
            @Override public void execute(Realm realm, DreamEntity updatableObject) {
                updatableObject.realmSet$treasure_found(treasure_found);
            }
        });
    }

    public String getTrailDreamData_hint_name(){
        return realmGet$trailDreamData_hint_name();
    }

    public String getTrailDreamData_hint_text(){
        return realmGet$trailDreamData_hint_text();
    }

    public boolean hasTrailHint(){
        // False for a null or empty hint text.
        return realmGet$trailDreamData_hint_text()!=null&&realmGet$trailDreamData_hint_text().length()>0;
    }

    public RealmList<RealmIntObject> getTrailDreamData_beacon_id() {
        return realmGet$trailDreamData_beacon_id();
    }

    public void setTrailDreamData_beacon_id(RealmList<RealmIntObject> trailDreamData_beacon_id) {
        this.realmSet$trailDreamData_beacon_id(trailDreamData_beacon_id);
    }

    public int getTrailDreamData_stop_displaying_compass() {
        // Zero is treated as unset and replaced by 50, which is stored back. On a managed object
        // this needs an open write transaction, as Realm rejects writes outside one.
        if (realmGet$trailDreamData_stop_displaying_compass()==0)
            realmSet$trailDreamData_stop_displaying_compass(50);
        return realmGet$trailDreamData_stop_displaying_compass();
    }



    @Ignore
    private ArrayList<BeaconTHEntity> trailDreamData_beacon;

    public ArrayList<BeaconTHEntity> getTrailDreamData_beacon() {
        // Cached in an ignored field. An empty result is not kept, so it is looked up again on
        // every call until beacons are found.
        if (trailDreamData_beacon==null||trailDreamData_beacon.size()==0)
            trailDreamData_beacon = new ArrayList<>(RealmManager.getRealmListObject(BeaconTHEntity.class,realmGet$trailDreamData_beacon_id()));
        return trailDreamData_beacon;
    }

    public int getTrailDreamData_found_if_within() {
        // Same rule as the compass distance: zero becomes 50 and is written back.
        if (realmGet$trailDreamData_found_if_within()==0)
            realmSet$trailDreamData_found_if_within(50);
        return realmGet$trailDreamData_found_if_within();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types of these writes are the parcel format; the reading side must read
        // the same fields in the same order with matching calls, or every later field is misread.
        // Booleans go as one byte, 1 or 0.
        dest.writeInt(realmGet$order());
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$companion());
        dest.writeLong(realmGet$tbversion());
        dest.writeByte((byte) (realmGet$fullDataLoaded() ? 1 : 0));
        dest.writeString(realmGet$name());
        dest.writeByte((byte) (realmGet$is_dream() ? 1 : 0));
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
        dest.writeByte((byte) (realmGet$on_short_list() ? 1 : 0));
        dest.writeByte((byte) (realmGet$main_park() ? 1 : 0));
        dest.writeList(realmGet$dream_categories());
        dest.writeByte((byte) (realmGet$freeAppPurchase() ? 1 : 0));
        dest.writeString(realmGet$hours());
        dest.writeByte((byte) (realmGet$sponsored() ? 1 : 0));
        dest.writeByte((byte) (realmGet$limitedFeatures() ? 1 : 0));
        dest.writeString(realmGet$trailDreamData_audio());
        dest.writeString(realmGet$trailDreamData_description());
        dest.writeParcelable(realmGet$trailDreamData_video(), flags);
        dest.writeString(realmGet$trailDreamData_hint_name());
        dest.writeString(realmGet$trailDreamData_hint_text());
        // Written from the raw stored value, so an unset 0 stays 0 here instead of the 50 the
        // getter supplies.
        dest.writeInt(realmGet$trailDreamData_stop_displaying_compass());
        dest.writeInt(realmGet$trailDreamData_found_if_within());
        dest.writeList(realmGet$trailDreamData_beacon_id());
        // Writes the cached field, which stays null unless getTrailDreamData_beacon ran first;
        // Parcel writes a null list as length -1.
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
        dest.writeList(realmGet$tagsObj());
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
        // Same as the beacon cache: an ignored field that may be null and is written as such.
        dest.writeList(vuforiaTargetsRealmModels);
        dest.writeList(realmGet$locationObjects());
        dest.writeList(realmGet$coordinates_extra_objects());
        dest.writeList(realmGet$hotels_locations_objects());
        dest.writeList(realmGet$food_and_drinks_locations_objects());
        dest.writeList(realmGet$photossObjects());
        dest.writeList(realmGet$activityObjects());
        dest.writeList(realmGet$photoObjects());
        dest.writeList(realmGet$panoramaPhotoObjects());
        dest.writeList(realmGet$videoObjects());
        dest.writeList(realmGet$photoAndVideoArray());
        dest.writeList(realmGet$articles_sites_objects());
        dest.writeList(realmGet$tipObjects());
        // Typed lists carry no per-item class name, so the reader must use the matching typed read
        // with the element's CREATOR.
        dest.writeTypedList(realmGet$things_to_do_objects());
        dest.writeList(realmGet$trailObjects());
        dest.writeList(realmGet$facilityEntityArrayListObjects());
        dest.writeList(realmGet$iconArrayObjects());
        dest.writeParcelable(realmGet$iconObject(), flags);
        dest.writeList(realmGet$upcoming_eventsObjects());
        dest.writeList(realmGet$newsArrayObjects());
        // Stored as the enum ordinal with -1 for null, so reordering or inserting
        // LANGUAGE_TO_TRANSLATE constants changes how existing parcels are read.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte(isTranslatedDesc ? (byte) 1 : (byte) 0);
        dest.writeString(translatedDesc);
        dest.writeList(realmGet$tickets());
        dest.writeList(realmGet$pinListReadyForMap());
        dest.writeList(realmGet$pinListReadyForMapID());
        dest.writeList(realmGet$actList());
        dest.writeList(realmGet$artar());
        dest.writeList(realmGet$eventAr());
        dest.writeList(realmGet$weekArr());
        dest.writeList(realmGet$newArr());
        dest.writeTypedList(realmGet$drarr());
        dest.writeList(realmGet$mapsArray());
        dest.writeList(realmGet$pinsArray());
        dest.writeList(realmGet$groupsArray());

        // Last field written; the reader must read it last as well.
        dest.writeParcelable(tempin,flags);

    }

    @Override
    public String displayName() {
        return realmGet$name();
    }

    @Override
    public boolean isChecked() {
        return realmGet$checked();
    }

    @Override
    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    @Override
    public String itemId() {
        // The numeric id rendered as a decimal string.
        return realmGet$id() + "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String getPrimaryKeyName() {
        // Must match the name of the primary key field, since updates look the object up by it.
        return "id";
    }

    @Override
    public String getTranslatedTrailDesc() {
        // Always null for this type.
        return null;
    }

    @Override
    public int itemType() {
        return 1;
    }

    @Override
    public RealmList<ActivitiesRealmModel> realmGet$actList() {
        return actList;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$activities() {
        return activities;
    }

    @Override
    public RealmList<ActivitiesRealmModel> realmGet$activityObjects() {
        return activityObjects;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$amenities() {
        return amenities;
    }

    @Override
    public RealmList<RealmIntObject> realmGet$appRegions() {
        return appRegions;
    }

    @Override
    public long realmGet$approved_date() {
        return approved_date;
    }

    @Override
    public ArRealmObject realmGet$ar() {
        return ar;
    }

}
