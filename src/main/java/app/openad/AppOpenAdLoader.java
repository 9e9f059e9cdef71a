package app.openad;

import android.content.Context;

import androidx.activity.m_2;

import ads.bridge.AppOpenAdListener;
import ads.callback.AdRequestListener;
import ads.request.AppResult;
import adload.AdCallback;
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
        errorMsg = m_2.c("AppOpenAd load data from server receive error :", errorMsg);
        appOpenAdListener.onAdFailedToLoad(errorMsg);
    }


    @Override
    public void onLoaded(List<AppResult> adResults) {
        // Only the first result is wrapped, so an empty list throws IndexOutOfBoundsException.
        // When ads may not be shown, the listener gets neither a loaded nor a failed callback.
        if (!AdViewHelper.canShowAd(context)) return;
        ((AppOpenAdListener) callback).onAdLoaded(new AdResponse(adResults.get(0)));
    }
}
