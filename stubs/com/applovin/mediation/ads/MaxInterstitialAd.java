/* Stand-in for AppLovin MAX: MaxInterstitialAd. A known unit loads a placeholder; showAd() plays it full screen. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

import adstub.MaxPlaceholder;

public class MaxInterstitialAd extends MaxPlaceholder {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId, activity);
    }

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        super(adUnitId, context);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
