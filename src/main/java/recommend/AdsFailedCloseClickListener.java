package recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.AppUtilsKt;
import app.ui2.SettingsPopup;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;

/** Click listener for several views; kind selects the action (0 recommended-app install button, 3 home fan-page row, 4 settings dark-mode row, 5 home video download button). */
public final class AdsFailedCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdsFailedCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RecommendAppDialog dialog = (RecommendAppDialog) target;
                // Opens the app's action link (store page or the installed app), then closes the
                // dialog if it is dismissible.
                Context context = dialog.getContext();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getApp().getActionUrl())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            } break;
            case 4: {
                SettingsPopup popup = (SettingsPopup) target;
                // The row flips the switch; the switch's own listener reports DARK_MODE.
                SwitchCompat darkModeSwitch = popup.binding.darkModeSwitch;
                darkModeSwitch.setChecked(!darkModeSwitch.isChecked());
            } break;
            case 3: {
                // Fan-page row of the home list: opens the app's fan page.
                AppUtilsKt.openFacebookPage(((app.downloads.ItemViewHolder) target).getBinding().getRoot().getContext());
            } break;
            case 5: {
                // Download button of a home video row: the host checks the permission, then
                // starts the download of the row's item.
                VideoDownloadStatusLayout layout = (VideoDownloadStatusLayout) target;
                if (layout.currentItem != null && layout.listener != null) {
                    layout.listener.onSectionClick(layout.currentItem.getFirst());
                }
            } break;
            default:
                break;
        }
    }
}
