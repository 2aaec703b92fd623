/*
 * Shows one screen's items both as map markers and as two linked lists: a narrow small-cell list
 * beside the map and a full-width big-cell list that slides over the map in list mode. The
 * "dataType" argument set by a factory method picks the request in getData, the cell types, the
 * filter chips, the navbar buttons and the branch that handles results in dataForList or
 * dataForListTwoARg. Results arrive through data manager and web-service callbacks, which move to
 * the UI thread, refresh both adapters with the current page and draw pins or country markers.
 * Search, filter chips, the filter dialog, the redo button and endless scrolling all lead back to
 * getData, usually with offset 0. A nested loader merges facility, dream and category requests for
 * the mixed facilities-and-categories screen and then filters those cached results locally.
 */
package com.melrorel.fragment.newview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.FilterListAdapter;
import com.melrorel.adapters.mapwithlistpackages.NewListRecyclerViewAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.DreamMapRecycler;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.component.SlidingLayout;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.dialog.filter_option.FilterOptionClickListener;
import com.melrorel.dialog.filter_option.FilterOptionDialogFragment;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.FilterOptionEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeHeightPositionInterface;
import com.melrorel.utils.EndlessRecyclerViewScrollListener;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.utils.RemoveThingsToDoFromList;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.datamanager.DataManagerForMapInterface;
import com.melrorel.utils.datamanager.DataManagerForMapWithList;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSBaseNew;
import com.melrorel.ws.WSCategoriesFull;
import com.melrorel.ws.WSCategoryDreams;
import com.melrorel.ws.WSFacilities;
import com.melrorel.ws.WSFacilitiesCategory;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMapOfCity;
import com.melrorel.ws.WSRemoveFromList;
import com.melrorel.ws.WSSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the list, map, web-service, dialog and filter callbacks itself, so the fragment is
 * passed as the listener to its adapters, to OnClickDreamList and to its requests. Things-to-do
 * screens get the separate listener fields declared further down instead, because those callbacks
 * carry ThingsToDo items rather than DreamEntity.
 */
public class MapWithListFragment extends MapBaseFragment implements DreamCoolView.DreamCoolViewListener,
        RemoveDreamFromList, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse,
        AddReview.addReviewInterface, OnClickDreamList.DeleteReviewListener, WSSearch.WSSearchRespones,
        FilterOptionClickListener, DataManagerForMapInterface, WSMapDrawings.WSMapDrawingsForNearbyInterface, ChangeHeightPositionInterface, UniOnInfoWindowClickListener {

    /**
     * Items per page. Offsets sent to the data manager are multiples of it: page 3 of the endless
     * scroll asks for offset (3 - 1) * 20 = 40, and loadAll starts at mCurrentPage * 20.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Screen type, an R.id value read from the "dataType" argument. It selects the request in
     * getData, the cell types, the chips and the navbar buttons; getData does nothing while it is
     * -1.
     */
    private int dataType;
    /**
     * Category whose dreams are loaded, paged and searched on the category screen.
     */
    private int categoryId;
    /**
     * Facility preselected by newInstanceFacilities. prepareFilterParamsForFacilitites falls back
     * to it when nothing is selected, and the facility-category response sets it to -1 after
     * checking the matching option, so that preselection happens once.
     */
    private int facilityId;
    private int newsId;
    /**
     * Tag whose dreams getDataForTagDream loads.
     */
    private int tagID;
    /**
     * Dream whose children, locations or map are shown, depending on the screen type.
     */
    private int dreamId;
    /**
     * On-my-list filter sent with getDataForOnMyList; the chips set it to 0 for all items, 1 for
     * check-off and 3 for want-to-do.
     */
    private int myListType;
    /**
     * Display mode of the mixed screen: 1 hides both lists and the map switch, 2 and 3 start with
     * the map, 3 also scrolls the small list back to the top after loading, and 0 keeps the
     * default layout.
     */
    private int mapDisplay;

    /**
     * Explicit category ids for the mixed screen. When non-empty, FacilityCategoriesLoader.load
     * requests dreams of these categories and displayAllCategories is not consulted.
     */
    private List<Integer> categories;
    private boolean displayAllCategories;

    /**
     * Explicit facility ids for the mixed screen. When non-empty they become an "attributes="
     * filter, and displayAllFacilities is not consulted.
     */
    private List<Integer> facilities;
    private boolean displayAllFacilities;

    /**
     * When positive, each first-page getData on the mixed screen also requests map drawings for
     * this group.
     */
    private int mapGroupId;

    /**
     * Error codes for handleErrorMessage and getErrorMessage. Only the location-disabled and
     * too-far codes open a dialog; NOT_ERROR gives an empty message and
     * DREAMS_ENTITIES_NOT_FOUND_ERROR a text that no dialog shows.
     */
    @ErrorMessageType
    private static final int NOT_ERROR = 0;
    private static final int LOCATION_SERVICE_DISABLED_ERROR = 1;
    private static final int TOO_FAR_AWAY_FROM_COMPANION_ERROR = 2;
    private static final int DREAMS_ENTITIES_NOT_FOUND_ERROR = 3;

    /**
     * Building data drawn by addBLDGtoMap: pins, map drawings and groups. Facility results append
     * to them, while wsMapDrawings replaces all three at once.
     */
    private ArrayList<PinsForDrawMap> mPinsArray;
    private ArrayList<MapDrawingsEntity> mMapArray;
    private ArrayList<MapGroup> groupsArray;

    /**
     * Promo found by the "promoCode" argument; its featured dreams are the only content of the
     * promo screen.
     */
    private PromoContentEntity promoContentEntity;
    /**
     * World-map caches: states of a country and the top-level country list. dataForList replaces
     * their contents and onBack uses them to go up one level without a new request.
     */
    private ArrayList<ListConteinerEntity> stateCountryEntityArrayList;
    private ArrayList<ListConteinerEntity> worldCountryEntityArrayList;

    /**
     * Loads data for every server-backed screen and answers through dataForList or
     * dataForListTwoARg. It is built in createContentView and again in each onResume, and set to
     * null in onPause.
     */
    private DataManagerForMapWithList dataManager;
    /**
     * filterMain is sent with each category page request; filterSearch is sent with category
     * searches. Both come from the "filter" argument.
     */
    private String filterMain = null;
    private String filterSearch = null;
    /**
     * True while the distance dialog is open, so closing the panel again does not stack a second
     * dialog; the dialog's confirm button clears it.
     */
    private boolean mDialogIsShow = false;
    /**
     * Page passed to the adapters' refresh. Paging, loadAll and the sort chips set it; searches
     * and chip changes reset it to 0.
     */
    private int mCurrentPage = 0;
    /**
     * Sort fragment appended to popular-dream and tag requests; the default sorts by order, and
     * the sort chips replace it.
     */
    private String sortMetod = "&sort=order";
    /**
     * Both adapters receive the same entries. The big one uses the screen's card type chosen in
     * createContentView; the small one uses cell type 0, or the country type on the world map.
     */
    private NewListRecyclerViewAdapter adapterBigCell;
    private NewListRecyclerViewAdapter adapterSmallCell;
    /**
     * Narrow list beside the map. It carries the drag handle and the endless-scroll listener, and
     * its scroll position is kept three items ahead of the big list.
     */
    private DreamMapRecycler smallCellRecycler;
    /**
     * Full-width card list that covers the map in list mode and is hidden in map mode.
     */
    RecyclerView bigCellRecycler;
    /**
     * Horizontal chip row; the filter icon toggles its visibility on screens that have no filter
     * dialog.
     */
    private RecyclerView filterRecyclerView;
    private ImageView nearbyIcon;
    /**
     * Chip resource ids chosen per screen type in manageFilter; it stays null on screens without
     * chips.
     */
    private TypedArray filterListElement;
    private FilterListAdapter filterListAdapter;
    /**
     * One FilterOptionEntity per chip in filterListElement, in array order.
     */
    private ArrayList<FilterOptionEntity> filterOptionEntitiesArray;
    /**
     * guideline_top sets where the lists begin and moves when the small list's handle is dragged;
     * guideline_right marks the edge between the big list and the map in map mode.
     */
    private Guideline guideline, guidelineRight;
    /**
     * Panel listener, registered once per view and removed in onDestroyView.
     */
    private SlidingLayout.OnPanelStateListener listener;
    private SearchView search;
    /**
     * Empty-state view shown by nothingToShow and hidden again by the next non-empty dataForList.
     */
    private View noContentConteiner;
    /**
     * Shown by afterMapMoved on the nearby screen; tapping it reloads through onBackClicked.
     */
    private CardView redoButton;
    private AppCompatTextView noContentSecondLine;
    private View mainView;
    /**
     * Options offered by the filter dialog. Nearby categories are merged in by id, facility
     * categories are appended, and the mixed loader replaces the whole list.
     */
    private ArrayList<FilterOption> allFilterOptions = new ArrayList<>();
    /**
     * Options currently chosen. They drive the title, the nearby category filter and the
     * facilities filter, and onFilterClick replaces the list.
     */
    private ArrayList<FilterOption> selectedFilterOption = new ArrayList<>();
    /**
     * Deal chip state. showNearbyDeals goes to getDataForTourPackages and to the empty-state text.
     */
    private boolean showAllDeals = false;
    private boolean showNearbyDeals = true;
    /**
     * Dream whose things-to-do are requested, taken from the "dreamT2dId" argument.
     */
    private int dreamT2dId = 0;
    /**
     * Endless scrolling requests no page until a first response has set this.
     */
    private boolean dataAlreadyLoaded = false;
    /**
     * Chip shown as selected. While it is null, a chip tap deselects the chip at adapter position
     * 0 instead.
     */
    private View lastSelectedFilterView;
    /**
     * On the my-list screen this is the nearby toggle sent with the request. On the nearby screen,
     * when true, incoming results are drawn without clearing the map first.
     */
    private boolean isNearbyActive = false;
    /**
     * Open-now filter state; dataForListTwoARg reapplies the "isopenstatus" filter to every nearby
     * response while it is true.
     */
    private boolean filterByIsOpen = false;
    /**
     * Set by getTitle for the nearby screen; afterMapMoved and onBackClicked act only when it is
     * true.
     */
    private boolean isNearbyScreen = false;
    /**
     * Visible only on the category screen while more pages may exist; see showHideLoadAll.
     */
    private Button loadAllBtn;
    /**
     * Set after loadAll or after a load while offline. It stops endless scrolling and hides the
     * load-all button.
     */
    private boolean allDataLoaded = false;
    /**
     * Read from the "fromTrail" argument in createContentView.
     */
    private boolean fromTrail = false;
    private boolean nearbyResponesNoFilter;
    /**
     * World-map back level: 1 while dreams of a state are listed, so back returns to the states; 0
     * while states are listed, so back returns to the countries; -1 at the top, where back goes to
     * the base class.
     */
    private int mapOfWorldBackTo = 0;
    /**
     * Created on the first getData of the mixed screen. Later first-page calls only filter its
     * cached results again.
     */
    private FacilityCategoriesLoader mFacilityCategoriesLoader;

    /**
     * Each factory stores its values in the argument Bundle, and createContentView reads them back
     * by key, so a key written here must match the one read there. This one carries only the
     * screen type.
     */
    public static MapWithListFragment newInstance(int dataType) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        f.setArguments(b);
        return f;
    }

    /**
     * The dream id goes under "dreamT2dId", which getDataForThingsToDo uses, and the count under
     * "dreamCount".
     */
    public static MapWithListFragment newInstance(int dataType, int dreamId, int i) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("dreamT2dId", dreamId);
        b.putInt("dreamCount", i);

        f.setArguments(b);
        return f;
    }

    /**
     * Carries a dream id and the trail flag; with app_child_from_trail, getData lists the dream's
     * children from the local store.
     */
    public static MapWithListFragment newInstance(int dataType, int dreamId,
                                                  boolean fromTrail) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("dreamId", dreamId);
        b.putBoolean("fromTrail", fromTrail);

        f.setArguments(b);
        return f;
    }

    /**
     * Category entry; getTitle shows the stored category's name, or cat_header when it isn't found
     * locally.
     */
    public static MapWithListFragment newInstance(int dataType, int categoryId) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("categoryId", categoryId);
        f.setArguments(b);
        return f;
    }

    /**
     * Same as the category entry, but "viewName" takes priority over every other title in
     * getTitle.
     */
    public static MapWithListFragment newInstance(int dataType, int categoryId, String title) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("categoryId", categoryId);
        b.putString("viewName", title);
        f.setArguments(b);
        return f;
    }

    /**
     * createContentView also turns the facility into a preselected filter option when it exists in
     * the local store.
     */
    public static MapWithListFragment newInstanceFacilities(int dataType, int facility) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("facilityId", facility);
        f.setArguments(b);
        return f;
    }

    /**
     * The filter array's first element becomes filterMain and its second filterSearch; a shorter
     * or null array leaves the missing ones null.
     */
    public static MapWithListFragment newInstance(int dataType, int categoryId, String title, String[] filter) {
        MapWithListFragment f = new MapWithListFragment();
        Bundle b = new Bundle();
        b.putInt("dataType", dataType);
        b.putInt("categoryId", categoryId);
        b.putString("viewName", title);
        b.putStringArray("filter", filter);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds the mixed screen from a map entity. Its id collections are copied into ArrayLists,
     * the type putIntegerArrayList takes, and are left out when null.
     */
    public static MapWithListFragment newInstance(@NonNull MapEntity map, String viewName, boolean useMap) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.map_with_list_facilities_and_categories);
        b.putBoolean("displayAllFacilities", map.isDisplayAllFacilities());
        if (map.getFacilities() != null) {
            b.putIntegerArrayList("facilities", new ArrayList<>(map.getFacilities()));
        }
        b.putBoolean("displayAllCategories", map.isDisplayAllCategories());
        if (map.getCategories() != null) {
            b.putIntegerArrayList("categories", new ArrayList<>(map.getCategories()));
        }
        // The map group id is stored only when useMap is set and the id is non-zero; otherwise
        // mapGroupId stays 0 and no drawings are requested.
        if(useMap) {
            if (map.getMapGroupId() != 0) {
                b.putInt("mapGroupId", map.getMapGroupId());
            }
        }
        if (viewName != null) {
            b.putString("viewName", viewName);
        }
        LLog.INSTANCE.e("usemap", useMap);
        // mapDisplay is always stored, so onViewCreated and the loader can pick the layout.
        b.putInt("mapDisplay", map.getMapDisplay());
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);
        return f;

    }

    /**
     * Mixed screen without explicit ids. mapDisplay 1 makes onViewCreated hide both lists and the
     * map switch, leaving only the map.
     */
    public static MapWithListFragment newInstance
            (boolean isDisplayAllCategory, boolean isDisplayAllFacilities, String viewname) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.map_with_list_facilities_and_categories);
        b.putBoolean("displayAllFacilities", isDisplayAllFacilities);
        b.putBoolean("displayAllCategories", isDisplayAllCategory);
        b.putInt("mapDisplay", 1);
        if (viewname != null)
            b.putString("viewName", viewname);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * My-list screen; the list type becomes myListType and also selects the starting chip passed
     * to the chip adapter.
     */
    public static MapWithListFragment newInstanceOnMyList(int myListType) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.app_on_my_list);
        b.putInt("myList", myListType);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);


        return f;
    }

    /**
     * Lists a dream's locations; getData also pins them from the locally stored dream.
     */
    public static MapWithListFragment newInstanceDreamsLocation(int dreamId) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.dreams_location_list);
        b.putInt("dreamId", dreamId);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);


        return f;
    }

    /**
     * Lists the dreams attached to a locally stored news item, without a request.
     */
    public static MapWithListFragment newInstanceForNews(int newsId) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.news_details_related_dreams);
        b.putInt("newsId", newsId);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);


        return f;
    }

    /**
     * Tag screen; the view name becomes the title.
     */
    public static MapWithListFragment newInstanceForTag(int tagID, String viewName) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.dream_tag_list);
        b.putInt("tagID", tagID);
        b.putString("viewName", viewName);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);


        return f;
    }

    /**
     * Map-only entry for one dream; it stores only the type and the dream id.
     */
    private static MapWithListFragment newInstanceMapOnlyForDream(int dreamId) {
        Bundle b = new Bundle();
        b.putInt("dataType", R.id.dream_map_only_for_dream);
        b.putInt("dreamId", dreamId);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);

        return f;
    }

    /**
     * World map, starting at the country list, or at the state list when the companion has a main
     * country.
     */
    public static MapWithListFragment newInstanceMapOfWorld() {

        Bundle b = new Bundle();
        b.putInt("dataType", R.id.app_map_of_world);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);

        return f;

    }

    /**
     * The promo code is looked up in the local store in createContentView.
     */
    public static MapWithListFragment newInstanceForPromo(String promoCode) {
        Bundle b = new Bundle();
        b.putString("promoCode", promoCode);
        b.putInt("dataType", R.id.promo_type);
        MapWithListFragment f = new MapWithListFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Only logs the marker position when one is present, and returns true for every marker, null
     * included.
     */
    @Override
    public boolean onInfoWindowClick(@Nullable UniMarkerEntity marker) {
        if (marker != null && marker.getPosition() != null) {
            LLog.INSTANCE.e("MARKER", marker.getPosition());
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dataManager = new DataManagerForMapWithList(getContext(), getLifecycleActivity(), this, this);
    }

    @Override
    public void onPause() {
        // With the manager dropped here, getData and getSearchData need the fragment to be
        // resumed. The first load in onViewCreated uses the manager built in createContentView.
        dataManager = null;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The panel listener is registered only in createContentView, so it is removed together
        // with the view.
        if (listener != null) {
            LLog.INSTANCE.e("WhatsNearMeFragment", "onDestroyView: ");
            listener = null;
            unregisterPageListener();
        }
        super.onDestroyView();
    }

    @Override
    public int[] getExtraTextButtonIds() {
        if (getArguments() != null) {
            if (getArguments().containsKey("dataType")) {
                if (getArguments().getInt("dataType") == R.id.app_whats_nearby) {
                    return new int[]{R.id.filter_icon, R.id.map_switch, R.id.new_open_button};
                }
            }
        }

        return new int[]{};
    }

    @Override
    public int[] getExtraTextButtonText() {

        return new int[]{R.string.filter, R.string.globe_icon, R.string.open_now};
    }

    @Override
    public int[] getExtraImgButtonIds() {
        if (getArguments() != null) {
            if (getArguments().containsKey("dataType")) {
                switch (getArguments().getInt("dataType")) {

                    case R.id.app_whats_nearby:
                        return new int[]{};

                    case R.id.dream_tag_list:
                    case R.id.app_find_facilities:
                        return new int[]{R.id.filter_icon, R.id.map_switch};
                    case R.id.app_child_from_trail:
                        return new int[]{};
                    case R.id.app_popular_dream:
                    case R.id.app_tour_packages:

                        return new int[]{R.id.map_switch, R.id.filter_icon};
                    case R.id.map_with_list_facilities_and_categories:

                        return new int[]{R.id.map_switch, R.id.filter_icon};
                    case R.id.app_on_my_list:

                        // The my-list screen gets the nearby toggle, which onViewCreated looks up
                        // to set its starting icon.
                        return new int[]{R. id.nearby_icon,R.id.map_switch};
                }
            }
        }

        return new int[]{R.id.map_switch};
    }

    @Override
    public String getTitle(Resources resources) {
        if (getArguments() != null) {
            if (getArguments().containsKey("viewName")) {

                return getArguments().getString("viewName");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("categoryId")) {
                // Reads the category from the local store by id; a missing category or name falls
                // back to cat_header.
                CategoryRealmModel category = RealmManager.getSingleObject(getArguments().getInt("categoryId"), CategoryRealmModel.class);
                if (category != null && category.getName() != null) {

                    return category.getName();
                } else {

                    return getLifecycleActivity().getString(R.string.cat_header);
                }
            }
        }
        // Exactly one selected option with a display name names the screen.
        if (selectedFilterOption != null && selectedFilterOption.size() == 1 && selectedFilterOption.get(0) != null
                && selectedFilterOption.get(0).displayName() != null) {

            return selectedFilterOption.get(0).displayName();
        } else if (selectedFilterOption != null && selectedFilterOption.size() > 1) {
            if (getArguments() != null) {
                if (getArguments().containsKey("dataType")) {
                    switch (getArguments().getInt("dataType")) {

                        case R.id.app_whats_nearby:
                            // isNearbyScreen is set only here and in the matching case below, so
                            // the redo button works only after the title has been read.
                            isNearbyScreen = true;
                            return getString(R.string.menu_nearme);
                        case R.id.app_find_facilities:

                            return getString(R.string.menu_facilities);
                    }
                }
            }
        } else {
            if (getArguments() != null) {
                if (getArguments().containsKey("dataType")) {
                    switch (getArguments().getInt("dataType")) {
                        case R.id.app_trails:

                            // The companion's own trails name is used when it is non-empty;
                            // otherwise the tours_and_trails string.
                            if (Companions.getCompanion() != null && Companions.getCompanion().
                                    getTrails_tours_name() != null && Companions.getCompanion().
                                    getTrails_tours_name().length() > 0) {
                                return Companions.getCompanion().getTrails_tours_name();
                            } else {

                                return getString(R.string.tours_and_trails);

                            }
                        case R.id.app_child_from_trail:

                            return "Additional Information";
                        case R.id.app_category:

                            return getLifecycleActivity().getString(R.string.cat_header);
                        case R.id.app_food_and_drinks:

                            return getLifecycleActivity().getString(R.string.menu_fad);
                        case R.id.app_lodging:

                            return getString(R.string.lodging);
                        case R.id.app_newest_dream:

                            return getString(R.string.menu_newest) + " " + Companions.getDreamName();
                        case R.id.app_popular_dream:

                            return getString(R.string.most_popular);
                        case R.id.app_latest_news:

                            return getString(R.string.menu_latest_name);
                        case R.id.app_events:

                            return getString(R.string.menu_event);
                        case R.id.app_map_of_tb:
                            // Example: with no map name the title becomes menu_map_of followed by
                            // the places string.
                            String mapName = Companions.getMapName();
                            if (mapName != null && mapName.length() > 0) {
                                mapName = Companions.getMapName();
                            } else {
                                mapName = getString(R.string.places);
                            }

                            return getString(R.string.menu_map_of) + " " +
                                    mapName;
                        case R.id.app_tour_packages:

                            return getString(R.string.menu_deals);
                        case R.id.app_find_facilities:

                            return getString(R.string.menu_facilities);
                        case R.id.app_map_of_world:
                            // The companion record is found by the configured companion code;
                            // without it or its map name, the world string is used.
                            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                            String map_name = null;
                            if (companionDetailRealm != null && companionDetailRealm.getMap_name() != null) {
                                map_name = companionDetailRealm.getMap_name();
                            } else {
                                map_name = getString(R.string.world);
                            }
                            return getString(R.string.menu_map_of) + " " + map_name;
                        case R.id.things_to_do:

                            return getLifecycleActivity().getResources().getString(R.string.t_things_to_do);
                        case R.id.news_details_related_dreams:

                            return getString(R.string.related_dreams);
                        case R.id.app_whats_nearby:
                            isNearbyScreen = true;
                            return getString(R.string.menu_nearme);
                        case R.id.dreams_location_list:

                            return getString(R.string.location);
                        case R.id.dream_tag_list:

                            return getString(R.string.tag);
                        case R.id.app_on_my_list:

                            return getString(R.string.on_my_list);
                    }
                }
            }
        }

        return getLifecycleActivity().getString(R.string.cat_header);
    }


    @Override
    public boolean onBack() {
        if (dataType == R.id.app_map_of_world) {
            if (stateCountryEntityArrayList != null && stateCountryEntityArrayList.size() > 0) {
                if (mapOfWorldBackTo == 1) {
                    // Both adapters switch back to country cells, because the state's dreams were
                    // shown as dream cards.
                    adapterBigCell.changeCellType(R.id.country_list);
                    adapterSmallCell.changeCellType(R.id.country_list);
                    mapOfWorldBackTo = 0;
                    ArrayList<PinRealmModel> uniMarkerEntities = new ArrayList<>();

                    for (int i = 0; i < stateCountryEntityArrayList.size(); i++) {

                        WorldCountryEntity worldCountryEntity = (WorldCountryEntity) stateCountryEntityArrayList.get(i).getObject();
                        // Entries at latitude or longitude 0 stay in the list but get no marker.
                        // Each marker id is its list index plus 1.
                        if (worldCountryEntity.getLat() != 0.0 && worldCountryEntity.getLon() != 0.0) {
                            uniMarkerEntities.add(new PinRealmModel(i + 1, new
                                    UniLatLng(worldCountryEntity.getLat(), worldCountryEntity.getLon()),
                                    worldCountryEntity.getName(), worldCountryEntity.getName(),
                                    worldCountryEntity));
                        }
                    }

                    adapterSmallCell.refresh(stateCountryEntityArrayList);
                    adapterBigCell.refresh(stateCountryEntityArrayList);
                    // Back to the top of the restored list before the markers are redrawn.
                    smallCellRecycler.scrollToFirstPosition();
                    MapPinHelper.addMarkerToMapWorld(getResources(), uniMarkerEntities, this);

                    return true;
                }
            }
            if (worldCountryEntityArrayList != null && worldCountryEntityArrayList.size() > 0) {
                if (mapOfWorldBackTo == 0) {
                    ArrayList<PinRealmModel> uniMarkerEntities = new ArrayList<>();
                    mapOfWorldBackTo = -1;
                    adapterBigCell.changeCellType(R.id.country_list);
                    adapterSmallCell.changeCellType(R.id.country_list);
                    // The state cache is dropped, so a later back skips the state level and the
                    // next back leaves the screen.
                    if (stateCountryEntityArrayList != null) {
                        stateCountryEntityArrayList = null;
                    }
                    for (int i = 0; i < worldCountryEntityArrayList.size(); i++) {

                        WorldCountryEntity worldCountryEntity = (WorldCountryEntity) worldCountryEntityArrayList.get(i).getObject();
                        if (worldCountryEntity.getLat() != 0.0 && worldCountryEntity.getLon() != 0.0) {
                            uniMarkerEntities.add(new PinRealmModel(i + 1, new
                                    UniLatLng(worldCountryEntity.getLat(), worldCountryEntity.getLon()),
                                    worldCountryEntity.getName(), worldCountryEntity.getName(),
                                    worldCountryEntity));
                        }
                    }

                    adapterSmallCell.refresh(worldCountryEntityArrayList);
                    adapterBigCell.refresh(worldCountryEntityArrayList);
                    smallCellRecycler.scrollToFirstPosition();
                    MapPinHelper.addMarkerToMapWorld(getResources(), uniMarkerEntities, this);

                    return true;
                }

            }
        }

        return super.onBack();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.list_with_map_fragment, container, false);
        View fragmentView = mainView;
        boolean headerNeeded = true;
        Context context = inflater.getContext();
        String packageName = context.getPackageName();
        noContentConteiner = fragmentView.findViewById(R.id.no_content);
        noContentSecondLine = fragmentView.findViewById(R.id.second_line_no_content);
        if (getArguments() != null) {
            if (getArguments().containsKey("fromTrail")) {
                fromTrail = getArguments().getBoolean("fromTrail",false);
            }
            if (getArguments().containsKey("dreamId")) {
                dreamId = getArguments().getInt("dreamId");
            }
            // The promo is read from the local store by code. dataType is then read again from the
            // "dataType" argument below, which newInstanceForPromo sets to the same value.
            if (getArguments().containsKey("promoCode")) {
                String promoCode = getArguments().getString("promoCode");
                dataType = R.id.promo_type;
                promoContentEntity = RealmManager.getSingleObject("code", promoCode, PromoContentEntity.class);


            }
            if (getArguments().containsKey("dataType")) {
                // Fields keep their zero defaults when a key is absent; -1 here is the value that
                // makes getData do nothing.
                dataType = getArguments().getInt("dataType", -1);
            }
            if (getArguments().containsKey("categoryId")) {
                categoryId = getArguments().getInt("categoryId", -1);
            }
            if (getArguments().containsKey("facilityId")) {
                facilityId = getArguments().getInt("facilityId");
                // The facility is looked up locally and added as a selected option, so getTitle
                // names the screen after it and the facilities filter includes it.
                FilterOption filterOption = RealmManager.getSingleObject(facilityId, FacilityRealmModelNew.class);
                if (filterOption != null)
                    selectedFilterOption.add(filterOption);
            }
            if (getArguments().containsKey("filter")) {
                String[] filter = getArguments().getStringArray("filter");
                // Example: {"a"} gives filterMain "a" and filterSearch null; a null array gives
                // null for both.
                filterMain = filter != null && filter.length > 0 ? filter[0] : null;
                filterSearch = filter != null && filter.length > 1 ? filter[1] : null;
            }
            if (getArguments().containsKey("dreamT2dId")) {
                this.dreamT2dId = getArguments().getInt("dreamT2dId");
            }
            if (getArguments().containsKey("categories")) {
                categories = getArguments().getIntegerArrayList("categories");
            }
            if (getArguments().containsKey("facilities")) {
                facilities = getArguments().getIntegerArrayList("facilities");
            }
            if (getArguments().containsKey("displayAllFacilities")) {
                displayAllFacilities = getArguments().getBoolean("displayAllFacilities");
            }
            if (getArguments().containsKey("displayAllCategories")) {
                displayAllCategories = getArguments().getBoolean("displayAllCategories");
            }
            if (getArguments().containsKey("mapGroupId")) {
                mapGroupId = getArguments().getInt("mapGroupId");
            }
            if (getArguments().containsKey("mapDisplay")) {
                mapDisplay = getArguments().getInt("mapDisplay");
            }
            if (getArguments().containsKey("myList")) {
                myListType = getArguments().getInt("myList");
            }
            if (getArguments().containsKey("dreamId")) {
                dreamId = getArguments().getInt("dreamId");
            }
            if (getArguments().containsKey("newsId")) {
                newsId = getArguments().getInt("newsId");
            }
            if (getArguments().containsKey("tagID")) {
                tagID = getArguments().getInt("tagID");
            }
        }
        // Built here as well because onViewCreated calls getData before the first onResume.
        dataManager = new DataManagerForMapWithList(getContext(), getLifecycleActivity(), this, this);
        FrameLayout frame = fragmentView.findViewById(R.id.map_fragment);
        // The map is placed in the frame by the base class before the lists are set up.
        setupMap(frame, inflater, container, headerNeeded, savedInstanceState, true);

        // The search card uses the navbar beam drawable when there is one, otherwise the first
        // theme color.
        if (getNavbarBeam() != null) {
            fragmentView.findViewById(R.id.search_card_view).setBackground(getNavbarBeam());

        } else {
            fragmentView.findViewById(R.id.search_card_view).setBackgroundColor(getFirstColor());

        }
        redoButton = fragmentView.findViewById(R.id.redo_bt);
        // The redo button reloads through onBackClicked, which acts only on the nearby screen.
        redoButton.setOnClickListener(v -> onBackClicked());
        smallCellRecycler = fragmentView.findViewById(R.id.home_scroll_view);
        bigCellRecycler = fragmentView.findViewById(R.id.recycler_big_cell);


        filterRecyclerView = fragmentView.findViewById(R.id.filterList);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Needs filterRecyclerView and dataType set, since it picks the chips by screen type and
        // fills this recycler.
        manageFilter();

        guideline = fragmentView.findViewById(R.id.guideline_top);
        guidelineRight = fragmentView.findViewById(R.id.guideline_right);
        loadAllBtn = fragmentView.findViewById(R.id.load_all_btn);
        loadAllBtn.setOnClickListener(v -> loadAll());
        // Cell types: the small list uses 0; the big list uses 4 for events, deals, things-to-do
        // and trail children, 2 for news, 5 for locations and 3 otherwise. The world map uses the
        // country type for both.
        adapterSmallCell = new NewListRecyclerViewAdapter(getContext(), this, this, 0);
        if (dataType == R.id.app_events) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 4);
        } else if (dataType == R.id.app_latest_news) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 2);
        } else if (dataType == R.id.app_tour_packages) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 4);
        } else if (dataType == R.id.news_details_related_dreams) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 3);
        } else if (dataType == R.id.dreams_location_list) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
        } else if (dataType == R.id.things_to_do || dataType == R.id.app_child_from_trail) {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 4);
        } else if (dataType == R.id.app_map_of_world) {
            adapterSmallCell = new NewListRecyclerViewAdapter(getContext(), this, this, R.id.country_list);
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, R.id.country_list);
        } else if (dataType == R.id.map_with_list_facilities_and_categories) {
            adapterSmallCell = new NewListRecyclerViewAdapter(getContext(), this, this, 0);
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 3);

        } else {
            adapterBigCell = new NewListRecyclerViewAdapter(getContext(), this, this, 3);

        }

        smallCellRecycler.setLayoutManager(new DreamMapRecycler.SnappingLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The inflated handle is dragged to resize the small list; changeHeightPosition then moves
        // guideline_top to match.
        smallCellRecycler.setHandleView(getLayoutInflater().inflate(R.layout.list_with_map_handle, smallCellRecycler, false));
        smallCellRecycler.setAdapter(adapterSmallCell);
        smallCellRecycler.setChangeHeightPositionInterface(this);
        // Facilities and trail children are not paged: facilities come in one request, and trail
        // children come from the local dream.
        if (dataType != R.id.app_find_facilities && dataType != R.id.app_child_from_trail) {
            smallCellRecycler.addOnScrollListener(new EndlessRecyclerViewScrollListener() {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {

                    LLog.INSTANCE.e("onLoadMore",totalItemsCount+" "+page+" "+PAGE_SIZE);

                     // Stops once loadAll ran or a load happened while offline.
                     if (allDataLoaded) {
                        return;
                    }
                    // min is how many items must already be listed before this page is requested:
                    // pages 1 and 2 both need 20, page 3 needs 40. With 25 items page 2 passes and
                    // asks for offset 20, while page 3 waits for 40 items.
                    int min = 0;
                    if (page == 1) {
                        min = page * PAGE_SIZE;
                    } else if (page > 1) {
                        min = (page - 1) * PAGE_SIZE;
                    }

                    // No page is requested before the first response, or while the list holds
                    // fewer items than min.
                    if (!dataAlreadyLoaded || totalItemsCount < min) {
                        return;
                    }

                    // Stored before the request, so the response's refresh uses the same page
                    // number.
                    mCurrentPage = page;

                    LLog.INSTANCE.e("onLoad","more" +page* PAGE_SIZE);

                    getData((page - 1) * PAGE_SIZE);
                }

            });
        }
        bigCellRecycler.setLayoutManager(new DreamMapRecycler.SnappingLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bigCellRecycler.setAdapter(adapterBigCell);
        // Keeps the lists aligned when scrolling stops. When the small list stops, the big list
        // moves to the small list's first visible position minus 3; when the big list stops, the
        // small list moves to its position plus 3. Example: small list resting at 10 moves the big
        // list to 7.
        smallCellRecycler.addOnScrollListener
                (new BoundedOnScrollListener(bigCellRecycler, 3));
        bigCellRecycler.addOnScrollListener
                (new BoundedOnScrollListener(smallCellRecycler, -3));
        search = fragmentView.findViewById(R.id.search);
        // Things-to-do screens pass the ThingsToDo listener fields; all other screens pass this
        // fragment for every role.
        if (dataType == R.id.things_to_do) {
            mOnClick = new OnClickDreamList(getLifecycleActivity(), this, autoAddToListForT2d, wsAutoCheckOffResponseForT2d, removeThingsToDoFromList, this, deleteReviewT2dListener);

        } else {
            mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, this, this);
        }

        search.setOnClickListener(v -> {
                    // A tap on the collapsed search view expands it for typing.
                    search.setIconified(false);
                }
        );
        if (dataType == R.id.app_child_from_trail) {
            // Trail children have no search: the whole search card is hidden and no query listener
            // is set.
            fragmentView.findViewById(R.id.search_card_view).setVisibility(View.GONE);
        } else {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The keyboard is hidden before any filtering or request starts.
                    FragmentHelper.hideKeyBoard(MapWithListFragment.this);
                    if (search.getQuery().length() > 0) {

                        // Events, nearby and the world map filter the loaded items in the
                        // adapters. Other screens run a request through getSearchData.
                        if (dataType == R.id.app_events) {

                            adapterBigCell.getFilter().filter(search.getQuery());
                            adapterSmallCell.getFilter().filter(search.getQuery());

                        } else if (dataType == R.id.app_whats_nearby) {

                            adapterBigCell.getFilter().filter(search.getQuery());
                            adapterSmallCell.getFilter().filter(search.getQuery());

                        } else if (dataType == R.id.app_map_of_world) {

                            adapterBigCell.getFilter().filter(search.getQuery());
                            // The world map redraws its markers from the small list's filtered
                            // data only after the filter finishes, since filtering completes
                            // asynchronously.
                            adapterSmallCell.getFilter().filter(search.getQuery(), new Filter.FilterListener() {
                                @Override
                                public void onFilterComplete(int count) {

                                    refreshPins(adapterSmallCell.getDataList());

                                }
                            });

                        } else {

                            getSearchData(search.getQuery().toString());

                        }

                    } else {
                        {
                            // An empty submit reloads the first page and refreshes the view.
                            getData(0);
                            refresh();
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Clearing the text reloads the first page. Only nearby and the world map
                    // filter while typing; other screens wait for submit.
                    if (TextUtils.isEmpty(newText)) {

                        getData(0);
                        refresh();

                    } else {
                        if (dataType == R.id.app_whats_nearby) {
                            adapterBigCell.getFilter().filter(search.getQuery());
                            adapterSmallCell.getFilter().filter(search.getQuery());
                        } else if (dataType == R.id.app_map_of_world) {

                            adapterBigCell.getFilter().filter(search.getQuery());
                            adapterSmallCell.getFilter().filter(search.getQuery(), new Filter.FilterListener() {
                                @Override
                                public void onFilterComplete(int count) {
                                    refreshPins(adapterSmallCell.getDataList());
                                }
                            });

                        }
                    }
                    return false;
                }
            });

        }
        // Closing the search reloads the first page; returning false keeps the SearchView's own
        // close handling.
        search.setOnCloseListener(() -> {
            getData(0);
            return false;
        });

        // The panel listener is created once per view and registered with the page.
        if (listener == null) {
            listener = new SlidingLayout.OnPanelStateListener() {

                @Override
                public void onOpen() {
                    // Opening the panel dismisses any open bubble.
                    if (bubble != null && bubble.isShowing())
                        bubble.dismiss();
                }

                @Override
                public void onClose() {
                    // Closing the panel on the nearby screen while out of range shows the distance
                    // dialog, unless it is already open.
                    if (!checkDistanceCondition() && !mDialogIsShow && dataType == R.id.app_whats_nearby) {
                        showDialogDistance();
                    }
                }
            };

            registerPageListener(listener);
        }

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getData(0);

        // The filter icon is wired here only when chips were built; other screens get it through
        // onClick's view-id branch.
        if (filterListElement != null && filterOptionEntitiesArray != null && filterOptionEntitiesArray.size() > 0) {
            if (findExtraNavbarButton(R.id.filter_icon) != null) {
                findExtraNavbarButton(R.id.filter_icon).setOnClickListener(this);
            }
        }

        if (dataType == R.id.app_map_of_world) {
            // The world map switches to list mode and then to map mode, ending with the map
            // visible and the big list hidden.
            hideMap();
            startWithMap();
        } else if (dataType == R.id.app_find_facilities) {
            // The facilities screen loads its filter categories and starts with the map.
            getFilterData();
            startWithMap();
        } else if (dataType == R.id.app_whats_nearby) {
            // Wires the open-now button on the nearby screen to onClick.
            if (findExtraNavbarButton(R.id.new_open_button) != null) {
                findExtraNavbarButton(R.id.new_open_button).setOnClickListener(this);
            }
        } else if (dataType==R.id.app_on_my_list){
            // Sets the starting icon of the my-list nearby toggle; isNearbyActive starts false, so
            // the off icon shows.
            if (findExtraNavbarButton(R.id.nearby_icon) != null) {
                nearbyIcon=(ImageView) findExtraNavbarButton(R.id.nearby_icon);
                if (!isNearbyActive)
                    nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_off));
                else
                    nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_icon));

            }
        }
        if (dataType == R.id.app_category) {
            hideMap();
            // hideMap toggles the switch, so it is set to selected explicitly for the category
            // screen.
            findExtraNavbarButton(R.id.map_switch).setSelected(true);
        }
        if (dataType == R.id.app_child_from_trail) {
            hideMap();
        }
        if (dataType == R.id.map_with_list_facilities_and_categories) {
            // Mixed screen: mode 1 hides the map switch and both lists, modes 2 and 3 start with
            // the map, and mode 0 keeps the layout.
            switch (mapDisplay) {
                case 0:
                    break;
                case 1:
                    view.findViewById(R.id.map_switch).setVisibility(View.GONE);
                    bigCellRecycler.setVisibility(View.GONE);
                    smallCellRecycler.setVisibility(View.GONE);
                    break;
                case 2:
                    startWithMap();
                    break;
                case 3:
                    startWithMap();
                    break;
            }
        } else
            switch (dataType) {
                case R.id.app_lodging:
                case R.id.app_food_and_drinks:
                case R.id.app_latest_news:
                case R.id.news_details_related_dreams:
                case R.id.app_events:
                case R.id.app_tour_packages:
                case R.id.promo_type:
                case R.id.app_map_of_tb:
                case R.id.app_on_my_list:
                case R.id.app_newest_dream:
                case R.id.app_popular_dream:
                    hideMap();
                    break;

            }


    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        if (Companions.getCompanion() != null) {
            setMapPosition(Companions.getCompanion().getLat(), Companions.getCompanion().getLon(),
                    Companions.getCompanion().getZoom_distance());
        }
    }

    /**
     * Clears both lists and shows the empty state with "No <what> currently available". Example:
     * popular dreams with no dream name set give "No dreams currently available". The screen type
     * is read from the arguments.
     */
    private void nothingToShow() {
        if (adapterSmallCell != null) {
            adapterSmallCell.clear();
        }
        if (adapterBigCell != null) {
            adapterBigCell.clear();
        }
        if (noContentSecondLine != null) {
            String secondLine = null;
            switch (getArguments().getInt("dataType")) {
                case R.id.app_latest_news:
                    secondLine = getString(R.string.menu_latest_name);
                    break;
                case R.id.app_popular_dream:
                case R.id.app_newest_dream:
                    // The companion's dream name is used when it is non-empty, otherwise "dreams".
                    secondLine = Companions.getDreamName() != null && Companions.getDreamName().length() > 0 ? Companions.getDreamName() : "dreams";
                    break;
                case R.id.app_find_facilities:
                    secondLine = getString(R.string.menu_facilities);
                    break;
                case R.id.app_category:
                    secondLine = getLifecycleActivity().getString(R.string.cat_header);
                    break;
                case R.id.app_trails:
                    if (Companions.getCompanion() != null && Companions.getCompanion().
                            getTrails_tours_name() != null && Companions.getCompanion().
                            getTrails_tours_name().length() > 0) {
                        String trailName = Companions.getCompanion().getTrails_tours_name();

                        // For trails both branches end with the dream name, so the text reads like
                        // the popular and newest cases.
                        secondLine = Companions.getDreamName() != null && Companions.getDreamName().length() > 0 ? Companions.getDreamName() : "dreams";
                    } else {

                        secondLine = getString(R.string.tours_and_trails);

                        secondLine = Companions.getDreamName() != null && Companions.getDreamName().length() > 0 ? Companions.getDreamName() : "dreams";
                    }
                    break;
                case R.id.app_lodging:
                    secondLine = getString(R.string.lodging);
                    break;
                case R.id.app_tour_packages:
                    // With nearby deals on, the text reads "No <deals> near you currently
                    // available".
                    secondLine = showNearbyDeals ? getString(R.string.menu_deals) + " near you" : getString(R.string.menu_deals);
                    break;
                case R.id.things_to_do:
                    secondLine = getString(R.string.t_things_to_do);
                    break;
                case R.id.app_food_and_drinks:
                    secondLine = getLifecycleActivity().getString(R.string.menu_fad);
                    break;
                case R.id.dream_tag_list:
                    secondLine = getString(R.string.tag);
                    break;
                case R.id.news_details_related_dreams:
                    secondLine = getString(R.string.related_dreams);
                    break;
                case R.id.dreams_location_list:
                    secondLine = getString(R.string.location);
                    break;
                case R.id.app_whats_nearby:
                    secondLine = "dreams near you";
                    break;
                case R.id.app_on_my_list:
                    secondLine=getString(R.string.on_my_list);
                    break;
                default:
                    secondLine = "items";
                    break;
            }

            noContentSecondLine.setText("No " + secondLine + " currently available");
        }
        // The empty view is shown on every empty result.
        noContentConteiner.setVisibility(View.VISIBLE);
    }

    private void hideMap() {

        // The switch's selection is toggled rather than set, so its final state depends on what it
        // was before.
        if (findExtraNavbarButton(R.id.map_switch) != null)
            findExtraNavbarButton(R.id.map_switch).setSelected(!findExtraNavbarButton(R.id.map_switch).isSelected());

        // The guideline is moved to the small list's top first, and the constraint work is posted
        // so it runs after that layout pass.
        guideline.setGuidelineBegin(smallCellRecycler.getListTop());
        guideline.requestLayout();
        guideline.post(() -> {
            bigCellRecycler.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            // The root view must be a ConstraintLayout, because the constraint sets are cloned
            // from it and applied to it.
            constraintSet.clone((ConstraintLayout) mainView);
            // Starting frame: from the guideline to the bottom, beginning at guideline_right,
            // applied without animation.
            constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.START, R.id.guideline_right, ConstraintSet.START);
            constraintSet.applyTo((ConstraintLayout) mainView);

            ConstraintSet constraintSetAnim = new ConstraintSet();
            constraintSetAnim.clone((ConstraintLayout) mainView);
            // Create a ChangeBounds transition
            Transition transition = new ChangeBounds();
            transition.setDuration(300);
            transition.setInterpolator(new FastOutSlowInInterpolator());
            // Target frame: full width from below the search card to the bottom.
            // beginDelayedTransition animates from the starting frame.
            constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.search_card_view, ConstraintSet.BOTTOM);
            constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.END, 0, ConstraintSet.END);
            constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.START, 0, ConstraintSet.START);
            TransitionManager.beginDelayedTransition((ConstraintLayout) mainView, transition);
            constraintSetAnim.applyTo((ConstraintLayout) mainView);
            // Gives the full-width list an opaque white background over the map.
            bigCellRecycler.setBackgroundColor(getResources().getColor(R.color.white));

        });
        try {
            // The small list is scrolled to the top after the current layout; any exception is
            // ignored.
            smallCellRecycler.post(() -> smallCellRecycler.scrollToFirstPosition());
        } catch (Exception e) {
        }


    }


    private void startWithMap() {
        // Switches to map mode: the big list animates over 300 ms into the column left of
        // guideline_right, below guideline_top.
        guideline.setGuidelineBegin(smallCellRecycler.getListTop());
        guideline.requestLayout();
        guideline.post(() -> {


            // Create a ChangeBounds transition
            Transition transition = new ChangeBounds();
            transition.setDuration(300);
            transition.setInterpolator(new FastOutSlowInInterpolator());
            // Create a new ConstraintSet, apply
            // the ChangeBounds transition,
            // and set the new layout.
            ConstraintSet newConstraints = new ConstraintSet();
            newConstraints.clone((ConstraintLayout) mainView);
            newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.START, 0, ConstraintSet.START);
            newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.END, R.id.guideline_right, ConstraintSet.START);
            newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);
            TransitionManager.beginDelayedTransition((ConstraintLayout) mainView, transition);
            newConstraints.applyTo((ConstraintLayout) mainView);


            // Runs 350 ms later, just after the 300 ms transition, passing this fragment to
            // HideBigCellListAfterStartWithMap.
            new Handler().postDelayed(new HideBigCellListAfterStartWithMap(this), 350L);

        });


    }

    private void manageFilter() {
        // Picks the chip array for tags, popular dreams, deals and my list. Other types keep
        // filterListElement null and get no chip adapter.
        switch (dataType) {

            case R.id.dream_tag_list:
                filterListElement = getResources().obtainTypedArray(R.array.tag_filter);
                break;
            case R.id.app_popular_dream:
                filterListElement = getResources().obtainTypedArray(R.array.most_popular_filter);
                break;
            case R.id.app_tour_packages:
                filterListElement = getResources().obtainTypedArray(R.array.deals_filter);
                break;
            case R.id.app_on_my_list:
                filterListElement = getResources().obtainTypedArray(R.array.on_my_list_filter);
                break;
        }
        if (filterListElement != null) {
            filterRecyclerView.setAdapter(filterListAdapter = new FilterListAdapter(getContext(), this));
            filterOptionEntitiesArray = new ArrayList<>();

            for (int i = 0; i < filterListElement.length(); i++) {


                // Each entry holds the chip's resource id; an element that is not a resource
                // yields 0.
                filterOptionEntitiesArray.add(new FilterOptionEntity(filterListElement.getResourceId(i, 0)));


            }
            filterRecyclerView.setAdapter(filterListAdapter);
            // The my-list adapter also receives myListType, so the starting filter is marked.
            if (dataType == R.id.app_on_my_list)
                filterListAdapter.refresh(filterOptionEntitiesArray, myListType);
            else
                filterListAdapter.refresh(filterOptionEntitiesArray);
        }

    }

    private void changeNearbyIcon() {
        // Shows the icon that matches the new toggle state, then reloads the first page, which
        // sends isNearbyActive with the my-list request.
        if (!isNearbyActive)
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_off));
        else
            nearbyIcon.setImageResource(FragmentHelper.getExtraButtonImg(R.id.nearby_icon));

        getData(0);
    }


    private void refreshPins(ArrayList<ListConteinerEntity> entities) {

        if (entities != null && entities.size() > 0 && entities.get(0).getObject() instanceof WorldCountryEntity) {

            ArrayList<PinRealmModel> uniMarkerEntities = new ArrayList<>();

            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getObject() instanceof WorldCountryEntity) {
                    WorldCountryEntity worldCountryEntity = (WorldCountryEntity) entities.get(i).getObject();
                    if (worldCountryEntity != null) {
                        if (worldCountryEntity.getLat() != 0.0 && worldCountryEntity.getLon() != 0.0) {
                            uniMarkerEntities.add(new PinRealmModel(i + 1, new
                                    UniLatLng(worldCountryEntity.getLat(), worldCountryEntity.getLon()),
                                    worldCountryEntity.getName(), worldCountryEntity.getName(),
                                    worldCountryEntity));
                        }
                    }
                }
            }
            setMarkerToMapWorld(getContext(), uniMarkerEntities);
        } else if (entities != null && entities.size() > 0 && entities.get(0).getObject() instanceof DreamEntity) {
            ArrayList<DreamEntity> dreams = new ArrayList<>();

            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getObject() instanceof DreamEntity) {
                    dreams.add((DreamEntity) entities.get(i).getObject());
                }
            }
            setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(3), true);
        }
    }

    @Override
    public void dataForList(ArrayList<ListConteinerEntity> enties, ArrayList<Object> object) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (adapterSmallCell.getItemCount() == 0 && (enties == null || enties.size() == 0)) {
                    nothingToShow();
                } else {
                    if (noContentConteiner != null) {
                        noContentConteiner.setVisibility(View.GONE);
                    }
                    // These dream-list screens share one path: pins from dream objects, both lists
                    // refreshed with the current page, and the load-all button updated.
                    switch (dataType) {
                        case R.id.app_category:
                        case R.id.app_child_from_trail:
                        case R.id.app_food_and_drinks:
                        case R.id.app_lodging:
                        case R.id.app_map_of_tb:
                        case R.id.app_newest_dream:
                        case R.id.app_on_my_list:
                        case R.id.app_popular_dream:
                        case R.id.news_details_related_dreams: {

                            // Set before anything else, so endless scrolling may request the next
                            // page.
                            dataAlreadyLoaded = true;
                            if (object != null && object.size() > 0 && object.get(0) instanceof DreamEntity) {
                                ArrayList<DreamEntity> array = new ArrayList<>();

                                // The objects are cast as a group after checking only the first;
                                // every element is assumed to be a DreamEntity.
                                for (DreamEntity entity : (ArrayList<DreamEntity>) (ArrayList) object) {
                                    array.add(entity);
                                }
                                setPinForMap(array, null, Companions.getCompanion().getMap_clustering().contains(3), true);
                            }
                            // The big adapter's return value is passed to showHideLoadAll as the
                            // item count.
                            int page = adapterBigCell.refresh(mCurrentPage, enties);
                            adapterSmallCell.refresh(mCurrentPage, enties);
                            // The small list returns to the top only for a first page; the try
                            // block ignores any exception from posting.
                            try {
                                // A later page is appended where the user scrolled to.
                                if (mCurrentPage == 0)
                                    smallCellRecycler.post(() -> smallCellRecycler.scrollToFirstPosition());
                            } catch (Exception e) {
                            }

                            showHideLoadAll(mCurrentPage, page);
                            // Offline, the loaded result is taken as the whole set, which stops
                            // paging and hides the load-all button.
                            if (OfflineUtils.isOffline(getContext())) {
                                allDataLoaded = true;
                            }

                            break;
                        }
                        case R.id.app_events: {
                            dataAlreadyLoaded = true;
                            if (object != null && object.size() > 0 && object.get(0) instanceof EventRealmModel) {
                                ArrayList<EventRealmModel> array = new ArrayList<>();

                                for (EventRealmModel event : (ArrayList<EventRealmModel>) (ArrayList) object) {
                                    array.add(event);
                                }
                                // Events are pinned from their own models rather than as dreams.
                                setPinFromEvents(array, this, getContext());
                            }

                            adapterSmallCell.refresh(mCurrentPage, enties);
                            adapterBigCell.refresh(mCurrentPage, enties);
                            break;
                        }

                        case R.id.dreams_location_list:
                            // The location list only refreshes here; its pins were drawn from the
                            // local dream in getData.
                            adapterSmallCell.refresh(mCurrentPage, enties);
                            adapterBigCell.refresh(mCurrentPage, enties);
                            break;
                        case R.id.things_to_do: {
                            // Both lists refresh only when the first object is a ThingsToDo;
                            // otherwise the lists keep their contents.
                            if (object != null && object.size() > 0 && object.get(0) instanceof ThingsToDo) {
                                ArrayList<ThingsToDo> array = new ArrayList<>();

                                for (ThingsToDo entity : (ArrayList<ThingsToDo>) (ArrayList) object) {
                                    array.add(entity);
                                }
                                setPinForMapFromT2d(array, null, Companions.getCompanion().getMap_clustering().contains(3), true);

                                int page = adapterSmallCell.refresh(mCurrentPage, enties);
                                adapterBigCell.refresh(mCurrentPage, enties);
                            }
                            break;
                        }
                        case R.id.dream_tag_list: {
                            // Like things-to-do, a tag response that does not start with a dream
                            // leaves the lists untouched.
                            if (object != null && object.size() > 0 && object.get(0) instanceof DreamEntity) {
                                dataAlreadyLoaded = true;
                                ArrayList<DreamEntity> array = new ArrayList<>();

                                for (DreamEntity entity : (ArrayList<DreamEntity>) (ArrayList) object) {
                                    array.add(entity);
                                }
                                setPinForMap(array, null, Companions.getCompanion().getMap_clustering().contains(3), true);

                                adapterSmallCell.refresh(mCurrentPage, enties);
                                adapterBigCell.refresh(mCurrentPage, enties);
                            }
                            break;
                        }
                        case R.id.app_tour_packages: {
                            dataAlreadyLoaded = true;
                            // Deals refresh only the big list; an empty response shows the empty
                            // state.
                            if (enties == null || enties.size() == 0) {
                                nothingToShow();
                            } else {

                                adapterBigCell.refresh(mCurrentPage, enties);
                            }

                            break;
                        }
                        case R.id.app_latest_news: {
                            dataAlreadyLoaded = true;
                            // News clears the big list and switches to list mode on every response
                            // before the new items are added.
                            adapterBigCell.clear();
                            hideMap();
                            int page = adapterBigCell.refresh(mCurrentPage, enties);

                            break;
                        }
                        case R.id.app_find_facilities: {
                            dataAlreadyLoaded = true;
                            // The map is cleared and the page reset, because the facilities screen
                            // always shows one complete result.
                            clear();
                            mCurrentPage = 0;
                            if (mPinsArray == null) {
                                mPinsArray = new ArrayList<>();
                            }
                            if (mMapArray == null) {
                                mMapArray = new ArrayList<>();
                            }
                            if (groupsArray == null) {
                                groupsArray = new ArrayList<>();
                            }

                            if (object != null && object.size() > 0 && object.get(0) instanceof FacilityRealmModelNew) {
                                ArrayList<FacilityRealmModelNew> array = new ArrayList<>();

                                for (FacilityRealmModelNew entity : (ArrayList<FacilityRealmModelNew>) (ArrayList) object) {
                                    array.add(entity);
                                }

                                // Facilities are pinned with clustering when the companion enables
                                // it for id 5; then their drawing data is collected for
                                // addBLDGtoMap.
                                setFacilitiesForList(array, Companions.getCompanion().isMapClusteringForId(5), true, true);
                                for (FacilityRealmModelNew facility : array) {
                                    if (facility.getMapsArray() != null && facility.getMapsArray().size() > 0)
                                        mMapArray.addAll(facility.getMapsArray());
                                    if (facility.getGroupsArray() != null && facility.getGroupsArray().size() > 0)
                                        groupsArray.addAll(facility.getGroupsArray());
                                    if (facility.getPinsArray() != null && facility.getPinsArray().size() > 0)
                                        mPinsArray.addAll(facility.getPinsArray());
                                }

                                addBLDGtoMap();
                            }

                            int page = adapterSmallCell.refresh(mCurrentPage, enties);
                            adapterBigCell.refresh(mCurrentPage, enties);

                            break;
                        }
                        case R.id.app_map_of_world:
                            if (enties != null && enties.size() > 0 && enties.get(0).getObject() instanceof WorldCountryEntity) {

                                // The first entry's type decides whether the whole response is a
                                // state list or a country list. The entries replace the contents
                                // of the matching cache, which onBack uses.
                                if (((WorldCountryEntity) enties.get(0).getObject()).getType().equalsIgnoreCase("state")) {
                                    // The list is reused when present and cleared before the new
                                    // entries are copied in.
                                    if (stateCountryEntityArrayList == null) {
                                        stateCountryEntityArrayList = new ArrayList<>();
                                    }
                                    stateCountryEntityArrayList.clear();
                                    stateCountryEntityArrayList.addAll(enties);
                                } else {
                                    if (worldCountryEntityArrayList == null) {
                                        worldCountryEntityArrayList = new ArrayList<>();
                                    }
                                    worldCountryEntityArrayList.clear();
                                    worldCountryEntityArrayList.addAll(enties);

                                }


                                // Markers skip coordinates at 0, as in onBack; ids are list index
                                // plus 1.
                                ArrayList<PinRealmModel> uniMarkerEntities = new ArrayList<>();

                                for (int i = 0; i < enties.size(); i++) {

                                    WorldCountryEntity worldCountryEntity = (WorldCountryEntity) enties.get(i).getObject();
                                    if (worldCountryEntity.getLat() != 0.0 && worldCountryEntity.getLon() != 0.0) {
                                        uniMarkerEntities.add(new PinRealmModel(i + 1, new
                                                UniLatLng(worldCountryEntity.getLat(), worldCountryEntity.getLon()),
                                                worldCountryEntity.getName(), worldCountryEntity.getName(),
                                                worldCountryEntity));
                                    }
                                }

                                adapterSmallCell.refresh(enties);
                                adapterBigCell.refresh(enties);
                                // The world list always returns to the top, whatever mCurrentPage
                                // is.
                                smallCellRecycler.scrollToFirstPosition();
                                addMarkerToMapWorld(getContext(), uniMarkerEntities);
                                break;
                            } else if (object != null && object.size() > 0 && object.get(0) instanceof DreamEntity) {
                                // Dreams of a state or country replace the country cells with
                                // dream cards, type 3 in the big list and 0 in the small one.
                                adapterBigCell.changeCellType(3);
                                adapterSmallCell.changeCellType(0);
                                ArrayList<DreamEntity> array = new ArrayList<>();

                                for (DreamEntity entity : (ArrayList<DreamEntity>) (ArrayList) object) {
                                    array.add(entity);
                                }
                                setPinForMap(array, null, Companions.getCompanion().getMap_clustering().contains(3), true);

                                int page = adapterSmallCell.refresh(mCurrentPage, enties);
                                adapterBigCell.refresh(mCurrentPage, enties);
                                smallCellRecycler.scrollToFirstPosition();

                            }

                            break;

                    }


                }
            });
    }

    void showHideLoadAll(int currentPage, int countItems) {
        // The button shows on the category screen while loadAll hasn't run and currentPage * 20 is
        // at most countItems. Example: page 2 with 45 gives 40 <= 45, so it shows; page 3 gives 60
        // > 45, so it hides.
        if (dataType == R.id.app_category) {
            loadAllBtn.setVisibility(!allDataLoaded && currentPage * PAGE_SIZE <= countItems ? View.VISIBLE : View.GONE);
        } else {
            loadAllBtn.setVisibility(View.GONE);
        }

    }

    void loadAll() {
        // Asks for everything from the current offset with a limit of 100000; mCurrentPage 2
        // starts at 40. allDataLoaded then stops further paging.
        if (dataType == R.id.app_category) {
            dataManager.getDataForCategory(categoryId, mCurrentPage * PAGE_SIZE,
                    100000, filterMain);
            allDataLoaded = true;
        }

    }

    @Override
    public void dataForListTwoARg(ArrayList<ListConteinerEntity> enties, ArrayList<Object> dreams, ArrayList<Object> categories) {
        switch (dataType) {

            case R.id.app_whats_nearby:
                dataAlreadyLoaded = true;
                // With the nearby toggle off the map is cleared first; with it on, new pins are
                // drawn over the existing ones.
                if (!isNearbyActive)
                    clear();

                if (dreams != null && dreams.size() > 0 && dreams.get(0) instanceof DreamEntity) {
                    ArrayList<DreamEntity> array = new ArrayList<>();

                    for (DreamEntity entity : (ArrayList<DreamEntity>) (ArrayList) dreams) {
                        array.add(entity);
                    }
                    setPinForMap(array, null, Companions.getCompanion().getMap_clustering().contains(3), true);
                }

                if (allFilterOptions == null) {
                    allFilterOptions = new ArrayList<>();
                }

                if (categories != null && categories.size() > 0 && categories.get(0) instanceof CategoryRealmModel) {
                    ArrayList<CategoryRealmModel> array = new ArrayList<>();

                    for (CategoryRealmModel category : (ArrayList<CategoryRealmModel>) (ArrayList) categories) {
                        array.add(category);
                    }
                    // Categories are added only when no option with the same id is present yet.
                    for (CategoryRealmModel category : array) {
                        // Example: options holding id "4" plus categories 4 and 9 add only 9. An
                        // option with a null id never counts as a match.
                        boolean present = false;
                        for (FilterOption option : allFilterOptions) {
                            if (option.itemId() != null && option.itemId().equals(category.itemId())) {
                                present = true;
                                break;
                            }
                        }
                        if (!present) {
                            allFilterOptions.add(category);
                        }
                    }
                }
                // Both lists refresh with the current page, and the open-now filter is then
                // reapplied.
                adapterSmallCell.refresh(mCurrentPage, enties);
                adapterBigCell.refresh(mCurrentPage, enties);
                if (filterByIsOpen) {
                    adapterBigCell.getFilter().filter("isopenstatus");
                    adapterSmallCell.getFilter().filter("isopenstatus");
                }
                break;
        }
    }


    private void getData(int offset) {
        // Starts loading for the screen type. offset is an item offset (0, 20, 40 and so on);
        // screens loaded in one piece ignore it. Results come back through dataForList,
        // dataForListTwoARg or the loaders' callbacks.
        if (dataType == -1) {

            return;
        }
        switch (dataType) {
            case R.id.app_child_from_trail: {
                // Trail children are built from the local dream without a request. When the dream
                // or its children are missing nothing is sent, so the lists keep their contents.
                DreamEntity dream = RealmManager.getSingleObject(dreamId, DreamEntity.class);
                ArrayList<ListConteinerEntity> enties = new ArrayList<>();
                if (dream != null && dream.getDream_children() != null) {
                    for (DreamEntity dreamEntity : dream.getDream_children()) {
                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setHeader(false);
                        // List entry type 1 marks a dream; setupListAndMap uses 5 for facilities.
                        entity.setType(1);
                        entity.setObject(dreamEntity);
                        entity.setShowDesc(true);
                        enties.add(entity);
                    }
                    dataForList(enties, new ArrayList<>(dream.getDream_children()));
                }
            }
            break;

            case R.id.things_to_do:
                dataManager.getDataForThingsToDo(offset, PAGE_SIZE, dreamT2dId);
                break;
            case R.id.app_category:
                dataManager.getDataForCategory(categoryId, offset, PAGE_SIZE, filterMain);
                break;

            case R.id.app_latest_news:

                try {
                    // News hides the map switch; the exception is ignored when the button does not
                    // exist.
                    findExtraNavbarButton(R.id.map_switch).setVisibility(View.GONE);
                } catch (Exception e) {
                }
                dataManager.getDataForNews(offset, PAGE_SIZE);
                break;

            case R.id.app_map_of_tb:
                dataManager.getDataForMapOfTB();
                break;
            case R.id.app_food_and_drinks:
                dataManager.getDataForFoodAndDrinks(offset, PAGE_SIZE);
                break;
            case R.id.app_find_facilities:
                // The facilities request carries the "attributes=" string, or null for no filter.
                String filterForFacilities = prepareFilterParamsForFacilitites();
                dataManager.getDataForFacilities(filterForFacilities);
                break;
            case R.id.app_events:
                dataManager.getDataForEvents();
                break;
            case R.id.app_lodging:
                dataManager.getDataForLodging(offset, PAGE_SIZE);
                break;
            case R.id.app_newest_dream:
                dataManager.getDataForNewestDream();
                break;
            case R.id.app_popular_dream:
                dataManager.getDataForMostPopular(offset, PAGE_SIZE, sortMetod);
                break;
            case R.id.app_tour_packages:
                try {
                    findExtraNavbarButton(R.id.map_switch).setVisibility(View.GONE);
                } catch (Exception e) {
                }

                // The device location may be null and is passed on as is, together with the nearby
                // flag.
                dataManager.getDataForTourPackages(showNearbyDeals, ((MainActivity) getLifecycleActivity()).getlocation(), offset, PAGE_SIZE);

                break;

            case R.id.dream_tag_list:
                // Falls back to distance sorting when no sort fragment is set.
                if (sortMetod == null || sortMetod.length() == 0) {
                    sortMetod = "?sort=distance";
                }
                dataManager.getDataForTagDream(tagID, sortMetod);
                break;
            case R.id.dreams_location_list:
                // Besides the request, the locally stored dream's locations are pinned and the map
                // zooms to level 10 on the first location. This needs the dream stored locally
                // with at least one location.
                dataManager.getDataForDreamsLocationList(dreamId, getContext());
                DreamEntity dream = RealmManager.getSingleObject(dreamId, DreamEntity.class);
                setPinForLocationList(dream.getLocations(getContext()), dream, this, false);
                setMapZoom(dream.getLocations(getContext()).get(0).getLat(),dream.getLocations(getContext()).get(0).getLon(),10);
                break;
            case R.id.app_whats_nearby:
                // Nearby needs GPS on and a location fix; otherwise the location-service dialog
                // shows, and without a fix the progress view is hidden as well.
                if (((MainActivity) getLifecycleActivity()).checkgps()) {

                    Location mMyLocation = ((MainActivity) getLifecycleActivity()).getlocation();
                    if (mMyLocation != null) {
                        setLocations(offset, mMyLocation);
                    } else {
                        FragmentHelper.getProgress(this).setVisibility(View.GONE);
                        handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
                    }
                } else {
                    handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
                }
                break;

            case R.id.app_map_of_world:
                // With a main country, the world map starts at that country's state list and sets
                // the back level to 0.
                if (Companions.getCompanion().getMap_main_country() > 0) {
                    dataManager.getDataForStatListOnMapWorld(Companions.getCompanion().getMap_main_country());
                    mapOfWorldBackTo = 0;
                } else {
                    dataManager.getDataForCountrListOnMapWorld();
                }
                break;
            case R.id.news_details_related_dreams:
                // Related dreams come from the locally stored news item and go through dataForList
                // directly.
                NewsRealmModel news = RealmManager.getSingleObject(newsId, NewsRealmModel.class);
                ArrayList<ListConteinerEntity> enties = new ArrayList<>();
                for (DreamEntity dreamEntity : news.getDreams()) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(false);
                    entity.setType(1);
                    entity.setObject(dreamEntity);
                    entity.setShowDesc(true);
                    enties.add(entity);
                }


                dataForList(enties, new ArrayList<>(news.getDreams()));
                break;

            case R.id.promo_type:
                // The promo screen loads nothing from the server; its items are built here from
                // the promo record.
                dataAlreadyLoaded = true;

                if (promoContentEntity!= null && promoContentEntity.getFeatured_dreams()!=null &&
                promoContentEntity.getFeatured_dreams().size()>0) {
                    setPinForMap(new ArrayList<DreamEntity>(promoContentEntity.
                    getFeatured_dreams()), null, Companions.getCompanion().getMap_clustering().contains(3), true);
                }

                // The list is filled only when the promo entity and its featured dreams are
                // present.
                ArrayList<ListConteinerEntity> dream_entities = new ArrayList<>();
                if (promoContentEntity != null && promoContentEntity.getFeatured_dreams() != null) {
                    for (DreamEntity dreamEntity : promoContentEntity.getFeatured_dreams()) {
                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setHeader(false);
                        entity.setType(1);
                        entity.setObject(dreamEntity);
                        entity.setShowDesc(true);
                        dream_entities.add(entity);
                    }
                }


                {
                    // The lists refresh even with an empty list. The load-all button stays hidden,
                    // since the screen is not the category screen.
                    int page = adapterSmallCell.refresh(mCurrentPage, dream_entities);
                    adapterBigCell.refresh(mCurrentPage, dream_entities);
                    showHideLoadAll(mCurrentPage, page);
                    break;
                }
            case R.id.map_with_list_facilities_and_categories:
                // The mixed screen loads everything at once, so later pages are ignored.
                if (offset > 0) {
                    break;
                }

                // The first call starts the loader; later calls redisplay all cached results by
                // filtering with no query.
                if (mFacilityCategoriesLoader == null) {
                    mFacilityCategoriesLoader = new FacilityCategoriesLoader(getLifecycleActivity());
                    mFacilityCategoriesLoader.load();
                } else {
                    mFacilityCategoriesLoader.filterList(null);
                }
                // Building drawings are requested only for a positive group id; wsMapDrawings
                // receives them.
                if (mapGroupId > 0) {
                    new WSMapDrawings(getContext(), mapGroupId, this)
                            .async(FragmentHelper.getNewProgress(this));
                }

                break;
            case R.id.app_on_my_list:

                // Sends the chosen list type and the nearby toggle.
                dataManager.getDataForOnMyList(myListType,isNearbyActive);


                break;



        }

    }

    private void getFilterData() {

        if (dataType == R.id.app_find_facilities) {
            new WSFacilitiesCategory(getLifecycleActivity(), wsFacilitiesCategoryResponse).async();
        }

    }

    private void getSearchData(String query) {
        // Runs a server search for the screen type. Apart from the category screen, the page is
        // reset and both lists are emptied with null before the request, so the results replace
        // the old items. The mixed screen filters its cached results instead.
        switch (dataType) {
            case R.id.app_category:
                // The category search keeps the current lists and adds filterSearch to the
                // request.
                dataManager.getDataForQueryCategory(query, categoryId, filterSearch);
                break;
            case R.id.app_food_and_drinks:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryFoodAndDrinks(query);
                break;
            case R.id.app_lodging:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryLodging(query);
                break;

            case R.id.app_tour_packages:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryTourPackages(query);
                break;

            case R.id.app_latest_news:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryNews(query);
                break;
            case R.id.app_newest_dream:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryNewestDream(query);
                break;
            case R.id.app_popular_dream:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryMostPopular
                        (query, sortMetod);
                break;


            case R.id.things_to_do:
                mCurrentPage = 0;
                adapterSmallCell.refresh(mCurrentPage, null);
                adapterBigCell.refresh(mCurrentPage, null);
                dataManager.getDataForQueryThingsToDo(query, dreamT2dId);
                break;

            case R.id.map_with_list_facilities_and_categories:
                if (mFacilityCategoriesLoader != null) {
                    mFacilityCategoriesLoader.filterList(query);
                }
                break;


        }
    }


    private String preperFilterParamsForCategories() {
        // Joins the ids of the selected category options; other option types are skipped. Example:
        // categories 4 and 9 plus a facility give "4,9". It returns null when no category is
        // selected.
        if (selectedFilterOption != null && selectedFilterOption.size() != 0) {

            ArrayList<Integer> categories = new ArrayList<>();

            for (FilterOption filterOption : selectedFilterOption) {
                if (filterOption instanceof CategoryRealmModel) {
                    categories.add(((CategoryRealmModel) filterOption).getId());
                }
            }

            // A non-empty category filter gives the joined category ids.
            if (categories.size() > 0) {
                return TextUtils.join(",", categories);
            } else
                return null;
        } else {
            return null;
        }
    }


    private ArrayList<Integer>preperFilterIdsForCategories() {
        // Same selection as the method above, returned as an id list for the nearby request, or
        // null when there is none.
        if (selectedFilterOption != null && selectedFilterOption.size() != 0) {

            ArrayList<Integer> categories = new ArrayList<>();

            for (FilterOption filterOption : selectedFilterOption) {
                if (filterOption instanceof CategoryRealmModel) {
                    categories.add(((CategoryRealmModel) filterOption).getId());
                }
            }

            if (categories.size() > 0) {

                return categories;
            } else
                return null;
        } else {
            return null;
        }
    }

    private String prepareFilterParamsForFacilitites() {

        if (selectedFilterOption != null && selectedFilterOption.size() != 0 || facilityId != 0) {

            ArrayList<Integer> facilities = new ArrayList<>();
            if (selectedFilterOption != null && selectedFilterOption.size() > 0)
                for (FilterOption filterOption : selectedFilterOption) {
                    if (filterOption instanceof FacilityRealmModelNew) {
                        facilities.add(((FacilityRealmModelNew) filterOption).getId());
                    }
                }
            else if (facilityId > 0) {
                facilities.add(facilityId);
            }

            if (facilities.size() > 0) {

                return "attributes=" + TextUtils.join(",", facilities);
            } else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Last device position used for nearby requests; lat 0 means no usable position in
     * refresh_manual.
     */
    private double lat;
    private double lon;

    private void setLocations(int offset, Location mMyLocation) {


        lat = mMyLocation.getLatitude();
        lon = mMyLocation.getLongitude();

        double zoom = 30.d;
        if (Companions.getCompanion() != null && Companions.getCompanion().getNearby_zoom_distance() > 0) {
            zoom = Companions.getCompanion().getZoom_distance();
        }

        setMapPosition(lat, lon, zoom);
        refresh_manual(offset);
    }

    private void refresh_manual(int offset) {
        // Requests nearby data only while the device is close enough to the companion; otherwise
        // the distance dialog shows. lat 0 counts as no position and only hides the progress view,
        // because handleErrorMessage shows no dialog for that code.
        if (checkDistanceCondition()) {

            String filters = preperFilterParamsForCategories();
            if (lat == 0) {
                handleErrorMessage(DREAMS_ENTITIES_NOT_FOUND_ERROR);
                FragmentHelper.getProgress(this).setVisibility(View.GONE);

            } else {
                // When category filters are chosen, a first-page request restarts paging at page 0
                // and clears both lists. The data manager receives both the joined id string and
                // the id list.
                if (filters != null && filters.length() > 0) {
                    // With category filters, a first-page request resets paging and empties both
                    // lists before loading.
                    if (offset == 0) {
                        mCurrentPage = 0;
                        adapterSmallCell.refresh(mCurrentPage, null);
                        adapterBigCell.refresh(mCurrentPage, null);
                    }
                    dataManager.getDataForWhatsNearby(filters, lat, lon, offset, PAGE_SIZE, preperFilterIdsForCategories());
                } else {
                    // Without filters both the joined ids and the id list are sent as null.
                    dataManager.getDataForWhatsNearby(null, lat, lon, offset, PAGE_SIZE, null);
                }
            }
        } else {
            handleErrorMessage(TOO_FAR_AWAY_FROM_COMPANION_ERROR);
        }
    }

    private void showDialogDistance() {
        // Uses the too-far text, which includes the companion's name.
        String errorMessage = getErrorMessage(TOO_FAR_AWAY_FROM_COMPANION_ERROR);
        showDialogDistance(errorMessage);
    }

    private void showDialogDistance(String errorMessage) {
        // The flag is set before showing, so closing the panel cannot open a second dialog.
        mDialogIsShow = true;

        final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                .setTitleText("")
                .setContentText(errorMessage)
                .setConfirmText(getString(R.string.go_back))
                .setConfirmClickListener(txt -> {
                    txt.dismiss();
                    openMenu();
                    mDialogIsShow = false;
                });
        // The dialog cannot be cancelled; its only button dismisses it, opens the menu and clears
        // the flag.
        alert.setCancelable(false);
        alert.show();

    }

    private void handleErrorMessage(@ErrorMessageType int errorType) {
        // Shows a dialog only for location-disabled and too-far; other codes and a null message do
        // nothing.
        String errorMessage = getErrorMessage(errorType);
        if (errorMessage == null) {
            return;
        }

        switch (errorType) {
            case LOCATION_SERVICE_DISABLED_ERROR:
                final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText(errorMessage);
                alert.show();
                break;
            case TOO_FAR_AWAY_FROM_COMPANION_ERROR:
                showDialogDistance(errorMessage);
                break;
        }
    }

    @Nullable
    private String getErrorMessage(@ErrorMessageType int errorType) {
        String message = null;
        CompanionDetailRealm companion = Companions.getCompanion();

        switch (errorType) {
            case NOT_ERROR:
                message = "";
                break;
            case LOCATION_SERVICE_DISABLED_ERROR:
                message = getString(R.string.make_sure_location_service);
                break;
            case TOO_FAR_AWAY_FROM_COMPANION_ERROR:
                message = String.format(getString(R.string.not_close_enough), companion != null ? companion.getName() : "");
                break;
            case DREAMS_ENTITIES_NOT_FOUND_ERROR:
                message = getString(R.string.nothing_found);
                break;
        }

        return message;
    }

    private boolean checkDistanceCondition() {
        // Covering the world region always passes. Otherwise the limit is the larger of the two
        // companion distances, taken as miles, times 1609.344 meters per mile, times 1.75.
        // Example: distances 10 and 5 give 10 * 1609.344 * 1.75 = 28163.52 m. A missing companion
        // or location fails the check.
        CompanionDetailRealm companion = Companions.getCompanion();
        Location currentLocation = getLocation();

        if (Target.coveringWorldRegion()) {
            return true;
        }

        double companionLat;
        double companionLon;
        double maxDistance;
        if (companion != null && currentLocation != null) {
            Location companionLocation = new Location("companion");
            double diff;

            if (companion.getNearby_zoom_distance_works() > companion.getZoom_distance()) {
                diff = companion.getNearby_zoom_distance_works();
            } else {
                diff = companion.getZoom_distance();
            }
            maxDistance = diff * 1609.344 * 1.75; // in meters
            companionLat = companion.getLat();
            companionLon = companion.getLon();
            companionLocation.setLatitude(companionLat);
            companionLocation.setLongitude(companionLon);
            return currentLocation.distanceTo(companionLocation) <= maxDistance;
        } else {
            return false;
        }
    }

    @Override
    public void afterMapMoved() {
        if (isNearbyScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                redoButton.setElevation(0.5f);
            }
            redoButton.setVisibility(View.VISIBLE);
        }

    }

    private void onBackClicked() {
        // On the nearby screen this reloads the first page, hides the redo button and resets the
        // moved-map flag; on other screens it does nothing.
        if (isNearbyScreen) {

            getData(0);
            redoButton.setVisibility(View.GONE);
            resetMapMovedFlag();
        }

    }

    @Override
    public void onClick(View v) {

        LLog.INSTANCE.e("onClick", "click");
        if (v.getTag() instanceof EventRealmModel) {
            EventRealmModel model = (EventRealmModel) v.getTag();
            // Events open their detail page with their own start and end dates.
            FragmentHelper.addPage(this, EventDetailFragment.newInstance(model, model.getStart_date(), model.getEnd_date())
            );

        } else if (v.getTag() instanceof WorldCountryEntity) {
            WorldCountryEntity worldCountryEntity = (WorldCountryEntity) v.getTag();
            // World taps have three cases. With a main country, the tapped entry is a state: its
            // dreams load and the back level becomes 1. Country 209 with states loads its state
            // list at level 0. Any other country loads its dreams, with level 1 only when a state
            // cache exists.
            if (Companions.getCompanion().getMap_main_country() > 0) {
                dataManager.getDreamFromState(worldCountryEntity.getId());
                mapOfWorldBackTo = 1;
            } else if (worldCountryEntity.getId() == 209 && worldCountryEntity.getState() != null && worldCountryEntity.getState().size() > 0) {
                dataManager.getDataForStatListOnMapWorld(worldCountryEntity.getId());
                mapOfWorldBackTo = 0;
            } else {
                if (stateCountryEntityArrayList != null && stateCountryEntityArrayList.size() > 0) {
                    mapOfWorldBackTo = 1;
                }
                dataManager.getDataForCountryListOnMapWorld(worldCountryEntity.getId());

            }


        } else if (v.getTag() instanceof NewsRealmModel) {
            NewsRealmModel news = (NewsRealmModel) v.getTag();
            LLog.INSTANCE.e("dream", news.getName());
            // News and dream taps are reported to analytics with the id, name, source "list" and
            // content type.
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(news.getId()), news.getName(), "list", "news");

            FragmentHelper.addPage(this, NewsFragment.newInstance(news.getId()));

        } else if (v.getTag() instanceof FacilityRealmModelNew) {
            Bundle args = new Bundle();
            args.putInt("facility_id", ((FacilityRealmModelNew) v.getTag()).getId());
            FacilityDetailsFragment facilityDetailsFragment = new FacilityDetailsFragment();
            facilityDetailsFragment.setArguments(args);
            FragmentHelper.addPage(this, facilityDetailsFragment);

        } else if (v.getTag() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) v.getTag();
            LLog.INSTANCE.e("dream", dream.getName());
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(dream.getId()), dream.getName(), "list", "dream");

            // Trail children open the dream page with the extra true flag; other screens use the
            // plain dream page.
            if (dataType== R.id.app_child_from_trail) {

                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId(),true));

            } else
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));

        } else if (v.getTag() instanceof ThingsToDo) {
            // Things-to-do that are dreams open the dream page; others open the things-to-do
            // detail.
            if (((ThingsToDo) v.getTag()).isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(((ThingsToDo) v.getTag()).getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(((ThingsToDo) v.getTag())));
            }
        } else if (v.getTag() instanceof DreamPackageRealmModel) {
            DreamPackageRealmModel packageName = (DreamPackageRealmModel) v.getTag();
            // Packages whose URL contains the checked host open through showInternetDialog with
            // that URL; others open the package page by id.
            if(packageName.getPackage_url().contains("viator.com"))
                FragmentHelper.showInternetDialog(getLifecycleActivity(), ((DreamPackageRealmModel) v.getTag()).getPackage_url());
            else
                FragmentHelper.addPage(this, PackageFragment.newInstance(packageName.getId()));
        } else if(v.getTag() instanceof LocationRealmModel) {
            FragmentHelper.addPage(this, new LocationFragment().newInstance((LocationRealmModel) v.getTag()));
        }
        else if (v.getTag() instanceof FilterOptionEntity) {

            // Every chip case deselects the previous chip, or the chip at position 0 when none was
            // chosen yet, selects the tapped chip, updates its state and reloads the first page.
            switch (((FilterOptionEntity) v.getTag()).getType()) {

                case R.id.nearby_all:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    // "All" deals turns off the nearby deals request.
                    showNearbyDeals = false;
                    showAllDeals = true;
                    getData(0);

                    break;
                case R.id.check_off_filter:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    // Check-off sets list type 1, want-to-do 3 and all 0, each sent with the next
                    // my-list request.
                    myListType=1;
                    getData(0);


                    break;
                case R.id.want_to_do_filter:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    myListType=3;
                    getData(0);


                    break;
                case R.id.all_list_filter:
                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    myListType = 0;
                    getData(0);
                    break;
                case R.id.nearby_filter:
                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    showNearbyDeals = true;
                    showAllDeals = false;
                    getData(0);

                    break;
                case R.id.sort_by_most_popular:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    // The sort chips empty both lists and reset the page, so the newly sorted
                    // results do not append to the old order.
                    sortMetod = "&sort=order";
                    adapterBigCell.clear();
                    adapterSmallCell.clear();
                    mCurrentPage = 0;
                    getData(0);


                    break;
                case R.id.sort_by_name_az:
                    sortMetod = "&sort=short_name&asc";

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {

                        }
                    }

                    lastSelectedFilterView = v;
                    (v).setSelected(true);

                    adapterBigCell.clear();
                    adapterSmallCell.clear();
                    mCurrentPage = 0;

                    getData(0);

                    break;
                case R.id.sort_by_name_za:
                    sortMetod = "&sort=short_name&desc";

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    lastSelectedFilterView = v;
                    (v).setSelected(true);

                    adapterBigCell.clear();
                    adapterSmallCell.clear();
                    mCurrentPage = 0;


                    getData(0);

                    break;

                case R.id.filter_nearby_tag:
                    // Nearby tag sorting needs GPS on and a fix. Otherwise the location-service
                    // dialog shows and the chip selection is left as it was.
                    if (((MainActivity) getLifecycleActivity()).checkgps()) {

                        Location mMyLocation = ((MainActivity) getLifecycleActivity()).getlocation();
                        if (mMyLocation != null) {
                            if (lastSelectedFilterView != null) {
                                (lastSelectedFilterView).setSelected(false);
                            } else {
                                try {
                                    (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                                } catch (Exception e) {
                                }
                            }
                            sortMetod = "sort=distance";
                            lastSelectedFilterView = v;
                            (v).setSelected(true);

                            adapterBigCell.clear();
                            adapterSmallCell.clear();
                            mCurrentPage = 0;

                            getData(0);
                        } else {
                            FragmentHelper.getProgress(this).setVisibility(View.GONE);
                            handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
                        }
                    } else {
                        handleErrorMessage(LOCATION_SERVICE_DISABLED_ERROR);
                    }
                    break;
                case R.id.filter_az_tag:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    sortMetod = "sort=short_name";
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    adapterBigCell.clear();
                    adapterSmallCell.clear();
                    mCurrentPage = 0;

                    getData(0);
                    break;
                case R.id.filter_za_tag:

                    if (lastSelectedFilterView != null) {
                        (lastSelectedFilterView).setSelected(false);
                    } else {
                        try {
                            (filterRecyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                        }
                    }
                    sortMetod = "sort=short_name&desc";
                    lastSelectedFilterView = v;
                    (v).setSelected(true);
                    adapterBigCell.clear();
                    adapterSmallCell.clear();
                    mCurrentPage = 0;

                    getData(0);
                    break;
            }
        }
        // Navbar and floating buttons; these cases use the view id rather than the tag.
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                // The profile button opens the profile when logged in and the join page otherwise.
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            case R.id.filter_icon:
                // The mixed screen opens the filter dialog titled "Categories"; facilities and
                // nearby use its default title. A dialog is created only when none exists under
                // its tag, and each case returns here.
                if (dataType == R.id.map_with_list_facilities_and_categories) {
                    if (getChildFragmentManager().findFragmentByTag("FilterOptionDialogFragment") == null)
                        FilterOptionDialogFragment.newInstance(allFilterOptions,
                                this, "Categories").show(getChildFragmentManager(), "FilterOptionDialogFragment");
                    return;
                } else if (dataType == R.id.app_find_facilities) {
                    if (getChildFragmentManager().findFragmentByTag("FilterOptionDialogFragment") == null)
                        FilterOptionDialogFragment.newInstance(allFilterOptions,
                                this).show(getChildFragmentManager(), "FilterOptionDialogFragment");
                    return;
                } else if (dataType == R.id.app_whats_nearby) {
                    if (getChildFragmentManager().findFragmentByTag("FilterOptionDialogFragment") == null)
                        FilterOptionDialogFragment.newInstance(allFilterOptions,
                                this).show(getChildFragmentManager(), "FilterOptionDialogFragment");
                    if (bubble != null && bubble.isShowing()) {
                        bubble.dismiss();


                    }

                    return;
                }
                // Screens without a filter dialog toggle the chip row instead.
                if (filterRecyclerView != null) {
                    if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                        filterRecyclerView.setVisibility(View.GONE);

                    } else {
                        filterRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.map_switch:

                // The map switch does nothing while the big list is empty or has no adapter.
                if (bigCellRecycler == null || bigCellRecycler.getAdapter() == null || bigCellRecycler.getAdapter().getItemCount() == 0) {

                    return;
                }

                v.setSelected(!(v).isSelected());

                // Selected means list mode, with the same animation as hideMap; unselected means
                // map mode, with the same animation as startWithMap.
                if ((v).isSelected()) {
                    guideline.setGuidelineBegin(smallCellRecycler.getListTop());
                    guideline.requestLayout();
                    guideline.post(() -> {
                        bigCellRecycler.setVisibility(View.VISIBLE);

                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone((ConstraintLayout) mainView);
                        constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                        constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);
                        constraintSet.connect(R.id.recycler_big_cell, ConstraintSet.START, R.id.guideline_right, ConstraintSet.START);
                        constraintSet.applyTo((ConstraintLayout) mainView);

                        ConstraintSet constraintSetAnim = new ConstraintSet();
                        constraintSetAnim.clone((ConstraintLayout) mainView);
                        // Create a ChangeBounds transition
                        Transition transition = new ChangeBounds();
                        transition.setDuration(300);
                        transition.setInterpolator(new FastOutSlowInInterpolator());
                        constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                        constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.search_card_view, ConstraintSet.BOTTOM);
                        constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.END, 0, ConstraintSet.END);
                        constraintSetAnim.connect(R.id.recycler_big_cell, ConstraintSet.START, 0, ConstraintSet.START);
                        TransitionManager.beginDelayedTransition((ConstraintLayout) mainView, transition);
                        constraintSetAnim.applyTo((ConstraintLayout) mainView);
                        bigCellRecycler.setBackgroundColor(getResources().getColor(R.color.white));

                    });
                    try {
                        smallCellRecycler.post(() -> smallCellRecycler.scrollToFirstPosition());
                    } catch (Exception e) {
                    }
                } else {
                    guideline.setGuidelineBegin(smallCellRecycler.getListTop());
                    guideline.requestLayout();
                    guideline.post(() -> {


                        // Create a ChangeBounds transition
                        Transition transition = new ChangeBounds();
                        transition.setDuration(300);
                        transition.setInterpolator(new FastOutSlowInInterpolator());
                        // Create a new ConstraintSet, apply
                        // the ChangeBounds transition,
                        // and set the new layout.
                        ConstraintSet newConstraints = new ConstraintSet();
                        newConstraints.clone((ConstraintLayout) mainView);
                        newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                        newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.START, 0, ConstraintSet.START);
                        newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.END, R.id.guideline_right, ConstraintSet.START);
                        newConstraints.connect(R.id.recycler_big_cell, ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM);
                        TransitionManager.beginDelayedTransition((ConstraintLayout) mainView, transition);
                        newConstraints.applyTo((ConstraintLayout) mainView);


                        // 350 ms later, after the 300 ms transition, HideBigCellListAfterMapSwitch
                        // runs with this fragment.
                        new Handler().postDelayed(new HideBigCellListAfterMapSwitch(this), 350L);

                    });

                }

                break;
            case R.id.nearby_icon:

                // Toggles the my-list nearby filter; changeNearbyIcon updates the icon and
                // reloads.
                isNearbyActive = !isNearbyActive;

                changeNearbyIcon();

                break;
            case R.id.new_open_button:
                // Open-now sends the "isopenstatus" keyword to both adapters' filters, and tapping
                // again clears it with an empty filter. The state is kept in filterByIsOpen so new
                // nearby results are filtered again.
                if (!(v).isSelected()) {

                    v.setSelected(!(v).isSelected());
                    filterByIsOpen = true;
                    adapterBigCell.getFilter().filter("isopenstatus");
                    adapterSmallCell.getFilter().filter("isopenstatus");
                } else {
                    v.setSelected(!(v).isSelected());
                    filterByIsOpen = false;
                    adapterBigCell.getFilter().filter("");
                    adapterSmallCell.getFilter().filter("");
                }
                if (bubble != null && bubble.isShowing())
                    bubble.dismiss();
                break;
        }

    }

    @Override
    public void changeHeightPosition(int height) {
        if (guideline != null) {
            guideline.setGuidelineBegin(height);
        }
    }

    @Override
    public void onCenterClicked(ListConteinerEntity entity) {
        if (entity != null && entity.getObject() instanceof DreamEntity) {

            DreamEntity dreamEntity = (DreamEntity) entity.getObject();

            if (dreamEntity.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dreamEntity.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dreamEntity.getId()));
            }
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {

            ThingsToDo dreamEntity = (ThingsToDo) entity.getObject();

            if (dreamEntity.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dreamEntity.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(dreamEntity));
            }
        } else if (entity != null && entity.getObject() instanceof FacilityRealmModelNew) {


            Bundle args = new Bundle();
            args.putInt("facility_id", ((FacilityRealmModelNew) entity.getObject()).getId());
            FacilityDetailsFragment facilityDetailsFragment = new FacilityDetailsFragment();
            facilityDetailsFragment.setArguments(args);
            FragmentHelper.addPage(this, facilityDetailsFragment);
        } else if (entity != null && entity.getObject() instanceof LocationRealmModel) {
            FragmentHelper.addPage(this, new LocationFragment().newInstance((LocationRealmModel) entity.getObject()));
        }
    }

    /**
     * Built in createContentView; onSideItemClicked hands the side-button actions to it.
     */
    private OnClickDreamList mOnClick;


    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM type, ListConteinerEntity entity) {
        LLog.INSTANCE.e("onSideItemClicked", "onSideItemClicked");
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            mOnClick.onClickV2(((DreamEntity) entity.getObject()), type);
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            mOnClick.onClickV2(((ThingsToDo) entity.getObject()), type);
        }
    }


    @Override
    public void removeDreamFromList(DreamEntity removedDream) {
        new WSRemoveFromList(getLifecycleActivity(), removedDream.getId(), (status, desc, obj) -> {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    if (status) {
                        if (adapterBigCell != null) {
                            adapterBigCell.updateDreamStatus(removedDream, 0);
                        }
                    } else {
                        final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                        alert.show();
                    }
                });
            }
        }, "detailed.map").async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Things-to-do version of the removal; success updates the item with status 0.
     */
    public RemoveThingsToDoFromList removeThingsToDoFromList = new RemoveThingsToDoFromList() {
        @Override
        public void removeDreamFromList(ThingsToDo removedDream) {
            new WSRemoveFromList(getLifecycleActivity(), removedDream.getId(), (status, desc, obj) -> {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().runOnUiThread(() -> {
                        if (status) {
                            if (adapterBigCell != null) {
                                adapterBigCell.updateT2dStatus(removedDream, 0);
                            }
                        } else {
                            final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                    .setTitleText("")
                                    .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                            alert.show();
                        }
                    });
                }
            }, "detailed.map").async(FragmentHelper.getNewProgress(MapWithListFragment.this));
        }

        @Override
        public void updateWS() {
        }
    };

    @Override
    public void autoAddToListResponse(boolean status, String desc, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (status) {
                    if (adapterBigCell != null) {
                        adapterBigCell.updateDreamStatus(dream, 5);
                    }
                } else {
                    final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                    alert.show();
                }
            });
        }
    }

    /**
     * Things-to-do version of the add result; success sets status 5.
     */
    private WSAutoAddToList.WSAutoAddToListForT2d autoAddToListForT2d = new WSAutoAddToList.WSAutoAddToListForT2d() {
        @Override
        public void autoAddToListResponse(boolean status, String desc, ThingsToDo t2d) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    if (status) {
                        if (adapterBigCell != null) {
                            adapterBigCell.updateT2dStatus(t2d, 5);
                        }
                    } else {
                        final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                        alert.show();
                    }
                });
            }
        }
    };

    @Override
    public void autoCheckOffResponse(boolean status, String desc, boolean checked, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (status) {
                    if (adapterBigCell != null) {
                        adapterBigCell.updateDreamStatus(dream, 1);
                    }
                } else {
                    final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                    alert.show();
                }
            });
        }
    }

    /**
     * Things-to-do version of the check-off result; success sets status 1.
     */
    private WSAutoCheckOff.WSAutoCheckOffResponseForT2d wsAutoCheckOffResponseForT2d = new WSAutoCheckOff.WSAutoCheckOffResponseForT2d() {
        @Override
        public void autoCheckOffResponse(boolean status, String desc, boolean checked, ThingsToDo t2d) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    if (status) {
                        if (adapterBigCell != null) {
                            adapterBigCell.updateT2dStatus(t2d, 1);
                        }
                    } else {
                        final MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(desc == null ? "Sorry... Something went wrong... Please try again later..." : desc);
                        alert.show();
                    }
                });
            }
        }
    };


    @Override
    public void addReviewOk(DreamEntity entity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (adapterBigCell != null) {
                    adapterBigCell.updateReviewStatus(entity, true);
                }
            });
        }
    }

    @Override
    public void onReviewDeleteResponse(DreamEntity dream, boolean status, String desc) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (adapterBigCell != null) {
                    if (status)
                        adapterBigCell.updateReviewStatus(dream, false);
                }
            });
        }
    }

    /**
     * Things-to-do version of the review deletion result.
     */
    private OnClickDreamList.DeleteReviewT2dListener deleteReviewT2dListener = new OnClickDreamList.DeleteReviewT2dListener() {
        @Override
        public void onReviewDeleteT2dResponse(ThingsToDo t2d, boolean status, String desc) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    if (adapterBigCell != null) {
                        if (status)
                            adapterBigCell.updateReviewT2dStatus(t2d, false);
                    }
                });
            }
        }
    };

    @Override
    public void responseWSSearch(ArrayList<DreamEntity> dreams) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                dataAlreadyLoaded = true;
                ArrayList<ListConteinerEntity> list = new ArrayList<>();
                for (DreamEntity dream : dreams) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(false);
                    entity.setType(1);
                    entity.setObject(dream);
                    entity.setShowDesc(true);
                    list.add(entity);
                }

                setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(3), true);

                adapterSmallCell.refresh(mCurrentPage, list);
                adapterBigCell.refresh(mCurrentPage, list);
            });
        }
    }

    @Override
    public void responseWSSearchError() {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void error(int i) {

    }

    @Override
    public void updateWS() {

    }


    @Override
    public void onFilterClick(ArrayList<FilterOption> filterOptions) {

        selectedFilterOption = filterOptions;

        if (dataType == R.id.map_with_list_facilities_and_categories) {
            mFacilityCategoriesLoader.filterListWithCat(filterOptions);
            return;
        }

        changeTitle();
        getData(0);
    }


    /**
     * Receives facility categories for the filter dialog. They are appended to the options, the
     * selection is cleared, and the option whose id matches facilityId is checked and selected;
     * facilityId then becomes -1, so this happens once.
     */
    private WSFacilitiesCategory.WSFacilitiesCategoryResponse wsFacilitiesCategoryResponse = new WSFacilitiesCategory.WSFacilitiesCategoryResponse() {
        @Override
        public void responseWSFacilitiesCategory(ArrayList<FacilityRealmModelNew> array) {


            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    dataAlreadyLoaded = true;
                    if (allFilterOptions == null) {
                        allFilterOptions = new ArrayList<>();
                    }
                    allFilterOptions.addAll(array);
                    selectedFilterOption.clear();
                    if (facilityId >= 0) {
                        for (int index = 0; index < allFilterOptions.size(); index++) {
                            FilterOption filterOption = allFilterOptions.get(index);

                            if (String.valueOf(facilityId).equals(filterOption.itemId())) {
                                filterOption.setChecked(true);
                                selectedFilterOption.add(filterOption);
                                facilityId = -1;
                                break;

                            }
                        }
                    }

                });
            }

        }

        @Override
        public void responseWSFacilitiesCategoryError() {

        }
    };


    private void addBLDGtoMap() {
        // Draws buildings into the map frame only when pins and drawings exist and the view is
        // still attached.
        if (mPinsArray != null && mMapArray != null
                && getView() != null) {
            addBldgMap(getContext(), (FrameLayout) getView().
                    findViewById(R.id.map_fragment), mMapArray, groupsArray, true);

        }
    }

    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> mapArray, ArrayList<PinsForDrawMap> pinsArray, ArrayList<MapGroup> mGroupsArray) {

        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {

                mPinsArray = pinsArray;
                mMapArray = mapArray;
                groupsArray = mGroupsArray;
                addBLDGtoMap();
            });
    }

    /**
     * Source-only annotation that limits error-code parameters to the four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOT_ERROR, LOCATION_SERVICE_DISABLED_ERROR, TOO_FAR_AWAY_FROM_COMPANION_ERROR, DREAMS_ENTITIES_NOT_FOUND_ERROR})
    private @interface ErrorMessageType {
    }

    /**
     * Loads the mixed screen. load starts up to three requests and sets mWsCounter to their
     * number; each success or error callback adds its results, counts down and calls
     * continueAfterWsResponse, which builds the list and map once the count reaches zero. The
     * loaded results stay cached for filterList and filterListWithCat.
     */
    private class FacilityCategoriesLoader implements WSFacilities.WSFacilitiesFilteredResponse,
            WSFacilities.WSFacilitiesResponse,
            WSCategoryDreams.WSCategoryDreamsRespones,
            WSMapOfCity.WSMapOfCityRespones,
            WSCategoriesFull.WSCategoriesListRespones {

        /**
         * Requests still outstanding; success and error callbacks both count down.
         */
        private int mWsCounter;

        private ArrayList<FacilityRealmModelNew> mLoadedFacilities;
        private ArrayList<DreamEntity> mLoadedDreams;
        private ArrayList<CategoryRealmModel> mLoaderCategories;

        /**
         * Held weakly, so pending requests do not keep the activity alive; callbacks are dropped
         * once it is gone.
         */
        private WeakReference<Activity> mActivity;

        FacilityCategoriesLoader(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        void load() {
            // Explicit id lists take priority over the display-all flags. Display-all categories
            // starts two requests: the full category list and the map-of-city dreams around the
            // companion.
            if (mActivity == null || mActivity.get() == null) {
                return;
            }

            List<WSBaseNew> wsList = new ArrayList<>();
            if (facilities != null && facilities.size() > 0) {
                String filterForFacilities = "attributes=" + TextUtils.join(",", facilities);

                WSFacilities wsFacilities =
                        new WSFacilities(mActivity.get(), filterForFacilities, this);
                wsList.add(wsFacilities);
            } else if (displayAllFacilities) {
                WSFacilities wsFacilities = new WSFacilities(this, mActivity.get());
                wsList.add(wsFacilities);
            }

            if (categories != null && categories.size() > 0) {
                String filterForCategories = TextUtils.join(",", categories);
                WSCategoryDreams wsCategoryDreams = new WSCategoryDreams(mActivity.get(),
                        filterForCategories, this);
                wsList.add(wsCategoryDreams);
            } else if (displayAllCategories) {
                CompanionDetailRealm companion = Companions.getCompanion();
                WSCategoriesFull ws = new WSCategoriesFull(mActivity.get(), this);
                wsList.add(ws);
                WSMapOfCity mapOfCity =
                        new WSMapOfCity(mActivity.get(), companion.getLon(), companion.getLat(), this);
                wsList.add(mapOfCity);
            }

            // The counter is set before any request starts, so no callback sees zero while others
            // are still pending.
            mWsCounter = wsList.size();

            // With no requests nothing is shown, since continueAfterWsResponse never runs.
            if(wsList.size() > 0) {
                for (WSBaseNew ws : wsList) {
                    ws.async(FragmentHelper.getNewProgress(MapWithListFragment.this));
                }
            }
        }

        // call after all three type of calls are done
        private void continueAfterWsResponse() {
            // Returns until the last response arrives, then hides the progress view and builds the
            // screen.
            if (mWsCounter > 0) {
                return;
            }

            if(getProgress() != null) {
                getProgress().setVisibility(View.GONE);
            }

            ArrayList<CategoryRealmModel> mLoadedCategories = new ArrayList<>();
            // Filter options are reduced to the categories the loaded dreams use. Example: dream
            // categories "4" and "7" with loaded ids 4 and 9 keep category 4.
            if(mLoaderCategories != null && mLoaderCategories.size() > 0) {
                if(mLoadedDreams != null && mLoadedDreams.size() > 0) {
                    for(int index = 0; index < mLoadedDreams.size(); index++) {
                        if(mLoadedDreams.get(index).getDream_categories() != null && mLoadedDreams.get(index).getDream_categories().size() > 0) {
                            for(int i =0; i< mLoadedDreams.get(index).getDream_categories().size(); i++) {

                                for (int j = 0; j < mLoaderCategories.size(); j++) {
                                    // Category ids on dreams are strings parsed as ints; a
                                    // non-numeric id throws NumberFormatException here.
                                    if(Integer.parseInt(mLoadedDreams.get(index).getDream_categories().get(i))==mLoaderCategories.get(j).getId()) {
                                        mLoadedCategories.add(mLoaderCategories.get(j));
                                    }
                                }
                            }
                        }
                    }

                    // The same category instance can match several dreams; the HashSet drops those
                    // repeats.
                    Set hs = new HashSet();
                    hs.addAll(mLoadedCategories);
                    allFilterOptions = new ArrayList<>(hs);
                    int categoryLoaded = mLoadedCategories.size();
                    try {
                        if (categoryLoaded > 0) {
                            // The filter icon shows only when at least one category matched; a
                            // missing button is ignored.
                            findExtraNavbarButton(R.id.filter_icon).setVisibility(View.VISIBLE);
                        } else {
                            findExtraNavbarButton(R.id.filter_icon).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // The first display uses all loaded results; filtering later calls setupListAndMap
            // with subsets.
            setupListAndMap(mLoadedDreams, mLoadedFacilities);

            if (mapDisplay == 3) {
                smallCellRecycler.post(() -> smallCellRecycler.scrollToFirstPosition());
            }
        }

        private void setupListAndMap(ArrayList<DreamEntity> dreams, ArrayList<FacilityRealmModelNew> facilities) {
            // Clears the map and rebuilds it: facility entries (type 5, no description) come
            // first, then dreams (type 1). The drawing data is added and drawn, then pins go on
            // the map.
            ArrayList<ListConteinerEntity> list = new ArrayList<>();

            clear();

            if (mLoadedFacilities != null) {
                if (mPinsArray == null) {
                    mPinsArray = new ArrayList<>();
                }
                if (mMapArray == null) {
                    mMapArray = new ArrayList<>();
                }
                if (groupsArray == null) {
                    groupsArray = new ArrayList<>();
                }

                if(facilities != null) {
                    for (FacilityRealmModelNew facility : facilities) {
                        if (facility.getMapsArray() != null && facility.getMapsArray().size() > 0) {
                            mMapArray.addAll(facility.getMapsArray());
                        }
                        if (facility.getGroupsArray() != null && facility.getGroupsArray().size() > 0) {
                            groupsArray.addAll(facility.getGroupsArray());
                        }
                        if (facility.getPinsArray() != null && facility.getPinsArray().size() > 0) {
                            mPinsArray.addAll(facility.getPinsArray());
                        }

                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setName(facility.getName());
                        entity.setType(5);
                        entity.setObject(facility);
                        entity.setShowDesc(false);

                        list.add(entity);
                    }
                }
            }

            addBLDGtoMap();

            if ((dreams != null)) {

                for (DreamEntity dream : dreams) {
                    ListConteinerEntity entity = new ListConteinerEntity();
                    entity.setHeader(false);
                    entity.setType(1);
                    entity.setObject(dream);
                    entity.setShowDesc(true);
                    list.add(entity);
                }

            }
            // Null lists are replaced with empty ones, so the pin call always gets both lists.
            setPinForDreamsFacilitiesMap(dreams == null ? new ArrayList<DreamEntity>() : dreams,
                    facilities == null ? new ArrayList<FacilityRealmModelNew>() : facilities, true);

            // In map-only mode the lists stay hidden instead of being refreshed.
            if (mapDisplay != 1) {
                adapterSmallCell.refresh(0, list);
                adapterBigCell.refresh(0, list);
            }else {
                smallCellRecycler.setVisibility(View.GONE);
                bigCellRecycler.setVisibility(View.GONE);
            }
        }


        void filterListWithCat(ArrayList<FilterOption> filterOptions) {

            ArrayList<DreamEntity> filteredDreams = new ArrayList<>();
            ArrayList<FacilityRealmModelNew> filteredFacilities = new ArrayList<>();
            if (filterOptions != null && filterOptions.size() > 0) {
                if (mLoadedDreams != null) {
                    for (DreamEntity dream : mLoadedDreams) {
                        if (dream.getDream_categories() != null && dream.getDream_categories().size() > 0) {
                            for (String id : dream.getDream_categories()) {

                                for (FilterOption filterOption : filterOptions) {

                                    if (filterOption.isChecked() && filterOption.itemId().equalsIgnoreCase(id)) {
                                        filteredDreams.add(dream);
                                    }

                                }
                            }
                        }
                    }
                }
            } else {
                if (mLoadedDreams != null) {
                    filteredDreams.addAll(mLoadedDreams);
                }

                if (mLoadedFacilities != null) {
                    filteredFacilities.addAll(mLoadedFacilities);
                }
            }

            setupListAndMap(filteredDreams, filteredFacilities);
        }

        void filterList(String query) {
            // Matches names against the query by lower-case substring; items with no name are
            // skipped. An empty or null query shows every cached dream and facility.
            ArrayList<DreamEntity> filteredDreams = new ArrayList<>();
            ArrayList<FacilityRealmModelNew> filteredFacilities = new ArrayList<>();
            if (query != null && query.length() > 0) {
                if (mLoadedDreams != null) {
                    for (DreamEntity dream : mLoadedDreams) {
                        String lcName = dream.getName();
                        if (lcName != null) {
                            lcName = lcName.toLowerCase();
                        } else {
                            continue;
                        }
                        // Matching compares the lower-cased names against the lower-cased query.
                        // Items with no name are skipped.
                        if (lcName.contains(query.toLowerCase())) {
                            filteredDreams.add(dream);
                        }
                    }
                }

                if (mLoadedFacilities != null) {
                    for (FacilityRealmModelNew facility : mLoadedFacilities) {
                        String lcName = facility.getName();
                        if (lcName != null) {
                            lcName = lcName.toLowerCase();
                        } else {
                            continue;
                        }
                        if (lcName.contains(query.toLowerCase())) {
                            filteredFacilities.add(facility);
                        }
                    }
                }
            } else {
                if (mLoadedDreams != null) {
                    filteredDreams.addAll(mLoadedDreams);
                }

                if (mLoadedFacilities != null) {
                    filteredFacilities.addAll(mLoadedFacilities);
                }
            }

            setupListAndMap(filteredDreams, filteredFacilities);
        }

        @Override
        public void responseWSFacilities(ArrayList<FacilityRealmModelNew> array) {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    if (mLoadedFacilities == null) {
                        mLoadedFacilities = new ArrayList<>();
                    }
                    if (array != null) {
                        mLoadedFacilities.addAll(array);
                    }
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSFacilitiesFiletered(ArrayList<FacilityRealmModelNew> array) {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    if (mLoadedFacilities == null) {
                        mLoadedFacilities = new ArrayList<>();
                    }
                    if (array != null) {
                        mLoadedFacilities.addAll(array);
                    }
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSFacilitiesError() {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSCategoryDreams(ArrayList<DreamEntity> array, int page, boolean lastPage) {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    if (mLoadedDreams == null) {
                        mLoadedDreams = new ArrayList<>();
                    }
                    if (array != null) {
                        mLoadedDreams.addAll(array);
                    }
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSCategoryDreamsError() {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSMapOfCity(ArrayList<DreamEntity> array) {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    if (mLoadedDreams == null) {
                        mLoadedDreams = new ArrayList<>();
                    }
                    if (array != null) {
                        mLoadedDreams.addAll(array);
                    }
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSMapOfCityError() {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        @Override
        public void responseWSCategoriesList(ArrayList<CategoryRealmModel> array) {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    if (mLoaderCategories == null) {
                        mLoaderCategories = new ArrayList<>();
                    }
                    if (array != null) {
                        mLoaderCategories.addAll(array);
                    }
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }

        /**
         * A failed request still counts as finished, so the other results are shown.
         */
        @Override
        public void responseWSCategoriesListError() {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().runOnUiThread(() -> {
                    mWsCounter--;
                    continueAfterWsResponse();
                });
        }
    }

    /**
     * Scrolls the other list to match this one when scrolling stops, moving it by a fixed position
     * difference and a scaled pixel offset.
     */
    private class BoundedOnScrollListener extends RecyclerView.OnScrollListener {

        private WeakReference<RecyclerView> mOtherRecycler;
        private int mFirstPositionDiff;

        BoundedOnScrollListener(RecyclerView otherRecycler, int positionsDiff) {
            mOtherRecycler = new WeakReference<>(otherRecycler);
            mFirstPositionDiff = positionsDiff;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only an idle state syncs, so the other list does not jump while the user is still
            // scrolling.
            if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager sourceLayoutManager = (LinearLayoutManager) layoutManager;
            RecyclerView.LayoutManager destRecyclerLayoutManager = null;

            try {
                int firstPosition = sourceLayoutManager.findFirstVisibleItemPosition();
                if (mOtherRecycler != null && mOtherRecycler.get() != null &&
                        mOtherRecycler.get().getLayoutManager() instanceof LinearLayoutManager) {
                    destRecyclerLayoutManager = mOtherRecycler.get().getLayoutManager();
                }

                // The target is clamped at 0. Example: difference -3 from the big list turns first
                // position 5 into 8; difference 3 from the small list turns 2 into 0.
                int correctFirstPosition = Math.max(0, firstPosition - mFirstPositionDiff);
                if (destRecyclerLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager destLayoutManager = (LinearLayoutManager) destRecyclerLayoutManager;
                    int startOffset = getScaledOffset(recyclerView, mOtherRecycler.get());
                    destLayoutManager.scrollToPositionWithOffset(correctFirstPosition,
                            startOffset);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Finds startOffset for other recycler to scrollTo, based on first and last items in other
         * recycler and the same items in other recycler and difference between other recycler first
         * items position and current.
         */
        private int getScaledOffset(RecyclerView current, RecyclerView other) {
            // Example: first view top -40 px with a 200 px last view here and a 100 px last view
            // in the other list gives -40 * (100 / 200) = -20. The result is 0 when the top or
            // either height is 0.
            if (current == null ||
                    !(current.getLayoutManager() instanceof LinearLayoutManager) ||
                    other == null ||
                    !(other.getLayoutManager() instanceof LinearLayoutManager)
                    ) {
                return 0;
            }

            int currentRecyclerLastVisiblePosition =
                    ((LinearLayoutManager) current.getLayoutManager()).findLastVisibleItemPosition();
            int currentRecyclerFirstVisiblePosition =
                    ((LinearLayoutManager) current.getLayoutManager()).findFirstVisibleItemPosition();

            int otherRecyclerLastVisiblePosition =
                    ((LinearLayoutManager) other.getLayoutManager()).findLastVisibleItemPosition();

            View currentRecyclerLastVisibleView =
                    current.getLayoutManager().findViewByPosition(currentRecyclerLastVisiblePosition);
            View currentRecyclerFirstVisibleView =
                    current.getLayoutManager().findViewByPosition(currentRecyclerFirstVisiblePosition);
            View otherRecyclerLastVisibleView =
                    other.getLayoutManager().findViewByPosition(otherRecyclerLastVisiblePosition);

            int currentRecyclerLastVisibleViewHeight = 0;
            int otherRecyclerLastVisibleViewHeight = 0;
            int currentRecyclerViewFirstVisibleViewTop = 0;

            if (currentRecyclerLastVisibleView != null) {
                currentRecyclerLastVisibleViewHeight = currentRecyclerLastVisibleView.getMeasuredHeight();
            }
            if (otherRecyclerLastVisibleView != null) {
                otherRecyclerLastVisibleViewHeight = otherRecyclerLastVisibleView.getMeasuredHeight();
            }
            if (currentRecyclerFirstVisibleView != null) {
                currentRecyclerViewFirstVisibleViewTop = currentRecyclerFirstVisibleView.getTop();
            }

            if (currentRecyclerViewFirstVisibleViewTop != 0 && currentRecyclerLastVisibleViewHeight != 0 && otherRecyclerLastVisibleViewHeight != 0) {
                return (int) (currentRecyclerViewFirstVisibleViewTop * ((float) otherRecyclerLastVisibleViewHeight / currentRecyclerLastVisibleViewHeight));
            } else {
                return 0;
            }
        }
    }
}
