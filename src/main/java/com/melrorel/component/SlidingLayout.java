package com.melrorel.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.melrorel.mobile.R;

/**
 * Slides the main_content child right while shrinking it, uncovering main_menu and fading in
 * sliding_layout_cover. All three ids must be present in the inflated layout.
 */
public class SlidingLayout extends FrameLayout {

    // Constants
    private static final float MAX_MENU_SCALE = 1.2F;
    /**
     * In dp. Once open, the shrunk content keeps this gap above, below and to its right.
     */
    private static final float OPENED_TOP_BOTTOM_RIGHT_PADDING = 88F;
    /**
     * In pixels. This is the width of the strip at the content's left edge where a drag can start
     * while the menu is closed.
     */
    private static final int TOUCH_FROM_LEFT = 40;
    /**
     * In dp, because distance() converts its result to dp.
     */
    private static final int MAX_CLICK_DISTANCE = 15;
    /**
     * In milliseconds. A longer press is not treated as a tap.
     */
    private static final int MAX_CLICK_DURATION = 1000;

    private long pressStartTime;
    private float pressedX;
    private float pressedY;
    private int mDraggingState = 0;
    private int mDraggingBorder;
    private int mHorizontalRange;
    private float minScale;
    private boolean keepClosed=false;

    // Main views
    private View contentLayout;
    private View menuLayout;
    private View mCover;
    private boolean mIsOpen = false;

    // Panel Listener
    private OnPanelStateListener listener;

    // Sliding menu behaviour helper
    private ViewDragHelper mDragHelper;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Получение View главного экрана и экрана меню после инфлейта макета
     */
    @Override
    protected void onFinishInflate() {
        contentLayout = findViewById(R.id.main_content);
        menuLayout = findViewById(R.id.main_menu);
        mCover = findViewById(R.id.sliding_layout_cover);



        // A sensitivity of 3 cuts the drag helper's touch slop to a third, so a drag starts after
        // less movement.
        mDragHelper = ViewDragHelper.create(this, 3.0f, new DragHelperCallback());
        mIsOpen = false;

        super.onFinishInflate();
    }

    public int getmHorizontalRange() {
        return mHorizontalRange;
    }

    /**
     * Расчет ширины выезжающего меню после получения размеров
     *
     * @param w    новая ширина
     * @param h    новая высота
     * @param oldw прежняя ширина
     * @param oldh прежняя высота
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Scale the content so that the padding fits above and below it. For example, at density 2
        // and h = 1920, the padding is 176 px and minScale = 1568 / 1920 ≈ 0.817.
        float offsetY = OPENED_TOP_BOTTOM_RIGHT_PADDING * getResources().getDisplayMetrics().density;
        minScale = (h - offsetY * 2) / (float) h;
        float offsetX = (w - w * minScale) / 2;

        // With w = 1080 from the example above, offsetX = 99 and the range = 1080 - 176 - 99 =
        // 805. At left = 805 the shrunk content's visible left edge is 904, which is 176 px from
        // the right edge.
        mHorizontalRange = (int) (w - offsetY - offsetX);
        View view = menuLayout;
        // The menu gets the width up to that visible edge (904 in the example).
        if (view instanceof MainMenu)
            ((MainMenu) view).updateScrollWidth((int) (mHorizontalRange + offsetX));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Определение нажатие области отведённой для главного экрана
     *
     * @param event событие ACTION_DOWN
     * @return true, если было нажатие области главного экрана, иначе - false
     */
    private boolean isContentTarget(MotionEvent event) {

        int minX;
        int maxX;
        int minY;
        int maxY;

        int isInContentViewX = (int) event.getX();
        int isInContentViewY = (int) event.getY();


        // While open, only the shrunk content's area counts: x from the range to the right edge,
        // and y within the scaled height centred vertically (176 to 1744 in the example).
        if (isOpen()) {
            minX = this.mHorizontalRange;
            maxX = this.getWidth();
            minY = (int) ((this.getHeight() - this.getHeight() * minScale) / 2);
            maxY = (int) (minY + this.getHeight() * this.minScale);
        } else {

            if (this.contentLayout == null) {
                return false;
            } else {
                // While closed, only the narrow strip at the content's left edge starts a drag.
                // This keeps ordinary touches on the content working.
                int[] location = new int[2];
                this.contentLayout.getLocationOnScreen(location);
                int[] parentLocation = new int[2];
                this.getLocationOnScreen(parentLocation);
                minX = location[0] - parentLocation[0];
                maxX = minX + TOUCH_FROM_LEFT;
                minY = 0;
                maxY = this.getHeight();
            }
        }
        // The bounds are exclusive, so a touch exactly on an edge misses.
        return isInContentViewX > minX && isInContentViewX < maxX && isInContentViewY > minY && isInContentViewY < maxY;
    }

    /**
     * Перехват события ACTION_DOWN для обработки перетаскивания выезжающего меню
     *
     * @param ev событие ACTION_DOWN
     * @return true, если нужно перехватить событие нажатие, иначе - false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // If anything throws while checking the touch, it is not intercepted.
        try {
            if (isContentTarget(ev)) {
                if (mDragHelper.shouldInterceptTouchEvent(ev)) {
                    return true;
                }
            }

            // A touch on the shrunk content that the helper did not claim as a drag closes the
            // menu and consumes the touch.
            if (isContentTarget(ev) && isOpen()) {
                close();
                return true;
            }
        }catch (Exception e){
        }

        return false;
    }

    public void shouldBeAlwaysClose(boolean val){
      keepClosed=val;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With keepClosed set, touches never reach the drag helper.
        if(keepClosed){
            return super.onTouchEvent(ev);
        }

        if (ev == null) {
            return false;
        }
        // Touches outside the target pass to the default handling, unless a drag or settle is
        // already running. That lets a drag continue after the finger leaves the strip.
        if (!isContentTarget(ev) && !isMoving()) {
            return super.onTouchEvent(ev);
        }
        try{
            if (mDragHelper != null) {
                mDragHelper.processTouchEvent(ev);
            }
        }catch (Exception e){
        }

        // A release within 1000 ms and 15 dp of the press counts as a tap and closes the menu.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressStartTime = System.currentTimeMillis();
                pressedX = ev.getX();
                pressedY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                if (pressDuration < MAX_CLICK_DURATION && distance(pressedX, pressedY, ev.getX(), ev.getY()) < MAX_CLICK_DISTANCE) {
                    close();
                }
            }
        }

        return true;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        // Converted with the system density, so the click threshold is device-independent.
        return pxToDp(distanceInPx);
    }

    private static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void computeScroll() {
        // Advances a slide started by open(), close() or a release, one frame at a time.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Вызывается при перерисовки разметки данного выезжающего меню
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (isOpen()) {
            // setRight must run first. setLeft changes getWidth(), so the new right edge has to be
            // computed from the original width. This re-applies the open offset, which
            // super.onLayout resets.
            contentLayout.setRight(mHorizontalRange + contentLayout.getWidth());
            contentLayout.setLeft(mHorizontalRange);
            contentLayout.invalidate();
        }
    }

    /**
     * Возвращает статус перетаскивания выезжающего меню
     * @return true, если меню перетаскиваетя в данный момент и false в противном случае
     */
    public boolean isMoving() {
        return mDraggingState == ViewDragHelper.STATE_DRAGGING || mDraggingState == ViewDragHelper.STATE_SETTLING;
    }

    /**
     * Возвращает статус открытия окна
     * @return true, если окно главного меню сейчас открыто и false в противном случае
     */
    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Открывает окно главного меню
     */
    public void open() {
        // Does not set mIsOpen. That happens when the slide reaches its end position in
        // onViewPositionChanged. Nothing is invalidated if the content is already there.
        if (mDragHelper != null && contentLayout != null) {
            if (mDragHelper.smoothSlideViewTo(contentLayout, mHorizontalRange, 0)) {
                ViewCompat.postInvalidateOnAnimation(SlidingLayout.this);
            }
        }
    }

    /**
     * Закрывает окно главного меню
     */
    public void close() {
        if (mDragHelper != null && contentLayout != null) {
            if (mDragHelper.smoothSlideViewTo(contentLayout, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(SlidingLayout.this);
            }
        }
    }

    /**
     * Устанавливает обработчик состояния выезжающего меню, вызывается при открытии и закрытии меню
     * @param listener обработчик
     */
    public void setOnPanelStateListener(OnPanelStateListener listener) {
        this.listener = listener;
    }

    // Обратные методы
    private void onStartDragging() {
    }
    private void onStopDraggingToClosed() {
    }

    /**
     * Обработчик состояния выезжающего элемента
     */
    public interface OnPanelStateListener {
        /**
         * Вызывается при открытии меню
         */
        void onOpen();

        /**
         * Вызывается при закрытии меню
         */
        void onClose();
    }

    /**
     * Callback для обработки пользовательских жестов
     */
    public class DragHelperCallback extends ViewDragHelper.Callback {

        /**
         * Данный метод определяет, можно ли захватить View.
         * @param child View для захвата
         * @param pointerId Пойнтер для ActionPointerUp and ActionPointerDown
         * @return true, если можно, false - в противном случае
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the main content can be dragged. The menu and cover stay put.
            return child.getId() == R.id.main_content;
        }

        /**
         * Отображение на View выезжаемого меню. Используется для изменения размеров
         */
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            float per = left * 1.f;

            // Scale falls linearly from 1 at left = 0 to minScale at the full range. For example,
            // at left ≈ 402 of 805, scale ≈ 0.5 × 0.183 + 0.817 ≈ 0.908.
            float scale = Math.min(1f, (1 - per / (mHorizontalRange * 1.f)) * (1.f - minScale) + minScale);
            mDraggingBorder = (int) (left * scale);

            contentLayout.setScaleY(scale);
            contentLayout.setScaleX(scale);
            // The menu shrinks from 1.2 when closed to 1.0 when open, while its alpha and the
            // cover's alpha rise from 0 to 1.
            menuLayout.setScaleX(Math.max(1f, (per / (mHorizontalRange * 1.f)) * (1 - MAX_MENU_SCALE) + MAX_MENU_SCALE));
            menuLayout.setScaleY(Math.max(1f, (per / (mHorizontalRange * 1.f)) * (1 - MAX_MENU_SCALE) + MAX_MENU_SCALE));
            menuLayout.setAlpha(per / (mHorizontalRange * 1.f));
            mCover.setAlpha(per / (mHorizontalRange * 1.f));
            // mDraggingBorder is the scaled offset, so "fully open" is the range times minScale
            // (about 657 in the example), not the range itself.
            if (mDraggingBorder == 0) {
                onClose();
            } else if (mDraggingBorder == (int) (mHorizontalRange * minScale)) {
                onOpen();
            }
        }

        /**
         * Обрабатывет отпускание View
         *
         * @param releasedChild Отправленное View
         * @param xvel          Относительная ось X скорость
         * @param yvel          Относительная ось Y скорость
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            if (mDraggingBorder == 0) {
                onClose();
                return;
            } else if (mDraggingBorder == (int) (mHorizontalRange * minScale)) {
                onOpen();
                return;
            }

            boolean settleToOpen = false;
            // A closed menu opens once it is dragged past 1/6 of the scaled range. An open menu
            // closes once it is dragged below 5/6 of it. Other cases settle to the nearer side.
            if (mDraggingBorder > (mHorizontalRange * minScale) / 6 && !mIsOpen) {
                settleToOpen = true;
            } else if (mDraggingBorder < (mHorizontalRange * 5 * minScale) / 6 && mIsOpen) {
                settleToOpen = false;
            } else if (mDraggingBorder > (mHorizontalRange * minScale) / 2) {
                settleToOpen = true;
            } else if (mDraggingBorder < (mHorizontalRange * minScale) / 2) {
                settleToOpen = false;
            }

            // The destination uses the unscaled range, because that is the content's actual left
            // position.
            final int settleDestX = settleToOpen ? mHorizontalRange : 0;

            if (mDragHelper.settleCapturedViewAt(settleDestX, 0)) {
                ViewCompat.postInvalidateOnAnimation(SlidingLayout.this);
            }

        }

        /**
         * @return Интервал Х
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return mHorizontalRange;
        }

        /**
         * Рестрикция движения View
         *
         * @param child Перетаскиваемое View
         * @param left  Положение View, как указал бы TOP, чтобы его двигать
         * @param dx    Изменение в позиции по оси X
         * @return Желаемое положение по оси Х для View
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            final int rightBound = mHorizontalRange;
            // Keeps the content between the left padding and the open position.
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        /**
         * Изменение состояния DragHelper
         */
        @Override
        public void onViewDragStateChanged(int state) {
            // The new state is stored last, so the checks below still see the previous state.
            if (state == mDraggingState) { // no change
                return;
            }

            if ((mDraggingState == ViewDragHelper.STATE_DRAGGING || mDraggingState == ViewDragHelper.STATE_SETTLING) &&
                    state == ViewDragHelper.STATE_IDLE) {

                if (mDraggingBorder == 0) {
                    onStopDraggingToClosed();
                } else if (mDraggingBorder == (int) (mHorizontalRange * minScale)) {
                    onOpen();
                }
            }

            if (state == ViewDragHelper.STATE_DRAGGING) {
                onStartDragging();
            }

            // Record the new state
            mDraggingState = state;
        }

        /**
         * The listener can fire more than once for the same state, because position changes,
         * release and state changes all report it.
         */
        private void onOpen() {
            mIsOpen = true;
            if (listener != null) {
                listener.onOpen();
            }
        }

        private void onClose() {
            mIsOpen = false;
            if (listener != null) {
                listener.onClose();
            }

        }
    }
}
