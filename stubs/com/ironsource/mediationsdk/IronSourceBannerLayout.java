/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): IronSourceBannerLayout; IronSource.loadBanner() puts a coloured placeholder box with the word "Ad" in it. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import adstub.PlaceholderAds;

public class IronSourceBannerLayout extends FrameLayout {

    private final Activity activity;
    private final ISBannerSize size;
    private LevelPlayBannerListener listener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.activity = activity;
        this.size = size;
    }

    public Activity getActivity() {
        return activity;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    public LevelPlayBannerListener getLevelPlayBannerListener() {
        return listener;
    }

    void fill(String placement) {
        AdInfo info = new AdInfo(placement);
        removeAllViews();
        FrameLayout box = PlaceholderAds.box(getContext(), 0xFF6D4C41);
        // A click only calls onAdClicked and onAdLeftApplication, and the app is never left,
        // whereas the real banner opens the ad's landing page.
        box.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(info);
                listener.onAdLeftApplication(info);
            }
        });
        int height = Math.round(size.getHeight() * getResources().getDisplayMetrics().density);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (listener != null) {
            listener.onAdLoaded(info);
        }
    }

    void destroyBanner() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
