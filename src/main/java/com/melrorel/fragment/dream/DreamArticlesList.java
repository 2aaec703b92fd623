/*
 * Lists the articles linked to one dream in a vertical RecyclerView. newInstance keeps only the
 * dream id; onCreate reloads the DreamEntity from Realm, and createContentView fills the adapter
 * from its article list. Clicked rows come back to this fragment, and onClick opens the article
 * detail page for rows tagged with an ArticleRealmModel.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.DreamArticlesListAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.fragment.ArticleDetailFragment;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

/**
 * this class present list of Dream Articles
 */
public class DreamArticlesList extends BaseFragment implements View.OnClickListener {
    /**
     * Loaded in onCreate and read in createContentView, which assumes the lookup found it.
     */
    private DreamEntity dream_entity;
    private DreamArticlesListAdapter adapter;
private RecyclerView items;
    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getResources().getString(R.string.articles);
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.dream_articles_list, null);
        FragmentHelper.analytic(this, "dream.articles.screen");
        // This fragment is handed to the adapter, and onClick below expects clicked views to be
        // tagged with an ArticleRealmModel.
        adapter = new DreamArticlesListAdapter(getContext(),this);
        items = view.findViewById(R.id.items);
        items.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        items.setAdapter(adapter);
        // A null or empty article list skips refresh and leaves the adapter as it was constructed.
        if (dream_entity.getArticles_sites() != null && dream_entity.getArticles_sites().size() > 0) {
            adapter.refresh(dream_entity.getArticles_sites());
        }
        return view;
    }

    /**
     *
     * @param dream_entity- entity of Dream
     * @return DreamArticlesList fragment instance.
     * Required for storing Dream id track
     */
    public static DreamArticlesList newInstance(DreamEntity dream_entity) {
        Bundle args = new Bundle();
        // Only the id goes into the bundle; the entity is fetched again in onCreate, so it has to
        // exist in Realm by then.
        args.putInt("dream_entity_id", dream_entity.getId());
        DreamArticlesList fragment = new DreamArticlesList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            int id = getArguments().getInt("dream_entity_id");
            dream_entity = RealmManager.getSingleObject(id, DreamEntity.class);
        }
    }

    /**
     * If tag of the triggered view is type of ArticleRealmModel - this click has to trigger
     * FragmentHelper.addPage and display selected ArticleDetailFragment
     * @param view- tapped view
     */
    @Override
    public void onClick(View view) {

        // The tag of every clicked view is logged at error level before any handling.
        LLog.INSTANCE.e("onclick",String.valueOf(view.getTag()));
        super.onClick(view);


        // Views with any other tag get only the base class handling above.
        if (view.getTag() != null && view.getTag() instanceof ArticleRealmModel) {

            FragmentHelper.addPage(this,new ArticleDetailFragment(),"article_id"
                    ,((ArticleRealmModel) view.getTag()).getId());
        }
    }



}
