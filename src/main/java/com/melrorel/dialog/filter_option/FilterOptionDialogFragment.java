/*
 * Shows a dialog that slides in and lists filter options grouped as categories, things to do and
 * facilities, then reports the chosen options to a callback. A factory puts the source list and an
 * optional header into the arguments. onCreate regroups the list into data through prepareData and
 * seeds selectedItems from items already checked. Taps arrive from the adapter at onCellClick,
 * which keeps each item's checked flag and its place in selectedItems in step. Apply passes
 * selectedItems to the listener, cancel calls onCancelClick, and both then dismiss the dialog.
 */
package com.melrorel.dialog.filter_option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.FilterOptionAdapter;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.filter_option.FilterHeader;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

import java.util.ArrayList;

/**
 * show filter option list.
 */
public class FilterOptionDialogFragment extends DialogFragment
        implements View.OnClickListener, FilterOptionAdapter.FilterOptionCellListener {
    /**
     * Bundle key for the raw option list; the header uses the literal key "header".
     */
    private static final String SOURCE_DATA_KEY = "source_data";

    private FilterOptionClickListener listener;
    private FilterOptionAdapter adapter;
    private ArrayList<FilterOption> data;
    /**
     * The list the user has ticked; onClick hands this same list object to the listener, not a
     * copy.
     */
    private ArrayList<FilterOption> selectedItems = new ArrayList<>();
    private String header;



    /** make FilterOptionDialogFragment raw instance.
     * @param source - list of data, which must be observed in this fragment;
     * @param listener - FilterOptionClickListener.
     * @return instance of FilterOptionDialogFragment.
     */
    public static FilterOptionDialogFragment newInstance(
            ArrayList<FilterOption> source, FilterOptionClickListener listener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SOURCE_DATA_KEY, source);
        FilterOptionDialogFragment fragment = new FilterOptionDialogFragment();
        // The listener lives only in this field and not in the arguments, so a fragment the system
        // recreates has none, which is why every call through it checks for null.
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /** make FilterOptionDialogFragment raw instance.
     * @param source - list of data, which must be observed in this fragment;
     * @param listener - FilterOptionClickListener.
     * @param header - fragment header
     * @return instance of FilterOptionDialogFragment.
     */
    public static FilterOptionDialogFragment newInstance(
            ArrayList<FilterOption> source, FilterOptionClickListener listener,String header) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SOURCE_DATA_KEY, source);
        args.putString("header",header);
        FilterOptionDialogFragment fragment = new FilterOptionDialogFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /** Create instance of fragment.
     * @param savedInstanceState - saved arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareData calls getString, so it needs an attached context, and onCreate runs after
        // attach.
        if (getArguments() != null) {
            if(getArguments().containsKey(SOURCE_DATA_KEY)) {
                prepareData(getArguments().getParcelableArrayList(SOURCE_DATA_KEY));
            }
            if(getArguments().containsKey("header")) {
                header = getArguments().getString("header");
            }
            }
        // setStyle has to run before the dialog is built, and onCreate comes before that.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Build view of fragment.
     * @param inflater - inflater for create view;
     * @param container - container for view;
     * @param savedInstanceState - saved arguments.
     * @return View of Fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_option_dialog, container, false);
        TextView apply = view.findViewById(R.id.left_button);
        TextView cancel = view.findViewById(R.id.right_button);
        RecyclerView optionList = view.findViewById(R.id.option_list);
        // Without a header argument, the header view is hidden rather than left empty.
        if(header!=null) {
            AppCompatTextView clearTxt = view.findViewById(R.id.header);
            clearTxt.setText(header);
        }
        else {
            AppCompatTextView clearTxt = view.findViewById(R.id.header);
            clearTxt.setVisibility(View.GONE);
        }
        adapter = new FilterOptionAdapter(inflater, data, this);
        optionList.setAdapter(adapter);

        // The apply and cancel buttons are null-checked in case the layout lacks either view.
        if (apply != null) {
            ColorGraphicHelper.tintViewBgInMainColor(apply);
            apply.setOnClickListener(this);
        }

        if (cancel != null) {
            ColorGraphicHelper.tintViewBgInMainColor(cancel);
            // Cancel gets the main color as both its background tint and its text color.
            cancel.setTextColor(ColorGraphicHelper.getMainColor(getActivity()));
            cancel.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Create animation for create or destroy controller, and run it.
     * @param transit - animation transition state.
     * @param enter - define enter to screen,
     *               or from screen animation type.
     * @param nextAnim - animation base id.
     * @return current animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On enter the view starts one screen height lower and slides up to 0 over 300 ms; on exit
        // it slides back down. The superclass animation is still returned, so both run side by
        // side. With no view yet, only the superclass animation applies.
        View v = getView();
        if (v != null) {
            if(enter) {
                v.setTranslationY(BaseActivity.screen_height);
                v.animate().setInterpolator(new AccelerateDecelerateInterpolator())
                        .translationY(0).setDuration(300).start();
            } else {
                v.animate().setInterpolator(new AccelerateDecelerateInterpolator())
                        .translationY(BaseActivity.screen_height).setDuration(300).start();

            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    /**
     * Handle click on cancel or apply button.
     * @param v - view, on which was happened click.
     */
    @Override
    public void onClick(View v) {
        // Apply is left_button and cancel is right_button; any other view is ignored.
        int id = v.getId();
        if (id == R.id.left_button) {
            if (listener != null) {
                listener.onFilterClick(selectedItems);
            }
            dismiss();
        } else if (id == R.id.right_button) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }
    }

    /**
     * Handle click on FilterOption from list options.
     * @param item - current FilterOption;
     */
    @Override
    public void onCellClick(FilterOption item) {
        // Rebuilds the list if it was ever cleared to null, so the toggle below cannot fail.
        if (null == selectedItems) {
            selectedItems = new ArrayList<>();
        }
        // The toggle uses contains and remove, which compare with equals. For example, the first
        // tap on an item adds it and checks it, and a second tap unchecks it and removes it.
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
            item.setChecked(true);
        } else {
            item.setChecked(false);
            selectedItems.remove(item);
        }
    }

    /**
     * Sorts the source into three groups and shows them in this order: categories, things to do,
     * facilities. Things to do and facilities each start with a FilterHeader row, while categories
     * has none. Items of none of these classes are left out of data, but they still count as
     * selected if they are checked.
     */
    private void prepareData(ArrayList<FilterOption> source) {
        data = new ArrayList<>();
        ArrayList<FilterOption> dream = new ArrayList<>();
        dream.add(new FilterHeader(getString(R.string.thing_to_do)));
        ArrayList<FilterOption> facilities = new ArrayList<>();
        facilities.add(new FilterHeader(getString(R.string.menu_facilities)));
        ArrayList<FilterOption> categories = new ArrayList<>();

        if (source != null && source.size()>0) {
            for (FilterOption item : source) {
                if (item instanceof DreamEntity) {
                    dream.add(item);
                }
                if (item instanceof FacilityRealmModelNew) {
                    facilities.add(item);
                }
                if (item instanceof CategoryRealmModel) {
                    categories.add(item);
                }
                // Items that come in already checked go through onCellClick. They are not in
                // selectedItems yet, so they get added and stay checked.
                if (item.isChecked()) {
                    onCellClick(item);
                }
            }
        }
        if(categories.size()>0)   data.addAll(categories);
        // A size above 1 means the group holds at least one real item besides its header. For
        // example, a source with no DreamEntity leaves dream at size 1, so its header is not
        // shown.
        if (dream.size()>1) data.addAll(dream);
        if (facilities.size()>1) data.addAll(facilities);

    }


}
