// Stand-in for the Facebook SDK's AccessToken (Facebook login is a sign-in service, not rebuilt):
// a token made at login, the permissions granted, and the profile given on the stand-in's login
// screen, which the Graph "me" request answers with.
package com.facebook;

import org.json.JSONObject;

import java.util.Set;

public class AccessToken {
    private final String token;
    private final Set<String> permissions;
    final JSONObject profile;

    public AccessToken(String token, Set<String> permissions, JSONObject profile) {
        this.token = token;
        this.permissions = permissions;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
