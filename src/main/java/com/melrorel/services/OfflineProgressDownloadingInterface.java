/*
 * Callback reporting a progress value together with the related menu name.
 */
package com.melrorel.services;

public interface OfflineProgressDownloadingInterface {
  void progressChanged(int progress, String menuName);
}
