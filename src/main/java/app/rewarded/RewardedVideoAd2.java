/*
 * Manages one rewarded-video placement through load, readiness check and show, reporting outcomes
 * to adCallback and saving load and show stats. loadAd validates the placement and calls
 * requestLoad, which either fetches through the shared AdLoader or, if the SDK has not started,
 * waits on readyListener; a 120-second timer runs while loading. loadListener stores the fetched
 * video in readyAd, clears loading, and attaches eventListener so later playback events come back
 * here. show launches RewardedVideoCacheActivity with the cached video file and registers an
 * AdVideoReceiver as presenter. eventListener then forwards open, click, complete, close and error
 * to adCallback.callback, clearing readyAd on close or error.
 */
package app.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenreria.sdk.rewardedvideo.RewardedVideoCacheActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Objects;

import ads.fenreria.video.AdVideoReceiver;
import ads.video.FetchedVideo;
import ads.fenreria.video.VideoAdListener;
import ads.video.VideoFetchListener;

import app.ads4.AdAsset;
import ads.AdObject;
import app.ads4.AdvertData;
import app.ads4.AssetCache;
import app.ads4.OfflineManager;
import app.ads4.RewardVideoLoadRequest;
import app.ads4.RewardVideoPlay;
import app.ads4.RewardVideoShowEvent;
import app.ads4.RewardedVideo2AdObject;
import app.ads4.RewardedVideo3AdObject;
import app.ads4.RewardedVideo4AdObject;
import app.ads4.RewardedVideo5AdObject;
import app.ads4.RewardedVideoAdObject;
import app.ads4.RewardedVideoAdObject2;
import app.ads4.StatsEvent;
import app.ads4.StatsManager;


import fenreria.core.ActivityTracker;
import fenreria.core.AdConfig;
import fenreria.core.AdsInitializer;
import fenreria.core.SdkInitListener;
import fenreria.core.TaskConsumer;
import fenreria.core.UrlTracker;

import errors.AdError2;

import fenreria.FenreriaRewarded;

import util.CoroutineUtils;

public final class RewardedVideoAd2 implements RewardAd {
    @NonNull public final String placement;
    /**
     * loadCallback receives load outcomes. callback is assigned from loadCallback.onSuccess when a
     * load succeeds, and show events are sent only while it is non-null.
     */
    @Nullable public FenreriaRewarded adCallback;
    /**
     * Receiver registered for the ad being shown. It is replaced on each show and unregistered on
     * close or show error.
     */
    @Nullable public AdVideoReceiver presenter;

    /**
     * Load timer from startTimeout; null when no timer is pending.
     */
    public io.reactivex.disposables.Disposable timeoutTask;
    /**
     * True from requestLoad until loadListener gets a result. loadAd skips while it is true, and
     * fetch results are ignored while it is false.
     */
    public boolean loading = false;

    /**
     * The fetched ad awaiting show, or the one being shown. Null means nothing is loaded (see
     * hasLoadedAd).
     */
    public FetchedVideo readyAd;
    /**
     * Stamped by loadAd and used for load-stat durations. For example, 1000 ms here and 3500 ms at
     * success records 2500 ms.
     */
    public long loadStartTime;
    /**
     * Stamped by show. Show-stat durations run from it to onShowed or to a show failure.
     */
    public long showStartTime;

    @NonNull public final VideoFetchListener loadListener = new VideoFetchListener() {
        @Override
        public void onSuccess(FetchedVideo video) {
            // Drops results that arrive after an ad was already stored or after loading was
            // cleared, so one request produces at most one outcome.
            if (hasLoadedAd() || !loading) return;
            loading = false;
            disposeTimer(RewardedVideoAd2.this);
            readyAd = video;
            // Routes playback events for this video into eventListener.
            video.videoAdListener = eventListener;

            AdObject adObject = video.advertData.adObject;
            // Only this ad type carries a popup link. Its HTML is prefetched when an app context
            // exists and the link is non-empty.
            if (adObject instanceof RewardedVideo5AdObject) {
                AdAsset.Link link = ((RewardedVideo5AdObject) adObject).getPopupLink();
                Context appContext = AdsInitializer.getInstance().getAppContext();
                if (appContext != null && link != null && !TextUtils.isEmpty(link.getLink())) {
                    OfflineManager offlineManager = OfflineManager.getInstance(appContext);
                    offlineManager.prefetchHtml(link.getLink(), null);
                }
            }

            // Removes the SDK-start retry so a pending readyListener cannot start a second load.
            AdsInitializer.getInstance().removeCallback(readyListener);
            AdLoader currentLoader = AdLoader.SingletonHolder.instance;
            // Passes the same placement and listener to the shared loader's load right after the
            // ad is stored. Any result it reports while readyAd is set is dropped by the guard
            // above.
            currentLoader.load(placement, loadListener);

            if (adCallback != null) {
                // The value returned by loadCallback.onSuccess becomes the target of all later
                // show events.
                adCallback.callback = adCallback.loadCallback.onSuccess(adCallback);
            }

            // Records a successful load with code 0 and no message.
            if (placement != null && loadStartTime > 0) {
                long durationMs = System.currentTimeMillis() - loadStartTime;
                RewardVideoLoadRequest.Result result;
                result = new RewardVideoLoadRequest.Result(true, 0, null, durationMs);
                StatsEvent[] events = new StatsEvent[]{new RewardVideoLoadRequest(placement, result)};
                StatsManager.saveEventsToStore(events);
            }

        }

        @Override
        public void onError(fenreria.core.AdError error) {
            // Same guard as onSuccess: late or duplicate failures are ignored.
            if (hasLoadedAd() || !loading) return;
            loading = false;
            disposeTimer(RewardedVideoAd2.this);

            AdsInitializer.getInstance().removeCallback(readyListener);
            AdLoader currentLoader = AdLoader.SingletonHolder.instance;
            // Passes this listener on. Because loading is already false, anything reported back is
            // dropped unless a new load has begun by then.
            currentLoader.load(placement, this);

            // Wraps the fetch error in AdError before it reaches the callback and stats.
            onLoadError(new AdError(error));
        }
    };
    @NonNull public final VideoAdListener eventListener = new VideoAdListener() {
        @Override
        public void onShowed(@NonNull FetchedVideo adData) {
            // Each handler ignores events whose adData is not the very object held in readyAd, so
            // events from an earlier ad are dropped.
            if (!hasLoadedAd() || readyAd != adData) return;
            if (adCallback != null && adCallback.callback != null) {
                adCallback.callback.onAdOpened();
            }

            if (placement != null && showStartTime > 0) {
                long durationMs = System.currentTimeMillis() - showStartTime;
                RewardVideoShowEvent.ShowResult result;
                result = new RewardVideoShowEvent.ShowResult(true, 0, null, durationMs);
                StatsEvent[] events = new StatsEvent[]{new RewardVideoShowEvent(placement, result)};
                StatsManager.saveEventsToStore(events);
            }
        }

        @Override
        public void onClick(@NonNull FetchedVideo adData) {
            if (!hasLoadedAd() || readyAd != adData) return;
            if (adCallback != null && adCallback.callback != null) {
                adCallback.callback.reportAdClicked();
            }
        }

        @Override
        public void onCompleted(@NonNull FetchedVideo adData) {
            if (!hasLoadedAd() || readyAd != adData) return;
            if (adCallback != null && adCallback.callback != null) {
                adCallback.callback.onAdCompleted();
            }
        }

        @Override
        public void onClosed(@NonNull FetchedVideo adData) {
            if (!hasLoadedAd() || readyAd != adData) return;
            // Clearing readyAd first makes isReady false and causes any further events from this
            // ad to be ignored.
            readyAd = null;
            presenter.unregister();
            if (adCallback != null && adCallback.callback != null) {
                adCallback.callback.onAdClosed();
            }
        }

        @Override
        public void onError(@NonNull FetchedVideo adData, @NonNull fenreria.core.AdError error) {
            if (!hasLoadedAd() || readyAd != adData) return;
            Objects.toString(error);
            readyAd = null;
            presenter.unregister();
            // Reported as a show failure, which also records a failed show stat.
            onShowError(new AdError(error));
        }
    };

    public final SdkInitListener readyListener = new SdkInitListener() {
        @Override public void onInitialized() {
            // Ignores SDK start if the load was already resolved. Otherwise requestLoad runs again
            // and starts a fresh 120-second window.
            if (!loading) return;
            disposeTimer(RewardedVideoAd2.this);
            requestLoad();
        }
    };

    public RewardedVideoAd2(@NonNull String placementId) {
        placement = placementId;
    }


    @Override
    public final void setListener(FenreriaRewarded adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public final synchronized void loadAd() {
        // Stamped before validation so even a rejected placement records a failed-load stat with
        // its duration.
        loadStartTime = System.currentTimeMillis();
        app.ads4.AdConfig.WidgetIds allowedWidgets = AdConfig.ConfigHolder.INSTANCE.adSize;
        // A null widget list skips the check. Otherwise, a placement not listed as a
        // rewarded-video wid fails with INVALID_UNIT_ID.
        if (allowedWidgets != null && !allowedWidgets.isRewardedVideoWid(placement)) {
            AdError error = AdError.INVALID_UNIT_ID;
            CoroutineUtils.log("RewardedVideoAd", "loadAd fail: " + error);
            onLoadError(error);
            return;
        }
        // A load already in flight absorbs repeated calls, and the skipped call gets no callback
        // of its own.
        if (loading) {
            CoroutineUtils.log("RewardedVideoAd", "loadAd, is loading, skip.");
            return;
        }
        requestLoad();
    }

    /**
     * Formats the error as "[code] message" and passes it to loadCallback.accept, then saves a
     * failed load stat. For example, 5009 with "Video is showing" becomes "[5009] Video is
     * showing".
     */
    public final void onLoadError(@NonNull AdError error) {
        if (adCallback != null) {
            String desc = "[" + error.code + "] " + error.message;
            adCallback.loadCallback.accept(new AdError2(desc));
        }

        if (placement != null && loadStartTime > 0) {
            long duration = System.currentTimeMillis() - loadStartTime;
            RewardVideoLoadRequest.Result result;
            result = new RewardVideoLoadRequest.Result(false, error.code, error.message, duration);
            StatsEvent[] events = new StatsEvent[]{new RewardVideoLoadRequest(placement, result)};
            StatsManager.saveEventsToStore(events);
        }
    }

    /**
     * Uses the same "[code] message" format, sent to onAdFailedToShow only when callback exists,
     * plus a failed show stat.
     */
    public final void onShowError(@NonNull AdError error) {
        if (adCallback != null && adCallback.callback != null) {
            String desc = "[" + error.code + "] " + error.message;
            adCallback.callback.onAdFailedToShow(new AdError2(desc));
        }

        if (placement != null && showStartTime > 0) {
            long duration = System.currentTimeMillis() - showStartTime;
            RewardVideoShowEvent.ShowResult result;
            result = new RewardVideoShowEvent.ShowResult(false, error.code, error.message, duration);
            StatsEvent[] events = new StatsEvent[]{new RewardVideoShowEvent(placement, result)};
            StatsManager.saveEventsToStore(events);
        }
    }


    /**
     * Refuses to replace an ad that is on screen. Otherwise it discards any stored ad and sets
     * loading before choosing between a deferred fetch and a direct fetch.
     */
    public final void requestLoad() {
        FetchedVideo current = readyAd;
        if (current != null && current.showing) {
            onLoadError(new AdError(5009, "Video is showing"));
            return;
        }
        readyAd = null;
        loading = true;
        AdsInitializer initializer = AdsInitializer.getInstance();
        if (!initializer.started) {
            // SDK not ready yet: start it and retry the load from readyListener
            initializer.scheduleDeferredLoad();
            // The timeout also covers the wait for the SDK to start.
            startTimeout();
            initializer.runWhenStarted(readyListener);
            return;
        }
        startTimeout();
        AdLoader currentLoader = AdLoader.SingletonHolder.instance;
        String placementId = placement;
        // Fetches through the AdFetcher directly; the result arrives in loadListener.
        currentLoader.loader.fetch(placementId, loadListener);
    }


    /**
     * Disposes any pending timer first, so each instance has at most one. On expiry, the timer
     * emits to a TaskConsumer built with this instance and 1.
     */
    public final void startTimeout() {
        if (timeoutTask != null) {
            timeoutTask.dispose();
            timeoutTask = null;
        }
        timeoutTask = io.reactivex.Observable.timer(120L, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new TaskConsumer(this, 1));
    }


    /**
     * Static helper used from the anonymous listeners; it does nothing when no timer is pending.
     */
    public static void disposeTimer(RewardedVideoAd2 rewardedVideoAd2) {
        if (rewardedVideoAd2.timeoutTask != null) {
            rewardedVideoAd2.timeoutTask.dispose();
            rewardedVideoAd2.timeoutTask = null;
        }
    }

    @Override
    public final boolean isReady() {
        // Ready only with a stored, valid ad while the static active-video flag on AdVideoReceiver
        // is off.
        boolean hasAd = hasLoadedAd() && readyAd.isValid();
        if (!AdVideoReceiver.isVideoActive() && hasAd) {
            return true;
        }
        return false;
    }

    @Override
    public final void show() {
        AdError error;
        // Stamped before any check so failed shows also record a duration.
        showStartTime = System.currentTimeMillis();
        AdsInitializer initializer = AdsInitializer.getInstance();
        // Checks run in order: SDK started, no active video, ad loaded, ad valid. The first one
        // that fails picks the error passed to onShowError at the end.
        if (!initializer.started) {
            error = AdError.SDK_NOT_INITIALIZED;
        } else if (AdVideoReceiver.isVideoActive()) {
            error = new AdError(5009, "Ad is already showing.");
        } else if (!hasLoadedAd()) {
            error = new AdError(5003, "Ad is not loaded.");
        } else if (readyAd.isValid()) {
            if (!TextUtils.isEmpty(null)) {
                FetchedVideo current = readyAd;
                if (current != null) {
                    AdvertData currentData = current.advertData;
                    if (currentData != null && currentData.entryStat != null) {
                        throw null;
                    }
                }
            }

            AdvertData ad = readyAd.advertData;
            AdvertData.EntryStat entryStat = ad.entryStat;
            // Fires the entry-play tracking URL before launch when one is present.
            if (entryStat != null && !TextUtils.isEmpty(entryStat.getEntryPlay())) {
                UrlTracker.getInstance().track(new String[]{ad.entryStat.getEntryPlay()});
            }

            Context ctx = initializer.getAppContext();
            if (ctx == null) {
                error = new AdError(5003, "Sdk initialize error, context is null.");
            } else {
                ActivityTracker tracker = initializer.activityTracker;
                // Prefers the tracked activity over the application context while its reference is
                // still live.
                Context activity = null;
                if (tracker != null) {
                    Reference<Activity> activityRef = tracker.activityRef;
                    if (activityRef != null) {
                        activity = (Activity) activityRef.get();
                    }
                }

                if (activity != null) {
                    ctx = activity;
                }

                FetchedVideo ad2 = readyAd;
                AdvertData advertData = ad2.advertData;
                // A missing adObject reports NOT_FILL and returns at once.
                if (advertData.adObject == null) {
                    onShowError(AdError.NOT_FILL);
                    return;
                }

                AdAsset.Video v = ad2.video;
                if (v != null) {
                    String videoUrl = v.getUrl();
                    String coverUrl = v.getCover();
                    AdObject target = advertData.adObject;
                    // Countdown passed to the activity: the ad object's time-count interval. It is
                    // 0 when the object has no time count or is not one of the six known types.
                    int videoDuration;
                    if (target instanceof RewardedVideoAdObject) {
                        RewardedVideoAdObject videoAd = (RewardedVideoAdObject) target;
                        if (videoAd.getTimeCount() == null) {
                            videoDuration = 0;
                        } else {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        }
                    } else if (target instanceof RewardedVideoAdObject2) {
                        RewardedVideoAdObject2 videoAd = (RewardedVideoAdObject2) target;
                        if (videoAd.getTimeCount() == null) {
                            videoDuration = 0;
                        } else {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        }
                    } else if (target instanceof RewardedVideo2AdObject) {
                        RewardedVideo2AdObject videoAd = (RewardedVideo2AdObject) target;
                        if (videoAd.getTimeCount() == null) {
                            videoDuration = 0;
                        } else {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        }
                    } else if (target instanceof RewardedVideo3AdObject) {
                        RewardedVideo3AdObject videoAd = (RewardedVideo3AdObject) target;
                        if (videoAd.getTimeCount() == null) {
                            videoDuration = 0;
                        } else {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        }
                    } else if (target instanceof RewardedVideo4AdObject) {
                        RewardedVideo4AdObject videoAd = (RewardedVideo4AdObject) target;
                        if (videoAd.getTimeCount() == null) {
                            videoDuration = 0;
                        } else {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        }
                    } else if (target instanceof RewardedVideo5AdObject) {
                        RewardedVideo5AdObject videoAd = (RewardedVideo5AdObject) target;
                        if (videoAd.getTimeCount() != null) {
                            videoDuration = videoAd.getTimeCount().getInterval();
                        } else {
                            videoDuration = 0;
                        }
                    } else {
                        videoDuration = 0;
                    }

                    // Only a video already held in AssetCache is shown. A missing file, like a
                    // null video, falls through to NOT_FILL.
                    File file = AssetCache.getInstance(ctx).getAsset(videoUrl);
                    if (file != null) {
                        String localVideoUrl = Uri.fromFile(file).toString();
                        Intent intent = new Intent(ctx, RewardedVideoCacheActivity.class);
                        intent.putExtra("extra.id", (String) null);
                        intent.putExtra("extra.from", (String) null);
                        intent.putExtra("extra.source", "sharp");
                        intent.putExtra("extra.video.url", videoUrl);
                        intent.putExtra("extra.video.path", localVideoUrl);
                        intent.putExtra("extra.coverimg.url", coverUrl);
                        intent.putExtra("extra.timecount", videoDuration);
                        intent.putExtra("extra.ad.data", advertData);
                        intent.putExtra("extra.unitid", placement);

                        // Marks the ad showing so requestLoad refuses to replace it. It also sets
                        // the shared active flag so isReady and show reject a second show.
                        readyAd.showing = true;
                        AdVideoReceiver.setVideoActive(true);
                        // Unregisters any earlier receiver before replacing it, so only one
                        // presenter stays registered.
                        if (presenter != null) {
                            presenter.unregister();
                        }

                        presenter = new AdVideoReceiver(ctx.getApplicationContext(), readyAd);
                        presenter.register();


                        StatsManager.saveEventsToStore(new StatsEvent[]{
                                new RewardVideoPlay(advertData.type, advertData.sid)
                        });

                        // NEW_TASK is needed because ctx may be the application context rather
                        // than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                        return;
                    }
                }

                error = AdError.NOT_FILL;
            }
        } else {
            error = AdError.AD_INVALID;
        }

        onShowError(error);

    }


    /**
     * Tests only that readyAd is non-null; validity is checked separately in isReady and show.
     */
    public final boolean hasLoadedAd() {
        return readyAd != null;
    }
}
