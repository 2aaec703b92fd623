/*
 * Drives the RecyclerView of a dream detail screen, where each row is one content section and the
 * row's view type is the section type number itself. A refresh call first stores the entity,
 * listeners, fragment, activity and player. It then rebuilds the action button list and walks a
 * list of section settings in sort order. Only sections whose data is present are kept, and their
 * type numbers are saved in contentArray. getItemCount and getItemViewType read that list,
 * onCreateViewHolder inflates the matching layout for each type, and onBindViewHolder hands the
 * stored entity and listeners to the holder. Nothing is shown until a refresh call fills
 * contentArray.
 */
package com.melrorel.adapters.commonviewadapter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ActionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ArticleItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.AudioPlayerItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.BasicItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.DescriptionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.EventItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.InfoItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.MapItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.NewsItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ReviewItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.TagSectionItemViewHolder;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.UserReviewViewHolderr;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.linehorizontaiItem.LineWithHorizontalList;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamSection;
import com.melrorel.entities.DreamSectionSetting;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.AppPlayer;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.TBSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One adapter serves both refresh variants; the 11-argument variant also sets isStopFromTrail,
 * which switches the action buttons to the list-status set and narrows which sections can appear.
 */
public class DreamViewFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // Section types, also used as view types
    private static final int SECTION_BASIC = 0;
    private static final int SECTION_MAP = 1;
    private static final int SECTION_INFO = 2;
    private static final int SECTION_UPCOMING_EVENTS = 3;
    private static final int SECTION_THINGS_TO_DO = 4;
    private static final int SECTION_PHOTOS_AND_VIDEOS = 5;
    private static final int SECTION_PACKAGES = 6;
    private static final int SECTION_TRIP_BUCKET_NEWS = 7;
    private static final int SECTION_REVIEW = 8;
    private static final int SECTION_ARTICLES = 9;
    private static final int SECTION_DESCRIPTION = 10;
    private static final int SECTION_ACTION_BUTTON = 11;
    private static final int SECTION_TAGS = 12;
    private static final int SECTION_TRAILS = 13;
    private static final int SECTION_AUDIO = 14;
    /**
     * Has no section setting of its own: refresh adds it right after a map section setting
     * whenever the device is online, even when the map row itself is skipped.
     */
    private static final int SECTION_ADD_ENTRY = 15;

    /**
     * Used for every inflation and passed to the entity getters that take a Context.
     */
    private Context mContext;
    private DreamEntity dreamObject;
    private Location userLocation;
    private int size = 0;
    /**
     * Section type numbers in display order; the index equals the adapter position and the value
     * equals the view type. Null until the first refresh, which replaces it with a new list on
     * each call.
     */
    private ArrayList<Integer> contentArray;
    /**
     * Resource ids of the buttons the action row shows, in display order; rebuilt by
     * prepareActionListButton on every refresh.
     */
    private ArrayList<Integer> horizontalActionButtonList;
    private View.OnClickListener seeAllOnClickListener,singleItemClickListener;
    private View.OnClickListener mapClickListener;
    private View.OnClickListener actionClick;
    private AppPlayer appPlayer;
    /**
     * Passed on to the review holder together with mActivity when it binds.
     */
    private Fragment fragment;
    private Activity mActivity;
    /**
     * Handed to the audio player holder on bind.
     */
    private ShowOverlayViewForPlayer showOverlayViewForPlayer;
    /**
     * Set only by the 11-argument refresh; the 10-argument one leaves it as the previous call left
     * it, which is false on a fresh adapter.
     */
    private boolean isStopFromTrail = false;
    public DreamViewFragmentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Rebuilds the sections for a full dream page. Section settings come from the entity's own
     * sections when it has any, otherwise from the companion section set whose id equals the dream
     * type. Each setting is then kept or dropped by its data check.
     */
    public void refresh(DreamEntity dreamObject,
                        View.OnClickListener seeAllOnClickListener,
                        View.OnClickListener singleItemClickListener,
                        View.OnClickListener actionClick,
                        View.OnClickListener mapClickListener,
                        Location userLocation,
                        Fragment fragment,
                        Activity mActivity,
                        ShowOverlayViewForPlayer showOverlayViewForPlayer,
                        AppPlayer appPlayer
                        ) {
        ArrayList<DreamSectionSetting> currentTagsArray = new ArrayList<>();
        this.userLocation = userLocation;
        this.appPlayer = appPlayer;
        this.dreamObject = dreamObject;
        this.fragment = fragment;
        contentArray = new ArrayList<>();
        this.seeAllOnClickListener = seeAllOnClickListener;
        this.singleItemClickListener = singleItemClickListener;
        this.mapClickListener = mapClickListener;
        this.actionClick = actionClick;
        this.mActivity = mActivity;
        this.showOverlayViewForPlayer = showOverlayViewForPlayer;
        // Must run after dreamObject is stored, because it reads the entity, and before the
        // section loop, because the action-button case checks the list it builds.
        prepareActionListButton();

        // An entity with its own non-empty section list takes precedence over the companion
        // defaults.
        if(dreamObject.getDreamSections() != null  &&  dreamObject.getDreamSections().size() > 0)
        {
            // Sorts the entity's own list in place, highest order first: orders 3, 1, 2 become 3,
            // 2, 1. The companion branch below sorts the other way.
            Collections.sort(this.dreamObject.getDreamSections(), (o1, o2) -> {
                if(o1.getOrder() > o2.getOrder())
                {
                    return -1;
                }else if(o1.getOrder() == o2.getOrder())
                {
                    return 0;
                }
                return 1;
            });

            // Copies the sorted sections into the local list so the loop below reads one list
            // whichever source was used.
            for (int j = 0; j < dreamObject.getDreamSections().size(); j++) {
                currentTagsArray.add(dreamObject.getDreamSections().get(j));
            }
        }else {
            // Takes the first section set whose id equals the dream type; if none matches,
            // currentTagsArray stays empty and the page ends up with no rows.
            CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
            for (int j = 0; j < companionDetailRealm.getDreamSectionsSet().size(); j++) {
                if(companionDetailRealm.getDreamSectionsSet().get(j).getId() == dreamObject.getDream_type())
                {
                    // A new ArrayList is built so that sorting it does not reorder the companion's
                    // stored settings.
                    currentTagsArray = new ArrayList<>(companionDetailRealm.getDreamSectionsSet().get(j).getSectionSettings());
                    // Ascending by order here: orders 3, 1, 2 become 1, 2, 3.
                    Collections.sort(currentTagsArray,
                            (Comparator<DreamSectionSetting>) (o1, o2) ->
                                    Integer.valueOf(o1.getOrder()).compareTo(o2.getOrder()));

                    break;
                }
            }
        }


        // Each setting adds at most one row, except a map setting, which can add two. Setting
        // types outside the handled cases, including 15, add nothing.
        for(int i = 0; i < currentTagsArray.size(); i++) {
            DreamSectionSetting section = currentTagsArray.get(i);
            switch (section.getType()) {
                // Basic and info rows are added with no data check.
                case SECTION_BASIC:
                        contentArray.add(SECTION_BASIC);
                    break;
                case SECTION_MAP:
                        // Operator precedence groups this as (locations present) or (map ids
                        // present); either one alone is enough to show the map.
                        if (dreamObject.getLocations(mContext) != null && dreamObject.getLocations(mContext).size() > 0 || (dreamObject.getmMapsArrayIds() != null && dreamObject.getmMapsArrayIds().size() > 0))
                            contentArray.add(SECTION_MAP);

                        // The add-entry row takes the map setting's slot and depends only on
                        // connectivity, so it appears even when the map row was skipped.
                        if(!OfflineUtils.isOffline(mContext))
                            contentArray.add(SECTION_ADD_ENTRY);
                    break;
                case SECTION_INFO:
                        contentArray.add(SECTION_INFO);
                    break;
                case SECTION_UPCOMING_EVENTS:{
                    if (dreamObject.getUpcoming_events() != null && dreamObject.getUpcoming_events().size() > 0)
                        contentArray.add(SECTION_UPCOMING_EVENTS);
                }
                break;
                case SECTION_THINGS_TO_DO:{
                    if (dreamObject.getThings_to_do() != null && dreamObject.getThings_to_do().size() > 0)
                        contentArray.add(SECTION_THINGS_TO_DO);
                }
                break;
                case SECTION_PHOTOS_AND_VIDEOS:{
                    if (dreamObject.getPhotoAndVideoArray(mContext) != null && dreamObject.getPhotoAndVideoArray(mContext).size() > 0)
                        contentArray.add(SECTION_PHOTOS_AND_VIDEOS);
                }
                break;
                case SECTION_PACKAGES:{
                    if (dreamObject.getDream_packages() != null && dreamObject.getDream_packages().size() > 0)
                        contentArray.add(SECTION_PACKAGES);
                }
                break;
                case SECTION_TRIP_BUCKET_NEWS:{
                    if (dreamObject.getNews() != null && dreamObject.getNews().size() > 0)
                        contentArray.add(SECTION_TRIP_BUCKET_NEWS);
                }
                break;
                case SECTION_REVIEW:{
                    if (dreamObject.getActivities() != null && dreamObject.getActivities().size() > 0)
                        contentArray.add(SECTION_REVIEW);
                }
                break;
                case SECTION_ARTICLES:
                    {
                        if (dreamObject.getArticles_sites() != null &&
                                dreamObject.getArticles_sites().size() > 0)
                            contentArray.add(SECTION_ARTICLES);
                }
                break;
                case SECTION_DESCRIPTION:{
                    if (dreamObject.getDescription() != null &&
                            dreamObject.getDescription().length() > 0)
                        contentArray.add(SECTION_DESCRIPTION);
                }
                break;
                case SECTION_ACTION_BUTTON:
                {
                    // Reads the list prepareActionListButton just built; an empty button list
                    // drops the whole action row.
                    if (horizontalActionButtonList != null && horizontalActionButtonList.size() > 0)
                        contentArray.add(SECTION_ACTION_BUTTON);
                }
                break;
                case SECTION_TAGS:
                {
                    if(dreamObject.getTagsId() != null && dreamObject.getTagsId().size() > 0)
                        contentArray.add(SECTION_TAGS);
                }
                break;
                case SECTION_TRAILS:
                {
                    // Needs non-empty trail data and also the entity's trail page flag.
                    if(dreamObject.getTrails(mContext) != null && dreamObject.getTrails(mContext).size() > 0 && dreamObject.isTrail_dream_page_flag())
                        contentArray.add(SECTION_TRAILS);
                }
                break;
                case SECTION_AUDIO:
                {
                    // Any non-empty audio string adds the player row, which getAudioPlayerPosition
                    // later locates.
                    if(dreamObject != null && dreamObject.getAudio() != null && dreamObject.getAudio().length() > 0)
                        contentArray.add(SECTION_AUDIO);
                }
                break;
            }
        }

        // A full reset instead of ranged updates, since the row list is rebuilt from scratch each
        // time.
        notifyDataSetChanged();
    }


    /**
     * Follows the same flow as the other refresh but always reads the companion section set for
     * the dream type, ignoring the entity's own sections. It handles only the basic, map, info,
     * photos, description, action button and audio settings, and any other setting type adds no
     * row. Here the map setting never adds an add-entry row.
     */
    public void refresh(DreamEntity dreamObject,
                        View.OnClickListener seeAllOnClickListener,
                        View.OnClickListener singleItemClickListener,
                        View.OnClickListener actionClick,
                        View.OnClickListener mapClickListener,
                        Location userLocation,
                        Fragment fragment,
                        Activity mActivity,
                        ShowOverlayViewForPlayer showOverlayViewForPlayer,
                        AppPlayer appPlayer,
                        boolean isStopFromTrail
    ) {
        ArrayList<DreamSectionSetting> currentTagsArray = new ArrayList<>();
        // Stored before prepareActionListButton runs, because that method branches on it.
        this.isStopFromTrail = isStopFromTrail;
        this.userLocation = userLocation;
        this.appPlayer = appPlayer;
        this.dreamObject = dreamObject;
        this.fragment = fragment;
        contentArray = new ArrayList<>();
        this.seeAllOnClickListener = seeAllOnClickListener;
        this.singleItemClickListener = singleItemClickListener;
        this.mapClickListener = mapClickListener;
        this.actionClick = actionClick;
        this.mActivity = mActivity;
        this.showOverlayViewForPlayer = showOverlayViewForPlayer;
        prepareActionListButton();

            // With no section set matching the dream type, the loop below sees an empty list and
            // the adapter shows no rows.
            CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
            for (int j = 0; j < companionDetailRealm.getDreamSectionsSet().size(); j++) {
                if(companionDetailRealm.getDreamSectionsSet().get(j).getId() == dreamObject.getDream_type())
                {
                    currentTagsArray = new ArrayList<>(companionDetailRealm.getDreamSectionsSet().get(j).getSectionSettings());
                    // Ascending by order, as in the companion branch of the other refresh.
                    Collections.sort(currentTagsArray,
                            (Comparator<DreamSectionSetting>) (o1, o2) ->
                            Integer.valueOf(o1.getOrder()).compareTo(o2.getOrder()));

                    break;
                }
            }


        for(int i = 0; i < currentTagsArray.size(); i++) {
            DreamSectionSetting section = currentTagsArray.get(i);
            switch (section.getType()) {
                case SECTION_BASIC:
                    contentArray.add(SECTION_BASIC);
                    break;
                case SECTION_MAP:
                    if (dreamObject.getLocations(mContext) != null && dreamObject.getLocations(mContext).size() > 0 || (dreamObject.getmMapsArrayIds() != null && dreamObject.getmMapsArrayIds().size() > 0))
                        contentArray.add(SECTION_MAP);
                    break;
                case SECTION_INFO:
                    contentArray.add(SECTION_INFO);
                    break;
                case SECTION_PHOTOS_AND_VIDEOS:{
                    if (dreamObject.getPhotoAndVideoArray(mContext) != null && dreamObject.getPhotoAndVideoArray(mContext).size() > 0)
                        contentArray.add(SECTION_PHOTOS_AND_VIDEOS);
                }
                break;
                case SECTION_DESCRIPTION:{
                    if (dreamObject.getDescription() != null &&
                            dreamObject.getDescription().length() > 0)
                        contentArray.add(SECTION_DESCRIPTION);
                }
                break;
                case SECTION_ACTION_BUTTON:
                {
                    if (horizontalActionButtonList != null && horizontalActionButtonList.size() > 0)
                        contentArray.add(SECTION_ACTION_BUTTON);
                }
                break;
                case SECTION_AUDIO:
                {
                    if(dreamObject != null && dreamObject.getAudio() != null && dreamObject.getAudio().length() > 0)
                        contentArray.add(SECTION_AUDIO);
                }
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter position of the first audio row, or -1 when there is none; for
     * contentArray [0, 11, 14] it returns 2. contentArray is only created by refresh, so call this
     * after one.
     */
    public int getAudioPlayerPosition() {
        for(int i = 0; i < contentArray.size(); i++)
        {
            if(contentArray.get(i) == SECTION_AUDIO)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the ordered ids of the action buttons; the order of the checks below is the order the
     * buttons appear in. It reads isStopFromTrail, dreamObject and the companion config, so
     * refresh stores those first.
     */
    private void prepareActionListButton() {
        // Trail-stop mode offers list-status buttons in place of the detail actions.
        if(isStopFromTrail){
            horizontalActionButtonList = new ArrayList<Integer>();
            if(TBSession.getInstance(mContext).isLoggedIn()) {
                // Status above 1 gives check-off plus remove, exactly 1 gives remove only, and 0
                // or below gives check-off plus add. A logged-out user also gets check-off plus
                // add.
                if (dreamObject.getStatus() > 1) {
                    horizontalActionButtonList.add(R.id.dream_detail_action_check_off);
                    horizontalActionButtonList.add(R.id.dream_detail_action_remove_from_list);
                } else if (dreamObject.getStatus() == 1) {
                    horizontalActionButtonList.add(R.id.dream_detail_action_remove_from_list);
                } else {
                    horizontalActionButtonList.add(R.id.dream_detail_action_check_off);
                    horizontalActionButtonList.add(R.id.dream_detail_action_add_to_list);
                }
            }else {
                horizontalActionButtonList.add(R.id.dream_detail_action_check_off);
                horizontalActionButtonList.add(R.id.dream_detail_action_add_to_list);
            }
            // Share is always the last button in this mode, so the list is never empty here.
            horizontalActionButtonList.add(R.id.dream_details_share);

        }else {
            horizontalActionButtonList = new ArrayList<Integer>();
            // With no entity the list stays empty, and refresh then adds no action row.
            if (dreamObject != null) {
                // Add-trip, add-photo, website and weather are each left out when the device is
                // offline.
                if(!OfflineUtils.isOffline(mContext))
                    horizontalActionButtonList.add(R.id.dream_details_action_add_trip);

                // Add-photo also needs the entity's ar value to be null and the companion not to
                // hide its login.
                if (dreamObject.getAr() == null && !Companions.getCompanion().isHide_tb_login() &&
                        !OfflineUtils.isOffline(mContext))
                    horizontalActionButtonList.add(R.id.dream_details_action_add_photo);

                horizontalActionButtonList.add(R.id.dream_details_share);

                // Call and website read only the first location; a phone number or URL on any
                // later location is ignored.
                if (dreamObject != null && dreamObject.getLocations(mContext) != null && dreamObject.getLocations(mContext).size() > 0 && dreamObject.getLocations(mContext).get(0).getPhone() != null && dreamObject.getLocations(mContext).get(0).getPhone().length() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_call);

                if (dreamObject != null && dreamObject.getLocations(mContext) != null && dreamObject.getLocations(mContext).size() > 0 && dreamObject.getLocations(mContext).get(0).getWeb_url() != null && dreamObject.getLocations(mContext).get(0).getWeb_url().length() > 0 &&
                    !OfflineUtils.isOffline(mContext))
                    horizontalActionButtonList.add(R.id.dream_details_action_website);

                // Lodging and menu each need a specific dream type, 4 and 2 respectively, as well
                // as a non-empty URL.
                if (dreamObject.getDetailed_fields() != null && dreamObject.getDetailed_fields().getHotel_booking_url() != null && dreamObject.getDetailed_fields().getHotel_booking_url().length() > 0 && dreamObject.getDream_type() == 4)
                    horizontalActionButtonList.add(R.id.dream_details_action_lodging);

                if (dreamObject.getDetailed_fields() != null && dreamObject.getDetailed_fields().getMenu_url() != null && dreamObject.getDetailed_fields().getMenu_url().length() > 0 && dreamObject.getDream_type() == 2)
                    horizontalActionButtonList.add(R.id.dream_details_action_menu);

                if (dreamObject.getOpentable() != null && dreamObject.getOpentable().length() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_open_table);

                if (dreamObject.getDetailed_fields() != null && dreamObject.getDetailed_fields().getHappy_hours() != null && dreamObject.getDetailed_fields().getHappy_hours().size() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_happyhours);

                // Opening hours shows if the detailed fields mark the place as temporarily or
                // permanently closed, or list weekday or special-day hours. It also shows if the
                // plain hours string is non-empty, even without detailed fields.
                if ((dreamObject.getDetailed_fields() != null && (dreamObject.getDetailed_fields().isTemporarily_closed() ||
                        dreamObject.getDetailed_fields().isPermanentyl_closed() ||
                        (dreamObject.getDetailed_fields().getDays_of_week() != null && dreamObject.getDetailed_fields().getDays_of_week().size() > 0) ||
                        (dreamObject.getDetailed_fields().getSpecial_days() != null && dreamObject.getDetailed_fields().getSpecial_days().size() > 0))) ||
                        (dreamObject.getHours() != null && dreamObject.getHours().length() > 0))
                    horizontalActionButtonList.add(R.id.dream_details_action_opening_hours);

                if (dreamObject.getTickets() != null && dreamObject.getTickets().size() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_tickets);

                // Directions need a dream type other than 7 and a first location whose latitude is
                // not exactly 0.
                if (dreamObject.getDream_type() != 7 && dreamObject != null && dreamObject.getLocations(mContext) != null && dreamObject.getLocations(mContext).size() > 0 && dreamObject.getLocations(mContext).get(0).getLat() != 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_directions);

                if (dreamObject != null && dreamObject.getTransit_info() != null && dreamObject.getTransit_info().length() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_transit);

                // Weather adds to the directions rule: no ar value, a companion that does not hide
                // the temperature, and a network connection.
                if (dreamObject != null && dreamObject.getDream_type() != 7 && dreamObject.getAr() == null && dreamObject.getLocations(mContext) != null &&
                        dreamObject.getLocations(mContext).size() > 0 && dreamObject.getLocations(mContext).get(0).getLat() != 0
                        && Companions.getCompanion() != null &&
                        !Companions.getCompanion().isHide_temp_on_dream_page()
                        && !OfflineUtils.isOffline(mContext)
                ) {
                    horizontalActionButtonList.add(R.id.dream_details_action_weather);
                }

                if (dreamObject.getDetailed_fields() != null && dreamObject.getDetailed_fields().getCost_url() != null && dreamObject.getDetailed_fields().getCost_url().length() > 0)
                    horizontalActionButtonList.add(R.id.dream_details_action_cost);
            }
        }
    }

    /**
     * Inflates one holder per section type and hands each the context and only the listeners it
     * uses. Things to do, photos and videos, packages and trails share one horizontal list layout
     * and holder class, and onBindViewHolder tells them apart. A view type with no case returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SECTION_BASIC:
                return new BasicItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_name_section, parent, false));
            case SECTION_MAP:
                return new MapItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_map_section, parent, false), mContext);
            case SECTION_INFO:
                return new InfoItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_info_section, parent, false), mContext);

            case SECTION_UPCOMING_EVENTS:
                return new EventItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_event_item, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);

            case SECTION_THINGS_TO_DO:
                return new LineWithHorizontalList(LayoutInflater.from(mContext)
                        .inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case SECTION_PHOTOS_AND_VIDEOS:
                return new LineWithHorizontalList(LayoutInflater.from(mContext)
                        .inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case SECTION_PACKAGES:
                return new LineWithHorizontalList(LayoutInflater.from(mContext)
                        .inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case SECTION_TRIP_BUCKET_NEWS:
                return new NewsItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_news_item, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case SECTION_REVIEW:
                // The review holder also receives this adapter itself.
                return new ReviewItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_review_item, parent, false), mContext, seeAllOnClickListener, singleItemClickListener, this);
            case SECTION_ARTICLES:
                return new ArticleItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_articles_item, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);

            case SECTION_DESCRIPTION:
                return new DescriptionItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_description_item, parent, false));

            case SECTION_ACTION_BUTTON:
                return new ActionItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_action_section, parent, false), actionClick);

            case SECTION_TAGS:
                return new TagSectionItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_fragment_tag_section, parent, false), singleItemClickListener);
            case SECTION_TRAILS:
                return new LineWithHorizontalList(LayoutInflater.from(mContext)
                        .inflate(R.layout.line_with_horizontal_list, parent, false), mContext, seeAllOnClickListener, singleItemClickListener);
            case SECTION_AUDIO:
                return new AudioPlayerItemViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.dream_audio_player, parent, false));
            // The add-entry holder receives actionClick, the same listener the action buttons use.
            case SECTION_ADD_ENTRY:
                return new UserReviewViewHolderr(LayoutInflater.from(mContext)
                        .inflate(R.layout.user_review_view_holder, parent, false), actionClick, mContext);
        }
        return null;
    }

    /**
     * The stored section number is the view type, so RecyclerView recycles holders only between
     * rows of the same section. The SECTION_BASIC fallback covers an empty or missing list, where
     * getItemCount already reports 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(contentArray != null && contentArray.size() > 0) {
            return (contentArray.get(position));
        }
        return SECTION_BASIC;
    }

    /**
     * Dispatches on the holder's class rather than the view type and passes on the entity and
     * state stored by the last refresh.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BasicItemViewHolder) {
            ((BasicItemViewHolder) holder).bind(dreamObject, mContext, userLocation, isStopFromTrail);
        } else if (holder instanceof MapItemViewHolder) {
            ((MapItemViewHolder) holder).bind(LayoutInflater.from(mContext), dreamObject, mContext, mapClickListener, userLocation);
        }else if (holder instanceof InfoItemViewHolder) {
            ((InfoItemViewHolder) holder).bind(dreamObject);
        }else if (holder instanceof EventItemViewHolder) {
            ((EventItemViewHolder) holder).bind(dreamObject);
        }else if (holder instanceof LineWithHorizontalList) {
            // The shared horizontal list holder needs the section type at this position to pick
            // its content: for contentArray [0, 11, 5], position 2 reads 5 and binds mode 2,
            // photos and videos.
            switch (contentArray.get(position)) {
                case SECTION_THINGS_TO_DO:
                    ((LineWithHorizontalList) holder).bind(dreamObject,1);
                    break;
                case SECTION_PHOTOS_AND_VIDEOS:
                    ((LineWithHorizontalList) holder).bind(dreamObject,2);
                    break;
                case SECTION_PACKAGES:
                    ((LineWithHorizontalList) holder).bind(dreamObject,3);
                    break;
                case SECTION_TRAILS:
                    ((LineWithHorizontalList) holder).bind(dreamObject,4);
                    break;
            }
        }
        else if (holder instanceof NewsItemViewHolder) {
            ((NewsItemViewHolder) holder).bind(dreamObject);
        }
        else if (holder instanceof ReviewItemViewHolder) {
            ((ReviewItemViewHolder) holder).bind(dreamObject, mContext, mActivity, fragment);
        }
        else if (holder instanceof ArticleItemViewHolder) {
            ((ArticleItemViewHolder) holder).bind(dreamObject, mContext);
        }
        else if (holder instanceof DescriptionItemViewHolder) {
            ((DescriptionItemViewHolder) holder).bind(dreamObject, mContext);
        }
        else if (holder instanceof ActionItemViewHolder) {
            ((ActionItemViewHolder) holder).bind(dreamObject, horizontalActionButtonList, mContext);
        }
        else if (holder instanceof TagSectionItemViewHolder) {
            ((TagSectionItemViewHolder) holder).bind(dreamObject, mContext);
        }
        else if (holder instanceof AudioPlayerItemViewHolder) {
            ((AudioPlayerItemViewHolder) holder).bind(dreamObject, mActivity, mContext, showOverlayViewForPlayer);
        }
        else if (holder instanceof UserReviewViewHolderr) {
            ((UserReviewViewHolderr) holder).bind(dreamObject);
        }

    }

    /**
     * Zero until the first refresh creates contentArray.
     */
    @Override
    public int getItemCount() {
        return contentArray != null ? contentArray.size() : 0;
    }
}
