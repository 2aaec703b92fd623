/*
 * Draws the seven short weekday names, Sunday first, as evenly spaced centered labels in one row.
 * The constructor sets up a single paint with the regular font, a 14 sp size and the companion's
 * main branding color when one is stored. onLayout computes each label's position from the view
 * size, and onDraw only draws at those positions.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class DaysNameView extends View {

    private String[] day_names = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    private float py;
    private Paint daysNames = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] px = new float[]{0, 0, 0, 0, 0, 0, 0};

    public DaysNameView(Context context) {
        this(context, null, 0);
    }

    public DaysNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaysNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Multiplying by scaledDensity makes the size follow the user's font scale, like an sp
        // value.
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        String fontName = getContext().getResources().getString(R.string.font_name_regular);
        Typeface typeface = TypefaceHelper.getTypeface(getContext(), fontName);
        CompanionDetailRealm companion = RealmManager.getSingleObject("code",Config.wsCompanion, CompanionDetailRealm.class);
        // The branding color is stored without '#', so it is prefixed before parsing;
        // Color.parseColor throws IllegalArgumentException if the result is not a valid color.
        if (companion!=null && companion.getBranding()!=null && companion.getBranding().getMain_color()!=null && companion.getBranding().getMain_color().length()>0){
            daysNames.setColor(Color.parseColor("#"+companion.getBranding().getMain_color()));
        }else
            daysNames.setColor(getResources().getColor(R.color.upcoming_events_month));
        daysNames.setTextAlign(Paint.Align.CENTER);
        daysNames.setTextSize(textSize);
        daysNames.setTypeface(typeface);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each label is centered in one of seven equal columns at x = width*(2i+1)/14; for
        // example, width 700 gives 50 for column 0 and 650 for column 6.
        for (int i = 0; i < 7; i++)
            px[i] = getWidth() * (i * 2.0F + 1.0F) / 14.0F;
        // Adds a third of the text size to the vertical middle as an approximate baseline, so the
        // text looks vertically centered.
        py = getHeight() / 2.0F + daysNames.getTextSize() / 3.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 7; i++)
            canvas.drawText(day_names[i], px[i], py, daysNames);
    }

}
