/*
 * Maps FacilityRealmModelNew onto one Realm database row. Each realmGet$/realmSet$ accessor reads
 * or writes a single column of the row held in proxyState, using column indexes that the nested
 * column-info class resolves from the live schema. Static helpers move data into the row from a
 * JSONObject, a streamed JsonReader, an unmanaged object (copy, copyOrUpdate, update) or bulk
 * native table calls (insert, insertOrUpdate). createDetachedCopy moves data the other way, out to
 * a plain unmanaged object. Linked MapOverlayPoint, RealmStrObject and RealmIntObject values are
 * passed to their own proxies' matching helpers, and an identity cache is threaded through each
 * recursion so a source object is written once. A proxy's object context must be injected before
 * any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.MapOverlayPoint;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model. Instances are created only while a BaseRealm object context has
 * been set, and each one is bound to exactly one row. Its fields hold no data of their own: every
 * value lives in the database row and is fetched on each call.
 */
public class com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy extends FacilityRealmModelNew
    implements RealmObjectProxy, com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface {

    /**
     * Column indexes for each of the 21 persisted fields of the FacilityRealmModelNew table. They
     * are resolved by name from the schema, so accessors can address columns by number without
     * knowing the table layout. They are copied rather than shared when a mutable or immutable
     * variant is needed.
     */
    static final class FacilityRealmModelNewColumnInfo extends ColumnInfo {
        /**
         * Primary key column. The update, copyOrUpdate and insert paths search this column to
         * decide between editing an existing row and creating a new one.
         */
        long idIndex;
        long distanceIndex;
        long facility_zoom_distanceIndex;
        long nameIndex;
        long latIndex;
        long lonIndex;
        long thumbUrlIndex;
        long featureUrlIndex;
        /**
         * Single-object link column pointing into the MapOverlayPoint table. It holds a target row
         * index or a null link, never an embedded value.
         */
        long mapOverlayPointIndex;
        long facility_show_overlay_on_main_mapIndex;
        long facility_show_icon_on_main_mapIndex;
        long facility_map_overlayIndex;
        long map_iconIndex;
        long digital_map_iconIndex;
        /**
         * List-of-links column. Together with the three RealmIntObject list columns and the
         * mFlagNameArray column below, it is read through OsList rather than a plain getter.
         */
        long iconsUrlListIndex;
        long descriptionIndex;
        long mMapsArrayIdsIndex;
        long mPinsArrayIdsIndex;
        long mGroupsArrayIdsIndex;
        long mFlagNameArrayIndex;
        long checkedIndex;
        /**
         * Highest column index in this table's schema. It sizes the OsObjectBuilder in copy and
         * update, so the builder has a slot for every column index it may be given.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index once per schema by looking up each property name. Each
         * property is stored under its own Java name, which is why the internal and public names
         * passed are the same.
         */
        FacilityRealmModelNewColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is told to expect 21 columns, matching the 21 addColumnDetails calls
            // below and the 21 properties declared in createExpectedObjectSchemaInfo.
            super(21);
            // The lookup uses the internal class name, which must match the name given to the
            // schema builder and ClassNameHelper.INTERNAL_CLASS_NAME, or no schema entry is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FacilityRealmModelNew");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.facility_zoom_distanceIndex = addColumnDetails("facility_zoom_distance", "facility_zoom_distance", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.latIndex = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lonIndex = addColumnDetails("lon", "lon", objectSchemaInfo);
            this.thumbUrlIndex = addColumnDetails("thumbUrl", "thumbUrl", objectSchemaInfo);
            this.featureUrlIndex = addColumnDetails("featureUrl", "featureUrl", objectSchemaInfo);
            this.mapOverlayPointIndex = addColumnDetails("mapOverlayPoint", "mapOverlayPoint", objectSchemaInfo);
            this.facility_show_overlay_on_main_mapIndex = addColumnDetails("facility_show_overlay_on_main_map", "facility_show_overlay_on_main_map", objectSchemaInfo);
            this.facility_show_icon_on_main_mapIndex = addColumnDetails("facility_show_icon_on_main_map", "facility_show_icon_on_main_map", objectSchemaInfo);
            this.facility_map_overlayIndex = addColumnDetails("facility_map_overlay", "facility_map_overlay", objectSchemaInfo);
            this.map_iconIndex = addColumnDetails("map_icon", "map_icon", objectSchemaInfo);
            this.digital_map_iconIndex = addColumnDetails("digital_map_icon", "digital_map_icon", objectSchemaInfo);
            this.iconsUrlListIndex = addColumnDetails("iconsUrlList", "iconsUrlList", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.mMapsArrayIdsIndex = addColumnDetails("mMapsArrayIds", "mMapsArrayIds", objectSchemaInfo);
            this.mPinsArrayIdsIndex = addColumnDetails("mPinsArrayIds", "mPinsArrayIds", objectSchemaInfo);
            this.mGroupsArrayIdsIndex = addColumnDetails("mGroupsArrayIds", "mGroupsArrayIds", objectSchemaInfo);
            this.mFlagNameArrayIndex = addColumnDetails("mFlagNameArray", "mFlagNameArray", objectSchemaInfo);
            this.checkedIndex = addColumnDetails("checked", "checked", objectSchemaInfo);
            // Read from the schema rather than counted here, so it reflects the table actually
            // opened and not just the properties this class knows about.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability, then
         * every index is duplicated from the source so the new instance resolves the same columns.
         */
        FacilityRealmModelNewColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Must run after super(src, mutable). Without it, every index field in the new
            // instance would stay at zero and all accessors would address the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance rather than this one, so a caller that receives a mutable
            // copy cannot alter the indexes other proxies are using.
            return new FacilityRealmModelNewColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without checking. Only FacilityRealmModelNewColumnInfo
            // instances may be passed, or the cast throws ClassCastException.
            final FacilityRealmModelNewColumnInfo src = (FacilityRealmModelNewColumnInfo) rawSrc;
            final FacilityRealmModelNewColumnInfo dst = (FacilityRealmModelNewColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.facility_zoom_distanceIndex = src.facility_zoom_distanceIndex;
            dst.nameIndex = src.nameIndex;
            dst.latIndex = src.latIndex;
            dst.lonIndex = src.lonIndex;
            dst.thumbUrlIndex = src.thumbUrlIndex;
            dst.featureUrlIndex = src.featureUrlIndex;
            dst.mapOverlayPointIndex = src.mapOverlayPointIndex;
            dst.facility_show_overlay_on_main_mapIndex = src.facility_show_overlay_on_main_mapIndex;
            dst.facility_show_icon_on_main_mapIndex = src.facility_show_icon_on_main_mapIndex;
            dst.facility_map_overlayIndex = src.facility_map_overlayIndex;
            dst.map_iconIndex = src.map_iconIndex;
            dst.digital_map_iconIndex = src.digital_map_iconIndex;
            dst.iconsUrlListIndex = src.iconsUrlListIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.mMapsArrayIdsIndex = src.mMapsArrayIdsIndex;
            dst.mPinsArrayIdsIndex = src.mPinsArrayIdsIndex;
            dst.mGroupsArrayIdsIndex = src.mGroupsArrayIdsIndex;
            dst.mFlagNameArrayIndex = src.mFlagNameArrayIndex;
            dst.checkedIndex = src.checkedIndex;
            // maxColumnIndexValue is copied with the indexes so a copied ColumnInfo can still size
            // an OsObjectBuilder correctly.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info. It stays null on an
     * instance that never had a context, and every accessor dereferences it.
     */
    private FacilityRealmModelNewColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded-field list for this proxy. A null
     * value marks an instance whose context has not been injected yet.
     */
    private ProxyState<FacilityRealmModelNew> proxyState;
    /**
     * Lazily created wrapper around the row's list column. Once built, the same RealmList instance
     * is returned by every later realmGet$iconsUrlList call on this proxy.
     */
    private RealmList<RealmStrObject> iconsUrlListRealmList;
    /**
     * Cached wrapper for the mMapsArrayIds list column. The mPins, mGroups and mFlagName fields
     * below follow the same lazy, create-once rule.
     */
    private RealmList<RealmIntObject> mMapsArrayIdsRealmList;
    private RealmList<RealmIntObject> mPinsArrayIdsRealmList;
    private RealmList<RealmIntObject> mGroupsArrayIdsRealmList;
    private RealmList<RealmStrObject> mFlagNameArrayRealmList;

    /**
     * Reached only after realm$injectObjectContext has filled proxyState. Marking construction
     * finished switches every setter from its under-construction branch to a normal validated
     * write.
     */
    com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and flags from the thread-local object context that
     * callers set just before constructing a proxy. It is a no-op the second time it runs.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an already-bound proxy is never rebound to whatever
        // row the context currently holds.
        if (proxyState != null) {
            return;
        }

        // The context is thread-local. Callers such as newProxyInstance and copyOrUpdate set it on
        // the same thread immediately before `new` and clear it right after, so it must not be
        // read later.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info. Every caller in this
        // class passes getColumnInfo(FacilityRealmModelNew.class).
        columnInfo = (FacilityRealmModelNewColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<FacilityRealmModelNew>(this);
        proxyState.setRealm$realm(context.getRealm());
        // Binds the proxy to the row it represents. All later getters and setters read and write
        // this row through proxyState.
        proxyState.setRow$realm(context.getRow());
        // Records whether setters called during construction may write the model's default values.
        // The lookup paths in this class pass false so existing rows keep their stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields whose defaults must be skipped during construction because
        // the caller fills them afterwards, for example from JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. checkIfValid fails first if the Realm is closed, used on another
     * thread, or this row is no longer valid.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast narrows it to int. Rows written through this
        // class start from an int id, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Once construction is over, the primary key can never be edited through a proxy. A new id
     * needs a new row.
     */
    @Override
    public void realmSet$id(int value) {
        // During construction the model's default id is dropped rather than written, because the
        // row was already created with the real key value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Reached for every post-construction call, whatever the value, after the validity check
        // has passed. Even setting the same id throws.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored double. The column is declared required, so there is no null case to
     * handle.
     */
    @Override
    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceIndex);
    }

    /**
     * Writes distance. Two paths are taken depending on whether the proxy is still being
     * constructed; the default-value rule below is shared by every scalar setter in this class.
     */
    @Override
    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, for example for a proxy wrapping a row that already
            // exists, the model's initial value is discarded so stored data is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the write goes through the Table with the default flag set,
            // rather than through the row, marking it as the model's initial value.
            row.getTable().setDouble(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }

        // For normal writes, the Realm is validated first so a closed or cross-thread Realm throws
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceIndex, value);
    }

    @Override
    public double realmGet$facility_zoom_distance() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as distance, against the facility_zoom_distance column.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.facility_zoom_distanceIndex);
    }

    @Override
    public void realmSet$facility_zoom_distance(double value) {
        // Follows the distance setter's rules: during construction, default values are either
        // skipped or written with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.facility_zoom_distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.facility_zoom_distanceIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * String setters in this class differ from the numeric ones only in their null handling. A
     * null value becomes an explicit null cell, not an empty string.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null has to go through setNull, since setString is reserved here for non-null text.
            // Example: a JSON "name": null reaches this branch during construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null is likewise turned into a column null. Any previously stored
        // name is cleared.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latIndex);
    }

    /**
     * Same under-construction and null rules as realmSet$name, applied to the lat column.
     */
    @Override
    public void realmSet$lat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null latitude is stored as a column null so the getter later returns null.
            if (value == null) {
                row.getTable().setNull(columnInfo.latIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latIndex, value);
    }

    @Override
    public String realmGet$lon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lonIndex);
    }

    /**
     * Same rules as realmSet$lat, applied to the lon column.
     */
    @Override
    public void realmSet$lon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lonIndex, value);
    }

    @Override
    public String realmGet$thumbUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbUrlIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the thumbUrl column.
     */
    @Override
    public void realmSet$thumbUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbUrlIndex, value);
    }

    @Override
    public String realmGet$featureUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureUrlIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the featureUrl column.
     */
    @Override
    public void realmSet$featureUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureUrlIndex, value);
    }

    /**
     * Resolves the link column into a managed MapOverlayPoint. A new object is created on every
     * call; nothing is cached the way the lists are.
     */
    @Override
    public MapOverlayPoint realmGet$mapOverlayPoint() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null before getLink is read, so no lookup is made for a missing
        // target.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mapOverlayPointIndex)) {
            return null;
        }
        // Creates a managed MapOverlayPoint for the linked row index. Defaults are not accepted
        // and no fields are excluded, so the existing target row is left as it is.
        return proxyState.getRealm$realm().get(MapOverlayPoint.class, proxyState.getRow$realm().getLink(columnInfo.mapOverlayPointIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a MapOverlayPoint row. An unmanaged value is first copied into the Realm,
     * since a link can only point at a stored row.
     */
    @Override
    public void realmSet$mapOverlayPoint(MapOverlayPoint value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller has promised to set this link itself.
            // createOrUpdateUsingJsonObject adds it to the excluded list whenever the JSON
            // contains this key.
            if (proxyState.getExcludeFields$realm().contains("mapOverlayPoint")) {
                return;
            }
            // An unmanaged default value is persisted with copyToRealm, so constructing the proxy
            // can create a new MapOverlayPoint row as a side effect.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link rather than leaving a dangling index.
                row.nullifyLink(columnInfo.mapOverlayPointIndex);
            } else {
                // checkValidObject rejects objects that are invalid or belong to a different Realm
                // before their row index is used as a link target.
                proxyState.checkValidObject(value);
                // Only the target's row index is stored, taken from the value's own proxy state.
                // The value must already be a managed proxy at this point.
                row.getTable().setLink(columnInfo.mapOverlayPointIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, the value must already be managed. Unlike the construction branch,
        // no automatic copyToRealm happens here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Passing null removes the link. The MapOverlayPoint row it pointed at is not deleted.
            proxyState.getRow$realm().nullifyLink(columnInfo.mapOverlayPointIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mapOverlayPointIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public boolean realmGet$facility_show_overlay_on_main_map() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.facility_show_overlay_on_main_mapIndex);
    }

    /**
     * Boolean setters follow the same construction and validation rules as realmSet$distance.
     */
    @Override
    public void realmSet$facility_show_overlay_on_main_map(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.facility_show_overlay_on_main_mapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.facility_show_overlay_on_main_mapIndex, value);
    }

    @Override
    public boolean realmGet$facility_show_icon_on_main_map() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.facility_show_icon_on_main_mapIndex);
    }

    /**
     * Same rules as realmSet$distance, applied to facility_show_icon_on_main_map.
     */
    @Override
    public void realmSet$facility_show_icon_on_main_map(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.facility_show_icon_on_main_mapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.facility_show_icon_on_main_mapIndex, value);
    }

    @Override
    public String realmGet$facility_map_overlay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facility_map_overlayIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the facility_map_overlay column.
     */
    @Override
    public void realmSet$facility_map_overlay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.facility_map_overlayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.facility_map_overlayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.facility_map_overlayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.facility_map_overlayIndex, value);
    }

    @Override
    public String realmGet$map_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.map_iconIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the map_icon column.
     */
    @Override
    public void realmSet$map_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.map_iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.map_iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.map_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.map_iconIndex, value);
    }

    @Override
    public String realmGet$digital_map_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.digital_map_iconIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the digital_map_icon column.
     */
    @Override
    public void realmSet$digital_map_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.digital_map_iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.digital_map_iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.digital_map_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.digital_map_iconIndex, value);
    }

    /**
     * Returns a live managed list backed by the row's link-list column. Changes made through it
     * write straight to the database.
     */
    @Override
    public RealmList<RealmStrObject> realmGet$iconsUrlList() {
        proxyState.getRealm$realm().checkIfValid();
        // Repeat calls return the same RealmList, so all callers of this proxy share one view of
        // the column.
        if (iconsUrlListRealmList != null) {
            return iconsUrlListRealmList;
        } else {
            // getModelList returns the native list of row links for this column, and RealmList
            // wraps it with the element class and owning Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.iconsUrlListIndex);
            iconsUrlListRealmList = new RealmList<RealmStrObject>(RealmStrObject.class, osList, proxyState.getRealm$realm());
            return iconsUrlListRealmList;
        }
    }

    /**
     * Replaces the contents of the iconsUrlList column with the given items, keeping their order.
     */
    @Override
    public void realmSet$iconsUrlList(RealmList<RealmStrObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field is skipped during construction when the caller will fill the list itself,
            // as the JSON import does.
            if (proxyState.getExcludeFields$realm().contains("iconsUrlList")) {
                return;
            }
            // An unmanaged incoming list is rebuilt so that every element is a managed object.
            // Elements that are null or already managed are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStrObject> original = value;
                // A new unmanaged RealmList replaces the caller's list, so the caller's own list
                // and its elements are not modified.
                value = new RealmList<RealmStrObject>();
                for (RealmStrObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged element is stored as a new row with copyToRealm, and its
                        // managed copy takes its place in the rebuilt list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch above does not return, so a default list falls through into this
        // ordinary write after its elements have been made managed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.iconsUrlListIndex);
        // Example: with 3 stored links and 3 new items, positions 0 to 2 are overwritten in place.
        // With 2 new items the list is cleared and 2 links are added.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its row index
                // is written, or checkValidObject throws.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the Realm collection
            osList.removeAll();
            // A null value leaves the column as an empty list after removeAll; a list column never
            // becomes null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in source order, so the stored list matches the given list
                // index for index.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same rules as realmSet$name, applied to the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Same lazily cached, live-list behaviour as realmGet$iconsUrlList, over RealmIntObject rows.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$mMapsArrayIds() {
        proxyState.getRealm$realm().checkIfValid();
        if (mMapsArrayIdsRealmList != null) {
            return mMapsArrayIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMapsArrayIdsIndex);
            mMapsArrayIdsRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return mMapsArrayIdsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$iconsUrlList: managed copies of unmanaged items, in-place
     * overwrite when the lengths match, otherwise clear and re-add.
     */
    @Override
    public void realmSet$mMapsArrayIds(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMapsArrayIds")) {
                return;
            }
            // Unmanaged elements are persisted with copyToRealm before any row index is read,
            // since only managed rows have an index.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmIntObject> original = value;
                value = new RealmList<RealmIntObject>();
                for (RealmIntObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached by both ordinary calls and construction-time defaults. The Realm is validated
        // before the native list is opened.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMapsArrayIdsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the Realm collection
            osList.removeAll();
            // A null list empties the column and stops here.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live, cached view of the mPinsArrayIds list column, built on first call.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$mPinsArrayIds() {
        proxyState.getRealm$realm().checkIfValid();
        if (mPinsArrayIdsRealmList != null) {
            return mPinsArrayIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mPinsArrayIdsIndex);
            mPinsArrayIdsRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return mPinsArrayIdsRealmList;
        }
    }

    /**
     * Replaces mPinsArrayIds using the same rules as realmSet$mMapsArrayIds.
     */
    @Override
    public void realmSet$mPinsArrayIds(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mPinsArrayIds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmIntObject> original = value;
                value = new RealmList<RealmIntObject>();
                for (RealmIntObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mPinsArrayIdsIndex);
        // Equal lengths are overwritten index by index with setRow. Any other length, or a null
        // value, clears the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the Realm collection
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live, cached view of the mGroupsArrayIds list column, built on first call.
     */
    @Override
    public RealmList<RealmIntObject> realmGet$mGroupsArrayIds() {
        proxyState.getRealm$realm().checkIfValid();
        if (mGroupsArrayIdsRealmList != null) {
            return mGroupsArrayIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mGroupsArrayIdsIndex);
            mGroupsArrayIdsRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return mGroupsArrayIdsRealmList;
        }
    }

    /**
     * Replaces mGroupsArrayIds using the same rules as realmSet$mMapsArrayIds.
     */
    @Override
    public void realmSet$mGroupsArrayIds(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mGroupsArrayIds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmIntObject> original = value;
                value = new RealmList<RealmIntObject>();
                for (RealmIntObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mGroupsArrayIdsIndex);
        // Equal lengths are overwritten index by index. Different lengths cause a full clear and
        // re-add, so stale trailing links are removed.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the Realm collection
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live, cached view of the mFlagNameArray list column, holding RealmStrObject rows.
     */
    @Override
    public RealmList<RealmStrObject> realmGet$mFlagNameArray() {
        proxyState.getRealm$realm().checkIfValid();
        if (mFlagNameArrayRealmList != null) {
            return mFlagNameArrayRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFlagNameArrayIndex);
            mFlagNameArrayRealmList = new RealmList<RealmStrObject>(RealmStrObject.class, osList, proxyState.getRealm$realm());
            return mFlagNameArrayRealmList;
        }
    }

    /**
     * Replaces mFlagNameArray using the same rules as realmSet$iconsUrlList.
     */
    @Override
    public void realmSet$mFlagNameArray(RealmList<RealmStrObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mFlagNameArray")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStrObject> original = value;
                value = new RealmList<RealmStrObject>();
                for (RealmStrObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFlagNameArrayIndex);
        // Example: stored length 4 and new length 1 gives removeAll followed by a single addRow.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the Realm collection
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public boolean realmGet$checked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.checkedIndex);
    }

    /**
     * Same construction and validation rules as realmSet$distance, applied to the checked column.
     */
    @Override
    public void realmSet$checked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.checkedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.checkedIndex, value);
    }

    /**
     * Declares the table layout this proxy expects. The order and types here must match the column
     * lookups in FacilityRealmModelNewColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 21 persisted properties and 0 computed ones, matching the column count given to
        // FacilityRealmModelNewColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FacilityRealmModelNew", 21, 0);
        // The last three flags mark id as primary key, indexed and required. Primary-key lookups
        // search this column, and a null id is rejected.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Required doubles and booleans cannot hold null. The JSON readers throw on null for
        // exactly these fields.
        builder.addPersistedProperty("distance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("facility_zoom_distance", RealmFieldType.DOUBLE, false, false, true);
        // Strings are declared neither indexed nor required, so every string column accepts null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("featureUrl", RealmFieldType.STRING, false, false, false);
        // A single-object link targets the MapOverlayPoint class by its internal name. No
        // nullability flag is passed because an empty link is already the null case.
        builder.addPersistedLinkProperty("mapOverlayPoint", RealmFieldType.OBJECT, "MapOverlayPoint");
        builder.addPersistedProperty("facility_show_overlay_on_main_map", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("facility_show_icon_on_main_map", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("facility_map_overlay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("map_icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("digital_map_icon", RealmFieldType.STRING, false, false, false);
        // A LIST link to RealmStrObject. The three list properties that follow point at
        // RealmIntObject instead.
        builder.addPersistedLinkProperty("iconsUrlList", RealmFieldType.LIST, "RealmStrObject");
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mMapsArrayIds", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("mPinsArrayIds", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("mGroupsArrayIds", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("mFlagNameArray", RealmFieldType.LIST, "RealmStrObject");
        builder.addPersistedProperty("checked", RealmFieldType.BOOLEAN, false, false, true);
        // The built info is kept in the static expectedObjectSchemaInfo field, so this method runs
        // once per class load.
        return builder.build();
    }

    /**
     * Hands out the shared schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indexes for the given schema. Each call resolves names again and returns
     * a new instance.
     */
    public static FacilityRealmModelNewColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FacilityRealmModelNewColumnInfo(schemaInfo);
    }

    /**
     * The short table name under which rows of this model are stored.
     */
    public static String getSimpleClassName() {
        return "FacilityRealmModelNew";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name passed to the schema builder and to getObjectSchemaInfo, or
         * the table lookup fails.
         */
        public static final String INTERNAL_CLASS_NAME = "FacilityRealmModelNew";
    }

    /**
     * Imports one JSON object. With update set, it first looks for an existing row with the same
     * id and edits it; otherwise it creates a row. Fields missing from the JSON keep their current
     * or default values.
     */
    public static FacilityRealmModelNew createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 matches the six link and list fields that may be added to the excluded list
        // below.
        final List<String> excludeFields = new ArrayList<String>(6);
        FacilityRealmModelNew obj = null;
        // The primary-key lookup only happens in update mode. Without it, a row is always created,
        // and an id that already exists is left to createObjectInternal to reject.
        if (update) {
            Table table = realm.getTable(FacilityRealmModelNew.class);
            FacilityRealmModelNewColumnInfo columnInfo = (FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the search, so rowIndex stays NO_MATCH and the object-creation
            // path below is taken.
            if (!json.isNull("id")) {
                // Example: {"id": 42} in update mode searches the id column for 42 and yields the
                // matching row index, or NO_MATCH when no row has that key.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A match wraps the existing row in a proxy instead of creating a new one, so only the
            // fields present in the JSON are overwritten below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused with false so that constructing the proxy does not
                    // overwrite the existing row's values with the model's initial ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FacilityRealmModelNew.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failing constructor cannot leave a
                    // stale row on this thread's context.
                    objectContext.clear();
                }
            }
        }
        // Null obj means either non-update mode or no existing row; both create a new row here.
        if (obj == null) {
            // Each link or list field present in the JSON is excluded from defaults during
            // construction, since it is about to be filled from the JSON below.
            if (json.has("mapOverlayPoint")) {
                excludeFields.add("mapOverlayPoint");
            }
            if (json.has("iconsUrlList")) {
                excludeFields.add("iconsUrlList");
            }
            if (json.has("mMapsArrayIds")) {
                excludeFields.add("mMapsArrayIds");
            }
            if (json.has("mPinsArrayIds")) {
                excludeFields.add("mPinsArrayIds");
            }
            if (json.has("mGroupsArrayIds")) {
                excludeFields.add("mGroupsArrayIds");
            }
            if (json.has("mFlagNameArray")) {
                excludeFields.add("mFlagNameArray");
            }
            // The key is required for a new row. A missing "id" throws, while an explicit null is
            // passed on to createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy) realm.createObjectInternal(FacilityRealmModelNew.class, null, true, excludeFields);
                } else {
                    // A row is created with this id as its primary key. Defaults are accepted
                    // here, except for the excluded fields.
                    obj = (io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy) realm.createObjectInternal(FacilityRealmModelNew.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Nothing has been written at this point, so a JSON object without "id" leaves the
                // Realm unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, every field is set through the proxy interface, which writes straight to
        // the row obtained above.
        final com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface objProxy = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) obj;
        // Fields absent from the JSON are skipped entirely, so an update keeps the stored distance
        // when the key is missing.
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                // distance is required, so an explicit JSON null is an error rather than a reset.
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("facility_zoom_distance")) {
            if (json.isNull("facility_zoom_distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facility_zoom_distance' to null.");
            } else {
                objProxy.realmSet$facility_zoom_distance((double) json.getDouble("facility_zoom_distance"));
            }
        }
        // For nullable string fields, JSON null clears the column while a present value replaces
        // it.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString turns a non-string JSON value into its text form, for example the
                // number 7 becomes "7".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                objProxy.realmSet$lat((String) json.getString("lat"));
            }
        }
        if (json.has("lon")) {
            if (json.isNull("lon")) {
                objProxy.realmSet$lon(null);
            } else {
                objProxy.realmSet$lon((String) json.getString("lon"));
            }
        }
        if (json.has("thumbUrl")) {
            if (json.isNull("thumbUrl")) {
                objProxy.realmSet$thumbUrl(null);
            } else {
                objProxy.realmSet$thumbUrl((String) json.getString("thumbUrl"));
            }
        }
        if (json.has("featureUrl")) {
            if (json.isNull("featureUrl")) {
                objProxy.realmSet$featureUrl(null);
            } else {
                objProxy.realmSet$featureUrl((String) json.getString("featureUrl"));
            }
        }
        // The nested object goes through the MapOverlayPoint proxy's own JSON import with the same
        // update flag, and its managed result is then linked.
        if (json.has("mapOverlayPoint")) {
            if (json.isNull("mapOverlayPoint")) {
                // A JSON null removes the link but leaves any previously linked MapOverlayPoint
                // row in the table.
                objProxy.realmSet$mapOverlayPoint(null);
            } else {
                MapOverlayPoint mapOverlayPointObj = com_melrorel_entities_MapOverlayPointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mapOverlayPoint"), update);
                objProxy.realmSet$mapOverlayPoint(mapOverlayPointObj);
            }
        }
        // Required boolean: a JSON null throws, a JSON value overwrites the stored flag.
        if (json.has("facility_show_overlay_on_main_map")) {
            if (json.isNull("facility_show_overlay_on_main_map")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facility_show_overlay_on_main_map' to null.");
            } else {
                objProxy.realmSet$facility_show_overlay_on_main_map((boolean) json.getBoolean("facility_show_overlay_on_main_map"));
            }
        }
        if (json.has("facility_show_icon_on_main_map")) {
            if (json.isNull("facility_show_icon_on_main_map")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facility_show_icon_on_main_map' to null.");
            } else {
                objProxy.realmSet$facility_show_icon_on_main_map((boolean) json.getBoolean("facility_show_icon_on_main_map"));
            }
        }
        if (json.has("facility_map_overlay")) {
            if (json.isNull("facility_map_overlay")) {
                objProxy.realmSet$facility_map_overlay(null);
            } else {
                objProxy.realmSet$facility_map_overlay((String) json.getString("facility_map_overlay"));
            }
        }
        if (json.has("map_icon")) {
            if (json.isNull("map_icon")) {
                objProxy.realmSet$map_icon(null);
            } else {
                objProxy.realmSet$map_icon((String) json.getString("map_icon"));
            }
        }
        if (json.has("digital_map_icon")) {
            if (json.isNull("digital_map_icon")) {
                objProxy.realmSet$digital_map_icon(null);
            } else {
                objProxy.realmSet$digital_map_icon((String) json.getString("digital_map_icon"));
            }
        }
        // A JSON array fully replaces the list. The stored list is cleared first and each element
        // is imported and appended in array order.
        if (json.has("iconsUrlList")) {
            if (json.isNull("iconsUrlList")) {
                // JSON null empties the list column, since the list setter turns null into
                // removeAll.
                objProxy.realmSet$iconsUrlList(null);
            } else {
                // The cached live list from realmGet$iconsUrlList is cleared, so stale entries do
                // not survive an update.
                objProxy.realmGet$iconsUrlList().clear();
                JSONArray array = json.getJSONArray("iconsUrlList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must itself be a JSON object. It is imported as a
                    // RealmStrObject using the same update mode.
                    RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$iconsUrlList().add(item);
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // Same replace-in-order handling as iconsUrlList, with RealmIntObject elements.
        if (json.has("mMapsArrayIds")) {
            if (json.isNull("mMapsArrayIds")) {
                objProxy.realmSet$mMapsArrayIds(null);
            } else {
                objProxy.realmGet$mMapsArrayIds().clear();
                JSONArray array = json.getJSONArray("mMapsArrayIds");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mMapsArrayIds().add(item);
                }
            }
        }
        // Same replace-in-order handling as iconsUrlList, with RealmIntObject elements.
        if (json.has("mPinsArrayIds")) {
            if (json.isNull("mPinsArrayIds")) {
                objProxy.realmSet$mPinsArrayIds(null);
            } else {
                objProxy.realmGet$mPinsArrayIds().clear();
                JSONArray array = json.getJSONArray("mPinsArrayIds");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mPinsArrayIds().add(item);
                }
            }
        }
        // Same replace-in-order handling as iconsUrlList, with RealmIntObject elements.
        if (json.has("mGroupsArrayIds")) {
            if (json.isNull("mGroupsArrayIds")) {
                objProxy.realmSet$mGroupsArrayIds(null);
            } else {
                objProxy.realmGet$mGroupsArrayIds().clear();
                JSONArray array = json.getJSONArray("mGroupsArrayIds");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mGroupsArrayIds().add(item);
                }
            }
        }
        // Same replace-in-order handling as iconsUrlList, with RealmStrObject elements.
        if (json.has("mFlagNameArray")) {
            if (json.isNull("mFlagNameArray")) {
                objProxy.realmSet$mFlagNameArray(null);
            } else {
                objProxy.realmGet$mFlagNameArray().clear();
                JSONArray array = json.getJSONArray("mFlagNameArray");
                for (int i = 0; i < array.length(); i++) {
                    RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mFlagNameArray().add(item);
                }
            }
        }
        // Required boolean: JSON null throws, any other value overwrites checked.
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            } else {
                objProxy.realmSet$checked((boolean) json.getBoolean("checked"));
            }
        }
        // Returns the managed object, either the updated existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged model, then copies it into the Realm.
     * Unlike the JSONObject path, there is no update-by-key mode.
     */
    @SuppressWarnings("cast")
    public static FacilityRealmModelNew createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model is filled first, so setters here act on an unmanaged object and nothing
        // reaches the database until copyToRealm.
        FacilityRealmModelNew obj = new FacilityRealmModelNew();
        final com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface objProxy = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) obj;
        // Tracks whether an id token was seen, since keys may arrive in any order and the check
        // can only run after the whole object is read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before throwing, so the reader sits past
                // the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Sets the id on the unmanaged object, where it is a plain field write. The
                    // managed-proxy restriction on changing keys does not apply here.
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("distance")) {
                // Required double: a null token throws, otherwise nextDouble reads the number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.realmSet$distance((double) reader.nextDouble());
                }
            } else if (name.equals("facility_zoom_distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facility_zoom_distance' to null.");
                } else {
                    objProxy.realmSet$facility_zoom_distance((double) reader.nextDouble());
                }
            } else if (name.equals("name")) {
                // Nullable string: a null token is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                } else {
                    objProxy.realmSet$lat((String) reader.nextString());
                }
            } else if (name.equals("lon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lon(null);
                } else {
                    objProxy.realmSet$lon((String) reader.nextString());
                }
            } else if (name.equals("thumbUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbUrl(null);
                } else {
                    objProxy.realmSet$thumbUrl((String) reader.nextString());
                }
            } else if (name.equals("featureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$featureUrl(null);
                } else {
                    objProxy.realmSet$featureUrl((String) reader.nextString());
                }
            } else if (name.equals("mapOverlayPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mapOverlayPoint(null);
                } else {
                    // The nested object is read from the same reader by the MapOverlayPoint proxy,
                    // which consumes its entire object before control returns here.
                    MapOverlayPoint mapOverlayPointObj = com_melrorel_entities_MapOverlayPointRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mapOverlayPoint(mapOverlayPointObj);
                }
            } else if (name.equals("facility_show_overlay_on_main_map")) {
                // Required boolean: a null token throws, otherwise nextBoolean reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facility_show_overlay_on_main_map' to null.");
                } else {
                    objProxy.realmSet$facility_show_overlay_on_main_map((boolean) reader.nextBoolean());
                }
            } else if (name.equals("facility_show_icon_on_main_map")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facility_show_icon_on_main_map' to null.");
                } else {
                    objProxy.realmSet$facility_show_icon_on_main_map((boolean) reader.nextBoolean());
                }
            } else if (name.equals("facility_map_overlay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$facility_map_overlay(null);
                } else {
                    objProxy.realmSet$facility_map_overlay((String) reader.nextString());
                }
            } else if (name.equals("map_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$map_icon(null);
                } else {
                    objProxy.realmSet$map_icon((String) reader.nextString());
                }
            } else if (name.equals("digital_map_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$digital_map_icon(null);
                } else {
                    objProxy.realmSet$digital_map_icon((String) reader.nextString());
                }
            } else if (name.equals("iconsUrlList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconsUrlList(null);
                } else {
                    // A fresh unmanaged list is attached first, so the loop below appends to it
                    // through the getter.
                    objProxy.realmSet$iconsUrlList(new RealmList<RealmStrObject>());
                    // Array elements are read until hasNext is false. Each one is passed to the
                    // element proxy's stream reader, which consumes one JSON object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$iconsUrlList().add(item);
                    }
                    // endArray must follow the loop, or the reader would still be inside the array
                    // when the next key is read.
                    reader.endArray();
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("mMapsArrayIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMapsArrayIds(null);
                } else {
                    // Same array handling as iconsUrlList, with RealmIntObject elements.
                    objProxy.realmSet$mMapsArrayIds(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mMapsArrayIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mPinsArrayIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mPinsArrayIds(null);
                } else {
                    // Same array handling as iconsUrlList, with RealmIntObject elements.
                    objProxy.realmSet$mPinsArrayIds(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mPinsArrayIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mGroupsArrayIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mGroupsArrayIds(null);
                } else {
                    // Same array handling as iconsUrlList, with RealmIntObject elements.
                    objProxy.realmSet$mGroupsArrayIds(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mGroupsArrayIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mFlagNameArray")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mFlagNameArray(null);
                } else {
                    // Same array handling as iconsUrlList, with RealmStrObject elements.
                    objProxy.realmSet$mFlagNameArray(new RealmList<RealmStrObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mFlagNameArray().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("checked")) {
                // Required boolean: a null token throws, otherwise checked is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                } else {
                    objProxy.realmSet$checked((boolean) reader.nextBoolean());
                }
            } else {
                // Keys not known to this model are skipped with their whole value, including
                // nested objects and arrays.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is positioned after it, which callers reading arrays of
        // these objects rely on.
        reader.endObject();
        // The primary key is checked only after the whole object has been consumed, so a missing
        // id still leaves the reader past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm stores the unmanaged object and its linked objects and returns the managed
        // proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy without running default-value writes, by setting the
     * thread-local context around the constructor call.
     */
    private static com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be in place before `new`, because the proxy reads it while being
        // constructed to learn its Realm, row and column info.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FacilityRealmModelNew.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy obj = new io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy();
        // Clearing right after construction keeps the next proxy created on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a model into the Realm. It returns an object already stored in this
     * Realm as it is, reuses cached copies, and otherwise updates by primary key or creates a new
     * row.
     */
    public static FacilityRealmModelNew copyOrUpdate(Realm realm, FacilityRealmModelNewColumnInfo columnInfo, FacilityRealmModelNew object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed proxies can already belong to a Realm. Plain model instances always go on
        // to the copy or update steps.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is rejected outright rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already stored in the same Realm file is returned unchanged, and no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in this same operation, so
        // shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FacilityRealmModelNew) cachedRealmObject;
        }

        FacilityRealmModelNew realmObject = null;
        // canUpdate starts from the caller's flag and drops to false when no row with the same id
        // exists, sending control to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FacilityRealmModelNew.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the source's id in the primary-key column. Example: id 7 finds the row
            // holding 7, or NO_MATCH when there is none.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with defaults refused, so constructing the proxy
                    // leaves its stored values untouched before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy();
                    // Cached before update runs, so any reference back to this source found during
                    // the update resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally, even if construction throws.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row. copy creates a new row and still passes on the caller's
        // update flag for linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged model. Scalar columns are written in one builder call
     * and link and list columns are filled afterwards.
     */
    public static FacilityRealmModelNew copy(Realm realm, FacilityRealmModelNewColumnInfo columnInfo, FacilityRealmModelNew newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier managed copy, so no second
        // row with the same key is attempted.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FacilityRealmModelNew) cachedRealmObject;
        }

        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface unmanagedSource = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) newObject;

        Table table = realm.getTable(FacilityRealmModelNew.class);
        // The builder collects values by column index before the row exists. It is sized by
        // maxColumnIndexValue and carries the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key goes into the builder with the other scalars, so the new row is created
        // with its id in place.
        builder.addInteger(columnInfo.idIndex, unmanagedSource.realmGet$id());
        builder.addDouble(columnInfo.distanceIndex, unmanagedSource.realmGet$distance());
        builder.addDouble(columnInfo.facility_zoom_distanceIndex, unmanagedSource.realmGet$facility_zoom_distance());
        // Null strings may be handed to the builder; the column is nullable.
        builder.addString(columnInfo.nameIndex, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.latIndex, unmanagedSource.realmGet$lat());
        builder.addString(columnInfo.lonIndex, unmanagedSource.realmGet$lon());
        builder.addString(columnInfo.thumbUrlIndex, unmanagedSource.realmGet$thumbUrl());
        builder.addString(columnInfo.featureUrlIndex, unmanagedSource.realmGet$featureUrl());
        builder.addBoolean(columnInfo.facility_show_overlay_on_main_mapIndex, unmanagedSource.realmGet$facility_show_overlay_on_main_map());
        builder.addBoolean(columnInfo.facility_show_icon_on_main_mapIndex, unmanagedSource.realmGet$facility_show_icon_on_main_map());
        builder.addString(columnInfo.facility_map_overlayIndex, unmanagedSource.realmGet$facility_map_overlay());
        builder.addString(columnInfo.map_iconIndex, unmanagedSource.realmGet$map_icon());
        builder.addString(columnInfo.digital_map_iconIndex, unmanagedSource.realmGet$digital_map_icon());
        builder.addString(columnInfo.descriptionIndex, unmanagedSource.realmGet$description());
        builder.addBoolean(columnInfo.checkedIndex, unmanagedSource.realmGet$checked());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the just-created row, refusing defaults, so the proxy does not rewrite the values
        // the builder set.
        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before any link is followed, so a linked object that refers back to this source
        // gets this row instead of a new copy.
        cache.put(newObject, realmObjectCopy);


        // Link and list fields are written through the managed proxy's setters, which are no
        // longer under construction at this point.
        MapOverlayPoint mapOverlayPointObj = unmanagedSource.realmGet$mapOverlayPoint();
        if (mapOverlayPointObj == null) {
            realmObjectCopy.realmSet$mapOverlayPoint(null);
        } else {
            // A MapOverlayPoint copied earlier in the operation is reused instead of copied again.
            MapOverlayPoint cachemapOverlayPoint = (MapOverlayPoint) cache.get(mapOverlayPointObj);
            if (cachemapOverlayPoint != null) {
                realmObjectCopy.realmSet$mapOverlayPoint(cachemapOverlayPoint);
            } else {
                // An uncached target goes through MapOverlayPoint's copyOrUpdate, with the same
                // update flag, cache and flags so nested objects follow the same rules.
                realmObjectCopy.realmSet$mapOverlayPoint(com_melrorel_entities_MapOverlayPointRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_MapOverlayPointRealmProxy.MapOverlayPointColumnInfo) realm.getSchema().getColumnInfo(MapOverlayPoint.class), mapOverlayPointObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty; only non-null lists are copied.
        RealmList<RealmStrObject> iconsUrlListList = unmanagedSource.realmGet$iconsUrlList();
        if (iconsUrlListList != null) {
            RealmList<RealmStrObject> iconsUrlListRealmList = realmObjectCopy.realmGet$iconsUrlList();
            // The managed list is cleared before filling. On a new row it is normally already
            // empty.
            iconsUrlListRealmList.clear();
            for (int i = 0; i < iconsUrlListList.size(); i++) {
                RealmStrObject iconsUrlListItem = iconsUrlListList.get(i);
                // Each element is matched against the cache by identity with the source element,
                // so an element shared by two lists maps to one stored row.
                RealmStrObject cacheiconsUrlList = (RealmStrObject) cache.get(iconsUrlListItem);
                if (cacheiconsUrlList != null) {
                    iconsUrlListRealmList.add(cacheiconsUrlList);
                } else {
                    // Uncached elements are copied or updated through the RealmStrObject proxy and
                    // appended in source order.
                    iconsUrlListRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), iconsUrlListItem, update, cache, flags));
                }
            }
        }

        // Copied like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mMapsArrayIdsList = unmanagedSource.realmGet$mMapsArrayIds();
        if (mMapsArrayIdsList != null) {
            RealmList<RealmIntObject> mMapsArrayIdsRealmList = realmObjectCopy.realmGet$mMapsArrayIds();
            mMapsArrayIdsRealmList.clear();
            for (int i = 0; i < mMapsArrayIdsList.size(); i++) {
                RealmIntObject mMapsArrayIdsItem = mMapsArrayIdsList.get(i);
                RealmIntObject cachemMapsArrayIds = (RealmIntObject) cache.get(mMapsArrayIdsItem);
                if (cachemMapsArrayIds != null) {
                    mMapsArrayIdsRealmList.add(cachemMapsArrayIds);
                } else {
                    mMapsArrayIdsRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mMapsArrayIdsItem, update, cache, flags));
                }
            }
        }

        // Copied like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mPinsArrayIdsList = unmanagedSource.realmGet$mPinsArrayIds();
        if (mPinsArrayIdsList != null) {
            RealmList<RealmIntObject> mPinsArrayIdsRealmList = realmObjectCopy.realmGet$mPinsArrayIds();
            mPinsArrayIdsRealmList.clear();
            for (int i = 0; i < mPinsArrayIdsList.size(); i++) {
                RealmIntObject mPinsArrayIdsItem = mPinsArrayIdsList.get(i);
                RealmIntObject cachemPinsArrayIds = (RealmIntObject) cache.get(mPinsArrayIdsItem);
                if (cachemPinsArrayIds != null) {
                    mPinsArrayIdsRealmList.add(cachemPinsArrayIds);
                } else {
                    mPinsArrayIdsRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mPinsArrayIdsItem, update, cache, flags));
                }
            }
        }

        // Copied like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mGroupsArrayIdsList = unmanagedSource.realmGet$mGroupsArrayIds();
        if (mGroupsArrayIdsList != null) {
            RealmList<RealmIntObject> mGroupsArrayIdsRealmList = realmObjectCopy.realmGet$mGroupsArrayIds();
            mGroupsArrayIdsRealmList.clear();
            for (int i = 0; i < mGroupsArrayIdsList.size(); i++) {
                RealmIntObject mGroupsArrayIdsItem = mGroupsArrayIdsList.get(i);
                RealmIntObject cachemGroupsArrayIds = (RealmIntObject) cache.get(mGroupsArrayIdsItem);
                if (cachemGroupsArrayIds != null) {
                    mGroupsArrayIdsRealmList.add(cachemGroupsArrayIds);
                } else {
                    mGroupsArrayIdsRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mGroupsArrayIdsItem, update, cache, flags));
                }
            }
        }

        // Copied like iconsUrlList, with RealmStrObject elements.
        RealmList<RealmStrObject> mFlagNameArrayList = unmanagedSource.realmGet$mFlagNameArray();
        if (mFlagNameArrayList != null) {
            RealmList<RealmStrObject> mFlagNameArrayRealmList = realmObjectCopy.realmGet$mFlagNameArray();
            mFlagNameArrayRealmList.clear();
            for (int i = 0; i < mFlagNameArrayList.size(); i++) {
                RealmStrObject mFlagNameArrayItem = mFlagNameArrayList.get(i);
                RealmStrObject cachemFlagNameArray = (RealmStrObject) cache.get(mFlagNameArrayItem);
                if (cachemFlagNameArray != null) {
                    mFlagNameArrayRealmList.add(cachemFlagNameArray);
                } else {
                    mFlagNameArrayRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), mFlagNameArrayItem, update, cache, flags));
                }
            }
        }

        // The managed copy is returned, not the unmanaged source, which stays detached.
        return realmObjectCopy;
    }

    /**
     * Writes one object with low-level native setters and no proxy, returning its row index. An id
     * that already exists is rejected rather than updated.
     */
    public static long insert(Realm realm, FacilityRealmModelNew object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this Realm file is not written again; its current row
            // index is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(FacilityRealmModelNew.class);
        long tableNativePtr = table.getNativePtr();
        FacilityRealmModelNewColumnInfo columnInfo = (FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into an Object here, so it can be passed to the duplicate-key
        // exception below.
        Object primaryKeyValue = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id: a new row is created with the key already set, and its index is
        // used for every write below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id ends the insert with an exception, so only new keys can be inserted.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to row index before links are followed, so a cyclic
        // reference back to this object reuses this row.
        cache.put(object, rowIndex);
        // The final false argument means the value is written as real data rather than as a
        // default.
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$distance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.facility_zoom_distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_zoom_distance(), false);
        String realmGet$name = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped instead of written, so a new row keeps whatever its columns
        // start with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$lat = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat, false);
        }
        String realmGet$lon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lon();
        if (realmGet$lon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lonIndex, rowIndex, realmGet$lon, false);
        }
        String realmGet$thumbUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$thumbUrl();
        if (realmGet$thumbUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
        }
        String realmGet$featureUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$featureUrl();
        if (realmGet$featureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, realmGet$featureUrl, false);
        }

        MapOverlayPoint mapOverlayPointObj = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mapOverlayPoint();
        if (mapOverlayPointObj != null) {
            // A MapOverlayPoint already inserted in this operation is linked by its cached row
            // index.
            Long cachemapOverlayPoint = cache.get(mapOverlayPointObj);
            if (cachemapOverlayPoint == null) {
                // Otherwise it is inserted first through its own proxy, which also adds it to the
                // cache, and the returned index is linked.
                cachemapOverlayPoint = com_melrorel_entities_MapOverlayPointRealmProxy.insert(realm, mapOverlayPointObj, cache);
            }
            // The link is written only for a non-null target. A null MapOverlayPoint leaves the
            // new row's link empty.
            Table.nativeSetLink(tableNativePtr, columnInfo.mapOverlayPointIndex, rowIndex, cachemapOverlayPoint, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_overlay_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_overlay_on_main_map(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_icon_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_icon_on_main_map(), false);
        String realmGet$facility_map_overlay = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_map_overlay();
        if (realmGet$facility_map_overlay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, realmGet$facility_map_overlay, false);
        }
        String realmGet$map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$map_icon();
        if (realmGet$map_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_iconIndex, rowIndex, realmGet$map_icon, false);
        }
        String realmGet$digital_map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$digital_map_icon();
        if (realmGet$digital_map_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, realmGet$digital_map_icon, false);
        }

        // List elements are appended in order to the row's list. A null source list writes
        // nothing.
        RealmList<RealmStrObject> iconsUrlListList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$iconsUrlList();
        if (iconsUrlListList != null) {
            // The native list is opened on the row that was just created, addressed through its
            // index and the list column.
            OsList iconsUrlListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iconsUrlListIndex);
            for (RealmStrObject iconsUrlListItem : iconsUrlListList) {
                // Each element's row index is looked up in the cache before inserting it, so an
                // element shared by several lists is stored once.
                Long cacheItemIndeticonsUrlList = cache.get(iconsUrlListItem);
                if (cacheItemIndeticonsUrlList == null) {
                    cacheItemIndeticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, iconsUrlListItem, cache);
                }
                // addRow appends the element's row index at the end, keeping source order.
                iconsUrlListOsList.addRow(cacheItemIndeticonsUrlList);
            }
        }

        String realmGet$description = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }

        // Inserted like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mMapsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mMapsArrayIds();
        if (mMapsArrayIdsList != null) {
            OsList mMapsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMapsArrayIdsIndex);
            for (RealmIntObject mMapsArrayIdsItem : mMapsArrayIdsList) {
                Long cacheItemIndexmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                if (cacheItemIndexmMapsArrayIds == null) {
                    cacheItemIndexmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mMapsArrayIdsItem, cache);
                }
                mMapsArrayIdsOsList.addRow(cacheItemIndexmMapsArrayIds);
            }
        }

        // Inserted like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mPinsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mPinsArrayIds();
        if (mPinsArrayIdsList != null) {
            OsList mPinsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mPinsArrayIdsIndex);
            for (RealmIntObject mPinsArrayIdsItem : mPinsArrayIdsList) {
                Long cacheItemIndexmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                if (cacheItemIndexmPinsArrayIds == null) {
                    cacheItemIndexmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mPinsArrayIdsItem, cache);
                }
                mPinsArrayIdsOsList.addRow(cacheItemIndexmPinsArrayIds);
            }
        }

        // Inserted like iconsUrlList, with RealmIntObject elements.
        RealmList<RealmIntObject> mGroupsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mGroupsArrayIds();
        if (mGroupsArrayIdsList != null) {
            OsList mGroupsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mGroupsArrayIdsIndex);
            for (RealmIntObject mGroupsArrayIdsItem : mGroupsArrayIdsList) {
                Long cacheItemIndexmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                if (cacheItemIndexmGroupsArrayIds == null) {
                    cacheItemIndexmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mGroupsArrayIdsItem, cache);
                }
                mGroupsArrayIdsOsList.addRow(cacheItemIndexmGroupsArrayIds);
            }
        }

        // Inserted like iconsUrlList, with RealmStrObject elements.
        RealmList<RealmStrObject> mFlagNameArrayList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mFlagNameArray();
        if (mFlagNameArrayList != null) {
            OsList mFlagNameArrayOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFlagNameArrayIndex);
            for (RealmStrObject mFlagNameArrayItem : mFlagNameArrayList) {
                Long cacheItemIndexmFlagNameArray = cache.get(mFlagNameArrayItem);
                if (cacheItemIndexmFlagNameArray == null) {
                    cacheItemIndexmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, mFlagNameArrayItem, cache);
                }
                mFlagNameArrayOsList.addRow(cacheItemIndexmFlagNameArray);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$checked(), false);
        // The row index lets a caller inserting a parent object link to this row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are looked up once and reused for
     * every object the iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FacilityRealmModelNew.class);
        long tableNativePtr = table.getNativePtr();
        FacilityRealmModelNewColumnInfo columnInfo = (FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class);
        long pkColumnIndex = columnInfo.idIndex;
        FacilityRealmModelNew object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only FacilityRealmModelNew objects; any other
            // model throws ClassCastException.
            object = (FacilityRealmModelNew) objects.next();
            // Objects already written, for example as links of an earlier object in the batch, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same Realm file are recorded with their current row
                    // so later links find them, and are not written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single-object insert, an existing id throws and ends the batch
                // part-way. Objects written before it remain written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before fields and links are written, so cycles through this object resolve to
            // this row.
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$distance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.facility_zoom_distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_zoom_distance(), false);
            String realmGet$name = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$lat = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat, false);
            }
            String realmGet$lon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lon();
            if (realmGet$lon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lonIndex, rowIndex, realmGet$lon, false);
            }
            String realmGet$thumbUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$thumbUrl();
            if (realmGet$thumbUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
            }
            String realmGet$featureUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$featureUrl();
            if (realmGet$featureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, realmGet$featureUrl, false);
            }

            MapOverlayPoint mapOverlayPointObj = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mapOverlayPoint();
            if (mapOverlayPointObj != null) {
                Long cachemapOverlayPoint = cache.get(mapOverlayPointObj);
                if (cachemapOverlayPoint == null) {
                    cachemapOverlayPoint = com_melrorel_entities_MapOverlayPointRealmProxy.insert(realm, mapOverlayPointObj, cache);
                }
                // The link is written through the Table object here, with the same column, row and
                // target index as the native call in the single-object insert.
                table.setLink(columnInfo.mapOverlayPointIndex, rowIndex, cachemapOverlayPoint, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_overlay_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_overlay_on_main_map(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_icon_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_icon_on_main_map(), false);
            String realmGet$facility_map_overlay = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_map_overlay();
            if (realmGet$facility_map_overlay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, realmGet$facility_map_overlay, false);
            }
            String realmGet$map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$map_icon();
            if (realmGet$map_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.map_iconIndex, rowIndex, realmGet$map_icon, false);
            }
            String realmGet$digital_map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$digital_map_icon();
            if (realmGet$digital_map_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, realmGet$digital_map_icon, false);
            }

            // Elements are appended in order; a null source list writes nothing.
            RealmList<RealmStrObject> iconsUrlListList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$iconsUrlList();
            if (iconsUrlListList != null) {
                OsList iconsUrlListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iconsUrlListIndex);
                for (RealmStrObject iconsUrlListItem : iconsUrlListList) {
                    Long cacheItemIndeticonsUrlList = cache.get(iconsUrlListItem);
                    if (cacheItemIndeticonsUrlList == null) {
                        cacheItemIndeticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, iconsUrlListItem, cache);
                    }
                    iconsUrlListOsList.addRow(cacheItemIndeticonsUrlList);
                }
            }

            String realmGet$description = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }

            RealmList<RealmIntObject> mMapsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mMapsArrayIds();
            if (mMapsArrayIdsList != null) {
                OsList mMapsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMapsArrayIdsIndex);
                for (RealmIntObject mMapsArrayIdsItem : mMapsArrayIdsList) {
                    Long cacheItemIndexmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                    if (cacheItemIndexmMapsArrayIds == null) {
                        cacheItemIndexmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mMapsArrayIdsItem, cache);
                    }
                    mMapsArrayIdsOsList.addRow(cacheItemIndexmMapsArrayIds);
                }
            }

            RealmList<RealmIntObject> mPinsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mPinsArrayIds();
            if (mPinsArrayIdsList != null) {
                OsList mPinsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mPinsArrayIdsIndex);
                for (RealmIntObject mPinsArrayIdsItem : mPinsArrayIdsList) {
                    Long cacheItemIndexmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                    if (cacheItemIndexmPinsArrayIds == null) {
                        cacheItemIndexmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mPinsArrayIdsItem, cache);
                    }
                    mPinsArrayIdsOsList.addRow(cacheItemIndexmPinsArrayIds);
                }
            }

            RealmList<RealmIntObject> mGroupsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mGroupsArrayIds();
            if (mGroupsArrayIdsList != null) {
                OsList mGroupsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mGroupsArrayIdsIndex);
                for (RealmIntObject mGroupsArrayIdsItem : mGroupsArrayIdsList) {
                    Long cacheItemIndexmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                    if (cacheItemIndexmGroupsArrayIds == null) {
                        cacheItemIndexmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mGroupsArrayIdsItem, cache);
                    }
                    mGroupsArrayIdsOsList.addRow(cacheItemIndexmGroupsArrayIds);
                }
            }

            RealmList<RealmStrObject> mFlagNameArrayList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mFlagNameArray();
            if (mFlagNameArrayList != null) {
                OsList mFlagNameArrayOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFlagNameArrayIndex);
                for (RealmStrObject mFlagNameArrayItem : mFlagNameArrayList) {
                    Long cacheItemIndexmFlagNameArray = cache.get(mFlagNameArrayItem);
                    if (cacheItemIndexmFlagNameArray == null) {
                        cacheItemIndexmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, mFlagNameArrayItem, cache);
                    }
                    mFlagNameArrayOsList.addRow(cacheItemIndexmFlagNameArray);
                }
            }

            // checked is written last, as in the single-object insert, completing the row for this
            // object before the next one is read.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$checked(), false);
        }
    }

    /**
     * Writes one object by primary key, creating the row when the id is new and overwriting every
     * column when it already exists. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, FacilityRealmModelNew object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this Realm file is returned as it is, without rewriting
            // its fields.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(FacilityRealmModelNew.class);
        long tableNativePtr = table.getNativePtr();
        FacilityRealmModelNewColumnInfo columnInfo = (FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert, a found row is reused rather than rejected, so the writes below overwrite
        // it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
        }
        // Cached before any link is followed, so a cyclic path back to this object lands on this
        // row.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$distance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.facility_zoom_distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_zoom_distance(), false);
        String realmGet$name = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Null is written explicitly because the row may already hold an older name. Skipping
            // it, as insert does, would leave the old value behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$lat = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex, false);
        }
        String realmGet$lon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lon();
        if (realmGet$lon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lonIndex, rowIndex, realmGet$lon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lonIndex, rowIndex, false);
        }
        String realmGet$thumbUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$thumbUrl();
        if (realmGet$thumbUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
        }
        String realmGet$featureUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$featureUrl();
        if (realmGet$featureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, realmGet$featureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, false);
        }

        MapOverlayPoint mapOverlayPointObj = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mapOverlayPoint();
        if (mapOverlayPointObj != null) {
            Long cachemapOverlayPoint = cache.get(mapOverlayPointObj);
            if (cachemapOverlayPoint == null) {
                cachemapOverlayPoint = com_melrorel_entities_MapOverlayPointRealmProxy.insertOrUpdate(realm, mapOverlayPointObj, cache);
            }
            // The target is written with insertOrUpdate, so a MapOverlayPoint with a matching key
            // is overwritten rather than rejected.
            Table.nativeSetLink(tableNativePtr, columnInfo.mapOverlayPointIndex, rowIndex, cachemapOverlayPoint, false);
        } else {
            // A null source clears any link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mapOverlayPointIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_overlay_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_overlay_on_main_map(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_icon_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_icon_on_main_map(), false);
        String realmGet$facility_map_overlay = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_map_overlay();
        if (realmGet$facility_map_overlay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, realmGet$facility_map_overlay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, false);
        }
        String realmGet$map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$map_icon();
        if (realmGet$map_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_iconIndex, rowIndex, realmGet$map_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.map_iconIndex, rowIndex, false);
        }
        String realmGet$digital_map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$digital_map_icon();
        if (realmGet$digital_map_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, realmGet$digital_map_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, false);
        }

        // The native list is opened before the source is read so that its current length can be
        // compared with the new one.
        OsList iconsUrlListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iconsUrlListIndex);
        RealmList<RealmStrObject> iconsUrlListList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$iconsUrlList();
        // Example: a stored list of 2 and a source of 2 are overwritten in place by position; a
        // source of 5 triggers removeAll and 5 appends.
        if (iconsUrlListList != null && iconsUrlListList.size() == iconsUrlListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = iconsUrlListList.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject iconsUrlListItem = iconsUrlListList.get(i);
                Long cacheItemIndextoDeleticonsUrlList = cache.get(iconsUrlListItem);
                if (cacheItemIndextoDeleticonsUrlList == null) {
                    // Elements go through insertOrUpdate as well, so an element whose key already
                    // exists is updated rather than duplicated.
                    cacheItemIndextoDeleticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, iconsUrlListItem, cache);
                }
                iconsUrlListOsList.setRow(i, cacheItemIndextoDeleticonsUrlList);
            }
        } else {
            // Clearing first means trailing links from a longer old list cannot survive the
            // update.
            iconsUrlListOsList.removeAll();
            // A null source leaves the list empty after removeAll.
            if (iconsUrlListList != null) {
                for (RealmStrObject iconsUrlListItem : iconsUrlListList) {
                    Long cacheItemIndextoDeleticonsUrlList = cache.get(iconsUrlListItem);
                    if (cacheItemIndextoDeleticonsUrlList == null) {
                        cacheItemIndextoDeleticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, iconsUrlListItem, cache);
                    }
                    iconsUrlListOsList.addRow(cacheItemIndextoDeleticonsUrlList);
                }
            }
        }

        String realmGet$description = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            // A null description clears the stored one, as with the other nullable strings in this
            // method.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // Same in-place or clear-and-refill rule as iconsUrlList, with RealmIntObject elements.
        OsList mMapsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMapsArrayIdsIndex);
        RealmList<RealmIntObject> mMapsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mMapsArrayIds();
        if (mMapsArrayIdsList != null && mMapsArrayIdsList.size() == mMapsArrayIdsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = mMapsArrayIdsList.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject mMapsArrayIdsItem = mMapsArrayIdsList.get(i);
                Long cacheItemIndextoDeletmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                if (cacheItemIndextoDeletmMapsArrayIds == null) {
                    cacheItemIndextoDeletmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mMapsArrayIdsItem, cache);
                }
                mMapsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmMapsArrayIds);
            }
        } else {
            mMapsArrayIdsOsList.removeAll();
            if (mMapsArrayIdsList != null) {
                for (RealmIntObject mMapsArrayIdsItem : mMapsArrayIdsList) {
                    Long cacheItemIndextoDeletmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                    if (cacheItemIndextoDeletmMapsArrayIds == null) {
                        cacheItemIndextoDeletmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mMapsArrayIdsItem, cache);
                    }
                    mMapsArrayIdsOsList.addRow(cacheItemIndextoDeletmMapsArrayIds);
                }
            }
        }

        // Same in-place or clear-and-refill rule as iconsUrlList, with RealmIntObject elements.
        OsList mPinsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mPinsArrayIdsIndex);
        RealmList<RealmIntObject> mPinsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mPinsArrayIds();
        if (mPinsArrayIdsList != null && mPinsArrayIdsList.size() == mPinsArrayIdsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = mPinsArrayIdsList.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject mPinsArrayIdsItem = mPinsArrayIdsList.get(i);
                Long cacheItemIndextoDeletmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                if (cacheItemIndextoDeletmPinsArrayIds == null) {
                    cacheItemIndextoDeletmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mPinsArrayIdsItem, cache);
                }
                mPinsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmPinsArrayIds);
            }
        } else {
            mPinsArrayIdsOsList.removeAll();
            if (mPinsArrayIdsList != null) {
                for (RealmIntObject mPinsArrayIdsItem : mPinsArrayIdsList) {
                    Long cacheItemIndextoDeletmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                    if (cacheItemIndextoDeletmPinsArrayIds == null) {
                        cacheItemIndextoDeletmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mPinsArrayIdsItem, cache);
                    }
                    mPinsArrayIdsOsList.addRow(cacheItemIndextoDeletmPinsArrayIds);
                }
            }
        }

        // Same in-place or clear-and-refill rule as iconsUrlList, with RealmIntObject elements.
        OsList mGroupsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mGroupsArrayIdsIndex);
        RealmList<RealmIntObject> mGroupsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mGroupsArrayIds();
        if (mGroupsArrayIdsList != null && mGroupsArrayIdsList.size() == mGroupsArrayIdsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = mGroupsArrayIdsList.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject mGroupsArrayIdsItem = mGroupsArrayIdsList.get(i);
                Long cacheItemIndextoDeletmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                if (cacheItemIndextoDeletmGroupsArrayIds == null) {
                    cacheItemIndextoDeletmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mGroupsArrayIdsItem, cache);
                }
                mGroupsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmGroupsArrayIds);
            }
        } else {
            mGroupsArrayIdsOsList.removeAll();
            if (mGroupsArrayIdsList != null) {
                for (RealmIntObject mGroupsArrayIdsItem : mGroupsArrayIdsList) {
                    Long cacheItemIndextoDeletmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                    if (cacheItemIndextoDeletmGroupsArrayIds == null) {
                        cacheItemIndextoDeletmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mGroupsArrayIdsItem, cache);
                    }
                    mGroupsArrayIdsOsList.addRow(cacheItemIndextoDeletmGroupsArrayIds);
                }
            }
        }

        // Same in-place or clear-and-refill rule as iconsUrlList, with RealmStrObject elements.
        OsList mFlagNameArrayOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFlagNameArrayIndex);
        RealmList<RealmStrObject> mFlagNameArrayList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mFlagNameArray();
        if (mFlagNameArrayList != null && mFlagNameArrayList.size() == mFlagNameArrayOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = mFlagNameArrayList.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject mFlagNameArrayItem = mFlagNameArrayList.get(i);
                Long cacheItemIndextoDeletmFlagNameArray = cache.get(mFlagNameArrayItem);
                if (cacheItemIndextoDeletmFlagNameArray == null) {
                    cacheItemIndextoDeletmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, mFlagNameArrayItem, cache);
                }
                mFlagNameArrayOsList.setRow(i, cacheItemIndextoDeletmFlagNameArray);
            }
        } else {
            mFlagNameArrayOsList.removeAll();
            if (mFlagNameArrayList != null) {
                for (RealmStrObject mFlagNameArrayItem : mFlagNameArrayList) {
                    Long cacheItemIndextoDeletmFlagNameArray = cache.get(mFlagNameArrayItem);
                    if (cacheItemIndextoDeletmFlagNameArray == null) {
                        cacheItemIndextoDeletmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, mFlagNameArrayItem, cache);
                    }
                    mFlagNameArrayOsList.addRow(cacheItemIndextoDeletmFlagNameArray);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$checked(), false);
        // The same row index comes back whether the row was created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object gets the same create-or-overwrite treatment, with
     * the table and column lookups done once for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FacilityRealmModelNew.class);
        long tableNativePtr = table.getNativePtr();
        FacilityRealmModelNewColumnInfo columnInfo = (FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class);
        long pkColumnIndex = columnInfo.idIndex;
        FacilityRealmModelNew object = null;
        while (objects.hasNext()) {
            object = (FacilityRealmModelNew) objects.next();
            // Objects already handled earlier in the batch, directly or as links, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm file are recorded with their existing row and
                    // not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
            }
            // A new id gets a new row. An existing id reuses that row, and every column below
            // overwrites it.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$id());
            }
            // Cached before links are followed, so cycles back to this object resolve to this row.
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$distance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.facility_zoom_distanceIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_zoom_distance(), false);
            String realmGet$name = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$lat = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex, false);
            }
            String realmGet$lon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$lon();
            if (realmGet$lon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lonIndex, rowIndex, realmGet$lon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lonIndex, rowIndex, false);
            }
            String realmGet$thumbUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$thumbUrl();
            if (realmGet$thumbUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
            }
            String realmGet$featureUrl = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$featureUrl();
            if (realmGet$featureUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, realmGet$featureUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.featureUrlIndex, rowIndex, false);
            }

            MapOverlayPoint mapOverlayPointObj = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mapOverlayPoint();
            if (mapOverlayPointObj != null) {
                Long cachemapOverlayPoint = cache.get(mapOverlayPointObj);
                if (cachemapOverlayPoint == null) {
                    cachemapOverlayPoint = com_melrorel_entities_MapOverlayPointRealmProxy.insertOrUpdate(realm, mapOverlayPointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mapOverlayPointIndex, rowIndex, cachemapOverlayPoint, false);
            } else {
                // A null MapOverlayPoint clears the link the existing row may hold.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mapOverlayPointIndex, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_overlay_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_overlay_on_main_map(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.facility_show_icon_on_main_mapIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_show_icon_on_main_map(), false);
            String realmGet$facility_map_overlay = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$facility_map_overlay();
            if (realmGet$facility_map_overlay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, realmGet$facility_map_overlay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.facility_map_overlayIndex, rowIndex, false);
            }
            String realmGet$map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$map_icon();
            if (realmGet$map_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.map_iconIndex, rowIndex, realmGet$map_icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.map_iconIndex, rowIndex, false);
            }
            String realmGet$digital_map_icon = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$digital_map_icon();
            if (realmGet$digital_map_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, realmGet$digital_map_icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.digital_map_iconIndex, rowIndex, false);
            }

            // The native list's current length decides between in-place overwrite and
            // clear-and-refill, as in the single-object insertOrUpdate.
            OsList iconsUrlListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.iconsUrlListIndex);
            RealmList<RealmStrObject> iconsUrlListList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$iconsUrlList();
            // objectsCount is used here because `objects` already names the iterator in this
            // method.
            if (iconsUrlListList != null && iconsUrlListList.size() == iconsUrlListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectsCount = iconsUrlListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmStrObject iconsUrlListItem = iconsUrlListList.get(i);
                    Long cacheItemIndextoDeleticonsUrlList = cache.get(iconsUrlListItem);
                    if (cacheItemIndextoDeleticonsUrlList == null) {
                        cacheItemIndextoDeleticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, iconsUrlListItem, cache);
                    }
                    iconsUrlListOsList.setRow(i, cacheItemIndextoDeleticonsUrlList);
                }
            } else {
                // Clearing drops every old link before appending the new ones, so the stored list
                // ends up the same length as the source.
                iconsUrlListOsList.removeAll();
                if (iconsUrlListList != null) {
                    for (RealmStrObject iconsUrlListItem : iconsUrlListList) {
                        Long cacheItemIndextoDeleticonsUrlList = cache.get(iconsUrlListItem);
                        if (cacheItemIndextoDeleticonsUrlList == null) {
                            cacheItemIndextoDeleticonsUrlList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, iconsUrlListItem, cache);
                        }
                        iconsUrlListOsList.addRow(cacheItemIndextoDeleticonsUrlList);
                    }
                }
            }

            String realmGet$description = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }

            // Same list rule as iconsUrlList, with RealmIntObject elements.
            OsList mMapsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mMapsArrayIdsIndex);
            RealmList<RealmIntObject> mMapsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mMapsArrayIds();
            if (mMapsArrayIdsList != null && mMapsArrayIdsList.size() == mMapsArrayIdsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectsCount = mMapsArrayIdsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmIntObject mMapsArrayIdsItem = mMapsArrayIdsList.get(i);
                    Long cacheItemIndextoDeletmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                    if (cacheItemIndextoDeletmMapsArrayIds == null) {
                        cacheItemIndextoDeletmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mMapsArrayIdsItem, cache);
                    }
                    mMapsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmMapsArrayIds);
                }
            } else {
                mMapsArrayIdsOsList.removeAll();
                if (mMapsArrayIdsList != null) {
                    for (RealmIntObject mMapsArrayIdsItem : mMapsArrayIdsList) {
                        Long cacheItemIndextoDeletmMapsArrayIds = cache.get(mMapsArrayIdsItem);
                        if (cacheItemIndextoDeletmMapsArrayIds == null) {
                            cacheItemIndextoDeletmMapsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mMapsArrayIdsItem, cache);
                        }
                        mMapsArrayIdsOsList.addRow(cacheItemIndextoDeletmMapsArrayIds);
                    }
                }
            }

            // Same list rule as iconsUrlList, with RealmIntObject elements.
            OsList mPinsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mPinsArrayIdsIndex);
            RealmList<RealmIntObject> mPinsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mPinsArrayIds();
            if (mPinsArrayIdsList != null && mPinsArrayIdsList.size() == mPinsArrayIdsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectsCount = mPinsArrayIdsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmIntObject mPinsArrayIdsItem = mPinsArrayIdsList.get(i);
                    Long cacheItemIndextoDeletmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                    if (cacheItemIndextoDeletmPinsArrayIds == null) {
                        cacheItemIndextoDeletmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mPinsArrayIdsItem, cache);
                    }
                    mPinsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmPinsArrayIds);
                }
            } else {
                mPinsArrayIdsOsList.removeAll();
                if (mPinsArrayIdsList != null) {
                    for (RealmIntObject mPinsArrayIdsItem : mPinsArrayIdsList) {
                        Long cacheItemIndextoDeletmPinsArrayIds = cache.get(mPinsArrayIdsItem);
                        if (cacheItemIndextoDeletmPinsArrayIds == null) {
                            cacheItemIndextoDeletmPinsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mPinsArrayIdsItem, cache);
                        }
                        mPinsArrayIdsOsList.addRow(cacheItemIndextoDeletmPinsArrayIds);
                    }
                }
            }

            // Same list rule as iconsUrlList, with RealmIntObject elements.
            OsList mGroupsArrayIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mGroupsArrayIdsIndex);
            RealmList<RealmIntObject> mGroupsArrayIdsList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mGroupsArrayIds();
            if (mGroupsArrayIdsList != null && mGroupsArrayIdsList.size() == mGroupsArrayIdsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectsCount = mGroupsArrayIdsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmIntObject mGroupsArrayIdsItem = mGroupsArrayIdsList.get(i);
                    Long cacheItemIndextoDeletmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                    if (cacheItemIndextoDeletmGroupsArrayIds == null) {
                        cacheItemIndextoDeletmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mGroupsArrayIdsItem, cache);
                    }
                    mGroupsArrayIdsOsList.setRow(i, cacheItemIndextoDeletmGroupsArrayIds);
                }
            } else {
                mGroupsArrayIdsOsList.removeAll();
                if (mGroupsArrayIdsList != null) {
                    for (RealmIntObject mGroupsArrayIdsItem : mGroupsArrayIdsList) {
                        Long cacheItemIndextoDeletmGroupsArrayIds = cache.get(mGroupsArrayIdsItem);
                        if (cacheItemIndextoDeletmGroupsArrayIds == null) {
                            cacheItemIndextoDeletmGroupsArrayIds = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mGroupsArrayIdsItem, cache);
                        }
                        mGroupsArrayIdsOsList.addRow(cacheItemIndextoDeletmGroupsArrayIds);
                    }
                }
            }

            // Same list rule as iconsUrlList, with RealmStrObject elements.
            OsList mFlagNameArrayOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFlagNameArrayIndex);
            RealmList<RealmStrObject> mFlagNameArrayList = ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$mFlagNameArray();
            if (mFlagNameArrayList != null && mFlagNameArrayList.size() == mFlagNameArrayOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectsCount = mFlagNameArrayList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmStrObject mFlagNameArrayItem = mFlagNameArrayList.get(i);
                    Long cacheItemIndextoDeletmFlagNameArray = cache.get(mFlagNameArrayItem);
                    if (cacheItemIndextoDeletmFlagNameArray == null) {
                        cacheItemIndextoDeletmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, mFlagNameArrayItem, cache);
                    }
                    mFlagNameArrayOsList.setRow(i, cacheItemIndextoDeletmFlagNameArray);
                }
            } else {
                mFlagNameArrayOsList.removeAll();
                if (mFlagNameArrayList != null) {
                    for (RealmStrObject mFlagNameArrayItem : mFlagNameArrayList) {
                        Long cacheItemIndextoDeletmFlagNameArray = cache.get(mFlagNameArrayItem);
                        if (cacheItemIndextoDeletmFlagNameArray == null) {
                            cacheItemIndextoDeletmFlagNameArray = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, mFlagNameArrayItem, cache);
                        }
                        mFlagNameArrayOsList.addRow(cacheItemIndextoDeletmFlagNameArray);
                    }
                }
            }

            // checked is written last for each object before the iterator moves to the next one.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) object).realmGet$checked(), false);
        }
    }

    /**
     * Builds a plain unmanaged copy of a managed object, following links and lists until maxDepth.
     * The cache maps each managed object to its copy and the shallowest depth it was reached at.
     */
    public static FacilityRealmModelNew createDetachedCopy(FacilityRealmModelNew realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond the limit, or a null source, gives null. Example: with maxDepth 1, a linked
        // MapOverlayPoint at depth 2 would be null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so an object reached twice, or through a
        // cycle, yields the same unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FacilityRealmModelNew unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FacilityRealmModelNew) cachedObject.object;
            }
            // The earlier copy was made at a deeper level, so it may have stopped following links
            // too early. It is kept as the same instance and refilled from this shallower depth.
            unmanagedObject = (FacilityRealmModelNew) cachedObject.object;
            // Example: first reached at depth 3, now at depth 1; minDepth becomes 1 and the fields
            // below are rewritten with more levels of links followed.
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged model, not a proxy, so its setters are plain field writes and never
            // touch the database.
            unmanagedObject = new FacilityRealmModelNew();
            // Cached before any link is followed, so a cycle back to this object returns this copy
            // instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface realmSource = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) realmObject;
        // Copying the id is allowed here because the target is unmanaged; the primary-key
        // restriction applies only to managed proxies.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$facility_zoom_distance(realmSource.realmGet$facility_zoom_distance());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lon(realmSource.realmGet$lon());
        unmanagedCopy.realmSet$thumbUrl(realmSource.realmGet$thumbUrl());
        unmanagedCopy.realmSet$featureUrl(realmSource.realmGet$featureUrl());

        // Deep copy of mapOverlayPoint
        unmanagedCopy.realmSet$mapOverlayPoint(com_melrorel_entities_MapOverlayPointRealmProxy.createDetachedCopy(realmSource.realmGet$mapOverlayPoint(), currentDepth + 1, maxDepth, cache));
        // Scalars are copied at every depth; only links and lists are limited by maxDepth.
        unmanagedCopy.realmSet$facility_show_overlay_on_main_map(realmSource.realmGet$facility_show_overlay_on_main_map());
        unmanagedCopy.realmSet$facility_show_icon_on_main_map(realmSource.realmGet$facility_show_icon_on_main_map());
        unmanagedCopy.realmSet$facility_map_overlay(realmSource.realmGet$facility_map_overlay());
        unmanagedCopy.realmSet$map_icon(realmSource.realmGet$map_icon());
        unmanagedCopy.realmSet$digital_map_icon(realmSource.realmGet$digital_map_icon());

        // Deep copy of iconsUrlList
        if (currentDepth == maxDepth) {
            // At the depth limit, lists are set to null rather than empty, since their elements
            // would lie past maxDepth.
            unmanagedCopy.realmSet$iconsUrlList(null);
        } else {
            // Read from the managed source. The list is live, so its size is taken once before the
            // loop.
            RealmList<RealmStrObject> managediconsUrlList = realmSource.realmGet$iconsUrlList();
            RealmList<RealmStrObject> unmanagediconsUrlList = new RealmList<RealmStrObject>();
            // The empty unmanaged list is attached before it is filled, so the copy already holds
            // the list even if an element copy throws part-way.
            unmanagedCopy.realmSet$iconsUrlList(unmanagediconsUrlList);
            // Elements sit one level deeper than this object. Example: currentDepth 0 and maxDepth
            // 1 gives elements at depth 1, which are still copied.
            int nextDepth = currentDepth + 1;
            int size = managediconsUrlList.size();
            for (int i = 0; i < size; i++) {
                // Each element is detached through the RealmStrObject proxy with the shared cache,
                // so an element found in two lists becomes one unmanaged object.
                RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy(managediconsUrlList.get(i), nextDepth, maxDepth, cache);
                unmanagediconsUrlList.add(item);
            }
        }

        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of mMapsArrayIds
        if (currentDepth == maxDepth) {
            // Same depth rule as iconsUrlList: null at the limit, otherwise a detached list of
            // RealmIntObject copies.
            unmanagedCopy.realmSet$mMapsArrayIds(null);
        } else {
            RealmList<RealmIntObject> managedmMapsArrayIds = realmSource.realmGet$mMapsArrayIds();
            RealmList<RealmIntObject> unmanagedmMapsArrayIds = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$mMapsArrayIds(unmanagedmMapsArrayIds);
            int nextDepth = currentDepth + 1;
            int size = managedmMapsArrayIds.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedmMapsArrayIds.get(i), nextDepth, maxDepth, cache);
                unmanagedmMapsArrayIds.add(item);
            }
        }

        // Deep copy of mPinsArrayIds
        if (currentDepth == maxDepth) {
            // Same depth rule as iconsUrlList, applied to mPinsArrayIds.
            unmanagedCopy.realmSet$mPinsArrayIds(null);
        } else {
            RealmList<RealmIntObject> managedmPinsArrayIds = realmSource.realmGet$mPinsArrayIds();
            RealmList<RealmIntObject> unmanagedmPinsArrayIds = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$mPinsArrayIds(unmanagedmPinsArrayIds);
            int nextDepth = currentDepth + 1;
            int size = managedmPinsArrayIds.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedmPinsArrayIds.get(i), nextDepth, maxDepth, cache);
                unmanagedmPinsArrayIds.add(item);
            }
        }

        // Deep copy of mGroupsArrayIds
        if (currentDepth == maxDepth) {
            // Same depth rule as iconsUrlList, applied to mGroupsArrayIds.
            unmanagedCopy.realmSet$mGroupsArrayIds(null);
        } else {
            RealmList<RealmIntObject> managedmGroupsArrayIds = realmSource.realmGet$mGroupsArrayIds();
            RealmList<RealmIntObject> unmanagedmGroupsArrayIds = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$mGroupsArrayIds(unmanagedmGroupsArrayIds);
            int nextDepth = currentDepth + 1;
            int size = managedmGroupsArrayIds.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedmGroupsArrayIds.get(i), nextDepth, maxDepth, cache);
                unmanagedmGroupsArrayIds.add(item);
            }
        }

        // Deep copy of mFlagNameArray
        if (currentDepth == maxDepth) {
            // Same depth rule as iconsUrlList, applied to mFlagNameArray with RealmStrObject
            // elements.
            unmanagedCopy.realmSet$mFlagNameArray(null);
        } else {
            RealmList<RealmStrObject> managedmFlagNameArray = realmSource.realmGet$mFlagNameArray();
            RealmList<RealmStrObject> unmanagedmFlagNameArray = new RealmList<RealmStrObject>();
            unmanagedCopy.realmSet$mFlagNameArray(unmanagedmFlagNameArray);
            int nextDepth = currentDepth + 1;
            int size = managedmFlagNameArray.size();
            for (int i = 0; i < size; i++) {
                RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy(managedmFlagNameArray.get(i), nextDepth, maxDepth, cache);
                unmanagedmFlagNameArray.add(item);
            }
        }

        unmanagedCopy.realmSet$checked(realmSource.realmGet$checked());

        // Returns the unmanaged copy, which is also the object held in the cache for this source.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with all values from the source object, including links
     * and lists, in a single builder update.
     */
    static FacilityRealmModelNew update(Realm realm, FacilityRealmModelNewColumnInfo columnInfo, FacilityRealmModelNew realmObject, FacilityRealmModelNew newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface realmObjectTarget = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) realmObject;
        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxyInterface) newObject;
        Table table = realm.getTable(FacilityRealmModelNew.class);
        // The builder collects every column's new value and applies them together at
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is passed as well, so the builder can identify which row to update. It equals the
        // id that copyOrUpdate used to find this row.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addDouble(columnInfo.distanceIndex, realmObjectSource.realmGet$distance());
        builder.addDouble(columnInfo.facility_zoom_distanceIndex, realmObjectSource.realmGet$facility_zoom_distance());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.latIndex, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.lonIndex, realmObjectSource.realmGet$lon());
        builder.addString(columnInfo.thumbUrlIndex, realmObjectSource.realmGet$thumbUrl());
        builder.addString(columnInfo.featureUrlIndex, realmObjectSource.realmGet$featureUrl());

        MapOverlayPoint mapOverlayPointObj = realmObjectSource.realmGet$mapOverlayPoint();
        if (mapOverlayPointObj == null) {
            // A null source link is written as a null, clearing any stored link.
            builder.addNull(columnInfo.mapOverlayPointIndex);
        } else {
            MapOverlayPoint cachemapOverlayPoint = (MapOverlayPoint) cache.get(mapOverlayPointObj);
            if (cachemapOverlayPoint != null) {
                builder.addObject(columnInfo.mapOverlayPointIndex, cachemapOverlayPoint);
            } else {
                // An uncached MapOverlayPoint goes through copyOrUpdate with update forced to
                // true, so a target with a matching key is updated rather than duplicated.
                builder.addObject(columnInfo.mapOverlayPointIndex, com_melrorel_entities_MapOverlayPointRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_MapOverlayPointRealmProxy.MapOverlayPointColumnInfo) realm.getSchema().getColumnInfo(MapOverlayPoint.class), mapOverlayPointObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.facility_show_overlay_on_main_mapIndex, realmObjectSource.realmGet$facility_show_overlay_on_main_map());
        builder.addBoolean(columnInfo.facility_show_icon_on_main_mapIndex, realmObjectSource.realmGet$facility_show_icon_on_main_map());
        builder.addString(columnInfo.facility_map_overlayIndex, realmObjectSource.realmGet$facility_map_overlay());
        builder.addString(columnInfo.map_iconIndex, realmObjectSource.realmGet$map_icon());
        builder.addString(columnInfo.digital_map_iconIndex, realmObjectSource.realmGet$digital_map_icon());

        RealmList<RealmStrObject> iconsUrlListList = realmObjectSource.realmGet$iconsUrlList();
        // Elements are resolved to managed objects first, then the whole list is handed to the
        // builder, which replaces the stored list.
        if (iconsUrlListList != null) {
            RealmList<RealmStrObject> iconsUrlListManagedCopy = new RealmList<RealmStrObject>();
            for (int i = 0; i < iconsUrlListList.size(); i++) {
                RealmStrObject iconsUrlListItem = iconsUrlListList.get(i);
                RealmStrObject cacheiconsUrlList = (RealmStrObject) cache.get(iconsUrlListItem);
                if (cacheiconsUrlList != null) {
                    iconsUrlListManagedCopy.add(cacheiconsUrlList);
                } else {
                    // Uncached elements are copied or updated with update forced to true, reusing
                    // the same cache and import flags.
                    iconsUrlListManagedCopy.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), iconsUrlListItem, true, cache, flags));
                }
            }
            // The builder receives the whole replacement list; the stored list takes this content
            // and order.
            builder.addObjectList(columnInfo.iconsUrlListIndex, iconsUrlListManagedCopy);
        } else {
            // A null source list is written as an empty list, so the update clears whatever the
            // row held.
            builder.addObjectList(columnInfo.iconsUrlListIndex, new RealmList<RealmStrObject>());
        }
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());

        RealmList<RealmIntObject> mMapsArrayIdsList = realmObjectSource.realmGet$mMapsArrayIds();
        if (mMapsArrayIdsList != null) {
            RealmList<RealmIntObject> mMapsArrayIdsManagedCopy = new RealmList<RealmIntObject>();
            for (int i = 0; i < mMapsArrayIdsList.size(); i++) {
                RealmIntObject mMapsArrayIdsItem = mMapsArrayIdsList.get(i);
                RealmIntObject cachemMapsArrayIds = (RealmIntObject) cache.get(mMapsArrayIdsItem);
                if (cachemMapsArrayIds != null) {
                    mMapsArrayIdsManagedCopy.add(cachemMapsArrayIds);
                } else {
                    mMapsArrayIdsManagedCopy.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mMapsArrayIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mMapsArrayIdsIndex, mMapsArrayIdsManagedCopy);
        } else {
            // As with iconsUrlList, a null mMapsArrayIds source empties the stored list.
            builder.addObjectList(columnInfo.mMapsArrayIdsIndex, new RealmList<RealmIntObject>());
        }

        RealmList<RealmIntObject> mPinsArrayIdsList = realmObjectSource.realmGet$mPinsArrayIds();
        if (mPinsArrayIdsList != null) {
            RealmList<RealmIntObject> mPinsArrayIdsManagedCopy = new RealmList<RealmIntObject>();
            for (int i = 0; i < mPinsArrayIdsList.size(); i++) {
                RealmIntObject mPinsArrayIdsItem = mPinsArrayIdsList.get(i);
                RealmIntObject cachemPinsArrayIds = (RealmIntObject) cache.get(mPinsArrayIdsItem);
                if (cachemPinsArrayIds != null) {
                    mPinsArrayIdsManagedCopy.add(cachemPinsArrayIds);
                } else {
                    mPinsArrayIdsManagedCopy.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mPinsArrayIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mPinsArrayIdsIndex, mPinsArrayIdsManagedCopy);
        } else {
            // A null mPinsArrayIds source empties the stored list.
            builder.addObjectList(columnInfo.mPinsArrayIdsIndex, new RealmList<RealmIntObject>());
        }

        RealmList<RealmIntObject> mGroupsArrayIdsList = realmObjectSource.realmGet$mGroupsArrayIds();
        if (mGroupsArrayIdsList != null) {
            RealmList<RealmIntObject> mGroupsArrayIdsManagedCopy = new RealmList<RealmIntObject>();
            for (int i = 0; i < mGroupsArrayIdsList.size(); i++) {
                RealmIntObject mGroupsArrayIdsItem = mGroupsArrayIdsList.get(i);
                RealmIntObject cachemGroupsArrayIds = (RealmIntObject) cache.get(mGroupsArrayIdsItem);
                if (cachemGroupsArrayIds != null) {
                    mGroupsArrayIdsManagedCopy.add(cachemGroupsArrayIds);
                } else {
                    mGroupsArrayIdsManagedCopy.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mGroupsArrayIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mGroupsArrayIdsIndex, mGroupsArrayIdsManagedCopy);
        } else {
            // A null mGroupsArrayIds source empties the stored list.
            builder.addObjectList(columnInfo.mGroupsArrayIdsIndex, new RealmList<RealmIntObject>());
        }

        RealmList<RealmStrObject> mFlagNameArrayList = realmObjectSource.realmGet$mFlagNameArray();
        if (mFlagNameArrayList != null) {
            RealmList<RealmStrObject> mFlagNameArrayManagedCopy = new RealmList<RealmStrObject>();
            for (int i = 0; i < mFlagNameArrayList.size(); i++) {
                RealmStrObject mFlagNameArrayItem = mFlagNameArrayList.get(i);
                RealmStrObject cachemFlagNameArray = (RealmStrObject) cache.get(mFlagNameArrayItem);
                if (cachemFlagNameArray != null) {
                    mFlagNameArrayManagedCopy.add(cachemFlagNameArray);
                } else {
                    mFlagNameArrayManagedCopy.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), mFlagNameArrayItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mFlagNameArrayIndex, mFlagNameArrayManagedCopy);
        } else {
            // A null mFlagNameArray source empties the stored list.
            builder.addObjectList(columnInfo.mFlagNameArrayIndex, new RealmList<RealmStrObject>());
        }

        builder.addBoolean(columnInfo.checkedIndex, realmObjectSource.realmGet$checked());

        // Applies every collected value to the row matching the builder's primary key in one
        // operation.
        builder.updateExistingObject();
        // Returns the proxy that was passed in, which now reflects the new values.
        return realmObject;
    }

    /**
     * Builds a debug string from the live row. Each call reads every column again.
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm gives a fixed text instead of failing on the reads
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FacilityRealmModelNew = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facility_zoom_distance:");
        stringBuilder.append(realmGet$facility_zoom_distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Null text is shown as the word null so the output has a value for every field.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lon:");
        stringBuilder.append(realmGet$lon() != null ? realmGet$lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbUrl:");
        stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureUrl:");
        stringBuilder.append(realmGet$featureUrl() != null ? realmGet$featureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapOverlayPoint:");
        // Only whether a link is set is shown, as the class name or null; the linked object's
        // fields are not printed.
        stringBuilder.append(realmGet$mapOverlayPoint() != null ? "MapOverlayPoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facility_show_overlay_on_main_map:");
        stringBuilder.append(realmGet$facility_show_overlay_on_main_map());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facility_show_icon_on_main_map:");
        stringBuilder.append(realmGet$facility_show_icon_on_main_map());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facility_map_overlay:");
        stringBuilder.append(realmGet$facility_map_overlay() != null ? realmGet$facility_map_overlay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map_icon:");
        stringBuilder.append(realmGet$map_icon() != null ? realmGet$map_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{digital_map_icon:");
        stringBuilder.append(realmGet$digital_map_icon() != null ? realmGet$digital_map_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconsUrlList:");
        // Lists are shown by element type and count only. Example: three links print as
        // RealmList<RealmStrObject>[3].
        stringBuilder.append("RealmList<RealmStrObject>[").append(realmGet$iconsUrlList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMapsArrayIds:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$mMapsArrayIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPinsArrayIds:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$mPinsArrayIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGroupsArrayIds:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$mGroupsArrayIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFlagNameArray:");
        stringBuilder.append("RealmList<RealmStrObject>[").append(realmGet$mFlagNameArray().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
        stringBuilder.append("}");
        // The closing bracket matches the opening "proxy[" text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's Realm and row binding to library code and to the static helpers in this
     * class.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on Realm file path, table name and row index, so two proxies over the same
     * row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination. Each part is folded in by multiplying the running result
        // by 31 and adding the part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half onto the low half.
        // Example: row index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm file path, table name and row index.
     * Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain unmanaged model is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy aFacilityRealmModelNew = (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFacilityRealmModelNew.proxyState.getRealm$realm().getPath();
        // Proxies over Realms with different file paths are unequal, even when their table and row
        // index match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFacilityRealmModelNew.proxyState.getRow$realm().getTable().getName();
        // The table name is compared as well, since row indexes are only meaningful within one
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path and table but a different row index means the proxies point at different
        // rows.
        if (proxyState.getRow$realm().getIndex() != aFacilityRealmModelNew.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
