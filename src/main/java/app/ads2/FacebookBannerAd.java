/*
 * Adapts Facebook Audience Network banner events to Google Mobile Ads mediation callbacks. The
 * load callback is fixed at construction. A successful load passes this object to that callback
 * and keeps the ad callback it returns, and later click and impression events are forwarded to it.
 * An error reports load failure instead. getView returns whatever container holds, so container
 * must be assigned before the banner view is requested.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {

    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
            loadCallback;

    public AdView adView;
    public FrameLayout container;
    /**
     * Null until onAdLoaded runs, which is why the click and impression handlers check it first.
     */
    public MediationBannerAdCallback adCallback;

    public FacebookBannerAd(
            MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {

        loadCallback = callback;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        com.google.android.gms.ads.AdError loadError = FacebookMediationAdapter.getAdError(error);
        Log.w(FacebookMediationAdapter.TAG, loadError.getMessage());
        loadCallback.onFailure(loadError);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        if (adCallback != null) {
            // One Facebook click is reported as three mediation events in order: click, then
            // opened, then left application.
            adCallback.reportAdClicked();
            adCallback.onAdOpened();
            adCallback.onAdLeftApplication();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    @NonNull
    @Override
    public final View getView() {
        return container;
    }
}
