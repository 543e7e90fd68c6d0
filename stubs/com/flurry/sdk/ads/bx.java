// Stand-in for the Flurry SDK's logger bx (not served here): logs at the given level through android.util.Log.
package com.flurry.sdk.ads;

import android.util.Log;

public class bx {
    public static void a(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}
