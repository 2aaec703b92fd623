/*
 * Keeps a separately built copy of the current section's row and paints it over the top of the
 * list after the children. The list registers itself as its own scroll listener, so each scroll
 * finds the section row at or above the first visible row, and dispatchDraw paints that cached
 * view.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose section rows stay pinned at the top while the rows of their section scroll under
 * them. The adapter tells which view types are sections.
 */
public class PinnedSectionListView extends ListView implements AbsListView.OnScrollListener {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinned;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
        // Calling super's setter makes the list itself receive the scroll callbacks.
        super.setOnScrollListener(this);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || visibleItemCount == 0) {
            pinned = null;
            return;
        }
        PinnedSectionListAdapter sections = (PinnedSectionListAdapter) adapter;
        int section = -1;
        // Walks back from the first visible row to the nearest row whose view type the adapter
        // marks pinned; if none is found, section stays -1.
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (sections.isItemViewTypePinned(adapter.getItemViewType(i))) {
                section = i;
                break;
            }
        }
        // The section's own row at the very top needs no copy over it.
        if (section < 0 || (section == firstVisibleItem && getChildAt(0) != null && getChildAt(0).getTop() >= 0)) {
            pinned = null;
            pinnedPosition = -1;
            return;
        }
        // A new view is built only when the section changes, so scrolling within one section
        // reuses the measured copy.
        if (section != pinnedPosition || pinned == null) {
            pinned = adapter.getView(section, null, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Measured at the list's inner width with free height, then laid out at the origin so
            // drawing can place it by translation.
            pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinned != null) {
            canvas.save();
            // Drawn after the children so it covers them, shifted past the padding to line up with
            // the rows.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            pinned.draw(canvas);
            canvas.restore();
        }
    }
}
