/*
 * Wraps PopupWindow so that it is always its own dismiss listener and forwards each dismissal to
 * at most one external listener. It also records the x coordinate passed when showing, so
 * update(y) can move the window vertically while keeping that x and the current size.
 */
package com.melrorel.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class FilterPopUpWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private int mX;
    private OnDismissListener mOnDismissListener;
    private View mView;
    private Handler mHandler;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Passing this itself stores null, which keeps onDismiss from calling itself endlessly;
        // the platform window is always given this object.
        mOnDismissListener = onDismissListener == this ? null : onDismissListener;
        super.setOnDismissListener(this);
    }

    public FilterPopUpWindow(View contentView) {
        super(contentView);
        // Each constructor routes through the override above, so the stored external listener
        // starts as null.
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setOnDismissListener(this);
        mView = contentView;
    }

    public FilterPopUpWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnDismissListener(this);
    }

    public FilterPopUpWindow(int width, int height) {
        super(width, height);
        setOnDismissListener(this);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Stores the horizontal offset for later use by update(y).
        mX = xoff;
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // This overload leaves mX at whatever an earlier show stored.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mX = x;
        super.showAtLocation(parent, gravity, x, y);
    }

    public void update(int y) {
        // Width and height of -1 keep the current size, and true forces the update even when
        // nothing else changed.
        super.update(mX, y, -1, -1, true);
    }

    @Override
    public View getContentView() {
        // Returns the view currently held by the platform window.
        return super.getContentView();
    }

    @Override
    public void onDismiss() {
        // Forwards the dismissal only when an external listener was registered.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
