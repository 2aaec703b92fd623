package com.melrorel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * "Trails" button over a dream's map: a tap opens the screen's trail chooser (the click listener
 * given) and switches the button between on and off, which it reports to the trail listener.
 */
public class TrailFilterView extends FrameLayout {

    public interface TrailChange {
        void onTrailChange(boolean status);
    }

    private TrailChange trailChange;
    private boolean status;
    private final GradientDrawable bg = new GradientDrawable();

    public TrailFilterView(final View.OnClickListener clickListener, Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        TextView label = new TextView(context);
        label.setText("Trails");
        label.setTextColor(Color.DKGRAY);
        label.setPadding(pad, pad, pad, pad);
        addView(label);
        bg.setCornerRadius(pad / 2f);
        setBackground(bg);
        update();
        setOnClickListener(v -> {
            status = !status;
            update();
            if (trailChange != null)
                trailChange.onTrailChange(status);
            if (clickListener != null)
                clickListener.onClick(v);
        });
    }

    private void update() {
        bg.setColor(status ? 0xFFB9F6CA : Color.WHITE);
    }

    public void setTrailChange(TrailChange trailChange) {
        this.trailChange = trailChange;
    }
}
