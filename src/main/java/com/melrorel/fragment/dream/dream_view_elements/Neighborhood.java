/*
 * Fills an existing neighborhood text view in a parent layout with the dream's neighborhood name.
 * It makes the view visible and sets its width to half the screen.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.view.View;
import android.widget.LinearLayout;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;

public class Neighborhood {
    private boolean showLeft;

    public Neighborhood(View parentView, DreamEntity dreamEntity, boolean isEvent) {
        TypefacedTextView neighborhood_name = parentView.findViewById(R.id.neighborhood);
        // Half of BaseActivity.screen_width, e.g. 1080 → 540px; height wraps the text.
        LinearLayout.LayoutParams neighborhood_params = new LinearLayout.LayoutParams((int) (BaseActivity.screen_width * 0.5), LinearLayout.LayoutParams.WRAP_CONTENT);
        neighborhood_name.setLayoutParams(neighborhood_params);
        neighborhood_name.setVisibility(View.VISIBLE);
        neighborhood_name.setText(dreamEntity.getDetailed_fields().getNeighborhood());
        showLeft = true;
    }

    /**
     * Always true once constructed, since the constructor sets it unconditionally.
     */
    public boolean ShowLeftSite() {
        return showLeft;
    }
}
