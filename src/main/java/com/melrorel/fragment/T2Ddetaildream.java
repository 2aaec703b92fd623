/*
 * Shows one things-to-do item: its image, its name and its description, with an optional translate
 * button. onCreate reads the item from the local Realm store by the id in the arguments, choosing
 * the offline or the online lookup. createContentView then either renders that stored item at once
 * when offline, or starts a WST2DDetails request whose callback renders the fetched details on the
 * UI thread. Both render paths, the TranslateDescriptionObject getters and setters, and the
 * TranslateButton callback share the descriptionText, translatedDesc, isTranslatedDesc and
 * selectedLanguage fields.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.component.translate.TranslateButton;
import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.T2DDetailsEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WST2DDetails;

import java.io.File;

public class T2Ddetaildream extends BaseFragment implements WST2DDetails.WST2DDetailsRespones, TranslateDescriptionObject {
    /**
     * Set in onCreate and stays null when there are no arguments or the lookup finds nothing, in
     * which case createContentView returns the bare layout.
     */
    private ThingsToDo dream_entity;
    private View mainView;
    private TypefacedTextView description;
    private ResourceImageView img;
    private TypefacedTextView name;

    // Translate object
    private String descriptionText;
    /**
     * Holds the text the translate button stores through setTranslatedDesc; a render seeds it with
     * the original description only while it is still null.
     */
    private String translatedDesc;
    /**
     * Starts true, so the first render shows translatedDesc, which equals the original description
     * until a translation is stored.
     */
    private boolean isTranslatedDesc = true;
    private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.English;

    /**
     * Only the id goes into the arguments, so the fragment re-reads the entity from Realm in
     * onCreate rather than keeping the passed object.
     */
    public static T2Ddetaildream newInstance(ThingsToDo ent) {
        Bundle args = new Bundle();
        args.putInt("dream_entity_id", ent.getId());
        T2Ddetaildream frag = new T2Ddetaildream();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both branches use the same id key and differ only in which Realm lookup runs.
            if (OfflineUtils.isOffline(getContext())) {
                dream_entity = RealmManager.getSingleOfflineObject(getArguments().getInt("dream_entity_id"), ThingsToDo.class);
            } else {
                dream_entity = RealmManager.getSingleObject(getArguments().getInt("dream_entity_id"), ThingsToDo.class);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.t2d_dream, null);
        img = (ResourceImageView) mainView.findViewById(R.id.image);
        name = (TypefacedTextView) mainView.findViewById(R.id.name);
        description = (TypefacedTextView) mainView.findViewById(R.id.description);
        if (dream_entity != null) {
            if (OfflineUtils.isOffline(getContext())) {
                setView(dream_entity);
            } else {
                // The result comes back through responseWST2DDetails, and the progress indicator
                // comes from FragmentHelper.
                WST2DDetails wsdetails = new WST2DDetails(getLifecycleActivity(), dream_entity.getId(), this);
                wsdetails.async(FragmentHelper.getNewProgress(this));
            }
        }
        return mainView;
    }

    /**
     * Online render: the image comes from a resource id, newlines in the description become <br/>,
     * and the translate button is shown only when that text is non-empty.
     */
    private void setView(T2DDetailsEntity ent) {
        if (ent.getImage() != null) {
            img.setImageResource(ent.getImage().getFeature());
        }
        name.setText(ent.getName());
        descriptionText = ent.getDescription().replaceAll("\n", "<br/>");
        // Seeding only when null keeps an earlier translation across a re-render.
        if (translatedDesc == null) {
            translatedDesc = descriptionText;
        }
        if (isTranslatedDesc){
            description.setText(translatedDesc);
        } else {
            description.setText(descriptionText);
        }

        TranslateButton translateButton = mainView.findViewById(R.id.b_translate);
        translateButton.setTextColor(getFirstColor());
        translateButton.setPaintFlags(translateButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //translate
        if (descriptionText != null && descriptionText.length() > 0) {
            translateButton.setVisibility(View.VISIBLE);
            // The callback writes the text it receives straight into the description view.
            translateButton.initValue(this, (isTranslate, text) -> description.setText(text));
        } else {
            translateButton.setVisibility(View.GONE);
        }
    }
    /**
     * Offline render: the image path is loaded as a local file through Picasso, and the translate
     * button is always hidden.
     */
    private void setView(ThingsToDo ent) {
        if (ent.getImage(getContext()) != null ) {

            Picasso.get().load(new File(ent.getImage(getContext()))).into(img);
        }
        name.setText(ent.getName());
        descriptionText = ent.getDescription().replaceAll("\n", "<br/>");
        // Seeds translatedDesc once so the first offline render never shows a null description.
        if (translatedDesc == null) {
            translatedDesc = descriptionText;
        }
        if (isTranslatedDesc){
            description.setText(translatedDesc);
        }

        TranslateButton translateButton = mainView.findViewById(R.id.b_translate);
        translateButton.setVisibility(View.GONE);
    }

    @Override
    public void responseWST2DDetails(T2DDetailsEntity e) {
        // A null activity means the fragment is no longer attached when the response arrives, so
        // nothing is rendered.
        if(getLifecycleActivity() != null){
            // Views may only be touched on the UI thread, so the response is posted there before
            // rendering.
            getLifecycleActivity().runOnUiThread(()->{
                setView(e);
            });
        }
    }

    @Override
    public void responseWST2DDetailsError() {

    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public String getTitle(Resources rss) {
        return "";
    }

    /**
     * Reports whether translatedDesc is non-null, not the isTranslatedDesc field; after the first
     * render this stays true unless null is stored.
     */
    @Override
    public boolean isTranslatedDesc() {
        return translatedDesc != null;
    }

    @Override
    public void setTranslatedDesc(boolean isTranslated) {
        isTranslatedDesc = isTranslated;
    }

    @Override
    public void setTranslatedDesc(String text) {
        translatedDesc = text;
    }

    @Override
    public String getTranslatedDesc() {
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE language) {
        selectedLanguage = language;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        // A null language falls back to English.
        if (selectedLanguage == null) return LANGUAGE_TO_TRANSLATE.English;
        return selectedLanguage;
    }

    @Override
    public String getDescription() {
        // Returns the <br/> form of the description, or null before any render.
        return descriptionText;
    }

    @Override
    public String getTrailDesc() {
        // Neither trail text applies to this screen, so both trail getters return null.
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }
}
