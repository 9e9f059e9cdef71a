package com.fenreria.sdk.rewardedvideo;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Stand-in for the Fenreria SDK's rewarded-video screen (the SDK itself can't be had): only the
 * views the app's runnables reach through d_2 (j: a view shown later, n and o: the two progress
 * bars).
 */
public class SspRewardVideoShowActivity extends Activity {
    public View j;
    public ProgressBar n;
    public ProgressBar o;
}
