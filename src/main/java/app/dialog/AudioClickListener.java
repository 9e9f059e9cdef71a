/*
 * Routes a view click to one of its owners, chosen by the int given at construction. The owner is
 * held as a plain Object and cast inside the matching branch, so the int and the object's type
 * must be paired by the caller or the cast throws ClassCastException. An int with no matching case
 * makes the click do nothing.
 */
package app.dialog;

import android.view.View;

import app.downloads.ButtonViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * The int picks the branch. 0 is DownloadCountOverDialog and 2 is ButtonViewHolder.
 */
public final class AudioClickListener implements View.OnClickListener {
    /**
     * Read on every click, and final, so one instance always takes the same branch.
     */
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
                // Fails fast if the held owner is null, before any callback runs.
                Intrinsics.checkNotNullParameter(downloadCountOverDialog, "this$0");
                Function1 onPremiumClick = downloadCountOverDialog.getOnPremiumClick();
                // The callback is optional, and the dialog is dismissed whether or not it was set;
                // PremiumClickListener passes WATCH_ADS to the same getter where this branch
                // passes UPGRADE.
                if (onPremiumClick != null) {
                    onPremiumClick.invoke(AdsOrUpgradeChoice.UPGRADE);
                }
                downloadCountOverDialog.dismiss();
                return;
            case 2:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
                buttonViewHolder.submit();
                return;
        }
    }
}
