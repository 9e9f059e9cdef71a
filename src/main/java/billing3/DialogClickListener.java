/*
 * Handles a click according to index. 0 finishes the onboarding screen's activity and 1 dismisses
 * the ads retry dialog. 2 reports false to the lifetime sale dialog's result callback and
 * dismisses that dialog. Any other value asks for confirmation before stopping an audio download.
 * target must have the type that index expects, or the cast throws ClassCastException.
 */
package billing3;

import android.view.View;

import app.dialog.AdsTryAgainDialog;
import app.downloads.DownloadViewHolder;
import app.downloads.OnCancelAction;

import kotlin.jvm.internal.Intrinsics;

import com.example.tiktok.screen.billing.OnBoardingFragment;
import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog;
import com.snapmate.tiktokdownloadernowatermark.R;

import app.ui.DialogUtils;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) target;
                int i = OnBoardingFragment.INITIAL_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
                // Finishes the whole host activity, not just the fragment.
                onBoardingFragment.requireActivity().finish();
            } break;
            case 1: {
                AdsTryAgainDialog adsTryAgainDialog = (AdsTryAgainDialog) target;

                int i = AdsTryAgainDialog.requestCode;
                Intrinsics.checkNotNullParameter(adsTryAgainDialog, "this$0");
                // Only dismisses the dialog; no retry action runs from this branch.
                adsTryAgainDialog.dismiss();
            } break;
            case 2: {
                SaleLifetimeDialog saleLifetimeDialog = (SaleLifetimeDialog) target;
                SaleLifetimeDialog.Companion companion = SaleLifetimeDialog.Companion;
                Intrinsics.checkNotNullParameter(saleLifetimeDialog, "this$0");
                Function1 booleanCallback = saleLifetimeDialog.getOnResultCallback();
                if (booleanCallback != null) {
                    // Reports false to the result callback before dismiss runs. A null callback is
                    // skipped.
                    booleanCallback.invoke(false);
                }
                saleLifetimeDialog.dismiss();
            } break;
            default: {
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) target;
                Intrinsics.checkNotNullParameter(downloadViewHolder, "this$0");
                // Only shows the dialog. Stopping the download is left to the OnCancelAction
                // handed to showConfirm along with the holder.
                DialogUtils.showConfirm(downloadViewHolder.activity, R.string.do_you_want_to_stop_downloading_this_audio, new OnCancelAction(downloadViewHolder));
            } break;
        }
    }

    public final int index;

    public final Object target;

    /**
     * target is typed Object because each index expects a different type.
     */
    public DialogClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
