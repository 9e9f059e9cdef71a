package app.dialog;

import android.content.Context;
import android.view.View;

import com.example.tiktok.screen.dialog.subscription.ads.SaleAdsDialog;

import app.confirm.ConfirmDialog;
import app.coroutines.CoroutineUtils;
import app.downloads.HomeItemViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import app.media.HomeDataInfo;
import app.media.ListItem;
import app.download4.DownloadInfo;
import app.download4.DownloadStatus;
import kotlin.jvm.internal.Intrinsics;
import app.search.TikTokVideoViewHolder;
import app.search.items.TiktokSearchItem;
import app.ui.billing.BillingPendingDialog;
import app.video.VideoItemHolder;

/**
 * The int picks the branch. 0 is FreeTrialDialog, 1 is SaleAdsDialog, 2 is BillingPendingDialog, 3
 * is VideoItemHolder, 4 is HomeItemViewHolder, 5 is TikTokVideoViewHolder, and any other value is
 * ConfirmDialog.
 */
public final class SkipClickListener implements View.OnClickListener {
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
                Function0<Unit> onActionClick = freeTrialDialog.onActionClick;
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                freeTrialDialog.p(false, false);
                return;
            case 1:
                SaleAdsDialog saleAdsDialog = (SaleAdsDialog) this.this$0;
                SaleAdsDialog.Companion companion = SaleAdsDialog.companion;
                Intrinsics.checkNotNullParameter(saleAdsDialog, "this$0");
                Function1 cancelCallback = saleAdsDialog.cancelCallback;
                if (cancelCallback != null) {
                    // Passes false, while UpgradeClickListener case 1 passes true to the same
                    // callback.
                    cancelCallback.invoke(Boolean.FALSE);
                }
                saleAdsDialog.p(false, false);
                return;
            case 2:
                BillingPendingDialog billingPendingDialog = (BillingPendingDialog) this.this$0;
                int i2 = BillingPendingDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(billingPendingDialog, "this$0");
                billingPendingDialog.p(false, false);
                return;
            case 3:
                VideoItemHolder videoItemHolder = (VideoItemHolder) this.this$0;
                VideoItemHolder.Companion companion2 = VideoItemHolder.companion;
                Intrinsics.checkNotNullParameter(videoItemHolder, "this$0");
                DownloadInfo downloadInfo = videoItemHolder.item;
                if (downloadInfo != null) {
                    Function1<DownloadInfo, Unit> onSecondaryClick = videoItemHolder.actions.onSecondaryClick;
                    if (onSecondaryClick != null) {
                        // Uses the secondary action. The DownloadActionHolder branch in
                        // UpgradeClickListener uses onPrimaryClick instead.
                        Unit unit = onSecondaryClick.invoke(downloadInfo);
                    }
                    return;
                }
                return;
            case 4:
                HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) this.this$0;
                HomeItemViewHolder.Companion companion3 = HomeItemViewHolder.companion;
                Intrinsics.checkNotNullParameter(homeItemViewHolder, "this$0");
                ListItem.VideoListItem videoListItem = homeItemViewHolder.item;
                if (videoListItem != null) {
                    DownloadStatus downloadStatus = DownloadStatus.COMPLETED;
                    Pair<HomeDataInfo, DownloadInfo> pair = videoListItem.noWatermark;
                    String str = null;
                    // Prefer the completed no-watermark file, else the completed watermarked one.
                    found:
                    {
                        // The labelled block acts as an early exit. Only a status equal to
                        // COMPLETED counts, so a null pair, a null download or any other status
                        // falls through to the watermarked pair.
                        if (pair != null) {
                            DownloadInfo downloadInfo2 = pair.second;
                            if ((downloadInfo2 != null ? downloadInfo2.status : null) == downloadStatus) {
                                // first is dereferenced unchecked, so a completed download with a
                                // null first throws NullPointerException.
                                str = pair.first.id;
                                break found;
                            }
                        }
                        Pair<HomeDataInfo, DownloadInfo> pair2 = videoListItem.watermark;
                        if (pair2 != null) {
                            DownloadInfo downloadInfo3 = pair2.second;
                            if ((downloadInfo3 != null ? downloadInfo3.status : null) == downloadStatus) {
                                str = pair2.first.id;
                            }
                        }
                    }
                    // If neither version is completed, the click does nothing.
                    if (str != null) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        // Receives the HomeDataInfo id, not a file path.
                        CoroutineUtils.openFile(context, str);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                TikTokVideoViewHolder tikTokVideoViewHolder = (TikTokVideoViewHolder) this.this$0;
                TikTokVideoViewHolder.VideoViewHolderFactory videoViewHolderFactory = TikTokVideoViewHolder.factory;
                Intrinsics.checkNotNullParameter(tikTokVideoViewHolder, "this$0");
                TiktokSearchItem.TikItem tikItem = tikTokVideoViewHolder.item;
                if (tikItem != null) {
                    DownloadInfo downloadInfo5 = tikItem.info;
                    // This branch matches the default branch of AudioClickListener. info is
                    // unchecked, and only isAudio picks the callback.
                    if (downloadInfo5.isAudio) {
                        tikTokVideoViewHolder.callbacks.onAudioClick.invoke(downloadInfo5);
                        return;
                    } else {
                        tikTokVideoViewHolder.callbacks.onVideoClick.invoke(downloadInfo5);
                        return;
                    }
                }
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.this$0;
                int i3 = ConfirmDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // Only dismisses; no callback is invoked.
                confirmDialog.dismiss();
                return;
        }
    }
}
