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
import io.realm.internal.RealmProxyMediator;

/**
 * Maps each Realm model class in this module to its plain class name. Every model class that is
 * stored must have its own branch here. A class that is left out makes getSimpleClassNameImpl
 * throw, so that class cannot be used in this schema.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the simple name for a model class. Because the value is a string literal, it does
     * not change if the Java class is renamed. Renaming a model class therefore means editing both
     * the equals test and its literal.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs checkClass from RealmProxyMediator before any comparison, so its checks on the
        // argument come first. The equals chain then runs only on a class that has passed them.
        checkClass(clazz);

        // Matching is by exact Class identity through equals. Two model classes from different
        // packages that share a simple name would get the same string here, so each returned name
        // must stay unique across all the imported packages.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // The returned string is the plain class name with no package. For example,
            // HelpFullInfoCategoryEntity from com.melrorel.entities maps to
            // "HelpFullInfoCategoryEntity".
            return "HelpFullInfoCategoryEntity";
        } else if (clazz.equals(LocationForDrawMap.class)) {
            return "LocationForDrawMap";
        } else if (clazz.equals(MapEntity.class)) {
            return "MapEntity";
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return "WhatsNewPopupEntity";
        } else if (clazz.equals(BrandingCompanion.class)) {
            return "BrandingCompanion";
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // The nested OfflineSettingsFile classes map to their own simple names with no
            // outer-class prefix. AllDreamsSettings becomes "AllDreamsSettings", not
            // "OfflineSettingsFile.AllDreamsSettings".
            return "AllDreamsSettings";
        } else if (clazz.equals(OfflineObjectIDS.class)) {
            return "OfflineObjectIDS";
        } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            return "WantToDoOfflineObjectIDS";
        } else if (clazz.equals(OfflineImageObject.class)) {
            return "OfflineImageObject";
        } else if (clazz.equals(OfflineStatusObject.class)) {
            return "OfflineStatusObject";
        } else if (clazz.equals(NewsListIDSEntity.class)) {
            return "NewsListIDSEntity";
        } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            return "CategoryOfflineObjectIDS";
        } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            return "CompleteOfflineObjectIDS";
        } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            return "TrailsObjectsIdListOffline";
        } else if (clazz.equals(ThingsToDo.class)) {
            return "ThingsToDo";
        } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
            return "SeasonalHoursRealmObject";
        } else if (clazz.equals(HomeEntity.class)) {
            return "HomeEntity";
        } else if (clazz.equals(YelpEntity.class)) {
            return "YelpEntity";
        } else if (clazz.equals(DreamSection.class)) {
            return "DreamSection";
        } else if (clazz.equals(PromoContentEntity.class)) {
            return "PromoContentEntity";
        } else if (clazz.equals(ResourceEntity.class)) {
            return "ResourceEntity";
        } else if (clazz.equals(TBAppsCategoryEntity.class)) {
            return "TBAppsCategoryEntity";
        } else if (clazz.equals(TBAppEntity.class)) {
            return "TBAppEntity";
        } else if (clazz.equals(ResourceRealmObject.class)) {
            return "ResourceRealmObject";
        } else if (clazz.equals(HourRealmObject.class)) {
            return "HourRealmObject";
        } else if (clazz.equals(ImageRealmObject.class)) {
            return "ImageRealmObject";
        } else if (clazz.equals(AudioByte.class)) {
            return "AudioByte";
        } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
            return "CoordinateExtraRealmModel";
        } else if (clazz.equals(ImageByte.class)) {
            return "ImageByte";
        } else if (clazz.equals(DayOfWeekRealmObject.class)) {
            return "DayOfWeekRealmObject";
        } else if (clazz.equals(HighlightedDream.class)) {
            return "HighlightedDream";
        } else if (clazz.equals(UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(BeaconTHEntity.class)) {
            return "BeaconTHEntity";
        } else if (clazz.equals(HelpfullInfoItem.class)) {
            return "HelpfullInfoItem";
        } else if (clazz.equals(TBSubAppEntity.class)) {
            return "TBSubAppEntity";
        } else if (clazz.equals(MapGroup.class)) {
            return "MapGroup";
        } else if (clazz.equals(ImageEntity.class)) {
            return "ImageEntity";
        } else if (clazz.equals(PinsForDrawMap.class)) {
            return "PinsForDrawMap";
        } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
            return "OfflineSettingsRealmModel";
        } else if (clazz.equals(HeatWarningForecastLocation.class)) {
            return "HeatWarningForecastLocation";
        } else if (clazz.equals(NewTrailRealmModel.class)) {
            return "NewTrailRealmModel";
        } else if (clazz.equals(CompanionItems.class)) {
            return "CompanionItems";
        } else if (clazz.equals(CompanionDetailRealm.class)) {
            return "CompanionDetailRealm";
        } else if (clazz.equals(CountDownEntity.class)) {
            return "CountDownEntity";
        } else if (clazz.equals(WorldCountryEntity.class)) {
            return "WorldCountryEntity";
        } else if (clazz.equals(NavigationMenuItemEntity.class)) {
            return "NavigationMenuItemEntity";
        } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
            return "FavoriteTrailRealmModel";
        } else if (clazz.equals(HomeSaveConfigEntity.class)) {
            return "HomeSaveConfigEntity";
        } else if (clazz.equals(TagEntity.class)) {
            return "TagEntity";
        } else if (clazz.equals(EmergencyMessageEntity.class)) {
            return "EmergencyMessageEntity";
        } else if (clazz.equals(SettingsForRealm.class)) {
            return "SettingsForRealm";
        } else if (clazz.equals(NavigationItemsEntity.class)) {
            return "NavigationItemsEntity";
        } else if (clazz.equals(TrailsPathStart.class)) {
            return "TrailsPathStart";
        } else if (clazz.equals(FacilitityAttribute.class)) {
            // The misspelling is part of the name: the literal "FacilitityAttribute" matches the
            // class name exactly. Correcting only one of the two would break the match.
            return "FacilitityAttribute";
        } else if (clazz.equals(MapDrawingsEntity.class)) {
            return "MapDrawingsEntity";
        } else if (clazz.equals(MapOverlayPoint.class)) {
            return "MapOverlayPoint";
        } else if (clazz.equals(SocialFeedsEntity.class)) {
            return "SocialFeedsEntity";
        } else if (clazz.equals(DreamEntity.class)) {
            return "DreamEntity";
        } else if (clazz.equals(NewHomeEntity.class)) {
            return "NewHomeEntity";
        } else if (clazz.equals(DreamSectionSetting.class)) {
            return "DreamSectionSetting";
        } else if (clazz.equals(TicketEntity.class)) {
            return "TicketEntity";
        } else if (clazz.equals(HomeBottomItem.class)) {
            return "HomeBottomItem";
        } else if (clazz.equals(PinsPositionDigitalMap.class)) {
            return "PinsPositionDigitalMap";
        } else if (clazz.equals(EventRealmModel.class)) {
            return "EventRealmModel";
        } else if (clazz.equals(ImagesRealmModel.class)) {
            return "ImagesRealmModel";
        } else if (clazz.equals(AppRegionRealmModel.class)) {
            return "AppRegionRealmModel";
        } else if (clazz.equals(NewsRealmModel.class)) {
            return "NewsRealmModel";
        } else if (clazz.equals(FaqItemRealmModel.class)) {
            return "FaqItemRealmModel";
        } else if (clazz.equals(StateRealmModel.class)) {
            return "StateRealmModel";
        } else if (clazz.equals(LocationRealmModel.class)) {
            return "LocationRealmModel";
        } else if (clazz.equals(HotelsLocationRealmObject.class)) {
            return "HotelsLocationRealmObject";
        } else if (clazz.equals(InformationRealmModel.class)) {
            return "InformationRealmModel";
        } else if (clazz.equals(AdvantageRealmModel.class)) {
            return "AdvantageRealmModel";
        } else if (clazz.equals(BlogRealmModel.class)) {
            return "BlogRealmModel";
        } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            return "DreamDetailedFieldsRealmModel";
        } else if (clazz.equals(PathRealmModel.class)) {
            return "PathRealmModel";
        } else if (clazz.equals(FacilityRealmModelNew.class)) {
            return "FacilityRealmModelNew";
        } else if (clazz.equals(ContinentRealmModel.class)) {
            return "ContinentRealmModel";
        } else if (clazz.equals(PinRealmModel.class)) {
            return "PinRealmModel";
        } else if (clazz.equals(ArticleRealmModel.class)) {
            return "ArticleRealmModel";
        } else if (clazz.equals(PhotoRealmModel.class)) {
            return "PhotoRealmModel";
        } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            return "VuforiaTargetsRealmModel";
        } else if (clazz.equals(DreamPackageRealmModel.class)) {
            return "DreamPackageRealmModel";
        } else if (clazz.equals(DreamForDrawMap.class)) {
            return "DreamForDrawMap";
        } else if (clazz.equals(ThirdPartApp.class)) {
            return "ThirdPartApp";
        } else if (clazz.equals(PointRealmModel.class)) {
            return "PointRealmModel";
        } else if (clazz.equals(FaqRealmModel.class)) {
            return "FaqRealmModel";
        } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            return "FoodAndDrinksLocationRealmObject";
        } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
            return "HelpfulInfoRealmModel";
        } else if (clazz.equals(ArRealmObject.class)) {
            return "ArRealmObject";
        } else if (clazz.equals(WeatherRealmModel.class)) {
            return "WeatherRealmModel";
        } else if (clazz.equals(LocationIconRealmModel.class)) {
            return "LocationIconRealmModel";
        } else if (clazz.equals(EventColors.class)) {
            return "EventColors";
        } else if (clazz.equals(DreamColors.class)) {
            return "DreamColors";
        } else if (clazz.equals(NewsColors.class)) {
            return "NewsColors";
        } else if (clazz.equals(AttachmentRealmObject.class)) {
            return "AttachmentRealmObject";
        } else if (clazz.equals(VideoRealmModel.class)) {
            return "VideoRealmModel";
        } else if (clazz.equals(CountryRealmModel.class)) {
            return "CountryRealmModel";
        } else if (clazz.equals(DreamIconRealmModel.class)) {
            return "DreamIconRealmModel";
        } else if (clazz.equals(TipRealmModel.class)) {
            return "TipRealmModel";
        } else if (clazz.equals(RealmStrObject.class)) {
            return "RealmStrObject";
        } else if (clazz.equals(RealmDreamArrayIDS.class)) {
            return "RealmDreamArrayIDS";
        } else if (clazz.equals(MostPopularSettingsEntity.class)) {
            return "MostPopularSettingsEntity";
        } else if (clazz.equals(RealmIntObject.class)) {
            return "RealmIntObject";
        } else if (clazz.equals(ActivitiesRealmModel.class)) {
            return "ActivitiesRealmModel";
        } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            return "PhotoOrVideoRealmModel";
        } else if (clazz.equals(AlcoholRealmModel.class)) {
            return "AlcoholRealmModel";
        } else if (clazz.equals(DreamListForCountry.class)) {
            return "DreamListForCountry";
        } else if (clazz.equals(ItemsOrderRealmModel.class)) {
            return "ItemsOrderRealmModel";
        } else if (clazz.equals(CategoryRealmModel.class)) {
            return "CategoryRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
