/*
 * Runnable that InterstitialLoader.onSuccess posts to the main looper; when run, it gives the
 * loaded InterstitialAd to the loader's listener and does nothing if that listener is null.
 */
package ads.mediation2;

import listeners.AdLoadListener;

public final class InterstitialLoadedNotifier implements Runnable {
    public final InterstitialAd.InterstitialLoader loader;
    public final InterstitialAd interstitialAd;

    public InterstitialLoadedNotifier(InterstitialAd.InterstitialLoader loader, InterstitialAd interstitialAd) {
        this.loader = loader;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        AdLoadListener listener = loader.listener;
        if (listener != null) {
            listener.onAdLoaded(interstitialAd);
        }
    }
}
