// Stand-in for the Facebook SDK's GraphRequest (Facebook login is a sign-in service, not rebuilt):
// the "me" request answers, on the main thread, with the fields asked for ("fields" parameter) that
// the profile given at login holds.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = new JSONObject();
        // without "fields" the Graph API answers with id and name
        String fields = parameters.getString("fields", "id,name");
        try {
            for (String field : fields.split(",")) {
                // "picture.type(large)" asks for "picture"
                String name = field.trim().split("[.{(]")[0];
                if (accessToken.profile.has(name)) {
                    me.put(name, accessToken.profile.get(name));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse(me.toString()));
            }
        });
    }
}
