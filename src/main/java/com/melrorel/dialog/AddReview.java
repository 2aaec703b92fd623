/*
 * A full-screen dialog for writing a star-rated review of either a DreamEntity or a ThingsToDo.
 * Its constructors differ in the host (a fragment or an activity), an optional preset rating or
 * text, and an optional listener. Submit is enabled only when a rating above zero is set, the
 * policy box is checked and the text is non-empty. updateSubmitButton rechecks this on every star
 * tap, text edit and checkbox change. Submitting hides the dialog and sends WSAddReview with the
 * item id, rating and session id. addReviewResponse either notifies the listener and dismisses, or
 * shows an InfoDialog and shows this dialog again so the user can retry.
 */
package com.melrorel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddReview;

public class AddReview extends Dialog implements View.OnClickListener, WSAddReview.WSAddReviewResponse {

    private Fragment fragment;

    /**
     * Rating stays 0, so no star is selected and submit cannot be enabled until a star is tapped.
     */
    public AddReview(Context context, Fragment fragment, DreamEntity dream) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.dream = dream;
    }

    /**
     * The preset rating is drawn by setRating in onCreate. Submit still starts disabled; it is
     * enabled only after a star tap, an edit or a checkbox change calls updateSubmitButton.
     */
    public AddReview(Context context, Fragment fragment, DreamEntity dream, int rating) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.dream = dream;
        this.rating = rating;
    }

    public AddReview(Context context, Fragment fragment, DreamEntity dream, addReviewInterface listener) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.dream = dream;
        this.listener = listener;


    }

    /**
     * With an activity host, fragment stays null, so submit proceeds only through the branch that
     * requires activity to be a MainActivity. The response is handled in the activity block
     * without a thank-you message.
     */
    public AddReview(Context context, Activity activity, DreamEntity dream, addReviewInterface listener) {
        super(context, R.style.Theme_BlurredPopUp);
        this.dream = dream;
        this.activity = activity;
        this.listener = listener;
    }

    public interface addReviewInterface {
        void addReviewOk(DreamEntity dream);
    }

    private Activity activity;
    /**
     * 0 means no star chosen; star taps set 1 to 5.
     */
    private int rating = 0;
    private DreamEntity dream;
    /**
     * Instant, fill-after animations that hold the submit button at half opacity when disabled
     * (alpha) or full opacity when enabled (noAlpha).
     */
    private AlphaAnimation alpha;
    private AlphaAnimation noAlpha;

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    private TextView dreamName;
    private EditText review;
    private CheckBox policy;
    private View submitButton;
    /**
     * Text to prefill the review field. It is ignored when null or empty.
     */
    private String lasttext;

    public AddReview(Context context, Fragment fragment, DreamEntity dream, int rating, String lasttext) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.dream = dream;
        this.rating = rating;
        this.lasttext = lasttext;
    }

    /**
     * With a ThingsToDo, dream stays null. onClick then takes the id from thingsToDo, and the
     * listener receives a null dream.
     */
    public AddReview(Context context, Fragment fragment, ThingsToDo dream) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.thingsToDo = dream;
    }

    public AddReview(Context context, Fragment fragment, ThingsToDo dream, addReviewInterface listener) {
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.thingsToDo = dream;
        this.listener = listener;
    }

    private addReviewInterface listener;
    private ThingsToDo thingsToDo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_review_dialog);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.65f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        // Zero duration plus fill-after makes each animation apply its end opacity at once and
        // keep it.
        alpha = new AlphaAnimation(1.0f, 0.5f);
        alpha.setFillAfter(true);
        alpha.setDuration(0); // Make animation instant
        noAlpha = new AlphaAnimation(0.5f, 1.0f);
        noAlpha.setFillAfter(true);
        noAlpha.setDuration(0);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        // Submit starts disabled at half opacity, because no text is entered and the policy box is
        // not checked yet.
        submitButton.startAnimation(alpha);
        submitButton.setEnabled(false);

        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);

        // All five stars are tinted with first_color before setRating decides which ones appear
        // filled.
        star1.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));
        star2.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));
        star3.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));
        star4.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));
        star5.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        // This must run after the star views are found, because setRating passes them to
        // DreamHelper.
        setRating(rating);

        review = findViewById(R.id.review);
        // The text is set before the TextWatcher is attached, so prefilling does not call
        // updateSubmitButton.
        if (lasttext != null && lasttext.length() > 0)
            review.setText(lasttext);

        review.addTextChangedListener(new TextWatcher() {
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
        policy = findViewById(R.id.policy);
        policy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubmitButton();
            }
        });

        dreamName = findViewById(R.id.dream_name);
        // The heading shows the dream's company name if there is one, and otherwise the
        // ThingsToDo's company name.
        if (this.dream != null) {
            dreamName.setText(dream != null ? dream.getCompanyName() : "");
        } else if (this.thingsToDo != null) {
            dreamName.setText(thingsToDo != null ? thingsToDo.getCompanyName() : "");
        }

    }

    @Override
    public void onClick(View view) {

        // The id sent with the review is the dream's id, or the ThingsToDo's id. It is -1 when
        // neither is set.
        int dream_id = dream != null ? dream.getId() : -1;
        if(dream_id == -1 && thingsToDo != null){
            dream_id = thingsToDo.getId();
        }

        switch (view.getId()) {
            case R.id.star5:
            case R.id.star4:
            case R.id.star3:
            case R.id.star2:
            case R.id.star1:


                    // The cases fall through on purpose. star5 sets 1 and then picks up four
                    // increments, giving 5. star3 starts at 0 and picks up three increments
                    // (star3, star2, star1), giving 3. star1 gives 1.
                    int rate = 0;
                    switch (view.getId()) {
                        case R.id.star5:
                            rate = 1; //will be 5
                        case R.id.star4:
                            rate++; //will be 4
                        case R.id.star3:
                            rate++;//will be 3
                        case R.id.star2:
                            rate++;//will be 2
                        case R.id.star1:
                            rate++;//will be 1
                    }
                LLog.INSTANCE.e("rate", "rate");
                    setRating(rate);


                // Re-evaluated here because a star tap can take rating from 0 to a valid value.
                updateSubmitButton();

                break;

            case R.id.submit:
                // Text must be non-empty and the session logged in. The first branch also needs a
                // fragment host; the second needs a MainActivity. Otherwise the tap does nothing.
                // Rating and policy are enforced only through the button's enabled state.
                if(review.getText() != null && review.getText().toString() != null && !review.getText().toString().equals("")
                        && TBSession.getInstance(this.getContext()).isLoggedIn() && fragment != null){
                    // hide keeps the dialog and its text, so a failed request can show() it again.
                    hide();
                    new WSAddReview (getContext(), review.getText().toString(), dream_id, rating, TBSession.getInstance(getContext()).getSessionId(),this).
                            async(FragmentHelper.getNewProgress(fragment));
                }
                else if(review.getText() != null && review.getText().toString() != null && !review.getText().toString().equals("")
                        && TBSession.getInstance(this.getContext()).isLoggedIn() && activity instanceof MainActivity){
                    hide();
                    new WSAddReview (getContext(), review.getText().toString(), dream_id, rating, TBSession.getInstance(getContext()).getSessionId(),this).
                            async(FragmentHelper.getNewProgress(activity));
                }
                break;
            case R.id.close:
                dismiss();
                break;

        }
    }

    private void updateSubmitButton() {
        boolean enabled = false;
        if (rating > 0 && policy.isChecked() && review.getText() != null && !review.getText().toString().equals("")) {
            enabled = true;
        }

        submitButton.startAnimation(enabled ? noAlpha : alpha);
        submitButton.setEnabled(enabled);
    }

    private void setRating(int rating) {
        this.rating = rating;
        DreamHelper.setRatingStar(rating, star1, star2, star3, star4, star5);
    }

    @Override
    public void addReviewResponse(final boolean success, final String message) {

        // No constructor sets both activity and fragment, so only one of these two blocks runs.
        // Both post to the UI thread, because the response callback may arrive on another thread.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (success) {
                    if (listener != null)
                        listener.addReviewOk(dream);
                    dismiss();
                } else {
                    // On failure, the message from the service is shown (or a generic one), and
                    // the hidden review dialog reappears with its text.
                    new InfoDialog(getContext(), message != null ? message : "Sorry... Something went wrong... Please try again later...", success).show();
                    show();
                }
            });

        }

            if (fragment != null && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> {

                    if (success) {
                        // On the fragment path, the listener call and dismissal wait until the
                        // thank-you InfoDialog is closed.
                        InfoDialog info = new InfoDialog(getContext(), "Thanks for your review! It will appear after our review process (usually within 24 hours)", true, () -> {
                            if (listener != null)
                                listener.addReviewOk(dream);
                            dismiss();
                        });

                        info.show();

                    } else {

                        // Same failure handling as the activity path: an error dialog, then the
                        // hidden review dialog is shown again.
                        new InfoDialog(getContext(), message != null ? message : "Sorry... Something went wrong... Please try again later...", success).show();
                        show();

                    }
                });
            }

    }


}
