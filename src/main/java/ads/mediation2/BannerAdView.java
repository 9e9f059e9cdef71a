/*
 * Displays a banner by trying mediation networks in configured order and inserting the winning
 * network's view as its centered child. The view is itself the AdManager.AdEventListener, the
 * adapter load callback and the banner event listener. One object therefore holds the ad unit id,
 * the size, the remaining network list and the current adapter. After onInitializeSuccess copies
 * the unit group's configs, loadNextAdapter asks each network in turn for a banner at adSize,
 * advancing on a missing adapter or on onLoadFailed. Results and events reach adListener on the
 * thread that delivers them, with no hand-off to the main thread.
 */
package ads.mediation2;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import adtypes.AdSize2;
import ads.adapter.AdapterBase;
import callbacks.AdLoadCallback;
import callbacks.BannerAdapterListener;
import listeners.AdListener;
import ads.manager.AdManager;
import errors.AdError2;
import ads.mediation.AdNetworks;
import ads.mediation.NetworkConfig;
import ads.mediation.UnitGroup;
import ads.config.RewardedLoaderParams;
import ads.model.BannerAd;
import java.util.ArrayList;

public final class BannerAdView extends FrameLayout
        implements AdManager.AdEventListener, BannerAdapterListener, AdLoadCallback {
    /**
     * Read on every network attempt, so setAdSize must be called before loading if all networks
     * are to get the same size.
     */
    public AdSize2 adSize = AdSize2.DEFAULT;
    public String adUnitId;
    public AdListener adListener;
    public AdapterBase adapter;
    /**
     * Raw NetworkConfig list consumed from the front; it is null before onInitializeSuccess and is
     * then treated as exhausted.
     */
    public ArrayList adNetworks;

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
    }

    @Override
    public void onInitializeSuccess() {
        final UnitGroup unitGroup = AdManager.instance.getUnitGroup(adUnitId);
        if (unitGroup == null) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new AdError2("No AdUnit found with adUnitId = " + adUnitId));
            }
            return;
        }

        if (unitGroup.units.isEmpty()) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new AdError2("AdUnit empty with adUnitId = " + adUnitId));
            }
            return;
        }

        Log.w("sam.dev", "[Banner] onInitializeSuccess");

        // Copies the units so removing tried entries leaves the unit group's list intact.
        adNetworks = new ArrayList(unitGroup.units);
        loadNextAdapter();
    }

    @Override
    public void onInitializeFail() {
        Log.w("sam.dev", "[Banner] onInitializeFail");
        if (adListener != null) {
            adListener.onAdFailedToLoad(new AdError2("onInitializeFail"));
        }
    }

    // Tries the next configured network; reports a failure once every network has been tried.
    public void loadNextAdapter() {
        // The old adapter is destroyed first, so a failed network's adapter never outlives the
        // move to the next one.
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;

        if (adNetworks == null || adNetworks.isEmpty()) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new AdError2("[Banner] Load all AdNetwork but not found Ad."));
            }
            return;
        }

        // The first remaining config is tried and removed. With units A, B where A fails, the call
        // from onLoadFailed destroys A's adapter and loads B; if B also fails, the empty list
        // reports the final error.
        NetworkConfig config = (NetworkConfig) adNetworks.remove(0);
        adapter = AdNetworks.createAdapter(config.networkId);
        if (adapter == null) {
            Log.w("MediationAd", "[Banner] Not found Adapter for network = " + AdNetworks.displayName(config.networkId));
            loadNextAdapter();
            return;
        }

        Log.w("MediationAd", "[Banner] Start load ad for network = " + AdNetworks.displayName(config.networkId));
        adapter.loadBannerAd(new RewardedLoaderParams(getContext(), config.adUnitId, adSize), this);
    }

    @Override
    public void onLoadFailed(@NonNull AdError2 adError) {
        Log.w("MediationAd", "[Banner] Load Ad Fail " + adError.message);
        loadNextAdapter();
    }

    @NonNull
    @Override
    public Object onSuccess(@NonNull Object object) {
        BannerAd ad = (BannerAd) object;

        Log.w("MediationAd", "[Banner] Load Ad Success!!!");

        View view = ad.getView();
        // Skips re-adding when the returned view is already the only child, so a repeat load that
        // hands back the same view does not detach it. In any other case the old children are
        // cleared, leaving only the new ad view.
        if (getChildCount() != 1 || getChildAt(0) != view) {
            Log.w("MediationAd", "[Banner] Add new AdView!!!");
            removeAllViews();
            FrameLayout.LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.CENTER;
            addView(view, lp);
        }

        if (adListener != null) {
            adListener.onAdLoaded();
        }
        // Returns this view itself, not the BannerAd it unwrapped.
        return this;
    }

    @Override
    public void reportAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void reportAdImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public void onAdLeftApplication() {

    }
}
