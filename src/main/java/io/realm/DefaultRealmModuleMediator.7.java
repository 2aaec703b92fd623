/*
 * Hands one model object to the generated proxy class that can insert objects of that exact model
 * class into a Realm. insert first works out the object's model class, removing one level of proxy
 * subclass when the object is a RealmObjectProxy. It then walks an if/else chain of Class.equals
 * tests and passes realm, the cast object and the caller's cache map to the matching proxy's
 * static insert. This method neither reads nor changes the cache, so every proxy call made with
 * the same map sees the same map. A class with no branch reaches the exception from
 * getMissingProxyClassException, so a model becomes insertable here only once it has an import, a
 * branch and a generated proxy.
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

// insert routes a call for a given model to the generated proxy class that handles that model's type.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The method returns nothing, so any effect is in the realm and in the cache that the chosen
     * proxy receives. A null object is not handled. instanceof is false for null, so the next
     * line's object.getClass() throws NullPointerException before any branch runs, and nothing
     * reaches a proxy.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy that subclasses the model, so its
        // runtime class would match no branch below, and getSuperclass recovers the model. For
        // example, a managed DreamEntity has a proxy runtime class whose superclass is
        // DreamEntity, so it matches the DreamEntity branch. An unmanaged object's class is
        // already the model class. Only one level is removed. A plain subclass of a model that is
        // not a proxy keeps its own class and falls through to the exception, because every test
        // below uses exact equality, not isAssignableFrom.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Branch order changes only cost, not the result. Exact equality lets a class match only
        // its own branch, so this first class is found after one comparison, while
        // CategoryRealmModel at the end is compared against every earlier class first. Each branch
        // casts to the class it just tested. After the resolution above that cast cannot fail, but
        // pairing a test with a different cast type would throw ClassCastException at run time.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.insert(realm, (HelpFullInfoCategoryEntity) object, cache);
        } else if (clazz.equals(LocationForDrawMap.class)) {
            // LocationForDrawMap is imported from com.melrorel.entities, so its proxy name has no
            // realm segment. DreamForDrawMap further down comes from com.melrorel.entities.realm
            // and uses com_melrorel_entities_realm_DreamForDrawMapRealmProxy, so these similar
            // names are not interchangeable between branches.
            com_melrorel_entities_LocationForDrawMapRealmProxy.insert(realm, (LocationForDrawMap) object, cache);
        } else if (clazz.equals(MapEntity.class)) {
            // MapEntity, MapGroup, MapDrawingsEntity and MapOverlayPoint are separate types with
            // separate branches. Equality on Class never lets one stand in for another, even if
            // one extended another.
            com_melrorel_entities_MapEntityRealmProxy.insert(realm, (MapEntity) object, cache);
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            com_melrorel_entities_WhatsNewPopupEntityRealmProxy.insert(realm, (WhatsNewPopupEntity) object, cache);
        } else if (clazz.equals(BrandingCompanion.class)) {
            com_melrorel_entities_BrandingCompanionRealmProxy.insert(realm, (BrandingCompanion) object, cache);
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // Proxy class names spell out the full package with underscores, so models in
            // OfflineSettingsFile get proxies named
            // com_melrorel_entities_OfflineSettingsFile_... A model moved to another package
            // needs the proxy name here changed to match.
            com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.insert(realm, (AllDreamsSettings) object, cache);
        } else if (clazz.equals(OfflineObjectIDS.class)) {
            // OfflineObjectIDS, WantToDoOfflineObjectIDS, CategoryOfflineObjectIDS and
            // CompleteOfflineObjectIDS are each dispatched on their own. An object whose class is
            // any one of them reaches only that class's proxy, never a branch for a similarly
            // named type.
            com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.insert(realm, (OfflineObjectIDS) object, cache);
        } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.insert(realm, (WantToDoOfflineObjectIDS) object, cache);
        } else if (clazz.equals(OfflineImageObject.class)) {
            com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.insert(realm, (OfflineImageObject) object, cache);
        } else if (clazz.equals(OfflineStatusObject.class)) {
            com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.insert(realm, (OfflineStatusObject) object, cache);
        } else if (clazz.equals(NewsListIDSEntity.class)) {
            com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.insert(realm, (NewsListIDSEntity) object, cache);
        } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.insert(realm, (CategoryOfflineObjectIDS) object, cache);
        } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.insert(realm, (CompleteOfflineObjectIDS) object, cache);
        } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            // This is the last OfflineSettingsFile model in the chain. The group sits together, so
            // a further model imported from that package can go next to it, with its proxy name
            // carrying the OfflineSettingsFile segment.
            com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.insert(realm, (TrailsObjectsIdListOffline) object, cache);
        } else if (clazz.equals(ThingsToDo.class)) {
            // Grouping by package is loose. Models from com.melrorel.entities resume here, and
            // again after the realm_online group, so a class is easier to find by its name than by
            // its position in the chain.
            com_melrorel_entities_ThingsToDoRealmProxy.insert(realm, (ThingsToDo) object, cache);
        } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
            // SeasonalHoursRealmObject ends in RealmObject yet is imported from
            // com.melrorel.entities, so its proxy prefix is com_melrorel_entities_ with no realm
            // or realm_online segment. The import decides the prefix, not the suffix of the class
            // name.
            com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.insert(realm, (SeasonalHoursRealmObject) object, cache);
        } else if (clazz.equals(HomeEntity.class)) {
            // HomeEntity, NewHomeEntity, HomeSaveConfigEntity and HomeBottomItem each have their
            // own branch, and an object of one never reaches another's proxy.
            com_melrorel_entities_HomeEntityRealmProxy.insert(realm, (HomeEntity) object, cache);
        } else if (clazz.equals(YelpEntity.class)) {
            com_melrorel_entities_YelpEntityRealmProxy.insert(realm, (YelpEntity) object, cache);
        } else if (clazz.equals(DreamSection.class)) {
            com_melrorel_entities_DreamSectionRealmProxy.insert(realm, (DreamSection) object, cache);
        } else if (clazz.equals(PromoContentEntity.class)) {
            com_melrorel_entities_PromoContentEntityRealmProxy.insert(realm, (PromoContentEntity) object, cache);
        } else if (clazz.equals(ResourceEntity.class)) {
            com_melrorel_entities_ResourceEntityRealmProxy.insert(realm, (ResourceEntity) object, cache);
        } else if (clazz.equals(TBAppsCategoryEntity.class)) {
            // TBAppsCategoryEntity, TBAppEntity and TBSubAppEntity are three distinct classes, and
            // each has its own test and cast.
            com_melrorel_entities_TBAppsCategoryEntityRealmProxy.insert(realm, (TBAppsCategoryEntity) object, cache);
        } else if (clazz.equals(TBAppEntity.class)) {
            com_melrorel_entities_TBAppEntityRealmProxy.insert(realm, (TBAppEntity) object, cache);
        } else if (clazz.equals(ResourceRealmObject.class)) {
            // ResourceRealmObject is imported from com.melrorel.entities.realm_online. That
            // package segment already holds an underscore, so it is copied as is and gives
            // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy. ResourceEntity
            // above is a different class with a different proxy.
            com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.insert(realm, (ResourceRealmObject) object, cache);
        } else if (clazz.equals(HourRealmObject.class)) {
            com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.insert(realm, (HourRealmObject) object, cache);
        } else if (clazz.equals(ImageRealmObject.class)) {
            com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.insert(realm, (ImageRealmObject) object, cache);
        } else if (clazz.equals(AudioByte.class)) {
            // AudioByte and ImageByte below both come from realm_online. ImageByte is separate
            // from ImageEntity, ImageRealmObject and ImagesRealmModel, and each of these
            // image-named classes is dispatched to its own proxy.
            com_melrorel_entities_realm_online_AudioByteRealmProxy.insert(realm, (AudioByte) object, cache);
        } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
            com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.insert(realm, (CoordinateExtraRealmModel) object, cache);
        } else if (clazz.equals(ImageByte.class)) {
            com_melrorel_entities_realm_online_ImageByteRealmProxy.insert(realm, (ImageByte) object, cache);
        } else if (clazz.equals(DayOfWeekRealmObject.class)) {
            com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.insert(realm, (DayOfWeekRealmObject) object, cache);
        } else if (clazz.equals(HighlightedDream.class)) {
            // From here the chain returns to com.melrorel.entities models until the realm-package
            // group begins at PinsPositionDigitalMap.
            com_melrorel_entities_HighlightedDreamRealmProxy.insert(realm, (HighlightedDream) object, cache);
        } else if (clazz.equals(UserEntity.class)) {
            com_melrorel_entities_UserEntityRealmProxy.insert(realm, (UserEntity) object, cache);
        } else if (clazz.equals(BeaconTHEntity.class)) {
            com_melrorel_entities_BeaconTHEntityRealmProxy.insert(realm, (BeaconTHEntity) object, cache);
        } else if (clazz.equals(HelpfullInfoItem.class)) {
            com_melrorel_entities_HelpfullInfoItemRealmProxy.insert(realm, (HelpfullInfoItem) object, cache);
        } else if (clazz.equals(TBSubAppEntity.class)) {
            com_melrorel_entities_TBSubAppEntityRealmProxy.insert(realm, (TBSubAppEntity) object, cache);
        } else if (clazz.equals(MapGroup.class)) {
            com_melrorel_entities_MapGroupRealmProxy.insert(realm, (MapGroup) object, cache);
        } else if (clazz.equals(ImageEntity.class)) {
            com_melrorel_entities_ImageEntityRealmProxy.insert(realm, (ImageEntity) object, cache);
        } else if (clazz.equals(PinsForDrawMap.class)) {
            com_melrorel_entities_PinsForDrawMapRealmProxy.insert(realm, (PinsForDrawMap) object, cache);
        } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
            // OfflineSettingsRealmModel is imported from com.melrorel.entities itself, not from
            // OfflineSettingsFile, so its proxy name has no OfflineSettingsFile segment, unlike
            // the offline group above.
            com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.insert(realm, (OfflineSettingsRealmModel) object, cache);
        } else if (clazz.equals(HeatWarningForecastLocation.class)) {
            com_melrorel_entities_HeatWarningForecastLocationRealmProxy.insert(realm, (HeatWarningForecastLocation) object, cache);
        } else if (clazz.equals(NewTrailRealmModel.class)) {
            com_melrorel_entities_NewTrailRealmModelRealmProxy.insert(realm, (NewTrailRealmModel) object, cache);
        } else if (clazz.equals(CompanionItems.class)) {
            com_melrorel_entities_CompanionItemsRealmProxy.insert(realm, (CompanionItems) object, cache);
        } else if (clazz.equals(CompanionDetailRealm.class)) {
            // The class name already ends in Realm, so applying the proxy naming unchanged gives a
            // name ending in RealmRealmProxy. The doubled word must stay for the reference to
            // resolve.
            com_melrorel_entities_CompanionDetailRealmRealmProxy.insert(realm, (CompanionDetailRealm) object, cache);
        } else if (clazz.equals(CountDownEntity.class)) {
            com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, (CountDownEntity) object, cache);
        } else if (clazz.equals(WorldCountryEntity.class)) {
            com_melrorel_entities_WorldCountryEntityRealmProxy.insert(realm, (WorldCountryEntity) object, cache);
        } else if (clazz.equals(NavigationMenuItemEntity.class)) {
            com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insert(realm, (NavigationMenuItemEntity) object, cache);
        } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
            com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.insert(realm, (FavoriteTrailRealmModel) object, cache);
        } else if (clazz.equals(HomeSaveConfigEntity.class)) {
            com_melrorel_entities_HomeSaveConfigEntityRealmProxy.insert(realm, (HomeSaveConfigEntity) object, cache);
        } else if (clazz.equals(TagEntity.class)) {
            com_melrorel_entities_TagEntityRealmProxy.insert(realm, (TagEntity) object, cache);
        } else if (clazz.equals(EmergencyMessageEntity.class)) {
            com_melrorel_entities_EmergencyMessageEntityRealmProxy.insert(realm, (EmergencyMessageEntity) object, cache);
        } else if (clazz.equals(SettingsForRealm.class)) {
            com_melrorel_entities_SettingsForRealmRealmProxy.insert(realm, (SettingsForRealm) object, cache);
        } else if (clazz.equals(NavigationItemsEntity.class)) {
            com_melrorel_entities_NavigationItemsEntityRealmProxy.insert(realm, (NavigationItemsEntity) object, cache);
        } else if (clazz.equals(TrailsPathStart.class)) {
            com_melrorel_entities_TrailsPathStartRealmProxy.insert(realm, (TrailsPathStart) object, cache);
        } else if (clazz.equals(FacilitityAttribute.class)) {
            // The proxy name repeats the class name letter for letter. FacilityRealmModelNew
            // further down is a different type from the realm package with its own proxy.
            com_melrorel_entities_FacilitityAttributeRealmProxy.insert(realm, (FacilitityAttribute) object, cache);
        } else if (clazz.equals(MapDrawingsEntity.class)) {
            com_melrorel_entities_MapDrawingsEntityRealmProxy.insert(realm, (MapDrawingsEntity) object, cache);
        } else if (clazz.equals(MapOverlayPoint.class)) {
            com_melrorel_entities_MapOverlayPointRealmProxy.insert(realm, (MapOverlayPoint) object, cache);
        } else if (clazz.equals(SocialFeedsEntity.class)) {
            com_melrorel_entities_SocialFeedsEntityRealmProxy.insert(realm, (SocialFeedsEntity) object, cache);
        } else if (clazz.equals(DreamEntity.class)) {
            // A managed DreamEntity arrives here through the getSuperclass step at the top. An
            // unmanaged one arrives directly. Both are cast to DreamEntity and reach the same
            // proxy call.
            com_melrorel_entities_DreamEntityRealmProxy.insert(realm, (DreamEntity) object, cache);
        } else if (clazz.equals(NewHomeEntity.class)) {
            com_melrorel_entities_NewHomeEntityRealmProxy.insert(realm, (NewHomeEntity) object, cache);
        } else if (clazz.equals(DreamSectionSetting.class)) {
            com_melrorel_entities_DreamSectionSettingRealmProxy.insert(realm, (DreamSectionSetting) object, cache);
        } else if (clazz.equals(TicketEntity.class)) {
            com_melrorel_entities_TicketEntityRealmProxy.insert(realm, (TicketEntity) object, cache);
        } else if (clazz.equals(HomeBottomItem.class)) {
            com_melrorel_entities_HomeBottomItemRealmProxy.insert(realm, (HomeBottomItem) object, cache);
        } else if (clazz.equals(PinsPositionDigitalMap.class)) {
            // This starts the realm-package group. Every class tested from here to the final
            // branch is imported from com.melrorel.entities.realm or its colors subpackage, so
            // each proxy name begins with com_melrorel_entities_realm_.
            com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insert(realm, (PinsPositionDigitalMap) object, cache);
        } else if (clazz.equals(EventRealmModel.class)) {
            com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, (EventRealmModel) object, cache);
        } else if (clazz.equals(ImagesRealmModel.class)) {
            com_melrorel_entities_realm_ImagesRealmModelRealmProxy.insert(realm, (ImagesRealmModel) object, cache);
        } else if (clazz.equals(AppRegionRealmModel.class)) {
            com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.insert(realm, (AppRegionRealmModel) object, cache);
        } else if (clazz.equals(NewsRealmModel.class)) {
            // NewsRealmModel, NewsListIDSEntity and NewsColors are three separate types in three
            // packages, so their proxy prefixes differ as well.
            com_melrorel_entities_realm_NewsRealmModelRealmProxy.insert(realm, (NewsRealmModel) object, cache);
        } else if (clazz.equals(FaqItemRealmModel.class)) {
            // FaqItemRealmModel and FaqRealmModel further down are distinct. Neither branch
            // matches the other's objects.
            com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.insert(realm, (FaqItemRealmModel) object, cache);
        } else if (clazz.equals(StateRealmModel.class)) {
            com_melrorel_entities_realm_StateRealmModelRealmProxy.insert(realm, (StateRealmModel) object, cache);
        } else if (clazz.equals(LocationRealmModel.class)) {
            com_melrorel_entities_realm_LocationRealmModelRealmProxy.insert(realm, (LocationRealmModel) object, cache);
        } else if (clazz.equals(HotelsLocationRealmObject.class)) {
            com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.insert(realm, (HotelsLocationRealmObject) object, cache);
        } else if (clazz.equals(InformationRealmModel.class)) {
            com_melrorel_entities_realm_InformationRealmModelRealmProxy.insert(realm, (InformationRealmModel) object, cache);
        } else if (clazz.equals(AdvantageRealmModel.class)) {
            com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.insert(realm, (AdvantageRealmModel) object, cache);
        } else if (clazz.equals(BlogRealmModel.class)) {
            com_melrorel_entities_realm_BlogRealmModelRealmProxy.insert(realm, (BlogRealmModel) object, cache);
        } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.insert(realm, (DreamDetailedFieldsRealmModel) object, cache);
        } else if (clazz.equals(PathRealmModel.class)) {
            com_melrorel_entities_realm_PathRealmModelRealmProxy.insert(realm, (PathRealmModel) object, cache);
        } else if (clazz.equals(FacilityRealmModelNew.class)) {
            com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insert(realm, (FacilityRealmModelNew) object, cache);
        } else if (clazz.equals(ContinentRealmModel.class)) {
            com_melrorel_entities_realm_ContinentRealmModelRealmProxy.insert(realm, (ContinentRealmModel) object, cache);
        } else if (clazz.equals(PinRealmModel.class)) {
            // PinRealmModel, PinsForDrawMap and PinsPositionDigitalMap are each tested separately.
            // Their proxies live under different package prefixes, entities for PinsForDrawMap and
            // entities.realm for the other two.
            com_melrorel_entities_realm_PinRealmModelRealmProxy.insert(realm, (PinRealmModel) object, cache);
        } else if (clazz.equals(ArticleRealmModel.class)) {
            com_melrorel_entities_realm_ArticleRealmModelRealmProxy.insert(realm, (ArticleRealmModel) object, cache);
        } else if (clazz.equals(PhotoRealmModel.class)) {
            com_melrorel_entities_realm_PhotoRealmModelRealmProxy.insert(realm, (PhotoRealmModel) object, cache);
        } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insert(realm, (VuforiaTargetsRealmModel) object, cache);
        } else if (clazz.equals(DreamPackageRealmModel.class)) {
            com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.insert(realm, (DreamPackageRealmModel) object, cache);
        } else if (clazz.equals(DreamForDrawMap.class)) {
            com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insert(realm, (DreamForDrawMap) object, cache);
        } else if (clazz.equals(ThirdPartApp.class)) {
            com_melrorel_entities_realm_ThirdPartAppRealmProxy.insert(realm, (ThirdPartApp) object, cache);
        } else if (clazz.equals(PointRealmModel.class)) {
            com_melrorel_entities_realm_PointRealmModelRealmProxy.insert(realm, (PointRealmModel) object, cache);
        } else if (clazz.equals(FaqRealmModel.class)) {
            com_melrorel_entities_realm_FaqRealmModelRealmProxy.insert(realm, (FaqRealmModel) object, cache);
        } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.insert(realm, (FoodAndDrinksLocationRealmObject) object, cache);
        } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
            com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.insert(realm, (HelpfulInfoRealmModel) object, cache);
        } else if (clazz.equals(ArRealmObject.class)) {
            com_melrorel_entities_realm_ArRealmObjectRealmProxy.insert(realm, (ArRealmObject) object, cache);
        } else if (clazz.equals(WeatherRealmModel.class)) {
            com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insert(realm, (WeatherRealmModel) object, cache);
        } else if (clazz.equals(LocationIconRealmModel.class)) {
            com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.insert(realm, (LocationIconRealmModel) object, cache);
        } else if (clazz.equals(EventColors.class)) {
            // EventColors comes from the colors subpackage of com.melrorel.entities.realm, which
            // adds a colors segment. The same holds for DreamColors and NewsColors below.
            // EventColors is distinct from EventRealmModel.
            com_melrorel_entities_realm_colors_EventColorsRealmProxy.insert(realm, (EventColors) object, cache);
        } else if (clazz.equals(DreamColors.class)) {
            com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insert(realm, (DreamColors) object, cache);
        } else if (clazz.equals(NewsColors.class)) {
            com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insert(realm, (NewsColors) object, cache);
        } else if (clazz.equals(AttachmentRealmObject.class)) {
            com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.insert(realm, (AttachmentRealmObject) object, cache);
        } else if (clazz.equals(VideoRealmModel.class)) {
            com_melrorel_entities_realm_VideoRealmModelRealmProxy.insert(realm, (VideoRealmModel) object, cache);
        } else if (clazz.equals(CountryRealmModel.class)) {
            com_melrorel_entities_realm_CountryRealmModelRealmProxy.insert(realm, (CountryRealmModel) object, cache);
        } else if (clazz.equals(DreamIconRealmModel.class)) {
            com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.insert(realm, (DreamIconRealmModel) object, cache);
        } else if (clazz.equals(TipRealmModel.class)) {
            com_melrorel_entities_realm_TipRealmModelRealmProxy.insert(realm, (TipRealmModel) object, cache);
        } else if (clazz.equals(RealmStrObject.class)) {
            // RealmStrObject and RealmIntObject below are separate models, and each has its own
            // branch and proxy.
            com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, (RealmStrObject) object, cache);
        } else if (clazz.equals(RealmDreamArrayIDS.class)) {
            com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.insert(realm, (RealmDreamArrayIDS) object, cache);
        } else if (clazz.equals(MostPopularSettingsEntity.class)) {
            com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.insert(realm, (MostPopularSettingsEntity) object, cache);
        } else if (clazz.equals(RealmIntObject.class)) {
            com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, (RealmIntObject) object, cache);
        } else if (clazz.equals(ActivitiesRealmModel.class)) {
            com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.insert(realm, (ActivitiesRealmModel) object, cache);
        } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.insert(realm, (PhotoOrVideoRealmModel) object, cache);
        } else if (clazz.equals(AlcoholRealmModel.class)) {
            com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.insert(realm, (AlcoholRealmModel) object, cache);
        } else if (clazz.equals(DreamListForCountry.class)) {
            com_melrorel_entities_realm_DreamListForCountryRealmProxy.insert(realm, (DreamListForCountry) object, cache);
        } else if (clazz.equals(ItemsOrderRealmModel.class)) {
            com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.insert(realm, (ItemsOrderRealmModel) object, cache);
        } else if (clazz.equals(CategoryRealmModel.class)) {
            // This is the last tested class, reached only after every earlier comparison fails. A
            // new model added just before the final else behaves the same as one added anywhere
            // else in the chain.
            com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insert(realm, (CategoryRealmModel) object, cache);
        } else {
            // This is reached when the resolved class has no branch. That covers a model never
            // listed here and a plain subclass of a listed model. The exception is built from
            // clazz, the resolved class, not from the object's runtime class. This method has made
            // no proxy call when it throws.
            throw getMissingProxyClassException(clazz);
        }
    }

}
