/*
 * Maps a PromoContentEntity onto one Realm table row. Its five string columns and two link lists
 * are exposed as accessors that read and write that row through a per-instance ProxyState. Static
 * helpers bring data in: JSON objects or streams become managed rows, unmanaged objects are copied
 * or merged by their "code" primary key, and bulk insert paths write through native table
 * pointers. In all of these, a shared identity cache maps each source object to its row, so
 * repeated or circular references resolve to a single row. createDetachedCopy goes the other way
 * and builds unmanaged copies down to a depth limit. Column indexes come from the nested
 * ColumnInfo, resolved against the opened schema, and each proxy must take its realm, row and
 * column info from the thread's object context before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PromoContentEntity;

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
 * Each instance stands for one existing row, so getters and setters go to that row instead of to
 * inherited fields. Identity in equals and hashCode is the realm path, table name and row index,
 * never the field values.
 */
public class com_melrorel_entities_PromoContentEntityRealmProxy extends PromoContentEntity
    implements RealmObjectProxy, com_melrorel_entities_PromoContentEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field as found in the opened schema, so accessors
     * never look a column up by name. The indexes are read from OsObjectSchemaInfo at runtime
     * rather than written as constants.
     */
    static final class PromoContentEntityColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; the lookups in copyOrUpdate, insert and insertOrUpdate
         * search this column.
         */
        long codeIndex;
        long banner_headlineIndex;
        long banner_subtitleIndex;
        long banner_iconIndex;
        long baner_imageIndex;
        /**
         * Index of the link list column that the featured_trails accessors, copy, update and the
         * insert paths read and write.
         */
        long featured_trailsIndex;
        long featured_dreamsIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it to OsObjectBuilder.
         */
        long maxColumnIndexValue;

        PromoContentEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the number of columns registered in this constructor and in
            // createExpectedObjectSchemaInfo, so these three places must agree.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PromoContentEntity");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.banner_headlineIndex = addColumnDetails("banner_headline", "banner_headline", objectSchemaInfo);
            this.banner_subtitleIndex = addColumnDetails("banner_subtitle", "banner_subtitle", objectSchemaInfo);
            this.banner_iconIndex = addColumnDetails("banner_icon", "banner_icon", objectSchemaInfo);
            this.baner_imageIndex = addColumnDetails("baner_image", "baner_image", objectSchemaInfo);
            this.featured_trailsIndex = addColumnDetails("featured_trails", "featured_trails", objectSchemaInfo);
            this.featured_dreamsIndex = addColumnDetails("featured_dreams", "featured_dreams", objectSchemaInfo);
            // Read after the seven columns are registered and stored with them, so copies made
            // through copy(ColumnInfo, ColumnInfo) carry it along.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base class takes the mutability flag, then copy fills every index field from src so
         * the new instance holds the same indexes.
         */
        PromoContentEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the given mutability; the index values are copied from
         * this one by the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PromoContentEntityColumnInfo(this, mutable);
        }

        /**
         * Must assign every index field, maxColumnIndexValue included. A field left out here would
         * keep its default of zero in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PromoContentEntityColumnInfo src = (PromoContentEntityColumnInfo) rawSrc;
            final PromoContentEntityColumnInfo dst = (PromoContentEntityColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.banner_headlineIndex = src.banner_headlineIndex;
            dst.banner_subtitleIndex = src.banner_subtitleIndex;
            dst.banner_iconIndex = src.banner_iconIndex;
            dst.baner_imageIndex = src.baner_imageIndex;
            dst.featured_trailsIndex = src.featured_trailsIndex;
            dst.featured_dreamsIndex = src.featured_dreamsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned to every caller of
     * getExpectedObjectSchemaInfo. It describes the table layout this proxy works with.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context; every accessor indexes
     * the row through it.
     */
    private PromoContentEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the realm, the row, the default-value
     * flag and the excluded field names that the setters consult while the object is under
     * construction.
     */
    private ProxyState<PromoContentEntity> proxyState;
    /**
     * Filled on the first realmGet$featured_trails call and returned on every later call, so all
     * callers share one RealmList over the row's native list.
     */
    private RealmList<NewTrailRealmModel> featured_trailsRealmList;
    /**
     * Same lazy cache as featured_trailsRealmList, for the featured_dreams list.
     */
    private RealmList<DreamEntity> featured_dreamsRealmList;

    /**
     * The body dereferences proxyState, so it expects realm$injectObjectContext to have set it
     * already from a filled thread object context. Each place in this class that calls new sets
     * that context first and clears it afterwards. Marking construction finished moves the setters
     * out of their default-value branch and into normal checked writes.
     */
    com_melrorel_entities_PromoContentEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its body at most once per instance: a non-null proxyState means the context has already
     * been taken. Everything is copied from BaseRealm.objectContext for the current thread, so
     * that context must be set before this point, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PromoContentEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PromoContentEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is valid before touching the row, so a read on a closed realm fails
     * before any native access.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * code is the primary key and is fixed once the row exists, so this setter never writes to the
     * row. After construction it checks the realm first and then throws RealmException, even when
     * value equals the stored key.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key (@PrimaryKey): no modification is allowed
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * Reads banner_headline from the bound row; a null cell comes back as null.
     */
    @Override
    public String realmGet$banner_headline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.banner_headlineIndex);
    }

    /**
     * The write mode depends on the construction state. While the proxy is under construction, the
     * value is written only if the context accepts defaults, and the write goes through the row's
     * table with the trailing flag set. Once construction has finished, the realm is checked and
     * the row is written directly. A null value stores a null cell, which the schema allows
     * because the column is not required.
     */
    @Override
    public void realmSet$banner_headline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null case needs its own call because setString takes the value, not a marker for
            // absence.
            if (value == null) {
                row.getTable().setNull(columnInfo.banner_headlineIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.banner_headlineIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.banner_headlineIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.banner_headlineIndex, value);
        }
    }

    /**
     * Reads banner_subtitle from the bound row after the validity check.
     */
    @Override
    public String realmGet$banner_subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.banner_subtitleIndex);
    }

    /**
     * Same two-mode write as realmSet$banner_headline, targeting banner_subtitleIndex. With
     * acceptDefaultValue false, as in every proxy this class builds through the object context, a
     * call during construction has no effect.
     */
    @Override
    public void realmSet$banner_subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.banner_subtitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.banner_subtitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.banner_subtitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.banner_subtitleIndex, value);
        }
    }

    /**
     * Reads banner_icon from the bound row after the validity check.
     */
    @Override
    public String realmGet$banner_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.banner_iconIndex);
    }

    /**
     * Same two-mode write as realmSet$banner_headline, targeting banner_iconIndex. null clears the
     * cell in both modes.
     */
    @Override
    public void realmSet$banner_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.banner_iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.banner_iconIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.banner_iconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.banner_iconIndex, value);
        }
    }

    /**
     * Reads baner_image from the bound row after the validity check.
     */
    @Override
    public String realmGet$baner_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.baner_imageIndex);
    }

    /**
     * Same two-mode write as realmSet$banner_headline, targeting baner_imageIndex.
     */
    @Override
    public void realmSet$baner_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.baner_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.baner_imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.baner_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.baner_imageIndex, value);
        }
    }

    /**
     * The first call wraps the row's native list for featured_trails in a RealmList and caches it.
     * Later calls skip getModelList and return that same object, so changes made through any
     * reference show up through the others.
     */
    @Override
    public RealmList<NewTrailRealmModel> realmGet$featured_trails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (featured_trailsRealmList != null) {
            return featured_trailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featured_trailsIndex);
            featured_trailsRealmList = new RealmList<NewTrailRealmModel>(NewTrailRealmModel.class, osList, proxyState.getRealm$realm());
            return featured_trailsRealmList;
        }
    }

    /**
     * Replaces the contents of the row's featured_trails list with value. During construction it
     * returns early unless defaults are accepted and the field is not in the exclude list. An
     * unmanaged value is then rebuilt so that each unmanaged element is first copied into the
     * realm with copyToRealm. Null and already managed elements are passed through unchanged.
     */
    @Override
    public void realmSet$featured_trails(RealmList<NewTrailRealmModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("featured_trails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NewTrailRealmModel> original = value;
                value = new RealmList<NewTrailRealmModel>();
                for (NewTrailRealmModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featured_trailsIndex);
        // Example: a value of 3 items over a stored list of 3 takes this branch and overwrites
        // slots 0, 1 and 2 with setRow. A value of 2 over a stored 3 goes to the else branch,
        // which empties the list and appends 2 rows. A null value always takes the else branch and
        // leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                NewTrailRealmModel linkedObject = value.get(i);
                // Each element is checked before its row index is read; the cast on the next line
                // assumes a managed proxy of this realm.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying first means the stored list ends up with exactly the elements of value, in
            // its order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                NewTrailRealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the featured_dreams native list, in the same way as
     * realmGet$featured_trails.
     */
    @Override
    public RealmList<DreamEntity> realmGet$featured_dreams() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (featured_dreamsRealmList != null) {
            return featured_dreamsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featured_dreamsIndex);
            featured_dreamsRealmList = new RealmList<DreamEntity>(DreamEntity.class, osList, proxyState.getRealm$realm());
            return featured_dreamsRealmList;
        }
    }

    /**
     * Same replace logic as realmSet$featured_trails, for DreamEntity links. During construction,
     * unmanaged elements are copied in with copyToRealm, and the exclude list entry
     * "featured_dreams" suppresses the write.
     */
    @Override
    public void realmSet$featured_dreams(RealmList<DreamEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("featured_dreams")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DreamEntity> original = value;
                value = new RealmList<DreamEntity>();
                for (DreamEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featured_dreamsIndex);
        // Equal lengths rewrite each slot in place; otherwise the list is emptied and rebuilt. For
        // example, 0 items over a stored 0 loops zero times and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                DreamEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                DreamEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout this code expects: seven persisted properties and no computed
     * ones. code is a string primary key and is indexed, the four banner strings are nullable and
     * unindexed, and the two lists link to the NewTrailRealmModel and DreamEntity tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PromoContentEntity", 7, 0);
        builder.addPersistedProperty("code", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("banner_headline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("banner_subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("banner_icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("baner_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("featured_trails", RealmFieldType.LIST, "NewTrailRealmModel");
        builder.addPersistedLinkProperty("featured_dreams", RealmFieldType.LIST, "DreamEntity");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against schemaInfo; the result is what the accessors and the static
     * helpers index rows with.
     */
    @SuppressWarnings("cast")
    public static PromoContentEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PromoContentEntityColumnInfo(schemaInfo);
    }

    /**
     * Table name used for this model, the same string as INTERNAL_CLASS_NAME and the name given to
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "PromoContentEntity";
    }

    /**
     * Holds the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PromoContentEntity";
    }

    /**
     * Creates a PromoContentEntity from json, or overwrites an existing one when update is true.
     * With update, the row is looked up by "code" first. Both a JSON null and an absent "code"
     * search for the row whose key is null, because JSONObject.isNull is true in either case. A
     * found row is used without applying defaults; otherwise a new row is created, and that
     * requires a "code" key. Only keys present in json are written, so on an update the absent
     * fields keep their stored values.
     */
    @SuppressWarnings("cast")
    public static PromoContentEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names the list fields that json will set itself, so the list setters return early for
        // them while the new object is under construction. There are at most two entries.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_melrorel_entities_PromoContentEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PromoContentEntity.class);
            PromoContentEntityColumnInfo columnInfo = (PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("code")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor call. The finally block
                    // clears it even when construction throws, so no row stays bound on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PromoContentEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_PromoContentEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("featured_trails")) {
                excludeFields.add("featured_trails");
            }
            if (json.has("featured_dreams")) {
                excludeFields.add("featured_dreams");
            }
            // Example: {"banner_headline":"x"} with nothing found by key has no "code" and throws
            // IllegalArgumentException below, while {"code":null} creates a row with a null key.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.com_melrorel_entities_PromoContentEntityRealmProxy) realm.createObjectInternal(PromoContentEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_PromoContentEntityRealmProxy) realm.createObjectInternal(PromoContentEntity.class, json.getString("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }

        // From here on, obj is a fully constructed proxy, so each setter writes to the row after a
        // validity check.
        final com_melrorel_entities_PromoContentEntityRealmProxyInterface objProxy = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) obj;
        if (json.has("banner_headline")) {
            if (json.isNull("banner_headline")) {
                objProxy.realmSet$banner_headline(null);
            } else {
                objProxy.realmSet$banner_headline((String) json.getString("banner_headline"));
            }
        }
        if (json.has("banner_subtitle")) {
            if (json.isNull("banner_subtitle")) {
                objProxy.realmSet$banner_subtitle(null);
            } else {
                objProxy.realmSet$banner_subtitle((String) json.getString("banner_subtitle"));
            }
        }
        if (json.has("banner_icon")) {
            if (json.isNull("banner_icon")) {
                objProxy.realmSet$banner_icon(null);
            } else {
                objProxy.realmSet$banner_icon((String) json.getString("banner_icon"));
            }
        }
        if (json.has("baner_image")) {
            if (json.isNull("baner_image")) {
                objProxy.realmSet$baner_image(null);
            } else {
                objProxy.realmSet$baner_image((String) json.getString("baner_image"));
            }
        }
        // A JSON null empties the stored list through the managed setter. An array replaces the
        // list: the list is cleared, then each element is created or updated through the
        // NewTrailRealmModel proxy with the same update flag and appended in array order.
        if (json.has("featured_trails")) {
            if (json.isNull("featured_trails")) {
                objProxy.realmSet$featured_trails(null);
            } else {
                objProxy.realmGet$featured_trails().clear();
                JSONArray array = json.getJSONArray("featured_trails");
                for (int i = 0; i < array.length(); i++) {
                    NewTrailRealmModel item = com_melrorel_entities_NewTrailRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$featured_trails().add(item);
                }
            }
        }
        // Same handling for featured_dreams, delegating each array element to the DreamEntity
        // proxy's JSON method.
        if (json.has("featured_dreams")) {
            if (json.isNull("featured_dreams")) {
                objProxy.realmSet$featured_dreams(null);
            } else {
                objProxy.realmGet$featured_dreams().clear();
                JSONArray array = json.getJSONArray("featured_dreams");
                for (int i = 0; i < array.length(); i++) {
                    DreamEntity item = com_melrorel_entities_DreamEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$featured_dreams().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged PromoContentEntity, then copies it
     * into the realm with copyToRealm. Unknown keys are skipped whole. The primary key check runs
     * only after the whole object has been read, so a missing "code" throws
     * IllegalArgumentException with the reader already past the object. This method does no lookup
     * of an existing row by key.
     */
    @SuppressWarnings("cast")
    public static PromoContentEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final PromoContentEntity obj = new PromoContentEntity();
        final com_melrorel_entities_PromoContentEntityRealmProxyInterface objProxy = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A JSON null has to be consumed with skipValue before null is stored, or the next
                // nextName call would find the null token still pending.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
                // Set even when the value is null, so {"code":null} passes the check after the
                // loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("banner_headline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banner_headline(null);
                } else {
                    objProxy.realmSet$banner_headline((String) reader.nextString());
                }
            } else if (name.equals("banner_subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banner_subtitle(null);
                } else {
                    objProxy.realmSet$banner_subtitle((String) reader.nextString());
                }
            } else if (name.equals("banner_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banner_icon(null);
                } else {
                    objProxy.realmSet$banner_icon((String) reader.nextString());
                }
            } else if (name.equals("baner_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$baner_image(null);
                } else {
                    objProxy.realmSet$baner_image((String) reader.nextString());
                }
            } else if (name.equals("featured_trails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$featured_trails(null);
                } else {
                    // The list is set before the array is read; each element parsed from the
                    // stream is then appended through the getter in array order.
                    objProxy.realmSet$featured_trails(new RealmList<NewTrailRealmModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NewTrailRealmModel item = com_melrorel_entities_NewTrailRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$featured_trails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("featured_dreams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$featured_dreams(null);
                } else {
                    // Same pattern for featured_dreams: set an empty list, then append each
                    // element read by the DreamEntity proxy.
                    objProxy.realmSet$featured_dreams(new RealmList<DreamEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DreamEntity item = com_melrorel_entities_DreamEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$featured_dreams().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Consumes the value of an unrecognised key, including nested objects or arrays,
                // so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // Values set on the unmanaged object reach the database only here, in one copy after
        // parsing ends.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to row through the thread's object context. The false flag turns default
     * values off and the empty list excludes nothing. The context is cleared right after
     * construction.
     */
    private static com_melrorel_entities_PromoContentEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PromoContentEntity.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_PromoContentEntityRealmProxy obj = new io.realm.com_melrorel_entities_PromoContentEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PromoContentEntity for object. An object already managed by a realm at the
     * same path is returned as is, and one from a realm on another thread is rejected. A source
     * already in cache returns its earlier copy. When update is true and a row with the same code
     * exists, that row is overwritten through update; in every other case copy creates a new row.
     */
    public static PromoContentEntity copyOrUpdate(Realm realm, PromoContentEntityColumnInfo columnInfo, PromoContentEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PromoContentEntity) cachedRealmObject;
        }

        com_melrorel_entities_PromoContentEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PromoContentEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            String value = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$code();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this key, so even an update request falls back to creating a new row
            // through copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrorel_entities_PromoContentEntityRealmProxy();
                    // Cached before update runs, so nested references that lead back to object
                    // resolve to this proxy instead of starting another merge.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the proxy found by key, while copy receives the update flag only to pass
        // it on to nested list elements.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and links its lists. Each list element is copied
     * or merged through its own proxy's copyOrUpdate with the same update flag. cache maps source
     * objects to their managed copies for the whole operation.
     */
    public static PromoContentEntity copy(Realm realm, PromoContentEntityColumnInfo columnInfo, PromoContentEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PromoContentEntity) cachedRealmObject;
        }

        com_melrorel_entities_PromoContentEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PromoContentEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        // Null strings go into the builder as they are, so the new row stores null for them.
        builder.addString(columnInfo.banner_headlineIndex, realmObjectSource.realmGet$banner_headline());
        builder.addString(columnInfo.banner_subtitleIndex, realmObjectSource.realmGet$banner_subtitle());
        builder.addString(columnInfo.banner_iconIndex, realmObjectSource.realmGet$banner_icon());
        builder.addString(columnInfo.baner_imageIndex, realmObjectSource.realmGet$baner_image());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_melrorel_entities_PromoContentEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<NewTrailRealmModel> featured_trailsList = realmObjectSource.realmGet$featured_trails();
        if (featured_trailsList != null) {
            RealmList<NewTrailRealmModel> featured_trailsRealmList = realmObjectCopy.realmGet$featured_trails();
            // The new row's list is cleared before filling. Elements are appended in source order,
            // reusing any element already copied in this operation.
            featured_trailsRealmList.clear();
            for (int i = 0; i < featured_trailsList.size(); i++) {
                NewTrailRealmModel featured_trailsItem = featured_trailsList.get(i);
                NewTrailRealmModel cachefeatured_trails = (NewTrailRealmModel) cache.get(featured_trailsItem);
                if (cachefeatured_trails != null) {
                    featured_trailsRealmList.add(cachefeatured_trails);
                } else {
                    // Column info for the element type is read from the schema for each element
                    // that is not yet cached.
                    featured_trailsRealmList.add(com_melrorel_entities_NewTrailRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_NewTrailRealmModelRealmProxy.NewTrailRealmModelColumnInfo) realm.getSchema().getColumnInfo(NewTrailRealmModel.class), featured_trailsItem, update, cache, flags));
                }
            }
        }

        RealmList<DreamEntity> featured_dreamsList = realmObjectSource.realmGet$featured_dreams();
        if (featured_dreamsList != null) {
            RealmList<DreamEntity> featured_dreamsRealmList = realmObjectCopy.realmGet$featured_dreams();
            // Same clear-then-append fill for featured_dreams, with the DreamEntity proxy copying
            // elements not yet in cache.
            featured_dreamsRealmList.clear();
            for (int i = 0; i < featured_dreamsList.size(); i++) {
                DreamEntity featured_dreamsItem = featured_dreamsList.get(i);
                DreamEntity cachefeatured_dreams = (DreamEntity) cache.get(featured_dreamsItem);
                if (cachefeatured_dreams != null) {
                    featured_dreamsRealmList.add(cachefeatured_dreams);
                } else {
                    featured_dreamsRealmList.add(com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), featured_dreamsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row by primary key and returns that row index, without creating
     * proxies. A managed object of this realm simply yields its own row index. An existing row
     * with the same code is passed to Table.throwDuplicatePrimaryKeyException instead of being
     * reused.
     */
    public static long insert(Realm realm, PromoContentEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PromoContentEntity.class);
        long tableNativePtr = table.getNativePtr();
        PromoContentEntityColumnInfo columnInfo = (PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$code();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched for with findFirstNull, because the string search takes a value.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the lists are written, so an element that refers back to this
        // object finds its index instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings are skipped: the row was just created, so those cells stay as they were
        // created.
        String realmGet$banner_headline = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_headline();
        if (realmGet$banner_headline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, realmGet$banner_headline, false);
        }
        String realmGet$banner_subtitle = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_subtitle();
        if (realmGet$banner_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, realmGet$banner_subtitle, false);
        }
        String realmGet$banner_icon = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_icon();
        if (realmGet$banner_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, realmGet$banner_icon, false);
        }
        String realmGet$baner_image = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$baner_image();
        if (realmGet$baner_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, realmGet$baner_image, false);
        }

        RealmList<NewTrailRealmModel> realmGet$featured_trails = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_trails();
        if (realmGet$featured_trails != null) {
            // Items are appended to the new row's list. Each item is inserted first unless cache
            // already has its row, so an object that appears twice in the list is inserted once
            // and linked twice.
            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_trailsIndex);
            for (NewTrailRealmModel newTrailRealmModelItem : realmGet$featured_trails) {
                Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                if (cacheItemIndexfeatured_trails == null) {
                    cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insert(realm, newTrailRealmModelItem, cache);
                }
                osList0.addRow(cacheItemIndexfeatured_trails);
            }
        }

        RealmList<DreamEntity> realmGet$featured_dreams = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_dreams();
        if (realmGet$featured_dreams != null) {
            // Same append pass for featured_dreams, inserting each DreamEntity not yet in cache
            // through its own proxy.
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_dreamsIndex);
            for (DreamEntity dreamEntityItem : realmGet$featured_dreams) {
                Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                if (cacheItemIndexfeatured_dreams == null) {
                    cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, dreamEntityItem, cache);
                }
                osList1.addRow(cacheItemIndexfeatured_dreams);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the same row writing as the single-object insert over each element of objects, with the
     * table pointer and column info looked up once for the loop. Objects already in cache are
     * skipped, so duplicates in the iterator are written once. Managed objects of this realm only
     * record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PromoContentEntity.class);
        long tableNativePtr = table.getNativePtr();
        PromoContentEntityColumnInfo columnInfo = (PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        PromoContentEntity object = null;
        while (objects.hasNext()) {
            object = (PromoContentEntity) objects.next();
            // Also skips objects that an earlier element's lists already inserted, since those are
            // cached by their own proxy's insert.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$code();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single-object form, an existing key is not reused here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$banner_headline = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_headline();
            if (realmGet$banner_headline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, realmGet$banner_headline, false);
            }
            String realmGet$banner_subtitle = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_subtitle();
            if (realmGet$banner_subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, realmGet$banner_subtitle, false);
            }
            String realmGet$banner_icon = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_icon();
            if (realmGet$banner_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, realmGet$banner_icon, false);
            }
            String realmGet$baner_image = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$baner_image();
            if (realmGet$baner_image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, realmGet$baner_image, false);
            }

            RealmList<NewTrailRealmModel> realmGet$featured_trails = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_trails();
            if (realmGet$featured_trails != null) {
                OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_trailsIndex);
                for (NewTrailRealmModel newTrailRealmModelItem : realmGet$featured_trails) {
                    Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                    if (cacheItemIndexfeatured_trails == null) {
                        cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insert(realm, newTrailRealmModelItem, cache);
                    }
                    osList0.addRow(cacheItemIndexfeatured_trails);
                }
            }

            RealmList<DreamEntity> realmGet$featured_dreams = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_dreams();
            if (realmGet$featured_dreams != null) {
                OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_dreamsIndex);
                for (DreamEntity dreamEntityItem : realmGet$featured_dreams) {
                    Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                    if (cacheItemIndexfeatured_dreams == null) {
                        cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, dreamEntityItem, cache);
                    }
                    osList1.addRow(cacheItemIndexfeatured_dreams);
                }
            }

        }
    }

    /**
     * Works like insert, but an existing row with the same code is reused and overwritten instead
     * of being rejected. Every string column is written, nulls included, because a reused row may
     * hold old values. Lists follow the same equal-length rule as the managed setters, and
     * elements go through insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, PromoContentEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PromoContentEntity.class);
        long tableNativePtr = table.getNativePtr();
        PromoContentEntityColumnInfo columnInfo = (PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$code();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before any list element is processed, so a reference cycle back to this object
        // stops at its row index.
        cache.put(object, rowIndex);
        String realmGet$banner_headline = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_headline();
        if (realmGet$banner_headline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, realmGet$banner_headline, false);
        } else {
            // Writing null explicitly clears whatever a reused row held; skipping it, as insert
            // does, would keep the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, false);
        }
        String realmGet$banner_subtitle = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_subtitle();
        if (realmGet$banner_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, realmGet$banner_subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, false);
        }
        String realmGet$banner_icon = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_icon();
        if (realmGet$banner_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, realmGet$banner_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, false);
        }
        String realmGet$baner_image = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$baner_image();
        if (realmGet$baner_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, realmGet$baner_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, false);
        }

        // Example: the source has 2 trails and the row already holds 2, so slots 0 and 1 are
        // overwritten with setRow. A source of 3 over a stored 2 clears the list and appends 3. A
        // null source list clears the stored one.
        OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_trailsIndex);
        RealmList<NewTrailRealmModel> newTrailsList = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_trails();
        if (newTrailsList != null && newTrailsList.size() == osList0.size()) {
            int objectCount = newTrailsList.size();
            for (int i = 0; i < objectCount; i++) {
                NewTrailRealmModel newTrailRealmModelItem = newTrailsList.get(i);
                Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                if (cacheItemIndexfeatured_trails == null) {
                    cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, newTrailRealmModelItem, cache);
                }
                osList0.setRow(i, cacheItemIndexfeatured_trails);
            }
        } else {
            osList0.removeAll();
            if (newTrailsList != null) {
                for (NewTrailRealmModel newTrailRealmModelItem : newTrailsList) {
                    Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                    if (cacheItemIndexfeatured_trails == null) {
                        cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, newTrailRealmModelItem, cache);
                    }
                    osList0.addRow(cacheItemIndexfeatured_trails);
                }
            }
        }

        // Same slot-or-rebuild rule for featured_dreams, with elements written through the
        // DreamEntity proxy's insertOrUpdate.
        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_dreamsIndex);
        RealmList<DreamEntity> dreamEntityList = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_dreams();
        if (dreamEntityList != null && dreamEntityList.size() == osList1.size()) {
            int objectCount = dreamEntityList.size();
            for (int i = 0; i < objectCount; i++) {
                DreamEntity dreamEntityItem = dreamEntityList.get(i);
                Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                if (cacheItemIndexfeatured_dreams == null) {
                    cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityItem, cache);
                }
                osList1.setRow(i, cacheItemIndexfeatured_dreams);
            }
        } else {
            osList1.removeAll();
            if (dreamEntityList != null) {
                for (DreamEntity dreamEntityItem : dreamEntityList) {
                    Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                    if (cacheItemIndexfeatured_dreams == null) {
                        cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityItem, cache);
                    }
                    osList1.addRow(cacheItemIndexfeatured_dreams);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: one lookup of the table and column info, then per object the
     * same key lookup, full column rewrite and list reconcile. Cached objects and managed objects
     * of this realm are skipped as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PromoContentEntity.class);
        long tableNativePtr = table.getNativePtr();
        PromoContentEntityColumnInfo columnInfo = (PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        PromoContentEntity object = null;
        while (objects.hasNext()) {
            object = (PromoContentEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$code();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Every object handled here is cached, so a later element equal to an earlier one by
            // identity is skipped at the containsKey check.
            cache.put(object, rowIndex);
            String realmGet$banner_headline = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_headline();
            if (realmGet$banner_headline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, realmGet$banner_headline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.banner_headlineIndex, rowIndex, false);
            }
            String realmGet$banner_subtitle = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_subtitle();
            if (realmGet$banner_subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, realmGet$banner_subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.banner_subtitleIndex, rowIndex, false);
            }
            String realmGet$banner_icon = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$banner_icon();
            if (realmGet$banner_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, realmGet$banner_icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.banner_iconIndex, rowIndex, false);
            }
            String realmGet$baner_image = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$baner_image();
            if (realmGet$baner_image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, realmGet$baner_image, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baner_imageIndex, rowIndex, false);
            }

            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_trailsIndex);
            RealmList<NewTrailRealmModel> newTrailsList = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_trails();
            if (newTrailsList != null && newTrailsList.size() == osList0.size()) {
                int objectCount = newTrailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    NewTrailRealmModel newTrailRealmModelItem = newTrailsList.get(i);
                    Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                    if (cacheItemIndexfeatured_trails == null) {
                        cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, newTrailRealmModelItem, cache);
                    }
                    osList0.setRow(i, cacheItemIndexfeatured_trails);
                }
            } else {
                osList0.removeAll();
                if (newTrailsList != null) {
                    for (NewTrailRealmModel newTrailRealmModelItem : newTrailsList) {
                        Long cacheItemIndexfeatured_trails = cache.get(newTrailRealmModelItem);
                        if (cacheItemIndexfeatured_trails == null) {
                            cacheItemIndexfeatured_trails = com_melrorel_entities_NewTrailRealmModelRealmProxy.insertOrUpdate(realm, newTrailRealmModelItem, cache);
                        }
                        osList0.addRow(cacheItemIndexfeatured_trails);
                    }
                }
            }

            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featured_dreamsIndex);
            RealmList<DreamEntity> dreamEntityList = ((com_melrorel_entities_PromoContentEntityRealmProxyInterface) object).realmGet$featured_dreams();
            if (dreamEntityList != null && dreamEntityList.size() == osList1.size()) {
                int objectCount = dreamEntityList.size();
                for (int i = 0; i < objectCount; i++) {
                    DreamEntity dreamEntityItem = dreamEntityList.get(i);
                    Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                    if (cacheItemIndexfeatured_dreams == null) {
                        cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityItem, cache);
                    }
                    osList1.setRow(i, cacheItemIndexfeatured_dreams);
                }
            } else {
                osList1.removeAll();
                if (dreamEntityList != null) {
                    for (DreamEntity dreamEntityItem : dreamEntityList) {
                        Long cacheItemIndexfeatured_dreams = cache.get(dreamEntityItem);
                        if (cacheItemIndexfeatured_dreams == null) {
                            cacheItemIndexfeatured_dreams = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityItem, cache);
                        }
                        osList1.addRow(cacheItemIndexfeatured_dreams);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. It returns null
     * past the limit or for null input. cache keeps one unmanaged object per managed one, together
     * with the shallowest depth at which it was filled.
     */
    public static PromoContentEntity createDetachedCopy(PromoContentEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PromoContentEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PromoContentEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PromoContentEntity)cachedObject.object;
            }
            unmanagedObject = (PromoContentEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_PromoContentEntityRealmProxyInterface unmanagedCopy = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_PromoContentEntityRealmProxyInterface realmSource = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) realmObject;
        // code is set directly on the unmanaged object, which does not go through the managed
        // primary key setter.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$banner_headline(realmSource.realmGet$banner_headline());
        unmanagedCopy.realmSet$banner_subtitle(realmSource.realmGet$banner_subtitle());
        unmanagedCopy.realmSet$banner_icon(realmSource.realmGet$banner_icon());
        unmanagedCopy.realmSet$baner_image(realmSource.realmGet$baner_image());

        // Deep copy of featured_trails
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$featured_trails(null);
        } else {
            RealmList<NewTrailRealmModel> managedfeatured_trailsList = realmSource.realmGet$featured_trails();
            RealmList<NewTrailRealmModel> unmanagedfeatured_trailsList = new RealmList<NewTrailRealmModel>();
            unmanagedCopy.realmSet$featured_trails(unmanagedfeatured_trailsList);
            // Elements are copied at one level deeper, so with maxDepth 1 the elements themselves
            // stop at their own lists.
            int nextDepth = currentDepth + 1;
            int size = managedfeatured_trailsList.size();
            for (int i = 0; i < size; i++) {
                NewTrailRealmModel item = com_melrorel_entities_NewTrailRealmModelRealmProxy.createDetachedCopy(managedfeatured_trailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfeatured_trailsList.add(item);
            }
        }

        // Deep copy of featured_dreams
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$featured_dreams(null);
        } else {
            RealmList<DreamEntity> managedfeatured_dreamsList = realmSource.realmGet$featured_dreams();
            RealmList<DreamEntity> unmanagedfeatured_dreamsList = new RealmList<DreamEntity>();
            unmanagedCopy.realmSet$featured_dreams(unmanagedfeatured_dreamsList);
            int nextDepth = currentDepth + 1;
            int size = managedfeatured_dreamsList.size();
            for (int i = 0; i < size; i++) {
                DreamEntity item = com_melrorel_entities_DreamEntityRealmProxy.createDetachedCopy(managedfeatured_dreamsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfeatured_dreamsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every value from newObject, including the
     * primary key and both lists, then returns realmObject. A null source list stores an empty
     * list. List elements are copied or merged with update forced to true, whatever the caller's
     * flag was.
     */
    static PromoContentEntity update(Realm realm, PromoContentEntityColumnInfo columnInfo, PromoContentEntity realmObject, PromoContentEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_PromoContentEntityRealmProxyInterface realmObjectTarget = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) realmObject;
        com_melrorel_entities_PromoContentEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_PromoContentEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PromoContentEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written again with the same value that located this row in copyOrUpdate.
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.banner_headlineIndex, realmObjectSource.realmGet$banner_headline());
        builder.addString(columnInfo.banner_subtitleIndex, realmObjectSource.realmGet$banner_subtitle());
        builder.addString(columnInfo.banner_iconIndex, realmObjectSource.realmGet$banner_icon());
        builder.addString(columnInfo.baner_imageIndex, realmObjectSource.realmGet$baner_image());

        RealmList<NewTrailRealmModel> featured_trailsList = realmObjectSource.realmGet$featured_trails();
        if (featured_trailsList != null) {
            RealmList<NewTrailRealmModel> featured_trailsManagedCopy = new RealmList<NewTrailRealmModel>();
            for (int i = 0; i < featured_trailsList.size(); i++) {
                NewTrailRealmModel featured_trailsItem = featured_trailsList.get(i);
                NewTrailRealmModel cachefeatured_trails = (NewTrailRealmModel) cache.get(featured_trailsItem);
                if (cachefeatured_trails != null) {
                    featured_trailsManagedCopy.add(cachefeatured_trails);
                } else {
                    featured_trailsManagedCopy.add(com_melrorel_entities_NewTrailRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_NewTrailRealmModelRealmProxy.NewTrailRealmModelColumnInfo) realm.getSchema().getColumnInfo(NewTrailRealmModel.class), featured_trailsItem, true, cache, flags));
                }
            }
            // The collected managed elements replace the stored list as a whole when the builder
            // is applied.
            builder.addObjectList(columnInfo.featured_trailsIndex, featured_trailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.featured_trailsIndex, new RealmList<NewTrailRealmModel>());
        }

        RealmList<DreamEntity> featured_dreamsList = realmObjectSource.realmGet$featured_dreams();
        if (featured_dreamsList != null) {
            RealmList<DreamEntity> featured_dreamsManagedCopy = new RealmList<DreamEntity>();
            for (int i = 0; i < featured_dreamsList.size(); i++) {
                DreamEntity featured_dreamsItem = featured_dreamsList.get(i);
                DreamEntity cachefeatured_dreams = (DreamEntity) cache.get(featured_dreamsItem);
                if (cachefeatured_dreams != null) {
                    featured_dreamsManagedCopy.add(cachefeatured_dreams);
                } else {
                    featured_dreamsManagedCopy.add(com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), featured_dreamsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.featured_dreamsIndex, featured_dreamsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.featured_dreamsIndex, new RealmList<DreamEntity>());
        }

        // All columns are applied together in one updateExistingObject call, after the builder
        // holds every value.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists show only their size, for example {featured_trails:RealmList<NewTrailRealmModel>[3]},
     * and null strings print as null. An invalid object prints "Invalid object" without reading
     * the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PromoContentEntity = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_headline:");
        stringBuilder.append(realmGet$banner_headline() != null ? realmGet$banner_headline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_subtitle:");
        stringBuilder.append(realmGet$banner_subtitle() != null ? realmGet$banner_subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_icon:");
        stringBuilder.append(realmGet$banner_icon() != null ? realmGet$banner_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baner_image:");
        stringBuilder.append(realmGet$baner_image() != null ? realmGet$baner_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featured_trails:");
        stringBuilder.append("RealmList<NewTrailRealmModel>[").append(realmGet$featured_trails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featured_dreams:");
        stringBuilder.append("RealmList<DreamEntity>[").append(realmGet$featured_dreams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's realm and row, for
     * example in the same-path checks of copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, in line with equals. The last step folds
     * the 64-bit index into an int: row index 5 gives 5 ^ (5 >>> 32) = 5. Two proxies on the same
     * row get the same hash whatever their field values are.
     */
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

    /**
     * Equal only to another proxy of this exact class that is bound to the same row of the same
     * table, in a realm with the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_PromoContentEntityRealmProxy aPromoContentEntity = (com_melrorel_entities_PromoContentEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPromoContentEntity.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPromoContentEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPromoContentEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
