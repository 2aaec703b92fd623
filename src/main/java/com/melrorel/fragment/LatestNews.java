/*
 * Shows a news list in one of two modes, chosen by the "dreamId" argument. With a nonzero id, the
 * news stored on that DreamEntity is read from Realm, sorted newest first and filtered locally as
 * the user types, with no paging. Without one, WSNews pages through the feed using count and
 * offset: load-more asks for the next page, a submitted query searches on the server, and clearing
 * the query resets paging. responseWSNews sorts each batch newest first and either appends it,
 * moving the paging window, or replaces the rows, depending on whether this batch and the one
 * before it came from Realm. MyListAdapter keeps the shown rows in mData and the filter source in
 * mDataTemp.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.CustomListView;
import com.melrorel.component.LoadMoreListView;
import com.melrorel.component.ObservableScrollView;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSNews;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LatestNews extends BaseFragment implements WSNews.WSNewsRespones, AdapterView.OnItemClickListener, CustomListView.OnItemClickListener {
    private LoadMoreListView list;
    private MyListAdapter adapter;
    private SearchView search;
    private ObservableScrollView scroll;
    private Realm realm;
    /**
     * Paging offset passed to WSNews, which grows by the size of each appended batch.
     */
    private int offset = 0;
    /**
     * Page size sent with offset; it starts at 25 and also grows by each appended batch, so after
     * a first batch of 25 it is 50 and offset is 25.
     */
    private int count = 25;
    /**
     * Whether the last non-empty batch came from Realm; together with the new batch's flag it
     * decides whether to append or replace.
     */
    private boolean prevDataFromRealm = false;
    private CardView searchBG;
    /**
     * Stores the dream id under "dreamId"; onViewCreated treats an id of 0 the same as no
     * argument, which is feed mode.
     */
    public static LatestNews newInstanceForDream(int id){
        LatestNews l = new LatestNews();
        Bundle bundle = new Bundle();
        bundle.putInt("dreamId", id);
        l.setArguments(bundle);
        return l;
    }
    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public String getTitle(Resources r) {
        return getString(R.string.menu_latest_name);
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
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
    public boolean onBack() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanView(list);
        cleanView(scroll);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.latest_news_new, container, false);
        scroll = (ObservableScrollView) v.findViewById(R.id.scroll);
        list = (LoadMoreListView) v.findViewById(R.id.list);
        // The adapter is created here so it exists before onViewCreated fills it.
        list.setAdapter(adapter = new MyListAdapter());
        list.setOnItemClickListener(this);
        searchBG = v.findViewById(R.id.search_card_view);
        // A companion whose code matches Config.wsCompanion and has a non-empty branding
        // main_color gives the search card its color, read as hex with "#" in front (for example
        // "1A2B3C" becomes "#1A2B3C"); Color.parseColor throws IllegalArgumentException on a
        // malformed value.
        CompanionDetailRealm client = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if(client != null && client.getBranding() != null && client.getBranding().getMain_color() != null && client.getBranding().getMain_color().length() > 0) {
            searchBG.setBackgroundColor(Color.parseColor("#"+client.getBranding().getMain_color()));
        } else {
            searchBG.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color));
        }
        search = (SearchView) v.findViewById(R.id.search);
        search.setOnClickListener(clicked -> search.setIconified(false));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 for a missing key, so a missing id and a zero id both fall through to
        // feed mode.
        if (getArguments() != null && getArguments().getInt("dreamId") != 0) {
            DreamEntity dream = RealmManager.getSingleObject(getArguments().getInt("dreamId"), DreamEntity.class);
            // Sorts the dream's news list in place by descending date: a later date returns -1, so
            // the newest row comes first.
            Collections.sort(dream.getNews(), (newsRealmModel, t1) -> {

                if (newsRealmModel.getDate() > t1.getDate()) {
                    return -1;
                } else if (newsRealmModel.getDate() == t1.getDate()) {
                    return 0;
                } else {
                    return 1;
                }
            });
            adapter.refresh(dream.getNews());


            // No load-more listener is set in this mode; these calls only set the list's
            // more-results flag and end its loading state.
            list.setMoreResult(true);
            list.onLoadMoreComplete();

            // Dream mode filters only in memory, and an empty query filters with "", which brings
            // back the whole source list.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    FragmentHelper.hideKeyBoard(LatestNews.this);
                    if (search.getQuery().length() > 0) {
                        adapter.getFilter().filter(query);
                    }else{
                        adapter.getFilter().filter("");
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (TextUtils.isEmpty(newText)) {
                        adapter.getFilter().filter("");
                    } else {
                        adapter.getFilter().filter(newText);
                    }
                    return false;
                }
            });
        } else {
            // The next page is requested only while MainActivity's progress view is GONE, so no
            // second request starts while one is showing progress; the cast requires the host to
            // be MainActivity.
            list.setOnLoadMoreListener(() -> {
                if (((MainActivity) getLifecycleActivity()).getProgress().getVisibility() == View.GONE) {
                    new WSNews(getLifecycleActivity(), count, offset, this).async(FragmentHelper.getNewProgress(this));
                }
            });
            // Submitting text clears the list and asks the server for matching news, while
            // submitting or typing an empty query resets count to 25 and offset to 0 and reloads
            // the first page; typing non-empty text does nothing until submit.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    FragmentHelper.hideKeyBoard(LatestNews.this);

                    if (search.getQuery().length() > 0) {
                        adapter.refresh(null);

                        new WSNews(getLifecycleActivity(), search.getQuery().toString(), LatestNews.this).async(FragmentHelper.getNewProgress(LatestNews.this));
                    } else {
                        adapter.refresh(null);
                        count = 25;
                        offset = 0;
                        new WSNews(getLifecycleActivity(), count, offset, LatestNews.this).async(FragmentHelper.getNewProgress(LatestNews.this));
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (TextUtils.isEmpty(newText)) {
                        adapter.refresh(null);
                        count = 25;
                        offset = 0;
                        new WSNews(getLifecycleActivity(), count, offset, LatestNews.this).async(FragmentHelper.getNewProgress(LatestNews.this));
                    }
                    return false;
                }
            });
            // Loads the first page with count 25 and offset 0, showing progress.
            callWS(true);
        }
    }

    private void callWS(boolean withProgress) {
        // Passes a null progress when withProgress is false, so the request runs without an
        // indicator.
        new WSNews(getLifecycleActivity(), count, offset, this).async(withProgress ? FragmentHelper.getNewProgress(this) : null);
    }

    @Override
    public void onItemClicked(View v) {
        // Rows clicked in a CustomListView are routed through the same handler as the floating
        // buttons.
        onClick(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }

                break;

        }
        // After the button switch, a view tagged with a NewsRealmModel opens NewsFragment with its
        // id under "news_id".
        if (v.getTag() != null && v.getTag() instanceof NewsRealmModel) {
            FragmentHelper.addPage(this, new NewsFragment(), "news_id", ((NewsRealmModel) v.getTag()).getId());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getView tags each row with its NewsRealmModel, so the tag identifies the clicked news
        // item.
        if (view.getTag() != null && view.getTag() instanceof NewsRealmModel) {
            FragmentHelper.addPage(this, new NewsFragment(), "news_id", ((NewsRealmModel) view.getTag()).getId());
        }
    }

    @Override
    public void responseWSNews(List<NewsRealmModel> news, boolean dataFromRealm) {
        // The reply is dropped if the fragment has no activity; otherwise the list is changed on
        // the UI thread.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty batch changes nothing: prevDataFromRealm stays the same and
                    // the load-more state is not ended.
                    if (news != null && news.size() > 0) {


                        if (news.size() > 1) {
                            Collections.sort(news, (newsRealmModel, t1) -> {

                                if (newsRealmModel.getDate() > t1.getDate()) {
                                    return -1;
                                } else if (newsRealmModel.getDate() == t1.getDate()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            });
                        }
                        // The batch is appended when it came from Realm or the previous batch did
                        // not; a network batch that follows a Realm batch replaces those rows
                        // instead and leaves count and offset as they were.
                        if (dataFromRealm || !prevDataFromRealm) {
                            adapter.add(news);
                            // More pages are offered only while this batch filled the count asked for:
                            // the loaded row count equals the offset before it plus that count.
                            list.setMoreResult(!(adapter.mData.size() != offset + count));
                            list.onLoadMoreComplete();
                            // Both count and offset grow by the batch size, so with a batch of 25
                            // after the first page, count goes from 50 to 75 and offset from 25 to
                            // 50.
                            count += news.size();
                            offset += news.size();
                        } else {
                            adapter.refresh(news);
                            list.onLoadMoreComplete();
                        }
                        prevDataFromRealm = dataFromRealm;
                    }
                }
            });
        }
    }

    @Override
    public void responseWSNewsError() {
        if (getLifecycleActivity() != null) {
            // On error, the code only ends the list's load-more state so the user can scroll to
            // request again.
            getLifecycleActivity().runOnUiThread(() -> list.onLoadMoreComplete());
        }
    }

    /**
     * mData holds the rows being shown, while mDataTemp is the list that filtering searches.
     */
    private class MyListAdapter extends BaseAdapter implements Filterable {
        private List<NewsRealmModel> mData;
        private List<NewsRealmModel> mDataTemp;

        /**
         * After this call both fields refer to the list passed in; passing null empties the view,
         * because getCount then returns 0.
         */
        private void refresh(List<NewsRealmModel> data) {
            mData = data;
            mDataTemp = new ArrayList<>();
            mDataTemp = data;
            notifyDataSetChanged();
        }

        /**
         * Replaces the rows when none or fewer than 25 are shown, and appends otherwise. Either
         * way the filter source then becomes a copy of this batch alone, for example 25 shown rows
         * plus a batch of 10 leaves 35 rows with only those 10 searchable.
         */
        public void add(List<NewsRealmModel> data) {
            if (mData == null) {
                refresh(data);
            } else {
                if (mData.size() < 25) {
                    refresh(data);
                } else {
                    mData.addAll(data);
                    notifyDataSetChanged();
                }
            }
            if (mDataTemp != null) {

                mDataTemp = new ArrayList<>();
                mDataTemp.addAll(data);
            }
        }


        @Override
        public int getCount() {
            // A null list counts as empty, so the view can be drawn before any data arrives.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.latest_news_item, parent, false);
            }


            NewsRealmModel item = mData.get(position);

            AppCompatImageView image = convertView.findViewById(R.id.image);
            TextView title = convertView.findViewById(R.id.titleLabel);
            TextView date = convertView.findViewById(R.id.dataLabel);
            // A row without a photo cancels any pending Picasso load for the recycled image view,
            // so an earlier row's image cannot replace the placeholder later.
            if (item.getPhotoUrl() != null) {
                Picasso.get().load(item.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
            } else {
                Picasso.get().cancelRequest(image);
                image.setImageResource(R.drawable.noimage160);
            }
            title.setText(item.getName());
            // getDate is read as epoch milliseconds and formatted with the day, short month name
            // and year in the device locale.
            date.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(item.getDate())));
            // Click handlers read this tag to find the news item.
            convertView.setTag(item);
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter; Android runs performFiltering on a worker thread and
            // publishResults on the UI thread.
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Only the shown rows are replaced, and mDataTemp is kept, so a later query
                    // still searches the full source.
                    mData = (ArrayList<NewsRealmModel>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    LLog.INSTANCE.e("tekst", constraint.toString());
                    FilterResults results = new FilterResults();
                    ArrayList<NewsRealmModel> filterList = new ArrayList<NewsRealmModel>();
                    // An empty constraint copies the whole source; otherwise rows whose name
                    // contains the constraint, ignoring case, are kept in their current order.
                    if (constraint.length() == 0) {

                        filterList.addAll(mDataTemp);

                    } else {
                        for (int i = 0; i < mDataTemp.size(); i++) {
                            if (mDataTemp.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filterList.add(mDataTemp.get(i));
                            }
                        }

                    }
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }
            };
        }
    }
}
