/*
 * Entry screen that offers sign-up, email login, and Facebook or Google sign-in, and lands the
 * user in the app after a server-side login. Each social path gets an id, name, email and token
 * from the provider SDK, stops without an email, and posts the values through a NetworkTask tagged
 * 1 for Facebook or 2 for Google. doBackGround maps the tag to the matching result key, stores the
 * user and keeps the ShouldReceiveEmailUpdates value in a field. onTaskComplete then marks the
 * user logged in, requests an AWS token and opens the email-updates question, the main screen or
 * the events list. Provider results return through onActivityResult, which sends RC_SIGN_IN to
 * Google and every other code to the Facebook callback manager.
 */
package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class JoinNowActivity extends BaseActivity implements View.OnClickListener, NetworkKey, GoogleApiClient.OnConnectionFailedListener, AsyncTaskCompleteListener {
    private static final int REQUEST_LOGIN_WITH_FACEBOOK = 1;
    private static final int REQUEST_LOGIN_WITH_GOOGLE = 2;
    /**
     * Request code for the Google sign-in screen; onActivityResult passes any other code to the
     * Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Created in facebookLoginSetup during onCreate; onActivityResult forwards non-Google results
     * to it, so it must exist before any result arrives.
     */
    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient = null;
    private Intent intent;
    /**
     * Written while the login response is parsed and read in onTaskComplete; an empty or missing
     * value sends the user to EmailUpdatesActivity.
     */
    private String shouldReceiveEmailUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        facebookLoginSetup();

        setContentView(R.layout.activity_join_now);

        initControls();

        // The version check runs only when the IS_FROM_SPLASH extra is present and true; opening
        // this screen from anywhere else skips it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra(IS_FROM_SPLASH)) {
                if (getIntent().getBooleanExtra(IS_FROM_SPLASH, false)) {
                    callAppVersionCheck();
                }
            }
        }
    }

    private void initControls() {
        Button btnJoinNow = findViewById(R.id.btnJoinNow);
        btnJoinNow.setOnClickListener(this);
        LinearLayout linLogin = findViewById(R.id.linLogin);
        linLogin.setOnClickListener(this);
        ImageView imgFbLogin = findViewById(R.id.imgFbLogin);
        imgFbLogin.setOnClickListener(this);
        ImageView imgGoogleLogin = findViewById(R.id.imgGoogleLogin);
        imgGoogleLogin.setOnClickListener(this);

        // Asks for the email scope and an ID token, so the account returned by sign-in carries
        // getEmail and getIdToken. enableAutoManage ties the client's connect and disconnect to
        // this activity's lifecycle and reports failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").build();
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    private void facebookLoginSetup() {
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // Without the email permission, a toast explains why and the login is started
                // again asking for email and public_profile. With it, a Graph "me" request fetches
                // the fields listed below.
                if (loginResult.getAccessToken().getPermissions().contains("email")) {
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response) {
                                    Utility.log("JoinNowActivity", "" + response.getRawResponse());
                                    try {
                                        // The raw response is parsed again here; any parse or
                                        // field error ends in the catch below with a generic toast
                                        // and no server call.
                                        JSONObject json = new JSONObject(response.getRawResponse());
                                        String fbID = json.optString("id");
                                        String userName = json.optString("name");
                                        String userEmail = json.optString("email");
                                        String userFName = json.optString("first_name");
                                        String userLName = json.optString("last_name");
                                        String accessToken = loginResult.getAccessToken().getToken();

                                        // The picture URL is only logged and is not sent to the
                                        // server.
                                        if (json.has("picture")) {
                                            JSONObject picture = json.getJSONObject("picture");
                                            JSONObject data = picture.getJSONObject("data");
                                            String pictureUrl = data.getString("url");
                                            Utility.log("profilePicUrl", "" + pictureUrl);
                                        }

                                        if (Utility.isEmpty(userEmail)) {
                                            Utility.toast(getString(R.string.please_allow_email_address_from_social_account_login), JoinNowActivity.this);
                                        } else {
                                            // The Facebook session is logged out before the server
                                            // call, so the next Facebook tap starts a new login.
                                            LoginManager.getInstance().logOut();
                                            callFacebookLoginWebService(fbID, userName, userEmail, accessToken);
                                        }
                                    } catch (Exception e) {
                                        Utility.toast(getString(R.string.something_went_wrong), JoinNowActivity.this);
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    // The email field must be in this list for userEmail to be filled; with it
                    // missing, optString returns "" and the email toast is shown.
                    parameters.putString("fields", "id,name,email,first_name,last_name,cover,picture.type(large)");
                    request.setParameters(parameters);
                    request.executeAsync();
                } else {
                    Utility.toast(getString(R.string.please_provide_email_access_fb), JoinNowActivity.this);
                    LoginManager.getInstance().logInWithReadPermissions(JoinNowActivity.this, Arrays.asList("email", "public_profile"));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // A cancelled login does nothing, and an SDK error only shows its message; neither
                // reaches the server.
                Toast.makeText(JoinNowActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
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
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The body carries the Facebook id, name, email, an empty string as the fourth argument, the
     * app's version name and the access token. The progress dialog opened here is closed in
     * onTaskComplete.
     */
    private void callFacebookLoginWebService(String fbID, String userName, String userEmail, String accessToken) {
        Utility.showProgress(null, this);

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(objParam.loginWithFacebookParams(fbID, userName, userEmail, "", Utility.getVersionName(this), accessToken).toString());
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + objParam.getLoginWithFacebook(), String.valueOf(REQUEST_LOGIN_WITH_FACEBOOK));
    }

    /**
     * Same body shape as the Facebook call, with the Google account id and ID token, sent to the
     * Google login path under request code 2.
     */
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
        // The parser receives the request code plus one, 2 for Facebook or 3 for Google, and maps
        // it back to the matching result key; failed responses pass through untouched and unknown
        // codes return null.
        if (objResponse.getRequestCode() == REQUEST_LOGIN_WITH_FACEBOOK) {
            if (objResponse.isSuccess()) {
                return parsingLoginResponse(objResponse, REQUEST_LOGIN_WITH_FACEBOOK + 1);
            } else {
                return objResponse;
            }
        } else if (objResponse.getRequestCode() == REQUEST_LOGIN_WITH_GOOGLE) {
            if (objResponse.isSuccess()) {
                return parsingLoginResponse(objResponse, REQUEST_LOGIN_WITH_GOOGLE + 1);
            } else {
                return objResponse;
            }
        }
        return null;
    }

    /**
     * A login value of 2 reads LoginWithFacebookResult and 3 reads LoginWithGoogleResult. On
     * Status 1, getUserResult goes to Utility.parsingLoginResponse and its
     * ShouldReceiveEmailUpdates string is kept for onTaskComplete. Otherwise the server's
     * StatusMessage becomes the failure message. A missing object throws JSONException, and its
     * text is shown instead.
     */
    private ClsNetworkResponse parsingLoginResponse(ClsNetworkResponse objResponse, int login) {
        if (objResponse != null && objResponse.getResult_String() != null) {
            try {
                JSONObject jsonObjectFull = new JSONObject(objResponse.getResult_String());
                JSONObject jsonObjectData = jsonObjectFull.getJSONObject(login == REQUEST_LOGIN_WITH_FACEBOOK + 1 ? "LoginWithFacebookResult" : login == REQUEST_LOGIN_WITH_GOOGLE + 1 ? "LoginWithGoogleResult" : null);
                JSONObject jsonObjectResultStatus = jsonObjectData.getJSONObject("resultStatus");
                if (jsonObjectResultStatus.optInt("Status") == 1) {
                    Utility.parsingLoginResponse(jsonObjectData.getJSONObject("getUserResult"));
                    // optString returns "" when the key is missing, which later routes the user to
                    // EmailUpdatesActivity.
                    shouldReceiveEmailUpdates = jsonObjectData.getJSONObject("getUserResult").optString("ShouldReceiveEmailUpdates");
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
            if (objResponse.getRequestCode() == REQUEST_LOGIN_WITH_FACEBOOK || objResponse.getRequestCode() == REQUEST_LOGIN_WITH_GOOGLE) {
                Utility.cancelProgress();

                // The logged-in flag is saved before navigating. The AWS token call gets the
                // application context, which outlives this activity once finish() runs.
                AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, true);
                new Utility().callGetAwsTokenWebService(getApplicationContext());

                // For example, an empty flag opens EmailUpdatesActivity. Otherwise a band count of
                // 1 or more opens the main screen and a count of 0 opens the events list.
                if (Utility.isEmpty(shouldReceiveEmailUpdates)) {
                    intent = new Intent(JoinNowActivity.this, EmailUpdatesActivity.class);
                } else {
                    if (AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS) >= 1) {
                        intent = new Intent(JoinNowActivity.this, MainFragmentActivity.class);
                    } else {
                        intent = new Intent(JoinNowActivity.this, EventsListActivity.class);
                    }
                }

                AppGuestMM.myAllWristbandList.clear();
                // Clearing the task removes this screen and anything beneath it, so back from the
                // next screen does not return to the login choices.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
            }
        } else {
            // The progress dialog is closed on any failure; a null response, from an unknown
            // request code, closes it without a toast.
            Utility.cancelProgress();
            if (objResponse != null) {
                Utility.toast(objResponse.getDispMessage(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sign-up and email login open on top of this screen without finishing it, so back
            // returns here.
            case R.id.btnJoinNow:
                intent = new Intent(JoinNowActivity.this, SignUpActivity.class);
                startActivity(intent);
                break;
            case R.id.linLogin:
                intent = new Intent(JoinNowActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.imgFbLogin:
                LoginManager.getInstance().logInWithReadPermissions(JoinNowActivity.this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.imgGoogleLogin:
                signInWithGoogle();
                break;
        }
    }

    /**
     * The progress shown for the sign-in closes first. A null or unsuccessful result is then only
     * logged. No message is shown and no server call is made.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Utility.cancelProgress();
        if (result != null) {
            Utility.log("SignInResult", "handleSignInResult:" + result.getStatus().toString());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();

                String userEmail = acct.getEmail();
                String gPlusID = acct.getId();
                // A missing photo URL gives an empty string; the photo is only written to the log.
                String photo = Utility.isEmpty(acct.getPhotoUrl()) ? "" : acct.getPhotoUrl().toString().trim();
                String userName = acct.getDisplayName();
                String googleToken = acct.getIdToken();
                // No email means no server call; the toast asks the user to allow email access
                // instead.
                if (Utility.isEmpty(userEmail)) {
                    Utility.toast(getString(R.string.please_allow_email_address_from_social_account_login), this);
                } else {
                    callGoogleLoginWebService(gPlusID, userName, userEmail, googleToken);
                }
                Utility.log("SignInResult", "  GPlusID : " + gPlusID + "  UserName : " + userName + "  Email : " + userEmail + "  Photo : " + photo);

                // Sign-out runs after every successful Google result, including one without an
                // email, so a later silent sign-in does not reuse this account.
                googleSignOut();
            }
        }
    }

    private void googleSignOut() {
        // Sign-out is attempted only while the auto-managed client is connected; otherwise nothing
        // is done.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Utility.log("TAG", "SignOut successfully.");
                }
            });
        }
    }

    /**
     * Silent sign-in is attempted first. The interactive sign-in screen is then started unless a
     * cached signed-in account was found, and its outcome arrives in onActivityResult under
     * RC_SIGN_IN.
     */
    private void signInWithGoogle() {
        Utility.showProgress(null, this);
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
        // A result that is already available is handled at once, and its success becomes the
        // return value; for example, a cached result that failed returns false.
        if (opr.isDone()) {
            Utility.log("TAG", "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
            return result.isSuccess();
        } else {
            // Otherwise the progress dialog is kept showing until the callback fires and handles
            // the result; this branch returns false.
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
        // Connection failures are only logged; the user sees no message.
        Utility.log("TAG", "onConnectionFailed:" + connectionResult);
    }
}
