/*
 * Static file and network helpers that resolve a shared base directory, read and write text files,
 * download URLs into files, streams or memory buffers, copy and delete files, and unpack
 * downloaded .tar.gz map archives while reporting progress. The static PATH is filled lazily,
 * either by initSDCardState (a folder chain under the app's external Pictures directory) or by
 * initPATH (the external files root, else internal storage), and the first call with a usable
 * Context decides it. Map downloads go fileDownload, then fileUrl, then unTar. downloadImage and
 * downloadImageToGallery run a retrying AsyncTask and notify a listener on the UI thread before
 * and after the work.
 */
package com.melrorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.melrorel.config.Config;
import com.melrorel.entities.CachedResourceEntity;
import com.melrorel.services.OfflineMapExtractionSizeInterface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

public final class IO {

	/**
	 * Base directory for the relative-path helpers. It is null until initPATH or initSDCardState
	 * sets it, and initSDCardState can replace a value that initPATH set, because it checks
	 * SD_CARD rather than PATH.
	 */
	public static File PATH;
	/**
	 * External storage state captured by initSDCardState. A non-null value is what marks that
	 * routine as already run.
	 */
	public static String SD_CARD;


	@NonNull
	public static String readTextFileContent(@NonNull Context appContext, String fileName) throws IOException {
		FileInputStream fis;

		fis = appContext.openFileInput(fileName);

		BufferedInputStream bis = new BufferedInputStream(fis);
		DataInputStream dis = new DataInputStream(bis);

		StringBuilder sb = new StringBuilder();
		String newLine = System.getProperty("line.separator");
		// The loop stops as soon as available() reports 0 bytes, which happens at end of file for
		// a local file stream.
		while (dis.available() != 0) {
			sb.append(dis.readLine());
			sb.append(newLine);
		}
		fis.close();
		bis.close();
		dis.close();
		return sb.toString();
	}

	/**
	 * The stream opened here is closed by the InputStream overload.
	 */
	public static String readTextFileContent(File fileFrom) throws IOException {
		return readTextFileContent(new FileInputStream(fileFrom));
	}

	/**
	 * Closes the caller's stream before returning, so the caller must not reuse it.
	 */
	public static String readTextFileContent(InputStream fileFrom) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(fileFrom);
		DataInputStream dis = new DataInputStream(bis);
		StringBuilder sb = new StringBuilder();
		String newLine = System.getProperty("line.separator");
		while (dis.available() != 0) {
			sb.append(dis.readLine());
			sb.append(newLine);
		}
		fileFrom.close();
		bis.close();
		dis.close();
		return sb.toString();
	}

	public static boolean deleteFile(Context context, String fileName) {

		// Only initPATH runs here, so PATH becomes the external files root instead of the
		// Pictures-based chain that initSDCardState builds. With PATH and context both null, new
		// File(null, fileName) treats fileName as a plain path.
		if (PATH == null && context != null) {
			initPATH(context);
		}
		return new File(PATH, fileName).delete();
	}

	public static boolean deleteFile(String pathFile) {
		return new File(pathFile).delete();
	}

	/**
	 * Synchronized, and it re-checks PATH inside, so concurrent first calls assign it once.
	 * getExternalFilesDir(null) returns null when shared storage is unavailable, and in that case
	 * the internal files directory is used.
	 */
	private synchronized static void initPATH(Context context) {
		if (PATH == null) {
			PATH = context.getExternalFilesDir(null);
			if (PATH == null) {
				PATH = context.getFilesDir();
			}
		} else {
			return;
		}
	}

	/**
	 * The PATH parameter shadows the static field. A non-null argument is used as the parent, and
	 * null falls back to the static IO.PATH after initialisation. The mkdirs result is not
	 * checked, so the returned File can be missing. Example: with IO.PATH=/x, createDir(ctx,
	 * "a/b", null) returns /x/a/b and creates both levels.
	 */
	public static File createDir(Context context, String dir, File PATH) {
		File result;
		if (PATH != null) {
			result = new File(PATH, dir);
		} else {
			if (SD_CARD == null) {
				initSDCardState(context);
			}
			result = new File(IO.PATH, dir);
		}
		if (!result.exists()) {
			result.mkdirs();
		}
		return result;
	}

	public static void deleteDir(Context context, String destPath, File path) {
		// destPath is used as given and is not resolved against PATH. A path that is not a
		// directory does nothing.
		File dir = new File(destPath);
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File entity = new File(dir, children[i]);
				if (entity.isDirectory()) {
					// Recurses into subdirectories first, so each is empty when its own final
					// delete runs.
					deleteDir(null, entity.getPath(), null);
				} else {
					LLog.INSTANCE.e("deleteDir",entity.getAbsolutePath());
					LLog.INSTANCE.e("deleteDir",entity.delete());
				}
			}
			// Fails silently if any child could not be removed.
			dir.delete();
		}
	}

	public static void writeContentToFile(Context context, String FILENAME, String content) throws IOException {

		final FileOutputStream fos;


		// MODE_PRIVATE without MODE_APPEND replaces any existing content. The writer encodes with
		// the platform default charset.
		fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
		outputStreamWriter.write(content);
		outputStreamWriter.flush();
		outputStreamWriter.close();

	}

	/**
	 * Copies a GET response body into output in 1 KB chunks. The output stream is not closed here,
	 * so the caller keeps ownership of it.
	 */
	public static void downloadStreamFromUrl(String downloadURL, OutputStream output) throws IOException {

		URL url = new URL(downloadURL);

		HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		connection.setRequestMethod("GET");
		connection.connect();

		InputStream is = connection.getInputStream();
		byte[] byteChunk = new byte[1024];
		int n;

		// read returns -1 at end of stream. The > 0 test also ends the copy on a zero-length read.
		while ((n = is.read(byteChunk)) > 0) {
			output.write(byteChunk, 0, n);
		}
	}

	/**
	 * getInputStream throws for HTTP error responses (FileNotFoundException for 404) before the
	 * target file is opened. On success, an existing fileTo is truncated and overwritten.
	 */
	public static void downloadFileFromUrl(final String downloadURL, final File fileTo) throws IOException {
		final InputStream inputStream;

		URL url = new URL(downloadURL);

		HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		connection.setRequestMethod("GET");
		connection.connect();

		inputStream = connection.getInputStream();

		if (inputStream != null) {
			FileOutputStream fo = new FileOutputStream(fileTo);
			byte[] byteChunk = new byte[1024];
			int n;
			while ((n = inputStream.read(byteChunk)) > 0) { //n length
				fo.write(byteChunk, 0, n);
			}
			fo.close();
		}
	}


	/**
	 * Returns null when the file is missing, because getFile returns null and the FileInputStream
	 * constructor then throws inside the try, or when opening fails. The caller must close the
	 * returned stream.
	 */
	public static InputStream getFileStream(Context context, String pathFile) {
		InputStream isByte64;
		try {
			isByte64 = new FileInputStream(getFile(context, pathFile));
		} catch (Exception e) {
			LLog.INSTANCE.e("IO", "The file was not found: " + pathFile + "; called from: " + context.toString());
			return null;
		}

		return isByte64;
	}

	/**
	 * Resolves pathFile against PATH after the lazy initialisation and returns null when nothing
	 * exists there.
	 */
	public static File getFile(Context context, String pathFile) {
		if (SD_CARD == null) {
			initSDCardState(context);
		}

		final File file = new File(PATH, pathFile);
		if (!file.exists()) {
			return null;
		}

		return file;
	}

	/**
	 * Same resolution as getFile but without an existence check, for creating new files.
	 */
	public static File getNewFile(Context context, String pathFile) {
		if (SD_CARD == null) {
			initSDCardState(context);
		}

		return new File(PATH, pathFile);
	}

	public static Bitmap getBitmapFromPath(Context context, String pathImg) {
		InputStream is = getFileStream(context, pathImg);
		Bitmap bitmap = null;
		if (is != null) {
			// decodeStream returns null for data it cannot decode, so the result is null both for
			// a missing file and for an unreadable image.
			bitmap = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public static boolean isFileExists(String pathFile) {
		if (pathFile == null) {
			return false;
		}
		// Checks the PATH-relative location first, then pathFile as an absolute or
		// working-directory path. PATH is not initialised here, and when it is null both checks
		// look at the same path.
		return new File(PATH, pathFile).exists() || new File(pathFile).exists();
	}

	public static boolean isFileExists(Context context, String pathFile) {
		if (pathFile == null) {
			return false;
		}

		if (SD_CARD == null) {
			initSDCardState(context);
		}
		// Same two checks as the overload, after making sure PATH has been set up.
		return new File(PATH, pathFile).exists() || new File(pathFile).exists();
	}


	public static BitmapDrawable getDrawableBitmapFromPath(Context context, String pathImg) {

		// The String constructor decodes the file at pathImg exactly as given, without resolving
		// it against PATH.
		return new BitmapDrawable(pathImg);
	}

	public static boolean deleteFileFromPath(Context context, String pathFile) {

		// Returns false both when the file is absent and when deletion fails.
		File file = getFile(context, pathFile);
		if (file != null && file.exists()) {

			return file.delete();


		}

		return false;
	}

	// Builds a local file name from the URL path (or the raw string), replacing unsafe characters with "_"
	public static String getFileName(String url) {
		try {

			URL _url = new URL(url);
			String str = _url.getPath();
			String regex = "[/\\'\";:%?&=]";
			str = str.replaceAll(regex, "_");

			return str;
		} catch (MalformedURLException e) {
			// A string that is not a URL is sanitised whole. "foo/bar?x=1" becomes "foo_bar_x_1".
			String str = url;
			String regex = "[/\\'\";:%?&=]";
			str = str.replaceAll(regex, "_");
			return str;
		}
	}

	/**
	 * Returns true only when the whole copy completed and both streams closed. A failing close
	 * returns false from the finally block. An existing fileTo is truncated.
	 */
	public static boolean copyFiles(File fileFrom, File fileTo) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		boolean copied = false;
		try {
			fis = new FileInputStream(fileFrom);
			fos = new FileOutputStream(fileTo);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			copied = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}

		return copied;
	}

	public static boolean downloadFile(Context context, String urlError, String localPath, boolean overwrite) {
		// Passes a null name, so the file name is derived from the URL by getFileName.
		return downloadFile(context, urlError, null, localPath, overwrite);
	}


	/**
	 * Saves the download as localPath/fileName under PATH and returns true only after the body was
	 * fully copied. Every exception is logged and turned into false.
	 */
	public static boolean downloadFile(Context context, String urlError, String name, String localPath, boolean overwrite) {
		final File image;

		try {
			String fileName;
			if (name == null) {
				fileName = IO.getFileName(urlError);
			} else {
				fileName = name;
			}

			File localDir = IO.createDir(context, localPath, null);

			image = new File(localDir, fileName);

			downloadFileFromUrl(urlError, image);
			return true;

		} catch (MalformedURLException e) {
			LLog.INSTANCE.e("IODOWNLOAD", "Error", e);
		} catch (FileNotFoundException e) {
			LLog.INSTANCE.e("IODOWNLOAD", "Error at downloading/saving resource", e);
			return false;
		} catch (IOException e) {
			LLog.INSTANCE.e("IODOWNLOAD", "Error at downloading/saving resource", e);

		} catch (NullPointerException e) {
			LLog.INSTANCE.e("IODOWNLOAD", "Error at downloading/saving resource", e);
		} catch (Exception e) {
			LLog.INSTANCE.e("IODOWNLOAD", "Unknown Error", e);
		}
		return false;
	}

	public static boolean fileUrl(Context context, String url, String fName, File dwnDir,
			OfflineMapExtractionSizeInterface extractionSizeInterface) {

		final String FILENAME = fName;
		InputStream connection = null;

		OutputStream fileOutput = null;
		URL u = null;

		try {

			u = new URL(url);

			// The archive path is built by concatenating strings, and File.toString has no
			// trailing separator. With dwnDir /d/map_temp_x the archive is written to
			// /d/map_temp_xmap.tar.gz beside the directory, while unTar extracts into dwnDir
			// itself.
			fileOutput = new BufferedOutputStream(new FileOutputStream(dwnDir + FILENAME));
			byte[] buffer = new byte[2048];

			try {
				HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
				// follow redirects until the URL is https
				while(!u.toString().startsWith("https")) {
					// getResponseCode sends the request, so getURL then reports where the
					// connection ended up. The loop stops once the URL starts with "https" or the
					// reported URL equals the requested one.
					c.getResponseCode();
					if (c.getURL().toString().equals(u.toString())) {
						break;
					}
					u = c.getURL();
					c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
				}
				connection = c.getInputStream();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			int read;
			// Logs once for every 2 KB chunk read.
			while ((read = connection.read(buffer)) != -1) {

				fileOutput.write(buffer, 0, read);
				LLog.INSTANCE.e("download file", "ByteRead");

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			try {
				// The return inside this finally block decides the result: once both closes
				// succeed, the method returns unTar's outcome even if the copy failed earlier. If
				// connection stayed null, close throws and the method returns false.
				connection.close();
				fileOutput.close();
				File file = new File(dwnDir + FILENAME);
				LLog.INSTANCE.e("file", file.getAbsolutePath() + " " + file.length());

				return unTar(file, dwnDir, extractionSizeInterface);

			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		return false;
	}

	/**
	 * Reads the archive twice. The first pass sums the entry sizes into a total, and the second
	 * pass extracts the entries while reporting the extracted bytes against that total. Any
	 * exception returns false and leaves the files already extracted in place. A null
	 * progressDialog throws, and so returns false, on the first report.
	 */
	public static boolean unTar(File tarredgzFile, File destFolder, OfflineMapExtractionSizeInterface progressDialog) {
		try {
			//create a gzip input stream, passing in a file input stream
			FileInputStream fis = new FileInputStream(tarredgzFile);
			TarArchiveInputStream tis = new TarArchiveInputStream(new GZIPInputStream(new BufferedInputStream(fis)));

			double fullsize = 0;

			TarArchiveEntry tarentry;
			while ((tarentry = (TarArchiveEntry) tis.getNextEntry()) != null) {
				// Directory entries add 0, so fullsize counts only file contents.
				fullsize+=tarentry.getRealSize();
			}
			LLog.INSTANCE.e("fullsize",fullsize);

			// Reopens the file because the tar stream only moves forward and the first pass
			// consumed it.
			fis = new FileInputStream(tarredgzFile);
			tis = new TarArchiveInputStream(new GZIPInputStream(new BufferedInputStream(fis)));
			float mapsize = 0;
			float reportedMapsize = 0;

			TarArchiveEntry tarEntry;
			while ((tarEntry = tis.getNextTarEntry()) != null) {
				File destPath = new File(
						destFolder, tarEntry.getName());
				// Rejects entries such as "../x" whose resolved path falls outside destFolder,
				// which aborts the whole extraction.
				if (!isInsideDir(destFolder, destPath)) {
					throw new IOException(String.format(
							"Entry %s is outside of the target directory.",
							tarEntry.getName()));
				}
				if (tarEntry.isDirectory()) {
					if (!destPath.exists()) {
						if (!destPath.mkdirs()) {
							throw new IllegalStateException(String.format(
									"Couldn't create directory %s.",
									destPath.getAbsolutePath()));
						}
					}
				} else {
					final File parent = destPath.getParentFile();
					if (parent != null && !parent.exists()) {
						if (!parent.mkdirs()) {
							throw new IOException(String.format(
									"Couldn't create directory %s.",
									parent.getAbsolutePath()));
						}
					}

					OutputStream out = new FileOutputStream(destPath);
					// TarArchiveInputStream limits reads to the current entry, so the copy stops
					// at the end of this file.
					IOUtils.copy(tis, out);
					out.close();
					// Counts the bytes actually on disk after writing.
					mapsize+=destPath.length();

					// report progress after every 1000 extracted bytes
					if (mapsize > reportedMapsize + 1000) {
						// Example: files of 600 and 600 bytes give 1200 > 0 + 1000, so the pair
						// (1200, total) is reported and the next report needs more than 2200.
						progressDialog.actualExtractionSize(mapsize, fullsize);
						reportedMapsize = mapsize;
					}

					LLog.INSTANCE.e("mapssize",destPath.length() + " " + mapsize);

				}
			}
			fis.close();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		// Canonical paths resolve ".." and symbolic links before the comparison.
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Appending the separator keeps a sibling such as /d/map2 from passing as inside /d/map.
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	public static boolean fileDownload(String url, Context c, String mapName,
			OfflineMapExtractionSizeInterface extractionSizeInterface) {
		int last = 0, lastPeriod = 0;
		last = url.lastIndexOf('/');
		lastPeriod = url.lastIndexOf('.');
		if (lastPeriod >= 1 && last >= 0 && last < url.length() - 1) {
			// The temporary folder name uses the lower-cased mapName, so names that differ only in
			// case share one folder.
			File dir = createDir(c, "map_temp_" + mapName.toLowerCase(), null);

			return fileUrl(c, url, "map.tar.gz", dir, extractionSizeInterface);

		} else {
			LLog.INSTANCE.e("IO", "path or file name.");
			return false;
		}
	}

	/**
	 * Stores the image in TB_<Config.wsCompanion> under the app's external DCIM directory and
	 * returns null on any failure. If that directory is unavailable, createDir falls back to PATH.
	 */
	public static File downloadFileToGallery(Context context, String downloadURL, boolean force) {
		final File dir;
		File image = null;

		boolean result = false;

		try {
			dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
			String title_share = Config.wsCompanion;
			String fileName = IO.getFileName(downloadURL);

			File session = IO.createDir(context, "TB_" + title_share, dir);
			image = new File(session, fileName);
			// With force false, an existing file is returned without any network access.
			if (image.exists() && !force) {
				result = true;
				return image;
			}

			downloadFileFromUrl(downloadURL, image);
			result = true;

		} catch (MalformedURLException e) {
			LLog.INSTANCE.e("IO", "Error", e);
		} catch (FileNotFoundException e) {
			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);
		} catch (IOException e) {
			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);

		} catch (NullPointerException e) {
			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);
		} catch (Exception e) {
			LLog.INSTANCE.e("IO", "Unknown Error", e);
		}
		if (!result ) {
			return null;
		}
		return image;
	}

	/**
	 * Appends the response body to output and returns true once it has been fully read. Only the
	 * listed exception types are caught, and any other runtime exception propagates to the caller.
	 */
	public static boolean downloadBuffer(Context context, String downloadURL, ByteArrayOutputStream output, boolean force) {
		boolean result = false;
		InputStream inputStream = null;

		try {

			URL url = new URL(downloadURL);
			HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			connection.setRequestMethod("GET");
			connection.connect();
			inputStream = connection.getInputStream();

			byte[] byteChunk = new byte[1024];
			int n;

			while ((n = inputStream.read(byteChunk)) > 0) { //n length
				output.write(byteChunk, 0, n);
			}
			result = true;

		} catch (MalformedURLException e) {
			LLog.INSTANCE.e("IO",  e.getMessage());
		} catch (FileNotFoundException e) {

			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);
		} catch (IOException e) {

			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);

		} catch (NullPointerException e) {

			LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);

		}
		return result;
	}

	/**
	 * SD_CARD is set before the createDir calls so that createDir's own SD_CARD check does not
	 * re-enter this method. The result is <external Pictures dir>/Android/data/<package>/files,
	 * with each level created. A null context leaves every field unchanged.
	 */
	private static synchronized void initSDCardState(Context context) {
		if (SD_CARD == null && context != null) {
			SD_CARD = Environment.getExternalStorageState();
			PATH = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			PATH = createDir(context, "Android", PATH);
			PATH = createDir(context, "data", PATH);
			PATH = createDir(context, context.getPackageName(), PATH);
			PATH = createDir(context, "files", PATH);

		} else {
			return;
		}
	}

	public static String getPath(Context context) {
		if (SD_CARD == null) {
			initSDCardState(context);
		}
		// initPATH only takes effect when initSDCardState left PATH null.
		if (PATH == null) {
			initPATH(context);
		}
		return PATH.getPath();
	}

	/**
	 * Deletes files under PATH/path whose last modification is older than now minus the given
	 * minutes. Example: minutes=60 at 12:00 removes files last modified before 11:00. PATH is not
	 * initialised here.
	 */
	public static void deleteOlderFile(String path, int minutes) {
		LLog.INSTANCE.i("Delete on path", path);
		Calendar minutesAgo = Calendar.getInstance();
		minutesAgo.add(Calendar.MINUTE, -minutes); //move back by the given number of minutes

		@SuppressWarnings("ConstantConditions")
		File folderPackImages = new File(PATH, path);

		if (folderPackImages.isDirectory()) {
			deleteOlderFile(folderPackImages, minutesAgo.getTime().getTime());
		}
	}

	/**
	 * Free space on the primary external storage in whole megabytes, truncated. Example: a block
	 * size of 4096 with 262144 available blocks gives 1073741824 bytes, which is 1024.
	 */
	public static int externalFreeSpaceSize(){
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

		// Get the block size and number of available blocks
		double blockSize = statFs.getBlockSize();

		double availBlocks = statFs.getAvailableBlocks();
		// Now calculate the free space available
		return (int) (availBlocks * blockSize / 1024 / 1024);//MB
	}

	/**
	 * The second argument is a cutoff in epoch milliseconds. Only files are removed, and
	 * subdirectories are kept even when they end up empty.
	 */
	private static void deleteOlderFile(File folder, long yesterdayDate) {
		if (folder.isDirectory()) {
			for (final File fileInFolderPackImages : folder.listFiles()) {
				if (fileInFolderPackImages.isDirectory()) {
					deleteOlderFile(fileInFolderPackImages, yesterdayDate);
				} else if (fileInFolderPackImages.lastModified() < yesterdayDate) {
					if (fileInFolderPackImages.delete()) {
						LLog.INSTANCE.i("Delete file", fileInFolderPackImages.getAbsolutePath());
					} else {
						LLog.INSTANCE.i("Error delete file", fileInFolderPackImages.getAbsolutePath());
					}
				}
			}
		}
	}



	public static void downloadImage(final Context context,
									 @NonNull String url,
									 @NonNull String localDirectory,
									 final ImageDownloadedListener listener) {
		final CachedResourceEntity image = new CachedResourceEntity(url, localDirectory);
		// Wraps the URL and directory in a CachedResourceEntity and delegates to the overload that
		// takes one.
		IO.downloadImage(context, image, listener);
	}

	public static void downloadImage(final Context context, final CachedResourceEntity image,
									 final ImageDownloadedListener listener) {
		// onPreExecute and onPostExecute run on the UI thread and call the listener, which may be
		// null. onImageDownloaded fires whether or not any attempt succeeded.
		new AsyncTask<CachedResourceEntity, Void, Void>() {
			@Override
			protected Void doInBackground(CachedResourceEntity... params) {
				boolean result = false;
				int attempts = 0;
				try {
					// Calls downloadFile with overwrite false and stops after the first success or
					// after four failures.
					while (attempts < 4) {
						try {
							result = false;

							//get local file to be downloaded
							result = IO.downloadFile(context, image.getUrl(), image.getLocalDirectory(), false);
							if (result)
								break;
							else
								attempts++;
						} catch (Exception e) {
							e.printStackTrace();
							attempts++;
						}
					}
				} catch (Exception e) {
				}
				return null;
			}

			@Override
			protected void onPreExecute() {
				if (listener != null)
					listener.onStartDownloading();
			}

			@Override
			protected void onPostExecute(Void none) {
				if (listener != null)
					listener.onImageDownloaded();
			}
		}.execute();
	}

	/**
	 * Callbacks for downloadImage. onImageDownloaded carries no success flag.
	 */
	public interface ImageDownloadedListener {
		void onStartDownloading();

		void onImageDownloaded();
	}

	/**
	 * onImageDownloaded receives the saved file, or null after four failed attempts.
	 */
	public interface ImageDownloadedToGalleryListener {
		void onStartDownloading();

		void onImageDownloaded(File image);
	}

	public static void downloadImageToGallery(final Context context,
											  @NonNull final String url,
											  final ImageDownloadedToGalleryListener listener) {
		new AsyncTask<CachedResourceEntity, Void, Void>() {
			// Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
			// background work has finished.
			private File image;

			@Override
			protected Void doInBackground(CachedResourceEntity... params) {
				boolean result = false;
				int attempts = 0;
				try {
					while (attempts < 4) {
						try {
							//get local file to be downloaded
							image = IO.downloadFileToGallery(context, url, true);
							result = image != null;
							if (result)
								break;
							else
								attempts++;
						} catch (Exception e) {
							e.printStackTrace();
							attempts++;
						}
					}
				} catch (Exception e) {
				}
				return null;
			}

			@Override
			protected void onPreExecute() {
				if (listener != null)
					listener.onStartDownloading();
			}

			@Override
			protected void onPostExecute(Void none) {
				if (listener != null)
					listener.onImageDownloaded(image);
			}
		}.execute();
	}

	/**
	 * Writes the ZIP entries under a directory named "map", resolved against the process working
	 * directory. Each entry is checked with isInsideDir before anything is written.
	 */
	private void unzip(String path, String dest) {
		FileInputStream fin = null;
		ZipEntry ze = null;
		try {
			fin = new FileInputStream(path);
			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
			while ((ze = zin.getNextEntry()) != null) {
				String name = ze.getName();
				String location = dest.substring(dest
						.lastIndexOf("/") - 1);
				File mdir = new File("map");
				if (!mdir.isDirectory()) {
					try {
						mdir.mkdir();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				File unzipFile = new File("map" + "/" + name);
				if (!isInsideDir(mdir, unzipFile)) {
					throw new IOException(String.format(
							"Entry %s is outside of the target directory.", name));
				}

				// An existing target is left untouched, so the first copy of an entry name wins.
				if (unzipFile.exists()) {
					// Continue
				} else if (ze.isDirectory()) {
					unzipFile.mkdirs();
				} else {
					final int BUFFER = 4096;
					byte data[] = new byte[BUFFER];

					// validation for google play check duplicate file in
					// zip
					if (!unzipFile.exists()) {
						// write the data to the file on sdcard...
						FileOutputStream fout = new FileOutputStream(unzipFile);
						BufferedOutputStream dest_buff = new BufferedOutputStream(fout, BUFFER);
						int count = 0;
						while ((count = zin.read(data, 0, BUFFER)) != -1) {
							dest_buff.write(data, 0, count);
						}

						dest_buff.flush();
						dest_buff.close();
					}

				}
			}
			zin.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void unPackTar() {

	}

}
