/*
 * A full-screen dialog for writing a text tip about a DreamEntity, drawn over a blurred capture of
 * the hosting activity. The add button is enabled only while the text is non-empty. A tap with a
 * logged-in session, a fragment and a dream hides the dialog and sends WSAddTip. addTipResponse
 * runs on the fragment's activity UI thread and shows an InfoDialog. On success, this dialog is
 * dismissed when the InfoDialog closes; on failure, it is shown again for another try.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrorel.entities.DreamEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurBuilder;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddTip;

public class AddTip extends Dialog implements View.OnClickListener, WSAddTip.WSAddTipResponse {


    private Fragment fragment;
    private DreamEntity dream;
    private EditText tip;

    public AddTip(Context context, Fragment fragment, DreamEntity dream) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.dream = dream;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tip_dialog);
        // The blurred background is captured from the fragment's activity, and is skipped when
        // there is no fragment.
        if(fragment != null)
            findViewById(R.id.dialog_bg).setBackground(new BitmapDrawable(getContext().getResources(), BlurBuilder.blur(fragment.getActivity())));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);


        findViewById(R.id.add_tip).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);



        tip = (EditText)findViewById(R.id.tip);
        // Called once before the watcher is attached, so the button starts disabled for the empty
        // field.
        updateSubmitButton();
        tip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }



            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The optional divider's background is tinted with the contrast colour. SRC_ATOP keeps the
        // drawable's shape.
        View v = findViewById(R.id.line);
        if(v != null){
            Drawable drawable = v.getBackground();
            if(drawable != null)
                drawable.setColorFilter(ColorGraphicHelper.getContrastColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        }

    }

    private void updateSubmitButton() {
        boolean enabled = false;
        if ( tip.getText() != null && !tip.getText().toString().equals("")) {
            enabled = true;
        }

        View layout = findViewById(R.id.add_tip);
        if (layout != null) {
            // Alpha and enabled state change only when the state flips; 0.5 alpha marks a disabled
            // button.
            if (layout.isEnabled() != enabled) {
                layout.setAlpha(enabled ? 1.0f : 0.5f);
                layout.setEnabled(enabled);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.add_tip:
                // Text, login, a fragment (which supplies the progress view) and a dream (which
                // supplies the id) are all required. Otherwise the tap does nothing.
                if(tip.getText() != null && tip.getText().toString() != null && !tip.getText().toString().equals("")
                        && TBSession.getInstance(this.getContext()).isLoggedIn() && fragment != null && dream != null){
                    // hide rather than dismiss, so the failure branch can show the same dialog,
                    // with its text, again.
                    hide();
                    new WSAddTip (getContext(), tip.getText().toString(), dream.getId(), TBSession.getInstance(getContext()).getSessionId(),this).
                            async(FragmentHelper.getNewProgress(fragment));
                }

                break;
        }
    }

    @Override
    public void addTipResponse(boolean success, final String message) {
        // If the fragment is detached by the time the response arrives, nothing is shown and this
        // dialog stays hidden.
        if(fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (success) {
                        // On success, the server message is used if present. Dismissing the
                        // InfoDialog then dismisses this dialog.
                        new InfoDialog(getContext(), message != null? message : "Successfully added tip.", true, new InfoDialog.InfoDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                AddTip.this.dismiss();
                            }
                        }).show();

                    } else {
                        // On failure, the error is shown and the hidden tip dialog reappears so
                        // the text can be resent.
                        new InfoDialog(getContext(), message != null ? message : "Sorry... Something went wrong... Please try again later...", success).show();
                        show();
                    }
                }
            });
        }
    }
}
