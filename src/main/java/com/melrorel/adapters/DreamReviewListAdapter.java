/*
 * RecyclerView adapter for a list of reviews. It inflates activities_row for each holder and
 * delegates all binding to DreamReviewListItemHolder.bind, passing one shared context and click
 * listener. Data arrives through refresh. refresh does not notify the RecyclerView itself, so the
 * caller must trigger the redraw after calling it.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class DreamReviewListAdapter extends RecyclerView.Adapter<DreamReviewListItemHolder> {
    private Context context;
    private View.OnClickListener onClick;
    private ArrayList<ActivitiesRealmModel> activitiesRealmModels;


    public DreamReviewListAdapter(Context context, View.OnClickListener onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    /**
     * The field ends up pointing at the given list, which is shared rather than copied. Passing
     * null leaves the adapter with zero items.
     */
    public void refresh(ArrayList<ActivitiesRealmModel> activitiesRealmModels) {
        if (this.activitiesRealmModels == null)
            this.activitiesRealmModels = new ArrayList<>();
        this.activitiesRealmModels = activitiesRealmModels;
    }

    @NonNull
    @Override
    public DreamReviewListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DreamReviewListItemHolder(LayoutInflater.from(context).inflate(R.layout.activities_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DreamReviewListItemHolder holder, int position) {
        // Positions come from getItemCount, so they index the same list that refresh last stored.
        holder.bind(activitiesRealmModels.get(position), context, onClick);
    }

    @Override
    public int getItemCount() {
        // Reports zero until refresh has supplied a non-null list.
        return activitiesRealmModels != null ? activitiesRealmModels.size() : 0;
    }

}
