package com.melrorel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrorel.entities.CompanionDetailRealm;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanionsTest {

    @Test
    public void followsTheCurrentCodeAndGivesDefaultsWhileItsDetailsAreNotStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Config.wsCompanion = "melrorel";
        assertNull(Companions.getOrLoad(context));
        assertEquals(1.0, Companions.getZoomDistance(), 0);
        assertFalse(Companions.isHideTBLogin());

        // Parsing details stores them, as WSCompanionDetails does.
        new CompanionDetailRealm(new JSONObject("{\"code\":\"melrorel\",\"zoom_distance\":5,\"hide_tb_login\":true,\"dream_name\":\"Parks\"}"), 1, context);
        new CompanionDetailRealm(new JSONObject("{\"code\":\"yosemite\",\"zoom_distance\":8,\"dream_name\":\"Sights\"}"), 1, context);
        assertEquals(5.0, Companions.getZoomDistance(), 0);
        assertTrue(Companions.isHideTBLogin());

        Config.wsCompanion = "yosemite";
        assertEquals("Sights", Companions.getDreamName());
        assertFalse(Companions.isHideTBLogin());

        Config.wsCompanion = "unknown";
        assertNull(Companions.getCompanion());
        Config.wsCompanion = "melrorel";
    }
}
