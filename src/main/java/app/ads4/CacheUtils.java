package app.ads4;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;

/**
 * Files of the offline HTML cache: one directory holds the pages, their resources, the "_headers"
 * siblings and the "_config" files. A url's file is named by the MD5 of the url (without its query
 * when asked).
 */
public final class CacheUtils {

    /**
     * The cache directory, made if missing; null when it cannot be made.
     */
    public static String getCachePath(Context context) {
        File dir = new File(context.getFilesDir(), "offline_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheDir(Context context) {
        return getCachePath(context);
    }

    public static String hashName(String url, boolean ignoreQuery) {
        String key = ignoreQuery ? UrlUtils.stripQuery(url) : url;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }

    public static String toFileName(String url, boolean ignoreQuery) {
        return hashName(url, ignoreQuery);
    }

    /**
     * The path of the url's cached file in dir, or null when dir is null or the file is missing.
     */
    public static String getCachedPath(String dir, String url, boolean ignoreQuery) {
        if (dir == null || url == null) {
            return null;
        }
        File file = new File(dir, toFileName(url, ignoreQuery));
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    public static String resolveCachedPath(String dir, String url, boolean ignoreQuery) {
        return getCachedPath(dir, url, ignoreQuery);
    }

    /**
     * Total size in bytes of the files in the cache directory.
     */
    public static long computeSize(Context context) {
        String dir = getCachePath(context);
        long size = 0;
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public static boolean deleteCacheFile(Context context, String name) {
        String dir = getCachePath(context);
        if (dir == null || name == null) {
            return false;
        }
        return new File(dir, name).delete();
    }

    /**
     * Newest first, so the oldest files are at the end.
     */
    public static final class ModifiedComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(b.lastModified(), a.lastModified());
        }
    }
}
