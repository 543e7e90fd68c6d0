// Stand-in for the InMobi SDK's shared event reporter core.a.a_2 (not served here): logs events through android.util.Log.
package com.inmobi.commons.core.a;

import android.util.Log;

public class a_2 {
    private static final String TAG = "InMobi";
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(com.inmobi.commons.core.e.a_2 event) {
        Log.e(TAG, "Error event", event.getThrowable());
    }
}
