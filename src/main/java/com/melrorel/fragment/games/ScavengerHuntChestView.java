/*
 * Draws count status icons in a grid of ten square cells per row, each cell a tenth of the content
 * width. setCount resizes the per-item arrays and asks for a new layout, and setType picks each
 * item's icon and asks for a redraw. onMeasure sets the height from the row count, and onLayout
 * stores the cell size that onDraw uses to center each icon in its cell.
 */
package com.melrorel.fragment.games;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrorel.nationalparks.R;

public class ScavengerHuntChestView extends View
{
    private int count=0;
    private int icon_size;
    private int dsize;
    private Drawable icon;
    private Drawable hgsmall;
    private Drawable oksmall;
    private Drawable xsmall;
    private boolean[] tab_checked = new boolean[0];
    private int[] tab_types =new int[0];
    private static final int number_elements_on_one_line = 10;
    public ScavengerHuntChestView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        icon = ContextCompat.getDrawable(context,R.drawable.stop_undiscovered);
        hgsmall = ContextCompat.getDrawable(context,R.drawable.stop_pending);
        oksmall = ContextCompat.getDrawable(context,R.drawable.stop_good);
        xsmall = ContextCompat.getDrawable(context,R.drawable.stop_bad);
    }
    public ScavengerHuntChestView(Context context)
    {
        // Passes a null AttributeSet to the two-argument constructor, which then uses default
        // style 0.
        this(context, null);
    }

    public ScavengerHuntChestView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    public void setChecked(int position, boolean state)
    {
        // An index out of range is ignored, but a redraw is still posted.
        if(position>=0 && position<tab_checked.length)
        {
            tab_checked[position]=state;
        }
        postInvalidate();
    }
    public void setType(int position, int type)
    {
        if(position>=0 && position<tab_types.length)
        {
            tab_types[position]=type;
        }
        postInvalidate();
    }
    public void setCount(int n)
    {
        // A new count gets fresh arrays, losing all earlier flags and types; the same count keeps
        // them and skips the relayout.
        if(count!=n)
        {
            count = n;
            if(tab_checked.length!=n) tab_checked =  new boolean[n];
            if(tab_types.length!=n) tab_types = new int[n];
            requestLayout();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int desireWidth = MeasureSpec.getSize(widthMeasureSpec) - pleft - pright;

        int size = desireWidth / number_elements_on_one_line;
        // number of rows; an empty view still reserves one row
        int n = (count - 1) / number_elements_on_one_line + 1;
        // Height is fixed by the row count and ignores the height spec; 23 items take 3 rows, 300
        // px plus vertical padding at 100 px squares.
        int requiredHeight = size * n + getPaddingTop() + getPaddingBottom();

        // With an exact width spec the full spec width is used; otherwise the width is the spec
        // size minus horizontal padding.
        setMeasuredDimension(View.resolveSize(desireWidth,widthMeasureSpec),requiredHeight);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int wPlus = right - left;
        // Recomputed from the final width, which can differ from the width seen in onMeasure;
        // until the first layout it stays 0.
        icon_size = (wPlus - getPaddingLeft() - getPaddingRight()) / number_elements_on_one_line;
        dsize = icon_size/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons fill 90% of a cell: with 100 px cells dsize is 50 and bornes 45, so each icon is a
        // 90 px square centered in its cell.
        int bornes = (int) (dsize * 0.9) ;
        for(int i=0; i<count; i++) {
            // Index 23 lands in column 3 of row 2.
            int px = i % number_elements_on_one_line;
            int py = i / number_elements_on_one_line;
            int x = px * icon_size + getPaddingLeft() + dsize;
            int y = py * icon_size + getPaddingTop() + dsize;
            int s = tab_types[i];
            Drawable w=null;
            // Types 1, 2 and 3 select the pending, good and bad drawables; 0 and any other value
            // draw the undiscovered icon.
            switch (s){
                case 1:
                    w=hgsmall;
                    break;
                case 2:
                    w=oksmall;
                    break;
                case 3:
                    w=xsmall;
                    break;
                default:
                    w=icon;
            }
            w.setBounds(x - bornes, y - bornes, x + bornes, y + bornes);
            w.draw(canvas);
        }
    }

}
