// Stand-in for Google Play services' GoogleSignInAccount (Google sign-in is a sign-in service, not
// rebuilt): the account given on the stand-in's sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String id, String displayName, String email, String idToken) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null unless the sign-in options asked for the e-mail. */
    public String getEmail() {
        return email;
    }

    /** Null unless the sign-in options asked for an ID token. */
    public String getIdToken() {
        return idToken;
    }

    /** The stand-in's accounts have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
