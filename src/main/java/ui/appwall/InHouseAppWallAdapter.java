/*
 * Shows a list of AppResult items in a RecyclerView through ListAdapter, which uses
 * AppWallDiffCallback to work out the changes between submitted lists. Every row is inflated from
 * the app wall item layout into an AppWallViewHolder that shares this adapter's listener. Binding
 * stores the item on the holder, loads its icon from iconUrl, and sets the title, description and
 * call-to-action text. Two items count as the same entry when their package names match, and as
 * unchanged when the four bound fields are equal.
 */
package ui.appwall;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;

import app.view.LayoutInflaters;

import helper.AdViewHelper;

/**
 * Displays the items of the in-house app wall.
 */
public final class InHouseAppWallAdapter extends ListAdapter<AppResult, RecyclerView.ViewHolder> {

    /**
     * Each holder receives the listener when it is created, so reassigning this field later
     * reaches only holders created afterwards.
     */
    public NativeAdLoadListener listener;

    public InHouseAppWallAdapter(NativeAdLoadListener listener) {
        super(new AppWallDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppResult item = getItem(position);
        // The cast holds because onCreateViewHolder builds an AppWallViewHolder for every view
        // type.
        AppWallViewHolder appHolder = (AppWallViewHolder) holder;
        // The item is stored so a later click reports whatever the row currently shows, even after
        // the holder is recycled to another position.
        appHolder.item = item;
        AdViewHelper.loadImage(appHolder.iconView, item.iconUrl);
        appHolder.bindText(appHolder.titleView, item.title);
        appHolder.bindText(appHolder.descriptionView, item.description);
        appHolder.bindText(appHolder.ctaView, item.callToAction);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int holderViewType = AppWallViewHolder.viewType;
        final View view = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_list_item, parent, false);
        return new AppWallViewHolder(view, listener);
    }

    /**
     * Compares app wall items by their package name.
     */
    public static final class AppWallDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
            // A null packageName on the first item throws NullPointerException. Items with the
            // same package but new text are treated as changed entries rather than as a removal
            // and an insertion.
            return ((AppResult) item1).packageName.equals(((AppResult) item2).packageName);
        }

        /**
         * Returns true when the bound icon, title, description and call to action are equal. A
         * non-AppResult argument still fails
         * with ClassCastException.
         */
        @Override
        public boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
            AppResult oldAppItem = (AppResult) item1;
            AppResult newAppItem = (AppResult) item2;
            // Objects.equals treats two nulls as equal, so an item with no description on both
            // sides still counts as unchanged.
            return Objects.equals(oldAppItem.iconUrl, newAppItem.iconUrl)
                    && Objects.equals(oldAppItem.title, newAppItem.title)
                    && Objects.equals(oldAppItem.description, newAppItem.description)
                    && Objects.equals(oldAppItem.callToAction, newAppItem.callToAction);
        }
    }
}
