/*
 * Opens the system Settings screen when the popup activity's view is clicked. The intent carries
 * only the settings action plus FLAG_ACTIVITY_NEW_TASK, so Settings opens in its own task.
 */
package interactive;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.fenreria.sdk.interactive.PopupBannerActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final PopupBannerActivity activity;

    public SettingsClickListener(PopupBannerActivity popupBannerActivity) {
        this.activity = popupBannerActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        int i = PopupBannerActivity.i;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent.setAction(Settings.ACTION_SETTINGS));
    }
}
