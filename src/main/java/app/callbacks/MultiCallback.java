/*
 * Handles a tap on a loaded app-wall item. It first tells the ad base's event listener about the
 * click, then opens the store using the item's click URL and package name.
 */
package app.callbacks;

import ads.callback.AdEventListener;
import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import core.AdBase;
import store.AppStoreHelper;

/** Multi-dispatch callback; the app wall's item click. */
public final class MultiCallback implements NativeAdLoadListener {
    /**
     * onAdLoaded expects an app wall screen.
     */
    public final Object target;
    public final int branch;
    public MultiCallback(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onAdLoaded(AppResult adData) {
        // The target is cast to AdBase on every call, whatever the branch.
        AdBase this$0 = (AdBase) this.target;
        AdEventListener eventListener = this$0.eventListener;
        // The listener is optional; without one the store still opens.
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
        String clickUrl = adData.clickUrl;
        String packageName = adData.packageName;
        AppStoreHelper.openStore(this$0.activity, clickUrl, packageName);
    }
}
