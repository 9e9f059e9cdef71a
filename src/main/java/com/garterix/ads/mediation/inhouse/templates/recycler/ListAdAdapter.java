/*
 * Abstract RecyclerView adapter that mixes native ad slots into a subclass's list of data rows.
 * submitList gets slot positions from buildAdItems, stores them in a lazily created
 * RecycleAdController, builds one combined ListItem list and hands it to an AsyncListDiffer that
 * compares entries with DiffCallback. getItemViewType, onCreateViewHolder and onBindViewHolder
 * send ad rows to NativeAdViewHolder. Data rows are mapped back to their data index and passed to
 * the subclass's createItemViewHolder and bindItem. Lifecycle events start the controller on
 * resume and stop its refresh on destroy.
 */
package com.garterix.ads.mediation.inhouse.templates.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.recycle.RecycleAdController;
import app.recycle.RecycleCallback;
import app.state.AppState;
import app.view.LayoutInflaters;

import com.facebook.appevents.s;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import holders.NativeAdViewHolder;
import items.ListItem;
import items.NativeAdItem;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;

public abstract class ListAdAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LifecycleObserver {

    /**
     * Created on first use by getHelper, so other code should read it through getHelper rather
     * than directly.
     */
    public RecycleAdController helper;

    @NonNull
    public final AsyncListDiffer<ListItem<T>> differ;

    /**
     * Set true on ON_RESUME and false on ON_PAUSE.
     */
    public boolean resumed = false;

    public abstract s createNativeAdConfig();

    public abstract List<NativeAdItem> buildAdItems(List<T> list);

    public abstract void bindItem(@NonNull VH holder, int position);

    public abstract VH createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    /**
     * The caller's callback compares only data, so it is wrapped in DiffCallback, which also
     * handles ad-slot entries.
     */
    public ListAdAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(new DiffCallback(diffCallback)).build());
        // Field initializers run before the constructor body, so itemsChangedListener is already
        // assigned when it is registered here.
        this.differ.addListListener(this.itemsChangedListener);
    }

    /**
     * Runs each time the differ commits a list and passes the previous list and then the current
     * list to the controller, in that order.
     */
    public final AsyncListDiffer.ListListener<ListItem<T>> itemsChangedListener = new AsyncListDiffer.ListListener<ListItem<T>>() {
        @Override
        public final void onCurrentListChanged(@NonNull List<ListItem<T>> previousList, @NonNull List<ListItem<T>> currentList) {
            ((RecycleAdController) ListAdAdapter.this.getHelper()).buildItems(previousList);
            ((RecycleAdController) ListAdAdapter.this.getHelper()).buildItems(currentList);
        }
    };

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem<T> item = getItem(position);
        if (((RecycleAdController) getHelper()).hasContent(item)) {
            NativeAdItem adItem = item.adItem;
            return adItem != null ? adItem.typeId : 0;
        }
        return getCustomViewType(((RecycleAdController) getHelper()).getItemPosition(differ.getCurrentList(), position));
    }

    /**
     * Returns 0 for every data row. Subclasses with several row layouts override it, but their
     * values must not equal any slot's typeId, or onCreateViewHolder will build an ad holder for
     * them.
     */
    public int getCustomViewType(int position) {
        return 0;
    }

    /**
     * The first call triggers createNativeAdConfig, so the subclass must be able to supply its
     * config by then.
     */
    public final RecycleCallback<T> getHelper() {
        if (this.helper == null) {
            this.helper = new RecycleAdController<>(ListAdAdapter.this, createNativeAdConfig());
        }
        return this.helper;
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem<T> item = getItem(position);
        // Holders are recycled, so the container is emptied before the current slot's view is
        // added.
        if (((RecycleAdController) getHelper()).hasContent(getItem(position))) {
            if (holder instanceof NativeAdViewHolder) {
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
                adViewHolder.container.removeAllViews();
                if (item.adItem != null) {
                    NativeAdLayout adNativeLayout = item.adItem.layout;
                    View loadingView = adNativeLayout.rootView.findViewById(R.id.ad_matrix_native_loading);
                    View nativeAdContainerView = adNativeLayout.rootView.findViewById(R.id.ad_matrix_native);
                    NativeAdPresenter presenter = item.presenter;
                    View nativeAdView;
                    // With a presenter, the ad content is shown and the presenter builds the view.
                    // Without one, the loading indicator is shown and the layout's root view is
                    // inserted as a placeholder.
                    if (presenter != null) {
                        loadingView.setVisibility(View.GONE);
                        nativeAdContainerView.setVisibility(View.VISIBLE);
                        nativeAdView = presenter.createView(adNativeLayout);
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        nativeAdContainerView.setVisibility(View.INVISIBLE);
                        nativeAdView = adNativeLayout.rootView;
                    }
                    // A view can have only one parent. The same ad view may still sit in another
                    // holder's container, and addView would throw IllegalStateException if it were
                    // not detached first.
                    if (nativeAdView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    }

                    adViewHolder.container.addView(nativeAdView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    adViewHolder.container.setVisibility(View.VISIBLE);
                } else {
                    adViewHolder.container.setVisibility(View.GONE);
                }
            }
        } else {
            // Data rows are bound by their index in the submitted list, not by adapter position.
            // With an ad at position 2, the adapter position 3 becomes data index 2.
            bindItem((VH) holder, ((RecycleAdController) getHelper()).getItemPosition(differ.getCurrentList(), position));
        }
    }

    /**
     * Scans the current list for the entry whose data index matches and returns null when none
     * does. The cost is linear in list size.
     */
    public final T findData(int position) {
        for (ListItem<T> item : differ.getCurrentList()) {
            if (item.position == position) {
                return item.data;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view types that belong to an ad slot get the ad holder
        boolean isAdViewType = false;
        // A view type counts as an ad type when it equals the typeId of any pending slot. The view
        // type itself is then passed to the inflater.
        for (Object adItem : ((RecycleAdController) getHelper()).pendingItems) {
            if (((NativeAdItem) adItem).typeId == viewType) {
                isAdViewType = true;
                break;
            }
        }
        if (isAdViewType) {
            return new NativeAdViewHolder<>((ViewGroup) LayoutInflaters.inflate2(
                    parent,
                    viewType,
                    parent,
                    false)
            );
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside the current list.
     */
    public final ListItem<T> getItem(int pos) {
        return differ.getCurrentList().get(pos);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Each resume starts the controller again and sets recycleEnabled to false.
        resumed = true;
        ((RecycleAdController) getHelper()).start();
        ((RecycleAdController) getHelper()).recycleEnabled = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // getHelper creates the controller if none exists yet, so destroy never touches a missing
        // controller.
        Objects.requireNonNull(getHelper());
        // The refresh stops with the screen, and the next resume starts the helper again.
        RecycleAdController controller = (RecycleAdController) getHelper();
        controller.started = false;
        controller.handler.removeCallbacks(controller.refreshRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        resumed = false;
    }

    public final void submitList(@Nullable List<T> list) {
        // The compare uses references: submitting the same list instance again, even after
        // mutating it, keeps the earlier slots.
        AsyncListDiffer<ListItem<T>> differ = this.differ;
        RecycleAdController controller = (RecycleAdController) getHelper();
        if (list != controller.items) {
            List<NativeAdItem> adPositions = controller.adapter.buildAdItems(list);
            controller.pendingItems.clear();
            controller.pendingItems.addAll(adPositions);
        }

        // The list is stored and the controller started before the ad check below, which reads
        // controller.items.
        controller.items = list;
        controller.start();
        List<ListItem<T>> runList = new ArrayList<>();
        // Ads are mixed in only while the controller is loading or already has an ad, the list is
        // non-empty, and AppState reports enabled. Otherwise each item becomes a plain row tagged
        // with its index.
        boolean hasAd = (controller.loading || controller.ad != null)
                && controller.items != null
                && controller.items.size() > 0
                && AppState.isEnabled();
        if (!hasAd) {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    T item = list.get(i);
                    runList.add(new ListItem<>(i, item));
                }
            }
        } else if (list != null && !list.isEmpty()) {
            // Slots are consumed from a copy so the controller's pendingItems stay whole for
            // view-type lookups.
            List<NativeAdItem> pendingItems = new ArrayList<NativeAdItem>(controller.pendingItems);
            int index = 0;
            NativeAdItem nextAdItemPosition = null;
            if (pendingItems.size() > 0) {
                nextAdItemPosition = pendingItems.remove(0);
                // The first slot's position is clamped to the list size, so a slot set beyond the
                // end lands after the last item.
                index = nextAdItemPosition.position;
                if (list.size() < index) index = list.size();
            }
            int n = 0;
            // The loop runs one step past the last item so that a slot can be placed at the very
            // end.
            for (int i = 0; i <= list.size(); i++) {
                // A slot is placed before the data item at i. For one slot at position 2 with
                // interval 3 and 7 items, the result is d0 d1 A1 d2 d3 d4 A2 d5 d6. The next index
                // is 5, then 8, which the loop never reaches. When no slots remain, the last slot
                // keeps repeating. A following slot's own position is ignored, because the gap
                // always comes from the previous slot's interval.
                if (nextAdItemPosition != null && index == i) {
                    n++;
                    NativeAdItem adItem = new NativeAdItem(
                            nextAdItemPosition.typeId,
                            nextAdItemPosition.position,
                            nextAdItemPosition.layout,
                            nextAdItemPosition.interval
                    );
                    // The ordinal starts at 1. DiffCallback compares it to decide whether a slot's
                    // contents changed.
                    adItem.order = n;
                    // Each slot is a fresh NativeAdItem copy paired with the controller's current
                    // ad. That ad may be null while loading, which makes the binder show the
                    // loading view.
                    runList.add(new ListItem<>(adItem, controller.ad));
                    index = i + nextAdItemPosition.interval;
                    if (pendingItems.size() > 0) {
                        nextAdItemPosition = pendingItems.remove(0);
                    }
                }
                if (i < list.size()) {
                    T item = list.get(i);
                    runList.add(new ListItem<>(i, item));
                }
            }
        }
        // The differ diffs off the main thread and commits later, and that commit fires
        // itemsChangedListener.
        differ.submitList(runList);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Ad rows that receive payloads are not rebound
        // at all.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (!((RecycleAdController) getHelper()).hasContent(getItem(position))) {
            bindItemWithPayloads((VH) holder, ((RecycleAdController) getHelper()).getItemPosition(differ.getCurrentList(), position), payloads);
        }
    }

    /**
     * By default the payloads are ignored and the row is fully rebound through bindItem.
     */
    public void bindItemWithPayloads(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position);
    }

}
