/*
 * Shows a dialog listing the trails of one dream so the user can toggle selections, then reports
 * the selected integers to a TrailChosenInterface. newInstance puts the dream id and a preselected
 * list into the arguments and keeps the callback in a field. onCreate loads the dream through
 * RealmManager and reads its trails and the preselected list, and onCreateView hands both to
 * TrailMapFilterAdapter with the fragment itself as the click listener. Each onPositionClick
 * toggles a value in selectedElemnet; the left button passes that list to the callback before
 * dismissing, while the right button only dismisses.
 */
package com.melrorel.dialog.trail_option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.TrailMapFilterAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class TrailsDialogFragment extends DialogFragment implements View.OnClickListener, TrailOptionClickListener {
    private static final String SOURCE_DATA_KEY     = "source_data_id";
    private static final String SOURCE_ALREADY_ADDED = "already_on_map";

    private DreamEntity dreamEntity;
    private int dreamId;

    private ArrayList<NewTrailRealmModel> data;
    private ArrayList<Integer> selectedElemnet;
    private TrailMapFilterAdapter adapter;

    private TrailChosenInterface trailChosenInterface;

    public static TrailsDialogFragment newInstance(int dreamId, ArrayList<Integer> alreadyOnMapTrails,
                                                   TrailChosenInterface trailChosenInterface) {
        Bundle args = new Bundle();
        args.putInt(SOURCE_DATA_KEY, dreamId);
        args.putIntegerArrayList(SOURCE_ALREADY_ADDED, alreadyOnMapTrails);
        TrailsDialogFragment fragment = new TrailsDialogFragment();
        // The callback is kept only in this field, not in the arguments bundle, so an instance the
        // framework recreates from its arguments has it null; onClick checks for that before
        // calling it.
        fragment.trailChosenInterface = trailChosenInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or the dream id key, data and selectedElemnet stay null and reach the
        // adapter as null.
        if(getArguments() != null) {
            if (getArguments().containsKey(SOURCE_DATA_KEY)) {
                dreamId = getArguments().getInt(SOURCE_DATA_KEY);
                // The dream is looked up by the id from the arguments, and its trails become the
                // list the adapter shows.
                dreamEntity = RealmManager.getSingleObject(dreamId, DreamEntity.class);
                data = new ArrayList<>();
                data = dreamEntity.getTrails();
                selectedElemnet = new ArrayList<>();
                // getIntegerArrayList returns null when the key is absent; onPositionClick creates
                // a list in that case.
                selectedElemnet = getArguments().getIntegerArrayList(SOURCE_ALREADY_ADDED);
            }
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.trails_dialog_fragment, container, false);

        TextView leftButton = layout.findViewById(R.id.left_button);
        TextView rightButton = layout.findViewById(R.id.right_button);

        RecyclerView optionList = layout.findViewById(R.id.option_list);
        adapter = new TrailMapFilterAdapter(inflater, data, selectedElemnet, this);
        optionList.setAdapter(adapter);

        if(leftButton != null) {
            ColorGraphicHelper.tintViewBgInMainColor(leftButton);
            leftButton.setOnClickListener(this);
        }

        if(rightButton != null) {
            ColorGraphicHelper.tintViewBgInMainColor(rightButton);
            rightButton.setTextColor(ColorGraphicHelper.getMainColor(getActivity()));
            rightButton.setOnClickListener(this);
        }
        return layout;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        View dialogView = getView();

        if (dialogView != null) {
            if (enter) {
                // Enter starts the view one screen height below its place and slides it to 0 in
                // 300 ms; exit slides it back down. The super result is returned, so the motion
                // comes from the view animator rather than a returned Animation.
                dialogView.setTranslationY(BaseActivity.screen_height);
                dialogView.animate()
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .translationY(0)
                        .setDuration(300)
                        .start();
            } else {
                dialogView.animate()
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .translationY(BaseActivity.screen_height)
                        .setDuration(300)
                        .start();
            }
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) {
            if(trailChosenInterface != null) {
                // The callback receives the same list object that onPositionClick edits, not a
                // copy.
                trailChosenInterface.chosenTrailArray(selectedElemnet);
            }
            TrailsDialogFragment.this.dismiss();
        } else if (id == R.id.right_button) {
            TrailsDialogFragment.this.dismiss();
        }
    }

    @Override
    public void onPositionClick(int position) {
        boolean isAdd = true;
        // Toggle: an existing value is removed, a new one appended. With [3, 7], a click on 7
        // gives [3] and a click on 5 gives [3, 5]. The comparison unboxes the Integer, so it
        // compares values, and remove(i) removes by index.
        for (int i = 0; selectedElemnet != null && i < selectedElemnet.size(); i++){
            if (position == selectedElemnet.get(i)){
               selectedElemnet.remove(i);
               isAdd = false;
               break;
            }
        }
        if (isAdd){
            // If no list came in the arguments, the first click creates one.
            if (selectedElemnet == null){
                selectedElemnet = new ArrayList<>();
            }
            selectedElemnet.add(position);
        }
    }
}
