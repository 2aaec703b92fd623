/*
 * Supplies the path selector buttons. The item count comes from the constructor rather than from
 * the path list, and each row gets its path name when the list has one. It also tells each row
 * whether it is the active path and whether paths have started. changeActivePath and isStarted
 * update that state and rebind every row.
 */
package com.melrorel.adapters.trails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class PathRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private int itemCount;
    private View.OnClickListener pathClick;
    private boolean isStarted;
    private ArrayList<PathRealmModel> pathRealmModels;

    /**
     * Compared with the adapter position in onBindViewHolder, so it is a zero-based index into the
     * path list.
     */
    private int activPathId = 0;

    public PathRecyclerView(LayoutInflater inflater, int itemCount, boolean isStarted, int activPathId, ArrayList<PathRealmModel> pathRealmModels, View.OnClickListener pathClick) {
        this.inflater = inflater;
        this.activPathId = activPathId;
        this.itemCount = itemCount;
        this.pathClick = pathClick;
        this.isStarted = isStarted;
        this.pathRealmModels = pathRealmModels;
        notifyDataSetChanged();
    }

    public void changeActivePath(int pathId) {
        this.activPathId = pathId;
        notifyDataSetChanged();
    }

    public void isStarted(boolean isStarted) {
        this.isStarted = isStarted;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PathViewHolder(inflater.inflate(R.layout.path_view_holder, parent, false), inflater.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LLog.INSTANCE.e("activepath", activPathId + " ");
        if (holder instanceof PathViewHolder)
            ((PathViewHolder) holder).bind(position, pathRealmModels != null && pathRealmModels.size() > 0 && pathRealmModels.size() > position ? pathRealmModels.get(position).getName() : null, isStarted, position == activPathId, pathClick);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at construction and does not follow the size of pathRealmModels.
        return itemCount;
    }
}
