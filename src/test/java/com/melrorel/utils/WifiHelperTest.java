package com.melrorel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiHelperTest {

    @Test
    public void offersTheCompanionsNetworkOnceWhenItIsInRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("CafeNet", "00:00:00:00:00:01", "", -50, 2412)));
        int[] offers = {0};

        WifiHelper helper = new WifiHelper(activity, () -> offers[0]++, "ParkWifi");
        helper.init();
        assertEquals(0, offers[0]);

        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("ParkWifi", "00:00:00:00:00:02", "", -50, 2412)));
        helper.onPause();
        helper.onResume();
        assertEquals(1, offers[0]);
        assertFalse(WifiHelper.checkTimeCondition());

        helper.onPause();
        helper.onResume();
        assertEquals(1, offers[0]);
    }
}
