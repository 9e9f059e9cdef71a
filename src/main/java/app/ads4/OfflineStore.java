/*
 * Disk cache for offline pages: saveResource writes a downloaded body under the cache directory,
 * and saveHeaders writes that URL's response headers as JSON to a sibling file whose name adds
 * "_headers". isCacheExpired and findResourceCache read those header files back through
 * loadHeaders to judge freshness from Cache-Control max-age plus a stored Response-Time, and to
 * check the saved file's length against Content-Length. cleanUnusedFiles and removePage use the
 * configs held by OfflineConfigStore to decide which cached files and header files to keep or
 * delete, and removePage also drops the page's config file and map entry.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineStore {

    private static final String TAG = "OfflineStore";

    /**
     * cachePath is resolved once here and used for every header and resource path;
     * cleanUnusedFiles and removePage ask CacheUtils again instead.
     */
    public final Context context;
    public final OfflineConfigStore configStore;
    public final String cachePath;

    public OfflineStore(Context context, OfflineConfigStore configStore) {
        this.context = context;
        this.configStore = configStore;
        this.cachePath = CacheUtils.getCachePath(this.context);
    }

    /**
     * Header files sit next to the cached file with "_headers" appended, e.g. "page.html" becomes
     * "page.html_headers"; cleanUnusedFiles and removePage build names the same way, so all three
     * must agree.
     */
    public static String headerName(String path) {
        return path + "_headers";
    }

    public static File headerFile(String cachePath, String resourceUrl) {
        return new File(cachePath, headerName(CacheUtils.toFileName(resourceUrl, true)));
    }

    /**
     * Stores the headers as a JSON object of string arrays, adds a Response-Time entry in epoch
     * seconds, and carries over Content-Type from the previous header file when the new headers
     * lack it. Both the freshness check and the read of the old headers run before the file is
     * overwritten, so they see the previous save.
     */
    public void saveHeaders(String resourceUrl,
                            Map<String, List<String>> headers) {
        JSONObject headersObject = new JSONObject();

        for (String key : headers.keySet()) {
            // Entries with a null key are skipped, since JSONObject names must be non-null.
            if (key == null) continue;

            List<String> headerValues = headers.get(key);
            JSONArray headerArray = new JSONArray(headerValues);
            try {
                headersObject.put(key, headerArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // get last headers
        Map<String, List<String>> lastHeaders = loadHeaders(resourceUrl);
        // A Response-Time stored earlier is kept while the stored cache is still fresh, so saving
        // again does not restart the freshness window. Otherwise, or when no stored value parses
        // to a non-zero int, the current time is used.
        int responseTime = isCacheExpired(resourceUrl) ? 0 : parseResponseTime(lastHeaders);

        // Example: on a first save no header file exists, so isCacheExpired is true, responseTime
        // stays 0 and becomes the current second count.
        if (responseTime == 0) {
            responseTime = (int) (System.currentTimeMillis() / 1000);
        }

        // add Response-Time
        List<String> values = new ArrayList<>();
        values.add(String.valueOf(responseTime));
        try {
            headersObject.put("Response-Time", new JSONArray(values));
        } catch (JSONException ignored) {
        }

        // copy Content-Type
        if (lastHeaders != null) {
            for (Map.Entry<String, List<String>> entry : lastHeaders.entrySet()) {
                // The key match here ignores case but the has check is exact, so a new header
                // named "content-type" does not stop the old value being added as "Content-Type".
                if (entry.getValue() != null && "Content-Type".equalsIgnoreCase(entry.getKey())) {
                    if (!headersObject.has("Content-Type")) {
                        JSONArray contentType = new JSONArray(entry.getValue());
                        try {
                            headersObject.put("Content-Type", contentType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only the first Content-Type entry of the old headers is considered.
                    break;
                }
            }
        }

        File headerFile = headerFile(cachePath, resourceUrl);
        String jsonText = headersObject.toString();
        try {
            // Files.write replaces any earlier header file; on IOException the error is printed
            // and the save is dropped.
            java.nio.file.Files.write(headerFile.toPath(), jsonText.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String url = UrlUtils.stripQuery(resourceUrl);
            String path = headerFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the header file is missing, unreadable or not valid JSON; otherwise maps
     * each key whose value is a JSON array to its items as strings, dropping non-array values.
     */
    public Map<String, List<String>> loadHeaders(String url) {
        File headerFile = headerFile(cachePath, url);
        if (!headerFile.exists()) {
            return null;
        }

        String jsonText = null;
        try {
            jsonText = new String(java.nio.file.Files.readAllBytes(headerFile.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (jsonText == null) return null;

        JSONObject headersObject = null;
        try {
            headersObject = new JSONObject(jsonText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (headersObject == null) return null;

        Map<String, List<String>> headers = new HashMap<>();
        Iterator<String> keys = headersObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray array = headersObject.optJSONArray(key);
            if (array == null) continue;

            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                String s = array.optString(i);
                if (s != null) {
                    list.add(s);
                }
            }
            headers.put(key, list);
        }

        return headers;
    }

    /**
     * Returns the first value that parses as an int under a key equal, ignoring case, to
     * Response-Time; empty lists and unparsable values are passed over, and 0 means none was
     * found, which callers treat as no stored time.
     */
    public static int parseResponseTime(Map<String, List<String>> headers) {
        if (headers == null) return 0;

        // find Response-Time
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if (values == null || values.size() == 0) continue;

            if (!key.equalsIgnoreCase("Response-Time")) continue;

            try {
                int t = Integer.parseInt(values.get(0));
                return t;
            } catch (Exception ignored) {
            }
        }

        return 0;
    }

    /**
     * A URL is fresh only when its header file exists, a Cache-Control max-age above 0 and a
     * Response-Time above 0 are stored, and now is at most their sum. Example: Response-Time 1000
     * with max-age=600 is fresh up to second 1600 and expired from 1601; a missing or zero max-age
     * always means expired.
     */
    public boolean isCacheExpired(String resourceUrl) {
        Map<String, List<String>> lastHeaders = loadHeaders(resourceUrl);
        if (lastHeaders == null) {
            Log.w(TAG, "isCacheExpired, headers is null.");
            return true;
        }

        int maxAge = 0;

        for (Map.Entry<String, List<String>> header : lastHeaders.entrySet()) {
            String key = header.getKey();
            List<String> values = header.getValue();
            if (values == null || values.size() == 0) continue;

            if (key.equalsIgnoreCase("Cache-Control")) {
                // a later Cache-Control header replaces an earlier one
                maxAge = 0;
                String cacheControl = values.get(0);
                if (cacheControl == null) continue;

                // Only the first Cache-Control value is split on commas, and a token must be
                // exactly max-age=digits after lowercasing and trimming, so "no-cache, max-age=60"
                // yields 60 while "s-maxage=60" is ignored.
                String[] headerValues = cacheControl.toLowerCase().split(",");
                // "max-age=604800",
                Pattern pattern = Pattern.compile("^max-age=(\\d+)$");
                for (String headerValue : headerValues) {
                    Matcher matcher = pattern.matcher(headerValue.trim());
                    if (!matcher.find()) continue;

                    String maxAgeString = matcher.group(1);

                    try {
                        // A number too large for int throws, so the token is skipped and maxAge
                        // stays 0 unless a later token parses.
                        maxAge = Integer.parseInt(maxAgeString);
                        break;
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        int responseTime = parseResponseTime(lastHeaders);

        boolean expired = true;
        if (maxAge > 0 && responseTime > 0) {
            int now = (int) (System.currentTimeMillis() / 1000);
            if (now <= responseTime + maxAge) {
                expired = false;
            }
        }

        String url = UrlUtils.stripQuery(resourceUrl);
        long p = System.currentTimeMillis() / 1000;
        return expired;
    }

    /**
     * Returns the cached file for url, or null when CacheUtils resolves no path or when a non-zero
     * Content-Length in the stored headers differs from the file's length, e.g. 2048 against a
     * 2000-byte file. A missing, zero or unparsable Content-Length skips the check.
     */
    public File findResourceCache(String url) {
        File cache = null;

        String fileName = CacheUtils.resolveCachedPath(cachePath, url, false);
        if (fileName == null) return null;

        Map<String, List<String>> headers = loadHeaders(url);

        // get Content-Length
        String contentLengthValue = null;
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                List<String> values = entry.getValue();
                if (values == null || values.size() == 0) continue;

                if (key.equalsIgnoreCase("Content-Length")) {
                    contentLengthValue = values.get(0);
                    break;
                }
            }
        }

        long contentLength = 0;
        if (contentLengthValue != null) {
            try {
                contentLength = Long.parseLong(contentLengthValue);
            } catch (Exception ignored) {
            }
        }

        cache = new File(fileName);

        // check content length
        if (contentLength != 0 && contentLength != cache.length()) {
            String log = String.format(Locale.ENGLISH,
                    "findResourceCache error, file length: (%d) != contentLength: (%d)",
                    cache.length(),
                    contentLength);
            Log.e(TAG, log);
            cache = null;
        }

        return cache;
    }

    /**
     * Writes data under the same CacheUtils file name that headerFile starts from, so the body and
     * its header file pair up; returns the path, or null on IOException. data must be non-null, as
     * a NullPointerException is not caught.
     */
    public String saveResource(String resourceUrl, byte[] data) {
        String localPath = null;

        String fileName = CacheUtils.toFileName(resourceUrl, true);
        localPath = cachePath + File.separator + fileName;
        File cacheFile = new File(localPath);

        try {
            int length = data.length;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(cacheFile);
                fos.write(data, 0, length);
                fos.close();
            } finally {
                if (fos != null) try { fos.close(); } catch (IOException ignored) { }
            }

            String url = UrlUtils.stripQuery(resourceUrl);
            String path = cacheFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return localPath;
    }

    /**
     * Collects the html and resource paths of every config plus their header names, then deletes
     * each cache-directory file not in that set, keeping any whose path ends in "_config". The
     * match uses absolute paths, so config paths must be stored in that same absolute form to
     * survive. Synchronized so two cleanups on one instance do not run at once.
     */
    public synchronized void cleanUnusedFiles() {
        Collection<OfflineConfig> configs = configStore.getAllConfigs();
        Set<String> inUseSet = new HashSet<>();
        for (OfflineConfig config : configs) {
            if (config.getHtml() != null && config.getHtml().getPath() != null) {
                inUseSet.add(config.getHtml().getPath());
                inUseSet.add(headerName(config.getHtml().getPath()));
            }

            List<OfflineConfig.AssetConfig> resources = config.getResources();
            if (resources == null) continue;

            for (OfflineConfig.AssetConfig resource : resources) {
                if (resource == null || resource.getPath() == null) continue;
                inUseSet.add(resource.getPath());
                inUseSet.add(headerName(resource.getPath()));
            }
        }

        String cacheDir = CacheUtils.getCachePath(context);
        if (cacheDir == null) return;

        File cacheFile = new File(cacheDir);
        File[] files = cacheFile.listFiles();
        if (files == null) return;

        for (File f : files) {
            String path = f.getAbsolutePath();

            if (path.endsWith("_config")) continue;
            if (inUseSet.contains(path)) continue;
            f.delete();
            String name = f.getName();
        }
    }

    /**
     * Deletes the html and resource files of url's config and their header files by file name,
     * then the config file; the config leaves configStore.configs under the query-stripped url
     * only when that delete succeeds. Returns false only when no config exists; failed deletions
     * still return true.
     */
    public boolean removePage(String url) {
        OfflineConfig config = configStore.getConfig(url);
        if (config == null) {
            Log.e(TAG, "removePage error: config not found.");
            return false;
        }

        OfflineConfig.AssetConfig html = config.getHtml();
        if (html != null) {
            String path = html.getPath();
            if (path != null) {
                File file = new File(path);
                CacheUtils.deleteCacheFile(context, file.getName());
                String name = file.getName();

                // headerName is applied to the full path and getName keeps only the last segment,
                // e.g. "/c/page" gives "page_headers".
                File headerFile = new File(headerName(path));
                CacheUtils.deleteCacheFile(context, headerFile.getName());
                String headerName = headerFile.getName();
            }
        }

        List<OfflineConfig.AssetConfig> resources = config.getResources();
        if (resources != null) {
            for (OfflineConfig.AssetConfig assetConfig : resources) {
                String path = assetConfig.getPath();
                if (path == null) continue;

                File file = new File(path);
                CacheUtils.deleteCacheFile(context, file.getName());
                String name = file.getName();

                File headerFile = new File(headerName(path));
                CacheUtils.deleteCacheFile(context, headerFile.getName());
                String headerName = headerFile.getName();
            }
        }

        // delete config
        boolean deleted = false;
        if (url != null && url.length() != 0) {
            String configDir = CacheUtils.getCachePath(configStore.store.context);
            if (configDir == null) {
                Log.e("OfflineConfigStore", "deleteConfig error: cachePath is null.");
            } else {
                String configName = OfflineConfigStore2.getConfigFileName(url);
                File configFile = new File(configDir + File.separator + configName);
                if (configFile.exists()) {
                    deleted = configFile.delete();
                } else {
                    Log.e("OfflineConfigStore", "deleteConfig error: file '" + configName + "' not exists.");
                }
            }
            if (deleted) {
                configStore.configs.remove(UrlUtils.stripQuery(url));
            }
        }

        return true;
    }
}
