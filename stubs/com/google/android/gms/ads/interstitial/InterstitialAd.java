/* Stand-in for Google Mobile Ads (AdMob): InterstitialAd. A known unit loads a placeholder; show() plays it full screen. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adstub.AdMobFullScreenAd;

public class InterstitialAd extends AdMobFullScreenAd {

    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(context, adUnitId, new InterstitialAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        showPlaceholder(activity, false, null);
    }
}
