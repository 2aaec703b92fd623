/*
 * A full-screen language picker built as a DialogFragment: the user taps a language row, then
 * confirms with the translate button. newInstance puts a Parcelable callback into the arguments
 * bundle, and onCreate reads it back from there. onCreateView tints the header and translate
 * button with the companion's stored main color, or a fallback color when none is stored, and
 * wires the list and buttons to this class. Row clicks store the chosen language in selected and
 * mark it in the adapter. The translate click then hands selected to the callback and dismisses.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.melrorel.adapters.AppChangeLanguageAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.APP_LANGUAGE_AVAILABLE;
import com.melrorel.utils.RealmManager;

public class AppChangeLanguageDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private OnButtonClickListener listener;
    private ListView list;
    /**
     * Stays null until a row with a language tag is clicked, so the translate callback can receive
     * null if the user confirms without choosing.
     */
    private APP_LANGUAGE_AVAILABLE selected;
    private AppChangeLanguageAdapter adapter;

    /**
     * The callback must be Parcelable, which OnButtonClickListener guarantees by extending
     * Parcelable, because it travels inside the arguments Bundle rather than a field set from
     * outside.
     */
    public static AppChangeLanguageDialog newInstance(OnButtonClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("listener", listener);
        AppChangeLanguageDialog dialog = new AppChangeLanguageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks let the fragment be created without arguments, in which case listener stays
        // null and translate only dismisses.
        if(getArguments()!=null){
            if(getArguments().containsKey("listener")){
                listener = getArguments().getParcelable("listener");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The translucent background resource plus MATCH_PARENT layout make the dialog cover the
        // whole screen with a dimmed backdrop instead of a centered window.
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_alpha);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_language_dialog,container,false);
        BrandingCompanion companion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        View header = view.findViewById(R.id.change_language_header);
        if( header!=null ) {
            if (companion != null) {
                // The stored color lacks the leading '#', so it is prefixed before parsing; a
                // stored value such as "FF8800" becomes "#FF8800".
                header.setBackgroundColor(Color.parseColor("#" + companion.getMain_color()));
            } else {
                header.setBackgroundResource(R.color.first_color);
            }
        }
        list = (ListView)view.findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // The adapter receives the current selection at creation, so a view rebuilt after a pick
        // starts with that language marked.
        adapter = new AppChangeLanguageAdapter(inflater,selected);
        list.setAdapter(adapter);
        View cancel = view.findViewById(R.id.cancel);
        View translate = view.findViewById(R.id.translate);
        if( cancel!=null )
            cancel.setOnClickListener(this);
        if( translate!=null ) {
            if (companion != null) {
                translate.setBackgroundColor(Color.parseColor("#" + companion.getMain_color()));
            } else {
                translate.setBackgroundResource(R.color.first_color);
            }
            translate.setOnClickListener(this);
        }
        // The root view forwards taps to onClick, but they dismiss only if its id is dialog_bg;
        // any other id matches no case and is ignored.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
            case R.id.dialog_bg:
                dismiss();
                break;
            case R.id.translate:
                if( listener!=null ) {
                    // The callback runs before dismiss, so the host receives the language while
                    // this fragment is still attached.
                    listener.OnTranslateClick(selected);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if( adapter == null ) return;
        if( view == null ) return;
        // Rows are identified by their view tag, not by position; a row without a language tag
        // leaves the current selection unchanged.
        if( view.getTag() instanceof APP_LANGUAGE_AVAILABLE ){
            selected = (APP_LANGUAGE_AVAILABLE) view.getTag();
            adapter.setSelectedItem((APP_LANGUAGE_AVAILABLE) view.getTag());
        }
    }

    public interface OnButtonClickListener extends Parcelable {
        void OnTranslateClick(APP_LANGUAGE_AVAILABLE language);
    }
}
