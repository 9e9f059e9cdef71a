package app.fenreria;

import android.os.Handler;
import android.os.Looper;

import errors.AdError2;
import fenreria.core.SdkInitListener;

import java.util.ArrayList;

/**
 * Tracks the SDK initialization and the callbacks waiting for it.
 */
public final class FenreriaInitializer implements SdkInitListener {

    /**
     * Created on first use by FenreriaAdapter and shared by all its calls.
     */
    public static FenreriaInitializer instance;

    public boolean initializing;
    public boolean ready;
    public final ArrayList<Callback> pendingCallbacks;
    public final Handler handler;

    public FenreriaInitializer() {
        initializing = false;
        ready = false;
        pendingCallbacks = new ArrayList<>();
        // Bound to the main looper so delayed tasks run on the main thread, whichever thread
        // created the initializer.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onInitialized() {
        // The flags change before callbacks run, so a callback that re-enters the adapter takes
        // the ready branch instead of adding to the list being iterated.
        initializing = false;
        ready = true;
        for (Callback pendingCallback : pendingCallbacks) {
            pendingCallback.onInitSuccess();
        }
        // Clearing ensures each queued callback is notified only once.
        pendingCallbacks.clear();
    }

    public interface Callback {

        void onInitSuccess();

        void onInitFailure(AdError2 adError2);
    }

}
