/*
 * Adapts a Meta Audience Network native ad to the app's presenter type. render takes the app's
 * layout holder, moves its root view into a new SDK NativeAdLayout, and fills the title, body and
 * call-to-action text from the ad. It also places SDK MediaViews in the media and icon slots, then
 * registers the whole layout for interaction. A successful load stores the handle returned by the
 * load callback, which later gets click and impression reports. render reads nativeAd, which this
 * class never assigns, so it must be non-null before render is called.
 */
package meta.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import errors.AdError2;

import java.util.ArrayList;

import callbacks.AdHandle;
import callbacks.AdLoadCallback;

import ads.config.NativeLoaderParams;
import ads.model.NativeAdPresenter;
public final class NativeAdAdapter implements NativeAdPresenter, NativeAdListener {
    public final AdLoadCallback<NativeAdPresenter, AdHandle> callback;
    public AdHandle adCallback;
    public NativeAd nativeAd;

    public NativeAdAdapter(NativeLoaderParams adConfig, AdLoadCallback<NativeAdPresenter, AdHandle> callback) {
        this.callback = callback;
    }

    @Override
    public View render(nativead.NativeAdLayout layoutView) {
        Context context = layoutView.rootView.getContext();

        // A view can have only one parent, so the root is detached from any earlier container
        // before it joins the new NativeAdLayout; rendering the same holder again depends on this.
        if (layoutView.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) layoutView.rootView.getParent()).removeView(layoutView.rootView);
        }
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        nativeAdLayout.addView(layoutView.rootView);

        // Only the text views that get filled are collected here; the media and icon views are
        // passed to registration on their own.
        ArrayList<View> clickableViews = new ArrayList<>();
        // These stay null when the holder has no matching slot and are then passed to registration
        // as null.
        com.facebook.ads.MediaView nativeAdMedia = null;
        com.facebook.ads.MediaView nativeAdIcon = null;

        if (layoutView.advertiserView != null) {
            // The options view is tied to the new NativeAdLayout, so that layout has to exist
            // first.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            layoutView.advertiserView.setAdChoicesView(adOptionsView);
            layoutView.advertiserView.setSponsoredLabel(nativeAd.getSponsoredTranslation());
        }

        if (layoutView.titleView != null) {
            // The title slot shows the advertiser name.
            layoutView.titleView.setText(nativeAd.getAdvertiserName());
            clickableViews.add(layoutView.titleView);
        }

        if (layoutView.descView != null) {
            layoutView.descView.setText(nativeAd.getAdBodyText());
            clickableViews.add(layoutView.descView);
        }

        if (layoutView.callToActionView != null) {
            // INVISIBLE rather than GONE keeps the button's space when there is no call to action;
            // its text is still set and it is still registered as clickable.
            layoutView.callToActionView.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            layoutView.callToActionView.setText(nativeAd.getAdCallToAction());
            clickableViews.add(layoutView.callToActionView);
        }

        if (layoutView.mediaView != null) {
            nativeAdMedia = new com.facebook.ads.MediaView(context);
            layoutView.mediaView.setMediaView(nativeAdMedia);
        }

        if (layoutView.iconView != null) {
            nativeAdIcon = new com.facebook.ads.MediaView(context);
            layoutView.iconView.setMediaView(nativeAdIcon);
        }

        // Registration comes last, after every view is in the layout and every clickable view has
        // been collected.
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdIcon, nativeAdMedia, clickableViews);
        return nativeAdLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdError2 error = new AdError2("[" + adError.getErrorCode() + "] : " + adError.getErrorMessage());
        callback.onError(error);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Until this runs, adCallback is null and click or impression events are ignored.
        adCallback = callback.onSuccess(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
