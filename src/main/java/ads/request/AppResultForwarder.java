/*
 * Adapts a list-based AdCallback result to a single native ad. The first AppResult of a non-empty
 * list is reported as loaded, and a null or empty list, or a failure, becomes onAdFailed. The
 * callback must be a NativeAdBinder, or each cast throws.
 */
package ads.request;

import java.util.List;

import ads.bridge.NativeAdBinder;
import ads.callback.NativeAdCallback;
import ads.remote.AdCallback;

public final class AppResultForwarder implements AdCallback {

    public final NativeAdCallback callback;
    public AppResultForwarder(NativeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<AppResult> apps) {
        if ((apps == null) || (apps.isEmpty())) {
            ((NativeAdBinder) callback).onAdFailed("Ad Data is empty!");
        } else {
            ((NativeAdBinder) callback).onAdLoaded(apps.get(0));
        }
    }

    @Override
    public void onFailure(String error) {
        ((NativeAdBinder) callback).onAdFailed(error);
    }
}
