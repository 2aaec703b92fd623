package com.melrorel.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.RealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void sideMenuListsTheCompanionsItems() throws Exception {
        StubServer.start();
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), 60000);

        CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        assertNotNull(companion);
        List<NavigationMenuItemEntity> items = new ArrayList<>(companion.getNavigationItems().getMenuItems());
        Collections.sort(items);
        List<String> expected = new ArrayList<>();
        for (NavigationMenuItemEntity item : items) {
            if (!item.isDisabledWhileLoggedOff())
                expected.add(item.getName());
        }

        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_menu)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // Logged out: the items kept from logged-out users are left out.
        assertEquals(expected, shown);
    }
}
