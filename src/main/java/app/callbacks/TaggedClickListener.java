/*
 * A branch-indexed click router for another set of actions. It downloads the previewed image
 * behind an ad dialog, sends the user from the rate dialog to the review flow, reports the
 * upgrade-premium menu choice, or asks the home list listener to retry the layout's current
 * download. The branch is fixed at construction, and the target is cast on each click.
 */
package app.callbacks;

import android.view.View;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.ui.home.VideoDownloadStatusLayout;

import app.ads.AdsLoader;
import app.ads3.AdPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialogs.RateDialog;
import home.adapter.HomeItemActionListener;
import app.ui2.MenuOption;
import app.ui2.SettingsPopup;
import app.download4.DownloadInfo;
import app.review.AppUpdateChecker;
import kotlin.Pair;

/** Multi-dispatch OnClickListener; the branch index selects the action. */
public final class TaggedClickListener implements View.OnClickListener {
    public final Object target;
    public final int branch;
    /**
     * Branches 0, 2 and 4 are explicit; any other id falls to the default branch, which treats the
     * target as a VideoDownloadStatusLayout.
     */
    public TaggedClickListener(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onClick(android.view.View v) {
        switch (branch) {
            case 0: {
            ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
            ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            int id = 2;
            // The ad dialog is called with id 2 and given a DownloadCurrentImageAction for this
            // activity, so the download runs through that action rather than here.
            AdsLoader.showDialogWithAds(this$0, id, new DownloadCurrentImageAction(this$0));
        } break;
            case 2: {
            RateDialog this$0 = (RateDialog) target;
            int i = RateDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The rate prompt is marked as answered (rate_in_version 45, as the home list's rate item
            // does) before the review flow launches and before the dialog closes.
            AdPreferences.Companion.getInstance().getPrefs().edit().putInt("rate_in_version", 45).apply();
            AppUpdateChecker.Companion.requestReview();
            this$0.dismiss();
        } break;
            case 4: {
            SettingsPopup this$0 = (SettingsPopup) target;
            int i = SettingsPopup.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            MenuOption option = MenuOption.UPGRADE_PREMIUM;
            this$0.onSelected.invoke(option);
            // The choice reaches the popup's callback before the popup is dismissed.
            this$0.dismiss();
        } break;
            // Any id other than 0, 2 or 4 lands here.
            default: {
            VideoDownloadStatusLayout this$0 = (VideoDownloadStatusLayout) target;
            int i = VideoDownloadStatusLayout.ZERO;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A missing pair or second element makes the click a no-op, and a missing listener
            // throws an uninitialized-property exception.
            Pair downloadInfoPair = this$0.currentItem;
            if (downloadInfoPair != null) {
                Object second = downloadInfoPair.getSecond();
                if (second == null) {
                    return;
                }
                DownloadInfo download = (DownloadInfo) second;
                HomeItemActionListener itemActionListener = this$0.listener;
                if (itemActionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The retry is left to the listener, which receives the DownloadInfo taken from
                // the pair.
                itemActionListener.onItemRetry(download);
            }
        } break;
        }
    }
}
