// Stand-in for the Audience Network settings (not served here): test devices are kept, other settings are ignored.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    private AdSettings() {
    }

    public static synchronized void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static void setDataProcessingOptions(String[] options) {
    }

    public static void setIsChildDirected(boolean isChildDirected) {
    }
}
