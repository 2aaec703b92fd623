package com.melrorel.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melrorel.activity.MainActivity;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintViewTest {

    @Test
    public void aHintShowsOnceAndBackHidesIt() throws Exception {
        StubServer.start();
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), 60000);
        View hint = activity.findViewById(R.id.hint);

        activity.setHintEntry("home_move", 100, 200, "Scroll down", 300, 400);
        activity.showHint();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(activity.isHintShowed("home_move"));

        // Back closes the hint first, and nothing else.
        activity.onBackPressed();
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(activity.isFinishing());

        activity.setHintEntry("home_move", 100, 200, "Scroll down", 300, 400);
        activity.showHint();
        assertEquals(View.GONE, hint.getVisibility());
    }
}
