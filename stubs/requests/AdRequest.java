/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): its
 * interstitial request, POST /advert/interstitial {source, wid} to the SDK's ad API, whose "data" is one
 * AdvertData (the same shape as its rewarded video request, util.CoroutineUtils). */
package requests;

import app.ads4.Callback2;
import app.ads4.RequestHandle;
import util.CoroutineUtils;

public final class AdRequest {

    public static RequestHandle fetch(String wid, Callback2 callback) {
        return CoroutineUtils.request("https://apia.fenreria.global/advert/interstitial", wid, callback);
    }
}
