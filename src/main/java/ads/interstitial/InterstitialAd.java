/*
 * Public entry point for one interstitial placement; it keeps all state in an
 * InterstitialAdLoader. load() checks the placement against the configured widget ids and starts a
 * load unless one is already pending. show() checks SDK start, any active video and the load
 * state. It then fires the play tracking URL, builds an InterstitialShowActivity intent from the
 * cached video file or the content URL, registers a new AdVideoReceiver and starts the activity.
 * Rejections are reported through reportShowFailure, which notifies the mediation listener and
 * records stats.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenreria.sdk.rewardedvideo.InterstitialShowActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Objects;

import ads.fenreria.video.AdVideoReceiver;
import ads.video.InterstitialAdInfo;

import fenreria.core.ActivityTracker;
import fenreria.core.AdConfig;
import fenreria.core.AdsInitializer;
import fenreria.core.UrlTracker;

import app.ads4.AdAsset;
import app.ads4.InterstitialAdRequest;
import app.ads4.AdvertData;
import app.ads4.AssetCache;
import app.ads4.StatsEvent;
import app.ads4.StatsManager;

import app.rewarded.AdError;

import util.CoroutineUtils;

public final class InterstitialAd {
   public static final HashMap instances = new HashMap<>();
   public final InterstitialAdLoader loader;

   public InterstitialAd(String placementId) {
      this.loader = new InterstitialAdLoader(placementId);
   }

   public final boolean isReady() {
      InterstitialAdLoader adLoader = this.loader;
      // All three conditions must hold. isAdLoaded being true means currentAd is non-null, so the
      // first check guards the availability call.
      return adLoader.isAdLoaded() && adLoader.currentAd.isAvailable() && !AdVideoReceiver.isVideoActive();
   }

   public final void load() {
      InterstitialAdLoader adLoader = this.loader;
      // Serializes concurrent load() calls on this placement, so two of them cannot both pass the
      // loading check and start two loads.
      synchronized (adLoader) {
         // Stamped before validation, so a rejected placement still reports an elapsed time in its
         // load stats.
         adLoader.loadStartTime = System.currentTimeMillis();
         app.ads4.AdConfig.WidgetIds widgetIds = AdConfig.ConfigHolder.INSTANCE.adSize;
         // A null widget config skips this check, so any placement is accepted while no config is
         // loaded.
         if (widgetIds != null && !widgetIds.isInterstitialWid(adLoader.placementId)) {
            AdError error = AdError.INVALID_UNIT_ID;
            CoroutineUtils.log("InterstitialAd", "loadAd fail: " + error);
            adLoader.reportLoadFailure(error);
         } else if (adLoader.loading) {
            CoroutineUtils.log("InterstitialAd", "loadAd, is loading, skip.");
         } else {
            adLoader.startLoad();
         }
      }
   }

   public final void show() {
      InterstitialAdLoader adLoader = this.loader;
      Objects.requireNonNull(adLoader);
      // Recorded first, so even the earliest show failure below reports an elapsed time.
      adLoader.showStartTime = System.currentTimeMillis();
      int initFlag = AdsInitializer.initFlag;
      AdsInitializer initializer = AdsInitializer.InstanceHolder.INSTANCE;
      AdError error;
      // Checks run in this order: SDK not started, another video already active (5009), no ad
      // loaded (5003), and last the ad no longer available (AD_INVALID).
      if (!initializer.started) {
         error = AdError.SDK_NOT_INITIALIZED;
      } else if (AdVideoReceiver.isVideoActive()) {
         error = new AdError(5009, "Ad is already showing.");
      } else if (!adLoader.isAdLoaded()) {
         error = new AdError(5003, "Ad is not loaded.");
      } else {
         if (adLoader.currentAd.isAvailable()) {
            Intent intent = null;
            if (!TextUtils.isEmpty(null)) {
               InterstitialAdInfo loadedAd = adLoader.currentAd;
               if (loadedAd != null) {
                  AdvertData loadedData = loadedAd.advertData;
                  if (loadedData != null && loadedData.entryStat != null) {
                     throw null;
                  }
               }
            }

            AdvertData advert = adLoader.currentAd.advertData;
            AdvertData.EntryStat tracking = advert.entryStat;
            // The play tracking URL fires before the context and content checks, so it is sent
            // even if the show fails afterwards.
            if (tracking != null && !TextUtils.isEmpty(tracking.getEntryPlay())) {
               UrlTracker.getInstance().track(new String[]{advert.entryStat.getEntryPlay()});
            }

            Context context = initializer.getAppContext();
            AdError showError;
            if (context == null) {
               showError = new AdError(5003, "Sdk initialize error, context is null.");
            } else {
               // prefer the current activity over the application context
               ActivityTracker tracker = initializer.activityTracker;
               Reference activityRef;
               Context activity;
               // The tracked activity is used while it is still alive; otherwise the application
               // context starts the activity, which needs the NEW_TASK flag added below.
               if (tracker != null && (activityRef = tracker.activityRef) != null) {
                  activity = (Activity) activityRef.get();
               } else {
                  activity = null;
               }

               if (activity != null) {
                  context = activity;
               }

               InterstitialAdInfo ad = adLoader.currentAd;
               AdvertData adData = ad.advertData;
               // With no ad object the show fails with NOT_FILL, and no stats are recorded.
               if (adData.adObject == null) {
                  adLoader.reportShowFailure(AdError.NOT_FILL);
                  return;
               }

               int showFlags = AdConfig.ConfigHolder.INSTANCE.showFlags;
               AdAsset.Video video = ad.video;
               String contentUrl = ad.getContentUrl();
               AdvertData interstitialData;
               String videoUri;
               String coverUrl;
               // A video ad needs its file in the asset cache; if the file is not cached, the
               // intent stays null and the show fails with NOT_FILL. An ad without video is shown
               // from its content URL, which also serves as the cover.
               if (video != null) {
                  File file = AssetCache.getInstance(context).getAsset(video.getUrl());
                  coverUrl = video.getCover();
                  if (file != null) {
                     videoUri = Uri.fromFile(file).toString();
                     interstitialData = adData;
                     intent = InterstitialShowActivity.createIntent(context, contentUrl, videoUri, coverUrl, showFlags, interstitialData);
                  }
               } else if (contentUrl != null) {
                  interstitialData = adData;
                  videoUri = null;
                  coverUrl = contentUrl;
                  intent = InterstitialShowActivity.createIntent(context, contentUrl, videoUri, coverUrl, showFlags, interstitialData);
               }

               // State changes only once an intent exists. The ad is marked showing, which makes
               // startLoad refuse new loads, and the global video flag blocks other shows. Any
               // earlier receiver is unregistered before a new one is registered for this ad.
               if (intent != null) {
                  adLoader.currentAd.showing = true;
                  AdVideoReceiver.setVideoActive(true);
                  AdVideoReceiver previous = adLoader.adRenderer;
                  if (previous != null) {
                     previous.unregister();
                  }

                  adLoader.adRenderer = new AdVideoReceiver(context.getApplicationContext(), adLoader.currentAd);
                  adLoader.adRenderer.register();
                  StatsManager.saveEventsToStore(new StatsEvent[]{new InterstitialAdRequest(adData.type, adData.sid)});
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
                  return;
               }

               showError = AdError.NOT_FILL;
            }

            adLoader.reportShowFailure(showError);
            return;
         }

         error = AdError.AD_INVALID;
      }

      adLoader.reportShowFailure(error);
   }
}
