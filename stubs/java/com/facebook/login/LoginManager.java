// Stand-in for the Facebook SDK's LoginManager (Facebook login is a sign-in service, not rebuilt):
// a login opens the stand-in's FacebookLoginActivity; its result, passed to
// CallbackManager.onActivityResult, reaches the registered FacebookCallback with a new access token
// that carries the profile and the permissions given on that screen.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    callback.onCancel();
                    return;
                }
                AccessToken accessToken;
                try {
                    accessToken = new AccessToken(UUID.randomUUID().toString(),
                            new HashSet<>(data.getStringArrayListExtra(FacebookLoginActivity.EXTRA_GRANTED)),
                            new JSONObject(data.getStringExtra(FacebookLoginActivity.EXTRA_PROFILE)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookLoginActivity.class);
        intent.putStringArrayListExtra(FacebookLoginActivity.EXTRA_REQUESTED, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** The stand-in keeps no login on the device: each login makes a new token. */
    public void logOut() {
    }
}
