/*
 * Shows a list of image URL strings as photo tiles: each holder gets the fixed item width and the
 * click listener from the constructor, and binding loads the URL into the holder's preview image.
 */
package app.media2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.view.LayoutInflaters;

import com.snapmate.tiktokdownloadernowatermark.R;

import helper.AdViewHelper;

public final class MediaPreviewAdapter extends ListAdapter {
    public interface PreviewClickListener {
    }


    /**
     * A URL is both identity and content, so a changed URL is removed and inserted rather than
     * rebound, and duplicate URLs look like the same item.
     */
    public static final class StringDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((String) oldItem).equals((String) newItem);
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((String) oldItem).equals((String) newItem);
        }

    }

    /**
     * Passed to each holder, which sizes its image from it.
     */
    public final int itemWidth;
    /**
     * PhotoViewHolder casts this to NativeMediaView on click, so a listener of another type fails
     * there; null is allowed.
     */
    public final PreviewClickListener clickListener;

    public MediaPreviewAdapter(int itemWidth, PreviewClickListener clickListener) {
        super(new StringDiffCallback());
        this.itemWidth = itemWidth;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        String item = (String) this.getItem(position);

        AdViewHelper.loadImage(viewHolder.previewImage, item);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int width = this.itemWidth;
        PreviewClickListener listener = this.clickListener;
        int holderType = PhotoViewHolder.viewType;
        View view = LayoutInflaters.inflate2(parent, R.layout.inhouse_media_view_photo_item, parent, false);
        return new PhotoViewHolder(view, width, listener);
    }

}
