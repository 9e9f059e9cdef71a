/*
 * Handles a skip tap by closing the activity after cleanup. It works the same as
 * AnimatorCancelExitListener: cancel and clear Q and R when set, dismiss and clear N, then finish.
 */
package app.rewarded;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;

    public SkipClickListener(SspRewardVideoShowActivity sspRewardVideoShowActivity) {
        this.activity = sspRewardVideoShowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SspRewardVideoShowActivity sspRewardVideoShowActivity = this.activity;
        // Q and R are each nulled right after cancel(), so a later cleanup sees them as already
        // handled.
        if (sspRewardVideoShowActivity.Q != null) {
            sspRewardVideoShowActivity.Q.cancel();
            sspRewardVideoShowActivity.Q = null;
        }
        if (sspRewardVideoShowActivity.R != null) {
            sspRewardVideoShowActivity.R.cancel();
            sspRewardVideoShowActivity.R = null;
        }
        // N has no null check, so it must still be set when this click arrives.
        sspRewardVideoShowActivity.N.dismiss();
        sspRewardVideoShowActivity.N = null;
        sspRewardVideoShowActivity.finish();
    }
}
