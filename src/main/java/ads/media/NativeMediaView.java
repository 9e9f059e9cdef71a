/*
 * Shows the media of one AppResult inside a FrameLayout, either a single banner image or a
 * horizontal list of images, with the type chosen when the ad is set. setNativeAd picks the type
 * and posts bindMedia. bindMedia does nothing while the view has zero height, and onSizeChanged
 * posts it again whenever the height changes, so binding happens once a real height exists and the
 * adapter receives that height.
 */
package ads.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.request.AppResult;
import helper.AdViewHelper;
import app.media2.MediaPreviewAdapter;

import java.util.Random;

public final class NativeMediaView extends FrameLayout implements MediaPreviewAdapter.PreviewClickListener {

    private static final int MEDIA_TYPE_EMPTY = 1;
    private static final int MEDIA_TYPE_BANNER = 2;
    private static final int MEDIA_TYPE_IMAGES = 3;

    /**
     * The random pick below indexes this array, so its order decides that 0 means banner and 1
     * means images.
     */
    private static final int[] mediaTypes = new int[]{MEDIA_TYPE_BANNER, MEDIA_TYPE_IMAGES};

    public RecyclerView recyclerView;
    public AppCompatImageView imageView;
    public AppResult nativeAd;
    /**
     * Stays EMPTY when neither a banner nor images exist, and bindMedia then shows nothing.
     */
    public int mediaType = MEDIA_TYPE_EMPTY;

    public NativeMediaView(@NonNull Context context) {
        super(context);
        View layout = inflate(getContext(), R.layout.inhouse_media_view_layout, this);
        recyclerView = layout.findViewById(R.id.rv_image);
        imageView = layout.findViewById(R.id.iv_banner);
    }

    public void setNativeAd(AppResult ad) {
        if (ad == null) {
            return;
        }
        this.nativeAd = ad;
        // Null and empty count the same for both sources.
        boolean bannerIsEmpty = (this.nativeAd.bannerUrl == null || this.nativeAd.bannerUrl.isEmpty());
        boolean imageIsEmpty = (this.nativeAd.imageUrls == null || this.nativeAd.imageUrls.isEmpty());
        if (bannerIsEmpty && imageIsEmpty) {
            mediaType = MEDIA_TYPE_EMPTY;
        } else if (bannerIsEmpty) {
            mediaType = MEDIA_TYPE_IMAGES;
        } else if (imageIsEmpty) {
            mediaType = MEDIA_TYPE_BANNER;
        } else {
            // Both are available: pick one at random
            int selectedType = new Random().nextInt(2);
            // nextInt(2) yields 0 or 1, which maps to BANNER or IMAGES, so calling setNativeAd
            // again with the same ad can switch the type.
            mediaType = mediaTypes[selectedType];
        }
        // Posted rather than called directly, so binding runs after the current pass, when layout
        // may already have given the view a height.
        post(() -> bindMedia(this));
    }

    public static void bindMedia(NativeMediaView media) {
        // Zero height means the view is not measured yet; onSizeChanged posts this method again
        // once the height changes.
        if (media.nativeAd == null || media.getHeight() == 0) {
            return;
        }
        if (media.mediaType == MEDIA_TYPE_IMAGES) {
            AppResult ad = media.nativeAd;
            if (media.recyclerView != null) {
                // The current height is captured here; a later height change rebinds with a new
                // adapter through onSizeChanged.
                MediaPreviewAdapter adapter = new MediaPreviewAdapter(media.getHeight(), media);
                adapter.submitList(ad.imageUrls);
                media.recyclerView.setVisibility(View.VISIBLE);
                media.recyclerView.setLayoutManager(new LinearLayoutManager(media.getContext(), 0, false));
                media.recyclerView.setAdapter(adapter);
            }
        } else if (media.mediaType == MEDIA_TYPE_BANNER) {
            String bannerUrl = media.nativeAd.bannerUrl;
            if (media.imageView != null) {
                media.imageView.setVisibility(View.VISIBLE);
                AdViewHelper.loadImage(media.imageView, bannerUrl);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh) {
            post(() -> bindMedia(this));
        }
    }
}
