/*
 * Feeds a RecyclerView with ListConteinerEntity rows for a map-with-list screen and filters them
 * by name or by open status. The current cellType picks the row layout and decides whether three
 * leading rows come first: two height-adjustable spacers and a handle. Once a list is set, one
 * trailing spacer follows the data. getItemViewType maps each position to a fixed code from 96 to
 * 99 or to cellType, onCreateViewHolder inflates a holder for that code, and onBindViewHolder
 * either sizes the spacers from the heights given to refreshTopItem or binds the data row.
 * getItemViewType also stores the last non-header row's type in a field that binding and filtering
 * read, and filtering searches a separate unfiltered list and replaces the shown one.
 */
package com.melrorel.adapters.mapwithlistpackages;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.DreamCoolView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class NewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Row layout selector: 0 small cell, 1 and 2 big cell, 3 big cell with a DreamCoolView, 4
     * middle cell, 5 middle cool cell, or R.id.country_list. It is also the view type returned for
     * every non-header data row.
     */
    private int cellType = 2;
    /**
     * Rows currently shown. After filtering this is the filtered result, so positions index into
     * it.
     */
    private ArrayList<ListConteinerEntity> mDataList;
    /**
     * Rows that performFiltering searches. The refresh methods keep it in step with mDataList.
     */
    private ArrayList<ListConteinerEntity> mclearDataList;
    private Context context;
    private View.OnClickListener onClickListener;
    private DreamCoolView.DreamCoolViewListener dreamCoolViewListener;

    /**
     * Height given by refreshTopItem for the area above the list, split between the two top
     * spacers.
     */
    private int mTopItemHeight;
    private int mHandleHeight;
    /**
     * Used with mHandleHeight to size the trailing spacer.
     */
    private int measuredHeight;
    private boolean showBigCell;


    /**
     * Skips all work when the same list instance is passed again. Otherwise both fields end up
     * referencing the given list itself, so a later filter searches that same instance.
     */
    public void setData(ArrayList<ListConteinerEntity> mDataList) {
        if (this.mDataList != mDataList) {

            this.mDataList = mDataList;
            if (mclearDataList == null) {
                mclearDataList = new ArrayList<>();
            }
            mclearDataList = mDataList;
            notifyDataSetChanged();
        }
    }

    public ArrayList<ListConteinerEntity> getDataList() {
        return mDataList;
    }

    /**
     * Stores the sizes for the spacer rows and rebinds them. An unchanged dreamContainerHeight
     * returns early, so new handle or measured heights passed with it are ignored until the
     * container height changes.
     */
    public void refreshTopItem(int dreamContainerHeight, int handleHeight, int measuredHeight) {
        if (dreamContainerHeight == mTopItemHeight)
            return;

        mTopItemHeight = dreamContainerHeight;
        this.mHandleHeight = handleHeight;
        this.measuredHeight = measuredHeight;

        // Rebinds positions 0 and 1, the two top spacers, only when leading rows exist and at
        // least three positions are counted. The last position is always the trailing spacer.
        if (invisibleTopItemsAtTop() > 0 && getItemCount() >= invisibleTopItemsAtTop()) {
            notifyItemRangeChanged(0, 2);
        }
        if (getItemCount() > 0)
            notifyItemChanged(getItemCount() - 1);
    }

    /**
     * The cell type also sets how many leading rows exist and which holder is built, so every row
     * is rebound.
     */
    public void changeCellType(int newCellType) {
        cellType = newCellType;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list with the given one and the unfiltered list with a copy of it, and
     * returns its size; a null argument throws.
     */
    public int refresh(ArrayList<ListConteinerEntity> dreamEntityList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The shown list is the caller's own instance, while the unfiltered list below is a
        // separate copy.
        mDataList = dreamEntityList;
        if (mclearDataList == null) {
            mclearDataList = new ArrayList<>();
        }
        mclearDataList = new ArrayList<>(dreamEntityList);
        notifyDataSetChanged();
        return mDataList.size();
    }

    /**
     * Paged loading: page 0 empties both lists before adding, and any other page appends. With 20
     * rows loaded, page 1 with 10 more returns 30, while page 0 with 10 returns 10. A null or
     * empty dataList adds nothing but still returns the size.
     */
    public int refresh(int page, ArrayList<ListConteinerEntity> dataList) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        if (mclearDataList == null)
            mclearDataList = new ArrayList<>();
        // The clear runs only when there is something to clear, so an empty list on page 0 sends
        // no notification here.
        if (page == 0 && mDataList.size() > 0) {
            mDataList.clear();
            mclearDataList.clear();
            notifyDataSetChanged();
        }

        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
            mclearDataList.addAll(dataList);
            notifyDataSetChanged();
        }
        return mDataList.size();
    }

    /**
     * After this getItemCount counts only the leading rows.
     */
    public void clear() {
        mDataList = null;
        mclearDataList = null;
        notifyDataSetChanged();
    }

    public NewListRecyclerViewAdapter(Context context, View.OnClickListener onClickListener, DreamCoolView.DreamCoolViewListener dreamCoolViewListener,int cellType) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.cellType = cellType;
        this.dreamCoolViewListener = dreamCoolViewListener;
    }

    // the small cell and the country list show the map area and handle above the items
    private int invisibleTopItemsAtTop() {
        return (cellType == 0 || cellType==R.id.country_list) ? 3 : 0;
    }

    /**
     * Finds the first row holding a DreamEntity with the same id, sets its status through the
     * entity and rebinds that row. Later matches are left alone. Does nothing when the list or
     * argument is null or no row matches.
     */
    public void updateDreamStatus(DreamEntity updStatusDream, int newStatus) {
        if (mDataList == null || updStatusDream == null)
            return;

        for (ListConteinerEntity listContainer : mDataList) {
            if (listContainer.getObject() instanceof DreamEntity && ((DreamEntity) listContainer.getObject()).getId() == updStatusDream.getId()) {
                ((DreamEntity) listContainer.getObject()).setStatus(context, newStatus);
                notifyItemChanged(mDataList.indexOf(listContainer));
                break;
            }
        }
    }

    /**
     * Removes only the first DreamEntity row with a matching id and rebinds everything, since
     * every row after it shifts up one position.
     */
    public void removeDream(DreamEntity updStatusDream) {
        if (mDataList == null || updStatusDream == null)
            return;

        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getObject() instanceof DreamEntity && ((DreamEntity) mDataList.get(i).getObject()).getId() == updStatusDream.getId()) {
                mDataList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Same lookup as updateDreamStatus, but for ThingsToDo rows.
     */
    public void updateT2dStatus(ThingsToDo updStatusT2d, int newStatus) {
        if (mDataList == null || updStatusT2d == null)
            return;

        for (ListConteinerEntity listContainer : mDataList) {
            if (listContainer.getObject() instanceof ThingsToDo && ((ThingsToDo) listContainer.getObject()).getId() == updStatusT2d.getId()) {
                ((ThingsToDo) listContainer.getObject()).setStatus(context, newStatus);
                notifyItemChanged(mDataList.indexOf(listContainer));
                break;
            }
        }
    }

    /**
     * Sets the reviewed flag on the first DreamEntity row with a matching id, through the entity's
     * setReview, and rebinds that row.
     */
    public void updateReviewStatus(DreamEntity dream, boolean b) {
        if (mDataList == null || dream == null)
            return;

        for (ListConteinerEntity listContainer : mDataList) {
            if (listContainer.getObject() instanceof DreamEntity && ((DreamEntity) listContainer.getObject()).getId() == dream.getId()) {
                ((DreamEntity) listContainer.getObject()).setReview(b, context);
                notifyItemChanged(mDataList.indexOf(listContainer));
                break;
            }
        }
    }

    /**
     * ThingsToDo counterpart of updateReviewStatus. The parameter shadows the class name:
     * instanceof and the cast still resolve to the type, while ThingsToDo.getId() is called on the
     * argument.
     */
    public void updateReviewT2dStatus(ThingsToDo ThingsToDo, boolean reviewed) {
        if (mDataList == null || ThingsToDo == null)
            return;

        for (ListConteinerEntity listContainer : mDataList) {
            if (listContainer.getObject() instanceof ThingsToDo && ((ThingsToDo) listContainer.getObject()).getId() == ThingsToDo.getId()) {
                ((ThingsToDo) listContainer.getObject()).setReview(reviewed, context);
                notifyItemChanged(mDataList.indexOf(listContainer));
                break;
            }
        }
    }

    /**
     * Codes 96 to 99 come from getItemViewType for the spacers, the handle and headers. Any other
     * code builds a data row only when it equals the current cellType; if nothing matches, null is
     * returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater layoutInflater;
        Context context = parent.getContext();

        if (viewType == 99) {
            v = LayoutInflater.from(context).inflate(R.layout.list_header, parent, false);
            return new HeaderViewHolder(v);
        }

        if (viewType == 98) {
            v = LayoutInflater.from(context).inflate(R.layout.list_with_map_top_item, parent, false);
            return new InvisibleTopItem(v);
        }

        if (viewType == 97) {
            v = LayoutInflater.from(context).inflate(R.layout.list_with_map_handle, parent, false);
            return new HandleItem(v);
        }

        // The trailing spacer reuses the top spacer layout. Its height is set later in bind.
        if (viewType == 96) {
            v = LayoutInflater.from(context).inflate(R.layout.list_with_map_top_item, parent, false);
            return new InvisibleBottomItem(v);
        }


        // Data rows are built by cellType alone, so every non-header row uses the same layout.
        if (viewType == cellType) {

            if (cellType == 0) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.new_list_small_cell, parent, false);
                return new SmallCellViewHolder(v, context, onClickListener);
            } else if (cellType == 1) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.new_list_big_cell, parent, false);
                return new ItemCellViewHolder(v, context, onClickListener);
            } else if (cellType == 2) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.new_list_big_cell, parent, false);
                return new ItemCellViewHolder(v, context, onClickListener);
            }else if (cellType == 3) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.new_list_big_cell_2, parent, false);
                return new ItemCoolCellViewHolder(v, dreamCoolViewListener);
            }  else if (cellType == 4) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.middle_list_cell, parent, false);
                return new ItemCellViewHolder(v, context, onClickListener);
            }else if (cellType == 5) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.meadle_dream_cool_view, parent, false);
                return new MeadleItemCoolCellViewHolder(v, context, onClickListener,dreamCoolViewListener);
            } else if (cellType == R.id.country_list) {
                layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.coutry_list_recycler_view, parent, false);
                return new TextWithArrowViewHolder(v, onClickListener);
            }


        }
        return null;
    }

    /**
     * Converts an adapter position to a list index by subtracting the leading rows. Returns null
     * for the leading rows, the trailing spacer, or when no list is set. With three leading rows,
     * position 3 gives index 0 and position 2 gives null.
     */
    public Object getItem(int position) {
        if (mDataList != null && position - invisibleTopItemsAtTop() < mDataList.size() && position - invisibleTopItemsAtTop() >= 0 && getItemCount() > position - invisibleTopItemsAtTop()) {
            return mDataList.get(position - invisibleTopItemsAtTop());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item means a spacer or handle row; the handle holder needs no binding.
        if (getItem(position) == null) {
            // The first spacer subtracts the handle height so that both spacers plus the handle
            // fill the top area. With 600 and a handle of 40, position 0 gets 260 and position 1
            // gets 300, and 260 + 300 + 40 = 600.
            if (holder instanceof InvisibleTopItem) {
                ((InvisibleTopItem) holder).bind(mTopItemHeight / 2 - (position == 0 ? mHandleHeight : 0));
            }
            if (holder instanceof InvisibleBottomItem) {
                int dataCount = mDataList == null ? 0 : mDataList.size();
                // Fills the space left below the rows, counting each row as 65dp converted to
                // pixels. A measured height of 1000, a handle of 40 and 3 rows at density 2 give
                // 1000 - 40 - 390 = 570. Negative results are clamped in bind.
                int scrolHeight = measuredHeight - mHandleHeight - dataCount * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, context.getResources().getDisplayMetrics());
                ((InvisibleBottomItem) holder).bind(scrolHeight);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(getItem(position));
        } else if (holder instanceof ItemCoolCellViewHolder) {
            ((ItemCoolCellViewHolder) holder).bind(getItem(position), position);
        } else if(holder instanceof MeadleItemCoolCellViewHolder){
            // Holders here get the row's object together with the type field that getItemViewType
            // last set and the current cellType.
            MeadleItemCoolCellViewHolder cellViewHolder=(MeadleItemCoolCellViewHolder) holder;
            LLog.INSTANCE.e("bindtype",type);
            cellViewHolder.bind(getItem(position),position,type,cellType);
        } else if (holder instanceof ItemCellViewHolder) {
            ((ItemCellViewHolder) holder).bind(getItem(position),type, cellType);

        }else if (holder instanceof SmallCellViewHolder) {
            ((SmallCellViewHolder) holder).bind(getItem(position), type);
        } else if (holder instanceof TextWithArrowViewHolder) {
            ((TextWithArrowViewHolder) holder).bind(getItem(position));
        }

    }

    /**
     * Returns 98 for top spacers, 97 for the handle, 99 for headers, cellType for data rows and 96
     * for any position past the data.
     */
    @Override
    public int getItemViewType(int position) {
        // With three leading rows, positions 0 and 1 are spacers and 2 is the handle. With none,
        // both checks fail because positions are never negative.
        if (position < invisibleTopItemsAtTop() - 1) {
            return 98;
        }

        if (position == invisibleTopItemsAtTop() - 1) {
            return 97;
        }

        if (getItem(position) != null) {
            ListConteinerEntity am = (ListConteinerEntity) getItem(position);
            if(!am.isHeader()){
                // Side effect: stores this row's type in a field that binding and filtering read,
                // so its value follows whichever non-header row was queried last.
                type = am.getType();
            }
            return am.isHeader() ? 99 : cellType;
        } else {
            return 96;
        }

    }

    /**
     * Counts the leading rows, the data and one trailing spacer; with no list, only the leading
     * rows. For example, 5 rows with three leading rows gives 9: spacers at 0 and 1, handle at 2,
     * data at 3 to 7, trailing spacer at 8.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        itemCount = mDataList == null ? 0 : mDataList.size() + 1;
        return mDataList == null ? invisibleTopItemsAtTop() : itemCount + invisibleTopItemsAtTop();
    }

    /**
     * The id is the position itself, so a row's id changes whenever rows before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call returns a new Filter. Android's Filter runs performFiltering off the main thread
     * and publishResults on it. The published list becomes mDataList, so later position lookups
     * index the filtered rows.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            private boolean checkIfDreamIsOpen(DreamEntity wdr) {
                return false;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDataList = (ArrayList<ListConteinerEntity>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values

            }

            // Always searches the unfiltered list, so each new constraint starts from all rows. An
            // empty constraint keeps every row. A search drops rows whose object is none of the
            // checked types, such as headers.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                LLog.INSTANCE.e("filter",type+"");

                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<ListConteinerEntity> FilteredArrList = new ArrayList<ListConteinerEntity>();

                // The keyword isopenstatus, in any letter case, keeps only DreamEntity rows whose
                // isOpenedCheck is true instead of matching names.
                if(constraint.toString().equalsIgnoreCase("isopenstatus"))
                {
                    for (int i = 0; i < mclearDataList.size(); i++) {
                        if (mclearDataList.get(i).getObject() instanceof DreamEntity) {

                            DreamEntity dreamEntity = (DreamEntity) mclearDataList.get(i).getObject();
                            LLog.INSTANCE.e("dreaioen",dreamEntity.getDetailed_fields().toString());
                            LLog.INSTANCE.e("isopen",dreamEntity.isOpenedCheck()+"");
                            if (dreamEntity.isOpenedCheck()) {
                                FilteredArrList.add(mclearDataList.get(i));
                            }
                        }

                    }

                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;

                }
                else if(type==4){
                    // When the stored type is 4, only TripEntity names are searched with a
                    // case-insensitive substring test, so par finds Paris.
                    if (constraint.length() == 0) {
                        // set whole list
                        FilteredArrList.addAll(mclearDataList);
                    } else {
                        for (int i = 0; i < mclearDataList.size(); i++) {
                            if (mclearDataList.get(i).getObject() instanceof TripEntity) {

                                if (((TripEntity) mclearDataList.get(i).getObject()).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    FilteredArrList.add(mclearDataList.get(i));
                                }
                            }

                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                else {
                    if (constraint.length() == 0) {
                        // set whole list
                        FilteredArrList.addAll(mclearDataList);
                    } else {
                        // Otherwise DreamEntity, ThingsToDo and WorldCountryEntity names are
                        // matched the same way.
                        for (int i = 0; i < mclearDataList.size(); i++) {
                            if (mclearDataList.get(i).getObject() instanceof DreamEntity) {

                                if (((DreamEntity) mclearDataList.get(i).getObject()).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    FilteredArrList.add(mclearDataList.get(i));
                                }
                            } else if (mclearDataList.get(i).getObject() instanceof ThingsToDo) {
                                if (((ThingsToDo) mclearDataList.get(i).getObject()).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    FilteredArrList.add(mclearDataList.get(i));
                                }
                            } else if (mclearDataList.get(i).getObject() instanceof WorldCountryEntity) {
                                if (((WorldCountryEntity) mclearDataList.get(i).getObject()).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    FilteredArrList.add(mclearDataList.get(i));
                                }
                            }


                        }
                    }

                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;


                }

                return results;
            }
        };
    }

    private int dayToNumber(String myDay) {

        if (myDay.equalsIgnoreCase("Sunday")) {
            return 1;
        }
        if (myDay.equalsIgnoreCase("monday")) {
            return 2;
        }
        if (myDay.equalsIgnoreCase("Tuesday")) {
            return 3;
        }
        if (myDay.equalsIgnoreCase("Wednesday")) {
            return 4;
        }

        if (myDay.equalsIgnoreCase("Thursday")) {
            return 5;
        }
        if (myDay.equalsIgnoreCase("Friday")) {
            return 6;

        }
        if (myDay.equalsIgnoreCase("Saturday")) {
            return 7;

        }
        return 0;

    }


    /**
     * Holder for the handle row; it binds no data.
     */
    private class HandleItem extends RecyclerView.ViewHolder {
        HandleItem(View itemView) {
            super(itemView);
        }
    }

    private class InvisibleTopItem extends RecyclerView.ViewHolder {
        InvisibleTopItem(View itemView) {
            super(itemView);
        }

        /**
         * Sets the layout height only when the measured height differs, so rebinding with the same
         * value requests no layout pass.
         */
        void bind(int height) {
            if (itemView.getMeasuredHeight() != height) {
                itemView.getLayoutParams().height = height;
                itemView.requestLayout();
            }
        }
    }

    private class InvisibleBottomItem extends RecyclerView.ViewHolder {
        InvisibleBottomItem(View itemView) {
            super(itemView);
        }

        void bind(int height) {
            // Clamped at zero because Android reads negative layout heights such as -1 and -2 as
            // MATCH_PARENT and WRAP_CONTENT.
            height = Math.max(0, height);
            if (itemView.getMeasuredHeight() != height) {
                itemView.getLayoutParams().height = height;
                itemView.requestLayout();
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView header, showAll;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            showAll = itemView.findViewById(R.id.show_all_btn);
        }

        /**
         * Shows the row's name as the header. The see-all button appears, wired to the adapter's
         * shared click listener, only when the row asks for it; otherwise it is hidden.
         */
        public void bind(Object object) {
            ListConteinerEntity listConteinerEntity = (ListConteinerEntity) object;
            header.setText(listConteinerEntity.getName());
            if (listConteinerEntity.isShowSeeAll()) {
                showAll.setVisibility(View.VISIBLE);
                showAll.setOnClickListener(onClickListener);
            } else {
                showAll.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Type of the last non-header row seen by getItemViewType, read by binding and by filtering.
     */
    private int type;

    /**
     * Data-row holder for cell type 3 that adds a DreamCoolView to the ItemCellViewHolder binding.
     */
    public class ItemCoolCellViewHolder extends ItemCellViewHolder {
        private DreamCoolView dreamCoolView;

        /**
         * Gives the base holder the adapter's context and click listener, and hands the cool-view
         * listener to the view once, at creation.
         */
        ItemCoolCellViewHolder(View v, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
            super(v, NewListRecyclerViewAdapter.this.context, NewListRecyclerViewAdapter.this.onClickListener);
            this.dreamCoolView = v.findViewById(R.id.dream_cool_view);
            this.dreamCoolView.setDreamClickListener(dreamCoolViewListener);
        }

        /**
         * Recycled holders may still show a previous row, so each bind gives the view the new row
         * and calls close(false). The demo plays only at position 0, the first data row, since
         * cell type 3 has no leading rows.
         */
        public void bind(Object object, int adapterPos) {
            super.bind(object, NewListRecyclerViewAdapter.this.type, NewListRecyclerViewAdapter.this.cellType);
            ListConteinerEntity listConteinerEntity = (ListConteinerEntity) object;

            dreamCoolView.setTagObject(listConteinerEntity);
            dreamCoolView.close(false);
            itemView.setOnClickListener(null); // remove old listener
            if (adapterPos == 0) {
                dreamCoolView.playDemo();
            }
        }
    }

    public boolean isSelected = false;

    /**
     * Flips isSelected on each call without notifying the adapter.
     */
    public void changeView() {
        isSelected = !isSelected;
    }

    private Boolean showDistance() {
        return (Companions.getCompanion() != null) ? Companions.getCompanion().isShow_distance_on_list_page() : false;
    }
}
