/*
 * Maps one helpful-info entry between its JSON form and a Realm row holding name, description,
 * icon URL, attachments and info items. The JSON constructor uses the caller's list position as
 * the sort order and builds each nested attachment and item from its array element. The fields
 * marked @Ignore are not persisted and hold description-translation state for the
 * TranslateDescriptionObject contract. The device's default locale sets the starting language, and
 * when that is English the description counts as already translated.
 */
package com.melrorel.entities.realm;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.HelpfullInfoItem;
import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpfulInfoRealmModel extends RealmObject implements TranslateDescriptionObject {
    @PrimaryKey
    private int id;
    private int order;
    private String name;
    private String description;
    private RealmList<AttachmentRealmObject> attachments;
    private RealmList<HelpfullInfoItem> infoItems;
    private String iconUrl;

    // transient properties
    @Ignore
    private boolean isTranslatedDesc;
    @Ignore
    private String translatedDesc;
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    public HelpfulInfoRealmModel() {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = (selectedLanguage == LANGUAGE_TO_TRANSLATE.English);
    }

    /**
     * index becomes order, so entries keep the sequence of the array they were parsed from. A
     * missing or JSON-null name or description is stored as "" rather than null.
     */
    public HelpfulInfoRealmModel(int index, JSONObject jsonObject) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = (selectedLanguage == LANGUAGE_TO_TRANSLATE.English);

        id = jsonObject.optInt("id");
        order = index;
        name = jsonObject.isNull("name") ? "" : jsonObject.optString("name");
        description = jsonObject.isNull("description") ? "" : jsonObject.optString("description");

        // Any exception while reading icon.digital_map_icon, for example optJSONObject returning
        // null when "icon" is absent, is swallowed and iconUrl stays null.
        try {
            ImageEntity icon = new ImageEntity(jsonObject.optJSONObject("icon").optJSONObject("digital_map_icon"));
            iconUrl = icon.getFeature().getUrl();
        } catch (Exception e) {
        }

        // isNull is true for a missing key as well as an explicit null, so in both cases
        // attachments stays null rather than an empty list; items follows the same rule.
        if(!jsonObject.isNull("attachments")) {
            attachments = new RealmList<>();
            JSONArray array = jsonObject.optJSONArray("attachments");
            for(int i = 0; i < array.length(); ++i) {
                attachments.add(new AttachmentRealmObject(array.optJSONObject(i)));
            }
        }

        if(!jsonObject.isNull("items")) {
            infoItems = new RealmList<>();
            JSONArray array = jsonObject.optJSONArray("items");
            for(int i = 0; i < array.length(); ++i) {
                infoItems.add(new HelpfullInfoItem(array.optJSONObject(i)));
            }
        }

    }

    public RealmList<HelpfullInfoItem> getInfoItems() {
        return infoItems;
    }

    public void setInfoItems(RealmList<HelpfullInfoItem> infoItems) {
        this.infoItems = infoItems;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public RealmList<AttachmentRealmObject> getAttachments() {
        return attachments;
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean isTranslated) {
        isTranslatedDesc = true;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    /**
     * With English selected and no translation stored, the description is copied into
     * translatedDesc and returned. For example, description "Open daily" with translatedDesc null
     * yields "Open daily". With another language and nothing stored, the result is null.
     */
    @Override
    public String getTranslatedDesc() {
        if(selectedLanguage == LANGUAGE_TO_TRANSLATE.English && (translatedDesc == null || translatedDesc.length() == 0)) {
            translatedDesc = description;
        }
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE language) {
        selectedLanguage = language;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * Entries of this type carry no trail description, so both trail getters return null.
     */
    @Override
    public String getTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }
}
