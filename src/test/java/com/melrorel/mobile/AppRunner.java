package com.melrorel.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSLogin;
import com.melrorel.ws.WSSignup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as a device would under Robolectric: the manifest's launcher activity (or the
 * activity that takes a melrorel:// deep link), the main looper and the network threads, and each
 * activity and service that the app starts in turn, until the wanted activity shows and has settled.
 */
public final class AppRunner {

    /** How long a wait may last, of the wall clock and of the app's looper clock both: long enough for a loaded machine; a wait ends as soon as what it waits for is there. */
    static final long WAIT = 180000;

    /** The activity the last start left in front. */
    private static Activity last;

    /** The lifecycle of the activity started last, as the system drives it. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> started;

    /** The lifecycles of the activities started since the last test's end, in the order they started. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> alive = new java.util.ArrayList<>();

    private AppRunner() {
    }

    /** The app's process starts as on a device: the content providers its manifest declares are created first. */
    public static void processStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
    }

    /** A returning user: the app has run, and the what's-new page and the onboarding were seen. */
    public static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                .edit().putBoolean("WAS_ALREDY_RUNNING", true).putBoolean("showPref", false)
                .putString("popup_version_to_show", "6.0").commit();
    }

    /** Starts the stand-in and the app as a returning user; returns the main screen once it has settled. */
    public static com.melrorel.activity.MainActivity startReturningUser() throws Exception {
        com.melrorel.stubserver.StubServer.start();
        returningUser();
        return (com.melrorel.activity.MainActivity) run(null, "com.melrorel.activity.MainActivity", WAIT);
    }

    /** Starts the stand-in and the app for a signed-in user; returns the main screen once it has settled. */
    public static com.melrorel.activity.MainActivity startLoggedInUser() throws Exception {
        com.melrorel.stubserver.StubServer.start();
        loggedInUser();
        return (com.melrorel.activity.MainActivity) run(null, "com.melrorel.activity.MainActivity", WAIT);
    }

    /** Launches the app and returns the activity in front once one of class {@code until} has settled. */
    public static Activity run(String deeplink, String until, long timeoutMs)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.melrorel.config.Config.wsCompanion = "melrorel"; // as in a new process, after a test switched destinations
        com.melrorel.services.UnityAssetsDownloadService.isRunning = false; // likewise, after a test's service was left running
        java.lang.reflect.Field session = TBSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null); // likewise: the session is read again from the stored preferences
        java.lang.reflect.Field counting = com.sylenor.stepcounter.StepCounter.class.getDeclaredField("listening");
        counting.setAccessible(true);
        counting.set(null, false); // likewise: the step sensor is not yet listened to
        Intent intent;
        if (deeplink == null || deeplink.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(app.getPackageName());
            intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo()
                    .getComponentName());
        }
        return runFrom(intent, until, timeoutMs);
    }

    /** Starts the app with {@code intent} (e.g. a notification's) and returns the activity in front once one of class {@code until} has settled. */
    public static Activity runFrom(Intent intent, String until, long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // animations off, as on a test device: a list's item animation does not outlive the page that ran it
        android.animation.ValueAnimator.setDurationScale(0f);
        Activity front = start(intent);
        long deadline = System.currentTimeMillis() + timeoutMs;
        int settled = 0;
        while (System.currentTimeMillis() < deadline && settled < 80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            runStartedServices();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                front = start(next);
                settled = 0;
            } else if (front.getClass().getName().equals(until)) {
                settled++;
            }
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!front.getClass().getName().equals(until))
            throw new AssertionError("no " + until + " after " + timeoutMs + " ms: " + front.getClass().getSimpleName()
                    + " in front" + splashWaitsFor(front));
        return last = front;
    }

    /** For the splash: which of the flags its status checker waits for are still false (else nothing). */
    private static String splashWaitsFor(Activity front) throws Exception {
        if (!(front instanceof com.melrorel.activity.SplashActvity))
            return "";
        StringBuilder waits = new StringBuilder(", still false:");
        for (String flag : new String[]{"mCompanionDetailsLoaded", "mLogOpeningAppLoaded", "mRemoteFontsLoaded"}) {
            java.lang.reflect.Field held = com.melrorel.activity.SplashActvity.class.getDeclaredField(flag);
            held.setAccessible(true);
            if (!held.getBoolean(front)) // the details' flag is static: read alike
                waits.append(' ').append(flag);
        }
        return waits.toString();
    }

    /** Runs each service that the app has started since the last call, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(
                        intent.getComponent().getClassName(), true, AppRunner.class.getClassLoader());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
        }
    }

    /** A returning user who is signed in: an account made on the stand-in and logged in, as the join screens do. */
    public static void loggedInUser() throws Exception {
        returningUser();
        Context context = RuntimeEnvironment.getApplication();
        String email = "user" + System.nanoTime() + "@example.org";
        CompletableFuture<Boolean> signedUp = new CompletableFuture<>();
        new WSSignup(context, "Ann", "Lee", email, "secret12", (ok, error) -> signedUp.complete(ok)).async();
        if (!signedUp.get(WAIT, TimeUnit.MILLISECONDS))
            throw new IllegalStateException("no account on the stand-in");
        loggedInAs(email, "secret12");
    }

    /** A returning user who signs in to the stand-in's account {@code email}, as the sign-in screen does. */
    public static void loggedInAs(String email, String password) throws Exception {
        returningUser();
        Context context = RuntimeEnvironment.getApplication();
        CompletableFuture<Boolean> loggedIn = new CompletableFuture<>();
        new WSLogin(context, email, password, (ok, response, sessionId, userId) -> {
            if (ok)
                TBSession.getInstance(context).login(sessionId, email, userId, 1);
            loggedIn.complete(ok);
        }).async();
        if (!loggedIn.get(WAIT, TimeUnit.MILLISECONDS))
            throw new IllegalStateException("no account " + email + " on the stand-in");
    }

    /** Runs the main looper, the network threads' answers and the services the app starts, for about {@code ms} (and at least {@code ms} of the looper's clock). */
    public static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms, clock = SystemClock.uptimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runStartedServices();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clock);
    }

    /**
     * Idles until {@code done} holds, for at most {@code ms} of the wall clock (the network threads' answers) and of the
     * looper's clock (the app's own timers; on a busy machine it falls behind the wall clock); returns whether it held.
     */
    public static boolean idleUntil(long ms, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + ms, clock = SystemClock.uptimeMillis() + ms;
        boolean held;
        while (!(held = holds(done)) && (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clock))
            idle(100);
        return held;
    }

    /** Whether {@code done} holds yet: one that reads a page or a view not shown yet (null, or another page) holds not yet. */
    private static boolean holds(java.util.concurrent.Callable<Boolean> done) throws Exception {
        try {
            return done.call();
        } catch (NullPointerException | ClassCastException | IndexOutOfBoundsException notYet) {
            return false;
        }
    }

    /** Idles until {@code lookup} finds its view (the page or its data has loaded), for at most {@link #WAIT}; that view, or null. */
    public static View await(java.util.concurrent.Callable<View> lookup) throws Exception {
        View[] found = new View[1];
        return idleUntil(WAIT, () -> (found[0] = lookup.call()) != null) ? found[0] : lookup.call();
    }

    /** The view of the page shown in the activity the last start left in front. */
    public static View page() {
        return page(last);
    }

    /** The view of the page shown in {@code activity}'s content area. */
    public static View page(Activity activity) {
        return shown(activity) == null ? null : shown(activity).getView();
    }

    /** Idles until a dialog shows (the app may still be opening it), for at most {@link #WAIT}; that dialog. */
    public static android.app.Dialog awaitDialog() throws Exception {
        if (!idleUntil(WAIT, () -> ShadowDialog.getLatestDialog().isShowing()))
            throw new AssertionError("no dialog shown");
        return ShadowDialog.getLatestDialog();
    }

    /** The page shown in the main screen's content area. */
    public static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The first shown view under {@code root} whose text is {@code text} (ignoring case), or null. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equalsIgnoreCase(text))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the side menu's item whose deep link's host is {@code host}, and lets the page open. */
    public static void tapMenu(Activity activity, String host) throws Exception {
        View[] row = new View[1];
        idleUntil(WAIT, () -> (row[0] = menuItem(activity, host)) != null); // the menu is built once the companion is known
        if (row[0] == null)
            throw new AssertionError("no menu item melrorel://" + host);
        Fragment before = shown(activity);
        row[0].performClick();
        idleUntil(WAIT, () -> shown(activity) != before && page(activity) != null); // its page opens
        idle(2000);
    }

    private static View menuItem(Activity activity, String host) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_menu)).getChildAt(0);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            Object item = rows.getChildAt(i).getTag();
            if (item instanceof NavigationMenuItemEntity
                    && host.equals(((NavigationMenuItemEntity) item).getDeepLink().getHost()))
                return rows.getChildAt(i);
        }
        return null;
    }

    /** A finger's tap at {@code (x, y)} in {@code v}, for views that read touches rather than clicks. */
    public static void touch(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's drag across {@code v} from {@code fromX} to {@code toX} at height {@code y}, in a few moves, then lifted. */
    public static void drag(View v, float fromX, float toX, float y) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        idle(500);
    }

    /** Taps the confirm button of the dialog in front, and lets its action run. */
    public static void confirmDialog() throws Exception {
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button)).performClick();
        idle(1000);
    }

    /** Scrolls {@code list} row by row, as a finger would, until a row shows {@code text}; that view, or null. */
    public static View scrollToText(androidx.recyclerview.widget.RecyclerView list, String text) throws Exception {
        idleUntil(WAIT, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0); // the list's rows loaded
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View found = withText(list, text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Taps the view {@code id} of the shown page (else of the activity, e.g. its nav bar) and lets the app answer. */
    public static View tap(Activity activity, int id) throws Exception {
        View[] found = new View[1];
        idleUntil(WAIT, () -> (found[0] = shownView(activity, id)) != null && found[0].isShown()); // the page may still be loading
        View view = found[0];
        if (view == null)
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        idle(1500);
        return view;
    }

    private static View shownView(Activity activity, int id) {
        View page = shown(activity) == null ? null : shown(activity).getView();
        View view = page == null ? null : page.findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    /**
     * Taps the shown view under {@code root} with the text {@code text} (a check box or radio button itself), or its
     * nearest ancestor that takes taps, or the list row it sits in, and lets the app answer.
     */
    public static View tapText(View root, String text) throws Exception {
        idleUntil(WAIT, () -> withText(root, text) != null);
        View view = withText(root, text);
        if (view == null)
            throw new AssertionError("no view \"" + text + "\"");
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && !(view.getParent() instanceof AdapterView)
                && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle(1500);
        return view;
    }

    /** Taps the item of {@code list} that shows {@code text}, as a finger on that row would. */
    public static void tapListItem(android.widget.ListView list, String text) throws Exception {
        idleUntil(WAIT, () -> withText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++)
            if (withText(list.getChildAt(i), text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                idle(1500);
                return;
            }
        throw new AssertionError("no list item \"" + text + "\"");
    }

    /** Taps row {@code position} of a list as a finger would: scrolled into view, then down and up on it. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        View row = await(() -> list.getLayoutManager().findViewByPosition(position)); // the list's rows loaded
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1500);
    }

    /** Switches to the destination {@code name} as a user does: Destinations, its group, its row, Download, then Open app, until its home shows. */
    public static void openDestination(Activity activity, String name) throws Exception {
        tapMenu(activity, "apps");
        tapRow((RecyclerView) await(() -> page(activity).findViewById(R.id.apps_cat)), 0);
        // scrolled to, as a user does: a destination downloaded earlier shows its buttons and pushes the rows below down
        View row = await(() -> find(page(activity), v -> v instanceof TextView && name.equalsIgnoreCase(((TextView) v).getText().toString().trim())));
        while (row.findViewById(R.id.add) == null)
            row = (View) row.getParent();
        row.findViewById(R.id.add).performClick();
        android.app.Dialog dialog = awaitDialog();
        TextView button = (TextView) find(dialog.findViewById(R.id.first_btn), v -> v instanceof TextView);
        if ("Download".contentEquals(button.getText())) { // not downloaded yet, else the button opens it at once
            dialog.findViewById(R.id.first_btn).performClick();
            if (!idleUntil(WAIT, () -> dialog.findViewById(R.id.remove).getVisibility() == View.VISIBLE))
                throw new AssertionError(name + " was not downloaded");
        }
        dialog.findViewById(R.id.first_btn).performClick();
        awaitPage(activity, com.melrorel.fragment.homescreen.HomeScreen.class); // its home
    }

    /** The device stands at {@code (lat, lng)}: location allowed for the app, and its GPS has that fix. */
    public static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * A finger's tap on the map shown under {@code root} where {@code (lat, lng)} is drawn: the point the map's
     * projection gives, touched in the window, so the views over the map take it first as they would; once the map takes
     * taps (the page has set its click listener, some only once the map has loaded), and a house ad over the page closed.
     */
    public static void tapMap(View root, double lat, double lng) throws Exception {
        View[] found = new View[1];
        if (!idleUntil(WAIT, () -> takesTaps(found[0] = find(root, v -> v instanceof com.google.android.gms.maps.MapView))))
            throw new AssertionError(found[0] == null ? "no map shown" : "the map takes no taps");
        View map = found[0], ad = map.getRootView().findViewById(R.id.ad_inter_container);
        if (ad != null && ad.isShown()) // a house ad (job 16) over the page, closed as a user does: its image would take the tap
            ad.findViewById(R.id.close_inter).performClick();
        com.melrorel.playservices.ShadowMapView shadow = org.robolectric.shadow.api.Shadow.extract(map);
        // where the point is, to a fraction of a pixel as a finger touches (at the zoom the map came up at, a pixel can be 120 m),
        // but not below the pixel it is drawn at: a pin there is drawn above its point and stays under the finger
        java.lang.reflect.Method drawn = com.melrorel.playservices.ShadowGoogleMap.class.getDeclaredMethod("toScreenExact", com.google.android.gms.maps.model.LatLng.class);
        drawn.setAccessible(true);
        double[] at = (double[]) drawn.invoke(org.robolectric.shadow.api.Shadow.extract(shadow.getMap()), new com.google.android.gms.maps.model.LatLng(lat, lng));
        int[] inWindow = new int[2];
        map.getLocationInWindow(inWindow);
        touch(map.getRootView(), (float) (inWindow[0] + at[0]), (float) (inWindow[1] + Math.min(at[1], Math.round(at[1]))));
        idle(1500);
    }

    /** Whether the map view {@code map} has a map with a map or marker click listener set, as the stand-in holds them. */
    private static boolean takesTaps(View map) throws Exception {
        Object shown = org.robolectric.shadow.api.Shadow.extract(((com.melrorel.playservices.ShadowMapView) org.robolectric.shadow.api.Shadow.extract(map)).getMap());
        for (String listener : new String[]{"mapClick", "markerClick"}) {
            java.lang.reflect.Field held = com.melrorel.playservices.ShadowGoogleMap.class.getDeclaredField(listener);
            held.setAccessible(true);
            if (held.get(shown) != null)
                return true;
        }
        return false;
    }

    /** Whether the map shown under {@code root} (scrolled to) has a pin within a finger's width of {@code (lat, lng)} drawn inside its view. */
    public static boolean pinShown(View root, double lat, double lng) throws Exception {
        View map = find(root, v -> v instanceof com.google.android.gms.maps.MapView);
        com.google.android.gms.maps.GoogleMap shown = ((com.melrorel.playservices.ShadowMapView) org.robolectric.shadow.api.Shadow.extract(map)).getMap();
        for (com.google.android.gms.maps.model.Marker pin : ((com.melrorel.playservices.ShadowGoogleMap) org.robolectric.shadow.api.Shadow.extract(shown)).getMarkers()) {
            android.graphics.Point at = shown.getProjection().toScreenLocation(pin.getPosition());
            if (Math.abs(pin.getPosition().latitude - lat) < 1e-3 && Math.abs(pin.getPosition().longitude - lng) < 1e-3
                    && at.x >= 0 && at.x < map.getWidth() && at.y >= 0 && at.y < map.getHeight())
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName(), true, AppRunner.class.getClassLoader());
        alive.add(started = Robolectric.buildActivity(cls, intent).setup());
        return started.get();
    }

    /**
     * At a test's end, while its application is still the app's (TestApplication) and before Robolectric empties the main
     * looper: each activity the test started ends as the system ends it, the last started first (paused, stopped,
     * destroyed, as far as it has not been yet), so its pages are detached and their late answers, timers and receivers
     * no longer reach the next test's start; then the work it left is waited out, for at most {@link #WAIT}: its
     * AsyncTasks (AsyncTask's executors are the process's, and the next splash's advertising id, font and images queue
     * behind them on its serial queue) and its requests to the stand-in (while OkHttp runs a call, its answer's handling
     * included, it names the thread after the call's URL).
     */
    static void endTest() {
        for (int i = alive.size() - 1; i >= 0; i--)
            alive.remove(i).close();
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        String running = "OkHttp " + com.melrorel.config.Service.wsBase;
        // counted in sleeps: the app's clock, which System.currentTimeMillis reads here, stands still while its looper does not run
        for (int waited = 0; waited < WAIT; waited += 50, java.util.concurrent.locks.LockSupport.parkNanos(50_000_000))
            if (org.robolectric.util.ReflectionHelpers.getField(android.os.AsyncTask.SERIAL_EXECUTOR, "mActive") == null
                    && pool.getActiveCount() == 0
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith(running)))
                return;
    }

    /** The user presses Home, then comes back to the app: the activity started last is paused, stopped and its state saved, then started and resumed. */
    public static void leaveAndComeBack() throws Exception {
        leaveAndComeBack(250);
    }

    /** As {@link #leaveAndComeBack()}, the user away for {@code awayMs}. */
    public static void leaveAndComeBack(long awayMs) throws Exception {
        started.userLeaving().pause().stop().saveInstanceState(new android.os.Bundle());
        idle(awayMs);
        started.restart().resume().postResume().topActivityResumed(true);
        idle(250);
    }


    /** Taps row {@code position} of a list view (scrolled into view) and lets the app answer. */
    public static void tapItem(android.widget.AbsListView list, int position) throws Exception {
        View row = await(() -> { // scrolled into view, once the list has it
            list.setSelection(position);
            return list.getChildAt(position - list.getFirstVisiblePosition());
        });
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(2000);
    }

    /**
     * The first shown view under {@code root} that {@code match} accepts, scrolling each list it meets
     * row by row (lists inside rows too), as a user scrolls to find it; null if there is none.
     */
    public static View find(View root, Predicate<View> match) throws Exception {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getLayoutManager() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(100);
                View found = find(list.getLayoutManager().findViewByPosition(i), match);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The part of the list row holding {@code inRow} that its list shows, in the window's coordinates, where a finger reaches it. */
    public static android.graphics.Rect rowInWindow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView))
            row = (View) row.getParent();
        View list = (View) row.getParent();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        return new android.graphics.Rect(at[0] + row.getLeft(), at[1] + Math.max(row.getTop(), 0),
                at[0] + row.getRight(), at[1] + Math.min(row.getBottom(), list.getHeight()));
    }

    /** A finger's tap on the middle of the list row holding {@code inRow}, through the window, and lets the app answer. */
    public static void touchRow(View inRow) throws Exception {
        android.graphics.Rect row = rowInWindow(inRow);
        touch(inRow.getRootView(), row.centerX(), row.centerY());
        idle(1500);
    }

    /** Draws {@code v}'s window once, as the screen's next frame does, so a scroll that moves from frame to frame (a row snapping open) ends. */
    public static void frame(View v) throws Exception {
        View root = v.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        idle(100);
    }

    /** Idles until the page shown in {@code activity} is a {@code type} with its view (it may still be opening), for at most {@link #WAIT}; that view. */
    public static View awaitPage(Activity activity, Class<?> type) throws Exception {
        if (!idleUntil(WAIT, () -> type.isInstance(shown(activity)) && page(activity) != null))
            throw new AssertionError("shown: " + shown(activity) + ", not a " + type.getSimpleName());
        return page(activity);
    }

    /** Idles until {@code actual} reads {@code expected} (what it reads may still be loading), for at most {@link #WAIT}; then asserts it. */
    public static void awaitEquals(Object expected, java.util.concurrent.Callable<?> actual) throws Exception {
        idleUntil(WAIT, () -> java.util.Objects.equals(expected, actual.call()));
        org.junit.Assert.assertEquals(expected, actual.call());
    }
}
