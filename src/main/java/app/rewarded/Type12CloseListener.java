/*
 * Handles the close icon on the RewardedVideo4AdObject popup. It reads the ad's title and button
 * text, each null when the ad lacks it, and passes both with the activity to the static
 * SspRewardVideoShowActivity.b.
 */
package app.rewarded;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads4.RewardedVideo4AdObject;

public final class Type12CloseListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final RewardedVideo4AdObject adInfo;

    public Type12CloseListener(SspRewardVideoShowActivity activity, RewardedVideo4AdObject adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public final void onClick(View view) {
        String subStringOfMessage;
        String downButtonText;
        // Both texts are optional on the ad. A missing one is passed on as null, and the ad's
        // description is not passed at all.
        if (adInfo.getTitle() != null) {
            subStringOfMessage = adInfo.getTitle().getValue();
        } else {
            subStringOfMessage = null;
        }
        if (adInfo.getButton() != null) {
            downButtonText = adInfo.getButton().getValue();
        } else {
            downButtonText = null;
        }
        SspRewardVideoShowActivity.b(activity, subStringOfMessage, downButtonText);
    }
}
