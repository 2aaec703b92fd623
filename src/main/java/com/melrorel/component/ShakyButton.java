/*
 * A button-like frame that shows centred text and can shrink to the width of an overlaid progress
 * spinner, then grow back. toProgress() fades the text out and the spinner in while a
 * ValueAnimator rewrites the layout width down to the spinner's measured width, saving the old
 * width in a field. fromProgress() restores the background, reverses the fades and animates the
 * width back up to that saved value. mState gates the two calls so each runs only from the states
 * it checks, and shake() moves the view sideways regardless of state.
 */
package com.melrorel.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.melrorel.activity.MyApplication;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.nationalparks.R;

/**
 * Button that collapses to a progress spinner and expands back; states move NORMAL or EXPAND to
 * COLLAPSE via toProgress() and COLLAPSE or PROGRESS to EXPAND via fromProgress().
 */
public class ShakyButton extends FrameLayout {
    private static final int[] PRESSED = new int[]{android.R.attr.state_pressed};
    /**
     * Sideways offsets, in steps of mShakeDistance, that shake() moves the button through.
     */
    private static float[] SHAKE = new float[]{-0.5f, -1f, -0.5f, 0, 0.5f, 1f, 0.5f, 0,-0.5f, -1f, -0.5f, 0, 0.5f, 1f, 0.5f, 0, -0.5f, -1f, -0.5f, 0, 0.5f, 1f, 0.5f, 0};
    private ColorStateList mBgColors;
    /**
     * Ten density-independent pixels in px, set in init(), for example 30px at density 3; each
     * SHAKE entry is multiplied by it.
     */
    private int mShakeDistance;

    private enum STATE {
        NORMAL, COLLAPSE, PROGRESS, EXPAND, SHAKE;
    }

    private STATE mState = STATE.NORMAL;

    private AppCompatTextView mText;
    private ProgressBar mProgress;
    private RectF mNormalRect;
    private Paint mBgPaint;
    private int mAnimationValue;
    private boolean mShakeAfterExpand;
    private Drawable bgDrawable;
    /**
     * Width measured just before collapsing; the expand animation grows back to it.
     */
    private int width;
    private ValueAnimator mCollapseAnim;


    private String mStringText;

    public ShakyButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShakyButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ShakyButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    private void init(@Nullable AttributeSet attributeSet) {

        if (attributeSet != null&&getContext()!=null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShakyButton);
            // Index 0 of the styleable holds the label text, applied to the inner text view below.
            mStringText = typedArray.getString(0);
            typedArray.recycle();
        }
        final float density = getResources().getDisplayMetrics().density;

        setWillNotDraw(false);
        mNormalRect = new RectF();

        setBackground(getResources().getDrawable(com.melrorel.mobile.R.drawable.rounded_button_app));

        mShakeDistance = (int) (10 * density);

        mText = new AppCompatTextView(getContext());
        Typeface typeface = ResourcesCompat.getFont(getContext(),
                com.melrorel.mobile.R.font.opensans_bold);

        mText.setTypeface(typeface);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (mStringText != null) {
            mText.setText(mStringText);
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mText, lp);

        mProgress = new ProgressBar(getContext());
        // Both children are centred on top of each other; the spinner starts fully transparent so
        // only the text shows.
        mProgress.setAlpha(0);
        mProgress.getIndeterminateDrawable().setColorFilter(FragmentHelper.getFirstColor(MyApplication.getAppContext()), PorterDuff.Mode.MULTIPLY);

        LayoutParams lpProgress = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mProgress, lpProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                // Redraw on press and release so the pressed look updates; the event is still
                // handled by FrameLayout.
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    public void shake() {
        // Leaves the state as it is, so toProgress() and fromProgress() still work afterwards.
        ValueAnimator anim = ValueAnimator.ofFloat(SHAKE);
        // Each entry times mShakeDistance becomes translationX, so at 20px the view moves through
        // -10, -20, -10, 0, 10, 20, 10, 0 three times within 500ms and ends back at 0.
        anim.addUpdateListener(valueAnimator -> setTranslationX((Float) valueAnimator.getAnimatedValue() * mShakeDistance));
        anim.setDuration(500);
        anim.start();
        invalidate();
    }


    private ValueAnimator getanimation(){
        // Saved for getanimation2(); both widths come from the last measure, so the view must
        // already be laid out.
        width = getMeasuredWidth();
        int toWidth = mProgress.getMeasuredWidth();
        ValueAnimator anim = ValueAnimator.ofInt(getMeasuredWidth(), mProgress.getMeasuredWidth());
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            // The background is dropped only once the width reaches the spinner's; going from
            // 300px to 48px it stays until the animated value hits 48.
            if (val <= toWidth) {
                setBackground(null);
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Writing layoutParams.width each frame requests a new layout at that exact pixel
            // width; getLayoutParams() must be non-null, so the view has to be attached to a
            // parent.
            layoutParams.width = val;
            setLayoutParams(layoutParams);
        });
        anim.setDuration(300);
        return anim;
    }

    private ValueAnimator getanimation2(){
        // Grows from the spinner width back to the saved width; COLLAPSE is only set by
        // toProgress(), which records that width first.
        ValueAnimator anim = ValueAnimator.ofInt(mProgress.getMeasuredWidth(), width);
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = val;
            // The final frame leaves an exact pixel width in the layout params in place of any
            // earlier setting.
            setLayoutParams(layoutParams);
        });
        anim.setDuration(500);
        return anim;
    }

    public void toProgress() {
        // Ignored unless NORMAL or EXPAND, so repeated calls do not restart the collapse.
        if (mState == STATE.NORMAL || mState == STATE.EXPAND) {
            ViewCompat.animate(mText).alpha(0f).setDuration(300).start();
            mCollapseAnim = getanimation();
            mCollapseAnim.start();

            ViewCompat.animate(mProgress).alpha(1f).setDuration(300).start();
            mState = STATE.COLLAPSE;
            // Clicks are off while collapsed and turned back on in fromProgress().
            setClickable(false);
            invalidate();
        }
    }

    public boolean isProgress() {
        return mState == STATE.PROGRESS;
    }

    public void fromProgress(boolean shakeAfterExpand) {
        if (mState == STATE.PROGRESS || mState == STATE.COLLAPSE) {
            // A collapse still running is cancelled, so it cannot drop the background set here.
            if (mCollapseAnim != null) mCollapseAnim.cancel();
            if (bgDrawable != null) {
                // A drawable given through setText(int, Drawable) wins over the default rounded
                // background, since the collapse removed the background.
                setBackground(bgDrawable);
            } else {
                setBackground(getResources().getDrawable(com.melrorel.mobile.R.drawable.rounded_button_app));
            }
            ViewCompat.animate(mProgress).alpha(0f).setDuration(300).start();
            ValueAnimator anim = getanimation2();
            anim.start();
            ViewCompat.animate(mText).alpha(1f).setDuration(300).start();
            mState = STATE.EXPAND;
            mShakeAfterExpand = shakeAfterExpand;
            setClickable(true);
            invalidate();
        }
    }

    public void setText(int resId) {
        mText.setText(resId);
    }

    public void setText(int resId, Drawable drawable) {
        setBackground(drawable);
        // Remembered so fromProgress() can put it back after the collapse clears the background.
        bgDrawable = drawable;
        mText.setText(resId);
    }

    public String getText() {
        return mText.getText().toString();
    }

    public void setBackgroundResourceColor(@ColorRes int colorRes) {
        // Resolves the resource to a color and goes through the override below.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Tints the background drawable, a tint that stays when the collapse and expand swap it; the
     * paint is only stored for onDraw().
     */
    @Override
    public void setBackgroundColor(int color) {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(color);
        mBgPaint.setStyle(Paint.Style.FILL);
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }
}
