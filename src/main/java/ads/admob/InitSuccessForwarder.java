package ads.admob;

import ads.callback.AdCallback;
import ads.core.AdError2;
import ads.init.NetworkInitListener;

/**
 * The AdCallback must also implement NetworkInitListener, otherwise both methods throw
 * ClassCastException.
 */
public final class InitSuccessForwarder implements AdMobInitializer.InitCallback {

    public final AdCallback callback;

    public InitSuccessForwarder(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        ((NetworkInitListener) this.callback).onInitialized();
    }

    @Override
    public final void onFailure(AdError2 adError) {
        ((NetworkInitListener) this.callback).onInitFailed(adError.message);
    }
}
