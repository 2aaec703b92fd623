/*
 * Runs in two modes chosen by the initPage argument. The first page fetches all companion apps
 * with WSCompanionApps and groups them into categories; every other instance shows the app list
 * passed in its arguments. Both modes share one DownloadCompanionAdapter, filtered by the search
 * view. Tapping a category row pushes a new instance holding that category's apps. Taps on views
 * tagged with a TBAppEntity open offline settings, launch or look up a third-party app, or show
 * SwitchAppDialog.
 */
package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.DownloadCompanionAdapter;
import com.melrorel.component.RecyclerItemClickListener;
import com.melrorel.dialog.SwitchAppDialog;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TBAppsCategoryEntity;
import com.melrorel.fragment.offline.OfflineSettingsFragment;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSCompanionApps;

import java.util.ArrayList;

/**
 * The app manager: every companion app grouped by category (the first page), or the apps of one
 * group or of a given list, searchable by name. Each app can be opened or added (the switch-app
 * dialog downloads it), managed for offline use, or, for a third-party app, launched or found in
 * the store.
 */
public class MasterAppManager extends BaseFragment implements WSCompanionApps.wsCompanionApps, RecyclerItemClickListener.OnItemClickListener {

    private DownloadCompanionAdapter adapter;
    private boolean initPage;

    public static MasterAppManager newInstance(ArrayList<TBAppEntity> apps) {
        MasterAppManager fragment = new MasterAppManager();
        Bundle args = new Bundle();
        args.putParcelableArrayList("apps", apps);
        fragment.setArguments(args);
        return fragment;
    }

    public static MasterAppManager newInstanceInitPage() {
        MasterAppManager fragment = new MasterAppManager();
        Bundle args = new Bundle();
        args.putBoolean("initPage", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The given apps only (offline: the companions stored on the device), with the search field.
     */
    public static MasterAppManager newInstanceMyAppsWithFilter(ArrayList<TBAppEntity> apps) {
        // Identical to newInstance; the search field is present in every mode, since
        // createContentView always wires it.
        return newInstance(apps);
    }

    @Override
    public String getTitle(Resources resources) {
        return "Apps";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tb_apps_categoy_fragment, container, false);
        // A missing bundle or flag means list mode.
        initPage = getArguments() != null && getArguments().getBoolean("initPage");
        RecyclerView list = view.findViewById(R.id.apps_cat);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DownloadCompanionAdapter(getContext(), this, initPage, initPage);
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), list, this));
        view.findViewById(R.id.search_card_view).setBackgroundColor(getFirstColor());
        SearchView searchView = view.findViewById(R.id.search);
        // A tap anywhere on the search view expands it, not only a tap on its icon.
        searchView.setOnClickListener(v -> searchView.setIconified(false));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both callbacks filter on every change and return false, leaving the SearchView's
                // own handling in place.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });
        if (initPage) {
            // The grouped list arrives later through wsCompanionAppsResponse.
            new WSCompanionApps(getContext(), this).async(FragmentHelper.getNewProgress(this));
        } else {
            // Copied so the adapter holds its own list rather than the one kept in the arguments;
            // a missing list becomes an empty one.
            ArrayList<TBAppEntity> apps = getArguments() != null ? getArguments().getParcelableArrayList("apps") : null;
            adapter.refresh(apps != null ? new ArrayList<>(apps) : new ArrayList<>());
        }
        FragmentHelper.analytic(this, "apps.manager.screen");
        return view;
    }

    /**
     * The first page's categories, each holding its apps, in the order the groups first appear.
     */
    @Override
    public void wsCompanionAppsResponse(ArrayList<TBAppEntity> apps) {
        // Example: apps A (group 1), B (group 2) and C (group 1) give [group 1: A, C with count 2;
        // group 2: B with count 1]. Each lookup scans all groups linearly.
        ArrayList<TBAppsCategoryEntity> groups = new ArrayList<>();
        for (TBAppEntity app : apps) {
            TBAppsCategoryEntity group = null;
            for (TBAppsCategoryEntity g : groups) {
                // Apps without a category never match an existing group, so each one gets its own
                // group built from a null category.
                if (app.getCategoryEntity() != null && g.getGroupId() == app.getCategoryEntity().getGroupId())
                    group = g;
            }
            if (group == null) {
                // The first app's category object is reused as the group, and its count and app
                // list are reset here, so that entity is mutated.
                group = app.getCategoryEntity() != null ? app.getCategoryEntity() : new TBAppsCategoryEntity(null);
                group.setCount(0);
                group.setArrayToSHow(new ArrayList<>());
                groups.add(group);
            }
            group.getArrayToSHow().add(app);
            group.setCount(group.getArrayToSHow().size());
        }
        // The adapter gets both the groups and a copy of the flat app list.
        runOnUiThread(() -> adapter.refreshCat(groups, new ArrayList<>(apps)));
    }

    @Override
    public void wsCompanionSingleAppResponse(TBAppEntity singleCompanionApp) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only rows whose click view carries a category tag open a page, and that page is a
        // list-mode instance of this fragment.
        View cell = view.findViewById(R.id.click);
        if (cell != null && cell.getTag() instanceof TBAppsCategoryEntity)
            addPage(newInstance(((TBAppsCategoryEntity) cell.getTag()).getArrayToSHow()));
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }

    @Override
    public void onClick(View view) {
        // Views not tagged with an app go to BaseFragment's click handling.
        if (!(view.getTag() instanceof TBAppEntity)) {
            super.onClick(view);
            return;
        }
        TBAppEntity app = (TBAppEntity) view.getTag();
        if (view.getId() == R.id.manage) {
            addPage(OfflineSettingsFragment.newInstance(app.getCode()));
        } else if (view.getId() == R.id.go_to_store) {
            // The scheme name is used as the package name, both for the install check and for the
            // launch intent.
            String scheme = app.getThirdPartApp().getThird_party_droid_scheme_name();
            // A missing store activity or a null value along the way is swallowed, so the tap then
            // does nothing.
            try {
                if (appInstalledOrNot(scheme))
                    startActivity(getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(scheme));
                else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getThirdPartApp().getDroid_store_url())));
            } catch (ActivityNotFoundException | NullPointerException ignored) {
            }
        } else {
            // Any other view tagged with an app shows SwitchAppDialog.
            new SwitchAppDialog(getContext(), app, this).show();
        }
    }
}
