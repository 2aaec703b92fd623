/*
 * Plays one audio track through MediaPlayer and routes it between earpiece and loudspeaker using
 * the proximity sensor, the wired headset broadcast and the Bluetooth headset profile. These
 * callbacks update shared flags (headset_on, near_phone, blockAudio, blockAudioNearHead), and
 * playOrPauseIfInMuseum and setSpeaker then act on those flags. init loads a track on a background
 * thread and sets mpPlayer only once it is prepared, so most controls do nothing until then.
 * onResume and onPause register and unregister the sensor and receiver, and onDestroy releases the
 * player and wake lock.
 */
package com.melrorel.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.melrorel.entities.realm_online.AudioByte;

import java.io.FileInputStream;

public class AppPlayer implements SensorEventListener, AudioManager.OnAudioFocusChangeListener, AudioVolumeObserver.OnAudioVolumeChangedListener {

    private MediaPlayer mpPlayer;
    private int wakeLockLevel = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
    private boolean headset_on = false;
    private boolean near_phone = false;
    private boolean in_museum = false;
    private boolean is_paused = false;
    private boolean autoplay_out_museum = false;
    private boolean autoplay_headset_on = false;

    private Activity activity;
    private SensorManager mSensorManager;
    private AudioManager mAudioManager;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private Sensor mProximity;

    private int state = AppPlayerStateNone;

    /**
     * Blocks proximity handling, museum play or pause, and autoplay.
     */
    private boolean blockAudio;
    /**
     * Blocks proximity handling and autoplay only. blockAudio() sets both flags and allowNearMe()
     * clears both.
     */
    private boolean blockAudioNearHead;


    private AppPlayerState stateListener;

    /**
     * Starts as STREAM_MUSIC, so the first init, which asks for STREAM_VOICE_CALL, creates and
     * registers the volume observer.
     */
    private int volumeControlType = AudioManager.STREAM_MUSIC;
    private AudioVolumeObserver mAudioVolumeObserver;
    private String audioUrl;
    private boolean with_proximity;

    private boolean isBTHeadset = false;

    /**
     * Null on devices without Bluetooth, in which case the headset profile is never requested.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothHeadset bluetoothHeadset;

    public AppPlayer(Activity activity) {
        this(activity, true);
    }



    private BroadcastReceiver mReceiver;

    private BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Any connected device of classic type counts as a Bluetooth headset. It sets the
            // headset flags and blocks audio, which also stops proximity handling in
            // onSensorChanged.
            for (int i = 0; i < proxy.getConnectedDevices().size(); i++) {
                if (proxy.getConnectedDevices().get(i).getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    LLog.INSTANCE.e("onServiceConnected", "headset");
                    bluetoothHeadset = (BluetoothHeadset) proxy;
                    headset_on = true;
                    isBTHeadset = true;
                    blockAudio =  true;

                    blockAudioNearHead();
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            // Clears the Bluetooth headset state. Through allowNearMe it also clears both blocks,
            // including blocks set by other callers.
            headset_on = false;
            isBTHeadset = false;
            blockAudio = false;

            allowNearMe();
        }
    };

    public AppPlayer(Activity activity, boolean use_proximity) {
        this.activity = activity;
        this.with_proximity = use_proximity;
        if (use_proximity) {
            mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // Audio focus is requested once, at construction, for the music stream.
        mAudioManager.requestAudioFocus(this,AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        wakeLockLevel = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
        powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);



        // At this level the screen turns off while the lock is held and something is near the
        // sensor. The lock's tag is the activity's class name.
        wakeLock = powerManager.newWakeLock(wakeLockLevel, activity.getLocalClassName());

        if (bluetoothAdapter != null) {
            bluetoothAdapter.getProfileProxy(activity, profileListener, BluetoothProfile.HEADSET);
        }




        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.contentEquals(Intent.ACTION_HEADSET_PLUG)) {
                    // The "state" extra is 1 when plugged and 0 when unplugged. A missing extra
                    // reads as -1 and takes the default branch as unplugged.
                    int state = intent.getIntExtra("state", -1);
                    LLog.INSTANCE.e("HEADSET", state);
                    // Wired plug events are skipped while a Bluetooth headset is connected, so
                    // they cannot clear its headset_on.
                    if (!isBTHeadset) {
                        switch (state) {

                            case 0:
                                headset_on = false;
                                blockAudioNearHead = false;
                                break;
                            case 1:
                                headset_on = true;
                                blockAudioNearHead();
                                break;
                            default:
                                headset_on = false;
                                break;
                        }

                    }


                    // Museum play or pause and routing are re-evaluated only once a prepared
                    // player exists.
                    if (mpPlayer != null) {
                        playOrPauseIfInMuseum();
                        setSpeaker();

                    }

                }
            }
        };
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are ignored without a player, while audio is blocked or while a headset is on, so
        // near_phone keeps its last value in those cases. With a maximum range of 5 cm, readings
        // below 4.5 count as near: 0 is near and 5 is far.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY
                && mpPlayer != null && !blockAudio && !headset_on && !blockAudioNearHead) {


            // something close to the sensor: the phone is held to the ear
            if (Math.abs(event.values[0]) < event.sensor.getMaximumRange() * 0.9) {

                near_phone = true;
                // Checking isHeld keeps the reference-counted wake lock at most one acquire deep,
                // so one release frees it.
                if (wakeLock != null && !wakeLock.isHeld()) {
                    wakeLock.acquire();

                }


                playOrPauseIfInMuseum();
                setSpeaker();

            } else {
                near_phone = false;
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();

                }

                playOrPauseIfInMuseum();
                setSpeaker();

            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Restores full volume after a ducking loss.
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mpPlayer != null) {
                    this.mpPlayer.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause playback
                this.pause();
                break;
            // A transient loss pauses playback. Regaining focus only resets volume and does not
            // restart playback.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mpPlayer != null && this.mpPlayer.isPlaying()) {
                    this.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mpPlayer != null && this.mpPlayer.isPlaying()) {
                    // Ducking lowers volume to 10% until focus returns.
                    this.mpPlayer.setVolume(0.1f, 0.1f);
                }
                break;
        }
    }

    /**
     * Acts only in museum mode and when audio is not blocked. With neither a headset nor the phone
     * at the ear it pauses. Otherwise it starts a prepared player that is not playing, so lifting
     * the phone to the ear resumes playback.
     */
    private void playOrPauseIfInMuseum() {
        if (in_museum && !blockAudio) {
            if (! headset_on && !near_phone) {
                if (mpPlayer != null && mpPlayer.isPlaying()) {
                    mpPlayer.pause();
                    is_paused = true;

                    setState(AppPlayerStatePaused);
                }
            } else {
                if (mpPlayer != null && !mpPlayer.isPlaying()) {
                    mpPlayer.start();
                    is_paused = false;
                    setState(AppPlayerStatePlayed);
                }
            }
        }

    }

    @Override
    public void onAudioVolumeChanged(int currentVolume, int maxVolume) {

        // Maps the system volume to the player's 0 to 1 range; for example, 3 of 15 gives 0.2. If
        // maxVolume is 0, the float division yields NaN or Infinity rather than throwing.
        float volume = (float) currentVolume / (float) maxVolume;
        if (mpPlayer != null) {
            mpPlayer.setVolume(volume, volume);
        }
    }

    private void setSpeaker() {
        if (mpPlayer != null) {
            if (mAudioManager != null) {

                // With a headset or the phone at the ear, audio goes through call mode with the
                // speaker off and Bluetooth SCO on. Otherwise it plays in normal mode on the
                // loudspeaker.
                if (headset_on
                        || near_phone
                ) {
                    mAudioManager.setMode(AudioManager.MODE_IN_CALL);
                    mAudioManager.setSpeakerphoneOn(false);
                    mAudioManager.setBluetoothScoOn(true);
                } else {
                    mAudioManager.setMode(AudioManager.MODE_NORMAL);
                    mAudioManager.setSpeakerphoneOn(true);
                    mAudioManager.setBluetoothScoOn(false);
                }
            }
        }

    }

    public void onResume() {
        if (with_proximity) {
            mSensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // The receiver is registered on every call, so each onResume needs a matching onPause.
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_HEADSET_PLUG);

        activity.registerReceiver(mReceiver, ifilter);

    }

    public void onPause() {
        if (with_proximity) {
            mSensorManager.unregisterListener(this);
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }


        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // such as onPause without a prior onResume. The exception is printed and ignored.
        try {
            if (mReceiver != null) {
                activity.unregisterReceiver(mReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }


    }

    public void onDestroy() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (mpPlayer != null) {
            // stop() only releases a playing player, so a paused or prepared one is stopped and
            // released here.
            stop();
            if (mpPlayer != null) {
                mpPlayer.stop();
                mpPlayer.release();
            }
            stateListener = null;
            mpPlayer = null;
        }
    }

    public void onCreate() {
        // Recreates the player for the last URL passed to init, if there was one.
        if (audioUrl != null) {
            init(audioUrl);

        }
    }

    private void reinitVolumeControl(int type) {
        // Does nothing when the stream type is unchanged. Otherwise it unregisters any existing
        // observer, creates one if needed, registers it on the new stream and calls
        // setCurrentVolume.
        if (volumeControlType != type) {
            if (mAudioVolumeObserver != null) {
                mAudioVolumeObserver.unregister();
            }
            volumeControlType = type;
            if (mAudioVolumeObserver == null) {
                mAudioVolumeObserver = new AudioVolumeObserver(activity);
            }
            mAudioVolumeObserver.register(volumeControlType, this);
            mAudioVolumeObserver.setCurrentVolume();
        }
    }

    /**
     * Releases any previous player first and stores the URL for onCreate. A null URL leaves no
     * player at all.
     */
    public void init(final String url) {
        mAudioManager.setSpeakerphoneOn(false);

        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        reinitVolumeControl(AudioManager.STREAM_VOICE_CALL);
        audioUrl = url;

        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(false);
        if (mpPlayer != null) {
            if (mpPlayer.isPlaying()) {
                mpPlayer.pause();

            }
            mpPlayer.stop();
            mpPlayer.release();
            mpPlayer = null;
            is_paused = false;
        }

        if (url != null) {
            // The player is created and prepared off the UI thread, and mpPlayer stays null until
            // it is prepared.
            Thread t = new Thread() {
                public void run() {
                    MediaPlayer player = new MediaPlayer();
                    player.setAudioSessionId(0);
                    try {
                        // If an AudioByte is cached for this URL, found by its url field, it plays
                        // from its local file when a stream can be opened. Otherwise MediaPlayer
                        // receives the URL directly.
                        AudioByte audioByte = RealmManager.getSingleObject("url", url, AudioByte.class);
                        if (audioByte != null) {
                            FileInputStream fileInputStream = audioByte.getAudioFile(activity);
                            if (fileInputStream != null) {
                                player.setDataSource(fileInputStream.getFD());
                            } else {
                                player.setDataSource(url);

                            }
                        } else {
                            player.setDataSource(url);
                        }

                        // On completion the player is kept and rewound, so a later play() restarts
                        // from the beginning, and the state returns to None.
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.seekTo(0);
                                setState(AppPlayerStateNone);
                            }
                        });

                        // Uses the voice call stream, matching the volume control stream set
                        // above.
                        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);



                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // The player is published only here. Autoplay needs
                                // autoplay_out_museum outside the museum, or autoplay_headset_on
                                // with a headset on, and neither block set.
                                mpPlayer = mp;
                                setState(AppPlayerStatePrepared);
                                if (((autoplay_out_museum && !in_museum) || (autoplay_headset_on && headset_on))
                                        && !blockAudio && !blockAudioNearHead) {
                                    play();
                                }
                            }
                        });
                        // The synchronous prepare blocks this background thread until the source
                        // is ready.
                        player.prepare();
                    } catch (Exception e) {
                        // On failure the player is released and mpPlayer stays null. The listener
                        // then receives None on this background thread.
                        e.printStackTrace();
                        player.release();
                        setState(AppPlayerStateNone);

                    }

                }
            };
            t.start();
        }

    }

    public void play(String url) {
        init(url);

    }

    /**
     * Only starts a prepared player that is not playing, then applies routing and reports Played.
     */
    public void play() {
        if (mpPlayer != null && !mpPlayer.isPlaying()) {
            mpPlayer.start();
            setSpeaker();
            setState();
        }
    }

    public void setState() {
        setState(AppPlayerStatePlayed);
    }
    public void pause() {
        if (mpPlayer != null && mpPlayer.isPlaying()) {
            mpPlayer.pause();
            is_paused = true;

            setState(AppPlayerStatePaused);

        }
    }

    /**
     * Only a playing player is stopped and released. Afterwards mpPlayer is null, and init must
     * run again before play() has any effect.
     */
    public void stop() {

        if (mpPlayer != null && mpPlayer.isPlaying()) {
            mpPlayer.stop();
            mpPlayer.release();
            mpPlayer = null;
            is_paused = false;

            setState(AppPlayerStateNone);

        }
    }

    /**
     * Every state change passes through here. The listener, if set, is called synchronously on the
     * calling thread.
     */
    private void setState(int state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.appPlayerState(state);
        }
    }


    public static final int AppPlayerStateNone = 0;
    public static final int AppPlayerStatePrepared = 1;
    public static final int AppPlayerStatePlayed = 2;
    public static final int AppPlayerStatePaused = 3;

    public void setInMuseum(boolean in) {
        in_museum = in;

    }

    public void setAutoplayOutMuseum(boolean autoplay) {
        autoplay_out_museum = autoplay;

    }

    public void setAutoplayHeadsetOn(boolean autoplay) {
        autoplay_headset_on = autoplay;

    }

    /**
     * Reaches only the current prepared player, so calls made before preparation are dropped. A
     * later init creates a new player without this listener.
     */
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        if (mpPlayer != null) {
            mpPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        }
    }

    public void setAppPlayerState(AppPlayerState listener) {
        stateListener = listener;
    }

    public int getCurrentPosition() {
        if (mpPlayer != null) {
            return mpPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mpPlayer != null) {
            return mpPlayer.getDuration();
        }
        return 0;
    }

    public void seekTo(int msec) {
        if (mpPlayer != null) {
            mpPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mpPlayer != null && mpPlayer.isPlaying();
    }

    public boolean isNearPhone() {
        return near_phone;
    }

    /**
     * Reports false when there is no player, even if is_paused is still set.
     */
    public boolean isPaused() {
        return mpPlayer != null && is_paused;
    }


    /**
     * Clears only blockAudio; blockAudioNearHead stays set until allowNearMe runs.
     */
    public void allowAudio() {
        blockAudio = false;
    }

    public void blockAudio() {
        blockAudio = true;
        blockAudioNearHead = true;
    }

    public void blockAudioNearHead() {
        blockAudioNearHead = true;
    }

    public void allowNearMe() {
        blockAudioNearHead = false;
        allowAudio();
    }

    public boolean isHeadset_on() {
        return headset_on;
    }

    public interface AppPlayerState {
        void appPlayerState(int state);

    }

}
