/*
 * Lays out adapter items in a tall ViewGroup placed inside a ScrollView or NestedScrollView. Only
 * items near the visible part hold adapter views. One ListItemView frame exists per adapter
 * position. refresh, driven by the parent's scroll events and adapter changes, fills frames inside
 * the visible window plus RECYCLER_PADDING. It empties frames outside it into a queue reused as
 * convertView, and positions frames itself because onLayout does nothing. getChildCount is
 * overridden to report the adapter count, so super.getChildCount is the real frame count. Near the
 * end of the content it asks a LoadMoreListener for more items, once per loading cycle.
 */
package com.melrorel.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayDeque;
import java.util.Queue;

public class CustomListView extends ViewGroup implements View.OnClickListener {

    /**
     * Extra pixels above and below the viewport within which items keep their views.
     */
    private static final int RECYCLER_PADDING = 500;
    /**
     * Static, so every instance shares the last display height read in init.
     */
    private static int SCREEN_HEIGHT;
    /**
     * Parent scroll offset and parent height, copied on each scroll event. Both stay 0 if the
     * parent is neither scroll view type.
     */
    private int scrollY;
    private int scrol_height;
    private int top_height;
    private int bottom_height;
    private int item_height;
    private int parent_height;
    private ListBaseAdapter mAdapter;
    private Queue<View> mRecycler;
    private LoadMoreListener mLoadMoreListener;
    private boolean mLoadingMore = false;
    private boolean mCanLoadMore = false;
    private OnItemClickListener mOnItemClickListener;
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;
    private boolean mScrollListenerRemoved = false;
    /**
     * Adapter changes rebuild or resize the frame set before measuring and filling visible frames
     * again.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            try {
                // Passing true discards every frame, including attached item views, which do not
                // go back to the recycler.
                initChildren(true);
                requestLayout();
                refresh();
            } catch (Exception e) {

            }
        }

        @Override
        public void onInvalidated() {
            initChildren(false);
            requestLayout();
            refresh();
        }
    };

    /**
     * Implement this interface to receive a callback when
     * a Custom list item is clicked.
     */
    public interface OnItemClickListener {

        /**
         * This method will be invoked when a list item view is clicked.
         *
         * @param clickedItem The view inside the clicked list item.
         */
        public void onItemClicked(View clickedItem);
    }

    /**
     * Implement this interface to receive a callback when
     * the user wants to load more items of the list.
     */
    public interface LoadMoreListener {

        /**
         * This method will be invoked when user wants to load more items.
         */
        public void loadMore();
    }

    public CustomListView(Context context) {
        super(context);
        init();
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {

        // Registering a listener also enables loading, until setCanLoadMore(false).
        this.mCanLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {

        // The owner must pass false after a load finishes, since refresh sets it true before
        // calling loadMore and then won't call again.
        this.mLoadingMore = loadingMore;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        mOnItemClickListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {

        mCanLoadMore = canLoadMore;
    }

    private void addObserver(final ScrollView observed_scroll) {

        mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {

                // Each scroll event refreshes with the new offset and height.
                scrollY = observed_scroll.getScrollY();
                scrol_height = observed_scroll.getHeight();
                refresh();
            }
        };
        observed_scroll.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        scrollY = observed_scroll.getScrollY();
        scrol_height = observed_scroll.getHeight();
        // An immediate refresh fills the frames visible before any scrolling happens.
        refresh();
    }

    private void addObserver(final NestedScrollView observed_scroll) {

        mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {

                scrollY = observed_scroll.getScrollY();
                scrol_height = observed_scroll.getHeight();
                refresh();
            }
        };
        observed_scroll.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        scrollY = observed_scroll.getScrollY();
        scrol_height = observed_scroll.getHeight();
        refresh();
    }

    void init() {

        // Heights are fractions of the display: example 2400 px gives top_height 500 and
        // item_height 400.
        top_height = getResources().getDisplayMetrics().heightPixels * 5 / 24;
        item_height = getResources().getDisplayMetrics().heightPixels * 4 / 24;
        SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the parent's scroll observer is attached once per
                // init.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (getParent() instanceof ScrollView) {
                    addObserver((ScrollView) getParent());
                } else if (getParent() instanceof NestedScrollView) {
                    addObserver((NestedScrollView) getParent());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v instanceof ListItemView) {

            ListItemView cic = (ListItemView) v;
            // Only frames currently holding an adapter view report clicks, and the listener gets
            // that inner view.
            if (cic.getChildCount() > 0 && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(cic.getChildAt(0));
            }
        }
    }

    public void setAdapter(ListBaseAdapter adapter) {

        // The old adapter stops notifying this list before the new one is registered. setAdapter
        // itself builds no frames; that happens on the next data change or refresh.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        this.mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Frames are positioned from refresh through layoutChild instead.
        return;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int desiredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        if (getParent() instanceof View) {
            parent_height = ((View) getParent()).getHeight();
        }
        if (parent_height <= 0) {
            parent_height = getResources().getDisplayMetrics().heightPixels;
        }
        // Total height works out to parent height plus item_height for each item after the first.
        // Example: parent 2000, top 500, item 400 and 5 items give bottom 1100 and height 3600.
        bottom_height = parent_height - top_height - item_height;
        int desiredHeight = top_height + item_height * getChildCount() + bottom_height;

        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public int getChildCount() {

        if (mAdapter == null) {
            return 0;
        }
        // Reports the adapter's count, not attached views, so loops over getChildCount walk
        // adapter positions.
        return mAdapter.getCount();
    }

    private boolean shouldInitChildren() {

        return super.getChildCount() != getChildCount();
    }

    private void initChildren(boolean isSetAdapter) {

        if (mAdapter == null) {
            removeAllViews();
        } else {
            if (isSetAdapter) {
                // Full rebuild: one MATCH_PARENT frame of item_height per adapter position.
                removeAllViews();
                for (int i = 0; i < getChildCount(); i++) {
                    addView(new ListItemView(getContext(), this), LayoutParams.MATCH_PARENT, item_height);
                }
            } else {
                if (super.getChildCount() != getChildCount()) {
                    if (super.getChildCount() > getChildCount()) {
                        // Surplus frames are removed from the end so remaining frames keep their
                        // positions.
                        for (int i = super.getChildCount() - 1; i >= getChildCount(); i--) {
                            removeViewAt(i);
                        }
                    } else {
                        for (int i = super.getChildCount() - 1; i < getChildCount(); i++) {
                            addView(new ListItemView(getContext(), this), LayoutParams.MATCH_PARENT, item_height);
                        }
                    }
                }
            }
        }
    }

    private View getViewFromRecycler() {

        if (mRecycler == null) {
            return null;
        }
        // Returns null when the queue was never created or is empty, so the adapter then inflates
        // a new view.
        return mRecycler.poll();
    }

    private void putViewToRecycler(View view) {

        if (mRecycler == null) {
            mRecycler = new ArrayDeque<View>();
        }
        try {
            mRecycler.add(view);
        } catch (Exception e) {
        }
    }

    public void refresh() {

        // Brings the frame count in line with the adapter before frames are indexed by position.
        if (shouldInitChildren()) {
            initChildren(false);
        }
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Rect rect = calculateRectForPosition(i);
            if (getChildAt(i) instanceof ViewGroup && mAdapter != null) {
                ViewGroup cic = (ViewGroup) getChildAt(i);
                // items far outside the visible area give their views back to the recycler
                if (rect.bottom - scrollY < -RECYCLER_PADDING) {
                    if (cic.getChildCount() > 0) {
                        putViewToRecycler(cic.getChildAt(0));
                        cic.removeAllViews();
                    }
                } else if (rect.top - scrollY > SCREEN_HEIGHT + RECYCLER_PADDING) {
                    if (cic.getChildCount() > 0) {
                        putViewToRecycler(cic.getChildAt(0));
                        cic.removeAllViews();
                    }
                    // Positions are ordered top to bottom, so once one lies past the lower window
                    // the rest do too. The method returns here, also skipping the load-more check.
                    return;
                } else {
                    if (cic.getChildCount() == 0) {
                        try {
                            // A frame that lost its view is refilled, reusing a queued view when
                            // one exists.
                            cic.addView(mAdapter.getView(i, getViewFromRecycler(), this));
                        } catch (Exception r) {

                        }
                    }
                    layoutChild(cic, rect);
                }
            }
        }
        // True once the content left below the visible area is less than three item heights.
        if (!mLoadingMore && mCanLoadMore && getHeight() > 0
                && (getHeight() - scrollY - scrol_height) < (item_height * 3)) {
            // Set before the callback so scroll events during loading don't trigger it again.
            // Example: height 3600, scrollY 1000 and scrol_height 2000 leave 600, below 3 × 400.
            mLoadingMore = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.loadMore();
            }
        }
    }

    private Rect calculateRectForPosition(int position) {

        int width = getWidth();
        // Items stack below a header gap of top_height, each item_height tall.
        int top = top_height + (position + 0) * item_height;
        int bottom = top_height + (position + 1) * item_height;
        int plus_height = top_height + item_height;

        // An item whose top comes within plus_height of the viewport top is stretched upward by a
        // shift capped at top_height. Example: top_height 500, item 400, scrollY 0. Item 0 has top
        // 500, shift (900 − 500) × 500 / 400 = 500, giving rect 0–900.
        if (top - scrollY < plus_height) {
            int shift = (plus_height - (top - scrollY)) * top_height / item_height;
            if (shift > top_height) {
                shift = top_height;
            }
            top -= shift;
        }
        return new Rect(0, top, width, bottom);
    }

    private void layoutChild(View child, Rect rect) {

        int bottom_limit = scrollY + scrol_height;
        // Frames entirely outside the parent's visible range are not measured or placed.
        if (rect == null || rect.bottom < scrollY || rect.top > bottom_limit) {
            return;
        }
        if (!(child.getTop() == rect.top && getBottom() == rect.bottom && getRight() == rect.right)) {
            if (mAdapter != null) {
                // The adapter gets the normal item height and the current, possibly stretched,
                // height so it can adapt the item's content.
                mAdapter.resizeItem(child, item_height, rect.bottom - rect.top);
            }
            child.measure(MeasureSpec.makeMeasureSpec(rect.right, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rect.bottom - rect.top,
                    MeasureSpec.EXACTLY));
            // Positions are in this view's coordinates; only the top edge moves, while the bottom
            // stays at the unstretched slot bottom.
            child.layout(0, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // After a detach removed the scroll listener, init runs again to find the parent and
        // reattach it.
        if (mScrollListenerRemoved) {
            mScrollListenerRemoved = false;
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        if (mScrollListener != null) {
            // The listener comes off the same view-tree observer it was added through before the
            // view tree is released.
            getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
            mScrollListener = null;
            mScrollListenerRemoved = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Holds the view of one list item.
     */
    private static final class ListItemView extends FrameLayout {

        /**
         * Every frame routes its clicks to the list, which forwards the inner view to
         * OnItemClickListener.
         */
        public ListItemView(Context context, OnClickListener l) {
            super(context);
            setOnClickListener(l);
        }
    }

    /**
     * Implements a BaseAdapter for this list.
     */
    public static abstract class ListBaseAdapter extends BaseAdapter {

        /**
         * Called before each relayout with the base item height and the height the item will get,
         * which may be up to top_height taller.
         */
        public abstract void resizeItem(View view, int itemHeight, int height);
    }
}
