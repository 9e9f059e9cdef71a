package inhouse;

import android.content.Context;

import ads.adapter.AdapterBase;
import app.support.SignalsConfig;
import callbacks.AdCallback;

/**
 * The app's own ("in-house") network: it needs no SDK, so it is ready at once. AdNetworks also
 * gives it every network name the config does not know. Its native and rewarded ads
 * (ads.bridge.NativeAdBinder, RewardedAdPresenter, fed by ads.request from the in-house ad
 * server) do not build yet, so its loads take AdapterBase's answer: the format is not served and
 * the waterfall moves on.
 */
public final class InhouseAdapter extends AdapterBase {

    @Override
    public void initialize(Context context, SignalsConfig signalsConfig, AdCallback callback) {
        callback.onInitialized();
    }
}
