/*
 * Handles taps on the ad icon. A tap counts only while ad data is present and the host view is
 * VISIBLE (0), so taps after destroy do nothing. Each counted tap sends the click URL to the
 * tracker and opens the landing page in a web view, or logs an error if that URL is empty. It then
 * reports onAdClick through the listener proxy, with null as the ad.
 */
package interactive;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import fenreria.core.LinkLauncher;
import fenreria.core.UrlTracker;

public final class IconClickListener implements View.OnClickListener {
    public final InteractiveAdImpl.IconLoadCallback owner;

    public IconClickListener(InteractiveAdImpl.IconLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        InteractiveAdImpl interactiveAdImpl = this.owner.outer;
        if (interactiveAdImpl.adData != null && interactiveAdImpl.view.getVisibility() == 0) {
            UrlTracker.getInstance().track(new String[]{this.owner.outer.adData.getClickUrl()});
            if (!TextUtils.isEmpty(this.owner.outer.adData.getLandingPageUrl())) {
                LinkLauncher.openWebView(this.owner.outer.view.getContext(), this.owner.outer.adData.getLandingPageUrl(), false);
            } else {
                Log.e("FenreRia-Interactive", "load page url is empty");
            }
            InteractiveAdListener interactiveAdListener = this.owner.outer.listener;
            if (interactiveAdListener != null) {
                ((InteractiveAdView.AdListenerProxy) interactiveAdListener).onAdClick(null);
            }
        }
    }
}
