/*
 * Landing screen that offers sign in, sign up, skip and Facebook login. The nextHome flag, read
 * once from the arguments in onCreate, decides on every exit path whether to jump to the home
 * screen or go back one page. Sign-in and sign-up open their own pages and pass the flag on, while
 * Facebook login is handed to MainActivity, which calls back into fbLoginResponse. When that
 * response carries a userId of -1, the session is opened provisionally and a WSUserProfile request
 * fetches the real id, finishing in userProfileResponse. The sessionId and userName fields carry
 * the data between those two callbacks.
 */
package com.melrorel.fragment.jointoapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.GraphResponse;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.TypefaceHelper;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSFacebookLogin;
import com.melrorel.ws.WSUserProfile;

public class JoinNowFragment extends BaseFragment implements WSFacebookLogin.WSFacebookLoginResponse, WSUserProfile.WSUserProfileResponse {

    private AppCompatTextView signup;
    private AppCompatTextView signin;
    private AppCompatTextView skip;
    /**
     * userName and sessionId are set in fbLoginResponse only on the -1 path. userProfileResponse
     * reads them to repeat the login with the same email and session id.
     */
    private String userName;
    private String sessionId;
    /**
     * When true, leaving this screen goes to the home screen instead of back. It is only set from
     * arguments built by newInstanceAndGoHomeScreen; newInstance leaves it false.
     */
    private boolean nextHome = false;

    public JoinNowFragment() {
        // Required empty public constructor
    }

    public static JoinNowFragment newInstance() {
        return new JoinNowFragment();
    }

    public static JoinNowFragment newInstanceAndGoHomeScreen() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("next_home", true);
        JoinNowFragment fragment = new JoinNowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("next_home")) {
                nextHome = getArguments().getBoolean("next_home", false);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.join_now_fragment, container, false);
        FragmentHelper.analytic(this, "landing.screen");


        // Records in private preferences that the join screen has been displayed, each time its
        // view is created. apply writes asynchronously, so view creation does not block on
        // storage.
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shownJoin", true);
        editor.apply();

        signin = (AppCompatTextView) view.findViewById(R.id.sign_in_btn);
        signin.setOnClickListener(this);
        signup = (AppCompatTextView) view.findViewById(R.id.join_join_btn);
        signup.setOnClickListener(this);
        skip = (AppCompatTextView) view.findViewById(R.id.join_skip_btn);
        skip.setOnClickListener(this);

        // This must run after the three buttons are bound above, because it dereferences skip,
        // signin and signup.
        settestAndButtonsColor();

        view.findViewById(R.id.login_button).setOnClickListener(this);

        prepareJoinText((TextView) view.findViewById(R.id.join_it_free_text));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_btn:
                // Both pages receive nextHome so they can finish the same way this screen would.
                FragmentHelper.addPage(this, SignInFragment.newInstance(nextHome));
                break;
            case R.id.join_join_btn:
                FragmentHelper.addPage(this, SignUpFragment.newInstance(true, nextHome));
                break;
            case R.id.join_skip_btn:
                // Skipping leaves the user signed out but exits exactly as a successful login
                // would.
                if (nextHome) {
                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                } else {
                    goBack();
                }
                break;
            case R.id.login_button:
                // The cast requires the host activity to be a MainActivity. This fragment is
                // passed as the callback that later receives fbLoginResponse.
                if (getLifecycleActivity() != null) {
                    ((MainActivity) getLifecycleActivity()).onFblogin(getLifecycleActivity(), this);
                }
                break;
        }
    }

    /**
     * The text colour of skip and sign-in, and the background of sign-up, all come from
     * getFirstColor. SRC_ATOP paints the colour only over the opaque pixels of blue_button, so the
     * button shape is kept while its fill is replaced.
     */
    private void settestAndButtonsColor() {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        skip.setTextColor(getFirstColor());
        signin.setTextColor(getFirstColor());
        Drawable d = getContext().getResources().getDrawable(R.drawable.blue_button);
        d.setColorFilter(new PorterDuffColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP));
        signup.setBackgroundDrawable(d);
    }

    /**
     * Splits the text into three styled ranges: the first 11 characters regular, the rest bold
     * except the last character, which is regular again. For a 20-character text the ranges are
     * 0-11, 11-19 and 19-20. If a setSpan call throws because the text is too short, the exception
     * is swallowed, and the text is still set with whatever spans were already applied.
     */
    private void prepareJoinText(TextView joinFreeTittle) {
        String joinFreeText = getString(R.string.It_s_free);
        if (joinFreeText != null && joinFreeTittle != null) {
            SpannableString spannableString = new SpannableString(joinFreeText);
            try {
                spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_regular)), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_bold)), 11, joinFreeText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan("", TypefaceHelper.getTypeface(getLifecycleActivity(), TypefaceHelper.TypefaceName.tf_regular)), joinFreeText.length() - 1, joinFreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ignored) {
            }

            joinFreeTittle.setText(spannableString);
        }
    }

    /**
     * Underlines the entire text of the given view.
     */
    private void prepareSkipText(TextView joinFreeTittle) {
        String text = getString(R.string.I_will_do_it_later);
        if (text != null && joinFreeTittle != null) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new UnderlineSpan(), 0,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            joinFreeTittle.setText(spannableString);
        }
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    /**
     * A failed result, a null session id or a null user shows an error dialog instead. Otherwise
     * the email is read from the Graph response JSON and the session is opened with userId as
     * given. For -1 the flow then waits for the profile request before navigating; any other id
     * calls reinitMenu and navigates at once.
     */
    @Override
    public void fbLoginResponse(final GraphResponse user, final boolean success, final String message, final String sessionid, final long userId) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success && sessionid != null && user != null) {
                        // -1 marks a login whose numeric user id is not known yet. It is stored in
                        // the session for now and replaced once WSUserProfile returns.
                        if (userId == -1) {
                            sessionId = sessionid;
                            userName = user.getJSONObject().optString("email");
                            TBSession.getInstance(getLifecycleActivity()).login(sessionid, user.getJSONObject().optString("email"), userId, TBSession.LOGIN_TYPE_FB);
                            new WSUserProfile(getLifecycleActivity(), sessionid, JoinNowFragment.this).async(FragmentHelper.getNewProgress(JoinNowFragment.this));
                        } else {
                            TBSession.getInstance(getLifecycleActivity()).login(sessionid, user.getJSONObject().optString("email"), userId, TBSession.LOGIN_TYPE_FB);
                            FragmentHelper.reinitMenu(JoinNowFragment.this);
                            if (nextHome) {
                                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                            } else {
                                goBack();
                            }
                        }
                    } else {
                        // The context is checked here, so the dialog is skipped when the fragment
                        // has no context.
                        if (JoinNowFragment.this != null && JoinNowFragment.this.getContext() != null)
                            new MelrorelAlertDialog(getContext(), MelrorelAlertDialog.ERROR_TYPE)
                                    .setTitleText("")
                                    .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                    .show();
                    }
                }
            });
    }

    @Override
    public boolean onBack() {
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

    /**
     * Completes the -1 path of fbLoginResponse. The session is opened again with the same session
     * id and email but with the id from the profile, and the screen then exits the same way as a
     * direct login.
     */
    @Override
    public void userProfileResponse(final UserEntity user) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                TBSession.getInstance(getLifecycleActivity()).login(sessionId, userName, user.getId(), TBSession.LOGIN_TYPE_FB);
                FragmentHelper.reinitMenu(JoinNowFragment.this);
                if (nextHome) {
                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                } else {
                    goBack();
                }
            });
    }

    /**
     * A profile failure does nothing, so the provisional session from fbLoginResponse remains with
     * id -1 and the screen stays open.
     */
    @Override
    public void userProfileError(String message) {

    }
}
