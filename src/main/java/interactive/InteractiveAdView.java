/*
 * Android FrameLayout that hosts an ad's icon and close image, inflated from a layout. load waits
 * until the SDK initializer has started: it stores the arguments and registers lifecycleCallback,
 * which replays them later unless the view has been detached. Once started, it checks the unit id
 * against the configured widget ids. It then creates or reuses an implementation, which
 * randomIconMode chooses, and starts it. Implementation events reach the app listener through
 * AdListenerProxy, which posts them to this view's message queue so they run on the UI thread.
 * Attach and detach toggle destroyed, which stops deferred loads and results fetched later.
 */
package interactive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.snapmate.tiktokdownloadernowatermark.R;

import fenreria.core.Ad;
import fenreria.core.AdConfig;
import fenreria.core.AdError;
import fenreria.core.AdsInitializer;
import fenreria.core.SdkInitListener;

import app.task.DeferredTask;

import startup.AppOpenPostTask;

import logging.SdkLogger;

public final class InteractiveAdView extends FrameLayout implements Ad {

    /**
     * Current implementation. It is replaced when its type no longer matches randomIconMode.
     */
    public InteractiveAd adImpl;
    /**
     * App listener. The proxy checks it when each event arrives, so it may be set after load.
     */
    public InteractiveAdListener adListener;
    public FrameLayout container;
    public ImageView closeView;
    /**
     * True after detach and false after attach. A fetched result is dropped while it is true.
     */
    public boolean destroyed;
    public ImageView iconView;
    /**
     * Defaults to true, so RandomIconAdImpl is used unless this is turned off before load.
     */
    public boolean randomIconMode = true;
    public boolean showClose;
    public String unitId;
    public final AdListenerProxy adListenerProxy = new AdListenerProxy();
    public final SdkInitListener lifecycleCallback = new SdkInitListener() {

        @Override
        public void onInitialized() {
            // A view detached before the SDK started never loads.
            if (!InteractiveAdView.this.destroyed) {
                InteractiveAdView interactiveAdView = InteractiveAdView.this;
                interactiveAdView.load(interactiveAdView.width, InteractiveAdView.this.height, InteractiveAdView.this.showClose, InteractiveAdView.this.pendingUnitId);
            }
        }
    };
    /**
     * pendingUnitId, width and height hold load arguments only while waiting for SDK start.
     */
    public String pendingUnitId;
    public int width;
    public int height;

    /**
     * Forwards ad events to the listener set on this view, on the view's handler.
     */
    public final class AdListenerProxy implements InteractiveAdListener {
        // The view this proxy belongs to, read by the posted runnables
        public final InteractiveAdView outer = InteractiveAdView.this;

        @Override
        public void onAdShow(Ad ad) {
            if (InteractiveAdView.this.adListener != null) {
                InteractiveAdView.this.post(new FinishRunnable(this, 0));
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (InteractiveAdView.this.adListener != null) {
                // The loaded and load-error events are posted as tasks of other types, with kinds
                // 1 and 2.
                InteractiveAdView.this.post(new DeferredTask(this, 1));
            }
        }

        @Override
        public void onAdShowError(Ad ad, AdError error) {
            if (InteractiveAdView.this.adListener != null) {
                InteractiveAdView.this.post(new EventRunnable(this, error, 0));
            }
        }

        @Override
        public void onAdLoadError(Ad ad, AdError error) {
            if (InteractiveAdView.this.adListener != null) {
                InteractiveAdView.this.post(new AppOpenPostTask(this, error, 2));
            }
        }

        @Override
        public void onAdClick(Ad ad) {
            if (InteractiveAdView.this.adListener != null) {
                InteractiveAdView.this.post(new DispatchRunnable(this, 0));
            }
        }

        public void onAdClose(Ad ad) {
            if (InteractiveAdView.this.adListener != null) {
                InteractiveAdView.this.post(new CleanupRunnable(this, 0));
            }
        }
    }

    public InteractiveAdView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.interactivead_layout, this);
        this.iconView = (ImageView) findViewById(R.id.interactive_icon);
        this.closeView = (ImageView) findViewById(R.id.close_img);
        this.container = (FrameLayout) findViewById(R.id.fl_parent);
        // The close button stays hidden until an icon result decides its visibility.
        this.closeView.setVisibility(View.GONE);
    }

    public View getCloseView() {
        return this.closeView;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public final void load(int width, int height, boolean showClose, String unitId) {
        // Before start, arguments are stored and the callback registered. A second early call
        // overwrites the stored arguments.
        if (!AdsInitializer.Holder.INSTANCE.started) {
            this.width = width;
            this.height = height;
            this.showClose = showClose;
            this.pendingUnitId = unitId;
            AdsInitializer.Holder.INSTANCE.runWhenStarted(this.lifecycleCallback);
            return;
        }
        this.unitId = unitId;
        // Deregisters the callback so that a deferred load does not run again after this direct
        // one.
        AdsInitializer.Holder.INSTANCE.removeCallback(this.lifecycleCallback);
        // The size is applied only when both values are positive; for example, (0, 120) keeps the
        // layout's own size.
        if (width > 0 && height > 0) {
            this.container.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
        Context context = getContext();
        app.ads4.AdConfig.WidgetIds widgetIds = AdConfig.ConfigHolder.INSTANCE.adSize;
        // With no widget-id config, any unitId is accepted. Otherwise, a rejected id only logs the
        // 5011 error and no listener is told.
        if (widgetIds == null || widgetIds.isFloatIconWid(unitId)) {
            InteractiveAd interactiveAd = this.adImpl;
            // For example, with randomIconMode false and a RandomIconAdImpl in place, the old one
            // is destroyed and an InteractiveAdImpl is created.
            if (interactiveAd != null && (this.randomIconMode ? !(interactiveAd instanceof RandomIconAdImpl) : !(interactiveAd instanceof InteractiveAdImpl))) {
                interactiveAd.destroy();
                this.adImpl = null;
            }
            if (this.adImpl == null) {
                if (this.randomIconMode) {
                    this.adImpl = new RandomIconAdImpl(this);
                } else {
                    this.adImpl = new InteractiveAdImpl(this);
                }
                // The proxy is attached only on creation. A reused implementation keeps its
                // existing listener.
                this.adImpl.setListener(this.adListenerProxy);
            }
            this.adImpl.load(context, showClose, unitId);
            return;
        }
        SdkLogger.log("Interactive", new StringBuilder("loadAd fail: ").append(AdError2.INVALID_UNIT_ID).toString());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.destroyed = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.destroyed = true;
        AdsInitializer.Holder.INSTANCE.removeCallback(this.lifecycleCallback);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Passes VISIBLE (0) only when both the window and this view are visible, and GONE (8)
        // otherwise. onWindowVisibilityChanged applies the same rule.
        if (getWindowVisibility() == 0 && visibility == 0) {
            InteractiveAd interactiveAd = this.adImpl;
            if (interactiveAd == null) {
                return;
            }
            interactiveAd.setVisibility(0);
            return;
        }
        InteractiveAd interactiveAd2 = this.adImpl;
        if (interactiveAd2 != null) {
            interactiveAd2.setVisibility(8);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0 && getVisibility() == 0) {
            InteractiveAd interactiveAd = this.adImpl;
            if (interactiveAd == null) {
                return;
            }
            interactiveAd.setVisibility(0);
            return;
        }
        InteractiveAd interactiveAd2 = this.adImpl;
        if (interactiveAd2 != null) {
            interactiveAd2.setVisibility(8);
        }
    }

    public void setAdListener(InteractiveAdListener adListener2) {
        this.adListener = adListener2;
    }

    /**
     * Takes effect on the next load, which swaps the implementation if its type differs.
     */
    public void setRandomIconMode(boolean randomIconMode2) {
        this.randomIconMode = randomIconMode2;
    }
}
