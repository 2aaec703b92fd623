/*
 * Shows four radio groups (temperature, distance, day of week, roaming protection) and saves each
 * selection in one shared preferences file under its own integer key. For each group the saved
 * value is read first and used to check a button, and only then is a listener attached that writes
 * the chosen button's numeric tag back on every change. Restoring maps a saved value v to child
 * index v*2, so it lines up only when each button's tag equals half its position among the group's
 * children.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrorel.component.RadioGroupWithBouncingCircle;
import com.melrorel.mobile.R;

public class PrefGlobalSettingFragment extends Fragment {

    private View content;
    private RadioGroupWithBouncingCircle radioGroupDistance;
    private RadioGroupWithBouncingCircle radioGroupDay;
    private SharedPreferences preferences;
    private RadioGroupWithBouncingCircle radioGroupTemp;
    private RadioGroupWithBouncingCircle roamingProtection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.pref_global, null);
        radioGroupTemp = content.findViewById(R.id.temp_group);
        radioGroupDistance = content.findViewById(R.id.distance_group);

        // The other preference screens open this same file name, so settings saved here are
        // visible to them.
        preferences = getActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);

        // Without a saved key nothing is checked here and the layout's own default stays.
        if (preferences.contains("setWeather")) {
            int id = preferences.getInt("setWeather", 0);
            // Example: a saved 1 selects child 2 and a saved 0 selects child 0, so odd child
            // positions are never picked; an index past the last child gives null and nothing is
            // checked.
            RadioButton rb = (RadioButton) radioGroupTemp.getChildAt(id * 2);
            if (rb != null) {
                radioGroupTemp.check(rb.getId());
            }
            // moveCircle runs even when no button matched the saved value.
            radioGroupTemp.moveCircle();
        }
        // Attached after the restore, so the check above does not fire it and write the same value
        // straight back; Integer.parseInt throws if a button's tag is not a numeric string, and
        // apply writes asynchronously.
        radioGroupTemp.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            ed.putInt("setWeather", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
            ed.apply();
        });

        if (preferences.contains("setDistance")) {
            int id = preferences.getInt("setDistance", 0);
            RadioButton rb = (RadioButton) radioGroupDistance.getChildAt(id * 2);
            if (rb != null) {
                radioGroupDistance.check(rb.getId());
            }
            radioGroupDistance.moveCircle();
        }
        radioGroupDistance.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            ed.putInt("setDistance", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
            ed.apply();
        });

        // The day group is looked up later than the first two but follows the same read, check,
        // listen order under setDayOfWeek.
        radioGroupDay = content.findViewById(R.id.day_rg);

         if (preferences.contains("setDayOfWeek")) {
            int id = preferences.getInt("setDayOfWeek", 0);
            RadioButton rb = (RadioButton) radioGroupDay.getChildAt(id * 2);
            if (rb != null) {
                radioGroupDay.check(rb.getId());
            }
            radioGroupDay.moveCircle();
        }
        radioGroupDay.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            ed.putInt("setDayOfWeek", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
            ed.apply();
        });

        // Roaming protection uses the same pattern with roamingProtectionSettings as its key.
        roamingProtection = content.findViewById(R.id.roaming_protection);
        if (preferences.contains("roamingProtectionSettings")) {
            int id = preferences.getInt("roamingProtectionSettings", 0);
            RadioButton rb = (RadioButton) roamingProtection.getChildAt(id * 2);
            if (rb != null) {
                roamingProtection.check(rb.getId());
            }
            roamingProtection.moveCircle();
        }
        roamingProtection.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            ed.putInt("roamingProtectionSettings", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
            ed.apply();
        });

        return content;
    }
}
