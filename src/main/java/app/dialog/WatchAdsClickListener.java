/*
 * Dispatches clicks for a get-more-count dialog, a dialog fragment that only needs closing, and a
 * disclaimer dialog, picked by the int given at construction. Branch 3 only dismisses the
 * disclaimer and, unlike the disclaimer branch in UpgradeClickListener, stores no agreement flag.
 * An int of 2 or any other unlisted value does nothing.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;


import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisclaimerDialog;

/**
 * The int picks the branch. 0 is GetMoreCountDialog, 1 dismisses a dialog fragment (ReasonDialog)
 * and 3 is DisclaimerDialog.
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
                GetMoreCountDialog stateViewHolder = (GetMoreCountDialog) this.this$0;
                int i = GetMoreCountDialog.requestCode;
                Intrinsics.checkNotNullParameter(stateViewHolder, "this$0");
                // The action callback is optional and runs before the dialog closes; the dialog is
                // dismissed either way.
                Function0<Unit> onActionClick = stateViewHolder.getOnActionClick();
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                stateViewHolder.dismiss();
                return;
            case 1:
                // Cast to DialogFragment, so any fragment subclass can be paired with 1.
                DialogFragment reasonDialog = (DialogFragment) this.this$0;
                Intrinsics.checkNotNullParameter(reasonDialog, "this$0");
                reasonDialog.dismiss();
                return;
            case 3:
                DisclaimerDialog disclaimerDialog = (DisclaimerDialog) this.this$0;
                int i3 = DisclaimerDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(disclaimerDialog, "this$0");
                disclaimerDialog.dismiss();
                return;
        }
    }
}
