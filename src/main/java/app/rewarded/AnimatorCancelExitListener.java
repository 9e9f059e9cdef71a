/*
 * Closes the activity after cleanup. Q and R are cancelled and cleared when set, N is dismissed
 * and cleared, then the activity finishes.
 */
package app.rewarded;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

public final class AnimatorCancelExitListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;

    public AnimatorCancelExitListener(SspRewardVideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.Q != null) {
            activity.Q.cancel();
            activity.Q = null;
        }
        if (activity.R != null) {
            activity.R.cancel();
            activity.R = null;
        }
        // N has no null check, so it must still be set when this click arrives.
        activity.N.dismiss();
        activity.N = null;
        activity.finish();
    }
}
