// Stand-in for Google Play services' Api (the Play services host app is not rebuilt): names an API
// that a GoogleApiClient is built with; O is the type of the options it takes.
package com.google.android.gms.common.api;

public final class Api<O> {
}
