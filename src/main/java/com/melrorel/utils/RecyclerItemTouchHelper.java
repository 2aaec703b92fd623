/*
 * Swipe callback for ItemTouchHelper that slides the foreground view of each row and reports a
 * finished swipe to a listener. The background view is resized while the row is drawn. Every
 * override that touches a holder casts it to ItemCellViewHolder, so the attached RecyclerView must
 * produce only that holder type. Selection, drawing and reset are handed to the default UI util
 * with the foreground view as the target.
 */
package com.melrorel.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.mapwithlistpackages.ItemCellViewHolder;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true accepts every drag target without moving any adapter data here.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper calls this with a null holder when a selection ends, so the cast is
        // guarded.
        if (viewHolder != null) {
            final View foregroundView = ((ItemCellViewHolder) viewHolder).viewForeground;
            LLog.INSTANCE.e("RecyclerItemTouchHelper", "onSelectedChanged");
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        LLog.INSTANCE.e("RecyclerItemTouchHelper", "onChildDrawOver");
        View foregroundView = ((ItemCellViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView = ((ItemCellViewHolder) viewHolder).viewForeground;
        LLog.INSTANCE.e("RecyclerItemTouchHelper", "clearView");
        getDefaultUIUtil().clearView(foregroundView);
    }
    
    int distanceX ;
    int minW = 0;
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        LLog.INSTANCE.e("RecyclerItemTouchHelper", "onChildDraw" + dX);
        ItemCellViewHolder itemCellViewHolder = (ItemCellViewHolder)viewHolder;
        final View foregroundView = itemCellViewHolder.viewForeground;

        View textView = itemCellViewHolder.viewBackground;
        // The cast truncates toward zero, so a drag to dX = -240.7 gives -240. That width is then
        // overwritten with 100 pixels before the layout request.
        int bgWidth = (int) dX;
        textView.getLayoutParams().width = bgWidth;
        int fgWidth = foregroundView.getWidth() ;
        int bgWidth2 = textView.getWidth() ;

        // distanceX keeps the offset with its sign flipped, so a leftward swipe of -240 stores
        // 240.
        distanceX = bgWidth;
        distanceX = distanceX * -1;

        textView.getLayoutParams().width = 100;
        foregroundView.requestLayout();
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The listener receives the holder, the direction flags and the adapter position at swipe
        // time. Nothing here changes the adapter.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
