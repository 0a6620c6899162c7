/*
 * Subclasses call initSocialLogin after setting their layout and may send their own e-mail request
 * through callLoginWebService. Facebook login goes from the SDK callback to a Graph "me" request
 * for the e-mail, then to LoginWithFacebook. Google login tries a silent sign-in before opening
 * the sign-in screen, then calls LoginWithGoogle. All three replies go through one parser, which
 * stores the user and records the e-mail updates flag. onTaskComplete then marks the user logged
 * in and picks the next screen; loginResultKey and shouldReceiveEmailUpdates carry state from the
 * request and the parse to that step.
 */
package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What LoginActivity and SignUpActivity share: the Facebook and Google logins as on
 * JoinNowActivity, the screen's own e-mail request (Login or CreateAccount), whose reply is read
 * as a login, and the routing after any login.
 */
public abstract class SocialLoginActivity extends BaseActivity implements View.OnClickListener, NetworkKey, GoogleApiClient.OnConnectionFailedListener, AsyncTaskCompleteListener {
    /**
     * REQUEST_LOGIN covers whichever e-mail request the subclass sends; loginResultKey tells the
     * parser which key to read for it.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_LOGIN_WITH_FACEBOOK = 2;
    private static final int REQUEST_LOGIN_WITH_GOOGLE = 3;
    /**
     * RC_SIGN_IN marks the Google sign-in screen's return in onActivityResult; every other result
     * is handed to Facebook's callbackManager.
     */
    private static final int RC_SIGN_IN = 9001;

    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient = null;
    /**
     * Set in callLoginWebService before the task starts, and read by doBackGround for
     * REQUEST_LOGIN replies.
     */
    private String loginResultKey;
    /**
     * Written by the parser from getUserResult and read in onTaskComplete; optString turns a
     * missing value into empty, and empty routes to EmailUpdatesActivity.
     */
    private String shouldReceiveEmailUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook callback is registered in onCreate so that it exists before any login
        // result arrives; the button wiring waits for the subclass's layout.
        facebookLoginSetup();
    }

    /**
     * Wires the Facebook and Google buttons of the screen's layout.
     */
    protected void initSocialLogin() {
        ImageView imgFbLogin = findViewById(R.id.imgFbLogin);
        imgFbLogin.setOnClickListener(this);
        ImageView imgGoogleLogin = findViewById(R.id.imgGoogleLogin);
        imgGoogleLogin.setOnClickListener(this);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    private void facebookLoginSetup() {
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The profile is fetched only when the granted token includes the email
                // permission; otherwise the user is told so and the login is asked for again with
                // email and public_profile.
                if (loginResult.getAccessToken().getPermissions().contains("email")) {
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response) {
                                    Utility.log(getClass().getSimpleName(), "" + response.getRawResponse());
                                    try {
                                        // The raw response body is parsed rather than the object
                                        // argument, and any parse error ends in the generic error
                                        // toast.
                                        JSONObject json = new JSONObject(response.getRawResponse());
                                        String fbID = json.optString("id");
                                        String userName = json.optString("name");
                                        String userEmail = json.optString("email");
                                        String accessToken = loginResult.getAccessToken().getToken();

                                        // Even with the permission granted, an empty e-mail stops
                                        // the login with a toast, and no server call is made.
                                        if (Utility.isEmpty(userEmail)) {
                                            Utility.toast(getString(R.string.please_allow_email_address_from_social_account_login), SocialLoginActivity.this);
                                        } else {
                                            // The SDK session is logged out before the server
                                            // call, so the next tap starts a fresh Facebook login;
                                            // the token string was already read above.
                                            LoginManager.getInstance().logOut();
                                            callFacebookLoginWebService(fbID, userName, userEmail, accessToken);
                                        }
                                    } catch (Exception e) {
                                        Utility.toast(getString(R.string.something_went_wrong), SocialLoginActivity.this);
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email,first_name,last_name,cover,picture.type(large)");
                    request.setParameters(parameters);
                    request.executeAsync();
                } else {
                    Utility.toast(getString(R.string.please_provide_email_access_fb), SocialLoginActivity.this);
                    LoginManager.getInstance().logInWithReadPermissions(SocialLoginActivity.this, Arrays.asList("email", "public_profile"));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(SocialLoginActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Facebook's login screen returns here, and callbackManager dispatches the result to
            // the callback registered in facebookLoginSetup.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the screen's own e-mail request; its reply, under resultKey, is read as a login.
     */
    protected void callLoginWebService(String operation, JSONObject request, String resultKey) {
        Utility.showProgress(null, this);
        // Stored before the task runs so that doBackGround parses this request's reply under the
        // matching key.
        loginResultKey = resultKey;

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(request.toString());
        // Every subclass request uses the same REQUEST_LOGIN code; only the URL, the body and
        // loginResultKey differ.
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + operation, String.valueOf(REQUEST_LOGIN));
    }

    private void callFacebookLoginWebService(String fbID, String userName, String userEmail, String accessToken) {
        Utility.showProgress(null, this);

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(objParam.loginWithFacebookParams(fbID, userName, userEmail, "", Utility.getVersionName(this), accessToken).toString());
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + objParam.getLoginWithFacebook(), String.valueOf(REQUEST_LOGIN_WITH_FACEBOOK));
    }

    private void callGoogleLoginWebService(String gPlusID, String userName, String userEmail, String idToken) {
        Utility.showProgress(null, this);

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(objParam.loginWithGoogleParams(gPlusID, userName, userEmail, "", Utility.getVersionName(this), idToken).toString());
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + objParam.getLoginWithGoogle(), String.valueOf(REQUEST_LOGIN_WITH_GOOGLE));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse objResponse) {
        // This runs on the worker thread; a failed response is passed on unchanged, and an unknown
        // code returns null, which onTaskComplete handles by only cancelling the progress.
        if (objResponse.getRequestCode() == REQUEST_LOGIN) {
            return objResponse.isSuccess() ? parsingLoginResponse(objResponse, loginResultKey) : objResponse;
        } else if (objResponse.getRequestCode() == REQUEST_LOGIN_WITH_FACEBOOK) {
            return objResponse.isSuccess() ? parsingLoginResponse(objResponse, LOGIN_WITH_FACEBOOK_RESULT) : objResponse;
        } else if (objResponse.getRequestCode() == REQUEST_LOGIN_WITH_GOOGLE) {
            return objResponse.isSuccess() ? parsingLoginResponse(objResponse, LOGIN_WITH_GOOGLE_RESULT) : objResponse;
        }
        return null;
    }

    /**
     * Reads {resultKey: {resultStatus, getUserResult}}; only Status 1 stores the session.
     */
    private ClsNetworkResponse parsingLoginResponse(ClsNetworkResponse objResponse, String resultKey) {
        if (objResponse != null && objResponse.getResult_String() != null) {
            try {
                JSONObject jsonObjectFull = new JSONObject(objResponse.getResult_String());
                JSONObject jsonObjectData = jsonObjectFull.getJSONObject(resultKey);
                JSONObject jsonObjectResultStatus = jsonObjectData.getJSONObject(RESULT_STATUS);
                // Any Status other than 1, including a missing one that optInt reads as 0, fails
                // with StatusMessage as the toast text; a missing resultKey or result-status
                // object throws and the exception text is shown.
                if (jsonObjectResultStatus.optInt("Status") == 1) {
                    // The user is stored, and the e-mail updates flag recorded, before success is
                    // set, so onTaskComplete can read both.
                    Utility.parsingLoginResponse(jsonObjectData.getJSONObject(GET_USER_RESULT));
                    shouldReceiveEmailUpdates = jsonObjectData.getJSONObject(GET_USER_RESULT).optString(SHOULD_RECEIVE_EMAIL_UPDATES);
                    objResponse.setSuccess(true);
                } else {
                    objResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    objResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            }
        } else {
            objResponse = new ClsNetworkResponse();
            objResponse.setSuccess(false);
            objResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return objResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse objResponse) {
        if (objResponse != null && objResponse.isSuccess()) {
            if (objResponse.getRequestCode() == REQUEST_LOGIN || objResponse.getRequestCode() == REQUEST_LOGIN_WITH_FACEBOOK || objResponse.getRequestCode() == REQUEST_LOGIN_WITH_GOOGLE) {
                Utility.cancelProgress();

                // The logged-in flag is set only after a successful parse; the AWS token call gets
                // the application context because this activity finishes right after.
                AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, true);
                new Utility().callGetAwsTokenWebService(getApplicationContext());

                Intent intent;
                // Example: an empty flag opens EmailUpdatesActivity whatever the band count; a
                // non-empty flag with NO_OF_BANDS 2 opens MainFragmentActivity, and with 0 opens
                // EventsListActivity.
                if (Utility.isEmpty(shouldReceiveEmailUpdates)) {
                    intent = new Intent(SocialLoginActivity.this, EmailUpdatesActivity.class);
                } else {
                    if (AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS) >= 1) {
                        intent = new Intent(SocialLoginActivity.this, MainFragmentActivity.class);
                    } else {
                        intent = new Intent(SocialLoginActivity.this, EventsListActivity.class);
                    }
                }

                // The shared band list is emptied, and CLEAR_TASK removes the login screens from
                // the back stack before the next screen opens.
                AppGuestMM.myAllWristbandList.clear();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
            }
        } else {
            Utility.cancelProgress();
            if (objResponse != null) {
                Utility.toast(objResponse.getDispMessage(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFbLogin:
                LoginManager.getInstance().logInWithReadPermissions(SocialLoginActivity.this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.imgGoogleLogin:
                signInWithGoogle();
                break;
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // The progress from signInWithGoogle is closed whatever the result; a failed or cancelled
        // sign-in shows nothing more.
        Utility.cancelProgress();
        if (result != null) {
            Utility.log("SignInResult", "handleSignInResult:" + result.getStatus().toString());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();

                String userEmail = acct.getEmail();
                if (Utility.isEmpty(userEmail)) {
                    Utility.toast(getString(R.string.please_allow_email_address_from_social_account_login), this);
                } else {
                    callGoogleLoginWebService(acct.getId(), acct.getDisplayName(), userEmail, acct.getIdToken());
                }

                // The Google session is signed out after the account is read, so a later silent
                // sign-in does not reuse this account.
                googleSignOut();
            }
        }
    }

    private void googleSignOut() {
        // Sign-out runs only while the client is connected; otherwise this does nothing.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Utility.log("TAG", "SignOut successfully.");
                }
            });
        }
    }

    private void signInWithGoogle() {
        Utility.showProgress(null, this);
        // When a cached account is found at once and succeeds, no sign-in screen opens; when the
        // cached result fails, the sign-in screen is started.
        if (!silentSignIn()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Returns true when a cached signed-in account was found and handled.
     */
    private boolean silentSignIn() {
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            Utility.log("TAG", "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
            return result.isSuccess();
        } else {
            // A progress dialog is shown only if none is open, so a second one is not stacked over
            // the one signInWithGoogle opened.
            if (!Utility.checkProgressOpen()) {
                Utility.showProgress(null, this);
            }
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    Utility.cancelProgress();
                    handleSignInResult(googleSignInResult);
                }
            });
        }
        return false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures are only logged; nothing is shown to the user.
        Utility.log("TAG", "onConnectionFailed:" + connectionResult);
    }
}
