// Stand-in for the Appodeal SDK (not served here): nothing is cached or shown, and nothing is ever loaded.
package com.appodeal.ads;

import android.app.Activity;

/**
 * Every method ignores its arguments, callbacks included; isLoaded answers false for any type
 * mask, where the SDK reports whether such an ad is ready.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 4;

    private Appodeal() {
    }

    public static void setBannerViewId(int viewId) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void disableLocationPermissionCheck() {
    }

    public static void disableWriteExternalStoragePermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void updateConsent(boolean consent) {
    }

    public static void cache(Activity activity, int adTypes) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void show(Activity activity, int adTypes) {
    }

    public static void hide(Activity activity, int adTypes) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
    }
}
