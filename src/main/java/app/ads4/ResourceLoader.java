/*
 * Supports offline caching of a page's assets. extractResourceUrls scans HTML bytes for image,
 * stylesheet, script and style references and resolves each against the page URL with resolveUrl,
 * giving a set of absolute URLs. readCachedFile then loads one such URL's bytes from the file
 * cache and records it as an asset. The static helpers keep no state, while readCachedFile depends
 * on fileCache and cacheEntry.
 */
package app.ads4;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * cacheEntry must be set before readCachedFile is called, because every cached read adds an
 * entry to it.
 */
public final class ResourceLoader {
    public final Context context;
    public OfflineConfig cacheEntry;
    public LoadListener listener;
    public String html;
    public final OfflineConfigStore store;
    public final OfflineFetcher network;
    public final OfflineStore fileCache;
    public boolean loading = false;

    public interface LoadListener {
        void onLoaded(String htmlStr);

        void onFailed(String errorMsg);
    }

    public ResourceLoader(Context context, OfflineConfigStore offlineConfigStore, OfflineFetcher offlineFetcher, OfflineStore offlineStore) {
        this.context = context;
        this.store = offlineConfigStore;
        this.network = offlineFetcher;
        this.fileCache = offlineStore;
    }

    // Collects the absolute URLs of images, stylesheets, scripts and styles referenced by the page
    public static Set<String> extractResourceUrls(String pageUrl, byte[] htmlBytes, String[] excludedTags) {
        // Tag names listed in excludedTags ("img", "link", "script", "style") switch off the
        // matching kind of reference.
        HashSet<String> excluded = new HashSet<>();
        if (excludedTags != null && excludedTags.length > 0) {
            excluded.addAll(Arrays.asList(excludedTags));
        }
        Set<String> urls = new HashSet<>();
        String htmlText;
        try {
            // If decoding fails, htmlText is null and an empty set is returned.
            htmlText = new String(htmlBytes, Encodings.charsetName());
        } catch (IOException e) {
            e.printStackTrace();
            htmlText = null;
        }
        if (htmlText != null) {
            boolean includeImages = !excluded.contains("img");
            boolean includeLinks = !excluded.contains("link");
            boolean includeScripts = !excluded.contains("script");
            boolean includeStyles = !excluded.contains("style");
            // Only opening tags count: img gives src, link gives href, and both script and style
            // give src.
            XmlContentForwarder.TagListener tagListener = new XmlContentForwarder.TagListener() {
                @Override
                public final void onTag(boolean opening, String tag, Attributes attributes) {
                    if (opening) {
                        String resourcePath = null;
                        if ("img".equals(tag) && includeImages) {
                            resourcePath = XmlContentForwarder.getAttributeValue(attributes, "src");
                        } else if ("link".equals(tag) && includeLinks) {
                            resourcePath = XmlContentForwarder.getAttributeValue(attributes, "href");
                        } else if ("script".equals(tag) && includeScripts || "style".equals(tag) && includeStyles) {
                            resourcePath = XmlContentForwarder.getAttributeValue(attributes, "src");
                        }
                        if (resourcePath != null) {
                            String resolved = ResourceLoader.resolveUrl(pageUrl, resourcePath);
                            if (resolved != null) {
                                urls.add(resolved);
                            }
                        }
                    }
                }
            };
            // Html.fromHtml works here only as a tag scanner; urls fills as a side effect of the
            // listener, and the returned Spanned is ignored.
            Html.fromHtml(htmlText, null, new XmlContentForwarder(tagListener));
        }
        return urls;
    }

    public static String resolveUrl(String baseUrl, String resourcePath) {
        // Quotes are removed, backslashes turn into spaces and all spaces are dropped; for
        // example, "\"img\\a.png\"" becomes "imga.png".
        String trimmedUrl = resourcePath.replaceAll("\"", "").replace('\\', ' ').replaceAll(" ", "");
        // Empty paths and data: URIs have no fetchable location, so they give null.
        if (TextUtils.isEmpty(resourcePath) || trimmedUrl.startsWith("data:")) {
            return null;
        }
        if (trimmedUrl.startsWith("/")) {
            HashSet hashSet = UrlUtils.KNOWN_TLDS;
            try {
                String host = new URL(baseUrl).getHost();
                if (host != null) {
                    // This finds the first "/" after the host. If the base has no path, the index
                    // is -1 and the whole base is used as the prefix.
                    int indexOf = baseUrl.indexOf("/", baseUrl.indexOf(host) + host.length());
                    if (indexOf >= 0 && indexOf <= baseUrl.length()) {
                        baseUrl = baseUrl.substring(0, indexOf);
                        return baseUrl + trimmedUrl;
                    }
                    return baseUrl + trimmedUrl;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A base URL that cannot be parsed, or one with no host, gives null.
            return null;
        } else if (trimmedUrl.startsWith("http")) {
            // Any path beginning with "http" is treated as absolute and returned unchanged.
            return trimmedUrl;
        } else {
            int lastIndexOf = baseUrl.lastIndexOf("/");
            int schemeEnd = baseUrl.indexOf("://");
            if (schemeEnd >= 0 && lastIndexOf == schemeEnd + 2) {
                return baseUrl + "/" + trimmedUrl;
            }
            if (lastIndexOf > 0 && lastIndexOf <= baseUrl.length()) {
                baseUrl = baseUrl.substring(0, lastIndexOf + 1);
                return baseUrl + trimmedUrl;
            }
            // A base with no "/" at all leaves the path as it is.
            return trimmedUrl;
        }
    }

    // Reads a cached resource file and records it in the current offline config
    public final byte[] readCachedFile(String url) {
        // A URL with no cached path gives null, and nothing is recorded in that case.
        String path = CacheUtils.getCachedPath(this.fileCache.cachePath, url, true);
        File file;
        if (path == null) {
            file = null;
        } else {
            file = new File(path);
        }
        if (file == null) {
            return null;
        }
        file.getName();
        OfflineConfig.AssetConfig entry = new OfflineConfig.AssetConfig();
        entry.setUrl(url);
        entry.setPath(file.getPath());
        // The asset is added before the file is read, so it stays recorded even when the read then
        // fails.
        this.cacheEntry.addResource(entry);
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            // The stream is closed in the finally block whether the read succeeds or throws.
            return stream.readAllBytes();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
