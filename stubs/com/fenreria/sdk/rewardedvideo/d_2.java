package com.fenreria.sdk.rewardedvideo;

/**
 * Stand-in for a Fenreria SDK internal: the holder of the rewarded-video screen that the app's
 * runnables (app.rewarded.*) update.
 */
public class d_2 {
    public SspRewardVideoShowActivity a;

    public d_2(SspRewardVideoShowActivity a) {
        this.a = a;
    }
}
