/*
 * Shows a home screen as a ViewPager that wraps around a cycle of one page for the main companion
 * followed by one page per sub-companion, using a very large virtual page count so swiping appears
 * endless in both directions. On view creation the companion is read from Realm; if a cached
 * HomeEntity exists the adapter is built at once, otherwise WSHome is called and wsHomeResponse
 * builds it. Selecting a page writes the page's code into the shared statics Config.wsCompanion
 * and BaseActivity.homePosition and refreshes the MainActivity menu. setHomePage, called from the
 * companion switch view, either scrolls the pager to a sub-companion or replaces this page with a
 * new one.
 */
package com.melrorel.fragment.homescreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.CompanionSwitchView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.mobile.R;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSHome;
import com.melrorel.ws.WSMyList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

public class HomeSwipeFragment extends BaseFragment implements WSMyList.WSMyListResponse, WSCompanionDetails.WSCompanionDetailsRespones, WSHome.wsHome, CompanionSwitchView.changeHomePage {

    /**
     * Argument key for a companion code to scroll to once the adapter exists; the arguments are
     * cleared after use so later rebuilds keep the current page.
     */
    private final static String KEY_COMPANION_KEY = "COMPANION_KEY";
    protected Hashtable<Integer, WeakReference<Fragment>> fragmentReferences;
    private HomeScreen m1stFragment;
    private float lastOffset = 0;
    private HomeSwipeAdapter adapter;
    private View view;
    /**
     * Main companion whose sorted sub-companion list defines the page cycle; re-read from Realm
     * before every adapter rebuild.
     */
    private CompanionDetailRealm companion;
    private ViewPager homeViewpager;
    private boolean firstmove = true;
    private int count = 0;

    private boolean stop = false;
    public static HomeSwipeFragment newInstance() {
        return new HomeSwipeFragment();
    }

    /**
     * The code passed here is applied by reinitHomeAdapter or wsHomeResponse through
     * movePagerToCompanion.
     */
    public static HomeSwipeFragment newInstance(String companionKey) {
        Bundle args = new Bundle();
        args.putString(KEY_COMPANION_KEY, companionKey);
        HomeSwipeFragment fragment = new HomeSwipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resumes beacon searching whenever this home page is created inside MainActivity.
        if (getContext() instanceof MainActivity)
            ((MainActivity) getContext()).blockSearchingBeacons(false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_swipe_fragment, container, false);

        return view;
    }


    /**
     * Maps a pager position to a companion with a cycle of sub-companion count plus one. With 2
     * sub-companions the cycle is 3: position 6 gives remainder 0 and the main companion, 7 gives
     * sub-companion index 0, and 8 gives index 1.
     */
    private void changeView(int position) {
        if (companion == null) return;
        if (position % (companion.getSubcompanionArray().size() + 1) == 0) {
            // On the main page the stored main companion becomes the active code again, when one
            // is known.
            if(BaseActivity.mainCompanion != null)
                Config.wsCompanion = BaseActivity.mainCompanion;
            BaseActivity.homePosition = position;
            // A third-app companion keeps the side menu closed; any other lets it open.
            if (RealmManager.getSingleObject("code", Config.wsCompanion != null ? Config.wsCompanion : BaseActivity.mainCompanion, CompanionDetailRealm.class).isThirdApp())
                ((MainActivity) getLifecycleActivity()).menuKeepClose(true);
            else
                ((MainActivity) getLifecycleActivity()).menuKeepClose(false);
            FragmentHelper.reinitMenu(this);

            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
        } else {
            // Relies on the sub-companion list being sorted in the same order the adapter used, so
            // the index matches the page shown.
            Config.wsCompanion = companion.getSubcompanionArray().get(position % (companion.getSubcompanionArray().size() + 1) - 1).getCode();
            BaseActivity.homePosition = position;
            FragmentHelper.reinitMenu(this);
            if (RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class).isThirdApp())
                ((MainActivity) getLifecycleActivity()).menuKeepClose(true);
            else
                ((MainActivity) getLifecycleActivity()).menuKeepClose(false);


            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
            // Companions whose home UI type is 2 show the scroll hint over the pager.
            if (RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class).getUi_type_on_home() == 2) {
                showHints(homeViewpager);
                LLog.INSTANCE.e("show_hint", "true");
            }
        }
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    public void showNavbarIcon() {
        View v = super.findExtraNavbarButton(R.id.search_icon);
        if (v != null)
            v.setVisibility(View.VISIBLE);
    }

    public void hideNavbarIcon() {
        View v = super.findExtraNavbarButton(R.id.search_icon);
        if (v != null)
            v.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the pager for the current main companion, preferring BaseActivity.mainCompanion
     * over Config.wsCompanion when it is non-empty. The adapter is only replaced while the
     * fragment is attached, because it needs the child fragment manager.
     */
    public void reinitHomeAdapter() {
        if (homeViewpager != null) {
            companion = RealmManager.getSingleObject("code", BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.length() > 0 ? BaseActivity.mainCompanion : Config.wsCompanion, CompanionDetailRealm.class);

            if (isAdded())
                homeViewpager.setAdapter(adapter = new HomeSwipeAdapter());
            // Cycle length, used to pick a starting page that is a multiple of it and therefore
            // shows the main companion.
            int size = 1 + (companion != null && companion.getSubcompanionArray() != null ? companion.getSubcompanionArray().size() : 0);
            // A companion requested through the arguments takes precedence over the saved or
            // middle position.
            if (getArguments() != null && getArguments().containsKey(KEY_COMPANION_KEY)) {
                movePagerToCompanion(getArguments().getString(KEY_COMPANION_KEY));
                getArguments().clear();
            } else if (adapter != null) {
                // With 2 sub-companions, size is 3 and getCount is 32766; 32766 / 2 / 3 = 5461, so
                // the pager starts at 16383, whose remainder mod 3 is 0, the main page, with
                // thousands of pages to swipe in each direction.
                homeViewpager.setCurrentItem(BaseActivity.homePosition > -1 ? BaseActivity.homePosition : size * (adapter.getCount() / 2 / size));
            }
        }
    }

    @Override
    public void onClick(View view) {
        LLog.INSTANCE.e("oncli","n");
        // The close button of the weather warning hides the whole included weather block.
        if (view.getId() == R.id.warning_close) {
            rootView.findViewById(R.id.weather_include).setVisibility(View.GONE);
        }
        super.onClick(view);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs event check type 0 after a 1.5 second delay on the main thread, once the view has
        // had time to appear.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventManager.getInstance(getLifecycleActivity())
                        .performValidCheck(0);

            }
        }, 1500);
        // Only a logged-in user whose type-1 event validation passes triggers the list request;
        // its result arrives in myListResponse.
        if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn() && EventManager.getInstance(getLifecycleActivity()).setType(1).validateBlock(getContext()))
            new WSMyList(getLifecycleActivity(), 1, this, 0).async(FragmentHelper.getNewProgress(HomeSwipeFragment.this));

        makeNavbarClickable(false);
        FragmentHelper.showHintOverly(this);
        // The first time a home page is created, the active companion code becomes the main
        // companion code.
        if(BaseActivity.mainCompanion == null)
            BaseActivity.mainCompanion = Config.wsCompanion;
        companion = RealmManager.getSingleObject("code", Config.wsCompanion != null && Config.wsCompanion.length() > 0 ? Config.wsCompanion : BaseActivity.mainCompanion, CompanionDetailRealm.class);
        homeViewpager = view.findViewById(R.id.viewpager);
        // Keeps one page on each side alive so neighbouring home screens are ready when swiping.
        homeViewpager.setOffscreenPageLimit(1);
        // If home data for the companion is already stored, the pager is built immediately;
        // otherwise WSHome fetches it and wsHomeResponse builds the pager.
        if (RealmManager.getSingleObject("code", Config.wsCompanion != null && Config.wsCompanion.length() > 0 ? Config.wsCompanion : BaseActivity.mainCompanion, HomeEntity.class) != null && companion != null) {
            // Sorts sub-companions by ascending order value so page positions follow that order.
            Collections.sort(companion.getSubcompanionArray(), (o1, o2) -> o1.getOrder() > o2.getOrder() ? 1 : -1);
            reinitHomeAdapter();

        } else {
            new WSHome(getLifecycleActivity(), Config.wsCompanion, this).async(FragmentHelper.getNewProgress(HomeSwipeFragment.this));
        }
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeNavbar();
                firstmove = true;
                lastOffset = 0;
                stop = false;

                changeView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Posted to the main looper so it runs after the adapter and current item set just before are
     * in place. It searches outward from the current page up to the sub-companion count in both
     * directions, checking forward before backward at each distance. Example with 2 sub-companions
     * at page 16383 looking for the second one: 16384 maps to index 0, then 16382 (remainder 2)
     * maps to index 1, so the pager scrolls back one page.
     */
    public void movePagerToCompanion(String code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int currentItem = homeViewpager.getCurrentItem();
            if (!code.contentEquals(adapter.getCompanion(currentItem))) {
                for (int i = 1; i <= adapter.getSubCompanionCount(); i++) {
                    LLog.INSTANCE.e("companionPager", adapter.getCompanion(currentItem + i));
                    if (code.contentEquals(adapter.getCompanion(currentItem + i))) {
                        homeViewpager.setCurrentItem(currentItem + i, true);
                        return;
                    } else if (code.contentEquals(adapter.getCompanion(currentItem - i))) {
                        homeViewpager.setCurrentItem(currentItem - i, true);

                        return;
                    }

                }
            }

        });
    }

    /**
     * Clears any earlier hint entry first, then shows nothing unless the view exists and the
     * fragment is resumed, visible and still attached.
     */
    private void showHints(View hintedView) {

        FragmentHelper.cleanHintEntry(this);

        if (hintedView == null || !isResumed() || !isVisible() || isRemoving() || isDetached())
            return;

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // The home_move hint is registered only until it has been shown once; its anchor is offset
        // 50dp right and 150dp down from the view's origin.
        if (!FragmentHelper.isHintShowed(this, "home_move")) {
            if (hintedView.getVisibility() != View.VISIBLE)
                return;
            final int destX = MainActivity.screen_height / 2;
            final int destY = MainActivity.screen_height / 2;
            final int[] size = {destX, destY};
            FragmentHelper.setHintEntry(this, "home_move",
                    hintedView.getLeft() + (int) (metrics.density * 50),
                    hintedView.getTop() + (int) (metrics.density * 150),
                    getString(R.string.scroll_down_hint),
                    (int) (destX * 0.5f), (int) (destY * 0.65f));
        }

        FragmentHelper.showHint(this);
    }

    /**
     * Runs on the UI thread; a null or empty list is ignored, otherwise the dreams are added and
     * event check type 1 runs.
     */
    @Override
    public void myListResponse(ArrayList<DreamEntity> result, int total) {
        if(getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread( () -> {
                if (result != null && result.size() > 0) {
                    EventManager.getInstance(getLifecycleActivity()).addDreams(result).performValidCheck(1);
            }
        });
    }

    @Override
    public void myListError() {

    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    /**
     * Refreshes and re-sorts the companion after details arrive, but leaves the adapter as it is,
     * so pages appear only on the next rebuild.
     */
    public void responseWSCompanionDetails(CompanionDetailRealm result) {
        if(getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread( () -> {

                companion = RealmManager.getSingleObject("code", Config.wsCompanion != null && Config.wsCompanion.length() > 0 ? Config.wsCompanion : BaseActivity.mainCompanion, CompanionDetailRealm.class);

                if (companion != null) {
                    Collections.sort(companion.getSubcompanionArray(), (o1, o2) -> o1.getOrder() > o2.getOrder() ? 1 : -1);
                }
            });

    }

    @Override
    public void responseWSCompanionDetailsError() {
    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> companionList) {
    }

    /**
     * Builds the pager once home data has been fetched, only while the fragment is attached. The
     * saved or middle position is set first and then any companion requested in the arguments
     * overrides it.
     */
    @Override
    public void wsHomeResponse(HomeEntity result) {
        if(getLifecycleActivity()!= null)
            getLifecycleActivity().runOnUiThread( () -> {
            if(isAdded()) {
                companion = RealmManager.getSingleObject("code", Config.wsCompanion != null && Config.wsCompanion.length() > 0 ? Config.wsCompanion : BaseActivity.mainCompanion, CompanionDetailRealm.class);
                if (companion != null)
                    Collections.sort(companion.getSubcompanionArray(), (o1, o2) -> o1.getOrder() > o2.getOrder() ? 1 : -1);
                homeViewpager.setAdapter(adapter = new HomeSwipeAdapter());
                int size = 1 + (companion != null && companion.getSubcompanionArray() != null ? companion.getSubcompanionArray().size() : 0);
                homeViewpager.setCurrentItem(BaseActivity.homePosition > -1 ? BaseActivity.homePosition : size * (adapter.getCount() / 2 / size));
                if (getArguments() != null && getArguments().containsKey(KEY_COMPANION_KEY)) {
                    movePagerToCompanion(getArguments().getString(KEY_COMPANION_KEY));
                    getArguments().clear();
                }
            }
        });
    }

    /**
     * Selecting the main companion makes it active and opens the NewFancyHomeView page instead of
     * this pager.
     */
    @Override
    public void setHomePage(String code) {
        LLog.INSTANCE.e("name", code + " " + BaseActivity.mainCompanion);
        if (code.equalsIgnoreCase(BaseActivity.mainCompanion)) {
            Config.wsCompanion = code;

            ((MainActivity) getLifecycleActivity()).reinitMenu(code);

            ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
            FragmentHelper.thirdAppFirebaseAnalitics(getContext(), Companions.getCompanion().getName(), "app_launch");
            setPage(NewFancyHomeView.newInstance());
        } else {
            int position = homeViewpager.getCurrentItem();
            // Nothing happens if the requested code is already on the current page.
            if (!code.contentEquals(adapter.getCompanion(position))) {
                boolean wsError = true;
                // Positions 1 to the sub-companion count are below the cycle length, so
                // getCompanion(i) returns sub-companion i - 1, covering each sub-companion once.
                for (int i = 1; i <= adapter.getSubCompanionCount(); i++) {
                    if (adapter.getCompanion(i).equalsIgnoreCase(code)) {
                        wsError = false;

                        movePagerToCompanion(code);
                    }
                }
                // A code that is not a sub-companion but exists in Realm becomes the active
                // companion, and a fresh HomeSwipeFragment replaces this one so its pages are
                // built around it.
                if (RealmManager.getSingleObject("code", code, CompanionDetailRealm.class) != null
                    && wsError
                ) {
                    Config.wsCompanion = code;
                    ((MainActivity) getLifecycleActivity()).reinitMenu(code);
                    ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                    FragmentHelper.thirdAppFirebaseAnalitics(getContext(), Companions.getCompanion().getName(), "app_launch");
                    setPage(newInstance());
                    return;
                }

            }

        }

    }

    /**
     * Uses the child fragment manager, so each HomeScreen page is created and destroyed by the
     * pager and only its saved state is kept for pages that leave the offscreen window.
     */
    private class HomeSwipeAdapter extends FragmentStatePagerAdapter {


        int size = 0;

        public HomeSwipeAdapter() {
            super(HomeSwipeFragment.this.getChildFragmentManager());
            // Cycle length: 1 for the main page plus one per sub-companion, or just 1 when there
            // are none.
            size = companion != null && companion.getSubcompanionArray() != null && companion.getSubcompanionArray().size() > 0 ? 1 + companion.getSubcompanionArray().size() : 1;
        }


        @Override
        public int getCount() {

            if (size == 1) return 1;
            // With a single page there is nothing to wrap, so the count is 1. Otherwise 16383 /
            // size * size is the largest multiple of size not above 16383, doubled so the count is
            // a multiple of size and its midpoint falls on a main-companion page; for size 3 this
            // gives 32766.
            return size > 0 ? 16383 / size * size * 2 : 0;
        }

        /**
         * Used as the search distance in movePagerToCompanion and as the loop bound in
         * setHomePage.
         */
        public int getSubCompanionCount() {
            return companion != null && companion.getSubcompanionArray() != null ? companion.getSubcompanionArray().size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // An unknown code yields a HomeScreen created with a null code and a false third-app
            // flag.
            CompanionDetailRealm entity = RealmManager.getSingleObject("code", getCompanion(position), CompanionDetailRealm.class);
            LLog.INSTANCE.e("getItemcompanion", getCompanion(position));
            return HomeScreen.newInstance(entity != null ? entity.getCode() : null, entity != null && entity.isThirdApp(), HomeSwipeFragment.this);
        }

        public String getCompanion(int position) {
            // Remainder 0 is the main companion, falling back to Config.wsCompanion when no
            // companion was loaded; any other remainder r returns sub-companion r - 1.
            if (position % size == 0) {

                return companion != null ? companion.getCode() : Config.wsCompanion;
            } else
                return companion.getSubcompanionArray().get(position % (companion.getSubcompanionArray().size() + 1) - 1).getCode();

        }

        /**
         * Same mapping as getCompanion, but the main page returns null rather than its entity.
         */
        public CompanionDetailRealm getCompanionEntity(int position) {
            if (position % size == 0) {
                return null;
            } else
                return companion.getSubcompanionArray().get(position % (companion.getSubcompanionArray().size() + 1) - 1);

        }

    }



}
