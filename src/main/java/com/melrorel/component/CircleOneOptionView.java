/*
 * Draws a horizontal row of selectable circles joined by short lines, with a label under each
 * circle and the thick drawable over the chosen circle. onMeasure builds the geometry into
 * figures, where even indexes hold circle bounds and odd indexes hold line segments, and
 * valueChange records how much of each figure is drawn so far. drawAnimation starts a two-phase
 * animation that onDraw drives by invalidating itself each frame: ANIMATION_0 sweeps each upper
 * half-circle and grows each line from left to right, then ANIMATION_1 completes the circles and
 * shrinks the lines from right to left. Labels and the selection are drawn only in FINISH, and
 * only in that state are touch taps handled; a tap on a circle reports the old and new item
 * positions to the listener. Colors come from a stored branding record when it has one, otherwise
 * from resources.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.RealmManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CircleOneOptionView extends View {


    private Paint itemPaint;
    private Paint circlePaint;

    private VectorDrawableCompat thick;

    private String[] itemsName;
    /**
     * Bounds for each cell in left-to-right order: even indexes are square circle bounds, odd
     * indexes are zero-height line segments at the circles' vertical centre. The second animation
     * phase moves line ends inward, and only a rebuild outside FINISH restores them.
     */
    private ArrayList<RectF> figures;


    /**
     * Content size in pixels after onMeasure subtracts padding, not the measured view size.
     */
    private int width;
    private int height;
    /**
     * Progress counter for the figure being animated; it grows by 10 * speed per frame and returns
     * to 0 when that figure completes.
     */
    private int delta;
    /**
     * How much of each figure is drawn, indexed like figures: sweep angle in degrees for circles
     * (0 to 360), length in pixels for lines.
     */
    private int[] valueChange;
    /**
     * Number of labels, set from the loaded string array; it fixes the cell count through
     * getAllItemSize.
     */
    private int count;
    /**
     * Index into figures of the figure the animation is currently advancing.
     */
    private int currentDraw = 0;

    private float density;

    public static final int START = -1;
    public static final int ANIMATION_0 = 1;
    public static final int ANIMATION_1 = 2;
    public static final int FINISH = 3;
    private static final int FINISHED = 4;

    /**
     * START draws nothing, the two animation states redraw every frame, and FINISH draws the final
     * picture.
     */
    private int state = START;
    /**
     * The -1 here and in itemTextSize and speed means the value is not loaded yet; init fills each
     * one only while it is still negative.
     */
    private int spaceBetweenCircleAndLine = -1;
    /**
     * Index into figures of the selected circle, so it is even for a circle; the item position is
     * this value divided by 2.
     */
    private int selectedItem = 0;
    private float itemTextSize = -1;
    private float speed = -1;


    private OnItemChangeListener listener;

    private long startClickTime;
    /**
     * Longest time in milliseconds from press to release that still counts as a tap.
     */
    private static final  int MAX_CLICK_DURATION = 200;

    @Retention(RetentionPolicy.SOURCE)
    public @interface canvasState {
    }


    /**
     * Receives item positions in circle order, starting at 0, not figure indexes.
     */
    public interface OnItemChangeListener{
        void onItemChange(int oldPosition, int newPosition);
    }

    public int getState() {
        return state;
    }

    public CircleOneOptionView(Context context) {
        this(context, null);
    }

    public CircleOneOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Reads each attribute in its own try, so a failing read drops only that value to -1, which
     * init treats as a request for the default resource for the id-type values. When a branding
     * color is found, it replaces all three color attributes and is passed on as a color value
     * rather than a resource id.
     */
    public CircleOneOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int drawTextColor;
        int drawColor;
        int thickColor;
        int textSize;
        int itemsName;
        int circleSize;
        int animationSpeed;
        int spaceBetweenLineAndCircleSize;
        int thickDrawable;

        // Edit mode skips the branding lookup and the attributes and passes -1 for every value.
        if (!isInEditMode()) {
            drawTextColor = getFirstColor(context);
            if (attrs != null) {
                TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.CircleOneOptionView);
                try {
                    itemsName = typedArray.getResourceId(R.styleable.CircleOneOptionView_circle_option_text_array, com.melrorel.mobile.R.array.circle_item_text);
                } catch (Exception ignored) {
                    itemsName = -1;
                }

                try {
                    thickColor = drawTextColor != 0 ? drawTextColor : typedArray.getResourceId(R.styleable.CircleOneOptionView_thick_color, com.melrorel.mobile.R.color.circle_thick_color);
                } catch (Exception ignored) {
                    thickColor = -1;
                }

                try {
                    drawColor = drawTextColor != 0 ? drawTextColor : typedArray.getResourceId(R.styleable.CircleOneOptionView_draw_color, com.melrorel.mobile.R.color.circle_thick_color);
                } catch (Exception ignored) {
                    drawColor = -1;
                }

                try {
                    drawTextColor = drawTextColor != 0 ? drawTextColor : typedArray.getResourceId(R.styleable.CircleOneOptionView_item_text_color, com.melrorel.mobile.R.color.circle_thick_color);
                } catch (Exception ignored) {
                    drawTextColor = -1;
                }

                try {
                    thickDrawable = typedArray.getResourceId(R.styleable.CircleOneOptionView_thick_drawable, com.melrorel.mobile.R.drawable.circle_thick_icon);
                } catch (Exception ignored) {
                    thickDrawable = -1;
                }

                try {
                    textSize = typedArray.getResourceId(R.styleable.CircleOneOptionView_item_size, com.melrorel.mobile.R.dimen.circle_item_size);
                } catch (Exception ignored) {
                    textSize = -1;
                }

                try {
                    circleSize = typedArray.getResourceId(R.styleable.CircleOneOptionView_circle_diameter, com.melrorel.mobile.R.dimen.circle_draw_stroke_width);
                } catch (Exception ignored) {
                    circleSize = -1;
                }

                try {
                    animationSpeed = typedArray.getResourceId(R.styleable.CircleOneOptionView_animation_speed, com.melrorel.mobile.R.dimen.circle_animation_speed);
                } catch (Exception ignored) {
                    animationSpeed = -1;
                }

                try {
                    spaceBetweenLineAndCircleSize = typedArray.getResourceId(R.styleable.CircleOneOptionView_space_between_line_and_circle, com.melrorel.mobile.R.dimen.circle_space_between_line_and_circle);
                } catch (Exception ignored) {
                    spaceBetweenLineAndCircleSize = -1;
                }

            } else {
                // Without attributes only the branding color is kept; the id-type values are -1,
                // so init uses its default resources.
                thickColor = drawTextColor != 0 ? drawTextColor : -1;
                drawColor = drawTextColor != 0 ? drawTextColor : -1;
                textSize = -1;
                thickDrawable = -1;
                itemsName = -1;
                drawTextColor = drawTextColor != 0 ? drawTextColor : -1;
                circleSize = -1;
                animationSpeed = -1;
                spaceBetweenLineAndCircleSize = -1;
            }
        } else {
            thickColor = -1;
            drawColor = -1;
            textSize = -1;
            thickDrawable = -1;
            itemsName = -1;
            drawTextColor = -1;
            circleSize = -1;
            animationSpeed = -1;
            spaceBetweenLineAndCircleSize = -1;
        }

        init(drawTextColor, drawColor, thickColor, itemsName, textSize, circleSize, animationSpeed, spaceBetweenLineAndCircleSize, thickDrawable);
    }

    /**
     * The loaded fields guard against reloading. The parameters are resource ids or -1, except the
     * color parameters, which hold a color value when firstColor is non-zero.
     */
    private void init(int drawTextColorId, int drawColorId, int thickColorId, int itemTextId, int textSize, int circleSize, int speedId, int lineCircleSize, int thickDrawableId) {


        int firstColor = getFirstColor(getContext());

        // The field is null on the first call, so labels, count and density are set here; density
        // must be set before onMeasure converts dp to pixels.
        if (itemsName == null) {
            density = getResources().getDisplayMetrics().density;
            itemsName = getResources().getStringArray(itemTextId >= 0 ? itemTextId : com.melrorel.mobile.R.array.circle_item_text);
            count = itemsName.length;
        }


        // Tinted with the branding color when there is one, otherwise with the thick color
        // resource; SRC_ATOP keeps the drawable's shape and replaces its color.
        if (thick == null) {
            thick = VectorDrawableCompat.create(getResources(), thickDrawableId >= 0 ? thickDrawableId : com.melrorel.mobile.R.drawable.circle_thick_icon, null);
            if (thick != null) {
                if (firstColor != 0) {
                    thick.setColorFilter(firstColor, PorterDuff.Mode.SRC_ATOP);
                } else {
                    thick.setColorFilter(ContextCompat.getColor(getContext(), thickColorId != 0 ? thickColorId : com.melrorel.mobile.R.color.circle_thick_color), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        int strokeWidth = (int) getResources().getDimension(circleSize >= 0 ? circleSize : com.melrorel.mobile.R.dimen.circle_draw_stroke_width);

        if (spaceBetweenCircleAndLine < 0) {
            try {
                spaceBetweenCircleAndLine = (int) getResources().getDimension(lineCircleSize >= 0 ? lineCircleSize : com.melrorel.mobile.R.dimen.circle_space_between_line_and_circle);
            } catch (Exception e) {
                spaceBetweenCircleAndLine = (int) getResources().getDimension(com.melrorel.mobile.R.dimen.circle_space_between_line_and_circle);
            }
        }
        // One entry per cell, which depends on count from the labels loaded above.
        valueChange = new int[getAllItemSize()];

        // With a branding color the ids are raw colors and go straight to the paint; otherwise
        // they are resolved as resource ids. The text size passed here is still -1 on the first
        // call, and prepareCirclesAndLines replaces it during measuring.
        if (firstColor != 0) {
            circlePaint = prepareDrawPaintBrandingColor(strokeWidth, drawColorId);
            itemPaint = prepareTextPaintBrandingColor(itemTextSize, drawTextColorId);
        } else {
            circlePaint = prepareDrawPaint(strokeWidth, drawColorId != 0 ? drawColorId : com.melrorel.mobile.R.color.circle_draw_color);
            itemPaint = prepareTextPaint(itemTextSize, drawTextColorId != 0 ? drawTextColorId : com.melrorel.mobile.R.color.circle_item_color);
        }

        if (itemTextSize < 0)
            itemTextSize = getResources().getDimension(textSize >= 0 ? textSize : com.melrorel.mobile.R.dimen.circle_item_size);
        // Speed is read as a float resource value, and an unreadable custom id falls back to the
        // default speed resource. It scales every animation step, so a speed of 2 halves the
        // number of frames.
        if (speed < 0) {
            TypedValue value = new TypedValue();
            try {
                getResources().getValue(speedId >= 0 ? speedId : com.melrorel.mobile.R.dimen.circle_animation_speed, value, true);
            } catch (Exception e) {
                getResources().getValue(com.melrorel.mobile.R.dimen.circle_animation_speed, value, true);
            } finally {
                speed = value.getFloat();
            }
        }

        // The stored value is used as-is as an index into figures by drawThick, where circles sit
        // at even indexes; 0 selects the first circle.
        selectedItem = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("seteDefPrivacy", 0);
        // Starts empty; the real bounds come from prepareCirclesAndLines when the view is
        // measured.
        figures = new ArrayList<>();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values advance once per frame before drawing, and invalidate below requests the next
        // frame, so the animation keeps running until prepareValuesStep1 sets FINISH.
        if (state == ANIMATION_0) {
            prepareValuesStep0();
        } else if (state == ANIMATION_1) {
            prepareValuesStep1();
        }
        // START matches no case and draws nothing; labels and the selection appear only in FINISH,
        // never in the middle of the animation.
        switch (state) {
            case ANIMATION_0:
            case ANIMATION_1:
                if (figures == null) {
                    return;
                }
                drawCirclesAndLines(canvas);
                invalidate();
                return;
            case FINISH:
                drawCirclesAndLines(canvas);
                drawTexts(canvas);
                drawThick(canvas);
        }
    }

    /**
     * Centres each label under its circle at figures[i * 2], with the baseline one text height
     * below the circle's bottom: the first label's bounds plus 5dp. A missing label is drawn as
     * empty text.
     */
    private void drawTexts(Canvas canvas) {

        int textHeight = 0;

        if (itemPaint != null) {
            Rect rect = new Rect();
            itemPaint.getTextBounds(itemsName[0], 0, itemsName[0].length(), rect);
            textHeight = rect.height() + calculateDpToPx(5);
        }

        if (itemsName != null) {
            for (int i = 0; i < count; i++) {
                RectF rectText = figures.get(i * 2);
                String text = itemsName.length > i ? itemsName[i] : "";
                if (rectText != null) {
                    int spaceLeft = (int) (rectText.width() - itemPaint.measureText(text)) / 2;
                    canvas.drawText(text, rectText.left + spaceLeft,
                            rectText.bottom + textHeight, itemPaint);
                }

            }
        }
    }

    /**
     * Lines are drawn from their current left end for valueChange[i] pixels. Arcs start at 180
     * degrees, the left point, and sweep clockwise, so a sweep of 180 draws the upper half and 360
     * the full circle.
     */
    private void drawCirclesAndLines(Canvas canvas) {
        if (figures != null) {
            for (int i = 0; i < getAllItemSize(); i++) {
                RectF id = figures.get(i);
                if (i % 2 == 1) {
                    canvas.drawLine(id.left, id.top, id.left + valueChange[i], id.top, circlePaint);

                } else {
                    canvas.drawArc(id, 180, valueChange[i], false, circlePaint);
                }
            }
        }
    }

    /**
     * Sets the drawable to the bounds of the selected circle, so it scales with the circle size.
     */
    private void drawThick(Canvas canvas) {
        if (thick != null) {
            thick.setBounds(new Rect((int) figures.get(selectedItem).left, (int) figures.get(selectedItem).top,
                    (int) figures.get(selectedItem).right, (int) figures.get(selectedItem).bottom));
            thick.draw(canvas);
        }
    }

    /**
     * Restarts from empty figures: resetAngle rebuilds the geometry, then ANIMATION_0 begins with
     * the first cell.
     */
    public void drawAnimation() {
        resetAngle();
        delta = 0;
        currentDraw = 0;
        state = ANIMATION_0;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = calculateDpToPx(200);
        int minh = calculateDpToPx(100);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size, AT_MOST the smaller of the minimum and the limit, and
        // UNSPECIFIED the minimum; for example an AT_MOST width of 150dp yields 150dp and one of
        // 300dp yields 200dp.
        if (wMode == MeasureSpec.EXACTLY) {
            width = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            width = Math.min(minw, wSize);
        } else {
            width = minw;
        }

        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            height = Math.min(minh, hSize);
        } else {
            height = minh;
        }

        // The measured size includes padding, while width and height then keep only the content
        // area that the geometry and text fitting use.
        setMeasuredDimension(width, height);
        width -= getPaddingStart() + getPaddingEnd();
        height -= getPaddingTop() + getPaddingBottom();
        prepareCirclesAndLines();
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.625 is 13.125 + 0.5, truncated to 13px.
     */
    private int calculateDpToPx(int dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Fits the label size, then splits the content width into getAllItemSize equal cells and lays
     * out circles and lines on one horizontal centre line above the text.
     */
    private void prepareCirclesAndLines() {
        int textHeight = 0;

        if (itemPaint != null) {
            itemPaint.setTextSize(prepareItemTextSize());
            Rect rect = new Rect();
            itemPaint.getTextBounds(itemsName[0], 0, itemsName[0].length(), rect);
            textHeight = rect.height() + calculateDpToPx(5);
        }

        // canvas width
        int cW = width;
        // canvas height
        int cH = height + getPaddingTop() + getPaddingBottom() - textHeight;
        // width of single circle or line
        int clW = cW / getAllItemSize();
        // shrink the circles so the text below them still fits
        if (clW + textHeight > height) {
            clW = clW - textHeight;
        }

        // In FINISH the existing bounds are kept, including lines shortened by the second
        // animation phase, so a relayout does not undo them; the text size above is still
        // refitted.
        if (state == FINISH) {
            return;
        }

        if (figures == null) {
            figures = new ArrayList<>();
        } else {
            figures.clear();
        }


        // Offset that centres the row: half of the padding plus the width left over by integer
        // division. For example, with no padding, 3 items and cW of 502, clW is 100 and paddings
        // is 1, so the circles span 1-101, 201-301 and 401-501.
        int paddings = (getPaddingStart() + getPaddingEnd() + (cW - (clW * getAllItemSize()))) / 2;
        for (int i = 0; i < getAllItemSize(); i++) {
            if (i % 2 == 0) {
                // Circle cells are squares of side clW centred vertically at cH / 2; line cells
                // have zero height at the same y.
                figures.add(new RectF(i * clW + paddings, cH / 2 - clW / 2, (i + 1) * clW + paddings, cH / 2 + clW / 2));
            } else {
                figures.add(new RectF(i * clW + paddings, cH / 2, (i + 1) * clW + paddings, cH / 2));
            }
        }
    }

    /**
     * Expects a color resource id; the BrandingColor variants below take a ready color value
     * instead.
     */
    private Paint prepareTextPaint(float textSize, int circleTextColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(ContextCompat.getColor(getContext(), circleTextColor));
        return paint;
    }

    private Paint prepareTextPaintBrandingColor(float textSize, int circleTextColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(circleTextColor);
        return paint;
    }

    private Paint prepareDrawPaint(float strokeWidth, int circleLineColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(getContext(), circleLineColor));
        return paint;
    }

    private Paint prepareDrawPaintBrandingColor(float strokeWidth, int circleLineColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleLineColor);
        return paint;
    }

    private Paint prepareThickPaint(int thickColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), thickColor));
        return paint;
    }

    /**
     * Lowers the configured size in steps of 0.1 until the longest label fits one cell width; if
     * nothing fits above 0, the configured size is returned unchanged. For example, a label
     * measuring 150px at a 30px text size in a 100px cell ends at about 20px.
     */
    @SuppressWarnings("UnusedAssignment")
    private float prepareItemTextSize() {
        float currentSize = itemTextSize;
        Paint tPaint = new Paint();
        String text = findLongestText();
        float required = width / getAllItemSize();

        while (currentSize > 0) {
            tPaint.setTextSize(currentSize);
            float size = tPaint.measureText(text);

            if (size <= required) {
                return currentSize;
            }
            currentSize -= 0.1f;
        }
        currentSize = itemTextSize;
        return currentSize;
    }

    /**
     * Returns the first of several equally long labels, or null when no labels are loaded.
     */
    private String findLongestText() {
        if (itemsName != null) {
            String longest = "";
            for (String interest : itemsName) {
                if (interest.length() > longest.length()) {
                    longest = interest;
                }
            }
            return longest;
        }
        return null;
    }

    /**
     * Forward phase, left to right: each frame extends only the figure at currentDraw, and the
     * next figure starts when that one completes.
     */
    private void prepareValuesStep0() {
        delta += 10 * speed;
        int textHeight = 0;
        if (itemPaint != null) {
            Rect rect = new Rect();
            itemPaint.getTextBounds(itemsName[0], 0, itemsName[0].length(), rect);
            textHeight = rect.height() + calculateDpToPx(5);
        }

        // canvas width
        int cW = width;
        // width of a line
        int cwL = cW / getAllItemSize();

        if (cwL + textHeight> height) {
            cwL = cwL - textHeight;
        }

        // currentDraw means number in array
        if (currentDraw % 2 == 1) {
            // A line grows by the whole delta; at speed 1 with cwL of 100 it reaches full width
            // after 10 frames.
            valueChange[currentDraw] = delta;
            // delta increases by 10 * speed every cycle
            if (valueChange[currentDraw] >= cwL) {
                valueChange[currentDraw] = cwL;
                currentDraw++;
                delta = 0;
            }
        } else {
            // Delta times 1.8 gives degrees; at speed 1 the sweep goes 18, 36 and so on to 198,
            // which passes 180 on the 11th frame and is clamped.
            valueChange[currentDraw] = (int) (delta * 1.8);
            // a semi-circle ends at a sweep of 180 degrees
            if (valueChange[currentDraw] > 180) {
                valueChange[currentDraw] = 180;
                currentDraw++;
                delta = 0;
            }
        }
        // After the last cell the index stays on it, because the second phase walks back from the
        // right end.
        if (currentDraw >= getAllItemSize()) {
            currentDraw = getAllItemSize() - 1;
            state = ANIMATION_1;
        }
    }

    /**
     * Backward phase, right to left: circles complete from 180 to 360 degrees and lines shrink
     * from both ends, leaving a gap of spaceBetweenCircleAndLine / 2 beside each circle.
     */
    private void prepareValuesStep1() {
        // valueChange[currentDraw] is the sweep angle or line length to draw - changes with time

        delta += 10 * speed;
        int textHeight = 0;

        if (itemPaint != null) {
            Rect rect = new Rect();
            itemPaint.getTextBounds(itemsName[0], 0, itemsName[0].length(), rect);
            textHeight = rect.height() + calculateDpToPx(5);
        }

        // canvas width
        int cW = width;
        // width of a line
        int cwL = cW / getAllItemSize();
        // leave room for the text below the circle
        if (cwL + textHeight > height) {
            cwL = cwL - textHeight;
        }

        if (currentDraw % 2 == 0) {
            // Adds 18 * speed degrees per frame, so at speed 1 a circle goes from 180 to 360 in 10
            // frames.
            valueChange[currentDraw] += 18 * speed;
            if (valueChange[currentDraw] >= 360) {
                valueChange[currentDraw] = 360;
                currentDraw--;
                delta = 0;
            }
        } else {
            // The stored line bounds are moved inward, which is why drawCirclesAndLines starts
            // lines at line.left; each frame removes 2 * speed pixels of length.
            RectF line = figures.get(currentDraw);
            line.left = line.left + 1 * speed;
            line.right = line.right - 1 * speed;
            valueChange[currentDraw] = (int) line.width();
            // Clamped to the target length; for example, cwL of 100 and a space of 20 stop the
            // line at 80px.
            if (valueChange[currentDraw] <= cwL - spaceBetweenCircleAndLine) {
                valueChange[currentDraw] = cwL - spaceBetweenCircleAndLine;
                currentDraw--;
                delta = 0;
            }
        }
        // The first circle is the last to finish, so the animation ends here.
        if (currentDraw < 0) {
            currentDraw = 0;
            state = FINISH;
        }
    }


    /**
     * State becomes START before the rebuild because prepareCirclesAndLines keeps the old bounds
     * while in FINISH; this restores lines shortened in the second phase. Nothing is drawn until
     * drawAnimation runs.
     */
    public void resetAngle() {
        if (valueChange != null)
            for (int i = 0; i < valueChange.length; i++)
                valueChange[i] = 0;
        state = START;
        prepareCirclesAndLines();
    }

    /**
     * Moves the selection back to the first circle without notifying the listener.
     */
    public void resetView() {
        selectedItem = 0;
        resetAngle();
    }

    /**
     * Circles plus the lines between them: 3 items give 5 cells.
     */
    private int getAllItemSize() {
        return count * 2 - 1;
    }

    /**
     * Hit-tests only the circle cells at even indexes against view coordinates. The listener
     * receives the old and new item positions before the selection changes, and it is called even
     * when the same circle is tapped again. Returns whether a circle was hit.
     */
    public boolean performClick(float x, float y) {
        if (figures != null) {
            for (int i = 0; i < figures.size(); i += 2) {
                if (figures.get(i).contains(x, y)) {
                    if (listener != null)
                        listener.onItemChange(selectedItem / 2, i / 2);
                    selectedItem = i;
                    invalidate();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only after the animation; DOWN returns true so that the following UP
        // reaches this view.
        if (state == FINISH) {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                startClickTime = System.currentTimeMillis();
                return true;
            } else if(event.getAction() == MotionEvent.ACTION_UP){
                long clickDuration = System.currentTimeMillis() - startClickTime;
                // A press held 200 ms or longer does not select anything, but the event is still
                // consumed.
                if(clickDuration < MAX_CLICK_DURATION) {
                   performClick(event.getX(),event.getY());
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so it must be set again if the view is attached anew.
        if (listener != null) {
            listener = null;
        }

    }
    /**
     * Takes an item position and stores the matching circle index; unlike a tap, it does not call
     * the listener.
     */
    public void changeSelectedOption(int position)
    {
        selectedItem =position*2;
        invalidate();
    }


    /**
     * Order of preference: the stored record's white-background text color, then its main color,
     * both stored as hex without the leading #, then the first_color resource; it returns 0 only
     * when no context is given. Color.parseColor throws on malformed hex.
     */
    protected int getFirstColor(Context context) {
        BrandingCompanion srchLocCom = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);


        if (srchLocCom != null) {
            if (srchLocCom.getWhite_background_text_color_hex() != null && srchLocCom.getWhite_background_text_color_hex().length() > 0) {
                return  Color.parseColor("#" + srchLocCom.getWhite_background_text_color_hex());
            }
        }

        if (srchLocCom != null) {
            if (srchLocCom.getMain_color() != null && srchLocCom.getMain_color().length() > 0) {
                return  Color.parseColor("#" + srchLocCom.getMain_color());
            }
        }
        if (context != null) {
            return ContextCompat.getColor(context, com.melrorel.mobile.R.color.first_color);
        }
        return 0;
    }

}
