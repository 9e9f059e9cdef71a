/* Stand-in for AppLovin MAX: AppLovinSdk. One instance per SDK key; initializeSdk() completes at once (posted), nothing is fetched. */
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adstub.PlaceholderAds;

public final class AppLovinSdk {

    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private final String sdkKey;
    private final AppLovinSdkSettings settings;
    private final Context context;
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings, Context context) {
        this.sdkKey = sdkKey;
        this.settings = settings;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        PlaceholderAds.track(context);
        AppLovinSdk sdk = INSTANCES.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(sdkKey, settings, context);
            INSTANCES.put(sdkKey, sdk);
        }
        return sdk;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * This only posts a callback that marks the instance initialized and passes an empty
     * configuration, where MAX first fetches its configuration and starts the mediated networks.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        PlaceholderAds.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration() { });
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
