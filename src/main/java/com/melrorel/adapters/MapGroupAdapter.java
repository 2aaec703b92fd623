/*
 * Shows map groups as rows, each with a name, its level and a radio button; the group whose map id
 * equals the level given at construction is checked. Each row carries its MapGroupE as tag and
 * sends clicks to the shared listener; the adapter never moves the check itself.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.MapGroupE;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class MapGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MapGroupE> mapsGroupList;
    private View.OnClickListener onClickListener;
    /**
     * Map id of the group shown as checked; it does not change after construction.
     */
    private int level = 0;


    public MapGroupAdapter(ArrayList<MapGroupE> mapGroup, View.OnClickListener onClickListener, int level) {
        mapsGroupList = mapGroup;
        this.onClickListener = onClickListener;
        this.level = level;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Create a new view by inflating the level row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_group_level_adapter, parent, false);
        // The listener is set once per created view; the clicked group is read from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(onClickListener);
        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MapGroupE map = mapsGroupList.get(position);
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        levelViewHolder.itemView.setTag(map);
        // No space is placed before the parenthesis; for example, name "North" with str "2" reads
        // "North(Level 2)".
        levelViewHolder.name.setText(map.getMapName()+ "(Level "+map.getStr() +")");
        // Both branches set the radio state so a recycled row does not keep an old check.
        if (map.getMapId() == level) {
            levelViewHolder.radioButton.setChecked(true);
        } else {
            levelViewHolder.radioButton.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return mapsGroupList != null ? mapsGroupList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Every row reports the same type, so only LevelViewHolder is ever created and the cast in
        // onBindViewHolder holds.
        return 1;
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView name;
        private RadioButton radioButton;

        public LevelViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.map_group_level);
            radioButton = itemView.findViewById(R.id.level_pick);
        }
    }
}
