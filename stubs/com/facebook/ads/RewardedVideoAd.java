/* Stand-in for Meta Audience Network: RewardedVideoAd. A known placement loads a placeholder; show() plays it full screen, then
 * completed (the reward) and closed. */
package com.facebook.ads;

import android.content.Context;

import adstub.PlaceholderAds;

public class RewardedVideoAd implements Ad {

    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        PlaceholderAds.track(context);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = ((RewardedVideoAdLoadConfigBuilder.Config) config).listener;
        PlaceholderAds.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            // Fill is decided locally by PlaceholderAds.fills for the placement rather than by a
            // network request as in the SDK; a refusal gives NO_FILL.
            if (!PlaceholderAds.fills("meta", placementId)) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        RewardedVideoAdListener l = listener;
        PlaceholderAds.showFullScreen(context, "Meta", true, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onLoggingImpression(RewardedVideoAd.this);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClicked(RewardedVideoAd.this);
                }
            }

            @Override
            public void onRewarded() {
                if (l != null) {
                    l.onRewardedVideoCompleted();
                }
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onRewardedVideoClosed();
                }
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public interface RewardedVideoLoadAdConfig {
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new Config(listener);
        }

        static final class Config implements RewardedVideoLoadAdConfig {
            final RewardedVideoAdListener listener;

            Config(RewardedVideoAdListener listener) {
                this.listener = listener;
            }
        }
    }
}
