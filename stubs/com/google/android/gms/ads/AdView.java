/* Stand-in for Google Mobile Ads (AdMob): AdView, a banner that shows a coloured placeholder box with the word "Ad". */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.PlaceholderAds;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        PlaceholderAds.track(getContext());
        PlaceholderAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (!PlaceholderAds.fills("admob", adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill(adUnitId));
                }
                return;
            }
            removeAllViews();
            FrameLayout box = PlaceholderAds.box(getContext(), 0xFF1565C0);
            box.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            addView(box, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    /**
     * pause and resume do nothing in this stub; the SDK's versions pause and resume the banner's
     * refresh and other ongoing work.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
