package runnables;

import ads.mediation2.AppWallAd;

/**
 * Hands a loaded app wall to its loader's listener; posted on the main thread. Kind 2 is the
 * loaded ad, the only hand-over posted.
 */
public final class AppWallPostTask implements Runnable {
    public final AppWallAd.AppWallLoader loader;
    public final AppWallAd ad;
    public final int kind;

    public AppWallPostTask(AppWallAd.AppWallLoader loader, AppWallAd ad, int kind) {
        this.loader = loader;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }
}
