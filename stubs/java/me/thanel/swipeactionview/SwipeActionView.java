/*
 * Stand-in for SwipeActionView (me.thanel; a UI widget that no reachable registry serves). A row that can be swiped sideways to reveal its options.
 * The last child is the row's content and moves with the finger; the other children lie behind
 * it: those placed at the end (layout_gravity end or right) are revealed by a swipe to the left,
 * those at the start by a swipe to the right, and those with no side by either. A swipe past half
 * of what it reveals is reported to the listener, which keeps the options shown or sends the row
 * back; a shorter swipe goes back by itself.
 */
package me.thanel.swipeactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeActionView extends FrameLayout {

    private static final long SETTLE_MILLIS = 200;

    private SwipeGestureListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;

    public SwipeActionView(Context context) {
        this(context, null);
    }

    public SwipeActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeGestureListener(SwipeGestureListener listener) {
        this.listener = listener;
    }

    public void moveToOriginalPosition(long duration) {
        View content = content();
        if (content != null) {
            content.animate().translationX(0).setDuration(duration).start();
        }
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far a swipe to the left (or to the right) may go: the widest child it reveals. */
    private int reach(boolean left) {
        int reach = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int side = gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            boolean revealed = left ? side != Gravity.LEFT : side != Gravity.RIGHT;
            if (child.getVisibility() != GONE && revealed) {
                reach = Math.max(reach, child.getWidth());
            }
        }
        return reach;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startSwipe(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return swiping;
            default:
                return false;
        }
    }

    private void startSwipe(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        View content = content();
        startTranslation = content == null ? 0 : content.getTranslationX();
        swiping = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startSwipe(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - downX;
                content.animate().cancel();
                content.setTranslationX(Math.max(-reach(true), Math.min(reach(false), translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(content);
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    private void settle(View content) {
        float translation = content.getTranslationX();
        boolean left = translation < 0;
        int reach = reach(left);
        boolean goBack = true;
        if (reach > 0 && Math.abs(translation) > reach / 2f) {
            goBack = listener == null
                    || (left ? listener.onSwipedLeft(this) : listener.onSwipedRight(this));
        }
        content.animate().translationX(goBack ? 0 : (left ? -reach : reach)).setDuration(SETTLE_MILLIS).start();
    }
}
