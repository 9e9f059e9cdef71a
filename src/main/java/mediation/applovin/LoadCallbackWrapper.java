/*
 * Turns the outcome of SDK start-up into the next step of an ad load. On success the SDK is passed
 * to the SdkReadyCallback, and on failure the same AdError2 goes to the load callback's onFailure,
 * so each notification triggers exactly one of the two.
 */
package mediation.applovin;

import com.applovin.sdk.AppLovinSdk;

import errors.AdError2;
import callbacks.AdLoadCallback;
public final class LoadCallbackWrapper implements SdkInitManager.SdkInitListener {

    public final AppLovinAdapter.SdkReadyCallback readyCallback;
    public final AdLoadCallback loadCallback;

    public LoadCallbackWrapper(AppLovinAdapter.SdkReadyCallback readyCallback, AdLoadCallback loadCallback) {
        this.readyCallback = readyCallback;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onInitialized(AppLovinSdk sdk) {
        this.readyCallback.onSdkReady(sdk);
    }

    @Override
    public final void onInitFailed(AdError2 error) {
        this.loadCallback.onFailure(error);
    }
}
