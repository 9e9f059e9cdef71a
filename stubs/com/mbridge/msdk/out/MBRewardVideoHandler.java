/* Stand-in for Mintegral (MBridge SDK): MBRewardVideoHandler. A known unit loads a placeholder; show() plays it full screen; the reward
 * comes with the close (RewardInfo.isCompleteView() true). */
package com.mbridge.msdk.out;

import android.content.Context;

import adstub.PlaceholderAds;

public class MBRewardVideoHandler {

    private final Context context;
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
        PlaceholderAds.track(context);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (PlaceholderAds.fills("mintegral", ids.getUnitId())) {
                ready = true;
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            } else {
                listener.onVideoLoadFail(ids, PlaceholderAds.NO_FILL + " " + ids.getUnitId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        RewardVideoListener l = listener;
        if (!ready) {
            if (l != null) {
                PlaceholderAds.post(() -> l.onShowFail(ids, "not ready"));
            }
            return;
        }
        ready = false;
        boolean[] completed = {false};
        PlaceholderAds.showFullScreen(context, "Mintegral", true, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdShow(ids);
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onVideoAdClicked(ids);
                }
            }

            @Override
            public void onRewarded() {
                completed[0] = true;
                if (l != null) {
                    l.onVideoComplete(ids);
                    l.onEndcardShow(ids);
                }
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdClose(ids, new RewardInfo(completed[0], "reward", "1"));
                }
            }
        });
    }

    /**
     * The user id is ignored here, whereas the real SDK sends it with server-side reward
     * callbacks.
     */
    public void show(String userId) {
        show();
    }

    /**
     * This is ignored in this stub, whereas the real handler sets whether the video plays muted.
     */
    public void playVideoMute(int muteState) {
    }
}
