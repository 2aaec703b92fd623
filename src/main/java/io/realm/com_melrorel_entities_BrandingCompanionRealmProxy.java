/*
 * Maps the BrandingCompanion model onto a Realm table row. The nested column-info class resolves
 * each property name to a column index, and the proxy's accessors read and write the bound row
 * through those indices once the proxy has a realm, a row and a context. Static helpers build the
 * expected schema, create or update managed objects from JSON objects or JSON streams, copy
 * unmanaged object graphs into a realm, bulk-insert rows through native table calls, and build
 * detached unmanaged copies. The string column "companion" is the primary key: update lookups and
 * duplicate checks search it, and its setter throws once the object exists. The three colour links
 * are handed to the DreamColors, NewsColors and EventColors proxies, and a per-operation cache
 * maps each source object to the single row or copy already made for it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.colors.DreamColors;
import com.melrorel.entities.realm.colors.EventColors;
import com.melrorel.entities.realm.colors.NewsColors;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a managed BrandingCompanion. It extends the model so callers can hold it as one,
 * and its realmGet$/realmSet$ methods go to the row held in proxyState rather than to the
 * inherited fields. Instances are made only through the package-private constructor after the
 * thread-local object context has been filled. As a result, every proxy created here carries a
 * realm, a row and the column indices for that realm's schema.
 */
public class com_melrorel_entities_BrandingCompanionRealmProxy extends BrandingCompanion
    implements RealmObjectProxy, com_melrorel_entities_BrandingCompanionRealmProxyInterface {

    /**
     * Caches the column index of each of the 30 persisted properties of BrandingCompanion,
     * resolved by name from the realm's schema. Accessors therefore pass a number to the row
     * instead of looking up a name on each call. One instance is built per schema, and the copy
     * members let the base class produce further instances with the same indices and a different
     * mutable flag.
     */
    static final class BrandingCompanionColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. Besides its own getter, createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column. They use findFirstNull
         * when the key is null and a string search otherwise.
         */
        long companionIndex;
        long contrast_colorIndex;
        long main_colorIndex;
        long no_image_50Index;
        long no_image_100Index;
        long no_image_150Index;
        long navbar_beamIndex;
        long navbar_logoIndex;
        long loading_glowIndex;
        long logo_whiteIndex;
        long logo_colorIndex;
        long mobile_bg_lightIndex;
        long mobile_bg_colorIndex;
        long mobile_bg_blurredIndex;
        long tablet_bg_lightIndex;
        long tablet_bg_colorIndex;
        long tablet_bg_blurredIndex;
        /**
         * The three link columns start here. A link column stores the row index of an object in
         * another table: it is read through isNullLink and getLink and written with setLink or
         * nullifyLink, never with setString.
         */
        long dreamColorsIndex;
        long newsColorsIndex;
        long eventColorsIndex;
        long beans_text_color_hexIndex;
        long beans_color_hexIndex;
        long section_bar_bg_color_hexIndex;
        long section_bar_text_color_hexIndex;
        long attribute_items_color_hexIndex;
        /**
         * Index of the only boolean column, which is also the only required column in the expected
         * schema. No setter or import path in this class writes null to it, and the JSON paths
         * throw when the input holds null for it.
         */
        long use_white_backgroundIndex;
        long white_background_text_color_hexIndex;
        long tb_home_imageIndex;
        long tb_home_headerIndex;
        long home_navbar_beamIndex;
        /**
         * Highest column index reported by the object schema. It is read once in the schema
         * constructor, carried along by copy(ColumnInfo, ColumnInfo), and passed by copy() and
         * update() to each OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from a live schema. The 30 given to super equals the number of
         * addColumnDetails calls below and the property count declared in
         * createExpectedObjectSchemaInfo. A new property has to be added in all three places and
         * in copy(ColumnInfo, ColumnInfo).
         */
        BrandingCompanionColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            // The class name looked up here must match the name given to the schema builder, to
            // getSimpleClassName and to ClassNameHelper. All four use the same literal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BrandingCompanion");
            // Each property passes the same string twice, once as the Java field name and once as
            // the stored column name, so no property is renamed between model and table. The
            // returned index is what the accessors later hand to the row.
            this.companionIndex = addColumnDetails("companion", "companion", objectSchemaInfo);
            this.contrast_colorIndex = addColumnDetails("contrast_color", "contrast_color", objectSchemaInfo);
            this.main_colorIndex = addColumnDetails("main_color", "main_color", objectSchemaInfo);
            this.no_image_50Index = addColumnDetails("no_image_50", "no_image_50", objectSchemaInfo);
            this.no_image_100Index = addColumnDetails("no_image_100", "no_image_100", objectSchemaInfo);
            this.no_image_150Index = addColumnDetails("no_image_150", "no_image_150", objectSchemaInfo);
            this.navbar_beamIndex = addColumnDetails("navbar_beam", "navbar_beam", objectSchemaInfo);
            this.navbar_logoIndex = addColumnDetails("navbar_logo", "navbar_logo", objectSchemaInfo);
            this.loading_glowIndex = addColumnDetails("loading_glow", "loading_glow", objectSchemaInfo);
            this.logo_whiteIndex = addColumnDetails("logo_white", "logo_white", objectSchemaInfo);
            this.logo_colorIndex = addColumnDetails("logo_color", "logo_color", objectSchemaInfo);
            this.mobile_bg_lightIndex = addColumnDetails("mobile_bg_light", "mobile_bg_light", objectSchemaInfo);
            this.mobile_bg_colorIndex = addColumnDetails("mobile_bg_color", "mobile_bg_color", objectSchemaInfo);
            this.mobile_bg_blurredIndex = addColumnDetails("mobile_bg_blurred", "mobile_bg_blurred", objectSchemaInfo);
            this.tablet_bg_lightIndex = addColumnDetails("tablet_bg_light", "tablet_bg_light", objectSchemaInfo);
            this.tablet_bg_colorIndex = addColumnDetails("tablet_bg_color", "tablet_bg_color", objectSchemaInfo);
            this.tablet_bg_blurredIndex = addColumnDetails("tablet_bg_blurred", "tablet_bg_blurred", objectSchemaInfo);
            // The link columns are registered exactly like value columns. Whether a column holds a
            // link comes from the schema, not from anything set in this constructor.
            this.dreamColorsIndex = addColumnDetails("dreamColors", "dreamColors", objectSchemaInfo);
            this.newsColorsIndex = addColumnDetails("newsColors", "newsColors", objectSchemaInfo);
            this.eventColorsIndex = addColumnDetails("eventColors", "eventColors", objectSchemaInfo);
            this.beans_text_color_hexIndex = addColumnDetails("beans_text_color_hex", "beans_text_color_hex", objectSchemaInfo);
            this.beans_color_hexIndex = addColumnDetails("beans_color_hex", "beans_color_hex", objectSchemaInfo);
            this.section_bar_bg_color_hexIndex = addColumnDetails("section_bar_bg_color_hex", "section_bar_bg_color_hex", objectSchemaInfo);
            this.section_bar_text_color_hexIndex = addColumnDetails("section_bar_text_color_hex", "section_bar_text_color_hex", objectSchemaInfo);
            this.attribute_items_color_hexIndex = addColumnDetails("attribute_items_color_hex", "attribute_items_color_hex", objectSchemaInfo);
            this.use_white_backgroundIndex = addColumnDetails("use_white_background", "use_white_background", objectSchemaInfo);
            this.white_background_text_color_hexIndex = addColumnDetails("white_background_text_color_hex", "white_background_text_color_hex", objectSchemaInfo);
            this.tb_home_imageIndex = addColumnDetails("tb_home_image", "tb_home_image", objectSchemaInfo);
            this.tb_home_headerIndex = addColumnDetails("tb_home_header", "tb_home_header", objectSchemaInfo);
            this.home_navbar_beamIndex = addColumnDetails("home_navbar_beam", "home_navbar_beam", objectSchemaInfo);
            // Read only after every addColumnDetails call, from the same object schema info the
            // indices came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super carries over the base-class state with the
         * requested mutable flag, and copy(src, this) then fills the subclass fields, which the
         * base class cannot see. Until that call, every index field here is still 0.
         */
        BrandingCompanionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory the base class calls to produce a copy. It delegates to the copy constructor, so
         * the new instance ends up with the same indices as this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BrandingCompanionColumnInfo(this, mutable);
        }

        /**
         * Transfers every index plus maxColumnIndexValue, field by field. Both arguments are cast
         * to this class, so passing another ColumnInfo subclass throws ClassCastException. A field
         * left out of this list would keep the 0 from the copy constructor in every copied
         * instance, and its accessor would then address column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BrandingCompanionColumnInfo src = (BrandingCompanionColumnInfo) rawSrc;
            final BrandingCompanionColumnInfo dst = (BrandingCompanionColumnInfo) rawDst;
            dst.companionIndex = src.companionIndex;
            dst.contrast_colorIndex = src.contrast_colorIndex;
            dst.main_colorIndex = src.main_colorIndex;
            dst.no_image_50Index = src.no_image_50Index;
            dst.no_image_100Index = src.no_image_100Index;
            dst.no_image_150Index = src.no_image_150Index;
            dst.navbar_beamIndex = src.navbar_beamIndex;
            dst.navbar_logoIndex = src.navbar_logoIndex;
            dst.loading_glowIndex = src.loading_glowIndex;
            dst.logo_whiteIndex = src.logo_whiteIndex;
            dst.logo_colorIndex = src.logo_colorIndex;
            dst.mobile_bg_lightIndex = src.mobile_bg_lightIndex;
            dst.mobile_bg_colorIndex = src.mobile_bg_colorIndex;
            dst.mobile_bg_blurredIndex = src.mobile_bg_blurredIndex;
            dst.tablet_bg_lightIndex = src.tablet_bg_lightIndex;
            dst.tablet_bg_colorIndex = src.tablet_bg_colorIndex;
            dst.tablet_bg_blurredIndex = src.tablet_bg_blurredIndex;
            dst.dreamColorsIndex = src.dreamColorsIndex;
            dst.newsColorsIndex = src.newsColorsIndex;
            dst.eventColorsIndex = src.eventColorsIndex;
            dst.beans_text_color_hexIndex = src.beans_text_color_hexIndex;
            dst.beans_color_hexIndex = src.beans_color_hexIndex;
            dst.section_bar_bg_color_hexIndex = src.section_bar_bg_color_hexIndex;
            dst.section_bar_text_color_hexIndex = src.section_bar_text_color_hexIndex;
            dst.attribute_items_color_hexIndex = src.attribute_items_color_hexIndex;
            dst.use_white_backgroundIndex = src.use_white_backgroundIndex;
            dst.white_background_text_color_hexIndex = src.white_background_text_color_hexIndex;
            dst.tb_home_imageIndex = src.tb_home_imageIndex;
            dst.tb_home_headerIndex = src.tb_home_headerIndex;
            dst.home_navbar_beamIndex = src.home_navbar_beamIndex;
            // maxColumnIndexValue travels with the indices because copy() and update() pass it to
            // OsObjectBuilder when working from a copied instance.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo. The static initialiser calls the private factory, so no schema
     * work happens per instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Indices used by every accessor of this instance. They are assigned only in
     * realm$injectObjectContext from the thread-local context, so a proxy that never received a
     * context has none.
     */
    private BrandingCompanionColumnInfo columnInfo;
    /**
     * Binds the proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method treats a non-null value as a sign that injection has already happened.
     */
    private ProxyState<BrandingCompanion> proxyState;

    /**
     * Package-private so that only code holding a filled BaseRealm.objectContext creates proxies;
     * every caller in this file sets the context, calls new, then clears it. The body dereferences
     * proxyState, so realm$injectObjectContext must already have run for this instance. Marking
     * construction finished ends the window in which the setters treat writes as default values.
     */
    com_melrorel_entities_BrandingCompanionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * current thread's object context into a fresh ProxyState. It must run while that context is
     * set, which means between objectContext.set and objectContext.clear in the callers.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing binding untouched, so calling this again cannot rebind
        // the proxy to another row.
        if (proxyState != null) {
            return;
        }

        // The context is thread-local, so two threads constructing proxies at the same time each
        // read their own realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as every caller
        // here does through getColumnInfo(BrandingCompanion.class). Any other info fails here with
        // ClassCastException.
        columnInfo = (BrandingCompanionColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<BrandingCompanion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made before setConstructionFinished reach the row. Every
        // objectContext.set call in this file passes false, while the createObjectInternal call in
        // createOrUpdateUsingJsonObject is given true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the construction-time link setters must leave alone.
        // createOrUpdateUsingJsonObject fills the list with the links its JSON input will set
        // itself right afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key of the bound row. The key column is not required, so null is a
     * possible stored value. checkIfValid runs before the row is touched, so a realm that cannot
     * be used fails here rather than inside the row read.
     */
    @SuppressWarnings("cast")
    public String realmGet$companion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companionIndex);
    }

    /**
     * Only the realm can set the primary key, when it creates the row. While the proxy is under
     * construction the call is ignored. After that it always throws, even when value equals the
     * stored key, because no comparison is made.
     */
    public void realmSet$companion(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid passes, so an unusable realm reports that problem before
        // this one.
        throw new RealmException("Primary key field 'companion' cannot be changed after object was created.");
    }

    /**
     * Reads contrast_color from the bound row. A stored null comes back unchanged because the
     * column is optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$contrast_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contrast_colorIndex);
    }

    /**
     * Writes contrast_color in one of two modes. Under construction, the value counts as a
     * default: it is dropped unless the context accepted default values, and otherwise it goes
     * through the Table with the row's index. After construction, the realm is validated and the
     * value is written through the Row. In both modes null clears the column, which the schema
     * allows because contrast_color is not required.
     */
    public void realmSet$contrast_color(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, the value is discarded without any write, so the row
            // keeps whatever the realm gave it on creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the Table with the row's index and a trailing
            // true argument, unlike the Row setters used after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contrast_colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contrast_colorIndex, row.getIndex(), value, true);
            }
            // Returning here keeps a default write from also running the post-construction path
            // and its checkIfValid.
            return;
        }

        // After construction, every write is preceded by a validity check of the realm, so a write
        // to an unusable realm fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        // Example: realmSet$contrast_color(null) on a finished proxy calls setNull on the column,
        // while a non-null string such as "abc" is stored exactly as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contrast_colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contrast_colorIndex, value);
        }
    }

    /**
     * Same read path as contrast_color, against main_colorIndex. The index must come from this
     * realm's column info; an index from another schema would address a different column.
     */
    @SuppressWarnings("cast")
    public String realmGet$main_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.main_colorIndex);
    }

    /**
     * Follows the same two-mode rule as realmSet$contrast_color, applied to main_color. The value
     * is ignored or written as a default while under construction, validated and written through
     * the Row afterwards, and null is always allowed.
     */
    public void realmSet$main_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.main_colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.main_colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.main_colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.main_colorIndex, value);
        }
    }

    /**
     * Reads no_image_50. Like every string getter here it does no conversion, so the value is
     * exactly what was stored, including null.
     */
    @SuppressWarnings("cast")
    public String realmGet$no_image_50() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.no_image_50Index);
    }

    /**
     * Setter for no_image_50. Example: during construction with acceptDefaultValue false,
     * realmSet$no_image_50("a") returns at once and writes nothing; the same call after
     * construction stores "a" once checkIfValid passes.
     */
    public void realmSet$no_image_50(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_image_50Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.no_image_50Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.no_image_50Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.no_image_50Index, value);
        }
    }

    /**
     * Reads no_image_100 from its own column. The three no_image columns are independent, and
     * nothing here relates their values.
     */
    @SuppressWarnings("cast")
    public String realmGet$no_image_100() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.no_image_100Index);
    }

    /**
     * Setter for no_image_100, with the shared split between construction and later writes. A null
     * value maps to setNull, not to an empty string, in both branches.
     */
    public void realmSet$no_image_100(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_image_100Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.no_image_100Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.no_image_100Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.no_image_100Index, value);
        }
    }

    /**
     * Reads no_image_150. The realm check runs on every call, so reading several fields pays it
     * once per field.
     */
    @SuppressWarnings("cast")
    public String realmGet$no_image_150() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.no_image_150Index);
    }

    /**
     * Setter for no_image_150. The null test comes before the write because setString is called
     * only with non-null values in both branches.
     */
    public void realmSet$no_image_150(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_image_150Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.no_image_150Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.no_image_150Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.no_image_150Index, value);
        }
    }

    /**
     * Reads navbar_beam through navbar_beamIndex. This column is separate from home_navbar_beam
     * further down, and each has its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$navbar_beam() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.navbar_beamIndex);
    }

    /**
     * Setter for navbar_beam. During construction it writes only when the context accepted default
     * values; afterwards it validates the realm and writes through the Row, with null clearing the
     * column.
     */
    public void realmSet$navbar_beam(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.navbar_beamIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.navbar_beamIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.navbar_beamIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.navbar_beamIndex, value);
        }
    }

    /**
     * Reads navbar_logo; returns null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$navbar_logo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.navbar_logoIndex);
    }

    /**
     * Setter for navbar_logo. Unlike the link setters, string setters never consult the
     * excluded-field list, so exclusion affects only dreamColors, newsColors and eventColors.
     */
    public void realmSet$navbar_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.navbar_logoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.navbar_logoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.navbar_logoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.navbar_logoIndex, value);
        }
    }

    /**
     * Reads loading_glow from the bound row after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$loading_glow() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loading_glowIndex);
    }

    /**
     * Setter for loading_glow. Example: on a finished proxy, realmSet$loading_glow("abc") followed
     * by realmGet$loading_glow() returns "abc", because both use loading_glowIndex on the same
     * row.
     */
    public void realmSet$loading_glow(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loading_glowIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.loading_glowIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loading_glowIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loading_glowIndex, value);
        }
    }

    /**
     * Reads logo_white; an optional string column like the other logo field.
     */
    @SuppressWarnings("cast")
    public String realmGet$logo_white() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logo_whiteIndex);
    }

    /**
     * Setter for logo_white with the common two-mode behaviour. The early returns in the
     * construction branch keep default writes away from the validated write path.
     */
    public void realmSet$logo_white(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logo_whiteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logo_whiteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logo_whiteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.logo_whiteIndex, value);
        }
    }

    /**
     * Reads logo_color; independent of logo_white even though both are logo fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$logo_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logo_colorIndex);
    }

    /**
     * Setter for logo_color. A write after construction does not check whether the proxy is still
     * under construction again; it relies on setConstructionFinished having been called in the
     * constructor.
     */
    public void realmSet$logo_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logo_colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logo_colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logo_colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.logo_colorIndex, value);
        }
    }

    /**
     * Reads mobile_bg_light from its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mobile_bg_light() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobile_bg_lightIndex);
    }

    /**
     * Setter for mobile_bg_light. null and non-null values take separate calls, setNull and
     * setString, because the string write is made only with a real value.
     */
    public void realmSet$mobile_bg_light(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobile_bg_lightIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mobile_bg_lightIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobile_bg_lightIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobile_bg_lightIndex, value);
        }
    }

    /**
     * Reads mobile_bg_color; null when nothing or null was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$mobile_bg_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobile_bg_colorIndex);
    }

    /**
     * Setter for mobile_bg_color with the shared default and non-default branches; the
     * construction branch writes through the Table with the row's index.
     */
    public void realmSet$mobile_bg_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobile_bg_colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mobile_bg_colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobile_bg_colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobile_bg_colorIndex, value);
        }
    }

    /**
     * Reads mobile_bg_blurred through mobile_bg_blurredIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$mobile_bg_blurred() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobile_bg_blurredIndex);
    }

    /**
     * Setter for mobile_bg_blurred. Like every setter here it writes only its own column and never
     * touches the other mobile_bg or tablet_bg fields.
     */
    public void realmSet$mobile_bg_blurred(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobile_bg_blurredIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mobile_bg_blurredIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobile_bg_blurredIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobile_bg_blurredIndex, value);
        }
    }

    /**
     * Reads tablet_bg_light; the tablet_bg columns mirror the three mobile_bg columns but have
     * their own indices.
     */
    @SuppressWarnings("cast")
    public String realmGet$tablet_bg_light() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tablet_bg_lightIndex);
    }

    /**
     * Setter for tablet_bg_light, following the same rules as the mobile_bg setters.
     */
    public void realmSet$tablet_bg_light(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tablet_bg_lightIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tablet_bg_lightIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tablet_bg_lightIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tablet_bg_lightIndex, value);
        }
    }

    /**
     * Reads tablet_bg_color from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$tablet_bg_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tablet_bg_colorIndex);
    }

    /**
     * Setter for tablet_bg_color. During construction it is silent when default values are not
     * accepted, so a caller cannot tell from the return whether anything was written.
     */
    public void realmSet$tablet_bg_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tablet_bg_colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tablet_bg_colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tablet_bg_colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tablet_bg_colorIndex, value);
        }
    }

    /**
     * Reads tablet_bg_blurred; the last of the plain string columns before the three links.
     */
    @SuppressWarnings("cast")
    public String realmGet$tablet_bg_blurred() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tablet_bg_blurredIndex);
    }

    /**
     * Setter for tablet_bg_blurred with the common two-mode rule and null allowed in both modes.
     */
    public void realmSet$tablet_bg_blurred(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tablet_bg_blurredIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tablet_bg_blurredIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tablet_bg_blurredIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tablet_bg_blurredIndex, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm for a DreamColors object
     * bound to the linked row index, with default values off and no excluded fields, so the result
     * is a managed object of the same realm.
     */
    @SuppressWarnings("cast")
    public DreamColors realmGet$dreamColors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dreamColorsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DreamColors.class, proxyState.getRow$realm().getLink(columnInfo.dreamColorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the dreamColors link. Under construction it honours acceptDefaultValue and
     * the excluded-field list, and it copies an unmanaged value into the realm before linking.
     * After construction it validates the realm and requires value to be an object that
     * checkValidObject accepts. null clears the link in both modes.
     */
    public void realmSet$dreamColors(DreamColors value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping an excluded link keeps the model's construction-time default from being
            // written, or copied into the realm, when the JSON input is about to set this link
            // itself.
            if (proxyState.getExcludeFields$realm().contains("dreamColors")) {
                return;
            }
            // A link stores a row index, so an unmanaged value first gets a row via copyToRealm;
            // the managed copy then replaces value for the rest of the method.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires the proxy's realm to be a Realm instance, because copyToRealm
                // is called on that type.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dreamColorsIndex);
            } else {
                // Checked before the cast below reads the value's row, so a value the check
                // rejects throws before any link is written.
                proxyState.checkValidObject(value);
                // Stores the target's row index in the link column through the Table, in the same
                // style as the other construction-time writes.
                row.getTable().setLink(columnInfo.dreamColorsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, an unmanaged value is not copied into the realm as it is in the
        // branch above; it goes straight to checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dreamColorsIndex);
        } else {
            proxyState.checkValidObject(value);
            // Links the row to the target's row index; the target must already be managed for
            // realmGet$proxyState to yield its row.
            proxyState.getRow$realm().setLink(columnInfo.dreamColorsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty newsColors link; otherwise a managed NewsColors bound to the
     * linked row, built the same way as for dreamColors.
     */
    @SuppressWarnings("cast")
    public NewsColors realmGet$newsColors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.newsColorsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NewsColors.class, proxyState.getRow$realm().getLink(columnInfo.newsColorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the newsColors link with the same rules as realmSet$dreamColors: exclusion
     * and copy-on-construction in the default branch, validation in the normal branch.
     */
    public void realmSet$newsColors(NewsColors value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // "newsColors" must match the string createOrUpdateUsingJsonObject adds to the
            // excluded list, or the exclusion is never hit.
            if (proxyState.getExcludeFields$realm().contains("newsColors")) {
                return;
            }
            // An unmanaged NewsColors is copied before linking, because only a managed object has
            // a row index to store.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.newsColorsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.newsColorsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // A finished proxy validates the realm before changing the link, as every setter does.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.newsColorsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.newsColorsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty eventColors link; otherwise a managed EventColors for the linked
     * row.
     */
    @SuppressWarnings("cast")
    public EventColors realmGet$eventColors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventColorsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventColors.class, proxyState.getRow$realm().getLink(columnInfo.eventColorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the eventColors link with the same two-mode rules as the other two links.
     */
    public void realmSet$eventColors(EventColors value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Exclusion check by literal field name; it matches the "eventColors" entry added in
            // createOrUpdateUsingJsonObject.
            if (proxyState.getExcludeFields$realm().contains("eventColors")) {
                return;
            }
            // Copying into the realm happens only in the construction branch; the normal branch
            // expects a managed value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.eventColorsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.eventColorsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventColorsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.eventColorsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads beans_text_color_hex as stored. Nothing here checks or parses the string's format.
     */
    @SuppressWarnings("cast")
    public String realmGet$beans_text_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beans_text_color_hexIndex);
    }

    /**
     * Setter for beans_text_color_hex. Any string, including an empty one, is stored as given;
     * only null takes the setNull branch.
     */
    public void realmSet$beans_text_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beans_text_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.beans_text_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beans_text_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.beans_text_color_hexIndex, value);
        }
    }

    /**
     * Reads beans_color_hex from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$beans_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beans_color_hexIndex);
    }

    /**
     * Setter for beans_color_hex with the shared construction and post-construction branches.
     */
    public void realmSet$beans_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beans_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.beans_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beans_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.beans_color_hexIndex, value);
        }
    }

    /**
     * Reads section_bar_bg_color_hex; independent of section_bar_text_color_hex.
     */
    @SuppressWarnings("cast")
    public String realmGet$section_bar_bg_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.section_bar_bg_color_hexIndex);
    }

    /**
     * Setter for section_bar_bg_color_hex. The value is not validated, so any string reaches the
     * row.
     */
    public void realmSet$section_bar_bg_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.section_bar_bg_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.section_bar_bg_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.section_bar_bg_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.section_bar_bg_color_hexIndex, value);
        }
    }

    /**
     * Reads section_bar_text_color_hex after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$section_bar_text_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.section_bar_text_color_hexIndex);
    }

    /**
     * Setter for section_bar_text_color_hex; null clears the optional column in both modes.
     */
    public void realmSet$section_bar_text_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.section_bar_text_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.section_bar_text_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.section_bar_text_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.section_bar_text_color_hexIndex, value);
        }
    }

    /**
     * Reads attribute_items_color_hex from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$attribute_items_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attribute_items_color_hexIndex);
    }

    /**
     * Setter for attribute_items_color_hex following the common rule; a default write is dropped
     * when the context refuses default values.
     */
    public void realmSet$attribute_items_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attribute_items_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.attribute_items_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attribute_items_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.attribute_items_color_hexIndex, value);
        }
    }

    /**
     * Reads use_white_background. The column is required and the return type is primitive, so
     * there is no null case; a stored false comes back as false.
     */
    public boolean realmGet$use_white_background() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.use_white_backgroundIndex);
    }

    /**
     * Setter for use_white_background. The parameter is primitive, so there is no null branch;
     * otherwise it follows the same two-mode rule as the string setters, through setBoolean.
     */
    public void realmSet$use_white_background(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written with the same trailing true argument as the other construction-time writes.
            row.getTable().setBoolean(columnInfo.use_white_backgroundIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.use_white_backgroundIndex, value);
    }

    /**
     * Reads white_background_text_color_hex. It is an optional string column and does not depend
     * on use_white_background in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$white_background_text_color_hex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.white_background_text_color_hexIndex);
    }

    /**
     * Setter for white_background_text_color_hex. Nothing here relates its value to
     * use_white_background; each column is written independently.
     */
    public void realmSet$white_background_text_color_hex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.white_background_text_color_hexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.white_background_text_color_hexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.white_background_text_color_hexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.white_background_text_color_hexIndex, value);
        }
    }

    /**
     * Reads tb_home_image from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$tb_home_image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tb_home_imageIndex);
    }

    /**
     * Setter for tb_home_image with the common two-mode behaviour and null allowed.
     */
    public void realmSet$tb_home_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tb_home_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tb_home_imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tb_home_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tb_home_imageIndex, value);
        }
    }

    /**
     * Reads tb_home_header through its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$tb_home_header() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tb_home_headerIndex);
    }

    /**
     * Setter for tb_home_header; like the others, it writes through the Table during construction
     * and through the Row afterwards.
     */
    public void realmSet$tb_home_header(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tb_home_headerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tb_home_headerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tb_home_headerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tb_home_headerIndex, value);
        }
    }

    /**
     * Reads home_navbar_beam; separate from navbar_beam despite the similar name.
     */
    @SuppressWarnings("cast")
    public String realmGet$home_navbar_beam() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.home_navbar_beamIndex);
    }

    /**
     * Setter for home_navbar_beam, the last column in schema order. It follows the same rules as
     * every other string setter.
     */
    public void realmSet$home_navbar_beam(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.home_navbar_beamIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.home_navbar_beamIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_navbar_beamIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.home_navbar_beamIndex, value);
        }
    }

    /**
     * Declares the schema this class expects. It lists 30 persisted properties and none of the
     * other kind, in the same order as the column-info constructor. Every string column is
     * optional, only the key is indexed, and use_white_background is the only required property.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BrandingCompanion", 30, 0);
        // The primary key is indexed but not required, so a null key is legal. That is why every
        // lookup in this class has a findFirstNull branch.
        builder.addPersistedProperty("companion", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("contrast_color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("main_color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("no_image_50", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("no_image_100", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("no_image_150", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("navbar_beam", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("navbar_logo", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("loading_glow", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("logo_white", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("logo_color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mobile_bg_light", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mobile_bg_color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mobile_bg_blurred", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tablet_bg_light", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tablet_bg_color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tablet_bg_blurred", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link properties name their target class by its schema name; these must match the names
        // the DreamColors, NewsColors and EventColors proxies declare for themselves.
        builder.addPersistedLinkProperty("dreamColors", RealmFieldType.OBJECT, "DreamColors");
        builder.addPersistedLinkProperty("newsColors", RealmFieldType.OBJECT, "NewsColors");
        builder.addPersistedLinkProperty("eventColors", RealmFieldType.OBJECT, "EventColors");
        builder.addPersistedProperty("beans_text_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("beans_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("section_bar_bg_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("section_bar_text_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("attribute_items_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Required boolean: both JSON readers throw when the input holds null for it, rather than
        // storing a value.
        builder.addPersistedProperty("use_white_background", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("white_background_text_color_hex", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tb_home_image", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tb_home_header", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("home_navbar_beam", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The built schema is what expectedObjectSchemaInfo holds for the life of the class.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info against the given realm schema each time it is called; nothing is
     * cached here.
     */
    public static BrandingCompanionColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new BrandingCompanionColumnInfo(osSchemaInfo);
    }

    /**
     * Creates or updates a managed BrandingCompanion from a JSONObject. With update set, it first
     * looks for a row with the same primary key and binds a proxy to it. Otherwise, or when no row
     * matches, it creates a row through the realm. It then writes each property present in the
     * JSON and leaves absent ones alone.
     */
    @SuppressWarnings("cast")
    public static BrandingCompanion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields, which are the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_melrorel_entities_BrandingCompanionRealmProxy obj = null;
        if (update) {
            // Only the update path reads the table and column info directly; the create path goes
            // through createObjectInternal instead.
            Table table = realm.getTable(BrandingCompanion.class);
            BrandingCompanionColumnInfo columnInfo = (BrandingCompanionColumnInfo) realm.getSchema().getColumnInfo(BrandingCompanion.class);
            long pkColumnIndex = columnInfo.companionIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. Example: with update set,
            // input without "companion", and a stored row whose key is null, that row is found and
            // updated. If no such row exists, the create path below throws because the key is
            // missing.
            if (json.isNull("companion")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("companion"));
            }
            // A match binds a proxy to the existing row; no row is created on this path.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused and nothing is excluded, because the proxy is
                    // bound to a row that already exists.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BrandingCompanion.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrorel_entities_BrandingCompanionRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave the
                    // thread-local context set for the next proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or the key lookup found nothing; a new row is created.
        if (obj == null) {
            // Every link that appears in the JSON, even as null, is excluded from
            // construction-time defaults, because the loop below sets it from the input.
            if (json.has("dreamColors")) {
                excludeFields.add("dreamColors");
            }
            if (json.has("newsColors")) {
                excludeFields.add("newsColors");
            }
            if (json.has("eventColors")) {
                excludeFields.add("eventColors");
            }
            // Creation needs the key up front. A present null key creates a row with a null key; a
            // missing key throws.
            if (json.has("companion")) {
                if (json.isNull("companion")) {
                    // createObjectInternal receives the key, true for accepting default values,
                    // and the excluded links, so construction-time defaults apply to every field
                    // except those links.
                    obj = (io.realm.com_melrorel_entities_BrandingCompanionRealmProxy) realm.createObjectInternal(BrandingCompanion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrorel_entities_BrandingCompanionRealmProxy) realm.createObjectInternal(BrandingCompanion.class, json.getString("companion"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was found, so an update of a matched row
                // without a key in the JSON never reaches here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'companion'.");
            }
        }
        // Property writes go through the accessor interface; on a finished proxy, each is a
        // validated row write.
        com_melrorel_entities_BrandingCompanionRealmProxyInterface objProxy = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) obj;
        // Only keys present in the JSON are touched. Example: for an update whose JSON holds only
        // "main_color", every other column keeps its stored value.
        if (json.has("contrast_color")) {
            if (json.isNull("contrast_color")) {
                // A JSON null clears the column instead of skipping it, so null and absent keys
                // behave differently.
                objProxy.realmSet$contrast_color(null);
            } else {
                objProxy.realmSet$contrast_color((String) json.getString("contrast_color"));
            }
        }
        if (json.has("main_color")) {
            if (json.isNull("main_color")) {
                objProxy.realmSet$main_color(null);
            } else {
                objProxy.realmSet$main_color((String) json.getString("main_color"));
            }
        }
        if (json.has("no_image_50")) {
            if (json.isNull("no_image_50")) {
                objProxy.realmSet$no_image_50(null);
            } else {
                objProxy.realmSet$no_image_50((String) json.getString("no_image_50"));
            }
        }
        if (json.has("no_image_100")) {
            if (json.isNull("no_image_100")) {
                objProxy.realmSet$no_image_100(null);
            } else {
                objProxy.realmSet$no_image_100((String) json.getString("no_image_100"));
            }
        }
        if (json.has("no_image_150")) {
            if (json.isNull("no_image_150")) {
                objProxy.realmSet$no_image_150(null);
            } else {
                objProxy.realmSet$no_image_150((String) json.getString("no_image_150"));
            }
        }
        if (json.has("navbar_beam")) {
            if (json.isNull("navbar_beam")) {
                objProxy.realmSet$navbar_beam(null);
            } else {
                objProxy.realmSet$navbar_beam((String) json.getString("navbar_beam"));
            }
        }
        if (json.has("navbar_logo")) {
            if (json.isNull("navbar_logo")) {
                objProxy.realmSet$navbar_logo(null);
            } else {
                objProxy.realmSet$navbar_logo((String) json.getString("navbar_logo"));
            }
        }
        if (json.has("loading_glow")) {
            if (json.isNull("loading_glow")) {
                objProxy.realmSet$loading_glow(null);
            } else {
                objProxy.realmSet$loading_glow((String) json.getString("loading_glow"));
            }
        }
        if (json.has("logo_white")) {
            if (json.isNull("logo_white")) {
                objProxy.realmSet$logo_white(null);
            } else {
                objProxy.realmSet$logo_white((String) json.getString("logo_white"));
            }
        }
        if (json.has("logo_color")) {
            if (json.isNull("logo_color")) {
                objProxy.realmSet$logo_color(null);
            } else {
                objProxy.realmSet$logo_color((String) json.getString("logo_color"));
            }
        }
        if (json.has("mobile_bg_light")) {
            if (json.isNull("mobile_bg_light")) {
                objProxy.realmSet$mobile_bg_light(null);
            } else {
                objProxy.realmSet$mobile_bg_light((String) json.getString("mobile_bg_light"));
            }
        }
        if (json.has("mobile_bg_color")) {
            if (json.isNull("mobile_bg_color")) {
                objProxy.realmSet$mobile_bg_color(null);
            } else {
                objProxy.realmSet$mobile_bg_color((String) json.getString("mobile_bg_color"));
            }
        }
        if (json.has("mobile_bg_blurred")) {
            if (json.isNull("mobile_bg_blurred")) {
                objProxy.realmSet$mobile_bg_blurred(null);
            } else {
                objProxy.realmSet$mobile_bg_blurred((String) json.getString("mobile_bg_blurred"));
            }
        }
        if (json.has("tablet_bg_light")) {
            if (json.isNull("tablet_bg_light")) {
                objProxy.realmSet$tablet_bg_light(null);
            } else {
                objProxy.realmSet$tablet_bg_light((String) json.getString("tablet_bg_light"));
            }
        }
        if (json.has("tablet_bg_color")) {
            if (json.isNull("tablet_bg_color")) {
                objProxy.realmSet$tablet_bg_color(null);
            } else {
                objProxy.realmSet$tablet_bg_color((String) json.getString("tablet_bg_color"));
            }
        }
        if (json.has("tablet_bg_blurred")) {
            if (json.isNull("tablet_bg_blurred")) {
                objProxy.realmSet$tablet_bg_blurred(null);
            } else {
                objProxy.realmSet$tablet_bg_blurred((String) json.getString("tablet_bg_blurred"));
            }
        }
        // A nested object is created or updated by the DreamColors proxy with the same update
        // flag, and the resulting managed object is linked. A JSON null clears the link.
        if (json.has("dreamColors")) {
            if (json.isNull("dreamColors")) {
                objProxy.realmSet$dreamColors(null);
            } else {
                DreamColors dreamColorsObj = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dreamColors"), update);
                objProxy.realmSet$dreamColors(dreamColorsObj);
            }
        }
        // The same nested handling applies to newsColors, delegated to the NewsColors proxy.
        if (json.has("newsColors")) {
            if (json.isNull("newsColors")) {
                objProxy.realmSet$newsColors(null);
            } else {
                NewsColors newsColorsObj = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("newsColors"), update);
                objProxy.realmSet$newsColors(newsColorsObj);
            }
        }
        // The same nested handling applies to eventColors, delegated to the EventColors proxy.
        if (json.has("eventColors")) {
            if (json.isNull("eventColors")) {
                objProxy.realmSet$eventColors(null);
            } else {
                EventColors eventColorsObj = com_melrorel_entities_realm_colors_EventColorsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("eventColors"), update);
                objProxy.realmSet$eventColors(eventColorsObj);
            }
        }
        if (json.has("beans_text_color_hex")) {
            if (json.isNull("beans_text_color_hex")) {
                objProxy.realmSet$beans_text_color_hex(null);
            } else {
                objProxy.realmSet$beans_text_color_hex((String) json.getString("beans_text_color_hex"));
            }
        }
        if (json.has("beans_color_hex")) {
            if (json.isNull("beans_color_hex")) {
                objProxy.realmSet$beans_color_hex(null);
            } else {
                objProxy.realmSet$beans_color_hex((String) json.getString("beans_color_hex"));
            }
        }
        if (json.has("section_bar_bg_color_hex")) {
            if (json.isNull("section_bar_bg_color_hex")) {
                objProxy.realmSet$section_bar_bg_color_hex(null);
            } else {
                objProxy.realmSet$section_bar_bg_color_hex((String) json.getString("section_bar_bg_color_hex"));
            }
        }
        if (json.has("section_bar_text_color_hex")) {
            if (json.isNull("section_bar_text_color_hex")) {
                objProxy.realmSet$section_bar_text_color_hex(null);
            } else {
                objProxy.realmSet$section_bar_text_color_hex((String) json.getString("section_bar_text_color_hex"));
            }
        }
        if (json.has("attribute_items_color_hex")) {
            if (json.isNull("attribute_items_color_hex")) {
                objProxy.realmSet$attribute_items_color_hex(null);
            } else {
                objProxy.realmSet$attribute_items_color_hex((String) json.getString("attribute_items_color_hex"));
            }
        }
        // A null for the required boolean throws, and every property earlier in this method has
        // already been written by then. An absent key leaves the stored value unchanged.
        if (json.has("use_white_background")) {
            if (json.isNull("use_white_background")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'use_white_background' to null.");
            } else {
                objProxy.realmSet$use_white_background((boolean) json.getBoolean("use_white_background"));
            }
        }
        if (json.has("white_background_text_color_hex")) {
            if (json.isNull("white_background_text_color_hex")) {
                objProxy.realmSet$white_background_text_color_hex(null);
            } else {
                objProxy.realmSet$white_background_text_color_hex((String) json.getString("white_background_text_color_hex"));
            }
        }
        if (json.has("tb_home_image")) {
            if (json.isNull("tb_home_image")) {
                objProxy.realmSet$tb_home_image(null);
            } else {
                objProxy.realmSet$tb_home_image((String) json.getString("tb_home_image"));
            }
        }
        if (json.has("tb_home_header")) {
            if (json.isNull("tb_home_header")) {
                objProxy.realmSet$tb_home_header(null);
            } else {
                objProxy.realmSet$tb_home_header((String) json.getString("tb_home_header"));
            }
        }
        if (json.has("home_navbar_beam")) {
            if (json.isNull("home_navbar_beam")) {
                objProxy.realmSet$home_navbar_beam(null);
            } else {
                objProxy.realmSet$home_navbar_beam((String) json.getString("home_navbar_beam"));
            }
        }
        // The result is the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged BrandingCompanion, then copies
     * it into the realm. Unlike the JSONObject variant it never updates existing rows, and it
     * ignores names it does not know.
     */
    @SuppressWarnings("cast")
    public static BrandingCompanion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The unmanaged model's own setters are used here, not this proxy's, so setting the
        // primary key is allowed at this stage.
        final BrandingCompanion obj = new BrandingCompanion();
        com_melrorel_entities_BrandingCompanionRealmProxyInterface objProxy = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("companion")) {
                // Peeking first separates a JSON null from a string; a null token must still be
                // consumed, which skipValue does.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$companion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$companion(null);
                }
                // Set for null keys too, so a present null key passes the check at the end and
                // yields a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("contrast_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contrast_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contrast_color(null);
                }
            } else if (name.equals("main_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$main_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$main_color(null);
                }
            } else if (name.equals("no_image_50")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$no_image_50((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$no_image_50(null);
                }
            } else if (name.equals("no_image_100")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$no_image_100((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$no_image_100(null);
                }
            } else if (name.equals("no_image_150")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$no_image_150((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$no_image_150(null);
                }
            } else if (name.equals("navbar_beam")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$navbar_beam((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$navbar_beam(null);
                }
            } else if (name.equals("navbar_logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$navbar_logo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$navbar_logo(null);
                }
            } else if (name.equals("loading_glow")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loading_glow((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loading_glow(null);
                }
            } else if (name.equals("logo_white")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logo_white((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logo_white(null);
                }
            } else if (name.equals("logo_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logo_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logo_color(null);
                }
            } else if (name.equals("mobile_bg_light")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobile_bg_light((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobile_bg_light(null);
                }
            } else if (name.equals("mobile_bg_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobile_bg_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobile_bg_color(null);
                }
            } else if (name.equals("mobile_bg_blurred")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobile_bg_blurred((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobile_bg_blurred(null);
                }
            } else if (name.equals("tablet_bg_light")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tablet_bg_light((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tablet_bg_light(null);
                }
            } else if (name.equals("tablet_bg_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tablet_bg_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tablet_bg_color(null);
                }
            } else if (name.equals("tablet_bg_blurred")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tablet_bg_blurred((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tablet_bg_blurred(null);
                }
            } else if (name.equals("dreamColors")) {
                // For links the null test is inverted, but the effect is the same: a null token is
                // skipped and the link cleared; otherwise the nested proxy reads the whole nested
                // object from the stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dreamColors(null);
                } else {
                    // The nested reader consumes the object's tokens, so the loop resumes at the
                    // next name of the outer object.
                    DreamColors dreamColorsObj = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$dreamColors(dreamColorsObj);
                }
            } else if (name.equals("newsColors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newsColors(null);
                } else {
                    NewsColors newsColorsObj = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$newsColors(newsColorsObj);
                }
            } else if (name.equals("eventColors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventColors(null);
                } else {
                    EventColors eventColorsObj = com_melrorel_entities_realm_colors_EventColorsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$eventColors(eventColorsObj);
                }
            } else if (name.equals("beans_text_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$beans_text_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beans_text_color_hex(null);
                }
            } else if (name.equals("beans_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$beans_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beans_color_hex(null);
                }
            } else if (name.equals("section_bar_bg_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$section_bar_bg_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$section_bar_bg_color_hex(null);
                }
            } else if (name.equals("section_bar_text_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$section_bar_text_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$section_bar_text_color_hex(null);
                }
            } else if (name.equals("attribute_items_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attribute_items_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attribute_items_color_hex(null);
                }
            } else if (name.equals("use_white_background")) {
                // nextBoolean fails on a non-boolean token, so a value such as a quoted "true" is
                // not accepted here.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$use_white_background((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null token is consumed before the throw, although the object itself is
                    // left unfinished.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'use_white_background' to null.");
                }
            } else if (name.equals("white_background_text_color_hex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$white_background_text_color_hex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$white_background_text_color_hex(null);
                }
            } else if (name.equals("tb_home_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tb_home_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tb_home_image(null);
                }
            } else if (name.equals("tb_home_header")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tb_home_header((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tb_home_header(null);
                }
            } else if (name.equals("home_navbar_beam")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$home_navbar_beam((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$home_navbar_beam(null);
                }
            } else {
                // Unknown names are skipped together with their values, including nested objects
                // and arrays, so extra input fields are tolerated.
                reader.skipValue();
            }
        }
        // Closes the object only after all names have been consumed, as JsonReader requires.
        reader.endObject();
        // The check runs after the whole object is read, so the key may appear anywhere among the
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'companion'.");
        }
        // copyToRealm, not an update variant, turns the unmanaged object and its links into
        // managed rows.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to a row that was just built, filling and clearing the thread-local
     * context around the constructor.
     */
    private static com_melrorel_entities_BrandingCompanionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The realm's current column info for the class is used, so the proxy addresses the
        // columns of this realm's schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BrandingCompanion.class), false, Collections.<String>emptyList());
        io.realm.com_melrorel_entities_BrandingCompanionRealmProxy obj = new io.realm.com_melrorel_entities_BrandingCompanionRealmProxy();
        // Cleared right after construction so the next proxy on this thread does not pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed BrandingCompanion for object. A proxy already in this realm is returned as
     * is, a source already handled in this operation is returned from the cache, and an existing
     * row with the same key is updated when update is set. Otherwise a new row is copied in.
     */
    public static BrandingCompanion copyOrUpdate(Realm realm, BrandingCompanionColumnInfo columnInfo, BrandingCompanion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no realm falls through and is treated like an unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects from another thread are rejected before any copy starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm path means the object already lives here, so it is returned
                // without touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result for the whole operation, so a
        // source reached twice, for example through links, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BrandingCompanion) cachedRealmObject;
        }

        com_melrorel_entities_BrandingCompanionRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the key, which
        // routes to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BrandingCompanion.class);
            long pkColumnIndex = columnInfo.companionIndex;
            String value = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$companion();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_melrorel_entities_BrandingCompanionRealmProxy();
                    // The matched proxy is cached before update runs, so a link that leads back to
                    // this source resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag still goes to copy, so linked objects can be updated even when
        // this object had to be created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from an unmanaged source. All value columns go into a builder and the row
     * is created in one step; the new proxy is cached; then each link is set, either from the
     * cache or by a recursive copyOrUpdate into the linked class.
     */
    public static BrandingCompanion copy(Realm realm, BrandingCompanionColumnInfo columnInfo, BrandingCompanion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation is returned from the cache, so the same source
        // never gets two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BrandingCompanion) cachedRealmObject;
        }

        com_melrorel_entities_BrandingCompanionRealmProxyInterface unmanagedSource = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) newObject;

        Table table = realm.getTable(BrandingCompanion.class);
        // The builder collects values by column index and, with the given flags, produces the row
        // in createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.companionIndex, unmanagedSource.realmGet$companion());
        // Values are read through the source's accessor interface, so the source may be any
        // BrandingCompanion, plain or proxied.
        builder.addString(columnInfo.contrast_colorIndex, unmanagedSource.realmGet$contrast_color());
        builder.addString(columnInfo.main_colorIndex, unmanagedSource.realmGet$main_color());
        builder.addString(columnInfo.no_image_50Index, unmanagedSource.realmGet$no_image_50());
        builder.addString(columnInfo.no_image_100Index, unmanagedSource.realmGet$no_image_100());
        builder.addString(columnInfo.no_image_150Index, unmanagedSource.realmGet$no_image_150());
        builder.addString(columnInfo.navbar_beamIndex, unmanagedSource.realmGet$navbar_beam());
        builder.addString(columnInfo.navbar_logoIndex, unmanagedSource.realmGet$navbar_logo());
        builder.addString(columnInfo.loading_glowIndex, unmanagedSource.realmGet$loading_glow());
        builder.addString(columnInfo.logo_whiteIndex, unmanagedSource.realmGet$logo_white());
        builder.addString(columnInfo.logo_colorIndex, unmanagedSource.realmGet$logo_color());
        builder.addString(columnInfo.mobile_bg_lightIndex, unmanagedSource.realmGet$mobile_bg_light());
        builder.addString(columnInfo.mobile_bg_colorIndex, unmanagedSource.realmGet$mobile_bg_color());
        builder.addString(columnInfo.mobile_bg_blurredIndex, unmanagedSource.realmGet$mobile_bg_blurred());
        builder.addString(columnInfo.tablet_bg_lightIndex, unmanagedSource.realmGet$tablet_bg_light());
        builder.addString(columnInfo.tablet_bg_colorIndex, unmanagedSource.realmGet$tablet_bg_color());
        builder.addString(columnInfo.tablet_bg_blurredIndex, unmanagedSource.realmGet$tablet_bg_blurred());
        builder.addString(columnInfo.beans_text_color_hexIndex, unmanagedSource.realmGet$beans_text_color_hex());
        builder.addString(columnInfo.beans_color_hexIndex, unmanagedSource.realmGet$beans_color_hex());
        builder.addString(columnInfo.section_bar_bg_color_hexIndex, unmanagedSource.realmGet$section_bar_bg_color_hex());
        builder.addString(columnInfo.section_bar_text_color_hexIndex, unmanagedSource.realmGet$section_bar_text_color_hex());
        builder.addString(columnInfo.attribute_items_color_hexIndex, unmanagedSource.realmGet$attribute_items_color_hex());
        // The boolean is copied as is; being primitive, it cannot be null.
        builder.addBoolean(columnInfo.use_white_backgroundIndex, unmanagedSource.realmGet$use_white_background());
        builder.addString(columnInfo.white_background_text_color_hexIndex, unmanagedSource.realmGet$white_background_text_color_hex());
        builder.addString(columnInfo.tb_home_imageIndex, unmanagedSource.realmGet$tb_home_image());
        builder.addString(columnInfo.tb_home_headerIndex, unmanagedSource.realmGet$tb_home_header());
        builder.addString(columnInfo.home_navbar_beamIndex, unmanagedSource.realmGet$home_navbar_beam());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the freshly created row with default values refused, so no
        // construction-time write touches it.
        com_melrorel_entities_BrandingCompanionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are resolved lets a link cycle back to this source find the new
        // proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DreamColors dreamColorsObj = unmanagedSource.realmGet$dreamColors();
        // A null link is cleared explicitly on the new proxy.
        if (dreamColorsObj == null) {
            realmObjectCopy.realmSet$dreamColors(null);
        } else {
            // A DreamColors already handled in this operation is linked from the cache instead of
            // being copied again.
            DreamColors cachedreamColorsObj = (DreamColors) cache.get(dreamColorsObj);
            if (cachedreamColorsObj != null) {
                realmObjectCopy.realmSet$dreamColors(cachedreamColorsObj);
            } else {
                // Otherwise the DreamColors proxy copies or updates the linked object with the
                // same update flag, cache and flags, and the result is linked.
                realmObjectCopy.realmSet$dreamColors(com_melrorel_entities_realm_colors_DreamColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_DreamColorsRealmProxy.DreamColorsColumnInfo) realm.getSchema().getColumnInfo(DreamColors.class), dreamColorsObj, update, cache, flags));
            }
        }

        // newsColors is resolved the same way: null cleared, cache first, then a recursive
        // copyOrUpdate.
        NewsColors newsColorsObj = unmanagedSource.realmGet$newsColors();
        if (newsColorsObj == null) {
            realmObjectCopy.realmSet$newsColors(null);
        } else {
            NewsColors cachenewsColorsObj = (NewsColors) cache.get(newsColorsObj);
            if (cachenewsColorsObj != null) {
                realmObjectCopy.realmSet$newsColors(cachenewsColorsObj);
            } else {
                realmObjectCopy.realmSet$newsColors(com_melrorel_entities_realm_colors_NewsColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_NewsColorsRealmProxy.NewsColorsColumnInfo) realm.getSchema().getColumnInfo(NewsColors.class), newsColorsObj, update, cache, flags));
            }
        }

        // eventColors is resolved the same way, last of the three links.
        EventColors eventColorsObj = unmanagedSource.realmGet$eventColors();
        if (eventColorsObj == null) {
            realmObjectCopy.realmSet$eventColors(null);
        } else {
            EventColors cacheeventColorsObj = (EventColors) cache.get(eventColorsObj);
            if (cacheeventColorsObj != null) {
                realmObjectCopy.realmSet$eventColors(cacheeventColorsObj);
            } else {
                realmObjectCopy.realmSet$eventColors(com_melrorel_entities_realm_colors_EventColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_EventColorsRealmProxy.EventColorsColumnInfo) realm.getSchema().getColumnInfo(EventColors.class), eventColorsObj, update, cache, flags));
            }
        }

        // Returned as BrandingCompanion; it is the proxy cached above.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls, without creating proxy
     * objects, and returns its row index. A key that already exists throws instead of updating.
     */
    public static long insert(Realm realm, BrandingCompanion object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is not written again; its row index is returned
        // as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrandingCompanion.class);
        long tableNativePtr = table.getNativePtr();
        BrandingCompanionColumnInfo columnInfo = (BrandingCompanionColumnInfo) realm.getSchema().getColumnInfo(BrandingCompanion.class);
        long pkColumnIndex = columnInfo.companionIndex;
        // Starts as NO_MATCH and is replaced by the search result on the key column.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$companion();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A free key gets a new row holding just that key. An existing key, including a second
        // null key, triggers throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so an object reachable again through a link maps to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$contrast_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$contrast_color();
        // A null string is skipped rather than written, so the column keeps what the new row was
        // created with.
        if (realmGet$contrast_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, realmGet$contrast_color, false);
        }
        String realmGet$main_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$main_color();
        if (realmGet$main_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_colorIndex, rowIndex, realmGet$main_color, false);
        }
        String realmGet$no_image_50 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_50();
        if (realmGet$no_image_50 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_50Index, rowIndex, realmGet$no_image_50, false);
        }
        String realmGet$no_image_100 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_100();
        if (realmGet$no_image_100 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_100Index, rowIndex, realmGet$no_image_100, false);
        }
        String realmGet$no_image_150 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_150();
        if (realmGet$no_image_150 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_150Index, rowIndex, realmGet$no_image_150, false);
        }
        String realmGet$navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_beam();
        if (realmGet$navbar_beam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, realmGet$navbar_beam, false);
        }
        String realmGet$navbar_logo = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_logo();
        if (realmGet$navbar_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, realmGet$navbar_logo, false);
        }
        String realmGet$loading_glow = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$loading_glow();
        if (realmGet$loading_glow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, realmGet$loading_glow, false);
        }
        String realmGet$logo_white = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_white();
        if (realmGet$logo_white != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, realmGet$logo_white, false);
        }
        String realmGet$logo_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_color();
        if (realmGet$logo_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, realmGet$logo_color, false);
        }
        String realmGet$mobile_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_light();
        if (realmGet$mobile_bg_light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, realmGet$mobile_bg_light, false);
        }
        String realmGet$mobile_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_color();
        if (realmGet$mobile_bg_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, realmGet$mobile_bg_color, false);
        }
        String realmGet$mobile_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_blurred();
        if (realmGet$mobile_bg_blurred != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, realmGet$mobile_bg_blurred, false);
        }
        String realmGet$tablet_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_light();
        if (realmGet$tablet_bg_light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, realmGet$tablet_bg_light, false);
        }
        String realmGet$tablet_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_color();
        if (realmGet$tablet_bg_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, realmGet$tablet_bg_color, false);
        }
        String realmGet$tablet_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_blurred();
        if (realmGet$tablet_bg_blurred != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, realmGet$tablet_bg_blurred, false);
        }

        DreamColors dreamColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$dreamColors();
        if (dreamColorsObj != null) {
            // A cached DreamColors reuses its row index; otherwise the DreamColors proxy inserts
            // it, which may also throw on a duplicate key in that table.
            Long cachedreamColorsNextObjectIndex = cache.get(dreamColorsObj);
            if (cachedreamColorsNextObjectIndex == null) {
                cachedreamColorsNextObjectIndex = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insert(realm, dreamColorsObj, cache);
            }
            // The link is set with the target's row index through the native table pointer.
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamColorsIndex, rowIndex, cachedreamColorsNextObjectIndex, false);
        }
        NewsColors newsColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$newsColors();
        if (newsColorsObj != null) {
            // newsColors uses the same cache-or-insert rule before linking.
            Long cachenewsColorsNextObjectIndex = cache.get(newsColorsObj);
            if (cachenewsColorsNextObjectIndex == null) {
                cachenewsColorsNextObjectIndex = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insert(realm, newsColorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsColorsIndex, rowIndex, cachenewsColorsNextObjectIndex, false);
        }
        EventColors eventColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$eventColors();
        if (eventColorsObj != null) {
            // eventColors uses the same cache-or-insert rule before linking.
            Long cacheeventColorsNextObjectIndex = cache.get(eventColorsObj);
            if (cacheeventColorsNextObjectIndex == null) {
                cacheeventColorsNextObjectIndex = com_melrorel_entities_realm_colors_EventColorsRealmProxy.insert(realm, eventColorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventColorsIndex, rowIndex, cacheeventColorsNextObjectIndex, false);
        }
        String realmGet$beans_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_text_color_hex();
        if (realmGet$beans_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
        }
        String realmGet$beans_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_color_hex();
        if (realmGet$beans_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
        }
        String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
        if (realmGet$section_bar_bg_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
        }
        String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
        if (realmGet$section_bar_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
        }
        String realmGet$attribute_items_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$attribute_items_color_hex();
        if (realmGet$attribute_items_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
        }
        // The boolean is always written; there is no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.use_white_backgroundIndex, rowIndex, ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$use_white_background(), false);
        String realmGet$white_background_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$white_background_text_color_hex();
        if (realmGet$white_background_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, realmGet$white_background_text_color_hex, false);
        }
        String realmGet$tb_home_image = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_image();
        if (realmGet$tb_home_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, realmGet$tb_home_image, false);
        }
        String realmGet$tb_home_header = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_header();
        if (realmGet$tb_home_header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, realmGet$tb_home_header, false);
        }
        String realmGet$home_navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$home_navbar_beam();
        if (realmGet$home_navbar_beam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, realmGet$home_navbar_beam, false);
        }
        // The row index is what callers and the cache use to refer to this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator, and each object is handled as in the single-object insert. Objects already
     * in the cache are skipped, so repeats within one call are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BrandingCompanion.class);
        long tableNativePtr = table.getNativePtr();
        BrandingCompanionColumnInfo columnInfo = (BrandingCompanionColumnInfo) realm.getSchema().getColumnInfo(BrandingCompanion.class);
        long pkColumnIndex = columnInfo.companionIndex;
        BrandingCompanion object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only BrandingCompanion instances.
            object = (BrandingCompanion) objects.next();
            // A cached object was already written, by this loop or through a link, and is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm are only recorded with their existing row index.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$companion();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single insert, a key already in the table throws and aborts the rest
                // of the iteration.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields and links are written.
            cache.put(object, rowIndex);
            String realmGet$contrast_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$contrast_color();
            if (realmGet$contrast_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, realmGet$contrast_color, false);
            }
            String realmGet$main_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$main_color();
            if (realmGet$main_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_colorIndex, rowIndex, realmGet$main_color, false);
            }
            String realmGet$no_image_50 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_50();
            if (realmGet$no_image_50 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_50Index, rowIndex, realmGet$no_image_50, false);
            }
            String realmGet$no_image_100 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_100();
            if (realmGet$no_image_100 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_100Index, rowIndex, realmGet$no_image_100, false);
            }
            String realmGet$no_image_150 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_150();
            if (realmGet$no_image_150 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_150Index, rowIndex, realmGet$no_image_150, false);
            }
            String realmGet$navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_beam();
            if (realmGet$navbar_beam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, realmGet$navbar_beam, false);
            }
            String realmGet$navbar_logo = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_logo();
            if (realmGet$navbar_logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, realmGet$navbar_logo, false);
            }
            String realmGet$loading_glow = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$loading_glow();
            if (realmGet$loading_glow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, realmGet$loading_glow, false);
            }
            String realmGet$logo_white = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_white();
            if (realmGet$logo_white != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, realmGet$logo_white, false);
            }
            String realmGet$logo_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_color();
            if (realmGet$logo_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, realmGet$logo_color, false);
            }
            String realmGet$mobile_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_light();
            if (realmGet$mobile_bg_light != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, realmGet$mobile_bg_light, false);
            }
            String realmGet$mobile_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_color();
            if (realmGet$mobile_bg_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, realmGet$mobile_bg_color, false);
            }
            String realmGet$mobile_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_blurred();
            if (realmGet$mobile_bg_blurred != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, realmGet$mobile_bg_blurred, false);
            }
            String realmGet$tablet_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_light();
            if (realmGet$tablet_bg_light != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, realmGet$tablet_bg_light, false);
            }
            String realmGet$tablet_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_color();
            if (realmGet$tablet_bg_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, realmGet$tablet_bg_color, false);
            }
            String realmGet$tablet_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_blurred();
            if (realmGet$tablet_bg_blurred != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, realmGet$tablet_bg_blurred, false);
            }

            DreamColors dreamColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$dreamColors();
            if (dreamColorsObj != null) {
                Long cachedreamColorsNextObjectIndex = cache.get(dreamColorsObj);
                if (cachedreamColorsNextObjectIndex == null) {
                    cachedreamColorsNextObjectIndex = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insert(realm, dreamColorsObj, cache);
                }
                // This loop writes links through the Table object, while the single-object insert
                // uses the native static call.
                table.setLink(columnInfo.dreamColorsIndex, rowIndex, cachedreamColorsNextObjectIndex, false);
            }
            NewsColors newsColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$newsColors();
            if (newsColorsObj != null) {
                Long cachenewsColorsNextObjectIndex = cache.get(newsColorsObj);
                if (cachenewsColorsNextObjectIndex == null) {
                    cachenewsColorsNextObjectIndex = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insert(realm, newsColorsObj, cache);
                }
                table.setLink(columnInfo.newsColorsIndex, rowIndex, cachenewsColorsNextObjectIndex, false);
            }
            EventColors eventColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$eventColors();
            if (eventColorsObj != null) {
                Long cacheeventColorsNextObjectIndex = cache.get(eventColorsObj);
                if (cacheeventColorsNextObjectIndex == null) {
                    cacheeventColorsNextObjectIndex = com_melrorel_entities_realm_colors_EventColorsRealmProxy.insert(realm, eventColorsObj, cache);
                }
                table.setLink(columnInfo.eventColorsIndex, rowIndex, cacheeventColorsNextObjectIndex, false);
            }
            String realmGet$beans_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_text_color_hex();
            if (realmGet$beans_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
            }
            String realmGet$beans_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_color_hex();
            if (realmGet$beans_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
            }
            String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
            if (realmGet$section_bar_bg_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
            }
            String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
            if (realmGet$section_bar_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
            }
            String realmGet$attribute_items_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$attribute_items_color_hex();
            if (realmGet$attribute_items_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.use_white_backgroundIndex, rowIndex, ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$use_white_background(), false);
            String realmGet$white_background_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$white_background_text_color_hex();
            if (realmGet$white_background_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, realmGet$white_background_text_color_hex, false);
            }
            String realmGet$tb_home_image = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_image();
            if (realmGet$tb_home_image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, realmGet$tb_home_image, false);
            }
            String realmGet$tb_home_header = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_header();
            if (realmGet$tb_home_header != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, realmGet$tb_home_header, false);
            }
            String realmGet$home_navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$home_navbar_beam();
            if (realmGet$home_navbar_beam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, realmGet$home_navbar_beam, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of rejected, and every
     * column is written, with nulls written explicitly. Example: a row stored with main_color "a",
     * updated from an object whose main_color is null, ends with main_color null.
     */
    public static long insertOrUpdate(Realm realm, BrandingCompanion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrandingCompanion.class);
        long tableNativePtr = table.getNativePtr();
        BrandingCompanionColumnInfo columnInfo = (BrandingCompanionColumnInfo) realm.getSchema().getColumnInfo(BrandingCompanion.class);
        long pkColumnIndex = columnInfo.companionIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$companion();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match falls through and is overwritten field by
        // field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the fields, as in insert.
        cache.put(object, rowIndex);
        String realmGet$contrast_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$contrast_color();
        if (realmGet$contrast_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, realmGet$contrast_color, false);
        } else {
            // Explicit null writes clear stale values on reused rows, where insert would simply
            // skip the field.
            Table.nativeSetNull(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, false);
        }
        String realmGet$main_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$main_color();
        if (realmGet$main_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.main_colorIndex, rowIndex, realmGet$main_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.main_colorIndex, rowIndex, false);
        }
        String realmGet$no_image_50 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_50();
        if (realmGet$no_image_50 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_50Index, rowIndex, realmGet$no_image_50, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_image_50Index, rowIndex, false);
        }
        String realmGet$no_image_100 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_100();
        if (realmGet$no_image_100 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_100Index, rowIndex, realmGet$no_image_100, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_image_100Index, rowIndex, false);
        }
        String realmGet$no_image_150 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_150();
        if (realmGet$no_image_150 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_image_150Index, rowIndex, realmGet$no_image_150, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_image_150Index, rowIndex, false);
        }
        String realmGet$navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_beam();
        if (realmGet$navbar_beam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, realmGet$navbar_beam, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, false);
        }
        String realmGet$navbar_logo = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_logo();
        if (realmGet$navbar_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, realmGet$navbar_logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, false);
        }
        String realmGet$loading_glow = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$loading_glow();
        if (realmGet$loading_glow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, realmGet$loading_glow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, false);
        }
        String realmGet$logo_white = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_white();
        if (realmGet$logo_white != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, realmGet$logo_white, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, false);
        }
        String realmGet$logo_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_color();
        if (realmGet$logo_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, realmGet$logo_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, false);
        }
        String realmGet$mobile_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_light();
        if (realmGet$mobile_bg_light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, realmGet$mobile_bg_light, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, false);
        }
        String realmGet$mobile_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_color();
        if (realmGet$mobile_bg_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, realmGet$mobile_bg_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, false);
        }
        String realmGet$mobile_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_blurred();
        if (realmGet$mobile_bg_blurred != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, realmGet$mobile_bg_blurred, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, false);
        }
        String realmGet$tablet_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_light();
        if (realmGet$tablet_bg_light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, realmGet$tablet_bg_light, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, false);
        }
        String realmGet$tablet_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_color();
        if (realmGet$tablet_bg_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, realmGet$tablet_bg_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, false);
        }
        String realmGet$tablet_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_blurred();
        if (realmGet$tablet_bg_blurred != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, realmGet$tablet_bg_blurred, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, false);
        }

        DreamColors dreamColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$dreamColors();
        if (dreamColorsObj != null) {
            Long cachedreamColorsNextObjectIndex = cache.get(dreamColorsObj);
            if (cachedreamColorsNextObjectIndex == null) {
                // Linked objects are themselves inserted or updated, not merely inserted.
                cachedreamColorsNextObjectIndex = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insertOrUpdate(realm, dreamColorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dreamColorsIndex, rowIndex, cachedreamColorsNextObjectIndex, false);
        } else {
            // A null link in the source clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamColorsIndex, rowIndex);
        }
        NewsColors newsColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$newsColors();
        if (newsColorsObj != null) {
            Long cachenewsColorsNextObjectIndex = cache.get(newsColorsObj);
            if (cachenewsColorsNextObjectIndex == null) {
                cachenewsColorsNextObjectIndex = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insertOrUpdate(realm, newsColorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsColorsIndex, rowIndex, cachenewsColorsNextObjectIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.newsColorsIndex, rowIndex);
        }
        EventColors eventColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$eventColors();
        if (eventColorsObj != null) {
            Long cacheeventColorsNextObjectIndex = cache.get(eventColorsObj);
            if (cacheeventColorsNextObjectIndex == null) {
                cacheeventColorsNextObjectIndex = com_melrorel_entities_realm_colors_EventColorsRealmProxy.insertOrUpdate(realm, eventColorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventColorsIndex, rowIndex, cacheeventColorsNextObjectIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventColorsIndex, rowIndex);
        }
        String realmGet$beans_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_text_color_hex();
        if (realmGet$beans_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, false);
        }
        String realmGet$beans_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_color_hex();
        if (realmGet$beans_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, false);
        }
        String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
        if (realmGet$section_bar_bg_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, false);
        }
        String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
        if (realmGet$section_bar_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, false);
        }
        String realmGet$attribute_items_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$attribute_items_color_hex();
        if (realmGet$attribute_items_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, false);
        }
        // Always overwritten, since the boolean has no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.use_white_backgroundIndex, rowIndex, ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$use_white_background(), false);
        String realmGet$white_background_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$white_background_text_color_hex();
        if (realmGet$white_background_text_color_hex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, realmGet$white_background_text_color_hex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, false);
        }
        String realmGet$tb_home_image = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_image();
        if (realmGet$tb_home_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, realmGet$tb_home_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, false);
        }
        String realmGet$tb_home_header = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_header();
        if (realmGet$tb_home_header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, realmGet$tb_home_header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, false);
        }
        String realmGet$home_navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$home_navbar_beam();
        if (realmGet$home_navbar_beam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, realmGet$home_navbar_beam, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, false);
        }
        // Returns the row index, whether the row was found or created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares one table and column-info lookup across the iterator
     * and applies the same overwrite-every-column rule to each object not already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BrandingCompanion.class);
        long tableNativePtr = table.getNativePtr();
        BrandingCompanionColumnInfo columnInfo = (BrandingCompanionColumnInfo) realm.getSchema().getColumnInfo(BrandingCompanion.class);
        long pkColumnIndex = columnInfo.companionIndex;
        BrandingCompanion object = null;
        while (objects.hasNext()) {
            object = (BrandingCompanion) objects.next();
            // Objects already cached are skipped, so an object listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$companion();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Existing keys are updated in place; no duplicate error is raised here.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$contrast_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$contrast_color();
            if (realmGet$contrast_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, realmGet$contrast_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contrast_colorIndex, rowIndex, false);
            }
            String realmGet$main_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$main_color();
            if (realmGet$main_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.main_colorIndex, rowIndex, realmGet$main_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.main_colorIndex, rowIndex, false);
            }
            String realmGet$no_image_50 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_50();
            if (realmGet$no_image_50 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_50Index, rowIndex, realmGet$no_image_50, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_image_50Index, rowIndex, false);
            }
            String realmGet$no_image_100 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_100();
            if (realmGet$no_image_100 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_100Index, rowIndex, realmGet$no_image_100, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_image_100Index, rowIndex, false);
            }
            String realmGet$no_image_150 = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$no_image_150();
            if (realmGet$no_image_150 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_image_150Index, rowIndex, realmGet$no_image_150, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_image_150Index, rowIndex, false);
            }
            String realmGet$navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_beam();
            if (realmGet$navbar_beam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, realmGet$navbar_beam, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.navbar_beamIndex, rowIndex, false);
            }
            String realmGet$navbar_logo = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$navbar_logo();
            if (realmGet$navbar_logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, realmGet$navbar_logo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.navbar_logoIndex, rowIndex, false);
            }
            String realmGet$loading_glow = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$loading_glow();
            if (realmGet$loading_glow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, realmGet$loading_glow, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loading_glowIndex, rowIndex, false);
            }
            String realmGet$logo_white = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_white();
            if (realmGet$logo_white != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, realmGet$logo_white, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logo_whiteIndex, rowIndex, false);
            }
            String realmGet$logo_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$logo_color();
            if (realmGet$logo_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, realmGet$logo_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logo_colorIndex, rowIndex, false);
            }
            String realmGet$mobile_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_light();
            if (realmGet$mobile_bg_light != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, realmGet$mobile_bg_light, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_lightIndex, rowIndex, false);
            }
            String realmGet$mobile_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_color();
            if (realmGet$mobile_bg_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, realmGet$mobile_bg_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_colorIndex, rowIndex, false);
            }
            String realmGet$mobile_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$mobile_bg_blurred();
            if (realmGet$mobile_bg_blurred != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, realmGet$mobile_bg_blurred, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobile_bg_blurredIndex, rowIndex, false);
            }
            String realmGet$tablet_bg_light = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_light();
            if (realmGet$tablet_bg_light != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, realmGet$tablet_bg_light, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_lightIndex, rowIndex, false);
            }
            String realmGet$tablet_bg_color = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_color();
            if (realmGet$tablet_bg_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, realmGet$tablet_bg_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_colorIndex, rowIndex, false);
            }
            String realmGet$tablet_bg_blurred = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tablet_bg_blurred();
            if (realmGet$tablet_bg_blurred != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, realmGet$tablet_bg_blurred, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tablet_bg_blurredIndex, rowIndex, false);
            }

            DreamColors dreamColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$dreamColors();
            if (dreamColorsObj != null) {
                Long cachedreamColorsNextObjectIndex = cache.get(dreamColorsObj);
                if (cachedreamColorsNextObjectIndex == null) {
                    cachedreamColorsNextObjectIndex = com_melrorel_entities_realm_colors_DreamColorsRealmProxy.insertOrUpdate(realm, dreamColorsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dreamColorsIndex, rowIndex, cachedreamColorsNextObjectIndex, false);
            } else {
                // A missing dreamColors clears the stored link of a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dreamColorsIndex, rowIndex);
            }
            NewsColors newsColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$newsColors();
            if (newsColorsObj != null) {
                Long cachenewsColorsNextObjectIndex = cache.get(newsColorsObj);
                if (cachenewsColorsNextObjectIndex == null) {
                    cachenewsColorsNextObjectIndex = com_melrorel_entities_realm_colors_NewsColorsRealmProxy.insertOrUpdate(realm, newsColorsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.newsColorsIndex, rowIndex, cachenewsColorsNextObjectIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.newsColorsIndex, rowIndex);
            }
            EventColors eventColorsObj = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$eventColors();
            if (eventColorsObj != null) {
                Long cacheeventColorsNextObjectIndex = cache.get(eventColorsObj);
                if (cacheeventColorsNextObjectIndex == null) {
                    cacheeventColorsNextObjectIndex = com_melrorel_entities_realm_colors_EventColorsRealmProxy.insertOrUpdate(realm, eventColorsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.eventColorsIndex, rowIndex, cacheeventColorsNextObjectIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.eventColorsIndex, rowIndex);
            }
            String realmGet$beans_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_text_color_hex();
            if (realmGet$beans_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, realmGet$beans_text_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beans_text_color_hexIndex, rowIndex, false);
            }
            String realmGet$beans_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$beans_color_hex();
            if (realmGet$beans_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, realmGet$beans_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beans_color_hexIndex, rowIndex, false);
            }
            String realmGet$section_bar_bg_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_bg_color_hex();
            if (realmGet$section_bar_bg_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, realmGet$section_bar_bg_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_bg_color_hexIndex, rowIndex, false);
            }
            String realmGet$section_bar_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$section_bar_text_color_hex();
            if (realmGet$section_bar_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, realmGet$section_bar_text_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.section_bar_text_color_hexIndex, rowIndex, false);
            }
            String realmGet$attribute_items_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$attribute_items_color_hex();
            if (realmGet$attribute_items_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, realmGet$attribute_items_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attribute_items_color_hexIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.use_white_backgroundIndex, rowIndex, ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$use_white_background(), false);
            String realmGet$white_background_text_color_hex = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$white_background_text_color_hex();
            if (realmGet$white_background_text_color_hex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, realmGet$white_background_text_color_hex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.white_background_text_color_hexIndex, rowIndex, false);
            }
            String realmGet$tb_home_image = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_image();
            if (realmGet$tb_home_image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, realmGet$tb_home_image, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tb_home_imageIndex, rowIndex, false);
            }
            String realmGet$tb_home_header = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$tb_home_header();
            if (realmGet$tb_home_header != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, realmGet$tb_home_header, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tb_home_headerIndex, rowIndex, false);
            }
            String realmGet$home_navbar_beam = ((com_melrorel_entities_BrandingCompanionRealmProxyInterface) object).realmGet$home_navbar_beam();
            if (realmGet$home_navbar_beam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, realmGet$home_navbar_beam, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.home_navbar_beamIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * records each copy with the smallest depth at which it was reached. Example: with maxDepth 0,
     * the call at depth 0 copies every value, but each link call runs at depth 1, which exceeds 0
     * and returns null, so all three links end up null.
     */
    public static BrandingCompanion createDetachedCopy(BrandingCompanion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Going past maxDepth, or a null source, ends that branch with null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BrandingCompanion unmanagedObject;
        // A first visit creates the unmanaged object and records the current depth.
        if (cachedObject == null) {
            unmanagedObject = new BrandingCompanion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at this depth or shallower is reused as is.
                return (BrandingCompanion)cachedObject.object;
            }
            // The object was reached before at a greater depth, so it is filled again from here,
            // where fewer levels have been used and more of its links fit under maxDepth.
            unmanagedObject = (BrandingCompanion)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrorel_entities_BrandingCompanionRealmProxyInterface unmanagedCopy = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) unmanagedObject;
        com_melrorel_entities_BrandingCompanionRealmProxyInterface realmSource = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) realmObject;
        // The unmanaged model's setter accepts the primary key, unlike this proxy's.
        unmanagedCopy.realmSet$companion(realmSource.realmGet$companion());
        unmanagedCopy.realmSet$contrast_color(realmSource.realmGet$contrast_color());
        unmanagedCopy.realmSet$main_color(realmSource.realmGet$main_color());
        unmanagedCopy.realmSet$no_image_50(realmSource.realmGet$no_image_50());
        unmanagedCopy.realmSet$no_image_100(realmSource.realmGet$no_image_100());
        unmanagedCopy.realmSet$no_image_150(realmSource.realmGet$no_image_150());
        unmanagedCopy.realmSet$navbar_beam(realmSource.realmGet$navbar_beam());
        unmanagedCopy.realmSet$navbar_logo(realmSource.realmGet$navbar_logo());
        unmanagedCopy.realmSet$loading_glow(realmSource.realmGet$loading_glow());
        unmanagedCopy.realmSet$logo_white(realmSource.realmGet$logo_white());
        unmanagedCopy.realmSet$logo_color(realmSource.realmGet$logo_color());
        unmanagedCopy.realmSet$mobile_bg_light(realmSource.realmGet$mobile_bg_light());
        unmanagedCopy.realmSet$mobile_bg_color(realmSource.realmGet$mobile_bg_color());
        unmanagedCopy.realmSet$mobile_bg_blurred(realmSource.realmGet$mobile_bg_blurred());
        unmanagedCopy.realmSet$tablet_bg_light(realmSource.realmGet$tablet_bg_light());
        unmanagedCopy.realmSet$tablet_bg_color(realmSource.realmGet$tablet_bg_color());
        unmanagedCopy.realmSet$tablet_bg_blurred(realmSource.realmGet$tablet_bg_blurred());

        // Deep copy of dreamColors
        unmanagedCopy.realmSet$dreamColors(com_melrorel_entities_realm_colors_DreamColorsRealmProxy.createDetachedCopy(realmSource.realmGet$dreamColors(), currentDepth + 1, maxDepth, cache));

        // Deep copy of newsColors
        unmanagedCopy.realmSet$newsColors(com_melrorel_entities_realm_colors_NewsColorsRealmProxy.createDetachedCopy(realmSource.realmGet$newsColors(), currentDepth + 1, maxDepth, cache));

        // Deep copy of eventColors
        unmanagedCopy.realmSet$eventColors(com_melrorel_entities_realm_colors_EventColorsRealmProxy.createDetachedCopy(realmSource.realmGet$eventColors(), currentDepth + 1, maxDepth, cache));
        // The remaining value fields are copied after the three links, in schema order.
        unmanagedCopy.realmSet$beans_text_color_hex(realmSource.realmGet$beans_text_color_hex());
        unmanagedCopy.realmSet$beans_color_hex(realmSource.realmGet$beans_color_hex());
        unmanagedCopy.realmSet$section_bar_bg_color_hex(realmSource.realmGet$section_bar_bg_color_hex());
        unmanagedCopy.realmSet$section_bar_text_color_hex(realmSource.realmGet$section_bar_text_color_hex());
        unmanagedCopy.realmSet$attribute_items_color_hex(realmSource.realmGet$attribute_items_color_hex());
        // The boolean copies directly; there is no null case.
        unmanagedCopy.realmSet$use_white_background(realmSource.realmGet$use_white_background());
        unmanagedCopy.realmSet$white_background_text_color_hex(realmSource.realmGet$white_background_text_color_hex());
        unmanagedCopy.realmSet$tb_home_image(realmSource.realmGet$tb_home_image());
        unmanagedCopy.realmSet$tb_home_header(realmSource.realmGet$tb_home_header());
        unmanagedCopy.realmSet$home_navbar_beam(realmSource.realmGet$home_navbar_beam());
        // The returned object is unmanaged; later changes to it do not reach the realm.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject in a single builder pass,
     * then returns the managed target. Links are resolved from the cache or by a recursive
     * copyOrUpdate with update forced to true.
     */
    static BrandingCompanion update(Realm realm, BrandingCompanionColumnInfo columnInfo, BrandingCompanion realmObject, BrandingCompanion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrorel_entities_BrandingCompanionRealmProxyInterface realmObjectTarget = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) realmObject;
        com_melrorel_entities_BrandingCompanionRealmProxyInterface realmObjectSource = (com_melrorel_entities_BrandingCompanionRealmProxyInterface) newObject;
        Table table = realm.getTable(BrandingCompanion.class);
        // The builder uses the same flags and column bound as in copy, but ends in
        // updateExistingObject instead of createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.companionIndex, realmObjectSource.realmGet$companion());
        // Null strings are passed to the builder unchanged, so a null in the source clears the
        // column.
        builder.addString(columnInfo.contrast_colorIndex, realmObjectSource.realmGet$contrast_color());
        builder.addString(columnInfo.main_colorIndex, realmObjectSource.realmGet$main_color());
        builder.addString(columnInfo.no_image_50Index, realmObjectSource.realmGet$no_image_50());
        builder.addString(columnInfo.no_image_100Index, realmObjectSource.realmGet$no_image_100());
        builder.addString(columnInfo.no_image_150Index, realmObjectSource.realmGet$no_image_150());
        builder.addString(columnInfo.navbar_beamIndex, realmObjectSource.realmGet$navbar_beam());
        builder.addString(columnInfo.navbar_logoIndex, realmObjectSource.realmGet$navbar_logo());
        builder.addString(columnInfo.loading_glowIndex, realmObjectSource.realmGet$loading_glow());
        builder.addString(columnInfo.logo_whiteIndex, realmObjectSource.realmGet$logo_white());
        builder.addString(columnInfo.logo_colorIndex, realmObjectSource.realmGet$logo_color());
        builder.addString(columnInfo.mobile_bg_lightIndex, realmObjectSource.realmGet$mobile_bg_light());
        builder.addString(columnInfo.mobile_bg_colorIndex, realmObjectSource.realmGet$mobile_bg_color());
        builder.addString(columnInfo.mobile_bg_blurredIndex, realmObjectSource.realmGet$mobile_bg_blurred());
        builder.addString(columnInfo.tablet_bg_lightIndex, realmObjectSource.realmGet$tablet_bg_light());
        builder.addString(columnInfo.tablet_bg_colorIndex, realmObjectSource.realmGet$tablet_bg_color());
        builder.addString(columnInfo.tablet_bg_blurredIndex, realmObjectSource.realmGet$tablet_bg_blurred());

        DreamColors dreamColorsObj = realmObjectSource.realmGet$dreamColors();
        if (dreamColorsObj == null) {
            // A null source link clears the link in the update.
            builder.addNull(columnInfo.dreamColorsIndex);
        } else {
            // A DreamColors already handled in this operation is linked from the cache.
            DreamColors cachedreamColors = (DreamColors) cache.get(dreamColorsObj);
            if (cachedreamColors != null) {
                builder.addObject(columnInfo.dreamColorsIndex, cachedreamColors);
            } else {
                // Otherwise the linked object is copied or updated with update set to true.
                builder.addObject(columnInfo.dreamColorsIndex, com_melrorel_entities_realm_colors_DreamColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_DreamColorsRealmProxy.DreamColorsColumnInfo) realm.getSchema().getColumnInfo(DreamColors.class), dreamColorsObj, true, cache, flags));
            }
        }

        NewsColors newsColorsObj = realmObjectSource.realmGet$newsColors();
        if (newsColorsObj == null) {
            builder.addNull(columnInfo.newsColorsIndex);
        } else {
            // newsColors follows the same cache-then-copyOrUpdate rule as dreamColors.
            NewsColors cachenewsColors = (NewsColors) cache.get(newsColorsObj);
            if (cachenewsColors != null) {
                builder.addObject(columnInfo.newsColorsIndex, cachenewsColors);
            } else {
                builder.addObject(columnInfo.newsColorsIndex, com_melrorel_entities_realm_colors_NewsColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_NewsColorsRealmProxy.NewsColorsColumnInfo) realm.getSchema().getColumnInfo(NewsColors.class), newsColorsObj, true, cache, flags));
            }
        }

        EventColors eventColorsObj = realmObjectSource.realmGet$eventColors();
        if (eventColorsObj == null) {
            builder.addNull(columnInfo.eventColorsIndex);
        } else {
            // eventColors follows the same rule.
            EventColors cacheeventColors = (EventColors) cache.get(eventColorsObj);
            if (cacheeventColors != null) {
                builder.addObject(columnInfo.eventColorsIndex, cacheeventColors);
            } else {
                builder.addObject(columnInfo.eventColorsIndex, com_melrorel_entities_realm_colors_EventColorsRealmProxy.copyOrUpdate(realm, (com_melrorel_entities_realm_colors_EventColorsRealmProxy.EventColorsColumnInfo) realm.getSchema().getColumnInfo(EventColors.class), eventColorsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.beans_text_color_hexIndex, realmObjectSource.realmGet$beans_text_color_hex());
        builder.addString(columnInfo.beans_color_hexIndex, realmObjectSource.realmGet$beans_color_hex());
        builder.addString(columnInfo.section_bar_bg_color_hexIndex, realmObjectSource.realmGet$section_bar_bg_color_hex());
        builder.addString(columnInfo.section_bar_text_color_hexIndex, realmObjectSource.realmGet$section_bar_text_color_hex());
        builder.addString(columnInfo.attribute_items_color_hexIndex, realmObjectSource.realmGet$attribute_items_color_hex());
        // The boolean is written every time, as in the other write paths.
        builder.addBoolean(columnInfo.use_white_backgroundIndex, realmObjectSource.realmGet$use_white_background());
        builder.addString(columnInfo.white_background_text_color_hexIndex, realmObjectSource.realmGet$white_background_text_color_hex());
        builder.addString(columnInfo.tb_home_imageIndex, realmObjectSource.realmGet$tb_home_image());
        builder.addString(columnInfo.tb_home_headerIndex, realmObjectSource.realmGet$tb_home_header());
        builder.addString(columnInfo.home_navbar_beamIndex, realmObjectSource.realmGet$home_navbar_beam());

        // Applies all collected values to the row holding this key, after the links above have
        // been resolved.
        builder.updateExistingObject();
        // Returns the managed target passed in; newObject stays as it was.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that fails RealmObject.isValid. Otherwise it lists
     * every property in schema order, shows links only as their class name or null, and so never
     * follows a link. Example start: BrandingCompanion =
     * proxy[{companion:abc},{contrast_color:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BrandingCompanion = proxy[");
        stringBuilder.append("{companion:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // shown field pays two realm checks.
        stringBuilder.append(realmGet$companion() != null ? realmGet$companion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contrast_color:");
        stringBuilder.append(realmGet$contrast_color() != null ? realmGet$contrast_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_color:");
        stringBuilder.append(realmGet$main_color() != null ? realmGet$main_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_image_50:");
        stringBuilder.append(realmGet$no_image_50() != null ? realmGet$no_image_50() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_image_100:");
        stringBuilder.append(realmGet$no_image_100() != null ? realmGet$no_image_100() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_image_150:");
        stringBuilder.append(realmGet$no_image_150() != null ? realmGet$no_image_150() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{navbar_beam:");
        stringBuilder.append(realmGet$navbar_beam() != null ? realmGet$navbar_beam() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{navbar_logo:");
        stringBuilder.append(realmGet$navbar_logo() != null ? realmGet$navbar_logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loading_glow:");
        stringBuilder.append(realmGet$loading_glow() != null ? realmGet$loading_glow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_white:");
        stringBuilder.append(realmGet$logo_white() != null ? realmGet$logo_white() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_color:");
        stringBuilder.append(realmGet$logo_color() != null ? realmGet$logo_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile_bg_light:");
        stringBuilder.append(realmGet$mobile_bg_light() != null ? realmGet$mobile_bg_light() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile_bg_color:");
        stringBuilder.append(realmGet$mobile_bg_color() != null ? realmGet$mobile_bg_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile_bg_blurred:");
        stringBuilder.append(realmGet$mobile_bg_blurred() != null ? realmGet$mobile_bg_blurred() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tablet_bg_light:");
        stringBuilder.append(realmGet$tablet_bg_light() != null ? realmGet$tablet_bg_light() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tablet_bg_color:");
        stringBuilder.append(realmGet$tablet_bg_color() != null ? realmGet$tablet_bg_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tablet_bg_blurred:");
        stringBuilder.append(realmGet$tablet_bg_blurred() != null ? realmGet$tablet_bg_blurred() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dreamColors:");
        // Only the class name is printed for a present link, which keeps the output flat even if
        // linked objects point back here.
        stringBuilder.append(realmGet$dreamColors() != null ? "DreamColors" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsColors:");
        stringBuilder.append(realmGet$newsColors() != null ? "NewsColors" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventColors:");
        stringBuilder.append(realmGet$eventColors() != null ? "EventColors" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beans_text_color_hex:");
        stringBuilder.append(realmGet$beans_text_color_hex() != null ? realmGet$beans_text_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beans_color_hex:");
        stringBuilder.append(realmGet$beans_color_hex() != null ? realmGet$beans_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_bar_bg_color_hex:");
        stringBuilder.append(realmGet$section_bar_bg_color_hex() != null ? realmGet$section_bar_bg_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_bar_text_color_hex:");
        stringBuilder.append(realmGet$section_bar_text_color_hex() != null ? realmGet$section_bar_text_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attribute_items_color_hex:");
        stringBuilder.append(realmGet$attribute_items_color_hex() != null ? realmGet$attribute_items_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{use_white_background:");
        // The boolean is appended directly and prints as true or false.
        stringBuilder.append(realmGet$use_white_background());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{white_background_text_color_hex:");
        stringBuilder.append(realmGet$white_background_text_color_hex() != null ? realmGet$white_background_text_color_hex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tb_home_image:");
        stringBuilder.append(realmGet$tb_home_image() != null ? realmGet$tb_home_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tb_home_header:");
        stringBuilder.append(realmGet$tb_home_header() != null ? realmGet$tb_home_header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_navbar_beam:");
        stringBuilder.append(realmGet$home_navbar_beam() != null ? realmGet$home_navbar_beam() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the realm access to this proxy's binding, for example in the
     * isManaged and cache checks above.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the location of the row, not the field values: realm path, table name and row index,
     * folded with 17 and 31. Two proxies for the same row hash alike even when read at different
     * times, which matches equals below.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves, the same
        // folding Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table in the realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain unmanaged BrandingCompanion never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrorel_entities_BrandingCompanionRealmProxy aBrandingCompanion = (com_melrorel_entities_BrandingCompanionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBrandingCompanion.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBrandingCompanion.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison is checked last, after path and table name.
        if (proxyState.getRow$realm().getIndex() != aBrandingCompanion.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the schema name shared with the column-info lookup and the schema builder.
     */
    public static String getSimpleClassName() {
        return "BrandingCompanion";
    }

    /**
     * Exposes the same class-name literal as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BrandingCompanion";
    }

}
