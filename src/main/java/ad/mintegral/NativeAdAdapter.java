/*
 * Adapts a native ad from the ad SDK. onAdLoaded keeps the first campaign of the result, hands the
 * adapter to the load callback and stores the returned handle. render then fills the app's
 * NativeAdLayout from that campaign and registers the views with nativeHandler. Click and
 * impression events go to the handle once it exists, and load errors go to EventTracker. render
 * reads campaign and nativeHandler, so it has to follow a successful load.
 */
package ad.mintegral;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.List;

import tracking.EventTracker;
import callbacks.AdHandle;
import callbacks.AdLoadCallback;
import ads.config.NativeLoaderParams;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;
public final class NativeAdAdapter implements NativeAdPresenter, NativeListener.NativeAdListener {

    public final AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback;
    public AdHandle adCallback;
    public MBNativeHandler nativeHandler;
    public Campaign campaign;

    public NativeAdAdapter(@NonNull NativeLoaderParams params, @NonNull AdLoadCallback<NativeAdPresenter, AdHandle> loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int i) {
        // A null or empty list counts as a failure: an empty list reaches onAdLoadError with a
        // fixed message instead of onSuccess. When several campaigns arrive, only the first is
        // used.
        if (list != null && list.size() > 0) {
            campaign = list.get(0);
            adCallback = loadCallback.onSuccess(this);
        } else {
            onAdLoadError("Campaigns is empty.");
        }
    }

    @Override
    public View render(@NonNull NativeAdLayout layout) {
        final Context context = layout.rootView.getContext();

        // Removes the root from any earlier parent, because Android throws when a view that
        // already has a parent is added to another one.
        if (layout.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.rootView.getParent()).removeView(layout.rootView);
        }

        if (layout.iconView != null) {
            // With no icon URL the icon view is hidden rather than left blank or showing an
            // earlier image.
            if (TextUtils.isEmpty(campaign.getIconUrl())) {
                layout.iconView.setVisibility(View.GONE);
            } else {
                layout.iconView.setVisibility(View.VISIBLE);
                layout.iconView.setMediaUrl(campaign.getIconUrl());
            }
        }

        // Collects the views registered with the handler. The root is always included, the text
        // views are added as they are filled, and the icon and media views are not added.
        List<View> viewList = new ArrayList<>();
        viewList.add(layout.rootView);

        if (layout.mediaView != null) {
            // A new SDK media view is created on each render and placed in the layout's media
            // slot.
            MBMediaView mbMediaView = new MBMediaView(context);
            mbMediaView.setNativeAd(campaign);
            layout.mediaView.setMediaView(mbMediaView);
        }

        if (layout.titleView != null) {
            layout.titleView.setText(campaign.getAppName());
            viewList.add(layout.titleView);
        }

        if (layout.descView != null) {
            layout.descView.setText(campaign.getAppDesc());
            viewList.add(layout.descView);
        }

        if (layout.callToActionView != null) {
            layout.callToActionView.setText(campaign.getAdCall());
            viewList.add(layout.callToActionView);
        }

        if (layout.advertiserView != null) {
            MBAdChoice mbAdChoice = new MBAdChoice(context);
            mbAdChoice.setCampaign(campaign);

            // The ad-choices badge is sized from the campaign's own width and height values.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
            layout.advertiserView.addAdChoicesView(mbAdChoice, params);
            layout.advertiserView.setSponsoredLabel(null);
        }

        // Registers the root and the collected text views with the handler for this campaign,
        // after they have been filled.
        nativeHandler.registerView(layout.rootView, viewList, campaign);

        return layout.rootView;
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }

    @Override
    public void onLoggingImpression(int i) {
        // The count argument is not used. Each call reports exactly one impression.
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdLoadError(String s) {
        // Also reached from onAdLoaded when the result is empty.
        EventTracker.reportLoadFailure(s, loadCallback);
    }
}
