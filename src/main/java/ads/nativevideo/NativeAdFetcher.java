/*
 * Receives the result of an ad request, checks it, and on success installs it into the
 * NativeAdLoader2 behind its listener. Only valid data of type "ssp" whose ad object is one of the
 * three flow ad types and itself valid is accepted; anything else becomes error 4001. An accepted
 * result is used only while the loader still awaits it: the code cancels the timeouts, stores an
 * AdRecord, loads media, notifies the renderer, posts a render task and starts caching remote
 * media. Failures in both paths reach the listener's onResult, so the listener must be a
 * NativeAdLoader2.ResponseListener.
 */
package ads.nativevideo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import ads.core.AdLoadListener;
import fenreria.core.AdsInitializer;
import app.ads4.AdObject;
import app.ads4.AdvertData;
import app.ads4.Callback2;
import app.ads4.FlowImageAd;
import app.ads4.FlowThreeAdObject;
import app.ads4.FlowVideoAdObject;
import app.ads4.UrlCacheManager;

public final class NativeAdFetcher implements Callback2 {

    @Override
    public final void onSuccess(Object result) {
        AdvertData data = (AdvertData) result;
        AdError2 error;

        if (data.isValid()) {
            if ("ssp".equals(data.type)) {
                AdObject adObject = data.adObject;
                if ((adObject instanceof FlowImageAd || adObject instanceof FlowVideoAdObject || adObject instanceof FlowThreeAdObject)
                        && adObject.isValid()) {
                    error = null;
                } else {
                    Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
                    error = new AdError2(4001, "Data format is not standardized");
                }
            } else {
                Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
                error = new AdError2(4001, "Data format is not standardized");
            }
        } else {
            Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
            error = new AdError2(4001, "Data format is not standardized");
        }

        if (error == null) {
            AdFetchListener current = listener;
            AdRecord record = new AdRecord(data);
            NativeAdLoader2.ResponseListener response = (NativeAdLoader2.ResponseListener) current;
            // A result arriving after the loader already has a response is dropped without any
            // callback.
            if (!response.loader.hasResponse()) {
                NativeAdLoader2 loader = response.loader;
                // Proceeds only while loaded is set, and clears it at once so a second result
                // cannot install itself.
                if (loader.loaded) {
                    loader.loaded = false;
                    loader.cancelTimeout();
                    NativeAdLoader2 owner = response.loader;
                    owner.loader = null;
                    owner.adResponse = record;
                    // The record points to the same renderer that the loader notifies below.
                    record.slot = owner.adRenderer;
                    int flag = AdsInitializer.initFlag;
                    AdsInitializer initializer = AdsInitializer.InstanceHolder.INSTANCE;
                    initializer.removeCallback(owner.timeoutCallback);
                    response.loader.loadMedia();
                    NativeAdLoader2 target = response.loader;
                    AdLoadListener adListener = target.adRenderer;
                    if (adListener != null) {
                        adListener.onLoaded(target);
                    }
                    View adView = target.adView;
                    if (adView != null) {
                        // Posting defers rendering to the view's thread; DispatchTask type 0
                        // renders only once.
                        adView.post(new DispatchTask(target, 0));
                    }
                    NativeAdLoader2 mediaOwner = response.loader;
                    Context context = initializer.getContext();
                    String url = mediaOwner.getMediaUrl();
                    // Start caching the media only for remote URLs
                    if (URLUtil.isNetworkUrl(url)) {
                        UrlCacheManager.getInstance().request(context, url, mediaOwner.mediaCallback);
                    }
                }
            }
        } else {
            ((NativeAdLoader2.ResponseListener) listener).onResult(error);
        }

    }

    /**
     * Maps request errors: -1000 becomes 4001, a positive code is passed on with its message, and
     * any other code becomes 5005. Example: 404 stays 404 with its message, while -2 becomes 5005
     * with a message built by o_2.b from "Request Error: " and the code.
     */
    @Override
    public final void onError(int code, String message, String detail) {
        Log.e("FenreRia", "NativeAdFetcher, onFailed: " + code + ", " + detail);

        AdError2 error = code == -1000 ? new AdError2(4001, androidx.activity.o_2.b("Request Error: ", code))
                : code > 0 ? new AdError2(code, message)
                : new AdError2(5005, androidx.activity.o_2.b("Request Error: ", code));

        ((NativeAdLoader2.ResponseListener) listener).onResult(error);
    }

    public NativeAdFetcher(AdFetchListener responseListener) {
        listener = responseListener;
    }

    public final AdFetchListener listener;

}
