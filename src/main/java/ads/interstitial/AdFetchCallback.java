/*
 * Turns a raw request callback into VideoFetchListener events. Request failures become AdError
 * values. A successful response becomes an InterstitialAdInfo only when it is valid, has type
 * "ssp" and holds an interstitial video or image set; any other response is reported as error
 * 5003.
 */
package ads.interstitial;

import android.util.Log;

import app.ads4.AdvertData;
import app.ads4.Callback2;

import app.rewarded.AdError;

import ads.video.InterstitialAdInfo;
import ads.video.VideoFetchListener;

public final class AdFetchCallback implements Callback2 {
   public final VideoFetchListener callback;

   public AdFetchCallback(VideoFetchListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onError(int code, String message, String detail) {
      Log.e("AdSdk", "InterstitialAdFetcher, onFailed: " + code + ", " + detail);
      AdError error;
      if (code == -1000) {
         error = new AdError(5003, "Request Error: " + code);
      } else if (code > 0) {
         error = new AdError(code, message);
      } else {
         error = new AdError(5005, "Request Error: " + code);
      }

      this.callback.onError(error);
   }

   @Override
   public final void onSuccess(Object result) {
      // The result has to be AdvertData, or the cast throws.
      AdvertData advert = (AdvertData) result;
      boolean valid = advert.isValid();
      AdError error = null;
      InterstitialAdInfo adInfo;
      if (valid) {
         if ("ssp".equals(advert.type)) {
            adInfo = InterstitialAdFetcher.createAdInfo(advert);
            if (adInfo == null) {
               Log.e("AdSdk", "InterstitialAdFetcher, Data format is not standardized");
               error = new AdError(5003, "Data format is not standardized");
            }
         } else {
            Log.e("AdSdk", "InterstitialAdFetcher, Data format is not standardized");
            error = new AdError(5003, "Data format is not standardized");
            adInfo = null;
         }
      } else {
         Log.e("AdSdk", "InterstitialAdFetcher, Data format is not standardized");
         error = new AdError(5003, "Data format is not standardized");
         adInfo = null;
      }

      // Only one listener method runs; onSuccess runs only when no error was set, and in that case
      // adInfo is non-null.
      if (error == null) {
         this.callback.onSuccess(adInfo);
      } else {
         this.callback.onError(error);
      }
   }
}
