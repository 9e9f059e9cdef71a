package lifecycle;

import android.app.Activity;

/**
 * Told by AppLifecycleObserver when the app comes to the foreground, with the activity that brought
 * it there.
 */
public interface AppLifecycleCallback {
    void onAppForeground(Activity activity);
}
