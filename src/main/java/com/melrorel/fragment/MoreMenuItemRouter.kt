/*
 * Turns a tap on a More-menu entry into navigation from the given NewMoreFragment. onItemClicked
 * switches on the item's deepLink id. For each id it handles, it pushes a screen with
 * FragmentHelper.addPage, replaces the current one with setPage, opens a dialog, or shows a URL in
 * FragmentHelper's internet dialog. A few ids read flags from Companions.getCompanion() to choose
 * between two screens. Ids not listed fall through the when and do nothing.
 */
package com.melrorel.fragment

import com.melrorel.adapters.NewMoreAdapter
import com.melrorel.config.Companions
import com.melrorel.dialog.AppChangeLanguageDialog
import com.melrorel.entities.NavigationMenuItemEntity
import com.melrorel.fragment.games.ScavengerHuntsFragment
import com.melrorel.fragment.games.TriviaListFragment
import com.melrorel.fragment.jointoapp.JoinNowFragment
import com.melrorel.fragment.newview.MapWithListFragment
import com.melrorel.fragment.profile.NewProfileFragment
import com.melrorel.fragment.trails.TrailsDetailFragment
import com.melrorel.mobile.R
import com.melrorel.utils.LLog
import com.melrorel.utils.MapOfTbHelper

/**
 * Acts as NewMoreAdapter's click listener; the hosting fragment supplies the page methods, the
 * child fragment manager and the activity used below.
 */
class MoreMenuItemRouter(internal val fragment: NewMoreFragment) : NewMoreAdapter.MoreAdapterListener {
    override fun onItemClicked(item: NavigationMenuItemEntity) {
        when (item.deepLink.id) {
            R.id.app_current_weather -> FragmentHelper.addPage(fragment, CurrentWeatherFragment())
            R.id.app_faq -> FragmentHelper.addPage(fragment, FaqCategoriesFragment())
            R.id.app_feedback -> FragmentHelper.addPage(fragment, FeedbackFragment())
            // Unlike most entries, facilities, the home screen and the map entry go through
            // setPage rather than addPage.
            R.id.app_find_facilities -> FragmentHelper.setPage(fragment, FacilitiesCategoryListFragment())
            // The map-with-list entries share one fragment class; the clicked deepLink id goes to
            // newInstance, so one class serves food and drinks, news, lodging, dreams and tour
            // packages.
            R.id.app_food_and_drinks -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            R.id.app_friends_activity -> FragmentHelper.addPage(fragment, FriendsActivitiesFragment())
            R.id.app_happy_hours -> FragmentHelper.addPage(fragment, HappyHoursFragment.newInstance(null))
            R.id.app_helpful_info -> {
                LLog.e("infocount", Companions.getCompanion().name + " " + Companions.getCompanion().helpfulinfo_category_count.toString())
                // A positive helpfulinfo_category_count opens the category screen; zero or a
                // negative count opens HelpfulInfoFragment instead.
                if (Companions.getCompanion().helpfulinfo_category_count > 0) FragmentHelper.addPage(fragment, HelfpullInfoCategoryFragment()) else FragmentHelper.addPage(fragment, HelpfulInfoFragment())
            }
            R.id.app_home_screen -> FragmentHelper.setPage(fragment, NewFancyHomeView())
            // The language picker is shown in the child fragment manager under the tag
            // Language_Dialog and receives this router wrapped in MoreMenuLanguageApplier.
            R.id.app_language -> AppChangeLanguageDialog.newInstance(MoreMenuLanguageApplier(this))
                .show(fragment.childFragmentManager, "Language_Dialog")
            R.id.app_last_articles -> FragmentHelper.addPage(fragment, LatestArticlesFragment())
            R.id.app_latest_news -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            R.id.app_lodging -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            R.id.app_map_of_tb -> {
                // When isDisplay_map_list_page is set, MapListFragment is shown; otherwise the map
                // fragment comes from MapOfTbHelper.
                if (Companions.getCompanion().isDisplay_map_list_page) {
                    fragment.setPage(MapListFragment())
                } else {
                    // getMapFragment may return null, and in that case the tap does nothing.
                    MapOfTbHelper.getMapFragment()?.let {
                        fragment.setPage(it)
                    }
                }
            }
            R.id.app_my_account -> FragmentHelper.addPage(fragment, NewProfileFragment.newInstance())
            R.id.app_newest_dream -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            R.id.app_popular_dream -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            R.id.app_preferences -> FragmentHelper.addPage(fragment, PreferencesFragment())
            // Privacy policy and terms of service are not fragments: the URL from Companions opens
            // in FragmentHelper's internet dialog with a fixed title.
            R.id.app_privacy_policy -> FragmentHelper.showInternetDialog(fragment.lifecycleActivity, Companions.getPrivacyPolicyURL(), "Privacy Policy")
            R.id.app_scavenger_hunt -> if ("prod".contentEquals("qa")) fragment.addPage(ScavengerHuntsFragment())
            R.id.app_sign_up -> FragmentHelper.addPage(fragment, JoinNowFragment.newInstance())
            R.id.app_terms_of_service -> FragmentHelper.showInternetDialog(fragment.lifecycleActivity, Companions.getTermsOfUseURL(), "Terms of Service")
            R.id.app_tour_packages -> FragmentHelper.addPage(fragment, MapWithListFragment.newInstance(item.deepLink.id))
            // Any single_trail_id above -1 goes straight to that trail's detail screen. For
            // example, 7 opens TrailsDetailFragment for id 7, while -1 shows TrailsListFragment.
            R.id.app_trails -> if (Companions.getCompanion().single_trail_id > -1) {
                fragment.addPage(TrailsDetailFragment.newInstance(Companions.getCompanion().single_trail_id))
            } else {
                fragment.addPage(TrailsListFragment())
            }
            R.id.app_trivia -> fragment.addPage(TriviaListFragment())
            R.id.app_video_list -> FragmentHelper.addPage(fragment, VideoListFragment())
        }
    }
}
