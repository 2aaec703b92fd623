/*
 * Fetches the "beacon_dreams" endpoint and turns its JSON object into beacon and dream entities
 * for one listener. deserializeResponse reads the "beacons" and "dreams" arrays independently,
 * stores the parsed dreams in Realm, then hands both lists to beaconResponse; deserializeError
 * only forwards to beaconResponseError. The coordinate, location and pin lists are recreated on
 * each response that has dreams and are passed to every DreamEntity built from it.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSBeaconDreams extends WSBaseNew{

	WSBeaconDreamsResponse listener = null;

	public WSBeaconDreams(Context mContext, WSBeaconDreamsResponse listener){
		super(mContext, "beacon_dreams", getCompanion());
		this.listener = listener;
	}

	public interface WSBeaconDreamsResponse{
		void beaconResponse(ArrayList<BeaconInfoEntity> beacon,
							ArrayList<DreamEntity> dreams);
		void beaconResponseError();
	}

	private ArrayList<CoordinateExtraRealmModel> corArr;
	private ArrayList<LocationRealmModel> locArr;
	ArrayList<PinRealmModel> pinArr;
	private ArrayList<DreamEntity> res;
	@Override
	protected void deserializeResponse() {
		// optJSONArray returns null for a missing or non-array key, so either section may be
		// absent without an exception being thrown.
		JSONArray jArr = jsonResponse.optJSONArray("beacons");
		JSONArray jDreams = jsonResponse.optJSONArray("dreams");
		ArrayList<BeaconInfoEntity> list = new ArrayList<BeaconInfoEntity>();
		ArrayList<DreamEntity> dreams = new ArrayList<DreamEntity>();


		if (jArr != null){
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject obj = jArr.optJSONObject(i);
				// Entries that are not objects are skipped, so a beacons array of three items with
				// one plain string yields two entities.
				if (obj != null){
					list.add(new BeaconInfoEntity(obj));
				}
			}
		}
		// When "dreams" is absent, res keeps its earlier value and the listener receives the
		// prepared empty dream list instead.
		if (jDreams != null) {
			corArr = new ArrayList<>();
			locArr = new ArrayList<>();
			pinArr = new ArrayList<>();
			res = new ArrayList<>();
			RealmList<CoordinateExtraRealmModel> list1 = new RealmList<>();
			LLog.INSTANCE.e("time", "" + System.currentTimeMillis() + "");
			for (int i = 0; i < jDreams.length(); i++) {
				try {
					// A dream that throws while parsing is logged and dropped; the rest of the
					// array still loads.
					res.add(new DreamEntity(jDreams.optJSONObject(i), mContext, corArr, locArr, pinArr));
				} catch (Exception e) {
					LLog.INSTANCE.e("oarse", e.toString());
				}

			}
			// The parsed dreams are written before the listener is called.
			RealmManager.insertRecordinRealm(res);
		}
		if (listener != null){
			listener.beaconResponse(list, jDreams != null ? res : dreams);
		}
	}


	@Override
	protected void deserializeError() {
		if (listener != null){
			listener.beaconResponseError();
		}
	}

}
