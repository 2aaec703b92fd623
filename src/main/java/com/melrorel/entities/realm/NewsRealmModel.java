/*
 * Maps a news item between three forms: a server JSON object, a Realm row keyed by id, and an
 * Android Parcel for passing between components. The JSON constructors fill the persisted fields
 * through parseObject and, unless told otherwise, copy the item and its embedded dreams into the
 * online Realm in one transaction. parseOfflineNews builds an unsaved item from a different JSON
 * shape that carries a single image_url and bare dream ids. Blog posts are stored only as id
 * wrappers and resolved into BlogRealmModel objects on first call to getBlog. Translation state is
 * kept in non-persisted fields that travel only through the Parcel.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.ResourceEntity;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_NewsRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm entity that also serves as a Parcelable and a translation source; each persisted field is
 * read and written through its realmGet$/realmSet$ pair rather than directly.
 */
public class NewsRealmModel extends RealmObject implements Parcelable, TranslateDescriptionObject,
        com_melrorel_entities_realm_NewsRealmModelRealmProxyInterface {
    /**
     * Rebuilds an item from a Parcel; each read must stay in the same order and type as the
     * matching write in writeToParcel, or every later field is read from the wrong bytes.
     */
    protected NewsRealmModel(Parcel in) {
        // When this instance is a Realm proxy, it needs its object context injected before any
        // realmSet$ call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with no blog id list; a parcelled item carries its blog posts as resolved objects
        // in blogObjects instead.
        realmSet$blog(null);
        // Locale-based defaults, which the values read at the end of the parcel then replace.
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        realmSet$category_id(in.readInt());
        realmSet$description(in.readString());
        realmSet$photoUrl(in.readString());
        realmSet$thumbUrl(in.readString());
        realmSet$external_url(in.readString());
        realmSet$date(in.readLong());
        realmSet$name(in.readString());
        realmSet$category_name(in.readString());
        realmSet$id(in.readInt());
        realmSet$companion(in.readString());
        // readValue pairs with writeValue, so a null Boolean survives the round trip instead of
        // becoming false.
        realmSet$show_dream_t2ds((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$short_link(in.readString());
        realmSet$dream((DreamEntity) in.readParcelable(DreamEntity.class.getClassLoader()));
        realmSet$order(in.readInt());

        // Filled from the parcel so getBlog returns these objects without a database lookup.
        blogObjects = new ArrayList<>();
        in.readList(blogObjects, BlogRealmModel.class.getClassLoader());

        // Yields null when writeToParcel wrote a null dreamObjects list, and dreamObjects then
        // stays null, so getDreams returns null for that case too.
        ArrayList<DreamEntity> parceledDreams = in.createTypedArrayList(DreamEntity.CREATOR);
        if (parceledDreams != null) {
            realmSet$dreamObjects(new RealmList<>());
            realmGet$dreamObjects().addAll(parceledDreams);
        }

        // The language travels as its enum ordinal, with -1 meaning null; for example ordinal 2
        // maps back to values()[2]. Both sides must therefore use the same enum order.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tmpSelectedLanguage];
        // One byte holds the flag: 0 means false and any other value means true.
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();
    }

    /**
     * Parcelable factory that Android uses to rebuild items and arrays of items from a Parcel.
     */
    public static final Creator<NewsRealmModel> CREATOR = new Creator<NewsRealmModel>() {
        @Override
        public NewsRealmModel createFromParcel(Parcel in) {
            return new NewsRealmModel(in);
        }

        @Override
        public NewsRealmModel[] newArray(int size) {
            return new NewsRealmModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedDesc() {
        // For English, an empty or missing translation falls back to the original description, and
        // that value is cached in translatedDesc. Other languages return whatever translation was
        // set, which may be null.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English && (translatedDesc == null || translatedDesc.length() == 0)) {
            translatedDesc = realmGet$description();
        }
        return translatedDesc;

    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = true;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private String translatedDesc;


    @Override
    public String getTrailDesc() {
        return null;
    }

    private static final long serialVersionUID = -4962712856116248623L;
    /**
     * Realm primary key; copyToRealmOrUpdate replaces any stored item with the same id.
     */
    @PrimaryKey
    private int id;
    private int category_id;
    private String description;
    private String photoUrl;
    private String thumbUrl;
    private String external_url;
    private long date;
    private String name;
    private String category_name;
    private String short_link;
    private String companion;
    private Boolean show_dream_t2ds;
    private DreamEntity dream;
    /**
     * Blog posts as id wrappers only; getBlog resolves them into objects.
     */
    private RealmList<RealmIntObject> blog;
    /**
     * Cache of resolved blog posts; it is not persisted.
     */
    @Ignore
    private ArrayList<BlogRealmModel> blogObjects;
    /**
     * Bare dream ids, set only by parseOfflineNews.
     */
    private RealmList<RealmIntObject> dreams;
    private int order;
    private String source;
    /**
     * Full dream entities parsed from the JSON "dreams" array; they are saved alongside the item.
     */
    private RealmList<DreamEntity> dreamObjects;

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * Resolves the blog ids through RealmManager on the first call and returns the same cached
     * list afterwards. Ids added to blog after that first call are not reflected in the result.
     */
    public ArrayList<BlogRealmModel> getBlog() {
        if (blogObjects == null) {
            blogObjects = new ArrayList<>(RealmManager.getRealmListObject(BlogRealmModel.class, realmGet$blog()));
        }
        return blogObjects;

    }

    /**
     * Returns a detached copy of the dream entities, or null when none were parsed or parcelled.
     */
    public ArrayList<DreamEntity> getDreams() {
        if (realmGet$dreamObjects() != null) {
            return new ArrayList<>(realmGet$dreamObjects());
        }
        return null;
    }

    public String getCompanion() {
        return realmGet$companion();
    }

    public void setCompanion(String companion) {
        realmSet$companion(companion);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public DreamEntity getDream() {
        return realmGet$dream();
    }

    public Boolean getShow_dream_t2ds() {
        return realmGet$show_dream_t2ds();
    }

    public String getCategory_name() {
        return realmGet$category_name();
    }

    /**
     * Looks up the category by category_id on every call; nothing is cached.
     */
    public CategoryRealmModel getCategory() {
        return RealmManager.getSingleObject(realmGet$category_id(), CategoryRealmModel.class);
    }


    @Override
    public String getDescription() {
        return realmGet$description();
    }


    public String getExternal_url() {
        return realmGet$external_url();
    }

    public long getDate() {
        return realmGet$date();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getShort_link() {
        return realmGet$short_link();
    }

    /**
     * Parses the JSON and saves the result to Realm. When either argument is null, the item keeps
     * only its defaults and nothing is saved.
     */
    public NewsRealmModel(JSONObject jsonObject, Context context) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$blog(null);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (jsonObject != null && context != null) {
            parseObject(jsonObject, context, false);
        }
    }

    /**
     * Fills every persisted field from the server JSON. Unless onlyReturnObject is true, it then
     * writes this item and its dream entities to the online Realm.
     */
    private void parseObject(JSONObject jsonObject, Context context, boolean onlyReturnObject) {
        // optInt and optLong return 0 when the key is missing or not numeric, so an item without
        // an id gets primary key 0.
        realmSet$category_id(jsonObject.optInt("category_id"));
        realmSet$id(jsonObject.optInt("id"));
        // The server sends seconds, and the field holds milliseconds; for example 60 becomes
        // 60000.
        realmSet$date(jsonObject.optLong("date") * 1000);
        // isNull is true both for a JSON null and for a missing key, and in either case the field
        // becomes "" rather than null.
        realmSet$description(jsonObject.isNull("description") ? "" : jsonObject.optString("description"));
        realmSet$external_url(jsonObject.isNull("external_url") ? "" : jsonObject.optString("external_url"));
        realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));
        ImageEntity imageEntity = new ImageEntity(jsonObject.optJSONObject("photo"));
        ResourceEntity feature = imageEntity.getFeature();
        // The photo and thumbnail URLs stay null when ImageEntity has no feature or thumbs
        // resource.
        realmSet$photoUrl(feature != null ? imageEntity.getFeature().getUrl() : null);
        realmSet$thumbUrl(imageEntity.getThumbs() != null ? imageEntity.getThumbs().getUrl() : null);
        // source is set only when it is non-empty, so otherwise it keeps its prior value, which is
        // null on a new instance.
        if (imageEntity.getSource().length() > 0) {
            realmSet$source(imageEntity.getSource());
        }
        realmSet$category_name(jsonObject.isNull("category_name") ? "" : jsonObject.optString("category_name"));
        realmSet$short_link(jsonObject.isNull("short_link") ? "" : jsonObject.optString("short_link"));
        realmSet$show_dream_t2ds(jsonObject.optBoolean("show_dream_t2ds"));
        realmSet$dream(new DreamEntity(jsonObject.optJSONObject("dream"), context));

        // Each non-null blog post is built as a BlogRealmModel only to read its id, and only that
        // id is kept. Null array entries are skipped.
        if (!jsonObject.isNull("blog_posts")) {
            JSONArray jsonArray = jsonObject.optJSONArray("blog_posts");
            realmSet$blog(new RealmList<>());
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.optJSONObject(i) != null) {
                    realmGet$blog().add(new RealmIntObject(new BlogRealmModel(jsonArray.optJSONObject(i)).getId()));
                }
            }
        }
        // A fresh list replaces any previous dream entities.
        if (!jsonObject.isNull("dreams")) {
            JSONArray jsonArray = jsonObject.optJSONArray("dreams");
            realmSet$dreamObjects(new RealmList<>());
            for (int i = 0; i < jsonArray.length(); i++) {
                // A dream that fails to parse is logged and skipped, and the remaining dreams are
                // still added.
                try {
                    realmGet$dreamObjects().add(new DreamEntity(jsonArray.optJSONObject(i), context, false, false));
                } catch (Exception ex) {
                    LLog.INSTANCE.e("dreaminnews", ex.toString());
                }
            }

        }

        // Persistence happens inside the constructor. Failures are logged but not rethrown, so the
        // caller still gets a fully parsed, unsaved object.
        if (!onlyReturnObject) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(realm1 -> {
                    // Copies by primary key, so a second parse of the same id overwrites the
                    // stored item instead of adding a duplicate.
                    realm1.copyToRealmOrUpdate(NewsRealmModel.this);
                    // The dream entities are also written explicitly, in the same transaction,
                    // when the list is non-empty.
                    if (realmGet$dreamObjects() != null && realmGet$dreamObjects().size() > 0) {
                        realm1.insertOrUpdate(realmGet$dreamObjects());
                    }
                });

            } catch (Exception ex) {
                LLog.INSTANCE.e("newsrlm", ex.toString());
            } finally {
                // The Realm instance is closed even after a failed transaction; leaving it open
                // would leak a database handle.
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    /**
     * Same as the two-argument constructor, but with onlyReturnObject set to true it parses
     * without touching the database.
     */
    public NewsRealmModel(JSONObject jsonObject, Context context, boolean onlyReturnObject) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$blog(null);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        if (jsonObject != null && context != null) {
            parseObject(jsonObject, context, onlyReturnObject);
        }
    }

    /**
     * Realm needs a no-argument constructor to create managed proxies; parseOfflineNews uses it
     * too, because it writes nothing to the database.
     */
    public NewsRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$blog(null);
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
    }

    /**
     * Builds an unsaved item from the offline JSON shape, taking order, companion and category
     * from the caller. Any exception, including a null jsonObject, is logged and turns into a null
     * return.
     */
    public static NewsRealmModel parseOfflineNews(int order, JSONObject jsonObject, JSONArray dreamsJSONArray, int categoryId, String companion) {
        try {
            NewsRealmModel realmModel = new NewsRealmModel();
            realmModel.realmSet$order(order);
            realmModel.realmSet$companion(companion);
            realmModel.realmSet$category_id(categoryId);
            // Offline dreams arrive as plain ints and are kept as id wrappers in dreams;
            // dreamObjects stays null here.
            if (dreamsJSONArray != null) {
                RealmList<RealmIntObject> intList = new RealmList<>();
                for (int i = 0; i < dreamsJSONArray.length(); i++) {
                    intList.add(new RealmIntObject(dreamsJSONArray.optInt(i)));
                }
                realmModel.realmSet$dreams(intList);
            }
            realmModel.realmSet$date(jsonObject.optLong("date") * 1000);
            // The single image URL serves as both thumbnail and full photo, and it becomes "" when
            // missing or null.
            String imageUrl = jsonObject.isNull("image_url") ? "" : jsonObject.optString("image_url");
            realmModel.realmSet$thumbUrl(imageUrl);
            realmModel.realmSet$photoUrl(imageUrl);
            realmModel.realmSet$id(jsonObject.optInt("id"));
            realmModel.realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));
            realmModel.realmSet$description(jsonObject.isNull("description") ? "" : jsonObject.optString("description"));
            realmModel.realmSet$category_name(jsonObject.isNull("category_name") ? "" : jsonObject.optString("category_name"));
            return realmModel;
        } catch (Exception ex) {
            LLog.INSTANCE.e("newspaoff", ex.toString());
        }
        return null;
    }

    @Override
    public String toString() {
        return "NewsRealmModel{" +
                "category_id=" + realmGet$category_id() +
                ", description='" + realmGet$description() + '\'' +
                ", photoUrl='" + realmGet$photoUrl() + '\'' +
                ", thumbUrl='" + realmGet$thumbUrl() + '\'' +
                ", external_url='" + realmGet$external_url() + '\'' +
                ", date=" + realmGet$date() +
                ", name='" + realmGet$name() + '\'' +
                ", category_name='" + realmGet$category_name() + '\'' +
                ", id=" + realmGet$id() +
                ", show_dream_t2ds=" + realmGet$show_dream_t2ds() +
                ", short_link='" + realmGet$short_link() + '\'' +
                ", dream=" + realmGet$dream() +
                ", blog=" + realmGet$blog() +
                ", dreams=" + realmGet$dreams() +
                ", order=" + realmGet$order() +
                ", blogObjects=" + blogObjects +
                ", dreamObjects=" + realmGet$dreamObjects() +
                '}';
    }

    /**
     * Equality is by id alone, so a managed and an unmanaged copy of the same news item compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewsRealmModel) {
            return ((NewsRealmModel) obj).getId() == realmGet$id();
        }
        return false;
    }

    /**
     * The write order here is the read order of the Parcel constructor; a field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$category_id());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$photoUrl());
        dest.writeString(realmGet$thumbUrl());
        dest.writeString(realmGet$external_url());
        dest.writeLong(realmGet$date());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$category_name());
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$companion());
        // writeValue records the type and allows null, unlike a boolean write.
        dest.writeValue(realmGet$show_dream_t2ds());
        dest.writeString(realmGet$short_link());
        dest.writeParcelable(realmGet$dream(), flags);
        dest.writeInt(realmGet$order());

        // Blog posts go over as resolved objects (blogObjects), not as the id list, and a null
        // list is written as null.
        dest.writeList(blogObjects);
        dest.writeTypedList(realmGet$dreamObjects());
        // The ordinal encoding relies on the enum order matching on the reading side; -1 stands
        // for no language.
        dest.writeInt(selectedLanguage == null ? -1 : selectedLanguage.ordinal());
        dest.writeByte((byte) (isTranslatedDesc ? 1 : 0));
        dest.writeString(translatedDesc);
    }

    /**
     * Plain field accessors for the Realm proxy interface; managed proxies override them to read
     * and write the database, so the getters above call these instead of the fields.
     */
    @Override
    public RealmList realmGet$blog() {
        return blog;
    }

    @Override
    public int realmGet$category_id() {
        return category_id;
    }

    @Override
    public String realmGet$category_name() {
        return category_name;
    }

    @Override
    public String realmGet$companion() {
        return companion;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public DreamEntity realmGet$dream() {
        return dream;
    }

    @Override
    public RealmList realmGet$dreamObjects() {
        return dreamObjects;
    }

    @Override
    public RealmList realmGet$dreams() {
        return dreams;
    }

    @Override
    public String realmGet$external_url() {
        return external_url;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$short_link() {
        return short_link;
    }

    @Override
    public Boolean realmGet$show_dream_t2ds() {
        return show_dream_t2ds;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public void realmSet$blog(RealmList blog) {
        this.blog = blog;
    }

    @Override
    public void realmSet$category_id(int category_id) {
        this.category_id = category_id;
    }

    @Override
    public void realmSet$category_name(String category_name) {
        this.category_name = category_name;
    }

    @Override
    public void realmSet$companion(String companion) {
        this.companion = companion;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$dream(DreamEntity dream) {
        this.dream = dream;
    }

    @Override
    public void realmSet$dreamObjects(RealmList dreamObjects) {
        this.dreamObjects = dreamObjects;
    }

    @Override
    public void realmSet$dreams(RealmList dreams) {
        this.dreams = dreams;
    }

    @Override
    public void realmSet$external_url(String external_url) {
        this.external_url = external_url;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$short_link(String short_link) {
        this.short_link = short_link;
    }

    @Override
    public void realmSet$show_dream_t2ds(Boolean show_dream_t2ds) {
        this.show_dream_t2ds = show_dream_t2ds;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
