/*
 * Drives the app's My list and trip planner through Robolectric with taps, raw touches, drags and
 * typed text, then checks what the pages show. Each test first signs in with signedInAtHome or
 * tessAtHome, which sets activity, then reaches a page through AppRunner's menu and reads the
 * views of whatever page AppRunner.page returns at that moment. planTrip builds on
 * newTripToBlueLake and records tripStart, which the trip-details tests format afterwards to look
 * for the start day's heading. openTrip and rowButton find a row by its text and climb its parents
 * to the view holding dream_cool_view before touching it.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melrorel.mobile.AppRunner.page;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.InfoDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.Trip.AddTripDetailsFragment;
import com.melrorel.fragment.Trip.MyTripsListFragment;
import com.melrorel.fragment.Trip.TripDetailsFragment;
import com.melrorel.fragment.newview.MapWithListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My list's actions, reviews and photos, and the trip planner, as a signed-in user runs them from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MyListAndTripJobsTest {

    /**
     * Set by signedInAtHome or tessAtHome; every test calls one of them before anything reads this
     * field.
     */
    private Activity activity;

    /** The day the trip planned last starts, as its details page gave it when planning began (the day it was planned). */
    private java.util.Date tripStart;

    private void signedInAtHome() throws Exception {
        activity = AppRunner.startLoggedInUser();
    }

    /** The stand-in's user with four trips (one going on now), signed in at the home screen. */
    private void tessAtHome() throws Exception {
        // Unlike signedInAtHome, this path signs in with the account whose four trips job74 and
        // the Add to Trip test expect by name; the server starts before the sign-in and the launch
        // of MainActivity, which waits up to AppRunner.WAIT.
        com.melrorel.stubserver.StubServer.start();
        AppRunner.loggedInAs("tess.rover@example.org", "secret12");
        activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
    }

    /** Opens the trip {@code name} of My trips' list, as a tap on its cell does. */
    private static void openTrip(String name) throws Exception {
        // The match may be a text view deep inside the cell, so the loop below climbs to the
        // cell's tappable part.
        View cell = AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.bottom_recycler), name));
        while (cell.findViewById(R.id.dream_cool_view) == null)
            cell = (View) cell.getParent();
        // A raw touch 10 px inside the view's corner, so the view's own touch handling opens the
        // trip; the fixed 1.5 s wait lets the details page arrive.
        AppRunner.touch(cell.findViewById(R.id.dream_cool_view), 10, 10);
        AppRunner.idle(1500);
    }

    private static void pick(ListView list, int position) {
        // getChildAt counts only the rows on screen, so position matches the adapter position only
        // while the list sits at its top, as it does right after a search.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Starts a new trip from My trips' "Add next trip", with Blue Lake as its destination. */
    private void newTripToBlueLake() throws Exception {
        AppRunner.tapMenu(activity, "trips");
        AppRunner.await(() -> page().findViewById(R.id.add_yout_next)).performClick();
        AppRunner.idle(500);
        ((EditText) AppRunner.await(() -> page().findViewById(R.id.destination))).setText("Blue");
        AppRunner.await(() -> page().findViewById(R.id.find)).performClick();
        AppRunner.idle(1500);
        // pick reads row 0, so this waits until the search has filled at least one row.
        AppRunner.await(() -> ((ListView) page().findViewById(R.id.list)).getChildAt(0)); // the destinations found
        pick(page().findViewById(R.id.list), 0);
        // Accepts the dialog that follows picking the destination, which leads to the trip details
        // page.
        AppRunner.confirmDialog();
    }

    /** Plans a two-day trip to Blue Lake with its lake on day 2 at 9:30, as My trips' "Add next trip" leads. */
    private void planTrip(String name) throws Exception {
        newTripToBlueLake();

        ((EditText) AppRunner.await(() -> page().findViewById(R.id.trip_name))).setText(name);
        // Read before any change, so it holds the start day the details page offered; the job76
        // tests format this same instant later, and their day 1 heading check stays right even if
        // midnight passes during the test.
        tripStart = new java.text.SimpleDateFormat("EEEE\nMMM dd, yyyy", java.util.Locale.getDefault())
                .parse(((TextView) page().findViewById(R.id.start_date)).getText().toString());
        AppRunner.await(() -> page().findViewById(R.id.duration_layout)).performClick();
        // The duration picker's first child is its wheel; the touch below lands at the middle of
        // the item showing "2", e.g. at y 140 for an item whose top is 120 and height 40.
        View wheel = AppRunner.await(() -> ((ViewGroup) page().findViewById(R.id.duration_picker)).getChildAt(0));
        View two = AppRunner.withText(wheel, "2");
        AppRunner.touch(wheel, 5, two.getTop() + two.getHeight() / 2f);
        AppRunner.await(() -> page().findViewById(R.id.duration_picker_done)).performClick();
        AppRunner.await(() -> page().findViewById(R.id.next)).performClick();
        AppRunner.idle(500);

        ((TextView) AppRunner.await(() -> page().findViewById(R.id.t2d_name))).setText("Lake");
        AppRunner.await(() -> page().findViewById(R.id.find)).performClick();
        AppRunner.idle(1500);
        ListView found = page().findViewById(R.id.dream_locations_list);
        // Waits for the search result named "Blue Lake, South Shore" to sit in row 0 before pick
        // takes that row.
        AppRunner.awaitEquals("Blue Lake, South Shore", () -> ((TextView) found.getChildAt(0).findViewById(R.id.big_name)).getText().toString());
        pick(found, 0);
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        AppRunner.idle(300);
        // The lake is the only dream added, so row 0 of added_dreams is its row.
        AppRunner.await(() -> ((ListView) page().findViewById(R.id.added_dreams)).getChildAt(0).findViewById(R.id.set_days_and_hours)).performClick();
        AppRunner.idle(500);

        AppRunner.await(() -> page().findViewById(R.id.day_2)).performClick();
        AppRunner.idle(300);
        // Row 0 of hours_list is the chosen day's first hour; setTime gives it 9:30.
        setTime(AppRunner.await(() -> ((ListView) page().findViewById(R.id.hours_list)).getChildAt(0)), 9, 30);
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        AppRunner.idle(500);
        // "Day: 2" on the row shows the day and hour were saved onto the dream before the trip
        // itself is saved.
        AppRunner.awaitEquals("Day: 2", () -> ((TextView) ((ListView) page().findViewById(R.id.added_dreams)).getChildAt(0)
                .findViewById(R.id.days)).getText().toString());
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        AppRunner.idle(500);
        AppRunner.await(() -> page().findViewById(R.id.add_trip)).performClick();
        AppRunner.idle(1500);
    }

    private void setTime(View hoursRow, int hour, int minute) throws Exception {
        hoursRow.findViewById(R.id.time).performClick();
        // The time field opens a TimePickerDialog; updateTime takes a 24-hour hour, so 12 and 30
        // later show as "12:30 PM" and 9 and 30 as "09:30 AM".
        TimePickerDialog picker = (TimePickerDialog) AppRunner.awaitDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle(300);
    }

    @Test
    public void job75_aTripIsPlannedWithItsDaysAndHours() throws Exception {
        signedInAtHome();
        planTrip("Lake days");

        AppRunner.awaitPage(activity, MyTripsListFragment.class);
        // The trip appears in My trips' list once the planner returns there.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.bottom_recycler), "Lake days")));
    }

    @Test
    public void job75_aNewTripIsNamedAfterItsDestinationAndStartsToday() throws Exception {
        signedInAtHome();
        newTripToBlueLake();

        // A new trip's default name is the destination's name followed by " trip".
        AppRunner.awaitEquals("Blue Lake National Park trip", () -> ((TextView) page().findViewById(R.id.trip_name)).getText().toString());
        AppRunner.await(() -> page().findViewById(R.id.date_layout)).performClick();
        AppRunner.await(() -> page().findViewById(R.id.date_picker_done)).performClick(); // the wheels left as they open
        String today = new java.text.SimpleDateFormat("EEEE\nMMM dd, yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // Leaving the date wheels untouched keeps the start day at today, formatted with the same
        // pattern the page uses.
        AppRunner.awaitEquals(today, () -> ((TextView) page().findViewById(R.id.start_date)).getText().toString());
    }

    @Test
    public void job76_aTripsActivityIsEditedThenTheTripRenamedAndDeleted() throws Exception {
        signedInAtHome();
        planTrip("Lake days");
        openTrip("Lake days");
        AppRunner.awaitPage(activity, TripDetailsFragment.class);
        RecyclerView itinerary = page().findViewById(R.id.list);
        String today = new java.text.SimpleDateFormat("EEE,dd MMM yyyy", java.util.Locale.ENGLISH).format(tripStart); // the day it was planned, even if midnight has passed since
        // Planning put the lake on day 2 only, so no heading for the start day shows yet.
        assertNull(AppRunner.scrollToText(itinerary, today));
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(itinerary, "09:30 AM"))); // the hour picked for day 2 when planning

        // the lake's activity: day 1 added at 8:00, next to day 2
        // a swipe to the left on its row shows its Delete and Edit; a finger on Edit
        View lake = AppRunner.scrollToText(itinerary, "Blue Lake");
        // rowInWindow gives the row's bounds in window coordinates, which the drag and touch below
        // need because they go through the root view.
        android.graphics.Rect row = AppRunner.rowInWindow(lake);
        float dp = lake.getResources().getDisplayMetrics().density;
        // A leftward swipe from 10 dp inside the right edge to 10 dp inside the left edge, at the
        // row's mid-height; with density 2 and right edge 1080 it starts at x 1060.
        AppRunner.drag(lake.getRootView(), row.right - 10 * dp, row.left + 10 * dp, row.centerY());
        AppRunner.frame(lake); // the row settles open
        // 48 dp in from the right edge, e.g. x 984 for density 2 and right edge 1080.
        AppRunner.touch(lake.getRootView(), row.right - 48 * dp, row.centerY());
        AppRunner.idle(1000);
        AppRunner.await(() -> page().findViewById(R.id.day_1)).performClick();
        AppRunner.idle(300);
        // Day 1's first hour is set to 8:00, so the itinerary gains a start-day entry beside day
        // 2's 9:30.
        setTime(AppRunner.await(() -> ((ListView) page().findViewById(R.id.hours_list)).getChildAt(0)), 8, 0);
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        RecyclerView edited = AppRunner.awaitPage(activity, TripDetailsFragment.class).findViewById(R.id.list); // the trip's page again, once saved
        // With day 1 in use, the start day's heading now appears.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(edited, today))); // the trip starts today
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(edited, "08:00 AM")));
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(edited, "09:30 AM")));

        // the trip renamed, then deleted
        activity.findViewById(R.id.edit_icon).performClick();
        AppRunner.idle(300);
        // edit_icon shows the trip's edit options; edit_trip_details opens AddTripDetailsFragment,
        // where the name is changed.
        AppRunner.await(() -> page().findViewById(R.id.edit_trip_details)).performClick();
        AppRunner.idle(1500);
        AppRunner.awaitPage(activity, AddTripDetailsFragment.class);
        ((EditText) AppRunner.await(() -> page().findViewById(R.id.trip_name))).setText("Lake week");
        AppRunner.await(() -> page().findViewById(R.id.next)).performClick();
        AppRunner.idle(1500);
        // Next saves the new name and returns to the trip, whose header shows it.
        AppRunner.awaitEquals("Lake week", () -> ((TextView) page().findViewById(R.id.name)).getText().toString()); // the trip's header

        AppRunner.await(() -> page().findViewById(R.id.edit_trip_details)).performClick();
        AppRunner.idle(1500);
        // Delete asks for confirmation, and confirmDialog accepts it.
        AppRunner.await(() -> page().findViewById(R.id.delete)).performClick();
        AppRunner.confirmDialog();
        AppRunner.idle(1000);
        AppRunner.awaitPage(activity, MyTripsListFragment.class);
        // no_content_layout becomes visible: this user has no trip left after deleting the one
        // planned here.
        AppRunner.awaitEquals(View.VISIBLE, () -> page().findViewById(R.id.no_content_layout).getVisibility());
    }

    @Test
    public void job76_aVisitWithoutATimeDraggedOntoItsOtherDayKeepsThatDaysTime() throws Exception {
        signedInAtHome();
        planTrip("Lake days");
        openTrip("Lake days");
        AppRunner.awaitPage(activity, TripDetailsFragment.class);
        RecyclerView itinerary = page().findViewById(R.id.list);
        String today = new java.text.SimpleDateFormat("EEE,dd MMM yyyy", java.util.Locale.ENGLISH).format(tripStart);

        // the lake's activity: day 1 added with no time, next to day 2 at 9:30
        View lake = AppRunner.await(() -> AppRunner.scrollToText(itinerary, "Blue Lake"));
        android.graphics.Rect row = AppRunner.rowInWindow(lake);
        float dp = lake.getResources().getDisplayMetrics().density;
        AppRunner.drag(lake.getRootView(), row.right - 10 * dp, row.left + 10 * dp, row.centerY());
        AppRunner.frame(lake);
        AppRunner.touch(lake.getRootView(), row.right - 48 * dp, row.centerY());
        AppRunner.idle(1000);
        AppRunner.await(() -> page().findViewById(R.id.day_1)).performClick();
        AppRunner.idle(300);
        // Saved without setTime, so day 1 has no hour while day 2 keeps 9:30.
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        RecyclerView edited = AppRunner.awaitPage(activity, TripDetailsFragment.class).findViewById(R.id.list);
        // The start day's heading shows while day 1 holds the lake.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(edited, today)));

        // in edit mode, day 1's visit dragged by its handle down past day 2's heading, then saved
        activity.findViewById(R.id.edit_icon).performClick();
        AppRunner.idle(300);
        // In edit mode each movable visit shows a visible drag_image handle; the first one found
        // belongs to day 1's visit.
        View handle = AppRunner.await(() -> AppRunner.find(edited, v -> v.getId() == R.id.drag_image && v.getVisibility() == View.VISIBLE));
        View dragged = handle;
        // Climbs to the direct child of the RecyclerView, so the next child in layout order can be
        // taken as the heading below it.
        while (dragged.getParent() != edited)
            dragged = (View) dragged.getParent();
        View heading = edited.getChildAt(edited.indexOfChild(dragged) + 1); // day 2's heading, below it
        // The heading's top before the drag; the loop below stops once it rises above this,
        // meaning the visit has passed it.
        int headingTop = heading.getTop();
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        View root = handle.getRootView();
        // The handle's centre in window coordinates, since the events go to the root view.
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Steps of 4 px, at most 40 of them (160 px in all), each 20 ms apart in event time; frame
        // lets the list lay out and move the heading between steps.
        for (int i = 1; i <= 40 && heading.getTop() >= headingTop; i++) { // down a little at a time, until the heading moves up over it
            y += 4;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
            AppRunner.frame(root);
        }
        // Lifted 1000 ms after the press; edit_icon then leaves edit mode and saves the new order.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idle(500);
        activity.findViewById(R.id.edit_icon).performClick();
        AppRunner.idle(2000);

        // the trip opened again: the lake on day 2 only, at its 9:30
        AppRunner.tapMenu(activity, "trips");
        openTrip("Lake days");
        RecyclerView saved = AppRunner.awaitPage(activity, TripDetailsFragment.class).findViewById(R.id.list);
        // Waits until the list has loaded the lake and dropped the start day's heading; 9:30 still
        // listed shows the visit took day 2's hour.
        AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.scrollToText(saved, "Blue Lake") != null && AppRunner.scrollToText(saved, today) == null);
        assertNull(AppRunner.scrollToText(saved, today));
        assertNotNull(AppRunner.scrollToText(saved, "09:30 AM"));
    }

    /** The trips My trips shows, top to bottom. */
    private List<String> trips() throws Exception {
        RecyclerView list = page().findViewById(R.id.bottom_recycler);
        List<String> names = new ArrayList<>();
        // Each position is scrolled into view and given 100 ms, so findViewByPosition returns a
        // laid-out row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle(100);
            TextView name = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.name_first_line);
            // Rows with no name_first_line, or an empty one, are left out, so only named trips are
            // returned.
            if (name != null && name.length() > 0)
                names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void job74_myTripsAreFilteredByTimeSearchedAndOneDeleted() throws Exception {
        tessAtHome();
        AppRunner.tapMenu(activity, "trips");
        AppRunner.awaitPage(activity, MyTripsListFragment.class);
        // With no filter, all four trips show in this order.
        AppRunner.awaitEquals(List.of("Canyon weekend", "Geyser spring", "Lake summer", "Lake autumn"), this::trips);

        View filters = page().findViewById(R.id.filterList);
        AppRunner.tapText(filters, "Current Trips");
        AppRunner.awaitEquals(List.of("Canyon weekend"), this::trips);
        AppRunner.tapText(filters, "Upcoming Trips");
        AppRunner.awaitEquals(List.of("Geyser spring"), this::trips);
        AppRunner.tapText(filters, "Past Trips");
        AppRunner.awaitEquals(List.of("Lake summer", "Lake autumn"), this::trips);

        AppRunner.await(() -> page().findViewById(R.id.search)).performClick();
        // The search control holds its EditText; typing "autumn" leaves only the trip whose name
        // contains it.
        EditText search = (EditText) AppRunner.find(page().findViewById(R.id.search), v -> v instanceof EditText);
        search.setText("autumn");
        AppRunner.idle(500);
        AppRunner.awaitEquals(List.of("Lake autumn"), this::trips);

        // the row's delete button, shown by a swipe to the left
        RecyclerView list = page().findViewById(R.id.bottom_recycler);
        View row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.dream_cool_view);
        // A 200 px leftward swipe inside the first row opens its delete button.
        AppRunner.drag(row, row.getWidth() - 10, row.getWidth() - 210, row.getHeight() / 2f);
        // The open row is scrolled by getScrollX pixels; the touch lands a quarter of the way into
        // that revealed strip, e.g. x 850 for width 1000 and scroll 200.
        AppRunner.touch(row, row.getWidth() - row.getScrollX() * 3 / 4f, row.getHeight() / 2f);
        AppRunner.idle(2000);
        // After the delete, the other three trips show in their order, with neither filter nor
        // search left applied.
        AppRunner.awaitEquals(List.of("Canyon weekend", "Geyser spring", "Lake summer"), this::trips);
    }

    /**
     * Swipes the list screen's row {@code name} open on one side and taps that side's button {@code button} of
     * {@code buttons}, where DreamCoolView draws them: 96 dp each from the left edge, or spread over the right side less
     * its last 48 dp.
     */
    private static void rowButton(String name, boolean left, int button, int buttons) throws Exception {
        // One-slot array so the lambda can hand out the row it found, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        // swiped open, and again if the list's late refresh bound its rows anew (which closes them) before the finger's tap
        if (!AppRunner.idleUntil(AppRunner.WAIT, () -> {
            View row = AppRunner.scrollToText(page().findViewById(R.id.recycler_big_cell), name);
            while (row.findViewById(R.id.dream_cool_view) == null)
                row = (View) row.getParent();
            View actions = found[0] = row.findViewById(R.id.dream_cool_view);
            // The scroll before the swipe; the row counts as open once its scroll differs from
            // this.
            int closed = actions.getScrollX();
            float w = actions.getWidth(), dp = actions.getResources().getDisplayMetrics().density;
            // Left side: swipe from 10 dp to 10 dp short of the right edge, rightwards; right
            // side: the mirror, leftwards.
            AppRunner.drag(actions, left ? 10 * dp : w - 10 * dp, left ? w - 10 * dp : 10 * dp, actions.getHeight() / 2f);
            return actions.getScrollX() != closed;
        }))
            throw new AssertionError("row " + name + " does not open");
        View actions = found[0];
        float y = actions.getHeight() / 2f, w = actions.getWidth(), dp = actions.getResources().getDisplayMetrics().density;
        // For the right side, 2 buttons, density 2 and width 1080: from is 696 and slot 144, so
        // button 0 is touched at 768; on the left, button 2 of 3 at density 2 sits at 480.
        float from = left ? 0 : w - buttons * 96 * dp, slot = left ? 96 * dp : (buttons * 96 - 48) * dp / buttons;
        AppRunner.touch(actions, from + (button + 0.5f) * slot, y);
        // Two seconds for the button's action, such as a dialog or a new page, to arrive.
        AppRunner.idle(2000);
    }

    @Test
    public void job72_aPlaceCheckedOffInAListIsReviewedFromItsRow() throws Exception {
        signedInAtHome();
        AppRunner.tapMenu(activity, "popular");
        rowButton("Blue Lake", true, 0, 3); // Check Off, beside Add to List and Add to Trip
        rowButton("Blue Lake", false, 0, 2); // Add Review, beside Things to Do
        // Add Review opens an AddReview dialog, the latest dialog shown.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof AddReview));
        Dialog review = ShadowDialog.getLatestDialog();
        // Four stars, a text, the policy box ticked, then Submit.
        review.findViewById(R.id.star4).performClick();
        ((EditText) review.findViewById(R.id.review)).setText("Clear water, cold swim.");
        review.findViewById(R.id.policy).performClick();
        review.findViewById(R.id.submit).performClick();
        // Submitting replaces it with an InfoDialog whose message starts with the thanks.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof InfoDialog));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) thanks.findViewById(R.id.message)).getText().toString().startsWith("Thanks for your review"));
        thanks.findViewById(R.id.ok_button).performClick();
        AppRunner.idle(500);
        View row = AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.recycler_big_cell), "Blue Lake"));
        // Climbs from the name's text to the ancestor tagged with the row's DreamEntity.
        while (!(row.getTag() instanceof DreamEntity))
            row = (View) row.getParent();
        assertTrue(((DreamEntity) row.getTag()).isReview()); // the row's right side now offers Delete Review
    }

    @Test
    public void job75_aPlaceInAListIsAddedToATripFromItsRow() throws Exception {
        tessAtHome();
        AppRunner.tapMenu(activity, "popular");
        rowButton("Firehole River", true, 2, 3); // Add to Trip
        AppRunner.awaitPage(activity, AddDreamToTripListFragment.class);
        assertNull(AppRunner.withText(page(), "Add your next trip")); // the user has trips: no prompt to plan one
        ((View) AppRunner.await(() -> AppRunner.withText(page().findViewById(R.id.my_trips_list), "Canyon weekend")).getParent())
                .findViewById(R.id.main_content).performClick();
        // Tapping the trip's main_content adds the place to it and opens that trip's dream list.
        AppRunner.idle(1500);
        AppRunner.await(() -> ((ListView) page().findViewById(R.id.added_dreams)).getChildAt(0).findViewById(R.id.set_days_and_hours)).performClick();
        AppRunner.idle(500);
        AppRunner.await(() -> page().findViewById(R.id.day_2)).performClick();
        AppRunner.idle(300);
        // Day 2 at 12:30 for the added place.
        setTime(AppRunner.await(() -> ((ListView) page().findViewById(R.id.hours_list)).getChildAt(0)), 12, 30);
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick();
        AppRunner.idle(500);
        AppRunner.await(() -> page().findViewById(R.id.save)).performClick(); // "Add to trip"
        // Once added, the app returns to the list screen the row was on.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof MapWithListFragment));

        AppRunner.tapMenu(activity, "trips");
        openTrip("Canyon weekend");
        AppRunner.awaitPage(activity, TripDetailsFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.list), "Firehole River")));
        // The trip now lists the place with the hour picked, in 12-hour form.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.list), "12:30 PM")));
    }
}
