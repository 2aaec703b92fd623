/*
 * Turns a managed Realm object into an unmanaged in-memory copy by sending it to the copy routine
 * of the proxy class that matches its model type. It also tells the Realm runtime that model
 * classes have been transformed. createDetachedCopy reads the proxy's superclass to learn the
 * model type and walks an equality chain of model classes. On a match it calls that proxy's static
 * createDetachedCopy with a starting depth of zero, the caller's depth limit and the caller's
 * cache, then casts the result back to the model type; a type with no branch ends in the exception
 * from getMissingProxyClassException. transformerApplied keeps no state and always reports true.
 */
package io.realm;

import com.melrorel.entities.BeaconTHEntity;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.CompanionItems;
import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamSection;
import com.melrorel.entities.DreamSectionSetting;
import com.melrorel.entities.EmergencyMessageEntity;
import com.melrorel.entities.FacilitityAttribute;
import com.melrorel.entities.FavoriteTrailRealmModel;
import com.melrorel.entities.HeatWarningForecastLocation;
import com.melrorel.entities.HelpFullInfoCategoryEntity;
import com.melrorel.entities.HelpfullInfoItem;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.HomeEntity;
import com.melrorel.entities.HomeSaveConfigEntity;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.LocationForDrawMap;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.MapOverlayPoint;
import com.melrorel.entities.NavigationItemsEntity;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.NewHomeEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings;
import com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject;
import com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline;
import com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.ResourceEntity;
import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.SettingsForRealm;
import com.melrorel.entities.SocialFeedsEntity;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TBAppsCategoryEntity;
import com.melrorel.entities.TBSubAppEntity;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.TicketEntity;
import com.melrorel.entities.TrailsPathStart;
import com.melrorel.entities.UserEntity;
import com.melrorel.entities.WhatsNewPopupEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.YelpEntity;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.AdvantageRealmModel;
import com.melrorel.entities.realm.AlcoholRealmModel;
import com.melrorel.entities.realm.AppRegionRealmModel;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.AttachmentRealmObject;
import com.melrorel.entities.realm.BlogRealmModel;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.ContinentRealmModel;
import com.melrorel.entities.realm.CountryRealmModel;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.entities.realm.DreamIconRealmModel;
import com.melrorel.entities.realm.DreamListForCountry;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.FaqItemRealmModel;
import com.melrorel.entities.realm.FaqRealmModel;
import com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject;
import com.melrorel.entities.realm.HelpfulInfoRealmModel;
import com.melrorel.entities.realm.HotelsLocationRealmObject;
import com.melrorel.entities.realm.ImagesRealmModel;
import com.melrorel.entities.realm.InformationRealmModel;
import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.entities.realm.LocationIconRealmModel;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.MostPopularSettingsEntity;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm.RealmDreamArrayIDS;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.StateRealmModel;
import com.melrorel.entities.realm.ThirdPartApp;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.entities.realm.colors.DreamColors;
import com.melrorel.entities.realm.colors.EventColors;
import com.melrorel.entities.realm.colors.NewsColors;
import com.melrorel.entities.realm_online.AudioByte;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.DayOfWeekRealmObject;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.entities.realm_online.ImageRealmObject;
import com.melrorel.entities.realm_online.ResourceRealmObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Marks the class as a Realm module. The routing below is a closed list: a model class that has a
 * proxy but no branch here is not copied and reaches the final exception instead. Adding a model
 * type therefore means adding both its import and a branch that pairs it with its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object, following its links down to maxDepth levels.
     * The cache map holds copies already made in the same call tree, keyed by source object, so an
     * object reached twice or through a cycle is copied once and then reused instead of being
     * walked again. A null realmObject fails at getClass with a NullPointerException before any
     * branch runs. Any exception thrown inside a proxy's copy routine passes straight through to
     * the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Proxy classes extend the model class, so the superclass is the model type
        Class clazz = realmObject.getClass().getSuperclass();
        // Each test uses Class.equals, so only the exact model type matches, never a subtype or
        // supertype. Tests run top to bottom until one matches, so a lookup costs more the further
        // down the chain its type sits. Trace: a managed MapEntity arrives as an instance of
        // com_melrorel_entities_MapEntityRealmProxy and its superclass is MapEntity. The
        // HelpFullInfoCategoryEntity and LocationForDrawMap tests fail, and the MapEntity test
        // matches.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // The 0 is the starting depth, so the passed object is level zero and each followed
            // link adds one. With maxDepth 1, the object's own fields and the objects it links to
            // directly are copied, but links held by those linked objects are not followed. With
            // maxDepth 0, only the top object's own values are copied.
            return (E) clazz.cast(com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.createDetachedCopy((HelpFullInfoCategoryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationForDrawMap.class)) {
            // The downcast of realmObject to the model type cannot fail once the equality test
            // passes, because the object's runtime class has that model class as its direct
            // superclass. Only the returned copy is checked again, by clazz.cast. It throws
            // ClassCastException if the proxy returns something that is not of the model type, and
            // passes null through unchanged.
            return (E) clazz.cast(com_melrorel_entities_LocationForDrawMapRealmProxy.createDetachedCopy((LocationForDrawMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapEntity.class)) {
            // The result is a new object detached from the database, so changing its fields writes
            // nothing back. To store changes, the caller has to copy it into a Realm again inside
            // a write transaction.
            return (E) clazz.cast(com_melrorel_entities_MapEntityRealmProxy.createDetachedCopy((MapEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_WhatsNewPopupEntityRealmProxy.createDetachedCopy((WhatsNewPopupEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BrandingCompanion.class)) {
            return (E) clazz.cast(com_melrorel_entities_BrandingCompanionRealmProxy.createDetachedCopy((BrandingCompanion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // The proxy name is the model's full package and class name with dots replaced by
            // underscores, followed by RealmProxy. For a type from the OfflineSettingsFile package
            // that gives com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.
            // Each branch must name the proxy built for that exact model type.
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.createDetachedCopy((AllDreamsSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineObjectIDS.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.createDetachedCopy((OfflineObjectIDS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.createDetachedCopy((WantToDoOfflineObjectIDS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineImageObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.createDetachedCopy((OfflineImageObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineStatusObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.createDetachedCopy((OfflineStatusObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsListIDSEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.createDetachedCopy((NewsListIDSEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.createDetachedCopy((CategoryOfflineObjectIDS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.createDetachedCopy((CompleteOfflineObjectIDS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            // Every branch has the same shape and differs only in the tested class, the cast of
            // realmObject and the proxy called. A new type is added by copying one branch and
            // replacing all three names together. If one name is left stale, the code either fails
            // to compile or throws ClassCastException at the downcast of realmObject.
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.createDetachedCopy((TrailsObjectsIdListOffline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThingsToDo.class)) {
            return (E) clazz.cast(com_melrorel_entities_ThingsToDoRealmProxy.createDetachedCopy((ThingsToDo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.createDetachedCopy((SeasonalHoursRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeEntity.class)) {
            // This chain always starts the depth at 0, so it serves only the top-level request.
            // Nested objects have to be copied at higher depths by a path that does not come back
            // through here; otherwise their depth would reset to zero on every hop.
            return (E) clazz.cast(com_melrorel_entities_HomeEntityRealmProxy.createDetachedCopy((HomeEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YelpEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_YelpEntityRealmProxy.createDetachedCopy((YelpEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamSection.class)) {
            return (E) clazz.cast(com_melrorel_entities_DreamSectionRealmProxy.createDetachedCopy((DreamSection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PromoContentEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_PromoContentEntityRealmProxy.createDetachedCopy((PromoContentEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourceEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_ResourceEntityRealmProxy.createDetachedCopy((ResourceEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TBAppsCategoryEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_TBAppsCategoryEntityRealmProxy.createDetachedCopy((TBAppsCategoryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TBAppEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_TBAppEntityRealmProxy.createDetachedCopy((TBAppEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourceRealmObject.class)) {
            // For types from the realm_online package, the underscore already inside the package
            // name stays as is, giving
            // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy. The branch list,
            // not the shape of the name, decides which proxy handles a type.
            return (E) clazz.cast(com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.createDetachedCopy((ResourceRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HourRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.createDetachedCopy((HourRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImageRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.createDetachedCopy((ImageRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AudioByte.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_AudioByteRealmProxy.createDetachedCopy((AudioByte) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.createDetachedCopy((CoordinateExtraRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImageByte.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_ImageByteRealmProxy.createDetachedCopy((ImageByte) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DayOfWeekRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.createDetachedCopy((DayOfWeekRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HighlightedDream.class)) {
            // Entries are not grouped strictly by package: after the realm_online types the chain
            // goes back to types from the top entities package. To find out whether a type is
            // already routed, search the whole chain rather than one section.
            return (E) clazz.cast(com_melrorel_entities_HighlightedDreamRealmProxy.createDetachedCopy((HighlightedDream) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_UserEntityRealmProxy.createDetachedCopy((UserEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeaconTHEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_BeaconTHEntityRealmProxy.createDetachedCopy((BeaconTHEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HelpfullInfoItem.class)) {
            return (E) clazz.cast(com_melrorel_entities_HelpfullInfoItemRealmProxy.createDetachedCopy((HelpfullInfoItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TBSubAppEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_TBSubAppEntityRealmProxy.createDetachedCopy((TBSubAppEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapGroup.class)) {
            // Worked depth example: call with maxDepth 2 on an object A that links to B, which
            // links to C, which links to D. A is at depth 0, B at 1 and C at 2, so A, B and C are
            // copied and D is not reached.
            return (E) clazz.cast(com_melrorel_entities_MapGroupRealmProxy.createDetachedCopy((MapGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImageEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_ImageEntityRealmProxy.createDetachedCopy((ImageEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinsForDrawMap.class)) {
            return (E) clazz.cast(com_melrorel_entities_PinsForDrawMapRealmProxy.createDetachedCopy((PinsForDrawMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
            // Top-level settings types are copied with the same depth limit as every other type.
            // If a caller passes a small maxDepth, nested values past that level are not copied.
            // Code that reads nested data from the copy must therefore ask for a depth that
            // reaches the fields it uses.
            return (E) clazz.cast(com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.createDetachedCopy((OfflineSettingsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeatWarningForecastLocation.class)) {
            return (E) clazz.cast(com_melrorel_entities_HeatWarningForecastLocationRealmProxy.createDetachedCopy((HeatWarningForecastLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewTrailRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_NewTrailRealmModelRealmProxy.createDetachedCopy((NewTrailRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanionItems.class)) {
            return (E) clazz.cast(com_melrorel_entities_CompanionItemsRealmProxy.createDetachedCopy((CompanionItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanionDetailRealm.class)) {
            return (E) clazz.cast(com_melrorel_entities_CompanionDetailRealmRealmProxy.createDetachedCopy((CompanionDetailRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountDownEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_CountDownEntityRealmProxy.createDetachedCopy((CountDownEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorldCountryEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_WorldCountryEntityRealmProxy.createDetachedCopy((WorldCountryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NavigationMenuItemEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createDetachedCopy((NavigationMenuItemEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.createDetachedCopy((FavoriteTrailRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeSaveConfigEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_HomeSaveConfigEntityRealmProxy.createDetachedCopy((HomeSaveConfigEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TagEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_TagEntityRealmProxy.createDetachedCopy((TagEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmergencyMessageEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_EmergencyMessageEntityRealmProxy.createDetachedCopy((EmergencyMessageEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsForRealm.class)) {
            return (E) clazz.cast(com_melrorel_entities_SettingsForRealmRealmProxy.createDetachedCopy((SettingsForRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NavigationItemsEntity.class)) {
            // Proxy routines are static, so the mediator keeps no per-call state of its own. All
            // state for one copy lives in the cache map the caller owns. Concurrent calls that
            // share one map depend on that map's own thread safety.
            return (E) clazz.cast(com_melrorel_entities_NavigationItemsEntityRealmProxy.createDetachedCopy((NavigationItemsEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailsPathStart.class)) {
            return (E) clazz.cast(com_melrorel_entities_TrailsPathStartRealmProxy.createDetachedCopy((TrailsPathStart) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacilitityAttribute.class)) {
            return (E) clazz.cast(com_melrorel_entities_FacilitityAttributeRealmProxy.createDetachedCopy((FacilitityAttribute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapDrawingsEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_MapDrawingsEntityRealmProxy.createDetachedCopy((MapDrawingsEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapOverlayPoint.class)) {
            return (E) clazz.cast(com_melrorel_entities_MapOverlayPointRealmProxy.createDetachedCopy((MapOverlayPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SocialFeedsEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_SocialFeedsEntityRealmProxy.createDetachedCopy((SocialFeedsEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamEntity.class)) {
            // The cache map is passed to the proxy unchanged. An object already recorded in it can
            // be answered with its earlier copy, so callers that need two independent copies of
            // the same source object should use separate maps.
            return (E) clazz.cast(com_melrorel_entities_DreamEntityRealmProxy.createDetachedCopy((DreamEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewHomeEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_NewHomeEntityRealmProxy.createDetachedCopy((NewHomeEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamSectionSetting.class)) {
            return (E) clazz.cast(com_melrorel_entities_DreamSectionSettingRealmProxy.createDetachedCopy((DreamSectionSetting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TicketEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_TicketEntityRealmProxy.createDetachedCopy((TicketEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeBottomItem.class)) {
            return (E) clazz.cast(com_melrorel_entities_HomeBottomItemRealmProxy.createDetachedCopy((HomeBottomItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinsPositionDigitalMap.class)) {
            // Types from the realm package keep that segment in the proxy name, as in
            // com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy. Model classes are
            // imported by simple name at the top, so two models with the same simple name in
            // different packages could not both appear in this chain unless one of them is written
            // fully qualified.
            return (E) clazz.cast(com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createDetachedCopy((PinsPositionDigitalMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_EventRealmModelRealmProxy.createDetachedCopy((EventRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImagesRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ImagesRealmModelRealmProxy.createDetachedCopy((ImagesRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppRegionRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.createDetachedCopy((AppRegionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_NewsRealmModelRealmProxy.createDetachedCopy((NewsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FaqItemRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.createDetachedCopy((FaqItemRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StateRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_StateRealmModelRealmProxy.createDetachedCopy((StateRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_LocationRealmModelRealmProxy.createDetachedCopy((LocationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HotelsLocationRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.createDetachedCopy((HotelsLocationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InformationRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_InformationRealmModelRealmProxy.createDetachedCopy((InformationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdvantageRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.createDetachedCopy((AdvantageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BlogRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_BlogRealmModelRealmProxy.createDetachedCopy((BlogRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.createDetachedCopy((DreamDetailedFieldsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PathRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_PathRealmModelRealmProxy.createDetachedCopy((PathRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacilityRealmModelNew.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createDetachedCopy((FacilityRealmModelNew) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContinentRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ContinentRealmModelRealmProxy.createDetachedCopy((ContinentRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_PinRealmModelRealmProxy.createDetachedCopy((PinRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticleRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ArticleRealmModelRealmProxy.createDetachedCopy((ArticleRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_PhotoRealmModelRealmProxy.createDetachedCopy((PhotoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createDetachedCopy((VuforiaTargetsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamPackageRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.createDetachedCopy((DreamPackageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamForDrawMap.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createDetachedCopy((DreamForDrawMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThirdPartApp.class)) {
            // The explicit cast of realmObject to the model type also selects the matching proxy
            // parameter type at compile time. Without it the call would not compile, because
            // realmObject is typed only as E.
            return (E) clazz.cast(com_melrorel_entities_realm_ThirdPartAppRealmProxy.createDetachedCopy((ThirdPartApp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PointRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_PointRealmModelRealmProxy.createDetachedCopy((PointRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FaqRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_FaqRealmModelRealmProxy.createDetachedCopy((FaqRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.createDetachedCopy((FoodAndDrinksLocationRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.createDetachedCopy((HelpfulInfoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ArRealmObjectRealmProxy.createDetachedCopy((ArRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeatherRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createDetachedCopy((WeatherRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationIconRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.createDetachedCopy((LocationIconRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventColors.class)) {
            // The three colour types from the colors subpackage sit together here. Each lives one
            // package deeper, and its proxy name gains the extra colors segment under the same
            // underscore rule.
            return (E) clazz.cast(com_melrorel_entities_realm_colors_EventColorsRealmProxy.createDetachedCopy((EventColors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamColors.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createDetachedCopy((DreamColors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsColors.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createDetachedCopy((NewsColors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentRealmObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.createDetachedCopy((AttachmentRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoRealmModel.class)) {
            // Each branch returns from inside itself, so the method ends at the first match, no
            // later test runs, and the final exception is reached only when every test fails.
            return (E) clazz.cast(com_melrorel_entities_realm_VideoRealmModelRealmProxy.createDetachedCopy((VideoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountryRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_CountryRealmModelRealmProxy.createDetachedCopy((CountryRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamIconRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.createDetachedCopy((DreamIconRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TipRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_TipRealmModelRealmProxy.createDetachedCopy((TipRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStrObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy((RealmStrObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDreamArrayIDS.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.createDetachedCopy((RealmDreamArrayIDS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MostPopularSettingsEntity.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.createDetachedCopy((MostPopularSettingsEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmIntObject.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy((RealmIntObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivitiesRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.createDetachedCopy((ActivitiesRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.createDetachedCopy((PhotoOrVideoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AlcoholRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.createDetachedCopy((AlcoholRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DreamListForCountry.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_DreamListForCountryRealmProxy.createDetachedCopy((DreamListForCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemsOrderRealmModel.class)) {
            return (E) clazz.cast(com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.createDetachedCopy((ItemsOrderRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryRealmModel.class)) {
            // CategoryRealmModel is tested last, so a lookup for it runs every earlier comparison
            // first. Reordering branches changes only this lookup cost, not which proxy serves a
            // type, provided each class is tested only once.
            return (E) clazz.cast(com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createDetachedCopy((CategoryRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            // getMissingProxyClassException only builds the exception, so this throw is what
            // raises it. The branch is reached when the superclass is a model type not listed
            // above, or when realmObject is not a proxy at all. A plain model instance created
            // with new has its own parent class as its superclass, and Realm model classes cannot
            // extend other model classes, so that parent matches none of the tests.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells the Realm runtime that model classes have been rewritten, so field reads and writes on
     * managed objects go through the proxies' accessors. The value is a constant and does not
     * depend on which types the chain above lists.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
