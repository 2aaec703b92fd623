/*
 * Builds a scavenger hunt from a JSON object. It reads scalar fields, an image URL taken from
 * ImageEntity, a list of date ranges and a tree of stops. Each stop holds hints, and each hint may
 * hold an item with a map point and beacons. Every nested level follows one pattern: an array is
 * read only when its key is present, each element is parsed on its own, and an element whose
 * parsing throws is printed and skipped. Dates are kept sorted by start, with overlapping ranges
 * merged whenever more than one is stored, and getCurrentDate relies on that order to pick the
 * running or next range.
 */
package com.melrorel.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScavengerHuntsEntity implements Serializable {
    private int id;
    private int app_id;
    private String intro;
    private String congrats;
    private String status;
    private String name;
    private String password;
    private String image;
    private String image_text;
    private boolean has_leaderboard;
    /**
     * Sorted by start_date with no two ranges overlapping, as long as it is filled through addDate
     * or setDates.
     */
    private ArrayList<DateEntity> dates;
    private ArrayList<StopEntity> stops;

    public ScavengerHuntsEntity(JSONObject object) {
        setId(object.optInt("id"));
        setApp_id(object.optInt("id"));
        setIntro(object.optString("intro"));
        setStatus(object.optString("status"));
        setCongrats(object.optString("congrats"));
        setName(object.optString("name"));
        setPassword(object.optString("password"));
        setImage_text(object.optString("image_text"));
        setHasLeaderboard(object.optBoolean("has_leaderboard"));

        // image is only set when the ImageEntity built here has a feature; otherwise it stays
        // null.
        ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"));
        if (imageEntity.getFeature() != null) {
            setImage(imageEntity.getFeature().getUrl());
        }
        // Each date goes through addDate, so the list is sorted and merged again after every
        // element past the first.
        if (object.has("dates")) {
            JSONArray dates = object.optJSONArray("dates");
            for (int i = 0; i < dates.length(); i++) {
                try {
                    // getJSONObject throws JSONException when an element is not an object; that
                    // element is then skipped.
                    addDate(new DateEntity(dates.getJSONObject(i)));
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
            }
        }
        if (object.has("stops")) {
            JSONArray stops = object.optJSONArray("stops");
            for (int i = 0; i < stops.length(); i++) {
                try {
                    addStop(new StopEntity(stops.getJSONObject(i)));
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }

            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCongrats() {
        return congrats;
    }

    public void setCongrats(String congrats) {
        this.congrats = congrats;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public boolean hasLeaderboard() {
        return has_leaderboard;
    }

    public void setHasLeaderboard(boolean has_leaderboard) {
        this.has_leaderboard = has_leaderboard;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<DateEntity> getDates() {
        return dates;
    }

    /**
     * Walks the sorted ranges and returns the first one not yet over. With ranges [10,20] and
     * [30,40]: at time 15 the first range is running and is returned; at 25 the first has ended
     * and the second has not started, so the second is returned; at 50 both have ended and the
     * last one is returned. Returns null when no dates are stored.
     */
    public DateEntity getCurrentDate() {
        if (dates != null && dates.size() > 0) {
            DateEntity item = dates.get(0);
            long currentMillis = System.currentTimeMillis();
            for (DateEntity dateEntity : dates) {
                item = dateEntity;
                // The range has not started yet, and every earlier range has already ended, so
                // this is the next one to come.
                if (item.start_date > currentMillis) {
                    return item;
                }
                // Started and not yet ended, so this is the running range.
                if (item.end_date > currentMillis) {
                    break;
                }
            }
            // Reached after a break, or when every range has ended; in the second case this is the
            // last range in the list.
            return item;
        }
        return null;
    }

    /**
     * Merging can widen the end_date of an element already in the list and remove the one just
     * added, so the DateEntity objects themselves are changed.
     */
    public void addDate(DateEntity date) {
        if (dates == null) {
            dates = new ArrayList<>();
        }
        dates.add(date);
        if (dates.size() > 1) {
            mergingOfDoatedDates();
        }
    }

    public void setDates(ArrayList<DateEntity> dates) {
        this.dates = dates;
        // dates must not be null; the given list itself is sorted and merged, so the caller's list
        // changes too.
        if (dates.size() > 1) {
            mergingOfDoatedDates();
        }
    }

    // Sorts the dates by start and merges overlapping ranges.
    void mergingOfDoatedDates() {
        // Equal starts keep their order; merging treats them as overlapping.
        Collections.sort(dates, (dateEntity, t1) -> Long.compare(dateEntity.start_date, t1.start_date));
        // Each element is compared with its left neighbour, starting at the second.
        int index = 1;
        while (index < dates.size()) {
            DateEntity prev = dates.get(index - 1);
            DateEntity current = dates.get(index);
            // The comparison is strict, so ranges that only touch, such as [10,20] and [20,30],
            // stay separate.
            if (prev.end_date > current.start_date) {
                // Example: sorted [10,30], [20,25], [28,50]. Since 30 > 20, the end stays 30 and
                // [20,25] is dropped. Then 30 > 28 widens the end to 50 and [28,50] is dropped,
                // leaving [10,50].
                prev.end_date = Math.max(prev.end_date, current.end_date);
                dates.remove(index);
                // index does not advance, so the element that moved into this slot is compared
                // with the widened range.
                continue;
            }
            index ++;
        }
    }

    public ArrayList<StopEntity> getStops() {
        return stops;
    }

    public void setStops(ArrayList<StopEntity> stops) {
        this.stops = stops;
    }

    public void addStop(StopEntity stop) {
        if (stops == null) {
            stops = new ArrayList<>();
        }
        stops.add(stop);
    }

    public static class DateEntity implements Serializable {
        private int id;
        private long start_date;
        private long end_date;

        DateEntity(JSONObject object) {
            setId(object.optInt("id"));
            // Multiplied by 1000 to give milliseconds, the unit getCurrentDate compares against
            // System.currentTimeMillis; a missing key gives 0.
            setStart_date(1000L * object.optLong("start_date"));
            setEnd_date(1000L * object.optLong("end_date"));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getStart_date() {
            return start_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public long getEnd_date() {
            return end_date;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }
    }

    public static class StopEntity implements Serializable {
        private int id;
        private String proof;
        private double geo_radius;
        private ArrayList<HintEntity> hints;

        StopEntity(JSONObject object) {
            setId(object.optInt("id"));
            setProof(object.optString("proof"));
            // optDouble returns NaN for a missing key, so an absent radius is stored as NaN, not
            // 0.
            setGeo_radius(object.optDouble("geo_radius"));
            // hints stays null when the key is absent, so callers of getHints must handle null.
            if (object.has("hints")) {
                JSONArray hints = object.optJSONArray("hints");
                for (int i = 0; i < hints.length(); i++) {
                    try {
                        addHint(new HintEntity(hints.getJSONObject(i)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProof() {
            return proof;
        }

        public void setProof(String proof) {
            this.proof = proof;
        }

        public double getGeo_radius() {
            return geo_radius;
        }

        public void setGeo_radius(double geo_radius) {
            this.geo_radius = geo_radius;
        }

        public ArrayList<HintEntity> getHints() {
            return hints;
        }

        public void setHints(ArrayList<HintEntity> hints) {
            this.hints = hints;
        }

        public void addHint(HintEntity hint) {
            if (hints == null) {
                hints = new ArrayList<>();
            }
            hints.add(hint);
        }
    }

    public static class HintEntity implements Serializable {
        private int id;
        private String name;
        private String description;
        private int order;
        private String user_text_proof;
        private String user_photo_proof;
        private int points;
        private HintItemEntity item;

        HintEntity(JSONObject object) {
            setId(object.optInt("id"));
            setName(object.optString("name"));
            setDescription(object.optString("description"));
            setOrder(object.optInt("order"));
            setPoints(object.optInt("points"));
            setUser_text_proof(object.optString("user_text_proof"));
            // The photo proof is read as an image object, and only its feature URL is kept; it
            // stays null otherwise.
            ImageEntity imageEntity = new ImageEntity(object.optJSONObject("user_photo_proof"));
            if (imageEntity.getFeature() != null) {
                setUser_photo_proof(imageEntity.getFeature().getUrl());
            }
            // item stays null when dream is absent or its parsing throws.
            if (object.has("dream")) {
                try {
                    setItem(new HintItemEntity(object.optJSONObject("dream")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public HintItemEntity getItem() {
            return item;
        }

        public void setItem(HintItemEntity item) {
            this.item = item;
        }

        public String getUser_text_proof() {
            return user_text_proof;
        }

        public void setUser_text_proof(String user_text_proof) {
            this.user_text_proof = user_text_proof;
        }

        public String getUser_photo_proof() {
            return user_photo_proof;
        }

        public void setUser_photo_proof(String user_photo_proof) {
            this.user_photo_proof = user_photo_proof;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }

    public static class HintItemEntity implements Serializable {
        private int id;
        private String name;
        private String image;
        private ArrayList<ScavengerHuntBeacon> beacons;
        private double lat;
        private double lon;

        HintItemEntity(JSONObject object) {
            setId(object.optInt("id"));
            setName(object.optString("name"));
            ImageEntity imageEntity = new ImageEntity(object.optJSONObject("image"));
            if (imageEntity.getFeature() != null) {
                setImage(imageEntity.getFeature().getUrl());
            }
            // lat and lon stay 0.0 when point is absent; when point is present but lacks a
            // coordinate, optDouble stores NaN.
            if (object.has("point")) {
                JSONObject point = object.optJSONObject("point");
                setLat(point.optDouble("lat"));
                setLon(point.optDouble("lon"));
            }
            // beacons stays null when the key is absent.
            if (object.has("beacons")) {
                JSONArray beacons = object.optJSONArray("beacons");
                for (int i = 0; i < beacons.length(); i++) {
                    try {
                        addBeacons(new ScavengerHuntBeacon(beacons.getJSONObject(i)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public ArrayList<ScavengerHuntBeacon> getBeacons() {
            return beacons;
        }

        public void setBeacons(ArrayList<ScavengerHuntBeacon> beacons) {
            this.beacons = beacons;
        }

        public void addBeacons(ScavengerHuntBeacon beacon) {
            if (beacons == null) {
                beacons = new ArrayList<>();
            }
            beacons.add(beacon);
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }

    /**
     * Like the other nested entities, this one is Serializable, so a beacon list inside a
     * serialized hunt can be written.
     */
    public static class ScavengerHuntBeacon implements Serializable {
        private int id;
        private int minor;
        private int major;
        private double distance;
        private String mac;

        /**
         * This constructor and the minor/major one leave every field they don't set at its
         * default: 0, 0.0 or null.
         */
        public ScavengerHuntBeacon() {
        }

        public ScavengerHuntBeacon(int minor, int major) {
            this.minor = minor;
            this.major = major;
        }

        public ScavengerHuntBeacon(JSONObject object) {
            setId(object.optInt("id"));
            setMinor(object.optInt("minor"));
            setMajor(object.optInt("major"));
            // A missing distance becomes NaN and a missing mac becomes an empty string, the
            // org.json defaults for optDouble and optString.
            setDistance(object.optDouble("distance"));
            setMac(object.optString("mac"));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMinor() {
            return minor;
        }

        public void setMinor(int minor) {
            this.minor = minor;
        }

        public int getMajor() {
            return major;
        }

        public void setMajor(int major) {
            this.major = major;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
