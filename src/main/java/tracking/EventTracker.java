package tracking;

import android.util.Log;

import callbacks.AdLoadCallback;
import errors.AdError2;

/**
 * Reports a network's load failure to the mediation: logs it and fails the load callback with the
 * message, so the waterfall moves to the next network.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void reportLoadFailure(String message, AdLoadCallback callback) {
        Log.w("MediationAd", message);
        callback.onFailure(new AdError2(message));
    }

    public static void reportError(String message, AdLoadCallback callback) {
        reportLoadFailure(message, callback);
    }

    public static void notifyLoadFailed(String message, AdLoadCallback callback) {
        reportLoadFailure(message, callback);
    }
}
