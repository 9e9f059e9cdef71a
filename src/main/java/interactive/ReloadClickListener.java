/*
 * Reloads the activity's e only when the network is available. Otherwise the tap does nothing.
 */
package interactive;

import android.view.View;

import com.fenreria.sdk.interactive.PopupBannerActivity;

import app.ads4.NetworkUtils;

public final class ReloadClickListener implements View.OnClickListener {
    public final PopupBannerActivity activity;

    public ReloadClickListener(PopupBannerActivity popupBannerActivity) {
        this.activity = popupBannerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            this.activity.e.reload();
        }
    }
}
