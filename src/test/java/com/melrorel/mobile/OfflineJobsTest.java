package com.melrorel.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.melrorel.mobile.AppRunner.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapEntity;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.fragment.homescreen.HomeScreen;
import com.melrorel.fragment.offline.OfflineSettingsFragment;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSMyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Downloading a destination for offline use, and offline mode on and off, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    private Activity activity;

    @Before
    public void signedInAtBlueLake() throws Exception {
        activity = AppRunner.startLoggedInUser();
        AppRunner.openDestination(activity, "Blue Lake National Park");
    }

    /** The home's offline switch, its "go to manager", the offline data switch and Download, until the service is done. */
    private void downloadForOffline() throws Exception {
        AppRunner.await(() -> activity.findViewById(R.id.offline_switch)).performClick();
        AppRunner.idle(500);
        AppRunner.confirmDialog();
        AppRunner.awaitPage(activity, OfflineSettingsFragment.class);
        page().findViewById(R.id.offline_data_switch).performClick();
        page().findViewById(R.id.download_btn).performClick();
        assertTrue("downloaded", AppRunner.idleUntil(AppRunner.WAIT, () -> page().findViewById(R.id.remove_btn).getVisibility() == View.VISIBLE));
        AppRunner.confirmDialog();
    }

    private static long stored(Class<? extends io.realm.RealmModel> model) {
        try (Realm realm = Realm.getInstance(RealmManager.getOfflineConfig())) {
            return realm.where(model).count();
        }
    }

    @Test
    public void job84_aDestinationIsDownloadedForOfflineUse() throws Exception {
        downloadForOffline();

        AppRunner.awaitEquals(View.VISIBLE, () -> page().findViewById(R.id.update_btn).getVisibility());
        // the destination's places, images, categories, maps, drawn maps and trails are on the device
        for (Class<? extends io.realm.RealmModel> kind : java.util.Arrays.asList(DreamEntity.class, OfflineImageObject.class,
                CategoryRealmModel.class, MapEntity.class, MapDrawingsEntity.class, NewTrailRealmModel.class))
            assertTrue(kind.getSimpleName(), stored(kind) > 0);
    }

    @Test
    public void job85_offlineModeShowsTheDownloadedPlacesAndLeavingItGoesBackOnline() throws Exception {
        downloadForOffline();
        page().findViewById(R.id.open_btn).performClick();
        AppRunner.awaitDialog().findViewById(com.facebook.R.id.cancel_button).performClick();
        AppRunner.idle(3000);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> OfflineUtils.isOffline(activity)));
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.home_recycler), "Places")));
        // its side menu keeps the items whose pages work offline: the trails, not the events or the services,
        View menu = ((android.view.ViewGroup) activity.findViewById(R.id.main_menu)).getChildAt(0);
        assertNotNull(AppRunner.await(() -> AppRunner.withText(menu, "Trails and tours")));
        // nor My list, which needs the server
        assertTrue(AppRunner.withText(menu, "Events") == null && AppRunner.withText(menu, "Services") == null
                && AppRunner.withText(menu, "My list") == null);

        // offline, the lake walk's first stop goes on the list: the app keeps the status to send
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.home_recycler), "Lake shore walk")), "Lake shore walk");
        AppRunner.tap(activity, R.id.start_tour_btn);
        RecyclerView sections = (RecyclerView) AppRunner.await(() -> page().findViewById(R.id.stop_adapter));
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(sections, "Add To List")), "Add To List");
        activity.onBackPressed();
        activity.onBackPressed();
        AppRunner.idle(1500);

        activity.findViewById(R.id.offline_switch).performClick();
        AppRunner.idle(3000);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !OfflineUtils.isOffline(activity)));
        AppRunner.awaitPage(activity, HomeScreen.class);
        AppRunner.awaitEquals(List.of(101), this::wantToDo);
    }

    /** The places on the user's want-to-do list on the stand-in, as the app's My list call reads them. */
    private List<Integer> wantToDo() throws Exception {
        CompletableFuture<List<Integer>> ids = new CompletableFuture<>();
        new WSMyList(activity, 0, 25, 5, new WSMyList.WSMyListResponse() {
            @Override
            public void myListResponse(ArrayList<DreamEntity> dreams, int offset) {
                List<Integer> list = new ArrayList<>();
                for (DreamEntity dream : dreams)
                    list.add(dream.getId());
                ids.complete(list);
            }

            @Override
            public void myListError() {
                ids.complete(null);
            }
        }).async();
        AppRunner.idleUntil(AppRunner.WAIT, ids::isDone);
        return ids.getNow(null);
    }
}
