/*
 * Drives the app's background entry points under Robolectric the way the system would start them,
 * against a local StubServer. Each test starts the server, sets up a returning user through
 * AppRunner, then either hands an Intent to FCMService or launches MainActivity. It then polls
 * with AppRunner.idleUntil until the expected effect shows up: a registration flag in preferences,
 * a posted notification and where its tap leads, bundle files on disk, or cached branding images.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.FCMService;
import com.melrorel.utils.IO;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's services and receivers do as the system runs them: push, AR bundles, branding, in-app broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndReceiversJobsTest {

    @Test
    public void job86_aPushShowsANotificationThatOpensItsPage() throws Exception {
        String base = StubServer.start();
        AppRunner.returningUser();
        AppRunner.processStarts();
        Context app = RuntimeEnvironment.getApplication();
        // the device's push token, new or renewed, is registered with the backend
        Robolectric.buildService(FCMService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
                .create().startCommand(0, 1);
        // Registration completes after startCommand returns, so the test polls the preference
        // flag; assertTrue fails if the flag is not set within AppRunner.WAIT.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> app.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                .getBoolean("DEVICE_IS_REGISTERED", false)));

        // The push arrives as a MESSAGING_EVENT intent whose extras carry the message: title and
        // body for the text, photo as a StubServer URL for the large icon, and deeplink for where
        // a tap leads.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, FCMService.class)
                .putExtra("title", "Lake shore walk").putExtra("body", "The boardwalk is open again")
                .putExtra("photo", base + "/media/img/push-trail.png").putExtra("deeplink", "melrorel://trail/1");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after startCommand returns, hence waiting until the
        // shadow NotificationManager holds at least one before reading index 0.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> shadowOf(notifications).getAllNotifications().size() > 0));

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Lake shore walk", shadowOf(shown).getContentTitle().toString());
        // A non-null large icon shows that the photo from the server was fetched and set on the
        // notification.
        assertNotNull(shown.getLargeIcon());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        Activity activity = AppRunner.runFrom(tapped, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
    }

    @Test
    public void job86_aPushWhosePhotoIsGoneStillShowsItsNotification() throws Exception {
        String base = StubServer.start();
        AppRunner.returningUser();
        AppRunner.processStarts();
        Context app = RuntimeEnvironment.getApplication();
        // Same message, but the photo URL names a file the test treats as gone, so only the
        // notification and its title are required, not a large icon.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, FCMService.class)
                .putExtra("title", "Lake shore walk").putExtra("body", "The boardwalk is open again")
                .putExtra("photo", base + "/images/removed.png").putExtra("deeplink", "melrorel://trail/1");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> shadowOf(notifications).getAllNotifications().size() > 0));
        assertEquals("Lake shore walk", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void job87_theArBundlesAreFetchedAtTheStartAndStaleOnesRemoved() throws Exception {
        StubServer.start();
        AppRunner.returningUser();
        File bundles = IO.createDir(RuntimeEnvironment.getApplication(), "unity", null);
        File stale = new File(bundles, "oldguide.android.unity3d");
        File bundle = new File(bundles, "geyserguide.android.unity3d");
        // Precondition: the stale bundle exists and geyserguide's is absent, so the checks below
        // pass only if the start both downloads one and deletes the other; the short-circuits skip
        // createNewFile or delete when the file is already in the wanted state.
        assertTrue((stale.exists() || stale.createNewFile()) && (!bundle.exists() || bundle.delete()));

        AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        // Both checks poll, since the download and the cleanup finish after run returns.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, bundle::exists));
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !stale.exists()));
    }

    @Test
    public void job88_switchingToADestinationDownloadsItsBrandingImages() throws Exception {
        StubServer.start();
        AppRunner.returningUser();
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        File cache = new File(IO.getPath(app) + "/cache");
        for (File cached : cache.listFiles()) // as on a device that never opened a destination (earlier tests may have)
            cached.delete();
        // Counted after the clearing, this is the baseline the last assertion must exceed.
        int before = cache.list().length;

        AppRunner.openDestination(activity, "Blue Lake National Park");
        // The expected URLs come from the stored bluelake record, its branding staff images plus
        // its navigation item images, rather than a fixed list.
        CompanionDetailRealm blueLake = RealmManager.getSingleObject("code", "bluelake", CompanionDetailRealm.class);
        List<String> wanted = new ArrayList<>(blueLake.getBranding().getStaffToDownload());
        wanted.addAll(blueLake.getNavigationItems().getImagesToDownload());
        // Each URL maps to a cache file named by IO.getFileName; passing the URL as the message
        // names whichever file never appeared.
        for (String url : wanted)
            assertTrue(url, AppRunner.idleUntil(AppRunner.WAIT, () -> new File(cache, IO.getFileName(url)).exists()));
        assertTrue(cache.list().length > before);
    }
}
