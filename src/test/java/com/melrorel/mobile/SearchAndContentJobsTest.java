/*
 * Walks the universal search and the content and settings pages of MainActivity against the stub
 * server: news, articles, packages, tickets, weather, helpful info, FAQ, services, videos, about,
 * preferences, language, feedback and reports. Most tests start a returning user through home(),
 * open a page with tapMenu or the More list, tap items by their visible text and then wait for the
 * expected fragment class, view text or the intent the app started. Links that leave the app are
 * read through Robolectric's record of started activities in opened(), messages through
 * ShadowDialog in dialogSays, and web content through the WebView shadow. The Front callback
 * follows which activity is in front when the app recreates itself.
 */
package com.melrorel.mobile;

import static com.melrorel.mobile.AppRunner.idle;
import static com.melrorel.mobile.AppRunner.idleUntil;
import static com.melrorel.mobile.AppRunner.page;
import static com.melrorel.mobile.AppRunner.shown;
import static com.melrorel.mobile.AppRunner.tap;
import static com.melrorel.mobile.AppRunner.tapMenu;
import static com.melrorel.mobile.AppRunner.tapText;
import static com.melrorel.mobile.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melrorel.activity.VideoActivity;
import com.melrorel.component.WeaterView;
import com.melrorel.config.Companions;
import com.melrorel.fragment.ArticleDetailFragment;
import com.melrorel.fragment.CurrentWeatherForcast;
import com.melrorel.fragment.FaqDetailsFragment;
import com.melrorel.fragment.HelpfulInfoDetailFragment;
import com.melrorel.fragment.HelpfulInfoFragment;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.ReportFragment;
import com.melrorel.fragment.SendMailFragment;
import com.melrorel.fragment.ServiceFragment;
import com.melrorel.fragment.TicketsListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** Jobs 48-62: the universal search and the content and settings pages, from the side menu and "More". */
@RunWith(RobolectricTestRunner.class)
public class SearchAndContentJobsTest {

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

    /** Keeps the activity that last came to the front. */
    private static final class Front implements Application.ActivityLifecycleCallbacks {
        /**
         * Shared one-element array: the test keeps the same array and reads front[0] after the app
         * replaces its activity.
         */
        private final Activity[] front;

        Front(Activity[] front) {
            this.front = front;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        /**
         * Only resumes are recorded, so the slot holds the activity resumed last, the one in
         * front.
         */
        @Override public void onActivityResumed(Activity a) { front[0] = a; }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    /** The app's statics outlive a test in this sandbox: no companion or session kept, the language set back. */
    @After
    public void reset() {
        // Puts back US as the JVM default locale, so formats in later tests do not depend on a
        // language a test switched to.
        Locale.setDefault(Locale.US);
        Companions.setCompanion(null, null);
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /**
     * A returning user and no deep link, so the app opens on its home page.
     */
    private static Activity home() throws Exception {
        AppRunner.returningUser();
        return AppRunner.run(null, MAIN, AppRunner.WAIT);
    }

    /** Opens the "More" page from the side menu and taps its item {@code name}. */
    private static void more(Activity main, String name) throws Exception {
        // page(main) is the shown page's view, so the item is looked up on the More page just
        // opened.
        tapMenu(main, "more");
        tapText(page(main), name);
    }

    /**
     * Depth-first: the root itself, then each child's subtree in order; the first WebView found is
     * returned, null when there is none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView)
            return (WebView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            if (webView(((ViewGroup) root).getChildAt(i)) != null)
                return webView(((ViewGroup) root).getChildAt(i));
        return null;
    }

    /**
     * Each call takes the next recorded intent off Robolectric's queue, so one started activity is
     * read only once; null when none was started.
     */
    private static String opened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getDataString();
    }

    /**
     * A one-second idle after back lets the previous page come back before the next lookup.
     */
    private static void back(Activity main) throws Exception {
        main.onBackPressed();
        idle(1000);
    }

    /**
     * True only if the latest dialog is showing and has the text somewhere in its window's views.
     */
    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Starts the app, opens the search from the side menu and searches for {@code query}. */
    private static Activity search(String query) throws Exception {
        // The search box is awaited because the search page's views may not exist yet.
        Activity main = home();
        tapMenu(main, "search");
        ((SearchView) AppRunner.await(() -> page(main).findViewById(R.id.search))).setQuery(query, true);
        // A fixed three seconds lets the submitted query's results arrive and bind.
        idle(3000);
        return main;
    }

    @Test
    public void job48SearchFindsPlacesTrailsEventsNewsAndPackagesAndOpensEach() throws Exception {
        Activity main = search("lake");

        // Each pair holds a result's title and the simple class name of the page that tapping it
        // should open.
        String[][] found = {{"Blue Lake", "NewDreamFragment"}, {"Lake shore walk", "TrailsDetailFragment"},
                {"Ranger talk: lake life", "EventDetailFragment"}, {"Lake levels 1", "NewsFragment"}, {"Lake weekend", "PackageFragment"}};
        for (String[] result : found) {
            // Waits for a TextView with exactly this text, so a partial match in another result
            // does not count.
            assertNotNull(result[0], AppRunner.await(() -> AppRunner.find(page(main), v -> v instanceof TextView && result[0].contentEquals(((TextView) v).getText()))));
            tapText(page(main), result[0]);
            AppRunner.awaitEquals(result[1], () -> shown(main).getClass().getSimpleName());
            // Back returns to the results, so the next pair is tapped on the same list.
            back(main);
        }
    }

    @Test
    public void job48SearchsShowAllOfItsNewsOpensTheNewsList() throws Exception {
        Activity main = search("lake");
        // The heading found is nested inside a section row; climbing until the parent is the
        // sections list gives that row, so show-all is the news section's button and not another
        // section's.
        androidx.recyclerview.widget.RecyclerView sections = page(main).findViewById(R.id.home_recycler);
        View news = AppRunner.await(() -> AppRunner.scrollToText(sections, "News"));
        while (news.getParent() != sections)
            news = (View) news.getParent();

        news.findViewById(R.id.show_all_btn).performClick();
        idle(2000);

        AppRunner.awaitEquals("LatestNews", () -> shown(main).getClass().getSimpleName());
    }

    @Test
    public void job49NewsPagesOnToTheNextBatchAndOpensAnArticle() throws Exception {
        Activity main = home();
        tapMenu(main, "newslist");
        ListView list = (ListView) AppRunner.await(() -> page(main).findViewById(R.id.list));
        // Footer rows are left out of the count; the first batch holds 25 news rows.
        AppRunner.awaitEquals(25, () -> list.getAdapter().getCount() - list.getFooterViewsCount());
        int firstPage = list.getAdapter().getCount() - list.getFooterViewsCount();
        assertEquals(25, firstPage);

        // Selecting the last row makes the list ask for the next batch; with the 3 rows the stub
        // adds, the count reaches 28.
        list.setSelection(firstPage - 1);
        idleUntil(AppRunner.WAIT, () -> list.getAdapter().getCount() - list.getFooterViewsCount() > 25);
        AppRunner.awaitEquals(28, () -> list.getAdapter().getCount() - list.getFooterViewsCount());

        // Scrolling back to the top brings the first article's row on screen before it is tapped.
        list.setSelection(0);
        idle(500);
        tapText(page(main), "Kayak rentals open");
        AppRunner.awaitPage(main, NewsFragment.class);
        assertNotNull(AppRunner.await(() -> withText(page(main), "The south dock rents kayaks again from June.")));
    }

    @Test
    public void job49NewsStoryOpensTheMapOfItsCategory() throws Exception {
        AppRunner.returningUser();
        Activity main = AppRunner.run("melrorel://news/401", MAIN, AppRunner.WAIT);
        // The story's sections arrive later, so the test waits for items and scrolls to the last
        // one, where the category link is.
        androidx.recyclerview.widget.RecyclerView sections = (androidx.recyclerview.widget.RecyclerView) AppRunner.await(() -> page(main).findViewById(R.id.view_recycler));
        AppRunner.idleUntil(AppRunner.WAIT, () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        idle(500);

        tapText(page(main), "See Park news Categories");

        AppRunner.awaitEquals("MapWithListFragment", () -> shown(main).getClass().getSimpleName());
    }

    @Test
    public void job50ArticlesListOpensAnArticle() throws Exception {
        Activity main = home();
        more(main, "Articles");

        tapText(page(main), "Ten lakes to swim in");

        AppRunner.awaitPage(main, ArticleDetailFragment.class);
    }

    @Test
    public void job51PackageOpensByDeepLinkAndBooksOnItsPage() throws Exception {
        AppRunner.returningUser();
        Activity main = AppRunner.run("melrorel://package/601", MAIN, AppRunner.WAIT);
        AppRunner.awaitPage(main, PackageFragment.class);
        assertNotNull(AppRunner.await(() -> withText(page(main), "Lake weekend")));

        // The button opens the package's page outside the app, read below as the started intent's
        // data.
        tap(main, R.id.moredetail);

        assertTrue(opened().endsWith("/pages/package-601.html"));
    }

    @Test
    public void job52TicketsOfAPackageListAndOpenTheirPage() throws Exception {
        AppRunner.returningUser();
        Activity main = AppRunner.run("melrorel://package/602", MAIN, AppRunner.WAIT);
        assertNotNull(AppRunner.await(() -> withText(page(main), "Stargazing night"))); // loaded: its button takes taps once it has the package
        tap(main, R.id.moredetail);
        AppRunner.awaitPage(main, TicketsListFragment.class);

        tapText(page(main), "Night sky program");

        assertTrue(opened().endsWith("/pages/ticket-1402.html"));
    }

    @Test
    public void job53WeatherListsItsLocationsAndOpensAForecast() throws Exception {
        Activity main = home();
        more(main, "Weather");
        // The stub lists three weather locations; waiting for all three means the list is loaded.
        AppRunner.awaitEquals(3, () -> ((ListView) page(main).findViewById(R.id.weather_list)).getAdapter().getCount());

        tapText(page(main), "Blue Lake");

        AppRunner.awaitPage(main, CurrentWeatherForcast.class);
        assertNotNull(AppRunner.await(() -> withText(page(main), "Blue Lake")));

        // Blue Lake's heat warning: not on its home for a user 20 miles north of the park, then for one in it
        AppRunner.deviceAt(44.89, -110.5);
        Activity north = home();
        AppRunner.awaitEquals(44.89, () -> ((com.melrorel.activity.BaseActivity) north).getlocation().getLatitude()); // the home's weather is decided where the app has the user
        AppRunner.openDestination(north, "Blue Lake National Park");
        assertEquals(View.GONE, page(north).findViewById(R.id.weather_include).getVisibility());
        AppRunner.deviceAt(44.6, -110.5);
        Activity inPark = home();
        AppRunner.openDestination(inPark, "Blue Lake National Park");
        // Inside the park the weather block appears once its data loads, so it is awaited.
        AppRunner.awaitEquals(View.VISIBLE, () -> page(inPark).findViewById(R.id.weather_include).getVisibility());
    }

    /** The forecast's graph, revealed left to right, is whole in the last frame the screen draws of it, also when the user left the app during the reveal. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job53TheForecastsGraphIsWholeOnceRevealed() throws Exception {
        Activity main = home();
        more(main, "Weather");
        AppRunner.awaitEquals(3, () -> ((ListView) page(main).findViewById(R.id.weather_list)).getAdapter().getCount());
        View row = withText(page(main), "Blue Lake");
        // The text view itself has no click listener; climbing to the first ancestor that has one
        // finds the clickable row.
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        // Waits for the forecast page and a laid-out graph view, since drawing needs a nonzero
        // size.
        View graph = AppRunner.await(() -> shown(main) instanceof CurrentWeatherForcast ? AppRunner.find(page(main), v -> v instanceof WeaterView && v.getHeight() > 0) : null);
        // Drawing once starts the reveal.
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888))); // its first frame

        // The app leaves and comes back 1500 ms later, in the middle of the reveal.
        AppRunner.leaveAndComeBack(1500);
        Bitmap frame;
        int i = 0;
        // Draws, then idles 100 ms, while the view is still invalidated; at most 100 rounds, about
        // ten seconds.
        do { // the screen draws a frame, and then one each time the view asks for one
            frame = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
            graph.draw(new Canvas(frame));
            idle(100);
        } while (graph.isDirty() && ++i < 100);
        // A fresh draw after the loop is compared with the loop's last frame; equal bitmaps mean
        // the reveal had ended in that frame.
        Bitmap whole = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(whole));
        assertTrue("its last frame shows the whole graph", frame.sameAs(whole));
    }

    @Test
    public void job54HelpfulInfoGoesFromCategoryToItemToDetail() throws Exception {
        Activity main = home();
        more(main, "Helpful info");
        tapText(page(main), "Safety");
        AppRunner.awaitPage(main, HelpfulInfoFragment.class);

        tapText(page(main), "Stay on boardwalks");

        AppRunner.awaitPage(main, HelpfulInfoDetailFragment.class);
        assertNotNull(AppRunner.await(() -> withText(page(main), "Stay on boardwalks")));
        // The WebView shadow records the last loadDataWithBaseURL call; data is the string passed
        // to it.
        AppRunner.awaitEquals("Thermal ground is thin and hot.", () -> shadowOf(webView(page(main))).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void job55FaqGoesFromCategoryToQuestionToAnswer() throws Exception {
        Activity main = home();
        more(main, "FAQ");
        tapText(page(main), "Visiting");

        tapText(page(main), "Do I need a pass?");

        AppRunner.awaitPage(main, FaqDetailsFragment.class);
        assertNotNull(AppRunner.await(() -> withText(page(main), "Yes, a park pass is sold at every entrance.")));
    }

    @Test
    public void job56ServiceCallsItsNumberAndSendsARequest() throws Exception {
        Activity main = home();
        tapMenu(main, "service");
        tapText(page(main), "Lost and found");
        AppRunner.awaitPage(main, ServiceFragment.class);

        tap(main, R.id.b_translate); // its description in a language the user picks
        // The language picker is a DialogFragment found by its tag in the activity's fragment
        // manager; await retries until it and its view exist.
        View languages = AppRunner.await(() -> ((DialogFragment) ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("Language_Dialog")).getView());
        AppRunner.tapListItem(languages.findViewById(R.id.list), "Spanish");
        languages.findViewById(R.id.translate).performClick();
        // The translated text comes back from the server, so it is awaited.
        AppRunner.awaitEquals("[es] Report or find lost items.", () -> ((TextView) page(main).findViewById(R.id.description)).getText().toString());

        tap(main, R.id.call);
        // The call button starts an intent whose data is a tel: URI with the service's number.
        assertEquals("tel:+1 555 0101", opened());

        // The same id serves both pages: on the service page it opens the mail form, and on the
        // form it sends the request.
        tap(main, R.id.send_mail);
        AppRunner.awaitPage(main, SendMailFragment.class);
        ((EditText) page(main).findViewById(R.id.mail)).setText("Lost a blue backpack at the dock.");
        tap(main, R.id.send_mail);
        idleUntil(AppRunner.WAIT, () -> dialogSays(main.getString(R.string.request_sended)));
        assertTrue(dialogSays(main.getString(R.string.request_sended)));
    }

    @Test
    public void job57VideosPlayTheTappedVideo() throws Exception {
        Activity main = home();
        more(main, "Videos");
        assertTrue(idleUntil(AppRunner.WAIT, () -> withText(page(main), "Old Faithful erupts") != null));

        SearchView search = page(main).findViewById(R.id.search); // the search box narrows the list
        search.setIconified(false);
        search.setQuery("lake", false);
        assertTrue(idleUntil(AppRunner.WAIT, () -> withText(page(main), "Old Faithful erupts") == null));
        assertNotNull(withText(page(main), "A walk along the lake shore"));
        // The query is cleared before filtering, so only the trail filter narrows the list below.
        search.setQuery("", false);

        tap(main, R.id.filter_icon); // the trail filter lists the videos' trails and keeps one's videos
        ListView trails = (ListView) AppRunner.await(() -> page(main).findViewById(R.id.cat_list));
        assertTrue(idleUntil(AppRunner.WAIT, () -> withText(trails, "Lake shore walk") != null));
        AppRunner.tapListItem(trails, "Geyser basin tour");
        // Lake shore's video disappearing shows the filter kept only the chosen trail's videos.
        assertTrue(idleUntil(AppRunner.WAIT, () -> withText(page(main).findViewById(R.id.video_list), "A walk along the lake shore") == null));

        tapText(page(main).findViewById(R.id.video_list), "Old Faithful erupts");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The video plays in its own activity, read from the started intent's component.
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void job58AboutOpensTheCompanionsSocialFeed() throws Exception {
        Activity main = home();
        tapMenu(main, "about");

        // Clicks the first social icon once the container has children.
        AppRunner.await(() -> ((ViewGroup) page(main).findViewById(R.id.icon_container)).getChildAt(0)).performClick();

        assertEquals("https://facebook.example/melrorel", opened());
    }

    @Test
    public void job59PreferencesTemperatureUnitIsUsedByTheWeatherPage() throws Exception {
        Activity main = home();
        more(main, "Preferences");
        tapText(page(main), "°C");

        more(main, "Weather");

        // The forecast is converted: (33 − 32) × 5 ÷ 9 ≈ 0.56, printed with one decimal as 0.6.
        assertNotNull(AppRunner.await(() -> withText(page(main), "0.6 °C"))); // Blue Lake's 33 °F

        more(main, "Preferences");
        tapText(page(main), "Monday"); // the week starts on Monday: a place's hours list Sunday last
        // A new launch by deep link opens place 101's page, with the week start just chosen
        // already saved.
        com.melrorel.activity.MainActivity place = (com.melrorel.activity.MainActivity) AppRunner.run("melrorel://dream/101", MAIN, AppRunner.WAIT);
        tapText(AppRunner.await(() -> PlacePageJobsTest.tagged(place, R.id.dream_details_action_opening_hours)), "Opening\nHours");
        // Collects the first TextView of each row in the hours list and waits until the days run
        // Monday to Sunday.
        AppRunner.awaitEquals(java.util.Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), () -> {
            java.util.List<String> days = new java.util.ArrayList<>();
            ViewGroup week = page(place).findViewById(R.id.placeholder);
            for (int i = 0; i < week.getChildCount(); i++)
                if (week.getChildAt(i) instanceof ViewGroup && ((ViewGroup) week.getChildAt(i)).getChildAt(0) instanceof TextView)
                    days.add(((TextView) ((ViewGroup) week.getChildAt(i)).getChildAt(0)).getText().toString());
            return days;
        });
    }

    @Test
    public void job59PreferencesDistanceUnitIsUsedByThePlacesList() throws Exception {
        AppRunner.deviceAt(44.6, -110.5); // at Blue Lake
        Activity main = home();
        more(main, "Preferences");
        tapText(page(main), "Kilometers");

        tapMenu(main, "popular");
        androidx.recyclerview.widget.RecyclerView places = (androidx.recyclerview.widget.RecyclerView) AppRunner.await(() -> page(main).findViewById(R.id.recycler_big_cell));
        View geyser = places.findContainingItemView(AppRunner.await(() -> AppRunner.scrollToText(places, "Old Faithful Geyser")));
        // Value and unit sit in two TextViews; joining their texts with an empty string compares
        // them as one.
        AppRunner.awaitEquals("30.0 km away", () -> ((TextView) geyser.findViewById(R.id.distance_value_text)).getText() + "" + ((TextView) geyser.findViewById(R.id.distance_text)).getText()); // 18.9 miles
    }

    @Test
    public void job59ASignedInUsersDayTabOpensTheDayOfWeekPage() throws Exception {
        AppRunner.loggedInUser();
        Activity main = AppRunner.run(null, MAIN, AppRunner.WAIT);
        more(main, "Preferences");
        tapText(page(main), "Day");

        androidx.viewpager.widget.ViewPager pager = page(main).findViewById(R.id.pager);
        // The Day tab is page index 3 of the pager; it is awaited because the page switch follows
        // the tap.
        AppRunner.awaitEquals(3, pager::getCurrentItem);
    }

    @Test
    public void job60LanguageChangeRecreatesTheAppInTheChosenLanguage() throws Exception {
        Activity main = home();
        more(main, "Language");
        // The language picker here is a child fragment of the shown page; the loop keeps the last
        // DialogFragment among its children.
        idleUntil(AppRunner.WAIT, () -> shown(main).getChildFragmentManager().findFragmentByTag("Language_Dialog") != null);
        DialogFragment dialog = null;
        for (Fragment f : shown(main).getChildFragmentManager().getFragments())
            if (f instanceof DialogFragment)
                dialog = (DialogFragment) f;
        assertNotNull(dialog);
        tapText(dialog.getView(), "Spanish");
        Activity[] front = {main};
        // Registered before the tap, so the resume of the activity the app recreates is recorded.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Front(front));
        dialog.getView().findViewById(R.id.translate).performClick();
        idle(3000);

        // The chosen language is saved in the session before the app comes back in it.
        AppRunner.awaitEquals("es", () -> TBSession.getInstance(main).getTbAppLanguage());
        // Waits until some other activity has been resumed, that is, the app was recreated.
        assertTrue(idleUntil(AppRunner.WAIT, () -> front[0] != main));
        assertEquals("es", front[0].getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void job61FeedbackNeedsATitleAndTextThenReachesTheServer() throws Exception {
        Activity main = home();
        more(main, "Feedback");
        ((EditText) page(main).findViewById(R.id.fed_edit_title)).setText("Map");
        tap(main, R.id.fed_button);
        assertTrue(idleUntil(AppRunner.WAIT, () -> dialogSays(main.getString(R.string.all_fields))));
        // Dismissed so the second tap reaches the page under it.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) page(main).findViewById(R.id.fed_edit_message)).setText("The lake trail is missing.");
        tap(main, R.id.fed_button);
        idleUntil(AppRunner.WAIT, () -> dialogSays(main.getString(R.string.thanks_feedback)));

        assertTrue(dialogSays(main.getString(R.string.thanks_feedback)));
    }

    @Test
    public void job62AReportOnAVisitorsReviewReachesTheServer() throws Exception {
        AppRunner.returningUser();
        Activity main = AppRunner.run("melrorel://dream/101", MAIN, AppRunner.WAIT);
        // The review item is found by its tag and a click listener, so a tagged view that takes no
        // taps is skipped.
        AppRunner.await(() -> AppRunner.find(page(main), v -> Integer.valueOf(R.id.dream_detail_all_item_review).equals(v.getTag())
                && v.hasOnClickListeners())).performClick();
        idle(1500);
        // Only a visible report button is clicked, since the id can also match hidden views.
        AppRunner.await(() -> AppRunner.find(page(main), v -> v.getId() == R.id.report && v.getVisibility() == View.VISIBLE)).performClick();
        idle(1500);
        AppRunner.awaitPage(main, ReportFragment.class);

        // Picks a reason before sending, so the report goes out with it.
        tap(main, R.id.incorrect_information);
        tap(main, R.id.send);
        idleUntil(AppRunner.WAIT, () -> dialogSays(main.getString(R.string.raport_sended)));

        assertTrue(dialogSays(main.getString(R.string.raport_sended)));
    }
}
