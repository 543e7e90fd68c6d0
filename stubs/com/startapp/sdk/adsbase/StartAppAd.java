// Stand-in for the Start.io (StartApp) ad SDK (not served here): no ad to show, showing does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
