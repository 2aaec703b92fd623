/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored helpful-info section. It holds an
 * int id and order, a name, an icon url, a description, and two RealmList fields, one of
 * HelpfullInfoItem entries and one of AttachmentRealmObject attachments.
 */
package io.realm;

import com.melrorel.entities.HelpfullInfoItem;
import com.melrorel.entities.realm.AttachmentRealmObject;

public interface com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * HelpfullInfoItem comes from com.melrorel.entities, while AttachmentRealmObject comes from
     * its realm subpackage.
     */
    public RealmList<HelpfullInfoItem> realmGet$infoItems();
    public void realmSet$infoItems(RealmList<HelpfullInfoItem> value);
    public RealmList<AttachmentRealmObject> realmGet$attachments();
    public void realmSet$attachments(RealmList<AttachmentRealmObject> value);
}
