// Stand-in for Google Play services' SettingsApi (the Play services host app is not rebuilt): the
// location-settings check reports from Android's LocationManager whether the provider each request
// needs is on; when one is off, the resolution opens the system's location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest settingsRequest) {
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int statusCode = LocationSettingsStatusCodes.SUCCESS;
        for (LocationRequest request : settingsRequest.requests) {
            // GPS for high accuracy, the network provider otherwise
            String provider = request.providers()[0];
            if (!locationManager.getAllProviders().contains(provider)) {
                statusCode = LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
            } else if (!locationManager.isProviderEnabled(provider) && statusCode == LocationSettingsStatusCodes.SUCCESS) {
                statusCode = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
            }
        }
        Intent resolution = statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) : null;
        return new PendingResult<>(new LocationSettingsResult(new Status(statusCode, resolution)));
    }
}
