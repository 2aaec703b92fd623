/*
 * A popup window that dismisses itself a fixed time after it is shown, five seconds by default.
 * Each show method starts or restarts a delayed dismiss on a Handler. The window registers itself
 * as its own dismiss listener so it can cancel the pending call, then forwards to any listener the
 * caller set. Two of the show methods also remember the x offset, so update(int) can move the
 * popup vertically while keeping its horizontal position.
 */
package com.melrorel.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class TimeClosePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Handler mHandler;
    /**
     * Delay in milliseconds; a value of zero or less turns off the automatic close.
     */
    private long closeDelayTime = 5000;
    private OnDismissListener mOnDismissListener;
    private View mView;
    private int mX;

    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public TimeClosePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(View contentView) {
        super(contentView);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setOnDismissListener(this);
    }

    public TimeClosePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setOnDismissListener(this);
        this.mView = contentView;
    }

    public TimeClosePopupWindow(int width, int height) {
        super(width, height);
        setOnDismissListener(this);
    }

    private void initTimer() {
        if (closeDelayTime > 0) {
            // Created on first use with the calling thread's looper, so the first show must happen
            // on a looper thread such as the main thread.
            if (mHandler == null)
                mHandler = new Handler();
            // Removing before posting means a repeated show restarts the countdown instead of
            // queueing a second dismiss.
            mHandler.removeCallbacks(closeRunnable);
            mHandler.postDelayed(closeRunnable, closeDelayTime);
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only the window itself is registered with PopupWindow. Any other listener is stored and
        // called from onDismiss, so a caller cannot replace the timer cleanup.
        if (onDismissListener == this)
            super.setOnDismissListener(this);
        else
            this.mOnDismissListener = onDismissListener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        initTimer();
        this.mX = xoff;
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        initTimer();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        initTimer();
        this.mX = x;
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Reuses the x stored by the last showAsDropDown(View, int, int) or showAtLocation call. The
     * -1 values keep the current width and height, and true forces the update.
     */
    public void update(int y) {
        update(mX, y, -1, -1, true);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }

    @Override
    public void onDismiss() {
        // Cancels the pending close so a manual dismiss does not leave a callback queued.
        if (mHandler != null) {
            mHandler.removeCallbacks(closeRunnable);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
