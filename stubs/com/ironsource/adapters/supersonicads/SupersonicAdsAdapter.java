// Stand-in for the ironSource SDK's SupersonicAdsAdapter (not served here): reports its provider name.
package com.ironsource.adapters.supersonicads;

public class SupersonicAdsAdapter {
    public String getProviderName() {
        return "SupersonicAds";
    }
}
