/*
 * Adapts the initializer's success and failure signals to the mediation AdCallback, passing on
 * only the error message when it fails.
 */
package ads.admob;
import callbacks.AdCallback;
import errors.AdError2;
/**
 * Passes the AdMob init result on to the mediation's AdCallback.
 */
public final class InitSuccessForwarder implements AdMobInitializer.InitCallback {

    /**
     * The adapter-facing callback that receives either onInitialized or onInitFailed.
     */
    public final AdCallback callback;

    public InitSuccessForwarder(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        ((AdCallback) this.callback).onInitialized();
    }

    @Override
    public final void onFailure(AdError2 adError) {
        ((AdCallback) this.callback).onInitFailed(adError.message);
    }
}
