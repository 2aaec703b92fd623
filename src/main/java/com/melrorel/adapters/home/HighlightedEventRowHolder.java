/*
 * Row holder for an upcoming-event banner: it loads or clears the event photo, shows the name, and
 * fills the date line from the event's start and end dates through FragmentHelper. The event
 * object is then set as the row's tag, along with the event banner id, before the click listener
 * is attached.
 */
package com.melrorel.adapters.home;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HighlightedEventRowHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView bg;
    private AppCompatTextView name;
    private AppCompatTextView date;
    private View.OnClickListener onClickListener;

    public HighlightedEventRowHolder(@NonNull View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);
        bg = itemView.findViewById(R.id.image_bg);
        name = itemView.findViewById(R.id.name);
        date = itemView.findViewById(R.id.date);
        this.onClickListener = onClickListener;
    }

    public void bind(EventRealmModel event){
        if(event.getPhotoUrl() != null && event.getPhotoUrl().length() > 0)
            Picasso.get().load(event.getPhotoUrl()).into(bg);
        else {
            // Cancelling before clearing keeps a pending load for an earlier item from filling
            // this recycled row.
            Picasso.get().cancelRequest(bg);
            bg.setImageDrawable(null);
        }
        name.setText(event.getName());

        // The start date is treated as epoch milliseconds and formatted as month/day/year in the
        // device locale.
        String shortFormatedDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(event.getStart_date()));
        String longFormatedDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(event.getStart_date()));

        long start = event.getStart_date();
        long end = event.getEnd_date();
        event.getStart_time();
        event.getEnd_time();

        // The start and end milliseconds go to FragmentHelper together with the formatted start
        // date, and the resulting text is written through FragmentHelper's text setter.
        FragmentHelper.safeSetTextInTextHolder(date, String.format(Locale.US, "%s",  FragmentHelper.prepareDateFormat(shortFormatedDate, longFormatedDate, start, end)));
        long start_time = Long.parseLong(Long.toString(event.getStart_date()));
        CharSequence formatedDate = DateFormat.format("dd MMM yyyy", new Date(start_time));

        itemView.setTag(event);
        itemView.setId(R.id.banner_event);
        itemView.setOnClickListener(onClickListener);
    }
}
