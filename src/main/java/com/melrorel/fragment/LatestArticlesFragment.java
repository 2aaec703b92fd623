/*
 * Shows a searchable, pull-to-refresh list of the latest articles loaded through WSLatestArticle.
 * createContentView tints the search card, sends swipes and search text to the adapter, wraps
 * ArticlesAdapter in a fade-in animation adapter bound to the list, then starts the first request
 * with a progress indicator and logs the screen for analytics. Each result arrives in
 * responseWSLatestArticle, which moves to the UI thread to replace the rows and stop the refresh
 * spinner. Clicks on rows tagged with an article open its detail page, and the floating buttons go
 * home or to the profile or join page.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.ArticlesAdapter;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSLatestArticle;

import java.util.ArrayList;

public class LatestArticlesFragment extends BaseFragment implements View.OnClickListener, WSLatestArticle.WSLatestArticleResponse {
    private SearchView searchView;
    private ListView list;
    private SwipeRefreshLayout swipe;
    private ArticlesAdapter adapter;
    private AlphaInAnimationAdapter mAnimAdapter;

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public String getTitle(Resources r) {
        return getString(R.string.menu_articles);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.refresh_list, null);
        list = (ListView) v.findViewById(R.id.list);
        searchView = v.findViewById(R.id.search);
        swipe = (SwipeRefreshLayout) v.findViewById(R.id.swipe);

        // The search card uses the navbar beam drawable when there is one and falls back to the
        // first color otherwise.
        if (getNavbarBeam() != null) {
            v.findViewById(R.id.search_card_view).setBackground(getNavbarBeam());
        } else {
            v.findViewById(R.id.search_card_view).setBackgroundColor(getFirstColor());
        }

        // A pull-to-refresh starts a new request with no progress overlay; the spinner is stopped
        // only when data arrives in responseWSLatestArticle.
        swipe.setOnRefreshListener(() -> new WSLatestArticle(getLifecycleActivity(), LatestArticlesFragment.this).async());
        // Tapping the collapsed search view opens its text field straight away.
        searchView.setOnClickListener(clicked -> {
            searchView.setIconified(false);
        });
        // Both a submit and each keystroke filter the adapter, and returning false lets the
        // SearchView carry out its own default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        // The adapter is built before any user input can reach the query listener, and both of
        // those callbacks use it.
        adapter = new ArticlesAdapter(inflater, this, null);
        mAnimAdapter = new AlphaInAnimationAdapter(adapter);
        // Gives the animation adapter the list whose rows it fades in.
        mAnimAdapter.setAbsListView(list);
        list.setAdapter(mAnimAdapter);
        // Unlike a swipe refresh, the first load shows a progress indicator.
        new WSLatestArticle(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        FragmentHelper.analytic(this, "articles.list.screen");
        return v;
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get the menu, home and profile buttons, while guests get only home.
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        } else {
            return new int[]{R.id.fab_home_id};
        }
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Article rows carry their ArticleRealmModel as the view tag, and its id goes to
        // ArticleDetailFragment under "article_id"; the id switch below still runs for the same
        // view.
        if (v.getTag() != null && v.getTag() instanceof ArticleRealmModel) {
            FragmentHelper.addPage(this, new ArticleDetailFragment(), "article_id", ((ArticleRealmModel) v.getTag()).getId());
        }
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                // The profile button opens the profile for a logged-in session and the join page
                // otherwise.
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }

                break;
        }
    }

    @Override
    public void responseWSLatestArticle(ArrayList<ArticleRealmModel> data, boolean dataFromRealm) {
        // The reply may come after the fragment has lost its activity, and then it is dropped;
        // otherwise the adapter and spinner are updated on the UI thread. dataFromRealm is not
        // used here.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                adapter.refresh(data);
                swipe.setRefreshing(false);
            });
        }
    }

    @Override
    public void responseWSLatestArticleError() {
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
