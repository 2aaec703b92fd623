/*
 * Email and password sign-in screen. The sign-in button checks both fields, hides the keyboard and
 * sends a WSLogin request, whose result arrives in loginResponse and is handled on the UI thread.
 * On success the session is opened with the typed email, the user profile is refreshed without a
 * callback, and the screen either goes home or goes back two pages, depending on nextHome. The
 * forgot button opens ForgotPasswordFragment prefilled with whatever is in the email field.
 */
package com.melrorel.fragment.jointoapp;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.Verifier;
import com.melrorel.ws.WSLogin;
import com.melrorel.ws.WSUserProfile;

public class SignInFragment extends BaseFragment implements View.OnClickListener, WSLogin.WSLoginResponse {

    /**
     * Length in milliseconds of one pass of the shake. With 11 reversing repeats the full shake is
     * 12 passes, or 1200 ms.
     */
    private static final long SHAKE_DURATION = 100;

    private TextInputLayout usernameSignUpInInput;
    private TextInputLayout  passInInput;
    private EditText                   mailSignIn;
    private EditText passwordSignIn;
    private boolean nextHome;

    public SignInFragment() {
        // Required empty public constructor
    }

    public static SignInFragment newInstance(boolean nextHome) {
        SignInFragment fragment = new SignInFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("next_home", nextHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false when the key is absent.
            nextHome = getArguments().getBoolean("next_home", false);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_in_fragment, container, false);

        usernameSignUpInInput = (TextInputLayout) view.findViewById(R.id.input_layout_mail);
        passInInput = (TextInputLayout) view.findViewById(R.id.input_layout_pass);

        mailSignIn = (EditText) view.findViewById(R.id.mail);
        passwordSignIn = (EditText) view.findViewById(R.id.pass);

        view.findViewById(R.id.sign_in_btn).setOnClickListener(this);
        view.findViewById(R.id.forgot_btn).setOnClickListener(this);

        return view;
    }

    /**
     * Moves the view right by 5 dp and back, alternating direction. Twelve passes is an even
     * number, so the last reverse pass leaves the view at its original position.
     */
    private void shakeAnimation(View view) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, calculateDpi(5));
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(11);
        animator.setDuration(SHAKE_DURATION);
        animator.start();
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.5, 5 dp gives 7.5 + 0.5 =
     * 8 px; at density 2, 10.5 truncates to 10. It falls back to density 1 when resources or
     * display metrics are unavailable.
     */
    private int calculateDpi(int valueInDp) {
        float userDensity;
        if(getResources() != null && getResources().getDisplayMetrics() != null)
             userDensity = getResources().getDisplayMetrics().density;
        else
            userDensity = 1.0f;

        return (int) ((valueInDp * userDensity) + 0.5f);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sign_in_btn:
                if (!Verifier.checkIsAnyEditTextEmpty(mailSignIn, passwordSignIn)) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordSignIn.getWindowToken(), 0);
                    new WSLogin(getLifecycleActivity(), mailSignIn.getText().toString(), passwordSignIn.getText().toString(), this).async(FragmentHelper.getNewProgress(this));
                } else {
                    // Each field is checked on its own, so both errors can show at once. A field
                    // that is now filled loses the error from an earlier attempt.
                    if (mailSignIn.getText().length() < 0 || mailSignIn.getText().toString().equals(""))
                        usernameSignUpInInput.setError(
                                "Field can't be empty");
                    else usernameSignUpInInput.setErrorEnabled(false);

                    if (passwordSignIn.getText().length() < 0 || passwordSignIn.getText().toString().equals(""))
                        passInInput.setError("Field can't be empty");
                    else passInInput.setErrorEnabled(false);
                }
                break;
            case R.id.forgot_btn:
                // Any non-empty text is passed along for the reset screen to prefill; otherwise
                // that screen opens with no arguments.
                if (mailSignIn != null
                        && mailSignIn.getText() != null
                        && mailSignIn.getText().length() > 0) {
                    addPage(ForgotPasswordFragment.newInstance(mailSignIn.getText().toString()));
                } else {
                    addPage(ForgotPasswordFragment.newInstance(null));
                }
                break;
        }
    }

    @Override
    public void loginResponse(final boolean success, final String message, final String sessionid, final long loginPersonId) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    // The email saved in the session is read from the field when the response
                    // arrives, not when the request was sent.
                    TBSession.getInstance(getLifecycleActivity()).login(sessionid, mailSignIn.getText().toString(), loginPersonId, TBSession.LOGIN_TYPE_APP);
                    // Passing null as the callback means nothing here receives this profile
                    // request's result, and the navigation below does not wait for it.
                    new WSUserProfile(getContext(), sessionid, null).async();
                    FragmentHelper.reinitMenu(SignInFragment.this);
                    if (nextHome) {
                        FragmentHelper.goToHomeScreen(getLifecycleActivity());
                    } else {
                        // Goes back two pages rather than one; JoinNowFragment's sign-in button
                        // adds this screen on top of it.
                        goBack(2);
                    }
                } else {
                    // On failure the server message is shown, or the fixed apology when the
                    // message is null.
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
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
