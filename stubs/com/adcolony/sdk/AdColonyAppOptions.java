// Stand-in for AdColony's app options (not served here): the chainable privacy settings are accepted and ignored.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public static final String COPPA = "COPPA";
    public static final String CCPA = "CCPA";
    public static final String GDPR = "GDPR";

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
