/*
 * Holds one AdFetcher built with a FetcherFactory and a DeviceInfo of three zeros.
 * SingletonHolder.instance is the shared copy through which RewardedVideoAd2 loads and fetches.
 */
package app.rewarded;

import androidx.annotation.NonNull;

import ads.video.AdFetcher;
import ads.video.VideoFetchListener;

import app.ads4.DeviceInfo;

public final class AdLoader {
    public final AdFetcher loader;

    public AdLoader() {
        DeviceInfo deviceInfo = new DeviceInfo(0, 0, 0);

        loader = new AdFetcher(new FetcherFactory(), deviceInfo);
    }

    public final void load(@NonNull String placementId, VideoFetchListener listener) {
        loader.load(placementId, listener);
    }

    public static final class SingletonHolder {
        public static final AdLoader instance = new AdLoader();
    }

}
