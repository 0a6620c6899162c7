/*
 * Shows a list of events fetched from the server for the device's position, and falls back to
 * 0.0/0.0 coordinates when no location can be had. The Google API client connects in onStart, and
 * onConnected starts the location flow, which may pass through the permission request or the
 * location-settings dialog. The first fix stops updates and posts the events request. Replies pass
 * through doBackGround, which parses them by request code, and then onTaskComplete, which
 * refreshes the list or opens FairEventsActivity. isEventBack is set after a successful events
 * reply and blocks further event fetches until onActivityResult clears it, and the window ignores
 * touches while a request runs.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.adapter.EventListRecyclerAdapter;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsEventDetails;
import com.app.magicmoneyguest.model.ClsFairEvents;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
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
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the events near the user's location so the user can choose one.
 */
public class EventsListActivity extends BaseActivity implements AsyncTaskCompleteListener, NetworkKey, KeyInterface, View.OnClickListener,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Request codes are passed to NetworkTask as strings and read back from the response in
     * doBackGround and onTaskComplete to tell the events call from the all-fair call.
     */
    private static final int REQUEST_GET_EVENT_LIST = 1;
    private static final int REQUEST_GET_ALL_FAIR = 2;
    /**
     * Static, so the value outlives this instance; when it is true, the close icon only finishes
     * this screen and resets it to false.
     */
    public static boolean IS_COME_FROM_MANAGE = false;
    public static boolean IS_COME_FROM_FLOATING = false;
    private final int fairId = -1;
    private ProgressBar progressbar;
    private Intent intent;
    private EventListRecyclerAdapter eventListRecyclerAdapter;
    private RecyclerView recyclerViewEvents = null;
    private final ArrayList<ClsEventDetails> clsEventDetailsList = new ArrayList<>();
    /**
     * Used only for the settings check in showGpsDialogAndGetLocation; the updates themselves are
     * requested with mLocationRequest.
     */
    private LocationRequest locationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the last fix from onLocationChanged; while it is null, callGetAllFairWebService sends
     * 0.0 for both coordinates.
     */
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    /**
     * True once an events reply has been shown. Each path that would fetch events checks it first,
     * so a later fix or settings result does not fetch again; only onActivityResult sets it back
     * to false.
     */
    private boolean isEventBack = false;
    private LocationSettingsRequest.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_fair);
        initControls();
        // The version check runs only when the launching intent carries IS_FROM_SPLASH set to
        // true; a missing extra or a false value skips it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(IS_FROM_SPLASH)) {
            boolean isFromSplash = getIntent().getBooleanExtra(IS_FROM_SPLASH, false);
            if (isFromSplash) {
                callAppVersionCheck();
            }
        }

    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {

        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.explore_events));

        // The left icon opens the list of all fairs to pick one (FairEventsActivity).
        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_select_event);
        imgActionLeft.setOnClickListener(this);

        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setImageResource(R.drawable.ic_close_camera);
        imgActionRight.setOnClickListener(this);

        recyclerViewEvents = findViewById(R.id.recyclerViewEvents);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewEvents.setLayoutManager(linearLayoutManager);

        progressbar = findViewById(R.id.progressbar);
        // The spinner is shown before any request is sent, because the events call only goes out
        // after the location flow has run.
        progressbar.setVisibility(View.VISIBLE);

        // The adapter wraps the same list instance that onTaskComplete refills, so a data-change
        // notify is enough to show new results.
        setAdapter();

        // The client is only built here; onStart connects it, and onConnected then starts the
        // location flow.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        // This is the request later handed to requestLocationUpdates in startLocationUpdates.
        mLocationRequest = Utility.createLocationRequest();
    }

    /**
     * Set Adapter Here...
     */
    private void setAdapter() {
        eventListRecyclerAdapter = new EventListRecyclerAdapter(this, clsEventDetailsList);
        recyclerViewEvents.setAdapter(eventListRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request. If they do,
     * updates start; if the user can fix them, the system dialog is shown; otherwise events are
     * fetched with 0.0 coordinates.
     */
    private void showGpsDialogAndGetLocation() {
        // The interval is 10 * 60 * 1000 = 600000 ms (ten minutes) and the expiry is 10 * 1000 =
        // 10000 ms; the request only describes what the settings check has to allow.
        locationRequest = LocationRequest.create().setInterval(10 * 60 * 1000).
                setExpirationDuration(10 * 1000).
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // Any other status code matches no case, so neither updates nor a fetch start.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        startLocationUpdates();
                        // All location settings are satisfied.
                        // You can initialize location requests here.
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied.
                        // But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            // Ask to turn on GPS automatically
                            status.startResolutionForResult(EventsListActivity.this,
                                    1111);
                        } catch (IntentSender.SendIntentException e) {
                            // The dialog could not be shown: the list is fetched without location.
                            if (!isEventBack) {
                                callGetEventListWebService("0.0", "0.0");
                            }
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied.
                        // However, we have no way
                        // to fix the settings
                        // so we won't show the dialog, and fetch the list without location.
                        if (!isEventBack) {
                            callGetEventListWebService("0.0", "0.0");
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A different request code or an empty result array falls through, and no fetch starts.
        if (requestCode == Utility.REQUEST_LOCATION_PERMISSION && grantResults.length > 0) {
            boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // Location is used only when the first two results are both granted; any denial loads
            // events for 0.0, 0.0 instead.
            if (locationAccepted && coarseLocationAccepted) {
                showGpsDialogAndGetLocation();
            } else {
                if (!isEventBack) {
                    callGetEventListWebService("0.0", "0.0");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which starts the location flow each time the screen
        // becomes visible again.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects only a connected client; onStart reconnects it later.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is kept so a later all-fair request can send it.
        mCurrentLocation = location;
        Utility.log(" long lat->", mCurrentLocation.getLongitude() + " onLocationChanged " + mCurrentLocation.getLatitude());
        // Updates stop after the first fix, so one location leads to at most one events request.
        stopLocationUpdates();
        if (!isEventBack) {
            callGetEventListWebService("" + mCurrentLocation.getLatitude(), "" + mCurrentLocation.getLongitude());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After a pause with no stop, nothing here restarts updates, because onResume is empty;
        // only a new onConnected or a settings success starts them.
        stopLocationUpdates();
        Utility.log("On Pause", "On Pause called");
    }

    protected void stopLocationUpdates() {
        // It is a good practice to remove location requests when the activity is in a paused or
        // stopped state. Doing so helps battery performance and is especially
        // recommended in applications that request frequent location updates.

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // removeLocationUpdates needs a connected client, hence the check above; before the
            // connection exists this method does nothing.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Asks for permission if it is missing, and the answer comes to onRequestPermissionsResult. If
     * GPS is on it starts fused updates, with fixes arriving in onLocationChanged; if not, it
     * checks the settings in showGpsDialogAndGetLocation.
     */
    protected void startLocationUpdates() {
        if (Utility.checkLocationPermission(this)) {
            // Ask to turn on GPS automatically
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
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The failure is only logged, so no events request goes out from this connection and the
        // spinner from initControls stays visible.
        Utility.log("location", "Connection failed: " + connectionResult.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code, including 1111 from the settings dialog. Clearing the flag
        // lets the next fix fetch events again, and it also makes the check below always pass.
        isEventBack = false;
        // If GPS is on after the dialog, updates start; otherwise events load for 0.0, 0.0.
        if (Utility.isGPSEnabled(this)) {
            startLocationUpdates();
        } else {
            Utility.log("Cancel", "cancel");

            if (!isEventBack) {
                callGetEventListWebService("0.0", "0.0");
            }
        }

    }

    /**
     * Sends the coordinates as strings to the events-list endpoint. The reply comes back through
     * doBackGround and then onTaskComplete, which also restores touch input.
     */
    private void callGetEventListWebService(String latitude, String longitude) {
        if (progressbar != null) {

            progressbar.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks every tap on the window until onTaskComplete clears it;
            // both the setting and the clearing are guarded by the same progressbar null check.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        NetworkTask task = new NetworkTask(this);
        task.setmCallback(this);
        task.setGet(false);
        NetworkParam param = new NetworkParam();
        // The body is built by the same getAllFairRequestParams that the all-fair call uses, so
        // both calls send the coordinates through one builder.
        String params = param.getAllFairRequestParams(latitude, longitude).toString();
        task.setRequest(params);
        // The request code travels as the second execute argument, so the response can be routed
        // by it.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param.getMainUrl() + param.getEventsList(),
                String.valueOf(REQUEST_GET_EVENT_LIST));
    }

    /**
     * Fetches all fairs, nearest first from the last known location, for FairEventsActivity.
     */
    private void callGetAllFairWebService() {
        progressbar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        NetworkTask task = new NetworkTask(this);
        task.setmCallback(this);
        task.setGet(false);
        NetworkParam param = new NetworkParam();
        // If there is no fix yet, 0.0 is sent for both latitude and longitude.
        task.setRequest(param.getAllFairRequestParams(mCurrentLocation == null ? "0.0" : "" + mCurrentLocation.getLatitude(),
                mCurrentLocation == null ? "0.0" : "" + mCurrentLocation.getLongitude()).toString());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param.getMainUrl() + param.getAllFair(),
                String.valueOf(REQUEST_GET_ALL_FAIR));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        // Only successful responses are parsed; failed ones pass through unchanged, so
        // onTaskComplete can toast their message.
        if (clsNetworkResponse.getRequestCode() == REQUEST_GET_ALL_FAIR) {
            return clsNetworkResponse.isSuccess() ? parsingGetAllFairResponse(clsNetworkResponse) : clsNetworkResponse;
        }
        if (clsNetworkResponse.getRequestCode() == REQUEST_GET_EVENT_LIST) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            }
            return parsingGetEventsListResponse(clsNetworkResponse);
        }

        // An unknown request code yields null, and onTaskComplete then only hides the spinner.
        return null;
    }

    /**
     * Here we parse the JsonArray of Get Fair api and get EventList details
     *
     * @param clsNetworkResponse the response of the events list request
     */
    private ClsNetworkResponse parsingGetEventsListResponse(ClsNetworkResponse clsNetworkResponse) {
        // A missing body is replaced by a new failed response that carries the connection-problem
        // message; that new object is not given this request's code, which the failure path in
        // onTaskComplete does not read.
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String());
                JSONObject jsonResult = jsonObject.getJSONObject("GetEventsListResult");
                JSONObject jsonStatusDetails = jsonResult.getJSONObject("resultStatus");
                // optInt gives 0 when Status is absent, and that counts as a failure.
                int status = jsonStatusDetails.optInt("Status");
                if (status == 1) {
                    // getJSONArray throws if EventsList is absent, which makes the reply a
                    // failure.
                    JSONArray jsonArrayEvents = jsonResult.getJSONArray("EventsList");
                    // The events are parsed into a new list that onTaskComplete puts in place of
                    // the shown one, only when events arrive. An empty array keeps the previous
                    // events and still counts as success.
                    if (jsonArrayEvents != null && jsonArrayEvents.length() > 0) {
                        ArrayList<ClsEventDetails> parsedEvents = new ArrayList<>();
                        // The list is attached before its entries are parsed. If one entry throws,
                        // the response still holds the partial list, but success becomes false, so
                        // onTaskComplete never reads it.
                        clsNetworkResponse.setObject(parsedEvents);

                        for (int i = 0; i < jsonArrayEvents.length(); i++) {
                            JSONObject jsonEvent = jsonArrayEvents.getJSONObject(i);
                            ClsEventDetails clsEventDetails = new ClsEventDetails();
                            // The opt getters fill absent fields with defaults (0, NaN for
                            // Distance, an empty string, false) instead of failing.
                            clsEventDetails.setID(jsonEvent.optInt("ID"));
                            clsEventDetails.setDistance(jsonEvent.optDouble("Distance"));
                            clsEventDetails.setName(jsonEvent.optString("Name"));
                            clsEventDetails.setAddress(jsonEvent.optString("Address"));
                            clsEventDetails.setEventCoverImageURL(jsonEvent.optString("EventCoverImageURL"));
                            clsEventDetails.setEventImageURL(jsonEvent.optString("EventImageURL"));
                            clsEventDetails.setNotesAndInstructions(jsonEvent.optString("NotesAndInstructions"));
                            clsEventDetails.setEventDuration(jsonEvent.optString("EventDuration"));
                            clsEventDetails.setCity(jsonEvent.optString("City"));
                            clsEventDetails.setState(jsonEvent.optString("State"));
                            clsEventDetails.setLiabilityLegalText(jsonEvent.optString("LiabilityLegalText"));
                            clsEventDetails.setLiabilityReleaseEnabled(jsonEvent.optBoolean("IsLiabilityReleaseEnabled"));
                            // getJSONObject throws when FairDetail is missing, which fails the
                            // whole response and leaves the shown list as it was.
                            clsEventDetails.setFairMasterID(jsonEvent.getJSONObject("FairDetail").optInt("ID"));
                            clsEventDetails.setFairName(jsonEvent.getJSONObject("FairDetail").optString("Name"));
                            parsedEvents.add(clsEventDetails);
                        }

                    }
                    clsNetworkResponse.setSuccess(true);
                } else {
                    // A status other than 1 passes the server's StatusMessage on as the toast
                    // text.
                    String dispmess = jsonStatusDetails.optString("StatusMessage");
                    clsNetworkResponse.setDispMessage(dispmess);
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
            return clsNetworkResponse;
        } else {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponse;
        }
    }

    /**
     * Parses GetAllFair's fairs into AppGuestMM.clsFairEventsArrayList, the list FairEventsActivity
     * shows.
     */
    private ClsNetworkResponse parsingGetAllFairResponse(ClsNetworkResponse clsNetworkResponse) {
        try {
            // Like the events reply, the fairs reply must carry a resultStatus with Status 1 to
            // count as a success.
            JSONObject jsonResult = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject(GET_ALL_FAIR_RESULT);
            JSONObject jsonStatusDetails = jsonResult.getJSONObject("resultStatus");
            if (jsonStatusDetails.optInt("Status") == 1) {
                JSONArray jsonArrayFairs = jsonResult.getJSONArray(GET_ALL_FAIRS);
                // The shared list is cleared before it is filled, so an entry that throws leaves
                // only the fairs parsed before it; FairEventsActivity reads this same list.
                AppGuestMM.clsFairEventsArrayList.clear();
                for (int i = 0; i < jsonArrayFairs.length(); i++) {
                    JSONObject jsonFair = jsonArrayFairs.getJSONObject(i);
                    ClsFairEvents clsFair = new ClsFairEvents();
                    clsFair.setID(jsonFair.optInt("ID"));
                    clsFair.setDistance(jsonFair.optDouble("Distance"));
                    clsFair.setFairName(jsonFair.optString("Name"));
                    AppGuestMM.clsFairEventsArrayList.add(clsFair);
                }
                clsNetworkResponse.setSuccess(true);
            } else {
                clsNetworkResponse.setDispMessage(jsonStatusDetails.optString("StatusMessage"));
                clsNetworkResponse.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            clsNetworkResponse.setDispMessage(e.toString());
            clsNetworkResponse.setSuccess(false);
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            if (clsNetworkResponse.getRequestCode() == REQUEST_GET_ALL_FAIR) {
                // FairEventsActivity reads AppGuestMM.clsFairEventsArrayList, which
                // parsingGetAllFairResponse has already filled, so the intent carries no data.
                startActivity(new Intent(this, FairEventsActivity.class));
            }
            if (clsNetworkResponse.getRequestCode() == REQUEST_GET_EVENT_LIST) {
                // Set on any successful events reply, even one with an empty array, so later
                // location callbacks do not fetch again.
                isEventBack = true;
                if (clsNetworkResponse.getObject() != null) {
                    // The new rows are copied into the list the adapter already holds instead of
                    // replacing the reference.
                    clsEventDetailsList.clear();
                    clsEventDetailsList.addAll((ArrayList<ClsEventDetails>) clsNetworkResponse.getObject());
                }
                eventListRecyclerAdapter.setList(clsEventDetailsList);
                eventListRecyclerAdapter.notifyDataSetChanged();
            }
        } else {
            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }
        }
        // Runs for every outcome, so the spinner and the touch block end together with the
        // request.
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgActionLeft:
                // Shows the spinner and fetches every fair; FairEventsActivity opens only once
                // that reply succeeds.
                callGetAllFairWebService();
                break;
            case R.id.imgActionRight:
                if (IS_COME_FROM_MANAGE) {
                    // The static flag is reset before finishing, so a later open of this screen
                    // through another path rebuilds the main screen instead.
                    IS_COME_FROM_MANAGE = false;
                    finish();
                    overridePendingTransition(R.anim.bt_slide_out_down, R.anim.bt_slide_in_up);
                } else {
                    intent = new Intent(EventsListActivity.this, MainFragmentActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // MainFragmentActivity becomes the only screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bt_slide_out_down, R.anim.bt_slide_in_up);
                    finish();
                }
                break;
        }
    }

}
