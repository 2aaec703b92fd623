/*
 * Binds the PinsForDrawMap model to a Realm table row. A nested column-info class maps its seven
 * fields to column indices, and instance accessors read and write that row through the shared
 * proxyState. Static helpers build, copy, insert, update and detach objects. Each proxy gets its
 * realm, row and column info from the thread-local BaseRealm.objectContext, which callers set just
 * before the constructor runs and clear right after. Copy, insert and update follow the three
 * object links recursively and pass one identity cache through the whole graph, so shared or
 * circular references map to a single row. The integer id is the primary key and cannot change
 * once the row exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of the model whose accessors redirect to a Realm row instead of the model's own
 * fields. columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
 * accessor dereferences them without a null check.
 */
@SuppressWarnings("all")
public class com_melrorel_entities_PinsForDrawMapRealmProxy extends com.melrorel.entities.PinsForDrawMap
    implements RealmObjectProxy, com_melrorel_entities_PinsForDrawMapRealmProxyInterface {

    /**
     * Caches the column index of each persisted field for one schema, so accessors never look up
     * columns by name on a read or write. The index fields are assigned only in the constructors
     * and in copy.
     */
    static final class PinsForDrawMapColumnInfo extends ColumnInfo {
        long idIndex;
        long positionIndex;
        long primaryKeyNameIndex;
        long dreamObjectIndex;
        long locationObjectIndex;
        long positionNumberIndex;
        long isWorldPinIndex;
        /**
         * Highest column index in the object schema; copy and update pass it to each
         * OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        PinsForDrawMapColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven addColumnDetails calls below. Each call looks up the named
            // property in the object schema and returns its column index, and the Java name and
            // the stored name are the same for every field.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinsForDrawMap");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.primaryKeyNameIndex = addColumnDetails("primaryKeyName", "primaryKeyName", objectSchemaInfo);
            this.dreamObjectIndex = addColumnDetails("dreamObject", "dreamObject", objectSchemaInfo);
            this.locationObjectIndex = addColumnDetails("locationObject", "locationObject", objectSchemaInfo);
            this.positionNumberIndex = addColumnDetails("positionNumber", "positionNumber", objectSchemaInfo);
            this.isWorldPinIndex = addColumnDetails("isWorldPin", "isWorldPin", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The super call records the mutable flag,
         * then copy(src, this) fills in the seven indices and maxColumnIndexValue from src.
         */
        PinsForDrawMapColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PinsForDrawMapColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PinsForDrawMapColumnInfo, or the casts throw ClassCastException.
         * All eight long fields are copied, so a field added to this class must also be added
         * here, or copies keep the default 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PinsForDrawMapColumnInfo src = (PinsForDrawMapColumnInfo) rawSrc;
            final PinsForDrawMapColumnInfo dst = (PinsForDrawMapColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.positionIndex = src.positionIndex;
            dst.primaryKeyNameIndex = src.primaryKeyNameIndex;
            dst.dreamObjectIndex = src.dreamObjectIndex;
            dst.locationObjectIndex = src.locationObjectIndex;
            dst.positionNumberIndex = src.positionNumberIndex;
            dst.isWorldPinIndex = src.isWorldPinIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. It lists the seven persisted properties with the types,
     * primary key, index and required flags this class expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set together, only by realm$injectObjectContext, and the accessors assume
     * neither is null.
     */
    private PinsForDrawMapColumnInfo columnInfo;
    private ProxyState<com.melrorel.entities.PinsForDrawMap> proxyState;

    /**
     * The constructor reads proxyState directly, so realm$injectObjectContext must already have
     * run against a populated BaseRealm.objectContext, as newProxyInstance and the factory methods
     * arrange. Marking construction finished moves the setters from the default-value path to the
     * normal write path.
     */
    com_melrorel_entities_PinsForDrawMapRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing row binding untouched, so the context is read at most
        // once per instance.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context holds the realm, row, column info, default-value flag and
        // excluded field names that the caller set just before constructing this proxy. All five
        // are copied here so the caller can clear the context straight after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PinsForDrawMapColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.melrorel.entities.PinsForDrawMap>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // checkIfValid runs before each read and write in this class, so an invalid realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits. For example, a stored
        // 2147483648 comes back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the setter does nothing, because the id was already given when the
        // row was created with its primary key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction this setter always ends in the RealmException below. The validity
        // check comes first, so a closed or invalid realm reports that failure instead.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public com.melrorel.entities.realm.PinsPositionDigitalMap realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null rather than a proxy. Otherwise realm.get builds a proxy for
        // the linked PinsPositionDigitalMap row, with default values off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.positionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.melrorel.entities.realm.PinsPositionDigitalMap.class, proxyState.getRow$realm().getLink(columnInfo.positionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$position(com.melrorel.entities.realm.PinsPositionDigitalMap value) {
        // Construction path, reached only while the constructor's context is active. Writes here
        // are flagged as default values by the true passed to setLink.
        if (proxyState.isUnderConstruction()) {
            // When the context refuses default values, as in newProxyInstance and copyOrUpdate, a
            // value assigned by the model's constructor is dropped, so no linked object is created
            // as a side effect.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes fields that appear in the incoming JSON,
            // because it sets them explicitly right after creation.
            if (proxyState.getExcludeFields$realm().contains("position")) {
                return;
            }
            // An unmanaged default is first copied into this realm, since a link can only point at
            // a row. The cast assumes the realm is a Realm and not another BaseRealm subtype.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null default clears the link rather than leaving whatever the new row held.
            if (value == null) {
                row.nullifyLink(columnInfo.positionIndex);
                return;
            }
            // Even a value just copied in is checked before its row index is used.
            proxyState.checkValidObject(value);
            // Writes through the table, using this row's index and the target's row index.
            row.getTable().setLink(columnInfo.positionIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal path. No copy is made here, so value must already be a managed object that
        // checkValidObject accepts; null clears the link instead.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.positionIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.positionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$primaryKeyName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyNameIndex);
    }

    @Override
    public void realmSet$primaryKeyName(String value) {
        // Unlike the link setters, this setter has no excluded-field check; only the three link
        // fields are ever put in excludeFields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema marks this column not required, so null is stored as a real null.
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryKeyNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.primaryKeyNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryKeyNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.primaryKeyNameIndex, value);
    }

    @Override
    public com.melrorel.entities.realm.DreamForDrawMap realmGet$dreamObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dreamObjectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.melrorel.entities.realm.DreamForDrawMap.class, proxyState.getRow$realm().getLink(columnInfo.dreamObjectIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$position for the dreamObject column. That includes copying an unmanaged
     * default into the realm during construction and skipping the field when the JSON import has
     * excluded it.
     */
    @Override
    public void realmSet$dreamObject(com.melrorel.entities.realm.DreamForDrawMap value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dreamObject")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dreamObjectIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.dreamObjectIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dreamObjectIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dreamObjectIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link-reading pattern again. LocationForDrawMap sits in a different package from the
     * other two link targets but is handled identically.
     */
    @Override
    public com.melrorel.entities.LocationForDrawMap realmGet$locationObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationObjectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.melrorel.entities.LocationForDrawMap.class, proxyState.getRow$realm().getLink(columnInfo.locationObjectIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$position for the locationObject column, with the same construction-time
     * exclusion and copy rules.
     */
    @Override
    public void realmSet$locationObject(com.melrorel.entities.LocationForDrawMap value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("locationObject")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationObjectIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.locationObjectIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationObjectIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationObjectIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public int realmGet$positionNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // The same int narrowing as in realmGet$id applies to values read from this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionNumberIndex);
    }

    @Override
    public void realmSet$positionNumber(int value) {
        // There is no null branch: the field is a primitive int and the column is required, so
        // each write stores a number.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The true flag marks this as a default value written while the object is being
            // constructed.
            row.getTable().setLong(columnInfo.positionNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionNumberIndex, value);
    }

    @Override
    public boolean realmGet$isWorldPin() {
        proxyState.getRealm$realm().checkIfValid();
        // The schema marks this column required, so there is no null case to handle on read.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isWorldPinIndex);
    }

    @Override
    public void realmSet$isWorldPin(boolean value) {
        // As with positionNumber, a construction-time default is written only when the context
        // accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isWorldPinIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isWorldPinIndex, value);
    }

    /**
     * The builder arguments are the class name, 7 persisted properties and 0 computed properties.
     * For addPersistedProperty the three booleans are primary key, indexed and required: id is all
     * three, primaryKeyName is none and so may be null, and positionNumber and isWorldPin are
     * required. The three link properties name their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PinsForDrawMap", 7, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("position", RealmFieldType.OBJECT, "PinsPositionDigitalMap");
        builder.addPersistedProperty("primaryKeyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("dreamObject", RealmFieldType.OBJECT, "DreamForDrawMap");
        builder.addPersistedLinkProperty("locationObject", RealmFieldType.OBJECT, "LocationForDrawMap");
        builder.addPersistedProperty("positionNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isWorldPin", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-index map from the realm's actual schema; the constructor looks
     * columns up by the names registered above.
     */
    public static PinsForDrawMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PinsForDrawMapColumnInfo(schemaInfo);
    }

    /**
     * This method and ClassNameHelper give the same class name that the schema builder and the
     * column lookup use.
     */
    public static String getSimpleClassName() {
        return "PinsForDrawMap";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PinsForDrawMap";
    }

    /**
     * Creates or updates a managed PinsForDrawMap from a JSONObject. With update true, a row whose
     * id matches the JSON id is reused; otherwise a new row is created with the JSON id, and a
     * missing id key throws IllegalArgumentException. Each field present in the JSON is then
     * written through the managed setters, and absent keys leave the row as it was. Nested link
     * objects are created or updated recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.melrorel.entities.PinsForDrawMap createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 3 matches the three link fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.melrorel.entities.PinsForDrawMap obj = null;
        if (update) {
            Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
            PinsForDrawMapColumnInfo columnInfo = (PinsForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id leaves rowIndex at NO_MATCH, so nothing is reused and the method
            // falls through to creating a row.
            if (!json.isNull("id")) {
                // findFirstLong returns Table.NO_MATCH when no row has this id.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The existing row is wrapped by setting the thread-local context and constructing
                // the proxy. The context is cleared in finally, so a failed construction does not
                // leave stale state for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link fields named in the JSON are
        // excluded, so the model's default for them is not turned into a throwaway linked object
        // before the JSON value replaces it.
        if (obj == null) {
            if (json.has("position")) {
                excludeFields.add("position");
            }
            if (json.has("dreamObject")) {
                excludeFields.add("dreamObject");
            }
            if (json.has("locationObject")) {
                excludeFields.add("locationObject");
            }
            // A present but null id is passed on as a null primary key. A number is read with
            // getInt here, while the update lookup above read it with getLong.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy) realm.createObjectInternal(com.melrorel.entities.PinsForDrawMap.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy) realm.createObjectInternal(com.melrorel.entities.PinsForDrawMap.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on each write goes through the managed setters, whether obj wraps an existing
        // row or a newly created one.
        final com_melrorel_entities_PinsForDrawMapRealmProxyInterface objProxy = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) obj;
        // A JSON null clears the link. A nested object is created or updated through the target
        // proxy's own JSON method and then linked.
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("position"), update);
                objProxy.realmSet$position(positionObj);
            }
        }
        if (json.has("primaryKeyName")) {
            if (json.isNull("primaryKeyName")) {
                objProxy.realmSet$primaryKeyName(null);
            } else {
                objProxy.realmSet$primaryKeyName((String) json.getString("primaryKeyName"));
            }
        }
        if (json.has("dreamObject")) {
            if (json.isNull("dreamObject")) {
                objProxy.realmSet$dreamObject(null);
            } else {
                com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dreamObject"), update);
                objProxy.realmSet$dreamObject(dreamObjectObj);
            }
        }
        if (json.has("locationObject")) {
            if (json.isNull("locationObject")) {
                objProxy.realmSet$locationObject(null);
            } else {
                com.melrorel.entities.LocationForDrawMap locationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("locationObject"), update);
                objProxy.realmSet$locationObject(locationObjectObj);
            }
        }
        // Required scalar fields reject a JSON null with IllegalArgumentException. By then the row
        // and any earlier fields have already been written through the setters.
        if (json.has("positionNumber")) {
            if (json.isNull("positionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'positionNumber' to null.");
            } else {
                // A value that is not a number makes getInt throw JSONException.
                objProxy.realmSet$positionNumber((int) json.getInt("positionNumber"));
            }
        }
        if (json.has("isWorldPin")) {
            if (json.isNull("isWorldPin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isWorldPin' to null.");
            } else {
                objProxy.realmSet$isWorldPin((boolean) json.getBoolean("isWorldPin"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new PinsForDrawMap and then copies it into the realm. Unknown
     * keys are skipped, nested link objects are read recursively from the same reader, and the id
     * must be present and non-null. Unlike the JSONObject variant, this method never looks up or
     * updates an existing row itself.
     */
    @SuppressWarnings("cast")
    public static com.melrorel.entities.PinsForDrawMap createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values collect on an unmanaged model object and reach the realm only through copyToRealm
        // at the end.
        final com.melrorel.entities.PinsForDrawMap obj = new com.melrorel.entities.PinsForDrawMap();
        final com_melrorel_entities_PinsForDrawMapRealmProxyInterface objProxy = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token first, then the required id rejects it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                   objProxy.realmSet$id((int) reader.nextInt());
                }
                // The flag is set only after a non-null id has been read, so a missing id key is
                // caught after the loop.
                hasPrimaryKey = true;
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                } else {
                    // The nested object is parsed from the current reader position by the target
                    // class's proxy before it is assigned.
                    com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$position(positionObj);
                }
            } else if (name.equals("primaryKeyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$primaryKeyName(null);
                } else {
                    objProxy.realmSet$primaryKeyName((String) reader.nextString());
                }
            } else if (name.equals("dreamObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dreamObject(null);
                } else {
                    com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$dreamObject(dreamObjectObj);
                }
            } else if (name.equals("locationObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationObject(null);
                } else {
                    com.melrorel.entities.LocationForDrawMap locationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$locationObject(locationObjectObj);
                }
            } else if (name.equals("positionNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'positionNumber' to null.");
                } else {
                    objProxy.realmSet$positionNumber((int) reader.nextInt());
                }
            } else if (name.equals("isWorldPin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isWorldPin' to null.");
                } else {
                    objProxy.realmSet$isWorldPin((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not, so
                // extra JSON content is tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so a missing id is reported only once the whole object
        // has been read.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the assembled object and its links into managed rows and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with defaults disabled, so
     * constructor-assigned field values never overwrite the row, and it is cleared as soon as the
     * proxy exists.
     */
    private static com_melrorel_entities_PinsForDrawMapRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy obj = new io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PinsForDrawMap for object in this realm. An object managed by a realm at
     * the same path comes back unchanged, one managed on another thread is rejected, and one
     * already in the cache returns its earlier copy. With update true and a row whose id matches,
     * that row is wrapped, cached and overwritten by update; every other case goes to copy, which
     * creates a new row.
     */
    @SuppressWarnings("cast")
    public static com.melrorel.entities.PinsForDrawMap copyOrUpdate(Realm realm, PinsForDrawMapColumnInfo columnInfo, com.melrorel.entities.PinsForDrawMap object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The path comparison treats any realm at the same file path as this one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache key is the source object and the value is the managed result, so each source
        // is copied at most once per operation and cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.melrorel.entities.PinsForDrawMap) cachedRealmObject;
        }

        com.melrorel.entities.PinsForDrawMap realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, which
        // sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The source's id is read through the interface, whether object is a plain model or a
            // proxy from another realm.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy();
                    // The proxy is cached before update runs, so links that lead back to this
                    // object resolve to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the original update flag, so linked objects can be updated even when
        // this object itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and returns its proxy. Scalar fields, including the id, go
     * in with the row; links are filled in afterwards.
     */
    public static com.melrorel.entities.PinsForDrawMap copy(Realm realm, PinsForDrawMapColumnInfo columnInfo, com.melrorel.entities.PinsForDrawMap newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.melrorel.entities.PinsForDrawMap) cachedRealmObject;
        }

        com_melrorel_entities_PinsForDrawMapRealmProxyInterface realmObjectSource = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) newObject;

        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        // flags are handed to the builder, and this method does not inspect them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.primaryKeyNameIndex, realmObjectSource.realmGet$primaryKeyName());
        builder.addInteger(columnInfo.positionNumberIndex, realmObjectSource.realmGet$positionNumber());
        builder.addBoolean(columnInfo.isWorldPinIndex, realmObjectSource.realmGet$isWorldPin());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Construction runs with defaults disabled, so the model's own field defaults are not
        // written over the values just built.
        io.realm.com_melrorel_entities_PinsForDrawMapRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = realmObjectSource.realmGet$position();
        // For each link, a cached managed object is reused when its source was already copied in
        // this operation. Otherwise the target is copied or updated recursively with the same
        // update flag and cache.
        if (positionObj == null) {
            realmObjectCopy.realmSet$position(null);
        } else {
            com.melrorel.entities.realm.PinsPositionDigitalMap cachepositionObj = (com.melrorel.entities.realm.PinsPositionDigitalMap) cache.get(positionObj);
            if (cachepositionObj != null) {
                realmObjectCopy.realmSet$position(cachepositionObj);
            } else {
                realmObjectCopy.realmSet$position(io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.PinsPositionDigitalMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.PinsPositionDigitalMap.class), positionObj, update, cache, flags));
            }
        }
        com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = realmObjectSource.realmGet$dreamObject();
        if (dreamObjectObj == null) {
            realmObjectCopy.realmSet$dreamObject(null);
        } else {
            com.melrorel.entities.realm.DreamForDrawMap cachedreamObjectObj = (com.melrorel.entities.realm.DreamForDrawMap) cache.get(dreamObjectObj);
            if (cachedreamObjectObj != null) {
                realmObjectCopy.realmSet$dreamObject(cachedreamObjectObj);
            } else {
                realmObjectCopy.realmSet$dreamObject(io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.DreamForDrawMap.class), dreamObjectObj, update, cache, flags));
            }
        }
        // Same handling for locationObject; its column info is fetched from the schema and cast to
        // the target proxy's own column-info type.
        com.melrorel.entities.LocationForDrawMap locationObjectObj = realmObjectSource.realmGet$locationObject();
        if (locationObjectObj == null) {
            realmObjectCopy.realmSet$locationObject(null);
        } else {
            com.melrorel.entities.LocationForDrawMap cachelocationObjectObj = (com.melrorel.entities.LocationForDrawMap) cache.get(locationObjectObj);
            if (cachelocationObjectObj != null) {
                realmObjectCopy.realmSet$locationObject(cachelocationObjectObj);
            } else {
                realmObjectCopy.realmSet$locationObject(io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.LocationForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.LocationForDrawMap.class), locationObjectObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns the row index. An object
     * already managed by a realm at the same path returns its existing row index. An id that
     * already exists makes Table.throwDuplicatePrimaryKeyException throw. Linked objects are
     * inserted recursively through the shared cache, which maps each source object to its row
     * index.
     */
    public static long insert(Realm realm, com.melrorel.entities.PinsForDrawMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        // The native pointer is used by the static Table.native* calls below, which write cells by
        // column and row index.
        long tableNativePtr = table.getNativePtr();
        PinsForDrawMapColumnInfo columnInfo = (PinsForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
        }
        // A fresh row is created with the id as its primary key. Finding an existing row is an
        // error here, unlike in insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before its links are followed, so a linked object that points back
        // here gets this row index instead of being inserted again.
        cache.put(object, rowIndex);

        com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$position();
        // A null link is not written, and the new row keeps its initial empty link.
        if (positionObj != null) {
            // A target already written in this operation reuses its cached row index. Otherwise it
            // is inserted now, and the target proxy's insert returns its index.
            Long cachepositionObj = cache.get(positionObj);
            if (cachepositionObj == null) {
                cachepositionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insert(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cachepositionObj, false);
        }
        String realmGet$primaryKeyName = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$primaryKeyName();
        // A null name is not written, so the new row keeps its initial value in that column.
        if (realmGet$primaryKeyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, realmGet$primaryKeyName, false);
        }
        com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$dreamObject();
        if (dreamObjectObj != null) {
            Long cachedreamObjectObj = cache.get(dreamObjectObj);
            if (cachedreamObjectObj == null) {
                cachedreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insert(realm, dreamObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamObjectIndex, rowIndex, cachedreamObjectObj, false);
        }
        com.melrorel.entities.LocationForDrawMap locationObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$locationObject();
        if (locationObjectObj != null) {
            Long cachelocationObjectObj = cache.get(locationObjectObj);
            if (cachelocationObjectObj == null) {
                cachelocationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.insert(realm, locationObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationObjectIndex, rowIndex, cachelocationObjectObj, false);
        }
        // The final false on each native setter marks the write as a normal value rather than a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.positionNumberIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$positionNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldPinIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$isWorldPin(), false);
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator like the single-object insert, reusing one table,
     * pointer and column info for all of them. Objects already in the cache are skipped entirely.
     * Objects already managed by a realm at the same path are recorded with their existing row
     * index instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        PinsForDrawMapColumnInfo columnInfo = (PinsForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.melrorel.entities.PinsForDrawMap object = null;
        while (objects.hasNext()) {
            object = (com.melrorel.entities.PinsForDrawMap) objects.next();
            // containsKey skips any object recorded earlier in this run, including one first
            // reached as a nested link target, so it is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing index lets later link writes in this run point at
                    // that row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
                } else {
                    // The first duplicate id throws, and later objects from the iterator are not
                    // processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$position();
                if (positionObj != null) {
                    Long cachepositionObj = cache.get(positionObj);
                    if (cachepositionObj == null) {
                        cachepositionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insert(realm, positionObj, cache);
                    }
                    // This loop writes links through table.setLink rather than the static native
                    // call used elsewhere; the arguments are the same column, row, target row and
                    // non-default flag.
                    table.setLink(columnInfo.positionIndex, rowIndex, cachepositionObj, false);
                }
                String realmGet$primaryKeyName = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$primaryKeyName();
                if (realmGet$primaryKeyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, realmGet$primaryKeyName, false);
                }
                com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$dreamObject();
                if (dreamObjectObj != null) {
                    Long cachedreamObjectObj = cache.get(dreamObjectObj);
                    if (cachedreamObjectObj == null) {
                        cachedreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insert(realm, dreamObjectObj, cache);
                    }
                    table.setLink(columnInfo.dreamObjectIndex, rowIndex, cachedreamObjectObj, false);
                }
                com.melrorel.entities.LocationForDrawMap locationObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$locationObject();
                if (locationObjectObj != null) {
                    Long cachelocationObjectObj = cache.get(locationObjectObj);
                    if (cachelocationObjectObj == null) {
                        cachelocationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.insert(realm, locationObjectObj, cache);
                    }
                    table.setLink(columnInfo.locationObjectIndex, rowIndex, cachelocationObjectObj, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionNumberIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$positionNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldPinIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$isWorldPin(), false);
            }
        }
    }

    /**
     * Works like insert, except that a row with the same id is reused and overwritten instead of
     * rejected. The row may already hold older values, so null links are explicitly cleared and a
     * null name is written as null, leaving the stored row matching object field by field. Linked
     * objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.melrorel.entities.PinsForDrawMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        PinsForDrawMapColumnInfo columnInfo = (PinsForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row has this id. Otherwise rowIndex points at the
        // existing row, and each column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$position();
        if (positionObj != null) {
            Long cachepositionObj = cache.get(positionObj);
            if (cachepositionObj == null) {
                cachepositionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insertOrUpdate(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cachepositionObj, false);
        } else {
            // Clearing matters here, because a reused row could still link to a target from an
            // earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.positionIndex, rowIndex);
        }
        String realmGet$primaryKeyName = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$primaryKeyName();
        if (realmGet$primaryKeyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, realmGet$primaryKeyName, false);
        } else {
            // A real null is written so that an older name on a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, false);
        }
        com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$dreamObject();
        if (dreamObjectObj != null) {
            Long cachedreamObjectObj = cache.get(dreamObjectObj);
            if (cachedreamObjectObj == null) {
                cachedreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insertOrUpdate(realm, dreamObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamObjectIndex, rowIndex, cachedreamObjectObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamObjectIndex, rowIndex);
        }
        com.melrorel.entities.LocationForDrawMap locationObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$locationObject();
        if (locationObjectObj != null) {
            Long cachelocationObjectObj = cache.get(locationObjectObj);
            if (cachelocationObjectObj == null) {
                cachelocationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.insertOrUpdate(realm, locationObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationObjectIndex, rowIndex, cachelocationObjectObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationObjectIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionNumberIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$positionNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldPinIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$isWorldPin(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
     * passed over, and same-realm managed objects are only recorded with their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        PinsForDrawMapColumnInfo columnInfo = (PinsForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.PinsForDrawMap.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.melrorel.entities.PinsForDrawMap object = null;
        while (objects.hasNext()) {
            object = (com.melrorel.entities.PinsForDrawMap) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
                }
                // There is no duplicate check here: an existing row with this id is updated in
                // place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$position();
                if (positionObj != null) {
                    Long cachepositionObj = cache.get(positionObj);
                    if (cachepositionObj == null) {
                        cachepositionObj = io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.insertOrUpdate(realm, positionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cachepositionObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.positionIndex, rowIndex);
                }
                String realmGet$primaryKeyName = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$primaryKeyName();
                if (realmGet$primaryKeyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, realmGet$primaryKeyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primaryKeyNameIndex, rowIndex, false);
                }
                com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$dreamObject();
                if (dreamObjectObj != null) {
                    Long cachedreamObjectObj = cache.get(dreamObjectObj);
                    if (cachedreamObjectObj == null) {
                        cachedreamObjectObj = io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.insertOrUpdate(realm, dreamObjectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dreamObjectIndex, rowIndex, cachedreamObjectObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamObjectIndex, rowIndex);
                }
                com.melrorel.entities.LocationForDrawMap locationObjectObj = ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$locationObject();
                if (locationObjectObj != null) {
                    Long cachelocationObjectObj = cache.get(locationObjectObj);
                    if (cachelocationObjectObj == null) {
                        cachelocationObjectObj = io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.insertOrUpdate(realm, locationObjectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationObjectIndex, rowIndex, cachelocationObjectObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationObjectIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionNumberIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$positionNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldPinIndex, rowIndex, ((com_melrorel_entities_PinsForDrawMapRealmProxyInterface) object).realmGet$isWorldPin(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Depth starts
     * at currentDepth for this object and grows by one per link, and a link beyond maxDepth
     * becomes null. For example, with currentDepth 0 and maxDepth 0, this object's scalar fields
     * are copied but all three links are null, because their calls run at depth 1.
     */
    public static com.melrorel.entities.PinsForDrawMap createDetachedCopy(com.melrorel.entities.PinsForDrawMap realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also returns null, which is how an empty link becomes null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and the smallest depth it was
        // copied at, so a shared target yields one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.melrorel.entities.PinsForDrawMap unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.melrorel.entities.PinsForDrawMap();
            // The copy is registered before any link is followed, so a cycle back to this object
            // returns the cached copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at this depth or a shallower one went at least as deep, so
                // it is returned as is.
                return (com.melrorel.entities.PinsForDrawMap) cachedObject.object;
            }
            // Example with maxDepth 3: a copy made at depth 2 got links only one level deep.
            // Reaching the same object again at depth 1 refills that same instance, so its links
            // now go two levels deep.
            unmanagedObject = (com.melrorel.entities.PinsForDrawMap) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_PinsForDrawMapRealmProxyInterface unmanagedCopy = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_PinsForDrawMapRealmProxyInterface realmSource = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) realmObject;
        // Scalars are copied directly. Each link is detached by its target class's proxy one level
        // deeper, which gives null past maxDepth or for an empty link.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$position(io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.createDetachedCopy(realmSource.realmGet$position(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$primaryKeyName(realmSource.realmGet$primaryKeyName());
        unmanagedCopy.realmSet$dreamObject(io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.createDetachedCopy(realmSource.realmGet$dreamObject(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$locationObject(io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.createDetachedCopy(realmSource.realmGet$locationObject(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$positionNumber(realmSource.realmGet$positionNumber());
        unmanagedCopy.realmSet$isWorldPin(realmSource.realmGet$isWorldPin());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed realmObject with the values of newObject and
     * returns realmObject. All values, including the unchanged id and nulls for empty links, are
     * gathered in an OsObjectBuilder and written in a single updateExistingObject call. Linked
     * objects are copied or updated with update forced to true, so a linked row with a matching
     * key is overwritten too.
     */
    static com.melrorel.entities.PinsForDrawMap update(Realm realm, PinsForDrawMapColumnInfo columnInfo, com.melrorel.entities.PinsForDrawMap realmObject, com.melrorel.entities.PinsForDrawMap newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_PinsForDrawMapRealmProxyInterface realmObjectTarget = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) realmObject;
        com_melrorel_entities_PinsForDrawMapRealmProxyInterface realmObjectSource = (com_melrorel_entities_PinsForDrawMapRealmProxyInterface) newObject;
        Table table = realm.getTable(com.melrorel.entities.PinsForDrawMap.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id goes in first, with the same value the row was found by in copyOrUpdate.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        com.melrorel.entities.realm.PinsPositionDigitalMap positionObj = realmObjectSource.realmGet$position();
        if (positionObj == null) {
            // addNull records an empty link, so a link held by the existing row is cleared.
            builder.addNull(columnInfo.positionIndex);
        } else {
            com.melrorel.entities.realm.PinsPositionDigitalMap cachepositionObj = (com.melrorel.entities.realm.PinsPositionDigitalMap) cache.get(positionObj);
            if (cachepositionObj != null) {
                builder.addObject(columnInfo.positionIndex, cachepositionObj);
            } else {
                // Passing true means a linked object whose key already exists is updated rather
                // than duplicated, whatever flag the original caller passed.
                builder.addObject(columnInfo.positionIndex, io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_realm_PinsPositionDigitalMapRealmProxy.PinsPositionDigitalMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.PinsPositionDigitalMap.class), positionObj, true, cache, flags));
            }
        }
        // The name is passed as is, null included.
        builder.addString(columnInfo.primaryKeyNameIndex, realmObjectSource.realmGet$primaryKeyName());
        com.melrorel.entities.realm.DreamForDrawMap dreamObjectObj = realmObjectSource.realmGet$dreamObject();
        if (dreamObjectObj == null) {
            builder.addNull(columnInfo.dreamObjectIndex);
        } else {
            com.melrorel.entities.realm.DreamForDrawMap cachedreamObjectObj = (com.melrorel.entities.realm.DreamForDrawMap) cache.get(dreamObjectObj);
            if (cachedreamObjectObj != null) {
                builder.addObject(columnInfo.dreamObjectIndex, cachedreamObjectObj);
            } else {
                builder.addObject(columnInfo.dreamObjectIndex, io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_realm_DreamForDrawMapRealmProxy.DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.DreamForDrawMap.class), dreamObjectObj, true, cache, flags));
            }
        }
        com.melrorel.entities.LocationForDrawMap locationObjectObj = realmObjectSource.realmGet$locationObject();
        if (locationObjectObj == null) {
            builder.addNull(columnInfo.locationObjectIndex);
        } else {
            com.melrorel.entities.LocationForDrawMap cachelocationObjectObj = (com.melrorel.entities.LocationForDrawMap) cache.get(locationObjectObj);
            if (cachelocationObjectObj != null) {
                builder.addObject(columnInfo.locationObjectIndex, cachelocationObjectObj);
            } else {
                builder.addObject(columnInfo.locationObjectIndex, io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.copyOrUpdate(realm, (io.realm.com_melrorel_entities_LocationForDrawMapRealmProxy.LocationForDrawMapColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.LocationForDrawMap.class), locationObjectObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.positionNumberIndex, realmObjectSource.realmGet$positionNumber());
        builder.addBoolean(columnInfo.isWorldPinIndex, realmObjectSource.realmGet$isWorldPin());
        // Nothing reaches this row until this call. If a recursive copyOrUpdate above throws, this
        // object's own columns stay unchanged.
        builder.updateExistingObject();
        // Returns the proxy built and cached in copyOrUpdate.
        return realmObject;
    }

    /**
     * Exposes the row binding that copyOrUpdate, insert and insertOrUpdate read to tell whether an
     * object is already managed, and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so two proxies for the same row in the same
     * realm file get equal hashes whatever their field values. For the row term, index 5 gives 5 ^
     * 0 = 5. Index 4294967299 (2^32 + 3) folds its high word in as (2^32 + 3) ^ 1 = 2^32 + 2, and
     * the int cast keeps 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
