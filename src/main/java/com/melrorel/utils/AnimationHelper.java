/*
 * Static helpers that build Android animators for views: translations, scaling, fades, shakes,
 * text-color fades and height or width changes. Most builders return an unstarted Animator for the
 * caller to start or combine. When the view is null they return a do-nothing ValueAnimator instead
 * of null. The collapse and expand helpers start their animators themselves and drive the size
 * through the view's layout params.
 */
package com.melrorel.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.melrorel.activity.BaseActivity;

public class AnimationHelper {

    /**
     * Starts from the view's current center in parent coordinates. Width and height are halved
     * with integer division, so left 10 and width 101 give startX 60.
     */
    public static Animator goToPoint(View v, float endX, float endY) {
        float startX = 0;
        float startY = 0;
        if (v != null) {
            startX = v.getLeft() + v.getWidth() / 2;
            startY = v.getTop() + v.getHeight() / 2;
        }
        return goToPoint(v, endX, startX, endY, startY, false);
    }

    /**
     * Translates by the distance between the two points: from center (100, 200) to end (300, 250)
     * gives deltas 200 and 50. With return_back the view jumps to that offset and animates back to
     * zero. Otherwise it animates from its current translation to the offset.
     */
    public static Animator goToPoint(View v, float endX, float startX, float endY, float startY, boolean return_back) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (v != null) {
            float deltaX = endX - startX;
            float deltaY = endY - startY;
            ObjectAnimator x;
            ObjectAnimator y;


            if (return_back) {
                x = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, deltaX, 0);
                y = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, deltaY, 0);
            } else {
                x = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, deltaX);
                y = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, deltaY);
            }
            animatorSet.playTogether(x, y);

        }
        return animatorSet;
    }

    public static Animator shrinkAnimation(final View view) {
        return shrinkAnimation(view, false);
    }

    /**
     * Scales both axes together from 1 to 0, or from 0 to 1 when grow is true, and requests layout
     * on every frame.
     */
    public static Animator shrinkAnimation(final View view, boolean grow) {
        Animator animator;
        if (view != null) {
            ValueAnimator valueAnimator;
            if (grow) {
                valueAnimator = ValueAnimator.ofFloat(0, 1);
            } else {
                valueAnimator = ValueAnimator.ofFloat(1, 0);
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float value = (float) animation.getAnimatedValue();
                    view.setScaleX(value);
                    view.setScaleY(value);
                    view.requestLayout();
                }
            });
            animator = valueAnimator;
        } else {
            animator =  ValueAnimator.ofInt(0);
        }
        return animator;

    }

    /**
     * Uses the same per-frame scaling between caller-chosen values; for example, 1 to 0.5 halves
     * the view.
     */
    public static Animator shrinkAnimation(final View view, float start, float which_state) {
        Animator animator;
        if (view != null) {
            ValueAnimator valueAnimator;

            valueAnimator = ValueAnimator.ofFloat(start, which_state);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float value = (float) animation.getAnimatedValue();
                    view.setScaleX(value);
                    view.setScaleY(value);
                    view.requestLayout();
                }
            });
            animator = valueAnimator;
        } else {
             animator = ValueAnimator.ofInt(0);
        }
        return animator;

    }

    /**
     * A positive TRANSLATION_X moves the view right. The view starts a full
     * BaseActivity.screen_width to the right of its laid-out place and slides back to zero.
     */
    public static Animator  goFromLeftAnimation(View v) {
        Animator animator;
        if (v != null) {
            animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, BaseActivity.screen_width,0);

        } else animator = ValueAnimator.ofInt(0,100);
        return animator;
    }

    public static Animator fadeOut(View v) {
        return fadeOut(v, false);
    }

    /**
     * With a single target value the animator starts from the view's current alpha, so restore
     * fades to 1 from wherever the alpha is now.
     */
    public static Animator fadeOut(View v, boolean restore) {
        Animator animator;
        if (v != null) {
            animator = ObjectAnimator.ofFloat(v, View.ALPHA, restore?1:0);
        } else animator = ValueAnimator.ofInt(0,100);
        return animator;
    }

    /**
     * Targets a fixed height of 200 px, so a view shorter than that grows instead. The animator
     * starts immediately.
     */
    public static void animateCollapsing(final View view) {
        createHeightAnimator(view, view.getHeight(), 200)
                .start();
    }

    public static void animateCollapsing(final View view, int end_h) {
        createHeightAnimator(view, view.getHeight(), end_h)
                .start();
    }

    // set use_height to false, if uses width
    public static void animateCollapsing(boolean use_height, final View view, int value_to) {
        if (use_height) {
            createHeightAnimator(view, view.getHeight(), value_to)
                    .start();
        } else {
            createWidthAnimator(view, view.getWidth(),value_to).start();
        }
    }

    /**
     * Visibility is set before the parent check, so a view without a parent becomes visible but is
     * not animated.
     */
    public static void animateExpanding(final View view) {
        view.setVisibility(View.VISIBLE);

        View parent = (View) view.getParent();
        if (parent == null)
            return;


        // The parent's inner width is the upper bound. The height spec is UNSPECIFIED, so the view
        // reports its full content height.
        int maxWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int maxHeight = 150;

        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.UNSPECIFIED));
        // start from the collapsed height and grow to the measured height
        createHeightAnimator(view, 150, view.getMeasuredHeight())
                .start();


    }

    /**
     * The view must already have layout params. Height is set to start before the first frame so
     * the old height does not show. Each frame writes the value back through setLayoutParams,
     * which triggers layout. The animation runs for 200 ms.
     */
    public static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.getLayoutParams().height = start;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);

            LLog.INSTANCE.e("value", ""+value);
        });
        return animator;
    }

    /**
     * Unlike the height version, this does not change visibility. It changes the width in place
     * and calls requestLayout, and it runs for 400 ms.
     */
    public static ValueAnimator createWidthAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().width = value;
                view.requestLayout();
            }
        });
        return animator;
    }


    /**
     * Interpolates with ArgbEvaluator over 300 ms, so start and end must be packed ARGB Integers.
     * A non-null view must be a RadioButton, or the cast in the listener throws.
     */
    public static ValueAnimator valueAnimator(final View view, Object start, Object end) {


        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (view != null)
                    ((RadioButton) view).setTextColor((int) animation.getAnimatedValue());

            }
        });
        return animator;

    }

    /**
     * REVERSE with 11 repeats gives 12 runs of 50 ms, 600 ms in total, alternating 0 to delta and
     * back. The even run count ends at translation 0.
     */
    public static Animator shakeAnimation(View v, float delta) {
        Animator animator;
        if (v != null) {
            ObjectAnimator x = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0, delta);
            x.setRepeatMode(ValueAnimator.REVERSE);
            x.setRepeatCount(11);
            x.setDuration(50);

            animator = x;
        } else {
            animator =  ValueAnimator.ofInt(0);
        }
        return animator;
    }



}
