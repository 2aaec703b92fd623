/*
 * Tells the Realm runtime which model classes make up the default schema and sends per-class work
 * to each class's proxy. A static initializer fills an unmodifiable set of 110 model classes once,
 * when the class loads. getExpectedObjectSchemaInfoMap pairs each of those classes with the schema
 * its proxy reports. The two lookup methods, getSimpleClassNameImpl and createUsingJsonStream, run
 * the superclass's checkClass first. They then test the incoming Class against the same classes in
 * the same order and throw the superclass's missing-proxy exception when nothing matches.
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
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;
import android.util.JsonReader;
import java.io.IOException;

/**
 * Realm module mediator. MODEL_CLASSES holds the model classes that the
 * module registers, built once when the class loads.
 *
 * Mediator for the default Realm module; maps each model class to the
 * expected object schema info of its proxy.
 *
 * Maps each Realm model class in this module to its plain class name. Every model class that is
 * stored must have its own branch here. A class that is left out makes getSimpleClassNameImpl
 * throw, so that class cannot be used in this schema.
 *
 * Mediator for the default Realm module. It maps each model class to its generated proxy so that
 * code working with a Class object can reach the static, per-class proxy methods. The set of
 * classes named in the branches is the set this mediator can build from JSON, so it has to stay in
 * step with the imported model list.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes of this schema. Being static and final, it is assigned once, in the
     * initializer below, and shared by every instance. Its members must line up with the keys put
     * into the schema map and with the classes that have a branch in each lookup method. A class
     * present in one of these lists but absent from another resolves in one place and throws or
     * goes unmapped in another.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled through this local and exposed only through the read-only wrapper at
        // the end, so no code outside this block ever holds a writable reference to it. 110 is the
        // number of add calls that follow. It only sizes the table up front and the set still
        // grows if more classes are added, so a stale count changes allocation but never the
        // contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(110);
        // The order of the add calls has no effect on the result, because a HashSet keeps no
        // insertion order. Adding a class that is already present leaves the set unchanged, so a
        // repeated add would not raise the size above the number of distinct classes. The order
        // here matches the schema map and both branch chains below, so comparing the lists side by
        // side shows a class that one of them lacks.
        modelClasses.add(HelpFullInfoCategoryEntity.class);
        modelClasses.add(LocationForDrawMap.class);
        modelClasses.add(MapEntity.class);
        modelClasses.add(WhatsNewPopupEntity.class);
        modelClasses.add(BrandingCompanion.class);
        // AllDreamsSettings and the eight classes after it come from the OfflineSettingsFile
        // subpackage. Each is imported with its full package, so the simple name is enough in this
        // file. The proxy names further down still carry the extra OfflineSettingsFile segment.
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
        // ResourceRealmObject through DayOfWeekRealmObject, seven classes, come from the
        // realm_online subpackage. They enter the set the same way as the rest, since the set
        // holds Class objects and the package affects only which proxy name is used elsewhere.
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
        // OfflineSettingsRealmModel is imported from com.melrorel.entities itself, not from the
        // OfflineSettingsFile subpackage. Its proxy therefore has no extra package segment, even
        // though its name shares a prefix with that subpackage.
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
        // From here to the end of the list, every class comes from the realm subpackage except
        // three from realm.colors. Class objects compare by identity, so two classes with the same
        // simple name in different packages would be separate members of the set.
        modelClasses.add(PinsPositionDigitalMap.class);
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
        // EventColors, DreamColors and NewsColors are the three classes from realm.colors, nested
        // one level below realm. They are added like any other class. Their proxy names carry both
        // the realm and the colors segments.
        modelClasses.add(EventColors.class);
        modelClasses.add(DreamColors.class);
        modelClasses.add(NewsColors.class);
        modelClasses.add(AttachmentRealmObject.class);
        modelClasses.add(VideoRealmModel.class);
        modelClasses.add(CountryRealmModel.class);
        modelClasses.add(DreamIconRealmModel.class);
        modelClasses.add(TipRealmModel.class);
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
        // Collections.unmodifiableSet returns a read-only view over modelClasses, so any add,
        // remove or clear through MODEL_CLASSES throws UnsupportedOperationException. The view is
        // not a copy. However, the backing set is a local that goes out of scope when this block
        // ends, so nothing can change it afterward. Because the assignment happens in a static
        // block, the set is complete before any method of this class can run.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns a map from each model class to the schema info that its proxy's static
     * getExpectedObjectSchemaInfo reports. Nothing is cached: each call builds a new HashMap and
     * calls every proxy's method once. The caller therefore gets its own mutable map, and changes
     * to it do not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The keys are the same classes as in MODEL_CLASSES, one put per class. HashMap.put
        // replaces the value of a key that is already present, so a repeated class would leave a
        // single entry holding the later value rather than two entries. 110 again only presizes
        // the table.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(110);
        // Proxy names follow one rule: take the model's package and class name, turn each dot into
        // an underscore, and append RealmProxy. For example,
        // com.melrorel.entities.HelpFullInfoCategoryEntity becomes
        // com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy. The proxies are used without
        // an import, so by Java's name rules they sit in io.realm, the same package as this
        // mediator.
        map.put(HelpFullInfoCategoryEntity.class, com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationForDrawMap.class, com_melrorel_entities_LocationForDrawMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapEntity.class, com_melrorel_entities_MapEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WhatsNewPopupEntity.class, com_melrorel_entities_WhatsNewPopupEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BrandingCompanion.class, com_melrorel_entities_BrandingCompanionRealmProxy.getExpectedObjectSchemaInfo());
        // For a subpackage class, the extra segment is kept in the proxy name.
        // com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings maps to
        // com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy, while the map key
        // is still the imported AllDreamsSettings class.
        map.put(AllDreamsSettings.class, com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WantToDoOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineImageObject.class, com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineStatusObject.class, com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsListIDSEntity.class, com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CategoryOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompleteOfflineObjectIDS.class, com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailsObjectsIdListOffline.class, com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.getExpectedObjectSchemaInfo());
        // After the nine OfflineSettingsFile classes, ThingsToDo is back in the top package, so
        // its proxy has no extra segment: com_melrorel_entities_ThingsToDoRealmProxy.
        map.put(ThingsToDo.class, com_melrorel_entities_ThingsToDoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeasonalHoursRealmObject.class, com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeEntity.class, com_melrorel_entities_HomeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(YelpEntity.class, com_melrorel_entities_YelpEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DreamSection.class, com_melrorel_entities_DreamSectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PromoContentEntity.class, com_melrorel_entities_PromoContentEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourceEntity.class, com_melrorel_entities_ResourceEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TBAppsCategoryEntity.class, com_melrorel_entities_TBAppsCategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TBAppEntity.class, com_melrorel_entities_TBAppEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The same rule applies to realm_online, whose underscore is already part of the package
        // name. com.melrorel.entities.realm_online.ResourceRealmObject gives
        // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy, with the realm_online
        // segment kept exactly as written.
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
        // Here the proxy is com_melrorel_entities_OfflineSettingsRealmModelRealmProxy, with no
        // OfflineSettingsFile segment, because the import places this class directly under
        // com.melrorel.entities.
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
        // PinsPositionDigitalMap is the first class from com.melrorel.entities.realm. Its proxy
        // name gains the realm segment,
        // com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy. That segment is what
        // separates it from a proxy for a class of the same simple name placed directly under
        // com.melrorel.entities.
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
        // The color classes sit one level deeper, so
        // com.melrorel.entities.realm.colors.EventColors yields
        // com_melrorel_entities_realm_colors_EventColorsRealmProxy. Each dot of the package adds
        // one underscore to the name.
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
        // This is the last put, so the map now holds one entry per class in MODEL_CLASSES, 110 in
        // all when no key repeats.
        map.put(CategoryRealmModel.class, com_melrorel_entities_realm_CategoryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The map is a plain HashMap, so its iteration order follows the hash table, not the order
        // of the puts above. A class kept in MODEL_CLASSES but never put here would be absent from
        // the map, and get on it would return null.
        return map;
    }

    /**
     * Resolves a model class to its name without the package by walking an if-else chain of
     * Class.equals tests from the top. Class.equals is identity on Class objects, so only the
     * exact model class matches. A subclass, such as a proxy class, or a same-named class loaded
     * by another class loader falls through to the final else. The search is linear:
     * HelpFullInfoCategoryEntity matches on the first test, CategoryRealmModel only after 110.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The superclass's checkClass runs first on every call. Only a class it lets through is
        // compared against the branches, and a class that passes it but matches no branch still
        // ends in the exception at the bottom.
        checkClass(clazz);

        // The order of these tests does not change which string comes back, because each class
        // equals exactly one branch's class. It only decides how many comparisons a lookup costs.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // The returned string is the plain class name with no package. For example,
            // HelpFullInfoCategoryEntity from com.melrorel.entities maps to
            // "HelpFullInfoCategoryEntity".
            return "HelpFullInfoCategoryEntity";
        } else if (clazz.equals(LocationForDrawMap.class)) {
            // Like the first branch, each branch returns a string literal rather than something
            // computed from clazz. The class tested and the string returned are therefore kept in
            // step by hand; for LocationForDrawMap, both read LocationForDrawMap.
            return "LocationForDrawMap";
        } else if (clazz.equals(MapEntity.class)) {
            return "MapEntity";
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return "WhatsNewPopupEntity";
        } else if (clazz.equals(BrandingCompanion.class)) {
            return "BrandingCompanion";
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // A class from the OfflineSettingsFile subpackage returns only its own name:
            // AllDreamsSettings, not OfflineSettingsFile.AllDreamsSettings and not the underscore
            // form used in proxy names.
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
            // ThingsToDo returns ThingsToDo. Top-package and subpackage classes are handled alike,
            // since none of the returned strings carries a package.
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
            // realm_online classes lose their package too, so this branch returns
            // ResourceRealmObject. Because no package is kept, a second model class named
            // ResourceRealmObject in another package would produce the very same string as this
            // branch.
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
            // OfflineSettingsRealmModel returns its own simple name. Its shared prefix with the
            // OfflineSettingsFile subpackage plays no part here, since the string is the class
            // name alone.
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
            // The realm subpackage classes start here and also return bare names,
            // PinsPositionDigitalMap in this case.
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
            // EventColors sits two subpackage levels below com.melrorel.entities, yet returns just
            // EventColors. The depth of the package never shows in these strings.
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
            // CategoryRealmModel is the last of the 110 branches and the costliest to reach, since
            // every earlier equals test must fail first.
            return "CategoryRealmModel";
        } else {
            // Any class that passed checkClass but has no branch ends up here. The exception built
            // by the superclass's getMissingProxyClassException is thrown, not returned. Since
            // every branch returns a non-null literal, this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object of the requested class in the given Realm from a JSON stream. It passes
     * realm and reader unchanged to the matching proxy's static createUsingJsonStream. The
     * mediator reads nothing from the reader itself, so how much of the stream is consumed and how
     * its fields are read is up to that proxy. An IOException raised while reading passes straight
     * out through the throws clause.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This check runs before the reader is handed anywhere. A call that fails here or at the
        // final else leaves the JSON stream at its current position, with nothing read.
        checkClass(clazz);

        // The generic signature ties the result to clazz: E is whatever class was passed in. A
        // caller asking for HelpFullInfoCategoryEntity.class therefore gets a
        // HelpFullInfoCategoryEntity back without a cast of its own.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // clazz.cast converts the proxy's result to E. Class.cast throws ClassCastException
            // when the object is not an instance of clazz, and it returns null for null, so a null
            // from the proxy would pass through unchanged.
            return clazz.cast(com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationForDrawMap.class)) {
            // Each branch returns at once, so one call hands the reader to exactly one proxy, and
            // a stream is never read by two parsers.
            return clazz.cast(com_melrorel_entities_LocationForDrawMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapEntity.class)) {
            return clazz.cast(com_melrorel_entities_MapEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return clazz.cast(com_melrorel_entities_WhatsNewPopupEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BrandingCompanion.class)) {
            return clazz.cast(com_melrorel_entities_BrandingCompanionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // Subpackage classes are dispatched the same way. Only the proxy name grows, here with
            // the OfflineSettingsFile segment, while realm and reader go through as given.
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
            // For realm_online classes the proxy is named in full, as
            // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy here. As in the
            // other methods, the test that picks the branch is on the imported Class object, never
            // on a name string.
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
            // OfflineSettingsRealmModel goes to
            // com_melrorel_entities_OfflineSettingsRealmModelRealmProxy, the top-package form. The
            // OfflineSettingsFile dispatches above use the longer subpackage form.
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
            // From here on, the proxies belong to the realm subpackage. The branch order matches
            // the static set, the schema map and the name chain, so each class appears at the same
            // position in all four lists. Lining them up shows any class that has a branch in one
            // list and not in another.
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
            // Three color classes follow, and their proxies carry both the realm and the colors
            // segments, for example com_melrorel_entities_realm_colors_EventColorsRealmProxy for
            // EventColors.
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
            // CategoryRealmModel is the last branch; a JSON request for it runs through all 109
            // earlier equals tests first.
            return clazz.cast(com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This point is reached only for a class with no branch, before the reader is touched.
            // The stream position is therefore unchanged and this method has created nothing in
            // the Realm when the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

}
