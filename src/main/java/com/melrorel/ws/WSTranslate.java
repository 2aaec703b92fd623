/*
 * Sends the text and a language code as a form body and hands the translated_text of the answer to
 * the listener. Both a failed request and an answer without a translation go to responseError.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

import okhttp3.FormBody;

/**
 * Machine translation of a text (a review, an FAQ answer, a description) into one language.
 */
public class WSTranslate extends WSBaseNew {

    public interface TranslateResponse {
        void responseTranslate(String translatedText);

        void responseError();
    }

    private TranslateResponse listener;

    public WSTranslate(Context context, LANGUAGE_TO_TRANSLATE language, TranslateResponse listener, String text) {
        super(context, "translate", getCompanion());
        this.listener = listener;
        // A null text is sent as an empty string, and a null language falls back to the English
        // code, so the form always has both fields.
        formBody = new FormBody.Builder()
                .add("text", text != null ? text : "")
                .add("language", language != null ? language.getCode() : LANGUAGE_TO_TRANSLATE.English.getCode())
                .build();
    }

    @Override
    protected void deserializeResponse() {
        if (listener == null)
            return;
        // A missing or JSON-null translated_text counts as an error, even though the request
        // itself succeeded.
        if (jsonResponse != null && !jsonResponse.isNull("translated_text"))
            listener.responseTranslate(jsonResponse.optString("translated_text"));
        else
            listener.responseError();
    }

    @Override
    protected void deserializeError() {
        if (listener != null)
            listener.responseError();
    }
}
