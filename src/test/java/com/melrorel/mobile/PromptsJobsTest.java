/*
 * Checks the dialogs and overlays MainActivity raises on its own: a destination's emergency
 * message, the no-internet retry dialog, the Wi-Fi network offer, the rating prompt with its
 * feedback follow-up, the unreviewed-places cards and house ads. The stub server starts once for
 * the class. Each test seeds SharedPreferences, Robolectric shadows or server state to meet a
 * prompt's conditions, launches the main activity, waits for the latest showing dialog or view,
 * then clicks through it. The last test calls EventManager's rating rule directly, without the
 * app's screens.
 */
package com.melrorel.mobile;

import static com.melrorel.mobile.AppRunner.idle;
import static com.melrorel.mobile.AppRunner.idleUntil;
import static com.melrorel.mobile.AppRunner.shown;
import static com.melrorel.mobile.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.AppFeedbackDialog;
import com.melrorel.dialog.AppRatingDialog;
import com.melrorel.dialog.EmergencyMessageDialog;
import com.melrorel.dialog.UnReviewDreamDialog;
import com.melrorel.dialog.WiFiDetectDialog;
import com.melrorel.fragment.FeedbackFragment;
import com.melrorel.fragment.LatestNews;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.WifiHelper;
import com.melrorel.ws.WSAutoCheckOff;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Jobs 11-16: what the app brings up by itself on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PromptsJobsTest {

    /**
     * Class name passed to AppRunner.run to launch the app's main screen.
     */
    private static final String MAIN = "com.melrorel.activity.MainActivity";

    /**
     * Runs once before all tests of the class, not before each one.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** The app's statics outlive a test in this sandbox: no companion, session, prompt manager or Wi-Fi offer kept. */
    @After
    public void reset() throws Exception {
        Companions.setCompanion(null, null);
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        // The field is written by reflection; null drops the manager held from this test, so the
        // next test does not reuse it.
        setStatic(EventManager.class, "instance", null);
        // Passed as 0L, not null: Field.set unboxes the Long into a primitive long field, and null
        // would throw IllegalArgumentException.
        setStatic(WifiHelper.class, "lastOffer", 0L);
        BaseActivity.dialog = null;
    }

    /**
     * Only for static fields: Field.set ignores its target for a static field, while an instance
     * field with a null target throws NullPointerException. An unknown name throws
     * NoSuchFieldException.
     */
    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * The file name has to be the one the app opens, or the counters and timestamps written here
     * would never reach it.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
    }

    /**
     * getLatestDialog keeps returning the last dialog after it is dismissed; mapping a hidden one
     * to null makes the waits end only when a dialog is actually up.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void job11EmergencyMessageOfADestinationShowsOnItsHomeAndCanBeKeptAway() throws Exception {
        AppRunner.returningUser();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        AppRunner.openDestination(main, "Blue Lake National Park");
        AppRunner.tapMenu(main, "home");
        idleUntil(AppRunner.WAIT, () -> dialog() != null); // the destination's home loads its message

        Dialog message = dialog();
        // String.valueOf(message) is the failure text, naming whichever dialog appeared instead.
        assertTrue(String.valueOf(message), message instanceof EmergencyMessageDialog);
        assertNotNull(AppRunner.await(() -> withText(message.getWindow().getDecorView(), "North shore road closed at night.")));
        assertNotNull(withText(message.getWindow().getDecorView(), "Don't show again")); // the words by its round box
        // The box is ticked before OK closes the dialog, so the stored preference checked below is
        // written when it closes.
        message.findViewById(R.id.dont_show_again).performClick();
        message.findViewById(R.id.ok_button).performClick();

        assertTrue(!message.isShowing());
        // The default of 0 makes the assert fail also when nothing was stored under the key.
        assertEquals(1765500000L, prefs().getLong("emergency_message_date", 0));
    }

    @Test
    public void job12NoInternetDialogRetrySendsTheWaitingRequestAgain() throws Exception {
        BaseActivity.dialog = null; // a static: a fresh app process has none
        AppRunner.returningUser();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        // The probe host is swapped for a name under the reserved .invalid domain, which never
        // resolves, so the app's connectivity check fails and the no-internet dialog appears.
        String probe = com.melrorel.config.Service.probeHost;
        com.melrorel.config.Service.probeHost = "no-network.invalid";
        try {
            AppRunner.tapMenu(main, "newslist");
            assertTrue(idleUntil(AppRunner.WAIT, () -> BaseActivity.dialog != null && BaseActivity.dialog.isShowing()));
        } finally {
            // Restored in finally, so a failed wait does not leave later tests without a reachable
            // probe host.
            com.melrorel.config.Service.probeHost = probe;
        }
        LatestNews news = (LatestNews) shown(main);
        // Retry is clicked only after the real probe host is back, so the resent request can reach
        // the stub server and the news list fills.
        BaseActivity.dialog.findViewById(R.id.blue_button).performClick();
        idleUntil(AppRunner.WAIT, () -> withText(news.getView(), "Kayak rentals open") != null);

        assertNotNull(withText(news.getView(), "Kayak rentals open"));
    }

    @Test
    public void job13WifiPromptForTheCompanionsNetworkOpensTheWifiSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Puts a single network in the Wi-Fi scan results before launch, so the app finds it when
        // it checks at start.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Melrorel Guest", "00:00:00:00:00:07", "", -50, 2412)));
        AppRunner.returningUser();
        AppRunner.run(null, MAIN, AppRunner.WAIT);
        idleUntil(AppRunner.WAIT, () -> dialog() != null);

        Dialog prompt = dialog();
        assertTrue(String.valueOf(prompt), prompt instanceof WiFiDetectDialog);
        // The network's name is filled in after the dialog appears, so it is awaited rather than
        // read once.
        AppRunner.awaitEquals("Melrorel Guest", () -> ((TextView) prompt.findViewById(R.id.wifi_name)).getText().toString());
        assertNotNull(withText(prompt.getWindow().getDecorView(), app.getString(R.string.wifi_detect_question)));
        AppRunner.tapText(prompt.getWindow().getDecorView(), app.getString(R.string.wifi_detect_show));

        // The show button's effect is read from the next started intent's action, the system Wi-Fi
        // settings screen.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        // The prompt stays open after opening settings; Close is what dismisses it.
        AppRunner.tapText(prompt.getWindow().getDecorView(), "Close");
        assertFalse(prompt.isShowing());
    }

    @Test
    public void job14RatingPromptComesAfterFiveUsesAndTheWaitAndNotReallyOpensFeedback() throws Exception {
        AppRunner.returningUser();
        // four uses counted, and the first wait (four days) is over
        prefs().edit().putInt(EventManager.kAppRatingUsesCountKey, 4)
                .putLong(EventManager.kAppRatingNextPromptTimestampKey, System.currentTimeMillis() - 1000).commit();
        // This launch is the fifth counted use, and the wait is already over, so the prompt should
        // come up.
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        idleUntil(AppRunner.WAIT, () -> dialog() != null);

        Dialog prompt = dialog();
        assertTrue(String.valueOf(prompt), prompt instanceof AppRatingDialog);
        assertNotNull(withText(prompt.getWindow().getDecorView(), main.getString(R.string.rate_app_question)));
        assertNotNull(withText(prompt.getWindow().getDecorView(), "Yes"));
        AppRunner.tapText(prompt.getWindow().getDecorView(), main.getString(R.string.not_really));

        idleUntil(AppRunner.WAIT, () -> dialog() instanceof AppFeedbackDialog);
        Dialog feedback = dialog();
        assertTrue(String.valueOf(feedback), feedback instanceof AppFeedbackDialog);
        // Not really resets the use count to 0; the default of -1 tells a missing key apart from a
        // reset one.
        assertEquals(0, prefs().getInt(EventManager.kAppRatingUsesCountKey, -1));
        // The next prompt time must lie ahead by the postpone constant, with a minute of slack for
        // the time between the write and this read.
        assertTrue(prefs().getLong(EventManager.kAppRatingNextPromptTimestampKey, 0)
                > System.currentTimeMillis() + EventManager.kAppRatingPostponeDaysUntilPrompt - 60000);
        assertNotNull(withText(feedback.getWindow().getDecorView(), main.getString(R.string.feedback_question)));
        assertNotNull(withText(feedback.getWindow().getDecorView(), main.getString(R.string.not_really)));
        AppRunner.tapText(feedback.getWindow().getDecorView(), "Yes");
        // Yes on the feedback dialog opens FeedbackFragment as the shown page; the failure text
        // names the page found instead.
        assertTrue(String.valueOf(shown(main)), idleUntil(AppRunner.WAIT, () -> shown(main) instanceof FeedbackFragment));
    }

    @Test
    public void job15VisitedPlacesPromptShowsTheCheckedOffPlaceWithItsDateAndOpensTheReview() throws Exception {
        // A signed-in user is needed, since the check-off below runs under the session's id.
        AppRunner.loggedInUser();
        Context app = RuntimeEnvironment.getApplication();
        // The pattern and default locale have to match how the card prints its date, since only
        // the date's end is compared.
        SimpleDateFormat day = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String checkOffDay = day.format(new Date()); // or the next, if midnight passes before the card is read
        CompletableFuture<Boolean> checkedOff = new CompletableFuture<>();
        // Checks off place 101 through the service before launch, waiting up to 60 seconds for the
        // answer.
        new WSAutoCheckOff(app, 101, TBSession.getInstance(app).getSessionId(),
                (ok, message, first, dream) -> checkedOff.complete(ok), "test", null).async();
        assertTrue(checkedOff.get(60, TimeUnit.SECONDS));
        // a week after the first run
        prefs().edit().putLong(EventManager.kUnreviewedNextPromptTimestampKey, System.currentTimeMillis() - 1000).commit();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);

        View popup = main.findViewById(R.id.small_review_dream);
        idleUntil(AppRunner.WAIT, () -> popup.getVisibility() == View.VISIBLE); // once the user's checked-off places are in
        assertEquals(View.VISIBLE, popup.getVisibility());
        popup.findViewById(R.id.show_reviewed_dialog).performClick();
        idleUntil(AppRunner.WAIT, () -> dialog() instanceof UnReviewDreamDialog);
        Dialog cards = dialog();
        assertTrue(String.valueOf(cards), cards instanceof UnReviewDreamDialog);
        ViewGroup frame = cards.findViewById(R.id.frame);
        idleUntil(AppRunner.WAIT, () -> frame.getChildCount() > 0);
        // The last child of a ViewGroup is drawn above earlier ones, so this is the top card.
        View card = frame.getChildAt(frame.getChildCount() - 1);
        String date = ((TextView) card.findViewById(R.id.dream_date)).getText().toString();
        // Either day passes: the check-off day, or today if midnight passed between the two format
        // calls.
        assertTrue(date, date.endsWith(checkOffDay) || date.endsWith(day.format(new Date())));

        // The card is tapped with a raw DOWN and then an UP at the same point 50 ms later, so its
        // touch handling sees a complete short tap.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleUntil(AppRunner.WAIT, () -> dialog() instanceof AddReview);
        assertTrue(String.valueOf(dialog()), dialog() instanceof AddReview);
        // the form's policy box says what Submit waits for, and its words tick it
        View policy = AppRunner.tapText(dialog().getWindow().getDecorView(), main.getString(R.string.review_policy_agree));
        assertTrue(((android.widget.CheckBox) policy).isChecked());
        // its Close closes it
        Dialog form = dialog();
        assertNotNull(((View) form.findViewById(R.id.submit).getParent()).getBackground()); // on its panel, not over the page's words
        AppRunner.tapText(form.getWindow().getDecorView(), "Close");
        // Passes only if Close dismisses the review form.
        assertFalse(form.isShowing());
    }

    @Test
    public void job16HouseAdsShowAnInterstitialAndABannerThatOpenTheirUrls() throws Exception {
        AppRunner.returningUser();
        // earlier launches counted: this one reaches the companion's frequency (10)
        prefs().edit().putBoolean("firstOpen", false).putInt("openAppCount", 10).commit();
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);

        idleUntil(AppRunner.WAIT, () -> main.findViewById(R.id.ad_inter_container).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_inter_container).getVisibility());
        main.findViewById(R.id.ad_interstitial_image).performClick();
        // The interstitial's image opens its URL in an outside activity, read from the next
        // started intent.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("/pages/ad-interstitial.html"));

        // repeated ads: one of the two on every tenth page opened, each time its image is used again
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_menu)).getChildAt(0);
        // Counts page switches after which either ad container was visible, not distinct ads.
        int turns = 0;
        // Stops after 300 switches at most, or earlier once ads were seen at least three times and
        // the banner is showing, since the banner is what is clicked afterwards.
        for (int i = 0; i < 300 && (turns < 3 || main.findViewById(R.id.ad_baner_conteiner).getVisibility() != View.VISIBLE); i++) {
            menu.getChildAt(1 + i % 2).performClick();
            // 250 ms lets the tapped page load before its list and the ad containers are checked.
            idle(250);
            // the home's list settles before the next page replaces it, as it does between a user's taps
            idleUntil(AppRunner.WAIT, () -> {
                androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.home_scroll_view);
                return list == null || !(list.isAnimating() || list.hasPendingAdapterUpdates());
            });
            // Either container counts a turn, so three turns can mix banners and interstitials.
            if (main.findViewById(R.id.ad_baner_conteiner).getVisibility() == View.VISIBLE
                    || main.findViewById(R.id.ad_inter_container).getVisibility() == View.VISIBLE)
                turns++;
        }
        assertTrue("ads shown " + turns + " times", turns >= 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_baner_conteiner).getVisibility());
        main.findViewById(R.id.ad_baner_image).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/pages/ad-banner.html"));
    }

    /** The rating rule: five counted uses and the wait, not once rated; "not really" starts both again. */
    @Test
    public void ratingPromptNeedsFiveUsesAndTheWaitAndStopsOnceRated() throws Exception {
        // A plain Activity is enough here: the rating rule is checked without starting the app's
        // main screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventManager rating = null;
        // Each new manager stands for one use; none of the five may prompt while the wait is not
        // over.
        for (int use = 1; use <= 5; use++) {
            rating = new EventManager(activity).setType(EventManager.APP_RATING_TYPE);
            assertFalse("use " + use + " before the wait", rating.validateBlock(activity));
        }
        // Moving the next prompt time one second into the past ends the wait, and the same
        // manager's check then passes.
        prefs().edit().putLong(EventManager.kAppRatingNextPromptTimestampKey, System.currentTimeMillis() - 1000).commit();
        assertTrue(rating.validateBlock(activity));

        // Postponing starts both the count and the wait again, so five more uses alone do not
        // bring the prompt back.
        rating.postponeAppRating();
        for (int use = 1; use <= 5; use++)
            assertFalse("use " + use + " after not really", new EventManager(activity).setType(EventManager.APP_RATING_TYPE).validateBlock(activity));
        prefs().edit().putLong(EventManager.kAppRatingNextPromptTimestampKey, System.currentTimeMillis() - 1000).commit();
        assertTrue(rating.validateBlock(activity));

        // Once rated, the prompt stays off even after another use and with the wait already over.
        rating.doneAppRating();
        new EventManager(activity);
        assertFalse(rating.validateBlock(activity));
    }
}
