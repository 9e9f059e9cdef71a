/*
 * Coordinates offline caching of HTML pages. The constructor wires a config store, a storage built
 * on it and a fetcher built on the storage, then hands them to a CampaignRefresher. startFreeCache
 * trims the cache once configs are loaded, and otherwise defers the run through pendingFreeCache.
 * prefetchHtml runs an RxJava chain that fetches a page, works through its resources and caches
 * the result. fetchingUrls, keyed by query-stripped URL, skips a page that is already being
 * fetched.
 */
package app.ads4;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.util3.AppUtils;
import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

public final class OfflineManager {

    public Context appContext;
    public OfflineFetcher downloader;
    public OfflineConfigStore configCache;
    public OfflineStore storage;

    /**
     * A lazily created singleton; getInstance builds it from the first context passed in.
     */
    public static OfflineManager instance;

    /**
     * Set when startFreeCache is called before configs load, so the run can be started later.
     */
    public boolean pendingFreeCache;
    public boolean configLoaded;

    /**
     * Each single add or contains call is synchronized on the set; a contains followed by an add
     * is still two separate steps.
     */
    public Set<String> fetchingUrls = Collections.synchronizedSet(new HashSet<>());

    /**
     * Told by the config store once configs are loaded; starts a free-cache run that waited for them.
     */
    public static final class ConfigListenerImpl implements OfflineConfigStore.ConfigListener {
        public final OfflineManager manager;

        public ConfigListenerImpl(OfflineManager manager) {
            this.manager = manager;
        }
    }

    public OfflineManager(Context context) {
        this.appContext = context.getApplicationContext();
        // Construction order matters: the storage needs the config store, and the fetcher needs
        // the storage.
        this.configCache = new OfflineConfigStore(appContext);
        this.storage = new OfflineStore(appContext, configCache);
        this.downloader = new OfflineFetcher(storage);

        configCache.listener = new ConfigListenerImpl(this);

        // A context that is not the Application gives CampaignRefresher a null application.
        Application application = null;
        if (context instanceof Application) {
            application = (Application) context;
        }

        new CampaignRefresher(application, this, configCache);
    }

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
        if (!configLoaded) {
            Log.w("OfflineManager", "startFreeCache error, configs not loaded.");
            pendingFreeCache = true;
            return;
        }
        pendingFreeCache = false;

        // Trimming runs on the io scheduler while holding the storage lock, so it does not overlap
        // other code locking the same storage; completion is delivered on the main executor.
        Observable.<Void>create(single -> {
            OfflineStore storage = this.storage;
            synchronized (storage) {
                storage.cleanUnusedFiles();
                long contentSize = CacheUtils.computeSize(storage.context);
                AppUtils.formatFileSize(contentSize);
                // 10 MiB, which is 10485760 bytes.
                long LIMIT = 10 * 1024 * 1024;
                // Over the size limit: remove the pages of 40% of the cached files.
                if (contentSize > LIMIT) {
                    Collection<OfflineConfig> fragments = storage.configStore.getAllConfigs();
                    List<File> buffer = new LinkedList<>();
                    // File path to URL mapping
                    HashMap<String, String> map = new HashMap<>();
                    // Only configs with an HTML path take part; the map turns a chosen file back
                    // into the page URL that removePage needs.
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
                    // This is 40% rounded down plus one, capped at the file count. For example, 10
                    // files remove (int)(4.0+1.0)=5, 1 file removes 1, and 0 files remove 0.
                    int removeCount = Math.min(buffer.size(), (int) (buffer.size() * 0.4 + 1.0));
                    for (int i = 0; i < removeCount; i++) {
                        // Files are taken from the tail of the list as sorted by
                        // ModifiedComparator.
                        File item = buffer.get(buffer.size() - 1 - i);
                        storage.removePage(map.get(item.getAbsolutePath()));
                    }
                }
            }
            // signal emitter
            single.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ContextCompat.getMainExecutor(appContext))).subscribe(VoidConsumer.INSTANCE, Throwable::printStackTrace, Functions.EMPTY_ACTION);
    }

    /**
     * 预取 HTML 资源
     *
     * @param html     HTML 地址
     * @param listener 结果回调 (CampaignRefresher 的 LoadListener)
     */
    public final void prefetchHtml(final String html, final ResourceLoader.LoadListener listener) {
        // Deduplication keys on the URL without its query string, so the same page with different
        // queries counts as one fetch. A skipped request still reports done.
        if (html != null && fetchingUrls.contains(UrlUtils.stripQuery(html))) {
            Log.e("OfflineManager", "prefetchHtml skip: " + html + ", already fetching.");
            if (listener != null) {
                listener.onLoaded(html);
            }
            return;
        }

        // 记录url
        if (html != null) {
            fetchingUrls.add(UrlUtils.stripQuery(html));
        }

        // Each prefetch gets its own loader. It carries the page URL, the result listener wrapped
        // in IndexingCallback, and a fresh config whose HTML URL has the query stripped.
        final ResourceLoader loader = new ResourceLoader(appContext, configCache, downloader, storage);
        loader.listener = new IndexingCallback(this, listener);
        loader.html = html;

        final String cacheDir = CacheUtils.getCacheDir(appContext);

        long startTime = System.currentTimeMillis();

        loader.cacheEntry = new OfflineConfig();
        loader.cacheEntry.setHtmlUrl(UrlUtils.stripQuery(html));

        // The fetch starts on AppUtils' dispatcher and passes through BytesToStringArray,
        // UrlMapper, ResultMapper, ValidateUrlStep and CacheHtmlStep in that order. Emitted items
        // go to an empty consumer, so the outcome is reported only through OfflineHtmlCallback on
        // error and OfflineHtmlDoneTask on completion. Both run on the main executor and both
        // receive the start time.
        Observable.create(new HtmlFetchTask(loader, html)).subscribeOn(Schedulers.from(AppUtils.getDispatcher())).flatMap(new BytesToStringArray(html)).flatMap(new UrlMapper(loader)).flatMap(new ResultMapper(loader)).map(new ValidateUrlStep(loader, html)).map(new CacheHtmlStep(loader)).observeOn(Schedulers.from(ContextCompat.getMainExecutor(appContext))).subscribe(Functions.emptyConsumer(), new OfflineHtmlCallback(loader, cacheDir, html, startTime), new OfflineHtmlDoneTask(loader, startTime, html));
    }
}
