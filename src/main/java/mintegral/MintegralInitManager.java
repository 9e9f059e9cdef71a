/*
 * Tracks the Mintegral SDK's setup state and passes its result on to waiting callers. It is given
 * to the SDK as the init status listener. Each outcome clears initializing, sets initialized to
 * match, runs every queued InitCallback and empties the queue.
 */
package mintegral;

import com.mbridge.msdk.out.SDKInitStatusListener;
import errors.AdError2;
import java.util.ArrayList;

public final class MintegralInitManager implements SDKInitStatusListener {

    public static MintegralInitManager instance;
    public boolean initializing = false;
    public boolean initialized = false;
    public final ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public final void onInitFail(String errorMsg) {
        this.initializing = false;
        // With both flags false after a failure, the next initialize call starts a fresh SDK init.
        this.initialized = false;

        for (InitCallback callback : pendingCallbacks) {
            callback.onFailure(new AdError2(errorMsg));
        }
        pendingCallbacks.clear();
    }

    @Override
    public final void onInitSuccess() {
        this.initializing = false;
        this.initialized = true;

        for (InitCallback callback : pendingCallbacks) {
            callback.onSuccess();
        }
        pendingCallbacks.clear();
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure(AdError2 error);
    }
}
