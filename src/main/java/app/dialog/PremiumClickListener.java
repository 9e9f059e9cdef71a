/*
 * Sends a click to one of three owners, picked by the constructor's int. The download-limit dialog
 * reports the watch-ads choice and closes. A button holder submits. A download status layout shows
 * a delete confirmation. Any other int leaves the click with no effect.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

import app.download.ui.LayoutRetryAction;
import app.downloads.ButtonViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DialogUtils;

/**
 * The int picks the branch. 0 is DownloadCountOverDialog, 1 is ButtonViewHolder and 2 is
 * VideoDownloadStatusLayout.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int storagePermissionStatus;
    public final Object this$0;

    public PremiumClickListener(Object obj, int i) {
        this.storagePermissionStatus = i;
        this.this$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.storagePermissionStatus) {
            case 0:
                DownloadCountOverDialog downloadCountOverDialog = (DownloadCountOverDialog) this.this$0;
                int i = DownloadCountOverDialog.requestCode;
                Intrinsics.checkNotNullParameter(downloadCountOverDialog, "this$0");
                // Optional callback; the dialog closes even when none is set.
                Function1 onPremiumClick = downloadCountOverDialog.getOnPremiumClick();
                if (onPremiumClick != null) {
                    onPremiumClick.invoke(AdsOrUpgradeChoice.WATCH_ADS);
                }
                downloadCountOverDialog.dismiss();
                return;
            case 1:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
                buttonViewHolder.submit();
                return;
            case 2:
                VideoDownloadStatusLayout videoDownloadStatusLayout = (VideoDownloadStatusLayout) this.this$0;
                int zero = VideoDownloadStatusLayout.ZERO;
                Intrinsics.checkNotNullParameter(videoDownloadStatusLayout, "this$0");
                // The layout's own context hosts the confirmation dialog, and the null check fails
                // fast if getContext returned null.
                Context context = videoDownloadStatusLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The layout is wrapped in a LayoutRetryAction and handed with the delete prompt
                // to DialogUtils.showConfirm; this listener deletes nothing itself.
                DialogUtils.showConfirm(context, R.string.do_you_want_to_delete_this_video, new LayoutRetryAction(videoDownloadStatusLayout));
                return;
        }
    }
}
