/*
 * Runs one of two deferred jobs, chosen by kind, using four untyped slots whose meaning depends on
 * that kind. Kind 0 attaches views to a native loader and binds the ad only if its data is valid
 * and fresh. Any other kind unpacks a pending dispatch and forwards it to a dispatcher. Callers
 * must put objects of the types cast in run into the matching slots, or the casts throw.
 */
package ads.nativevideo;

import com.fenreria.sdk.nativead.MediaView;
import com.fenreria.sdk.nativead.NativeAdView;

import java.util.List;

import fenreria.core.AdConfig;
import app.ads4.AdvertData;
import dispatch.Dispatcher;
import dispatch.Options;
import dispatch.Target;

public final class AdTask implements Runnable {

    /**
     * Zero selects the view-binding job, and every other value selects the dispatch job.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NativeAdLoader2 loader = (NativeAdLoader2) first;
                NativeAdView adView = (NativeAdView) second;
                MediaView mediaView = (MediaView) third;
                List clickableViews = (List) fourth;

                // The loader keeps the view even when the ad is not bound, so a later bind can
                // reuse it.
                loader.adView = adView;
                adView.setMediaView(mediaView);
                adView.setClickableViews(clickableViews);

                if (loader.hasResponse()) {
                    AdRecord response = loader.adResponse;
                    AdvertData adData = response.adData;
                    boolean valid = adData != null && adData.isValid();
                    boolean expired = false;
                    if (valid) {
                        int height = AdConfig.ConfigHolder.INSTANCE.height;
                        // The config value is treated as seconds with a floor: a value of 30 gives
                        // 3000 s (3,000,000 ms), while 120 gives 120,000 ms.
                        long timeoutMs = (height < 60 ? 3000 : height) * 1000L;
                        // The age is measured from the response's loadTime; an ad older than the
                        // limit is left unbound.
                        expired = System.currentTimeMillis() - response.loadTime > timeoutMs;
                    }
                    // the ad is only bound while it is valid and has not expired
                    boolean success = valid && !expired;
                    if (success) {
                        loader.rendered = true;
                        adView.bindAd(loader);
                    }
                }
                return;
            }
            default:
                Dispatcher.Pending pending = (Dispatcher.Pending) first;
                Dispatcher dispatcher = (Dispatcher) second;
                Target target = (Target) third;
                Options options = (Options) fourth;
                // Only the two halves of the pending entry are passed on, together with the target
                // and options from the other slots.
                dispatcher.dispatch(pending.first, pending.second, target, options);
        }
    }

    /**
     * The kind comes last, after the four slots, so argument order matters when creating tasks.
     */
    public AdTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
