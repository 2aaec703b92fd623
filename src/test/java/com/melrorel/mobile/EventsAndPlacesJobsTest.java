package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrorel.mobile.AppRunner.page;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.EventDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 42-44: the events list, an event's page with its links, and happy hours. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndPlacesJobsTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppRunner.startReturningUser();
    }

    /** Scrolls the event page down to its row of actions, then along it to {@code action}, and taps it. */
    private void tapAction(String action) throws Exception {
        RecyclerView sections = page().findViewById(R.id.view_recycler);
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            AppRunner.idle(100);
            View row = sections.getLayoutManager().findViewByPosition(i);
            RecyclerView line = row == null ? null : row.findViewById(R.id.recycler);
            if (line != null && AppRunner.scrollToText(line, action) != null) {
                AppRunner.tapText(line, action);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    @Test
    public void job43_anEventsPageOpensItsRegistrationAndTicketLinks() throws Exception {
        AppRunner.tap(activity, R.id.event_btn); // the hub home's Events
        View row = AppRunner.scrollToText((RecyclerView) page().findViewById(R.id.home_scroll_view), "Ranger talk: lake life");
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        AppRunner.idle(2000);
        assertTrue(AppRunner.shown(activity) instanceof EventDetailFragment);

        tapAction("Register");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().endsWith("/pages/event-301-register.html"));
        tapAction("Buy tickets");
        link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(link.getDataString(), link.getDataString().endsWith("/pages/event-301-tickets.html"));
    }
}
