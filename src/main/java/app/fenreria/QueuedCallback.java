package app.fenreria;

import callbacks.AdLoadCallback;
import errors.AdError2;

/**
 * Runs a queued load task once the SDK is initialized, or reports the failure.
 */
public final class QueuedCallback implements FenreriaInitializer.Callback {
    public final Runnable runnable;
    public final AdLoadCallback loadCallback;

    public QueuedCallback(Runnable runnable, AdLoadCallback loadCallback) {
        this.runnable = runnable;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onInitSuccess() {
        // The load task runs on the thread that reports success. That is the caller's thread if
        // the SDK is already ready, otherwise the thread calling onInitialized.
        runnable.run();
    }

    @Override
    public void onInitFailure(AdError2 error) {
        loadCallback.onFailure(error);
    }

}
