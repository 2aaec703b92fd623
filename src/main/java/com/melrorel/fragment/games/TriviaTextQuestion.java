/*
 * A trivia question screen that shows the question text, an optional image and audio clip, and a
 * tappable list of answers, then reports the chosen answer ids to the server. The inner adapter
 * and the fragment share mutable state: the selected flags, show_result, multiple_answers and
 * has_background, and the adapter's click handler changes that state directly. When exactly one
 * answer is marked correct, the first tap locks the question and submits it. When several are
 * correct, the next button first reveals the results and submits, then advances. An optional
 * countdown on the progress line gates when the answers appear, and one shared MediaPlayer and
 * Timer drive the audio panel.
 */
package com.melrorel.fragment.games;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.vr.cardboard.ThreadUtils;
import com.squareup.picasso.Picasso;
import com.melrorel.component.ProgressLineView;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.TriviaAnswerEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSTriviaSet;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriviaTextQuestion extends TriviaQuestionBase {


    /**
     * Binds each answer to a row and is also the click listener for the rows, answer images and
     * audio buttons. It tells them apart by view id and reads the answer position from the view's
     * Integer tag.
     */
    public class TriviaTextAnswersListAdapter extends BaseAdapter implements View.OnClickListener {

        private ArrayList<TriviaAnswerEntity> data;
        private LayoutInflater inflater;
        private int strokeColor;
        private float strokeWidth;

        public TriviaTextAnswersListAdapter(LayoutInflater inflater, ArrayList<TriviaAnswerEntity> data) {
            this.data = data;
            this.inflater = inflater;
            strokeColor = inflater.getContext().getResources().getColor(R.color.first_color);
            // Converts 2 density-independent pixels to pixels for the image border; for example, a
            // density of 3.0 gives a 6 px stroke.
            strokeWidth = 2 * inflater.getContext().getResources().getDisplayMetrics().density;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so every setting below is applied in both its on and off form;
            // otherwise a reused row would keep the image, listener or icon of the answer it last
            // showed.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.triviaquestion_text_answer_row, parent, false);
            }

            TriviaAnswerEntity entity = data.get(position);

            TypefacedTextView text = (TypefacedTextView) convertView.findViewById(R.id.answerText);
            text.setText(entity.getText());
            text.setTextColor(has_background ? text_with_bg : text_without_bg);

            if (entity.getImage() != null && !entity.getImage().isEmpty()) {
                ResourceImageView img = (ResourceImageView) convertView.findViewById(R.id.answerImage);
                img.drawStroke(strokeColor, strokeWidth);
                img.setImageUrl(entity.getImage());
                img.setTag(position);
                img.setOnClickListener(this);
                convertView.findViewById(R.id.answerImageContent).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.answerImageContent).setVisibility(View.GONE);

            View audioButton = convertView.findViewById(R.id.audioButton);
            // An empty audio string hides the button. The tag and listener are set either way, so
            // a visible button always maps back to its own position.
            audioButton.setVisibility(entity.getAudio().length()>0? View.VISIBLE:View.GONE);
            audioButton.setTag(position);
            audioButton.setOnClickListener(this);

            // Once results are shown, row taps are removed so the selection is frozen. Before
            // that, the tag gives onClick the answer index.
            if(show_result)
                convertView.setOnClickListener(null);
            else {
                convertView.setTag(position);
                convertView.setOnClickListener(this);
            }

            ImageView button = (ImageView) convertView.findViewById(com.facebook.R.id.button);
            // selected runs parallel to data, because both come from the same
            // question.getAnswers() list; selected was sized from it in onCreate.
            showStatus(button, selected[position], entity.isCorrect());
            return convertView;
        }

        /**
         * In result mode a correct answer always gets the correct icon, selected or not, and only
         * selected wrong answers get the incorrect icon. Before results, the icon just shows
         * whether the answer is selected.
         */
        private void showStatus(ImageView button, boolean selected, boolean isCorrect) {
            if (show_result) {

                if(isCorrect) {
                    button.setImageResource(R.drawable.ic_circle_correct);
                }
                else {
                    if (selected)
                        button.setImageResource(R.drawable.ic_cirrcle_incorrect);
                    else
                        button.setImageResource(has_background ? R.drawable.ic_circle_empty : R.drawable.ic_circle_empty);
                }
            } else {
                if (selected)
                    button.setImageResource(has_background ? R.drawable.ic_circle_full : R.drawable.ic_circle_full);
                else
                    button.setImageResource(has_background ? R.drawable.ic_circle_empty : R.drawable.ic_circle_empty);
            }
        }

        @Override
        public void onClick(View view) {

            // Views without an Integer tag are ignored, which keeps the cast below from failing.
            if(view.getTag()==null || ! (view.getTag() instanceof Integer))
                return;

            int position = (int)view.getTag();
            TriviaAnswerEntity entity = data.get(position);
            if(view.getId()==R.id.answerContent) {
                // A tap toggles the answer. In multiple mode, the next button stays visible only
                // while at least one answer is selected: selecting then deselecting the same
                // answer hides it again. In single mode, the first tap ends the question: results
                // are shown, the timer stops and the answer is submitted.
                selected[position] = !selected[position];
                if(multiple_answers) {
                    boolean is_showed = false;
                    for(boolean b: selected)
                        is_showed = is_showed || b;

                    nextButton.setVisibility(is_showed? View.VISIBLE: View.GONE);
                }
                else {
                    show_result = true;
                    nextButton.setVisibility(View.VISIBLE);
                    TriviaTextQuestion.this.answered();
                    TriviaTextQuestion.this.checkCorrect();
                }
            }
            else if(view.getId() == R.id.answerImage) {
                // Loads the full answer image into the overlay image view, then fades the overlay
                // in.
                Picasso.get()
                        .load(entity.getImage())
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(topImage);
                showByAlpha(topImageContent);
            }
            else if(view.getId()==R.id.audioButton)
                showPlayerAndPlay(entity.getAudio());

            // Redraws every row, so the status icons and click listeners reflect the new selected
            // and show_result values.
            notifyDataSetChanged();
        }
    }


    private TextView timeContainer;

    private ProgressLineView progress_line;

    private ProgressBar audioLoading;
    private ImageView audioPlay;
    private ImageView audioPause;
    private View playerContent;
    private View topImageContent;
    private TextView audioTime;
    private SeekBar audioProgress;
    private View questionAudioButton;

    /**
     * Filled from progress_line.getTime() when the user answers or the countdown ends; it is sent
     * to the server only when greater than zero.
     */
    private int time_answer;

    private TriviaTextAnswersListAdapter adapter;
    private ResourceImageView topImage;
    private MediaPlayer player;
    private Timer audioTimer = null;

    private int text_with_bg;
    private int text_without_bg;
    private boolean has_background = false;

    private boolean draw_test = false;
    /**
     * One flag per answer, in the same order as question.getAnswers(); it is allocated only when
     * the question has answers.
     */
    private boolean[] selected;
    /**
     * True when more than one answer is marked correct; for example, two correct out of four means
     * the user must confirm with the next button.
     */
    private boolean multiple_answers = false;
    /**
     * Switches both the adapter and the next button from answering mode to result mode; it is
     * never reset back to false.
     */
    private boolean show_result = false;

    private View questionContent;
    private AppCompatButton nextButton;

    private String audio_url = "https://cdn.example/audios/sample_audio.mp3";

    /**
     * The arguments are read back by parseArgs in onCreate.
     */
    public static TriviaTextQuestion newInstance(Bundle args) {
        TriviaTextQuestion f = new TriviaTextQuestion();
        f.setArguments(args);
        return f;
    }

    //region fragment methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            parseArgs(getArguments());
        }

        // draw_test is true only when the question has answers; without answers, the screen shows
        // no list and the next button only advances.
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {

            int count = 0;
            for (TriviaAnswerEntity entity : question.getAnswers())
                if (entity.isCorrect())
                    count++;

            // Counts the correct answers to choose the answer mode.
            multiple_answers = count > 1;

            selected = new boolean[question.getAnswers().size()];
            for (int i = 0; i < selected.length; i++)
                selected[i] = false;

            draw_test = true;
        } else
            draw_test = false;

        LLog.INSTANCE.i("TRIVIA", "set trivia position " + trivia_position);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These colours are read before any row or the question text is bound, because both use
        // them.
        text_with_bg = getResources().getColor(R.color.trivia_text_with_bg);
        text_without_bg = getResources().getColor(R.color.trivia_text_without_bg);

        View v = inflater.inflate(R.layout.fragment_trivia_text_question, container, false);

        ResourceImageView backgroundImage = (ResourceImageView) v.findViewById(R.id.backgroundImage);

        ResourceImageView questionImage = (ResourceImageView) v.findViewById(R.id.questionImage);
        topImage = (ResourceImageView) v.findViewById(R.id.topImage);
        playerContent = v.findViewById(R.id.playerContent);
        topImageContent = v.findViewById(R.id.topImageContent);
        audioTime = (TextView) v.findViewById(R.id.audioTime);
        audioProgress = (SeekBar) v.findViewById(R.id.audioProgress);
        audioPlay = (ImageView) v.findViewById(R.id.audioPlay);
        audioPause = (ImageView) v.findViewById(R.id.audioPause);
        audioLoading = (ProgressBar) v.findViewById(R.id.audioLoading);

        questionAudioButton = v.findViewById(R.id.questionAudioButton);
        questionAudioButton.setVisibility(question.getAudio().length()>0 ? View.VISIBLE: View.GONE);

        // Closing the image overlay only fades it out, while closing the player stops and releases
        // the MediaPlayer.
        v.findViewById(R.id.topImageClose).setOnClickListener(v1 -> hideByAlpha(topImageContent));
        v.findViewById(R.id.playerContentClose).setOnClickListener(v1 -> stopPlayer());
        questionAudioButton.setOnClickListener(v1 -> showPlayerAndPlay(question.getAudio()));
        audioPlay.setOnClickListener(v1 -> playPlayer());
        audioPause.setOnClickListener(v1 -> pausePlayer());


        progress_line = (ProgressLineView) v.findViewById(R.id.progress_line);

        questionContent = v.findViewById(R.id.questionContent);
        timeContainer = (TextView) v.findViewById(R.id.timeContainer);
        nextButton  = (AppCompatButton)questionContent.findViewById(R.id.nextTriviaQuestion);

        AppCompatTextView questionText = (AppCompatTextView)questionContent.findViewById(R.id.questionContainer);
        ListView answers = (ListView) questionContent.findViewById(R.id.triviaTextAnswers);


        questionText.setText(question.getQuestion());

        if(draw_test) {
            adapter = new TriviaTextAnswersListAdapter(inflater, question.getAnswers());
            answers.setAdapter(adapter);
            nextButton.setVisibility(View.GONE);
            // In multiple mode the button first reads as a check action and is relabelled next or
            // finish once the results are shown. The button stays hidden until a selection makes
            // it visible.
            nextButton.setText(multiple_answers?  R.string.check_answers: has_next? R.string.next_question: R.string.finish);
        }
        else {
            answers.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(has_next? R.string.next_question: R.string.finish);
        }

        // Has two phases. The first press in multiple mode reveals the results, stops the timer
        // and submits. Every later press, and every press in the other modes, broadcasts the
        // NextPage intent to move on.
        nextButton.setOnClickListener(view -> {
            if(draw_test && multiple_answers && !show_result) {
                nextButton.setText(has_next? R.string.next_question: R.string.finish);
                show_result = true;
                adapter.notifyDataSetChanged();
                answered();
                checkCorrect();
            }
            else {
                getLifecycleActivity().sendBroadcast(new Intent("com.melrorel.Game.NextPage"));
            }
        });

        // Tapping the question image opens the same enlarged overlay that answer images use.
        if( question.getImage()!=null && !question.getImage().isEmpty()) {

            questionImage.setImageUrl(question.getImage());
            questionImage.setOnClickListener(v1 -> {
                Picasso.get()
                        .load(question.getImage())
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(topImage);
                showByAlpha(topImageContent);
            });

            has_background = false;
        }
        else {
            has_background = false;
        }

        // Applies the same colour choice to the question text as the adapter applies to each
        // answer.
        questionText.setTextColor(has_background ? text_with_bg : text_without_bg);

        // With a countdown, the answers are made INVISIBLE, so they keep their layout space. The
        // line first runs an increasing phase of 4, then fades the answers in and counts down
        // getTimer_countdown, calling endTime when it finishes.
        if(question.getTimer_countdown() > 0) {
            answers.setVisibility(View.INVISIBLE);
            progress_line.increasing(4, () -> {
                showByAlpha(answers);
                progress_line.decreasing(question.getTimer_countdown(), () -> TriviaTextQuestion.this.endTime());
            });
            progress_line.setVisibility(View.VISIBLE);
        }
        else
            progress_line.setVisibility(View.GONE);


        // The update is posted to the UI thread and skipped while the fragment has no activity. A
        // positive hide value clears the label; otherwise, a positive time shows the remaining
        // time.
        progress_line.setProgressLineListener((hide, time) -> {
            if(getLifecycleActivity()!=null) {
                ThreadUtils.runOnUiThread(() -> {
                    if(hide > 0) {
                        timeContainer.setText("");
                    }
                    else {
                        if(time > 0) {
                            String text = String.format(Locale.getDefault(), "%s %d", getString(R.string.time_left), time);
                            timeContainer.setText(text);
                        }
                    }
                });

            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null checks cover the case where the lifecycle runs before createContentView has
        // assigned the views. An existing player is started again on resume.
        if(progress_line != null)
            progress_line.resume();

        if(player!=null) {
            player.start();
            startAudioTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(progress_line != null)
            progress_line.pause();

        // Pauses the player only if it is playing, so the audio timer also stops only in that
        // case.
        if(player!=null && player.isPlaying()) {
            player.pause();
            stopAudioTimer();
        }
    }

    //endregion


    //region player staff
    void playSound(String url) {

        // A null or empty url returns early and leaves any current player as it is.
        if(url==null || url.length()==0)
            return;

        try {
            // Each call creates a new player; any player already held is released before it is
            // replaced.
            if(player!=null) {
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.setAudioSessionId(0);
            player.setDataSource(url);
            // Playback starts only after asynchronous preparation, and the loading and play icons
            // are then swapped for the pause icon. The completion listener calls stopPlayer, which
            // releases the player and hides the panel.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                    TriviaTextQuestion.this.runOnUiThread(() -> {
                        audioLoading.setVisibility(View.GONE);
                        audioPlay.setVisibility(View.GONE);
                        audioPause.setVisibility(View.VISIBLE);
                    });

                    player.setOnCompletionListener(mp -> TriviaTextQuestion.this.stopPlayer());
                }
            });

            // Returns at once; until onPrepared runs, the spinner and play icon stay visible.
            player.prepareAsync();

            audioLoading.setVisibility(View.VISIBLE);
            audioPlay.setVisibility(View.VISIBLE);
            audioPause.setVisibility(View.GONE);

            // The seek bar's range is 0 to 1000, with the max set by the audio timer.
            audioProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    TriviaTextQuestion.this.stopAudioTimer();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(player!=null) {
                        if (player.isPlaying()) {
                            // Maps the 0 to 1000 bar position to milliseconds; for example,
                            // progress 250 with a 200000 ms duration seeks to 50000 ms. The seek
                            // is applied only while playing, and touching the bar stopped the
                            // timer, which is restarted only here.
                            int time = (((seekBar.getProgress() * player.getDuration()) / 1000));
                            Log.i("seekTo", seekBar.getProgress() + "  " + player.getDuration() + "  " + time);

                            player.seekTo(time);
                            TriviaTextQuestion.this.startAudioTimer();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the player is only logged, and the panel state is left
            // as it is.
            e.printStackTrace();
        }
    }

    void showPlayerAndPlay(String url) {
        playSound(url);
        showByAlpha(playerContent);

        // The timer starts before preparation finishes; a failing position read during that time
        // is caught inside the timer task.
        startAudioTimer();
    }

    void playPlayer() {
        if(player!=null) {
            player.start();
            audioPlay.setVisibility(View.GONE);
            audioPause.setVisibility(View.VISIBLE);

            // Restarts the progress updates that pausePlayer does not stop.
            startAudioTimer();
        }
    }

    void pausePlayer() {
        if(player!=null) {
            player.pause();
            audioPlay.setVisibility(View.VISIBLE);
            audioPause.setVisibility(View.GONE);
        }
    }

    void stopPlayer() {
        if(player!=null) {
            player.stop();
            player.release();
            player = null;
        }
        // The timer is stopped even when there is no player, so the panel never keeps polling
        // after it closes.
        stopAudioTimer();
        hideByAlpha(playerContent);
    }

    /**
     * Cancels any running timer first, so only one is ever active. After 100 ms, and then every
     * 250 ms, it posts a UI update. For example, position 83500 ms of 200000 ms sets progress 417
     * and the label to 01:23.
     */
    protected void startAudioTimer() {
        stopAudioTimer();
        if(audioTimer == null) {
            audioTimer = new Timer();
            audioTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    if (getLifecycleActivity() != null && player!=null)

                        getLifecycleActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(player != null) {
                                    try {
                                        // Nothing is updated until the duration is positive, which
                                        // also avoids dividing by zero.
                                        audioProgress.setMax(1000);

                                        int current = player.getCurrentPosition();

                                        if (player.getDuration() > 0) {
                                            int totalSeconds = player.getDuration() / 1000;

                                            audioProgress.setProgress((current * 1000) / player.getDuration());
                                            int currentSeconds = current / 1000;

                                            audioTime.setText(String.format(Locale.US, "%02d:%02d", (currentSeconds / 60), (currentSeconds % 60)));
                                        }
                                    }catch (Exception e) {}

                                } else {
                                    // Reached when the player is released between the timer tick
                                    // and this UI run; the display is reset.
                                    audioProgress.setProgress(0);
                                    audioTime.setText("00:00");
                                }

                            }
                        });
                }
            }, 100, 250);
        }

    }

    private void stopAudioTimer() {
        if(audioTimer != null) {
            audioTimer.cancel();
            audioTimer = null;
        }
    }
    //endregion

    void endTime() {
        progress_line.setVisibility(View.INVISIBLE);
        time_answer = progress_line.getTime();
    }

    /**
     * Records the elapsed time before stopping the line, so getTime still holds the answer moment.
     * Stopping the audio timer freezes the progress display but does not stop playback.
     */
    void answered() {
        time_answer = progress_line.getTime();
        progress_line.stop();
        progress_line.setVisibility(View.INVISIBLE);
        stopAudioTimer();
    }

    /**
     * The answer counts as correct only on an exact match. Every correct answer must be selected
     * and no wrong one; for example, correct answers {0,2} with only {0} selected gives false.
     */
    private boolean isCorrect() {

        boolean correct = true;
        for(int i=0; i< selected.length; i++) {
            boolean correctAnswer = question.getAnswers().get(i).isCorrect();
            if(correctAnswer && !selected[i] || !correctAnswer &&  selected[i])
                correct = false;
        }

        return correct;
    }

    /**
     * Builds a request of the form {triviaset_id, all_answers:[{trivia_id, time_answer if
     * positive, answers:[selected ids]}]}. It is sent only for a logged-in session. The callback
     * stores the all-time points and shows the points earned in the time label.
     */
    private void checkCorrect() {

        try {
            JSONArray answers = new JSONArray();
            for(int i=0; i< selected.length; i++) {
                if(selected[i])
                    answers.put(question.getAnswers().get(i).getId());
            }

            JSONObject answer_obj = new JSONObject();

            answer_obj.put("trivia_id", question.getId());
            if(time_answer > 0)
                answer_obj.put("time_answer", time_answer);

            answer_obj.put("answers", answers);

            JSONArray all_answers = new JSONArray();
            all_answers.put(answer_obj);

            JSONObject json = new JSONObject();
            json.put("triviaset_id", triviaset_id);
            json.put("all_answers", all_answers);

            if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                new WSTriviaSet(getLifecycleActivity(), json, (earn_coins, alltime_points) -> {
                    setTotalPoints(alltime_points);
                    runOnUiThread(() -> {
                        String text = String.format(Locale.getDefault(), "%s +%d", getString(R.string.points), earn_coins);
                        timeContainer.setText(text);
                    });
                }).async();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
