/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): IronSource, the static entry point. init() succeeds at once with a non-blank app key; the one
 * interstitial and the one rewarded video load a placeholder (no fill when "ironsource" or the
 * placement is listed as failing, see adstub.PlaceholderAds); show plays it full screen; banners get
 * a coloured placeholder box. Nothing goes to the network. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import adstub.PlaceholderAds;

public final class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD
    }

    private static final String NETWORK = "ironsource";
    private static final String DEFAULT_PLACEMENT = "DefaultPlacement";

    private static boolean initialized;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoBaseListener rewardedListener;
    private static boolean interstitialReady;
    private static boolean rewardedReady;

    private IronSource() {
    }

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        PlaceholderAds.track(context);
        if (appKey == null || appKey.trim().isEmpty()) {
            return;
        }
        PlaceholderAds.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
            if (rewardedListener instanceof LevelPlayRewardedVideoListener) {
                loadRewardedVideo();
            }
        });
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        init(context, appKey, null, adUnits);
    }

    public static void onResume(Activity activity) {
        PlaceholderAds.track(activity);
    }

    /**
     * Empty body in this stub, while the SDK's onPause takes part in its activity-lifecycle
     * tracking.
     */
    public static void onPause(Activity activity) {
    }

    private static boolean fills(String placement) {
        return PlaceholderAds.fills(NETWORK, placement == null ? DEFAULT_PLACEMENT : placement);
    }

    // Interstitial

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        PlaceholderAds.post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            // Fill here depends only on init having run and on PlaceholderAds.fills for the
            // default placement, not on any network request; loadRewardedVideo decides its fill
            // the same way.
            if (initialized && PlaceholderAds.fills(NETWORK, DEFAULT_PLACEMENT)) {
                interstitialReady = true;
                if (l != null) {
                    l.onAdReady(new AdInfo(DEFAULT_PLACEMENT));
                }
            } else if (l != null) {
                l.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_IS_LOAD_NO_FILL,
                        initialized ? PlaceholderAds.NO_FILL : "init() was not called"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        showInterstitial(DEFAULT_PLACEMENT);
    }

    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener l = interstitialListener;
        AdInfo info = new AdInfo(placementName);
        if (!interstitialReady || !fills(placementName)) {
            if (l != null) {
                PlaceholderAds.post(() -> l.onAdShowFailed(new IronSourceError(
                        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"), info));
            }
            return;
        }
        interstitialReady = false;
        PlaceholderAds.showFullScreen(null, "IronSource", false, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdOpened(info);
                    l.onAdShowSucceeded(info);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClicked(info);
                }
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdClosed(info);
                }
            }
        });
    }

    // Rewarded video

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        PlaceholderAds.post(() -> {
            LevelPlayRewardedVideoBaseListener l = rewardedListener;
            boolean fills = initialized && PlaceholderAds.fills(NETWORK, DEFAULT_PLACEMENT);
            rewardedReady = fills;
            if (l instanceof LevelPlayRewardedVideoManualListener) {
                if (fills) {
                    ((LevelPlayRewardedVideoManualListener) l).onAdReady(new AdInfo(DEFAULT_PLACEMENT));
                } else {
                    ((LevelPlayRewardedVideoManualListener) l).onAdLoadFailed(new IronSourceError(
                            IronSourceError.ERROR_RV_LOAD_NO_FILL, initialized ? PlaceholderAds.NO_FILL : "init() was not called"));
                }
            } else if (l instanceof LevelPlayRewardedVideoListener) {
                if (fills) {
                    ((LevelPlayRewardedVideoListener) l).onAdAvailable(new AdInfo(DEFAULT_PLACEMENT));
                } else {
                    ((LevelPlayRewardedVideoListener) l).onAdUnavailable();
                }
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    public static void showRewardedVideo() {
        showRewardedVideo(DEFAULT_PLACEMENT);
    }

    public static void showRewardedVideo(String placementName) {
        LevelPlayRewardedVideoBaseListener l = rewardedListener;
        AdInfo info = new AdInfo(placementName);
        Placement placement = new Placement(placementName);
        if (!rewardedReady || !fills(placementName)) {
            if (l != null) {
                PlaceholderAds.post(() -> l.onAdShowFailed(new IronSourceError(
                        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"), info));
            }
            return;
        }
        rewardedReady = false;
        PlaceholderAds.showFullScreen(null, "IronSource", true, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdOpened(info);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClicked(placement, info);
                }
            }

            @Override
            public void onRewarded() {
                if (l != null) {
                    l.onAdRewarded(placement, info);
                }
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdClosed(info);
                }
                if (l instanceof LevelPlayRewardedVideoListener) {
                    loadRewardedVideo();
                }
            }
        });
    }

    // Banner

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        PlaceholderAds.track(activity);
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, DEFAULT_PLACEMENT);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        PlaceholderAds.post(() -> {
            if (banner.isDestroyed()) {
                return;
            }
            if (initialized && fills(placementName)) {
                banner.fill(placementName);
            } else if (banner.getLevelPlayBannerListener() != null) {
                banner.getLevelPlayBannerListener().onAdLoadFailed(new IronSourceError(
                        IronSourceError.ERROR_BN_LOAD_NO_FILL, initialized ? PlaceholderAds.NO_FILL : "init() was not called"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyBanner();
    }
}
