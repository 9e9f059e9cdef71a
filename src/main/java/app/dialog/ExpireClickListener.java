package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.tiktok.screen.dialog.ads.InfoCountDownloadDialog;
import com.example.tiktok.screen.dialog.subscription.expire.ExpireDialog;
import com.example.tiktok.screen.dialog.subscription.weekly.SaleWeeklyDialog;
import com.snapmate.tiktokdownloadernowatermark.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.SettingsPopup;

/**
 * The int picks the branch. 0 is InfoCountDownloadDialog, 1 is ExpireDialog, 2 is
 * SaleWeeklyDialog, and any other value is SettingsPopup.
 */
public final class ExpireClickListener implements View.OnClickListener {
    public final int storagePermissionStatus;
    public final Object this$0;

    public ExpireClickListener(Object obj, int i) {
        this.storagePermissionStatus = i;
        this.this$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.storagePermissionStatus) {
            case 0:
                InfoCountDownloadDialog infoCountDownloadDialog = (InfoCountDownloadDialog) this.this$0;
                int i = InfoCountDownloadDialog.initialCount;
                Intrinsics.checkNotNullParameter(infoCountDownloadDialog, "this$0");
                infoCountDownloadDialog.p(false, false);
                return;
            case 1:
                ExpireDialog expireDialog = (ExpireDialog) this.this$0;
                int i2 = ExpireDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(expireDialog, "this$0");
                expireDialog.p(false, false);
                return;
            case 2:
                SaleWeeklyDialog saleWeeklyDialog = (SaleWeeklyDialog) this.this$0;
                SaleWeeklyDialog.Companion companion = SaleWeeklyDialog.Companion;
                Intrinsics.checkNotNullParameter(saleWeeklyDialog, "this$0");
                Function1 resultCallback = saleWeeklyDialog.resultCallback;
                if (resultCallback != null) {
                    // The result callback, if set, gets false before p(false, false).
                    resultCallback.invoke(Boolean.FALSE);
                }
                saleWeeklyDialog.p(false, false);
                return;
            default:
                SettingsPopup settingsPopup = (SettingsPopup) this.this$0;
                int i3 = SettingsPopup.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
                // The popup closes before the launch, so it stays closed even if the link cannot
                // be opened.
                settingsPopup.dismiss();
                Context context = settingsPopup.activity;
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.google.com/"));
                // Any exception from startActivity, such as no app handling the VIEW intent, shows
                // a long toast instead of crashing.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(context, context.getString(R.string.can_t_find_any_application), 1).show();
                    return;
                }
        }
    }
}
