/*
 * First page of the add flow: it shows name and description fields and pre-fills the name from the
 * "name" argument when one is given. On next it hides the keyboard and pushes
 * AddDreamLocationFragment with whatever text the two fields hold at that moment.
 */
package com.melrorel.fragment.adddream;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrorel.fragment.BaseFragment;
import com.melrorel.mobile.R;

public class AddDreamBasicInfoFragment extends BaseFragment {

    private String dreamName;

    /**
     * The name is stored under the "name" key, which createContentView reads back to pre-fill the
     * field.
     */
    public static AddDreamBasicInfoFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);

        AddDreamBasicInfoFragment fragment = new AddDreamBasicInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle(Resources res) {
        return "Add Thing To Do";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_dream_basic_info, container, false);
        AppCompatEditText nameEditText = view.findViewById(R.id.dream_name);
        AppCompatEditText descEditText = view.findViewById(R.id.dream_desc);
        // The argument only seeds the field; the next page gets the edited text, not this stored
        // value.
        if(getArguments() != null){
            if(getArguments().containsKey("name")){
                dreamName = getArguments().getString("name");
                nameEditText.setText(dreamName);
            }
        }
        view.findViewById(R.id.next_button).setOnClickListener(v -> {
            hideKeyboard();
            addPage(AddDreamLocationFragment.newInstance(nameEditText.getText().toString(), descEditText.getText().toString()));
        });
        return view;
    }
}
