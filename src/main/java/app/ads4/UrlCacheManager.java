/*
 * Shares asset downloads per URL. The first request for a URL registers its callback and then
 * answers from AssetCache, fails a non-network URL, or downloads into a temporary file and saves
 * it. Later requests for the same URL only join the waiting list. notifySuccess and notifyFailure
 * call each waiting callback and then drop the URL's entry, so the next request starts afresh.
 */
package app.ads4;

import android.content.Context;
import android.webkit.URLUtil;

import util.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UrlCacheManager {

    /**
     * Created lazily by getInstance on its first call.
     */
    public static UrlCacheManager instance;

    // String : URL
    // List<DownloadCallback> : 等待该URL结果的回调
    public final HashMap<String, List<DownloadCallback>> callbacksByUrl;

    public static UrlCacheManager getInstance() {
        if (instance == null) {
            instance = new UrlCacheManager();
        }
        return instance;
    }

    public UrlCacheManager() {
        // String : URL
        // List<DownloadCallback> : 等待该URL结果的回调
        this.callbacksByUrl = new HashMap<>();
    }

    // 通知该URL的所有回调下载成功，并移除这些回调
    public final void notifySuccess(String url, String path) {

        List<DownloadCallback> callbacks = callbacksByUrl.get(url);

        if (callbacks != null) {

            for (DownloadCallback callback : callbacks) {
                callback.onSuccess(path);
            }
        }

        // Removing the entry, even when its list was null, ends the in-flight state, so the next
        // request for this URL checks the cache again.
        callbacksByUrl.remove(url);
    }

    public final void notifyFailure(String url) {

        List<DownloadCallback> callbacks = callbacksByUrl.get(url);

        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((DownloadCallback) iterator.next()).onFailure(url);
            }
        }

        callbacksByUrl.remove(url);
    }

    /**
     * For example, requesting one URL with cb1, then cb2, then cb1 again starts one download and
     * leaves [cb1, cb2] waiting, so a success calls each of them once. Null or invalid URLs are
     * ignored without calling the callback.
     */
    public final void request(Context context, final String url, DownloadCallback callback) {

        if (url == null || !URLUtil.isValidUrl(url)) {

            return;
        }

        List<DownloadCallback> callbacks;

        // A present key, even one mapped to null, means the URL is already being handled, so no
        // second download starts.
        if (this.callbacksByUrl.containsKey(url)) {

            if (callback != null) {

                callbacks = this.callbacksByUrl.get(url);

                if (callbacks == null) {
                    callbacks = new CopyOnWriteArrayList<>();
                }

                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }

                callbacksByUrl.put(url, callbacks);
            }

        } else {

            // The entry is added before the cache lookup so that requests made during this call
            // join it. A null callback leaves a null list, which a later request replaces with a
            // new list.
            List<DownloadCallback> newCallbacks = null;

            if (callback != null) {

                newCallbacks = new CopyOnWriteArrayList<>();

                newCallbacks.add(callback);
            }

            callbacksByUrl.put(url, newCallbacks);

            AssetCache cache = AssetCache.getInstance(context);

            File cacheFile = cache.getAsset(url);

            if (cacheFile != null) {
                // hit
                notifySuccess(url, cacheFile.getAbsolutePath());

                return;
            }

            // A URL that URLUtil accepts as valid but that has no http or https scheme fails at
            // once, after a cache miss.
            if (!URLUtil.isNetworkUrl(url)) {

                DebugLog.log("v", "invalid url: " + url);
                // invalid url

                notifyFailure(url);

                return;
            }

            // The temporary file sits in the cache directory, named by the URL's cache key plus
            // .tmp, and FileDeleteConsumer receives this path together with the URL.
            String me = AssetCache.cacheKey(url) + ".tmp";
            String tmpFilePath = new File(cache.getCacheDirPath(), me).getAbsolutePath();

            fm.w_2 sd
                    = new tm.a_2<>(new StreamFetchTask(url))
                    .f(an.a_2.c);

            ResourceDownloadMapper mapper = new ResourceDownloadMapper(tmpFilePath, cache, url);
            fm.r_2 mainThread = gm.a_2.a();
            FileReadyCallback onReady = new FileReadyCallback(this, url);
            FileDeleteConsumer onError = new FileDeleteConsumer(this, url, tmpFilePath);

            // Download on the io scheduler, write the file, then deliver the result on the main thread
            om.d_2 observer = new om.d_2<>(onReady, onError);
            Objects.requireNonNull(observer, "subscriber is null");
            // Here and in the inner try, a NullPointerException passes through unchanged, while
            // any other Throwable goes to c0.a_2.i and is rethrown as a NullPointerException with
            // it as the cause.
            try {
                tm.h_2 observeOnObserver = new tm.h_2<>(observer, mainThread);
                Objects.requireNonNull(observeOnObserver, "subscriber is null");
                try {
                    sd.b(new tm.e_2.a_2<>(observeOnObserver, mapper));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    c0.a_2.i(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                c0.a_2.i(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }

    }

    /**
     * Removes only the callback and keeps the entry, so the download goes on, later requests still
     * join it, and this callback is not called when it ends.
     */
    public final void unregister(String url, DownloadCallback downloadCallback) {
        List<DownloadCallback> callbacks;
        if (url == null || !URLUtil.isValidUrl(url)) {
            return;
        }

        if (this.callbacksByUrl.containsKey(url)) {
            callbacks = this.callbacksByUrl.get(url);
            if (callbacks != null) {
                callbacks.remove(downloadCallback);
            }
        }
    }


    /**
     * onSuccess gets the path handed to notifySuccess, which on a cache hit is the cached file's
     * absolute path; onFailure gets the URL.
     */
    public interface DownloadCallback {

        void onSuccess(String str);

        void onFailure(String str);
    }

}
