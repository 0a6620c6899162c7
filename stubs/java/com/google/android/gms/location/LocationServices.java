// Stand-in for Google Play services' LocationServices (the Play services host app is not rebuilt):
// the location API a GoogleApiClient is built with, the fused location calls and the settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Void> API = new Api<>();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
