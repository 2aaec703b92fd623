/*
 * Callback reporting the current extraction size against the total size.
 */
package com.melrorel.services;

public interface OfflineMapExtractionSizeInterface {
  void actualExtractionSize(double value, double total);
}
