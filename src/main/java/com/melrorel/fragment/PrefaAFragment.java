/*
 * Single-choice screen that saves the selected button of one radio group under setAaPref in the
 * shared preferences file the other preference screens use, and reselects that button when the
 * view is built again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrorel.component.RadioGroupWithBouncingCircle;
import com.melrorel.mobile.R;

public class PrefaAFragment extends Fragment {
    private RadioGroupWithBouncingCircle radioGroup;
    View content;
    private SharedPreferences preferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.pref_aa, null);

        preferences = getActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);

        radioGroup = content.findViewById(R.id.aa_rg);

        // A saved value v checks child v*2, e.g. 1 checks child 2; when no such child exists
        // nothing is checked, but moveCircle still runs.
        if (preferences.contains("setAaPref")) {
            int id = preferences.getInt("setAaPref", 0);
            RadioButton rb = (RadioButton) radioGroup.getChildAt(id * 2);
            if (rb != null) {
                radioGroup.check(rb.getId());
            }
            radioGroup.moveCircle();
        }

        // Registered after the restore so the restoring check is not saved again; the chosen
        // button's tag must parse as an integer or parseInt throws.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences.Editor ed = preferences.edit();
                ed.putInt("setAaPref", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
                ed.apply();
            }
        });

        return content;
    }
}
