/*
 * Builds a vertical menu of round buttons around one "+" button that the constructor creates.
 * Every other child added later goes through the addView override, which places it on the expand
 * side and hides it while the menu is closed. toggle(), expand() and collapse() all go through
 * setExpanded, which shows or hides every non-add child and turns the "+" 45 degrees. The setm*
 * setters restyle the add button and its PlusDrawable and set the direction for later adds.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Navbar menu of round buttons: a "+" button that, tapped, shows the buttons added to the menu
 * (up or down, by the expand direction) and hides them again; collapse() hides them.
 */
public class NavbarButtons extends LinearLayout {

    public static final int EXPAND_UP = 0;
    public static final int EXPAND_DOWN = 1;

    /**
     * The only child that setExpanded never hides.
     */
    private final CustomFloatingActionButton addButton;
    private final PlusDrawable plus = new PlusDrawable();
    private boolean expanded;
    private int expandDirection = EXPAND_UP;
    private int labelsStyle;

    public NavbarButtons(Context context) {
        this(context, null);
    }

    public NavbarButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addButton = new CustomFloatingActionButton(context);
        addButton.setImageDrawable(plus);
        addButton.setOnClickListener(v -> toggle());
        // Calls the parent's addView directly, so the add button skips the override and stays
        // visible; -1 appends it.
        super.addView(addButton, -1, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Menu buttons go on the side the menu opens to, hidden until it opens.
        int addIndex = indexOfChild(addButton);
        // Position follows the direction, not the index passed in. Upward: with [A, +], adding B
        // inserts at the add button's index 1, giving [A, B, +]. Downward: with [+, A], B is
        // appended, giving [+, A, B].
        super.addView(child, expandDirection == EXPAND_DOWN ? getChildCount() : addIndex, params);
        // A new button matches the current state, so one added while open is shown at once.
        child.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void toggle() {
        if (expanded)
            collapse();
        else
            expand();
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != addButton)
                child.setVisibility(expanded ? VISIBLE : GONE);
        }
        // A 45 degree turn makes the plus read as a cross while the menu is open.
        addButton.setRotation(expanded ? 45 : 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setmAddButtonColorNormal(int color) {
        addButton.setColorNormal(color);
    }

    public void setmAddButtonColorPressed(int color) {
        addButton.setColorPressed(color);
    }

    public void setmAddButtonPlusColor(int color) {
        // The drawable only reads its paint in draw(), so the button is invalidated to redraw with
        // the new colour.
        plus.paint.setColor(color);
        addButton.invalidate();
    }

    public void setmAddButtonSize(int size) {
        addButton.setSize(size);
    }

    public void setmAddButtonStrokeVisible(boolean visible) {
        // 4 dp converted to pixels with the screen density; hidden means zero elevation.
        addButton.setElevation(visible ? 4 * getResources().getDisplayMetrics().density : 0);
    }

    /**
     * Only buttons added afterwards use the new direction; existing children keep their places.
     */
    public void setmExpandDirection(int direction) {
        expandDirection = direction;
    }

    public void setmLabelsStyle(int style) {
        labelsStyle = style;
    }

    /**
     * Exposes LinearLayout's protected params conversion so callers can build params for buttons
     * they add.
     */
    public ViewGroup.LayoutParams generateNavbarLayoutParams(ViewGroup.LayoutParams params) {
        return generateLayoutParams(params);
    }

    /** The "+" on the add button. */
    private static class PlusDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlusDrawable() {
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            // Each arm is a quarter of the shorter side and the stroke a third of an arm; for
            // example, 48 by 48 bounds give arms of 12 and a stroke of 4, so the plus spans 24
            // pixels each way.
            float arm = Math.min(w, h) / 4;
            paint.setStrokeWidth(arm / 3);
            float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
            canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the two lines are painted and the rest stays clear, so the drawable reports
            // itself as translucent.
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
