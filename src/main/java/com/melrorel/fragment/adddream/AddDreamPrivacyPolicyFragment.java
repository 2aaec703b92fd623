/*
 * Final step of the add-dream flow. It reads the DreamLocation passed in by newInstance and lets
 * the user pick a privacy option, which arrives through onItemChange and is kept in
 * selectedPrivacy. A tap anywhere on the root view submits the dream with WSAddDream. The service
 * reports back through addDreamResponse, which opens the summary page with the new id on success
 * or shows an error dialog otherwise.
 */
package com.melrorel.fragment.adddream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrorel.component.CircleOneOptionView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamLocation;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSAddDream;

public class AddDreamPrivacyPolicyFragment extends BaseFragment implements CircleOneOptionView.OnItemChangeListener, WSAddDream.WSAddDreamResponse {

    private CircleOneOptionView privacy;
    private DreamLocation dreamLocation;
    /**
     * Value sent as the privacy level; it stays 1 unless the option view reports a change.
     */
    private int selectedPrivacy = 1;

    /**
     * The location travels as a Parcelable under the "dream" key, which createContentView reads
     * back.
     */
    public static AddDreamPrivacyPolicyFragment newInstance(DreamLocation dreamLocation) {
        AddDreamPrivacyPolicyFragment addDreamPrivacyPolicyFragment = new AddDreamPrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dream", dreamLocation);
        addDreamPrivacyPolicyFragment.setArguments(bundle);
        return addDreamPrivacyPolicyFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_dream_privacy, container, false);
        privacy = (CircleOneOptionView) view.findViewById(R.id.privacy_group);
        privacy.setOnItemChangeListener(this);
        if (getArguments() != null) {
            dreamLocation = getArguments().getParcelable("dream");
            LLog.INSTANCE.e("dreamloc", dreamLocation.toString());
        }
        // The whole root view acts as the submit control. Each tap starts a new request with a
        // progress indicator, built from the location's name, description, photo ids, address and
        // coordinates.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WSAddDream(getLifecycleActivity(), dreamLocation.getName(), dreamLocation.getDesc(), selectedPrivacy, false, dreamLocation.getPhotosIDs(), dreamLocation.prepareAddress(), dreamLocation.getLatLng(), AddDreamPrivacyPolicyFragment.this).async(FragmentHelper.getNewProgress(AddDreamPrivacyPolicyFragment.this));
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the option view's drawing animation once the fragment's view has been created.
        privacy.drawAnimation();
    }

    @Override
    public void onItemChange(int index, int newSelected) {
        // Stores a one-based value: position 0 becomes 1, and position 2 becomes 3.
        selectedPrivacy = newSelected + 1;
    }

    @Override
    public void addDreamResponse(boolean added, String text, int id) {
        // Nothing happens once the fragment has no activity. Otherwise the result is posted to the
        // UI thread before any page or dialog is shown.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (added) {
                    // The summary gets the id returned by the service, and falls back to an empty
                    // name if no location was passed.
                    addPage(AddDreamSumaryFragment.newInstance(id, dreamLocation != null ? dreamLocation.getName() : ""));
                } else {
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    // A null message from the server is replaced with a generic apology, and the
                    // title is left empty.
                    alertDialog.setContentText(text == null ? "Sorry... Something went wrong... Please try again later..." : text).setTitleText("").show();
                }
            });
        }
    }
}
