// Stand-in for AdColony's interstitial listener (not served here): the events an interstitial request reports.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }

    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
