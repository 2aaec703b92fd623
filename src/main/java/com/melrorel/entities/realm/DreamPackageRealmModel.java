/*
 * Builds a dream package from a server JSON object and saves it, with its locations, to the Realm
 * opened from RealmManager.getOnlineConfig. It keeps the scalar fields, two image URLs and lists
 * of companion, location, photo and ticket ids. parseObject does all the parsing and saving, and
 * the JSON constructors call it whenever the input is not null. The skipSave flag stops only the
 * final save of the package itself, not the save of its locations. Locations and tickets are
 * referenced by id, and getLocations and getTickets rebuild them lazily, while Parcel support
 * carries the scalars, ticket ids and location lists between Android components.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.TicketEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_DreamPackageRealmModelRealmProxyInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DreamPackageRealmModel extends RealmObject implements Parcelable,
        com_melrorel_entities_realm_DreamPackageRealmModelRealmProxyInterface {

    /**
     * Realm needs this no-argument constructor; starting photos as an empty list means a fresh
     * object has an empty photo list rather than a null one.
     */
    public DreamPackageRealmModel() {
        realmSet$photos(new RealmList<>());
    }

    public String getBusinessLogoUrl() {
        return realmGet$businessLogoUrl();
    }

    /**
     * Because id is the primary key, copyToRealmOrUpdate in parseObject replaces a stored package
     * with the same id instead of adding a second row.
     */
    @PrimaryKey
    @Index
    private int id;
    private String name, description, destination, price, duration, package_url;
    private String business_name;
    private String businessLogoUrl;
    /**
     * Parsed ticket entities, held only in memory; Realm skips this field, so on a loaded object
     * it is null until getTickets rebuilds it from ticketsId.
     */
    @Ignore
    private ArrayList<TicketEntity> tickets;
    /**
     * Location models parsed from the current JSON, kept in memory so parseObject can save them in
     * one batch and writeToParcel can pass them on.
     */
    @Ignore
    ArrayList<LocationRealmModel> locArr;
    private RealmList<RealmIntObject> companions;// ids
    private RealmList<RealmIntObject> locations;// ids
    private RealmList<RealmStrObject> photos;
    /**
     * Ids of the tickets parsed into the tickets list; getTickets resolves them back to entities.
     */
    private RealmList<RealmIntObject> ticketsId;
    private String imageUrl;

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public DreamPackageRealmModel(JSONObject jsonObject, Context context) {
        realmSet$photos(new RealmList<>());
        if (jsonObject == null) {
            return;
        }
        parseObject(jsonObject, context, false);
    }

    /**
     * Same as the two-argument constructor, except that skipSave set to true still parses and
     * saves the locations but does not write the package itself to Realm.
     */
    public DreamPackageRealmModel(JSONObject jsonObject, Context context, boolean skipSave) {
        realmSet$photos(new RealmList<>());
        if (jsonObject == null) {
            return;
        }
        parseObject(jsonObject, context, skipSave);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so both methods must change
     * together. photos starts empty because writeToParcel writes no photo list.
     */
    protected DreamPackageRealmModel(Parcel in) {
        realmSet$photos(new RealmList<>());
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$description(in.readString());
        realmSet$destination(in.readString());
        realmSet$price(in.readString());
        realmSet$duration(in.readString());
        realmSet$package_url(in.readString());
        realmSet$business_name(in.readString());
        realmSet$businessLogoUrl(in.readString());
        realmSet$imageUrl(in.readString());
        // readTypedList fills a list that already exists, so an empty ticket-id list is set first.
        realmSet$ticketsId(new RealmList<>());
        in.readTypedList(realmGet$ticketsId(), RealmIntObject.CREATOR);
        locArr = in.createTypedArrayList(LocationRealmModel.CREATOR);
        // locationObjects arrives already filled, so getLocations returns the parceled list as it
        // is whenever that list is non-null.
        locationObjects = in.createTypedArrayList(LocationRealmModel.CREATOR);
    }

    public static final Creator<DreamPackageRealmModel> CREATOR = new Creator<DreamPackageRealmModel>() {
        @Override
        public DreamPackageRealmModel createFromParcel(Parcel in) {
            return new DreamPackageRealmModel(in);
        }

        @Override
        public DreamPackageRealmModel[] newArray(int size) {
            return new DreamPackageRealmModel[size];
        }
    };

    /**
     * Copies scalars, then image URLs, then the companion, location, photo and ticket lists, and
     * saves the package last unless skipSave is set. Each list is replaced only when its key is
     * present and not JSON null; an absent key leaves the earlier value, so photos stays the
     * constructor's empty list.
     */
    private void parseObject(JSONObject jsonObject, Context context, boolean skipSave) {
        int i;
        // optInt yields 0 when the id is missing or not numeric, so every such package gets
        // primary key 0.
        realmSet$id(jsonObject.optInt("id"));
        // A missing or JSON-null field is stored as an empty string rather than null; the next six
        // fields follow the same rule.
        realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));
        realmSet$description(jsonObject.isNull("description") ? "" : jsonObject.optString("description"));
        realmSet$destination(jsonObject.isNull("destination") ? "" : jsonObject.optString("destination"));
        realmSet$price(jsonObject.isNull("price") ? "" : jsonObject.optString("price"));
        realmSet$duration(jsonObject.isNull("duration") ? "" : jsonObject.optString("duration"));
        realmSet$package_url(jsonObject.isNull("package_url") ? "" : jsonObject.optString("package_url"));
        realmSet$business_name(jsonObject.isNull("business_name") ? "" : jsonObject.optString("business_name"));
        // optJSONObject gives null for a missing or non-object business_logo, and that null is
        // passed to ImageEntity as it is. The logo URL is kept only when the entity has a feature
        // image, and is null otherwise.
        ImageEntity businessLogo = new ImageEntity(jsonObject.optJSONObject("business_logo"));
        realmSet$businessLogoUrl(businessLogo.getFeature() != null ? businessLogo.getFeature().getUrl() : null);
        ImageEntity photoImage = new ImageEntity(jsonObject.optJSONObject("photo"));
        realmSet$imageUrl(photoImage.getFeature() != null ? photoImage.getFeature().getUrl() : null);

        JSONArray jsonArray;
        if (!jsonObject.isNull("companions")) {
            jsonArray = jsonObject.optJSONArray("companions");
            realmSet$companions(new RealmList<RealmIntObject>());
            for (int j = 0; j < jsonArray.length(); j++) {
                try {
                    // An entry that is not an integer makes getInt throw and is skipped, so only
                    // valid ids are kept, in their original order; for example [3,"x",5] gives 3
                    // and 5.
                    realmGet$companions().add(new RealmIntObject(jsonArray.getInt(j)));
                } catch (Exception e) {

                }
            }
        }
        // Each location is parsed into a LocationRealmModel and its id is appended to locations.
        // The models are then written in one insertOrUpdate transaction, whatever skipSave says.
        if (!jsonObject.isNull("locations")) {
            jsonArray = jsonObject.optJSONArray("locations");
            realmSet$locations(new RealmList<RealmIntObject>());
            locArr = new ArrayList<LocationRealmModel>();

            for (i = 0; i < jsonArray.length(); i++) {
                try {
                    locArr.add(new LocationRealmModel(i, jsonArray.getJSONObject(i), 0, context, false, true));
                    // The id is read from the model just added, so a location whose parsing throws
                    // adds neither a model nor an id.
                    realmGet$locations().add(new RealmIntObject(locArr.get(locArr.size() - 1).getId()));
                } catch (Exception e) {

                }
            }
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(locArr);
                    }
                });
            } catch (Exception e) {
                // Save failures are only logged; the finally block closes the Realm instance on
                // both the success and the failure path.
                LLog.INSTANCE.e("crashonsave", e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
        if (!jsonObject.isNull("photos")) {
            jsonArray = jsonObject.optJSONArray("photos");
            realmSet$photos(new RealmList<RealmStrObject>());
            for (i = 0; i < jsonArray.length(); i++) {
                try {
                    // If an entry has no feature image, the chained call throws and that entry is
                    // skipped.
                    realmGet$photos().add(new RealmStrObject(new ImageEntity(jsonArray.optJSONObject(i)).getFeature().getUrl()));
                } catch (Exception e) {

                }
            }
        }
        // Tickets are held in memory in tickets and referenced by id in ticketsId; a ticket whose
        // parsing throws is added to neither list.
        if (!jsonObject.isNull("tickets")) {
            jsonArray = jsonObject.optJSONArray("tickets");
            tickets = new ArrayList<>();
            realmSet$ticketsId(new RealmList<RealmIntObject>());
            for (i = 0; i < jsonArray.length(); i++) {
                try {
                    tickets.add(new TicketEntity(jsonArray.optJSONObject(i), context));
                    realmGet$ticketsId().add(new RealmIntObject(tickets.get(i).getId()));
                } catch (Exception e) {
                }
            }
        }
        if (!skipSave) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Copies this unmanaged object into Realm under its primary key, inserting
                        // a new row or overwriting the stored one; the Ignore fields are not
                        // stored.
                        realm.copyToRealmOrUpdate(DreamPackageRealmModel.this);
                    }
                });
            } catch (Exception e) {
                LLog.INSTANCE.e("dreampkg", e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }


        }


    }

    public String getName() {
        return realmGet$name();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDestination() {
        return realmGet$destination();
    }

    public String getPrice() {
        return realmGet$price();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getPackage_url() {
        return realmGet$package_url();
    }

    public String getBusiness_name() {
        return realmGet$business_name();
    }

    @Ignore
    private ArrayList<LocationRealmModel> locationObjects;

    /**
     * Unwraps the stored companion ids into plain Integers and returns an empty list, never null,
     * when companions was never set.
     */
    public ArrayList<Integer> getCompanions() {
        ArrayList<Integer> aList = new ArrayList<>();
        if (realmGet$companions() != null) {
            for (RealmIntObject item : (RealmList<RealmIntObject>) realmGet$companions()) {
                aList.add(item.getObInt());
            }
        }
        return aList;
    }

    /**
     * Resolves the stored location ids through RealmManager.getRealmListObject on the first call
     * and caches the result, so later calls return the same list without a new lookup.
     */
    public ArrayList<LocationRealmModel> getLocations() {
        if (locationObjects == null) {
            locationObjects = new ArrayList<>(RealmManager.getRealmListObject(LocationRealmModel.class, realmGet$locations()));
        }
        return locationObjects;
    }

    public ArrayList<String> getPhotos() {
        ArrayList<String> aList = new ArrayList<>();
        if (realmGet$photos() != null) {
            for (RealmStrObject item : (RealmList<RealmStrObject>) realmGet$photos()) {
                aList.add(item.getObStr());
            }
        }
        return aList;
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Uses the same caching as getLocations: after a JSON parse it returns the parsed tickets
     * directly, and otherwise looks them up once from ticketsId.
     */
    public ArrayList<TicketEntity> getTickets() {
        if (tickets == null) {
            tickets = new ArrayList<>(RealmManager.getRealmListObject(TicketEntity.class, realmGet$ticketsId()));
        }
        return tickets;
    }

    public void setTickets(ArrayList<TicketEntity> tickets) {
        this.tickets = tickets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the read order in the Parcel constructor: id, nine strings, ticket
     * ids, locArr, then locationObjects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$destination());
        dest.writeString(realmGet$price());
        dest.writeString(realmGet$duration());
        dest.writeString(realmGet$package_url());
        dest.writeString(realmGet$business_name());
        dest.writeString(realmGet$businessLogoUrl());
        dest.writeString(realmGet$imageUrl());
        dest.writeTypedList(realmGet$ticketsId());
        dest.writeTypedList(locArr);
        dest.writeTypedList(locationObjects);
    }

    @Override
    public String realmGet$businessLogoUrl() {
        return businessLogoUrl;
    }

    @Override
    public String realmGet$business_name() {
        return business_name;
    }

    @Override
    public RealmList realmGet$companions() {
        return companions;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$destination() {
        return destination;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public RealmList realmGet$locations() {
        return locations;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$package_url() {
        return package_url;
    }

    @Override
    public RealmList realmGet$photos() {
        return photos;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public RealmList realmGet$ticketsId() {
        return ticketsId;
    }

    @Override
    public void realmSet$businessLogoUrl(String businessLogoUrl) {
        this.businessLogoUrl = businessLogoUrl;
    }

    @Override
    public void realmSet$business_name(String business_name) {
        this.business_name = business_name;
    }

    @Override
    public void realmSet$companions(RealmList companions) {
        this.companions = companions;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$destination(String destination) {
        this.destination = destination;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$locations(RealmList locations) {
        this.locations = locations;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$package_url(String package_url) {
        this.package_url = package_url;
    }

    @Override
    public void realmSet$photos(RealmList photos) {
        this.photos = photos;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$ticketsId(RealmList ticketsId) {
        this.ticketsId = ticketsId;
    }


}
