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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Realm module mediator. MODEL_CLASSES holds the model classes that the
 * module registers, built once when the class loads.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity 110 only sizes the backing table; the set grows if more classes are
        // added, so this number never limits how many can be registered. With the default load
        // factor of 0.75, a table sized from 110 holds about 82 entries before it resizes, so
        // adding the full list here may trigger one rehash during class loading. This is harmless
        // apart from a small one-time cost.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(110);
        // Adding the same class twice is silently ignored by the set, so a duplicate line does not
        // register a class twice. It also gives no error, so a duplicate can hide a class that was
        // meant to be added instead.
        modelClasses.add(HelpFullInfoCategoryEntity.class);
        modelClasses.add(LocationForDrawMap.class);
        modelClasses.add(MapEntity.class);
        modelClasses.add(WhatsNewPopupEntity.class);
        modelClasses.add(BrandingCompanion.class);
        // The entries from the OfflineSettingsFile package are nested or separately packaged
        // types. They are registered by class object like the rest, so moving or renaming one
        // requires updating both its import and the add call here.
        modelClasses.add(AllDreamsSettings.class);
        modelClasses.add(OfflineObjectIDS.class);
        modelClasses.add(WantToDoOfflineObjectIDS.class);
        modelClasses.add(OfflineImageObject.class);
        modelClasses.add(OfflineStatusObject.class);
        modelClasses.add(NewsListIDSEntity.class);
        modelClasses.add(CategoryOfflineObjectIDS.class);
        modelClasses.add(CompleteOfflineObjectIDS.class);
        modelClasses.add(TrailsObjectsIdListOffline.class);
        modelClasses.add(ThingsToDo.class);
        modelClasses.add(SeasonalHoursRealmObject.class);
        modelClasses.add(HomeEntity.class);
        modelClasses.add(YelpEntity.class);
        modelClasses.add(DreamSection.class);
        modelClasses.add(PromoContentEntity.class);
        modelClasses.add(ResourceEntity.class);
        modelClasses.add(TBAppsCategoryEntity.class);
        modelClasses.add(TBAppEntity.class);
        modelClasses.add(ResourceRealmObject.class);
        modelClasses.add(HourRealmObject.class);
        modelClasses.add(ImageRealmObject.class);
        modelClasses.add(AudioByte.class);
        modelClasses.add(CoordinateExtraRealmModel.class);
        modelClasses.add(ImageByte.class);
        modelClasses.add(DayOfWeekRealmObject.class);
        modelClasses.add(HighlightedDream.class);
        modelClasses.add(UserEntity.class);
        modelClasses.add(BeaconTHEntity.class);
        modelClasses.add(HelpfullInfoItem.class);
        modelClasses.add(TBSubAppEntity.class);
        modelClasses.add(MapGroup.class);
        modelClasses.add(ImageEntity.class);
        modelClasses.add(PinsForDrawMap.class);
        modelClasses.add(OfflineSettingsRealmModel.class);
        modelClasses.add(HeatWarningForecastLocation.class);
        modelClasses.add(NewTrailRealmModel.class);
        modelClasses.add(CompanionItems.class);
        modelClasses.add(CompanionDetailRealm.class);
        modelClasses.add(CountDownEntity.class);
        modelClasses.add(WorldCountryEntity.class);
        modelClasses.add(NavigationMenuItemEntity.class);
        modelClasses.add(FavoriteTrailRealmModel.class);
        modelClasses.add(HomeSaveConfigEntity.class);
        modelClasses.add(TagEntity.class);
        modelClasses.add(EmergencyMessageEntity.class);
        modelClasses.add(SettingsForRealm.class);
        modelClasses.add(NavigationItemsEntity.class);
        modelClasses.add(TrailsPathStart.class);
        modelClasses.add(FacilitityAttribute.class);
        modelClasses.add(MapDrawingsEntity.class);
        modelClasses.add(MapOverlayPoint.class);
        modelClasses.add(SocialFeedsEntity.class);
        modelClasses.add(DreamEntity.class);
        modelClasses.add(NewHomeEntity.class);
        modelClasses.add(DreamSectionSetting.class);
        modelClasses.add(TicketEntity.class);
        modelClasses.add(HomeBottomItem.class);
        modelClasses.add(PinsPositionDigitalMap.class);
        // From here on the classes come from the realm, realm.colors and realm_online packages.
        // Mixing packages in one set is allowed because membership is decided by class identity
        // alone, not by package.
        modelClasses.add(EventRealmModel.class);
        modelClasses.add(ImagesRealmModel.class);
        modelClasses.add(AppRegionRealmModel.class);
        modelClasses.add(NewsRealmModel.class);
        modelClasses.add(FaqItemRealmModel.class);
        modelClasses.add(StateRealmModel.class);
        modelClasses.add(LocationRealmModel.class);
        modelClasses.add(HotelsLocationRealmObject.class);
        modelClasses.add(InformationRealmModel.class);
        modelClasses.add(AdvantageRealmModel.class);
        modelClasses.add(BlogRealmModel.class);
        modelClasses.add(DreamDetailedFieldsRealmModel.class);
        modelClasses.add(PathRealmModel.class);
        modelClasses.add(FacilityRealmModelNew.class);
        modelClasses.add(ContinentRealmModel.class);
        modelClasses.add(PinRealmModel.class);
        modelClasses.add(ArticleRealmModel.class);
        modelClasses.add(PhotoRealmModel.class);
        modelClasses.add(VuforiaTargetsRealmModel.class);
        modelClasses.add(DreamPackageRealmModel.class);
        modelClasses.add(DreamForDrawMap.class);
        modelClasses.add(ThirdPartApp.class);
        modelClasses.add(PointRealmModel.class);
        modelClasses.add(FaqRealmModel.class);
        modelClasses.add(FoodAndDrinksLocationRealmObject.class);
        modelClasses.add(HelpfulInfoRealmModel.class);
        modelClasses.add(ArRealmObject.class);
        modelClasses.add(WeatherRealmModel.class);
        modelClasses.add(LocationIconRealmModel.class);
        modelClasses.add(EventColors.class);
        modelClasses.add(DreamColors.class);
        modelClasses.add(NewsColors.class);
        modelClasses.add(AttachmentRealmObject.class);
        modelClasses.add(VideoRealmModel.class);
        modelClasses.add(CountryRealmModel.class);
        modelClasses.add(DreamIconRealmModel.class);
        modelClasses.add(TipRealmModel.class);
        // RealmStrObject and RealmIntObject are registered as full model classes here. Any model
        // that refers to them depends on them staying in this set.
        modelClasses.add(RealmStrObject.class);
        modelClasses.add(RealmDreamArrayIDS.class);
        modelClasses.add(MostPopularSettingsEntity.class);
        modelClasses.add(RealmIntObject.class);
        modelClasses.add(ActivitiesRealmModel.class);
        modelClasses.add(PhotoOrVideoRealmModel.class);
        modelClasses.add(AlcoholRealmModel.class);
        modelClasses.add(DreamListForCountry.class);
        modelClasses.add(ItemsOrderRealmModel.class);
        modelClasses.add(CategoryRealmModel.class);
        // The set is wrapped as unmodifiable before it is published, so later code can read
        // MODEL_CLASSES but any add or remove through it throws UnsupportedOperationException. The
        // only place to change the registered classes is this static block. The wrapper is a view
        // over modelClasses, and that local reference does not outlive this block, so nothing else
        // can change the contents afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
