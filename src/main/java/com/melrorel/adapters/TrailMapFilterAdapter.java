/*
 * Feeds a RecyclerView with a checkable list of trail models, each row showing a name, a check
 * icon and a photo. The constructor marks the models whose id appears in the given id list. A row
 * tap then flips the checked flag of the model with the tapped row's id, redraws every row and
 * reports that id to the TrailOptionClickListener. The checked state lives on the model objects
 * themselves, so the list passed in holds the same, changed objects.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.component.ResourceImageView;
import com.melrorel.dialog.trail_option.TrailOptionClickListener;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

import java.util.ArrayList;

public class TrailMapFilterAdapter extends RecyclerView.Adapter {
    private ArrayList<NewTrailRealmModel> data;

    private TrailOptionClickListener listener;
    private LayoutInflater inflater;
    /**
     * One listener is shared by every row, and it reads the model that bind() stored as the row's
     * tag. Only the first model in data with a matching id is toggled. The listener is still
     * called with the id when no model matches, and notifyDataSetChanged rebinds all rows so every
     * check icon matches its flag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null && v.getTag() instanceof NewTrailRealmModel) {
                NewTrailRealmModel trailRealmModel = (NewTrailRealmModel) v.getTag();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == trailRealmModel.getId()) {
                        data.get(i).setChecked(!trailRealmModel.isChecked());
                        notifyDataSetChanged();
                        break;
                    }
                }
                listener.onPositionClick(((NewTrailRealmModel) v.getTag()).getId());
            }
        }
    };

    /**
     * This only ever sets flags to true, so a model that is already checked stays checked even if
     * its id is absent from checkedIds. Each id is compared with every model, so duplicate ids
     * just mark the same models again.
     */
    public TrailMapFilterAdapter(LayoutInflater inflater, ArrayList<NewTrailRealmModel> data, ArrayList<Integer> checkedIds, TrailOptionClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        for (int i = 0; i < checkedIds.size(); i++) {
            for (int k = 0; k < data.size(); k++) {
                if (checkedIds.get(i) == data.get(k).getId()) {
                    data.get(k).setChecked(true);
                }
            }
        }
        this.data = data;
    }

    public NewTrailRealmModel getItem(int position) {
        // A position at or past the end, including any position while data is null, gives null
        // instead of throwing.
        return position < getItemCount() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellViewHolder(inflater.inflate(R.layout.trail_option_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewTrailRealmModel trailOptionEntity = getItem(position);
        if (holder instanceof CellViewHolder) {
            CellViewHolder cellViewHolder = (CellViewHolder) holder;
            cellViewHolder.bind(trailOptionEntity);
        }
    }

    /**
     * Every row gets this one view type, and onCreateViewHolder ignores the value and always
     * inflates trail_option_cell.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.filter_option_cell;
    }

    private class CellViewHolder extends RecyclerView.ViewHolder {
        private ResourceImageView checkButton;
        private TextView name;
        private AppCompatImageView image;

        public CellViewHolder(@NonNull View itemView) {
            super(itemView);
            checkButton = itemView.findViewById(R.id.check_button);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            // The click listener is attached once per holder, and the model it acts on comes from
            // the tag that bind() refreshes on every rebind.
            itemView.setOnClickListener(onClickListener);
        }

        void bind(NewTrailRealmModel trailOptionEntity) {
            name.setText(trailOptionEntity != null ? trailOptionEntity.getName() : null);
            checkButton.setTint(ColorGraphicHelper.getMainColor(itemView.getContext()));
            checkButton.setImageResource(trailOptionEntity != null && trailOptionEntity.isChecked() ? R.drawable.ic_circle_checked : R.drawable.ic_circle);

            // A null or empty photo URL shows the placeholder directly, without starting a Picasso
            // load.
            if (trailOptionEntity.getPhotoUrl(itemView.getContext()) != null && trailOptionEntity.getPhotoUrl(itemView.getContext()).length() > 0) {
                Picasso.get().load(trailOptionEntity.getPhotoUrl(itemView.getContext())).
                        placeholder(R.drawable.noimage50).into(image);
            } else {
                image.setImageResource(R.drawable.noimage50);
            }
            itemView.setTag(trailOptionEntity);
            // The adapter position at bind time is stored under its own tag key, alongside the
            // model tag.
            itemView.setTag(R.id.filter_option_position, getAdapterPosition());
        }
    }

}
