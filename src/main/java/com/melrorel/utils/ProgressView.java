/*
 * Full-screen semi-transparent overlay showing a loading image above a colored progress ball.
 * Visibility is reference counted: each show raises visibility_count, each hide lowers it, and the
 * view stays VISIBLE until the count returns to zero. Calls from other threads post the change to
 * a Handler. The posted task checks the count again, so a late show or hide cannot undo a newer
 * call. hideAll drops every outstanding show at once.
 */
package com.melrorel.utils;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melrorel.component.MyCustomImageView;
import com.melrorel.component.ProgressBarWithBall;
import com.melrorel.config.Config;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.nationalparks.R;

public class ProgressView extends FrameLayout {
    private int visibility_count = 0;
    long[][] timeOffsets = {{110, 420, 0}, {650,480, 20}, {630, 950, 620}};
    long[][] durations = {{720, 1020, 1280}, {1420, 10450, 1180}, {870, 1450, 1060}};
    long startTime = 0;
    private Paint gray = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyCustomImageView customImageView;
    private ProgressBarWithBall ball;
    private Handler handler;

    public ProgressView(Context context){
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    /**
     * new Handler() binds to the looper of the constructing thread, so the view must be built on
     * the main thread for posted visibility changes to run there.
     */
    public ProgressView(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);

        gray.setColor(0xff808080); // non-transparent gray

        setBackgroundColor(0x80000000); // semi-transparent black

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        customImageView = new MyCustomImageView(context);
        customImageView.init(context, R.drawable.np_loading_glow, Config.wsCompanion);
        layout.addView(customImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        ball = new ProgressBarWithBall(context);
        if(ball != null) {
            ball.init(FragmentHelper.getFirstColor(context));
        }

        layout.addView(ball, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        addView(layout);

        startTime = System.currentTimeMillis();

        handler = new Handler();
    }

    /**
     * Re-initializes the loading image with the same drawable and companion code the constructor
     * uses.
     */
    public void changeLogo(){
        customImageView.init(getContext(), R.drawable.np_loading_glow, Config.wsCompanion);
    }

    public void changeColor(int color){
        if(ball != null){
            ball.init(color);
        }
    }


    /**
     * Example: two shows then one hide leave the count at 1 and the overlay visible; a second hide
     * brings it to 0 and hides it. When the view is already visible, show only increments the
     * count.
     */
    public synchronized void show(){
            visibility_count++;
            Log.i("ProgressView", "show " + visibility_count);
        if(getVisibility() != VISIBLE) {
            if(Looper.myLooper() == Looper.getMainLooper()) {
                setVisibility(VISIBLE);
                Log.i("ProgressView", "ProgressView VISIBLE");
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the posted task, because a hide() may have come in
                        // before the task ran.
                        if(visibility_count > 0) {
                            setVisibility(View.VISIBLE);
                            Log.i("ProgressView", "ProgressView VISIBLE");
                        }
                    }
                });
            }
        }
    }

    /**
     * The count never drops below zero, so surplus hides are not owed back by later shows.
     */
    public synchronized void hide(){
            if (visibility_count > 0)
                visibility_count--;
            Log.i("ProgressView", "hide " + visibility_count);
        if(visibility_count <= 0) {
            if (getVisibility() == VISIBLE) {
                if(Looper.myLooper() == Looper.getMainLooper()) {
                    setVisibility(GONE);
                    Log.i("ProgressView", "ProgressView GONE");
                }else{
                    handler.post(() -> {
                        if(visibility_count <= 0) {
                            if (getVisibility() == VISIBLE) {
                                setVisibility(GONE);
                                Log.i("ProgressView", "ProgressView GONE");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Zeroing first turns hide's decrement into a no-op and lets its zero check pass, so the
     * overlay goes away however many shows were pending.
     */
    public synchronized void hideAll(){
        visibility_count = 0;
        hide();
    }


}
