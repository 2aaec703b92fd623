/*
 * Hosts a map screen and reads from its arguments which view opened it, plus either one object id
 * or a list of ids. When its view is created it resolves the area name from the main companion.
 * The other methods turn stored dream data into map inputs: location lists, pin models and marker
 * options. downloadRegion derives a region around the configured companion from all stored
 * locations and the companion's zoom distance.
 */
package com.melrorel.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.BaseActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.BitmapForMapPin;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OfflineMapFragment extends Fragment {

	private static final String TAG = "OfflineMapFragment";
	private Map<String, Object> mPins;
	private UniLatLngBounds locationToSet;
	private String areaname;
	private boolean mIsReady;

	private int openMapFromView = -1;
	private Map<String, PinRealmModel> mIcons;

	private int openMapObjectId = -1;

	private List<Integer> openMapObjectIdArray = null;


	public OfflineMapFragment() {
	}

	/**
	 * putIntegerArrayList takes an ArrayList, so the ids are copied into one. With a null list the
	 * key is left out and onCreate reads null.
	 */
	public static OfflineMapFragment newInstance(int openMapFromView, List<Integer> openMapObjectIdArray) {
		OfflineMapFragment fragment = new OfflineMapFragment();
		Bundle args = new Bundle();
		args.putInt("openMapFromView", openMapFromView);

		if (openMapObjectIdArray != null) {
			ArrayList<Integer> list = new ArrayList<Integer>(openMapObjectIdArray);
			args.putIntegerArrayList("openMapObjectIdArray", list);
		}

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * No id list is stored here, so openMapObjectIdArray stays null.
	 */
	public static OfflineMapFragment newInstance(int openMapObjectId, int openMapFromView) {
		OfflineMapFragment fragment = new OfflineMapFragment();
		Bundle args = new Bundle();
		args.putInt("openMapFromView", openMapFromView);

		args.putInt("openMapObjectId", openMapObjectId);

		fragment.setArguments(args);
		return fragment;
	}

	private boolean mMapBoxScrolled = false;

	private double zoom = 8;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Bundle.getInt returns 0 for a missing key, so after the list factory openMapObjectId
			// becomes 0, not -1.
			openMapFromView = getArguments().getInt("openMapFromView");
			openMapObjectId = getArguments().getInt("openMapObjectId");
			openMapObjectIdArray = getArguments().getIntegerArrayList("openMapObjectIdArray");

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


		View view = inflater.inflate(R.layout.mapboxlayout, container, false);

		// Looks up the stored companion whose code equals BaseActivity.mainCompanion and keeps its
		// code as the area name.
		areaname = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class).getCode();

		return view;

	}

	int iter = 0;

	List<Object> mMapBoxObjects = new ArrayList<Object>();
	List<PinRealmModel> mMapBoxPins = new ArrayList<PinRealmModel>();


	private void getDataSetMap(int fromView) {

		// The opening view's id picks the Realm query: companion dreams, newest dreams, dreams by
		// id list, one dream by id, food items or lodging items. An id with no case does nothing.
		switch (fromView) {
			case R.id.app_map_of_tb:

				ArrayList<DreamEntity> dreamsInCompanion = new ArrayList<DreamEntity>(RealmManager.getRealmListWithParametrs(DreamEntity.class, "companion", Config.wsCompanion));

				break;
			case R.id.app_newest_dream:
				RealmManager.getNewestDreams();

				break;
			case R.id.app_search:
				RealmManager.getDreamItems(openMapObjectIdArray);

				break;

			case R.id.dream_view_id:
				DreamEntity dream = RealmManager.getSingleObject(openMapObjectId, DreamEntity.class);
				LLog.INSTANCE.e("dream", openMapObjectId + "");

				break;
			case R.id.category_dreams_fragment_id:
				RealmManager.getDreamItems(openMapObjectIdArray);

				break;
			case R.id.app_food_and_drinks:
				RealmManager.getFoodItems(Config.wsCompanion);
				break;
			case R.id.app_lodging:
				RealmManager.getLodgingItem(Config.wsCompanion);
				break;
		}
	}

	public void downloadRegion(final String regionName) {
		CompanionDetailRealm detailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
		LLog.INSTANCE.e("downloadRegion", detailRealm.getZoom_distance() + " ");

		// Locations from every stored companion feed the bounds below, not just this companion's.
		List<LocationRealmModel> cordList = new ArrayList(RealmManager.getRealmListAllObject(LocationRealmModel.class));

		// The extremes start at 0 instead of at the first entry. A minimum therefore changes only
		// for a negative coordinate and a maximum only for a positive one. i_min_lon stays 0, the
		// first entry, when no longitude is negative.
		double max_lat = 0;
		double min_lat = 0;
		double max_lon = 0;
		double min_lon = 0;

		int i_min_lon = 0;

		for (int i = 0; i < cordList.size(); i++) {


			if (cordList.get(i).getLon() < min_lon) {
				min_lon = cordList.get(i).getLon();
				i_min_lon = i;

			}
			if (cordList.get(i).getLon() > max_lon) {
				max_lon = cordList.get(i).getLon();

			}
			if (cordList.get(i).getLat() < min_lat) {
				min_lat = cordList.get(i).getLat();

			}
			if (cordList.get(i).getLat() > max_lat) {
				max_lat = cordList.get(i).getLat();

			}

		}
		// Half of 1.5x the zoom distance (miles -> meters), converted to degrees
		double latrad = detailRealm.getZoom_distance() * 1609 * 1.5 / 2 * 8.9e-6;

		// Example: a zoom distance of 10 gives 10 × 1609 × 1.5 / 2 × 8.9e-6 ≈ 0.107, which is
		// added to the companion's latitude; the longitude offset is this value divided by the
		// cosine term.
		double newlat = detailRealm.getLat() + latrad;
		double newlon = detailRealm.getLon() + latrad / Math.cos(detailRealm.getLat() * 0.018);

		LLog.INSTANCE.e("newlat", newlat + " " + newlon);


		Location startPoint = new Location("");
		startPoint.setLatitude(detailRealm.getLat());
		startPoint.setLongitude(detailRealm.getLon());


		// The empty check runs before any element is read, so get(i_min_lon) below always finds an
		// entry.
		if (cordList.isEmpty()) {
			return;
		}
		Location newLngLat = new Location("");
		// The list holds at least one LocationRealmModel here.
		newLngLat.setLatitude(cordList.get(i_min_lon).getLat());
		newLngLat.setLongitude(cordList.get(i_min_lon).getLon());

		// Location.distanceTo gives meters between the location picked by the loop and the
		// companion's own point.
		float distance = newLngLat.distanceTo(startPoint);
		LLog.INSTANCE.e("distance", distance + " aaa");


		// The metadata is a JSON object holding region_name, encoded as UTF-8; if encoding fails,
		// the error is logged and the method returns.
		JSONObject metadata = new JSONObject();
		try {
			metadata.put("region_name", regionName);
			byte[] bytes = metadata.toString().getBytes("UTF-8");
		} catch (Exception e) {
			LLog.INSTANCE.e(TAG, "Failed to encode metadata: " + e.getMessage());
			return;
		}


	}

	/**
	 * Adds the locations of each dream that has any, in list order. A null or empty input gives an
	 * empty, unmanaged RealmList.
	 */
	private RealmList<LocationRealmModel> getLocationRealmList(ArrayList<DreamEntity> list) {
		RealmList<LocationRealmModel> locationList = new RealmList<LocationRealmModel>();

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {

				{
					DreamEntity temp = list.get(i);
					if (temp.getLocations(getContext()) != null && temp.getLocations(getContext()).size() > 0) {

						locationList.addAll(list.get(i).getLocations(getContext()));
					}

				}
			}}
		return locationList;
	}

	/**
	 * Makes one pin per location. A dream with a single location gets its index i as id; one with
	 * several gets i × k + i for location k. For example, dream 2 with three locations gives ids
	 * 2, 4 and 6.
	 */
	private ArrayList<PinRealmModel> getPinsList(ArrayList<DreamEntity> list) {
		ArrayList<PinRealmModel> pinList = new ArrayList<PinRealmModel>();

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {

				{
					DreamEntity temp = list.get(i);
					if (temp.getLocations(getContext()) != null && temp.getLocations(getContext()).size() > 0) {

						if (temp.getLocations(getContext()).size() > 1) {

							for (int k = 0; k < temp.getLocations(getContext()).size(); k++) {
								pinList.add(MapHelper.getMarkerFromCoords(i * k + i, temp.getLocations(getContext()).get(k), list.get(i).getName(), list.get(i)));

							}

						} else {
							pinList.add(MapHelper.getMarkerFromCoords(i, list.get(i).getLocations(getContext()).get(0), list.get(i).getName(), list.get(i)));

						}

					}
				}
			}}
		return pinList;
	}

	/**
	 * Each location becomes a marker at its coordinates, with its name as both title and snippet.
	 * The icon comes from the pin found by the location's pin icon key; a missing pin or default
	 * image passes a null URL to BitmapForMapPin.
	 */
	private List<UniMarkerOptions> createUniMarkerList(RealmList<LocationRealmModel> list) {
		List<UniMarkerOptions> uniMarkerArrayList = new ArrayList<UniMarkerOptions>();

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {

				{
					LatLng location = new LatLng(list.get(i).getLat(), list.get(i).getLon());
					UniMarkerOptions markerOptions;
					String snippet = list.get(i).getName();
					String title = list.get(i).getName();

					PinRealmModel item = RealmManager.getSingleObject(list.get(i).getPinIcon(), PinRealmModel.class);
					String defUrl = null;
					if (item != null && item.getDefault_image() != null) {
						defUrl = item.getDefault_image();
					}
					markerOptions = new UniMarkerOptions().position(location)
							.icon(BitmapForMapPin.getBitmapForPin(defUrl, getContext()))
							.snippet(snippet)
							.title(title);

					uniMarkerArrayList.add(markerOptions);
				}
			}}
		return uniMarkerArrayList;
	}

	public boolean setExtraSpace() {

		return false;
	}


	public void setMapZoom(final double lat, final double lng, final double zoom) {

	}
}
