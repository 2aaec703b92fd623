/*
 * Shows a RecyclerView list of happy-hour rows, each with a thumbnail, a time range, a name, HTML
 * text and an optional distance. onBindViewHolder marks a row active when today's weekday matches
 * the item's day and the current time of day falls in its range, and formats the range with
 * parseTime and getNoonMidnight. Links in the HTML text and taps on a row both go to the shared
 * OnItemClickListener. The list is held by reference and edited in place by removeItem, addItem,
 * changeItem and moveItem, each followed by its matching notify call; animateTo swaps the whole
 * list and redraws everything.
 */
package com.melrorel.adapters;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Rows are bound from data by position; a null list reads as empty wherever it is checked, but the
 * edit methods need it to be non-null.
 */
public class HappyHoursAdapter extends RecyclerView.Adapter<HappyHoursAdapter.HHViewHolder> {
    private LayoutInflater inflater;

    /**
     * The same list object the caller passed in, or that animateTo supplied, so edits made through
     * this adapter also change the caller's list.
     */
    private ArrayList<HappyHourListItem> data;
    /**
     * May be null; both the link path and the row-tap path check it before calling.
     */
    private OnItemClickListener listener;

    public HappyHoursAdapter(LayoutInflater inflater,
                             ArrayList<HappyHourListItem> data,
                             OnItemClickListener listener) {
        this.inflater = inflater;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HHViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View row = inflater.inflate(R.layout.hh_list_item_row, parent, false);
        return new HHViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull HHViewHolder holder, int position) {
        // A null list gives a null item, which skips all of the binding below.
        HappyHourListItem item = (data != null) ? data.get(position) : null;

        if (item != null) {
            ResourceImageView imageView = holder.imageView;
            TypefacedTextView time = holder.time;
            TypefacedTextView shortName = holder.shortName;
            TypefacedTextView text = holder.text;
            TextView distance = holder.distance;

            if (imageView != null) {
                imageView.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320);
                imageView.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                imageView.setImageUrl(item.getThumb());
            }

            // Maps the weekday name to Calendar's DAY_OF_WEEK numbering (Sunday = 1 through
            // Saturday = 7); an unrecognised name gives 0, which never equals today's value, so
            // such a row always shows as inactive.
            int day = dayToNumber(item.day);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());

            // current time of day in milliseconds
            long seconds = c.get(Calendar.HOUR_OF_DAY) * 60 * 60 + c.get(Calendar.MINUTE) * 60;
            // Example: at 14:30 this is (14*3600 + 30*60) * 1000 = 52,200,000, the same unit as
            // start_time and end_time, which are compared as milliseconds past midnight.
            seconds =  seconds * 1000;

            // active today, either within the range or in a range that runs past midnight
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == day &&
                    (item.start_time < seconds && seconds < item.end_time ||
                    item.start_time > item.end_time && item.start_time < seconds)) {
                // With start 17:00 (61,200,000) and end 19:00 (68,400,000), a 14:30 clock fails
                // both clauses; an overnight range such as 22:00 to 02:00 (start greater than end)
                // counts as active only from 22:00 onward on the listed day itself.
                time.setTypeface(null, Typeface.BOLD);
                time.setTextColor(inflater.getContext().getResources().getColor(R.color.hh_time_active_color));
                shortName.setTypeface(null, Typeface.BOLD);
            } else {
                // Both branches set the same bold typefaces; only the time color tells active rows
                // from inactive ones.
                time.setTypeface(null, Typeface.BOLD);
                time.setTextColor(inflater.getContext().getResources().getColor(R.color.hh_time_notactive_color));
                shortName.setTypeface(null, Typeface.BOLD);
            }

            if (time != null) {
                // Example: a start of 52,200,000 and an end of 43,200,000 render as "2:30 PM -
                // 12:00 Noon".
                time.setText(parseTime(item.start_time, item.end_time));
            }
            if (shortName != null && item.short_name != null) {
                shortName.setText(item.short_name);
            }
            if (text != null && item.happy_hour_text != null) {
                // Links in the HTML become ClickableSpans that report to the listener;
                // LinkMovementMethod is what delivers taps to those spans.
                setTextViewHTML(text, item.happy_hour_text);
                text.setLinksClickable(false);
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (distance != null) {
                // The distance text follows the metric choice DreamHelper reads from the context;
                // when showDistance is off, the view is hidden rather than just left empty.
                distance.setText(DreamHelper.getDreamDistance(item.distance, DreamHelper.showMetric(inflater.getContext())));
                distance.setVisibility(item.showDistance ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }



    /**
     * Treats start and end as milliseconds past midnight: loading them as epoch times and
     * formatting in UTC yields the plain clock time with no zone offset, so 0 gives "12:00" and
     * 61,200,000 gives "5:00". Each time is followed by its AM, PM, Noon or Midnight label from
     * getNoonMidnight.
     */
    private String parseTime(long start, long end) {
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        startDate.setTimeInMillis(start);

        Calendar endDate = Calendar.getInstance();
        // Setting the zone after the millis gives the same result, because the instant is kept and
        // the fields are recomputed in UTC when they are read.
        endDate.setTimeInMillis(end);
        endDate.setTimeZone(TimeZone.getTimeZone("UTC"));


        return String.format(Locale.US, "%s %s - %s %s",
                formatter.format(startDate.getTime()), getNoonMidnight(startDate),
                formatter.format(endDate.getTime()), getNoonMidnight(endDate));
    }

    /**
     * Exactly 00:00 gives "Midnight" and exactly 12:00 gives "Noon". Within the AM half,
     * HOUR_OF_DAY%12 is 0 only at hour 0, and within the PM half only at hour 12; any nonzero
     * minute, such as 12:05, falls back to PM.
     */
    private String getNoonMidnight(Calendar calendar) {
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            if (calendar.get(Calendar.HOUR_OF_DAY)%12 == 0 && calendar.get(Calendar.MINUTE) == 0) {
                return "Midnight";
            } else return "AM";
        } else {
            if (calendar.get(Calendar.HOUR_OF_DAY)%12 == 0 && calendar.get(Calendar.MINUTE) == 0) {
                return "Noon";
            } else return "PM";
        }
    }

    /**
     * Puts a ClickableSpan over the URLSpan's range with the same flags, so a tap calls
     * listener.linkClick with the URL instead of the URLSpan's own handling. The range and flags
     * are read before the URLSpan is removed, because a removed span reports -1 positions.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.linkClick(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The spans are gathered into an array first, so swapping them inside the loop does not
        // disturb the iteration; copying into a SpannableStringBuilder is what lets spans be added
        // and removed.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);

    }

    /**
     * Removes in place and notifies only that row; needs a non-null list and a valid position,
     * otherwise the list throws.
     */
    public HappyHourListItem removeItem(int position) {
        final HappyHourListItem model = data.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Inserts in place and notifies only that row; the position may equal the current size to
     * append.
     */
    public void addItem(int position, HappyHourListItem item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Replaces in place and rebinds only that row; the item count does not change.
     */
    public void changeItem(int position, HappyHourListItem item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        try {
            // If either index is out of range, the exception is logged and no notify is sent; when
            // the remove succeeds but the add fails, the item has already left the list.
            final HappyHourListItem model = data.remove(fromPosition);
            data.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void animateTo(ArrayList<HappyHourListItem> models) {
        // Only a non-empty list replaces data; a null or empty one keeps the current rows. Either
        // way the whole list is redrawn, without per-row animations.
        if (models != null && models.size()>0) {
            data = models;
        }

        notifyDataSetChanged();
   }

    /**
     * Walks data from the end so that removeItem does not shift indexes still to be visited. Each
     * old row either claims an unchecked new model with the same dreamId, case-insensitive name
     * and showDistance, which is then marked isChecked so later rows skip it, or is removed.
     */
    private void applyAndAnimateRemovals(List<HappyHourListItem> newModels) {
        if (data!=null)
            for (int i = data.size() - 1; i >= 0; i--) {
                final HappyHourListItem model = data.get(i);
                HappyHourListItem newModel  = containRemove(newModels, model);
                if (newModel == null) {
                    removeItem(i);
                } else {
                    newModel.isChecked = true;
                }
            }
    }

    /**
     * Replaces each old row with a claimed (isChecked) new model of the same dreamId, name and
     * showDistance, but only when no equal item is already in data, so rows that are already
     * current are left alone.
     */
    private void applyAndAnimateChanges(List<HappyHourListItem> newModels) {
        if (data!=null)
            for (int i = data.size() - 1; i >= 0; i--) {
                final HappyHourListItem model = data.get(i);
                HappyHourListItem newModel  = containChange(newModels, model);
                if (newModel != null)
                    changeItem(i, newModel);
            }
    }

    /**
     * Inserts each new model that containAdd finds no match for, at the same index it holds in
     * newModels; going forward keeps earlier insertions in place for the later indexes.
     */
    private void applyAndAnimateAdditions(List<HappyHourListItem> newModels) {
        if (newModels != null) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final HappyHourListItem model = newModels.get(i);
                HappyHourListItem newModel = containAdd(data, model);
                if (newModel == null) {
                    addItem(i, model);
                }
            }
        }
    }

    /**
     * Goes backward through the new order and moves each row that indexOf finds by equals to its
     * target index.
     */
    private void applyAndAnimateMovedItems(List<HappyHourListItem> newModels) {
        if (newModels != null) {
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final HappyHourListItem model = newModels.get(toPosition);
                final int fromPosition = data.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }
    }


    /**
     * Returns the first entry of data that matches item, or null when data is null or empty. A
     * checked item matches the first entry at once; otherwise dreamId, both times and showDistance
     * must be equal, and the name and text must be equal ignoring case.
     */
    private HappyHourListItem containAdd(List<HappyHourListItem> data, HappyHourListItem item) {
        if (data != null)
            for (int i=0; i<data.size();i++) {
                if (item.isChecked || (item.dreamId == data.get(i).dreamId &&
                        item.short_name.equalsIgnoreCase(data.get(i).short_name) &&
                        item.start_time == data.get(i).start_time &&
                        item.end_time == data.get(i).end_time &&
                        item.happy_hour_text.equalsIgnoreCase(data.get(i).happy_hour_text) &&
                        item.showDistance == data.get(i).showDistance)) {
                    return data.get(i);
                }
            }
        return null;
    }

    /**
     * Finds the first entry not yet checked that shares item's dreamId, case-insensitive name and
     * showDistance; times and text are not compared.
     */
    private HappyHourListItem containRemove(List<HappyHourListItem> data, HappyHourListItem item) {
        if (data != null)
            for (int i=0; i<data.size();i++) {
                if ((item.dreamId == data.get(i).dreamId &&
                         item.short_name.equalsIgnoreCase(data.get(i).short_name)) &&
                        !data.get(i).isChecked && item.showDistance == data.get(i).showDistance) {
                    return data.get(i);
                }
            }
        return null;
    }

    /**
     * Looks for a checked entry with the same dreamId, showDistance and case-insensitive name, and
     * returns it only if no equal item is already in the adapter's own list (this.data, not the
     * parameter); otherwise it keeps searching and may end with null.
     */
    private HappyHourListItem containChange(List<HappyHourListItem> data, HappyHourListItem item) {
        if (data != null)
            for (int i=0; i<data.size();i++) {
                if (item.dreamId == data.get(i).dreamId && item.showDistance == data.get(i).showDistance &&
                        item.short_name.equalsIgnoreCase(data.get(i).short_name) &&
                        data.get(i).isChecked) {
                    if (!this.data.contains(data.get(i))) return data.get(i);
                }
            }
        return null;
    }

    /**
     * Matching ignores case, so "MONDAY" and "monday" both give 2.
     */
    private int dayToNumber(String day) {
        if (day.equalsIgnoreCase("Sunday")) return 1;
        else if (day.equalsIgnoreCase("monday")) return 2;
        else if (day.equalsIgnoreCase("Tuesday")) return 3;
        else if (day.equalsIgnoreCase("Wednesday")) return 4;
        else if (day.equalsIgnoreCase("Thursday")) return 5;
        else if (day.equalsIgnoreCase("Friday")) return 6;
        else if (day.equalsIgnoreCase("Saturday")) return 7;
        else return 0;
    }




    /**
     * One happy-hour entry. isChecked starts false and is set only by the adapter's removal pass;
     * showDistance is the only public field.
     */
    public static class HappyHourListItem implements Comparable<HappyHourListItem>{
        public String getDay() {
            return day;
        }
        public long getDreamId() {
            return dreamId;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getHappy_hour_text() {
            return happy_hour_text;
        }

        public int getId() {
            return id;
        }

        public String getFeature() {
            return feature;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isLimited() {
            return limited;
        }

        public String getShort_name() {
            return short_name;
        }

        public boolean isSponsored() {
            return sponsored;
        }

        public long getStart_time() {
            return start_time;
        }


        public double getDistance() {
            return distance;
        }

        private String happy_hour_text;
        private String feature;
        private String thumb;
        private String short_name;
        private long start_time;
        private long end_time;
        private String day;
        private long dreamId;
        private boolean limited;
        private int id;
        private boolean sponsored;
        private boolean isChecked;
        private double distance;
        /**
         * Public and mutable; it drives the sort in compareTo, matching in the contain methods,
         * and whether the distance view is shown.
         */
        public boolean showDistance;

        public HappyHourListItem(long dreamId, long start_time, long end_time, String happy_hour_text,
                                 String short_name, String feature, String thumb,
                                 boolean limited, String day, int id,
                                 boolean sponsored, double distance, boolean showDistance) {
            this.happy_hour_text = happy_hour_text;
            this.feature = feature;
            this.thumb = thumb;
            this.short_name = short_name;
            this.start_time = start_time;
            this.end_time = end_time;
            this.dreamId = dreamId;
            this.limited = limited;
            this.day = day;
            this.id = id;
            this.sponsored = sponsored;
            this.isChecked = false;
            this.distance = distance;
            this.showDistance = showDistance;
        }

        /**
         * The branch is chosen by this item's showDistance alone. Example: distances 1.2 and 3.4
         * give -1, so the nearer item sorts first; with equal distance and start time, a sponsored
         * item returns -1 against a non-sponsored one, and two unsponsored items return 0.
         */
        @Override
        public int compareTo(HappyHourListItem o) {
            // by distance when shown, then by start time; sponsored items first on ties
            if (showDistance) {
                if (distance > o.distance) {
                    return 1;
                } else if (distance == o.distance) {
                    if (start_time > o.start_time) {
                        return 1;
                    } else if (start_time == o.start_time) {
                        if (o.sponsored && sponsored) {
                            return -1;
                        } else if (sponsored) {
                            return -1;
                        } else if (o.sponsored) {
                            return 1;
                        } else return 0;
                    } else return -1;
                } else return -1;
            } else {
                if (start_time > o.start_time) {
                    return 1;
                } else if (start_time == o.start_time) {
                    if (o.sponsored && sponsored) {
                        return -1;
                    } else if (sponsored) {
                        return -1;
                    } else if (o.sponsored) {
                        return 1;
                    } else return 0;
                } else return -1;

            }
        }

        /**
         * Builds a new DreamEntity each call from dreamId narrowed to int, limited and short_name.
         */
        public DreamEntity getDreamFromItem() {
            return new DreamEntity((int)dreamId, limited, short_name);
        }

        /**
         * Every field takes part, isChecked included, so indexOf and contains in the adapter treat
         * a checked copy as a different item. Objects of other types fall back to Object identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof HappyHourListItem) {
               return  id==((HappyHourListItem) obj).id &&
                        thumb == ((HappyHourListItem) obj).thumb &&
                        feature == ((HappyHourListItem) obj).feature &&
                        ((happy_hour_text != null) ? happy_hour_text.equals(((HappyHourListItem) obj).happy_hour_text) : ((HappyHourListItem) obj).happy_hour_text == null) &&
                        ((short_name != null) ? short_name.equals(((HappyHourListItem) obj).short_name) : ((HappyHourListItem) obj).short_name == null) &&
                        ((day != null) ? day.equals(((HappyHourListItem) obj).day) : ((HappyHourListItem) obj).day == null) &&
                        start_time == ((HappyHourListItem) obj).start_time &&
                        end_time == ((HappyHourListItem) obj).end_time &&
                        dreamId == ((HappyHourListItem) obj).dreamId &&
                        limited ==((HappyHourListItem) obj).limited &&
                        isChecked == ((HappyHourListItem) obj).isChecked &&
                        sponsored == ((HappyHourListItem) obj).sponsored &&
                        distance == ((HappyHourListItem) obj).distance &&
                        showDistance == ((HappyHourListItem) obj).showDistance;
            } else return super.equals(obj);
        }
    }

    /**
     * An inner class rather than a static one, since its click handler reads the adapter's
     * listener and data at tap time and so always sees the current list.
     */
    public class HHViewHolder extends RecyclerView.ViewHolder {
        private ResourceImageView imageView;
        private TypefacedTextView time;
         TypefacedTextView shortName;
        TypefacedTextView text;
        private TextView distance;

        public HHViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.hh_row_image);
            time = itemView.findViewById(R.id.hh_row_time);
            shortName = itemView.findViewById(R.id.hh_row_short_name);
            text = itemView.findViewById(R.id.hh_row_text);
            distance = itemView.findViewById(R.id.hh_row_distance);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener !=null) {
                        // getAdapterPosition can be NO_POSITION (-1) while a layout change is
                        // pending, and the tap is then ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        // A null list reports a null item, which the interface's @Nullable allows.
                        listener.itemClick((data != null) ? data.get(position) : null);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host: itemClick receives the tapped row's item, and linkClick receives
     * the URL of a link tapped inside a row's HTML text.
     */
    public interface OnItemClickListener {
        void itemClick(@Nullable HappyHourListItem item);
        void linkClick(@NonNull String url);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the row's index rather than staying with an
        // item.
        return position;
    }
}
