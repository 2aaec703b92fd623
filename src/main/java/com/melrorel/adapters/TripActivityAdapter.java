/*
 * Drives a RecyclerView trip itinerary whose list mixes day header rows, marked by type
 * BORDER_TYPE, with activity rows, each kind bound by its own view holder. The caller supplies the
 * list through refresh() and can reorder it with sort(). enableEditMode() shows drag handles and
 * turns off the horizontal scrolling of activity rows. Drags reach onItemMove, which swaps rows
 * and moves an activity to the next or previous day when it passes a header, raising a flag that
 * the caller reads with needChange() and clears with resetChange(). Taps go to
 * OnTripActivityClickListener with the tapped view, whose tag holds the row's item.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TwoStateHorizontalScrollView;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.TripActivityEntity;
import com.melrorel.entities.TripItineraryItemEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TripItemDragInterface;

import norvovel.ItemTouchHelperAdapter;
import norvovel.ItemTouchHelperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class TripActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * This is the view type returned for header rows and the item type checked in sort and
     * onItemMove. All other rows use the default view type.
     */
    public static final int BORDER_TYPE = -5;
    /**
     * Tells the click listener which part of an activity row was tapped.
     */
    public enum BUTTON {
        MAIN_CONTENT,
        DELETE,
        EDIT,
        DAY
    }

    /**
     * The list is held by reference, not copied. It is null until refresh(), which getItemCount
     * and getItemViewType allow for but getItem, sort and onItemMove do not.
     */
    private ArrayList<TripItineraryItemEntity> tab;
    private long start_time;
    private boolean editModeOn;
    /**
     * Set by onItemMove when a drag changed an item's day and date, and it stays true until
     * resetChange().
     */
    private boolean needChange = false;

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    private LayoutInflater inflater;
    private TripActivityAdapter.OnTripActivityClickListener onTripActivityClickListener;

    /**
     * May be null, and every call on it checks for that first.
     */
    private final TripItemDragInterface mDragStartListener;

    public TripActivityAdapter(LayoutInflater inflater, OnTripActivityClickListener onTripActivityClickListener, TripItemDragInterface listener) {
        super();
        this.inflater = inflater;
        this.onTripActivityClickListener = onTripActivityClickListener;
        this.mDragStartListener = listener;
    }

    /**
     * Replaces the list and rebinds every row. Later sorts and drags change this same list object.
     */
    public void refresh(ArrayList<TripItineraryItemEntity> tab) {
        this.tab = tab;
        notifyDataSetChanged();
    }

    /**
     * sort() does not notify the adapter, so the rows keep their old order on screen until the
     * caller triggers a rebind.
     */
    public void sort() {
        // Sorts by day, with activity rows counted one day earlier than their value. A header for
        // day 2 therefore sorts after activities of day 2 (compared as 1) and before activities of
        // day 3 (compared as 2). Collections.sort is stable, so rows with equal keys keep their
        // existing order, except that a header sorts ahead of an activity with the same key.
        // A null tab throws.
        Collections.sort(tab, (t1, t2) -> {
            LLog.INSTANCE.e("TripActivityAdapter", "Sort R" + t2.getDay() + "  L" +t1.getDay());
            int day1 = t1.getDay();
            int day2 = t2.getDay();
            // Example: a header for day 3 keeps key 3 and an activity for day 4 gets key 3, so the
            // keys tie and the header sorts first.
            if (t1.getType() != TripActivityAdapter.BORDER_TYPE) {
                day1 -= 1;
            }
            if (t2.getType() != TripActivityAdapter.BORDER_TYPE) {
                day2 -= 1;
            }
            if (day1 == day2) {
                return Boolean.compare(t2.getType() == TripActivityAdapter.BORDER_TYPE, t1.getType() == TripActivityAdapter.BORDER_TYPE);
            }
            return day1 > day2 ? 1 : -1;
        });
    }

    /**
     * Rebinds every row so drag handles, horizontal scrolling and hidden headers follow the new
     * mode.
     */
    public void enableEditMode(boolean editMode) {
        this.editModeOn = editMode;
        notifyDataSetChanged();
    }

    /**
     * There is no bounds or null check here, so an out-of-range position or a null tab throws.
     */
    public Object getItem(int position) {
        return this.tab.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers get trips_activity_row and every other view type gets trip_activity_row_new.
        if (viewType == BORDER_TYPE) {
            return new TripActivityAdapter.BorderViewHolder(inflater.inflate(R.layout.trips_activity_row, parent, false));
        } else {
            return new TripActivityAdapter.TripDayViewHolder(inflater.inflate(R.layout.trip_activity_row_new, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripItineraryItemEntity tripActivity = (TripItineraryItemEntity) getItem(position);
        // Only the first activity of an item is shown. An item with no activities passes null, and
        // bind() then shows an empty name and no image.
        TripActivityEntity tripActivityEntity = tripActivity.getActivities() != null && tripActivity.getActivities().size() > 0 ? tripActivity.getActivities().get(0) : null;
        if (holder instanceof TripActivityAdapter.TripDayViewHolder) {
            TripActivityAdapter.TripDayViewHolder match = (TripActivityAdapter.TripDayViewHolder) holder;
            match.bind(tripActivity, tripActivityEntity);
            // Listeners are attached on every bind because the drag handle's touch listener is
            // only set while edit mode is on.
            match.setListeners();
        }
         if (holder instanceof TripActivityAdapter.BorderViewHolder) {
            TripActivityAdapter.BorderViewHolder match = (TripActivityAdapter.BorderViewHolder) holder;
            match.bind(tripActivity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, an out-of-range position or a null item falls back to the activity view
        // type.
        return tab != null && tab.size() > position && tab.get(position) != null && tab.get(position).getType() == BORDER_TYPE ? BORDER_TYPE : super.getItemViewType(position);
    }

    public class TripDayViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private TextView name;
        private TextView dates;
        private TextView additionalDays;
        private ResourceImageView image;
        private View mainContent;
        private View deleteButton;
        private View editButton;
        private TwoStateHorizontalScrollView hView;
        private View handleView;

        public TripDayViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.dates = itemView.findViewById(R.id.dates);
            this.additionalDays = itemView.findViewById(R.id.addidional_days);
            this.image = itemView.findViewById(R.id.image);
            mainContent = itemView.findViewById(R.id.main_content);
            deleteButton = itemView.findViewById(R.id.delete_button);
            editButton = itemView.findViewById(R.id.edit_button);
            hView = itemView.findViewById(R.id.horizontalScrollView);
            handleView = itemView.findViewById(R.id.drag_image);
        }

        /**
         * A null item leaves the holder showing whatever it last bound.
         */
        void bind(TripItineraryItemEntity tripActivity, TripActivityEntity tripActivityEntity) {
            if (tripActivity != null) {
                setText(name, tripActivityEntity != null ? tripActivityEntity.getName() : null);
                setText(dates, tripActivity.firstDayToString());
                setImage(image, tripActivityEntity != null ? tripActivityEntity.getImage() : null);
                if (mainContent != null) {
                    // The content view's width is forced to the screen width stored in
                    // BaseActivity.
                    mainContent.getLayoutParams().width = BaseActivity.screen_width;
                    mainContent.setTag(tripActivity);
                }
                // Every clickable view carries the item as its tag, which is how
                // OnTripActivityClickListener learns which row was tapped.
                itemView.setTag(tripActivity);
                if (deleteButton != null) {
                    deleteButton.setTag(tripActivity);
                }
                if (editButton != null) {
                    editButton.setTag(tripActivity);
                }
                if (hView != null) {
                    // Horizontal scrolling is off in edit mode, and scrollTo(0, 0) clears any
                    // offset left over from this holder's previous row.
                    hView.enableScroll(!editModeOn);
                    hView.scrollTo(0, 0);
                }
                if (handleView != null) {
                    handleView.setTag(tripActivity);
                    if (editModeOn) {
                        handleView.setVisibility(View.VISIBLE);
                    } else {
                        handleView.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Nothing is attached when no click listener was given, and that includes the drag handle.
         */
        void setListeners() {
            if (onTripActivityClickListener != null) {
                if (mainContent != null) {
                    mainContent.setOnClickListener(view -> onTripActivityClickListener.onClick(view, BUTTON.MAIN_CONTENT));
                }
                if (deleteButton != null) {
                    deleteButton.setOnClickListener(view -> onTripActivityClickListener.onClick(view, BUTTON.DELETE));
                }
                if (editButton != null) {
                    editButton.setOnClickListener(view -> onTripActivityClickListener.onClick(view, BUTTON.EDIT));
                }
                if (handleView != null && editModeOn) {
                    // ACTION_DOWN on the handle starts the drag through TripItemDragInterface.
                    // Returning false leaves the touch event unconsumed.
                    handleView.setOnTouchListener((v, event) -> {
                        if (MotionEventCompat.getActionMasked(event) ==
                                MotionEvent.ACTION_DOWN) {
                            if (mDragStartListener != null) {
                                mDragStartListener.onStartDrag(this);
                            }
                        }
                        return false;
                    });
                }
            }
        }

        private void setText(TextView textView, String text) {
            if (textView != null) {
                if (text != null) {
                    textView.setText(text);
                } else {
                    textView.setText("");
                }
            }
        }

        /**
         * Formats the millis in the default locale as day, short month and year, then appends
         * suffix.
         */
        private void setDate(TextView textView, long date, String suffix) {
            String str = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(date);
            setText(textView, str + suffix);
        }

        private void setImage(ResourceImageView imageView, ImageEntity imageEntity) {
            if (imageView != null) {
                if (imageEntity != null) {
                    // The picture comes from the entity's thumbs resource with noimage320 as the
                    // default, drawn with 10 dp rounded corners and a black_alpha cover.
                    imageView.setDefaultImage(R.drawable.noimage320).setImageResource(imageEntity.getThumbs());
                    imageView.setRoundRectRadius(dpToPx(10)).setDrawCover(true, ContextCompat.getColor(inflater.getContext(), R.color.black_alpha));
                } else {
                    // With no image the view is cleared, so a recycled holder shows nothing from
                    // its previous picture.
                    imageView.clear();
                }
            }
        }

        @Override
        public void onItemSelected() {
            if (mainContent != null) {
                mainContent.setAlpha(0.5f);
            }
        }

        @Override
        public void onItemClear() {
            if (mainContent != null) {
                mainContent.setAlpha(1.0f);
                // The row is rebound first, then the drag listener receives the item now at the
                // holder's final position.
                notifyItemChanged(getAdapterPosition());
                if (mDragStartListener != null) {
                    mDragStartListener.onStopDrag(tab.get(getAdapterPosition()));
                }
            }
        }
    }

    public class BorderViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public BorderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.header_text);
        }

        void bind(TripItineraryItemEntity tripActivity) {
            if (tripActivity != null) {
                // Outside edit mode a hidden header collapses to zero height and skips the date.
                // In edit mode the same header is shown.
                if (!editModeOn && tripActivity.isHide()) {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(tripActivity.getDate());
                // The header date is the item's base date plus its day count, so day 2 prints the
                // date two days after getDate(), in English with short weekday, day, short month
                // and year.
                calendar.add(Calendar.DAY_OF_YEAR, tripActivity.getDay());
                SimpleDateFormat sdf = new SimpleDateFormat("EEE,dd MMM yyyy", Locale.ENGLISH);
                setText(name, sdf.format(calendar.getTimeInMillis()));
                // The height goes back to wrap_content so a holder that last showed a collapsed
                // header becomes visible again.
                itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
        }

        private void setText(TextView textView, String text) {
            if (textView != null) {
                if (text != null) {
                    textView.setText(text);
                } else {
                    textView.setText("");
                }
            }
        }
    }

    /**
     * Moves the dragged row one step at a time by swapping neighbours. Moving down, whenever the
     * row at i is an activity and the next row is a header, the activity moves to the next day:
     * its day rises by one and its date moves one day forward. Example: in [header day 1, A day 1,
     * header day 2], dragging A from 1 to 2 makes A day 2 and gives [header, header, A]. Always
     * returns true.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                try {
                    if (tab.get(i).getType() != BORDER_TYPE && tab.get(i + 1) != null && tab.get(i + 1).getType() == BORDER_TYPE) {
                        tab.get(i).setDay(tab.get(i).getDay() + 1);
                        Calendar day = Calendar.getInstance();
                        day.setTimeInMillis(tab.get(i).getDate());
                        day.add(Calendar.DAY_OF_YEAR, 1);
                        tab.get(i).setDate(day.getTimeInMillis());
                        needChange = true;
                    }
                } catch (Exception e) {
                    // An exception from the entity calls is printed, and the swap still happens.
                    e.printStackTrace();
                }

                Collections.swap(tab, i, i + 1);
            }
        } else {
            // Moving up mirrors the downward case. An activity passing a header drops one day,
            // though not below 1, and its date moves back one day. This check only runs when
            // toPosition is above 0.
            for (int i = fromPosition; i > toPosition; i--) {
                try {
                    if (toPosition > 0 && tab.get(i).getType() != BORDER_TYPE && tab.get(i - 1) != null && tab.get(i - 1).getType() == BORDER_TYPE) {
                        tab.get(i).setDay(tab.get(i).getDay() > 1 ? tab.get(i).getDay() - 1 : 1);
                        Calendar day = Calendar.getInstance();
                        day.setTimeInMillis(tab.get(i).getDate());
                        day.add(Calendar.DAY_OF_YEAR, -1);
                        tab.get(i).setDate(day.getTimeInMillis());
                        needChange = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Index 0 is never swapped, so the first row stays in place. A drop at 0 ends at
                // 1, and the notification below uses 1 to match.
                if (i - 1 > 0) {
                    Collections.swap(tab, i, i - 1);
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition == 0 ? 1 : toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * True once any drag has changed an item's day and date since the last resetChange().
     */
    public boolean needChange() {
        return needChange;
    }

    public void resetChange() {
        needChange = false;
    }

    /**
     * Receives the tapped view, whose tag holds the row's TripItineraryItemEntity, and which part
     * of the row was tapped.
     */
    public interface OnTripActivityClickListener {
        void onClick(View view, BUTTON button);
    }

    @Override
    public int getItemCount() {
        return tab == null ? 0 : tab.size();
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Density falls back to 1 when any link to the display metrics is null, and adding 0.5 rounds
     * to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(int dp) {
        float density = inflater != null && inflater.getContext() != null && inflater.getContext().getResources() != null && inflater.getContext().getResources().getDisplayMetrics() != null
                ? inflater.getContext().getResources().getDisplayMetrics().density : 1;
        return (int) ((dp * density) + 0.5);
    }
}
