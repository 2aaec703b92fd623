/*
 * Plays a panorama video from the URL argument in a Google VR VrVideoView, with its fullscreen,
 * info and stereo buttons turned off. Loading starts in onViewCreated and again whenever the
 * fragment becomes visible, each time only if getDuration() is not positive, which serves as the
 * "nothing loaded yet" test. The isPaused flag is shared by the tap handler, the lifecycle
 * callbacks and the visibility handler, and it is saved along with the playback position across
 * recreation. Tapping the ic_infoonpin extra button pauses rendering and opens NewDreamFragment
 * for dreamid.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

public class PanoramaVideoPlayerFragment extends BaseFragment {
    private static final String TAG = "VIdeoFragment";

    /**
     * Bundle keys written in onSaveInstanceState; the position and paused flag are read back in
     * createContentView.
     */
    private static final String STATE_PROGRESS_TIME ="progressTime" ;
    private static final String STATE_VIDEO_DURATION ="videoDuration" ;
    private static final String STATE_IS_PAUSED ="isPaused" ;
    private VrVideoView videoWidgetView;
    /**
     * Set to true when a tap pauses the video, in onPause, and when the fragment becomes
     * invisible; a tap flips it.
     */
    private boolean isPaused = false;
    private String videoUrl = "";
    private int dreamid;
    View view;
    public static PanoramaVideoPlayerFragment newInstance(String videoUrl, int dreamid) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        LLog.INSTANCE.e("video_url",videoUrl );
        bundle.putInt("dreamid", dreamid);
        PanoramaVideoPlayerFragment networkVideo = new PanoramaVideoPlayerFragment();
        networkVideo.setArguments(bundle);
        return networkVideo;
    }

    @Override
    public void refresh() {
        if (videoWidgetView != null)
        videoWidgetView.resumeRendering();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.panorama_video_fragment, container, false);
        videoWidgetView = (VrVideoView) view.findViewById(R.id.video_view);
        videoWidgetView.setFullscreenButtonEnabled(false);
        videoWidgetView.setInfoButtonEnabled(false);
        videoWidgetView.setStereoModeButtonEnabled(false);

        // The saved position is applied and the paused state restored before the event listener is
        // attached and before onViewCreated decides whether to load.
        if (savedInstanceState != null) {
            long progress = savedInstanceState.getLong(STATE_PROGRESS_TIME);
            videoWidgetView.seekTo(progress);

            isPaused = savedInstanceState.getBoolean(STATE_IS_PAUSED);
            if (isPaused) {
                videoWidgetView.pauseVideo();
            }
        }

        videoWidgetView.setEventListener(new VrVideoEventListener() {
            @Override
            public void onLoadSuccess() {
                LLog.INSTANCE.i(TAG, "Successfully loaded video " + videoWidgetView.getDuration());
            }

            @Override
            public void onLoadError(String errorMessage) {
                Toast.makeText(
                        getLifecycleActivity(), "Error loading video: " + errorMessage, Toast.LENGTH_LONG)
                        .show();
                LLog.INSTANCE.e(TAG, "Error loading video: " + errorMessage);
            }

            // isPaused is flipped after acting, so it always describes the state just entered.
            @Override
            public void onClick() {
                if (isPaused) {
                    videoWidgetView.playVideo();
                } else {
                    videoWidgetView.pauseVideo();
                }

                isPaused = !isPaused;
            }

            @Override
            public void onNewFrame() {

            }

            @Override
            public void onCompletion() {
                // When playback completes, the video is rewound to the start; nothing here calls
                // playVideo again.
                videoWidgetView.seekTo(0);
            }
        });
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (videoWidgetView != null)
            videoWidgetView.pauseRendering();
        // Marking the video paused here means onResume only resumes rendering, and the user must
        // tap to continue playback.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoWidgetView != null)
            videoWidgetView.resumeRendering();
    }

    @Override
    public void onDestroyView() {
        // The widget belongs to the view, so it is shut down with it.
        if (videoWidgetView != null) {
            videoWidgetView.shutdown();
            // Clearing the reference makes refresh, onResume, setUserVisibleHint and
            // onSaveInstanceState skip the widget. It also keeps onDestroy from shutting it down a
            // second time.
            videoWidgetView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroy the widget and free memory.
        if (videoWidgetView != null)
            videoWidgetView.shutdown();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The position and duration are only stored while the widget exists.
        if (videoWidgetView != null) {
            outState.putLong(STATE_PROGRESS_TIME, videoWidgetView.getCurrentPosition());
            outState.putLong(STATE_VIDEO_DURATION, videoWidgetView.getDuration());
        }
        outState.putBoolean(STATE_IS_PAUSED, isPaused);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      // Without arguments, videoUrl stays "" and dreamid stays 0.
      if(getArguments()!=null) {
            videoUrl = getArguments().getString("video_url");
          dreamid=getArguments().getInt("dreamid");
        }
        LLog.INSTANCE.e(TAG,"oncreate "+videoUrl);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // A positive duration means a video is already loaded, for example after
            // setUserVisibleHint loaded it, so no second load is started. Errors from parsing or
            // loading are logged and shown as a toast.
            if(videoWidgetView.getDuration()<=0) {
                Uri uri = Uri.parse(videoUrl);
                LLog.INSTANCE.e(TAG,"setvi "+uri.toString());
                videoWidgetView.loadVideo(uri, new VrVideoView.Options());
            }

        } catch (Exception e) {
            LLog.INSTANCE.e(TAG,e.getMessage() );
            Toast.makeText(getLifecycleActivity(), "Error opening video: " + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ic_infoonpin) {
            // Rendering is paused before NewDreamFragment is pushed on top of this page.
            videoWidgetView.pauseRendering();
            addPage(NewDreamFragment.newInstance(dreamid));
        }
    }

    /**
     * This can be called before the view exists, when videoWidgetView is still null. Loading is then
     * left to onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {

                // The duration check skips a reload when the video was already loaded in
                // onViewCreated.
                if(videoWidgetView != null && videoWidgetView.getDuration()<=0) {
                    Uri uri = Uri.parse(videoUrl);
                    LLog.INSTANCE.e(TAG,"setvi "+uri.toString());
                    videoWidgetView.loadVideo(uri, new VrVideoView.Options());
                }

            } catch (Exception e) {
                LLog.INSTANCE.e(TAG,e.getMessage() );
                Toast.makeText(getLifecycleActivity(), "Error opening video: " + e.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            LLog.INSTANCE.e(TAG, "not visible");
            // Becoming invisible pauses playback and marks it paused, so the next tap resumes it.
            isPaused = true;
            if (videoWidgetView != null)
                videoWidgetView.pauseVideo();
        }
    }

    @Override
    public String getTitle(Resources res) {
        return "";
    }


    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // Supplies the ic_infoonpin id, which onClick handles.
        return new int[]{R.id.ic_infoonpin} ;
    }
}
