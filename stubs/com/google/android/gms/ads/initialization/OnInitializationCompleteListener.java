/* Stand-in for Google Mobile Ads (AdMob): OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
