package com.melrorel.component.translate;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.TranslateListener;
import com.melrorel.ws.WSTranslate;

import java.util.Locale;

/**
 * Text button under a description. The first tap translates the description into the selected
 * language (the device's by default); once translated, it offers "change language", whose tap
 * opens the language picker and translates again into the picked language. Each translation is
 * stored in the object and handed to the listener.
 */
public class TranslateButton extends TypefacedTextView implements View.OnClickListener {

    private TranslateDescriptionObject object;
    private TranslateListener listener;
    private boolean trail;

    public TranslateButton(Context context) {
        super(context);
    }

    public TranslateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initValue(TranslateDescriptionObject object, TranslateListener listener) {
        init(object, listener, false);
    }

    public void initValueForDream(TranslateDescriptionObject object, TranslateListener listener) {
        init(object, listener, false);
    }

    public void initValueForTrail(TranslateDescriptionObject object, TranslateListener listener, boolean trail) {
        init(object, listener, trail);
    }

    private void init(TranslateDescriptionObject object, TranslateListener listener, boolean trail) {
        this.object = object;
        this.listener = listener;
        this.trail = trail;
        String text = getSourceText();
        // Like the other translate buttons of the app: nothing to offer for an empty text or one
        // of 5000 characters or more.
        if (text == null || text.length() == 0 || text.length() >= 5000) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setText(object.isTranslatedDesc() ? R.string.change_language : R.string.t_translate);
        setOnClickListener(this);
    }

    private String getSourceText() {
        if (object == null)
            return null;
        return trail ? object.getTrailDesc() : object.getDescription();
    }

    @Override
    public void onClick(View v) {
        if (object == null)
            return;
        if (!object.isTranslatedDesc()) {
            LANGUAGE_TO_TRANSLATE language = object.getSelectedLanguage();
            translate(language != null ? language : LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault()));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        ChangeLanguageDialog.newInstance(new LanguagePicked(this)).show(activity.getSupportFragmentManager(), "Language_Dialog");
    }

    void translate(final LANGUAGE_TO_TRANSLATE language) {
        new WSTranslate(getContext(), language, new WSTranslate.TranslateResponse() {
            @Override
            public void responseTranslate(final String translation) {
                post(() -> {
                    object.setSelectedLanguage(language);
                    object.setTranslatedDesc(translation);
                    object.setTranslatedDesc(true);
                    setText(R.string.change_language);
                    if (listener != null)
                        listener.onTranslate(language, translation);
                });
            }

            @Override
            public void responseError() {
                post(() -> {
                    if (getActivity() != null)
                        new MelrorelAlertDialog(getActivity(), MelrorelAlertDialog.ERROR_TYPE).setContentText("Sorry... Something went wrong... Please try again later...").setTitleText("").show();
                });
            }
        }, getSourceText()).async();
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity)
                return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The picker keeps its listener in its arguments, so the listener is Parcelable; it holds the
     * button only for the life of the screen and writes nothing.
     */
    private static class LanguagePicked implements ChangeLanguageDialog.OnButtonClickListener {
        private final TranslateButton button;

        LanguagePicked(TranslateButton button) {
            this.button = button;
        }

        @Override
        public void OnTranslateClick(LANGUAGE_TO_TRANSLATE language) {
            // The picker hands on null when no language was tapped: nothing to translate into.
            if (language != null)
                button.translate(language);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
