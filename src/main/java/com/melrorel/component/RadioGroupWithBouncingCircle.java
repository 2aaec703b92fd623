/*
 * Radio group that paints a filled circle, in the color from FragmentHelper, behind the checked
 * button. Every check change goes through a wrapping listener that first calls moveCircle and then
 * the caller's listener. moveCircle places the circle directly the first time and animates its
 * centre over 250 ms after that, and onDraw paints it before the buttons are drawn.
 */
package com.melrorel.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.melrorel.fragment.FragmentHelper;

/**
 * Radio group that marks the checked button with a circle behind it; the circle moves to the
 * button checked next.
 */
public class RadioGroupWithBouncingCircle extends RadioGroup {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float circleX = -1;
    private float circleY = -1;
    private ValueAnimator animator;

    public RadioGroupWithBouncingCircle(Context context) {
        super(context);
        // ViewGroups skip onDraw by default, so this turns it on. Passing null installs the
        // wrapper, so moveCircle runs even without an outside listener.
        setWillNotDraw(false);
        setOnCheckedChangeListener(null);
    }

    public RadioGroupWithBouncingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnCheckedChangeListener(null);
    }

    @Override
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener((group, checkedId) -> {
            moveCircle();
            if (listener != null)
                listener.onCheckedChanged(group, checkedId);
        });
    }

    /**
     * Moves the circle to the checked button; before the first layout it waits for the layout.
     */
    public void moveCircle() {
        final View checked = findViewById(getCheckedRadioButtonId());
        if (checked == null)
            return;
        // Child positions are not known before layout, so the call is posted to retry later.
        if (getWidth() == 0) {
            post(this::moveCircle);
            return;
        }
        final float toX = checked.getLeft() + checked.getWidth() / 2f;
        final float toY = checked.getTop() + checked.getHeight() / 2f;
        if (animator != null)
            animator.cancel();
        // A negative x means no circle has been placed yet, so the first placement jumps without
        // animating.
        if (circleX < 0) {
            circleX = toX;
            circleY = toY;
            invalidate();
            return;
        }
        final float fromX = circleX, fromY = circleY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // Interpolates from the starting centre: going from (10,0) to (50,0), f = 0.5 gives x
            // 30.
            circleX = fromX + (toX - fromX) * f;
            circleY = fromY + (toY - fromY) * f;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked == null || circleX < 0)
            return;
        paint.setColor(FragmentHelper.getFirstColor(getContext()));
        // The radius is half the smaller side of the checked button.
        canvas.drawCircle(circleX, circleY, Math.min(checked.getWidth(), checked.getHeight()) / 2f, paint);
    }
}
