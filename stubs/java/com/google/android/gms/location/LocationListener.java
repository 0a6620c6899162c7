// Stand-in for Google Play services' location LocationListener (the Play services host app is not
// rebuilt).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
