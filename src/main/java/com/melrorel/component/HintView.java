package com.melrorel.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melrorel.fragment.FragmentHelper;

/**
 * Overlay that points out a control the first time a screen shows: it dims the screen, rings the
 * point (x, y) and writes the hint text at (textX, textY). A hint is shown once per id; a tap or
 * Back hides it.
 */
public class HintView extends View {

    private static final String PREFS = "tbPreferencestripbucketprod";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String id;
    private int x, y, textX, textY;
    private String text;
    private int color = Color.WHITE;

    public HintView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Takes the companion's color again, e.g. after the companion changed.
     */
    public void reinit() {
        color = FragmentHelper.getFirstColor(getContext());
        invalidate();
    }

    public void cleanEntry() {
        id = null;
        text = null;
    }

    public boolean isShowed(String id) {
        return prefs().getBoolean("hint_" + id, false);
    }

    public void setEntry(String id, int x, int y, String text, int textX, int textY) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.text = text;
        this.textX = textX;
        this.textY = textY;
    }

    /**
     * Shows the pending hint unless it has been shown before, and remembers it as shown.
     */
    public void showHint() {
        if (id == null || isShowed(id))
            return;
        prefs().edit().putBoolean("hint_" + id, true).apply();
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * @return true when a hint was showing and is now hidden
     */
    public boolean hideHint() {
        if (getVisibility() != VISIBLE)
            return false;
        setVisibility(GONE);
        cleanEntry();
        return true;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideHint();
        }
        return getVisibility() == VISIBLE || event.getAction() == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null)
            return;
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xAA000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(color);
        canvas.drawCircle(x, y, 30 * density, paint);
        canvas.drawLine(x, y, textX, textY, paint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, textX, textY + 24 * density, textPaint);
    }
}
