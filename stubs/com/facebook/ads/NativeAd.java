/* Stand-in for Meta Audience Network: NativeAd. A known placement loads placeholder assets; registerViewForInteraction() fills the
 * media views and makes the given views report clicks. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import adstub.PlaceholderAds;

public class NativeAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
        PlaceholderAds.track(context);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = ((NativeAdLoadConfigBuilder.Config) config).listener;
        PlaceholderAds.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (!PlaceholderAds.fills("meta", placementId)) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        });
    }

    /**
     * Fixed text is returned in this stub, while the real ad gives the advertiser name, headline,
     * body and call to action of the loaded creative.
     */
    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdHeadline() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "Placeholder ad (" + placementId + ")";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView iconView, MediaView mediaView, List<View> clickableViews) {
        if (iconView != null) {
            iconView.showPlaceholder();
        }
        if (mediaView != null) {
            mediaView.showPlaceholder();
        }
        Runnable click = () -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        };
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                PlaceholderAds.clickable(clickable, click);
            }
        }
        PlaceholderAds.clickable(mediaView, click);
        PlaceholderAds.post(() -> {
            if (listener != null && !destroyed) {
                // The impression is posted as soon as the views are registered, not when the ad is
                // actually seen, as the SDK does.
                listener.onLoggingImpression(this);
            }
        });
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        registerViewForInteraction(view, null, mediaView, clickableViews);
    }

    /**
     * This does nothing in this stub, so registered views keep reporting clicks; the SDK's
     * unregisterView removes the click handling set up by registerViewForInteraction.
     */
    public void unregisterView() {
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public interface NativeLoadAdConfig {
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new Config(listener);
        }

        static final class Config implements NativeLoadAdConfig {
            final NativeAdListener listener;

            Config(NativeAdListener listener) {
                this.listener = listener;
            }
        }
    }
}
