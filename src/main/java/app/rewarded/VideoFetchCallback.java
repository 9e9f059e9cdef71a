/*
 * Package-private callback that FetcherFactory.fetchVideo passes to CoroutineUtils.fetch. It turns
 * the request result into either a FetchedVideo or an AdError for a VideoFetchListener. Its checks
 * match FetchResultCallback, so both fetch paths accept and reject the same ads. onError handles
 * request failures and onSuccess handles parsed AdvertData, each giving the listener one outcome.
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

final class VideoFetchCallback implements Callback2 {

    private final VideoFetchListener listener;

    VideoFetchCallback(@NonNull VideoFetchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String error, final String traceId) {
        Log.e("AdSdk", "RewardedVideoAdFetcher, onFailed: " + code + ", " + traceId);
        AdError err;
        // -1000 maps to 5003, and zero or other negatives map to 5005 with the code in the
        // message; for example, 0 gives "Request Error: 0". Positive codes keep the request's own
        // code and message.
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
    public void onSuccess(Object data) {
        AdvertData ad = (AdvertData) data;
        String reqType;
        AdAsset.Video video = null;
        AdError errorCode = null;
        // Rejects with 5003 unless the data is valid AdvertData of type "ssp" with a non-null
        // adObject carrying a video whose URL is non-empty. A video found without a URL counts as
        // missing.
        if (ad.isValid()) {
            reqType = ad.type;
            if ("ssp".equals(reqType)) {
                AdObject adObject = ad.adObject;
                if (adObject != null) {
                    video = FetcherFactory.getVideoAsset(adObject);
                    if (video != null && !TextUtils.isEmpty(video.getUrl())) {
                    } else {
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
