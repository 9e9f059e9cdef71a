/*
 * Handles a tap on a list dialog by reporting the user's choice as feedback. The tapped index
 * picks both a reward item and a URL, and one FeedbackRewardedAdObject is sent through
 * StatsManager.
 */
package app.rewarded;

import android.content.DialogInterface;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads4.BaseBean;
import app.ads4.FeedbackRewardedAdObject;
import app.ads4.StatsManager;

public final class AdSourceSelectListener implements DialogInterface.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final String[] urls;

    public AdSourceSelectListener(SspRewardVideoShowActivity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SspRewardVideoShowActivity activity = this.activity;
        // The same index reads both Y and urls, so the two arrays must list entries in the
        // dialog's order. A null Y (ItemsLoadCallback not yet run) or a shorter array throws here.
        StatsManager.sendEvents(new BaseBean[]{new FeedbackRewardedAdObject(activity.B, activity.G.requestId, activity.G.adId, activity.Y[which].getIdentifier(), urls[which])});
    }
}
