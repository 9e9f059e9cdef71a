/*
 * Fetches one ad description over the network and shows its icon inside an InteractiveAdView. load
 * sends a query built from app credentials, device details and an optional numeric widget id. A
 * successful, non-empty result is stored, and an image load is started into the view's icon. When
 * the icon arrives, IconLoadCallback shows or hides the close button, tracks the impression,
 * reports the show and enables icon clicks. The request and iconRequest fields hold the work in
 * flight, and destroy cancels both. All events go to the listener cast to AdListenerProxy, with
 * null as the ad.
 */
package interactive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;


import java.lang.ref.WeakReference;
import java.util.Objects;

import net.RequestUtils;

import model.InteractiveAdData;

import fenreria.core.AdConfig;
import fenreria.core.FenreriaConfig;
import fenreria.core.AdsInitializer;
import fenreria.core.UrlTracker;

import app.ads4.Callback;
import app.ads4.Callback2;
import app.ads4.FeedModel;
import app.ads4.ImageRequest;
import app.ads4.JsonParser;
import app.ads4.RequestHandle;
import app.ads4.RequestHelper;
import app.ads4.RequestParams;

import helpers.ImageOptions;

public final class InteractiveAdImpl implements InteractiveAd {

    /**
     * Set only once a fetched ad has a non-empty icon URL. The icon result and icon clicks require
     * it to be non-null, and destroy clears it.
     */
    public InteractiveAdData adData;
    /**
     * showClose from the last successful load, applied only when the icon arrives.
     */
    public boolean closeVisible;
    /**
     * Image load in flight. It is cleared when either callback fires or on destroy.
     */
    public FeedModel iconRequest;
    public final IconLoadCallback iconCallback = new IconLoadCallback();
    public InteractiveAdListener listener;
    /**
     * Non-null while a fetch is in flight, which makes load refuse a second call.
     */
    public RequestHandle request;
    public final InteractiveAdView view;

    /**
     * Receives the loaded icon, shows the close button and wires up the icon click.
     */
    public final class IconLoadCallback implements Callback {
        // The ad this callback belongs to, read by the icon click listener
        public final InteractiveAdImpl outer = InteractiveAdImpl.this;

        @Override
        public void onComplete() {
            // Handles the icon load that ends without an image: it clears the handle and reports a
            // show error with code 5000.
            InteractiveAdImpl.this.iconRequest = null;
            if (InteractiveAdImpl.this.listener != null) {
                AdError2 error = new AdError2(5000, "Load image.");
                ((InteractiveAdView.AdListenerProxy) InteractiveAdImpl.this.listener).onAdShowError(null, error);
            }
        }

        @Override
        public void onResult(Object o) {
            Drawable drawable = (Drawable) o;
            InteractiveAdImpl.this.iconRequest = null;
            View closeView = InteractiveAdImpl.this.view.getCloseView();
            // After destroy, adData is null, so a late icon shows nothing and records no
            // impression.
            if (InteractiveAdImpl.this.adData != null && closeView != null) {
                if (InteractiveAdImpl.this.closeVisible) {
                    closeView.setVisibility(View.VISIBLE);
                } else {
                    closeView.setVisibility(View.GONE);
                }
                UrlTracker.getInstance().track(new String[]{InteractiveAdImpl.this.adData.getImpressionUrl()});
                if (InteractiveAdImpl.this.listener != null) {
                    ((InteractiveAdView.AdListenerProxy) InteractiveAdImpl.this.listener).onAdShow(null);
                }
                // Clicks are wired only after the icon is shown, so taps made earlier are not
                // tracked.
                InteractiveAdImpl.this.view.getIconView().setOnClickListener(new IconClickListener(this));
            }
        }
    }

    @Override
    public final void load(Context context, final boolean showClose, final String unitId) {
        // A repeat call made while a fetch is pending is dropped, including its showClose and
        // unitId.
        if (this.request != null) {
            Log.e("FenreRia-Interactive", "is fetching. please try again later.");
            return;
        }
        Callback2 callback = new Callback2() {

            @Override
            public void onSuccess(Object o) {
                InteractiveAdData data = (InteractiveAdData) o;
                InteractiveAdImpl.this.request = null;
                // If the view is detached, the result is discarded without any callback, but
                // request is still cleared so a later load can run.
                if (InteractiveAdImpl.this.view.destroyed) {
                    return;
                }
                // onAdLoaded fires before the icon URL is checked, so a loaded event can come with
                // no icon ever shown.
                if (InteractiveAdImpl.this.listener != null) {
                    ((InteractiveAdView.AdListenerProxy) InteractiveAdImpl.this.listener).onAdLoaded(null);
                }
                Objects.requireNonNull(InteractiveAdImpl.this);
                // With an empty icon URL, the previous adData and closeVisible stay as they were.
                if (TextUtils.isEmpty(data.getIconUrl())) {
                    Log.e("FenreRia-Interactive", "icon url is empty");
                    return;
                }
                InteractiveAdImpl.this.adData = data;
                InteractiveAdImpl.this.closeVisible = showClose;
                String icon = data.getIconUrl();
                ImageOptions transformer = new ImageOptions();
                ImageRequest request = new ImageRequest<>(InteractiveAdImpl.this.view.getContext(), icon, 0, 0, transformer);
                // Both are held weakly, so the image request does not keep the icon view alive.
                // The callback is a field of this object and lives as long as it does.
                request.imageView = new WeakReference<>(InteractiveAdImpl.this.view.getIconView());
                request.callback = new WeakReference<>(InteractiveAdImpl.this.iconCallback);
                // The handle is kept so that destroy can dispose of an unfinished image load.
                InteractiveAdImpl.this.iconRequest = request.load();
            }

            @Override
            public void onError(int code, String errMsg, String reason) {
                Log.e("FenreRia-Interactive", "fetch data failed, please check the network");
                InteractiveAdImpl.this.request = null;
                if (InteractiveAdImpl.this.listener != null) {
                    AdError2 error;
                    // Maps transport codes to ad errors. -1000 becomes 5003. A positive code
                    // passes through with the server message, so 404 becomes (404, errMsg). Zero
                    // or any other negative becomes 5005; for example, -7 gives "Request Error:
                    // -7".
                    if (code == -1000) {
                        error = new AdError2(5003, "Request Error: " + code);
                    } else if (code > 0) {
                        error = new AdError2(code, errMsg);
                    } else {
                        error = new AdError2(5005, "Request Error: " + code);
                    }
                    ((InteractiveAdView.AdListenerProxy) InteractiveAdImpl.this.listener).onAdLoadError(null, error);
                }
            }
        };

        FenreriaConfig config = AdsInitializer.Holder.INSTANCE.config;
        String appKey = config.appKey;
        String appSecret = config.appSecret;
        // Empty credentials are only logged, and the request is still sent.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            Log.e("FenreRia", "error: appKey or appSecret is empty");
        }
        RequestParams request = new RequestParams("https://api.fenreria.global/api/ig/sdk/query");
        request.addParam("appKey", appKey);
        request.addParam("nonce", RequestUtils.generateNonce());
        request.addParam("timestamp", System.currentTimeMillis());
        AdConfig config2 = AdConfig.ConfigHolder.INSTANCE;
        request.addParam("deviceId", config2.advertiserId);
        request.addParam("network", RequestUtils.getNetworkType(context));
        request.addParam("sdkVersion", "2.1");
        request.addParam("advertiserId", config2.advertiserId);
        // widgetId is added only when unitId parses as an int. For example, "abc" is silently left
        // out, while "42" is sent as 42.
        if (!TextUtils.isEmpty(unitId)) {
            try {
                request.addParam("widgetId", Integer.parseInt(unitId));
            } catch (Exception e) {}
        }
        // The response is parsed into InteractiveAdData, and the handle marks the fetch as
        // pending.
        this.request = RequestHelper.requestWithParams(request.baseUrl, request.toStringParams(), appSecret, new JsonParser<>(InteractiveAdData.class), callback);
    }

    @Override
    public final void destroy() {
        // Cancels any fetch and image load and clears the shown icon and data. No listener event
        // is sent, and closeVisible is kept.
        RequestHandle requestHandle = this.request;
        if (requestHandle != null) {
            requestHandle.cancel();
            this.request = null;
        }
        FeedModel feedModel = this.iconRequest;
        if (feedModel != null) {
            feedModel.dispose();
            this.iconRequest = null;
        }
        this.view.getIconView().setImageDrawable(null);
        this.adData = null;
    }

    public InteractiveAdImpl(InteractiveAdView interactiveAdView) {
        this.view = interactiveAdView;
        // Registered once per instance. A close tap hides the whole host view (GONE) and reports
        // onAdClose.
        interactiveAdView.getCloseView().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                InteractiveAdImpl.this.view.setVisibility(View.GONE);
                InteractiveAdListener interactiveAdListener = InteractiveAdImpl.this.listener;
                if (interactiveAdListener != null) {
                    ((InteractiveAdView.AdListenerProxy) interactiveAdListener).onAdClose(null);
                }
            }
        });
    }

    @Override
    public final void setListener(InteractiveAdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Ignored, so visibility changes forwarded by the view have no effect here.
     */
    @Override
    public final void setVisibility(int i) {
    }

}
