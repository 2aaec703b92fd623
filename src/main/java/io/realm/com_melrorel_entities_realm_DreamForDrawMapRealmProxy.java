/*
 * Binds the DreamForDrawMap model to a Realm table of nine columns, so that a managed instance
 * reads and writes its fields through a table row rather than through Java fields.
 * DreamForDrawMapColumnInfo resolves each column's index from the live schema once, and every
 * accessor, copier and inserter below addresses cells only through those indices. Objects reach
 * the table from a JSONObject or JSON stream, through copy/copyOrUpdate with an OsObjectBuilder,
 * or through the insert and insertOrUpdate methods, which write native cells directly. The copy
 * and insert paths record each source object in a cache map, and copy and the iterator forms check
 * that map first. createDetachedCopy goes the other way, from a row back to a plain object, while
 * a proxy instance works only after realm$injectObjectContext has taken its realm, row and column
 * info from the thread-local context that newProxyInstance fills.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.DreamForDrawMap;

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
 * Warnings are silenced for the whole class, so unchecked casts from the RealmModel and proxy
 * interface types below raise no warning.
 */
@SuppressWarnings("all")
public class com_melrorel_entities_realm_DreamForDrawMapRealmProxy extends DreamForDrawMap
    implements RealmObjectProxy, com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface {

    /**
     * Holds the column index of each persisted field as found in the open Realm's schema, so
     * accessors never look columns up by name on each read or write; instances are shared by every
     * proxy of this model through the context.
     */
    static final class DreamForDrawMapColumnInfo extends ColumnInfo {
        long dream_idIndex;
        long dream_nameIndex;
        long dream_imageIndex;
        long dream_short_nameIndex;
        long dream_action_verbIndex;
        long dream_statusIndex;
        long pinIconIndex;
        long digital_map_pinIndex;
        long ar_flagIndex;
        /**
         * Taken from the schema, not counted here; copy passes it to OsObjectBuilder to size the
         * row it builds.
         */
        long maxColumnIndexValue;

        /**
         * Resolves the indices once per schema; addColumnDetails records both the Java field name
         * and the column name, which are identical for every field here.
         */
        DreamForDrawMapColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine is the number of columns registered below and must rise if a persisted field is
            // added.
            super(9);
            // The table name must match getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME, or the lookup finds a different or no object
            // schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DreamForDrawMap");
            this.dream_idIndex = addColumnDetails("dream_id", "dream_id", objectSchemaInfo);
            this.dream_nameIndex = addColumnDetails("dream_name", "dream_name", objectSchemaInfo);
            this.dream_imageIndex = addColumnDetails("dream_image", "dream_image", objectSchemaInfo);
            this.dream_short_nameIndex = addColumnDetails("dream_short_name", "dream_short_name", objectSchemaInfo);
            this.dream_action_verbIndex = addColumnDetails("dream_action_verb", "dream_action_verb", objectSchemaInfo);
            this.dream_statusIndex = addColumnDetails("dream_status", "dream_status", objectSchemaInfo);
            this.pinIconIndex = addColumnDetails("pinIcon", "pinIcon", objectSchemaInfo);
            this.digital_map_pinIndex = addColumnDetails("digital_map_pin", "digital_map_pin", objectSchemaInfo);
            this.ar_flagIndex = addColumnDetails("ar_flag", "ar_flag", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the superclass takes the name-based details and
         * mutability, then copy(src, this) brings over the indices this subclass adds.
         */
        DreamForDrawMapColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field would stay at its default of 0, so every
            // accessor would address the same first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DreamForDrawMapColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DreamForDrawMapColumnInfo src = (DreamForDrawMapColumnInfo) rawSrc;
            final DreamForDrawMapColumnInfo dst = (DreamForDrawMapColumnInfo) rawDst;
            dst.dream_idIndex = src.dream_idIndex;
            dst.dream_nameIndex = src.dream_nameIndex;
            dst.dream_imageIndex = src.dream_imageIndex;
            dst.dream_short_nameIndex = src.dream_short_nameIndex;
            dst.dream_action_verbIndex = src.dream_action_verbIndex;
            dst.dream_statusIndex = src.dream_statusIndex;
            dst.pinIconIndex = src.pinIconIndex;
            dst.digital_map_pinIndex = src.digital_map_pinIndex;
            dst.ar_flagIndex = src.ar_flagIndex;
            // maxColumnIndexValue is copied too, because copy() sizes its OsObjectBuilder from it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor dereferences it, so a proxy used
     * before injection throws NullPointerException.
     */
    private DreamForDrawMapColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the owning Realm, the backing row and the
     * construction flags that the setters check.
     */
    private ProxyState<DreamForDrawMap> proxyState;

    /**
     * Package-private and called by newProxyInstance; proxyState must already be non-null here,
     * and realm$injectObjectContext is the only shown method that assigns it, reading the context
     * newProxyInstance fills just before this call.
     */
    com_melrorel_entities_realm_DreamForDrawMapRealmProxy() {
        // Ends the construction phase: from now on setters write through the row rather than
        // taking the default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless: once bound, a proxy keeps its first row and state.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this model's column info; newProxyInstance looks
        // it up by DreamForDrawMap.class.
        this.columnInfo = (DreamForDrawMapColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DreamForDrawMap>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Read by every setter during construction; newProxyInstance passes false, so field
        // initialisers that call setters at that point write nothing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Carried over from the context; newProxyInstance passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$dream_id() {
        // Checks the owning Realm is still usable before the row is touched, so a read never
        // reaches a row of an unusable instance.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dream_idIndex);
    }

    /**
     * Every setter follows the same split: while the proxy is being built it either drops the
     * value or writes it as a default through the table, and afterwards it writes straight to the
     * row after the validity check.
     */
    public void realmSet$dream_id(int value) {
        // Under construction means the constructor has not yet reached setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // With default values refused, the call is dropped silently and the column keeps what
            // the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Goes through the Table with the row's index and the trailing flag set to true,
            // marking the write as a default value rather than an ordinary change.
            row.getTable().setLong(columnInfo.dream_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // An int widens to long without loss, so any int round-trips through realmGet$dream_id
            // unchanged.
            proxyState.getRow$realm().setLong(columnInfo.dream_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$dream_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dream_nameIndex);
    }

    /**
     * String setters add a null branch: null is stored as a null cell through setNull, since the
     * column is declared nullable.
     */
    public void realmSet$dream_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null during construction is written as a null default in the same way a non-null
            // string is written as a string default.
            if (value == null) {
                row.getTable().setNull(columnInfo.dream_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dream_nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction a null value clears the cell with setNull rather than storing an
            // empty string.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dream_nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dream_nameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$dream_image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dream_imageIndex);
    }

    /**
     * Same construction and null handling as realmSet$dream_name, applied to the dream_image
     * column.
     */
    public void realmSet$dream_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dream_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dream_imageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dream_imageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dream_imageIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$dream_short_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dream_short_nameIndex);
    }

    /**
     * Same pattern as the other string setters, targeting the dream_short_name column.
     */
    public void realmSet$dream_short_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dream_short_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dream_short_nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dream_short_nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dream_short_nameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$dream_action_verb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dream_action_verbIndex);
    }

    /**
     * Same pattern as the other string setters, targeting the dream_action_verb column.
     */
    public void realmSet$dream_action_verb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dream_action_verbIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dream_action_verbIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dream_action_verbIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dream_action_verbIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$dream_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dream_statusIndex);
    }

    /**
     * Required integer column: no null branch exists, and the JSON readers reject null before
     * reaching this setter.
     */
    public void realmSet$dream_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default-value write through the table, flagged true, taken only while construction
            // accepts defaults.
            row.getTable().setLong(columnInfo.dream_statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dream_statusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pinIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinIconIndex);
    }

    /**
     * Same pattern as the other string setters, targeting the pinIcon column.
     */
    public void realmSet$pinIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinIconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pinIconIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pinIconIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pinIconIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$digital_map_pin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.digital_map_pinIndex);
    }

    /**
     * Same pattern as the other string setters, targeting the digital_map_pin column.
     */
    public void realmSet$digital_map_pin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.digital_map_pinIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.digital_map_pinIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.digital_map_pinIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.digital_map_pinIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$ar_flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ar_flagIndex);
    }

    /**
     * Like the integer setters, with no null branch because the column is required.
     */
    public void realmSet$ar_flag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ar_flagIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.ar_flagIndex, value);
        }
    }

    /**
     * Describes the table layout this class expects; the order of properties here matches the
     * order columns are registered in DreamForDrawMapColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Nine persisted properties and zero computed ones; the count must match the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DreamForDrawMap", 9, 0);
        // The three booleans are primary key, indexed and required; dream_id is a required integer
        // with no primary key and no index.
        builder.addPersistedProperty("dream_id", RealmFieldType.INTEGER, false, false, true);
        // Strings are declared not required, which is why each string setter and inserter handles
        // null.
        builder.addPersistedProperty("dream_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dream_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dream_short_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dream_action_verb", RealmFieldType.STRING, false, false, false);
        // Required, so JSON null for dream_status is rejected by both JSON readers.
        builder.addPersistedProperty("dream_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pinIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("digital_map_pin", RealmFieldType.STRING, false, false, false);
        // Required, matching the null rejection for ar_flag in the JSON readers.
        builder.addPersistedProperty("ar_flag", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info bound to the given schema; indices differ per schema, so
     * one instance cannot serve every Realm file.
     */
    public static DreamForDrawMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DreamForDrawMapColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used at schema creation and column lookup.
     */
    public static String getSimpleClassName() {
        return "DreamForDrawMap";
    }

    /**
     * Exposes the table name as a compile-time constant, equal to getSimpleClassName's result.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DreamForDrawMap";
    }

    /**
     * Creates a managed row first and then applies only the keys present in the JSON; absent keys
     * leave the row as created, and the update flag is not read here.
     */
    public static DreamForDrawMap createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is held back from the default values applied when
        // the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The second argument allows default values, so setters called during this object's
        // construction are written rather than dropped.
        DreamForDrawMap obj = realm.createObjectInternal(DreamForDrawMap.class, true, excludeFields);
        final com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface objProxy = (com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) obj;
        // Each key is handled only when present; for {"dream_id": 5, "dream_name": null} the id
        // becomes 5, the name becomes null and all other columns keep their created values.
        if (json.has("dream_id")) {
            // JSON null for this required column raises IllegalArgumentException, leaving the
            // already created row in the Realm.
            if (json.isNull("dream_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dream_id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                objProxy.realmSet$dream_id((int) json.getInt("dream_id"));
            }
        }
        // JSON null on a nullable string column stores null rather than failing.
        if (json.has("dream_name")) {
            if (json.isNull("dream_name")) {
                objProxy.realmSet$dream_name(null);
            } else {
                // getString turns a non-string value into its text form, so a numeric 7 is stored
                // as the string "7".
                objProxy.realmSet$dream_name((String) json.getString("dream_name"));
            }
        }
        if (json.has("dream_image")) {
            if (json.isNull("dream_image")) {
                objProxy.realmSet$dream_image(null);
            } else {
                objProxy.realmSet$dream_image((String) json.getString("dream_image"));
            }
        }
        if (json.has("dream_short_name")) {
            if (json.isNull("dream_short_name")) {
                objProxy.realmSet$dream_short_name(null);
            } else {
                objProxy.realmSet$dream_short_name((String) json.getString("dream_short_name"));
            }
        }
        if (json.has("dream_action_verb")) {
            if (json.isNull("dream_action_verb")) {
                objProxy.realmSet$dream_action_verb(null);
            } else {
                objProxy.realmSet$dream_action_verb((String) json.getString("dream_action_verb"));
            }
        }
        // Same null rejection as dream_id, for the second required integer.
        if (json.has("dream_status")) {
            if (json.isNull("dream_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dream_status' to null.");
            } else {
                objProxy.realmSet$dream_status((int) json.getInt("dream_status"));
            }
        }
        if (json.has("pinIcon")) {
            if (json.isNull("pinIcon")) {
                objProxy.realmSet$pinIcon(null);
            } else {
                objProxy.realmSet$pinIcon((String) json.getString("pinIcon"));
            }
        }
        if (json.has("digital_map_pin")) {
            if (json.isNull("digital_map_pin")) {
                objProxy.realmSet$digital_map_pin(null);
            } else {
                objProxy.realmSet$digital_map_pin((String) json.getString("digital_map_pin"));
            }
        }
        // Same null rejection for the required boolean; getBoolean throws JSONException for values
        // it cannot read as a boolean.
        if (json.has("ar_flag")) {
            if (json.isNull("ar_flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ar_flag' to null.");
            } else {
                objProxy.realmSet$ar_flag((boolean) json.getBoolean("ar_flag"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DreamForDrawMap createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from a plain object, so any key missing from the stream keeps whatever value
        // DreamForDrawMap's constructor gave it.
        DreamForDrawMap obj = new DreamForDrawMap();
        final com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface objProxy = (com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; otherwise beginObject
        // throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dream_id")) {
                // The null token is consumed first, then IllegalArgumentException is raised, so
                // nothing from this object reaches the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dream_id' to null.");
                } else {
                    // nextInt throws when the token cannot be read as an int.
                    objProxy.realmSet$dream_id((int) reader.nextInt());
                }
            } else if (name.equals("dream_name")) {
                // A null token on a nullable string field is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dream_name(null);
                } else {
                    // nextString also accepts number tokens and returns their text.
                    objProxy.realmSet$dream_name((String) reader.nextString());
                }
            } else if (name.equals("dream_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dream_image(null);
                } else {
                    objProxy.realmSet$dream_image((String) reader.nextString());
                }
            } else if (name.equals("dream_short_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dream_short_name(null);
                } else {
                    objProxy.realmSet$dream_short_name((String) reader.nextString());
                }
            } else if (name.equals("dream_action_verb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dream_action_verb(null);
                } else {
                    objProxy.realmSet$dream_action_verb((String) reader.nextString());
                }
            } else if (name.equals("dream_status")) {
                // Same null rejection as dream_id for the second required integer.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dream_status' to null.");
                } else {
                    objProxy.realmSet$dream_status((int) reader.nextInt());
                }
            } else if (name.equals("pinIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pinIcon(null);
                } else {
                    objProxy.realmSet$pinIcon((String) reader.nextString());
                }
            } else if (name.equals("digital_map_pin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$digital_map_pin(null);
                } else {
                    objProxy.realmSet$digital_map_pin((String) reader.nextString());
                }
            } else if (name.equals("ar_flag")) {
                // Same null rejection for the required boolean; nextBoolean throws on any
                // non-boolean token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ar_flag' to null.");
                } else {
                    objProxy.realmSet$ar_flag((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys have their whole value skipped, nested objects included, so the
                // loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject();
        // The row is created only here, by copying the completed plain object into the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context that
     * realm$injectObjectContext reads during construction.
     */
    private static com_melrorel_entities_realm_DreamForDrawMapRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes this model's column info, default values refused (false) and an empty exclude
        // list.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DreamForDrawMap.class), false, Collections.<String> emptyList());
        com_melrorel_entities_realm_DreamForDrawMapRealmProxy obj = new com_melrorel_entities_realm_DreamForDrawMapRealmProxy();
        // Cleared right away so the next proxy built on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object from this Realm for the given source: a managed object already in this
     * Realm file is returned as is, a source already in the cache returns its earlier copy, and
     * anything else is copied.
     */
    public static DreamForDrawMap copyOrUpdate(Realm realm, DreamForDrawMapColumnInfo columnInfo, DreamForDrawMap object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm is treated as an unmanaged object and falls through to
            // copying.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm opened on another thread is rejected rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the current operation, so a source met
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DreamForDrawMap) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes every field of the source into a new row through an OsObjectBuilder, then returns a
     * proxy bound to that row; update is not read here.
     */
    public static DreamForDrawMap copy(Realm realm, DreamForDrawMapColumnInfo columnInfo, DreamForDrawMap newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rechecked because copy can be called without copyOrUpdate; a cached source returns its
        // earlier copy instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DreamForDrawMap) cachedRealmObject;
        }

        // Works for both plain objects and proxies, since all of them implement the accessor
        // interface.
        final com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) newObject;

        Table table = realm.getTable(DreamForDrawMap.class);
        // Sized from maxColumnIndexValue; flags are handed on to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dream_idIndex, realmObjectSource.realmGet$dream_id());
        // A null string is passed through as is; the column is nullable.
        builder.addString(columnInfo.dream_nameIndex, realmObjectSource.realmGet$dream_name());
        builder.addString(columnInfo.dream_imageIndex, realmObjectSource.realmGet$dream_image());
        builder.addString(columnInfo.dream_short_nameIndex, realmObjectSource.realmGet$dream_short_name());
        builder.addString(columnInfo.dream_action_verbIndex, realmObjectSource.realmGet$dream_action_verb());
        builder.addInteger(columnInfo.dream_statusIndex, realmObjectSource.realmGet$dream_status());
        builder.addString(columnInfo.pinIconIndex, realmObjectSource.realmGet$pinIcon());
        builder.addString(columnInfo.digital_map_pinIndex, realmObjectSource.realmGet$digital_map_pin());
        builder.addBoolean(columnInfo.ar_flagIndex, realmObjectSource.realmGet$ar_flag());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the row already in the table, so later reads go to the stored
        // values rather than the source object.
        com_melrorel_entities_realm_DreamForDrawMapRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after the row exists so that later lookups of the same source within this
        // operation reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row with native setters and returns its row index; an object
     * already managed by this same Realm file returns its current index and nothing is written.
     */
    public static long insert(Realm realm, DreamForDrawMap object, Map<RealmModel,Long> cache) {
        // Compares file paths only; a managed object from a different file falls through and is
        // copied as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DreamForDrawMap.class);
        // The native pointer and column info are fetched once and reused for every cell of this
        // row.
        long tableNativePtr = table.getNativePtr();
        DreamForDrawMapColumnInfo columnInfo = (DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(DreamForDrawMap.class);
        // The new row starts with the table's defaults; the cells set below replace them.
        long rowIndex = OsObject.createRow(table);
        // Cached before the cells are written, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        // The trailing false marks each write as an ordinary value, unlike the true used by
        // setters during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.dream_idIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_id(), false);
        String realmGet$dream_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_name();
        // A null string is skipped, leaving the new row's cell at the column's initial value.
        if (realmGet$dream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, realmGet$dream_name, false);
        }
        String realmGet$dream_image = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_image();
        if (realmGet$dream_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, realmGet$dream_image, false);
        }
        String realmGet$dream_short_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_short_name();
        if (realmGet$dream_short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, realmGet$dream_short_name, false);
        }
        String realmGet$dream_action_verb = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_action_verb();
        if (realmGet$dream_action_verb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, realmGet$dream_action_verb, false);
        }
        // Required integer, always written; no null check is needed for a primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.dream_statusIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_status(), false);
        String realmGet$pinIcon = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$pinIcon();
        if (realmGet$pinIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIconIndex, rowIndex, realmGet$pinIcon, false);
        }
        String realmGet$digital_map_pin = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$digital_map_pin();
        if (realmGet$digital_map_pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, realmGet$digital_map_pin, false);
        }
        // Required boolean, always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ar_flagIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$ar_flag(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: looks up the table, native pointer and column info once, then writes
     * each object from the iterator into its own row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DreamForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        DreamForDrawMapColumnInfo columnInfo = (DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(DreamForDrawMap.class);
        // Declared outside the loop and reassigned per element; every element must be a
        // DreamForDrawMap or the cast fails.
        DreamForDrawMap object = null;
        while (objects.hasNext()) {
            object = (DreamForDrawMap) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator gets one row.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm file is only recorded with its existing
                // row index; no new row is made for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on each element is handled as the single-object insert does, including
                // skipping null strings.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dream_idIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_id(), false);
                String realmGet$dream_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_name();
                if (realmGet$dream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, realmGet$dream_name, false);
                }
                String realmGet$dream_image = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_image();
                if (realmGet$dream_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, realmGet$dream_image, false);
                }
                String realmGet$dream_short_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_short_name();
                if (realmGet$dream_short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, realmGet$dream_short_name, false);
                }
                String realmGet$dream_action_verb = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_action_verb();
                if (realmGet$dream_action_verb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, realmGet$dream_action_verb, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dream_statusIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_status(), false);
                String realmGet$pinIcon = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$pinIcon();
                if (realmGet$pinIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIconIndex, rowIndex, realmGet$pinIcon, false);
                }
                String realmGet$digital_map_pin = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$digital_map_pin();
                if (realmGet$digital_map_pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, realmGet$digital_map_pin, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ar_flagIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$ar_flag(), false);
            }
        }
    }

    /**
     * Like the single insert, except every nullable string cell is set explicitly, null included,
     * instead of being skipped when null.
     */
    public static long insertOrUpdate(Realm realm, DreamForDrawMap object, Map<RealmModel,Long> cache) {
        // An object already in this Realm file returns its current row index without writing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DreamForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        DreamForDrawMapColumnInfo columnInfo = (DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(DreamForDrawMap.class);
        // A new row is created for each unmanaged object; no existing row is looked up first.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dream_idIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_id(), false);
        String realmGet$dream_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_name();
        // Null strings are written as null cells here rather than left at the column's initial
        // value.
        if (realmGet$dream_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, realmGet$dream_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, false);
        }
        String realmGet$dream_image = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_image();
        if (realmGet$dream_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, realmGet$dream_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, false);
        }
        String realmGet$dream_short_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_short_name();
        if (realmGet$dream_short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, realmGet$dream_short_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, false);
        }
        String realmGet$dream_action_verb = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_action_verb();
        if (realmGet$dream_action_verb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, realmGet$dream_action_verb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, false);
        }
        // Required integer, always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.dream_statusIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_status(), false);
        String realmGet$pinIcon = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$pinIcon();
        if (realmGet$pinIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIconIndex, rowIndex, realmGet$pinIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinIconIndex, rowIndex, false);
        }
        String realmGet$digital_map_pin = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$digital_map_pin();
        if (realmGet$digital_map_pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, realmGet$digital_map_pin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, false);
        }
        // Required boolean, always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ar_flagIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$ar_flag(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip for repeated objects and the same
     * explicit nulls for string cells.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DreamForDrawMap.class);
        long tableNativePtr = table.getNativePtr();
        DreamForDrawMapColumnInfo columnInfo = (DreamForDrawMapColumnInfo) realm.getSchema().getColumnInfo(DreamForDrawMap.class);
        DreamForDrawMap object = null;
        while (objects.hasNext()) {
            object = (DreamForDrawMap) objects.next();
            // Skips any object already in the cache, so a repeated element is handled only once
            // per call.
            if(!cache.containsKey(object)) {
                // A managed object from the same Realm file is recorded with its existing row
                // index and otherwise left alone.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created for each element not already cached or managed by this
                // Realm.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dream_idIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_id(), false);
                String realmGet$dream_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_name();
                // A null string is written as an explicit null cell, as in the single-object form.
                if (realmGet$dream_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, realmGet$dream_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dream_nameIndex, rowIndex, false);
                }
                String realmGet$dream_image = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_image();
                if (realmGet$dream_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, realmGet$dream_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dream_imageIndex, rowIndex, false);
                }
                String realmGet$dream_short_name = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_short_name();
                if (realmGet$dream_short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, realmGet$dream_short_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dream_short_nameIndex, rowIndex, false);
                }
                String realmGet$dream_action_verb = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_action_verb();
                if (realmGet$dream_action_verb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, realmGet$dream_action_verb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dream_action_verbIndex, rowIndex, false);
                }
                // Required integer, always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.dream_statusIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$dream_status(), false);
                String realmGet$pinIcon = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$pinIcon();
                if (realmGet$pinIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIconIndex, rowIndex, realmGet$pinIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinIconIndex, rowIndex, false);
                }
                String realmGet$digital_map_pin = ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$digital_map_pin();
                if (realmGet$digital_map_pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, realmGet$digital_map_pin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.digital_map_pinIndex, rowIndex, false);
                }
                // Required boolean, always written.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ar_flagIndex, rowIndex, ((com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) object).realmGet$ar_flag(), false);
            }
        }
    }

    /**
     * Makes a plain object holding the row's current values, using depth limits and a cache so an
     * object met again is reused rather than copied twice.
     */
    public static DreamForDrawMap createDetachedCopy(DreamForDrawMap realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit the copy is cut off with null: with maxDepth 0, a call at depth 0
        // copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its plain copy and the smallest depth at which it
        // was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DreamForDrawMap unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DreamForDrawMap();
            // Recorded before the fields are copied, with the current depth as its smallest depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DreamForDrawMap) cachedObject.object;
            }
            unmanagedObject = (DreamForDrawMap) cachedObject.object;
            // Lowering minDepth keeps the shallowest depth, which later visits compare against.
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface realmSource = (com_melrorel_entities_realm_DreamForDrawMapRealmProxyInterface) realmObject;
        // Every field is read from the source row and set on the plain object, so the result no
        // longer depends on the Realm staying open.
        unmanagedCopy.realmSet$dream_id(realmSource.realmGet$dream_id());
        unmanagedCopy.realmSet$dream_name(realmSource.realmGet$dream_name());
        unmanagedCopy.realmSet$dream_image(realmSource.realmGet$dream_image());
        unmanagedCopy.realmSet$dream_short_name(realmSource.realmGet$dream_short_name());
        unmanagedCopy.realmSet$dream_action_verb(realmSource.realmGet$dream_action_verb());
        unmanagedCopy.realmSet$dream_status(realmSource.realmGet$dream_status());
        unmanagedCopy.realmSet$pinIcon(realmSource.realmGet$pinIcon());
        unmanagedCopy.realmSet$digital_map_pin(realmSource.realmGet$digital_map_pin());
        unmanagedCopy.realmSet$ar_flag(realmSource.realmGet$ar_flag());

        // The plain object may already be in the cache, so callers can hold the same instance from
        // earlier visits.
        return unmanagedObject;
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

        // Starts at 17 and multiplies by 31 for each part; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves: index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can match, so a plain DreamForDrawMap never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_DreamForDrawMapRealmProxy aDreamForDrawMap = (com_melrorel_entities_realm_DreamForDrawMapRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDreamForDrawMap.proxyState.getRealm$realm().getPath();
        // Paths must match, with two null paths counted as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDreamForDrawMap.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, as a plain long.
        return proxyState.getRow$realm().getIndex() == aDreamForDrawMap.proxyState.getRow$realm().getIndex();
    }

}
