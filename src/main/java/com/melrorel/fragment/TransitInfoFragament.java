/*
 * Shows a dream entity's transit information as HTML text, with a translate button and a button
 * that opens directions to the entity's locations. newInstance stores the entity id in the
 * arguments, and createContentView loads the entity through RealmManager and builds every view
 * from it. The description and translation fields are shared with TranslateButton through the
 * TranslateDescriptionObject methods, which it calls back into after initValue.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.dialog.DreamDirectionsDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;

public class TransitInfoFragament extends BaseFragment implements TranslateDescriptionObject {

    /**
     * Text view that shows the description; the translate callback also writes the translated text
     * into it.
     */
    private TypefacedTextView webView;
    /**
     * Starts true, so the first render shows translatedDesc, which equals description until a
     * translation replaces it.
     */
    private boolean isTranslatedDesc = true;
    private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.English;
    private String translatedDesc, description;

    /**
     * The id is stored under the "id" key, which createContentView requires before it loads
     * anything.
     */
    public static TransitInfoFragament newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        TransitInfoFragament fragment = new TransitInfoFragament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.transit_info);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transit_info, null);
        FragmentHelper.analytic(this, "dream.transit.screen");
        TypefacedTextView open_direction = (TypefacedTextView) view.findViewById(R.id.open_direction);
        Drawable backView = getContext().getResources().getDrawable(R.drawable.blue_button);
        backView.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
        open_direction.setBackground(backView);
        webView = (TypefacedTextView) view.findViewById(R.id.web_page);
        TranslateButton bTranslate = (TranslateButton) view.findViewById(R.id.b_translate);
        // Without an id argument, or if no entity matches it, the layout is returned with no text
        // and no click handlers.
        if (getArguments() != null && getArguments().containsKey("id")) {
            DreamEntity entity = RealmManager.getSingleObject(getArguments().getInt("id"), DreamEntity.class);
            if (entity != null) {
                String transitInfo = entity.getTransit_info();
                // Newlines become <br/> so line breaks survive HTML rendering, e.g. "a\nb" becomes
                // "a<br/>b"; missing info gives an empty string.
                description = transitInfo != null ? transitInfo.replaceAll("\n", "<br/>") : "";
                // Only seeded when empty, so a translation kept from an earlier view creation is
                // not overwritten by the original text.
                if (translatedDesc == null)
                    translatedDesc = description;
                if (isTranslatedDesc == true)
                    webView.setText(convertToHTML(translatedDesc));
                else
                    webView.setText(convertToHTML(description));
                bTranslate.setTextColor(getFirstColor());
                bTranslate.setPaintFlags(bTranslate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The button appears only for non-empty transit info; initValue hands it this
                // fragment as the description source and a callback that re-renders the translated
                // text.
                if (entity.getTransit_info() != null && entity.getTransit_info().length() > 0) {
                    if (bTranslate != null) {
                        bTranslate.setVisibility(View.VISIBLE);
                        bTranslate.initValue(this, (item, translatedText) -> webView.setText(convertToHTML(translatedText)));
                    }
                } else {

                    if (bTranslate != null) {
                        bTranslate.setVisibility(View.GONE);
                    }
                }
                open_direction.setOnClickListener(v -> {
                    // Exactly one location opens external maps directly; zero or several locations
                    // go to the directions dialog instead.
                    if (entity.getLocations(getContext()).size() == 1) {

                        try {
                            // For lat 1.5, lon 2.5 and name X this builds
                            // "geo:1.5,2.5?q=1.5,2.5(X)&dirflg=r".
                            String strUri = "geo:" + entity.getLocations(getContext()).get(0).getLat() + "," + entity.getLocations(getContext()).get(0).getLon() + "?q=" + entity.getLocations(getContext()).get(0).getLat() + "," + entity.getLocations(getContext()).get(0).getLon() + "(" + entity.getLocations(getContext()).get(0).getName() + ")&dirflg=r";
                            String addr = "http://maps.google.com/maps?f=d" + "&daddr=" + entity.getLocations(getContext()).get(0).getLat() + "," + entity.getLocations(getContext()).get(0).getLon() + "&dirflg=r";
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(addr));
                            // The geo intent starts first, then the http directions intent aimed
                            // at the maps app's activity; any exception, such as no matching
                            // activity, is caught and ignored.
                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(strUri)));
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        DreamDirectionsDialog dialog = new DreamDirectionsDialog(
                                getLifecycleActivity(), this, getLifecycleActivity().getLayoutInflater(), entity.getLocations(getContext()), 0
                        );
                        dialog.show();
                    }

                });
            }
        }
        return view;
    }

    /**
     * Reports whether translated text exists, not the flag set by setTranslatedDesc(boolean).
     */
    @Override
    public boolean isTranslatedDesc() {
        return translatedDesc != null;
    }

    @Override
    public void setTranslatedDesc(boolean isTranslatedDesc) {
        this.isTranslatedDesc = isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        // A null language falls back to English.
        return selectedLanguage == null ? LANGUAGE_TO_TRANSLATE.English : selectedLanguage;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * This screen has no trail text, so both trail getters return null.
     */
    @Override
    public String getTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }
}
