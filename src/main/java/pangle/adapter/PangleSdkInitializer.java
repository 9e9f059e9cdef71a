/*
 * Holds process-wide Pangle init state and acts as the SDK's init callback. PangleAdapter keeps
 * one instance in sharedInstance, sets initializing before calling PAGSdk.init, and queues
 * listeners in the meantime. success or fail clears initializing, records the outcome, notifies
 * each queued listener once and empties the queue.
 */
package pangle.adapter;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import errors.AdError2;
import java.util.ArrayList;

public final class PangleSdkInitializer implements PAGSdk.PAGInitCallback {
    public static PangleSdkInitializer sharedInstance;
    public final ArrayList<InitListener> pendingCallbacks = new ArrayList<>();
    public boolean initializing = false;
    public boolean initialized = false;

    @Override
    public final void fail(int i, String str) {
        this.initializing = false;
        this.initialized = false;
        for (InitListener listener : this.pendingCallbacks) {
            // Each listener gets its own error, whose text joins the code and message. For
            // example, code 3 with "timeout" gives "[3] timeout".
            listener.onInitFailed(new AdError2("[" + i + "] " + str));
        }
        this.pendingCallbacks.clear();
    }

    @Override
    public final void success() {
        this.initializing = false;
        this.initialized = true;
        for (InitListener listener : this.pendingCallbacks) {
            listener.onInitialized();
        }
        this.pendingCallbacks.clear();
    }

    public interface InitListener {
        void onInitialized();

        void onInitFailed(AdError2 adError2);
    }
}
