/*
 * A queued init listener that ties SDK readiness to one ad load. On success it runs the stored
 * load task, and on init failure it passes the error to the load callback's onLoadFailed instead.
 */
package pangle.adapter;
import errors.AdError2;
import callbacks.AdLoadCallback;
public final class DeferredInitCallback implements PangleSdkInitializer.InitListener {
    public final Runnable runnable;
    public final AdLoadCallback callback;

    public DeferredInitCallback(Runnable runnable, AdLoadCallback adLoadCallback) {
        this.runnable = runnable;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onInitialized() {
        this.runnable.run();
    }

    @Override
    public final void onInitFailed(AdError2 adError) {
        this.callback.onLoadFailed(adError);
    }
}
