/*
 * Shows food and drink places in a recommended list with a map of pins, and a second list reached
 * by a tab button. The two tab buttons cross-fade between the recommended and the all swipe
 * containers, expanding or collapsing the search bar and showing or hiding the globe button;
 * pressing the main button also asks WSFoodAndDrinks for a first page of 25. Web service replies
 * arrive through the implemented response interfaces, are posted to the UI thread, and then
 * refresh or append the shared recommendedAdapter and redraw the map pins. Add-to-list and
 * check-off replies update the status of matching rows in that adapter, and removing an item
 * starts a removal request followed by an empty request whose reply runs callWS.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.YelpEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSEmpty;
import com.melrorel.ws.WSFindFoodDrinks;
import com.melrorel.ws.WSFoodAndDrinks;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

@Deprecated
public class FoodAndDrinksFragment extends FragmentWithGlobeIcon implements WSFoodAndDrinks.WSFoodAndDrinksRespones, WSFindFoodDrinks.WSFindFoodDrinksResponse, WSAutoAddToList.WSAutoAddToListResponse,
        WSAutoCheckOff.WSAutoCheckOffResponse, WSRemoveFromList.WSRemoveFromListResponse, WSEmpty.EmptyResponse, ChangeDreamStatusInterface, RemoveDreamFromList {

    private SearchView search;
    private FrameLayout map;
    private TextView mainButton, otherButton;
    private LoadMoreListView recommendedList;
    private ListView allList;
    private NewCategoryListAdapter recommendedAdapter;
    DreamEntity dream;
    /**
     * Row count returned by the adapter's last add or refresh; it is compared with offset + 25 to
     * decide whether load-more stays on.
     */
    private int itemCount = 1;
    private Location location;

    /**
     * Latest page handed to responseWSFoodAndDrinks; it is assigned on the callback's own thread
     * before the UI-thread post.
     */
    private ArrayList<DreamEntity> dreams;
    private AlphaInAnimationAdapter mAnimAdapter;
    /**
     * Fade pair used in onClick to cross-fade the two swipe containers: the one being shown fades
     * in while the other fades out and goes GONE.
     */
    private AlphaAnimation alphaOut, alphaIn;

    private SwipeRefreshLayout recommendedSwipe, allSwipe;

    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getString(R.string.menu_fad);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    /**
     * Redraws the rows from the adapter's current data, then runs the parent refresh only while
     * the all container is null or not VISIBLE, so the parent refresh is skipped while the all
     * list is on screen.
     */
    @Override
    public void refresh() {
        if (recommendedAdapter != null)
            recommendedAdapter.notifyDataSetChanged();
        if (allSwipe == null || allSwipe.getVisibility() != View.VISIBLE) {
            super.refresh();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.food_and_drinks_fragment, container, false);
    }

    @Override
    public void onClick(View v) {
        // Clicks can arrive after the fragment is detached, and every branch below needs the
        // activity.
        if (getLifecycleActivity() == null)
            return;

        // A view tagged with a YelpEntity is a place link: its mobile URL opens in the internet
        // dialog and the tab logic is skipped.
        if (v.getTag()!=null && v.getTag() instanceof YelpEntity) {
            FragmentHelper.showInternetDialog(getLifecycleActivity(), ((YelpEntity) v.getTag()).getMobile_url(), null);
            return;
        }

        switch (v.getId()) {
            // Recommended tab: the search bar grows back, this button turns regular and the other
            // bold, so the bold label marks the tab that is not active.
            case R.id.mainButton: {
                expand(search);
                mainButton.setTypeface(Typeface.DEFAULT);
                otherButton.setTypeface(Typeface.DEFAULT_BOLD);
                // The swap and fades run only when coming from the other tab, so repeated presses
                // do not replay the animations; the request below still runs on every press.
                if (recommendedSwipe.getVisibility() != View.VISIBLE) {
                    recommendedSwipe.setVisibility(View.VISIBLE);
                    recommendedSwipe.startAnimation(alphaIn);
                    allSwipe.startAnimation(alphaOut);
                    allSwipe.setVisibility(View.GONE);

                    // The globe button, and with it the map, belongs to the recommended view.
                    View b = findExtraNavbarButton(R.id.globe_icon);
                    if (b != null)
                        b.setVisibility(View.VISIBLE);
                }
                // The 0 and 25 line up with the offset-0 refresh branch and the page size of 25
                // checked in responseWSFoodAndDrinks.
                WSFoodAndDrinks ws = new WSFoodAndDrinks(getLifecycleActivity(), 0,
                        25, this);
                ws.async();
            }
            break;
            case R.id.otherButton: {

                // All tab: the search bar shrinks away and the globe button is hidden; if the map
                // is open it slides out too, so no map is left over a list that has no globe to
                // close it.
                collapse(search);
                mainButton.setTypeface(Typeface.DEFAULT_BOLD);
                otherButton.setTypeface(Typeface.DEFAULT);

                if (allSwipe.getVisibility() != View.VISIBLE) {
                    allSwipe.setVisibility(View.VISIBLE);
                    allSwipe.startAnimation(alphaIn);
                    recommendedSwipe.startAnimation(alphaOut);
                    recommendedSwipe.setVisibility(View.GONE);
                    View b = findExtraNavbarButton(R.id.globe_icon);
                    if (b != null)
                        b.setVisibility(View.GONE);

                    // This is this class's own map field, separate from the parent's private map
                    // panel.
                    if (map.getVisibility() == View.VISIBLE) {
                        // Load animation
                        Animation slideOut = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.map_out);
                        // Apply animation
                        map.startAnimation(slideOut);
                        map.setVisibility(View.GONE);
                    }
                }
            }
            break;
            default: {
                // Any other click, including the globe button, goes to the parent handler.
                super.onClick(v);
            }
        }
    }

    @Override
    public void onDreamChange(DreamEntity dreamEntity) {
    }

    /**
     * Delivers search results: they replace the whole list and all map pins, and load-more is
     * turned off, so a search result is shown as one batch with no further pages.
     */
    @Override
    public void findFoodDrinksResponse(ArrayList<DreamEntity> dreams) {
        if (getLifecycleActivity() != null) {

            // The adapter, spinner and map are view objects, so all updates are posted to the UI
            // thread; nothing runs when the activity is gone.
            getLifecycleActivity().runOnUiThread(() -> {
                FragmentHelper.hideKeyBoard(FoodAndDrinksFragment.this);
                recommendedAdapter.refresh(dreams);
                recommendedSwipe.setRefreshing(false);
                recommendedList.setMoreResult(false);
                // Old pins are removed before the new set is drawn, so pins from earlier results
                // do not stay on the map.
                clear();
                setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(6), true);
            });
        }
    }

    /**
     * Animates a view open from height 0 to its natural height over 700 ms. The target is measured
     * first, and the height is forced to 0 before the view becomes visible, so it does not flash
     * at full size.
     */
    private void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly with interpolated time, for example 60 px at 0.5 of a 120
                // px target; on the final frame it becomes WRAP_CONTENT so the view can still
                // resize with its content afterwards.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(700);
        v.startAnimation(a);
    }

    /**
     * Animates a view shut over 700 ms, starting from its last measured height, which is only
     * meaningful once the view has been laid out.
     */
    private void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view with GONE instead of leaving it at height 0;
                // earlier frames shrink it linearly, for example 120 - 30 = 90 px at 0.25.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(700);
        v.startAnimation(a);
    }

    @Override
    public void autoAddToListResponse(boolean success, final String message, final DreamEntity dream) {
        if (getLifecycleActivity() != null) {

            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    // Every row whose id matches gets status 5; the loop does not stop at the
                    // first match, so duplicate entries are all updated, each with its own redraw.
                    for (int i = 0; i < recommendedAdapter.getTab().size(); i++) {
                        if (recommendedAdapter.getTab().get(i).getId() == dream.getId()) {
                            recommendedAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                            recommendedAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Failure shows an error dialog with the server message, or the fixed fallback
                    // text when the message is null.
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                            .setContentText(
                                    message == null
                                            ? "Sorry... Something went wrong... Please try again later..."
                                            : message).show();
                }
            });
        }
    }

    /**
     * Reply to an automatic check-off; same flow as autoAddToListResponse, but matching rows get
     * status 1.
     */
    @Override
    public void autoCheckOffResponse(boolean success, final String message, final boolean isCompleted,
                                     final DreamEntity dream) {
        if (getLifecycleActivity() != null) {

            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    for (int i = 0; i < recommendedAdapter.getTab().size(); i++) {
                        if (recommendedAdapter.getTab().get(i).getId() == dream.getId()) {
                            recommendedAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                            recommendedAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("")
                            .setContentText(
                                    message == null
                                            ? "Sorry... Something went wrong... Please try again later..."
                                            : message).show();
                }
            });
        }
    }

    /**
     * Handles a page of recommendations. The offset tells the kind of page: above 0 it is a
     * load-more page appended below the existing rows, and 0 is a fresh first page.
     */
    @Override
    public void responseWSFoodAndDrinks(ArrayList<DreamEntity> dreams, int offset) {
        // Stored before the activity check, so the field holds the last page even when the UI
        // update is skipped.
        this.dreams = dreams;
        if (getLifecycleActivity() != null) {

            getLifecycleActivity().runOnUiThread(() -> {
                FragmentHelper.hideKeyBoard(this);
                if (offset > 0) {
                    // Appended page: pins are added without clear, so earlier pages keep theirs,
                    // and the load-more spinner is stopped.
                    itemCount = recommendedAdapter.add(dreams);
                    recommendedList.onLoadMoreComplete();
                    setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(6), true);
                } else {
                    // First page: rows are replaced, the pull-to-refresh spinner stops, and old
                    // pins are cleared before drawing.
                    itemCount = recommendedAdapter.refresh(dreams);
                    recommendedSwipe.setRefreshing(false);
                    clear();
                    setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(6), true);
                }
                // More pages are offered only when the adapter's item count reaches the end of the
                // page of 25 that was asked for; for example, 50 items after the page at offset 25
                // keep load-more on.
                recommendedList.setMoreResult(itemCount == offset + 25);
            });
        }
    }

    @Override
    public void responseWSFoodAndDrinksError() {

    }

    /**
     * Reply to the WSEmpty request started by removeDreamFromList; callWS is run on the UI thread.
     */
    @Override
    public void emptyResponse() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(this::callWS);
        }
    }

    /**
     * Parent hook for reloading data, routed to callWS.
     */
    @Override
    public void updateWS() {
        callWS();
    }

    private void callWS() {
    }

    /**
     * Starts the removal request tagged with this screen's name, then the WSEmpty request whose
     * reply leads to emptyResponse.
     */
    @Override
    public void removeDreamFromList(DreamEntity dream) {
        new WSRemoveFromList(getLifecycleActivity(), dream.getId(), this, "food.and.drinks.screen").async();
        new WSEmpty(getLifecycleActivity(), this).async();
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dream) {

    }
}
