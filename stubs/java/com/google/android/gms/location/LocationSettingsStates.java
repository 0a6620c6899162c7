// Stand-in for Google Play services' LocationSettingsStates (the Play services host app is not
// rebuilt): the callers only receive it, so it carries nothing.
package com.google.android.gms.location;

public class LocationSettingsStates {
    LocationSettingsStates() {
    }
}
