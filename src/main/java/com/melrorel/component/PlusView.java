package com.melrorel.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.fragment.FragmentHelper;

/**
 * Header shape of the add-a-thing-to-do screen, in three phases: 0 a plus in a circle (search),
 * 1 a box (details), 2 a thick box (the last step). Each run*Animation returns an animator that
 * morphs between two phases; the phase changes when it ends.
 */
public class PlusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int animationPhase = 0;
    /** 0 plus, 1 box, 2 thick; fractions while morphing. */
    private float shape = 0;

    public PlusView(Context context) {
        super(context);
    }

    public PlusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getAnimationPhase() {
        return animationPhase;
    }

    /**
     * Bottom of the plus circle in this view's pixels, or -1 before the view has a size.
     */
    public int getCircleBottom() {
        if (getHeight() == 0)
            return -1;
        return getPaddingTop() + circleRadius() * 2;
    }

    private int circleRadius() {
        int w = getWidth() - getPaddingStart() - getPaddingEnd();
        return Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom()) / 4;
    }

    public Animator runPlusToBoxAnimation() {
        return morph(0, 1);
    }

    public Animator runBoxToPlusAnimation() {
        return morph(1, 0);
    }

    public Animator runBoxToThickAnimation() {
        return morph(1, 2);
    }

    public Animator runThickToPlusAnimation() {
        return morph(2, 0);
    }

    private Animator morph(final int from, final int to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            shape = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationPhase = to;
                shape = to;
                invalidate();
            }
        });
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = FragmentHelper.getFirstColor(getContext());
        float left = getPaddingStart(), right = getWidth() - getPaddingEnd();
        float top = getPaddingTop();
        float r = circleRadius();
        float cx = (left + right) / 2, cy = top + r;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        float stroke = r / 6 * (1 + Math.max(0, shape - 1));
        paint.setStrokeWidth(stroke);
        // From a circle around the plus (shape 0) to a box filling the view (shape 1 and up).
        float f = Math.min(shape, 1);
        rect.set(cx - r - (cx - r - left) * f, top, cx + r + (right - cx - r) * f, top + 2 * r + (getHeight() - getPaddingBottom() - top - 2 * r) * f);
        float corner = r * (1 - f) + r / 4 * f;
        canvas.drawRoundRect(rect, corner, corner, paint);
        if (f < 1) {
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, paint);
            canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, paint);
        }
    }
}
