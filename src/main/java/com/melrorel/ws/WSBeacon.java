/*
 * Looks up beacon details on the server and hands them to whichever listener the caller supplied.
 * One constructor queries by an Estimote beacon's major, minor and UUID plus the companion; the
 * other queries by a MAC-style device id. Both use the beacons endpoint, and success and error go
 * back through the listener matching the constructor used.
 */
package com.melrorel.ws;

import android.content.Context;

import com.estimote.coresdk.recognition.packets.Beacon;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.BeaconSmallEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class WSBeacon extends WSBaseNew {
    private String device_id;
    private Beacon beacon;

    /**
     * Listener interface definition
     */
    public interface WSBeaconResponse {
        void beaconResponse(Beacon beacon, BeaconInfoEntity proximity);
        void beaconResponseError(Beacon beacon);
    }

    public interface BeaconResponse {
        void beaconResponse(String device_id, BeaconInfoEntity proximity);
        void beaconResponseError(String device_id);
    }

    public interface WSBeaconListResponse {
        void beaconListResponse(String companion, ArrayList<BeaconSmallEntity> proximity);
    }


    /**
     * Listener
     */
    WSBeaconResponse listener = null;

    BeaconResponse proximity = null;

    WSBeaconListResponse listListener = null;

    String companion = null;

    public WSBeacon(Context context, Beacon beacon, WSBeaconResponse listener) {
        // The query comes from getCompanionForBeacon; for example, major 1 and minor 2 give
        // major=1&minor=2, then the upper-case UUID and, when one is set, the companion.
        super(context, "beacons", getCompanionForBeacon("major=" + beacon.getMajor() + "&minor=" + beacon.getMinor() + "&uuid=" + beacon.getProximityUUID().toString().toUpperCase()));
        this.beacon = beacon;
        this.listener = listener;
    }
    public WSBeacon(Context context, String device_id, BeaconResponse proximity) {
        super(context, "beacons", "mac=" + device_id);
        this.device_id = device_id;
        this.proximity = proximity;
    }

    /**
     * With no companion set, the single-beacon listener takes precedence over the device-id
     * listener; both wrap jsonResponse in a BeaconInfoEntity.
     */
    @Override
    protected void deserializeResponse() {

        //If response is correct
        if (companion == null && listener != null) {
            listener.beaconResponse(beacon, new BeaconInfoEntity(jsonResponse));
            return;
        }
        if (companion == null && proximity != null) {
            proximity.beaconResponse(device_id, new BeaconInfoEntity(jsonResponse));
        } else if (companion != null && listListener != null && jsonArrayResponse != null && jsonArrayResponse.length() > 0) {
        //we got response for companion.
            ArrayList<BeaconSmallEntity> list = new ArrayList<BeaconSmallEntity>();
            // Each array element that is an object becomes an entity, and any missing id, minor or
            // major reads as 0 through optInt; non-object elements are skipped.
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    JSONObject e = jsonArrayResponse.optJSONObject(i);
                    if (e != null) {
                        BeaconSmallEntity entity = new BeaconSmallEntity();
                        entity.setId(e.optInt("id"));
                        entity.setMinor(e.optInt("minor"));
                        entity.setMajor(e.optInt("major"));
                        entity.setCompanion(companion);
                        list.add(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The list is delivered together with the companion that was queried.
            listListener.beaconListResponse(companion, list);

        }

    }

    /**
     * Both error listeners are notified when both are set; the list listener gets no error call.
     */
    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.beaconResponseError(beacon);
        }
        if (proximity != null) {
            proximity.beaconResponseError(device_id);
        }
    }

}
