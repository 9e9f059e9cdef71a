package app.ads4;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image for url from the repository or by downloading it to a temporary file in the asset
 * cache. The callback and view are weak references, so a request never keeps them alive.
 */
public final class ImageRequest<T> {
    /**
     * One executor shared by all requests.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final String url;
    public final int width;
    public final int height;
    public final ImageLoaderAdapter<T> transformer;
    public WeakReference<Callback<T>> callback;
    public WeakReference<ImageView> imageView;
    public static int sequence;

    public ImageRequest(Context context, String url, int width, int height, ImageLoaderAdapter<T> transformer) {
        // The application context is kept so a request never holds an activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.width = width;
        this.height = height;
        this.transformer = transformer;
    }

    public final FeedModel load() {
        CampaignFetcher campaignFetcher = new CampaignFetcher(this, this.url);
        fm.m_2 fromRepository = new sm.e_2<>(campaignFetcher).e(new DispatchingCallback(this, 0));
        fm.r_2 io = an.a_2.c;
        fm.m_2 fromRepositoryOnIo = fromRepository.n(io);
        sm.s left = new sm.s<>(fromRepositoryOnIo);
        AssetCache instance = AssetCache.getInstance(this.context);
        // The suffix separates concurrent downloads of the same URL: sequence 7 gives .07.tmp and
        // 123 gives .23.tmp, so names repeat every 100 requests. Locale.ENGLISH keeps the digits
        // ASCII.
        String format = String.format(Locale.ENGLISH, ".%02d.tmp", Integer.valueOf(nextSeq() % 100));
        final String assetPath = AssetCache.buildCacheKey(this.url) + format;
        String downloadCachePath = new File(instance.getCacheDirPath(), assetPath).getAbsolutePath();
        fm.s streamSource = new tm.a_2<>(new StreamFetchTask(this.url)).f(io);
        fm.m_2 right = (streamSource instanceof nm.d_2 ? ((nm.d_2) streamSource).a() : new tm.k_2<>(streamSource))
                .e(new DispatchAdapter(downloadCachePath, 0))
                .e(new ChainedCallback(this, 0));
        fm.m_2 rightOnExecutor = right.k(new vm.d_2(executor));
        CachedImageMapper zipper = new CachedImageMapper(this, downloadCachePath, instance);
        fm.p_2 fromWriter = fm.m_2.g(new fm.p_2[]{left, new sm.f_2<>(rightOnExecutor, zipper)});
        // Prefetch is never below 8.
        int prefetch = Math.max(8, fm.e_2.c);
        fm.r_2 mainThread = gm.a_2.a();
        com.applovin.exoplayer2.e.b.c_2 onSuccess = new com.applovin.exoplayer2.e.b.c_2(this, 0);
        LoadErrorHandler onError = new LoadErrorHandler(this, 0);
        om.d_2 subscriber = new om.d_2<>(onSuccess, onError);
        Objects.requireNonNull(subscriber, "subscriber is null");
        // Null-pointer errors pass through unchanged. Any other throwable is rethrown wrapped in a
        // NullPointerException that carries it as the cause, so callers only ever see that type.
        try {
            tm.h_2 observeOnSubscriber = new tm.h_2<>(subscriber, mainThread);
            Objects.requireNonNull(observeOnSubscriber, "subscriber is null");
            try {
                sm.g_2 elementSubscriber = new sm.g_2<>(observeOnSubscriber, 0L, null);
                Objects.requireNonNull(elementSubscriber, "observer is null");
                try {
                    if (!sm.t_2.a(fromWriter, elementSubscriber, mm.a_2.a)) {
                        fromWriter.c(new sm.d_2<>(elementSubscriber, prefetch));
                    }
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable th) {
                    c0.a_2.i(th);
                    zm.a_2.b(th);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable th) {
                c0.a_2.i(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable th) {
            c0.a_2.i(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        return new FeedModel(subscriber, 0);
    }

    /**
     * Synchronized on the class because the counter is static and shared by every request.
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
