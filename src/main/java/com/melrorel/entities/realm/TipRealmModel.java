/*
 * Parses a tip from JSON and saves it into the online Realm during construction, keyed by id.
 * Constructing the same id again updates the stored tip.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class TipRealmModel extends RealmObject{

	private static final long serialVersionUID = -4873798892843728370L;

	@PrimaryKey @Index
	private int id;
	private String note;
	private long date;
	private int rating;
	
	public TipRealmModel(){
	}
	
	public TipRealmModel(JSONObject json){
		this.id = json.optInt("id");
		// A missing or null note becomes an empty string.
		this.note =  json.isNull("note") ? "" : json.optString("note");
		// The date is read as seconds and stored as milliseconds; for example, 60 becomes 60000.
		this.date = json.optLong("date")*1000;
		this.rating =  json.optInt("rating");

		Realm realm = null;
		try{
			realm = Realm.getInstance(RealmManager.getOnlineConfig());
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.copyToRealmOrUpdate(TipRealmModel.this);
				}
			});

		}catch(Exception ex){
			// Failures are logged, and the constructor still returns the unsaved object.
			LLog.INSTANCE.e("TiPrlm" , ex.toString());
		}
		finally {
			if(realm != null){
				realm.close();
			}
		}

	}
	
	public int getId() {
		return id;
	}

	public String getNote() {
		return note;
	}
	
	public long getDate(){
		return date;
	}

	public int getRating() {
		return rating;
	}
}
