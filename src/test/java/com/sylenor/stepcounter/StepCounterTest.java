package com.sylenor.stepcounter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    @Test
    public void savesTheStepsWalkedSinceTheLastSaveAndCountsOnAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        // The sensor's running total, as the step listener keeps it.
        StepCounterStorage.setLastSteps(context, 1200);
        StepCounter.init(context);
        StepCounter.saveToHistory();
        assertEquals(1200, StepCounter.readHistoryStatistic().getToday().getSteps());
        assertEquals(1200 * 0.762f, StepCounter.readHistoryStatistic().getToday().getDistance(), 0.5f);

        StepCounterStorage.setLastSteps(context, 1500);
        StepCounter.saveToHistory();
        assertEquals(1500, StepCounter.readHistoryStatistic().getAll().getSteps());

        // After a restart the sensor counts from 0 again: its new total is all walked since.
        StepCounterStorage.setLastSteps(context, 100);
        StepCounter.saveToHistory();
        StatisticPackage sp = StepCounter.readHistoryStatistic();
        assertEquals(1600, sp.getToday().getSteps());
        assertEquals(1600, sp.getLast_week().getSteps());
    }
}
