/*
 * Shows an ad image asset loaded from a network URL and records when the image has arrived.
 * setImageAsset first cancels the old registration. It then registers loadListener with
 * UrlCacheManager if a download for the URL is already tracked; otherwise it calls fetchImage
 * directly. The listener calls fetchImage on success or failure unless the view is detached.
 * fetchImage builds an ImageRequest that holds the view and callback weakly, and the callback sets
 * loaded. Attaching to a window re-runs setImageAsset while nothing has loaded; detaching sets
 * detached and unregisters the listener.
 */
package ads.nativevideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;
import android.widget.ImageView;

import app.ads4.AdAsset;
import app.ads4.Callback;
import app.ads4.ImageRequest;
import app.ads4.UrlCacheManager;

import imageload.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class AdImageView extends ImageView {
    /**
     * True while the view is off-window; the download listener then skips fetching.
     */
    public boolean detached;
    public AdAsset.Image imageAsset;
    /**
     * Set only by the image callback and reset by setImageAsset; onAttachedToWindow reads it to
     * decide whether to restart the load.
     */
    public boolean loaded;
    /**
     * One listener instance for the view's lifetime, so unregister removes the same object that
     * request registered.
     */
    public final UrlCacheManager.DownloadCallback loadListener;
    // Strong reference so the weakly held request callback survives until the image arrives.
    private Callback imageCallback;

    public AdImageView(Context context) {
        super(context);
        this.loaded = false;
        this.loadListener = new UrlCacheManager.DownloadCallback() {
            @Override
            public final void onSuccess(String str) {
                if (!AdImageView.this.detached) {
                    AdImageView.this.fetchImage();
                }
            }

            @Override
            public final void onFailure(String str) {
                if (!AdImageView.this.detached) {
                    AdImageView.this.fetchImage();
                }
            }
        };
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Only network URLs are ever registered, so the same URL check guards the unregister; a null
     * or non-network asset does nothing.
     */
    public final void cancelPendingLoad() {
        AdAsset.Image image = this.imageAsset;
        if (image != null && URLUtil.isNetworkUrl(image.getUrl())) {
            UrlCacheManager.getInstance().unregister(this.imageAsset.getUrl(), this.loadListener);
        }
    }

    public final void setImageAsset(AdAsset.Image image) {
        // Must run before imageAsset is replaced, because cancelPendingLoad reads the old asset's
        // URL.
        cancelPendingLoad();
        boolean z = false;
        this.loaded = false;
        this.imageAsset = image;
        // A null asset or a non-network URL is stored but never loaded.
        if (image != null && URLUtil.isNetworkUrl(image.getUrl())) {
            UrlCacheManager instance = UrlCacheManager.getInstance();
            String url = image.getUrl();
            Objects.requireNonNull(instance);
            if (url != null) {
                z = instance.callbacksByUrl.containsKey(url);
            }
            // A download for this URL is already running: wait for it instead of fetching again.
            if (z) {
                UrlCacheManager.getInstance().request(getContext(), image.getUrl(), this.loadListener);
            } else {
                fetchImage();
            }
        }
    }

    public final void fetchImage() {
        AdAsset.Image image = this.imageAsset;
        if (image != null && URLUtil.isNetworkUrl(image.getUrl())) {
            Context context = getContext();
            String url = this.imageAsset.getUrl();
            RequestOptions options = new RequestOptions();
            Callback callback = new Callback() {
                @Override
                public final void onResult(Object obj) {
                    Drawable drawable = (Drawable) obj;
                    // Marks success so that reattaching the view does not restart the load.
                    AdImageView.this.loaded = true;
                }

                @Override
                public final void onComplete() {
                }
            };
            ImageRequest imageRequest = new ImageRequest<>(context, url, 0, 0, options);
            // Holding the view through a WeakReference lets it be collected while the request is
            // still pending.
            imageRequest.imageView = new WeakReference<>(this);
            // Replaces any earlier callback, so only the most recent request's callback is held
            // strongly.
            this.imageCallback = callback;
            imageRequest.callback = new WeakReference<>(callback);
            imageRequest.load();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
        // Only an unfinished load is restarted; setImageAsset then re-registers or refetches the
        // same asset.
        if (!this.loaded) {
            AdAsset.Image image = this.imageAsset;
            if (image != null) {
                setImageAsset(image);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        // Removes the listener so a download that finishes while the view is off-window does not
        // reach it.
        cancelPendingLoad();
    }
}
