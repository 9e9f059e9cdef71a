package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.os.Build;
import android.view.Surface;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import glview.SurfaceOwner;
import notifications.ProxyNotificationSetup;
import scheduling.RepeatingTask;

/**
 * Single-target runnable dispatched by type, for surface teardown, messaging setup, repeating
 * tasks and slider completion.
 */
public final class ServiceTaskRunnable implements Runnable {

    public final int type;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((StatementHolder) this.target).loader.onQuery();
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 2:
                SurfaceOwner surfaceOwner = (SurfaceOwner) this.target;
                Surface surface = surfaceOwner.surface;
                // Listeners hear about the destruction only when a surface exists, and before it
                // is released, so they can stop drawing first.
                if (surface != null) {
                    for (SurfaceOwner.SurfaceListener surfaceListener : surfaceOwner.listeners) {
                        surfaceListener.onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                if (surfaceTexture != null) {
                    // The texture is released before the surface. Both fields are then nulled, so
                    // a later run releases nothing twice.
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceOwner.surfaceTexture = null;
                surfaceOwner.surface = null;
                return;
            case 3:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                Context applicationContext = messaging.d.getApplicationContext();
                // getApplicationContext can return null, so the stored context is the fallback.
                if (applicationContext == null) {
                    applicationContext = messaging.d;
                }
                // Once the initialized flag is true, setup is skipped. The flag is only read here.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to enabled when the manifest has no metadata or no such
                    // key.
                    boolean delegationEnabled = true;
                    try {
                        Context appContext = messaging.d.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA; without it, metaData would not
                            // be filled in.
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
                    // Proxy notification setup is applied only on API 29 (Android 10) and later;
                    // older devices get an already-completed task.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        ProxyNotificationSetup.apply(messaging.d, delegationEnabled, taskCompletionSource);
                        // The resulting task is not awaited, so setup finishes asynchronously.
                        taskCompletionSource.getTask();
                        return;
                    }
                    Tasks.forResult(null);
                    return;
                }
                return;
            case 4:
                RepeatingTask repeatingTask = (RepeatingTask) this.target;
                repeatingTask.runOnce();
                return;
            default:
                ViewPagerCustomScroll slider = (ViewPagerCustomScroll) this.target;
                // The listener is told of completion before sliding stops.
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
