/*
 * Lets the user pick a default privacy level and whether to be asked about reviews, both stored in
 * the shared preferences file the other preference screens use. Saved values are restored first by
 * checking the button at index value*2, and the change listeners are attached only afterwards, so
 * restoring does not write anything back. Changes are saved with commit, which writes
 * synchronously instead of in the background.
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
import com.melrorel.utils.LLog;

public class PrefKeyFragment extends Fragment {
    private View content;
    private RadioGroupWithBouncingCircle statusPrivacyRG;
    private RadioGroupWithBouncingCircle reviewAskRG;
    private SharedPreferences preferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.pref_key, null);
        statusPrivacyRG = content.findViewById(R.id.status_privacy_rg);
        reviewAskRG = content.findViewById(R.id.review_ask_rg);

        preferences = getActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);

        // The privacy restore reads only seteDefPrivacy, even though a change writes two keys.
        if (preferences.contains("seteDefPrivacy")) {
            int id = preferences.getInt("seteDefPrivacy", 0);
            RadioButton rb = (RadioButton) statusPrivacyRG.getChildAt(id * 2);

            if (rb != null) {
                statusPrivacyRG.check(rb.getId());
            }

            statusPrivacyRG.moveCircle();
        }

        if (preferences.contains("unreviewed_dont_ask_about_review")) {
            boolean ask = preferences.getBoolean("unreviewed_dont_ask_about_review", false);
            LLog.INSTANCE.e("PrefKeyFragment", "Dont ask reviewed: " + ask);

            // The boolean becomes index 0 for false and index 2 for true, so true checks the
            // second button.
            int id = ask ? 1 : 0;
            RadioButton rb = (RadioButton) reviewAskRG.getChildAt(id * 2);
            if (rb != null) {
                reviewAskRG.check(rb.getId());
            }

            reviewAskRG.moveCircle();
        }

        // One choice is written to both seteDefPrivacy and setDefDream, keeping the two defaults
        // equal.
        statusPrivacyRG.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            int x = Integer.parseInt((String) group.findViewById(checkedId).getTag());
            ed.putInt("seteDefPrivacy", x);
            ed.putInt("setDefDream", x);
            ed.commit();
        });

        reviewAskRG.setOnCheckedChangeListener((group, checkedId) -> {
            SharedPreferences.Editor ed = preferences.edit();
            int x = Integer.parseInt((String) group.findViewById(checkedId).getTag());
            // Only a tag of 1 stores true; any other numeric tag stores false.
            boolean ask = x == 1 ? true : false;
            ed.putBoolean("unreviewed_dont_ask_about_review", ask);
            ed.commit();

        });


        return content;
    }
}
