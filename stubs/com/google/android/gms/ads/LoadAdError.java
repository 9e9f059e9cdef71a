/* Stand-in for Google Mobile Ads (AdMob): LoadAdError, given when a unit is unknown (no fill). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, adstub.PlaceholderAds.NO_FILL + " " + adUnitId,
                "com.google.android.gms.ads");
    }
}
