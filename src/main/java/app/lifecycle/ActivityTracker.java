/*
 * Tracks live activities of the application through weak references, so tracking never keeps an
 * activity in memory. It registers for lifecycle callbacks on construction and adds a reference on
 * each onActivityCreated. On each onActivityDestroyed it rebuilds the list, dropping the destroyed
 * activity and any references already cleared by garbage collection. The other callbacks do
 * nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Raw list of WeakReference entries to activities. Cleared references are pruned only when
     * some activity is destroyed.
     */
    public final ArrayList activityRefs = new ArrayList();

    public ActivityTracker(Application application) {
        // Tracking starts here, so activities created before construction are never added.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Survivors are copied into a fresh list instead of removing during iteration. Duplicate
        // references to the destroyed activity are all dropped.
        ArrayList activityRefs2 = new ArrayList();
        Iterator it = this.activityRefs.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() != activity && reference.get() != null) {
                activityRefs2.add(reference);
            }
        }
        this.activityRefs.clear();
        this.activityRefs.addAll(activityRefs2);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Each creation adds a new entry, so a recreated activity gets a second reference.
        this.activityRefs.add(new WeakReference(activity));
    }
}
