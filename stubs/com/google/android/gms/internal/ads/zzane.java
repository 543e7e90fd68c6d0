// Stand-in for Google Mobile Ads' internal logger zzane (not served here): logs errors through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzane {
    private static final String TAG = "Ads";

    public static void zzb(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
