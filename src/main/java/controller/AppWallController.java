/*
 * Bridges one app wall load to the mediation callback. Load results arrive through onAdLoaded and
 * onAdFailedToLoad, which forward to onLoaded and onLoadFailed. On success the controller passes
 * itself to the callback as the AppWallResponse and keeps the listener the callback returns.
 * showAd reads data and listener, which are set only in onLoaded, so it must follow a successful
 * load.
 */
package controller;

import android.content.Context;

import ads.model.AppWallResponse;
import ads.types.AdTypes;
import appwall.AppWallData;
import callbacks.AdLoadCallback;
import callbacks.AppWallAdapterListener;
import errors.AdError2;
import inhouse.InhouseAdapter;
import listeners.AppWallListener;

/**
 * One in-house app wall load: the served apps arrive through appwall.AppWallLoadCallback, and the
 * loaded wall shows them in InHouseAdActivity with its layout (an appwall.AppWallAdType name).
 */
public final class AppWallController implements AppWallListener<AppWallData>, AppWallResponse {
    public final String layout;
    public final AdLoadCallback<AppWallResponse, AppWallAdapterListener> callback;
    public AppWallData data;
    public AppWallAdapterListener listener;

    public AppWallController(String layout, AdLoadCallback<AppWallResponse, AppWallAdapterListener> callback) {
        this.layout = layout;
        this.callback = callback;
    }

    public void onLoaded(AppWallData data) {
        this.data = data;
        // The callback's return value becomes the listener that later show failures are reported
        // to.
        listener = callback.onSuccess(this);
    }

    public void onLoadFailed(String message) {
        callback.onLoadFailed(new AdError2(message));
    }

    @Override
    public void onAdLoaded(AppWallData data) {
        onLoaded(data);
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        onLoadFailed(error.message);
    }

    @Override
    public void showAd(Context context) {
        // A show error string from the adapter is wrapped in AdError2 and passed to the listener
        // stored at load time.
        InhouseAdapter.show(context, AdTypes.APP_WALL, data.items, layout, data.label, listener,
                error -> listener.onAdFailed(new AdError2(error)));
    }
}
