/*
 * Implements VideoFetcher, the request side that AdLoader hands to AdFetcher. preload sends a form
 * request and reports through PreloadCallback. fetch and fetchVideo start a request via
 * CoroutineUtils.fetch and report through FetchResultCallback or VideoFetchCallback, which apply
 * the same checks. Each method returns a PendingRequest so the caller can cancel the underlying
 * RequestHandle. getVideoAsset is shared by both callbacks to pull the video out of whichever
 * known ad object type arrives.
 */
package app.rewarded;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.video.FetchHandle;
import ads.video.PreloadListener;
import ads.video.VideoFetchListener;
import ads.video.VideoFetcher;

import app.ads4.AdAsset;
import ads.AdObject;
import app.ads4.JsonParser;
import app.ads4.PreloadResponse;
import app.ads4.RequestHandle;
import app.ads4.RequestHelper;
import app.ads4.RequestParams;
import app.ads4.RewardedVideo2AdObject;
import app.ads4.RewardedVideo3AdObject;
import app.ads4.RewardedVideo4AdObject;
import app.ads4.RewardedVideo5AdObject;
import app.ads4.RewardedVideoAdObject;
import app.ads4.RewardedVideoAdObject2;

import util.CoroutineUtils;

public final class FetcherFactory implements VideoFetcher {


    /**
     * Adapts a RequestHandle to FetchHandle; cancel forwards straight to the request.
     */
    public static final class PendingRequest implements FetchHandle {
        public final RequestHandle request;
        public PendingRequest(RequestHandle request) { this.request = request; }
        @Override public final void cancel() { request.cancel(); }
    }

    @NonNull
    @Override
    public final FetchHandle preload(@Nullable String wid, @NonNull PreloadListener listener) {
        PreloadCallback requestCallback = new PreloadCallback(listener);

        //prefetch
        RequestParams params = new RequestParams("https://api.ads-sdk.example/advert/preload");
        // The wid is sent only when it parses as an int. "42" is added as 42, while "abc" or an
        // empty wid leaves the parameter out without any error.
        if (!TextUtils.isEmpty(wid)) {
            try {
                int widInt = Integer.parseInt(wid);
                params.addParam("wid", widInt);
            } catch (Exception ignore) {}
        }

        RequestHandle request = RequestHelper.requestForm(params.baseUrl,
                params.toStringParams(),
                new JsonParser<PreloadResponse>(PreloadResponse.class),
                requestCallback);
        return new PendingRequest(request);
    }

    @Nullable
    public static AdAsset.Video getVideoAsset(final AdObject adObject) {
        // Checks six known ad object types in turn. Any other type, or a null adObject, yields
        // null, which both fetch callbacks treat as a 5003 "video is null" error.
        if (adObject instanceof RewardedVideoAdObject) {
            return ((RewardedVideoAdObject)adObject).getVideo();
        } else if (adObject instanceof RewardedVideoAdObject2) {
            return ((RewardedVideoAdObject2)adObject).getVideo();
        } else if (adObject instanceof RewardedVideo2AdObject) {
            return ((RewardedVideo2AdObject)adObject).getVideo();
        } else if (adObject instanceof RewardedVideo3AdObject) {
            return ((RewardedVideo3AdObject)adObject).getVideo();
        } else if (adObject instanceof RewardedVideo4AdObject) {
            return ((RewardedVideo4AdObject)adObject).getVideo();
        } else if (adObject instanceof RewardedVideo5AdObject) {
            return ((RewardedVideo5AdObject)adObject).getVideo();
        }
        return null;
    }

    @NonNull
    @Override
    public final FetchHandle fetch(@Nullable String wid, @NonNull VideoFetchListener listener) {
        // Results go to FetchResultCallback, which builds a FetchedVideo on success.
        RequestHandle request = CoroutineUtils.fetch(wid,  new FetchResultCallback(listener));
        return new PendingRequest(request);
    }

    @NonNull
    @Override
    public final FetchHandle fetchVideo(@Nullable String wid, @NonNull VideoFetchListener listener) {
        // Same request as fetch, but routed to VideoFetchCallback.
        RequestHandle request = CoroutineUtils.fetch(wid, new VideoFetchCallback(listener));
        return new PendingRequest(request);
    }
}
