/*
 * Binds HomeEntity objects to rows of the HomeEntity table in a Realm database and moves their
 * data in and out of that table. HomeEntityColumnInfo resolves the column index of each of the 27
 * properties once from the schema. Every getter, and every setter once construction is finished,
 * checks the realm and then reads or writes the proxy's row through those indices. Objects reach
 * the table through JSON import (from a parsed JSONObject or a streaming JsonReader), through
 * copyOrUpdate with copy and update, and through insert and insertOrUpdate, which write native
 * columns directly; createDetachedCopy goes the other way and produces unmanaged objects. Each
 * route keys rows by the nullable string primary key code and threads one identity cache through
 * the linked classes' proxies, so an object reached twice maps to one row or one copy; a proxy may
 * only be constructed after the shared object context has been filled.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.HomeEntity;
import com.melrorel.entities.realm.ArRealmObject;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm.WeatherRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Extends HomeEntity so a managed instance can be used wherever a HomeEntity is expected,
 * implementing each realmGet$/realmSet$ accessor of the interface against a database row rather
 * than Java fields. An instance's state is the realm and row held in proxyState plus two cached
 * list wrappers. The static methods need no instance; they are the entry points for JSON import,
 * copying into the realm, native insertion and detached copies, and they call the matching static
 * methods of the linked classes' proxies.
 */
public class com_melrorel_entities_HomeEntityRealmProxy extends HomeEntity
    implements RealmObjectProxy, com_melrorel_entities_HomeEntityRealmProxyInterface {

    /**
     * Holds, for one schema, the table column index of each HomeEntity property, so accessors
     * never look a column up by name on a hot path. Instances come from
     * realm.getSchema().getColumnInfo(HomeEntity.class) or from the object context, and the same
     * instance is handed to each proxy and to copy, update and the insert methods for that realm.
     */
    static final class HomeEntityColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key code; the JSON importer, copyOrUpdate, insert and
         * insertOrUpdate all search it, using findFirstNull when the key is null because the key
         * column is nullable.
         */
        long codeIndex;
        long tbverIndex;
        /**
         * Single-link columns such as this one hold the index of a row in another table, or a null
         * link, which the getters return as null.
         */
        long countDownEntityIndex;
        long show_next_event_on_homeIndex;
        /**
         * A list column: it is read and written through OsList as an ordered sequence of row
         * references into another table, never through a scalar getter or setter.
         */
        long icon_types_on_homeIndex;
        long home_parent_categoryIndex;
        long show_todays_weather_on_homeIndex;
        long home_bottomIndex;
        long weatherIndex;
        long next_eventIndex;
        long hasHighlightDreamIndex;
        long highlightDreamIndex;
        long hasArgumentedRealityInfoDetailsIndex;
        long argumentedRealityInfoDetailsIndex;
        long tag_lineIndex;
        long countdown_datetimeIndex;
        long countdown_to_activityIndex;
        long countdown_short_descIndex;
        long countdown_on_homeIndex;
        long countdown_descIndex;
        long countdownToEventIndex;
        long ui_type_on_homeIndex;
        long countdown_image_on_pageIndex;
        long countdown_image_on_homeIndex;
        long home_text_locationIndex;
        long transparency_on_text_row_onlyIndex;
        long homeBottomItemsIndex;
        /**
         * Not one of the property columns but the highest column index the schema reports for the
         * whole table; copy and update pass it to every OsObjectBuilder they create together with
         * the table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property's column from the live schema. The 27 passed to super must equal
         * the number of addColumnDetails calls below and the property count in
         * createExpectedObjectSchemaInfo; adding a property to the entity means adding a field, a
         * line here, a line in copy(src, dst) and a schema line, or the new column is never
         * mapped.
         */
        HomeEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // Looks up the object schema by the internal name HomeEntity, the same string that
            // getSimpleClassName returns and ClassNameHelper holds; every addColumnDetails call
            // below passes identical Java and stored names, so the two never differ for this
            // class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeEntity");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.tbverIndex = addColumnDetails("tbver", "tbver", objectSchemaInfo);
            this.countDownEntityIndex = addColumnDetails("countDownEntity", "countDownEntity", objectSchemaInfo);
            this.show_next_event_on_homeIndex = addColumnDetails("show_next_event_on_home", "show_next_event_on_home", objectSchemaInfo);
            this.icon_types_on_homeIndex = addColumnDetails("icon_types_on_home", "icon_types_on_home", objectSchemaInfo);
            this.home_parent_categoryIndex = addColumnDetails("home_parent_category", "home_parent_category", objectSchemaInfo);
            this.show_todays_weather_on_homeIndex = addColumnDetails("show_todays_weather_on_home", "show_todays_weather_on_home", objectSchemaInfo);
            this.home_bottomIndex = addColumnDetails("home_bottom", "home_bottom", objectSchemaInfo);
            this.weatherIndex = addColumnDetails("weather", "weather", objectSchemaInfo);
            this.next_eventIndex = addColumnDetails("next_event", "next_event", objectSchemaInfo);
            this.hasHighlightDreamIndex = addColumnDetails("hasHighlightDream", "hasHighlightDream", objectSchemaInfo);
            this.highlightDreamIndex = addColumnDetails("highlightDream", "highlightDream", objectSchemaInfo);
            this.hasArgumentedRealityInfoDetailsIndex = addColumnDetails("hasArgumentedRealityInfoDetails", "hasArgumentedRealityInfoDetails", objectSchemaInfo);
            this.argumentedRealityInfoDetailsIndex = addColumnDetails("argumentedRealityInfoDetails", "argumentedRealityInfoDetails", objectSchemaInfo);
            this.tag_lineIndex = addColumnDetails("tag_line", "tag_line", objectSchemaInfo);
            this.countdown_datetimeIndex = addColumnDetails("countdown_datetime", "countdown_datetime", objectSchemaInfo);
            this.countdown_to_activityIndex = addColumnDetails("countdown_to_activity", "countdown_to_activity", objectSchemaInfo);
            this.countdown_short_descIndex = addColumnDetails("countdown_short_desc", "countdown_short_desc", objectSchemaInfo);
            this.countdown_on_homeIndex = addColumnDetails("countdown_on_home", "countdown_on_home", objectSchemaInfo);
            this.countdown_descIndex = addColumnDetails("countdown_desc", "countdown_desc", objectSchemaInfo);
            this.countdownToEventIndex = addColumnDetails("countdownToEvent", "countdownToEvent", objectSchemaInfo);
            this.ui_type_on_homeIndex = addColumnDetails("ui_type_on_home", "ui_type_on_home", objectSchemaInfo);
            this.countdown_image_on_pageIndex = addColumnDetails("countdown_image_on_page", "countdown_image_on_page", objectSchemaInfo);
            this.countdown_image_on_homeIndex = addColumnDetails("countdown_image_on_home", "countdown_image_on_home", objectSchemaInfo);
            this.home_text_locationIndex = addColumnDetails("home_text_location", "home_text_location", objectSchemaInfo);
            this.transparency_on_text_row_onlyIndex = addColumnDetails("transparency_on_text_row_only", "transparency_on_text_row_only", objectSchemaInfo);
            this.homeBottomItemsIndex = addColumnDetails("homeBottomItems", "homeBottomItems", objectSchemaInfo);
            // Read after all property columns are registered; it is one value for the table, not
            // tied to any single property.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column map with the requested mutability. The superclass
         * constructor takes over the state it knows about, and copy(src, this) then fills the 28
         * long fields that only this subclass declares.
         */
        HomeEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HomeEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HomeEntityColumnInfo src = (HomeEntityColumnInfo) rawSrc;
            final HomeEntityColumnInfo dst = (HomeEntityColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.tbverIndex = src.tbverIndex;
            dst.countDownEntityIndex = src.countDownEntityIndex;
            dst.show_next_event_on_homeIndex = src.show_next_event_on_homeIndex;
            dst.icon_types_on_homeIndex = src.icon_types_on_homeIndex;
            dst.home_parent_categoryIndex = src.home_parent_categoryIndex;
            dst.show_todays_weather_on_homeIndex = src.show_todays_weather_on_homeIndex;
            dst.home_bottomIndex = src.home_bottomIndex;
            dst.weatherIndex = src.weatherIndex;
            dst.next_eventIndex = src.next_eventIndex;
            dst.hasHighlightDreamIndex = src.hasHighlightDreamIndex;
            dst.highlightDreamIndex = src.highlightDreamIndex;
            dst.hasArgumentedRealityInfoDetailsIndex = src.hasArgumentedRealityInfoDetailsIndex;
            dst.argumentedRealityInfoDetailsIndex = src.argumentedRealityInfoDetailsIndex;
            dst.tag_lineIndex = src.tag_lineIndex;
            dst.countdown_datetimeIndex = src.countdown_datetimeIndex;
            dst.countdown_to_activityIndex = src.countdown_to_activityIndex;
            dst.countdown_short_descIndex = src.countdown_short_descIndex;
            dst.countdown_on_homeIndex = src.countdown_on_homeIndex;
            dst.countdown_descIndex = src.countdown_descIndex;
            dst.countdownToEventIndex = src.countdownToEventIndex;
            dst.ui_type_on_homeIndex = src.ui_type_on_homeIndex;
            dst.countdown_image_on_pageIndex = src.countdown_image_on_pageIndex;
            dst.countdown_image_on_homeIndex = src.countdown_image_on_homeIndex;
            dst.home_text_locationIndex = src.home_text_locationIndex;
            dst.transparency_on_text_row_onlyIndex = src.transparency_on_text_row_onlyIndex;
            dst.homeBottomItemsIndex = src.homeBottomItemsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same description of the 27 properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; taken from the object context so it matches the
     * schema of the realm the row belongs to, which may differ from one realm to another.
     */
    private HomeEntityColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, default-value flag and excluded field names; every accessor
     * goes through it, and its under-construction flag decides which branch each setter takes.
     */
    private ProxyState<HomeEntity> proxyState;
    /**
     * Wrapper over the icon_types_on_home list column, created on the first
     * realmGet$icon_types_on_home call and reused afterwards; realmSet$icon_types_on_home edits
     * the column through its own OsList and does not reset this field.
     */
    private RealmList<RealmStrObject> icon_types_on_homeRealmList;
    /**
     * Same lazily created, never reset wrapper as above, for the homeBottomItems list column.
     */
    private RealmList<HomeBottomItem> homeBottomItemsRealmList;

    /**
     * Package-private, so proxies are created only by code in io.realm, such as the helpers below
     * that fill the object context first. proxyState is dereferenced here without a null check, so
     * realm$injectObjectContext, the only method that assigns it, must have run before this body;
     * once construction is marked finished, setters stop taking their construction branch and the
     * primary key becomes immutable.
     */
    com_melrorel_entities_HomeEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the object context that the caller set just before
     * calling new. The early return makes repeated calls no-ops, so a proxy stays bound to the row
     * it first received even if the context is later refilled for another object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill with realm, row, column map, default-value flag and excluded fields right before
        // constructing a proxy and clear right after; reading it outside that window gives
        // whatever was left there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HomeEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the proxy is under construction: the flag decides
        // whether values passed to setters are stored as defaults at all, and the list names link
        // fields that setters must leave for the caller to fill.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * The key is written only when the row is created, by createObjectInternal or by
     * OsObjectBuilder in copy, so this setter stores nothing in either branch; JSON import and
     * copy never depend on it.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reached by every call after construction, even one passing the current key; the validity
        // check comes first so that an invalid realm reports that error instead of this one.
        throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * tbver is a REQUIRED integer column, so the row holds a number here and the value is returned
     * exactly as stored.
     */
    public long realmGet$tbver() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tbverIndex);
    }

    /**
     * While the proxy is under construction the value is treated as a default: it is dropped when
     * the context refused defaults, for example when a proxy wraps an existing row, and otherwise
     * written through the table with the final true marking it as a default. After construction it
     * is written straight to the row.
     */
    public void realmSet$tbver(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with an explicit row index because this runs before the
            // proxy is fully usable; for example a value 0 assigned while the proxy is being built
            // lands in the new row only if acceptDefaultValue was true.
            row.getTable().setLong(columnInfo.tbverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tbverIndex, value);
    }

    /**
     * Returns null for a null link; otherwise asks the realm for an object of the linked
     * CountDownEntity row, with defaults refused and no excluded fields, so building that object
     * does not overwrite the stored row.
     */
    public CountDownEntity realmGet$countDownEntity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countDownEntityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CountDownEntity.class, proxyState.getRow$realm().getLink(columnInfo.countDownEntityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction the link is left alone when defaults are refused, or when countDownEntity
     * is in excludeFields because the JSON importer found that key and sets the link itself
     * afterwards. An unmanaged value is first copied into the realm so the link can point at a
     * real row.
     */
    public void realmSet$countDownEntity(CountDownEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("countDownEntity")) {
                return;
            }
            // copyToRealm returns a managed copy; the caller's unmanaged object stays unmanaged
            // and is not the object that ends up linked.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countDownEntityIndex);
            } else {
                // checkValidObject checks that value is a valid managed object this proxy's realm
                // can link to before its row index is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(value);
                // The trailing true stores the link as a default value, the same marking the
                // scalar setters use during construction.
                row.getTable().setLink(columnInfo.countDownEntityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction nothing is copied: value must already be a managed object of this
        // realm, or checkValidObject rejects it. Passing null clears the link; the previously
        // linked CountDownEntity row stays in its own table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countDownEntityIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countDownEntityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the REQUIRED boolean column; a row always holds true or false here.
     */
    public boolean realmGet$show_next_event_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_next_event_on_homeIndex);
    }

    /**
     * Same two-phase write as realmSet$tbver: during construction the value is kept only when
     * defaults are accepted and is marked as a default, afterwards it is written directly after
     * the validity check.
     */
    public void realmSet$show_next_event_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.show_next_event_on_homeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.show_next_event_on_homeIndex, value);
    }

    /**
     * Builds the RealmList wrapper on first use from the row's OsList and keeps it, so later calls
     * return the same instance and callers share one live view of the column. The validity check
     * still runs when the cached wrapper is returned.
     */
    public RealmList<RealmStrObject> realmGet$icon_types_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (icon_types_on_homeRealmList != null) {
            return icon_types_on_homeRealmList;
        } else {
            // getModelList returns the native list bound to this row and column; the RealmList
            // built from it reads and writes the database rather than holding its own copy of the
            // items.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.icon_types_on_homeIndex);
            icon_types_on_homeRealmList = new RealmList<RealmStrObject>(RealmStrObject.class, osList, proxyState.getRealm$realm());
            return icon_types_on_homeRealmList;
        }
    }

    /**
     * Replaces the contents of the icon_types_on_home list column with value's elements, in order.
     * Under construction it honours the default-value flag and excludeFields and turns an
     * unmanaged list into a new list of managed items; unlike the single-link setters this branch
     * does not return, so it falls through to the write below.
     */
    public void realmSet$icon_types_on_home(RealmList<RealmStrObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("icon_types_on_home")) {
                return;
            }
            // A list that is already managed is used unchanged; for an unmanaged one, null items
            // and items already in a realm are kept as they are and only unmanaged items are
            // copied in, so the order of the input is preserved.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStrObject> original = value;
                value = new RealmList<RealmStrObject>();
                for (RealmStrObject item : original) {
                    // Items that stay null here reach checkValidObject below unchanged, so the
                    // outcome for a null item is decided there, not by this loop.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction no copying happens, so every element must already be a managed
        // object of this realm; an unmanaged element is refused by checkValidObject partway
        // through the loop, after earlier positions have been written.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.icon_types_on_homeIndex);
        int objects = (value != null) ? value.size() : 0;
        // Equal sizes overwrite positions in place; any other size empties the column and refills
        // it. For example, a stored list of 3 and a new list of 3 gives three setRow calls, while
        // a new list of 2 gives removeAll followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the reference at position i; the row it referenced before stays
                // in the RealmStrObject table.
                osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Runs before the null check, so passing null leaves the column as an empty list
            // instead of leaving the old items in place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the order of value, so the stored list ends up with exactly
                // value.size() references.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same null-link handling as realmGet$countDownEntity, resolving the linked row in the
     * CategoryRealmModel table.
     */
    public CategoryRealmModel realmGet$home_parent_category() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.home_parent_categoryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CategoryRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.home_parent_categoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and post-construction rules as realmSet$countDownEntity; excludeFields is
     * checked under the name home_parent_category, which must match the key
     * createOrUpdateUsingJsonObject adds for this field.
     */
    public void realmSet$home_parent_category(CategoryRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("home_parent_category")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.home_parent_categoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.home_parent_categoryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.home_parent_categoryIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.home_parent_categoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the REQUIRED boolean column for show_todays_weather_on_home; no null case exists here.
     */
    public boolean realmGet$show_todays_weather_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_todays_weather_on_homeIndex);
    }

    /**
     * Same two-phase boolean write as realmSet$show_next_event_on_home, against the
     * show_todays_weather_on_home column.
     */
    public void realmSet$show_todays_weather_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.show_todays_weather_on_homeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.show_todays_weather_on_homeIndex, value);
    }

    /**
     * home_bottom is declared without REQUIRED, so a null in the row is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$home_bottom() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.home_bottomIndex);
    }

    /**
     * Nulls go through setNull rather than setString, since the column is optional and null is
     * stored as a value of its own; during construction the final true marks either write as a
     * default.
     */
    public void realmSet$home_bottom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null assigned while the proxy is built is stored as a null default only when
                // defaults are accepted.
                row.getTable().setNull(columnInfo.home_bottomIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.home_bottomIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_bottomIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.home_bottomIndex, value);
        }
    }

    /**
     * Returns null for a null link, otherwise an object for the linked WeatherRealmModel row built
     * with defaults refused.
     */
    public WeatherRealmModel realmGet$weather() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.weatherIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(WeatherRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.weatherIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the other single-link setters; the exclusion name weather matches the key the
     * JSON importer adds, and clearing the link leaves the WeatherRealmModel row in its table.
     */
    public void realmSet$weather(WeatherRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("weather")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.weatherIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.weatherIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.weatherIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.weatherIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * next_event and countdownToEvent link into the EventRealmModel table through separate
     * columns; they can point at the same row or at different ones, and this getter reads only the
     * next_event column.
     */
    public EventRealmModel realmGet$next_event() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.next_eventIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.next_eventIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and post-construction link rules as the other single-link setters, writing
     * the next_event column; an unmanaged value is copied into the realm only during construction.
     */
    public void realmSet$next_event(EventRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("next_event")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.next_eventIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.next_eventIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.next_eventIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.next_eventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Read from its own REQUIRED boolean column; nothing in this class keeps it in step with
     * whether highlightDream is null, so the two values can disagree.
     */
    public boolean realmGet$hasHighlightDream() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasHighlightDreamIndex);
    }

    /**
     * Same two-phase boolean write as the other flags; setting it does not touch the
     * highlightDream link.
     */
    public void realmSet$hasHighlightDream(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasHighlightDreamIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasHighlightDreamIndex, value);
    }

    /**
     * Returns null for a null link, otherwise an object for the linked DreamEntity row.
     */
    public DreamEntity realmGet$highlightDream() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.highlightDreamIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DreamEntity.class, proxyState.getRow$realm().getLink(columnInfo.highlightDreamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as realmSet$countDownEntity, keyed in excludeFields by highlightDream;
     * hasHighlightDream is not updated by this setter.
     */
    public void realmSet$highlightDream(DreamEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("highlightDream")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.highlightDreamIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.highlightDreamIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.highlightDreamIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.highlightDreamIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Independent REQUIRED boolean column; it is not derived from the argumentedRealityInfoDetails
     * link.
     */
    public boolean realmGet$hasArgumentedRealityInfoDetails() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasArgumentedRealityInfoDetailsIndex);
    }

    /**
     * Same two-phase boolean write as the other flags, against the hasArgumentedRealityInfoDetails
     * column.
     */
    public void realmSet$hasArgumentedRealityInfoDetails(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasArgumentedRealityInfoDetailsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasArgumentedRealityInfoDetailsIndex, value);
    }

    /**
     * Returns null for a null link, otherwise an object for the linked ArRealmObject row.
     */
    public ArRealmObject realmGet$argumentedRealityInfoDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.argumentedRealityInfoDetailsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ArRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.argumentedRealityInfoDetailsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same single-link rules as the setters above, with argumentedRealityInfoDetails as the
     * exclusion name used by the JSON importer.
     */
    public void realmSet$argumentedRealityInfoDetails(ArRealmObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("argumentedRealityInfoDetails")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.argumentedRealityInfoDetailsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.argumentedRealityInfoDetailsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.argumentedRealityInfoDetailsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.argumentedRealityInfoDetailsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Optional string column: a null in the row is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tag_line() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tag_lineIndex);
    }

    /**
     * Same optional-string write as realmSet$home_bottom: null goes through setNull, anything else
     * through setString.
     */
    public void realmSet$tag_line(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_lineIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tag_lineIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_lineIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tag_lineIndex, value);
        }
    }

    /**
     * Reads the REQUIRED 64-bit integer column; this class attaches no unit or range to the value.
     */
    public long realmGet$countdown_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.countdown_datetimeIndex);
    }

    /**
     * Same two-phase integer write as realmSet$tbver; the full long range is stored without
     * conversion.
     */
    public void realmSet$countdown_datetime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.countdown_datetimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countdown_datetimeIndex, value);
    }

    /**
     * Optional string column; a null in the row is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$countdown_to_activity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countdown_to_activityIndex);
    }

    /**
     * Same optional-string write as the other string setters, against the countdown_to_activity
     * column.
     */
    public void realmSet$countdown_to_activity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Optional string column for countdown_short_desc; null is a legal stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$countdown_short_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countdown_short_descIndex);
    }

    /**
     * Same optional-string write as the other string setters, against the countdown_short_desc
     * column.
     */
    public void realmSet$countdown_short_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the REQUIRED boolean column for countdown_on_home.
     */
    public boolean realmGet$countdown_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.countdown_on_homeIndex);
    }

    /**
     * Same two-phase boolean write as the other flags, against the countdown_on_home column.
     */
    public void realmSet$countdown_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.countdown_on_homeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.countdown_on_homeIndex, value);
    }

    /**
     * Optional string column for countdown_desc; null is a legal stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$countdown_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countdown_descIndex);
    }

    /**
     * Same optional-string write as the other string setters, against the countdown_desc column.
     */
    public void realmSet$countdown_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the countdownToEvent link, a second link into the EventRealmModel table that is
     * independent of next_event.
     */
    public EventRealmModel realmGet$countdownToEvent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countdownToEventIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.countdownToEventIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same single-link rules as realmSet$next_event but against the countdownToEvent column and
     * with its own exclusion name.
     */
    public void realmSet$countdownToEvent(EventRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("countdownToEvent")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countdownToEventIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.countdownToEventIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countdownToEventIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countdownToEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Despite its name this column is declared BOOLEAN in the schema, so only true or false can be
     * stored.
     */
    public boolean realmGet$ui_type_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ui_type_on_homeIndex);
    }

    /**
     * Same two-phase boolean write as the other flags, against the ui_type_on_home column.
     */
    public void realmSet$ui_type_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ui_type_on_homeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ui_type_on_homeIndex, value);
    }

    /**
     * Optional string column for countdown_image_on_page; null is a legal stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$countdown_image_on_page() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countdown_image_on_pageIndex);
    }

    /**
     * Same optional-string write as the other string setters, against the countdown_image_on_page
     * column.
     */
    public void realmSet$countdown_image_on_page(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Optional string column for countdown_image_on_home; null is a legal stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$countdown_image_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countdown_image_on_homeIndex);
    }

    /**
     * Same optional-string write as the other string setters, against the countdown_image_on_home
     * column.
     */
    public void realmSet$countdown_image_on_home(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * The column stores a 64-bit integer and is narrowed to int here; values written through
     * realmSet$home_text_location come from an int, so they read back unchanged.
     */
    public int realmGet$home_text_location() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.home_text_locationIndex);
    }

    /**
     * The int widens to long on the way in, so for example -1 is stored as -1 and the getter's
     * cast returns -1 again.
     */
    public void realmSet$home_text_location(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.home_text_locationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.home_text_locationIndex, value);
    }

    /**
     * Reads the REQUIRED boolean column for transparency_on_text_row_only.
     */
    public boolean realmGet$transparency_on_text_row_only() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.transparency_on_text_row_onlyIndex);
    }

    /**
     * Same two-phase boolean write as the other flags, against the transparency_on_text_row_only
     * column.
     */
    public void realmSet$transparency_on_text_row_only(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.transparency_on_text_row_onlyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.transparency_on_text_row_onlyIndex, value);
    }

    /**
     * Same lazy, cached wrapper as realmGet$icon_types_on_home, over the homeBottomItems list
     * column.
     */
    public RealmList<HomeBottomItem> realmGet$homeBottomItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (homeBottomItemsRealmList != null) {
            return homeBottomItemsRealmList;
        } else {
            // The OsList is bound to this row and the homeBottomItems column; the wrapper built
            // from it stays live for the lifetime of the proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeBottomItemsIndex);
            homeBottomItemsRealmList = new RealmList<HomeBottomItem>(HomeBottomItem.class, osList, proxyState.getRealm$realm());
            return homeBottomItemsRealmList;
        }
    }

    /**
     * Replaces the homeBottomItems list column with value's elements, in order, following the same
     * rules as realmSet$icon_types_on_home, including the fall-through from the construction
     * branch into the write.
     */
    public void realmSet$homeBottomItems(RealmList<HomeBottomItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("homeBottomItems")) {
                return;
            }
            // Only an unmanaged list is rebuilt; its unmanaged HomeBottomItem entries are copied
            // into the realm, while null and already managed entries are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<HomeBottomItem> original = value;
                value = new RealmList<HomeBottomItem>();
                for (HomeBottomItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every element must already be a managed object of this realm;
        // unmanaged elements are refused by checkValidObject.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeBottomItemsIndex);
        int objects = (value != null) ? value.size() : 0;
        // Equal sizes rewrite each position with setRow; for example a stored list of 4 and a new
        // list of 5 takes the other branch, removing all 4 references and appending 5.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                HomeBottomItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Empties the column before the null check, so null results in an empty list rather
            // than the previous items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                HomeBottomItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: 27 persisted properties and no computed ones,
     * registered in the same order as HomeEntityColumnInfo reads them. The flags here must agree
     * with the accessors: REQUIRED columns are the ones where a JSON null throws, and the
     * non-required strings are the ones the setters can set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 27 must match the number of properties added below and the count passed to
        // HomeEntityColumnInfo's constructor; the 0 means no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeEntity", 27, 0);
        // code is the primary key and is indexed, but it is not required, so a null code is a
        // legal key; that is why every key lookup in this class branches to findFirstNull.
        builder.addPersistedProperty("code", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // Columns backed by Java primitives, the integers and booleans, are REQUIRED and cannot
        // store null.
        builder.addPersistedProperty("tbver", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // An object link carries only the target class name and no nullability flag; the column
        // can hold a null link, which realmGet$ returns as null.
        builder.addPersistedLinkProperty("countDownEntity", RealmFieldType.OBJECT, "CountDownEntity");
        builder.addPersistedProperty("show_next_event_on_home", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // A LIST property holds ordered references to rows of the named class and is accessed
        // through OsList.
        builder.addPersistedLinkProperty("icon_types_on_home", RealmFieldType.LIST, "RealmStrObject");
        builder.addPersistedLinkProperty("home_parent_category", RealmFieldType.OBJECT, "CategoryRealmModel");
        builder.addPersistedProperty("show_todays_weather_on_home", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("home_bottom", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("weather", RealmFieldType.OBJECT, "WeatherRealmModel");
        builder.addPersistedLinkProperty("next_event", RealmFieldType.OBJECT, "EventRealmModel");
        builder.addPersistedProperty("hasHighlightDream", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("highlightDream", RealmFieldType.OBJECT, "DreamEntity");
        builder.addPersistedProperty("hasArgumentedRealityInfoDetails", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("argumentedRealityInfoDetails", RealmFieldType.OBJECT, "ArRealmObject");
        builder.addPersistedProperty("tag_line", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("countdown_datetime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("countdown_to_activity", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("countdown_short_desc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("countdown_on_home", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("countdown_desc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("countdownToEvent", RealmFieldType.OBJECT, "EventRealmModel");
        builder.addPersistedProperty("ui_type_on_home", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("countdown_image_on_page", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("countdown_image_on_home", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("home_text_location", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("transparency_on_text_row_only", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("homeBottomItems", RealmFieldType.LIST, "HomeBottomItem");
        return builder.build();
    }

    /**
     * Returns the description built once at class initialisation; every call gives the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema; each call builds a new map.
     */
    public static HomeEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeEntityColumnInfo(schemaInfo);
    }

    /**
     * The table name, matching the name HomeEntityColumnInfo looks up and the one passed to the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "HomeEntity";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HomeEntity";

    }

    /**
     * Writes one JSON object into the realm and returns the managed result. With update set, a row
     * whose code matches is reused; otherwise a row is created, and a missing code key throws.
     * Each present key is then applied in turn: absent keys keep the row's current or default
     * value, a JSON null on a required column throws IllegalArgumentException, and nested objects
     * and arrays go through the linked classes' own importers with the same update flag.
     */
    @SuppressWarnings("cast")
    public static HomeEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the nine link and list properties, the only names ever added to it.
        final List<String> excludeFields = new ArrayList<String>(9);

        com_melrorel_entities_HomeEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(HomeEntity.class);
            long pkColumnIndex = ((HomeEntityColumnInfo)realm.getSchema().getColumnInfo(HomeEntity.class)).codeIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so when
            // code is absent the row with a null key is searched; if one exists it is reused and
            // the missing-key error below is never raised.
            if (json.isNull("code")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
            }
            // A match means the existing row is updated in place; no match falls through to the
            // creation path below with obj still null.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values HomeEntity assigns during
                    // construction are discarded and the stored row is not overwritten by
                    // defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HomeEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_HomeEntityRealmProxy();
                } finally {
                    // The finally clears the context even if construction throws, so a stale row
                    // is not picked up by the next proxy built from it.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Every link or list key present in the
        // JSON is added to excludeFields so that, while createObjectInternal builds the object
        // with defaults accepted, the setters skip those fields; the code below sets them itself
        // from the JSON.
        if (obj == null) {
            if (json.has("countDownEntity")) {
                excludeFields.add("countDownEntity");
            }
            if (json.has("icon_types_on_home")) {
                excludeFields.add("icon_types_on_home");
            }
            if (json.has("home_parent_category")) {
                excludeFields.add("home_parent_category");
            }
            if (json.has("weather")) {
                excludeFields.add("weather");
            }
            if (json.has("next_event")) {
                excludeFields.add("next_event");
            }
            if (json.has("highlightDream")) {
                excludeFields.add("highlightDream");
            }
            if (json.has("argumentedRealityInfoDetails")) {
                excludeFields.add("argumentedRealityInfoDetails");
            }
            if (json.has("countdownToEvent")) {
                excludeFields.add("countdownToEvent");
            }
            if (json.has("homeBottomItems")) {
                excludeFields.add("homeBottomItems");
            }
            // The key is taken from the JSON here, at row creation; the proxy's code setter stores
            // nothing, so code is not applied again further down.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.com_melrorel_entities_HomeEntityRealmProxy) realm.createObjectInternal(HomeEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_HomeEntityRealmProxy) realm.createObjectInternal(HomeEntity.class, json.getString("code"), true, excludeFields);
                }
            } else {
                // Thrown only on the creation path; with update set and code absent, the null-key
                // row may have matched above, in which case no error is raised.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }

        // Works through the interface so the same calls serve both a reused and a freshly created
        // proxy; every path that did not throw has set obj.
        final com_melrorel_entities_HomeEntityRealmProxyInterface objProxy = (com_melrorel_entities_HomeEntityRealmProxyInterface) obj;
        // For example, {"code":"a","tbver":3} stores 3, {"code":"a","tbver":null} throws, and
        // {"code":"a"} leaves tbver at its stored value on an updated row or at its default on a
        // new one.
        if (json.has("tbver")) {
            if (json.isNull("tbver")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tbver' to null.");
            } else {
                objProxy.realmSet$tbver((long) json.getLong("tbver"));
            }
        }
        // A null clears the link; an object is imported through CountDownEntity's importer with
        // the same update flag, and the managed result it returns is linked.
        if (json.has("countDownEntity")) {
            if (json.isNull("countDownEntity")) {
                objProxy.realmSet$countDownEntity(null);
            } else {
                CountDownEntity countDownEntityObj = com_melrorel_entities_CountDownEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("countDownEntity"), update);
                objProxy.realmSet$countDownEntity(countDownEntityObj);
            }
        }
        if (json.has("show_next_event_on_home")) {
            if (json.isNull("show_next_event_on_home")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_next_event_on_home' to null.");
            } else {
                objProxy.realmSet$show_next_event_on_home((boolean) json.getBoolean("show_next_event_on_home"));
            }
        }
        // A null empties the list through the setter's removeAll path. Otherwise the stored list
        // is cleared and each array element is imported and appended, so the result holds exactly
        // the array's items in order and an empty array leaves an empty list.
        if (json.has("icon_types_on_home")) {
            if (json.isNull("icon_types_on_home")) {
                objProxy.realmSet$icon_types_on_home(null);
            } else {
                objProxy.realmGet$icon_types_on_home().clear();
                JSONArray array = json.getJSONArray("icon_types_on_home");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not a JSON object, for
                    // example a bare string, after earlier elements have already been appended.
                    RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$icon_types_on_home().add(item);
                }
            }
        }
        if (json.has("home_parent_category")) {
            if (json.isNull("home_parent_category")) {
                objProxy.realmSet$home_parent_category(null);
            } else {
                CategoryRealmModel home_parent_categoryObj = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("home_parent_category"), update);
                objProxy.realmSet$home_parent_category(home_parent_categoryObj);
            }
        }
        if (json.has("show_todays_weather_on_home")) {
            if (json.isNull("show_todays_weather_on_home")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_todays_weather_on_home' to null.");
            } else {
                objProxy.realmSet$show_todays_weather_on_home((boolean) json.getBoolean("show_todays_weather_on_home"));
            }
        }
        // Optional string: an explicit null stores null instead of throwing, unlike the primitive
        // fields.
        if (json.has("home_bottom")) {
            if (json.isNull("home_bottom")) {
                objProxy.realmSet$home_bottom(null);
            } else {
                objProxy.realmSet$home_bottom((java.lang.String) json.getString("home_bottom"));
            }
        }
        if (json.has("weather")) {
            if (json.isNull("weather")) {
                objProxy.realmSet$weather(null);
            } else {
                WeatherRealmModel weatherObj = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("weather"), update);
                objProxy.realmSet$weather(weatherObj);
            }
        }
        if (json.has("next_event")) {
            if (json.isNull("next_event")) {
                objProxy.realmSet$next_event(null);
            } else {
                EventRealmModel next_eventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("next_event"), update);
                objProxy.realmSet$next_event(next_eventObj);
            }
        }
        if (json.has("hasHighlightDream")) {
            if (json.isNull("hasHighlightDream")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasHighlightDream' to null.");
            } else {
                objProxy.realmSet$hasHighlightDream((boolean) json.getBoolean("hasHighlightDream"));
            }
        }
        if (json.has("highlightDream")) {
            if (json.isNull("highlightDream")) {
                objProxy.realmSet$highlightDream(null);
            } else {
                DreamEntity highlightDreamObj = com_melrorel_entities_DreamEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("highlightDream"), update);
                objProxy.realmSet$highlightDream(highlightDreamObj);
            }
        }
        if (json.has("hasArgumentedRealityInfoDetails")) {
            if (json.isNull("hasArgumentedRealityInfoDetails")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasArgumentedRealityInfoDetails' to null.");
            } else {
                objProxy.realmSet$hasArgumentedRealityInfoDetails((boolean) json.getBoolean("hasArgumentedRealityInfoDetails"));
            }
        }
        if (json.has("argumentedRealityInfoDetails")) {
            if (json.isNull("argumentedRealityInfoDetails")) {
                objProxy.realmSet$argumentedRealityInfoDetails(null);
            } else {
                ArRealmObject argumentedRealityInfoDetailsObj = com_melrorel_entities_realm_ArRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("argumentedRealityInfoDetails"), update);
                objProxy.realmSet$argumentedRealityInfoDetails(argumentedRealityInfoDetailsObj);
            }
        }
        if (json.has("tag_line")) {
            if (json.isNull("tag_line")) {
                objProxy.realmSet$tag_line(null);
            } else {
                objProxy.realmSet$tag_line((java.lang.String) json.getString("tag_line"));
            }
        }
        if (json.has("countdown_datetime")) {
            if (json.isNull("countdown_datetime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_datetime' to null.");
            } else {
                objProxy.realmSet$countdown_datetime((long) json.getLong("countdown_datetime"));
            }
        }
        if (json.has("countdown_to_activity")) {
            if (json.isNull("countdown_to_activity")) {
                objProxy.realmSet$countdown_to_activity(null);
            } else {
                objProxy.realmSet$countdown_to_activity((java.lang.String) json.getString("countdown_to_activity"));
            }
        }
        if (json.has("countdown_short_desc")) {
            if (json.isNull("countdown_short_desc")) {
                objProxy.realmSet$countdown_short_desc(null);
            } else {
                objProxy.realmSet$countdown_short_desc((java.lang.String) json.getString("countdown_short_desc"));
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
                objProxy.realmSet$countdown_desc((java.lang.String) json.getString("countdown_desc"));
            }
        }
        if (json.has("countdownToEvent")) {
            if (json.isNull("countdownToEvent")) {
                objProxy.realmSet$countdownToEvent(null);
            } else {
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
                objProxy.realmSet$countdown_image_on_page((java.lang.String) json.getString("countdown_image_on_page"));
            }
        }
        if (json.has("countdown_image_on_home")) {
            if (json.isNull("countdown_image_on_home")) {
                objProxy.realmSet$countdown_image_on_home(null);
            } else {
                objProxy.realmSet$countdown_image_on_home((java.lang.String) json.getString("countdown_image_on_home"));
            }
        }
        if (json.has("home_text_location")) {
            if (json.isNull("home_text_location")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'home_text_location' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                objProxy.realmSet$home_text_location((int) json.getInt("home_text_location"));
            }
        }
        if (json.has("transparency_on_text_row_only")) {
            if (json.isNull("transparency_on_text_row_only")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transparency_on_text_row_only' to null.");
            } else {
                objProxy.realmSet$transparency_on_text_row_only((boolean) json.getBoolean("transparency_on_text_row_only"));
            }
        }
        if (json.has("homeBottomItems")) {
            if (json.isNull("homeBottomItems")) {
                objProxy.realmSet$homeBottomItems(null);
            } else {
                objProxy.realmGet$homeBottomItems().clear();
                JSONArray array = json.getJSONArray("homeBottomItems");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported with the same update flag as the parent, so
                    // existing HomeBottomItem rows can be reused when update is set.
                    HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$homeBottomItems().add(item);
                }
            }
        }
        // Returns the proxy itself; its row now holds every value applied above.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged HomeEntity and then copies it into
     * the realm in one step. Keys may come in any order; unknown keys are skipped, a null on a
     * required field throws, and code must appear somewhere in the object. Unlike
     * createOrUpdateUsingJsonObject there is no update mode and no search for an existing row.
     */
    @SuppressWarnings("cast")
    public static HomeEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object is a plain HomeEntity, not a proxy, so the calls below go to HomeEntity's own
        // accessors rather than to a row, and nothing is written to the realm until the end.
        HomeEntity obj = new HomeEntity();
        final com_melrorel_entities_HomeEntityRealmProxyInterface objProxy = (com_melrorel_entities_HomeEntityRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Both a string and an explicit null count as having the key, so {"code":null} is
            // accepted and gives the object a null key.
            if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("tbver")) {
                // The null token is consumed before the exception so the reader is positioned past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tbver' to null.");
                } else {
                    objProxy.realmSet$tbver((long) reader.nextLong());
                }
            } else if (name.equals("countDownEntity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countDownEntity(null);
                } else {
                    // The nested reader consumes the whole nested object, so the loop resumes at
                    // the next key of this one.
                    CountDownEntity countDownEntityObj = com_melrorel_entities_CountDownEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$countDownEntity(countDownEntityObj);
                }
            } else if (name.equals("show_next_event_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_next_event_on_home' to null.");
                } else {
                    objProxy.realmSet$show_next_event_on_home((boolean) reader.nextBoolean());
                }
            } else if (name.equals("icon_types_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_types_on_home(null);
                } else {
                    // A fresh list replaces whatever HomeEntity held; each array element is read
                    // by RealmStrObject's stream reader and appended in order.
                    objProxy.realmSet$icon_types_on_home(new RealmList<RealmStrObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$icon_types_on_home().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("home_parent_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$home_parent_category(null);
                } else {
                    CategoryRealmModel home_parent_categoryObj = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$home_parent_category(home_parent_categoryObj);
                }
            } else if (name.equals("show_todays_weather_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_todays_weather_on_home' to null.");
                } else {
                    objProxy.realmSet$show_todays_weather_on_home((boolean) reader.nextBoolean());
                }
            } else if (name.equals("home_bottom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$home_bottom((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$home_bottom(null);
                }
            } else if (name.equals("weather")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weather(null);
                } else {
                    WeatherRealmModel weatherObj = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$weather(weatherObj);
                }
            } else if (name.equals("next_event")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$next_event(null);
                } else {
                    EventRealmModel next_eventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$next_event(next_eventObj);
                }
            } else if (name.equals("hasHighlightDream")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasHighlightDream' to null.");
                } else {
                    objProxy.realmSet$hasHighlightDream((boolean) reader.nextBoolean());
                }
            } else if (name.equals("highlightDream")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$highlightDream(null);
                } else {
                    DreamEntity highlightDreamObj = com_melrorel_entities_DreamEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$highlightDream(highlightDreamObj);
                }
            } else if (name.equals("hasArgumentedRealityInfoDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasArgumentedRealityInfoDetails' to null.");
                } else {
                    objProxy.realmSet$hasArgumentedRealityInfoDetails((boolean) reader.nextBoolean());
                }
            } else if (name.equals("argumentedRealityInfoDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$argumentedRealityInfoDetails(null);
                } else {
                    ArRealmObject argumentedRealityInfoDetailsObj = com_melrorel_entities_realm_ArRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$argumentedRealityInfoDetails(argumentedRealityInfoDetailsObj);
                }
            } else if (name.equals("tag_line")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tag_line((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tag_line(null);
                }
            } else if (name.equals("countdown_datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_datetime' to null.");
                } else {
                    objProxy.realmSet$countdown_datetime((long) reader.nextLong());
                }
            } else if (name.equals("countdown_to_activity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countdown_to_activity((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countdown_to_activity(null);
                }
            } else if (name.equals("countdown_short_desc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countdown_short_desc((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countdown_short_desc(null);
                }
            } else if (name.equals("countdown_on_home")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countdown_on_home' to null.");
                } else {
                    objProxy.realmSet$countdown_on_home((boolean) reader.nextBoolean());
                }
            } else if (name.equals("countdown_desc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countdown_desc((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countdown_desc(null);
                }
            } else if (name.equals("countdownToEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdownToEvent(null);
                } else {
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
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countdown_image_on_page((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countdown_image_on_page(null);
                }
            } else if (name.equals("countdown_image_on_home")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countdown_image_on_home((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countdown_image_on_home(null);
                }
            } else if (name.equals("home_text_location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'home_text_location' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$home_text_location((int) reader.nextInt());
                }
            } else if (name.equals("transparency_on_text_row_only")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transparency_on_text_row_only' to null.");
                } else {
                    objProxy.realmSet$transparency_on_text_row_only((boolean) reader.nextBoolean());
                }
            } else if (name.equals("homeBottomItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeBottomItems(null);
                } else {
                    objProxy.realmSet$homeBottomItems(new RealmList<HomeBottomItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$homeBottomItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so code may be the first or the last
        // key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // Copies the object and the objects it links to into the realm and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context is filled with defaults refused and no
     * exclusions, so HomeEntity's initial values do not overwrite the row, and it is cleared once
     * the proxy has read it.
     */
    private static com_melrorel_entities_HomeEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HomeEntity.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_HomeEntityRealmProxy obj = new io.realm.com_melrorel_entities_HomeEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed HomeEntity for object. A proxy already in this realm file is returned
     * unchanged, one from a realm on another thread is rejected, and an object already handled in
     * this call tree comes from cache. Otherwise, when update is set and a row with the same code
     * exists, update overwrites that row; in every other case copy creates a new row.
     */
    public static HomeEntity copyOrUpdate(Realm realm, HomeEntityColumnInfo columnInfo, HomeEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // Unmanaged objects skip this block; a managed object from a different file on the
            // same thread falls through and is copied like an unmanaged one.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during one top-level call; a
        // hit means this object was reached before, for example through a cycle of links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeEntity) cachedRealmObject;
        }

        HomeEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HomeEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = Table.NO_MATCH;
            // Read from the source object, managed or not, through the interface; a null key is
            // matched against the row with a null key.
            String value = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$code();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with that key means there is nothing to update, so the object is copied as
            // new even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrorel_entities_HomeEntityRealmProxy();
                    // Cached before update runs, so linked objects that point back to this object
                    // resolve to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object in two phases: first all scalar columns, including the
     * primary key, in one OsObjectBuilder row creation, then the links and lists through the new
     * proxy's setters. The update flag is passed on so that linked objects can update existing
     * rows of their own classes.
     */
    public static HomeEntity copy(Realm realm, HomeEntityColumnInfo columnInfo, HomeEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeEntity) cachedRealmObject;
        }

        com_melrorel_entities_HomeEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_HomeEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(HomeEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        // Required primitives are read straight from the source; a null string is staged as null.
        builder.addInteger(columnInfo.tbverIndex, realmObjectSource.realmGet$tbver());
        builder.addBoolean(columnInfo.show_next_event_on_homeIndex, realmObjectSource.realmGet$show_next_event_on_home());
        builder.addBoolean(columnInfo.show_todays_weather_on_homeIndex, realmObjectSource.realmGet$show_todays_weather_on_home());
        builder.addString(columnInfo.home_bottomIndex, realmObjectSource.realmGet$home_bottom());
        builder.addBoolean(columnInfo.hasHighlightDreamIndex, realmObjectSource.realmGet$hasHighlightDream());
        builder.addBoolean(columnInfo.hasArgumentedRealityInfoDetailsIndex, realmObjectSource.realmGet$hasArgumentedRealityInfoDetails());
        builder.addString(columnInfo.tag_lineIndex, realmObjectSource.realmGet$tag_line());
        builder.addInteger(columnInfo.countdown_datetimeIndex, realmObjectSource.realmGet$countdown_datetime());
        builder.addString(columnInfo.countdown_to_activityIndex, realmObjectSource.realmGet$countdown_to_activity());
        builder.addString(columnInfo.countdown_short_descIndex, realmObjectSource.realmGet$countdown_short_desc());
        builder.addBoolean(columnInfo.countdown_on_homeIndex, realmObjectSource.realmGet$countdown_on_home());
        builder.addString(columnInfo.countdown_descIndex, realmObjectSource.realmGet$countdown_desc());
        builder.addBoolean(columnInfo.ui_type_on_homeIndex, realmObjectSource.realmGet$ui_type_on_home());
        builder.addString(columnInfo.countdown_image_on_pageIndex, realmObjectSource.realmGet$countdown_image_on_page());
        builder.addString(columnInfo.countdown_image_on_homeIndex, realmObjectSource.realmGet$countdown_image_on_home());
        builder.addInteger(columnInfo.home_text_locationIndex, realmObjectSource.realmGet$home_text_location());
        builder.addBoolean(columnInfo.transparency_on_text_row_onlyIndex, realmObjectSource.realmGet$transparency_on_text_row_only());

        // The row is created here with the key and all scalar values in one step; the proxy wraps
        // it and is cached before any link is followed, so a linked object that points back to
        // newObject finds this copy instead of creating a second row.
        com_melrorel_entities_HomeEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CountDownEntity countDownEntityObj = realmObjectSource.realmGet$countDownEntity();
        // A null link is written as null; a cached target is reused; anything else is copied or
        // updated through CountDownEntity's own proxy with its column map from the schema.
        if (countDownEntityObj == null) {
            realmObjectCopy.realmSet$countDownEntity(null);
        } else {
            CountDownEntity cachecountDownEntity = (CountDownEntity) cache.get(countDownEntityObj);
            if (cachecountDownEntity != null) {
                realmObjectCopy.realmSet$countDownEntity(cachecountDownEntity);
            } else {
                realmObjectCopy.realmSet$countDownEntity(com_melrorel_entities_CountDownEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_CountDownEntityRealmProxy.CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class), countDownEntityObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched, which for a freshly created row
        // is empty.
        RealmList<RealmStrObject> icon_types_on_homeList = realmObjectSource.realmGet$icon_types_on_home();
        if (icon_types_on_homeList != null) {
            RealmList<RealmStrObject> icon_types_on_homeRealmList = realmObjectCopy.realmGet$icon_types_on_home();
            // The new row's list is cleared, then items are appended in source order, each taken
            // from the cache or copied or updated first.
            icon_types_on_homeRealmList.clear();
            for (int i = 0; i < icon_types_on_homeList.size(); i++) {
                RealmStrObject icon_types_on_homeItem = icon_types_on_homeList.get(i);
                RealmStrObject cacheicon_types_on_home = (RealmStrObject) cache.get(icon_types_on_homeItem);
                if (cacheicon_types_on_home != null) {
                    icon_types_on_homeRealmList.add(cacheicon_types_on_home);
                } else {
                    icon_types_on_homeRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), icon_types_on_homeItem, update, cache, flags));
                }
            }
        }

        CategoryRealmModel home_parent_categoryObj = realmObjectSource.realmGet$home_parent_category();
        if (home_parent_categoryObj == null) {
            realmObjectCopy.realmSet$home_parent_category(null);
        } else {
            CategoryRealmModel cachehome_parent_category = (CategoryRealmModel) cache.get(home_parent_categoryObj);
            if (cachehome_parent_category != null) {
                realmObjectCopy.realmSet$home_parent_category(cachehome_parent_category);
            } else {
                realmObjectCopy.realmSet$home_parent_category(com_melrorel_entities_realm_CategoryRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_CategoryRealmModelRealmProxy.CategoryRealmModelColumnInfo) realm.getSchema().getColumnInfo(CategoryRealmModel.class), home_parent_categoryObj, update, cache, flags));
            }
        }

        WeatherRealmModel weatherObj = realmObjectSource.realmGet$weather();
        if (weatherObj == null) {
            realmObjectCopy.realmSet$weather(null);
        } else {
            WeatherRealmModel cacheweather = (WeatherRealmModel) cache.get(weatherObj);
            if (cacheweather != null) {
                realmObjectCopy.realmSet$weather(cacheweather);
            } else {
                realmObjectCopy.realmSet$weather(com_melrorel_entities_realm_WeatherRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_WeatherRealmModelRealmProxy.WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class), weatherObj, update, cache, flags));
            }
        }

        EventRealmModel next_eventObj = realmObjectSource.realmGet$next_event();
        if (next_eventObj == null) {
            realmObjectCopy.realmSet$next_event(null);
        } else {
            EventRealmModel cachenext_event = (EventRealmModel) cache.get(next_eventObj);
            if (cachenext_event != null) {
                realmObjectCopy.realmSet$next_event(cachenext_event);
            } else {
                realmObjectCopy.realmSet$next_event(com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), next_eventObj, update, cache, flags));
            }
        }

        DreamEntity highlightDreamObj = realmObjectSource.realmGet$highlightDream();
        if (highlightDreamObj == null) {
            realmObjectCopy.realmSet$highlightDream(null);
        } else {
            DreamEntity cachehighlightDream = (DreamEntity) cache.get(highlightDreamObj);
            if (cachehighlightDream != null) {
                realmObjectCopy.realmSet$highlightDream(cachehighlightDream);
            } else {
                realmObjectCopy.realmSet$highlightDream(com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), highlightDreamObj, update, cache, flags));
            }
        }

        ArRealmObject argumentedRealityInfoDetailsObj = realmObjectSource.realmGet$argumentedRealityInfoDetails();
        if (argumentedRealityInfoDetailsObj == null) {
            realmObjectCopy.realmSet$argumentedRealityInfoDetails(null);
        } else {
            ArRealmObject cacheargumentedRealityInfoDetails = (ArRealmObject) cache.get(argumentedRealityInfoDetailsObj);
            if (cacheargumentedRealityInfoDetails != null) {
                realmObjectCopy.realmSet$argumentedRealityInfoDetails(cacheargumentedRealityInfoDetails);
            } else {
                realmObjectCopy.realmSet$argumentedRealityInfoDetails(com_melrorel_entities_realm_ArRealmObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_ArRealmObjectRealmProxy.ArRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ArRealmObject.class), argumentedRealityInfoDetailsObj, update, cache, flags));
            }
        }

        EventRealmModel countdownToEventObj = realmObjectSource.realmGet$countdownToEvent();
        if (countdownToEventObj == null) {
            realmObjectCopy.realmSet$countdownToEvent(null);
        } else {
            EventRealmModel cachecountdownToEvent = (EventRealmModel) cache.get(countdownToEventObj);
            if (cachecountdownToEvent != null) {
                realmObjectCopy.realmSet$countdownToEvent(cachecountdownToEvent);
            } else {
                realmObjectCopy.realmSet$countdownToEvent(com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), countdownToEventObj, update, cache, flags));
            }
        }

        RealmList<HomeBottomItem> homeBottomItemsList = realmObjectSource.realmGet$homeBottomItems();
        if (homeBottomItemsList != null) {
            RealmList<HomeBottomItem> homeBottomItemsRealmList = realmObjectCopy.realmGet$homeBottomItems();
            homeBottomItemsRealmList.clear();
            for (int i = 0; i < homeBottomItemsList.size(); i++) {
                HomeBottomItem homeBottomItemsItem = homeBottomItemsList.get(i);
                HomeBottomItem cachehomeBottomItems = (HomeBottomItem) cache.get(homeBottomItemsItem);
                if (cachehomeBottomItems != null) {
                    homeBottomItemsRealmList.add(cachehomeBottomItems);
                } else {
                    homeBottomItemsRealmList.add(com_melrorel_entities_HomeBottomItemRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_HomeBottomItemRealmProxy.HomeBottomItemColumnInfo) realm.getSchema().getColumnInfo(HomeBottomItem.class), homeBottomItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with native setters and no proxy objects, returning its row
     * index. A managed object of this realm returns its own index and nothing is written. A key
     * already present in the table is reported by throwDuplicatePrimaryKeyException, and null
     * links and null strings are skipped, leaving the new row's initial values.
     */
    public static long insert(Realm realm, HomeEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The row index of an object already in this file is used as is; none of its fields
            // are rewritten.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeEntity.class);
        // The native pointer lets the static Table.native* calls below write columns without a
        // Java row object.
        long tableNativePtr = table.getNativePtr();
        HomeEntityColumnInfo columnInfo = (HomeEntityColumnInfo) realm.getSchema().getColumnInfo(HomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the primary key column is never
            // written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key that already exists stops the insert here; insertOrUpdate instead reuses that
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so children that link back to object reuse this
        // row index instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tbverIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tbver(), false);

        CountDownEntity countDownEntityObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countDownEntity();
        // A linked object is inserted through its own class only when the cache has no row for it
        // yet; the resulting index is then linked.
        if (countDownEntityObj != null) {
            Long cachecountDownEntity = cache.get(countDownEntityObj);
            if (cachecountDownEntity == null) {
                cachecountDownEntity = com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, countDownEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countDownEntityIndex, rowIndex, cachecountDownEntity, false);
        }
        // Required booleans and integers are written unconditionally, so their Java values always
        // reach the row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);

        RealmList<RealmStrObject> icon_types_on_homeList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$icon_types_on_home();
        if (icon_types_on_homeList != null) {
            // The row is new, so its list starts empty and items are only appended, in iteration
            // order.
            OsList icon_types_on_homeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.icon_types_on_homeIndex);
            for (RealmStrObject icon_types_on_homeItem : icon_types_on_homeList) {
                Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                if (cacheItemIndexicon_types_on_home == null) {
                    cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, icon_types_on_homeItem, cache);
                }
                icon_types_on_homeOsList.addRow(cacheItemIndexicon_types_on_home);
            }
        }

        CategoryRealmModel home_parent_categoryObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_parent_category();
        if (home_parent_categoryObj != null) {
            Long cachehome_parent_category = cache.get(home_parent_categoryObj);
            if (cachehome_parent_category == null) {
                cachehome_parent_category = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insert(realm, home_parent_categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.home_parent_categoryIndex, rowIndex, cachehome_parent_category, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_todays_weather_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_todays_weather_on_home(), false);
        String realmGet$home_bottom = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_bottom();
        // A null string is not written; the new row keeps its initial value for that column.
        if (realmGet$home_bottom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, realmGet$home_bottom, false);
        }

        WeatherRealmModel weatherObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$weather();
        if (weatherObj != null) {
            Long cacheweather = cache.get(weatherObj);
            if (cacheweather == null) {
                cacheweather = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insert(realm, weatherObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.weatherIndex, rowIndex, cacheweather, false);
        }

        EventRealmModel next_eventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$next_event();
        if (next_eventObj != null) {
            Long cachenext_event = cache.get(next_eventObj);
            if (cachenext_event == null) {
                cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, next_eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHighlightDreamIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasHighlightDream(), false);

        DreamEntity highlightDreamObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$highlightDream();
        if (highlightDreamObj != null) {
            Long cachehighlightDream = cache.get(highlightDreamObj);
            if (cachehighlightDream == null) {
                cachehighlightDream = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, highlightDreamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightDreamIndex, rowIndex, cachehighlightDream, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasArgumentedRealityInfoDetailsIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasArgumentedRealityInfoDetails(), false);

        ArRealmObject argumentedRealityInfoDetailsObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$argumentedRealityInfoDetails();
        if (argumentedRealityInfoDetailsObj != null) {
            Long cacheargumentedRealityInfoDetails = cache.get(argumentedRealityInfoDetailsObj);
            if (cacheargumentedRealityInfoDetails == null) {
                cacheargumentedRealityInfoDetails = com_melrorel_entities_realm_ArRealmObjectRealmProxy.insert(realm, argumentedRealityInfoDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.argumentedRealityInfoDetailsIndex, rowIndex, cacheargumentedRealityInfoDetails, false);
        }
        String realmGet$tag_line = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tag_line();
        if (realmGet$tag_line != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, realmGet$tag_line, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_datetime(), false);
        String realmGet$countdown_to_activity = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_to_activity();
        if (realmGet$countdown_to_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
        }
        String realmGet$countdown_short_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_short_desc();
        if (realmGet$countdown_short_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_on_home(), false);
        String realmGet$countdown_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_desc();
        if (realmGet$countdown_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
        }

        EventRealmModel countdownToEventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdownToEvent();
        if (countdownToEventObj != null) {
            Long cachecountdownToEvent = cache.get(countdownToEventObj);
            if (cachecountdownToEvent == null) {
                cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, countdownToEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$ui_type_on_home(), false);
        String realmGet$countdown_image_on_page = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_page();
        if (realmGet$countdown_image_on_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
        }
        String realmGet$countdown_image_on_home = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_home();
        if (realmGet$countdown_image_on_home != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.home_text_locationIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_text_location(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.transparency_on_text_row_onlyIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$transparency_on_text_row_only(), false);

        RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
        if (homeBottomItemsList != null) {
            OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
            for (HomeBottomItem homeBottomItemsItem : homeBottomItemsList) {
                Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                if (cacheItemIndexhomeBottomItems == null) {
                    cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insert(realm, homeBottomItemsItem, cache);
                }
                homeBottomItemsOsList.addRow(cacheItemIndexhomeBottomItems);
            }
        }

        // Callers link to this index; for a managed object of this realm it is the object's
        // existing row.
        return rowIndex;
    }

    /**
     * Bulk form of insert for a sequence of HomeEntity objects sharing one table, column map and
     * cache. Objects already in the cache are skipped, so a repeated element is written once;
     * managed objects of this realm only record their row index. Each remaining object goes
     * through the same steps as the single-object insert, including the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        HomeEntityColumnInfo columnInfo = (HomeEntityColumnInfo) realm.getSchema().getColumnInfo(HomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        HomeEntity object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields HomeEntity objects; any other model type throws
            // ClassCastException here.
            object = (HomeEntity) objects.next();
            // Skips objects written earlier in this batch or reached through links of earlier
            // objects.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String primaryKeyValue = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$code();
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
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tbverIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tbver(), false);

                    CountDownEntity countDownEntityObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countDownEntity();
                    if (countDownEntityObj != null) {
                        Long cachecountDownEntity = cache.get(countDownEntityObj);
                        if (cachecountDownEntity == null) {
                            cachecountDownEntity = com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, countDownEntityObj, cache);
                        }
                        // Links here go through table.setLink on the Table object rather than the
                        // static native call used by the single insert; both write the linked row
                        // index into the column.
                        table.setLink(columnInfo.countDownEntityIndex, rowIndex, cachecountDownEntity, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);

                    RealmList<RealmStrObject> icon_types_on_homeList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$icon_types_on_home();
                    if (icon_types_on_homeList != null) {
                        OsList icon_types_on_homeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.icon_types_on_homeIndex);
                        for (RealmStrObject icon_types_on_homeItem : icon_types_on_homeList) {
                            Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                            if (cacheItemIndexicon_types_on_home == null) {
                                cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, icon_types_on_homeItem, cache);
                            }
                            icon_types_on_homeOsList.addRow(cacheItemIndexicon_types_on_home);
                        }
                    }

                    CategoryRealmModel home_parent_categoryObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_parent_category();
                    if (home_parent_categoryObj != null) {
                        Long cachehome_parent_category = cache.get(home_parent_categoryObj);
                        if (cachehome_parent_category == null) {
                            cachehome_parent_category = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insert(realm, home_parent_categoryObj, cache);
                        }
                        table.setLink(columnInfo.home_parent_categoryIndex, rowIndex, cachehome_parent_category, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_todays_weather_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_todays_weather_on_home(), false);
                    String realmGet$home_bottom = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_bottom();
                    if (realmGet$home_bottom != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, realmGet$home_bottom, false);
                    }

                    WeatherRealmModel weatherObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$weather();
                    if (weatherObj != null) {
                        Long cacheweather = cache.get(weatherObj);
                        if (cacheweather == null) {
                            cacheweather = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insert(realm, weatherObj, cache);
                        }
                        table.setLink(columnInfo.weatherIndex, rowIndex, cacheweather, false);
                    }

                    EventRealmModel next_eventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$next_event();
                    if (next_eventObj != null) {
                        Long cachenext_event = cache.get(next_eventObj);
                        if (cachenext_event == null) {
                            cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, next_eventObj, cache);
                        }
                        table.setLink(columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHighlightDreamIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasHighlightDream(), false);

                    DreamEntity highlightDreamObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$highlightDream();
                    if (highlightDreamObj != null) {
                        Long cachehighlightDream = cache.get(highlightDreamObj);
                        if (cachehighlightDream == null) {
                            cachehighlightDream = com_melrorel_entities_DreamEntityRealmProxy.insert(realm, highlightDreamObj, cache);
                        }
                        table.setLink(columnInfo.highlightDreamIndex, rowIndex, cachehighlightDream, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasArgumentedRealityInfoDetailsIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasArgumentedRealityInfoDetails(), false);

                    ArRealmObject argumentedRealityInfoDetailsObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$argumentedRealityInfoDetails();
                    if (argumentedRealityInfoDetailsObj != null) {
                        Long cacheargumentedRealityInfoDetails = cache.get(argumentedRealityInfoDetailsObj);
                        if (cacheargumentedRealityInfoDetails == null) {
                            cacheargumentedRealityInfoDetails = com_melrorel_entities_realm_ArRealmObjectRealmProxy.insert(realm, argumentedRealityInfoDetailsObj, cache);
                        }
                        table.setLink(columnInfo.argumentedRealityInfoDetailsIndex, rowIndex, cacheargumentedRealityInfoDetails, false);
                    }
                    String realmGet$tag_line = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tag_line();
                    if (realmGet$tag_line != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, realmGet$tag_line, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_datetime(), false);
                    String realmGet$countdown_to_activity = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_to_activity();
                    if (realmGet$countdown_to_activity != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
                    }
                    String realmGet$countdown_short_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_short_desc();
                    if (realmGet$countdown_short_desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_on_home(), false);
                    String realmGet$countdown_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_desc();
                    if (realmGet$countdown_desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
                    }

                    EventRealmModel countdownToEventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdownToEvent();
                    if (countdownToEventObj != null) {
                        Long cachecountdownToEvent = cache.get(countdownToEventObj);
                        if (cachecountdownToEvent == null) {
                            cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, countdownToEventObj, cache);
                        }
                        table.setLink(columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$ui_type_on_home(), false);
                    String realmGet$countdown_image_on_page = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_page();
                    if (realmGet$countdown_image_on_page != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
                    }
                    String realmGet$countdown_image_on_home = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_home();
                    if (realmGet$countdown_image_on_home != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.home_text_locationIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_text_location(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.transparency_on_text_row_onlyIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$transparency_on_text_row_only(), false);

                    RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
                    if (homeBottomItemsList != null) {
                        OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
                        for (HomeBottomItem homeBottomItemsItem : homeBottomItemsList) {
                            Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                            if (cacheItemIndexhomeBottomItems == null) {
                                cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insert(realm, homeBottomItemsItem, cache);
                            }
                            homeBottomItemsOsList.addRow(cacheItemIndexhomeBottomItems);
                        }
                    }

                }
            }
        }
    }

    /**
     * Like insert, but a row with the same code is overwritten instead of rejected, and every
     * column is written: null links are cleared, null strings are set to null and lists are
     * replaced. The row therefore holds object's values afterwards even if it held others before;
     * the returned index is the reused or new row.
     */
    public static long insertOrUpdate(Realm realm, HomeEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        HomeEntityColumnInfo columnInfo = (HomeEntityColumnInfo) realm.getSchema().getColumnInfo(HomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check follows: an existing row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed so that cycles back to object resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tbverIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tbver(), false);

        CountDownEntity countDownEntityObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countDownEntity();
        if (countDownEntityObj != null) {
            Long cachecountDownEntity = cache.get(countDownEntityObj);
            if (cachecountDownEntity == null) {
                cachecountDownEntity = com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, countDownEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countDownEntityIndex, rowIndex, cachecountDownEntity, false);
        } else {
            // Clearing is needed because a reused row may still hold a link from an earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countDownEntityIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);

        OsList icon_types_on_homeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.icon_types_on_homeIndex);
        RealmList<RealmStrObject> icon_types_on_homeList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$icon_types_on_home();
        // Same in-place rule as realmSet$icon_types_on_home: a list of equal length is rewritten
        // position by position with setRow, any other length empties the column and appends. A
        // null source list also empties it, so stored items are removed when object has no list.
        if (icon_types_on_homeList != null && icon_types_on_homeList.size() == icon_types_on_homeOsList.size()) {
            int objects = icon_types_on_homeList.size();
            for (int i = 0; i < objects; i++) {
                RealmStrObject icon_types_on_homeItem = icon_types_on_homeList.get(i);
                Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                if (cacheItemIndexicon_types_on_home == null) {
                    cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, icon_types_on_homeItem, cache);
                }
                // The item is inserted or updated through its own class first if the cache has no
                // row for it yet.
                icon_types_on_homeOsList.setRow(i, cacheItemIndexicon_types_on_home);
            }
        } else {
            icon_types_on_homeOsList.removeAll();
            if (icon_types_on_homeList != null) {
                for (RealmStrObject icon_types_on_homeItem : icon_types_on_homeList) {
                    Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                    if (cacheItemIndexicon_types_on_home == null) {
                        cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, icon_types_on_homeItem, cache);
                    }
                    icon_types_on_homeOsList.addRow(cacheItemIndexicon_types_on_home);
                }
            }
        }

        CategoryRealmModel home_parent_categoryObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_parent_category();
        if (home_parent_categoryObj != null) {
            Long cachehome_parent_category = cache.get(home_parent_categoryObj);
            if (cachehome_parent_category == null) {
                cachehome_parent_category = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insertOrUpdate(realm, home_parent_categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.home_parent_categoryIndex, rowIndex, cachehome_parent_category, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.home_parent_categoryIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_todays_weather_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_todays_weather_on_home(), false);
        String realmGet$home_bottom = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_bottom();
        if (realmGet$home_bottom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, realmGet$home_bottom, false);
        } else {
            // A reused row could hold an old string, so null is written explicitly instead of
            // being skipped as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, false);
        }

        WeatherRealmModel weatherObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$weather();
        if (weatherObj != null) {
            Long cacheweather = cache.get(weatherObj);
            if (cacheweather == null) {
                cacheweather = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insertOrUpdate(realm, weatherObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.weatherIndex, rowIndex, cacheweather, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.weatherIndex, rowIndex);
        }

        EventRealmModel next_eventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$next_event();
        if (next_eventObj != null) {
            Long cachenext_event = cache.get(next_eventObj);
            if (cachenext_event == null) {
                cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, next_eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHighlightDreamIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasHighlightDream(), false);

        DreamEntity highlightDreamObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$highlightDream();
        if (highlightDreamObj != null) {
            Long cachehighlightDream = cache.get(highlightDreamObj);
            if (cachehighlightDream == null) {
                cachehighlightDream = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, highlightDreamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightDreamIndex, rowIndex, cachehighlightDream, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightDreamIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasArgumentedRealityInfoDetailsIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasArgumentedRealityInfoDetails(), false);

        ArRealmObject argumentedRealityInfoDetailsObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$argumentedRealityInfoDetails();
        if (argumentedRealityInfoDetailsObj != null) {
            Long cacheargumentedRealityInfoDetails = cache.get(argumentedRealityInfoDetailsObj);
            if (cacheargumentedRealityInfoDetails == null) {
                cacheargumentedRealityInfoDetails = com_melrorel_entities_realm_ArRealmObjectRealmProxy.insertOrUpdate(realm, argumentedRealityInfoDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.argumentedRealityInfoDetailsIndex, rowIndex, cacheargumentedRealityInfoDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.argumentedRealityInfoDetailsIndex, rowIndex);
        }
        String realmGet$tag_line = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tag_line();
        if (realmGet$tag_line != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, realmGet$tag_line, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_datetime(), false);
        String realmGet$countdown_to_activity = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_to_activity();
        if (realmGet$countdown_to_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, false);
        }
        String realmGet$countdown_short_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_short_desc();
        if (realmGet$countdown_short_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_on_home(), false);
        String realmGet$countdown_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_desc();
        if (realmGet$countdown_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, false);
        }

        EventRealmModel countdownToEventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdownToEvent();
        if (countdownToEventObj != null) {
            Long cachecountdownToEvent = cache.get(countdownToEventObj);
            if (cachecountdownToEvent == null) {
                cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, countdownToEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$ui_type_on_home(), false);
        String realmGet$countdown_image_on_page = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_page();
        if (realmGet$countdown_image_on_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, false);
        }
        String realmGet$countdown_image_on_home = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_home();
        if (realmGet$countdown_image_on_home != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.home_text_locationIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_text_location(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.transparency_on_text_row_onlyIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$transparency_on_text_row_only(), false);

        // The OsList is created up front because its current size picks the in-place or replace
        // branch.
        OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
        RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
        if (homeBottomItemsList != null && homeBottomItemsList.size() == homeBottomItemsOsList.size()) {
            int objects = homeBottomItemsList.size();
            for (int i = 0; i < objects; i++) {
                HomeBottomItem homeBottomItemsItem = homeBottomItemsList.get(i);
                Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                if (cacheItemIndexhomeBottomItems == null) {
                    cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, homeBottomItemsItem, cache);
                }
                homeBottomItemsOsList.setRow(i, cacheItemIndexhomeBottomItems);
            }
        } else {
            homeBottomItemsOsList.removeAll();
            if (homeBottomItemsList != null) {
                for (HomeBottomItem homeBottomItemsItem : homeBottomItemsList) {
                    Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                    if (cacheItemIndexhomeBottomItems == null) {
                        cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, homeBottomItemsItem, cache);
                    }
                    homeBottomItemsOsList.addRow(cacheItemIndexhomeBottomItems);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: runs the same per-object steps as the single version, skipping objects
     * already in the cache and recording managed objects of this realm by their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        HomeEntityColumnInfo columnInfo = (HomeEntityColumnInfo) realm.getSchema().getColumnInfo(HomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        HomeEntity object = null;
        while (objects.hasNext()) {
            object = (HomeEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file contributes only its index; its fields are not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String primaryKeyValue = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$code();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    // Cached per object before its links, so later objects in the batch and cycles
                    // reuse this row.
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tbverIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tbver(), false);

                    CountDownEntity countDownEntityObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countDownEntity();
                    if (countDownEntityObj != null) {
                        Long cachecountDownEntity = cache.get(countDownEntityObj);
                        if (cachecountDownEntity == null) {
                            cachecountDownEntity = com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, countDownEntityObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.countDownEntityIndex, rowIndex, cachecountDownEntity, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.countDownEntityIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);

                    OsList icon_types_on_homeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.icon_types_on_homeIndex);
                    RealmList<RealmStrObject> icon_types_on_homeList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$icon_types_on_home();
                    if (icon_types_on_homeList != null && icon_types_on_homeList.size() == icon_types_on_homeOsList.size()) {
                        // Named objectsCount because objects is already the name of the iterator
                        // parameter.
                        int objectsCount = icon_types_on_homeList.size();
                        for (int i = 0; i < objectsCount; i++) {
                            RealmStrObject icon_types_on_homeItem = icon_types_on_homeList.get(i);
                            Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                            if (cacheItemIndexicon_types_on_home == null) {
                                cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, icon_types_on_homeItem, cache);
                            }
                            icon_types_on_homeOsList.setRow(i, cacheItemIndexicon_types_on_home);
                        }
                    } else {
                        icon_types_on_homeOsList.removeAll();
                        if (icon_types_on_homeList != null) {
                            for (RealmStrObject icon_types_on_homeItem : icon_types_on_homeList) {
                                Long cacheItemIndexicon_types_on_home = cache.get(icon_types_on_homeItem);
                                if (cacheItemIndexicon_types_on_home == null) {
                                    cacheItemIndexicon_types_on_home = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, icon_types_on_homeItem, cache);
                                }
                                icon_types_on_homeOsList.addRow(cacheItemIndexicon_types_on_home);
                            }
                        }
                    }

                    CategoryRealmModel home_parent_categoryObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_parent_category();
                    if (home_parent_categoryObj != null) {
                        Long cachehome_parent_category = cache.get(home_parent_categoryObj);
                        if (cachehome_parent_category == null) {
                            cachehome_parent_category = com_melrorel_entities_realm_CategoryRealmModelRealmProxy.insertOrUpdate(realm, home_parent_categoryObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.home_parent_categoryIndex, rowIndex, cachehome_parent_category, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.home_parent_categoryIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_todays_weather_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$show_todays_weather_on_home(), false);
                    String realmGet$home_bottom = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_bottom();
                    if (realmGet$home_bottom != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, realmGet$home_bottom, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.home_bottomIndex, rowIndex, false);
                    }

                    WeatherRealmModel weatherObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$weather();
                    if (weatherObj != null) {
                        Long cacheweather = cache.get(weatherObj);
                        if (cacheweather == null) {
                            cacheweather = com_melrorel_entities_realm_WeatherRealmModelRealmProxy.insertOrUpdate(realm, weatherObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.weatherIndex, rowIndex, cacheweather, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.weatherIndex, rowIndex);
                    }

                    EventRealmModel next_eventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$next_event();
                    if (next_eventObj != null) {
                        Long cachenext_event = cache.get(next_eventObj);
                        if (cachenext_event == null) {
                            cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, next_eventObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHighlightDreamIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasHighlightDream(), false);

                    DreamEntity highlightDreamObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$highlightDream();
                    if (highlightDreamObj != null) {
                        Long cachehighlightDream = cache.get(highlightDreamObj);
                        if (cachehighlightDream == null) {
                            cachehighlightDream = com_melrorel_entities_DreamEntityRealmProxy.insertOrUpdate(realm, highlightDreamObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.highlightDreamIndex, rowIndex, cachehighlightDream, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightDreamIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasArgumentedRealityInfoDetailsIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$hasArgumentedRealityInfoDetails(), false);

                    ArRealmObject argumentedRealityInfoDetailsObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$argumentedRealityInfoDetails();
                    if (argumentedRealityInfoDetailsObj != null) {
                        Long cacheargumentedRealityInfoDetails = cache.get(argumentedRealityInfoDetailsObj);
                        if (cacheargumentedRealityInfoDetails == null) {
                            cacheargumentedRealityInfoDetails = com_melrorel_entities_realm_ArRealmObjectRealmProxy.insertOrUpdate(realm, argumentedRealityInfoDetailsObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.argumentedRealityInfoDetailsIndex, rowIndex, cacheargumentedRealityInfoDetails, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.argumentedRealityInfoDetailsIndex, rowIndex);
                    }
                    String realmGet$tag_line = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$tag_line();
                    if (realmGet$tag_line != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, realmGet$tag_line, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.tag_lineIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.countdown_datetimeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_datetime(), false);
                    String realmGet$countdown_to_activity = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_to_activity();
                    if (realmGet$countdown_to_activity != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, realmGet$countdown_to_activity, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countdown_to_activityIndex, rowIndex, false);
                    }
                    String realmGet$countdown_short_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_short_desc();
                    if (realmGet$countdown_short_desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, realmGet$countdown_short_desc, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countdown_short_descIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.countdown_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_on_home(), false);
                    String realmGet$countdown_desc = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_desc();
                    if (realmGet$countdown_desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, realmGet$countdown_desc, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countdown_descIndex, rowIndex, false);
                    }

                    EventRealmModel countdownToEventObj = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdownToEvent();
                    if (countdownToEventObj != null) {
                        Long cachecountdownToEvent = cache.get(countdownToEventObj);
                        if (cachecountdownToEvent == null) {
                            cachecountdownToEvent = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, countdownToEventObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex, cachecountdownToEvent, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownToEventIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ui_type_on_homeIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$ui_type_on_home(), false);
                    String realmGet$countdown_image_on_page = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_page();
                    if (realmGet$countdown_image_on_page != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, realmGet$countdown_image_on_page, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_pageIndex, rowIndex, false);
                    }
                    String realmGet$countdown_image_on_home = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$countdown_image_on_home();
                    if (realmGet$countdown_image_on_home != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, realmGet$countdown_image_on_home, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.countdown_image_on_homeIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.home_text_locationIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$home_text_location(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.transparency_on_text_row_onlyIndex, rowIndex, ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$transparency_on_text_row_only(), false);

                    OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
                    RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_HomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
                    if (homeBottomItemsList != null && homeBottomItemsList.size() == homeBottomItemsOsList.size()) {
                        int objectsCount = homeBottomItemsList.size();
                        for (int i = 0; i < objectsCount; i++) {
                            HomeBottomItem homeBottomItemsItem = homeBottomItemsList.get(i);
                            Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                            if (cacheItemIndexhomeBottomItems == null) {
                                cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, homeBottomItemsItem, cache);
                            }
                            homeBottomItemsOsList.setRow(i, cacheItemIndexhomeBottomItems);
                        }
                    } else {
                        homeBottomItemsOsList.removeAll();
                        if (homeBottomItemsList != null) {
                            for (HomeBottomItem homeBottomItemsItem : homeBottomItemsList) {
                                Long cacheItemIndexhomeBottomItems = cache.get(homeBottomItemsItem);
                                if (cacheItemIndexhomeBottomItems == null) {
                                    cacheItemIndexhomeBottomItems = com_melrorel_entities_HomeBottomItemRealmProxy.insertOrUpdate(realm, homeBottomItemsItem, cache);
                                }
                                homeBottomItemsOsList.addRow(cacheItemIndexhomeBottomItems);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed HomeEntity, following links down to maxDepth levels.
     * currentDepth is the depth of realmObject itself; links are copied at currentDepth + 1 and
     * come back null once that exceeds maxDepth, and lists become null at maxDepth. For example,
     * with maxDepth 0 all scalars are copied while every link and both lists are null; with
     * maxDepth 1 linked objects and list items are copied at depth 1.
     */
    public static HomeEntity createDetachedCopy(HomeEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the caller stores null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeEntity unmanagedObject;
        // The cache is keyed by managed object. A copy made at the same or a shallower depth is
        // returned as is. A copy made deeper is refilled from this shallower depth so that more of
        // its links are kept, and its recorded depth is lowered for later encounters.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HomeEntity) cachedObject.object;
            } else {
                unmanagedObject = (HomeEntity) cachedObject.object;
                // The same Java object is refilled rather than replaced, so references already
                // handed out elsewhere see the fuller copy.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Put in the cache before fields are copied, so a link cycle back to realmObject
            // resolves to this copy instead of recursing without end.
            unmanagedObject = new HomeEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_melrorel_entities_HomeEntityRealmProxyInterface unmanagedCopy = (com_melrorel_entities_HomeEntityRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_HomeEntityRealmProxyInterface realmSource = (com_melrorel_entities_HomeEntityRealmProxyInterface) realmObject;
        // The copy is a plain HomeEntity, so this calls HomeEntity's setter rather than the
        // proxy's, which would throw after construction.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$tbver(realmSource.realmGet$tbver());

        // Deep copy of countDownEntity
        unmanagedCopy.realmSet$countDownEntity(com_melrorel_entities_CountDownEntityRealmProxy.createDetachedCopy(realmSource.realmGet$countDownEntity(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$show_next_event_on_home(realmSource.realmGet$show_next_event_on_home());

        // Deep copy of icon_types_on_home
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than empty, so a list cut off by depth
            // reads as null while a stored empty list reads as empty.
            unmanagedCopy.realmSet$icon_types_on_home(null);
        } else {
            RealmList<RealmStrObject> managedicon_types_on_homeList = realmSource.realmGet$icon_types_on_home();
            RealmList<RealmStrObject> unmanagedicon_types_on_homeList = new RealmList<RealmStrObject>();
            unmanagedCopy.realmSet$icon_types_on_home(unmanagedicon_types_on_homeList);
            int nextDepth = currentDepth + 1;
            // Items are copied at nextDepth through RealmStrObject's detached copy with the same
            // cache, so an item reached elsewhere in the graph maps to the same unmanaged object.
            int size = managedicon_types_on_homeList.size();
            for (int i = 0; i < size; i++) {
                RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy(managedicon_types_on_homeList.get(i), nextDepth, maxDepth, cache);
                unmanagedicon_types_on_homeList.add(item);
            }
        }

        // Deep copy of home_parent_category
        unmanagedCopy.realmSet$home_parent_category(com_melrorel_entities_realm_CategoryRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$home_parent_category(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$show_todays_weather_on_home(realmSource.realmGet$show_todays_weather_on_home());
        unmanagedCopy.realmSet$home_bottom(realmSource.realmGet$home_bottom());

        // Deep copy of weather
        unmanagedCopy.realmSet$weather(com_melrorel_entities_realm_WeatherRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$weather(), currentDepth + 1, maxDepth, cache));

        // Deep copy of next_event
        unmanagedCopy.realmSet$next_event(com_melrorel_entities_realm_EventRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$next_event(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$hasHighlightDream(realmSource.realmGet$hasHighlightDream());

        // Deep copy of highlightDream
        unmanagedCopy.realmSet$highlightDream(com_melrorel_entities_DreamEntityRealmProxy.createDetachedCopy(realmSource.realmGet$highlightDream(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$hasArgumentedRealityInfoDetails(realmSource.realmGet$hasArgumentedRealityInfoDetails());

        // Deep copy of argumentedRealityInfoDetails
        unmanagedCopy.realmSet$argumentedRealityInfoDetails(com_melrorel_entities_realm_ArRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$argumentedRealityInfoDetails(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$tag_line(realmSource.realmGet$tag_line());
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
        unmanagedCopy.realmSet$home_text_location(realmSource.realmGet$home_text_location());
        unmanagedCopy.realmSet$transparency_on_text_row_only(realmSource.realmGet$transparency_on_text_row_only());

        // Deep copy of homeBottomItems
        if (currentDepth == maxDepth) {
            // Same depth cut-off as for icon_types_on_home: null at maxDepth.
            unmanagedCopy.realmSet$homeBottomItems(null);
        } else {
            RealmList<HomeBottomItem> managedhomeBottomItemsList = realmSource.realmGet$homeBottomItems();
            // The new list is attached before it is filled, and items are appended in the managed
            // list's order.
            RealmList<HomeBottomItem> unmanagedhomeBottomItemsList = new RealmList<HomeBottomItem>();
            unmanagedCopy.realmSet$homeBottomItems(unmanagedhomeBottomItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedhomeBottomItemsList.size();
            for (int i = 0; i < size; i++) {
                HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createDetachedCopy(managedhomeBottomItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhomeBottomItemsList.add(item);
            }
        }

        // Returns the cached object, which may be the same instance returned for an earlier
        // encounter at a deeper level.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, including
     * nulls, and returns realmObject. All columns, links and lists are staged in one
     * OsObjectBuilder and written by updateExistingObject; linked objects not in the cache are
     * copied or updated first with update forced to true.
     */
    static HomeEntity update(Realm realm, HomeEntityColumnInfo columnInfo, HomeEntity realmObject, HomeEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_HomeEntityRealmProxyInterface realmObjectTarget = (com_melrorel_entities_HomeEntityRealmProxyInterface) realmObject;
        com_melrorel_entities_HomeEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_HomeEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(HomeEntity.class);
        // The builder collects values by column index and writes nothing until
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addInteger(columnInfo.tbverIndex, realmObjectSource.realmGet$tbver());
        // Unlike copy, links are staged in the builder rather than set on a proxy: null stages a
        // null link, a cached target is reused, and anything else is copied or updated with update
        // true.
        CountDownEntity countDownEntityObj = realmObjectSource.realmGet$countDownEntity();
        if (countDownEntityObj == null) {
            builder.addNull(columnInfo.countDownEntityIndex);
        } else {
            CountDownEntity cachecountDownEntity = (CountDownEntity) cache.get(countDownEntityObj);
            if (cachecountDownEntity != null) {
                builder.addObject(columnInfo.countDownEntityIndex, cachecountDownEntity);
            } else {
                builder.addObject(columnInfo.countDownEntityIndex, com_melrorel_entities_CountDownEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_CountDownEntityRealmProxy.CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class), countDownEntityObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.show_next_event_on_homeIndex, realmObjectSource.realmGet$show_next_event_on_home());

        RealmList<RealmStrObject> icon_types_on_homeList = realmObjectSource.realmGet$icon_types_on_home();
        // The list is rebuilt from scratch and staged whole, so the stored list ends up with
        // exactly the source items in order.
        if (icon_types_on_homeList != null) {
            RealmList<RealmStrObject> icon_types_on_homeRealmList = new RealmList<RealmStrObject>();
            for (int i = 0; i < icon_types_on_homeList.size(); i++) {
                RealmStrObject icon_types_on_homeItem = icon_types_on_homeList.get(i);
                RealmStrObject cacheicon_types_on_home = (RealmStrObject) cache.get(icon_types_on_homeItem);
                if (cacheicon_types_on_home != null) {
                    icon_types_on_homeRealmList.add(cacheicon_types_on_home);
                } else {
                    icon_types_on_homeRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), icon_types_on_homeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.icon_types_on_homeIndex, icon_types_on_homeRealmList);
        } else {
            // A null source list stages an empty list, which clears the stored items.
            builder.addObjectList(columnInfo.icon_types_on_homeIndex, new RealmList<RealmStrObject>());
        }

        CategoryRealmModel home_parent_categoryObj = realmObjectSource.realmGet$home_parent_category();
        if (home_parent_categoryObj == null) {
            builder.addNull(columnInfo.home_parent_categoryIndex);
        } else {
            CategoryRealmModel cachehome_parent_category = (CategoryRealmModel) cache.get(home_parent_categoryObj);
            if (cachehome_parent_category != null) {
                builder.addObject(columnInfo.home_parent_categoryIndex, cachehome_parent_category);
            } else {
                builder.addObject(columnInfo.home_parent_categoryIndex, com_melrorel_entities_realm_CategoryRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_CategoryRealmModelRealmProxy.CategoryRealmModelColumnInfo) realm.getSchema().getColumnInfo(CategoryRealmModel.class), home_parent_categoryObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.show_todays_weather_on_homeIndex, realmObjectSource.realmGet$show_todays_weather_on_home());
        // A null string is staged as null, so a stored value is overwritten with null rather than
        // kept.
        builder.addString(columnInfo.home_bottomIndex, realmObjectSource.realmGet$home_bottom());
        WeatherRealmModel weatherObj = realmObjectSource.realmGet$weather();
        if (weatherObj == null) {
            builder.addNull(columnInfo.weatherIndex);
        } else {
            WeatherRealmModel cacheweather = (WeatherRealmModel) cache.get(weatherObj);
            if (cacheweather != null) {
                builder.addObject(columnInfo.weatherIndex, cacheweather);
            } else {
                builder.addObject(columnInfo.weatherIndex, com_melrorel_entities_realm_WeatherRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_WeatherRealmModelRealmProxy.WeatherRealmModelColumnInfo) realm.getSchema().getColumnInfo(WeatherRealmModel.class), weatherObj, true, cache, flags));
            }
        }

        EventRealmModel next_eventObj = realmObjectSource.realmGet$next_event();
        if (next_eventObj == null) {
            builder.addNull(columnInfo.next_eventIndex);
        } else {
            EventRealmModel cachenext_event = (EventRealmModel) cache.get(next_eventObj);
            if (cachenext_event != null) {
                builder.addObject(columnInfo.next_eventIndex, cachenext_event);
            } else {
                builder.addObject(columnInfo.next_eventIndex, com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), next_eventObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.hasHighlightDreamIndex, realmObjectSource.realmGet$hasHighlightDream());
        DreamEntity highlightDreamObj = realmObjectSource.realmGet$highlightDream();
        if (highlightDreamObj == null) {
            builder.addNull(columnInfo.highlightDreamIndex);
        } else {
            DreamEntity cachehighlightDream = (DreamEntity) cache.get(highlightDreamObj);
            if (cachehighlightDream != null) {
                builder.addObject(columnInfo.highlightDreamIndex, cachehighlightDream);
            } else {
                builder.addObject(columnInfo.highlightDreamIndex, com_melrorel_entities_DreamEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_DreamEntityRealmProxy.DreamEntityColumnInfo) realm.getSchema().getColumnInfo(DreamEntity.class), highlightDreamObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.hasArgumentedRealityInfoDetailsIndex, realmObjectSource.realmGet$hasArgumentedRealityInfoDetails());
        ArRealmObject argumentedRealityInfoDetailsObj = realmObjectSource.realmGet$argumentedRealityInfoDetails();
        if (argumentedRealityInfoDetailsObj == null) {
            builder.addNull(columnInfo.argumentedRealityInfoDetailsIndex);
        } else {
            ArRealmObject cacheargumentedRealityInfoDetails = (ArRealmObject) cache.get(argumentedRealityInfoDetailsObj);
            if (cacheargumentedRealityInfoDetails != null) {
                builder.addObject(columnInfo.argumentedRealityInfoDetailsIndex, cacheargumentedRealityInfoDetails);
            } else {
                builder.addObject(columnInfo.argumentedRealityInfoDetailsIndex, com_melrorel_entities_realm_ArRealmObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_ArRealmObjectRealmProxy.ArRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ArRealmObject.class), argumentedRealityInfoDetailsObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.tag_lineIndex, realmObjectSource.realmGet$tag_line());
        builder.addInteger(columnInfo.countdown_datetimeIndex, realmObjectSource.realmGet$countdown_datetime());
        builder.addString(columnInfo.countdown_to_activityIndex, realmObjectSource.realmGet$countdown_to_activity());
        builder.addString(columnInfo.countdown_short_descIndex, realmObjectSource.realmGet$countdown_short_desc());
        builder.addBoolean(columnInfo.countdown_on_homeIndex, realmObjectSource.realmGet$countdown_on_home());
        builder.addString(columnInfo.countdown_descIndex, realmObjectSource.realmGet$countdown_desc());
        EventRealmModel countdownToEventObj = realmObjectSource.realmGet$countdownToEvent();
        if (countdownToEventObj == null) {
            builder.addNull(columnInfo.countdownToEventIndex);
        } else {
            EventRealmModel cachecountdownToEvent = (EventRealmModel) cache.get(countdownToEventObj);
            if (cachecountdownToEvent != null) {
                builder.addObject(columnInfo.countdownToEventIndex, cachecountdownToEvent);
            } else {
                builder.addObject(columnInfo.countdownToEventIndex, com_melrorel_entities_realm_EventRealmModelRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_EventRealmModelRealmProxy.EventRealmModelColumnInfo) realm.getSchema().getColumnInfo(EventRealmModel.class), countdownToEventObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.ui_type_on_homeIndex, realmObjectSource.realmGet$ui_type_on_home());
        builder.addString(columnInfo.countdown_image_on_pageIndex, realmObjectSource.realmGet$countdown_image_on_page());
        builder.addString(columnInfo.countdown_image_on_homeIndex, realmObjectSource.realmGet$countdown_image_on_home());
        builder.addInteger(columnInfo.home_text_locationIndex, realmObjectSource.realmGet$home_text_location());
        builder.addBoolean(columnInfo.transparency_on_text_row_onlyIndex, realmObjectSource.realmGet$transparency_on_text_row_only());

        RealmList<HomeBottomItem> homeBottomItemsList = realmObjectSource.realmGet$homeBottomItems();
        if (homeBottomItemsList != null) {
            RealmList<HomeBottomItem> homeBottomItemsRealmList = new RealmList<HomeBottomItem>();
            for (int i = 0; i < homeBottomItemsList.size(); i++) {
                HomeBottomItem homeBottomItemsItem = homeBottomItemsList.get(i);
                HomeBottomItem cachehomeBottomItems = (HomeBottomItem) cache.get(homeBottomItemsItem);
                if (cachehomeBottomItems != null) {
                    homeBottomItemsRealmList.add(cachehomeBottomItems);
                } else {
                    homeBottomItemsRealmList.add(com_melrorel_entities_HomeBottomItemRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_HomeBottomItemRealmProxy.HomeBottomItemColumnInfo) realm.getSchema().getColumnInfo(HomeBottomItem.class), homeBottomItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.homeBottomItemsIndex, homeBottomItemsRealmList);
        } else {
            // Same null handling as icon_types_on_home: an empty list is staged.
            builder.addObjectList(columnInfo.homeBottomItemsIndex, new RealmList<HomeBottomItem>());
        }

        // Writes all staged values to the row in one step; linked rows were already written
        // earlier by the copyOrUpdate calls above.
        builder.updateExistingObject();
        // Returns the proxy that copyOrUpdate bound to the existing row, not newObject.
        return realmObject;
    }

    /**
     * Gives callers the proxy's realm and row; it is null only until realm$injectObjectContext has
     * run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by where the row is stored, not by field values: realm file path, table name and row
     * index. Two proxies for the same row therefore hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        // A realm with no path contributes 0 here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. The 64-bit row index is folded into an int by XOR of its
        // high and low halves: index 5 contributes 5, and index 4294967297 (high half 1, low half
        // 1) contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and refer to the same row index in
     * the same table of the same realm file; field values are not compared, so two rows with
     * identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an unmanaged HomeEntity never
        // equals a proxy, even with the same key.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe after the class check above.
        com_melrorel_entities_HomeEntityRealmProxy aHomeEntity = (com_melrorel_entities_HomeEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHomeEntity.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHomeEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index makes the proxies unequal.
        if (proxyState.getRow$realm().getIndex() != aHomeEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
