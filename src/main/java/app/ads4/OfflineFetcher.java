/*
 * Performs one conditional download of a page and returns the open response stream wrapped in a
 * FetchResult, or null if any exception occurs. Validators from the previously saved response
 * headers become If-Modified-Since and If-None-Match, so the server can answer 304. Caller headers
 * are merged over the defaults, except User-Agent. The request id comes from the counter shared on
 * HttpClient.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取 h5 数据
 *
 */
public final class OfflineFetcher {
    public final OfflineStore store;

    public OfflineFetcher(OfflineStore store) {
        this.store = store;
    }

    /**
     * 同步获取
     *
     * @param context 上下文
     * @param url     请求路径
     * @param params  附加请求头
     * @param timeout 超时
     * @return 请求结果，失败时为 null
     */
    public final FetchResult fetch(Context context, String url, Map<String, String> params, long timeout) {
        String cachedPath = CacheUtils.getCachedPath(CacheUtils.getCacheDir(context), url, true);

        // 获取头部信息
        final Map<String, List<String>> respHeaders = store.loadHeaders(url);
        String lastModified = null;
        String etag = null;
        // Without a cached file path, stored headers are ignored, and the request goes out
        // unconditional.
        if (cachedPath != null && respHeaders != null) {
            for (Map.Entry<String, List<String>> entry : respHeaders.entrySet()) {
                final String key = entry.getKey();
                List<String> value = entry.getValue();
                // Only the first value of a header is used, and empty or null lists are skipped.
                // Keys match case-insensitively, so etag and ETAG both count.
                if (value != null && value.size() != 0) {
                    if (key.equalsIgnoreCase("Last-Modified")) {
                        lastModified = value.get(0);
                    } else if (key.equalsIgnoreCase("ETag")) {
                        etag = value.get(0);
                    }
                }
            }
        }

        final Map<String, String> rqHeaders = new HashMap<String, String>();
        rqHeaders.put("Accept", "*/*");
        rqHeaders.put("Accept-Encoding", "gzip");

        // 获取超时
        int timeoutMillis = (int) timeout;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                // A caller's User-Agent, in any letter case, is dropped. Other entries, including
                // Accept, may replace the defaults set above.
                if (key != null && !key.equalsIgnoreCase("User-Agent")) {
                    rqHeaders.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // Validators are added after the caller's entries, so a caller entry with the exact same
        // key is replaced.
        if (lastModified != null) {
            rqHeaders.put("If-Modified-Since", lastModified);
        }

        if (etag != null) {
            rqHeaders.put("If-None-Match", etag);
        }

        // Under HTTP caching rules, max-age=0 asks caches to revalidate rather than return a
        // stored copy.
        rqHeaders.put("Cache-Control", "max-age=0");
        long start = System.currentTimeMillis();

        HttpClient.HttpRequestParams requestParams = new HttpClient.HttpRequestParams();
        requestParams.method = 1;
        requestParams.socketTimeout = 10000;
        // The caller's long timeout is cast to int and used as the connect timeout, while the
        // socket timeout stays fixed at 10000.
        requestParams.connTimeout = timeoutMillis;
        requestParams.url = url;
        requestParams.requestBody = null;
        requestParams.requestHeaders = rqHeaders;
        requestParams.contentType = null;

        // Every shown increment of requestCounter holds this class lock, so concurrent requests
        // get distinct ids.
        synchronized (HttpClient.class) {
            requestParams.requestId = HttpClient.requestCounter++;
        }

        HttpClient client = new HttpClient();
        client.requestParams = requestParams;


        try {
            HttpClient.HttpResponse<InputStream> response = client.fetchStream();
            FetchResult results = new FetchResult(response);

            UrlUtils.stripQuery(url);
            System.currentTimeMillis();

            return results;
        } catch (Exception exception) {

            StringBuilder errorInfo = new StringBuilder();
            String newUrl = UrlUtils.stripQuery(url);
            // Elapsed time in seconds for the log line; for example, 2500 ms gives 2.5s.
            float used = (float) (System.currentTimeMillis() - start) / 1000f;

            errorInfo.append("download html: ");
            errorInfo.append(newUrl);
            errorInfo.append(" error , used: ");
            errorInfo.append(used);
            errorInfo.append("s");
            errorInfo.append("\n");

            errorInfo.append(exception.getLocalizedMessage());
            Log.e("OfflineFetcher", errorInfo.toString());
        }
        // Reached only after the exception has been logged. The caller receives no FetchResult to
        // close.
        return null;
    }

}
