/*
 * Loads an image for a URL on one shared background thread and delivers the decoded result to a
 * view and a callback on the main thread. load() builds a temporary download path from the URL's
 * cache key plus a two-digit suffix taken from a class-wide counter. It then submits a task that
 * checks the asset cache, downloads on a miss, and asks the adapter to decode the file at the
 * requested size. The returned FeedModel wraps the task's Future. Callers must set callback and
 * imageView, which are held weakly, before the posted delivery runs, because they are read only at
 * that point.
 */
package app.ads4;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageRequest<T> {
    /**
     * One thread is shared by all requests, so loads run one at a time in the order they were
     * submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final String url;
    public final int width;
    public final int height;
    public final ImageLoaderAdapter<T> transformer;
    public WeakReference<Callback<T>> callback;
    public WeakReference<ImageView> imageView;
    /**
     * Class-wide counter advanced by nextSeq() under the ImageRequest class lock.
     */
    public static int sequence;

    public ImageRequest(Context context, String url, int width, int height, ImageLoaderAdapter<T> transformer) {
        // Keeps the application context, so the request does not hold on to a shorter-lived caller
        // context.
        this.context = context.getApplicationContext();
        this.url = url;
        this.width = width;
        this.height = height;
        this.transformer = transformer;
    }

    public final FeedModel load() {
        AssetCache instance = AssetCache.getInstance(this.context);
        // Takes the counter modulo 100 with two digits, so sequence 7 gives ".07.tmp" and sequence
        // 107 gives ".07.tmp" again.
        String format = String.format(Locale.ENGLISH, ".%02d.tmp", Integer.valueOf(nextSeq() % 100));
        final String assetPath = AssetCache.cacheKey(this.url) + format;
        String downloadCachePath = new File(instance.getCacheDirPath(), assetPath).getAbsolutePath();
        android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-slot array lets the task see its own Future. The Future is stored only after
        // submit returns, so the delivery code has to allow for a null slot.
        java.util.concurrent.Future<?>[] self = new java.util.concurrent.Future<?>[1];
        // The cached file is read first. Otherwise the image is downloaded into the temporary
        // path, stored in the asset cache and read from there. Results arrive on the main thread.
        self[0] = executor.submit(() -> {
            T result = null;
            try {
                File file = instance.getAsset(this.url);
                if (file == null) {
                    HttpClient.HttpRequestParams requestParams = new HttpClient.HttpRequestParams();
                    requestParams.method = 0;
                    requestParams.socketTimeout = 10000;
                    requestParams.connTimeout = 60000;
                    requestParams.url = this.url;
                    HttpClient client = new HttpClient();
                    client.requestParams = requestParams;
                    HttpClient.HttpResponse<InputStream> response = client.fetchStream();
                    try {
                    // A 200 response streams the body into the download path; any other code
                    // gives no image.
                    if (response.code == 200) {
                        InputStream body = (InputStream) response.body;
                        try (java.io.FileOutputStream out = new java.io.FileOutputStream(downloadCachePath)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = body.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                        }
                        // The downloaded file is handed to the asset cache, and what it returns is
                        // decoded. A null return leaves file null, and no image is produced.
                        file = instance.storeAsset(this.url, new File(downloadCachePath));
                    }
                    } finally {
                        response.close();
                    }
                }
                if (file != null) {
                    result = this.transformer.load(this.context, file, this.width, this.height);
                }
            } catch (Exception e) {
                // Any failure in lookup, download or decoding deletes the partial temp file and
                // leaves result null, so the callback receives onComplete.
                new File(downloadCachePath).delete();
            }
            final T loaded = result;
            mainThread.post(() -> {
                // Delivery is skipped only when the Future exists and was cancelled. A null slot
                // means the task finished before submit returned, and delivery still goes ahead.
                if (self[0] != null && self[0].isCancelled()) {
                    return;
                }
                // Each weak reference is dereferenced once here and may already be cleared. One
                // callback receives both the success path and the empty path.
                Callback<T> onSuccess = this.callback != null ? this.callback.get() : null;
                if (loaded != null) {
                    ImageView target = this.imageView != null ? this.imageView.get() : null;
                    if (target != null) {
                        this.transformer.setImage(target, loaded);
                    }
                    if (onSuccess != null) {
                        onSuccess.onResult(loaded);
                    }
                } else if (onSuccess != null) {
                    // onComplete is called only when there is no result, and never after onResult.
                    onSuccess.onComplete();
                }
            });
        });
        return new FeedModel(self[0]);
    }

    /**
     * Increments the counter under the class lock and returns the new value, so the first call
     * returns 1.
     */
    private static int nextSeq() {
        int i;
        synchronized (ImageRequest.class) {
            i = sequence + 1;
            sequence = i;
        }
        return i;
    }
}
