/*
 * Runs the sign-up screen: it checks a five-field form, then chains three web requests. Opening
 * the view clears any stored session, then calls the activity's logOutFB. A valid form starts
 * WSSignup, a successful signupResponse starts WSLogin with the same email and password, and a
 * successful loginResponse stores the session, starts WSUserProfile and navigates. Each web
 * callback posts its work to the UI thread and is dropped if the fragment has no activity. The
 * nextHome flag, read from the arguments in onCreate, decides whether success leads to the home
 * screen or back two pages.
 */
package com.melrorel.fragment.jointoapp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melrorel.activity.MainActivity;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.Verifier;
import com.melrorel.ws.WSLogin;
import com.melrorel.ws.WSSignup;
import com.melrorel.ws.WSUserProfile;

/**
 * Serves as click handler for both the sign-up button and dialog buttons, and as the callback
 * target of the three web requests it starts.
 */
public class SignUpFragment extends BaseFragment implements DialogInterface.OnClickListener, WSLogin.WSLoginResponse, WSSignup.WSSignupResponse, WSUserProfile.WSUserProfileResponse {

    private EditText usernameSignUp, lastnameSignUp, mailSignUp, passwordSignUp;
    private TextInputLayout usernameSignUpInInput, lastnameSignUpInInput, mailSignUpInInput, passwordSignUpInInput,
            confirmPasswdInput;

    private TextView privacyPolicy;

    private String sessionId, userName;

    private boolean showSignIn;
    /**
     * True sends a successful sign-up to the home screen; false calls goBack(2) instead.
     */
    private boolean nextHome;

    public static SignUpFragment newInstance(boolean showSignInModal, boolean nextHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("next_home", nextHome);
        bundle.putBoolean("show_sign_in", showSignInModal);
        SignUpFragment f = new SignUpFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Leaves out the next_home key, so onCreate falls back to false and success goes back two
     * pages.
     */
    public static SignUpFragment newInstance(boolean showSignInModal) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_sign_in", showSignInModal);
        SignUpFragment f = new SignUpFragment();
        f.setArguments(bundle);
        return f;
    }

    private EditText confirmPasswd;
    private View content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without a factory method; both flags then
        // keep their default false.
        if (getArguments() != null) {
            showSignIn = getArguments().getBoolean("show_sign_in", false);
            nextHome = getArguments().getBoolean("next_home", false);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.sign_up_info, container, false);
        // Pan mode shifts the window so the focused field stays above the keyboard instead of
        // resizing the form.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        usernameSignUp = (EditText) content.findViewById(R.id.first_name);
        lastnameSignUp = (EditText) content.findViewById(R.id.last_name);
        mailSignUp = (EditText) content.findViewById(R.id.email);
        passwordSignUp = (EditText) content.findViewById(R.id.password);
        usernameSignUpInInput = (TextInputLayout) content.findViewById(R.id.input_layout_first_name);
        lastnameSignUpInInput = (TextInputLayout) content.findViewById(R.id.input_layout_last_name);
        mailSignUpInInput = (TextInputLayout) content.findViewById(R.id.input_layout_email);
        passwordSignUpInInput = (TextInputLayout) content.findViewById(R.id.input_layout_signup_password);
        confirmPasswd = (EditText) content.findViewById(R.id.confirm_password);
        confirmPasswdInput = (TextInputLayout) content.findViewById(R.id.input_layout_signup_confirm_password);

        privacyPolicy = (TextView) content.findViewById(R.id.privacy_policy);

        // The register_privacy string takes the privacy and terms addresses as its two format
        // arguments, in that order.
        setTextViewHTML(privacyPolicy, String.format(getString(R.string.register_privacy), "https://www.listapp.example/privacy/", "https://www.listapp.example/terms-of-use/"));
        setTextViewHTML(privacyPolicy, String.format(getString(R.string.register_privacy), "https://www.listapp.example/privacy/", "https://www.listapp.example/terms-of-use/"));

        privacyPolicy.setLinksClickable(true);

        // Without LinkMovementMethod the ClickableSpans set by setTextViewHTML would not receive
        // taps.
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        content.findViewById(R.id.sign_up_btn).setOnClickListener(this);

        // Opening the form drops any current session, so the later login stores only the new
        // account.
        TBSession.getInstance(getLifecycleActivity()).logout();
        // The cast throws when the host is not MainActivity; any exception is swallowed so the
        // view is still returned.
        try {
            ((MainActivity) getContext()).logOutFB();
        } catch (Exception ignored) {

        }

        refresh();

        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_up_btn) {
                // If any of the four main fields is empty, every field, including the
                // confirmation, is marked or cleared, and no request is sent.
                if (Verifier.checkIsAnyEditTextEmpty(usernameSignUp, lastnameSignUp, mailSignUp, passwordSignUp)) {
                    // An empty field gets an error; a filled one has its error switched off, so
                    // earlier errors vanish once corrected.
                    if (!(usernameSignUp.getText().length() >= 0) || usernameSignUp.getText().toString().equals("")){
                        usernameSignUpInInput.setError("Field can't be empty");
                    } else {
                        usernameSignUpInInput.setErrorEnabled(false);
                    }

                    if (!(lastnameSignUp.getText().length() >= 0) || lastnameSignUp.getText().toString().equals("")){
                        lastnameSignUpInInput.setError("Field can't be empty");
                    } else {
                        lastnameSignUpInInput.setErrorEnabled(false);
                    }

                    if (!(mailSignUp.getText().length() >= 0) || mailSignUp.getText().toString().equals("")){
                        mailSignUpInInput.setError("Field can't be empty");
                    } else {
                        mailSignUpInInput.setErrorEnabled(false);
                    }

                    if (!(passwordSignUp.getText().length() >= 0) || passwordSignUp.getText().toString().equals("")){
                        passwordSignUpInInput.setError("Field can't be empty");
                    } else {
                        passwordSignUpInInput.setErrorEnabled(false);
                    }

                    // Checked here as well so a mismatch shows together with the empty-field
                    // errors in one pass.
                    if (!confirmPasswd.getText().toString().equals(passwordSignUp.getText().toString())) {
                        confirmPasswdInput.setError("Passwords must match.");
                    } else {
                        confirmPasswdInput.setErrorEnabled(false);
                    }

                    return;
                }

                // Reached only with all four fields filled; for example "abc" against "abd" shows
                // the error and stops before any request.
                if (!confirmPasswd.getText().toString().equals(passwordSignUp.getText().toString())) {
                    confirmPasswdInput.setError("Passwords must match.");
                    LLog.INSTANCE.e("confirm", "passwords do not match");
                    return;
                } else {
                    confirmPasswdInput.setErrorEnabled(false);
                }

                // A badly formed email is signalled by shaking the field rather than by error
                // text.
                if (Verifier.isEmailWrong(mailSignUp)) {
                    shakeAnimation(mailSignUp);
                    return;
                }

                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usernameSignUp.getWindowToken(), 0);

                // The result comes back in signupResponse, while the progress view from
                // FragmentHelper is shown.
                new WSSignup(getLifecycleActivity(), usernameSignUp.getText().toString(), lastnameSignUp.getText().toString(), mailSignUp.getText().toString(),
                        passwordSignUp.getText().toString(), this).async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public void onClick(DialogInterface sDialog, int which) {
        // only the positive and negative buttons close the dialog
        if (which != DialogInterface.BUTTON_NEGATIVE && which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        // Positive navigates the same way as a successful login; negative only closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (nextHome) {
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
            } else {
                goBack(2);
            }
        }
        sDialog.dismiss();
    }

    /**
     * Parses the HTML and swaps each URLSpan for a ClickableSpan that opens the address through
     * the fragment's activity.
     */
    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] spans = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : spans) {
            makeLinkClickable(strBuilder, span);
        }

        text.setText(strBuilder);

    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are copied so the replacement span covers exactly the same text
        // range.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A tap after the fragment has lost its activity does nothing.
                if (getLifecycleActivity() == null) return;
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                getLifecycleActivity().startActivity(webIntent);

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original URLSpan leaves only the replacement to handle the tap.
        strBuilder.removeSpan(span);
    }

    private static final long ANIMATION_DURATION = 500L;
    /**
     * Length in milliseconds of one leg of the shake.
     */
    private static final long SHAKE_DURATION = 100L;

    private void shakeAnimation(View d){
        ObjectAnimator translate = ObjectAnimator.ofFloat(d, View.TRANSLATION_X, 0, calculateDpi(5));
        translate.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE, 11 repeats give 12 legs of 100 ms, 1.2 s in all; the twelfth leg runs
        // backwards, so the view ends at its start position.
        translate.setRepeatCount(11);
        translate.setDuration(SHAKE_DURATION);
        translate.start();
    }

    /**
     * Multiplies by the display density and rounds to nearest: 5 at density 2.625 gives 13.125 +
     * 0.5 = 13.625, cast to 13; with no resources the scale is 1.
     */
    private int calculateDpi(int pixels){
        float scale = (getResources() != null && getResources().getDisplayMetrics() != null) ?
                getResources().getDisplayMetrics().density : 1;
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void signupResponse(boolean ok, final String error) {
        if (getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() -> {
            if (!ok) {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText((error == null ? "Sorry... Something went wrong... Please try again later..." : error))
                        .show();
            } else {
                // Logs in with the email and password still held in the form fields, so those
                // fields must not be cleared before this point.
                new WSLogin(getLifecycleActivity(), mailSignUp.getText().toString(), passwordSignUp.getText().toString(), this).async(FragmentHelper.getNewProgress(SignUpFragment.this));
            }
        });
    }

    @Override
    public void loginResponse(boolean ok, final String error, final String sessionID, final long userId) {
        if (getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() -> {
            if (ok) {
                // Stores the session under the app login type, with the typed email as the user
                // name.
                TBSession.getInstance(getLifecycleActivity()).login(sessionID, mailSignUp.getText().toString(), userId, TBSession.LOGIN_TYPE_APP);
                // Passes null as the callback argument and does not wait for the profile before
                // navigating.
                new WSUserProfile(getContext(), sessionID, null).async();
                // Rebuilds the menu after the session is stored.
                FragmentHelper.reinitMenu(SignUpFragment.this);
                if (nextHome) {
                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                } else {
                    goBack(2);
                }
            } else {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText((error == null ? "Sorry... Something went wrong... Please try again later..." : error))
                        .show();
            }
        });
    }

    @Override
    public void userProfileResponse(final UserEntity member) {
        if (getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() -> {
            // Stores the session using the returned profile's id under TBSession.LOGIN_TYPE_FB,
            // then navigates as loginResponse does.
            TBSession.getInstance(getLifecycleActivity()).login(sessionId, userName,
                    member.getId(), TBSession.LOGIN_TYPE_FB);
            FragmentHelper.reinitMenu(SignUpFragment.this);
            if (nextHome) {
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
            } else {
                goBack(2);
            }
        });
    }

    @Override
    public void userProfileError(final String error) {
        // Uses the warning type, unlike the error type dialogs used for sign-up and login errors.
        if (getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() -> new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                .setTitleText("")
                .setContentText((error == null ? "Sorry... Something went wrong... Please try again later..." : error))
                .show());
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    /**
     * Names skipText as the single extra text button id for this screen.
     */
    @Override
    public int[] getExtraTextButtonIds() {
        return new int[]{R.id.skipText};
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }
}
