package core;

import java.util.HashMap;
import java.util.Map;

import ads.callback.AdEventListener;
import ads.callback.ShowResultCallback;

/**
 * Hands an in-house ad screen the callbacks of the ad that started it: the code that shows the ad
 * puts them under an id, the screen (AdBase) looks them up by the same id and removes them when it
 * closes.
 */
public final class AdCallbackRegistry {
    private static final AdCallbackRegistry INSTANCE = new AdCallbackRegistry();

    public final Map<Integer, AdEventListener> eventListeners = new HashMap<>();
    public final Map<Integer, ShowResultCallback> showResultCallbacks = new HashMap<>();

    public static AdCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void putEventListener(int id, AdEventListener listener) {
        eventListeners.put(id, listener);
    }

    public AdEventListener getListener(int id) {
        return eventListeners.get(id);
    }

    public void remove(int id) {
        eventListeners.remove(id);
        showResultCallbacks.remove(id);
    }
}
