package ads.callback;

import ads.request.AppResult;

public interface NativeAdLoadListener {

    /**
     * Called when an native ad has been fetched
     * @param ad Native info
     */
    void onAdLoaded(AppResult ad);

}
