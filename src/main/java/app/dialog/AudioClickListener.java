package app.dialog;

import android.view.View;

import app.download.video.PauseOrResumeAction;
import app.download.video.VideoViewModel;
import app.downloads.ButtonViewHolder;
import concurrent.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import app.download4.DownloadInfo;
import kotlin.jvm.internal.Intrinsics;
import app.search.TikTokAudioViewHolder;
import app.search.items.TiktokSearchItem;
import app.video.VideoItemHolder;

import java.util.Objects;

/**
 * The int picks the branch. 0 is DownloadCountOverDialog, 1 is VideoItemHolder, 2 is
 * ButtonViewHolder, and any other value is TikTokAudioViewHolder.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final int storagePermissionStatus;
    public final Object this$0;

    public AudioClickListener(Object obj, int i) {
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
                Function1 onPremiumClick = downloadCountOverDialog.onPremiumClick;
                if (onPremiumClick != null) {
                    // Reports UPGRADE, while PremiumClickListener case 0 reports WATCH_ADS. Both
                    // then call p(false, false).
                    onPremiumClick.invoke(AdsOrUpgradeChoice.UPGRADE);
                }
                downloadCountOverDialog.p(false, false);
                return;
            case 1:
                VideoItemHolder videoItemHolder = (VideoItemHolder) this.this$0;
                VideoItemHolder.Companion companion = VideoItemHolder.companion;
                Intrinsics.checkNotNullParameter(videoItemHolder, "this$0");
                DownloadInfo downloadInfo = videoItemHolder.item;
                if (downloadInfo != null) {
                    VideoViewModel videoViewModel = videoItemHolder.viewModel;
                    // Throws if the holder's view model was never set, even when an item exists.
                    Objects.requireNonNull(videoViewModel);
                    // The pause-or-resume work runs in the scope taken from the view model, not
                    // from this holder.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(videoViewModel), null, 0, new PauseOrResumeAction(videoViewModel, downloadInfo, null), 3);
                    return;
                }
                return;
            case 2:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) this.this$0;
                ButtonViewHolder.Companion companion2 = ButtonViewHolder.companion;
                Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
                buttonViewHolder.submit();
                return;
            default:
                TikTokAudioViewHolder tikTokAudioViewHolder = (TikTokAudioViewHolder) this.this$0;
                TikTokAudioViewHolder.AudioViewHolderFactory audioViewHolderFactory = TikTokAudioViewHolder.factory;
                Intrinsics.checkNotNullParameter(tikTokAudioViewHolder, "this$0");
                TiktokSearchItem.TikItem tikItem = tikTokAudioViewHolder.item;
                if (tikItem != null) {
                    DownloadInfo downloadInfo2 = tikItem.info;
                    // info is read without a null check. Audio entries go to onAudioClick and all
                    // others go to onVideoClick.
                    if (downloadInfo2.isAudio) {
                        tikTokAudioViewHolder.callbacks.onAudioClick.invoke(downloadInfo2);
                        return;
                    } else {
                        tikTokAudioViewHolder.callbacks.onVideoClick.invoke(downloadInfo2);
                        return;
                    }
                }
                return;
        }
    }
}
