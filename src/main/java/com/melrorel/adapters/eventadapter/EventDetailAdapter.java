/*
 * Feeds the event-detail list with four fixed sections: basic info, a horizontal list, a map and a
 * description. Each position's view type is the section number. refresh must run with the event
 * model before any rows appear, and until then the item count is zero. onCreateViewHolder maps
 * each type to its layout and holder. onBindViewHolder dispatches by holder class, passing the
 * shared model and context. The click listener goes to the horizontal-list and map holders.
 */
package com.melrorel.adapters.eventadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.DescriptionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.MapItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem.LineWithHorizontalList;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class EventDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View types in display order; position i uses the type stored at index i.
     */
    private ArrayList<Integer> contentArray;
    private EventRealmModel mEventRealmModel;
    private Context mContext;
    private View.OnClickListener singleItemClickListener;

    public EventDetailAdapter(Context context, View.OnClickListener singleItemClickListener) {
        this.singleItemClickListener = singleItemClickListener;
        this.mContext = context;
    }

    /**
     * Replaces the model and rebuilds the type list, then redraws every row, so each call rebinds
     * all four sections to the new event.
     */
    public void refresh(EventRealmModel eventRealmModel) {

        mEventRealmModel = eventRealmModel;
        contentArray = new ArrayList<>();
        contentArray.add(0);
        contentArray.add(1);
        contentArray.add(2);
        contentArray.add(3);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.event_basic_info_section, viewGroup, false);
                viewHolder = new EventBasicInfoSectionViewHolder(view, mContext);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.line_with_horizontal_list, viewGroup, false);
                viewHolder = new LineWithHorizontalList(view, mContext, null, singleItemClickListener);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.dream_fragment_map_section, viewGroup, false);
                viewHolder = new MapItemViewHolder(view, mContext);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.dream_description_item, viewGroup, false);
                viewHolder = new DescriptionItemViewHolder(view);
                break;
            // Any unexpected type falls back to the basic-info layout and holder, the same as type
            // 0.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.event_basic_info_section, viewGroup, false);
                viewHolder = new EventBasicInfoSectionViewHolder(view, mContext);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding goes by holder class rather than position, so each holder gets the bind call
        // matching the type it was created for.
        if (viewHolder instanceof EventBasicInfoSectionViewHolder) {
            ((EventBasicInfoSectionViewHolder) viewHolder).bind(mEventRealmModel);
        } else if (viewHolder instanceof DescriptionItemViewHolder) {
            ((DescriptionItemViewHolder) viewHolder).bind(mEventRealmModel, mContext);
        } else if (viewHolder instanceof MapItemViewHolder) {
            ((MapItemViewHolder) viewHolder).bind(LayoutInflater.from(mContext), mEventRealmModel, mContext, singleItemClickListener);
        } else if (viewHolder instanceof LineWithHorizontalList) {
            ((LineWithHorizontalList) viewHolder).bind(mEventRealmModel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null and empty guard covers calls made before refresh; it returns type 0.
        return contentArray != null && contentArray.size() > 0 ? contentArray.get(position) : 0;
    }

    @Override
    public int getItemCount() {
        // Zero until refresh has run, so the list shows nothing before a model arrives.
        return contentArray != null ? contentArray.size() : 0;
    }

}
