// Stand-in for Google Play services' GoogleSignInApi (Google sign-in is a sign-in service, not
// rebuilt): signing in opens the stand-in's SignInActivity, whose result carries the account given
// on it. Nothing is cached, so a silent sign-in always asks for the interactive one.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** Status codes of the results: signed in, sign-in required (nothing cached), cancelled. */
    private static final int SUCCESS = 0;
    private static final int SIGN_IN_REQUIRED = 4;
    private static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        Intent intent = new Intent(client.getContext(), SignInActivity.class);
        if (options != null) {
            intent.putExtra(SignInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
            intent.putExtra(SignInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInActivity.EXTRA_ID)) {
            return new GoogleSignInResult(new Status(SIGN_IN_CANCELLED), null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(SignInActivity.EXTRA_ID),
                data.getStringExtra(SignInActivity.EXTRA_DISPLAY_NAME), data.getStringExtra(SignInActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInActivity.EXTRA_ID_TOKEN));
        return new GoogleSignInResult(new Status(SUCCESS), account);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<>(new GoogleSignInResult(new Status(SIGN_IN_REQUIRED), null), false);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(SUCCESS));
    }
}
