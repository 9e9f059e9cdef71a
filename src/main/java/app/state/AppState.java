/*
 * Holds a process-wide enabled flag behind a static instance: isEnabled reports false while no
 * instance is set, and otherwise returns the flag, which starts as true.
 */
package app.state;

import android.app.Application;

public final class AppState {
    public boolean enabled = true;
    public static AppState instance;
    public final Application application;

    public AppState(Application application) {
        this.application = application;
    }

    public static boolean isEnabled() {
        AppState current = instance;
        if (current == null) {
            return false;
        }
        return current.enabled;
    }
}
