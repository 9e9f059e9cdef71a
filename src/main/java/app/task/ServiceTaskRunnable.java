/*
 * Runs one of two deferred steps chosen by type. Type 3 sets up proxy notification handling for
 * FirebaseMessaging while the proxy_notification_initialized preference is still false. It reads
 * the delegation setting from the app's manifest meta-data and, on API 29 and above, passes it to
 * ProxyNotificationSetup.apply. Any other type finishes an image slider by notifying its listener
 * and then stopping it.
 */
package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import notifications.ProxyNotificationSetup;

/**
 * Single-target runnable dispatched by type, for surface teardown, messaging setup, repeating
 * tasks and slider completion.
 * Only the messaging setup and slider steps are built here: the other kinds need library internals
 * (see the README).
 */
public final class ServiceTaskRunnable implements Runnable {

    /**
     * 3 selects the messaging setup; every other value runs the slider branch.
     */
    public final int type;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 3:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                Context applicationContext = messaging.d.getApplicationContext();
                // Falls back to messaging.d itself when getApplicationContext() returns null.
                if (applicationContext == null) {
                    applicationContext = messaging.d;
                }
                // Mode 0 opens the preferences privately; when the flag is already true, nothing
                // else runs.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true and changes only when the manifest meta-data
                    // contains the key.
                    boolean delegationEnabled = true;
                    try {
                        Context appContext = messaging.d.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // delegation stays enabled when the package info is missing
                    }
                    // Below API 29, no setup runs and only an already completed null task is
                    // created.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        ProxyNotificationSetup.apply(messaging.d, delegationEnabled, taskCompletionSource);
                        taskCompletionSource.getTask();
                        return;
                    }
                    Tasks.forResult(null);
                    return;
                }
                return;
            default:
                ViewPagerCustomScroll slider = (ViewPagerCustomScroll) this.target;
                // onComplete() comes before stopSliding(), so the listener hears of completion
                // before the slider is stopped.
                slider.slideListener.onComplete();
                slider.stopSliding();
                return;
        }
    }

    public ServiceTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
