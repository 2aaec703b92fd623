/*
 * Shows filter options in a RecyclerView, mixing header rows with checkable rows, and uses the row
 * layout id as the view type. Tapping a checkable row passes its option to the listener, then
 * redraws that row, so a check state the listener changed shows at once. The row's position
 * travels in a keyed tag that is written at bind and read by the shared click listener.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.dialog.filter_option.FilterOption;
import com.melrorel.entities.filter_option.FilterHeader;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class FilterOptionAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private FilterOptionCellListener listener;
    private ArrayList<FilterOption> data;

    public FilterOptionAdapter(LayoutInflater inflater, ArrayList<FilterOption> data, FilterOptionCellListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        this.data = data;
    }

    public FilterOption getItem(int position) {
        // A position at or past the count gives null instead of throwing.
        return position < getItemCount() ? data.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are told apart by runtime type. Using layout ids as view types keeps the types
        // distinct and lets onCreateViewHolder inflate straight from the id.
        if (getItem(position) instanceof FilterHeader) {
            return R.layout.filter_header_option_cell;
        }
        return R.layout.filter_option_cell;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.filter_header_option_cell) {
            return new HeaderViewHolder(inflater.inflate(R.layout.filter_header_option_cell, parent, false));
        }
        // Any view type other than the header layout gets a checkable cell.
        return new CellViewHolder(inflater.inflate(R.layout.filter_option_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterOption data = getItem(position);
        if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bind(data);
        else if (holder instanceof CellViewHolder)
            ((CellViewHolder) holder).bind(data);
    }

    private class CellViewHolder extends RecyclerView.ViewHolder {
        private ResourceImageView checkButton;
        private TextView name;

        public CellViewHolder(View itemView) {
            super(itemView);
            checkButton = itemView.findViewById(R.id.check_button);
            name = itemView.findViewById(R.id.name);
            // The listener is attached once, at creation, and reads the tags that each bind writes
            // later.
            itemView.setOnClickListener(onClickListener);
        }

        void bind(FilterOption entity) {
            name.setText(entity != null ? entity.displayName() : null);
            // The tint is applied again on each bind, from the main color of the row's context.
            checkButton.setTint(ColorGraphicHelper.getMainColor(itemView.getContext()));
            checkButton.setImageResource(entity != null && entity.isChecked() ? R.drawable.ic_circle_checked : R.drawable.ic_circle);
            itemView.setTag(entity);
            // The position is stored under its own key, so it does not replace the option tag. The
            // click listener uses it to refresh just this row.
            itemView.setTag(R.id.filter_option_position, getAdapterPosition());
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }

        void bind(FilterOption entity) {
            LLog.INSTANCE.e("item", entity.toString());
            name.setText(entity != null ? entity.displayName() : "");
        }
    }

    /**
     * The listener runs before the redraw, so the rebind shows whatever the listener changed.
     * Header rows never get this listener, so only cells respond to taps.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null && v.getTag() instanceof FilterOption)
                listener.onCellClick((FilterOption) v.getTag());

            if (v.getTag(R.id.filter_option_position) instanceof Integer)
                notifyItemChanged((int) v.getTag(R.id.filter_option_position));
        }
    };

    /**
     * Called with the tapped option. The adapter then redraws the row; it does not flip the check
     * state itself.
     */
    public interface FilterOptionCellListener {
        void onCellClick(FilterOption filterOptionEntity);
    }

}
