/*
 * Binds one loaded native ad to a layout supplied by the caller and reports the load outcome.
 * onAdLoaded stores the ad and keeps the handle that the load callback returns; createView reads
 * nativeAd fields with no null check, so it needs a loaded ad. createView fills whichever title,
 * description, icon, media and action views the layout has, and gives each filled view a click
 * listener for the ad's click URL and package. It then arms a layout listener that sends the
 * impression report once the root view is shown.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;

import ads.callback.NativeAdCallback;
import ads.config.NativeLoaderParams;
import ads.media.NativeMediaView;
import ads.request.AppResult;
import ads.request.TaskExecutor;
import tracking.EventTracker;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;

/**
 * 原生廣告 Ad2 支援類
 */
public final class NativeAdBinder implements NativeAdPresenter, NativeAdCallback {

    /**
     * Receives the load outcome; its onSuccess result is kept in adHandle.
     */
    public final AdLoadCallback<NativeAdPresenter, AdHandle> callback;

    /**
     * Null until onAdLoaded stores the loaded ad.
     */
    public AppResult nativeAd;
    public AdHandle adHandle;

    /**
     * params is not kept; only the listener is stored.
     */
    public NativeAdBinder(NativeLoaderParams params, AdLoadCallback<NativeAdPresenter, AdHandle> listener) {
        this.callback = listener;
    }

    // ==================== NativeAdPresenter Implementation ====================
    @Override
    public View createView(NativeAdLayout nativeAdLayout2) {
        Context context = nativeAdLayout2.rootView.getContext();
        boolean isActivityDestroyed = false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A destroyed or finishing Activity gets the root view back unfilled, so no images
            // load and no listeners attach to a dying screen.
            isActivityDestroyed = activity.isDestroyed() || activity.isFinishing();
        }

        // Activity did destroyed, don't populate data into View
        if (isActivityDestroyed) {
            return nativeAdLayout2.rootView;
        }
        // A view that already has a parent can't be added to another ViewGroup, so the root is
        // detached first and the caller can add it again.
        if (nativeAdLayout2.rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) nativeAdLayout2.rootView.getParent();
            parent.removeView(nativeAdLayout2.rootView);
        }

        // 設置可點擊的視圖
        ArrayList<View> clickableViews = new ArrayList<>();

        // 設置標題
        if (nativeAdLayout2.titleView != null) {
            nativeAdLayout2.titleView.setText(nativeAd.title);
            clickableViews.add(nativeAdLayout2.titleView);
        }

        // 設置描述
        if (nativeAdLayout2.descView != null) {
            nativeAdLayout2.descView.setText(nativeAd.description);
            clickableViews.add(nativeAdLayout2.descView);
        }

        // 設置圖標
        if (nativeAdLayout2.iconView != null) {
            // Without an icon URL the icon slot is hidden and is left out of the clickable views.
            if (nativeAd.iconUrl != null) {
                nativeAdLayout2.iconView.setVisibility(View.VISIBLE);
                final ImageView iconImageView = nativeAdLayout2.iconView.getImageView();
                // Glide loads the icon with a center-crop transform; lock() freezes the options
                // before the builder is cast back and loaded into the ImageView.
                BaseRequestOptions<?> requestOptions = Glide.with(iconImageView).load(nativeAd.iconUrl).transform(new CenterCrop());
                requestOptions.lock();
                ((RequestBuilder) requestOptions).into(iconImageView);
                clickableViews.add(nativeAdLayout2.iconView);
            } else {
                nativeAdLayout2.iconView.setVisibility(View.GONE);
            }
        }

        // 設置媒體視圖
        if (nativeAdLayout2.mediaView != null) {
            nativeAdLayout2.mediaView.setVisibility(View.VISIBLE);
            // A new media view is made on every call and given the whole ad to render.
            NativeMediaView mediaView = new NativeMediaView(context);
            mediaView.setNativeAd(nativeAd);

            nativeAdLayout2.mediaView.setMediaView(mediaView);
            clickableViews.add(nativeAdLayout2.mediaView);
        }

        // 設置行動按鈕
        if (nativeAdLayout2.callToActionView != null) {
            nativeAdLayout2.callToActionView.setText(nativeAd.callToAction);
            clickableViews.add(nativeAdLayout2.callToActionView);
        }

        // 設置點擊事件
        final String clickUrl = nativeAd.clickUrl;
        final String clickPackage = nativeAd.packageName;
        // Every filled view gets its own listener carrying the same URL and package; slots that
        // are absent from the layout get none.
        for (View button : clickableViews) {
            button.setOnClickListener(new AdClickListener(clickUrl, clickPackage));
        }

        // Detect report impression event
        String reportImpressionUrl = nativeAd.showReportUrl;
        ViewTreeObserver viewTreeObserver = nativeAdLayout2.rootView.getViewTreeObserver();
        // The impression is not reported here; the listener waits for a layout pass in which the
        // root is actually shown.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewShownListener(nativeAdLayout2, reportImpressionUrl));

        return nativeAdLayout2.rootView;
    }

    public static final class ViewShownListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final NativeAdLayout layout;
        public final String reportUrl;

        public ViewShownListener(NativeAdLayout layout, String reportUrl) {
            this.layout = layout;
            this.reportUrl = reportUrl;
        }

        @Override
        public void onGlobalLayout() {
            // isShown needs the view and all its ancestors to be visible and attached to a window;
            // until then each layout pass does nothing.
            if (layout.rootView.isShown()) {
                ViewTreeObserver viewTreeObserver = layout.rootView.getViewTreeObserver();
                // Removed before reporting, so later layout passes can't report the same
                // impression again.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                TaskExecutor.getInstance().runOnBackground(reportUrl);
            }
        }
    }

    // ==================== AdCallback Implementation ====================
    public void onAdLoaded(Object o) {
        // The cast assumes the loader delivers an AppResult; any other type throws
        // ClassCastException.
        nativeAd = (AppResult) o;
        adHandle = callback.onSuccess(this);
    }

    public void onAdFailed(String s) {
        // Nothing is stored on failure; the message and the callback go to EventTracker.
        EventTracker.notifyLoadFailed(s, callback);
    }
}
