/*
 * Builds a screen of opening-hours rows for one stored dream entity by adding views in code to a
 * LinearLayout placeholder inflated from hours_fragment. newInstance stores only the entity id,
 * onCreate reloads the entity through RealmManager, and createContentView then calls each section
 * builder whose data is present. Sections therefore appear in call order: open status, standard
 * weekly hours, special dates, seasonal hours, expected length of stay and free-form hours text.
 * The weekly, special and seasonal row builders share two UTC formatters that createContentView
 * creates before any builder runs. The fragment also implements TranslateDescriptionObject,
 * holding the translate state that TranslateButton reads and writes for the hours text.
 */
package com.melrorel.fragment.dream;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.TypefaceHelper;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

public class DreamHoursFragment extends BaseFragment implements TranslateDescriptionObject {

    /**
     * Puts only the entity id into the arguments, under the key "dream_entity_id" that onCreate
     * reads back. The entity itself is reloaded from RealmManager rather than carried in the
     * Bundle.
     */
    public static DreamHoursFragment newInstance(DreamEntity dreamEntity) {
        Bundle args = new Bundle();
        args.putInt("dream_entity_id", dreamEntity.getId());

        DreamHoursFragment fragment = new DreamHoursFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        // The resources parameter is ignored; the title string is read through the hosting
        // activity's resources instead.
        return getLifecycleActivity().getResources().getString(R.string.hours);
    }



    /**
     * Root of the inflated layout, kept so createContentView can return it after every section has
     * been added.
     */
    private View view;
    /**
     * Container for every view this fragment creates. Rows are appended in the order the builders
     * run and are never removed.
     */
    private LinearLayout holder;

    /** Translate menu data*/
    private boolean translatedDesc = false;
    /**
     * Translated text stored through setTranslatedDesc(String) for the translate button. It starts
     * empty, and selectedLanguage starts as English.
     */
    private String translatedDescription = "";
    private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.English;
    /** Translate menu data*/

    private SimpleDateFormat spD;
    /**
     * Both formatters are set to UTC in createContentView. A stored value such as 32400000 ms
     * therefore formats as "09:00 AM" whatever the device time zone is.
     */
    private SimpleDateFormat sp;


    /**
     * Kept as a field so the translate callback in addHoursText can replace its text after the
     * view has been built.
     */
    private TextView hours_text;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no container layout params apply to the root view.
        view = inflater.inflate(R.layout.hours_fragment, null);
        FragmentHelper.analytic(this, "dream.hours.screen");
        holder = (LinearLayout) view.findViewById(R.id.placeholder);

        // The formatters must exist before the builders below run, because addNormalDays,
        // addSpecialDays and seasonalDays all format times with them.
        sp = new SimpleDateFormat( "hh:mm a");
        sp.setTimeZone(TimeZone.getTimeZone("UTC"));
        spD = new SimpleDateFormat("MMM dd, yyyy");
        spD.setTimeZone(TimeZone.getTimeZone("UTC"));

        // dream_entity is null when there were no arguments or the lookup found nothing. In that
        // case the screen stays empty apart from the inflated layout.
        if(dream_entity != null) {

            if(dream_entity.getDetailed_fields()!=null)
                addOpenStatus();

            // Each guard checks its own list for null and emptiness before the builder runs.
            // addNormalDays itself makes no such check.
            if(dream_entity.getDetailed_fields()!=null&&dream_entity.getDetailed_fields().getDays_of_week()!=null&& dream_entity.getDetailed_fields().getDays_of_week().size()>0)
                addNormalDays();


            if(dream_entity.getDetailed_fields()!=null&&dream_entity.getDetailed_fields().getSpecial_days()!=null&& dream_entity.getDetailed_fields().getSpecial_days().size()>0)
                addSpecialDays();

            // Unlike the other guards, this one does not test for an empty list. seasonalDays
            // returns early itself when the list holds no seasons.
            if(dream_entity.getDetailed_fields()!=null&&dream_entity.getDetailed_fields().getSeasonalHoursRealmObjects()!=null)
                seasonalDays();


            // Length of stay and hours text are added only for non-empty strings, so an empty
            // value produces no row at all.
            if(dream_entity.getExpected_length_stay()!=null&& dream_entity.getExpected_length_stay().length()>0)
                addExpectedLengthOfStay();

            if(dream_entity.getHours()!=null && dream_entity.getHours().length()>0)
                addHoursText();
        }

        return view;
    }


    /**
     * Loaded in onCreate and read by every builder and by getDescription. It stays null if the
     * fragment was created without arguments.
     */
    private DreamEntity dream_entity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default value of getInt is 0, so arguments without the key look up id 0.
            dream_entity = RealmManager.getSingleObject(getArguments().getInt("dream_entity_id"), DreamEntity.class);
        }
    }


    /**
     * Shows the entity's hours string parsed as HTML, followed by a centred, underlined, bold
     * translate button placed under it.
     */
    void addHoursText(){
        hours_text = new TextView(getLifecycleActivity());
        hours_text.setTextColor(getLifecycleActivity().getResources().getColor(R.color.black));
        hours_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        hours_text.setPadding(0, 10,0,0);


        hours_text.setText(Html.fromHtml(dream_entity.getHours()));
        holder.addView(hours_text);


        TranslateButton translate_btn = new TranslateButton(getLifecycleActivity());
        translate_btn.setTextColor(getFirstColor());
        translate_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        translate_btn.setPadding(0,0,0, 10);

        translate_btn.setText(getString(R.string.t_translate));
        translate_btn.setPaintFlags(translate_btn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        translate_btn.setTypefaceName(TypefaceHelper.TypefaceName.tf_bold);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        holder.addView(translate_btn, params);


        // initValue receives this fragment as the TranslateDescriptionObject, which supplies
        // getDescription and the stored translate state. Each new description is converted to HTML
        // and written into hours_text.
        translate_btn.initValue(this, (translate_btn1, newDescription) -> {
            safeSetTextInTextHolder(hours_text, convertToHTML(newDescription).toString());
        });
    }





    //-------------------------------
    //Translated Description
    //-------------------------------
    @Override
    public boolean isTranslatedDesc() {
        // These accessors only store and return the translate state that TranslateButton works
        // with. The fragment itself does nothing else with them.
        return translatedDesc;
    }
    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        this.translatedDesc = translatedDesc;
    }
    @Override
    public void setTranslatedDesc(String translatedDescription) {
        this.translatedDescription = translatedDescription;
    }
    @Override
    public String getTranslatedDesc() {
        return translatedDescription;
    }
    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }
    //-------------------------------
    //Translated Description
    //-------------------------------
    @Override
    public String getTrailDesc() {
        // No trail text exists on this screen, so both trail getters return null.
        return null;
    }

    @Override
    public String getDescription() {
        // Returns the raw hours string that addHoursText shows, or an empty string when no entity
        // was loaded.
        return dream_entity != null ? dream_entity.getHours() : "";
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }




    /**
     * Chooses one status line, checked in order: permanently closed, then temporarily closed,
     * otherwise the text DreamHelper.addText builds from today's entry in days_of_week. It adds a
     * bold red 25sp line only when the result is non-empty.
     */
    private void addOpenStatus(){

        String str = null;

        ArrayList<HourRealmObject> hourRealmObjects = dream_entity.getDetailed_fields().getDays_of_week();

        if(dream_entity.getDetailed_fields().isPermanentyl_closed())
            str = getContext().getString(R.string.perma_close);
        else  if(dream_entity.getDetailed_fields().isTemporarily_closed())
            str = getContext().getString(R.string.temp_close);

        else if (hourRealmObjects != null) {
            // The current day comes from the device's default time zone, with Sunday = 1 through
            // Saturday = 7 as Calendar defines it.
            Calendar calendar = Calendar.getInstance();
            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

            for (HourRealmObject hourRealmObject : hourRealmObjects) {
                // Null entries in the list are skipped, and only the first entry whose day matches
                // today is used.
                if(hourRealmObject == null)
                    continue;

                int temp_day = DreamHelper.dayToNumber(hourRealmObject.getDay());
                if(temp_day == day_of_week) {
                    str =  DreamHelper.addText(hourRealmObject.getStart_time(), hourRealmObject.getEnd_time(), calendar.getTimeInMillis());
                    break;
                }
            }
        }
        // Falls back to the closed text when no status was found, the entity's opened check is
        // false and days_of_week is non-empty. For example, a list without an entry for today
        // yields closed_str.
        if((str == null || str.length() == 0) && !dream_entity.isOpenedCheck() && dream_entity.getDetailed_fields().getDays_of_week() != null && dream_entity.getDetailed_fields().getDays_of_week().size() > 0) {
            str = getContext().getString(R.string.closed_str);
        }

        if(str != null && str.length() > 0){
            TypefacedTextView tv = new TypefacedTextView(getLifecycleActivity());
            tv.setTextColor( ContextCompat.getColor(getLifecycleActivity(), R.color.info_red));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            tv.setText(str);
            tv.setTypeface(null, Typeface.BOLD);

            holder.addView(tv);
        }
    }


    /**
     * Adds a "Standard Hours" title and then one row per weekly entry, showing the day name on the
     * left and the hours on the right. Today's row is bolded through boldIfToday.
     */
    private void addNormalDays(){
        ArrayList<HourRealmObject> hourRealmObjects = dream_entity.getDetailed_fields().getDays_of_week();

        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences( "tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        // The list is sorted in place only when the "setDayOfWeek" preference exists. Otherwise
        // the stored order is kept.
        if(sharedPreferences.contains("setDayOfWeek")) {
            int day_of_week = sharedPreferences.getInt("setDayOfWeek", 0);
            Collections.sort(hourRealmObjects, (o1, o2) -> {
                int o1_day = dayToNumber(o1.getDay());
                int o2_day = dayToNumber(o2.getDay());
                // For a non-zero preference value, Sunday (1) is remapped to 10 so that it sorts
                // after Saturday (7). Names that dayToNumber does not recognise map to 0 and sort
                // first.
                if(day_of_week != 0){
                    //put sunday as last day of week
                    if (o1_day == 1)
                        o1_day = 10;
                    if (o2_day == 1)
                        o2_day = 10;
                }

                // Entries for the same day are ordered by ascending start time. For example,
                // Monday 32400000 comes before Monday 50400000.
                if (o1_day == o2_day) {
                    long o1_time = o1.getStart_time();
                    long o2_time = o2.getStart_time();

                    if (o1_time == o2_time)
                        return 0;

                     else if (o1_time > o2_time)
                        return 1;
                     else
                        return -1;
                }

                else if (o1_day > o2_day)
                    return 1;
                else
                    return -1;
            });
        }




        TextView tv = new TextView(getLifecycleActivity());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setPadding(0, 10, 0, 10);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTypeface(null, Typeface.BOLD);

        tv.setText("Standard Hours");
        holder.addView(tv);
        for(int a = 0; a < hourRealmObjects.size();a++) {

            LinearLayout horizontal_layout  = new LinearLayout(getLifecycleActivity());
            horizontal_layout.setOrientation(LinearLayout.HORIZONTAL);
            // The 5 dp vertical padding is converted to pixels, whereas the special and seasonal
            // rows pass a raw 20.
            horizontal_layout.setPadding(0, convertDpToPx(5.0f), 0, convertDpToPx(5.0f));


            // Weight 1.0 lets the hours column take all of the width the day name leaves, so its
            // right gravity pushes the text to the edge.
            LinearLayout.LayoutParams hollow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);


            TypefacedTextView tv_first = new TypefacedTextView(getLifecycleActivity());
            tv_first.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.black));
            tv_first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_first.setText(hourRealmObjects.get(a).getDay());



            TypefacedTextView tv_second = new TypefacedTextView(getLifecycleActivity());
            tv_second.setMaxLines(2);
            // When Target.isNewZealand() is true, the hours text is drawn in white instead of
            // black.
            if (Target.isNewZealand()) {
                tv_second.setTextColor( Color.WHITE);
            } else {
                tv_second.setTextColor( ContextCompat.getColor(getLifecycleActivity(), R.color.black));
            }
            tv_second.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_second.setGravity(Gravity.RIGHT);

            if (!hourRealmObjects.get(a).isClosed()) {
                // Weekly rows count as open all day when the start is 0 and the end is a multiple
                // of 86340, which includes 0. For example, start 0 with end 86340 shows
                // open_all_day, while start 0 with end 86400000 falls through to a time range.
                if (hourRealmObjects.get(a).getStart_time() == 0 && (hourRealmObjects.get(a).getEnd_time() % 86340) == 0) {
                    tv_second.setText(getLifecycleActivity().getResources().getString(R.string.open_all_day));
                } else {
                    tv_second.setText(sp.format(new Date(hourRealmObjects.get(a).getStart_time())) + " - " + sp.format(new Date(hourRealmObjects.get(a).getEnd_time())));
                }
            } else
                tv_second.setText(getLifecycleActivity().getResources().getString(R.string.close));

            // Runs after the row's texts are set, so bolding changes only the typeface of the two
            // finished views.
            boldIfToday(tv_first,tv_second,hourRealmObjects.get(a).getDay(),hourRealmObjects.get(a).getStart_time(),hourRealmObjects.get(a).getEnd_time());

            horizontal_layout.addView(tv_first);
            horizontal_layout.addView(tv_second, hollow);

            holder.addView(horizontal_layout);
        }
    }


    /**
     * Adds one bold 18sp row with the expected-length label on the left and the entity's value
     * right-aligned through END gravity and weight 1.0.
     */
    private void addExpectedLengthOfStay(){
        LinearLayout horizontal_layout  = new LinearLayout(getLifecycleActivity());
        horizontal_layout.setOrientation(LinearLayout.HORIZONTAL);
        horizontal_layout.setPadding(0, 40, 0, 40);

        LinearLayout.LayoutParams hollow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);



        TypefacedTextView tv_first = new TypefacedTextView(getLifecycleActivity());
        tv_first.setTextColor( getLifecycleActivity().getResources().getColor(R.color.black));
        tv_first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_first.setTypeface(null, Typeface.BOLD);
        tv_first.setText(getLifecycleActivity().getResources().getString(R.string.expected_length));



        TypefacedTextView tv_second = new TypefacedTextView(getLifecycleActivity());
        tv_second.setMaxLines(2);
        if (Target.isNewZealand()) {
            tv_second.setTextColor( Color.WHITE);
        } else {
            tv_second.setTextColor( getLifecycleActivity().getResources().getColor(R.color.black));
        }
        tv_second.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_second.setGravity(Gravity.END);
        tv_second.setTypeface(null, Typeface.BOLD);
        tv_second.setText(dream_entity.getExpected_length_stay());


        horizontal_layout.addView(tv_first);
        horizontal_layout.addView(tv_second, hollow);

        holder.addView(horizontal_layout);

    }



    /**
     * Bolds both texts only when the row's day is today and the current time lies strictly between
     * the row's start and end. Start and end are read as UTC seconds-of-day, while now is read in
     * the device zone.
     */
    private void boldIfToday(TypefacedTextView tv_first,TypefacedTextView tv_second, String day, long start_time,long end_time){
       // Returns without change on null views or a null day, which also keeps dayToNumber from
       // receiving null.
       if(tv_first == null || tv_second == null || day == null)
           return;
        int days_of_day = dayToNumber(day);
        Calendar calendar = Calendar.getInstance();

        Calendar calendar_from_utc = Calendar.getInstance();
        calendar_from_utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar_from_utc.setTimeInMillis(start_time);

         Calendar calendar_to_utc = Calendar.getInstance();
        calendar_to_utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar_to_utc.setTimeInMillis(end_time);

        // Converts a time to seconds since midnight. For example, 09:00 UTC gives 9*3600 = 32400,
        // and 17:00 gives 61200.
        int start = calendar_from_utc.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        start += calendar_from_utc.get(Calendar.MINUTE) * 60;
        start += calendar_from_utc.get(Calendar.SECOND);

        int end = calendar_to_utc.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        end += calendar_to_utc.get(Calendar.MINUTE) * 60;
        end += calendar_to_utc.get(Calendar.SECOND);

        // Now in local time, for example 12:30:00 gives 45000. With the 09:00–17:00 example above,
        // 32400 < 45000 < 61200, so the row is bolded.
        int start_of_sellected_day = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        start_of_sellected_day += calendar.get(Calendar.MINUTE) * 60;
        start_of_sellected_day += calendar.get(Calendar.SECOND);

        // Because betweenTime is exclusive, a row whose end is earlier than its start is never
        // bolded. Neither is a row whose start and end are both 0.
        if(days_of_day == calendar.get(Calendar.DAY_OF_WEEK) && betweenTime(start_of_sellected_day,start,end)){
            tv_first.setTypefaceName(TypefaceHelper.TypefaceName.tf_bold);
            tv_second.setTypefaceName(TypefaceHelper.TypefaceName.tf_bold);
        }



    }

    /**
     * Case-insensitive match to Calendar's DAY_OF_WEEK numbering, with Sunday = 1 through Saturday
     * = 7. Any other text returns 0, which matches no real weekday.
     */
    private int dayToNumber(String day){
        if(day.equalsIgnoreCase("Sunday"))
            return 1;
        if(day.equalsIgnoreCase("monday"))
            return 2;
        if(day.equalsIgnoreCase("Tuesday"))
            return 3;
        if(day.equalsIgnoreCase("Wednesday"))
            return 4;
        if(day.equalsIgnoreCase("Thursday"))
            return 5;
        if(day.equalsIgnoreCase("Friday"))
            return 6;
        if(day.equalsIgnoreCase("Saturday"))
            return 7;
        return 0;
    }

    /**
     * month_num is 1-based. A value of 1 reads index 0, the first month name for the default
     * locale.
     */
    private String monthToString(int month_num){
        return new DateFormatSymbols().getMonths()[month_num-1];
    }

    /**
     * Gives short month labels for the season headers, for example "September" becomes "Sep".
     */
    private String shortMonth(int month_num){
        String name = monthToString(month_num);
        return name.substring(0, Math.min(3, name.length()));
    }

    /**
     * Adds a special-dates title and then one row per special day, showing a date or date range on
     * the left and that day's hours on the right.
     */
    private void  addSpecialDays(){
        ArrayList<HourRealmObject> hourRealmObjects = dream_entity.getDetailed_fields().getSpecial_days();

        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences( "tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        // Sorted with the same weekday-then-start-time comparator as addNormalDays, and only when
        // the "setDayOfWeek" preference exists.
        if(sharedPreferences.contains("setDayOfWeek")) {
            int day_of_week = sharedPreferences.getInt("setDayOfWeek", 0);
            Collections.sort(hourRealmObjects, (o1, o2) -> {
                int o1_day = dayToNumber(o1.getDay());
                int o2_day = dayToNumber(o2.getDay());
                if(day_of_week != 0){
                    //put sunday as last day of week
                    if (o1_day == 1)
                        o1_day = 10;
                    if (o2_day == 1)
                        o2_day = 10;
                }

                if (o1_day == o2_day) {
                    long o1_time = o1.getStart_time();
                    long o2_time = o2.getStart_time();

                    if (o1_time == o2_time)
                        return 0;

                    else if (o1_time > o2_time)
                        return 1;
                    else
                        return -1;
                }

                else if (o1_day > o2_day)
                    return 1;
                else
                    return -1;
            });
        }


        // The title is skipped when there are no entries, so an empty list adds nothing to the
        // screen.
        if(hourRealmObjects == null || hourRealmObjects.size() <= 0){
            return;
        }
        TextView tv = new TextView(getLifecycleActivity());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setPadding(0, 10,0,10);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTypeface(null, Typeface.BOLD);

        tv.setText(getLifecycleActivity().getResources().getString(R.string.special_date));
        holder.addView(tv);

        for(int a = 0; a < hourRealmObjects.size();a++) {

            LinearLayout horizontal_layout  = new LinearLayout(getLifecycleActivity());
            horizontal_layout.setOrientation(LinearLayout.HORIZONTAL);
            horizontal_layout.setPadding(0, 20, 0, 20);




            LinearLayout.LayoutParams hollow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);



            TextView tv_first = new TextView(getLifecycleActivity());
            tv_first.setTextColor(getLifecycleActivity().getResources().getColor(R.color.black));
            tv_first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


            StringBuilder date_str = new StringBuilder();
            // Dates are formatted in UTC as "MMM dd, yyyy". The end date is appended only when it
            // differs, for example "Dec 24, 2020 - Dec 26, 2020", while equal dates show a single
            // date.
            date_str.append(spD.format(new Date(hourRealmObjects.get(a).getStart_date())));
            if(hourRealmObjects.get(a).getStart_date() != hourRealmObjects.get(a).getEnd_date())
              date_str.append(" - ").append(spD.format(new Date(hourRealmObjects.get(a).getEnd_date())));

            tv_first.setText(date_str.toString());

            TextView tv_second = new TextView(getLifecycleActivity());
            tv_second.setMaxLines(2);
            if (Target.isNewZealand()) {
                tv_second.setTextColor( Color.WHITE);
            } else {
                tv_second.setTextColor( getLifecycleActivity().getResources().getColor(R.color.black));
            }
            tv_second.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The hours text is right-aligned and vertically centred against the date text, which
            // may wrap.
            tv_second.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            if (!hourRealmObjects.get(a).isClosed()) {
                // Special-day rows use a different all-day rule from weekly rows. Both times must
                // be non-zero multiples of a day in milliseconds (86400000). For example, 86400000
                // and 172800000 show open all day, but a start of 0 falls through to a formatted time range.
                if (hourRealmObjects.get(a).getStart_time() != 0 && hourRealmObjects.get(a).getEnd_time() != 0 && hourRealmObjects.get(a).getStart_time() % 86400000L == 0 && hourRealmObjects.get(a).getEnd_time() % 86400000L == 0){
                    tv_second.setText(getLifecycleActivity().getResources().getString(R.string.open_all_day));
                }else{
                    tv_second.setText(sp.format(new Date(hourRealmObjects.get(a).getStart_time())) + " - " + sp.format(new Date(hourRealmObjects.get(a).getEnd_time())));
                }
            } else
                tv_second.setText(getLifecycleActivity().getResources().getString(R.string.close));


            horizontal_layout.addView(tv_first);
            horizontal_layout.addView(tv_second, hollow);

            holder.addView(horizontal_layout);
        }
    }

    /**
     * Adds one header per season, built from its start and end month and day, followed by one row
     * per weekday in that season. It reuses the special_date title string for the section heading.
     */
    private void seasonalDays() {
        ArrayList<SeasonalHoursRealmObject> hourRealmObjects = dream_entity.getDetailed_fields().getSeasonalHoursRealmObjects();

        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("setDayOfWeek")) {
            int day_of_week = sharedPreferences.getInt("setDayOfWeek", 0);
            // Each season's own days_of_week list is sorted separately, with the same comparator
            // and the same preference condition as the other sections.
            for (int a = 0; a < hourRealmObjects.size(); a++) {
                Collections.sort(hourRealmObjects.get(a).getDays_of_week(), (o1, o2) -> {
                    int o1_day = dayToNumber(o1.getDay());
                    int o2_day = dayToNumber(o2.getDay());
                    if (day_of_week != 0) {
                        //put sunday as last day of week
                        if (o1_day == 1)
                            o1_day = 10;
                        if (o2_day == 1)
                            o2_day = 10;
                    }

                    if (o1_day == o2_day) {
                        long o1_time = o1.getStart_time();
                        long o2_time = o2.getStart_time();

                        if (o1_time == o2_time)
                            return 0;

                        else if (o1_time > o2_time)
                            return 1;
                        else
                            return -1;
                    }

                    else if (o1_day > o2_day)
                        return 1;
                    else
                        return -1;
                });
            }
        }
        if (hourRealmObjects == null || hourRealmObjects.size() <= 0) {
            return;
        }

        TextView tv = new TextView(getLifecycleActivity());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setPadding(0, 10, 0, 10);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTypeface(null, Typeface.BOLD);
        tv.setText(getLifecycleActivity().getResources().getString(R.string.special_date));
        holder.addView(tv);

        for(int a = 0; a < hourRealmObjects.size();a++) {

            TextView seasonHeader = new TextView(getLifecycleActivity());
            seasonHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            seasonHeader.setPadding(0, 10, 0, 10);
            seasonHeader.setTextColor(getResources().getColor(R.color.black));
            seasonHeader.setTypeface(null, Typeface.BOLD);
            final int i = a;
             // Each month name is cut to at most its first three characters, so a name shorter
             // than three characters is shown whole.
             seasonHeader.setText(shortMonth(hourRealmObjects.get(i).getStart_month()) + " "+hourRealmObjects.get(i).getStart_month_day()+" - "+shortMonth(hourRealmObjects.get(i).getEnd_month()) + " "+hourRealmObjects.get(i).getEnd_mont_day());
            holder.addView(seasonHeader);

            // The inner loop adds this season's weekday rows under its header, before the next
            // season's header is added.
            for(int b = 0; b<hourRealmObjects.get(a).getDays_of_week().size();b++) {

                LinearLayout horizontal_layout  = new LinearLayout(getLifecycleActivity());
                horizontal_layout.setOrientation(LinearLayout.HORIZONTAL);
                horizontal_layout.setPadding(0, 20, 0, 20);




                LinearLayout.LayoutParams hollow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);



                TextView tv_first = new TextView(getLifecycleActivity());
                tv_first.setTextColor( getLifecycleActivity().getResources().getColor(R.color.black));
                tv_first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                // The leading "" makes this a string concatenation, so a null day is shown as the
                // text "null" rather than passed on as null.
                tv_first.setText(""+hourRealmObjects.get(a).getDays_of_week().get(b).getDay());

                TextView tv_second = new TextView(getLifecycleActivity());
                tv_second.setMaxLines(2);
                if (Target.isNewZealand()) {
                    tv_second.setTextColor( Color.WHITE);
                } else {
                    tv_second.setTextColor( getLifecycleActivity().getResources().getColor(R.color.black));
                }
                tv_second.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_second.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                if (!hourRealmObjects.get(a).getDays_of_week().get(b).isClosed()) {
                    // This uses the same all-day rule as special days (non-zero multiples of
                    // 86400000), not the weekly-row rule in addNormalDays.
                    if (hourRealmObjects.get(a).getDays_of_week().get(b).getStart_time() != 0 && hourRealmObjects.get(a).getDays_of_week().get(b).getEnd_time() != 0 && hourRealmObjects.get(a).getDays_of_week().get(b).getStart_time() % 86400000L == 0 && hourRealmObjects.get(a).getDays_of_week().get(b).getEnd_time() % 86400000L == 0){
                        tv_second.setText(getLifecycleActivity().getResources().getString(R.string.open_all_day));
                    }else{
                        tv_second.setText(sp.format(new Date(hourRealmObjects.get(a).getDays_of_week().get(b).getStart_time())) + " - " + sp.format(new Date(hourRealmObjects.get(a).getDays_of_week().get(b).getEnd_time())));
                    }
                } else
                    tv_second.setText(getLifecycleActivity().getResources().getString(R.string.close));


                horizontal_layout.addView(tv_first);
                horizontal_layout.addView(tv_second, hollow);

                holder.addView(horizontal_layout);
            }
        }
    }

    /**
     * Both bounds are exclusive. A test value equal to start or end returns false.
     */
    private boolean betweenTime(int test, int start, int end){
        return test > start  && test < end;
    }

    @Override
    public boolean showMenuButton() {
        // Tells the base fragment not to show a menu button on this screen.
        return false;
    }

}
