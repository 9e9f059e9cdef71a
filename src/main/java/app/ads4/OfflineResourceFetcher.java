/*
 * Resolves a resource URL to a local file path for an RxJava Observable, emitting one [url,
 * localPath] array and then completing. The owning ResourceLoader's fileCache is consulted first:
 * when the loader's loading flag is set any cached file wins, otherwise only an unexpired one. On
 * a miss it sends a conditional request built from the stored Last-Modified and ETag headers. A
 * 304 reuses the cached file and refreshes its headers, a 2xx body is buffered in memory and saved
 * with its headers, and a failed request falls back to whatever file is cached. localPath is null
 * when none of these yields a file.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线场景下的资源获取器。
 */
public final class OfflineResourceFetcher implements ObservableOnSubscribe<String[]> {
    public final ResultMapper manager;
    public final String url;

    public OfflineResourceFetcher(ResultMapper manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) {
        Thread.currentThread().getName();
        ResourceLoader loader = manager.owner;
        String localPath;
        // Each cache hit leaves the labeled block with localPath already set, skipping the network
        // step; falling through to the end assigns it from the download result instead.
        resolve:
        {
            // cache first: use any cached file regardless of its age
            if (loader.loading) {
                File file = loader.fileCache.findResourceCache(url);
                localPath = file != null ? file.getAbsolutePath() : null;
                if (localPath != null) {
                    break resolve;
                }
            }
            // cached file still fresh
            if (!loader.fileCache.isCacheExpired(url)) {
                File file = loader.fileCache.findResourceCache(url);
                localPath = file != null ? file.getAbsolutePath() : null;
                if (localPath != null) {
                    break resolve;
                }
            }

            Context context = loader.context;
            // Validators are only read when both a cached file path and stored headers exist, so
            // without a local copy the request is sent unconditionally.
            String cachedPath = CacheUtils.getCachedPath(CacheUtils.getCacheDir(context), url, false);
            Map<String, List<String>> cachedHeaders = loader.fileCache.loadHeaders(url);
            String lastModified = null;
            String eTag = null;
            if (cachedPath != null && cachedHeaders != null) {
                for (Map.Entry<String, List<String>> entry : cachedHeaders.entrySet()) {
                    String key = entry.getKey();
                    List<String> value = entry.getValue();
                    // Header names match case-insensitively and only the first value is used; null
                    // or empty value lists are skipped.
                    if (value != null && value.size() != 0) {
                        if (key.equalsIgnoreCase("Last-Modified")) {
                            lastModified = value.get(0);
                        } else if (key.equalsIgnoreCase("ETag")) {
                            eTag = value.get(0);
                        }
                    }
                }
            }

            // conditional request headers
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", "*/*");
            headers.put("Accept-Encoding", "gzip");
            if (lastModified != null) {
                headers.put("If-Modified-Since", lastModified);
            }
            if (eTag != null) {
                headers.put("If-None-Match", eTag);
            }
            // max-age=0 asks any intermediate cache to revalidate with the origin rather than
            // answer from its own copy.
            headers.put("Cache-Control", "max-age=0");
            long startTime = System.currentTimeMillis();

            HttpClient.Request request = new HttpClient.Request();
            request.method = 1;
            request.connectTimeout = 10000;
            request.readTimeout = 8000;
            request.url = url;
            request.params = null;
            request.headers = headers;
            request.body = null;
            // The shared counter is incremented under the class lock so two fetchers starting at
            // once don't receive the same request id.
            synchronized (HttpClient.class) {
                request.id = HttpClient.requestCounter++;
            }
            HttpClient client = new HttpClient();
            client.request = request;

            FetchResult response;
            try {
                // Any exception while opening the stream leaves response null, which routes to the
                // cache fallback below instead of failing the Observable.
                response = new FetchResult(client.fetchStream());
                UrlUtils.stripQuery(url);
                System.currentTimeMillis();
            } catch (Exception e) {
                // Elapsed time is shown in seconds, e.g. 2500 ms since startTime prints as 2.5s.
                Log.e("OfflineFetcher", "download resource: " + UrlUtils.stripQuery(url)
                        + " error , used: " + (System.currentTimeMillis() - startTime) / 1000.0F
                        + "s\n" + e.getLocalizedMessage());
                response = null;
            }

            String path = null;
            // With no response, any cached file is used regardless of expiry.
            if (response == null) {
                File file = loader.fileCache.findResourceCache(url);
                if (file != null) {
                    path = file.getAbsolutePath();
                }
                if (file == null) {
                    Log.e("v2", "offlineResource error: response error, cache not found.");
                }
            } else {
                try {
                    HttpClient.HttpResponse httpResponse = response.response;
                    Map responseHeaders = httpResponse.headers;
                    int code = httpResponse.code;
                    // 304 means the cached copy is still current; path stays null if the file has
                    // gone meanwhile, and headers are only refreshed when it exists.
                    if (code == 304) {
                        File file = loader.fileCache.findResourceCache(url);
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        if (path != null) {
                            loader.fileCache.saveHeaders(url, responseHeaders);
                        } else {
                            Log.e("v2", "offlineResource error: response 304, cache not found.");
                        }
                    } else if (code >= 200 && code < 300) {
                        byte[] bytes;
                        try {
                            Object body = httpResponse.body;
                            if (body != null) {
                                // The whole body is copied into memory in 4096-byte chunks before
                                // being written to the cache.
                                InputStream in = (InputStream) body;
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                byte[] buffer = new byte[4096];
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                                bytes = out.toByteArray();
                            } else {
                                bytes = null;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            bytes = null;
                        }
                        if (bytes != null) {
                            loader.fileCache.saveHeaders(url, responseHeaders);
                            path = loader.fileCache.saveResource(url, bytes);
                        }
                    }
                } finally {
                    // Runs for every status, including 304 and non-2xx, so the response is closed
                    // on each path.
                    response.close();
                }
            }
            localPath = path;
        }
        // onComplete follows onNext, so subscribers always get both signals in that order.
        emitter.onNext(new String[]{url, localPath});
        emitter.onComplete();
    }
}
