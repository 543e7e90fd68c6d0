// Stand-in for the Appodeal SDK's UnifiedAdUtils (not served here): reads the screen density.
package com.appodeal.ads.unified;

import android.app.Activity;

public class UnifiedAdUtils {
    public static float getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
