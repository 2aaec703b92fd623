/*
 * Shows a full-screen, non-cancelable prompt asking the user to log in. The login button reports
 * true to the listener and cancel reports false, after which the dialog closes. With back presses
 * disabled, these two buttons are the only way out.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melrorel.mobile.R;

public class LoginRequiredDialog extends Dialog {

    NoUserLoggedListener listener;

    public LoginRequiredDialog(Context context, NoUserLoggedListener listener) {
        super(context, R.style.full_screen_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_required_dialog);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        findViewById(R.id.login).setOnClickListener((v) -> result(true));
        findViewById(R.id.cancel).setOnClickListener((v) -> result(false));

    }

    /**
     * The listener runs before dismiss; with no listener the dialog simply closes.
     */
    void result(boolean result) {
        if (listener != null) {
            listener.noUserLogged(result);
        }
        dismiss();
    }

    public interface NoUserLoggedListener {
        void noUserLogged(boolean result);
    }
}
