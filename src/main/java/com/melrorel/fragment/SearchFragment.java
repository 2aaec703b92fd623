/*
 * Lets the user type or pick a search query, optionally restricted to their location, and sends it
 * as a WSSearch request. Submitting from the keyboard, tapping a suggestion or pressing the search
 * button all end in search(), which calls back into responseWSSearch or responseWSSearchError.
 * Both callbacks move onto the UI thread. A non-empty result opens SearchResultFragment. An empty
 * result shows a dialog that can lead to AddThingToDoFragment, going through JoinNowFragment first
 * when logged out; in that case the query is parked in queryAftrerLogin until refresh() consumes
 * it. A branding record read from Realm decides whether the widgets are tinted with
 * getFirstColor().
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.melrorel.adapters.SearchViewSuggestionAdapter;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.SearchSuggestionJsonArray;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSSearch;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements WSSearch.WSSearchRespones {
    /**
     * Looked up after the query listeners are attached, but those listeners only read it when a
     * search is submitted, so it is set by then.
     */
    AppCompatCheckBox search_near_me;
    SearchView queryView;
    /**
     * Root of the inflated layout, kept so its focusable-in-touch-mode flag can be switched on
     * before opening AddThingToDoFragment and back off in refresh(); nulled in onDestroyView.
     */
    View container;
    /**
     * Query the user wanted to add as a thing to do while logged out; it is read once by the next
     * refresh() and then cleared.
     */
    String queryAftrerLogin = null;

    @Override
    public void refresh() {
        super.refresh();

        // Null when no view exists yet or it has been destroyed.
        if(container != null){
            container.setFocusableInTouchMode(false);
        }
        // The pending query is cleared even when the user is still logged out, so returning from
        // the join page without logging in drops it.
        if(queryAftrerLogin != null) {
            if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                addPage(AddThingToDoFragment.newInstance(queryAftrerLogin));
            }
            queryAftrerLogin = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        container = null;
    }

    @Override
    public String getTitle(Resources res) {
        return getString(R.string.t_search);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the XML root's layout parameters are not resolved against
        // a container.
        final View view = inflater.inflate(R.layout.search_fragment, null);
        queryView = view.findViewById(R.id.query);
        // Shared by the suggestion adapter and the submit listener, which feeds it each submitted
        // query and rebuilds the adapter from its updated cursor and keys.
        SearchSuggestionJsonArray suggestionJsonArray = new SearchSuggestionJsonArray(getContext());
        queryView.setSuggestionsAdapter(new SearchViewSuggestionAdapter(getLifecycleActivity(), suggestionJsonArray.getCursor(), suggestionJsonArray.getKeyArray()));
        queryView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                Cursor cursor = (Cursor) queryView.getSuggestionsAdapter().getItem(position);
                // Column 1 of the suggestion cursor holds the text that becomes the query.
                String query = cursor.getString(1);

                if(getView() != null) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Passing true submits the query, so choosing a suggestion runs onQueryTextSubmit
                // and the same search path as typed text.
                queryView.setQuery(query, true);
                queryView.clearFocus();

                return false;
            }
        });

        // A tap anywhere on the collapsed SearchView expands it, not just a tap on its icon.
        queryView.setOnClickListener(v -> {queryView.setIconified(false); });

        queryView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The suggestion adapter is replaced rather than updated, so the list shown next
                // time comes from the refreshed cursor.
                suggestionJsonArray.setJson(query);
                queryView.setSuggestionsAdapter(new SearchViewSuggestionAdapter(getLifecycleActivity(), suggestionJsonArray.getCursor(), suggestionJsonArray.getKeyArray()));
                // The near-me checkbox is read at the moment of submission, not when it is
                // toggled.
                search(query, search_near_me.isChecked());
                queryView.clearFocus();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers no request; searches run only on submit or button press.
                return false;
            }
        });
        search_near_me = view.findViewById(R.id.search_near_me);

        // Looks up the branding record whose companion field equals Config.wsCompanion; when it is
        // missing or white background is off, the default styling stays.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        if(brandingCompanion != null && brandingCompanion.isUse_white_background()){
            Drawable queryViewBgDrawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.search_edit_text_bg);
            if(queryViewBgDrawable != null) {
                // mutate() gives this drawable its own state, so the color filter does not tint
                // other views that load the same resource.
                queryViewBgDrawable = queryViewBgDrawable.mutate();
                queryViewBgDrawable.setColorFilter(getResources().getColor(R.color.bg_search_for_white_bg), PorterDuff.Mode.SRC_ATOP);
            }
            Drawable searchDrawable = ContextCompat.getDrawable(getLifecycleActivity(), com.melrorel.nationalparks.R.drawable.searchnew);
            if(searchDrawable != null){
                Drawable wrapDrawable = searchDrawable.mutate();
                wrapDrawable.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                ( (AppCompatImageView) view.findViewById(R.id.search_icon) ).setImageDrawable(wrapDrawable);
            }
            // If the background resource failed to load this sets a null background, which removes
            // it.
            queryView.setBackground(queryViewBgDrawable);
            ((TextView) view.findViewById(R.id.label)).setTextColor(getFirstColor());
            search_near_me.setTextColor(getFirstColor());
            Drawable checkBoxDrawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.social_check_button);
            if(checkBoxDrawable != null){
                Drawable tintedCheckBox = checkBoxDrawable.mutate();
                tintedCheckBox.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                search_near_me.setButtonDrawable(tintedCheckBox);
            }
            ((Button) view.findViewById(R.id.search)).setTextColor(getFirstColor());
            Drawable searchButtonDrawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.social_button_bg);
            if(searchButtonDrawable != null){
                Drawable tintedSearchButton = searchButtonDrawable.mutate();
                tintedSearchButton.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                view.findViewById(R.id.search).setBackground(tintedSearchButton);
            }
        }

        // The search button is routed through onClick below.
        view.findViewById(R.id.search).setOnClickListener(this);
        this.container = view;

        // Runs after container is set, so the focus reset and any pending post-login query apply
        // to this new view.
        refresh();
        // Tapping the page outside the search field drops its focus.
        view.setOnClickListener(v -> {
            if(queryView != null){
                queryView.clearFocus();
            }
        });

        return view;
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The filter icon only produces a short toast message.
        if (id == R.id.filter_icon) {
            Toast.makeText(getLifecycleActivity(), "Fiter icon", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.search) {
            // The keyboard is hidden only when there is text, yet the search below is sent even
            // with an empty query.
            if(queryView.getQuery().length() > 0) {
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            search(queryView.getQuery().toString(), search_near_me.isChecked());

            return;
        }

        // Any other view id is handled by the base class.
        super.onClick(v);
    }

    /**
     * Uses the location-based request only when the box is checked and FragmentHelper.getlocation
     * returns a location; a checked box with no location quietly falls back to the plain query.
     * Both variants report to this fragment and show a new progress indicator.
     */
    private void search(String query,boolean isChecked){
        Location location = FragmentHelper.getlocation(this);
        if (isChecked && location != null) {
            // Longitude is passed before latitude.
            new WSSearch(getLifecycleActivity(), query, location.getLongitude(), location.getLatitude(), this, "search.screen").async(FragmentHelper.getNewProgress(this));
        } else {
            new WSSearch(getLifecycleActivity(), query, this, "search.screen").async(FragmentHelper.getNewProgress(this));
        }
    }

    /**
     * The activity check skips the update when the fragment is no longer attached; the work is
     * posted to the UI thread because it creates pages and dialogs.
     */
    @Override
    public void responseWSSearch(final ArrayList<DreamEntity> result) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // A null list and an empty list are both treated as "nothing found".
                if (result != null && result.size() > 0) {
                    FragmentHelper.addPage(SearchFragment.this, SearchResultFragment.newInstance(result));
                } else {
                    // Login state is captured when the dialog is built, so the confirm handler
                    // acts on that state even if it changes while the dialog is open.
                    boolean isLoggedIn = TBSession.getInstance(getLifecycleActivity()).isLoggedIn();
                    CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                    // When the companion hides the add-thing-to-do option, only an informational
                    // dialog is shown.
                    if (companionDetailRealm != null && companionDetailRealm.isHide_add_t2d_on_main_menu()) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE)
                                .setTitleText(getString(R.string.couldnt_find_anything))
                                .setContentText(getString(R.string.try_again))
                                .setConfirmText(getString(R.string.ok))
                                .show();
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE)
                                .setTitleText(getString(R.string.couldnt_find_anything))
                                .setContentText(getString(R.string.do_you_want) + (isLoggedIn ? "" : "( " + getString(R.string.you_will_have_login) + ")"))
                                .setCancelText(getString(R.string.no))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismiss();
                                    if (!isLoggedIn) {
                                        // Saved so that refresh() can open AddThingToDoFragment
                                        // with this query once the user returns logged in.
                                        queryAftrerLogin = queryView.getQuery().toString();
                                        addPage(JoinNowFragment.newInstance());
                                    } else {
                                        if (queryView != null) {
                                            if (container != null) {
                                                // Reset to false by the next refresh().
                                                container.setFocusableInTouchMode(true);
                                            }
                                            addPage(AddThingToDoFragment.newInstance(queryView.getQuery().toString()));
                                        }
                                    }
                                })
                                .setConfirmText(getString(R.string.yes))
                                .show();
                    }
                }
            });
        }
    }

    @Override
    public void responseWSSearchError() {
        // Any request failure gets the same generic dialog, shown on the UI thread only while the
        // fragment is attached.
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE)
                        .setContentText(getString(R.string.please_try_again_later))
                        .setTitleText(getString(R.string.request_failed))
                        .show();
            });
        }
    }
}
