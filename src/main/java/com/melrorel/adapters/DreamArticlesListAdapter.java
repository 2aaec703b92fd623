/*
 * Feeds articles to a RecyclerView, inflating one row layout per view holder and handing all
 * binding to DreamArticlesItemAdapter.bind with the shared context and click listener. refresh
 * swaps in the given list by reference and does not notify the RecyclerView.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class DreamArticlesListAdapter extends RecyclerView.Adapter<DreamArticlesItemAdapter> {
    private Context mContext;
    private View.OnClickListener singleItemClickListener;
    private ArrayList<ArticleRealmModel> articleRealmModelsArray;

    public DreamArticlesListAdapter(Context context, View.OnClickListener listener){
        mContext = context;
        singleItemClickListener = listener;

    }

    public void refresh(ArrayList<ArticleRealmModel> a) {
        if (articleRealmModelsArray == null)
            articleRealmModelsArray = new ArrayList<ArticleRealmModel>();
        // The list passed in replaces any earlier one; a null list makes getItemCount report zero.
        articleRealmModelsArray = a;
    }

    @NonNull
    @Override
    public DreamArticlesItemAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, leaving the RecyclerView to add
        // it while it still gets the parent's layout params.
        View item = LayoutInflater.from(mContext).inflate(R.layout.dream_articles_list_item, parent, false);
        return new DreamArticlesItemAdapter(item, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull DreamArticlesItemAdapter holder, final int position) {
        ArticleRealmModel article = articleRealmModelsArray.get(position);
        holder.bind(article, mContext, singleItemClickListener);
    }

    @Override
    public int getItemCount() {
        return articleRealmModelsArray != null? articleRealmModelsArray.size():0;
    }

}
