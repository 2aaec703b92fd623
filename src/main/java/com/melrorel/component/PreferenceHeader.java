package com.melrorel.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.utils.TBSession;

/**
 * Tab row of the preferences screen, one tab a page. A tapped tab reports its state to the
 * listener (5 account, 4 settings, 3 text size, 1 day of week); setPage marks the tab of the page
 * shown. A guest gets only the settings and text size tabs.
 */
public class PreferenceHeader extends LinearLayout {

    public interface HeaderStetaListener {
        void onHeaderStateChange(int state);
    }

    private static final int[] STATES_LOGGED_IN = {5, 4, 3, 1};
    private static final int[] STATES_GUEST = {4, 3};

    private HeaderStetaListener listener;
    private int[] states;

    public PreferenceHeader(Context context) {
        super(context);
        build();
    }

    public PreferenceHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        setOrientation(HORIZONTAL);
        // A plain background for the screen to tint in the companion's main color.
        if (getBackground() == null)
            setBackgroundColor(Color.WHITE);
        states = TBSession.getInstance(getContext()).isLoggedIn() ? STATES_LOGGED_IN : STATES_GUEST;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (final int state : states) {
            TextView tab = new TextView(getContext());
            tab.setText(label(state));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> {
                if (listener != null)
                    listener.onHeaderStateChange(state);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setPage(0);
    }

    private static String label(int state) {
        switch (state) {
            case 5:
                return "Account";
            case 4:
                return "Settings";
            case 3:
                return "Text";
            default:
                return "Day";
        }
    }

    public void setHaderStateListener(HeaderStetaListener listener) {
        this.listener = listener;
    }

    public void setPage(int page) {
        for (int i = 0; i < states.length; i++) {
            getChildAt(i).setAlpha(i == page ? 1f : 0.6f);
            ((TextView) getChildAt(i)).setTypeface(null, i == page ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }
}
