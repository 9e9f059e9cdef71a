/* Stand-in for Mintegral (MBridge SDK): MBNewInterstitialHandler. A known unit loads a placeholder; show() plays it full screen. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstub.PlaceholderAds;

public class MBNewInterstitialHandler {

    private final Context context;
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
        PlaceholderAds.track(context);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (PlaceholderAds.fills("mintegral", ids.getUnitId())) {
                ready = true;
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            } else {
                listener.onResourceLoadFail(ids, PlaceholderAds.NO_FILL + " " + ids.getUnitId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        NewInterstitialListener l = listener;
        if (!ready) {
            if (l != null) {
                PlaceholderAds.post(() -> l.onShowFail(ids, "not ready"));
            }
            return;
        }
        ready = false;
        // This stub never calls onVideoComplete or onEndcardShow, which the real SDK reports as a
        // video ad plays out.
        PlaceholderAds.showFullScreen(context, "Mintegral", false, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdShow(ids);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClicked(ids);
                }
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdClose(ids, new RewardInfo(true, "", "0"));
                }
            }
        });
    }
}
