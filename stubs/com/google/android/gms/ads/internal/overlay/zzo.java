/* Stand-in for a Google Mobile Ads internal interface (an ad-overlay listener, obfuscated name zzo), as
 * app/util3/AppUtils.kt calls it. */
package com.google.android.gms.ads.internal.overlay;

public interface zzo {
    void zzb();
}
