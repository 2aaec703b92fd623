/*
 * Shows a map image through one Matrix that holds a uniform scale and translation, and lets the
 * user drag, pinch, double-tap and single-tap it while pins are drawn on top at map-pixel
 * positions. Drags, pinch steps, zoomTo and each frame of the inner animation all edit mMatrix;
 * callers then run cutting() so the image cannot slide past its edges, and the listener hears the
 * new translation and scale. The first setFrame after initialize or setRotation fits the image to
 * the view and sets the minimum scale. onDraw maps each pin through the current scale and
 * translation and picks a circle, number or icon for it.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class ScaleImageViewForMap extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Cap on the absolute matrix scale (screen pixels per image pixel); double-tap and maxZoomTo
     * aim at it, and zoomTo rejects growing factors that would pass it.
     */
    private float MAX_SCALE = 4.0f;

    /**
     * View coordinates of the finger at the previous drag event; each move translates by the
     * difference and then stores the new position.
     */
    private int mPrevMoveX;
    private int mPrevMoveY;
    /**
     * Frame size recorded by setFrame while the layout is unconfigured; zoom centring, clamping
     * and the animation rectangles all use it.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Sole holder of scale and translation; it only ever receives translations and uniform scales,
     * so MSCALE_X is the scale on both axes.
     */
    private Matrix mMatrix;

    /**
     * Fit-inside scale computed in setFrame; keeps its previous value (initially zero) when the
     * drawable has no intrinsic size.
     */
    private float mMinScale;
    /**
     * Scratch array reused by getValue so reading the matrix does not allocate.
     */
    private final float[] mMatrixValues = new float[9];
    /**
     * Taken in initialize only when a drawable is set; otherwise the old values (initially zero)
     * remain.
     */
    private int mIntrinsicWidth;
    private int mIntrinsicHeight;

    /**
     * Last factor zoomTo applied, set to the fit scale in setFrame; it is a relative multiplier,
     * whereas getScale returns the current scale.
     */
    private float mScale;

    /**
     * False after initialize or setRotation; the next setFrame refits the image and sets it, so
     * later layouts keep the user's zoom and pan.
     */
    private boolean mLayoutConfigured;
    /**
     * Set when a second finger lands and cleared on an up event with at most one pointer; while
     * set, single-finger moves do not pan.
     */
    private boolean isScaling;

    private GestureDetector mDetector;
    /**
     * Finger spacing at the previous pinch step, so each move zooms only by the change since the
     * last event.
     */
    private float mPrevDistance;

    /**
     * Pins drawn by onDraw; the list is kept by reference, so later edits to it show on the next
     * redraw.
     */
    private ArrayList<PinsForDrawMap> mCircles;

    private Drawable mCircleDrawable;
    /**
     * Pixel sizes converted from dp in initialize: circle radius 20dp, icon half-width 12dp, icon
     * half-height 15dp, each multiplied by mPinScale when drawn.
     */
    private float mCircleRadius;
    private float mPinWidth;
    private float mPinHeight;
    /**
     * Compared with each pin's id in onDraw to swap disc and label colours; -1 after setRotation.
     */
    private int mSelectedPinId;

    private Paint mTextPaint;
    private Paint mCircleBg;

    String TAG = "ScaleImageViewForMap";

    /**
     * True between the inner animation's start and end callbacks; the animate methods return early
     * while it is set.
     */
    private boolean mAnimated = false;
    /**
     * Chooses which pin size initialize reads from the companion record; only the two-argument
     * constructor sets it.
     */
    private boolean mMainMap = false;

    private boolean drawNumber;

    private LocationClickedListener listener;

    private MapDrawingsEntity mapEntity;

    /**
     * Multiplier for pin sizes read from the companion record; onDraw replaces zero with 1 so pins
     * do not collapse to a point.
     */
    private double mPinScale = 1.0;

    private Context mContext;


    public interface LocationClickedListener {

        /**
         * x and y are image (map) pixels after undoing scale and translation; rawX and rawY are
         * the tap's coordinates within this view.
         */
        void clickedLocation(float x, float y, float rawX, float rawY);

        /**
         * Receives the matrix translation, its scale and the fit scale after drags, each zoomTo
         * and each animation frame.
         */
        void onViewChanged(float translationX, float translationY, float scale, float minScale);
    }

    /**
     * Used for inflation; mMainMap stays false here, so the non-main pin size is used.
     */
    public ScaleImageViewForMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    /**
     * mContext and mMainMap are set before initialize, which builds the gesture detector from the
     * context and picks the pin size from the flag.
     */
    public ScaleImageViewForMap(Context context, boolean mainMap) {
        super(context);
        mContext = context;
        mMainMap = mainMap;
        initialize();
    }


    /**
     * Stores the listener used by the tap and view-change callbacks and loads the map record with
     * this id through RealmManager.
     */
    public void setMapId(int mapId, LocationClickedListener listener) {
        this.listener = listener;
        this.mapEntity = RealmManager.getSingleObject(mapId, MapDrawingsEntity.class);

    }

    /**
     * Re-running initialize replaces the matrix and clears the layout flag, so a new image is
     * refitted on the next setFrame and earlier zoom and pan are dropped.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        initialize();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initialize();


    }

    /**
     * Clears the selected pin and marks the layout unconfigured so the next setFrame refits the
     * image to the current frame size.
     */
    public void setRotation() {
        mSelectedPinId = -1;
        mLayoutConfigured = false;
    }

    /**
     * Runs from both constructors and again on every image change: pin sizes, padding, a fresh
     * matrix, pin scale, intrinsic size, gesture detector and paints.
     */
    private void initialize() {
        mCircleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawing_map_circle);
        mCircleRadius = DrawingMapView.convertDpToPixel(20, getContext());

        mPinWidth = DrawingMapView.convertDpToPixel(12, getContext());
        mPinHeight = DrawingMapView.convertDpToPixel(15, getContext());

        mLayoutConfigured = false;

        // cutting adds this padding to the content height, so panning stops once the image's
        // bottom edge is 140dp above the view's bottom edge.
        int paddingBottom = (int) DrawingMapView.convertDpToPixel(140, getContext());
        this.setPadding(0, 0, 0, paddingBottom);

        // ImageView applies setImageMatrix only in MATRIX scale type, so all zooming and panning
        // here depends on this.
        setScaleType(ImageView.ScaleType.MATRIX);



        mMatrix = new Matrix();
        Drawable drawable = getDrawable();


        // Looks up the companion record by Config.wsCompanion and takes either the main-map or the
        // other pin size from it.
        if (mMainMap) {
            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            mPinScale = companionDetailRealm.getmMainDigitalMapPinSize();

        }else {

            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            mPinScale = companionDetailRealm.getmT2DDigitalMapPinSize();

        }

        // The touch listener is attached only when a drawable exists.
        if (drawable != null) {
            mIntrinsicWidth = drawable.getIntrinsicWidth();
            mIntrinsicHeight = drawable.getIntrinsicHeight();
            setOnTouchListener(this);
        }

        // onTouchEvent feeds this detector first; it handles double-tap zoom and single-tap
        // location reports.
        mDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int scale = Math.round(getScale());

                // Half the zoom range; with a fit scale of 0.5 and MAX 4 it is 1.75, so the
                // midpoint target is 0.5 + 1.75 = 2.25.
                float midValue = (MAX_SCALE - getMinScale()) / 2f;

                // Below the midpoint a double-tap zooms to the midpoint, otherwise to MAX_SCALE;
                // zoomTo takes a factor, so the target is divided by the current scale, e.g. 2.25
                // / 1 from scale 1 or 4 / 3 from scale 3, and the tapped point moves to the view
                // centre before cutting clamps.
                if (getScale() < getMinScale() + midValue) {
                    zoomTo((getMinScale() + (MAX_SCALE - getMinScale()) / 2) / getScale(), (int) e.getX(), (int) e.getY());
                    cutting();
                } else {

                    float scaleZoom = MAX_SCALE / getScale();
                    zoomTo(scaleZoom, (int) e.getX(),
                            (int) e.getY());
                    cutting();
                }

                return super.onDoubleTap(e);
            }


            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                if (e != null) {

                    // Inverts the matrix to get image pixels: at scale 2 with translation -300, a
                    // tap at x 500 maps to (500 + 300) / 2 = 400.
                    float mapX = (e.getX() - getTranslateX()) / getScale();
                    float mapY = (e.getY() - getTranslateY()) / getScale();

                    if (listener != null) {
                        listener.clickedLocation(mapX, mapY, e.getX(), e.getY());
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // Centre-aligned so drawText's x is the pin centre; onDraw changes this paint's colour and
        // size per pin.
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFF000000);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(com.melrorel.mobile.R.dimen.t8));

        mCircleBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleBg.setColor(0xFFFFFFFF);
        // 102 of 255 gives about 40% opacity for the disc behind numbered pins.
        mCircleBg.setAlpha(102);
        mCircleBg.setTextAlign(Paint.Align.CENTER);
        mCircleBg.setTextSize(getResources().getDimensionPixelSize(com.melrorel.mobile.R.dimen.t8));
    }

    /**
     * Runs on each layout, but only while the layout is unconfigured does it record the frame
     * size, compute the fit scale and rebuild the matrix; the base frame is set every time.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        if (!mLayoutConfigured) {
            mWidth = Math.abs(r - l);
            mHeight = Math.abs(b - t);

            float scale = getScale();
            float transX = getTranslateX();
            float transY = getTranslateY();

            mMatrix.reset();

            // The smaller ratio makes the whole image fit: a 1080x1920 view and a 2000x1500 image
            // give min(0.54, 1.28) = 0.54.
            if (mIntrinsicWidth != 0 && mIntrinsicHeight != 0)
                mMinScale = Math.min((float) mWidth / (float) mIntrinsicWidth, (float) mHeight / (float) mIntrinsicHeight);

            mScale = mMinScale;


            float width = (float) mWidth;
            float height = (float) mHeight;
            float aspect = width / height;
            int translateX = 0;
            int translateY = 0;

            // The zero-height test comes first so the aspect division is skipped for an image with
            // no height; the offset chosen here is then adjusted by cutting.
            if (mIntrinsicHeight == 0 || aspect < (float) mIntrinsicWidth / (float) mIntrinsicHeight) {
                translateY = (b - mHeight) / 2;
            } else {
                translateX = (r - mWidth) / 2;
            }

            mMatrix.postTranslate(translateX, translateY);
            setImageMatrix(mMatrix);
            // After reset the matrix scale is 1, so a factor of mMinScale yields exactly the fit
            // scale and passes zoomTo's lower bound; a fit scale above MAX_SCALE is rejected there
            // and the image stays at scale 1.
            zoomTo(mScale, mWidth / 2, mHeight / 2);
            // Clamps the fitted image and centres it on any axis where it is smaller than the
            // view.
            cutting();

            mLayoutConfigured = true;
        }

        return super.setFrame(l, t, r, b);
    }

    /**
     * Copies all nine matrix values into the shared array and returns the one at the given Matrix
     * index constant.
     */
    protected float getValue(Matrix matrix, int whichValue) {

        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    public float getScale() {
        return getValue(mMatrix, Matrix.MSCALE_X);
    }

    public float getTranslateX() {
        return getValue(mMatrix, Matrix.MTRANS_X);
    }

    public float getTranslateY() {
        return getValue(mMatrix, Matrix.MTRANS_Y);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Toggles zoom: at or within 0.1 above the fit scale it zooms to MAX_SCALE, otherwise back to
     * the fit scale; each target is divided by the current scale because zoomTo multiplies.
     */
    protected void maxZoomTo(int x, int y) {

        if (getMinScale() == getScale() || getScale() - getMinScale() <= 0.1f) {
            zoomTo(MAX_SCALE / getScale(), x, y);
        } else {
            zoomTo(getMinScale() / getScale(), x, y);
        }
    }

    /**
     * x and y are pixel offsets from the view centre, converted to map pixels: at scale 2,
     * translation -400, width 1000 and x 100, (400 + 500) / 2 + 100 / 2 = 500.
     */
    public void animateToRelative(int x, int y) {

        int absoluteX = (int) ((-getTranslateX() + mWidth / 2) / getScale() + x / getScale());
        int absoluteY = (int) ((-getTranslateY() + mHeight / 2) / getScale() + y / getScale());
        animateTo(absoluteX, absoluteY);
    }

    /**
     * Animates so that map point (x, y) is centred at the current scale; ignored while another
     * animation is running.
     */
    public void animateTo(int x, int y) {

        if (mAnimated) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(x, y, getScale());
        translateAnimation.setDuration(300);
        startAnimation(translateAnimation);
    }

    /**
     * Like animateTo, but the region ends at the given absolute scale.
     */
    public void animateToAndScale(int x, int y, float scale) {

        if (mAnimated) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(x, y, scale);
        translateAnimation.setDuration(300);
        startAnimation(translateAnimation);
    }

    public void animateToAndScale(int x, int y, float scale, int duration) {

        if (mAnimated) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(x, y, scale);
        translateAnimation.setDuration(duration);

        startAnimation(translateAnimation);
    }

    public void animateToAndScaleMax(int x, int y) {

        if (mAnimated) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(x, y, MAX_SCALE);
        translateAnimation.setDuration(300);

        startAnimation(translateAnimation);
    }

    /**
     * scale is a factor on the current scale, not a target; the call is dropped if the result
     * would fall below the fit scale, or if a factor of 1 or more would pass MAX_SCALE, so a
     * shrinking factor is still applied above the cap.
     */
    public void zoomTo(float scale, int x, int y) {

        if (getScale() * scale < getMinScale()) {
            return;
        }

        if (scale >= 1 && getScale() * scale > MAX_SCALE) {
            return;
        }

        mScale = scale;
        mMatrix.postScale(scale, scale);
        // After scaling about the origin this shift keeps the view centre fixed; the next two move
        // point (x, y) to the centre, e.g. width 1000, x 700, factor 2: 700 → 1400 → 900 → 500.
        mMatrix.postTranslate(-(mWidth * scale - mWidth) / 2, -(mHeight * scale - mHeight) / 2);
        mMatrix.postTranslate(-(x - mWidth / 2) * scale, 0);
        mMatrix.postTranslate(0, -(y - mHeight / 2) * scale);
        setImageMatrix(mMatrix);

        if (listener != null) {
            // Reports the state right after zooming; callers that then run cutting move the matrix
            // again without another report from here.
            listener.onViewChanged(getTranslateX(), getTranslateY(), getScale(), getMinScale());
        }

    }

    /**
     * Clamps the translation so the scaled image leaves no gap at an edge where it is larger than
     * the view, and centres it on an axis where it is smaller.
     */
    public void cutting() {

        int width = (int) (mIntrinsicWidth * getScale());
        // The content height includes the padding, which is what allows the bottom padding gap
        // described in initialize.
        int height = (int) (mIntrinsicHeight * getScale()) + getPaddingBottom() + getPaddingTop();

        // Keeps translation between -(width - mWidth) and 0: width 2000, view 1080 and translation
        // -1000 shift by +80 to -920.
        if (getTranslateX() < -(width - mWidth))
            mMatrix.postTranslate(-(getTranslateX() + width - mWidth), 0);
        if (getTranslateX() > 0)
            mMatrix.postTranslate(-getTranslateX(), 0);
        if (getTranslateY() < -(height - mHeight))
            mMatrix.postTranslate(0, -(getTranslateY() + height - mHeight));
        if (getTranslateY() > 0)
            mMatrix.postTranslate(0, -getTranslateY());
        // When the image is narrower than the view the two checks above first pin the translation
        // to 0, so adding half the gap centres it: width 800 in 1080 ends at 140.
        if (width < mWidth)
            mMatrix.postTranslate((mWidth - width) / 2, 0);
        if (height < mHeight)
            mMatrix.postTranslate(0, (mHeight - height) / 2);
        setImageMatrix(mMatrix);
    }

    /**
     * Distance between (x0, y0) and (x1, y1); the arguments come in x, x, y, y order.
     */
    private float distance(float x0, float x1, float y0, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The view diagonal, used to turn pinch spacing changes into a fraction independent of view
     * size.
     */
    private float dispDistance() {
        return (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight);
    }

    public void setCircles(ArrayList<PinsForDrawMap> circles) {
        setCircles(circles, false);
    }

    public void setCircles(ArrayList<PinsForDrawMap> circles, boolean drawNumber) {
        setCircles(circles, drawNumber, false);

    }

    /**
     * Redraws only when asked, so pins set before the first draw need no invalidate.
     */
    public void setCircles(ArrayList<PinsForDrawMap> circles, boolean drawNumber, boolean callInvalidate) {
        mCircles = circles;
        this.drawNumber = drawNumber;
        if (callInvalidate) {
            invalidate();
        }
    }

    /**
     * Redraws at once so the selected pin's colours swap.
     */
    public void setSelectedPin(int pinId) {
        mSelectedPinId = pinId;
        invalidate();
    }

    /**
     * The gesture detector sees each event first, and any event it consumes skips pan and pinch
     * handling; every event is reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (mDetector.onTouchEvent(event))
            return true;

        int touchCount = event.getPointerCount();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            // getAction keeps the pointer index in its upper bits, so a second finger going down
            // can arrive as 261, ACTION_POINTER_DOWN with index 1.
            case 261: {
                // Two fingers store the starting spacing and begin pinch mode; one finger stores
                // the start point of a drag.
                if (touchCount >= 2) {
                    mPrevDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));

                    isScaling = true;
                } else {
                    mPrevMoveX = (int) event.getX();
                    mPrevMoveY = (int) event.getY();
                }
            }
            // The down cases fall through into this case; the values just stored make this first
            // pass move or zoom by nothing.
            case MotionEvent.ACTION_MOVE: {
                if (touchCount >= 2 && isScaling) {
                    float newDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                    // The spacing change is divided by the diagonal and the factor squared:
                    // spreading 110 px on a 1080x1920 view (diagonal about 2203) gives 0.05 and a
                    // factor of about 1.1025, applied about the view centre.
                    final float distance = (newDistance - mPrevDistance) / dispDistance();
                    mPrevDistance = newDistance;
                    zoomTo(((1.0f + distance) * (1.0f + distance)), mWidth / 2, mHeight / 2);
                    cutting();
                } else if (!isScaling) {
                    // Moves the image by the finger's offset since the last event, then clamps and
                    // reports.
                    int x = mPrevMoveX - (int) event.getX();
                    int y = mPrevMoveY - (int) event.getY();
                    mMatrix.postTranslate(-x, -y);
                    cutting();
                    if (listener != null) {
                        listener.onViewChanged(getTranslateX(), getTranslateY(), getScale(), getMinScale());
                    }
                    mPrevMoveX = (int) event.getX();
                    mPrevMoveY = (int) event.getY();
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // 262 is the matching pointer-up value for index 1.
            case 262: {
                // The count still includes the finger being lifted, so lifting one of two fingers
                // keeps pinch mode until the last finger goes up.
                if (event.getPointerCount() <= 1) {
                    isScaling = false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Hands events delivered to this listener to the base ImageView handling instead of the pan
     * and zoom code in onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Draws the image first, then each pin on top at its map position converted through the
     * current scale and translation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mCircleDrawable is set in initialize and replaced per pin below, so this check mostly
        // skips drawing until pins are set.
        if (mCircleDrawable == null || mCircles == null) {

            return;
        }

        if (mPinScale == 0) {
            mPinScale = 1;
        }

        // 1-based list position, counted before the null checks so skipped entries still use up a
        // number.
        int i = 0;

        for (PinsForDrawMap circle : mCircles) {
            i++;


            if (circle != null && circle.getPosition() != null) {

                PinsPositionDigitalMap position = circle.getPosition();

                if (position != null) {

                    // Map pixels to view pixels, the inverse of the single-tap conversion.
                    float x = position.getMap_x() * getScale() + getTranslateX();
                    float y = position.getMap_y() * getScale() + getTranslateY();

                    // Pins with a positive dream id are drawn in this branch; otherwise a positive
                    // location facility id is needed, and pins with neither are not drawn.
                    if (circle.getDreamObject() != null && circle.getDreamObject().getDream_id() > 0) {

                        if (drawNumber) {
                            mCircleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawing_map_circle);
                            // A square of twice the radius, scaled by mPinScale, centred on the
                            // pin.
                            mCircleDrawable.setBounds((int) (x - mCircleRadius * mPinScale), (int) (y - mCircleRadius * mPinScale), (int) (x + mCircleRadius * mPinScale), (int) (y + mCircleRadius * mPinScale));

                            // The selected pin gets a black disc and white label; others a white
                            // disc and black label.
                            if (mSelectedPinId == circle.getId()) {
                                mCircleBg.setColor(0xFF000000);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFFFFFFFF);
                                }

                            } else {
                                mCircleBg.setColor(0xFFFFFFFF);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFF000000);
                                }

                            }

                            // An opaque setColor resets alpha, so the 40% opacity is applied again
                            // for each pin.
                            mCircleBg.setAlpha(102);
                            // The disc is two-thirds of the circle drawable's radius, both scaled
                            // by mPinScale.
                            canvas.drawCircle(x, y, (float) (mPinScale) * mCircleRadius * 0.66f, mCircleBg);


                            if (drawNumber) {


                                if (mTextPaint != null) {
                                    mTextPaint.setTextSize(mCircleRadius * .75f);

                                    String text = "";

                                    // A position of 0 or more is shown plus one; otherwise the
                                    // list position i is shown.
                                    if (circle.getPositionNumber() > -1) {
                                        text = "" + (circle.getPositionNumber() + 1);
                                    } else {
                                        text = "" + i;
                                    }


                                    // Text size and the quarter-radius downward baseline shift use
                                    // the unscaled radius, roughly centring the digits on the pin.
                                    canvas.drawText(text, x, y + mCircleRadius * 0.25f, mTextPaint);
                                }
                            }

                            // Drawn after the disc and label, so it lies on top of them.
                            mCircleDrawable.draw(canvas);


                        } else if (circle.getDreamObject().getDigital_map_pin() != null && circle.getDreamObject().getDigital_map_pin().length() > 0) {


                            // Digital map pins are square, twice mPinWidth per side times
                            // mPinScale.
                            mCircleDrawable = new BitmapDrawable(getContext().getResources(), circle.getDreamObject().getDigiIconPath());

                            mCircleDrawable.setBounds((int) (x - mPinWidth * mPinScale), (int) (y - mPinWidth * mPinScale), (int) (x + mPinWidth * mPinScale), (int) (y + mPinWidth * mPinScale));
                            mCircleDrawable.draw(canvas);

                        } else if (circle.getDreamObject().getPinIcon() != null && circle.getDreamObject().getPinIcon().length() > 0) {


                            mCircleDrawable = new BitmapDrawable(getContext().getResources(), circle.getDreamObject().getIconPath());

                            // Pin icons use mPinWidth across and mPinHeight vertically, so they
                            // are taller than wide, centred on the point.
                            mCircleDrawable.setBounds((int) (x - mPinWidth * mPinScale), (int) (y - mPinHeight * mPinScale), (int) (x + mPinWidth * mPinScale), (int) (y + mPinHeight * mPinScale));
                            mCircleDrawable.draw(canvas);

                        } else {

                            // Without any icon the pin falls back to the circle; the number is
                            // still drawn only when drawNumber is set.
                            mCircleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawing_map_circle);
                            mCircleDrawable.setBounds((int) (x - mCircleRadius * mPinScale), (int) (y - mCircleRadius * mPinScale), (int) (x + mCircleRadius * mPinScale), (int) (y + mCircleRadius * mPinScale));

                            if (mSelectedPinId == circle.getId()) {
                                mCircleBg.setColor(0xFF000000);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFFFFFFFF);
                                }

                            } else {
                                mCircleBg.setColor(0xFFFFFFFF);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFF000000);
                                }

                            }

                            mCircleBg.setAlpha(102);
                            canvas.drawCircle(x, y, (float) (mPinScale) * mCircleRadius * 0.66f, mCircleBg);


                            if (drawNumber) {


                                if (mTextPaint != null) {
                                    mTextPaint.setTextSize(mCircleRadius * .75f);

                                    String text = "";

                                    if (circle.getPositionNumber() > -1) {
                                        text = "" + (circle.getPositionNumber() + 1);
                                    } else {
                                        text = "" + i;
                                    }


                                    canvas.drawText(text, x, y + mCircleRadius * 0.25f, mTextPaint);
                                }
                            }

                            mCircleDrawable.draw(canvas);

                        }


                    } else if (circle.getLocationObject() != null && circle.getLocationObject().getLocation_facility_id() > 0) {
                        LLog.INSTANCE.e("pin",circle.toString());
                        // Facility pins follow the same order of choices as dream pins: numbered
                        // circle, digital pin, pin icon, then plain circle.
                        if (drawNumber) {
                            mCircleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawing_map_circle);
                            mCircleDrawable.setBounds((int) (x - mCircleRadius * mPinScale), (int) (y - mCircleRadius * mPinScale), (int) (x + mCircleRadius * mPinScale), (int) (y + mCircleRadius * mPinScale));

                            if (mSelectedPinId == circle.getId()) {
                                mCircleBg.setColor(0xFF000000);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFFFFFFFF);
                                }

                            } else {
                                mCircleBg.setColor(0xFFFFFFFF);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFF000000);
                                }

                            }

                            mCircleBg.setAlpha(102);
                            canvas.drawCircle(x, y, (float) (mPinScale) * mCircleRadius * 0.66f, mCircleBg);


                            if (drawNumber) {


                                if (mTextPaint != null) {
                                    mTextPaint.setTextSize(mCircleRadius * .75f);

                                    String text = "";

                                    if (circle.getPositionNumber() > -1) {
                                        text = "" + (circle.getPositionNumber() + 1);
                                    } else {
                                        text = "" + i;
                                    }


                                    canvas.drawText(text, x, y + mCircleRadius * 0.25f, mTextPaint);
                                }
                            }

                            mCircleDrawable.draw(canvas);


                        } else if (circle.getLocationObject().getFacilities_digital_pin() != null && circle.getLocationObject().getFacilities_digital_pin().length() > 0) {


                            // Bounds are set again each frame because the pin's view position and
                            // scale change.
                            mCircleDrawable = circle.getLocationObject().getBitmapDrawableDigitalFacilityMapPin(getContext());

                            mCircleDrawable.setBounds((int) (x - mPinWidth * mPinScale), (int) (y - mPinWidth * mPinScale), (int) (x + mPinWidth * mPinScale), (int) (y + mPinWidth * mPinScale));
                            mCircleDrawable.draw(canvas);

                        } else if (circle.getLocationObject().getFacilities_pin_icon() != null && circle.getLocationObject().getFacilities_pin_icon().length() > 0) {


                            mCircleDrawable = circle.getLocationObject().getBitmapFacilityDrawable(getContext());

                            mCircleDrawable.setBounds((int) (x - mPinWidth * mPinScale), (int) (y - mPinHeight * mPinScale), (int) (x + mPinWidth * mPinScale), (int) (y + mPinHeight * mPinScale));
                            mCircleDrawable.draw(canvas);

                        } else {

                            mCircleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawing_map_circle);
                            mCircleDrawable.setBounds((int) (x - mCircleRadius * mPinScale), (int) (y - mCircleRadius * mPinScale), (int) (x + mCircleRadius * mPinScale), (int) (y + mCircleRadius * mPinScale));

                            if (mSelectedPinId == circle.getId()) {
                                mCircleBg.setColor(0xFF000000);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFFFFFFFF);
                                }

                            } else {
                                mCircleBg.setColor(0xFFFFFFFF);

                                if (mTextPaint != null) {
                                    mTextPaint.setColor(0xFF000000);
                                }

                            }

                            mCircleBg.setAlpha(102);
                            canvas.drawCircle(x, y, (float) (mPinScale) * mCircleRadius * 0.66f, mCircleBg);


                            if (drawNumber) {


                                if (mTextPaint != null) {
                                    mTextPaint.setTextSize(mCircleRadius * .75f);

                                    String text = "";

                                    if (circle.getPositionNumber() > -1) {
                                        text = "" + (circle.getPositionNumber() + 1);
                                    } else {
                                        text = "" + i;
                                    }


                                    canvas.drawText(text, x, y + mCircleRadius * 0.25f, mTextPaint);
                                }
                            }

                            mCircleDrawable.draw(canvas);
                        }

                    }
                }
            }
        }
    }

    /**
     * Moves the visible region from where it is now to a region centred on a map point at a target
     * scale by interpolating that region's corners in map pixels each frame.
     */
    private class TranslateAnimation extends Animation implements Animation.AnimationListener {

        private float mToX;
        private float mToY;
        private float mEndScale;

        private float mStartLeft;
        private float mStartRight;
        private float mStartTop;
        private float mStartBottom;

        private float mEndLeft;
        private float mEndRight;
        private float mEndTop;
        private float mEndBottom;

        private RectF mViewRect;
        private RectF mMapRect;

        /**
         * toX and toY are map pixels to centre on; endScale is the absolute scale to finish at.
         */
        TranslateAnimation(float toX, float toY, float endScale) {

            mToX = toX;
            mToY = toY;
            mEndScale = endScale;

            setAnimationListener(this);

            // Destination for setRectToRect; it uses the measured size while the region rectangles
            // use mWidth and mHeight.
            mViewRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // The currently visible map region in map pixels, found by inverting the matrix at
            // each view edge.
            mStartLeft = -getTranslateX() / getScale();
            mStartRight = (-getTranslateX() + mWidth) / getScale();
            mStartTop = -getTranslateY() / getScale();
            mStartBottom = (-getTranslateY() + mHeight) / getScale();

            // The end region is the view size divided by the end scale, centred on the target:
            // view 1000x1600, scale 2, target (800, 600) give left 550, right 1050, top 200,
            // bottom 1000.
            mEndLeft = mToX - (mWidth / 2) / mEndScale;
            mEndRight = mToX + (mWidth / 2) / mEndScale;
            mEndTop = mToY - (mHeight / 2) / mEndScale;
            mEndBottom = mToY + (mHeight / 2) / mEndScale;

            mMapRect = new RectF();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {

            // Each corner moves linearly as interpolatedTime runs from 0 to 1.
            mMapRect.left = mStartLeft + (mEndLeft - mStartLeft) * interpolatedTime;
            mMapRect.right = mStartRight + (mEndRight - mStartRight) * interpolatedTime;
            mMapRect.top = mStartTop + (mEndTop - mStartTop) * interpolatedTime;
            mMapRect.bottom = mStartBottom + (mEndBottom - mStartBottom) * interpolatedTime;

            // CENTER keeps a uniform scale and centres the region, so the matrix stays scale plus
            // translation; cutting then clamps it and the listener is told each frame.
            mMatrix.setRectToRect(mMapRect, mViewRect, Matrix.ScaleToFit.CENTER);
            setImageMatrix(mMatrix);
            cutting();
            if (listener != null) {
                listener.onViewChanged(getTranslateX(), getTranslateY(), getScale(), getMinScale());
            }

        }

        @Override
        public void onAnimationStart(Animation animation) {

            mAnimated = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            mAnimated = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
