/*
 * Another branch-indexed click router. It closes the image preview, dismisses the recommend-app or
 * rate dialog, reports the left-download menu choice, or toggles pause or resume on the layout's
 * current download. Any other id opens a terms page from the policy dialog. The branch is fixed at
 * construction, and the target is cast to the matching type on every click.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.ui.home.VideoDownloadStatusLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialogs.RateDialog;
import app.ui2.MenuOption;
import app.ui2.SettingsPopup;
import app.download4.DownloadInfo;
import inhouse.InHousePolicyDialog;
import recommend.RecommendAppDialog;
import kotlin.Pair;
import app.catcher.CatcherViewModel;

/** Multi-dispatch OnClickListener; the branch index selects the action. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int branch;
    public ButtonClickListener(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onClick(android.view.View v) {
        switch (branch) {
            case 0: {
            ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
            ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Leaving the preview goes through onBackPressed, so the activity's normal back
            // handling applies.
            this$0.onBackPressed();
        } break;
            case 1: {
            RecommendAppDialog this$0 = (RecommendAppDialog) target;
            int i = RecommendAppDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.dismiss();
        } break;
            case 2: {
            RateDialog this$0 = (RateDialog) target;
            int i = RateDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.dismiss();
        } break;
            case 3: {
            SettingsPopup this$0 = (SettingsPopup) target;
            int i = SettingsPopup.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            MenuOption option = MenuOption.DOWNLOAD_LEFT;
            this$0.onSelected.invoke(option);
            this$0.dismiss();
        } break;
            case 4: {
            VideoDownloadStatusLayout this$0 = (VideoDownloadStatusLayout) target;
            int i = VideoDownloadStatusLayout.ZERO;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // currentItem is a Pair whose second element is the DownloadInfo; with no pair, or no
            // second element, the click does nothing.
            Pair downloadInfoPair = this$0.currentItem;
            if (downloadInfoPair != null) {
                Object second = downloadInfoPair.getSecond();
                if (second == null) {
                    return;
                }
                DownloadInfo download = (DownloadInfo) second;
                CatcherViewModel baseViewModel = this$0.baseViewModel;
                // A null baseViewModel throws an uninitialized-property exception instead of
                // toggling the download.
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
                    throw null;
                }
                // The view model decides from the download's state whether to pause it or resume
                // it.
                baseViewModel.pauseOrResume(download);
            }
        } break;
            default: {
            // Any id not listed above lands here, so the target must be an InHousePolicyDialog.
            InHousePolicyDialog this$0 = (InHousePolicyDialog) target;
            int i = InHousePolicyDialog.DEFAULT_CODE;
            Context context = this$0.getContext();
            // A failure to start the viewer, such as no app handling the VIEW intent, is printed
            // and swallowed, so the dialog still closes.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/intl/vi_vn/about/play-terms/index.html"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this$0.dismiss();
        } break;
        }
    }
}
