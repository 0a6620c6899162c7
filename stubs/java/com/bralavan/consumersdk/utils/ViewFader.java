// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): fades a view in or out.
package com.bralavan.consumersdk.utils;

import android.view.View;

public final class ViewFader {

    private ViewFader() {
    }

    public static void fadeTo(View view, float alpha, int durationMillis) {
        view.animate().alpha(alpha).setDuration(durationMillis).start();
    }
}
