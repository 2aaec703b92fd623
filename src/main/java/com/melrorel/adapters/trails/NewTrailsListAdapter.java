/*
 * Lists trail models in one of two row layouts, chosen once from a cell type given to the
 * constructor. Type 2 builds the full TrailListRowHolder; every other type builds the compact
 * TrailListMinRowHolder. Every row gets the same click listener. refresh swaps in the caller's
 * list and rebinds every row.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class NewTrailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewTrailRealmModel> arrayList;
    /**
     * 2 selects the full row layout; 1 and any other value select the compact row.
     */
    private int listCellType = 1;
    private Context mContext;
    private View.OnClickListener clickListener;

    public NewTrailsListAdapter(Context context, int type, View.OnClickListener clickListener) {
        this.mContext = context;
        this.clickListener = clickListener;
        this.listCellType = type;
    }

    /**
     * The caller's list object is kept as is, and passing null gives zero items.
     */
    public void refresh(ArrayList<NewTrailRealmModel> mlist) {
        if (arrayList == null)
            arrayList = new ArrayList<>();
        arrayList = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is not used, so the row kind is found from the holder's class.
        if (holder instanceof TrailListRowHolder) {
            ((TrailListRowHolder) holder).bind(getItem(position));
        } else if (holder instanceof TrailListMinRowHolder) {
            ((TrailListMinRowHolder) holder).bind(getItem(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; the layout depends only on listCellType.
        if (listCellType == 1) {
            return new TrailListMinRowHolder(LayoutInflater.from(mContext).inflate(R.layout.trail_row, parent, false), clickListener);
        } else if (listCellType == 2)
            return new TrailListRowHolder(LayoutInflater.from(mContext).inflate(R.layout.new_trails_list_view_holder, parent, false), mContext, clickListener);
        else
            return new TrailListMinRowHolder(LayoutInflater.from(mContext).inflate(R.layout.trail_row, parent, false), clickListener);
    }

    /**
     * An index at or past the end returns null, e.g. getItem(3) on a 3-item list; a negative index
     * reaches ArrayList.get and throws.
     */
    public NewTrailRealmModel getItem(int index) {
        return getItemCount() > index ? arrayList.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }


}
