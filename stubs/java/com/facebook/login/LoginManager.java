/*
 * Stand-in for the Facebook SDK's login (a sign-in service, not rebuilt). No Facebook app or
 * server is reached. The account the device is signed in to is the last access token and
 * profile that a caller (a test) set as current; logOut clears the current ones, as the real one
 * does, but the device keeps its account. A login reports to the callback registered for it, on
 * the main thread: success with that account (which becomes current again), or cancelled when
 * there is none.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    private static final int LOGIN = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

    private static LoginManager instance;

    private AccessToken accountToken;
    private Profile accountProfile;
    private CallbackManagerImpl callbackManager;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerCallback(LOGIN, callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        keepAccount();
        new Handler(Looper.getMainLooper()).post(this::report);
    }

    public void logOut() {
        keepAccount();
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void keepAccount() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        if (token != null && profile != null) {
            accountToken = token;
            accountProfile = profile;
        }
    }

    @SuppressWarnings("unchecked")
    private void report() {
        FacebookCallback<LoginResult> callback = callbackManager == null ? null
                : (FacebookCallback<LoginResult>) callbackManager.getCallback(LOGIN);
        if (callback == null) {
            return;
        }
        if (accountToken != null && accountProfile != null) {
            AccessToken.setCurrentAccessToken(accountToken);
            Profile.setCurrentProfile(accountProfile);
            callback.onSuccess(new LoginResult(accountToken));
        } else {
            callback.onCancel();
        }
    }
}
