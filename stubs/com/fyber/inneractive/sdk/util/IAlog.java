// Stand-in for the Fyber Inneractive SDK's logger IAlog (not served here): logs through android.util.Log.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public class IAlog {
    private static final String TAG = "Inneractive";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }
}
