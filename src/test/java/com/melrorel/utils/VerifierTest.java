package com.melrorel.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifierTest {

    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void aFormIsIncompleteWhileAnyFieldIsEmpty() {
        assertFalse(Verifier.checkIsAnyEditTextEmpty(field("Ann"), field("Lee"), field("ann@example.org"), field("secret")));
        assertTrue(Verifier.checkIsAnyEditTextEmpty(field("Ann"), field(""), field("ann@example.org"), field("secret")));
    }

    @Test
    public void onlyAWellFormedAddressPassesAsAnEmail() {
        assertFalse(Verifier.isEmailWrong(field("ann@example.org")));
        assertTrue(Verifier.isEmailWrong(field("ann@")));
    }
}
