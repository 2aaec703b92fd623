package com.melrorel.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches Settings.System for any change and reports the chosen stream's volume only when it
 * differs from the last value seen.
 */
public class AudioVolumeObserver {

	private final Context mContext;
	private final AudioManager mAudioManager;
	private AudioVolumeContentObserver mAudioVolumeContentObserver;

	public AudioVolumeObserver(Context context) {
		mContext = context;
		mAudioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Register a listener to watch for audio volume changes to a particular
	 * stream.
	 * 
	 * @param audioStream
	 *            (int: {@link AudioManager#STREAM_ALARM},
	 *            {@link AudioManager#STREAM_DTMF},
	 *            {@link AudioManager#STREAM_MUSIC},
	 * @param listener
	 *            (object that implements the callback)
	 */
	public void register(int audioStream, OnAudioVolumeChangedListener listener) {
		/**
		 * Handler is passed to the content observer so that change callbacks
		 * run on the calling thread's looper
		 */
		Handler handler = new Handler();
		// Registering again replaces the field without unregistering the previous observer, so
		// only the newest one can later be removed by unregister().
		mAudioVolumeContentObserver = new AudioVolumeContentObserver(handler,
				mAudioManager, audioStream, listener);

		// Volume changes surface as changes anywhere under Settings.System, so descendants are
		// watched too; unrelated setting changes are filtered by the volume comparison.
		mContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
				true, mAudioVolumeContentObserver);
	}

	/**
	 * Safe to call repeatedly; after the first call the field is null and nothing happens.
	 */
	public void unregister() {
		if (mAudioVolumeContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(
					mAudioVolumeContentObserver);
			mAudioVolumeContentObserver = null;
		}
	}

	public void setCurrentVolume(){
	    if (mAudioVolumeContentObserver != null){
	        // Manual check; the listener fires only if the volume moved since the last reading, so
	        // it does not force a callback.
	        mAudioVolumeContentObserver.onChange(true);
        }
    }

	public static class AudioVolumeContentObserver extends ContentObserver {

		private final AudioManager mAudioManager;
		private final int mAudioStreamType;
		private final OnAudioVolumeChangedListener mListener;

		private int mLastVolume;

		public AudioVolumeContentObserver(Handler handler,
				AudioManager audioManager, int audioStream,
				OnAudioVolumeChangedListener listener) {
			super(handler);
			mAudioManager = audioManager;
			mAudioStreamType = audioStream;
			mListener = listener;
			// Seeded with the volume at construction, so the first real change is reported but the
			// starting volume is not.
			mLastVolume = mAudioManager.getStreamVolume(mAudioStreamType);
		}

		@Override
		public boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			// Routes the URI variant to the single-argument handler so both callback paths share
			// the same filtering.
			onChange(selfChange);
		}

		@Override
		public void onChange(boolean selfChange) {
			if (mAudioManager != null && mListener != null) {
				int currentVolume = mAudioManager
						.getStreamVolume(mAudioStreamType);
				int maxVolume = mAudioManager
						.getStreamMaxVolume(mAudioStreamType);

				// Check whether volume changed
				if (currentVolume != mLastVolume) {
					mLastVolume = currentVolume;
					mListener.onAudioVolumeChanged(currentVolume, maxVolume);
				}
			}
		}

	}

	/**
	 * Interface definition for a callback to receive notifications of audio
	 * volume changes.
	 */
	public interface OnAudioVolumeChangedListener {

		/**
		 * Called when the audio volume has changed.
		 * 
		 * @param volume
		 *            The volume level
		 * @param maxVolume
		 *            The maximum volume level
		 */
		public void onAudioVolumeChanged(int volume, int maxVolume);
	}

}
