/*
 * Shows one panorama image on an OpenGL sphere. The factories put the image URL and, for a media
 * model, a dream id into the arguments; onCreate reads them back, createContentView stacks the
 * sphere surface and a spinner in a frame, and onViewCreated starts the Picasso download whose
 * bitmap goes to the sphere. Between onResume and onPause the sphere receives rotation-vector
 * updates, or is switched to manual control when sensor registration fails. An optional asset
 * sound plays once, follows the same pause and resume cycle and is released in onDestroy.
 */
package com.melrorel.fragment.panorama;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

public class PanoramaDetailFragment extends BaseFragment {
    private SensorManager mSensorManager;
    /**
     * Renders the panorama and is also the sensor listener that initSensor registers and onPause
     * removes.
     */
    private SphereSurface glsv;
    /**
     * Asset file name played after view creation; read from the arguments, though neither factory
     * in this class sets it.
     */
    private String sound_name;
    private String panorama_url;
    private MediaPlayer player;
    /**
     * Held in a field so the target stays strongly reachable during the download, because Picasso
     * keeps targets only through weak references.
     */
    private Target loadTarget;
    private ProgressBar progress;
    /**
     * -1 means no linked dream, which makes onViewCreated hide the info button.
     */
    private int dreamId = -1;

    public static PanoramaDetailFragment newInstance(PhotoOrVideoRealmModel model, int dreamid){
        Bundle args = new Bundle();
        // Without a non-empty feature URL the bundle stays empty, so no image loads and dreamId
        // stays -1 even when dreamid was given.
        if (model != null && model.getFeatureUrl() != null && model.getFeatureUrl().length() > 0) {
            args.putString("panorama_url", model.getFeatureUrl());
            args.putInt("dream_id", dreamid);
        }
        LLog.INSTANCE.e("panorama", "panorama");
        PanoramaDetailFragment fragment = new PanoramaDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PanoramaDetailFragment newInstance(String url){
        Bundle args = new Bundle();
        args.putString("panorama_url", url);
        LLog.INSTANCE.e("panorama", "panorama");
        PanoramaDetailFragment fragment = new PanoramaDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("panorama_url"))
                panorama_url = getArguments().getString("panorama_url");
            if (getArguments().containsKey("sound_name"))
                sound_name = getArguments().getString("sound_name");
            if (getArguments().containsKey("dream_id"))
                dreamId = getArguments().getInt("dream_id");

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later FrameLayout children draw on top, so the 100 dp spinner sits centred over the
        // full-size sphere.
        FrameLayout frameLayout = new FrameLayout(getLifecycleActivity());
        mSensorManager = (SensorManager) getLifecycleActivity().getSystemService(
                Context.SENSOR_SERVICE);
        glsv = new SphereSurface(getLifecycleActivity());
        frameLayout.addView(glsv, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        progress = new ProgressBar(getLifecycleActivity());
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                convertDpToPx(100),
                convertDpToPx(100));
        progressParams.gravity = Gravity.CENTER;
        frameLayout.addView(progress, progressParams);
        return frameLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ic_infoonpin:
                addPage(NewDreamFragment.newInstance(dreamId));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (dreamId == -1){
            try {
                findExtraNavbarButton(R.id.ic_infoonpin).setVisibility(View.GONE);
            } catch (Exception e){
                // the navbar button may not exist
            }
        }
        loadTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                LLog.INSTANCE.e("Picasso","onBitmapLoaded");
                // The spinner is hidden through runOnUiThread, and only while the fragment is
                // still attached to an activity.
                glsv.setBitmap(bitmap);
                if (getLifecycleActivity() != null && progress != null) {
                    getLifecycleActivity().runOnUiThread(() -> progress.setVisibility(View.GONE));
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                LLog.INSTANCE.e("Picasso","onBitmapFailed");
                if (getLifecycleActivity() != null && progress != null) {
                    getLifecycleActivity().runOnUiThread(() -> progress.setVisibility(View.GONE));
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                LLog.INSTANCE.e("Picasso","onPrepareLoad");
            }
        };
        if (panorama_url != null && panorama_url.length() > 0) {
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
            Picasso.get().load(panorama_url).into(loadTarget);
        }
        if (sound_name != null && sound_name.length() > 0) {
            try {
                player = new MediaPlayer();
                // The descriptor points into the app package, so its offset and length are passed
                // on; it is closed once setDataSource holds it, then prepare runs synchronously
                // and the track starts once without looping.
                AssetFileDescriptor assetFileDescriptor = getLifecycleActivity().getAssets().openFd(
                        sound_name);
                player.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                player.prepare();
                player.setVolume(1f, 1f);
                player.setLooping(false);
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glsv != null) {
            // Registers the sensor before the surface resumes; player is null when no sound was
            // set up.
            initSensor();
            glsv.onResume();
        }
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with initSensor in onResume so sensor updates arrive only while resumed; the sound
        // is paused only if still playing, since a finished non-looping track needs no pause.
        if (glsv != null) {
            glsv.onPause();
            mSensorManager.unregisterListener(glsv);
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            // Nulling the field keeps onResume and onPause away from the released player.
            player = null;
        }
    }

    private boolean initSensor() {
        // Rate 0 is the fastest delay. registerListener returns false when registration fails,
        // such as when no rotation vector sensor exists and getDefaultSensor gives null; glsv then
        // switches to manual control. onResume ignores the result.
        boolean ret = mSensorManager.registerListener(
                glsv,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                0 // SensorManager.SENSOR_DELAY_FASTEST
        );
        boolean hasRotationSensor = ret;
        if (!hasRotationSensor) {
            mSensorManager.unregisterListener(glsv);
            if (glsv != null)
                glsv.setManualMethod(true);
        }
        return ret;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // The id listed here is the one onViewCreated may hide and onClick handles.
        return new int[]{R.id.ic_infoonpin};
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return  true;
    }
}
