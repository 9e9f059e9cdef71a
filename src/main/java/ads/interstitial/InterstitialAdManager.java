package ads.interstitial;

import app.ads4.DeviceInfo;

import ads.video.AdLoadManager;
import ads.interstitial.LoadCallback;

/**
 * Owns the single AdLoadManager shared by every interstitial loader through INSTANCE.
 */
public final class InterstitialAdManager {
   public final AdLoadManager loader;

   public InterstitialAdManager() {
      DeviceInfo deviceInfo = new DeviceInfo(0, 0, 0);
      this.loader = new AdLoadManager(new InterstitialAdFetcher(), deviceInfo);
   }

   public final void cancelLoad(String placementId, LoadCallback callback) {
      this.loader.cancel(placementId, callback);
   }

   /**
    * The JVM creates INSTANCE the first time this holder class is used.
    */
   public static final class InstanceHolder {
      public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
   }
}
