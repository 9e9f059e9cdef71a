/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): FetchedVideo, one fetched rewarded video ad: its advert data, its video asset, whether it
 * is showing, and the listener of its show broadcasts (ads.fenreria.video.AdVideoReceiver). The
 * interstitial's InterstitialAdInfo extends it. */
package ads.video;

import ads.fenreria.video.VideoAdListener;
import app.ads4.AdAsset;
import app.ads4.AdvertData;

public class FetchedVideo {
    public final AdvertData advertData;
    public final AdAsset.Video video;
    public VideoAdListener videoAdListener;
    public boolean showing;

    public FetchedVideo(AdvertData advertData, AdAsset.Video video) {
        this.advertData = advertData;
        this.video = video;
    }

    public String adUrl() {
        return video != null ? video.getUrl() : null;
    }

    public boolean isValid() {
        return advertData != null && advertData.isValid();
    }
}
