/*
 * Feeds a RecyclerView with AppResult entries for an in-house app wall, and diffs new lists with
 * AppWallDiffCallback so only changed rows rebind. Each row is inflated from
 * inhouse_app_wall_banner_item and wrapped in an AppWallViewHolder that shares the adapter's
 * NativeAdLoadListener. Binding fills the icon and texts, then shows either a banner image or a
 * horizontal strip of preview photos; a photo tap and the holder's click path both report the
 * row's AppResult through that listener.
 */
package ads.appwall2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.cards.PhotoPreviewAdapter;
import app.view.LayoutInflaters;
import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import helper.AdViewHelper;
import com.snapmate.tiktokdownloadernowatermark.R;
import items.KeywordItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppWallAdapter extends ListAdapter<AppResult, AppWallViewHolder> {

    /**
     * Each holder keeps its own final copy taken at creation, so reassigning this field later does
     * not reach holders that already exist.
     */
    public NativeAdLoadListener listener;

    public AppWallAdapter(NativeAdLoadListener listener) {
        super(new AppWallDiffCallback());
        this.listener = listener;
    }

    /**
     * Method a compares the bound fields, and b matches entries by packageName. packageName must
     * be non-null on the first item.
     */
    public static final class AppWallDiffCallback extends DiffUtil.ItemCallback<AppResult> {
        @Override
        public boolean areContentsTheSame(@NonNull AppResult ad1, @NonNull AppResult ad2) {
            // Objects.equals treats two nulls as equal. packageName is left out, so an entry with
            // the same package but a new title is rebound in place rather than removed and
            // re-added.
            return Objects.equals(ad1.title, ad2.title)
                    && Objects.equals(ad1.description, ad2.description)
                    && Objects.equals(ad1.callToAction, ad2.callToAction)
                    && Objects.equals(ad1.iconUrl, ad2.iconUrl)
                    && Objects.equals(ad1.bannerUrl, ad2.bannerUrl)
                    && Objects.equals(ad1.imageUrls, ad2.imageUrls);
        }

        @Override
        public boolean areItemsTheSame(@NonNull AppResult ad1, @NonNull AppResult ad2) {
            return ad1.packageName.equals(ad2.packageName);
        }
    }

    @NonNull
    @Override
    public AppWallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemHolder = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_banner_item, parent, false);
        return new AppWallViewHolder(itemHolder, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AppWallViewHolder holder, int position) {
        // Set on every bind so the holder's click handler reports the entry now on screen, not one
        // from an earlier bind.
        AppResult ad = getItem(position);
        holder.ad = ad;
        AdViewHelper.loadImage(holder.appIconView, ad.iconUrl);
        holder.bindText(holder.titleView, ad.title);
        holder.bindText(holder.descriptionView, ad.description);
        holder.bindText(holder.ctaView, ad.callToAction);
        // A non-empty banner wins over the image list: an entry with a banner and three image URLs
        // shows only the banner, and the photo strip is hidden.
        if (!ad.bannerUrl.isEmpty()) {
            AdViewHelper.loadBanner(holder.bannerView, ad.bannerUrl);
            if (holder.photoList != null) {
                holder.photoList.setVisibility(View.GONE);
            }
        } else if (holder.photoList != null) {
            // A fresh preview adapter on each bind; its callback reports the ad captured for this
            // row.
            holder.adapter = new PhotoPreviewAdapter(() -> holder.listener.onAdLoaded(ad));
            List<String> urls = ad.imageUrls;
            List<KeywordItem> items = new ArrayList<>();
            // Each URL becomes one KeywordItem, so three URLs give a three-item strip, while no
            // URLs submit an empty immutable list.
            if (urls.isEmpty()) {
                items = Collections.emptyList();
            } else {
                for (String url : urls) {
                    items.add(new KeywordItem(url));
                }
            }
            holder.adapter.submitList(items);
            holder.photoList.setAdapter(holder.adapter);
            // Orientation 0 is LinearLayoutManager's horizontal value, so the previews scroll
            // sideways.
            holder.photoList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 0, false));
            holder.photoList.setVisibility(View.VISIBLE);
        }
        holder.bindClickListener(holder, holder.ctaView, holder.parentView);
    }
}
