/*
 * Draws a frame whose content has round notches erased from it, with an optional outline, like a
 * ticket stub. Construction reads padding, radius, stroke and circle-layout attributes, builds a
 * clearing paint and a stroke paint, and computes the circles and both paths. The constructor sees
 * a size of zero, so onLayout recomputes the circles and paths from the real width and height.
 * dispatchDraw draws the children, then the stroke path, then fills the circle path with the
 * clearing paint, so the notches cut through both the children and the outline. A software layer
 * lets the clearing paint leave transparent holes.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.melrorel.mobile.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Locale;

/**
 * Custom {@link FrameLayout} which cuts circles out of the layout. The radius of circles and
 * their positions can be controlled. The FrameLayout can draw a stroke too, so
 * {@link TicketFrameLayout} can be used as a ticket stub.
 */
public class TicketFrameLayout extends FrameLayout {

    /**
     * Position codes stored in each Circle. For layouts 2, 4 and 8, values 0 to 7 equal the
     * circle's index in the creation loop, which is how getCornerTypeByInt maps indices to
     * positions.
     */
    public static final int CIRCLE_NONE = -1;
    public static final int CIRCLE_LEFT_TOP = 0;
    public static final int CIRCLE_RIGHT_TOP = 1;
    public static final int CIRCLE_RIGHT_BOTTOM = 2;
    public static final int CIRCLE_LEFT_BOTTOM = 3;
    public static final int CIRCLE_CENTER_RIGHT = 4;
    public static final int CIRCLE_CENTER_LEFT = 5;
    public static final int CIRCLE_CENTER_BOTTOM = 6;
    public static final int CIRCLE_CENTER_TOP = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CircleType {
    }

    private Paint circlePaint, strokePaint;
    /**
     * The radius of small circle. If {@link R.attr#smallCornerRadius} is not defined then it uses 10dp.
     */
    private int smallRadius;
    /**
     * The radius of big circle. If {@link R.attr#bigCornerRadius} is not defined then it uses 20dp.
     */
    private int bigRadius;
    /**
     * View size in pixels. It is zero until onLayout runs, so circles placed during construction
     * sit against the origin.
     */
    private int width;
    private int height;
    /**
     * The padding for draw. If this value is not 0 it is used instead of the separate
     * left, top, right and bottom paddings when placing the circles.
     */
    private int padding;
    /**
     * Rebuilt by createCorners on every layout; circleType fixes its length at 0, 4, 6 or 8.
     */
    private Circle[] circles;
    private Path clipPartsPath, strokePath;
    private int strokeWidth, strokeColor;
    private RectF strokeBounds;
    /**
     * True only when both the strokeWidth and strokeColor attributes are given, the width is
     * positive and the color is not zero.
     */
    private boolean showStroke;
    private int topPadding, bottomPadding, rightPadding, leftPadding;

    /**
     * Circle layout read from the circlesType attribute (2, 4, 6 or 8). Defaults to 4.
     */
    private int circleType;

    public TicketFrameLayout(Context context) {
        this(context, null);
    }

    public TicketFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: attributes must be read before the paints and circles are built, and the
     * circles must exist before either path is made from them.
     */
    private void init(AttributeSet attrs) {
        prepareParams(attrs);
        prepareCornerPaint();
        createCorners();
        clipPartsPath = createClipParts();

        createStrokePaint();
        strokePath = createStrokeParts(strokeBounds);

        // Draws this view into its own software buffer, so the CLEAR fill leaves transparent holes
        // in this view's output.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void prepareParams(AttributeSet attrs) {
        strokeBounds = new RectF();

        // Positions in this list are mapped through ix to indices in the sorted array; reordering
        // the attribute list breaks every hasValue/get call that follows.
        int[] ids = new int[]{
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.paddingRight,
                android.R.attr.padding,
                R.attr.smallCornerRadius, R.attr.bigCornerRadius, R.attr.strokeWidth,
                R.attr.strokeColor, R.attr.circlesType
        };
        // obtainStyledAttributes expects the attribute array in ascending order. ix[i] records
        // where ids[i] landed after sorting, so ix[0] is the position of paddingLeft in the
        // result.
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        int[] ix = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ix[i] = Arrays.binarySearch(sorted, ids[i]);
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, sorted);
        // Each side is 0 when its attribute is absent.
        leftPadding = ta.hasValue(ix[0]) ? ta.getDimensionPixelOffset(ix[0], -1) : 0;
        topPadding = ta.hasValue(ix[1]) ? ta.getDimensionPixelOffset(ix[1], -1) : 0;
        bottomPadding = ta.hasValue(ix[2]) ? ta.getDimensionPixelOffset(ix[2], -1) : 0;
        rightPadding = ta.hasValue(ix[3]) ? ta.getDimensionPixelOffset(ix[3], -1) : 0;
        // A nonzero padding overrides all four sides when the circles are positioned.
        padding = ta.hasValue(ix[4]) ? ta.getDimensionPixelOffset(ix[4], 0) : 0;

        // The default radii are 10dp and 20dp converted to pixels for the display density, e.g. 20
        // px and 40 px at a density of 2.
        smallRadius = ta.hasValue(ix[5]) ? ta.getDimensionPixelOffset(ix[5], -1) : convertToPx(10);
        bigRadius = ta.hasValue(ix[6]) ? ta.getDimensionPixelOffset(ix[6], -1) : convertToPx(20);
        strokeWidth = ta.hasValue(ix[7]) ? ta.getDimensionPixelOffset(ix[7], -1) : -1;
        strokeColor = ta.hasValue(ix[8]) ? ta.getColor(ix[8], 0) : 0;
        // Example: a strokeWidth of 2dp with no strokeColor leaves showStroke false, so no outline
        // is drawn.
        showStroke = ta.hasValue(ix[7]) && ta.hasValue(ix[8]) &&
                strokeWidth > 0 && strokeColor != 0;
        // An absent circlesType gives CIRCLE_CENTER_RIGHT, whose value 4 selects the six-circle
        // layout in createCorners.
        circleType = ta.hasValue(ix[9]) ? ta.getInt(ix[9], CIRCLE_CENTER_RIGHT) : CIRCLE_CENTER_RIGHT;

        ta.recycle();
    }

    private void prepareCornerPaint() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        try {
            circlePaint.setColor(Color.TRANSPARENT);
            circlePaint.setStyle(Paint.Style.FILL);
            // With CLEAR mode, a fill using this paint erases whatever is under it. If setup
            // throws, the paint is set to null and dispatchDraw skips the notches.
            circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } catch (Exception e) {
            circlePaint = null;
        }
    }

    /**
     * Builds a fresh array on each call. circlesType 2 gives four circles, 4 and 6 give six, 8
     * gives eight, and any other value gives none, which leaves both paths without circles.
     */
    private void createCorners() {
        int count;
        switch (circleType) {
            case 2:
                count = 4;
                break;

            case 4:
            case 6:
                count = 6;
                break;

            case 8:
                count = 8;
                break;

            default:
                count = 0;
        }

        circles = new Circle[count];
        // Create corners after preparing params.
        for (int i = 0; i < circles.length; i++) {
            circles[i] = new Circle();
            // The first four circles use the small radius and any later ones use the big radius.
            circles[i].radius = i < 4 ? smallRadius : bigRadius;
            // For layout 4, indices 4 and 5 become center right and center left. For layout 6 they
            // become center bottom and center top.
            circles[i].citcleType = getCornerTypeByInt(i);
            prepareXYCorner(circles[i]);
        }
    }

    private void createStrokePaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        try {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
        } catch (Exception e) {
            strokePaint = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the stroke and the clearing fill land on top of them.
        super.dispatchDraw(canvas);
        canvas.save();
        if (showStroke && strokePath != null && strokePaint != null) {
            canvas.drawPath(strokePath, strokePaint);
        }
        if (clipPartsPath != null && circlePaint != null) {
            // Drawn after the stroke, so the inner half of the outline stroked along each circle
            // is erased. Only the outer half stays, as a rim around each notch.
            canvas.drawPath(clipPartsPath, circlePaint);
        }
        canvas.restore();
    }

    /**
     * Each center sits on an edge or corner, inset by the padding. For example, width 300, height
     * 100, padding 0 and rightPadding 10 put CIRCLE_CENTER_RIGHT at (290, 50). With zero inset,
     * only half of an edge circle falls inside the view.
     */
    private void prepareXYCorner(Circle circle) {
        switch (circle.citcleType) {
            case CIRCLE_RIGHT_BOTTOM:
                circle.x = width - (padding == 0 ? rightPadding : padding);
                circle.y = height - (padding == 0 ? bottomPadding : padding);
                break;

            case CIRCLE_RIGHT_TOP:
                circle.x = width - (padding == 0 ? rightPadding : padding);
                circle.y = (padding == 0 ? topPadding : padding);
                break;

            case CIRCLE_LEFT_BOTTOM:
                circle.x = (padding == 0 ? leftPadding : padding);
                circle.y = height - (padding == 0 ? bottomPadding : padding);
                break;

            case CIRCLE_LEFT_TOP:
                circle.x = padding == 0 ? leftPadding : padding;
                circle.y = (padding == 0 ? topPadding : padding);
                break;

            case CIRCLE_CENTER_TOP:
                circle.x = width / 2;
                circle.y = (padding == 0 ? topPadding : padding);
                break;

            case CIRCLE_CENTER_BOTTOM:
                circle.x = width / 2;
                circle.y = height - (padding == 0 ? bottomPadding : padding);
                break;

            case CIRCLE_CENTER_RIGHT:
                circle.x = width - (padding == 0 ? rightPadding : padding);
                circle.y = height / 2;
                break;

            case CIRCLE_CENTER_LEFT:
                circle.x = (padding == 0 ? leftPadding : padding);
                circle.y = height / 2;
                break;
        }
    }

    /**
     * The outline joins the view's bounds rectangle with every circle, so stroking it outlines
     * both the frame and each notch.
     */
    private Path createStrokeParts(RectF strokeBounds) {
        Path temp = new Path();
        temp.addRect(strokeBounds, Path.Direction.CW);
        temp.close();
        for (Circle circle : circles) {
            temp.addCircle(circle.x, circle.y, circle.radius, Path.Direction.CW);
        }
        temp.close();
        return temp;
    }

    /**
     * Returns an empty path when there are no circles. Otherwise a single path holds every circle,
     * so one draw call fills them all.
     */
    private Path createClipParts() {
        Path temp = new Path();
        if (circles.length <= 0)
            return temp;

        for (Circle circle : circles) {
            temp.addCircle(circle.x, circle.y,
                    circle.radius, Path.Direction.CW
            );
        }
        temp.close();
        return temp;
    }

    /**
     * Treats the argument as dp. For example, 10 at a density of 1.5 gives 15 px, and the int cast
     * drops any fraction.
     */
    private int convertToPx(float px) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }

    /**
     * Maps a creation index to a position code; an unknown layout gives -1.
     */
    private int getCornerTypeByInt(int index) {
        switch (this.circleType) {
            case 2:
            case 4:
            case 8:
                return index;

            case 6:
                // Skip the center right and center left positions.
                return index >= 4 ? index + 2 : index;

            default:
                return -1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size comes from the new bounds, e.g. left 0 and right 300 give a width of 300.
        this.width = right - left;
        this.height = bottom - top;

        // The circles are rebuilt rather than moved, so each layout pass reallocates them and both
        // paths.
        createCorners();
        clipPartsPath = createClipParts();

        // The stroke bounds span the whole view, so a stroke centered on this rectangle has half
        // its width outside the view.
        strokeBounds.left = 0;
        strokeBounds.right = width;
        strokeBounds.top = 0;
        strokeBounds.bottom = height;
        strokePath = createStrokeParts(strokeBounds);
    }

    /**
     * Holds one notch: its center and radius in pixels, plus a position code from the constants
     * above.
     */
    @SuppressWarnings("UnusedDeclaration")
    private class Circle {
        /**
         * Radius of circle.
         **/
        float radius;
        float x;
        float y;
        int citcleType;

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH,
                    "Circle Type: %d, Radius: %f, X: %f, Y: %f ", citcleType, radius, x, y);
        }
    }
}
