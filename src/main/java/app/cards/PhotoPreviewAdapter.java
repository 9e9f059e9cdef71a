/*
 * Shows screenshot URLs, each wrapped in a KeywordItem, as thumbnails; each holder is built with
 * the adapter's PhotoActionListener, and binding loads the URL held in the item's keyword field
 * into the holder's image view.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.view.LayoutInflaters;

import com.snapmate.tiktokdownloadernowatermark.R;

import helper.AdViewHelper;

import holders.PhotoPreviewViewHolder;

import items.KeywordItem;

public final class PhotoPreviewAdapter extends ListAdapter {
    /**
     * Fixed per adapter; AppWallAdapter makes a new adapter on each bind, so each listener reports
     * its own row.
     */
    public PhotoPreviewAdapter.PhotoActionListener listener;

    public interface PhotoActionListener {
        void onPreviewAction();
    }

    /**
     * Items are matched by URL string; since contents always compare equal, a kept URL is never
     * rebound and a changed URL is handled as a removal plus an insertion.
     */
    public static final class PhotoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            KeywordItem oldItem = (KeywordItem) oldObject;
            KeywordItem newItem = (KeywordItem) newObject;
            return oldItem.keyword.equals(newItem.keyword);
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Object oldObject, Object newObject) {
            KeywordItem oldItem = (KeywordItem) oldObject;
            KeywordItem newItem = (KeywordItem) newObject;
            return true;
        }
    }

    public PhotoPreviewAdapter(PhotoPreviewAdapter.PhotoActionListener listener) {
        super(new PhotoPreviewAdapter.PhotoDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoPreviewViewHolder viewHolder = (PhotoPreviewViewHolder) holder;
        KeywordItem item = (KeywordItem) this.getItem(position);

        // The keyword field carries the image URL for this adapter.
        AdViewHelper.loadImage(viewHolder.imageView, item.keyword);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoPreviewAdapter.PhotoActionListener listener = this.listener;
        int holderType = PhotoPreviewViewHolder.viewType;
        View view = LayoutInflaters.inflate2(parent, R.layout.inhouse_photo_preview_item, parent, false);
        return new PhotoPreviewViewHolder(view, listener);
    }
}
