/*
 * Loads one native ad for a list adapter, resubmits the list when loading ends, then reloads on a
 * timer. start runs once, after items are set and the adapter is resumed, and either calls loadAd
 * or clears the ad. Each load result calls scheduleRefresh, which posts refreshRunnable back into
 * loadAd on the main-thread handler, so loads repeat while the interval is positive. buildItems,
 * getItemPosition and hasContent answer RecycleCallback queries about list entries.
 */
package app.recycle;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;

import ads.mediation2.NativeAdLoader;

import com.facebook.appevents.s;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import errors.AdError2;

import listeners.NativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

import items.ListItem;
import items.NativeAdItem;

import ads.model.NativeAdPresenter;

public final class RecycleAdController<T, VH extends RecyclerView.ViewHolder> implements RecycleCallback<T> {
    public final ListAdAdapter<T, VH> adapter;
    public NativeAdPresenter ad;
    public final s config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<T> items;
    /**
     * Starts true when AppState is enabled, before any load has begun; each load result sets it
     * false.
     */
    public boolean loading;
    public final ArrayList<NativeAdItem> pendingItems = new ArrayList<>();
    public boolean recycleEnabled = true;

    /**
     * One shared instance, so removeCallbacks in scheduleRefresh can cancel the pending post.
     */
    public final Runnable refreshRunnable = this::loadAd;
    public boolean started = false;

    public RecycleAdController(ListAdAdapter<T, VH> adapter, s config) {
        this.loading = AppState.isEnabled();
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public final List<T> buildItems(List<ListItem<T>> items) {
        ArrayList<T> output = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ListItem<T> item = items.get(i);
            int pos = item.position;
            if (pos > -1) {
                output.add(pos, item.data);
            }
        }
        return output;
    }

    @Override
    public final int getItemPosition(List<ListItem<T>> items, int index) {
        return items.get(index).position;
    }

    @Override
    public final boolean hasContent(ListItem<T> item) {
        return item.adItem != null;
    }

    public final void start() {
        // If any condition fails nothing changes, so start can be called again later.
        if (!started && items != null && items.size() != 0 && adapter.resumed) {
            started = true;
            // A disabled AppState or an empty string in config.b clears the ad and leaves loading
            // false, and no refresh is scheduled.
            if (!AppState.isEnabled() || TextUtils.isEmpty((String) config.b)) {
                loading = false;
                ad = null;
            } else {
                loading = true;
                loadAd();
            }
        }
    }

    public final void loadAd() {
        Log.d("Ads", "Start Init Recycle Ad in " + adapter.getClass().getName());
        AppState state = AppState.instance;
        // AppState.instance must be set before the first load, timer reloads included.
        if (state == null) {
            throw new IllegalStateException("Need attach RecycleAds first.");
        } else {
            NativeAdLoader.load(state.application, (String) config.b, new NativeAdLoadListener() {
                @Override
                public final void onAdFailedToLoad(@NonNull AdError2 error) {
                    RecycleAdController.this.loading = false;
                    NativeAdPresenter old = RecycleAdController.this.ad;
                    // Without an earlier ad the plain items are submitted through the main handler
                    // so the list still appears; an earlier ad is kept and the list is not
                    // resubmitted.
                    if (old == null) {
                        RecycleAdController.this.handler.post(() -> RecycleAdController.this.adapter.submitList(RecycleAdController.this.items));
                    }

                    // Failures also reschedule, so loading is retried after the interval.
                    RecycleAdController.this.scheduleRefresh();
                }

                @Override
                public final void onAdLoaded(@NonNull NativeAdPresenter ad) {
                    NativeAdPresenter loaded = ad;
                    RecycleAdController.this.loading = false;
                    RecycleAdController.this.ad = loaded;
                    RecycleAdController.this.adapter.submitList(RecycleAdController.this.items);
                    RecycleAdController.this.scheduleRefresh();
                }
            });
        }
    }

    public final void scheduleRefresh() {
        // Cancelling first keeps at most one refresh pending. The interval is in seconds, so 30
        // becomes 30000 ms; zero or less disables refreshing, as does a screen that has gone.
        this.handler.removeCallbacks(this.refreshRunnable);
        int intervalSeconds = this.config.a;
        if (intervalSeconds > 0 && started) {
            this.handler.postDelayed(this.refreshRunnable, intervalSeconds * 1000L);
        }
    }
}
