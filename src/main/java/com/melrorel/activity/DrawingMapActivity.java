/*
 * Shows the drawing map layout, loads a dream by the "dream_id" int extra and logs its name, and
 * logs the new orientation on configuration changes.
 */
package com.melrorel.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class DrawingMapActivity extends Activity {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Orientation values other than landscape and portrait log nothing.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LLog.INSTANCE.e("rotation", "landscape");
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                LLog.INSTANCE.e("rotation", "portrait");
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_map_activity);
        // Both checks are needed because getIntent can return null and the lookup must run only
        // when the extra is present.
        if (getIntent() != null && getIntent().hasExtra("dream_id"))
        {
            // getInt returns 0 if the extra is not an int; nothing is logged when no dream is
            // found.
            DreamEntity dream = RealmManager.getSingleObject(getIntent().getExtras().getInt("dream_id"), DreamEntity.class);
            // RealmManager.getSingleObject can return null, which this check handles by logging
            // nothing.
            if (dream != null) {
                LLog.INSTANCE.e("dream",dream.getName());
            }
        }
    }

}
