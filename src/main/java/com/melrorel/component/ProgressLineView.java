package com.melrorel.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melrorel.fragment.FragmentHelper;

/**
 * Time line of a trivia question. increasing() fills the line over the given seconds (the lead-in,
 * with the time hidden), decreasing() empties it over the question's seconds and reports the
 * seconds left every second; each runs its end action when it finishes unless stopped.
 */
public class ProgressLineView extends View {

    public interface ProgressLineListener {
        /**
         * @param hide        1 while the lead-in runs, when no time is shown; else 0
         * @param secondsLeft seconds left of the countdown
         */
        void onProgress(int hide, int secondsLeft);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ProgressLineListener listener;
    private ValueAnimator animator;
    private float level = 0;
    private boolean counting;
    private int lastReported = -1;
    private long elapsed;

    public ProgressLineView(Context context) {
        super(context);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProgressLineListener(ProgressLineListener listener) {
        this.listener = listener;
    }

    public void increasing(int seconds, Runnable onEnd) {
        run(0f, 1f, seconds, false, onEnd);
    }

    public void decreasing(int seconds, Runnable onEnd) {
        run(1f, 0f, seconds, true, onEnd);
    }

    private void run(float from, float to, final int seconds, final boolean countdown, final Runnable onEnd) {
        stop();
        counting = countdown;
        lastReported = -1;
        elapsed = 0;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(Math.max(seconds, 0) * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            level = (float) a.getAnimatedValue();
            elapsed = a.getCurrentPlayTime();
            invalidate();
            int left = countdown ? (int) Math.ceil(seconds - a.getCurrentPlayTime() / 1000f) : seconds;
            if (listener != null && left != lastReported) {
                lastReported = left;
                listener.onProgress(countdown ? 0 : 1, Math.max(left, 0));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null)
                    onEnd.run();
            }
        });
        animator.start();
    }

    /**
     * Seconds gone since the countdown started; 0 when none ran.
     */
    public int getTime() {
        return counting ? (int) (elapsed / 1000) : 0;
    }

    public void stop() {
        if (animator != null)
            animator.cancel();
    }

    public void pause() {
        if (animator != null)
            animator.pause();
    }

    public void resume() {
        if (animator != null)
            animator.resume();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(FragmentHelper.getFirstColor(getContext()));
        canvas.drawRect(0, 0, getWidth() * level, getHeight(), paint);
    }
}
