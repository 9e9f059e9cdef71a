/*
 * Runs one AdMob load for the mediation format chosen by kind and passes the result to an untyped
 * AdLoadCallback. An empty ad unit id fails before any request. App-open and interstitial ads load
 * through their static load methods, a banner through an AdView with its own AdListener, and any
 * other kind value through AdLoader as a native ad. On success the callback gets a small wrapper
 * (a show lambda, a BannerAd or a NativePresenter) and returns the listener that later events go
 * to. ShowCallback forwards full-screen events, and NativePresenter binds native assets into
 * AdMob's NativeAdView.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adcore.AdLoadParams;
import ads.model.AppOpenResponse;
import ads.model.BannerAd;
import ads.model.InterstitialResponse;
import ads.model.NativeAdPresenter;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import callbacks.AppOpenAdapterListener;
import callbacks.BannerAdapterListener;
import callbacks.InterstitialAdapterListener;
import errors.AdError2;
import nativead.NativeAdLayout;

/**
 * One AdMob load of a format (APP_OPEN, BANNER, INTERSTITIAL, NATIVE), run by AdMobAdapter once
 * the SDK is initialized. The loaded ad goes to the callback wrapped in the mediation's format
 * type, and its events to the listener the callback returns.
 */
public final class AdMobLoadTask implements Runnable {
    /**
     * Values of kind for the switch in run; any value that is not APP_OPEN, INTERSTITIAL or BANNER
     * falls to the default branch, which loads a native ad, so NATIVE itself is never matched by
     * name.
     */
    public static final int APP_OPEN = 0;
    public static final int BANNER = 1;
    public static final int INTERSTITIAL = 2;
    public static final int NATIVE = 3;

    public final AdLoadParams   params;
    /**
     * Raw type: each branch casts the result of onSuccess to its format's listener type, which
     * holds only when the caller paired this callback with the matching kind.
     */
    public final AdLoadCallback callback;
    public final int            kind;

    public AdMobLoadTask(AdLoadParams params, AdLoadCallback callback, int kind) {
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Shared by every branch, so all load failures read as code then message, e.g. code 2 and
     * message "m" give "AdMob load fail: 2 m".
     */
    static AdError2 loadError(LoadAdError error) {
        return new AdError2("AdMob load fail: " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the SDK, and the
        // failure is reported synchronously from run.
        if (TextUtils.isEmpty(params.adUnitId)) {
            callback.onLoadFailed(new AdError2("Failed to request ad. AdUnitId is null or empty"));
            return;
        }
        Context context = params.context;
        // One plain request is built and used by whichever branch runs.
        AdRequest request = new AdRequest.Builder().build();
        switch (kind) {
            case APP_OPEN:
                AppOpenAd.load(context, params.adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The show lambda casts its context to Activity, so showAd has to be given
                        // an Activity. The full-screen callback is attached after onSuccess
                        // returns, so it carries the listener the mediation chose for this ad.
                        AppOpenAdapterListener listener = (AppOpenAdapterListener) callback.onSuccess(
                                (AppOpenResponse) showContext -> ad.show((Activity) showContext));
                        ad.setFullScreenContentCallback(new ShowCallback(listener));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onLoadFailed(loadError(error));
                    }
                });
                break;
            case INTERSTITIAL:
                InterstitialAd.load(context, params.adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Same order as app open: wrap the ad, hand it over, then attach
                        // ShowCallback with the returned listener.
                        InterstitialAdapterListener listener = (InterstitialAdapterListener) callback.onSuccess(
                                (InterstitialResponse) showContext -> ad.show((Activity) showContext));
                        ad.setFullScreenContentCallback(new ShowCallback(listener));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onLoadFailed(loadError(error));
                    }
                });
                break;
            case BANNER: {
                AdView adView = new AdView(context);
                adView.setAdUnitId(params.adUnitId);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(new AdListener() {
                    // Kept on the AdListener so that an AdView that loads again is handed to the
                    // callback only once, and later failures of the same view are not reported as
                    // load failures.
                    BannerAdapterListener listener;

                    @Override
                    public void onAdLoaded() {
                        // Only the first successful load calls onSuccess; later onAdLoaded calls
                        // keep the stored listener.
                        if (listener == null) {
                            listener = (BannerAdapterListener) callback.onSuccess(new BannerAd() {
                                @Override
                                public View getView() {
                                    return adView;
                                }

                                @Override
                                public void destroy() {
                                    adView.destroy();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // After a load has succeeded, a later failure is dropped instead of
                        // failing a load already reported as successful.
                        if (listener == null) {
                            callback.onLoadFailed(loadError(error));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // Events that arrive before the first successful load find no listener and
                        // are dropped.
                        if (listener != null) listener.reportAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        if (listener != null) listener.reportAdImpression();
                    }

                    @Override
                    public void onAdOpened() {
                        if (listener != null) listener.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        if (listener != null) listener.onAdClosed();
                    }
                });
                // The listener is attached before loadAd, so events from this request reach it.
                adView.loadAd(request);
                break;
            }
            default: {
                // A one-element array lets the forNativeAd lambda store the listener and the
                // separate AdListener read it. A click or impression that arrives before the ad
                // finds null and is dropped.
                final AdHandle[] handle = new AdHandle[1];
                new AdLoader.Builder(context, params.adUnitId)
                        .forNativeAd(nativeAd -> handle[0] = (AdHandle) callback.onSuccess(new NativePresenter(nativeAd)))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                // The native failure carries the same message format as the other
                                // formats, through loadError.
                                callback.onLoadFailed(loadError(error));
                            }

                            @Override
                            public void onAdClicked() {
                                if (handle[0] != null) handle[0].reportAdClicked();
                            }

                            @Override
                            public void onAdImpression() {
                                if (handle[0] != null) handle[0].reportAdImpression();
                            }
                        })
                        .build()
                        .loadAd(request);
                break;
            }
        }
    }

    /** Passes AdMob's full-screen events on to the mediation's listener. */
    static final class ShowCallback extends FullScreenContentCallback {
        final AdHandle listener;

        ShowCallback(AdHandle listener) {
            this.listener = listener;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Open and close go to every listener through AdHandle; only the show failure depends
            // on the concrete listener type.
            listener.onAdOpened();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            listener.onAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            AdError2 error = new AdError2(adError.getMessage());
            // The failure call differs by listener type: onAdFailed for interstitial and app-open
            // listeners, onAdError for a rewarded AdShowCallback. A listener of any other type is
            // not told.
            if (listener instanceof InterstitialAdapterListener) {
                ((InterstitialAdapterListener) listener).onAdFailed(error);
            } else if (listener instanceof AppOpenAdapterListener) {
                ((AppOpenAdapterListener) listener).onAdFailed(error);
            } else if (listener instanceof callbacks.AdShowCallback) {
                ((callbacks.AdShowCallback) listener).onAdError(error);
            }
        }

        @Override
        public void onAdClicked() {
            listener.reportAdClicked();
        }

        @Override
        public void onAdImpression() {
            listener.reportAdImpression();
        }
    }

    /** Fills a native ad layout with an AdMob native ad inside AdMob's NativeAdView. */
    static final class NativePresenter implements NativeAdPresenter {
        final NativeAd nativeAd;

        NativePresenter(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public View createView(@NonNull NativeAdLayout layout) {
            // The layout's root view is moved into a new NativeAdView, which becomes the ad's
            // container. It is first detached from any current parent, because addView throws for
            // a child that already has one.
            NativeAdView adView = new NativeAdView(layout.rootView.getContext());
            if (layout.rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.rootView.getParent()).removeView(layout.rootView);
            }
            adView.addView(layout.rootView);
            // Each asset view is optional; a null one is neither filled nor registered with the
            // NativeAdView.
            if (layout.titleView != null) {
                layout.titleView.setText(nativeAd.getHeadline());
                adView.setHeadlineView(layout.titleView);
            }
            if (layout.descView != null) {
                layout.descView.setText(nativeAd.getBody());
                adView.setBodyView(layout.descView);
            }
            if (layout.callToActionView != null) {
                layout.callToActionView.setText(nativeAd.getCallToAction());
                adView.setCallToActionView(layout.callToActionView);
            }
            if (layout.iconView != null) {
                // Without an icon, the icon view is hidden but still registered.
                if (nativeAd.getIcon() != null) {
                    layout.iconView.getImageView().setImageDrawable(nativeAd.getIcon().getDrawable());
                    layout.iconView.setVisibility(View.VISIBLE);
                } else {
                    layout.iconView.setVisibility(View.GONE);
                }
                adView.setIconView(layout.iconView);
            }
            if (layout.advertiserView != null) {
                layout.advertiserView.setSponsoredLabel(nativeAd.getAdvertiser());
                adView.setAdvertiserView(layout.advertiserView);
            }
            // The ad is attached last, once every asset view it should track has been registered.
            adView.setNativeAd(nativeAd);
            return adView;
        }
    }
}
