/* Stand-in for Google Mobile Ads (AdMob): AppOpenAd. A known unit loads a placeholder; show() plays it full screen. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import adstub.AdMobFullScreenAd;

public class AppOpenAd extends AdMobFullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    protected AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        deliver(context, adUnitId, new AppOpenAd(adUnitId), callback);
    }

    /**
     * The orientation and the AdRequest are ignored in this stub, while the SDK's load uses them
     * to ask for an ad of that orientation with the request's targeting.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        load(context, adUnitId, request, callback);
    }

    public void show(Activity activity) {
        showPlaceholder(activity, false, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
