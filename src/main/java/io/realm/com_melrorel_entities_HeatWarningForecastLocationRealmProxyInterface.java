/*
 * Declares get and set accessors for a forecast's persisted values. Precipitation is a double; the
 * current, maximum and minimum temperatures and the weather code are ints.
 */
package io.realm;

/**
 * Accessor contract for the persisted fields of HeatWarningForecastLocation.
 */
public interface com_melrorel_entities_HeatWarningForecastLocationRealmProxyInterface {
    double realmGet$precip();
    int realmGet$temp();
    int realmGet$temp_max();
    int realmGet$temp_min();
    int realmGet$weather_code();
    void realmSet$precip(double precip);
    void realmSet$temp(int temp);
    void realmSet$temp_max(int temp_max);
    void realmSet$temp_min(int temp_min);
    void realmSet$weather_code(int weather_code);
}
