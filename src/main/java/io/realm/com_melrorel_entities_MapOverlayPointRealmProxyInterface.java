/*
 * Seven double accessors, nwLat, nwLon, seLat, seLon, centerLat, centerLon and rotation, each read
 * and written independently.
 */
package io.realm;

public interface com_melrorel_entities_MapOverlayPointRealmProxyInterface {
    public double realmGet$nwLat();
    public void realmSet$nwLat(double value);
    public double realmGet$nwLon();
    public void realmSet$nwLon(double value);
    public double realmGet$seLat();
    public void realmSet$seLat(double value);
    public double realmGet$seLon();
    public void realmSet$seLon(double value);
    /**
     * centerLat and centerLon are stored values, and nothing here derives them from the other four
     * coordinates.
     */
    public double realmGet$centerLat();
    public void realmSet$centerLat(double value);
    public double realmGet$centerLon();
    public void realmSet$centerLon(double value);
    public double realmGet$rotation();
    public void realmSet$rotation(double value);
}
