/*
 * Runnable that starts one rewarded-video load for the request and reports to the given callback,
 * with the network chosen by kind, which is fixed at construction. Each branch builds an adapter
 * object that also serves as the load listener, creates the network's ad object from the request's
 * ids and starts loading. Results therefore arrive later on that adapter, not in run.
 */
package app.fenreria;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import tracking.EventTracker;
import callbacks.AdLoadCallback;
import ads.config.InterstitialAdConfig;
import ad.mintegral.RewardVideoAdAdapter;
import ad.config.AdConfigParser;
import fenreria.FenreriaRewarded;
import model.AdConfig;
import app.rewarded.RewardAdWrapper;
import app.rewarded.RewardAd;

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
                FenreriaRewarded rewardedAd = new FenreriaRewarded(this.request, this.callback);
                String adUnitId = (String) this.request.adUnitId;
                if (TextUtils.isEmpty(adUnitId)) {
                    // An empty or null unit id ends here: the failure goes to the callback and no
                    // ad object is created.
                    EventTracker.reportLoadFailure("Failed to request ad. Ad Unit Id is null or empty.", this.callback);
                } else {
                    // The wrapper is kept on rewardedAd, then rewardedAd is set as listener before
                    // loadAd so it receives the load's result.
                    rewardedAd.ad = new RewardAdWrapper(adUnitId);
                    ((RewardAd) rewardedAd.ad.mRewardedAd).setListener(rewardedAd);
                    ((RewardAd) rewardedAd.ad.mRewardedAd).loadAd();
                }
                break;
            }
            default: {
                RewardVideoAdAdapter rewardedAd = new RewardVideoAdAdapter(this.request, this.callback);
                AdConfig ids = AdConfigParser.parseAdConfig((String) this.request.adUnitId, this.callback);
                // A null parse result starts no load here; the callback was already passed to the
                // parser.
                if (ids != null) {
                    rewardedAd.rewardHandler = new MBRewardVideoHandler((Context) this.request.context,
                            (String) ids.placementId, (String) ids.adUnitId);
                    // The listener is registered before load for the same reason as in the Fenreria
                    // path.
                    rewardedAd.rewardHandler.setRewardVideoListener(rewardedAd);
                    rewardedAd.rewardHandler.load();
                }
                break;
            }
        }

    }
}
