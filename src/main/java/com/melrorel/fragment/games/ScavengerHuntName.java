/*
 * Full-screen dialog that asks for a user name, checks it with a username web service, and passes
 * it to the listener only when the service answers "success". It cannot be dismissed by back or
 * outside taps, so it closes only through its save and close buttons. Both buttons get their
 * background tinted in the app's main color, and the close button's text takes that color too.
 */
package com.melrorel.fragment.games;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.ws.WSCheckUsername;

public class ScavengerHuntName extends Dialog {
    public interface DialogResult {
        void dialogResult(String name);
    }

    private DialogResult listener;
    private AppCompatEditText name;
    private TextInputLayout input_layout_name;
    private FragmentActivity activity;

    /**
     * The activity is kept so the service callback can be moved onto the UI thread before touching
     * views.
     */
    public ScavengerHuntName(FragmentActivity activity, DialogResult listener) {
        super(activity, R.style.full_screen_dialog);
        this.listener = listener;
        this.activity = activity;

        setContentView(R.layout.scavenger_hunt_name);

        setCancelable(false);
        input_layout_name = findViewById(R.id.input_layout_name);
        name = findViewById(R.id.name);

        AppCompatTextView text_save = findViewById(R.id.save_button);
        AppCompatTextView text_close = findViewById(R.id.close);

        if (text_save != null) {
            ColorGraphicHelper.tintViewBgInMainColor(text_save);
        }

        if (text_close != null) {
            text_close.setTextColor(ColorGraphicHelper.getMainColor(getContext()));
            ColorGraphicHelper.tintViewBgInMainColor(text_close);
        }

        (findViewById(R.id.save_button)).setOnClickListener(view -> save());
        (findViewById(R.id.close)).setOnClickListener(view -> cancelDialog());
    }

    /**
     * An empty field shows an error without a request. Any other reply is shown as the field
     * error; an empty reply falls back to the username-exists message. On success the listener
     * receives the field's text as it is when the reply arrives, not when save was tapped.
     */
    void save() {
        if (name.getText().length() > 0) {
            String username = name.getText().toString();
            new WSCheckUsername(getContext(), username, s -> activity.runOnUiThread(() -> {
                if (s.equals("success")) {
                    if (listener != null)
                        listener.dialogResult(name.getText().toString());

                    dismiss();
                } else {
                    if (s.length() > 0) {
                        input_layout_name.setError(s);
                    } else {
                        input_layout_name.setError(getContext().getString(R.string.username_exists));
                    }
                }
            })).async();
        } else {
            input_layout_name.setError("Field can't be empty");
        }
    }

    /**
     * Closes without calling the listener, so the caller gets no result on cancel.
     */
    void cancelDialog() {
        dismiss();
    }
}
