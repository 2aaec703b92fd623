/*
 * Full-screen dialog that collects text for a service request, labelled with the service's
 * requested field name. On send, it hides the keyboard and ignores empty input, then asks in an
 * AlertDialog whether to attach a photo. Yes opens AddPhotoToService with the entered text, and No
 * just closes the question. The WSSendMail callbacks show a success or error alert on the UI
 * thread and dismiss this dialog.
 */
package com.melrorel.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSSendMail;

public class SendMailDialog extends Dialog implements View.OnClickListener, WSSendMail.wsSendMail {

    /**
     * Used as the analytics target, as the host activity for alert dialogs and for reaching the UI
     * thread.
     */
    private Fragment fragment;
    /**
     * The service whose requested data field name labels the input.
     */
    private ServiceEntity entit;
    private EditText mailtext;

    public SendMailDialog(Context context, Fragment fragment, ServiceEntity entit) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.entit = entit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_mail_dialog);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Dims the content behind the dialog to 65% and makes the window fill the screen in both
        // dimensions.
        attrs.dimAmount = 0.65f;
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        // Logs a screen view under a fixed key each time the dialog is created.
        FragmentHelper.analytic(fragment, "service.details.screen");
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.send_mail).setOnClickListener(this);
        ((TypefacedTextView) findViewById(R.id.name)).setText(entit.getRequested_data_field_name());
        mailtext = findViewById(R.id.mail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_mail:
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it closes even when empty text
                // makes the click return early.
                imm.hideSoftInputFromWindow(mailtext.getWindowToken(), 0);
                if (mailtext == null || mailtext.getText().length() <= 0) {
                    return;
                }
                // The question is built on the fragment's activity rather than on this dialog's
                // context.
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage("Do you want to attach a photo to your request?")
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The text is read as a string at this moment; the completion
                                // lambda does nothing, and this dialog stays open underneath.
                                new AddPhotoToService(getContext(), fragment, mailtext.getText().toString(), (image1, text1, serviceID) -> {

                                }).show();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            // Choosing No only closes the question; nothing is sent and the input
                            // stays.
                            public void onClick(DialogInterface dialog, int whichButton) {}
                        }).show();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void wsSendMailRequest() {
        if (fragment != null && fragment.getActivity() != null) {
            // UI work is posted to the activity's UI thread, and only when the fragment is still
            // attached to an activity.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(fragment.getActivity())
                            .setMessage("Your request was sent successfully")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dismiss();
                                }
                            }).show();
                    // This dialog is dismissed as soon as the alert is shown. The alert belongs to
                    // the activity, so it stays visible, and its button's later dismiss() finds
                    // this dialog already closed.
                    dismiss();
                }
            });
        }
    }

    @Override
    public void wsSendMailErr() {
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    new AlertDialog.Builder(fragment.getActivity())
                            .setTitle("Sorry!")
                            .setMessage("Something went wrong, please try again.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dismiss();
                                }
                            }).show();
                    // As on success, this dialog closes right away and the error alert remains
                    // until its button is pressed.
                    dismiss();
                }
            });
        }
    }

}
