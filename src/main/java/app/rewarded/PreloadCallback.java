/*
 * Reports the outcome of the preload request started by FetcherFactory.preload to a
 * PreloadListener. That listener must also implement PreloadResultListener, or both casts throw
 * ClassCastException.
 */
package app.rewarded;

import androidx.annotation.NonNull;

import ads.video.PreloadListener;
import ads.video.PreloadResultListener;

import app.ads4.Callback2;
import app.ads4.PreloadResponse;

public final class PreloadCallback implements Callback2 {

    private final PreloadListener listener;

    public PreloadCallback(@NonNull PreloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String error, final String traceId) {
        // Uses the same code mapping as the fetch callbacks: -1000 to 5003, positive codes as
        // sent, and all others to 5005.
        AdError err;
        if (code == -1000) {
            err = new AdError(5003, "Request Error: " + code);
        } else if (code > 0) {
            err = new AdError(code, error);
        } else {
            err = new AdError(5005,"Request Error: " + code);
        }
        PreloadResultListener listener1 = (PreloadResultListener) listener;
        listener1.onPreloadFailed(err);
    }

    @Override
    public void onSuccess(Object data) {
        // The parsed response is not inspected; any success just signals onPreloaded.
        PreloadResponse response = (PreloadResponse) data;
        PreloadResultListener listener1 = (PreloadResultListener) listener;
        listener1.onPreloaded();
    }
}
