package pangle.adapter;
import errors.AdError2;
import callbacks.AdCallback;
/**
 * Forwards init results to the mediation callback, which must implement AdCallback or each
 * cast throws ClassCastException.
 */
public final class InitResultCallback implements PangleSdkInitializer.InitListener {
    public final AdCallback callback;

    public InitResultCallback(AdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onInitialized() {
        ((AdCallback) this.callback).onInitialized();
    }

    @Override
    public final void onInitFailed(AdError2 adError) {
        ((AdCallback) this.callback).onInitFailed(adError.message);
    }
}
