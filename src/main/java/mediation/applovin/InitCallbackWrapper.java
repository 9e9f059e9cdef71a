package mediation.applovin;

import com.applovin.sdk.AppLovinSdk;

import errors.AdError2;
import callbacks.AdCallback;
/**
 * Adapts init results to the host AdCallback. The callback is cast to AdCallback, so another
 * implementation fails with ClassCastException.
 */
public final class InitCallbackWrapper implements SdkInitManager.SdkInitListener {

    public final AdCallback callback;

    public InitCallbackWrapper(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitialized(AppLovinSdk sdk) {
        ((AdCallback) this.callback).onSuccess();
    }

    @Override
    public final void onInitFailed(AdError2 error) {
        AdCallback callback = this.callback;
        // Only the message is forwarded.
        String message = error.message;
        ((AdCallback) callback).onError(message);
    }
}
