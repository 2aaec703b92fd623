/*
 * Builds a round button in code. Its background is a state list of two ovals, rebuilt whenever a
 * color changes. Its measured size ignores the parent's constraints and comes only from the size
 * setting times the screen density. Icon and title pass straight to the image and the content
 * description.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

/**
 * Round action button of the navbar menu: an icon on a circle of the normal color, of the pressed
 * color while pressed. Size 0 is the normal 56 dp button, 1 the mini 40 dp one. The title is the
 * button's label, read out as its description.
 */
public class CustomFloatingActionButton extends AppCompatImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    /**
     * Opaque ARGB defaults, used until a color setter runs.
     */
    private int colorNormal = 0xFF2196F3;
    private int colorPressed = 0xFF1976D2;
    private int size = SIZE_NORMAL;
    /**
     * Kept only so getTitle can return it.
     */
    private String title;

    public CustomFloatingActionButton(Context context) {
        this(context, null);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the background at once, so the button shows the default colors before any setter
        // is called.
        updateBackground();
    }

    public void setIcon(int res) {
        setImageResource(res);
    }

    public void setTitle(String title) {
        this.title = title;
        setContentDescription(title);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any value other than SIZE_MINI measures as the normal size; requestLayout makes onMeasure
     * run again, and the ovals scale to the new bounds.
     */
    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    /**
     * res is a color resource id, resolved through the view's context.
     */
    public void setColorNormalResId(int res) {
        setColorNormal(ContextCompat.getColor(getContext(), res));
    }

    public void setColorPressedResId(int res) {
        setColorPressed(ContextCompat.getColor(getContext(), res));
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // A state list uses the first state that matches, and the empty state matches every state,
        // so the pressed oval must be added first or it would never show.
        states.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        states.addState(new int[]{}, circle(colorNormal));
        setBackground(states);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: density 2.0 gives 112 px normal and 80 px mini; the cast truncates, so 56 ×
        // 1.33 = 74.48 becomes 74.
        int diameter = (int) ((size == SIZE_MINI ? 40 : 56) * getResources().getDisplayMetrics().density);
        // Both measure specs are ignored, so layout width and height settings do not change the
        // size.
        setMeasuredDimension(diameter, diameter);
    }
}
