/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored dream package keyed by an int id.
 * Descriptive fields such as name, duration, price, destination and the business details are
 * Strings. The companions, ticketsId and locations fields are RealmList values of RealmIntObject,
 * and photos is a RealmList of RealmStrObject.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

public interface com_melrorel_entities_realm_DreamPackageRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    /**
     * price and duration are kept as Strings, so any formatting or currency text stays as stored.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$destination();
    public void realmSet$destination(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public RealmList<RealmIntObject> realmGet$companions();
    public void realmSet$companions(RealmList<RealmIntObject> value);
    public String realmGet$package_url();
    public void realmSet$package_url(String value);
    public RealmList<RealmStrObject> realmGet$photos();
    public void realmSet$photos(RealmList<RealmStrObject> value);
    public String realmGet$businessLogoUrl();
    public void realmSet$businessLogoUrl(String value);
    public String realmGet$business_name();
    public void realmSet$business_name(String value);
    /**
     * ticketsId and locations use the same RealmIntObject element type as companions.
     */
    public RealmList<RealmIntObject> realmGet$ticketsId();
    public void realmSet$ticketsId(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$locations();
    public void realmSet$locations(RealmList<RealmIntObject> value);
}
