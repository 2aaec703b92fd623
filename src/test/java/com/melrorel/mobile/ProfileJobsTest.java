/*
 * Drives the app under Robolectric against the local stub server to check a signed-in user's
 * profile: the want-to-do counter and tab, the friends' activity feed, and editing the name and
 * about text. Each test starts the stub server, signs a user in through AppRunner, launches
 * MainActivity (sometimes by deep link) and then taps menus and views. Server answers and list
 * loads arrive asynchronously, so every check goes through AppRunner's await and idle helpers
 * rather than reading a view once. wantToDo calls the add-to-list web service directly and blocks
 * on its answer, so the server already holds the entry before the app opens the feed.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.fragment.FriendsActivitiesFragment;
import com.melrorel.fragment.profile.NewProfileEditFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAutoAddToList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The profile, its editing and the friends' activity feed, as a signed-in user opens them from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** The signed-in user puts {@code place} on the list, as any list button does. */
    private static void wantToDo(int place) throws Exception {
        // The service answers through a callback; completing a future with its ok flag lets the
        // test thread block on the answer.
        Context context = RuntimeEnvironment.getApplication();
        CompletableFuture<Boolean> added = new CompletableFuture<>();
        new WSAutoAddToList(context, place, TBSession.getInstance(context).getSessionId(),
                (ok, message, dream) -> added.complete(ok), "test").async();
        // get throws TimeoutException if no answer comes within AppRunner.WAIT milliseconds, and
        // the assert fails if the server answered but refused.
        assertTrue(added.get(AppRunner.WAIT, TimeUnit.MILLISECONDS));
    }

    /** Jobs 71, 91 and 77: a tour stop's "Add To List", the list counts the app's receiver takes from the answer, the profile's counter. */
    @Test
    public void job77_theProfileCountsWhatTheUserPutOnTheList() throws Exception {
        StubServer.start();
        AppRunner.loggedInUser();
        // The deep link opens trail 1 directly, so its start-tour button is on screen without
        // navigating there.
        Activity activity = AppRunner.run("melrorel://trail/1", "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.tap(activity, R.id.start_tour_btn);
        // The stop list may not exist or be laid out yet; await retries until it does, and
        // scrollToText brings the button into view so the tap reaches it.
        AppRunner.tapText(AppRunner.scrollToText((RecyclerView) AppRunner.await(() -> AppRunner.page(activity).findViewById(R.id.stop_adapter)), "Add To List"), "Add To List");
        // Waiting for the session's count to reach 1 confirms the add finished before the profile
        // is opened, so the profile has something to count.
        AppRunner.awaitEquals(1, () -> TBSession.getInstance(activity).getWantToDoCount());

        AppRunner.tapMenu(activity, "account");
        AppRunner.awaitPage(activity, NewProfileFragment.class);
        // A non-empty name shows the profile's data has arrived; reading the counter before that
        // could see the empty initial text.
        AppRunner.idleUntil(AppRunner.WAIT, () -> ((TextView) AppRunner.page(activity).findViewById(R.id.name)).length() > 0); // the profile loaded
        assertEquals("Ann Lee", ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.name)).getText().toString());
        AppRunner.awaitEquals("1", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.want_to_do_count)).getText().toString());
        // Passes only if the place added through the tour stop is the row found in the tab's list.
        AppRunner.tap(activity, R.id.want_to_do); // the want-to-do tab lists the place
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(AppRunner.shown(activity).getView().findViewById(R.id.bottom_recycler), "Blue Lake")));

        // after a restart the profile's first opening counts the list too, from the answers' count headers
        Activity restarted = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        // The restarted activity has not been through the tour, so the counter it shows can only
        // come from what the profile loads.
        AppRunner.tapMenu(restarted, "account");
        AppRunner.awaitEquals("1", () -> ((TextView) AppRunner.page(restarted).findViewById(R.id.want_to_do_count)).getText().toString());
    }

    @Test
    public void job79_theFeedTellsWhatOthersAddedToTheirList() throws Exception {
        StubServer.start();
        AppRunner.loggedInUser();
        // Adds place 102 before the app starts, so the feed's first load already holds the entry
        // it must show.
        wantToDo(102);
        AppRunner.loggedInUser();
        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);

        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Friends' activity");
        AppRunner.awaitPage(activity, FriendsActivitiesFragment.class);
        // A fixed one-second idle lets the feed's request and list binding run before scrollToText
        // starts searching the list.
        AppRunner.idle(1000);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(AppRunner.shown(activity).getView().findViewById(R.id.activity_list),
                "Ann Lee added Old Faithful Geyser to list")));
    }

    @Test
    public void job78_theUserEditsTheirNameAndAboutAndTheProfileShowsThem() throws Exception {
        StubServer.start();
        AppRunner.loggedInUser();
        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.tapMenu(activity, "account");
        AppRunner.tap(activity, R.id.edit_profile);
        AppRunner.awaitPage(activity, NewProfileEditFragment.class);
        View form = AppRunner.shown(activity).getView();
        // The last name fills in only after the form loads the profile; setting the first name
        // earlier could be overwritten by that load.
        AppRunner.idleUntil(AppRunner.WAIT, () -> ((EditText) form.findViewById(R.id.last_name_edit)).length() > 0);
        assertEquals("Lee", ((EditText) form.findViewById(R.id.last_name_edit)).getText().toString());
        ((EditText) form.findViewById(R.id.first_name_edit)).setText("Annie");
        ((EditText) form.findViewById(R.id.aboutme_edit)).setText("Lakes and long walks.");
        // Saving must also bring the user back to the profile page, which the next wait checks.
        AppRunner.tap(activity, R.id.save_icon);

        AppRunner.awaitPage(activity, NewProfileFragment.class);
        View profile = AppRunner.shown(activity).getView();
        // contentEquals is false while the old name is still shown, so the wait ends only once the
        // profile shows the new first name joined to the unchanged last name.
        AppRunner.idleUntil(AppRunner.WAIT, () -> "Annie Lee".contentEquals(((TextView) profile.findViewById(R.id.name)).getText()));
        assertEquals("Annie Lee", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        AppRunner.awaitEquals("Lakes and long walks.", () -> ((TextView) profile.findViewById(R.id.about_txt)).getText().toString());
    }
}
