/*
 * Runs a search screen whose results are grouped into sections (dreams, trails, events, news,
 * deals) and shown by a NewHomeAdapter in one vertical RecyclerView. The field
 * homeConteinerEntities holds the sections in display order. createContentView builds it, search
 * marks every section as loading, and each web-service callback finds its section by type, fills
 * or empties it on the UI thread and refreshes the adapter. Offline, typing queries Realm for
 * dreams and stored trails instead of calling services. Closing the search view raises forceClear,
 * which makes later results empty their sections, and onClick routes taps by the tapped view's
 * tag.
 */
package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.home.NewHomeAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.SwitchAppDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.entities.NewHomeEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSNews;
import com.melrorel.ws.WSPackages;
import com.melrorel.ws.WSSearch;
import com.melrorel.ws.WSTrails;
import com.melrorel.ws.WSUpcomingEvents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewSearchFragment extends BaseFragment implements WSSearch.WSSearchRespones, WSNews.WSNewsRespones, WSPackages.WSPackagesSearchResponse, WSUpcomingEvents.WSUpcomingEventsReponse, WSTrails.WSTrailsResponse {

    /**
     * Sections in display order, each a HomeConteinerEntity with a type (a resource id such as
     * R.id.app_trails), a title and a result list. Every callback changes it in place, so code
     * finds a section by matching getType, not by position. Because it is a field, it outlives the
     * view, which is why createContentView clears it before rebuilding.
     */
    private ArrayList<HomeConteinerEntity> homeConteinerEntities;

    public static NewSearchFragment newInstance() {
        return new NewSearchFragment();
    }

    private RecyclerView homeRecycler;

    private NewHomeAdapter recyclerAdapter;
    /**
     * Section ids (news, events, deals, trails) chosen by getListWhereToSearch when the view is
     * created. Online, this list decides both which sections appear and which requests search
     * sends. The dreams section is never in it and is added separately.
     */
    private ArrayList<Integer> searchElements;
    private SearchView searchView;
    /**
     * Raised when the search view is closed, and lowered on submit or on a non-empty offline
     * query. While it is true, every result handler treats incoming results as empty, so requests
     * still running after a close cannot refill the cleared screen.
     */
    private boolean forceClear = false;

    /**
     * Set to true in createContentView only when offline and at least one stored trail exists for
     * the current companion; nothing in this class sets it back to false. It controls both the
     * offline trails section and the offline trail query.
     */
    private boolean trailAvailableForOfflineSearch = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_search_view, container, false);

        // Both views are tinted with getFirstColor() from BaseFragment.
        view.findViewById(R.id.card_view).setBackgroundColor(getFirstColor());
        view.findViewById(R.id.blueview).setBackgroundColor(getFirstColor());

        homeRecycler = view.findViewById(R.id.home_recycler);

        // The adapter receives this fragment, and onClick below dispatches taps by the tapped
        // view's tag.
        recyclerAdapter = new NewHomeAdapter(getContext(), this, getLifecycleActivity());
        homeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        homeRecycler.setAdapter(recyclerAdapter);
        // Computed once per view creation, so menu changes made while the screen is shown are not
        // picked up until the view is rebuilt.
        searchElements = getListWhereToSearch();

        if (homeConteinerEntities == null) {
            homeConteinerEntities = new ArrayList<>();
        }
        // The list survives in the field when the view is destroyed and recreated, so it is
        // cleared first; without this, each recreation would append a second copy of every
        // section.
        homeConteinerEntities.clear();
        // The dreams section always comes first and starts with no list; responseWSSearch fills it
        // online and the offline dream query fills it offline.
        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", null, false));
        recyclerAdapter.refresh(homeConteinerEntities);

        // Offline, the service-driven sections are skipped entirely. Only the dreams section is
        // shown, plus a trails section if trails were saved for offline use.
        if (OfflineUtils.isOffline(getContext())) {
            // Looks up the saved trail-id list whose code field equals the current companion code
            // in Config.wsCompanion; null means nothing was saved for this companion.
            TrailsObjectsIdListOffline trailsObjectsIdListOffline = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, TrailsObjectsIdListOffline.class);
            if (trailsObjectsIdListOffline != null) {
                // Loads the stored trail records for those ids. The trails section is added only
                // when at least one is found, and the flag then enables the offline trail query in
                // onQueryTextChange.
                ArrayList<NewTrailRealmModel> list = new ArrayList<>(RealmManager.getOfflineTrailItems(trailsObjectsIdListOffline.getTrailIdList()));

                if (list.size() > 0) {
                    // Offline, the section title is the companion's trails name as is, without the
                    // fallback used online.
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), null, false));
                    recyclerAdapter.refresh(homeConteinerEntities);
                    trailAvailableForOfflineSearch = true;

                }
            }
        } else {
            // One empty section is added per id, in the order of searchElements, which is HashSet
            // iteration order rather than menu order. Ids outside the four cases add nothing.
            if (searchElements != null && searchElements.size() > 0) {
                if (homeConteinerEntities == null) {
                    homeConteinerEntities = new ArrayList<>();
                }
                for (int i = 0; i < searchElements.size(); i++) {
                    switch (searchElements.get(i)) {
                        case R.id.app_trails: {
                            // Uses the companion's trails name when it is non-null and non-empty,
                            // otherwise a fixed default title.
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name() != null && Companions.getCompanion().getTrails_tours_name().length() > 0 ? Companions.getCompanion().getTrails_tours_name() : "Tours & Trails", null, false));
                            recyclerAdapter.refresh(homeConteinerEntities);
                            break;
                        }
                        case R.id.app_events: {
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events, "Events", null, false));
                            recyclerAdapter.refresh(homeConteinerEntities);
                            break;
                        }
                        case R.id.app_latest_news: {
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "News", null, false));
                            recyclerAdapter.refresh(homeConteinerEntities);
                            break;
                        }
                        case R.id.app_tour_packages: {
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, "Deals", null, false));
                            recyclerAdapter.refresh(homeConteinerEntities);
                            break;
                        }

                    }
                }
            }
        }


        searchView = view.findViewById(R.id.search);
        // Tapping anywhere on the search view expands it into an editable field, not only a tap on
        // its icon.
        searchView.setOnClickListener(v -> {
            searchView.setIconified(false);
        });
        // Closing empties the query without submitting it and raises forceClear, so responses
        // still pending clear their sections. Returning false lets the SearchView carry out its
        // normal close.
        searchView.setOnCloseListener(() -> {
            searchView.setQuery("", false);
            forceClear = true;
            return false;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String entityString) {
                // Submitting does nothing offline, where results come from onQueryTextChange
                // instead.
                if (!OfflineUtils.isOffline(getContext())) {
                    // Hides the soft keyboard through the window token of the fragment's root
                    // view; this is skipped if the view is already gone.
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Lowering forceClear before search means the responses to this request are
                    // accepted, even if an earlier close raised the flag.
                    forceClear = false;
                    search(entityString);
                    searchView.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Online, typing alone sends nothing; queries go out only on submit. Offline,
                // every change re-runs the local queries.
                if (OfflineUtils.isOffline(getContext())) {
                    LLog.INSTANCE.e("query", query);
                    // A non-empty query always lowers forceClear first, so in this branch the
                    // dreams section depends only on whether any dream matched.
                    if (query.length() > 0) {
                        forceClear = false;


                        // Queries stored DreamEntity records on their name field with the typed
                        // text. The result is copied into a new list before it is handed to the
                        // section.
                        ArrayList<DreamEntity> offileDreamList = new ArrayList<>(RealmManager.queryRealmListOfflineObject(DreamEntity.class, "name", query));
                        if (offileDreamList.size() > 0 && !forceClear) {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                        homeConteinerEntities.get(i).setList(new ArrayList<>(offileDreamList));
                                    }
                                }
                            } else {
                                // Reached only if the section list was never created; the new list
                                // then holds just the dreams section.
                                homeConteinerEntities = new ArrayList<>();
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", new ArrayList<>(offileDreamList)));
                            }
                            recyclerAdapter.refresh(homeConteinerEntities);
                        } else {
                            // No match empties the dreams section and hides its progress, so
                            // results from an earlier query disappear.
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                        homeConteinerEntities.get(i).setList(null);
                                        homeConteinerEntities.get(i).setShowProgress(false);
                                    }
                                }
                            } else {
                                homeConteinerEntities = new ArrayList<>();
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", null));
                            }
                        }
                        recyclerAdapter.refresh(homeConteinerEntities);
                    }

                    // The trail query also runs for an empty query; in that case its outcome is
                    // replaced by the reset below.
                    if (trailAvailableForOfflineSearch) {
                        ArrayList<NewTrailRealmModel> offlineTrailList = new ArrayList<>(RealmManager.queryRealmListOfflineObject(NewTrailRealmModel.class, "name", query));
                        // With an empty query, forceClear may still be true from a close, which
                        // sends this to the emptying branch.
                        if (offlineTrailList.size() > 0 && !forceClear) {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_trails) {
                                        homeConteinerEntities.get(i).setList(new ArrayList<>(offlineTrailList));
                                    }
                                }
                            } else {
                                homeConteinerEntities = new ArrayList<>();
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), new ArrayList<>(offlineTrailList)));
                            }
                        } else {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_trails) {
                                        homeConteinerEntities.get(i).setList(null);
                                        homeConteinerEntities.get(i).setShowProgress(false);
                                    }
                                }
                            } else {
                                homeConteinerEntities = new ArrayList<>();
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), null));
                            }
                        }
                        recyclerAdapter.refresh(homeConteinerEntities);

                    }
                    // An empty query rebuilds the sections from scratch, all with empty lists:
                    // dreams, plus trails when offline trails are available.
                    if (query.length() == 0) {
                        homeConteinerEntities.clear();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", null, false));
                        if (trailAvailableForOfflineSearch) {
                            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), null, false));

                        }
                        recyclerAdapter.refresh(homeConteinerEntities);
                    }
                }
                // Returning false lets the SearchView show its suggestions, if it has any.
                return false;
            }
        });

        return view;
    }


    /**
     * Collects the section ids to search from three places: the companion's main menu items, its
     * more-menu items, and either the home page options (when isUse_tb_home() is true) or the
     * companion items. Only the news, events, deals and trails ids are kept, taken from deep-link
     * ids in the first sources and from item types in the last. Example: a menu of [news, events]
     * and a more-menu of [news] give {news, events}, in HashSet order.
     */
    private ArrayList<Integer> getListWhereToSearch() {
        ArrayList<Integer> searchElements = new ArrayList<>();
        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        if (companionDetailRealm.getNavigationItems() != null && companionDetailRealm.getNavigationItems().getMenuItems() != null) {
            for (int i = 0; i < companionDetailRealm.getNavigationItems().getMenuItems().size(); i++) {
                // Each menu item must carry a deep link, whose id is compared with the four
                // searchable section ids.
                if (companionDetailRealm.getNavigationItems().getMenuItems().get(i).getDeepLink().getId() == R.id.app_latest_news ||
                        companionDetailRealm.getNavigationItems().getMenuItems().get(i).getDeepLink().getId() == R.id.app_events ||
                        companionDetailRealm.getNavigationItems().getMenuItems().get(i).getDeepLink().getId() == R.id.app_tour_packages ||
                        companionDetailRealm.getNavigationItems().getMenuItems().get(i).getDeepLink().getId() == R.id.app_trails) {

                    searchElements.add(companionDetailRealm.getNavigationItems().getMenuItems().get(i).getDeepLink().getId());

                }
            }
        }


        // The more-menu is scanned the same way; ids already found in the main menu are added
        // again and then removed as duplicates below.
        if (companionDetailRealm.getNavigationItems() != null && companionDetailRealm.getNavigationItems().getMoreItems() != null) {
            for (int i = 0; i < companionDetailRealm.getNavigationItems().getMoreItems().size(); i++) {
                if (companionDetailRealm.getNavigationItems().getMoreItems().get(i).getDeepLink().getId() == R.id.app_latest_news ||
                        companionDetailRealm.getNavigationItems().getMoreItems().get(i).getDeepLink().getId() == R.id.app_events ||
                        companionDetailRealm.getNavigationItems().getMoreItems().get(i).getDeepLink().getId() == R.id.app_tour_packages ||
                        companionDetailRealm.getNavigationItems().getMoreItems().get(i).getDeepLink().getId() == R.id.app_trails) {
                    searchElements.add(companionDetailRealm.getNavigationItems().getMoreItems().get(i).getDeepLink().getId());
                }
            }
        }


        if (companionDetailRealm.isUse_tb_home()) {
            // The home page record is looked up by the current companion code; a missing record or
            // an empty option list adds nothing.
            NewHomeEntity newHomeEntity = RealmManager.getSingleObject("code", Config.wsCompanion, NewHomeEntity.class);
            if (newHomeEntity != null && newHomeEntity.getHome_page_options() != null && newHomeEntity.getHome_page_options().size() > 0) {
                for (int i = 0; i < newHomeEntity.getHome_page_options().size(); i++) {
                    if (newHomeEntity.getHome_page_options().get(i).getDeepLink().getId() == R.id.app_latest_news ||
                            newHomeEntity.getHome_page_options().get(i).getDeepLink().getId() == R.id.app_events ||
                            newHomeEntity.getHome_page_options().get(i).getDeepLink().getId() == R.id.app_tour_packages ||
                            newHomeEntity.getHome_page_options().get(i).getDeepLink().getId() == R.id.app_trails) {
                        searchElements.add(newHomeEntity.getHome_page_options().get(i).getDeepLink().getId());
                    }
                }
            }

        } else {
            // Companion items name sections by numeric type. Only the four types handled in the
            // switch map to section ids; any other type is skipped.
            if (companionDetailRealm.getCompanionItemses() != null && companionDetailRealm.getCompanionItemses().size() > 0) {
                for (int i = 0; i < companionDetailRealm.getCompanionItemses().size(); i++) {
                    switch (companionDetailRealm.getCompanionItemses().get(i).getType()) {
                        case 9: {
                            searchElements.add(R.id.app_tour_packages);
                            break;
                        }
                        case 2: {
                            searchElements.add(R.id.app_events);
                            break;
                        }
                        case 7: {
                            searchElements.add(R.id.app_latest_news);
                            break;
                        }
                        case 10: {
                            searchElements.add(R.id.app_trails);

                            break;
                        }
                    }

                }
            }
        }


        // Deduplicating through a HashSet discards the collected order, so sections follow HashSet
        // iteration order. Empty sources give an empty result, which leaves only the dreams
        // section online.
        Set<Integer> hashSet = new HashSet<>(searchElements);
        searchElements = new ArrayList<>(hashSet);


        return searchElements;
    }

    /**
     * Starts all requests for a submitted query and puts every section into its loading state. The
     * dreams search is always sent, plus one request per id in searchElements, and each reports
     * back to this fragment through its callback interface. Example: with searchElements [events,
     * news], three requests go out: WSSearch, WSUpcomingEvents and WSNews.
     */
    private void search(String entityString) {

        new WSSearch(getLifecycleActivity(), entityString, this, "search.screen", true).async();
        if (searchElements != null && searchElements.size() > 0) {
            if (homeConteinerEntities == null) {
                homeConteinerEntities = new ArrayList<>();
            }
            for (int i = 0; i < searchElements.size(); i++) {
                switch (searchElements.get(i)) {
                    case R.id.app_trails: {
                        new WSTrails(getLifecycleActivity(), this, entityString).async();
                        break;
                    }
                    case R.id.app_events: {
                        new WSUpcomingEvents(getLifecycleActivity(), this, entityString).async();

                        break;
                    }
                    case R.id.app_latest_news: {
                        new WSNews(getLifecycleActivity(), entityString, this).async();
                        break;
                    }
                    case R.id.app_tour_packages: {
                        new WSPackages(getLifecycleActivity(), entityString, this).async();
                        break;
                    }

                }
            }


        }
        // After the requests start, every section, dreams included, drops its old list and shows
        // progress until its result or error handler runs.
        for (int i = 0; i < homeConteinerEntities.size(); i++) {
            homeConteinerEntities.get(i).setShowProgress(true);
            homeConteinerEntities.get(i).setList(null);
        }
        recyclerAdapter.refresh(homeConteinerEntities);


    }

    /**
     * This error callback clears the trails section and stops its progress.
     */
    @Override
    public void onError() {
        stopSectionProgress(R.id.app_trails);
    }

    /**
     * Receives the dream search results. The update runs on the UI thread and is skipped entirely
     * if the fragment is no longer attached to an activity. Non-empty results fill the dreams
     * section unless forceClear is raised; empty, null or suppressed results clear the section and
     * stop its progress.
     */
    @Override
    public void responseWSSearch(ArrayList<DreamEntity> dreamEntities) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (dreamEntities != null && dreamEntities.size() > 0 && !forceClear) {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                homeConteinerEntities.get(i).setList(new ArrayList<>(dreamEntities));
                            }
                        }
                    } else {
                        // Reached only if the section list was never created; the rebuilt list
                        // holds the dreams section alone.
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", new ArrayList<>(dreamEntities)));
                    }
                    recyclerAdapter.refresh(homeConteinerEntities);
                } else {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                homeConteinerEntities.get(i).setList(null);
                                homeConteinerEntities.get(i).setShowProgress(false);
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Dreams", null));
                    }
                }
                recyclerAdapter.refresh(homeConteinerEntities);
            });
        }


    }

    /**
     * A failed dream search clears the dreams section just as an empty result does.
     */
    @Override
    public void responseWSSearchError() {
        stopSectionProgress(R.id.app_popular_dream);
    }

    /**
     * Shared error path: on the UI thread, every section whose type equals the given id loses its
     * list and its progress indicator, and then the adapter redraws. Nothing happens if the
     * fragment is detached or the section list was never created.
     */
    private void stopSectionProgress(int type) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (homeConteinerEntities != null) {
                    for (int i = 0; i < homeConteinerEntities.size(); i++) {
                        if (homeConteinerEntities.get(i).getType() == type) {
                            homeConteinerEntities.get(i).setList(null);
                            homeConteinerEntities.get(i).setShowProgress(false);
                        }
                    }
                    recyclerAdapter.refresh(homeConteinerEntities);
                }
            });
        }
    }

    /**
     * Fills the news section by the same rules as responseWSSearch. Results apply only when they
     * are non-empty and forceClear is down; otherwise the section is emptied and its progress
     * stopped.
     */
    @Override
    public void responseWSNews(List<NewsRealmModel> newsList, boolean toHomeRequest) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (newsList != null && newsList.size() > 0 && !forceClear) {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_latest_news) {
                                homeConteinerEntities.get(i).setList(new ArrayList<>(newsList));
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "News", new ArrayList<>(newsList)));
                    }
                } else {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_latest_news) {
                                homeConteinerEntities.get(i).setList(null);
                                homeConteinerEntities.get(i).setShowProgress(false);
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "News", null));
                    }
                }
                recyclerAdapter.refresh(homeConteinerEntities);
            });
        }

    }

    @Override
    public void responseWSNewsError() {
        // A news error ends the news section's loading state.
        stopSectionProgress(R.id.app_latest_news);
    }

    @Override
    public void responseWSSearchPackages(ArrayList<DreamPackageRealmModel> dreamPackages) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (dreamPackages != null && dreamPackages.size() > 0 && !forceClear) {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_tour_packages) {
                                homeConteinerEntities.get(i).setList(new ArrayList<>(dreamPackages));
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, "Deals", new ArrayList<>(dreamPackages)));
                    }
                } else {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_tour_packages) {
                                homeConteinerEntities.get(i).setList(null);
                                homeConteinerEntities.get(i).setShowProgress(false);
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, "Deals", null));
                    }
                }
                recyclerAdapter.refresh(homeConteinerEntities);
            });
        }

    }

    @Override
    public void responseWSPackagesError() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (homeConteinerEntities != null) {
                    for (int i = 0; i < homeConteinerEntities.size(); i++) {
                        if (homeConteinerEntities.get(i).getType() == R.id.app_tour_packages) {
                            homeConteinerEntities.get(i).setList(null);
                            homeConteinerEntities.get(i).setShowProgress(false);
                        }
                    }
                } else {
                    homeConteinerEntities = new ArrayList<>();
                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, "Deals", null));
                }
            });
        }

    }

    @Override
    public void upcomingEventsResponse(ArrayList<EventRealmModel> eventList, boolean toHomeRequest) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                if (eventList != null && eventList.size() > 0 && !forceClear) {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_events) {
                                homeConteinerEntities.get(i).setList(new ArrayList<>(eventList));
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events, "Events", new ArrayList<>(eventList)));
                    }
                } else {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_events) {
                                homeConteinerEntities.get(i).setList(null);
                                homeConteinerEntities.get(i).setShowProgress(false);
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_events, "Events", null));
                    }
                }
                recyclerAdapter.refresh(homeConteinerEntities);
            });
        }

    }


    @Override
    public void upcomingEventsError(String error) {
        stopSectionProgress(R.id.app_events);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof DreamEntity) {
            addPage(NewDreamFragment.newInstance(((DreamEntity) v.getTag()).getId()));
        }
        // The events section's rows open their event, as they do on the home screen.
        if (v.getTag() instanceof EventRealmModel) {
            addPage(EventDetailFragment.newInstance((EventRealmModel) v.getTag(), this));
        }
        if (v.getTag() instanceof NewsRealmModel) {
            addPage(NewsFragment.newInstance(((NewsRealmModel) v.getTag()).getId()));
        }

        if (v.getTag() instanceof DreamPackageRealmModel) {
            // Package details are pushed through FragmentHelper.addPage with this fragment.
            FragmentHelper.addPage(this, PackageFragment.newInstance(((DreamPackageRealmModel) v.getTag()).getId()));
        }
        if (v.getTag() instanceof NewTrailRealmModel) {
            NewTrailRealmModel trailsRealmModel = (NewTrailRealmModel) v.getTag();
            // The trail tap is reported through FragmentHelper.selectContentFirebaseAnalitics with
            // the trail's id and name and the labels search and tour before navigation.
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(trailsRealmModel.getId()), trailsRealmModel.getName(), "search", "tour");
            // Trails of type 6 open TrailDetailMapFragment; every other type opens
            // TrailsDetailFragment.
            if (trailsRealmModel.getTrail_type() == 6) {
                addPage(TrailDetailMapFragment.newInstance(trailsRealmModel.getId()));

            } else {
                addPage(TrailsDetailFragment.newInstance(trailsRealmModel.getId()));
            }

        }

        if (v.getTag() instanceof TBAppEntity) {
            TBAppEntity tbAppEntity = (TBAppEntity) v.getTag();
            if (tbAppEntity != null) {
                // A companion already stored in Realm under this code is opened directly;
                // otherwise a SwitchAppDialog is shown for it.
                if (RealmManager.getSingleObject("code", tbAppEntity.getCode(), CompanionDetailRealm.class) != null) {
                    // A third-party app needs both a non-empty scheme-name value and a non-empty
                    // store URL; if either is missing, the entity is handled as a companion.
                    if (tbAppEntity.isThirdApp() && tbAppEntity.getThirdPartApp() != null && tbAppEntity.getThirdPartApp().getThird_party_droid_scheme_name() != null && tbAppEntity.getThirdPartApp().getThird_party_droid_scheme_name().length() > 0 && tbAppEntity.getThirdPartApp().getDroid_store_url() != null && tbAppEntity.getThirdPartApp().getDroid_store_url().length() > 0) {

                        if (appInstalledOrNot((tbAppEntity.getThirdPartApp().getThird_party_droid_scheme_name()))) {

                            Intent launchIntent = null;
                            try {
                                // The scheme-name value is used as the package name when asking
                                // the package manager for a launch intent.
                                launchIntent = getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(tbAppEntity.getThirdPartApp().getThird_party_droid_scheme_name());
                                startActivity(launchIntent);

                            } catch (Exception e) {

                            }
                        } else {
                            try {
                                // When the app is not installed, the store URL is opened with a
                                // view intent; ActivityNotFoundException is caught if no activity
                                // can handle it.
                                Uri uri = Uri.parse(tbAppEntity.getThirdPartApp().getDroid_store_url());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {

                            }
                        }
                    } else {
                        // For the code matched here in any letter case, only the menu and progress
                        // graphic are rebuilt and NewFancyHomeView is shown, with
                        // Config.wsCompanion left unchanged. The hosting activity must be a
                        // MainActivity for these casts.
                        if (tbAppEntity.getCode().equalsIgnoreCase("melrorel")) {
                            //go to melrorel
                            ((MainActivity) getLifecycleActivity()).reinitMenu(tbAppEntity.getCode());
                            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                            setPage(NewFancyHomeView.newInstance());
                        } else {
                            // Any other code is first stored in the global Config.wsCompanion, so
                            // lookups keyed by that code, such as the ones in this class, use the
                            // new companion; then the menu is rebuilt and the home screen opened.
                            Config.wsCompanion = tbAppEntity.getCode();
                            ((MainActivity) getLifecycleActivity()).reinitMenu(tbAppEntity.getCode());
                            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                            FragmentHelper.goToHomeScreen(getLifecycleActivity());
                        }
                    }
                } else {
                    new SwitchAppDialog(getContext(), tbAppEntity, this).show();

                }
            }
        }
        // Show-all buttons carry their section as the tag; the section type (its resource id)
        // decides which list screen opens.
        if (v.getId() == R.id.show_all_btn && (v.getTag() instanceof HomeConteinerEntity)) {
            HomeConteinerEntity homeConteinerEntity = (HomeConteinerEntity) v.getTag();
            switch (homeConteinerEntity.getType()) {
                case R.id.app_popular_dream: {
                    addPage(MapWithListFragment.newInstance(R.id.app_popular_dream));
                    break;
                }
                case R.id.app_latest_news: {
                    addPage(new LatestNews());
                    break;
                }
                case R.id.app_tour_packages: {
                    addPage(MapWithListFragment.newInstance(R.id.app_tour_packages));

                    break;
                }

                case R.id.app_trails: {
                    // The trails list screen receives the whole section, including its current
                    // results.
                    addPage(TrailsListFragment.newInstance(homeConteinerEntity));
                    break;
                }
                case R.id.app_events: {
                    // A non-empty event list URL from the companion takes priority and is shown
                    // through FragmentHelper.showInternetDialog. Otherwise the companion's
                    // calendar flag chooses between the calendar screen and the plain upcoming
                    // list.
                    if (Companions.getCompanion() != null && Companions.getCompanion().getEvent_list_url() != null && !Companions.getCompanion().getEvent_list_url().equals("")) {
                        FragmentHelper.showInternetDialog(getLifecycleActivity(), Companions.getCompanion().getEvent_list_url(), "Events");
                    } else {
                        if (Companions.getCompanion().isShow_calendar_event()) {
                            addPage(new UpcomingCalendarEventsFragment());
                        } else {
                            addPage(new UpcomingEventsFragment());
                        }
                    }
                    break;
                }

                case 4: {

                    // Each item of a type 4 section is cast to TBAppEntity, so such a section must
                    // hold only those; the category screen opens without arguments.
                    ArrayList<TBAppEntity> newList = new ArrayList<>();
                    for (int i = 0; i < homeConteinerEntity.getList().size(); i++) {
                        newList.add((TBAppEntity) homeConteinerEntity.getList().get(i));
                    }

                    LLog.INSTANCE.e("ar", newList.size() + " a");
                    addPage(TBAppsCategoryFragment.newInstance());
                    break;
                }


            }
        }

    }


    @Override
    public void onTrailListResponse(ArrayList<NewTrailRealmModel> trailItems) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (trailItems != null && trailItems.size() > 0 && !forceClear) {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_trails) {
                                homeConteinerEntities.get(i).setList(new ArrayList<>(trailItems));
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), new ArrayList<>(trailItems)));
                    }
                } else {
                    if (homeConteinerEntities != null) {
                        for (int i = 0; i < homeConteinerEntities.size(); i++) {
                            if (homeConteinerEntities.get(i).getType() == R.id.app_trails) {
                                homeConteinerEntities.get(i).setList(null);
                                homeConteinerEntities.get(i).setShowProgress(false);
                            }
                        }
                    } else {
                        homeConteinerEntities = new ArrayList<>();
                        homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, Companions.getCompanion().getTrails_tours_name(), null));
                    }
                }

                recyclerAdapter.refresh(homeConteinerEntities);
            });
        }

    }
}
