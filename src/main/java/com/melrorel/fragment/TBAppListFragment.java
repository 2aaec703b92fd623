/*
 * Lists companion apps in a grid grouped under header tabs, and opens one app's detail in an
 * overlay that zooms out of the tapped grid cell. createContentView wires the grid with a swing-in
 * animation adapter and starts a WSCompanionApps request. The response filters and sorts the apps,
 * then builds tab (fixed group slots) and lista (apps per slot) in matching order. It fills the
 * header and shows the first group. Tab changes swap the adapter's list. An item tap loads
 * SingleAppFragment into APP_container and zooms it in; back or a tap zooms it out. The zoom math
 * uses scales and an offset measured on the first layout, and the animated flag blocks overlapping
 * zooms.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.TBAppAdapter;
import com.melrorel.component.TBAppsHeaderRadioGroup;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSCompanionApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TBAppListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener,
        WSCompanionApps.wsCompanionApps,
        ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    private TBAppAdapter adapter;
    private View content;
    private FrameLayout appContainer;
    /**
     * True while a zoom runs; item taps and the zoom-out click listener do nothing while it is
     * set.
     */
    private boolean animated = false;
    private GridView grid;
    /**
     * Index in the current group of the last opened app, used to find the grid cell the overlay
     * zooms back into.
     */
    private int possition;
    private TBAppsHeaderRadioGroup header;
    private boolean app_installed = false;
    private HorizontalScrollView horizontal_header;
    private AlphaAnimation inAnim;
    private AlphaAnimation outAnim;
    /**
     * Side of a grid cell in pixels, 100dp; the zoom scales are this size divided by the screen
     * size.
     */
    private int itemSize;
    private int fragmentWidth;
    private int fragmentHeight;
    /**
     * Screen y of the fragment's root view; zoom positions are measured relative to it.
     */
    private int fragmentTop;
    /**
     * Scale at which the overlay matches one cell, e.g. 300px cells on a 1080px-wide screen give
     * 0.278.
     */
    private float xScale;
    private float yScale;
    /**
     * One app list per non-empty group, in the same order as tab, so a tab index is also a lista
     * index.
     */
    private ArrayList<ArrayList<TBAppEntity>> lista;
    /**
     * Group slot numbers 0 to 4 that have apps, sorted ascending.
     */
    private ArrayList<Integer> tab;
    /**
     * The list the grid currently shows; onItemClick indexes into it with the grid position.
     */
    private ArrayList<TBAppEntity> tbAppps;
    private static final int INITIAL_DELAY_MILLIS = 300;
    private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;


    @Override
    public boolean onBack() {
        // While the detail overlay is visible, back zooms it out and hides it at once, returning
        // true to consume the event; otherwise false lets back propagate.
        if (appContainer != null && appContainer.getVisibility() != View.GONE) {
            // A negative or too-large position falls back to the first cell as the zoom target.
            zoomOut(appContainer, adapter.getViewFromPosition(possition >= 0 && possition <= adapter.getCount() ? possition : 0));
            appContainer.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.tb_app_list, container, false);
        FragmentHelper.analytic(this, "subcategories.list.screen");
        // Converts 100dp to pixels, e.g. density 3.0 gives 300px.
        itemSize = (int) (100 * getResources().getDisplayMetrics().density);
        header = (TBAppsHeaderRadioGroup) content.findViewById(R.id.tb_apps_header);
        header.setOnCheckedChangeListener(this);
        horizontal_header = (HorizontalScrollView) content.findViewById(R.id.horizontal_header);
        grid = (GridView) content.findViewById(R.id.grid);
        adapter = new TBAppAdapter(getLifecycleActivity(), itemSize);
        grid.setOnItemClickListener(this);
        // The wrapper makes cells swing in from the bottom; onCheckedChanged resets its animator
        // so a newly chosen group animates again.
        swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(adapter);
        swingBottomInAnimationAdapter.setAbsListView(grid);
        swingBottomInAnimationAdapter.getViewAnimator().setInitialDelayMillis(INITIAL_DELAY_MILLIS);
        grid.setAdapter(swingBottomInAnimationAdapter);
        inAnim = new AlphaAnimation(0, 1f);
        inAnim.setDuration(300);
        inAnim.setAnimationListener(animListener);
        outAnim = new AlphaAnimation(1f, 0);
        outAnim.setDuration(300);
        outAnim.setAnimationListener(animListener);
        appContainer = (FrameLayout) content.findViewById(R.id.APP_container);
        appContainer.setOnClickListener(zoomOutClickListener);
        // The app list arrives later in wsCompanionAppsResponse.
        WSCompanionApps wsComp = new WSCompanionApps(getLifecycleActivity(), this);
        wsComp.async(FragmentHelper.getNewProgress(this));
        return content;
    }

    /**
     * Measures the screen and the fragment's offset once the view is laid out; the listener
     * removes itself first so it runs only once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            if (getView().getViewTreeObserver() != null &&
                    getView().getViewTreeObserver().isAlive()) {
                getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getView() == null) {
                            return;
                        }
                        if (getView().getViewTreeObserver().isAlive())
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Uses display size, not view size; e.g. 1920px high with the view at
                        // y=210 leaves 1710, so yScale is 300/1710, about 0.175.
                        fragmentWidth = getResources().getDisplayMetrics().widthPixels;
                        fragmentHeight = getResources().getDisplayMetrics().heightPixels;
                        int[] locations = new int[2];
                        getView().getLocationOnScreen(locations);
                        fragmentTop = locations[1];
                        fragmentHeight -= locations[1];
                        xScale = ((float) itemSize) / fragmentWidth;
                        yScale = ((float) itemSize) / fragmentHeight;
                    }
                });
            }
        }
    }

    private void addHeaderToView(ArrayList<Integer> tab) {
        // With no group left there is no tab to add; the header would throw on the empty list.
        if (tab.size() > 0) header.addPositionsToHeader(tab, getContext());
    }

    @Override
    public void wsCompanionAppsResponse(ArrayList<TBAppEntity> arr) {
        // If the fragment has lost its activity, the response is dropped.
        if(getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TBAppEntity> li = new ArrayList<>();
                    for (int i = 0; i < arr.size(); i++) {
                        // Keeps only apps whose store URL is longer than two characters.
                        if (arr.get(i).getGoogleStoreUrl() != null && arr.get(i).getGoogleStoreUrl().length() > 2) {
                            li.add(arr.get(i));
                        }
                    }
                    // Sorting by group calls getGroup on each app, so an app with a null group
                    // throws here.
                    Collections.sort(li, new Comparator<TBAppEntity>() {
                        @Override
                        public int compare(TBAppEntity tbAppEntity, TBAppEntity t1) {
                            // Orders apps by group name, ignoring case, so apps of the same
                            // group sit together.
                            return tbAppEntity.getGroup().compareToIgnoreCase(t1.getGroup());
                        }
                    });

                    // Maps each known group to a fixed slot by substring match, checked in the
                    // order listed; a group matching none of the five gets no tab, and repeated
                    // puts for one slot are harmless.
                    Map<Integer, String> map = new HashMap<>();
                    for (int k = 0; k < li.size(); k++) {
                        if (li.get(k).getGroup().contains("Main Apps"))
                            map.put(0, "Main Apps");
                        else if (li.get(k).getGroup().contains("Countries & Regions"))
                            map.put(1, "Countries & Regions");
                        else if (li.get(k).getGroup().contains("Parks"))
                            map.put(2, "Parks");
                        else if (li.get(k).getGroup().contains("Cities"))
                            map.put(3, "Cities");
                        else if (li.get(k).getGroup().contains("Other Adventures"))
                            map.put(4, "Other Adventures");
                    }
                    Iterator<Integer> iterator = map.keySet().iterator();
                    int objectPostion;
                    tab = new ArrayList<>();
                    while (iterator.hasNext()) {
                        objectPostion = iterator.next();
                        tab.add(objectPostion);
                    }
                    // Ascending slot order puts the tabs in the fixed order Main Apps, Countries &
                    // Regions, Parks, Cities, Other Adventures.
                    Collections.sort(tab, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer integer, Integer t1) {
                            return integer < t1 ? -1 : 1;
                        }
                    });

                    // Collects, for each slot, the apps whose group equals the slot name ignoring
                    // case. A group like "Main Apps 2" claims slot 0 by substring but equals
                    // nothing, leaving that slot empty; its tab is removed and j is stepped back
                    // so the next slot is not skipped.
                    lista = new ArrayList<>();
                    for (int j = 0; j < tab.size(); j++) {
                        ArrayList<TBAppEntity> list = new ArrayList<>();
                        int groupKey = tab.get(j);
                        for (int k = 0; k < li.size(); k++) {
                            if (map.containsKey(groupKey) && map.get(groupKey).equalsIgnoreCase(li.get(k).getGroup())) {
                                list.add(li.get(k));
                            }
                        }
                        if (list.size() > 0) lista.add(list);
                        else tab.remove(j--);
                    }
                    // The header receives only the slots that kept apps.
                    addHeaderToView(tab);
                    // The first group is shown by default; with no groups the grid stays empty and
                    // tbAppps is not set.
                    if (lista.size() > 0) {
                        adapter.refresh(lista.get(0));
                        tbAppps = lista.get(0);
                    }

                }
            });

        }
    }

    @Override
    public void wsCompanionSingleAppResponse(TBAppEntity entity) {

    }

    @Override
    public String getTitle(Resources rss) {
        return "MelroRel Apps";
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scrolls the grid to the same index as the selected page.
        grid.smoothScrollToPosition(position);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int possition, long id) {
        if (!animated) {
            grid.smoothScrollToPosition(possition);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment fragment = new SingleAppFragment();
            Bundle arg = new Bundle();
            arg.putParcelable("entity", tbAppps.get(possition));
            if (fragment instanceof SingleAppFragment) {
                ((SingleAppFragment) fragment).setListener(zoomOutClickListener);
            }
            // Remembered so a later zoom-out can find the same cell.
            this.possition = possition;
            fragment.setArguments(arg);
            ft.replace(R.id.APP_container, fragment);
            ft.commit();
            zoomIn(appContainer, view);
        }
    }

    /**
     * Keeps the animated flag set for the span of the animations that use this listener.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animated = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animated = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Shared by a tap on the container and the detail fragment; unlike onBack, the container is
     * hidden only when the zoom-out ends.
     */
    private View.OnClickListener zoomOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!animated)
                zoomOut(appContainer, adapter.getViewFromPosition(possition >= 0 && possition <= adapter.getCount() ? possition : 0));
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int screen_width = BaseActivity.screen_width;
        // The checked button's position among the header's children is the tab index.
        int pos = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        adapter.ereaseList();

        swingBottomInAnimationAdapter.getViewAnimator().reset();

        // Tab index and lista index stay aligned because a slot with no apps loses its tab; an
        // out-of-range tab falls back to the last group. An empty lista throws.
        if (pos < lista.size()) {
            adapter.refresh(lista.get(pos));
            tbAppps = lista.get(pos);
        } else {

            adapter.refresh(lista.get(lista.size() - 1));
            tbAppps = lista.get(lista.size() - 1);
        }
        if (horizontal_header != null) {
            // Centres the checked tab, e.g. left 600, width 200 on a 1080px screen scrolls to 600
            // - 540 + 100 = 160.
            horizontal_header.scrollTo(content.findViewById(checkedId).getLeft() - (screen_width / 2) + (content.findViewById(checkedId).getWidth() / 2), 0);
        }
    }

    /**
     * Over 600ms the overlay grows from the anchor cell's size and position to full size at x=0
     * and y=navbar height. Pivot at the top-left makes scaling grow from that corner. At t=0.5
     * with xScale 0.278, the x scale is 0.639. Alpha reaches 1 at about t=0.83.
     */
    public void zoomIn(final View pager, final View anchor) {
        pager.setPivotX(0);
        pager.setPivotY(0);
        animated = true;
        final int[] cords = new int[2];
        anchor.getLocationOnScreen(cords);
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame snaps to exact final values and clears animated.
                if (interpolatedTime == 1) {
                    pager.setX(0);
                    pager.setY(getResources().getDimension(R.dimen.navbar_height));
                    pager.setScaleX(1);
                    pager.setScaleY(1);
                    pager.setAlpha(1);
                    animated = false;
                } else {
                    float xScalTmp = xScale + (1 - xScale) * interpolatedTime;
                    float yScalTmp = yScale + (1 - yScale) * interpolatedTime;
                    float xTmp = cords[0] * (1 - interpolatedTime);
                    // The start offset is the anchor's distance below the fragment top, stretched
                    // by the height-to-width ratio and the current y-to-x scale ratio. It shrinks
                    // to zero as t rises, and navbar height is always added.
                    float yTmp = (float) (cords[1] - fragmentTop) * ((float) fragmentHeight / fragmentWidth) * (yScalTmp / xScalTmp) * (1 - interpolatedTime) + getResources().getDimension(R.dimen.navbar_height);
                    pager.setX(xTmp);
                    pager.setY(yTmp);
                    pager.setScaleX(xScalTmp);
                    pager.setScaleY(yScalTmp);
                    pager.setAlpha(Math.min(interpolatedTime * 1.2f, 1f));
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration(600);
        pager.setVisibility(View.VISIBLE);
        pager.startAnimation(anim);
    }

    /**
     * Reverses zoomIn over 600ms, shrinking the overlay back toward the anchor cell; with no
     * anchor it aims at 50dp, 50dp. The last frame leaves it at cell size, transparent and GONE.
     */
    public void zoomOut(final View pager, final View anchor) {
        pager.setPivotX(0);
        pager.setPivotY(0);
        animated = true;
        final int[] cords = new int[2];
        if (anchor != null) {
            anchor.getLocationOnScreen(cords);
        } else {
            cords[0] = convertDpToPx(50);
            cords[1] = convertDpToPx(50);
        }
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    pager.setX(cords[0]);
                    pager.setY(convertDpToPx(50) + cords[1] - fragmentTop);
                    pager.setScaleX(xScale);
                    pager.setScaleY(yScale);
                    pager.setAlpha(0);
                    animated = false;
                    pager.setVisibility(View.GONE);
                } else {
                    // Scale shrinks from 1 toward the cell scale while position moves from 0
                    // toward the anchor, clamped at 0 and shifted down by 50dp. Alpha 1 - t² fades
                    // slowly at first, e.g. 0.75 at t=0.5.
                    float xScalTmp = 1 - (1 - xScale) * interpolatedTime;
                    float yScalTmp = 1 - (1 - yScale) * interpolatedTime;
                    float yTmp = cords[0] * interpolatedTime;
                    float xTmp = (cords[1] - fragmentTop) * interpolatedTime;
                    pager.setX(Math.max(yTmp, 0));
                    pager.setY(Math.max(xTmp, 0) + convertDpToPx(50));
                    pager.setScaleX(xScalTmp);
                    pager.setScaleY(yScalTmp);
                    pager.setAlpha(1 - interpolatedTime * interpolatedTime);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(600);
        pager.startAnimation(anim);
    }
}
