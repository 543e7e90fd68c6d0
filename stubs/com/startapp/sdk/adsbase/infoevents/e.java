// Stand-in for the StartApp SDK's info event e (not served here): logs a throwable through android.util.Log.
package com.startapp.sdk.adsbase.infoevents;

import android.content.Context;
import android.util.Log;

public class e {
    private static final String TAG = "StartApp";
    private final Throwable throwable;

    public e(Throwable throwable) {
        this.throwable = throwable;
    }

    public void a(Context context) {
        Log.w(TAG, "Info event", throwable);
    }
}
