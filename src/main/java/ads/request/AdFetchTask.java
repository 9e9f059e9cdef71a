/*
 * Carries the arguments of a requestAds call made while the country code is unknown: the builder,
 * context, ad type, unit and callback. requestAds passes it to a CountryLookupTask, which receives
 * it as its CountryCallback.
 */
package ads.request;

import android.content.Context;

import ads.remote.AdCallback;
import ads.remote.CountryCallback;

public final class AdFetchTask implements CountryCallback {

    public final AdRequestBuilder owner;
    public final Context context;
    public final int adType;
    public final String adsUnit;
    public final AdCallback callback;

    public AdFetchTask(AdRequestBuilder owner,
								Context context,
								int adType,
								String adsUnit,
								AdCallback callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.adType = adType;
        this.adsUnit = adsUnit;
        this.callback = callback;
    }

}
