// Stand-in for the Facebook SDK's FacebookSdk (Facebook login is a sign-in service, not rebuilt):
// the stand-in needs no set-up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
