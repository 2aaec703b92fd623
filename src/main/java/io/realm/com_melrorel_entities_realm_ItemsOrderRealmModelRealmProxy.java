/*
 * Backs ItemsOrderRealmModel with a Realm proxy whose nine stored properties are all lists of
 * links: eight point to RealmIntObject rows and eventList points to RealmStrObject rows.
 * newProxyInstance puts the realm, row and column info into a thread-local object context, and
 * realm$injectObjectContext reads them back while the object is being built. After that, the
 * getters and setters read and write the row's link lists through the column indices held in
 * columnInfo. Static helpers move data in and out of a Realm: two JSON readers, copyOrUpdate and
 * copy for object graphs, insert and insertOrUpdate for bulk writes keyed by row index, and
 * createDetachedCopy for unmanaged copies down to a depth limit. The copy, insert and detach
 * helpers each carry a map from source object to result, so an object reached twice is handled
 * once, and the column-info class and the expected schema must agree on the nine property names
 * because indices are resolved by name.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;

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

@SuppressWarnings("all")
public class com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy extends ItemsOrderRealmModel
    implements RealmObjectProxy, com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface {

    /**
     * Holds this Realm's column index for each of the nine list properties, so accessors reach a
     * column by number instead of by name. Proxies receive an instance through the object context
     * and keep only the reference. Name lookups therefore happen when an instance is built, not on
     * every property access.
     */
    static final class ItemsOrderRealmModelColumnInfo extends ColumnInfo {
        long videoListIndex;
        long newsListIndex;
        long trailsListIndex;
        long scavengerHuntListIndex;
        long eventListIndex;
        long articleListIndex;
        long newestDreamsIndex;
        long foodListIndex;
        long mainCategoriesIndex;
        /**
         * Highest column index in the whole table as the schema reports it, not the count of
         * fields here. copy passes it to OsObjectBuilder when it creates a new row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index against the ItemsOrderRealmModel object schema of one Realm. A
         * property missing from that schema would not get a valid index here.
         */
        ItemsOrderRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 tells ColumnInfo how many entries to expect, one for each addColumnDetails call
            // below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemsOrderRealmModel");
            // Each call looks up a property in the object schema and returns its column index. The
            // name is passed twice, once as the Java field name and once as the stored property
            // name, because the two match for every property. The order of the calls does not
            // change the result, since each index comes from the schema and not from the call's
            // position.
            this.videoListIndex = addColumnDetails("videoList", "videoList", objectSchemaInfo);
            this.newsListIndex = addColumnDetails("newsList", "newsList", objectSchemaInfo);
            this.trailsListIndex = addColumnDetails("trailsList", "trailsList", objectSchemaInfo);
            this.scavengerHuntListIndex = addColumnDetails("scavengerHuntList", "scavengerHuntList", objectSchemaInfo);
            this.eventListIndex = addColumnDetails("eventList", "eventList", objectSchemaInfo);
            this.articleListIndex = addColumnDetails("articleList", "articleList", objectSchemaInfo);
            this.newestDreamsIndex = addColumnDetails("newestDreams", "newestDreams", objectSchemaInfo);
            this.foodListIndex = addColumnDetails("foodList", "foodList", objectSchemaInfo);
            this.mainCategoriesIndex = addColumnDetails("mainCategories", "mainCategories", objectSchemaInfo);
            // Read after all nine lookups. It is the table-wide maximum, so it can exceed any of
            // the nine indices when the table has other columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another column-info object. super records whether the snapshot may
         * be changed later, and copy(src, this) then fills in the ten index fields, which the
         * superclass does not know about.
         */
        ItemsOrderRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Clones this column info through the copy constructor, so the index fields go with it.
         * mutable chooses whether the clone may be updated afterwards.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ItemsOrderRealmModelColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from rawSrc to rawDst. Both must be
         * ItemsOrderRealmModelColumnInfo, or the casts throw ClassCastException. A field added to
         * this class must also be copied here, or clones would keep the long default of zero for
         * it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ItemsOrderRealmModelColumnInfo src = (ItemsOrderRealmModelColumnInfo) rawSrc;
            final ItemsOrderRealmModelColumnInfo dst = (ItemsOrderRealmModelColumnInfo) rawDst;
            dst.videoListIndex = src.videoListIndex;
            dst.newsListIndex = src.newsListIndex;
            dst.trailsListIndex = src.trailsListIndex;
            dst.scavengerHuntListIndex = src.scavengerHuntListIndex;
            dst.eventListIndex = src.eventListIndex;
            dst.articleListIndex = src.articleListIndex;
            dst.newestDreamsIndex = src.newestDreamsIndex;
            dst.foodListIndex = src.foodListIndex;
            dst.mainCategoriesIndex = src.mainCategoriesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Exposes the stored class name. The same string is used for the schema lookup in the
     * column-info constructor, for the schema builder and for getSimpleClassName, so all four must
     * stay identical.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ItemsOrderRealmModel";
    }

    /**
     * Built once, when the class is initialized, and handed out by getExpectedObjectSchemaInfo, so
     * every caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to, taken from the object context. It stays
     * null on any instance that never went through realm$injectObjectContext, and then every
     * accessor fails.
     */
    private ItemsOrderRealmModelColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row and its construction flags. It has no initializer, so
     * a value stored during superclass construction is not reset when this class's own fields are
     * initialized.
     */
    private ProxyState<ItemsOrderRealmModel> proxyState;
    /**
     * Each list field below caches the RealmList wrapper built by its getter. It stays null until
     * that getter first runs and is then returned on every later call.
     */
    private RealmList<RealmIntObject> videoListRealmList;
    private RealmList<RealmIntObject> newsListRealmList;
    private RealmList<RealmIntObject> trailsListRealmList;
    private RealmList<RealmIntObject> scavengerHuntListRealmList;
    private RealmList<RealmStrObject> eventListRealmList;
    private RealmList<RealmIntObject> articleListRealmList;
    private RealmList<RealmIntObject> newestDreamsRealmList;
    private RealmList<RealmIntObject> foodListRealmList;
    private RealmList<RealmIntObject> mainCategoriesRealmList;

    /**
     * Package-private, and newProxyInstance is the path shown here that calls it. proxyState has
     * no initializer, so it must already be set through realm$injectObjectContext by the time this
     * body runs, or this line throws NullPointerException. Marking construction finished switches
     * off the construction-time branch in every setter.
     */
    com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Moves the column info, realm, row, default-value flag and excluded field names from the
     * thread-local object context into a new ProxyState. It returns at once if proxyState is
     * already set, so a second call cannot replace the state of a live proxy. The context must
     * have been filled on this thread beforehand, as newProxyInstance does just before calling the
     * constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for ItemsOrderRealmModel; column info for
        // any other class throws ClassCastException here.
        this.columnInfo = (ItemsOrderRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ItemsOrderRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm can still be used. It then returns the cached wrapper or, on first
     * use, wraps this row's videoList link list in a RealmList of RealmIntObject bound to this
     * Realm and caches it. Because of the cache, repeated calls on one proxy return the same
     * RealmList instance.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$videoList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoListRealmList != null) {
            return videoListRealmList;
        } else {
            // columnInfo.videoListIndex selects the column, and getModelList returns the native
            // list of links stored in this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoListIndex);
            videoListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return videoListRealmList;
        }
    }

    /**
     * Replaces the links in this row's videoList with the elements of value, in order; a null
     * value empties the list. During construction the call may be ignored, as the checks below
     * decide. Outside construction no copying is done, so each element must be a RealmObjectProxy,
     * because it is cast to one to read its row index.
     */
    public void realmSet$videoList(RealmList<RealmIntObject> value) {
        // Before setConstructionFinished runs, calls here come from object creation rather than
        // from user code. Two values from the object context decide whether such a call takes
        // effect.
        if (proxyState.isUnderConstruction()) {
            // When the context disallows default values, as newProxyInstance arranges, the value
            // is dropped. This keeps building a proxy for an existing row from writing to that row
            // or creating linked objects.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Names in the exclude list are fields the caller sets itself right afterwards, as
            // createOrUpdateUsingJsonObject does for each key in its JSON, so a default written
            // here would only be overwritten.
            if (proxyState.getExcludeFields$realm().contains("videoList")) {
                return;
            }
            // An unmanaged list is rebuilt as a new RealmList in which each unmanaged element is
            // first copied into this Realm with copyToRealm. Null and already managed elements are
            // kept as they are. For a list [a, b] where a is managed and b is not, the result is
            // [a, copy of b].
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

        // Fails fast if the Realm can no longer be used, before the native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoListIndex);
        // Equal sizes take the overwrite path. For example, the row holds 3 links and value has 3
        // elements, so setRow writes slots 0, 1 and 2 in place. If value is the very RealmList
        // returned by realmGet$videoList, each slot is rewritten with the row index it already
        // held, and nothing is lost.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes, or a null value, clear the column first and then append. For
            // example, with 3 links stored and 2 elements in value, removeAll empties the list and
            // two addRow calls leave 2 links. With null, the list ends empty and the method
            // returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapping as realmGet$videoList, over the newsList column. The wrapper is
     * kept in newsListRealmList for the life of this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$newsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (newsListRealmList != null) {
            return newsListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newsListIndex);
            newsListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return newsListRealmList;
        }
    }

    /**
     * Mirrors realmSet$videoList for the newsList column, and the construction-time exclude check
     * uses the name "newsList". Example after construction: the row holds 2 links and value has 5
     * managed elements, so the sizes differ, the list is cleared, and the 5 row indices are
     * appended in value's order.
     */
    public void realmSet$newsList(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("newsList")) {
                return;
            }
            // Only unmanaged input is rebuilt here. A managed RealmList passes through untouched
            // and is written by the code below.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newsListIndex);
        // With both sizes equal to zero the loop runs no times, so an empty value over an empty
        // column changes nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the trailsList column, built on first call and
     * reused afterwards.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$trailsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (trailsListRealmList != null) {
            return trailsListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trailsListIndex);
            trailsListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return trailsListRealmList;
        }
    }

    /**
     * Writes the trailsList links with the same overwrite-or-rebuild rule. Example: with 4 links
     * stored and an empty value, the sizes differ (0 against 4), so removeAll runs and the empty
     * loop adds nothing, leaving the column empty just as a null value would.
     */
    public void realmSet$trailsList(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trailsList")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trailsListIndex);
        // Overwriting in place keeps the list's length, so the input list can be read safely while
        // its slots are changed.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the scavengerHuntList column; the cache field
     * stays null until this first runs.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$scavengerHuntList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scavengerHuntListRealmList != null) {
            return scavengerHuntListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scavengerHuntListIndex);
            scavengerHuntListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return scavengerHuntListRealmList;
        }
    }

    /**
     * Writes the scavengerHuntList links. During construction, the value is ignored when
     * "scavengerHuntList" is in the exclude list, for example while createOrUpdateUsingJsonObject
     * builds an object whose JSON names that key. After construction, a list of 3 managed elements
     * over 1 stored link clears the column and appends the 3 links.
     */
    public void realmSet$scavengerHuntList(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scavengerHuntList")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scavengerHuntListIndex);
        // The size test compares the input with what is stored now, not with any earlier value of
        // this field.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached wrapper for eventList. Unlike the other eight getters, it wraps RealmStrObject
     * elements, matching the class named for this column in the expected schema.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmStrObject> realmGet$eventList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventListRealmList != null) {
            return eventListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventListIndex);
            eventListRealmList = new RealmList<RealmStrObject>(RealmStrObject.class, osList, proxyState.getRealm$realm());
            return eventListRealmList;
        }
    }

    /**
     * Writes the eventList links. The construction-time rebuild copies unmanaged RealmStrObject
     * elements with copyToRealm; after that, the same overwrite-or-rebuild rule applies. Example:
     * 2 stored links and a managed value of 2 elements rewrite slots 0 and 1 in place.
     */
    public void realmSet$eventList(RealmList<RealmStrObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("eventList")) {
                return;
            }
            // Element types differ from the other lists, but null and managed elements are still
            // passed through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStrObject> original = value;
                value = new RealmList<RealmStrObject>();
                for (RealmStrObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventListIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the articleList column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$articleList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (articleListRealmList != null) {
            return articleListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.articleListIndex);
            articleListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return articleListRealmList;
        }
    }

    /**
     * Writes the articleList links with the same construction checks under the name "articleList".
     * Example: a null value after construction takes the rebuild branch, because the null test
     * fails before sizes are compared, so the column is emptied and the method returns without
     * adding anything.
     */
    public void realmSet$articleList(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("articleList")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.articleListIndex);
        // value is checked for null before value.size() is read, so null never reaches the
        // equal-size branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the newestDreams column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$newestDreams() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (newestDreamsRealmList != null) {
            return newestDreamsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newestDreamsIndex);
            newestDreamsRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return newestDreamsRealmList;
        }
    }

    /**
     * Writes the newestDreams links. Example during construction with default values accepted and
     * no exclusion: an unmanaged list of 2 unmanaged items is rebuilt with 2 managed copies, then
     * written by size (setRow if the column already holds 2 links, otherwise clear and add).
     */
    public void realmSet$newestDreams(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("newestDreams")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newestDreamsIndex);
        // Each element's row index is read from its proxy state, so the list stores links to rows,
        // not copies of objects.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the foodList column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$foodList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (foodListRealmList != null) {
            return foodListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.foodListIndex);
            foodListRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return foodListRealmList;
        }
    }

    /**
     * Writes the foodList links by the same rules. Example: a managed value of 6 elements over 6
     * stored links overwrites all six slots in place without clearing the list first.
     */
    public void realmSet$foodList(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("foodList")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.foodListIndex);
        // Same two-branch choice as the other setters; the rebuild branch is the one taken when
        // sizes differ.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached RealmList of RealmIntObject over the mainCategories column.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmIntObject> realmGet$mainCategories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mainCategoriesRealmList != null) {
            return mainCategoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mainCategoriesIndex);
            mainCategoriesRealmList = new RealmList<RealmIntObject>(RealmIntObject.class, osList, proxyState.getRealm$realm());
            return mainCategoriesRealmList;
        }
    }

    /**
     * Writes the mainCategories links with the construction checks under the name
     * "mainCategories". Example: with default values refused in the context, as for proxies made
     * by newProxyInstance, the call returns before the Realm is even checked.
     */
    public void realmSet$mainCategories(RealmList<RealmIntObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mainCategories")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mainCategoriesIndex);
        // Last of the nine setters; any change to the overwrite-or-rebuild rule has to be made in
        // all nine.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the shape expected for the ItemsOrderRealmModel table: nine persisted properties,
     * each a LIST of links to the class named by its last argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 9 is the capacity for the persisted properties added below and matches their count; 0
        // reserves no room for computed properties, and none are added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemsOrderRealmModel", 9, 0);
        builder.addPersistedLinkProperty("videoList", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("newsList", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("trailsList", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("scavengerHuntList", RealmFieldType.LIST, "RealmIntObject");
        // eventList is the only property linking to RealmStrObject; the other eight link to
        // RealmIntObject. The accessors, JSON readers and copy helpers follow the same split.
        builder.addPersistedLinkProperty("eventList", RealmFieldType.LIST, "RealmStrObject");
        builder.addPersistedLinkProperty("articleList", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("newestDreams", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("foodList", RealmFieldType.LIST, "RealmIntObject");
        builder.addPersistedLinkProperty("mainCategories", RealmFieldType.LIST, "RealmIntObject");
        return builder.build();
    }

    /**
     * Returns the single instance held in expectedObjectSchemaInfo instead of building a new one
     * on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the Realm described by schemaInfo; the constructor resolves all nine
     * indices by name there.
     */
    public static ItemsOrderRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemsOrderRealmModelColumnInfo(schemaInfo);
    }

    /**
     * Class name without package, the same string as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ItemsOrderRealmModel";
    }

    /**
     * Creates one new ItemsOrderRealmModel in realm from a JSON object and fills each list whose
     * key is present. Absent keys leave the list as object creation made it. A key holding JSON
     * null empties that list, and a key holding an array replaces the list with one element per
     * entry, each built by the element type's own createOrUpdateUsingJsonObject with the same
     * update flag. Malformed values surface as JSONException from org.json, for example a list key
     * holding a number.
     */
    public static ItemsOrderRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys the JSON mentions, even when their value is null, so the setters
        // skip defaults for them during creation; the capacity of 9 is one slot per property.
        // Example: {"videoList": [], "foodList": null} yields [videoList, foodList].
        final List<String> excludeFields = new ArrayList<String>(9);
        if (json.has("videoList")) {
            excludeFields.add("videoList");
        }
        if (json.has("newsList")) {
            excludeFields.add("newsList");
        }
        if (json.has("trailsList")) {
            excludeFields.add("trailsList");
        }
        if (json.has("scavengerHuntList")) {
            excludeFields.add("scavengerHuntList");
        }
        if (json.has("eventList")) {
            excludeFields.add("eventList");
        }
        if (json.has("articleList")) {
            excludeFields.add("articleList");
        }
        if (json.has("newestDreams")) {
            excludeFields.add("newestDreams");
        }
        if (json.has("foodList")) {
            excludeFields.add("foodList");
        }
        if (json.has("mainCategories")) {
            excludeFields.add("mainCategories");
        }
        // Creates the row and its proxy. true and excludeFields are passed to
        // createObjectInternal, and the setters later read a default-value flag and an exclude
        // list from the object context during construction.
        ItemsOrderRealmModel obj =
            realm.createObjectInternal(ItemsOrderRealmModel.class, true, excludeFields);

        // The interface view gives access to the realmGet$ and realmSet$ accessors without naming
        // the proxy class.
        final com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) obj;
        if (json.has("videoList")) {
            // isNull is true for an explicit JSON null; the setter then takes its removeAll path
            // and leaves the column empty.
            if (json.isNull("videoList")) {
                objProxy.realmSet$videoList(null);
            } else {
                // Existing links are dropped before appending, so the list ends exactly as long as
                // the array. Example: an array of 3 objects gives a list of 3, each created or
                // updated by RealmIntObject's JSON helper.
                objProxy.realmGet$videoList().clear();
                JSONArray array = json.getJSONArray("videoList");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an entry is not a JSON object.
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$videoList().add(item);
                }
            }
        }
        if (json.has("newsList")) {
            if (json.isNull("newsList")) {
                objProxy.realmSet$newsList(null);
            } else {
                objProxy.realmGet$newsList().clear();
                JSONArray array = json.getJSONArray("newsList");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$newsList().add(item);
                }
            }
        }
        if (json.has("trailsList")) {
            if (json.isNull("trailsList")) {
                objProxy.realmSet$trailsList(null);
            } else {
                objProxy.realmGet$trailsList().clear();
                JSONArray array = json.getJSONArray("trailsList");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$trailsList().add(item);
                }
            }
        }
        if (json.has("scavengerHuntList")) {
            if (json.isNull("scavengerHuntList")) {
                objProxy.realmSet$scavengerHuntList(null);
            } else {
                objProxy.realmGet$scavengerHuntList().clear();
                JSONArray array = json.getJSONArray("scavengerHuntList");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$scavengerHuntList().add(item);
                }
            }
        }
        // eventList takes the same steps but builds RealmStrObject elements through that class's
        // own JSON helper.
        if (json.has("eventList")) {
            if (json.isNull("eventList")) {
                objProxy.realmSet$eventList(null);
            } else {
                objProxy.realmGet$eventList().clear();
                JSONArray array = json.getJSONArray("eventList");
                for (int i = 0; i < array.length(); i++) {
                    RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$eventList().add(item);
                }
            }
        }
        if (json.has("articleList")) {
            if (json.isNull("articleList")) {
                objProxy.realmSet$articleList(null);
            } else {
                objProxy.realmGet$articleList().clear();
                JSONArray array = json.getJSONArray("articleList");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$articleList().add(item);
                }
            }
        }
        if (json.has("newestDreams")) {
            if (json.isNull("newestDreams")) {
                objProxy.realmSet$newestDreams(null);
            } else {
                objProxy.realmGet$newestDreams().clear();
                JSONArray array = json.getJSONArray("newestDreams");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$newestDreams().add(item);
                }
            }
        }
        if (json.has("foodList")) {
            if (json.isNull("foodList")) {
                objProxy.realmSet$foodList(null);
            } else {
                objProxy.realmGet$foodList().clear();
                JSONArray array = json.getJSONArray("foodList");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$foodList().add(item);
                }
            }
        }
        if (json.has("mainCategories")) {
            if (json.isNull("mainCategories")) {
                objProxy.realmSet$mainCategories(null);
            } else {
                objProxy.realmGet$mainCategories().clear();
                JSONArray array = json.getJSONArray("mainCategories");
                for (int i = 0; i < array.length(); i++) {
                    RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mainCategories().add(item);
                }
            }
        }
        // The result is the managed proxy created above, with each present list replaced.
        return obj;
    }

    /**
     * Parses one JSON object from a streaming reader into a new unmanaged ItemsOrderRealmModel,
     * then copies it into realm at the end. Each recognised key is handled as it is read: JSON
     * null sets that list to null, an array becomes a new RealmList filled with elements parsed by
     * the element type's createUsingJsonStream, and any other key is skipped. Keys that never
     * appear leave that list as the plain constructor set it.
     */
    @SuppressWarnings("cast")
    public static ItemsOrderRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An ordinary unmanaged instance collects the values; nothing is written to the Realm for
        // this object until copyToRealm.
        final ItemsOrderRealmModel obj = new ItemsOrderRealmModel();
        final com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface objProxy = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("videoList")) {
                // peek looks at the next value without consuming it. The null token is then
                // consumed with skipValue, which is needed so the next nextName call finds a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoList(null);
                } else {
                    // A new list is stored before beginArray, so the realmGet$ calls inside the
                    // loop append to it. An empty array [] therefore gives an empty list, not
                    // null.
                    objProxy.realmSet$videoList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videoList().add(item);
                    }
                    // endArray consumes the closing bracket; the inner loop has already read every
                    // element up to it.
                    reader.endArray();
                }
            } else if (name.equals("newsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newsList(null);
                } else {
                    // Same shape as videoList: set a new list, then read array entries into it
                    // until hasNext is false.
                    objProxy.realmSet$newsList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newsList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("trailsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trailsList(null);
                } else {
                    objProxy.realmSet$trailsList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$trailsList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scavengerHuntList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scavengerHuntList(null);
                } else {
                    objProxy.realmSet$scavengerHuntList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$scavengerHuntList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("eventList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventList(null);
                } else {
                    // eventList entries are parsed by RealmStrObject's stream reader instead of
                    // RealmIntObject's.
                    objProxy.realmSet$eventList(new RealmList<RealmStrObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$eventList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("articleList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$articleList(null);
                } else {
                    objProxy.realmSet$articleList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$articleList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("newestDreams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newestDreams(null);
                } else {
                    objProxy.realmSet$newestDreams(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newestDreams().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("foodList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$foodList(null);
                } else {
                    objProxy.realmSet$foodList(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$foodList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mainCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mainCategories(null);
                } else {
                    objProxy.realmSet$mainCategories(new RealmList<RealmIntObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mainCategories().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed whole, nested objects or arrays included, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies the unmanaged object and its lists into realm and returns the managed
        // instance; the local unmanaged one is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context carries realm, row and column
     * info into realm$injectObjectContext during construction, with default values refused and an
     * empty exclude list. As a result, the setters ignore default values and the row's stored
     * lists stay untouched.
     */
    private static com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ItemsOrderRealmModel.class), false, Collections.<String> emptyList());
        com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy obj = new com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy();
        // Clears the context right after construction, so a later proxy built on this thread
        // cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an ItemsOrderRealmModel managed by realm for object. A proxy held by a Realm on
     * another thread is refused with IllegalArgumentException, and one held by a Realm at the same
     * path is returned unchanged. Otherwise a copy already made from cache is reused, or copy
     * makes a new one, so one source object is copied at most once per shared cache.
     */
    @SuppressWarnings("cast")
    public static ItemsOrderRealmModel copyOrUpdate(Realm realm, ItemsOrderRealmModelColumnInfo columnInfo, ItemsOrderRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed proxies qualify here; an unmanaged model, or a proxy whose realm is null,
        // goes straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from the same file on another
            // thread still fails.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file on this thread is not returned here; it falls
            // through and is copied into this Realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made for them in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemsOrderRealmModel) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Makes a new ItemsOrderRealmModel row in realm and copies the nine lists from newObject into
     * it, recursing into the element types. The new proxy is cached before any list is copied, so
     * a path that leads back to newObject while its lists are being filled ends at this copy
     * instead of starting another. A null list on the source leaves the matching column of the
     * copy as the builder created it.
     */
    public static ItemsOrderRealmModel copy(Realm realm, ItemsOrderRealmModelColumnInfo columnInfo, ItemsOrderRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemsOrderRealmModel) cachedRealmObject;
        }

        final com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface realmObjectSource = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ItemsOrderRealmModel.class);

        // Create the underlying object and cache it before setting any values so that the RealmModel can 'see' itself if needed.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // createNewObject writes the new row, and newProxyInstance wraps it with default values
        // refused, so no setter writes to the lists during construction.
        com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered now, before the lists, so a recursive copy that reaches newObject again
        // returns realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmIntObject> videoListList = realmObjectSource.realmGet$videoList();
        // A null source list is skipped; an empty one still clears the target and then adds
        // nothing.
        if (videoListList != null) {
            RealmList<RealmIntObject> videoListRealmList = realmObjectCopy.realmGet$videoList();
            // Cleared first, so the target ends up holding exactly the source elements in source
            // order.
            videoListRealmList.clear();
            for (int i = 0; i < videoListList.size(); i++) {
                RealmIntObject videoListItem = videoListList.get(i);
                // An element already copied in this operation is linked again rather than copied
                // again. Example: if one RealmIntObject sits in both videoList and newsList, the
                // second encounter finds it here and both lists link the same new row.
                RealmIntObject cacheitem = (RealmIntObject) cache.get(videoListItem);
                if (cacheitem != null) {
                    videoListRealmList.add(cacheitem);
                } else {
                    // Unseen elements go through RealmIntObject's copyOrUpdate, with that class's
                    // column info from this Realm's schema and the same update, cache and flags.
                    videoListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), videoListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> newsListList = realmObjectSource.realmGet$newsList();
        if (newsListList != null) {
            RealmList<RealmIntObject> newsListRealmList = realmObjectCopy.realmGet$newsList();
            newsListRealmList.clear();
            for (int i = 0; i < newsListList.size(); i++) {
                RealmIntObject newsListItem = newsListList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(newsListItem);
                if (cacheitem != null) {
                    newsListRealmList.add(cacheitem);
                } else {
                    newsListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), newsListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> trailsListList = realmObjectSource.realmGet$trailsList();
        if (trailsListList != null) {
            RealmList<RealmIntObject> trailsListRealmList = realmObjectCopy.realmGet$trailsList();
            trailsListRealmList.clear();
            for (int i = 0; i < trailsListList.size(); i++) {
                RealmIntObject trailsListItem = trailsListList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(trailsListItem);
                if (cacheitem != null) {
                    trailsListRealmList.add(cacheitem);
                } else {
                    trailsListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), trailsListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> scavengerHuntListList = realmObjectSource.realmGet$scavengerHuntList();
        if (scavengerHuntListList != null) {
            RealmList<RealmIntObject> scavengerHuntListRealmList = realmObjectCopy.realmGet$scavengerHuntList();
            scavengerHuntListRealmList.clear();
            for (int i = 0; i < scavengerHuntListList.size(); i++) {
                RealmIntObject scavengerHuntListItem = scavengerHuntListList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(scavengerHuntListItem);
                if (cacheitem != null) {
                    scavengerHuntListRealmList.add(cacheitem);
                } else {
                    scavengerHuntListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), scavengerHuntListItem, update, cache, flags));
                }
            }
        }

        // eventList copies RealmStrObject elements, so column info is fetched for that class and
        // cache values are cast to RealmStrObject.
        RealmList<RealmStrObject> eventListList = realmObjectSource.realmGet$eventList();
        if (eventListList != null) {
            RealmList<RealmStrObject> eventListRealmList = realmObjectCopy.realmGet$eventList();
            eventListRealmList.clear();
            for (int i = 0; i < eventListList.size(); i++) {
                RealmStrObject eventListItem = eventListList.get(i);
                RealmStrObject cacheitem = (RealmStrObject) cache.get(eventListItem);
                if (cacheitem != null) {
                    eventListRealmList.add(cacheitem);
                } else {
                    eventListRealmList.add(com_melrorel_entities_realm_RealmStrObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmStrObjectRealmProxy.RealmStrObjectColumnInfo) realm.getSchema().getColumnInfo(RealmStrObject.class), eventListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> articleListList = realmObjectSource.realmGet$articleList();
        if (articleListList != null) {
            RealmList<RealmIntObject> articleListRealmList = realmObjectCopy.realmGet$articleList();
            articleListRealmList.clear();
            for (int i = 0; i < articleListList.size(); i++) {
                RealmIntObject articleListItem = articleListList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(articleListItem);
                if (cacheitem != null) {
                    articleListRealmList.add(cacheitem);
                } else {
                    articleListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), articleListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> newestDreamsList = realmObjectSource.realmGet$newestDreams();
        if (newestDreamsList != null) {
            RealmList<RealmIntObject> newestDreamsRealmList = realmObjectCopy.realmGet$newestDreams();
            newestDreamsRealmList.clear();
            for (int i = 0; i < newestDreamsList.size(); i++) {
                RealmIntObject newestDreamsItem = newestDreamsList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(newestDreamsItem);
                if (cacheitem != null) {
                    newestDreamsRealmList.add(cacheitem);
                } else {
                    newestDreamsRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), newestDreamsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> foodListList = realmObjectSource.realmGet$foodList();
        if (foodListList != null) {
            RealmList<RealmIntObject> foodListRealmList = realmObjectCopy.realmGet$foodList();
            foodListRealmList.clear();
            for (int i = 0; i < foodListList.size(); i++) {
                RealmIntObject foodListItem = foodListList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(foodListItem);
                if (cacheitem != null) {
                    foodListRealmList.add(cacheitem);
                } else {
                    foodListRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), foodListItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmIntObject> mainCategoriesList = realmObjectSource.realmGet$mainCategories();
        if (mainCategoriesList != null) {
            RealmList<RealmIntObject> mainCategoriesRealmList = realmObjectCopy.realmGet$mainCategories();
            mainCategoriesRealmList.clear();
            for (int i = 0; i < mainCategoriesList.size(); i++) {
                RealmIntObject mainCategoriesItem = mainCategoriesList.get(i);
                RealmIntObject cacheitem = (RealmIntObject) cache.get(mainCategoriesItem);
                if (cacheitem != null) {
                    mainCategoriesRealmList.add(cacheitem);
                } else {
                    mainCategoriesRealmList.add(com_melrorel_entities_realm_RealmIntObjectRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_RealmIntObjectRealmProxy.RealmIntObjectColumnInfo) realm.getSchema().getColumnInfo(RealmIntObject.class), mainCategoriesItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is managed by realm and is also the value stored in cache for
        // newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into realm as a new row and returns its row index, without building proxies
     * for the result. A proxy that already lives in a Realm at the same path is not written again,
     * and its row index is returned. Each list element is written through the element type's
     * insert unless cache already knows its row, and the link is appended to the new row's list.
     */
    public static long insert(Realm realm, ItemsOrderRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // The test uses getPath only, so any proxy from the same file counts as already
            // present.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ItemsOrderRealmModel.class);
        table.getNativePtr();
        ItemsOrderRealmModelColumnInfo columnInfo = (ItemsOrderRealmModelColumnInfo) realm.getSchema().getColumnInfo(ItemsOrderRealmModel.class);
        // createRow adds an empty row and returns its index, which becomes this object's key in
        // cache before any list is written.
        long key = OsObject.createRow(table);
        // Caching before the lists lets a recursive insert that meets object again reuse key
        // instead of making a second row.
        cache.put(object, key);
        RealmList<RealmIntObject> videoListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$videoList();
        // Null lists are skipped, so that column keeps whatever the fresh row holds.
        if (videoListList != null) {
            OsList videoListOsList = new OsList(table.getUncheckedRow(key), columnInfo.videoListIndex);
            for (RealmIntObject videoListItem : videoListList) {
                // Example: an element inserted earlier in the same operation is found here with
                // its row index, say 7, and only a link to row 7 is appended.
                Long cacheItemIndexvideoList = cache.get(videoListItem);
                if (cacheItemIndexvideoList == null) {
                    cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, videoListItem, cache);
                }
                videoListOsList.addRow(cacheItemIndexvideoList);
            }
        }

        RealmList<RealmIntObject> newsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newsList();
        if (newsListList != null) {
            OsList newsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.newsListIndex);
            for (RealmIntObject newsListItem : newsListList) {
                Long cacheItemIndexnewsList = cache.get(newsListItem);
                if (cacheItemIndexnewsList == null) {
                    cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, newsListItem, cache);
                }
                newsListOsList.addRow(cacheItemIndexnewsList);
            }
        }

        RealmList<RealmIntObject> trailsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$trailsList();
        if (trailsListList != null) {
            OsList trailsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.trailsListIndex);
            for (RealmIntObject trailsListItem : trailsListList) {
                Long cacheItemIndextrailsList = cache.get(trailsListItem);
                if (cacheItemIndextrailsList == null) {
                    cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, trailsListItem, cache);
                }
                trailsListOsList.addRow(cacheItemIndextrailsList);
            }
        }

        RealmList<RealmIntObject> scavengerHuntListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$scavengerHuntList();
        if (scavengerHuntListList != null) {
            OsList scavengerHuntListOsList = new OsList(table.getUncheckedRow(key), columnInfo.scavengerHuntListIndex);
            for (RealmIntObject scavengerHuntListItem : scavengerHuntListList) {
                Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                if (cacheItemIndexscavengerHuntList == null) {
                    cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, scavengerHuntListItem, cache);
                }
                scavengerHuntListOsList.addRow(cacheItemIndexscavengerHuntList);
            }
        }

        // eventList elements are written with RealmStrObject's insert; their row indices go into
        // the same cache map.
        RealmList<RealmStrObject> eventListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$eventList();
        if (eventListList != null) {
            OsList eventListOsList = new OsList(table.getUncheckedRow(key), columnInfo.eventListIndex);
            for (RealmStrObject eventListItem : eventListList) {
                Long cacheItemIndexeventList = cache.get(eventListItem);
                if (cacheItemIndexeventList == null) {
                    cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, eventListItem, cache);
                }
                eventListOsList.addRow(cacheItemIndexeventList);
            }
        }

        RealmList<RealmIntObject> articleListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$articleList();
        if (articleListList != null) {
            OsList articleListOsList = new OsList(table.getUncheckedRow(key), columnInfo.articleListIndex);
            for (RealmIntObject articleListItem : articleListList) {
                Long cacheItemIndexarticleList = cache.get(articleListItem);
                if (cacheItemIndexarticleList == null) {
                    cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, articleListItem, cache);
                }
                articleListOsList.addRow(cacheItemIndexarticleList);
            }
        }

        RealmList<RealmIntObject> newestDreamsList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newestDreams();
        if (newestDreamsList != null) {
            OsList newestDreamsOsList = new OsList(table.getUncheckedRow(key), columnInfo.newestDreamsIndex);
            for (RealmIntObject newestDreamsItem : newestDreamsList) {
                Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                if (cacheItemIndexnewestDreams == null) {
                    cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, newestDreamsItem, cache);
                }
                newestDreamsOsList.addRow(cacheItemIndexnewestDreams);
            }
        }

        RealmList<RealmIntObject> foodListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$foodList();
        if (foodListList != null) {
            OsList foodListOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodListIndex);
            for (RealmIntObject foodListItem : foodListList) {
                Long cacheItemIndexfoodList = cache.get(foodListItem);
                if (cacheItemIndexfoodList == null) {
                    cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, foodListItem, cache);
                }
                foodListOsList.addRow(cacheItemIndexfoodList);
            }
        }

        RealmList<RealmIntObject> mainCategoriesList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$mainCategories();
        if (mainCategoriesList != null) {
            OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(key), columnInfo.mainCategoriesIndex);
            for (RealmIntObject mainCategoriesItem : mainCategoriesList) {
                Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                if (cacheItemIndexmainCategories == null) {
                    cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mainCategoriesItem, cache);
                }
                mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
            }
        }

        // key is the row index of the row created above.
        return key;
    }

    /**
     * Inserts a batch, looking up the table and column info once for all objects. Each element
     * must be an ItemsOrderRealmModel, or the cast inside the loop throws ClassCastException.
     * Results are recorded only in cache, where each object maps to its new or existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ItemsOrderRealmModel.class);
        table.getNativePtr();
        ItemsOrderRealmModelColumnInfo columnInfo = (ItemsOrderRealmModelColumnInfo) realm.getSchema().getColumnInfo(ItemsOrderRealmModel.class);
        ItemsOrderRealmModel object = null;
        while (objects.hasNext()) {
            object = (ItemsOrderRealmModel) objects.next();
            // Objects already in cache, including duplicates earlier in the same iterator, are
            // skipped, so an object listed twice gives one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A proxy from a Realm at the same path gets its existing row index cached and
                    // no new row.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here each object is written the same way as in the single-object insert,
                // reusing table and columnInfo from above.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                RealmList<RealmIntObject> videoListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$videoList();
                if (videoListList != null) {
                    OsList videoListOsList = new OsList(table.getUncheckedRow(key), columnInfo.videoListIndex);
                    for (RealmIntObject videoListItem : videoListList) {
                        Long cacheItemIndexvideoList = cache.get(videoListItem);
                        if (cacheItemIndexvideoList == null) {
                            cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, videoListItem, cache);
                        }
                        videoListOsList.addRow(cacheItemIndexvideoList);
                    }
                }

                RealmList<RealmIntObject> newsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newsList();
                if (newsListList != null) {
                    OsList newsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.newsListIndex);
                    for (RealmIntObject newsListItem : newsListList) {
                        Long cacheItemIndexnewsList = cache.get(newsListItem);
                        if (cacheItemIndexnewsList == null) {
                            cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, newsListItem, cache);
                        }
                        newsListOsList.addRow(cacheItemIndexnewsList);
                    }
                }

                RealmList<RealmIntObject> trailsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$trailsList();
                if (trailsListList != null) {
                    OsList trailsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.trailsListIndex);
                    for (RealmIntObject trailsListItem : trailsListList) {
                        Long cacheItemIndextrailsList = cache.get(trailsListItem);
                        if (cacheItemIndextrailsList == null) {
                            cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, trailsListItem, cache);
                        }
                        trailsListOsList.addRow(cacheItemIndextrailsList);
                    }
                }

                RealmList<RealmIntObject> scavengerHuntListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$scavengerHuntList();
                if (scavengerHuntListList != null) {
                    OsList scavengerHuntListOsList = new OsList(table.getUncheckedRow(key), columnInfo.scavengerHuntListIndex);
                    for (RealmIntObject scavengerHuntListItem : scavengerHuntListList) {
                        Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                        if (cacheItemIndexscavengerHuntList == null) {
                            cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, scavengerHuntListItem, cache);
                        }
                        scavengerHuntListOsList.addRow(cacheItemIndexscavengerHuntList);
                    }
                }

                // eventList again uses RealmStrObject's insert for unseen elements.
                RealmList<RealmStrObject> eventListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$eventList();
                if (eventListList != null) {
                    OsList eventListOsList = new OsList(table.getUncheckedRow(key), columnInfo.eventListIndex);
                    for (RealmStrObject eventListItem : eventListList) {
                        Long cacheItemIndexeventList = cache.get(eventListItem);
                        if (cacheItemIndexeventList == null) {
                            cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insert(realm, eventListItem, cache);
                        }
                        eventListOsList.addRow(cacheItemIndexeventList);
                    }
                }

                RealmList<RealmIntObject> articleListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$articleList();
                if (articleListList != null) {
                    OsList articleListOsList = new OsList(table.getUncheckedRow(key), columnInfo.articleListIndex);
                    for (RealmIntObject articleListItem : articleListList) {
                        Long cacheItemIndexarticleList = cache.get(articleListItem);
                        if (cacheItemIndexarticleList == null) {
                            cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, articleListItem, cache);
                        }
                        articleListOsList.addRow(cacheItemIndexarticleList);
                    }
                }

                RealmList<RealmIntObject> newestDreamsList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newestDreams();
                if (newestDreamsList != null) {
                    OsList newestDreamsOsList = new OsList(table.getUncheckedRow(key), columnInfo.newestDreamsIndex);
                    for (RealmIntObject newestDreamsItem : newestDreamsList) {
                        Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                        if (cacheItemIndexnewestDreams == null) {
                            cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, newestDreamsItem, cache);
                        }
                        newestDreamsOsList.addRow(cacheItemIndexnewestDreams);
                    }
                }

                RealmList<RealmIntObject> foodListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$foodList();
                if (foodListList != null) {
                    OsList foodListOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodListIndex);
                    for (RealmIntObject foodListItem : foodListList) {
                        Long cacheItemIndexfoodList = cache.get(foodListItem);
                        if (cacheItemIndexfoodList == null) {
                            cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, foodListItem, cache);
                        }
                        foodListOsList.addRow(cacheItemIndexfoodList);
                    }
                }

                RealmList<RealmIntObject> mainCategoriesList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$mainCategories();
                if (mainCategoriesList != null) {
                    OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(key), columnInfo.mainCategoriesIndex);
                    for (RealmIntObject mainCategoriesItem : mainCategoriesList) {
                        Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                        if (cacheItemIndexmainCategories == null) {
                            cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insert(realm, mainCategoriesItem, cache);
                        }
                        mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
                    }
                }

            }
        }
    }

    /**
     * Writes object as a new row like insert, but each list goes through the overwrite-or-rebuild
     * logic and elements go through the element types' insertOrUpdate. A managed proxy from a
     * Realm at the same path is returned by row index without writing. Unlike insert, a null list
     * still reaches removeAll, so all nine columns are handled for every new row.
     */
    public static long insertOrUpdate(Realm realm, ItemsOrderRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ItemsOrderRealmModel.class);
        table.getNativePtr();
        ItemsOrderRealmModelColumnInfo columnInfo = (ItemsOrderRealmModelColumnInfo) realm.getSchema().getColumnInfo(ItemsOrderRealmModel.class);
        // A new row is created for every object that reaches this point, and its index is cached
        // before any list is written.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        // The OsList is opened before the source list is read, so its current size can be
        // compared.
        OsList videoListOsList = new OsList(table.getUncheckedRow(key), columnInfo.videoListIndex);
        RealmList<RealmIntObject> videoListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$videoList();
        // Equal sizes overwrite slot by slot with setRow. For instance, 2 stored links and 2
        // source elements rewrite slots 0 and 1.
        if (videoListList != null && videoListList.size() == videoListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = videoListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject videoListItem = videoListList.get(i);
                Long cacheItemIndexvideoList = cache.get(videoListItem);
                if (cacheItemIndexvideoList == null) {
                    // Unseen elements are written through RealmIntObject's insertOrUpdate, which
                    // receives the same cache.
                    cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, videoListItem, cache);
                }
                videoListOsList.setRow(i, cacheItemIndexvideoList);
            }
        } else {
            // Sizes differ or the source is null: clear, then append any source elements in order.
            // With null, the column is left empty.
            videoListOsList.removeAll();
            if (videoListList != null) {
                for (RealmIntObject videoListItem : videoListList) {
                    Long cacheItemIndexvideoList = cache.get(videoListItem);
                    if (cacheItemIndexvideoList == null) {
                        cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, videoListItem, cache);
                    }
                    videoListOsList.addRow(cacheItemIndexvideoList);
                }
            }
        }

        OsList newsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.newsListIndex);
        RealmList<RealmIntObject> newsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newsList();
        if (newsListList != null && newsListList.size() == newsListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = newsListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject newsListItem = newsListList.get(i);
                Long cacheItemIndexnewsList = cache.get(newsListItem);
                if (cacheItemIndexnewsList == null) {
                    cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                }
                newsListOsList.setRow(i, cacheItemIndexnewsList);
            }
        } else {
            newsListOsList.removeAll();
            if (newsListList != null) {
                for (RealmIntObject newsListItem : newsListList) {
                    Long cacheItemIndexnewsList = cache.get(newsListItem);
                    if (cacheItemIndexnewsList == null) {
                        cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                    }
                    newsListOsList.addRow(cacheItemIndexnewsList);
                }
            }
        }

        OsList trailsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.trailsListIndex);
        RealmList<RealmIntObject> trailsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$trailsList();
        if (trailsListList != null && trailsListList.size() == trailsListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = trailsListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject trailsListItem = trailsListList.get(i);
                Long cacheItemIndextrailsList = cache.get(trailsListItem);
                if (cacheItemIndextrailsList == null) {
                    cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, trailsListItem, cache);
                }
                trailsListOsList.setRow(i, cacheItemIndextrailsList);
            }
        } else {
            trailsListOsList.removeAll();
            if (trailsListList != null) {
                for (RealmIntObject trailsListItem : trailsListList) {
                    Long cacheItemIndextrailsList = cache.get(trailsListItem);
                    if (cacheItemIndextrailsList == null) {
                        cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, trailsListItem, cache);
                    }
                    trailsListOsList.addRow(cacheItemIndextrailsList);
                }
            }
        }

        OsList scavengerHuntListOsList = new OsList(table.getUncheckedRow(key), columnInfo.scavengerHuntListIndex);
        RealmList<RealmIntObject> scavengerHuntListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$scavengerHuntList();
        if (scavengerHuntListList != null && scavengerHuntListList.size() == scavengerHuntListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = scavengerHuntListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject scavengerHuntListItem = scavengerHuntListList.get(i);
                Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                if (cacheItemIndexscavengerHuntList == null) {
                    cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, scavengerHuntListItem, cache);
                }
                scavengerHuntListOsList.setRow(i, cacheItemIndexscavengerHuntList);
            }
        } else {
            scavengerHuntListOsList.removeAll();
            if (scavengerHuntListList != null) {
                for (RealmIntObject scavengerHuntListItem : scavengerHuntListList) {
                    Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                    if (cacheItemIndexscavengerHuntList == null) {
                        cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, scavengerHuntListItem, cache);
                    }
                    scavengerHuntListOsList.addRow(cacheItemIndexscavengerHuntList);
                }
            }
        }

        // eventList follows the same two branches with RealmStrObject's insertOrUpdate.
        OsList eventListOsList = new OsList(table.getUncheckedRow(key), columnInfo.eventListIndex);
        RealmList<RealmStrObject> eventListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$eventList();
        if (eventListList != null && eventListList.size() == eventListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = eventListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmStrObject eventListItem = eventListList.get(i);
                Long cacheItemIndexeventList = cache.get(eventListItem);
                if (cacheItemIndexeventList == null) {
                    cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, eventListItem, cache);
                }
                eventListOsList.setRow(i, cacheItemIndexeventList);
            }
        } else {
            eventListOsList.removeAll();
            if (eventListList != null) {
                for (RealmStrObject eventListItem : eventListList) {
                    Long cacheItemIndexeventList = cache.get(eventListItem);
                    if (cacheItemIndexeventList == null) {
                        cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, eventListItem, cache);
                    }
                    eventListOsList.addRow(cacheItemIndexeventList);
                }
            }
        }

        OsList articleListOsList = new OsList(table.getUncheckedRow(key), columnInfo.articleListIndex);
        RealmList<RealmIntObject> articleListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$articleList();
        if (articleListList != null && articleListList.size() == articleListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = articleListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject articleListItem = articleListList.get(i);
                Long cacheItemIndexarticleList = cache.get(articleListItem);
                if (cacheItemIndexarticleList == null) {
                    cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, articleListItem, cache);
                }
                articleListOsList.setRow(i, cacheItemIndexarticleList);
            }
        } else {
            articleListOsList.removeAll();
            if (articleListList != null) {
                for (RealmIntObject articleListItem : articleListList) {
                    Long cacheItemIndexarticleList = cache.get(articleListItem);
                    if (cacheItemIndexarticleList == null) {
                        cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, articleListItem, cache);
                    }
                    articleListOsList.addRow(cacheItemIndexarticleList);
                }
            }
        }

        OsList newestDreamsOsList = new OsList(table.getUncheckedRow(key), columnInfo.newestDreamsIndex);
        RealmList<RealmIntObject> newestDreamsList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newestDreams();
        if (newestDreamsList != null && newestDreamsList.size() == newestDreamsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = newestDreamsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject newestDreamsItem = newestDreamsList.get(i);
                Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                if (cacheItemIndexnewestDreams == null) {
                    cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newestDreamsItem, cache);
                }
                newestDreamsOsList.setRow(i, cacheItemIndexnewestDreams);
            }
        } else {
            newestDreamsOsList.removeAll();
            if (newestDreamsList != null) {
                for (RealmIntObject newestDreamsItem : newestDreamsList) {
                    Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                    if (cacheItemIndexnewestDreams == null) {
                        cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newestDreamsItem, cache);
                    }
                    newestDreamsOsList.addRow(cacheItemIndexnewestDreams);
                }
            }
        }

        OsList foodListOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodListIndex);
        RealmList<RealmIntObject> foodListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$foodList();
        if (foodListList != null && foodListList.size() == foodListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = foodListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject foodListItem = foodListList.get(i);
                Long cacheItemIndexfoodList = cache.get(foodListItem);
                if (cacheItemIndexfoodList == null) {
                    cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, foodListItem, cache);
                }
                foodListOsList.setRow(i, cacheItemIndexfoodList);
            }
        } else {
            foodListOsList.removeAll();
            if (foodListList != null) {
                for (RealmIntObject foodListItem : foodListList) {
                    Long cacheItemIndexfoodList = cache.get(foodListItem);
                    if (cacheItemIndexfoodList == null) {
                        cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, foodListItem, cache);
                    }
                    foodListOsList.addRow(cacheItemIndexfoodList);
                }
            }
        }

        OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(key), columnInfo.mainCategoriesIndex);
        RealmList<RealmIntObject> mainCategoriesList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$mainCategories();
        if (mainCategoriesList != null && mainCategoriesList.size() == mainCategoriesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = mainCategoriesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmIntObject mainCategoriesItem = mainCategoriesList.get(i);
                Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                if (cacheItemIndexmainCategories == null) {
                    cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
                }
                mainCategoriesOsList.setRow(i, cacheItemIndexmainCategories);
            }
        } else {
            mainCategoriesOsList.removeAll();
            if (mainCategoriesList != null) {
                for (RealmIntObject mainCategoriesItem : mainCategoriesList) {
                    Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                    if (cacheItemIndexmainCategories == null) {
                        cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
                    }
                    mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
                }
            }
        }

        // Returns the row index created above.
        return key;
    }

    /**
     * Batch form of insertOrUpdate. Table and column info are fetched once, objects already in
     * cache are skipped, and same-path proxies are cached with their existing row index. Every
     * other object gets a new row with its nine lists written by the overwrite-or-rebuild logic of
     * the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ItemsOrderRealmModel.class);
        table.getNativePtr();
        ItemsOrderRealmModelColumnInfo columnInfo = (ItemsOrderRealmModelColumnInfo) realm.getSchema().getColumnInfo(ItemsOrderRealmModel.class);
        ItemsOrderRealmModel object = null;
        while (objects.hasNext()) {
            object = (ItemsOrderRealmModel) objects.next();
            // containsKey is used because presence in cache, not the stored row index, decides
            // whether an object is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                // Same per-list steps as the single-object insertOrUpdate, with table and
                // columnInfo taken from outside the loop.
                OsList videoListOsList = new OsList(table.getUncheckedRow(key), columnInfo.videoListIndex);
                RealmList<RealmIntObject> videoListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$videoList();
                if (videoListList != null && videoListList.size() == videoListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = videoListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject videoListItem = videoListList.get(i);
                        Long cacheItemIndexvideoList = cache.get(videoListItem);
                        if (cacheItemIndexvideoList == null) {
                            cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, videoListItem, cache);
                        }
                        videoListOsList.setRow(i, cacheItemIndexvideoList);
                    }
                } else {
                    videoListOsList.removeAll();
                    if (videoListList != null) {
                        for (RealmIntObject videoListItem : videoListList) {
                            Long cacheItemIndexvideoList = cache.get(videoListItem);
                            if (cacheItemIndexvideoList == null) {
                                cacheItemIndexvideoList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, videoListItem, cache);
                            }
                            videoListOsList.addRow(cacheItemIndexvideoList);
                        }
                    }
                }

                OsList newsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.newsListIndex);
                RealmList<RealmIntObject> newsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newsList();
                if (newsListList != null && newsListList.size() == newsListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = newsListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject newsListItem = newsListList.get(i);
                        Long cacheItemIndexnewsList = cache.get(newsListItem);
                        if (cacheItemIndexnewsList == null) {
                            cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                        }
                        newsListOsList.setRow(i, cacheItemIndexnewsList);
                    }
                } else {
                    newsListOsList.removeAll();
                    if (newsListList != null) {
                        for (RealmIntObject newsListItem : newsListList) {
                            Long cacheItemIndexnewsList = cache.get(newsListItem);
                            if (cacheItemIndexnewsList == null) {
                                cacheItemIndexnewsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                            }
                            newsListOsList.addRow(cacheItemIndexnewsList);
                        }
                    }
                }

                OsList trailsListOsList = new OsList(table.getUncheckedRow(key), columnInfo.trailsListIndex);
                RealmList<RealmIntObject> trailsListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$trailsList();
                if (trailsListList != null && trailsListList.size() == trailsListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = trailsListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject trailsListItem = trailsListList.get(i);
                        Long cacheItemIndextrailsList = cache.get(trailsListItem);
                        if (cacheItemIndextrailsList == null) {
                            cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, trailsListItem, cache);
                        }
                        trailsListOsList.setRow(i, cacheItemIndextrailsList);
                    }
                } else {
                    trailsListOsList.removeAll();
                    if (trailsListList != null) {
                        for (RealmIntObject trailsListItem : trailsListList) {
                            Long cacheItemIndextrailsList = cache.get(trailsListItem);
                            if (cacheItemIndextrailsList == null) {
                                cacheItemIndextrailsList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, trailsListItem, cache);
                            }
                            trailsListOsList.addRow(cacheItemIndextrailsList);
                        }
                    }
                }

                OsList scavengerHuntListOsList = new OsList(table.getUncheckedRow(key), columnInfo.scavengerHuntListIndex);
                RealmList<RealmIntObject> scavengerHuntListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$scavengerHuntList();
                if (scavengerHuntListList != null && scavengerHuntListList.size() == scavengerHuntListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = scavengerHuntListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject scavengerHuntListItem = scavengerHuntListList.get(i);
                        Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                        if (cacheItemIndexscavengerHuntList == null) {
                            cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, scavengerHuntListItem, cache);
                        }
                        scavengerHuntListOsList.setRow(i, cacheItemIndexscavengerHuntList);
                    }
                } else {
                    scavengerHuntListOsList.removeAll();
                    if (scavengerHuntListList != null) {
                        for (RealmIntObject scavengerHuntListItem : scavengerHuntListList) {
                            Long cacheItemIndexscavengerHuntList = cache.get(scavengerHuntListItem);
                            if (cacheItemIndexscavengerHuntList == null) {
                                cacheItemIndexscavengerHuntList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, scavengerHuntListItem, cache);
                            }
                            scavengerHuntListOsList.addRow(cacheItemIndexscavengerHuntList);
                        }
                    }
                }

                OsList eventListOsList = new OsList(table.getUncheckedRow(key), columnInfo.eventListIndex);
                RealmList<RealmStrObject> eventListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$eventList();
                if (eventListList != null && eventListList.size() == eventListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = eventListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmStrObject eventListItem = eventListList.get(i);
                        Long cacheItemIndexeventList = cache.get(eventListItem);
                        if (cacheItemIndexeventList == null) {
                            cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, eventListItem, cache);
                        }
                        eventListOsList.setRow(i, cacheItemIndexeventList);
                    }
                } else {
                    eventListOsList.removeAll();
                    if (eventListList != null) {
                        for (RealmStrObject eventListItem : eventListList) {
                            Long cacheItemIndexeventList = cache.get(eventListItem);
                            if (cacheItemIndexeventList == null) {
                                cacheItemIndexeventList = com_melrorel_entities_realm_RealmStrObjectRealmProxy.insertOrUpdate(realm, eventListItem, cache);
                            }
                            eventListOsList.addRow(cacheItemIndexeventList);
                        }
                    }
                }

                OsList articleListOsList = new OsList(table.getUncheckedRow(key), columnInfo.articleListIndex);
                RealmList<RealmIntObject> articleListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$articleList();
                if (articleListList != null && articleListList.size() == articleListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = articleListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject articleListItem = articleListList.get(i);
                        Long cacheItemIndexarticleList = cache.get(articleListItem);
                        if (cacheItemIndexarticleList == null) {
                            cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, articleListItem, cache);
                        }
                        articleListOsList.setRow(i, cacheItemIndexarticleList);
                    }
                } else {
                    articleListOsList.removeAll();
                    if (articleListList != null) {
                        for (RealmIntObject articleListItem : articleListList) {
                            Long cacheItemIndexarticleList = cache.get(articleListItem);
                            if (cacheItemIndexarticleList == null) {
                                cacheItemIndexarticleList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, articleListItem, cache);
                            }
                            articleListOsList.addRow(cacheItemIndexarticleList);
                        }
                    }
                }

                OsList newestDreamsOsList = new OsList(table.getUncheckedRow(key), columnInfo.newestDreamsIndex);
                RealmList<RealmIntObject> newestDreamsList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$newestDreams();
                if (newestDreamsList != null && newestDreamsList.size() == newestDreamsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = newestDreamsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject newestDreamsItem = newestDreamsList.get(i);
                        Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                        if (cacheItemIndexnewestDreams == null) {
                            cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newestDreamsItem, cache);
                        }
                        newestDreamsOsList.setRow(i, cacheItemIndexnewestDreams);
                    }
                } else {
                    newestDreamsOsList.removeAll();
                    if (newestDreamsList != null) {
                        for (RealmIntObject newestDreamsItem : newestDreamsList) {
                            Long cacheItemIndexnewestDreams = cache.get(newestDreamsItem);
                            if (cacheItemIndexnewestDreams == null) {
                                cacheItemIndexnewestDreams = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, newestDreamsItem, cache);
                            }
                            newestDreamsOsList.addRow(cacheItemIndexnewestDreams);
                        }
                    }
                }

                OsList foodListOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodListIndex);
                RealmList<RealmIntObject> foodListList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$foodList();
                if (foodListList != null && foodListList.size() == foodListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = foodListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject foodListItem = foodListList.get(i);
                        Long cacheItemIndexfoodList = cache.get(foodListItem);
                        if (cacheItemIndexfoodList == null) {
                            cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, foodListItem, cache);
                        }
                        foodListOsList.setRow(i, cacheItemIndexfoodList);
                    }
                } else {
                    foodListOsList.removeAll();
                    if (foodListList != null) {
                        for (RealmIntObject foodListItem : foodListList) {
                            Long cacheItemIndexfoodList = cache.get(foodListItem);
                            if (cacheItemIndexfoodList == null) {
                                cacheItemIndexfoodList = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, foodListItem, cache);
                            }
                            foodListOsList.addRow(cacheItemIndexfoodList);
                        }
                    }
                }

                OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(key), columnInfo.mainCategoriesIndex);
                RealmList<RealmIntObject> mainCategoriesList = ((com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) object).realmGet$mainCategories();
                if (mainCategoriesList != null && mainCategoriesList.size() == mainCategoriesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = mainCategoriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmIntObject mainCategoriesItem = mainCategoriesList.get(i);
                        Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                        if (cacheItemIndexmainCategories == null) {
                            cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
                        }
                        mainCategoriesOsList.setRow(i, cacheItemIndexmainCategories);
                    }
                } else {
                    mainCategoriesOsList.removeAll();
                    if (mainCategoriesList != null) {
                        for (RealmIntObject mainCategoriesItem : mainCategoriesList) {
                            Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
                            if (cacheItemIndexmainCategories == null) {
                                cacheItemIndexmainCategories = com_melrorel_entities_realm_RealmIntObjectRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
                            }
                            mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged ItemsOrderRealmModel copy of realmObject with lists filled down to
     * maxDepth levels. It returns null when realmObject is null or currentDepth already exceeds
     * maxDepth. cache maps each source to its copy and the smallest depth at which it was reached,
     * so an object seen again returns the same copy and shared elements stay shared.
     */
    public static ItemsOrderRealmModel createDetachedCopy(ItemsOrderRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ItemsOrderRealmModel unmanagedObject;
        // First visit: make the copy and record it with the current depth before its lists are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new ItemsOrderRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, the existing copy already
                // covers at least as many levels, so it is returned as is.
                return (ItemsOrderRealmModel) cachedObject.object;
            }
            // Seen before at a greater depth, where fewer levels were copied: the same instance is
            // reused but its lists are refilled from this shallower depth. Example with maxDepth
            // 2: met first at depth 2, its lists were set to null; met again at depth 0, minDepth
            // drops to 0 and the lists are rebuilt.
            unmanagedObject = (ItemsOrderRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface unmanagedCopy = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface realmSource = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxyInterface) realmObject;

        // At the depth limit the list is set to null rather than to an empty list, so a copy at
        // the limit holds nine null lists.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videoList(null);
        } else {
            RealmList<RealmIntObject> managedvideoListList = realmSource.realmGet$videoList();
            RealmList<RealmIntObject> unmanagedvideoListList = new RealmList<RealmIntObject>();
            // The new list is attached to the copy before its elements are built, so recursion
            // that comes back to this object through cache sees the list.
            unmanagedCopy.realmSet$videoList(unmanagedvideoListList);
            // Elements are copied one level deeper. Example: currentDepth 0 and maxDepth 1 copy
            // each element at depth 1, which is the limit.
            int nextDepth = currentDepth + 1;
            int size = managedvideoListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedvideoListList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideoListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newsList(null);
        } else {
            RealmList<RealmIntObject> managednewsListList = realmSource.realmGet$newsList();
            RealmList<RealmIntObject> unmanagednewsListList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$newsList(unmanagednewsListList);
            int nextDepth = currentDepth + 1;
            int size = managednewsListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managednewsListList.get(i), nextDepth, maxDepth, cache);
                unmanagednewsListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$trailsList(null);
        } else {
            RealmList<RealmIntObject> managedtrailsListList = realmSource.realmGet$trailsList();
            RealmList<RealmIntObject> unmanagedtrailsListList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$trailsList(unmanagedtrailsListList);
            int nextDepth = currentDepth + 1;
            int size = managedtrailsListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedtrailsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrailsListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$scavengerHuntList(null);
        } else {
            RealmList<RealmIntObject> managedscavengerHuntListList = realmSource.realmGet$scavengerHuntList();
            RealmList<RealmIntObject> unmanagedscavengerHuntListList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$scavengerHuntList(unmanagedscavengerHuntListList);
            int nextDepth = currentDepth + 1;
            int size = managedscavengerHuntListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedscavengerHuntListList.get(i), nextDepth, maxDepth, cache);
                unmanagedscavengerHuntListList.add(item);
            }
        }

        // eventList elements are copied with RealmStrObject's detached-copy helper using the same
        // depth and cache.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$eventList(null);
        } else {
            RealmList<RealmStrObject> managedeventListList = realmSource.realmGet$eventList();
            RealmList<RealmStrObject> unmanagedeventListList = new RealmList<RealmStrObject>();
            unmanagedCopy.realmSet$eventList(unmanagedeventListList);
            int nextDepth = currentDepth + 1;
            int size = managedeventListList.size();
            for (int i = 0; i < size; i++) {
                RealmStrObject item = com_melrorel_entities_realm_RealmStrObjectRealmProxy.createDetachedCopy(managedeventListList.get(i), nextDepth, maxDepth, cache);
                unmanagedeventListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$articleList(null);
        } else {
            RealmList<RealmIntObject> managedarticleListList = realmSource.realmGet$articleList();
            RealmList<RealmIntObject> unmanagedarticleListList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$articleList(unmanagedarticleListList);
            int nextDepth = currentDepth + 1;
            int size = managedarticleListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedarticleListList.get(i), nextDepth, maxDepth, cache);
                unmanagedarticleListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newestDreams(null);
        } else {
            RealmList<RealmIntObject> managednewestDreamsList = realmSource.realmGet$newestDreams();
            RealmList<RealmIntObject> unmanagednewestDreamsList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$newestDreams(unmanagednewestDreamsList);
            int nextDepth = currentDepth + 1;
            int size = managednewestDreamsList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managednewestDreamsList.get(i), nextDepth, maxDepth, cache);
                unmanagednewestDreamsList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$foodList(null);
        } else {
            RealmList<RealmIntObject> managedfoodListList = realmSource.realmGet$foodList();
            RealmList<RealmIntObject> unmanagedfoodListList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$foodList(unmanagedfoodListList);
            int nextDepth = currentDepth + 1;
            int size = managedfoodListList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedfoodListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfoodListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mainCategories(null);
        } else {
            RealmList<RealmIntObject> managedmainCategoriesList = realmSource.realmGet$mainCategories();
            RealmList<RealmIntObject> unmanagedmainCategoriesList = new RealmList<RealmIntObject>();
            unmanagedCopy.realmSet$mainCategories(unmanagedmainCategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedmainCategoriesList.size();
            for (int i = 0; i < size; i++) {
                RealmIntObject item = com_melrorel_entities_realm_RealmIntObjectRealmProxy.createDetachedCopy(managedmainCategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmainCategoriesList.add(item);
            }
        }

        // Returns the instance stored in cache, so reaching this object again later yields the
        // same copy.
        return unmanagedObject;
    }

    /**
     * Summarises the proxy by list sizes only, never by element contents.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because each getter below calls checkIfValid, which would fail on an
        // object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example with 2 videos and all other lists empty: ItemsOrderRealmModel =
        // proxy[{videoList:RealmList<RealmIntObject>[2]},{newsList:RealmList<RealmIntObject>[0]},...],
        // with eventList shown as RealmList<RealmStrObject>.
        StringBuilder stringBuilder = new StringBuilder("ItemsOrderRealmModel = proxy[");
        stringBuilder.append("{videoList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$videoList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$newsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailsList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$trailsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scavengerHuntList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$scavengerHuntList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventList:");
        stringBuilder.append("RealmList<RealmStrObject>[").append(realmGet$eventList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$articleList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newestDreams:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$newestDreams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodList:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$foodList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainCategories:");
        stringBuilder.append("RealmList<RealmIntObject>[").append(realmGet$mainCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Static helpers such as copyOrUpdate, insert and insertOrUpdate read the realm and row of a
     * managed object through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values equals compares: Realm path, table name and row index. Two
     * proxies for one row in one file therefore hash alike, whatever their list contents.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the seed and 31 the multiplier; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half into its low half; for row
        // index 5 the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path; list contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the same class means an unmanaged ItemsOrderRealmModel never equals a proxy,
        // even with identical lists.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy aItemsOrderRealmModel = (com_melrorel_entities_realm_ItemsOrderRealmModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aItemsOrderRealmModel.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aItemsOrderRealmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; differing paths or tables have already returned false.
        if (proxyState.getRow$realm().getIndex() != aItemsOrderRealmModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
