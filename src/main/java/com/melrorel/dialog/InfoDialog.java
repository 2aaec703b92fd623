/*
 * Displays a one-button message dialog whose icon marks success, failure or an informational case,
 * with an optional "do not show again" checkbox. Constructors only store options and onCreate
 * builds the views, so values from the chained constructors are applied when the dialog is first
 * shown. Pressing OK runs the optional dismiss listener and then dismiss(). When the box is ticked
 * and a key was given, dismiss() writes true under that key in SharedPreferences.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorel.config.Target;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

public class InfoDialog extends Dialog {
    private String message = "";
    private boolean success;
    /**
     * When non-null, the checkbox is shown and its ticked state is saved under this key on
     * dismiss.
     */
    private String preferenceKey = null;
    private CheckBox doNotShowAgain;
    private boolean hideIcon=false;
    /**
     * Only read for failure dialogs, where non-null picks the informational icon instead of the
     * error icon; its text is never displayed.
     */
    private String info = null;
    public interface InfoDialogDismissListener {
        void onDismiss();
    }
    private InfoDialogDismissListener listener = null;


    public InfoDialog(Context context, String message, String info, boolean success) {
        super(context, R.style.InfoDialog);
        this.message = message;
        this.success = success;
        this.info = info;
    }

    public InfoDialog(Context context, String message, boolean success) {
        super(context, R.style.InfoDialog);
        this.message = message;
        this.success = success;
    }
    /**
     * hide_icon true removes the icon entirely, whatever success is.
     */
    public InfoDialog(Context context, String message, boolean success, boolean hide_icon) {
        super(context, R.style.InfoDialog);
        this.message = message;
        this.success = success;
        hideIcon=hide_icon;
    }

    /**
     * Delegates to the three-argument constructor, so info stays null and the icon is not hidden.
     */
    public InfoDialog(Context context, String message, boolean success, String preferenceKey) {
        this(context, message, success);
        this.preferenceKey = preferenceKey;
    }

    public InfoDialog(Context context, String message, boolean success, InfoDialogDismissListener listener) {
        this(context, message, success);
        this.listener = listener;
    }

    public InfoDialog(Context context, String message, boolean success, InfoDialogDismissListener listener, String preferenceKey) {
        this(context, message, success, listener);
        this.preferenceKey = preferenceKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_dialog);
        // A transparent window background and MATCH_PARENT width let the layout's own background
        // and margins shape the visible card across the screen width.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Back presses and outside taps do nothing; only the OK button closes the dialog.
        setCancelable(false);
        ImageView icon = (ImageView) findViewById(com.facebook.R.id.icon);
        TextView messageView = (TextView) findViewById(com.facebook.R.id.message);
        TextView okBtn = (TextView) findViewById(R.id.ok_button);
        if(Target.isNewZealand())
        {
            ColorGraphicHelper.tintViewBgInMainColor(okBtn);
        }
        doNotShowAgain = (CheckBox) findViewById(R.id.do_not_show);

        if (preferenceKey != null) {
            doNotShowAgain.setVisibility(View.VISIBLE);
        }
        // Icon choice: hideIcon wins; otherwise success gives the OK icon, failure with info null
        // gives the X icon, and failure with info set gives the info icon.
        if(hideIcon)
        {
            icon.setVisibility(View.GONE);
        }
        else {
            if (success) {
                icon.setImageResource(com.melrorel.nationalparks.R.drawable.np_pop_ok);
            } else {
                if(info==null) {
                    icon.setImageResource(com.melrorel.nationalparks.R.drawable.np_pop_x);
                }
                else
                {
                    icon.setImageResource(com.melrorel.nationalparks.R.drawable.inew);
                }
            }
        }

        // A null message shows as empty text rather than the string "null".
        messageView.setText(message == null ? "" : message);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDismiss();
                }
                InfoDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // doNotShowAgain is assigned in onCreate, so this relies on onCreate having run. commit()
        // writes synchronously before the window is removed.
        if (doNotShowAgain.isChecked() && preferenceKey != null) {
            SharedPreferences preferences = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
            preferences.edit().putBoolean(preferenceKey, true).commit();
        }
        super.dismiss();
    }
}
