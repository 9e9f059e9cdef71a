/*
 * Wraps a request handle so it can be passed as an ad callback.
 */
package ads.nativevideo;

import app.ads4.RequestHandle;

public final class AdHolder implements AdCallback {
    public AdHolder(RequestHandle ad) {
        this.ad = ad;
    }

    public final RequestHandle ad;
}
