/*
 * Accessor pairs Realm uses to keep progress on a trail path: objectId, trailId and pathId, the
 * currentStopNumber reached, and an isStarted flag.
 */
package io.realm;

public interface com_melrorel_entities_TrailsPathStartRealmProxyInterface {
    long realmGet$objectId();
    void realmSet$objectId(long value);
    int realmGet$currentStopNumber();
    void realmSet$currentStopNumber(int value);
    int realmGet$trailId();
    void realmSet$trailId(int value);
    long realmGet$pathId();
    void realmSet$pathId(long value);
    boolean realmGet$isStarted();
    void realmSet$isStarted(boolean value);
}
