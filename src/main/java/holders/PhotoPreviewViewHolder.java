package holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import app.cards.PhotoPreviewAdapter;

/**
 * One preview image of an app wall row; a tap on it is the row's click.
 */
public final class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AppCompatImageView imageView;

    public PhotoPreviewViewHolder(View view, PhotoPreviewAdapter.PhotoActionListener listener) {
        super(view);
        imageView = view.findViewById(R.id.iv_preview);
        imageView.setOnClickListener(v -> listener.onPreviewAction());
    }
}
