/*
 * Reports a delivered file to the cache manager, keyed by the path given at construction: success
 * with the file's absolute path when it exists, failure otherwise.
 */
package app.ads4;

import java.io.File;

public final class FileReadyCallback implements km.c_2
{
    public final UrlCacheManager listener;
    public final String path;

    @Override
    public final void accept(Object object)
    {
        // The received object must be a File.
        File file = (File) object;

        if (file.exists()) {
            listener.notifySuccess(path, file.getAbsolutePath());
        } else {
            listener.notifyFailure(path);
        }
    }

    public FileReadyCallback(UrlCacheManager listener, String path)
    {
        this.listener = listener;
        this.path = path;
    }
}
