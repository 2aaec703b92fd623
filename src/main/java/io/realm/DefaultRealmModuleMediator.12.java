package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator for the default Realm module. It maps each model class to its generated proxy so that
 * code working with a Class object can reach the static, per-class proxy methods. The set of
 * classes named in the branches is the set this mediator can build from JSON, so it has to stay in
 * step with the imported model list.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any branch so an argument that the base mediator rejects never reaches a
        // proxy call. What it rejects is decided in RealmProxyMediator, not in this file.
        checkClass(clazz);

        // Each branch matches one exact Class object with equals(), so at most one branch can fire
        // for a given clazz. The order of the branches therefore does not change the result; it
        // only sets how many comparisons a class near the end pays, since the chain is a linear
        // scan of about a hundred tests.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // The proxy's own createUsingJsonStream returns the concrete model type, while this
            // method promises the caller's type parameter E. Class.cast bridges the two with a
            // checked cast. It cannot fail here because clazz was just shown equal to the model
            // class, but it would throw ClassCastException if a branch were ever wired to the
            // wrong proxy.
            return clazz.cast(com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationForDrawMap.class)) {
            return clazz.cast(com_melrorel_entities_LocationForDrawMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapEntity.class)) {
            return clazz.cast(com_melrorel_entities_MapEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return clazz.cast(com_melrorel_entities_WhatsNewPopupEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BrandingCompanion.class)) {
            return clazz.cast(com_melrorel_entities_BrandingCompanionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // Classes nested in OfflineSettingsFile keep that outer name as an extra
            // underscore-separated segment in their proxy name. A proxy for a nested model cannot
            // be found by its simple name alone.
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineObjectIDS.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineImageObject.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineStatusObject.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsListIDSEntity.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThingsToDo.class)) {
            return clazz.cast(com_melrorel_entities_ThingsToDoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeEntity.class)) {
            return clazz.cast(com_melrorel_entities_HomeEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YelpEntity.class)) {
            return clazz.cast(com_melrorel_entities_YelpEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamSection.class)) {
            return clazz.cast(com_melrorel_entities_DreamSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PromoContentEntity.class)) {
            return clazz.cast(com_melrorel_entities_PromoContentEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResourceEntity.class)) {
            return clazz.cast(com_melrorel_entities_ResourceEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TBAppsCategoryEntity.class)) {
            return clazz.cast(com_melrorel_entities_TBAppsCategoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TBAppEntity.class)) {
            return clazz.cast(com_melrorel_entities_TBAppEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResourceRealmObject.class)) {
            // The realm_online models use proxies whose names are built from their full package
            // path, the same as every other branch. Moving a model to another package changes the
            // proxy class it needs, and the branch here has to follow.
            return clazz.cast(com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HourRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImageRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AudioByte.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_AudioByteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImageByte.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_ImageByteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DayOfWeekRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HighlightedDream.class)) {
            return clazz.cast(com_melrorel_entities_HighlightedDreamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserEntity.class)) {
            return clazz.cast(com_melrorel_entities_UserEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeaconTHEntity.class)) {
            return clazz.cast(com_melrorel_entities_BeaconTHEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HelpfullInfoItem.class)) {
            return clazz.cast(com_melrorel_entities_HelpfullInfoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TBSubAppEntity.class)) {
            return clazz.cast(com_melrorel_entities_TBSubAppEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapGroup.class)) {
            return clazz.cast(com_melrorel_entities_MapGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImageEntity.class)) {
            return clazz.cast(com_melrorel_entities_ImageEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinsForDrawMap.class)) {
            return clazz.cast(com_melrorel_entities_PinsForDrawMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeatWarningForecastLocation.class)) {
            return clazz.cast(com_melrorel_entities_HeatWarningForecastLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewTrailRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_NewTrailRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanionItems.class)) {
            return clazz.cast(com_melrorel_entities_CompanionItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanionDetailRealm.class)) {
            return clazz.cast(com_melrorel_entities_CompanionDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountDownEntity.class)) {
            return clazz.cast(com_melrorel_entities_CountDownEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorldCountryEntity.class)) {
            return clazz.cast(com_melrorel_entities_WorldCountryEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NavigationMenuItemEntity.class)) {
            return clazz.cast(com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeSaveConfigEntity.class)) {
            return clazz.cast(com_melrorel_entities_HomeSaveConfigEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagEntity.class)) {
            return clazz.cast(com_melrorel_entities_TagEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EmergencyMessageEntity.class)) {
            return clazz.cast(com_melrorel_entities_EmergencyMessageEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingsForRealm.class)) {
            return clazz.cast(com_melrorel_entities_SettingsForRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NavigationItemsEntity.class)) {
            return clazz.cast(com_melrorel_entities_NavigationItemsEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailsPathStart.class)) {
            return clazz.cast(com_melrorel_entities_TrailsPathStartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacilitityAttribute.class)) {
            return clazz.cast(com_melrorel_entities_FacilitityAttributeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapDrawingsEntity.class)) {
            return clazz.cast(com_melrorel_entities_MapDrawingsEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapOverlayPoint.class)) {
            return clazz.cast(com_melrorel_entities_MapOverlayPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SocialFeedsEntity.class)) {
            return clazz.cast(com_melrorel_entities_SocialFeedsEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamEntity.class)) {
            return clazz.cast(com_melrorel_entities_DreamEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewHomeEntity.class)) {
            return clazz.cast(com_melrorel_entities_NewHomeEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamSectionSetting.class)) {
            return clazz.cast(com_melrorel_entities_DreamSectionSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TicketEntity.class)) {
            return clazz.cast(com_melrorel_entities_TicketEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeBottomItem.class)) {
            return clazz.cast(com_melrorel_entities_HomeBottomItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinsPositionDigitalMap.class)) {
            return clazz.cast(com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_EventRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImagesRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_ImagesRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppRegionRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_NewsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FaqItemRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StateRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_StateRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_LocationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HotelsLocationRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InformationRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_InformationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdvantageRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BlogRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_BlogRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PathRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_PathRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacilityRealmModelNew.class)) {
            return clazz.cast(com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContinentRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_ContinentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_PinRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticleRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_ArticleRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PhotoRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_PhotoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamPackageRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamForDrawMap.class)) {
            return clazz.cast(com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThirdPartApp.class)) {
            return clazz.cast(com_melrorel_entities_realm_ThirdPartAppRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PointRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_PointRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FaqRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_FaqRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_ArRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeatherRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationIconRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventColors.class)) {
            return clazz.cast(com_melrorel_entities_realm_colors_EventColorsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamColors.class)) {
            return clazz.cast(com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsColors.class)) {
            return clazz.cast(com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentRealmObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VideoRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_VideoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountryRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_CountryRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamIconRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_TipRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStrObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDreamArrayIDS.class)) {
            return clazz.cast(com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MostPopularSettingsEntity.class)) {
            return clazz.cast(com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmIntObject.class)) {
            return clazz.cast(com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivitiesRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AlcoholRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DreamListForCountry.class)) {
            return clazz.cast(com_melrorel_entities_realm_DreamListForCountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemsOrderRealmModel.class)) {
            return clazz.cast(com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryRealmModel.class)) {
            // Last recognised class. Any new model branch belongs above the final else, or its
            // class falls through to the exception.
            return clazz.cast(com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class with no branch above, including a subclass of a listed model,
            // because the tests use equals() and not isAssignableFrom(). A model class added to
            // the module without a matching branch here fails at run time, not at compile time.
            // getMissingProxyClassException only builds the exception, so the throw is what ends
            // the call.
            throw getMissingProxyClassException(clazz);
        }
    }

}
