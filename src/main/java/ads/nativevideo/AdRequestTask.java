/*
 * Builds and sends one native-ad request for a loader, then stores the request handle back on that
 * loader. The task reads the loader's placement id and load callback, builds a JSON body, and
 * hands the result to a fetcher that reports to that callback. Storing the handle in an AdHolder
 * is what lets the loader cancel this request later.
 */
package ads.nativevideo;

import android.text.TextUtils;

import app.ads4.AdvertData;
import app.ads4.JsonParser;
import app.ads4.RequestHandle;
import app.ads4.RequestHelper;
import app.ads4.RequestParams;

public final class AdRequestTask implements Runnable {

    public final NativeAdLoader2 loader;

    @Override
    public final void run() {
        String placementId = this.loader.placementId;
        ResponseListener callback = this.loader.loadCallback;
        NativeAdFetcher fetcher = new NativeAdFetcher(callback);
        RequestParams params = new RequestParams("https://apia.fenreria.global/advert/native");
        params.params.put("source", "self");
        if (!TextUtils.isEmpty(placementId)) {
            try {
                // The placement id is sent as an integer under "wid", so "42" is sent as 42 and
                // "abc" is skipped.
                params.addParam("wid", Integer.parseInt(placementId));
            } catch (Exception e) {
                // a non-numeric placement id is left out of the request
            }
        }

        String baseUrl = params.baseUrl;
        String body = params.toJson().toString();
        String[] dataKeys = {"data"};
        // The parser reads the response into AdvertData from its "data" key, and the fetcher
        // passes the result to the loader's load callback.
        RequestHandle handle = RequestHelper.requestUrl(baseUrl, body, new JsonParser<>(AdvertData.class, dataKeys), fetcher);
        this.loader.loader = new AdHolder(handle);
    }

    public AdRequestTask(NativeAdLoader2 loader) {
        this.loader = loader;
    }
}
