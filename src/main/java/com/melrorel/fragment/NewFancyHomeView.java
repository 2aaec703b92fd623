package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.melrorel.activity.ARActivity;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProximityHelper;
import com.melrorel.adapters.home.NewHomeAdapter;
import com.melrorel.component.CompanionSwitchView;
import com.melrorel.component.CustomImageManager;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.SwitchAppDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.entities.HomeSaveConfigEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.NewHomeEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TicketEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.Trip.MyTripsListFragment;
import com.melrorel.fragment.Trip.TripDetailsFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsGeoMapFragment;
import com.melrorel.fragment.nearMe.NearbyMiddleViewFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.offline.OfflineSettingsFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.helpers.HomeItemsResponseListener;
import com.melrorel.mobile.R;
import com.melrorel.utils.DataManagerForHomePage;
import com.melrorel.utils.DetailsTransition;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapOfTbHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSBeaconDreams;
import com.melrorel.ws.WSCompanionApps;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMostPopular;
import com.melrorel.ws.WSMyList;
import com.melrorel.ws.WSNewHomePage;
import com.melrorel.ws.WSNews;
import com.melrorel.ws.WSPackages;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewFancyHomeView extends BaseFragment implements View.OnClickListener, WSMapDrawings.WSMapDrawingsForNearbyInterface, WSCompanionApps.wsCompanionApps, WSNewHomePage.WSNewHomePageResponse, WSMostPopular.WSMostPopularRespones, WSNews.WSNewsRespones, WSPackages.WSPackagesRespones, CompanionSwitchView.changeHomePage, MainActivity.locationInterface, WSMyList.WSMyListResponse, HomeItemsResponseListener, ProximityHelper.ProximityListener, WSBeaconDreams.WSBeaconDreamsResponse {
    private CardView cardView;
    private View toolbar;
    private SquareAppCompatImageView topImage;
    private View mainView;
    private RecyclerView homeRecycler;
    private NewHomeAdapter recyclerAdapter;
    private AppCompatImageView image;
    private CompanionSwitchView switchApp;
    private View searchView;
    private View blue;
    private NewHomeEntity newHomeEntity;
    /**
     * Log tag; the class's simple name is resolved once per instance.
     */
    private String TAG = NewFancyHomeView.class.getSimpleName();
    /**
     * Section list shared by every callback; each entry's type id (app_latest_news,
     * app_popular_dream, banner and so on) is how callbacks find the section they must fill, so a
     * type should appear at most once for the lookups to update a single row.
     */
    private ArrayList<HomeConteinerEntity> homeConteinerEntities;
    private HomeSaveConfigEntity homeSaveConfigEntity;
    private PromoContentEntity promoContentEntity;
    /**
     * Banner section built by refreshHome from countdown, highlighted dream and next event;
     * itemsResponseListener and updateList put it at index 0 when the list lacks one.
     */
    private HomeConteinerEntity highlightedConteiner;
    /**
     * Set on the first usable location fix so locationChange issues its package and app requests
     * only once.
     */
    private boolean dataLoaded = false;
    /**
     * Whether deals are located near the user; it picks the "Nearby Deals" title and which
     * WSPackages constructor is used, and starts false when GPS is unavailable.
     */
    private boolean nearbyDeals = true;
    /**
     * True once refreshHome finds no home page options and uses defaultConfig; locationChange acts
     * only in that mode.
     */
    private boolean staticHome = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * MAC addresses reported by ProximityHelper since the last list refresh; onDiscovered clears
     * it after each rebuild.
     */
    private Set<String> foundBeacons;
    /**
     * Ranging window flag; together with rangingStartTime it holds back list updates for 9 seconds
     * after startRanging. With rangingStartTime still 0 the window counts as expired on the first
     * call.
     */
    private boolean isRanging = true;
    private long rangingStartTime;
    /**
     * Time of the last nearby-list rebuild, used to allow at most one rebuild per 10 seconds.
     */
    private long lastListRefresh = 0;
    /**
     * Reused buffer of dreams matched to seen beacons, deduplicated before it goes to updateList.
     */
    private ArrayList<DreamEntity> dreamsAll;
    /**
     * Dreams from WSBeaconDreams; null until beaconResponse runs, and onDiscovered waits for it.
     */
    protected List<DreamEntity> dreamsFromWs;
    private MotionLayout mMotionLayout;
    /**
     * Beacons from WSBeaconDreams, each carrying a MAC and a list of dream ids; null until
     * beaconResponse runs.
     */
    protected List<BeaconInfoEntity> beaconsFromWs;

    public static NewFancyHomeView newInstance() {
        return new NewFancyHomeView();
    }

    /**
     * The proximity listener is removed before super.onPause so no discovery callback reaches this
     * fragment while it is paused; onResume adds it back.
     */
    @Override
    public void onPause() {
        if (getLifecycleActivity() instanceof MainActivity) {
            final ProximityHelper proximityHelper = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (proximityHelper != null) {
                proximityHelper.removeProximityListener(this);
            }
        }
        super.onPause();
        LLog.INSTANCE.e("onPause", "onPsuseHome");
    }

    /**
     * Redraws all rows because their content may have changed while another page was on top, then
     * re-registers for beacon discoveries.
     */
    @Override
    public void onResume() {
        super.onResume();
        LLog.INSTANCE.e("onResume", "onResumeHome");
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        if (getLifecycleActivity() instanceof MainActivity) {
            final ProximityHelper proximityHelper = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (proximityHelper != null) {
                proximityHelper.addProximityListener(this);
                // Replays the devices ProximityHelper already knows, so beacons found while this
                // screen was paused still count toward the nearby list.
                onDiscovered(proximityHelper.getLastDevices());
            }
        }
    }

    /**
     * Returns a title key rather than display text: a non-empty branding home header wins, so
     * header set and offline still gives "app_logo"; without a header, offline gives "Offline",
     * and otherwise the result is an empty string.
     */
    @Override
    public String getTitle(Resources res) {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (brandingCompanion != null && brandingCompanion.getTb_home_header() != null && brandingCompanion.getTb_home_header().length() > 0) {
            return "app_logo";
        } else if (OfflineUtils.isOffline(getContext())) {
            return "Offline";
        }
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    /**
     * Reports false only when the branding has a non-empty home_navbar_beam; a missing branding
     * record or empty value gives true.
     */
    @Override
    public boolean setExtraSpace() {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if(brandingCompanion != null && brandingCompanion.getHome_navbar_beam() !=null && brandingCompanion.getHome_navbar_beam().length()>0){
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Picks the extra navbar buttons. Offline: when more than one offline package is ready, it
     * shows the companion switcher, plus the offline toggle if the current companion allows
     * offline mode; with one or none ready, only the offline toggle. Online: the switcher shows
     * when there is more than one companion or the main companion uses the home with
     * subcompanions, and the offline toggle is added when offline mode is enabled and a map
     * timestamp is above 0 or world tiles are used. Example: online, one companion, no
     * subcompanions, offline disabled gives null, so no extra buttons.
     */
    @Override
    public int[] getExtraImgButtonIds() {
        CompanionDetailRealm mc = null;
        // The main companion is looked up by BaseActivity.mainCompanion, while wsCompanion uses
        // Config.wsCompanion, the companion currently shown.
        mc = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        CompanionDetailRealm wsCompanion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (OfflineUtils.isOffline(getContext())){
            ArrayList<OfflineSettingsRealmModel> offline = new ArrayList<>(RealmManager.getRealmListAllObject(OfflineSettingsRealmModel.class));
            // Counts offline settings records marked ready; two or more means there are several
            // offline companions to switch between.
            int countEnabled = 0;
            for(int i = 0; i < offline.size(); i++){
                if(offline.get(i).isReadyToWork()){
                    countEnabled++;
                }
            }
            if(countEnabled > 1){
                if(wsCompanion != null && wsCompanion.isOfflne_mode_enabled()) {
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                }
                else {
                    return new int[]{R.id.switch_companion};
                }
            }
            else {
                return new int[]{R.id.offline_switch};
            }
        }
        else {
            ArrayList<CompanionDetailRealm> companions = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
            for (int i = 0; i < companions.size(); i++) {
                if (companions.get(i).isDownloaded_to_offline()) {
                }
            }
            // Online, more than one stored companion is enough to show the switcher, whatever the
            // main companion's settings.
            if(companions.size() > 1){
                if(wsCompanion != null && wsCompanion.isOfflne_mode_enabled() && (wsCompanion.getTimestampMap() > 0 || wsCompanion.isUse_world_map_tiles_set())) {
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                }
                else {
                    return new int[]{R.id.switch_companion};
                }
            }
            else if (mc != null && mc.isUse_tb_home() && mc.getSubcompanionArray() != null && mc.getSubcompanionArray().size() > 0) {
                if(wsCompanion != null && wsCompanion.isOfflne_mode_enabled() && (wsCompanion.getTimestampMap() > 0 || wsCompanion.isUse_world_map_tiles_set())) {
                    return new int[]{R.id.offline_switch, R.id.switch_companion};
                }
                else {
                    return new int[]{R.id.switch_companion};
                }
            }
            else if (wsCompanion != null && wsCompanion.isOfflne_mode_enabled() && (wsCompanion.getTimestampMap() > 0 || wsCompanion.isUse_world_map_tiles_set())) {
                return new int[]{R.id.offline_switch};
            }
        }
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from whatever container
        // BaseFragment places it in.
        mainView = inflater.inflate(R.layout.home_page_new, null);
        toolbar = mainView.findViewById(R.id.toolbar);
        topImage = (SquareAppCompatImageView) mainView.findViewById(R.id.top_image);
        // The top image is drawn through CustomImageManager from the square home drawable, not
        // from the layout.
        topImage.setImageDrawable(new CustomImageManager(getContext(), R.drawable.squere_home_image, null).getGraphic());
        // The offline header text view starts hidden; the offline branch below only sets its text.
        mainView.findViewById(R.id.offline_header).setVisibility(View.GONE);
        CompanionDetailRealm companion = Companions.getCompanion();
        // Header branches in priority order: offline styling, then hidden header text, then a
        // single large line, then a first line with an optional second. When none match, the
        // layout's own text stays.
        if (OfflineUtils.isOffline(getContext())) {
            AppCompatTextView textContainerFirstLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_first_line);
            AppCompatTextView textContainerSecondLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_second_line);
            AppCompatTextView offline_header = (AppCompatTextView) mainView.findViewById(R.id.offline_header);
            // Offline, both lines become 24sp bold; the first shows the companion name and the
            // second is emptied.
            textContainerFirstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            textContainerFirstLine.setTypeface(Typeface.DEFAULT_BOLD);
            textContainerSecondLine.setTypeface(Typeface.DEFAULT_BOLD);
            textContainerSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (brandingCompanion != null && brandingCompanion.getHome_navbar_beam() != null && brandingCompanion.getHome_navbar_beam().length() > 0) {
                offline_header.setText("Offline");
            } else {
                offline_header.setText("");
            }
            textContainerFirstLine.setText(companion.getName());
            textContainerSecondLine.setText("");
        } else if (companion != null && companion.isHide_header_text()) {
            AppCompatTextView textContainerFirstLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_first_line);
            AppCompatTextView textContainerSecondLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_second_line);
            textContainerFirstLine.setVisibility(View.GONE);
            textContainerSecondLine.setVisibility(View.GONE);
        } else if (companion != null && companion.getSingle_line_text_on_new_home() != null && companion.getSingle_line_text_on_new_home().length() > 0) {
            AppCompatTextView textContainerFirstLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_first_line);
            textContainerFirstLine.setText(companion.getSingle_line_text_on_new_home());
            // A single line is shown at 48sp with a 40dp top margin. The new LinearLayout params
            // replace the view's previous ones, so this assumes the text sits in a LinearLayout.
            textContainerFirstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            LinearLayout.LayoutParams paramsf = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsf.setMargins(0, convertDpToPx(40), 0, 0);
            textContainerFirstLine.setLayoutParams(paramsf);
            mainView.findViewById(R.id.text_container_second_line).setVisibility(View.GONE);
        } else if (companion != null && companion.getFirst_line_text_on_new_home() != null && companion.getFirst_line_text_on_new_home().length() > 0) {
            AppCompatTextView textContainerFirstLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_first_line);
            textContainerFirstLine.setText(companion.getFirst_line_text_on_new_home());
            if (companion.getSecond_line_text_on_new_home() != null && companion.getSecond_line_text_on_new_home().length() > 0) {
                AppCompatTextView textContainerSecondLine = (AppCompatTextView) mainView.findViewById(R.id.text_container_second_line);
                textContainerSecondLine.setText(companion.getSecond_line_text_on_new_home());
            } else {
                mainView.findViewById(R.id.text_container_second_line).setVisibility(View.GONE);
            }
        }
        // After 1.5 seconds on the main thread, EventManager runs its check with argument 0;
        // myListResponse later runs the same check with 1 once the user's list is loaded.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            EventManager.getInstance(getLifecycleActivity()).performValidCheck(0);
        }, 1500);
        homeRecycler = (RecyclerView) mainView.findViewById(R.id.home_recycler);
        // The adapter receives this fragment as well as the activity, and is created before any
        // data arrives, so callbacks can call refresh on it.
        recyclerAdapter = new NewHomeAdapter(getContext(), this, getLifecycleActivity());
        // The layout manager is kept in a field so updateList can scroll back to the top after a
        // nearby refresh.
        homeRecycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        homeRecycler.setAdapter(recyclerAdapter);
        mainView.findViewById(R.id.profile_img).setOnClickListener(this);
        mainView.findViewById(R.id.profile_txt).setOnClickListener(this);
        mainView.findViewById(R.id.map_img).setOnClickListener(this);
        mainView.findViewById(R.id.category_btn).setOnClickListener(this);
        mainView.findViewById(R.id.cat_img).setOnClickListener(this);
        mainView.findViewById(R.id.nearby_btn).setOnClickListener(this);
        mainView.findViewById(R.id.nearby_img).setOnClickListener(this);
        mainView.findViewById(R.id.event_btn).setOnClickListener(this);
        mainView.findViewById(R.id.event_img).setOnClickListener(this);

        switchApp = (CompanionSwitchView) mainView.findViewById(R.id.CompanionSwitchView);
        switchApp.setLogoImage("melrorel", 0);
        // The companion switcher is visible only when more than one companion record is stored
        // locally; with a single companion it is removed from layout.
        if (RealmManager.getCountItems(CompanionDetailRealm.class) > 1) {
            switchApp.setVisibility(View.VISIBLE);
            switchApp.setOnClickListener(this);
            switchApp.setListener(this);
            // Tapping the switcher toggles the card's elevation between 0 and 5dp (elevation
            // exists from Lollipop on) and opens the switch list for the current companion; the
            // navbar button in onViewCreated does the same.
            switchApp.setOnClickListener(view -> {
                LLog.INSTANCE.e("clic", "c");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (cardView.getElevation() > 0) {
                        cardView.setElevation(0f);
                    } else {
                        cardView.setElevation(convertDpToPx(5));
                    }
                }
                switchApp.manageList(Config.wsCompanion);
            });
        } else {
            switchApp.setVisibility(View.GONE);
        }
        searchView = mainView.findViewById(R.id.search);
        cardView = (CardView) mainView.findViewById(R.id.card_view);
        cardView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        blue = mainView.findViewById(R.id.blueview);
        image = (AppCompatImageView) mainView.findViewById(R.id.image);
        // The list is only created when missing, so sections from an earlier view of this fragment
        // instance stay in the field.
        if (homeConteinerEntities == null) {
            homeConteinerEntities = new ArrayList<>();
        }

        // Without GPS, deals are not location based, which makes defaultConfig request packages
        // without coordinates and title the section "Deals".
        if (!((MainActivity) getLifecycleActivity()).checkgps()) {
            nearbyDeals = false;
        }

        // Only a logged-in user whose EventManager block check passes gets page 1 of their list;
        // the answer goes to myListResponse.
        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
            if (EventManager.getInstance(getLifecycleActivity()).setType(1).validateBlock(getContext())) {
                new WSMyList(getLifecycleActivity(), 1, this, 0).async(FragmentHelper.getNewProgress(this));
            }
        }

        // Beacon dreams are fetched only for companions using beacons for nearby; any exception
        // here, such as one from a missing companion, is ignored so the screen still builds.
        try {
            if (Companions.getCompanion().isUse_beacons_for_nearby()) {
                new WSBeaconDreams(getContext(), this).async();
            }
        } catch (Exception e) {

        }

        // Offline builds sections from locally stored ids right away; online waits for
        // WSNewHomePage, whose answer arrives in responseWSNewHomePage.
        if (OfflineUtils.isOffline(getContext())) {
            setOfflineView();
        } else {
            new WSNewHomePage(getContext(), this, Config.wsCompanion).async(FragmentHelper.getNewProgress(this));
        }
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This fragment becomes the activity's location listener, so locationChange receives fixes
        // until it unregisters itself after its first handled fix.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getLifecycleActivity()).setLocationInterface(this);


        // The navbar, when present, behaves like the switcher tap: it toggles card elevation and
        // opens the companion list, provided the switcher view exists.
        View navButt = getNavbar();
        if (navButt != null) {
            navButt.setOnClickListener(v -> {
                if (switchApp != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (cardView.getElevation() > 0) {
                            cardView.setElevation(0f);
                        } else {
                            cardView.setElevation(convertDpToPx(5));
                        }
                    }
                    switchApp.manageList(Config.wsCompanion);
                }
            });
        }
        // The switch_companion button exists only when getExtraImgButtonIds returned it, so any
        // failure to find it is ignored.
        try {
            findExtraNavbarButton(R.id.switch_companion).setOnClickListener(this);
        } catch (Exception e) {

        }
        // Tapping the top image looks up the motion layout and nudges its progress to 0.001.
        mainView.findViewById(R.id.top_image).setOnClickListener(v -> {
            mMotionLayout = (MotionLayout) mainView.findViewById(R.id.motion_layout);
            mMotionLayout.setProgress(0.001f);
        });
    }


    /**
     * Fallback home used when the home page options are empty: it shows cached or loading sections
     * at once, then requests fresh content whose callbacks fill them.
     */
    private void defaultConfig() {
        // Saved per companion code; when none is stored, a fresh one stamped with the current time
        // is used, so the elapsed time starts at 0.
        homeSaveConfigEntity = RealmManager.getSingleObject("code", Config.wsCompanion, HomeSaveConfigEntity.class);
        if (homeSaveConfigEntity == null) {
            homeSaveConfigEntity = new HomeSaveConfigEntity(System.currentTimeMillis(), Config.wsCompanion);
        }
        // The elapsed milliseconds since the saved time are wrapped in a Date and formatted with
        // "HH" in the default time zone, giving a two-digit hour 00 to 23; for example 7,200,000
        // ms formats as "02" in UTC.
        long curentTime = System.currentTimeMillis() - homeSaveConfigEntity.getData();
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String hours = formatter.format(new Date(curentTime));
        // With no list yet, a new one starts with the promo section when promo content exists;
        // otherwise the adapter's current list is taken, so the sections below are appended after
        // what is already shown.
        if (homeConteinerEntities == null) {
            homeConteinerEntities = new ArrayList<>();
            if (promoContentEntity != null) {
                homeConteinerEntities.add(new HomeConteinerEntity(promoContentEntity));
            }
        } else if (recyclerAdapter != null) {
            homeConteinerEntities = recyclerAdapter.getActualList();
        }
        // Nearby apps appear only for location-based deals. Each section follows the same rule:
        // cached ids give a filled section with no spinner, and none give a null list with the
        // spinner on until a callback fills it.
        if (nearbyDeals) {
            if (homeConteinerEntities == null) {
                homeConteinerEntities = new ArrayList<>();
            }
            if ((Integer.parseInt(hours) < 24 && homeSaveConfigEntity.getNearbyapps() != null && homeSaveConfigEntity.getNearbyapps().size() > 0)) {
                // Nearby apps are read from Realm by the saved ids; wsCompanionAppsResponse later
                // replaces this list.
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", new ArrayList<Object>(RealmManager.getRealmListObject(TBAppEntity.class, homeSaveConfigEntity.getNearbyapps())), false));
                recyclerAdapter.refresh(homeConteinerEntities);
            } else {
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", null, true));
                recyclerAdapter.refresh(homeConteinerEntities);
            }
        }
        if (homeConteinerEntities == null) {
            homeConteinerEntities = new ArrayList<>();
        }

        // News, popular dreams and deals are always added, each in cached or loading form, and
        // always after the sections above.
        if (Integer.parseInt(hours) < 24 && homeSaveConfigEntity.getNews() != null && homeSaveConfigEntity.getNews().size() > 0) {
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "Latest News", new ArrayList<Object>(RealmManager.getRealmListObject(NewsRealmModel.class, homeSaveConfigEntity.getNews())), false));
            recyclerAdapter.refresh(homeConteinerEntities);
        } else {
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "Latest News", null, true));
            recyclerAdapter.refresh(homeConteinerEntities);

        }
        if (Integer.parseInt(hours) < 24 && homeSaveConfigEntity.getDreams() != null && homeSaveConfigEntity.getDreams().size() > 0) {
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Popular Dreams", new ArrayList<Object>(RealmManager.getDreamItems(homeSaveConfigEntity.getDreams())), false));
            recyclerAdapter.refresh(homeConteinerEntities);
        } else {
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Popular Dreams", null, true));
            recyclerAdapter.refresh(homeConteinerEntities);
        }

        if (Integer.parseInt(hours) < 24 && homeSaveConfigEntity.getDeals() != null && homeSaveConfigEntity.getDeals().size() > 0) {
            // The deals title follows nearbyDeals at this moment; responseWSPackages keeps the
            // same title rule when it has to create the section.
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, nearbyDeals ? "Nearby Deals" : "Deals", new ArrayList<Object>(RealmManager.getRealmListObject(DreamPackageRealmModel.class, homeSaveConfigEntity.getDeals())), false));
            recyclerAdapter.refresh(homeConteinerEntities);
        } else {
            homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, nearbyDeals ? "Nearby Deals" : "Deals", null, true));
            recyclerAdapter.refresh(homeConteinerEntities);
        }
        // Requests 25 news items and 25 popular dreams sorted by order; their callbacks update the
        // sections just added.
        new WSNews(getLifecycleActivity(), 25, 0, this).async();
        new WSMostPopular(getLifecycleActivity(), 0, 25, this, "&sort=order", true).async();
        // Packages are requested here only without GPS; with GPS, staticHome is already true, so
        // locationChange requests them with coordinates once a fix arrives.
        if (!((MainActivity) getLifecycleActivity()).checkgps()) {
            nearbyDeals = false;
            new WSPackages(getLifecycleActivity(), 0, 25, this).async();
        }
        // An intent extra can redirect to another companion by code: when the target is stored
        // locally the app switches to it at once, otherwise WSCompanionApps fetches it by that
        // code.
        if (getLifecycleActivity() != null && getLifecycleActivity() instanceof MainActivity && getLifecycleActivity().getIntent() != null && getLifecycleActivity().getIntent().hasExtra("open_app_redirect_to")) {
            String dd = getLifecycleActivity().getIntent().getStringExtra("open_app_redirect_to");
            CompanionDetailRealm wsCompanionTemp = RealmManager.getSingleObject("code", dd, CompanionDetailRealm.class);
            if (wsCompanionTemp != null) {
                // Config.wsCompanion is changed before the menu and progress graphic are rebuilt,
                // so both use the new code.
                Config.wsCompanion = dd;
                ((MainActivity) getLifecycleActivity()).reinitMenu(dd);
                ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
            } else {
                new WSCompanionApps(getLifecycleActivity(), dd, this).async();
            }
        }
        // Hint flags live in this preferences file. Each condition reduces to "flag not stored as
        // true": absent shows the hint, false shows it, true skips it.
        final SharedPreferences preference = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        ArrayList<CompanionDetailRealm> companions = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
        if (companions.size() > 1 && (!preference.contains("show_switch_app_hint") || (preference.contains("show_switch_app_hint") && !preference.getBoolean("show_switch_app_hint", false)))) {
            // With several companions the switch-app hint is shown, and the second argument also
            // asks for the offline hint when the current companion is downloaded and that hint is
            // still due; otherwise the offline hint alone may be shown.
            showAppChangeHintView(R.id.switch_app_animate_object_two, Companions.getCompanion().isDownloaded_to_offline() && (!preference.contains("show_offline_hint") || (preference.contains("show_offline_hint") && !preference.getBoolean("show_offline_hint", false))));
        } else if (Companions.getCompanion().isDownloaded_to_offline() && (!preference.contains("show_offline_hint") || (preference.contains("show_offline_hint") && !preference.getBoolean("show_offline_hint", false)))) {
            showAppChangeHintView(R.id.offline_app_animate_object, false);
        }
    }

    /**
     * Builds offline sections from locally stored id lists, appending to homeConteinerEntities,
     * which createContentView creates before this runs.
     */
    private void setOfflineView() {
        OfflineObjectIDS objectIds = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, OfflineObjectIDS.class);
        CompanionDetailRealm comp = Companions.getCompanion();
        if (objectIds != null) {
            LLog.INSTANCE.e("CODE", objectIds.getCode());

            // Popular dreams are shown under the companion's dream_name when it is non-empty,
            // otherwise under "Dreams"; nothing is added when the id list is empty.
            if (objectIds.getMostpopular() != null && objectIds.getMostpopular().size() > 0) {
                ArrayList<Object> temp = new ArrayList<>(RealmManager.getOfflineDreamItems(objectIds.getMostpopular()));
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, (comp.getDream_name() != null && comp.getDream_name().length() > 0) ? comp.getDream_name() : "Dreams", temp, false));
                recyclerAdapter.refresh(homeConteinerEntities);
            }
        }


        // The event buttons are hidden offline.
        mainView.findViewById(R.id.event_btn).setVisibility(View.GONE);
        mainView.findViewById(R.id.event_img).setVisibility(View.GONE);
        // Trails are listed only when the stored ids resolve to at least one trail.
        TrailsObjectsIdListOffline trailsList = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, TrailsObjectsIdListOffline.class);
        if (trailsList != null) {
            ArrayList<Object> temp = new ArrayList<>(RealmManager.getOfflineTrailItems(trailsList.getTrailIdList()));
            if (temp.size() > 0) {
                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_trails, "Tours & Trails", temp, false));
                recyclerAdapter.refresh(homeConteinerEntities);
            }
        }
    }

    /**
     * Rebuilds the bottom toolbar from the home page's bottom items: both the icon row and the
     * text row are emptied first, so repeated calls never duplicate buttons.
     */
    private void setBottomMenu(RealmList<HomeBottomItem> items) {
        if (mainView != null) {
            LinearLayout toolBar = (LinearLayout) mainView.findViewById(R.id.toolbar);
            LinearLayout toolbarTxt = (LinearLayout) mainView.findViewById(R.id.toollbar_txt);
            toolBar.removeAllViews();
            toolBar.setGravity(Gravity.CENTER);
            toolbarTxt.removeAllViews();
            toolbarTxt.setGravity(Gravity.CENTER);
            // Each slot is the screen width divided by the number of items, counting items skipped
            // below; with 1080 px and 4 items each slot is 270 px, and if one is skipped the
            // remaining three still measure 270 px and sit centered. An empty list would divide by
            // zero, and refreshHome only calls this with at least one item.
            int size = BaseActivity.screen_width / items.size();
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                    size, convertDpToPx(36));
            iconLayoutParams.gravity = Gravity.CENTER;
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                    size, LinearLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.CENTER;
            CompanionDetailRealm mc = null;
            mc = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            for (int i = 0; i < items.size(); i++) {
                // Skipped items: "mylist" links when the companion hides login, items without a
                // deep link, AR links the device cannot start, and, while offline, facilities,
                // mylist and weather links plus ticketing when a home ticket URL is set.
                if (items.get(i) != null && items.get(i).getDeep_link() != null && items.get(i).getDeep_link().contains("mylist") && mc != null && mc.isHide_tb_login()) {
                } else if (items.get(i).getDeep_link() == null || (items.get(i).getDeep_link().contains("melrorel://ar") && !ARActivity.canStartAR(getLifecycleActivity()))) {
                } else {
                    if (OfflineUtils.isOffline(getContext()) && (items.get(i).getDeep_link().contains("facilities") || items.get(i).getDeep_link().contains("mylist") || items.get(i).getDeep_link().contains("weather") || (items.get(i).getDeep_link().contains("ticketing") && (Companions.getCompanion().getHome_ticket_url() != null && Companions.getCompanion().getHome_ticket_url().length() > 0)))) {

                    } else {
                        ResourceImageView itemIcon = new ResourceImageView(getLifecycleActivity());
                        itemIcon.setScaleType(RESOURCE_RESIZE.CENTER_FIT);
                        // Icon and label carry the same deep link as tag and each gets its own
                        // DeepLinkOnClickListener for that link, so either one can be tapped.
                        itemIcon.setTag(items.get(i).getDeep_link());
                        itemIcon.setImageUrl(items.get(i).getLargeIcon());
                        itemIcon.setOnClickListener(new DeepLinkOnClickListener(items.get(i).getDeep_link()));

                        AppCompatTextView itemName = new AppCompatTextView(getLifecycleActivity());
                        itemName.setTextColor(getContext().getResources().getColor(R.color.white));
                        itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        itemName.setGravity(Gravity.CENTER);
                        itemName.setText(items.get(i).getName());
                        itemName.setTag(items.get(i).getDeep_link());
                        itemName.setOnClickListener(new DeepLinkOnClickListener(items.get(i).getDeep_link()));

                        // The icon and label are added at the same index of their rows, keeping
                        // each label under its icon.
                        toolBar.addView(itemIcon, iconLayoutParams);
                        toolbarTxt.addView(itemName, textLayoutParams);
                    }
                }
            }
        }
    }

    /**
     * Handles taps for the whole screen, including adapter rows. The tag-type checks are separate
     * ifs, not a chain, so one tap can pass several of them; the id switch at the end runs for
     * every tap.
     */
    @Override
    public void onClick(View view) {
        // Offline settings are read for the current companion before the id checks because the
        // offline toggle needs them.
        OfflineSettingsRealmModel offlineSettingsRealmModel = RealmManager.getSingleObject("code", Config.wsCompanion, OfflineSettingsRealmModel.class);
        if (view.getId() == R.id.offline_switch) {
            // When the current companion's offline data is missing or not ready, a dialog offers
            // to open OfflineSettingsFragment for that companion instead of toggling.
            if (!(offlineSettingsRealmModel != null && offlineSettingsRealmModel.isReadyToWork()))
                new MelrorelAlertDialog(this.getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE)
                        .setTitleText("Offline Mode")
                        .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.cancel_btn) + "  ")
                        .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.go_to_manager) + "  ")
                        .setContentText(getString(R.string.enable_offline_popup_text, Config.wsCompanion))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();

                            FragmentHelper.addPage(NewFancyHomeView.this, OfflineSettingsFragment.newInstance(Config.wsCompanion));
                        })
                        .show();
            else if (view.getId() == R.id.offline_switch) {
                // Ready offline data toggles the mode: offline leaves offline mode and disables
                // the setting; online enables and saves it, enters offline mode, then fills the
                // offline sections and refreshes the home.
                if (OfflineUtils.isOffline(getContext())) {
                    OfflineUtils.exitOfflineMode(getContext(), null);
                    offlineSettingsRealmModel.setEnabled(false);
                } else {
                    offlineSettingsRealmModel.setEnabled(true);
                    RealmManager.insertRecordinRealm(offlineSettingsRealmModel);
                    RealmManager.insertRecordinRealm(offlineSettingsRealmModel);
                    OfflineUtils.enterOfflineMode(getContext(), null);
                    setOfflineView();
                    refreshHome();
                }
            }

        }

        // The navbar switch button toggles elevation like the other switch taps but calls
        // manageList with null instead of the current companion code.
        if (view.getId() == R.id.switch_companion && switchApp != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (cardView.getElevation() > 0) {
                    cardView.setElevation(0f);
                } else {
                    cardView.setElevation(convertDpToPx(5));
                }
            }
            switchApp.manageList(null);
        }

        // Tag-based navigation: rows set their entity as the view tag, and each entity type opens
        // its detail page, most of them logging a content-selection analytics event first.
        if (view.getTag() instanceof EventRealmModel) {
            EventRealmModel event = (EventRealmModel) view.getTag();
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), event.getId(), event.getName(), "home_screen", "event");
            addPage(EventDetailFragment.newInstance(event, this));
        }

        if (view.getTag() instanceof ThingsToDo) {
            ThingsToDo shortDream = (ThingsToDo) view.getTag();
            // Things-to-do entries flagged as dreams open the dream page by id; others open
            // T2Ddetaildream with the whole entry.
            if (shortDream.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(shortDream.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(shortDream));
            }

        }
        if (view.getTag() instanceof NewTrailRealmModel) {
            NewTrailRealmModel trail = ((NewTrailRealmModel) view.getTag());
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(trail.getId()), trail.getName(), "home_screen", "tour");
            // Trail type 6 opens the map-based trail detail; any other type opens the standard
            // trail detail.
            if(trail.getTrail_type() == 6){
                addPage(TrailDetailMapFragment.newInstance(trail.getId()));

            }
            else {
                addPage(TrailsDetailFragment.newInstance(trail.getId()));
            }
        }

        if (view.getTag() instanceof TicketEntity) {
            TicketEntity trail = ((TicketEntity) view.getTag());
            // A ticket opens its URL in an external viewer; a null or empty URL does nothing.
            if (trail.getUrl() != null && trail.getUrl().length() > 0) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(trail.getUrl()));
                getLifecycleActivity().startActivity(i);
            }
        }
        if (view.getTag() instanceof CategoryRealmModel) {
            CategoryRealmModel category = ((CategoryRealmModel) view.getTag());
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(category.getId()), category.getName(), "home_screen", "category");
            // A category with subcategories opens the category browser at that category; a leaf
            // category opens its map with list.
            if (category.getSubcategories() != null && category.getSubcategories().size() > 0) {
                addPage(CategoriesFragment.newInstance(this, category.getId(), -1, null));
            } else {
                addPage(MapWithListFragment.newInstance(R.id.app_category, category.getId(), category.getName(), null));
            }
        }
        if (view.getTag() instanceof TripEntity) {
            FragmentHelper.addPage(this, new TripDetailsFragment(), "entity", (TripEntity) view.getTag());
        }
        if (view.getTag() instanceof DreamEntity) {
            DreamEntity trail = (DreamEntity) view.getTag();
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(trail.getId()), trail.getName(), "home_screen", "dream");
            addPage(NewDreamFragment.newInstance(trail.getId()));
        }

        if (view.getTag() instanceof NewsRealmModel) {
            NewsRealmModel news = (NewsRealmModel) view.getTag();
            addPage(NewsFragment.newInstance(news.getId()));
        }
        if (view.getTag() instanceof DreamPackageRealmModel) {
            FragmentHelper.addPage(this, PackageFragment.newInstance(((DreamPackageRealmModel) view.getTag()).getId()));
        }
        // App tiles: a companion stored locally that is a third-party app with both a scheme name
        // and a store URL is launched when installed, or its store page opened when not; every
        // other case shows SwitchAppDialog.
        if (view.getTag() instanceof TBAppEntity) {
            TBAppEntity app = (TBAppEntity) view.getTag();
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), app.getCode(), app.getName(), "home_screen", "app");
            if (app != null) {
                if (RealmManager.getSingleObject("code", app.getCode(), CompanionDetailRealm.class) != null) {
                    if (app.isThirdApp() && app.getThirdPartApp() != null && app.getThirdPartApp().getThird_party_droid_scheme_name() != null && app.getThirdPartApp().getThird_party_droid_scheme_name().length() > 0 && app.getThirdPartApp().getDroid_store_url() != null && app.getThirdPartApp().getDroid_store_url().length() > 0) {
                        if (appInstalledOrNot(app.getThirdPartApp().getThird_party_droid_scheme_name())) {

                            // Launch errors are ignored; getLaunchIntentForPackage returns null
                            // when no launcher entry exists, and starting a null intent throws.
                            try {
                                Intent launchIntent = getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(app.getThirdPartApp().getThird_party_droid_scheme_name());
                                FragmentHelper.thirdAppFirebaseAnalitics(getContext(), app.getName(), "app_launch");
                                startActivity(launchIntent);
                            } catch (Exception e) {

                            }
                        } else {

                            try {
                                FragmentHelper.thirdAppFirebaseAnalitics(getContext(), app.getName(), "app_store");
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getThirdPartApp().getDroid_store_url())));

                            } catch (ActivityNotFoundException anfe) {
                            }
                        }
                    } else {
                        new SwitchAppDialog(getContext(), app, this).show();
                    }
                } else {
                    new SwitchAppDialog(getContext(), app, this).show();
                }
            }
        }

        // Id-based routing; for show_all_btn the tag's section type then picks the full-list page.
        switch (view.getId()) {
            case R.id.banner_count_down:
                // A countdown banner's tag must be a CountDownEntity, whose code is passed to the
                // detail page.
                CountDownEntity countDown = (CountDownEntity) view.getTag();
                FragmentHelper.addPage(this, new EventCountDownDetailFragment(), "countDownNewEntity", countDown.getCode());
                break;
            case R.id.banner_event:
                if (view.getTag() instanceof EventRealmModel) {
                    EventRealmModel event = (EventRealmModel) view.getTag();
                    Bundle bundle = new Bundle();
                    // Event banners open the detail by event id through arguments, unlike tag taps
                    // above, which pass the event object.
                    bundle.putInt("event_id", event.getEventId());
                    EventDetailFragment eventFragment = new EventDetailFragment();
                    eventFragment.setArguments(bundle);
                    addPage(eventFragment);
                }
                break;
            case R.id.banner_highlith:

                // The highlighted banner's tag must be an Integer dream id; the cast unboxes it.
                FragmentHelper.addPage(this, NewDreamFragment.newInstance((int) view.getTag()));
                break;
            case R.id.show_all_btn:
                if (view.getTag() instanceof HomeConteinerEntity) {
                    // "Show all" buttons carry their section as tag, and the section's type id
                    // decides which full page opens.
                    HomeConteinerEntity tag = (HomeConteinerEntity) view.getTag();


                    switch (tag.getType()) {
                        case R.id.app_ticketing:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "ticketing", "home_screen");
                            // Ticketing opens the companion's home ticket URL in the internet
                            // dialog when set, otherwise the in-app ticket list.
                            if (Companions.getCompanion().getHome_ticket_url() != null && Companions.getCompanion().getHome_ticket_url().length() > 0) {
                                FragmentHelper.showInternetDialog(getContext(), Companions.getCompanion().getHome_ticket_url());
                            } else {
                                FragmentHelper.addPage(this, new TicketsListFragment());
                            }
                            break;
                        case R.id.app_latest_news:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "news", "home_screen");
                            addPage(new LatestNews());
                            break;
                        case R.id.app_my_trip:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "trips", "home_screen");
                            addPage(new MyTripsListFragment());
                            break;
                        case R.id.app_tour_packages:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "packages", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;
                        case R.id.app_trails:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "trails", "home_screen");
                            if (OfflineUtils.isOffline(getContext())) {
                                TrailsObjectsIdListOffline offline = RealmManager.getSingleObjectForOffline("code", Config.wsCompanion, TrailsObjectsIdListOffline.class);
                                // Offline with exactly one stored trail skips the list and opens
                                // that trail; zero or several open the list.
                                if (offline != null && offline.getTrailIdList() != null && offline.getTrailIdList().size() == 1) {
                                    addPage(TrailsDetailFragment.newInstance(offline.getTrailIdList().get(0).getObInt()));
                                }
                                else {
                                    addPage(new TrailsListFragment());
                                }
                            } else {
                                CompanionDetailRealm comp = Companions.getCompanion();
                                // Online, a single_trail_id above -1 opens that trail directly; -1
                                // or below shows the list.
                                if (comp != null && comp.getSingle_trail_id() > -1) {
                                    addPage(TrailsDetailFragment.newInstance(comp.getSingle_trail_id()));
                                } else {

                                    addPage(new TrailsListFragment());
                                }
                            }
                            break;
                        case R.id.app_newest_dream:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "newest", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;
                        case R.id.app_tb_apps:
                        case R.id.top_apps:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "apps", "home_screen");
                            ArrayList<TBAppEntity> list = new ArrayList<>();
                            // Every item of an apps section is cast to TBAppEntity, so those
                            // sections must hold only app entities.
                            for (int i = 0; i < tag.getList().size(); i++) {
                                list.add((TBAppEntity) tag.getList().get(i));
                            }
                            addPage(MasterAppManager.newInstance(list));
                            break;
                        case R.id.app_whats_nearby:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "nearme", "home_screen");
                            addPage(MapWithListFragment.newInstance(tag.getType()));

                            break;

                        case R.id.app_on_my_list:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "mylist", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;

                        case R.id.app_category:
                            // Category sections take the id from the deep link's first path
                            // segment and the title from its "name" query parameter; for segment
                            // "42" and name=Parks the page opens with id 42 and title "Parks". A
                            // non-numeric segment throws NumberFormatException, which is printed,
                            // and nothing opens.
                            if (tag.getDeeplinkEntity() != null && tag.getDeeplinkEntity().getPathSegments().size() > 0) {
                                try {
                                    int id = Integer.parseInt(tag.getDeeplinkEntity().getPathSegments().get(0));
                                    String name = tag.getDeeplinkEntity().getQueryParameter("name");
                                    FragmentHelper.navigationFirebaseAnalitics(getContext(), Integer.toString(id), "category", "home_screen");
                                    addPage(MapWithListFragment.newInstance(tag.getDeeplinkEntity().getId(), id, name));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case R.id.app_find_by_category:

                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "categories", "home_screen");
                            addPage(new CategoriesFragment());
                            break;

                        case R.id.app_food_and_drinks:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "foodanddrinks", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;
                        case R.id.app_lodging:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "lodging", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;

                        case R.id.app_services:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "service", "home_screen");
                            addPage(new ServicesListFragment());
                            break;

                        case R.id.app_find_facilities:

                            // Facilities depend on the main companion, not the current one: a
                            // filter-on-map setting opens the facilities map, otherwise the
                            // facility category list.
                            CompanionDetailRealm comp = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
                            if (comp != null && comp.isUser_filter_on_map()) {
                                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "facilities", "home_screen");
                                addPage(MapWithListFragment.newInstance(R.id.app_find_facilities));
                            } else {
                                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "facilitycategories", "home_screen");
                                addPage(new FacilitiesCategoryListFragment());
                            }


                            break;
                        case R.id.app_popular_dream:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "popular", "home_screen");
                            setPage(MapWithListFragment.newInstance(tag.getType()));
                            break;
                        case R.id.app_events:
                            FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "events", "home_screen");
                            // Events prefer a non-empty external list URL, then the calendar view
                            // when enabled, then the events map list.
                            if (Companions.getCompanion() != null && Companions.getCompanion().getEvent_list_url() != null && !Companions.getCompanion().getEvent_list_url().equals("")) {
                                FragmentHelper.showInternetDialog(getLifecycleActivity(), Companions.getCompanion().getEvent_list_url(), "Events");
                            } else if (Companions.getCompanion().isShow_calendar_event()) {
                                addPage(new UpcomingCalendarEventsFragment());
                            } else {
                                addPage(MapWithListFragment.newInstance(R.id.app_events));
                            }
                            break;
                        default:
                            break;
                    }

                }
                break;
            case R.id.profile_img:
            case R.id.profile_txt:
                LLog.INSTANCE.e(TAG, "onclick");
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "account", "home_screen");
                    addPage(NewProfileFragment.newInstance());
                } else {
                    FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "auth", "home_screen");
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            case R.id.map_btn:
            case R.id.map_img:
                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "mainmap", "home_screen");
                // The main map is either the map list page or the fragment MapOfTbHelper supplies;
                // a null fragment means nothing opens.
                if (Companions.getCompanion().isDisplay_map_list_page()) {
                    addPage(new MapListFragment());
                } else {
                    Fragment mapFragment = MapOfTbHelper.getMapFragment();
                    if (mapFragment != null) {
                        addPage(mapFragment);
                    }
                }
                break;
            case R.id.category_btn:
            case R.id.cat_img:
                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "categories", "home_screen");
                addPage(new CategoriesFragment());
                break;
            case R.id.nearby_btn:
            case R.id.nearby_img:
                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "nearme", "home_screen");
                // Nearby uses the beacon-based middle view for beacon companions, otherwise the
                // nearby map list.
                if (Companions.getCompanion() != null && Companions.getCompanion().isUse_beacons_for_nearby()) {
                    addPage(NearbyMiddleViewFragment.newInstance());
                } else {
                    addPage(MapWithListFragment.newInstance(R.id.app_whats_nearby));
                }
                break;
            case R.id.event_btn:
            case R.id.event_img:
                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "events", "home_screen");
                FragmentHelper.openEvents(this);
                break;
            case R.id.search:
                FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "search", "home_screen");
                // Search runs only from Lollipop on, where shared-element transitions exist; older
                // versions do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NewSearchFragment searchFragment = NewSearchFragment.newInstance();
                    // The search bar and card are hidden so only the transitioning copies stay
                    // visible, and both pages fade over 300 ms.
                    searchView.setVisibility(View.INVISIBLE);
                    cardView.setVisibility(View.INVISIBLE);

                    Fade enter = new Fade();
                    enter.setDuration(300);
                    searchFragment.setEnterTransition(enter);
                    setExitTransition(enter);

                    // The blue view takes the first theme color and becomes visible so it can
                    // travel to the search page as a second shared element with the search bar.
                    blue.setBackgroundColor(getFirstColor());

                    searchFragment.setSharedElementEnterTransition(new DetailsTransition(getLifecycleActivity()));
                    blue.setVisibility(View.VISIBLE);
                    addPageWithElement(searchFragment, searchView, searchView.getTransitionName(), blue, blue.getTransitionName());
                }
                break;
            case R.id.banner:
                // Promo banner routing: featured dreams and featured trails together open the
                // combined banner page; trails alone open the single trail (map detail for type 6)
                // or the promo trail list; dreams alone open the single dream or the promo map
                // list.
                if (promoContentEntity != null) {
                    FragmentHelper.navigationFirebaseAnalitics(getContext(), null, "promocontent", "home_screen");
                    if (promoContentEntity.getFeatured_dreams() != null && promoContentEntity.getFeatured_dreams().size() > 0 && promoContentEntity.getFeatured_trails() != null && promoContentEntity.getFeatured_trails().size() > 0) {
                        addPage(NewHomeViewBannersElementsFragment.newInstance());
                    } else {
                        if (promoContentEntity.getFeatured_trails() != null && promoContentEntity.getFeatured_trails().size() > 0) {
                            if (promoContentEntity.getFeatured_trails().size() == 1) {
                                if(promoContentEntity.getFeatured_trails().get(0).getTrail_type() == 6){
                                    addPage(TrailDetailMapFragment.newInstance(promoContentEntity.getFeatured_trails().get(0).getId()));

                                }
                                else {
                                    addPage(TrailsDetailFragment.newInstance(promoContentEntity.getFeatured_trails().get(0).getId()));
                                }
                            } else {
                                addPage(TrailsListFragment.newInstance(promoContentEntity.getCode()));
                            }
                        } else if (promoContentEntity.getFeatured_dreams() != null && promoContentEntity.getFeatured_dreams().size() > 0) {
                            if (promoContentEntity.getFeatured_dreams().size() == 1) {
                                addPage(NewDreamFragment.newInstance(promoContentEntity.getFeatured_dreams().get(0).getId()));
                            } else {
                                addPage(MapWithListFragment.newInstanceForPromo(promoContentEntity.getCode()));
                            }
                        }
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * A non-empty user list is passed to EventManager on the UI thread and checked with argument
     * 1; an empty or null list changes nothing.
     */
    @Override
    public void myListResponse(ArrayList<DreamEntity> result, int page) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        if (result != null && result.size() > 0)
                            EventManager.getInstance(getLifecycleActivity()).addDreams(result).performValidCheck(1);
                    }
            );
        }

    }

    @Override
    public void myListError() {

    }


    /**
     * Saves each popular dream id into the home config before updating the screen, so
     * defaultConfig can show these dreams from Realm next time. homeSaveConfigEntity is set by
     * defaultConfig, the only place that requests popular dreams.
     */
    @Override
    public void responseWSMostPopular(ArrayList<DreamEntity> result, int page) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        for (int i = 0; i < result.size(); i++) {
                            homeSaveConfigEntity.addDream(result.get(i).getId());
                        }
                        // A Realm instance is opened for this one transaction and closed in
                        // finally; a failed save is only logged and the screen update still
                        // happens.
                        Realm realm = null;
                        try {
                            realm = Realm.getInstance(RealmManager.getOnlineConfig());

                            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(homeSaveConfigEntity));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("crashonsave", e.toString());
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        // An empty result clears the popular section and stops its spinner;
                        // otherwise the section gets a copy of the result. With no list at all, a
                        // new empty section without spinner is appended instead.
                        if (result.size() == 0 && homeConteinerEntities != null) {
                            for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                    homeConteinerEntities.get(i).setList(null);
                                    homeConteinerEntities.get(i).setShowProgress(false);
                                    recyclerAdapter.refresh(homeConteinerEntities);
                                }
                            }
                        } else {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_popular_dream) {
                                        homeConteinerEntities.get(i).setList(new ArrayList<>(result));
                                        homeConteinerEntities.get(i).setShowProgress(false);
                                        recyclerAdapter.refresh(homeConteinerEntities);
                                    }
                                }
                            } else {
                                if (homeConteinerEntities == null) {
                                    homeConteinerEntities = new ArrayList<>();
                                }
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_popular_dream, "Popular Dreams", null, false));
                                recyclerAdapter.refresh(homeConteinerEntities);
                            }
                        }

                    }
            );
        }
    }

    /**
     * Request errors leave every section unchanged, so a placeholder keeps showing its spinner.
     */
    @Override
    public void responseWSMostPopularError() {

    }

    /**
     * Same flow as responseWSMostPopular for news: the ids are saved to the home config, then the
     * app_latest_news section is cleared or filled with a copy of the result.
     */
    @Override
    public void responseWSNews(List<NewsRealmModel> result, boolean isForward) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        for (int i = 0; i < result.size(); i++) {
                            homeSaveConfigEntity.addNews(result.get(i).getId());
                        }
                        Realm realm = null;
                        try {
                            realm = Realm.getInstance(RealmManager.getOnlineConfig());

                            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(homeSaveConfigEntity));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("crashonsave", e.toString());
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        if (result.size() == 0 && homeConteinerEntities != null) {
                            for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                if (homeConteinerEntities.get(i).getType() == R.id.app_latest_news) {
                                    homeConteinerEntities.get(i).setList(null);
                                    homeConteinerEntities.get(i).setShowProgress(false);
                                    recyclerAdapter.refresh(homeConteinerEntities);
                                }
                            }
                        } else {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_latest_news) {
                                        homeConteinerEntities.get(i).setList(new ArrayList<>(result));
                                        homeConteinerEntities.get(i).setShowProgress(false);
                                        recyclerAdapter.refresh(homeConteinerEntities);
                                    }
                                }
                            } else {
                                if (homeConteinerEntities == null) {
                                    homeConteinerEntities = new ArrayList<>();
                                }
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_latest_news, "Latest News", null, false));
                                recyclerAdapter.refresh(homeConteinerEntities);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void responseWSNewsError() {

    }

    /**
     * Same flow for deals, using the app_tour_packages section; it answers requests from
     * defaultConfig and locationChange, both of which run after homeSaveConfigEntity is set.
     */
    @Override
    public void responseWSPackages(ArrayList<DreamPackageRealmModel> result, int page) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        for (int i = 0; i < result.size(); i++) {
                            homeSaveConfigEntity.addDeals(result.get(i).getId());
                        }
                        Realm realm = null;
                        try {
                            realm = Realm.getInstance(RealmManager.getOnlineConfig());

                            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(homeSaveConfigEntity));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("crashonsave", e.toString());
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        if (result.size() == 0 && homeConteinerEntities != null) {
                            for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                if (homeConteinerEntities.get(i).getType() == R.id.app_tour_packages) {
                                    homeConteinerEntities.get(i).setList(null);
                                    homeConteinerEntities.get(i).setShowProgress(false);
                                    recyclerAdapter.refresh(homeConteinerEntities);
                                }
                            }
                        } else {
                            if (homeConteinerEntities != null) {
                                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                    if (homeConteinerEntities.get(i).getType() == R.id.app_tour_packages) {
                                        homeConteinerEntities.get(i).setList(new ArrayList<>(result));
                                        homeConteinerEntities.get(i).setShowProgress(false);
                                        recyclerAdapter.refresh(homeConteinerEntities);
                                    }
                                }
                            } else {
                                if (homeConteinerEntities == null) {
                                    homeConteinerEntities = new ArrayList<>();
                                }
                                // When the section must be created here, its title follows
                                // nearbyDeals, which locationChange may have changed since the
                                // request started.
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tour_packages, nearbyDeals ? "Nearby Deals" : "Deals", null, false));
                                recyclerAdapter.refresh(homeConteinerEntities);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void responseWSPackagesError() {

    }

    /**
     * Saves the nearby app ids, then fills an existing app_tb_apps section or puts a new one at
     * the top. Unlike the other callbacks it leaves the spinner flag as it is, and an empty result
     * still produces a section.
     */
    @Override
    public void wsCompanionAppsResponse(ArrayList<TBAppEntity> homeAppContainerEntities) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        for (int i = 0; i < homeAppContainerEntities.size(); i++) {
                            homeSaveConfigEntity.addNearbyApps(homeAppContainerEntities.get(i).getId());
                        }
                        Realm realm = null;
                        try {
                            realm = Realm.getInstance(RealmManager.getOnlineConfig());

                            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(homeSaveConfigEntity));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("crashonsave", e.toString());
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        if (homeConteinerEntities != null) {
                            boolean created = false;
                            for (int i = 0; i < homeConteinerEntities.size(); i++) {
                                if (homeConteinerEntities.get(i).getType() == R.id.app_tb_apps) {
                                    homeConteinerEntities.get(i).setList(new ArrayList<>(homeAppContainerEntities));
                                    recyclerAdapter.refresh(homeConteinerEntities);
                                    created = true;
                                }
                            }
                            if (!created) {
                                if (homeConteinerEntities.size() > 0) {
                                    // Inserting at the top copies into temp and then clears and
                                    // refills the same list object, so every holder of that
                                    // reference, such as the list taken from the adapter, sees the
                                    // new order.
                                    ArrayList<HomeConteinerEntity> temp = new ArrayList<>();
                                    temp.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", new ArrayList<Object>(homeAppContainerEntities)));
                                    for (HomeConteinerEntity hheE : homeConteinerEntities) {
                                        temp.add(hheE);
                                    }
                                    homeConteinerEntities.clear();
                                    homeConteinerEntities.addAll(temp);
                                } else {
                                    homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", new ArrayList<Object>(homeAppContainerEntities)));
                                }
                                recyclerAdapter.refresh(homeConteinerEntities);
                            }
                        } else {
                            // Reached only when the list is null; it is created, so the size check
                            // below always sees 0 and takes the append branch.
                            if (homeConteinerEntities == null) {
                                homeConteinerEntities = new ArrayList<>();
                            }
                            if (homeConteinerEntities.size() > 0) {
                                ArrayList<HomeConteinerEntity> temp = new ArrayList<>();
                                temp.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", new ArrayList<Object>(homeAppContainerEntities)));
                                for (HomeConteinerEntity hheE : homeConteinerEntities) {
                                    temp.add(hheE);
                                }
                                homeConteinerEntities.clear();
                                homeConteinerEntities.addAll(temp);
                            } else {
                                homeConteinerEntities.add(new HomeConteinerEntity(R.id.app_tb_apps, "Nearby Apps", new ArrayList<Object>(homeAppContainerEntities)));
                            }
                            recyclerAdapter.refresh(homeConteinerEntities);
                        }
                    }
            );
        }
    }

    /**
     * A single app fetched by code, as for a redirect, is offered through SwitchAppDialog on the
     * UI thread.
     */
    @Override
    public void wsCompanionSingleAppResponse(TBAppEntity object) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> new SwitchAppDialog(getContext(), object, this).show());
        }
    }

    /**
     * Called by the companion switcher with the chosen code: it resets the card elevation toggle,
     * makes that code current, rebuilds the menu and progress graphic, then returns to the home
     * screen.
     */
    @Override
    public void setHomePage(String code) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (cardView != null) {
                if (cardView.getElevation() > 0) {
                    cardView.setElevation(0f);
                } else {
                    cardView.setElevation(convertDpToPx(5));
                }
            }
        }
        Config.wsCompanion = code;
        FragmentHelper.thirdAppFirebaseAnalitics(getContext(), Companions.getCompanion().getName(), "app_launch");
        ((MainActivity) getLifecycleActivity()).reinitMenu(code);
        ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
        FragmentHelper.goToHomeScreen(getLifecycleActivity());
    }

    /**
     * Acts only on the fallback home, only once, and only with a real fix; dataLoaded is set first
     * so later fixes are ignored.
     */
    @Override
    public void locationChange(Location locaction) {
        if (staticHome && locaction != null && !dataLoaded) {
            dataLoaded = true;
            double latt = locaction.getLatitude();
            double lng = locaction.getLongitude();
            Location companion = new Location("");
            companion.setLatitude(Companions.getCompanion().getLat());
            companion.setLongitude(Companions.getCompanion().getLon());
            // Metres are converted to miles (1 m = 0.000621371192 mi); 8,000 m gives about 4.97
            // miles.
            float distanceMile = (float) (locaction.distanceTo(companion) * 0.000621371192);

            // The first fix is stored as the user's last known location; later it is only used for
            // a logged distance.
            if (TBSession.getInstance(getLifecycleActivity()).getLastKnownUserLocation() != null) {
                float distanceUser = (float) (locaction.distanceTo(TBSession.getInstance(getLifecycleActivity()).getLastKnownUserLocation()) * 0.000621371192);
                LLog.INSTANCE.e("distance", distanceUser + "");
            } else {
                TBSession.getInstance(getLifecycleActivity()).setLastKnownUserLocation(locaction);
            }
            // The user counts as near when within 1.25 times the companion's zoom distance; with
            // zoom distance 5 the limit is 6.25 miles, so 4.97 miles gets packages by coordinates
            // and the "Nearby Deals" title.
            if (distanceMile < 1.25 * Companions.getCompanion().getZoom_distance()) {
                nearbyDeals = true;
                new WSPackages(getLifecycleActivity(), latt, lng, 0, 25, this).async();
            } else {
                nearbyDeals = false;
                new WSPackages(getLifecycleActivity(), 0, 25, this).async();
            }
            // Nearby apps are always requested for the fix, then the location listener is removed;
            // any exception from that removal is ignored.
            new WSCompanionApps(getLifecycleActivity(), latt, lng, this).async();
            try {
                ((MainActivity) getLifecycleActivity()).removeLocationInterface();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Turns the home page answer into sections. Promo content is kept only when it has featured
     * trails or dreams, and the highlight banner collects countdown, highlighted dream and next
     * event in that order.
     */
    private void refreshHome() {
        if (newHomeEntity != null && newHomeEntity.getPromoContentEntity() != null && ((newHomeEntity.getPromoContentEntity().getFeatured_trails() != null && newHomeEntity.getPromoContentEntity().getFeatured_trails().size() > 0) || (newHomeEntity.getPromoContentEntity().getFeatured_dreams() != null && newHomeEntity.getPromoContentEntity().getFeatured_dreams().size() > 0))) {
            promoContentEntity = newHomeEntity.getPromoContentEntity();
        }
        ArrayList<Object> highlithed = new ArrayList<>();
        if (newHomeEntity != null && newHomeEntity.getHighlightCountdown() != null && newHomeEntity.getHighlightCountdown().isCountdown_on_home()) {
            highlithed.add(newHomeEntity.getHighlightCountdown());
        }
        if (newHomeEntity != null && newHomeEntity.getHighlightedDream() != null) {
            highlithed.add(newHomeEntity.getHighlightedDream());
        }
        if (newHomeEntity != null && newHomeEntity.getNext_event() != null && newHomeEntity.isShow_next_event_on_home()) {
            highlithed.add(newHomeEntity.getNext_event());
        }
        // The highlight section is replaced only when something qualifies; with nothing to
        // highlight the previous section, if any, is kept.
        if (highlithed.size() > 0) {
            highlightedConteiner = new HomeConteinerEntity(R.id.banner_highlith, "", highlithed);
        }
        // With configured home options, DataManagerForHomePage builds the sections and returns
        // them to itemsResponseListener; location is passed only when deals are nearby and the
        // context is MainActivity.
        if (newHomeEntity != null && newHomeEntity.getHome_page_options() != null && newHomeEntity.getHome_page_options().size() != 0) {
            if (newHomeEntity.getHomeBottomItems() != null && newHomeEntity.getHomeBottomItems().size() > 0)
                setBottomMenu(newHomeEntity.getHomeBottomItems());
            if (!nearbyDeals) {
                new DataManagerForHomePage(getLifecycleActivity(), newHomeEntity.getHome_page_options(), this, null, false, newHomeEntity.getCode(), this);
            } else {
                new DataManagerForHomePage(getLifecycleActivity(), newHomeEntity.getHome_page_options(), this, (getContext() != null && getContext() instanceof MainActivity) ? ((MainActivity) getContext()).

                        getlocation() : null, true, newHomeEntity.getCode(), this);
            }

            CompanionDetailRealm comp = Companions.getCompanion();
            // For beacon companions, any option linking to app_whats_nearby opens the 9-second
            // ranging window, which delays the first nearby list rebuild in onDiscovered.
            if (comp != null && Companions.getCompanion().isUse_beacons_for_nearby()) {
                for (int i = 0; i < newHomeEntity.getHome_page_options().size(); i++) {
                    NavigationMenuItemEntity mi = newHomeEntity.getHome_page_options().get(i);
                    if (mi.getDeepLink().getId() == R.id.app_whats_nearby) {
                        startRanging();
                    }
                }
            }
            // The hint logic matches defaultConfig's; any exception here, for example from a
            // detached activity or missing companion, is ignored.
            try {
                SharedPreferences preference = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
                ArrayList<CompanionDetailRealm> companions = new ArrayList<>(RealmManager.getRealmListAllObject(CompanionDetailRealm.class));
                if (companions.size() > 1 && (!preference.contains("show_switch_app_hint") || (preference.contains("show_switch_app_hint") && !preference.getBoolean("show_switch_app_hint", false)))) {
                    showAppChangeHintView(R.id.switch_app_animate_object_two, Companions.getCompanion().isDownloaded_to_offline() && (!preference.contains("show_offline_hint") || (preference.contains("show_offline_hint") && !preference.getBoolean("show_offline_hint", false))));
                } else if (Companions.getCompanion().isDownloaded_to_offline() && (!preference.contains("show_offline_hint") || (preference.contains("show_offline_hint") && !preference.getBoolean("show_offline_hint", false)))) {
                    showAppChangeHintView(R.id.offline_app_animate_object, false);
                }
            } catch (Exception e) {

            }
        } else {
            // Without home options, the fallback home runs, and staticHome lets locationChange
            // fetch location-based content.
            staticHome = true;
            defaultConfig();
        }
    }

    /**
     * The entity is stored and the home rebuilt on the UI thread; nothing happens once the
     * fragment has no activity.
     */
    @Override
    public void responseWSNewHomePage(NewHomeEntity newHomeEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                        this.newHomeEntity = newHomeEntity;
                        refreshHome();
                    }
            );
        }
    }

    @Override
    public void responseWSNewHomePageError() {

    }

    /**
     * Adds the shared banners to each list from DataManagerForHomePage before showing it: the
     * highlight at index 0 when the list lacks one, and the promo banner just after the highlight
     * or at the top. For [A, B] with both present the result is [highlight, banner, A, B].
     */
    @Override
    public void itemsResponseListener(ArrayList<HomeConteinerEntity> items) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (recyclerAdapter != null) {
                    if (highlightedConteiner != null) {
                        boolean addhighligth = true;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType() == R.id.banner_highlith) {
                                addhighligth = false;
                            }
                        }
                        if (addhighligth) {
                            items.add(0, highlightedConteiner);
                        }
                    }

                    if (promoContentEntity != null) {
                        boolean addelem = true;

                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType() == R.id.banner) {
                                addelem = false;
                            }
                        }

                        if (addelem) {
                            // Looking at index 0 assumes the list is non-empty at this point.
                            if (items.get(0).getType() == R.id.banner_highlith) {
                                items.add(1, new HomeConteinerEntity(promoContentEntity));
                            } else {
                                items.add(0, new HomeConteinerEntity(promoContentEntity));
                            }
                        }
                    }
                    recyclerAdapter.refresh(items);
                }
                    }
            );
        }
    }

    /**
     * Chooses the nearby map page from the drawing count: more than one opens the building map in
     * multi mode, exactly one opens that drawing, none opens the geographic map.
     */
    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> drawings, ArrayList<PinsForDrawMap> pins, ArrayList<MapGroup> mapGroups) {
        getLifecycleActivity().runOnUiThread(() -> {
            if (drawings.size() > 1) {
                addPage(NearbyBeaconsBuildingMapFragment.newInstance(true));
            } else if (drawings.size() > 0) {
                addPage(NearbyBeaconsBuildingMapFragment.newInstance(drawings.get(0)));
            } else {
                addPage(NearbyBeaconsGeoMapFragment.newInstance());
            }
        });
    }

    /**
     * Collects discovered beacon MACs and rebuilds the nearby dreams section when three gates
     * pass: the ranging window has ended, beacon and dream data from WSBeaconDreams exist, and 10
     * seconds have passed since the last rebuild.
     */
    @Override
    public void onDiscovered(final Set<String> devices) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (foundBeacons == null) {
                        foundBeacons = new HashSet<String>();
                    }
                    if (devices != null) {
                        // Devices add up across calls until a rebuild clears them, so beacons seen
                        // during the ranging window still count.
                        foundBeacons.addAll(devices);
                        for (String mac : devices) {
                            LLog.INSTANCE.e("Found beacon: ", mac.toString());
                        }
                    }


                    // Example: startRanging at 0 s; a call at 5 s returns with its devices kept;
                    // the first call at 9 s or later ends ranging and may rebuild.
                    if (!isRanging || rangingStartTime + 9000 <= System.currentTimeMillis()) {
                        isRanging = false;
                    } else {
                        return;
                    }

                    if (dreamsFromWs == null || beaconsFromWs == null) {
                        return;
                    }

                    // A rebuild at 9.0 s blocks the next one until strictly after 19.0 s.
                    if (lastListRefresh + 10000 < System.currentTimeMillis()) {
                        lastListRefresh = System.currentTimeMillis();
                    } else {
                        return;
                    }

                    if (dreamsAll == null) {
                        dreamsAll = new ArrayList<>();
                    }
                    dreamsAll.clear();

                        // For each seen beacon, every dream whose id is in that beacon's
                        // dreams_list is added once per beacon; a dream matched by two beacons is
                        // added twice and removed below. Any exception abandons the remaining
                        // matching but keeps what was found.
                        try {
                            for (BeaconInfoEntity beacon : beaconsFromWs) {
                                if(foundBeacons.contains(beacon.getMac())) {
                                    for (DreamEntity dream : dreamsFromWs) {
                                        LLog.INSTANCE.e("Found dream", dream.getId() + " " + beacon.getDream_id());
                                        for (int dreamId : beacon.getDreams_list()) {
                                            if (dream.getId() == dreamId) {
                                                dreamsAll.add(dream);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    // Duplicates are removed through a HashSet, using DreamEntity's equals and
                    // hashCode; the order of dreams is not kept.
                    Set<DreamEntity> al = new HashSet<>();
                    al.addAll(dreamsAll);
                    dreamsAll.clear();
                    dreamsAll.addAll(al);
                    updateList(dreamsAll);

                    // The seen set is emptied after each rebuild, so the next list reflects only
                    // beacons reported after this point.
                    foundBeacons.clear();
                }

            });
        }
    }

    /**
     * Null results are stored as empty lists so onDiscovered's data gate passes; the onDiscovered
     * call then tries a rebuild with beacons already seen.
     */
    @Override
    public void beaconResponse(final ArrayList<BeaconInfoEntity> beacons, final ArrayList<DreamEntity> dreams) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                beaconsFromWs = beacons == null ? new ArrayList<>() : beacons;
                dreamsFromWs = dreams == null ? new ArrayList<>() : dreams;
                onDiscovered(null);
            });
        }
    }

    @Override
    public void beaconResponseError() {

    }

    /**
     * Opens the 9-second window during which onDiscovered only collects beacons.
     */
    private void startRanging() {
        rangingStartTime = System.currentTimeMillis();
        isRanging = true;
    }

    /**
     * Writes the beacon-matched dreams into the app_whats_nearby section of the adapter's current
     * list, re-adding the highlight and promo banners the same way itemsResponseListener does,
     * then scrolls to the top. recyclerAdapter must already exist here, since it is used before
     * the null checks below.
     */
    private void updateList(ArrayList<DreamEntity> result) {
            homeConteinerEntities = recyclerAdapter.getActualList();
            if (highlightedConteiner != null) {
                boolean addhighligth = true;
                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                    if (homeConteinerEntities.get(i).getType() == R.id.banner_highlith) {
                        addhighligth = false;
                    }
                }
                if (addhighligth) {
                    homeConteinerEntities.add(0, highlightedConteiner);
                }
            }

            if (promoContentEntity != null) {
                boolean addelem = true;

                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                    if (homeConteinerEntities.get(i).getType() == R.id.banner) {
                        addelem = false;
                    }
                }

                if (addelem) {
                    if (homeConteinerEntities.get(0).getType() == R.id.banner_highlith) {
                        homeConteinerEntities.add(1, new HomeConteinerEntity(promoContentEntity));
                    } else {
                        homeConteinerEntities.add(0, new HomeConteinerEntity(promoContentEntity));
                    }
                }
            }

            // An empty match clears the nearby section and stops its spinner; otherwise the
            // section gets a copy of the dreams.
            if (result.size() == 0 && homeConteinerEntities != null) {
                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                    if (homeConteinerEntities.get(i).getType() == R.id.app_whats_nearby) {
                        homeConteinerEntities.get(i).setList(null);
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (recyclerAdapter != null)
                            recyclerAdapter.refresh(homeConteinerEntities);
                    }
                }
            } else if (homeConteinerEntities != null) {
                for (int i = 0; i < homeConteinerEntities.size(); i++) {
                    if (homeConteinerEntities.get(i).getType() == R.id.app_whats_nearby) {
                        homeConteinerEntities.get(i).setList(new ArrayList<>(result));
                        homeConteinerEntities.get(i).setShowProgress(false);
                        if (recyclerAdapter != null)
                            recyclerAdapter.refresh(homeConteinerEntities);
                    }
                }
            }
            // Scrolling to position 0 brings the banners and the refreshed nearby section into
            // view.
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(0);
            }

    }

}
