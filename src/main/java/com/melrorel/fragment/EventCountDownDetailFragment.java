/*
 * Shows a countdown page for an event, with an HTML description, images, parallax effects and the
 * days, hours and minutes left. A code from the arguments selects either a HomeEntity or a
 * CountDownEntity in Realm, and one of two matching prepare methods fills the same views from it.
 * For future events, setTimer computes the remaining time and schedules itself again;
 * onDestroyView cancels and clears the timer, which ends that chain. The event button carries an
 * EventRealmModel tag that onClick uses to open EventDetailFragment.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melrorel.component.ParallaxScrollView;
import com.melrorel.component.ResourceExtImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.HomeEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class EventCountDownDetailFragment extends BaseFragment {
    private View view;
    private HomeEntity entity;
    private WebView description;
    private ParallaxScrollView parallaxScrollView;
    private ResourceExtImageView topBigImage;
    private ResourceExtImageView topSmallImage;
    /**
     * Event time in epoch milliseconds; it stays 0 until a prepare method sets it.
     */
    private long eventTime = 0;
    private TypefacedTextView dayTV;
    private TypefacedTextView hTV;
    private TypefacedTextView mTV;
    /**
     * Unit sizes in milliseconds; a year is counted as 365 days, with no leap days.
     */
    final long secondInMs = 1000;
    final long minutInMs = secondInMs * 60;
    final long hoursInMs = minutInMs * 60;
    final long daysInMs = hoursInMs * 24;
    final long yearInMs = daysInMs * 365;
    private CountDownEntity countDownEntity;
    /**
     * Replaced on each tick; it becomes null after onDestroyView so that pending ticks stop.
     */
    private Timer timer;


    public EventCountDownDetailFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.event_count_down_detail_fr, container, false);
        // "countDownEvent" is checked first, so when both keys are present only the HomeEntity is
        // loaded; each value is a code string used for the Realm lookup.
        if (getArguments() != null && getArguments().containsKey("countDownEvent")) {
            entity = RealmManager.getSingleObject("code", (String) getArguments().getSerializable("countDownEvent"), HomeEntity.class);
        } else if (getArguments() != null && getArguments().containsKey("countDownNewEntity")) {
            countDownEntity = RealmManager.getSingleObject("code", (String) getArguments().getSerializable("countDownNewEntity"), CountDownEntity.class);
        }
        FragmentHelper.analytic(this, "highlighted.event.screen");
        description = (WebView) view.findViewById(R.id.newsDetailsWebView);
        // A transparent background lets the page behind show through the HTML.
        description.setBackgroundColor(Color.TRANSPARENT);

        parallaxScrollView = (ParallaxScrollView) view.findViewById(R.id.parallexNewsDetails);
        topBigImage = (ResourceExtImageView) view.findViewById(com.facebook.R.id.image);
        topSmallImage = (ResourceExtImageView) view.findViewById(R.id.image_small);

        dayTV = (TypefacedTextView) view.findViewById(R.id.days_nr);
        hTV = (TypefacedTextView) view.findViewById(R.id.hours_nr);
        mTV = (TypefacedTextView) view.findViewById(R.id.mins_nr);

        // If neither entity was found, the layout is returned with its default contents.
        if (entity != null) {
            preperViewFromOldHome();
        } else if (countDownEntity != null) {
            preperViewFromCountEntity();
        }
        return view;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    private void preperViewFromOldHome() {
        if (entity != null) {
            description.loadData(entity.getCountdown_desc(), "text/html", "UTF-8");
            eventTime = entity.getCountdown_datetime();
            topBigImage.setImageUrl(entity.getCountdown_image_on_page());
            topSmallImage.setImageUrl(entity.getCountdown_image_on_home());
            parallaxScrollView.setAlphaChangingLayer(view.findViewById(R.id.alphaChangingAreaNewDetails));
            parallaxScrollView.addAlphaDarkingView(view.findViewById(R.id.alphaDarkingLayer));
            parallaxScrollView.addViewToParallax(view.findViewById(R.id.resizing));
            parallaxScrollView.setImageViewToParallax(topBigImage);
            parallaxScrollView.addViewToParallax(view.findViewById(R.id.image_small));

            // The tag is what onClick reads to open the event; without a linked event, the button
            // is hidden.
            if (entity.getCountdownToEvent() != null) {
                view.findViewById(R.id.event_paget_btn).setTag(entity.getCountdownToEvent());
                view.findViewById(R.id.event_paget_btn).setOnClickListener(this);
            } else {
                view.findViewById(R.id.event_paget_btn).setVisibility(View.GONE);
            }
            // Only future events get a countdown and a date line; for past events the first
            // countdown line is hidden.
            if (eventTime > System.currentTimeMillis()) {
                setTimer();
                final long timestamp = Long.parseLong(Long.toString(eventTime));
                // The pattern gives an abbreviated month, day and year, and the result is then
                // uppercased.
                String date = DateFormat.format("MMM d. yyyy",
                        new Date(timestamp)).toString();

                ((TypefacedTextView) view.findViewById(R.id.date)).setText(date.toUpperCase());
            } else {
                view.findViewById(R.id.counddown_first_line).setVisibility(View.GONE);
            }
        }
    }

    private void preperViewFromCountEntity() {
        if (countDownEntity != null) {
            description.loadData(countDownEntity.getCountdown_desc(), "text/html", "UTF-8");
            eventTime = countDownEntity.getCountdown_datetime();
            topBigImage.setImageUrl(countDownEntity.getCountdown_image_on_page());
            topSmallImage.setImageUrl(countDownEntity.getCountdown_image_on_home());
            parallaxScrollView.setAlphaChangingLayer(view.findViewById(R.id.alphaChangingAreaNewDetails));
            parallaxScrollView.addAlphaDarkingView(view.findViewById(R.id.alphaDarkingLayer));
            parallaxScrollView.addViewToParallax(view.findViewById(R.id.resizing));
            parallaxScrollView.setImageViewToParallax(topBigImage);
            parallaxScrollView.addViewToParallax(view.findViewById(R.id.image_small));

            // Same button rule as the HomeEntity path.
            if (countDownEntity.getCountdownToEvent() != null) {
                view.findViewById(R.id.event_paget_btn).setTag(countDownEntity.getCountdownToEvent());
                view.findViewById(R.id.event_paget_btn).setOnClickListener(this);
            } else {
                view.findViewById(R.id.event_paget_btn).setVisibility(View.GONE);
            }
            // Same rule for future and past events as in preperViewFromOldHome.
            if (eventTime > System.currentTimeMillis()) {
                setTimer();
                final long timestamp = Long.parseLong(Long.toString(eventTime));
                String date = DateFormat.format("MMM d. yyyy",
                        new Date(timestamp)).toString();

                ((TypefacedTextView) view.findViewById(R.id.date)).setText(date.toUpperCase());
            } else {
                view.findViewById(R.id.counddown_first_line).setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }


    private void setTimer() {
        // Remaining time is split by repeated division and remainder; for example, 95,415,000 ms
        // gives 0 years, 1 day, 2 hours, 30 minutes and 15 seconds, and only 1, 2 and 30 are
        // shown.
        long countDownTimer = eventTime - System.currentTimeMillis();

        // Days are what remains after whole 365-day years, so 400 days left shows as 35.
        long nrYears = countDownTimer / yearInMs;
        long leftYears = countDownTimer - (nrYears * yearInMs);

        long nrDays = leftYears / daysInMs;
        long leftDays = leftYears - (nrDays * daysInMs);

        long nrHours = leftDays / hoursInMs;
        long leftHours = leftDays - (nrHours * hoursInMs);

        long nrMins = leftHours / minutInMs;
        long leftMins = leftHours - (nrMins * minutInMs);

        long nrSeconds = leftMins / secondInMs;
        dayTV.setText(Long.toString(nrDays));
        hTV.setText(Long.toString(nrHours));
        mTV.setText(Long.toString(nrMins));

        // Cancelling the previous timer first leaves only one pending tick.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Re-runs every 10 seconds, one new Timer per tick, stopping when the event time passes,
        // the fragment loses its activity or its view is destroyed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view update is posted to
                // the UI thread.
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null timer means the view was destroyed; once the event time has
                            // passed, no new tick is scheduled and the labels keep their last
                            // values.
                            if (timer != null && eventTime > System.currentTimeMillis()) {
                                setTimer();
                            }
                        }
                    });
                }
            }
        }, 10000);

    }

    @Override
    public void onDestroyView() {
        // Cancelling and nulling here stops both the pending task and any tick already posted.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.event_paget_btn) {
            EventRealmModel eventRealmModel = (EventRealmModel) view.getTag();
            // Opens the event details with the tagged event's id under "event_id".
            FragmentHelper.addPage(this, new EventDetailFragment(), "event_id", ((EventRealmModel) view.getTag()).getEventId());
        }
    }
}
