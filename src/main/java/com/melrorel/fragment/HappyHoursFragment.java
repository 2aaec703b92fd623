/*
 * Shows a list of happy-hour entries for one weekday, or only those open right now, ordered by
 * time or by distance. The entries come either from the arguments of newInstance or from a
 * WSHappyHours request made in onCreate. Each response stores its list and starts FilterHHList,
 * which runs filterList on a worker thread and hands the rows to the adapter. Header day changes
 * and the two navbar buttons change the shared state (selectedDay, showOnlyActive, showHappy10)
 * and then refilter. filterList reads that state when the task runs, not when it is started.
 */
package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.HappyHoursAdapter;
import com.melrorel.component.HappyHourHeaderRadioGroup;
import com.melrorel.component.NavbarButtons;
import com.melrorel.component.SlidingLayout;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HappyHourEntity;
import com.melrorel.entities.realm_online.DayOfWeekRealmObject;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSHappyHours;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class HappyHoursFragment extends BaseFragment implements WSHappyHours.HappyHoursResponse,
        RadioGroup.OnCheckedChangeListener, HappyHoursAdapter.OnItemClickListener, WSHappyHours.NearbyHappyHoursResponse {

    private HappyHourHeaderRadioGroup headerView;
    private View no_content;
    private TextView allText;
    private RecyclerView list;
    private HappyHoursAdapter adapter;
    /**
     * Holds the view id of a header radio button, not a day number; getSelectedDayValue turns it
     * into a day name.
     */
    private int selectedDay = R.id.hh_monday;
    /**
     * Full list, taken from the arguments or from responseHappyHours.
     */
    private ArrayList<HappyHourEntity> happyHours;
    /**
     * Nearby list from responseNearbyHappyHours; refilters use it only while showHappy10 is true
     * and it is non-null.
     */
    private ArrayList<HappyHourEntity> happy10Hours;
    private SlidingLayout.OnPanelStateListener listener;
    /**
     * Index 0 to 6 runs from monday to sunday, in the same order as the cases in
     * getSelectedDayValue.
     */
    private String[] days = new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private View clockBtn;
    /**
     * True when a non-empty preset list was passed in; it stops item navigation and the navbar
     * button setup.
     */
    private boolean blockClick;
    private boolean blockMenuButton;

    /**
     * Nearby mode, toggled by the nearby_hh_icon button; also passed into every list item.
     */
    private boolean showHappy10;
    /**
     * When true, filterList ignores selectedDay and keeps only entries for today whose time window
     * contains the current time.
     */
    private boolean showOnlyActive;
    private final String onlyActive = "only-active";
    /**
     * Position of the first active row in the last filtered result, or -1; set by filterList and
     * used to scroll the list.
     */
    private int firstActiveItemIndex = -1;

    /**
     * The list goes under "happy_entities"; onCreate reads it back, and showMenuButton hides the
     * menu button while it is present.
     */
    public static HappyHoursFragment newInstance(ArrayList<HappyHourEntity> hhList) {
        Bundle args = new Bundle();
        args.putSerializable("happy_entities", hhList);

        HappyHoursFragment fragment = new HappyHoursFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The flag is stored as 1 or 0 and converted back to a boolean in onCreate.
     */
    public static HappyHoursFragment newInstance(ArrayList<HappyHourEntity> hhList, boolean blockMenuBt) {
        Bundle args = new Bundle();
        args.putSerializable("happy_entities", hhList);
        args.putInt("block_menu_button", blockMenuBt ? 1 : 0);
        HappyHoursFragment fragment = new HappyHoursFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The panel listener is registered only in createContentView, so it is removed together
        // with the view.
        if (listener != null) {
            listener = null;
            unregisterPageListener();
        }
        super.onDestroyView();
    }

    @Override
    public String getTitle(Resources res) {
        // Uses the companion's name when a companion is set, otherwise a string resource.
        if (Companions.getCompanion() != null) {
            return Companions.getCompanion().getHappy_hours_name();
        } else {
            return getLifecycleActivity().getString(R.string.hh_special);
        }
    }


    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get menu, home and profile buttons; others get only home.
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        } else {
            return new int[]{R.id.fab_home_id};
        }
    }

    @Override
    public void refresh() {
        if (!blockClick) {
            showNavBarButton();
        }
    }

    @Override
    public boolean showMenuButton() {
        // The menu button shows only when no non-null list was passed in, so the fragment is
        // loading its own data.
        return getArguments() == null || !getArguments().containsKey("happy_entities") || getArguments().get("happy_entities") == null;
    }

    @Override
    public boolean onBack() {
        // Always returns false; dismissing the bubble does not change that.
        if (bubble != null && bubble.isShowing()) {
            bubble.dismiss();
        }

        return false;
    }

    @Override
    public int[] getExtraTextButtonIds() {
        // When blocked, neither text button is added; otherwise the ids pair by position with the
        // labels below, which onClick later swaps.
        if (blockMenuButton) return new int[]{};
        return new int[]{R.id.nearby_hh_icon, R.id.filter_hh_icon};
    }

    @Override
    public int[] getExtraTextButtonText() {
        return new int[]{R.string.sorted_by_time, R.string.All};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("happy_entities")) {
                happyHours = (ArrayList<HappyHourEntity>) getArguments().getSerializable("happy_entities");
            }

            // Set only when the key exists; otherwise the field stays false.
            if (getArguments().containsKey("block_menu_button")) {
                blockMenuButton = 1 == getArguments().getInt("block_menu_button", 0);
            }

            // An empty preset list leaves blockClick false and still causes a fetch below.
            blockClick = happyHours != null && happyHours.size() > 0;
        }

        // With no usable list, all happy hours are requested; the result arrives in
        // responseHappyHours.
        if (happyHours == null || happyHours.size() <= 0) {
            WSHappyHours ws = new WSHappyHours(getLifecycleActivity(), this);
            ws.async(FragmentHelper.getNewProgress(this));
        }
        forceMenuNavbarIcon = true;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.happy_hour_fragment, container, false);
        FragmentHelper.analytic(this, "happy.hours.screen");

        headerView = root.findViewById(R.id.hh_header);

        list = root.findViewById(R.id.hh_list);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        adapter = new HappyHoursAdapter(inflater, new ArrayList<HappyHoursAdapter.HappyHourListItem>(), this);
        list.setAdapter(adapter);


        headerView.setOnCheckedChangeListener(this);
        // The header decides the initial day; the instanceof check keeps a non-RadioButton match
        // from being cast.
        selectedDay = headerView.getSelectedDate();
        if (root.findViewById(selectedDay) instanceof RadioButton) {
            RadioButton button = root.findViewById(selectedDay);
            button.setChecked(true);
        }
        no_content = root.findViewById(R.id.hh_no_happy_hours);
        // A preset list is filtered right away on the UI thread; fetched data goes through
        // FilterHHList instead.
        if (happyHours != null) {
            ArrayList<HappyHoursAdapter.HappyHourListItem> adapted = filterList(selectedDay, happyHours);
            adapter.animateTo(adapted);
        }

        // firstActiveItemIndex was just set by that filterList call, so the list opens at the
        // first running happy hour.
        if (firstActiveItemIndex >= 0) {
            list.scrollToPosition(firstActiveItemIndex);
        }

        // Registered once; onDestroyView clears listener and unregisters, so a recreated view
        // registers it again.
        if (listener == null) {
            listener = new SlidingLayout.OnPanelStateListener() {
                @Override
                public void onOpen() {
                    if (bubble != null && bubble.isShowing()) {
                        bubble.dismiss();
                    }
                }

                @Override
                public void onClose() {

                }
            };
            registerPageListener(listener);
        }


        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!blockClick) {
            showNavBarButton();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stored before the task starts because filterList reads selectedDay when it runs.
        selectedDay = checkedId;
        if (adapter != null) {
            // The nearby list is used while that mode is on. If the nearby response has not
            // arrived yet, the full list is used instead.
            new FilterHHList(null).execute(showHappy10 && happy10Hours != null ? happy10Hours : happyHours);
            if (list != null && list.getLayoutManager() != null)
                list.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            // Leaves only-active mode just like the second branch of the filter toggle, but also
            // shows the clock button again and hides this text.
            case R.id.done_text:
                showOnlyActive = false;
                headerView.setVisibility(View.VISIBLE);
                new FilterHHList(null).execute(showHappy10 && happy10Hours != null ? happy10Hours : happyHours);
                if (list != null && list.getLayoutManager() != null)
                    list.smoothScrollToPosition(0);
                if (clockBtn != null) {
                    clockBtn.setVisibility(View.VISIBLE);
                }

                v.setVisibility(View.GONE);

                break;
            case R.id.filter_hh_icon:
                LLog.INSTANCE.e("filter_hh_icon", "filter_hh_icon");
                LLog.INSTANCE.e("instance", v.getClass() + "");

                // Turning only-active mode on hides the day header because filterList ignores the
                // selected day in that mode.
                if (!showOnlyActive) {
                    showOnlyActive = true;
                    headerView.setVisibility(View.GONE);
                    if (adapter != null) {
                        new FilterHHList(null).execute(showHappy10 && happy10Hours != null ? happy10Hours : happyHours);
                        if (list != null && list.getLayoutManager() != null)
                            list.smoothScrollToPosition(0);
                    }

                    // A missing label view makes findViewById return null; the exception is
                    // swallowed and the label stays as it was.
                    try {
                        AppCompatTextView extraText = v.findViewById(R.id.filter_hh_icon_text);
                        extraText.setText(getLifecycleActivity().getString(R.string.current_active));
                    } catch (Exception ignored) {
                    }
                } else {
                    showOnlyActive = false;
                    headerView.setVisibility(View.VISIBLE);
                    new FilterHHList(null).execute(showHappy10 && happy10Hours != null ? happy10Hours : happyHours);
                    if (list != null && list.getLayoutManager() != null)
                        list.smoothScrollToPosition(0);

                    try {
                        AppCompatTextView extraText = v.findViewById(R.id.filter_hh_icon_text);
                        extraText.setText(getLifecycleActivity().getString(R.string.All));
                    } catch (Exception ignored) {
                    }
                }

                // The button's selected state follows showOnlyActive, so the next tap takes the
                // other branch.
                v.setSelected(showOnlyActive);
                if (bubble != null && bubble.isShowing()) {
                    bubble.dismiss();
                }
                if (extrabuttonContainer instanceof NavbarButtons) {
                    ((NavbarButtons) extrabuttonContainer).collapse();
                }
                break;

            case R.id.nearby_hh_icon:
                // The selection is flipped first, and the label and mode below follow the new
                // state.
                Location loc = getLocation();
                v.setSelected(!v.isSelected());
                try {
                    AppCompatTextView extraText = v.findViewById(R.id.nearby_hh_icon_text);
                    extraText.setText(v.isSelected() ? getLifecycleActivity().getString(R.string.sort_distance) : getLifecycleActivity().getString(R.string.sorted_by_time));
                } catch (Exception ignored) {
                }


                // With no location, nearby mode is still turned on but nothing is requested or
                // refiltered; later refilters use happyHours while happy10Hours is null.
                if (v.isSelected()) {
                    showHappy10 = true;
                    if (loc != null) {
                        WSHappyHours ws = new WSHappyHours(getContext(), loc.getLongitude(), loc.getLatitude(), this);
                        ws.async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    // Turning nearby mode off always refilters the full list.
                    showHappy10 = false;
                    new FilterHHList(null).execute(happyHours);
                }


                if (bubble != null && bubble.isShowing()) {
                    bubble.dismiss();
                }

                break;
        }
    }


    /**
     * Filters on a worker thread and applies the result to the adapter on the UI thread; the
     * optional progress view is shown at the start and hidden when done.
     */
    private class FilterHHList extends AsyncTask<ArrayList<HappyHourEntity>, Void, ArrayList<HappyHoursAdapter.HappyHourListItem>> {
        View progress;

        public FilterHHList(View progress) {
            this.progress = progress;
        }

        @Override
        protected final ArrayList<HappyHoursAdapter.HappyHourListItem> doInBackground(ArrayList<HappyHourEntity>... integers) {
            publishProgress();
            ArrayList<HappyHoursAdapter.HappyHourListItem> item = new ArrayList<>();
            if (integers != null && integers.length > 0) {
                for (ArrayList<HappyHourEntity> list : integers) {
                    if (list != null) {
                        ArrayList<HappyHoursAdapter.HappyHourListItem> filtered = filterList(selectedDay, list);
                        if (filtered != null)
                            item.addAll(filtered);
                    }
                }
            }
            return item;
        }

        @Override
        protected void onPostExecute(ArrayList<HappyHoursAdapter.HappyHourListItem> aLong) {
            super.onPostExecute(aLong);
            if (aLong != null && progress != null) {
                progress.setVisibility(View.GONE);
            }
            if (adapter != null) {
                // Scrolls after the new rows are applied so the index refers to the sorted rows
                // just shown.
                adapter.animateTo(aLong);
                if (list != null && firstActiveItemIndex >= 0) {
                    list.scrollToPosition(firstActiveItemIndex);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            if (progress != null) {
                if (progress.getVisibility() == View.GONE) {
                    progress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds one row for each (entity, day entry) pair that matches the current mode. Rows are
     * sorted, the first active row is found, and the empty view is toggled. Returns null for null
     * or empty input; the empty view is not touched in that case.
     */
    private ArrayList<HappyHoursAdapter.HappyHourListItem> filterList(int date, ArrayList<HappyHourEntity> data) {
        firstActiveItemIndex = -1;
        if (data == null || data.size() == 0) return null;
        String day = getSelectedDayValue(date);
        ArrayList<HappyHoursAdapter.HappyHourListItem> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            HappyHourEntity entity = data.get(i);
            if (entity.getDays_of_week() != null && entity.getDays_of_week().size() > 0) {
                for (int k = 0; k < entity.getDays_of_week().size(); k++) {
                    DayOfWeekRealmObject dayObject = entity.getDays_of_week().get(k);
                    if (showOnlyActive) {
                        int select_day = dayToNumber(dayObject.getDay());
                        Calendar today = Calendar.getInstance();
                        today.setTimeInMillis(System.currentTimeMillis());
                        // Milliseconds since midnight, minutes precision; e.g. 17:30 gives
                        // (17*3600 + 30*60)*1000 = 63,000,000, the same scale the start and end
                        // times are compared in.
                        long nowMillisOfDay = (today.get(Calendar.HOUR_OF_DAY) * 60 * 60 + today.get(Calendar.MINUTE) * 60L) * 1000L;
                        HappyHoursAdapter.HappyHourListItem itemTmp = new HappyHoursAdapter.HappyHourListItem(entity.getId(), dayObject.getStart_time(), dayObject.getEnd_time(), dayObject.getHappy_hour_text(),
                                entity.getShort_name(), entity.getFeature(), entity.getFeature(), entity.isLimited_features(), dayObject.getDay(), result.size(), entity.isSponsored(), entity.getDistance(), showHappy10);
                        // Keeps a row only if its day is today and it is running now, or its
                        // window wraps past midnight (start > end) and has already started; e.g.
                        // 22:00 to 02:00 at 23:00 gives start 79,200,000 < now 82,800,000, so it
                        // is kept.
                        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == select_day &&
                                ((itemTmp.getStart_time() < nowMillisOfDay && nowMillisOfDay < itemTmp.getEnd_time()) ||
                                        (itemTmp.getStart_time() > itemTmp.getEnd_time() && itemTmp.getStart_time() < nowMillisOfDay))) {
                            result.add(itemTmp);
                        }
                    } else if (dayObject.getDay().toLowerCase().equals(day.toLowerCase())) {
                        HappyHoursAdapter.HappyHourListItem item = new HappyHoursAdapter.HappyHourListItem(entity.getId(), dayObject.getStart_time(), dayObject.getEnd_time(), dayObject.getHappy_hour_text(),
                                entity.getShort_name(), entity.getFeature(), entity.getThumb(), entity.isLimited_features(), dayObject.getDay(), result.size(), entity.isSponsored(), entity.getDistance(), showHappy10);
                        result.add(item);
                    }
                }
            }
        }
        // Sorting uses the item's own ordering, so findFirstActive must run after it for the index
        // to match the shown rows. showNoContent hops to the UI thread because this may run in the
        // background.
        if (result.size() > 0) {
            Collections.sort(result);
            findFirstActive(result);
            showNoContent(false);
        } else
            showNoContent(true);

        return result;
    }

    /**
     * Only the first match counts, because findActive is false once firstActiveItemIndex is set
     * and filterList reset it to -1.
     */
    private int findFirstActive(ArrayList<HappyHoursAdapter.HappyHourListItem> result) {
        for (int i = 0; i < result.size(); i++) {
            HappyHoursAdapter.HappyHourListItem item = result.get(i);
            if (findActive(item)) {
                firstActiveItemIndex = i;
                return firstActiveItemIndex;
            }
        }
        firstActiveItemIndex = -1;
        return firstActiveItemIndex;
    }

    private boolean findActive(HappyHoursAdapter.HappyHourListItem item) {
        Calendar today = Calendar.getInstance();
        long start = (today.get(Calendar.HOUR_OF_DAY) * 60 * 60 + today.get(Calendar.MINUTE) * 60L) * 1000L;
        // Same time-window test as only-active mode in filterList, without the day check; clock
        // time only, no seconds.
        return firstActiveItemIndex < 0 && ((item.getStart_time() < start && start < item.getEnd_time()) || (item.getStart_time() > item.getEnd_time() && item.getStart_time() < start));
    }

    /**
     * Maps a day name, ignoring case, to a Calendar day constant (SUNDAY 1 to SATURDAY 7).
     */
    private int dayToNumber(String day) {
        if (day.equalsIgnoreCase("Sunday"))
            return Calendar.SUNDAY;
        else if (day.equalsIgnoreCase("monday"))
            return Calendar.MONDAY;
        else if (day.equalsIgnoreCase("Tuesday"))
            return Calendar.TUESDAY;
        else if (day.equalsIgnoreCase("Wednesday"))
            return Calendar.WEDNESDAY;
        else if (day.equalsIgnoreCase("Thursday"))
            return Calendar.THURSDAY;
        else if (day.equalsIgnoreCase("Friday"))
            return Calendar.FRIDAY;
        else if (day.equalsIgnoreCase("Saturday"))
            return Calendar.SATURDAY;
        // 0 never equals Calendar.DAY_OF_WEEK, so entries with an unknown day name never pass the
        // only-active filter.
        return 0;
    }

    private void showNoContent(final boolean show) {
        // Does nothing before createContentView has set the views or after the fragment is
        // detached.
        if (getLifecycleActivity() == null || no_content == null || list == null) return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    no_content.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                } else {
                    no_content.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showNavBarButton() {
        // The clock button and the done text are shown exclusively, chosen by showOnlyActive.
        clockBtn = findExtraNavbarButton(R.id.filter_hh_icon);
        allText = (TextView) findExtraNavbarButton(R.id.done_text);
        if (clockBtn != null) {
            clockBtn.setVisibility(showOnlyActive ? View.GONE : View.VISIBLE);
        }
        if (allText != null) {
            allText.setVisibility(showOnlyActive ? View.VISIBLE : View.GONE);
        }
    }


    private String getSelectedDayValue(int date) {
        switch (date) {
            case R.id.hh_monday:
                return days[0];
            case R.id.hh_tuesday:
                return days[1];
            case R.id.hh_wednesday:
                return days[2];
            case R.id.hh_thursday:
                return days[3];
            case R.id.hh_friday:
                return days[4];
            case R.id.hh_saturday:
                return days[5];
            case R.id.hh_sunday:
                return days[6];
            case R.id.hh_only_active:
                // Day names are compared with this value only outside only-active mode, so it
                // matches only a day entry with that exact text.
                return onlyActive;
        }
        return days[0];
    }

    @Override
    public void itemClick(HappyHoursAdapter.HappyHourListItem item) {
        // Preset lists (blockClick) are view-only; rows do not open a page.
        if (item != null && !blockClick) {
            DreamEntity dream = item.getDreamFromItem();
            // Companions.getCompanion() is null-checked here as in getTitle.
            if (dream.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }
        }
    }

    @Override
    public void linkClick(String item) {
        if (getLifecycleActivity() != null) {
            // Opens the link with any app that handles ACTION_VIEW; with no such app the tap is
            // silently ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(item));
            try {
                getLifecycleActivity().startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

            }
        }
    }

    @Override
    public void responseHappyHours(final ArrayList<HappyHourEntity> happyHourEntities) {
        if (getLifecycleActivity() != null) {
            // Posted to the UI thread because the AsyncTask must be started from there; a null
            // response updates the field but starts no filter.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    happyHours = happyHourEntities;
                    if (happyHours != null)
                        new FilterHHList(getProgress()).execute(happyHours);
                }
            });
        }
    }

    @Override
    public void responseNearbyHappyHours(final ArrayList<HappyHourEntity> response) {

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                LLog.INSTANCE.e("hh", response.size() + " " + response.toString());
                // The response is stored in happy10Hours in the same expression that starts the
                // filter, so later day changes reuse it.
                new FilterHHList(FragmentHelper.getProgress(HappyHoursFragment.this)).execute(happy10Hours = response);
            });
        }
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return null;
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    /**
     * Errors are ignored; the current list stays as it is.
     */
    @Override
    public void responseError() {
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }
}
