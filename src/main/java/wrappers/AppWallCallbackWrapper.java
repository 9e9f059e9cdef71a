package wrappers;

import ad.helper.CarouselClickListener;
import ads.mediation2.AppWallAd;
import appwall.AppWallCallback;
import errors.AdError2;
import listeners.AppWallListener;

/**
 * Hands a loaded app wall to the present icon: the wall becomes the carousel
 * CarouselClickListener opens.
 */
public final class AppWallCallbackWrapper implements AppWallListener<AppWallAd> {
    public final AppWallCallback callback;

    public AppWallCallbackWrapper(AppWallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppWallAd ad) {
        callback.setAd(ad);
        CarouselClickListener.INSTANCE.setCarousel(callback);
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        callback.onFailed();
    }
}
