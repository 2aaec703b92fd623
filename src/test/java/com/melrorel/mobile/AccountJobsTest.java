/*
 * Drives the app under Robolectric through its account flows: the first run's pages, joining with
 * Facebook, signing in and up, resetting a password, logging out and deleting the account. Each
 * test launches MainActivity through AppRunner, taps views by id, and waits with AppRunner's idle
 * helpers until the expected page, dialog or session state appears. The signedUp helper makes
 * accounts through WSSignup directly, so the sign-in tests begin with a known email and password.
 * After each test, the companion, the app session and the Facebook login are cleared, because
 * those statics carry over between tests.
 */
package com.melrorel.mobile;

import static com.melrorel.mobile.AppRunner.idle;
import static com.melrorel.mobile.AppRunner.shown;
import static com.melrorel.mobile.AppRunner.tap;
import static com.melrorel.mobile.AppRunner.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.melrorel.config.Companions;
import com.melrorel.dialog.DeleteAccountDialog;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.PermissionFragment;
import com.melrorel.fragment.WhatsNewFragment;
import com.melrorel.fragment.jointoapp.ForgotPasswordFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.jointoapp.SignInFragment;
import com.melrorel.fragment.jointoapp.SignUpFragment;
import com.melrorel.fragment.profile.NewProfileEditFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSSignup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Jobs 2, 4-10: the first run's pages, joining, signing in and up, the password reset, logging out, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String MAIN = "com.melrorel.activity.MainActivity";

    @BeforeClass
    public static void server() {
        // Started once before any test, since signedUp and the app's own requests need a server to
        // answer them.
        StubServer.start();
    }

    /** The app's statics outlive a test in this sandbox: no companion kept, signed out here and of Facebook. */
    @After
    public void reset() {
        // Clearing all three leaves the next test with no companion, no app session and no
        // Facebook login; job 5 sets a Facebook token that would otherwise carry over.
        Companions.setCompanion(null, null);
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        LoginManager.getInstance().logOut();
    }

    /** A first run up to the join page: what's new, Continue, the onboarding, Skip. */
    private static Activity toJoinPage() throws Exception {
        // With no deep link, run uses the launcher intent and returns once MainActivity has
        // settled, waiting at most AppRunner.WAIT.
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        // Continue on the what's-new page leads to the permission onboarding, and its Skip then
        // leads to the join page, so these two taps must come in this order.
        tap(main, R.id.button_continue);
        tap(main, R.id.permission_skip_btn);
        AppRunner.awaitPage(main, JoinNowFragment.class);
        return main;
    }

    /**
     * Each call makes a new account, and the nanoTime suffix keeps its email unique across tests.
     * Its password is the one the sign-in tests type.
     */
    private static String signedUp() throws Exception {
        String email = "user" + System.nanoTime() + "@example.org";
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        // The signup runs asynchronously and its callback completes the future with whether it
        // succeeded. get waits at most 60 seconds and throws a TimeoutException past that.
        new WSSignup(RuntimeEnvironment.getApplication(), "Ann", "Lee", email, "secret12", (ok, error) -> done.complete(ok)).async();
        assertTrue(done.get(60, TimeUnit.SECONDS));
        return email;
    }

    /**
     * Waits through AppRunner.await until the field exists on the shown page, then sets its text.
     * If the field is still missing after the wait, the cast yields null and setText throws a
     * NullPointerException.
     */
    private static void type(Activity main, int id, String text) throws Exception {
        ((EditText) AppRunner.await(() -> shown(main).getView().findViewById(id))).setText(text); // the page may still be opening
    }

    /**
     * True only while the latest dialog is showing and holds a visible view with this text,
     * compared case-insensitively after trimming. With no dialog yet it is false, so idleUntil
     * keeps waiting.
     */
    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Reads the session singleton on every call, so it sees logins and logouts the app makes
     * during the test.
     */
    private static boolean loggedIn() {
        return TBSession.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn();
    }

    @Test
    public void job2WhatsNewShowsTheServersPopupAndContinueGoesOn() throws Exception {
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        // On a first run MainActivity shows the what's-new page. Its heading is awaited on its
        // own, since the page can show before its text does.
        AppRunner.awaitPage(main, WhatsNewFragment.class);
        assertNotNull(AppRunner.await(() -> withText(shown(main).getView(), "What's new")));

        tap(main, R.id.button_continue);

        // Continue must move on to the permission onboarding page.
        AppRunner.awaitPage(main, PermissionFragment.class);
    }

    @Test
    public void job4OnboardingIsShownOnceAndLeadsToTheJoinPage() throws Exception {
        toJoinPage();

        // After Skip, showPref must be false so a later start skips the onboarding. The default
        // read is true, so a flag that was never written also fails.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                .getBoolean("showPref", true));
    }

    @Test
    public void job4OnboardingGoesOnByItselfOnceLocationIsAllowed() throws Exception {
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        tap(main, R.id.button_continue);
        AppRunner.awaitPage(main, PermissionFragment.class);

        // Grants fine location and feeds a GPS fix at these coordinates. leaveAndComeBack then
        // pauses, stops and resumes the activity, as a return from the system settings would.
        AppRunner.deviceAt(44.6, -110.5); // the user allows the app its location in the system settings
        AppRunner.leaveAndComeBack();

        AppRunner.awaitPage(main, JoinNowFragment.class); // notifications were on already, Bluetooth is not offered
    }

    @Test
    public void job5JoinWithFacebookLogsInAndGoesHome() throws Exception {
        Activity main = toJoinPage();
        // Set before the tap, so the login flow already has a current Facebook user, id 5005,
        // named Bo Fox.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-5"));
        Profile.setCurrentProfile(new Profile("5005", "Bo", "Fox"));

        tap(main, R.id.login_button);
        // Polls the shown fragment until it is the home page, and only then checks the session.
        AppRunner.idleUntil(AppRunner.WAIT, () -> shown(main) instanceof NewFancyHomeView);

        assertTrue(loggedIn());
        // A positive user id shows the backend's answer was stored, not just the logged-in flag.
        assertTrue(TBSession.getInstance(main).getUserId() > 0); // the backend's account id, from its answer's extra_data
        AppRunner.awaitPage(main, NewFancyHomeView.class);
    }

    @Test
    public void job6SignInRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        // The account is made beforehand through WSSignup, so only the sign-in page's own request
        // is under test.
        String email = signedUp();
        Activity main = toJoinPage();
        tap(main, R.id.sign_in_btn);
        AppRunner.awaitPage(main, SignInFragment.class);

        type(main, R.id.mail, email);
        type(main, R.id.pass, "wrong");
        tap(main, R.id.sign_in_btn);
        // A wrong password must bring up the error dialog and leave the session logged out.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> dialogSays("Wrong e-mail or password.")));
        assertFalse(loggedIn());

        // The error dialog is dismissed before retyping; the email typed earlier stays in its
        // field.
        ShadowDialog.getLatestDialog().dismiss();
        type(main, R.id.pass, "secret12");
        tap(main, R.id.sign_in_btn);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, AccountJobsTest::loggedIn));
        AppRunner.awaitPage(main, NewFancyHomeView.class);
    }

    @Test
    public void job7SignUpNeedsEveryFieldThenMakesTheAccountAndLogsIn() throws Exception {
        Activity main = toJoinPage();
        tap(main, R.id.join_join_btn);
        AppRunner.awaitPage(main, SignUpFragment.class);
        // Every field except last name is filled, so the first tap trips only the empty-last-name
        // check.
        type(main, R.id.first_name, "Cy");
        type(main, R.id.email, "cy" + System.nanoTime() + "@example.org");
        type(main, R.id.password, "secret12");
        type(main, R.id.confirm_password, "secret12");

        tap(main, R.id.sign_up_btn);
        // The error is read from the last-name TextInputLayout. String.valueOf turns a missing
        // error into "null", which keeps awaitEquals waiting instead of throwing.
        AppRunner.awaitEquals("Field can't be empty",
                () -> String.valueOf(((TextInputLayout) shown(main).getView().findViewById(R.id.input_layout_last_name)).getError()));
        assertFalse(loggedIn());

        type(main, R.id.last_name, "Diaz");
        // An email with no domain must be refused before any request is sent.
        type(main, R.id.email, "cy@");
        // The progress view shows during the click itself when a request is sent. The test waits
        // for it to be hidden first, then checks it right after a direct click.
        View progress = main.findViewById(R.id.new_progress); // a request sent shows it, in the tap itself
        AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getVisibility() != View.VISIBLE);
        // performClick rather than tap, because tap idles for 1.5 seconds afterward, which could
        // let a sent request finish and hide the progress view again.
        shown(main).getView().findViewById(R.id.sign_up_btn).performClick();
        assertFalse("a malformed email is not sent", progress.getVisibility() == View.VISIBLE);

        // A new unique email lets the valid signup go through and log the user in.
        type(main, R.id.email, "cy" + System.nanoTime() + "@example.org");
        tap(main, R.id.sign_up_btn);
        AppRunner.idleUntil(AppRunner.WAIT, AccountJobsTest::loggedIn);
        assertTrue(loggedIn());
        AppRunner.awaitPage(main, NewFancyHomeView.class);
    }

    @Test
    public void job8ForgotPasswordSendsTheTypedEmailAndShowsTheServersAnswer() throws Exception {
        String email = signedUp();
        Activity main = toJoinPage();
        tap(main, R.id.sign_in_btn);
        // The email is typed on the sign-in page so the test can check that the forgot-password
        // page carries it over.
        type(main, R.id.mail, email);

        tap(main, R.id.forgot_btn);
        AppRunner.awaitPage(main, ForgotPasswordFragment.class);
        AppRunner.awaitEquals(email, () -> ((EditText) shown(main).getView().findViewById(R.id.mail)).getText().toString());
        tap(main, R.id.send_forgot);

        // The server's answer to the reset request shows in a dialog.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> dialogSays("We sent you an e-mail to reset your password.")));
    }

    @Test
    public void job9LogOutFromMoreEndsTheSession() throws Exception {
        // Signs up and logs in an account before launch, so MainActivity starts on a logged-in
        // session.
        AppRunner.loggedInUser();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        // The side menu item is found by its deep link's host.
        AppRunner.tapMenu(main, "more");

        tap(main, R.id.logout_ic);

        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !loggedIn()));
    }

    @Test
    public void job10DeleteAccountFromTheProfileEditorLogsOut() throws Exception {
        AppRunner.loggedInUser();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        AppRunner.tapMenu(main, "account");
        tap(main, R.id.edit_profile);
        AppRunner.awaitPage(main, NewProfileEditFragment.class);

        tap(main, R.id.delete_account_btn);
        // The test waits until the latest dialog is a DeleteAccountDialog and only then fetches
        // it, since idleUntil reports only whether that held.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof DeleteAccountDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.delete_reason)).setText("moving away");
        // A reason is typed first, then the delete button's click starts the deletion.
        dialog.findViewById(R.id.delete_button).performClick();
        // The wait's result is not checked here; the assertion below reports a session that is
        // still logged in.
        AppRunner.idleUntil(AppRunner.WAIT, () -> !loggedIn());

        assertFalse(loggedIn());
        // After the deletion, the app must show the home page.
        AppRunner.awaitPage(main, NewFancyHomeView.class);
    }
}
