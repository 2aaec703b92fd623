/*
 * Builds the review form from arguments in onCreate: the dream is looked up in Realm by id, and in
 * edit mode the matching activity's rating and comment preload the form. createContentView wires
 * five star views, the text field and the policy box to updateSubmitButton, which enables submit
 * only when all three conditions hold. Submitting sends WSAddReview with the session id and the
 * current rating. On success a thank-you dialog goes back; on failure the server message or a
 * fallback is shown.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorel.dialog.InfoDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddReview;

/**
 * Rating and review of a dream as a page: a new review starting from the stars chosen on the
 * dream page, or the user's own review (an activity of the dream) to edit. Submitting needs a
 * rating, a text and the accepted policy, like the review dialog.
 */
public class AddReviewFragment extends BaseFragment implements WSAddReview.WSAddReviewResponse {

    private int dreamId;
    private int rating;
    private String lastText;
    private DreamEntity dream;
    private ImageView[] stars;
    private EditText review;
    private CheckBox policy;
    private View submit;

    public static AddReviewFragment newInstance(int dreamId, int rating) {
        Bundle args = new Bundle();
        args.putInt("dreamId", dreamId);
        args.putInt("rating", rating);
        AddReviewFragment fragment = new AddReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With edit false no activityId is stored, so the form opens blank with rating 0, as for a new
     * review without stars.
     */
    public static AddReviewFragment newInstance(int activityId, int dreamId, boolean edit) {
        Bundle args = new Bundle();
        args.putInt("dreamId", dreamId);
        if (edit)
            args.putInt("activityId", activityId);
        AddReviewFragment fragment = new AddReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dreamId = getArguments().getInt("dreamId");
            // The edit-mode bundle has no rating key, so getInt yields 0 until a matching activity
            // overrides it.
            rating = getArguments().getInt("rating");
            dream = RealmManager.getSingleObject(dreamId, DreamEntity.class);
            // If no activity has the stored id, the form keeps rating 0 and no text; if several
            // match, the last one wins.
            if (getArguments().containsKey("activityId") && dream != null && dream.getActivities() != null) {
                for (ActivitiesRealmModel activity : dream.getActivities()) {
                    if (activity.getId() == getArguments().getInt("activityId")) {
                        rating = activity.getRating();
                        lastText = activity.getComment();
                    }
                }
            }
        }
    }

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.reviews);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_review_dialog, container, false);
        // Array order is the rating order: stars[0] gives 1 and stars[4] gives 5 in onClick.
        stars = new ImageView[]{view.findViewById(R.id.star1), view.findViewById(R.id.star2),
                view.findViewById(R.id.star3), view.findViewById(R.id.star4), view.findViewById(R.id.star5)};
        for (ImageView star : stars)
            star.setOnClickListener(this);
        review = view.findViewById(R.id.review);
        policy = view.findViewById(R.id.policy);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        if (dream != null)
            ((TextView) view.findViewById(R.id.dream_name)).setText(dream.getCompanyName());
        // Set before the watcher is attached, so this prefill triggers no update; setRating below
        // refreshes the button once everything is in place.
        if (lastText != null)
            review.setText(lastText);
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
        policy.setOnCheckedChangeListener((buttonView, isChecked) -> updateSubmitButton());
        // Called last because updateSubmitButton reads policy, review and submit, which are only
        // assigned above; it also paints the initial stars.
        setRating(rating);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Star taps are checked first and return early, so they never reach the submit or close
        // branches.
        for (int i = 0; i < stars.length; i++) {
            if (view == stars[i]) {
                setRating(i + 1);
                return;
            }
        }
        if (view.getId() == R.id.submit) {
            // Sends the text untrimmed, with whatever rating setRating last stored.
            new WSAddReview(getLifecycleActivity(), review.getText().toString(), dreamId, rating,
                    TBSession.getInstance(getLifecycleActivity()).getSessionId(), this).async(FragmentHelper.getNewProgress(this));
        } else if (view.getId() == R.id.close) {
            goBack();
        } else
            super.onClick(view);
    }

    private void setRating(int rating) {
        this.rating = rating;
        DreamHelper.setRatingStar(rating, stars);
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Example: rating 3 with the policy checked but an empty text gives false and alpha 0.5; a
        // single space counts as text, since nothing is trimmed.
        boolean enabled = rating > 0 && policy.isChecked() && review.getText().toString().length() > 0;
        submit.setEnabled(enabled);
        submit.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void addReviewResponse(boolean success, String message) {
        runOnUiThread(() -> {
            // Only the success dialog carries the goBack callback, so after a failure the form
            // stays open for another try.
            if (success)
                new InfoDialog(getLifecycleActivity(), "Thanks for your review! It will appear after our review process (usually within 24 hours)", true, () -> goBack()).show();
            else
                new InfoDialog(getLifecycleActivity(), message != null ? message : "Sorry... Something went wrong... Please try again later...", false).show();
        });
    }
}
