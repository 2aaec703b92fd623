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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Mediator for the default Realm module; maps each model class to the
 * expected object schema info of its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a fresh map on every call, so callers can change the result without affecting later
     * calls. Each key is a model class and each value is the schema its proxy expects for that
     * class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 110 passed here equals the number of put calls below, one per model class. HashMap
        // rounds this capacity up to 128, which with the default 0.75 load factor gives a resize
        // threshold of 96. The 110 entries therefore pass that threshold and cause one resize to
        // 256. If you add or remove a model class, update this count so it stays equal to the
        // number of entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(110);
        // Keys are Class objects, so each model class must appear exactly once. A second put for
        // the same class would silently replace the first entry's schema, and the map would hold
        // fewer entries than the capacity suggests. The order of the puts has no effect, because
        // HashMap does not keep insertion order.
        map.put(HelpFullInfoCategoryEntity.class, com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationForDrawMap.class, com_melrorel_entities_LocationForDrawMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapEntity.class, com_melrorel_entities_MapEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WhatsNewPopupEntity.class, com_melrorel_entities_WhatsNewPopupEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BrandingCompanion.class, com_melrorel_entities_BrandingCompanionRealmProxy.getExpectedObjectSchemaInfo());
        // For nested classes of OfflineSettingsFile, the proxy name joins the outer and inner
        // class names with an underscore. Keep that form when adding another nested model, or the
        // referenced proxy class will not resolve.
        map.put(AllDreamsSettings.class, com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WantToDoOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineImageObject.class, com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineStatusObject.class, com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsListIDSEntity.class, com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CategoryOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompleteOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailsObjectsIdListOffline.class, com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThingsToDo.class, com_melrorel_entities_ThingsToDoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeasonalHoursRealmObject.class, com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeEntity.class, com_melrorel_entities_HomeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(YelpEntity.class, com_melrorel_entities_YelpEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamSection.class, com_melrorel_entities_DreamSectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PromoContentEntity.class, com_melrorel_entities_PromoContentEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourceEntity.class, com_melrorel_entities_ResourceEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TBAppsCategoryEntity.class, com_melrorel_entities_TBAppsCategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TBAppEntity.class, com_melrorel_entities_TBAppEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Classes from the realm_online package follow the same naming rule. The dots in the fully
        // qualified name become underscores, and "RealmProxy" is appended to the end. This makes
        // each key's proxy predictable from its import.
        map.put(ResourceRealmObject.class, com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HourRealmObject.class, com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ImageRealmObject.class, com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AudioByte.class, com_melrorel_entities_realm_online_AudioByteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CoordinateExtraRealmModel.class, com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ImageByte.class, com_melrorel_entities_realm_online_ImageByteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DayOfWeekRealmObject.class, com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HighlightedDream.class, com_melrorel_entities_HighlightedDreamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserEntity.class, com_melrorel_entities_UserEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BeaconTHEntity.class, com_melrorel_entities_BeaconTHEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HelpfullInfoItem.class, com_melrorel_entities_HelpfullInfoItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TBSubAppEntity.class, com_melrorel_entities_TBSubAppEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapGroup.class, com_melrorel_entities_MapGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ImageEntity.class, com_melrorel_entities_ImageEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PinsForDrawMap.class, com_melrorel_entities_PinsForDrawMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineSettingsRealmModel.class, com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HeatWarningForecastLocation.class, com_melrorel_entities_HeatWarningForecastLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewTrailRealmModel.class, com_melrorel_entities_NewTrailRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanionItems.class, com_melrorel_entities_CompanionItemsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanionDetailRealm.class, com_melrorel_entities_CompanionDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountDownEntity.class, com_melrorel_entities_CountDownEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WorldCountryEntity.class, com_melrorel_entities_WorldCountryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NavigationMenuItemEntity.class, com_melrorel_entities_NavigationMenuItemEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteTrailRealmModel.class, com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeSaveConfigEntity.class, com_melrorel_entities_HomeSaveConfigEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TagEntity.class, com_melrorel_entities_TagEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EmergencyMessageEntity.class, com_melrorel_entities_EmergencyMessageEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SettingsForRealm.class, com_melrorel_entities_SettingsForRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NavigationItemsEntity.class, com_melrorel_entities_NavigationItemsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailsPathStart.class, com_melrorel_entities_TrailsPathStartRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FacilitityAttribute.class, com_melrorel_entities_FacilitityAttributeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapDrawingsEntity.class, com_melrorel_entities_MapDrawingsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapOverlayPoint.class, com_melrorel_entities_MapOverlayPointRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SocialFeedsEntity.class, com_melrorel_entities_SocialFeedsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamEntity.class, com_melrorel_entities_DreamEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewHomeEntity.class, com_melrorel_entities_NewHomeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamSectionSetting.class, com_melrorel_entities_DreamSectionSettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TicketEntity.class, com_melrorel_entities_TicketEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeBottomItem.class, com_melrorel_entities_HomeBottomItemRealmProxy.getExpectedObjectSchemaInfo());
        // Classes from the realm package start here. Their proxy names contain "entities_realm_",
        // which keeps them distinct from classes of the same package depth under entities.
        map.put(PinsPositionDigitalMap.class, com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventRealmModel.class, com_melrorel_entities_realm_EventRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ImagesRealmModel.class, com_melrorel_entities_realm_ImagesRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppRegionRealmModel.class, com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsRealmModel.class, com_melrorel_entities_realm_NewsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FaqItemRealmModel.class, com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StateRealmModel.class, com_melrorel_entities_realm_StateRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationRealmModel.class, com_melrorel_entities_realm_LocationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HotelsLocationRealmObject.class, com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InformationRealmModel.class, com_melrorel_entities_realm_InformationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AdvantageRealmModel.class, com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BlogRealmModel.class, com_melrorel_entities_realm_BlogRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamDetailedFieldsRealmModel.class, com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PathRealmModel.class, com_melrorel_entities_realm_PathRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FacilityRealmModelNew.class, com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContinentRealmModel.class, com_melrorel_entities_realm_ContinentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PinRealmModel.class, com_melrorel_entities_realm_PinRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ArticleRealmModel.class, com_melrorel_entities_realm_ArticleRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhotoRealmModel.class, com_melrorel_entities_realm_PhotoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VuforiaTargetsRealmModel.class, com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamPackageRealmModel.class, com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamForDrawMap.class, com_melrorel_entities_realm_DreamForDrawMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThirdPartApp.class, com_melrorel_entities_realm_ThirdPartAppRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PointRealmModel.class, com_melrorel_entities_realm_PointRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FaqRealmModel.class, com_melrorel_entities_realm_FaqRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FoodAndDrinksLocationRealmObject.class, com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HelpfulInfoRealmModel.class, com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ArRealmObject.class, com_melrorel_entities_realm_ArRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeatherRealmModel.class, com_melrorel_entities_realm_WeatherRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationIconRealmModel.class, com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The three colour classes come from the realm.colors subpackage, so their proxy names
        // carry "realm_colors_". If a key is paired with the wrong proxy, that key's class gets
        // another class's schema.
        map.put(EventColors.class, com_melrorel_entities_realm_colors_EventColorsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamColors.class, com_melrorel_entities_realm_colors_DreamColorsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsColors.class, com_melrorel_entities_realm_colors_NewsColorsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentRealmObject.class, com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoRealmModel.class, com_melrorel_entities_realm_VideoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountryRealmModel.class, com_melrorel_entities_realm_CountryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamIconRealmModel.class, com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TipRealmModel.class, com_melrorel_entities_realm_TipRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStrObject.class, com_melrorel_entities_realm_RealmStrObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDreamArrayIDS.class, com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MostPopularSettingsEntity.class, com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmIntObject.class, com_melrorel_entities_realm_RealmIntObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ActivitiesRealmModel.class, com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhotoOrVideoRealmModel.class, com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AlcoholRealmModel.class, com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamListForCountry.class, com_melrorel_entities_realm_DreamListForCountryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ItemsOrderRealmModel.class, com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CategoryRealmModel.class, com_melrorel_entities_realm_CategoryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as built, with exactly one entry for each model class listed above
        // and no other entries.
        return map;
    }

}
