/*
 * A horizontal scroller with two resting positions: closed at scroll 0, and open at the end of its
 * scroll range. While the finger moves, the platform scroller handles the gesture. On release, the
 * view snaps to whichever state the threshold picks and records it. open and close set the same
 * state from code, and enableScroll can turn touch handling off.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TwoStateHorizontalScrollView extends HorizontalScrollView {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    /**
     * A fraction of the scroll range. From closed, scrolling past 12.5% opens; from open, dropping
     * to 87.5% or below closes. With a range of 200, that means more than 25 px to open and more
     * than 175 px to stay open.
     */
    private static final float THRESHOLD = .125f;

    private int lastState = STATE_CLOSE;
    private boolean scrollEnabled = true;

    public TwoStateHorizontalScrollView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public TwoStateHorizontalScrollView(final Context context,
                                        final AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoStateHorizontalScrollView(final Context context) {
        super(context);
    }
    
    public void enableScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled){
            // Consumes every touch without scrolling while disabled.
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && lastState == STATE_OPEN) {
            // When open, a press on the revealed area at the right returns false, so this view
            // does not take the gesture.
            if (ev.getX() > getWidth() - scrollRange()) {
                return false;
            }

        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {

            float thresh = lastState == STATE_OPEN ? 1 - THRESHOLD : THRESHOLD;
            if (getScrollX() > scrollRange() * thresh) {
                smoothScrollTo(scrollRange(), 0);
                lastState = STATE_OPEN;
            } else {
                lastState = STATE_CLOSE;
                smoothScrollTo(0, 0);
            }
            // Returns without calling the base class, so no fling follows the snap.
            return true;

        }

        return super.onTouchEvent(ev);
    }

    private int scrollRange() {
        int result = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // How much wider the first child is than the space inside the padding offsets; the
            // result is never negative.
            result = Math.max(0, child.getWidth()
                    - (getWidth() - getLeftPaddingOffset() - getRightPaddingOffset()));
        }
        return result;
    }

    /**
     * Scrolls to the open state.
     * @param smooth whether to animate the scroll
     */
    public void open(boolean smooth){
        lastState = STATE_OPEN;
        if(smooth){
            smoothScrollTo(scrollRange(), 0);
        }else{
            scrollTo(scrollRange(), 0);
        }
    }

    public void close(boolean smooth){
        lastState = STATE_CLOSE;
        if(smooth){
            smoothScrollTo(0, 0);
        }else{
            scrollTo(0, 0);
        }
    }

}
