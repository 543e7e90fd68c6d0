// Stand-in for the InMobi SDK's logger (not served here): logs through android.util.Log.
package com.inmobi.commons.core.utilities;

import android.util.Log;

public class Logger {
    public enum InternalLogLevel {
        ERROR, DEBUG, INTERNAL
    }

    public static void a(InternalLogLevel level, String tag, String msg) {
        if (level == InternalLogLevel.ERROR) {
            Log.e(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
