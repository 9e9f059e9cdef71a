/*
 * Turns the raw result of a rewarded-video ad request into either a FetchedVideo or an AdError for
 * a VideoFetchListener. FetcherFactory.fetch passes this callback to CoroutineUtils.fetch. Request
 * failures arrive in onError and parsed AdvertData arrives in onSuccess, and each call hands the
 * listener exactly one outcome.
 */
package app.rewarded;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ads.video.FetchedVideo;
import ads.video.VideoFetchListener;

import app.ads4.AdAsset;
import ads.AdObject;
import app.ads4.AdvertData;
import app.ads4.Callback2;

public final class FetchResultCallback implements Callback2 {

    public final VideoFetchListener listener;

    public FetchResultCallback(@NonNull VideoFetchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(final int code, final String error, final String traceId) {
        Log.e("AdSdk", "RewardedVideoAdFetcher, onFailed: " + code + ", " + traceId);
        AdError err;
        if (code == -1000) {
            err = new AdError(5003, "Request Error: " + code);
        } else if (code > 0) {
            err = new AdError(code, error);
        } else {
            err = new AdError(5005, "Request Error: " + code);
        }
        listener.onError(err);
    }

    @Override
    public final void onSuccess(Object data) {
        // Accepts the ad only when it is valid, its type is "ssp", its adObject is set, and
        // getVideoAsset finds a video with a non-empty URL. Every other branch leaves a 5003
        // error. The cast throws ClassCastException if data is not AdvertData.
        AdvertData ad = (AdvertData) data;
        String reqType;
        AdAsset.Video video = null;
        AdError errorCode = null;
        if (ad.isValid()) {
            reqType = ad.type;
            if ("ssp".equals(reqType)) {
                AdObject adObject = ad.adObject;
                if (adObject != null) {
                    video = FetcherFactory.getVideoAsset(adObject);
                    if (video == null || TextUtils.isEmpty(video.getUrl())) {
                        Log.e("AdSdk", "RewardedVideoAdFetcher, video is null");
                        errorCode = new AdError(5003, "video is null");
                    }
                } else {
                    Log.e("AdSdk", "RewardedVideoAdFetcher, Data format is not standardized");
                    errorCode = new AdError(5003, "Data format is not standardized");
                }
            } else {
                Log.e("AdSdk", "RewardedVideoAdFetcher, Data format is not standardized");
                errorCode = new AdError(5003, "Data format is not standardized");
            }
        } else {
            Log.e("AdSdk", "RewardedVideoAdFetcher, Data format is not standardized");
            errorCode = new AdError(5003, "Data format is not standardized");
        }
        if (errorCode == null) {
            FetchedVideo video1 = new FetchedVideo(ad, video);
            listener.onSuccess(video1);
        } else {
            listener.onError(errorCode);
        }
    }
}
