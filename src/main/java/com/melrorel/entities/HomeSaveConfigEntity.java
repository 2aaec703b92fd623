/*
 * Holds one persisted home-screen snapshot in Realm, keyed by a unique code, with a long value and
 * one ordered list of wrapped ids per section. Events are the exception and hold strings. Each add
 * method creates its section list on first use and then appends one RealmIntObject or
 * RealmStrObject, so a list stays null until its first add or set. The two-argument constructor
 * assigns code and data before handing the object to RealmManager, so the inserted record carries
 * both. Setters replace a whole list, and topapps can only be filled that way because it has no
 * add method.
 */
package com.melrorel.entities;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HomeSaveConfigEntity  extends RealmObject {

    /**
     * Realm primary key: two stored records cannot share the same code value.
     */
    @PrimaryKey
    private String code;
    /**
     * Kept as a plain long; nothing in this class reads meaning into it.
     */
    private long data;
    private RealmList<RealmIntObject> nearbyapps;
    private RealmList<RealmIntObject> news;
    private RealmList<RealmIntObject> deals;
    private RealmList<RealmIntObject> dreams;
    private RealmList<RealmIntObject> categorys;
    private RealmList<RealmIntObject> categoryForId;
    private RealmList<RealmIntObject> trails;
    private RealmList<RealmIntObject> newestdreams;
    /**
     * Unlike the other sections, events are strings wrapped in RealmStrObject, not int ids.
     */
    private RealmList<RealmStrObject> events;
    private RealmList<RealmIntObject> trip;
    private RealmList<RealmIntObject> fad;
    private RealmList<RealmIntObject> mylist;
    private RealmList<RealmIntObject> lodging;
    private RealmList<RealmIntObject> topapps;
    private RealmList<RealmIntObject> ticketing;



    /**
     * Realm uses this no-argument constructor to rebuild instances it reads back; unlike the other
     * constructor, it inserts nothing.
     */
    public HomeSaveConfigEntity() {
    }

    // Stores the new record in Realm right away.
    public HomeSaveConfigEntity(long data, String code) {
        // Both fields are set first so that the record passed to RealmManager already has its key
        // and data.
        this.code = code;
        this.data = data;
        RealmManager.insertRecordinRealm(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public RealmList<RealmIntObject> getNearbyapps() {
        return nearbyapps;
    }

    /**
     * Creates the list lazily, then appends. Calls keep their order, and nothing checks for
     * duplicates, so calling this twice with id 7 leaves two entries of 7.
     */
    public void addNearbyApps(int id) {
        if(nearbyapps == null)
            nearbyapps = new RealmList<>();
        this.nearbyapps.add(new RealmIntObject(id));

    }

    /**
     * Replaces the list outright; passing null returns the section to its unset state, and the
     * next addNearbyApps call starts a fresh list.
     */
    public void setNearbyapps(RealmList<RealmIntObject> nearbyapps) {
        this.nearbyapps = nearbyapps;
    }

    public RealmList<RealmIntObject> getNews() {
        return news;
    }

    public void addNews(int id) {
        if(news == null)
            news = new RealmList<>();
        this.news.add(new RealmIntObject(id));
    }
    public void setNews(RealmList<RealmIntObject> news) {
        this.news = news;
    }

    public RealmList<RealmIntObject> getDreams() {
        return dreams;
    }

    public void addDream(int id) {
        if(dreams == null)
            dreams = new RealmList<>();
        this.dreams.add(new RealmIntObject(id));
    }
    public void setDreams(RealmList<RealmIntObject> dreams) {
        this.dreams = dreams;
    }

    public RealmList<RealmIntObject> getDeals() {
        return deals;
    }

    public void addDeals(int id) {
        if(deals == null)
            deals = new RealmList<>();
        this.deals.add(new RealmIntObject(id));
    }
    public void setDeals(RealmList<RealmIntObject> deals) {
        this.deals = deals;
    }

    /**
     * Follows the same create-then-append pattern, filling the ticketing list.
     */
    public void addTicket(int id) {

        if(this.ticketing == null)
            this.ticketing = new RealmList<>();
        this.ticketing.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getTicketing() {
        return ticketing;
    }

    public void setTicketing(RealmList<RealmIntObject> ticketing) {
        this.ticketing = ticketing;
    }

    /**
     * Fills categoryForId, which is a separate list from categorys (filled by addCat).
     */
    public void addCatDreamId(int id) {
        if(this.categoryForId == null)
            this.categoryForId = new RealmList<>();
        this.categoryForId.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getCategoryForId() {
        return categoryForId;
    }

    public void setCategoryForId(RealmList<RealmIntObject> categoryForId) {
        this.categoryForId = categoryForId;
    }

    public void addCat(int id) {
        if(this.categorys == null)
            this.categorys = new RealmList<>();
        this.categorys.add(new RealmIntObject(id));
    }
    public RealmList<RealmIntObject> getCategorys() {
        return categorys;
    }

    public void setCategorys(RealmList<RealmIntObject> categorys) {
        this.categorys = categorys;
    }

    public void addTrail(int id) {
        if(this.trails == null)
            this.trails = new RealmList<>();
        this.trails.add(new RealmIntObject(id));
    }
    public RealmList<RealmIntObject> getTrails() {
        return trails;
    }

    public void setTrails(RealmList<RealmIntObject> trails) {
        this.trails = trails;
    }

    public void addNewestDream(int id) {
        if(newestdreams == null)
            newestdreams = new RealmList<>();
        newestdreams.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getNewestdreams() {
        return newestdreams;
    }

    public void setNewestdreams(RealmList<RealmIntObject> newestdreams) {
        this.newestdreams = newestdreams;
    }

    /**
     * Appends in call order, so addEvent("a") followed by addEvent("b") yields a two-element list
     * holding a, then b.
     */
    public void addEvent(String event) {
        if(events == null)
            events = new RealmList<>();
        events.add(new RealmStrObject(event));
    }

    public RealmList<RealmStrObject> getEvents() {
        return events;
    }

    public void setEvents(RealmList<RealmStrObject> events) {
        this.events = events;
    }

    public void addFadID(int id) {
        if(fad == null)
            fad = new RealmList<>();
        this.fad.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getFad() {
        return fad;
    }

    public void setFad(RealmList<RealmIntObject> fad) {
        this.fad = fad;
    }

    public void addLodging(int id) {
        if(lodging == null)
            lodging = new RealmList<>();
        this.lodging.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getLodging() {
        return lodging;
    }

    public void setLodging(RealmList<RealmIntObject> lodging) {
        this.lodging = lodging;
    }

    public void addTrip(int id) {
        if(trip == null)
            trip = new RealmList<>();
        this.trip.add(new RealmIntObject(id));
    }

    public RealmList<RealmIntObject> getTrip() {
        return trip;
    }

    public void setTrip(RealmList<RealmIntObject> trip) {
        this.trip = trip;
    }

    public void addMyList(int id) {
        if(mylist == null)
            mylist = new RealmList<>();
        this.mylist.add(new RealmIntObject(id));
    }
    /**
     * Returns the stored list itself, or null if nothing has been added or set.
     */
    public RealmList<RealmIntObject> getMylist() {
        return mylist;
    }

    public void setMylist(RealmList<RealmIntObject> mylist) {
        this.mylist = mylist;
    }


    public RealmList<RealmIntObject> getTopapps() {
        return topapps;
    }

    public void setTopapps(RealmList<RealmIntObject> topapps) {
        this.topapps = topapps;
    }
}
