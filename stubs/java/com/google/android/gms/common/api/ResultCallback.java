// Stand-in for Google Play services' ResultCallback (the Play services host app is not rebuilt).
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
