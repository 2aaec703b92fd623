package com.melrorel.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.fragment.ArticleDetailFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.ReviewDetail;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.TourPhotoGallery;
import com.melrorel.fragment.TransitInfoFragament;
import com.melrorel.fragment.dream.DreamArticlesList;
import com.melrorel.fragment.dream.DreamEventList;
import com.melrorel.fragment.dream.DreamHoursFragment;
import com.melrorel.fragment.dream.DreamPackagesList;
import com.melrorel.fragment.dream.DreamReviewList;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 23-30: a place page opened by its link, its sections and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class PlacePageJobsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    static MainActivity place(int id) throws Exception {
        Config.wsCompanion = "melrorel";
        AppRunner.returningUser();
        MainActivity activity = (MainActivity) AppRunner.run("melrorel://dream/" + id, MainActivity.class.getName(), 30000);
        assertTrue(AppRunner.shown(activity) instanceof NewDreamFragment);
        return activity;
    }

    /** The view of the page that carries this tag (a button's id, or the item a row shows). */
    static View tagged(MainActivity activity, Object tag) throws Exception {
        return AppRunner.find(HomeJobsTest.page(activity), v -> tag.equals(v.getTag()) && v.hasOnClickListeners());
    }

    static View taggedWith(MainActivity activity, Class<?> type) throws Exception {
        return AppRunner.find(HomeJobsTest.page(activity), v -> type.isInstance(v.getTag()) && v.hasOnClickListeners());
    }

    static Fragment open(MainActivity activity, View view) throws Exception {
        return HomeJobsTest.open(activity, view);
    }

    @Test
    public void job23_aPlacePageShowsItsSectionsAndAsksALoggedOutUserToJoin() throws Exception {
        MainActivity activity = place(101);
        assertNotNull(HomeJobsTest.text(HomeJobsTest.page(activity), "A cold mountain lake with a sand beach."));
        assertTrue(open(activity, activity.findViewById(R.id.want_to_do_dream)) instanceof JoinNowFragment);
        HomeJobsTest.back(activity);
        assertTrue(open(activity, activity.findViewById(R.id.check_off_dream)) instanceof JoinNowFragment);

        activity = place(201);
        assertNotNull(HomeJobsTest.text(HomeJobsTest.page(activity), "Sunset Point"));
        assertNotNull(taggedWith(activity, ActivitiesRealmModel.class));
        assertNotNull(taggedWith(activity, EventRealmModel.class));
    }

    @Test
    public void job24_aLimitedFeaturesPlaceOpensTheReducedPage() throws Exception {
        MainActivity activity = HomeJobsTest.switchTo("Red Canyon");
        Fragment page = open(activity, HomeJobsTest.page(activity).findViewById(R.id.highlight_dream));
        assertTrue(page instanceof LimitedFeaturesDreamPageFragment);
        assertNotNull(HomeJobsTest.text(page.getView(), "Navajo Loop"));
    }

    @Test
    public void job25_theReviewsListOpensAReview() throws Exception {
        MainActivity activity = place(101);
        assertTrue(open(activity, tagged(activity, R.id.dream_detail_all_item_review)) instanceof DreamReviewList);
        assertNotNull(HomeJobsTest.text(HomeJobsTest.page(activity), "Cold but worth it."));
        assertTrue(open(activity, taggedWith(activity, ActivitiesRealmModel.class)) instanceof ReviewDetail);
    }

    @Test
    public void job26_aPhotoOpensTheGallery() throws Exception {
        MainActivity activity = place(101);
        View photo = AppRunner.find(HomeJobsTest.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && !((PhotoOrVideoRealmModel) v.getTag()).is360() && v.hasOnClickListeners());
        assertTrue(open(activity, photo) instanceof TourPhotoGallery);
    }

    @Test
    public void job27_a360PhotoOpensThePanoramasAndTheVideoItsPlayer() throws Exception {
        MainActivity activity = place(101);
        View pano = AppRunner.find(HomeJobsTest.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && ((PhotoOrVideoRealmModel) v.getTag()).is360() && v.hasOnClickListeners());
        assertTrue(open(activity, pano) instanceof PanoramaListFragment);
        View photo = AppRunner.find(HomeJobsTest.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && "photo".equals(((PhotoOrVideoRealmModel) v.getTag()).getType()) && v.hasOnClickListeners());
        assertTrue(open(activity, photo) instanceof PanoramaDetailFragment);
        HomeJobsTest.back(activity);
        View video = AppRunner.find(HomeJobsTest.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && "video".equals(((PhotoOrVideoRealmModel) v.getTag()).getType()) && v.hasOnClickListeners());
        assertTrue(open(activity, video) instanceof PanoramaVideoPlayerFragment);
    }

    @Test
    public void job28_theSubListsHoursAndTransitOpen() throws Exception {
        MainActivity activity = place(101);
        assertTrue(open(activity, tagged(activity, R.id.dream_detail_all_item_event)) instanceof DreamEventList);
        assertTrue(open(activity, taggedWith(activity, EventRealmModel.class)) instanceof EventDetailFragment);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);
        assertTrue(open(activity, tagged(activity, R.id.dream_detail_all_item_articles)) instanceof DreamArticlesList);
        assertTrue(open(activity, taggedWith(activity, ArticleRealmModel.class)) instanceof ArticleDetailFragment);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);
        assertTrue(open(activity, tagged(activity, R.id.dream_detail_all_item_tours)) instanceof DreamPackagesList);
        assertTrue(open(activity, taggedWith(activity, DreamPackageRealmModel.class)) instanceof PackageFragment);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);

        Fragment hours = open(activity, tagged(activity, R.id.dream_details_action_opening_hours));
        assertTrue(hours instanceof DreamHoursFragment);
        assertNotNull(AppRunner.find(hours.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Open Monday")));
        assertFalse(AppRunner.find(hours.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("{")) != null);
        HomeJobsTest.back(activity);
        Fragment transit = open(activity, tagged(activity, R.id.dream_details_action_transit));
        assertTrue(transit instanceof TransitInfoFragament);
        assertNotNull(AppRunner.find(transit.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Bus 7")));
    }

    @Test
    public void job29_theThingsToDoOfAPlaceAreListed() throws Exception {
        MainActivity activity = place(101);
        Fragment list = open(activity, tagged(activity, R.id.dream_detail_all_item_things_to_do));
        assertTrue(list instanceof MapWithListFragment);
        assertNotNull(HomeJobsTest.text(list.getView(), "Watch the sunrise"));
    }

    @Test
    public void job30_aThingToDoOpensItsDetail() throws Exception {
        MainActivity activity = place(101);
        Fragment detail = open(activity, taggedWith(activity, ThingsToDo.class));
        assertTrue(detail instanceof T2Ddetaildream);
        assertNotNull(HomeJobsTest.text(detail.getView(), "Rent a kayak at the south dock."));
    }
}
