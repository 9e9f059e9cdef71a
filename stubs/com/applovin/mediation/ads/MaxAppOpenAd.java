/* Stand-in for AppLovin MAX: MaxAppOpenAd. A known unit loads a placeholder; showAd() plays it full screen over the resumed activity. */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

import adstub.MaxPlaceholder;

public class MaxAppOpenAd extends MaxPlaceholder {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId, null);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
