/*
 * Callback reporting offline download state, version status text, downloaded count, total and
 * consumed amounts.
 */
package com.melrorel.helpers;

import com.melrorel.services.OfflineDownloaderService;

public interface OfflineFragmentNotifierInterface {
  void downloadStatusChange(OfflineDownloaderService.State state, String verionStatus, int downloaded, double total,
      double consumed);
}
