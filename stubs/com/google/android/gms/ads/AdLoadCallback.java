/* Stand-in for Google Mobile Ads (AdMob): AdLoadCallback, base of the full-screen formats' load callbacks. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
