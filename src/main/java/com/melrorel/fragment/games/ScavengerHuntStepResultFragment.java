/*
 * Displays the recorded outcome of one scavenger hunt stop: header info, the hint at the stored
 * skip position, and one proof panel chosen by the stop's proof type. The stop is read from the
 * "stop" argument in onCreate. createContentView then calls setHint to pick hint_pos and hint, and
 * looks up the user's step result for the stop id in result_map. Location and geo-location proofs
 * show found or not-found images depending on whether the answer was correct. Photo and text
 * proofs show what the user submitted.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.melrorel.component.TintableImageView;
import com.melrorel.entities.ScavengerHuntUserResult;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.mobile.R;

import java.util.Locale;

public class ScavengerHuntStepResultFragment extends ScavengerHuntGameBase {
    private TextView title;
    private TextView introTitle;
    private TextView introPoints;
    private ImageView mask;
    private View proofText;
    private View proofPhoto;
    private View proofGeoLocation;
    private TintableImageView proofLocation;
    private TextView proofTextField;

    /**
     * Stays null when the arguments lack a "stop" key, and then neither a hint nor a proof panel
     * is shown.
     */
    private ScavengerHuntsEntity.StopEntity stop = null;

    private TextView hintName;
    private TextView hintPoints;
    private TextView hintDescription;
    private TintableImageView proofPhotoThumb;

    public static ScavengerHuntStepResultFragment newInstance(Bundle data) {
        ScavengerHuntStepResultFragment f = new ScavengerHuntStepResultFragment();
        f.setArguments(data);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("stop")) {
            stop = (ScavengerHuntsEntity.StopEntity) getArguments().getSerializable("stop");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scavenger_hunt_stop_result, container, false);

        mask = view.findViewById(R.id.mask);
        title = view.findViewById(com.facebook.R.id.title);
        hintName = view.findViewById(R.id.hint_name);
        proofText = view.findViewById(R.id.proof_text);
        proofPhoto = view.findViewById(R.id.proof_photo);
        introTitle = view.findViewById(R.id.intro_title);
        introPoints = view.findViewById(R.id.intro_points);
        proofLocation = view.findViewById(R.id.proof_location);
        proofTextField = view.findViewById(R.id.proof_text_field);
        hintDescription = view.findViewById(R.id.hint_description);
        proofPhotoThumb = view.findViewById(R.id.proof_photo_thumb);
        proofGeoLocation = view.findViewById(R.id.proof_geo_location);

        // Must run before hint is read below; it decides which hint this screen shows.
        setHint();
        setHuntInfo(title, introPoints);

        if (hint != null) {
            if (hintPoints != null)
                hintPoints.setText(String.format(Locale.getDefault(), "%d %s", hint.getPoints(), getString(R.string.points)));
            if (stop != null) {
                // May be null when the user has no result for this stop; a null result is treated
                // the same as a wrong answer.
                ScavengerHuntUserResult.StepResult result = result_map.get(stop.getId());
                // An unrecognized proof type changes no panel visibility, so the layout's defaults
                // stay.
                switch (stop.getProof()) {
                    case "location":
                        proofGeoLocation.setVisibility(View.GONE);
                        proofLocation.setVisibility(View.VISIBLE);
                        proofPhoto.setVisibility(View.GONE);
                        proofText.setVisibility(View.GONE);

                        if (result != null && result.isAnswerCorrect())
                            proofLocation.setImageResource(com.melrorel.nationalparks.R.drawable.scav_location);
                        else
                            proofLocation.setImageResource(com.melrorel.nationalparks.R.drawable.scavenger_hunt_not_found_location);
                        break;
                    case "geo_location":
                        proofGeoLocation.setVisibility(View.VISIBLE);
                        proofLocation.setVisibility(View.GONE);
                        proofPhoto.setVisibility(View.GONE);
                        proofText.setVisibility(View.GONE);
                        if (result != null && result.isAnswerCorrect()) {
                            mask.setImageResource(com.melrorel.nationalparks.R.drawable.scav_tick);
                            mask.setBackgroundResource(com.melrorel.nationalparks.R.drawable.scav_outlinetick);
                        } else {
                            mask.setImageResource(com.melrorel.nationalparks.R.drawable.scav_x);
                            mask.setBackgroundResource(com.melrorel.nationalparks.R.drawable.scav_xoutline);
                        }
                        break;
                    case "photo":
                        proofGeoLocation.setVisibility(View.GONE);
                        proofLocation.setVisibility(View.GONE);
                        proofPhoto.setVisibility(View.VISIBLE);
                        proofText.setVisibility(View.GONE);
                        if (hint.getUser_photo_proof() != null) {
                            // A spinner placeholder shows while the photo loads. Skipping the
                            // memory cache means a newly replaced proof photo is fetched again
                            // rather than served from cache.
                            CircularProgressDrawable placeholder = new CircularProgressDrawable(getLifecycleActivity());
                            Picasso.get()
                                    .load(hint.getUser_photo_proof())
                                    .placeholder(placeholder)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(proofPhotoThumb);
                        }
                        break;
                    case "text":
                        proofGeoLocation.setVisibility(View.GONE);
                        proofLocation.setVisibility(View.GONE);
                        proofPhoto.setVisibility(View.GONE);
                        proofText.setVisibility(View.VISIBLE);
                        proofTextField.setText(hint.getUser_text_proof());
                        break;
                }

                if (hint != null) {
                    // hint_pos is zero-based, so position 0 with a hint_count of 3 reads as hint 1
                    // of 3.
                    hintName.setText(String.format(Locale.getDefault(), "%s %d %s %d", getString(R.string.hint), hint_pos + 1, getString(R.string.of), hint_count));
                    // The description is rendered as HTML in legacy mode, so its markup shows as
                    // formatting.
                    hintDescription.setText(HtmlCompat.fromHtml(hint.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            }
        }

        return view;
    }

    /**
     * Picks the hint from the position stored for this stop id. A position outside the list, for
     * example 2 with only 2 hints or a negative one, gives a null hint. When the stop has no hint
     * list, hint and hint_pos keep their earlier values.
     */
    void setHint() {
        if (stop != null) {
            if (stop.getHints() != null) {
                // The stored position is used only when it lies inside the hint list; otherwise
                // no hint is shown.
                hint_pos = ScavengerHuntHelper.getSkippedHunt(stop.getId());
                hint = (hint_pos >= 0 && hint_pos < stop.getHints().size()) ? stop.getHints().get(hint_pos) : null;
            }
        }
    }
}
