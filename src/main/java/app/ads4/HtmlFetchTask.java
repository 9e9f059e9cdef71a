/*
 * Produces the page bytes for one url as a single emission. It prefers the owner's local cache
 * file and otherwise fetches through owner.network. A 304 reply reuses the cached file and
 * refreshes its saved headers. A 2xx reply stores the new body and headers and records a fresh
 * AssetConfig as the owner's cached html entry. Whenever cached bytes are served, owner.loading is
 * set to true. If no bytes are obtained, the emitter receives an IOException.
 */
package app.ads4;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class HtmlFetchTask implements io.reactivex.ObservableOnSubscribe<byte[]> {
    public final ResourceLoader owner;
    public final String url;

    public HtmlFetchTask(ResourceLoader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<byte[]> emitter) {
        Thread.currentThread().getName();
        byte[] bytes;
        // When code is true, the short-circuit skips readCachedFile, so the network is tried even
        // if a cached file exists.
        boolean code = owner.fileCache.isCacheExpired(url);
        //先找本地 如果没缓存文件，请求网络 ，如果有缓存拿取缓存
        if (code || (bytes = owner.readCachedFile(url)) == null) {
            // cache file not found or expired

            FetchResult results = owner.network.fetch(owner.context, url, null, 10000L);

            // A null result falls back to the cached file, so an expired copy can still be served
            // rather than failing.
            if (results != null) {
                try {
                    HttpClient.HttpResponse<InputStream> response = results.response;
                    Map headers = response.headers;
                    int code2 = response.code;
                    // A 304 keeps the local copy and only bumps its update time. If the file has
                    // since vanished, bytes stays null and an error is emitted.
                    if (code2 == 304) {
                        // use cached html
                        bytes = owner.readCachedFile(url);
                        if (bytes != null) {
                            owner.loading = true;
                            // update headers
                            owner.fileCache.saveHeaders(url, headers);
                            owner.cacheEntry.getHtml().setUpdateTime(System.currentTimeMillis());
                        }
                        // use fresh html
                    } else if (code2 >= 200 && code2 < 300) {
                        try {
                            Object body = response.body;
                            if (body != null) {
                                bytes = ((InputStream) body).readAllBytes();
                            } else {
                                bytes = null;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            bytes = null;
                        }


                        // Headers and file are saved only for a non-null body. A 2xx reply with no
                        // body therefore leaves the previous cache entry untouched.
                        if (bytes != null) {
                            // save headers for cached html
                            owner.fileCache.saveHeaders(url, headers);
                            // save fresh html
                            String result = owner.fileCache.saveResource(url, bytes);
                            OfflineConfig.AssetConfig asset = new OfflineConfig.AssetConfig();
                            asset.setUrl(url);
                            asset.setPath(result);
                            asset.setResponseTime(System.currentTimeMillis());
                            asset.setUpdateTime(System.currentTimeMillis());
                            owner.cacheEntry.setHtml(asset);
                        }
                    } else {
                        bytes = null;
                    }
                } finally {
                    // Closing in finally releases the response whether the body was read, the
                    // status was rejected, or an unchecked exception was raised.
                    results.close();
                }
                // use cached html
            } else {
                bytes = owner.readCachedFile(url);
                if (bytes != null) {
                    owner.loading = true;
                }
            }
        } else {
            owner.loading = true;
        }
        if (bytes != null) {
            emitter.onNext(bytes);
        } else {
            IOException e = new IOException("html null");
            emitter.onError(e);
        }

        emitter.onComplete();

    }


}
