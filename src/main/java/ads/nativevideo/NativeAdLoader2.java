/*
 * Loads one native ad for a placement, enforces a load timeout, and routes the outcome to an
 * attached renderer. startLoad resets state and, once the SDK initializer has started, posts an
 * AdRequestTask to the main thread, which stores its request handle in loader. The loaded flag
 * marks a load in flight: the load callback acts only while it is set and no response exists,
 * while the media callbacks act only when a response exists and it is clear. The getters read the
 * current response and return null whenever it, or the part they need, is missing.
 */
package ads.nativevideo;

import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.fenreria.sdk.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import fenreria.core.AdError;
import fenreria.core.AdEventListener;
import fenreria.core.AdLoadListener;
import fenreria.core.AdsInitializer;
import fenreria.core.SdkInitListener;
import app.ads4.AdElements.Button2;
import app.ads4.AdElements.Text;
import app.ads4.AdObject;
import app.ads4.AdvertData;
import app.ads4.FlowImageAd;
import app.ads4.FlowThreeAdObject;
import app.ads4.FlowVideoAdObject;
import app.ads4.UrlCacheManager;
import disposables.DisposableHelper;
import observers.Disposable;
import reactive.Single;

public final class NativeAdLoader2 implements AdEventListener {

    public final String placementId;
    public final int adType;
    /**
     * Holds at most one pending timer, because scheduleTimeout disposes the previous one before
     * storing a new one.
     */
    public Disposable timeoutTask;
    /**
     * Set by AdRequestTask to an AdHolder wrapping the request handle; loadMedia casts it back to
     * cancel the request.
     */
    public PendingRequest loader;
    /**
     * True from startLoad until the load callback runs, so it marks a request in flight.
     */
    public boolean loaded = false;
    public boolean rendered = false;

    public final ResponseListener loadCallback = new ResponseListener() {
        @Override
        public final void onResponse(AdError adError) {
            // Both conditions must hold: no response yet and a load in flight; a late callback
            // after a response or after a reset is ignored.
            boolean loadedResp = !hasResponse();
            if (loadedResp) {
                loadedResp = loaded;
            }
            if (!loadedResp) {
                return;
            }
            // Clearing the state before notifying keeps a second callback for the same load from
            // reporting twice.
            loaded = false;
            loader = null;
            cancelTimeout();
            AdsInitializer instance = AdsInitializer.InstanceHolder.INSTANCE;
            // Removes the deferred-start listener so a start after this result does not restart
            // the load.
            instance.removeCallback(timeoutCallback);
            loadMedia();
            AdError2 err = (AdError2) adError;
            // Reports a new error carrying the incoming code and message; the incoming error must
            // be an AdError2 or the cast throws.
            notifyResult(new AdError2(err.code, err.message));
        }
    };

    public NativeAdView adView;
    public NativeAdRenderer adRenderer;
    public AdRecord adResponse;

    public final boolean hasResponse() {
        return this.adResponse != null;
    }

    public final void loadMedia() {
        String mediaUrl;
        // Cancels any request still in flight before dropping the handle.
        if (this.loader != null) {
            ((AdHolder) this.loader).handle.cancel();
            this.loader = null;
        }
        mediaUrl = getMediaUrl();
        if (URLUtil.isNetworkUrl(mediaUrl)) {
            // Only network URLs are unregistered from the cache manager; a null or local URL is
            // skipped.
            UrlCacheManager.getInstance().unregister(mediaUrl, this.mediaCallback);
        }
    }

    public final UrlCacheManager.DownloadCallback mediaCallback = new UrlCacheManager.DownloadCallback() {
        @Override
        public final void onSuccess(String str) {
            boolean loadedRespons = hasResponse();
            if (loadedRespons) {
                loadedRespons = !loaded;
            }
            if (loadedRespons) {
                if (adRenderer != null) {
                    adRenderer.render();
                }
            }
        }

        @Override
        public final void onFailure(String str) {
            boolean loadedResponse = hasResponse();
            if (loadedResponse) {
                loadedResponse = !loaded;
            }
            if (loadedResponse) {
                if (adRenderer != null) {
                    AdLoadListener adLoadListener = adRenderer;
                    NativeAdLoader2 nativeAdLoader2 = NativeAdLoader2.this;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Media download error.");
                    // Download failures are reported with code 5101 and a fixed message.
                    adLoadListener.onError(nativeAdLoader2, new AdError2(5101, sb.toString()));
                }
            }
        }
    };

    public final void startLoad() {
        AdsInitializer initializer;
        this.adResponse = null;
        this.loaded = true;
        this.rendered = false;
        initializer = AdsInitializer.InstanceHolder.INSTANCE;
        // Before the initializer has started, the load is deferred: the timer still runs, and
        // timeoutCallback starts the load again when the initializer calls it.
        if (!initializer.started) {
            initializer.scheduleDeferredLoad();
            scheduleTimeout();
            initializer.runWhenStarted(this.timeoutCallback);
            return;
        }
        scheduleTimeout();
        // Cancels the previous request, if any, before a new one is posted.
        loadMedia();
        new Handler(Looper.getMainLooper()).post(new AdRequestTask(this));
    }

    public final void scheduleTimeout() {
        this.cancelTimeout();
        TimeUnit unit = TimeUnit.SECONDS;
        this.timeoutTask = (Disposable) Single.timer(120L).subscribe(new com.applovin.exoplayer2.e.b.c_2(this, 1));
    }

    public final void cancelTimeout() {
        Disposable disposable = this.timeoutTask;
        if (disposable != null) {
            DisposableHelper.dispose(disposable);
            this.timeoutTask = null;
        }
    }

    public NativeAdLoader2(String placementId, int type) {
        this.placementId = placementId;
        this.adType = type;
    }

    public final SdkInitListener timeoutCallback = new SdkInitListener() {
        @Override
        public final void onTimeout() {
            // Does nothing unless a load is still in flight; otherwise it clears the timer and
            // restarts the whole load.
            if (!loaded) {
                return;
            }
            cancelTimeout();
            startLoad();
        }
    };

    public final String getMediaUrl() {
        if (this.adResponse == null) {
            return null;
        }
        NativeAdAspectRatio adWrapper = this.adResponse.adWrapper;
        if (adWrapper == null) {
            return null;
        }
        String mediaUrl = null;
        // A video URL wins over an image; an image is used only when exactly one is present, so a
        // multi-image ad yields null.
        if (adWrapper.video != null) {
            mediaUrl = adWrapper.video.getUrl();
        } else if (adWrapper.image != null && adWrapper.image.getImages() != null && adWrapper.image.getImages().length == 1) {
            mediaUrl = adWrapper.image.getImages()[0].getUrl();
        }
        return mediaUrl;
    }

    /**
     * Returns the title of whichever of the three known ad object types is present, or null for
     * any other type.
     */
    public final Text getCoverInfo() {
        if (this.adResponse == null) {
            return null;
        }
        AdvertData adData = this.adResponse.adData;
        if (adData == null) {
            return null;
        }
        AdObject adObject = adData.adObject;
        if (adObject instanceof FlowImageAd) {
            return ((FlowImageAd) adObject).getTitle();
        }
        if (adObject instanceof FlowVideoAdObject) {
            return ((FlowVideoAdObject) adObject).getTitle();
        }
        if (adObject instanceof FlowThreeAdObject) {
            return ((FlowThreeAdObject) adObject).getTitle();
        }
        return null;
    }

    /**
     * Returns the description of the known ad object types in the same way as getCoverInfo.
     */
    public final Text getVideoInfo() {
        if (this.adResponse == null) {
            return null;
        }
        AdvertData adData = this.adResponse.adData;
        if (adData == null) {
            return null;
        }
        AdObject adObject = adData.adObject;
        if (adObject instanceof FlowImageAd) {
            return ((FlowImageAd) adObject).getDesc();
        }
        if (adObject instanceof FlowVideoAdObject) {
            return ((FlowVideoAdObject) adObject).getDesc();
        }
        if (adObject instanceof FlowThreeAdObject) {
            return ((FlowThreeAdObject) adObject).getDesc();
        }
        return null;
    }

    /**
     * Returns the button element of the known ad object types, or null.
     */
    public final Button2 getVideoMeta() {
        if (this.adResponse == null) {
            return null;
        }
        AdvertData adData = this.adResponse.adData;
        if (adData == null) {
            return null;
        }
        AdObject adObject = adData.adObject;
        if (adObject instanceof FlowImageAd) {
            return ((FlowImageAd) adObject).getButton();
        }
        if (adObject instanceof FlowVideoAdObject) {
            return ((FlowVideoAdObject) adObject).getButton();
        }
        if (adObject instanceof FlowThreeAdObject) {
            return ((FlowThreeAdObject) adObject).getButton();
        }
        return null;
    }

    public final AspectRatioProvider getAdConfig() {
        return this.adResponse == null ? null : this.adResponse.adWrapper;
    }

    /**
     * Does nothing when no renderer is attached.
     */
    public final void notifyResult(AdError2 error) {
        AdLoadListener listener = adRenderer;
        if (listener != null) {
            listener.onAdLoadFailed(this, error);
        }
    }
}
