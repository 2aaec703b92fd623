/*
 * Accessors for a home screen record that links bottom items, home page options as
 * NavigationMenuItemEntity entries, promo content, a highlighted dream, a highlighted countdown
 * and the next event, along with a show_next_event_on_home flag and a code string.
 */
package io.realm;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.realm.EventRealmModel;

public interface com_melrorel_entities_NewHomeEntityRealmProxyInterface {
    public RealmList<HomeBottomItem> realmGet$homeBottomItems();
    public void realmSet$homeBottomItems(RealmList<HomeBottomItem> value);
    public RealmList<NavigationMenuItemEntity> realmGet$home_page_options();
    public void realmSet$home_page_options(RealmList<NavigationMenuItemEntity> value);
    public boolean realmGet$show_next_event_on_home();
    public void realmSet$show_next_event_on_home(boolean value);
    /**
     * The single-object readers (promoContentEntity, highlightedDream, highlightCountdown and
     * next_event) may return null, and show_next_event_on_home is stored apart from next_event.
     */
    public PromoContentEntity realmGet$promoContentEntity();
    public void realmSet$promoContentEntity(PromoContentEntity value);
    public HighlightedDream realmGet$highlightedDream();
    public void realmSet$highlightedDream(HighlightedDream value);
    public CountDownEntity realmGet$highlightCountdown();
    public void realmSet$highlightCountdown(CountDownEntity value);
    public EventRealmModel realmGet$next_event();
    public void realmSet$next_event(EventRealmModel value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
