/*
 * Non-cancelable full-screen dialog that compares the typed password with the expected one given
 * to the constructor. A match reports success with the typed text and closes. A mismatch shakes
 * the field and keeps the dialog open. Cancel reports failure with a null password.
 */
package com.melrorel.fragment.games;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.melrorel.mobile.R;

public class ScavengerHuntPassword extends Dialog {
    public interface DialogResult {
        void dialogResult(boolean success, String password);
    }

    private DialogResult listener;
    private EditText password;
    private String src_password;

    public ScavengerHuntPassword(Context context, String password, DialogResult listener) {
        super(context, R.style.full_screen_dialog);
        this.listener = listener;
        this.src_password = password;

        setContentView(R.layout.scavenger_hunt_password);

        setCancelable(false);
        this.password = findViewById(R.id.password);

        (findViewById(R.id.save_button)).setOnClickListener(view -> save());
        (findViewById(R.id.cancel)).setOnClickListener(view -> cancelDialog());
    }

    void save() {
        // Exact, case-sensitive comparison of the field's characters with the expected password.
        if (src_password.contentEquals(password.getText())) {
            if (listener != null)
                listener.dialogResult(true, password.getText().toString());

            dismiss();
        } else {
            // The shake is 10 dp in pixels; at density 2 that is 20 px each way. Each pass takes
            // 50 ms, and reversing with 10 repeats gives 11 passes, about 550 ms.
            float mShakeDiff = 10 * getContext().getResources().getDisplayMetrics().density;
            // Shake the field to signal a wrong password
            TranslateAnimation anim = new TranslateAnimation(-mShakeDiff, mShakeDiff, 0, 0);
            anim.setDuration(50);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(10);
            password.startAnimation(anim);
        }
    }

    void cancelDialog() {
        if (listener != null)
            listener.dialogResult(false, null);
        dismiss();
    }
}
