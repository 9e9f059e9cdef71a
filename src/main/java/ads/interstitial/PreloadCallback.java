/*
 * Connects a raw preload request to a PreloadListener, which must be a DefaultPreloadListener for
 * the casts to succeed. Errors map as in the fetch callbacks: -1000 becomes 5003, positive codes
 * are kept, and all others become 5005. On success onPreloaded is called without the response
 * data.
 */
package ads.interstitial;

import app.ads4.Callback2;
import app.ads4.PreloadData;

import app.rewarded.AdError2;

import ads.video.DefaultPreloadListener;
import ads.video.PreloadListener;

public final class PreloadCallback implements Callback2 {
   public final PreloadListener callback;

   public PreloadCallback(PreloadListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onError(int code, String message, String detail) {
      AdError2 error;
      if (code == -1000) {
         error = new AdError2(5003, "Request Error: " + code);
      } else if (code > 0) {
         error = new AdError2(code, message);
      } else {
         error = new AdError2(5005, "Request Error: " + code);
      }

      ((DefaultPreloadListener) this.callback).onPreloadFailed(error);
   }

   @Override
   public final void onSuccess(Object result) {
      PreloadData data = (PreloadData) result;
      ((DefaultPreloadListener) this.callback).onPreloaded();
   }
}
