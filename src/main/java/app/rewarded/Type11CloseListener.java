/*
 * Handles the close icon on the RewardedVideo3AdObject popup. It reads the ad's title and button
 * text, each null when the ad lacks it, and passes both with the activity to the static
 * SspRewardVideoShowActivity.b.
 */
package app.rewarded;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads4.RewardedVideo3AdObject;

public final class Type11CloseListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final RewardedVideo3AdObject adInfo;

    public Type11CloseListener(SspRewardVideoShowActivity activity, RewardedVideo3AdObject adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public final void onClick(View view) {
        String subStringOfMessage;
        String downButtonText;
        // Both texts are optional on the ad. A missing one is passed on as null, not replaced with
        // a default, so b must accept null for either.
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
