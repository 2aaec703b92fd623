/*
 * Holds one service entry parsed from a JSON object and takes part in description translation
 * through TranslateDescriptionObject. The constructor copies each field with the opt readers, so
 * missing keys become 0 or empty strings. It also marks the description as already translated when
 * the default locale maps to English. Translation code can then set the selected language and the
 * translated text, and getTranslatedDesc falls back to the original description for English when
 * no translation is stored.
 */
package com.melrorel.entities;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

public class ServiceEntity implements Serializable, TranslateDescriptionObject {
    private String name;
    private String description;
    private String phone;
    private String requested_data_field_name;
    private String email;
    private String translatedDesc;
    private boolean isTranslatedDesc;
    private int id;
    private ImageEntity icon;
    private int order;
    /**
     * Taken from the device default locale when the object is created. setSelectedLanguage can
     * replace it later, which changes the fallback in getTranslatedDesc.
     */
    private LANGUAGE_TO_TRANSLATE selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());

    public ServiceEntity(JSONObject JSONservice) {
        // The field initializer has already run here, so this check sees the locale language; for
        // English no translation step is needed.
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        setId(JSONservice.optInt("id"));
        setDescription(JSONservice.optString("description"));
        setRequested_data_field_name(JSONservice.optString("requested_data_field_name"));
        setPhone(JSONservice.optString("phone"));
        setEmail(JSONservice.optString("email"));
        // optJSONObject yields null when "icon" is absent or not an object, and that null is
        // passed to ImageEntity as is.
        setIcon(new ImageEntity(JSONservice.optJSONObject("icon")));
        setOrder(JSONservice.optInt("order"));
        setName(JSONservice.optString("name"));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequested_data_field_name() {
        return requested_data_field_name;
    }

    public void setRequested_data_field_name(String requested_data_field_name) {
        this.requested_data_field_name = requested_data_field_name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Services carry no trailing description, so both trail getters return null.
     */
    @Override
    public String getTrailDesc() {
        return null;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ImageEntity getIcon() {
        return icon;
    }

    public void setIcon(ImageEntity icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    @Override
    public String getTranslatedDesc() {
        // Example: language English, translatedDesc null, description "Spa" gives translatedDesc
        // "Spa", which stays stored for later calls. For any other language a null or empty
        // translatedDesc is returned unchanged.
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English && (translatedDesc == null || translatedDesc.length() == 0))
            translatedDesc = description;
        return translatedDesc;

    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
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
    public String toString() {
        // Leaves out the translation fields and the selected language.
        return "ServiceEntity{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", phone='" + phone + '\'' +
                ", requested_data_field_name='" + requested_data_field_name + '\'' +
                ", email='" + email + '\'' +
                ", id=" + id +
                ", icon=" + icon +
                ", order=" + order +
                '}';
    }
}
