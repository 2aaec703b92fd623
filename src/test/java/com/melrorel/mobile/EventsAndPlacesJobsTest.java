/*
 * Robolectric tests that drive MainActivity through the upcoming events list, an event's detail
 * page and the happy hours page, using AppRunner helpers to tap views, idle the main looper and
 * wait for pages or views. Each test begins with the returning user that start() launches; some
 * sign in and then replace the activity through AppRunner.run, with or without an event deep link.
 * Opened links and share sheets are checked by reading the next started Intent from a Robolectric
 * shadow. The helpers scroll lists one row at a time before looking up row views, so that each row
 * is laid out when it is searched.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrorel.mobile.AppRunner.page;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.HappyHoursFragment;
import com.melrorel.fragment.UpcomingEventsFragment;
import com.melrorel.fragment.dream.NewDreamFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 42-44: the upcoming events list, an event's page with its links, and happy hours. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndPlacesJobsTest {

    /**
     * Tests that restart the app reassign this field, so later calls use the running activity and
     * not the one from start().
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test begins on a freshly started activity.
        activity = AppRunner.startReturningUser();
    }

    /** Scrolls the event page down to its row of actions, then along it to {@code action}, and taps it. */
    private void tapAction(String action) throws Exception {
        RecyclerView sections = page().findViewById(R.id.view_recycler);
        // Without this wait the loop below could see zero sections and fail at once with the "no
        // action" error.
        AppRunner.idleUntil(AppRunner.WAIT, () -> sections.getAdapter().getItemCount() > 0); // the event's page loaded
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            // A RecyclerView lays out only the rows near the viewport, so findViewByPosition
            // returns null for a position until it has been scrolled to and idled.
            sections.scrollToPosition(i);
            AppRunner.idle(100);
            View row = sections.getLayoutManager().findViewByPosition(i);
            // A section whose view is not laid out, or that has no nested R.id.recycler, gives
            // null and is passed over.
            RecyclerView line = row == null ? null : row.findViewById(R.id.recycler);
            // The action may sit off-screen inside the horizontal row, so it is scrolled to first;
            // a non-null result means the row holds it.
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
        // The match may be a child view without its own click handler.
        View row = AppRunner.await(() -> AppRunner.scrollToText((RecyclerView) page().findViewById(R.id.home_scroll_view), "Ranger talk: lake life"));
        // Climbs from the matched text view to the nearest ancestor that has a click listener,
        // because the listener is on the row's container.
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, EventDetailFragment.class);

        tapAction("Register");
        // getNextStartedActivity removes the Intent it returns, so the read at the ticket step
        // gets the tickets link and not the Register link again.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The URL is passed as the assertion message so that a failure shows the link that was
        // actually opened.
        assertTrue(link.getDataString(), link.getDataString().endsWith("/pages/event-301-register.html"));
        tapAction("Buy tickets");
        link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(link.getDataString(), link.getDataString().endsWith("/pages/event-301-tickets.html"));
    }

    /** The event page's navbar button {@code id} (want-to-do or check-off of the event's place). */
    private View statusButton(int id) throws Exception {
        // The navbar buttons are found by their tag. Boxing the id lets equals match an Integer
        // tag, while a null tag or a tag of another type gives false.
        return AppRunner.find(activity.getWindow().getDecorView(), v -> Integer.valueOf(id).equals(v.getTag()));
    }

    @Test
    public void job43_aSignedInUserChecksOffTheEventsPlace() throws Exception {
        AppRunner.loggedInUser();
        // After signing in, the app is started again on the event deep link so that the event page
        // opens directly.
        activity = (MainActivity) AppRunner.run("melrorel://event/301", "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.awaitPage(activity, EventDetailFragment.class);
        AppRunner.await(() -> statusButton(R.id.check_off_dream)); // the event's place is in
        // Precondition: the event's place is neither marked as wanted nor checked off before the
        // tap.
        assertTrue(!statusButton(R.id.want_to_do_dream).isSelected() && !statusButton(R.id.check_off_dream).isSelected());

        statusButton(R.id.check_off_dream).performClick();
        AppRunner.idle(2000);

        // The lambda returns the button only once it is selected and returns null before that.
        assertNotNull(AppRunner.await(() -> statusButton(R.id.check_off_dream).isSelected() ? statusButton(R.id.check_off_dream) : null));
    }

    @Test
    public void job43_theFabMenusShareOffersTheEventToShare() throws Exception {
        activity = (MainActivity) AppRunner.run("melrorel://event/301", "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.awaitPage(activity, EventDetailFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.withText(page(), "Ranger talk: lake life"))); // the event loaded
        PlacePageJobsTest.fab(activity, R.id.fab_share_id);
        // A one-element array lets the condition lambda store the Intent it finds, because a
        // lambda cannot assign a local variable.
        Intent[] chooser = new Intent[1];
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null)); // after its photo is fetched
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real share Intent in EXTRA_INTENT, and that inner Intent carries
        // the event title as its subject.
        assertEquals("Ranger talk: lake life", ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void job42_theUpcomingEventsListOpensTheTappedEvent() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        // The Events icon is found by its deep-link tag rather than by its text.
        HomeJobsTest.open(activity, AppRunner.await(() -> AppRunner.find(page(), v -> "melrorel://events".equals(v.getTag())))); // the home's Events icon
        AppRunner.awaitPage(activity, UpcomingEventsFragment.class);
        // The parent of the title text holds the clickable R.id.event_row.
        View row = (View) AppRunner.await(() -> AppRunner.withText(page().findViewById(R.id.items), "Geyser night walk")).getParent();
        row.findViewById(R.id.event_row).performClick();
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, EventDetailFragment.class);
        assertTrue(AppRunner.await(() -> AppRunner.withText(page(), "Geyser night walk")) != null);
    }

    /** Job 42: an upcoming event the feed sends without extra coordinates is listed with the others. */
    @Test
    public void job42_theUpcomingEventsListShowsAnEventWithoutExtraCoordinates() throws Exception {
        HomeJobsTest.open(activity, AppRunner.await(() -> AppRunner.find(page(), v -> "melrorel://events".equals(v.getTag())))); // the hub home's Events icon
        AppRunner.awaitPage(activity, UpcomingEventsFragment.class);
        ListView items = page().findViewById(R.id.items);
        AppRunner.idleUntil(AppRunner.WAIT, () -> items.getCount() > 0); // the events loaded
        View found = null;
        // The loop stops at the first match; setSelection scrolls the ListView, and the idle gives
        // it time to lay out the new rows.
        for (int i = 0; found == null && i < items.getCount(); i++) { // scrolled down the list, row by row
            items.setSelection(i);
            AppRunner.idle(100);
            found = AppRunner.withText(items, "Canyon stories by the fire");
        }
        assertNotNull(found);
    }

    /** The check-off button of the upcoming events list's row for {@code event}, the list scrolled down to it row by row. */
    private static View checkOff(ListView items, String event) throws Exception {
        View name = null;
        // Same row-by-row scan as in the preceding test. The text view is looked up again on every
        // call.
        for (int i = 0; name == null && i < items.getCount(); i++) {
            items.setSelection(i);
            AppRunner.idle(100);
            name = AppRunner.withText(items, event);
        }
        // The check-off image is a sibling of the name inside the same row.
        return ((View) name.getParent()).findViewById(R.id.check_off_image);
    }

    /** Job 42: a signed-in user checks off the place of one of two events that start at the same time; the other's stays as it was. */
    @Test
    public void job42_checkingOffOneOfTwoEventsAtTheSameTimeLeavesTheOther() throws Exception {
        AppRunner.loggedInUser();
        // Starts the app again with no deep link after signing in.
        activity = (MainActivity) AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.openDestination(activity, "Blue Lake National Park");
        HomeJobsTest.open(activity, AppRunner.await(() -> AppRunner.find(page(), v -> "melrorel://events".equals(v.getTag())))); // the home's Events icon
        AppRunner.awaitPage(activity, UpcomingEventsFragment.class);
        ListView items = page().findViewById(R.id.items);
        AppRunner.idleUntil(AppRunner.WAIT, () -> items.getCount() > 0); // the events loaded

        checkOff(items, "Sunrise paddle").performClick();
        // The button is looked up again on each poll because ListView reuses row views while
        // scrolling, so a saved reference could end up showing another event.
        AppRunner.idleUntil(AppRunner.WAIT, () -> checkOff(items, "Sunrise paddle").isSelected());

        assertTrue(checkOff(items, "Sunrise paddle").isSelected());
        assertTrue(!checkOff(items, "Bird count at dawn").isSelected()); // same day and hour, but its place, Old Faithful Geyser, is not checked off
    }

    /** The happy hours' places the list shows. */
    private java.util.List<String> happyHourPlaces() throws Exception {
        RecyclerView list = page().findViewById(R.id.hh_list);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Rows are read in adapter order, and that order is what awaitEquals compares against.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Each position is scrolled to and idled briefly so that findViewByPosition finds a
            // laid-out row.
            AppRunner.idle(30);
            names.add(((android.widget.TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.hh_row_short_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void job44_happyHoursListEachDaysPlacesAndOpenTheTappedPlace() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(page(), "Happy hours");
        AppRunner.awaitPage(activity, HappyHoursFragment.class);
        AppRunner.tapText(page(), "Fri");
        // Friday lists two places, Lakeside Cafe before Lake Lodge. On Monday only Lakeside Cafe
        // remains, which shows that the day tabs filter the list.
        AppRunner.awaitEquals(java.util.Arrays.asList("Lakeside Cafe", "Lake Lodge"), this::happyHourPlaces);
        AppRunner.tapText(page(), "Mon");
        AppRunner.awaitEquals(java.util.Arrays.asList("Lakeside Cafe"), this::happyHourPlaces);

        // Tapping a happy hour's place opens that place's page, NewDreamFragment.
        AppRunner.tapText(page(), "Lakeside Cafe");
        AppRunner.awaitPage(activity, NewDreamFragment.class);
    }
}
