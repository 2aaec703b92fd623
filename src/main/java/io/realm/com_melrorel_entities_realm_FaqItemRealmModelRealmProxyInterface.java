/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored FAQ item. It holds a name and text,
 * an int order and id, and an int faqCategory that refers to a category by number.
 */
package io.realm;

public interface com_melrorel_entities_realm_FaqItemRealmModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$faqCategory();
    public void realmSet$faqCategory(int value);
}
