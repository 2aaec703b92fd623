/*
 * Lays out the detail page of one DreamEntity as a vertical run of sections. refresh builds an
 * ordered list of integer section codes, and each code is both the row at its index and that row's
 * view type. onCreateViewHolder maps a code to a layout and holder class, and onBindViewHolder
 * picks the bind call by holder class, reading the code again only where two codes share one
 * holder class. refresh also builds the action button ids from the entity's status, and the action
 * row receives them. getAudioPlayerPosition lets the page holder find the audio row to pause or
 * resume its player.
 */
package com.melrorel.adapters.trails.treildetailviewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ActionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.AudioPlayerItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.BasicItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.DescriptionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.MapItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem.LineWithHorizontalList;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TrailSinglePageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Activity mActivity;
    private ShowOverlayViewForPlayer showOverlayViewForPlayer;
    /**
     * Section codes in display order: the index is the adapter position and the value is the view
     * type.
     */
    private ArrayList<Integer> contentArray;
    private DreamEntity dreamEntity;
    /**
     * View ids of the action buttons to show, rebuilt from the entity's status in refresh.
     */
    private ArrayList<Integer> horizontalActionButtonList = new ArrayList<>();
    private View.OnClickListener seeAllClick, actionItemClick, singleClick, mapClick;
    private NewTrailRealmModel trailRealmModel;

    public TrailSinglePageDetailAdapter(Context mContext, Activity mActivity, ShowOverlayViewForPlayer showOverlayViewForPlayer, DreamEntity dreamEntity,
                                        NewTrailRealmModel trailRealmModel, View.OnClickListener actionItemClick,
                                        View.OnClickListener mapClick, View.OnClickListener seeAllClick,
                                        View.OnClickListener singleClick) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.actionItemClick = actionItemClick;
        this.seeAllClick = seeAllClick;
        this.singleClick = singleClick;
        this.trailRealmModel = trailRealmModel;
        this.mapClick = mapClick;
        this.showOverlayViewForPlayer = showOverlayViewForPlayer;
        // Runs before the adapter is attached, so the list is complete by the first layout; the
        // entity must be non-null because refresh calls its getters at once.
        refresh(dreamEntity);
    }

    private void refresh(DreamEntity dreamEntity) {
        this.dreamEntity = dreamEntity;
        this.contentArray = new ArrayList<>();
        contentArray.clear();
        // The order is fixed: 0 name, 6 actions, 1 audio, 2 map, 3 description, 7 children, 5
        // photos and videos, with 1, 7 and 5 added only when their data is present. For example,
        // an entity with audio but no children or media gives [0, 6, 1, 2, 3], placing the audio
        // row at position 2.
        this.contentArray.add(0);
        this.contentArray.add(6);
        if (this.dreamEntity.getTrailDreamData_audio() != null && this.dreamEntity.getTrailDreamData_audio().length() > 0) {
            this.contentArray.add(1);
        }
        this.contentArray.add(2);
        this.contentArray.add(3);
        if (this.dreamEntity.getDream_children() != null && this.dreamEntity.getDream_children().size() > 0) {
            this.contentArray.add(7);

        }
        // The media row is added only when the entity's photo and video list is non-null and
        // non-empty.
        if (this.dreamEntity.getPhotoAndVideoArray(mContext) != null && this.dreamEntity.getPhotoAndVideoArray(mContext).size() > 0) {
            this.contentArray.add(5);
        }

        horizontalActionButtonList = new ArrayList<>();
        horizontalActionButtonList.clear();
        if (dreamEntity.getStatus() == 0) {
            horizontalActionButtonList.add(R.id.dream_detail_action_check_off);
            horizontalActionButtonList.add(R.id.dream_detail_action_add_to_list);
        } else if (dreamEntity.getStatus() == 1) {
            horizontalActionButtonList.add(R.id.dream_detail_action_remove_from_list);
        } else if (dreamEntity.getStatus() > 1) {
            horizontalActionButtonList.add(R.id.dream_detail_action_check_off);
            horizontalActionButtonList.add(R.id.dream_detail_action_remove_from_list);
        }
        horizontalActionButtonList.add(R.id.dream_details_share);
        this.notifyDataSetChanged();
    }

    /**
     * Scans for the first code 1 and returns its index, or -1 if none; refresh adds code 1 at most
     * once. For [0, 6, 1, 2, 3] this returns 2.
     */
    public int getAudioPlayerPosition() {
        int value = -1;
        for (int i = 0; i < contentArray.size(); i++) {
            int position = contentArray.get(i);
            if (position == 1) {
                value = i;
                break;
            }
        }

        return value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the code getItemViewType read from contentArray at the row's position.
        switch (viewType) {
            case 0:
                return new BasicItemViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.dream_fragment_name_section, parent, false));
            case 1:
                return new AudioPlayerItemViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.dream_audio_player, parent, false));
            case 2:
                return new MapItemViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.dream_fragment_map_section, parent, false), mContext);
            case 3:
                return new DescriptionItemViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.dream_description_item, parent, false));
            // Media and stops share one layout and holder class and get the see-all and
            // single-item listeners; which list to show is decided at bind time.
            case 5:/*media Section*/
            case 7:/*stops  Section*/
                return new LineWithHorizontalList(
                        LayoutInflater.from(mContext).inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllClick, singleClick);
            case 6:
                return new ActionItemViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.dream_fragment_action_section, parent, false), actionItemClick);
            default:
                return null;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind call is chosen by holder class, and each class maps to a single code except
        // LineWithHorizontalList.
        if (holder instanceof BasicItemViewHolder) {
            ((BasicItemViewHolder) holder).bind(this.dreamEntity, mContext, null, false);
        } else if (holder instanceof MapItemViewHolder) {
            ((MapItemViewHolder) holder).bindForTrail(LayoutInflater.from(mContext), this.dreamEntity, trailRealmModel, mContext, mapClick, null);
        } else if (holder instanceof AudioPlayerItemViewHolder) {
            ((AudioPlayerItemViewHolder) holder).bindForTrail(dreamEntity, mActivity, mContext, showOverlayViewForPlayer);
        } else if (holder instanceof ActionItemViewHolder) {
            ((ActionItemViewHolder) holder).bind(dreamEntity, horizontalActionButtonList, mContext);
        } else if (holder instanceof DescriptionItemViewHolder) {
            ((DescriptionItemViewHolder) holder).bindTrailDesc(dreamEntity, mContext);
        } else if (holder instanceof LineWithHorizontalList) {
            LineWithHorizontalList lineWithHorizontalList = ((LineWithHorizontalList) holder);
            // Since codes 5 and 7 share LineWithHorizontalList, the code at this position picks
            // the second argument: 5 binds with 2 and 7 binds with 5.
            switch (contentArray.get(position)) {
                case 5:
                    lineWithHorizontalList.bind(dreamEntity, 2);
                    break;
                case 7:
                    lineWithHorizontalList.bind(dreamEntity, 5);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return contentArray != null ? contentArray.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the section code at that position; the 0 fallback for an empty list is never
        // reached in practice, because getItemCount is then 0 and no position is requested.
        return contentArray != null && contentArray.size() > 0 ? contentArray.get(position) : 0;
    }
}
