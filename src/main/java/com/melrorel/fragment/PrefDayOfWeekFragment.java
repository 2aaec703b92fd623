/*
 * Lets the user pick a day of the week in a RadioGroupWithBouncingCircle and stores it as an int
 * in shared preferences. When the view is created, a saved value preselects its button. Each later
 * change parses the checked button's string tag and commits it.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.melrorel.component.RadioGroupWithBouncingCircle;
import com.melrorel.mobile.R;

public class PrefDayOfWeekFragment extends Fragment {
    View content;

    private RadioGroupWithBouncingCircle radioGroup;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.pref_day, null);
        radioGroup = (RadioGroupWithBouncingCircle) content.findViewById(R.id.day_rg);
        preferences = getActivity().getSharedPreferences(
                "tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        if (preferences.contains("setDayOfWeek")) {
            int day = preferences.getInt("setDayOfWeek", 0);
            // A saved day d maps to child index d × 2 (3 gives child 6), so the buttons are
            // expected at even child positions. A null child leaves nothing checked, but the
            // circle is still moved.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(day * 2);
            if (radioButton != null)
                radioGroup.check(radioButton.getId());
            radioGroup.moveCircle();
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedRadioButton = group.findViewById(checkedId);
                SharedPreferences.Editor ed = preferences.edit();
                // Each button's tag must be a numeric string, and that number must fit the d × 2
                // mapping used to restore it. commit writes synchronously before the listener
                // returns.
                int day = Integer.parseInt((String) checkedRadioButton.getTag());
                ed.putInt("setDayOfWeek", day);
                ed.commit();

            }
        });
        return content;

    }

}
