package ads.nativevideo;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.download4.DownloadInfo;
import app.ui2.DisclaimerDialog;
import app.ui2.SettingsPopup;

import com.fenreria.sdk.nativead.MediaView;
import com.example.tiktok.screen.dialog.subscription.month.SaleMonthDialog;
import com.example.tiktok.ui.home.VideoDownloadStatusLayout;

import dn.h_2;
import dn.n_2;

import downloads.DownloadItemHolder;

import home.adapter.HomeItemActionListener;

import kotlin.jvm.internal.Intrinsics;

import on.Function1;

/**
 * A single listener serves several targets. type selects the branch, and target must be that
 * branch's class or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The arguments come in the order target, then type.
     */
    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // For a video ad whose media view reports l() false, the tap calls n() and skips the
            // view's own click listener.
            case 0:
                MediaView mediaView = (MediaView) this.target;
                NativeAdLoader2 nativeAd = mediaView.k;
                if (nativeAd != null) {
                    boolean z = false;
                    AspectRatioProvider nativeAdViewAdConfig = nativeAd.getAdConfig();
                    if (nativeAdViewAdConfig != null) {
                        if (((NativeAdAspectRatio) nativeAdViewAdConfig).video != null) {
                            z = true;
                        }
                    }
                    if (z && !mediaView.l()) {
                        mediaView.n();
                        return;
                    }
                }
                View.OnClickListener onClickListener = mediaView.q;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            // The result callback, if any, hears false before the dialog's p(false, false) runs.
            case 1:
                SaleMonthDialog dialog = (SaleMonthDialog) this.target;
                SaleMonthDialog.Companion dialogCompanion = SaleMonthDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 onResult = dialog.onResult;
                if (onResult != null) {
                    onResult.invoke(false);
                }
                dialog.p(false, false);
                return;
            // Acts only when both the item and its delete callback are set. The callback's result
            // is ignored.
            case 2:
                DownloadItemHolder holder = (DownloadItemHolder) this.target;
                DownloadItemHolder.Companion holderCompanion = DownloadItemHolder.Companion;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                DownloadInfo downloadInfo = holder.downloadInfo;
                if (downloadInfo != null) {
                    Function1<DownloadInfo, n_2> deleteCallback = holder.callbacks.deleteCallback;
                    if (deleteCallback != null) {
                        n_2 result = deleteCallback.invoke(downloadInfo);
                        return;
                    }
                    return;
                }
                return;
            // Dismisses the popup first, then opens the disclaimer from its activity.
            case 3:
                SettingsPopup popup = (SettingsPopup) this.target;
                int defaultFlags = SettingsPopup.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                ComponentActivity componentActivity = popup.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "<this>");
                new DisclaimerDialog(componentActivity, false, 2, null).show();
                return;
            // Any other type is treated as the status layout. A missing listener throws only when
            // the current item has a non-null d.
            default:
                VideoDownloadStatusLayout layout = (VideoDownloadStatusLayout) this.target;
                int zero = VideoDownloadStatusLayout.ZERO;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                h_2 currentItem = layout.currentItem;
                if (currentItem != null) {
                    DownloadInfo first = (DownloadInfo) currentItem.d;
                    if (first != null) {
                        HomeItemActionListener homeItemActionListener = layout.listener;
                        if (homeItemActionListener != null) {
                            homeItemActionListener.onItemDelete(first);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
