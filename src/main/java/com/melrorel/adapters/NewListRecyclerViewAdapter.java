/*
 * Feeds a RecyclerView with rows built from ListConteinerEntity items, either section headers or
 * content cells showing dreams, news, packages, trips or facilities. The cellType given at
 * construction fixes which cell layout and holder are used. cellType 0 also puts two sized spacer
 * rows and a handle row ahead of the data, and every position lookup subtracts that offset.
 * setData and the refresh methods load mDataList and keep mclearDataList as the unfiltered source
 * that getFilter searches; publishing a filter result replaces only mDataList. getItemViewType
 * records the last non-header item's type in the shared type field, and the holders' bind methods
 * switch on that field to decide how to fill a cell.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.DreamCoolView;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.TBSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private View.OnClickListener onClickListener;
    private DreamCoolView.DreamCoolViewListener dreamCoolViewListener;
    private Context context;
    /**
     * mDataList is what the rows show and mclearDataList is the full list the filter searches.
     * They are the same list object after setData or refresh with a list, and separate objects
     * after a filter result is published.
     */
    private ArrayList<ListConteinerEntity> mDataList, mclearDataList;
    /**
     * Chosen by the caller: 0 small cells with the top spacer rows, 1 and 2 the big cell, 3 the
     * big cell with a DreamCoolView, 4 the middle cell, 5 the DreamCoolView middle cell. It is
     * also returned as the view type of every content row.
     */
    private int cellType = 2;
    public boolean isSelected = false;
    /**
     * Content kind of the last non-header item seen by getItemViewType, read by the holders' bind:
     * going by the casts there, 1 dreams, 2 news, 3 and 6 packages, 4 trips, 5 facilities. Because
     * bind reads this shared field rather than the bound item's own type, all content items in one
     * list are expected to share a type.
     */
    private int type;
    private boolean showBigCell;
    /**
     * Height of the space reserved above the list content; each of the two spacer rows gets half
     * of it.
     */
    private int mTopItemHeight;
    /**
     * Height of the handle row, taken off the first spacer so that spacers plus handle add up to
     * mTopItemHeight.
     */
    private int mHandleHeight;

    /**
     * onClickListener is attached to content rows and to header see-all buttons;
     * dreamCoolViewListener is handed to the DreamCoolView holders when they are created.
     */
    public NewListRecyclerViewAdapter(Context context, View.OnClickListener onClickListener, DreamCoolView.DreamCoolViewListener dreamCoolViewListener, int cellType) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.cellType = cellType;
        this.dreamCoolViewListener = dreamCoolViewListener;
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    /**
     * A call with the list already held does nothing, so changes made in place to that list are
     * not announced here. Otherwise both the shown and the unfiltered list point at dataList and
     * every row is rebound.
     */
    public void setData(ArrayList<ListConteinerEntity> dataList) {
        if (mDataList != dataList) {
            mDataList = dataList;
            if (mclearDataList == null) {
                mclearDataList = new ArrayList<>();
            }
            mclearDataList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Resizes the spacer rows. Only a change of height triggers work; a new handleHeight passed
     * with an unchanged height is not stored.
     */
    public void refreshTopItem(int height, int handleHeight) {
        if (height == mTopItemHeight) return;
        mTopItemHeight = height;
        mHandleHeight = handleHeight;
        // Rebinding positions 0 and 1 reruns InvisibleTopItem.bind with the new halves. For any
        // cellType other than 0 there are no spacer rows and nothing is notified.
        if (invisibleTopItemsAtTop() > 0 && getItemCount() >= invisibleTopItemsAtTop()) {
            notifyItemRangeChanged(0, 2);
        }
    }


    /**
     * Replaces the data with the given list object and rebinds everything. Returns its size, not
     * counting spacer rows.
     */
    public int refresh(ArrayList<ListConteinerEntity> mDataList) {
        if (this.mDataList == null) this.mDataList = new ArrayList<>();
        this.mDataList = mDataList;

        if (mclearDataList == null) {
            mclearDataList = new ArrayList<>();
        }
        // Both fields now share the list, so a later filter searches exactly what is shown at this
        // point.
        mclearDataList = mDataList;
        notifyDataSetChanged();
        return this.mDataList.size();
    }

    /**
     * Paged loading: page 0 starts over, and any other page appends newData after the current
     * rows. Returns the number of data items held afterwards, spacer rows excluded.
     */
    public int refresh(int page, ArrayList<ListConteinerEntity> newData) {
        // Both lists are created on demand so the first page also works on a new adapter.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        if (mclearDataList == null) {
            mclearDataList = new ArrayList<>();
        }

        // Removal is announced from the first data position, past the spacer rows, so the spacers
        // and the handle stay in place.
        if (page == 0 && mDataList.size() > 0) {
            int oldSize = mDataList.size();
            mDataList.clear();
            // Clearing mclearDataList too keeps the filter source in step; when both fields share
            // one list this second clear has no further effect.
            mclearDataList.clear();
            notifyItemRangeRemoved(invisibleTopItemsAtTop(), oldSize);
        }

        // A null or empty newData adds and announces nothing, so page 0 with no data just leaves
        // an empty list.
        if (newData != null && newData.size() > 0) {
            // Insertion point in adapter positions. Example with cellType 0, 10 items held and 5
            // new ones on page 1: oldSize is 10 + 3 = 13, and positions 13 to 17 are announced as
            // inserted.
            int oldSize = mDataList.size() + invisibleTopItemsAtTop();
            mDataList.addAll(newData);
            // When both fields reference one list, the addAll above has already added the items;
            // adding again would duplicate them in the filter source.
            if (mclearDataList != mDataList) {
                mclearDataList.addAll(newData);
            }
            notifyItemRangeInserted(oldSize, newData.size());
        }
        return mDataList.size();
    }

    // the floating panel list keeps two spacer rows and a handle bar above the data
    private int invisibleTopItemsAtTop() {
        // Example: with cellType 0, positions 0 and 1 are spacers, position 2 is the handle and
        // data item 0 sits at position 3.
        return (cellType == 0) ? 3 : 0;
    }

    /**
     * Sets the status on the first DreamEntity in mDataList whose id matches, then notifies the
     * row at that item's index in mDataList. Only the shown list is searched, and the loop stops
     * at the first match.
     */
    public void updateDreamStatus(DreamEntity dream, int status) {
        if (mDataList == null || dream == null) {
            return;
        }

        for (ListConteinerEntity item : mDataList) {
            if (item.getObject() instanceof DreamEntity && ((DreamEntity)item.getObject()).getId() == dream.getId()) {
                ((DreamEntity)item.getObject()).setStatus(context, status);
                notifyItemChanged(mDataList.indexOf(item));
                return;
            }
        }
    }

    /**
     * Same lookup as updateDreamStatus, but records on the matching dream whether the user
     * reviewed it.
     */
    public void updateReviewStatus(final DreamEntity dream, final boolean reviewedByUser) {
        if (mDataList == null || dream == null) {
            return;
        }

        for (ListConteinerEntity item : mDataList) {
            if (item.getObject() instanceof DreamEntity && ((DreamEntity)item.getObject()).getId() == dream.getId()) {
                ((DreamEntity)item.getObject()).setReview(reviewedByUser, context);
                notifyItemChanged(mDataList.indexOf(item));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Fixed view types for header (99), spacer (98) and handle (97) rows are checked first;
        // any other type must equal cellType to get a content holder.
        if (viewType == 99) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.list_header, parent, false));
        } else if (viewType == 98) {
            return new InvisibleTopItem(LayoutInflater.from(context).inflate(R.layout.list_with_map_top_item, parent, false));
        } else if (viewType == 97) {
            return new HandleItem(LayoutInflater.from(context).inflate(R.layout.list_with_map_handle, parent, false));
        }
        if (viewType == cellType) {
            // cellType 1 and 2 inflate the same big-cell layout. A cellType outside 0 to 5 matches
            // no branch and the method returns null.
            if (this.cellType == 0) {
                return new SmallCellViewHolder(LayoutInflater.from(context).inflate(R.layout.new_list_small_cell, parent, false));
            } else if (this.cellType == 1) {
                return new ItemCellViewHolder(LayoutInflater.from(context).inflate(R.layout.new_list_big_cell, parent, false));
            } else if(this.cellType == 2) {
                return new ItemCellViewHolder(LayoutInflater.from(context).inflate(R.layout.new_list_big_cell, parent, false));
            } else if (this.cellType == 3) {
                return new ItemCoolCellViewHolder(LayoutInflater.from(context).inflate(R.layout.new_list_big_cell_2, parent, false), dreamCoolViewListener);
            } else if (this.cellType == 4) {
                return new ItemCellViewHolder(LayoutInflater.from(context).inflate(R.layout.middle_list_cell, parent, false));
            } else if(this.cellType == 5) {
                return new MeadleItemCoolCellViewHolder(LayoutInflater.from(context).inflate(R.layout.meadle_dream_cool_view, parent, false), dreamCoolViewListener);
            }
        }
        return null;
    }

    /**
     * Translates an adapter position to a data index by subtracting the spacer offset; with
     * cellType 0, position 4 returns mDataList item 1. Returns null when position minus the offset
     * is not below getItemCount().
     */
    public Object getItem(int position) {
        if (getItemCount() > position - invisibleTopItemsAtTop()) {
            return mDataList.get(position - invisibleTopItemsAtTop());
        } else {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two DreamCoolView holders extend ItemCellViewHolder, so they must be tested before
        // it; otherwise their two-argument bind, which sets up the DreamCoolView, would never run.
        // HandleItem matches no branch and binds nothing.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(getItem(position));
        } else if (holder instanceof ItemCoolCellViewHolder) {
            ItemCoolCellViewHolder ItemCoolCellViewHolder = (ItemCoolCellViewHolder) holder;
            ItemCoolCellViewHolder.bind(getItem(position), position);
        } else if (holder instanceof  MeadleItemCoolCellViewHolder) {
            MeadleItemCoolCellViewHolder meadleItemCoolCellViewHolder = (MeadleItemCoolCellViewHolder) holder;
            meadleItemCoolCellViewHolder.bind(getItem(position), position);
        } else if (holder instanceof ItemCellViewHolder) {
            ItemCellViewHolder ItemCellViewHolder = (ItemCellViewHolder) holder;
            ItemCellViewHolder.bind(getItem(position));
        } else if (holder instanceof SmallCellViewHolder) {
            SmallCellViewHolder SmallCellViewHolder = (SmallCellViewHolder) holder;
            SmallCellViewHolder.bind(getItem(position));
        } else if (holder instanceof InvisibleTopItem) {
            InvisibleTopItem InvisibleTopItem = (InvisibleTopItem) holder;
            // Example: mTopItemHeight 800 and mHandleHeight 40 give position 0 a height of 360 and
            // position 1 a height of 400, which together with the 40 of the handle fill 800.
            InvisibleTopItem.bind((mTopItemHeight / 2) - ((position == 0) ? mHandleHeight : 0));
        }
    }

    /**
     * Spacer row above the data whose height is set at bind time.
     */
    private class InvisibleTopItem extends RecyclerView.ViewHolder {
        InvisibleTopItem(View itemView) {
            super(itemView);
        }

        /**
         * Layout params are only changed when the measured height differs, so a rebind at the same
         * height causes no new layout request.
         */
        void bind(int height) {
            if (itemView.getMeasuredHeight() != height) {
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.height = height;
                itemView.requestLayout();
            }
        }
    }

    /**
     * Handle row at position 2 for cellType 0; it carries no data and has no bind logic.
     */
    private class HandleItem extends RecyclerView.ViewHolder {
        HandleItem(View itemView) {
            super(itemView);
        }
    }

    /**
     * The count includes the spacer rows, so an empty or null list still yields 3 rows for
     * cellType 0 and 0 otherwise.
     */
    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size() + invisibleTopItemsAtTop();
        } else {
            return invisibleTopItemsAtTop();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With cellType 0, positions 0 and 1 are spacers and 2 is the handle. With any other
        // cellType the offset is 0, both tests fail for non-negative positions, and every row goes
        // to the data.
        if (position < invisibleTopItemsAtTop() - 1) {
            return 98;
        } else if (position == invisibleTopItemsAtTop() - 1) {
            return 97;
        }
        ListConteinerEntity item = (ListConteinerEntity) getItem(position);
        // Side effect: the shared type field is set here, before binding, so a content holder's
        // bind later works with the type of the most recently queried non-header item.
        if (!item.isHeader()) {
            type = item.getType();
        }
        if (item.isHeader()) {
            return 99;
        } else {
            return cellType;
        }

    }

    public void changeView() {
        isSelected = !isSelected;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            private boolean checkIfDreamIsOpen(DreamEntity dataDream) {
                return false;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                LLog.INSTANCE.e("filter", "" + type);
                // The constraint isopenstatus, matched in any letter case, acts as a command
                // rather than as search text: it keeps only dreams whose isOpenedCheck is true.
                if (constraint.toString().equalsIgnoreCase("isopenstatus")) {
                    FilterResults results = new FilterResults();
                    ArrayList<ListConteinerEntity> filterList = new ArrayList<>();
                    for (int i = 0; i < mclearDataList.size(); i++) {
                        if (mclearDataList.get(i).getObject() instanceof DreamEntity) {
                            DreamEntity dream = ((DreamEntity) mclearDataList.get(i).getObject());
                            LLog.INSTANCE.e("dreaioen", dream.getDetailed_fields().toString());
                            LLog.INSTANCE.e("isopen", "" + dream.isOpenedCheck());
                            if (dream.isOpenedCheck()) {
                                filterList.add(mclearDataList.get(i));
                            }
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }

                // Trip lists (type 4) match on TripEntity names; every other type matches on
                // DreamEntity names. Matching is a case-insensitive substring test, so the
                // constraint lake matches a name Blue Lake Walk. An empty constraint restores
                // every entry of mclearDataList, headers included.
                if (type == 4) {
                    FilterResults results = new FilterResults();
                    ArrayList<ListConteinerEntity> filterList = new ArrayList<>();
                    if (constraint.length() == 0) {
                        filterList.addAll(mclearDataList);
                    } else {
                        for (int i = 0; i < mclearDataList.size(); i++) {
                            if (mclearDataList.get(i).getObject() instanceof TripEntity) {
                                if (((TripEntity) mclearDataList.get(i).getObject()).getName().toLowerCase().
                                        contains(constraint.toString().toLowerCase())) {
                                    filterList.add(mclearDataList.get(i));
                                }
                            }
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                } else {

                    FilterResults results = new FilterResults();
                    ArrayList<ListConteinerEntity> filterList = new ArrayList<>();
                    if (constraint.length() == 0) {
                        filterList.addAll(mclearDataList);
                    } else {
                        for (int i = 0; i < mclearDataList.size(); i++) {
                            if (mclearDataList.get(i).getObject() instanceof DreamEntity) {
                                if (((DreamEntity) mclearDataList.get(i).getObject()).getName().toLowerCase().
                                        contains(constraint.toString().toLowerCase())) {
                                    filterList.add(mclearDataList.get(i));
                                }
                            }
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults success) {
                // mDataList becomes the filter's own new list while mclearDataList keeps the full
                // data, so the two fields no longer share a list until the next setData or refresh
                // with a list.
                mDataList = (ArrayList<ListConteinerEntity>) success.values;
                notifyDataSetChanged();
            }

        };
    }

    private int dayToNumber(String day) {
        if (day.equalsIgnoreCase("Sunday")) {
            return 1;
        }
        if (day.equalsIgnoreCase("monday")) {
            return 2;
        }
        if (day.equalsIgnoreCase("Tuesday")) {
            return 3;
        }
        if (day.equalsIgnoreCase("Wednesday")) {
            return 4;
        }
        if (day.equalsIgnoreCase("Thursday")) {
            return 5;
        }
        if (day.equalsIgnoreCase("Friday")) {
            return 6;
        }
        if (day.equalsIgnoreCase("Saturday")) {
            return 7;
        }

        return 0;
    }

    /**
     * Section title row; the see-all button is shown and wired to the shared onClickListener only
     * when the item asks for it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView header;
        private AppCompatTextView showAll;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.header = (AppCompatTextView) itemView.findViewById(R.id.header);
            this.showAll = (AppCompatTextView) itemView.findViewById(R.id.show_all_btn);
        }

        public void bind(Object object) {
            ListConteinerEntity item = (ListConteinerEntity) object;
            header.setText(item.getName());
            // The button is hidden in the other case so that a recycled header row does not keep
            // it visible.
            if (item.isShowSeeAll()) {
                showAll.setVisibility(View.VISIBLE);
                showAll.setOnClickListener(onClickListener);
            } else {
                showAll.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Content holder shared by the big, middle and DreamCoolView layouts. Views missing from a
     * layout come back null from findViewById, which is why distance and container views are
     * checked before use in several places.
     */
    public class ItemCellViewHolder extends RecyclerView.ViewHolder {
        public View viewForeground;
        public View viewBackground;
        private AppCompatTextView name;
        private AppCompatTextView duration, price;
        private AppCompatTextView actionVerb;
        private Group starsGroup;
        private AppCompatImageView star1;
        private AppCompatImageView star2;
        private AppCompatImageView star3;
        private AppCompatImageView star4;
        private AppCompatImageView star5;
        private AppCompatImageView image;
        private AppCompatTextView distanceLabel;
        private AppCompatTextView distanceValue;
        private AppCompatImageView statusImage;
        public View durationContener, priceContener;

        public ItemCellViewHolder(View itemView) {
            super(itemView);
            this.name = (AppCompatTextView) itemView.findViewById(R.id.name_second_line);
            this.actionVerb = (AppCompatTextView) itemView.findViewById(R.id.name_first_line);
            this.starsGroup = (Group) itemView.findViewById(R.id.group);
            this.star1 = (AppCompatImageView) itemView.findViewById(R.id.star1);
            this.star2 = (AppCompatImageView) itemView.findViewById(R.id.star2);
            this.star3 = (AppCompatImageView) itemView.findViewById(R.id.star3);
            this.star4 = (AppCompatImageView) itemView.findViewById(R.id.star4);
            this.star5 = (AppCompatImageView) itemView.findViewById(R.id.star5);
            image = (AppCompatImageView) itemView.findViewById(R.id.image);
            distanceLabel = (AppCompatTextView) itemView.findViewById(R.id.distance_text);
            distanceValue = (AppCompatTextView) itemView.findViewById(R.id.distance_value_text);
            statusImage = (AppCompatImageView) itemView.findViewById(R.id.image_status);
            // The placeholder is set at creation so the cell shows a picture before Picasso
            // delivers one.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.noimage160);
            // Duration and price containers start hidden; only package rows of type 6 show them.
            durationContener = itemView.findViewById(R.id.duration_contener);
            if (durationContener != null) {
                durationContener.setVisibility(View.GONE);
            }
            priceContener = itemView.findViewById(R.id.price_contener);
            if (priceContener != null) {
                priceContener.setVisibility(View.GONE);
            }
            duration = (AppCompatTextView) itemView.findViewById(R.id.duration);
            price = (AppCompatTextView) itemView.findViewById(R.id.price);


        }

        public void bind(Object object) {
            // Companion settings decide below whether stars are shown.
            CompanionDetailRealm companion = Companions.getOrLoad(context);
            ListConteinerEntity item = (ListConteinerEntity) object;
            if (item == null) {
                return;
            }
            // The switch uses the shared type field, not the item; an item whose object is not of
            // the class that type expects is left unbound.
            switch (type) {
                case 1: {
                    //dreams
                    if (item.getObject() instanceof DreamEntity) {
                        DreamEntity dr = (DreamEntity) item.getObject();
                        // Picasso is only called with a non-empty image string; otherwise the
                        // image view keeps what it showed before, which is the placeholder on a
                        // new holder.
                        if (dr != null && dr.getImage(null) != null && dr.getImage(null).length() > 0) {
                            Picasso.get().load(dr.getImage(null)).placeholder(R.drawable.noimage160).into(image);
                        }

                        // Stars appear only for cellType above 0, when the companion is loaded,
                        // neither reviews nor login are hidden, and the dream has a rating above
                        // 0.
                        if (cellType > 0 && companion != null && !companion.isHide_tb_reviews() && !companion.isHide_tb_login() && dr.getRating() > 0) {
                            starsGroup.setVisibility(View.VISIBLE);
                            DreamHelper.setRatingStar(dr.getRating(), star1, star2, star3, star4, star5);
                        } else {
                            starsGroup.setVisibility(View.GONE);
                        }

                        actionVerb.setText(dr.getPartial_action_verb());
                        name.setText(dr.getPartial_short_name());
                        // Distance is shown only when the companion setting allows it, the layout
                        // has both text views, and the cell is not the cellType 5 layout.
                        if (showDistance() && distanceValue != null && distanceLabel != null && cellType != 5) {
                            // The cast requires context to be a MainActivity.
                            Location location = ((MainActivity) context).getlocation();
                            // A stored distance above 0.01 is shown as is; otherwise it is
                            // computed from the dream's first location to the device location, and
                            // with no locations the distance views are hidden.
                            if (dr.getDistance() > .01) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(dr.getDistance(), DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(dr.getDistance(), DreamHelper.showMetric(context)));
                            } else if (dr.getLocations(context) != null && dr.getLocations(context).size() > 0) {
                                distanceValue.setVisibility(View.VISIBLE);
                                distanceLabel.setVisibility(View.VISIBLE);
                                distanceValue.setText(DreamHelper.getDreamDistanceValue(dr.getLocations(context).get(0), location, DreamHelper.showMetric(context)));
                                distanceLabel.setText(DreamHelper.getDreamDistanceUnit(dr.getLocations(context).get(0), location, DreamHelper.showMetric(context)));
                            } else {
                                distanceValue.setVisibility(View.GONE);
                                distanceLabel.setVisibility(View.GONE);
                            }

                        } else if (distanceValue != null && distanceLabel != null) {
                            distanceValue.setVisibility(View.GONE);
                            distanceLabel.setVisibility(View.GONE);
                        }
                        if (statusImage != null) {
                            LLog.INSTANCE.e("status", "" + dr.getStatus());
                            // Status 1 shows the saved icon and 2 to 5 show the want-to-do icon.
                            // Any other status hides the icon.
                            if (dr.getStatus() == 1) {
                                statusImage.setVisibility(View.VISIBLE);
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_save_icon));
                            } else if (dr.getStatus() == 2 || dr.getStatus() == 3 || dr.getStatus() == 4 || dr.getStatus() == 5) {
                                statusImage.setVisibility(View.VISIBLE);
                                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wanttodo));
                            } else {
                                statusImage.setVisibility(View.GONE);
                            }
                        }

                        // The bound entity is stored as the view tag and the shared
                        // onClickListener is attached, the same pattern used in every case below.
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 2: {
                    if (item.getObject() instanceof NewsRealmModel) {
                        NewsRealmModel dr = (NewsRealmModel) item.getObject();
                        if (dr != null && dr.getPhotoUrl() != null && dr.getPhotoUrl().length() > 0)
                            Picasso.get().load(dr.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
                        name.setText(dr.getName());
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 3: {
                    if (item.getObject() instanceof DreamPackageRealmModel) {

                        DreamPackageRealmModel dr = (DreamPackageRealmModel) item.getObject();
                        if (dr != null && dr.getImageUrl() != null && dr.getImageUrl().length() > 0) {
                            Picasso.get().load(dr.getImageUrl()).placeholder(R.drawable.noimage160).into(image);
                        }
                        name.setText(dr.getName());
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 4: {

                    if (item.getObject() instanceof TripEntity) {

                        TripEntity dr = (TripEntity) item.getObject();
                        if (dr.getDefaultPhoto() != null && dr.getDefaultPhoto().getFeature() != null && dr.getDefaultPhoto().getFeature().getUrl() != null && dr.getDefaultPhoto().getFeature().getUrl().length() > 0) {
                            Picasso.get().load(dr.getDefaultPhoto().getFeature().getUrl()).placeholder(R.drawable.noimage160).into(image);
                        }
                        actionVerb.setText(dr.getName());

                        // Trip rows restyle both text views: the trip name in bold 20sp on the
                        // first line and the date range in regular 16sp on the second.
                        actionVerb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        Typeface typeface = ResourcesCompat.getFont(context, R.font.opensans_bold);
                        actionVerb.setTypeface(typeface);
                        Typeface typeface1 = ResourcesCompat.getFont(context, R.font.opensans_regular);
                        name.setTypeface(typeface1);
                        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        // Builds text such as start - end (1 day) or start - end (3 days); the
                        // start and end values are epoch milliseconds formatted as day, short
                        // month and year in the default locale.
                        String days = dr.getDuration() + (dr.getDuration() == 1 ? " day" : " days");
                        String start = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(dr.getStartDate()));
                        String end = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(dr.getEndDate()));
                        name.setText(String.format("%s - %s (%s)", start, end, days));
                        starsGroup.setVisibility(View.GONE);
                        distanceValue.setVisibility(View.GONE);
                        distanceLabel.setVisibility(View.GONE);
                        statusImage.setVisibility(View.GONE);
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }

                case 5: {
                    if (item.getObject() instanceof FacilityRealmModelNew) {
                        FacilityRealmModelNew dr = (FacilityRealmModelNew) item.getObject();
                        // Without a thumbnail the placeholder is set explicitly, so a recycled row
                        // does not keep the previous facility's picture.
                        if (!TextUtils.isEmpty(dr.getThumbUrl()))
                            Picasso.get().load(dr.getThumbUrl()).placeholder(R.drawable.noimage160).into(image);
                        else
                            image.setImageResource(R.drawable.noimage160);
                        name.setText(dr.getName());
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }

                case 6: {
                    if (item.getObject() instanceof DreamPackageRealmModel) {

                        DreamPackageRealmModel dr = (DreamPackageRealmModel) item.getObject();
                        // Package rows of type 6 take their image from the first entry of the
                        // photo list rather than from getImageUrl.
                        if (dr.getPhotos() != null && dr.getPhotos().size()>0 && dr.getPhotos().get(0)!=null && dr.getPhotos().get(0).length() > 0) {
                            LLog.INSTANCE.e("image", dr.getImageUrl());
                            Picasso.get().load(dr.getPhotos().get(0)).placeholder(R.drawable.noimage160).into(image);
                        }
                        name.setText(dr.getName());
                        // Each container is shown only when its text is non-empty and hidden
                        // otherwise, which also resets it on recycled rows.
                        if (dr.getDuration() != null && dr.getDuration().length() > 0) {
                            durationContener.setVisibility(View.VISIBLE);
                            duration.setText(dr.getDuration());
                        } else {
                            durationContener.setVisibility(View.GONE);
                        }

                        if (dr.getPrice() != null && dr.getPrice().length() > 0) {
                            priceContener.setVisibility(View.VISIBLE);
                            price.setText(dr.getPrice());
                        } else {
                            priceContener.setVisibility(View.GONE);
                        }
                        starsGroup.setVisibility(View.GONE);
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }

            }
        }

    }

    /**
     * Reads the companion through getCompanion rather than getOrLoad; a null companion means no
     * distance is shown.
     */
    private Boolean showDistance() {
        CompanionDetailRealm companion = Companions.getCompanion();
        return companion != null && companion.isShow_distance_on_list_page();
    }

    /**
     * Big cell wrapped in a DreamCoolView (cellType 3); it reuses the inherited filling and adds
     * the cool-view setup.
     */
    public class ItemCoolCellViewHolder extends ItemCellViewHolder {
        private DreamCoolView dreamCoolView;

        ItemCoolCellViewHolder(View itemView, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
            super(itemView);
            dreamCoolView = itemView.findViewById(R.id.dream_cool_view);
            dreamCoolView.setDreamClickListener(dreamCoolViewListener);
        }

        /**
         * Runs the inherited bind first, then hands the item to the DreamCoolView and calls
         * close(false) on it at every bind. The row click listener set by the inherited bind is
         * removed, leaving the DreamCoolView with the listener given in the constructor.
         */
        public void bind(Object object, int position) {
            super.bind(object);
            ListConteinerEntity item = (ListConteinerEntity) object;
            dreamCoolView.setTagObject(item);
            dreamCoolView.close(false);
            itemView.setOnClickListener(null);
        }
    }

    /**
     * DreamCoolView holder for the middle layout used with cellType 5.
     */
    public class MeadleItemCoolCellViewHolder extends ItemCellViewHolder {
        private DreamCoolView dreamCoolView;

        MeadleItemCoolCellViewHolder(View itemView, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
            super(itemView);
            dreamCoolView = itemView.findViewById(R.id.dream_cool_view);
            dreamCoolView.setDreamClickListener(dreamCoolViewListener);
        }

        public void bind(Object object, int position) {
            super.bind(object);
            ListConteinerEntity item = (ListConteinerEntity) object;
            // A trip is tagged on the cool view only when its owner id is non-zero and equals the
            // session user's id; trips of other users get a null tag. Items that are not trips are
            // always tagged.
            if(item.getObject() instanceof TripEntity) {
                if(((TripEntity)item.getObject()).getUserId() != 0  && ((TripEntity)item.getObject()).getUserId() == TBSession.getInstance(context).getUserId()) {
                    dreamCoolView.setTagObject(item);
                } else {
                    dreamCoolView.setTagObject(null);
                }
            } else {
                dreamCoolView.setTagObject(item);
            }

            dreamCoolView.close(false);
            itemView.setOnClickListener(null);
            // With cellType 5 there are no spacer rows, so position 0 is the first data row and
            // only that row plays the demo.
            if (position == 0) {
                dreamCoolView.playDemo();
            }
        }
    }

    /**
     * Compact cell created for cellType 0, the list that has spacer and handle rows above the
     * data.
     */
    public class SmallCellViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView name;
        private AppCompatTextView actionVerb;
        private AppCompatImageView image;

        public SmallCellViewHolder(View itemView) {
            super(itemView);
            this.name = (AppCompatTextView) itemView.findViewById(R.id.name_second_line);
            this.actionVerb = (AppCompatTextView) itemView.findViewById(R.id.name_first_line);
            image = (AppCompatImageView) itemView.findViewById(R.id.image);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.noimage160);
        }

        public void bind(Object object) {
            CompanionDetailRealm companion = Companions.getOrLoad(context);
            ListConteinerEntity item = (ListConteinerEntity) object;
            // Same type switch as ItemCellViewHolder but without stars, distance or status icons;
            // type 6 has no case here and binds nothing.
            switch (type) {
                case 1: {
                    //dreams

                    if (item.getObject() instanceof DreamEntity) {
                        DreamEntity dr = (DreamEntity) item.getObject();
                        if (dr != null && dr.getImage(context) != null && dr.getImage(context).length() > 0) {
                            // Offline, the value of getImage(context) is loaded as a local file;
                            // online, the value of getImage(null) is passed to Picasso as a
                            // string.
                            if (OfflineUtils.isOffline(context))
                                Picasso.get().load(new File(dr.getImage(context))).
                                        placeholder(R.drawable.noimage160).into(image);
                            else
                                Picasso.get().load(dr.getImage(null)).placeholder(R.drawable.noimage160).into(image);
                        }
                        actionVerb.setText(dr.getPartial_action_verb());
                        name.setText(dr.getPartial_short_name());
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 2: {
                    if (item.getObject() instanceof NewsRealmModel) {
                        NewsRealmModel dr = (NewsRealmModel) item.getObject();
                        if (dr != null && dr.getPhotoUrl() != null && dr.getPhotoUrl().length() > 0) {
                            Picasso.get().load(dr.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
                        }
                        name.setText(dr.getName());
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 3: {
                    if (item.getObject() instanceof DreamPackageRealmModel) {
                        DreamPackageRealmModel dr = (DreamPackageRealmModel) item.getObject();
                        if (dr != null && dr.getImageUrl() != null && dr.getImageUrl().length() > 0) {
                            Picasso.get().load(dr.getImageUrl()).placeholder(R.drawable.noimage160).into(image);
                        }
                        name.setText(dr.getName());
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 4: {

                    if (item.getObject() instanceof TripEntity) {
                        TripEntity dr = (TripEntity) item.getObject();
                        if (dr.getDefaultPhoto() != null && dr.getDefaultPhoto().getFeature() != null && dr.getDefaultPhoto().getFeature().getUrl() != null && dr.getDefaultPhoto().getFeature().getUrl().length() > 0) {
                            Picasso.get().load(dr.getDefaultPhoto().getFeature().getUrl()).placeholder(R.drawable.noimage160).into(image);
                        }
                        // Trips show only their name here, on the second line.
                        name.setText(dr.getName());
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
                case 5: {
                    if (item.getObject() instanceof FacilityRealmModelNew) {
                        FacilityRealmModelNew dr = (FacilityRealmModelNew) item.getObject();
                        if (!TextUtils.isEmpty(dr.getThumbUrl())) {
                            Picasso.get().load(dr.getThumbUrl()).placeholder(R.drawable.noimage160).into(image);
                        } else {
                            image.setImageResource(R.drawable.noimage160);
                        }
                        name.setText(dr.getName());
                        itemView.setTag(dr);
                        itemView.setOnClickListener(onClickListener);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Ids equal adapter positions, so a row's id follows its place in the list rather than the
     * item it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
