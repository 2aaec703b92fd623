/*
 * Reads the promotion stored for the current companion code once, in onCreate, and builds the page
 * from it. createContentView fills in the headline and subtitle. It then sets up one horizontal
 * row for the featured trails and one for the featured dreams. Each row has its own
 * NewHomeHorizontalAdapter and is handed a resource id as its type. The adapters get this fragment
 * as their click handler, so taps on row items come back to onClick. onClick opens a trail or
 * dream page depending on the type of the tapped view's tag.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.NewHomeHorizontalAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

/**
 * The home banner's promotion when it features both trails and dreams: its headline, subtitle,
 * and a row of each, opening like the home screen's own rows.
 */
public class NewHomeViewBannersElementsFragment extends BaseFragment {

    private PromoContentEntity promo;

    public static NewHomeViewBannersElementsFragment newInstance() {
        return new NewHomeViewBannersElementsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null when nothing is stored under Config.wsCompanion. getTitle and
        // createContentView both check for this, so the page then shows an empty title and a bare
        // layout.
        promo = RealmManager.getSingleObject("code", Config.wsCompanion, PromoContentEntity.class);
    }

    @Override
    public String getTitle(Resources resources) {
        return promo != null && promo.getBanner_headline() != null ? promo.getBanner_headline() : "";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_home_banners_elements, container, false);
        if (promo != null) {
            ((TextView) view.findViewById(R.id.banner_headline)).setText(promo.getBanner_headline());
            ((TextView) view.findViewById(R.id.banner_subtitle)).setText(promo.getBanner_subtitle());
            // Each collection is copied into a new ArrayList<Object> because row takes a plain
            // list. A row whose collection is null is left without a layout manager or adapter.
            if (promo.getFeatured_trails() != null)
                row((RecyclerView) view.findViewById(R.id.featured_trails), new ArrayList<>(promo.getFeatured_trails()), R.id.app_trails);
            if (promo.getFeatured_dreams() != null)
                row((RecyclerView) view.findViewById(R.id.featured_dreams), new ArrayList<>(promo.getFeatured_dreams()), R.id.app_popular_dream);
        }
        return view;
    }

    private void row(RecyclerView list, ArrayList<Object> items, int type) {
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        NewHomeHorizontalAdapter adapter = new NewHomeHorizontalAdapter(this, getContext());
        list.setAdapter(adapter);
        adapter.refresh(items, true, type);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by the type of the view's tag. Anything that is neither a trail
        // nor a dream, such as the base page's own controls, falls through to BaseFragment.
        if (view.getTag() instanceof NewTrailRealmModel) {
            NewTrailRealmModel trail = (NewTrailRealmModel) view.getTag();
            // Trail type 6 opens the map detail page, and every other type opens the regular trail
            // detail page.
            addPage(trail.getTrail_type() == 6 ? TrailDetailMapFragment.newInstance(trail.getId()) : TrailsDetailFragment.newInstance(trail.getId()));
        } else if (view.getTag() instanceof DreamEntity) {
            addPage(NewDreamFragment.newInstance(((DreamEntity) view.getTag()).getId()));
        } else
            super.onClick(view);
    }
}
