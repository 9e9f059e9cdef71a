/* Stand-in for a Google Mobile Ads internal class (its logger, obfuscated name zze), as
 * app/support/LifetimeSaleHelper.java calls it: zza(message) logs at debug level. */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {

    private zze() {
    }

    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
