/*
 * Keeps downloaded assets in one shared directory named adflyassets under the app cache, one file
 * per URL, named by the hex of the URL's hashCode plus its file extension. storeAsset moves a
 * finished file in and, when the directory grows past 150 MB, deletes the oldest-modified files;
 * getAsset refreshes a hit's modification time so recently read files survive that trim. cacheDir
 * is static and set by the constructor, so getInstance must run before storeAsset, getAsset or
 * getCacheDirPath.
 */
package app.ads4;

import android.content.Context;

import fenreria.core.CoreUtils;

import app.util3.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class AssetCache {
    public static AssetCache instance;
    public static File cacheDir;

    public static String cacheKey(String url) {
        // Two URLs with equal hashCode and extension map to the same file, and the later store
        // replaces the earlier one.
        String code = Integer.toHexString(url.hashCode());
        String ext = CoreUtils.getFileExtension(url);
        return code + ext;
    }

    public static synchronized AssetCache getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetCache.class) {
                if (instance == null) {
                    instance = new AssetCache(context);
                }
            }
        }
        return instance;
    }

    public final File storeAsset(String url, File src) {
        String name = cacheKey(url);
        String path = cacheDir + File.separator + name;
        File dest = new File(path);
        // An existing entry is removed first because File.renameTo may fail when the target
        // exists.
        if (dest.exists()) dest.delete();

        boolean saved = src.renameTo(dest);

        // A failed move, e.g. across file systems, returns null and skips the trim.
        if (!saved) return null;

        synchronized (this) {
            if (cacheDir.exists()) {
                File[] iter = cacheDir.listFiles();
                if (iter != null) {
                    int totalSize = 0;

                    for (int i = 0; i < iter.length; i++) {
                        totalSize += iter[i].length();
                    }

                    AppUtils.formatFileSize(totalSize);

                    // Over the size limit: delete the least recently used 40% of the files.
                    if (totalSize > 150L * 1024 * 1024) {
                        AppUtils.formatFileSize(150L * 1024 * 1024);
                        Arrays.sort(iter, new LastModifiedComparator());

                        // Deletes at least one file: 10 files give (int)(4 + 1) = 5, taken oldest
                        // first after the ascending sort.
                        int deleteCount = (int) (0.4 * iter.length + 1.0);
                        for (int i = 0; i < deleteCount; i++) {
                            iter[i].delete();
                        }
                    }
                }
            }
        }

        return dest;
    }

    public final File getAsset(String url) {
        String name = cacheKey(url);
        String path = cacheDir + File.separator + name;
        File target = new File(path);

        if (target.exists()) {
            synchronized (this) {
                // A fresh modification time moves the file to the end of the eviction order.
                target.setLastModified(System.currentTimeMillis());
            }
            return target;
        }

        return null;
    }

    public final String getCacheDirPath() {
        if (cacheDir.getParentFile() != null && !cacheDir.getParentFile().exists()) {
            cacheDir.getParentFile().mkdir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        return cacheDir.getAbsolutePath();
    }



    public AssetCache(Context ctx) {
        // Each construction overwrites the static cacheDir; it falls back to the external cache
        // dir when getCacheDir is null.
        cacheDir = ctx.getCacheDir() != null ? new File(ctx.getCacheDir(), "adflyassets") : new File(ctx.getExternalCacheDir(), "adflyassets");

        if (cacheDir.getParentFile() != null && !cacheDir.getParentFile().exists()) {
            cacheDir.getParentFile().mkdir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    public static final class LastModifiedComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            File firstFile = (File) first;
            File secondFile = (File) second;
            long firstModified;
            long secondModified;
            return (firstModified = firstFile.lastModified()) > (secondModified = secondFile.lastModified()) ? 1 : (firstModified == secondModified ? 0 : -1);
        }
    }
}
