/*
 * Feeds a RecyclerView from a list of HomeConteinerEntity rows. refresh swaps in a new list and
 * redraws every row, and getItemViewType reports each row's type. onCreateViewHolder maps that
 * type to one of three holders, each with its own layout, and onBindViewHolder then fills the
 * holder from the row at that position. The context, click listener and activity given at
 * construction are handed to the holders it creates.
 */
package com.melrorel.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.RowHolder;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class NewHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Activity activity;
    private View.OnClickListener clickListener;
    private ArrayList<HomeConteinerEntity> arrayList;

    public NewHomeAdapter(Context context, View.OnClickListener clickListener, Activity activity) {
        this.mContext = context;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * The adapter keeps a reference to the caller's list, not a copy, so the caller's later edits
     * to that list appear only after another refresh or notify call. Passing null leaves the
     * adapter with zero rows.
     */
    public void refresh(ArrayList<HomeConteinerEntity> recycler) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.arrayList = recycler;
        notifyDataSetChanged();
    }

    public ArrayList<HomeConteinerEntity> getActualList() {
        return arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The highlighted holder receives only the row's inner list from getList, while the other
        // two holders receive the whole entity. A holder of any other class is left unbound.
        if (holder instanceof RowHolder) {
            ((RowHolder) holder).bind(getItem(position));
        } else if (holder instanceof BanerRowHolder) {
            ((BanerRowHolder) holder).bind(getItem(position));
        } else if (holder instanceof HighlightedContenerRowHolder) {
            ((HighlightedContenerRowHolder) holder).bind(getItem(position).getList());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the row's getType value, compared here against the resource ids R.id.banner
        // and R.id.banner_highlith. Any other value, zero included, falls to the default vertical
        // row. Only the highlighted holder also receives the activity.
        switch (viewType) {

            case R.id.banner:
                return new BanerRowHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.banner_360_trail, parent, false),
                        mContext,
                        clickListener);
            case R.id.banner_highlith:
                return new HighlightedContenerRowHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.highlighed_contener_row_holder, parent, false),
                        mContext,
                        clickListener, activity);
            default:
                return new RowHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recycler_vertical_item, parent, false), mContext, clickListener);
        }
    }

    public HomeConteinerEntity getItem(int position) {
        // Returns null instead of throwing when position is at or past the end. For example, with
        // 3 rows getItem(3) gives null.
        return getItemCount() > position ? arrayList.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this reads the list with no null check, so it relies on
        // RecyclerView asking only for positions below getItemCount.
        return arrayList.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's type, so rows of the same type share one id. RecyclerView uses this
        // id only when stable ids are switched on with setHasStableIds(true).
        return arrayList.get(position).getType();
    }


    @Override
    public int getItemCount() {
        // A null list, before the first refresh or after refresh(null), counts as zero rows.
        return arrayList != null ? arrayList.size() : 0;
    }

}
