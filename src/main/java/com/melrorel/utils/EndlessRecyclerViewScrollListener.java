/*
 * Triggers paged loading as a RecyclerView nears its end. On each scroll it finds the last visible
 * position for linear, grid or staggered layouts, then uses the loading flag and the last seen
 * item count to tell whether a requested page has arrived. It calls onLoadMore once per page until
 * the count grows again.
 */
package com.melrorel.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * This is the number of rows of lead before loading; grid layouts multiply it by their span
     * count.
     */
    private static final int VISIBLE_THRESHOLD = 7;

    private int visibleThreshold = VISIBLE_THRESHOLD;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starting as true makes the first growth from zero items count as the initial load finishing.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;



    /**
     * Returns the largest of the per-span last positions, for example 12 for {10, 12, 11}, and 0
     * for an empty array.
     */
    int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // With no layout manager there is nothing to measure, so no state changes.
        if (view.getLayoutManager() == null) return;
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // With 3 spans the threshold becomes 21 items, which is 7 rows of 3.
            visibleThreshold = VISIBLE_THRESHOLD * staggeredGridLayoutManager.getSpanCount();
            int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            visibleThreshold = VISIBLE_THRESHOLD * gridLayoutManager.getSpanCount();
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

        } else if (layoutManager instanceof LinearLayoutManager) {
            visibleThreshold = VISIBLE_THRESHOLD;
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        System.err.println("last visible position: " + lastVisibleItemPosition + " " + totalItemCount);

        // A smaller count means the data was reset, so paging restarts. If the list is empty,
        // loading stays true so the next growth is taken as a finished load.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            } else {
                loading = false;
            }
        }

        // Growth while loading means the requested page arrived, so another request is allowed.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With last visible 45, threshold 7 and total 50, 52 > 50 requests the next page. Loading
        // then blocks repeats until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Subclasses fetch the page numbered page; totalItemsCount is the count when the request was
     * made.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);



}
