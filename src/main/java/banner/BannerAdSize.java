/*
 * Holds a requested banner width and height and turns them into concrete sizes for rendering:
 * resolveWidth yields pixels, while resolveHeight yields dp and picks a height from the width when
 * none was given. A value of -1 in either field means the size comes from the screen, as AUTO_SIZE
 * does for both.
 */
package banner;

import android.content.Context;
import android.util.DisplayMetrics;

import app.ui.AppUtilsKt;

public final class BannerAdSize {
    /**
     * 宽高均为-1，按屏幕尺寸自动计算
     */
    public static final BannerAdSize AUTO_SIZE = new BannerAdSize(-1, -1);

    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 解析用于渲染的View的宽度
     *
     * @return px
     */
    public int resolveWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A set width is treated as dp and converted to pixels; -1 uses the full screen width,
        // which is already in pixels.
        return width == -1 ? metrics.widthPixels : AppUtilsKt.dpToPx(context, width);
    }

    /**
     * 解析高度；未指定高度时根据app当前的宽度计算
     *
     * @return dp
     */
    public int resolveHeight(Context context) {
        if (height != -1) {
            // An explicit height is returned as given, in dp, without the 50 to 90 clamping below.
            return height;
        }

        //根据app当前的宽定制一个高，最大是90，最小是50
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int appHeightDp = (int) (metrics.heightPixels / metrics.density);
        int appWidthDp = width != -1 ? width : (int) (metrics.widthPixels / metrics.density);
        // Caps the result at 15% of the screen height and never above 90; e.g. a 640dp-tall screen
        // gives round(96) = 96, capped to 90.
        int defaultHeight = Math.min(90, Math.round(appHeightDp * 0.15f));

        int targetHeight;
        if (appWidthDp > 655) {
            // Wide layouts keep the 728x90 ratio; e.g. 800dp gives round(98.9) = 99, later cut to
            // the cap.
            targetHeight = Math.round(appWidthDp / 728.0f * 90.0f);
        } else if (appWidthDp > 632) {
            targetHeight = 81;
        } else if (appWidthDp > 526) {
            targetHeight = Math.round(appWidthDp / 468.0f * 60.0f);
        } else if (appWidthDp > 432) {
            targetHeight = 68;
        } else {
            // Narrow layouts keep the 320x50 ratio; e.g. 360dp gives round(56.25) = 56.
            targetHeight = Math.round(appWidthDp / 320.0f * 50.0f);
        }

        // The floor is applied after the cap, so a short screen whose 15% is under 50 still gets
        // 50.
        return Math.max(Math.min(targetHeight, defaultHeight), 50);  //最高90，最小50
    }

    @Override
    public String toString() {
        return "BannerAdSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
