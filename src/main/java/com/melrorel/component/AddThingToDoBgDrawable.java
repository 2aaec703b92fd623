/*
 * Draws a filled background that is either a circle or a rounded box, then erases two rounded bars
 * out of it with a clearing paint, so the mark shows as transparent holes. The first draw for a
 * canvas size builds fixed geometry: the circle, the box, home positions for the bars of a plus,
 * and an L-shaped pair of bars. The public start methods return animators that rewrite the shared
 * fields bgRadius, bgRectF, cutAreaName, cutAreaDesc, rotate and rotateLine, and request redraws.
 * draw reads those fields on every frame. The start methods need one prior draw, because until
 * then every rectangle is null.
 */
package com.melrorel.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melrorel.mobile.R;

public class AddThingToDoBgDrawable extends Drawable {

    private static final String TAG = "PlusView_BG";

    private static final long DEFAULT_ANIMATION_DURATION = 500;

    public static final int NEED_RESET_CANVAS_RATATION = 0;
    private static final int NEED_ROTATE_TO_THICK = 1;
    private static final int ROTATED_TO_THICK = 2;


    // at this time, all size is in px value
    private int widthShape = 200;
    private int heightShape = 200;
    private int radiusShape = 100;

    /**
     * Outer margin of 10 dp. It is the gap above the circle and the inset of the box from each
     * canvas edge, and it is subtracted once before halving bgRadius.
     */
    private int paddingOther;

    /**
     * Gap of 20 dp between a shape's edge and the ends of its bars. prepareBgParameter drops it to
     * 1 dp when bgRadius is smaller: a 40 px canvas at density 1 gives bgRadius (40 - 10) / 2 =
     * 15, which is below 20.
     */
    private int paddingInner;
    /**
     * Canvas size seen at the last draw. The first draw overwrites it because bgRectF is still
     * null then.
     */
    private int width = 100;
    private int height = 100;
    private Paint backgroundPaint;
    /**
     * Uses CLEAR mode, so whatever it draws becomes fully transparent pixels instead of paint. Its
     * color therefore has no visible effect.
     */
    private Paint transparentPaint;
    /**
     * cutAreaName and cutAreaDesc are the two bars cut on each frame, and the animators mutate or
     * replace them. The Plus, Box and Thick rectangles are targets built once.
     */
    private RectF cutAreaDesc;
    private RectF cutAreaName;
    private RectF cutAreaPlusName;
    private RectF cutAreaPlusDesc;
    private RectF cutAreaBoxDesc;
    private RectF cutAreaBoxName;
    private RectF cutAreaThickName;
    private RectF cutAreaThickDesc;
    /**
     * Bar thickness, set to bgRadius / 20 when first prepared. -1 means it has not been computed
     * yet.
     */
    private int plusSmallValue = -1;
    private int plusBigValue = -1;
    private float density = 1.0f;
    /**
     * Side length of the circle's square, not a radius. drawBG uses half of it as the corner
     * radius, which turns the square bgRectF into a circle. -1 means compute on the next
     * preparation. The radius animations overwrite it later.
     */
    private int bgRadius = -1;

    /**
     * The rectangle that is actually drawn. The morph animations move its edges toward
     * circleBgRectF or boxBgRectF, and those two stay fixed.
     */
    private RectF bgRectF = null;
    private RectF circleBgRectF;
    private RectF boxBgRectF;

    /**
     * Degrees applied to the whole cut-out mark around the circle's center. 0 means upright.
     */
    private int rotate = NEED_RESET_CANVAS_RATATION;

    private int canvasState = -1;
    private Context context;

    /**
     * Extra degrees applied only to the cutAreaName bar, and only while canRotateLine is true.
     * changeRotateLine sets that flag on its first update, and the background morph methods clear
     * it.
     */
    private int rotateLine = NEED_RESET_CANVAS_RATATION;
    private boolean canRotateLine;

    public AddThingToDoBgDrawable(Context context) {
        this.context = context;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context,R.color.plus_bg));
        backgroundPaint.setStyle(Paint.Style.FILL);

        // keep the default density of 1 if it cannot be read
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (NullPointerException e) {
        }

        paddingOther = calculateDpToPx(10);
        paddingInner = calculateDpToPx(20);

        transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


    }

    @Override
    public void draw(Canvas canvas) {
        // The cached shape is prepared on the first draw and again whenever width or height differs
        // from the last draw. Every prepared rectangle is also
        // built only once while null, so later size changes do not resize them.
        if (bgRectF == null || width != canvas.getWidth() || height != canvas.getHeight()) {
            width = canvas.getWidth();
            height = canvas.getHeight();
            prepareBgParameter();
        }


        // The background is drawn first and the clearing pass runs after it, so the bars erase
        // pixels from the shape just drawn.
        drawBG(canvas);
        clipMark(canvas);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }

    /**
     * Alpha and color filter reach only the background paint. The cut-outs use CLEAR and stay
     * transparent either way.
     */
    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }


    /**
     * The corner radius uses integer division, so 95 gives 47. With the 95 px square from the
     * first preparation this draws a circle. After the box morph sets bgRadius to 20 dp, the
     * stretched rectangle gets 10 dp corners.
     */
    private void drawBG(Canvas canvas) {
        canvas.drawRoundRect(bgRectF, bgRadius / 2, bgRadius / 2, backgroundPaint);

    }


    /**
     * Each value is computed only while it still holds its unset marker (-1 or null), so repeated
     * calls keep earlier results. For a 200 x 200 canvas at density 1: paddingOther is 10,
     * paddingInner 20, bgRadius (200 - 10) / 2 = 95, plusSmallValue 4, the circle (52, 10, 147,
     * 105) and the box (10, 10, 190, 190).
     */
    private void prepareBgParameter() {
        if (bgRadius < 0) {
            bgRadius = (Math.min(width, height) - paddingOther) / 2;
        }

        if (bgRadius < paddingInner) {
            paddingInner = calculateDpToPx(1);
        }

        /*
        Define the height of Plus - mark
         */
        if (plusSmallValue < 0) {
            plusSmallValue = bgRadius / 20;
        }
        /*
        Define the length of Plus - mark
         */
        if (plusBigValue < 0) {
            plusBigValue = Math.min(width, height) - paddingInner * 2;
        }
        /*
        Define the bound of circle on which the plus mark settle
         */
        if (bgRectF == null) {
            // The circle is centered horizontally but sits paddingOther below the top instead of
            // being centered vertically.
            int left = (width - bgRadius) / 2;
            int top = paddingOther;
            bgRectF = new RectF(left, top, left + bgRadius, top + bgRadius);
        }


        if (circleBgRectF == null) {
            int left = (width - bgRadius) / 2;
            int top = paddingOther;
            circleBgRectF = new RectF(left, top, left + bgRadius, top + bgRadius);
        }
        if (boxBgRectF == null) {
            boxBgRectF = new RectF(paddingOther,
                    paddingOther,
                    width - paddingOther,
                    height - paddingOther);
        }

        /*
            Define the cut rect on box
            for the line
         */
        if (cutAreaDesc == null) {
            // Horizontal bar centered in the circle and inset by paddingInner at both ends: (72,
            // 55.5, 127, 59.5) in the example. height() / 2 is a float, while plusSmallValue / 2
            // uses integer division.
            cutAreaDesc = new RectF((int) circleBgRectF.left + paddingInner,
                    circleBgRectF.top + circleBgRectF.height() / 2 - plusSmallValue / 2,
                    (int) circleBgRectF.right - paddingInner,
                    circleBgRectF.top + circleBgRectF.height() / 2 + plusSmallValue / 2);
        }
        if (cutAreaName == null) {
            // Vertical bar through the circle's center: (97.5, 30, 101.5, 85) in the example.
            // Crossed with cutAreaDesc, it forms the plus.
            cutAreaName = new RectF(circleBgRectF.left + circleBgRectF.width() / 2 - plusSmallValue / 2,
                    (int) circleBgRectF.top + paddingInner,
                    circleBgRectF.left + circleBgRectF.width() / 2 + plusSmallValue / 2,
                    (int) circleBgRectF.bottom - paddingInner);
        }

        /*
        Define the cut rect for the plus - mark
         */

        if (cutAreaPlusDesc == null) {
            // Separate rectangles with the same edges as the two plus bars, kept as fixed home
            // positions. The animators read them as start or end values while moving cutAreaName
            // and cutAreaDesc.
            cutAreaPlusDesc = new RectF((int) circleBgRectF.left + paddingInner,
                    circleBgRectF.top + circleBgRectF.height() / 2 - plusSmallValue / 2,
                    (int) circleBgRectF.right - paddingInner,
                    circleBgRectF.top + circleBgRectF.height() / 2 + plusSmallValue / 2);
        }
        if (cutAreaPlusName == null) {
            cutAreaPlusName = new RectF(circleBgRectF.left + circleBgRectF.width() / 2 - plusSmallValue / 2,
                    (int) circleBgRectF.top + paddingInner,
                    circleBgRectF.left + circleBgRectF.width() / 2 + plusSmallValue / 2,
                    (int) circleBgRectF.bottom - paddingInner);
        }
       /*
        Define the cut rect for the box
        */
        if (cutAreaBoxDesc == null) {
            // The same two bars, laid out across the box rectangle instead of the circle.
            cutAreaBoxDesc = new RectF((int) boxBgRectF.left + paddingInner,
                    boxBgRectF.top + boxBgRectF.height() / 2 - plusSmallValue / 2,
                    (int) boxBgRectF.right - paddingInner,
                    boxBgRectF.top + boxBgRectF.height() / 2 + plusSmallValue / 2);
        }
        if (cutAreaBoxName == null) {
            cutAreaBoxName = new RectF(boxBgRectF.left + boxBgRectF.width() / 2 - plusSmallValue / 2,
                    (int) boxBgRectF.top + paddingInner,
                    boxBgRectF.left + boxBgRectF.width() / 2 + plusSmallValue / 2,
                    (int) boxBgRectF.bottom - paddingInner);
        }

       /*
        Define the cut on circle
        */
        if (cutAreaThickDesc==null){
            // Vertical bar shifted right of the circle's center by paddingInner / 3. It runs from
            // paddingInner below the top to just past the middle. In the example centerX is 99.5 +
            // 6 = 105.5, giving (103.5, 30, 107.5, 70).
            float centerX=circleBgRectF.left + circleBgRectF.width() / 2+paddingInner/3;
            cutAreaThickDesc=new RectF(centerX- plusSmallValue/2,
                    (int) circleBgRectF.top + paddingInner,
                    centerX+plusSmallValue/2,
                    (int) circleBgRectF.top + bgRadius/2+ (paddingInner*2)/3);
        }
        if (cutAreaThickName==null){
            // Short horizontal bar on the bottom edge of cutAreaThickDesc, which must already be
            // built. It ends at that bar's right side and starts one third of that bar's height
            // left of centerX: (92.17, 66, 107.5, 70) in the example. The two bars form an L,
            // which boxToThickAnimation shows turned by 45 degrees.
            float centerX=circleBgRectF.left + circleBgRectF.width() / 2+paddingInner/3;
            cutAreaThickName=new RectF(centerX-cutAreaThickDesc.height()/3,
                    (int)cutAreaThickDesc.bottom-plusSmallValue,
                    centerX+plusSmallValue/2,
                    (int)(cutAreaThickDesc.bottom));
        }
    }

    /**
     * Paths are rebuilt on each frame from the current bar rectangles. cutAreaName alone is first
     * turned by rotateLine, then both bars are turned by rotate, both around the circle's center
     * (99.5, 57.5 in the example), even when the background is the box. A corner radius of half
     * the thickness rounds the bar ends fully.
     */
    private void clipMark(Canvas canvas) {

        Path destinate = new Path();
        Path lineDest = new Path();
        Path plusHori = new Path();



        lineDest.addRoundRect(cutAreaName,plusSmallValue/2,plusSmallValue/2, Path.Direction.CCW);
        lineDest.close();
        plusHori.addRoundRect(cutAreaDesc,plusSmallValue/2,plusSmallValue/2, Path.Direction.CCW);
        plusHori.close();
        Matrix matrix=new Matrix();
        matrix.postRotate(rotateLine,circleBgRectF.left + circleBgRectF.width() / 2,
                circleBgRectF.top + circleBgRectF.height() / 2);
        if (canRotateLine){
            lineDest.transform(matrix);
        }
        destinate.addPath(lineDest);
        destinate.addPath(plusHori);
        destinate.close();
        Matrix matrix1=new Matrix();
        matrix1.postRotate(rotate,circleBgRectF.left + circleBgRectF.width() / 2,
                circleBgRectF.top + circleBgRectF.height() / 2);
        destinate.transform(matrix1);
        canvas.drawPath(destinate,transparentPaint);





    }


    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    private int calculateDpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Resets both rotations and clears canRotateLine. It then runs together, for 500 ms, the
     * corner shrink to 20 dp, bgRectF stretching to boxBgRectF, and the bars moving to the
     * caller's rectangles: cutAreaName to leftDescRect and cutAreaDesc to rightDescRect. All start
     * values are read when this method runs, not when the animator starts.
     */
    public Animator startCircleBoxAnimation(RectF leftDescRect, RectF rightDescRect) {
        AnimatorSet animatorSet = new AnimatorSet();
        canvasState=-1;
        rotate=NEED_RESET_CANVAS_RATATION;
        rotateLine=NEED_RESET_CANVAS_RATATION;
        canRotateLine=false;
        animatorSet.setDuration(DEFAULT_ANIMATION_DURATION);
        animatorSet.playTogether(
                changeRadiusBG(bgRadius, calculateDpToPx(20)),
                changeRect(bgRectF, bgRectF, boxBgRectF),
                plusToBoxAnimation(cutAreaName, leftDescRect, cutAreaDesc, rightDescRect));
        return animatorSet;
    }

    /**
     * Reverse morph. The radius goes to min(width, height) / 2, which is 100 in the example, and
     * bgRectF returns to circleBgRectF. The bars are left where they are.
     */
    public Animator startBoxCircleAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        canvasState=-1;
        rotate=NEED_RESET_CANVAS_RATATION;
        rotateLine=NEED_RESET_CANVAS_RATATION;
        canRotateLine=false;
        animatorSet.setDuration(DEFAULT_ANIMATION_DURATION);
        animatorSet.playTogether(
                changeRadiusBG(bgRadius,Math.min(width,height)/2),
                changeRect(bgRectF,bgRectF,circleBgRectF));
        return animatorSet;
    }

    /**
     * Replaces cutAreaName and cutAreaDesc with new zero-size rectangles at the L's starting
     * edges, so an earlier animator still holding the old objects no longer changes what is drawn.
     * Java evaluates the arguments left to right: startBoxCircleAnimation resets rotate to 0, then
     * boxToThickAnimation sets it to 45 at once. The mark is therefore drawn turned from the next
     * frame, before the sequence reaches the L.
     */
    public Animator startBoxThickAnimation(){
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.setDuration(DEFAULT_ANIMATION_DURATION);
        cutAreaName=new RectF(cutAreaThickName.left,cutAreaThickName.top,cutAreaThickName.left,cutAreaThickName.bottom);
        cutAreaDesc=new RectF(cutAreaThickDesc.left,cutAreaThickDesc.bottom,cutAreaThickDesc.right,cutAreaThickDesc.bottom);
        animatorSet.playSequentially(startBoxCircleAnimation(),boxToThickAnimation());
        return animatorSet;
    }

    /**
     * Plays the L-to-cross steps, then turns the whole mark back to 0. The turn starts from
     * rotate's value when this method runs, which is 45 after startBoxThickAnimation, and the end
     * result is an upright plus.
     */
    public Animator startThickToPlusAnimation(){
        AnimatorSet set=new AnimatorSet();
        set.setDuration(DEFAULT_ANIMATION_DURATION);
        rotateLine=-90;
        set.playSequentially(thickToCrossAnimation(),changeRotateBG(rotate,0));
        return set;
    }
    /**
     * The background returns to the circle while the bars slide from their current edges to the
     * plus home positions. Both parts run together.
     */
    public Animator startBoxPlusAnimation(){
        /*
        Box to Cross
         */
        AnimatorSet set=new AnimatorSet();
        set.setDuration(DEFAULT_ANIMATION_DURATION);
        set.playTogether(startBoxCircleAnimation(),boxToPlusAnimation(cutAreaName,cutAreaPlusName
        ,cutAreaDesc,cutAreaPlusDesc));
        return set;
    }

    /**
     * Bottom edge of the circle in pixels, 105 in the example. Returns -1 before the first draw
     * has built it.
     */
    public int getCircleEnd(){
        if (circleBgRectF!=null){
            return (int)circleBgRectF.bottom;
        }
        return -1;
    }

    /**
     * Animates the corner radius of the background.
     */
    private Animator changeRadiusBG(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // No redraw is requested here. The new radius appears through the invalidateSelf
                // calls of the rectangle animators played alongside it.
                bgRadius = (int) valueAnimator.getAnimatedValue();

            }
        });

        return animator;
    }
    private Animator changeRotateBG(int start,int end){
        ValueAnimator valueAnimator=ValueAnimator.ofInt(start,end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // In startThickToPlusAnimation this runs with no rectangle animator beside it, so
                // it must request its own redraw.
                rotate=(int)valueAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });
        return valueAnimator;
    }
    private Animator changeRotateLine(int start,int end){
        ValueAnimator valueAnimator=ValueAnimator.ofInt(start,end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Setting the flag on update, not when the animator is built, keeps the bar
                // unturned until this animator actually runs.
                canRotateLine=true;
                rotateLine=(int)valueAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });
        return valueAnimator;
    }

    /**
     * Animates each edge of target separately, from start's value to end's value as read now.
     * start may be target itself, which takes a snapshot of its current edges. Returns an empty
     * set if any rectangle is null. Only the bottom listener calls invalidateSelf, and the other
     * edges, updated on the same frames, rely on that redraw.
     */
    private Animator changeRect(final RectF target, final RectF start, final RectF end) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (target == null || start == null || end == null) {
            return animatorSet;
        }
        ValueAnimator leftAnimation = ValueAnimator.ofFloat(start.left, end.left);
        leftAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.left = (float) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator rightAction = ValueAnimator.ofFloat(start.right, end.right);
        rightAction.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.right = (float) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator topAnimation = ValueAnimator.ofFloat(start.top, end.top);
        topAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.top = (float) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator bottomAnimation = ValueAnimator.ofFloat(start.bottom, end.bottom);
        bottomAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.bottom = (float) valueAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });


        animatorSet.playTogether(leftAnimation, rightAction, bottomAnimation, topAnimation);

        return animatorSet;
    }

    /**
     * Integer counterpart for Rect, with the same null rule and the redraw on bottom updates.
     */
    private Animator changeRect(final Rect target, final Rect start, final Rect end) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (target == null || start == null || end == null) {
            return animatorSet;
        }

        ValueAnimator leftAnimation = ValueAnimator.ofInt(start.left, end.left);
        leftAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.left = (int) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator rightAction = ValueAnimator.ofInt(start.right, end.right);
        rightAction.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.right = (int) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator topAnimation = ValueAnimator.ofInt(start.top, end.top);
        topAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.top = (int) valueAnimator.getAnimatedValue();

            }
        });
        ValueAnimator bottomAnimation = ValueAnimator.ofInt(start.bottom, end.bottom);
        bottomAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.bottom = (int) valueAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });


        animatorSet.playTogether(leftAnimation, rightAction, bottomAnimation, topAnimation);

        return animatorSet;
    }

    /**
     * Each bar starts from its fixed plus home position, not from its current place, so a bar
     * lying elsewhere jumps home on the first frame.
     */
    private Animator plusToBoxAnimation(RectF leftDesTarget, RectF leftDes, RectF rightDesTarget, RectF rightDescEnd) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator leftDesAnimator = changeRect(leftDesTarget, cutAreaPlusName, leftDes);
        Animator rightDesAnimator = changeRect(rightDesTarget, cutAreaPlusDesc, rightDescEnd);
        animatorSet.playTogether(leftDesAnimator, rightDesAnimator);
        return animatorSet;
    }
    /**
     * Each bar starts from its own current edges, so the move is continuous.
     */
    private Animator boxToPlusAnimation(RectF leftDesTarget, RectF leftDes, RectF rightDesTarget, RectF rightDescEnd) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator leftDesAnimator = changeRect(leftDesTarget, leftDesTarget, leftDes);
        Animator rightDesAnimator = changeRect(rightDesTarget, rightDesTarget, rightDescEnd);
        animatorSet.playTogether(leftDesAnimator, rightDesAnimator);
        return animatorSet;
    }
    /**
     * Sets rotate to 45 as soon as it is built. After a 50 ms delay (10% of 500), the two bars
     * grow one after the other. The short bar grows right from plusSmallValue wide to its full
     * length, with right going from 96.17 to 107.5. The long bar then grows up from plusSmallValue
     * tall, with top going from 66 to 30.
     */
    private Animator boxToThickAnimation(){
        AnimatorSet set=new AnimatorSet();
        rotate=45;
        canvasState=NEED_ROTATE_TO_THICK;
        set.playSequentially(changeRect(cutAreaName,new RectF(cutAreaThickName.left,cutAreaThickName.top,cutAreaThickName.left
                +plusSmallValue,cutAreaThickName.bottom),cutAreaThickName),
                changeRect(cutAreaDesc,new RectF(cutAreaThickDesc.left,cutAreaThickDesc.bottom-plusSmallValue,cutAreaThickDesc.right
                ,cutAreaThickDesc.bottom),cutAreaThickDesc));
        set.setStartDelay((long) (DEFAULT_ANIMATION_DURATION*0.1));
        return set;
    }
    /**
     * Runs three steps in order. First, cutAreaName shrinks to middleName, the small square where
     * the L's bars meet: (103.5, 66, 107.5, 70) in the example. Next, both bars stretch to the
     * vertical plus bar cutAreaPlusName. Last, cutAreaName is turned from 0 to -90 degrees so it
     * lies horizontal across the still vertical cutAreaDesc.
     */
    private Animator thickToCrossAnimation(){
        AnimatorSet set=new AnimatorSet();
        AnimatorSet aSet=new AnimatorSet();
        rotateLine=45;
        RectF middleName=new RectF(cutAreaThickDesc.left,cutAreaThickName.top,cutAreaThickDesc.right,cutAreaThickName.bottom);
        aSet.playTogether(changeRect(cutAreaName,middleName,cutAreaPlusName),
                changeRect(cutAreaDesc,cutAreaDesc,cutAreaPlusName));
        AnimatorSet rotateLineSet=new AnimatorSet();
        rotateLineSet.playTogether(changeRotateLine(0,-90));
        set.playSequentially(changeRect(cutAreaName,cutAreaName,middleName),aSet,rotateLineSet);
        return set;
    }



}
