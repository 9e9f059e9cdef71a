/* Stand-in for Meta Audience Network: AdView, a banner that shows a coloured placeholder box with the word "Ad". */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adstub.PlaceholderAds;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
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

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = ((LoadConfig) config).listener;
        PlaceholderAds.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (!PlaceholderAds.fills("meta", placementId)) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            FrameLayout box = PlaceholderAds.box(getContext(), 0xFF3949AB);
            box.setOnClickListener(v -> listener.onAdClicked(this));
            int height = Math.round((adSize == null ? 50 : adSize.getHeight()) * getResources().getDisplayMetrics().density);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            listener.onAdLoaded(this);
            // The impression is logged right after the load, whether or not the banner is on
            // screen, unlike the SDK, which logs it when the ad is seen.
            listener.onLoggingImpression(this);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public interface AdViewLoadConfig {
    }

    public final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The bid string is ignored in this stub, while the Audience Network SDK loads the ad that
         * belongs to that bid payload.
         */
        public AdViewLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    static final class LoadConfig implements AdViewLoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
