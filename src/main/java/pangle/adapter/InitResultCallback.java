package pangle.adapter;

import error.AdError2;

import listener.AdCallbackListener;

import mediation.AdCallback;

/**
 * Forwards init results to the mediation callback, which must implement AdCallbackListener or each
 * cast throws ClassCastException.
 */
public final class InitResultCallback implements PangleSdkInitializer.InitListener {
    public final AdCallback callback;

    public InitResultCallback(AdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onInitialized() {
        ((AdCallbackListener) this.callback).onInitialized();
    }

    @Override
    public final void onInitFailed(AdError2 adError) {
        ((AdCallbackListener) this.callback).onInitFailed(adError.message);
    }
}
