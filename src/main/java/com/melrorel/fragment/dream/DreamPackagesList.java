/*
 * Lists the packages attached to one dream inside a fade-in list, after loading the dream from
 * Realm by the id in the fragment arguments. onCreate fills packageEntity once, and
 * createContentView builds the list only when it has entries. onClick handles views with the
 * package_row id. It decides by the package URL whether to open the internet dialog or a
 * PackageFragment.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.PackagesAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class DreamPackagesList extends BaseFragment {


    private View content;
    private ArrayList<DreamPackageRealmModel> packageEntity;
    private PackagesAdapter adapter;
    private AlphaInAnimationAdapter mAnimAdapter;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.menu_deals);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }


    /**
     * Builds a new fragment rather than changing this one, storing the dream id under
     * "package_entity"; onCreate reads that key back as a DreamEntity id.
     */
    public DreamPackagesList newInstance(int id){


        Bundle args = new Bundle();
        args.putInt("package_entity", id);
        DreamPackagesList fragment = new DreamPackagesList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // When no dream matches the id, packageEntity stays null and createContentView
            // attaches no adapter.
            DreamEntity mDream = RealmManager.getSingleObject(getArguments().getInt("package_entity"), DreamEntity.class);

            if (mDream != null)
                packageEntity = mDream.getDream_packages();

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.dream_packages_list, container, false);

        FragmentHelper.analytic(this, "dream.package.screen");

        // A missing or empty package list leaves the inflated layout without any adapter.
        if (packageEntity != null && packageEntity.size() > 0) {

            ListView list = (ListView) content.findViewById(R.id.list);
            // The adapter is filled through refresh and then wrapped for a fade-in; the wrapper is
            // given the ListView before it is attached.
            adapter = new PackagesAdapter(inflater, this);
            adapter.refresh(packageEntity);
            mAnimAdapter = new AlphaInAnimationAdapter(adapter);
            mAnimAdapter.setAbsListView(list);
            list.setAdapter(mAnimAdapter);
        }

        return content;
    }

    @Override
    public void onClick(View v) {

        // Only package rows whose tag carries the package model are handled. A URL containing
        // "viator.com" opens in the internet dialog with that URL; any other package opens its own
        // PackageFragment by id. The URL is read with no null check, so this branch expects
        // getPackage_url to return a non-null string.
        if (v.getId() == R.id.package_row && v.getTag() != null && v.getTag() instanceof DreamPackageRealmModel) {

            DreamPackageRealmModel dp = (DreamPackageRealmModel) v.getTag();
            if (dp.getPackage_url().contains("viator.com"))
                FragmentHelper.showInternetDialog(getLifecycleActivity(), ((DreamPackageRealmModel) v.getTag()).getPackage_url());
            else
                FragmentHelper.addPage(this, PackageFragment.newInstance(dp.getId()));
        }

    }

    @Override
    public boolean showMenuButton() {
        return false;
    }
}
