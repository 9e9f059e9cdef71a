/* Stand-in for Google Mobile Ads (AdMob): MobileAds. initialize() completes at once (posted to the main thread); nothing is fetched. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adstub.PlaceholderAds;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        PlaceholderAds.track(context);
        if (listener != null) {
            // Completion is posted with an empty status holding no adapter states, unlike the SDK,
            // which reports each adapter's status.
            PlaceholderAds.post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
