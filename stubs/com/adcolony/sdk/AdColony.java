// Stand-in for the AdColony SDK (not served here): configuring does nothing, a request reports no fill.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    private AdColony() {
    }

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        }
    }
}
