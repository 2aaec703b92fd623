package com.melrorel.entities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationMenuItemEntityTest {

    @Test
    public void offlineOnlyTheItemsWithDownloadedContentStay() throws Exception {
        assertFalse(new NavigationMenuItemEntity("More", new JSONObject("{\"deep_link\":\"melrorel://trails\"}")).isDisabledWhileOffline());
        assertTrue(new NavigationMenuItemEntity("More", new JSONObject("{\"deep_link\":\"melrorel://ticketing\"}")).isDisabledWhileOffline());
    }
}
