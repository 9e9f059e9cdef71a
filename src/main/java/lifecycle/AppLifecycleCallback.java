package lifecycle;

import android.app.Activity;

/**
 * Told by AppLifecycleObserver when an activity of the app comes to the foreground.
 */
public interface AppLifecycleCallback {
    default void onActivityStarted(Activity activity) {
    }
}
