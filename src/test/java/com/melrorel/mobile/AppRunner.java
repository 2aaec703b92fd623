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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * Runs the app as a device would under Robolectric: the manifest's launcher activity (or the
 * activity that takes a melrorel:// deep link), the main looper and the network threads, and each
 * activity and service that the app starts in turn, until the wanted activity shows and has settled.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** A returning user: the app has run, and the what's-new page and the onboarding were seen. */
    public static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                .edit().putBoolean("WAS_ALREDY_RUNNING", true).putBoolean("showPref", false)
                .putString("popup_version_to_show", "6.0").commit();
    }

    /** Launches the app and returns the activity in front once one of class {@code until} has settled. */
    public static Activity run(String deeplink, String until, long timeoutMs)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (deeplink == null || deeplink.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(app.getPackageName());
            intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo()
                    .getComponentName());
        }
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
        return front;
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

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName(), true, AppRunner.class.getClassLoader());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper, the network threads and the started services for about {@code ms}. */
    public static void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            runStartedServices();
            Thread.sleep(20);
        }
    }

    /** The page the main screen shows. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The first shown view under {@code root} whose text is {@code text} (see {@link #find}), or null. */
    public static View withText(View root, String text) throws Exception {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps row {@code position} of a list as a finger would: scrolled into view, then down and up on it. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        settle(250);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(2000);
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
                settle(250);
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
}
