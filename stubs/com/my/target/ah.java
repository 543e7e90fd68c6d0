// Stand-in for the myTarget SDK's logger ah (not served here): logs debug messages through android.util.Log.
package com.my.target;

import android.util.Log;

public class ah {
    private static final String TAG = "myTarget";

    public static void a(String msg) {
        Log.d(TAG, msg);
    }
}
