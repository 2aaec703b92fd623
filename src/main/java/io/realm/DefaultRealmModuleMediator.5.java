/*
 * Builds the object proxy that matches a requested model class, and hands it the realm, row and
 * column metadata through a shared context object from BaseRealm rather than through constructor
 * arguments. The single method fills that context, checks the class, then walks a chain of exact
 * class comparisons; the first match constructs that class's proxy and casts it to the requested
 * type. The context has to be filled before any proxy constructor runs, and it is emptied in a
 * finally block on every exit, whether a proxy is returned or an exception escapes. A class that
 * matches no branch ends the chain with the exception produced by the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * The Realm module annotation is given no arguments, so the set of classes this mediator can
 * actually build is fixed only by the comparison chain in newInstance.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Creates a proxy for clazz bound to the given row. baseRealm arrives as Object and is cast to
     * BaseRealm when passed to set, so an argument of any other type fails with ClassCastException
     * before the class is checked; that failure still passes through the finally block. The
     * generic return type E is chosen by the caller, and the result is made type-correct at
     * runtime by clazz.cast rather than by an unchecked cast.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Holding the context in a local means set and clear in the finally block act on the same
        // instance, so whatever this call filled is exactly what gets cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before set, so a failure at any later step still reaches clear. That
        // includes the BaseRealm cast, checkClass and the missing-proxy throw.
        try {
            // This must run before any proxy constructor below. Every proxy here is built with no
            // arguments, so the realm, row, column info, default-value flag and excluded field
            // list can reach it only through this context. This method stores acceptDefaultValue
            // and excludeFields as given and never inspects them.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The inherited class check runs after the context is filled but inside the try. A
            // rejected class therefore still triggers clear, and it fails before any equals
            // comparison is made.
            checkClass(clazz);

            // Dispatch uses Class.equals, an exact match. A subclass of a listed model, or a proxy
            // class passed in as clazz, matches no branch and falls through to the missing-proxy
            // exception. Branches are tested top to bottom and the first match returns at once.
            // For example, MapEntity.class fails the first two comparisons, matches the third, and
            // returns a new MapEntity proxy cast back to MapEntity.
            if (clazz.equals(com.melrorel.entities.HelpFullInfoCategoryEntity.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz. That
                // holds only if each proxy class extends or implements its model; if a pairing in
                // this chain were wrong, the call would raise ClassCastException instead of
                // returning an object of the wrong type.
                return clazz.cast(new com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.LocationForDrawMap.class)) {
                return clazz.cast(new com_melrorel_entities_LocationForDrawMapRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.MapEntity.class)) {
                return clazz.cast(new com_melrorel_entities_MapEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.WhatsNewPopupEntity.class)) {
                return clazz.cast(new com_melrorel_entities_WhatsNewPopupEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.BrandingCompanion.class)) {
                return clazz.cast(new com_melrorel_entities_BrandingCompanionRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.AllDreamsSettings.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.WantToDoOfflineObjectIDS.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineImageObject.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.OfflineStatusObject.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.NewsListIDSEntity.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CategoryOfflineObjectIDS.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.CompleteOfflineObjectIDS.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsFile.TrailsObjectsIdListOffline.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.ThingsToDo.class)) {
                return clazz.cast(new com_melrorel_entities_ThingsToDoRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.SeasonalHoursRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HomeEntity.class)) {
                return clazz.cast(new com_melrorel_entities_HomeEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.YelpEntity.class)) {
                return clazz.cast(new com_melrorel_entities_YelpEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.DreamSection.class)) {
                return clazz.cast(new com_melrorel_entities_DreamSectionRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.PromoContentEntity.class)) {
                return clazz.cast(new com_melrorel_entities_PromoContentEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.ResourceEntity.class)) {
                return clazz.cast(new com_melrorel_entities_ResourceEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TBAppsCategoryEntity.class)) {
                return clazz.cast(new com_melrorel_entities_TBAppsCategoryEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TBAppEntity.class)) {
                return clazz.cast(new com_melrorel_entities_TBAppEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.ResourceRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.HourRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_HourRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.AudioByte.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_AudioByteRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.CoordinateExtraRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.ImageByte.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_ImageByteRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm_online.DayOfWeekRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HighlightedDream.class)) {
                return clazz.cast(new com_melrorel_entities_HighlightedDreamRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.UserEntity.class)) {
                return clazz.cast(new com_melrorel_entities_UserEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.BeaconTHEntity.class)) {
                return clazz.cast(new com_melrorel_entities_BeaconTHEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HelpfullInfoItem.class)) {
                return clazz.cast(new com_melrorel_entities_HelpfullInfoItemRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TBSubAppEntity.class)) {
                return clazz.cast(new com_melrorel_entities_TBSubAppEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.MapGroup.class)) {
                return clazz.cast(new com_melrorel_entities_MapGroupRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.ImageEntity.class)) {
                return clazz.cast(new com_melrorel_entities_ImageEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.PinsForDrawMap.class)) {
                return clazz.cast(new com_melrorel_entities_PinsForDrawMapRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.OfflineSettingsRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_OfflineSettingsRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HeatWarningForecastLocation.class)) {
                return clazz.cast(new com_melrorel_entities_HeatWarningForecastLocationRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.NewTrailRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_NewTrailRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.CompanionItems.class)) {
                return clazz.cast(new com_melrorel_entities_CompanionItemsRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.CompanionDetailRealm.class)) {
                return clazz.cast(new com_melrorel_entities_CompanionDetailRealmRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.CountDownEntity.class)) {
                return clazz.cast(new com_melrorel_entities_CountDownEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.WorldCountryEntity.class)) {
                return clazz.cast(new com_melrorel_entities_WorldCountryEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.NavigationMenuItemEntity.class)) {
                return clazz.cast(new com_melrorel_entities_NavigationMenuItemEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.FavoriteTrailRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_FavoriteTrailRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HomeSaveConfigEntity.class)) {
                return clazz.cast(new com_melrorel_entities_HomeSaveConfigEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TagEntity.class)) {
                return clazz.cast(new com_melrorel_entities_TagEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.EmergencyMessageEntity.class)) {
                return clazz.cast(new com_melrorel_entities_EmergencyMessageEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.SettingsForRealm.class)) {
                return clazz.cast(new com_melrorel_entities_SettingsForRealmRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.NavigationItemsEntity.class)) {
                return clazz.cast(new com_melrorel_entities_NavigationItemsEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TrailsPathStart.class)) {
                return clazz.cast(new com_melrorel_entities_TrailsPathStartRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.FacilitityAttribute.class)) {
                return clazz.cast(new com_melrorel_entities_FacilitityAttributeRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.MapDrawingsEntity.class)) {
                return clazz.cast(new com_melrorel_entities_MapDrawingsEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.MapOverlayPoint.class)) {
                return clazz.cast(new com_melrorel_entities_MapOverlayPointRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.SocialFeedsEntity.class)) {
                return clazz.cast(new com_melrorel_entities_SocialFeedsEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.DreamEntity.class)) {
                return clazz.cast(new com_melrorel_entities_DreamEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.NewHomeEntity.class)) {
                return clazz.cast(new com_melrorel_entities_NewHomeEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.DreamSectionSetting.class)) {
                return clazz.cast(new com_melrorel_entities_DreamSectionSettingRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.TicketEntity.class)) {
                return clazz.cast(new com_melrorel_entities_TicketEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.HomeBottomItem.class)) {
                return clazz.cast(new com_melrorel_entities_HomeBottomItemRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PinsPositionDigitalMap.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.EventRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_EventRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ImagesRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ImagesRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.AppRegionRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_AppRegionRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.NewsRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_NewsRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.FaqItemRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_FaqItemRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.StateRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_StateRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.LocationRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_LocationRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.HotelsLocationRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.InformationRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_InformationRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.AdvantageRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_AdvantageRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.BlogRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_BlogRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.DreamDetailedFieldsRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PathRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PathRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.FacilityRealmModelNew.class)) {
                return clazz.cast(new com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ContinentRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ContinentRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PinRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PinRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ArticleRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ArticleRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PhotoRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.VuforiaTargetsRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.DreamPackageRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.DreamForDrawMap.class)) {
                return clazz.cast(new com_melrorel_entities_realm_DreamForDrawMapRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ThirdPartApp.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ThirdPartAppRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PointRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PointRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.FaqRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_FaqRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.FoodAndDrinksLocationRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.HelpfulInfoRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ArRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ArRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.WeatherRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_WeatherRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.LocationIconRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_LocationIconRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.colors.EventColors.class)) {
                return clazz.cast(new com_melrorel_entities_realm_colors_EventColorsRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.colors.DreamColors.class)) {
                return clazz.cast(new com_melrorel_entities_realm_colors_DreamColorsRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.colors.NewsColors.class)) {
                return clazz.cast(new com_melrorel_entities_realm_colors_NewsColorsRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.AttachmentRealmObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.VideoRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_VideoRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.CountryRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_CountryRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.DreamIconRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_DreamIconRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.TipRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_TipRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.RealmStrObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_RealmStrObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.RealmDreamArrayIDS.class)) {
                return clazz.cast(new com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.MostPopularSettingsEntity.class)) {
                return clazz.cast(new com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.RealmIntObject.class)) {
                return clazz.cast(new com_melrorel_entities_realm_RealmIntObjectRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ActivitiesRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.PhotoOrVideoRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.AlcoholRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_AlcoholRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.DreamListForCountry.class)) {
                return clazz.cast(new com_melrorel_entities_realm_DreamListForCountryRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.ItemsOrderRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy());
            } else if (clazz.equals(com.melrorel.entities.realm.CategoryRealmModel.class)) {
                return clazz.cast(new com_melrorel_entities_realm_CategoryRealmModelRealmProxy());
            } else {
                // The helper's exception is thrown here rather than returned, so a caller never
                // receives a null instance. The finally block still clears the context on this
                // path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit means the shared context holds this call's realm, row, column
            // info and field list only while the call is running. That holds on every path: a
            // returned proxy, a failed cast, a rejected class, or an unsupported one.
            objectContext.clear();
        }
    }

}
