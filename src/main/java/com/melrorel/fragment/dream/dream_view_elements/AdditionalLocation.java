/*
 * Shows a tappable count of the dream's locations in the details view, sized to half the screen
 * width. Tapping it opens DreamLocationsList for that dream as a new page.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.dream.DreamLocationsList;
import com.melrorel.mobile.R;

public class AdditionalLocation {

    public AdditionalLocation(Context context, View detailsView, DreamEntity dreamObject, Fragment fragment){
        TypefacedTextView locationTv = detailsView.findViewById(R.id.locations);
        locationTv.setLayoutParams(new LinearLayout.LayoutParams((int) (BaseActivity.screen_width * 0.5), LinearLayout.LayoutParams.WRAP_CONTENT));
        locationTv.setVisibility(View.VISIBLE);
        // For example, three locations give "3 ", then the localized location label, then " >>>".
        locationTv.setText(dreamObject.getLocations(context).size()+" "+context.getString(R.string.location) + " >>>");

        locationTv.setOnClickListener(view -> {

            FragmentHelper.addPage(fragment, DreamLocationsList.newInstance(dreamObject));

        });
    }



}
