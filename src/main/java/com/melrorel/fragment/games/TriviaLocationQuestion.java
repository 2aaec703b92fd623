/*
 * Runs a single map-based trivia question. The player taps a point on the map, presses check, and
 * the tap's distance from the target is compared with the question's selection radius. The result
 * is drawn as a green or red circle and, for logged-in users, posted to the service. The same
 * button first checks the answer and then broadcasts a next-page intent. An optional countdown bar
 * shows the time left. The MapView's lifecycle is forwarded by hand from the fragment callbacks.
 */
package com.melrorel.fragment.games;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.vr.cardboard.ThreadUtils;
import com.melrorel.component.ProgressLineView;
import com.melrorel.component.TypefacedButton;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.UniLatLng;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSTriviaSet;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriviaLocationQuestion extends TriviaQuestionBase {

    /**
     * Set once in checkPosition and never cleared; from then on map taps are ignored and the
     * button advances instead of checking.
     */
    boolean checked = false;
    boolean correct = false;

    public TriviaLocationQuestion() {
        // Required empty public constructor
    }

    public static TriviaLocationQuestion newInstance(Bundle args) {
        TriviaLocationQuestion fragment = new TriviaLocationQuestion();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parseArgs(getArguments());
        }
        LLog.INSTANCE.i("TRIVIA", "set trivia position " + trivia_position);

    }

    private MapView map;
    private GoogleMap googleMap;
    private TypefacedTextView questionContainer;
    private TypefacedButton nextButton;
    private ProgressLineView progressLine;
    private TextView timeContainer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trivia_location_question, container, false);
        map = view.findViewById(R.id.map_view);
        // MapView needs each fragment lifecycle event forwarded to it, starting with onCreate
        // here; the overrides below forward the rest.
        map.onCreate(savedInstanceState);
        map.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            // Camera placement and tap handling wait for the map to finish loading, so taps before
            // that are not recorded.
            this.googleMap.setOnMapLoadedCallback(this::onMapLoaded);
        });
        questionContainer = (TypefacedTextView)view.findViewById(R.id.questionContainer);
        timeContainer = (TextView)view.findViewById(R.id.timeContainer);
        nextButton = (TypefacedButton)view.findViewById(R.id.nextTriviaQuestion);
        progressLine = (ProgressLineView)view.findViewById(R.id.progressLine);

        questionContainer.setText(question.getQuestion());

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(R.string.check_answers);
        // The button stays disabled until clickOnMap stores a position, so checkPosition never
        // runs with a null checked_position.
        nextButton.setEnabled(false);
        nextButton.setAlpha(0.7f);

        nextButton.setOnClickListener(v -> {
            if (checked)
                getLifecycleActivity().sendBroadcast(new Intent("com.melrorel.Game.NextPage"));
            else {
                // The label for the next press is set before the check: "next question" while more
                // questions remain, otherwise "finish".
                nextButton.setText(has_next ? R.string.next_question : R.string.finish);
                checkPosition();
            }
        });

        // A countdown of zero or less hides the bar; otherwise the bar's end callback calls
        // endTime.
        if (question.getTimer_countdown() > 0) {
            progressLine.decreasing(question.getTimer_countdown(), () -> {
                endTime();
            });
            progressLine.setVisibility(View.VISIBLE);
        } else {
            progressLine.setVisibility(View.GONE);
        }

        progressLine.setProgressLineListener((delay, secondsLeft) -> {

            if (getLifecycleActivity() != null) {

                ThreadUtils.runOnUiThread(() -> {
                    // A positive delay blanks the text. A secondsLeft of zero leaves the last text
                    // shown, such as the time-left label followed by 1.
                    if (delay > 0)
                        timeContainer.setText("");
                    else {
                        if (secondsLeft > 0) {
                            String text = String.format(Locale.getDefault(), "%s %d", getString(R.string.time_left), secondsLeft);
                            timeContainer.setText(text);
                        }
                    }
                });
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (map != null)
            map.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (map != null)
            map.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null)
            map.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null)
            map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null)
            map.onPause();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null)
            map.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // Nulling the map makes the later lifecycle forwards, which all test for null, skip it.
        if (map != null) {
            map.onDestroy();
            map = null;
        }
        super.onDestroyView();
    }

    void onMapLoaded() {
        // Math.random() - 0.5 lies in [-0.5, 0.5), so each offset lies within half of
        // random_distance on either side. For example, 0.01 with a random value of 0.8 gives
        // 0.003. The camera is therefore centred on a shifted point, not the exact target.
        double latOffset = question.getRandom_distance() * (Math.random() - 0.5);
        double lonOffset = question.getRandom_distance() * (Math.random() - 0.5);
        CameraUpdate cameraUpdate = new UniLatLng(question.getLat(), question.getLon())
                .move(latOffset, lonOffset)
                .getGoogleZoom(question.getZoom_distance());
        googleMap.animateCamera(cameraUpdate);
        googleMap.setOnMapClickListener(this::clickOnMap);
    }

    private LatLng checked_position = null;

    void clickOnMap(LatLng latLng) {
        // Before checking, each tap replaces the previous marker, because clear() removes every
        // overlay on the map.
        if (!checked) {
            checked_position = latLng;
            nextButton.setAlpha(1f);
            nextButton.setEnabled(true);
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng));
        }
    }

    int time_answer = 0;
    void answered() {
        // The time is read before stop() so the recorded value is the one at answer time.
        time_answer = progressLine.getTime();
        progressLine.stop();
        progressLine.setVisibility(View.GONE);
    }

    /**
     * Expiry only hides the bar and records the time; the answer is not locked, so the player can
     * still tap and check.
     */
    void endTime() {
        progressLine.setVisibility(View.GONE);
        time_answer = progressLine.getTime();
    }

    void checkPosition() {
        float[] distance = new float[1];
        // distanceBetween writes the distance in metres into distance[0].
        Location.distanceBetween(question.getLat(), question.getLon(), checked_position.latitude, checked_position.longitude, distance);
        answered();
        checked = true;
        // The comparison is strict: with a selection distance of 150, a tap 149.9 m away is
        // correct and one at 150 m is wrong. The same value is used as the circle radius in
        // metres.
        correct = distance[0] < question.getSelection_distance();
        if (correct) {
            drawResultCircle(Color.GREEN);
        } else {
            drawResultCircle(Color.RED);
        }

        sendResult(correct, checked_position.latitude, checked_position.longitude);

    }

    /**
     * Builds {"triviaset_id", "all_answers":[{"trivia_id", "time_answer",
     * "answers":[{"correct","lat","lon"}]}]} holding this single answer.
     */
    private void sendResult(boolean correct, double lat, double lon) {
        try {
            JSONArray all_answers = new JSONArray();

            JSONArray answers = new JSONArray();
            JSONObject answer = new JSONObject();
            answer.put("correct", correct);
            answer.put("lat", lat);
            answer.put("lon", lon);
            answers.put(answer);

            JSONObject question = new JSONObject();
            question.put("trivia_id", this.question.getId());
            // A time of zero is left out of the request altogether.
            if (time_answer > 0)
                question.put("time_answer", time_answer);
            question.put("answers",answers);

            all_answers.put(question);
            JSONObject post = new JSONObject();
            post.put("triviaset_id", triviaset_id);
            post.put("all_answers", all_answers);

            // Logged-out players send nothing and see no points. On a reply, the set's total is
            // stored and "+points" replaces the timer text.
            if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn())
                new WSTriviaSet(getLifecycleActivity(), post, (points, totalPoints) -> {
                    setTotalPoints(totalPoints);
                    runOnUiThread(() -> {
                        String text = String.format(Locale.getDefault(), "%s +%d", getString(R.string.points), points);
                        timeContainer.setText(text);
                    });
                }).async();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void drawResultCircle( int strokeColor) {
        if (googleMap != null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(new LatLng(question.getLat(), question.getLon()));
            circleOptions.radius(question.getSelection_distance());
            circleOptions.strokeColor(strokeColor);
            // The mask keeps the colour's RGB and caps alpha at 0x30. For example, Color.GREEN
            // 0xFF00FF00 becomes the translucent 0x3000FF00.
            circleOptions.fillColor(0x30ffffff & strokeColor);
            circleOptions.strokeWidth(1f);
            googleMap.addCircle(circleOptions);
        }
    }
}
