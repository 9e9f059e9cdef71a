/* Stand-in for AppLovin MAX: MaxRewardedAd. One instance per unit; a known unit loads a placeholder, showAd() plays it and rewards 1. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import adstub.MaxPlaceholder;

public class MaxRewardedAd extends MaxPlaceholder {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    /**
     * The sdk argument is ignored; only the unit id picks the instance.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return getInstance(adUnitId, null, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
