// Stand-in for the Appodeal SDK's ActivityRule (not served here): a rule naming an activity class.
package com.appodeal.ads.utils;

public class ActivityRule {
    private final String activityClassName;

    private ActivityRule(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public static class Builder {
        private final String activityClassName;

        public Builder(String activityClassName) {
            this.activityClassName = activityClassName;
        }

        public ActivityRule build() {
            return new ActivityRule(activityClassName);
        }
    }
}
