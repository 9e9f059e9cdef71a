/* Stand-in for Google Mobile Ads (AdMob): InitializationStatus (the callers never read it). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
