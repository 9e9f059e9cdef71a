/*
 * Shows promoted apps in a RecyclerView with one of three row layouts per item. getItemViewType
 * maps each AppListItem kind to a code, onCreateViewHolder turns that code into an inflated holder
 * that gets the adapter's listener, and onBindViewHolder fills the holder from the item's
 * AppResult. The top row either loads a banner image or builds a nested horizontal
 * PhotoPreviewAdapter of screenshots. Updates go through ListAdapter.submitList and are diffed by
 * AppWallDiffCallback.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.view.LayoutInflaters;

import ads.request.AppResult;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import store.AppStoreHelper;

import ads.callback.NativeAdLoadListener;

import helper.AdViewHelper;

import holders.AppWallThirdViewHolder;
import holders.AppWallTopViewHolder;
import holders.AppWallVerticalViewHolder;

import items.AppListItem;
import items.KeywordItem;

public final class AppWallAdapter extends ListAdapter<AppListItem, RecyclerView.ViewHolder> {

    /**
     * Rows are matched by package name, so two entries for the same package count as one row
     * across updates; app and packageName must be non-null on the old item or the comparison
     * throws.
     */
    public static final class AppWallDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            AppListItem oldItem = (AppListItem) oldObject;
            AppListItem newItem = (AppListItem) newObject;
            return oldItem.app.packageName.equals(newItem.app.packageName);
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            AppListItem oldItem = (AppListItem) oldObject;
            AppListItem newItem = (AppListItem) newObject;
            AppResult oldApp = oldItem.app;
            AppResult newApp = newItem.app;
            // The class check makes a row that switches kind with the same package, such as
            // TopItem to BannerItem, count as changed so it is rebound; the field checks are
            // null-safe and cover every value the holders display.
            return oldItem.getClass() == newItem.getClass()
                    && Objects.equals(oldApp.title, newApp.title)
                    && Objects.equals(oldApp.installCount, newApp.installCount)
                    && Objects.equals(oldApp.ratePoint, newApp.ratePoint)
                    && Objects.equals(oldApp.iconUrl, newApp.iconUrl)
                    && Objects.equals(oldApp.bannerUrl, newApp.bannerUrl)
                    && Objects.equals(oldApp.imageUrls, newApp.imageUrls)
                    && Objects.equals(oldApp.description, newApp.description)
                    && Objects.equals(oldApp.callToAction, newApp.callToAction);
        }
    }

    /**
     * Read when each holder is created, so a later change reaches only holders created after it.
     */
    public NativeAdLoadListener listener;

    public AppWallAdapter(NativeAdLoadListener listener) {
        super(new AppWallDiffCallback());
        this.listener = listener;
    }

    /**
     * These codes must match the cases in onCreateViewHolder: 1001 for the top row, 1003 for
     * banner rows, and 1002 for every other item kind.
     */
    @Override
    public final int getItemViewType(int position) {
        AppListItem item = this.getItem(position);
        if (item instanceof AppListItem.TopItem) {
            return 1001;
        }

        if (item instanceof AppListItem.BannerItem) {
            return 1003;
        }

        return 1002;
    }

    /**
     * The holder's class, not the view type, picks the branch; any holder that is neither top nor
     * vertical is cast to AppWallThirdViewHolder, which holds because onCreateViewHolder makes
     * only these three kinds.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppListItem item = this.getItem(position);
        AppResult appResult = item.app;
        if (holder instanceof AppWallTopViewHolder) {
            AppWallTopViewHolder viewHolder = (AppWallTopViewHolder) holder;
            viewHolder.app = appResult;
            AdViewHelper.loadImage(viewHolder.iconView, appResult.iconUrl);
            viewHolder.bindText(viewHolder.titleView, appResult.title);
            viewHolder.bindText(viewHolder.installCountView, AppStoreHelper.formatCount(appResult.installCount));
            viewHolder.bindText(viewHolder.descriptionView, appResult.description);
            viewHolder.bindText(viewHolder.callToActionView, appResult.callToAction);
            // A layout may lack the star view, so the rating is set only when it exists.
            if (viewHolder.starView != null) {
                viewHolder.starView.setRatePoint(appResult.ratePoint);
            }
            // A non-empty bannerUrl wins and the preview strip is hidden; bannerUrl must not
            // be null. The strip is built only when the holder has a previewList.
            if (!appResult.bannerUrl.isEmpty()) {
                // Clearing the adapter drops any earlier screenshot adapter when a recycled holder
                // moves from a preview row to a banner row.
                AdViewHelper.loadBanner(viewHolder.bannerView, appResult.bannerUrl);
                if (viewHolder.previewList != null) {
                    viewHolder.previewList.setAdapter(null);
                    viewHolder.previewList.setVisibility(View.GONE);
                }
            } else if (viewHolder.previewList != null) {
                // A new preview adapter is made on every bind and kept on the holder; its callback
                // reports this row's AppResult through viewHolder.listener.
                PhotoPreviewAdapter previewAdapter = viewHolder.previewAdapter =
                        new PhotoPreviewAdapter(() -> viewHolder.listener.onAdLoaded(appResult));
                List<String> imgUrls = appResult.imageUrls;
                ArrayList<KeywordItem> destination = new ArrayList<>();
                List<KeywordItem> submitList = destination;
                // With no image URLs the strip gets an empty list but is still set visible;
                // otherwise each URL becomes one KeywordItem, e.g. three URLs give three
                // thumbnails in their given order.
                if (imgUrls.isEmpty()) {
                    submitList = Collections.emptyList();
                } else {
                    for (String imgUrl : imgUrls) {
                        destination.add(new KeywordItem(imgUrl));
                    }
                }
                previewAdapter.submitList(submitList);
                // A fresh horizontal, non-reversed layout manager is set before the adapter is
                // attached and the strip is shown.
                viewHolder.previewList.setLayoutManager((new LinearLayoutManager(
                        viewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false)));
                viewHolder.previewList.setAdapter(viewHolder.previewAdapter);
                viewHolder.previewList.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof AppWallVerticalViewHolder) {
            AppWallVerticalViewHolder viewHolder = (AppWallVerticalViewHolder) holder;
            viewHolder.app = appResult;

            AdViewHelper.loadImage(viewHolder.iconView, appResult.iconUrl);
            viewHolder.bindText(viewHolder.titleView, appResult.title);
            viewHolder.bindText(viewHolder.installCountView, AppStoreHelper.formatCount(appResult.installCount));
            viewHolder.bindText(viewHolder.callToActionView, appResult.callToAction);
            if (viewHolder.starView != null) {
                viewHolder.starView.setRatePoint(appResult.ratePoint);
            }

        } else {
            // Banner rows (view type 1003) land here and show the top row's fields except the
            // banner and preview strip.
            AppWallThirdViewHolder viewHolder = (AppWallThirdViewHolder) holder;
            viewHolder.app = appResult;

            AdViewHelper.loadImage(viewHolder.iconView, appResult.iconUrl);
            viewHolder.bindText(viewHolder.titleView, appResult.title);
            viewHolder.bindText(viewHolder.installCountView, AppStoreHelper.formatCount(appResult.installCount));
            viewHolder.bindText(viewHolder.descriptionView, appResult.description);
            viewHolder.bindText(viewHolder.callToActionView, appResult.callToAction);

            if (viewHolder.starView != null) {
                viewHolder.starView.setRatePoint(appResult.ratePoint);
            }
        }

    }

    /**
     * Each view type inflates its own layout from the parent and passes the adapter's current
     * listener to the new holder.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1001) {
            NativeAdLoadListener topListener = this.listener;
            int topHolderType = AppWallTopViewHolder.viewType;
            view = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_general_top_item, parent, false);
            return new AppWallTopViewHolder(view, topListener);
        } else if (viewType == 1002) {
            NativeAdLoadListener verticalListener = this.listener;
            int verticalHolderType = AppWallVerticalViewHolder.viewType;
            view = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_general_vertical_item, parent, false);

            return new AppWallVerticalViewHolder(view, verticalListener);
        } else if (viewType == 1003) {
            NativeAdLoadListener thirdListener = this.listener;
            int thirdHolderType = AppWallThirdViewHolder.viewType;
            view = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_general_third_item, parent, false);

            return new AppWallThirdViewHolder(view, thirdListener);
        } else {
            // Reached only for a code that getItemViewType never returns.
            throw new IllegalArgumentException("Not Support ViewType");
        }

    }

}
