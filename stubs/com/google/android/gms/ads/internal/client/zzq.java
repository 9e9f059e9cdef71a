/* Stand-in for a Google Mobile Ads internal class (the ad-size parcel, obfuscated name zzq), as util/Utils.java
 * builds and reads it: the first size's width (zze) and height (zzb_2) and whether it is FLUID (zzi). */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class zzq {

    public final int zze;
    public final int zzb_2;
    public final boolean zzi;

    public zzq(Context context, AdSize[] sizes) {
        AdSize first = sizes.length > 0 ? sizes[0] : AdSize.BANNER;
        this.zzi = first.isFluid();
        this.zze = first.getWidth();
        this.zzb_2 = first.getHeight();
    }
}
