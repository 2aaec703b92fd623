/*
 * A view that draws the rays drawable at its intrinsic size, centered in the clip bounds and
 * rotated by an angle taken from the clock. Each draw requests another one while the view is
 * visible, so it spins continuously.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.nationalparks.R;

public class TestResultRays extends View {
    
    private Drawable img;
    private Rect bounds = new Rect();

    public TestResultRays(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TestResultRays(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestResultRays(Context context) {
        super(context);
        init();
    }
    
    private void init() {
        // fully transparent white
        setBackgroundColor(0x00FFFFFF);
        // Loaded once; onDraw only repositions and rotates it.
        img = getContext().getResources().getDrawable(R.drawable.np_achievmentrays);
        setClickable(true);
    }
    

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Saving and restoring the canvas keeps the rotation from affecting later drawing.
        canvas.save();
        canvas.getClipBounds(bounds);

        int cX = (bounds.left + bounds.right) / 2;
        int cY = (bounds.top + bounds.bottom) / 2;
        int width = img.getIntrinsicWidth();
        int height = img.getIntrinsicHeight();

        // One degree per 20 ms of clock time, so a full turn every 7.2 seconds; 1000 ms gives 50
        // degrees.
        int deg = (int)(System.currentTimeMillis() / 20) % 360;

        canvas.rotate(deg, cX, cY);
        img.setBounds(cX - width / 2,
                cY - height / 2,
                cX + width / 2,
                cY + height / 2);
        
        img.draw(canvas);
        canvas.restore();
        
        // Requesting another frame only while visible makes the animation loop stop when the view
        // is hidden.
        if (getVisibility() == View.VISIBLE)
            postInvalidate();
    }
    
}
