/*
 * Maps the DreamColors model onto a Realm table of six nullable string columns keyed by the
 * companion string, and moves data between plain objects, JSON and that table. A proxy instance
 * wraps one row: realm$injectObjectContext binds it to the realm, row and column indexes left in
 * the thread's object context, and every accessor reads or writes that row through
 * DreamColorsColumnInfo. On the static side, JSON input and copyOrUpdate end in copy or update
 * through an OsObjectBuilder, while insert and insertOrUpdate write columns straight to the native
 * table and return row indexes. createDetachedCopy goes the other way, filling an unmanaged
 * DreamColors from a managed one. Each path here that builds a proxy sets the object context right
 * before calling the constructor and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.colors.DreamColors;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * The class is both a DreamColors and a RealmObjectProxy, so code that holds a plain DreamColors
 * reference can still reach the row-backed state through realmGet$proxyState.
 */
@SuppressWarnings("all")
public class com_melrorel_entities_realm_colors_DreamColorsRealmProxy extends com.melrorel.entities.realm.colors.DreamColors
    implements RealmObjectProxy, com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface {

    /**
     * Holds the column index of each persisted field as resolved against the realm's actual
     * schema, so accessors pass a stored long instead of looking a column up by name on every
     * call.
     */
    static final class DreamColorsColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column; every lookup by key in copyOrUpdate, insert and
         * insertOrUpdate searches this column.
         */
        long companionIndex;
        long beans_text_color_hexIndex;
        long section_bar_text_color_hexIndex;
        long beans_color_hexIndex;
        long attribute_items_color_hexIndex;
        long section_bar_bg_color_hexIndex;
        /**
         * Highest column index reported by the schema; it is passed to every OsObjectBuilder
         * created in copy and update.
         */
        long maxColumnIndexValue;

        DreamColorsColumnInfo(OsSchemaInfo schemaInfo) {
            // Six matches the number of addColumnDetails calls below; adding a persisted field
            // means adding a call here, raising this count and adding a property in
            // createExpectedObjectSchemaInfo.
            super(6);
            // Looked up under the internal class name, the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DreamColors");
            // Each call registers the column under its Java field name and its stored name, which
            // are identical for every field here, and returns the index the accessors will use.
            this.companionIndex = addColumnDetails("companion", "companion", objectSchemaInfo);
            this.beans_text_color_hexIndex = addColumnDetails("beans_text_color_hex", "beans_text_color_hex", objectSchemaInfo);
            this.section_bar_text_color_hexIndex = addColumnDetails("section_bar_text_color_hex", "section_bar_text_color_hex", objectSchemaInfo);
            this.beans_color_hexIndex = addColumnDetails("beans_color_hex", "beans_color_hex", objectSchemaInfo);
            this.attribute_items_color_hexIndex = addColumnDetails("attribute_items_color_hex", "attribute_items_color_hex", objectSchemaInfo);
            this.section_bar_bg_color_hexIndex = addColumnDetails("section_bar_bg_color_hex", "section_bar_bg_color_hex", objectSchemaInfo);
            // Read once all six columns are registered.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The superclass copies its own name-to-details mapping with the requested mutability;
         * copy(src, this) then carries over the six indexes and maxColumnIndexValue, which the
         * superclass does not know about.
         */
        DreamColorsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the superclass make a copy of the right subclass without knowing its fields.
            return new DreamColorsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass, so both sides must be DreamColorsColumnInfo.
            final DreamColorsColumnInfo src = (DreamColorsColumnInfo) rawSrc;
            final DreamColorsColumnInfo dst = (DreamColorsColumnInfo) rawDst;
            dst.companionIndex = src.companionIndex;
            dst.beans_text_color_hexIndex = src.beans_text_color_hexIndex;
            dst.section_bar_text_color_hexIndex = src.section_bar_text_color_hexIndex;
            dst.beans_color_hexIndex = src.beans_color_hexIndex;
            dst.attribute_items_color_hexIndex = src.attribute_items_color_hexIndex;
            dst.section_bar_bg_color_hexIndex = src.section_bar_bg_color_hexIndex;
            // Copied along with the indexes; a copy that skipped it would hand zero to any
            // OsObjectBuilder built from it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the schema this class expects, while DreamColorsColumnInfo reads the indexes
     * the realm actually has.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every getter and setter dereferences it.
     */
    private DreamColorsColumnInfo columnInfo;
    /**
     * Also null until injection; it carries the realm, row, construction flag, default-value flag
     * and excluded fields that the accessors consult.
     */
    private ProxyState<com.melrorel.entities.realm.colors.DreamColors> proxyState;

    /**
     * The body dereferences proxyState, so the field must already be set when it runs; it is
     * assigned only in realm$injectObjectContext from the thread's object context, which is why
     * each constructor call in this class happens while that context is set. Marking construction
     * finished ends the window in which setters treat writes as default values.
     */
    com_melrorel_entities_realm_colors_DreamColorsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy already bound keeps its realm and row even if
        // a different context is set later on this thread.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and must have been filled by set(...) beforehand; its column
        // info is cast to DreamColorsColumnInfo, so it must be the info for this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DreamColorsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.melrorel.entities.realm.colors.DreamColors>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both values come from the caller's set(...) call; every such call in this class passes
        // false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$companion() {
        // Validity is checked before each read and write, so a closed realm or a call from the
        // wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the stored key is null, which the schema allows because companion is
        // not marked required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companionIndex);
    }

    /**
     * The key is fixed once the row exists: a call during construction is accepted and writes
     * nothing, since the key is supplied when the row is created, and any later call ends in an
     * exception.
     */
    public void realmSet$companion(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not allowed to be changed.
            return;
        }
        // Validity is checked first, so a closed or wrong-thread realm reports that problem
        // instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'companion' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$beans_text_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beans_text_color_hexIndex);
    }

    /**
     * Same pattern as the four other non-key setters. During construction the value goes to the
     * table directly, with true as the trailing flag, and only when the context accepted default
     * values; every set(...) call in this class passes false, so such writes from here are
     * dropped.
     */
    public void realmSet$beans_text_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as an explicit null, which the nullable column accepts.
            if (value == null) {
                row.getTable().setNull(columnInfo.beans_text_color_hexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.beans_text_color_hexIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the write goes through the Row, and Realm rejects row writes made
        // outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beans_text_color_hexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.beans_text_color_hexIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$section_bar_text_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.section_bar_text_color_hexIndex);
    }

    /**
     * Identical branching to realmSet$beans_text_color_hex, applied to the
     * section_bar_text_color_hex column.
     */
    public void realmSet$section_bar_text_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.section_bar_text_color_hexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.section_bar_text_color_hexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.section_bar_text_color_hexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.section_bar_text_color_hexIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$beans_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beans_color_hexIndex);
    }

    /**
     * Same construction and null rules as the other non-key setters; only the column index
     * differs.
     */
    public void realmSet$beans_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beans_color_hexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.beans_color_hexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beans_color_hexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.beans_color_hexIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$attribute_items_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attribute_items_color_hexIndex);
    }

    /**
     * Construction-time writes are dropped unless the context accepted defaults; later writes go
     * through the row.
     */
    public void realmSet$attribute_items_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attribute_items_color_hexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attribute_items_color_hexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attribute_items_color_hexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attribute_items_color_hexIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$section_bar_bg_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.section_bar_bg_color_hexIndex);
    }

    /**
     * Last of the five non-key setters; a change to the shared pattern has to be repeated in each.
     */
    public void realmSet$section_bar_bg_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.section_bar_bg_color_hexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.section_bar_bg_color_hexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.section_bar_bg_color_hexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.section_bar_bg_color_hexIndex, value);
    }

    /**
     * Builder arguments are the class name, six persisted properties and zero computed ones; the
     * count must match the addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DreamColors", 6, 0);
        // companion is the primary key and indexed, but not required, so null is a legal key and
        // every lookup elsewhere searches for it with findFirstNull.
        builder.addPersistedProperty("companion", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // The five colour columns are plain nullable strings without an index.
        builder.addPersistedProperty("beans_text_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("section_bar_text_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("beans_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("attribute_items_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("section_bar_bg_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; the result depends on that schema, unlike
     * the expected schema above.
     */
    public static DreamColorsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DreamColorsColumnInfo(schemaInfo);
    }

    /**
     * Same string as the internal class name used for schema lookups.
     */
    public static String getSimpleClassName() {
        return "DreamColors";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name passed to getObjectSchemaInfo and to the schema builder.
         */
        public static final String INTERNAL_CLASS_NAME = "DreamColors";
    }

    @SuppressWarnings("cast")
    public static com.melrorel.entities.realm.colors.DreamColors createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Empty, so createObjectInternal leaves no field out of the new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.melrorel.entities.realm.colors.DreamColors obj = null;
        // With update false this block is skipped and a new row is always created below.
        if (update) {
            Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
            DreamColorsColumnInfo columnInfo = (DreamColorsColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class);
            long pkColumnIndex = columnInfo.companionIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so JSON without companion in
            // update mode looks for a row with a null key; if none exists, control reaches the
            // missing-key exception below.
            if (json.isNull("companion")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("companion"));
            }
            // A match binds a proxy to that row; no match leaves obj null and falls through to
            // creation.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the constructor, since injection reads it;
                    // false and an empty list match every other set(...) call here.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy();
                } finally {
                    // Cleared in finally so that, even if construction throws, a later
                    // construction on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its key up front; a key given as JSON null creates a row with a null
            // key.
            if (json.has("companion")) {
                if (json.isNull("companion")) {
                    obj = (io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy) realm.createObjectInternal(com.melrorel.entities.realm.colors.DreamColors.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy) realm.createObjectInternal(com.melrorel.entities.realm.colors.DreamColors.class, json.getString("companion"), true, excludeFields);
                }
            } else {
                // Reached with update false or when no row matched, whenever the key is absent.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'companion'.");
            }
        }
        // Fields absent from the JSON are left untouched, so an updated row keeps their old
        // values, while an explicit JSON null clears them. Example:
        // {"companion":"a","beans_color_hex":null} against an existing row "a" with update true
        // sets beans_color_hex to null and keeps the other four colours.
        if (json.has("beans_text_color_hex")) {
            if (json.isNull("beans_text_color_hex")) {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_text_color_hex(null);
            } else {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_text_color_hex((String) json.getString("beans_text_color_hex"));
            }
        }
        // Same absent-versus-null rule as the field above.
        if (json.has("section_bar_text_color_hex")) {
            if (json.isNull("section_bar_text_color_hex")) {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_text_color_hex(null);
            } else {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_text_color_hex((String) json.getString("section_bar_text_color_hex"));
            }
        }
        // Present and non-null values go through the proxy setter, which requires the open write
        // transaction.
        if (json.has("beans_color_hex")) {
            if (json.isNull("beans_color_hex")) {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_color_hex(null);
            } else {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_color_hex((String) json.getString("beans_color_hex"));
            }
        }
        // Same per-field rule; the order of these blocks has no effect on the result since each
        // writes its own column.
        if (json.has("attribute_items_color_hex")) {
            if (json.isNull("attribute_items_color_hex")) {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$attribute_items_color_hex(null);
            } else {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$attribute_items_color_hex((String) json.getString("attribute_items_color_hex"));
            }
        }
        // Last optional field; the returned object is the managed proxy, not a copy.
        if (json.has("section_bar_bg_color_hex")) {
            if (json.isNull("section_bar_bg_color_hex")) {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_bg_color_hex(null);
            } else {
                ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_bg_color_hex((String) json.getString("section_bar_bg_color_hex"));
            }
        }
        // Returns the managed object, whether the row was reused or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.melrorel.entities.realm.colors.DreamColors createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Unmanaged, so nothing touches the realm until copyToRealm below.
        final com.melrorel.entities.realm.colors.DreamColors obj = new com.melrorel.entities.realm.colors.DreamColors();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively; any other name is skipped below.
            if (name.equals("companion")) {
                // peek tells a JSON null from a string without consuming it.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$companion((String) reader.nextString());
                } else {
                    // The null token must be consumed, or the next nextName would meet an unread
                    // value and fail.
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$companion(null);
                }
                // Set for a null value too, so {"companion":null} passes the check below and is
                // copied with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("beans_text_color_hex")) {
                // A non-null token that is a number is still read by nextString, which returns its
                // text.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_text_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_text_color_hex(null);
                }
            } else if (name.equals("section_bar_text_color_hex")) {
                // Same null handling as the fields above.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_text_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_text_color_hex(null);
                }
            } else if (name.equals("beans_color_hex")) {
                // A repeated name overwrites the earlier value, since the object is only copied at
                // the end.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$beans_color_hex(null);
                }
            } else if (name.equals("attribute_items_color_hex")) {
                // Same peek-then-read pattern for this field.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$attribute_items_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$attribute_items_color_hex(null);
                }
            } else if (name.equals("section_bar_bg_color_hex")) {
                // Last known field; anything else falls through to skipValue.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_bg_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) obj).realmSet$section_bar_bg_color_hex(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object.
        reader.endObject();
        // Checked after endObject, so a missing key throws only once the whole object has been
        // read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'companion'.");
        }
        // Only here does the data enter the realm; the caller receives the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context is set just before construction because
     * injection reads it.
     */
    private static com_melrorel_entities_realm_colors_DreamColorsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class), false, Collections.<String> emptyList());
        io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy obj = new io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy();
        // Cleared right after construction so a later construction on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DreamColors for the given object: the object itself when it already lives
     * in this realm, a cached result from earlier in the same operation, an updated existing row,
     * or a new row.
     */
    public static com.melrorel.entities.realm.colors.DreamColors copyOrUpdate(Realm realm, DreamColorsColumnInfo columnInfo, com.melrorel.entities.realm.colors.DreamColors object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned
                // unchanged and nothing is written; an object managed by a different realm file
                // falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation; a hit
        // returns the earlier result, so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.melrorel.entities.realm.colors.DreamColors) cachedRealmObject;
        } else {
            com.melrorel.entities.realm.colors.DreamColors realmObject = null;
            boolean canUpdate = update;
            // Example: update true and key "a" stored, so a proxy for that row is cached and
            // update overwrites its columns; update true but no row "a", so canUpdate turns false
            // and copy creates a new row.
            if (canUpdate) {
                Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
                long pkColumnIndex = columnInfo.companionIndex;
                String value = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$companion();
                long rowIndex = Table.NO_MATCH;
                // A null key is a legal value here and is searched for like any other.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy();
                        // Cached before update runs, so a later visit to the same source object
                        // returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally even if construction throws.
                        objectContext.clear();
                    }
                }
            }
            // update writes into the found row; copy creates a row and re-checks the cache itself.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign object and returns a proxy bound to it; it
     * does not look for an existing row with the same key.
     */
    public static com.melrorel.entities.realm.colors.DreamColors copy(Realm realm, DreamColorsColumnInfo columnInfo, com.melrorel.entities.realm.colors.DreamColors newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without passing through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.melrorel.entities.realm.colors.DreamColors) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) newObject;
            // All six values, the key included, are staged in the builder, so the key goes in when
            // the row is created, where realmSet$companion would reject it later.
            Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.companionIndex, realmObjectSource.realmGet$companion());
            // Values are read through the source's getters; for a managed source from another
            // realm each read hits that realm.
            builder.addString(columnInfo.beans_text_color_hexIndex, realmObjectSource.realmGet$beans_text_color_hex());
            builder.addString(columnInfo.section_bar_text_color_hexIndex, realmObjectSource.realmGet$section_bar_text_color_hex());
            builder.addString(columnInfo.beans_color_hexIndex, realmObjectSource.realmGet$beans_color_hex());
            builder.addString(columnInfo.attribute_items_color_hexIndex, realmObjectSource.realmGet$attribute_items_color_hex());
            builder.addString(columnInfo.section_bar_bg_color_hexIndex, realmObjectSource.realmGet$section_bar_bg_color_hex());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            io.realm.com_melrorel_entities_realm_colors_DreamColorsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Keyed by the source object, so a repeat copy in the same operation returns this
            // proxy instead of creating a second row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight to the native table and returns its row index without building a
     * proxy; an existing row with the same key is an error, never overwritten.
     */
    public static long insert(Realm realm, com.melrorel.entities.realm.colors.DreamColors object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        DreamColorsColumnInfo columnInfo = (DreamColorsColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class);
        long pkColumnIndex = columnInfo.companionIndex;
        String primaryKeyValue = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$companion();
        long rowIndex = Table.NO_MATCH;
        // Search by key, using findFirstNull for a null key, to detect a duplicate before creating
        // anything.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates the row with its key; a match throws through
        // throwDuplicatePrimaryKeyException, so the code after this only runs for a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, so the caller can map this object to its row.
        cache.put(object, rowIndex);
        String realmGet$beans_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_text_color_hex();
        // Null values are skipped, leaving the new row's column as it was when the row was
        // created.
        if (realmGet$beans_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
        }
        String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
        if (realmGet$section_bar_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
        }
        String realmGet$beans_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_color_hex();
        if (realmGet$beans_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
        }
        String realmGet$attribute_items_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$attribute_items_color_hex();
        if (realmGet$attribute_items_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
        }
        String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
        if (realmGet$section_bar_bg_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are fetched once for the whole
     * iterator; each object follows the single-object rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
        long tableNativePtr = table.getNativePtr();
        DreamColorsColumnInfo columnInfo = (DreamColorsColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class);
        long pkColumnIndex = columnInfo.companionIndex;
        com.melrorel.entities.realm.colors.DreamColors object = null;
        while (objects.hasNext()) {
            object = (com.melrorel.entities.realm.colors.DreamColors) objects.next();
            // Objects already in the cache, including ones seen earlier in this iterator, are
            // skipped, so a repeated object yields one row and no duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded with its own row index and
                    // not written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$companion();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Throws in the middle of the loop; rows for earlier objects of the iterator
                    // have already been created by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the column writes, as in the single-object form.
                cache.put(object, rowIndex);
                String realmGet$beans_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_text_color_hex();
                // Null values are skipped because the row was just created.
                if (realmGet$beans_text_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
                }
                String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
                if (realmGet$section_bar_text_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
                }
                String realmGet$beans_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_color_hex();
                if (realmGet$beans_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
                }
                String realmGet$attribute_items_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$attribute_items_color_hex();
                if (realmGet$attribute_items_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
                }
                String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
                if (realmGet$section_bar_bg_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising an error.
     */
    public static long insertOrUpdate(Realm realm, com.melrorel.entities.realm.colors.DreamColors object, Map<RealmModel,Long> cache) {
        // A managed object of this realm is returned by row index with no writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
        long tableNativePtr = table.getNativePtr();
        DreamColorsColumnInfo columnInfo = (DreamColorsColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class);
        long pkColumnIndex = columnInfo.companionIndex;
        String primaryKeyValue = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$companion();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match keeps rowIndex pointing at the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$beans_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_text_color_hex();
        // Null is written explicitly so an update clears a stored value. Example: stored
        // beans_text_color_hex "x" and object value null give a null column after the call; insert
        // can skip nulls only because its rows are always new.
        if (realmGet$beans_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, false);
        }
        String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
        // Same write-or-clear rule for each remaining column.
        if (realmGet$section_bar_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, false);
        }
        String realmGet$beans_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_color_hex();
        if (realmGet$beans_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, false);
        }
        String realmGet$attribute_items_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$attribute_items_color_hex();
        // Every column is rewritten, so the row ends up matching the object exactly.
        if (realmGet$attribute_items_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, false);
        }
        String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
        if (realmGet$section_bar_bg_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; duplicates in the iterator are skipped by the cache check, and
     * each stored key is either reused or created.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
        long tableNativePtr = table.getNativePtr();
        DreamColorsColumnInfo columnInfo = (DreamColorsColumnInfo) realm.getSchema().getColumnInfo(com.melrorel.entities.realm.colors.DreamColors.class);
        long pkColumnIndex = columnInfo.companionIndex;
        com.melrorel.entities.realm.colors.DreamColors object = null;
        while (objects.hasNext()) {
            object = (com.melrorel.entities.realm.colors.DreamColors) objects.next();
            // An object seen earlier in this iterator is skipped, so its first occurrence decides
            // the row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm are recorded with their row index and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$companion();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Unlike the batch insert, a matching key is not an error; the loop simply writes
                // into that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$beans_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_text_color_hex();
                // Each of the five colour columns is written or cleared, so stale values from the
                // existing row do not survive.
                if (realmGet$beans_text_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, false);
                }
                String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
                if (realmGet$section_bar_text_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, false);
                }
                String realmGet$beans_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$beans_color_hex();
                if (realmGet$beans_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, false);
                }
                String realmGet$attribute_items_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$attribute_items_color_hex();
                if (realmGet$attribute_items_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, false);
                }
                String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
                if (realmGet$section_bar_bg_color_hex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DreamColors holding the current values of a managed one; the cache keeps
     * one copy per source object across a graph walk.
     */
    public static com.melrorel.entities.realm.colors.DreamColors createDetachedCopy(com.melrorel.entities.realm.colors.DreamColors realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies the object at currentDepth 0 and returns null at depth 1; a
        // null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.melrorel.entities.realm.colors.DreamColors unmanagedObject;
        // First visit: a fresh object is cached before its fields are filled, recording the depth
        // at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new com.melrorel.entities.realm.colors.DreamColors();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 2, visited again at depth 3, so the cached copy is
                // returned as it is.
                return (com.melrorel.entities.realm.colors.DreamColors)cachedObject.object;
            }
            unmanagedObject = (com.melrorel.entities.realm.colors.DreamColors) cachedObject.object;
            // Example: cached at minDepth 2, now reached at depth 1, so the same object is
            // refilled and minDepth becomes 1.
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface realmSource = (com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) realmObject;
        // All six fields, the key included, are copied onto the unmanaged object.
        unmanagedCopy.realmSet$companion(realmSource.realmGet$companion());
        unmanagedCopy.realmSet$beans_text_color_hex(realmSource.realmGet$beans_text_color_hex());
        unmanagedCopy.realmSet$section_bar_text_color_hex(realmSource.realmGet$section_bar_text_color_hex());
        unmanagedCopy.realmSet$beans_color_hex(realmSource.realmGet$beans_color_hex());
        unmanagedCopy.realmSet$attribute_items_color_hex(realmSource.realmGet$attribute_items_color_hex());
        unmanagedCopy.realmSet$section_bar_bg_color_hex(realmSource.realmGet$section_bar_bg_color_hex());

        // The same instance is returned on every visit, so references across a graph stay shared.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all six values from newObject and
     * returns realmObject, the managed target, not the source.
     */
    static com.melrorel.entities.realm.colors.DreamColors update(Realm realm, DreamColorsColumnInfo columnInfo, com.melrorel.entities.realm.colors.DreamColors realmObject, com.melrorel.entities.realm.colors.DreamColors newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface realmObjectTarget = (com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) realmObject;
        com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_colors_DreamColorsRealmProxyInterface) newObject;
        Table table = realm.getTable(com.melrorel.entities.realm.colors.DreamColors.class);
        // The builder stages values for the table and applies them only at updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is staged as well; it equals the stored key, because copyOrUpdate found this row
        // by that value.
        builder.addString(columnInfo.companionIndex, realmObjectSource.realmGet$companion());
        builder.addString(columnInfo.beans_text_color_hexIndex, realmObjectSource.realmGet$beans_text_color_hex());
        builder.addString(columnInfo.section_bar_text_color_hexIndex, realmObjectSource.realmGet$section_bar_text_color_hex());
        builder.addString(columnInfo.beans_color_hexIndex, realmObjectSource.realmGet$beans_color_hex());
        builder.addString(columnInfo.attribute_items_color_hexIndex, realmObjectSource.realmGet$attribute_items_color_hex());
        builder.addString(columnInfo.section_bar_bg_color_hexIndex, realmObjectSource.realmGet$section_bar_bg_color_hex());
        // Applies every staged value, including nulls read from newObject.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because each getter calls checkIfValid and would throw for a deleted
        // object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: DreamColors = proxy[{companion:a},{beans_text_color_hex:null},...], with
        // the six fields in schema order and null spelled out.
        StringBuilder stringBuilder = new StringBuilder("DreamColors = proxy[");
        stringBuilder.append("{companion:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$companion() != null ? realmGet$companion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beans_text_color_hex:");
        stringBuilder.append(realmGet$beans_text_color_hex() != null ? realmGet$beans_text_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_bar_text_color_hex:");
        stringBuilder.append(realmGet$section_bar_text_color_hex() != null ? realmGet$section_bar_text_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beans_color_hex:");
        stringBuilder.append(realmGet$beans_color_hex() != null ? realmGet$beans_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attribute_items_color_hex:");
        stringBuilder.append(realmGet$attribute_items_color_hex() != null ? realmGet$attribute_items_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_bar_bg_color_hex:");
        stringBuilder.append(realmGet$section_bar_bg_color_hex() != null ? realmGet$section_bar_bg_color_hex() : "null");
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
        // The hash depends on realm path, table name and row index, not on field values, so it
        // stays the same when a column changes and agrees with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: rowIndex 4294967299 (2^32 + 3) gives
        // rowIndex >>> 32 = 1, XOR gives 2^32 + 2, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an unmanaged DreamColors never equals a proxy even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_colors_DreamColorsRealmProxy aDreamColors = (com_melrorel_entities_realm_colors_DreamColorsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDreamColors.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDreamColors.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way, in case two proxies share a realm but not a
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table and same row index means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aDreamColors.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
