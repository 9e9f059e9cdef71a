/*
 * Dispatches clicks for a free-trial dialog, a billing-pending dialog, a home list row and a
 * confirm dialog, chosen by the int given at construction. The row branch looks for a completed
 * download of the row's video, preferring the no-watermark copy, and passes that entry's id to
 * retryDownload using the clicked view's context. Every int other than 0, 2 and 4, including 1 and
 * 3, goes to the confirm-dialog branch, so the held object must then be a ConfirmDialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialogs.ConfirmDialog;
import app.util.NavigationKt;
import app.downloads.HomeItemViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import app.media.HomeDataInfo;
import app.media.ListItem;
import app.download4.DownloadInfo;
import app.download4.DownloadStatus;
import kotlin.jvm.internal.Intrinsics;
import app.ui.billing.BillingPendingDialog;

/**
 * The int picks the branch. 0 is FreeTrialDialog, 2 is BillingPendingDialog, 4 is
 * HomeItemViewHolder, and any other value is ConfirmDialog.
 */
public final class SkipClickListener implements View.OnClickListener {
    /**
     * Because default takes every value other than 0, 2 and 4, pairing such a value with a
     * non-ConfirmDialog owner throws ClassCastException in the default cast.
     */
    public final int storagePermissionStatus;
    public final Object this$0;

    public SkipClickListener(Object obj, int i) {
        this.storagePermissionStatus = i;
        this.this$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.storagePermissionStatus) {
            case 0:
                FreeTrialDialog freeTrialDialog = (FreeTrialDialog) this.this$0;
                int i = FreeTrialDialog.requestCode;
                Intrinsics.checkNotNullParameter(freeTrialDialog, "this$0");
                // The callback, if set, runs before the dialog is dismissed; a missing callback
                // goes straight to dismissal.
                Function0<Unit> onActionClick = freeTrialDialog.getOnActionClick();
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                freeTrialDialog.dismiss();
                return;
            case 2:
                BillingPendingDialog billingPendingDialog = (BillingPendingDialog) this.this$0;
                int i2 = BillingPendingDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(billingPendingDialog, "this$0");
                billingPendingDialog.dismiss();
                return;
            case 4:
                HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(homeItemViewHolder, "this$0");
                // An unbound row, with a null item, ignores the click.
                ListItem.VideoItem videoListItem = homeItemViewHolder.item;
                if (videoListItem != null) {
                    // Each candidate is compared with COMPLETED by identity, which works because
                    // it is an enum constant; a null pair, null download info or any other status
                    // skips that candidate.
                    DownloadStatus downloadStatus = DownloadStatus.COMPLETED;
                    Pair<HomeDataInfo, DownloadInfo> pair = videoListItem.getNoWatermark();
                    String str = null;
                    // Prefer the completed no-watermark file, else the completed watermarked one.
                    found:
                    {
                        if (pair != null) {
                            DownloadInfo downloadInfo2 = pair.getSecond();
                            if ((downloadInfo2 != null ? downloadInfo2.getStatus() : null) == downloadStatus) {
                                // Taking the no-watermark id breaks out of the block, so the
                                // watermarked pair is never checked. If the no-watermark download
                                // is still running and the watermarked one is COMPLETED, the
                                // watermarked id is used; if neither is completed, str stays null
                                // and nothing happens.
                                str = pair.getFirst().getId();
                                break found;
                            }
                        }
                        Pair<HomeDataInfo, DownloadInfo> pair2 = videoListItem.getWatermark();
                        if (pair2 != null) {
                            DownloadInfo downloadInfo3 = pair2.getSecond();
                            if ((downloadInfo3 != null ? downloadInfo3.getStatus() : null) == downloadStatus) {
                                str = pair2.getFirst().getId();
                            }
                        }
                    }
                    if (str != null) {
                        // The context comes from the clicked view, not from the holder.
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        NavigationKt.retryDownload(context, str);
                        return;
                    }
                    return;
                }
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.this$0;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                return;
        }
    }
}
