/*
 * Shows a list of fairs near the device's location, fetched from a web service, and lets the user
 * pick one, stored as the main fair id and name in AppGuestMM.preferenceData. When Play services
 * are available, onStart connects a GoogleApiClient, and onConnected runs startLocationUpdates.
 * That either asks for permission, shows the GPS settings dialog or starts fused location updates.
 * The first location fix stops the updates and posts its latitude and longitude. Permission
 * refusal, a declined or unavailable GPS dialog, or GPS still off after the dialog post "0.0",
 * "0.0" instead. doBackGround parses the reply into a new list, and onTaskComplete copies it into
 * clsUsersAllFairs, which the adapter and the selection methods share.
 */
package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.adapter.FairListAdapter;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsFairEvents;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own network callback, list and back-button listener, location listener and
 * GoogleApiClient callback, so every one of these flows re-enters through the methods below.
 */
public class UsersAllFairActivity extends BaseActivity implements AsyncTaskCompleteListener, NetworkKey, KeyInterface, AdapterView.OnItemClickListener, View.OnClickListener, LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Replaced by each setAdapter call; selectNewFair refreshes whichever instance is current.
     */
    private FairListAdapter eventAdapter = null;
    /**
     * locationRequest and builder serve only the settings check in showGpsDialogAndGetLocation;
     * the fused updates use mLocationRequest instead.
     */
    private LocationRequest locationRequest;
    private LocationSettingsRequest.Builder builder;
    private ListView listEvents = null;
    private Location mCurrentLocation;
    /**
     * Stays null when Play services are unavailable; onStart, onStop and stopLocationUpdates check
     * for that before using it.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * -1 means no fair is chosen, and it is also the value written to preferences when the server
     * returns no fairs.
     */
    private int fairId = -1;
    /**
     * Its contents are replaced in place, never the reference, so the adapter and the selection
     * methods work on the same ClsFairEvents objects.
     */
    private ArrayList<ClsFairEvents> clsUsersAllFairs = new ArrayList<>();

    /**
     * Sent to NetworkTask as a string and read back through getRequestCode to route both
     * doBackGround and onTaskComplete.
     */
    private static final int REQUEST_GET_ALL_FAIRS = 1;
    private ProgressBar progressbar = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fair_event);
        initControls();
    }

    private void initControls() {

        listEvents = findViewById(R.id.listEvents);

        listEvents.setOnItemClickListener(this);
        ((TextView) findViewById(R.id.txtActionTitle)).setText(getString(R.string.choose_event));
        ImageView imgBack = findViewById(R.id.imgActionLeft);
        imgBack.setImageResource(R.drawable.ic_action_back);
        imgBack.setOnClickListener(this);
        findViewById(R.id.imgActionRight).setVisibility(View.GONE);
        progressbar = findViewById(R.id.progressbar);


        if (Utility.isGooglePlayServicesAvailable(this)) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            // Built by Utility for the fused updates started in startLocationUpdates.
            mLocationRequest = Utility.createLocationRequest();
        }

        // Attaches an empty list first; the rows appear once onTaskComplete fills it and rebuilds
        // the adapter.
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter is built over the same list each time. onTaskComplete relies on this to
        // show the entries it has just put in the list.
        eventAdapter = new FairListAdapter(this, clsUsersAllFairs);
        listEvents.setAdapter(eventAdapter);
    }


    /**
     * Coordinates arrive as strings, either from a real fix or "0.0", "0.0" as the no-location
     * fallback. The progress bar shown here is hidden by onTaskComplete on both its branches.
     */
    private void callGetUserFairListWebService(String latitude, String longitude) {

        progressbar.setVisibility(View.VISIBLE);

        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam networkParam = new NetworkParam();
        // The request body is the parameter object from getAllFairRequestParams turned into text
        // with toString.
        networkTask.setRequest(networkParam.getAllFairRequestParams(latitude,longitude ).toString());

        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getUserFairList(), String.valueOf(REQUEST_GET_ALL_FAIRS));

    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {

        // An unknown request code returns null, which onTaskComplete takes as a failure with no
        // toast.
        switch (clsNetworkResponse.getRequestCode()) {

            case REQUEST_GET_ALL_FAIRS:
                if (clsNetworkResponse.isSuccess()) {
                    return parsingGetAllUserFairsResponse(clsNetworkResponse);
                }
                // A failed response passes through unparsed, so its own display message reaches
                // the toast.
                return clsNetworkResponse;
        }
        return null;
    }

    /**
     * Expects GetUserFairListResult holding resultStatus and getAllFairs. A missing object makes
     * getJSONObject throw, which ends in the JSONException branch with the exception text as the
     * display message.
     */
    private ClsNetworkResponse parsingGetAllUserFairsResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String());

                JSONObject jsonObjectGetUserFairListResult = jsonObject.getJSONObject("GetUserFairListResult");

                JSONObject jsonObjectResultStatus = jsonObjectGetUserFairListResult.getJSONObject("resultStatus");

                // optInt returns 0 when Status is absent, so a missing status counts as failure
                // and StatusMessage is shown.
                if (jsonObjectResultStatus.optInt("Status") == 1) {

                    JSONArray jsonArrayAllFairs = jsonObjectGetUserFairListResult.getJSONArray("getAllFairs");

                    // The fairs are parsed into a new list that onTaskComplete puts in place of
                    // the shown one, only when a non-empty array arrives. An empty or missing
                    // array keeps the previous entries on screen but still wipes the stored fair
                    // choice.
                    if (jsonArrayAllFairs != null && jsonArrayAllFairs.length() > 0) {
                        ArrayList<ClsFairEvents> parsedFairs = new ArrayList<>();
                        // The list is attached before it is filled; since the response holds the
                        // same reference, each fair added in the loop is visible to
                        // onTaskComplete.
                        clsNetworkResponse.setObject(parsedFairs);
                        for (int i = 0; i < jsonArrayAllFairs.length(); i++) {
                            JSONObject jsonObjectEvent = jsonArrayAllFairs.getJSONObject(i);

                            ClsFairEvents clsEvent = new ClsFairEvents();
                            // Missing fields fall back to optInt 0, optDouble NaN and optString
                            // "", so an entry without ID is stored with ID 0.
                            clsEvent.setID(jsonObjectEvent.optInt("ID"));
                            clsEvent.setDistance(jsonObjectEvent.optDouble("Distance"));
                            clsEvent.setLatitude(jsonObjectEvent.optDouble("Latitude"));
                            clsEvent.setLongitude(jsonObjectEvent.optDouble("Longitude"));
                            clsEvent.setFairName(jsonObjectEvent.optString("Name"));
                            // Every parsed fair starts unselected; setSelectedFair marks exactly
                            // one after the list is swapped in.
                            clsEvent.setSelected(false);
                            parsedFairs.add(clsEvent);
                        }
                    } else {
                        fairId = -1;
                        // The stored choice is cleared to the -1 sentinel and an empty name.
                        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, fairId);
                        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, "");
                    }

                    // Success is set even for an empty list, so onTaskComplete still reselects and
                    // rebuilds the adapter over the old entries.
                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }
        } else {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            switch (clsNetworkResponse.getRequestCode()) {
                case REQUEST_GET_ALL_FAIRS:
                    // The object is null when the array was empty, which leaves the current
                    // entries in place.
                    if (clsNetworkResponse.getObject() != null) {
                        clsUsersAllFairs.clear();
                        clsUsersAllFairs.addAll((ArrayList<ClsFairEvents>) clsNetworkResponse.getObject());
                    }
                    // Selection runs before the adapter is rebuilt, so the new adapter draws the
                    // marked row.
                    setSelectedFair();
                    setAdapter();
                    progressbar.setVisibility(View.GONE);
                    break;
            }
        } else {
            progressbar.setVisibility(View.GONE);
            // A null response, from an unknown request code, only hides the progress bar.
            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }
        }
    }


    /**
     * Reads the stored id and marks one fair. If the id is -1 or not in the list, the first fair
     * is marked and stored; otherwise the matching fair is marked and stored again. Example:
     * stored 7 with ids [3, 7, 9] marks 7, while stored 5 marks and stores 3. An empty list
     * changes nothing.
     */
    private void setSelectedFair() {
        fairId = AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.MAIN_FAIR_ID);
        if (clsUsersAllFairs != null && clsUsersAllFairs.size() > 0) {
            if (fairId == -1 || !isFairAvailable(fairId)) {
                for (int i = 0; i < clsUsersAllFairs.size(); i++) {
                    ClsFairEvents event = clsUsersAllFairs.get(i);
                    if (i == 0) {
                        event.setSelected(true);
                        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, event.getID());
                        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, event.getFairName());
                    } else {
                        event.setSelected(false);
                    }
                }
            } else {
                for (int i = 0; i < clsUsersAllFairs.size(); i++) {
                    ClsFairEvents event = clsUsersAllFairs.get(i);
                    if (event.getID() == fairId) {
                        event.setSelected(true);
                        AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, event.getID());
                        AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, event.getFairName());
                    } else {
                        event.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection only writes preferences, yet a connection is required before it is
        // accepted.
        if (Utility.checkInternetConnection(this)) {
            selectNewFair(position);
        } else {
            Utility.toast(getResources().getString(R.string.please_check_your_internet_connection), this);
        }
    }

    /**
     * position indexes clsUsersAllFairs directly, which holds because the adapter is built over
     * this list. finish closes the screen right after the new id and name are stored.
     */
    private void selectNewFair(int position) {
        for (int i = 0; i < clsUsersAllFairs.size(); i++) {
            ClsFairEvents event = clsUsersAllFairs.get(i);
            if (i == position) {
                event.setSelected(true);
                AppGuestMM.preferenceData.setValueInt(PreferenceData.MAIN_FAIR_ID, event.getID());
                AppGuestMM.preferenceData.setValue(PreferenceData.MAIN_FAIR_NAME, event.getFairName());
            } else {
                event.setSelected(false);
            }
        }
        // onItemClick already runs on the UI thread, so the refresh runs at once, before finish.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eventAdapter.notifyDataSetChanged();
            }
        });
        finish();
    }


    /**
     * Linear scan by ID; returns false for an empty list.
     */
    private boolean isFairAvailable(int fairId) {
        for (int i = 0; i < clsUsersAllFairs.size(); i++) {
            ClsFairEvents event = clsUsersAllFairs.get(i);
            if (event.getID() == fairId) {
                return true;
            }
        }
        return false;
    }


    private void showGpsDialogAndGetLocation() {
        // Create the location request
        locationRequest = LocationRequest.create().setInterval(10 * 60 * 1000).setExpirationDuration(10 * 1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Create location settings request
            builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            // Check whether current location settings are satisfied
            // This the method that triggers the system dialog
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // Status codes other than the three below are ignored, leaving the progress bar
                // and list as they were.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        //Starting Location to get Updates
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(UsersAllFairActivity.this, 1111);
                        } catch (IntentSender.SendIntentException e) {
                            // The dialog could not be shown: the list is fetched without location.
                            callGetUserFairListWebService("0.0", "0.0");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog, and fetch the list
                        // without location.
                        callGetUserFairListWebService("0.0", "0.0");
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reads two grants, at indices 0 and 1, matching the two permissions asked for by
        // Utility.requestLocationPermission. An empty result array, as when the dialog is
        // dismissed, does nothing.
        if (requestCode == Utility.REQUEST_LOCATION_PERMISSION && grantResults.length > 0) {
            boolean locationPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Both grants are needed for the GPS path; any refusal fetches the list without a
            // location.
            if (locationPermissionAccepted && coarseLocationAccepted) {
                showGpsDialogAndGetLocation();
            } else {
                callGetUserFairListWebService("0.0", "0.0");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reconnects, and onConnected then reruns the whole location chain, so
        // returning to the screen fetches the list again.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting also ends any updates still registered through this client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        // One fix is enough: updates stop before the request, so later fixes cannot trigger more
        // fetches.
        mCurrentLocation = location;
        Utility.log(" long lat->", mCurrentLocation.getLongitude() + " onLocationChanged " + mCurrentLocation.getLatitude());

        stopLocationUpdates();
        // String concatenation turns each double into its decimal text, e.g. 12.5 becomes "12.5".
        callGetUserFairListWebService("" + mCurrentLocation.getLatitude(), "" + mCurrentLocation.getLongitude());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are dropped whenever the activity leaves the foreground.
        stopLocationUpdates();
        Utility.log("On Pause", "On Pause called");
    }

    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Starts the chain on every successful connect.
        startLocationUpdates();
    }

    protected void startLocationUpdates() {
        // Order matters: permission first, then the GPS setting, and only then updates. Each
        // branch ends either in onLocationChanged or in a fallback fetch.
        if (Utility.checkLocationPermission(this)) {
            if (Utility.isGPSEnabled(this)) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            } else {
                showGpsDialogAndGetLocation();
            }
        } else {
            Utility.requestLocationPermission(this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logged; no fallback fetch follows a failed connection.
        Utility.log("location", "Connection failed: " + connectionResult.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The GPS state is checked directly rather than resultCode, so enabling GPS by any route
        // counts as acceptance.
        boolean isGpsEnabled = Utility.isGPSEnabled(this);
        if (isGpsEnabled) {
            startLocationUpdates();
        } else {
            Utility.log("Cancel", "cancel");
            callGetUserFairListWebService("0.0", "0.0");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; the right icon is hidden in initControls.
        switch (v.getId()) {

            case R.id.imgActionLeft:
                finish();
                break;
        }
    }
}
