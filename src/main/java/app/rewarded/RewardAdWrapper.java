/*
 * RewardAd that forwards every call to an inner ad chosen at construction. With no argument the
 * inner ad ignores every call and always reports not ready. With a line item id it is a
 * RewardedVideoAd2.
 */
package app.rewarded;

import fenreria.FenreriaRewarded;


public final class RewardAdWrapper implements RewardAd {

    /**
     * The field is typed Object and each method casts it back to RewardAd, so whatever a
     * constructor stores must implement RewardAd.
     */
    public final Object mRewardedAd;

    public RewardAdWrapper() {
        mRewardedAd = new RewardAd() {
            @Override
            public void setListener(FenreriaRewarded adRewardVideo) {
            }

            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public void loadAd() {
            }

            @Override
            public void show() {
            }
        };
    }

    public RewardAdWrapper(String lineItemId) {
            mRewardedAd = new RewardedVideoAd2(lineItemId);
    }

    @Override
    public void setListener(FenreriaRewarded adRewardVideo) {
        ((RewardAd) mRewardedAd).setListener(adRewardVideo);
    }

    @Override
    public boolean isReady() {
        return ((RewardAd) mRewardedAd).isReady();
    }

    @Override
    public void loadAd() {
        ((RewardAd) mRewardedAd).loadAd();
    }

    @Override
    public void show() {
        ((RewardAd) mRewardedAd).show();
    }
}
