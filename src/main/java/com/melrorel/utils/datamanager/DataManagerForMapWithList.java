/*
 * Fetches list content for map-with-list screens and hands it to a DataManagerForMapInterface
 * listener. Each public getDataFor method starts a web service request with this object, or one of
 * two nearby handlers, as the callback. Most success callbacks post to mActivity's UI thread, wrap
 * every returned item in a ListConteinerEntity with a type code and display flags, and pass the
 * rows plus a copy of the raw items (null for some searches) to the listener. Error callbacks are
 * empty, so a failed request produces no listener call. News works differently: cached rows are
 * read from a Realm, a change listener rebuilds the list when the stored id list changes, and the
 * paged WSNews request has no callback.
 */
package com.melrorel.utils.datamanager;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.AppRegionRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSCategoryDetails;
import com.melrorel.ws.WSCategoryDreams;
import com.melrorel.ws.WSDreamFromState;
import com.melrorel.ws.WSDreamsCountFromCountry;
import com.melrorel.ws.WSDreamsCountFromState;
import com.melrorel.ws.WSDreamsFromCountry;
import com.melrorel.ws.WSFacilities;
import com.melrorel.ws.WSFacilitiesCategory;
import com.melrorel.ws.WSFindFoodDrinks;
import com.melrorel.ws.WSFindLodging;
import com.melrorel.ws.WSFoodAndDrinks;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMapOfCity;
import com.melrorel.ws.WSMostPopular;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSNearby;
import com.melrorel.ws.WSNewestDreams;
import com.melrorel.ws.WSNews;
import com.melrorel.ws.WSPackages;
import com.melrorel.ws.WSRecommendedLodging;
import com.melrorel.ws.WSSearch;
import com.melrorel.ws.WSTagDream;
import com.melrorel.ws.WSThingsToDo;
import com.melrorel.ws.WSTrails;
import com.melrorel.ws.WSUpcomingEvents;

import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the response interface of each web service it starts, so it can pass itself as the
 * callback. Nearby results go instead to the two inner handler fields, which keep the filtered and
 * unfiltered requests on separate callback objects.
 */
public class DataManagerForMapWithList implements WSMostPopular.WSMostPopularRespones, WSFoodAndDrinks.WSFoodAndDrinksRespones,
        WSFindFoodDrinks.WSFindFoodDrinksResponse, WSRecommendedLodging.WSRecommendedLodgingRespones, WSFindLodging.WSFindLodgingResponse,
        WSCategoryDreams.WSCategoryDreamsRespones, WSCategoryDetails.WSCategoryDetailsResp, WSNews.WSNewsRespones, WSNewestDreams.WSNewestDreamsRespones,
        WSMapOfCity.WSMapOfCityRespones, WSSearch.WSSearchRespones, WSFacilities.WSFacilitiesResponse, WSFacilities.WSFacilitiesFilteredResponse,
        WSFacilitiesCategory.WSFacilitiesCategoryResponse, WSPackages.WSPackagesRespones, WSPackages.WSPackagesSearchResponse, WSThingsToDo.WSThingsToDoResponse,
        WSMapDrawings.WSMapDrawingsInterface, WSTrails.WSTrailsResponse, WSMyList.WSMyListResponse, WSTagDream.WsTagDreamInterface,
        WSDreamsCountFromCountry.DreamCountFromCountry, WSDreamFromState.DreamCountFromState, WSDreamsFromCountry.DreamsFromCountry,
        WSDreamsCountFromState.DreamsFromState, WSUpcomingEvents.WSUpcomingEventsReponse {


    /**
     * Codes passed to dataListenerResponse.error. This one is reported by getDataForOnMyList when
     * the GPS check fails or no location fix is available.
     */
    private static final int LOCATION_SERVICE_DISABLED_ERROR = 1;
    private static final int TOO_FAR_AWAY_FROM_COMPANION_ERROR = 2;
    /**
     * Reported by getDataForWhatsNearby when the latitude it receives is 0.
     */
    private static final int DREAMS_ENTITIES_NOT_FOUND_ERROR = 3;

    /**
     * Used to build every web service request. getDataForOnMyList casts it to MainActivity, so for
     * that method the caller must pass a MainActivity here.
     */
    private Context context;
    /**
     * Source of the progress view handed to each request through FragmentHelper.getNewProgress,
     * and of the fallback location in getDataForQueryCategory.
     */
    private Fragment fragment;
    /**
     * Opened lazily by the first getDataForNews call, with the offline or online configuration
     * depending on connectivity at that moment. Later calls reuse it even if connectivity has
     * changed since then.
     */
    private Realm realm;
    /**
     * Receives every built list. Most calls reach it inside runOnUiThread;
     * getDataForDreamsLocationList and the news change listener call it directly on their own
     * thread.
     */
    private DataManagerForMapInterface dataListenerResponse;
    /**
     * Callbacks post their work through this activity's runOnUiThread. If it is null, web service
     * results are dropped without any listener call.
     */
    private Activity mActivity;
    /**
     * The news id-list record that currently carries the change listener, kept so the next
     * getDataForNews call can detach it before attaching a new one.
     */
    private NewsListIDSEntity observedNewsList;

    /**
     * Only stores its arguments. No request starts and no Realm opens until a getDataFor method is
     * called.
     */
    public DataManagerForMapWithList(Context context, Activity activity, Fragment fragment, DataManagerForMapInterface listener) {
        this.context = context;
        this.fragment = fragment;
        this.dataListenerResponse = listener;
        this.mActivity = activity;
    }


    //region packages

    public void getDataForTourPackages(boolean nearby, Location location, int start, int lenght) {
        // The nearby request is used only when a location is given and the user is within the
        // widened companion radius. In every other case the method calls itself once with nearby
        // false, which goes straight to the general request.
        if (nearby) {

            if (location != null) {
                // Builds a Location from the companion's coordinates so that Location.distanceTo
                // can measure the straight-line distance from the user in meters.
                Location packagesCommpanion = new Location("");
                packagesCommpanion.setLatitude(Companions.getCompanion().getLat());
                packagesCommpanion.setLongitude(Companions.getCompanion().getLon());

                // meters converted to miles
                float distance = (float) (location.distanceTo(packagesCommpanion) * 0.000621371192);
                // The companion's zoom distance is widened by a quarter. Example: a zoom distance
                // of 40 gives a threshold of 50. A user about 72,420 m away gives 72,420 ×
                // 0.000621371192 ≈ 45.0, which is below 50, so the nearby request is sent.
                double zoom_distance = Companions.getCompanion().getZoom_distance() * 1.25;


                if (distance < zoom_distance) {

                    // When either coordinate is exactly 0, this branch starts no request and does
                    // not fall back either, so the listener gets no call.
                    if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0)
                        new WSPackages(context, location.getLatitude(), location.getLongitude(), start, lenght, this).async(FragmentHelper.getNewProgress(fragment));

                } else {
                    // Too far from the companion, so the general list is fetched. Passing nearby
                    // false ends the recursion after one level.
                    getDataForTourPackages(false, null, start, lenght);

                }

            } else {
                // No location is known, so the same general fallback is used.
                getDataForTourPackages(false, null, start, lenght);

            }


        } else {
            // General package list, paged by start and length only, with no coordinates sent.
            new WSPackages(context, start, lenght, this).async(FragmentHelper.getNewProgress(fragment));
        }

    }

    /**
     * Errors are ignored. The listener is not called, so the screen keeps whatever it showed
     * before.
     */
    @Override
    public void responseWSPackagesError() {
        // Nothing to do...
    }


    /**
     * Each package becomes a non-header row of type 6 with its description shown. The total count
     * is not used. A copy of the raw package list goes as the listener's second argument.
     */
    @Override
    public void responseWSPackages(ArrayList<DreamPackageRealmModel> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamPackageRealmModel entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(6);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                // new ArrayList<>(list) gives the listener its own list object, holding the same
                // package references as the one the web service built.
                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    /**
     * Text search for packages. Its results come back through responseWSSearchPackages, not
     * responseWSPackages.
     */
    public void getDataForQueryTourPackages(String query) {
        new WSPackages(context, query, this).async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * Builds the same type 6 rows as responseWSPackages but passes null as the raw list, so
     * listener code must accept null in that argument.
     */
    @Override
    public void responseWSSearchPackages(ArrayList<DreamPackageRealmModel> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamPackageRealmModel entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(6);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, null);
            });
    }

    //endregion


    //region things to do


    public void getDataForThingsToDo(int start, int length, int id) {
        // Paged things-to-do request for the given id. Results arrive in responseWSThingsToDo.
        new WSThingsToDo(context, this, start, length, id).async(FragmentHelper.getNewProgress(fragment));
    }


    /**
     * Query variant. It uses a different WSThingsToDo constructor, with id before query, but
     * answers through the same responseWSThingsToDo callback.
     */
    public void getDataForQueryThingsToDo(String query, int id) {
        new WSThingsToDo(context, this, id, query).async(FragmentHelper.getNewProgress(fragment));
    }


    /**
     * Things-to-do rows use type 8 with the description shown. total is ignored, and a copy of the
     * raw list goes to the listener.
     */
    @Override
    public void responseWSThingsToDo(ArrayList<ThingsToDo> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (ThingsToDo entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(8);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }


                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    @Override
    public void responseWSThingsToDoError() {
        // Nothing to do...
    }


    //endregion

    //region most pojular

    public void getDataForMostPopular(int start, int count, String listName) {
        // The first page is always fetched with 20 items, whatever count says; later pages use the
        // caller's count. Example: (0, 50) requests 20 items from 0, while (40, 50) requests 50
        // items from 40.
        if (start == 0) {
            new WSMostPopular(context, 0, 20, this, listName).async(FragmentHelper.getNewProgress(fragment));
        } else {
            new WSMostPopular(context, start, count, this, listName).async(FragmentHelper.getNewProgress(fragment));
        }
    }

    /**
     * Query search. The screen name is passed to WSMostPopular together with the query, and
     * results arrive in responseWSMostPopular.
     */
    public void getDataForQueryMostPopular(String query, String screenName) {
        new WSMostPopular(context, query, this, screenName).async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * Dream rows use type 1 with the description shown. responseWSSearch routes through here as
     * well, so search results look identical to most-popular rows.
     */
    @Override
    public void responseWSMostPopular(ArrayList<DreamEntity> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity dreamEntity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(dreamEntity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    /**
     * Receives the WSMyList results started by getDataForOnMyList when currentLocation is false.
     * Rows are built the same way as most-popular rows; total is ignored.
     */
    @Override
    public void myListResponse(ArrayList<DreamEntity> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity dreamEntity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(dreamEntity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    /**
     * A my-list failure leaves the list unchanged; no error code reaches the listener.
     */
    @Override
    public void myListError() {
        // Nothing to do...
    }

    @Override
    public void responseWSMostPopularError() {
        // Nothing to do...
    }

    //endregion


    public void getDataForNews(int start, int length) {


        // The offline check decides which Realm configuration to open, but only on the first call,
        // because the opened realm is reused afterwards.
        if (OfflineUtils.isOffline(context)) {
            if (realm == null)
                realm = Realm.getInstance(RealmManager.getOfflineConfig());
        } else {
            if (realm == null)
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
        }

        // Finds the stored id list for the latest-news section by the fixed resource id and a code
        // containing Config.wsCompanion. Because contains matches substrings, any code that
        // includes that text also matches.
        NewsListIDSEntity newsList = realm.where(NewsListIDSEntity.class).equalTo("id", R.id.app_latest_news).and()
                .contains("code", Config.wsCompanion).findFirst();
        // First run for this companion: an empty record is stored and then read again through this
        // realm, so that newsList is the managed record that can take a Realm change listener. A
        // new record has no cached ids, so nothing is shown until the listener fires.
        if (newsList == null) {
            newsList = new NewsListIDSEntity();
            newsList.setId(R.id.app_latest_news);
            newsList.setCode(Config.wsCompanion);
            RealmManager.insertRecordinRealm(newsList);

            newsList = realm.where(NewsListIDSEntity.class).equalTo("id", R.id.app_latest_news).and()
                    .contains("code", Config.wsCompanion).findFirst();


        } else {
            //load from db


            RealmList<NewsRealmModel> listNews = RealmManager.getRealmListObject(NewsRealmModel.class, newsList.getIdsList(), 0);
            LLog.INSTANCE.e("news", "" + listNews.size());
            // Cached news exists, so it is shown at once, before the web service answers.
            if (listNews != null && listNews.size() > 0) {
                // Sorts newest first: the comparator returns -1 when o1 has the later date.
                // Example: dates 5, 9, 7 become 9, 7, 5. Collections.sort is stable, so rows with
                // equal dates keep their stored order.
                Collections.sort(listNews, (o1, o2) -> {
                    if (o1.getDate() >
                            o2.getDate()) {
                        return -1;
                    }
                    if (o1.getDate() == o2.getDate()) {
                        return 0;
                    }
                    return 1;
                });

                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (NewsRealmModel model : listNews) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    // News rows use type 2 with the description shown. The sorted list is also
                    // copied as the raw list.
                    item.setType(2);
                    item.setObject(model);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(listNews));

            }
        }


        // The listener is attached after the cached rows are shown, so cached news appears at once
        // and the list is rebuilt whenever the WSNews call below updates the stored id list. The
        // listener from a previous call of getDataForNews is removed first, so only one stays.
        if (observedNewsList != null)
            observedNewsList.removeAllChangeListeners();
        // Remembered so that the next getDataForNews call can remove this listener.
        observedNewsList = newsList;
        // Runs whenever the managed record changes, including when the WSNews request below stores
        // a new id list. Unlike the web service callbacks, it calls dataListenerResponse directly
        // without runOnUiThread, on the thread Realm delivers its notifications on.
        newsList.addChangeListener((NewsListIDSEntity entity, ObjectChangeSet changeSet) -> {

            // An empty or missing id list leaves the rows already shown in place. A non-empty one
            // is loaded, sorted and rebuilt exactly as on the cached path.
            if (entity.getIdsList() != null && entity.getIdsList().size() > 0) {
                RealmList<NewsRealmModel> listNews = RealmManager.getRealmListObject(NewsRealmModel.class, entity.getIdsList(), 0);
                LLog.INSTANCE.e("news", "" + listNews.size());
                if (listNews != null && listNews.size() > 0) {
                    Collections.sort(listNews, (o1, o2) -> {
                        if (o1.getDate() >
                                o2.getDate()) {
                            return -1;
                        }
                        if (o1.getDate() == o2.getDate()) {
                            return 0;
                        }
                        return 1;
                    });

                    ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                    for (NewsRealmModel model : listNews) {
                        ListConteinerEntity item = new ListConteinerEntity();
                        item.setHeader(false);
                        item.setType(2);
                        item.setObject(model);
                        item.setShowDesc(true);
                        itemList.add(item);
                    }

                    // Each change replaces the whole list; rows are not merged with earlier ones.
                    dataListenerResponse.dataForList(itemList, new ArrayList<>(listNews));

                }


            }


        });

        //from ws
        new WSNews(context, length, start, null, R.id.app_latest_news).async(FragmentHelper.getNewProgress(fragment));


    }

    /**
     * This query request passes this as the callback, so its results arrive in responseWSNews. The
     * paged request in getDataForNews passes null and relies on the change listener instead.
     */
    public void getDataForQueryNews(String query) {
        new WSNews(context, query, this).async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * Search results are sorted newest first like cached news. hasMore is ignored, and null is
     * passed as the raw list. An empty result makes no listener call, so the previous rows remain.
     */
    @Override
    public void responseWSNews(List<NewsRealmModel> list, boolean hasMore) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                LLog.INSTANCE.e("news", "" + list.size());
                if (list != null && list.size() > 0) {
                    Collections.sort(list, (o1, o2) -> {
                        if (o1.getDate() >
                                o2.getDate()) {
                            return -1;
                        }
                        if (o1.getDate() == o2.getDate()) {
                            return 0;
                        }
                        return 1;
                    });

                    ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                    for (NewsRealmModel model : list) {
                        ListConteinerEntity item = new ListConteinerEntity();
                        item.setHeader(false);
                        item.setType(2);
                        item.setObject(model);
                        item.setShowDesc(true);
                        itemList.add(item);
                    }

                    // Unlike the cached path, no raw list copy is passed here.
                    dataListenerResponse.dataForList(itemList, null);

                }
            });
    }

    @Override
    public void responseWSNewsError() {
        // Nothing to do...
    }


    /**
     * Newest dreams have no paging parameters. The query variant below uses the same callback.
     */
    public void getDataForNewestDream() {
        new WSNewestDreams(context, this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForQueryNewestDream(String query) {
        new WSNewestDreams(context, query, this).async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * Dream rows use type 1 with the description shown, and a copy of the raw list is passed.
     */
    @Override
    public void responseWSNewestDreams(ArrayList<DreamEntity> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();


                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));

            });
    }

    @Override
    public void responseWSNewestDreamsError() {
        // Nothing to do...
    }


    /**
     * Paged list from WSFoodAndDrinks. Results arrive in responseWSFoodAndDrinks.
     */
    public void getDataForFoodAndDrinks(int start, int length) {
        new WSFoodAndDrinks(context, start, length, this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForQueryFoodAndDrinks(String query) {
        // Search goes to a separate service, WSFindFoodDrinks, tagged with a screen name. Its
        // results arrive in findFoodDrinksResponse.
        new WSFindFoodDrinks(context, query, this, "food.and.drinks.screen").async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * total is ignored. Rows are type 1 dream rows.
     */
    @Override
    public void responseWSFoodAndDrinks(ArrayList<DreamEntity> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));

            });
    }

    @Override
    public void responseWSFoodAndDrinksError() {
        // Nothing to do...
    }

    /**
     * Search results are built exactly like the paged food-and-drinks rows.
     */
    @Override
    public void findFoodDrinksResponse(ArrayList<DreamEntity> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));

            });
    }

    public void getDataForLodging(int start, int length) {
        // Paged recommended lodging. Results arrive in responseWSRecommendedLodging.
        new WSRecommendedLodging(context, start, length, this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForQueryLodging(String query) {
        // Lodging search uses WSFindLodging with a screen name. Results arrive in
        // findLodgingResponse.
        new WSFindLodging(context, query, this, "lodging.screen").async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * total is ignored. Rows are type 1 dream rows with the description shown.
     */
    @Override
    public void responseWSRecommendedLodging(ArrayList<DreamEntity> list, int total) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    @Override
    public void responseWSRecommendedLodgingError() {
        // Nothing to do...
    }

    /**
     * Search results are built like the recommended lodging rows.
     */
    @Override
    public void findLodgingResponse(ArrayList<DreamEntity> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    /**
     * Starts two requests at once, each with its own progress view from getNewProgress.
     * responseWSCategoryDetails ignores its answer, so only the dream list from WSCategoryDreams
     * reaches the listener.
     */
    public void getDataForCategory(int category_id, int start, int length, String extraParam) {
        new WSCategoryDetails(context, category_id, this).async(FragmentHelper.getNewProgress(fragment));
        new WSCategoryDreams(context, category_id, start, length, extraParam, this).async(FragmentHelper.getNewProgress(fragment));
    }


    /**
     * The search is centred on the companion when one is set, otherwise on the fragment's current
     * location. Longitude is passed before latitude. A non-empty listNames is prefixed with "&" so
     * it can be appended as an extra parameter; for example "x" becomes "&x". An empty or null
     * value is sent as an empty string.
     */
    public void getDataForQueryCategory(String query, int category_id, String listNames) {


        if (Companions.getCompanion() != null) {
            WSSearch wsSearch;
            if (!TextUtils.isEmpty(listNames)) {
                wsSearch = new WSSearch(context, query, category_id, "&" + listNames, Companions.getCompanion().getLon(), Companions.getCompanion().getLat(), this, "categories.list.screen");
            } else {
                wsSearch = new WSSearch(context, query, category_id, "", Companions.getCompanion().getLon(), Companions.getCompanion().getLat(), this, "categories.list.screen");
            }
            wsSearch.async(FragmentHelper.getNewProgress(fragment));

        } else {
            // No companion is set, so the coordinates come from the fragment's current location.
            Location location = FragmentHelper.getlocation(fragment);
            WSSearch wsSearch;
            if (!TextUtils.isEmpty(listNames)) {
                wsSearch = new WSSearch(context, query, category_id, "&" + listNames, location.getLongitude(), location.getLatitude(), this, "categories.list.screen");
            } else {
                wsSearch = new WSSearch(context, query, category_id, "", location.getLongitude(), location.getLatitude(), this, "categories.list.screen");
            }
            wsSearch.async(FragmentHelper.getNewProgress(fragment));

        }


    }

    /**
     * total and isFavorite are not used. Rows are type 1 dream rows with a raw list copy.
     */
    @Override
    public void responseWSCategoryDreams(ArrayList<DreamEntity> list, int total, boolean isFavorite) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });
    }

    /**
     * Category details are fetched by getDataForCategory but are not turned into rows.
     */
    @Override
    public void responseWSCategoryDetails(ArrayList<AppRegionRealmModel> list) {
        // Nothing to do...
    }

    @Override
    public void responseWSCategoryDreamsError() {
        // Nothing to do...
    }

    /**
     * A latitude of exactly 0 is treated as "no location". A non-empty query goes to the filtered
     * handler along with excludedCategories. Otherwise a paged request goes to the unfiltered
     * handler, which does not send excludedCategories. Both handlers build identical rows.
     */
    public void getDataForWhatsNearby(String query, double latitude, double longitude, int start, int length, ArrayList<Integer> excludedCategories) {

        if (latitude != 0) {
            if (query != null && query.length() > 0) {
                new WSNearby(context, latitude, longitude, query, excludedCategories, nearbyResponesFilter).async(FragmentHelper.getNewProgress(fragment));
            } else {
                new WSNearby(context, latitude, longitude, start, length, nearbyResponesNoFilter).async(FragmentHelper.getNewProgress(fragment));
            }


        } else {
            // No request starts, so the error is reported directly.
            dataListenerResponse.error(DREAMS_ENTITIES_NOT_FOUND_ERROR);
            // The fragment's progress view is hidden here because no request was started.
            FragmentHelper.getProgress(fragment).setVisibility(View.GONE);
        }

    }

    /**
     * Works synchronously from the local Realm: offline it looks the dream up by its "id" field,
     * online by id. Each of its locations becomes a row of type 7 with the description hidden, and
     * the listener is called on the calling thread. The context parameter shadows the field of the
     * same name.
     */
    public void getDataForDreamsLocationList(int dreamId, Context context) {

        DreamEntity dreamEntity;

        if (OfflineUtils.isOffline(context)) {
            dreamEntity = RealmManager.getSingleObjectForOffline("id", dreamId, DreamEntity.class);
        } else
            dreamEntity = RealmManager.getSingleObject(dreamId, DreamEntity.class);


        ArrayList<ListConteinerEntity> locations = new ArrayList<>();
        List<LocationRealmModel> list = dreamEntity.getLocations(context);

        for (LocationRealmModel location : list) {
            ListConteinerEntity item = new ListConteinerEntity();
            item.setHeader(false);
            item.setType(7);
            item.setObject(location);
            item.setShowDesc(false);

            locations.add(item);
        }

        // Only this method and upcomingEventsResponse check the listener for null before calling
        // it.
        if (dataListenerResponse != null) {
            dataListenerResponse.dataForList(locations, null);
        }

    }

    //region list navigation


    public void getDataForOnMyList(int type, boolean currentLocation) {

        // Only types 0, 1 and 3 are handled; any other type starts no request and reports no
        // error. With currentLocation true, a nearby request is sent with the type as its last
        // argument. Otherwise WSMyList fetches the first 25 items, passing the type for 1 and 3
        // but not for 0.
        switch (type) {
            case 0:
                if (currentLocation) {
                    // Casts context to MainActivity, so calling this method with any other Context
                    // throws ClassCastException.
                    if (((MainActivity) context).checkgps()) {
                        Location location = ((MainActivity) context).getlocation();

                        if (location != null) {
                            new WSNearby(context, location.getLatitude(), location.getLongitude(), nearbyResponesNoFilter, 0).async(FragmentHelper.getNewProgress(fragment));
                        } else {
                            // The GPS check passed but no location fix is available. Progress is
                            // hidden before the error is reported.
                            FragmentHelper.getProgress(fragment).setVisibility(View.GONE);
                            dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);
                        }
                    } else
                        dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);

                } else {
                    // The first 25 my-list items. Type 0 uses the WSMyList constructor without a
                    // type argument.
                    new WSMyList(context, 0, 25, this).async(FragmentHelper.getNewProgress(fragment));

                }
                break;

            case 1:
                if (currentLocation) {
                    if (((MainActivity) context).checkgps()) {
                        Location location = ((MainActivity) context).getlocation();

                        if (location != null) {
                            new WSNearby(context, location.getLatitude(), location.getLongitude(), nearbyResponesNoFilter, 1).async(FragmentHelper.getNewProgress(fragment));
                        } else {
                            FragmentHelper.getProgress(fragment).setVisibility(View.GONE);
                            dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);
                        }
                    } else
                        dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);

                } else {
                    new WSMyList(context, 0, 25, 1, this).async(FragmentHelper.getNewProgress(fragment));

                }
                break;

            case 3:
                if (currentLocation) {
                    if (((MainActivity) context).checkgps()) {
                        Location location = ((MainActivity) context).getlocation();

                        if (location != null) {
                            new WSNearby(context, location.getLatitude(), location.getLongitude(), nearbyResponesNoFilter, 3).async(FragmentHelper.getNewProgress(fragment));
                        } else {
                            FragmentHelper.getProgress(fragment).setVisibility(View.GONE);
                            dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);
                        }
                    } else
                        dataListenerResponse.error(LOCATION_SERVICE_DISABLED_ERROR);

                } else {
                    new WSMyList(context, 0, 25, 3, this).async(FragmentHelper.getNewProgress(fragment));

                }
                break;

        }

    }

    //endregion

    //region facilities
    public void getDataForFacilities(String query) {
        // TextUtils.isEmpty treats null and "" alike, so both start the unfiltered facilities
        // request.
        if (!TextUtils.isEmpty(query))
            new WSFacilities(context, query, this).async(FragmentHelper.getNewProgress(fragment));
        else {
            new WSFacilities(this, context).async(FragmentHelper.getNewProgress(fragment));
            new WSFacilities(this, context).async(FragmentHelper.getNewProgress(fragment));

        }


    }

    /**
     * Facility rows set a name instead of the header flag and use type 5 with the description
     * hidden. A raw list copy is passed.
     */
    @Override
    public void responseWSFacilities(ArrayList<FacilityRealmModelNew> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (FacilityRealmModelNew entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setName(entity.getName());
                    item.setType(5);
                    item.setObject(entity);
                    item.setShowDesc(false);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
            });

    }

    @Override
    public void responseWSFacilitiesError() {
        // Nothing to do...
    }

    /**
     * Category results are ignored; this class makes no WSFacilitiesCategory request.
     */
    @Override
    public void responseWSFacilitiesCategory(ArrayList<FacilityRealmModelNew> list) {
        // Nothing to do...
    }

    @Override
    public void responseWSFacilitiesCategoryError() {
        // Nothing to do...
    }

    /**
     * Builds the same type 5 rows as responseWSFacilities.
     */
    @Override
    public void responseWSFacilitiesFiletered(ArrayList<FacilityRealmModelNew> list) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {

                if (mActivity != null)
                    mActivity.runOnUiThread(() -> {
                        ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                        for (FacilityRealmModelNew entity : list) {
                            ListConteinerEntity item = new ListConteinerEntity();
                            item.setName(entity.getName());
                            item.setType(5);
                            item.setObject(entity);
                            item.setShowDesc(false);
                            itemList.add(item);
                        }

                        dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
                    });

            });

    }

    //end region


    //region news, --------------------------------------whats nearby-------------------------------------------------


    private WSNearby.WSNearbyRespones nearbyResponesNoFilter = new WSNearby.WSNearbyRespones() {
        // Used by the paged whats-nearby request and by getDataForOnMyList. totalItems is ignored.
        // Rows, a raw copy and a copy of the categories go to dataForListTwoARg. The ArrayList
        // copy constructor throws NullPointerException if categories is null.
        @Override
        public void responseWSNearby(ArrayList<DreamEntity> object, int totalItems, final ArrayList<CategoryRealmModel> categories) {

            if (mActivity != null)
                mActivity.runOnUiThread(() -> {
                    ArrayList<ListConteinerEntity> itemList = new ArrayList<>();
                    for (DreamEntity entity : object) {
                        ListConteinerEntity item = new ListConteinerEntity();
                        item.setHeader(false);
                        item.setType(1);
                        item.setObject(entity);
                        item.setShowDesc(true);
                        itemList.add(item);
                    }


                    dataListenerResponse.dataForListTwoARg(itemList, new ArrayList<>(object), new ArrayList<>(categories));
                });

        }

        // A nearby failure makes no listener call, and the progress view is not touched here.
        @Override
        public void responseWSNearbyError() {
            //nothing to do here
        }
    };

    /**
     * Receives the query-based nearby results. Its body builds the same rows and arguments as
     * nearbyResponesNoFilter.
     */
    private WSNearby.WSNearbyRespones nearbyResponesFilter = new WSNearby.WSNearbyRespones() {
        @Override
        public void responseWSNearby(ArrayList<DreamEntity> object, int totalItems, final ArrayList<CategoryRealmModel> categories) {
            if (mActivity != null)
                mActivity.runOnUiThread(() -> {
                    ArrayList<ListConteinerEntity> itemList = new ArrayList<>();
                    for (DreamEntity entity : object) {
                        ListConteinerEntity item = new ListConteinerEntity();
                        item.setHeader(false);
                        item.setType(1);
                        item.setObject(entity);
                        item.setShowDesc(true);
                        itemList.add(item);
                    }

                    dataListenerResponse.dataForListTwoARg(itemList, new ArrayList<>(object), new ArrayList<>(categories));
                });

        }

        @Override
        public void responseWSNearbyError() {
            //nothing to do here
        }
    };

    //region tag dream

    public void getDataForTagDream(int dreamId, String query) {
        // Searches the given dream's tags with the query, always passing 0 as the fourth argument.
        new WSTagDream(context, this, dreamId, 0, query).async(FragmentHelper.getNewProgress(fragment));
    }

    //endregion

    @Override
    public void wsTagDream(ArrayList<DreamEntity> dreamEntities) {
        // Tagged dreams become type 1 rows with the description shown, plus a raw list copy.
        if (mActivity != null)

            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : dreamEntities) {
                    ListConteinerEntity item = new ListConteinerEntity();

                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);

                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(dreamEntities));

            });

    }
    //endregion

    //region search

    @Override
    public void responseWSSearch(ArrayList<DreamEntity> object) {
        // The size is passed only to satisfy the signature; responseWSMostPopular ignores total.
        responseWSMostPopular(object, object.size()); // the same rows, handed on to the list
    }

    public void getDataForCountrListOnMapWorld() {
        // World map: requests per-country counts, answered in dreamCountFromCountryResponse.
        new WSDreamsCountFromCountry(context, this).async(FragmentHelper.getNewProgress(fragment));

    }

    public void getDreamFromState(int id) {
        // The numeric id is sent as a string, as in the other world map requests below.
        new WSDreamsCountFromState(context, Integer.toString(id), this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForStatListOnMapWorld(int code) {
        // The code is turned into a string before it is sent.
        new WSDreamFromState(context, Integer.toString(code), this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForCountryListOnMapWorld(int id) {
        // Requests the dreams of one country by id; the answer arrives in
        // dreamsFromCountryResponse.
        new WSDreamsFromCountry(context, Integer.toString(id), this).async(FragmentHelper.getNewProgress(fragment));
    }

    public void getDataForEvents() {
        // Requests upcoming events with false as the third argument. The answer arrives in
        // upcomingEventsResponse.
        new WSUpcomingEvents(context, this, false).async(FragmentHelper.getNewProgress(fragment));
    }

    @Override
    public void responseWSSearchError() {
        //nothing to do here
    }

    /**
     * Country entries are wrapped as type 1 rows, the same code dream rows use, with the
     * description shown. null is passed as the raw list.
     */
    @Override
    public void dreamCountFromCountryResponse(ArrayList<WorldCountryEntity> countryList) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();
                for (WorldCountryEntity countryEntity : countryList) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(countryEntity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }
                dataListenerResponse.dataForList(itemList, null);

            });
    }

    /**
     * State entries are wrapped like country entries, with a null raw list.
     */
    @Override
    public void dreamCountFromStateResponse(ArrayList<WorldCountryEntity> stateList) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();
                for (WorldCountryEntity countryEntity : stateList) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(countryEntity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }
                dataListenerResponse.dataForList(itemList, null);

            });
    }

    /**
     * The country's dreams become type 1 rows with a raw list copy.
     */
    @Override
    public void dreamsFromCountryResponse(ArrayList<DreamEntity> dreamList) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : dreamList) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }

                dataListenerResponse.dataForList(itemList, new ArrayList<>(dreamList));
            });
    }

    //region map of city
    public void getDataForMapOfTB() {
        // Requires a current companion, because its coordinates are read without a null check.
        // Longitude is passed before latitude.
        CompanionDetailRealm center = Companions.getCompanion();
        new WSMapOfCity(context, center.getLon(), center.getLat(), this).async(FragmentHelper.getNewProgress(fragment));
    }

    /**
     * Map drawings are not turned into rows here.
     */
    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> object) {
        //not used here
    }

    /**
     * The city-map dreams become type 1 rows with the description shown, plus a raw list copy.
     */
    @Override
    public void responseWSMapOfCity(ArrayList<DreamEntity> object) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (DreamEntity entity : object) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }


                dataListenerResponse.dataForList(itemList, new ArrayList<>(object));


            });
    }

    @Override
    public void responseWSMapOfCityError() {
        //error occured
    }
    //endregion

    @Override
    public void upcomingEventsResponse(ArrayList<EventRealmModel> list, boolean hasMore) {
        // Events become rows of type 9 with the description hidden. hasMore is not used.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();

                for (EventRealmModel entity : list) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(9);
                    item.setObject(entity);
                    item.setShowDesc(false);
                    itemList.add(item);
                }

                if (dataListenerResponse != null) {
                    dataListenerResponse.dataForList(itemList, new ArrayList<>(list));
                }
            });

        }
    }

    /**
     * An event failure leaves the list unchanged, and the error text is dropped.
     */
    @Override
    public void upcomingEventsError(String error) {

    }

    /**
     * The state's dreams become type 1 rows with a raw list copy.
     */
    @Override
    public void dreamsFromStateResponse(ArrayList<DreamEntity> dreamList) {
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                ArrayList<ListConteinerEntity> itemList = new ArrayList<>();
                for (DreamEntity entity : dreamList) {
                    ListConteinerEntity item = new ListConteinerEntity();
                    item.setHeader(false);
                    item.setType(1);
                    item.setObject(entity);
                    item.setShowDesc(true);
                    itemList.add(item);
                }
                dataListenerResponse.dataForList(itemList, new ArrayList<>(dreamList));
            });
    }

    /**
     * Trail results are accepted but not turned into rows.
     */
    @Override
    public void onTrailListResponse(ArrayList<NewTrailRealmModel> trailRealmModels) {

    }

    /**
     * Ignored like the other error callbacks.
     */
    @Override
    public void onError() {

    }


    //endregion


}
