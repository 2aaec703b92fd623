/*
 * Presents DreamEntity items as swipe cells showing a name, a checked-off date and a background
 * image. The adapter works directly on the list given to its constructor, so swapItem and both
 * removeItem methods change that caller-owned list in place before notifying the view. getItem
 * guards against positions past the end. getView falls back to blank text and a placeholder image
 * when no item exists.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.BaseActivity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SwipeReviewAdapter extends BaseAdapter {

    private ArrayList<DreamEntity> data;
    private Context mContext;
    private LayoutInflater inflater;
    public SwipeReviewAdapter(ArrayList<DreamEntity> data, LayoutInflater inflater, Context context)
    {
        this.data = data;
        mContext = context;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public DreamEntity getItem(int position) {
        // Returns null when no list was given or the position is at or past the size.
        return data != null && data.size() > position ? data.get(position) : null;
    }

    @Override
    public long getItemId(final int position) {
        DreamEntity dream_item = getItem(position);
        // -1 marks a position with no item.
        return dream_item != null ? dream_item.getId() : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null){

            convertView = inflater.inflate(R.layout.swipe_dream_cell, parent, false);
        }

        TextView dream_name = (TextView)convertView.findViewById(R.id.dream_name);
        TextView dream_date = (TextView)convertView.findViewById(R.id.dream_date);
        ImageView bg_image = (ImageView)convertView.findViewById(R.id.bg_image);
        DreamEntity item = getItem(position);
        if (item != null) {
            safeSetText(dream_name, item.getCompanyNameWithoutActionVerb());
            LLog.INSTANCE.e("ddaattaa", ""+item.getChecked_off_at());
            // Formats as a three-letter month, a two-digit day and a four-digit year, with month
            // names taken from the device's default locale.
            DateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            // getChecked_off_at is treated as milliseconds since the epoch, which is what the
            // Date(long) constructor expects.
            Date date = new Date(item.getChecked_off_at());


            // The formatted date is passed as the format argument of the dream_date_format string
            // resource.
            safeSetText(dream_date, inflater.getContext().getString(R.string.dream_date_format, sdf.format(date)));


            // Height 0 in resize lets Picasso derive the height from the image's aspect ratio at
            // screen width. onlyScaleDown leaves smaller images at their own size, and the same
            // drawable covers both loading and failure.
            Picasso.get().load(item.getImage(mContext)).resize(BaseActivity.screen_width, 0).onlyScaleDown().centerCrop().error(com.melrorel.nationalparks.R.drawable.noimage320).placeholder(com.melrorel.nationalparks.R.drawable.noimage320).into(bg_image);

        }else{
            dream_name.setText("");
            dream_date.setText("");
            bg_image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage320);
        }

        return convertView;
    }

    /**
     * Skips a missing view and writes an empty string for null text, so neither case throws.
     */
    private void safeSetText(TextView text, String str){
        if (text != null)
        text.setText(str != null ? str : "");
    }

    /**
     * Moves the item at pos to the end; for example [A,B,C] with pos 0 becomes [B,C,A]. Any index
     * at or past the size is ignored.
     */
    public void swapItem(int pos){
        if(data != null && data.size() > pos){
            DreamEntity item = getItem(pos);
            data.remove(pos);
            data.add(item);
            notifyDataSetInvalidated();
        }
    }
    /**
     * Removes by index, ignoring any index at or past the size.
     */
    public void removeItem(int pos){
        if(data != null && data.size() > pos){
            data.remove(pos);
            notifyDataSetInvalidated();
        }
    }

    /**
     * Removes the first element equal to item. Unlike the index forms, it calls
     * notifyDataSetChanged, so the view rebinds its current rows instead of discarding them.
     */
    public void removeItem(DreamEntity item){

        if(data != null && item != null){
            data.remove(item);
            notifyDataSetChanged();
        }
    }
}
