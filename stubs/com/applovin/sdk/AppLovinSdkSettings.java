/* Stand-in for AppLovin MAX: AppLovinSdkSettings (holds nothing the stand-in uses). */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {

    private boolean verboseLogging;

    public AppLovinSdkSettings(Context context) {
    }

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}
