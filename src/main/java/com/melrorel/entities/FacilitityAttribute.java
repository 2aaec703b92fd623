/*
 * Extracts a facility id and two icon URLs, a pin icon and a digital-map pin, from a JSON object
 * that can take either of two shapes, and stores them in Realm. When "icon" is present, both URLs
 * come from icon.icon and icon.digital_map_icon. Otherwise the id is read and at most one URL is
 * taken from map_icon. Getters and setters delegate to the realmGet$/realmSet$ accessors so a
 * managed proxy can serve the values.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.utils.LLog;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_FacilitityAttributeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class FacilitityAttribute extends RealmObject
        implements com_melrorel_entities_FacilitityAttributeRealmProxyInterface {

    private int id;
    private String facilities_pin_icon;
    private String facilities_digital_pin;

    public FacilitityAttribute() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FacilitityAttribute(JSONObject object, Context context) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The object must be non-null, because isNull is called on it directly. isNull is true for
        // a missing key or a JSON null, so either case sends parsing to the map_icon branch.
        if (!object.isNull("icon")) {
            // Each URL has its own try block, so a missing icon.icon does not stop
            // digital_map_icon from being read; the id is not set in this branch and stays 0.
            try {
                setFacilities_pin_icon(object.getJSONObject("icon")
                        .getJSONObject("icon").optString("retinaUrl"));
            } catch (Exception ex) {
                //ignored
            }
            try {
                setFacilities_digital_pin(object.getJSONObject("icon")
                        .getJSONObject("digital_map_icon").optString("retinaUrl"));
            } catch (Exception ex) {
                //ignored
            }
        } else {
            setId(object.optInt("id"));
            if (!object.isNull("map_icon")) {
                try {
                    // Only one URL is stored here: digital_map_icon wins when present, icon is
                    // used only when it is absent, and the other field stays null.
                    if (!object.getJSONObject("map_icon").isNull("digital_map_icon")) {
                        LLog.INSTANCE.e("pind ", object.getJSONObject("map_icon")
                                .getJSONObject("digital_map_icon").toString());
                        setFacilities_digital_pin(object.getJSONObject("map_icon")
                                .getJSONObject("digital_map_icon").optString("retinaUrl"));
                    } else if (!object.getJSONObject("map_icon").isNull("icon")) {
                        LLog.INSTANCE.e("pinn ", object.getJSONObject("map_icon")
                                .getJSONObject("icon").toString());
                        setFacilities_pin_icon(object.getJSONObject("map_icon")
                                .getJSONObject("icon").optString("retinaUrl"));
                    }
                } catch (Exception ex) {
                    // getJSONObject throws when map_icon or a nested value is not an object; the
                    // error is logged and the pins keep whatever was set before the throw.
                    LLog.INSTANCE.e("facilityAtrex",ex.toString());
                }
            }
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getFacilities_digital_pin() {
        return realmGet$facilities_digital_pin();
    }

    public void setFacilities_digital_pin(String facilities_digital_pin) {
        realmSet$facilities_digital_pin(facilities_digital_pin);
    }

    public String getFacilities_pin_icon() {
        return realmGet$facilities_pin_icon();
    }

    public void setFacilities_pin_icon(String facilities_pin_icon) {
        realmSet$facilities_pin_icon(facilities_pin_icon);
    }

    @Override
    public String realmGet$facilities_digital_pin() {
        return facilities_digital_pin;
    }

    @Override
    public String realmGet$facilities_pin_icon() {
        return facilities_pin_icon;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$facilities_digital_pin(String facilities_digital_pin) {
        this.facilities_digital_pin = facilities_digital_pin;
    }

    @Override
    public void realmSet$facilities_pin_icon(String facilities_pin_icon) {
        this.facilities_pin_icon = facilities_pin_icon;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
