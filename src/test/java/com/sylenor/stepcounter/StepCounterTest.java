package com.sylenor.stepcounter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    @Test
    public void countsFromTheSensorsFirstCountAndOnAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        StepCounter.init(context);
        // The sensor's running total since the phone started: the first count seen is the day's start.
        StepCounter.counted(1000);
        StepCounter.counted(1200);
        StepCounter.saveToHistory();
        assertEquals(200, StepCounter.readHistoryStatistic().getToday().getSteps());
        assertEquals(200 * 0.762f, StepCounter.readHistoryStatistic().getToday().getDistance(), 0.5f);

        StepCounter.counted(1500);
        StepCounter.saveToHistory();
        assertEquals(500, StepCounter.readHistoryStatistic().getAll().getSteps());

        // After a restart the sensor counts from 0 again: its new total is all walked since.
        StepCounter.counted(100);
        StepCounter.saveToHistory();
        StatisticPackage sp = StepCounter.readHistoryStatistic();
        assertEquals(600, sp.getToday().getSteps());
        assertEquals(600, sp.getLast_week().getSteps());

        // A day's first save (at midnight, nothing saved for the day yet) gives what was counted since to the day before.
        StepCounterStorage.prefs(context).edit().remove("h_" + LocalDate.now()).commit();
        StepCounter.counted(400);
        StepCounter.saveToHistory();
        assertEquals(300, StepCounterStorage.prefs(context).getInt("h_" + LocalDate.now().minusDays(1), -1));
        assertEquals(0, StepCounterStorage.prefs(context).getInt("h_" + LocalDate.now(), -1));
        assertEquals(600, StepCounter.readHistoryStatistic().getToday().getSteps());
    }
}
