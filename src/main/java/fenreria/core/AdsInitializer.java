/*
 * Runs SDK startup for the process. init wires an activity tracker, an AdController with its
 * config loader, a background context job and the StatsManager. The SDK counts as started once the
 * controller reports that the config has loaded. Listeners passed to runWhenStarted run at once
 * after that point, or wait in pendingCallbacks until a kind-0 DeferredTask on the main looper
 * runs them along with the init callback. A non-empty pendingUserId is applied in init and again
 * in the ready callback, then cleared.
 */
package fenreria.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

import app.ads4.OfflineManager;
import app.ads4.StatsManager;
import app.wave.ValueStore;
import com.google.gson.JsonElement;
import logging.SdkLogger;

import java.util.concurrent.CompletableFuture;

/**
 * Initialize SDK.
 *
 */
public final class AdsInitializer {
    public static final int initFlag;

    static {
        initFlag = 0;
        // load the host resolver early
        ValueStore hosts = HostResolver.hosts;
        HostResolver resolver = HostResolver.Holder.INSTANCE;
    }

    public final AppLifecycleListener sessionListener = new AppLifecycleListener();

    public Application application;
    public AdController controller;
    public FenreriaConfig config;
    public SdkInitListener callback;
    public boolean started;
    public ActivityTracker activityTracker;
    /**
     * Listeners waiting for startup; entries leave the list as they run or through removeCallback.
     */
    public final LinkedList<SdkInitListener> pendingCallbacks = new LinkedList<SdkInitListener>();
    public String pendingUserId;
    public String processName;

    /**
     * Holder idiom: the JVM creates INSTANCE on first access, and class initialization makes that
     * creation thread-safe.
     */
    public static final class Holder {
        public static final AdsInitializer INSTANCE = new AdsInitializer();
    }

    /** The same instance under the holder name other parts of the SDK use. */
    public static final class InstanceHolder {
        public static final AdsInitializer INSTANCE = Holder.INSTANCE;
    }

    public static AdsInitializer getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application application, FenreriaConfig config, SdkInitListener callback) {
        this.application = application;
        this.config = config;
        this.callback = callback;
        if (!TextUtils.isEmpty(pendingUserId)) {
            CustomUserId.apply(application, pendingUserId);
            pendingUserId = null;
        }

        activityTracker = new ActivityTracker(application);
        application.registerActivityLifecycleCallbacks(activityTracker);
        // Adding sessionListener routes app start and stop events from the tracker to
        // AppLifecycleListener.
        activityTracker.addListener(sessionListener);

        controller = new AdController(application, config, new SdkInitListener() {

            @Override
            public void onInitialized() {
                // Set before the drain task is posted, so from this point runWhenStarted calls
                // listeners directly instead of queuing them.
                started = true;

                JsonElement publisher = AdConfig.ConfigHolder.INSTANCE.publisher;
                if (publisher != null && "1".equals(publisher.toString())) {
                    SdkLogger.log("FenreRia", "Please setCustomUserId.");
                }

                //sometimes setCustomUserId before Listener called.
                if (!TextUtils.isEmpty(pendingUserId)) {
                    CustomUserId.apply(application, pendingUserId);
                    pendingUserId = null;
                }

                // free cache
                OfflineManager manager = OfflineManager.getInstance(application.getApplicationContext());
                manager.startFreeCache();

                Handler handler = new Handler(Looper.getMainLooper());
                // Posting makes the init callback and the queued listeners run on the main thread,
                // after this callback has returned.
                handler.post(new DeferredTask(AdsInitializer.this, 0));

            }

        });

        AdConfig info = AdConfig.ConfigHolder.INSTANCE;
        info.sdkVersion = "0.20.1";
        info.platform = "android_" + Build.VERSION.RELEASE;
        Context appContext = application.getApplicationContext();
        ContextJob job = new ContextJob(appContext, 0);
        ControllerObserver observer = new ControllerObserver(controller);
        // The context job runs asynchronously off the calling thread, and its result is handed to
        // the ControllerObserver back on the main thread.
        CompletableFuture.supplyAsync(job).thenAccept(done -> new Handler(Looper.getMainLooper()).post(() -> observer.accept(done)));
        AdUrlBuilder urlBuilder = new AdUrlBuilder(controller);
        // Only the first init creates a StatsManager; a later init keeps the earlier manager and
        // its URL builder.
        if (StatsManager.instance == null) {
            StatsManager.instance = new StatsManager(application, urlBuilder);
        }
        activityTracker.addListener(new ControllerStateListener(controller));
    }


    /**
     * Runs the listener once the SDK is started, or queues it until then.
     *
     * @param listener listener to notify
     */
    public void runWhenStarted(SdkInitListener listener) {
        // A listener that is also the init callback is cleared from callback, so the drain task
        // calls it once rather than twice.
        if (listener == callback) {
            callback = null;
        }

        // Reads started through the shared instance rather than this.
        if (Holder.INSTANCE.started) {
            listener.onInitialized();
        } else {
            pendingCallbacks.add(listener);
        }
    }

    public String getProcessName() {
        // The name is cached after a successful read; a failed read leaves it null, so the next
        // call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();

            } else {
                BufferedReader reader = null;
                try {
                    // Before API 28 the name is read from /proc/<pid>/cmdline, where trim also
                    // removes the NUL bytes that separate its arguments.
                    File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                    reader = new BufferedReader(new FileReader(file));
                    processName = reader.readLine().trim();
                    reader.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    processName = null;
                }
            }
        }
        return processName;
    }

    /**
     * Schedules a config load while the SDK is not started yet.
     */
    public void scheduleDeferredLoad() {
        // Acts only after init has created a controller that is marked initialized, and only
        // before startup completes.
        if (!started && controller != null && controller.initialized) {
            ConfigLoader loader = controller.loader;

            // Skips when a load has finished, is running or is already scheduled; otherwise it
            // posts a ConfigLoadTask to the main thread 200 ms later.
            if (!loader.isLoaded() && !loader.isLoading() && loader.pendingTimer == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ConfigLoadTask(loader), 200);
            }
        }
    }

    /**
     * Returns the application context, or null before init.
     */
    @Nullable
    public Context getAppContext() {
        return application != null ? application.getApplicationContext() : null;
    }

    public void removeCallback(final SdkInitListener listener) {
        // Removing a listener that is not queued does nothing.
        pendingCallbacks.remove(listener);
    }
}
