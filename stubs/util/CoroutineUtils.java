/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): the SDK's
 * log, and its rewarded video request: POST /advert/video {source, wid} to the SDK's ad API, whose
 * "data" is one AdvertData (the same request shape as the tree's native ad request,
 * ads/nativevideo/AdRequestTask). */
package util;

import android.text.TextUtils;

import app.ads4.AdvertData;
import app.ads4.Callback2;
import app.ads4.JsonParser;
import app.ads4.RequestHandle;
import app.ads4.RequestHelper;
import app.ads4.RequestParams;
import logging.SdkLogger;

public final class CoroutineUtils {

    public static void log(String tag, String message) {
        SdkLogger.log(tag, message);
    }

    public static RequestHandle fetch(String wid, Callback2 callback) {
        return request("https://apia.fenreria.global/advert/video", wid, callback);
    }

    /** POST {source, wid} to url; the answer's "data" is one AdvertData (also the interstitial request). */
    public static RequestHandle request(String url, String wid, Callback2 callback) {
        RequestParams params = new RequestParams(url);
        params.params.put("source", "self");
        if (!TextUtils.isEmpty(wid)) {
            try {
                params.addParam("wid", Integer.parseInt(wid));
            } catch (Exception ignore) {
            }
        }
        return RequestHelper.requestUrl(params.baseUrl, params.toJson().toString(),
                new JsonParser<>(AdvertData.class, new String[]{"data"}), callback);
    }
}
