/*
 * Shows one FAQ entry loaded from the Realm store by the "entity_id" argument, filling a title
 * view and an HTML-rendered body view. An underlined translate link opens a language dialog. The
 * chosen language goes into selectedLanguage, and the translations map caches each translated
 * body. A language already fetched is shown straight from memory, while a new one is requested
 * from WSTranslate using the entry's original text. Both paths post the view update to the UI
 * thread, and skip it when the fragment has no activity or the body view is gone.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrorel.component.TypefacedDescriptionTextView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.realm.FaqItemRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSTranslate;

import java.util.HashMap;
import java.util.Map;

public class FaqDetailsFragment extends BaseFragment{

    /**
     * Entry being shown. It stays null when the argument is absent or no stored row has the id,
     * and the translate request reads its original text.
     */
    FaqItemRealmModel entity;
    TypefacedDescriptionTextView text;
    private TypefacedTextView b_translate;

    /**
     * Cache of translated bodies keyed by language, filled only by successful responses. The
     * original text is never stored here, so the first pick of any language, English included,
     * makes a request.
     */
    Map<LANGUAGE_TO_TRANSLATE,String> translations = new HashMap<>();
    LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.English;

    /**
     * The title string is read through the host activity; the res argument is not used.
     */
    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getString(R.string.more_faq);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.faq_details, null);
        FragmentHelper.analytic(this, "faq.details.screen");
        // Without the id argument, the inflated layout is returned with nothing filled in and no
        // click handler set.
        if(getArguments()!=null && getArguments().containsKey("entity_id")){
            int id =getArguments().getInt("entity_id");
            entity = RealmManager.getSingleObject(id, FaqItemRealmModel.class);
            if(entity==null) return rootView;
            TextView name = (TextView)rootView.findViewById(R.id.name);
            name.setText(entity.getName());
            text=(TypefacedDescriptionTextView) rootView.findViewById(com.facebook.R.id.text);
            text.setText(convertToHTML(entity.getText()));

            b_translate= (TypefacedTextView) rootView.findViewById(R.id.translate);
            // ORs the underline flag into the existing paint flags so the view keeps its other
            // flags.
            b_translate.setPaintFlags(b_translate.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            b_translate.setOnClickListener(button->{

                ChangeLanguageDialog popup = ChangeLanguageDialog.newInstance(new ChangeLanguageDialog.OnButtonClickListener() {
                    @Override
                    public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language) {
                        selectedLanguage = language;
                        // Cached branch: no network call is made, and the stored text replaces the
                        // body at once.
                        if(translations.containsKey(selectedLanguage)){
                            if(getLifecycleActivity()!=null)
                            getLifecycleActivity().runOnUiThread(()->{
                                if(text!=null){
                                    text.setText(convertToHTML(translations.get(selectedLanguage)));
                                }
                            });

                        }else {
                            // The request always sends the stored original text, not the body
                            // currently shown, so a translation is never made from another
                            // translation.
                            WSTranslate ws = new WSTranslate(getLifecycleActivity(), language, new WSTranslate.TranslateResponse() {
                                @Override
                                public void responseTranslate(String response) {
                                    // Stores the response under selectedLanguage as it is when the
                                    // response arrives.
                                    translations.put(selectedLanguage,response);

                                    if(getLifecycleActivity()!=null)
                                    getLifecycleActivity().runOnUiThread(()->{
                                        if(text!=null){
                                            text.setText(convertToHTML(response));
                                        }
                                    });

                                }

                                @Override
                                public void responseError() {
                                    if(getLifecycleActivity()!=null)
                                    getLifecycleActivity().runOnUiThread(()->{
                                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                                .setContentText("Sorry... Something went wrong... Please try again later...")
                                                .setTitleText("")
                                                .show();
                                    });

                                }
                            }, entity.getText());
                            // Starts the request with a progress indicator that FragmentHelper
                            // creates for this fragment.
                            ws.async(FragmentHelper.getNewProgress(FaqDetailsFragment.this));
                        }
                    }

                    // Parcel methods required by the listener type. Nothing is written, so the
                    // parcel carries no state for the listener.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {

                    }
                });
                popup.show(getChildFragmentManager(), "Language_Dialog" );
            });
        }
        return rootView;
    }
}
