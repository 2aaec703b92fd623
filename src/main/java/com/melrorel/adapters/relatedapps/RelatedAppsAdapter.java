/*
 * Feeds a RecyclerView with sub-app entities, each shown by a SingleAppItemViewHolder that gets
 * this adapter as its ChangeStatusDownload callback. Holders report selection changes through
 * setStatus, which writes the flag into the entity in this list, so getArrayList reflects what the
 * user marked. refresh swaps in a new list and redraws every row.
 */
package com.melrorel.adapters.relatedapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.dialog.ChangeStatusDownload;
import com.melrorel.entities.TBSubAppEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class RelatedAppsAdapter extends RecyclerView.Adapter<SingleAppItemViewHolder> implements ChangeStatusDownload {
    private ArrayList<TBSubAppEntity> arrayList;
    private Context mContext;

    public RelatedAppsAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is kept by reference, so the caller's later changes to it reach the adapter;
     * passing null makes getItemCount return 0.
     */
    public void refresh(ArrayList<TBSubAppEntity> arrayList) {
        if (this.arrayList == null) {
            this.arrayList = new ArrayList<>();
        }
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public ArrayList<TBSubAppEntity> getArrayList() {
        return arrayList;
    }

    @Override
    public SingleAppItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        return new SingleAppItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.single_app_item_view_holder, viewGroup, false), RelatedAppsAdapter.this);
    }

    @Override
    public void onBindViewHolder(SingleAppItemViewHolder singleAppItemViewHolder, int position) {
        // Logs the code and marked flag of each row as it binds.
        LLog.INSTANCE.e("setStatusb", arrayList.get(position).getCode() + " " + arrayList.get(position).isMarkedToDownload());
        singleAppItemViewHolder.bind(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Before the first refresh the list is null and the adapter reports no rows, so
        // onBindViewHolder is never asked for a position.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void setStatus(int position, boolean status) {
        arrayList.get(position).setMarkedToDownload(status);
    }
}
