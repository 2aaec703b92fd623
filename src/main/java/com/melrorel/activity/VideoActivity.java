/*
 * Full-screen video player that plays either a direct video URI in a VideoView added at run time
 * or a YouTube video in the layout's YouTubePlayerFragment. onCreate reads orientation extras,
 * then loads a PhotoOrVideoRealmModel ("photo_video_entity") or a VideoRealmModel ("entity_id")
 * from Realm and picks the player. YouTube ids come from getVideYouTube or the record and are cued
 * in onInitializationSuccess. The activity finishes on playback error, on completion, or when the
 * done button added by VideoController is pressed.
 */
package com.melrorel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoActivity extends Activity implements YouTubePlayer.OnInitializedListener {

    /**
     * Created in code rather than in the layout, and added to the frame only when it is the chosen
     * player.
     */
    private VideoView videStoryView = null;
    private VideoController mediaController = null;
    private YouTubePlayerFragment youTubePlayerFragment;
    private String videoYouTube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_activity);
        youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.video_activity_contener);
        frameLayout.setBackgroundColor(Color.BLACK);
        videStoryView = new VideoView(this);

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; the activity closes instead.
        videStoryView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (videStoryView.isPlaying()) {
                    videStoryView.stopPlayback();
                }
                finish();
                return true;
            }
        });

        videStoryView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                finish();
            }
        });

        mediaController = new VideoController(this);
        mediaController.setAnchorView(videStoryView);
        videStoryView.setMediaController(mediaController);
        Intent intent = getIntent();
        // The mere presence of the "landscape" key forces landscape, whatever its value; "user"
        // applies only when true, and because it is checked second it overrides landscape.
        if (intent.getExtras() != null && intent.getExtras().containsKey(("landscape"))) {
            boolean landcostata = intent.getBooleanExtra("landscape", false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (intent.getExtras() != null && intent.getExtras().containsKey(("user"))) {
            boolean landcostata = intent.getBooleanExtra("user", false);
            if (landcostata)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        }
        // Source order is videoUrl, then video, then youtubeId; a URL containing "youtube" is
        // reduced to its video id instead of being played directly.
        if (intent.getExtras() != null && intent.getExtras().containsKey("photo_video_entity")) {
            int id = intent.getExtras().getInt("photo_video_entity");
            PhotoOrVideoRealmModel photoOrVideoRealmModel = RealmManager.getSingleObject(id, PhotoOrVideoRealmModel.class);
            if (photoOrVideoRealmModel != null) {
                if (photoOrVideoRealmModel.getVideoUrl() != null && photoOrVideoRealmModel.getVideoUrl().length() > 0) {
                    if (photoOrVideoRealmModel.getVideoUrl().contains("youtube")) {
                        videoYouTube = getVideYouTube((photoOrVideoRealmModel.getVideoUrl()));
                    } else {
                        Uri uri = Uri.parse(photoOrVideoRealmModel.getVideoUrl());
                        videStoryView.setVideoURI(uri);
                    }
                } else if (photoOrVideoRealmModel.getVideo() != null && photoOrVideoRealmModel.getVideo().length() > 0) {
                    if (photoOrVideoRealmModel.getVideo().contains("youtube")) {
                        videoYouTube = getVideYouTube((photoOrVideoRealmModel.getVideo()));
                    } else {
                        videStoryView.setVideoURI(Uri.parse(photoOrVideoRealmModel.getVideo()));
                    }
                } else if (photoOrVideoRealmModel.getYoutubeId() != null && photoOrVideoRealmModel.getYoutubeId().length() > 0) {
                    videoYouTube = photoOrVideoRealmModel.getYoutubeId();
                }
                // An empty id (no source, or a URL the pattern did not match) hides the YouTube
                // fragment and plays in the VideoView; otherwise the fragment is initialized and
                // the id is cued in onInitializationSuccess.
                if (videoYouTube == null || videoYouTube.length() <= 0) {
                    youTubePlayerFragment.getView().setVisibility(View.GONE);
                    frameLayout.addView(videStoryView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                    videStoryView.start();
                } else {
                    youTubePlayerFragment.initialize(getString(R.string.GOOGLE_MAPS_KEY), this);
                }

            }

        } else if (intent.getExtras() != null && intent.getExtras().containsKey("entity_id")) {
            // This path always shows the VideoView; if no record has that id, the view stays
            // empty.
            int id = intent.getExtras().getInt("entity_id");
            VideoRealmModel essentialsSegmentModel = RealmManager.getSingleObject(id, VideoRealmModel.class);
            frameLayout.addView(videStoryView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            if (essentialsSegmentModel != null) {
                videStoryView.setVideoURI(Uri.parse(essentialsSegmentModel.getAndroid_video()));
                videStoryView.start();
            }

        }
    }

    private String getVideYouTube(String urlYouTube) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(urlYouTube);

        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Pauses the VideoView when the activity leaves the foreground; the YouTube player is not
     * touched here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videStoryView != null && videStoryView.isPlaying()) {
            videStoryView.pause();
        }
    }

    /**
     * The third argument tells whether the player was restored; the video is cued only on a fresh
     * player, and cueVideo loads it without starting playback.
     */
    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean b) {
        if (!b) {
            if (videoYouTube != null && videoYouTube.length() > 0) {
                youTubePlayer.cueVideo(videoYouTube);
            }
        }
    }

    /**
     * Media controller that adds a right-aligned done button to the standard controls; pressing it
     * closes the activity.
     */
    public class VideoController extends MediaController {

        Button button = null;

        @SuppressWarnings("unused")
        public VideoController(Context context) {
            super(context);
        }

        @Override
        public void setAnchorView(View view) {
            super.setAnchorView(view);
            button = new Button(getContext());
            button.setBackgroundResource(R.drawable.video_done);
            LayoutParams frameParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.RIGHT;
            // Margin and padding are 1% of the screen width in pixels, e.g. 10 px on a 1080 px
            // wide screen.
            int padding = getResources().getDisplayMetrics().widthPixels / 100;
            frameParams.setMargins(padding, padding, padding, padding);
            button.setPadding(padding, padding, padding, padding);
            addView(button, frameParams);

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
            youTubeInitializationResult) {

    }
}
