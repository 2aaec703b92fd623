/*
 * Holds a path selector and a vertical list of stops for a trail, where each path has its own list
 * of stops. The horizontal path selector is built only when there is more than one path. bind
 * pushes the started state and active path to the path adapter, then shows the active path's stops
 * in the stop adapter. One click listener is shared by the path buttons and, through refresh, the
 * stop list.
 */
package com.melrorel.adapters.trails;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class StopContainerViewHolder extends RecyclerView.ViewHolder {

    private ArrayList<ArrayList<DreamsAdapterItem>> listsOfDreamForPath;
    private RecyclerView pathRecycler;
    private RecyclerView stepsRecycler;
    private PathRecyclerView pathAdapter;
    private StopsListRecyclerView stopsAdapter;
    private int activePathId = 0;
    private View.OnClickListener onClickListener;

    /**
     * pathsStarted goes to the path adapter and isStarted to the stop adapter; they are separate
     * flags.
     */
    public StopContainerViewHolder(View inflaterView, LayoutInflater inflater, ArrayList<ArrayList<DreamsAdapterItem>> listsOfDreamForPath, boolean isStarted, boolean pathsStarted, int activActivePathId, ArrayList<PathRealmModel> pathRealmModels, View.OnClickListener onClickListener) {
        super(inflaterView);
        this.listsOfDreamForPath = listsOfDreamForPath;
        this.onClickListener = onClickListener;
        this.activePathId = activActivePathId;
        pathRecycler = inflaterView.findViewById(R.id.path_recycler);
        // size() is called without a null check, so the list must be non-null here; with zero or
        // one path the selector is hidden and pathAdapter stays null.
        if (listsOfDreamForPath.size() > 1) {
            pathAdapter = new PathRecyclerView(inflater, listsOfDreamForPath.size(), pathsStarted, activePathId, pathRealmModels, onClickListener);
            pathRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
            pathRecycler.setAdapter(pathAdapter);
        } else {
            pathRecycler.setVisibility(View.GONE);
        }
        stepsRecycler = inflaterView.findViewById(R.id.steps_recycler);
        stepsRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        stopsAdapter = new StopsListRecyclerView(inflater, isStarted);
        stepsRecycler.setAdapter(stopsAdapter);

    }

    /**
     * pathAdapter is null when there is only one path, hence the checks; each of the two calls
     * triggers its own full rebind.
     */
    public void bind(int activPathId, boolean isStarted) {
        if (pathAdapter != null)
            pathAdapter.isStarted(isStarted);
        if (pathAdapter != null)
            pathAdapter.changeActivePath(activPathId);
        // An active index beyond the number of paths skips the refresh, e.g. index 2 with 2 paths
        // leaves the stop list as it was.
        if (listsOfDreamForPath != null && listsOfDreamForPath.size() > activPathId) {
            stopsAdapter.refresh(listsOfDreamForPath.get(activPathId), onClickListener);
        }
    }
}
