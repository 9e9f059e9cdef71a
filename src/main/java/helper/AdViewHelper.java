package helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View helpers of the in-house ad screens. Null views are skipped.
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // orientation is an ActivityInfo.SCREEN_ORIENTATION_* value: 1 portrait, 0 landscape.
    public static void setScreenOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView != null) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
