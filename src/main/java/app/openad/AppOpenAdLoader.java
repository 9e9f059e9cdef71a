package app.openad;

import android.content.Context;

import ads.bridge.AppOpenAdListener;
import ads.callback.AdRequestListener;
import ads.request.AppResult;
import loader.AdCallback;
import helper.AdViewHelper;

import java.util.List;

public final class AppOpenAdLoader implements AdCallback {

    public final Context context;
    public final AdRequestListener callback;

    public AppOpenAdLoader(Context context, AdRequestListener adRequestListener) {
        this.context = context;
        this.callback = adRequestListener;
    }

    @Override
    public void onError(String errorMsg) {
        // The callback must be an AppOpenAdListener, or this cast throws ClassCastException.
        AppOpenAdListener appOpenAdListener = (AppOpenAdListener) callback;
        errorMsg = "AppOpenAd load data from server receive error :" + errorMsg;
        appOpenAdListener.onAdFailedToLoad(errorMsg);
    }


    @Override
    public void onSuccess(List<AppResult> adResults) {
        // Only the first result is wrapped, so an empty list throws IndexOutOfBoundsException.
        // When the context is no longer valid, the listener gets neither a loaded nor a failed callback.
        if (!AdViewHelper.isContextValid(context)) return;
        ((AppOpenAdListener) callback).onAdLoaded(new AdResponse(adResults.get(0)));
    }
}
