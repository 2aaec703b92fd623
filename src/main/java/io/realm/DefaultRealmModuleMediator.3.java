/*
 * Resolves a Realm model class to the column metadata that its proxy class builds from the schema
 * passed in. The single method first checks the class argument. It then walks an if chain of exact
 * Class comparisons, and the first match hands the unchanged OsSchemaInfo to that model's proxy
 * and returns the proxy's ColumnInfo. A class that matches no branch falls through to an exception
 * built by the base mediator. The mediator keeps no fields, so calls share no state and need no
 * particular order. Adding a model means adding a branch that pairs the class with the proxy named
 * after its package path and class name.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The annotation marks this class as a Realm module, and extending RealmProxyMediator lets Realm
 * reach createColumnInfo through the base type. With no access modifier, the class is visible only
 * inside the io.realm package.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the ColumnInfo for clazz by testing it against the model classes one at a time and
     * delegating to the first match. Class.equals compares identity, so only the exact model class
     * matches; a subclass, including a proxy class that extends a model, fails every test and ends
     * at the throw. A miss costs one comparison per branch, while HelpFullInfoCategoryEntity,
     * tested first, costs just one.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any branch touches clazz. Even if a null passed it, the
        // first clazz.equals call below would fail with a NullPointerException, so no branch can
        // ever match null.
        checkClass(clazz);
        // HelpFullInfoCategoryEntity
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // schemaInfo goes to the proxy exactly as received. This method neither reads nor
            // changes it, so the returned ColumnInfo describes whatever schema the caller
            // supplied.
            return com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // LocationForDrawMap
        if (clazz.equals(LocationForDrawMap.class)) {
            // Branch order changes only how many comparisons run, not which proxy is chosen,
            // because each Class object equals only itself. Moving a branch leaves results the
            // same as long as the class still has its branch.
            return com_melrorel_entities_LocationForDrawMapRealmProxy.createColumnInfo(schemaInfo);
        }
        // MapEntity
        if (clazz.equals(MapEntity.class)) {
            // Trace: MapEntity.class fails the HelpFullInfoCategoryEntity and LocationForDrawMap
            // tests, matches on the third comparison, and returns here without evaluating any
            // later branch.
            return com_melrorel_entities_MapEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // WhatsNewPopupEntity
        if (clazz.equals(WhatsNewPopupEntity.class)) {
            // Each branch returns straight from the proxy call and stores nothing, so asking twice
            // for WhatsNewPopupEntity calls this proxy twice.
            return com_melrorel_entities_WhatsNewPopupEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // BrandingCompanion
        if (clazz.equals(BrandingCompanion.class)) {
            // A branch and its proxy must name the same class. Pointing BrandingCompanion at
            // another model's proxy would still compile, since every proxy returns a ColumnInfo,
            // but callers would get that other model's column layout.
            return com_melrorel_entities_BrandingCompanionRealmProxy.createColumnInfo(schemaInfo);
        }
        // AllDreamsSettings
        if (clazz.equals(AllDreamsSettings.class)) {
            // Proxy names follow the full package path with dots turned into underscores, plus
            // "RealmProxy". For example,
            // com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings maps to
            // com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy. Renaming or
            // moving a model class changes the proxy name that its branch must call.
            return com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        // OfflineObjectIDS
        if (clazz.equals(OfflineObjectIDS.class)) {
            // The nine classes imported from OfflineSettingsFile are tested one after another,
            // from AllDreamsSettings in sixth place to TrailsObjectsIdListOffline in fourteenth.
            // Resolving any of them therefore costs between six and fourteen comparisons.
            return com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.createColumnInfo(schemaInfo);
        }
        // WantToDoOfflineObjectIDS
        if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            // Matching compares Class objects, not names, so WantToDoOfflineObjectIDS and
            // OfflineObjectIDS never collide even though one name contains the other.
            return com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.createColumnInfo(schemaInfo);
        }
        // OfflineImageObject
        if (clazz.equals(OfflineImageObject.class)) {
            return com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // OfflineStatusObject
        if (clazz.equals(OfflineStatusObject.class)) {
            // OfflineStatusObject is the tenth test, so any class reaching this point has already
            // failed nine comparisons.
            return com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // NewsListIDSEntity
        if (clazz.equals(NewsListIDSEntity.class)) {
            return com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // CategoryOfflineObjectIDS
        if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            // CategoryOfflineObjectIDS and CategoryRealmModel, the final branch, are separate
            // classes in different packages, each with its own proxy, and neither branch matches
            // the other.
            return com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.createColumnInfo(schemaInfo);
        }
        // CompleteOfflineObjectIDS
        if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            return com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.createColumnInfo(schemaInfo);
        }
        // TrailsObjectsIdListOffline
        if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            return com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.createColumnInfo(schemaInfo);
        }
        // ThingsToDo
        if (clazz.equals(ThingsToDo.class)) {
            // TrailsObjectsIdListOffline was the last OfflineSettingsFile class. ThingsToDo is in
            // the top-level entities package, so its proxy name has no extra segment after
            // entities_.
            return com_melrorel_entities_ThingsToDoRealmProxy.createColumnInfo(schemaInfo);
        }
        // SeasonalHoursRealmObject
        if (clazz.equals(SeasonalHoursRealmObject.class)) {
            // SeasonalHoursRealmObject sits in the top-level entities package even though its name
            // ends in RealmObject, so its proxy carries no realm_ segment. The segment follows the
            // package, not the class name.
            return com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // HomeEntity
        if (clazz.equals(HomeEntity.class)) {
            return com_melrorel_entities_HomeEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // YelpEntity
        if (clazz.equals(YelpEntity.class)) {
            return com_melrorel_entities_YelpEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamSection
        if (clazz.equals(DreamSection.class)) {
            return com_melrorel_entities_DreamSectionRealmProxy.createColumnInfo(schemaInfo);
        }
        // PromoContentEntity
        if (clazz.equals(PromoContentEntity.class)) {
            return com_melrorel_entities_PromoContentEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // ResourceEntity
        if (clazz.equals(ResourceEntity.class)) {
            // ResourceEntity and ResourceRealmObject, tested three branches later, are different
            // classes with different proxies. Passing one where the other is meant yields the
            // other's column layout.
            return com_melrorel_entities_ResourceEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // TBAppsCategoryEntity
        if (clazz.equals(TBAppsCategoryEntity.class)) {
            return com_melrorel_entities_TBAppsCategoryEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // TBAppEntity
        if (clazz.equals(TBAppEntity.class)) {
            // TBAppsCategoryEntity, TBAppEntity and TBSubAppEntity each need their own branch,
            // because a shared prefix counts for nothing in an identity comparison.
            return com_melrorel_entities_TBAppEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // ResourceRealmObject
        if (clazz.equals(ResourceRealmObject.class)) {
            // Classes from the realm_online package keep that segment in their proxy names.
            // ResourceRealmObject therefore uses
            // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy rather than a
            // name under realm alone.
            return com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // HourRealmObject
        if (clazz.equals(HourRealmObject.class)) {
            return com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // ImageRealmObject
        if (clazz.equals(ImageRealmObject.class)) {
            // ImageRealmObject, ImageByte, ImageEntity and ImagesRealmModel are four separate
            // model classes spread across three packages, and each branch matches only its own
            // class.
            return com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // AudioByte
        if (clazz.equals(AudioByte.class)) {
            return com_melrorel_entities_realm_online_AudioByteRealmProxy.createColumnInfo(schemaInfo);
        }
        // CoordinateExtraRealmModel
        if (clazz.equals(CoordinateExtraRealmModel.class)) {
            // CoordinateExtraRealmModel belongs to realm_online, so its proxy takes that segment,
            // not the realm_ segment that other names ending in RealmModel receive further down.
            return com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // ImageByte
        if (clazz.equals(ImageByte.class)) {
            return com_melrorel_entities_realm_online_ImageByteRealmProxy.createColumnInfo(schemaInfo);
        }
        // DayOfWeekRealmObject
        if (clazz.equals(DayOfWeekRealmObject.class)) {
            // DayOfWeekRealmObject is the last realm_online class in the chain. The next branches
            // go back to proxies in the top-level entities package.
            return com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // HighlightedDream
        if (clazz.equals(HighlightedDream.class)) {
            return com_melrorel_entities_HighlightedDreamRealmProxy.createColumnInfo(schemaInfo);
        }
        // UserEntity
        if (clazz.equals(UserEntity.class)) {
            return com_melrorel_entities_UserEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // BeaconTHEntity
        if (clazz.equals(BeaconTHEntity.class)) {
            return com_melrorel_entities_BeaconTHEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // HelpfullInfoItem
        if (clazz.equals(HelpfullInfoItem.class)) {
            // HelpfullInfoItem, HelpFullInfoCategoryEntity and HelpfulInfoRealmModel are spelled
            // differently and are three distinct classes. Each proxy name copies its class name
            // letter for letter, including case.
            return com_melrorel_entities_HelpfullInfoItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // TBSubAppEntity
        if (clazz.equals(TBSubAppEntity.class)) {
            return com_melrorel_entities_TBSubAppEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // MapGroup
        if (clazz.equals(MapGroup.class)) {
            return com_melrorel_entities_MapGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        // ImageEntity
        if (clazz.equals(ImageEntity.class)) {
            return com_melrorel_entities_ImageEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // PinsForDrawMap
        if (clazz.equals(PinsForDrawMap.class)) {
            return com_melrorel_entities_PinsForDrawMapRealmProxy.createColumnInfo(schemaInfo);
        }
        // OfflineSettingsRealmModel
        if (clazz.equals(OfflineSettingsRealmModel.class)) {
            // OfflineSettingsRealmModel lives in the top-level entities package, not in
            // OfflineSettingsFile, so its proxy has no OfflineSettingsFile segment despite the
            // similar name.
            return com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // HeatWarningForecastLocation
        if (clazz.equals(HeatWarningForecastLocation.class)) {
            return com_melrorel_entities_HeatWarningForecastLocationRealmProxy.createColumnInfo(schemaInfo);
        }
        // NewTrailRealmModel
        if (clazz.equals(NewTrailRealmModel.class)) {
            // NewTrailRealmModel and FavoriteTrailRealmModel end in RealmModel but come from the
            // top-level entities package, so their proxies are named directly under
            // com_melrorel_entities_.
            return com_melrorel_entities_NewTrailRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanionItems
        if (clazz.equals(CompanionItems.class)) {
            return com_melrorel_entities_CompanionItemsRealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanionDetailRealm
        if (clazz.equals(CompanionDetailRealm.class)) {
            // RealmProxy is appended even when the class name already ends in Realm. That is why
            // CompanionDetailRealm maps to com_melrorel_entities_CompanionDetailRealmRealmProxy,
            // with the word doubled.
            return com_melrorel_entities_CompanionDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // CountDownEntity
        if (clazz.equals(CountDownEntity.class)) {
            return com_melrorel_entities_CountDownEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // WorldCountryEntity
        if (clazz.equals(WorldCountryEntity.class)) {
            return com_melrorel_entities_WorldCountryEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // NavigationMenuItemEntity
        if (clazz.equals(NavigationMenuItemEntity.class)) {
            return com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // FavoriteTrailRealmModel
        if (clazz.equals(FavoriteTrailRealmModel.class)) {
            return com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // HomeSaveConfigEntity
        if (clazz.equals(HomeSaveConfigEntity.class)) {
            return com_melrorel_entities_HomeSaveConfigEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // TagEntity
        if (clazz.equals(TagEntity.class)) {
            return com_melrorel_entities_TagEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // EmergencyMessageEntity
        if (clazz.equals(EmergencyMessageEntity.class)) {
            return com_melrorel_entities_EmergencyMessageEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // SettingsForRealm
        if (clazz.equals(SettingsForRealm.class)) {
            return com_melrorel_entities_SettingsForRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // NavigationItemsEntity
        if (clazz.equals(NavigationItemsEntity.class)) {
            return com_melrorel_entities_NavigationItemsEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // TrailsPathStart
        if (clazz.equals(TrailsPathStart.class)) {
            return com_melrorel_entities_TrailsPathStartRealmProxy.createColumnInfo(schemaInfo);
        }
        // FacilitityAttribute
        if (clazz.equals(FacilitityAttribute.class)) {
            // FacilitityAttribute and FacilityRealmModelNew, in the realm package, are unrelated
            // as far as matching goes, and each is found only by its own branch.
            return com_melrorel_entities_FacilitityAttributeRealmProxy.createColumnInfo(schemaInfo);
        }
        // MapDrawingsEntity
        if (clazz.equals(MapDrawingsEntity.class)) {
            return com_melrorel_entities_MapDrawingsEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // MapOverlayPoint
        if (clazz.equals(MapOverlayPoint.class)) {
            return com_melrorel_entities_MapOverlayPointRealmProxy.createColumnInfo(schemaInfo);
        }
        // SocialFeedsEntity
        if (clazz.equals(SocialFeedsEntity.class)) {
            return com_melrorel_entities_SocialFeedsEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamEntity
        if (clazz.equals(DreamEntity.class)) {
            // Trace: DreamEntity is the fifty-eighth test, so a call for it matches only after
            // fifty-seven failed comparisons.
            return com_melrorel_entities_DreamEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // NewHomeEntity
        if (clazz.equals(NewHomeEntity.class)) {
            return com_melrorel_entities_NewHomeEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamSectionSetting
        if (clazz.equals(DreamSectionSetting.class)) {
            return com_melrorel_entities_DreamSectionSettingRealmProxy.createColumnInfo(schemaInfo);
        }
        // TicketEntity
        if (clazz.equals(TicketEntity.class)) {
            return com_melrorel_entities_TicketEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // HomeBottomItem
        if (clazz.equals(HomeBottomItem.class)) {
            // HomeBottomItem is the last class from the top-level entities package. Every later
            // branch uses a class from realm or realm.colors.
            return com_melrorel_entities_HomeBottomItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // PinsPositionDigitalMap
        if (clazz.equals(PinsPositionDigitalMap.class)) {
            // From here on, classes in the realm subpackage get a realm_ segment in their proxy
            // names. PinsPositionDigitalMap, for example, uses
            // com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.
            return com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createColumnInfo(schemaInfo);
        }
        // EventRealmModel
        if (clazz.equals(EventRealmModel.class)) {
            // EventRealmModel and EventColors, which sits in realm.colors, are separate classes
            // with separate proxies, so event data and event colours resolve to different column
            // layouts.
            return com_melrorel_entities_realm_EventRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // ImagesRealmModel
        if (clazz.equals(ImagesRealmModel.class)) {
            return com_melrorel_entities_realm_ImagesRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // AppRegionRealmModel
        if (clazz.equals(AppRegionRealmModel.class)) {
            return com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // NewsRealmModel
        if (clazz.equals(NewsRealmModel.class)) {
            // NewsRealmModel, NewsListIDSEntity from OfflineSettingsFile and NewsColors from
            // realm.colors are three news-named classes in three packages, each resolved by its
            // own branch.
            return com_melrorel_entities_realm_NewsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // FaqItemRealmModel
        if (clazz.equals(FaqItemRealmModel.class)) {
            return com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // StateRealmModel
        if (clazz.equals(StateRealmModel.class)) {
            return com_melrorel_entities_realm_StateRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // LocationRealmModel
        if (clazz.equals(LocationRealmModel.class)) {
            return com_melrorel_entities_realm_LocationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // HotelsLocationRealmObject
        if (clazz.equals(HotelsLocationRealmObject.class)) {
            return com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // InformationRealmModel
        if (clazz.equals(InformationRealmModel.class)) {
            return com_melrorel_entities_realm_InformationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // AdvantageRealmModel
        if (clazz.equals(AdvantageRealmModel.class)) {
            return com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // BlogRealmModel
        if (clazz.equals(BlogRealmModel.class)) {
            return com_melrorel_entities_realm_BlogRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamDetailedFieldsRealmModel
        if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            return com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // PathRealmModel
        if (clazz.equals(PathRealmModel.class)) {
            return com_melrorel_entities_realm_PathRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // FacilityRealmModelNew
        if (clazz.equals(FacilityRealmModelNew.class)) {
            // The proxy keeps the New suffix after RealmModel, giving
            // com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy: the class name appears
            // unchanged, followed by RealmProxy.
            return com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createColumnInfo(schemaInfo);
        }
        // ContinentRealmModel
        if (clazz.equals(ContinentRealmModel.class)) {
            return com_melrorel_entities_realm_ContinentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // PinRealmModel
        if (clazz.equals(PinRealmModel.class)) {
            return com_melrorel_entities_realm_PinRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // ArticleRealmModel
        if (clazz.equals(ArticleRealmModel.class)) {
            return com_melrorel_entities_realm_ArticleRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // PhotoRealmModel
        if (clazz.equals(PhotoRealmModel.class)) {
            return com_melrorel_entities_realm_PhotoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // VuforiaTargetsRealmModel
        if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            return com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamPackageRealmModel
        if (clazz.equals(DreamPackageRealmModel.class)) {
            return com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamForDrawMap
        if (clazz.equals(DreamForDrawMap.class)) {
            // DreamForDrawMap comes from the realm package, while LocationForDrawMap and
            // PinsForDrawMap come from the top-level package, so only this one of the three
            // carries the realm_ segment.
            return com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createColumnInfo(schemaInfo);
        }
        // ThirdPartApp
        if (clazz.equals(ThirdPartApp.class)) {
            return com_melrorel_entities_realm_ThirdPartAppRealmProxy.createColumnInfo(schemaInfo);
        }
        // PointRealmModel
        if (clazz.equals(PointRealmModel.class)) {
            return com_melrorel_entities_realm_PointRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // FaqRealmModel
        if (clazz.equals(FaqRealmModel.class)) {
            return com_melrorel_entities_realm_FaqRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // FoodAndDrinksLocationRealmObject
        if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            return com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // HelpfulInfoRealmModel
        if (clazz.equals(HelpfulInfoRealmModel.class)) {
            return com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // ArRealmObject
        if (clazz.equals(ArRealmObject.class)) {
            return com_melrorel_entities_realm_ArRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // WeatherRealmModel
        if (clazz.equals(WeatherRealmModel.class)) {
            return com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // LocationIconRealmModel
        if (clazz.equals(LocationIconRealmModel.class)) {
            return com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // EventColors
        if (clazz.equals(EventColors.class)) {
            // The colors subpackage adds one more segment, so EventColors maps to
            // com_melrorel_entities_realm_colors_EventColorsRealmProxy.
            return com_melrorel_entities_realm_colors_EventColorsRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamColors
        if (clazz.equals(DreamColors.class)) {
            return com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createColumnInfo(schemaInfo);
        }
        // NewsColors
        if (clazz.equals(NewsColors.class)) {
            return com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createColumnInfo(schemaInfo);
        }
        // AttachmentRealmObject
        if (clazz.equals(AttachmentRealmObject.class)) {
            // After the three colors classes, AttachmentRealmObject goes back to the plain realm_
            // prefix, because the segment depends on each class's package and not on its place in
            // the chain.
            return com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // VideoRealmModel
        if (clazz.equals(VideoRealmModel.class)) {
            return com_melrorel_entities_realm_VideoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // CountryRealmModel
        if (clazz.equals(CountryRealmModel.class)) {
            // CountryRealmModel, WorldCountryEntity and DreamListForCountry are distinct classes,
            // and only CountryRealmModel.class reaches this return.
            return com_melrorel_entities_realm_CountryRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamIconRealmModel
        if (clazz.equals(DreamIconRealmModel.class)) {
            return com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // TipRealmModel
        if (clazz.equals(TipRealmModel.class)) {
            return com_melrorel_entities_realm_TipRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmStrObject
        if (clazz.equals(RealmStrObject.class)) {
            // The proxy joins the realm_ package segment with a class name that itself begins with
            // Realm, giving com_melrorel_entities_realm_RealmStrObjectRealmProxy. RealmIntObject
            // below follows the same pattern.
            return com_melrorel_entities_realm_RealmStrObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmDreamArrayIDS
        if (clazz.equals(RealmDreamArrayIDS.class)) {
            return com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.createColumnInfo(schemaInfo);
        }
        // MostPopularSettingsEntity
        if (clazz.equals(MostPopularSettingsEntity.class)) {
            return com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmIntObject
        if (clazz.equals(RealmIntObject.class)) {
            return com_melrorel_entities_realm_RealmIntObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // ActivitiesRealmModel
        if (clazz.equals(ActivitiesRealmModel.class)) {
            return com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // PhotoOrVideoRealmModel
        if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            return com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // AlcoholRealmModel
        if (clazz.equals(AlcoholRealmModel.class)) {
            return com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // DreamListForCountry
        if (clazz.equals(DreamListForCountry.class)) {
            return com_melrorel_entities_realm_DreamListForCountryRealmProxy.createColumnInfo(schemaInfo);
        }
        // ItemsOrderRealmModel
        if (clazz.equals(ItemsOrderRealmModel.class)) {
            return com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // CategoryRealmModel
        if (clazz.equals(CategoryRealmModel.class)) {
            // CategoryRealmModel is the last test, so a call for it fails every earlier comparison
            // before matching. It is the slowest case among the classes present.
            return com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the listed classes, for example a proxy subclass
        // or a model this module does not list. The base class builds the exception and it is
        // thrown here, so this method ends with either a proxy's ColumnInfo or an exception, never
        // a value of its own.
        throw getMissingProxyClassException(clazz);
    }

}
