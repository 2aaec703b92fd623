package com.melrorel.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.melrorel.entities.UnityAssetEntity;
import com.melrorel.utils.IO;
import com.melrorel.ws.WSArFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the list of Unity asset bundles through WSArFiles and, when it arrives in onFinish,
 * mirrors it into the app's "unity" directory. Each bundle is stored as its bundle name plus
 * ".android.unity3d": files with that extension that are not on the new list are deleted first,
 * then each missing bundle is downloaded into a ".tmp" file and renamed into place. The service
 * stops itself after the list is handled or found empty, and isRunning is cleared in onDestroy.
 * Logging is switched off by the DEBUG constant.
 */
public class UnityAssetsDownloadService extends Service implements WSArFiles.ArFilesResponse {
	public static boolean isRunning;
	private static final String DIRECTORY = "unity";
	private static final String FILE_EXTENSION = ".android.unity3d";
	private static final boolean DEBUG = false;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log("Starting service");
		isRunning = true;
		WSArFiles w = new WSArFiles(getApplicationContext(), this);
		// The request runs asynchronously; onFinish receives the result and ends the service.
		w.async();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onFinish(List<UnityAssetEntity> result) {
		log("File list downloaded");
		// A null or empty list stops the service without touching any existing file.
		if (result == null || result.size() == 0) {
			log("File list empty - stopping self");
			stopSelf();
			return;
		}
		//First remove old files
		removeOldFiles(result);
		//Then iterate over file list download files if needs to be
		for (UnityAssetEntity assetEntity : result) {
			log("Processing asset: " + assetEntity.toString());
			// Must match the name built in removeOldFiles, or fresh downloads would be deleted on
			// the next run.
			String dst = assetEntity.getAssetBundleName() + FILE_EXTENSION;
			downloadFile(assetEntity.getAndroidFile(), dst);
		}
		log("Stopping self - in the end");
		stopSelf();
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		super.onDestroy();
	}

	/**
	 * Removes old unity asset files
	 */
	private void removeOldFiles(List<UnityAssetEntity> result) {
		log("Removing old files");
		File[] list = null;
		Context appContext = getApplicationContext();
		File directory = IO.createDir(appContext, DIRECTORY, null);
		if (directory != null) {
			list = directory.listFiles();
		}
		if (list == null) {
			log("No old files");
			return;
		}
		log("Old file list: " + Arrays.toString(list));
		//Create file names list file
		List<String> files = new ArrayList<>();
		for (UnityAssetEntity a : result) {
			files.add(a.getAssetBundleName() + FILE_EXTENSION);
		}
		log("New File list: " + files);
		//Then compare list of files and remove needless
		for (File f : list) {
			log("Checking file: " + f.getName());
			// Example: a leftover "forest.android.unity3d.tmp" contains the extension and is not
			// on the list, so it is deleted too; files without the extension are kept.
			if (!files.contains(f.getName()) && f.getName().contains(FILE_EXTENSION)) {
				log("File: " + f.getName() + " not found on new list");
				if (!f.delete()) {
					log("Removing file: " + f.getName() + " failed");
				} else {
					log("File: " + f.getName() + " removed");
				}
			} else {
				log("File: " + f.getName() + " exists on new file list");
			}
		}
	}

	/**
	 * An existing final file is never downloaded again, so a bundle is fetched only when its file
	 * is missing; any exception is caught here so one failed file does not stop the loop in
	 * onFinish.
	 */
	private void downloadFile(String src, String dst) {
		if (src == null || dst == null) {
			return;
		}
		log("Starting to download file: " + src);
		try {
			File dir = IO.createDir(getApplicationContext(), DIRECTORY, null);
			File f = new File(dir, dst + ".tmp");
			File out = new File(dir, dst);
			log("TmpFile: " + f.getAbsolutePath());
			log("DstFile: " + out.getAbsolutePath());
			if (out.exists()) {
				log("File already exists - returning");
				return;
			}
			// A stale temp file is deleted first; if that fails the download still goes into the
			// same path.
			if (f.exists()) {
				log("Temp file exists");
				if (!f.delete()) {
					log("Renaming temp file failed");
				} else {
					f = new File(dir, dst + ".tmp");
				}
			}
			log("Downloading file : " + dst);
			IO.downloadFileFromUrl(src, f);
			log("Renaming file : " + f.getName() + " to: " + out.getName());
			// Writing to a temp name and renaming afterwards means a partly downloaded file never
			// carries the final name.
			if (!f.renameTo(out)) {
				log("Failed to rename file : " + f.getName() + " to: " + out.getName());
			}
			log("Downloading file : " + dst + "finished");
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Prints only when DEBUG is true, which it is not.
	 */
	private static void log(String s) {
		if (DEBUG) {
			Log.e("UnityAssetsDL", s);
		}
	}

}
