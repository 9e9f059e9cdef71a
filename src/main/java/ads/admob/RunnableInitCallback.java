/*
 * Defers a Runnable until AdMob initialization succeeds; on failure the error goes to the ad load
 * callback instead, and the Runnable never runs.
 */
package ads.admob;
import callbacks.AdLoadCallback;
import errors.AdError2;
public final class RunnableInitCallback implements AdMobInitializer.InitCallback {

    public final Runnable       runnable;
    public final AdLoadCallback callback;

    public RunnableInitCallback(Runnable runnable, AdLoadCallback callback) {
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        this.runnable.run();
    }

    @Override
    public final void onFailure(AdError2 adError) {
        this.callback.onFailure(adError);
    }
}
