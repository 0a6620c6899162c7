// Stand-in for Google Play services' ConnectionResult (the Play services host app is not rebuilt):
// the outcome of connecting a GoogleApiClient. The stand-in's connections always succeed.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return null;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
