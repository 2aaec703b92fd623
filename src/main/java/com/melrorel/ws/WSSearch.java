/*
 * Runs a free-text dream search against the find_dreams endpoint and returns the parsed results to
 * a callback. The constructors differ only in the path and query they build: an optional
 * latitude/longitude in the path, and an optional category, region and raw extra query suffix.
 * Each constructor records an analytics event for the search source. deserializeResponse turns
 * each array element into a DreamEntity, stores the batch through RealmManager, then calls the
 * listener; the full parse fills the coordinate, location and pin lists as a side effect.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class WSSearch extends WSBaseNew {

	WSSearchRespones listener = null;
	int size = 0;
	private String query = "";
	private ArrayList<DreamEntity> res;
	private ArrayList<PinRealmModel> pinArr;
	private ArrayList<CoordinateExtraRealmModel> corArr;
	private ArrayList<LocationRealmModel> locArr;
	/**
	 * Selects the short entity form in deserializeResponse; only the last constructor sets it.
	 */
	private boolean parseForSearchView = false;

    /**
     * The path segment after find_dreams is 1 for this location-based search and 0 in every other
     * constructor.
     */
    public WSSearch(Context ctx, String q, double lat, double lon, WSSearchRespones listener, String search_from) {
        super(ctx, "find_dreams/1/"+lat+"/"+lon, "q=" + Uri.encode(q) + "&" + getCompanion());
        FragmentHelper.analytic(ctx,search_from,"search",q);
        this.listener = listener;
        this.query = q;
        this.isResponseArray = true;
    }

    public WSSearch(Context ctx, String q, WSSearchRespones listener, String search_from) {
		super(ctx, "find_dreams/0", "q=" + Uri.encode(q) + "&" + getCompanion());
		FragmentHelper.analytic(ctx,search_from,"search",q);
		this.listener = listener;
		this.query = q;
		this.isResponseArray = true;
	}

    public WSSearch(Context ctx, String q,int categoryId, String extra,int regionId, WSSearchRespones listener, String search_from) {
        // extra is appended verbatim after the region, so any parameters it carries need their own
        // leading '&' and their own encoding; only q goes through Uri.encode.
        super(ctx, "find_dreams/0/", getCompanion() + "&q=" + Uri.encode(q) + "&category_id="+categoryId+"&app_region="+String.valueOf(regionId) +extra);
        FragmentHelper.analytic(ctx,search_from,"search",q);
        this.listener = listener;
        this.query = q;
        this.isResponseArray = true;
    }

    public WSSearch(Context ctx, String q, int categoryId,String extra, double lat, double lon, WSSearchRespones listener, String search_from) {
        super(ctx, "find_dreams/0/"+lat+"/"+lon, getCompanion() + "&q=" + Uri.encode(q) + "&category_id=" + categoryId+extra);
        FragmentHelper.analytic(ctx,search_from,"search",q);
        this.listener = listener;
        this.query = q;
        this.isResponseArray = true;
    }

    public WSSearch(Context ctx, String q, int categoryId, String extra, double lat, double lon, int regionId, WSSearchRespones listener, String search_from) {
        super(ctx, "find_dreams/0/"+lat+"/"+lon, getCompanion() + "&q=" + Uri.encode(q) + "&category_id=" + categoryId + "&app_region=" + regionId +extra);
        FragmentHelper.analytic(ctx,search_from,"search",q);
        this.listener = listener;
        this.query = q;
        this.isResponseArray = true;
    }

    public WSSearch(Context ctx, String q, WSSearchRespones listener, String search_from, boolean parseForSearchView) {
        // Unlike the other constructors, this one omits the '&' when getCompanion() is null or
        // empty, so the query is then just the q parameter.
        super(ctx, "find_dreams/0", "q=" + Uri.encode(q) + (getCompanion() != null && getCompanion().length() > 0 ? "&" + getCompanion() : ""));
        FragmentHelper.analytic(ctx, search_from, "search", q);
        this.listener = listener;
        this.query = q;
        this.parseForSearchView = parseForSearchView;
        this.isResponseArray = true;
    }

	@Override
	protected void deserializeResponse() {
		// All four lists are recreated for each response, so a reused instance does not mix
		// results from earlier batches.
		res = new ArrayList<>();
		corArr = new ArrayList<>();
		locArr = new ArrayList<>();
		pinArr = new ArrayList<>();

        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
				// An entry that fails to parse is logged and skipped. The search view's rows take the
				// short home form; the other searches' lists and maps the full record, as the most-popular list.
				DreamEntity dreamEntity = parseForSearchView ? new DreamEntity(jsonArrayResponse.getJSONObject(i), tbversion, mContext)
						: new DreamEntity(jsonArrayResponse.getJSONObject(i), mContext, corArr, locArr, pinArr);
				res.add(dreamEntity);
            } catch (Exception ex) {
            	LLog.INSTANCE.e("oarse",ex.toString());
            }
        }
		// The whole batch is written to Realm before the listener sees it, even when the list is
		// empty.
		RealmManager.insertRecordinRealm(res);

        if (listener != null) {
            listener.responseWSSearch(res);
        }
	}

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.responseWSSearchError();
        }
    }

	public interface WSSearchRespones {
		public void responseWSSearch(ArrayList<DreamEntity> data);

		public void responseWSSearchError();
	}

}
