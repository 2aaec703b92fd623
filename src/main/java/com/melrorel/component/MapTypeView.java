/*
 * Builds a small map type picker: a white rounded vertical panel with a "Map type" label above a
 * hidden column of three choices. Tapping the label flips that column between shown and gone. Each
 * choice carries its R.id.map_type_* value as its view id, and onClick reports that id to the
 * listener after closing the column.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.mobile.R;

/**
 * Map type button on a map: a tap opens the choice of standard, satellite and hybrid; picking one
 * reports its id (R.id.map_type_*) to the listener and closes the choice.
 */
public class MapTypeView extends LinearLayout implements View.OnClickListener {

    public interface MapTypeChange {
        void mapType(int mapType);
    }

    /**
     * May stay null; a pick then only closes the choices.
     */
    private MapTypeChange mapTypeChange;
    private final TextView toggle;
    private final LinearLayout choices;

    public MapTypeView(Context context) {
        this(context, null);
    }

    public MapTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        setBackground(bg);
        choices = new LinearLayout(context);
        choices.setOrientation(VERTICAL);
        choices.setVisibility(GONE);
        // The label is added before the choices, so the column opens below it.
        toggle = label("Map type");
        // Toggles on every tap, so a second tap on the label closes the choices without a pick.
        toggle.setOnClickListener(v -> choices.setVisibility(choices.getVisibility() == VISIBLE ? GONE : VISIBLE));
        addView(toggle);
        addChoice(R.id.map_type_STANDARD, "Standard");
        addChoice(R.id.map_type_SATELLITE, "Satellite");
        addChoice(R.id.map_type_HYBRIDE, "Hybrid");
        addView(choices);
    }

    private void addChoice(int id, String text) {
        TextView choice = label(text);
        // The view id is the value handed to mapType(), so these ids must match what the listener
        // compares against.
        choice.setId(id);
        choice.setOnClickListener(this);
        choices.addView(choice);
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(dp(10), dp(8), dp(10), dp(8));
        return view;
    }

    public void setMapTypeChange(MapTypeChange mapTypeChange) {
        this.mapTypeChange = mapTypeChange;
    }

    @Override
    public void onClick(View v) {
        // Closes the choices first, even when no listener is set.
        choices.setVisibility(GONE);
        if (mapTypeChange != null)
            mapTypeChange.mapType(v.getId());
    }

    /**
     * dp to pixels, cut down to an int, as used for the padding and corner radius.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
