/*
 * One fragment class serves both levels of the FAQ. With no category from "entity_id" it loads all
 * categories via WSFaqCategories; with one it loads that category's items via WSFaqList. Both
 * results fill the same ListView through FaqAdapter. A row tap checks the row view's tag: a
 * category opens another instance of this fragment for it, and an item opens FaqDetailsFragment.
 * Adapters are set through runOnUiThread, so the callback thread does not matter.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrorel.adapters.FaqAdapter;
import com.melrorel.entities.realm.FaqItemRealmModel;
import com.melrorel.entities.realm.FaqRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSFaqCategories;
import com.melrorel.ws.WSFaqList;

import java.util.ArrayList;

public class FaqCategoriesFragment extends BaseFragment implements WSFaqCategories.WSFaqCategoriesResponse, AdapterView.OnItemClickListener, WSFaqList.WSFaqListResponse {

    private ListView list;
    private FaqRealmModel category;

    @Override
    public String getTitle(Resources res){
        return getLifecycleActivity().getString(R.string.more_faq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the lookup finds nothing, category stays null and the screen falls back to the
        // category list.
        if(getArguments() != null && getArguments().containsKey("entity_id"))
        {
            category = RealmManager.getSingleObject(getArguments().getInt("entity_id"), FaqRealmModel.class);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getLifecycleActivity());
        list.setBackgroundResource(R.color.list_bg_color);
        final float scale = getResources().getDisplayMetrics().density;
        // 0 dp times density is always 0, so rows have no visible divider.
        int pixels = (int) (0 * scale);
        list.setDividerHeight(pixels);

        list.setOnItemClickListener(this);
        FragmentHelper.analytic(this, "faq.screen");
        if(category != null)
        {
            new WSFaqList(getLifecycleActivity(), category, this).async(FragmentHelper.getNewProgress(this));
        }
        else
            new WSFaqCategories(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        return list;
    }


    @Override
    public void responseWSFaqCategories(final ArrayList<FaqRealmModel> items) {
        // Dropped when the fragment is detached or items is null, leaving the list empty.
        if(getLifecycleActivity() != null && items != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    list.setAdapter(new FaqAdapter(getLifecycleActivity().getLayoutInflater(), items));
                }
            });
        }
    }

    @Override
    public void responseWSFaqCategoriesError()
    {

    }

    @Override
    public void responseWSFaqList(final ArrayList<FaqItemRealmModel> items) {
        if(getLifecycleActivity() != null && items != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    list.setAdapter(new FaqAdapter(getLifecycleActivity().getLayoutInflater(), items));
                }
            });
        }
    }

    @Override
    public void responseWSFaqListError()
    {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tag's runtime type decides the next page; tags of any other type do nothing.
        if(view.getTag() instanceof FaqRealmModel)
        {
            FaqCategoriesFragment details = new FaqCategoriesFragment();
            FragmentHelper.addPage(this, details, "entity_id", ((FaqRealmModel)view.getTag()).getId());
        }
        else if(view.getTag() instanceof FaqItemRealmModel)
        {
            FaqDetailsFragment details = new FaqDetailsFragment();
            FragmentHelper.addPage(this, details, "entity_id", ((FaqItemRealmModel)view.getTag()).getId());
        }
    }

}
