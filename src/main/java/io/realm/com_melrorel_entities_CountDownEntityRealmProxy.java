/*
 * Backs CountDownEntity with a row in a Realm table and moves data between that row, unmanaged
 * objects, JSON and the native table API. Each proxy reads and writes columns through its
 * ProxyState (Realm, row, default-value and excluded-field settings) and a shared
 * CountDownEntityColumnInfo that maps each field to a column index. The static helpers build the
 * expected schema, import from a JSONObject or a JsonReader, copy or update unmanaged objects via
 * OsObjectBuilder, bulk-insert through native table calls, and make depth-limited detached copies.
 * The nullable string "code" is the primary key, so every lookup of an existing row goes through
 * it. The thread-local BaseRealm.objectContext must be set before a proxy is constructed and
 * cleared afterwards, and the object caches passed between helpers keep shared or circular
 * references from being copied twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.realm.EventRealmModel;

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

@SuppressWarnings("all")
public class com_melrorel_entities_CountDownEntityRealmProxy extends CountDownEntity
    implements RealmObjectProxy, com_melrorel_entities_CountDownEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field in the current table, looked up once from the
     * schema and then shared by every proxy of this class in that Realm, so accessors never search
     * columns by name.
     */
    static final class CountDownEntityColumnInfo extends ColumnInfo {
        /**
         * Every field below is a column index returned by addColumnDetails, not a value; accessors
         * pass these to Row and Table calls.
         */
        long idIndex;
        long countdown_datetimeIndex;
        long countdown_to_activityIndex;
        long countdown_short_descIndex;
        long countdown_on_homeIndex;
        long countdown_descIndex;
        long countdownToEventIndex;
        long ui_type_on_homeIndex;
        long countdown_image_on_pageIndex;
        long countdown_image_on_homeIndex;
        long codeIndex;
        /**
         * Highest column index reported by the schema, used to size each OsObjectBuilder so it has
         * a slot for every column.
         */
        long maxColumnIndexValue;

        /**
         * Resolves the "CountDownEntity" object schema and records where each of the 11 fields
         * lives; the Java field name and the internal column name are the same for every field
         * here.
         */
        CountDownEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to the base class is the number of columns registered below; it must
            // change together with the addColumnDetails calls.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CountDownEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.countdown_datetimeIndex = addColumnDetails("countdown_datetime", "countdown_datetime", objectSchemaInfo);
            this.countdown_to_activityIndex = addColumnDetails("countdown_to_activity", "countdown_to_activity", objectSchemaInfo);
            this.countdown_short_descIndex = addColumnDetails("countdown_short_desc", "countdown_short_desc", objectSchemaInfo);
            this.countdown_on_homeIndex = addColumnDetails("countdown_on_home", "countdown_on_home", objectSchemaInfo);
            this.countdown_descIndex = addColumnDetails("countdown_desc", "countdown_desc", objectSchemaInfo);
            this.countdownToEventIndex = addColumnDetails("countdownToEvent", "countdownToEvent", objectSchemaInfo);
            this.ui_type_on_homeIndex = addColumnDetails("ui_type_on_home", "ui_type_on_home", objectSchemaInfo);
            this.countdown_image_on_pageIndex = addColumnDetails("countdown_image_on_page", "countdown_image_on_page", objectSchemaInfo);
            this.countdown_image_on_homeIndex = addColumnDetails("countdown_image_on_home", "countdown_image_on_home", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            // Read after all columns are registered, so it covers the highest index among them.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class takes the mutability flag, and the copy call below
         * fills in this class's index fields, which the base constructor does not know about.
         */
        CountDownEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a way to clone this info with a chosen mutability without knowing
         * its concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CountDownEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one instance to another; both arguments must really be
         * CountDownEntityColumnInfo, otherwise the casts throw ClassCastException. A field added
         * to the class but not here would be left at 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CountDownEntityColumnInfo src = (CountDownEntityColumnInfo) rawSrc;
            final CountDownEntityColumnInfo dst = (CountDownEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.countdown_datetimeIndex = src.countdown_datetimeIndex;
            dst.countdown_to_activityIndex = src.countdown_to_activityIndex;
            dst.countdown_short_descIndex = src.countdown_short_descIndex;
            dst.countdown_on_homeIndex = src.countdown_on_homeIndex;
            dst.countdown_descIndex = src.countdown_descIndex;
            dst.countdownToEventIndex = src.countdownToEventIndex;
            dst.ui_type_on_homeIndex = src.ui_type_on_homeIndex;
            dst.countdown_image_on_pageIndex = src.countdown_image_on_pageIndex;
            dst.countdown_image_on_homeIndex = src.countdown_image_on_homeIndex;
            dst.codeIndex = src.codeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it, so it must be filled
     * before any getter or setter runs.
     */
    private CountDownEntityColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and tells setters whether construction is still in
     * progress; null until realm$injectObjectContext runs.
     */
    private ProxyState<CountDownEntity> proxyState;

    /**
     * The body assumes proxyState is already set, otherwise it throws NullPointerException; since
     * the field has no initializer, a value assigned while the superclass constructor runs is
     * kept. Marking construction finished switches setters from the default-value path to the
     * normal write path.
     */
    com_melrorel_entities_CountDownEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context, which the creating code fills before calling new,
     * into this proxy's column info and ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the proxy keeps its first row even if the context changes
        // later.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread; callers set it immediately before construction and clear it
        // right after, so this must run inside that window to see the intended row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CountDownEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CountDownEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded fields only matter while the object is under
        // construction; see the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the owning Realm instance is still usable, then reads the
     * column straight from the row, so values are never cached in the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int here; a stored value of 4294967297
        // comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Setters have two paths: while the object is under construction they only write if default
     * values are accepted, otherwise they check the Realm and write through the row.
     */
    @Override
    public void realmSet$id(int value) {
        // During construction the model's own field initializers call these setters; with
        // acceptDefaultValue false those calls are dropped so they do not overwrite the existing
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction-time write goes through the table with the trailing flag set to
            // true, unlike the plain row write used after construction.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write requires a valid Realm; writes outside a write
        // transaction are rejected by Realm itself.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Stored and returned as a full long with no conversion, unlike id.
     */
    @Override
    public long realmGet$countdown_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.countdown_datetimeIndex);
    }

    @Override
    public void realmSet$countdown_datetime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.countdown_datetimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countdown_datetimeIndex, value);
    }

    @Override
    public String realmGet$countdown_to_activity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countdown_to_activityIndex);
    }

    /**
     * String columns are nullable (see the schema), so null is written as an explicit null rather
     * than as an empty string.
     */
    @Override
    public void realmSet$countdown_to_activity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null and non-null values need different table calls; setString is never given null.
            if (value == null) {
                row.getTable().setNull(columnInfo.countdown_to_activityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countdown_to_activityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countdown_to_activityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countdown_to_activityIndex, value);
        }
    }

    @Override
    public String realmGet$countdown_short_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countdown_short_descIndex);
    }

    @Override
    public void realmSet$countdown_short_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countdown_short_descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countdown_short_descIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countdown_short_descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countdown_short_descIndex, value);
        }
    }

    /**
     * Booleans are required columns, so there is no null branch here or in the matching setter.
     */
    @Override
    public boolean realmGet$countdown_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.countdown_on_homeIndex);
    }

    @Override
    public void realmSet$countdown_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.countdown_on_homeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.countdown_on_homeIndex, value);
    }

    @Override
    public String realmGet$countdown_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countdown_descIndex);
    }

    @Override
    public void realmSet$countdown_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countdown_descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countdown_descIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countdown_descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countdown_descIndex, value);
        }
    }

    /**
     * A link column holds a row reference into the EventRealmModel table, or no link.
     */
    @Override
    public EventRealmModel realmGet$countdownToEvent() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null before getLink is called, so getLink only runs when a target
        // row exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.countdownToEventIndex)) {
            return null;
        }
        // Builds a fresh managed EventRealmModel for the linked row on every call, so two calls
        // may return different Java objects for the same row.
        return proxyState.getRealm$realm().get(EventRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.countdownToEventIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter: the target must be a managed object in this Realm, because only its row index
     * is stored.
     */
    @Override
    public void realmSet$countdownToEvent(EventRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this field to the excluded list when the JSON
            // carries it, so the model's default here is skipped and the JSON value is set
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("countdownToEvent")) {
                return;
            }
            // An unmanaged EventRealmModel is first copied into the Realm so it has a row index to
            // link to; the cast to Realm assumes the owning instance is a Realm.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countdownToEventIndex);
            } else {
                // Rejects a value that does not belong to this Realm before its row index is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.countdownToEventIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countdownToEventIndex);
        } else {
            proxyState.checkValidObject(value);
            // Stores only the target's row index; the EventRealmModel object itself is not kept by
            // this proxy.
            proxyState.getRow$realm().setLink(columnInfo.countdownToEventIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Plain required boolean, same two-path pattern as countdown_on_home.
     */
    @Override
    public boolean realmGet$ui_type_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ui_type_on_homeIndex);
    }

    @Override
    public void realmSet$ui_type_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ui_type_on_homeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ui_type_on_homeIndex, value);
    }

    /**
     * Nullable string, same pattern as the other string fields.
     */
    @Override
    public String realmGet$countdown_image_on_page() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countdown_image_on_pageIndex);
    }

    @Override
    public void realmSet$countdown_image_on_page(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countdown_image_on_pageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countdown_image_on_pageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countdown_image_on_pageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countdown_image_on_pageIndex, value);
        }
    }

    @Override
    public String realmGet$countdown_image_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countdown_image_on_homeIndex);
    }

    @Override
    public void realmSet$countdown_image_on_home(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countdown_image_on_homeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countdown_image_on_homeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countdown_image_on_homeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countdown_image_on_homeIndex, value);
        }
    }

    /**
     * Reads the primary key column; it may be null because the key column is nullable.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * The primary key is fixed once the row exists: it is set when the row is created, never
     * through this setter.
     */
    @Override
    public void realmSet$code(String value) {
        // During construction any default for the key is ignored, since createObjectInternal or
        // the row lookup has already fixed the key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any change attempted on a finished object throws, even if the new value equals the
        // current one.
        throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * Declares the schema this class expects: 11 persisted properties and no computed ones, in the
     * same order as the column info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CountDownEntity", 11, 0);
        // The three flags are primary key, indexed and required; primitive fields are required,
        // while string fields allow null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("countdown_datetime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("countdown_to_activity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countdown_short_desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countdown_on_home", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("countdown_desc", RealmFieldType.STRING, false, false, false);
        // A single object link to the EventRealmModel class; link properties carry no required
        // flag here.
        builder.addPersistedLinkProperty("countdownToEvent", RealmFieldType.OBJECT, "EventRealmModel");
        builder.addPersistedProperty("ui_type_on_home", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("countdown_image_on_page", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countdown_image_on_home", RealmFieldType.STRING, false, false, false);
        // "code" is the only property marked as primary key and indexed, and it is left nullable,
        // so one row may have a null key.
        builder.addPersistedProperty("code", RealmFieldType.STRING, true, true, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load time rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema; call it once per schema, not once per
     * object.
     */
    public static CountDownEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountDownEntityColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and schema class, which is the same as the Java class name here.
     */
    public static String getSimpleClassName() {
        return "CountDownEntity";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CountDownEntity";
    }

    /**
     * Creates or updates one managed object from a JSONObject, resolving an existing row by "code"
     * when update is true; the caller must be in a write transaction.
     */
    public static CountDownEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields listed here are skipped by the model's default-value setters while the new object
        // is constructed.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_melrorel_entities_CountDownEntityRealmProxy obj = null;
        // Only with update true is an existing row looked up; otherwise a duplicate key fails when
        // the object is created.
        if (update) {
            Table table = realm.getTable(CountDownEntity.class);
            long pkColumnIndex = ((CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class)).codeIndex;
            long rowIndex = Table.NO_MATCH;
            // With org.json, isNull is also true when the key is absent, so a JSON without "code"
            // looks for the row whose key is null.
            if (json.isNull("code")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
            }
            // When a row matches, it is wrapped with acceptDefaultValue false, so field
            // initializers leave the stored values alone and only keys present in the JSON change.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy is constructed, because the
                    // constructor pulls its row from it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountDownEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_CountDownEntityRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor cannot leave a stale context on
                    // this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new object is then created with the
        // key from the JSON.
        if (obj == null) {
            // Excluding the link field keeps the model's default link out of the new row, because
            // the JSON value is written below.
            if (json.has("countdownToEvent")) {
                excludeFields.add("countdownToEvent");
            }
            // A present but null "code" creates the object with a null key; a missing "code" is
            // rejected.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.com_melrorel_entities_CountDownEntityRealmProxy) realm.createObjectInternal(CountDownEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_CountDownEntityRealmProxy) realm.createObjectInternal(CountDownEntity.class, json.getString("code"), true, excludeFields);
                }
            } else {
                // Example: with update true and no "code" key, the lookup above searches for a
                // null key; if none exists, execution reaches this throw.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }
        // From here on both paths write through the proxy's setters, so each present key
        // overwrites the row and absent keys leave the row as it is.
        final com_melrorel_entities_CountDownEntityRealmProxyInterface objProxy = (com_melrorel_entities_CountDownEntityRealmProxyInterface) obj;
        // Required fields accept any non-null JSON value, but an explicit null throws and leaves
        // earlier writes in place.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("countdown_datetime")) {
            if (json.isNull("countdown_datetime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_datetime' to null.");
            } else {
                objProxy.realmSet$countdown_datetime((long) json.getLong("countdown_datetime"));
            }
        }
        // Nullable fields turn a JSON null into a stored null.
        if (json.has("countdown_to_activity")) {
            if (json.isNull("countdown_to_activity")) {
                objProxy.realmSet$countdown_to_activity(null);
            } else {
                objProxy.realmSet$countdown_to_activity((String) json.getString("countdown_to_activity"));
            }
        }
        if (json.has("countdown_short_desc")) {
            if (json.isNull("countdown_short_desc")) {
                objProxy.realmSet$countdown_short_desc(null);
            } else {
                objProxy.realmSet$countdown_short_desc((String) json.getString("countdown_short_desc"));
            }
        }
        if (json.has("countdown_on_home")) {
            if (json.isNull("countdown_on_home")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_on_home' to null.");
            } else {
                objProxy.realmSet$countdown_on_home((boolean) json.getBoolean("countdown_on_home"));
            }
        }
        if (json.has("countdown_desc")) {
            if (json.isNull("countdown_desc")) {
                objProxy.realmSet$countdown_desc(null);
            } else {
                objProxy.realmSet$countdown_desc((String) json.getString("countdown_desc"));
            }
        }
        // The nested object is imported with the same update flag, so an existing EventRealmModel
        // can be reused or updated by its own rules.
        if (json.has("countdownToEvent")) {
            if (json.isNull("countdownToEvent")) {
                objProxy.realmSet$countdownToEvent(null);
            } else {
                // The nested import returns a managed object, so the setter links it directly
                // without another copy.
                EventRealmModel countdownToEventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("countdownToEvent"), update);
                objProxy.realmSet$countdownToEvent(countdownToEventObj);
            }
        }
        if (json.has("ui_type_on_home")) {
            if (json.isNull("ui_type_on_home")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ui_type_on_home' to null.");
            } else {
                objProxy.realmSet$ui_type_on_home((boolean) json.getBoolean("ui_type_on_home"));
            }
        }
        if (json.has("countdown_image_on_page")) {
            if (json.isNull("countdown_image_on_page")) {
                objProxy.realmSet$countdown_image_on_page(null);
            } else {
                objProxy.realmSet$countdown_image_on_page((String) json.getString("countdown_image_on_page"));
            }
        }
        if (json.has("countdown_image_on_home")) {
            if (json.isNull("countdown_image_on_home")) {
                objProxy.realmSet$countdown_image_on_home(null);
            } else {
                objProxy.realmSet$countdown_image_on_home((String) json.getString("countdown_image_on_home"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged CountDownEntity, then copies it into
     * the Realm; this never updates an existing row.
     */
    public static CountDownEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain CountDownEntity, so the setter calls below reach its own setters, not
        // this proxy's row-backed ones.
        CountDownEntity obj = new CountDownEntity();
        final com_melrorel_entities_CountDownEntityRealmProxyInterface objProxy = (com_melrorel_entities_CountDownEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared at all, because a null "code" is allowed but a missing
        // one is not.
        boolean codeFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null value is skipped first to keep the reader position consistent, then the
                // required field is rejected with an exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("countdown_datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_datetime' to null.");
                } else {
                    objProxy.realmSet$countdown_datetime((long) reader.nextLong());
                }
            } else if (name.equals("countdown_to_activity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown_to_activity(null);
                } else {
                    objProxy.realmSet$countdown_to_activity((String) reader.nextString());
                }
            } else if (name.equals("countdown_short_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown_short_desc(null);
                } else {
                    objProxy.realmSet$countdown_short_desc((String) reader.nextString());
                }
            } else if (name.equals("countdown_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_on_home' to null.");
                } else {
                    objProxy.realmSet$countdown_on_home((boolean) reader.nextBoolean());
                }
            } else if (name.equals("countdown_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown_desc(null);
                } else {
                    objProxy.realmSet$countdown_desc((String) reader.nextString());
                }
            } else if (name.equals("countdownToEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdownToEvent(null);
                } else {
                    // The nested object is read from the same reader, which it leaves positioned
                    // after that object, and it is copied into the Realm before linking.
                    EventRealmModel countdownToEventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$countdownToEvent(countdownToEventObj);
                }
            } else if (name.equals("ui_type_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ui_type_on_home' to null.");
                } else {
                    objProxy.realmSet$ui_type_on_home((boolean) reader.nextBoolean());
                }
            } else if (name.equals("countdown_image_on_page")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown_image_on_page(null);
                } else {
                    objProxy.realmSet$countdown_image_on_page((String) reader.nextString());
                }
            } else if (name.equals("countdown_image_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown_image_on_home(null);
                } else {
                    objProxy.realmSet$countdown_image_on_home((String) reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
                codeFound = true;
            } else {
                // Unknown keys are skipped with their whole value, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere in the
        // stream.
        if (!codeFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // Insert-only copy: a row that already holds the same "code" makes copyToRealm fail.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy with default values ignored and no excluded fields.
     */
    private static com_melrorel_entities_CountDownEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Context first, then construction, then clear: the constructor reads the context set
        // here.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CountDownEntity.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_CountDownEntityRealmProxy obj = new io.realm.com_melrorel_entities_CountDownEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one: the same object if it already belongs to this
     * Realm, a cached result, an updated existing row, or a new copy.
     */
    public static CountDownEntity copyOrUpdate(Realm realm, CountDownEntityColumnInfo columnInfo, CountDownEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies already attached to a Realm can take the shortcut; unmanaged objects fall
        // through to copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm instance on another thread are rejected before anything is
                // written.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means same Realm file, so the object is returned as is rather than
                // copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy run, so an
        // object reached twice, including through cycles, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountDownEntity) cachedRealmObject;
        }

        RealmModel realmModel = null;
        // canUpdate starts as update and becomes false when no row has the key, so the method
        // falls back to a fresh copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CountDownEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_melrorel_entities_CountDownEntityRealmProxyInterface) object).realmGet$code();
            // A null key matches the row whose key is null, the same rule as the JSON import.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values ignored, so only update()
                    // changes its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmModel = new io.realm.com_melrorel_entities_CountDownEntityRealmProxy();
                    // Cached before update() runs, so a cycle back to this object during the
                    // update resolves to the existing row.
                    cache.put(object, (RealmObjectProxy) realmModel);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and a row with code "a" exists, so update() writes onto it; update
        // true and no match, or update false, so copy() creates a new row.
        return (canUpdate) ? update(realm, columnInfo, (CountDownEntity) realmModel, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object, writing plain fields first and the link last.
     */
    public static CountDownEntity copy(Realm realm, CountDownEntityColumnInfo columnInfo, CountDownEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this object was already copied earlier in the same run, so its managed copy
        // is returned and no row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountDownEntity) cachedRealmObject;
        }

        com_melrorel_entities_CountDownEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_CountDownEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(CountDownEntity.class);
        // The builder collects values by column index and writes them in one step when the object
        // is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.countdown_datetimeIndex, realmObjectSource.realmGet$countdown_datetime());
        builder.addString(columnInfo.countdown_to_activityIndex, realmObjectSource.realmGet$countdown_to_activity());
        builder.addString(columnInfo.countdown_short_descIndex, realmObjectSource.realmGet$countdown_short_desc());
        builder.addBoolean(columnInfo.countdown_on_homeIndex, realmObjectSource.realmGet$countdown_on_home());
        builder.addString(columnInfo.countdown_descIndex, realmObjectSource.realmGet$countdown_desc());
        builder.addBoolean(columnInfo.ui_type_on_homeIndex, realmObjectSource.realmGet$ui_type_on_home());
        builder.addString(columnInfo.countdown_image_on_pageIndex, realmObjectSource.realmGet$countdown_image_on_page());
        builder.addString(columnInfo.countdown_image_on_homeIndex, realmObjectSource.realmGet$countdown_image_on_home());
        // The primary key is part of the first write; a key that already exists makes row creation
        // fail.
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created and cached before the link is resolved, so a linked object that
        // refers back here finds this copy in the cache instead of recursing forever.
        io.realm.com_melrorel_entities_CountDownEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        EventRealmModel countdownToEventObj = realmObjectSource.realmGet$countdownToEvent();
        // A null link is written explicitly rather than left unset.
        if (countdownToEventObj == null) {
            realmObjectCopy.realmSet$countdownToEvent(null);
        } else {
            // A linked object copied earlier in this run is reused, which keeps shared targets as
            // one row.
            EventRealmModel cachecountdownToEvent = (EventRealmModel) cache.get(countdownToEventObj);
            if (cachecountdownToEvent != null) {
                realmObjectCopy.realmSet$countdownToEvent(cachecountdownToEvent);
            } else {
                // Otherwise the linked event goes through its own copyOrUpdate with the same
                // update flag and cache.
                realmObjectCopy.realmSet$countdownToEvent(com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), countdownToEventObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating a proxy and returns its row
     * index; an existing key is an error, not an update.
     */
    public static long insert(Realm realm, CountDownEntity object, Map<RealmModel,Long> cache) {
        // Already managed by a Realm with the same path: nothing is written and its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CountDownEntity.class);
        long tableNativePtr = table.getNativePtr();
        CountDownEntityColumnInfo columnInfo = (CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        // The key is looked up before the row is created so duplicates can be detected.
        Object primaryKeyValue = ((com_melrorel_entities_CountDownEntityRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No match creates a row holding only the key; the other columns are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with the same key already exists, so this throws and the object is not
            // written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is handled, so a linked object that points back here reuses
        // this row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_datetime(), false);
        String realmGet$countdown_to_activity = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_to_activity();
        // Null strings are skipped, leaving whatever the new row holds for that column.
        if (realmGet$countdown_to_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
        }
        String realmGet$countdown_short_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_short_desc();
        if (realmGet$countdown_short_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_on_home(), false);
        String realmGet$countdown_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_desc();
        if (realmGet$countdown_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
        }

        EventRealmModel countdownToEventObj = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdownToEvent();
        // A null link is skipped; otherwise the event is inserted on demand unless this run
        // already stored it.
        if (countdownToEventObj != null) {
            Long cachecountdownToEvent = cache.get(countdownToEventObj);
            if (cachecountdownToEvent == null) {
                // Recursion shares the same cache, so events linked from several objects are
                // inserted once.
                cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, countdownToEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$ui_type_on_home(), false);
        String realmGet$countdown_image_on_page = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_page();
        if (realmGet$countdown_image_on_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
        }
        String realmGet$countdown_image_on_home = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_home();
        if (realmGet$countdown_image_on_home != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: column info and the native table pointer are resolved once, then each
     * object is handled like the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CountDownEntity.class);
        long tableNativePtr = table.getNativePtr();
        CountDownEntityColumnInfo columnInfo = (CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        CountDownEntity object = null;
        // Each element must be a CountDownEntity, otherwise the cast throws ClassCastException.
        while (objects.hasNext()) {
            object = (CountDownEntity) objects.next();
            // Objects already in the cache were written earlier, for example as a link target, and
            // are skipped.
            if(!cache.containsKey(object)) {
                // Managed objects from this Realm are only recorded with their row index; none of
                // their columns are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrorel_entities_CountDownEntityRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws and stops the whole loop; objects written before it
                    // stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_datetime(), false);
                String realmGet$countdown_to_activity = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_to_activity();
                if (realmGet$countdown_to_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
                }
                String realmGet$countdown_short_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_short_desc();
                if (realmGet$countdown_short_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_on_home(), false);
                String realmGet$countdown_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_desc();
                if (realmGet$countdown_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
                }

                EventRealmModel countdownToEventObj = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdownToEvent();
                if (countdownToEventObj != null) {
                    Long cachecountdownToEvent = cache.get(countdownToEventObj);
                    if (cachecountdownToEvent == null) {
                        cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, countdownToEventObj, cache);
                    }
                    // This variant sets the link through the Table object rather than the static
                    // native call used in the single insert.
                    table.setLink(columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$ui_type_on_home(), false);
                String realmGet$countdown_image_on_page = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_page();
                if (realmGet$countdown_image_on_page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
                }
                String realmGet$countdown_image_on_home = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_home();
                if (realmGet$countdown_image_on_home != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of being rejected.
     */
    public static long insertOrUpdate(Realm realm, CountDownEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CountDownEntity.class);
        long tableNativePtr = table.getNativePtr();
        CountDownEntityColumnInfo columnInfo = (CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrorel_entities_CountDownEntityRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // With a match the found row is reused as is; only when no row exists is a new one
        // created.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache entry is written before the link, so cycles reuse this row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_datetime(), false);
        String realmGet$countdown_to_activity = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_to_activity();
        if (realmGet$countdown_to_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
        } else {
            // Unlike insert, null values are written explicitly so stale data on an existing row
            // is cleared; if the row held "x" and the object holds null, the column ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, false);
        }
        String realmGet$countdown_short_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_short_desc();
        if (realmGet$countdown_short_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_on_home(), false);
        String realmGet$countdown_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_desc();
        if (realmGet$countdown_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, false);
        }

        EventRealmModel countdownToEventObj = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdownToEvent();
        if (countdownToEventObj != null) {
            Long cachecountdownToEvent = cache.get(countdownToEventObj);
            if (cachecountdownToEvent == null) {
                cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, countdownToEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
        } else {
            // A null link likewise clears any link left on an existing row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$ui_type_on_home(), false);
        String realmGet$countdown_image_on_page = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_page();
        if (realmGet$countdown_image_on_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, false);
        }
        String realmGet$countdown_image_on_home = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_home();
        if (realmGet$countdown_image_on_home != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules for cached and already-managed objects
     * as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CountDownEntity.class);
        long tableNativePtr = table.getNativePtr();
        CountDownEntityColumnInfo columnInfo = (CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        CountDownEntity object = null;
        while (objects.hasNext()) {
            object = (CountDownEntity) objects.next();
            // Cached objects are skipped, so an object listed twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrorel_entities_CountDownEntityRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_datetime(), false);
                String realmGet$countdown_to_activity = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_to_activity();
                if (realmGet$countdown_to_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, false);
                }
                String realmGet$countdown_short_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_short_desc();
                if (realmGet$countdown_short_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_on_home(), false);
                String realmGet$countdown_desc = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_desc();
                if (realmGet$countdown_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, false);
                }

                EventRealmModel countdownToEventObj = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdownToEvent();
                if (countdownToEventObj != null) {
                    Long cachecountdownToEvent = cache.get(countdownToEventObj);
                    if (cachecountdownToEvent == null) {
                        cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, countdownToEventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$ui_type_on_home(), false);
                String realmGet$countdown_image_on_page = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_page();
                if (realmGet$countdown_image_on_page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, false);
                }
                String realmGet$countdown_image_on_home = ((com_melrorel_entities_CountDownEntityRealmProxyInterface)object).realmGet$countdown_image_on_home();
                if (realmGet$countdown_image_on_home != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth; links deeper than that become
     * null.
     */
    public static CountDownEntity createDetachedCopy(CountDownEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the entity is copied at depth 0 and its event link is requested
        // at depth 1, which returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CountDownEntity unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so a cycle back here
        // returns it instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new CountDownEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CountDownEntity) cachedObject.object;
            }
            // Seen again at a smaller depth: the same copy is refilled so links cut off at the
            // earlier, deeper visit are followed further. Example: first at depth 2 with maxDepth
            // 2 its link became null; seen at depth 1, the link is copied at depth 2.
            unmanagedObject = (CountDownEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_CountDownEntityRealmProxyInterface unmanagedCopy = (com_melrorel_entities_CountDownEntityRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_CountDownEntityRealmProxyInterface realmSource = (com_melrorel_entities_CountDownEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$countdown_datetime(realmSource.realmGet$countdown_datetime());
        unmanagedCopy.realmSet$countdown_to_activity(realmSource.realmGet$countdown_to_activity());
        unmanagedCopy.realmSet$countdown_short_desc(realmSource.realmGet$countdown_short_desc());
        unmanagedCopy.realmSet$countdown_on_home(realmSource.realmGet$countdown_on_home());
        unmanagedCopy.realmSet$countdown_desc(realmSource.realmGet$countdown_desc());

        // Deep copy of countdownToEvent
        unmanagedCopy.realmSet$countdownToEvent(com_melrorel_entities_realm_EventRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$countdownToEvent(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$ui_type_on_home(realmSource.realmGet$ui_type_on_home());
        unmanagedCopy.realmSet$countdown_image_on_page(realmSource.realmGet$countdown_image_on_page());
        unmanagedCopy.realmSet$countdown_image_on_home(realmSource.realmGet$countdown_image_on_home());
        // The unmanaged copy's own setters are used, so the primary key is copied like any other
        // field.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with the values of the new object,
     * resolving the link through the cache or copyOrUpdate.
     */
    static CountDownEntity update(Realm realm, CountDownEntityColumnInfo columnInfo, CountDownEntity realmObject, CountDownEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_CountDownEntityRealmProxyInterface realmObjectTarget = (com_melrorel_entities_CountDownEntityRealmProxyInterface) realmObject;
        com_melrorel_entities_CountDownEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_CountDownEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(CountDownEntity.class);
        // All columns are collected in the builder and applied in one step by
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.countdown_datetimeIndex, realmObjectSource.realmGet$countdown_datetime());
        builder.addString(columnInfo.countdown_to_activityIndex, realmObjectSource.realmGet$countdown_to_activity());
        builder.addString(columnInfo.countdown_short_descIndex, realmObjectSource.realmGet$countdown_short_desc());
        builder.addBoolean(columnInfo.countdown_on_homeIndex, realmObjectSource.realmGet$countdown_on_home());
        builder.addString(columnInfo.countdown_descIndex, realmObjectSource.realmGet$countdown_desc());

        // A null link is added as null, so updating clears a previous link.
        EventRealmModel countdownToEventObj = realmObjectSource.realmGet$countdownToEvent();
        if (countdownToEventObj == null) {
            builder.addNull(columnInfo.countdownToEventIndex);
        } else {
            EventRealmModel cachecountdownToEvent = (EventRealmModel) cache.get(countdownToEventObj);
            if (cachecountdownToEvent != null) {
                builder.addObject(columnInfo.countdownToEventIndex, cachecountdownToEvent);
            } else {
                // A linked event not yet seen in this run is copied or updated with update forced
                // to true, whatever the caller passed.
                builder.addObject(columnInfo.countdownToEventIndex, com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), countdownToEventObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.ui_type_on_homeIndex, realmObjectSource.realmGet$ui_type_on_home());
        builder.addString(columnInfo.countdown_image_on_pageIndex, realmObjectSource.realmGet$countdown_image_on_page());
        builder.addString(columnInfo.countdown_image_on_homeIndex, realmObjectSource.realmGet$countdown_image_on_home());
        // The key is added along with the other fields; since realmObject was found by this same
        // key, the value is unchanged.
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        // Applies the collected values as an update to an existing object rather than creating
        // one.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives Realm internals access to the Realm and row behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, matching what equals compares, so two
     * proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; each null part contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row index 5 the upper half is 0, so this
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are different Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal, so an unmanaged CountDownEntity
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_CountDownEntityRealmProxy aCountDownEntity = (com_melrorel_entities_CountDownEntityRealmProxy)o;

        final String path = proxyState.getRealm$realm().getPath();
        final String otherPath = aCountDownEntity.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths match, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCountDownEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table have matched.
        if (proxyState.getRow$realm().getIndex() != aCountDownEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
