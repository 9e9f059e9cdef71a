/* Stand-in for a Google Mobile Ads internal interface (the ad-click listener, obfuscated name zza), as
 * app/support/LifetimeSaleHelper.java calls it. */
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
