/*
 * Lets a user ask for a password reset by email. newInstance can carry a prefilled address in the
 * arguments, and createContentView copies it into the field. The send button checks that the field
 * is not empty, then starts a WSForgotPassword request with a progress indicator from
 * FragmentHelper. The request reports back through forgotPasswordResponse, which shows the result
 * in a warning dialog.
 */
package com.melrorel.fragment.jointoapp;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrorel.component.EmptyStateTextInputLayout;
import com.melrorel.component.TypefacedEditText;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSForgotPassword;

public class ForgotPasswordFragment extends BaseFragment implements WSForgotPassword.WSForgotPasswordResponse {

    private TypefacedEditText     mailEdit;
    private EmptyStateTextInputLayout    mailInput;
    private AppCompatTextView send;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * A null mail leaves the fragment with no arguments bundle at all. createContentView allows
     * for this by checking getArguments for null before it reads the "mail" key.
     */
    public static ForgotPasswordFragment newInstance(String mail) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();

        if (mail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mail", mail);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_pass_fragment, container, false);

        mailEdit = (TypefacedEditText) view.findViewById(R.id.mail);
        mailInput = (EmptyStateTextInputLayout) view.findViewById(R.id.input_layout_mail);
        view.findViewById(R.id.send_forgot).setOnClickListener(this);

        if (getArguments() != null) {
            if (getArguments().containsKey("mail")) {
                mailEdit.setText(getArguments().getString("mail"));
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.send_forgot:
                // Only emptiness is checked here, so any non-empty text is sent exactly as typed.
                // Disabling the error first clears a message left by an earlier empty attempt.
                if (mailEdit != null
                    && mailEdit.getText() != null
                        && mailEdit.getText().length() > 0) {
                    mailInput.setErrorEnabled(false);
                    new WSForgotPassword(getLifecycleActivity(), mailEdit.getText().toString(), this).async(FragmentHelper.getNewProgress(this));
                }else{
                    mailInput.setError("Field can't be empty");
                }
                break;
        }
    }

    /**
     * Nothing is shown when no activity is attached, and the dialog is built on the UI thread. The
     * success flag is never read: both outcomes show the message in the same warning dialog, and a
     * fixed apology replaces a null message.
     */
    @Override
    public void forgotPasswordResponse(boolean success, final String message) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                        .setTitleText("")
                        .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                        .show();
            }
        });
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }
}
