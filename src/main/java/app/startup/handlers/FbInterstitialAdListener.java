/*
 * Receives interstitial ad events from the com.facebook.ads SDK on behalf of MainActivity and logs
 * each one under the activity's logTag. Only a load error changes any state: it sets three static
 * MainActivity flags to true before it logs the SDK's error message.
 */
package app.startup.handlers;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.MainActivity;

public class FbInterstitialAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public FbInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad clicked!");
    }

    @Override
	public void onAdLoaded(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
	public void onError(Ad ad, AdError adError) {
        // These flags are only set here, never cleared; repeated errors simply set them to true
        // again.
        MainActivity.mediaAdsPending = true;
        MainActivity.showStartAppMedia = true;
        MainActivity.showAdColonyMedia = true;
        Log.e(activity.logTag, MessageBuilders.newBuilderFrom("Interstitial ad failed to load: ").append(adError.getErrorMessage()).toString());
    }

    @Override
	public void onInterstitialDismissed(Ad ad) {
        Log.e(activity.logTag, "Interstitial ad dismissed.");
    }

    @Override
	public void onInterstitialDisplayed(Ad ad) {
        Log.e(activity.logTag, "Interstitial ad displayed.");
    }

    @Override
	public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad impression logged!");
    }
}
