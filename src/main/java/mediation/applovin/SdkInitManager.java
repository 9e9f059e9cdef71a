/*
 * Holds the shared AppLovin start-up state and serves as the SDK's initialization listener, and
 * AppLovinAdapter reads and writes its flags, SDK reference and queue directly.
 */
package mediation.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import errors.AdError2;

import java.util.ArrayList;

public final class SdkInitManager implements AppLovinSdk.SdkInitializationListener {

    public static SdkInitManager instance;

    public AppLovinSdk sdk;
    public boolean initializing = false;
    public boolean initialized = false;

    public final ArrayList<SdkInitListener> pendingCallbacks = new ArrayList<>();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // The flags flip before listeners run. A listener that calls loadAd again then sees a
        // ready SDK and is answered directly, instead of being added to the list being iterated.
        this.initializing = false;
        this.initialized = true;
        for (SdkInitListener callback : this.pendingCallbacks) {
            callback.onInitialized(this.sdk);
        }
        this.pendingCallbacks.clear();
    }

    public interface SdkInitListener {
        void onInitialized(AppLovinSdk sdk);

        void onInitFailed(AdError2 error);
    }
}
