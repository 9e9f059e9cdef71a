/*
 * Handles clicks for two dialog fragments and a settings popup, chosen by the int given at
 * construction. Both dialog branches only dismiss. The popup branch dismisses first, then asks the
 * system to open a web page in whatever app handles a VIEW intent. If starting the activity
 * throws, it shows a long toast instead.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import com.snapmate.tiktokdownloadernowatermark.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.SettingsPopup;

/**
 * The int picks the branch. 0 (InfoCountDownloadDialog) and 1 (ExpireDialog) dismiss a dialog
 * fragment, and any other value is SettingsPopup.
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
                // Typed as DialogFragment, so this branch serves any fragment that only needs
                // closing.
                DialogFragment infoCountDownloadDialog = (DialogFragment) this.this$0;
                Intrinsics.checkNotNullParameter(infoCountDownloadDialog, "this$0");
                infoCountDownloadDialog.dismiss();
                return;
            case 1:
                DialogFragment expireDialog = (DialogFragment) this.this$0;
                Intrinsics.checkNotNullParameter(expireDialog, "this$0");
                expireDialog.dismiss();
                return;
            default:
                SettingsPopup settingsPopup = (SettingsPopup) this.this$0;
                int i3 = SettingsPopup.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(settingsPopup, "this$0");
                // The popup is dismissed before the launch, so it closes even when no app can take
                // the intent.
                settingsPopup.dismiss();
                // The popup's stored activity is the context for both the launch and the fallback
                // toast.
                Context context = settingsPopup.activity;
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.google.com/"));
                // Any exception from startActivity, such as ActivityNotFoundException when no app
                // matches, is caught and reported rather than escaping the click handler.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, context.getString(R.string.can_t_find_any_application), 1).show();
                    return;
                }
        }
    }
}
