/*
 * Lists the ad layouts and maps each one to the view class that renders it. Each view is built
 * from the host activity, an int hash and the fetched ad result.
 */
package app.openad;

import ads.request.AppResult;
import androidx.appcompat.app.AppCompatActivity;
import appopen.ui.AdHostView;
import appopen.ui.BigImageAdView;
import appopen.ui.FullImageAdView;
import appopen.ui.SmallImageAdView;
import appopen.ui.TextAdView;
import core.AdBase;

public enum AdType {

    TEXT_ONLY,
    VERTICAL_VIDEO,
    FULL_IMAGE,
    BIG_IMAGE,
    SMALL_IMAGE;

    /**
     * Every constant has its own case, so the default branch throws only if a constant is added
     * without a matching case here.
     */
    public final AdBase createAd(AppCompatActivity activity, int uuidHash, AppResult adResult) {
        switch (this) {
            case TEXT_ONLY:
                return new TextAdView(activity, uuidHash, adResult);
            // VERTICAL_VIDEO builds the general AdHostView, not a view class of its own.
            case VERTICAL_VIDEO:
                return new AdHostView(activity, uuidHash, adResult);
            case FULL_IMAGE:
                return new FullImageAdView(activity, uuidHash, adResult);
            case BIG_IMAGE:
                return new BigImageAdView(activity, uuidHash, adResult);
            case SMALL_IMAGE:
                return new SmallImageAdView(activity, uuidHash, adResult);
            default:
                throw new RuntimeException(new StringBuilder("Not support ad type: ")
                        .append(name()).toString());
        }
    }
}
