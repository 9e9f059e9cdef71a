/*
 * Holds the load and show state for one placement, passes results to an optional mediation
 * listener and records stats. startLoad clears the old ad, sets loading, and then either waits for
 * SDK start through initCallback or asks the shared InterstitialAdManager to fetch through
 * loadCallback; a 120-second timer covers both paths. loadCallback accepts only the first result
 * of a pending load, then stops the timer and detaches itself and initCallback. showListener
 * forwards open, click, close and error events for the current ad and clears the ad on close or
 * error.
 */
package ads.interstitial;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import callbacks.InterstitialAdapterListener;

import fenreria.FenreriaInterstitial;

import errors.AdError2;

import fenreria.core.AdsInitializer;
import fenreria.core.SdkInitListener;
import fenreria.core.TaskConsumer;

import ads.fenreria.video.AdVideoReceiver;
import ads.fenreria.video.VideoAdListener;
import ads.video.FetchedVideo;
import ads.video.InterstitialAdInfo;
import ads.video.VideoFetchListener;

import app.ads4.InterstitialLoad;
import app.ads4.InterstitialShow;
import app.ads4.StatsEvent;
import app.ads4.StatsManager;

import app.rewarded.AdError;

public final class InterstitialAdLoader {
   /**
    * Set by startLoad and cleared by the first load result or error; a callback that finds it
    * false ignores its event.
    */
   public boolean loading = false;
   /**
    * Zero or less counts as unset, and the load stats are then skipped; load() sets it before each
    * attempt.
    */
   public long loadStartTime;
   public long showStartTime;
   /**
    * Non-null means an ad is loaded. It is cleared when a new load starts and when the shown ad
    * closes or fails.
    */
   public InterstitialAdInfo currentAd;
   public FenreriaInterstitial listener;
   public Disposable timeoutTask;
   public AdVideoReceiver adRenderer;
   public final String placementId;
   public final VideoFetchListener loadCallback = new VideoFetchListener() {
      @Override
      public final void onSuccess(FetchedVideo ad) {
         // A result that arrives after an ad is loaded, or after loading has ended, is dropped, so
         // only the first outcome of a pending load counts.
         if (InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         if (!InterstitialAdLoader.this.loading) {
            return;
         }
         InterstitialAdLoader.this.loading = false;
         InterstitialAdLoader.cancelTimeout(InterstitialAdLoader.this);
         InterstitialAdLoader.this.currentAd = (InterstitialAdInfo) ad;
         // Attaching the show listener to the ad routes that ad's show events back to this loader.
         ad.videoAdListener = InterstitialAdLoader.this.showListener;
         int initFlag = AdsInitializer.initFlag;
         // Both registrations are removed, so neither SDK start nor the manager calls back again
         // for this load.
         AdsInitializer.InstanceHolder.INSTANCE.removeCallback(InterstitialAdLoader.this.initCallback);
         InterstitialAdManager.InstanceHolder.INSTANCE.cancelLoad(InterstitialAdLoader.this.placementId, InterstitialAdLoader.this.loadCallback);
         FenreriaInterstitial mediation = InterstitialAdLoader.this.listener;
         if (mediation != null) {
            // The mediation's load callback returns the adapter listener that the show events use
            // later.
            mediation.callback = mediation.loadCallback.onSuccess(mediation);
         }

         // Example: a load started at 1000 ms and finished at 3500 ms is stored as a successful
         // load of 2500 ms with code 0.
         if (InterstitialAdLoader.this.loadStartTime > 0L) {
            long elapsed = System.currentTimeMillis() - InterstitialAdLoader.this.loadStartTime;
            InterstitialLoad.LoadResult result = new InterstitialLoad.LoadResult(true, 0, null, elapsed);
            StatsManager.saveEventsToStore(new StatsEvent[]{new InterstitialLoad(InterstitialAdLoader.this.placementId, result)});
         }
      }

      @Override
      public final void onError(fenreria.core.AdError error) {
         if (InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         if (!InterstitialAdLoader.this.loading) {
            return;
         }
         InterstitialAdLoader.this.loading = false;
         InterstitialAdLoader.cancelTimeout(InterstitialAdLoader.this);
         int initFlag = AdsInitializer.initFlag;
         AdsInitializer.InstanceHolder.INSTANCE.removeCallback(InterstitialAdLoader.this.initCallback);
         InterstitialAdManager.InstanceHolder.INSTANCE.cancelLoad(InterstitialAdLoader.this.placementId, InterstitialAdLoader.this.loadCallback);
         // The SDK error is wrapped as the app's AdError before it is reported.
         InterstitialAdLoader.this.reportLoadFailure(new AdError(error));
      }
   };
   public final VideoAdListener showListener = new VideoAdListener() {
      @Override
      public final void onShowed(FetchedVideo ad) {
         if (!InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         // Events for any ad other than the current one are ignored.
         if (InterstitialAdLoader.this.currentAd != ad) {
            return;
         }
         FenreriaInterstitial mediation = InterstitialAdLoader.this.listener;
         if (mediation != null) {
            InterstitialAdapterListener adapterListener = mediation.callback;
            if (adapterListener != null) {
               adapterListener.onAdOpened();
            }
         }

         if (InterstitialAdLoader.this.showStartTime > 0L) {
            long elapsed = System.currentTimeMillis() - InterstitialAdLoader.this.showStartTime;
            InterstitialShow.Result result = new InterstitialShow.Result(true, 0, null, elapsed);
            StatsManager.saveEventsToStore(new StatsEvent[]{new InterstitialShow(InterstitialAdLoader.this.placementId, result)});
         }
      }

      @Override
      public final void onClick(FetchedVideo ad) {
         if (!InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         if (InterstitialAdLoader.this.currentAd != ad) {
            return;
         }
         FenreriaInterstitial mediation = InterstitialAdLoader.this.listener;
         if (mediation != null) {
            InterstitialAdapterListener adapterListener = mediation.callback;
            if (adapterListener != null) {
               adapterListener.reportAdClicked();
            }
         }
      }

      @Override
      public final void onClosed(FetchedVideo ad) {
         if (!InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         if (InterstitialAdLoader.this.currentAd != ad) {
            return;
         }
         // Clearing currentAd makes isAdLoaded false, so a new load can start and later events for
         // this ad are ignored.
         InterstitialAdLoader.this.currentAd = null;
         InterstitialAdLoader.this.adRenderer.unregister();
         FenreriaInterstitial mediation = InterstitialAdLoader.this.listener;
         if (mediation != null) {
            InterstitialAdapterListener adapterListener = mediation.callback;
            if (adapterListener != null) {
               adapterListener.onAdClosed();
            }
         }
      }

      @Override
      public final void onError(FetchedVideo ad, fenreria.core.AdError error) {
         if (!InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         if (InterstitialAdLoader.this.currentAd != ad) {
            return;
         }
         Objects.toString(error);
         InterstitialAdLoader.this.currentAd = null;
         InterstitialAdLoader.this.adRenderer.unregister();
         // Unlike onClosed, a show error also records failed show stats through reportShowFailure.
         InterstitialAdLoader.this.reportShowFailure(new AdError(error));
      }

      @Override
      public final void onCompleted(FetchedVideo ad) {
      }

      public final void onImpression(InterstitialAdInfo ad) {
         if (!InterstitialAdLoader.this.isAdLoaded()) {
            return;
         }
         InterstitialAdInfo shownAd = InterstitialAdLoader.this.currentAd;
      }
   };
   public final SdkInitListener initCallback = new SdkInitListener() {
      @Override
      public final void onInitialized() {
         // Resumes only a load that is still pending. startLoad re-arms the timer, so the fetch
         // gets a full 120 seconds after SDK start.
         if (!InterstitialAdLoader.this.loading) {
            return;
         }
         InterstitialAdLoader.cancelTimeout(InterstitialAdLoader.this);
         InterstitialAdLoader.this.startLoad();
      }
   };

   public InterstitialAdLoader(String placementId) {
      this.placementId = placementId;
   }

   public static void cancelTimeout(InterstitialAdLoader adLoader) {
      Disposable task = adLoader.timeoutTask;
      if (task != null) {
         task.dispose();
         adLoader.timeoutTask = null;
      }
   }

   public final void reportLoadFailure(AdError error) {
      FenreriaInterstitial mediation = this.listener;
      if (mediation != null) {
         // Message format: code 5003 with "Ad is not loaded." becomes "[5003] Ad is not loaded.".
         mediation.loadCallback.onFailure(new AdError2(new StringBuilder("[").append(error.code).append("] ").append(error.message).toString()));
      }

      if (this.loadStartTime > 0L) {
         long elapsed = System.currentTimeMillis() - this.loadStartTime;
         InterstitialLoad.LoadResult result = new InterstitialLoad.LoadResult(false, error.code, error.message, elapsed);
         StatsManager.saveEventsToStore(new StatsEvent[]{new InterstitialLoad(this.placementId, result)});
      }
   }

   public final void startLoad() {
      InterstitialAdInfo ad = this.currentAd;
      // A load is refused while the current ad is on screen; the refusal leaves loading and
      // currentAd unchanged.
      if (ad != null && ad.showing) {
         this.reportLoadFailure(new AdError(5009, "Video is showing"));
         return;
      }
      this.currentAd = null;
      this.loading = true;
      int initFlag = AdsInitializer.initFlag;
      AdsInitializer initializer = AdsInitializer.InstanceHolder.INSTANCE;
      // Before SDK start, the timer is armed and initCallback is queued, so the load resumes from
      // initCallback when the SDK starts, with the timer already running.
      if (!initializer.started) {
         // load once the SDK has started
         initializer.scheduleDeferredLoad();
         this.scheduleTimeout();
         initializer.runWhenStarted(this.initCallback);
         return;
      }
      this.scheduleTimeout();
      InterstitialAdManager manager = InterstitialAdManager.InstanceHolder.INSTANCE;
      String placement = this.placementId;
      VideoFetchListener callback = this.loadCallback;
      // The manager's fetcher reports back through loadCallback. The same listener object is later
      // passed to cancelLoad to detach it.
      manager.loader.load(placement, callback);
   }

   public final void reportShowFailure(AdError error) {
      FenreriaInterstitial mediation = this.listener;
      if (mediation != null) {
         InterstitialAdapterListener eventListener = mediation.callback;
         if (eventListener != null) {
            // Show failures reach the mediation only once its adapter listener exists, which is
            // set when a successful load is reported to it.
            eventListener.onAdFailedToShow(new AdError2(new StringBuilder("[").append(error.code).append("] ").append(error.message).toString()));
         }
      }

      if (this.showStartTime > 0L) {
         long elapsed = System.currentTimeMillis() - this.showStartTime;
         InterstitialShow.Result result = new InterstitialShow.Result(false, error.code, error.message, elapsed);
         StatsManager.saveEventsToStore(new StatsEvent[]{new InterstitialShow(this.placementId, result)});
      }
   }

   /**
    * Any earlier timeout is disposed first, so at most one is pending. Its tick is handled by
    * TaskConsumer kind 2.
    */
   public final void scheduleTimeout() {
      Disposable task = this.timeoutTask;
      if (task != null) {
         task.dispose();
         this.timeoutTask = null;
      }

      TimeUnit unit = TimeUnit.SECONDS;
      // fails the pending load after 120 seconds
      this.timeoutTask = Observable.timer(120L, unit).subscribe(new TaskConsumer(this, 2));
   }

   public final boolean isAdLoaded() {
      return this.currentAd != null;
   }
}
