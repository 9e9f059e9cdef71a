/* Stand-in for Google Mobile Ads (AdMob): RewardedAd. A known unit loads a placeholder; show() plays it full screen and grants 1 "reward". */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adstub.AdMobFullScreenAd;

public class RewardedAd extends AdMobFullScreenAd {

    /**
     * The SDK takes amount and type from the reward set up for the ad unit, but here every loaded
     * ad shares this one fixed item.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(context, adUnitId, new RewardedAd(adUnitId), callback);
    }

    public RewardItem getRewardItem() {
        return REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showPlaceholder(activity, true, () -> {
            if (listener != null) {
                listener.onUserEarnedReward(REWARD);
            }
        });
    }
}
