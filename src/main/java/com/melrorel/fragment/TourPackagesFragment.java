/*
 * Shows tour packages in a paged, pull-to-refresh list with three modes: a text search, packages
 * near the user's location, or all packages. refresh() picks the mode from searchText and
 * showNearUser, then starts a WSPackages request. The load-more listener asks for the next page of
 * 25 starting at itemCount. Results come back through the WSPackages callbacks and are applied on
 * the UI thread. Those callbacks fill the adapter, update itemCount and compare it with reading to
 * decide whether more pages remain. lastSelected records which filter button is highlighted: the
 * selected one has alpha 1.0 and the other 0.5.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.PackagesAdapter;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSPackages;

import java.util.ArrayList;

/**
 * Tour packages list controller
 */
public class TourPackagesFragment extends BaseFragment implements WSPackages.WSPackagesRespones, MainActivity.AskLocationPermissionInterface, WSPackages.WSPackagesSearchResponse {
    /**
     * Ignores the Resources argument and resolves the title through the fragment's own getString.
     */
    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.menu_deals);
    }

    private LoadMoreListView list;
    private SwipeRefreshLayout swipe;

    private PackagesAdapter adapter;
    private AlphaInAnimationAdapter mAnimAdapter;
    private View content;
    /**
     * Number of items the adapter reports after the last add or refresh; load-more uses it as the
     * offset of the next page.
     */
    private int itemCount = 0;
    /**
     * Item count expected if every requested page came back full; setMoreResult(itemCount >=
     * reading) keeps load-more on only while pages are full. For example, reading 25 and a first
     * page of 18 gives itemCount 18, so no more pages are offered.
     */
    private int reading = 0;

    /**
     * Search takes priority over nearby, which takes priority over all packages. The search branch
     * leaves reading untouched because its response turns load-more off anyway. Every branch asks
     * for offset 0, so its response replaces the adapter contents.
     */
    @Override
    public void refresh() {

        if (searchText != null && searchText.length() > 0) {
            new WSPackages(getLifecycleActivity(), searchText, this).async(FragmentHelper.getNewProgress(this));
        } else if (showNearUser) {
            loc = FragmentHelper.getlocation(this);
            // A coordinate of exactly zero on either axis counts as no fix, and then no request is
            // sent at all.
            if (loc != null && loc.getLongitude() != 0 && loc.getLatitude() != 0) {
                reading = 25;
                new WSPackages(getLifecycleActivity(), loc.getLatitude(), loc.getLongitude(), 0, 25, this).async(FragmentHelper.getNewProgress(this));
            }
        } else {
            reading = 25;
            new WSPackages(getLifecycleActivity(), 0, 25, this).async(FragmentHelper.getNewProgress(this));
        }
    }

    /**
     * Location captured by refresh or the nearby button; load-more reuses it so later pages are
     * queried around the same point as the first.
     */
    private Location loc;
    private String searchText;
    private EditText search;

    /**
     * refresh() runs before the load-more listener is attached, so the first page always goes
     * through refresh's offset-0 path.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.refresh_load_more, parent, false);
        list = (LoadMoreListView) content.findViewById(R.id.list);
        swipe = (SwipeRefreshLayout) content.findViewById(R.id.swipe);
        search = (EditText) content.findViewById(R.id.search);

        // With the white-background branding, the filter buttons are tinted with the first color
        // and the search field gets a fixed tint. mutate() keeps these tints from spreading to
        // other users of the same drawable resource. Both buttons share one drawableSmall
        // instance.
        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companion != null) {
            if (companion.isUse_white_background()) {
                Drawable drawableSmall = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.customtagbutton);
                if (drawableSmall != null) {
                    drawableSmall = drawableSmall.mutate();
                    drawableSmall.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                }
                Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.frame_build);
                if (drawable != null) {
                    drawable = drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.bg_search_for_white_bg), PorterDuff.Mode.SRC_ATOP);
                }
                search.setBackground(drawable);
                content.findViewById(R.id.show_all_btn).setBackground(drawableSmall);
                content.findViewById(R.id.what_nearby_btn).setBackground(drawableSmall);
            }
        }
        // Pull-to-refresh reruns whichever mode is currently active.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

        list.setDividerHeight(0);
        list.setSelector(android.R.color.transparent);
        adapter = new PackagesAdapter(inflater, this);
        mAnimAdapter = new AlphaInAnimationAdapter(adapter);
        // The fade-in adapter has to be bound to the list view so it can run its appearance
        // animations on that list.
        mAnimAdapter.setAbsListView(list);
        list.setAdapter(mAnimAdapter);
        refresh();
        list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a search is active, because search results arrive as
                // a single unpaged response.
                if (searchText == null || searchText.length() == 0) {
                    if (showNearUser) {
                        if (loc != null) {
                            new WSPackages(getLifecycleActivity(),
                                    loc.getLatitude(), loc.getLongitude(),
                                    itemCount, 25,
                                    TourPackagesFragment.this).async();
                        }
                    } else
                        new WSPackages(getLifecycleActivity(), itemCount, 25,
                                TourPackagesFragment.this).async();
                    // Advances the expected total by one page, for example from itemCount 25 to
                    // 50. This happens even in nearby mode when loc is null and no request went
                    // out.
                    reading = itemCount + 25;
                }
            }
        });

        FragmentHelper.analytic(this, "tour.packages.screen");

        View showAll = content.findViewById(R.id.show_all_btn);
        View whatNearby = content.findViewById(R.id.what_nearby_btn);
        // Show-all starts as the selected filter; a non-zero lastSelected is what lets onClick
        // switch between the two buttons.
        lastSelected = R.id.show_all_btn;
        if (showAll != null) {
            showAll.setOnClickListener(this);
        }
        if (whatNearby != null) {
            whatNearby.setOnClickListener(this);
        }
        if (search != null) {
            search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is consumed; other actions return false so
                    // the default editor handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard();
                        search(search.getText().toString());
                        return true;
                    }
                    return false;
                }

            });
        }
        return content;
    }

    /**
     * Search packages action
     */
    private void search(String toString) {
        this.searchText = toString;
        refresh();
    }

    private int lastSelected = 0;
    private boolean showNearUser = false;


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.show_all_btn) {
            LLog.INSTANCE.e("onClick", "show_all");
            if (v.getAlpha() < 0.6f) {
                v.setAlpha(1.0f);
            }
            // Acts only when coming from the nearby button or leaving a search; tapping show-all
            // again while it is already active does nothing. Any non-null searchText counts here,
            // even an empty one.
            if (lastSelected != 0 && (lastSelected != v.getId() || searchText != null)) {
                if (searchText != null) {
                    // The search path never sets reading, so leaving a search resets it to one
                    // page before the fresh all-packages load.
                    reading = 25;
                }
                searchText = null;
                if (search != null) {
                    search.setText("");
                }
                getView()
                        .findViewById(lastSelected).setAlpha(0.5f);
                lastSelected = v.getId();

                showNearUser = false;
                itemCount = 0;
                refresh();
            }
        }
        if (v.getId() == R.id.what_nearby_btn) {
            // Captured before searchText is cleared, so tapping nearby while it is already
            // selected still reloads when a search was showing.
            boolean wasSearching = searchText != null && searchText.length() > 0;
            searchText = null;
            if (search != null) {
                search.setText("");
            }
            loc = FragmentHelper.getlocation(this);
            // Without a usable fix, the mode does not change and the buttons keep their highlight.
            if (loc != null && loc.getLongitude() != 0 && loc.getLatitude() != 0) {
                if (v.getAlpha() < 0.6f) {
                    v.setAlpha(1.0f);
                }
                if (lastSelected != 0 && (lastSelected != v.getId() || wasSearching)) {
                    if (lastSelected != v.getId()) {
                        getView()
                                .findViewById(lastSelected).setAlpha(0.5f);
                    }
                    lastSelected = v.getId();

                    showNearUser = true;
                    itemCount = 0;
                    refresh();
                }
            } else {
                // If MainActivity reports GPS as off, the permission and location flow is started.
                // Otherwise the location is treated as wrong and an error dialog is shown.
                if (getLifecycleActivity() instanceof MainActivity && !((MainActivity) getLifecycleActivity()).checkgps()) {
                    turnOnLocation();
                } else {
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    dialog.setTitleText(getString(R.string.Wrong_Location))
                            .setContentText(getString(R.string.your_location_is_incorrect))
                            .setConfirmText(getString(R.string.ok))
                            .show();
                }
            }
        }
        // Package rows carry their model in the view tag. URLs containing the checked host open
        // through the internet dialog, and any other package opens PackageFragment by its id.
        if (v.getId() == R.id.package_row) {
            if (v.getTag() != null && v.getTag() instanceof DreamPackageRealmModel) {
                DreamPackageRealmModel model = (DreamPackageRealmModel) v.getTag();
                if (model.getPackage_url().contains("viator.com")) {
                    FragmentHelper.showInternetDialog(getLifecycleActivity(), ((DreamPackageRealmModel) v.getTag()).getPackage_url());
                } else {
                    FragmentHelper.addPage(this, PackageFragment.newInstance(model.getId()));
                }
            }
        }

    }

    /**
     * MainActivity gets this fragment as the AskLocationPermissionInterface, so the result comes
     * back through enableLocation.
     */
    private void turnOnLocation() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).checkLocationPermission(this);
        }
    }

    /**
     * The list parameter shadows the list-view field, hence the TourPackagesFragment.this.list
     * references. An offset above 0 marks a load-more page, which is appended and ends the
     * load-more spinner. Offset 0 replaces the contents and stops the swipe spinner.
     */
    @Override
    public void responseWSPackages(final ArrayList<DreamPackageRealmModel> list, final int offset) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (list.size() > 0) {
                        content.findViewById(R.id.no_content)
                                .setVisibility(View.GONE);
                        TourPackagesFragment.this.list
                                .setVisibility(View.VISIBLE);
                        if (offset > 0) {
                            itemCount = adapter.add(list);
                            TourPackagesFragment.this.list
                                    .onLoadMoreComplete();
                        } else {
                            itemCount = adapter.refresh(list);
                            swipe.setRefreshing(false);
                        }
                        TourPackagesFragment.this.list
                                .setMoreResult(itemCount >= reading);
                    } else {
                        if (offset > 0) {
                            TourPackagesFragment.this.list
                                    .onLoadMoreComplete();
                            TourPackagesFragment.this.list
                                    .setMoreResult(false);
                        } else {
                            swipe.setRefreshing(false);
                        }
                    }
                    // The empty-state view appears only when this response was empty and the
                    // adapter holds nothing. An empty later page leaves the items already shown
                    // visible.
                    if (list.size() == 0 && itemCount == 0) {
                        content.findViewById(R.id.no_content)
                                .setVisibility(View.VISIBLE);
                        TourPackagesFragment.this.list
                                .setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Failures leave the list, load-more and refresh indicators as they were.
     */
    @Override
    public void responseWSPackagesError() {

    }

    /**
     * Search results replace the adapter contents, and load-more is turned off through
     * setMoreResultAndSaveState(false). An empty result shows the no-content view instead of the
     * list.
     */
    @Override
    public void responseWSSearchPackages(final ArrayList<DreamPackageRealmModel> list) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (list.size() > 0) {
                        content.findViewById(R.id.no_content)
                                .setVisibility(View.GONE);
                        TourPackagesFragment.this.list
                                .setVisibility(View.VISIBLE);
                        itemCount = adapter.refresh(list);
                        swipe.setRefreshing(false);
                        TourPackagesFragment.this.list
                                .setMoreResultAndSaveState(false);
                    } else {
                        content.findViewById(R.id.no_content)
                                .setVisibility(View.VISIBLE);
                        TourPackagesFragment.this.list
                                .setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Switches to nearby only if it is not already selected. Unlike onClick, it resets neither
     * itemCount nor searchText, so refresh still prefers an active search. refresh also re-reads
     * the location and sends nothing without a fix.
     */
    @Override
    public void enableLocation(boolean isEnable) {
        if (isEnable && getView() != null) {
            View whatNearby = getView().findViewById(R.id.what_nearby_btn);
            if (whatNearby != null) {
                if (whatNearby.getAlpha() < 0.6f) {
                    whatNearby.setAlpha(1.0f);
                }
                if (lastSelected != 0 && lastSelected != whatNearby.getId()) {
                    getView()
                            .findViewById(lastSelected).setAlpha(0.5f);
                    lastSelected = whatNearby.getId();

                    showNearUser = true;
                    refresh();
                }
            }
        }
    }

    /**
     * Reapplies the same white-background branding as createContentView. It also sets white text
     * on both filter buttons and looks up the search field by id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (companion != null) {
            if (companion.isUse_white_background()) {
                Drawable drawableSmall = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.customtagbutton);
                if (drawableSmall != null) {
                    drawableSmall = drawableSmall.mutate();
                    drawableSmall.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                }
                Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.frame_build);
                if (drawable != null) {
                    drawable = drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.bg_search_for_white_bg), PorterDuff.Mode.SRC_ATOP);
                }
                content.findViewById(R.id.search).setBackground(drawable);
                content.findViewById(R.id.show_all_btn).setBackground(drawableSmall);
                content.findViewById(R.id.what_nearby_btn).setBackground(drawableSmall);
                ((TextView) content.findViewById(R.id.show_all_btn)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((TextView) content.findViewById(R.id.what_nearby_btn)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    /**
     * Whether extra space is reserved depends only on FragmentHelper's check for a transparent
     * navigation bar on list pages.
     */
    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }
}
