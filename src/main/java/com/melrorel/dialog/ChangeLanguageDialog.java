/*
 * Full-screen dialog fragment that lists translation languages, remembers the one the user taps
 * and passes it to a listener when the translate button is pressed. The listener is carried in the
 * fragment arguments as a Parcelable and read back in onCreate. The header and the translate
 * button take the companion branding main colour, with first_color as the fallback. Cancel and
 * translate both dismiss the dialog, as does a click on the root view when its id is dialog_bg.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melrorel.adapters.LanguageAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;

public class ChangeLanguageDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private OnButtonClickListener listener;
    private ListView list;

    private LanguageAdapter adapter;

    private LANGUAGE_TO_TRANSLATE selected;

    public static ChangeLanguageDialog newInstance(OnButtonClickListener listener) {
        Bundle args = new Bundle();
        // OnButtonClickListener extends Parcelable, so this cast always succeeds, and storing the
        // listener in the arguments lets onCreate read it back.
        args.putParcelable("listener", (Parcelable) listener);
        ChangeLanguageDialog instance = new ChangeLanguageDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key, listener stays null and the translate button only dismisses.
        if (getArguments() != null && getArguments().containsKey("listener"))
            listener = (OnButtonClickListener) getArguments().getParcelable("listener");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.getWindow().setBackgroundDrawableResource(R.color.black_alpha);
        // Window features must be requested before content is added, and the fragment's view is
        // attached only after this method returns.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_language_dialog, container, false);
        // Looked up once and reused for both the header and the translate button colours.
        BrandingCompanion brand = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        View header = v.findViewById(R.id.change_language_header);
        if (header != null) {
            if (brand != null)
                header.setBackgroundColor(Color.parseColor("#" + brand.getMain_color()));
            else
                header.setBackgroundResource(R.color.first_color);
        }
        list = (ListView) v.findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // The adapter starts with the current choice, which is null on first display.
        adapter = new LanguageAdapter(inflater, selected);
        list.setAdapter(adapter);
        View cancel = v.findViewById(R.id.cancel);
        View select = v.findViewById(R.id.translate);
        if (cancel != null)
            cancel.setOnClickListener(this);
        if (select != null) {
            if (brand != null)
                select.setBackgroundColor(Color.parseColor("#" + brand.getMain_color()));
            else
                select.setBackgroundResource(R.color.first_color);
            select.setOnClickListener(this);
        }
        // Clicks on the root view also reach onClick; they dismiss only when the root's id is
        // dialog_bg.
        v.setOnClickListener(this);
        return v;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.dialog_bg:
                dismiss();
                break;
            case R.id.translate:
                if (listener != null)
                    listener.OnTranslateClick(selected);
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null && view != null && view.getTag() instanceof LANGUAGE_TO_TRANSLATE) {
            // The language comes from the tapped row's tag, not from its position; rows without a
            // LANGUAGE_TO_TRANSLATE tag are ignored.
            selected = (LANGUAGE_TO_TRANSLATE) view.getTag();
            adapter.setSelectedItem((LANGUAGE_TO_TRANSLATE) view.getTag());
        }
    }

    /**
     * Extends Parcelable so that it can be carried in the fragment arguments.
     */
    public interface OnButtonClickListener extends Parcelable {
        public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language);
    }
}
