/*
 * Builds the home screen's sections from navigation menu items and fills them through web-service
 * calls. The constructor reads a saved HomeSaveConfigEntity, works out its age in whole hours and
 * calls prepareRequest. prepareRequest asks getRequest for one request per item; getRequest
 * appends a HomeConteinerEntity, seeded from cached Realm rows when the save is under 24 hours
 * old, and returns the request or null. The listener gets the list once, then every request
 * starts. Each response callback saves the returned ids into the config, updates its section
 * (found by type in the shared list) and hands the whole list to the listener again.
 */
package com.melrorel.utils;

import android.app.Activity;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.DeeplinkEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.entities.HomeSaveConfigEntity;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TicketEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.AppRegionRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.helpers.HomeItemsResponseListener;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSBaseNew;
import com.melrorel.ws.WSCategoriesFull;
import com.melrorel.ws.WSCategoryDetails;
import com.melrorel.ws.WSCategoryDreams;
import com.melrorel.ws.WSCompanionApps;
import com.melrorel.ws.WSDreamFromState;
import com.melrorel.ws.WSDreamsCountFromCountry;
import com.melrorel.ws.WSDreamsFromCountry;
import com.melrorel.ws.WSFacilities;
import com.melrorel.ws.WSFacilitiesCategory;
import com.melrorel.ws.WSFoodAndDrinks;
import com.melrorel.ws.WSMostPopular;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSNearby;
import com.melrorel.ws.WSNewestDreams;
import com.melrorel.ws.WSNews;
import com.melrorel.ws.WSPackages;
import com.melrorel.ws.WSRecommendedLodging;
import com.melrorel.ws.WSTagDream;
import com.melrorel.ws.WSThingsToDo;
import com.melrorel.ws.WSTicketing;
import com.melrorel.ws.WSTopApps;
import com.melrorel.ws.WSTrails;
import com.melrorel.ws.WSTrips;
import com.melrorel.ws.WSUpcomingEvents;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the callback target for every request it creates, so all section responses
 * arrive here and each callback maps to one section type. Several implemented callbacks have empty
 * bodies, so those responses change nothing on the home screen.
 */
public class DataManagerForHomePage implements WSCompanionApps.wsCompanionApps, WSTrips.WSTripsResponse, WSUpcomingEvents.WSUpcomingEventsReponse, WSNearby.WSNearbyRespones, WSCategoriesFull.WSCategoriesListRespones, WSTicketing.WSTicketingListResponse, WSMostPopular.WSMostPopularRespones, WSFoodAndDrinks.WSFoodAndDrinksRespones, WSRecommendedLodging.WSRecommendedLodgingRespones, WSCategoryDreams.WSCategoryDreamsRespones, WSCategoryDetails.WSCategoryDetailsResp, WSNews.WSNewsRespones, WSNewestDreams.WSNewestDreamsRespones, WSFacilities.WSFacilitiesResponse, WSFacilities.WSFacilitiesFilteredResponse, WSFacilitiesCategory.WSFacilitiesCategoryResponse, WSPackages.WSPackagesRespones, WSPackages.WSPackagesSearchResponse, WSThingsToDo.WSThingsToDoResponse, WSTrails.WSTrailsResponse, WSMyList.WSMyListResponse, WSTagDream.WsTagDreamInterface, WSDreamsCountFromCountry.DreamCountFromCountry, WSDreamFromState.DreamCountFromState, WSDreamsFromCountry.DreamsFromCountry, WSTopApps.wsTopApps, WSCategoryDreams.WSCategoryDreamsResponesForHome {

    /**
     * Count value 25 handed to most section requests; its place in the argument list differs per
     * request class, for example WSMostPopular gets it after a 0 while WSNearby, WSFoodAndDrinks
     * and WSNews get it before a 0.
     */
    private int offset=25;
    /**
     * Used here only to reach the TBSession singleton for the logged-in checks in the my-trip and
     * my-list sections.
     */
    private Activity context;
    /**
     * Requests are built with fragment.getContext(), which returns null when the fragment is not
     * attached, so the fragment must be attached when the constructor runs and prepareRequest
     * builds the requests.
     */
    private Fragment fragment;
    /**
     * Stays 0 when no Location is given, and every location check here treats a zero coordinate as
     * no location, so a real position exactly on the equator or prime meridian is also treated as
     * missing.
     */
    private double lat;
    private double lon;
    /**
     * Set from the constructor argument or by setLatLon; the nearby-apps section and the geo
     * branch of tour packages need it true as well as non-zero coordinates, while whats-nearby
     * checks only the coordinates.
     */
    private boolean gpsOn=false;
    /**
     * Menu items in display order; each item's deep link id picks the section type in getRequest
     * and its title becomes the section title, while getSectionName reads the name instead.
     */
    private ArrayList<NavigationMenuItemEntity> itemEntities;
    /**
     * The same list instance is passed to the listener on every update; getRequest appends to it
     * and the callbacks change entries in place or reorder it, so the listener must not keep a
     * separate copy it expects to stay in step.
     */
    private ArrayList<HomeConteinerEntity> homeConteinerEntities;
    /**
     * May be null; every call is guarded, so without a listener the sections are still built and
     * the ids still saved, but nothing is told.
     */
    private HomeItemsResponseListener listener;
    /**
     * hours holds the age of the saved config in whole hours as a decimal string, parsed back with
     * Integer.parseInt at each cache check in getRequest.
     */
    private String companion,hours;
    /**
     * Supplies the saved time and the cached id lists read by getRequest, and is what
     * getSavedConfig returns when Realm holds no config for this companion code.
     */
    private HomeSaveConfigEntity homeSaveConfigEntity;

    /**
     * All fields are set before prepareRequest runs at the end, because getRequest reads location,
     * gpsOn, hours and the saved config; the listener can therefore be called before this
     * constructor returns.
     */
    public DataManagerForHomePage(Activity context, ArrayList<NavigationMenuItemEntity> listItemsForHome,
                                  Fragment fragment, Location location, boolean gpsOn, String companion, HomeItemsResponseListener listener){
        this.itemEntities=listItemsForHome;
        this.fragment=fragment;
        this.context=context;
        // With a null location lat and lon keep their default 0, which the nearby, tour-package
        // and nearby-apps checks read as no location.
        if(location!=null){
            this.lat=location.getLatitude();
            this.lon=location.getLongitude();
        }

        homeConteinerEntities=new ArrayList<>();
        this.gpsOn=gpsOn;
        this.companion=companion;
        this.listener=listener;

        // Looks up the saved home config whose code equals Config.wsCompanion; when none exists a
        // new one stamped with the current time is used, so its age comes out as 0 hours and the
        // cache branches depend only on whether that new entity's id lists hold anything.
        homeSaveConfigEntity = RealmManager.getSingleObject("code", Config.wsCompanion, HomeSaveConfigEntity.class);
        if(homeSaveConfigEntity==null){
            homeSaveConfigEntity = new HomeSaveConfigEntity(System.currentTimeMillis(),Config.wsCompanion);
        }
        // Example: saved 90 minutes ago gives diff 5,400,000 ms, which divided by 3,600,000
        // truncates to 1, so hours is "1" and caches are used; saved 25 hours ago gives "25" and
        // every section starts empty. A saved time later than now gives a negative value, which
        // still passes the under-24 check.
        long diff = System.currentTimeMillis() - homeSaveConfigEntity.getData();

        // whole hours since the cached home data was saved
        hours = String.valueOf(diff / (60L * 60L * 1000L));

        // Builds the sections and starts the requests immediately, so creating this object is
        // enough to load the home screen.
        prepareRequest();
    }

    /**
     * Marks GPS as on, but sections and requests are chosen only inside the constructor, so values
     * set here do not change the sections already built or the requests already started.
     */
    public void setLatLon(double lat,double lon){
        this.lat=lat;
        this.lon=lon;
        this.gpsOn=true;
    }

    /**
     * Works in two passes: the first builds every request and its section, the second starts them,
     * and between the passes the listener sees the cached and placeholder sections. Starting
     * requests only after all sections exist lets each response find its section by type in the
     * list.
     */
    private void prepareRequest(){
        // A null or empty menu list builds nothing, never calls the listener and starts no
        // request.
        if(itemEntities!=null&&itemEntities.size()>0){
            ArrayList<WSBaseNew> needToLoadedRequests=new ArrayList<>();
            for (int i=0; i<itemEntities.size(); i++){
                // getRequest appends a section as a side effect even when it returns null, for
                // example the facilities item or a logged-out my-list item, so those sections
                // appear without any request behind them.
                WSBaseNew request=getRequest(itemEntities.get(i).getDeepLink(), itemEntities.get(i).getTitle());
                if(request!=null){
                    needToLoadedRequests.add(request);
                }
            }
            // Skipped when no item produced a section, for example when every item had an unknown
            // id or a whats-nearby item lay outside the companion's zone.
            if(homeConteinerEntities!=null&&homeConteinerEntities.size()>0){
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
            // Requests start in menu order; the order of the replies is up to the request classes,
            // and each callback touches only the sections of its own type.
            for (WSBaseNew wsbn:needToLoadedRequests) {
                wsbn.async();
            }
        }
    }

    /**
     * Maps a deep link id to a section: appends zero, one or, for a logged-out my-trip item that
     * falls through, two sections, and returns the request that will fill them, or null when none
     * is needed. Most cases share one cache rule: when hours is under 24 and the saved id list for
     * that section is non-empty, the section starts with those rows read from Realm; otherwise its
     * items are null. Sections added here have the progress flag on, except logged-out my-trip and
     * my-list entries.
     */
    private WSBaseNew getRequest(DeeplinkEntity deeplinkEntity, String title){
        switch (deeplinkEntity.getId()){
            case R.id.top_apps:
                // Example: a config saved 5 hours ago makes hours "5", so the section opens with
                // rows from Realm and is refreshed when the request below answers; at "24" or more
                // it opens with null items.
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getCategorys()!=null&&homeSaveConfigEntity.getCategorys().size()>0){
                    ArrayList<CategoryRealmModel> c = RealmManager.getRealmListObject(CategoryRealmModel.class,homeSaveConfigEntity.getTopapps());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.top_apps,title,new ArrayList<Object>(c),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.top_apps, title, null, true,deeplinkEntity));
                }
                // A request is returned whether or not cached rows were shown, so the cached rows
                // are always replaced once wsTopAppsResponse arrives.
                return new WSTopApps(fragment.getContext(), Config.wsCompanion, this);
            case R.id.app_whats_nearby:
                // Needs both the user position and the companion's centre coordinates non-zero;
                // Companions.getCompanion() is called again at each use rather than held in a
                // local.
                if(lat!=0&&lon!=0&&Companions.getCompanion()!=null&&Companions.getCompanion().getLat()!=0&&Companions.getCompanion().getLon()!=0) {
                    Location currentLocation = new Location("");
                    currentLocation.setLatitude(Companions.getCompanion().getLat());
                    currentLocation.setLongitude(Companions.getCompanion().getLon());
                    Location afterLocation = new Location("");
                    afterLocation.setLatitude(lat);
                    afterLocation.setLongitude(lon);
                    // distanceTo returns metres and the factor turns them into miles, for example
                    // 20,000 m gives about 12.4, which is then compared directly with the
                    // companion's zoom distance.
                    double distance = (currentLocation.distanceTo(afterLocation) * 0.00062137);
                    // Example: with a zoom distance of 25 a user 12.4 miles from the centre gets
                    // the section, one 30 miles away does not.
                    if (distance < Companions.getCompanion().getZoom_distance()) {

                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_whats_nearby, title,
                                null, true,deeplinkEntity));
                        // When beacons are used for nearby, the section is added with its progress
                        // flag on but this method starts no request for it.
                        if(!Companions.getCompanion().isUse_beacons_for_nearby())
                            return new WSNearby(fragment.getContext(), lat, lon, offset, 0, this);
                        else {
                            return null;
                        }
                    }
                    // Beyond the zoom distance the item yields no section at all, unlike the
                    // no-location case, which falls through into the popular-dreams case below.
                    return null;
                }
                // without a usable location this falls through to the popular dreams section
            case R.id.app_popular_dream:
                // Also reached by a whats-nearby item with no usable location; that section then
                // carries the nearby item's title but type app_popular_dream, so
                // responseWSMostPopular fills it.
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getDreams()!=null&&homeSaveConfigEntity.getDreams().size()>0){
                    ArrayList<DreamEntity> categorys = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getDreams());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, title, null, true,deeplinkEntity));
                }
                // Starts at 0 with the offset count and appends an extra query fragment asking for
                // the order sort.
                return new WSMostPopular(fragment.getContext(), 0, offset, this, "&sort=order");
            case R.id.app_ticketing:
                // Ticket rows are cached under their own id list, filled by responseTicketList.
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getTicketing()!=null&&homeSaveConfigEntity.getTicketing().size()>0){
                    ArrayList<TicketEntity> events = RealmManager.getRealmListObject(TicketEntity.class,homeSaveConfigEntity.getTicketing());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_ticketing,title,new ArrayList<Object>(events),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_ticketing, title, null, true,deeplinkEntity));
                }
                return new WSTicketing(fragment.getContext(), this);
            case R.id.app_tour_packages:
                // The geo branch needs GPS on and both coordinates non-zero; it hands a Location
                // to getDataForTourPackages, which may still fall back to the plain package
                // request. Both branches add the same section, so the cached-deals handling is
                // identical whichever request follows.
                if(gpsOn&&lat!=0&&lon!=0){
                    Location afterLocation = new Location("");
                    afterLocation.setLatitude(lat);
                    afterLocation.setLongitude(lon);
                    if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getDeals()!=null&&homeSaveConfigEntity.getDeals().size()>0){
                        ArrayList<DreamPackageRealmModel> events = RealmManager.getRealmListObject(DreamPackageRealmModel.class,homeSaveConfigEntity.getDeals());
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, title, new ArrayList<Object>(events), true,deeplinkEntity));
                    } else {
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, title, null, true,deeplinkEntity));
                    }
                    return getDataForTourPackages(true,afterLocation);
                } else {
                    if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getDeals()!=null&&homeSaveConfigEntity.getDeals().size()>0){
                        ArrayList<DreamPackageRealmModel> events = RealmManager.getRealmListObject(DreamPackageRealmModel.class,homeSaveConfigEntity.getDeals());
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, title, new ArrayList<Object>(events), true,deeplinkEntity));
                    } else {
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, title, null, true,deeplinkEntity));
                    }
                    // Uses a literal 25 instead of the offset field; both are 25 now, so changing
                    // offset alone leaves this request unchanged.
                    return new WSPackages(fragment.getContext(), 0, 25, this);
                }
            case R.id.app_category:
                // The category id comes from the first path segment of the deep link; with no
                // segments the case falls through to the category-list section.
                if(deeplinkEntity.getPathSegments().size()>0){
                    try {
                        // Example: segment "12" gives categoryId 12, which is stored on the
                        // section so the four-argument callback can match it; "abc" throws
                        // NumberFormatException, caught below, and the item gets no section and no
                        // request because the add comes after the parse.
                        int categoryId = Integer.parseInt(deeplinkEntity.getPathSegments().get(0));
                        // The cached dream ids come from one shared list, not one per category, so
                        // every category section opens with the same cached dreams.
                        if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getCategoryForId()!=null&&homeSaveConfigEntity.getCategoryForId().size()>0){
                            ArrayList<DreamEntity> dreams = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getCategoryForId());
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_category,title,new ArrayList<Object>(dreams),true,deeplinkEntity,categoryId));
                        } else {
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_category, title, null, true,deeplinkEntity,categoryId));
                        }
                        return new WSCategoryDreams(fragment.getContext(), categoryId, 0, offset, null, this, categoryId);
                    } catch (Exception e){
                        e.printStackTrace();
                        return null;
                    }
                }
                // without a category id this falls through to the category list section
            case R.id.app_find_by_category:
                // Also reached by a category item with no path segments, which then gets a
                // category-list section under its own title.
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getCategorys()!=null&&homeSaveConfigEntity.getCategorys().size()>0){
                    ArrayList<CategoryRealmModel> c = RealmManager.getRealmListObject(CategoryRealmModel.class,homeSaveConfigEntity.getCategorys());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_find_by_category,title,new ArrayList<Object>(c),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_find_by_category, title, null, true,deeplinkEntity));
                }
                return new WSCategoriesFull(fragment.getContext(), this);
            case R.id.app_events:
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getEvents()!=null&&homeSaveConfigEntity.getEvents().size()>0){
                    // Events are looked up with the string-id variant of the Realm helper, unlike
                    // every other cached section here.
                    ArrayList<EventRealmModel> events = RealmManager.getRealmListObjectWithStringIDs(EventRealmModel.class,homeSaveConfigEntity.getEvents());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events,title,new ArrayList<Object>(events),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events, title, null, true,deeplinkEntity));
                }
                return new WSUpcomingEvents(fragment.getContext(),this,false);
            case R.id.app_my_trip:
                // Logged in: the section shows progress and WSTrips fills it. Logged out: the
                // section is added with progress off and no items, then falls through so a
                // nearby-apps section may follow it.
                if(TBSession.getInstance(context).isLoggedIn()) {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_my_trip, title,
                            null, true,deeplinkEntity));
                    return new WSTrips(fragment.getContext(), this);
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_my_trip, title,
                            null, false,deeplinkEntity));
                }
                // when logged out this falls through to the nearby apps section
            case R.id.app_tb_apps:
                // Without GPS on and non-zero coordinates this breaks out with no section and
                // returns null, so a logged-out my-trip item in that state yields only its own
                // empty section.
                if(gpsOn&&lat!=0&&lon!=0){
                    if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getNearbyapps()!=null&&homeSaveConfigEntity.getNearbyapps().size()>0){
                        ArrayList<TBAppEntity> events = RealmManager.getRealmListObject(TBAppEntity.class,homeSaveConfigEntity.getNearbyapps());
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps,title,new ArrayList<Object>(events),true,deeplinkEntity));
                    } else {
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, title, null, true,deeplinkEntity));
                    }
                    return new WSCompanionApps(fragment.getContext(), lat, lon, this);
                }
                break;
            case R.id.app_on_my_list:
                // My list is requested only for logged-in users, with a literal 25 rather than the
                // offset field.
                if(TBSession.getInstance(context).isLoggedIn()) {
                    if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getMylist()!=null&&homeSaveConfigEntity.getMylist().size()>0){
                        ArrayList<DreamEntity> events = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getMylist());
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_on_my_list,title,new ArrayList<Object>(events),true,deeplinkEntity));
                    } else {
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_on_my_list, title, null, true,deeplinkEntity));
                    }
                    return new WSMyList(fragment.getContext(), 0, 25, this);
                } else {
                    // Logged out: a section is added with no items and progress off, and no
                    // request is returned, so nothing here fills it later.
                    if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getMylist()!=null&&homeSaveConfigEntity.getMylist().size()>0){
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_on_my_list, title, null, false,deeplinkEntity));
                    } else {
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_on_my_list, title, null, false,deeplinkEntity));
                    }
                }
                break;
            case R.id.app_newest_dream:
                // Newest dreams, trails, lodging, food and drinks and news below all follow the
                // same cache rule, each with its own saved id list.
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getNewestdreams()!=null&&homeSaveConfigEntity.getNewestdreams().size()>0){
                    ArrayList<DreamEntity> categorys = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getNewestdreams());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_newest_dream,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_newest_dream, title, null, true,deeplinkEntity));
                }
                return new WSNewestDreams(fragment.getContext(), this);
            case R.id.app_trails:
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getTrails()!=null&&homeSaveConfigEntity.getTrails().size()>0){
                    ArrayList<NewTrailRealmModel> categorys = RealmManager.getRealmListObject(NewTrailRealmModel.class,homeSaveConfigEntity.getTrails());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, title, null, true,deeplinkEntity));
                }
                return new WSTrails(fragment.getContext(), this);
            case R.id.app_lodging:
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getLodging()!=null&&homeSaveConfigEntity.getLodging().size()>0){
                    ArrayList<DreamEntity> categorys = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getLodging());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_lodging,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_lodging, title, null, true,deeplinkEntity));
                }
                // Lodging, food and drinks and news pass offset before a 0, the reverse of the
                // popular-dreams request.
                return new WSRecommendedLodging(fragment.getContext(), offset, 0, this);
            case R.id.app_food_and_drinks:
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getFad()!=null&&homeSaveConfigEntity.getFad().size()>0){
                    ArrayList<DreamEntity> categorys = RealmManager.getRealmListObject(DreamEntity.class,homeSaveConfigEntity.getFad());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_food_and_drinks,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_food_and_drinks, title, null, true,deeplinkEntity));
                }
                return new WSFoodAndDrinks(fragment.getContext(), offset, 0, this);
            case R.id.app_latest_news:
                if(Integer.parseInt(hours)<24&&homeSaveConfigEntity.getNews()!=null&&homeSaveConfigEntity.getNews().size()>0){
                    ArrayList<NewsRealmModel> categorys = RealmManager.getRealmListObject(NewsRealmModel.class,homeSaveConfigEntity.getNews());
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news,title,new ArrayList<Object>(categorys),true,deeplinkEntity));
                } else {
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, title, null, true,deeplinkEntity));
                }
                return new WSNews(fragment.getContext(), offset, 0, this);
            case R.id.app_find_facilities:
                // The facilities section is added with progress on but no request; the facility
                // callbacks in this class have empty bodies, so nothing here fills it.
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_find_facilities, title, null, true,deeplinkEntity));
                break;
        }
        // Unknown ids, and cases that broke out, return null; only the explicit adds above create
        // sections.
        return null;
    }

    /**
     * Linear search for the first menu item whose deep link id matches; returns that item's name,
     * or "" when the menu is null or nothing matches. Called only when a callback has to create a
     * section that getRequest did not.
     */
    private String getSectionName(int id){
        String title="";
        if(itemEntities!=null){
            for (int i=0; i<itemEntities.size(); i++){
               if(itemEntities.get(i).getDeepLink().getId()==id){
                   title=itemEntities.get(i).getName();
                   break;
               }
            }
        }
        return title;
    }

    /**
     * Each callback calls this afresh, so once a save has succeeded later callbacks start from
     * what Realm holds rather than from the constructor's field.
     */
    private HomeSaveConfigEntity getSavedConfig(){
        HomeSaveConfigEntity saved = RealmManager.getSingleObject("code", Config.wsCompanion, HomeSaveConfigEntity.class);
        return saved!=null ? saved : homeSaveConfigEntity;
    }



    /**
     * Set true only when the geo package request is chosen; responseWSPackages reads it to title a
     * section it creates as "Nearby Deals" rather than "Deals".
     */
    private boolean nearbyDeals=false;

    /**
     * Chooses between the geo-filtered and the plain package request; every fallback calls this
     * once more with withGeo false, which returns the plain request directly, so the recursion is
     * at most one level deep.
     */
    private WSBaseNew getDataForTourPackages(boolean withGeo, Location afterLocation){
        if(withGeo){
            if(afterLocation!=null){
                Location currentLocation = new Location("");
                currentLocation.setLatitude(Companions.getCompanion().getLat());
                currentLocation.setLongitude(Companions.getCompanion().getLon());
                // Same metres-to-miles conversion as the whats-nearby check, with more digits of
                // the factor.
                double distance=(currentLocation.distanceTo(afterLocation)*0.000621371192);
                double config_distance= Companions.getCompanion().getZoom_distance();
                // The zone is widened by a quarter: a zoom distance of 40 gives 50, so a user 45
                // miles away gets the geo request and one 60 miles away gets the plain one.
                config_distance=config_distance*1.25;
                if((float)distance<config_distance){
                    // Repeats the non-zero coordinate check, so a zero coordinate also falls back
                    // to the plain request.
                    if(afterLocation!=null&&afterLocation.getLongitude()!=0&&afterLocation.getLatitude()!=0) {
                        nearbyDeals = true;
                        // Recorded before returning so the later packages response knows the
                        // nearby variant was asked for.
                        return new WSPackages(fragment.getContext(), afterLocation.getLatitude(), afterLocation.getLongitude(), 0, offset, this);
                    } else
                        return getDataForTourPackages(false,null);
                } else {
                    return getDataForTourPackages(false,null);
                }
            } else {
                 return getDataForTourPackages(false,null);
            }
        } else
            return new WSPackages(fragment.getContext(),0, offset, this);
    }

    /**
     * Does nothing, so on failure the nearby section keeps null items and its progress flag on.
     */
    @Override
    public void responseWSNearbyError() {

    }

    /**
     * Shape shared by most callbacks: add the ids to the saved config, write it, then update the
     * matching section. A failed write is only logged, so the section is still updated from the
     * response.
     */
    @Override
    public void responseWSCategoriesList(ArrayList<CategoryRealmModel> objects) {
        // Reads the stored config again, falling back to the field when none is stored yet, so
        // that the ids are added to the persisted copy before it is saved back.
        HomeSaveConfigEntity hsce = getSavedConfig();
        // Each returned category id goes into the saved category list that getRequest reads for
        // the category-list section on the next run within 24 hours.
        for (CategoryRealmModel c :objects) {
            hsce.addCat(c.getId());
        }
        Realm realm = null;
        try {
            // A Realm instance is opened just for this write and closed in finally whether the
            // transaction succeeded or not, since each getInstance must be paired with a close.
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // executeTransaction commits on normal return and cancels if the body throws; the
            // exception then reaches the catch below and is only logged.
            realm.executeTransaction(new Realm.Transaction() {
                 @Override
                 public void execute(Realm realm) {
                     realm.insertOrUpdate(hsce);
                 }
             });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        // An empty result sets the section's items to null rather than an empty list and turns
        // progress off, so cached rows shown at start disappear.
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_find_by_category){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    // The listener is called inside the loop, once per matching section, with the
                    // whole list each time.
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_find_by_category) {
                        // A new list is built from the results, so the section does not hold the
                        // response's list object itself.
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                // Runs only when the section list is null; it creates the list and appends a
                // section titled from the menu with progress off.
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_find_by_category, getSectionName(R.id.app_find_by_category),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Does nothing, so a failed category-list load leaves that section as getRequest built it.
     */
    @Override
    public void responseWSCategoriesListError() {

    }

    /**
     * Fills every app_popular_dream section, including one created from a whats-nearby item that
     * fell through for lack of location.
     */
    @Override
    public void responseWSMostPopular(ArrayList<DreamEntity> objects, int totalCount) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            // These ids feed the popular-dreams cache that getRequest reads on the next run.
            hsce.addDream(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_popular_dream){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_popular_dream) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, getSectionName(R.id.app_popular_dream),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * No-op; the popular section keeps its cached rows or null items and its progress flag.
     */
    @Override
    public void responseWSMostPopularError() {

    }

    /**
     * Does nothing with the message, so whichever request reports through it leaves its section
     * unchanged.
     */
    @Override
    public void responseError(String er) {

    }

    /**
     * Fills every app_ticketing section and saves the ticket ids that seed that section's cache.
     */
    @Override
    public void responseTicketList(ArrayList<TicketEntity> list) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (TicketEntity c :list) {
            hsce.addTicket(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(list.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_ticketing){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_ticketing) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(list));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_ticketing, getSectionName(R.id.app_ticketing),
                        new ArrayList<Object>(list),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    @Override
    public void responseWSFoodAndDrinks(ArrayList<DreamEntity> objects, int totalCount) {
        // Food and drinks ids go into their own list, read back by getRequest through getFad.
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            hsce.addFadID(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_food_and_drinks){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_food_and_drinks) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_food_and_drinks, getSectionName(R.id.app_food_and_drinks),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }


    /**
     * Does nothing, leaving the food and drinks section as first built.
     */
    @Override
    public void responseWSFoodAndDrinksError() {

    }

    @Override
    public void responseWSRecommendedLodging(ArrayList<DreamEntity> objects, int totalCount) {
        // Lodging ids are saved for the lodging cache read back through getLodging.
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            hsce.addLodging(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_lodging){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_lodging) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_lodging, getSectionName(R.id.app_lodging),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * No-op; the lodging section keeps its initial state on failure.
     */
    @Override
    public void responseWSRecommendedLodgingError() {

    }

    /**
     * Unlike the other list callbacks it saves nothing, so the whats-nearby section never starts
     * with cached rows; it updates only sections of type app_whats_nearby.
     */
    @Override
    public void responseWSNearby(ArrayList<DreamEntity> objects, int totalCount, ArrayList<CategoryRealmModel> categoryRealmModelList) {
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_whats_nearby){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_whats_nearby) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_whats_nearby, getSectionName(R.id.app_whats_nearby),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Does nothing; whichever request reports through it leaves its section unchanged.
     */
    @Override
    public void onError() {

    }

    /**
     * The three-argument form writes the same dreams into every app_category section regardless of
     * category id, while the four-argument form below matches by id.
     */
    @Override
    public void responseWSCategoryDreams(ArrayList<DreamEntity> objects, int category_id, boolean ifIsLast) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            // Dream ids go into the single category-dream list shared by all category sections.
            hsce.addCatDreamId(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_category){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_category) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_category, getSectionName(R.id.app_category),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * No-op; category sections keep their initial state on failure.
     */
    @Override
    public void responseWSCategoryDreamsError() {

    }

    /**
     * Empty body, so category detail responses change nothing here.
     */
    @Override
    public void responseWSCategoryDetails(ArrayList<AppRegionRealmModel> objects) {

    }

    /**
     * No-op for news, newest dreams and facilities failures alike: those sections keep what
     * getRequest gave them.
     */
    @Override
    public void responseWSNewsError() {

    }

    @Override
    public void responseWSNewestDreamsError() {

    }

    @Override
    public void responseWSFacilitiesError() {

    }

    /**
     * Empty body, so filtered facility responses change nothing on the home screen.
     */
    @Override
    public void responseWSFacilitiesFiletered(ArrayList<FacilityRealmModelNew> objects) {

    }

    @Override
    public void responseWSFacilitiesCategoryError() {

    }

    /**
     * No-op; the tour packages section keeps its cached deals or null items.
     */
    @Override
    public void responseWSPackagesError() {

    }

    /**
     * Does nothing; no section here depends on things-to-do data.
     */
    @Override
    public void responseWSThingsToDoError() {

    }




    /**
     * Trail ids are saved for the trails cache; the section of type app_trails is then updated
     * like the others.
     */
    @Override
    public void onTrailListResponse(ArrayList<NewTrailRealmModel> trailsList) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (NewTrailRealmModel c :trailsList) {
            hsce.addTrail(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(trailsList.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_trails){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_trails) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(trailsList));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, getSectionName(R.id.app_trails),
                        new ArrayList<Object>(trailsList),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }


    /**
     * My-list ids are saved for the logged-in cache read back through getMylist.
     */
    @Override
    public void myListResponse(ArrayList<DreamEntity> objects, int totalCount) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            hsce.addMyList(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_on_my_list){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_on_my_list) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_on_my_list, getSectionName(R.id.app_on_my_list),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * No-op; the my-list section keeps its initial state on failure.
     */
    @Override
    public void myListError() {

    }

    /**
     * The tag and country callbacks below have empty bodies, so their responses change nothing
     * here.
     */
    @Override
    public void wsTagDream(ArrayList<DreamEntity> objects) {

    }

    @Override
    public void dreamCountFromCountryResponse(ArrayList<WorldCountryEntity> objects) {

    }

    @Override
    public void dreamCountFromStateResponse(ArrayList<WorldCountryEntity> objects) {

    }

    @Override
    public void dreamsFromCountryResponse(ArrayList<DreamEntity> objects) {

    }

    /**
     * Matches both type and category id, so with several category sections each gets only its own
     * dreams; the ids still go into the one shared category-dream list.
     */
    @Override
    public void responseWSCategoryDreams(ArrayList<DreamEntity> objects, int offset, boolean ifIsLast, int categoryId) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            hsce.addCatDreamId(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                // A category section whose stored id differs from categoryId is left untouched
                // even when this response is empty.
                if(homeConteinerEntities.get(i).getType()==R.id.app_category&&homeConteinerEntities.get(i).getCategory_id()==categoryId){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_category&&homeConteinerEntities.get(i).getCategory_id()==categoryId) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_category, getSectionName(R.id.app_category),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Newest-dream ids are saved for their own cache list, then every app_newest_dream section is
     * updated.
     */
    @Override
    public void responseWSNewestDreams(ArrayList<DreamEntity> objects) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamEntity c :objects) {
            hsce.addNewestDream(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_newest_dream){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_newest_dream) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_newest_dream, getSectionName(R.id.app_newest_dream),
                        new ArrayList<Object>(objects),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Same save-then-update shape, but the incoming list is typed as List and copied into an
     * ArrayList when placed on the section.
     */
    @Override
    public void responseWSNews(List<NewsRealmModel> newsList, boolean ifIsLast) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (NewsRealmModel c :newsList) {
            hsce.addNews(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        // Logs the number of news items received before the section update.
        LLog.INSTANCE.e("responseWSNews",newsList.size()+" n");
        if(newsList.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_latest_news){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_latest_news) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(newsList));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null) {
                            listener.itemsResponseListener(homeConteinerEntities);
                        }
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, getSectionName(R.id.app_latest_news),
                        new ArrayList<Object>(newsList),false));
                if(listener!=null) {
                    listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        }
    }

    /**
     * Saves the ids for the nearby-apps cache, then updates app_tb_apps sections. Unlike the other
     * list callbacks it leaves the progress flag as it is and treats an empty result as an empty
     * list rather than null.
     */
    @Override
    public void wsCompanionAppsResponse(ArrayList<TBAppEntity> tbAppsList) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (TBAppEntity c :tbAppsList) {
            hsce.addNearbyApps(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }

        }
        // When no app_tb_apps section exists yet one is created from the response instead of the
        // update being dropped.
        if(homeConteinerEntities!=null){
            boolean ifContaintInList=false;
            for (int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_tb_apps){
                    homeConteinerEntities.get(i).setList(new ArrayList<>(tbAppsList));
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                    ifContaintInList=true;
                }
            }
            // A missing section is put first when other sections exist: [events, news] becomes
            // [tb_apps, events, news]; the list is rebuilt in place so the listener's instance
            // stays the same.
            if(!ifContaintInList&&homeConteinerEntities.size()>0) {
                ArrayList<HomeConteinerEntity> list=new ArrayList<>();
                list.add(new HomeConteinerEntity(R.id.app_tb_apps, getSectionName(R.id.app_tb_apps),
                        new ArrayList<Object>(tbAppsList)));
                for (HomeConteinerEntity hce:homeConteinerEntities) {
                    list.add(hce);
                }
                homeConteinerEntities.clear();
                homeConteinerEntities.addAll(list);
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            } else if(!ifContaintInList) {
                // With no sections at all the new one is simply appended.
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, getSectionName(R.id.app_tb_apps),
                        new ArrayList<Object>(tbAppsList)));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        } else {
            // Runs only when the section list is null; a new list is created before the section is
            // placed.
            if(homeConteinerEntities==null)
                homeConteinerEntities=new ArrayList<>();
            if(homeConteinerEntities.size()>0) {
                ArrayList<HomeConteinerEntity> list=new ArrayList<>();
                list.add(new HomeConteinerEntity(R.id.app_tb_apps, getSectionName(R.id.app_tb_apps),
                        new ArrayList<Object>(tbAppsList)));
                for (HomeConteinerEntity hce:homeConteinerEntities) {
                    list.add(hce);
                }
                homeConteinerEntities.clear();
                homeConteinerEntities.addAll(list);
            } else {
                homeConteinerEntities.set(0,new HomeConteinerEntity(R.id.app_tb_apps, getSectionName(R.id.app_tb_apps),
                        new ArrayList<Object>(tbAppsList)));
            }
            if(listener!=null)
                listener.itemsResponseListener(homeConteinerEntities);
        }
    }

    /**
     * Empty body, so single-app responses change nothing here.
     */
    @Override
    public void wsCompanionSingleAppResponse(TBAppEntity tbAppEntity) {

    }

    /**
     * Updates or creates the top_apps section with the same placement rule as the nearby-apps
     * callback, but saves no ids and does turn the progress flag off.
     */
    @Override
    public void wsTopAppsResponse(ArrayList<TBAppEntity> tbAppsList) {
        if(homeConteinerEntities!=null){
            boolean ifContaintInList=false;
            for (int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.top_apps){
                    homeConteinerEntities.get(i).setList(new ArrayList<>(tbAppsList));
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                    ifContaintInList=true;
                }
            }
            // A new top_apps section goes to the front when others exist, keeping the rest in
            // their order.
            if(!ifContaintInList&&homeConteinerEntities.size()>0) {
                ArrayList<HomeConteinerEntity> list=new ArrayList<>();
                list.add(new HomeConteinerEntity(R.id.top_apps, getSectionName(R.id.top_apps),
                        new ArrayList<Object>(tbAppsList)));
                for (HomeConteinerEntity hce:homeConteinerEntities) {
                    list.add(hce);
                }
                homeConteinerEntities.clear();
                homeConteinerEntities.addAll(list);
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            } else if(!ifContaintInList) {
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.top_apps, getSectionName(R.id.top_apps),
                        new ArrayList<Object>(tbAppsList)));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        } else {
            if(homeConteinerEntities==null)
                homeConteinerEntities=new ArrayList<>();
            if(homeConteinerEntities.size()>0) {
                ArrayList<HomeConteinerEntity> list=new ArrayList<>();
                list.add(new HomeConteinerEntity(R.id.top_apps, getSectionName(R.id.top_apps),
                        new ArrayList<Object>(tbAppsList)));
                for (HomeConteinerEntity hce:homeConteinerEntities) {
                    list.add(hce);
                }
                homeConteinerEntities.clear();
                homeConteinerEntities.addAll(list);
            } else {
                homeConteinerEntities.set(0,new HomeConteinerEntity(R.id.top_apps, getSectionName(R.id.top_apps),
                        new ArrayList<Object>(tbAppsList)));
            }
            if(listener!=null)
                listener.itemsResponseListener(homeConteinerEntities);
        }
    }

    /**
     * Event ids are saved to the list that getRequest reads with the string-id lookup, then every
     * app_events section is updated.
     */
    @Override
    public void upcomingEventsResponse(ArrayList<EventRealmModel> upcomingEventsList, boolean ifIsLast) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (EventRealmModel c :upcomingEventsList) {
            hsce.addEvent(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(upcomingEventsList.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_events){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_events) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(upcomingEventsList));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events, getSectionName(R.id.app_events),
                        new ArrayList<Object>(upcomingEventsList),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Ignores the message; the events section keeps its initial state.
     */
    @Override
    public void upcomingEventsError(String response) {

    }

    /**
     * Trip ids are saved, but the my-trip case in getRequest never reads a trip cache, so that
     * section always opens empty and is filled only here.
     */
    @Override
    public void responseWSTrips(ArrayList<TripEntity> trips) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (TripEntity c :trips) {
            hsce.addTrip(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(trips.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_my_trip){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_my_trip) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(trips));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_my_trip, getSectionName(R.id.app_my_trip),
                        new ArrayList<Object>(trips),false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * No-op; the my-trip section keeps null items and its progress flag on failure.
     */
    @Override
    public void responseWSTripsError() {

    }

    /**
     * Both the geo and the plain package requests answer here; the deal ids are saved for the
     * tour-packages cache, then every app_tour_packages section is updated.
     */
    @Override
    public void responseWSPackages(ArrayList<DreamPackageRealmModel> objects, int totalCount) {
        HomeSaveConfigEntity hsce = getSavedConfig();
        for (DreamPackageRealmModel c :objects) {
            hsce.addDeals(c.getId());
        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(hsce);
                }
            });
        } catch (Exception ex){
            LLog.INSTANCE.e("crashonsave",ex.toString());
        } finally {
            if (realm!=null) {
                realm.close();
            }
        }
        if(objects.size()==0&&homeConteinerEntities!=null){
            for(int i=0; i<homeConteinerEntities.size(); i++){
                if(homeConteinerEntities.get(i).getType()==R.id.app_tour_packages){
                    homeConteinerEntities.get(i).setList(null);
                    homeConteinerEntities.get(i).setShowProgress(false);
                    if(listener!=null)
                        listener.itemsResponseListener(homeConteinerEntities);
                }
            }
        } else {
            if(homeConteinerEntities!=null){
                for(int i=0; i<homeConteinerEntities.size(); i++){
                    if(homeConteinerEntities.get(i).getType()==R.id.app_tour_packages) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(objects));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (listener!=null)
                            listener.itemsResponseListener(homeConteinerEntities);
                    }
                }
            } else {
                if (homeConteinerEntities==null)
                    homeConteinerEntities = new ArrayList<>();
                // The title depends on whether the geo request was chosen; the section created
                // here carries no items and has progress off.
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages,
                        (nearbyDeals?"Nearby Deals":"Deals"),
                        null,false));
                if(listener!=null)
                    listener.itemsResponseListener(homeConteinerEntities);
            }
        }
    }

    /**
     * Empty body, so package search results change nothing on the home screen.
     */
    @Override
    public void responseWSSearchPackages(ArrayList<DreamPackageRealmModel> objects) {

    }

    /**
     * Empty body; things-to-do results are not shown in any section built here.
     */
    @Override
    public void responseWSThingsToDo(ArrayList<ThingsToDo> array, int totalCount) {

    }

    /**
     * The two facility callbacks have empty bodies, which is why the facilities section from
     * getRequest is never filled here.
     */
    @Override
    public void responseWSFacilitiesCategory(ArrayList<FacilityRealmModelNew> objects) {

    }

    @Override
    public void responseWSFacilities(ArrayList<FacilityRealmModelNew> objects) {

    }
}
