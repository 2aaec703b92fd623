/*
 * A RecyclerView whose upper area, above a moving handle line, lets touches go unhandled while the
 * first items are in view, with a white background painted only below that line. The scroll
 * listener stores the handle line in mHandleTop from item 1's bottom, and dispatchTouchEvent
 * checks it. draw paints from item 2's top, and dispatchDraw draws an optional handle view once
 * the list is scrolled past item 1. When the height changes, the adapter's top item is resized and
 * the list moves to position 1.
 */
package com.melrorel.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.melrorel.adapters.mapwithlistpackages.NewListRecyclerViewAdapter
import com.melrorel.utils.ChangeHeightPositionInterface

class DreamMapRecycler : RecyclerView {

    /**
     * 20dp in pixels, e.g. 60 px at density 3.0; lazy so resources are first read on use, not
     * during construction.
     */
    private val mHandleHeight by lazy {
        (20*resources.displayMetrics.density).toInt()
    }
    /**
     * 100dp in pixels; getListTop adds it to an item's bottom and returns it alone as the
     * fallback.
     */
    private val mRecyclerTopMargin by lazy {
        (100*resources.displayMetrics.density).toInt()
    }
    private val mHomeItemScrollListener = HomeItemScrollListener()
    /**
     * Touches with y below this value are not handled by the list. Only the scroll listener sets
     * it, and it starts at 0, so before any scroll every touch is handled.
     */
    private var mHandleTop = 0
    private var mHandleView : View? = null
    /**
     * When true, the next event is turned into ACTION_CANCEL and the flag is cleared.
     */
    private var mShouldCancelTouch = false
    /**
     * True from the first handled event until UP or CANCEL; while true, touches above the handle
     * line still reach the list, so a gesture that started below can continue.
     */
    private var mIsScrolling = false
    private val mBgPaint: Paint = Paint()
    private var mChangeHeightPositionInterface: ChangeHeightPositionInterface? = null
    /**
     * Never reset, so the delayed jump to position 1 in onLayout runs at most once per view
     * instance.
     */
    private var mPositionUpdatedAfterAddingItems = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        this.addOnScrollListener(mHomeItemScrollListener)
        mBgPaint.color = 0xFFFFFFFF.toInt()
        mBgPaint.style = Paint.Style.FILL
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Heights are compared before and after super, so the resize work runs only when the
        // measured height changes, not on every measure pass.
        val oldMeasuredHeight = measuredHeight
        super.onMeasure(widthSpec, heightSpec)
        if(oldMeasuredHeight != measuredHeight){
            val adapter = this.adapter
            (adapter as? NewListRecyclerViewAdapter)?.refreshTopItem(measuredHeight, mHandleHeight, measuredHeight)
            // The handle view is measured here at exactly mHandleHeight tall with the list's width
            // spec.
            mHandleView?.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(mHandleHeight,View.MeasureSpec.EXACTLY))
            scrollToFirstPositionIfNeeded()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The handle view is laid out by hand as a strip of mHandleHeight at the top; dispatchDraw
        // draws it.
        mHandleView?.layout(l,0,r,mHandleHeight)
        val layoutManager = this.layoutManager as? LinearLayoutManager
        layoutManager?.let{ _layoutManager ->
            val itemCount  = _layoutManager.itemCount
            // Once more than three items exist, the jump to position 1 is posted, so it runs after
            // this layout pass finishes.
            if(itemCount>3 && !mPositionUpdatedAfterAddingItems){
                mPositionUpdatedAfterAddingItems = true
                postDelayed({kotlin.run { scrollToPosition(1) }},100)
            }
        }
    }

    private fun scrollToFirstPositionIfNeeded(){
        val layoutManager = this.layoutManager as? LinearLayoutManager
        layoutManager?.let{ _manager->
            val firstVisibleItemPosition = _manager.findFirstVisibleItemPosition()
            // Only when item 0 is the first visible item, so a list already scrolled further keeps
            // its position after a resize.
            if(firstVisibleItemPosition == 0 && _manager.itemCount > 0){
                scrollToPosition(1)
            }
        }
    }

    fun scrollToFirstPosition(){
        val layoutManager = this.layoutManager as? LinearLayoutManager
        layoutManager?.let{ _manager->
            _manager.scrollToPositionWithOffset(1,0)
        }
    }

    fun setHandleView(handleView: View){
        mHandleView = handleView
        // If the list is already measured, the handle is laid out now; otherwise onLayout does it.
        if(mHandleView != null && measuredWidth>0){
            mHandleView?.layout(0,0,measuredWidth,mHandleHeight)
        }
    }

    fun setChangeHeightPositionInterface(listener: ChangeHeightPositionInterface){
        mChangeHeightPositionInterface = listener
    }

    fun getListTop(): Int {
        // Returns the bottom of a chosen item plus 100dp, with 0 for the bottom when that item is
        // not laid out. For example, first visible 1, item 1 bottom 300 px and density 3 give
        // 300+300 = 600. Any other position, a missing LinearLayoutManager or an exception gives
        // the margin alone.
        return try {
            val layoutManager = this.layoutManager as? LinearLayoutManager
            layoutManager?.let{ _layoutManager ->
                when (_layoutManager.findFirstVisibleItemPosition()) {
                    0 -> (_layoutManager.findViewByPosition(2)?.let {
                        it.bottom
                    } ?: 0) + mRecyclerTopMargin
                    1 -> (_layoutManager.findViewByPosition(1)?.let {
                        it.bottom
                    } ?: 0) + mRecyclerTopMargin
                    2 -> (_layoutManager.findViewByPosition(0)?.let {
                        it.bottom
                    } ?: 0) + mRecyclerTopMargin
                    else -> {
                        return@let mRecyclerTopMargin
                    }
                }
            } ?: mRecyclerTopMargin
        }catch (e:Exception){
            mRecyclerTopMargin
        }
    }


    private class HomeItemScrollListener: OnScrollListener(){

        private var mForcedAnimation = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
            val dreamMapListRecycler = recyclerView as? DreamMapRecycler
            // With fewer than two items, mHandleTop keeps its last value.
            if(linearLayoutManager == null || linearLayoutManager.itemCount < 2)
                return
            // For first visible 0 or 1, the line is item 1's bottom: top 400 and height 60 give
            // 460. -1 (no visible item) puts it at the full height, so no touch is handled unless
            // scrolling. Position 2 or later gives 0, so every touch is handled.
            when(linearLayoutManager.findFirstVisibleItemPosition()){
                0->{
                    val handleTop = (linearLayoutManager.findViewByPosition(1)?.let { view ->
                        view.top + view.height
                    } ?: 0)
                    dreamMapListRecycler?.mHandleTop = handleTop
                }
                1->{
                    val handleTop = (linearLayoutManager.findViewByPosition(1)?.let { view ->
                        view.top + view.height
                    } ?: 0)
                    dreamMapListRecycler?.mHandleTop = handleTop
                }
                -1->{
                    dreamMapListRecycler?.mHandleTop = recyclerView.measuredHeight
                }
                else->{
                    dreamMapListRecycler?.mHandleTop = 0
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = recyclerView.layoutManager as? SnappingLinearLayoutManager
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                mForcedAnimation = false
                return
            }
            if(newState == RecyclerView.SCROLL_STATE_SETTLING){
                return
            }
            if(mForcedAnimation)
                return
        }


    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches above the handle are not consumed unless a scroll is in progress
        if ((ev?.y?:0.0f) < mHandleTop && !mIsScrolling) {
            // Clearing the flag here stops a pending cancel from being applied to a later gesture.
            mShouldCancelTouch = false
            return false
        }

        if (mShouldCancelTouch) {
            mShouldCancelTouch = false
            // Rewriting the action makes the list and its children abandon the current gesture.
            ev?.action = MotionEvent.ACTION_CANCEL
        }

        val handled = super.dispatchTouchEvent(ev)
        if (handled)
            mIsScrolling = true
        if(ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL){
            mIsScrolling = false
        }
        return handled
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val layoutManager = this.layoutManager as? LinearLayoutManager
        layoutManager?.let{ _layoutManager ->
            var isVisible = true
            // Drawn after super so the handle sits above the items. It shows when item 2 or later
            // is first visible, or when item 1 is first and its top lies more than its height
            // above the list.
            if(_layoutManager.findFirstVisibleItemPosition() <= 1){
                if(_layoutManager.itemCount>=2 && _layoutManager.findFirstVisibleItemPosition()==1){
                    val secondItem = _layoutManager.findViewByPosition(1)
                    if(secondItem!= null && -secondItem.top > secondItem.measuredHeight){
                        isVisible = true
                    }else{
                        isVisible = false
                    }
                }else{
                    isVisible = false
                }
            }
            val handleView = this.mHandleView
            if(handleView!= null && isVisible )
                drawChild(canvas,handleView,drawingTime)
        }
    }

    override fun draw(c: Canvas?) {
        val layoutManager = this.layoutManager as? LinearLayoutManager
        layoutManager?.let { _layoutManager ->
            var topPadding = 0
            // Paints white from item 2's top, clamped to the height, before super.draw, so items
            // draw over it. For example, height 1000 and item 2 top 700 fill 700..1000; if item 2
            // is not laid out, the top equals the height and nothing is filled.
            if (_layoutManager.findFirstVisibleItemPosition() < 2) {
                topPadding = Math.min(measuredHeight, _layoutManager.findViewByPosition(2)?.top?:measuredHeight)
            }
            c?.drawRect(0f,topPadding.toFloat(),measuredWidth.toFloat(),measuredHeight.toFloat(),mBgPaint)
            super.draw(c)
        }
    }

    /**
     * A linear layout manager whose smooth scrolls end with the target item aligned to the list's
     * top edge.
     */
    class SnappingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State?, position: Int) {
            startSmoothScroll(TopSnappedSmoothScroller(recyclerView.context).also { it.targetPosition = position})
        }

        private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Delegating to the manager gives the scroller a direction toward a target that is
                // not laid out yet.
                return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START aligns the target's top with the list's top when the scroll ends,
                // instead of scrolling only until it is visible.
                return SNAP_TO_START
            }
        }

    }
}
