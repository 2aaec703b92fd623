/*
 * Shows a rating as five selectable star views inside one container view.
 */
package com.melrorel.adapters;

import android.view.View;

import com.melrorel.mobile.R;

public class RowHelper {

    static void showStart(View view, float stars) {
        // A zero rating hides the whole container. Example: 3.5 selects stars one to three. A
        // negative value keeps the container visible without updating any star.
        view.setVisibility(stars == 0? View.GONE:View.VISIBLE);
        if(stars > 0){
            view.findViewById(R.id.star1).setSelected(stars >= 1);
            view.findViewById(R.id.star2).setSelected(stars >= 2);
            view.findViewById(R.id.star3).setSelected(stars >= 3);
            view.findViewById(R.id.star4).setSelected(stars >= 4);
            view.findViewById(R.id.star5).setSelected(stars >= 5);
        }
    }

}
