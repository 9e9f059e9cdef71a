/*
 * Process-wide holder, created on first access to InstanceHolder, of one AdFetcher backed by
 * InterstitialAdFetcher. Loaders fetch through it and cancel by placement id and listener.
 */
package ads.interstitial;

import app.ads4.DeviceInfo;

import ads.video.AdFetcher;
import ads.video.VideoFetchListener;

public final class InterstitialAdManager {
   public final AdFetcher loader;

   public InterstitialAdManager() {
      DeviceInfo deviceInfo = new DeviceInfo(0, 0, 0);
      this.loader = new AdFetcher(new InterstitialAdFetcher(), deviceInfo);
   }

   public final void cancelLoad(String placementId, VideoFetchListener callback) {
      this.loader.cancel(placementId, callback);
   }

   public static final class InstanceHolder {
      public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
   }
}
