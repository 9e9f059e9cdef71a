/*
 * Shared runner for ad background work: a cached thread pool, which creates threads on demand and
 * reuses idle ones, plus a main-looper handler. requestAsync runs an AdListFetcher with the body,
 * callback and that handler on the pool, and runOnBackground runs a BackgroundTask there.
 */
package ads.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.fetch.AdListFetcher;
import ads.remote.AdCallback;
import ads.task.BackgroundTask;

public final class TaskExecutor {

    public static TaskExecutor instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on the first call.
     */
    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void runOnBackground(final String task) {
        executor.execute(new BackgroundTask(task, 3));
    }

    public void requestAsync(final String bodyRequest,
                                  final AdCallback callback) {
        executor.execute(new AdListFetcher(bodyRequest, callback, handler));
    }

}
