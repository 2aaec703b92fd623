package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * List that asks its listener for the next page once the last row comes into view, while more
 * results are expected and no page is already loading. A progress footer shows during the load.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener onScrollListener;
    private boolean isLoadingMore = false;
    private boolean moreResult = true;
    private View footer;
    private View footerProgress;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        FrameLayout frame = new FrameLayout(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        frame.setPadding(pad, pad, pad, pad);
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(View.GONE);
        frame.addView(footerProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        footer = frame;
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener == null || !moreResult || isLoadingMore || visibleItemCount == 0) {
            return;
        }
        // The footer counts as a row, so the last data row is visible one row before the end.
        boolean lastRowVisible = firstVisibleItem + visibleItemCount >= totalItemCount - getFooterViewsCount();
        if (lastRowVisible && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            isLoadingMore = true;
            footerProgress.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * The page asked for has arrived: the footer hides and the next page may be asked for.
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
        footerProgress.setVisibility(View.GONE);
    }

    /**
     * Resets the footer to match the current state, e.g. after everything has been loaded at once.
     */
    public void onLoadMoreRefresh() {
        onLoadMoreComplete();
        footer.setVisibility(moreResult ? View.VISIBLE : View.GONE);
    }

    public void setMoreResult(boolean moreResult) {
        this.moreResult = moreResult;
    }

    /**
     * Sets whether more pages exist and closes any load in progress, so the footer state is kept
     * in step with it.
     */
    public void setMoreResultAndSaveState(boolean moreResult) {
        setMoreResult(moreResult);
        onLoadMoreRefresh();
    }
}
