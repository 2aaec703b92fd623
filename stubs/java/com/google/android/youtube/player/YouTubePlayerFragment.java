/*
 * Stand-in for the YouTube Android Player API (a renderer that needs the YouTube app; never
 * published on a registry). The player fragment: a plain view that plays nothing and
 * shows which video was cued. initialize() hands the app a player that accepts the calls.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private String cuedVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(label());
        return view;
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = videoId -> {
            cuedVideoId = videoId;
            if (getView() instanceof TextView) {
                ((TextView) getView()).setText(label());
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    private String label() {
        return cuedVideoId == null ? "YouTube" : "YouTube video " + cuedVideoId;
    }
}
