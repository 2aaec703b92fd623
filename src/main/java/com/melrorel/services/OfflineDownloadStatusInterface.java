/*
 * Callback reporting how many items are downloaded out of the total.
 */
package com.melrorel.services;

public interface OfflineDownloadStatusInterface {
  void downloadStatusChange(int downladed, int total);
}
