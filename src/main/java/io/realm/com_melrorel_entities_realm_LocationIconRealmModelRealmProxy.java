/*
 * Connects the LocationIconRealmModel entity to a Realm table of three columns: an int primary key
 * "id" and nullable strings "name" and "iconUrl". The nested column-info class resolves each
 * field's column index from the live schema. Every getter, setter, insert and copy path reads
 * those indexes, and the ProxyState ties the proxy to one Realm and one row. New proxies get their
 * state from the thread-local BaseRealm.objectContext, so callers set that context, construct the
 * proxy and clear the context, in that order. The static methods write unmanaged objects into the
 * table, update rows by primary key, parse JSON, and build detached unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.LocationIconRealmModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for <code>LocationIconRealmModel</code>: it maps the fields of the model to the columns of its table and
 * handles inserts, updates and copies of the object it represents.
 */
public class com_melrorel_entities_realm_LocationIconRealmModelRealmProxy
extends LocationIconRealmModel
implements RealmObjectProxy, com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface {



/*-------------------------------------------------------------------------------------------------------------------*/

    static final class LocationIconRealmModelColumnInfo
    extends ColumnInfo {

        /**
         * CODE BLOCK * - Column Indexes
         */

        // The numeric index of the column in the DB table
        long idIndex;
        long nameIndex;
        long iconUrlIndex;
        /**
         * Highest column index in the table's schema, which OsObjectBuilder uses in copy and
         * update to size its buffer of values for one row.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the "LocationIconRealmModel" schema and records where each field's column sits;
         * super(3) sizes the base details for exactly these three columns.
         */
        LocationIconRealmModelColumnInfo(final OsSchemaInfo schemaInfo) {
            super(3);
            final OsObjectSchemaInfo objectSchemaInfo;

            objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocationIconRealmModel");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.iconUrlIndex = this.addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            // Taken from the schema rather than counted from the three columns above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies the shared details and the mutable flag, then
         * copy(src, this) fills in the four index fields it does not know about.
         */
        LocationIconRealmModelColumnInfo(final ColumnInfo src, final boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(final boolean mutable) {
            // Returns a fresh instance so a caller can hold a mutable or frozen snapshot without
            // changing this one.
            return new LocationIconRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            // Both casts assume each argument is a LocationIconRealmModelColumnInfo; any other
            // ColumnInfo subclass throws ClassCastException here.
            final LocationIconRealmModelColumnInfo src = (LocationIconRealmModelColumnInfo) rawSrc;
            final LocationIconRealmModelColumnInfo dst = (LocationIconRealmModelColumnInfo) rawDst;

            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.iconUrlIndex = src.iconUrlIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

/*-------------------------------------------------------------------------------------------------------------------*/

    /** CODE BLOCK * - ProxyState variables */

    private LocationIconRealmModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this proxy; it
     * stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<LocationIconRealmModel> proxyState;

/*-------------------------------------------------------------------------------------------------------------------*/

    public static String getSimpleClassName() {
        // Must match the schema name in createExpectedObjectSchemaInfo, ClassNameHelper and the
        // column-info lookup, or the table cannot be found.
        return "LocationIconRealmModel";
    }


    /** Constructor for class; the proxy state is set up before by realm$injectObjectContext(). */
    com_melrorel_entities_realm_LocationIconRealmModelRealmProxy() {
        // Ends the construction phase, after which realmSet$id throws and the string setters write
        // through the checked row instead of the table's direct path.
        proxyState.setConstructionFinished();
    }

    /**
     * Initializes the data for the current object, it needs to be public because it implements an interface
     */
    @Override
    public void realm$injectObjectContext() {
        // Keeps the first binding, so a second call cannot rebind the proxy to another row.
        if (this.proxyState != null) return;
        // Reads the thread-local context that newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject set just before calling new; if no context was set, the
        // proxy gets whatever values that context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocationIconRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * CODE BLOCK * - Getters & Setters
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first so a closed Realm fails before the row is touched; the integer
        // column is read as a long and narrowed to int.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * A primary key is fixed for the life of a managed row, so this setter only accepts calls made
     * during construction.
     */
    @Override
    public void realmSet$id(final int value) {
        // You can't set the PK column if the instance is already managed by Realm
        if (this.proxyState.isUnderConstruction()) {
            // The primary key is given when the object is created, so nothing is set here
            return;
        }
        // Validity is checked before the throw, so a closed Realm reports its own error rather
        // than the primary-key message.
        this.proxyState.getRealm$realm().checkIfValid();
        // The primary key value is what the object was created with
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returns null when the nullable column holds null; no default string is substituted.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(final java.lang.String value) {
        // During construction a value is written only when the context allowed default values;
        // otherwise it is dropped and the column keeps what the row already has.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // While under construction the write goes straight to the table by column and row
            // index, with the trailing true flag marking it as a construction-time write.
            final io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Once constructed, every write first confirms the Realm is still open, then clears the
        // column for null or stores the string.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, (java.lang.String) value);
    }

    @Override
    public String realmGet$iconUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same read path as realmGet$name, on the iconUrl column index.
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.iconUrlIndex);
    }

    @Override
    public void realmSet$iconUrl(final java.lang.String value) {
        // Follows the same construction and default-value rules as realmSet$name.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.iconUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.iconUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction: validity check, then setNull for null input or setString otherwise.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.iconUrlIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.iconUrlIndex, (java.lang.String) value);
    }

/*-------------------------------------------------------------------------------------------------------------------*/

    /** CODE BLOCK * - API for interacting with the data in the DB Model */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Checked before any getter runs, because each getter calls checkIfValid and would throw
        // on a deleted or closed object.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // For id 7, name null and iconUrl "a.png" the result is "LocationIconRealmModel =
        // proxy[{id:7},{name:null},{iconUrl:a.png}]".
        final StringBuilder stringBuilder = new StringBuilder("LocationIconRealmModel = proxy[");
        stringBuilder.append("{")
        .append("id:")
        .append(realmGet$id())
        .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
        .append("name:")
        .append(realmGet$name() != null ? realmGet$name() : "null")
        .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
        .append("iconUrl:")
        .append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null")
        .append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the insert and copy methods access to this proxy's Realm and row, which they use
        // to spot objects already stored in the target Realm.
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three parts equals compares: Realm file path, table name
        // and row index, so equal proxies hash alike.
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: rowIndex 5 gives 5, and rowIndex 4294967296 gives
        // (4294967296 ^ 1) cast to int, which is 1; with both names null and index 5 the result is
        // (17*31)*31 + 5 = 16342.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so a plain LocationIconRealmModel is never equal to a
        // proxy, even with the same field values.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxy aLocationIconRealmModel = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxy) obj;

        final String path = this.proxyState.getRealm$realm().getPath();
        final String otherPath = aLocationIconRealmModel.proxyState.getRealm$realm().getPath();
        // The path and table-name checks treat two nulls as equal and a single null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aLocationIconRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm file; field values are never compared.
        return this.proxyState.getRow$realm().getIndex() == aLocationIconRealmModel.proxyState.getRow$realm().getIndex();
    }

/*-------------------------------------------------------------------------------------------------------------------*/

    public static long insert(Realm realm, LocationIconRealmModel object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(LocationIconRealmModel.class);
        final long tableNativePtr = table.getNativePtr();
        // Column indexes come from the open Realm's schema, so the writes below follow that file's
        // real column layout.
        final LocationIconRealmModelColumnInfo columnInfo = (LocationIconRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationIconRealmModel.class);
        final long idNativeTableIndex = columnInfo.idIndex;

        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objectProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) object;
        final Integer primaryKeyValue = objectProxy.realmGet$id();
        // Looks up an existing row with the same integer key; -1 means none was found.
        long nativeRowIndex = (primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, idNativeTableIndex, objectProxy.realmGet$id()) : -1);
        if (nativeRowIndex == -1) {
            // Object does not yet exists in Realm, Create a new row with a primary key
            nativeRowIndex = OsObject.createRowWithPrimaryKey(table, idNativeTableIndex, objectProxy.realmGet$id());
        } else {
            // insert only creates rows; an existing row with this id raises a duplicate primary
            // key error instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the string columns are written, so other lookups can map
        // this object to its row.
        cache.put(object, nativeRowIndex);
        final String nameValue = objectProxy.realmGet$name();
        // Null strings are skipped rather than written, leaving the column at the new row's
        // default.
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, nameValue, false);
        }
        final String iconUrlValue = objectProxy.realmGet$iconUrl();
        if (iconUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, iconUrlValue, false);
        }
        return nativeRowIndex;
    }

    /**
     * Batch form of insert; table, pointer and column indexes are resolved once and reused for
     * every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.getTable(LocationIconRealmModel.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationIconRealmModelColumnInfo columnInfo = (LocationIconRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationIconRealmModel.class);
        final long idNativeTableIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            final LocationIconRealmModel localRealmObject = (LocationIconRealmModel) objects.next();
            // Skips objects already written or resolved earlier, so an object that appears twice
            // in the iterator is inserted once.
            if (cache.containsKey(localRealmObject)) continue;
            // A proxy already stored in this Realm is recorded in the cache with its own row index
            // and not rewritten.
            if (localRealmObject instanceof RealmObjectProxy && ((RealmObjectProxy)localRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)localRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(localRealmObject, ((RealmObjectProxy) localRealmObject).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objectProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) localRealmObject;
            final Integer primaryKeyValue = objectProxy.realmGet$id();
            long nativeRowIndex = (primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, idNativeTableIndex, objectProxy.realmGet$id()) : -1);
            if (nativeRowIndex == -1) {
                // Object does not exist in Realm, Create a new row with a primary key
                nativeRowIndex = OsObject.createRowWithPrimaryKey(table, idNativeTableIndex, objectProxy.realmGet$id());
            } else {
                // Row exists with same primary key.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(localRealmObject, nativeRowIndex);
            final String nameValue = objectProxy.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, nameValue, false);
            }
            final String iconUrlValue = objectProxy.realmGet$iconUrl();
            if (iconUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, iconUrlValue, false);
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same id is reused and overwritten rather than
     * rejected.
     */
    public static long insertOrUpdate(Realm realm, LocationIconRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(LocationIconRealmModel.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationIconRealmModelColumnInfo columnInfo = (LocationIconRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationIconRealmModel.class);
        final long idNativeTableIndex = columnInfo.idIndex;

        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objectProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) object;
        // A found row becomes the target of the writes below; otherwise a new row is created with
        // this id.
        long nativeRowIndex = (Integer.valueOf(objectProxy.realmGet$id()) != null ? Table.nativeFindFirstInt(tableNativePtr, idNativeTableIndex, objectProxy.realmGet$id()) : -1);
        if (nativeRowIndex == -1) {
            // Object does not yet exists in Realm, Create a new row with a primary key
            nativeRowIndex = OsObject.createRowWithPrimaryKey(table, idNativeTableIndex, objectProxy.realmGet$id());
        }
        cache.put(object, nativeRowIndex);
        final String nameValue = objectProxy.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, nameValue, false);
        } else {
            // Null is written explicitly here, so a null field on the object clears a value the
            // existing row already held.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, false);
        }
        final String iconUrlValue = objectProxy.realmGet$iconUrl();
        if (iconUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, iconUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, false);
        }
        return nativeRowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and skip rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.getTable(LocationIconRealmModel.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationIconRealmModelColumnInfo columnInfo = (LocationIconRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationIconRealmModel.class);
        final long idNativeTableIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            final LocationIconRealmModel localRealmObject = (LocationIconRealmModel) objects.next();
            if (cache.containsKey(localRealmObject)) continue;
            if (localRealmObject instanceof RealmObjectProxy && ((RealmObjectProxy)localRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)localRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(localRealmObject, ((RealmObjectProxy) localRealmObject).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objectProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) localRealmObject;

            // Same find-or-create step as the single-object insertOrUpdate; a matching row is
            // never reported as a duplicate.
            long nativeRowIndex = (Integer.valueOf(objectProxy.realmGet$id()) != null ? Table.nativeFindFirstInt(tableNativePtr, idNativeTableIndex, objectProxy.realmGet$id()) : -1);
            if (nativeRowIndex == -1) {
                // Object does not exist in Realm, Create a new row with a primary key
                nativeRowIndex = OsObject.createRowWithPrimaryKey(table, idNativeTableIndex, objectProxy.realmGet$id());
            }
            cache.put(localRealmObject, nativeRowIndex);
            final String nameValue = objectProxy.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, nativeRowIndex, false);
            }
            final String iconUrlValue = objectProxy.realmGet$iconUrl();
            if (iconUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, iconUrlValue, false);
            } else {
                // As in the single form, nulls overwrite existing values, so the row ends up
                // matching the object field for field.
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, nativeRowIndex, false);
            }
        }
    }

    /**
     * Creates a proxy bound to the given row.
     */
    private static com_melrorel_entities_realm_LocationIconRealmModelRealmProxy newProxyInstance(final BaseRealm realm, final Row row) {
        // The context must be set before new, because the proxy reads it while being built, and
        // cleared after so a later construction on this thread cannot pick up this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Passes false for accepting default values and an empty list of excluded fields.
        context.set(realm, row, realm.getSchema().getColumnInfo(LocationIconRealmModel.class), false, Collections.<String>emptyList());
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxy aLocationIconRealmModel = new com_melrorel_entities_realm_LocationIconRealmModelRealmProxy();
        context.clear();
        return aLocationIconRealmModel;
    }

    public static LocationIconRealmModel copyOrUpdate(final Realm realm, final LocationIconRealmModelColumnInfo columnInfo, final LocationIconRealmModel object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmProxy.realmGet$proxyState().getRealm$realm();

                // Refuses to copy a managed object that was read on another thread's Realm
                // instance.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by this same Realm is returned unchanged, without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // during one call is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocationIconRealmModel) cachedRealmObject;
        }

        com_melrorel_entities_realm_LocationIconRealmModelRealmProxy aLocationIconRealmModel = null;
        boolean canUpdate = update;
        // With update requested, the row matching the object's id is looked up; if none exists the
        // call falls back to copy and creates a new row.
        if (update) {
            final Table table = realm.getTable(LocationIconRealmModel.class);
            final long pkColumnIndex = table.findFirstLong(columnInfo.idIndex, ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) object).realmGet$id());
            if (pkColumnIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the matching row through the thread-local context; the
                    // finally block clears the context even when construction throws.
                    context.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    aLocationIconRealmModel = new com_melrorel_entities_realm_LocationIconRealmModelRealmProxy();
                    // Caching the existing row's proxy before update runs means later references
                    // to the same source object resolve to this row.
                    cache.put(object, (RealmObjectProxy) aLocationIconRealmModel);
                } finally {
                    context.clear();
                }
            }
        }

        // update overwrites the found row with the source's values; copy creates a new row,
        // passing update along unchanged.
        return (canUpdate) ? update(realm, columnInfo, aLocationIconRealmModel, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static LocationIconRealmModel copy(final Realm realm, final LocationIconRealmModelColumnInfo columnInfo, final LocationIconRealmModel newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier managed copy when this source object was already copied in the same
        // call.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocationIconRealmModel) cachedRealmObject;
        }

        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) newObject;

        final Table table = realm.getTable(LocationIconRealmModel.class);
        // The builder collects every column value first and writes them in one step, sized by
        // maxColumnIndexValue.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Both string columns are passed even when null, so the new row gets null rather than a
        // default.
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());

        // Create the underlying object and cache it
        final Row row = builder.createNewObject();
        // Binds a new proxy to the row just created, using the construction context set and
        // cleared inside newProxyInstance.
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after the row exists, so the same source object reached again maps to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }


    /**
     * Applies a JSONObject to a managed object: with update, a row whose id matches the JSON "id"
     * is reused; otherwise a new row is created keyed by that id.
     */
    public static LocationIconRealmModel createOrUpdateUsingJsonObject(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        LocationIconRealmModel obj = null;
        if (update) {
            final Table table = realm.getTable(LocationIconRealmModel.class);
            final LocationIconRealmModelColumnInfo columnInfo = (LocationIconRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationIconRealmModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1;
            // A JSON null or missing id skips the lookup, leaving rowIndex at -1 so a new object
            // is created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Found rows are wrapped in a proxy through the thread-local context, which is always
            // cleared in finally.
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocationIconRealmModel.class), false, Collections.<String> emptyList());
                    obj = new com_melrorel_entities_realm_LocationIconRealmModelRealmProxy();
                } finally {
                    context.clear();
                }
            }
        }
        if (obj == null) {
            // Creating an object needs the key, so JSON without "id" is rejected before anything
            // is created.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id creates the object with a null primary key value; otherwise the value
            // is read with getInt, for example "id": 12 creates row 12.
            if (json.isNull("id")) {
                obj = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxy) realm.createObjectInternal(LocationIconRealmModel.class, null, true, excludeFields);
            } else {
                obj = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxy) realm.createObjectInternal(LocationIconRealmModel.class, json.getInt("id"), true, excludeFields);
            }
        }
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) obj;
        // Fields absent from the JSON are left alone, so on update they keep their stored values;
        // an explicit JSON null clears them.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$name(null);
            } else {
                ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$iconUrl(null);
            } else {
                ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$iconUrl((java.lang.String) json.getString("iconUrl"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged LocationIconRealmModel and copies it into the
     * Realm only after the whole object has been read.
     */
    public static LocationIconRealmModel createUsingJsonStream(final Realm realm, final JsonReader reader)
        throws IOException {
        final LocationIconRealmModel LocationIconRealmModel = new LocationIconRealmModel();
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) LocationIconRealmModel;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue before throwing, so the reader is not left
                // on an unread token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                // Processing a non-null primary key field
                ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$id((int) reader.nextInt());
                // Records that the key was seen; keys may arrive in any order, so the check waits
                // until the object ends.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$name(null);
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$iconUrl((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) objProxy).realmSet$iconUrl(null);
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a reader that completes the object but never sees "id" fails
        // here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object into a managed row; for a read of id 5 and name
        // "x", the row is created with those values and iconUrl is left as the JSON set it or at
        // the object's default.
        return realm.copyToRealm(LocationIconRealmModel);
    }


/*-------------------------------------------------------------------------------------------------------------------*/


    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single schema built once at class load by createExpectedObjectSchemaInfo.
        return expectedObjectSchemaInfo;
    }


/*-------------------------------------------------------------------------------------------------------------------*/

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the schema name used in getSimpleClassName and
         * createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "LocationIconRealmModel";
    }

/*-------------------------------------------------------------------------------------------------------------------*/

    /**
     * Creates a new {@link OsObjectSchemaInfo} for the {@link LocationIconRealmModel} class.
     *
     * @return the expected {@link OsObjectSchemaInfo}.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {

        /** We create the class description */
        final OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("LocationIconRealmModel", 3, 0);

        /** Add the ID Property */
        schemaBuilder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        /** Add the Name Property */
        schemaBuilder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        /** Add the iconUrl Property */
        schemaBuilder.addPersistedProperty("iconUrl", RealmFieldType.STRING, false, false, false);

        // The three booleans of each property mark primary key, indexed and required, in that
        // order: id has all three, while both strings have none and so accept null; the builder's
        // count of 3 matches the three properties added.
        return schemaBuilder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

/*-------------------------------------------------------------------------------------------------------------------*/
    public static LocationIconRealmModelColumnInfo createColumnInfo(final OsSchemaInfo schemaInfo) {
        // Column indexes come from the schema of the open file, not from the expected schema
        // above.
        return new LocationIconRealmModelColumnInfo(schemaInfo);
    }

    public static LocationIconRealmModel createDetachedCopy(final LocationIconRealmModel realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops the copy past the depth limit: with maxDepth 0, currentDepth 0 is copied and
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final LocationIconRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocationIconRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused; reached earlier
            // at depth 2 and now at depth 1, it is copied again and its minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocationIconRealmModel) cachedObject.object;
            }
            unmanagedObject = (LocationIconRealmModel) cachedObject.object;
            // Updating minDepth lets later visits at depth 1 or more reuse this copy instead of
            // copying it again.
            cachedObject.minDepth = currentDepth;
        }
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) unmanagedObject;
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface realmSource = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of iconUrl
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, including the id, onto the row behind the managed
     * realmObject that copyOrUpdate found by that same id.
     */
    static LocationIconRealmModel update(final Realm realm, final LocationIconRealmModelColumnInfo columnInfo, final LocationIconRealmModel realmObject, final LocationIconRealmModel newObject, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface realmObjectTarget = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) realmObject;
        final com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_LocationIconRealmModelRealmProxyInterface) newObject;
        final Table table = realm.getTable(LocationIconRealmModel.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());
        // Overwrites the matching row with the collected values; null strings clear the stored
        // column values.
        builder.updateExistingObject();
        // Returns the managed proxy passed in, now holding the new values, rather than newObject.
        return realmObject;
    }

/*-------------------------------------------------------------------------------------------------------------------*/
}
