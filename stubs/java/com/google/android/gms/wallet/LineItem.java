// Stand-in for Google Play services' wallet LineItem (the old Android Pay API; its UI is off in
// this app): an inert stand-in that holds nothing.
package com.google.android.gms.wallet;

public final class LineItem {

    public int getVersionCode() {
        return 0;
    }

    public String getCurrencyCode() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getTotalPrice() {
        return null;
    }

    public String getUnitPrice() {
        return null;
    }

    public int getRole() {
        return 0;
    }
}
