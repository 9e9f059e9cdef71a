/* Stand-in for Mintegral (MBridge SDK): MBBannerView, a banner that shows a coloured placeholder box with the word "Ad". */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adstub.PlaceholderAds;

public class MBBannerView extends RelativeLayout {

    private BannerSize size;
    private String placementId;
    private String unitId;
    private BannerAdListener listener;
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
        PlaceholderAds.track(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * This is ignored in this stub, so no close button appears, whereas the real view shows one
     * when it is allowed.
     */
    public void setAllowShowCloseBtn(boolean allow) {
    }

    /**
     * This is ignored here, so the banner never refreshes, whereas the real view reloads at the
     * given interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void load() {
        MBridgeIds ids = new MBridgeIds(placementId, unitId);
        PlaceholderAds.post(() -> {
            if (released || listener == null) {
                return;
            }
            if (!PlaceholderAds.fills("mintegral", unitId)) {
                listener.onLoadFailed(ids, PlaceholderAds.NO_FILL + " " + unitId);
                return;
            }
            removeAllViews();
            FrameLayout box = PlaceholderAds.box(getContext(), 0xFFEF6C00);
            box.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(ids);
                    listener.onLeaveApp(ids);
                }
            });
            int height = Math.round((size == null || size.getHeight() <= 0 ? 50 : size.getHeight())
                    * getResources().getDisplayMetrics().density);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            listener.onLoadSuccessed(ids);
            listener.onLogImpression(ids);
        });
    }

    public void release() {
        released = true;
        listener = null;
        removeAllViews();
    }
}
