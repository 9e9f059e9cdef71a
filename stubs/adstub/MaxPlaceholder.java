/* Stand-in helper for the AppLovin MAX stand-in (not an SDK class): the placeholder MaxAd/MaxError/MaxReward
 * values and the load/show flow shared by MaxInterstitialAd, MaxAppOpenAd and MaxRewardedAd. */
package adstub;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxPlaceholder {

    /** MAX's error code for "no fill". */
    public static final int NO_FILL = 204;

    protected final String adUnitId;
    protected final Context context;
    protected MaxAdListener listener;
    private MaxAd loadedAd;

    protected MaxPlaceholder(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        PlaceholderAds.track(context);
    }

    public static MaxAd ad(String adUnitId) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                // Every placeholder ad names AppLovin as its network, whereas MAX reports the
                // mediated network that actually served the ad.
                return "AppLovin";
            }
        };
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    public static MaxError noFill(String adUnitId) {
        return error(NO_FILL, PlaceholderAds.NO_FILL + " " + adUnitId);
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills("applovin", adUnitId)) {
                loadedAd = ad(adUnitId);
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, noFill(adUnitId));
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        MaxAdListener l = listener;
        if (ad == null) {
            if (l != null) {
                PlaceholderAds.post(() -> l.onAdDisplayFailed(ad(adUnitId), error(-23, "Ad not ready")));
            }
            return;
        }
        loadedAd = null;
        // Whether the show is rewarded follows the listener's type here, not the ad format as in
        // MAX, so an interstitial given a MaxRewardedAdListener also gets the reward callbacks.
        boolean rewarded = l instanceof MaxRewardedAdListener;
        PlaceholderAds.showFullScreen(context, "AppLovin", rewarded, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdDisplayed(ad);
                }
                if (rewarded) {
                    ((MaxRewardedAdListener) l).onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClicked(ad);
                }
            }

            @Override
            public void onRewarded() {
                MaxRewardedAdListener r = (MaxRewardedAdListener) l;
                r.onRewardedVideoCompleted(ad);
                r.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "reward";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdHidden(ad);
                }
            }
        });
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
    }
}
