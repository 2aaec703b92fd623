/*
 * Declares a realmGet$ and realmSet$ pair for each field of a trail record. The fields are
 * identity and text, coordinates for the trail and its starting point, cost and currency, many
 * RealmList collections, and int, boolean and long flags. Related data appears in two forms side
 * by side: RealmIntObject id lists (assignedDreams, map_drawings_id, groups_drawings_id,
 * pins_drawings_id and paths) and object lists (assignedDreamObjects, map_drawings, groupsArray,
 * pinsArray and pathObjects). Nothing links an id list to its object list, so each one must be
 * written separately. On a managed object, Realm requires every writer call to run inside a write
 * transaction.
 */
package io.realm;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.TrailsPathStart;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm.RealmIntObject;

public interface com_melrorel_entities_NewTrailRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * lat/lon and starting_point_lat/starting_point_lon are four independent doubles, and nothing
     * here ties the start to the trail's own position.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    /**
     * distance is a String, not a number, so arithmetic on it needs parsing first; cost is a
     * double stored apart from its currency string.
     */
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public double realmGet$starting_point_lat();
    public void realmSet$starting_point_lat(double value);
    public double realmGet$starting_point_lon();
    public void realmSet$starting_point_lon(double value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public RealmList<RealmIntObject> realmGet$assignedDreams();
    public void realmSet$assignedDreams(RealmList<RealmIntObject> value);
    public RealmList<PathRealmModel> realmGet$pathObjects();
    public void realmSet$pathObjects(RealmList<PathRealmModel> value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public RealmList<TagEntity> realmGet$tagsList();
    public void realmSet$tagsList(RealmList<TagEntity> value);
    public RealmList<PinsForDrawMap> realmGet$pinsArray();
    public void realmSet$pinsArray(RealmList<PinsForDrawMap> value);
    public RealmList<PointRealmModel> realmGet$points();
    public void realmSet$points(RealmList<PointRealmModel> value);
    /**
     * premium_type, trail_type, guide_type and starting_point_type are plain ints with no range
     * set by this interface.
     */
    public int realmGet$premium_type();
    public void realmSet$premium_type(int value);
    /**
     * mapZoom is the only float field; activePathId is a long, while the paths id list below uses
     * RealmIntObject.
     */
    public float realmGet$mapZoom();
    public void realmSet$mapZoom(float value);
    public long realmGet$activePathId();
    public void realmSet$activePathId(long value);
    public int realmGet$dream_count();
    public void realmSet$dream_count(int value);
    public boolean realmGet$isList();
    public void realmSet$isList(boolean value);
    public RealmList<ImageEntity> realmGet$photosObjects();
    public void realmSet$photosObjects(RealmList<ImageEntity> value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    /**
     * started_tour, active, discovered, isList, no_step_by_step_flag and fullLoad are primitive
     * booleans, so none of them can read as null.
     */
    public boolean realmGet$started_tour();
    public void realmSet$started_tour(boolean value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public boolean realmGet$discovered();
    public void realmSet$discovered(boolean value);
    /**
     * startedPaths holds TrailsPathStart entries and is stored apart from both path lists and from
     * activePathId.
     */
    public RealmList<TrailsPathStart> realmGet$startedPaths();
    public void realmSet$startedPaths(RealmList<TrailsPathStart> value);
    public int realmGet$planToVisitId();
    public void realmSet$planToVisitId(int value);
    public RealmList<MapDrawingsEntity> realmGet$map_drawings();
    public void realmSet$map_drawings(RealmList<MapDrawingsEntity> value);
    public RealmList<RealmIntObject> realmGet$groups_drawings_id();
    public void realmSet$groups_drawings_id(RealmList<RealmIntObject> value);
    public RealmList<MapGroup> realmGet$groupsArray();
    public void realmSet$groupsArray(RealmList<MapGroup> value);
    public RealmList<RealmIntObject> realmGet$pins_drawings_id();
    public void realmSet$pins_drawings_id(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$map_drawings_id();
    public void realmSet$map_drawings_id(RealmList<RealmIntObject> value);
    public boolean realmGet$no_step_by_step_flag();
    public void realmSet$no_step_by_step_flag(boolean value);
    /**
     * tbversion is a primitive long, the same type as tbver in the home record.
     */
    public long realmGet$tbversion();
    public void realmSet$tbversion(long value);
    public boolean realmGet$fullLoad();
    public void realmSet$fullLoad(boolean value);
    public RealmList<RealmIntObject> realmGet$paths();
    public void realmSet$paths(RealmList<RealmIntObject> value);
    public RealmList<DreamEntity> realmGet$assignedDreamObjects();
    public void realmSet$assignedDreamObjects(RealmList<DreamEntity> value);
    /**
     * huntedItem is another RealmIntObject list, and like every list writer here, its writer
     * replaces the whole stored list.
     */
    public RealmList<RealmIntObject> realmGet$huntedItem();
    public void realmSet$huntedItem(RealmList<RealmIntObject> value);
    public int realmGet$trail_type();
    public void realmSet$trail_type(int value);
    public int realmGet$guide_type();
    public void realmSet$guide_type(int value);
    public String realmGet$photo_360_default();
    public void realmSet$photo_360_default(String value);
    public int realmGet$starting_point_type();
    public void realmSet$starting_point_type(int value);
}
