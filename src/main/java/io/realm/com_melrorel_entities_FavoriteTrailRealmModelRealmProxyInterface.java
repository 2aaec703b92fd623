package io.realm;

/**
 * Accessor contract for the persisted fields of FavoriteTrailRealmModel.
 */
public interface com_melrorel_entities_FavoriteTrailRealmModelRealmProxyInterface {
    int realmGet$trailId();
    void realmSet$trailId(int trailId);
}
