/*
 * Dispatches a click to one of four owners picked by the int passed at construction, casting the
 * held object in each branch, so the caller must pair the int with the right type. Three branches
 * close or submit their owner. The default branch passes the image holder's current entry to its
 * selection callback. Because default catches every value other than 0, 1 and 2, any unexpected
 * int is treated as the image-holder case.
 */
package app.dialog;

import android.view.View;

import app.downloads.ButtonViewHolder;
import kotlin.jvm.functions.Function1;
import app.image.state.ImageEntry;
import app.imagepicker.ChooseImageViewHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

/**
 * The int picks the branch. 0 is DownloadCountOverDialog, 1 is a dialog fragment to dismiss
 * (BillingPendingDialog), 2 is ButtonViewHolder, and any other value is ChooseImageViewHolder.
 */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value outside 0 to 2 falls to the image-holder branch.
     */
    public final int storagePermissionStatus;
    public final Object this$0;

    public DismissClickListener(Object obj, int i) {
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
                downloadCountOverDialog.dismiss();
                return;
            case 1:
                // Cast only to DialogFragment, so any fragment subclass that just needs closing
                // can be paired with 1.
                DialogFragment billingPendingDialog = (DialogFragment) this.this$0;
                Intrinsics.checkNotNullParameter(billingPendingDialog, "this$0");
                billingPendingDialog.dismiss();
                return;
            case 2:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
                buttonViewHolder.submit();
                return;
            default:
                ChooseImageViewHolder chooseImageViewHolder = (ChooseImageViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(chooseImageViewHolder, "this$0");
                // Here the callback is taken without a null check, so the holder must have one set
                // before it can be clicked.
                Function1<ImageEntry, Unit> onSelectClicked = chooseImageViewHolder.getOnSelectClicked();
                ImageEntry imageEntry = chooseImageViewHolder.getItem();
                // The holder must be bound to an item when clicked; with a null item this check
                // fails before the callback runs.
                Intrinsics.checkNotNull(imageEntry);
                onSelectClicked.invoke(imageEntry);
                return;
        }
    }
}
