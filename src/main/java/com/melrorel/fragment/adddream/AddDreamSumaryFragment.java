/*
 * Confirmation screen shown after a dream is created. It reads the dream id and name from its
 * arguments and tints the confirmation icon and the add-another button with the app's first color.
 * Tapping add another starts the flow again with a fresh AddDreamSearchFragment. Tapping go to
 * opens NewDreamFragment for the stored id. Both buttons route through this fragment's onClick
 * override.
 */
package com.melrorel.fragment.adddream;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;

public class AddDreamSumaryFragment extends BaseFragment {

    private AppCompatTextView endText;
    private AppCompatImageView image;
    private AppCompatTextView addAnother;
    private AppCompatTextView goTo;
    /**
     * Id returned by WSAddDream. It stays 0 when arguments are absent, and Bundle.getInt also
     * yields 0 for a missing key.
     */
    private int dreamid;
    private String dreamName;

    /**
     * Packs the name under dream_name and the id under dream_id for createContentView to read.
     */
    public static AddDreamSumaryFragment newInstance(int dreamId, String dreamName) {
        AddDreamSumaryFragment addDreamPrivacyPolicyFragment = new AddDreamSumaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dream_name", dreamName);
        bundle.putInt("dream_id", dreamId);
        addDreamPrivacyPolicyFragment.setArguments(bundle);
        return addDreamPrivacyPolicyFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_dream_summary, container, false);
        if (getArguments() != null){
            dreamid = getArguments().getInt("dream_id");
            dreamName = getArguments().getString("dream_name", null);
        }
        addAnother = view.findViewById(R.id.add_another_dream_button);
        goTo = view.findViewById(R.id.go_to_dream_button);
        goTo.setOnClickListener(this);
        endText = view.findViewById(R.id.end_text_format);
        addAnother.setOnClickListener(this);
        // The rounded background is filled with the first color using SRC_ATOP, and the button
        // text takes FragmentHelper's first color, so both match the tinted icon.
        Drawable round = getResources().getDrawable(R.drawable.rounded_button_app);
        round.setColorFilter(new
                PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));
        addAnother.setBackground(round);
        addAnother.setTextColor(FragmentHelper.getFirstColor(getContext()));
        image = view.findViewById(R.id.image);
        Drawable drawble = getResources().getDrawable(R.drawable.ic_dream_created_icon);
        drawble.setColorFilter(new
                PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));
        image.setImageDrawable(drawble);

        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view id; clicks from any other view reach only the base handler.
        switch (v.getId()){
            case R.id.add_another_dream_button:
                setPage(AddDreamSearchFragment.newInstance());
                break;
            case R.id.go_to_dream_button:
                // Passes the id read from the arguments, which is 0 if the fragment was created
                // without them.
                setPage(NewDreamFragment.newInstance(dreamid));
                break;
        }
    }
}
