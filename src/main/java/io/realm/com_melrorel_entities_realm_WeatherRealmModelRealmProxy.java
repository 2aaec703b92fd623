/*
 * Maps the WeatherRealmModel entity onto a Realm table with fourteen columns: nine scalar columns
 * (String, int and float) and five link lists that point at RealmIntObject or RealmStrObject rows.
 * A managed instance is built by newProxyInstance. It fills the shared object context, which
 * realm$injectObjectContext then reads to get the row, the column indexes and the default-value
 * rules; after that, each accessor reads or writes the row directly. The static methods bring data
 * into the Realm four ways: JSON objects, JSON streams, copy/copyOrUpdate with an identity cache,
 * and insert/insertOrUpdate, which write native cells. createDetachedCopy goes the other way and
 * builds unmanaged objects down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.WeatherRealmModel;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed instance can stand wherever a WeatherRealmModel is expected. Each overridden
 * realmGet$/realmSet$ accessor sends reads and writes to the bound table row, not to Java fields.
 * The interface lets the static helpers call the accessors on managed and unmanaged instances
 * alike.
 */
public class com_melrorel_entities_realm_WeatherRealmModelRealmProxy extends WeatherRealmModel
        implements RealmObjectProxy, com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface {

    /**
     * Caches one column index per persisted property, resolved by name, so accessors can address
     * cells by index. When a property is added, its index field, its addColumnDetails call, the
     * count passed to super and its line in copy(ColumnInfo, ColumnInfo) must all change together.
     */
    static final class WeatherRealmModelColumnInfo extends ColumnInfo {
        long wind_directionIndex;
        long wind_speedIndex;
        long visibilityIndex;
        long humidityIndex;
        long precipIndex;
        long nameIndex;
        long tempIndex;
        long tminIndex;
        long tmaxIndex;
        long codeIndex;
        long dateIndex;
        long current_tempIndex;
        long current_codeIndex;
        long photoUrlIndex;
        /**
         * Highest column index reported by the schema entry. copy passes it to OsObjectBuilder
         * together with the per-column indexes.
         */
        long maxColumnIndexValue;

        WeatherRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 given to the base class equals the number of addColumnDetails calls below,
            // one per persisted property.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WeatherRealmModel");
            // Each call looks up a column under its stored name in the "WeatherRealmModel" schema
            // entry and keeps the returned index. In this class the Java name and the stored name
            // are the same string for every property.
            this.wind_directionIndex = addColumnDetails("wind_direction", "wind_direction", objectSchemaInfo);
            this.wind_speedIndex = addColumnDetails("wind_speed", "wind_speed", objectSchemaInfo);
            this.visibilityIndex = addColumnDetails("visibility", "visibility", objectSchemaInfo);
            this.humidityIndex = addColumnDetails("humidity", "humidity", objectSchemaInfo);
            this.precipIndex = addColumnDetails("precip", "precip", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.tempIndex = addColumnDetails("temp", "temp", objectSchemaInfo);
            this.tminIndex = addColumnDetails("tmin", "tmin", objectSchemaInfo);
            this.tmaxIndex = addColumnDetails("tmax", "tmax", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.current_tempIndex = addColumnDetails("current_temp", "current_temp", objectSchemaInfo);
            this.current_codeIndex = addColumnDetails("current_code", "current_code", objectSchemaInfo);
            this.photoUrlIndex = addColumnDetails("photoUrl", "photoUrl", objectSchemaInfo);
            // Read after every column is registered. It comes from the schema entry itself, not
            // from the fourteen indexes above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean) to make a second instance. super(src, mutable) takes care of the
         * base-class state. copy(src, this) then brings over the fourteen indexes and
         * maxColumnIndexValue, which only this subclass declares.
         */
        WeatherRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same indexes, in the mutability requested by the
         * caller.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WeatherRealmModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing column info of another model throws
         * ClassCastException. Any index field left out of this list would stay at zero in the copy
         * and address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            WeatherRealmModelColumnInfo src = (WeatherRealmModelColumnInfo) rawSrc;
            WeatherRealmModelColumnInfo dst = (WeatherRealmModelColumnInfo) rawDst;
            // One assignment per index field, in the same order as the constructor registers them.
            dst.wind_directionIndex = src.wind_directionIndex;
            dst.wind_speedIndex = src.wind_speedIndex;
            dst.visibilityIndex = src.visibilityIndex;
            dst.humidityIndex = src.humidityIndex;
            dst.precipIndex = src.precipIndex;
            dst.nameIndex = src.nameIndex;
            dst.tempIndex = src.tempIndex;
            dst.tminIndex = src.tminIndex;
            dst.tmaxIndex = src.tmaxIndex;
            dst.codeIndex = src.codeIndex;
            dst.dateIndex = src.dateIndex;
            dst.current_tempIndex = src.current_tempIndex;
            dst.current_codeIndex = src.current_codeIndex;
            dst.photoUrlIndex = src.photoUrlIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the object context. Until then it is null,
     * and every accessor would fail on it.
     */
    private WeatherRealmModelColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row, and carries the construction flags and exclude list
     * that the setters consult.
     */
    private ProxyState<WeatherRealmModel> proxyState;
    /**
     * These five fields cache the RealmList wrappers for the link-list columns. Each is created on
     * the first getter call and then reused, so repeated reads return the same instance.
     */
    private RealmList<RealmIntObject> tempRealmList;
    private RealmList<RealmIntObject> tminRealmList;
    private RealmList<RealmIntObject> tmaxRealmList;
    private RealmList<RealmIntObject> codeRealmList;
    private RealmList<RealmStrObject> dateRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance; otherwise it throws NullPointerException. Marking construction finished moves
     * every setter from its default-value branch to its normal, validity-checked branch.
     */
    com_melrorel_entities_realm_WeatherRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row that newProxyInstance placed in the object context just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the row and column info bound the first time are never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        // The context holds what newProxyInstance stored just before calling the constructor:
        // Realm, row, column info, default-value flag and excluded fields. Reading it here
        // attaches this instance to that row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding WeatherRealmModel column info. newProxyInstance
        // ensures this by asking the schema for this class.
        this.columnInfo = (WeatherRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WeatherRealmModel>(this);
        // The four values are copied into proxyState one by one; the setters later read the
        // default flag and exclude list back from proxyState, not from the context.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * String getter. The validity check comes first, then the cell is read by its cached column
     * index.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$wind_direction() {
        // Stops the read with an exception when the owning Realm instance can no longer be used,
        // before any cell is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is returned when the cell holds null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wind_directionIndex);
    }

    /**
     * Nullable String setter. null is stored as a real null cell, both during construction and
     * afterwards.
     */
    @Override
    public void realmSet$wind_direction(String value) {
        // Calls made before setConstructionFinished come here. They write through the table with
        // the trailing true flag and skip checkIfValid.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Proxies built by newProxyInstance refuse defaults, so during their construction
                // the value is dropped and the cell keeps what it holds.
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // Null needs setNull here, because the string write below is only reached with a
            // non-null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.wind_directionIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks this as a default-value write. The normal path below uses
            // the Row setters without such a flag.
            row.getTable().setString(columnInfo.wind_directionIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path: the validity check runs before every write once construction is finished.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // The Row gets setNull for null and setString only for real text.
            proxyState.getRow$realm().setNull(columnInfo.wind_directionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.wind_directionIndex, value);
    }

    /**
     * int getter. The cell is stored as a 64-bit integer.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$wind_speed() {
        proxyState.getRealm$realm().checkIfValid();
        // The long is narrowed by the cast. A stored value outside int range would wrap:
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.wind_speedIndex);
    }

    /**
     * No null branch is needed because the parameter is primitive. The int widens to long on the
     * way into the cell.
     */
    @Override
    public void realmSet$wind_speed(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // Same default-value write as the String setters, with setLong and no null check.
            row.getTable().setLong(columnInfo.wind_speedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.wind_speedIndex, value);
    }

    /**
     * visibility follows the same int read as wind_speed: validity check, then getLong narrowed to
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$visibility() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.visibilityIndex);
    }

    /**
     * The visibility setter has the same two branches as the other int setters: a default-value
     * write during construction, a validated Row write afterwards.
     */
    @Override
    public void realmSet$visibility(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.visibilityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.visibilityIndex, value);
    }

    /**
     * humidity is another int column read by getLong and narrowed, so the same wrap-around rule
     * applies.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$humidity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.humidityIndex);
    }

    /**
     * The humidity setter has the same shape as the other int setters. Only the column index
     * differs.
     */
    @Override
    public void realmSet$humidity(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.humidityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.humidityIndex, value);
    }

    /**
     * precip is the only float column. It is read with getFloat, so no narrowing happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$precip() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to float matches the declared return type; it does not change the value.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.precipIndex);
    }

    /**
     * The float setter has the same two-branch shape as the int setters but writes with setFloat /
     * Table.setFloat.
     */
    @Override
    public void realmSet$precip(float value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // Default-value write for the float column, flagged with the trailing true like the
            // others.
            row.getTable().setFloat(columnInfo.precipIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.precipIndex, value);
    }

    /**
     * name is a nullable String column like wind_direction.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same rules as the wind_direction setter: null becomes a null cell, other values are stored
     * as given.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // null gets a null cell with the default flag, and the method returns before the
            // string write.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Link-list getter for temp. The result wraps the row's native list, not a Java copy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$temp() {
        // The validity check runs even when a cached list exists, so a list from an unusable Realm
        // is never handed out.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tempRealmList != null) {
            return tempRealmList;
        }
        // First call only: the native list for tempIndex is wrapped and typed to RealmIntObject.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tempIndex);
        tempRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
        return tempRealmList;
    }

    /**
     * temp setter. During construction it may convert unmanaged items; in every case that
     * continues, it rewrites the native list to match value.
     */
    @Override
    public void realmSet$temp(RealmList<RealmIntObject> value) {
        // The construction branch returns early when defaults are refused or when "temp" is
        // excluded. Otherwise it falls through to the normal list rewrite below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("temp")) {
                // createOrUpdateUsingJsonObject puts "temp" in the exclude list when the JSON has
                // that key, so the JSON content, not a default, fills the list.
                return;
            }
            // An unmanaged list cannot be linked directly. It is rebuilt as a local list in which
            // null and already-managed items are kept as they are and each unmanaged item is
            // replaced by its copyToRealm result. The caller's list is left unchanged.
            if (value != null && !value.isManaged()) {
                // Requires the owning instance to be a Realm. The cast throws ClassCastException
                // for any other BaseRealm type.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmIntObject> original = value;
                value = new RealmList<RealmIntObject>();
                for (RealmIntObject item : original) {
                    // Null items are passed through unchanged to the rewrite below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns a managed copy; that copy, not the caller's object,
                        // is what gets linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths, construction with defaults accepted and normal use, end here: a validity
        // check, then a direct rewrite of the native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tempIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Example: a 2-item value over a stored 3-item list clears all links and appends the
            // 2. A null value clears the list and returns before the append loop.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // The size is read once before the loop; the appended links follow the order of value.
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row index is read.
                proxyState.checkValidObject(linkedObject);
                // The element is cast to RealmObjectProxy to reach its row, so it must be a
                // managed proxy by this point. Its row index is appended as a new link.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Equal sizes: a 3-item value over a stored 3-item list overwrites positions 0, 1 and
            // 2 in place and never clears the list.
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Overwriting in place keeps the result correct when value is the very managed
                // list being written; clearing it first would also empty the source.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * tmin getter: same cached wrapper as temp, built from tminIndex and kept in tminRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$tmin() {
        // Validity is checked before the cache is consulted, as in every getter here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tminRealmList != null) {
            return tminRealmList;
        }
        // Runs only on the first read from this proxy; after that the wrapper comes from
        // tminRealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tminIndex);
        tminRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
        return tminRealmList;
    }

    /**
     * tmin setter: the temp setter's rules, applied to tminIndex with "tmin" as the excluded key.
     */
    @Override
    public void realmSet$tmin(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("tmin")) {
                // "tmin" is excluded when the imported JSON has a tmin key, so defaults are
                // skipped for it.
                return;
            }
            // Unmanaged input is rebuilt: unmanaged items are copied into the Realm, while nulls
            // and managed items are kept.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tminIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Sizes differ or value is null: every existing tmin link is removed first; a null
            // value stops there and leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Positions are replaced one by one, so a value that is the managed tmin list
                // itself keeps its contents.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * tmax getter, cached in tmaxRealmList after the first call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$tmax() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tmaxRealmList != null) {
            return tmaxRealmList;
        }
        // Wraps the native list at tmaxIndex; the element type is RealmIntObject, as for temp and
        // tmin.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tmaxIndex);
        tmaxRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
        return tmaxRealmList;
    }

    /**
     * tmax setter, following the temp setter with tmaxIndex and the key "tmax".
     */
    @Override
    public void realmSet$tmax(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("tmax")) {
                // Skipped when "tmax" is in the exclude list, so JSON content can fill the list
                // after creation.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tmaxIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Clear-and-append path for tmax, taken when value is null or its size differs from
            // the stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // In-place path for tmax when the sizes match.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * code getter, a fourth RealmIntObject list cached in codeRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (codeRealmList != null) {
            return codeRealmList;
        }
        // Built only once per proxy; later reads reuse the wrapper.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.codeIndex);
        codeRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
        return codeRealmList;
    }

    /**
     * code setter, following the temp setter with codeIndex and the key "code".
     */
    @Override
    public void realmSet$code(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("code")) {
                // The "code" exclusion works like the other list keys, driven by the JSON import.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.codeIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Sizes differ or value is null: all code links are removed before any new ones are
            // appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmIntObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * date getter. Unlike the other four lists, its elements are RealmStrObject.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmStrObject> realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dateRealmList != null) {
            return dateRealmList;
        }
        // The wrapper is typed to RealmStrObject, and dateRealmList keeps it for later reads.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dateIndex);
        dateRealmList = new RealmList<RealmStrObject>(RealmStrObject.class, osList, proxyState.getRealm$realm());
        return dateRealmList;
    }

    /**
     * date setter, following the temp setter but with RealmStrObject elements and the key "date".
     */
    @Override
    public void realmSet$date(RealmList<RealmStrObject> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("date")) {
                // Skipped when the JSON import already has a date key.
                return;
            }
            // Unmanaged RealmStrObject items are copied in with copyToRealm; nulls and managed
            // items are kept.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStrObject> original = value;
                value = new RealmList<RealmStrObject>();
                for (RealmStrObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed copy replaces the unmanaged item in the rebuilt list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dateIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Clear path for date; a null value leaves the date list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmStrObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmStrObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Equal-size path for date: each link is replaced at its index.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * current_temp getter: an int read as long and narrowed, like the other int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$current_temp() {
        proxyState.getRealm$realm().checkIfValid();
        // Values outside int range wrap on the cast, as described for wind_speed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.current_tempIndex);
    }

    /**
     * current_temp setter, the same two-branch int setter as the others.
     */
    @Override
    public void realmSet$current_temp(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // Default-value write for current_temp, reached only while construction is unfinished
            // and defaults are accepted.
            row.getTable().setLong(columnInfo.current_tempIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.current_tempIndex, value);
    }

    /**
     * current_code getter, another narrowed int column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$current_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.current_codeIndex);
    }

    /**
     * current_code setter with the usual default-value and validated branches.
     */
    @Override
    public void realmSet$current_code(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.current_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal write once construction is finished: check validity, then setLong on the row.
        proxyState.getRow$realm().setLong(columnInfo.current_codeIndex, value);
    }

    /**
     * photoUrl getter, a nullable String like wind_direction and name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoUrlIndex);
    }

    /**
     * photoUrl setter: null is kept as a null cell, and other strings are stored unchanged.
     */
    @Override
    public void realmSet$photoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We only want to set the field on the underlying Realm object when it is the final
            // object. If A --> B are included in the default value (A has field for B), and A's
            // value has already been validated and set on the Realm object. After that, B's default
            // values will be checked. If we set B's value here, it will override the value
            // already set for B in the A's default value.
            final Row row = proxyState.getRow$realm();
            // Construction-time null for photoUrl goes through Table.setNull with the default
            // flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.photoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is stored with Row.setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photoUrlIndex, value);
    }

    /**
     * Describes the table this class expects. The order of the calls below matches the order of
     * the index fields in WeatherRealmModelColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 persisted properties and 0 computed ones; the 14 must match the number of add calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WeatherRealmModel", 14, 0);
        // The three flags are false, false, false for each String column.
        builder.addPersistedProperty("wind_direction", RealmFieldType.STRING, false, false, false);
        // The int and float columns use false, false, true. The last flag is the one that differs,
        // and it lines up with the setters: only the String setters write null.
        builder.addPersistedProperty("wind_speed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visibility", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("humidity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("precip", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Link lists name their target by internal class name, here "RealmIntObject" for temp,
        // tmin, tmax and code.
        builder.addPersistedLinkProperty("temp", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("tmin", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("tmax", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("code", RealmFieldType.LIST, "RealmIntObject");
        // date is the only link list that targets "RealmStrObject".
        builder.addPersistedLinkProperty("date", RealmFieldType.LIST, "RealmStrObject");
        builder.addPersistedProperty("current_temp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("current_code", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("photoUrl", RealmFieldType.STRING, false, false, false);
        // build() turns the description into the object held in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the single shared description built when the class loaded; no new object per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info resolved against the given schema. The column names it
     * looks up are the ones listed in createExpectedObjectSchemaInfo.
     */
    public static WeatherRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WeatherRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Exposes the internal table name as a constant.
     */
    public static final class ClassNameHelper {
        /**
         * This string must match the name used by the schema builder, by the column-info lookup
         * and by getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "WeatherRealmModel";
    }

    /**
     * Creates a managed object with createObjectInternal and then applies each key present in the
     * JSON. Keys not in the JSON leave the values set at creation. The update flag is passed only
     * to nested element creation inside the list loops.
     */
    @SuppressWarnings("cast")
    public static WeatherRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 5 matches the five list keys that can be excluded.
        ArrayList<String> excludeFields = new ArrayList<String>(5);
        if (json.has("temp")) {
            excludeFields.add("temp");
        }
        if (json.has("tmin")) {
            excludeFields.add("tmin");
        }
        if (json.has("tmax")) {
            excludeFields.add("tmax");
        }
        if (json.has("code")) {
            excludeFields.add("code");
        }
        if (json.has("date")) {
            excludeFields.add("date");
        }
        // The exclude list reaches the list setters' construction branch and stops default values
        // for the lists the JSON will fill.
        WeatherRealmModel obj = realm.createObjectInternal(
                WeatherRealmModel.class, true, excludeFields);

        // Later writes go through the interface, so they use the proxy's Row-backed setters after
        // construction.
        final com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) obj;
        // Nullable String keys: a JSON null stores null, and any other value is read with
        // getString.
        if (json.has("wind_direction")) {
            if (json.isNull("wind_direction")) {
                objProxy.realmSet$wind_direction(null);
            } else {
                objProxy.realmSet$wind_direction((String) json.getString("wind_direction"));
            }
        }
        // A JSON null on a numeric key throws IllegalArgumentException. By then the object has
        // been created above, and the fields set earlier in this method stay set.
        if (json.has("wind_speed")) {
            if (json.isNull("wind_speed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wind_speed' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number. org.json
                // accepts numeric strings, and a value like 12.7 becomes 12.
                objProxy.realmSet$wind_speed((int) json.getInt("wind_speed"));
            }
        }
        if (json.has("visibility")) {
            if (json.isNull("visibility")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibility' to null.");
            } else {
                objProxy.realmSet$visibility((int) json.getInt("visibility"));
            }
        }
        if (json.has("humidity")) {
            if (json.isNull("humidity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'humidity' to null.");
            } else {
                objProxy.realmSet$humidity((int) json.getInt("humidity"));
            }
        }
        // precip follows the numeric null rule; a JSON null throws.
        if (json.has("precip")) {
            if (json.isNull("precip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precip' to null.");
            } else {
                // Read as a double and narrowed, so 0.1 is stored as the nearest float.
                objProxy.realmSet$precip((float) json.getDouble("precip"));
            }
        }
        // name accepts a JSON null, like wind_direction.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // List keys: a JSON null clears the list through the setter. An array replaces the
        // contents: clear, then create or update each element object with the element proxy and
        // append it in array order. Example: an array of two objects leaves exactly two temp
        // links.
        if (json.has("temp")) {
            if (json.isNull("temp")) {
                objProxy.realmSet$temp(null);
            } else {
                // Clearing first means a repeated import replaces the links instead of appending
                // to old ones.
                objProxy.realmGet$temp().clear();
                // getJSONArray throws JSONException if temp holds something other than an array or
                // null.
                JSONArray array = json.getJSONArray("temp");
                // getJSONObject(i) throws JSONException for a non-object element such as a bare
                // number; elements appended before it stay in the list.
                for (int i = 0; i < array.length(); i++) {
                    // Each element is handled by the RealmIntObject proxy with the same realm and
                    // update flag.
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$temp().add(item);
                }
            }
        }
        // tmin is handled like temp: null clears it, an array replaces its links in order.
        if (json.has("tmin")) {
            if (json.isNull("tmin")) {
                objProxy.realmSet$tmin(null);
            } else {
                objProxy.realmGet$tmin().clear();
                JSONArray array = json.getJSONArray("tmin");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tmin().add(item);
                }
            }
        }
        // tmax is handled like temp, through the tmax getter and setter.
        if (json.has("tmax")) {
            if (json.isNull("tmax")) {
                objProxy.realmSet$tmax(null);
            } else {
                objProxy.realmGet$tmax().clear();
                JSONArray array = json.getJSONArray("tmax");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tmax().add(item);
                }
            }
        }
        // code is handled like temp, with elements created by the RealmIntObject proxy.
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmGet$code().clear();
                JSONArray array = json.getJSONArray("code");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$code().add(item);
                }
            }
        }
        // date is handled like temp, but its elements are built by the RealmStrObject proxy.
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmGet$date().clear();
                JSONArray array = json.getJSONArray("date");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object that the RealmStrObject proxy can
                    // read.
                    RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$date().add(item);
                }
            }
        }
        // current_temp is non-nullable, so a JSON null throws.
        if (json.has("current_temp")) {
            if (json.isNull("current_temp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'current_temp' to null.");
            } else {
                objProxy.realmSet$current_temp((int) json.getInt("current_temp"));
            }
        }
        // current_code is non-nullable, so a JSON null throws.
        if (json.has("current_code")) {
            if (json.isNull("current_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'current_code' to null.");
            } else {
                objProxy.realmSet$current_code((int) json.getInt("current_code"));
            }
        }
        // photoUrl is nullable: a JSON null stores null.
        if (json.has("photoUrl")) {
            if (json.isNull("photoUrl")) {
                objProxy.realmSet$photoUrl(null);
            } else {
                objProxy.realmSet$photoUrl((String) json.getString("photoUrl"));
            }
        }
        // Returns the managed object created at the start, with all JSON keys applied.
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged WeatherRealmModel, then copies it into the Realm
     * in one step. There is no update flag and no exclude list; keys missing from the stream keep
     * the unmanaged model's own values when it is copied.
     */
    @SuppressWarnings("cast")
    public static WeatherRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The instance starts unmanaged, so nothing touches the Realm until copyToRealm at the
        // end.
        WeatherRealmModel obj = new WeatherRealmModel();
        final com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) obj;
        // The reader must be at the start of an object; beginObject throws if the next token is
        // anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched by exact, case-sensitive name.
            String name = reader.nextName();
            if (name.equals("wind_direction")) {
                // Nullable Strings: non-null tokens are read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wind_direction((String) reader.nextString());
                } else {
                    // The null token is consumed first so the reader stays in step with the
                    // stream.
                    reader.skipValue();
                    objProxy.realmSet$wind_direction(null);
                }
            } else if (name.equals("wind_speed")) {
                // For non-nullable numbers, the null token is consumed before the throw, and the
                // half-read object is abandoned without reaching the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wind_speed' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not a whole int,
                    // such as 3.5.
                    objProxy.realmSet$wind_speed((int) reader.nextInt());
                }
            } else if (name.equals("visibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visibility' to null.");
                } else {
                    objProxy.realmSet$visibility((int) reader.nextInt());
                }
            } else if (name.equals("humidity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'humidity' to null.");
                } else {
                    objProxy.realmSet$humidity((int) reader.nextInt());
                }
            } else if (name.equals("precip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precip' to null.");
                } else {
                    // precip is read as a double and narrowed to float, like the JSONObject path.
                    objProxy.realmSet$precip((float) reader.nextDouble());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("temp")) {
                // A null token stores a null temp list on the unmanaged model.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$temp(null);
                } else {
                    // A fresh unmanaged list is set before the array is read; each element is then
                    // appended through the getter.
                    objProxy.realmSet$temp(new RealmList<RealmIntObject>());
                    // beginArray and endArray frame the element loop; a non-array value makes
                    // beginArray throw.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element proxy reads from the same reader, so the loop relies on each
                        // call consuming exactly one element.
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$temp().add(item);
                    }
                    // Closes the temp array before the next key is read.
                    reader.endArray();
                }
            } else if (name.equals("tmin")) {
                // tmin uses the same null-or-array handling as temp.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tmin(null);
                } else {
                    objProxy.realmSet$tmin(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tmin().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tmax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tmax(null);
                } else {
                    objProxy.realmSet$tmax(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tmax().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$code().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("date")) {
                // date uses the same handling, with RealmStrObject elements.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    objProxy.realmSet$date(new RealmList<RealmStrObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each date element is read by the RealmStrObject proxy from this reader.
                        RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$date().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("current_temp")) {
                // current_temp rejects null after consuming the token, like the other int keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'current_temp' to null.");
                } else {
                    objProxy.realmSet$current_temp((int) reader.nextInt());
                }
            } else if (name.equals("current_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'current_code' to null.");
                } else {
                    objProxy.realmSet$current_code((int) reader.nextInt());
                }
            } else if (name.equals("photoUrl")) {
                // photoUrl accepts null, like the other String keys.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoUrl(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; only after this is the model copied into the Realm.
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The context is filled, the constructor reads it
     * through realm$injectObjectContext, and the context is cleared again.
     */
    private static com_melrorel_entities_realm_WeatherRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values, so setter calls during construction leave the row
        // untouched. The empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WeatherRealmModel.class), false, Collections.<String>emptyList());
        com_melrorel_entities_realm_WeatherRealmModelRealmProxy obj = new com_melrorel_entities_realm_WeatherRealmModelRealmProxy();
        // Clearing after construction keeps the next object built on this thread from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input when it is already managed by a Realm at the same path and rejects one
     * managed on another thread. Otherwise it checks the cache and then calls copy. Example: an
     * unmanaged model seen for the first time gets a new row; the same instance passed again in
     * this operation returns the cached proxy.
     */
    public static WeatherRealmModel copyOrUpdate(Realm realm, WeatherRealmModelColumnInfo columnInfo, WeatherRealmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already be managed, so unmanaged models skip straight to the cache
        // lookup.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object for the same file
                // from another thread still throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file: the object is already in this Realm and is returned unchanged. A
                // proxy from another file on this thread is copied instead.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and maps to the proxy made for it earlier in this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WeatherRealmModel) cachedRealmObject;
        }

        // update, cache and flags are passed on unchanged.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one row holding all scalar fields, wraps it in a proxy, records it in the cache,
     * then fills the five link lists.
     */
    public static WeatherRealmModel copy(Realm realm, WeatherRealmModelColumnInfo columnInfo, WeatherRealmModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WeatherRealmModel) cachedRealmObject;
        }

        com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) newObject;
        // The table is looked up by model class on the target Realm.
        Table table = realm.getTable(WeatherRealmModel.class);
        // flags are the import flags passed in by the caller; the builder collects values until
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.wind_directionIndex, realmObjectSource.realmGet$wind_direction());
        // These add calls queue values by column index. The String columns may receive null here
        // because they are nullable.
        builder.addInteger(columnInfo.wind_speedIndex, realmObjectSource.realmGet$wind_speed());
        builder.addInteger(columnInfo.visibilityIndex, realmObjectSource.realmGet$visibility());
        builder.addInteger(columnInfo.humidityIndex, realmObjectSource.realmGet$humidity());
        builder.addFloat(columnInfo.precipIndex, realmObjectSource.realmGet$precip());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        // current_temp and current_code are scalars, so they are queued with the others before the
        // row exists.
        builder.addInteger(columnInfo.current_tempIndex, realmObjectSource.realmGet$current_temp());
        builder.addInteger(columnInfo.current_codeIndex, realmObjectSource.realmGet$current_code());
        builder.addString(columnInfo.photoUrlIndex, realmObjectSource.realmGet$photoUrl());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped with defaults refused, so the proxy's construction does not
        // change any cell.
        com_melrorel_entities_realm_WeatherRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are filled means an element graph that leads back to newObject
        // finds this proxy instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmIntObject> tempList = realmObjectSource.realmGet$temp();
        // A null source list leaves the new row's list as it was created; a non-null one is
        // cleared and then filled in order.
        if (tempList != null) {
            RealmList<RealmIntObject> tempRealmList = realmObjectCopy.realmGet$temp();
            // Clears the target before appending, so it ends with exactly the source's elements.
            tempRealmList.clear();
            for (int i = 0; i < tempList.size(); i++) {
                RealmIntObject tempItem = tempList.get(i);
                // An item already in the cache is linked directly instead of being copied again.
                RealmIntObject cacheitem = (RealmIntObject) cache.get(tempItem);
                if (cacheitem != null) {
                    tempRealmList.add(cacheitem);
                } else {
                    // Uncached items go to the RealmIntObject proxy's copyOrUpdate with this
                    // Realm's column info for that class and the same update, cache and flags.
                    tempRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), tempItem, update, cache, flags));
                }
            }
        }

        // tmin is copied the same way as temp.
        RealmList<RealmIntObject> tminList = realmObjectSource.realmGet$tmin();
        if (tminList != null) {
            RealmList<RealmIntObject> tminRealmList = realmObjectCopy.realmGet$tmin();
            tminRealmList.clear();
            for (int i = 0; i < tminList.size(); i++) {
                RealmIntObject tminItem = tminList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(tminItem);
                if (cacheitem != null) {
                    tminRealmList.add(cacheitem);
                } else {
                    tminRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), tminItem, update, cache, flags));
                }
            }
        }

        // tmax is copied the same way as temp.
        RealmList<RealmIntObject> tmaxList = realmObjectSource.realmGet$tmax();
        if (tmaxList != null) {
            RealmList<RealmIntObject> tmaxRealmList = realmObjectCopy.realmGet$tmax();
            tmaxRealmList.clear();
            for (int i = 0; i < tmaxList.size(); i++) {
                RealmIntObject tmaxItem = tmaxList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(tmaxItem);
                if (cacheitem != null) {
                    tmaxRealmList.add(cacheitem);
                } else {
                    tmaxRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), tmaxItem, update, cache, flags));
                }
            }
        }

        // code is copied the same way as temp.
        RealmList<RealmIntObject> codeList = realmObjectSource.realmGet$code();
        if (codeList != null) {
            RealmList<RealmIntObject> codeRealmList = realmObjectCopy.realmGet$code();
            codeRealmList.clear();
            for (int i = 0; i < codeList.size(); i++) {
                RealmIntObject codeItem = codeList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(codeItem);
                if (cacheitem != null) {
                    codeRealmList.add(cacheitem);
                } else {
                    codeRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), codeItem, update, cache, flags));
                }
            }
        }

        // date is copied the same way, with RealmStrObject items and that class's column info.
        RealmList<RealmStrObject> dateList = realmObjectSource.realmGet$date();
        if (dateList != null) {
            RealmList<RealmStrObject> dateRealmList = realmObjectCopy.realmGet$date();
            dateRealmList.clear();
            for (int i = 0; i < dateList.size(); i++) {
                RealmStrObject dateItem = dateList.get(i);
                RealmStrObject cacheitem = (RealmStrObject) cache.get(dateItem);
                if (cacheitem != null) {
                    dateRealmList.add(cacheitem);
                } else {
                    // Uncached date items are copied by the RealmStrObject proxy.
                    dateRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), dateItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is also the value stored in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes the object straight into native cells and returns its row key. An object already
     * managed by a Realm at the same path returns its existing row index instead. Unlike copy, no
     * proxy is made for the new row.
     */
    public static long insert(Realm realm, WeatherRealmModel object, Map<RealmModel, Long> cache) {
        // The path comparison stands for same-Realm; a managed object from another file gets a new
        // row here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column info are looked up once for this call.
        Table table = realm.getTable(WeatherRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        // The cast requires the schema's column info for this class to be a
        // WeatherRealmModelColumnInfo.
        WeatherRealmModelColumnInfo columnInfo = (WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class);
        // createRow appends an empty row and returns the key used for every write below.
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so a nested insert that comes back to
        // this object reuses the key.
        cache.put(object, objKey);
        String realmGet$wind_direction = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_direction();
        // A null String is not written, so the cell keeps the value the new row was created with.
        if (realmGet$wind_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wind_directionIndex, objKey, realmGet$wind_direction, false);
        }
        // int values widen to long for nativeSetLong. The trailing false is the opposite of the
        // true that the construction-time setters pass.
        Table.nativeSetLong(tableNativePtr, columnInfo.wind_speedIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_speed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$visibility(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.humidityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$humidity(), false);
        // precip is written with nativeSetFloat, not as a long.
        Table.nativeSetFloat(tableNativePtr, columnInfo.precipIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$precip(), false);
        String realmGet$name = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }

        // Nothing is written for a null list, so the new row's list stays as created.
        RealmList<RealmIntObject> realmGet$temp = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$temp();
        if (realmGet$temp != null) {
            // Wraps the list column of the row just created.
            OsList tempOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tempIndex);
            // Iteration follows source order, so link order matches the source list.
            for (RealmIntObject tempItem : realmGet$temp) {
                // A cached key means the item was already written in this operation, so it is
                // linked without inserting again.
                Long cacheItemIndextemp = cache.get(tempItem);
                if (cacheItemIndextemp == null) {
                    // Otherwise the RealmIntObject proxy inserts the item and returns its key.
                    cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tempItem, cache);
                }
                // Appends the item's row key to temp's links.
                tempOsList.addRow(cacheItemIndextemp);
            }
        }

        // tmin is written like temp: each item is resolved to a row key and appended.
        RealmList<RealmIntObject> realmGet$tmin = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmin();
        if (realmGet$tmin != null) {
            OsList tminOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tminIndex);
            for (RealmIntObject tminItem : realmGet$tmin) {
                Long cacheItemIndextmin = cache.get(tminItem);
                if (cacheItemIndextmin == null) {
                    cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tminItem, cache);
                }
                tminOsList.addRow(cacheItemIndextmin);
            }
        }

        RealmList<RealmIntObject> realmGet$tmax = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmax();
        if (realmGet$tmax != null) {
            OsList tmaxOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tmaxIndex);
            for (RealmIntObject tmaxItem : realmGet$tmax) {
                Long cacheItemIndextmax = cache.get(tmaxItem);
                if (cacheItemIndextmax == null) {
                    cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tmaxItem, cache);
                }
                tmaxOsList.addRow(cacheItemIndextmax);
            }
        }

        RealmList<RealmIntObject> realmGet$code = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            OsList codeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.codeIndex);
            for (RealmIntObject codeItem : realmGet$code) {
                Long cacheItemIndexcode = cache.get(codeItem);
                if (cacheItemIndexcode == null) {
                    cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, codeItem, cache);
                }
                codeOsList.addRow(cacheItemIndexcode);
            }
        }

        // date is written like temp, through the RealmStrObject proxy's insert.
        RealmList<RealmStrObject> realmGet$date = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            OsList dateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dateIndex);
            for (RealmStrObject dateItem : realmGet$date) {
                Long cacheItemIndexdate = cache.get(dateItem);
                if (cacheItemIndexdate == null) {
                    cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, dateItem, cache);
                }
                dateOsList.addRow(cacheItemIndexdate);
            }
        }

        // The last two ints are written after the lists; each write targets its own column.
        Table.nativeSetLong(tableNativePtr, columnInfo.current_tempIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_temp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.current_codeIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_code(), false);
        String realmGet$photoUrl = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, objKey, realmGet$photoUrl, false);
        }
        // The returned key is the same value stored in the cache for object.
        return objKey;
    }

    /**
     * Same per-object writes as the single insert, but the table, pointer and column info are
     * fetched once. Objects already in the cache are skipped, so a duplicate in the iterator
     * yields one row. Managed same-path objects record their existing index instead of getting a
     * new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WeatherRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        WeatherRealmModelColumnInfo columnInfo = (WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class);
        WeatherRealmModel object = null;
        // Nothing is returned; each object's key is recorded in cache instead.
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (WeatherRealmModel) objects.next();
            // Also skips objects written earlier as nested elements of another object in this same
            // cache.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed same-path objects are only recorded, never rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // The new key is cached before any list is written, as in the single insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$wind_direction = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_direction();
            if (realmGet$wind_direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wind_directionIndex, objKey, realmGet$wind_direction, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.wind_speedIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_speed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$visibility(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.humidityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$humidity(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.precipIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$precip(), false);
            String realmGet$name = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            }

            // List handling inside the loop matches the single insert: lists that are null are
            // skipped, and each item is resolved through the cache before it is inserted.
            RealmList<RealmIntObject> realmGet$temp = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$temp();
            if (realmGet$temp != null) {
                OsList tempOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tempIndex);
                for (RealmIntObject tempItem : realmGet$temp) {
                    Long cacheItemIndextemp = cache.get(tempItem);
                    if (cacheItemIndextemp == null) {
                        cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tempItem, cache);
                    }
                    tempOsList.addRow(cacheItemIndextemp);
                }
            }

            RealmList<RealmIntObject> realmGet$tmin = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmin();
            if (realmGet$tmin != null) {
                OsList tminOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tminIndex);
                for (RealmIntObject tminItem : realmGet$tmin) {
                    Long cacheItemIndextmin = cache.get(tminItem);
                    if (cacheItemIndextmin == null) {
                        cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tminItem, cache);
                    }
                    tminOsList.addRow(cacheItemIndextmin);
                }
            }

            RealmList<RealmIntObject> realmGet$tmax = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmax();
            if (realmGet$tmax != null) {
                OsList tmaxOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tmaxIndex);
                for (RealmIntObject tmaxItem : realmGet$tmax) {
                    Long cacheItemIndextmax = cache.get(tmaxItem);
                    if (cacheItemIndextmax == null) {
                        cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, tmaxItem, cache);
                    }
                    tmaxOsList.addRow(cacheItemIndextmax);
                }
            }

            RealmList<RealmIntObject> realmGet$code = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                OsList codeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.codeIndex);
                for (RealmIntObject codeItem : realmGet$code) {
                    Long cacheItemIndexcode = cache.get(codeItem);
                    if (cacheItemIndexcode == null) {
                        cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, codeItem, cache);
                    }
                    codeOsList.addRow(cacheItemIndexcode);
                }
            }

            RealmList<RealmStrObject> realmGet$date = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                OsList dateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dateIndex);
                for (RealmStrObject dateItem : realmGet$date) {
                    Long cacheItemIndexdate = cache.get(dateItem);
                    if (cacheItemIndexdate == null) {
                        cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, dateItem, cache);
                    }
                    dateOsList.addRow(cacheItemIndexdate);
                }
            }

            // Remaining scalars are written after the lists, as in the single insert.
            Table.nativeSetLong(tableNativePtr, columnInfo.current_tempIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_temp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.current_codeIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_code(), false);
            String realmGet$photoUrl = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$photoUrl();
            if (realmGet$photoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, objKey, realmGet$photoUrl, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: it writes explicit nulls for null Strings, and it always
     * rewrites every list column, emptying a list whose source is null. A row is still created
     * with createRow on every call that gets past the managed check.
     */
    public static long insertOrUpdate(Realm realm, WeatherRealmModel object, Map<RealmModel, Long> cache) {
        // A managed same-path object returns its own index, and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WeatherRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        WeatherRealmModelColumnInfo columnInfo = (WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class);
        // Fresh row, cached before the lists, as in insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$wind_direction = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_direction();
        // Non-null text is written as is.
        if (realmGet$wind_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wind_directionIndex, objKey, realmGet$wind_direction, false);
        } else {
            // An explicit null makes the cell null whatever it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.wind_directionIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.wind_speedIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_speed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$visibility(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.humidityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$humidity(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.precipIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$precip(), false);
        String realmGet$name = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }

        // The OsList is made before the source list is read so that its current size can choose
        // the path.
        OsList tempOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tempIndex);
        RealmList<RealmIntObject> realmGet$temp = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$temp();
        // Equal sizes: positions are overwritten with setRow. Otherwise, including a null source,
        // the list is emptied and refilled. Example: a null source gives removeAll and no appends.
        if (realmGet$temp != null && realmGet$temp.size() == tempOsList.size()) {
            // Use the same list to update (to avoid clear/insert)
            int objects = realmGet$temp.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject tempItem = realmGet$temp.get(i);
                Long cacheItemIndextemp = cache.get(tempItem);
                if (cacheItemIndextemp == null) {
                    // Elements go through the element proxy's insertOrUpdate, not insert, so
                    // nested objects get the same null and list rules.
                    cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tempItem, cache);
                }
                // Replaces the link at position i, so the list length stays the same.
                tempOsList.setRow(i, cacheItemIndextemp);
            }
        } else {
            // Delete all of the existing elements/rows (to avoid insert/update)
            tempOsList.removeAll();
            // After removeAll, a null source leaves the list empty; otherwise items are appended
            // in order.
            if (realmGet$temp != null) {
                for (RealmIntObject tempItem : realmGet$temp) {
                    Long cacheItemIndextemp = cache.get(tempItem);
                    if (cacheItemIndextemp == null) {
                        cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tempItem, cache);
                    }
                    tempOsList.addRow(cacheItemIndextemp);
                }
            }
        }


        // tmin follows the same size-based choice between setRow and removeAll plus append.
        OsList tminOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tminIndex);
        RealmList<RealmIntObject> realmGet$tmin = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmin();
        if (realmGet$tmin != null && realmGet$tmin.size() == tminOsList.size()) {
            // Use the same list to update (to avoid clear/insert)
            int objects = realmGet$tmin.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject tminItem = realmGet$tmin.get(i);
                Long cacheItemIndextmin = cache.get(tminItem);
                if (cacheItemIndextmin == null) {
                    cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tminItem, cache);
                }
                tminOsList.setRow(i, cacheItemIndextmin);
            }
        } else {
            // Delete all of the existing elements/rows (to avoid insert/update)
            tminOsList.removeAll();
            if (realmGet$tmin != null) {
                for (RealmIntObject tminItem : realmGet$tmin) {
                    Long cacheItemIndextmin = cache.get(tminItem);
                    if (cacheItemIndextmin == null) {
                        cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tminItem, cache);
                    }
                    tminOsList.addRow(cacheItemIndextmin);
                }
            }
        }


        // tmax follows the same size-based choice.
        OsList tmaxOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tmaxIndex);
        RealmList<RealmIntObject> realmGet$tmax = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmax();
        if (realmGet$tmax != null && realmGet$tmax.size() == tmaxOsList.size()) {
            // Use the same list to update (to avoid clear/insert)
            int objects = realmGet$tmax.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject tmaxItem = realmGet$tmax.get(i);
                Long cacheItemIndextmax = cache.get(tmaxItem);
                if (cacheItemIndextmax == null) {
                    cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tmaxItem, cache);
                }
                tmaxOsList.setRow(i, cacheItemIndextmax);
            }
        } else {
            // Delete all of the existing elements/rows (to avoid insert/update)
            tmaxOsList.removeAll();
            if (realmGet$tmax != null) {
                for (RealmIntObject tmaxItem : realmGet$tmax) {
                    Long cacheItemIndextmax = cache.get(tmaxItem);
                    if (cacheItemIndextmax == null) {
                        cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tmaxItem, cache);
                    }
                    tmaxOsList.addRow(cacheItemIndextmax);
                }
            }
        }


        // code follows the same size-based choice.
        OsList codeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.codeIndex);
        RealmList<RealmIntObject> realmGet$code = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null && realmGet$code.size() == codeOsList.size()) {
            // Use the same list to update (to avoid clear/insert)
            int objects = realmGet$code.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject codeItem = realmGet$code.get(i);
                Long cacheItemIndexcode = cache.get(codeItem);
                if (cacheItemIndexcode == null) {
                    cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, codeItem, cache);
                }
                codeOsList.setRow(i, cacheItemIndexcode);
            }
        } else {
            // Delete all of the existing elements/rows (to avoid insert/update)
            codeOsList.removeAll();
            if (realmGet$code != null) {
                for (RealmIntObject codeItem : realmGet$code) {
                    Long cacheItemIndexcode = cache.get(codeItem);
                    if (cacheItemIndexcode == null) {
                        cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, codeItem, cache);
                    }
                    codeOsList.addRow(cacheItemIndexcode);
                }
            }
        }


        // date follows the same size-based choice, with RealmStrObject elements.
        OsList dateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dateIndex);
        RealmList<RealmStrObject> realmGet$date = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null && realmGet$date.size() == dateOsList.size()) {
            // Use the same list to update (to avoid clear/insert)
            int objects = realmGet$date.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject dateItem = realmGet$date.get(i);
                Long cacheItemIndexdate = cache.get(dateItem);
                if (cacheItemIndexdate == null) {
                    // Uncached date items are written by the RealmStrObject proxy's
                    // insertOrUpdate.
                    cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, dateItem, cache);
                }
                dateOsList.setRow(i, cacheItemIndexdate);
            }
        } else {
            // Delete all of the existing elements/rows (to avoid insert/update)
            dateOsList.removeAll();
            if (realmGet$date != null) {
                for (RealmStrObject dateItem : realmGet$date) {
                    Long cacheItemIndexdate = cache.get(dateItem);
                    if (cacheItemIndexdate == null) {
                        cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, dateItem, cache);
                    }
                    dateOsList.addRow(cacheItemIndexdate);
                }
            }
        }

        // The int columns have no null case, so they are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.current_tempIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_temp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.current_codeIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_code(), false);
        String realmGet$photoUrl = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, objKey, realmGet$photoUrl, false);
        } else {
            // photoUrl gets an explicit null, like the other String columns in this method.
            Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlIndex, objKey, false);
        }
        // Returns the key of the row created by this call.
        return objKey;
    }

    /**
     * The per-object body repeats the single insertOrUpdate. The list counters are named
     * objectsTemp, objectsTmin and so on because the parameter already uses the name objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WeatherRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        WeatherRealmModelColumnInfo columnInfo = (WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class);
        // Declared as RealmModel, but the cast on the next line still requires each item to be a
        // WeatherRealmModel.
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (WeatherRealmModel) objects.next();
            // Objects already handled in this operation, at top level or as nested elements, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed same-path object keeps its row; only its index is recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a new row, cached before its lists are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$wind_direction = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_direction();
            if (realmGet$wind_direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wind_directionIndex, objKey, realmGet$wind_direction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.wind_directionIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.wind_speedIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$wind_speed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$visibility(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.humidityIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$humidity(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.precipIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$precip(), false);
            String realmGet$name = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }

            OsList tempOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tempIndex);
            RealmList<RealmIntObject> realmGet$temp = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$temp();
            // Same size test as the single version; a null source always takes the removeAll
            // branch.
            if (realmGet$temp != null && realmGet$temp.size() == tempOsList.size()) {
                // Use the same list to update (to avoid clear/insert)
                int objectsTemp = realmGet$temp.size();
                // Each position is overwritten, keeping the list length.
                for (int i = 0; i < objectsTemp; i++) {
                    RealmIntObject tempItem = realmGet$temp.get(i);
                    Long cacheItemIndextemp = cache.get(tempItem);
                    if (cacheItemIndextemp == null) {
                        cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tempItem, cache);
                    }
                    tempOsList.setRow(i, cacheItemIndextemp);
                }
            } else {
                // Delete all of the existing elements/rows (to avoid insert/update)
                tempOsList.removeAll();
                if (realmGet$temp != null) {
                    for (RealmIntObject tempItem : realmGet$temp) {
                        Long cacheItemIndextemp = cache.get(tempItem);
                        if (cacheItemIndextemp == null) {
                            cacheItemIndextemp = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tempItem, cache);
                        }
                        tempOsList.addRow(cacheItemIndextemp);
                    }
                }
            }


            // tmin: same in-place or clear-and-append choice.
            OsList tminOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tminIndex);
            RealmList<RealmIntObject> realmGet$tmin = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmin();
            if (realmGet$tmin != null && realmGet$tmin.size() == tminOsList.size()) {
                // Use the same list to update (to avoid clear/insert)
                int objectsTmin = realmGet$tmin.size();
                for (int i = 0; i < objectsTmin; i++) {
                    RealmIntObject tminItem = realmGet$tmin.get(i);
                    Long cacheItemIndextmin = cache.get(tminItem);
                    if (cacheItemIndextmin == null) {
                        cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tminItem, cache);
                    }
                    tminOsList.setRow(i, cacheItemIndextmin);
                }
            } else {
                // Delete all of the existing elements/rows (to avoid insert/update)
                tminOsList.removeAll();
                if (realmGet$tmin != null) {
                    for (RealmIntObject tminItem : realmGet$tmin) {
                        Long cacheItemIndextmin = cache.get(tminItem);
                        if (cacheItemIndextmin == null) {
                            cacheItemIndextmin = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tminItem, cache);
                        }
                        tminOsList.addRow(cacheItemIndextmin);
                    }
                }
            }


            OsList tmaxOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tmaxIndex);
            RealmList<RealmIntObject> realmGet$tmax = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$tmax();
            if (realmGet$tmax != null && realmGet$tmax.size() == tmaxOsList.size()) {
                // Use the same list to update (to avoid clear/insert)
                int objectsTmax = realmGet$tmax.size();
                for (int i = 0; i < objectsTmax; i++) {
                    RealmIntObject tmaxItem = realmGet$tmax.get(i);
                    Long cacheItemIndextmax = cache.get(tmaxItem);
                    if (cacheItemIndextmax == null) {
                        cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tmaxItem, cache);
                    }
                    tmaxOsList.setRow(i, cacheItemIndextmax);
                }
            } else {
                // Delete all of the existing elements/rows (to avoid insert/update)
                tmaxOsList.removeAll();
                if (realmGet$tmax != null) {
                    for (RealmIntObject tmaxItem : realmGet$tmax) {
                        Long cacheItemIndextmax = cache.get(tmaxItem);
                        if (cacheItemIndextmax == null) {
                            cacheItemIndextmax = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, tmaxItem, cache);
                        }
                        tmaxOsList.addRow(cacheItemIndextmax);
                    }
                }
            }


            OsList codeOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.codeIndex);
            RealmList<RealmIntObject> realmGet$code = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null && realmGet$code.size() == codeOsList.size()) {
                // Use the same list to update (to avoid clear/insert)
                int objectsCode = realmGet$code.size();
                for (int i = 0; i < objectsCode; i++) {
                    RealmIntObject codeItem = realmGet$code.get(i);
                    Long cacheItemIndexcode = cache.get(codeItem);
                    if (cacheItemIndexcode == null) {
                        cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, codeItem, cache);
                    }
                    codeOsList.setRow(i, cacheItemIndexcode);
                }
            } else {
                // Delete all of the existing elements/rows (to avoid insert/update)
                codeOsList.removeAll();
                if (realmGet$code != null) {
                    for (RealmIntObject codeItem : realmGet$code) {
                        Long cacheItemIndexcode = cache.get(codeItem);
                        if (cacheItemIndexcode == null) {
                            cacheItemIndexcode = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, codeItem, cache);
                        }
                        codeOsList.addRow(cacheItemIndexcode);
                    }
                }
            }


            // date: same choice, with RealmStrObject elements.
            OsList dateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dateIndex);
            RealmList<RealmStrObject> realmGet$date = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null && realmGet$date.size() == dateOsList.size()) {
                // Use the same list to update (to avoid clear/insert)
                int objectsDate = realmGet$date.size();
                for (int i = 0; i < objectsDate; i++) {
                    RealmStrObject dateItem = realmGet$date.get(i);
                    Long cacheItemIndexdate = cache.get(dateItem);
                    if (cacheItemIndexdate == null) {
                        cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, dateItem, cache);
                    }
                    dateOsList.setRow(i, cacheItemIndexdate);
                }
            } else {
                // Delete all of the existing elements/rows (to avoid insert/update)
                dateOsList.removeAll();
                if (realmGet$date != null) {
                    for (RealmStrObject dateItem : realmGet$date) {
                        Long cacheItemIndexdate = cache.get(dateItem);
                        if (cacheItemIndexdate == null) {
                            cacheItemIndexdate = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, dateItem, cache);
                        }
                        dateOsList.addRow(cacheItemIndexdate);
                    }
                }
            }

            // Remaining ints are written per object after its lists.
            Table.nativeSetLong(tableNativePtr, columnInfo.current_tempIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_temp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.current_codeIndex, objKey, ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$current_code(), false);
            String realmGet$photoUrl = ((com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) object).realmGet$photoUrl();
            if (realmGet$photoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, objKey, realmGet$photoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlIndex, objKey, false);
            }
        }
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. This object sits at
     * currentDepth and its list elements at currentDepth + 1. Example: maxDepth 1 from depth 0
     * copies the scalars and all five lists; each element is copied at depth 1, where its own
     * links are cut.
     */
    public static WeatherRealmModel createDetachedCopy(WeatherRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check comes first, so a null input and a too-deep object both give null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // that copy was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WeatherRealmModel unmanagedObject;
        // First visit: a new unmanaged model is cached at this depth before any field is filled.
        if (cachedObject == null) {
            unmanagedObject = new WeatherRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first filled at depth 2 is returned unchanged when reached again
                // at depth 3. Reached at depth 1, the code falls through and refills the same
                // instance so its lists can go one level deeper.
                return (WeatherRealmModel) cachedObject.object;
            }
            unmanagedObject = (WeatherRealmModel) cachedObject.object;
            // Records the shallower depth, so later visits at depth 1 or deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        }
        // Both objects are used through the accessor interface: reads hit the managed row, writes
        // go to the unmanaged model.
        com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface realmSource = (com_melrorel_entities_realm_WeatherRealmModelRealmProxyInterface) realmObject;
        // Scalars are copied at every depth, including maxDepth.
        unmanagedCopy.realmSet$wind_direction(realmSource.realmGet$wind_direction());
        unmanagedCopy.realmSet$wind_speed(realmSource.realmGet$wind_speed());
        unmanagedCopy.realmSet$visibility(realmSource.realmGet$visibility());
        unmanagedCopy.realmSet$humidity(realmSource.realmGet$humidity());
        unmanagedCopy.realmSet$precip(realmSource.realmGet$precip());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of temp
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not an empty list, so a null list marks
            // links cut off by depth.
            unmanagedCopy.realmSet$temp(null);
        } else {
            // Reads the managed list; its size is taken once below.
            RealmList<RealmIntObject> managedtempList = realmSource.realmGet$temp();
            RealmList<RealmIntObject> unmanagedtempList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$temp(unmanagedtempList);
            // Elements are copied one level deeper than this object.
            int nextDepth = currentDepth + 1;
            // The size is read once; the loop copies index 0 up to size - 1 in order.
            int size = managedtempList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied by the RealmIntObject proxy with the same cache map and
                // maxDepth.
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedtempList.get(i), nextDepth, maxDepth, cache);
                unmanagedtempList.add(item);
            }
        }

        // Deep copy of tmin
        if (currentDepth == maxDepth) {
            // tmin follows the same depth rule: null at maxDepth, otherwise a new list of element
            // copies.
            unmanagedCopy.realmSet$tmin(null);
        } else {
            RealmList<RealmIntObject> managedtminList = realmSource.realmGet$tmin();
            RealmList<RealmIntObject> unmanagedtminList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$tmin(unmanagedtminList);
            int nextDepth = currentDepth + 1;
            int size = managedtminList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedtminList.get(i), nextDepth, maxDepth, cache);
                unmanagedtminList.add(item);
            }
        }

        // Deep copy of tmax
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tmax(null);
        } else {
            RealmList<RealmIntObject> managedtmaxList = realmSource.realmGet$tmax();
            RealmList<RealmIntObject> unmanagedtmaxList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$tmax(unmanagedtmaxList);
            int nextDepth = currentDepth + 1;
            int size = managedtmaxList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedtmaxList.get(i), nextDepth, maxDepth, cache);
                unmanagedtmaxList.add(item);
            }
        }

        // Deep copy of code
        if (currentDepth == maxDepth) {
            // code follows the same depth rule.
            unmanagedCopy.realmSet$code(null);
        } else {
            RealmList<RealmIntObject> managedcodeList = realmSource.realmGet$code();
            RealmList<RealmIntObject> unmanagedcodeList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$code(unmanagedcodeList);
            int nextDepth = currentDepth + 1;
            int size = managedcodeList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedcodeList.get(i), nextDepth, maxDepth, cache);
                unmanagedcodeList.add(item);
            }
        }

        // Deep copy of date
        if (currentDepth == maxDepth) {
            // date follows the same depth rule, with elements copied by the RealmStrObject proxy.
            unmanagedCopy.realmSet$date(null);
        } else {
            RealmList<RealmStrObject> manageddateList = realmSource.realmGet$date();
            RealmList<RealmStrObject> unmanageddateList = new RealmList<RealmStrObject>();
            unmanagedCopy.realmSet$date(unmanageddateList);
            int nextDepth = currentDepth + 1;
            int size = manageddateList.size();
            for (int i = 0; i < size; i++) {
                // Each date element is detached one level deeper, with the shared cache map.
                RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy(manageddateList.get(i), nextDepth, maxDepth, cache);
                unmanageddateList.add(item);
            }
        }
        // The last scalars are copied after the lists, whatever the depth.
        unmanagedCopy.realmSet$current_temp(realmSource.realmGet$current_temp());
        unmanagedCopy.realmSet$current_code(realmSource.realmGet$current_code());
        unmanagedCopy.realmSet$photoUrl(realmSource.realmGet$photoUrl());

        // Returns the instance stored in the cache, which may have been refilled at a shallower
        // depth.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary. Scalars are printed as values, lists only as sizes.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted one, returns this fixed text before any cell is
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like WeatherRealmModel = proxy[{wind_direction:N},{wind_speed:5},...], one
        // brace group per property in schema order.
        StringBuilder stringBuilder = new StringBuilder("WeatherRealmModel = proxy[");
        stringBuilder.append("{wind_direction:");
        // A null String prints as the text null.
        stringBuilder.append(realmGet$wind_direction() != null ? realmGet$wind_direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wind_speed:");
        // Numbers are appended with StringBuilder's default formatting.
        stringBuilder.append(realmGet$wind_speed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibility:");
        stringBuilder.append(realmGet$visibility());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{humidity:");
        stringBuilder.append(realmGet$humidity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precip:");
        stringBuilder.append(realmGet$precip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temp:");
        // Lists show only their size, e.g. {temp:RealmList<RealmIntObject>[7]}; element contents
        // are not printed.
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$temp().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tmin:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$tmin().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tmax:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$tmax().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$code().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // date shows its size with the RealmStrObject type name.
        stringBuilder.append("RealmList<RealmStrObject>[").append(realmGet$date().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_temp:");
        stringBuilder.append(realmGet$current_temp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_code:");
        stringBuilder.append(realmGet$current_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(realmGet$photoUrl() != null ? realmGet$photoUrl() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the builder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses Realm path, table name and row index, the same three values equals compares,
     * so equal proxies hash the same.
     */
    @Override
    public int hashCode() {
        // Needs an injected proxyState; a proxy without one throws NullPointerException here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to an int by XOR of its halves: 5 gives 5, and 4294967301 (2^32
        // + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this exact class bound to the same path, table name and row
     * index. An unmanaged WeatherRealmModel never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, with no row access.
        if (this == o) return true;
        // The exact class comparison rejects subclasses and the plain model class.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_WeatherRealmModelRealmProxy aWeatherRealmModel = (com_melrorel_entities_realm_WeatherRealmModelRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWeatherRealmModel.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal. Only the path is compared, so
        // proxies from different Realm instances of the same file can be equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWeatherRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // The final test compares row indexes within the same table.
        if (proxyState.getRow$realm().getIndex() != aWeatherRealmModel.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

    /**
     * Returns the same name used for the table, the schema description and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "WeatherRealmModel";
    }
}
