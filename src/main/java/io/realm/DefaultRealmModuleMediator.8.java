/*
 * Bulk-inserts a collection of Realm model objects by finding, from the first element's class,
 * which generated proxy class handles the write. That proxy gets the first element through its
 * single-object insert, then the rest of the same iterator through its iterator insert. The class
 * is matched by exact equality against each model class in a long if-else chain, after a managed
 * object that implements RealmObjectProxy is resolved to its superclass. One HashMap cache is
 * created per call and passed to both insert calls, so both see the same map. An empty collection
 * inserts nothing, and a class that matches no branch ends in the exception returned by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A RealmProxyMediator that aggregates all Realm models in the default module.
 * It can map from a model class to the correct Realm proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The whole batch is routed by one type decision taken from the first element, so callers must
     * pass a collection whose elements all share that element's model class. Later elements'
     * classes are never inspected here. The Realm passed in is forwarded unchanged to every proxy
     * call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both blocks. The first block consumes exactly one element with
        // next(), so the second block hands over an iterator that is already at the second
        // element. Taking a fresh iterator for the second block would pass the first element to
        // the proxies twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts null so that the second block can reuse the element the first block read. For an
        // empty collection it stays null, but the second block then never runs because hasNext()
        // is false.
        RealmModel object = null;
        // objects.size() is only an initial capacity hint: for 500 elements, HashMap rounds up to
        // 512 buckets and, with the default load factor of 0.75, resizes after 384 entries. The
        // same map instance goes to the single-object insert and then to the iterator insert, so
        // any entries the first call records are visible to the second. An empty collection gives
        // capacity 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips both blocks and returns without calling any proxy or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz type for the commonReamProxy
            object = iterator.next();
            // A managed object is an instance of a generated subclass that implements
            // RealmObjectProxy, so its own class would match no branch; getSuperclass() yields the
            // model class instead. For example, an unmanaged MapEntity gives MapEntity.class
            // directly, while a managed one gives its proxy subclass, whose superclass is
            // MapEntity.class. A null first element throws NullPointerException here, because
            // instanceof is false for null and getClass() is then called on it.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Branches compare with equals rather than isAssignableFrom, so only the exact model
            // class matches. A plain instance of a subclass of a model class that is not a
            // RealmObjectProxy falls through to the exception. The first match wins, so a class
            // listed late costs more comparisons: CategoryRealmModel, in the last branch, is
            // reached after 110 equals calls.
            if (clazz.equals(com.melrorel.entities.HelpFullInfoCategoryEntity.class)) {
                // The cast cannot fail, because clazz equals this class only when the object is
                // this class or a RealmObjectProxy subclass of it. The single-object overload
                // receives just this first element together with the shared cache.
                com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.insert(realm, (com.melrorel.entities.HelpFullInfoCategoryEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.LocationForDrawMap.class)) {
                // A list of three LocationForDrawMap objects reaches this branch with the first of
                // them only. The other two stay in the iterator for the LocationForDrawMap branch
                // of the second block.
                com_melrorel_entities_LocationForDrawMapRealmProxy.insert(realm, (com.melrorel.entities.LocationForDrawMap) object, cache);
            } else if (clazz.equals(com.melrorel.entities.MapEntity.class)) {
                com_melrorel_entities_MapEntityRealmProxy.insert(realm, (com.melrorel.entities.MapEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.WhatsNewPopupEntity.class)) {
                // Each branch pairs a class literal, a cast and a proxy class built from the same
                // qualified name. Adding a model means adding a matching branch here and in the
                // second block, or its batches end in the exception.
                com_melrorel_entities_WhatsNewPopupEntityRealmProxy.insert(realm, (com.melrorel.entities.WhatsNewPopupEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.BrandingCompanion.class)) {
                com_melrorel_entities_BrandingCompanionRealmProxy.insert(realm, (com.melrorel.entities.BrandingCompanion) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings.class)) {
                // AllDreamsSettings is a nested class, so its literal is reached through
                // OfflineSettingsFile, and the proxy name joins outer and inner names with an
                // underscore. The other nested classes that follow use the same pattern.
                com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS.class)) {
                // Nested classes are compared as classes in their own right. Matching
                // OfflineObjectIDS says nothing about WantToDoOfflineObjectIDS or the other nested
                // types, each of which has its own branch and proxy.
                com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineImageObject.class)) {
                // The outer class OfflineSettingsFile has no branch of its own, so an element
                // whose resolved class is exactly that outer class would reach the exception. Only
                // the listed nested classes are routed.
                com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.OfflineImageObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject.class)) {
                com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity.class)) {
                // For a managed NewsListIDSEntity, getSuperclass() gives the nested class
                // NewsListIDSEntity.class, not OfflineSettingsFile, because the enclosing class
                // plays no part in the superclass chain.
                com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS.class)) {
                // The cast must name the same nested class as the literal in the condition; a
                // mismatched pair would compile but throw ClassCastException at runtime for every
                // batch of this type.
                com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline.class)) {
                // This branch ends the run of nested OfflineSettingsFile types. The branches after
                // it return to top-level classes in the entities package.
                com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline) object, cache);
            } else if (clazz.equals(com.melrorel.entities.ThingsToDo.class)) {
                com_melrorel_entities_ThingsToDoRealmProxy.insert(realm, (com.melrorel.entities.ThingsToDo) object, cache);
            } else if (clazz.equals(com.melrorel.entities.SeasonalHoursRealmObject.class)) {
                com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.SeasonalHoursRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeEntity.class)) {
                // HomeEntity and NewHomeEntity, further down, are separate classes with separate
                // proxies. equals never treats one as the other, whatever their fields.
                com_melrorel_entities_HomeEntityRealmProxy.insert(realm, (com.melrorel.entities.HomeEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.YelpEntity.class)) {
                com_melrorel_entities_YelpEntityRealmProxy.insert(realm, (com.melrorel.entities.YelpEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamSection.class)) {
                // Similarly, DreamSection and DreamSectionSetting are matched independently.
                // Passing a list of DreamSectionSetting objects never stops here, even though this
                // branch comes earlier in the chain.
                com_melrorel_entities_DreamSectionRealmProxy.insert(realm, (com.melrorel.entities.DreamSection) object, cache);
            } else if (clazz.equals(com.melrorel.entities.PromoContentEntity.class)) {
                com_melrorel_entities_PromoContentEntityRealmProxy.insert(realm, (com.melrorel.entities.PromoContentEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.ResourceEntity.class)) {
                com_melrorel_entities_ResourceEntityRealmProxy.insert(realm, (com.melrorel.entities.ResourceEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TBAppsCategoryEntity.class)) {
                // For an unmanaged TBAppsCategoryEntity, clazz is TBAppsCategoryEntity.class
                // itself, since only RealmObjectProxy instances are shifted to their superclass.
                com_melrorel_entities_TBAppsCategoryEntityRealmProxy.insert(realm, (com.melrorel.entities.TBAppsCategoryEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TBAppEntity.class)) {
                com_melrorel_entities_TBAppEntityRealmProxy.insert(realm, (com.melrorel.entities.TBAppEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ResourceRealmObject.class)) {
                // Classes from the realm_online subpackage are matched by fully qualified name, so
                // this ResourceRealmObject is a different branch from ResourceEntity above. The
                // proxy name spells out the package path, which keeps the two proxies apart.
                com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm_online.ResourceRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.HourRealmObject.class)) {
                com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm_online.HourRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageRealmObject.class)) {
                com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm_online.ImageRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.AudioByte.class)) {
                // A batch of AudioByte objects that mixes managed and unmanaged elements still
                // routes on the first one only; either form of that first element resolves to
                // AudioByte.class.
                com_melrorel_entities_realm_online_AudioByteRealmProxy.insert(realm, (com.melrorel.entities.realm_online.AudioByte) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.CoordinateExtraRealmModel.class)) {
                com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm_online.CoordinateExtraRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageByte.class)) {
                com_melrorel_entities_realm_online_ImageByteRealmProxy.insert(realm, (com.melrorel.entities.realm_online.ImageByte) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.DayOfWeekRealmObject.class)) {
                // This is the last realm_online class in the chain; the branches after it go back
                // to the entities package.
                com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm_online.DayOfWeekRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HighlightedDream.class)) {
                com_melrorel_entities_HighlightedDreamRealmProxy.insert(realm, (com.melrorel.entities.HighlightedDream) object, cache);
            } else if (clazz.equals(com.melrorel.entities.UserEntity.class)) {
                // When the first element is a UserEntity, only this branch's single-object insert
                // runs in the first block. Nothing is inserted for the remaining elements until
                // the second block passes them on.
                com_melrorel_entities_UserEntityRealmProxy.insert(realm, (com.melrorel.entities.UserEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.BeaconTHEntity.class)) {
                com_melrorel_entities_BeaconTHEntityRealmProxy.insert(realm, (com.melrorel.entities.BeaconTHEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HelpfullInfoItem.class)) {
                com_melrorel_entities_HelpfullInfoItemRealmProxy.insert(realm, (com.melrorel.entities.HelpfullInfoItem) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TBSubAppEntity.class)) {
                com_melrorel_entities_TBSubAppEntityRealmProxy.insert(realm, (com.melrorel.entities.TBSubAppEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.MapGroup.class)) {
                // A collection holding one MapGroup inserts it here, and the second block is then
                // skipped because the iterator has no further element.
                com_melrorel_entities_MapGroupRealmProxy.insert(realm, (com.melrorel.entities.MapGroup) object, cache);
            } else if (clazz.equals(com.melrorel.entities.ImageEntity.class)) {
                com_melrorel_entities_ImageEntityRealmProxy.insert(realm, (com.melrorel.entities.ImageEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.PinsForDrawMap.class)) {
                com_melrorel_entities_PinsForDrawMapRealmProxy.insert(realm, (com.melrorel.entities.PinsForDrawMap) object, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsRealmModel.class)) {
                // OfflineSettingsRealmModel is a top-level class with its own proxy, unrelated to
                // the nested OfflineSettingsFile types matched earlier.
                com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.insert(realm, (com.melrorel.entities.OfflineSettingsRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HeatWarningForecastLocation.class)) {
                com_melrorel_entities_HeatWarningForecastLocationRealmProxy.insert(realm, (com.melrorel.entities.HeatWarningForecastLocation) object, cache);
            } else if (clazz.equals(com.melrorel.entities.NewTrailRealmModel.class)) {
                com_melrorel_entities_NewTrailRealmModelRealmProxy.insert(realm, (com.melrorel.entities.NewTrailRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.CompanionItems.class)) {
                // CompanionItems and CompanionDetailRealm, next, are matched independently. An
                // element of one never reaches the other's proxy through this chain.
                com_melrorel_entities_CompanionItemsRealmProxy.insert(realm, (com.melrorel.entities.CompanionItems) object, cache);
            } else if (clazz.equals(com.melrorel.entities.CompanionDetailRealm.class)) {
                com_melrorel_entities_CompanionDetailRealmRealmProxy.insert(realm, (com.melrorel.entities.CompanionDetailRealm) object, cache);
            } else if (clazz.equals(com.melrorel.entities.CountDownEntity.class)) {
                com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, (com.melrorel.entities.CountDownEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.WorldCountryEntity.class)) {
                com_melrorel_entities_WorldCountryEntityRealmProxy.insert(realm, (com.melrorel.entities.WorldCountryEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.NavigationMenuItemEntity.class)) {
                // The shared cache reaches this proxy unchanged from the caller's allocation. No
                // branch replaces or clears it between the first and second block.
                com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insert(realm, (com.melrorel.entities.NavigationMenuItemEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.FavoriteTrailRealmModel.class)) {
                com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.insert(realm, (com.melrorel.entities.FavoriteTrailRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeSaveConfigEntity.class)) {
                com_melrorel_entities_HomeSaveConfigEntityRealmProxy.insert(realm, (com.melrorel.entities.HomeSaveConfigEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TagEntity.class)) {
                // Each branch calls a static insert on the proxy class, so no proxy instance is
                // created by the mediator for the routing itself.
                com_melrorel_entities_TagEntityRealmProxy.insert(realm, (com.melrorel.entities.TagEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.EmergencyMessageEntity.class)) {
                com_melrorel_entities_EmergencyMessageEntityRealmProxy.insert(realm, (com.melrorel.entities.EmergencyMessageEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.SettingsForRealm.class)) {
                com_melrorel_entities_SettingsForRealmRealmProxy.insert(realm, (com.melrorel.entities.SettingsForRealm) object, cache);
            } else if (clazz.equals(com.melrorel.entities.NavigationItemsEntity.class)) {
                com_melrorel_entities_NavigationItemsEntityRealmProxy.insert(realm, (com.melrorel.entities.NavigationItemsEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TrailsPathStart.class)) {
                // As elsewhere, the cast is to the model class, not to the proxy, so both managed
                // and unmanaged first elements are accepted by the same call.
                com_melrorel_entities_TrailsPathStartRealmProxy.insert(realm, (com.melrorel.entities.TrailsPathStart) object, cache);
            } else if (clazz.equals(com.melrorel.entities.FacilitityAttribute.class)) {
                com_melrorel_entities_FacilitityAttributeRealmProxy.insert(realm, (com.melrorel.entities.FacilitityAttribute) object, cache);
            } else if (clazz.equals(com.melrorel.entities.MapDrawingsEntity.class)) {
                com_melrorel_entities_MapDrawingsEntityRealmProxy.insert(realm, (com.melrorel.entities.MapDrawingsEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.MapOverlayPoint.class)) {
                // A managed MapOverlayPoint resolves through getSuperclass() to
                // MapOverlayPoint.class and lands here, just as an unmanaged one does.
                com_melrorel_entities_MapOverlayPointRealmProxy.insert(realm, (com.melrorel.entities.MapOverlayPoint) object, cache);
            } else if (clazz.equals(com.melrorel.entities.SocialFeedsEntity.class)) {
                com_melrorel_entities_SocialFeedsEntityRealmProxy.insert(realm, (com.melrorel.entities.SocialFeedsEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamEntity.class)) {
                com_melrorel_entities_DreamEntityRealmProxy.insert(realm, (com.melrorel.entities.DreamEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.NewHomeEntity.class)) {
                // NewHomeEntity has its own branch, separate from HomeEntity; a list of
                // NewHomeEntity objects reaches this branch after HomeEntity's equals test fails.
                com_melrorel_entities_NewHomeEntityRealmProxy.insert(realm, (com.melrorel.entities.NewHomeEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamSectionSetting.class)) {
                com_melrorel_entities_DreamSectionSettingRealmProxy.insert(realm, (com.melrorel.entities.DreamSectionSetting) object, cache);
            } else if (clazz.equals(com.melrorel.entities.TicketEntity.class)) {
                com_melrorel_entities_TicketEntityRealmProxy.insert(realm, (com.melrorel.entities.TicketEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeBottomItem.class)) {
                com_melrorel_entities_HomeBottomItemRealmProxy.insert(realm, (com.melrorel.entities.HomeBottomItem) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PinsPositionDigitalMap.class)) {
                // From here the classes come from the entities.realm subpackage. Their proxy names
                // insert realm between the package prefix and the class name.
                com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insert(realm, (com.melrorel.entities.realm.PinsPositionDigitalMap) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.EventRealmModel.class)) {
                com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.EventRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ImagesRealmModel.class)) {
                com_melrorel_entities_realm_ImagesRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.ImagesRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AppRegionRealmModel.class)) {
                // If the first element is an AppRegionRealmModel, every branch above it fails its
                // equals test before this call runs; moving branches would change only that count.
                com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.AppRegionRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.NewsRealmModel.class)) {
                com_melrorel_entities_realm_NewsRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.NewsRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FaqItemRealmModel.class)) {
                com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.FaqItemRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.StateRealmModel.class)) {
                // StateRealmModel, CountryRealmModel and ContinentRealmModel each have separate
                // branches; equals tells them apart by class, not by any shared supertype.
                com_melrorel_entities_realm_StateRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.StateRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.LocationRealmModel.class)) {
                com_melrorel_entities_realm_LocationRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.LocationRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.HotelsLocationRealmObject.class)) {
                com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.HotelsLocationRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.InformationRealmModel.class)) {
                com_melrorel_entities_realm_InformationRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.InformationRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AdvantageRealmModel.class)) {
                // As in every branch, only one element is written at this point. The remainder of
                // an AdvantageRealmModel batch waits for the second block.
                com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.AdvantageRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.BlogRealmModel.class)) {
                com_melrorel_entities_realm_BlogRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.BlogRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamDetailedFieldsRealmModel.class)) {
                com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.DreamDetailedFieldsRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PathRealmModel.class)) {
                // A managed PathRealmModel reaches this branch through its superclass, while a
                // plain subclass of it, if one were passed, would not.
                com_melrorel_entities_realm_PathRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.PathRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FacilityRealmModelNew.class)) {
                com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insert(realm, (com.melrorel.entities.realm.FacilityRealmModelNew) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ContinentRealmModel.class)) {
                com_melrorel_entities_realm_ContinentRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.ContinentRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PinRealmModel.class)) {
                // PinRealmModel and PointRealmModel, further down, are distinct classes with
                // distinct proxies, so each needs its own entry in both blocks.
                com_melrorel_entities_realm_PinRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.PinRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ArticleRealmModel.class)) {
                com_melrorel_entities_realm_ArticleRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.ArticleRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.PhotoRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.VuforiaTargetsRealmModel.class)) {
                com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.VuforiaTargetsRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamPackageRealmModel.class)) {
                // The routing depends only on the runtime class, so an empty or default-valued
                // DreamPackageRealmModel is routed the same way as a filled one.
                com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.DreamPackageRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamForDrawMap.class)) {
                com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insert(realm, (com.melrorel.entities.realm.DreamForDrawMap) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ThirdPartApp.class)) {
                com_melrorel_entities_realm_ThirdPartAppRealmProxy.insert(realm, (com.melrorel.entities.realm.ThirdPartApp) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PointRealmModel.class)) {
                // PointRealmModel is matched independently of PinRealmModel above; a Point list
                // never stops there.
                com_melrorel_entities_realm_PointRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.PointRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FaqRealmModel.class)) {
                com_melrorel_entities_realm_FaqRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.FaqRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject.class)) {
                com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.HelpfulInfoRealmModel.class)) {
                // For a batch of HelpfulInfoRealmModel objects, this single-object call writes
                // only the first element; the second block hands the rest to the same proxy.
                com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.HelpfulInfoRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ArRealmObject.class)) {
                com_melrorel_entities_realm_ArRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.ArRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.WeatherRealmModel.class)) {
                com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.WeatherRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.LocationIconRealmModel.class)) {
                com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.LocationIconRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.EventColors.class)) {
                // The colors subpackage adds another segment to both the class literal and the
                // proxy name. EventColors, DreamColors and NewsColors are three separate branches.
                com_melrorel_entities_realm_colors_EventColorsRealmProxy.insert(realm, (com.melrorel.entities.realm.colors.EventColors) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.DreamColors.class)) {
                com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insert(realm, (com.melrorel.entities.realm.colors.DreamColors) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.NewsColors.class)) {
                // NewsColors is matched by exact class, so an instance of EventColors or
                // DreamColors never reaches this proxy even if the three share fields.
                com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insert(realm, (com.melrorel.entities.realm.colors.NewsColors) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AttachmentRealmObject.class)) {
                com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.AttachmentRealmObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.VideoRealmModel.class)) {
                com_melrorel_entities_realm_VideoRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.VideoRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.CountryRealmModel.class)) {
                // CountryRealmModel sits far down the chain, so a batch of countries runs close to
                // a hundred failing equals tests first. That affects only the time to choose, not
                // the result.
                com_melrorel_entities_realm_CountryRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.CountryRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamIconRealmModel.class)) {
                com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.DreamIconRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.TipRealmModel.class)) {
                com_melrorel_entities_realm_TipRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.TipRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmStrObject.class)) {
                // RealmStrObject and RealmIntObject, below, are separate wrapper models, each with
                // its own proxy.
                com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.RealmStrObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmDreamArrayIDS.class)) {
                com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.insert(realm, (com.melrorel.entities.realm.RealmDreamArrayIDS) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.MostPopularSettingsEntity.class)) {
                com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.insert(realm, (com.melrorel.entities.realm.MostPopularSettingsEntity) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmIntObject.class)) {
                // A list of RealmIntObject values routes on its first element exactly like any
                // other model. An empty list of them inserts nothing, because the first block
                // never runs.
                com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, (com.melrorel.entities.realm.RealmIntObject) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ActivitiesRealmModel.class)) {
                com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.ActivitiesRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoOrVideoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.PhotoOrVideoRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AlcoholRealmModel.class)) {
                // AlcoholRealmModel is handled like the other entities.realm classes: one element
                // written here, the rest handed over as an iterator below.
                com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.AlcoholRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamListForCountry.class)) {
                com_melrorel_entities_realm_DreamListForCountryRealmProxy.insert(realm, (com.melrorel.entities.realm.DreamListForCountry) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ItemsOrderRealmModel.class)) {
                com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.ItemsOrderRealmModel) object, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.CategoryRealmModel.class)) {
                // The last branch of the chain: a CategoryRealmModel first element is found after
                // all 110 equals tests have been tried in order.
                com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insert(realm, (com.melrorel.entities.realm.CategoryRealmModel) object, cache);
            } else {
                // Reached when the first element's class is none of the listed models, before any
                // proxy has been called. Because this throws, the second block never runs and the
                // cache is discarded with the method's frame.
                throw getMissingProxyClassException(clazz);
            }
        }
        // This runs only when the collection has two or more elements, since the first block has
        // already taken one. The class is recomputed from that same first element, not from the
        // next one, so for a list [A, A, B] both the second A and the B are handed to A's iterator
        // insert.
        if (iterator.hasNext()) {
            // This is the same expression on the same object, so it yields the class the first
            // block matched. It is recomputed only because the earlier local went out of scope
            // when the first block closed.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // This chain tests the same classes in the same order as the first block, so a class
            // that matched there matches the corresponding branch here. Both chains must be kept
            // in step when models are added or removed.
            if (clazz.equals(com.melrorel.entities.HelpFullInfoCategoryEntity.class)) {
                // The iterator overload receives the iterator rather than the collection, so it
                // starts at the second element and is given no count. Everything it inserts shares
                // the cache filled by the single-object call.
                com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.LocationForDrawMap.class)) {
                com_melrorel_entities_LocationForDrawMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.MapEntity.class)) {
                com_melrorel_entities_MapEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.WhatsNewPopupEntity.class)) {
                com_melrorel_entities_WhatsNewPopupEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.BrandingCompanion.class)) {
                com_melrorel_entities_BrandingCompanionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings.class)) {
                // For the nested AllDreamsSettings, the iterator goes to the same proxy that wrote
                // the first element, so a whole batch of that type ends up with one proxy class.
                com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineImageObject.class)) {
                com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject.class)) {
                com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity.class)) {
                // With a list of four NewsListIDSEntity objects, the first block wrote element
                // one, and this call receives an iterator with three elements left.
                com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline.class)) {
                com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.ThingsToDo.class)) {
                com_melrorel_entities_ThingsToDoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.SeasonalHoursRealmObject.class)) {
                com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeEntity.class)) {
                com_melrorel_entities_HomeEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.YelpEntity.class)) {
                // YelpEntity's branch mirrors the one in the first block; if only one of the two
                // existed, a batch of this type would insert its first element and then fail on
                // the rest.
                com_melrorel_entities_YelpEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamSection.class)) {
                com_melrorel_entities_DreamSectionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.PromoContentEntity.class)) {
                com_melrorel_entities_PromoContentEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.ResourceEntity.class)) {
                com_melrorel_entities_ResourceEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TBAppsCategoryEntity.class)) {
                com_melrorel_entities_TBAppsCategoryEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TBAppEntity.class)) {
                com_melrorel_entities_TBAppEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ResourceRealmObject.class)) {
                // The realm_online classes appear here in the same position as above. Their
                // iterator inserts take the remainder of a batch whose first element was already
                // written.
                com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.HourRealmObject.class)) {
                com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageRealmObject.class)) {
                com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.AudioByte.class)) {
                com_melrorel_entities_realm_online_AudioByteRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.CoordinateExtraRealmModel.class)) {
                com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageByte.class)) {
                com_melrorel_entities_realm_online_ImageByteRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm_online.DayOfWeekRealmObject.class)) {
                com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HighlightedDream.class)) {
                // The cache passed here is the same instance the single-object insert for
                // HighlightedDream received a moment earlier.
                com_melrorel_entities_HighlightedDreamRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.UserEntity.class)) {
                com_melrorel_entities_UserEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.BeaconTHEntity.class)) {
                com_melrorel_entities_BeaconTHEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HelpfullInfoItem.class)) {
                com_melrorel_entities_HelpfullInfoItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TBSubAppEntity.class)) {
                com_melrorel_entities_TBSubAppEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.MapGroup.class)) {
                com_melrorel_entities_MapGroupRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.ImageEntity.class)) {
                com_melrorel_entities_ImageEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.PinsForDrawMap.class)) {
                com_melrorel_entities_PinsForDrawMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsRealmModel.class)) {
                // OfflineSettingsRealmModel remains distinct from the nested OfflineSettingsFile
                // types in this chain as well; equals keeps them apart.
                com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HeatWarningForecastLocation.class)) {
                com_melrorel_entities_HeatWarningForecastLocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.NewTrailRealmModel.class)) {
                com_melrorel_entities_NewTrailRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.CompanionItems.class)) {
                com_melrorel_entities_CompanionItemsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.CompanionDetailRealm.class)) {
                com_melrorel_entities_CompanionDetailRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.CountDownEntity.class)) {
                com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.WorldCountryEntity.class)) {
                com_melrorel_entities_WorldCountryEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.NavigationMenuItemEntity.class)) {
                com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.FavoriteTrailRealmModel.class)) {
                // A batch of two FavoriteTrailRealmModel objects reaches this call with an
                // iterator holding one element; a batch of one never gets here.
                com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeSaveConfigEntity.class)) {
                com_melrorel_entities_HomeSaveConfigEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TagEntity.class)) {
                com_melrorel_entities_TagEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.EmergencyMessageEntity.class)) {
                com_melrorel_entities_EmergencyMessageEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.SettingsForRealm.class)) {
                com_melrorel_entities_SettingsForRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.NavigationItemsEntity.class)) {
                com_melrorel_entities_NavigationItemsEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TrailsPathStart.class)) {
                com_melrorel_entities_TrailsPathStartRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.FacilitityAttribute.class)) {
                // The remaining elements are not cast or checked by this method before the
                // handover; only the first element's class chose this proxy.
                com_melrorel_entities_FacilitityAttributeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.MapDrawingsEntity.class)) {
                com_melrorel_entities_MapDrawingsEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.MapOverlayPoint.class)) {
                com_melrorel_entities_MapOverlayPointRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.SocialFeedsEntity.class)) {
                com_melrorel_entities_SocialFeedsEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamEntity.class)) {
                com_melrorel_entities_DreamEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.NewHomeEntity.class)) {
                com_melrorel_entities_NewHomeEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.DreamSectionSetting.class)) {
                com_melrorel_entities_DreamSectionSettingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.TicketEntity.class)) {
                com_melrorel_entities_TicketEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.HomeBottomItem.class)) {
                com_melrorel_entities_HomeBottomItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PinsPositionDigitalMap.class)) {
                // The entities.realm section starts here, mirroring the first block; the proxy
                // names again carry the realm segment.
                com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.EventRealmModel.class)) {
                com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ImagesRealmModel.class)) {
                com_melrorel_entities_realm_ImagesRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AppRegionRealmModel.class)) {
                com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.NewsRealmModel.class)) {
                com_melrorel_entities_realm_NewsRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FaqItemRealmModel.class)) {
                com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.StateRealmModel.class)) {
                com_melrorel_entities_realm_StateRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.LocationRealmModel.class)) {
                com_melrorel_entities_realm_LocationRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.HotelsLocationRealmObject.class)) {
                // The iterator handed over is the caller's own collection iterator, so how much it
                // yields depends on the collection, not on anything this method counts.
                com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.InformationRealmModel.class)) {
                com_melrorel_entities_realm_InformationRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AdvantageRealmModel.class)) {
                com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.BlogRealmModel.class)) {
                com_melrorel_entities_realm_BlogRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamDetailedFieldsRealmModel.class)) {
                com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PathRealmModel.class)) {
                com_melrorel_entities_realm_PathRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FacilityRealmModelNew.class)) {
                com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ContinentRealmModel.class)) {
                // ContinentRealmModel's iterator insert gets the shared cache already holding
                // whatever the single-object call for the first continent put in it.
                com_melrorel_entities_realm_ContinentRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PinRealmModel.class)) {
                com_melrorel_entities_realm_PinRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ArticleRealmModel.class)) {
                com_melrorel_entities_realm_ArticleRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.VuforiaTargetsRealmModel.class)) {
                com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamPackageRealmModel.class)) {
                com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamForDrawMap.class)) {
                com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ThirdPartApp.class)) {
                com_melrorel_entities_realm_ThirdPartAppRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PointRealmModel.class)) {
                // As in the first chain, PointRealmModel and PinRealmModel have separate branches;
                // a mixed list of the two is routed by its first element alone.
                com_melrorel_entities_realm_PointRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FaqRealmModel.class)) {
                com_melrorel_entities_realm_FaqRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject.class)) {
                com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.HelpfulInfoRealmModel.class)) {
                com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ArRealmObject.class)) {
                com_melrorel_entities_realm_ArRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.WeatherRealmModel.class)) {
                com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.LocationIconRealmModel.class)) {
                com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.EventColors.class)) {
                // The colors classes follow the same order as in the first block, so EventColors
                // matches here exactly when it matched above.
                com_melrorel_entities_realm_colors_EventColorsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.DreamColors.class)) {
                com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.colors.NewsColors.class)) {
                com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AttachmentRealmObject.class)) {
                com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.VideoRealmModel.class)) {
                com_melrorel_entities_realm_VideoRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.CountryRealmModel.class)) {
                com_melrorel_entities_realm_CountryRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamIconRealmModel.class)) {
                com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.TipRealmModel.class)) {
                com_melrorel_entities_realm_TipRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmStrObject.class)) {
                // A list of RealmStrObject values with one entry stops at the first block; from
                // two entries on, the rest come through this call.
                com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmDreamArrayIDS.class)) {
                com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.MostPopularSettingsEntity.class)) {
                com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.RealmIntObject.class)) {
                com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ActivitiesRealmModel.class)) {
                com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoOrVideoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.AlcoholRealmModel.class)) {
                com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.DreamListForCountry.class)) {
                com_melrorel_entities_realm_DreamListForCountryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.ItemsOrderRealmModel.class)) {
                com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.melrorel.entities.realm.CategoryRealmModel.class)) {
                // The last branch of the second chain, matching the last of the first. A
                // CategoryRealmModel batch reaches here after the full run of equals tests, as it
                // did above.
                com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insert(realm, iterator, cache);
            } else {
                // Throws the exception built by the inherited getMissingProxyClassException for a
                // class with no branch in this chain. By then, the first element has already been
                // passed to a proxy in the first block.
                throw getMissingProxyClassException(clazz);
            }
        }
    }
}
