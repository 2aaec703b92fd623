/*
 * Shows one news article in detail. newInstance stores the article id in the arguments;
 * createContentView reads it, sets up the collapsing header and the RecyclerView, and starts
 * WSNewsDetails when the id is not 0. The reply stores the NewsRealmModel in entity on the UI
 * thread and hands it to the banner image and the adapter. Taps inside the adapter open the
 * external article, the category map, the related dreams or a dream page, and all of them read
 * entity, so they need the reply to have arrived.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melrorel.adapters.commonviewadapter.NewsDetailAdapter;
import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSNewsDetails;

import io.realm.Realm;

/**
 * NewsFragment (news_fragment_new) - used for displaying details of specified article
 */
public class NewsFragment extends BaseFragment implements WSNewsDetails.WSNewsDetailsResponse {

    private ResourceImageView banerImage;
    private AppBarLayout toolbar;
    private AppCompatTextView nameHeader;
    /**
     * 0 means no article; it stays 0 when the arguments lack news_id, and then no request is sent.
     */
    private int newsObjectID;
    private Realm realm;
    private View content;
    protected Handler dataHanlder;
    private RecyclerView viewRecycler = null;
    private NewsDetailAdapter viewAdapter;
    /**
     * Set only by responseWSNewsDetails; stays null until the reply arrives.
     */
    private NewsRealmModel entity = null;
    private DreamEntity dreams = null;
    private Bundle bundle;


    public static NewsFragment newInstance(int newsObjectID) {
        Bundle args = new Bundle();
        // The id goes in the arguments under news_id, where createContentView reads it back.
        args.putInt("news_id", newsObjectID);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        // No top padding, so the header image can reach the top edge.
        return 0;
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get the menu, home and profile buttons; others get only home.
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        } else {
            return new int[]{R.id.fab_home_id};
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.news_fragment_new, container, false);
        if (getArguments() != null) {
            newsObjectID = getArguments().getInt("news_id", 0);
        }
        toolbar = (AppBarLayout) content.findViewById(R.id.app_bar);
        nameHeader = (AppCompatTextView) content.findViewById(R.id.name);
        banerImage = (ResourceImageView) content.findViewById(R.id.banerImage);
        // The title fades in only near full collapse. An offset of 0 (fully expanded) hides it and
        // the full scroll range shows it. Within the last 20% of the range alpha is the offset's
        // size divided by 1000, so with a range of 1000 an offset of -900 gives 0.9; anything less
        // stays hidden.
        toolbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            if (i == 0) {
                nameHeader.setAlpha(0);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                nameHeader.setAlpha(1);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() * 0.8) {
                nameHeader.setAlpha(Math.abs(i) / 1000f);
            } else {
                nameHeader.setAlpha(0);
            }
        });


        // The adapter is built before the request starts, so it exists when the reply calls
        // setView.
        initComponent();
        preperData();
        FragmentHelper.analytic(this, "news.screen");
        return content;
    }

    private void preperData() {
        if (newsObjectID != 0) {
            new WSNewsDetails(getLifecycleActivity(), this, newsObjectID).async(FragmentHelper.getNewProgress(this));
        }
    }

    private void initComponent() {
        viewRecycler = (RecyclerView) content.findViewById(R.id.view_recycler);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewAdapter = new NewsDetailAdapter(getContext(), seeAllOnClickListener, singleItemClickListener);
        viewRecycler.setAdapter(viewAdapter);
    }

    /**
     * Does nothing until entity is set, and rebuilds the adapter if it is missing before loading
     * the banner and rows.
     */
    private void setView() {
        if (entity != null) {
            if (viewAdapter == null) {
                initComponent();
            }
            setImageView();
            viewAdapter.refresh(entity);
        }
    }

    private View.OnClickListener singleItemClickListener = view -> {
        if (view.getId() == R.id.full_articles) {
            // Opens the article's external URL with whatever app handles ACTION_VIEW.
            Intent openLinkActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getExternal_url()));
            getLifecycleActivity().startActivity(openLinkActivity);
        } else if (view.getTag() instanceof Integer && (Integer) view.getTag() == R.id.news_category_related) {
            addPage(MapWithListFragment.newInstance(R.id.app_category, entity.realmGet$category_id(), entity.getCategory_name()));
        }
        // A separate check rather than an else, so a DreamEntity tag opens a dream page whatever
        // the view id.
        if (view.getTag() instanceof DreamEntity) {
            dreams = (DreamEntity) view.getTag();
            if (dreams.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dreams.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dreams.getId()));
            }
        }
    };

    private void setImageView() {
        if (banerImage != null) {
            banerImage.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
            banerImage.setImageUrl(entity.getPhotoUrl());

        }
    }

    private View.OnClickListener seeAllOnClickListener = view -> {
        // Only the related-dreams section opens the map list for this article's id.
        if (view.getTag() instanceof Integer && (Integer) view.getTag() == R.id.news_details_related_dreams) {
            FragmentHelper.addPage(NewsFragment.this, MapWithListFragment.newInstanceForNews(entity.getId()));
        }
    };

    @Override
    public void onClick(View view) {
        // The base class handles the tap first; then home and profile are handled here.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.fab_home_id) {
            FragmentHelper.goToHomeScreen(getLifecycleActivity());
        } else if (id == R.id.fab_my_profile_id) {
            if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                addPage(NewProfileFragment.newInstance());
            } else {
                addPage(JoinNowFragment.newInstance());
            }
        }
    }

    @Override
    public void responseWSNewsDetails(NewsRealmModel newsRealmModel) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                entity = newsRealmModel;
                setView();
            });
        }
    }

    @Override
    public void responseWSNewsDetailsError() {

    }
}
