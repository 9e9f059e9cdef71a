package app.dialog;

import android.view.View;

import com.example.tiktok.screen.dialog.subscription.reason.ReasonDialog;

import java.util.Objects;

import app.action.ActionDialog;
import app.audio.DownloadActionHolder;
import concurrent.CoroutineUtils;
import app.download.viewmodel.AudioViewModel;
import app.download.viewmodel.PauseOrResumeAction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import app.download4.DownloadInfo;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisclaimerDialog;

/**
 * The int picks the branch. 0 is StateViewHolder, 1 is ReasonDialog, 2 is DownloadActionHolder, 3
 * is DisclaimerDialog, and any other value is ActionDialog.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final int storagePermissionStatus;
    public final Object this$0;

    public WatchAdsClickListener(Object obj, int i) {
        this.storagePermissionStatus = i;
        this.this$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.storagePermissionStatus) {
            case 0:
                StateViewHolder stateViewHolder = (StateViewHolder) this.this$0;
                int i = StateViewHolder.requestCode;
                Intrinsics.checkNotNullParameter(stateViewHolder, "this$0");
                Function0<Unit> onActionClick = stateViewHolder.onActionClick;
                if (onActionClick != null) {
                    // The action callback, if set, runs before p(false, false).
                    onActionClick.invoke();
                }
                stateViewHolder.p(false, false);
                return;
            case 1:
                ReasonDialog reasonDialog = (ReasonDialog) this.this$0;
                int i2 = ReasonDialog.noReason;
                Intrinsics.checkNotNullParameter(reasonDialog, "this$0");
                reasonDialog.p(false, false);
                return;
            case 2:
                DownloadActionHolder downloadActionHolder = (DownloadActionHolder) this.this$0;
                DownloadActionHolder.Companion companion = DownloadActionHolder.companion;
                Intrinsics.checkNotNullParameter(downloadActionHolder, "this$0");
                DownloadInfo downloadInfo = downloadActionHolder.item;
                if (downloadInfo != null) {
                    AudioViewModel audioViewModel = downloadActionHolder.viewModel;
                    // Throws if the view model is unset. The work then runs in the scope taken
                    // from the audio view model.
                    Objects.requireNonNull(audioViewModel);
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(audioViewModel), null, 0, new PauseOrResumeAction(audioViewModel, downloadInfo, null), 3);
                    return;
                }
                return;
            case 3:
                DisclaimerDialog disclaimerDialog = (DisclaimerDialog) this.this$0;
                int i3 = DisclaimerDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(disclaimerDialog, "this$0");
                // This only dismisses. Unlike UpgradeClickListener case 4, IS_AGREE_DISCLAIMER is
                // not stored.
                disclaimerDialog.dismiss();
                return;
            default:
                ActionDialog actionDialog = (ActionDialog) this.this$0;
                int i4 = ActionDialog.DEFAULT_FLAGS;
                // This branch has no this$0 null check, so a null object throws
                // NullPointerException here.
                actionDialog.confirm();
                return;
        }
    }
}
