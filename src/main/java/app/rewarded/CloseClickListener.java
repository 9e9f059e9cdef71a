/*
 * Handles the close button while a reward video plays. It adds one to a close counter kept in
 * shared preferences, then cancels the dialog and finishes the activity.
 */
package app.rewarded;

import android.app.Dialog;
import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final Dialog dialog;

    public CloseClickListener(SspRewardVideoShowActivity sspRewardVideoShowActivity, Dialog dialog) {
        this.activity = sspRewardVideoShowActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SspRewardVideoShowActivity sspRewardVideoShowActivity = this.activity;
        Dialog dialog = this.dialog;
        int i_2 = SspRewardVideoShowActivity.z0;
        // The stored value is e()'s result plus one; for example 2 becomes 3.
        int closeCount = sspRewardVideoShowActivity.e() + 1;
        // Mode 0 is Context.MODE_PRIVATE. apply() writes asynchronously, so finish() below does
        // not wait for the write to reach disk.
        sspRewardVideoShowActivity.getSharedPreferences("com.fenreria.sdk_preferences", 0).edit().putInt("rewards_close_playing_count", closeCount).apply();
        dialog.cancel();
        sspRewardVideoShowActivity.finish();
    }
}
