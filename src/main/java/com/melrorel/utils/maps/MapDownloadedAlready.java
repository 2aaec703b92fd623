/*
 * Callback reporting whether a map download succeeded or failed.
 */
package com.melrorel.utils.maps;

public interface MapDownloadedAlready {
	public void downloadedOk();
	public void downloadError();
}
