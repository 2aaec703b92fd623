/*
 * Shows a news item as a short list of section rows. refresh builds contentArray with one
 * view-type code per row, getItemViewType reads the code at each position, onCreateViewHolder
 * turns the code into a holder, and onBindViewHolder hands every holder the same news item,
 * context and click listeners. Nothing is shown until refresh has run, since getItemCount is 0
 * while contentArray is null.
 */
package com.melrorel.adapters.commonviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.DescriptionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.NewsCategoryItemHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.SeeFullArticlesItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem.LineWithHorizontalList;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View.OnClickListener seeAllOnClickListener;
    private View.OnClickListener singleItemClickListener;
    private Context mContext;
    private NewsRealmModel newsRealmModel;
    /**
     * Index is the adapter position, value is a view-type code from 1 to 5.
     */
    private ArrayList<Integer> contentArray;

    public NewsDetailAdapter(Context context, View.OnClickListener seeAllOnClickListener, View.OnClickListener singleItemClickListener) {
        this.mContext = context;
        this.seeAllOnClickListener = seeAllOnClickListener;
        this.singleItemClickListener = singleItemClickListener;
    }

    /**
     * The name/date row (1) and description row (2) always appear, then the dreams list (3),
     * full-article link (4) and category row (5) in that fixed order when their data is non-empty;
     * for example, no dreams, a url and an empty category give [1, 2, 4], three rows. data must
     * not be null, as its getters are called right away.
     */
    public void refresh(NewsRealmModel data) {
        this.newsRealmModel = data;

        contentArray = new ArrayList<>();
        contentArray.add(1);
        contentArray.add(2);
        if (data.getDreams() != null && data.getDreams().size() > 0)
            contentArray.add(3);
        if (data.getExternal_url() != null && !data.getExternal_url().equals(""))
            contentArray.add(4);
        if (data.getCategory_name() != null && !data.getCategory_name().equals(""))
            contentArray.add(5);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case must match a code added in refresh; any other code falls through to a
        // name/date row.
        switch (viewType) {
            case 1:
                return new NameDateItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.name_date_view_holder, parent, false));
            case 2:
                return new DescriptionItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dream_description_item, parent, false));
            case 3:
                return new LineWithHorizontalList(LayoutInflater.from(mContext).inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case 4:
                return new SeeFullArticlesItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.see_full_articles_item, parent, false));
            case 5:
                return new NewsCategoryItemHolder(LayoutInflater.from(mContext).inflate(R.layout.see_category_news_item, parent, false));
        }
        return new NameDateItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.name_date_view_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position, since refresh adds each section code at
        // most once and every holder pulls what it needs from newsRealmModel.
        if (holder instanceof NameDateItemViewHolder) {
            ((NameDateItemViewHolder) holder).bind(newsRealmModel, mContext);
        } else if (holder instanceof DescriptionItemViewHolder) {
            ((DescriptionItemViewHolder) holder).bind(newsRealmModel, mContext);
        } else if (holder instanceof LineWithHorizontalList) {
            ((LineWithHorizontalList) holder).bind(newsRealmModel);
        } else if (holder instanceof SeeFullArticlesItemViewHolder) {
            ((SeeFullArticlesItemViewHolder) holder).bind(singleItemClickListener);
        } else if (holder instanceof NewsCategoryItemHolder) {
            ((NewsCategoryItemHolder) holder).bind(newsRealmModel, singleItemClickListener, mContext);
        }
    }

    @Override
    public int getItemCount() {
        return contentArray != null ? contentArray.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A code of 0 has no case in onCreateViewHolder, but it is never requested because the
        // count is 0 whenever contentArray is null.
        if (contentArray != null && contentArray.size() > 0) {
            return contentArray.get(position);
        }
        return 0;
    }
}
