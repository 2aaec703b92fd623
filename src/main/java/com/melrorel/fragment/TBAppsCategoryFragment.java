/*
 * Shows the companion apps grouped into categories in a searchable list. createContentView builds
 * the list and search box and starts a WSCompanionApps request. wsCompanionAppsResponse keeps the
 * full app list in arrayList and builds one category entry per group id, each with an app count,
 * for the adapter. Typing in the search box filters the adapter. Tapping a category uses the
 * stored app list to open MasterAppManager with the apps of that group.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.TBAppsCategoryAdapter;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TBAppsCategoryEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSCompanionApps;

import java.util.ArrayList;

public class TBAppsCategoryFragment extends BaseFragment implements WSCompanionApps.wsCompanionApps, View.OnClickListener {

    private RecyclerView list;
    private TBAppsCategoryAdapter adapter;
    /**
     * Full app list from the latest response. It is null until wsCompanionAppsResponse runs, and a
     * category click before then opens an empty list.
     */
    private ArrayList<TBAppEntity> arrayList;
    private SearchView searchView;

    static public TBAppsCategoryFragment newInstance() {
        return new TBAppsCategoryFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so layout params on the XML root are not
        // applied.
        View view = inflater.inflate(R.layout.tb_apps_categoy_fragment, null);
        list = (RecyclerView) view.findViewById(R.id.apps_cat);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchView = (SearchView) view.findViewById(R.id.search);
        View search_card_view = view.findViewById(R.id.search_card_view);
        search_card_view.setBackgroundColor(getFirstColor());
        // Passes this fragment as the click listener; onClick only acts on views whose tag is a
        // TBAppsCategoryEntity.
        adapter = new TBAppsCategoryAdapter(inflater, this);
        list.setAdapter(adapter);

        // A tap anywhere on the search view expands it, not only a tap on its icon.
        searchView.setOnClickListener(v -> {
            searchView.setIconified(false);
        });

        // Submit and text change run the same filter, so the list narrows on every keystroke.
        // Returning false leaves SearchView's default handling in place.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

            public boolean onQueryTextSubmit(String s) {
                adapter.getFilter().filter(s);
                return false;
            }

            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }

        };

        searchView.setOnQueryTextListener(queryTextListener);

        // The request is made each time the view is created, and its result arrives in
        // wsCompanionAppsResponse.
        new WSCompanionApps(getContext(), this).async(FragmentHelper.getNewProgress(this));
        FragmentHelper.analytic(this, "articles.list.screen");
        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getTag() instanceof TBAppsCategoryEntity) {
            TBAppsCategoryEntity entity = (TBAppsCategoryEntity) view.getTag();
            ArrayList<TBAppEntity> list = new ArrayList<>();
            if (arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Apps are matched by group id, and apps with no category are skipped.
                    if (arrayList.get(i).getCategoryEntity() != null
                            && arrayList.get(i).getCategoryEntity().getGroupId() == entity.getGroupId())
                        list.add(arrayList.get(i));
                }
            }

            addPage(MasterAppManager.newInstance(list));
        }
    }

    @Override
    public String getTitle(Resources resources) {
        return "Apps";
    }

    @Override
    public void wsCompanionAppsResponse(ArrayList<TBAppEntity> entities) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                arrayList = new ArrayList<>();
                // The new list is replaced at once, so arrayList refers to the same list the
                // callback received.
                arrayList = entities;
                ArrayList<TBAppsCategoryEntity> list = new ArrayList<>();
                // Seeds the categories with the first app's category. Its count is then
                // incremented from whatever value it already holds, while categories added later
                // start at 1.
                if (!entities.isEmpty() && entities.get(0).getCategoryEntity() != null)
                    list.add(entities.get(0).getCategoryEntity());
                // count apps per category group, adding each group once
                for (int i = 0; i < entities.size(); i++) {
                    // Example: apps A(g1), B(g1), C(g2) with the seeded category of A at count 0.
                    // A and B each increment it to 2, and C finds no match, so its category is
                    // added with count 1.
                    boolean ad = true;
                    for (int y = 0; y < list.size(); y++) {
                        if (entities.get(i).getCategoryEntity() != null && list.get(y).getGroupId() == entities.get(i).getCategoryEntity().getGroupId()) {
                            list.get(y).setCount(list.get(y).getCount() + 1);
                            ad = false;
                        }
                    }
                    if (ad && entities.get(i).getCategoryEntity() != null) {
                        list.add(entities.get(i).getCategoryEntity());
                        list.get(list.size() - 1).setCount(1);
                    }
                }


                // Logs the app and category totals at error level.
                LLog.INSTANCE.e("before", entities.size() + " " + list.size());

                adapter.refresh(list);
            });
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    /**
     * Does nothing; data is only loaded in createContentView.
     */
    @Override
    public void refresh() {

    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public void wsCompanionSingleAppResponse(TBAppEntity entity) {

    }
}
