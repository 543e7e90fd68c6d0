// Stand-in for the InMobi SDK's RenderView (not served here): logs render errors through android.util.Log.
package com.inmobi.rendering;

import android.util.Log;

public class RenderView {
    private static final String TAG = "RenderView";

    public void b(String code, String msg, String url) {
        Log.e(TAG, code + ": " + msg + " (" + url + ")");
    }
}
