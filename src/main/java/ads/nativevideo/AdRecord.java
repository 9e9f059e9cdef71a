/*
 * Bundles a loaded ad's data with an aspect-ratio wrapper and its creation time.
 */
package ads.nativevideo;

import app.ads4.AdvertData;

public final class AdRecord {
    public NativeAdRenderer slot;
    public NativeAdAspectRatio adWrapper;
    public AdvertData adData;
    /**
     * Wall-clock milliseconds taken once in the constructor.
     */
    public final long loadTime;

    public AdRecord(AdvertData data) {
        adData = data;
        loadTime = System.currentTimeMillis();
        adWrapper = new NativeAdAspectRatio(data);
    }
}
