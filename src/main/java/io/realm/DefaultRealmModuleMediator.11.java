/*
 * Routes a request to build or update a stored Realm model object from a JSONObject to the
 * generated proxy class that handles that model type. The one overriding method first runs the
 * base-class check on the requested class. It then walks a single if-else chain that compares that
 * class against a fixed list of model classes, one at a time. On the first match it passes the
 * Realm instance, the JSON object and the update flag unchanged to that proxy's static
 * createOrUpdateUsingJsonObject method, and casts the returned object back to the requested type.
 * A class that matches no branch ends in the exception built by the base class's missing-proxy
 * helper, and because the class declares no fields, each result depends only on the arguments of
 * that call.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and declared without an access modifier, so only code in the io.realm
 * package can name it directly. It extends RealmProxyMediator and overrides one method here. With
 * no fields of its own, concurrent calls share nothing held in this object, and each one works
 * only from its arguments and the static proxy methods it reaches.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches the JSON create-or-update call to the proxy class that
     * belongs to each model type.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs the base class's check on clazz before any comparison, so whatever that check
        // rejects never reaches the chain. Past this point every branch calls clazz.equals on the
        // argument, so the chain itself relies on clazz being non-null.
        checkClass(clazz);

        // Class.equals is identity for Class objects, so only the exact model class is accepted. A
        // subclass of HelpFullInfoCategoryEntity, or a class with the same simple name in another
        // package, fails this test and every later one and ends in the exception at the bottom.
        // The generic bound on E limits callers only at compile time; at runtime the branch is
        // chosen by clazz alone.
        if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
            // The proxy's static method returns the object typed as the model, and clazz.cast
            // converts it to E with a runtime check instead of an unchecked cast. Letter case is
            // kept in the proxy name, so HelpFullInfoCategoryEntity, with its capital F, maps to
            // com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy and not to any
            // lower-cased form.
            return clazz.cast(io.realm.com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationForDrawMap.class)) {
            // The update flag is forwarded untouched and never read in this method, so whether an
            // existing stored object is overwritten is decided entirely inside the proxy. Realm
            // and json are forwarded the same way, in the same order, by every branch.
            return clazz.cast(io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapEntity.class)) {
            // A JSONException raised while the proxy reads the JSON object is not caught here and
            // propagates to the caller, as the throws clause declares. On that path the caller
            // gets the exception instead of a returned object.
            return clazz.cast(io.realm.com_melrorel_entities_MapEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WhatsNewPopupEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_WhatsNewPopupEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BrandingCompanion.class)) {
            // Each proxy call is a static call resolved at compile time, so every proxy class
            // named in a branch, and every model class in an equals test, must exist for this file
            // to compile. A model class removed from the project leaves its branch failing at
            // build time, not at runtime.
            return clazz.cast(io.realm.com_melrorel_entities_BrandingCompanionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllDreamsSettings.class)) {
            // Nested model classes get the enclosing class name as one more underscore segment.
            // For example, com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings maps to
            // com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy. Moving or
            // renaming the enclosing class therefore changes the proxy name used here.
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineObjectIDS.class)) {
            // Only the classes nested inside OfflineSettingsFile have branches;
            // OfflineSettingsFile itself is never tested, so passing OfflineSettingsFile.class
            // runs through the whole chain and ends in the missing-proxy exception.
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineImageObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineStatusObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsListIDSEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThingsToDo.class)) {
            // Branches are not grouped strictly by package: top-level models such as ThingsToDo
            // appear both before and after the OfflineSettingsFile and realm_online groups.
            // Because the first match returns, a class's position only sets how many comparisons
            // run before it is found, and a class listed twice would only ever reach its earlier
            // branch.
            return clazz.cast(io.realm.com_melrorel_entities_ThingsToDoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeEntity.class)) {
            // HomeEntity and NewHomeEntity further down are separate classes with separate
            // proxies. The test compares whole Class objects, not strings, so a similar or longer
            // name never lets one branch catch the other.
            return clazz.cast(io.realm.com_melrorel_entities_HomeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YelpEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_YelpEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamSection.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_DreamSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PromoContentEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_PromoContentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResourceEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_ResourceEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TBAppsCategoryEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_TBAppsCategoryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TBAppEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_TBAppEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResourceRealmObject.class)) {
            // Proxy names are the full class name with dots replaced by underscores, plus a
            // RealmProxy suffix. An underscore already in a package name stays as it is. For
            // example, com.melrorel.entities.realm_online.ResourceRealmObject becomes
            // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy. Dots and
            // underscores then read the same, so a package named realm_online and a nested path
            // realm.online would give the same proxy name.
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HourRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AudioByte.class)) {
            // AudioByte and ImageByte share the realm_online prefix with the other classes of that
            // package. AudioByte, for example, maps to
            // com_melrorel_entities_realm_online_AudioByteRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_AudioByteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageByte.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_ImageByteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DayOfWeekRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HighlightedDream.class)) {
            // Top-level models resume here after the realm_online group. Their proxy names again
            // carry only the com_melrorel_entities prefix, as in
            // com_melrorel_entities_HighlightedDreamRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_HighlightedDreamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_UserEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeaconTHEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_BeaconTHEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HelpfullInfoItem.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_HelpfullInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TBSubAppEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_TBSubAppEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapGroup.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_MapGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_ImageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinsForDrawMap.class)) {
            // PinsForDrawMap and the later DreamForDrawMap share a naming pattern but not a
            // package. Their proxies therefore differ in the realm segment:
            // com_melrorel_entities_PinsForDrawMapRealmProxy against
            // com_melrorel_entities_realm_DreamForDrawMapRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
            // OfflineSettingsRealmModel is a top-level class, distinct from the classes nested in
            // OfflineSettingsFile handled above, so its proxy name carries no OfflineSettingsFile
            // segment.
            return clazz.cast(io.realm.com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeatWarningForecastLocation.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_HeatWarningForecastLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewTrailRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_NewTrailRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanionItems.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_CompanionItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanionDetailRealm.class)) {
            // The RealmProxy suffix is appended however the class name ends. CompanionDetailRealm
            // therefore yields com_melrorel_entities_CompanionDetailRealmRealmProxy, with Realm
            // twice in a row, and that doubled word is the expected name.
            return clazz.cast(io.realm.com_melrorel_entities_CompanionDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountDownEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_CountDownEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorldCountryEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_WorldCountryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationMenuItemEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeSaveConfigEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_HomeSaveConfigEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_TagEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EmergencyMessageEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_EmergencyMessageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsForRealm.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_SettingsForRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationItemsEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_NavigationItemsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailsPathStart.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_TrailsPathStartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacilitityAttribute.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_FacilitityAttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapDrawingsEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_MapDrawingsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapOverlayPoint.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_MapOverlayPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SocialFeedsEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_SocialFeedsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_DreamEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewHomeEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_NewHomeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamSectionSetting.class)) {
            // DreamSectionSetting and the earlier DreamSection are matched independently. The
            // shorter name is not a prefix match, so DreamSection.class never reaches this branch.
            return clazz.cast(io.realm.com_melrorel_entities_DreamSectionSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TicketEntity.class)) {
            // Every branch has the same two halves: a class test and a call whose proxy name must
            // belong to that same class. If a copied branch changes only one of the two names,
            // that model's JSON goes to another model's proxy, and clazz.cast then rejects the
            // returned object with a ClassCastException.
            return clazz.cast(io.realm.com_melrorel_entities_TicketEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeBottomItem.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_HomeBottomItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinsPositionDigitalMap.class)) {
            // Models under com.melrorel.entities.realm follow the same rule.
            // PinsPositionDigitalMap maps to
            // com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventRealmModel.class)) {
            // In this group the word realm appears both as a package segment and inside the class
            // name, and both are kept. EventRealmModel maps to
            // com_melrorel_entities_realm_EventRealmModelRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_realm_EventRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImagesRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ImagesRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppRegionRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_NewsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FaqItemRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StateRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_StateRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_LocationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HotelsLocationRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InformationRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_InformationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdvantageRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BlogRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_BlogRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PathRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_PathRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacilityRealmModelNew.class)) {
            // FacilityRealmModelNew keeps its trailing New before the suffix, giving
            // com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy. Renaming the class
            // itself changes both the equals test above and this proxy name, and the two must
            // change together.
            return clazz.cast(io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContinentRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ContinentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_PinRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticleRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ArticleRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PhotoRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_PhotoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamPackageRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamForDrawMap.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThirdPartApp.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ThirdPartAppRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PointRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_PointRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FaqRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_FaqRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ArRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeatherRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationIconRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventColors.class)) {
            // The colors subpackage adds one more segment. EventColors maps to
            // com_melrorel_entities_realm_colors_EventColorsRealmProxy.
            return clazz.cast(io.realm.com_melrorel_entities_realm_colors_EventColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamColors.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsColors.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentRealmObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_VideoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountryRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_CountryRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamIconRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TipRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_TipRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStrObject.class)) {
            // RealmStrObject and the later RealmIntObject are matched like any other model. Each
            // has its own proxy, com_melrorel_entities_realm_RealmStrObjectRealmProxy and
            // com_melrorel_entities_realm_RealmIntObjectRealmProxy, and the leading Realm in their
            // names plays no part in matching.
            return clazz.cast(io.realm.com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDreamArrayIDS.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MostPopularSettingsEntity.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmIntObject.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivitiesRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AlcoholRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DreamListForCountry.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_DreamListForCountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemsOrderRealmModel.class)) {
            return clazz.cast(io.realm.com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryRealmModel.class)) {
            // CategoryRealmModel is the last branch, so a call for it runs every earlier equals
            // comparison first. When this method is called once per JSON object in a bulk import,
            // that cost repeats on each call. Moving a heavily used class nearer the top shortens
            // its path without changing its result, as long as the class appears only once in the
            // chain.
            return clazz.cast(io.realm.com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when no branch matched, so the method never returns null.
            // getMissingProxyClassException builds the exception and the throw here raises it. A
            // newly added model class needs its own branch above; otherwise every JSON create or
            // update for that class ends at this line.
            throw getMissingProxyClassException(clazz);
        }
    }

}
