/*
 * Chooses the fragment shown as the main map from the companion settings stored under
 * Config.wsCompanion. A world-map flag takes priority, then drawings used without overlay.
 * Otherwise it returns a titled map-with-list view.
 */
package com.melrorel.utils;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MyApplication;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.fragment.DrawingMapListFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.mobile.R;

public class MapOfTbHelper {


    public static Fragment getMapFragment() {
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);

        if (companionDetailRealm != null && companionDetailRealm.isDisplay_world_map_on_main_map())
            return MapWithListFragment.newInstanceMapOfWorld();

        if (companionDetailRealm != null && companionDetailRealm.isUse_map_drawings() && !companionDetailRealm.isOverlay_map_drawings()) {
            return DrawingMapListFragment.newInstance();
        }

        // The title uses the companion map name when it is non-empty, else the generic places
        // string; for example, "Map of" plus the map name.
        String title = MyApplication.getAppContext().getString(R.string.menu_map_of) + " " + (Companions.getMapName() != null && Companions.getMapName().length() > 0 ? Companions.getMapName() : MyApplication.getAppContext().getString(R.string.places));

        return MapWithListFragment.newInstance(true, true, title);
    }
}
