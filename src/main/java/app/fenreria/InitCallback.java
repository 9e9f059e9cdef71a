package app.fenreria;

import callbacks.AdCallback;
import errors.AdError2;
/**
 * Forwards initializer results to the AdCallback cast as AdCallback. Any other
 * AdCallback type causes a ClassCastException.
 */
public final class InitCallback implements FenreriaInitializer.Callback {
    public final AdCallback callback;

    public InitCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        ((AdCallback) callback).onInitializationSucceeded();
    }

    @Override
    public void onInitFailure(AdError2 error) {
        ((AdCallback) callback).onInitializationFailed(error.message);
    }
}
