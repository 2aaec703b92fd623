/*
 * Maps NewHomeEntity objects onto rows of the "NewHomeEntity" Realm table. A proxy subclass reads
 * and writes each persisted field directly through a Row, using column indices cached in
 * NewHomeEntityColumnInfo. Static helpers move data in and out: JSON objects and streams,
 * unmanaged instances copied or updated through copyOrUpdate, bulk insert and insertOrUpdate
 * through native table calls, and createDetachedCopy for unmanaged snapshots. Each path finds rows
 * by the nullable string primary key "code" and recurses into the proxies of the linked types,
 * sharing an identity cache so an object reached twice maps to one row. Each proxy built here is
 * constructed while BaseRealm.objectContext holds its realm, row and column info, and the context
 * is cleared afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.CountDownEntity;
import com.melrorel.entities.HighlightedDream;
import com.melrorel.entities.HomeBottomItem;
import com.melrorel.entities.NavigationMenuItemEntity;
import com.melrorel.entities.NewHomeEntity;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.realm.EventRealmModel;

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
 * A managed view of one NewHomeEntity row. Getters read the row on every call, except that list
 * wrappers are cached, and setters write straight to the row. Inherited fields of NewHomeEntity
 * are not used to hold state once the object is managed. While the proxy is still under
 * construction, each setter takes a separate branch that decides whether a default value may reach
 * the row at all.
 */
public class com_melrorel_entities_NewHomeEntityRealmProxy extends NewHomeEntity
        implements RealmObjectProxy, com_melrorel_entities_NewHomeEntityRealmProxyInterface {

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo. It describes
     * the table layout this proxy expects: eight persisted properties and no computed ones.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the schema the proxy is bound to. realm$injectObjectContext takes them
     * from the thread-local context, and every getter and setter uses them to address its column.
     */
    private NewHomeEntityColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses the null check so the
     * injection happens only once. Every accessor reaches the Realm and the Row through this
     * object.
     */
    private ProxyState<NewHomeEntity> proxyState;
    /**
     * Lazily created wrapper around the row's home_page_options link list. It is kept so that
     * repeated calls to realmGet$home_page_options return the same RealmList instance instead of a
     * new wrapper each time.
     */
    private RealmList<NavigationMenuItemEntity> home_page_optionsRealmList;
    /**
     * Lazily created wrapper around the row's homeBottomItems link list, kept for the same reason
     * as the home_page_options cache above.
     */
    private RealmList<HomeBottomItem> homeBottomItemsRealmList;

    /**
     * Holds the column index of each of the eight properties, plus the schema's highest column
     * index. The Java field names and the stored column names are identical, so each
     * addColumnDetails call passes the same string twice.
     */
    static final class NewHomeEntityColumnInfo extends ColumnInfo {
        long codeIndex;
        long home_page_optionsIndex;
        long homeBottomItemsIndex;
        long promoContentEntityIndex;
        long highlightCountdownIndex;
        long highlightedDreamIndex;
        long next_eventIndex;
        long show_next_event_on_homeIndex;
        long maxColumnIndexValue;

        NewHomeEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below. A property added
            // to the class needs a larger count here and its own index field.
            super(8);
            // Resolves the table description by its internal name, "NewHomeEntity". Each
            // addColumnDetails call records the name mapping and returns the column index that the
            // getters and setters later use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewHomeEntity");
            this.codeIndex = this.addColumnDetails("code", "code", objectSchemaInfo);
            this.home_page_optionsIndex = this.addColumnDetails("home_page_options", "home_page_options", objectSchemaInfo);
            this.homeBottomItemsIndex = this.addColumnDetails("homeBottomItems", "homeBottomItems", objectSchemaInfo);
            this.promoContentEntityIndex = this.addColumnDetails("promoContentEntity", "promoContentEntity", objectSchemaInfo);
            this.highlightCountdownIndex = this.addColumnDetails("highlightCountdown", "highlightCountdown", objectSchemaInfo);
            this.highlightedDreamIndex = this.addColumnDetails("highlightedDream", "highlightedDream", objectSchemaInfo);
            this.next_eventIndex = this.addColumnDetails("next_event", "next_event", objectSchemaInfo);
            this.show_next_event_on_homeIndex = this.addColumnDetails("show_next_event_on_home", "show_next_event_on_home", objectSchemaInfo);
            // Recorded so that copy and update can size their OsObjectBuilder to cover every
            // column of this table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass copies the shared name mappings,
         * and copy(src, this) then transfers the index fields that only this subclass declares.
         */
        NewHomeEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        protected final ColumnInfo copy(boolean mutable) {
            return new NewHomeEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every index field one by one. A new property must be added here as well, or
         * copied column info would keep the field's default of 0 and address the wrong column.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            NewHomeEntityColumnInfo src = (NewHomeEntityColumnInfo)rawSrc;
            NewHomeEntityColumnInfo dst = (NewHomeEntityColumnInfo)rawDst;
            dst.codeIndex = src.codeIndex;
            dst.home_page_optionsIndex = src.home_page_optionsIndex;
            dst.homeBottomItemsIndex = src.homeBottomItemsIndex;
            dst.promoContentEntityIndex = src.promoContentEntityIndex;
            dst.highlightCountdownIndex = src.highlightCountdownIndex;
            dst.highlightedDreamIndex = src.highlightedDreamIndex;
            dst.next_eventIndex = src.next_eventIndex;
            dst.show_next_event_on_homeIndex = src.show_next_event_on_homeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * The constructor does not set proxyState itself, so proxyState must already be non-null when
     * this body runs. After setConstructionFinished, isUnderConstruction is false, and setters
     * write to the row through their normal path instead of the default-value branch.
     */
    com_melrorel_entities_NewHomeEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Loads the thread-local context that callers fill with objectContext.set just before
     * constructing a proxy. It copies the realm, the row, the acceptDefaultValue flag and the
     * excluded field names into a fresh ProxyState. The early return makes later calls do nothing,
     * so a proxy keeps the row it was first bound to.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewHomeEntityColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<NewHomeEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$code() {
        // Each accessor first checks that the owning Realm is still usable, then reads the column
        // directly from the row. No value is held in the Java object.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Once construction has finished, any call throws, even one that passes the current value,
     * because the key column is fixed when the row is created. createUsingJsonStream can set code
     * freely because it works on a plain NewHomeEntity, not on this proxy.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and it can only be set in the constructor of RealmObjects.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<NavigationMenuItemEntity> realmGet$home_page_options() {
        // The first call wraps the row's OsList in a RealmList bound to this Realm and caches it.
        // Later calls return that same live view, so changes made through one reference are
        // visible through every other.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (home_page_optionsRealmList != null) {
            return home_page_optionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.home_page_optionsIndex);
            home_page_optionsRealmList = new RealmList<NavigationMenuItemEntity>(NavigationMenuItemEntity.class, osList, proxyState.getRealm$realm());
            return home_page_optionsRealmList;
        }
    }

    /**
     * During construction, a list is stored only if defaults are accepted and the field is not
     * excluded. createOrUpdateUsingJsonObject excludes the field whenever the JSON carries it, so
     * the JSON value is the one that gets written. Outside construction, the list is always
     * written to the row.
     */
    public void realmSet$home_page_options(RealmList<NavigationMenuItemEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("home_page_options")) {
                return;
            }
            // An unmanaged list is replaced by a new list, so the caller's list is not modified.
            // Null items and items that are already managed are kept as they are. Every other item
            // is first stored with copyToRealm, so that it has a row index the link list can point
            // to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NavigationMenuItemEntity> original = value;
                value = new RealmList<NavigationMenuItemEntity>();
                for (NavigationMenuItemEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.home_page_optionsIndex);

        // Equal lengths overwrite each slot in place with setRow. Any other length clears the
        // stored list and appends. For example, a stored list of 3 and a new list of 3 give three
        // setRow calls. A stored list of 3 and a new list of 2 give removeAll and then two addRow
        // calls. A null value clears the list and returns.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NavigationMenuItemEntity linkedObject =  value.get(i);
                // Each element is validated before its row index is read through the
                // RealmObjectProxy cast, which only managed proxies satisfy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NavigationMenuItemEntity linkedObject =  value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<HomeBottomItem> realmGet$homeBottomItems() {
        // Same lazy caching as realmGet$home_page_options, here for the homeBottomItems column and
        // the HomeBottomItem class.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (homeBottomItemsRealmList != null) {
            return homeBottomItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeBottomItemsIndex);
            homeBottomItemsRealmList = new RealmList<HomeBottomItem>(HomeBottomItem.class, osList, proxyState.getRealm$realm());
            return homeBottomItemsRealmList;
        }
    }

    /**
     * Follows exactly the same rules as realmSet$home_page_options: a default is skipped when
     * defaults are not accepted or the field is excluded, unmanaged items are copied into the
     * Realm first, equal lengths are overwritten slot by slot, and other lengths are cleared and
     * rebuilt.
     */
    public void realmSet$homeBottomItems(RealmList<HomeBottomItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("homeBottomItems")) {
                return;
            }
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeBottomItemsIndex);

        // Example: stored 0 items and new value of 0 items takes the equal-length branch and
        // performs no writes. A null value with a stored length of 0 takes the else branch, where
        // removeAll runs on the already empty list and the method returns.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HomeBottomItem linkedObject =  value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HomeBottomItem linkedObject =  value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public PromoContentEntity realmGet$promoContentEntity() {
        // A null link reads as null. Otherwise realm.get builds a proxy for the linked row, with
        // default values disabled and no excluded fields, so building it writes nothing.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promoContentEntityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PromoContentEntity.class, proxyState.getRow$realm().getLink(columnInfo.promoContentEntityIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, a value is written only if defaults are accepted and the field is not
     * excluded. An unmanaged value is first stored with copyToRealm so that it has a row to link
     * to. The link is then set through the table with the final flag true. After construction, the
     * link is set on the row directly, and null clears it.
     */
    public void realmSet$promoContentEntity(PromoContentEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promoContentEntity")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.promoContentEntityIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link goes through the row's table with the final flag set to true, the same
                // flag the boolean setter passes during construction. The insert methods pass
                // false for the links they write.
                row$realm.getTable().setLink(columnInfo.promoContentEntityIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.promoContentEntityIndex);
            return;
        }
        // After construction, an unmanaged value is not copied automatically. It is validated and
        // then read through the RealmObjectProxy cast, so only managed objects can be linked here.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.promoContentEntityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public CountDownEntity realmGet$highlightCountdown() {
        // Same null-link check and realm.get lookup as realmGet$promoContentEntity, here resolving
        // the linked CountDownEntity row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.highlightCountdownIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CountDownEntity.class, proxyState.getRow$realm().getLink(columnInfo.highlightCountdownIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and post-construction rules as realmSet$promoContentEntity, applied to the
     * highlightCountdown link column and the CountDownEntity class.
     */
    public void realmSet$highlightCountdown(CountDownEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("highlightCountdown")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.highlightCountdownIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.highlightCountdownIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.highlightCountdownIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.highlightCountdownIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public HighlightedDream realmGet$highlightedDream() {
        // Same null-link check and realm.get lookup as the other single-link getters, here for
        // HighlightedDream.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.highlightedDreamIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HighlightedDream.class, proxyState.getRow$realm().getLink(columnInfo.highlightedDreamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch link setter pattern, for the highlightedDream column. A null value clears
     * the link in both branches.
     */
    public void realmSet$highlightedDream(HighlightedDream value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("highlightedDream")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.highlightedDreamIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.highlightedDreamIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.highlightedDreamIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.highlightedDreamIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public EventRealmModel realmGet$next_event() {
        // Same null-link check and realm.get lookup, here for EventRealmModel.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.next_eventIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventRealmModel.class, proxyState.getRow$realm().getLink(columnInfo.next_eventIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch link setter pattern, for the next_event column. During construction, the
     * field name "next_event" is what createOrUpdateUsingJsonObject adds to excludeFields.
     */
    public void realmSet$next_event(EventRealmModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("next_event")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.next_eventIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.next_eventIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.next_eventIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.next_eventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public boolean realmGet$show_next_event_on_home() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so the row always holds a boolean and this getter has no null
        // path.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_next_event_on_homeIndex);
    }

    /**
     * Unlike the link and list setters, this one does not consult excludeFields, since
     * createOrUpdateUsingJsonObject never adds this field to that list. During construction it
     * writes through the table with the final flag true. Afterwards it writes to the row.
     */
    public void realmSet$show_next_event_on_home(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.show_next_event_on_homeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.show_next_event_on_homeIndex, value);
    }

    /**
     * Declares the table "NewHomeEntity" with 8 persisted properties and 0 computed ones. Link
     * properties name their target class by its internal name. This is the layout that
     * NewHomeEntityColumnInfo reads its indices from.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewHomeEntity", 8, 0);
        // code is the primary key and indexed but not required, so a null key is allowed. This is
        // why every lookup by code branches to findFirstNull when the value is null.
        builder.addPersistedProperty("code", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("home_page_options", RealmFieldType.LIST, "NavigationMenuItemEntity");
        builder.addPersistedLinkProperty("homeBottomItems", RealmFieldType.LIST, "HomeBottomItem");
        builder.addPersistedLinkProperty("promoContentEntity", RealmFieldType.OBJECT, "PromoContentEntity");
        builder.addPersistedLinkProperty("highlightCountdown", RealmFieldType.OBJECT, "CountDownEntity");
        builder.addPersistedLinkProperty("highlightedDream", RealmFieldType.OBJECT, "HighlightedDream");
        builder.addPersistedLinkProperty("next_event", RealmFieldType.OBJECT, "EventRealmModel");
        // The boolean is required. This is why both JSON importers reject an explicit null for it
        // instead of storing one.
        builder.addPersistedProperty("show_next_event_on_home", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load. It is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info by resolving each property's index against the given schema.
     */
    public static NewHomeEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewHomeEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name that the schema builder and ClassNameHelper use.
     */
    public static String getSimpleClassName() {
        return "NewHomeEntity";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NewHomeEntity";
    }

    /**
     * With update set, looks for an existing row by code and wraps it. Otherwise, or if no row
     * matches, creates a new row via createObjectInternal. It then applies every key present in
     * the JSON. Keys that are absent leave the stored value unchanged. Creating a row requires a
     * "code" key and throws IllegalArgumentException without one. Nested objects are imported
     * recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static NewHomeEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 6 matches the six list and link fields that can be excluded from default
        // values below.
        final List<String> excludeFields = new ArrayList<String>(6);
        NewHomeEntity obj = null;
        if (update) {
            Table table = realm.getTable(NewHomeEntity.class);
            NewHomeEntityColumnInfo columnInfo = (NewHomeEntityColumnInfo) realm.getSchema().getColumnInfo(NewHomeEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against rows whose code is null, mirroring the nullable
            // primary key declared in the schema.
            if (json.isNull("code")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults disabled, so building the proxy
                    // cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewHomeEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_NewHomeEntityRealmProxy();
                } finally {
                    // Clearing in finally makes sure a throwing constructor does not leave this
                    // row in the thread-local context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Every list or link field present in the
        // JSON is excluded, so its default is not written during creation; the JSON value is
        // assigned just after.
        if (obj == null) {
            if (json.has("home_page_options")) {
                excludeFields.add("home_page_options");
            }
            if (json.has("homeBottomItems")) {
                excludeFields.add("homeBottomItems");
            }
            if (json.has("promoContentEntity")) {
                excludeFields.add("promoContentEntity");
            }
            if (json.has("highlightCountdown")) {
                excludeFields.add("highlightCountdown");
            }
            if (json.has("highlightedDream")) {
                excludeFields.add("highlightedDream");
            }
            if (json.has("next_event")) {
                excludeFields.add("next_event");
            }
            // The primary-key check happens here, after the exclusions are collected. A present
            // but null "code" creates a row whose key is null.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.com_melrorel_entities_NewHomeEntityRealmProxy) realm.createObjectInternal(NewHomeEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_NewHomeEntityRealmProxy) realm.createObjectInternal(NewHomeEntity.class, json.getString("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }
        final com_melrorel_entities_NewHomeEntityRealmProxyInterface objProxy = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) obj;
        // A JSON null clears the list through the setter. An array clears the stored list and
        // appends one imported element per entry. For example, a stored list of 4 items and an
        // array of 2 objects leave 2 items, each created or updated by the element class's own
        // importer.
        if (json.has("home_page_options")) {
            if (json.isNull("home_page_options")) {
                objProxy.realmSet$home_page_options(null);
            } else {
                objProxy.realmGet$home_page_options().clear();
                JSONArray array = json.getJSONArray("home_page_options");
                for (int i = 0; i < array.length(); i++) {
                    NavigationMenuItemEntity item = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$home_page_options().add(item);
                }
            }
        }
        // Same handling as home_page_options: null clears the list, and an array replaces its
        // contents with the imported elements in array order.
        if (json.has("homeBottomItems")) {
            if (json.isNull("homeBottomItems")) {
                objProxy.realmSet$homeBottomItems(null);
            } else {
                objProxy.realmGet$homeBottomItems().clear();
                JSONArray array = json.getJSONArray("homeBottomItems");
                for (int i = 0; i < array.length(); i++) {
                    HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$homeBottomItems().add(item);
                }
            }
        }
        // A JSON null removes the link. An object is imported recursively with the same update
        // flag, and the resulting managed object is linked.
        if (json.has("promoContentEntity")) {
            if (json.isNull("promoContentEntity")) {
                objProxy.realmSet$promoContentEntity(null);
            } else {
                PromoContentEntity promoContentEntityObj = com_melrorel_entities_PromoContentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promoContentEntity"), update);
                objProxy.realmSet$promoContentEntity(promoContentEntityObj);
            }
        }
        // Same null-or-import handling for the highlightCountdown link.
        if (json.has("highlightCountdown")) {
            if (json.isNull("highlightCountdown")) {
                objProxy.realmSet$highlightCountdown(null);
            } else {
                CountDownEntity highlightCountdownObj = com_melrorel_entities_CountDownEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("highlightCountdown"), update);
                objProxy.realmSet$highlightCountdown(highlightCountdownObj);
            }
        }
        // Same null-or-import handling for the highlightedDream link.
        if (json.has("highlightedDream")) {
            if (json.isNull("highlightedDream")) {
                objProxy.realmSet$highlightedDream(null);
            } else {
                HighlightedDream highlightedDreamObj = com_melrorel_entities_HighlightedDreamRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("highlightedDream"), update);
                objProxy.realmSet$highlightedDream(highlightedDreamObj);
            }
        }
        // Same null-or-import handling for the next_event link. Its importer lives in the proxy
        // for the realm package's EventRealmModel.
        if (json.has("next_event")) {
            if (json.isNull("next_event")) {
                objProxy.realmSet$next_event(null);
            } else {
                EventRealmModel next_eventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("next_event"), update);
                objProxy.realmSet$next_event(next_eventObj);
            }
        }
        // An explicit null throws because the column is required. An absent key leaves the stored
        // boolean unchanged.
        if (json.has("show_next_event_on_home")) {
            if (json.isNull("show_next_event_on_home")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_next_event_on_home' to null.");
            } else {
                objProxy.realmSet$show_next_event_on_home((boolean) json.getBoolean("show_next_event_on_home"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain, unmanaged NewHomeEntity from the stream, then stores it with copyToRealm at
     * the end. Unknown names are skipped, including whole nested values. The object must contain a
     * "code" name, even with a null value, or IllegalArgumentException is thrown after the whole
     * object has been read.
     */
    @SuppressWarnings("cast")
    public static NewHomeEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        NewHomeEntity obj = new NewHomeEntity();
        final com_melrorel_entities_NewHomeEntityRealmProxyInterface objProxy = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                // The flag is set for a null code too, so {"code": null} passes the later check
                // and is stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("home_page_options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$home_page_options(null);
                } else {
                    // A fresh list is assigned before the array is read, and each element is
                    // appended through the getter. An empty JSON array therefore gives an empty
                    // list, not null.
                    objProxy.realmSet$home_page_options(new RealmList<NavigationMenuItemEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NavigationMenuItemEntity item = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$home_page_options().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("homeBottomItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeBottomItems(null);
                } else {
                    // Same pattern as home_page_options: null clears the field, and an array fills
                    // a new list element by element from the element class's stream parser.
                    objProxy.realmSet$homeBottomItems(new RealmList<HomeBottomItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$homeBottomItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("promoContentEntity")) {
                // Each single link is either null or parsed recursively from the current reader
                // position. The nested parser consumes the whole nested object before this loop
                // reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promoContentEntity(null);
                } else {
                    PromoContentEntity promoContentEntityObj = com_melrorel_entities_PromoContentEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$promoContentEntity(promoContentEntityObj);
                }
            } else if (name.equals("highlightCountdown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$highlightCountdown(null);
                } else {
                    CountDownEntity highlightCountdownObj = com_melrorel_entities_CountDownEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$highlightCountdown(highlightCountdownObj);
                }
            } else if (name.equals("highlightedDream")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$highlightedDream(null);
                } else {
                    HighlightedDream highlightedDreamObj = com_melrorel_entities_HighlightedDreamRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$highlightedDream(highlightedDreamObj);
                }
            } else if (name.equals("next_event")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$next_event(null);
                } else {
                    EventRealmModel next_eventObj = com_melrorel_entities_realm_EventRealmModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$next_event(next_eventObj);
                }
            } else if (name.equals("show_next_event_on_home")) {
                // The null token is consumed before throwing, even though the exception ends the
                // import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_next_event_on_home' to null.");
                } else {
                    objProxy.realmSet$show_next_event_on_home((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names are skipped together with their values, so extra JSON fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has already consumed the whole object when
        // the missing-key error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // Only this final call writes to the Realm. The unmanaged object and its nested values are
        // copied into managed rows.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a new proxy: it fills the thread-local context,
     * constructs the proxy, then clears the context. copy uses it right after OsObjectBuilder
     * creates the row.
     */
    private static com_melrorel_entities_NewHomeEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NewHomeEntity.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_NewHomeEntityRealmProxy obj = new io.realm.com_melrorel_entities_NewHomeEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object unchanged if it is already managed by a Realm at this path, and throws if
     * its Realm belongs to another thread. A cache hit returns the proxy already produced in this
     * operation. With update set, a row with the same code is updated in place. Otherwise the
     * object is copied into a new row. For example, update true with no row for code "a" falls
     * through to copy, still passing update so that children can update their own rows.
     */
    public static NewHomeEntity copyOrUpdate(Realm realm, NewHomeEntityColumnInfo columnInfo, NewHomeEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path comparison, so an object from another thread
            // is rejected even if it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object and shared across the whole recursive copy, so
        // an object reached through several links maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewHomeEntity) cachedRealmObject;
        }
        NewHomeEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NewHomeEntity.class);
            long pkColumnIndex = columnInfo.codeIndex;
            String value = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$code();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row turns the call into a plain copy. A matching row is wrapped, cached
            // and then overwritten by update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrorel_entities_NewHomeEntityRealmProxy();
                    // Caching before update runs lets a cycle that leads back to this object reuse
                    // the existing proxy instead of recursing forever.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the scalar columns through OsObjectBuilder, creates the row, wraps it and caches the
     * proxy. Only then does it fill the list and link columns, taking each child from the cache or
     * from its class's copyOrUpdate with the same update flag.
     */
    public static NewHomeEntity copy(Realm realm, NewHomeEntityColumnInfo columnInfo, NewHomeEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewHomeEntity) cachedRealmObject;
        }

        com_melrorel_entities_NewHomeEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(NewHomeEntity.class);
        // The builder is sized by the table's highest column index and receives the caller's
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addBoolean(columnInfo.show_next_event_on_homeIndex, realmObjectSource.realmGet$show_next_event_on_home());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance finishes construction, so the setters called on realmObjectCopy below
        // take their post-construction branch and require managed values, which the child copies
        // provide.
        io.realm.com_melrorel_entities_NewHomeEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<NavigationMenuItemEntity> home_page_optionsList = realmObjectSource.realmGet$home_page_options();
        // A null source list leaves the new row's list alone. A non-null one is cleared and
        // rebuilt in source order.
        if (home_page_optionsList != null) {
            RealmList<NavigationMenuItemEntity> home_page_optionsRealmList = realmObjectCopy.realmGet$home_page_options();
            home_page_optionsRealmList.clear();
            for (int i = 0; i < home_page_optionsList.size(); i++) {
                NavigationMenuItemEntity home_page_optionsItem = home_page_optionsList.get(i);
                // A child already present in the cache is reused rather than copied again. For
                // example, the same item placed twice in the source list ends up as two entries
                // that point to one row.
                NavigationMenuItemEntity cachehome_page_options = (NavigationMenuItemEntity) cache.get(home_page_optionsItem);
                if (cachehome_page_options != null) {
                    home_page_optionsRealmList.add(cachehome_page_options);
                } else {
                    home_page_optionsRealmList.add(com_melrorel_entities_NavigationMenuItemEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_NavigationMenuItemEntityRealmProxy.NavigationMenuItemEntityColumnInfo) realm.getSchema().getColumnInfo(NavigationMenuItemEntity.class), home_page_optionsItem, update, cache, flags));
                }
            }
        }

        // Same rebuild of the homeBottomItems list, with children copied through HomeBottomItem's
        // copyOrUpdate.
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

        // A null source link is written as null explicitly. A non-null one is linked to the cached
        // copy or to a fresh copyOrUpdate result.
        PromoContentEntity promoContentEntityObj = realmObjectSource.realmGet$promoContentEntity();
        if (promoContentEntityObj == null) {
            realmObjectCopy.realmSet$promoContentEntity(null);
        } else {
            PromoContentEntity cachepromoContentEntity = (PromoContentEntity) cache.get(promoContentEntityObj);
            if (cachepromoContentEntity != null) {
                realmObjectCopy.realmSet$promoContentEntity(cachepromoContentEntity);
            } else {
                realmObjectCopy.realmSet$promoContentEntity(com_melrorel_entities_PromoContentEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_PromoContentEntityRealmProxy.PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class), promoContentEntityObj, update, cache, flags));
            }
        }

        // Same handling for the highlightCountdown link.
        CountDownEntity highlightCountdownObj = realmObjectSource.realmGet$highlightCountdown();
        if (highlightCountdownObj == null) {
            realmObjectCopy.realmSet$highlightCountdown(null);
        } else {
            CountDownEntity cachehighlightCountdown = (CountDownEntity) cache.get(highlightCountdownObj);
            if (cachehighlightCountdown != null) {
                realmObjectCopy.realmSet$highlightCountdown(cachehighlightCountdown);
            } else {
                realmObjectCopy.realmSet$highlightCountdown(com_melrorel_entities_CountDownEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_CountDownEntityRealmProxy.CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class), highlightCountdownObj, update, cache, flags));
            }
        }

        // Same handling for the highlightedDream link.
        HighlightedDream highlightedDreamObj = realmObjectSource.realmGet$highlightedDream();
        if (highlightedDreamObj == null) {
            realmObjectCopy.realmSet$highlightedDream(null);
        } else {
            HighlightedDream cachehighlightedDream = (HighlightedDream) cache.get(highlightedDreamObj);
            if (cachehighlightedDream != null) {
                realmObjectCopy.realmSet$highlightedDream(cachehighlightedDream);
            } else {
                realmObjectCopy.realmSet$highlightedDream(com_melrorel_entities_HighlightedDreamRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_HighlightedDreamRealmProxy.HighlightedDreamColumnInfo) realm.getSchema().getColumnInfo(HighlightedDream.class), highlightedDreamObj, update, cache, flags));
            }
        }

        // Same handling for the next_event link, copied through EventRealmModel's proxy.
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

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row index. An object already managed at this path just
     * returns its index. A row that already has the same code makes
     * throwDuplicatePrimaryKeyException run. Null lists and null links are skipped rather than
     * cleared, and the boolean is always written. Children are inserted recursively through the
     * shared cache.
     */
    public static long insert(Realm realm, NewHomeEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewHomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        NewHomeEntityColumnInfo columnInfo = (NewHomeEntityColumnInfo) realm.getSchema().getColumnInfo(NewHomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$code();
        long rowIndex = Table.NO_MATCH;
        // Lookup by a null key uses findFirstNull, matching the nullable primary key.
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
        // The row index is cached before any child is inserted, so a child that refers back to
        // this object resolves to this row.
        cache.put(object, rowIndex);
        RealmList<NavigationMenuItemEntity> home_page_optionsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$home_page_options();
        if (home_page_optionsList != null) {
            OsList home_page_optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.home_page_optionsIndex);
            for (NavigationMenuItemEntity home_page_optionsItem : home_page_optionsList) {
                // Each list item is inserted at most once per call tree. If an item appears twice,
                // the second occurrence reuses the cached row index, and both addRow calls point
                // to the same row.
                Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                if (cacheItemIndexhome_page_options == null) {
                    cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insert(realm, home_page_optionsItem, cache);
                }
                home_page_optionsOsList.addRow(cacheItemIndexhome_page_options);
            }
        }
        RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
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
        // A link is written only when the source value is non-null. The child row index comes from
        // the cache or from inserting the child. The final false is the same flag the other insert
        // and update writers pass.
        PromoContentEntity promoContentEntityObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$promoContentEntity();
        if (promoContentEntityObj != null) {
            Long cachepromoContentEntity = cache.get(promoContentEntityObj);
            if (cachepromoContentEntity == null) {
                cachepromoContentEntity = com_melrorel_entities_PromoContentEntityRealmProxy.insert(realm, promoContentEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promoContentEntityIndex, rowIndex, cachepromoContentEntity, false);
        }
        CountDownEntity highlightCountdownObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightCountdown();
        if (highlightCountdownObj != null) {
            Long cachehighlightCountdown = cache.get(highlightCountdownObj);
            if (cachehighlightCountdown == null) {
                cachehighlightCountdown = com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, highlightCountdownObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightCountdownIndex, rowIndex, cachehighlightCountdown, false);
        }
        HighlightedDream highlightedDreamObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightedDream();
        if (highlightedDreamObj != null) {
            Long cachehighlightedDream = cache.get(highlightedDreamObj);
            if (cachehighlightedDream == null) {
                cachehighlightedDream = com_melrorel_entities_HighlightedDreamRealmProxy.insert(realm, highlightedDreamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightedDreamIndex, rowIndex, cachehighlightedDream, false);
        }
        EventRealmModel next_eventObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$next_event();
        if (next_eventObj != null) {
            Long cachenext_event = cache.get(next_eventObj);
            if (cachenext_event == null) {
                cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, next_eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
        }
        // The boolean column is always written, since it is required and has no null form.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are resolved once
     * for all objects. Objects already in the cache are skipped. Managed objects at this path are
     * recorded in the cache with their existing row index and skipped as well. Every other object
     * goes through the same steps as the single-object insert. Each element must be a
     * NewHomeEntity because of the cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewHomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        NewHomeEntityColumnInfo columnInfo = (NewHomeEntityColumnInfo) realm.getSchema().getColumnInfo(NewHomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        NewHomeEntity object = null;
        while (objects.hasNext()) {
            object = (NewHomeEntity) objects.next();
            // The containsKey check also skips objects that an earlier object's recursion has
            // already inserted, so none is written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$code();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key in the batch, or one already stored, ends the bulk insert at
                    // that object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<NavigationMenuItemEntity> home_page_optionsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$home_page_options();
                if (home_page_optionsList != null) {
                    OsList home_page_optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.home_page_optionsIndex);
                    for (NavigationMenuItemEntity home_page_optionsItem : home_page_optionsList) {
                        Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                        if (cacheItemIndexhome_page_options == null) {
                            cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insert(realm, home_page_optionsItem, cache);
                        }
                        home_page_optionsOsList.addRow(cacheItemIndexhome_page_options);
                    }
                }
                RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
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
                // Links here are set through table.setLink rather than the native static call,
                // with the same false flag.
                PromoContentEntity promoContentEntityObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$promoContentEntity();
                if (promoContentEntityObj != null) {
                    Long cachepromoContentEntity = cache.get(promoContentEntityObj);
                    if (cachepromoContentEntity == null) {
                        cachepromoContentEntity = com_melrorel_entities_PromoContentEntityRealmProxy.insert(realm, promoContentEntityObj, cache);
                    }
                    table.setLink(columnInfo.promoContentEntityIndex, rowIndex, cachepromoContentEntity, false);
                }
                CountDownEntity highlightCountdownObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightCountdown();
                if (highlightCountdownObj != null) {
                    Long cachehighlightCountdown = cache.get(highlightCountdownObj);
                    if (cachehighlightCountdown == null) {
                        cachehighlightCountdown = com_melrorel_entities_CountDownEntityRealmProxy.insert(realm, highlightCountdownObj, cache);
                    }
                    table.setLink(columnInfo.highlightCountdownIndex, rowIndex, cachehighlightCountdown, false);
                }
                HighlightedDream highlightedDreamObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightedDream();
                if (highlightedDreamObj != null) {
                    Long cachehighlightedDream = cache.get(highlightedDreamObj);
                    if (cachehighlightedDream == null) {
                        cachehighlightedDream = com_melrorel_entities_HighlightedDreamRealmProxy.insert(realm, highlightedDreamObj, cache);
                    }
                    table.setLink(columnInfo.highlightedDreamIndex, rowIndex, cachehighlightedDream, false);
                }
                EventRealmModel next_eventObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$next_event();
                if (next_eventObj != null) {
                    Long cachenext_event = cache.get(next_eventObj);
                    if (cachenext_event == null) {
                        cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insert(realm, next_eventObj, cache);
                    }
                    table.setLink(columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same code is reused instead of rejected, and every
     * field is rewritten. Null links are cleared and a null list ends up empty. A list with the
     * same length as the stored one is overwritten slot by slot. For example, stored 2 and source
     * 2 give two setRow calls, while stored 2 and source 3 give removeAll and three addRow calls.
     * Children go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, NewHomeEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewHomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        NewHomeEntityColumnInfo columnInfo = (NewHomeEntityColumnInfo) realm.getSchema().getColumnInfo(NewHomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$code();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The stored list is opened before the source list is read, so its current length can be
        // compared with the source length.
        OsList home_page_optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.home_page_optionsIndex);
        RealmList<NavigationMenuItemEntity> home_page_optionsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$home_page_options();
        if (home_page_optionsList != null && home_page_optionsList.size() == home_page_optionsOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = home_page_optionsList.size();
            for (int i = 0; i < objects; i++) {
                NavigationMenuItemEntity home_page_optionsItem = home_page_optionsList.get(i);
                Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                if (cacheItemIndexhome_page_options == null) {
                    cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, home_page_optionsItem, cache);
                }
                home_page_optionsOsList.setRow(i, cacheItemIndexhome_page_options);
            }
        } else {
            // The clear also runs when the source list is null, so an update with a null list
            // leaves the stored list empty.
            home_page_optionsOsList.removeAll();
            if (home_page_optionsList != null) {
                for (NavigationMenuItemEntity home_page_optionsItem : home_page_optionsList) {
                    Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                    if (cacheItemIndexhome_page_options == null) {
                        cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, home_page_optionsItem, cache);
                    }
                    home_page_optionsOsList.addRow(cacheItemIndexhome_page_options);
                }
            }
        }
        // Same size-matched rewrite for homeBottomItems, with children stored through
        // HomeBottomItem's insertOrUpdate.
        OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
        RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
        if (homeBottomItemsList != null && homeBottomItemsList.size() == homeBottomItemsOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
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
        PromoContentEntity promoContentEntityObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$promoContentEntity();
        if (promoContentEntityObj != null) {
            Long cachepromoContentEntity = cache.get(promoContentEntityObj);
            if (cachepromoContentEntity == null) {
                cachepromoContentEntity = com_melrorel_entities_PromoContentEntityRealmProxy.insertOrUpdate(realm, promoContentEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promoContentEntityIndex, rowIndex, cachepromoContentEntity, false);
        } else {
            // Clearing the link when the source value is null ensures an update does not keep a
            // stale link from the previous version of the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promoContentEntityIndex, rowIndex);
        }
        CountDownEntity highlightCountdownObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightCountdown();
        if (highlightCountdownObj != null) {
            Long cachehighlightCountdown = cache.get(highlightCountdownObj);
            if (cachehighlightCountdown == null) {
                cachehighlightCountdown = com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, highlightCountdownObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightCountdownIndex, rowIndex, cachehighlightCountdown, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightCountdownIndex, rowIndex);
        }
        HighlightedDream highlightedDreamObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightedDream();
        if (highlightedDreamObj != null) {
            Long cachehighlightedDream = cache.get(highlightedDreamObj);
            if (cachehighlightedDream == null) {
                cachehighlightedDream = com_melrorel_entities_HighlightedDreamRealmProxy.insertOrUpdate(realm, highlightedDreamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightedDreamIndex, rowIndex, cachehighlightedDream, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightedDreamIndex, rowIndex);
        }
        EventRealmModel next_eventObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$next_event();
        if (next_eventObj != null) {
            Long cachenext_event = cache.get(next_eventObj);
            if (cachenext_event == null) {
                cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, next_eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex);
        }
        // The boolean is rewritten on every call, replacing the stored value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with per-object steps identical to the single-object version
     * and lookups resolved once. The loop counters are named objects2 because a local in the loop
     * body cannot reuse the name of the iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewHomeEntity.class);
        long tableNativePtr = table.getNativePtr();
        NewHomeEntityColumnInfo columnInfo = (NewHomeEntityColumnInfo) realm.getSchema().getColumnInfo(NewHomeEntity.class);
        long pkColumnIndex = columnInfo.codeIndex;
        NewHomeEntity object = null;
        while (objects.hasNext()) {
            object = (NewHomeEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$code();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate check on this path: a matching row is simply reused and
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList home_page_optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.home_page_optionsIndex);
                RealmList<NavigationMenuItemEntity> home_page_optionsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$home_page_options();
                // Equal lengths overwrite in place, and anything else clears and appends, exactly
                // as in the single-object insertOrUpdate.
                if (home_page_optionsList != null && home_page_optionsList.size() == home_page_optionsOsList.size()) {
                    // For lists of equal lengths, set each element directly instead of clearing the list.
                    int objects2 = home_page_optionsList.size();
                    for (int i = 0; i < objects2; i++) {
                        NavigationMenuItemEntity home_page_optionsItem = home_page_optionsList.get(i);
                        Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                        if (cacheItemIndexhome_page_options == null) {
                            cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, home_page_optionsItem, cache);
                        }
                        home_page_optionsOsList.setRow(i, cacheItemIndexhome_page_options);
                    }
                } else {
                    home_page_optionsOsList.removeAll();
                    if (home_page_optionsList != null) {
                        for (NavigationMenuItemEntity home_page_optionsItem : home_page_optionsList) {
                            Long cacheItemIndexhome_page_options = cache.get(home_page_optionsItem);
                            if (cacheItemIndexhome_page_options == null) {
                                cacheItemIndexhome_page_options = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.insertOrUpdate(realm, home_page_optionsItem, cache);
                            }
                            home_page_optionsOsList.addRow(cacheItemIndexhome_page_options);
                        }
                    }
                }
                OsList homeBottomItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeBottomItemsIndex);
                RealmList<HomeBottomItem> homeBottomItemsList = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$homeBottomItems();
                if (homeBottomItemsList != null && homeBottomItemsList.size() == homeBottomItemsOsList.size()) {
                    // For lists of equal lengths, set each element directly instead of clearing the list.
                    int objects2 = homeBottomItemsList.size();
                    for (int i = 0; i < objects2; i++) {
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
                // Each link is set when present and cleared when null, so every column of a reused
                // row reflects this object.
                PromoContentEntity promoContentEntityObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$promoContentEntity();
                if (promoContentEntityObj != null) {
                    Long cachepromoContentEntity = cache.get(promoContentEntityObj);
                    if (cachepromoContentEntity == null) {
                        cachepromoContentEntity = com_melrorel_entities_PromoContentEntityRealmProxy.insertOrUpdate(realm, promoContentEntityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.promoContentEntityIndex, rowIndex, cachepromoContentEntity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.promoContentEntityIndex, rowIndex);
                }
                CountDownEntity highlightCountdownObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightCountdown();
                if (highlightCountdownObj != null) {
                    Long cachehighlightCountdown = cache.get(highlightCountdownObj);
                    if (cachehighlightCountdown == null) {
                        cachehighlightCountdown = com_melrorel_entities_CountDownEntityRealmProxy.insertOrUpdate(realm, highlightCountdownObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.highlightCountdownIndex, rowIndex, cachehighlightCountdown, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightCountdownIndex, rowIndex);
                }
                HighlightedDream highlightedDreamObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$highlightedDream();
                if (highlightedDreamObj != null) {
                    Long cachehighlightedDream = cache.get(highlightedDreamObj);
                    if (cachehighlightedDream == null) {
                        cachehighlightedDream = com_melrorel_entities_HighlightedDreamRealmProxy.insertOrUpdate(realm, highlightedDreamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.highlightedDreamIndex, rowIndex, cachehighlightedDream, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightedDreamIndex, rowIndex);
                }
                EventRealmModel next_eventObj = ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$next_event();
                if (next_eventObj != null) {
                    Long cachenext_event = cache.get(next_eventObj);
                    if (cachenext_event == null) {
                        cachenext_event = com_melrorel_entities_realm_EventRealmModelRealmProxy.insertOrUpdate(realm, next_eventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex, cachenext_event, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.next_eventIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.show_next_event_on_homeIndex, rowIndex, ((com_melrorel_entities_NewHomeEntityRealmProxyInterface) object).realmGet$show_next_event_on_home(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * unmanaged copy and the smallest depth at which it was visited. Lists are set to null at the
     * depth limit, and children are copied at currentDepth + 1. Example: with maxDepth 0, code and
     * the boolean are copied, both lists become null, and each link child is called at depth 1 >
     * 0, so it returns null.
     */
    public static NewHomeEntity createDetachedCopy(NewHomeEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewHomeEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewHomeEntity();
            // The copy is cached before any field is filled, so a cycle reaching this object again
            // returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NewHomeEntity) cachedObject.object;
            }
            unmanagedObject = (NewHomeEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_NewHomeEntityRealmProxyInterface unmanagedCopy = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_NewHomeEntityRealmProxyInterface realmSource = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) realmObject;
        // unmanagedObject is a plain NewHomeEntity, so this call goes to the model's own setter
        // and is not blocked like the proxy's primary-key setter.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        // Deep copy of home_page_options
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is set to null rather than to an empty list, so a
            // caller can tell "not copied" apart from "empty".
            unmanagedCopy.realmSet$home_page_options(null);
        } else {
            RealmList<NavigationMenuItemEntity> managedhome_page_optionsList = realmSource.realmGet$home_page_options();
            // The new list is attached before it is filled. Each element is copied at nextDepth,
            // which never exceeds maxDepth here, so only null source items become null entries.
            RealmList<NavigationMenuItemEntity> unmanagedhome_page_optionsList = new RealmList<NavigationMenuItemEntity>();
            unmanagedCopy.realmSet$home_page_options(unmanagedhome_page_optionsList);
            int nextDepth = currentDepth + 1;
            int size = managedhome_page_optionsList.size();
            for (int i = 0; i < size; i++) {
                NavigationMenuItemEntity item = com_melrorel_entities_NavigationMenuItemEntityRealmProxy.createDetachedCopy(managedhome_page_optionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhome_page_optionsList.add(item);
            }
        }

        // Deep copy of homeBottomItems
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$homeBottomItems(null);
        } else {
            // Same depth-limited deep copy for homeBottomItems, using HomeBottomItem's
            // createDetachedCopy.
            RealmList<HomeBottomItem> manangedhomeBottomItemsList = realmSource.realmGet$homeBottomItems();
            RealmList<HomeBottomItem> unmanangedhomeBottomItemsList = new RealmList<HomeBottomItem>();
            unmanagedCopy.realmSet$homeBottomItems(unmanangedhomeBottomItemsList);
            int nextDepth = currentDepth + 1;
            int size = manangedhomeBottomItemsList.size();
            for (int i = 0; i < size; i++) {
                HomeBottomItem item = com_melrorel_entities_HomeBottomItemRealmProxy.createDetachedCopy(manangedhomeBottomItemsList.get(i), nextDepth, maxDepth, cache);
                unmanangedhomeBottomItemsList.add(item);
            }
        }

        // Deep copy of promoContentEntity
        unmanagedCopy.realmSet$promoContentEntity(com_melrorel_entities_PromoContentEntityRealmProxy.createDetachedCopy(realmSource.realmGet$promoContentEntity(), currentDepth + 1, maxDepth, cache));

        // Deep copy of highlightCountdown
        unmanagedCopy.realmSet$highlightCountdown(com_melrorel_entities_CountDownEntityRealmProxy.createDetachedCopy(realmSource.realmGet$highlightCountdown(), currentDepth + 1, maxDepth, cache));

        // Deep copy of highlightedDream
        unmanagedCopy.realmSet$highlightedDream(com_melrorel_entities_HighlightedDreamRealmProxy.createDetachedCopy(realmSource.realmGet$highlightedDream(), currentDepth + 1, maxDepth, cache));

        // Deep copy of next_event
        unmanagedCopy.realmSet$next_event(com_melrorel_entities_realm_EventRealmModelRealmProxy.createDetachedCopy(realmSource.realmGet$next_event(), currentDepth + 1, maxDepth, cache));
        // Scalars are copied at every depth. Only list and link fields are cut off by maxDepth.
        unmanagedCopy.realmSet$show_next_event_on_home(realmSource.realmGet$show_next_event_on_home());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from newObject in one OsObjectBuilder pass and
     * returns the same proxy it was given. Children always go through copyOrUpdate with update
     * true, whatever flag started the operation. Null lists become empty lists and null links
     * become null.
     */
    static NewHomeEntity update(Realm realm, NewHomeEntityColumnInfo columnInfo, NewHomeEntity realmObject, NewHomeEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_NewHomeEntityRealmProxyInterface realmObjectTarget = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) realmObject;
        com_melrorel_entities_NewHomeEntityRealmProxyInterface realmObjectSource = (com_melrorel_entities_NewHomeEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(NewHomeEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // code is written again with the same value that copyOrUpdate used to find this row, so
        // the key does not change.
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());

        RealmList<NavigationMenuItemEntity> home_page_optionsList = realmObjectSource.realmGet$home_page_options();
        if (home_page_optionsList != null) {
            // The replacement list is assembled from managed children first and handed to the
            // builder whole, instead of editing the stored list item by item.
            RealmList<NavigationMenuItemEntity> home_page_optionsRealmList = new RealmList<NavigationMenuItemEntity>();
            for (int i = 0; i < home_page_optionsList.size(); i++) {
                NavigationMenuItemEntity home_page_optionsItem = home_page_optionsList.get(i);
                NavigationMenuItemEntity cachehome_page_options = (NavigationMenuItemEntity) cache.get(home_page_optionsItem);
                if (cachehome_page_options != null) {
                    home_page_optionsRealmList.add(cachehome_page_options);
                } else {
                    home_page_optionsRealmList.add(com_melrorel_entities_NavigationMenuItemEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_NavigationMenuItemEntityRealmProxy.NavigationMenuItemEntityColumnInfo) realm.getSchema().getColumnInfo(NavigationMenuItemEntity.class), home_page_optionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.home_page_optionsIndex, home_page_optionsRealmList);
        } else {
            // A null source list is written as an empty list, clearing the stored links.
            builder.addObjectList(columnInfo.home_page_optionsIndex, new RealmList<NavigationMenuItemEntity>());
        }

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
            builder.addObjectList(columnInfo.homeBottomItemsIndex, new RealmList<HomeBottomItem>());
        }

        PromoContentEntity promoContentEntityObj = realmObjectSource.realmGet$promoContentEntity();
        if (promoContentEntityObj == null) {
            // A null source link is written as a null column value, which clears any existing
            // link.
            builder.addNull(columnInfo.promoContentEntityIndex);
        } else {
            PromoContentEntity cachepromoContentEntity = (PromoContentEntity) cache.get(promoContentEntityObj);
            if (cachepromoContentEntity != null) {
                builder.addObject(columnInfo.promoContentEntityIndex, cachepromoContentEntity);
            } else {
                builder.addObject(columnInfo.promoContentEntityIndex, com_melrorel_entities_PromoContentEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_PromoContentEntityRealmProxy.PromoContentEntityColumnInfo) realm.getSchema().getColumnInfo(PromoContentEntity.class), promoContentEntityObj, true, cache, flags));
            }
        }

        CountDownEntity highlightCountdownObj = realmObjectSource.realmGet$highlightCountdown();
        if (highlightCountdownObj == null) {
            builder.addNull(columnInfo.highlightCountdownIndex);
        } else {
            CountDownEntity cachehighlightCountdown = (CountDownEntity) cache.get(highlightCountdownObj);
            if (cachehighlightCountdown != null) {
                builder.addObject(columnInfo.highlightCountdownIndex, cachehighlightCountdown);
            } else {
                builder.addObject(columnInfo.highlightCountdownIndex, com_melrorel_entities_CountDownEntityRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_CountDownEntityRealmProxy.CountDownEntityColumnInfo) realm.getSchema().getColumnInfo(CountDownEntity.class), highlightCountdownObj, true, cache, flags));
            }
        }

        HighlightedDream highlightedDreamObj = realmObjectSource.realmGet$highlightedDream();
        if (highlightedDreamObj == null) {
            builder.addNull(columnInfo.highlightedDreamIndex);
        } else {
            HighlightedDream cachehighlightedDream = (HighlightedDream) cache.get(highlightedDreamObj);
            if (cachehighlightedDream != null) {
                builder.addObject(columnInfo.highlightedDreamIndex, cachehighlightedDream);
            } else {
                builder.addObject(columnInfo.highlightedDreamIndex, com_melrorel_entities_HighlightedDreamRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_HighlightedDreamRealmProxy.HighlightedDreamColumnInfo) realm.getSchema().getColumnInfo(HighlightedDream.class), highlightedDreamObj, true, cache, flags));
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

        builder.addBoolean(columnInfo.show_next_event_on_homeIndex, realmObjectSource.realmGet$show_next_event_on_home());
        // Applies all the values collected above to the existing row in a single call. Nothing
        // reaches the row before this point.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object". Otherwise lists appear only as their size and
     * links only as their class name or "null". For example, a row with code "a", two options, no
     * bottom items and no links prints "NewHomeEntity =
     * proxy[{code:a},{home_page_options:RealmList<NavigationMenuItemEntity>[2]},{homeBottomItems:RealmList<HomeBottomItem>[0]},...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewHomeEntity = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_page_options:");
        stringBuilder.append("RealmList<NavigationMenuItemEntity>[").append(realmGet$home_page_options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeBottomItems:");
        stringBuilder.append("RealmList<HomeBottomItem>[").append(realmGet$homeBottomItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoContentEntity:");
        stringBuilder.append(realmGet$promoContentEntity() != null ? "PromoContentEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlightCountdown:");
        stringBuilder.append(realmGet$highlightCountdown() != null ? "CountDownEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlightedDream:");
        stringBuilder.append(realmGet$highlightedDream() != null ? "HighlightedDream" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_event:");
        stringBuilder.append(realmGet$next_event() != null ? "EventRealmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_next_event_on_home:");
        stringBuilder.append(realmGet$show_next_event_on_home());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than content: Realm file path, table name and row index. Two proxies
     * for the same row in the same file therefore hash equally, whatever their field values. The
     * row index is folded into 32 bits; for example, index 5 contributes 5 because its upper half
     * is zero.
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
     * Two proxies are equal only when they have the same class and point to the same row of the
     * same table in the same Realm file. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged NewHomeEntity never equals a proxy, even
        // when both hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_NewHomeEntityRealmProxy aNewHomeEntity = (com_melrorel_entities_NewHomeEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewHomeEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewHomeEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNewHomeEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
