/*
 * Keeps recent search strings, at most five, in private SharedPreferences as one JSON array
 * string, and serves them as a MatrixCursor with _id and text columns. The array is loaded once in
 * the constructor and written back after each new entry. The duplicate check in setJson uses the
 * list that getKeyArray last built, so it only sees entries that existed when getKeyArray or
 * getCursor was last called.
 */
package com.melrorel.entities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;

import com.melrorel.utils.LLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class SearchSuggestionJsonArray {
	
	private SharedPreferences preferences;
	private String tbSearchSuggestion = "tbSearchSuggestiontripbucketprod";
	private String tbSearchSuggestionKey = "tbSearchSuggestionKey";
	private JSONArray json;
	private String name;
	private String[] columns = { "_id", "text" };
	private Object[] temp = new Object[] { 0, "default" };
	private ArrayList<String> key = new ArrayList<>();

	public SearchSuggestionJsonArray(Context context) {
		preferences = context.getSharedPreferences(tbSearchSuggestion, Context.MODE_PRIVATE);
		// If parsing throws for any reason, the exception is ignored and json stays null, so the
		// check below starts from an empty array.
		try {
			json = new JSONArray(preferences.getString(tbSearchSuggestionKey, null));			
		} catch (Exception exc) {	
		}
		if (json == null){
			json = new JSONArray();
		}
	}
	public ArrayList<String> getKeyArray(){
		// Rebuilt from json on each call and kept in the key field for the duplicate check in
		// setJson.
		key = new ArrayList<>(5);
		if (json != null && json.length() >0){
			try {
				for (int i = 0; i < json.length(); i++) {
					String name = json.optString(i);
					key.add(name);	
				}
			} catch (Exception e) {
				LLog.INSTANCE.e("exc",e.toString());
			}
		}
		if (key.size()>5)
			key.trimToSize();
		return key;
	}
	public MatrixCursor getCursor() {
		final MatrixCursor cursor = new MatrixCursor(columns);
		if (json != null && json.length() >0){
			ArrayList<String> arrayList = getKeyArray();
			for (int i = 0; i < arrayList.size(); i++) {					
				// _id is the position in the list, 0 for the newest entry.
				temp[0] = i;
				temp[1] = arrayList.get(i);
				cursor.addRow(temp);
			}
		}
		return cursor;
	}
	public void setJson(String searchjson){
		if (json == null)
			json = new JSONArray();
		if (!key.contains(searchjson)) {
			if (json.length()>0){
				// Newest entry first, followed by at most four previous ones
				JSONArray j = new JSONArray();
				j.put(searchjson);

				// Example: stored [a,b,c,d,e] plus new f gives [f,a,b,c,d], so the oldest entry is
				// dropped.
				for (int i = 0;i<json.length() && i<4;i++ ) {
					String a;
					try {
						a = json.getString(i);
						j.put(a);
					} catch (Exception e) {
						
					}
				}
				json = new JSONArray();
				for (int i = 0; i < j.length(); i++) {
					String x;
					try {
						x = j.getString(i);
						json.put(x);
					} catch (Exception e) {
						
					}
				}
					
			}else{
				json.put(searchjson);
			}
			LLog.INSTANCE.e("json",json.toString());
			SharedPreferences.Editor ed = preferences.edit();
			if (ed != null && json != null && json.length() >0){
				ed.putString(tbSearchSuggestionKey, json.toString());
				// commit writes synchronously and returns only after the preferences are stored.
				ed.commit();
			}
		}
	}

}
