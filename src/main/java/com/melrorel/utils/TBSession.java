/*
 * Process-wide login session held in a lazily created singleton. It loads the session id,
 * username, user id, login type and language from private SharedPreferences, writes them back on
 * login and removes them on logout. Login and logout both clear MostPopularSettingsEntity rows
 * from the online Realm and notify the one registered TBLoginListener. Each getInstance call
 * replaces the static context used by later preference writes and the MainActivity check, so the
 * most recent caller's context decides where those go.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.realm.MostPopularSettingsEntity;

import io.realm.Realm;

public class TBSession {

	/**
	 * Login type values stored in preferences; isLoggedIn needs a value above zero.
	 */
	public static final int LOGIN_TYPE_APP = 1;
	public static final int LOGIN_TYPE_FB = 2;

	public static final String TB_PREFERENCES = "tbPreferencestripbucketprod";
	private static final String TB_SESSION_ID = "tb_session_id";
	private static final String TB_USERNAME = "tb_username";
	private static final String TB_USER_ID = "tb_user_id";
	private static final String TB_LOGIN_TYPE = "tb_login_type";
	private static final String TB_APP_LANGUAGE = "tb_app_language";
	private static final String TB_CHECKOFF_COUNT = "tb_checkoff_count";
	private static final String TB_WANTTODO_COUNT = "tb_wanttodo_count";

	private static TBSession instance;
	private static Context context;

	private String sessionId = null;
	private String username = null;
	private long userId = -1;
	private int loginType = -1;
	private Location lastKnownUserLocation;

	private TBLoginListener loginListener = null;

	private String language;

	/**
	 * Counters start at -1 and return to -1 on logout. They are held only in memory.
	 */
	private int checkOffCount = -1;
	private int wantToDoCount = -1;
	private int tripCount = -1;

	private String firebaseToken;

	public enum TB_LOGIN_STATE {
		LOGGED_IN, LOGGED_OUT

	}

	public interface TBLoginListener {
		void tbLoginStateChanged(TB_LOGIN_STATE state);
	}

	private TBSession() {

	}

	public static TBSession getInstance(Context ctx) {
		context = ctx;

		// The first caller's context is used for loading, and a null context leaves every field at
		// its default.
		if (instance == null) {

			instance = new TBSession();
			instance.init(context);
		}

		return instance;
	}

	private void init(Context context1) {
		if (context1 == null)
			return;

		SharedPreferences tbSP = context1.getSharedPreferences(
				TB_PREFERENCES, Context.MODE_PRIVATE);
		sessionId = tbSP.getString(TB_SESSION_ID, null);
		username = tbSP.getString(TB_USERNAME, null);
		userId = tbSP.getLong(TB_USER_ID, -1);
		loginType = tbSP.getInt(TB_LOGIN_TYPE, -1);
		language = tbSP.getString(TB_APP_LANGUAGE, "en");
		// An incomplete stored session is wiped through logout. During the first getInstance no
		// listener is registered yet, but a MainActivity context still gets reinitMenu.
		if (loginType <= 0 || sessionId == null || username == null) {
			logout();
		}
	}

	public void login(String sessionId1, String username1, long id, int loginType1) {
		if (TBSession.context == null)
			return;

		sessionId = sessionId1;
		username = username1;
		loginType = loginType1;
		userId = id;

		// Stale MostPopularSettingsEntity rows are deleted before the new credentials are
		// committed. Listeners hear LOGGED_IN only after both steps.
		removeSessionContent();
		saveToken();

		if (loginListener != null) {
			loginListener.tbLoginStateChanged(TB_LOGIN_STATE.LOGGED_IN);
		}
	}

	private void removeSessionContent() {
		Realm realm = null;
		try {
			realm = Realm.getInstance(RealmManager.getOnlineConfig());
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					// Failures here are swallowed, so login and logout continue even if the Realm
					// cannot be opened.
					realm.where(MostPopularSettingsEntity.class).findAll().deleteAllFromRealm();
				}
			});
		} catch (Exception err) {

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	public void logout() {
		if (TBSession.context == null)
			return;

		SharedPreferences tbSP = context.getSharedPreferences(TB_PREFERENCES, Context.MODE_PRIVATE);
		// commit writes synchronously, so the stored session is gone before the in-memory fields
		// are reset and listeners run. The language key is kept.
		tbSP.edit().remove(TB_SESSION_ID).remove(TB_USERNAME).remove(TB_LOGIN_TYPE).remove(TB_USER_ID)
				.remove(TB_CHECKOFF_COUNT).remove(TB_WANTTODO_COUNT).commit();

		removeSessionContent();

		username = null;
		sessionId = null;
		loginType = -1;
		userId = -1;

		wantToDoCount = -1;
		checkOffCount = -1;
		tripCount = -1;

		if (loginListener != null) {
			loginListener.tbLoginStateChanged(TB_LOGIN_STATE.LOGGED_OUT);
		}
		if (context instanceof MainActivity) {
			((MainActivity) context).reinitMenu();
		}
	}

	public boolean isLoggedIn() {
		// All three are needed: a session id and username with loginType -1 count as logged out.
		return (sessionId != null && username != null && loginType > 0);
	}

	public void changeLanguage(final String language) {
		this.language = language;

		// Uses the static context from the latest getInstance call, as do the other preference
		// writes.
		SharedPreferences userSP = context.getSharedPreferences(TB_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor userSPEditor = userSP.edit();
		userSPEditor.putString(TB_APP_LANGUAGE, this.language);
		userSPEditor.commit();
	}

	private void saveToken() {

		if (TBSession.context == null)
			return;

		SharedPreferences tbSP = context
				.getSharedPreferences(TB_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = tbSP.edit();

		editor.putString(TB_SESSION_ID, sessionId);
		editor.putString(TB_USERNAME, username);
		editor.putInt(TB_LOGIN_TYPE, loginType);
		editor.putLong(TB_USER_ID, userId);
		editor.commit();

	}

	public Location getLastKnownUserLocation() {
		return lastKnownUserLocation;
	}

	public void setLastKnownUserLocation(Location lastKnownUserLocation) {
		this.lastKnownUserLocation = lastKnownUserLocation;
	}

	public void setCheckinLoginStateListener(TBLoginListener loginStateListener) {
		this.loginListener = loginStateListener;
	}

	public int getTripCount() {
		return tripCount;
	}

	public void setTripCount(int tripCount) {
		this.tripCount = tripCount;
	}

	public int getCheckOffCount() {
		return checkOffCount;
	}

	public void setCheckOffCount(int checkOffCount) {
		this.checkOffCount = checkOffCount;
	}

	public int getWantToDoCount() {
		return wantToDoCount;
	}

	public void setWantToDoCount(int wantToDoCount) {
		this.wantToDoCount = wantToDoCount;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUsername() {
		return username;
	}

	public long getUserId() {
		return userId;
	}

	public String getTbAppLanguage() {
		return language;
	}

	public String getFirebaseToken() {
		return firebaseToken;
	}

	public int getLoginType() {
		return loginType;
	}

	@Override
	public String toString() {
		return "TBSession [sessionId=" + sessionId + ", username=" + username
				+ ", loginType=" + loginType + "]";
	}
}
