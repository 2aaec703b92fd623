/*
 * Binds one audio row in a RecyclerView: a play toggle, a seek bar and a time label, all driven by
 * an AppPlayer that the holder creates on first bind and keeps until killThePlayer. bind and
 * bindForTrail differ only in which audio field they load and in how a tap reports overlay
 * visibility. Both tint the seek bar, wire its listeners and then call init with the URL. Player
 * state callbacks are posted to the activity's UI thread, where they flip the play button, show or
 * hide the overlay, and start or stop a Timer that refreshes progress and remaining time every 250
 * ms. The timer field is shared by the seek bar listener, the state callback and stop, so at most
 * one timer runs at a time.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melrorel.dialog.AudioPlayerDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.AppPlayer;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Non-null only while the refresh timer is scheduled; stopAudioTimer sets it back to null so
     * startAudioTimer can schedule a new one.
     */
    private Timer audioTimer;
    private TextView audioTime;
    private SeekBar progress;
    private View play;
    private AppBarLayout appBarLayout;
    /**
     * Only the first tap on play opens the dialog; every tap starts or pauses playback.
     */
    private boolean showDialog = true;

    /**
     * Created by the first bind and reused by later binds. It is null after killThePlayer, so the
     * next bind builds a fresh player and registers a new state callback.
     */
    private AppPlayer appPlayer;


    public AudioPlayerItemViewHolder(View view) {
        super(view);
        play = view.findViewById(R.id.play);
        audioTime = (TextView) view.findViewById(R.id.audio_time);
        progress = (SeekBar) view.findViewById(R.id.progress);

    }

    /**
     * Loads the item's main audio URL into the player and wires the row's controls. context is
     * only passed to the dialog, while mContext supplies colors, the UI thread and the player.
     */
    public void bind(DreamEntity item, Activity mContext, Context context, ShowOverlayViewForPlayer shouldShowOverlayViewForPlayer) {

        String audioUrl = item.getAudio();
        LLog.INSTANCE.e("url", audioUrl);
        // SRC_ATOP tints only the thumb's opaque pixels with the main color, so the thumb keeps
        // its shape.
        progress.getThumb().setColorFilter(ColorGraphicHelper.getMainColor(mContext), PorterDuff.Mode.SRC_ATOP);
        prepareProgress((LayerDrawable) progress.getProgressDrawable(), mContext);
        // Placeholder shown until a state callback fills in the real duration.
        audioTime.setText("- - : - -");
        play.setOnClickListener(v -> {


            // The button flips at once on tap; the state callbacks later set it to match what the
            // player actually did.
            play.setSelected(!play.isSelected());


            if (showDialog) {
                new AudioPlayerDialog(context, mContext).show();
                showDialog = false;
            }
            play();
        });

// Update progress
        progress.setProgress(0);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the timer while the user drags keeps ticks from pulling the thumb back
                // to the playback position.
                stopAudioTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seek bar units are milliseconds because the timer sets its max to the duration.
                // The seek is applied only while playing, but the timer is restarted either way.
                if (appPlayer != null && appPlayer.isPlaying()) {
                    appPlayer.seekTo(seekBar.getProgress());
                }
                stopAudioTimer();
                startAudioTimer(seekBar, audioTime, mContext);
            }
        });

        // On a rebind the existing player is stopped and reused. The state callback registered
        // here on the first bind stays in place and keeps that bind's activity and overlay
        // callback.
        if (appPlayer == null) {
            appPlayer = new AppPlayer(mContext);
            appPlayer.setInMuseum(true);
            appPlayer.setAutoplayHeadsetOn(false);
            appPlayer.setAutoplayOutMuseum(false);
            appPlayer.onResume();
            appPlayer.blockAudio();
            // Callbacks are posted through runOnUiThread before touching views. State 1 shows the
            // full duration, 2 marks the button selected, shows the overlay and starts the timer,
            // 3 deselects and stops the timer, and 0 rewinds the bar, shows the full duration and
            // hides the overlay.
            appPlayer.setAppPlayerState((state) -> {
                if (mContext != null) {
                    mContext.runOnUiThread(() -> {
                        switch (state) {
                            case 1:
                                if (audioTime != null) {
                                    audioTime.setText(getFullTimeInAudio());
                                }
                                break;
                            case 2:
                                if (play != null) {
                                    play.setSelected(true);
                                }
                                if (shouldShowOverlayViewForPlayer != null) {
                                    shouldShowOverlayViewForPlayer.showOverlay(true);
                                }
                                startAudioTimer(progress, audioTime, mContext);
                                break;
                            case 3:
                                if (play != null) {
                                    play.setSelected(false);
                                }
                                stopAudioTimer();
                                break;
                            case 0:
                                stopAudioTimer();
                                if (progress != null) {
                                    progress.setProgress(0);
                                }

                                if (audioTime != null)
                                    audioTime.setText(getFullTimeInAudio());

                                if (play != null)
                                    play.setSelected(false);

                                if (shouldShowOverlayViewForPlayer != null)
                                    shouldShowOverlayViewForPlayer.showOverlay(false);
                                break;

                        }
                    });
                }
            });
        } else {
            appPlayer.stop();
        }

        // Runs on every bind before init; pause applies it again, and play lifts it with
        // allowNearMe.
        appPlayer.blockAudioNearHead();
        appPlayer.init(audioUrl);


        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                // Holds the last range seen, so showOverlay fires only on a change. Offset 0 is
                // state 1 and shows the overlay, a magnitude reaching getTotalScrollRange is state
                // 2 and hides it, and anything between is state 3 and shows it. Starting at 3
                // means a first event mid-scroll calls nothing.
                int mCurrentState = 3;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    if (verticalOffset == 0) {
                        if (mCurrentState != 1) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(true);
                            }
                        }
                        mCurrentState = 1;
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (mCurrentState != 2) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(false);
                            }
                        }
                        mCurrentState = 2;
                    } else {
                        if (mCurrentState != 3) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(true);
                            }
                        }
                        mCurrentState = 3;

                    }
                }
            });
        }
    }

    /**
     * Same wiring as bind, but the URL comes from the trail audio field. The tap handler shows the
     * overlay when play returns true and hides it when play returns false.
     */
    public void bindForTrail(DreamEntity item, Activity mContext, Context context, ShowOverlayViewForPlayer shouldShowOverlayViewForPlayer) {

        String audioUrl = item.getTrailDreamData_audio();
        LLog.INSTANCE.e("url", audioUrl);
        progress.getThumb().setColorFilter(ColorGraphicHelper.getMainColor(mContext), PorterDuff.Mode.SRC_ATOP);
        prepareProgress((LayerDrawable) progress.getProgressDrawable(), mContext);
        audioTime.setText("- - : - -");
        play.setOnClickListener(v -> {


            play.setSelected(!play.isSelected());


            if (showDialog) {
                new AudioPlayerDialog(context, mContext).show();
                showDialog = false;
            }
            if (play()) {
                if (shouldShowOverlayViewForPlayer != null)
                    shouldShowOverlayViewForPlayer.showOverlay(true);
            } else {
                if (shouldShowOverlayViewForPlayer != null)
                    shouldShowOverlayViewForPlayer.showOverlay(false);
            }
        });

// Update progress
        progress.setProgress(0);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                stopAudioTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (appPlayer != null && appPlayer.isPlaying()) {
                    appPlayer.seekTo(seekBar.getProgress());
                }
                stopAudioTimer();
                startAudioTimer(seekBar, audioTime, mContext);
            }
        });

        if (appPlayer == null) {
            appPlayer = new AppPlayer(mContext);
            appPlayer.setInMuseum(true);
            appPlayer.setAutoplayHeadsetOn(false);
            appPlayer.setAutoplayOutMuseum(false);
            appPlayer.onResume();
            appPlayer.blockAudio();
            // Same state mapping as in bind, posted to the UI thread.
            appPlayer.setAppPlayerState((state) -> {
                if (mContext != null) {
                    mContext.runOnUiThread(() -> {
                        switch (state) {
                            case 1:
                                if (audioTime != null) {
                                    audioTime.setText(getFullTimeInAudio());
                                }
                                break;
                            case 2:
                                if (play != null) {
                                    play.setSelected(true);
                                }
                                if (shouldShowOverlayViewForPlayer != null) {
                                    shouldShowOverlayViewForPlayer.showOverlay(true);
                                }
                                startAudioTimer(progress, audioTime, mContext);
                                break;
                            case 3:
                                if (play != null) {
                                    play.setSelected(false);
                                }
                                stopAudioTimer();
                                break;
                            case 0:
                                stopAudioTimer();
                                if (progress != null) {
                                    progress.setProgress(0);
                                }

                                if (audioTime != null)
                                    audioTime.setText(getFullTimeInAudio());

                                if (play != null)
                                    play.setSelected(false);

                                if (shouldShowOverlayViewForPlayer != null)
                                    shouldShowOverlayViewForPlayer.showOverlay(false);
                                break;

                        }
                    });
                }
            });
        } else {
            appPlayer.stop();
        }

        appPlayer.blockAudioNearHead();
        appPlayer.init(audioUrl);


        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                int mCurrentState = 3;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    if (verticalOffset == 0) {
                        if (mCurrentState != 1) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(true);
                            }
                        }
                        mCurrentState = 1;
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (mCurrentState != 2) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(false);
                            }
                        }
                        mCurrentState = 2;
                    } else {
                        if (mCurrentState != 3) {
                            if (shouldShowOverlayViewForPlayer != null) {
                                shouldShowOverlayViewForPlayer.showOverlay(true);
                            }
                        }
                        mCurrentState = 3;

                    }
                }
            });
        }
    }

    /**
     * The timer is cancelled before the player is destroyed, so no later tick reads it. Nulling
     * the field makes the next bind build a new player.
     */
    public void killThePlayer() {
        stopAudioTimer();
        if (appPlayer != null) {
            appPlayer.onDestroy();
            appPlayer = null;
        }
    }

    /**
     * Calls onResume and restarts playback only if the player reports paused. Does nothing before
     * the first bind or after killThePlayer.
     */
    public void bringPlayerBack() {
        if (appPlayer != null) {
            appPlayer.onResume();
            if (appPlayer.isPaused())
                appPlayer.play();
        }
    }

    /**
     * Duration is in milliseconds and truncated to whole seconds: 125,400 ms gives 125 s, shown as
     * 02:05.
     */
    public String getFullTimeInAudio() {
        if (appPlayer != null) {
            int full = appPlayer.getDuration() / 1000;
            return String.format(Locale.ENGLISH, "%02d:%02d", full / 60, full % 60);
        } else {
            return "- - : - -";
        }
    }

    /**
     * Acts as a toggle and returns whether the row should count as playing: it pauses and returns
     * false when playing, otherwise it returns true. Playback starts only when isHeadset_on is
     * true, but true is returned in either case. allowNearMe is called first on both paths.
     */
    public boolean play() {
        if (appPlayer != null) {
            appPlayer.allowNearMe();
            if (appPlayer.isPlaying()) {
                pause();
                return false;
            } else {
                if (appPlayer != null && appPlayer.isHeadset_on()) {
                    appPlayer.play();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Applies blockAudioNearHead again before pausing, matching the state set on bind.
     */
    public void pause() {
        if (appPlayer != null) {
            appPlayer.blockAudioNearHead();
            appPlayer.pause();
        }
    }

    /**
     * Pauses only if playing, then blocks audio and rewinds to the start. The play button and seek
     * bar are not touched here.
     */
    public void stop() {
        stopAudioTimer();
        if (appPlayer != null) {
            if (appPlayer.isPlaying()) {
                appPlayer.pause();
            }
            appPlayer.blockAudio();
            appPlayer.seekTo(0);
            appPlayer.blockAudioNearHead();
        }
    }

    private void stopAudioTimer() {
        if (audioTimer != null) {
            audioTimer.cancel();
            audioTimer = null;
        }
    }

    /**
     * A call while a timer exists does nothing. After 100 ms, and then every 250 ms, the task
     * posts to the UI thread, resets the bar max to the duration, moves the bar to the current
     * position and shows the time left. For example, a duration of 90,000 and a position of 30,500
     * give 59 s, shown as 00:59.
     */
    private void startAudioTimer(SeekBar progress, TextView audioTime, Activity mContext) {
        if (audioTimer == null) {
            audioTimer = new Timer();
            audioTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mContext != null) {
                        mContext.runOnUiThread(() -> {
                            // The audioTimer check drops ticks that were already posted before the
                            // timer was cancelled.
                            if (progress != null && audioTimer != null) {
                                if (progress != null && audioTime != null) {
                                    progress.setMax(appPlayer.getDuration());
                                    int position = appPlayer.getCurrentPosition();
                                    progress.setProgress(position);
                                    int full = (appPlayer.getDuration() - position) / 1000;
                                    String sTime = String.format(Locale.ENGLISH, "%02d:%02d", full / 60, full % 60);


                                    audioTime.setText(sTime);
                                }
                            }
                        });

                    }
                }
            }, 100L, 250L);
        }
    }


    /**
     * The casts assume the progress drawable has a GradientDrawable background layer and
     * ClipDrawable progress and secondary layers; any other layer type throws ClassCastException.
     * Background and secondary layers use the main color at alpha 169 of 255, so the filled
     * progress layer stands out at full opacity.
     */
    private void prepareProgress(LayerDrawable progressDrawable, Activity mContext) {
        GradientDrawable backgroundDrawable = (GradientDrawable) progressDrawable.findDrawableByLayerId(android.R.id.background);
        backgroundDrawable.setColor(ColorGraphicHelper.getMainColor(mContext));
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(convertDpToPx(5, mContext));
        backgroundDrawable.setAlpha(169);

        ClipDrawable secondaryClipDrawable = (ClipDrawable) progressDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
        secondaryClipDrawable.setColorFilter(ColorGraphicHelper.getMainColor(mContext), PorterDuff.Mode.SRC_ATOP);
        secondaryClipDrawable.setAlpha(169);

        ClipDrawable clipDrawable = (ClipDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
        clipDrawable.setColorFilter(ColorGraphicHelper.getMainColor(mContext), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Falls back to density 1 when resources or metrics are null. Adding 0.5 before the cast
     * rounds to the nearest pixel, so 5 dp at density 2.75 becomes 13.75 + 0.5 = 14.25, which
     * gives 14 px.
     */
    protected int convertDpToPx(float dp, Activity mContext) {
        float density = mContext.getResources() == null ? 1 : mContext.getResources().getDisplayMetrics() == null ? 1 : mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
