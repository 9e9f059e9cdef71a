package app.ads4;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.util3.AppUtils;
import handlers.IgnoringConsumer;
import mainthread.MainThreadScheduler;
import observers.CallbackObserver;
import rxhelpers.FunctionHelpers;
import rxsources.Emitter;
import schedulers.WorkerSchedulers;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

/**
 * Owns the offline HTML cache components and is shared as one instance.
 */
public final class OfflineManager {

    public Context appContext;
    public OfflineFetcher downloader;
    public OfflineConfigStore configCache;
    public OfflineStore storage;

    public static OfflineManager instance;

    public boolean pendingFreeCache;
    public boolean configLoaded;

    public Set<String> fetchingUrls = Collections.synchronizedSet(new HashSet<>());

    /**
     * The application context is kept so that the manager does not hold on to an Activity.
     * Construction order matters: storage needs configCache, and downloader needs storage.
     */
    public OfflineManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.configCache = new OfflineConfigStore(appContext);
        this.storage = new OfflineStore(appContext, configCache);
        this.downloader = new OfflineFetcher(storage);

        configCache.listener = new OfflineConfigStore.ConfigListener() {
        };

        // The refresher receives the Application only when the caller passed one. Otherwise it
        // receives null.
        Application application = null;
        if (context instanceof Application) {
            application = (Application) context;
        }

        new CampaignRefresher(application, this, configCache);
    }

    /**
     * Lazy and unsynchronized. The context is used only on the first call, and later calls ignore
     * it.
     */
    public static OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
        }
        return instance;
    }

    /**
     * 启动本地 HTML 缓存
     */
    public final void startFreeCache() {
        // A start request made before the configs load is remembered in pendingFreeCache instead
        // of being dropped.
        if (!configLoaded) {
            Log.w("OfflineManager", "startFreeCache error, configs not loaded.");
            pendingFreeCache = true;
            return;
        }
        pendingFreeCache = false;

        // The work runs on a background scheduler, and its results arrive on the main thread.
        new Emitter<>(single -> {
            OfflineStore storage = this.storage;
            // Cleanup, size check and page removal all hold the storage lock, so they see the same
            // set of files.
            synchronized (storage) {
                storage.cleanUnusedFiles();
                long contentSize = CacheUtils.computeSize(storage.context);
                AppUtils.formatFileSize(contentSize);
                // The limit is 10 MiB.
                long LIMIT = 10 * 1024 * 1024;
                // Over the size limit: remove the pages of 40% of the cached files.
                if (contentSize > LIMIT) {
                    Collection<OfflineConfig> fragments = storage.configStore.getAll();
                    // Only configs whose html has a path take part. Each path is mapped to its
                    // html URL so the page can be removed by URL.
                    List<File> buffer = new LinkedList<>();
                    // File path to URL mapping
                    HashMap<String, String> map = new HashMap<>();
                    for (OfflineConfig item : fragments) {
                        String filePath = null;
                        if (item.getHtml() != null) {
                            filePath = item.getHtml().getPath();
                        }
                        if (filePath != null) {
                            File file = new File(filePath);
                            buffer.add(file);
                            map.put(filePath, item.getHtmlUrl());
                        }
                    }
                    Collections.sort(buffer, new CacheUtils.ModifiedComparator());
                    // For example, 10 files gives 5 removals, taken from the end of the sorted
                    // list.
                    int removeCount = (int) (buffer.size() * 0.4 + 1.0);
                    for (int i = 0; i < removeCount; i++) {
                        File item = buffer.get(buffer.size() - 1 - i);
                        storage.removePage(map.get(item.getAbsolutePath()));
                    }
                }
            }
            // signal emitter
            ((sm.e_2.a_2) single).e();
        }).subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadScheduler.get()).subscribe(new CallbackObserver<>(VoidConsumer.INSTANCE, androidx.fragment.app.n_2.d, FunctionHelpers.EMPTY_ACTION));
    }

    /**
     * 预取 HTML 资源
     *
     * @param html     HTML 地址
     * @param listener 结果回调 (CampaignRefresher.PrefetchListener)
     */
    public final void prefetchHtml(final String html, final ResourceLoader.LoadListener listener) {
        // Deduplication keys on the URL without its query string, so the same page with different
        // queries counts as one fetch. A skipped request still reports done, and a non-null
        // listener must be a PrefetchListener for the cast below.
        if (html != null && fetchingUrls.contains(UrlUtils.stripQuery(html))) {
            Log.e("OfflineManager", "prefetchHtml skip: " + html + ", already fetching.");
            if (listener != null) {
                ((CampaignRefresher.PrefetchListener) listener).onPrefetchDone(html);
            }
            return;
        }

        // 记录url
        if (html != null) {
            // The URL is recorded before the load starts, so an overlapping call for the same page
            // is skipped.
            fetchingUrls.add(UrlUtils.stripQuery(html));
        }

        final ResourceLoader loader = new ResourceLoader(appContext, configCache, downloader, storage);
        loader.listener = new IndexingCallback(this, listener);
        loader.html = html;

        final String cacheDir = CacheUtils.getCacheDir(appContext);

        // The start time is taken before the pipeline starts and passed to both completion
        // callbacks.
        long startTime = System.currentTimeMillis();

        loader.cacheEntry = new OfflineConfig();
        loader.cacheEntry.setHtmlUrl(UrlUtils.stripQuery(html));

        // Stages run in order: fetch, bytes to strings, URL mapping, result mapping, URL
        // validation, HTML caching. The work runs on the dispatcher, and callbacks run on the main
        // thread.
        new Emitter<>(new HtmlFetchTask(loader, html)).subscribeOn(AppUtils.getDispatcher()).map(new BytesToStringArray(html)).map(new UrlMapper(loader)).map(new ResultMapper(loader)).map(new ValidateUrlStep(loader, html)).map(new CacheHtmlStep(loader)).observeOn(MainThreadScheduler.get()).subscribe(new CallbackObserver<>(new IgnoringConsumer(), new OfflineHtmlCallback(loader, cacheDir, html, startTime), new OfflineHtmlDoneTask(loader, startTime, html)));
    }
}
