/* Stand-in helper for the Google Mobile Ads (AdMob) stand-in: shared part of the full-screen placeholder ads (interstitial, rewarded, app-open); not an SDK class. */
package adstub;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;



public abstract class AdMobFullScreenAd {

    protected final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected AdMobFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /** Shows the placeholder once; a second show fails as the SDK's does. */
    protected void showPlaceholder(Activity activity, boolean rewarded, Runnable onReward) {
        if (shown) {
            if (callback != null) {
                FullScreenContentCallback c = callback;
                PlaceholderAds.post(() -> c.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
            }
            return;
        }
        shown = true;
        PlaceholderAds.showFullScreen(activity, "AdMob", rewarded, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
            }

            @Override
            public void onClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onRewarded() {
                if (onReward != null) {
                    onReward.run();
                }
            }

            @Override
            public void onClosed() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    /** Posts the load result: the ad for a known unit, a no-fill error otherwise. */
    protected static <T extends AdMobFullScreenAd> void deliver(android.content.Context context, String adUnitId, T ad,
                                                           AdLoadCallback<T> callback) {
        PlaceholderAds.track(context);
        PlaceholderAds.post(() -> {
            // Whether the unit fills comes from PlaceholderAds.fills for the "admob" key and this
            // unit id, not from an ad server's answer as in the Google Mobile Ads SDK.
            if (PlaceholderAds.fills("admob", adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, PlaceholderAds.NO_FILL + " " + adUnitId, "com.google.android.gms.ads"));
            }
        });
    }
}
