/*
 * Turns a layout name into the interstitial screen that presents one in-house app.
 */
package layouttype;

import androidx.appcompat.app.AppCompatActivity;

import ads.request.AppResult;
import core.AdBase;
import interstitial.ad.BigImageInterstitial;
import interstitial.ad.FullImageInterstitial;
import interstitial.ad.HorizontalVideoInterstitial;
import interstitial.ad.SmallImageInterstitial;

/**
 * The layouts of an in-house interstitial; the name travels as InHouseAdActivity's "viewType".
 */
public enum AdLayoutType {
    BIG_IMAGE,
    FULL_IMAGE,
    SMALL_IMAGE,
    HORIZONTAL_VIDEO;

    public final AdBase createAd(AppCompatActivity activity, int adId, AppResult appResult) {
        switch (this) {
            case FULL_IMAGE:
                return new FullImageInterstitial(activity, adId, appResult);
            case SMALL_IMAGE:
                return new SmallImageInterstitial(activity, adId, appResult);
            case HORIZONTAL_VIDEO:
                return new HorizontalVideoInterstitial(activity, adId, appResult);
            // Reached only by BIG_IMAGE, which is also InhouseAdapter's default interstitial
            // layout.
            default:
                return new BigImageInterstitial(activity, adId, appResult);
        }
    }
}
