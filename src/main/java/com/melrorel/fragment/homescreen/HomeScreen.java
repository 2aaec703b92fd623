/*
 * Builds and runs the home page for one companion. It reads the companion's CompanionDetailRealm
 * and HomeEntity from Realm and asks WSHome for home data when none is cached. It then lays out
 * the background, logo, navbar tints, top pager, bottom deep-link icons and a grid or list of
 * companion items whose taps open other pages. Third-party-app companions get a panel that opens
 * or installs that app instead. homeType, set in onCreate and possibly changed by a
 * companion-details response, picks the styling in most helpers. Web-service callbacks post to the
 * UI thread, and swipe-to-refresh re-requests details and home data together.
 */
package com.melrorel.fragment.homescreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.ARActivity;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.HomeAdapter;
import com.melrorel.adapters.HomeScaledItemsAdapter;
import com.melrorel.component.CompanionSwitchView;
import com.melrorel.component.CustomConstraintLayout;
import com.melrorel.component.CustomListView;
import com.melrorel.component.PagerProgressDots;
import com.melrorel.component.RecyclerItemClickListener;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.RoundedFrameLayout;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.CompanionItems;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HeatWarningForecastLocation;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.HomeEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.ArFragment;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.fragment.CurrentWeatherFragment;
import com.melrorel.fragment.EventCountDownDetailFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilitiesCategoryListFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.GetDirectionFragment;
import com.melrorel.fragment.HappyHoursFragment;
import com.melrorel.fragment.HelfpullInfoCategoryFragment;
import com.melrorel.fragment.HelpfulInfoFragment;
import com.melrorel.fragment.LatestNews;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.MapListFragment;
import com.melrorel.fragment.NewSearchFragment;
import com.melrorel.fragment.NewestDreamFragment;
import com.melrorel.fragment.ServicesListFragment;
import com.melrorel.fragment.TicketsListFragment;
import com.melrorel.fragment.TrailsListFragment;
import com.melrorel.fragment.UpcomingCalendarEventsFragment;
import com.melrorel.fragment.UpcomingEventsFragment;
import com.melrorel.fragment.WhereToGoNextFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsGeoMapFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.offline.OfflineSettingsFragment;
import com.melrorel.fragment.trails.TrailContentGateFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.GridSpacingItemDecoration;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapOfTbHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoteFontUtils;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSHome;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMyList;

import io.realm.RealmList;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class HomeScreen extends BaseFragment implements WSHome.wsHome, WSMyList.WSMyListResponse, RecyclerItemClickListener.OnItemClickListener, WSCompanionDetails.WSCompanionDetailsRespones, CustomListView.OnItemClickListener, WSMapDrawings.WSMapDrawingsForNearbyInterface {

    /**
     * Values of homeType. -1 is assigned in onCreate for companions whose detail says isThirdApp;
     * the others come from getUi_type_on_home(). updateHomeView sends ROWS (2) to prepareList and
     * every other value to prepareGrid, and the style helpers switch on these constants. A
     * homeType of 0, which is left when no detail was cached in onCreate, matches none of their
     * cases except the default in prepareLogo.
     */
    public static final int THIRD_APP_HOME = -1;
    public static final int TWO_COLUMN_LARGE_BACKGROUND_PHOTO = 1;
    public static final int ROWS = 2;
    public static final int TWO_COLUMN_ICON_PHOTO = 3;
    public static final int PHOTO_HOME = 4;
    public static final int ROWS_ALL_SAME_SIZE = 5;

    /**
     * Home data rendered by updateHomeView; filled from Realm by callWS or replaced by
     * wsHomeResponse. While it is null, updateHomeView only switches views and shows hints,
     * building none of the page content.
     */
    private HomeEntity homeEntity;
    private View homeScreen;
    private CompanionSwitchView companionSwitchView;
    /**
     * Companion code taken from the "com" argument in onCreate. Most lookups use
     * Config.wsCompanion when it is null, but prepareBG (PHOTO_HOME case), prepareLogo and
     * createThirdAppHome query with it as it stands.
     */
    private String companionName;
    private SwipeRefreshLayout mSwipe;
    /**
     * Digit views of the current countdown cell, assigned in prepareCountDownEvent and rewritten
     * by each setTimer tick; only the most recently built countdown cell is tracked.
     */
    private TypefacedTextView hTV, mTV, dayTV;
    private EventRealmModel event;
    private ArRealmObject ar_intro;
    /**
     * Layout style of the page, one of the constants above; read by prepareBG, prepareLogo,
     * prepareNavbarIcon, setnavbarUnderlogo, prepareTopItemsBg, the pager, the grid sizing and the
     * bottom menu tints.
     */
    private int homeType;
    private CustomListView list;
    private HomeAdapter adapter;
    private NestedScrollView scroll;
    private HomeScaledItemsAdapter scaledAdapter;
    private boolean mShouldShowSearchOnNavbar;
    /**
     * Categories of the companion items, appended by prepareGrid, prepareList and
     * prepareLinearRecyclerView each time they run. categoryClickHandle's case 12 looks a tapped
     * item's category up here by id and uses the first entry when no id matches.
     */
    private ArrayList<CategoryRealmModel> categories;
    private boolean tempInF;
    /**
     * Spacing decoration the grid carries in PHOTO_HOME. It is kept so the next prepareGrid can
     * remove it before adding a new one; without that, each rebuild would leave one more
     * decoration on the grid.
     */
    private RecyclerView.ItemDecoration spaceIterator;
    /**
     * Number of WSHome requests callWS has made because no HomeEntity was cached. It lives on the
     * fragment, not the view, so it counts across view recreations and stops further requests
     * after the third.
     */
    private int homeRepeatCount;

    /**
     * Set by two of the newInstance overloads. It is a plain field rather than an argument, so it
     * holds only on instances built through those factories.
     */
    public boolean isthirdapp;
    /**
     * Default companion-switch handler: stores the chosen code in Config.wsCompanion, logs an
     * app_launch analytics event for the current companion, rebuilds the MainActivity menu and
     * progress graphic, then navigates to a fresh home screen. The casts require the host activity
     * to be MainActivity. createHomeView hands this field to the CompanionSwitchView, so
     * setListener only takes effect when called before the view is created, as the factories do.
     */
    CompanionSwitchView.changeHomePage listener =new CompanionSwitchView.changeHomePage() {
        @Override
        public void setHomePage(String wsCompanion) {
            Config.wsCompanion = wsCompanion;
            FragmentHelper.thirdAppFirebaseAnalitics(HomeScreen.this.getContext(), Companions.getCompanion().getName(), "app_launch");
            ((MainActivity) getLifecycleActivity()).reinitMenu(wsCompanion);
            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
            FragmentHelper.goToHomeScreen(getLifecycleActivity());
        }
    };

    /**
     * Loading flags: swipe-to-refresh clears both, wsHomeResponse or callWS sets mHomeLoaded back,
     * and the companion-details callbacks set mCompanionDetailsLoaded. finishRefresh reads
     * mHomeLoaded.
     */
    private boolean mCompanionDetailsLoaded = true;
    private boolean mHomeLoaded = true;

    /**
     * Every overload stores the companion code under "com", which onCreate reads back into
     * companionName; this one also sets isthirdapp.
     */
    public static HomeScreen newInstance(String com, boolean isthirdapp) {
        Bundle args = new Bundle();
        args.putString("com", com);
        HomeScreen homeScreen = new HomeScreen();
        homeScreen.setArguments(args);
        homeScreen.isthirdapp = isthirdapp;
        return homeScreen;
    }

    public static HomeScreen newInstance(String com) {
        Bundle args = new Bundle();
        args.putString("com", com);
        HomeScreen homeScreen = new HomeScreen();
        homeScreen.setArguments(args);
        return homeScreen;
    }

    public static HomeScreen newInstance(String com, CompanionSwitchView.changeHomePage listener) {
        Bundle args = new Bundle();
        args.putString("com", com);
        HomeScreen homeScreen = new HomeScreen();
        homeScreen.setListener(listener);
        homeScreen.setArguments(args);
        return homeScreen;
    }

    /**
     * Combines the flag and listener overloads; the listener is set before the fragment is shown,
     * which is when createHomeView reads it.
     */
    public static HomeScreen newInstance(String com, boolean isthirdapp,CompanionSwitchView.changeHomePage listener) {
        Bundle args = new Bundle();
        args.putString("com", com);
        HomeScreen homeScreen = new HomeScreen();
        homeScreen.isthirdapp = isthirdapp;
        homeScreen.showMenuButton();
        homeScreen.setListener(listener);
        homeScreen.setArguments(args);
        return homeScreen;
    }

    /**
     * Replaces the companion-switch handler; it must run before createHomeView to reach the
     * CompanionSwitchView.
     */
    public void setListener(CompanionSwitchView.changeHomePage listener) {
        this.listener = listener;
    }

    /**
     * Chooses which extra navbar buttons appear. It reads two details: the main companion's
     * (BaseActivity.mainCompanion) for sub-companions, and the current one's (Config.wsCompanion)
     * for the offline flags. A null result means no extra button.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        CompanionDetailRealm wsCompanionDetail = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);

        // Offline: count the companions whose offline data is ready. With two or more ready, the
        // switch button appears, plus the offline toggle when the current companion has offline
        // mode enabled. With zero or one ready, only the offline toggle appears, so the user can
        // still leave offline mode. For example, three ready packages with offline mode enabled
        // give both buttons.
        if (OfflineUtils.isOffline(getContext())) {
            ArrayList<OfflineSettingsRealmModel> list = new ArrayList<OfflineSettingsRealmModel>(RealmManager.getRealmListAllObject(OfflineSettingsRealmModel.class));

            int readyCount = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isReadyToWork()) {
                    readyCount++;
                }
            }
            if (readyCount > 1) {
                if (wsCompanionDetail != null && wsCompanionDetail.isOfflne_mode_enabled())
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                else
                    return new int[]{R.id.switch_companion};
            } else {
                return new int[]{R.id.offline_switch};
            }

        } else {
            // Online: the switch button appears when more than one companion is cached, or when
            // the main companion has isUse_tb_home set and at least one sub-companion. The offline
            // toggle is added only when the current companion has offline mode enabled and has map
            // data, meaning a positive map timestamp or the world tile set.
            ArrayList<CompanionDetailRealm> list = new ArrayList<CompanionDetailRealm>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isDownloaded_to_offline();
            }
            if (list.size() > 1) {
                if (wsCompanionDetail != null && wsCompanionDetail.isOfflne_mode_enabled() && (wsCompanionDetail.getTimestampMap() > 0 || wsCompanionDetail.isUse_world_map_tiles_set())) {
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                } else {
                    return new int[]{R.id.switch_companion};
                }
            } else if (companionDetailRealm != null && companionDetailRealm.isUse_tb_home() && companionDetailRealm.getSubcompanionArray() != null && companionDetailRealm.getSubcompanionArray().size() > 0) {
                if (wsCompanionDetail != null && wsCompanionDetail.isOfflne_mode_enabled() && ((wsCompanionDetail.getTimestampMap() > 0 || wsCompanionDetail.isUse_world_map_tiles_set())))
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                else
                    return new int[]{R.id.switch_companion};
            } else if (wsCompanionDetail != null && wsCompanionDetail.isOfflne_mode_enabled() && ((wsCompanionDetail.getTimestampMap() > 0 || wsCompanionDetail.isUse_world_map_tiles_set())))
                return new int[]{R.id.offline_switch};
            else return null;
        }
    }

    /**
     * Applies mShouldShowSearchOnNavbar to the navbar search icon. setBottomMenu sets the flag and
     * calls this; a search item in the bottom menu clears it, as does createThirdAppHome.
     */
    @Override
    public void refresh() {
        if (mShouldShowSearchOnNavbar) {
            showNavbarIcon();
        } else {
            hideNavbarIcon();
        }
    }

    /**
     * Detaches the refresh listener, whose lambda refers to this fragment, and drops the
     * SwipeRefreshLayout reference; finishRefresh checks mSwipe for null, so later callbacks skip
     * the spinner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSwipe != null) {
            mSwipe.setOnRefreshListener(null);
        }
        mSwipe = null;
    }

    /**
     * Resolves companionName and homeType before the view exists, because createHomeView already
     * calls prepareBG and prepareLogo, which switch on homeType. If no CompanionDetailRealm is
     * cached for the code, homeType stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            companionName = getArguments().getString("com");

        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
        if (companionDetailRealm != null) {
            homeType = companionDetailRealm.isThirdApp() ? -1 : companionDetailRealm.getUi_type_on_home();
        }
        showMenuButton();
        categories=new ArrayList<>();

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createHomeView(inflater, container);
    }

    /**
     * Wires the navbar tap to open the companion list, shows the first heat-warning forecast when
     * online, then builds either the third-party-app panel or the normal home through callWS. When
     * no CompanionDetailRealm is cached, neither runs and the page body stays empty until a home
     * response arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
        View navbar = getNavbar();
        if (navbar != null)
            navbar.setOnClickListener(v -> {
                LLog.INSTANCE.e("navbar", "navbar");
                if (companionSwitchView != null)
                    companionSwitchView.manageList(null);

            });

        if (companionDetailRealm != null) {
                   if(!OfflineUtils.isOffline(getContext())&&companionDetailRealm.getHeat_warining_location()!=null&&companionDetailRealm.getHeat_warining_location().size()>0) {
                       HeatWarningForecastLocation forecastLocation = companionDetailRealm.getHeat_warining_location().get(0);
                       showWeatherInfo(forecastLocation.getWeather_code(), forecastLocation.getTemp_max(), forecastLocation.getTemp_min());
                   }

            if (companionDetailRealm.isThirdApp()) {
                createThirdAppHome(getView());
            } else {
                callWS();
            }
        }
        // Any exception here is swallowed, leaving the switch button without this listener;
        // getExtraImgButtonIds does not always include that button.
        try {
            findExtraNavbarButton(R.id.switch_companion).setOnClickListener(this);
        }catch (Exception e){

        }
    }

    /**
     * Grid taps from RecyclerItemClickListener are routed by the CompanionItems tag of the tapped
     * view.
     */
    @Override
    public void onItemClick(View view, int position) {
        categoryClickHandle(view);
    }

    /**
     * Maps a CompanionItems type code to the page it opens. It returns true only when the view's
     * tag is a CompanionItems with a handled type (1 to 13 and 16 to 22), which makes onClick stop
     * there. Any other tag or type, such as 14 or 15, returns false, so onClick falls through to
     * its id switch.
     */
    private boolean categoryClickHandle(View view) {
        if (view.getTag() instanceof CompanionItems) {
            switch (((CompanionItems) view.getTag()).getType()) {
                case 1:
                    addPage(new CategoriesFragment());
                    return true;
                case 2:
                    // Events: an event-list URL goes to FragmentHelper.showInternetDialog first;
                    // otherwise the calendar view or the plain upcoming list opens, depending on
                    // isShow_calendar_event.
                    if (Companions.getCompanion() != null && Companions.getCompanion().getEvent_list_url() != null && !Companions.getCompanion().getEvent_list_url().equals("")) {
                        FragmentHelper.showInternetDialog(getLifecycleActivity(), Companions.getCompanion().getEvent_list_url(), getLifecycleActivity().getString(R.string.event));
                    } else if (Companions.getCompanion().isShow_calendar_event()) {
                        addPage(new UpcomingCalendarEventsFragment());
                    } else {
                        addPage(new UpcomingEventsFragment());
                    }
                    return true;
                case 3:
                    // Map: the map list page when enabled, else whatever MapOfTbHelper supplies; a
                    // null fragment means the tap does nothing.
                    if (Companions.getCompanion().isDisplay_map_list_page())
                        addPage(new MapListFragment());
                    else {
                        Fragment fragment = MapOfTbHelper.getMapFragment();
                        if (fragment != null) addPage(fragment);
                    }
                    return true;
                case 4:
                    addPage(MapWithListFragment.newInstance(R.id.app_popular_dream));
                    return true;
                case 5:

                    // My list needs a logged-in session; without one, a yes/no dialog offers
                    // JoinNowFragment on confirm.
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        FragmentHelper.openOnMyList(this);
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setCancelText("  " + getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                                .setTitleText(getLifecycleActivity().getString(R.string.not_loggedin))
                                .setContentText(getLifecycleActivity().getString(R.string.do_you_want_login))
                                .setConfirmClickListener(sDialog -> {
                                    sDialog.dismissWithAnimation();

                                    FragmentHelper.addPage(this, JoinNowFragment.newInstance());

                                })
                                .show();
                    }
                    return true;

                case 6:
                    // With beacons enabled, the page depends on the map drawings, so they are
                    // fetched first and wsMapDrawings opens the page; otherwise the nearby map
                    // opens directly.
                    if (Companions.getCompanion() != null && Companions.getCompanion().isUse_beacons_for_nearby()) {
                        new WSMapDrawings(getContext(), this).async(FragmentHelper.getNewProgress(this));
                    } else
                        addPage(MapWithListFragment.newInstance(R.id.app_whats_nearby));
                    return true;
                case 7:
                    addPage(new LatestNews());
                    return true;
                case 8:
                    addPage(new NewestDreamFragment());
                    return true;
                case 9:
                    addPage(MapWithListFragment.newInstance(R.id.app_tour_packages));
                    return true;
                case 10: {
                    CompanionDetailRealm companionDetailRealm;
                    companionDetailRealm = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
                    // A single-trail companion opens that trail directly; a single trail id of -1
                    // or lower means the trail list.
                    if (companionDetailRealm != null && companionDetailRealm.getSingle_trail_id() > -1) {
                        addPage(TrailContentGateFragment.newInstance(companionDetailRealm.getSingle_trail_id()));
                    } else {
                        addPage(new TrailsListFragment());
                    }
                    return true;
                }
                case 11: {
                    CompanionDetailRealm companionDetailRealm = RealmManager.<CompanionDetailRealm>getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                    if (companionDetailRealm != null && companionDetailRealm.isUser_filter_on_map())
                        addPage(MapWithListFragment.newInstance(R.id.app_find_facilities));
                    else
                        addPage(new FacilitiesCategoryListFragment());
                    return true;
                }
                case 12: {
                    // Looks the item's category up among those collected by the grid or list
                    // builders. When its id is absent, the first collected category is used, so
                    // categories must not be empty here.
                    CategoryRealmModel category = getCategory(((CompanionItems) view.getTag()).getCategory().getId());
                    if (category == null) {
                        category = categories.get(0);
                    }
                    LLog.INSTANCE.e("category", category.getName() + " aa");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", category.getId());
                    bundle.putInt("filter", 0);
                    addPage(MapWithListFragment.newInstance(R.id.app_category, category.getId(), category.getName(), null));
                    return true;
                }
                case 13:
                    addPage(new HappyHoursFragment());
                    return true;
                case 16:
                    addPage(new ServicesListFragment());
                    return true;
                case 17:
                    addPage(NewDreamFragment.newInstance(((CompanionItems)view.getTag()).getDream().getId()));
                    return true;
                case 18:
                    if(Companions.getCompanion().getHome_ticket_url()!= null && Companions.getCompanion().getHome_ticket_url().length()>0) {
                        FragmentHelper.showInternetDialog(getLifecycleActivity(), Companions.getCompanion().getHome_ticket_url());
                    }else{
                        FragmentHelper.addPage(this, new TicketsListFragment());
                    }
                    return true;
                case 19:
                    addPage(new GetDirectionFragment());
                    return true;
                case 20:
                    addPage(new WhereToGoNextFragment());
                    return true;
                case 21: {
                    CompanionItems item = (CompanionItems) view.getTag();
                    addPage(MapWithListFragment.newInstance(R.id.app_category, item.getCatId(), item.getCatName()));
                    return true;
                }
                // Same choice as case 3, but through setPage instead of addPage.
                case 22:
                    if (Companions.getCompanion().isDisplay_map_list_page())
                        setPage(new MapListFragment());
                    else {
                        Fragment fragment = MapOfTbHelper.getMapFragment();
                        if (fragment != null) setPage(fragment);
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClicked(View view) {
        onClick(view);
    }

    /**
     * Handles every click of the page, in order. The switch button opens the companion list, and
     * the offline toggle flips offline mode or points to the offline settings. Then
     * categoryClickHandle gets the view and, if it does not claim it, the id switch below picks a
     * page; unknown ids go to super.onClick. Because the category check comes first, a
     * CompanionItems tag wins over the view id.
     */
    @Override
    public void onClick(View v) {
        LLog.INSTANCE.e("click", v.getId() + " "+R.id.switch_companion);
        if (v.getId() == R.id.switch_companion) {
            LLog.INSTANCE.e("switch", "companion");
            companionSwitchView.manageList(null);

        }
        // Looked up on every click, keyed by the current companion's code; only the offline toggle
        // uses it.
        OfflineSettingsRealmModel offlineSettingsRealmModel = RealmManager.getSingleObject("code", Companions.getCompanion().getCode(), OfflineSettingsRealmModel.class);

        if (v.getId() == R.id.offline_switch) {
            if (offlineSettingsRealmModel != null && offlineSettingsRealmModel.isReadyToWork()) {
                // Leaving offline mode exits first and then saves enabled=false; entering saves
                // enabled=true first and then enters. Without a ready package, the dialog below
                // offers OfflineSettingsFragment for Config.wsCompanion.
                if (OfflineUtils.isOffline(getContext())) {
                    OfflineUtils.exitOfflineMode(getContext(), null);

                    offlineSettingsRealmModel.setEnabled(false);
                    RealmManager.insertRecordinRealm(offlineSettingsRealmModel);

                } else {
                    offlineSettingsRealmModel.setEnabled(true);
                    RealmManager.insertRecordinRealm(offlineSettingsRealmModel);
                    OfflineUtils.enterOfflineMode(getContext(), null);
                }
            } else {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE).
                        setTitleText("").setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.cancel_btn) + "  ")
                        .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.go_to_manager) + "  ")
                        .setContentText(getString(R.string.enable_offline_popup_text, Config.wsCompanion))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            FragmentHelper.addPage(this, OfflineSettingsFragment.newInstance(Config.wsCompanion));

                        })
                        .show();
            }
        }
        if (categoryClickHandle(v)) return;
        switch (v.getId()) {
            case R.id.ar_home_bottom:
                FragmentHelper.addPage(this, new ArFragment());
                break;
            case R.id.food_home_bottom:
                FragmentHelper.addPage(this, MapWithListFragment.newInstance(R.id.app_food_and_drinks));
                break;
            case R.id.lodging_home_bottom:
                FragmentHelper.addPage(this, MapWithListFragment.newInstance(R.id.app_lodging));
                break;
            case R.id.events_home_bottom:
                if (Companions.getCompanion() != null && Companions.getCompanion().isShow_calendar_event()) {
                    FragmentHelper.addPage(this, new UpcomingCalendarEventsFragment());
                } else {
                    FragmentHelper.addPage(this, new UpcomingEventsFragment());
                }
                break;
            case R.id.ticketing_home_bottom:
                if(Companions.getCompanion().getHome_ticket_url()!= null && Companions.getCompanion().getHome_ticket_url().length()>0) {
                    FragmentHelper.showInternetDialog(getLifecycleActivity(), Companions.getCompanion().getHome_ticket_url());
                }else{
                    FragmentHelper.addPage(this, new TicketsListFragment());
                }
                break;
            case R.id.service_home_bottom:
                FragmentHelper.addPage(this, new ServicesListFragment());
                break;
            case R.id.on_my_list_home_bottom:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.openOnMyList(this);
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setCancelText("  " + getString(R.string.no_big) + "  ")
                            .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                            .setTitleText(getLifecycleActivity().getString(R.string.not_loggedin))
                            .setContentText(getLifecycleActivity().getString(R.string.do_you_want_login))
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismissWithAnimation();
                                FragmentHelper.addPage(this, JoinNowFragment.newInstance());

                            })
                            .show();
                }


                break;
            case R.id.info_home_bottom:
                if(Companions.getCompanion().getHelpfulinfo_category_count()>0) {
                    FragmentHelper.addPage(this, new HelfpullInfoCategoryFragment());
                }else{
                    FragmentHelper.addPage(this, HelpfulInfoFragment.newInstance(-1));
                }
                break;
            case R.id.weather_home_bottom:
                FragmentHelper.addPage(this, new CurrentWeatherFragment());

                break;
            case R.id.search_icon:
            case R.id.search_home_bottom:
                FragmentHelper.addPage(this, NewSearchFragment.newInstance());

                break;
            case R.id.count_down_view:
                // Both countdown views carry the HomeEntity set by setCountDownEvent. The detail
                // page opens only while its countdown flag is on, and is given the
                // "countDownEvent" string and the entity's code.
                if (v.getTag() instanceof  HomeEntity&&((HomeEntity)v.getTag()).isCountdown_on_home()) {
                    FragmentHelper.addPage(this, new EventCountDownDetailFragment(), "countDownEvent", ((HomeEntity)v.getTag()).getCode());
                }
                break;
            case R.id.click:
                if (v.getTag() instanceof  HomeEntity&&((HomeEntity)v.getTag()).isCountdown_on_home()) {
                    FragmentHelper.addPage(this, new EventCountDownDetailFragment(), "countDownEvent", ((HomeEntity)v.getTag()).getCode());
                }
                break;
            case R.id.highlight_dream:
                // The limited-features page is used only when both the dream and the companion
                // enable limited features; every other dream opens NewDreamFragment.
                if (v.getTag() instanceof DreamEntity) {
                    DreamEntity dream = (DreamEntity) v.getTag();
                    if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature())
                        FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
                    else
                        FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
                }
                break;
            case R.id.event_name:
            case R.id.event_date:
            case R.id.event_image:
            case R.id.event:
                // setNextEvent tags the image, date, name and root of the next-event cell with its
                // EventRealmModel, so a tap on any of them opens EventDetailFragment with that
                // event_id.
                if (v.getTag() instanceof EventRealmModel) {
                    EventRealmModel eventRealmModel= (EventRealmModel) v.getTag();

                    Bundle bundle=new Bundle();
                    bundle.putInt("event_id",eventRealmModel.getEventId());
                    EventDetailFragment eventDetailFragment=new EventDetailFragment();
                    eventDetailFragment.setArguments(bundle);
                    addPage(eventDetailFragment);
                }
                break;
            // Already handled at the top; this empty case keeps the switch button from reaching
            // super.onClick.
            case R.id.switch_companion:
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Linear search by id; it returns null for an empty list or no match, and the first match when
     * the list holds repeats.
     */
    private CategoryRealmModel getCategory(int id) {
        if (categories != null && categories.size() > 0) {
            for (CategoryRealmModel cat : categories) {
                if (cat.getId() == id) {
                    return cat;
                }
            }
        }

        return null;
    }

    /**
     * Renders from the cached HomeEntity when there is one. Otherwise it requests WSHome, whose
     * response rebuilds the page, as long as fewer than three requests have been made; once
     * homeRepeatCount reaches 3 it renders with a null entity. For example, with nothing cached,
     * the first three view creations each send one request and the fourth only switches the views.
     */
    private void callWS() {
        if (companionName != null) {
            homeEntity = RealmManager.getSingleObject("code", companionName, HomeEntity.class);
            if (homeEntity == null && homeRepeatCount < 3) {
                homeRepeatCount++;
                LLog.INSTANCE.e("callWs", homeRepeatCount + " re");
                new WSHome(getLifecycleActivity(), companionName, this).async(FragmentHelper.getNewProgress(this));
            } else {
                mHomeLoaded = true;
                finishRefresh();
                updateHomeView(getView());
            }
        } else {
            homeEntity = RealmManager.getSingleObject("code", Config.wsCompanion, HomeEntity.class);
            if (homeEntity == null && homeRepeatCount < 3) {
                homeRepeatCount++;
                LLog.INSTANCE.e("callWs", homeRepeatCount + " else");
                new WSHome(getLifecycleActivity(), Config.wsCompanion, this).async(FragmentHelper.getNewProgress(this));
            } else {
                mHomeLoaded = true;
                finishRefresh();
                updateHomeView(getView());
            }
        }
    }

    /**
     * Posts to the UI thread and stops the spinner if it is still showing. It is skipped when the
     * fragment has no activity, so callbacks arriving after detach do nothing here.
     */
    private void finishRefresh() {
        if (getLifecycleActivity() != null) {

            getLifecycleActivity().runOnUiThread(() -> {
                if (mSwipe != null && mSwipe.isRefreshing()) {
                    mSwipe.setRefreshing(false);
                }
                if (mHomeLoaded) {
                    if (mSwipe != null) {

                    }
                }
            });
        }
    }

    public void showNavbarIcon() {
        View vh = findExtraNavbarButton(R.id.search_icon);
        if (vh != null) vh.setVisibility(View.VISIBLE);
    }

    public void hideNavbarIcon() {
        View vh = findExtraNavbarButton(R.id.search_icon);
        if (vh != null) vh.setVisibility(View.GONE);
    }

    /**
     * Inflates the home layout and sets up what does not depend on home data: the background and
     * logo, which already need homeType, the companion switcher with the current listener, and
     * swipe-to-refresh. A tap on the switcher passes the current Config.wsCompanion to manageList,
     * while the navbar tap in onViewCreated passes null.
     */
    private View createHomeView(LayoutInflater inflater, ViewGroup container) {
        homeScreen = inflater.inflate(R.layout.home_screen_constraint, container, false);

        prepareBG(homeScreen.findViewById(R.id.home_bg));
        companionSwitchView = homeScreen.findViewById(R.id.CompanionSwitchView);
        companionSwitchView.setListener(listener);
        companionSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LLog.INSTANCE.e("clic", "c");
                companionSwitchView.manageList(Config.wsCompanion);
            }
        });
        prepareLogo();
        mSwipe = (SwipeRefreshLayout) homeScreen.findViewById(R.id.swipe);
        // Refresh clears both loaded flags and hides the spinner at once, then sends the
        // companion-details and home requests side by side. The home response rebuilds the page
        // and the details response may update homeType. When a cached record exists, its version
        // (tbversion, tbver) goes with the request; otherwise 0L or the versionless WSHome
        // constructor is used.
        mSwipe.setOnRefreshListener(() -> {

            mCompanionDetailsLoaded = false;
            mHomeLoaded = false;
            mSwipe.setRefreshing(false);


            // Companion details are requested for the main companion when that code is non-empty,
            // otherwise for Config.wsCompanion; home data is always requested for this page's own
            // code.
            String currentCompanionCode = BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.length() > 0 ? BaseActivity.mainCompanion : Config.wsCompanion;
            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", currentCompanionCode, CompanionDetailRealm.class);
            String code = companionName != null ? companionName : Config.wsCompanion;
            HomeEntity homeEntity = RealmManager.getSingleObject("code", code, HomeEntity.class);
            if (companionDetailRealm != null) {
                if (homeEntity != null) {
                    new WSCompanionDetails(getLifecycleActivity(), companionDetailRealm.getTbversion(), currentCompanionCode, this, "home").async(FragmentHelper.getNewProgress(this));
                    new WSHome(getLifecycleActivity(), homeEntity.getTbver(), code, this).async(FragmentHelper.getNewProgress(this));
                }else {
                    new WSCompanionDetails(getLifecycleActivity(), companionDetailRealm.getTbversion(), currentCompanionCode, this, "home").async(FragmentHelper.getNewProgress(this));
                    new WSHome(getLifecycleActivity(), code, this).async(FragmentHelper.getNewProgress(this));
                }
            }else{
                if (homeEntity != null) {
                    new WSCompanionDetails(getLifecycleActivity(), 0L, currentCompanionCode, this, "home").async(FragmentHelper.getNewProgress(this));
                    new WSHome(getLifecycleActivity(), homeEntity.getTbver(), code, this).async(FragmentHelper.getNewProgress(this));
                }else {
                    new WSCompanionDetails(getLifecycleActivity(),  0L, currentCompanionCode, this, "home").async(FragmentHelper.getNewProgress(this));
                    new WSHome(getLifecycleActivity(), code, this).async(FragmentHelper.getNewProgress(this));
                }
            }
        });


        return homeScreen;
    }

    /**
     * Replaces the normal home with the third-party-app panel: hides the normal group, shows the
     * app group, sets the logo and checks whether the app's package is installed. Installed apps
     * get an open button that launches the app through the package manager; otherwise the button
     * opens the store URL with ACTION_VIEW. Each tap logs its analytics event (app_launch or
     * app_store) first, and failures inside the tap are swallowed.
     */
    private void createThirdAppHome(View view) {
        LLog.INSTANCE.e("createthirdapp", "createthird " + companionName);

        CompanionDetailRealm companion = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName, CompanionDetailRealm.class);

        View mainView = view.findViewById(R.id.group_normal_view);
        mainView.setVisibility(View.GONE);
        mShouldShowSearchOnNavbar = false;

        View thirdapp = view.findViewById(R.id.group_third_app);
        thirdapp.setVisibility(View.VISIBLE);

        prepareBG(view.findViewById(R.id.home_bg));
        ResourceImageView appLogo = (ResourceImageView) view.findViewById(R.id.app_logo);
        TypefacedTextView firstLineDesc = (TypefacedTextView) view.findViewById(R.id.first_line_desc);
        TypefacedTextView secondLineDesc = (TypefacedTextView) view.findViewById(R.id.second_line_desc);
        TypefacedTextView openButton = (TypefacedTextView) view.findViewById(R.id.button_for_app);

        if (view.findViewById(R.id.menu_back_button) instanceof ImageView)
            view.findViewById(R.id.menu_back_button).setVisibility(View.GONE);
        if (findExtraNavbarButton(R.id.search_icon) instanceof ImageView)
            findExtraNavbarButton(R.id.search_icon).setVisibility(View.GONE);

        // One fixed main-companion code always gets the bundled logo; other companions show their
        // icon URL when it is non-empty.
        if (BaseActivity.mainCompanion.equalsIgnoreCase("israel"))
            appLogo.setImageDrawable(getResources().getDrawable(com.melrorel.nationalparks.R.drawable.baedeker));
        else if (companion.getIcon() != null && companion.getIcon().length() > 0) {
            appLogo.setImageUrl(companion.getIcon());
        }
        // The droid scheme name is treated as a package name: it is checked by appInstalledOrNot
        // and launched with getLaunchIntentForPackage.
        if (appInstalledOrNot(companion.getThirdPartApp().getThird_party_droid_scheme_name())) {
            firstLineDesc.setText(getString(R.string.open_this_app));
            secondLineDesc.setText(getString(R.string.this_is_separate_app));
            openButton.setText(getString(R.string.open_app));
            openButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        FragmentHelper.thirdAppFirebaseAnalitics(HomeScreen.this.getContext(), companion.getName(), "app_launch");
                        Intent intent = getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(companion.getThirdPartApp().getThird_party_droid_scheme_name());
                        HomeScreen.this.startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            });
        } else {
            firstLineDesc.setText(getString(R.string.download_app));
            secondLineDesc.setText(getString(R.string.you_dont_have_app));
            openButton.setText(getString(R.string.go_to_store));
            openButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        FragmentHelper.thirdAppFirebaseAnalitics(HomeScreen.this.getContext(), companion.getName(), "app_store");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(companion.getThirdPartApp().getDroid_store_url())));
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
            });
        }
    }

    /**
     * Shows the normal home and, when homeEntity is set, builds it. The order matters: the pager
     * and bottom menu are set up before prepareGrid, because prepareGrid sizes cells from whether
     * home_top_items, bottom_menu and progressDotsFriends are visible. The companion-switch and
     * offline hints are chosen afterwards, with or without home data.
     */
    private void updateHomeView(View rootView) {
        LLog.INSTANCE.e("updatehome", "updatehome " + companionName);


        if (rootView != null) {
            View thirdApp = rootView.findViewById(R.id.thirdapp);
            Group mainView = rootView.findViewById(R.id.group_normal_view);
            View backButton = rootView.findViewById(R.id.menu_back_button);
            View searchButton = findExtraNavbarButton(R.id.search_icon);
            View background = rootView.findViewById(R.id.home_bg);
            View bottomMenu = rootView.findViewById(R.id.bottom_menu);


            if (thirdApp != null) {
                thirdApp.setVisibility(View.GONE);
            }
            if (mainView != null) {
                mainView.setVisibility(View.VISIBLE);
            }

            if (homeEntity != null) {

                if (backButton instanceof ImageView)
                    prepareNavbarIcon((ImageView) backButton);
                if (searchButton instanceof ImageView)
                    prepareNavbarIcon((ImageView) searchButton);
                prepareBG(background);
                setnavbarUnderlogo(rootView);
                prepareLogo();
                prepareViewPager(homeEntity, rootView);
                if (homeEntity.getHomeBottomItems() != null && homeEntity.getHomeBottomItems().size() > 0) {
                    setBottomMenu(homeEntity.getHomeBottomItems(), rootView);
                } else {
                    bottomMenu.setVisibility(View.GONE);
                }
                if (homeEntity.isHasArgumentedRealityInfoDetails()) {
                    ar_intro = homeEntity.getArgumentedRealityInfoDetails();
                }
                // ROWS uses the scaled list; every other type, PHOTO_HOME included, uses the grid.
                if (homeType != 2) {
                    prepareGrid(rootView, LayoutInflater.from(getLifecycleActivity()));
                } else {
                    prepareList(rootView);
                }
            }


            // Hint selection: each key check reduces to !getBoolean(key, false), so an absent key
            // or a false value shows the hint. With more than one cached companion, the switch
            // hint is shown, also asking for the offline hint when this companion is downloaded
            // for offline use and that hint's flag is not true. Otherwise only the offline hint
            // can appear.
            SharedPreferences preferences = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);


            ArrayList<CompanionDetailRealm> list = new ArrayList<CompanionDetailRealm>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));


            if (list.size() > 1 && (!preferences.contains("show_switch_app_hint") || (preferences.contains("show_switch_app_hint") && !preferences.getBoolean("show_switch_app_hint", false)))) {

                showAppChangeHintView(R.id.switch_app_animate_object_two, (Companions.getCompanion().isDownloaded_to_offline() && (!preferences.contains("show_offline_hint") || !preferences.getBoolean("show_offline_hint", false))));
            } else if (Companions.getCompanion().isDownloaded_to_offline() && (!preferences.contains("show_offline_hint") || !preferences.getBoolean("show_offline_hint", false))) {
                showAppChangeHintView(R.id.offline_app_animate_object, false);
            }

        }
    }

    /**
     * Sets the page background per homeType. Types -1, 1, 2 and 5 hand a bundled drawable and the
     * companion code to CustomConstraintLayout.init, so the view must be that class for them. Type
     * 3 uses the background colour and type 4 the branding main colour; any other value, such as
     * 0, leaves the background untouched.
     */
    private void prepareBG(View bg) {

        if (bg != null) {
            switch (homeType) {
                case THIRD_APP_HOME:
                    ((CustomConstraintLayout) bg).init(getContext(), com.melrorel.nationalparks.R.drawable.bg_merged, companionName);
                    break;
                case TWO_COLUMN_LARGE_BACKGROUND_PHOTO:
                    ((CustomConstraintLayout) bg).init(getContext(), com.melrorel.nationalparks.R.drawable.bghome, companionName);

                    break;
                case TWO_COLUMN_ICON_PHOTO:
                    bg.setBackgroundResource(R.color.background);
                    break;
                case PHOTO_HOME:
                    CompanionDetailRealm companion = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName, CompanionDetailRealm.class);
                    // The stored main colour has no '#', so "1A2B3C" becomes "#1A2B3C"; a value
                    // Color.parseColor cannot read makes it throw IllegalArgumentException.
                    if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                        bg.setBackgroundColor(Color.parseColor("#" + companion.getBranding().getMain_color()));
                    } else {
                        bg.setBackgroundResource(R.color.first_color);
                    }
                    break;
                case ROWS_ALL_SAME_SIZE:
                case ROWS:
                    ((CustomConstraintLayout) bg).init(getContext(), com.melrorel.nationalparks.R.drawable.bg12, companionName);

                    break;
            }
        }
    }

    /**
     * Fills the strip behind the logo. Two-column and photo types clear it to 0. Row types first
     * call changeNavbar and then prefer the branding's navbar image, then its main colour, then
     * first_color. Branding is looked up by its "companion" field.
     */
    private void setnavbarUnderlogo(View rootView) {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", companionName != null ? companionName : Config.wsCompanion, BrandingCompanion.class);
        switch (homeType) {
            case TWO_COLUMN_LARGE_BACKGROUND_PHOTO:
                companionSwitchView.setBackgroundUnderLogo(0);
                break;
            case TWO_COLUMN_ICON_PHOTO:
            case PHOTO_HOME:
                companionSwitchView.setBackgroundUnderLogo(0);
                break;
            case ROWS_ALL_SAME_SIZE:
            case ROWS:
                changeNavbar();
                if (brandingCompanion != null && brandingCompanion.getNavbar_beamstr() != null && brandingCompanion.getNavbar_beamstr().length() > 0) {
                    companionSwitchView.setBackgroundImageUnderLogo(brandingCompanion);
                } else if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {
                    companionSwitchView.setBackgroundUnderLogo(Color.parseColor("#" + brandingCompanion.getMain_color()));
                } else {
                    companionSwitchView.setBackgroundUnderLogo(ContextCompat.getColor(getContext(), R.color.first_color));
                }
                break;
        }
    }

    /**
     * Tints a navbar icon per homeType. Type 1 gets white (-1 equals Color.WHITE) unless the
     * branding uses a white background, which gives getFirstColor. Type 3 does the same but
     * defaults to first_color. Type 4 is always white, row types get the white resource, and type
     * -1 is left alone.
     */
    public void prepareNavbarIcon(ImageView backButton) {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", companionName != null ? companionName : Config.wsCompanion, BrandingCompanion.class);
        if (backButton != null)
            switch (homeType) {
                case THIRD_APP_HOME:
                    break;
                case TWO_COLUMN_LARGE_BACKGROUND_PHOTO:
                    if (brandingCompanion != null && brandingCompanion.isUse_white_background()) {
                        backButton.setColorFilter(getFirstColor());
                    } else
                        backButton.setColorFilter(-1);


                    break;
                case TWO_COLUMN_ICON_PHOTO:
                    if (brandingCompanion != null && brandingCompanion.isUse_white_background()) {
                        backButton.setColorFilter(getFirstColor());
                    } else
                        backButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color));
                    break;
                case PHOTO_HOME:
                    backButton.setColorFilter(-1);
                    break;
                case ROWS_ALL_SAME_SIZE:
                case ROWS:

                    backButton.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.white));


                    break;
            }
    }

    /**
     * Picks the switcher logo. One fixed main-companion code always gets its own bundled drawable.
     * Otherwise -1, 1 and 3 get toplogohs; row and photo types also get toplogohs, after a
     * branding navbar-beam image if one is present; any other value, such as 0, gets toplogo.
     * White-background branding then tints the logo with getFirstColor on the two-column types
     * only.
     */
    private void prepareLogo() {
        CompanionDetailRealm companion = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName, CompanionDetailRealm.class);
        if (BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.equalsIgnoreCase("israel")) {
            if (companionSwitchView != null)
                companionSwitchView.setLogoImage(companionName, com.melrorel.nationalparks.R.drawable.baedeker);
        } else {
            if (companionSwitchView != null) {
                switch (homeType) {
                    case THIRD_APP_HOME:
                    case TWO_COLUMN_LARGE_BACKGROUND_PHOTO:
                    case TWO_COLUMN_ICON_PHOTO:
                        companionSwitchView.setLogoImage(companionName, com.melrorel.nationalparks.R.drawable.toplogohs);
                        break;
                    case ROWS:
                    case PHOTO_HOME:
                    case ROWS_ALL_SAME_SIZE:
                        if (companion != null && companion.getBranding() != null && companion.getBranding().getNavbar_beam() != null && companion.getBranding().getNavbar_beam().length > 0) {
                            companionSwitchView.setBackgroundImageUnderLogo(companion.getBranding());
                        }
                        companionSwitchView.setLogoImage(companionName, com.melrorel.nationalparks.R.drawable.toplogohs);
                        break;
                    default:
                        companionSwitchView.setLogoImage(companionName, com.melrorel.nationalparks.R.drawable.toplogo);
                        break;
                }
                if (companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background() && (homeType == TWO_COLUMN_ICON_PHOTO || homeType == TWO_COLUMN_LARGE_BACKGROUND_PHOTO))
                    companionSwitchView.setTint(getFirstColor());

            }
        }
    }

    /**
     * Collects the top pager items in display order: the countdown while its time is still ahead,
     * the next event when flagged, and the highlighted dream. updateHomeView passes the field
     * itself, so homeEntity and this.homeEntity refer to the same object here. With no items, the
     * pager and dots are hidden.
     */
    private void prepareViewPager(HomeEntity homeEntity, View rootView) {
        ArrayList<Object> topItems = new ArrayList<>();

        // Example: a countdown at currentTimeMillis + 60000 is included; one that has passed gives
        // a negative difference and is left out even with the flag on.
        if (homeEntity.isCountdown_on_home() && (homeEntity.getCountdown_datetime() - System.currentTimeMillis()) > 0) {


            topItems.add(this.homeEntity);

        }


        if (this.homeEntity.isShow_next_event_on_home()) {
            topItems.add(homeEntity.getNext_event());
        }

        if (homeEntity.isHasHighlightDream()) {
            topItems.add(homeEntity.getHighlightDream());
        }
        if (rootView != null) {
            ViewPager vp = (ViewPager) rootView.findViewById(R.id.home_top_items);
            PagerProgressDots pdf = (PagerProgressDots) rootView.findViewById(R.id.progressDotsFriends);
            if (vp == null) return;
            if (homeType == TWO_COLUMN_LARGE_BACKGROUND_PHOTO || homeType == TWO_COLUMN_ICON_PHOTO) {
                vp.setPadding(convertDpToPx(10), 0, convertDpToPx(10), 0);
            } else {
                vp.setPadding(0, 0, 0, 0);
            }
            vp.setPageMargin(convertDpToPx(10));
            if (topItems.size() > 0) {
                vp.setVisibility(View.VISIBLE);
                // The offscreen limit equals the item count, so with three items all three pages
                // stay instantiated while the user swipes.
                vp.setOffscreenPageLimit(topItems.size());
                vp.setAdapter(new HomeTopViewPagerAdapter(topItems));
                if (pdf != null) {
                    pdf.setVisibility(topItems.size() > 1 ? View.VISIBLE : View.GONE);
                    if (topItems.size() > 1) {
                        // Dots exist only for two or more pages. They are first_color on type 3
                        // and the row types, white elsewhere, and follow the selected page through
                        // onPageSelected.
                        pdf.setDotsColor(homeType == TWO_COLUMN_ICON_PHOTO || homeType == ROWS || homeType == ROWS_ALL_SAME_SIZE ? ContextCompat.getColor(getLifecycleActivity(), R.color.first_color) : Color.WHITE);
                        pdf.setPosAndCount(0, topItems.size());
                        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                pdf.setPosition(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
            } else {
                vp.setVisibility(View.GONE);
                if (pdf != null) {
                    pdf.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the highlighted-dream page. The name and title get the home text colour and font, and
     * the image comes through Picasso. The root is tagged with the dream and wired to onClick,
     * whose highlight_dream case reads a DreamEntity tag.
     */
    private View setHighlightedDream(DreamEntity dream, ViewGroup container) {

        View itemView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.home_cell_highlighted, container, false);

        AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.highlight_dream_image);
        TypefacedTextView name = (TypefacedTextView) itemView.findViewById(R.id.highlight_dream_name);
        TextView title = (TextView) itemView.findViewById(R.id.highlight_header);

        name.setTag(dream);
        LLog.INSTANCE.e("hhdream", dream.toString());
        name.setText(dream.getName());
        setTextColorAndFont(name);
        setTextColorAndFont(title);

        RoundedFrameLayout highlightDream = (RoundedFrameLayout) itemView.findViewById(R.id.highlight_dream);
        // Offline, getImage is treated as a local file path and loaded from a File; online, it is
        // loaded as a URL string. A null image shows the bundled placeholder stretched with
        // FIT_XY.
        if (dream.getImage(getContext()) != null) {
            if (OfflineUtils.isOffline(getContext()))
                Picasso.get().load(new File(dream.getImage(getContext()))).into(image);
            else
                Picasso.get().load((dream.getImage(getContext()))).into(image);
        } else {
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
        }

        itemView.setOnClickListener(this);
        itemView.setTag(dream);
        prepareTopItemsBg(highlightDream, image);
        return itemView;
    }

    /**
     * Inflates the countdown page, stores its digit views in the fragment fields that setTimer
     * writes to, and fills it. A null event returns null, which instantiateItem turns into a blank
     * page.
     */
    private View prepareCountDownEvent(HomeEntity event, ViewGroup container) {
        View itemView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.home_cell_countdown, container, false);
        if (itemView == null || event == null)
            return null;
        long datetime = Long.parseLong(Long.toString(event.getCountdown_datetime()));
        dayTV = (TypefacedTextView ) itemView.findViewById(R.id.days_nr);
        hTV = (TypefacedTextView) itemView.findViewById(R.id.hours_nr);
        mTV = (TypefacedTextView ) itemView.findViewById(R.id.mins_nr);


        setCountDownEvent(event, itemView);


        return itemView;
    }

    /**
     * Fills the countdown page. Both tappable views get the HomeEntity tag that onClick reads, and
     * the icon and background show the countdown image. eventTime is stored, and the ticking
     * starts only if that time is ahead. The short description is hidden when missing or empty.
     */
    private void setCountDownEvent(HomeEntity event, View container) {
        if (container != null) {
            container.findViewById(R.id.count_down_view).setVisibility(View.VISIBLE);
            container.findViewById(R.id.count_down_view).setTag(event);
            container.findViewById(R.id.click).setTag(event);
            container.findViewById(R.id.click).setOnClickListener(this);
            RoundedFrameLayout highlightDream = (RoundedFrameLayout) container.findViewById(R.id.click);
            ResourceImageView eventIcon = (ResourceImageView) container.findViewById(R.id.logo);
            prepareTopItemsBg(highlightDream, eventIcon);
            changeFontAndColorInChildren(highlightDream);
            eventIcon.setScaleType(RESOURCE_RESIZE.CENTER_CROP).setDrawCover(true, ContextCompat.getColor(getLifecycleActivity(), R.color.black_alpha))
                    .setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160).setImageUrl(event.getCountdown_image_on_home());
            eventTime = event.getCountdown_datetime();

            ResourceImageView bg = (ResourceImageView) container.findViewById(R.id.imagebg);

            bg.setImageUrl(event.getCountdown_image_on_home());
            if (eventTime > System.currentTimeMillis()) {
                setTimer();
            }

            TypefacedTextView shortDesc = (TypefacedTextView) container.findViewById(R.id.short_desc);

            shortDesc.setText(event.getCountdown_short_desc() != null ? event.getCountdown_short_desc() : "");
            if(shortDesc.getText().length()==0){
                shortDesc.setVisibility(View.GONE);
            }else{
                shortDesc.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Millisecond units for setTimer; a year is taken as 365 days, so yearInMs is 31,536,000,000.
     */
    final long secondInMs = 1000;
    final long minutInMs = secondInMs * 60;
    final long hoursInMs = minutInMs * 60;
    final long daysInMs = hoursInMs * 24;
    final long yearInMs = daysInMs * 365;
    /**
     * Countdown target in epoch milliseconds; written by setCountDownEvent and read by setTimer
     * and its task to decide whether to keep ticking.
     */
    private long eventTime=0;

    // Shows the days/hours/minutes left until the countdown event and refreshes every 10 seconds.
    private void setTimer() {
        // Whole 365-day years are removed first, so days wrap: 400 days left shows 35. Example:
        // 93,810,000 ms left is 1 day (86,400,000), then 2 hours (7,200,000), then 3 minutes
        // (180,000). The 30 seconds left over are computed but not shown.
        long timeDiffarence = eventTime - System.currentTimeMillis();
        long remainder = timeDiffarence - (timeDiffarence / yearInMs) * yearInMs;
        long days = remainder / daysInMs;
        remainder -= days * daysInMs;
        long hours = remainder / hoursInMs;
        remainder -= hours * hoursInMs;
        long mins = remainder / minutInMs;
        remainder -= mins * minutInMs;
        long secs = remainder / secondInMs;
        remainder -= secs * secondInMs;

        dayTV.setText(String.format(Locale.ENGLISH,"%d", days));
        hTV.setText(String.format(Locale.ENGLISH,"%d", hours));
        mTV.setText(String.format(Locale.ENGLISH,"%d", mins));
        setTextColorAndFont(dayTV);
        setTextColorAndFont(hTV);
        setTextColorAndFont(mTV);

        // Each call schedules one 10-second task on a new Timer. The task re-enters setTimer on
        // the UI thread only while the activity exists and eventTime is still ahead, so the chain
        // of ticks ends once the countdown passes or the fragment detaches.
        Timer t = new Timer();
        t.schedule(new TimerTask() {

            @Override
            public void run() {
                // The task runs on the Timer thread. The views may only be touched on the UI
                // thread, and not at all once the fragment has lost its activity, which it may
                // have lost by the time the UI thread runs the posted code.
                if (getLifecycleActivity()!= null) {
                    getLifecycleActivity().runOnUiThread(() -> {
                        if (getLifecycleActivity() != null && eventTime > System.currentTimeMillis() ) {
                            setTimer();
                        }
                    });
                }
            }
        }, 10000);
    }

    /**
     * Builds the next-event page. The image, date, name and root are tagged with the event for
     * onClick, and the date line comes from prepareDateFormat using the start and end millis. The
     * photo is drawn under a dark cover with CENTER_CROP when a URL exists. Children then get the
     * home text colour and font.
     */
    private View setNextEvent(EventRealmModel e, ViewGroup container) {
        View itemView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.home_cell_next_event, container, false);

        ResourceImageView image = (ResourceImageView) itemView.findViewById(R.id.event_image);
        image.setTag(e);
        TypefacedTextView time = (TypefacedTextView) itemView.findViewById(R.id.event_date);
        time.setTag(e);
        SimpleDateFormat eventDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat eventDateEnd = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String sd = eventDate.format(new Date(e.getStart_date()));
        String ed = eventDateEnd.format(new Date(e.getStart_date()));
        long startTime = e.getStart_date();
        long endTime = e.getEnd_date();
        long startTime2 = e.getStart_time();
        long endTime2 = e.getEnd_time();

        safeSetTextInTextHolder(time, String.format(Locale.US, "%s", prepareDateFormat(sd, ed, startTime, endTime)));
        TypefacedTextView timeStart = (TypefacedTextView) itemView.findViewById(R.id.event_name);
        timeStart.setTag(e);
        long datetime = Long.parseLong(Long.toString(e.getStart_date()));
        String datetime3 = DateFormat.format("dd MMM yyyy", (new Date(datetime))).toString();
        timeStart.setText(e.getName());
        image.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage50).setDrawCover(true);
        if (e.getPhotoUrl() != null)
            image.setDrawCover(true, ContextCompat.getColor(getLifecycleActivity(), R.color.black_alpha)).setScaleType(RESOURCE_RESIZE.CENTER_CROP).setImageUrl(e.getPhotoUrl());
        else {
            image.setScaleType(RESOURCE_RESIZE.FIT_XY);
            image.clear();
        }
        itemView.setTag(e);
        itemView.setOnClickListener(this);
        RoundedFrameLayout next_event = (RoundedFrameLayout) itemView.findViewById(R.id.event);
        prepareTopItemsBg(next_event, image);
        changeFontAndColorInChildren((ViewGroup) itemView);
        return itemView;
    }

    /**
     * Formats a time-of-day range in UTC. A start at exactly midnight with an end at 86,399,000 ms
     * into the day (23:59:59) counts as all day and yields an empty string. Otherwise a newline
     * and both times in "hh : mm a" form joined by " - " are returned; a non-positive end gives
     * only the start, and a non-positive start gives an empty string. Example: a start 13:05 into
     * the UTC day formats as "01 : 05 PM".
     */
    private String prepareTime(long time, long endTime) {
        long dif = (time % 86400000);

        String timein = "";

        if (dif == 0 && (endTime % 86400000) == 86399000) {
            return "";
        }


        SimpleDateFormat formatter = new SimpleDateFormat("hh : mm a", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (time > 0 && endTime > 0) {

            timein = "\n " + formatter.format(new Date(time)) + " - " + formatter.format(new Date(endTime));

        } else if (time > 0) {
            timein = "\n " + formatter.format(new Date(time));
        }
        return timein;

    }

    /**
     * Formats an event's date span by comparing the UTC year, month and day of sTime and eTime;
     * the result depends only on those two values, since the string parameters are overwritten.
     * The same day gives one "MMM d, yyyy" date, the same month "MMM d - d, yyyy", and the same
     * year "MMM d - MMM d, yyyy"; otherwise both dates are given in full. Month names follow the
     * default locale.
     */
    private String prepareDateFormat(String startTime, String endTime, long sTime, long eTime) {
        Calendar cls = Calendar.getInstance();
        Calendar cle = Calendar.getInstance();

        cls.setTimeZone(TimeZone.getTimeZone("UTC"));
        cle.setTimeZone(TimeZone.getTimeZone("UTC"));

        cls.setTimeInMillis(sTime);
        cle.setTimeInMillis(eTime);
        boolean sameYear = cls.get(Calendar.YEAR) == cle.get(Calendar.YEAR);
        boolean sameMonth = cls.get(Calendar.MONTH) == cle.get(Calendar.MONTH);
        boolean sameDay = cls.get(Calendar.DAY_OF_MONTH) == cle.get(Calendar.DAY_OF_MONTH);

        if (sameYear && sameMonth && sameDay) {
            SimpleDateFormat formatterStart = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            formatterStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTime = formatterStart.format(sTime);
            return startTime;
        } else if (sameYear && sameMonth && !sameDay) {
            SimpleDateFormat formatterStart = new SimpleDateFormat("MMM d", Locale.getDefault());
            formatterStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat formatterEnd = new SimpleDateFormat("d, yyyy", Locale.getDefault());
            formatterEnd.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTime = formatterStart.format(sTime);
            endTime = formatterEnd.format(eTime);
        } else if (sameYear && !sameMonth) {
            SimpleDateFormat formatterStart = new SimpleDateFormat("MMM d", Locale.getDefault());
            formatterStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat formatterEnd = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            formatterEnd.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTime = formatterStart.format(sTime);
            endTime = formatterEnd.format(eTime);
            LLog.INSTANCE.e("Date same", " new : " + startTime + " - " + endTime);
        } else {
            SimpleDateFormat formatterStart = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            formatterStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat formatterEnd = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            formatterEnd.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTime = formatterStart.format(sTime);
            endTime = formatterEnd.format(eTime);
        }
        return startTime + " - " + endTime;

    }

    /**
     * Alternative list builder: it sorts the companion items by order, collects their categories
     * and gives HomeAdapter a fixed 150 dp cell height. Unlike prepareGrid, it neither filters
     * offline items nor adds PHOTO_HOME spacing.
     */
    private void prepareLinearRecyclerView(View rootView, LayoutInflater inflater) {
        RecyclerView grid = (RecyclerView) rootView.findViewById(R.id.home_grid);
        if (grid.getVisibility() == View.GONE)
            grid.setVisibility(View.VISIBLE);
        View list = rootView.findViewById(R.id.list);
        if (list.getVisibility() != View.GONE)
            list.setVisibility(View.GONE);
        if (mSwipe.getVisibility() == View.GONE)
            mSwipe.setVisibility(View.VISIBLE);
        if (spaceIterator != null) {
            grid.removeItemDecoration(spaceIterator);
            spaceIterator = null;
        }
        grid.setBackgroundColor(Color.TRANSPARENT);
        ArrayList<CompanionItems> items = new ArrayList<CompanionItems>();
        CompanionDetailRealm searchedCompanionDetail;
        searchedCompanionDetail = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
        if (searchedCompanionDetail != null && searchedCompanionDetail.getCompanionItemses() != null && searchedCompanionDetail.getCompanionItemses().size() > 0) {
            items = searchedCompanionDetail.getCompanionItemses();

            Collections.sort((items), new Comparator<CompanionItems>() {
                public int compare(CompanionItems o1, CompanionItems o2) {

                    return o1.getOrder() < o2.getOrder() ? -1 : 1;

                }
            });




        }
        for(int i=0;i<items.size();i++){
            if(items.get(i).getCategory()!=null) {
                categories.add(items.get(i).getCategory());
            }
        }

        adapter = new HomeAdapter(inflater,items,homeType,convertDpToPx(150),homeEntity.getTag_line(), companionName);
        prepareRecyclerview(grid);
    }


    /**
     * Builds the grid in place of the list, adding 2 dp spacing and a white background for
     * PHOTO_HOME. It takes the companion's items, minus connection-only types when offline, and
     * sorts them by getOrder ascending. It then collects their categories and sizes cells so the
     * rows fill the leftover screen height. The adapter field is then attached through
     * prepareRecyclerview.
     */
    private void prepareGrid(View rootView, LayoutInflater inflater) {
        RecyclerView grid = (RecyclerView) rootView.findViewById(R.id.home_grid);
        if (grid.getVisibility() == View.GONE)
            grid.setVisibility(View.VISIBLE);
        View list = rootView.findViewById(R.id.list);
        if (list.getVisibility() != View.GONE)
            list.setVisibility(View.GONE);
        if (mSwipe.getVisibility() == View.GONE)
            mSwipe.setVisibility(View.VISIBLE);
        if (spaceIterator != null) {
            grid.removeItemDecoration(spaceIterator);
            spaceIterator = null;
        }
        if (homeType == PHOTO_HOME) {
            grid.setBackgroundColor(Color.WHITE);
            spaceIterator = new GridSpacingItemDecoration(convertDpToPx(2));
            grid.addItemDecoration(spaceIterator);

        } else {


            grid.setBackgroundColor(Color.TRANSPARENT);


        }
        ArrayList<CompanionItems> items = new ArrayList<CompanionItems>();
        CompanionDetailRealm searchedCompanionDetail;
        searchedCompanionDetail = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
        if (searchedCompanionDetail != null && searchedCompanionDetail.getCompanionItemses() != null && searchedCompanionDetail.getCompanionItemses().size() > 0) {
            if (!OfflineUtils.isOffline(getContext())) {
                items = searchedCompanionDetail.getCompanionItemses();
            } else {
                // items that need a connection are hidden in offline mode
                for (CompanionItems companionItems : searchedCompanionDetail.getCompanionItemses()) {
                    // The dropped types map, in categoryClickHandle, to happy hours (13), my list
                    // (5), tour packages (9), trails (10), facilities (11), services (16) and
                    // tickets (18).
                    if (companionItems.getType() != 13 && companionItems.getType() != 5 && companionItems.getType() != 9 && companionItems.getType() != 10 && companionItems.getType() != 11 && companionItems.getType() != 16 && companionItems.getType() != 18) {
                        items.add(companionItems);
                    }
                }
            }

            Collections.sort((items), new Comparator<CompanionItems>() {
                public int compare(CompanionItems o1, CompanionItems o2) {

                    return o1.getOrder() < o2.getOrder() ? -1 : 1;

                }
            });
        }

        for(int i=0;i<items.size();i++){
            if(items.get(i).getCategory()!=null) {
                categories.add(items.get(i).getCategory());
            }
        }
        int height;
        if(items.size()>0){
            // Two items per row, at least one row: 8 items give 4 rows, 5 give 2, and 1 gives 1.
            // PHOTO_HOME always divides by 3.
            int rows=Math.max(1, items.size()/2);
            if (homeType == PHOTO_HOME) {
                rows=3;
            }
                // Available height is the screen height minus 90 dp and the home_top_padding
                // dimension. Except on type 3, a visible pager, bottom menu and dots take another
                // 90, 55 and 35 dp. Example at 2 px per dp with 40 px padding: 2000 - 180 - 40 =
                // 1780, minus 180, 110 and 70 leaves 1420, so 4 rows give 355 px per cell.
                height=(BaseActivity.screen_height-convertDpToPx(90)-(int)(getResources().getDimension(R.dimen.home_top_padding)));
            if(homeType!=TWO_COLUMN_ICON_PHOTO) {
                if(rootView.findViewById(R.id.home_top_items).getVisibility()==View.VISIBLE){
                    height-=convertDpToPx(90);
                }
                if(rootView.findViewById(R.id.bottom_menu).getVisibility()==View.VISIBLE){
                    height-=convertDpToPx(55);
                }
                if(rootView.findViewById(R.id.progressDotsFriends).getVisibility()==View.VISIBLE){
                    height-=convertDpToPx(35);
                }

            }

            height/=rows;
        }else{
            // Without items, a nominal 50 dp height is passed.
            height=convertDpToPx(50);
        }

        adapter = new HomeAdapter(inflater,items,homeType, height,homeEntity.getTag_line(),companionName);
        prepareRecyclerview(grid);

    }

    /**
     * Installs the six-span layout manager, the adapter built just before, and a
     * RecyclerItemClickListener that reports taps to onItemClick.
     */
    private void prepareRecyclerview(RecyclerView grid) {
        if (grid != null) {
            grid.setLayoutManager(createLayoutManager());
            grid.setAdapter(adapter);
            grid.addOnItemTouchListener(new RecyclerItemClickListener(getLifecycleActivity(), grid, this));
        }
    }


    /**
     * Six spans let view types mix widths: type 11 takes all 6 (a full row), 12 takes 3 (half), 13
     * takes 2 (a third). Anything else, or any position asked for before an adapter exists, takes
     * 3.
     */
    private GridLayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    switch (adapter.getItemViewType(position)) {
                        case 11:

                            return 6;
                        case 12:

                            return 3;
                        case 13:

                            return 2;
                    }
                }

                return 3;
            }

        });
        return gridLayoutManager;
    }

    /**
     * List mode (ROWS): hides the grid and shows the CustomListView with a new
     * HomeScaledItemsAdapter. It sorts the companion items by getOrder, collects their categories
     * and hands the items with homeEntity to the adapter. List taps arrive in onItemClicked.
     * Unlike prepareGrid, no offline filter is applied.
     */
    private void prepareList(final View gv) {

        View grid = gv.findViewById(R.id.home_grid);
        if (grid.getVisibility() != View.GONE)
            grid.setVisibility(View.GONE);
        View list = gv.findViewById(R.id.list);

        if (list.getVisibility() != View.VISIBLE)
            list.setVisibility(View.VISIBLE);

        scroll = (NestedScrollView) gv.findViewById(R.id.scroll);
        scroll.setOnClickListener(this);
        this.list = (CustomListView) gv.findViewById(R.id.list);
        this.list.setAdapter(scaledAdapter = new HomeScaledItemsAdapter(getContext()));
        this.list.setOnItemClickListener(this);
        CompanionDetailRealm searchedCompanionDetail;
        ArrayList<CompanionItems> items = new ArrayList<CompanionItems>();
        if (companionName != null) {
            searchedCompanionDetail = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName, CompanionDetailRealm.class);
            if (searchedCompanionDetail != null && searchedCompanionDetail.getCompanionItemses() != null && searchedCompanionDetail.getCompanionItemses().size() > 0) {
                items = searchedCompanionDetail.getCompanionItemses();
                Collections.sort((items), new Comparator<CompanionItems>() {
                    public int compare(CompanionItems o1, CompanionItems o2) {
                        return o1.getOrder() < o2.getOrder() ? -1 : 1;
                    }
                });
            }


        } else {

            searchedCompanionDetail = RealmManager.<CompanionDetailRealm>getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if (searchedCompanionDetail != null && searchedCompanionDetail.getCompanionItemses() != null && searchedCompanionDetail.getCompanionItemses().size() > 0) {
                items = searchedCompanionDetail.getCompanionItemses();
                Collections.sort((items), new Comparator<CompanionItems>() {
                    public int compare(CompanionItems o1, CompanionItems o2) {
                        return o1.getOrder() < o2.getOrder() ? -1 : 1;
                    }
                });
            }


        }
        for(int i=0;i<items.size();i++){
            if(items.get(i).getCategory()!=null) {
                categories.add(items.get(i).getCategory());
            }
        }
        gv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                gv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        scroll.setPadding(0, 0, 0, 0);
        scaledAdapter.refresh(items, homeEntity);
    }

    /**
     * Shows the scroll hint once. Any pending hint entry is cleared, and nothing happens unless
     * the fragment is resumed, visible, not removing and not detached. The home_move hint is
     * registered only if not shown before, targeting half the screen width and 65% of the height,
     * e.g. (540, 1300) on a 1080 by 2000 screen.
     */
    private void showHints(View view) {
        FragmentHelper.cleanHintEntry(this);
        if (view == null || !isResumed() || !isVisible() || isRemoving() || isDetached())
            return;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (!FragmentHelper.isHintShowed(this, "home_move")) {
            addHintIfVisible("home_move", view.findViewById(R.id.list), R.string.scroll_down_hint, width * .5f, height * .65f, false);
        }
        FragmentHelper.showHint(this);
    }

    /**
     * Registers a hint on the parent fragment, starting 20 dp left of the source's right edge and
     * 50 dp below its top; skipped unless the source is VISIBLE.
     */
    private void addHintIfVisible(String hintKey, View sourceView, int hintText, float to_x, float to_y, boolean isForList) {
        if (sourceView.getVisibility() != View.VISIBLE) return;
        FragmentHelper.setHintEntry(getParentFragment(), hintKey, sourceView.getRight() - convertDpToPx(20), sourceView.getTop() + convertDpToPx(50), getString(hintText), (int) to_x, (int) to_y);
    }

    /**
     * Rebuilds the bottom row from the home data. It clears the old icons, marks the navbar search
     * icon to show, and adds one tinted ResourceImageView per kept item, tagged with its deep link
     * and opening it through DeepLinkOnClickListener. Items are skipped when null or without a
     * link, for my list when login is hidden, for AR when ARActivity cannot start, and offline for
     * links that need a connection. refresh() applies the search flag at the end.
     */
    private void setBottomMenu(RealmList<HomeBottomItem> bottomMenuItems, View rootView) {

        if (rootView != null) {
            mShouldShowSearchOnNavbar = true;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bottom_menu);
            linearLayout.removeAllViews();
            rootView.findViewById(R.id.bottom_menu).setVisibility(View.VISIBLE);

            linearLayout.setGravity(Gravity.CENTER);
            // Width counts every item, including ones skipped below: 5 items on a 1080 px screen
            // give 216 px buttons even if only 4 are added, and the centre gravity keeps the row
            // centred.
            int buttonWidth = (BaseActivity.screen_width / bottomMenuItems.size());
            LinearLayout.LayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(buttonWidth, convertDpToPx(50));
            buttonsLayoutParams.gravity = Gravity.CENTER;

            CompanionDetailRealm companionDetailRealm = RealmManager.<CompanionDetailRealm>getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", companionName != null ? companionName : Config.wsCompanion, BrandingCompanion.class);

            for (int i = 0; i < bottomMenuItems.size(); i++) {
                if(bottomMenuItems.get(i) == null || bottomMenuItems.get(i).getDeep_link() == null )
                    continue;
                if (bottomMenuItems.get(i).getDeep_link() != null && bottomMenuItems.get(i).getDeep_link().contains("mylist") && companionDetailRealm != null && companionDetailRealm.isHide_tb_login())
                    continue;
                if(bottomMenuItems.get(i).getDeep_link().contains("melrorel://ar")&&!ARActivity.canStartAR(getLifecycleActivity())){
                    continue;
                }
                // Online, every remaining item is kept. Offline, links containing facilities,
                // mylist or weather are dropped, and a ticketing link is dropped only when the
                // companion has a ticket URL; with no URL it stays.
                if(!OfflineUtils.isOffline(getContext())||(!bottomMenuItems.get(i).getDeep_link().contains("facilities")&&!bottomMenuItems.get(i).getDeep_link().contains("mylist")&&!bottomMenuItems.get(i).getDeep_link().contains("weather")&&(!bottomMenuItems.get(i).getDeep_link().contains("ticketing")|| Companions.getCompanion().getHome_ticket_url()== null || Companions.getCompanion().getHome_ticket_url().length()<=0))){
                    // A search item in the bottom row takes the place of the navbar search icon,
                    // so the flag is cleared and the icon hidden right away.
                    if (bottomMenuItems.get(i).getDeep_link().contains("search")) {
                        View searchButton = findExtraNavbarButton(R.id.search_icon);
                        mShouldShowSearchOnNavbar = false;

                        if (searchButton != null) searchButton.setVisibility(View.GONE);
                    }
                    ResourceImageView menuIcon = new ResourceImageView(getLifecycleActivity());
                    menuIcon.setScaleType(RESOURCE_RESIZE.CENTER_FIT);
                    menuIcon.setTag(bottomMenuItems.get(i).getDeep_link());
                    menuIcon.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    LLog.INSTANCE.e("bottomIcon", bottomMenuItems.get(i).getLargeIcon());
                    menuIcon.setImageUrl(bottomMenuItems.get(i).getLargeIcon());
                    menuIcon.setOnClickListener(new DeepLinkOnClickListener(bottomMenuItems.get(i).getDeep_link()));
                    // Tint order: white-background branding uses the main colour. Otherwise the
                    // main colour is used except on types 1 and 4, which fall back to
                    // home_bottom_icon_color; the remaining types use first_color when the
                    // branding has no colour.
                    if (brandingCompanion != null && brandingCompanion.isUse_white_background()) {
                        menuIcon.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()));
                    } else {
                        if (brandingCompanion != null && brandingCompanion.getMain_color() != null && homeType != TWO_COLUMN_LARGE_BACKGROUND_PHOTO && homeType != PHOTO_HOME) {
                            menuIcon.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()));
                        } else {
                            menuIcon.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), (homeType == TWO_COLUMN_LARGE_BACKGROUND_PHOTO || homeType == PHOTO_HOME ? R.color.home_bottom_icon_color : R.color.first_color)));
                        }
                    }
                    linearLayout.addView(menuIcon, buttonsLayoutParams);
                }
            }
            refresh();

        }
    }

    /**
     * Frames a top-pager cell per homeType. Type 1 gets a 3 dp border in home_bg1_stroke with
     * square corners, type 4 a 2 dp white border, type 3 10 dp rounded corners, and row types no
     * frame. The image's padding and background are cleared for all four; -1 and other values
     * leave both views untouched.
     */
    private void prepareTopItemsBg(RoundedFrameLayout itemView, ImageView view) {
        switch (homeType) {
            case TWO_COLUMN_LARGE_BACKGROUND_PHOTO:

                if (itemView != null) {
                    itemView.setCornerRadius(0);
                    itemView.setPadding(convertDpToPx(3), convertDpToPx(3), convertDpToPx(3), convertDpToPx(3));
                    itemView.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.home_bg1_stroke));
                }
                if (view != null) {
                    view.setPadding(0, 0, 0, 0);
                    view.setBackgroundColor(Color.TRANSPARENT);
                }

                break;

            case ROWS_ALL_SAME_SIZE:

            case ROWS:
                if (itemView != null) {
                    itemView.setCornerRadius(0);
                    itemView.setPadding(0, 0, 0, 0);
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (view != null) {
                    view.setPadding(0, 0, 0, 0);
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;


            case PHOTO_HOME:
                if (itemView != null) {
                    itemView.setCornerRadius(0);
                    itemView.setPadding(convertDpToPx(2), convertDpToPx(2), convertDpToPx(2), convertDpToPx(2));
                    itemView.setBackgroundColor(Color.WHITE);
                }
                if (view != null) {
                    view.setPadding(0, 0, 0, 0);
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case TWO_COLUMN_ICON_PHOTO:

                if (itemView != null) {
                    itemView.setCornerRadius(convertDpToPx(10));
                    itemView.requestLayout();
                    itemView.setPadding(0, 0, 0, 0);
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (view != null) {

                    view.setPadding(0, 0, 0, 0);
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
        }
    }

    /**
     * Walks the view tree depth first, giving every TextView the home text colour and font and
     * tinting plain ImageViews with the same colour; ResourceImageView, used for the photos here,
     * is excluded.
     */
    private void changeFontAndColorInChildren(ViewGroup itemLayout) {
        if (itemLayout != null && itemLayout.getChildCount() > 0) {
            for (int i = 0; i < itemLayout.getChildCount(); i++) {

                View v = itemLayout.getChildAt(i);
                if (v instanceof ViewGroup) {
                    changeFontAndColorInChildren((ViewGroup) v);
                }
                if (v instanceof TextView) {

                    setTextColorAndFont((TextView) v);
                }
                if (v instanceof ImageView && !(v instanceof ResourceImageView))
                    ((ImageView) v).setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.home_cell_text_color));
            }
        }
    }

    /**
     * Applies the home text colour always, and the companion's remote font only when its home_font
     * id is positive. Each call does its own Realm lookup.
     */
    private void setTextColorAndFont(TextView v) {
        v.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.home_cell_text_color));
        CompanionDetailRealm searchedCompanionDetail = RealmManager.getSingleObject("code", companionName != null ? companionName : Config.wsCompanion, CompanionDetailRealm.class);
        if (searchedCompanionDetail != null && searchedCompanionDetail.getHome_font() > 0) {
            RemoteFontUtils.setRemoteFont(v, searchedCompanionDetail.getHome_font());
        }
    }

    /**
     * Home data callback, posted to the UI thread. A non-null entity replaces homeEntity, marks
     * home as loaded, stops the spinner and rebuilds the page; a null one changes nothing.
     */
    @Override
    public void wsHomeResponse(HomeEntity h) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (h != null) {

                        homeEntity = h;
                        mHomeLoaded = true;
                        finishRefresh();

                        updateHomeView(getView());

                    }
                }
            });
        }

    }

    /**
     * Pager adapter over the mixed list from prepareViewPager; each page is built by the
     * fragment's helper for its item type. The views are themselves the page keys, so
     * isViewFromObject compares identity and destroyItem removes the view.
     */
    class HomeTopViewPagerAdapter extends PagerAdapter {
        private ArrayList<Object> data;

        HomeTopViewPagerAdapter(ArrayList<Object> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * A HomeEntity whose countdown flag is off, or any unknown item, yields a blank View that
         * is returned without being added, so the pager still gets a non-null key for the
         * position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            Object o=data!=null?data.get(position):null;
            if (o instanceof EventRealmModel) {
                view = (setNextEvent((EventRealmModel)o, container));

            }
            if (o instanceof DreamEntity) {
                view = (setHighlightedDream((DreamEntity)o, container));
            }
            if (o instanceof HomeEntity) {
                if(((HomeEntity)o).isCountdown_on_home())
                    view = (prepareCountDownEvent((HomeEntity)o, container));
            }
            if (view != null)
                container.addView(view);
            return view!=null?view:new View(getContext());


        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Adds the returned dreams to EventManager and runs its check with 1, then stops the spinner;
     * nothing happens if the fragment has lost its activity.
     */
    @Override
    public void myListResponse(ArrayList<DreamEntity> dreams, int totalCount) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dreams != null && dreams.size() > 0) {
                        EventManager.getInstance(getLifecycleActivity()).addDreams(dreams).performValidCheck(1);
                    }


                    finishRefresh();
                }
            });
        }
    }

    @Override
    public void myListError() {

    }

    @Override
    public void onLongItemClick(View view, int position) {

    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    /**
     * Companion-details callback. The spinner stops and the home font is downloaded if needed.
     * When that finishes, with or without success, the details count as loaded and homeType is
     * updated: from the response when its code matches this page's code, ignoring case, otherwise
     * from the last matching sub-companion. The new homeType is used by the next updateHomeView,
     * such as the one a later home response triggers.
     */
    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm c) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    finishRefresh();
                    RemoteFontUtils.downloadFontIfNeeded(getLifecycleActivity(), c.getHome_font(), new RemoteFontUtils.RemoteFontDownloadListener() {
                        @Override
                        public void onFinish(boolean success) {
                            if (getLifecycleActivity() != null)
                                getLifecycleActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finishRefresh();
                                        mCompanionDetailsLoaded = true;
                                        if (c.getCode().equalsIgnoreCase(companionName != null ? companionName : Config.wsCompanion)) {
                                            homeType = c.getUi_type_on_home();
                                        } else if (c.getSubcompanionArray() != null) {
                                            for (int i = 0; i < c.getSubcompanionArray().size(); i++) {
                                                if (c.getSubcompanionArray().get(i).getCode().equalsIgnoreCase(companionName != null ? companionName : Config.wsCompanion)) {
                                                    homeType = c.getSubcompanionArray().get(i).getUi_type_on_home();
                                                }
                                            }
                                        }
                                    }
                                });
                        }
                    });


                }
            });
        }
    }

    /**
     * Error path: marks details as loaded and stops the spinner without changing homeType.
     */
    @Override
    public void responseWSCompanionDetailsError() {
        mCompanionDetailsLoaded = true;
        finishRefresh();
    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> response) {

    }

    /**
     * Chooses the nearby page from the map drawings: more than one opens the building map created
     * with true, exactly one opens the building map for that drawing, and none opens the
     * geographic map.
     */
    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> response, ArrayList<PinsForDrawMap> pins, ArrayList<MapGroup> list) {
        getLifecycleActivity().runOnUiThread(() -> {
            if (response.size() > 1) {
                addPage(NearbyBeaconsBuildingMapFragment.newInstance(true));
            } else if (response.size() > 0) {
                addPage(NearbyBeaconsBuildingMapFragment.newInstance(response.get(0)));
            } else {
                addPage(NearbyBeaconsGeoMapFragment.newInstance());
            }
        });
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeType {}

}
