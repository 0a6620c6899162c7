// Stand-in for Google Play services' LocationRequest (the Play services host app is not rebuilt):
// how often and how precisely locations are wanted; the stand-in hands interval and priority on to
// Android's LocationManager.
package com.google.android.gms.location;

import android.location.LocationManager;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Balanced power accuracy, the default priority. */
    int priority = 102;
    long interval = 60 * 60 * 1000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Accepted and not applied: updates run until they are removed. */
    public LocationRequest setExpirationDuration(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The providers whose fixes meet the priority: GPS and network for high accuracy, else network. */
    String[] providers() {
        return priority == PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
    }
}
