/*
 * Row holder that shows a countdown to an event time and keeps it current. bind loads or clears
 * the background and sets the description. It then either starts the refresh cycle through
 * setTimer or shows zeros for an event already reached. setTimer splits the remaining milliseconds
 * into days, hours and minutes and runs again ten seconds later, going back to the UI thread
 * through the activity. The eventTime and timer fields are shared between bind and the timer
 * thread.
 */
package com.melrorel.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.CountDownEntity;
import com.melrorel.mobile.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownRowHolder extends RecyclerView.ViewHolder {
    final   long secondInMs = 1000;
    final long minutInMs = secondInMs * 60;
    final long hoursInMs = minutInMs * 60;
    final long daysInMs = hoursInMs * 24;
    /**
     * A year is taken as exactly 365 days; these constants drive the split in setTimer.
     */
    final long yearInMs = daysInMs * 365;

    /**
     * Target time in epoch milliseconds; each tick reads it again, so binding this holder to
     * another item changes what later ticks count down to.
     */
    private long eventTime;
    private Timer timer;

    private Context context;
    private View.OnClickListener clickListener;

    private AppCompatImageView image_bg;

    private AppCompatTextView name;
    private AppCompatTextView days_num;
    private AppCompatTextView hours_num;
    private AppCompatTextView min_num;
    private Activity activity;

    public CountDownRowHolder(@NonNull View itemView, Context context, View.OnClickListener clickListener, Activity activity) {
        super(itemView);
        this.activity = activity;
        this.context = context;
        this.clickListener = clickListener;
        image_bg = itemView.findViewById(R.id.image_bg);
        name = itemView.findViewById(R.id.name);
        days_num = itemView.findViewById(R.id.days_num);
        hours_num = itemView.findViewById(R.id.hours_num);
        min_num = itemView.findViewById(R.id.min_num);
    }

    public void bind(CountDownEntity item){
        if(item.getCountdown_image_on_home() != null && item.getCountdown_image_on_home().length() > 0)
            Picasso.get().load(item.getCountdown_image_on_home()).into(image_bg);
        else {
            // Cancelling any pending load keeps a recycled row from receiving the previous item's
            // image.
            Picasso.get().cancelRequest(image_bg);
            image_bg.setImageDrawable(null);
        }

        eventTime = item.getCountdown_datetime();
        name.setText(item.getCountdown_desc());

        // Past or current events show zero in the countdown fields, and no timer runs.
        if(eventTime > System.currentTimeMillis())
            setTimer();
        else {
            // Stops a cycle left over from an earlier item bound to this holder.
            if(timer != null)
                timer.cancel();
            days_num.setText("0");
            hours_num.setText("0");
            min_num.setText("0");
        }
        itemView.setTag(item);
        itemView.setOnClickListener(clickListener);
        itemView.setId(R.id.banner_count_down);
    }

    private void setTimer(){
        long diff = eventTime- System.currentTimeMillis();
        // Whole years are taken off first and are not shown, so days is what remains within the
        // year. Example: 400 days, 5 hours and 30 minutes left give year 1, days 35, hours 5 and
        // minutes 30.
        long year = diff / yearInMs;
        diff = diff - (year*yearInMs);
        long days = diff / daysInMs;
        diff = diff - (days*daysInMs);
        long hours = diff / hoursInMs;
        diff = diff - (hours*hoursInMs);
        long min = diff / minutInMs;
        diff = diff - (min*minutInMs);
        long sec = diff / secondInMs;

        days_num.setText(String.format(Locale.ENGLISH, "%d", days));
        hours_num.setText(String.format(Locale.ENGLISH, "%d", hours));
        min_num.setText(String.format(Locale.ENGLISH, "%d", min));

        // Refresh the countdown every 10 seconds while the event is still ahead
        if(timer != null)
            timer.cancel();
        timer = new Timer();
        // Every call replaces the Timer with a new one that fires once; the next tick comes from calling setTimer
        // again on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(activity != null)
                    activity.runOnUiThread(() -> {
                        if(eventTime > System.currentTimeMillis())
                            setTimer();
                    });
            }
        }, 10 * 1000);
    }

}
