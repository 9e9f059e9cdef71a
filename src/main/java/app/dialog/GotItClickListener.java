/*
 * Dispatches a click to one of four owners selected by the int given at construction. It closes an
 * ads-failed dialog, reports a positive result from a lucky dialog, opens a finished audio
 * download, or toggles or requests auto-download in the settings popup. The held object is cast
 * per branch, so the int and the object must be paired. Any value other than 0, 1 or 2 is treated
 * as the settings popup.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.example.tiktok.screen.dialog.subscription.lucky.LuckyDialog;

import app.downloads.DownloadViewHolder;
import app.media.ListItem;
import app.download4.DownloadInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.MenuOption;
import app.ui2.SettingsPopup;

public final class GotItClickListener implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction; 0 to 2 pick explicit cases and every other value
     * picks the settings branch.
     */
    public final int swColor;
    /**
     * Owner of the click, cast to the type its branch expects each time the click fires.
     */
    public final Object textColor;

    public GotItClickListener(Object obj, int i) {
        this.swColor = i;
        this.textColor = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (swColor) {
            case 0:
                AdsFailedDialog adsFailedDialog = (AdsFailedDialog) textColor;
                int i = AdsFailedDialog.requestCode;
                Intrinsics.checkNotNullParameter(adsFailedDialog, "this$0");
                adsFailedDialog.dismiss();
                return;

            case 1:
                LuckyDialog luckyDialog = (LuckyDialog) textColor;
                Intrinsics.checkNotNullParameter(luckyDialog, "this$0");
                Function1<Boolean, Unit> onResult = luckyDialog.getOnResult();
                if (onResult != null) {
                    // The result callback, if set, receives true before the dialog is dismissed.
                    onResult.invoke(Boolean.TRUE);
                }
                luckyDialog.dismiss();
                return;
            case 2:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) textColor;
                Intrinsics.checkNotNullParameter(downloadViewHolder, "this$0");
                // A holder not yet bound to an item, or an item with no download info, makes the
                // click do nothing.
                ListItem.AudioItem audioListItem = downloadViewHolder.item;
                if (audioListItem != null) {
                    DownloadInfo downloadInfo = audioListItem.getDownloadInfo();
                    if (downloadInfo != null) {
                        // Opening is left to the holder's actions object, which receives the
                        // item's download info.
                        downloadViewHolder.actions.onItemOpen(downloadInfo);
                        return;
                    }
                    return;
                }
                return;
            default:
                SettingsPopup settingsPopup = (SettingsPopup) textColor;
                int i2 = SettingsPopup.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
                // Premium users flip the switch in place and the popup stays open; for example, a
                // checked switch becomes unchecked. Other users leave the switch unchanged: the
                // auto-download option is reported through onSelected and the popup closes.
                if (settingsPopup.userSession.isPremium()) {
                    SwitchCompat switchCompat = settingsPopup.binding.autoDownloadSwitch;
                    switchCompat.setChecked(!switchCompat.isChecked());
                    return;
                }
                settingsPopup.onSelected.invoke(MenuOption.AUTO_DOWNLOAD);
                settingsPopup.dismiss();
                return;
        }
    }
}
