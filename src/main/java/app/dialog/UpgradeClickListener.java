/*
 * Dispatches clicks for a free-trial dialog, a home list row's cover image and a disclaimer
 * dialog, chosen by the int given at construction. The row branch opens the cover image when its
 * location is known; otherwise it shows a toast and asks the row's callbacks to select the item.
 * The disclaimer branch closes the dialog and records agreement in shared preferences. Ints other
 * than 0, 3 and 4 do nothing.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.snapmate.tiktokdownloadernowatermark.R;

import app.downloads.HomeItemViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import app.media.HomeDataInfo;
import app.media.ListItem;
import prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisclaimerDialog;
import app.viewer.OpenImageKt;

/**
 * The int picks the branch. 0 is FreeTrialDialog, 3 is HomeItemViewHolder and 4 is
 * DisclaimerDialog.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int storagePermissionStatus;
    public final Object this$0;

    public UpgradeClickListener(Object obj, int i) {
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
                // Optional callback, run before dismissal; the dialog closes either way.
                Function0<Unit> onActionClick = freeTrialDialog.getOnActionClick();
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                freeTrialDialog.dismiss();
                return;
            case 3:
                HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(homeItemViewHolder, "this$0");
                ListItem.VideoItem videoListItem = homeItemViewHolder.item;
                if (videoListItem != null) {
                    // The cover pairs the item's info with an image location; a missing pair or
                    // missing info ends the click silently.
                    Pair<HomeDataInfo, String> pair = videoListItem.getCover();
                    if (pair != null) {
                        HomeDataInfo homeDataInfo = pair.getFirst();
                        if (homeDataInfo != null) {
                            // A non-null location is opened in the holder's activity; null leads
                            // to the toast-and-select path.
                            String str = pair.getSecond();
                            if (str != null) {
                                OpenImageKt.openImage(homeItemViewHolder.activity, str);
                                return;
                            }
                            Context context = homeItemViewHolder.activity;
                            // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before select
                            // is called with the item's info.
                            Toast.makeText(context, context.getString(R.string.cover_downloading), 0).show();
                            homeItemViewHolder.callbacks.select(homeDataInfo);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                DisclaimerDialog disclaimerDialog = (DisclaimerDialog) this.this$0;
                int i2 = DisclaimerDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(disclaimerDialog, "this$0");
                disclaimerDialog.dismiss();
                // AppPrefs.sharedPreferences must be initialized before this click. If it is still
                // null, the branch throws an uninitialized-property exception after the dialog is
                // already dismissed.
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences != null) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
        }
    }
}
