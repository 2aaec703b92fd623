/*
 * Adapts the DreamListForCountry model to a Realm table whose integer primary key is countryId and
 * whose second column is a list of links to RealmIntObject rows. A proxy instance is bound to one
 * row through a ProxyState, which is filled from the thread-local BaseRealm.objectContext that
 * callers set immediately before construction and clear afterwards. Its getters and setters read
 * and write that row after checking the Realm is still usable. The static methods bring data in
 * from JSON, plain objects and bulk inserts, with or without primary-key updates, and make
 * unmanaged copies out. They share per-call caches so that an object met twice maps to one row and
 * reference cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.DreamListForCountry;
import com.melrorel.entities.realm.RealmIntObject;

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

public class com_melrorel_entities_realm_DreamListForCountryRealmProxy extends DreamListForCountry
    implements RealmObjectProxy, com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface {

    /**
     * Caches the column keys of the DreamListForCountry table so accessors can address columns
     * without a name lookup on each call.
     */
    static final class DreamListForCountryColumnInfo extends ColumnInfo {
        /**
         * Column key of the integer primary key, read by the countryId accessors and by every
         * primary-key lookup below.
         */
        long countryIdIndex;
        /**
         * Column key of the link list, used to open an OsList on a row.
         */
        long dreamsIdArrIndex;
        /**
         * Highest column index in the schema, passed to OsObjectBuilder so it can size its value
         * buffer.
         */
        long maxColumnIndexValue;

        /**
         * The 2 passed to super matches the two columns registered below; the object schema must
         * already contain the DreamListForCountry class.
         */
        DreamListForCountryColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DreamListForCountry");
            this.countryIdIndex = addColumnDetails("countryId", "countryId", objectSchemaInfo);
            this.dreamsIdArrIndex = addColumnDetails("dreamsIdArr", "dreamsIdArr", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies the keys from an existing instance; mutable is passed through to the base class
         * unchanged.
         */
        DreamListForCountryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DreamListForCountryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DreamListForCountryColumnInfo src = (DreamListForCountryColumnInfo) rawSrc;
            final DreamListForCountryColumnInfo dst = (DreamListForCountryColumnInfo) rawDst;
            dst.countryIdIndex = src.countryIdIndex;
            dst.dreamsIdArrIndex = src.dreamsIdArrIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor reads column keys through it.
     */
    private DreamListForCountryColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method treats a non-null value as
     * already initialised.
     */
    private ProxyState<DreamListForCountry> proxyState;
    /**
     * Lazily built wrapper over the row's link list, reused by later calls to
     * realmGet$dreamsIdArr.
     */
    private RealmList<RealmIntObject> dreamsIdArrRealmList;

    /**
     * Expects proxyState to be set already from the object context, which is why every caller in
     * this class sets that context before calling new; once construction ends, realmSet$countryId
     * throws instead of ignoring the value.
     */
    com_melrorel_entities_realm_DreamListForCountryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        //noinspection LocalVariableNamingConvention
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must hold this table's column info; a column info for another class fails
        // this cast.
        this.columnInfo = (DreamListForCountryColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<DreamListForCountry>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // Whether setters called during construction store their values or drop them;
        // newProxyInstance and the update paths pass false.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        // Names of fields the setters skip during construction; createOrUpdateUsingJsonObject
        // fills it with dreamsIdArr when the JSON will set that list itself.
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$countryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countryIdIndex);
    }

    @Override
    public void realmSet$countryId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'countryId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$dreamsIdArr() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dreamsIdArrRealmList != null) {
            return dreamsIdArrRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dreamsIdArrIndex);
            dreamsIdArrRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return dreamsIdArrRealmList;
        }
    }

    @Override
    public void realmSet$dreamsIdArr(RealmList<RealmIntObject> value) {
        // During construction the value is dropped unless defaults are accepted and the field is
        // not excluded; an accepted unmanaged list is rebuilt so that each unmanaged item is first
        // copied into the Realm with copyToRealm, while null and managed items are kept as they
        // are.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dreamsIdArr")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dreamsIdArrIndex);
        // Number of links to write; a null value counts as 0.
        int objects = (value != null) ? value.size() : 0;
        // When the sizes match, each slot is overwritten in place; for example, a three-item list
        // written onto a three-item row list sets slots 0, 1 and 2 and leaves nothing to remove.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each item must pass checkValidObject before its row index is stored, and each
                // item is cast to RealmObjectProxy to get that row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the row list is emptied first, then the new row
            // indices are appended in order.
            osList.removeAll();
            // A null value leaves the list empty, with no entries.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 2 persisted properties and 0 computed ones; this is compared against the schema
        // on disk.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DreamListForCountry", 2, 0);
        // primary key, indexed, required
        builder.addPersistedProperty("countryId", RealmFieldType.INTEGER, true, true, true);
        // A list of links to rows of the RealmIntObject class.
        builder.addPersistedLinkProperty("dreamsIdArr", RealmFieldType.LIST, "RealmIntObject");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys for this class out of the given OsSchemaInfo; that schema must contain
     * DreamListForCountry.
     */
    public static DreamListForCountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DreamListForCountryColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class as a plain string, the same value stored in
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "DreamListForCountry";
    }

    @SuppressWarnings("cast")
    public static DreamListForCountry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        DreamListForCountry obj = null;
        if (update) {
            Table table = realm.getTable(DreamListForCountry.class);
            long pkColumnIndex = ((DreamListForCountryColumnInfo) realm.getSchema().getColumnInfo(DreamListForCountry.class)).countryIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or absent countryId leaves rowIndex at NO_MATCH, so the code falls through to
            // creating a new object.
            if (!json.isNull("countryId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("countryId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally so a failing constructor does not leave a
                // stale context for the next proxy made on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DreamListForCountry.class), false, Collections.<String> emptyList());
                    obj = new com_melrorel_entities_realm_DreamListForCountryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps any default list from being written during creation,
            // because the JSON value below replaces it.
            if (json.has("dreamsIdArr")) {
                excludeFields.add("dreamsIdArr");
            }
            if (json.has("countryId")) {
                if (json.isNull("countryId")) {
                    // A null countryId is passed to createObjectInternal as a null primary key;
                    // what happens next depends on that method.
                    obj = (io.realm.com_melrorel_entities_realm_DreamListForCountryRealmProxy) realm.createObjectInternal(DreamListForCountry.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_realm_DreamListForCountryRealmProxy) realm.createObjectInternal(DreamListForCountry.class, json.getInt("countryId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'countryId'.");
            }
        }

        // Both the reused and the newly created object are proxies, so the list operations below
        // act on the row directly.
        final com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface objProxy = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) obj;
        if (json.has("dreamsIdArr")) {
            if (json.isNull("dreamsIdArr")) {
                objProxy.realmSet$dreamsIdArr(null);
            } else {
                // Clearing first makes the JSON array the complete new content, so items already
                // on a reused row are not kept. Each element is then imported by the
                // RealmIntObject proxy using the same update flag.
                objProxy.realmGet$dreamsIdArr().clear();
                JSONArray array = json.getJSONArray("dreamsIdArr");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dreamsIdArr().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DreamListForCountry createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DreamListForCountry obj = new DreamListForCountry();
        final com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface objProxy = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasCountryId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("countryId")) {
                // The null token is consumed with skipValue before the exception, so the reader is
                // not left on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countryId' to null.");
                } else {
                    objProxy.realmSet$countryId((int) reader.nextInt());
                }
                hasCountryId = true;
            } else if (name.equals("dreamsIdArr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dreamsIdArr(null);
                } else {
                    // An empty list is installed first so that realmGet$dreamsIdArr returns a list
                    // the loop can append to.
                    objProxy.realmSet$dreamsIdArr(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dreamsIdArr().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names other than the two fields are skipped with their values, so unknown keys
                // do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing countryId is
        // reported even when other fields came first.
        if (!hasCountryId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'countryId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to the given row without applying constructor defaults; unlike the
     * other call sites it clears the context without a finally block.
     */
    private static com_melrorel_entities_realm_DreamListForCountryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DreamListForCountry.class), false, Collections.<String>emptyList());
        com_melrorel_entities_realm_DreamListForCountryRealmProxy obj = new com_melrorel_entities_realm_DreamListForCountryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. Objects already managed by a Realm at the same
     * path are returned unchanged, and objects from another thread are rejected. Otherwise the
     * result comes from the cache, from update on the row holding the same countryId when update
     * is true and such a row exists, or from copy.
     */
    public static DreamListForCountry copyOrUpdate(Realm realm, DreamListForCountryColumnInfo columnInfo, DreamListForCountry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it is from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Cache hits return the managed copy made earlier in the same operation, so an object
        // reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DreamListForCountry) cachedRealmObject;
        }

        DreamListForCountry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DreamListForCountry.class);
            long pkColumnIndex = columnInfo.countryIdIndex;
            // Uses the object's countryId to find an existing row; no match turns the call into a
            // plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_melrorel_entities_realm_DreamListForCountryRealmProxy();
                    // The found row is cached before update runs, so references back to this
                    // object met during the update resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with countryId 7 already stored overwrites row 7; update false, or
        // no row 7, creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object: the scalar key goes through OsObjectBuilder,
     * then the link list is filled item by item once the new row exists and is cached.
     */
    public static DreamListForCountry copy(Realm realm, DreamListForCountryColumnInfo columnInfo, DreamListForCountry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DreamListForCountry) cachedRealmObject;
        }

        com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) newObject;

        Table table = realm.getTable(DreamListForCountry.class);
        // maxColumnIndexValue sizes the builder; flags are passed through unchanged from the
        // caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.countryIdIndex, realmObjectSource.realmGet$countryId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_melrorel_entities_realm_DreamListForCountryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmIntObject> dreamsIdArrList = realmObjectSource.realmGet$dreamsIdArr();
        if (dreamsIdArrList != null) {
            RealmList<RealmIntObject> dreamsIdArrRealmList = realmObjectCopy.realmGet$dreamsIdArr();
            // The new row's list is emptied before items are appended, so only the source items
            // end up in it.
            dreamsIdArrRealmList.clear();
            for (int i = 0; i < dreamsIdArrList.size(); i++) {
                RealmIntObject dreamsIdArrItem = dreamsIdArrList.get(i);
                // An item already copied in this operation is linked again instead of copied a
                // second time; others are copied through the RealmIntObject proxy with the same
                // update flag and shared cache.
                RealmIntObject cachedrealmDreamsIdArr = (RealmIntObject) cache.get(dreamsIdArrItem);
                if (cachedrealmDreamsIdArr != null) {
                    dreamsIdArrRealmList.add(cachedrealmDreamsIdArr);
                } else {
                    dreamsIdArrRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), dreamsIdArrItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object without returning a proxy and returns its row index. An object already
     * managed in this Realm just reports its row. A countryId that is already stored makes
     * throwDuplicatePrimaryKeyException run instead of creating a row. Each list item is looked up
     * in the cache or inserted recursively, and its row index is appended.
     */
    public static long insert(Realm realm, DreamListForCountry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DreamListForCountry.class);
        long tableNativePtr = table.getNativePtr();
        DreamListForCountryColumnInfo columnInfo = (DreamListForCountryColumnInfo) realm.getSchema().getColumnInfo(DreamListForCountry.class);
        long pkColumnIndex = columnInfo.countryIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed here, and the box is passed to the duplicate-key exception.
        Object primaryKeyValue = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the list is handled, so an item that leads back to this object
        // gets the row index instead of inserting again.
        cache.put(object, rowIndex);

        RealmList<RealmIntObject> dreamsIdArrList = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$dreamsIdArr();
        if (dreamsIdArrList != null) {
            OsList dreamsIdArrOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dreamsIdArrIndex);
            for (RealmIntObject dreamsIdArrItem : dreamsIdArrList) {
                Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                if (cacheItemIndexdreamsIdArr == null) {
                    cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, dreamsIdArrItem, cache);
                }
                dreamsIdArrOsList.addRow(cacheItemIndexdreamsIdArr);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insert sharing one cache and one column-info lookup; objects already in the
     * cache are skipped, so an object repeated in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DreamListForCountry.class);
        long tableNativePtr = table.getNativePtr();
        DreamListForCountryColumnInfo columnInfo = (DreamListForCountryColumnInfo) realm.getSchema().getColumnInfo(DreamListForCountry.class);
        long pkColumnIndex = columnInfo.countryIdIndex;
        DreamListForCountry object = null;
        while (objects.hasNext()) {
            object = (DreamListForCountry) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already managed by this Realm is recorded with its own row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<RealmIntObject> dreamsIdArrList = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$dreamsIdArr();
                if (dreamsIdArrList != null) {
                    OsList dreamsIdArrOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dreamsIdArrIndex);
                    for (RealmIntObject dreamsIdArrItem : dreamsIdArrList) {
                        Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                        if (cacheItemIndexdreamsIdArr == null) {
                            cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, dreamsIdArrItem, cache);
                        }
                        dreamsIdArrOsList.addRow(cacheItemIndexdreamsIdArr);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same countryId is reused and its list is rewritten
     * instead of raising a duplicate-key error; returns the row index.
     */
    public static long insertOrUpdate(Realm realm, DreamListForCountry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DreamListForCountry.class);
        long tableNativePtr = table.getNativePtr();
        DreamListForCountryColumnInfo columnInfo = (DreamListForCountryColumnInfo) realm.getSchema().getColumnInfo(DreamListForCountry.class);
        long pkColumnIndex = columnInfo.countryIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
        }
        cache.put(object, rowIndex);

        // The OsList is opened before the null check because both branches below need it,
        // including the one that only empties it.
        OsList dreamsIdArrOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dreamsIdArrIndex);
        RealmList<RealmIntObject> dreamsIdArrList = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$dreamsIdArr();
        // Equal sizes overwrite slots in place; otherwise the list is emptied and refilled.
        // Example: a stored list of 2 and a source of 3 ends with 3 entries, and a null source
        // leaves the list empty.
        if (dreamsIdArrList != null && dreamsIdArrList.size() == dreamsIdArrOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = dreamsIdArrList.size();
            for (int i = 0; i < objects; i++) {
                RealmIntObject dreamsIdArrItem = dreamsIdArrList.get(i);
                Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                if (cacheItemIndexdreamsIdArr == null) {
                    // Items not yet in the cache are written with insertOrUpdate, so an existing
                    // RealmIntObject row can also be updated.
                    cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, dreamsIdArrItem, cache);
                }
                dreamsIdArrOsList.setRow(i, cacheItemIndexdreamsIdArr);
            }
        } else {
            dreamsIdArrOsList.removeAll();
            if (dreamsIdArrList != null) {
                for (RealmIntObject dreamsIdArrItem : dreamsIdArrList) {
                    Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                    if (cacheItemIndexdreamsIdArr == null) {
                        cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, dreamsIdArrItem, cache);
                    }
                    dreamsIdArrOsList.addRow(cacheItemIndexdreamsIdArr);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate; objects already in the shared cache are skipped, and each
     * remaining object either reuses the row holding its key or gets a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DreamListForCountry.class);
        long tableNativePtr = table.getNativePtr();
        DreamListForCountryColumnInfo columnInfo = (DreamListForCountryColumnInfo) realm.getSchema().getColumnInfo(DreamListForCountry.class);
        long pkColumnIndex = columnInfo.countryIdIndex;
        DreamListForCountry object = null;
        while (objects.hasNext()) {
            object = (DreamListForCountry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$countryId());
                }
                cache.put(object, rowIndex);

                OsList dreamsIdArrOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dreamsIdArrIndex);
                RealmList<RealmIntObject> dreamsIdArrList = ((com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) object).realmGet$dreamsIdArr();
                if (dreamsIdArrList != null && dreamsIdArrList.size() == dreamsIdArrOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = dreamsIdArrList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmIntObject dreamsIdArrItem = dreamsIdArrList.get(i);
                        Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                        if (cacheItemIndexdreamsIdArr == null) {
                            cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, dreamsIdArrItem, cache);
                        }
                        dreamsIdArrOsList.setRow(i, cacheItemIndexdreamsIdArr);
                    }
                } else {
                    dreamsIdArrOsList.removeAll();
                    if (dreamsIdArrList != null) {
                        for (RealmIntObject dreamsIdArrItem : dreamsIdArrList) {
                            Long cacheItemIndexdreamsIdArr = cache.get(dreamsIdArrItem);
                            if (cacheItemIndexdreamsIdArr == null) {
                                cacheItemIndexdreamsIdArr = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, dreamsIdArrItem, cache);
                            }
                            dreamsIdArrOsList.addRow(cacheItemIndexdreamsIdArr);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth; past that depth, or for a null
     * input, null is returned. Example with maxDepth 0: countryId is copied and dreamsIdArr is set
     * to null. With maxDepth 1, each list item is copied at depth 1 by the RealmIntObject proxy.
     */
    public static DreamListForCountry createDetachedCopy(DreamListForCountry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DreamListForCountry unmanagedObject;
        // The new copy is cached before its fields are filled, so a cycle back to this object
        // returns the same instance.
        if (cachedObject == null) {
            unmanagedObject = new DreamListForCountry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DreamListForCountry)cachedObject.object;
            }
            unmanagedObject = (DreamListForCountry)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface realmSource = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) realmObject;

        // Deep copy of countryId
        unmanagedCopy.realmSet$countryId(realmSource.realmGet$countryId());

        // Deep copy of dreamsIdArr
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dreamsIdArr(null);
        } else {
            RealmList<RealmIntObject> manageddreamsIdArrList = realmSource.realmGet$dreamsIdArr();
            RealmList<RealmIntObject> unmanageddreamsIdArrList = new RealmList<RealmIntObject>();
            // The empty list is installed on the copy before it is filled, so the copy already
            // holds its list while items are being copied.
            unmanagedCopy.realmSet$dreamsIdArr(unmanageddreamsIdArrList);
            int nextDepth = currentDepth + 1;
            int size = manageddreamsIdArrList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(manageddreamsIdArrList.get(i), nextDepth, maxDepth, cache);
                unmanageddreamsIdArrList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject. A null source list writes an empty list, and list items are resolved from the
     * cache or by copyOrUpdate with update forced to true.
     */
    static DreamListForCountry update(Realm realm, DreamListForCountryColumnInfo columnInfo, DreamListForCountry realmObject, DreamListForCountry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface realmObjectTarget = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) realmObject;
        com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_DreamListForCountryRealmProxyInterface) newObject;
        Table table = realm.getTable(DreamListForCountry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.countryIdIndex, realmObjectSource.realmGet$countryId());

        // Add all fields that reference other Realm Objects through a list
        RealmList<RealmIntObject> dreamsIdArrList = realmObjectSource.realmGet$dreamsIdArr();
        if (dreamsIdArrList != null) {
            RealmList<RealmIntObject> dreamsIdArrManagedCopy = new RealmList<RealmIntObject>();
            for (int i = 0; i < dreamsIdArrList.size(); i++) {
                RealmIntObject dreamsIdArrItem = dreamsIdArrList.get(i);
                RealmIntObject cachedrealmDreamsIdArr = (RealmIntObject) cache.get(dreamsIdArrItem);
                if (cachedrealmDreamsIdArr != null) {
                    dreamsIdArrManagedCopy.add(cachedrealmDreamsIdArr);
                } else {
                    dreamsIdArrManagedCopy.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), dreamsIdArrItem, true, cache, flags));
                }
            }
            // The whole list is handed to the builder, so the stored list is replaced by these
            // items rather than merged with them.
            builder.addObjectList(columnInfo.dreamsIdArrIndex, dreamsIdArrManagedCopy);
        } else {
            builder.addObjectList(columnInfo.dreamsIdArrIndex, new RealmList<RealmIntObject>());
        }

        // Writes every collected value at once, countryId included, after all list items have been
        // turned into managed objects.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DreamListForCountry = proxy[");
        stringBuilder.append("{countryId:");
        stringBuilder.append(realmGet$countryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dreamsIdArr:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$dreamsIdArr().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_DreamListForCountryRealmProxy aDreamListForCountry = (com_melrorel_entities_realm_DreamListForCountryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDreamListForCountry.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDreamListForCountry.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aDreamListForCountry.proxyState.getRow$realm().getIndex();
    }

    /**
     * Holds the class name as a compile-time constant, the same string as getSimpleClassName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DreamListForCountry";
    }
}
