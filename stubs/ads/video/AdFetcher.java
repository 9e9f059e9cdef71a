/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): AdFetcher fetches a full-screen ad (rewarded video, interstitial) through its VideoFetcher
 * and, before it reports an ad with a video, downloads the video into the SDK's asset cache
 * (app.ads4.AssetCache), which the show plays from. load() is the SDK's warm-up fetch after each result
 * (and the interstitial's load): it fetches the same way. cancel() drops a listener's fetch in flight. */
package ads.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads4.AssetCache;
import app.ads4.DeviceInfo;
import app.rewarded.AdError;
import fenreria.core.AdsInitializer;

public final class AdFetcher {
    private static final ExecutorService downloads = Executors.newSingleThreadExecutor();

    public final VideoFetcher fetcher;
    public final DeviceInfo deviceInfo;
    private final Map<VideoFetchListener, FetchHandle> inFlight = new ConcurrentHashMap<>();

    public AdFetcher(VideoFetcher fetcher, DeviceInfo deviceInfo) {
        this.fetcher = fetcher;
        this.deviceInfo = deviceInfo;
    }

    public FetchHandle load(String wid, VideoFetchListener listener) {
        return fetch(wid, listener);
    }

    public void cancel(String wid, VideoFetchListener listener) {
        FetchHandle handle = inFlight.remove(listener);
        if (handle != null) {
            handle.cancel();
        }
    }

    public FetchHandle fetch(String wid, VideoFetchListener listener) {
        FetchHandle handle = fetcher.fetch(wid, new VideoFetchListener() {
            @Override
            public void onSuccess(FetchedVideo video) {
                inFlight.remove(listener);
                if (video.video == null) {
                    listener.onSuccess(video);
                    return;
                }
                Context context = AdsInitializer.Holder.INSTANCE.getAppContext();
                Handler main = new Handler(Looper.getMainLooper());
                downloads.execute(() -> {
                    boolean cached = context != null && cache(context, video.video.getUrl());
                    main.post(() -> {
                        if (cached) {
                            listener.onSuccess(video);
                        } else {
                            listener.onError(new AdError(5003, "video download failed"));
                        }
                    });
                });
            }

            @Override
            public void onError(fenreria.core.AdError error) {
                inFlight.remove(listener);
                listener.onError(error);
            }
        });
        inFlight.put(listener, handle);
        return handle;
    }

    static boolean cache(Context context, String url) {
        AssetCache cache = AssetCache.getInstance(context);
        if (cache.getAsset(url) != null) {
            return true;
        }
        try {
            File tmp = File.createTempFile("video", ".tmp", context.getCacheDir());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                in.transferTo(out);
            } finally {
                connection.disconnect();
            }
            return cache.storeAsset(url, tmp) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
