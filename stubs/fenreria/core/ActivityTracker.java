/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ActivityTracker counts started activities and tells its listeners when the first one starts
 * (onAppStart) and when the last one stops (onAppStop), and keeps the resumed one (activityRef). The
 * SDK start registers it. */
package fenreria.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final Application application;
    public final List<AppStateListener> listeners = new ArrayList<>();
    public int startedCount;
    public Reference<Activity> activityRef;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (AppStateListener listener : new ArrayList<>(listeners)) {
                listener.onAppStart();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (AppStateListener listener : new ArrayList<>(listeners)) {
                listener.onAppStop();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
