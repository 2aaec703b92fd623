/*
 * Lays out a trail screen in a RecyclerView as a fixed sequence of sections: a header, an optional
 * description, and a steps section holding the stop lists. refresh must run before anything shows,
 * since it builds the section list that getItemCount and getItemViewType read. Each section's
 * layout id doubles as its view type. onCreateViewHolder switches on those ids, and
 * onBindViewHolder dispatches on the holder's class. The steps holder receives the stop lists,
 * active path id and started flag when created, and gets the current path and started flag again
 * at each bind.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.DescriptionItemViewHolder;
import com.melrorel.adapters.trails.HeaderTrailViewHolder;
import com.melrorel.adapters.trails.StopContainerViewHolder;
import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.TrailScrollTopHelperInterface;

import java.util.ArrayList;

public class TrailDreamsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Integer> listOfOptions;
    private LayoutInflater inflater;

    private NewTrailRealmModel trailRealmModel;

    /**
     * Stop lists handed to the steps holder when it is created.
     */
    private ArrayList<ArrayList<DreamsAdapterItem>> listsOfDreamForPath;
    private boolean startedTour, no_step_by_step;
    /**
     * path reaches the steps holder at every bind, while activePathId is passed only when the
     * holder is created.
     */
    private int path = 0;
    private int activePathId = 0;

    private View.OnClickListener onClickListener;

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TEXT = 2;
    private TrailScrollTopHelperInterface scrollTopHelperInterface;

    public TrailDreamsAdapter2(NewTrailRealmModel trailRealmModel, LayoutInflater inflater, boolean startedTour, TrailScrollTopHelperInterface scrollTopHelperInterface, boolean no_step_by_step, View.OnClickListener onClickListener) {
        this.inflater = inflater;
        this.startedTour = startedTour;
        this.scrollTopHelperInterface = scrollTopHelperInterface;
        this.no_step_by_step = no_step_by_step;
        this.onClickListener = onClickListener;
        this.trailRealmModel = trailRealmModel;
    }

    public int getActivePath() {
        return path;
    }

    /**
     * Sets both path fields and rebinds every section, so the steps holder's bind receives the new
     * path.
     */
    public void changePath(int path) {
        this.path = path;
        activePathId = path;
        notifyDataSetChanged();
    }

    public void trailIsStarted(boolean startedTour) {
        this.startedTour = startedTour;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the section list from the current trail model before storing the stop lists, so the
     * description section follows the model's text at each refresh.
     */
    public void refresh(ArrayList<ArrayList<DreamsAdapterItem>> lists, boolean started) {
        preperListOfOptions();
        listsOfDreamForPath = new ArrayList<>();
        listsOfDreamForPath = lists;
        startedTour = started;
        notifyDataSetChanged();
    }

    /**
     * Insertion order is display order: header first, description only when the model has
     * non-empty text, steps last. The list therefore holds either two or three entries.
     */
    private void preperListOfOptions() {
        listOfOptions = new ArrayList<>();

        listOfOptions.add(R.id.trail_header_section);

        if (trailRealmModel != null && trailRealmModel.getDescription() != null && trailRealmModel.getDescription().length() > 0) {
            listOfOptions.add(R.id.trail_description);
        }

        listOfOptions.add(R.id.trail_steps_section);
    }

    /**
     * Returns the section id at position, or -1 when position is at or past the count.
     */
    public int getItem(int position) {
        return getItemCount() > position ? listOfOptions.get(position) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.id.trail_steps_section: {
                // The stop lists, started flag and active path id are captured here at creation.
                // Afterwards, onBindViewHolder passes only path and startedTour.
                return new StopContainerViewHolder(inflater.inflate(R.layout.stops_list_recycler, parent, false), inflater, listsOfDreamForPath, no_step_by_step, startedTour, activePathId, trailRealmModel.getPaths(inflater.getContext()), onClickListener);
            }
            case R.id.trail_header_section: {
                return new HeaderTrailViewHolder(inflater.inflate(R.layout.top_data_trail_vh, parent, false), inflater.getContext(), onClickListener);
            }
            case R.id.trail_description: {
                return new DescriptionItemViewHolder(inflater.inflate(R.layout.dream_description_item, parent, false));
            }
            // Any unknown view type falls back to a header holder.
            default: {

                return new HeaderTrailViewHolder(inflater.inflate(R.layout.top_data_trail_vh, parent, false), inflater.getContext(), onClickListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderTrailViewHolder) {
            HeaderTrailViewHolder headerHolder = (HeaderTrailViewHolder) holder;
            headerHolder.bind(trailRealmModel, startedTour);
        } else if (holder instanceof StopContainerViewHolder) {
            StopContainerViewHolder stopsHolder = (StopContainerViewHolder) holder;
            stopsHolder.bind(path, startedTour);
        } else if (holder instanceof DescriptionItemViewHolder) {
            DescriptionItemViewHolder descriptionHolder = (DescriptionItemViewHolder) holder;
            descriptionHolder.bind(trailRealmModel, inflater.getContext());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The section's layout id serves as the view type, which keeps each section's type
        // distinct.
        return listOfOptions.get(position);
    }

    @Override
    public int getItemCount() {
        return listOfOptions != null ? listOfOptions.size() : 0;
    }
}
