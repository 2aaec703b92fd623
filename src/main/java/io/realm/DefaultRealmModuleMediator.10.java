/*
 * Routes a batch of Realm model objects, together with the target Realm and one shared cache, to
 * the insertOrUpdate methods of the per-class proxy that handles their model class. The model
 * class is taken from the first element only; a RealmObjectProxy instance is unwrapped to its
 * superclass. That first element goes to the proxy's single-object overload. The same iterator,
 * already past it, then goes to that proxy's iterator overload for every remaining element. A
 * class that none of the 110 branches names ends in the exception from
 * getMissingProxyClassException.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extends RealmProxyMediator and overrides its insertOrUpdate, so callers that hold the base type
 * reach this routing. Every proxy named below is written without an import or package prefix, so
 * the language requires each one to be in io.realm next to this class. Adding a model class means
 * adding its proxy to both branch chains in the method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Preconditions: objects must be non-null, because iterator() and size() are called on it
     * unguarded. All elements are expected to share one model class, because only the first
     * element decides which proxy receives the rest. An empty collection allocates the cache and
     * returns without calling any proxy. A null first element fails at object.getClass() with a
     * NullPointerException, because instanceof is false for null. A first element of an unlisted
     * class makes the method throw before any proxy is called.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves the whole method. The first next() consumes element one, and this
        // same iterator object is later passed to the bulk proxy call, so that call starts at
        // element two. Passing a fresh iterator there instead would hand element one to the proxy
        // a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Keyed by model instance with Long values. The same map goes to both proxy calls, so
        // whatever the first call puts into it is still there when the remaining elements are
        // handed over. It is sized from the collection: for 10 objects HashMap rounds the capacity
        // up to 16 buckets, which hold 12 entries before a resize. An empty collection asks for
        // capacity zero, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no first element there is no class to route on, so an empty batch skips both chains
        // and no exception is possible.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") 
                final Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

            // Class.equals is identity, so only the exact model class matches a branch. A subclass
            // of a listed model matches none and reaches the exception. The unwrap above keeps
            // proxy instances routable: if an element's class is a RealmObjectProxy subclass of
            // MapEntity, getSuperclass() yields MapEntity and the MapEntity branch is taken. An
            // unmanaged MapEntity created with new yields MapEntity directly. Branches are tested
            // top to bottom and each class appears once, so order changes only how many
            // comparisons run, never which proxy is chosen.
            if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
                // First of 110 branches, so a batch of this class costs one comparison here and
                // one in the second chain, the cheapest route. The cast cannot fail: the runtime
                // class of object is either HelpFullInfoCategoryEntity itself or a
                // RealmObjectProxy class whose superclass it is.
                com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.insertOrUpdate(realm, (HelpFullInfoCategoryEntity) object, cache);
            } else if (clazz.equals(LocationForDrawMap.class)) {
                // Each proxy name is the model's full name with dots turned into underscores, plus
                // RealmProxy. For example, com.melrorel.entities.LocationForDrawMap pairs with
                // com_melrorel_entities_LocationForDrawMapRealmProxy. A misspelt proxy name here
                // is an unresolved symbol and stops compilation instead of routing to the wrong
                // class.
                com_melrorel_entities_LocationForDrawMapRealmProxy.insertOrUpdate(realm, (LocationForDrawMap) object, cache);
            } else if (clazz.equals(MapEntity.class)) {
                // Worked cost: MapEntity is the third test. Routing a MapEntity batch of any size
                // takes three class comparisons in this chain and three in the second, six in all.
                // The count does not depend on how many elements follow the first.
                com_melrorel_entities_MapEntityRealmProxy.insertOrUpdate(realm, (MapEntity) object, cache);
            } else if (clazz.equals(WhatsNewPopupEntity.class)) {
                // Only the first element is inspected. A WhatsNewPopupEntity in first position
                // therefore sends every later element to this proxy's iterator overload, whatever
                // the later elements' own classes are.
                com_melrorel_entities_WhatsNewPopupEntityRealmProxy.insertOrUpdate(realm, (WhatsNewPopupEntity) object, cache);
            } else if (clazz.equals(BrandingCompanion.class)) {
                // With a one-element BrandingCompanion batch this is the only proxy call. The
                // hasNext() check after the chain is false, so the second chain is skipped.
                com_melrorel_entities_BrandingCompanionRealmProxy.insertOrUpdate(realm, (BrandingCompanion) object, cache);
            } else if (clazz.equals(AllDreamsSettings.class)) {
                // The OfflineSettingsFile segment of the import also appears in the proxy name:
                // OfflineSettingsFile.AllDreamsSettings pairs with
                // com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy. If that
                // segment of the import changes, the proxy name in both chains changes with it.
                com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.insertOrUpdate(realm, (AllDreamsSettings) object, cache);
            } else if (clazz.equals(OfflineObjectIDS.class)) {
                // OfflineObjectIDS shares part of its name with WantToDoOfflineObjectIDS,
                // CategoryOfflineObjectIDS and CompleteOfflineObjectIDS. Class.equals compares the
                // class object itself, so each of the four keeps its own branch and its own proxy.
                com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.insertOrUpdate(realm, (OfflineObjectIDS) object, cache);
            } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.insertOrUpdate(realm, (WantToDoOfflineObjectIDS) object, cache);
            } else if (clazz.equals(OfflineImageObject.class)) {
                com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.insertOrUpdate(realm, (OfflineImageObject) object, cache);
            } else if (clazz.equals(OfflineStatusObject.class)) {
                // Ninth and tenth positions sit in the OfflineSettingsFile run. An
                // OfflineStatusObject batch of two or more costs ten comparisons in each chain,
                // twenty in total.
                com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.insertOrUpdate(realm, (OfflineStatusObject) object, cache);
            } else if (clazz.equals(NewsListIDSEntity.class)) {
                com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.insertOrUpdate(realm, (NewsListIDSEntity) object, cache);
            } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.insertOrUpdate(realm, (CategoryOfflineObjectIDS) object, cache);
            } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
                com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.insertOrUpdate(realm, (CompleteOfflineObjectIDS) object, cache);
            } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
                // Last member of the OfflineSettingsFile run, which spans positions six to
                // fourteen. Each proxy name in the run repeats that segment, so renaming a class
                // here means renaming its proxy reference in both chains.
                com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.insertOrUpdate(realm, (TrailsObjectsIdListOffline) object, cache);
            } else if (clazz.equals(ThingsToDo.class)) {
                // ThingsToDo is imported straight from com.melrorel.entities, so its proxy name
                // has no extra segment. The branch order is not sorted by package or by name.
                // Finding a class therefore means searching the chain, not reading it in order.
                com_melrorel_entities_ThingsToDoRealmProxy.insertOrUpdate(realm, (ThingsToDo) object, cache);
            } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
                com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.insertOrUpdate(realm, (SeasonalHoursRealmObject) object, cache);
            } else if (clazz.equals(HomeEntity.class)) {
                com_melrorel_entities_HomeEntityRealmProxy.insertOrUpdate(realm, (HomeEntity) object, cache);
            } else if (clazz.equals(YelpEntity.class)) {
                com_melrorel_entities_YelpEntityRealmProxy.insertOrUpdate(realm, (YelpEntity) object, cache);
            } else if (clazz.equals(DreamSection.class)) {
                com_melrorel_entities_DreamSectionRealmProxy.insertOrUpdate(realm, (DreamSection) object, cache);
            } else if (clazz.equals(PromoContentEntity.class)) {
                com_melrorel_entities_PromoContentEntityRealmProxy.insertOrUpdate(realm, (PromoContentEntity) object, cache);
            } else if (clazz.equals(ResourceEntity.class)) {
                // ResourceEntity and ResourceRealmObject, a few branches below, are different
                // classes in different packages. Each is matched on its own Class object and sent
                // to its own proxy.
                com_melrorel_entities_ResourceEntityRealmProxy.insertOrUpdate(realm, (ResourceEntity) object, cache);
            } else if (clazz.equals(TBAppsCategoryEntity.class)) {
                com_melrorel_entities_TBAppsCategoryEntityRealmProxy.insertOrUpdate(realm, (TBAppsCategoryEntity) object, cache);
            } else if (clazz.equals(TBAppEntity.class)) {
                com_melrorel_entities_TBAppEntityRealmProxy.insertOrUpdate(realm, (TBAppEntity) object, cache);
            } else if (clazz.equals(ResourceRealmObject.class)) {
                // First of the realm_online run. The underscore inside that package name survives
                // unchanged, giving
                // com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy. From the proxy
                // name alone an underscore cannot be told apart from a former dot, so the import
                // is the place to check the real package.
                com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.insertOrUpdate(realm, (ResourceRealmObject) object, cache);
            } else if (clazz.equals(HourRealmObject.class)) {
                com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.insertOrUpdate(realm, (HourRealmObject) object, cache);
            } else if (clazz.equals(ImageRealmObject.class)) {
                // ImageRealmObject, ImageEntity, ImagesRealmModel and ImageByte are four distinct
                // classes in three packages, and each has a separate branch. Mixing any two of
                // them in one batch routes both to whichever proxy the first element selects.
                com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.insertOrUpdate(realm, (ImageRealmObject) object, cache);
            } else if (clazz.equals(AudioByte.class)) {
                // Worked cost: AudioByte is the 27th test. A batch of one costs 27 comparisons; a
                // batch of two or more costs 54, because the second chain repeats the same search.
                com_melrorel_entities_realm_online_AudioByteRealmProxy.insertOrUpdate(realm, (AudioByte) object, cache);
            } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
                com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.insertOrUpdate(realm, (CoordinateExtraRealmModel) object, cache);
            } else if (clazz.equals(ImageByte.class)) {
                com_melrorel_entities_realm_online_ImageByteRealmProxy.insertOrUpdate(realm, (ImageByte) object, cache);
            } else if (clazz.equals(DayOfWeekRealmObject.class)) {
                // Last of the realm_online run, at position 30. The run covers
                // ResourceRealmObject, HourRealmObject, ImageRealmObject, AudioByte,
                // CoordinateExtraRealmModel, ImageByte and DayOfWeekRealmObject.
                com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.insertOrUpdate(realm, (DayOfWeekRealmObject) object, cache);
            } else if (clazz.equals(HighlightedDream.class)) {
                // Back in com.melrorel.entities after the realm_online run, so this proxy name
                // again has no package segment beyond entities.
                com_melrorel_entities_HighlightedDreamRealmProxy.insertOrUpdate(realm, (HighlightedDream) object, cache);
            } else if (clazz.equals(UserEntity.class)) {
                com_melrorel_entities_UserEntityRealmProxy.insertOrUpdate(realm, (UserEntity) object, cache);
            } else if (clazz.equals(BeaconTHEntity.class)) {
                com_melrorel_entities_BeaconTHEntityRealmProxy.insertOrUpdate(realm, (BeaconTHEntity) object, cache);
            } else if (clazz.equals(HelpfullInfoItem.class)) {
                com_melrorel_entities_HelpfullInfoItemRealmProxy.insertOrUpdate(realm, (HelpfullInfoItem) object, cache);
            } else if (clazz.equals(TBSubAppEntity.class)) {
                com_melrorel_entities_TBSubAppEntityRealmProxy.insertOrUpdate(realm, (TBSubAppEntity) object, cache);
            } else if (clazz.equals(MapGroup.class)) {
                com_melrorel_entities_MapGroupRealmProxy.insertOrUpdate(realm, (MapGroup) object, cache);
            } else if (clazz.equals(ImageEntity.class)) {
                com_melrorel_entities_ImageEntityRealmProxy.insertOrUpdate(realm, (ImageEntity) object, cache);
            } else if (clazz.equals(PinsForDrawMap.class)) {
                // PinsForDrawMap, PinRealmModel and PinsPositionDigitalMap are separate classes
                // with separate branches. Only an exact class match selects this proxy.
                com_melrorel_entities_PinsForDrawMapRealmProxy.insertOrUpdate(realm, (PinsForDrawMap) object, cache);
            } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
                // OfflineSettingsRealmModel is imported from com.melrorel.entities, not from
                // OfflineSettingsFile, so its proxy name has no OfflineSettingsFile segment,
                // unlike the nine classes of that run.
                com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.insertOrUpdate(realm, (OfflineSettingsRealmModel) object, cache);
            } else if (clazz.equals(HeatWarningForecastLocation.class)) {
                com_melrorel_entities_HeatWarningForecastLocationRealmProxy.insertOrUpdate(realm, (HeatWarningForecastLocation) object, cache);
            } else if (clazz.equals(NewTrailRealmModel.class)) {
                com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, (NewTrailRealmModel) object, cache);
            } else if (clazz.equals(CompanionItems.class)) {
                com_melrorel_entities_CompanionItemsRealmProxy.insertOrUpdate(realm, (CompanionItems) object, cache);
            } else if (clazz.equals(CompanionDetailRealm.class)) {
                com_melrorel_entities_CompanionDetailRealmRealmProxy.insertOrUpdate(realm, (CompanionDetailRealm) object, cache);
            } else if (clazz.equals(CountDownEntity.class)) {
                com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, (CountDownEntity) object, cache);
            } else if (clazz.equals(WorldCountryEntity.class)) {
                // WorldCountryEntity in com.melrorel.entities and CountryRealmModel in the realm
                // package are matched independently. A batch of one never reaches the other's
                // proxy.
                com_melrorel_entities_WorldCountryEntityRealmProxy.insertOrUpdate(realm, (WorldCountryEntity) object, cache);
            } else if (clazz.equals(NavigationMenuItemEntity.class)) {
                com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, (NavigationMenuItemEntity) object, cache);
            } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
                com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.insertOrUpdate(realm, (FavoriteTrailRealmModel) object, cache);
            } else if (clazz.equals(HomeSaveConfigEntity.class)) {
                com_melrorel_entities_HomeSaveConfigEntityRealmProxy.insertOrUpdate(realm, (HomeSaveConfigEntity) object, cache);
            } else if (clazz.equals(TagEntity.class)) {
                com_melrorel_entities_TagEntityRealmProxy.insertOrUpdate(realm, (TagEntity) object, cache);
            } else if (clazz.equals(EmergencyMessageEntity.class)) {
                com_melrorel_entities_EmergencyMessageEntityRealmProxy.insertOrUpdate(realm, (EmergencyMessageEntity) object, cache);
            } else if (clazz.equals(SettingsForRealm.class)) {
                com_melrorel_entities_SettingsForRealmRealmProxy.insertOrUpdate(realm, (SettingsForRealm) object, cache);
            } else if (clazz.equals(NavigationItemsEntity.class)) {
                com_melrorel_entities_NavigationItemsEntityRealmProxy.insertOrUpdate(realm, (NavigationItemsEntity) object, cache);
            } else if (clazz.equals(TrailsPathStart.class)) {
                com_melrorel_entities_TrailsPathStartRealmProxy.insertOrUpdate(realm, (TrailsPathStart) object, cache);
            } else if (clazz.equals(FacilitityAttribute.class)) {
                // The proxy name repeats the class name FacilitityAttribute exactly as spelled. A
                // rename of the class has to be mirrored in this reference and in the second
                // chain's one.
                com_melrorel_entities_FacilitityAttributeRealmProxy.insertOrUpdate(realm, (FacilitityAttribute) object, cache);
            } else if (clazz.equals(MapDrawingsEntity.class)) {
                com_melrorel_entities_MapDrawingsEntityRealmProxy.insertOrUpdate(realm, (MapDrawingsEntity) object, cache);
            } else if (clazz.equals(MapOverlayPoint.class)) {
                com_melrorel_entities_MapOverlayPointRealmProxy.insertOrUpdate(realm, (MapOverlayPoint) object, cache);
            } else if (clazz.equals(SocialFeedsEntity.class)) {
                com_melrorel_entities_SocialFeedsEntityRealmProxy.insertOrUpdate(realm, (SocialFeedsEntity) object, cache);
            } else if (clazz.equals(DreamEntity.class)) {
                // DreamEntity, DreamSection, DreamSectionSetting, HighlightedDream,
                // DreamForDrawMap and the other Dream-prefixed classes each have their own branch.
                // A shared prefix has no effect on routing.
                com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, (DreamEntity) object, cache);
            } else if (clazz.equals(NewHomeEntity.class)) {
                com_melrorel_entities_NewHomeEntityRealmProxy.insertOrUpdate(realm, (NewHomeEntity) object, cache);
            } else if (clazz.equals(DreamSectionSetting.class)) {
                com_melrorel_entities_DreamSectionSettingRealmProxy.insertOrUpdate(realm, (DreamSectionSetting) object, cache);
            } else if (clazz.equals(TicketEntity.class)) {
                com_melrorel_entities_TicketEntityRealmProxy.insertOrUpdate(realm, (TicketEntity) object, cache);
            } else if (clazz.equals(HomeBottomItem.class)) {
                com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, (HomeBottomItem) object, cache);
            } else if (clazz.equals(PinsPositionDigitalMap.class)) {
                // First of the com.melrorel.entities.realm run, at position 63. That package shows
                // up as _realm_ in the proxy name. A batch here costs 63 comparisons per chain,
                // 126 when the second chain also runs.
                com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insertOrUpdate(realm, (PinsPositionDigitalMap) object, cache);
            } else if (clazz.equals(EventRealmModel.class)) {
                // EventRealmModel and EventColors, further down, are distinct classes in different
                // packages. Only the one whose Class object equals clazz is routed here.
                com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, (EventRealmModel) object, cache);
            } else if (clazz.equals(ImagesRealmModel.class)) {
                com_melrorel_entities_realm_ImagesRealmModelRealmProxy.insertOrUpdate(realm, (ImagesRealmModel) object, cache);
            } else if (clazz.equals(AppRegionRealmModel.class)) {
                com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.insertOrUpdate(realm, (AppRegionRealmModel) object, cache);
            } else if (clazz.equals(NewsRealmModel.class)) {
                com_melrorel_entities_realm_NewsRealmModelRealmProxy.insertOrUpdate(realm, (NewsRealmModel) object, cache);
            } else if (clazz.equals(FaqItemRealmModel.class)) {
                com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.insertOrUpdate(realm, (FaqItemRealmModel) object, cache);
            } else if (clazz.equals(StateRealmModel.class)) {
                // Sits inside the realm run, so its proxy name is
                // com_melrorel_entities_realm_StateRealmModelRealmProxy. The cast narrows object
                // to StateRealmModel, which the equality test has just confirmed.
                com_melrorel_entities_realm_StateRealmModelRealmProxy.insertOrUpdate(realm, (StateRealmModel) object, cache);
            } else if (clazz.equals(LocationRealmModel.class)) {
                com_melrorel_entities_realm_LocationRealmModelRealmProxy.insertOrUpdate(realm, (LocationRealmModel) object, cache);
            } else if (clazz.equals(HotelsLocationRealmObject.class)) {
                com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.insertOrUpdate(realm, (HotelsLocationRealmObject) object, cache);
            } else if (clazz.equals(InformationRealmModel.class)) {
                com_melrorel_entities_realm_InformationRealmModelRealmProxy.insertOrUpdate(realm, (InformationRealmModel) object, cache);
            } else if (clazz.equals(AdvantageRealmModel.class)) {
                com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.insertOrUpdate(realm, (AdvantageRealmModel) object, cache);
            } else if (clazz.equals(BlogRealmModel.class)) {
                com_melrorel_entities_realm_BlogRealmModelRealmProxy.insertOrUpdate(realm, (BlogRealmModel) object, cache);
            } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
                com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.insertOrUpdate(realm, (DreamDetailedFieldsRealmModel) object, cache);
            } else if (clazz.equals(PathRealmModel.class)) {
                com_melrorel_entities_realm_PathRealmModelRealmProxy.insertOrUpdate(realm, (PathRealmModel) object, cache);
            } else if (clazz.equals(FacilityRealmModelNew.class)) {
                // FacilityRealmModelNew and FacilitityAttribute differ in package and spelling.
                // Each keeps its own branch and proxy.
                com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insertOrUpdate(realm, (FacilityRealmModelNew) object, cache);
            } else if (clazz.equals(ContinentRealmModel.class)) {
                com_melrorel_entities_realm_ContinentRealmModelRealmProxy.insertOrUpdate(realm, (ContinentRealmModel) object, cache);
            } else if (clazz.equals(PinRealmModel.class)) {
                com_melrorel_entities_realm_PinRealmModelRealmProxy.insertOrUpdate(realm, (PinRealmModel) object, cache);
            } else if (clazz.equals(ArticleRealmModel.class)) {
                com_melrorel_entities_realm_ArticleRealmModelRealmProxy.insertOrUpdate(realm, (ArticleRealmModel) object, cache);
            } else if (clazz.equals(PhotoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoRealmModelRealmProxy.insertOrUpdate(realm, (PhotoRealmModel) object, cache);
            } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
                com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insertOrUpdate(realm, (VuforiaTargetsRealmModel) object, cache);
            } else if (clazz.equals(DreamPackageRealmModel.class)) {
                com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.insertOrUpdate(realm, (DreamPackageRealmModel) object, cache);
            } else if (clazz.equals(DreamForDrawMap.class)) {
                // DreamForDrawMap is in the realm package, unlike LocationForDrawMap and
                // PinsForDrawMap in com.melrorel.entities. Its proxy name therefore carries
                // _realm_ and theirs do not.
                com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insertOrUpdate(realm, (DreamForDrawMap) object, cache);
            } else if (clazz.equals(ThirdPartApp.class)) {
                com_melrorel_entities_realm_ThirdPartAppRealmProxy.insertOrUpdate(realm, (ThirdPartApp) object, cache);
            } else if (clazz.equals(PointRealmModel.class)) {
                com_melrorel_entities_realm_PointRealmModelRealmProxy.insertOrUpdate(realm, (PointRealmModel) object, cache);
            } else if (clazz.equals(FaqRealmModel.class)) {
                com_melrorel_entities_realm_FaqRealmModelRealmProxy.insertOrUpdate(realm, (FaqRealmModel) object, cache);
            } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
                com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.insertOrUpdate(realm, (FoodAndDrinksLocationRealmObject) object, cache);
            } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
                com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.insertOrUpdate(realm, (HelpfulInfoRealmModel) object, cache);
            } else if (clazz.equals(ArRealmObject.class)) {
                com_melrorel_entities_realm_ArRealmObjectRealmProxy.insertOrUpdate(realm, (ArRealmObject) object, cache);
            } else if (clazz.equals(WeatherRealmModel.class)) {
                com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insertOrUpdate(realm, (WeatherRealmModel) object, cache);
            } else if (clazz.equals(LocationIconRealmModel.class)) {
                com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.insertOrUpdate(realm, (LocationIconRealmModel) object, cache);
            } else if (clazz.equals(EventColors.class)) {
                // First of the colors subpackage, at position 93. The extra package level adds
                // another segment: com_melrorel_entities_realm_colors_EventColorsRealmProxy.
                com_melrorel_entities_realm_colors_EventColorsRealmProxy.insertOrUpdate(realm, (EventColors) object, cache);
            } else if (clazz.equals(DreamColors.class)) {
                com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insertOrUpdate(realm, (DreamColors) object, cache);
            } else if (clazz.equals(NewsColors.class)) {
                // NewsColors closes the colors run at position 95. A batch of it costs 95
                // comparisons per chain.
                com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insertOrUpdate(realm, (NewsColors) object, cache);
            } else if (clazz.equals(AttachmentRealmObject.class)) {
                com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.insertOrUpdate(realm, (AttachmentRealmObject) object, cache);
            } else if (clazz.equals(VideoRealmModel.class)) {
                com_melrorel_entities_realm_VideoRealmModelRealmProxy.insertOrUpdate(realm, (VideoRealmModel) object, cache);
            } else if (clazz.equals(CountryRealmModel.class)) {
                com_melrorel_entities_realm_CountryRealmModelRealmProxy.insertOrUpdate(realm, (CountryRealmModel) object, cache);
            } else if (clazz.equals(DreamIconRealmModel.class)) {
                com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.insertOrUpdate(realm, (DreamIconRealmModel) object, cache);
            } else if (clazz.equals(TipRealmModel.class)) {
                com_melrorel_entities_realm_TipRealmModelRealmProxy.insertOrUpdate(realm, (TipRealmModel) object, cache);
            } else if (clazz.equals(RealmStrObject.class)) {
                // RealmStrObject and RealmIntObject, two branches apart, are separate classes. A
                // batch mixing them goes entirely to the proxy chosen by the first element.
                com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, (RealmStrObject) object, cache);
            } else if (clazz.equals(RealmDreamArrayIDS.class)) {
                com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.insertOrUpdate(realm, (RealmDreamArrayIDS) object, cache);
            } else if (clazz.equals(MostPopularSettingsEntity.class)) {
                com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.insertOrUpdate(realm, (MostPopularSettingsEntity) object, cache);
            } else if (clazz.equals(RealmIntObject.class)) {
                com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, (RealmIntObject) object, cache);
            } else if (clazz.equals(ActivitiesRealmModel.class)) {
                com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.insertOrUpdate(realm, (ActivitiesRealmModel) object, cache);
            } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
                com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.insertOrUpdate(realm, (PhotoOrVideoRealmModel) object, cache);
            } else if (clazz.equals(AlcoholRealmModel.class)) {
                com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.insertOrUpdate(realm, (AlcoholRealmModel) object, cache);
            } else if (clazz.equals(DreamListForCountry.class)) {
                com_melrorel_entities_realm_DreamListForCountryRealmProxy.insertOrUpdate(realm, (DreamListForCountry) object, cache);
            } else if (clazz.equals(ItemsOrderRealmModel.class)) {
                com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.insertOrUpdate(realm, (ItemsOrderRealmModel) object, cache);
            } else if (clazz.equals(CategoryRealmModel.class)) {
                // Last and costliest branch. A CategoryRealmModel batch of one takes 110
                // comparisons; two or more take 220. CategoryOfflineObjectIDS is a different
                // class, matched near the top.
                com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insertOrUpdate(realm, (CategoryRealmModel) object, cache);
            } else {
                // getMissingProxyClassException is called unqualified and not declared here, so it
                // comes from RealmProxyMediator. The exception it returns is thrown. This happens
                // before any proxy call, so for an unlisted class this method hands nothing to the
                // Realm, and the cache stays as it was created.
                throw getMissingProxyClassException(clazz);
            }
            // the remaining elements are handed to the proxy of the same class in one go
            if (iterator.hasNext()) {
                // The class is not recomputed for later elements: clazz from the first element
                // picks the proxy for all of them. For a one-element batch hasNext() is false
                // here, and only the single-object call above runs.
                if (clazz.equals(HelpFullInfoCategoryEntity.class)) {
                    // Pairs with the first chain's HelpFullInfoCategoryEntity branch. The iterator
                    // is already past the first element, so this overload receives elements two
                    // onward, and it shares the same cache map.
                    com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationForDrawMap.class)) {
                    com_melrorel_entities_LocationForDrawMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapEntity.class)) {
                    com_melrorel_entities_MapEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WhatsNewPopupEntity.class)) {
                    com_melrorel_entities_WhatsNewPopupEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BrandingCompanion.class)) {
                    com_melrorel_entities_BrandingCompanionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AllDreamsSettings.class)) {
                    // Mirrors the AllDreamsSettings branch of the first chain. Both must name the
                    // same proxy, or the first element and the rest of one batch would be handed
                    // to different proxy classes.
                    com_melrorel_entities_OfflineSettingsFile_AllDreamsSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineObjectIDS.class)) {
                    com_melrorel_entities_OfflineSettingsFile_OfflineObjectIDSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WantToDoOfflineObjectIDS.class)) {
                    com_melrorel_entities_OfflineSettingsFile_WantToDoOfflineObjectIDSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineImageObject.class)) {
                    com_melrorel_entities_OfflineSettingsFile_OfflineImageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineStatusObject.class)) {
                    com_melrorel_entities_OfflineSettingsFile_OfflineStatusObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsListIDSEntity.class)) {
                    com_melrorel_entities_OfflineSettingsFile_NewsListIDSEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryOfflineObjectIDS.class)) {
                    com_melrorel_entities_OfflineSettingsFile_CategoryOfflineObjectIDSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompleteOfflineObjectIDS.class)) {
                    com_melrorel_entities_OfflineSettingsFile_CompleteOfflineObjectIDSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailsObjectsIdListOffline.class)) {
                    com_melrorel_entities_OfflineSettingsFile_TrailsObjectsIdListOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ThingsToDo.class)) {
                    com_melrorel_entities_ThingsToDoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeasonalHoursRealmObject.class)) {
                    com_melrorel_entities_SeasonalHoursRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeEntity.class)) {
                    com_melrorel_entities_HomeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YelpEntity.class)) {
                    // The iterator overload is chosen over the single-object one because the
                    // second argument is an Iterator, not a model instance. Both overloads live on
                    // the same proxy class.
                    com_melrorel_entities_YelpEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamSection.class)) {
                    com_melrorel_entities_DreamSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PromoContentEntity.class)) {
                    com_melrorel_entities_PromoContentEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResourceEntity.class)) {
                    com_melrorel_entities_ResourceEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TBAppsCategoryEntity.class)) {
                    com_melrorel_entities_TBAppsCategoryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TBAppEntity.class)) {
                    com_melrorel_entities_TBAppEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResourceRealmObject.class)) {
                    // Realm_online proxies use the same names in both chains. A package move must
                    // update the import and both references, which for this run means fourteen
                    // names over seven classes.
                    com_melrorel_entities_realm_online_ResourceRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HourRealmObject.class)) {
                    com_melrorel_entities_realm_online_HourRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageRealmObject.class)) {
                    com_melrorel_entities_realm_online_ImageRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AudioByte.class)) {
                    com_melrorel_entities_realm_online_AudioByteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CoordinateExtraRealmModel.class)) {
                    com_melrorel_entities_realm_online_CoordinateExtraRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageByte.class)) {
                    com_melrorel_entities_realm_online_ImageByteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DayOfWeekRealmObject.class)) {
                    com_melrorel_entities_realm_online_DayOfWeekRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HighlightedDream.class)) {
                    com_melrorel_entities_HighlightedDreamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserEntity.class)) {
                    com_melrorel_entities_UserEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeaconTHEntity.class)) {
                    com_melrorel_entities_BeaconTHEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HelpfullInfoItem.class)) {
                    com_melrorel_entities_HelpfullInfoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TBSubAppEntity.class)) {
                    com_melrorel_entities_TBSubAppEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapGroup.class)) {
                    com_melrorel_entities_MapGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageEntity.class)) {
                    com_melrorel_entities_ImageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PinsForDrawMap.class)) {
                    com_melrorel_entities_PinsForDrawMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineSettingsRealmModel.class)) {
                    com_melrorel_entities_OfflineSettingsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HeatWarningForecastLocation.class)) {
                    com_melrorel_entities_HeatWarningForecastLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewTrailRealmModel.class)) {
                    // Branch order here matches the first chain exactly. Each class therefore sits
                    // at the same position in both chains and costs the same number of comparisons
                    // each time.
                    com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanionItems.class)) {
                    com_melrorel_entities_CompanionItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanionDetailRealm.class)) {
                    com_melrorel_entities_CompanionDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountDownEntity.class)) {
                    com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorldCountryEntity.class)) {
                    com_melrorel_entities_WorldCountryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NavigationMenuItemEntity.class)) {
                    com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoriteTrailRealmModel.class)) {
                    com_melrorel_entities_FavoriteTrailRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeSaveConfigEntity.class)) {
                    com_melrorel_entities_HomeSaveConfigEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TagEntity.class)) {
                    com_melrorel_entities_TagEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EmergencyMessageEntity.class)) {
                    com_melrorel_entities_EmergencyMessageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettingsForRealm.class)) {
                    com_melrorel_entities_SettingsForRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NavigationItemsEntity.class)) {
                    com_melrorel_entities_NavigationItemsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailsPathStart.class)) {
                    com_melrorel_entities_TrailsPathStartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FacilitityAttribute.class)) {
                    com_melrorel_entities_FacilitityAttributeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapDrawingsEntity.class)) {
                    com_melrorel_entities_MapDrawingsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapOverlayPoint.class)) {
                    com_melrorel_entities_MapOverlayPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SocialFeedsEntity.class)) {
                    com_melrorel_entities_SocialFeedsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamEntity.class)) {
                    com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewHomeEntity.class)) {
                    com_melrorel_entities_NewHomeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamSectionSetting.class)) {
                    com_melrorel_entities_DreamSectionSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TicketEntity.class)) {
                    com_melrorel_entities_TicketEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeBottomItem.class)) {
                    com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PinsPositionDigitalMap.class)) {
                    // Start of the realm run in this chain. Like its counterpart, it is reached
                    // after 62 failed comparisons.
                    com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventRealmModel.class)) {
                    com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImagesRealmModel.class)) {
                    com_melrorel_entities_realm_ImagesRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppRegionRealmModel.class)) {
                    com_melrorel_entities_realm_AppRegionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsRealmModel.class)) {
                    com_melrorel_entities_realm_NewsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FaqItemRealmModel.class)) {
                    com_melrorel_entities_realm_FaqItemRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StateRealmModel.class)) {
                    com_melrorel_entities_realm_StateRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationRealmModel.class)) {
                    com_melrorel_entities_realm_LocationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HotelsLocationRealmObject.class)) {
                    com_melrorel_entities_realm_HotelsLocationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InformationRealmModel.class)) {
                    com_melrorel_entities_realm_InformationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdvantageRealmModel.class)) {
                    com_melrorel_entities_realm_AdvantageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BlogRealmModel.class)) {
                    com_melrorel_entities_realm_BlogRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamDetailedFieldsRealmModel.class)) {
                    com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PathRealmModel.class)) {
                    com_melrorel_entities_realm_PathRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FacilityRealmModelNew.class)) {
                    com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContinentRealmModel.class)) {
                    com_melrorel_entities_realm_ContinentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PinRealmModel.class)) {
                    com_melrorel_entities_realm_PinRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleRealmModel.class)) {
                    com_melrorel_entities_realm_ArticleRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PhotoRealmModel.class)) {
                    com_melrorel_entities_realm_PhotoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VuforiaTargetsRealmModel.class)) {
                    com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamPackageRealmModel.class)) {
                    com_melrorel_entities_realm_DreamPackageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamForDrawMap.class)) {
                    com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ThirdPartApp.class)) {
                    com_melrorel_entities_realm_ThirdPartAppRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PointRealmModel.class)) {
                    com_melrorel_entities_realm_PointRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FaqRealmModel.class)) {
                    com_melrorel_entities_realm_FaqRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodAndDrinksLocationRealmObject.class)) {
                    com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HelpfulInfoRealmModel.class)) {
                    com_melrorel_entities_realm_HelpfulInfoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArRealmObject.class)) {
                    com_melrorel_entities_realm_ArRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WeatherRealmModel.class)) {
                    com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationIconRealmModel.class)) {
                    com_melrorel_entities_realm_LocationIconRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventColors.class)) {
                    // Colors classes at positions 93 to 95 in this chain as well. Their proxies
                    // take the remaining elements through the shared iterator.
                    com_melrorel_entities_realm_colors_EventColorsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamColors.class)) {
                    com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsColors.class)) {
                    com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachmentRealmObject.class)) {
                    com_melrorel_entities_realm_AttachmentRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoRealmModel.class)) {
                    com_melrorel_entities_realm_VideoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountryRealmModel.class)) {
                    com_melrorel_entities_realm_CountryRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamIconRealmModel.class)) {
                    com_melrorel_entities_realm_DreamIconRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TipRealmModel.class)) {
                    com_melrorel_entities_realm_TipRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStrObject.class)) {
                    com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmDreamArrayIDS.class)) {
                    com_melrorel_entities_realm_RealmDreamArrayIDSRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MostPopularSettingsEntity.class)) {
                    com_melrorel_entities_realm_MostPopularSettingsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmIntObject.class)) {
                    com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActivitiesRealmModel.class)) {
                    com_melrorel_entities_realm_ActivitiesRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PhotoOrVideoRealmModel.class)) {
                    com_melrorel_entities_realm_PhotoOrVideoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AlcoholRealmModel.class)) {
                    com_melrorel_entities_realm_AlcoholRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DreamListForCountry.class)) {
                    com_melrorel_entities_realm_DreamListForCountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemsOrderRealmModel.class)) {
                    com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryRealmModel.class)) {
                    // Last iterator branch, the counterpart of the final single-object branch.
                    // Together they close the 110-class list that both chains must share.
                    com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // The first chain has already thrown for any class missing from its own list,
                    // so this is reached only when a class has a branch there but not here. In
                    // that case a batch of two or more of that class gets its first element handed
                    // to the proxy, and then throws before the rest are passed on.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
