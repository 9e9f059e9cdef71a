package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.tiktok.screen.dialog.subscription.ads.SaleAdsDialog;
import com.snapmate.tiktokdownloadernowatermark.R;

import app.ads.AdsLoader;
import app.audio.DownloadActionHolder;
import app.downloads.HomeItemViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import app.media.HomeDataInfo;
import app.media.ListItem;
import app.download4.DownloadInfo;
import prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisclaimerDialog;

/**
 * The int picks the branch. 0 is FreeTrialDialog, 1 is SaleAdsDialog, 2 is DownloadActionHolder, 3
 * is HomeItemViewHolder, 4 is DisclaimerDialog, and any other value is AdsLoader.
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
                Function0<Unit> onActionClick = freeTrialDialog.onActionClick;
                if (onActionClick != null) {
                    // SkipClickListener case 0 runs this same action on the same dialog, so both
                    // buttons lead to it.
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
                    // Passes true here, while SkipClickListener case 1 passes false to the same
                    // callback.
                    cancelCallback.invoke(Boolean.TRUE);
                }
                saleAdsDialog.p(false, false);
                return;
            case 2:
                DownloadActionHolder downloadActionHolder = (DownloadActionHolder) this.this$0;
                DownloadActionHolder.Companion companion2 = DownloadActionHolder.companion;
                Intrinsics.checkNotNullParameter(downloadActionHolder, "this$0");
                DownloadInfo downloadInfo = downloadActionHolder.item;
                if (downloadInfo != null) {
                    Function1<DownloadInfo, Unit> onPrimaryClick = downloadActionHolder.actions.onPrimaryClick;
                    if (onPrimaryClick != null) {
                        // The returned Unit is unused. A missing item or callback does nothing.
                        Unit unit = onPrimaryClick.invoke(downloadInfo);
                    }
                    return;
                }
                return;
            case 3:
                HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) this.this$0;
                HomeItemViewHolder.Companion companion3 = HomeItemViewHolder.companion;
                Intrinsics.checkNotNullParameter(homeItemViewHolder, "this$0");
                ListItem.VideoListItem videoListItem = homeItemViewHolder.item;
                if (videoListItem != null) {
                    Pair<HomeDataInfo, String> pair = videoListItem.cover;
                    // Nothing happens if the item, the cover pair or the cover info is missing.
                    if (pair != null) {
                        HomeDataInfo homeDataInfo = pair.first;
                        if (homeDataInfo != null) {
                            String str = pair.second;
                            // A non-null second value is opened directly. Otherwise a short toast
                            // shows and a download of the cover starts.
                            if (str != null) {
                                homeItemViewHolder.callbacks.openCover(str);
                                return;
                            }
                            Context context = homeItemViewHolder.activity;
                            Toast.makeText(context, context.getString(R.string.cover_downloading), 0).show();
                            homeItemViewHolder.callbacks.downloadCover(homeDataInfo);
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
                // The dialog closes before the flag is saved. If sharedPreferences was never
                // initialised, the exception comes after dismissal and nothing is stored.
                disclaimerDialog.dismiss();
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            default:
                AdsLoader adsLoader = (AdsLoader) this.this$0;
                AdsLoader.Companion companion4 = AdsLoader.companion;
                Intrinsics.checkNotNullParameter(adsLoader, "this$0");
                // Dismisses first, then continues through onContinue.
                adsLoader.dismiss();
                adsLoader.onContinue.invoke();
                return;
        }
    }
}
