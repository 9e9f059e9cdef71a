/*
 * Receives the loaded reward items and stores them on the activity as Y, where
 * AdSourceSelectListener later reads them by index. onError does nothing, so Y keeps whatever
 * value it had before.
 */
package app.rewarded;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads4.Callback2;

public final class ItemsLoadCallback implements Callback2<RewardItem2[]> {
    public final SspRewardVideoShowActivity activity;

    public ItemsLoadCallback(SspRewardVideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message, String reqUrl) {
    }

    @Override
    public final void onSuccess(RewardItem2[] rewardItems) {
        activity.Y = rewardItems;
    }
}
