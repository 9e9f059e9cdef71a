package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View helpers of the in-house ad screens. Null views are skipped.
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    /** False for an activity that is finishing or destroyed; any other context is valid. */
    public static boolean isContextValid(Context context) {
        return !(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    // orientation is an ActivityInfo.SCREEN_ORIENTATION_* value: 1 portrait, 0 landscape.
    public static void setScreenOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    // The app wall screens: orientation as setScreenOrientation.
    public static void configure(Activity activity, int orientation) {
        setScreenOrientation(activity, orientation);
    }

    // How many columns of the given item width fit across the screen; at least one.
    public static int calculateSpanCount(Activity activity, float itemWidth) {
        return Math.max(1, (int) (activity.getResources().getDisplayMetrics().widthPixels / itemWidth));
    }

    // The height of a scrolling image (com.garterix.inhouse.ui.ScrollImage), in px: a square
    // across the screen's width, taller than the banner window it scrolls through.
    public static int getImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void loadBanner(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView != null) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
