/*
 * Three-argument runnable whose type picks one of three deferred actions. Type 0 runs a storage
 * task's query and then notifies the owner's loader. Type 1 tells a render listener, in two calls,
 * that a track format changed. Any other type builds an IronSource banner adapter, checks the
 * placement id and that the context is an Activity, reports either failure through
 * AdErrors.reportError, and otherwise creates, wraps and loads the banner. On every path of that
 * branch, the adapter is stored on the banner loader.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.Objects;

import ads.adapter.IronSourceBannerAdapter;
import ads.AdSize2;
import ads.BannerLoader;
import adutil.AdErrors;
import bannerads.IronSourceBannerLoader;
import decoder.ReuseEvaluation;
import media.TrackFormat;
import ads.config.RewardedLoaderParams;
import render.RenderListener;
import util.MathUtils;

public final class BannerLoadRunnable implements Runnable {

    public final int type;

    public final Object first;

    public final Object second;

    /**
     * Third argument, used by all three branches.
     */
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RequestHolder owner = (RequestHolder) this.first;
                storage.Worker task = (storage.Worker) this.second;
                ResultHolder result = (ResultHolder) this.third;
                WatchAdsBaseBinding.Loader loader = owner.loader;

                // query() runs first, so the loader hears onQuery only after the task has run.
                task.query();
                ArrayList items = result.items;
                loader.onQuery();
                return;
            case 1:
                RenderListener.RenderDispatcher renderDispatcher = (RenderListener.RenderDispatcher) this.first;
                TrackFormat reportType = (TrackFormat) this.second;
                ReuseEvaluation diagnosticInfo = (ReuseEvaluation) this.third;

                RenderListener renderListener = renderDispatcher.listener;
                int utilValue = MathUtils.value;
                // beforeFormatChange() comes first, so the listener sees the two calls in this
                // order.
                renderListener.beforeFormatChange();
                renderDispatcher.listener.onFormatChanged(reportType, diagnosticInfo);
                return;
            default:
                // The cast is to IronSourceBannerLoader, so any other BannerLoader throws
                // ClassCastException here.
                BannerLoader bannerLoader = (IronSourceBannerLoader) this.first;
                RewardedLoaderParams adLoader = (RewardedLoaderParams) this.second;
                callbacks.AdLoadCallback listener = (callbacks.AdLoadCallback) this.third;

                // A null first fails here, before an adapter is built.
                Objects.requireNonNull(bannerLoader);
                IronSourceBannerAdapter bannerAdapter = new IronSourceBannerAdapter(adLoader, listener);
                // placementId is cast to String, so a non-String value throws; a null or empty
                // value reports the error and skips loading.
                if (TextUtils.isEmpty((String) adLoader.placementId)) {
                    String message = "Failed to load banner ad from IronSource. Missing or invalid Placement ID.";
                    AdErrors.reportError(message, listener);
                } else {
                    Context context = (Context) adLoader.context;
                    // An application or service context cannot create the banner, so it reports an
                    // error instead.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        AdSize2 adSize = adLoader.loader;
                        // SMART and LARGE map to the IronSource sizes of the same name; every
                        // other AdSize2, null included, falls back to BANNER.
                        ISBannerSize bannerSize = adSize == AdSize2.SMART ? ISBannerSize.SMART : adSize == AdSize2.LARGE ? ISBannerSize.LARGE : ISBannerSize.BANNER;
                        bannerAdapter.bannerLayout = IronSource.createBanner(activity, bannerSize);
                        // The adapter is set as the banner listener before loadBanner, and the
                        // banner is wrapped in a new FrameLayout kept as container.
                        bannerAdapter.bannerLayout.setLevelPlayBannerListener(bannerAdapter);
                        bannerAdapter.container = new FrameLayout(context);
                        bannerAdapter.container.addView(bannerAdapter.bannerLayout);
                        IronSource.loadBanner(bannerAdapter.bannerLayout);
                    } else {
                        String message2 = "IronSource requires an Activity context to request ad.";
                        AdErrors.reportError(message2, listener);
                    }
                }
                // Assigned on failure paths as well, so the loader holds the adapter from its
                // latest run.
                bannerLoader.adapter = bannerAdapter;
                return;
        }
    }

    public BannerLoadRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
