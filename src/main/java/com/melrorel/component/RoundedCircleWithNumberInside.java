/*
 * Draws a filled white circle with a short text such as a number centred in it, with both sized
 * from the view height. The text colour comes from the branding companion's main colour when one
 * is stored, and otherwise from a colour resource.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class RoundedCircleWithNumberInside extends View {

    Paint paint,textPaint;
    private float stokeWidth;
    private String textToDraw ="";
    private int color= Color.parseColor("#FFFFFF");
    private Context context;

    public RoundedCircleWithNumberInside(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public RoundedCircleWithNumberInside(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();

    }

    /**
     * Called from both constructors; the companion is read from Realm only here, so later branding
     * changes need a new view.
     */
    void init(){
        paint =new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        textPaint=new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if(companion!=null && companion.getBranding()!=null && companion.getBranding().getMain_color()!=null && companion.getBranding().getMain_color().length()>0)
            textPaint.setColor(Color.parseColor("#"+companion.getBranding().getMain_color()));
        else
            textPaint.setColor(context.getResources().getColor(R.color.trail_dream_row_number_text));
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle radius is half the height minus 10 px and the text size is half the height.
        // For example, a height of 100 gives a radius of 40 and a text size of 50, and shifting
        // the baseline by (descent+ascent)/2 centres the text vertically.
        canvas.drawCircle(canvas.getWidth()/2,canvas.getHeight()/2, canvas.getHeight()/2-10,paint);
        textPaint.setTextSize(canvas.getHeight()/2);
        canvas.drawText(textToDraw, canvas.getWidth()/2, canvas.getHeight()/2-(textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /**
     * Stores the text and invalidates, so the next draw shows it.
     */
    public void setText(String text){
        textToDraw =text;
        invalidate();
    }
}
