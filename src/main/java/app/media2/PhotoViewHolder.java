/*
 * Holds one preview tile: it sizes the image from the given width and forwards taps on it to the
 * listener as a click on the media view.
 */
package app.media2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.media.NativeMediaView;

import holders.BaseViewHolder;

public final class PhotoViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final AppCompatImageView previewImage;
    public final MediaPreviewAdapter.PreviewClickListener clickListener;

    public PhotoViewHolder(View itemView, int itemWidth, MediaPreviewAdapter.PreviewClickListener clickListener) {
        super(itemView);
        this.previewImage = itemView.findViewById(R.id.iv_preview);

        this.clickListener = clickListener;
        // Integer 16:9 ratio, truncated: width 320 gives 180, width 100 gives 56. The first
        // LayoutParams argument is width, so the image is laid out itemHeight wide and itemWidth
        // tall.
        int itemHeight = itemWidth * 9 / 16;
        if (this.previewImage != null) {
            this.previewImage.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemWidth));
        }

        setClickListeners(this, this.previewImage);
    }

    public static final int viewType;

    static {
        viewType = 0;
    }

    @Override
    public final void onClick(View v) {
        // Only the preview image is registered, and a null listener makes the tap do nothing.
        if (v.getId() == R.id.iv_preview) {
            MediaPreviewAdapter.PreviewClickListener callback = this.clickListener;
            if (callback != null) {
                ((NativeMediaView) callback).performClick();
            }
        }

    }

}
