package app.fenreria;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import adutil.AdLoadErrors;
import callbacks.AdLoadCallback;
import ads.config.InterstitialAdConfig;
import mintegral.MintegralRewardedAd;
import placement.PlacementParser;
import rewarded.AdflyRewardedAd;
import util.Pair;
import video.RewardedVideo;
import video.VideoAdLoader;

/**
 * kind 0 loads an Fenreria rewarded video. Every other value loads through Mintegral.
 */
public final class AdLoadTask implements Runnable {
    public final InterstitialAdConfig request;
    public final AdLoadCallback callback;
    public final int kind;


    public AdLoadTask(InterstitialAdConfig request, AdLoadCallback callback, int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                AdflyRewardedAd rewardedAd = new AdflyRewardedAd(this.request, this.callback);
                String adUnitId = (String) this.request.adUnitId;
                // A null or empty ad unit id reports a load failure through the callback and
                // starts no request.
                if (TextUtils.isEmpty(adUnitId)) {
                    AdLoadErrors.reportLoadFailure("Failed to request ad. Ad Unit Id is null or empty.", this.callback);
                } else {
                    // The listener is set before loadAd so that load results reach rewardedAd.
                    rewardedAd.rewardedVideo = new RewardedVideo(adUnitId);
                    ((VideoAdLoader) rewardedAd.rewardedVideo.loader).setListener(rewardedAd);
                    ((VideoAdLoader) rewardedAd.rewardedVideo.loader).loadAd();
                }
                break;
            }
            default: {
                MintegralRewardedAd rewardedAd = new MintegralRewardedAd(this.request, this.callback);
                Pair ids = PlacementParser.parse((String) this.request.adUnitId, this.callback);
                // A null result from parse means the id gave no usable pair, and no load is
                // started.
                if (ids != null) {
                    rewardedAd.rewardVideoHandler = new MBRewardVideoHandler((Context) this.request.context,
                            (String) ids.first, (String) ids.second);
                    // The listener is registered before load for the same reason as in the Fenreria
                    // path.
                    rewardedAd.rewardVideoHandler.setRewardVideoListener(rewardedAd);
                    rewardedAd.rewardVideoHandler.load();
                }
                break;
            }
        }

    }
}
