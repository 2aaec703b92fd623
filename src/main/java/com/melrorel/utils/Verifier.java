/*
 * Form-field checks that take EditTexts directly and treat a null field as empty or wrong.
 */
package com.melrorel.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks of the fields of the sign-in, sign-up and trip forms.
 */
public class Verifier {

    /**
     * True at the first null or empty field; with no fields passed it returns false.
     */
    public static boolean checkIsAnyEditTextEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmailWrong(EditText editText) {
        // The whole text must match the email pattern, so surrounding spaces make it wrong.
        return editText == null || !Patterns.EMAIL_ADDRESS.matcher(editText.getText()).matches();
    }
}
