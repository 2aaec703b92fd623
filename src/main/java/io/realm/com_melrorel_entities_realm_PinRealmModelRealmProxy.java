/*
 * Backs the PinRealmModel entity with a Realm table row. This proxy subclass reads and writes each
 * field directly in the row, using column indexes held in PinRealmModelColumnInfo, which are
 * resolved once from the schema entry named "PinRealmModel". A proxy works only after
 * realm$injectObjectContext has copied the realm, row, default-value flag and excluded fields out
 * of the thread-local BaseRealm.objectContext, so each construction site in this class fills that
 * context just before `new` and clears it afterwards. The static members move data into the Realm
 * from JSON objects, JSON streams and unmanaged objects, matching rows by the integer primary key
 * id, and createDetachedCopy builds unmanaged copies up to a chosen depth. The nine single-object
 * links are handled in every path by calling the linked type's own proxy class; the copy, insert
 * and detach paths also pass a cache keyed by source object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.ImageByte;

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
 * Overrides every realmGet$/realmSet$ accessor of PinRealmModel so that field access goes to the
 * bound row instead of Java fields. The instance state is just columnInfo and proxyState, both
 * filled by realm$injectObjectContext. The accessors call checkIfValid before reading or writing a
 * live row, so using a proxy whose Realm is no longer valid fails at the first access rather than
 * touching stale native memory.
 */
public class com_melrorel_entities_realm_PinRealmModelRealmProxy extends com.melrorel.entities.realm.PinRealmModel
    implements RealmObjectProxy, com_melrorel_entities_realm_PinRealmModelRealmProxyInterface {

    /**
     * Maps each persisted property of PinRealmModel to its column index in the current schema. The
     * accessors and the static copy/insert code read these indexes instead of fixed numbers, so a
     * Realm file whose column order differs still resolves each property by name. Instances are
     * made either from the live schema (first constructor) or as copies of another instance
     * (second constructor, through copy(boolean)).
     */
    static final class PinRealmModelColumnInfo extends ColumnInfo {
        /**
         * Each field ending in Index holds the column index returned by addColumnDetails for the
         * property of the same name; they are written only in the constructors and in
         * copy(ColumnInfo, ColumnInfo), so all twenty-two stay consistent with one schema
         * snapshot.
         */
        long completed_imageIndex;
        long default_imageIndex;
        long to_do_imageIndex;
        long iconUrlIndex;
        long iconPathIndex;
        long downloadedIndex;
        long searchableItemIndex;
        long dreamEntityIndex;
        long thingsToDoIndex;
        long eventRealmModelIndex;
        long locationRealmModelIndex;
        long vuforiaTargetsRealmModelIndex;
        long facilityRealmModelIndex;
        long pointRealmModelIndex;
        long worldCountryEntityIndex;
        long isWorldIndex;
        long idIndex;
        long latIndex;
        long lonIndex;
        long nameIndex;
        long startPointEndIndex;
        long imageByteIndex;
        /**
         * Highest column index in the object schema. OsObjectBuilder is created with this value in
         * copy and update so that its buffer can hold an entry for every column index that the
         * builder may be given.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column from the "PinRealmModel" object schema by name. Java field name
         * and stored column name are identical for all properties here, so each addColumnDetails
         * call passes the same string twice. A property missing from the schema would surface from
         * addColumnDetails or getObjectSchemaInfo, not later in the accessors.
         */
        PinRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Twenty-two is the number of addColumnDetails calls that follow: seven plain string
            // or boolean columns, eight links, six scalar columns and one more link, so the base
            // class is sized for exactly these entries.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinRealmModel");
            this.completed_imageIndex = addColumnDetails("completed_image", "completed_image", objectSchemaInfo);
            this.default_imageIndex = addColumnDetails("default_image", "default_image", objectSchemaInfo);
            this.to_do_imageIndex = addColumnDetails("to_do_image", "to_do_image", objectSchemaInfo);
            this.iconUrlIndex = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.iconPathIndex = addColumnDetails("iconPath", "iconPath", objectSchemaInfo);
            this.downloadedIndex = addColumnDetails("downloaded", "downloaded", objectSchemaInfo);
            this.searchableItemIndex = addColumnDetails("searchableItem", "searchableItem", objectSchemaInfo);
            this.dreamEntityIndex = addColumnDetails("dreamEntity", "dreamEntity", objectSchemaInfo);
            this.thingsToDoIndex = addColumnDetails("thingsToDo", "thingsToDo", objectSchemaInfo);
            this.eventRealmModelIndex = addColumnDetails("eventRealmModel", "eventRealmModel", objectSchemaInfo);
            this.locationRealmModelIndex = addColumnDetails("locationRealmModel", "locationRealmModel", objectSchemaInfo);
            this.vuforiaTargetsRealmModelIndex = addColumnDetails("vuforiaTargetsRealmModel", "vuforiaTargetsRealmModel", objectSchemaInfo);
            this.facilityRealmModelIndex = addColumnDetails("facilityRealmModel", "facilityRealmModel", objectSchemaInfo);
            this.pointRealmModelIndex = addColumnDetails("pointRealmModel", "pointRealmModel", objectSchemaInfo);
            this.worldCountryEntityIndex = addColumnDetails("worldCountryEntity", "worldCountryEntity", objectSchemaInfo);
            this.isWorldIndex = addColumnDetails("isWorld", "isWorld", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.latIndex = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lonIndex = addColumnDetails("lon", "lon", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.startPointEndIndex = addColumnDetails("startPointEnd", "startPointEnd", objectSchemaInfo);
            this.imageByteIndex = addColumnDetails("imageByte", "imageByte", objectSchemaInfo);
            // Recorded after all columns are registered; it is independent of the field indexes
            // above and only feeds OsObjectBuilder sizing.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutable flag, and the
         * explicit copy call then fills every index field from src, because the base constructor
         * knows nothing about this subclass's fields.
         */
        PinRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh PinRealmModelColumnInfo with the same indexes, letting the base class
         * hand out mutable or immutable snapshots without knowing the concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PinRealmModelColumnInfo(this, mutable);
        }

        /**
         * Copies every index field, including maxColumnIndexValue, from one instance to another.
         * Both casts assume the arguments are PinRealmModelColumnInfo; any other ColumnInfo
         * subtype throws ClassCastException. A new property added to the class must also be added
         * here, or copied snapshots would keep a stale index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PinRealmModelColumnInfo src = (PinRealmModelColumnInfo) rawSrc;
            final PinRealmModelColumnInfo dst = (PinRealmModelColumnInfo) rawDst;
            dst.completed_imageIndex = src.completed_imageIndex;
            dst.default_imageIndex = src.default_imageIndex;
            dst.to_do_imageIndex = src.to_do_imageIndex;
            dst.iconUrlIndex = src.iconUrlIndex;
            dst.iconPathIndex = src.iconPathIndex;
            dst.downloadedIndex = src.downloadedIndex;
            dst.searchableItemIndex = src.searchableItemIndex;
            dst.dreamEntityIndex = src.dreamEntityIndex;
            dst.thingsToDoIndex = src.thingsToDoIndex;
            dst.eventRealmModelIndex = src.eventRealmModelIndex;
            dst.locationRealmModelIndex = src.locationRealmModelIndex;
            dst.vuforiaTargetsRealmModelIndex = src.vuforiaTargetsRealmModelIndex;
            dst.facilityRealmModelIndex = src.facilityRealmModelIndex;
            dst.pointRealmModelIndex = src.pointRealmModelIndex;
            dst.worldCountryEntityIndex = src.worldCountryEntityIndex;
            dst.isWorldIndex = src.isWorldIndex;
            dst.idIndex = src.idIndex;
            dst.latIndex = src.latIndex;
            dst.lonIndex = src.lonIndex;
            dst.nameIndex = src.nameIndex;
            dst.startPointEndIndex = src.startPointEndIndex;
            dst.imageByteIndex = src.imageByteIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and then shared; getExpectedObjectSchemaInfo hands
     * out this instance, so repeated schema checks don't rebuild it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row in proxyState; set only in realm$injectObjectContext from the
     * object context's column info, and read by every accessor.
     */
    private PinRealmModelColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. It stays null
     * until realm$injectObjectContext runs, and the accessors, hashCode and equals all dereference
     * it.
     */
    private ProxyState<com.melrorel.entities.realm.PinRealmModel> proxyState;

    /**
     * The body assumes proxyState already exists: each construction site in this class first puts
     * the realm and row into BaseRealm.objectContext so realm$injectObjectContext can build it.
     * Marking construction finished switches the setters from default-value writes to normal
     * checked writes.
     */
    com_melrorel_entities_realm_PinRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm and row stored in the thread-local object context. It runs at
     * most once per instance: the early return keeps a second call from replacing proxyState and
     * discarding construction state.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected, so the rest of the method
        // is skipped.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it holds what the caller set on this thread immediately
        // before constructing the proxy; callers clear it right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PinRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.melrorel.entities.realm.PinRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether construction-time setter calls may write default values; construction paths in
        // this class pass false, which turns those writes into no-ops.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link names whose construction-time defaults must be skipped;
        // createOrUpdateUsingJsonObject fills this with links that the JSON will set itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string cell at completed_imageIndex after confirming the Realm is still valid; a
     * null cell comes back as null because the column is declared nullable.
     */
    @Override
    public String realmGet$completed_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completed_imageIndex);
    }

    /**
     * Writes follow two regimes. During construction the write is a default value: it is dropped
     * unless defaults are accepted, and otherwise goes through the Table with the final true
     * flagging it as a default. After construction the Realm is validated and the Row is written
     * directly, with null sent as setNull rather than setString.
     */
    @Override
    public void realmSet$completed_image(String value) {
        // True from the moment proxyState exists until the constructor body calls
        // setConstructionFinished, which is when model initialisers may call this setter.
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, e.g. a proxy wrapping an existing row found by primary
            // key, the initialiser's value must not overwrite what is stored, so the call returns
            // without writing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState, and the write goes through its Table with the row
            // index rather than through Row's own setter, so that the default flag can be passed.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completed_imageIndex, row.getIndex(), true);
                return;
            }
            // Only reached with a non-null value; the null case returned above after calling
            // setNull.
            row.getTable().setString(columnInfo.completed_imageIndex, row.getIndex(), value, true);
            return;
        }

        // checkIfValid comes first so that writing to a closed or invalid Realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completed_imageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.completed_imageIndex, value);
    }

    /**
     * Same read pattern as completed_image, on default_imageIndex; returns null for an empty
     * nullable cell.
     */
    @Override
    public String realmGet$default_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.default_imageIndex);
    }

    /**
     * Mirrors realmSet$completed_image for default_imageIndex: during construction, defaults are
     * written only if accepted; afterwards null becomes setNull and other strings setString on the
     * live row.
     */
    @Override
    public void realmSet$default_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.default_imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.default_imageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.default_imageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.default_imageIndex, value);
    }

    /**
     * Reads the nullable string column to_do_image from the bound row after the validity check.
     */
    @Override
    public String realmGet$to_do_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.to_do_imageIndex);
    }

    /**
     * Same two-regime write as the other string setters, targeting to_do_imageIndex; passing null
     * clears the cell instead of storing an empty string.
     */
    @Override
    public void realmSet$to_do_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.to_do_imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.to_do_imageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.to_do_imageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.to_do_imageIndex, value);
    }

    /**
     * Reads iconUrl as a nullable string from the bound row.
     */
    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
    }

    /**
     * Stores iconUrl; during construction a refused default returns early, and afterwards a null
     * argument clears the column through setNull.
     */
    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, value);
    }

    /**
     * Reads iconPath as a nullable string from the bound row.
     */
    @Override
    public String realmGet$iconPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconPathIndex);
    }

    /**
     * Stores iconPath under the same construction and post-construction rules as the other string
     * setters in this class.
     */
    @Override
    public void realmSet$iconPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconPathIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconPathIndex, value);
    }

    /**
     * The downloaded column is declared required in the expected schema, so the row always holds a
     * boolean and no null check is needed.
     */
    @Override
    public boolean realmGet$downloaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.downloadedIndex);
    }

    /**
     * Boolean setters have no null branch because the primitive parameter cannot be null; during
     * construction the value is written as a default only when defaults are accepted.
     */
    @Override
    public void realmSet$downloaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.downloadedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.downloadedIndex, value);
    }

    /**
     * Reads searchableItem, the one string column declared indexed in the expected schema; it is
     * still nullable and may return null.
     */
    @Override
    public String realmGet$searchableItem() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.searchableItemIndex);
    }

    /**
     * Writes searchableItem. Because the column is indexed, each post-construction write also
     * updates that index, but the call pattern is identical to the other string setters.
     */
    @Override
    public void realmSet$searchableItem(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.searchableItemIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.searchableItemIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.searchableItemIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.searchableItemIndex, value);
    }

    /**
     * Returns null when the link cell is empty; otherwise asks the Realm for a DreamEntity proxy
     * on the linked row index. The false argument disables default values for that proxy, so, as
     * with this class's own setters, building it does not write initialiser values into the linked
     * row.
     */
    @Override
    public DreamEntity realmGet$dreamEntity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dreamEntityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DreamEntity.class, proxyState.getRow$realm().getLink(columnInfo.dreamEntityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setters add two construction-time rules to the string setter pattern: fields named in
     * the excluded list are skipped entirely, and an unmanaged value is copied into the Realm
     * first, because a link can only point at a row. After construction an unmanaged or foreign
     * value is not copied; checkValidObject is consulted and the target's row index is linked.
     */
    @Override
    public void realmSet$dreamEntity(DreamEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes a link that the JSON itself supplies, so a
            // default set by the model's initialiser is not copied into the Realm only to be
            // replaced moments later.
            if (proxyState.getExcludeFields$realm().contains("dreamEntity")) {
                return;
            }
            // copyToRealm turns the unmanaged default into a managed object whose row index can be
            // stored; a value that is already managed is used as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dreamEntityIndex);
                return;
            }
            // The value is vetted before its proxy state is read, because the cast to
            // RealmObjectProxy and the row index lookup below only make sense for a managed
            // object.
            proxyState.checkValidObject(value);
            // A link cell stores the row index of the target, taken from the target proxy's own
            // row; the final true marks this as a default write.
            row.getTable().setLink(columnInfo.dreamEntityIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction no copy is made, so a caller who passes an unmanaged DreamEntity
        // here relies on checkValidObject to reject it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dreamEntityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links by the target's row index in its own table; nullifyLink above is the only way this
        // method empties the link.
        proxyState.getRow$realm().setLink(columnInfo.dreamEntityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read as dreamEntity: empty cell gives null, otherwise a ThingsToDo proxy for the
     * linked row.
     */
    @Override
    public ThingsToDo realmGet$thingsToDo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thingsToDoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ThingsToDo.class, proxyState.getRow$realm().getLink(columnInfo.thingsToDoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the link-setter rules described for dreamEntity, with the exclusion name
     * "thingsToDo" matching the key that createOrUpdateUsingJsonObject adds.
     */
    @Override
    public void realmSet$thingsToDo(ThingsToDo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thingsToDo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thingsToDoIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.thingsToDoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thingsToDoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.thingsToDoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves the eventRealmModel link to an EventRealmModel proxy, or null when the link is
     * empty.
     */
    @Override
    public EventRealmModel realmGet$eventRealmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventRealmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.eventRealmModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for eventRealmModel; the excluded-field string must match the property name,
     * otherwise a JSON import would also write the initialiser's default link.
     */
    @Override
    public void realmSet$eventRealmModel(EventRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("eventRealmModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.eventRealmModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.eventRealmModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventRealmModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.eventRealmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves the locationRealmModel link to a LocationRealmModel proxy, or null.
     */
    @Override
    public LocationRealmModel realmGet$locationRealmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationRealmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LocationRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.locationRealmModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for locationRealmModel; copies an unmanaged default into the Realm during
     * construction, and requires a valid managed value afterwards.
     */
    @Override
    public void realmSet$locationRealmModel(LocationRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("locationRealmModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationRealmModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.locationRealmModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationRealmModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationRealmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves vuforiaTargetsRealmModel to a VuforiaTargetsRealmModel proxy, or null when
     * unlinked.
     */
    @Override
    public VuforiaTargetsRealmModel realmGet$vuforiaTargetsRealmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vuforiaTargetsRealmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VuforiaTargetsRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.vuforiaTargetsRealmModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for vuforiaTargetsRealmModel with the same exclusion, copy and validation steps
     * as the other link setters.
     */
    @Override
    public void realmSet$vuforiaTargetsRealmModel(VuforiaTargetsRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vuforiaTargetsRealmModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vuforiaTargetsRealmModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.vuforiaTargetsRealmModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vuforiaTargetsRealmModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.vuforiaTargetsRealmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The property is named facilityRealmModel but its target class is FacilityRealmModelNew,
     * matching the link target "FacilityRealmModelNew" in the expected schema; the proxy is
     * requested for that class.
     */
    @Override
    public FacilityRealmModelNew realmGet$facilityRealmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.facilityRealmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FacilityRealmModelNew.class, proxyState.getRow$realm().getLink(columnInfo.facilityRealmModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for facilityRealmModel; the exclusion check uses the property name, not the
     * target class name.
     */
    @Override
    public void realmSet$facilityRealmModel(FacilityRealmModelNew value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("facilityRealmModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.facilityRealmModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.facilityRealmModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.facilityRealmModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.facilityRealmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves pointRealmModel to a PointRealmModel proxy, or null.
     */
    @Override
    public PointRealmModel realmGet$pointRealmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pointRealmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PointRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.pointRealmModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for pointRealmModel with the shared construction-time rules for exclusions and
     * unmanaged defaults.
     */
    @Override
    public void realmSet$pointRealmModel(PointRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pointRealmModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pointRealmModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.pointRealmModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pointRealmModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.pointRealmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves worldCountryEntity to a WorldCountryEntity proxy, or null when the link is empty.
     */
    @Override
    public WorldCountryEntity realmGet$worldCountryEntity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.worldCountryEntityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(WorldCountryEntity.class, proxyState.getRow$realm().getLink(columnInfo.worldCountryEntityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for worldCountryEntity; a null argument nullifies the link in both regimes.
     */
    @Override
    public void realmSet$worldCountryEntity(WorldCountryEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("worldCountryEntity")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.worldCountryEntityIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.worldCountryEntityIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.worldCountryEntityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.worldCountryEntityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * isWorld is a required boolean column, so the row always yields true or false.
     */
    @Override
    public boolean realmGet$isWorld() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isWorldIndex);
    }

    /**
     * Boolean write for isWorld; during construction it is a default write, skipped when defaults
     * are refused.
     */
    @Override
    public void realmSet$isWorld(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isWorldIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isWorldIndex, value);
    }

    /**
     * id is stored in an INTEGER column read as long and narrowed to int; all writers in this
     * class pass an int, so the value round-trips unchanged.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed at row creation (createObjectInternal, createRowWithPrimaryKey or
     * OsObjectBuilder), so this setter never writes. During construction it returns silently so
     * model initialisers that assign id don't fail; afterwards it always throws RealmException
     * once the Realm is found valid.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only written when the row is created.
            return;
        }

        // Validity is checked first, so an invalid Realm reports that problem instead of the
        // primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * lat is a required double column; the value comes straight from the row with no null
     * handling.
     */
    @Override
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latIndex);
    }

    /**
     * Double write for lat; during construction it is written as a default only when accepted,
     * otherwise through the Row after the validity check.
     */
    @Override
    public void realmSet$lat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latIndex, value);
    }

    /**
     * lon is a required double column read straight from the row.
     */
    @Override
    public double realmGet$lon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lonIndex);
    }

    /**
     * Double write for lon under the same two-regime rules as lat.
     */
    @Override
    public void realmSet$lon(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lonIndex, value);
    }

    /**
     * Reads the nullable name column from the bound row.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * String write for name; null is stored through setNull in both regimes.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * startPointEnd is a required boolean column, so no null case exists.
     */
    @Override
    public boolean realmGet$startPointEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.startPointEndIndex);
    }

    /**
     * Boolean write for startPointEnd with the standard construction-time default handling.
     */
    @Override
    public void realmSet$startPointEnd(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.startPointEndIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.startPointEndIndex, value);
    }

    /**
     * Resolves the imageByte link to an ImageByte proxy, or null when the link is empty.
     */
    @Override
    public ImageByte realmGet$imageByte() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageByteIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ImageByte.class, proxyState.getRow$realm().getLink(columnInfo.imageByteIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for imageByte, the ninth link, with the same exclusion, copy and validation
     * steps as the others.
     */
    @Override
    public void realmSet$imageByte(ImageByte value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imageByte")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageByteIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.imageByteIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageByteIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.imageByteIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the schema this proxy expects, property by property, with type and flags. The
     * builder's addPersistedProperty takes the name, type and then primary-key, indexed and
     * required flags; link properties instead name the target object schema. Any change to this
     * list must agree with the column info constructor and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 22 persisted properties and 0 computed ones, matching the add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PinRealmModel", 22, 0);
        // Strings pass false for all three flags: not a primary key, not indexed and not required,
        // so null is a legal stored value.
        builder.addPersistedProperty("completed_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("default_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("to_do_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconPath", RealmFieldType.STRING, false, false, false);
        // Booleans and doubles are required (last flag true), which is why their JSON importers
        // reject null with IllegalArgumentException.
        builder.addPersistedProperty("downloaded", RealmFieldType.BOOLEAN, false, false, true);
        // searchableItem is the only indexed non-key column in this schema.
        builder.addPersistedProperty("searchableItem", RealmFieldType.STRING, false, true, false);
        // Each link property names its target object schema; the column itself holds a row index
        // in that target table.
        builder.addPersistedLinkProperty("dreamEntity", RealmFieldType.OBJECT, "DreamEntity");
        builder.addPersistedLinkProperty("thingsToDo", RealmFieldType.OBJECT, "ThingsToDo");
        builder.addPersistedLinkProperty("eventRealmModel", RealmFieldType.OBJECT, "EventRealmModel");
        builder.addPersistedLinkProperty("locationRealmModel", RealmFieldType.OBJECT, "LocationRealmModel");
        builder.addPersistedLinkProperty("vuforiaTargetsRealmModel", RealmFieldType.OBJECT, "VuforiaTargetsRealmModel");
        builder.addPersistedLinkProperty("facilityRealmModel", RealmFieldType.OBJECT, "FacilityRealmModelNew");
        builder.addPersistedLinkProperty("pointRealmModel", RealmFieldType.OBJECT, "PointRealmModel");
        builder.addPersistedLinkProperty("worldCountryEntity", RealmFieldType.OBJECT, "WorldCountryEntity");
        builder.addPersistedProperty("isWorld", RealmFieldType.BOOLEAN, false, false, true);
        // id is the primary key, indexed and required, so lookups by findFirstLong or
        // nativeFindFirstInt on this column match at most one row.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("lat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("lon", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startPointEnd", RealmFieldType.BOOLEAN, false, false, true);
        // imageByte points at the "ImageByte" schema, the ninth link property.
        builder.addPersistedLinkProperty("imageByte", RealmFieldType.OBJECT, "ImageByte");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation rather than a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against a live schema; fails at addColumnDetails if "PinRealmModel" lacks
     * one of the expected columns.
     */
    public static PinRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PinRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Name used for the PinRealmModel table in the schema, the same string used throughout this
     * class.
     */
    public static String getSimpleClassName() {
        return "PinRealmModel";
    }

    /**
     * Exposes the stored class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PinRealmModel";
    }

    /**
     * Imports one JSONObject as a PinRealmModel. With update set and a matching id, the existing
     * row is wrapped and its fields overwritten by whatever keys the JSON has; otherwise a new row
     * is created with the JSON's id. Keys absent from the JSON leave fields untouched, JSON null
     * clears nullable fields and throws for required ones, and nested objects are imported
     * recursively with the same update flag.
     */
    public static PinRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 9 matches the nine link properties that may be added below.
        final List<String> excludeFields = new ArrayList<String>(9);
        com_melrorel_entities_realm_PinRealmModelRealmProxy obj = null;
        // Without update, no lookup is done and a new row is always created, so an existing id
        // leads to whatever createObjectInternal does for a duplicate key.
        if (update) {
            Table table = realm.getTable(PinRealmModel.class);
            long pkColumnIndex = ((PinRealmModelColumnInfo) realm.getSchema().getColumnInfo(PinRealmModel.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for a missing key and for an explicit null, so either case
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Only a found row is wrapped; NO_MATCH falls through to the create branch with obj
            // still null.
            if (rowIndex != Table.NO_MATCH) {
                // The context is set with default values off and nothing excluded, so wrapping an
                // existing row never writes initialiser defaults into it.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PinRealmModel.class), false, Collections.<String> emptyList());
                    obj = new com_melrorel_entities_realm_PinRealmModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale row in
                    // this thread's object context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached for every non-update call and for updates whose id was missing, null or not
        // found.
        if (obj == null) {
            if (json.has("dreamEntity")) {
                excludeFields.add("dreamEntity");
            }
            if (json.has("thingsToDo")) {
                excludeFields.add("thingsToDo");
            }
            if (json.has("eventRealmModel")) {
                excludeFields.add("eventRealmModel");
            }
            if (json.has("locationRealmModel")) {
                excludeFields.add("locationRealmModel");
            }
            if (json.has("vuforiaTargetsRealmModel")) {
                excludeFields.add("vuforiaTargetsRealmModel");
            }
            if (json.has("facilityRealmModel")) {
                excludeFields.add("facilityRealmModel");
            }
            if (json.has("pointRealmModel")) {
                excludeFields.add("pointRealmModel");
            }
            if (json.has("worldCountryEntity")) {
                excludeFields.add("worldCountryEntity");
            }
            if (json.has("imageByte")) {
                excludeFields.add("imageByte");
            }
            // A present key with null value creates the row with a null primary key; a missing key
            // throws below. Example: {"id":7} creates a row with id 7, {} throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_melrorel_entities_realm_PinRealmModelRealmProxy) realm.createObjectInternal(PinRealmModel.class, null, true, excludeFields);
                } else {
                    // getInt narrows the JSON number to int, matching the int accessor for id.
                    obj = (com_melrorel_entities_realm_PinRealmModelRealmProxy) realm.createObjectInternal(PinRealmModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so a JSON object without "id" creates no row
                // when no existing one was found.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each scalar block writes only when its key exists; with no key the field keeps its
        // current or default value.
        if (json.has("completed_image")) {
            if (json.isNull("completed_image")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$completed_image(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$completed_image((String) json.getString("completed_image"));
            }
        }
        if (json.has("default_image")) {
            if (json.isNull("default_image")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$default_image(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$default_image((String) json.getString("default_image"));
            }
        }
        if (json.has("to_do_image")) {
            if (json.isNull("to_do_image")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$to_do_image(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$to_do_image((String) json.getString("to_do_image"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconUrl(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("iconPath")) {
            if (json.isNull("iconPath")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconPath(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconPath((String) json.getString("iconPath"));
            }
        }
        // Required fields reject explicit JSON null; on an update some earlier keys may already
        // have been written when this throws.
        if (json.has("downloaded")) {
            if (json.isNull("downloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloaded' to null.");
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$downloaded((boolean) json.getBoolean("downloaded"));
            }
        }
        if (json.has("searchableItem")) {
            if (json.isNull("searchableItem")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$searchableItem(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$searchableItem((String) json.getString("searchableItem"));
            }
        }
        // Nested objects are imported through their own proxy's createOrUpdateUsingJsonObject and
        // then linked; JSON null unlinks instead.
        if (json.has("dreamEntity")) {
            if (json.isNull("dreamEntity")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$dreamEntity(null);
            } else {
                // Passing update down means a nested object with an existing key can be merged
                // into its row rather than created again.
                DreamEntity dreamEntityObj = com_melrorel_entities_DreamEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dreamEntity"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$dreamEntity(dreamEntityObj);
            }
        }
        if (json.has("thingsToDo")) {
            if (json.isNull("thingsToDo")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$thingsToDo(null);
            } else {
                ThingsToDo thingsToDoObj = com_melrorel_entities_ThingsToDoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thingsToDo"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$thingsToDo(thingsToDoObj);
            }
        }
        if (json.has("eventRealmModel")) {
            if (json.isNull("eventRealmModel")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$eventRealmModel(null);
            } else {
                EventRealmModel eventRealmModelObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("eventRealmModel"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$eventRealmModel(eventRealmModelObj);
            }
        }
        if (json.has("locationRealmModel")) {
            if (json.isNull("locationRealmModel")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$locationRealmModel(null);
            } else {
                LocationRealmModel locationRealmModelObj = com_melrorel_entities_realm_LocationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("locationRealmModel"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$locationRealmModel(locationRealmModelObj);
            }
        }
        if (json.has("vuforiaTargetsRealmModel")) {
            if (json.isNull("vuforiaTargetsRealmModel")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$vuforiaTargetsRealmModel(null);
            } else {
                VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vuforiaTargetsRealmModel"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$vuforiaTargetsRealmModel(vuforiaTargetsRealmModelObj);
            }
        }
        if (json.has("facilityRealmModel")) {
            if (json.isNull("facilityRealmModel")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$facilityRealmModel(null);
            } else {
                FacilityRealmModelNew facilityRealmModelObj = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("facilityRealmModel"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$facilityRealmModel(facilityRealmModelObj);
            }
        }
        if (json.has("pointRealmModel")) {
            if (json.isNull("pointRealmModel")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$pointRealmModel(null);
            } else {
                PointRealmModel pointRealmModelObj = com_melrorel_entities_realm_PointRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pointRealmModel"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$pointRealmModel(pointRealmModelObj);
            }
        }
        if (json.has("worldCountryEntity")) {
            if (json.isNull("worldCountryEntity")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$worldCountryEntity(null);
            } else {
                WorldCountryEntity worldCountryEntityObj = com_melrorel_entities_WorldCountryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worldCountryEntity"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$worldCountryEntity(worldCountryEntityObj);
            }
        }
        // isWorld, lat, lon and startPointEnd follow the same rule as downloaded: present but null
        // throws, absent leaves the field alone.
        if (json.has("isWorld")) {
            if (json.isNull("isWorld")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isWorld' to null.");
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$isWorld((boolean) json.getBoolean("isWorld"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lon")) {
            if (json.isNull("lon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lon' to null.");
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$lon((double) json.getDouble("lon"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("startPointEnd")) {
            if (json.isNull("startPointEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startPointEnd' to null.");
            } else {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$startPointEnd((boolean) json.getBoolean("startPointEnd"));
            }
        }
        if (json.has("imageByte")) {
            if (json.isNull("imageByte")) {
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$imageByte(null);
            } else {
                ImageByte imageByteObj = com_melrorel_entities_realm_online_ImageByteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("imageByte"), update);
                ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$imageByte(imageByteObj);
            }
        }
        // Returns the managed proxy, either wrapping the existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a fresh unmanaged PinRealmModel and then copies
     * it into the Realm. Because obj is a plain PinRealmModel, the setters called here are the
     * model's own and store values in its fields, not in a row. Unknown names are skipped, null
     * for a required field throws, and a missing id throws after the object has been fully read.
     */
    @SuppressWarnings("cast")
    public static PinRealmModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object is built unmanaged and only copied at the end, so nothing of this object is
        // written unless the whole JSON object parses.
        PinRealmModel obj = new PinRealmModel();
        // Set when an "id" name is seen; checked after endObject because names may arrive in any
        // order.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("completed_image")) {
                // peek decides between reading a value and consuming a null; the reader must
                // always advance past the value, or the next nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$completed_image((String) reader.nextString());
                } else {
                    // skipValue consumes the JSON null before the field is set to null.
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$completed_image(null);
                }
            } else if (name.equals("default_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$default_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$default_image(null);
                }
            } else if (name.equals("to_do_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$to_do_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$to_do_image(null);
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconUrl(null);
                }
            } else if (name.equals("iconPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconPath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$iconPath(null);
                }
            } else if (name.equals("downloaded")) {
                // For required fields the null is consumed first and then rejected, so the
                // exception carries the field name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$downloaded((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloaded' to null.");
                }
            } else if (name.equals("searchableItem")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$searchableItem((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$searchableItem(null);
                }
            } else if (name.equals("dreamEntity")) {
                // A nested object is parsed by the linked type's own createUsingJsonStream, which
                // consumes that object from the same reader before the loop resumes.
                if (reader.peek() != JsonToken.NULL) {
                    DreamEntity dreamEntityObj = com_melrorel_entities_DreamEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$dreamEntity(dreamEntityObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$dreamEntity(null);
                }
            } else if (name.equals("thingsToDo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ThingsToDo thingsToDoObj = com_melrorel_entities_ThingsToDoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$thingsToDo(thingsToDoObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$thingsToDo(null);
                }
            } else if (name.equals("eventRealmModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    EventRealmModel eventRealmModelObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$eventRealmModel(eventRealmModelObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$eventRealmModel(null);
                }
            } else if (name.equals("locationRealmModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    LocationRealmModel locationRealmModelObj = com_melrorel_entities_realm_LocationRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$locationRealmModel(locationRealmModelObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$locationRealmModel(null);
                }
            } else if (name.equals("vuforiaTargetsRealmModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$vuforiaTargetsRealmModel(vuforiaTargetsRealmModelObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$vuforiaTargetsRealmModel(null);
                }
            } else if (name.equals("facilityRealmModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    FacilityRealmModelNew facilityRealmModelObj = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$facilityRealmModel(facilityRealmModelObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$facilityRealmModel(null);
                }
            } else if (name.equals("pointRealmModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    PointRealmModel pointRealmModelObj = com_melrorel_entities_realm_PointRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$pointRealmModel(pointRealmModelObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$pointRealmModel(null);
                }
            } else if (name.equals("worldCountryEntity")) {
                if (reader.peek() != JsonToken.NULL) {
                    WorldCountryEntity worldCountryEntityObj = com_melrorel_entities_WorldCountryEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$worldCountryEntity(worldCountryEntityObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$worldCountryEntity(null);
                }
            } else if (name.equals("isWorld")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$isWorld((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isWorld' to null.");
                }
            } else if (name.equals("id")) {
                // id is read with nextInt; a null id is rejected here rather than reaching the
                // final primary-key check.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                // Marked only after a successful read, because the null branch has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
                }
            } else if (name.equals("lon")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$lon((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lon' to null.");
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("startPointEnd")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$startPointEnd((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startPointEnd' to null.");
                }
            } else if (name.equals("imageByte")) {
                if (reader.peek() != JsonToken.NULL) {
                    ImageByte imageByteObj = com_melrorel_entities_realm_online_ImageByteRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$imageByte(imageByteObj);
                } else {
                    reader.skipValue();
                    ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) obj).realmSet$imageByte(null);
                }
            } else {
                // Unrecognised names are skipped with their values, including nested objects and
                // arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"name":"x"} reads fine but throws here, before copyToRealm, because no "id"
        // appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the row and copies each field and link from the unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a proxy by putting it in the thread-local object context
     * just for the constructor call, with default values off and no excluded fields.
     */
    private static com_melrorel_entities_realm_PinRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PinRealmModel.class), false, Collections.<String>emptyList());
        com_melrorel_entities_realm_PinRealmModelRealmProxy obj = new com_melrorel_entities_realm_PinRealmModelRealmProxy();
        // The context is cleared right after construction so later proxies on this thread do not
        // pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PinRealmModel for object. An object already managed by a Realm at the same
     * path is returned unchanged; one from another thread is rejected. When update is set and a
     * row with the same id exists, that row is overwritten through update; otherwise copy creates
     * a new row. The cache maps source objects to their managed copies so each source is processed
     * once in a graph.
     */
    public static PinRealmModel copyOrUpdate(Realm realm, PinRealmModelColumnInfo columnInfo, PinRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their creating thread, so crossing threads is
                // refused before any copying starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so no copy is needed; managed objects from
                // a different file fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already processed in this operation, e.g. reached again through another
        // object's link, returns its existing copy instead of a second row.
        RealmModel realmObject = (RealmModel)cache.get(object);
        if (realmObject != null) {
            return (PinRealmModel) realmObject;
        }

        PinRealmModel realmObject_ = null;
        boolean canUpdate = update;
        // canUpdate starts as update but is cleared when no row with this id exists, which routes
        // the call to copy.
        if (canUpdate) {
            Table table = realm.getTable(PinRealmModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The lookup uses the source's int id against the primary-key column; at most one row
            // can match because the column is the primary key.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
            // No existing row: create instead of update, still passing the caller's update flag on
            // to nested links inside copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject_ = new com_melrorel_entities_realm_PinRealmModelRealmProxy();
                    // The wrapper is cached before update runs, so a link cycle back to this
                    // object finds the managed proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject_);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and id 5 present gives update on row 5; update true and id 5
        // absent, or update false, gives copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject_, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. Scalar columns, including the id primary key, go
     * through OsObjectBuilder in one createNewObject call; links are set afterwards on the new
     * proxy, each resolved through the cache or by copyOrUpdate of the linked type.
     */
    public static PinRealmModel copy(Realm realm, PinRealmModelColumnInfo columnInfo, PinRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation yields its existing proxy, so one source
        // never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PinRealmModel) cachedRealmObject;
        }

        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(PinRealmModel.class);
        // maxColumnIndexValue sizes the builder and flags carries the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Only non-link columns go into the builder here; the nine link columns are set after the
        // row exists.
        builder.addString(columnInfo.completed_imageIndex, realmObjectSource.realmGet$completed_image());
        builder.addString(columnInfo.default_imageIndex, realmObjectSource.realmGet$default_image());
        builder.addString(columnInfo.to_do_imageIndex, realmObjectSource.realmGet$to_do_image());
        builder.addString(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.iconPathIndex, realmObjectSource.realmGet$iconPath());
        builder.addBoolean(columnInfo.downloadedIndex, realmObjectSource.realmGet$downloaded());
        builder.addString(columnInfo.searchableItemIndex, realmObjectSource.realmGet$searchableItem());
        builder.addBoolean(columnInfo.isWorldIndex, realmObjectSource.realmGet$isWorld());
        // The primary key is supplied through the builder so createNewObject creates the row with
        // it; setting id afterwards would throw, per realmSet$id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addDouble(columnInfo.latIndex, realmObjectSource.realmGet$lat());
        builder.addDouble(columnInfo.lonIndex, realmObjectSource.realmGet$lon());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addBoolean(columnInfo.startPointEndIndex, realmObjectSource.realmGet$startPointEnd());

        // The new row is wrapped with defaults off, so setting links on it below writes through
        // the normal post-construction path.
        com_melrorel_entities_realm_PinRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the links are processed lets a linked object that points back to this
        // source reuse this proxy instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // A null link is written as null explicitly; otherwise the linked object is taken from the
        // cache or copied into the Realm.
        DreamEntity dreamEntityObj = realmObjectSource.realmGet$dreamEntity();
        if (dreamEntityObj == null) {
            realmObjectCopy.realmSet$dreamEntity(null);
        } else {
            // A cache hit is already managed, so it can be linked without copying again.
            DreamEntity cachedDreamEntity = (DreamEntity) cache.get(dreamEntityObj);
            if (cachedDreamEntity != null) {
                realmObjectCopy.realmSet$dreamEntity(cachedDreamEntity);
            } else {
                // The linked object is copied or merged by its own proxy, with the same update
                // flag, cache and flags, and the returned managed object is linked.
                realmObjectCopy.realmSet$dreamEntity(com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), dreamEntityObj, update, cache, flags));
            }
        }

        ThingsToDo thingsToDoObj = realmObjectSource.realmGet$thingsToDo();
        if (thingsToDoObj == null) {
            realmObjectCopy.realmSet$thingsToDo(null);
        } else {
            ThingsToDo cachedThingsToDo = (ThingsToDo) cache.get(thingsToDoObj);
            if (cachedThingsToDo != null) {
                realmObjectCopy.realmSet$thingsToDo(cachedThingsToDo);
            } else {
                realmObjectCopy.realmSet$thingsToDo(com_melrorel_entities_ThingsToDoRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_ThingsToDoRealmProxy.ThingsToDoColumnInfo) realm.getSchema().getColumnInfo(ThingsToDo.class), thingsToDoObj, update, cache, flags));
            }
        }

        EventRealmModel eventRealmModelObj = realmObjectSource.realmGet$eventRealmModel();
        if (eventRealmModelObj == null) {
            realmObjectCopy.realmSet$eventRealmModel(null);
        } else {
            EventRealmModel cachedEventRealmModel = (EventRealmModel) cache.get(eventRealmModelObj);
            if (cachedEventRealmModel != null) {
                realmObjectCopy.realmSet$eventRealmModel(cachedEventRealmModel);
            } else {
                realmObjectCopy.realmSet$eventRealmModel(com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), eventRealmModelObj, update, cache, flags));
            }
        }

        LocationRealmModel locationRealmModelObj = realmObjectSource.realmGet$locationRealmModel();
        if (locationRealmModelObj == null) {
            realmObjectCopy.realmSet$locationRealmModel(null);
        } else {
            LocationRealmModel cachedLocationRealmModel = (LocationRealmModel) cache.get(locationRealmModelObj);
            if (cachedLocationRealmModel != null) {
                realmObjectCopy.realmSet$locationRealmModel(cachedLocationRealmModel);
            } else {
                realmObjectCopy.realmSet$locationRealmModel(com_melrorel_entities_realm_LocationRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_LocationRealmModelRealmProxy.LocationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationRealmModel.class), locationRealmModelObj, update, cache, flags));
            }
        }

        VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = realmObjectSource.realmGet$vuforiaTargetsRealmModel();
        if (vuforiaTargetsRealmModelObj == null) {
            realmObjectCopy.realmSet$vuforiaTargetsRealmModel(null);
        } else {
            VuforiaTargetsRealmModel cachedVuforiaTargetsRealmModel = (VuforiaTargetsRealmModel) cache.get(vuforiaTargetsRealmModelObj);
            if (cachedVuforiaTargetsRealmModel != null) {
                realmObjectCopy.realmSet$vuforiaTargetsRealmModel(cachedVuforiaTargetsRealmModel);
            } else {
                realmObjectCopy.realmSet$vuforiaTargetsRealmModel(com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.VuforiaTargetsRealmModelColumnInfo) realm.getSchema().getColumnInfo(VuforiaTargetsRealmModel.class), vuforiaTargetsRealmModelObj, update, cache, flags));
            }
        }

        FacilityRealmModelNew facilityRealmModelObj = realmObjectSource.realmGet$facilityRealmModel();
        if (facilityRealmModelObj == null) {
            realmObjectCopy.realmSet$facilityRealmModel(null);
        } else {
            FacilityRealmModelNew cachedFacilityRealmModel = (FacilityRealmModelNew) cache.get(facilityRealmModelObj);
            if (cachedFacilityRealmModel != null) {
                realmObjectCopy.realmSet$facilityRealmModel(cachedFacilityRealmModel);
            } else {
                realmObjectCopy.realmSet$facilityRealmModel(com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class), facilityRealmModelObj, update, cache, flags));
            }
        }

        PointRealmModel pointRealmModelObj = realmObjectSource.realmGet$pointRealmModel();
        if (pointRealmModelObj == null) {
            realmObjectCopy.realmSet$pointRealmModel(null);
        } else {
            PointRealmModel cachedPointRealmModel = (PointRealmModel) cache.get(pointRealmModelObj);
            if (cachedPointRealmModel != null) {
                realmObjectCopy.realmSet$pointRealmModel(cachedPointRealmModel);
            } else {
                realmObjectCopy.realmSet$pointRealmModel(com_melrorel_entities_realm_PointRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_PointRealmModelRealmProxy.PointRealmModelColumnInfo) realm.getSchema().getColumnInfo(PointRealmModel.class), pointRealmModelObj, update, cache, flags));
            }
        }

        WorldCountryEntity worldCountryEntityObj = realmObjectSource.realmGet$worldCountryEntity();
        if (worldCountryEntityObj == null) {
            realmObjectCopy.realmSet$worldCountryEntity(null);
        } else {
            WorldCountryEntity cachedWorldCountryEntity = (WorldCountryEntity) cache.get(worldCountryEntityObj);
            if (cachedWorldCountryEntity != null) {
                realmObjectCopy.realmSet$worldCountryEntity(cachedWorldCountryEntity);
            } else {
                realmObjectCopy.realmSet$worldCountryEntity(com_melrorel_entities_WorldCountryEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_WorldCountryEntityRealmProxy.WorldCountryEntityColumnInfo) realm.getSchema().getColumnInfo(WorldCountryEntity.class), worldCountryEntityObj, update, cache, flags));
            }
        }

        ImageByte imageByteObj = realmObjectSource.realmGet$imageByte();
        if (imageByteObj == null) {
            realmObjectCopy.realmSet$imageByte(null);
        } else {
            ImageByte cachedImageByte = (ImageByte) cache.get(imageByteObj);
            if (cachedImageByte != null) {
                realmObjectCopy.realmSet$imageByte(cachedImageByte);
            } else {
                realmObjectCopy.realmSet$imageByte(com_melrorel_entities_realm_online_ImageByteRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_online_ImageByteRealmProxy.ImageByteColumnInfo) realm.getSchema().getColumnInfo(ImageByte.class), imageByteObj, update, cache, flags));
            }
        }
        // Returns the new managed proxy with all scalars and links filled.
        return realmObjectCopy;
    }

    /**
     * Writes one object and its linked objects directly into native table cells and returns the
     * row index. It is insert-only: an existing row with the same id throws, and null strings and
     * links are simply not written, which leaves the new row's empty values. The cache maps each
     * written object to its row index so shared linked objects are inserted once.
     */
    public static long insert(Realm realm, PinRealmModel object, Map<RealmModel, Long> cache) {
        // An object already managed in the same Realm file is not rewritten; its current row index
        // is returned and the cache is not updated.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PinRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        PinRealmModelColumnInfo columnInfo = (PinRealmModelColumnInfo) realm.getSchema().getColumnInfo(PinRealmModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object;
        // The int id is boxed here and used both for the lookup and for the duplicate-key error.
        Integer primaryKeyValue = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
        }
        // NO_MATCH means the id is free, so a row is created with it; any match is a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
        } else {
            // Inserting never overwrites: a row with the same id already present causes this call
            // to throw, and nothing else is written for this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are written so that a cycle leading back to this object reuses
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$completed_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$completed_image();
        // A null string is skipped rather than written as null, since a freshly created row has no
        // value there anyway.
        if (realmGet$completed_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, realmGet$completed_image, false);
        }
        String realmGet$default_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$default_image();
        if (realmGet$default_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_imageIndex, rowIndex, realmGet$default_image, false);
        }
        String realmGet$to_do_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$to_do_image();
        if (realmGet$to_do_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, realmGet$to_do_image, false);
        }
        String realmGet$iconUrl = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$iconPath = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$iconPath();
        if (realmGet$iconPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
        }
        // Required booleans and doubles are always written because their primitive getters cannot
        // return null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadedIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$downloaded(), false);
        String realmGet$searchableItem = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$searchableItem();
        if (realmGet$searchableItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, realmGet$searchableItem, false);
        }

        // Links: a cached row index is reused, otherwise the linked object is inserted through its
        // own proxy first, and only then is the link cell set.
        DreamEntity dreamEntityObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$dreamEntity();
        if (dreamEntityObj != null) {
            Long cache_dreamEntity = cache.get(dreamEntityObj);
            // A miss means this linked object has not been written yet in this operation; insert
            // on the linked type returns its new row index and caches it.
            if (cache_dreamEntity == null) {
                cache_dreamEntity = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, dreamEntityObj, cache);
            }
            // The link cell stores the row index of the linked object in its own table.
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamEntityIndex, rowIndex, cache_dreamEntity, false);
        }

        ThingsToDo thingsToDoObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$thingsToDo();
        if (thingsToDoObj != null) {
            Long cache_thingsToDo = cache.get(thingsToDoObj);
            if (cache_thingsToDo == null) {
                cache_thingsToDo = com_melrorel_entities_ThingsToDoRealmProxy.insert(realm, thingsToDoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thingsToDoIndex, rowIndex, cache_thingsToDo, false);
        }

        EventRealmModel eventRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$eventRealmModel();
        if (eventRealmModelObj != null) {
            Long cache_eventRealmModel = cache.get(eventRealmModelObj);
            if (cache_eventRealmModel == null) {
                cache_eventRealmModel = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, eventRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventRealmModelIndex, rowIndex, cache_eventRealmModel, false);
        }

        LocationRealmModel locationRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$locationRealmModel();
        if (locationRealmModelObj != null) {
            Long cache_locationRealmModel = cache.get(locationRealmModelObj);
            if (cache_locationRealmModel == null) {
                cache_locationRealmModel = com_melrorel_entities_realm_LocationRealmModelRealmProxy.insert(realm, locationRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationRealmModelIndex, rowIndex, cache_locationRealmModel, false);
        }

        VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$vuforiaTargetsRealmModel();
        if (vuforiaTargetsRealmModelObj != null) {
            Long cache_vuforiaTargetsRealmModel = cache.get(vuforiaTargetsRealmModelObj);
            if (cache_vuforiaTargetsRealmModel == null) {
                cache_vuforiaTargetsRealmModel = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insert(realm, vuforiaTargetsRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vuforiaTargetsRealmModelIndex, rowIndex, cache_vuforiaTargetsRealmModel, false);
        }

        FacilityRealmModelNew facilityRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$facilityRealmModel();
        if (facilityRealmModelObj != null) {
            Long cache_facilityRealmModel = cache.get(facilityRealmModelObj);
            if (cache_facilityRealmModel == null) {
                cache_facilityRealmModel = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insert(realm, facilityRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.facilityRealmModelIndex, rowIndex, cache_facilityRealmModel, false);
        }

        PointRealmModel pointRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$pointRealmModel();
        if (pointRealmModelObj != null) {
            Long cache_pointRealmModel = cache.get(pointRealmModelObj);
            if (cache_pointRealmModel == null) {
                cache_pointRealmModel = com_melrorel_entities_realm_PointRealmModelRealmProxy.insert(realm, pointRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pointRealmModelIndex, rowIndex, cache_pointRealmModel, false);
        }

        WorldCountryEntity worldCountryEntityObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$worldCountryEntity();
        if (worldCountryEntityObj != null) {
            Long cache_worldCountryEntity = cache.get(worldCountryEntityObj);
            if (cache_worldCountryEntity == null) {
                cache_worldCountryEntity = com_melrorel_entities_WorldCountryEntityRealmProxy.insert(realm, worldCountryEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worldCountryEntityIndex, rowIndex, cache_worldCountryEntity, false);
        }
        // Scalar columns after the links are written in schema order; their position relative to
        // the links does not matter because the row already exists.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$isWorld(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$lon(), false);
        String realmGet$name = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.startPointEndIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$startPointEnd(), false);

        ImageByte imageByteObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$imageByte();
        if (imageByteObj != null) {
            Long cache_imageByte = cache.get(imageByteObj);
            if (cache_imageByte == null) {
                cache_imageByte = com_melrorel_entities_realm_online_ImageByteRealmProxy.insert(realm, imageByteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageByteIndex, rowIndex, cache_imageByte, false);
        }
        // The row index of this object, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once, then each
     * object from the iterator is written with the same rules. Objects already in the cache, e.g.
     * repeated in the iterator or reached earlier as a link, are skipped, and a duplicate id still
     * throws mid-batch after earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PinRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        PinRealmModelColumnInfo columnInfo = (PinRealmModelColumnInfo) realm.getSchema().getColumnInfo(PinRealmModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The containsKey check, not a row lookup, is what stops an object from being
            // processed twice in one batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is recorded with its existing row index
                    // and skipped, so later links to it resolve from the cache.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the whole batch at this object; rows already written
                    // for earlier objects are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$completed_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$completed_image();
                if (realmGet$completed_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, realmGet$completed_image, false);
                }
                String realmGet$default_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$default_image();
                if (realmGet$default_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_imageIndex, rowIndex, realmGet$default_image, false);
                }
                String realmGet$to_do_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$to_do_image();
                if (realmGet$to_do_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, realmGet$to_do_image, false);
                }
                String realmGet$iconUrl = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                }
                String realmGet$iconPath = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$iconPath();
                if (realmGet$iconPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadedIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$downloaded(), false);
                String realmGet$searchableItem = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$searchableItem();
                if (realmGet$searchableItem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, realmGet$searchableItem, false);
                }

                DreamEntity dreamEntityObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$dreamEntity();
                if (dreamEntityObj != null) {
                    Long cache_dreamEntity = cache.get(dreamEntityObj);
                    if (cache_dreamEntity == null) {
                        cache_dreamEntity = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, dreamEntityObj, cache);
                    }
                    // Links are set through the Table wrapper here, with the same row index from
                    // the cache or from the linked type's insert.
                    table.setLink(columnInfo.dreamEntityIndex, rowIndex, cache_dreamEntity, false);
                }

                ThingsToDo thingsToDoObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$thingsToDo();
                if (thingsToDoObj != null) {
                    Long cache_thingsToDo = cache.get(thingsToDoObj);
                    if (cache_thingsToDo == null) {
                        cache_thingsToDo = com_melrorel_entities_ThingsToDoRealmProxy.insert(realm, thingsToDoObj, cache);
                    }
                    table.setLink(columnInfo.thingsToDoIndex, rowIndex, cache_thingsToDo, false);
                }

                EventRealmModel eventRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$eventRealmModel();
                if (eventRealmModelObj != null) {
                    Long cache_eventRealmModel = cache.get(eventRealmModelObj);
                    if (cache_eventRealmModel == null) {
                        cache_eventRealmModel = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, eventRealmModelObj, cache);
                    }
                    table.setLink(columnInfo.eventRealmModelIndex, rowIndex, cache_eventRealmModel, false);
                }

                LocationRealmModel locationRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$locationRealmModel();
                if (locationRealmModelObj != null) {
                    Long cache_locationRealmModel = cache.get(locationRealmModelObj);
                    if (cache_locationRealmModel == null) {
                        cache_locationRealmModel = com_melrorel_entities_realm_LocationRealmModelRealmProxy.insert(realm, locationRealmModelObj, cache);
                    }
                    table.setLink(columnInfo.locationRealmModelIndex, rowIndex, cache_locationRealmModel, false);
                }

                VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$vuforiaTargetsRealmModel();
                if (vuforiaTargetsRealmModelObj != null) {
                    Long cache_vuforiaTargetsRealmModel = cache.get(vuforiaTargetsRealmModelObj);
                    if (cache_vuforiaTargetsRealmModel == null) {
                        cache_vuforiaTargetsRealmModel = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insert(realm, vuforiaTargetsRealmModelObj, cache);
                    }
                    table.setLink(columnInfo.vuforiaTargetsRealmModelIndex, rowIndex, cache_vuforiaTargetsRealmModel, false);
                }

                FacilityRealmModelNew facilityRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$facilityRealmModel();
                if (facilityRealmModelObj != null) {
                    Long cache_facilityRealmModel = cache.get(facilityRealmModelObj);
                    if (cache_facilityRealmModel == null) {
                        cache_facilityRealmModel = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insert(realm, facilityRealmModelObj, cache);
                    }
                    table.setLink(columnInfo.facilityRealmModelIndex, rowIndex, cache_facilityRealmModel, false);
                }

                PointRealmModel pointRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$pointRealmModel();
                if (pointRealmModelObj != null) {
                    Long cache_pointRealmModel = cache.get(pointRealmModelObj);
                    if (cache_pointRealmModel == null) {
                        cache_pointRealmModel = com_melrorel_entities_realm_PointRealmModelRealmProxy.insert(realm, pointRealmModelObj, cache);
                    }
                    table.setLink(columnInfo.pointRealmModelIndex, rowIndex, cache_pointRealmModel, false);
                }

                WorldCountryEntity worldCountryEntityObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$worldCountryEntity();
                if (worldCountryEntityObj != null) {
                    Long cache_worldCountryEntity = cache.get(worldCountryEntityObj);
                    if (cache_worldCountryEntity == null) {
                        cache_worldCountryEntity = com_melrorel_entities_WorldCountryEntityRealmProxy.insert(realm, worldCountryEntityObj, cache);
                    }
                    table.setLink(columnInfo.worldCountryEntityIndex, rowIndex, cache_worldCountryEntity, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$isWorld(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$lat(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.lonIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$lon(), false);
                String realmGet$name = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.startPointEndIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$startPointEnd(), false);

                ImageByte imageByteObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$imageByte();
                if (imageByteObj != null) {
                    Long cache_imageByte = cache.get(imageByteObj);
                    if (cache_imageByte == null) {
                        cache_imageByte = com_melrorel_entities_realm_online_ImageByteRealmProxy.insert(realm, imageByteObj, cache);
                    }
                    table.setLink(columnInfo.imageByteIndex, rowIndex, cache_imageByte, false);
                }
            }
        }
    }

    /**
     * Upsert by primary key: reuses the row with the same id or creates one, then writes every
     * column. Unlike insert, null strings are written as null and null links are nullified,
     * because the row may already hold older values that must be replaced. Linked objects are
     * upserted through their own proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PinRealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PinRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        PinRealmModelColumnInfo columnInfo = (PinRealmModelColumnInfo) realm.getSchema().getColumnInfo(PinRealmModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object;
        Integer primaryKeyValue = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check: a found row is simply overwritten in place, so an existing id never
        // throws here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$completed_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$completed_image();
        if (realmGet$completed_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, realmGet$completed_image, false);
        } else {
            // Explicit setNull clears a value left from an earlier write of this row, which insert
            // does not need to do.
            Table.nativeSetNull(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, false);
        }
        String realmGet$default_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$default_image();
        if (realmGet$default_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_imageIndex, rowIndex, realmGet$default_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.default_imageIndex, rowIndex, false);
        }
        String realmGet$to_do_image = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$to_do_image();
        if (realmGet$to_do_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, realmGet$to_do_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, false);
        }
        String realmGet$iconUrl = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$iconPath = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$iconPath();
        if (realmGet$iconPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconPathIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadedIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$downloaded(), false);
        String realmGet$searchableItem = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$searchableItem();
        if (realmGet$searchableItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, realmGet$searchableItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, false);
        }

        DreamEntity dreamEntityObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$dreamEntity();
        if (dreamEntityObj != null) {
            Long cache_dreamEntity = cache.get(dreamEntityObj);
            if (cache_dreamEntity == null) {
                cache_dreamEntity = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamEntityIndex, rowIndex, cache_dreamEntity, false);
        } else {
            // Nullifying matters on update: an old link from the existing row would otherwise
            // survive when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamEntityIndex, rowIndex);
        }

        ThingsToDo thingsToDoObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$thingsToDo();
        if (thingsToDoObj != null) {
            Long cache_thingsToDo = cache.get(thingsToDoObj);
            if (cache_thingsToDo == null) {
                cache_thingsToDo = com_melrorel_entities_ThingsToDoRealmProxy.insertOrUpdate(realm, thingsToDoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thingsToDoIndex, rowIndex, cache_thingsToDo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thingsToDoIndex, rowIndex);
        }

        EventRealmModel eventRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$eventRealmModel();
        if (eventRealmModelObj != null) {
            Long cache_eventRealmModel = cache.get(eventRealmModelObj);
            if (cache_eventRealmModel == null) {
                cache_eventRealmModel = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, eventRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventRealmModelIndex, rowIndex, cache_eventRealmModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventRealmModelIndex, rowIndex);
        }

        LocationRealmModel locationRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$locationRealmModel();
        if (locationRealmModelObj != null) {
            Long cache_locationRealmModel = cache.get(locationRealmModelObj);
            if (cache_locationRealmModel == null) {
                cache_locationRealmModel = com_melrorel_entities_realm_LocationRealmModelRealmProxy.insertOrUpdate(realm, locationRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationRealmModelIndex, rowIndex, cache_locationRealmModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationRealmModelIndex, rowIndex);
        }

        VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$vuforiaTargetsRealmModel();
        if (vuforiaTargetsRealmModelObj != null) {
            Long cache_vuforiaTargetsRealmModel = cache.get(vuforiaTargetsRealmModelObj);
            if (cache_vuforiaTargetsRealmModel == null) {
                cache_vuforiaTargetsRealmModel = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insertOrUpdate(realm, vuforiaTargetsRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vuforiaTargetsRealmModelIndex, rowIndex, cache_vuforiaTargetsRealmModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vuforiaTargetsRealmModelIndex, rowIndex);
        }

        FacilityRealmModelNew facilityRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$facilityRealmModel();
        if (facilityRealmModelObj != null) {
            Long cache_facilityRealmModel = cache.get(facilityRealmModelObj);
            if (cache_facilityRealmModel == null) {
                cache_facilityRealmModel = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insertOrUpdate(realm, facilityRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.facilityRealmModelIndex, rowIndex, cache_facilityRealmModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.facilityRealmModelIndex, rowIndex);
        }

        PointRealmModel pointRealmModelObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$pointRealmModel();
        if (pointRealmModelObj != null) {
            Long cache_pointRealmModel = cache.get(pointRealmModelObj);
            if (cache_pointRealmModel == null) {
                cache_pointRealmModel = com_melrorel_entities_realm_PointRealmModelRealmProxy.insertOrUpdate(realm, pointRealmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pointRealmModelIndex, rowIndex, cache_pointRealmModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pointRealmModelIndex, rowIndex);
        }

        WorldCountryEntity worldCountryEntityObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$worldCountryEntity();
        if (worldCountryEntityObj != null) {
            Long cache_worldCountryEntity = cache.get(worldCountryEntityObj);
            if (cache_worldCountryEntity == null) {
                cache_worldCountryEntity = com_melrorel_entities_WorldCountryEntityRealmProxy.insertOrUpdate(realm, worldCountryEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worldCountryEntityIndex, rowIndex, cache_worldCountryEntity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.worldCountryEntityIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$isWorld(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$lon(), false);
        String realmGet$name = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.startPointEndIndex, rowIndex, object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$startPointEnd(), false);

        ImageByte imageByteObj = object_com_melrorel_entities_realm_PinRealmModelRealmProxyInterface.realmGet$imageByte();
        if (imageByteObj != null) {
            Long cache_imageByte = cache.get(imageByteObj);
            if (cache_imageByte == null) {
                cache_imageByte = com_melrorel_entities_realm_online_ImageByteRealmProxy.insertOrUpdate(realm, imageByteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageByteIndex, rowIndex, cache_imageByte, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageByteIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch upsert over an iterator, with the same per-object rules as the single-object
     * insertOrUpdate and the same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PinRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        PinRealmModelColumnInfo columnInfo = (PinRealmModelColumnInfo) realm.getSchema().getColumnInfo(PinRealmModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written once, with its first values.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows missing for the id are created; found rows are overwritten without
                    // error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$completed_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$completed_image();
                if (realmGet$completed_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, realmGet$completed_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.completed_imageIndex, rowIndex, false);
                }
                String realmGet$default_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$default_image();
                if (realmGet$default_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_imageIndex, rowIndex, realmGet$default_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.default_imageIndex, rowIndex, false);
                }
                String realmGet$to_do_image = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$to_do_image();
                if (realmGet$to_do_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, realmGet$to_do_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.to_do_imageIndex, rowIndex, false);
                }
                String realmGet$iconUrl = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
                }
                String realmGet$iconPath = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$iconPath();
                if (realmGet$iconPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconPathIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadedIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$downloaded(), false);
                String realmGet$searchableItem = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$searchableItem();
                if (realmGet$searchableItem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, realmGet$searchableItem, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.searchableItemIndex, rowIndex, false);
                }

                DreamEntity dreamEntityObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$dreamEntity();
                if (dreamEntityObj != null) {
                    Long cache_dreamEntity = cache.get(dreamEntityObj);
                    if (cache_dreamEntity == null) {
                        cache_dreamEntity = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, dreamEntityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dreamEntityIndex, rowIndex, cache_dreamEntity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamEntityIndex, rowIndex);
                }

                ThingsToDo thingsToDoObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$thingsToDo();
                if (thingsToDoObj != null) {
                    Long cache_thingsToDo = cache.get(thingsToDoObj);
                    if (cache_thingsToDo == null) {
                        cache_thingsToDo = com_melrorel_entities_ThingsToDoRealmProxy.insertOrUpdate(realm, thingsToDoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thingsToDoIndex, rowIndex, cache_thingsToDo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thingsToDoIndex, rowIndex);
                }

                EventRealmModel eventRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$eventRealmModel();
                if (eventRealmModelObj != null) {
                    Long cache_eventRealmModel = cache.get(eventRealmModelObj);
                    if (cache_eventRealmModel == null) {
                        cache_eventRealmModel = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, eventRealmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.eventRealmModelIndex, rowIndex, cache_eventRealmModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.eventRealmModelIndex, rowIndex);
                }

                LocationRealmModel locationRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$locationRealmModel();
                if (locationRealmModelObj != null) {
                    Long cache_locationRealmModel = cache.get(locationRealmModelObj);
                    if (cache_locationRealmModel == null) {
                        cache_locationRealmModel = com_melrorel_entities_realm_LocationRealmModelRealmProxy.insertOrUpdate(realm, locationRealmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationRealmModelIndex, rowIndex, cache_locationRealmModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationRealmModelIndex, rowIndex);
                }

                VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$vuforiaTargetsRealmModel();
                if (vuforiaTargetsRealmModelObj != null) {
                    Long cache_vuforiaTargetsRealmModel = cache.get(vuforiaTargetsRealmModelObj);
                    if (cache_vuforiaTargetsRealmModel == null) {
                        cache_vuforiaTargetsRealmModel = com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.insertOrUpdate(realm, vuforiaTargetsRealmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vuforiaTargetsRealmModelIndex, rowIndex, cache_vuforiaTargetsRealmModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vuforiaTargetsRealmModelIndex, rowIndex);
                }

                FacilityRealmModelNew facilityRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$facilityRealmModel();
                if (facilityRealmModelObj != null) {
                    Long cache_facilityRealmModel = cache.get(facilityRealmModelObj);
                    if (cache_facilityRealmModel == null) {
                        cache_facilityRealmModel = com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.insertOrUpdate(realm, facilityRealmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.facilityRealmModelIndex, rowIndex, cache_facilityRealmModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.facilityRealmModelIndex, rowIndex);
                }

                PointRealmModel pointRealmModelObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$pointRealmModel();
                if (pointRealmModelObj != null) {
                    Long cache_pointRealmModel = cache.get(pointRealmModelObj);
                    if (cache_pointRealmModel == null) {
                        cache_pointRealmModel = com_melrorel_entities_realm_PointRealmModelRealmProxy.insertOrUpdate(realm, pointRealmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pointRealmModelIndex, rowIndex, cache_pointRealmModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pointRealmModelIndex, rowIndex);
                }

                WorldCountryEntity worldCountryEntityObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$worldCountryEntity();
                if (worldCountryEntityObj != null) {
                    Long cache_worldCountryEntity = cache.get(worldCountryEntityObj);
                    if (cache_worldCountryEntity == null) {
                        cache_worldCountryEntity = com_melrorel_entities_WorldCountryEntityRealmProxy.insertOrUpdate(realm, worldCountryEntityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.worldCountryEntityIndex, rowIndex, cache_worldCountryEntity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.worldCountryEntityIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isWorldIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$isWorld(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$lat(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.lonIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$lon(), false);
                String realmGet$name = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.startPointEndIndex, rowIndex, ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$startPointEnd(), false);

                ImageByte imageByteObj = ((com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) object).realmGet$imageByte();
                if (imageByteObj != null) {
                    Long cache_imageByte = cache.get(imageByteObj);
                    if (cache_imageByte == null) {
                        cache_imageByte = com_melrorel_entities_realm_online_ImageByteRealmProxy.insertOrUpdate(realm, imageByteObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageByteIndex, rowIndex, cache_imageByte, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageByteIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PinRealmModel, following links up to maxDepth levels.
     * The cache records each source with the depth it was copied at, so shared objects are copied
     * once and a cycle ends at a cached object. Example: maxDepth 0 copies the scalar fields,
     * while every link call receives depth 1 > 0 and returns null, so all nine links are empty.
     */
    public static PinRealmModel createDetachedCopy(PinRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // null input or a depth beyond the limit both give null, which the caller stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PinRealmModel unmanagedObject;
        // First visit: a new unmanaged object is registered before fields are copied, so links
        // that lead back here find it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new PinRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, so its links were already copied at
                // least as deep as they could be now and the same object is returned.
                return (PinRealmModel)cachedObject.object;
            }
            // Seen before only at a greater depth, e.g. first at depth 2 and now at 1; the same
            // object is refilled so its links can go one level deeper, and minDepth records the
            // new shallower depth.
            unmanagedObject = (PinRealmModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface realmSource = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) realmObject;
        // The target is unmanaged, so these setters store plain Java fields; the getters read the
        // managed source's row.
        unmanagedCopy.realmSet$completed_image(realmSource.realmGet$completed_image());
        unmanagedCopy.realmSet$default_image(realmSource.realmGet$default_image());
        unmanagedCopy.realmSet$to_do_image(realmSource.realmGet$to_do_image());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$iconPath(realmSource.realmGet$iconPath());
        unmanagedCopy.realmSet$downloaded(realmSource.realmGet$downloaded());
        unmanagedCopy.realmSet$searchableItem(realmSource.realmGet$searchableItem());

        // Deep copy of dreamEntity
        unmanagedCopy.realmSet$dreamEntity(com_melrorel_entities_DreamEntityRealmProxy.createDetachedCopy(realmSource.realmGet$dreamEntity(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thingsToDo
        unmanagedCopy.realmSet$thingsToDo(com_melrorel_entities_ThingsToDoRealmProxy.createDetachedCopy(realmSource.realmGet$thingsToDo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of eventRealmModel
        unmanagedCopy.realmSet$eventRealmModel(com_melrorel_entities_realm_EventRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$eventRealmModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of locationRealmModel
        unmanagedCopy.realmSet$locationRealmModel(com_melrorel_entities_realm_LocationRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$locationRealmModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vuforiaTargetsRealmModel
        unmanagedCopy.realmSet$vuforiaTargetsRealmModel(com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$vuforiaTargetsRealmModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of facilityRealmModel
        unmanagedCopy.realmSet$facilityRealmModel(com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.createDetachedCopy(realmSource.realmGet$facilityRealmModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pointRealmModel
        unmanagedCopy.realmSet$pointRealmModel(com_melrorel_entities_realm_PointRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$pointRealmModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worldCountryEntity
        unmanagedCopy.realmSet$worldCountryEntity(com_melrorel_entities_WorldCountryEntityRealmProxy.createDetachedCopy(realmSource.realmGet$worldCountryEntity(), currentDepth + 1, maxDepth, cache));
        // Scalars after the links are copied in schema order; the order does not affect the result
        // because each setter is independent.
        unmanagedCopy.realmSet$isWorld(realmSource.realmGet$isWorld());
        // id is copied onto the unmanaged object; the throwing realmSet$id belongs to the proxy,
        // not to the plain model.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lon(realmSource.realmGet$lon());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$startPointEnd(realmSource.realmGet$startPointEnd());

        // Deep copy of imageByte
        unmanagedCopy.realmSet$imageByte(com_melrorel_entities_realm_online_ImageByteRealmProxy.createDetachedCopy(realmSource.realmGet$imageByte(), currentDepth + 1, maxDepth, cache));

        // The copy has no link to any Realm, so later changes to it do not reach the database.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, realmObject, with every field of newObject through
     * OsObjectBuilder and updateExistingObject. Unlike copy, links are added to the builder too:
     * null sources become addNull, so old links are cleared. Linked objects are resolved from the
     * cache or merged with copyOrUpdate using update true.
     */
    static PinRealmModel update(Realm realm, PinRealmModelColumnInfo columnInfo, PinRealmModel realmObject, PinRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface realmObjectTarget = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) realmObject;
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_PinRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(PinRealmModel.class);
        // A fresh builder collects every column, primary key included, and writes them in one
        // updateExistingObject call at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.completed_imageIndex, realmObjectSource.realmGet$completed_image());
        builder.addString(columnInfo.default_imageIndex, realmObjectSource.realmGet$default_image());
        builder.addString(columnInfo.to_do_imageIndex, realmObjectSource.realmGet$to_do_image());
        builder.addString(columnInfo.iconUrlIndex, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.iconPathIndex, realmObjectSource.realmGet$iconPath());
        builder.addBoolean(columnInfo.downloadedIndex, realmObjectSource.realmGet$downloaded());
        builder.addString(columnInfo.searchableItemIndex, realmObjectSource.realmGet$searchableItem());

        DreamEntity dreamEntityObj = realmObjectSource.realmGet$dreamEntity();
        if (dreamEntityObj == null) {
            // addNull clears the link in the existing row when the source has none.
            builder.addNull(columnInfo.dreamEntityIndex);
        } else {
            DreamEntity cachedDreamEntity = (DreamEntity) cache.get(dreamEntityObj);
            if (cachedDreamEntity != null) {
                builder.addObject(columnInfo.dreamEntityIndex, cachedDreamEntity);
            } else {
                // Update is passed as true for nested objects, so an existing linked row with the
                // same key is merged rather than duplicated.
                builder.addObject(columnInfo.dreamEntityIndex, com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), dreamEntityObj, true, cache, flags));
            }
        }

        ThingsToDo thingsToDoObj = realmObjectSource.realmGet$thingsToDo();
        if (thingsToDoObj == null) {
            builder.addNull(columnInfo.thingsToDoIndex);
        } else {
            ThingsToDo cachedThingsToDo = (ThingsToDo) cache.get(thingsToDoObj);
            if (cachedThingsToDo != null) {
                builder.addObject(columnInfo.thingsToDoIndex, cachedThingsToDo);
            } else {
                builder.addObject(columnInfo.thingsToDoIndex, com_melrorel_entities_ThingsToDoRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_ThingsToDoRealmProxy.ThingsToDoColumnInfo) realm.getSchema().getColumnInfo(ThingsToDo.class), thingsToDoObj, true, cache, flags));
            }
        }

        EventRealmModel eventRealmModelObj = realmObjectSource.realmGet$eventRealmModel();
        if (eventRealmModelObj == null) {
            builder.addNull(columnInfo.eventRealmModelIndex);
        } else {
            EventRealmModel cachedEventRealmModel = (EventRealmModel) cache.get(eventRealmModelObj);
            if (cachedEventRealmModel != null) {
                builder.addObject(columnInfo.eventRealmModelIndex, cachedEventRealmModel);
            } else {
                builder.addObject(columnInfo.eventRealmModelIndex, com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), eventRealmModelObj, true, cache, flags));
            }
        }

        LocationRealmModel locationRealmModelObj = realmObjectSource.realmGet$locationRealmModel();
        if (locationRealmModelObj == null) {
            builder.addNull(columnInfo.locationRealmModelIndex);
        } else {
            LocationRealmModel cachedLocationRealmModel = (LocationRealmModel) cache.get(locationRealmModelObj);
            if (cachedLocationRealmModel != null) {
                builder.addObject(columnInfo.locationRealmModelIndex, cachedLocationRealmModel);
            } else {
                builder.addObject(columnInfo.locationRealmModelIndex, com_melrorel_entities_realm_LocationRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_LocationRealmModelRealmProxy.LocationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LocationRealmModel.class), locationRealmModelObj, true, cache, flags));
            }
        }

        VuforiaTargetsRealmModel vuforiaTargetsRealmModelObj = realmObjectSource.realmGet$vuforiaTargetsRealmModel();
        if (vuforiaTargetsRealmModelObj == null) {
            builder.addNull(columnInfo.vuforiaTargetsRealmModelIndex);
        } else {
            VuforiaTargetsRealmModel cachedVuforiaTargetsRealmModel = (VuforiaTargetsRealmModel) cache.get(vuforiaTargetsRealmModelObj);
            if (cachedVuforiaTargetsRealmModel != null) {
                builder.addObject(columnInfo.vuforiaTargetsRealmModelIndex, cachedVuforiaTargetsRealmModel);
            } else {
                builder.addObject(columnInfo.vuforiaTargetsRealmModelIndex, com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_VuforiaTargetsRealmModelRealmProxy.VuforiaTargetsRealmModelColumnInfo) realm.getSchema().getColumnInfo(VuforiaTargetsRealmModel.class), vuforiaTargetsRealmModelObj, true, cache, flags));
            }
        }

        FacilityRealmModelNew facilityRealmModelObj = realmObjectSource.realmGet$facilityRealmModel();
        if (facilityRealmModelObj == null) {
            builder.addNull(columnInfo.facilityRealmModelIndex);
        } else {
            FacilityRealmModelNew cachedFacilityRealmModel = (FacilityRealmModelNew) cache.get(facilityRealmModelObj);
            if (cachedFacilityRealmModel != null) {
                builder.addObject(columnInfo.facilityRealmModelIndex, cachedFacilityRealmModel);
            } else {
                builder.addObject(columnInfo.facilityRealmModelIndex, com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_FacilityRealmModelNewRealmProxy.FacilityRealmModelNewColumnInfo) realm.getSchema().getColumnInfo(FacilityRealmModelNew.class), facilityRealmModelObj, true, cache, flags));
            }
        }

        PointRealmModel pointRealmModelObj = realmObjectSource.realmGet$pointRealmModel();
        if (pointRealmModelObj == null) {
            builder.addNull(columnInfo.pointRealmModelIndex);
        } else {
            PointRealmModel cachedPointRealmModel = (PointRealmModel) cache.get(pointRealmModelObj);
            if (cachedPointRealmModel != null) {
                builder.addObject(columnInfo.pointRealmModelIndex, cachedPointRealmModel);
            } else {
                builder.addObject(columnInfo.pointRealmModelIndex, com_melrorel_entities_realm_PointRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_PointRealmModelRealmProxy.PointRealmModelColumnInfo) realm.getSchema().getColumnInfo(PointRealmModel.class), pointRealmModelObj, true, cache, flags));
            }
        }

        WorldCountryEntity worldCountryEntityObj = realmObjectSource.realmGet$worldCountryEntity();
        if (worldCountryEntityObj == null) {
            builder.addNull(columnInfo.worldCountryEntityIndex);
        } else {
            WorldCountryEntity cachedWorldCountryEntity = (WorldCountryEntity) cache.get(worldCountryEntityObj);
            if (cachedWorldCountryEntity != null) {
                builder.addObject(columnInfo.worldCountryEntityIndex, cachedWorldCountryEntity);
            } else {
                builder.addObject(columnInfo.worldCountryEntityIndex, com_melrorel_entities_WorldCountryEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_WorldCountryEntityRealmProxy.WorldCountryEntityColumnInfo) realm.getSchema().getColumnInfo(WorldCountryEntity.class), worldCountryEntityObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isWorldIndex, realmObjectSource.realmGet$isWorld());
        // The id is included so the builder can match the existing row; it equals the row's key
        // because copyOrUpdate looked the row up by this id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addDouble(columnInfo.latIndex, realmObjectSource.realmGet$lat());
        builder.addDouble(columnInfo.lonIndex, realmObjectSource.realmGet$lon());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addBoolean(columnInfo.startPointEndIndex, realmObjectSource.realmGet$startPointEnd());

        ImageByte imageByteObj = realmObjectSource.realmGet$imageByte();
        if (imageByteObj == null) {
            builder.addNull(columnInfo.imageByteIndex);
        } else {
            ImageByte cachedImageByte = (ImageByte) cache.get(imageByteObj);
            if (cachedImageByte != null) {
                builder.addObject(columnInfo.imageByteIndex, cachedImageByte);
            } else {
                builder.addObject(columnInfo.imageByteIndex, com_melrorel_entities_realm_online_ImageByteRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_online_ImageByteRealmProxy.ImageByteColumnInfo) realm.getSchema().getColumnInfo(ImageByte.class), imageByteObj, true, cache, flags));
            }
        }

        // Nothing is written until this call; it applies all collected values to the row matching
        // the id.
        builder.updateExistingObject();
        // Returns the proxy given by the caller, now reflecting the new values.
        return realmObject;
    }

    /**
     * Gives other proxies and Realm code access to this proxy's realm and row, e.g. when linking
     * to it by row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is Realm file path, table name and row index, matching equals, so two proxies of
     * the same row hash alike. Example: path and table hash as strings and row index 5 folds to 5;
     * row index 4294967297 folds to 1 ^ 1 = 0 in the low 32 bits, so result becomes 31 * (31 * (31
     * * 17 + pathHash) + tableHash) + 0.
     */
    @Override
    public int hashCode() {
        // Reads through proxyState without a validity check, so hashing works from path and row
        // index only.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged PinRealmModel never equals a proxy
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_PinRealmModelRealmProxy aPinRealmModel = (com_melrorel_entities_realm_PinRealmModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPinRealmModel.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPinRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row index decides; two proxies on the same file and table but different rows
        // are unequal.
        if (proxyState.getRow$realm().getIndex() != aPinRealmModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
