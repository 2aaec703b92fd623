/*
 * Turns a horizontal scroll view into a swipeable row with action panels on the left and right of
 * a center view. The resting (closed) scroll position is mCalculatedLeftViewSize, where the center
 * view exactly fills the viewport. Swiping reveals tinted action items, which onDraw paints under
 * the child views from the current scroll position. On release, onTouchEvent snaps to openLeft,
 * close or openRight, and it maps a quick tap to an item index in handleClick, which reports to
 * DreamCoolViewListener. setTagObject chooses the item lists from the bound entity's state,
 * resizes both panels and snaps closed.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TripEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DreamCoolView extends HorizontalScrollView {

    /**
     * Sizes in dp; init multiplies each by screen density once, so changing these statics later
     * only affects views constructed afterwards.
     */
    public static int TEXT_TOP_PADDING = 8;
    public static int LEFT_RIGHT_PADDING = 12;
    /**
     * Width of one action item, for example 192 px at density 2.
     */
    public static int SIDE_ITEM_WIDTH = 96;
    /**
     * Extra strip added to each non-empty panel that openLeft and openRight leave hidden, so the
     * panel can be over-dragged beyond its open position.
     */
    public static int SIDE_ITEM_OVER_SCROLL = 48;
    public static int DEMO_SCROLL = SIDE_ITEM_WIDTH / 2;

    private View mLeftItemsVew;
    private View mCenterItemView;
    private View mRightItemsView;
    private Drawable mLeftItemDrawable;
    private Drawable mRightItemDrawable;
    private TextPaint mTextPaint;
    private float mTopTextPadding;
    private float mLeftRightPadding;
    private float mSideItemWidth;
    private float mSideItemOverScroll;
    private RectF mClipRectangle;
    private Rect mTextRect;
    private DreamCoolViewListener mListener;
    private ListConteinerEntity mTagObject;
    /**
     * Pixel width of the left panel, which is also the scroll X at which the view counts as
     * closed. It is 0 when there are no left items.
     */
    private int mCalculatedLeftViewSize;
    private int mCalculatedRightViewSize;
    private static boolean sDemoDone = false;
    private float mDemoScrollDistance;
    private long mPointerDownTime = 0;
    /**
     * Point of the last ACTION_DOWN. It is not updated on moves, so slop is always measured from
     * where the touch started.
     */
    private  PointF mLastPoint = new PointF();
    private int mTouchSlop = 10;
    private boolean mIsScrolling = false;
    /**
     * When false, onTouchEvent consumes every event without scrolling, snapping or clicking.
     */
    private boolean scrollEnabled = true;

    public void enableScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    /**
     * Action catalogue: bgColor tints the panel background, drawable is the icon resource loaded
     * into sDrawables, and label is split on newlines into centered text lines. oldButtonName
     * carries the matching NewCategoryListAdapter.BUTTON constant for callers that receive the
     * item in onSideItemClicked.
     */
    public enum SIDE_ITEM {
        removeFromListChecked(0xFFFF3B30, com.melrorel.nationalparks.R.drawable.tbok, "Remove\nfrom List", NewCategoryListAdapter.BUTTON.CHECK_OFF),
        removeFromListOnList(0xFFFF3B30, com.melrorel.nationalparks.R.drawable.tbok, "Remove\nfrom List", NewCategoryListAdapter.BUTTON.ADD_TO_LIST),
        checkOff(0xFF5AC8FA, com.melrorel.nationalparks.R.drawable.tbok, "Check Off", NewCategoryListAdapter.BUTTON.CHECK_OFF),
        addToList(0xFF007AFF, R.drawable.ic_add_to_list, "Add to List", NewCategoryListAdapter.BUTTON.ADD_TO_LIST),
        addToTrip(0xFF5856D6, R.drawable.ic_add_to_trip_icon, "Add to Trip", NewCategoryListAdapter.BUTTON.ADD_TO_TRIP),
        deleteReview(0xFFFF3B30, R.drawable.ic_delete_review, "Delete Review", NewCategoryListAdapter.BUTTON.DELETE_REVIEW),
        editReview(0xFFFF9500, R.drawable.ic_add_review, "Edit Review", NewCategoryListAdapter.BUTTON.EDIT_REVIEW),
        addReview(0xFFFF9500, R.drawable.ic_add_review, "Add Review", NewCategoryListAdapter.BUTTON.ADD_REVIEW),
        thingsToDo(0xFFFFCC00, R.drawable.ic_add_things_to_do, "Things to Do", NewCategoryListAdapter.BUTTON.THINGS_TO_DO),
        removeReview(0xFFFF3B30, R.drawable.ic_delete_review, "Remove Trip", NewCategoryListAdapter.BUTTON.REMOVE_TRIP);


        private int bgColor;
        private int drawable;
        private String label;
        public NewCategoryListAdapter.BUTTON oldButtonName;

        SIDE_ITEM(int color, int drawable, String label, NewCategoryListAdapter.BUTTON oldButtonName) {
            this.bgColor = color;
            this.drawable = drawable;
            this.label = label;
            this.oldButtonName = oldButtonName;
        }
    }

    /**
     * Icons keyed by item, shared by every instance. It is rebuilt by each constructor, and onDraw
     * skips the icon and text for any item missing from it.
     */
    private static Map<SIDE_ITEM, Drawable> sDrawables;

    /**
     * Item order sets drawing order and tap index: left items are laid out from the left, right
     * items are indexed from the left edge of the right panel.
     */
    private List<SIDE_ITEM> leftItems = new ArrayList<>();
    private List<SIDE_ITEM> rightItems = new ArrayList<>();

    public DreamCoolView(Context context) {
        super(context);
        init();
    }

    public DreamCoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DreamCoolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Default item lists apply only until setTagObject replaces them. setWillNotDraw(false) is
     * required because a ViewGroup skips onDraw by default.
     */
    private void init() {
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        loadDrawables();
        leftItems.add(SIDE_ITEM.checkOff);
        leftItems.add(SIDE_ITEM.addToList);
        rightItems.add(SIDE_ITEM.deleteReview);
        rightItems.add(SIDE_ITEM.editReview);
        rightItems.add(SIDE_ITEM.thingsToDo);
        mClipRectangle = new RectF();
        mTextRect = new Rect();

        mLeftItemDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dream_cool_view_left_bg);
        mRightItemDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dream_cool_view_right_bg);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        mTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.opensans_bold));
        mTopTextPadding = TEXT_TOP_PADDING * getResources().getDisplayMetrics().density;

        mSideItemWidth = SIDE_ITEM_WIDTH * getResources().getDisplayMetrics().density;
        mSideItemOverScroll = SIDE_ITEM_OVER_SCROLL * getResources().getDisplayMetrics().density;
        mLeftRightPadding = LEFT_RIGHT_PADDING * getResources().getDisplayMetrics().density;

        // The inflated layout supplies the left, center and right placeholder views whose widths
        // onMeasure and setTagObject set; the actions themselves are painted in onDraw.
        View root = inflate(getContext(), R.layout.dream_cool_view, null);
        addView(root);
        mLeftItemsVew = findViewById(R.id.left_items);
        mCenterItemView = findViewById(R.id.center_item);
        mRightItemsView = findViewById(R.id.right_items);

        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Writes the panel widths into the child layout params before super.onMeasure so the child
     * measures with them. Example at density 2 with two left items: 192 * 2 + 96 = 480 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (leftItems.size() > 0) {
            mLeftItemsVew.getLayoutParams().width = mCalculatedLeftViewSize = (int) ((mSideItemWidth * leftItems.size()) + mSideItemOverScroll);
        }
        else {
            mLeftItemsVew.getLayoutParams().width = 0;
        }
        if (rightItems.size() > 0) {
            mRightItemsView.getLayoutParams().width = mCalculatedRightViewSize = (int) ((mSideItemWidth * rightItems.size()) + mSideItemOverScroll);
        }
        else {
            mRightItemsView.getLayoutParams().width = 0;
        }
        // The center view gets the full available width, so at scroll X = mCalculatedLeftViewSize
        // it covers the viewport edge to edge.
        mCenterItemView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Clip area for one item's icon and text, in the item's translated coordinates: two item
        // widths wide by the content height.
        mClipRectangle.set(0, 0, mSideItemWidth * 2, getMeasuredHeightWithoutPadding());
    }

    /**
     * A changed size snaps straight to closed without animation, so a resized or re-laid-out row
     * never shows a half-open panel.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            close(false);
        }
    }

    /**
     * Runs before super.onDraw, and the children are drawn afterwards in dispatchDraw, so the
     * child views paint over these panels. Nothing is drawn at exactly the closed position,
     * because neither branch matches scroll X == mCalculatedLeftViewSize.
     */
    @Override
    public void onDraw(Canvas canvas) {

        if (getScrollX() < mCalculatedLeftViewSize && mLeftItemDrawable != null && leftItems.size() > 0) {

            // 0 at openLeft's position (scroll X = overscroll) and 1 at closed. Example: left
            // width 480 and overscroll 96 give 0 at scroll 96 and 0.5 at scroll 288.
            float scrollFraction = (getScrollX() - mSideItemOverScroll) / (mCalculatedLeftViewSize - mSideItemOverScroll);
            // Width of the left panel still inside the viewport; items are spread evenly across
            // it, so they close up together as the user swipes back.
            int visibleLeftItemsWidth = mCalculatedLeftViewSize - getScrollX();

            for (int i = 0; i < leftItems.size(); i++) {

                SIDE_ITEM item = leftItems.get(i);
                // In content coordinates, because the canvas is already scrolled. Example: scroll
                // 96, visible 384, two items puts the starts at 96 and 288. Later items are drawn
                // over the extra width of earlier ones.
                int itemStart = getScrollX() + visibleLeftItemsWidth / leftItems.size() * i;

                canvas.save();
                canvas.translate(itemStart + mLeftRightPadding, 0);
                mLeftItemDrawable.setColorFilter(item.bgColor, PorterDuff.Mode.SRC_ATOP);
                // The background is two item widths wide so it still fills the gap to the next
                // item while items spread apart.
                mLeftItemDrawable.setBounds(0, getPaddingTop(), (int) (mSideItemWidth * 2), getMeasuredHeightWithoutPadding());
                mLeftItemDrawable.draw(canvas);
                Drawable icon = sDrawables.get(item);
                if (icon != null) {
                    // Clips only the icon and text; the background has already been drawn
                    // unclipped.
                    canvas.clipRect(mClipRectangle);

                    int iconHeight = icon.getIntrinsicHeight();
                    int iconWidth = icon.getIntrinsicHeight();
                    // Centered in the first item width when fully open, and slid left by half an
                    // item width as scrollFraction reaches 1. Example: item 192, icon 48, fraction
                    // 0.5 gives 96 - 24 - 48 = 24.
                    int left = (int) (mSideItemWidth / 2 - iconWidth / 2 - mSideItemWidth / 2 * scrollFraction);
                    int top = (getMeasuredHeightWithoutPadding() / 2 - iconHeight / 2) + getPaddingTop();
                    int bottom = iconHeight + top;
                    int right = iconWidth + left;
                    icon.setBounds(left, top, right, bottom);
                    icon.draw(canvas);

                    if (mTextPaint != null){
                        // Moves the origin below the icon, so each label line is drawn with its
                        // baseline at its own text height and then the origin steps down one line
                        // plus padding.
                        canvas.translate(0, bottom + mTopTextPadding);
                        //for text wrapping
                        String[] pieces = item.label.split("\\n");
                        for( String textItem : pieces) {
                            mTextPaint.getTextBounds(textItem, 0, textItem.length(), mTextRect);
                            left = (int) (mSideItemWidth / 2 - (mTextRect.right - mTextRect.left) / 2f - mSideItemWidth / 2 * scrollFraction);
                            float textHeight = mTextRect.bottom - mTextRect.top;
                            canvas.drawText(textItem, left, textHeight, mTextPaint);
                            canvas.translate(0, textHeight + mTopTextPadding);
                        }
                    }
                }
                canvas.restore();
            }
        }
        else if (getScrollX() > mCalculatedLeftViewSize && mRightItemDrawable != null && rightItems.size() > 0) {

            // Scroll X at the far right is child width minus view width. scrollFraction runs from
            // 0 at closed to 1 at that maximum, while scrollFractionNoOverScroll already reaches 1
            // at openRight's position, which is the maximum minus the overscroll.
            float scrollFraction = ((float) (getScrollX() - mCalculatedLeftViewSize) / ((getLayoutWidth() - getMeasuredWidth()) - mCalculatedLeftViewSize));
            float scrollFractionNoOverScroll = ((float) (getScrollX() - mCalculatedLeftViewSize) / ((getLayoutWidth() - getMeasuredWidth()) - mCalculatedLeftViewSize - mSideItemOverScroll));

            // Right edge of the viewport in content coordinates, which anchors the right panel.
            int visibleRightItemsWidth = (getScrollX() + getMeasuredWidth());

            // Iterates from the last item to the first, so item 0 is drawn last and sits on top.
            for (int i = rightItems.size() - 1 ; i >= 0  ; i--) {

                SIDE_ITEM item = rightItems.get(i);
                // The last item stays pinned to the right edge. Each earlier item is pushed left
                // by its share of the panel width, scaled by scrollFraction. Example: panel 672,
                // three items, fraction 1 puts item 0 at edge - 448 before the shifts below. The
                // division is integer division.
                int itemStart = (int) (visibleRightItemsWidth - mCalculatedRightViewSize / rightItems.size() * (rightItems.size() - (i + 1)) * scrollFraction);
                // Moves back by the two-item-wide background and the side padding, so the
                // background ends at the anchor.
                itemStart = (int) (itemStart - (mSideItemWidth * 2));
                itemStart = (int) (itemStart - mLeftRightPadding);

                canvas.save();
                canvas.translate(itemStart, 0);
                mRightItemDrawable.setColorFilter(item.bgColor, PorterDuff.Mode.SRC_ATOP);
                mRightItemDrawable.setBounds(0, getPaddingTop(), (int) (mSideItemWidth * 2), getMeasuredHeightWithoutPadding());
                mRightItemDrawable.draw(canvas);
                Drawable icon = sDrawables.get(rightItems.get(i));
                if (icon != null) {
                    canvas.clipRect(mClipRectangle);

                    int iconHeight = icon.getIntrinsicHeight();
                    int iconWidth = icon.getIntrinsicHeight();

                    // Centers the icon at 1.5 item widths when open, and at fraction 0 shifts it
                    // right by half an item so it slides in with the swipe.
                    int left = (int) (mSideItemWidth * 2 - mSideItemWidth / 2 - iconWidth / 2f);
                    left += (int) (mSideItemWidth / 2 * (1 - scrollFractionNoOverScroll));

                    int top = (getMeasuredHeightWithoutPadding() / 2 - iconHeight / 2) + getPaddingTop();
                    int bottom = iconHeight + top;
                    int right = iconWidth + left;

                    icon.setBounds(left, top, right, bottom);
                    icon.draw(canvas);

                    if (mTextPaint != null){
                        canvas.translate(0, bottom + mTopTextPadding);
                        //for text wrapping
                        String[] pieces = item.label.split("\\n");
                        for( String textItem : pieces) {
                            mTextPaint.getTextBounds(textItem, 0, textItem.length(), mTextRect);
                            left = (int) (mSideItemWidth * 2 - mSideItemWidth / 2 - (mTextRect.right - mTextRect.left) / 2f);
                            left += (int) (mSideItemWidth / 2 * (1 - scrollFractionNoOverScroll));
                            float textHeight = mTextRect.bottom - mTextRect.top;
                            canvas.drawText(textItem, left, textHeight, mTextPaint);
                            canvas.translate(0, textHeight + mTopTextPadding);
                        }
                    }
                }
                canvas.restore();
            }
        }
        // super.onDraw is called last; it adds nothing under the panels painted above.
        super.onDraw(canvas);
    }


    /**
     * Content height; used for the backgrounds, the clip and vertical centering of icons.
     */
    private int getMeasuredHeightWithoutPadding() {
        return getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * Only DOWN, MOVE and other actions reach super.onTouchEvent. UP and CANCEL are handled here
     * and return true without super, so the scroll view does not fling on release and the snapping
     * below decides the final position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mPointerDownTime = System.currentTimeMillis();
            mLastPoint.x = ev.getX();
            mLastPoint.y = ev.getY();
            mIsScrolling = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the finger has moved at least the system touch slop from the DOWN point, the
            // gesture counts as a drag for the rest of the touch.
            if (calculateDistance(mLastPoint.x, mLastPoint.y, ev.getX(), ev.getY()) >= mTouchSlop) {
                mIsScrolling = true;
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {

            if (mIsScrolling) {
                int scrollX = getScrollX();
                // Snap thresholds are half of each panel. Example: left 480 and right 672 open
                // left below 240, close below 480 + 336 = 816, and open right otherwise.
                if (scrollX < (mCalculatedLeftViewSize / 2)) {
                    openLeft(true);
                }
                else if (scrollX < (mCalculatedLeftViewSize + mCalculatedRightViewSize / 2)) {
                    close(true);
                }
                else {
                    openRight(true);
                }
            }
            else if (System.currentTimeMillis() - mPointerDownTime < 200 && calculateDistance(mLastPoint.x, mLastPoint.y, ev.getX(), ev.getY()) <= mTouchSlop) {
                // A tap is under 200 ms and within slop of the DOWN point. performClick runs first
                // for the standard click handling, then handleClick picks the target.
                performClick();
                handleClick(ev.getX());
            }
        }
        else {
            // Lets HorizontalScrollView do the actual drag scrolling while the state above is
            // tracked.
            return super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * x is in view coordinates. When the left panel is open, its visible part spans 0 to
     * mCalculatedLeftViewSize - scroll X. When the right panel is open, its visible part starts at
     * the center view's right edge on screen. Any other tap, including one while closed, is a
     * center click.
     */
    private void handleClick(float x) {
        if (getScrollX() != mCalculatedLeftViewSize && getScrollX() < mCalculatedLeftViewSize && !(x > (mCalculatedLeftViewSize - getScrollX()))) {

            // Example: scroll 96 and left width 480 give width 384. With two items, x = 200 maps
            // to 200 / 384 * 2, which truncates to index 1.
            float width = mCalculatedLeftViewSize - getScrollX();
            int position = (int) ((x / width) * leftItems.size());

            try {
                // Exceptions from the listener, or from an index past the list end, are caught and
                // printed. The panel then closes either way.
                if (mListener != null) mListener.onSideItemClicked(leftItems.get(position), mTagObject);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            close(true);
        }
        else if (getScrollX() != mCalculatedLeftViewSize && getScrollX() > mCalculatedLeftViewSize && !(x < (mCalculatedLeftViewSize + getMeasuredWidth() - getScrollX()))) {

            // Screen X where the center view ends and the right panel begins. Example: left 480,
            // view width 1080, scroll 1056 gives 504.
            float widthLeft = mCalculatedLeftViewSize + getMeasuredWidth() - getScrollX();
            // Taps in the last overscroll strip at the right edge are ignored and leave the panel
            // open.
            float widthRight = getMeasuredWidth() - mSideItemOverScroll;

            if (x > widthRight) {
                return;
            }

            // Example continued: widthRight 1080 - 96 = 984 and width 480. With three items, x =
            // 700 gives localX 196 and index 1.
            float width = widthRight - widthLeft;
            float localX = x - widthLeft;
            int position = (int) ((localX / width) * rightItems.size());

            try {
                if (mListener != null) mListener.onSideItemClicked(rightItems.get(position), mTagObject);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            close(true);
        }
        else {
            // Center clicks do not change the scroll position.
            if (mListener != null) mListener.onCenterClicked(mTagObject);
        }
    }

    /**
     * Euclidean distance truncated to whole pixels, compared against the integer touch slop.
     */
    private int calculateDistance(float x1, float y1, float x2, float y2) {
        return (int) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Full content width, taken from the single child added in init. getLayoutWidth() -
     * getMeasuredWidth() is the maximum scroll X. It is 0 before any child exists.
     */
    private int getLayoutWidth() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    /**
     * Loads one icon per SIDE_ITEM into a fresh map. With no context, the map stays empty and
     * onDraw draws backgrounds only.
     */
    protected void loadDrawables() {
        sDrawables = new HashMap<>();
        Context context = getContext();
        if (context != null) {
            for (SIDE_ITEM item: SIDE_ITEM.values()) {
                if (!sDrawables.containsKey(item)) {
                    sDrawables.put(item, ContextCompat.getDrawable(context, item.drawable));
                }
            }
        }
    }

    /**
     * Posted so the scroll runs after any pending layout, which is when the panel widths are
     * current.
     */
    public void openLeft(boolean animate) {
        post(() -> {
            float leftItemOffset = 0;
            // Opening stops at the overscroll strip rather than at 0; with no left items it
            // scrolls to 0.
            leftItemOffset += leftItems.size() > 0 ? mSideItemOverScroll : 0;
            int offset = (int) leftItemOffset;
            if (animate) {
                smoothScrollTo(offset, 0);
            }
            else {
                scrollTo(offset, 0);
            }
        });
    }

    public void openRight(boolean animate) {
        post(() -> {
            float leftItemOffset = 0;
            leftItemOffset += rightItems.size() > 0 ? mSideItemOverScroll : 0;
            // Maximum scroll minus the overscroll strip. Example: max 1152 and overscroll 96 give
            // 1056.
            int offset = (int) (((getLayoutWidth() - getMeasuredWidth()) - leftItemOffset));
            if (animate) {
                smoothScrollTo(offset, 0);
            }
            else {
                scrollTo(offset, 0);
            }
        });
    }

    /**
     * Closed means scroll X equals the left panel width, so the center view starts at the
     * viewport's left edge.
     */
    public void close(boolean animate) {
        post(() -> {
            if (animate) {
                smoothScrollTo(mCalculatedLeftViewSize, 0);
            }
            else {
                scrollTo(mCalculatedLeftViewSize, 0);
            }
        });
    }

    public void setDreamClickListener(DreamCoolViewListener listener) {
        mListener = listener;
    }

    /**
     * Must be called when binding a row to an entity. It rebuilds both item lists from the entity,
     * writes the panel widths directly, requests layout and snaps closed without animation. A null
     * or unknown object leaves both lists empty, so no panel can be revealed.
     */
    public void setTagObject(ListConteinerEntity dreamEntity) {
        mTagObject = dreamEntity;
        LLog.INSTANCE.e("tag","setTagObject");

        if (mTagObject != null && mTagObject.getObject() instanceof DreamEntity) {
            LLog.INSTANCE.e("tag","isdream");

            // Checked-off entity: the left side offers removal plus addToTrip unless the companion
            // hides trips. The right side offers deleteReview or addReview depending on isReview,
            // and thingsToDo only when the count is positive and the companion shows the count.
            if (((DreamEntity) mTagObject.getObject()).isChecked_off()) {
                leftItems.clear();
                leftItems.add(SIDE_ITEM.removeFromListChecked);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((DreamEntity) mTagObject.getObject()).isReview()) {
                    rightItems.add(SIDE_ITEM.deleteReview);
                }
                else {
                    rightItems.add(SIDE_ITEM.addReview);
                }
                
                LLog.INSTANCE.e("t2d",""+((DreamEntity) mTagObject.getObject()).getThings_to_do_count());
                
                if (((DreamEntity) mTagObject.getObject()).getThings_to_do_count(getContext()) > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
            else if (((DreamEntity) mTagObject.getObject()).isOn_my_list()) {
                // On-list entity: check off, remove, optional trip, and no review action on the
                // right.
                leftItems.clear();
                leftItems.add(SIDE_ITEM.checkOff);
                leftItems.add(SIDE_ITEM.removeFromListOnList);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((DreamEntity) mTagObject.getObject()).getThings_to_do_count(getContext()) > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
            else {
                // Neither checked off nor on the list: check off, add, optional trip.
                leftItems.clear();
                leftItems.add(SIDE_ITEM.checkOff);
                leftItems.add(SIDE_ITEM.addToList);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((DreamEntity) mTagObject.getObject()).getThings_to_do_count(getContext()) > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
        }
        else if (mTagObject != null && mTagObject.getObject() instanceof ThingsToDo) {
            LLog.INSTANCE.e("tag","isdream");

            // Same rules as for DreamEntity above, except that the things-to-do count is read
            // without a context.
            if (((ThingsToDo) mTagObject.getObject()).isChecked_off()) {
                leftItems.clear();
                leftItems.add(SIDE_ITEM.removeFromListChecked);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((ThingsToDo) mTagObject.getObject()).isReview()) {
                    rightItems.add(SIDE_ITEM.deleteReview);
                }
                else {
                    rightItems.add(SIDE_ITEM.addReview);
                }
                
                LLog.INSTANCE.e("t2d",""+((ThingsToDo) mTagObject.getObject()).getThings_to_do_count());
                
                if (((ThingsToDo) mTagObject.getObject()).getThings_to_do_count() > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
            else if (((ThingsToDo) mTagObject.getObject()).isOn_my_list()) {
                leftItems.clear();
                leftItems.add(SIDE_ITEM.checkOff);
                leftItems.add(SIDE_ITEM.removeFromListOnList);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((ThingsToDo) mTagObject.getObject()).getThings_to_do_count() > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
            else {
                leftItems.clear();
                leftItems.add(SIDE_ITEM.checkOff);
                leftItems.add(SIDE_ITEM.addToList);
                if (!Companions.getCompanion().isHide_my_trips_on_main_menu())
                    leftItems.add(SIDE_ITEM.addToTrip);

                rightItems.clear();
                if (((ThingsToDo) mTagObject.getObject()).getThings_to_do_count() > 0 && Companions.getCompanion().isShow_t2ds_count_on_list_page()) {
                    rightItems.add(SIDE_ITEM.thingsToDo);
                }
            }
        }
        else if (mTagObject != null && mTagObject.getObject() instanceof TripEntity) {
            // Trips get no left panel and a single right action.
            LLog.INSTANCE.e("tag","isTrip");
            leftItems.clear();
            rightItems.clear();
            rightItems.add(SIDE_ITEM.removeReview);
        }
        else {
            LLog.INSTANCE.e("tag","clear");
            leftItems.clear();
            rightItems.clear();
        }

        // Same width formula as onMeasure, applied at once so that close(false) below scrolls to
        // the new closed position.
        if (leftItems.size() > 0) {
            mLeftItemsVew.getLayoutParams().width = mCalculatedLeftViewSize = (int) ((mSideItemWidth * leftItems.size()) + mSideItemOverScroll);
        }
        else {
            mLeftItemsVew.getLayoutParams().width = mCalculatedLeftViewSize = 0;
        }
        mLeftItemsVew.requestLayout();

        if (rightItems.size() > 0) {
            mRightItemsView.getLayoutParams().width = mCalculatedRightViewSize = (int) ((mSideItemWidth * rightItems.size()) + mSideItemOverScroll);
        }
        else {
            mRightItemsView.getLayoutParams().width = 0;
        }
        mRightItemsView.requestLayout();

        // Posted, so it runs after the layout requested above.
        close(false);
    }

    /**
     * Receives the chosen action or a center tap, together with the entity passed to setTagObject,
     * which may be null.
     */
    public interface DreamCoolViewListener {
        void onSideItemClicked(SIDE_ITEM item, ListConteinerEntity tagObject);
        void onCenterClicked(ListConteinerEntity tagObject);
    }

    public
    void playDemo() {
    }

    /**
     * Animation used only as a timer: each frame sets the view's scroll directly instead of
     * filling the Transformation. It holds the view weakly and checks each frame that it is still
     * reachable.
     */
    private class DemoAnimation extends Animation {

        private WeakReference<DreamCoolView> dreamCoolView;
        private int startPosition;
        private int rightSize;
        private float demoOffset;

        DemoAnimation(DreamCoolView dreamCoolView) {
            this.dreamCoolView = new WeakReference<>(dreamCoolView);
            // The start is the closed position when there are left items, and 0 otherwise.
            // rightSize of 0 means no right panel, and together these pick the peek pattern below.
            startPosition = dreamCoolView.leftItems.size() > 0 ? dreamCoolView.mCalculatedLeftViewSize : 0;
            demoOffset = dreamCoolView.mDemoScrollDistance;
            rightSize = dreamCoolView.mCalculatedRightViewSize;
            setDuration(800);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (dreamCoolView != null && dreamCoolView.get() != null) {
                // Each peek moves the scroll by demoOffset over one quarter of the 800 ms and back
                // over the next quarter. Example: at time 0.125 normalize gives 0.5, so with
                // offset 96 the scroll is 48 px from the start.
                if (startPosition == 0 && rightSize > 0) { // left case (right exists)
                    if (interpolatedTime <= 0.25f) {
                        dreamCoolView.get().scrollTo((int) (startPosition + demoOffset * normalize(0.0f, 0.25f, interpolatedTime)), 0);
                    }
                    else if (interpolatedTime <= 0.5f) {
                        dreamCoolView.get().scrollTo((int) (startPosition + demoOffset - demoOffset * normalize(0.25f, 0.5f, interpolatedTime)), 0);
                    }
                    else {
                        dreamCoolView.get().close(false);
                        cancel();
                    }
                }
                else if (startPosition > 0 && rightSize == 0) { // right case (left exists)
                    if (interpolatedTime <= 0.25f) {
                        dreamCoolView.get().scrollTo((int) (startPosition - demoOffset * normalize(0.0f, 0.25f, interpolatedTime)), 0);
                    }
                    else if (interpolatedTime <= 0.5f) {
                        dreamCoolView.get().scrollTo((int) (startPosition - demoOffset + demoOffset * normalize(0.25f, 0.5f, interpolatedTime)), 0);
                    }
                    else {
                        dreamCoolView.get().close(false);
                        cancel();
                    }
                }
                else if (startPosition > 0 && rightSize > 0) { // left and right cases
                    // With both panels, the first half peeks left by lowering scroll X and the
                    // second half peeks right by raising it.
                    if (interpolatedTime <= 0.25f) {
                        dreamCoolView.get().scrollTo((int) (startPosition - demoOffset * normalize(0.0f, 0.25f, interpolatedTime)), 0);
                    }
                    else if (interpolatedTime <= 0.5f) {
                        dreamCoolView.get().scrollTo((int) (startPosition - demoOffset + demoOffset * normalize(0.25f, 0.5f, interpolatedTime)), 0);
                    }
                    else if (interpolatedTime <= 0.75f) {
                        dreamCoolView.get().scrollTo((int) (startPosition + demoOffset * normalize(0.5f, 0.75f, interpolatedTime)), 0);
                    }
                    else if (interpolatedTime < 1.0f) {
                        dreamCoolView.get().scrollTo((int) (startPosition + demoOffset - demoOffset * normalize(0.75f, 1.0f, interpolatedTime)), 0);
                    }
                    else {
                        // This branch does not cancel the animation, unlike the single-side
                        // branches.
                        dreamCoolView.get().close(false);
                    }
                } else {
                    cancel();
                }
            }
        }

        /**
         * Maps x within [min, max] onto 0 to 1. Example: min 0.25, max 0.5 and x 0.375 give 0.5.
         */
        private float normalize(float min, float max, float x) {
            return (x - min) / (max - min);
        }
    }
}
