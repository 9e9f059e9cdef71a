package app.rewarded;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.download4.DownloadInfo;
import downloadlist.DownloadItemHolder;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.dialog.ads.InfoCountDownloadDialog;
import com.example.tiktok.screen.dialog.subscription.expire.ExpireDialog;
import com.example.tiktok.screen.dialog.subscription.weekly.SaleWeeklyDialog;

/**
 * One listener for several click actions. action picks both the behaviour and the type that target
 * is cast to, so the two must match or the cast throws.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            // Only dismisses the dialog.
            case 0:
                Dialog dialog = (Dialog) this.target;
                int i = SspRewardVideoShowActivity.z0;
                dialog.dismiss();
                return;
            case 1:
                BillingFragment this$0 = (BillingFragment) this.target;
                int i_2 = BillingFragment.initialIndex;
                lh.b_2.e(this$0, "this$0");
                Context requireContext = this$0.requireContext();
                lh.b_2.d(requireContext, "requireContext()");
                // Any failure to start the viewer, such as no app handling the VIEW intent, is
                // swallowed, and the click then does nothing.
                try {
                    requireContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit#")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                InfoCountDownloadDialog this$0_2 = (InfoCountDownloadDialog) this.target;
                int initialCount = InfoCountDownloadDialog.initialCount;
                lh.b_2.e(this$0_2, "this$0");
                // The dismiss callback is optional and runs before p(false, false).
                on.a_2<dn.n_2> aVar = this$0_2.dismissCallback;
                if (aVar != null) {
                    aVar.invoke();
                }
                this$0_2.p(false, false);
                return;
            case 3:
                ExpireDialog this$0_3 = (ExpireDialog) this.target;
                int i_3 = ExpireDialog.INITIAL_VALUE;
                lh.b_2.e(this$0_3, "this$0");
                // Same order as action 2: the optional callback runs first, then p(false, false).
                on.a_2<dn.n_2> aVar_2 = this$0_3.onDismissCallback;
                if (aVar_2 != null) {
                    aVar_2.invoke();
                }
                this$0_3.p(false, false);
                return;
            case 4:
                SaleWeeklyDialog this$0_4 = (SaleWeeklyDialog) this.target;
                SaleWeeklyDialog.Companion companion = SaleWeeklyDialog.Companion;
                lh.b_2.e(this$0_4, "this$0");
                // Reports TRUE to the optional result callback, then calls p(false, false).
                on.l_2 booleanCallback = this$0_4.resultCallback;
                if (booleanCallback != null) {
                    booleanCallback.invoke(Boolean.TRUE);
                }
                this$0_4.p(false, false);
                return;
            // Every action other than 0 to 4 lands here. Resume runs only when both the download
            // info and the onClickResume callback are set.
            default:
                DownloadItemHolder this$0_5 = (DownloadItemHolder) this.target;
                DownloadItemHolder.Companion companion_2 = DownloadItemHolder.Companion;
                lh.b_2.e(this$0_5, "this$0");
                DownloadInfo downloadInfo = this$0_5.downloadInfo;
                if (downloadInfo != null) {
                    on.l_2<DownloadInfo, dn.n_2> onClickResume = this$0_5.callbacks.onClickResume;
                    if (onClickResume != null) {
                        onClickResume.invoke(downloadInfo);
                    }
                }
                return;
        }
    }

    public ClickHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
