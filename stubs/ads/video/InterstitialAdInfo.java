/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): InterstitialAdInfo, one fetched interstitial ad, with a video or with images. Its content
 * URL (the video's, else the first image's) is what its show broadcasts carry. */
package ads.video;

import app.ads4.AdAsset;
import app.ads4.AdvertData;

public final class InterstitialAdInfo extends FetchedVideo {
    public final AdAsset.Images images;

    public InterstitialAdInfo(AdvertData advertData, AdAsset.Video video) {
        super(advertData, video);
        this.images = null;
    }

    public InterstitialAdInfo(AdvertData advertData, AdAsset.Images images) {
        super(advertData, null);
        this.images = images;
    }

    public boolean isAvailable() {
        return isValid();
    }

    public String getContentUrl() {
        if (video != null) {
            return video.getUrl();
        }
        AdAsset.Image[] all = images != null ? images.getImages() : null;
        return all != null && all.length > 0 ? all[0].getUrl() : null;
    }

    @Override
    public String adUrl() {
        return getContentUrl();
    }
}
