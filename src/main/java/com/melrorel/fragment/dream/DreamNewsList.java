/*
 * Lists the news items of one dream, loaded from Realm by the dream id in the fragment arguments,
 * and opens a NewsFragment for the tapped item. onCreate loads the news list once and
 * createContentView gives it to the adapter. onItemClick then reads from that same list by
 * position, so row positions map straight to list indices.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrorel.adapters.DreamNewsAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class DreamNewsList extends BaseFragment implements AdapterView.OnItemClickListener {


    private ArrayList<NewsRealmModel> news;
    public static final String DREAM_ID_KEY = "Dream_id_key";

    /**
     * Only the id is stored; onCreate looks the dream up again under DREAM_ID_KEY.
     */
    public static DreamNewsList newInstance(int dream_id) {

        Bundle args = new Bundle();
        args.putInt(DREAM_ID_KEY, dream_id);
        DreamNewsList fragment = new DreamNewsList();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.news_dream_header);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A NullPointerException anywhere in the lookup is caught and printed, leaving news null;
        // the adapter then receives null and the view still builds.
        try {
            if (getArguments() != null && getArguments().containsKey(DREAM_ID_KEY)) {

                DreamEntity dream = RealmManager.getSingleObject(getArguments().getInt(DREAM_ID_KEY), DreamEntity.class);

                news = dream.getNews();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dream_news_list, container, false);

        ListView list = (ListView) mView.findViewById(R.id.list_news);

        DreamNewsAdapter adapter = new DreamNewsAdapter(news, inflater);
        list.setAdapter(adapter);

        list.setOnItemClickListener(this);

        return mView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The check covers a null list and out-of-range positions, e.g. position 3 on a three-item
        // list does nothing.
        if (news != null && position >= 0 && position < news.size())
            addPage(NewsFragment.newInstance(news.get(position).getId()));

    }


}
