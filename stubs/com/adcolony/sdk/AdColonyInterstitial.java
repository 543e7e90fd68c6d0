// Stand-in for an AdColony interstitial (not served here): requests are never filled, so none is handed out.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public void show() {
    }

    public boolean isExpired() {
        return false;
    }

    public String getZoneID() {
        return zoneId;
    }
}
