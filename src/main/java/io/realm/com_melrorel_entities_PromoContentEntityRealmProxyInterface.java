/*
 * Declares get and set accessor pairs for a promo banner's text and image strings and its lists of
 * featured dreams and trails. Realm proxies implement it so these fields are read and written
 * through the methods.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;

public interface com_melrorel_entities_PromoContentEntityRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$baner_image();
    public void realmSet$baner_image(String value);
    public String realmGet$banner_headline();
    public void realmSet$banner_headline(String value);
    public String realmGet$banner_subtitle();
    public void realmSet$banner_subtitle(String value);
    public String realmGet$banner_icon();
    public void realmSet$banner_icon(String value);
    /**
     * The setters for both featured lists replace the whole RealmList rather than adding single
     * items.
     */
    public RealmList<DreamEntity> realmGet$featured_dreams();
    public void realmSet$featured_dreams(RealmList<DreamEntity> value);
    public RealmList<NewTrailRealmModel> realmGet$featured_trails();
    public void realmSet$featured_trails(RealmList<NewTrailRealmModel> value);
}
