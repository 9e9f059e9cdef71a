/*
 * Failure handler for a download: it removes the file at the stored path if that file exists, then
 * tells UrlCacheManager that the download under the key failed.
 */
package app.ads4;

import java.io.File;

public final class FileDeleteConsumer implements km.c_2 {
    public final UrlCacheManager storage;
    public final String key;
    public final String filePath;

    public FileDeleteConsumer(UrlCacheManager storage, String key, String filePath) {
        this.storage = storage;
        this.key = key;
        this.filePath = filePath;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.getMessage();
        // drop the partly written file before reporting the failure
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        // This is reported after the delete, so the manager is told of the failure only once the
        // partial file has been removed.
        storage.onDownloadFailed(key);
    }
}
