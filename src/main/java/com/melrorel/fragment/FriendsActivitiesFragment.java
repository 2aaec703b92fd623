/*
 * Shows a feed of dream activities, either passed in as a list or fetched for one profile user or
 * for the session user's friends, grouped by day. onCreate reads the arguments, createContentView
 * builds the RecyclerView and optional name header, and onViewCreated either starts the web
 * request or feeds the preloaded list straight to responseWSFriendsActivities. That callback sorts
 * and groups the activities into allData, a map from UTC day start to that day's rows, and
 * getAllList flattens it newest day first for the adapter. Clicking a user on a day's users row
 * runs filterList on a copy of allData, so only that day changes, and the show all row restores
 * it.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melrorel.adapters.FriendsActivityAdapter;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UserActivityEntity;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSFriendsActivities;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Acts as both the web-service callback and the adapter's click listener, so responses and taps
 * all land in the methods below.
 */
public class FriendsActivitiesFragment extends BaseFragment implements WSFriendsActivities.WSFriendsActivitiesResponse, FriendsActivityAdapter.OnListItemsClickListener {

    /**
     * Raw activities, from the arguments or from the last response; createListAndGroupByDate sorts
     * this list in place.
     */
    private ArrayList<UserActivityEntity> data;
    /**
     * Holds either an ArrayList of activities or a user id as Long; onCreate tells the two apart
     * by the runtime type of the value.
     */
    public static final String KEY_USER_ACTIVITY_LIST = "USER_ACTIVITY_LIST";
    public static final String KEY_TRANSPARENT_BG = "TRANSPARENT_BG";
    /**
     * Row types stored in FriendsListItem.itemType: each day group starts with a DATE_TYPE row,
     * then a USERS_TYPE row unless hideNavbar, then ITEM_TYPE rows, and a SHOW_ALL_TYPE row ends a
     * day filtered to one user.
     */
    public static final int USERS_TYPE = 1;
    public static final int ITEM_TYPE = 2;
    public static final int DATE_TYPE = 0;
    public static final int SHOW_ALL_TYPE = -1;
    /**
     * True when a profile user id of 0 or more was given; it clears the title, hides the menu
     * button, drops the users rows and moves the first activity row of a day from index 2 to 1.
     */
    private boolean hideNavbar;
    /**
     * -1 means no profile, so the feed of the session user's friends is loaded instead.
     */
    private long userId = -1;
    private static final String KEY_USER_NAME = "USER_NAME";
    private String userName = null;

    @IntDef({USERS_TYPE, ITEM_TYPE, DATE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface friendsListItemType {
    }

    private FriendsActivityAdapter adapter;
    /**
     * Rows grouped by UTC day start in millis; filterList works on a copy of the map and the day's
     * list, so this keeps every activity for show all.
     */
    private ArrayMap<Long, ArrayList<FriendsListItem>> allData;
    /**
     * Guards onUserClick and onShowAllClick against running while a filter swap is in progress.
     */
    private boolean alreadyFilterList;

    public FriendsActivitiesFragment() {
    }

    /**
     * Preloaded list: onViewCreated shows it without a request, and hideNavbar stays false.
     */
    public static FriendsActivitiesFragment newInstance(ArrayList<UserActivityEntity> activities, boolean transparent_bg) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_USER_ACTIVITY_LIST, activities);
        args.putBoolean(KEY_TRANSPARENT_BG, transparent_bg);
        FriendsActivitiesFragment fragment = new FriendsActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the id under the list key; a value above -1 loads that user's activities and hides
     * the navbar.
     */
    public static FriendsActivitiesFragment newInstance(long userId, boolean transparent_bg) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ACTIVITY_LIST, userId);
        args.putBoolean(KEY_TRANSPARENT_BG, transparent_bg);
        FriendsActivitiesFragment fragment = new FriendsActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the id overload, plus a name that createContentView shows in a header above the
     * list.
     */
    public static FriendsActivitiesFragment newInstance(long userId, String userName, boolean transparent_bg) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ACTIVITY_LIST, userId);
        args.putString(KEY_USER_NAME, userName);
        args.putBoolean(KEY_TRANSPARENT_BG, transparent_bg);
        FriendsActivitiesFragment fragment = new FriendsActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        // Profile mode shows no title.
        return hideNavbar ? "" : getString(R.string.friends_activities);
    }

    @Override
    public boolean setExtraSpace() {
        // Extra top space is requested for a transparent background or when FragmentHelper reports
        // a transparent navbar on list pages.
        return transparentBg || FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public boolean showMenuButton() {
        return !hideNavbar;
    }

    @Override
    public boolean hideBackButton() {
        return hideNavbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A value stored with putLong comes back boxed as Long here, which is how the id
            // overloads are told apart from the list overload.
            Serializable listArg = getArguments().getSerializable(KEY_USER_ACTIVITY_LIST);
            if (listArg instanceof Long) {
                userId = (Long) listArg;
                // An id of 0 or more enables profile mode; -1 keeps the friends feed.
                hideNavbar = (userId > -1);
            } else if (listArg instanceof ArrayList) {
                //noinspection unchecked
                data = (ArrayList<UserActivityEntity>) listArg;
            }
            if (getArguments().containsKey(KEY_USER_NAME)) {
                userName = getArguments().getString(KEY_USER_NAME, null);
            }
            // A missing key means an opaque background.
            transparentBg = getArguments().containsKey(KEY_TRANSPARENT_BG) && getArguments().getBoolean(KEY_TRANSPARENT_BG);
        }
    }


    @Nullable
    @Override
    public View createContentView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.friends_activity_fragment, container, false);

        RecyclerView recyclerView = v.findViewById(R.id.activity_list);
        FragmentHelper.analytic(this, "friends.activities.screen");

        // Predictive item animations let the animator show rows moving in and out when swapItems
        // replaces the list after a filter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        });
        // The adapter is kept in a field because the response and click callbacks swap its items
        // later; until then it is empty.
        recyclerView.setAdapter(adapter = new FriendsActivityAdapter(inflater, this));

        // The list is pushed below the navbar only when the navbar is visible and extra space is
        // requested; other parent layout types are left alone.
        if (recyclerView.getLayoutParams() instanceof FrameLayout.LayoutParams && !hideNavbar && setExtraSpace()) {
            int margin = (int) getResources().getDimension(R.dimen.navbar_height);
            ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins(0, margin, 0, 0);
        }
        if (transparentBg) {
            v.setBackgroundResource(android.R.color.transparent);
            recyclerView.setBackgroundResource(android.R.color.transparent);
        }
        if (userName != null) {
            TextView textView = v.findViewById(R.id.name_text);
            textView.setText(getString(R.string.name_friends_activities_format, userName));
            textView.setVisibility(View.VISIBLE);
            View view = v.findViewById(R.id.line);
            // Measured with no constraints because the view is not laid out yet and getHeight
            // would still be 0; the measured height drives both offsets below.
            textView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            if (view!=null){
                view.setVisibility(View.VISIBLE);
                // The divider line sits one dp above the header's bottom edge.
                if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) view.getLayoutParams()).setMargins(0, textView.getMeasuredHeight()-convertDpToPx(1), 0, 0);
                }
            }

            // Offsets the list by the header height; this top margin replaces the navbar margin
            // set above when both apply.
            if (recyclerView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                LLog.INSTANCE.e("FriendsActivitiesF", "onViewCreated: "+textView.getHeight()+ "  | "+textView.getMeasuredHeight());
                ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins(0, textView.getMeasuredHeight(), 0, 0);
            }
        }

        // Every animation kind runs for 200 ms, so filter changes animate evenly.
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(true);
        animator.setChangeDuration(200);
        animator.setMoveDuration(200);
        animator.setAddDuration(200);
        animator.setRemoveDuration(200);
        recyclerView.setItemAnimator(animator);
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Session user's id, shadowing the field; used only for the friends feed.
        long userId = TBSession.getInstance(getLifecycleActivity()).getUserId();

        if (data == null) {
            // Profile mode passes the profile id plus the extra true flag to WSFriendsActivities.
            if (this.userId > -1) {
                new WSFriendsActivities(getLifecycleActivity(), this.userId, this, true).async(FragmentHelper.getNewProgress(this));
            } else {
                new WSFriendsActivities(getLifecycleActivity(), userId, this).async(FragmentHelper.getNewProgress(this));
            }
        } else {
            // Preloaded data goes through the same path as a response, so grouping and the empty
            // view are handled in one place.
            responseWSFriendsActivities(data);
        }
    }

    /**
     * @param map list of dates with all activities
     * @return list for adapter
     */
    private ArrayList<FriendsListItem> getAllList(@Nullable ArrayMap<Long, ArrayList<FriendsListItem>> map) {
        ArrayList<FriendsListItem> list = new ArrayList<>();
        if (map != null && map.size() > 0) {
            // Reverse order puts the newest day first, e.g. keys 172800000 and 86400000 come out
            // in that order.
            SortedSet<Long> sortedKeys = new TreeSet<>(Collections.reverseOrder());
            sortedKeys.addAll(map.keySet());
            ArrayList<FriendsListItem> items;
            for (long t : sortedKeys) {
                items = map.get(t);
                if (items != null) {
                    // Each group begins with a date row and, unless hideNavbar, a users row, so
                    // the first activity is at index 1 or 2; createListAndGroupByDate always adds
                    // an activity right after the header rows, so that index exists.
                    items.get(hideNavbar ? 1 : 2).setFirstItem(true);
                    // The last row of the day, which is the show all row in a day filtered to one
                    // user.
                    items.get(items.size() - 1).setLastItem(true);
                }
                list.addAll(items);
            }
        }
        return list;
    }

    /**
     * @param data all data from web response
     * @return list from web groped by date
     */
    private ArrayMap<Long, ArrayList<FriendsListItem>> createListAndGroupByDate(@Nullable ArrayList<UserActivityEntity> data) {
        // Keys are UTC day starts; the same Long value identifies a day in filterList and in the
        // click callbacks.
        ArrayMap<Long, ArrayList<FriendsListItem>> list = new ArrayMap<>();
        if (data != null && data.size() > 0) {
            // Newest first, so each day's activities are contiguous and the loop below only
            // compares with the previous day key.
            Collections.sort(data, new Comparator<UserActivityEntity>() {
                @Override
                public int compare(UserActivityEntity o1, UserActivityEntity o2) {
                    if (o1.getTimestamp() > o2.getTimestamp()) return -1;
                    if (o1.getTimestamp() == o2.getTimestamp()) return 0;
                    return 1;
                }
            });
            Calendar calendar;
            Long tmp = null;
            ArrayList<UserEntity> lastUsers = null;
            ArrayList<FriendsListItem> listFiled = null;
            UserActivityEntity userActivity;
            for (int i = 0; i < data.size(); i++) {
                userActivity = data.get(i);
                // start of the activity's day in UTC
                calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(userActivity.getTimestamp());
                // Clearing the time fields and setting HOUR_OF_DAY to 0 gives UTC midnight, e.g.
                // 90000000 ms (one day and one hour) becomes 86400000.
                calendar.clear(Calendar.MILLISECOND);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.HOUR_OF_DAY);
                calendar.clear(Calendar.HOUR);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                // The Long key is unboxed for the comparison; a new day opens a group holding the
                // date row and, unless hideNavbar, the users row.
                if (tmp == null || tmp != calendar.getTimeInMillis()) {
                    tmp = calendar.getTimeInMillis();
                    listFiled = new ArrayList<>();
                    listFiled.add(new FriendsListItem(tmp));
                    // lastUsers is the same list object held by the users row, so users added
                    // later in this day still appear in that row.
                    lastUsers = new ArrayList<>();
                    lastUsers.add(userActivity.getUser());
                    if (!hideNavbar)
                        listFiled.add(new FriendsListItem(lastUsers, tmp));
                    list.put(tmp, listFiled);
                }
                // Skips users already listed, per UserEntity.equals, so each user appears once per
                // day.
                if (lastUsers != null && !lastUsers.contains(userActivity.getUser()))
                    lastUsers.add(userActivity.getUser());
                // Activity rows use the activity id as their id, so equals matches them across
                // copied lists.
                listFiled.add(new FriendsListItem(prepareMessage(userActivity.getActionEnum(), userActivity.getUser(), userActivity.getDream()), userActivity.getDream().getId(), userActivity.getDream().getImage(getContext()), userActivity.getId(), userActivity.getUser(), userActivity.getActionEnum(), userActivity.getTimestamp()));

            }

        }
        return list;
    }

    /**
     * @param dream - dream entity
     * @return formated message
     */
    private String prepareMessage(String action, UserEntity user, DreamEntity dream) {
        if (action != null) {
            // Example: action "added|bucket list" by a female user on another user's profile gives
            // "She added Skydiving to list"; a non-empty partial short name is used before the
            // full name, and a null dream leaves that slot empty.
            return String.format("%s %s %s%s", prepareWho(user), prepareVerb(action), dream != null ? ((dream.getPartial_short_name() != null && dream.getPartial_short_name().length() > 0 )? dream.getPartial_short_name(): dream.getName()) : "", "added|bucket list".equals(action) ? " to list" : "");
        }
        // A null action gives a null message.
        return null;
    }

    /**
     * @param action string from server side
     * @return transformed string for message
     */
    private String prepareVerb(String action) {
        // Unlisted actions and "unknown" get the generic verb; prepareMessage only calls this with
        // a non-null action.
        switch (action) {
            case "vote":
                return "reviewed";
            case "checked off":
                return "checked off";
            case "added|bucket list":
                return "added";
            case "created":
                return "created";
            case "unknown":
            default: {
                return "did something with";
            }

        }
    }

    /**
     * @param user - user entity
     * @return formated user name
     */
    private String prepareWho(UserEntity user) {
        // Compares the shown profile id, not the activity's user, with the session id; the friends
        // feed uses -1, so there each row names its user.
        long myId = TBSession.getInstance(getLifecycleActivity()).getUserId();
        // Own profile: rows start with "You".
        if (userId == myId) {
            return "You";
        } else if (userId > 0) {
            if (user != null && user.getGender() != null && user.getGender().length() > 0) {
                if ("m".equalsIgnoreCase(user.getGender())) {
                    return "He";
                } else if ("f".equalsIgnoreCase(user.getGender())) {
                    return "She";
                }
            }
            return "They";
        }
        // Friends feed: the user's full name, or "Someone" when the activity has no user.
        return user != null ? user.getFullName() : "Someone";
    }


    /**
     * Non-static inner class holding one row of any type; which fields are set depends on the
     * constructor used.
     */
    public class FriendsListItem implements Serializable, Cloneable {

        /**
         * date in millis - to compare between items
         */
        private long timestamp;

        @friendsListItemType
        /*int ITEM_TYPE=2; USERS_TYPE=1; DATE_TYPE=0,SHOW_ALL_TYPE=-1*/
        private int itemType;
        /**
         * activity message, or the text of the show all item
         * */
        private String name;
        /**
         * dream ID for click to dream activity
         */
        private long dreamID;
        /**
         * dream photo for showing
         */
        private String dreamPhoto;
        /**
         * user entity with all info about user
         */
        private UserEntity user;

        /**
         * id for diff item change position in diffUtil
         */
        private long id;
        /**
         * users with activities on this date
         */
        private ArrayList<UserEntity> users;
        /**
         * action for user
         */
        private String action;
        /**
         * Set by getAllList and filterList on the first and last activity rows of a day;
         * filterList clears them on the day's rows from index 2 first.
         */
        private boolean firstItem, lastItem;

        /**
         * item with date
         *
         * @param timestamp - timestamp for this item in millis
         */
        public FriendsListItem(long timestamp) {
            this.timestamp = timestamp;
            itemType = DATE_TYPE;
            // Header-type rows use the creation time as id, so rows made in the same millisecond
            // share it; equals also compares itemType, which keeps a date row and a users row
            // apart.
            id = System.currentTimeMillis();
        }

        /**
         * user activity item
         *
         * @param name       - text for showing
         * @param dreamID    - id of the dream to open
         * @param dreamPhoto - first photo for this dream
         * @param id         - id for detect between diff items
         * @param user       - user entity
         * @param action     - action for user
         * @param timestamp  - millis when it was created
         */
        public FriendsListItem(String name, long dreamID, String dreamPhoto, long id, UserEntity user, String action, long timestamp) {
            this.name = name;
            this.dreamID = dreamID;
            this.dreamPhoto = dreamPhoto;
            this.id = id;
            this.user = user;
            this.action = action;
            itemType = ITEM_TYPE;
            this.timestamp = timestamp;
        }

        /**
         * show all item at the end of a list filtered by one user
         *
         * @param timestamp - date for detect
         * @param name      text of the item
         */
        public FriendsListItem(long timestamp, String name) {
            this.name = name;
            // Only filterList creates these, one at the end of a day filtered to one user.
            itemType = SHOW_ALL_TYPE;
            this.timestamp = timestamp;
            id = System.currentTimeMillis();
        }

        /**
         * item for showing list of user activity filtered by one user
         *
         * @param users     - left group of users with unicue data by date
         * @param timestamp - date for detect
         */
        public FriendsListItem(ArrayList<UserEntity> users, long timestamp) {
            // Keeps the caller's list itself, so later additions to it appear in this row.
            this.users = users;
            itemType = USERS_TYPE;
            this.timestamp = timestamp;
            id = System.currentTimeMillis();
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getName() {
            return name;
        }


        public UserEntity getUser() {
            return user;
        }

        public ArrayList<UserEntity> getUsers() {
            return users;
        }

        public String getAction() {
            return action;
        }

        public long getId() {
            return id;
        }

        public long getDreamID() {
            return dreamID;
        }

        public String getDreamPhoto() {
            return dreamPhoto;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * @return flag if this item is first in the date list
         */
        public boolean isFirstItem() {
            return firstItem;
        }

        /**
         * @return flag if this item is last in the date list
         */
        public boolean isLastItem() {
            return lastItem;
        }

        public void setFirstItem(boolean firstItem) {
            this.firstItem = firstItem;
        }

        public void setLastItem(boolean lastItem) {
            this.lastItem = lastItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FriendsListItem) {
                FriendsListItem friendsListItem = (FriendsListItem) obj;
                // Equal when id and type match and other fields are ignored, which lets filterList
                // remove activity rows by activity id.
                return friendsListItem.id == id && itemType == friendsListItem.itemType;
            }
            // Objects of other types fall back to reference equality.
            return super.equals(obj);
        }

        @Override
        protected FriendsListItem clone() throws CloneNotSupportedException {
            // Shallow copy: the users list and the user reference are shared with the original.
            return (FriendsListItem) super.clone();
        }
    }

    /**
     * creates filtered list by user and date if needs
     * first in array map this is a date item than user item if this need and after this wen filtered items
     *
     * @param user -user who we fiter
     * @param date -data for whe have only one list items for this
     * @return filtered list
     */
    @Nullable
    private ArrayMap<Long, ArrayList<FriendsListItem>> filterList(@Nullable UserEntity user, long date) {
        // An unknown day or missing data returns allData unchanged.
        if (allData != null && allData.containsKey(date)) {
            // Copies the map and the day's list so allData keeps its lists; the row objects
            // themselves are shared.
            ArrayMap<Long, ArrayList<FriendsListItem>> listItems = new ArrayMap<>(allData);
            ArrayList<FriendsListItem> filteredList = new ArrayList<>(listItems.get(date));
            ArrayList<FriendsListItem> allList = allData.get(date);
            // Returns null, which onUserClick treats as nothing to swap, when the user equals the
            // one stored on this day's users row in allData.
            if (user != null && user.equals(filteredList.get(1).user)) {
                return null;
            }
            Collections.copy(filteredList, listItems.get(date));
            try {
                // The users row at index 1 is cloned before its user is set, so the selection
                // lives only on the copy and allData's row keeps its own user.
                filteredList.set(1, filteredList.get(1).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            filteredList.get(1).user = user;

            // Starts after the date and users rows; flags are cleared on the shared rows, and
            // other users' activity rows are removed from the copy by equals.
            for (int i = 2; i < allList.size(); i++) {
                FriendsListItem item = allList.get(i);
                item.setLastItem(false);
                item.setFirstItem(false);
                if (user != null && item.itemType == ITEM_TYPE && !item.getUser().equals(user))
                    filteredList.remove(item);
            }

            // Adds one show all row, and no second one if the list already ends with it.
            if (user != null && filteredList.get(filteredList.size() - 1).itemType != SHOW_ALL_TYPE)
                filteredList.add(new FriendsListItem(date, getString(R.string.show_all_activities)));
            // Index 2 is the first activity row after the date and users rows.
            filteredList.get(2).setFirstItem(true);
            if (user != null) {
                // With a user the show all row is last, so the last activity is the row before it.
                filteredList.get(filteredList.size() - 2).setLastItem(true);
            } else {
                filteredList.get(filteredList.size() - 1).setLastItem(true);
            }
            // Only the clicked day's entry is replaced; e.g. date, users, A1, B1, A2 filtered to
            // A's user becomes date, users, A1, A2, show all, with A1 first and A2 last.
            listItems.put(date, filteredList);
            return listItems;
        }
        return allData;
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void onItemClick(long dreamID) {
        // Opens the dream page; the long id is cast to int for NewDreamFragment.
        addPage(NewDreamFragment.newInstance((int) dreamID));
    }

    @Override
    public void onUserClick(UserEntity userEntity, long date) {
        // A null user is ignored; the flag is set and cleared around a synchronous swap.
        if (userEntity != null && !alreadyFilterList && adapter != null) {
            alreadyFilterList = true;
            ArrayMap<Long, ArrayList<FriendsListItem>> filteredMap = filterList(userEntity, date);
            if (filteredMap != null)
                adapter.swapItems(getAllList(filteredMap));
            alreadyFilterList = false;
        }
    }

    @Override
    public void onShowAllClick(long date) {
        if (adapter != null && allData != null && !alreadyFilterList) {
            alreadyFilterList = true;
            // A null user keeps every activity of the day, adds no show all row and clears the
            // user on the users row copy.
            adapter.swapItems(getAllList(filterList(null, date)));
            alreadyFilterList = false;
        }
    }

    @Override
    public void responseWSFriendsActivities(final ArrayList<UserActivityEntity> userActivities) {
        // Updates are posted to the UI thread and dropped once the fragment has no activity.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    data = userActivities;
                    // Grouping also sorts data in place.
                    allData = createListAndGroupByDate(data);
                    if (adapter != null) {
                        adapter.swapItems(getAllList(allData));
                    }
                    if (getView() != null && getView().findViewById(R.id.no_items) != null) {
                        // The empty view shows for a null or empty response.
                        getView().findViewById(R.id.no_items).setVisibility(data != null && data.size() != 0 ? View.GONE : View.VISIBLE);
                    }
                }
            });
    }

    @Override
    public void responseError(final String message) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    // Falls back to a generic text when the service gives no message; the title is
                    // left empty.
                    alertDialog.setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).setTitleText("").show();
                }
            });
    }
}
