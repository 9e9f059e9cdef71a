/*
 * Serves a WebView's pages and their subresources from an offline cache, and routes non-web links
 * to other apps. onPageStarted records the page URL, which shouldInterceptRequest needs before it
 * serves anything. The page HTML comes from cached files or from a network fetch that refreshes
 * the cache, and other resources come from files listed in the page's OfflineConfig. Any request
 * it cannot serve goes back to the WebView's default loading. shouldOverrideUrlLoading gates
 * local-scheme links on per-page flags, keeps network URLs inside the WebView and launches intents
 * for the rest.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OfflineWebViewClient extends WebViewClient {
    public static final String TAG = OfflineWebViewClient.class.getSimpleName();
    /**
     * A weak reference, so the client does not keep the context alive; once the context is
     * cleared, both overrides defer to the default WebViewClient behaviour.
     */
    public final WeakReference<Context> contextRef;
    public String rootUrl;
    /**
     * Null until the first onPageStarted call; while it is null, no request is intercepted.
     */
    public String currentUrl;
    /**
     * When false, requests for the page HTML itself are never served here and fall back to default
     * loading.
     */
    public boolean offlineEnabled = false;

    public OfflineWebViewClient(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override // android.webkit.WebViewClient
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        if (this.contextRef.get() == null) {
            return super.shouldInterceptRequest(webView, requestUrl);
        }
        String pageUrl = this.currentUrl;
        boolean shouldIntercept;
        // No page started means no interception. A request matching rootUrl, with its query
        // stripped, is always intercepted. Any other request is intercepted only when storage
        // already holds a cached copy of it.
        if (pageUrl != null) {
            if (!UrlUtils.isSameResource(this.rootUrl, UrlUtils.stripQuery(requestUrl))) {
                Context current = this.contextRef.get();
                shouldIntercept = current != null && OfflineManager.getInstance(current).storage.findResourceCache(requestUrl) != null;
            } else {
                shouldIntercept = true;
            }
        } else {
            shouldIntercept = false;
        }
        if (shouldIntercept) {
            String htmlUrl = this.currentUrl;
            boolean offline = this.offlineEnabled;
            Context context = webView.getContext();
            HashMap<String, String> requestHeaders = new HashMap<>();
            InputStream inputStream;
            // The page HTML is handled by the cache-or-network path below; every other resource is
            // read from the file recorded in the page's OfflineConfig.
            if (UrlUtils.isSameResource(requestUrl, htmlUrl)) {
                SharedRegistry registry = SharedRegistry.getInstance();
                Objects.requireNonNull(registry);
                if (htmlUrl != null && htmlUrl.length() != 0) {
                    String key = UrlUtils.stripQuery(htmlUrl);
                    PageEntry pageEntry = (PageEntry) registry.entries.get(key);
                }
                SharedRegistry registry2 = SharedRegistry.getInstance();
                Objects.requireNonNull(registry2);
                if (htmlUrl != null && htmlUrl.length() != 0) {
                    String key = UrlUtils.stripQuery(htmlUrl);
                    PageEntry pageEntry = (PageEntry) registry2.entries.get(key);
                }
                if (offline) {
                    OfflineManager manager = OfflineManager.getInstance(context);
                    OfflineStore storage;
                    HtmlFetcher htmlFetcher = new HtmlFetcher(manager.context, manager.configStore, manager.network, storage = manager.storage);
                    // The cached HTML is used directly unless storage asks for revalidation or the
                    // cached file cannot be opened. In either of those cases, the freshness check
                    // below decides whether the cache is still used.
                    if (storage.shouldRevalidate(requestUrl) || (inputStream = htmlFetcher.openCached(requestUrl)) == null) {
                        OfflineConfig config = htmlFetcher.store.findConfig(requestUrl);
                        OfflineConfig.Entry rootEntry;
                        // a cached page younger than one day is still served
                        boolean fresh = config != null && (rootEntry = config.getRootEntry()) != null
                                && System.currentTimeMillis() - rootEntry.getUpdateTime() < 86400000L;
                        // For example, a root entry updated two hours ago gives 7,200,000 <
                        // 86,400,000 ms, so the cached file is reopened.
                        if (fresh) {
                            inputStream = htmlFetcher.openCached(requestUrl);
                            if (inputStream == null) {
                                inputStream = null;
                            }
                        } else {
                            inputStream = null;
                        }
                    }
                    if (inputStream == null) {
                        // fetchingUrls holds the query-stripped URLs of fetches in progress. A
                        // second request for the same page during a fetch gets no stream and is
                        // left to the WebView. A null URL is never treated as in flight.
                        if (requestUrl == null ? true : !manager.fetchingUrls.contains(UrlUtils.stripQuery(requestUrl))) {
                            if (requestUrl != null) {
                                manager.fetchingUrls.add(UrlUtils.stripQuery(requestUrl));
                            }
                            (htmlFetcher.config = new OfflineConfig()).setRootUrl(UrlUtils.stripQuery(requestUrl));
                            FetchResult result = htmlFetcher.network.fetch(htmlFetcher.context, requestUrl, requestHeaders, 5000L);
                            // With no network result, the cached file is the last resort.
                            if (result == null) {
                                inputStream = htmlFetcher.openCached(requestUrl);
                            } else {
                                HttpClient.HttpResponse httpResponse = result.httpResponse;
                                Map responseHeaders = httpResponse.headers;
                                int statusCode = httpResponse.code;
                                // On 304 the cached body is reused and the new headers are saved.
                                // The root entry's update time is set to now, which keeps the page
                                // fresh for the next day. The network result is released because
                                // its body is not read.
                                if (statusCode == 304) {
                                    inputStream = htmlFetcher.openCached(requestUrl);
                                    if (inputStream != null) {
                                        htmlFetcher.fileCache.saveHeaders(requestUrl, responseHeaders);
                                        OfflineConfig config = htmlFetcher.store.findConfig(requestUrl);
                                        if (config != null && config.getRootEntry() != null) {
                                            config.getRootEntry().setUpdateTime(System.currentTimeMillis());
                                            htmlFetcher.store.saveConfig(config);
                                        }
                                    }
                                    result.release();
                                } else if (statusCode >= 200 && statusCode < 300 && (InputStream) httpResponse.body != null) {
                                    if (offline) {
                                        htmlFetcher.fileCache.saveHeaders(requestUrl, responseHeaders);
                                        inputStream = htmlFetcher.new CachingStream(requestUrl, result);
                                    } else {
                                        inputStream = new HtmlFetcher.ResponseStream(result);
                                    }
                                } else {
                                    result.release();
                                    inputStream = null;
                                }
                            }
                            // The URL leaves the in-flight set once the attempt finishes, whether
                            // or not it produced a stream.
                            if (requestUrl != null) {
                                manager.fetchingUrls.remove(UrlUtils.stripQuery(requestUrl));
                            }
                        } else {
                            Log.e("OfflineManager", "readHtmlFromNetwork skip: " + requestUrl + ", already fetching.");
                            inputStream = null;
                        }
                    }
                } else {
                    inputStream = null;
                }
            } else {
                // A resource is served only when the page has a config, the config lists the
                // resource, and the listed file exists, is a regular file and is non-empty.
                OfflineConfig config = OfflineManager.getInstance(context).configStore.findConfig(htmlUrl);
                if (config != null) {
                    OfflineConfig.Entry entry = config.findEntry(requestUrl);
                    String message;
                    if (entry == null) {
                        message = String.format("readResourceFromCache error: not found resource '%s' in html '%s", requestUrl, htmlUrl);
                        Log.e("w2", message);
                        inputStream = null;
                    } else {
                        String filePath = entry.getFilePath();
                        if (filePath != null) {
                            File file = new File(filePath);
                            if (file.exists() && file.isFile() && file.length() != 0L) {
                                try {
                                    file.getName();
                                    inputStream = new FileInputStream(file);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    inputStream = null;
                                }
                            } else {
                                inputStream = null;
                            }
                        } else {
                            message = "readResourceFromCache error: not found cache.";
                            Log.e("w2", message);
                            inputStream = null;
                        }
                    }
                } else {
                    inputStream = null;
                }
            }
            if (inputStream != null) {
                HashMap<String, String> stringStringMap = new HashMap<>();
                // Headers saved in storage come first. When there are none and the body is a live
                // ResponseStream, the headers of that network response are used instead.
                Map<String, List<String>> headers = OfflineManager.getInstance(context).storage.loadHeaders(requestUrl);
                if (headers == null && (inputStream instanceof HtmlFetcher.ResponseStream)) {
                    FetchResult fetchResult = ((HtmlFetcher.ResponseStream) inputStream).source;
                    if (fetchResult == null) {
                        headers = null;
                    } else {
                        headers = fetchResult.httpResponse.headers;
                    }
                }
                if (headers != null) {
                    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        List<String> value = entry.getValue();
                        if (value != null) {
                            // Only the first value of each header is kept, and an empty value list
                            // becomes "".
                            stringStringMap.put(key, value.size() > 0 ? value.get(0) : "");
                        }
                    }
                }
                // The MIME type comes first from the URL's extension; for example, ".../app.css"
                // gives "text/css".
                String fileExtensionFromUrl = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(requestUrl));
                if (TextUtils.isEmpty(fileExtensionFromUrl)) {
                    Iterator<Map.Entry<String, String>> it = stringStringMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> next = it.next();
                        // Otherwise the Content-Type header is used, matched in any letter case
                        // and cut at ";". For example, "text/html; charset=utf-8" becomes
                        // "text/html". If the part before ";" itself contains "charset", it is
                        // dropped, and a value with no ";" is used whole.
                        if ("Content-Type".equalsIgnoreCase(next.getKey())) {
                            fileExtensionFromUrl = next.getValue();
                            if (fileExtensionFromUrl != null && fileExtensionFromUrl.contains(";")) {
                                fileExtensionFromUrl = fileExtensionFromUrl.substring(0, fileExtensionFromUrl.indexOf(";"));
                                if (fileExtensionFromUrl.contains("charset")) {
                                    fileExtensionFromUrl = null;
                                }
                            }
                            break;
                        }
                    }
                }
                // When no type was found and the request is the page itself, it is served as HTML.
                String mimeType = TextUtils.isEmpty(fileExtensionFromUrl) && UrlUtils.isSameResource(requestUrl, htmlUrl) ? "text/html" : fileExtensionFromUrl;
                stringStringMap.toString();
                // Every intercepted response reports status 200 "ok" and utf-8, whatever the
                // origin's status was.
                return new WebResourceResponse(mimeType, "utf-8", 200, "ok", stringStringMap, inputStream);
            }
        }
        // Reached when there is no interception or no stream, letting the WebView load the URL
        // itself.
        return super.shouldInterceptRequest(webView, requestUrl);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String targetUrl) {
        Context context = this.contextRef.get();
        if (context == null) {
            return super.shouldOverrideUrlLoading(webView, targetUrl);
        }
        String url = webView.getUrl();
        // Flags are looked up for the page currently shown, not for the link's target.
        long flags = UrlFlagStore.getInstance().getFlags(url);
        Objects.requireNonNull(UrlFlagStore.getInstance());
        // local scheme links need full web level or permission flag 2
        boolean isPermissionGranted = !targetUrl.startsWith("xblocal") || (flags & 0xffL) == 255L || PermissionChecker.hasFlag(flags, 2L);
        String.format("%s, loading: %s, webLevel: %s, permission: %s", url, targetUrl, Long.valueOf(flags), Boolean.valueOf(isPermissionGranted));
        // Returning true stops the WebView, so a denied local-scheme link is silently dropped.
        if (!isPermissionGranted) {
            return true;
        }
        // Network URLs stay inside the WebView.
        if (URLUtil.isNetworkUrl(targetUrl)) {
            return false;
        }
        boolean handled = false;
        if (targetUrl.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(targetUrl, 1);
                String stringExtra = intent.getStringExtra("browser_fallback_url");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                // An app that can handle the intent is launched. Otherwise a browser_fallback_url
                // is used when present: network fallbacks load in the WebView, and other fallbacks
                // open through a VIEW intent.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityIfNeeded(intent, -1);
                    } else {
                        context.startActivity(intent);
                    }
                    handled = true;
                } else if (!TextUtils.isEmpty(stringExtra)) {
                    if (URLUtil.isNetworkUrl(stringExtra)) {
                        webView.loadUrl(stringExtra);
                    } else {
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                        fallbackIntent.addCategory("android.intent.category.BROWSABLE");
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityIfNeeded(fallbackIntent, -1);
                        } else {
                            context.startActivity(fallbackIntent);
                        }
                    }
                    handled = true;
                }
            } catch (Exception e) {
                // A parse or launch failure falls through to the generic VIEW attempt below.
                Log.e(TAG, "Can't resolve intent://", e);
                handled = false;
            }
        }
        // Custom schemes, and intents with neither a handler nor a fallback, go to a VIEW intent.
        // If that throws, returning false lets the WebView try the URL itself.
        if (!handled) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(targetUrl)));
            } catch (Exception e) {
                Log.e("AppWebViewClient", "aycisowxd", e);
                return false;
            }
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        Log.i(TAG, "onPageStarted:" + url);
        // Recording the page URL here enables interception for the page and its resources.
        this.currentUrl = url;
    }

    public interface Callback {}
}
