package com.sylenor.stepcounter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepCounterStorageTest {

    @Test
    public void descriptionsAppendOnNewLinesAndSetReplacesThem() {
        Context context = RuntimeEnvironment.getApplication();
        StepCounterStorage.addDescription(context, "a");
        StepCounterStorage.addDescription(context, "b");
        assertEquals("a\nb", StepCounterStorage.getDescription(context));

        StepCounterStorage.setDescription(context, "c");
        assertEquals("c", StepCounterStorage.getDescription(context));
    }
}
