/*
 * Lays out one review's detail screen as a short RecyclerView. The first row is a header with the
 * review text, author and rating. A horizontal photo gallery follows when the review has photos.
 * The constructor builds the section list once from the model. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all work from those integer codes, so the set of rows is fixed for the
 * adapter's lifetime.
 */
package com.melrorel.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem.LineWithHorizontalList;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class ReviewDetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Fragment fragment;
    private Activity activity;
    private ActivitiesRealmModel activitiesRealmModel;
    /**
     * Ordered section codes, one per row; the list's size is the item count, and each entry is
     * that row's view type.
     */
    private ArrayList<Integer> reviewSectionArray;
    private View.OnClickListener singleItemClickListener;
    private View.OnClickListener seeAllOnClickListener;

    public ReviewDetailViewAdapter(ActivitiesRealmModel activitiesRealmModel, Context mContext,Fragment fragment,Activity activity, View.OnClickListener singleItemClickListener, View.OnClickListener seeAllOnClickListener ) {
        this.activitiesRealmModel = activitiesRealmModel;
        this.mContext = mContext;
        this.fragment=fragment;
        this.activity=activity;
        this.seeAllOnClickListener = seeAllOnClickListener;
        this.singleItemClickListener = singleItemClickListener;

        // view types: 1 = review header, 2 = photo gallery
        reviewSectionArray = new ArrayList<>();
        reviewSectionArray.add(1);
        // Example: a review with three photos gives [1, 2] and two rows. A review with null or no
        // photos gives [1] and shows only the header.
        if(activitiesRealmModel.getPhotossObjects()!=null&&activitiesRealmModel.getPhotossObjects().size()>0){
            reviewSectionArray.add(2);
        }


        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType) {


            case 1:
                // Code 1 inflates the header layout. The holder gets the fragment and activity
                // because its translate action needs both.
                return new ReviewDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.review_detail_header, viewGroup, false), mContext, fragment,activity);


            case 2:
                // Code 2 builds the gallery row and passes it the see-all and single-item
                // listeners from the owner.
                return new LineWithHorizontalList(LayoutInflater.from(mContext).inflate(R.layout.line_with_horizontal_list, viewGroup, false), mContext, seeAllOnClickListener,singleItemClickListener);


            default:
                return null;

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Holders are recognized by their class rather than by position. Both kinds bind from the
        // same review model.
        if (viewHolder instanceof ReviewDetailViewHolder) {
            ((ReviewDetailViewHolder) viewHolder).bind(activitiesRealmModel);

        } else if (viewHolder instanceof LineWithHorizontalList) {

            ((LineWithHorizontalList) viewHolder).bindGallery(activitiesRealmModel.getPhotossObjects());
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (reviewSectionArray != null && reviewSectionArray.size() > 0) {
            return reviewSectionArray.get(position);
        } else {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        return reviewSectionArray != null ? reviewSectionArray.size() : 0;
    }


}
