/*
 * Implements VideoFetcher for interstitials. fetch and fetchVideo send the same ad request,
 * wrapped in an AdFetchCallback. preload posts a form request and parses its JSON as
 * PreloadResponse. Each call returns a FetchTask whose cancel() cancels the underlying request.
 * createAdInfo is the shared step that turns a response into displayable ad info.
 */
package ads.interstitial;

import android.text.TextUtils;

import ads.AdObject;
import app.ads4.AdvertData;
import app.ads4.InterstitialAdObject;
import app.ads4.JsonParser;
import app.ads4.PreloadResponse;
import app.ads4.RequestHandle;
import app.ads4.RequestHelper;
import app.ads4.RequestParams;

import ads.video.FetchHandle;
import ads.video.InterstitialAdInfo;
import ads.video.PreloadListener;
import ads.video.VideoFetchListener;
import ads.video.VideoFetcher;

import app.rewarded.PreloadCallback;

import requests.AdRequest;

public final class InterstitialAdFetcher implements VideoFetcher {
   /**
    * Video takes precedence over images, so an interstitial object with both yields video-backed
    * info. Null is returned when the ad object is not an interstitial or has neither.
    */
   public static InterstitialAdInfo createAdInfo(AdvertData advert) {
      AdObject adObject = advert.adObject;
      if (adObject instanceof InterstitialAdObject) {
         InterstitialAdObject interstitial = (InterstitialAdObject)adObject;
         if (interstitial.getVideo() != null) {
            return new InterstitialAdInfo(advert, interstitial.getVideo());
         }

         if (interstitial.getImages() != null) {
            return new InterstitialAdInfo(advert, interstitial.getImages());
         }
      }

      return null;
   }

   @Override
   public final FetchHandle preload(String wid, PreloadListener listener) {
      PreloadCallback callback = new PreloadCallback(listener);
      RequestParams params = new RequestParams("https://api.adnetwork.example/advert/preload");
      // An empty or null wid is skipped without parsing; "42" is sent as the integer 42.
      if (!TextUtils.isEmpty(wid)) {
         try {
            params.addParam("wid", Integer.parseInt(wid));
         } catch (Exception e) {
            // a non-numeric wid is left out of the request
         }
      }

      RequestHandle request = RequestHelper.requestForm(params.baseUrl, params.toStringParams(), new JsonParser<>(PreloadResponse.class), callback);
      return new FetchTask(request);
   }

   @Override
   public final FetchHandle fetch(String wid, VideoFetchListener callback) {
      RequestHandle request = AdRequest.fetch(wid, new AdFetchCallback(callback));
      return new FetchTask(request);
   }

   @Override
   public final FetchHandle fetchVideo(String wid, VideoFetchListener callback) {
      RequestHandle request = AdRequest.fetch(wid, new AdFetchCallback(callback));
      return new FetchTask(request);
   }

   public static final class FetchTask implements FetchHandle {
      public final RequestHandle request;

      public FetchTask(RequestHandle request) {
         this.request = request;
      }

      @Override
      public final void cancel() {
         this.request.cancel();
      }
   }
}
